/*
 * Redraws the year-by-year stats bar chart when a different statistic is picked in its spinner. It
 * relabels the y axis with the chosen item, builds the chart through the fragment from the data
 * list entry at the same position, shows it, and animates it when the fragment allows.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import android.widget.AdapterView
import app.binding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.R
import androidx.core.content.ContextCompat

class StatYearSpinnerListener(
    private val binding: FragmentBowlingInsightsBinding,
    private val fragment: BowlingInsightsFragment

) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The y-axis caption is the spinner item's text, so the label always matches the statistic
        // being plotted.
        binding.tvStatsYearByYearGraphYAxis.text = binding.spinnerStatsYearByYearGraph.selectedItem.toString()
        // The spinner position indexes statYearByYearChartDataList directly, so that list must
        // hold one entry per spinner item in the same order, or this lookup goes out of range.
        fragment.setupBarChart(
            fragment.statYearByYearChartDataList[position],
            ContextCompat.getColor(fragment.requireActivity(), R.color.color_1),
            binding.chartStatsYearByYearGraph,
            6f
        )
        binding.chartStatsYearByYearGraph.visibility = View.VISIBLE

        // animateXY takes durations in milliseconds, so both axes animate over one second.
        if (fragment.shouldAnimate()) {
            binding.chartStatsYearByYearGraph.animateXY(1000, 1000)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
