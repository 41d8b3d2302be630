package com.norvirex.norvirex.insights

import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import java.util.ArrayList

/**
 * Hosts the bowling insight charts; each chart's filter choice is kept in its own field and
 * re-applied by onApplyFilter.
 */
class MatchBowlingInsightFragment : Fragment(),
    View.OnClickListener, InsightsFilter, Tooltip.Callback {

    var handicapRunFilter: Int? = null
    var countTwo: Int? = null
    var bestBatsmanFilter: Int? = null
    var batDismissalsFilter: Int? = null

    var filterModels: ArrayList<FilterModel>? = null
    var selectedType: String? = null

    var typeface: Typeface? = null


    /**
     * Setup pie chart
     *
     * @param chart
     */
    fun setupPieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false
        chart.isDrawHoleEnabled = true
        chart.setExtraOffsets(5f, 10f, 5f, 5f)
        // enable rotation of the chart by touch
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true
        // A 180 degree span rotated to start at 180 degrees draws the pie as the upper half
        // circle.
        chart.maxAngle = 180f
        chart.setRotationAngle(180f)
        chart.setDrawCenterText(true)
        chart.setCenterTextTypeface(typeface)
        chart.setCenterTextColor(context!!.resources.getColor(R.color.white))
        chart.setCenterTextSize(14f)
        chart.setHoleColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
        chart.setTransparentCircleColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
        chart.setTransparentCircleAlpha(110)
        chart.holeRadius = 58f
        chart.transparentCircleRadius = 61f
        val legend: Legend = chart.getLegend()
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.textColor = context!!.resources.getColor(R.color.white)
        legend.typeface = typeface
        legend.textSize=14F
        legend.setDrawInside(true)
        legend.isEnabled = false

        chart.setEntryLabelColor(context!!.resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(typeface)
        chart.setEntryLabelTextSize(12f)
        // Overrides the earlier true, so touch rotation ends up disabled.
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        // Tag 1 marks the chart as not yet revealed; consumeFullyVisibleTag clears it once the
        // chart is fully on screen.
        chart.tag = 1
        setNoChartMassage(chart)
    }

    /**
     * Returns true at most once per chart: only when its tag is 1 and its whole height is visible,
     * then sets the tag to 0 so later calls return false.
     */
    fun consumeFullyVisibleTag(chart: View?): Boolean {
        chart?.let {
            val r = Rect()
            // The cast assumes any non-null tag is an Int; a tag of another type would throw here.
            if (it.getLocalVisibleRect(r) && chart.tag != null && chart.tag as Int == 1) {
                // A partly scrolled-off chart has a visible rect shorter than its height, so it
                // does not count yet.
                if (r.height() >= it.height) {
                    it.tag = 0
                    return true
                }
            }
        }
        return false
    }


    /**
     * Apply filter
     *
     * @param selectedFilter
     * @param filteredItem
     */
    override fun onApplyFilter(selectedFilter: Int?, filteredItem: String?) {
        // filteredItem picks which chart the filter belongs to, "0" to "3"; any other value, or
        // null, changes nothing.
        when {
            filteredItem.equals("0", true) -> {
                handicapRunFilter = selectedFilter
                // view!! throws if this is called before the view is created or after it is
                // destroyed.
                val ivFilter: SquaredImageView =
                    view!!.findViewById(R.id.ivFilterExtraGiven)
                checkIsFilterApplied(ivFilter, selectedFilter)
                loadExtraRunGivenChart()
            }
            filteredItem.equals("1", true) -> {
                countTwo = selectedFilter
                val ivFilter: SquaredImageView =
                    view!!.findViewById(R.id.ivFilterTypeOfWickets)
                checkIsFilterApplied(ivFilter, selectedFilter)
                bindTypeOfWickets()
            }
            filteredItem.equals("2", true) -> {
                bestBatsmanFilter = selectedFilter
                val ivFilter: SquaredImageView =
                    view!!.findViewById(R.id.ivFilterBestBatsman)
                checkIsFilterApplied(ivFilter, selectedFilter)
                populateBestBatsmanSection()
            }
            filteredItem.equals("3", true) -> {
                batDismissalsFilter = selectedFilter
                val ivFilter: SquaredImageView =
                    view!!.findViewById(R.id.ivFilterBoundariesInOver)
                checkIsFilterApplied(ivFilter, selectedFilter)
                showBoundariesInOver()
            }
        }
    }

}
