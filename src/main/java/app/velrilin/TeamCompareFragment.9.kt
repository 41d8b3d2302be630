package app.velrilin

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.FragmentTeamCompareBinding
import com.norvirex.norvirex.chart.WormMarkerView
import app.chart.LabelFormatter
import logging.Logger
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tenbis.library.R

// Team comparison screen fragment: toss and types-of-runs comparisons,
// chart setup, filter callbacks, sharing and lifecycle hooks.
class TeamCompareFragment : Fragment(), FilterSelectionListener, Tooltip.Callback {

    private var binding: FragmentTeamCompareBinding? = null
    var teamA: Team? = null
    var teamB: Team? = null
    var bestBatsman: GraphDataBestBatsman? = null
    var bestBowler: GraphDataBestBowler? = null
    var extras: Extras? = null
    var typeface: Typeface? = null
    private var selectedFilter: Int? = 0

    private var scoredFilterIndex: Int? = 0

    private var showTeamA: Boolean? = true
    var tossCompare: TossCompareModel? = null

    private var graphName: String? = null
    private var filterValueI: String? = null

    private var label: String? = null
    private var statisticsAdapterB: StatisticsAdapter? = null
    val REQUEST_CODE = 0
    private var lastMatches: LastMatches? = null
    val filterType: String = ""
    val filterTypeOfRunsScored: String = ""
    var shareText: String? = ""
    private var captionText: String? = null


    fun setupRunsChart(
        chart: BarChart?,
        tvTeamATitle: com.norvirex.android.view.TextView?,
        tvTeamBTitle: com.norvirex.android.view.TextView?,
        model1: TypeOfRunsGraphModel?,
        model2: TypeOfRunsGraphModel?,
        drawTeamA: Boolean,
        drawTeamB: Boolean,
        graphConfig: GraphConfig?
    ) {
        // The marker shows each bar's entry label (e.g. "42% 4s") on tap; it must be bound to this
        // chart before being set, so it can position itself inside the chart's bounds.
        chart!!.setDrawMarkers(true)
        val markerView = WormMarkerView(requireActivity())
        markerView.setChartView(chart)
        chart.setMarker(markerView)

        val entriesTeamA = ArrayList<BarEntry>()
        val entriesTeamB = ArrayList<BarEntry>()

        val labelDots = "Dot Balls"
        val label1s = "1s"
        val label2s = "2s"
        val label3s = "3s"
        val label4s = "4s"
        val label6s = "6s"

        //TEAM A ENTRIES
        if (drawTeamA) {
            if (model1 != null) {
                tvTeamATitle?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                // Bars run on x = 1..6 in the fixed order dots, 1s, 2s, 3s, 4s, 6s; both teams use
                // the same x values, so team A's and team B's bars for the same run type share a
                // slot.
                var xVal = 1f

                // Only the dot-ball share falls back to 0 when missing; every later share uses !!
                // and throws if the model lacks it.
                var value = model1.getDotsPer()?.toFloat() ?: 0f
                // The label carries the raw percentage text, e.g. a dot share of 38 gives "38% Dot
                // Balls".
                var xValLabel = "" + (model1.getDotsPer() ?: 0) + "% " + labelDots
                entriesTeamA.add(BarEntry(xVal++, value, xValLabel))

                value = model1.get1sPer()!!.toFloat()
                xValLabel = "" + model1.get1sPer() + "% " + label1s
                entriesTeamA.add(BarEntry(xVal++, value, xValLabel))

                value = model1.get2sPer()!!.toFloat()
                xValLabel = "" + model1.get2sPer() + "% " + label2s
                entriesTeamA.add(BarEntry(xVal++, value, xValLabel))

                value = model1.get3sPer()!!.toFloat()
                xValLabel = "" + model1.get3sPer() + "% " + label3s
                entriesTeamA.add(BarEntry(xVal++, value, xValLabel))

                value = model1.get4sPer()!!.toFloat()

                xValLabel = "" + model1.get4sPer() + "% " + label4s
                entriesTeamA.add(BarEntry(xVal++, value, xValLabel))

                value = model1.get6sPer()!!.toFloat()
                xValLabel = "" + model1.get6sPer() + "% " + label6s
                entriesTeamA.add(BarEntry(xVal++, value, xValLabel))
            }
        } else {
            // Clearing all paint flags removes the underline that marks a drawn team, and drops
            // any other flags the title had.
            tvTeamATitle?.setPaintFlags(0)
        }

        //TEAM B ENTRIES
        if (drawTeamB) {
            // A team that is requested but has no model gets no bars and keeps its current
            // underline state.
            if (model2 != null) {
                tvTeamBTitle?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                var xVal = 1f

                // Unlike team A, a missing dot-ball share here throws instead of falling back to
                // 0.
                var value = model2.getDotsPer()!!.toFloat()
                var xValLabel = "" + model2.getDotsPer() + "% " + labelDots
                entriesTeamB.add(BarEntry(xVal++, value, xValLabel))

                value = model2.get1sPer()!!.toFloat()
                xValLabel = "" + model2.get1sPer() + "% " + label1s
                entriesTeamB.add(BarEntry(xVal++, value, xValLabel))

                value = model2.get2sPer()!!.toFloat()
                xValLabel = "" + model2.get2sPer() + "% " + label2s
                entriesTeamB.add(BarEntry(xVal++, value, xValLabel))

                value = model2.get3sPer()!!.toFloat()
                xValLabel = "" + model2.get3sPer() + "% " + label3s
                entriesTeamB.add(BarEntry(xVal++, value, xValLabel))

                value = model2.get4sPer()!!.toFloat()
                xValLabel = "" + model2.get4sPer() + "% " + label4s
                entriesTeamB.add(BarEntry(xVal++, value, xValLabel))

                value = model2.get6sPer()!!.toFloat()
                xValLabel = "" + model2.get6sPer() + "% " + label6s
                entriesTeamB.add(BarEntry(xVal++, value, xValLabel))
            }
        } else {
            tvTeamBTitle?.setPaintFlags(0)
        }

        // Centred labels pair with the grouped bars so each run-type label sits under its pair of
        // team bars.
        chart.getXAxis().setValueFormatter(LabelFormatter())
        chart.getXAxis().setCenterAxisLabels(true)
        // 1f, 6f, 6f are passed alongside the six run-type slots built above; graphConfig must be
        // non-null or this throws.
        drawBarGraph(
            chart,
            binding?.ivArrowTypesOfRunsGiven,
            entriesTeamA,
            entriesTeamB,
            graphConfig!!.color,
            1f,
            6f,
            6f
        )
    }

