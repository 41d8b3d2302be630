/*
 * Gson type token that deserialises a JSON array into ArrayList<String>.
 */
package com.norvirex.norvirex.insights

import com.google.gson.reflect.TypeToken

class BattingInsightsFragmentPlayerPerformanceTypeToken : TypeToken<ArrayList<String>>() {
}
