package com.norvirex.norvirex.insights

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_batting_comparison.*

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    var gson: Gson? = null
    var helpIcon: SquaredImageView? = null
    var playerInsights: PlayerInsights? = null
    var player: Player? = null
    var battingComparison: BattingComparison? = null
    lateinit var batPositionFilterType: String
    var battingPositionFilter: Int? = null
    lateinit var filterTypesOfRuns: String
    var outBetweenGraphs: List<OutBetweenGraph>? = null
    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    var statisticsAdapter: StatisticsAdapter? = null
    var badgesAdapter: BadgesCompareAdapter? = null
    var outTypeCompareAdapter: OutTypeCompareAdapter? = null
    var lastMatchesAdapter: LastMatchesAdapter? = null
    var lastMatchesAdapterB: LastMatchesAdapter? = null
    var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null
    var typesOfRunsDataPlayerA: List<BatsmanTypeOfRunsGraph>? = null
    var typesOfRunsDataPlayerB: List<BatsmanTypeOfRunsGraph>? = null
    var typeface: Typeface? = null
    // Whole-number steps and bottom labels suit the category x values used by the position charts.
    fun styleXAxis(axis: XAxis) {
        axis.setTypeface(typeface)
        axis.textSize = 12f
        axis.granularity = 1f
        axis.position = XAxis.XAxisPosition.BOTTOM
        // context is asserted non-null, so both styling methods must only be called while the
        // fragment is attached.
        axis.setTextColor(context!!.resources.getColor(R.color.color_72797f))
        axis.axisLineColor = context!!.resources.getColor(R.color.dark_gray)
        axis.setDrawAxisLine(true)
        axis.setDrawGridLines(false)
    }

    fun styleYAxis(axis: YAxis) {
        axis.setTypeface(typeface)
        // Up to eight labels are drawn; false lets the chart choose counts that fit the
        // granularity instead of forcing exactly eight.
        axis.setLabelCount(8, false)
        axis.textSize = 12f
        axis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // Fifteen percent headroom above the highest bar leaves space for value labels.
        axis.spaceTop = 15f
        axis.gridColor = context!!.resources.getColor(R.color.dark_gray)
        axis.setDrawGridLines(true)
        axis.setTextColor(context!!.resources.getColor(R.color.color_72797f))
        // Counts and runs are never negative, so the axis is pinned at zero rather than fitting to
        // the data minimum.
        axis.axisMinimum = 0f
        // Granularity of one keeps labels on whole numbers so counts never show fractions.
        axis.granularity = 1f
        axis.axisLineColor = context!!.resources.getColor(R.color.dark_gray)
        axis.setDrawAxisLine(true)
    }
    var shareText: String? = null
    var cardName: String? = null
    var opponentName: String? = null
    var shareOrSave = false
    var inningFilter = 0
    var compareTitle: String? = null
    var ballType: String? = null
    var batsmenVsBowlingTitle: String? = null
    var bowlingTypeName: String? = null
    var battingStatsHelpText: String? = null
    var battingStatsName: String? = null
    var typesOfRunsDataPlayerLabA: BatsmanTypeOfRunsGraph? = null
    var typesOfRunsDataPlayerLabB: BatsmanTypeOfRunsGraph? = null
    var playerAGraphLists: ArrayList<List<PlayingPositionGraph>?>? = null
    var playerBGraphLists: ArrayList<List<PlayingPositionGraph>?>? = null
    var playerId: Int? = null
    var wagonWheelShare = false
    fun sharePlayerInsights() {
        try {
            // wagonWheelShare picks which bitmap is handed to the share sheet; it must be set
            // before this call because the bitmap is chosen only here.
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(if (wagonWheelShare) getWagonWheelShareBitmap() else shareBitmap)
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareText)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "Player Compare Insights")
            args.putString("extra_share_content_name", cardName)
            shareBottomSheetFragment.arguments = args
            // activity is asserted non-null, so calling this after the fragment is detached throws
            // and is caught below.
            shareBottomSheetFragment.show(activity!!.supportFragmentManager, shareBottomSheetFragment.tag)
            // Analytics logging has its own try so a logging failure never stops the share sheet
            // that is already showing.
            try {
                AnalyticsTracker.getInstance(activity).logEvent("player_insights_compare_card_action",
                        "type", "batting",
                        "cardname", cardName,
                        "actiontype", "share")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // setShareInProgress(true) runs on both success and failure, so the in-progress flag
            // is set even when the share sheet could not be shown.
            setShareInProgress(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareInProgress(true)
        }
    }

    // On devices below Android 6.0 storage permission is granted at install, so the share goes
    // ahead without a runtime check.
    fun checkStoragePermissionAndShare() {
        // Check if we need to request permission (Android 6.0+)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            sharePlayerInsights()
        } else {
            // Without the permission a dialog is shown instead of sharing; the share happens only
            // if onPermissionDialogClick starts it.
            Utils.showNewPermission(activity, R.drawable.files_graphic,
                    getString(R.string.permission_title), getString(R.string.file_permission_msg),
                    getString(R.string.im_ok), getString(R.string.not_now), { view -> onPermissionDialogClick(this, view) }, false)
        }
    }

    // Appends to shareText each time it runs, so calling it twice repeats the player and opponent
    // names and the link.
    fun buildShareLink() {
        // With shareText "Batting", name "A B" and opponent "C", the result starts "Batting - A B
        // vs C".
        shareText = "$shareText - ${playerInsights!!.name} vs $opponentName"
        // Spaces in the name are replaced with hyphens to keep the link path in one piece, e.g. "A
        // B" becomes "A-B"; this assumes the host activity is PlayerInsighsActivity, otherwise the
        // cast throws.
        shareText = "$shareText ${getString(R.string.deep_link_common, "https://share.example/player-insight/${playerId.toString()}/${(activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-")}")}#compare"
    }

    var filterIndex: Int? = null

    var battingFilters: ArrayList<FilterModel>? = null
    var bowlingFilters: ArrayList<FilterModel>? = null
    var filterList: ArrayList<FilterModel>? = null
    var filterMatchFormat: String? = null
    var dateFilter: String? = null
    var filterToDate: String? = null
    var filterOpponentId: String? = null
    var battingStats: ArrayList<OutBetweenGraph>? = null
    var playerAWagonWheel: List<WagonWheelDataItem>? = null
    var playerBWagonWheel: List<WagonWheelDataItem>? = null

    fun setClickListeners() {
        btnAction.setOnClickListener { view -> onPlayerCompareClick(this, view) }

        rvPlayarALastMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // Only taps on the tvEconomy child show the tooltip; other child views in the row
                // are ignored.
                if (view!!.id == R.id.tvEconomy)
                    showToolTip(view, "Test Match", 2000)
            }
        })

        rvPlayarBLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                if (view!!.id == R.id.tvEconomy)
                    showToolTip(view, "Test Match", 2000)
            }
        })

        // Keep the highlighted bar in sync across the three batting position charts
        chartTotalRuns.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Each chart forwards its selection to the other two using the same x and data set
            // index, so the three charts must share the same x positions and data set order for
            // the highlight to line up.
            override fun onValueSelected(e: Entry, h: Highlight) {
                // The third argument is false so the mirrored highlight does not fire this
                // listener on the other chart, which would bounce selections between the three
                // charts without end.
                chartStrikeRate.highlightValue(h.x, h.dataSetIndex, false)
                chartTotalMatches.highlightValue(h.x, h.dataSetIndex, false)
            }

            override fun onNothingSelected() {}
        })
        chartTotalMatches.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                chartTotalRuns.highlightValue(h.x, h.dataSetIndex, false)
                chartStrikeRate.highlightValue(h.x, h.dataSetIndex, false)
            }

            override fun onNothingSelected() {}
        })
        chartStrikeRate.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                chartTotalRuns.highlightValue(h.x, h.dataSetIndex, false)
                chartTotalMatches.highlightValue(h.x, h.dataSetIndex, false)
            }

            override fun onNothingSelected() {}
        })
        // Every scroll of focusAwareView calls animateCharts, so that work runs often and should
        // stay light.
        focusAwareView.viewTreeObserver.addOnScrollChangedListener { animateCharts(this) }
        ivInfoBattingStats.setOnClickListener { view -> showBattingStatsInfo(this, view) }

        ivShareBattingStats.setOnClickListener { view -> shareBattingStats(this, view) }

        ivVideoBattingStats.setOnClickListener { view -> onBattingStatsVideoClick(this, view) }

        ivInfoOutType.setOnClickListener { view -> onOutTypeInfoClick(this, view) }

        ivShareOutType.setOnClickListener { view -> onOutTypeShareClick(this, view) }

        ivVideoOutType.setOnClickListener { view -> onOutTypeVideoClick(this, view) }

        ivInfoPlayingStyle.setOnClickListener { view -> onPlayingStyleInfoClick(this, view) }

        ivSharePlayingStyle.setOnClickListener { view -> sharePlayingStyle(this, view) }

        ivVideoPlayingStyle.setOnClickListener { view -> playPlayingStyleVideo(this, view) }

        tvPlayingStylePlayerAName.setOnClickListener { view -> togglePlayerA(this, view) }

        tvPlayingStylePlayerBName.setOnClickListener { view -> togglePlayerB(this, view) }

        ivInfoCurrentForm.setOnClickListener { view -> showCurrentFormInfo(this, view) }

        ivShareCurrentForm.setOnClickListener { view -> shareCurrentForm(this, view) }

        ivVideoCurrentForm.setOnClickListener { view -> playCurrentFormVideo(this, view) }

        ivInfoBattingPosition.setOnClickListener { view -> showBattingPositionInfo(this, view) }

        ivShareBattingPosition.setOnClickListener { view -> shareBattingPosition(this, view) }

        ivVideoBattingPosition.setOnClickListener { view -> playBattingPositionVideo(this, view) }

        tvBattingPositionPlayerAName.setOnClickListener { view -> toggleBattingPositionPlayerA(this, view) }

        tvBattingPositionPlayerBName.setOnClickListener { view -> toggleBattingPositionPlayerB(this, view) }

        ivFilterBattingPosition.setOnClickListener { view -> showFilterDialog(this, view) }

        ivInfoBattingBadges.setOnClickListener { view -> showBadgesInfo(this, view) }

        ivShareBattingBadges.setOnClickListener { view -> shareBadges(this, view) }

        ivVideoBattingBadges.setOnClickListener { view -> playBadgesVideo(this, view) }

        ivInfoAwards.setOnClickListener { view -> showAwardsInfo(this, view) }

        ivShareAwards.setOnClickListener { view -> shareAwards(this, view) }

        ivVideoAwards.setOnClickListener { view -> playAwardsVideo(this, view) }

        ivInfoTypeOfRuns.setOnClickListener { view -> showTypeOfRunsInfo(this, view) }

        ivShareTypeOfRuns.setOnClickListener { view -> shareTypeOfRuns(this, view) }

        ivVideoTypeOfRuns.setOnClickListener { view -> onStatisticsVideoClick(this, view) }

        ivFilterTypeOfRuns.setOnClickListener { view -> openTypesOfRunsFilter(this, view) }

        tvTypesOfRunsPlayerAName.setOnClickListener { view -> onTypesOfRunsPlayerAClick(this, view) }

        tvTypesOfRunsPlayerBName.setOnClickListener { view -> onTypesOfRunsPlayerBClick(this, view) }

        ivInfoOutBetweenRuns.setOnClickListener { view -> onOutBetweenRunsInfoClick(this, view) }
        ivShareOutBetweenRuns.setOnClickListener { view -> onOutBetweenRunsShareClick(this, view) }

        ivVideoOutBetweenRuns.setOnClickListener { view -> onOutBetweenRunsVideoClick(this, view) }

        tvOutBetweenRunsPlayerAName.setOnClickListener { view -> onOutBetweenPlayerAToggle(this, view) }

        tvOutBetweenRunsPlayerBName.setOnClickListener { view -> onOutBetweenPlayerBToggle(this, view) }

        ivInfoOutBetweenBalls.setOnClickListener { view -> onOutBetweenBallsInfoClick(this, view) }

        ivShareOutBetweenBalls.setOnClickListener { view -> onOutBetweenBallsShareClick(this, view) }

        ivVideoOutBetweenBalls.setOnClickListener { view -> onOutBetweenBallsVideoClick(this, view) }

        tvOutBetweenBallsPlayerAName.setOnClickListener { view -> onOutBetweenBallsPlayerAClick(this, view) }

        tvOutBetweenBallsPlayerBName.setOnClickListener { view -> onOutBetweenBallsPlayerBClick(this, view) }

        ivShareWagonWheel.setOnClickListener { view -> onWagonWheelShareClick(this, view) }

        ivVideoWagonWheel.setOnClickListener { view -> onWagonWheelVideoClick(this, view) }

        ivInfoWagonWheel.setOnClickListener { view -> onWagonWheelInfoClick(this, view) }

        ivFilterWagonWheel.setOnClickListener { view -> onWagonWheelFilterClick(this, view) }

        ivInfoBatsmenVsBowling.setOnClickListener { view -> onBatsmenVsBowlingInfoClick(this, view) }
        ivShareBatsmenVsBowling.setOnClickListener { view -> onBatsmenVsBowlingShareClick(this, view) }

        ivVideoBatsmenVsBowling.setOnClickListener { view -> onBatsmenVsBowlingVideoClick(this, view) }

    }

    // Shows the batting position charts for the selected filter, or clears them when either player has no data
    fun updateBattingPositionView() {
        // battingPositionFilter indexes both playerAGraphLists and playerBGraphLists, so both
        // lists must hold an entry at that index; a missing list or a null filter throws here,
        // while a null entry falls into the cleared branch below.
        playingPositionDataPlayerA = playerAGraphLists!![battingPositionFilter!!]
        playingPositionDataPlayerB = playerBGraphLists!![battingPositionFilter!!]
        // The two players are shown side by side, so if either side has no data all three charts
        // are cleared rather than drawing one player alone.
        if (playingPositionDataPlayerA == null || playingPositionDataPlayerB == null) {
            chartTotalRuns.clear()
            chartTotalMatches.clear()
            chartStrikeRate.clear()

            tvBattingPositionRuns.visibility = View.GONE
            tvBattingPositionMatches.visibility = View.GONE
            tvBattingPositionStrikeRate.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the position label's space in the layout while the
            // stat labels collapse.
            tvBattingPosition.visibility = View.INVISIBLE
        } else {
            tvBattingPositionRuns.visibility = View.VISIBLE
            tvBattingPositionMatches.visibility = View.VISIBLE
            tvBattingPositionStrikeRate.visibility = View.VISIBLE
            tvBattingPosition.visibility = View.VISIBLE
            // Labels are made visible before the charts are bound so the section is fully shown
            // once data is drawn.
            bindPlayingPositionCharts(true, true)
        }
    }
}
