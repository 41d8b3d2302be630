package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.Team
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

class VelriLinFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    lateinit var runsGivenFilterType: String
    lateinit var teamId: String
    var team: Team? = null
    var typeface: Typeface? = null
    var carName: String? = null


    var teamCombinationAdapter: TeamCombinationAdapter? = null


    /**
     * Rounds to a whole number with ties going up, e.g. 2.5 -> 3.0 and 2.4 -> 2.0. BigDecimal of
     * the double holds the exact binary value, so a float that sits just below .5 rounds down.
     */
    fun roundFloat(value: Float): Float {
        val decimal = BigDecimal(value.toDouble())
        val round = decimal.setScale(0, RoundingMode.HALF_UP)
        return round.toFloat()
    }

    fun getChartColors(): IntArray {
        return intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.white),
            ContextCompat.getColor(requireActivity(), R.color.color_13),
            ContextCompat.getColor(requireActivity(), R.color.color_3),
            ContextCompat.getColor(requireActivity(), R.color.insights_3),
            ContextCompat.getColor(requireActivity(), R.color.color_6),
            ContextCompat.getColor(requireActivity(), R.color.color_11)
        )
    }

    fun setBarChartData(mChart: BarChart?, valuesList: ArrayList<BarEntry>) {

        mChart!!.clear()

        // With an empty list the chart stays cleared, with no data set attached.
        if (valuesList.size > 0) {

            val set1: BarDataSet?
            // create a dataset
            set1 = BarDataSet(valuesList, "")
            set1.setDrawIcons(false)
            val colors = getChartColors()
            // Colours are applied in bar order and repeat once there are more bars than the six
            // colours.
            set1.setColors(*colors)
            val dataSets: ArrayList<IBarDataSet?> = ArrayList()
            dataSets.add(set1) // add the datasets

            // create a data object with the datasets
            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            mChart.data = data
            mChart.invalidate()
            // The maximum and minimum visible X ranges are set after the data is attached, so
            // about six bars show at once and the rest scroll horizontally, since scaling is
            // disabled.
            mChart.setVisibleXRangeMaximum(6.5f)
            mChart.setVisibleXRangeMinimum(6f)
            mChart.animateXY(1500, 1500)
        }
    }

    fun setupBarChart(mChart: BarChart?) {

        mChart!!.setDrawGridBackground(false)
        mChart.description.isEnabled = false

        mChart.setDrawBorders(false)
        mChart.setPinchZoom(false)
        mChart.setScaleEnabled(false)
        mChart.setDoubleTapToZoomEnabled(false)
        mChart.setHighlightFullBarEnabled(true)
        mChart.setDrawMarkers(true)
        mChart.isHighlightPerTapEnabled = true
        mChart.setTouchEnabled(true)

        val xAxis: XAxis = mChart.xAxis
        styleXAxis(xAxis)

        val leftAxis: YAxis = mChart.axisLeft
        styleYAxis(leftAxis)
        mChart.axisRight.isEnabled = false

        val l: Legend = mChart.legend
        l.isEnabled = false

        mChart.setExtraBottomOffset(5f)
        // Tag 1 marks the chart as not yet shown; revealWhenVisible makes it visible once it is
        // fully on screen, and it stays INVISIBLE until then.
        mChart.tag = 1
        mChart.visibility = View.INVISIBLE
        setNoChartMassage(mChart)
    }

    fun initPieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false

        chart.setDrawHoleEnabled(false)
        chart.rotationAngle = 0f
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true
        // With percent values on, slices show each entry's share of the total and not the raw
        // runs.
        chart.setUsePercentValues(true)

        val l: Legend = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = resources.getColor(R.color.white)
        l.typeface = typeface
        l.textSize = 14f
        l.setDrawInside(false)
        l.isEnabled = false

        chart.setEntryLabelColor(resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(typeface)
        chart.setEntryLabelTextSize(12f)
        // Rotation is switched off here, overriding the earlier true setting.
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)

        chart.tag = 1
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)

    }

    /**
     * The total shown is the sum of all extraRuns, e.g. 4 + 7 + 2 = 13. A null type or extraRuns
     * throws, and so does a call made while the fragment has no view.
     */
    fun setupExtrasChart(it: List<ExtraGraphModel>) {
        var totalRuns = 0
        val values = ArrayList<PieEntry>()
        it.forEach { model ->
            totalRuns += model.extraRuns!!
            values.add(
                PieEntry(
                    model.extraRuns!!.toFloat(),
                    model.type!!,
                    "${model.type!!} : ${model.extraRuns!!}"
                )
            )
        }
        view!!.findViewById<com.norvirex.android.view.TextView>(R.id.tvExtrasTotalRuns).text = totalRuns.toString()
        view!!.findViewById<LinearLayout>(R.id.lnrExtrasNote).visibility = View.VISIBLE
        val chartExtras = view!!.findViewById<PieChart>(R.id.chartExtras)
        setupPieChart(chartExtras, values, view!!.findViewById<TableLayout>(R.id.chartExtrasLegend))

        // Set the marker to the chart
        chartExtras!!.setDrawMarkers(true)

        val markerViewVelocity = WormMarkerView(requireActivity())
        markerViewVelocity.chartView = chartExtras
        chartExtras.marker = markerViewVelocity
    }

    var shareText: String? = null
    fun shareVelriLin() {

        // Appends the deep link to the existing share text. If shareText is still null, the text
        // starts with the word "null". Spaces in the team name become hyphens for the URL path,
        // and a null team throws.
        shareText = "$shareText ${
            getString(
                R.string.deep_link_common,
                "https://sportsapp.example/team-insight/$teamId/${team!!.name.toString().replace(" ", "-")}"
            )
        }#team"

        logCardAction(carName, "share")

    }

    fun revealWhenVisible(view: View?): Boolean {
        // A view with no tag is never revealed; the Int cast assumes any tag set here is an Int.
        if (view!!.tag != null) {
            val globalVisibleRect = Rect()
            val hasVisibility = view.getLocalVisibleRect(globalVisibleRect)
            // Reveals a chart only once: it needs a tag of 1 (set by the setup methods), must be
            // on screen, and its visible rect must cover its full height. Resetting the tag to 0
            // makes later calls return false, so the reveal and its animation do not repeat.
            if (hasVisibility && (view.tag as Int) == 1 && globalVisibleRect.height() >= view.height) {
                view.tag = 0
                view.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    fun logCardAction(carName: String?, actionType: String) {
        // Analytics failures are caught and printed so that logging never interrupts the card
        // action.
        try {
            AnalyticsTracker.getInstance(activity)
                .logEvent(
                    "team_insights_card_action",
                    "carName",
                    carName,
                    "teamId",
                    teamId,
                    "actionType",
                    actionType
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
