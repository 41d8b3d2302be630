/*
 * Mirrors a chart selection onto the total-wickets and over-count charts by highlighting the same
 * x value and data set index on both; clearing a selection does nothing.
 */
package com.norvirex.norvirex.insights.player

import app.binding.FragmentBowlingInsightsBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class ChartHighlightListenerWicketsOvers(private val binding: FragmentBowlingInsightsBinding) :
    OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        // With false as the last argument neither chart notifies its listener, so the two
        // highlights do not bounce back into onValueSelected.
        binding.chartTotalWickets.highlightValue(h.x, h.dataSetIndex, false)
        binding.chartOverCount.highlightValue(h.x, h.dataSetIndex, false)
    }

    override fun onNothingSelected() {
    }
}
