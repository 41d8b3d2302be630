/*
 * Loads and draws a player's bowling charts for the filters given to setData. These are three bar
 * charts of runs, overs and wickets per bowling position, a year-by-year bar chart whose stat is
 * picked with a spinner, and the performance against batsmen card, whose reply goes to a
 * PerformanceAgainstBatsmanCallback. reloadData starts all three requests, and each reply handler
 * returns early if the fragment is detached or its view is destroyed. If setData arrives before
 * the view exists, the filters are stored and onViewCreated loads them once playerId is positive.
 * The spinner listener and the batsmen callback are given this fragment, so they can reach its
 * public state and helpers.
 */
package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.FragmentBowlingInsightsBinding
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.PerformanceAgainstBatsmanCallback
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.orhanobut.logger.Logger

/**
 * Bowling tab of the player insights screen: runs, overs and wickets by bowling position, the
 * year-by-year chart with its stat spinner, and the performance against batsmen card, each loaded
 * for the filters the host activity passes to setData.
 */
class BowlingInsightsFragment : Fragment() {
    /**
     * Nulled in onDestroyView; every reply handler checks it, so a late reply never touches a
     * destroyed view.
     */
    private var binding: FragmentBowlingInsightsBinding? = null
    var gson: Gson? = null
    var ballWiseBoundaryModel: BallWiseBoundaryModel? = null
    /**
     * Holds the wickets, runs and overs entry lists of the year-by-year chart; replaced on each
     * successful reply.
     */
    var statYearByYearChartDataList: ArrayList<ArrayList<BarEntry>> = ArrayList()
    private var yearByYearStats: YearByYearStatsModel? = null
    private var typeface: Typeface? = null

    /**
     * Starts at 0, so onViewCreated sends nothing until setData supplies a positive id.
     */
    private var playerId: Int? = 0
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var year: String? = null
    /**
     * setLayoutLock reads this to decide whether the lock overlay is hidden or shown.
     */
    private var userPro = false
    private var groundId: String? = null
    private var opponentTeamId: String? = null
    private var otherFilterIds: String? = null
    private var pitchTypes: String? = null

