package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class BowlingComparisonFragment : Fragment(), InsightsFilter,
    Tooltip.Callback {

    // region View Components
    var infoIcon: SquaredImageView? = null
    // endregion

    var filterModels: ArrayList<FilterModel>? = null

    var playerAInningsData: ArrayList<List<PlayingPositionGraph>>? = null
    var playerBInningsData: ArrayList<List<PlayingPositionGraph>>? = null
    var wagonWheelDataA: List<WagonWheelDataItem>? = null
    var wagonWheelDataB: List<WagonWheelDataItem>? = null
    var wagonWheelFilter: Int = 0

    var filterModels2: ArrayList<FilterModel>? = null
    var seriesFilter: String? = null
    var groundFilter: String? = null
    var ballType: String? = null
    var extrasTitle: String? = null
    var opponentFilter: String? = null
    var positionFilterName: String? = null
    var otherFilter: String? = null
    var fromDateFilter: String? = null
    var filterTitle: String? = null
    var matchTypeFilter: String? = null

    internal var gson: Gson? = null
    var playerInsights: PlayerInsights? = null
    var player: Player? = null
    var bowlingComparison: BowlingComparison? = null

    internal var statistics: Statistics? = null
    var statisticsAdapter: StatisticsAdapter? = null
    var lastMatchesAdapter: LastMatchesAdapter? = null
    var lastMatchesAdapter2: LastMatchesAdapter? = null
    var badgesAdapter: BadgesCompareAdapter? = null


    var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null


    var typesOfRunsPlayerA: TypeOfRunsGraphModel? = null
    var typesOfRunsPlayerB: TypeOfRunsGraphModel? = null


    var extrasAllPlayerA: ExtraGraphModel? = null
    var extrasAllPlayerB: ExtraGraphModel? = null

    var typeface: Typeface? = null

    var outBetweenGraphs: List<OutBetweenGraph>? = null
    var wagonWheelShare: Boolean = false

    var helpText: String? = null
    var cardName: String? = null

    var opponentName: String? = null

    var shareOrSave: Boolean? = false

    var playerAId: Int? = null

    var bowlingPositionFilter: Int? = null
    val filterTypesOfRuns: String = ""
    val extrasFilterType: String = ""
    val filterType: String = ""
    val bowlingPositionFilterKey: String = ""

    var typeOfRunsFilter: Int? = null
    var typeOfWicketFilter: Int? = null
    var extrasFilter: Int? = null

    /**
     * Recalculate totals and maxY for Type of Wicket card.
     */
    fun updateTypeOfWicketTotals(wicketTypes: List<OutTypeGraph>): Float {
        // Totals are summed over every wicket type; maxY is the single largest count for either
        // player, used as the chart's upper bound. For counts (A,B) of (3,5) and (4,1): totals 7
        // and 6, maxY 5.
        var totalA = 0
        var totalB = 0
        var maxY = 0f
        wicketTypes.forEach {
            totalA += it.totalCountPlayerA
            totalB += it.totalCountPlayerB
            // maxY starts at 0, so an empty list yields totals of 0 and a maxY of 0.
            if (it.totalCountPlayerA > maxY) maxY = it.totalCountPlayerA.toFloat()
            if (it.totalCountPlayerB > maxY) maxY = it.totalCountPlayerB.toFloat()
        }
        requireView().findViewById<TextView>(R.id.tvTypeOfWicketPlayerATotal).text =
            "Total: $totalA"
        requireView().findViewById<TextView>(R.id.tvTypeOfWicketPlayerBTotal).text =
            "Total: $totalB"
        return maxY
    }

    /**
     * Compose and appends the deep_link to the message which is to be shared.
     */
    fun composeShareLink() {
        // helpText is read through toString(), so a null helpText becomes the text "null" in the
        // message.
        with(helpText.toString()) {
            // playerInsights must be set before this runs; the !! throws otherwise.
            helpText = "$this - ${playerInsights!!.name} vs $opponentName"
        }
        // Spaces in the player name become hyphens to form the link path, and "#compare" is
        // appended after the deep link text. The cast requires the host activity to be
        // PlayerInsighsActivity.
        helpText = "$helpText ${
            getString(
                R.string.deep_link_common,
                "https://sportsapp.example/player-insight/$playerAId/${(activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-")}"
            )
        }#compare"
    }

    fun fetchBowlingComparison() {
        ApiCallManager.enqueue("getPlayerBattingComparisonPerformanceAgainstBowlingType",
            NorviRex.apiService.getPlayerBowlingComparisonPerformanceAgainstBatsman(
                Utils.udid(activity), NorviRex.getInstance().accessToken2,
                playerAId ?: -1, player?.pkPlayerId ?: -1, seriesFilter, groundFilter, ballType, extrasTitle,
                opponentFilter, positionFilterName, fromDateFilter, filterTitle, otherFilter, matchTypeFilter
            ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The callback can arrive after the fragment is detached; without this check
                // requireView() below would throw.
                if (!isAdded) return
                if (err == null) {
                    gson = Gson()
                    // Assumes data is a JsonObject; a null or non-object payload makes this cast
                    // throw rather than hide the card.
                    val data = response?.data as JsonObject
                    Logger.d("getPlayerBowlingComparisonPerformanceAgainstBatsman $data")
                    statistics = gson?.fromJson(data.toString(), Statistics::class.java)
                    requireView().findViewById<TextView>(R.id.tvBowlingComparision).text = statistics?.graphConfig?.name
                    requireView().findViewById<LinearLayout>(R.id.lnrBowlingComparision).visibility = View.VISIBLE
                    // An empty or missing graphData hides the whole card, though the section title
                    // and container were already made visible above.
                    if (statistics?.graphData.isNullOrEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardBowlingComparision).visibility = View.GONE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardBowlingComparision).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvBowlingComparision).visibility = View.VISIBLE
                        // The list sits inside a NestedScrollView, so its own nested scrolling is
                        // switched off to let the outer view scroll as one.
                        requireView().findViewById<RecyclerView>(R.id.rvBowlingComparision).isNestedScrollingEnabled = false


                        // This local adapter shadows the statisticsAdapter property, which is left
                        // unchanged here.
                        val statisticsAdapter = BowlingStatisticsAdapter(R.layout.raw_statistics, statistics!!.graphData)
                        requireView().findViewById<RecyclerView>(R.id.rvBowlingComparision).adapter = statisticsAdapter
                        logCardLoad(requireView().findViewById<TextView>(R.id.tvBowlingComparision))
                    }
                } else {
                    // On any error the card is hidden, leaving the section without data rather
                    // than showing stale content.
                    Logger.d("err $err")
                    requireView().findViewById<CardView>(R.id.cardBowlingComparision).visibility = View.GONE
                }
            }
        }) }

    /**
     * Set up all click listeners
     */
    fun setupClickListeners() {
        // Kept because inside the listener lambda below, this refers to the listener, not the
        // fragment.
        val baseFrag = this
        requireView().findViewById<Button>(R.id.btnAction).setOnClickListener(::onPlayerClick)


        // Tooltip on the economy cell of the Last Matches tables
        requireView().findViewById<RecyclerView>(R.id.rvPlayarALastMatches)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    // Child clicks are routed by view id; only the economy cell shows a tooltip,
                    // for 2000 ms.
                    super.onItemChildClick(adapter, view, position)
                    // The adapter always passes a view here; a null would throw on the !!.
                    when (view!!.id) {
                        R.id.tvEconomy -> showToolTip(
                            view, "Test Match",
                            2000
                        )
                    }
                }
            })


        // Tooltip on the economy cell of the Last Matches tables
        requireView().findViewById<RecyclerView>(R.id.rvPlayarBLastMatches)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.tvEconomy -> showToolTip(
                            view, "Test Match",
                            2000
                        )
                    }
                }
            })


        // Every scroll of the outer view re-checks which charts to animate, so this runs often and
        // should stay cheap.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).viewTreeObserver.addOnScrollChangedListener {
            animateCharts(baseFrag)
        }

        // Bowling Stats buttons
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBowlingStats).setOnClickListener(::onBowlingStatsInfoClick)
        requireView().findViewById<SquaredImageView>(R.id.ivShareBowlingStats).setOnClickListener(::onBowlingStatsShareClick)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBowlingStats).setOnClickListener(::playStatisticsVideo)

        // Current Form buttons
        requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).setOnClickListener(::onCurrentFormInfoClick)
        requireView().findViewById<SquaredImageView>(R.id.ivShareCurrentForm).setOnClickListener(::shareCurrentForm)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoCurrentForm).setOnClickListener(::playCurrentFormVideo)

        // Bowling Badges buttons
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBowlingBadges).setOnClickListener(::showBowlingBadgesInfo)
        requireView().findViewById<SquaredImageView>(R.id.ivShareBowlingBadges).setOnClickListener(::shareBowlingBadges)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBowlingBadges).setOnClickListener(::playBowlingBadgesVideo)

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfWicket).setOnClickListener(::showTypeOfWicketInfo)
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfWicket).setOnClickListener(::shareTypeOfWicket)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfWicket).setOnClickListener(::playTypeOfWicketVideo)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWicket).setOnClickListener(::openFilterDialog)


        requireView().findViewById<SquaredImageView>(R.id.ivInfoWicketsInMatches).setOnClickListener(::showWicketsInMatchesInfo)
        requireView().findViewById<SquaredImageView>(R.id.ivShareWicketsInMatches).setOnClickListener(::onWicketsShareClick)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoWicketsInMatches).setOnClickListener(::onStatisticsVideoClick)
        requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerAName).setOnClickListener(::onWicketsPlayerAToggle)
        requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerBName).setOnClickListener(::onWicketsPlayerBToggle)

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns).setOnClickListener(::onTypeOfRunsInfoClick)
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRuns).setOnClickListener(::onTypeOfRunsShareClick)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfRuns).setOnClickListener(::onTypeOfRunsVideoClick)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns).setOnClickListener(::onTypeOfRunsFilterClick)
        requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName).setOnClickListener(::onTypesOfRunsPlayerAToggle)
        requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName).setOnClickListener(::onTypesOfRunsPlayerBToggle)


        requireView().findViewById<SquaredImageView>(R.id.ivInfoExtras).setOnClickListener(::onExtrasInfoClick)
        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras).setOnClickListener(::onExtrasShareClick)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoExtras).setOnClickListener(::onExtrasVideoClick)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterExtras).setOnClickListener(::onExtrasFilterClick)
        requireView().findViewById<TextView>(R.id.tvExtrasPlayerAName).setOnClickListener(::toggleExtrasPlayerA)
        requireView().findViewById<TextView>(R.id.tvExtrasPlayerBName).setOnClickListener(::toggleExtrasPlayerB)


        // Bowling Position buttons
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBowlingPosition).setOnClickListener(::showBowlingPositionInfo)
        requireView().findViewById<SquaredImageView>(R.id.ivShareBowlingPosition).setOnClickListener(::shareBowlingPosition)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBowlingPosition).setOnClickListener(::playBowlingPositionHelpVideo)
        requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerAName).setOnClickListener(::toggleBowlingPositionPlayerA)
        requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerBName).setOnClickListener(::toggleBowlingPositionPlayerB)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBowlingPosition).setOnClickListener(::openBowlingPositionFilter)


        // Total runs chart listener
        requireView().findViewById<BarChart>(R.id.chartTotalRuns).setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            // The three bar charts are kept in step: a bar picked in one is highlighted at the
            // same x and data set in the other two.
            override fun onValueSelected(
                e: Entry,
                h: com.github.mikephil.charting.highlight.Highlight
            ) {
                // highlight corresponding points on other two charts
                requireView().findViewById<BarChart>(R.id.chartTotalWickets).highlightValue(h.x, h.dataSetIndex, false)
                requireView().findViewById<BarChart>(R.id.chartOverCount).highlightValue(h.x, h.dataSetIndex, false)
            }
            // Clearing a selection leaves the other charts' highlights in place.
            override fun onNothingSelected() {
            }
        })

        // Over count chart listener
        requireView().findViewById<BarChart>(R.id.chartOverCount).setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(
                e: Entry,
                h: com.github.mikephil.charting.highlight.Highlight
            ) {
                // highlight corresponding points on other two charts
                requireView().findViewById<BarChart>(R.id.chartTotalRuns).highlightValue(h.x, h.dataSetIndex, false)
                requireView().findViewById<BarChart>(R.id.chartTotalWickets).highlightValue(h.x, h.dataSetIndex, false)
            }
            override fun onNothingSelected() {}
        })

        // ------------------------------------------------------------------
        // Total wickets chart listener
        // ------------------------------------------------------------------
        requireView().findViewById<BarChart>(R.id.chartTotalWickets).setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(
                e: Entry,
                h: com.github.mikephil.charting.highlight.Highlight
            ) {
                // highlight the same bar on the other two charts
                requireView().findViewById<BarChart>(R.id.chartTotalRuns)
                    .highlightValue(h.x, h.dataSetIndex, false)
                requireView().findViewById<BarChart>(R.id.chartOverCount)
                    .highlightValue(h.x, h.dataSetIndex, false)
            }
            override fun onNothingSelected() {}
        })

        // Inside these lambdas, this is the fragment, since setOnClickListener's lambda has no
        // receiver.
        requireView().findViewById<SquaredImageView>(R.id.ivShareWagonWheel).setOnClickListener { shareWagonWheel(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoWagonWheel).setOnClickListener { playWagonWheelVideo(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoWagonWheel).setOnClickListener {
            showWagonWheelInfo(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel).setOnClickListener {
            openWagonWheelFilter(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBowlingComparision).setOnClickListener { showBowlingComparisonInfo(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareBowlingComparision).setOnClickListener { shareBowlingComparison(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBowlingComparision).setOnClickListener { showBowlingComparisonVideo(this, it) }

    }

}
