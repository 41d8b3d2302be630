package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    internal var teamA: Team? = null
    internal var teamB: Team? = null

    fun populateRunsChart(
        barChartRunsGiven: BarChart, tvTeamARunGiven: TextView, tvTeamBRunGiven: TextView,
        infoRunGivenChart: SquaredImageView, teamRunsGivenGraph: AverageRunsModel, needToShowTeamA: Boolean,
        needToShowTeamB: Boolean, toolTipId: Int
    ) {
        val markerView = WormMarkerView(context)
        markerView.chartView = barChartRunsGiven // For bounds control
        barChartRunsGiven.marker = markerView // Set the marker to the chart

        val graphData = teamRunsGivenGraph.graphData
        val runsGiven = ArrayList<BarEntry>()
        val runsTaken = ArrayList<BarEntry>()
        val xVals = ArrayList<String>()

        // graphData must be non-null; each slot adds one label and, per enabled team, one bar, so
        // both lists stay aligned with xVals.
        graphData!!.forEachIndexed { _, runsGivenModel ->
            xVals.add(runsGivenModel.slot)
            if (needToShowTeamA) {
                // These flags are set once per slot with the same result, so an empty graphData
                // leaves both labels unchanged.
                tvTeamARunGiven.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                val tooltip = getString(
                    toolTipId,
                    runsGivenModel.slot,
                    runsGivenModel.teamARuns,
                    runsGivenModel.teamAWickets
                )
                runsGiven.add(
                    BarEntry(
                        xVals.size.toFloat()//float index within graph
                        , runsGivenModel.teamARuns.toInt().toFloat()//float value of bar chart
                        , tooltip
                    )
                )
            } else {
                tvTeamARunGiven.paintFlags = 0
            }
            if (needToShowTeamB) {
                tvTeamBRunGiven.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                val tooltip = getString(
                    toolTipId,
                    runsGivenModel.slot,
                    runsGivenModel.teamBRuns,
                    runsGivenModel.teamBWickets
                )

                runsTaken.add(
                    BarEntry(
                        xVals.size.toFloat()//float index within graph
                        , runsGivenModel.teamBRuns.toInt().toFloat()//float value of bar chart
                        , tooltip
                    )
                )
            } else {
                tvTeamBRunGiven.paintFlags = 0
            }
        }


        val config = teamRunsGivenGraph.graphConfig

        //set up bar chart
        setupBarChart(
            barChartRunsGiven, infoRunGivenChart, runsGiven, runsTaken, config!!.color,
            0.toFloat(), 6.toFloat(), 6.toFloat()
        )
        barChartRunsGiven.xAxis.setCenterAxisLabels(true)
        // Labels are centred because grouped bars place the slot label between the two bars of a
        // group.
        barChartRunsGiven.xAxis.valueFormatter = CustomStringValueFormatter(xVals)
        barChartRunsGiven.axisRight.valueFormatter = CustomStringValueFormatter(xVals)

    }


    internal var gson: Gson? = null
    internal var statsComparision: Statistics? = null
    internal var statisticsAdapter: StatisticsAdapter? = null

    fun fetchStatsComparison() {
        val dialog = Utils.showProgress(requireActivity(), true)
        ApiCallManager.enqueue(
            "getTeamStatsComparison",
            NorviRex.apiService.getTeamStatsComparison(
                Utils.udid(requireActivity()),
                NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    result: BaseResponse?
                ) {
                    // The response can arrive after the fragment is detached; requireView would
                    // throw then, so it is ignored.
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("getTeamStatsComparison err $error")
                        // On error the whole stats card is hidden and the dialog is dismissed
                        // before returning.
                        requireView().findViewById<CardView>(R.id.cardStats).visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    val response = result!!.data
                    Logger.d("getTeamStatsComparison $response")

                    requireView().findViewById<LinearLayout>(R.id.lnrStats).visibility = View.VISIBLE

                    val jsonObject = result.data as JsonObject
                    // The payload is parsed from its JSON text into Statistics; both team sections
                    // must be present to build the list.
                    statsComparision = gson!!.fromJson(
                        result.data.toString(),
                        Statistics::class.java
                    )

                    // If either team is missing the card is hidden, and logging the compare event
                    // is skipped.
                    if (statsComparision!!.teamA == null || statsComparision!!.teamB == null) {
                        requireView().findViewById<CardView>(R.id.cardStats).visibility = View.GONE
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.rvStats).layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(R.id.rvStats).isNestedScrollingEnabled = false

                        statisticsAdapter = StatisticsAdapter(
                            R.layout.raw_statistics,
                            statsComparision!!.teamA,
                            statsComparision!!.teamB,
                            false
                        )
                        requireView().findViewById<RecyclerView>(R.id.rvStats).adapter = statisticsAdapter
                        // graphConfig must be non-null whenever both team sections are present.
                        requireView().findViewById<TextView>(R.id.tvStats).text =
                            statsComparision!!.graphConfig!!.name
                        requireView().findViewById<CardView>(R.id.cardStats).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvStatsTeamA).text = teamA!!.name
                        requireView().findViewById<TextView>(R.id.tvStatsTeamB).text = teamB!!.name

                        logTeamCompareEvent(statsComparision?.graphConfig?.name)
                    }


                    // Reached on every non-error path, so the progress dialog is closed whether or
                    // not the card is shown.
                    Utils.hideProgress(dialog)
                }
            }
        )
    }


    fun setupBarChart(
        barChart: BarChart, imgInfo: SquaredImageView, runsFrom: ArrayList<BarEntry>,
        runsTop: ArrayList<BarEntry>, colorCode: List<String>?, leftMargin: Float, minimumVisibleLimit: Float,
        maximumVisibleLimit: Float
    ) {
        // Clearing first drops the previous data and highlights so a redraw after new results does
        // not stack data sets.
        barChart.clear()

        barChart.xAxis.setCenterAxisLabels(true)

        // With both series empty nothing is drawn and the chart stays cleared.
        if (runsFrom.size > 0 || runsTop.size > 0) {
            // Both teams must be set before drawing; their names label the two legend entries.
            val teamARuns = BarDataSet(runsFrom, teamA!!.name)
            val teamBRuns = BarDataSet(runsTop, teamB!!.name)
            teamARuns.setDrawIcons(true)
            teamBRuns.setDrawIcons(true)
            teamARuns.setDrawValues(false)
            teamBRuns.setDrawValues(false)

            val data = BarData()
            data.barWidth = 0.4f
            // Only the first two colours are read, so a non-empty list must hold at least two
            // parsable colour strings or parseColor or the index will throw.
            if (colorCode != null && colorCode.isNotEmpty()) {
                teamARuns.color = Color.parseColor(colorCode[0])
                teamBRuns.color = Color.parseColor(colorCode[1])
            }

            data.addDataSet(teamARuns)
            data.addDataSet(teamBRuns)

            barChart.data = data
            barChart.getBarData().setBarWidth(0.4f)
            barChart.getXAxis().setAxisMinimum(leftMargin)

            // The data always holds both sets here, so this branch runs even when one series is
            // empty; totalItems then comes from the non-empty series.
            if (data.dataSets.size > 1) {
                val totalItems: Int = if (runsFrom.size > runsTop.size) runsFrom.size else runsTop.size
                // Axis end = one group width per slot times the longer series, offset by
                // leftMargin; with barWidth 0.4, barSpace 0.03 and groupSpace 0.14, a group is
                // 2*(0.4+0.03)+0.14 = 1.0, so 6 slots span 6.0 x-units.
                barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(0.14f, 0.03f) * totalItems + leftMargin)
                // Grouping re-positions both data sets side by side from leftMargin, so the x
                // values set on the entries are replaced; the spacing here must match the
                // getGroupWidth call above or the axis maximum will not line up with the last
                // group.
                barChart.groupBars(leftMargin, 0.14f, 0.03f)
            }

            if (maximumVisibleLimit > 0) {
                barChart.setVisibleXRangeMaximum(maximumVisibleLimit)
            }

            if (minimumVisibleLimit > 0) {
                barChart.setVisibleXRangeMinimum(minimumVisibleLimit)
            }

            barChart.invalidate()
            barChart.moveViewToX(0f)
            barChart.animateXY(1500, 1500)
            // The info icon is shown only when a series has more than 6 bars, matching the maximum
            // visible range used by populateRunsChart.
            imgInfo.visibility = if (runsFrom.size > 6 || runsTop.size > 6) View.VISIBLE else View.GONE
        }
    }

    override fun onFilterChanged() {
    }

    override fun onDismiss(tooltip: Tooltip?, fromUser: Boolean) {

    }

    override fun onShow(tooltip: Tooltip?) {

    }
}
