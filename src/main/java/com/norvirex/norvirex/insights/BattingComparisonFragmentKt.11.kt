package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import java.util.ArrayList

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    private var filterList: ArrayList<FilterModel>? = null
    private var playerAGraphLists: ArrayList<List<PlayingPositionGraph>>? = null
    private var playerBGraphLists: ArrayList<List<PlayingPositionGraph>>? = null
    private var wagonWheelShare: Boolean = false
    private var helpIcon: SquaredImageView? = null
    private var battingComparison: BattingComparison? = null
    private var graphPlayerA: BatsmanTypeOfRunsGraph? = null
    private var graphPlayerB: BatsmanTypeOfRunsGraph? = null
    private var typeface: Typeface? = null

    fun setTypesOfRunsAllPlayerA(tempGraph: BatsmanTypeOfRunsGraph?) {
        graphPlayerA = tempGraph
    }

    fun setTypesOfRunsAllPlayerB(tempGraph: BatsmanTypeOfRunsGraph?) {
        graphPlayerB = tempGraph
    }

    fun setWagonWheelShare(wagon: Boolean) {
        wagonWheelShare = wagon
    }

    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        // Only a SquaredImageView anchor is kept as helpIcon; any other view leaves the previous
        // value unchanged.
        if (view is SquaredImageView) helpIcon = view

        Tooltip.make(
            activity!!,
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true)
                .text(msg)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(typeface)
                .build()
        ).show()
    }

    // Adds an innings filter only when at least one of the two players has data for it.
    fun buildInningsFilters() {
        if (filterList == null) {
            filterList = ArrayList()
            playerAGraphLists = ArrayList()
            playerBGraphLists = ArrayList()
        }

        // After the allocation above this check cannot fail; the three lists are created together
        // so they stay in step.
        if (filterList == null || playerAGraphLists == null || playerBGraphLists == null) {
            return
        }

        // The three lists are index-aligned: entry i of filterList selects entry i of
        // playerAGraphLists and playerBGraphLists, so every add below happens to all three at
        // once.
        filterList!!.clear()
        playerAGraphLists!!.clear()
        playerBGraphLists!!.clear()

        // "All Innings" is always present at index 0 and starts selected, even when both players'
        // data is empty.
        filterList!!.add(FilterModel("All Innings", true))
        // battingComparison and its playingPositionGraphData, playerA and playerB must all be set
        // before this runs, or the !! throws.
        playerAGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerA!!.all)
        playerBGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerB!!.all)
        // A later innings is still added when an earlier one was skipped, so an index does not map
        // to a fixed innings number; with only 2nd-innings data, index 1 is "2nd Innings".
        if (battingComparison!!.playingPositionGraphData!!.playerA!!.one.isNotEmpty() || battingComparison!!.playingPositionGraphData!!.playerB!!.one.isNotEmpty()) {
            filterList!!.add(FilterModel("1st Innings", false))
            playerAGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerA!!.one)
            playerBGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerB!!.one)
        }
        if (battingComparison!!.playingPositionGraphData!!.playerA!!.two.isNotEmpty() || battingComparison!!.playingPositionGraphData!!.playerB!!.two.isNotEmpty()) {
            filterList!!.add(FilterModel("2nd Innings", false))
            playerAGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerA!!.two)
            playerBGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerB!!.two)
        }
        if (battingComparison!!.playingPositionGraphData!!.playerA!!.three.isNotEmpty() || battingComparison!!.playingPositionGraphData!!.playerB!!.three.isNotEmpty()) {
            filterList!!.add(FilterModel("3rd Innings", false))
            playerAGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerA!!.three)
            playerBGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerB!!.three)
        }

        if (battingComparison!!.playingPositionGraphData!!.playerA!!.four.isNotEmpty() || battingComparison!!.playingPositionGraphData!!.playerB!!.four.isNotEmpty()) {
            filterList!!.add(FilterModel("4th Innings", false))
            playerAGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerA!!.four)
            playerBGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerB!!.four)
        }
    }

    /**
     * Sums runs over every entry, e.g. runs of 12, 30 and 5 give a note showing 47; an empty list
     * shows 0.
     */
    fun showRunsTotal(tvNotePosition: TextView?, temp: List<PlayingPositionGraph>?, name: String?) {
        var runs = 0
        for (i in temp!!.indices) {
            // Each runs value is converted with toInt() before it is added.
            runs += temp[i].runs.toInt()
        }
        tvNotePosition!!.text = getString(R.string.batting_position_compare_note, runs.toString(), name)
    }
}
