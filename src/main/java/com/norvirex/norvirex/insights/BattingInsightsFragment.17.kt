package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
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
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PartnershipBreakupData
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.PlayingStyleGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopFivePartnership
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.util.ArrayList
import java.util.HashMap

/**
 * Batting insights screen. Each card (share, info, video, filter, lock) gets its own handler, and
 * the filter values chosen for each card are kept in the nullable fields below.
 */
class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback, AnalysisFilterPlayer, View.OnClickListener {

    private var playerId = 0
    private var bowlingType: Int? = null
    private var playingStyleFilter: Int? = null

    private var titleValues: MutableList<TitleValueModel>? = null
    private var lastMatches: List<LastMatch>? = null

    private var playingStyleGraphs: List<PlayingStyleGraph>? = null
    private var outTypeGraphs: MutableList<OutTypeGraph>? = null
    private var outBetweenGraphs: List<OutBetweenGraph>? = null
    private var outBetweenBallsGraphs: List<OutBetweenGraph>? = null
    private var playingPositionGraphs: List<PlayingPositionGraph>? = null
    private var typesOfRunsGraphs: ArrayList<BatsmanTypeOfRunsGraph>? = null
    private var wagonWheelData: ArrayList<WagonWheelDataItem>? = null
    private var typeface: Typeface? = null

    private var anchorImageView: SquaredImageView? = null

    private var shareTitle: String? = null
    private var shareText: String? = null

    private var shareOrSave: Boolean? = null

    private var battingPositionFilter: Int? = null
    private var selectedWagonWheelFilter: Int? = null
    private var playingPositionGroups: ArrayList<List<PlayingPositionGraph>>? = null

    private var ballWiseFilters: ArrayList<FilterModel>? = null
    private var filterData: ArrayList<FilterModel>? = null
    private var ballWiseFilterData: ArrayList<FilterModel>? = null
    private var filterOptions: ArrayList<FilterModel>? = null

    private var typesOfRunsGraph: BatsmanTypeOfRunsGraph? = null

    /**
     * Key that marks a filter request as coming from the batting position card.
     */
    private val battingPositionFilterType = "battingPositionFilterType"
    /**
     * Key for the ball-wise data card filters, kept apart from the batting position key.
     */
    private val ballWiseDataFilterType = "ballWiseDataFilterType"

    private val filterWagonWheel = "filterWagonWheel"

    private var battingPerformanceAgainst: BattingPerformanceAgainstModel? = null
    private var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null

    private var ballWiseBoundaries: BallWiseBoundaryModel? = null
    private var ballWiseOutPercentage: BallWiseBoundaryModel? = null
    private var ballWiseDotBall: BallWiseBoundaryModel? = null

    private var isDataLoaded = false

    /**
     * Label used as the filter type for the playing style card.
     */
    private val playingStyleFilterType = "Bowling Type"
    /**
     * Label used as the filter type for the out type card.
     */
    private val outTypeFilterType = "Bowler Type"

    private val title = "Basic"

    private var ballCount: Int? = null
    private var dismissalCount: Int? = null

    private var yearByYearStats: YearByYearStatsModel? = null
    private var graphConfig: GraphConfig? = null

    private var lastMatchesAdapter: LastMatchesAdapter? = null
    private var topFivePartnershipData: TopFivePartnershipData? = null
    private var partnershipBreakupData: PartnershipBreakupData? = null
    private val filterOutBetweenBalls = "outBetweenBalls"

    private var inning: Int? = null
    private var ballsFaced: Int? = null
    private var bowlingTypeFilter3: Int? = null
    private var outTypeFilter: Int? = null
    private var typeOfRunsFilter: Int? = null
    private var outBetweenFilter: Int? = null

    private var filterMaps: ArrayList<HashMap<String, String>>? = null
    private var filterNames: ArrayList<String>? = null
    private var filterSeason: String? = null
    private var filterMatchFormat: String? = null
    /**
     * Starts true and stays so until code elsewhere in the class clears it.
     */
    private var isFirstLoad = true
    private var ballType: String? = null
    private var bowlingStyle: String? = null
    private var opponentFilter: String? = null