    /**
     * Only shouldAnimate reads or clears this, and it is never set back to true, so a reload with
     * new filters redraws without animation.
     */
    private var isFirstYearByYearDraw = true
    /**
     * A value of 0 means no timer is running; see startTimer and trackTimeSpent.
     */
    private var startTimeMillis = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBowlingInsightsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // The typeface must be loaded before styleBarChart runs, because that method puts it on
        // each chart's axes.
        typeface = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
        for (chart in listOf(binding.chartTotalRuns, binding.chartOverCount, binding.chartTotalWickets, binding.chartStatsYearByYearGraph)) {
            styleBarChart(chart)
        }
        // A bar picked on one position chart is highlighted on the other two.
        binding.chartTotalWickets.setOnChartValueSelectedListener(ChartHighlightListenerRunsOvers(binding))
        binding.chartOverCount.setOnChartValueSelectedListener(ChartHighlightListenerRunsWickets(binding))
        binding.chartTotalRuns.setOnChartValueSelectedListener(ChartHighlightListenerWicketsOvers(binding))
        // The spinner order is the order of statYearByYearChartDataList.
        binding.spinnerStatsYearByYearGraph.adapter = ArrayAdapter(
            requireActivity(), android.R.layout.simple_spinner_dropdown_item,
            arrayOf(getString(R.string.wickets), getString(R.string.runs), getString(R.string.overs))
        )
        // A null or zero id waits for setData instead of sending a request with no player.
        if (playerId != null && playerId!! > 0) {
            reloadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Takes the filters chosen on the player insights screen and loads every card again for them.
     */
    fun setData(
        playerId: Int?, teamId: String?, tournamentId: String?, ballType: String?,
        matchInning: String?, overs: String?, year: String?, isPro: Boolean, groundId: String?,
        opponentTeamId: String?, otherFilterIds: String?, pitchTypes: String?
    ) {
        this.playerId = playerId
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        this.userPro = isPro
        this.groundId = groundId
        this.opponentTeamId = opponentTeamId
        this.otherFilterIds = otherFilterIds
        this.pitchTypes = pitchTypes
        reloadData()
    }

    fun reloadData() {
        // Returns silently when the fragment is not attached or has no view; the stored filters
        // are used later by onViewCreated.
        if (!isAdded || binding == null) return
        loadBowlingInsights()
        loadStatsYearByYear()
        loadPerformanceAgainstBatsmen()
    }

    private fun loadBowlingInsights() {
        // Sends every stored filter; playerId must be non-null here, or playerId!! throws.
        ApiCallManager.enqueue("getPlayerBowlingInsight", NorviRex.apiService.getPlayerBowlingInsight(
            Utils.udid(activity), NorviRex.getInstance().accessToken2, playerId!!,
            teamId, tournamentId, ballType, matchInning, overs, year, groundId, opponentTeamId, otherFilterIds, pitchTypes
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded || binding == null) return
                // On error all three position charts are cleared, so they show the no-data text
                // instead of the bars for the previous filters.
                if (err != null) {
                    Logger.d("err $err")
                    binding!!.chartTotalRuns.clear()
                    binding!!.chartOverCount.clear()
                    binding!!.chartTotalWickets.clear()
                    return
                }
                gson = Gson()
                // A successful reply must carry a JSON object in data; a null reply or null data
                // makes this cast throw.
                val data = response?.data as JsonObject
                Logger.d("getPlayerBowlingInsight $data")
                // A reply without bowling_position_graph_data yields empty lists, which
                // setupBarChart turns into cleared charts.
                val positions: List<PlayingPositionGraph> = if (data.has("bowling_position_graph_data")) {
                    gson!!.fromJson(data.get("bowling_position_graph_data"), object : TypeToken<List<PlayingPositionGraph>>() {}.type)
                } else {
                    emptyList()
                }
                val runs = ArrayList<BarEntry>()
                val overCount = ArrayList<BarEntry>()
                val wickets = ArrayList<BarEntry>()
                // Each position's list index is its x value, and labels keeps the same order, so
                // IndexAxisValueFormatter names bar i with positions[i].position; three positions
                // give bars at x 0, 1 and 2.
                positions.forEachIndexed { i, graph ->
                    runs.add(BarEntry(i.toFloat(), graph.runs?.toFloatOrNull() ?: 0f))
                    overCount.add(BarEntry(i.toFloat(), graph.over.toFloat()))
                    wickets.add(BarEntry(i.toFloat(), graph.totalWickets.toFloat()))
                }
                // A missing position name shows as a blank label.
                val labels = positions.map { it.position ?: "" }
                for (chart in listOf(binding!!.chartTotalRuns, binding!!.chartOverCount, binding!!.chartTotalWickets)) {
                    chart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
                }
                val color = ContextCompat.getColor(requireActivity(), R.color.color_1)
                setupBarChart(runs, color, binding!!.chartTotalRuns, 6f)
                setupBarChart(overCount, color, binding!!.chartOverCount, 6f)
                setupBarChart(wickets, color, binding!!.chartTotalWickets, 6f)
            }
        })
    }

    private fun loadStatsYearByYear() {
        ApiCallManager.enqueue("getPlayerStatsYearByYearBowling", NorviRex.apiService.getPlayerStatsYearByYearBowling(
            Utils.udid(activity), NorviRex.getInstance().accessToken2, playerId!!,
            teamId, tournamentId, ballType, matchInning, overs, year, groundId, opponentTeamId, otherFilterIds, pitchTypes
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded || binding == null) return
                if (err != null) {
                    Logger.d("err $err")
                    binding!!.chartStatsYearByYearGraph.clear()
                    return
                }
                gson = Gson()
                val data = response?.data as JsonObject
                Logger.d("getPlayerStatsYearByYearBowling $data")
                // The whole data object is parsed again from its string form; a missing graphData
                // gives three empty series.
                yearByYearStats = gson!!.fromJson(data.toString(), YearByYearStatsModel::class.java)
                val rows = yearByYearStats?.graphData ?: emptyList()
                val wickets = ArrayList<BarEntry>()
                val runs = ArrayList<BarEntry>()
                val overCount = ArrayList<BarEntry>()
                rows.forEachIndexed { i, row ->
                    wickets.add(BarEntry(i.toFloat(), row.wickets?.toFloatOrNull() ?: 0f))
                    runs.add(BarEntry(i.toFloat(), row.runs?.toFloatOrNull() ?: 0f))
                    overCount.add(BarEntry(i.toFloat(), row.overs?.toFloatOrNull() ?: 0f))
                }
                val labels = rows.map { it.year ?: "" }
                binding!!.chartStatsYearByYearGraph.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
                // Assigned before the listener is invoked below, so the listener reads this
                // reply's series.
                statYearByYearChartDataList = arrayListOf(wickets, runs, overCount)
                // Re-selecting the current stat draws the chart for the new rows.
                val spinner = binding!!.spinnerStatsYearByYearGraph
                // Setting a listener does not by itself report the current selection, so the next
                // line invokes it directly with the spinner's current position.
                spinner.onItemSelectedListener = StatYearSpinnerListener(binding!!, this@BowlingInsightsFragment)
                spinner.onItemSelectedListener?.onItemSelected(spinner, spinner.selectedView, spinner.selectedItemPosition, spinner.selectedItemId)
            }
        })
    }

    private fun loadPerformanceAgainstBatsmen() {
        // The callback is given this fragment before the request is queued, so the fragment is
        // already set when any reply arrives.
        val callback = PerformanceAgainstBatsmanCallback()
        callback.fragment = this
        // This request sends fewer filters than the other two: ground, opponent team and other
        // filter ids are not passed.
        ApiCallManager.enqueue("getPerformanceAgainstBatsman", NorviRex.apiService.getPerformanceAgainstBatsman(
            Utils.udid(activity), NorviRex.getInstance().accessToken2, playerId!!,
            teamId, tournamentId, ballType, matchInning, overs, year, pitchTypes
        ), callback)
    }

    /**
     * Turns off zoom, grid, legend, description and the right axis; the x axis steps by 1 so
     * labels land on whole bar indices, and the left axis starts at 0.
     */
    private fun styleBarChart(chart: BarChart) {
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.isDoubleTapToZoomEnabled = false
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false
        chart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setGranularity(1f)
        chart.xAxis.typeface = typeface
        chart.axisLeft.typeface = typeface
        chart.axisLeft.setAxisMinimum(0f)
        chart.setNoDataText(getString(R.string.no_data))
    }

    /**
     * Draws one bar data set; an empty list clears the chart so its no-data text shows.
     */
    fun setupBarChart(entries: ArrayList<BarEntry>, color: Int, chart: BarChart, valueTextSize: Float) {
        if (entries.isEmpty()) {
            chart.clear()
            return
        }
        val set = BarDataSet(entries, "")
        set.setDrawIcons(false)
        set.setColor(color)
        set.setValueTextSize(valueTextSize)
        set.setValueTextColor(Color.BLACK)
        val barData = BarData(set)
        // Each bar fills half of its 1-unit slot, leaving a gap between neighbouring bars.
        barData.setBarWidth(0.5f)
        chart.setData(barData)
        chart.invalidate()
    }

    /**
     * The year-by-year chart animates on its first draw only, so switching stats does not replay
     * the animation each time.
     */
    fun shouldAnimate(): Boolean {
        val animate = isFirstYearByYearDraw
        isFirstYearByYearDraw = false
        return animate
    }

    fun setLayoutLock(content: View, lockView: View) {
        // Pro users never see the overlay.
        if (userPro) {
            lockView.visibility = View.GONE
            return
        }
        // For non-pro users, the lock view gets a BlurDrawable built from content as its
        // background and is animated into view.
        lockView.background = BlurDrawable(content, 30)
        Utils.animateVisible(lockView)
    }

    fun setTitleTypeFace(textView: TextView) {
        // Uses the typeface loaded in onViewCreated; before then the field is still null.
        textView.typeface = typeface
    }

    fun startTimer() {
        // Only the first call after a reset records the start, so repeated calls keep the earlier
        // time.
        if (startTimeMillis == 0L) {
            startTimeMillis = System.currentTimeMillis()
        }
    }

    fun trackTimeSpent() {
        if (startTimeMillis > 0) {
            try {
                // Whole seconds, truncated: a start 2,500 ms ago logs "2", while one 800 ms ago
                // logs nothing.
                val diffSeconds = ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
                if (diffSeconds > 0) {
                    AnalyticsTracker.getInstance(activity)
                        .logEvent("player_insights_bowling_time_spent", "timeSpent", diffSeconds.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reset even when nothing was logged, so the next startTimer begins a fresh interval.
        startTimeMillis = 0
    }
}
