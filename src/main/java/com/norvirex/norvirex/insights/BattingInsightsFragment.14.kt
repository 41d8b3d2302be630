package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback,
    AnalysisFilterPlayer, View.OnClickListener {

    private var typesOfRunsGraphs: ArrayList<BatsmanTypeOfRunsGraph>? = null
    private var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    private var yearByYearStats: YearByYearStatsModel? = null
    private var battingFilterData: ArrayList<FilterModel>? = null
    private var topFivePartnershipData: TopFivePartnershipData? = null
    private var filterMatchFormat: String? = null

    private var endDateFilter: String? = null
    private var filterBowlingStyleC: String? = null
    private var opponentFilter: String? = null
    private var bowlingTypeFilter: String? = null
    private var bowlingTypeFilter2: String? = null
    private var ballType: String? = null
    private var filterSeason: String? = null
    private var bowlingStyle: String? = null
    private var isFirstLoad = true
    private var battingPositionLabel: String? = null
    private var playerId: Int? = null
    private var typeface: Typeface? = null
    private var userPro = false

    private fun loadTopFivePartnership() {
        ApiCallManager.enqueue("getPlayerTopFivePartnership", NorviRex.apiService.getPlayerTopFivePartnership(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2,
            playerId!!,
            filterSeason,
            endDateFilter,
            ballType,
            opponentFilter,
            bowlingStyle,
            bowlingTypeFilter2,
            filterBowlingStyleC,
            bowlingTypeFilter,
            battingPositionLabel,
            filterMatchFormat
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // The callback can arrive after the fragment is detached; requireView() below
                // would throw then, so late responses are dropped.
                if (!isAdded) {
                    return
                }

                if (err != null) {
                    Logger.d("err $err")
                    requireView().findViewById<CardView>(R.id.cardTopFivePartnerShip).visibility = View.GONE
                } else {
                    gson = Gson()

                    // Throws ClassCastException if the payload is missing or not a JSON object,
                    // since the cast is unchecked on a null-safe receiver.
                    val jsonObject = baseResponse?.data as JsonObject
                    Logger.d("getPlayerTopFivePartnership $jsonObject")

                    topFivePartnershipData =
                        gson.fromJson(jsonObject.toString(), TopFivePartnershipData::class.java)

                    requireView().findViewById<TextView>(R.id.tvTopFivePartnerShip)
                        .setText(topFivePartnershipData?.graphConfig?.name)

                    val partnershipList = topFivePartnershipData?.topFivePartnerships
                    // An absent or empty partnership list hides the whole card rather than showing
                    // an empty list.
                    if (partnershipList.isNullOrEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardTopFivePartnerShip).visibility =
                            View.GONE
                    } else {
                        topFivePartnershipAdapter =
                            TopFivePartnershipAdapter(R.layout.raw_top_five_partnership, topFivePartnershipData?.topFivePartnerships)

                        // The maximum is set before the adapter is attached so each row can scale
                        // its bar against the largest partnership.
                        topFivePartnershipAdapter?.setMaximum(getMaxPartnershipRuns())
                        topFivePartnershipAdapter?.setGraphConfig(topFivePartnershipData?.graphConfig)

                        requireView().findViewById<RecyclerView>(R.id.rvTopFivePartnerShip).adapter =
                            topFivePartnershipAdapter

                        logCardLoad(requireView().findViewById(R.id.tvTopFivePartnerShip))
                    }

                    // The help-video icon depends only on the graph config, so it is set whether
                    // or not the list was empty.
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoTopFivePartnerShip).visibility =
                        if (topFivePartnershipData?.graphConfig?.helpVideo.isNullOrBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    // The lock overlay is applied on every successful response, including when the
                    // card was hidden.
                    showLockOverlay(requireView().findViewById(R.id.rvTopFivePartnerShip), requireView().findViewById(R.id.viewTopFivePartnerShip))
                }
            }
        })
    }

    /**
     * Shows a two-column grid of statements, or hides both the list and its divider when there are
     * none; rvStatement and divider must be non-null.
     */
    private fun setupStatementList(
        statementLists: List<TitleValueModel>?,
        rvStatement: RecyclerView?,
        divider: View?,
        lastInnings: Int
    ) {

        rvStatement!!.layoutManager = GridLayoutManager(activity, 2)
        rvStatement.isNestedScrollingEnabled = false

        if (statementLists.isNullOrEmpty()) {
            divider!!.visibility = View.GONE
            rvStatement.visibility = View.GONE
        } else {
            val adapter = StatementAdapter(
                activity!!,
                statementLists
            )
            adapter.lastInningCount = lastInnings

            // Span sizes come from getTitleSpanSize so title rows can span differently from value
            // cells in the two-column grid.
            adapter.setSpanSizeLookup { manager, position ->
                getTitleSpanSize(statementLists, manager, position)
            }

            rvStatement.adapter = adapter
            divider!!.visibility = View.VISIBLE
            rvStatement.visibility = View.VISIBLE
        }
    }

    /**
     * Colors are applied to bars in order, so index 0 colors the dot-ball bar, index 1 the 1s bar,
     * and so on up to 6s.
     */
    private fun getChartColors(): IntArray {
        return intArrayOf(
            ContextCompat.getColor(activity!!, R.color.white),
            ContextCompat.getColor(activity!!, R.color.color_13),
            ContextCompat.getColor(activity!!, R.color.color_3),
            ContextCompat.getColor(activity!!, R.color.insights_3),
            ContextCompat.getColor(activity!!, R.color.color_6),
            ContextCompat.getColor(activity!!, R.color.color_11)
        )
    }

    /**
     * Each entry pairs a label with the run value it stands for, a fill color and a text color;
     * "Out" uses the value 7.
     */
    private fun getWagonWheelLegends(): MutableList<WagonWheelLegendsModel>? {
        val legendData: MutableList<WagonWheelLegendsModel> = ArrayList<WagonWheelLegendsModel>()
        legendData.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        legendData.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        legendData.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        legendData.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        legendData.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        legendData.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return legendData
    }

    private fun setTypeOfRunsChart(graph: BatsmanTypeOfRunsGraph) {
        Logger.d("setTypeOfRunsDataToChart ${graph.dotBalls}")

        val chart = requireView().findViewById<BarChart>(R.id.chartTypesOfRuns)
        chart.clear()

        val entries = java.util.ArrayList<BarEntry>()
        var xValue = 1f
        // One try block covers all six bars, so a failure such as a null dotBallsPer stops adding
        // bars from that point; earlier bars are still drawn.
        try {

            // Bars sit at x = 1 through 6 in the order dots, 1s, 2s, 3s, 4s, 6s; there is no 5s
            // bar. The label reuses the rounded value, e.g. 37.6 rounds to 38 and reads "38% Dot
            // Balls".
            var percentage = roundToWholeNumber(graph.dotBallsPer!!)
            entries.add(
                BarEntry(
                    xValue,
                    percentage,
                    "${percentage.toInt()}% Dot Balls"
                )
            )
            xValue++

            percentage = roundToWholeNumber(graph.total1sPer)
            entries.add(BarEntry(xValue, percentage, "${percentage.toInt()}% 1s"))
            xValue++

            percentage = roundToWholeNumber(graph.total2sPer)
            entries.add(BarEntry(xValue, percentage, "${percentage.toInt()}% 2s"))
            xValue++

            percentage = roundToWholeNumber(graph.total3sPer)
            entries.add(BarEntry(xValue, percentage, "${percentage.toInt()}% 3s"))
            xValue++

            percentage = roundToWholeNumber(graph.total4sPer)
            entries.add(BarEntry(xValue, percentage, "${percentage.toInt()}% 4s"))
            xValue++

            percentage = roundToWholeNumber(graph.total6sPer)
            entries.add(BarEntry(xValue, percentage, "${percentage.toInt()}% 6s"))

        } catch (e: Exception) {
            e.printStackTrace()
        }

        val dataSet = BarDataSet(entries, "")
        dataSet.setDrawIcons(false)

        val colors = getChartColors()
        dataSet.setColors(*colors)

        val dataSets = java.util.ArrayList<IBarDataSet>()
        dataSets.add(dataSet)

        val data = BarData(dataSets)

        // Value text is off, so the white text color below only matters if values are switched on
        // later.
        data.setDrawValues(false)

        data.setValueTextColor(Color.WHITE)

        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).data = data
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).invalidate()
        // Animates both axes over 1500 ms each after the data is set.
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).animateXY(1500, 1500)
    }

    private fun setupBarChart(chartBarRuns: BarChart?) {

        chartBarRuns!!.setDrawGridBackground(false)
        chartBarRuns.description.isEnabled = false
        chartBarRuns.setDrawBorders(false)
        chartBarRuns.setPinchZoom(false)
        chartBarRuns.setScaleEnabled(false)
        chartBarRuns.setDoubleTapToZoomEnabled(false)
        chartBarRuns.setHighlightFullBarEnabled(true)
        chartBarRuns.setDrawMarkers(true)
        chartBarRuns.setHighlightPerTapEnabled(true)
        chartBarRuns.setTouchEnabled(true)

        setupXAxis(chartBarRuns.xAxis)
        styleYAxis(chartBarRuns.axisLeft)
        chartBarRuns.axisRight.isEnabled = false

        chartBarRuns.legend.isEnabled = false
        chartBarRuns.extraBottomOffset = 5f
        // The tag and INVISIBLE state mark the chart as configured but not yet holding data.
        chartBarRuns.tag = 1
        chartBarRuns.visibility = View.INVISIBLE
        setNoChartMassage(chartBarRuns)
    }

    /**
     * Rebuilds the filter list from the current graphs each time; earlier entries are cleared, and
     * graphs with an empty bowling type name are skipped. typesOfRunsGraphs must be non-null.
     */
    private fun buildBowlingTypeFilters() {
        if (battingFilterData == null) {
            battingFilterData = arrayListOf()
        }
        battingFilterData?.clear()

        for (i in 0 until typesOfRunsGraphs!!.size) {
            if (typesOfRunsGraphs!![i].bowlingTypeName.length > 0) {
                battingFilterData?.add(
                    FilterModel(
                        typesOfRunsGraphs!![i].bowlingTypeId, typesOfRunsGraphs!![i].bowlingTypeName, false
                    )
                )
            }
        }
    }

    private fun setupRecyclerViews() {

        // The bottom layout is shown only for non-pro users; pro users keep whatever visibility
        // the layout defines.
        if (!userPro)
            requireView().findViewById<LinearLayout>(R.id.layBottom).visibility = View.VISIBLE

        requireView().findViewById<RecyclerView>(R.id.rvStates).layoutManager =
            GridLayoutManager(activity!!, 3)

        // Three columns with 12dp spacing, including outer edges, matching the grid span set just
        // above.
        val marginInPx = resources.getDimensionPixelSize(R.dimen.dp_12)
        requireView().findViewById<RecyclerView>(R.id.rvStates)
            .addItemDecoration(GridSpacingItemDecoration(3, marginInPx, true, 0))

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches)
            .layoutManager = layoutManager

        requireView().findViewById<RecyclerView>(R.id.rvPerformanceAgainst)
            .layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvPerformanceAgainstBowlingType)
            .layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvBallWiseBoundaryPercentage)
            .layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvBallWiseOutPercentage)
            .layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvBallWiseDotBall)
            .layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvStatsYearByYear)
            .layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvTopFivePartnerShip)
            .layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)


        requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE

        // The divider follows the last-matches list's vertical orientation; it is configured here
        // but not added to any list in this method.
        val dividerItemDecoration = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id.rvLastMatches).context,
            layoutManager.orientation
        )

        val dividerDrawable = ContextCompat.getDrawable(activity!!, R.drawable.divider)
        dividerItemDecoration.setDrawable(dividerDrawable!!)

        // Loads the regular font from assets once so later chart and label styling can reuse it.
        typeface = Typeface.createFromAsset(
            activity!!.assets,
            getString(R.string.font_sourcesans_pro_regular)
        )

        // Nested scrolling is disabled so these lists scroll with the enclosing screen instead of
        // on their own.
        requireView().findViewById<RecyclerView>(R.id.rvStates).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvLastMatches).isNestedScrollingEnabled = false
    }
}
