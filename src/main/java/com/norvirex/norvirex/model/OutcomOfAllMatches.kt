/*
 * Pairs a graph configuration with match information, as Gson reads them from graph_config and
 * match_info, and is not parcelable.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutcomOfAllMatches {
    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = null

    @Expose
    @SerializedName("match_info")
    var matchInfo: MatchInfo? = null
}
