/*
 * Fetches one insight data set and draws it either as a pie with a table legend or as a bar chart,
 * with a statement text underneath. onViewCreated styles both charts, then loadInsightsData starts
 * the one request that proPersonalizedType selects. Its callback parses the JSON with Gson into
 * proPersonaliseChartsData, turns the items into chart entries, and hands them to setPieData,
 * showBarChart or inline pie setup. The run and over data are first grouped into fixed-width
 * ranges. onStop cancels pending requests by name, and each callback returns early when the
 * fragment is no longer added.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.RunsGivenAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.ExtrasGraphData
import com.norvirex.norvirex.model.MatchInfo
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.ProPersonaliseChartsData
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.raw_go_pro_personalised_charts.*
import java.math.BigDecimal
import java.text.DecimalFormat
import org.json.JSONException

/**
 * Fragment whose layout holds a pie chart with a legend table, a bar chart, a statement text and a
 * note; one instance fills the chart for a single insight type.
 */
class ProPersonalizedChartsFragmentKt : Fragment() {
    /**
     * Selects the loader in loadInsightsData; null or an unmatched value starts no request.
     * newInstance sets it before the view exists.
     */
    var proPersonalizedType: ProPersonalizedType? = null
    /**
     * Font loaded from assets in loadInsightsData and applied to legend, axis, value and info
     * text.
     */
    private var typeface: Typeface? = null
    /**
     * Holds the last parsed response. Each loader overwrites it, and showStatement and
     * showTeamRunsBar read its statements, so it must be assigned before they run.
     */
    internal var proPersonaliseChartsData: ProPersonaliseChartsData? = null
    /**
     * Sent as the third argument of every insight request; replaced by the intent extra
     * isProFromTypeId when that extra is present.
     */
    var isCallFromTypeId = 7