    // Connects every view of the insights layout to its click, chart and scroll handler.
    fun setupListeners() {
        // Listeners that call helpers with this pass the fragment along so those helpers can reach
        // its views and state.
        requireView().findViewById<Button>(R.id.btnAction).setOnClickListener {
            onActionClick(this, it)
        }

        requireView().findViewById<RecyclerView>(R.id.rvLastMatches).addOnItemTouchListener(
                object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // The scoreboard opens only when the dialog's confirm button is pressed.
                        // Any other button in the alert just closes the dialog.
                        val openScoreboard = View.OnClickListener { clickedView ->
                            if (clickedView.id == com.norvirex.zimbabwecricket.R.id.btnAction) {
                                // Both the last-match and partnership paths open the scoreboard
                                // with the same extras, so a change to one should be made to the
                                // other.
                                val intent = Intent(activity, ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                // The match id is looked up by position when the button is
                                // clicked. It relies on the adapter still holding that row; the !!
                                // means the adapter must be set by then.
                                intent.putExtra("match_id", lastMatchesAdapter!!.data[position].matchId)
                                startActivity(intent)
                            }
                        }
                        // The dialog asks for confirmation before leaving the insights screen for
                        // the full scoreboard.
                        Utils.showAlertNew(
                                activity,
                                getString(R.string.mnu_title_full_scoreboard),
                                getString(R.string.confirm_view_scoreboard), "",
                                true, 3, getString(R.string.yes_i_am_sure),
                                getString(R.string.btn_cancel), openScoreboard, false
                        )
                    }

                    // super is called first so the base listener's child-click handling is kept.
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        // view is unwrapped with !!. Both ids show the same tooltip text and the
                        // same third argument.
                        if (view!!.id == R.id.tvEconomy) {
                            showToolTip(view, "Test Match", 2000)
                        } else if (view.id == com.norvirex.zimbabwecricket.R.id.tvOvers) {
                            showToolTip(view, "Test Match", 2000)
                        }
                    }
                }
        )
        requireView().findViewById<RecyclerView>(R.id.rvTopFivePartnerShip).addOnItemTouchListener(
                object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // The expanded section is read through the adapter field, but expand and
                        // collapse use the adapter passed in. Both have to refer to the same list
                        // for the row to toggle correctly.
                        if (topFivePartnershipAdapter != null) {
                            val lnrPartnership = topFivePartnershipAdapter?.getViewByPosition(
                                    requireView().findViewById(R.id.rvTopFivePartnerShip),
                                    position,
                                    R.id.lnrExpandedView
                            )
                            // The row expands only when its expanded view exists and is GONE. A
                            // visible view, or a missing one, takes the collapse branch.
                            var shouldExpand = false
                            if (lnrPartnership != null && lnrPartnership.visibility == View.GONE) shouldExpand = true
                            if (shouldExpand) {
                                Utils.expand(
                                        adapter.getViewByPosition(
                                                requireView().findViewById(R.id.rvTopFivePartnerShip),
                                                position,
                                                R.id.lnrExpandedView
                                        )
                                )
                            } else {
                                Utils.collapse(
                                        adapter.getViewByPosition(
                                                requireView().findViewById(R.id.rvTopFivePartnerShip),
                                                position,
                                                R.id.lnrExpandedView
                                        )
                                )
                            }
                        }
                    }

                    // super runs first so the base listener's handling is kept. Only taps on
                    // lnrExpandedView ask for confirmation.
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        // The null check comes before the id is read, because the framework may
                        // pass a null view here.
                        if (view != null && view.id == R.id.lnrExpandedView) {
                            val openScoreboard = View.OnClickListener { clickedView ->
                                if (clickedView.id == com.norvirex.zimbabwecricket.R.id.btnAction) {
                                    val intent = Intent(activity, ScoreBoardActivity::class.java)
                                    intent.putExtra("showHeroes", true)
                                    intent.putExtra("fromMatch", true)
                                    // The row model is read when the dialog button is pressed, not
                                    // when the row is tapped. A missing adapter or model puts a
                                    // null match_id into the intent.
                                    val model = topFivePartnershipAdapter?.data?.get(position) as TopFivePartnership?
                                    intent.putExtra("match_id", model?.matchId)
                                    startActivity(intent)
                                }
                            }
                            Utils.showAlertNew(
                                    activity,
                                    getString(R.string.mnu_title_full_scoreboard),
                                    getString(R.string.confirm_view_scoreboard), "",
                                    true, 3, getString(R.string.yes_i_am_sure),
                                    getString(R.string.btn_cancel), openScoreboard, false
                            )
                        }

                    }


                }
        )
        requireView().findViewById<TextView>(R.id.tvCurrentFormViewAll).setOnClickListener {
            openViewAll(this, it)
        }
        (requireView().findViewById(
                R.id.chartTotalRuns
        ) as BarChart).apply {
            // Selecting a bar here highlights the same x and data set in the other two charts, so
            // all three show the same point together. This assumes the three charts share the same
            // x positions and data set order.
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    // Passing false as the last argument highlights the bar without firing that
                    // chart's own listener. Without it, the three charts would keep
                    // re-highlighting each other in a loop.
                    requireView().findViewById<BarChart>(R.id.chartStrikeRate).highlightValue(h.x, h.dataSetIndex, false)
                    requireView().findViewById<BarChart>(R.id.chartTotalMatches).highlightValue(h.x, h.dataSetIndex, false)
                }

                override fun onNothingSelected() {
                }

            })
        }
        (requireView().findViewById(
                R.id.chartTotalMatches
        ) as BarChart).apply {
            // Mirrors the selection onto the runs and strike rate charts, the same way the other
            // two chart listeners do.
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    // Highlighting without a callback stops the other charts from echoing the
                    // selection back to this one.
                    requireView().findViewById<BarChart>(R.id.chartTotalRuns).highlightValue(h.x, h.dataSetIndex, false)
                    requireView().findViewById<BarChart>(R.id.chartStrikeRate).highlightValue(h.x, h.dataSetIndex, false)
                }

                override fun onNothingSelected() {
                }

            })
        }
        (requireView().findViewById(
                R.id.chartStrikeRate
        ) as BarChart).apply {
            // The third chart in the linked set; it keeps runs and matches in step with strike
            // rate.
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    // This must stay non-notifying for the same reason, or the mutual highlighting
                    // would recurse.
                    requireView().findViewById<BarChart>(R.id.chartTotalRuns).highlightValue(h.x, h.dataSetIndex, false)
                    requireView().findViewById<BarChart>(R.id.chartTotalMatches).highlightValue(h.x, h.dataSetIndex, false)
                }

                override fun onNothingSelected() {
                }

            })
        }
        // This listener sits on the tree observer, so it fires on every scroll step.
        // animateVisibleCharts therefore runs often and should stay cheap.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).viewTreeObserver.addOnScrollChangedListener {
            animateVisibleCharts(this)
        }
        // The share and save buttons are bound to resetSelection and onShowAllClick. Edit these
        // handlers, not the buttons, to change what the buttons do.
        requireView().findViewById<Button>(R.id.btnShare).setOnClickListener { resetSelection(this, it) }
        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener { onShowAllClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareCurrentForm).setOnClickListener { onCurrentFormShareClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).setOnClickListener { onCurrentFormInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoCurrentForm).setOnClickListener { playCurrentFormVideo(this, it) }

        requireView().findViewById<SquaredImageView>(R.id.ivSharePlayingStyle).setOnClickListener { onPlayingStyleCardClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPlayingStyle).setOnClickListener { showPlayingStyleInfo(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoPlayingStyle).setOnClickListener { onPlayingStyleVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterPlayingStyle).setOnClickListener { onPlayingStyleFilterClick(this, it) }

        requireView().findViewById<SquaredImageView>(R.id.ivShareOutType).setOnClickListener { onOutTypeShareClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoOutType).setOnClickListener { onOutTypeInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoOutType).setOnClickListener { onOutTypeVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterOutType).setOnClickListener { onOutTypeFilterClick(this, it) }


        requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetween).setOnClickListener { onOutBetweenShareClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetween).setOnClickListener { onOutBetweenInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoOutBetween).setOnClickListener { onOutBetweenVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetween).setOnClickListener { onOutBetweenFilterClick(this, it) }

        requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetweenBalls).setOnClickListener { onOutBetweenBallsCardClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenBalls).setOnClickListener { showOutBetweenBallsInfo(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoOutBetweenBalls).setOnClickListener { playOutBetweenBallsVideo(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetweenBalls).setOnClickListener { showOutBetweenBallsFilter(this, it) }

        requireView().findViewById<SquaredImageView>(R.id.ivShareBattingPosition).setOnClickListener { onBattingPositionCardClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingPosition).setOnClickListener { showBattingPositionInfo(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBattingPosition).setOnClickListener { playBattingPositionVideo(this, it) }

        requireView().findViewById<SquaredImageView>(R.id.ivShareStat).setOnClickListener { onStatsCardClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoStat).setOnClickListener { playStatsVideo(this, it) }

        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRuns).setOnClickListener { onTypeOfRunsCardClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns).setOnClickListener { onTypeOfRunsInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfRuns).setOnClickListener { onTypeOfRunsVideoClick(this, it) }


        // Filter icons for batting position and type of runs are bound here, apart from their
        // other card buttons. Each card still has exactly one handler per icon.
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBattingPosition).setOnClickListener { onBattingPositionFilterClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns).setOnClickListener { onTypeOfRunsFilterClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareWagonWheel).setOnClickListener { onWagonWheelShareClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoWagonWheel).setOnClickListener { onWagonWheelInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel).setOnClickListener { onWagonWheelFilterClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoWagonWheel).setOnClickListener { onWagonWheelVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivSharePerformanceAgainst).setOnClickListener { onPerformanceAgainstShareClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceAgainst).setOnClickListener { onPerformanceAgainstInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivSharePerformanceAgainstBowlingType).setOnClickListener { onPerformanceBowlingTypeShareClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivSharePerformanceByMatchInning)
                .setOnClickListener { onPerformanceByMatchInningShareClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceAgainstBowlingType).setOnClickListener { onPerformanceAgainstBowlingTypeInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceByMatchInning).setOnClickListener { onPerformanceByMatchInningInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoPerformanceAgainstBowlingType).setOnClickListener { onPerformanceAgainstBowlingTypeVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoPerformanceAgainst).setOnClickListener { onPerformanceAgainstVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBallWiseBoundaryPercentage).setOnClickListener { onBallWiseBoundaryVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBallWiseOutPercentage).setOnClickListener { onBallWiseOutVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBallWiseDotBall).setOnClickListener { onBallWiseDotBallVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoStatsYearByYear).setOnClickListener { onYearByYearVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoPerformanceByMatchInning).setOnClickListener { onPerformanceByMatchInningVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareBallWiseBoundaryPercentage).setOnClickListener { onBallWiseBoundaryShareClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseBoundaryPercentage).setOnClickListener { onBallWiseBoundaryInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareBallWiseOutPercentage).setOnClickListener { onBallWiseOutShareClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseOutPercentage).setOnClickListener { onBallWiseOutInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareBallWiseDotBall).setOnClickListener { onBallWiseDotBallShareClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseDotBall).setOnClickListener { onBallWiseDotBallInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareStatsYearByYear).setOnClickListener { onYearByYearShareClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoStatsYearByYear).setOnClickListener { onYearByYearInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTopFivePartnerShip).setOnClickListener { onTopFiveShareClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTopFivePartnerShip).setOnClickListener { onTopFiveInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivSharePartnershipBreakup).setOnClickListener { onPartnershipShareClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPartnershipBreakup).setOnClickListener { onPartnershipInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBallWiseBoundaryPercentage).setOnClickListener { onBallWiseBoundaryFilterClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBallWiseOutPercentage).setOnClickListener { onBallWiseOutFilterClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBallWiseDotBall).setOnClickListener { onBallWiseDotBallFilterClick(this, it) }
        // Each ball-wise card forwards the group and the checked id to its own handler. The three
        // groups are independent, so switching one leaves the others as they are.
        requireView().findViewById<RadioGroup>(R.id.radioGroupBallWiseBoundaryPercentage)
                .setOnCheckedChangeListener { group, checkedId ->
                    onBallWiseBoundaryRadioChanged(
                            this, group, checkedId
                    )
                }
        requireView().findViewById<RadioGroup>(R.id.radioGroupBallWiseOutPercentage)
                .setOnCheckedChangeListener { group, checkedId ->
                    onBallWiseOutPercentageChanged(
                            this, group, checkedId
                    )
                }
        requireView().findViewById<RadioGroup>(R.id.radioGroupBallWiseDotBall)
                .setOnCheckedChangeListener { group, checkedId ->
                    onBallWiseDotBallChanged(
                            this, group, checkedId
                    )
                }

        // Every lock overlay contains a view with the same lnrUnlockPro id. The lookup is scoped
        // to each overlay so that every instance gets a listener, not only the first match in the
        // layout. The fragment handles all of them in onClick.
        requireView().findViewById<View>(R.id.viewWagonLock).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewTypeOfRunLock).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewBattingPositionLock).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewPerformanceAgainstBowlLock).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewPerformanceAgainstLock).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewBallWiseBoundaryPercentageLock).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewBallWiseOutPercentageLock).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewBallWiseDotBallLock).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewOutBetweenLock).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewOutTypeLock).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewOutBetweenBallsLock).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewStatsYearByYearLock).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewStatsLock).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewTopFivePartnerShip).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewPartnershipBreakupLock).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
    }


    /**
     * The only click routed here is the unlock button from the lock overlays. Other ids are
     * ignored.
     */
    override fun onClick(v: View?) {
        // v is unwrapped with !!, so this handler expects a non-null view from the framework.
        if (v!!.id == com.norvirex.zimbabwecricket.R.id.lnrUnlockPro) {
            // unlock now
            if (activity is InsightsTabHolderActivity) {
                (activity as InsightsTabHolderActivity?)!!.upgradePlan()
            }
        }
    }

    private var battingPosition: String? = null
    private var dismissalMode: String? = null
    private var season: String? = null
    private var matchFormat: String? = null
    private var selectedFilter: String? = null
}
