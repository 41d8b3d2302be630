package com.norvirex.norvirex.insights

import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayingPositionGraph

class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    @JvmField
    var filterModels: ArrayList<FilterModel>? = null
    @JvmField
    var playerAInningsData: ArrayList<List<PlayingPositionGraph>>? = null
    @JvmField
    var playerBInningsData: ArrayList<List<PlayingPositionGraph>>? = null
    @JvmField
    var bowlingComparison: BowlingComparison? = null

    /**
     * Requires bowlingComparison and its playerA and playerB graph data to be non-null. Any of
     * them being null throws here.
     */
    fun buildInningsData() {
        // The lists are created together on first use, and later calls reuse and clear them.
        if (filterModels == null) {
            filterModels = ArrayList()
            playerAInningsData = ArrayList()
            playerBInningsData = ArrayList()
        }
        if (filterModels == null || playerAInningsData == null || playerBInningsData == null) {
            return
        }

        // The three lists are index-aligned: entry i of filterModels labels entry i of each
        // player's data. Every branch below appends to all three together to keep that alignment.
        filterModels!!.clear()
        playerAInningsData!!.clear()
        playerBInningsData!!.clear()

        filterModels!!.add(FilterModel("All Innings", true))
        // The first entry is always "All Innings" and starts selected, so index 0 of all three
        // lists always refers to it.
        playerAInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.all)
        playerBInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.all)

        // The 1st-innings tab appears if either player has data there. Later tabs check only
        // player A, so player B's data for those innings is dropped when player A's list is empty.
        if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.one.isNotEmpty() || bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.one.isNotEmpty()) {
            filterModels!!.add(FilterModel("1st Innings", false))
            playerAInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.one)
            playerBInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.one)
        }

        if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.two.isNotEmpty()) {
            filterModels!!.add(FilterModel("2nd Innings", false))
            playerAInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.two)
            playerBInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.two)
        }

        if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.three.isNotEmpty()) {
            filterModels!!.add(FilterModel("3rd Innings", false))
            playerAInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.three)
            playerBInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.three)
        }

        if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.four.isNotEmpty()) {
            filterModels!!.add(FilterModel("4th Innings", false))
            playerAInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.four)
            playerBInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.four)
        }
    }

}
