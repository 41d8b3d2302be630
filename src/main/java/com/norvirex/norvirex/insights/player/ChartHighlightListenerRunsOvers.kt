/*
 * Mirrors a chart selection onto the total-runs and over-count charts by highlighting the same x
 * value and data set index on both; clearing a selection changes neither chart.
 */
package com.norvirex.norvirex.insights.player

import app.binding.FragmentBowlingInsightsBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class ChartHighlightListenerRunsOvers(private val binding: FragmentBowlingInsightsBinding) :
    OnChartValueSelectedListener
{

    override fun onValueSelected(e: Entry, h: Highlight) {
        // Synchronize highlights across charts
        binding.chartTotalRuns.highlightValue(h.x, h.dataSetIndex, false)
        binding.chartOverCount.highlightValue(h.x, h.dataSetIndex, false)
    }

    override fun onNothingSelected() {
    }
}
