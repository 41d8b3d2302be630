package com.norvirex.norvirex.insights

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TableLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingInsights
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.ArrayList

class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback, AnalysisFilterPlayer,
    View.OnClickListener {
    private var insightsAdapter: InsightsAdapter? = null
    private var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    var lastMatchesAdapter: LastMatchesAdapter? = null

    private var typesOfRunsGraphs: ArrayList<BatsmanTypeOfRunsGraph>? = null

    private var endDateFilter: String? = null
    private var opponentFilter: String? = null
    private var bowlingStyle: String? = null
    private var ballType: String? = null
    private var wagonWheelData: ArrayList<WagonWheelDataItem>? = null
    private var filterMatchFormat: String? = null
    private var bowlingTypeFilter2: String? = null
    private var bowlingTypeFilter: String? = null
    private var filterBowlingStyleC: String? = null

    private var isFirstLoad = true
    private var playerId: Int? = null
    private var battingPositionLabel: String? = null
    private var filterSeason: String? = null

    /**
     * Loads the player's batting insights from the API and fills the statistics, form, statement
     * lists, charts and wagon wheel views of the screen.
     */
    fun loadBattingInsights() {
        val pd = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("get_player_batting_insights",
            NorviRex.apiService.getPlayerBattingInsight(Utils.udid(activity), NorviRex.getInstance().accessToken2, playerId!!, endDateFilter,
                opponentFilter, ballType, bowlingStyle, bowlingTypeFilter2, filterBowlingStyleC, bowlingTypeFilter, battingPositionLabel, filterMatchFormat, filterSeason),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    if (err != null) {
                        Utils.hideProgress(pd)
                        Logger.d("err $err")
                        emptyViewVisibility(true, err.message)
                        return
                    }
                    val cardCurrentForm = requireView().findViewById<CardView>(R.id.cardCurrentForm)
                    val cardStats = requireView().findViewById<CardView>(R.id.cardStats)
                    val rvCurrentFormStatement = requireView().findViewById<RecyclerView>(R.id.rvCurrentFormStatement)
                    val rvPlayingStyleStatement = requireView().findViewById<RecyclerView>(R.id.rvPlayingStyleStatement)
                    val rvOutTypeStatement = requireView().findViewById<RecyclerView>(R.id.rvOutTypeStatement)
                    val rvOutBetweenStatement = requireView().findViewById<RecyclerView>(R.id.rvOutBetweenStatement)
                    val rvOutBetweenBallsStatement = requireView().findViewById<RecyclerView>(R.id.rvOutBetweenBallsStatement)
                    val rvBattingPositionStatement = requireView().findViewById<RecyclerView>(R.id.rvBattingPositionStatement)
                    val rvWagonWheelStatement = requireView().findViewById<RecyclerView>(R.id.rvWagonWheelStatement)
                    val rvTypesOfRunsStatement = requireView().findViewById<RecyclerView>(R.id.rvTypesOfRunsStatement)
                    val rvStates = requireView().findViewById<RecyclerView>(R.id.rvStates)

                    gson = Gson()
                    val data = response?.data as JsonObject
                    Logger.d("get_player_batting_insights " + data)
                    battingInsights = gson.fromJson(data.toString(), BattingInsights::class.java)
                    titleValueModel = battingInsights.titleValueModel

                    //statistics headline
                    requireView().findViewById<TextView>(R.id.tvStats).text = battingInsights.insightsGraphConfigKt.statistics!!.name
                    requireView().findViewById<TextView>(R.id.tvCurrentForm).text = battingInsights.insightsGraphConfigKt.currentForm!!.name
                    requireView().findViewById<TextView>(R.id.tvPlayingStyle).text = battingInsights.insightsGraphConfigKt.playingStyle!!.name
                    requireView().findViewById<TextView>(R.id.tvOutType).text = battingInsights.insightsGraphConfigKt.outType!!.name
                    requireView().findViewById<TextView>(R.id.tvOutBetween).text = battingInsights.insightsGraphConfigKt.outBetweenRuns!!.name
                    requireView().findViewById<TextView>(R.id.tvOutBetweenBalls).text = battingInsights.insightsGraphConfigKt.outBetweenBalls!!.name
                    requireView().findViewById<TextView>(R.id.tvBattingPosition).text = battingInsights.insightsGraphConfigKt.battingPosition!!.name
                    requireView().findViewById<TextView>(R.id.tvBattingPositionXAxis).text = battingInsights.insightsGraphConfigKt.battingPosition!!.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionMatches).text = battingInsights.insightsGraphConfigKt.battingPosition!!.yAxisTextThree
                    requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionRuns).text = battingInsights.insightsGraphConfigKt.battingPosition!!.yAxisTextTwo
                    requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionStrikeRate).text = battingInsights.insightsGraphConfigKt.battingPosition!!.yAxisTextOne
                    requireView().findViewById<TextView>(R.id.tvTypeOfRuns).text = battingInsights.insightsGraphConfigKt.typesOfRuns!!.name
                    requireView().findViewById<TextView>(R.id.tvTypesOfRunsXAxis).text = battingInsights.insightsGraphConfigKt.typesOfRuns!!.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvTypesOfRunsYAxis).text = battingInsights.insightsGraphConfigKt.typesOfRuns!!.yAxisText
                    requireView().findViewById<TextView>(R.id.tvWagonWheel).text = battingInsights.insightsGraphConfigKt.wagonWheelGraphData!!.name
                    //statistics
                    if (titleValueModel != null && titleValueModel!!.size>0) {
                        cardStats.visibility = View.VISIBLE
                        rvStates.layoutManager = GridLayoutManager(activity, 3)
                        insightsAdapter = InsightsAdapter(activity, R.layout.raw_player_insights, titleValueModel)
                        rvStates.adapter = insightsAdapter

                        showLockOverlay(requireView().findViewById(R.id.layStatsData), requireView().findViewById(R.id.viewStatsLock))
                    } else {
                        cardStats.visibility = View.GONE
                    }

                    //last matches
                    lastMatches = battingInsights.lastMatches

                    //current form
                    if (lastMatches != null && lastMatches!!.isNotEmpty()) {
                        logCardLoad(requireView().findViewById(R.id.tvCurrentForm))

                        lastMatchesAdapter = LastMatchesAdapter(activity, R.layout.raw_last_matches, lastMatches,false)

                        requireView().findViewById<RecyclerView>(R.id.rvLastMatches).adapter = lastMatchesAdapter
                        cardCurrentForm.visibility = View.VISIBLE
                        if(lastMatches!!.size<5){
                            requireView().findViewById<TextView>(R.id.tvCurrentFormViewAll).visibility=View.GONE
                        }else{
                            requireView().findViewById<TextView>(R.id.tvCurrentFormViewAll).visibility=View.VISIBLE
                        }
                    } else {
                        cardCurrentForm.visibility = View.GONE
                    }
                    updateHelpVideoVisibility(battingInsights.insightsGraphConfigKt)

                    // current form statement
                    setupStatementList(battingInsights.battingInsightsStatements.currentForm,
                        rvCurrentFormStatement, requireView().findViewById(R.id.rawCurrentFormDivider), lastMatches?.size ?: 0)
                    // playing style statement
                    setupStatementList(battingInsights.battingInsightsStatements.playingStyle,
                        rvPlayingStyleStatement, requireView().findViewById(R.id.rawPlayingStyleDivider), 0)
                    // out type statement
                    setupStatementList(battingInsights.battingInsightsStatements.outType,
                        rvOutTypeStatement, requireView().findViewById(R.id.rawOutTypeDivider), 0)
                    // out between statement
                    setupStatementList(battingInsights.battingInsightsStatements.outBetweenRuns,
                        rvOutBetweenStatement, requireView().findViewById(R.id.rawOutBetweenDivider), 0)
                    // out between balls statement
                    setupStatementList(battingInsights.battingInsightsStatements.outBetweenBalls,
                        rvOutBetweenBallsStatement, requireView().findViewById(R.id.rawOutBetweenBallsDivider), 0)
                    // batting position statement
                    setupStatementList(battingInsights.battingInsightsStatements.battingPosition,
                        rvBattingPositionStatement, requireView().findViewById(R.id.rawBattingPositionDivider), 0)
                    // types of runs statement
                    setupStatementList(battingInsights.battingInsightsStatements.typesOfRuns,
                        rvTypesOfRunsStatement, requireView().findViewById(R.id.rawTypesOfRunsDivider), 0)
                    // wagon wheel statement
                    setupStatementList(battingInsights.battingInsightsStatements.wagonWheelData,
                        rvWagonWheelStatement, requireView().findViewById(R.id.rawWagonWheelDivider), 0)

                    //Playing Style
                    playingStyleGraphs = battingInsights.playingStyleGraphDataFilter.all
                    if (playingStyleGraphs != null && playingStyleGraphs!!.isNotEmpty()) {
                        updatePlayingStyleChart()

                        requireView().findViewById<TextView>(R.id.tvPlayingStyleXAxis).visibility = View.VISIBLE
                        requireView().findViewById<VerticalTextView>(R.id.tvPlayingStyleYAxis).visibility = View.VISIBLE

                        requireView().findViewById<TextView>(R.id.tvPlayingStyleXAxis).text = battingInsights.insightsGraphConfigKt.playingStyle!!.xAxisText
                        requireView().findViewById<VerticalTextView>(R.id.tvPlayingStyleYAxis).text = battingInsights.insightsGraphConfigKt.playingStyle!!.yAxisText
                        requireView().findViewById<SquaredImageView>(R.id.ivSharePlayingStyle).visibility = View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterPlayingStyle).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<LineChart>(R.id.chartPlayingStyle).clear()
                        requireView().findViewById<TextView>(R.id.tvPlayingStyleXAxis).visibility = View.GONE
                        requireView().findViewById<VerticalTextView>(R.id.tvPlayingStyleYAxis).visibility = View.GONE
                        requireView().findViewById<SquaredImageView>(R.id.ivSharePlayingStyle).visibility = View.INVISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterPlayingStyle).visibility = View.INVISIBLE
                    }

                    //Out Type
                    outTypeGraphs = battingInsights.outTypeGraphData
                    if (outTypeGraphs != null && outTypeGraphs!!.isNotEmpty()) {
                        updateOutTypeChart()
                        requireView().findViewById<SquaredImageView>(R.id.ivShareOutType).visibility = View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterOutType).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<PieChart>(R.id.chartOutType).clear()
                        requireView().findViewById<TableLayout>(R.id.chartOutTypeLegend).removeAllViews()
                        requireView().findViewById<TableLayout>(R.id.chartOutTypeLegend).visibility = View.GONE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareOutType).visibility = View.INVISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterOutType).visibility = View.INVISIBLE
                        requireView().findViewById<LinearLayout>(R.id.lnrOutTypeNote).visibility = View.GONE
                    }

                    //Out Between
                    outBetweenGraphs = battingInsights.outBetweenGraphDataFilter

                    //Out Between Balls
                    outBetweenBallsGraphs = battingInsights.outBetweenBallsGraphDataFilter

                    //Batting Position
                    playingPositionGraphs = battingInsights.playingPositionGraphData.all
                    if (playingPositionGraphs != null && playingPositionGraphs!!.isNotEmpty()) {
                        setupBattingBarCharts()
                        requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionRuns).visibility = View.VISIBLE
                        requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionMatches).visibility = View.VISIBLE
                        requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionStrikeRate).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvBattingPositionXAxis).visibility = View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBattingPosition).visibility = View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareBattingPosition).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<BarChart>(R.id.chartTotalRuns).clear()
                        requireView().findViewById<BarChart>(R.id.chartTotalMatches).clear()
                        requireView().findViewById<BarChart>(R.id.chartStrikeRate).clear()
                        requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionRuns).visibility = View.GONE
                        requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionMatches).visibility = View.GONE
                        requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionStrikeRate).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvBattingPositionXAxis).visibility = View.INVISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBattingPosition).visibility = View.INVISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareBattingPosition).visibility = View.INVISIBLE
                    }

                    //Types Of Runs
                    typesOfRunsGraphs = battingInsights.typesOfRunsGraphData
                    if (typesOfRunsGraphs != null && typesOfRunsGraphs!!.isNotEmpty()) {
                        setTypeOfRunsData()
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns).visibility = View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRuns).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).clear()
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns).visibility = View.INVISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRuns).visibility = View.INVISIBLE
                    }

                    //wagonWheel
                    wagonWheelData = battingInsights.wagonWheelData
                    updateWagonWheel()

                    requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.VISIBLE
                    Utils.hideProgress(pd)
                    emptyViewVisibility(false, "")
                    processDeepLink()
                }
            })
    }
}
