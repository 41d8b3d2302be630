/*
 * Captures List<String> as a runtime type so Gson can deserialize string lists.
 */
package com.norvirex.norvirex.user

import com.google.gson.reflect.TypeToken

internal class StringListToken : TypeToken<List<String>>()