    /**
     * Records the go_pro_bottom_sheet_open analytics event; any exception from the tracker is
     * printed and swallowed, so a tap never crashes the screen.
     */
    private fun logGoProBottomSheetOpen(view: View?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("go_pro_bottom_sheet_open")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupNoteClick() {
        // A tap on the note only logs the event; the listener is attached after loading has
        // started in onViewCreated.
        tvNote.setOnClickListener {
            logGoProBottomSheetOpen(it)
        }
    }

    private fun loadBatsmanOutBetweenRuns() {
        // Queued under a name that onStop passes to cancelCall; the result arrives later on the
        // callback, not as a return value.
        ApiCallManager.enqueue("getBatsmanOutBetweenRunsInsights", NorviRex.apiService.getBatsmanOutBetweenRunsInsights(Utils.udid(activity), NorviRex.getInstance().accessToken2, isCallFromTypeId, "2"), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // Every callback has this guard, because a response that arrives after the
                // fragment is detached would touch views and resources that no longer exist.
                if (!isAdded) {
                    return
                }
                // On error the chart keeps whatever it showed before; only a debug log is written.
                if (err != null) {
                    Logger.d("getBatsmanOutBetweenRunsInsights err $err")
                    return
                }
                // When err is null, baseResponse is assumed present; a null here throws.
                val jsonObject = baseResponse!!.jsonObject
                Logger.d("getBatsmanOutBetweenRunsInsights $jsonObject")
                try {
                    val gson = Gson()
                    // Replaces the shared response object, so the statement and chart below
                    // reflect this response alone.
                    proPersonaliseChartsData = gson.fromJson(jsonObject.toString(), ProPersonaliseChartsData::class.java)
                    // showOutBetweenPie reads the last element without a check, so it may only run
                    // on a non-empty list.
                    if (proPersonaliseChartsData!!.outBetweenGraphData != null && !proPersonaliseChartsData!!.outBetweenGraphData!!.isEmpty()) {
                        showOutBetweenPie(proPersonaliseChartsData!!.outBetweenGraphData)
                    } else {
                        // With no rows, the pie and its legend table are emptied so slices from an
                        // earlier load do not remain.
                        pieChart.clear()
                        pieChartLegend.removeAllViews()
                        pieChartLegend.visibility = View.GONE
                    }
                    // Runs on both branches, so the statement still shows when there is nothing to
                    // plot.
                    showStatement()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Same flow as loadBatsmanOutBetweenRuns, but plots dismissal types through showOutTypePie.
     */
    private fun loadBatsmanOutTypes() {
        ApiCallManager.enqueue("getBatsmanOutTypeInsights", NorviRex.apiService.getBatsmanOutTypeInsights(Utils.udid(activity), NorviRex.getInstance().accessToken2, isCallFromTypeId, "2"), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getBatsmanOutTypeInsights err $err")
                    return
                }
                val jsonObject = baseResponse!!.jsonObject
                Logger.d("getBatsmanOutTypeInsights JSON $jsonObject")
                try {
                    val gson = Gson()
                    proPersonaliseChartsData = gson.fromJson(jsonObject.toString(), ProPersonaliseChartsData::class.java)
                    // showOutTypePie reads element 0 without a check, so an empty list must take
                    // the else branch.
                    if (proPersonaliseChartsData!!.outTypeGraphData != null && !proPersonaliseChartsData!!.outTypeGraphData!!.isEmpty()) {
                        showOutTypePie(proPersonaliseChartsData!!.outTypeGraphData)
                    } else {
                        pieChart.clear()
                        pieChartLegend.removeAllViews()
                        pieChartLegend.visibility = View.GONE
                    }
                    showStatement()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Converts density-independent pixels to pixels for this display; for example, 16 dp at a
     * density of 2.0 gives 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    /**
     * Same flow as the other loaders, but the response carries extras as an object instead of a
     * list.
     */
    private fun loadBowlerExtras() {
        ApiCallManager.enqueue("getBowlerExtrasInsights", NorviRex.apiService.getBowlerExtrasInsights(Utils.udid(activity), NorviRex.getInstance().accessToken2, isCallFromTypeId, "2"), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getBowlerExtrasInsights err $err")
                    return
                }
                val jsonObject = baseResponse!!.jsonObject
                Logger.d("getBowlerExtrasInsights JSON $jsonObject")
                try {
                    val gson = Gson()
                    proPersonaliseChartsData = gson.fromJson(jsonObject.toString(), ProPersonaliseChartsData::class.java)
                    // Only the all totals are plotted, so a response without them counts as empty.
                    if (proPersonaliseChartsData!!.extrasGraphData != null && proPersonaliseChartsData!!.extrasGraphData!!.all != null) {
                        proPersonaliseChartsData!!.extrasGraphData?.let { showExtrasPie(it) }
                    } else {
                        pieChart.clear()
                        pieChartLegend.removeAllViews()
                        pieChartLegend.visibility = View.GONE
                    }
                    showStatement()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Same flow as the other pie loaders, but plots the all list of wicket types through
     * showPlayerWicketPie.
     */
    private fun loadBowlerWicketTypes() {
        ApiCallManager.enqueue("getBowlerTypesOfWicketInsights", NorviRex.apiService.getBowlerTypesOfWicketInsights(Utils.udid(activity), NorviRex.getInstance().accessToken2, isCallFromTypeId, "2"), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getBowlerTypesOfWicketInsights err $err")
                    return
                }
                val jsonObject = baseResponse!!.jsonObject
                Logger.d("getBowlerTypesOfWicketInsights JSON $jsonObject")
                try {
                    val gson = Gson()
                    proPersonaliseChartsData = gson.fromJson(jsonObject.toString(), ProPersonaliseChartsData::class.java)
                    if (proPersonaliseChartsData!!.playerTypeOfWicketGraphData != null && !proPersonaliseChartsData!!.playerTypeOfWicketGraphData!!.all.isEmpty()) {
                        showPlayerWicketPie(proPersonaliseChartsData!!.playerTypeOfWicketGraphData!!.all)
                    } else {
                        pieChart.clear()
                        pieChartLegend.removeAllViews()
                        pieChartLegend.visibility = View.GONE
                    }
                    showStatement()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Draws ground win ratios as a pie; it differs from loadTournamentWinRatio only in the service
     * method.
     */
    private fun loadGroundWinRatio() {
        // Uses the same request name as loadTournamentWinRatio, so the
        // getTournamentWinRatioInsights cancel in onStop is the one that names this call.
        ApiCallManager.enqueue("getTournamentWinRatioInsights", NorviRex.apiService.getGroundWinRatioInsights(Utils.udid(activity), NorviRex.getInstance().accessToken2, isCallFromTypeId, "2"), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getTournamentWinRatioInsights err $err")
                    return
                }
                val jsonObject = baseResponse!!.jsonObject
                Logger.d("getTournamentWinRatioInsights JSON $jsonObject")
                try {
                    val gson = Gson()
                    proPersonaliseChartsData = gson.fromJson(jsonObject.toString(), ProPersonaliseChartsData::class.java)
                    // The pie container is made visible because win ratios are drawn as a pie.
                    lnrPieChart.visibility = View.VISIBLE
                    if (proPersonaliseChartsData!!.winRatioInsights != null) {
                        showWinRatioPie(proPersonaliseChartsData!!.winRatioInsights!!)
                    } else {
                        barChart.clear()
                    }
                    showStatement()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Loads per-over run data and draws it as bars; this is the only loader that uses the bar
     * chart.
     */
    private fun loadTeamAvgRuns() {
        ApiCallManager.enqueue("getTeamAvgRunsInsights", NorviRex.apiService.getTeamAvgRunsInsights(Utils.udid(activity), NorviRex.getInstance().accessToken2, isCallFromTypeId, "2"), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getTeamAvgRunsInsights err $err")
                    return
                }
                val jsonObject = baseResponse!!.jsonObject
                Logger.d("getTeamAvgRunsInsights JSON $jsonObject")
                try {
                    val gson = Gson()
                    proPersonaliseChartsData = gson.fromJson(jsonObject.toString(), ProPersonaliseChartsData::class.java)
                    // Average runs are drawn only as bars, so the pie container is hidden. Unlike
                    // the pie loaders, this path fills the statement inside showTeamRunsBar, with
                    // its placeholders replaced.
                    lnrPieChart.visibility = View.GONE
                    if (proPersonaliseChartsData!!.teamRunsGivenGraph != null && !proPersonaliseChartsData!!.teamRunsGivenGraph!!.isEmpty()) {
                        // showTeamRunsBar reads the last element, which is why the list is checked
                        // for emptiness first.
                        showTeamRunsBar(barChart, proPersonaliseChartsData?.teamRunsGivenGraph, ivArrowRunsGiven)
                    } else {
                        barChart.clear()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Tournament counterpart of loadGroundWinRatio; both store winRatioInsights and draw it with
     * showWinRatioPie.
     */
    private fun loadTournamentWinRatio() {
        ApiCallManager.enqueue("getTournamentWinRatioInsights", NorviRex.apiService.getTournamentWinRatioInsights(Utils.udid(activity), NorviRex.getInstance().accessToken2, isCallFromTypeId, "2"), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getTournamentWinRatioInsights err $err")
                    return
                }
                val jsonObject = baseResponse!!.jsonObject
                Logger.d("getTournamentWinRatioInsights JSON $jsonObject")
                try {
                    val gson = Gson()
                    proPersonaliseChartsData = gson.fromJson(jsonObject.toString(), ProPersonaliseChartsData::class.java)
                    lnrPieChart.visibility = View.VISIBLE
                    if (proPersonaliseChartsData!!.winRatioInsights != null) {
                        showWinRatioPie(proPersonaliseChartsData!!.winRatioInsights!!)
                    } else {
                        barChart.clear()
                    }
                    showStatement()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Builds six colours from the attached activity each time it is read, so the fragment must be
     * attached. Bars take these colours in order and repeat them when there are more than six.
     */
    private val chartColors: IntArray
        get() = intArrayOf(ContextCompat.getColor(activity!!, R.color.white), ContextCompat.getColor(activity!!, R.color.color_13), ContextCompat.getColor(activity!!, R.color.color_3), ContextCompat.getColor(activity!!, R.color.insights_3), ContextCompat.getColor(activity!!, R.color.color_6), ContextCompat.getColor(activity!!, R.color.color_11))

    /**
     * Sets up a fixed bar chart with no zoom or scaling that still highlights a whole bar on tap,
     * so the marker can show. The right axis and legend are off because the x labels name each
     * bar.
     */
    private fun styleBarChart(chart: BarChart) {
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setHighlightFullBarEnabled(true)
        chart.setDrawMarkers(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setTouchEnabled(true)

        val xAxis = chart.xAxis
        styleXAxis(xAxis)
        val leftAxis = chart.axisLeft
        styleYAxis(leftAxis)
        chart.axisRight.isEnabled = false
        val l = chart.legend
        l.isEnabled = false
        chart.extraBottomOffset = 5f
        chart.tag = 1
        // Styles the paint that draws the chart's no-data text.
        setNoChartMassage(chart)
    }

    /**
     * Sets up a flat pie with no hole, no rotation and no slice labels, showing values as
     * percentages of the total. The built-in legend is off because setCustomLegend draws a table
     * instead.
     */
    private fun stylePieChart(mChart: PieChart) {
        mChart.description.isEnabled = false
        mChart.setDrawHoleEnabled(false)
        mChart.setRotationAngle(0f)
        mChart.setHighlightPerTapEnabled(true)
        // Slice values become a percent of the sum; counts 3 and 1 display as 75 and 25.
        mChart.setUsePercentValues(true)
        val l = mChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = context!!.resources.getColor(R.color.white)
        l.typeface = typeface
        l.textSize = 14f
        l.setDrawInside(false)
        l.isEnabled = false
        // entry label styling
        mChart.setEntryLabelColor(context!!.resources.getColor(R.color.pie_text))
        mChart.setEntryLabelTypeface(typeface)
        mChart.setEntryLabelTextSize(12f)
        mChart.isRotationEnabled = false
        mChart.setDrawEntryLabels(false)
        mChart.tag = 1

        setNoChartMassage(mChart)
    }

    /**
     * Rounds to a whole number, with ties going away from zero: 2.5 gives 3, 2.4 gives 2 and -2.5
     * gives -3.
     */
    private fun roundToWhole(number: Float): Float {
        return BigDecimal(number.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    /**
     * Replaces the bar chart's data with a single data set; an empty list leaves the chart
     * cleared, so its no-data text shows.
     */
    private fun showBarChart(barChart: BarChart, barEntryArrayList: ArrayList<BarEntry>) {
        barChart.clear()
        if (barEntryArrayList.size > 0) {
            val barDataSet = BarDataSet(barEntryArrayList, "")
            barDataSet.setDrawIcons(false)
            barDataSet.setColors(*chartColors)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(barDataSet)
            val data = BarData(dataSets)
            // Value labels on the bars are off; each BarEntry carries its own text as entry data.
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.setData(data)
            barChart.invalidate()
            // Set after the data so they apply to the loaded entries. They cap the window at about
            // six bars, and showTeamRunsBar shows the arrow when there are more.
            barChart.setVisibleXRangeMaximum(6.5f)
            barChart.setVisibleXRangeMinimum(6f)
            barChart.animateXY(1500, 1500)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.raw_go_pro_personalised_charts, container, false)
    }

    /**
     * Cancels every request name the loaders use before the fragment stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getBatsmanOutTypeInsights")
        ApiCallManager.cancelCall("getBatsmanOutBetweenRunsInsights")
        ApiCallManager.cancelCall("getBowlerTypesOfWicketInsights")
        ApiCallManager.cancelCall("getBowlerExtrasInsights")
        ApiCallManager.cancelCall("getTournamentWinRatioInsights")
        ApiCallManager.cancelCall("getTeamAvgRunsInsights")
        super.onStop()
    }

    /**
     * The charts are styled before loading starts, so data that arrives later lands on charts that
     * are already configured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stylePieChart(pieChart)
        styleBarChart(barChart)
        loadInsightsData()
        setupNoteClick()
    }

    private fun loadInsightsData() {
        // Loaded before any chart data is set, so value text and legends built in the callbacks
        // use it.
        typeface = Typeface.createFromAsset(activity!!.assets, getString(R.string.font_sourcesans_pro_regular))
        // When the intent carries isProFromTypeId, it replaces the default; -1 is used if the
        // extras bundle yields nothing.
        if (activity!!.intent.hasExtra("isProFromTypeId")) {
            isCallFromTypeId = activity!!.intent.extras?.getInt("isProFromTypeId", -1) ?: -1
        }
        // Exactly one request starts each time the view is created, and each loader fills the
        // charts from its own callback.
        when (proPersonalizedType) {
            ProPersonalizedType.BATSMAN_OUT_TYPE_CHART -> loadBatsmanOutTypes()
            ProPersonalizedType.BATSMAN_OUT_BETWEEN_CHART -> loadBatsmanOutBetweenRuns()
            ProPersonalizedType.BOWLER_TYPES_OF_WICKET -> loadBowlerWicketTypes()
            ProPersonalizedType.BOWLER_EXTRAS -> loadBowlerExtras()
            ProPersonalizedType.TEAM_AVG_RUNS -> loadTeamAvgRuns()
            ProPersonalizedType.TOURNAMENT_WIN_RATIO -> loadTournamentWinRatio()
            ProPersonalizedType.GROUND_WIN_RATIO -> loadGroundWinRatio()
            else -> {
            }
        }
        // Failures while loading the animation are ignored, so they cannot stop the fragment from
        // showing.
        try {
            Utils.setLottieAnimation(
                activity,
                animationView,
                "https://media.sportsapp.example/android_resources/swipe_hand_right_to_left.json"
            )
        } catch (e: Exception) {
        }
    }


    /**
     * Adds a slice only for positive wide and no-ball counts, so zero counts neither draw nor
     * appear in the legend. wide and noball must be non-null or the !! throws.
     */
    private fun showExtrasPie(extrasGraphData: ExtrasGraphData) {
        val yEntries = ArrayList<PieEntry>()
        if (extrasGraphData.all.wide!!.toInt() > 0) {
            yEntries.add(
                PieEntry(
                    extrasGraphData.all.wide!!.toFloat(),
                    "Wide ",
                    "Wides : ${extrasGraphData.all.wide}"
                )
            )
        }
        if (extrasGraphData.all.noball!!.toInt() > 0) {
            yEntries.add(
                PieEntry(
                    extrasGraphData.all.noball!!.toFloat(),
                    "No Ball ",
                    "No Balls : ${extrasGraphData.all.noball}"
                )
            )
        }
        // setPieData builds the slices and the legend; the marker attached below serves taps on
        // those slices.
        setPieData(pieChart, yEntries, pieChartLegend)
        pieChart.setDrawMarkers(true)
        val mv: MarkerView = WormMarkerView(context)
        mv.chartView = pieChart // For bounds control
        pieChart.setMarker(mv)
    }

    /**
     * Turns per-score dismissal rows into slices: a Ducks slice for the leading zero-run rows,
     * then ranges of width interval starting at 1. The rows must be in ascending runs order,
     * because the largest score is read from the last row and the ranges only move forward.
     */
    private fun showOutBetweenPie(outBetweenGraphDataList: List<OutBetweenGraph>?) {
        val index = 0
        val mv: MarkerView = WormMarkerView(context)
        mv.chartView = pieChart // For bounds control
        pieChart.setMarker(mv)
        val entries = ArrayList<PieEntry>()
        // The range width comes from the last row's runs: above 150 gives 20, above 100 gives 15,
        // above 50 gives 10, otherwise 5. A last score of 120 gives 15.
        var interval = if (outBetweenGraphDataList!![outBetweenGraphDataList.size - 1].runs!! > 50) {
            10
        } else {
            5
        }
        if (outBetweenGraphDataList[outBetweenGraphDataList.size - 1].runs!! > 100) {
            interval = 15
        }
        if (outBetweenGraphDataList[outBetweenGraphDataList.size - 1].runs!! > 150) {
            interval = 20
        }
        val gapGroup = ArrayList<OutBetweenGraph>()
        var gapGraph = OutBetweenGraph()
        gapGraph.outCount = 0
        gapGraph.gap = "Ducks"
        // Zero-run dismissals lead the list; stop at the first scoring one
        for (i in outBetweenGraphDataList.indices) {
            // Rows are added to Ducks only while runs stay at 0; the first scoring row ends this
            // loop.
            if (outBetweenGraphDataList[i].runs == 0) {
                if (index == 0) {
                    gapGraph.outCount = gapGraph.outCount!! + outBetweenGraphDataList[i].outCount!!
                } else {
                    if (outBetweenGraphDataList[i].inning == index || index == 0) {
                        gapGraph.outCount = gapGraph.outCount!! + outBetweenGraphDataList[i].outCount!!
                    }
                }
            } else {
                break
            }
        }
        // Ducks is added only when at least one zero-run dismissal exists.
        if (gapGraph.outCount!! > 0) {
            gapGroup.add(gapGraph)
        }
        var start = 1
        var end = interval
        gapGraph = OutBetweenGraph()
        gapGraph.outCount = 0
        // Example with interval 5 and runs 0, 3, 7, 12: the 0 fits no range; 3 goes into 1-5; 7
        // closes 1-5 and moves on to 6-10; 12 closes 6-10 and moves on to 11-15, which is added
        // after the loop.
        for (i in outBetweenGraphDataList.indices) {
            // A row beyond the current range closes that range, but only a range with dismissals
            // is kept; an empty range is reused without being added.
            if (outBetweenGraphDataList[i].runs!! > end) {
                if (gapGraph.outCount!! > 0) {
                    gapGraph.gap = "$start-$end Runs"
                    gapGroup.add(gapGraph)
                    gapGraph = OutBetweenGraph()
                    gapGraph.outCount = 0
                }
                // Steps forward as many ranges as needed, so empty ranges between scores are
                // skipped: from 1-5, a score of 23 moves to 21-25.
                while (outBetweenGraphDataList[i].runs!! > end) {
                    start = end + 1
                    end = interval + end
                }
            }
            // Zero-run rows fail this test because start is at least 1, so they are counted only
            // in Ducks.
            if (start <= outBetweenGraphDataList[i].runs!! && outBetweenGraphDataList[i].runs!! <= end) {
                if (index == 0) {
                    gapGraph.outCount = gapGraph.outCount!! + outBetweenGraphDataList[i].outCount!!

                } else {
                    if (outBetweenGraphDataList[i].inning == index || index == 0) {
                        gapGraph.outCount = gapGraph.outCount!! + outBetweenGraphDataList[i].outCount!!
                    }
                }
            }
        }
        // Adds the last open range, which the loop never closes.
        if (gapGraph.outCount!! > 0) {
            gapGraph.gap = "$start-$end Runs"
            gapGroup.add(gapGraph)
            gapGraph = OutBetweenGraph()
            gapGraph.outCount = 0
        }
        // Each slice value is the dismissal count; the third argument stores a text such as "4
        // times in 6-10 Runs" as entry data.
        for (i in gapGroup.indices) {
            entries.add(
                PieEntry(
                    gapGroup[i].outCount!!.toFloat(),
                    gapGroup[i].gap,
                    "${gapGroup[i].outCount} times in ${gapGroup[i].gap}"
                )
            )
        }

        if (entries.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            // add a lot of colors
            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val data = PieData(dataSet)
            val format = DecimalFormat("###,###,##0")
            // With percent values on, slices show whole-number percentages; 66.7 displays as 67.
            data.setValueFormatter(PercentFormatter(format))
            data.setValueTextSize(12f)
            data.setValueTextColor(context!!.resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            pieChart.data = data
            pieChart.highlightValues(null)
            pieChart.invalidate()
            // Runs after the data is set, because it reads the legend entries that the chart
            // computes from that data.
            setCustomLegend(pieChartLegend, pieChart)
            pieChart.animateXY(2000, 2000)
        } else {
            pieChartLegend!!.removeAllViews()
            pieChart.clear()
        }
    }

    /**
     * Merges consecutive rows with the same dismissId into one slice labelled with that
     * dismissType. Rows must arrive grouped by dismissId, because the same id split by another id
     * yields two slices. Example: ids 1, 1, 2 with counts 2, 3, 4 give slices of 5 and 4.
     */
    private fun showOutTypePie(outTypeGraphDataList: List<OutTypeGraph>?) {
        val index = 0
        val bowlingType = -1
        val mv: MarkerView = WormMarkerView(activity)
        mv.chartView = pieChart // For bounds control
        pieChart.setMarker(mv)
        val gapGroup = ArrayList<OutTypeGraph>()
        // Seeded from row 0 with a zero count; the list must be non-empty, and row 0's
        // dismissType, bowlingTypeId and bowlingTypeName must be non-null.
        var gapGraph = OutTypeGraph(
            outTypeGraphDataList!![0].inning,
            outTypeGraphDataList[0].dismissId,
            outTypeGraphDataList[0].dismissType!!,
            0,
            outTypeGraphDataList[0].bowlingTypeId!!,
            outTypeGraphDataList[0].bowlingTypeName!!
        )
        for (i in outTypeGraphDataList.indices) {
            // A new dismissId closes the running group, which is kept only if its count is above
            // zero, and starts a fresh group from this row.
            if (outTypeGraphDataList[i].dismissId != gapGraph.dismissId) {
                if (gapGraph.totalCount > 0) {
                    gapGroup.add(gapGraph)
                }
                gapGraph = OutTypeGraph(
                    outTypeGraphDataList[i].inning,
                    outTypeGraphDataList[i].dismissId,
                    outTypeGraphDataList[i].dismissType!!,
                    0,
                    outTypeGraphDataList[i].bowlingTypeId!!,
                    outTypeGraphDataList[i].bowlingTypeName!!
                )
            }
            if (outTypeGraphDataList[i].dismissId == gapGraph.dismissId) {

                // With index 0 and bowlingType -1 as set above, this branch adds every row's
                // totalCount.
                if (index == 0 && bowlingType == -1) {
                    gapGraph.totalCount = gapGraph.totalCount + outTypeGraphDataList[i].totalCount

                } else if (index > 0 && bowlingType > 0) {
                    if (outTypeGraphDataList[i].inning == index && outTypeGraphDataList[i].bowlingTypeId.toString()
                            .equals(bowlingType.toString(), ignoreCase = true)
                    ) {
                        gapGraph.totalCount = gapGraph.totalCount + outTypeGraphDataList[i].totalCount

                    }
                } else if (bowlingType > 0) {
                    if (outTypeGraphDataList[i].bowlingTypeId.toString()
                            .equals(bowlingType.toString(), ignoreCase = true)
                    ) {
                        gapGraph.totalCount = gapGraph.totalCount + outTypeGraphDataList[i].totalCount
                    }
                } else {
                    if (outTypeGraphDataList[i].inning == index || index == 0) {
                        gapGraph.totalCount = gapGraph.totalCount + outTypeGraphDataList[i].totalCount
                    }
                }
            }
        }
        // Adds the final group, which the loop leaves open.
        if (gapGraph.totalCount > 0) {
            gapGroup.add(gapGraph)
            gapGraph = OutTypeGraph()
            gapGraph.totalCount = 0
        }
        val entries = ArrayList<PieEntry>()
        for (i in gapGroup.indices) {
            entries.add(
                PieEntry(
                    gapGroup[i].totalCount.toFloat(), gapGroup[i].dismissType,
                    "${gapGroup[i].totalCount} times ${gapGroup[i].dismissType}"
                )
            )
        }

        if (entries.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            // add a lot of colors
            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val data = PieData(dataSet)
            val format = DecimalFormat("###,###,##0")
            data.setValueFormatter(PercentFormatter(format))
            data.setValueTextSize(12f)
            data.setValueTextColor(context!!.resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            pieChart.data = data
            pieChart.highlightValues(null)
            pieChart.invalidate()
            setCustomLegend(pieChartLegend, pieChart)
            pieChart.animateXY(2000, 2000)
        } else {
            pieChartLegend!!.removeAllViews()
            pieChart.clear()
        }
    }

    /**
     * Rebuilds the legend table from the pie's computed legend. Each row pairs colors[i] with
     * labels[i] in an inflated table_row_legend, whose first child is the colour swatch and second
     * child the title.
     */
    fun setCustomLegend(
        tableLayout: TableLayout?,
        pieChart: PieChart
    ) {
        val l = pieChart.legend
        // Old rows are removed first, so repeated loads do not stack legends.
        tableLayout!!.removeAllViews()
        tableLayout.visibility = View.VISIBLE
        val colors = l.colors
        for (i in 0 until l.colors.size - 1) {
            val tableRow = layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow
            tableLayout.addView(tableRow)
            val viewIndicator = tableRow.getChildAt(0) as LinearLayout
            val tvTitle = tableRow.getChildAt(1) as TextView
            viewIndicator.setBackgroundColor(colors[i])
            tvTitle.text = l.labels[i]
            tvTitle.isSelected = true
            tvTitle.setTextColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
        }
    }

    /**
     * Sets the size, colour and font of the info paint that draws the chart's no-data message.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = context!!.resources.getColor(R.color.color_72797f)
        p.typeface = typeface
    }

    /**
     * Fills the pie chart with the given entries and builds its legend.
     */
    private fun setPieData(
        mChart: PieChart, yVals: ArrayList<PieEntry>,
        tlChartLegend: TableLayout
    ) {
        // Old data is cleared before the new data is set, so no earlier slices remain.
        if (!mChart.isEmpty) {
            mChart.clear()
        }
        if (yVals.size > 0) {

            // PieDataSet is an adapter for the Entries of one pie-chart.
            val dataSet = PieDataSet(yVals, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            // add a lot of colors
            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val data = PieData(dataSet)
            val formatter = DecimalFormat("###,###,##0")
            data.setValueFormatter(PercentFormatter(formatter))
            data.setValueTextSize(12f)
            data.setValueTextColor(context!!.resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            mChart.data = data
            mChart.highlightValues(null)
            mChart.invalidate()
            mChart.animateXY(1500, 1500)
            setCustomLegend(tlChartLegend, mChart)
        } else {
            // With no entries, the chart stays as cleared above and the legend is hidden.
            tlChartLegend.removeAllViews()
            tlChartLegend.visibility = View.GONE
        }
    }

    /**
     * Groups per-over rows into over ranges, sums runs and avgWickets for each range, fills the
     * statement placeholders from the first range and plots one bar per range. Rows must be in
     * ascending over order, because the last row sets the range width.
     */
    private fun showTeamRunsBar(
        barChart: BarChart,
        teamRunsGivenGraph: List<TeamRunsGivenGraph>?,
        ivArrowRunsGiven: SquaredImageView
    ) {
        lnrBarChart.visibility = View.VISIBLE
        val mv: MarkerView = WormMarkerView(activity!!)
        mv.chartView = barChart // For bounds control
        barChart.setMarker(mv)
        val bargroup = ArrayList<BarEntry>()
        // Width from the last over: above 150 gives 20, above 100 gives 15, above 50 gives 10,
        // otherwise 5. With 20 overs the width is 5.
        var interval = if (teamRunsGivenGraph!![teamRunsGivenGraph.size - 1].over!! > 50) {
            10
        } else {
            5
        }
        if (teamRunsGivenGraph[teamRunsGivenGraph.size - 1].over!! > 100) {
            interval = 15
        }
        if (teamRunsGivenGraph[teamRunsGivenGraph.size - 1].over!! > 150) {
            interval = 20
        }
        val gapGroup = ArrayList<TeamRunsGivenGraph>()
        var gapGraph = TeamRunsGivenGraph()
        // Both sums start at 0 so the nullable fields can be added to.
        gapGraph.runs = 0f
        gapGraph.avgWickets = 0f
        // Unlike the run ranges, these start at 0, so over 0 falls into the first range, labelled
        // 0-5 Ov. for width 5.
        var start = 0
        var end = interval
        // Example with width 5 and overs 1 to 12: ranges 0-5, 6-10 and 11-15 Ov., each holding the
        // sum of its rows' runs and avgWickets.
        for (i in teamRunsGivenGraph.indices) {
            if (teamRunsGivenGraph[i].over!! > end) {
                // A range is kept only when its summed runs are positive; maximum records its
                // upper bound as text.
                if (gapGraph.runs!! > 0) {
                    gapGraph.gap = "$start-$end Ov."
                    gapGraph.maximum = end.toString()
                    gapGroup.add(gapGraph)
                    gapGraph = TeamRunsGivenGraph()
                    gapGraph.runs = 0f
                    gapGraph.avgWickets = 0f
                }
                while (teamRunsGivenGraph[i].over!! > end) {
                    start = end + 1
                    end = interval + end
                }
            }
            if (start <= teamRunsGivenGraph[i].over!! && teamRunsGivenGraph[i].over!! <= end) {
                gapGraph.runs = gapGraph.runs!! + teamRunsGivenGraph[i].runs!!
                gapGraph.avgWickets = gapGraph.avgWickets!! + teamRunsGivenGraph[i].avgWickets!!
            }
        }
        if (gapGraph.runs!! > 0) {
            gapGraph.gap = "$start-$end Ov."
            gapGraph.maximum = end.toString()
            gapGroup.add(gapGraph)
            gapGraph = TeamRunsGivenGraph()
            gapGraph.runs = 0f
            gapGraph.avgWickets = 0f
        }
        for (i in gapGroup.indices) {
            // The statement uses only the first range: {{avgRuns}} becomes its rounded run sum and
            // {{overs}} the range width. A sum of 42.6 with width 5 gives 43 and 5.
            if (i == 0) {
                if (proPersonaliseChartsData?.statements != null && !proPersonaliseChartsData?.statements.isNullOrEmpty()) {
                    val message = proPersonaliseChartsData?.statements!![0].text.toString()
                        .replace(
                            "{{avgRuns}}", roundToWhole(gapGroup[i].runs!!).toInt().toString()
                        )
                        .replace("{{overs}}", interval.toString())
                    tvStatement.text = Html.fromHtml(message)

                    tvStatement.visibility = View.VISIBLE
                } else {
                    tvStatement.visibility = View.GONE
                }
            }
            // x is the range index, so the axis formatter built from gapGroup can map it back to a
            // label. The entry data text lists the range, the rounded runs and the rounded
            // wickets.
            bargroup.add(
                BarEntry(
                    i.toFloat(),
                    roundToWhole(gapGroup[i].runs!!),
                    gapGroup[i].gap + "\nAvg. Runs : " + roundToWhole(gapGroup[i].runs!!).toInt() + "\n" + "Avg. Wickets : " + roundToWhole(
                        gapGroup[i].avgWickets!!
                    ).toInt()
                )
            )
        }
        // The formatter receives the ranges in bar order, so each x index maps to its gap label.
        barChart.xAxis.valueFormatter = RunsGivenAxisValueFormatter(gapGroup)
        showBarChart(barChart, bargroup)
        // The arrow appears only when there are more bars than the six-bar window in showBarChart
        // can show.
        ivArrowRunsGiven.visibility = if (bargroup.size > 6) View.VISIBLE else View.GONE
    }

    /**
     * Shows the first statement's HTML as given, with no placeholder replacement; with no
     * statements, the text view is hidden.
     */
    private fun showStatement() {
        if (proPersonaliseChartsData?.statements != null && !proPersonaliseChartsData?.statements.isNullOrEmpty()) {
            tvStatement.text = Html.fromHtml(proPersonaliseChartsData?.statements!![0].text)
            tvStatement.visibility = View.VISIBLE
        } else {
            tvStatement.visibility = View.GONE
        }
    }

    /**
     * Makes one slice per row with a positive totalWickets, labelled by dismisstypeType. There is
     * no grouping, so repeated types give separate slices.
     */
    private fun showPlayerWicketPie(playerWicketsListReq: List<OutTypeGraph>?) {
        val mv: MarkerView = WormMarkerView(context)
        mv.chartView = pieChart // For bounds control
        pieChart.setMarker(mv)
        val entries = ArrayList<PieEntry>()
        if (playerWicketsListReq != null && !playerWicketsListReq.isEmpty()) {
            for (i in playerWicketsListReq.indices) {
                if (playerWicketsListReq[i].totalWickets > 0) {
                    entries.add(
                        PieEntry(
                            playerWicketsListReq[i].totalWickets.toFloat(),
                            playerWicketsListReq[i].dismisstypeType, "${playerWicketsListReq[i].dismisstypeType} : ${playerWicketsListReq[i].totalWickets}"
                        )
                    )
                }
            }
            setPieData(pieChart, entries, pieChartLegend)
        } else {
            if (!entries.isEmpty()) {
                entries.clear()
            }
        }
    }

    /**
     * Draws at most two slices, wins batting first and wins bowling first; a null or zero count is
     * skipped.
     */
    private fun showWinRatioPie(winRatioInsights: MatchInfo) {
        val mv: MarkerView = WormMarkerView(context)
        mv.chartView = pieChart // For bounds control
        pieChart.setMarker(mv)
        val entries = ArrayList<PieEntry>()
        if (winRatioInsights.wonCountBatFirst!= null && winRatioInsights.wonCountBatFirst!! > 0) {
            entries.add(
                PieEntry(
                winRatioInsights.wonCountBatFirst!!.toFloat(),
                "Matches won batting 1st", "Matches won batting 1st : ${winRatioInsights.wonCountBatFirst}"
                )
            )
        }
        if (winRatioInsights.wonCountBowlFirst!= null && winRatioInsights.wonCountBowlFirst!! > 0) {
            entries.add(
                PieEntry(
                winRatioInsights.wonCountBowlFirst!!.toFloat(),
                "Matches won bowling 1st", "Matches won bowling 1st : ${winRatioInsights.wonCountBowlFirst}"
                )
            )
        }
        if (entries.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            // add a lot of colors
            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val data = PieData(dataSet)
            // Values are printed with no decimal places.
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)
            data.setValueTextColor(context!!.resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            pieChart.data = data
            pieChart.highlightValues(null)
            pieChart.animateXY(2000, 2000)
            pieChart.invalidate()
            // The legend table is not shown for this chart.
            pieChartLegend.visibility = View.GONE
        } else {
            if (!pieChart.isEmpty) {
                pieChart.clear()
            }
            pieChartLegend.removeAllViews()
            pieChartLegend.visibility = View.GONE
        }
    }

    /**
     * Bottom x axis with one label per whole step, so each bar index gets a label; grid lines are
     * off.
     */
    private fun styleXAxis(xAxis: XAxis) {
        xAxis.granularity = 1f
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    /**
     * Left y axis starting at 0, with 15 percent headroom above the tallest bar and about eight
     * whole-number labels.
     */
    private fun styleYAxis(yYaxis: YAxis) {
        yYaxis.typeface = typeface
        yYaxis.setLabelCount(8, false)
        yYaxis.textSize = 12f
        yYaxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yYaxis.spaceTop = 15f
        yYaxis.granularity = 1f
        yYaxis.gridColor = resources.getColor(R.color.dark_gray)
        yYaxis.setDrawGridLines(true)
        yYaxis.textColor = resources.getColor(R.color.color_72797f)
        yYaxis.axisMinimum = 0f
        yYaxis.axisLineColor = resources.getColor(R.color.dark_gray)
        yYaxis.setDrawAxisLine(true)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param proPersonalizedType Your selected Graph.
         * @return A new instance of fragment ProPersonalizedChartsFragmentKt.
         */
        fun newInstance(proPersonalizedType: ProPersonalizedType?): ProPersonalizedChartsFragmentKt {
            val fragment = ProPersonalizedChartsFragmentKt()
            // Stored in a plain field rather than in the arguments bundle, so it holds only for
            // this instance. A fragment rebuilt through the no-argument constructor has null here,
            // and loadInsightsData then starts no request.
            fragment.proPersonalizedType = proPersonalizedType
            return fragment
        }
    }
}
