package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.view.View
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Compares the batting insights of two players, A and B, and fills one card per insight section
 * from a single batting comparison response. A section is shown only when its data is present, and
 * hidden or cleared otherwise.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    private var lastMatchesAdapter: LastMatchesAdapter? = null
    private var lastMatchesAdapterB: LastMatchesAdapter? = null
    private var typesOfRunsDataPlayerA: List<BatsmanTypeOfRunsGraph>? = null
    private var typesOfRunsDataPlayerB: List<BatsmanTypeOfRunsGraph>? = null
    private var playerAWagonWheel: MutableList<WagonWheelDataItem>? = null
    private var playerBWagonWheel: MutableList<WagonWheelDataItem>? = null
    private val batPositionFilterType = ""

    private var compareTitle: String? = null
    private var ballType: String? = null
    private var batsmenVsBowlingTitle: String? = null
    private var filterOpponentId: String? = null
    private var battingStatsHelpText: String? = null
    private var battingStatsName: String? = null
    private var filterSeries: String? = null
    private var filterToDate: String? = null
    private var filterMatchFormat: String? = null
    private var dateFilter: String? = null

  fun loadBattingComparison(playerIdA: Int, playerIdB: Int) {
        val dialog = Utils.showProgress(activity, true)

        val call = NorviRex.apiService.getPlayerBattingComparison(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2, playerIdA, playerIdB,
            compareTitle, filterSeries,
            ballType, batsmenVsBowlingTitle, filterOpponentId,
            battingStatsHelpText, filterToDate, filterMatchFormat, battingStatsName, dateFilter
        )

        ApiCallManager.enqueue("get_player_compare_batting_insights", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
              // The response can arrive after the fragment has been detached. Returning here keeps
              // requireView() from throwing on a fragment with no view.
              if (!isAdded) return
                // The inline progress bar is hidden on both the error and the success path, so a
                // failed request does not leave it spinning.
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                // On error the dialog is dismissed before the empty view is shown. Nothing below
                // runs, so cards from an earlier load keep their old state underneath the empty
                // view.
                if (err != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $err")
                  emptyViewVisibility(true, err.message)
                } else {
                  gson = Gson()
                    // This assumes a non-null response with a JsonObject payload whenever err is
                    // null. Any other shape throws here, and the progress dialog is never hidden.
                    val data = response!!.data as JsonObject
                    Logger.d("get_player_compare_batting_insights $data")
                  // The payload is converted back to text and parsed again, so that Gson maps it
                  // onto BattingComparison through the model's field names.
                  battingComparison = gson!!.fromJson(data.toString(), BattingComparison::class.java)

                    // The statistics card needs both players. If either side is missing, the whole
                    // card is hidden rather than shown half-filled.
                    if (battingComparison!!.statistics!!.playerA != null && battingComparison!!.statistics!!.playerB != null) {
                      statisticsAdapter =
                            StatisticsAdapter(R.layout.raw_statistics,
                                battingComparison!!.statistics!!.playerA,
                                battingComparison!!.statistics!!.playerB, false
                            )
                        requireView().findViewById<RecyclerView>(R.id.rvBattingStats).adapter =
                          statisticsAdapter
                        requireView().findViewById<TextView>(R.id.tvBattingStats).text =
                          battingComparison!!.statistics!!.graphConfig!!.name
                        requireView().findViewById<CardView>(R.id.cardBattingStats).visibility =
                          View.VISIBLE
                        initSectionTitle(requireView().findViewById(R.id.tvBattingStats))
                    } else {
                        requireView().findViewById<CardView>(R.id.cardBattingStats).visibility = View.GONE
                    }

                    // The playing style graph also needs data for both players. When either is
                    // absent, the chart is cleared so that points from a previous filter do not
                    // linger, and the axis labels are hidden.
                    if (battingComparison!!.playingStyleGraphData!!.playerA != null && battingComparison!!.playingStyleGraphData!!.playerB != null) {
                     setPlayingStyleGraph(isLocalPlayer = true, customMarkerViewRequired = true)
                      requireView().findViewById<TextView>(R.id.tvPlayingStyleXAxis).visibility =
                        View.VISIBLE
                      requireView().findViewById<VerticalTextView>(R.id.tvPlayingStyleYAxis).visibility =
                        View.VISIBLE
                      requireView().findViewById<SquaredImageView>(R.id.ivSharePlayingStyle).visibility =
                        View.VISIBLE

                      requireView().findViewById<TextView>(R.id.tvPlayingStyle).text =
                        battingComparison!!.playingStyleGraphData!!.graphConfig!!.name
                      requireView().findViewById<TextView>(R.id.tvPlayingStyleXAxis).text =
                        battingComparison!!.playingStyleGraphData!!.graphConfig!!.xAxisText
                      requireView().findViewById<VerticalTextView>(R.id.tvPlayingStyleYAxis).text =
                        battingComparison!!.playingStyleGraphData!!.graphConfig!!.yAxisText
                        bindPlayerNames(requireView().findViewById(R.id.tvPlayingStylePlayerAName),
                            requireView().findViewById(R.id.tvPlayingStylePlayerBName),
                            requireView().findViewById(R.id.ivPlayingStyleLegendPlayerA),
                            requireView().findViewById(R.id.ivPlayingStyleLegendPlayerB),
                            battingComparison!!.playingStyleGraphData!!.graphConfig!!)

                    } else {
                        requireView().findViewById<LineChart>(R.id.chartPlayingStyle).clear()
                        requireView().findViewById<TextView>(R.id.tvPlayingStyleXAxis).visibility =
                          View.GONE
                      requireView().findViewById<VerticalTextView>(R.id.tvPlayingStyleYAxis).visibility =
                        View.GONE
                        // The share icon is made INVISIBLE rather than GONE, presumably so it
                        // keeps its space and the title row does not shift. The axis labels above
                        // it are removed with GONE.
                        requireView().findViewById<SquaredImageView>(R.id.ivSharePlayingStyle).visibility =
                          View.INVISIBLE
                    }

                    // The current form for each player is shown on its own. An empty list is
                    // treated the same as null, so a player with no recent matches gets no card.
                    if (battingComparison!!.lastMatches!!.playerA != null
                        && battingComparison!!.lastMatches!!.playerA!!.isNotEmpty()
                    ) {
                      lastMatchesAdapter =
                            LastMatchesAdapter(activity, R.layout.raw_last_matches, battingComparison!!.lastMatches!!.playerA, false)
                      // Dates are turned off for recent matches in this comparison view.
                      lastMatchesAdapter!!.isDateRequired = false
                        requireView().findViewById<RecyclerView>(R.id.rvPlayarALastMatches).adapter =
                          lastMatchesAdapter
                        requireView().findViewById<TextView>(R.id.tvCurrentForm).text =
                          battingComparison!!.lastMatches!!.graphConfig!!.name

                        requireView().findViewById<CardView>(R.id.cardPlayerACurrentForm).visibility =
                          View.VISIBLE

                        // The total is worked out from the same match list the adapter shows,
                        // together with the innings count the server reports for that player.
                        setCurrentFormTotalRuns(
                            requireView().findViewById(R.id.tvCurrentFormATotalRun),
                            battingComparison!!.lastMatches!!.playerA,
                            battingComparison!!.lastMatches!!.playerAInningsCount
                        )
                    } else {
                        requireView().findViewById<CardView>(R.id.cardPlayerACurrentForm).visibility =
                          View.GONE
                    }

                    if (battingComparison!!.lastMatches!!.playerB != null
                        && battingComparison!!.lastMatches!!.playerB!!.isNotEmpty()
                    ) {
                      lastMatchesAdapterB =
                            LastMatchesAdapter(activity, R.layout.raw_last_matches, battingComparison!!.lastMatches!!.playerB, false)
                      lastMatchesAdapterB!!.isDateRequired = false
                        requireView().findViewById<RecyclerView>(R.id.rvPlayarBLastMatches).adapter =
                          lastMatchesAdapterB

                        requireView().findViewById<CardView>(R.id.cardPlayerBCurrentForm).visibility =
                          View.VISIBLE

                        setCurrentFormTotalRuns(
                            requireView().findViewById(R.id.tvCurrentFormBTotalRun),
                            battingComparison!!.lastMatches!!.playerB,
                            battingComparison!!.lastMatches!!.playerBInningsCount
                        )
                    } else {
                        requireView().findViewById<CardView>(R.id.cardPlayerBCurrentForm).visibility =
                          View.GONE
                    }

                    // The outer current form card stays visible if at least one player has recent
                    // matches. It is hidden only when both player cards are hidden.
                    if ((battingComparison!!.lastMatches!!.playerA != null && battingComparison!!.lastMatches!!.playerA!!.isNotEmpty())
                        || (battingComparison!!.lastMatches!!.playerB != null && battingComparison!!.lastMatches!!.playerB!!.isNotEmpty())
                    ) {
                        requireView().findViewById<CardView>(R.id.cardCurrentForm).visibility =
                          View.VISIBLE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardCurrentForm).visibility =
                          View.GONE
                    }

                    // Batting position uses the "all" breakdown for each player. Here playerA and
                    // playerB themselves are asserted non-null, so only their "all" lists may be
                    // missing.
                    if (battingComparison!!.playingPositionGraphData!!.playerA!!.all != null && battingComparison!!.playingPositionGraphData!!.playerB!!.all != null) {
                        // These are stored in fields rather than passed as arguments.
                        // setPlayingPositionGraph reads these fields, so they must be assigned
                        // before it is called.
                        playingPositionDataPlayerA = battingComparison!!.playingPositionGraphData!!.playerA!!.all
                        playingPositionDataPlayerB = battingComparison!!.playingPositionGraphData!!.playerB!!.all
                      setPlayingPositionGraph(isLocalPlayer = true, customMarkerViewRequired = true)
                        requireView().findViewById<TextView>(R.id.tvBattingPosition).text =
                          battingComparison!!.playingPositionGraphData!!.graphConfig!!.name
                        // The three vertical axis labels are not in the same order as the config
                        // keys. Runs takes yAxisTextTwo, matches takes yAxisTextThree, and strike
                        // rate takes yAxisTextOne.
                        requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionRuns).text =
                          battingComparison!!.playingPositionGraphData!!.graphConfig!!.yAxisTextTwo
                        requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionMatches).text =
                          battingComparison!!.playingPositionGraphData!!.graphConfig!!.yAxisTextThree
                        requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionStrikeRate).text =
                          battingComparison!!.playingPositionGraphData!!.graphConfig!!.yAxisTextOne
                        requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionRuns).visibility = View.VISIBLE
                      requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionMatches).visibility =
                        View.VISIBLE
                      requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionStrikeRate).visibility =
                        View.VISIBLE
                      requireView().findViewById<TextView>(R.id.tvBattingPosition).visibility =
                        View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBattingPosition).visibility =
                          View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareBattingPosition).visibility =
                          View.VISIBLE
                        bindPlayerNames(
                            requireView().findViewById(R.id.tvBattingPositionPlayerAName),
                            requireView().findViewById(R.id.tvBattingPositionPlayerBName),
                            requireView().findViewById(R.id.ivBattingPositionLegendPlayerA),
                            requireView().findViewById(R.id.ivBattingPositionLegendPlayerB),
                            battingComparison!!.playingPositionGraphData!!.graphConfig!!
                        )
                    } else {
                        // The position data is drawn across three bar charts, and each one is
                        // cleared on its own so that none keeps stale bars.
                        requireView().findViewById<BarChart>(R.id.chartTotalRuns).clear()
                        requireView().findViewById<BarChart>(R.id.chartTotalMatches).clear()
                        requireView().findViewById<BarChart>(R.id.chartStrikeRate).clear()
                        requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionRuns).visibility = View.GONE
                      requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionMatches).visibility =
                        View.GONE
                      requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionStrikeRate).visibility =
                        View.GONE
                      requireView().findViewById<TextView>(R.id.tvBattingPosition).visibility =
                        View.INVISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBattingPosition).visibility =
                          View.INVISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareBattingPosition).visibility =
                          View.INVISIBLE
                    }


                    // Badges and awards share BadgesCompareAdapter. The boolean flag is true for
                    // badges and false for awards, and it is the only argument that tells the two
                    // apart.
                    if (battingComparison!!.badgesData!!.data != null && battingComparison!!.badgesData!!.data!!.isNotEmpty()) {
                      badgesAdapter = BadgesCompareAdapter(
                            R.layout.raw_compare_badge,
                            battingComparison!!.badgesData!!.data!!,
                            activity!!, true
                        )
                        // The graph config is passed on after construction, so the adapter has it
                        // before it is attached to the RecyclerView.
                        badgesAdapter!!.setGraphConfig(battingComparison!!.badgesData!!.graphConfig)
                        requireView().findViewById<RecyclerView>(R.id.rvBadges).adapter = badgesAdapter
                        requireView().findViewById<TextView>(R.id.tvBattingBadges).text =
                          battingComparison!!.badgesData!!.graphConfig!!.name

                        requireView().findViewById<CardView>(R.id.cardBattingBadges).visibility =
                          View.VISIBLE

                        bindPlayerNames(
                            requireView().findViewById(R.id.tvBadgesPlayerAName),
                            requireView().findViewById(R.id.tvBadgesPlayerBName),
                            requireView().findViewById(R.id.ivBadgesLegendPlayerA),
                            requireView().findViewById(R.id.ivBadgesLegendPlayerB),
                            battingComparison!!.badgesData!!.graphConfig!!
                        )
                    } else {
                        requireView().findViewById<CardView>(R.id.cardBattingBadges).visibility =
                          View.GONE
                    }

                    if (battingComparison!!.awardsDetails!!.data != null && battingComparison!!.awardsDetails!!.data!!.isNotEmpty()) {
                      awardsAdapter = BadgesCompareAdapter(
                            R.layout.raw_compare_badge,
                            battingComparison!!.awardsDetails!!.data!!,
                            activity!!, false
                        )
                        awardsAdapter!!.setGraphConfig(battingComparison!!.awardsDetails!!.graphConfig)
                        requireView().findViewById<RecyclerView>(R.id.rvAwards).adapter = awardsAdapter
                        requireView().findViewById<TextView>(R.id.tvAwards).text =
                          battingComparison!!.awardsDetails!!.graphConfig!!.name

                        requireView().findViewById<CardView>(R.id.cardAwards).visibility =
                          View.VISIBLE

                        bindPlayerNames(
                            requireView().findViewById(R.id.tvAwardsPlayerAName),
                            requireView().findViewById(R.id.tvAwardsPlayerBName),
                            requireView().findViewById(R.id.ivAwardsLegendPlayerA),
                            requireView().findViewById(R.id.ivAwardsLegendPlayerB),
                            battingComparison!!.awardsDetails!!.graphConfig!!
                        )
                    } else {
                        requireView().findViewById<CardView>(R.id.cardAwards).visibility =
                          View.GONE
                    }

                    if (battingComparison!!.outTypeGraphData!!.data != null && battingComparison!!.outTypeGraphData!!.data!!.isNotEmpty()) {
                      outTypeCompareAdapter = OutTypeCompareAdapter(
                            R.layout.raw_out_type_compare,
                            battingComparison!!.outTypeGraphData!!.data!!,
                            false
                        )
                        outTypeCompareAdapter!!.graphConfig =
                          battingComparison!!.outTypeGraphData!!.graphConfig
                        // The adapter's maximum has to be set before it is attached.
                        // computeOutTypeTotals supplies the scale that the out type bars are drawn
                        // against.
                        outTypeCompareAdapter!!.maximum = computeOutTypeTotals()
                        requireView().findViewById<RecyclerView>(R.id.rvOutTypes).adapter =
                          outTypeCompareAdapter
                        requireView().findViewById<TextView>(R.id.tvOutType).text =
                          battingComparison!!.outTypeGraphData!!.graphConfig!!.name

                        requireView().findViewById<CardView>(R.id.cardOutType).visibility =
                          View.VISIBLE

                        bindPlayerNames(
                            requireView().findViewById(R.id.tvOutTypePlayerAName),
                            requireView().findViewById(R.id.tvOutTypePlayerBName),
                            requireView().findViewById(R.id.ivOutTypeLegendPlayerA),
                            requireView().findViewById(R.id.ivOutTypeLegendPlayerB),
                            battingComparison!!.outTypeGraphData!!.graphConfig!!
                        )
                    } else {
                        requireView().findViewById<CardView>(R.id.cardOutType).visibility =
                          View.GONE
                    }

                    // The out between runs chart is gated only on data being non-null. An empty
                    // list still shows the chart and its labels.
                    if (battingComparison!!.outBetweenGraphData!!.data != null) {
                      bindOutBetweenChart(
                            requireView().findViewById(R.id.chartOutBetweenRuns),
                            requireView().findViewById(R.id.ivArrowOutBetweenRuns),
                            battingComparison!!.outBetweenGraphData!!.data,
                            isLocalPlayer = true,
                            customMarkerViewRequired = true,
                            R.string.out_between_runs_marker
                        )
                        requireView().findViewById<TextView>(R.id.tvOutBetweenRuns).text =
                          battingComparison!!.outBetweenGraphData!!.graphConfig!!.name
                        requireView().findViewById<TextView>(R.id.tvOutBetweenRunsXaxis).text =
                          battingComparison!!.outBetweenGraphData!!.graphConfig!!.xAxisText
                        requireView().findViewById<VerticalTextView>(R.id.tvOutBetweenRunsYAxis).text =
                          battingComparison!!.outBetweenGraphData!!.graphConfig!!.yAxisText

                        requireView().findViewById<TextView>(R.id.tvOutBetweenRunsXaxis).visibility =
                          View.VISIBLE
                      requireView().findViewById<VerticalTextView>(R.id.tvOutBetweenRunsYAxis).visibility =
                        View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetweenRuns).visibility =
                          View.VISIBLE

                        bindPlayerNames(
                            requireView().findViewById(R.id.tvOutBetweenRunsPlayerAName),
                            requireView().findViewById(R.id.tvOutBetweenRunsPlayerBName),
                            requireView().findViewById(R.id.ivOutBetweenRunsLegendPlayerA),
                            requireView().findViewById(R.id.ivOutBetweenRunsLegendPlayerB),
                            battingComparison!!.outBetweenGraphData!!.graphConfig!!
                        )
                        // Assigning paintFlags replaces every existing paint flag on these name
                        // labels with the underline flag alone. It does not add the underline to
                        // the flags already set.
                        requireView().findViewById<TextView>(R.id.tvOutBetweenRunsPlayerAName).paintFlags =
                            Paint.UNDERLINE_TEXT_FLAG
                        requireView().findViewById<TextView>(R.id.tvOutBetweenRunsPlayerBName).paintFlags =
                            Paint.UNDERLINE_TEXT_FLAG

                    } else {
                        requireView().findViewById<BarChart>(R.id.chartOutBetweenRuns).clear()
                        requireView().findViewById<TextView>(R.id.tvOutBetweenRunsXaxis).visibility =
                          View.GONE
                      requireView().findViewById<VerticalTextView>(R.id.tvOutBetweenRunsYAxis).visibility =
                        View.GONE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetweenRuns).visibility =
                          View.INVISIBLE
                    }

                    // The out between balls chart follows the same pattern as the runs chart, but
                    // with the balls marker string.
                    if (battingComparison!!.outBetweenBallsGraphData!!.data != null) {
                      bindOutBetweenChart(
                            requireView().findViewById(R.id.chartOutBetweenBalls),
                            requireView().findViewById(R.id.ivArrowOutBetweenBalls),
                            battingComparison!!.outBetweenBallsGraphData!!.data,
                            isLocalPlayer = true,
                            customMarkerViewRequired = true,
                            R.string.out_between_balls_marker
                        )
                        requireView().findViewById<TextView>(R.id.tvOutBetweenBalls).text =
                          battingComparison!!.outBetweenBallsGraphData!!.graphConfig!!.name
                        requireView().findViewById<TextView>(R.id.tvOutBetweenBallsXaxis).text =
                          battingComparison!!.outBetweenBallsGraphData!!.graphConfig!!.xAxisText
                        requireView().findViewById<VerticalTextView>(R.id.tvOutBetweenBallsYAxis).text =
                          battingComparison!!.outBetweenBallsGraphData!!.graphConfig!!.yAxisText

                        requireView().findViewById<TextView>(R.id.tvOutBetweenBallsXaxis).visibility =
                          View.VISIBLE
                      requireView().findViewById<VerticalTextView>(R.id.tvOutBetweenBallsYAxis).visibility =
                        View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetweenBalls).visibility =
                          View.VISIBLE

                        // The player names and legends here are bound from outBetweenGraphData's
                        // graph config, not from outBetweenBallsGraphData.
                        bindPlayerNames(
                            requireView().findViewById(R.id.tvOutBetweenBallsPlayerAName),
                            requireView().findViewById(R.id.tvOutBetweenBallsPlayerBName),
                            requireView().findViewById(R.id.ivOutBetweenBallsLegendPlayerA),
                            requireView().findViewById(R.id.ivOutBetweenBallsLegendPlayerB),
                            battingComparison!!.outBetweenGraphData!!.graphConfig!!
                        )
                        requireView().findViewById<TextView>(R.id.tvOutBetweenBallsPlayerAName).paintFlags =
                            Paint.UNDERLINE_TEXT_FLAG
                        requireView().findViewById<TextView>(R.id.tvOutBetweenBallsPlayerBName).paintFlags =
                            Paint.UNDERLINE_TEXT_FLAG

                    } else {
                        requireView().findViewById<BarChart>(R.id.chartOutBetweenBalls).clear()
                        requireView().findViewById<TextView>(R.id.tvOutBetweenBallsXaxis).visibility =
                          View.GONE
                      requireView().findViewById<VerticalTextView>(R.id.tvOutBetweenBallsYAxis).visibility =
                        View.GONE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetweenBalls).visibility =
                          View.INVISIBLE
                    }

                    // Types of runs are stored in fields before the check, because
                    // setTypeOfRunsData reads these fields rather than taking arguments.
                    typesOfRunsDataPlayerA = battingComparison!!.typesOfRunsGraphData!!.playerA
                    typesOfRunsDataPlayerB = battingComparison!!.typesOfRunsGraphData!!.playerB
                    // Unlike the sections above, types of runs is shown when either player has
                    // data. setTypeOfRunsData therefore has to cope with one side being null.
                    if (typesOfRunsDataPlayerA != null || typesOfRunsDataPlayerB != null) {
                     setTypeOfRunsData()
                      requireView().findViewById<TextView>(R.id.tvTypesOfRuns).text =
                        battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.name
                      requireView().findViewById<TextView>(R.id.tvTypesOfRunsXaxis).text =
                        battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.xAxisText
                      requireView().findViewById<VerticalTextView>(R.id.tvTypesOfRunsYAxis).text =
                        battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.yAxisText
                      requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRuns).visibility =
                        View.VISIBLE
                        bindPlayerNames(
                            requireView().findViewById(R.id.tvTypesOfRunsPlayerAName),
                            requireView().findViewById(R.id.tvTypesOfRunsPlayerBName),
                            requireView().findViewById(R.id.ivTypesOfRunsLegendPlayerA),
                            requireView().findViewById(R.id.ivTypesOfRunsLegendPlayerB),
                            battingComparison!!.typesOfRunsGraphData!!.graphConfig!!
                        )
                    } else {
                      requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).clear()
                      requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRuns).visibility =
                        View.INVISIBLE
                    }

                    playerAWagonWheel = battingComparison!!.compareWagonWheelData!!.playerA
                    playerBWagonWheel = battingComparison!!.compareWagonWheelData!!.playerB

                    // The wagon wheel card is shown if either player has at least one item. Both
                    // updateWagonWheel calls below still run either way, each given its own
                    // possibly null or empty list and its own inner card.
                    if ((playerAWagonWheel != null && playerAWagonWheel!!.isNotEmpty()) || (playerBWagonWheel != null && playerBWagonWheel!!.isNotEmpty())) {
                      requireView().findViewById<CardView>(R.id.cardWagonWheel).visibility =
                        View.VISIBLE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardWagonWheel).visibility =
                          View.GONE
                    }

                    updateWagonWheel(
                        requireView().findViewById(R.id.rawWagonWheelPlayerA),
                        playerAWagonWheel,
                        requireView().findViewById(R.id.cardWagonWheelPlayerA)
                    )
                    updateWagonWheel(
                        requireView().findViewById(R.id.rawWagonWheelPlayerB),
                        playerBWagonWheel,
                        requireView().findViewById(R.id.cardWagonWheelPlayerB)
                    )

                    // The batting hand is appended in parentheses only when it is present. For
                    // example, a name of "X" with a batting hand of "RHB" gives "X (RHB)", and an
                    // empty hand gives just "X". playerADetails and playerBDetails must already be
                    // set before this response arrives.
                    requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerA).text =
                        playerADetails!!.name +
                                if (Utils.isEmptyString(playerADetails!!.battingHand)) "" else " (${playerADetails!!.battingHand})"
                    requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerB).text =
                        playerBDetails!!.name +
                                if (Utils.isEmptyString(playerBDetails!!.battingHand)) "" else " (${playerBDetails!!.battingHand})"

                    // The dialog is dismissed and the empty view hidden only after every section
                    // has been bound. An exception earlier in the chain skips both.
                    Utils.hideProgress(dialog)
                emptyViewVisibility(false, "")
                }
            }
        })
    }

}
