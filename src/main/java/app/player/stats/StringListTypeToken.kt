/*
 * Captures the ArrayList<String> type so Gson can read string lists.
 */
package app.player.stats

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<ArrayList<String>>()
