/*
 * Carries the generic type ArrayList<String> so Gson can deserialize string arrays.
 */
package com.norvirex.norvirex.insights

import com.google.gson.reflect.TypeToken

class MatchInningBattingTypeToken : TypeToken<ArrayList<String>>()
