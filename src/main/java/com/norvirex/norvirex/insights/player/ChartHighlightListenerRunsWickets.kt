/*
 * Mirrors a chart selection onto the total-runs and total-wickets charts by highlighting the same
 * x value and data set index on both; clearing a selection leaves both highlights in place.
 */
package com.norvirex.norvirex.insights.player

import app.binding.FragmentBowlingInsightsBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class ChartHighlightListenerRunsWickets(private val binding: FragmentBowlingInsightsBinding) :
    OnChartValueSelectedListener
{

    override fun onValueSelected(e: Entry, h: Highlight) {
        // Passing false stops highlightValue from firing selection callbacks, so highlighting the
        // other chart cannot re-enter this listener.
        binding.chartTotalRuns.highlightValue(h.x, h.dataSetIndex, false)
        binding.chartTotalWickets.highlightValue(h.x, h.dataSetIndex, false)
    }

    override fun onNothingSelected() {
    }
}
