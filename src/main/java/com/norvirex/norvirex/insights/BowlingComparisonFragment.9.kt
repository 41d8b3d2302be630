package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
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
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Two-player bowling comparison screen: every filter field below is sent with the comparison
 * request, and each card is shown or hidden from the data in the response.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    var extrasTitle: String? = null

    var matchTypeFilter: String? = null
    private var fromDateFilter: String? = null
    private var ballType: String? = null
    private var seriesFilter: String? = null
    private var positionFilterName: String? = null

    private var opponentFilter: String? = null
    private var groundFilter: String? = null
    private var otherFilter: String? = null
    private var filterTitle: String? = null

    internal var gson: Gson? = null

    private var lastMatchesAdapter: LastMatchesAdapter? = null
    private var lastMatchesAdapter2: LastMatchesAdapter? = null

    lateinit var comparedPlayerName: String

    var wagonWheelDataA: List<WagonWheelDataItem>? = null
    var wagonWheelDataB: List<WagonWheelDataItem>? = null

    // ----------------------------------------------------------------------
    // For compare bowling
    // ----------------------------------------------------------------------
    fun loadBowlingComparison(playerA: Int, playerB: Int) {
        val dialog = Utils.showProgress(activity, true)
        // All filter fields go to the request as they currently stand, null included, so set them
        // before calling this; a second call redraws every card from the new response.
        ApiCallManager.enqueue(
            "get_player_compare_bowling_insights", NorviRex.apiService.getPlayerBowlingComparison(
                Utils.udid(
                    activity
                ), NorviRex.getInstance().accessToken2, playerA, playerB,
                seriesFilter, groundFilter, ballType, extrasTitle,
                opponentFilter, positionFilterName, fromDateFilter, filterTitle, otherFilter,
                matchTypeFilter
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached; without this check,
                    // requireView() would throw on a fragment that has no view.
                    if (!isAdded) return
                    val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
                    // The inline progress bar is hidden before the error check, so it disappears
                    // on both the failure and the success path.
                    progressBar.visibility = View.GONE
                    System.gc()

                    // On error, the dialog is closed here and the empty view takes the error
                    // message; no card is touched, so cards from an earlier successful load remain
                    // behind the empty view.
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        emptyViewVisibility(true, err.message)
                        return
                    }

                    gson = Gson()
                    // The payload must be a JsonObject; a null response or a different JSON type
                    // throws here, and the progress dialog is then never closed.
                    val jsonObject = response!!.data as JsonObject
                    Logger.d("get_player_compare_bowling_insights $jsonObject")
                    bowlingComparison =
                        gson!!.fromJson(jsonObject.toString(), BowlingComparison::class.java)

                    // Player statistics
                    val statistics = bowlingComparison!!.statistics
                    // The stats table needs both players, so if either side is missing the whole
                    // card is hidden rather than showing one column.
                    if (statistics!!.playerA == null || statistics.playerB == null) {
                        val card = requireView().findViewById<CardView>(R.id.cardBowlingStats)
                        card.visibility = View.GONE
                    } else {

                        statisticsAdapter = StatisticsAdapter(
                            R.layout.raw_statistics,
                            statistics.playerA,
                            statistics.playerB,
                            false
                        )
                        requireView().findViewById<RecyclerView>(R.id.rvBowlingStats)
                            .setAdapter(statisticsAdapter)
                        requireView().findViewById<TextView>(R.id.tvBowlingStats).text =
                            bowlingComparison!!.statistics!!.graphConfig!!.name
                        val card = requireView().findViewById<CardView>(R.id.cardBowlingStats)
                        card.visibility = View.VISIBLE
                        logCardLoad(requireView().findViewById<TextView>(R.id.tvBowlingStats))
                    }

                    // Bowler Type Of Wickets code start here
                    val typesOfWicket = bowlingComparison!!.typesOfWickets

                    // The types-of-wickets data and its nested data are force-unwrapped, so a
                    // response without them throws before any later card is bound.
                    showTypeOfWickets(typesOfWicket!!.data!!.all)

                    // Current form code start here

                    val lastMatchesItem = bowlingComparison!!.lastMatches
                    // Each player's current-form card is decided on its own: a null or empty list
                    // hides only that player's card.
                    if (lastMatchesItem!!.playerA == null || lastMatchesItem.playerA!!.isEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardPlayerACurrentForm).visibility =
                            View.GONE
                    } else {
                        // Player A
                        lastMatchesAdapter = LastMatchesAdapter(
                            activity, R.layout.raw_last_matches_bowler,
                            lastMatchesItem.playerA, true
                        )
                        // Set before the adapter is attached, so the bowler rows are drawn without
                        // dates.
                        lastMatchesAdapter!!.isDateRequired = false
                        requireView().findViewById<RecyclerView>(R.id.rvPlayarALastMatches)
                            .setAdapter(lastMatchesAdapter)

                        // The shared current-form title is written only on the player A branch;
                        // when A has no matches, the title keeps whatever text it had before.
                        requireView().findViewById<TextView>(R.id.tvCurrentForm).text =
                            bowlingComparison!!.lastMatches!!.graphConfig!!.name
                        val card = requireView().findViewById<CardView>(R.id.cardPlayerACurrentForm)
                        card.visibility = View.VISIBLE
                        setCurrentFormTotalWickets(
                            requireView().findViewById(R.id.tvCurrentFormATotalRun),
                            lastMatchesItem.playerA,
                            bowlingComparison!!.lastMatches!!.playerAInningsCount
                        )
                    }

                    // Player B's title text is not set; only the total-wickets label is updated.
                    if (lastMatchesItem.playerB == null || lastMatchesItem.playerB!!.isEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardPlayerBCurrentForm).visibility =
                            View.GONE
                    } else {
                        // Player B
                        lastMatchesAdapter2 = LastMatchesAdapter(
                            activity, R.layout.raw_last_matches_bowler,
                            lastMatchesItem.playerB, true
                        )
                        lastMatchesAdapter2!!.isDateRequired = false
                        requireView().findViewById<RecyclerView>(R.id.rvPlayarBLastMatches)
                            .setAdapter(lastMatchesAdapter2)

                        val card = requireView().findViewById<CardView>(R.id.cardPlayerBCurrentForm)
                        card.visibility = View.VISIBLE
                        setCurrentFormTotalWickets(
                            requireView().findViewById(R.id.tvCurrentFormBTotalRun),
                            lastMatchesItem.playerB,
                            bowlingComparison!!.lastMatches!!.playerBInningsCount
                        )
                    }

                    // The outer card is hidden only when both players have no matches, so it still
                    // shows when only one side has data.
                    if ((lastMatchesItem.playerA == null || lastMatchesItem.playerA!!.isEmpty())
                        && (lastMatchesItem.playerB == null || lastMatchesItem.playerB!!.isEmpty())
                    ) {
                        requireView().findViewById<CardView>(R.id.cardCurrentForm).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardCurrentForm).visibility =
                            View.VISIBLE
                    }

                    // Player Badges code start here
                    if (bowlingComparison!!.badgesData!!.data == null
                        || bowlingComparison!!.badgesData!!.data!!.isEmpty()
                    ) {
                        requireView().findViewById<CardView>(R.id.cardBowlingBadges).visibility =
                            View.GONE
                    } else {
                        // The badges card requires a non-empty list; both null and empty hide it,
                        // and its graph config and name are then force-unwrapped.
                        badgesAdapter = BadgesCompareAdapter(
                            R.layout.raw_compare_badge,
                            bowlingComparison!!.badgesData!!.data!!, requireActivity(), true
                        )
                        badgesAdapter!!.setGraphConfig(bowlingComparison!!.badgesData!!.graphConfig)
                        requireView().findViewById<RecyclerView>(R.id.rvBadges)
                            .setAdapter(badgesAdapter)
                        requireView().findViewById<TextView>(R.id.tvBowlingBadges).text =
                            bowlingComparison!!.badgesData!!.graphConfig!!.name
                        val card = requireView().findViewById<CardView>(R.id.cardBowlingBadges)
                        card.visibility = View.VISIBLE
                        setPlayerNamesAndColors(
                            requireView().findViewById(R.id.tvBadgesPlayerAName),
                            requireView().findViewById(R.id.tvBadgesPlayerBName),
                            requireView().findViewById(R.id.ivBadgesLegendPlayerA),
                            requireView().findViewById(R.id.ivBadgesLegendPlayerB),
                            bowlingComparison!!.badgesData!!.graphConfig!!
                        )
                    }

                    // Wickets in matches data set here
                    val wicketMatchInfoGraphGraphData = bowlingComparison!!.wicketMatchInfoGraphGraphData
                    // Only a null data field hides the axes; an empty list still goes to the chart
                    // setup.
                    if (wicketMatchInfoGraphGraphData!!.data == null) {
                        val chartWickets = requireView().findViewById<BarChart>(R.id.chartWicketsInMatches)
                        chartWickets.clear()
                        requireView().findViewById<TextView>(R.id.tvWicketsInMatchesXAxis).visibility =
                            View.GONE
                        requireView().findViewById<VerticalTextView>(R.id.tvWicketsInMatchesYAxis).visibility =
                            View.GONE
                        // INVISIBLE rather than GONE, so the share icon keeps its space in the
                        // header.
                        requireView().findViewById<ImageView>(R.id.ivShareWicketsInMatches).visibility =
                            View.INVISIBLE
                    } else {
                        setupWicketsInMatchesChart(true, true)
                        requireView().findViewById<TextView>(R.id.tvWicketsInMatches).text =
                            bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.name
                        requireView().findViewById<TextView>(R.id.tvWicketsInMatchesXAxis).text = bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!
                            .xAxisText
                        requireView().findViewById<VerticalTextView>(R.id.tvWicketsInMatchesYAxis).text = bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!
                            .yAxisText
                        requireView().findViewById<TextView>(R.id.tvWicketsInMatchesXAxis).visibility =
                            View.VISIBLE
                        requireView().findViewById<VerticalTextView>(R.id.tvWicketsInMatchesYAxis).visibility =
                            View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.ivShareWicketsInMatches).visibility =
                            View.VISIBLE
                        setPlayerNamesAndColors(
                            requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerAName),
                            requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerBName),
                            requireView().findViewById<SquaredImageView>(R.id.ivWicketsInMatchesLegendPlayerA),
                            requireView().findViewById<SquaredImageView>(R.id.ivWicketsInMatchesLegendPlayerB),
                            bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!
                        )
                        // Assigning paintFlags replaces all existing flags with underline alone,
                        // instead of adding to them.
                        requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerAName)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerBName)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    }

                    // Charts start here
                    // ---------------------------------------------------------------------
                    typesOfRunsAllPlayerA = bowlingComparison!!.typesOfRunsGraphData!!.playerA!!.all
                    typesOfRunsAllPlayerB = bowlingComparison!!.typesOfRunsGraphData!!.playerB!!.all
                    // Types of runs is drawn when at least one player has data, so the chart must
                    // cope with one side being null.
                    if (typesOfRunsAllPlayerA == null && typesOfRunsAllPlayerB == null) {
                        val chart = requireView().findViewById<BarChart>(R.id.chartTypesOfRuns)
                        chart.clear()
                        requireView().findViewById<ImageView>(R.id.ivFilterTypeOfRuns).visibility =
                            View.INVISIBLE
                        requireView().findViewById<ImageView>(R.id.ivShareTypeOfRuns).visibility =
                            View.INVISIBLE
                    } else {
                        // This label is reassigned before each chart that uses it, so the latest
                        // chart drawn decides its value.
                        comparedPlayerName = "All Batter"
                        populateTypesOfRuns(typesOfRunsAllPlayerA,
                            typesOfRunsAllPlayerB,
                            true,
                            true)
                        requireView().findViewById<TextView>(R.id.tvTypeOfRuns).text =
                            bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.name
                        requireView().findViewById<TextView>(R.id.tvTypesOfRunsXaxis)
                            .setText(bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.xAxisText)
                        requireView().findViewById<VerticalTextView>(R.id.tvTypesOfRunsYAxis)
                            .setText(bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.yAxisText)
                        requireView().findViewById<ImageView>(R.id.ivFilterTypeOfRuns).visibility =
                            View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.ivShareTypeOfRuns).visibility =
                            View.VISIBLE
                        setPlayerNamesAndColors(
                            requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName),
                            requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName),
                            requireView().findViewById<SquaredImageView>(R.id.ivTypesOfRunsLegendPlayerA),
                            requireView().findViewById<SquaredImageView>(R.id.ivTypesOfRunsLegendPlayerB),
                            bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!
                        )
                    }

                    // Extras
                    extrasAllPlayerA = bowlingComparison!!.extrasGraphData!!.playerA!!.all
                    extrasAllPlayerB = bowlingComparison!!.extrasGraphData!!.playerB!!.all
                    // Extras uses the same rule as types of runs: the chart is cleared only when
                    // both players lack data.
                    if (extrasAllPlayerA == null && extrasAllPlayerB == null) {
                        val chart = requireView().findViewById<BarChart>(R.id.chartExtras)
                        chart.clear()
                        requireView().findViewById<ImageView>(R.id.ivFilterExtras).visibility =
                            View.INVISIBLE
                        requireView().findViewById<ImageView>(R.id.ivShareExtras).visibility =
                            View.INVISIBLE
                    } else {
                        // Set again here because the extras chart reads the compared-player label
                        // on its own.
                        comparedPlayerName = "All Batter"
                        setupExtrasChart(extrasAllPlayerA, extrasAllPlayerB, true, true)
                        requireView().findViewById<TextView>(R.id.tvExtras).text =
                            bowlingComparison!!.extrasGraphData!!.graphConfig!!.name
                        requireView().findViewById<TextView>(R.id.tvExtrasXaxis)
                            .setText(bowlingComparison!!.extrasGraphData!!.graphConfig!!.xAxisText)
                        requireView().findViewById<VerticalTextView>(R.id.tvExtrasYAxis)
                            .setText(bowlingComparison!!.extrasGraphData!!.graphConfig!!.yAxisText)
                        requireView().findViewById<ImageView>(R.id.ivFilterExtras).visibility =
                            View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.ivShareExtras).visibility =
                            View.VISIBLE
                        setPlayerNamesAndColors(
                            requireView().findViewById<TextView>(R.id.tvExtrasPlayerAName),
                            requireView().findViewById<TextView>(R.id.tvExtrasPlayerBName),
                            requireView().findViewById<SquaredImageView>(R.id.ivExtrasLegendPlayerA),
                            requireView().findViewById<SquaredImageView>(R.id.ivExtrasLegendPlayerB),
                            bowlingComparison!!.extrasGraphData!!.graphConfig!!
                        )
                    }

                    // Playing Position
                    if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.all == null || bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.all == null) {
                        // Unlike runs and extras, bowling position needs both players: if either
                        // one is missing, all three charts are cleared together.
                        val chartOver = requireView().findViewById<BarChart>(R.id.chartOverCount)
                        chartOver.clear()
                        val chartRuns = requireView().findViewById<BarChart>(R.id.chartTotalRuns)
                        chartRuns.clear()
                        val chartWickets = requireView().findViewById<BarChart>(R.id.chartTotalWickets)
                        chartWickets.clear()
                        requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionOverCount).visibility =
                            View.GONE
                        requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionRuns).visibility =
                            View.GONE
                        requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionWickets).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tvBowlingPosition).visibility =
                            View.INVISIBLE
                        requireView().findViewById<ImageView>(R.id.ivFilterBowlingPosition).visibility =
                            View.INVISIBLE
                        requireView().findViewById<ImageView>(R.id.ivShareBowlingPosition).visibility =
                            View.INVISIBLE
                    } else {
                        // The position data is stored in these fields before
                        // populateComparisonCharts runs, since that call takes only flags and
                        // reads the data from the fields.
                        playingPositionDataPlayerA =
                            bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.all
                        playingPositionDataPlayerB =
                            bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.all
                        populateComparisonCharts(true, true)
                        requireView().findViewById<TextView>(R.id.tvBowlingPosition).text =
                            bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.name
                        // The three y-axis labels match the three charts in order: over count,
                        // runs, wickets.
                        requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionOverCount)
                            .setText(bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.yAxisTextOne)
                        requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionRuns)
                            .setText(bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.yAxisTextTwo)
                        requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionWickets)
                            .setText(bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.yAxisTextThree)
                        requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionOverCount).visibility =
                            View.VISIBLE
                        requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionRuns).visibility =
                            View.VISIBLE
                        requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionWickets).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvBowlingPosition).visibility =
                            View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.ivFilterBowlingPosition).visibility =
                            View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.ivShareBowlingPosition).visibility =
                            View.VISIBLE
                        setPlayerNamesAndColors(
                            requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerAName),
                            requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerBName),
                            requireView().findViewById<SquaredImageView>(R.id.ivBowlingPositionLegendPlayerA),
                            requireView().findViewById<SquaredImageView>(R.id.ivBowlingPositionLegendPlayerB),
                            bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!
                        )
                    }

                    // Wagon wheel
                    wagonWheelDataA = bowlingComparison!!.compareWagonWheelData!!.playerA
                    wagonWheelDataB = bowlingComparison!!.compareWagonWheelData!!.playerB
                    // The outer wagon wheel card is hidden only when both lists are null or empty.
                    if ((wagonWheelDataA == null || wagonWheelDataA!!.isEmpty()) && (wagonWheelDataB == null || wagonWheelDataB!!.isEmpty())) {
                        requireView().findViewById<CardView>(R.id.cardWagonWheel).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardWagonWheel).visibility =
                            View.VISIBLE
                    }

                    // bindWagonWheel is called for each player even when the outer card is hidden,
                    // and receives that player's inner card along with the data.
                    bindWagonWheel(
                        requireView().findViewById(R.id.rawWagonWheelPlayerA),
                        wagonWheelDataA,
                        requireView().findViewById<CardView>(R.id.cardWagonWheelPlayerA)
                    )
                    bindWagonWheel(
                        requireView().findViewById(R.id.rawWagonWheelPlayerB),
                        wagonWheelDataB,
                        requireView().findViewById<CardView>(R.id.cardWagonWheelPlayerB)
                    )

                    // The player details must already be set, or this force-unwrap throws after
                    // every card has been bound and the dialog stays open.
                    requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerA).text =
                        playerADetails!!.name
                    requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerB).text =
                        playerBDetails!!.name

                    // The dialog is closed only after every card is bound; a throw anywhere above
                    // leaves it showing.
                    Utils.hideProgress(dialog)

                    // Success clears the empty view, undoing the error state left by an earlier
                    // failed load.
                    emptyViewVisibility(false, "")
                }
            })
    }
}