    fun loadTeamTossComparison() {
        ApiClient.enqueue(
            "getTeamTossComparison",
            NorviRex.apiService.getTeamTossComparison(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.instance.accessToken2,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID

            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {

                    // The response can arrive after the fragment is detached; touching
                    // requireActivity or views then would crash, so the result is dropped.
                    if (!isAdded)
                        return

                    if (err != null) {
                        Logger.log("getTeamTossComparison err $err")
                        // A failed request hides the whole toss card rather than showing stale or
                        // empty content.
                        binding?.cardToss?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getTeamTeamComparison ${resp!!.data}")
                    // The cast throws if data is not a JSON object, before any parsing takes
                    // place.
                    val jsonObject = resp.data as JsonObject
                    // The result is kept in a field so other methods can reuse the last toss
                    // comparison.
                    tossCompare =
                        gson!!.fromJson(resp.data.toString(), TossCompareModel::class.java)

                    binding?.let {
                        it.lnrToss.visibility = View.VISIBLE
                        if (tossCompare != null) {
                            // graphConfig is required whenever a toss comparison was parsed; a
                            // missing one throws here.
                            it.tvToss.text = tossCompare!!.graphConfig!!.name
                            it.tvTossInsightsTeamAName.text = teamA!!.name
                            it.tvTossInsightsTeamBName.text = teamB!!.name
                            it.cardToss.visibility = View.VISIBLE
                            it.cardTossInsightsTeamA.visibility = View.VISIBLE
                            it.cardTossInsightsTeamB.visibility = View.VISIBLE
                            applyTossCompare(tossCompare!!)
                        } else {
                            it.cardToss.visibility = View.GONE
                        }

                        // Statements are bound even when the comparison is null, so each list
                        // receives null in that case.
                        bindStatements(
                            tossCompare?.statementsTeamA,
                            it.rvTossInsightsTeamAStatement,
                            it.rawTossInsightsTeamADivider,
                            0
                        )

                        bindStatements(
                            tossCompare?.statementsTeamB,
                            it.rvTossInsightsTeamBStatement,
                            it.rawTossInsightsTeamBDivider,
                            0
                        )
                    }
                }
            })
    }

    fun loadTypesOfRunsComparison() {
        ApiClient.enqueue(
            "getTeamTypesOfRunsGivenComparison",
            NorviRex.apiService.getTeamTypesOfRunsGivenComparison(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.instance.accessToken2,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID

            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {

                    if (!isAdded)
                        return

                    if (err != null) {
                        Logger.log("getTeamTypesOfRunsGivenComparison err $err")
                        // Unlike the toss handler, this uses !!, so it throws if the view has
                        // already been destroyed and binding is null.
                        binding?.cardTypesOfRunsGiven!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getTeamTypesOfRunsGivenComparison ${resp!!.data}")
                    val jsonObject = resp.data as JsonObject
                    typesOfRunsComparisonFallback = gson!!.fromJson(
                        resp.data.toString(),
                        BowlingCompareTypesOfRuns::class.java
                    )

                    binding?.let {
                        it.lnrTypesOfRunsGiven.visibility = View.VISIBLE
                        // Both teams' blocks must be present in the response; only their "all"
                        // series may be null.
                        val teamARuns = typesOfRunsComparisonFallback!!.teamA!!.all
                        val teamBRuns = typesOfRunsComparisonFallback!!.teamB!!.all

                        // The "all" series are stored so that filter changes can redraw from them
                        // without a new request.
                        runsGraphModelAlt1 = teamARuns
                        runsGraphModelAlt2 = teamBRuns
                        // The card is hidden only when both teams lack data; if one team has data,
                        // the chart still draws with one side empty.
                        if (runsGraphModelAlt1 == null && runsGraphModelAlt2 == null) {
                            it.chartTypesOfRunsGiven.clear()
                            it.ivFilterTypesOfRunsGiven.visibility = View.INVISIBLE
                            it.ivShareTypesOfRunsGiven.visibility = View.INVISIBLE
                            it.cardTypesOfRunsGiven.visibility = View.GONE
                        } else {
                            setGraphTitle("All Batter")
                            // The "All" series is the default view until a filter is chosen.
                            it.chartTypesOfRunsGiven.visibility = View.VISIBLE // All by default

                            drawRunsChart(
                                it.chartTypesOfRunsGiven,
                                it.tvTypesOfRunsGivenTeamAName,
                                it.tvTypesOfRunsGivenTeamBName,
                                runsGraphModelAlt1,
                                runsGraphModelAlt2,
                                drawTeamA = true,
                                drawTeamB = true,
                                typesOfRunsComparisonFallback!!.graphConfig
                            )
                            it.tvTypesOfRunsGiven.text =
                                typesOfRunsComparisonFallback!!.graphConfig!!.name
                            it.tvTypesOfRunsGivenXaxis.text =
                                typesOfRunsComparisonFallback!!.graphConfig!!.getXAxisText()
                            it.tvTypesOfRunsGivenYAxis.text =
                                typesOfRunsComparisonFallback!!.graphConfig!!.getYAxisText()

                            it.ivFilterTypesOfRunsGiven.visibility = View.VISIBLE
                            it.ivShareTypesOfRunsGiven.visibility = View.VISIBLE
                            fillGraphConfig(
                                it.tvTypesOfRunsGivenTeamAName,
                                it.tvTypesOfRunsGivenTeamBName,
                                it.ivTypesOfRunsGivenLegendTeamA,
                                it.ivTypesOfRunsGivenLegendTeamB,
                                typesOfRunsComparisonFallback!!.graphConfig!!
                            )
                            it.cardTypesOfRunsGiven.visibility = View.VISIBLE

                        }

                        bindStatements(
                            typesOfRunsComparisonFallback!!.statementsTeamA,
                            it.rvTypesOfRunsGivenTeamAStatement,
                            it.rawTypesOfRunsGivenTeamADivider,
                            0
                        )
                        // Team B's statements reuse team A's divider view here.
                        bindStatements(
                            typesOfRunsComparisonFallback!!.statementsTeamB,
                            it.rvTypesOfRunsGivenTeamBStatement,
                            it.rawTypesOfRunsGivenTeamADivider,
                            0
                        )
                    }
                }
            }
        )
    }

    fun styleXAxis(xAxis: XAxis) {
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        // Granularity 1 keeps one label per integer x, which matches the run-type slots 1..6.
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Only results for this fragment's own request code that finished with OK replace team B.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                // An empty or cancelled result leaves the previous team B in place.
                teamB = data.getParcelableExtra("Selected Team")

                if (teamB != null && activity != null) {
                    bindTeamB(teamB!!)
                    // An analytics failure is swallowed so it cannot stop team B from being bound.
                    try {
                        AnalyticsTracker.getInstance(activity).logEvent(
                            "pro_team_insights_compare",
                            "compareTeamId",
                            teamB?.pk_teamID.toString()
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentTeamCompareBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view binding is released here so views are not kept after the view is destroyed;
        // callbacks that fire later see null.
        binding = null
    }

    override fun onStop() {

        super.onStop()
        // Requests are cancelled by tag, so each tag must match the name given to
        // ApiClient.enqueue for that call.
        ApiClient.cancel("getTeamStatsComparison")
        ApiClient.cancel("getTeamCurrentFormComparison")
        ApiClient.cancel("getTeamTossComparison")
        ApiClient.cancel("getTeamTopBatsmanComparison")
        ApiClient.cancel("getTeamTopBowlerComparison")

        ApiClient.cancel("getTeamOverAllComparison")
        ApiClient.cancel("getHighestPartnershipComparison")
        ApiClient.cancel("getAvgRunsScoredComparison")
        ApiClient.cancel("getAvgRunsGivenComparison")
        ApiClient.cancel("getTeamTypesOfRunsScoredComparison")
        ApiClient.cancel("getTeamTypesOfRunsGivenComparison")
        ApiClient.cancel("getTeamExtrasComparison")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // Charts are styled after initViews so the binding and typeface are ready; setup runs only
        // once per created view.
        setupBarChart(binding?.chartAvgRunScored)
        setupBarChart(binding?.chartAvgRunGiven)
        setupBarChart(binding?.chartTypesOfRunsScored)
        setupBarChart(binding?.chartTypesOfRunsGiven)
        setupPieChart(binding?.chartExtrasTeamA)
        setupPieChart(binding?.chartExtrasTeamB)
        setupClickListeners()
    }


    override fun onFilterSelected(index: Int?, filterName: String?) {
        // The filter name decides which graph the index belongs to, and the scored graph is
        // checked first. Both names are empty strings, so the given-runs branch runs only when the
        // scored check fails.
        if (filterName.equals(filterTypeOfRunsScored, ignoreCase = true)) {
            binding?.ivFilterTypesOfRunsScored?.let { applyInfoIconTint(it, index) }
            scoredFilterIndex = index
            refreshRunsScoredGraph()
        } else if (filterName.equals(filterType, ignoreCase = true)) {
            binding?.ivFilterTypesOfRunsGiven?.let { applyInfoIconTint(it, index) }
            selectedFilter = index
            refreshRunsGivenGraph()
        }
    }

    fun styleYAxis(yAxis: YAxis) {
        yAxis.typeface = typeface
        // false lets the axis choose its own label values, aiming for about 8 labels instead of
        // forcing exactly 8.
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxis.spaceTop = 15f
        yAxis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        // Percentages are never negative, so the axis starts at zero; spaceTop adds 15% of
        // headroom above the tallest bar.
        yAxis.axisMinimum = 0f
        yAxis.granularity = 1f
        yAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        yAxis.setDrawAxisLine(true)

    }

    fun shareComparison() {
        try {
            // The bitmap is captured before content visibility is restored, so any views hidden
            // for the capture stay hidden until the sheet is shown.
            val sheetFragment = ShareBottomSheetFragment.newInstance(buildShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Compare Insights")
            bundle.putString("extra_share_content_name", graphName)
            sheetFragment.arguments = bundle
            sheetFragment.show(requireActivity().supportFragmentManager, sheetFragment.getTag())
            // Visibility is restored on both success and failure, so the screen is not left with
            // content hidden.
            setContentVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setContentVisible(true)
        }
    }

}
