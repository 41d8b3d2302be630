/*
 * Builds a two-player batting comparison screen. setData stores the two players and the filter
 * values, re-arms every chart and starts loadBattingComparison. Its response fills each card
 * (statistics, playing style, current form, batting position, badges, awards, out types, the two
 * out-between charts, types of runs and the wagon wheels), or clears or hides a card when its data
 * is missing. Charts start invisible with tag 1, and each scroll runs animateCharts, which reveals
 * and animates a chart only after it is fully on screen; the bowling-type card is fetched the
 * first time it is revealed. Card icons open tooltips, help videos, innings or bowling-type filter
 * dialogs whose choice comes back through onApplyFilter, or a share flow that hides the icons,
 * composes a branded bitmap and opens a share sheet after a storage-permission check. An
 * underlined player name means that player's series is drawn, and clicking the name toggles it.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import android.Manifest
import com.norvirex.android.view.WagonWheelImageView
import com.norvirex.norvirex.NorviRex
import android.graphics.Rect
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import java.util.ArrayList
import android.graphics.Color
import com.norvirex.norvirex.chart.WormMarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import android.os.Handler
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.github.mikephil.charting.data.BarEntry
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlinx.android.synthetic.main.fragment_batting_comparison.*
import android.graphics.PorterDuff
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import com.norvirex.android.view.Button
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.recyclerview.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvirex.android.util.showBottomErrorBar
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import java.math.BigDecimal
import android.widget.ProgressBar
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.github.mikephil.charting.components.Legend
import java.util.Collections

/**
 * Implements InsightsFilter so onApplyFilter can receive a filter index together with the
 * filterType tag this class puts in each dialog bundle, and Tooltip.Callback so the info icon that
 * anchors an open tooltip can be recoloured while the tooltip is shown.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * Bowling-type choices for the types-of-runs dialog, rebuilt by buildBowlingTypeFilters before
     * each opening. The list is sorted by name, so filterIndex refers to a position in that sorted
     * order, not to the order of the player data.
     */
    var battingFilters: ArrayList<FilterModel>? = null

    /**
     * The filter strings dateFilter, compareTitle, filterSeries, ballType, batsmenVsBowlingTitle,
     * filterOpponentId, battingStatsHelpText, filterToDate, filterMatchFormat and battingStatsName
     * are written only by setData. Both comparison requests pass them positionally, so the
     * argument order in those calls must match what the service expects.
     */
    var dateFilter: String? = null

    var compareTitle: String? = null

    var batsmenVsBowlingTitle: String? = null

    var battingStatsName: String? = null

    var battingStatsHelpText: String? = null

    /**
     * Text sent with the shared image. Each share handler first sets it to the card's help text,
     * then buildShareLink appends to it. It must therefore be reset before every buildShareLink
     * call, or the players-and-link suffix would be added a second time.
     */
    var shareText: String? = null

    /**
     * Card name passed to the share sheet arguments and to the share analytics event in
     * sharePlayerInsights.
     */
    var cardName: String? = null

    var player: Player? = null

    /**
     * Parsed result of the main comparison request. Most handlers dereference it and its sections
     * with !!, so they rely on a successful load having finished before the user can click them.
     */
    var battingComparison: BattingComparison? = null

    var lastMatchesAdapter: LastMatchesAdapter? = null

    var lastMatchesAdapterB: LastMatchesAdapter? = null

    var outBetweenGraphList: ArrayList<OutBetweenGraph>? = null

    var outBetweenGraphs: List<OutBetweenGraph>? = null

    var statisticsAdapter: StatisticsAdapter? = null

    var badgesAdapter: BadgesCompareAdapter? = null

    var awardsAdapter: BadgesCompareAdapter? = null

    var outTypeCompareAdapter: OutTypeCompareAdapter? = null

    /**
     * The view that getShareBitmap draws into the share image, set by each share handler just
     * before checkStoragePermissionAndShare. Because it is lateinit, reading it before any handler
     * has set it throws, and getShareBitmap's catch turns that into a null bitmap.
     */
    internal lateinit var shareView: View

    /**
     * Innings choices shared by the batting position and wagon wheel dialogs. buildInningsFilters
     * keeps this list index-aligned with playerAGraphLists and playerBGraphLists, so one index
     * selects the label and both players' data.
     */
    var filterList: ArrayList<FilterModel>? = null

    /**
     * Selected position in battingFilters. resetCharts sets it to 0, and checkIsFilterApplied
     * shows a white icon for 0 and an orange icon for any other value.
     */
    var filterIndex: Int? = null

    var ballType: String? = null

    var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null

    var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null

    /**
     * One playing-position list per filterList entry, at the same index. updateBattingPositionView
     * reads both players' lists at battingPositionFilter.
     */
    var playerAGraphLists: ArrayList<List<PlayingPositionGraph>>? = null

    var playerBGraphLists: ArrayList<List<PlayingPositionGraph>>? = null

    // Types of Runs
    var typesOfRunsDataPlayerA: MutableList<BatsmanTypeOfRunsGraph>? = null

    /**
     * Per-bowling-type rows for each player, taken from the response. setTypeOfRunsData prepends
     * an aggregated row to each list, and the filter builder and selectBowlingTypeGraphs then read
     * these lists.
     */
    var typesOfRunsDataPlayerB: MutableList<BatsmanTypeOfRunsGraph>? = null

    /**
     * Rows currently drawn in the types-of-runs chart. The name toggles pass these same rows back
     * into setupTypesOfRunsChart, so they must always match the bowling type that is shown.
     */
    var graphPlayerA: BatsmanTypeOfRunsGraph? = null

    var graphPlayerB: BatsmanTypeOfRunsGraph? = null

    /**
     * The info icon that anchors the open tooltip. It lets onTooltipShown and onTooltipHidden swap
     * its drawable, and it stays unchanged when the anchor is not a SquaredImageView.
     */
    var helpIcon: SquaredImageView? = null

    /**
     * Result of the bowling-type request. The info and share handlers read its graphConfig through
     * safe calls, so they still run before the response has arrived.
     */
    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null

    // Wagon Wheel
    var playerAWagonWheel: List<WagonWheelDataItem>? = null

    /**
     * Each player's unfiltered wagon wheel shots, kept so that onApplyFilter can redraw both
     * wheels after an innings change without reloading.
     */
    var playerBWagonWheel: List<WagonWheelDataItem>? = null

    var isOutBetweenVisible = false

    /**
     * Regular font loaded by setupRecyclerViews. Axis, legend, tooltip and no-data styling all
     * read it, so it has to be loaded before any chart is set up.
     */
    var typeface: Typeface? = null

    /**
     * Tag sent to the batting position dialog. onApplyFilter compares the returned tag with this
     * value, ignoring case, to route the selection.
     */
    lateinit var batPositionFilterType: String

    lateinit var filterTypesOfRuns: String

    /**
     * Fixed tag for the wagon wheel innings dialog, matched in onApplyFilter.
     */
    val wagonWheelFilterType: String = "filterWagonWheel"

    /**
     * Index into filterList and into the two parallel graph lists. Index 0 is the All Innings
     * entry, which buildInningsFilters always adds first.
     */
    var battingPositionFilter: Int? = null

    var shareOrSave: Boolean? = false

    /**
     * Player A's id, copied from playerADetails in setData. It is used by both requests, by the
     * share link and by analytics, and onWagonWheelInfoClick compares it with the logged-in user.
     */
    var playerId: Int? = 0

    var filterOpponentId: String? = null

    var filterSeries: String? = null

    /**
     * Index into filterList chosen for the wagon wheels, not an innings number.
     * selectedInningNumber turns it into the number that drawWagonWheel filters on.
     */
    var inningFilter: Int = 0

    var filterMatchFormat: String? = null

    var filterToDate: String? = null

    var gson: Gson? = null

    /**
     * Player B's name, set in setData and used in the share text and in the share image title.
     */
    var opponentName: String? = null

    var playerInsights: PlayerInsights? = null

    /**
     * Bowling type named in the types-of-runs notes. It is "All Bowlers" after setTypeOfRunsData,
     * and the name of the matched type after selectBowlingTypeGraphs.
     */
    var bowlingTypeName: String = ""

    /**
     * Opens the help video from the types-of-runs card's video icon. Like every video handler
     * here, it reads the id from the statistics card's graphConfig, and it does nothing when that
     * id is empty.
     */
    private fun onStatisticsVideoClick(view: View) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val videoIntent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            videoIntent.putExtra(
                "extra_video_id",
                battingComparison!!.statistics!!.graphConfig!!.helpVideo
            )
            // The seek extra is always 0, so playback starts at the beginning.
            videoIntent.putExtra("video_seek_seconds", 0)
            startActivity(videoIntent)
            logCardAction(requireView().findViewById<TextView>(R.id.tvTypesOfRuns), "video")
        }
    }

    /**
     * Rebuilds the bowling-type list from the current per-player rows before showing the dialog,
     * so the choices always reflect the latest load. The dialog receives the list, the
     * filterTypesOfRuns tag and the current filterIndex to preselect.
     */
    private fun openTypesOfRunsFilter(view: View) {
        buildBowlingTypeFilters()
        val newFragment = FilterDialogFragmentKt.newInstance()
        newFragment.setStyle(
            DialogFragment.STYLE_NO_TITLE, 0
        )
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.type_of_runs))
        bundle.putString("filterType", filterTypesOfRuns)
        bundle.putParcelableArrayList("filter_data", battingFilters as ArrayList<out Parcelable>)
        // filterIndex is asserted non-null here. resetCharts sets it to 0 on every setData call,
        // so it holds a value after any comparison has started.
        bundle.putInt("selectedFilter", filterIndex!!)
        newFragment.arguments = bundle
        newFragment.isCancelable = true
        // The dialog is attached to childFragmentManager under the tag "fragment_alert", which
        // every filter dialog here shares.
        newFragment.show(childFragmentManager, "fragment_alert")
        logCardAction(requireView().findViewById<TextView>(R.id.tvTypesOfRuns), "filter")
    }

    /**
     * Toggles player A. A name whose paintFlags are 0 is not drawn, so clicking it shows A; any
     * other value hides A. B is always passed as selected, so this click also brings back B if it
     * was hidden. Example: only A shown, A clicked → (false, true), so only B is drawn.
     */
    private fun onTypesOfRunsPlayerAClick(view: View) {
        requireView().apply {
            setupTypesOfRunsChart(graphPlayerA, graphPlayerB, findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName).paintFlags == 0, true)
        }
    }

    /**
     * Mirror of the player A toggle: B's selection follows its name's paintFlags, and A is always
     * passed as selected.
     */
    private fun onTypesOfRunsPlayerBClick(view: View) {
        requireView().apply {
            setupTypesOfRunsChart(graphPlayerA, graphPlayerB, true, findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName).paintFlags == 0)
        }
    }

    /**
     * Shows the runs card's help text under its info icon, passing 0L as the auto-hide duration,
     * and logs an info action under the card title.
     */
    private fun onOutBetweenRunsInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenRuns), battingComparison!!.outBetweenGraphData!!.graphConfig!!.helpText, 0L)
        logCardAction(requireView().findViewById<TextView>(R.id.tvOutBetweenRuns), "info")
    }

    /**
     * Share sequence used by every card. It hides the icons, points shareView at the card, takes
     * the text and name from the card's config, appends the players and link, then shares once the
     * storage check passes.
     */
    private fun onOutBetweenRunsShareClick(view: View) {
        shareOrSave = false
        // Icons are hidden before the capture so they are not drawn into the bitmap. The share,
        // cancel and denial paths make them visible again.
        setShareIconsVisible(false)
        // The whole card is captured, including the title, legend and chart.
        shareView = requireView().findViewById<CardView>(R.id.cardOutBetweenRuns)
        shareText = battingComparison!!.outBetweenGraphData!!.graphConfig!!.helpText
        cardName = battingComparison!!.outBetweenGraphData!!.graphConfig!!.name
        // buildShareLink must follow the shareText assignment, because it appends to the current
        // value.
        buildShareLink()
        checkStoragePermissionAndShare()
    }

    private fun onOutBetweenRunsVideoClick(view: View) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val videoIntent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            videoIntent.putExtra(
                "extra_video_id",
                battingComparison!!.statistics!!.graphConfig!!.helpVideo
            )
            videoIntent.putExtra("video_seek_seconds", 0)
            startActivity(videoIntent)
            logCardAction(requireView().findViewById<TextView>(R.id.tvOutBetweenRuns), "video")
        }
    }

    /**
     * Toggles player A on the runs chart. bindOutBetweenChart does not touch the name views, so
     * this handler updates the underline itself after redrawing. Example: A is underlined → the
     * else branch redraws with only B and sets A's flags to 0.
     */
    private fun onOutBetweenPlayerAToggle(view: View) {
        requireView().apply {
            // paintFlags of exactly 0 means A is not drawn. The branch draws both players and then
            // underlines A.
            if (findViewById<TextView>(R.id.tvOutBetweenRunsPlayerAName).paintFlags == 0) {
                bindOutBetweenChart(
                    findViewById<BarChart>(R.id.chartOutBetweenRuns),
                    findViewById<SquaredImageView>(R.id.ivArrowOutBetweenRuns),
                    battingComparison!!.outBetweenGraphData!!.data,
                    showPlayerA = true, showPlayerB = true,
                    R.string.out_between_runs_marker
                )
                // Assigning the underline replaces all other paint flags, so later toggles only
                // ever see 0 or this value.
                findViewById<TextView>(R.id.tvOutBetweenRunsPlayerAName).paintFlags =
                    Paint.UNDERLINE_TEXT_FLAG
            } else {
                bindOutBetweenChart(
                    findViewById<BarChart>(R.id.chartOutBetweenRuns),
                    findViewById<SquaredImageView>(R.id.ivArrowOutBetweenRuns),
                    battingComparison!!.outBetweenGraphData!!.data,
                    showPlayerA = false, showPlayerB = true,
                    R.string.out_between_runs_marker
                )
                findViewById<TextView>(R.id.tvOutBetweenRunsPlayerAName).paintFlags = 0
            }
        }
    }

    /**
     * Redraws every innings-filtered shot with no legend value. updateWagonWheel posts it 500 ms
     * after the first draw, and the list is asserted non-null.
     */
    private fun refreshWagonWheel(currentWagonWheelData: List<WagonWheelDataItem>?, rawWagonWheel: View) {
        drawWagonWheel(-1, currentWagonWheelData!!, rawWagonWheel)
    }

    /**
     * Shows the balls card's help text under its info icon and logs an info action.
     */
    private fun onOutBetweenBallsInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenBalls), battingComparison!!.outBetweenBallsGraphData!!.graphConfig!!.helpText, 0L)
        logCardAction(requireView().findViewById<TextView>(R.id.tvOutBetweenBalls), "info")
    }

    /**
     * Toggles player B on the runs chart using the same paintFlags rule. When B is underlined, the
     * chart is redrawn with A alone and B's underline is removed.
     */
    private fun onOutBetweenPlayerBToggle(view: View) {
        if (requireView().findViewById<TextView>(R.id.tvOutBetweenRunsPlayerBName).paintFlags == 0) {
            bindOutBetweenChart(
                requireView().findViewById<BarChart>(R.id.chartOutBetweenRuns),
                requireView().findViewById<SquaredImageView>(R.id.ivArrowOutBetweenRuns),
                battingComparison!!.outBetweenGraphData!!.data,
                showPlayerA = true, showPlayerB = true,
                R.string.out_between_runs_marker
            )
            requireView().findViewById<TextView>(R.id.tvOutBetweenRunsPlayerBName).paintFlags =
                Paint.UNDERLINE_TEXT_FLAG
        } else {
            bindOutBetweenChart(
                requireView().findViewById<BarChart>(R.id.chartOutBetweenRuns),
                requireView().findViewById<SquaredImageView>(R.id.ivArrowOutBetweenRuns),
                battingComparison!!.outBetweenGraphData!!.data,
                showPlayerA = true, showPlayerB = false,
                R.string.out_between_runs_marker
            )
            requireView().findViewById<TextView>(R.id.tvOutBetweenRunsPlayerBName).paintFlags = 0
        }
    }

    /**
     * Click target for the wagon wheel reset link. It redraws all of that player's shots, which
     * drops any legend selection.
     */
    private fun refreshWagonWheelOnClick(currentWagonWheelData: List<WagonWheelDataItem>?, rawWagonWheel: View, view: View?) {
        drawWagonWheel(-1, currentWagonWheelData!!, rawWagonWheel)
    }

    /**
     * Plays the help video for the batting stats card when the statistics config has a video id.
     */
    private fun onBattingStatsVideoClick(view: View) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val videoIntent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            videoIntent.putExtra(
                "extra_video_id",
                battingComparison!!.statistics!!.graphConfig!!.helpVideo
            )
            videoIntent.putExtra("video_seek_seconds", 0)
            startActivity(videoIntent)
            logCardAction(requireView().findViewById<TextView>(R.id.tvBattingStats), "video")
        }
    }

    /**
     * Same share sequence as the other cards, applied to the out-between-balls card and its
     * config.
     */
    private fun onOutBetweenBallsShareClick(view: View) {
        shareOrSave = false
        setShareIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardOutBetweenBalls)
        shareText = battingComparison!!.outBetweenBallsGraphData!!.graphConfig!!.helpText
        cardName = battingComparison!!.outBetweenBallsGraphData!!.graphConfig!!.name
        buildShareLink()
        checkStoragePermissionAndShare()
    }

    /**
     * Help video for the balls card, again taken from the statistics config.
     */
    private fun onOutBetweenBallsVideoClick(view: View) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val videoIntent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            videoIntent.putExtra(
                "extra_video_id",
                battingComparison!!.statistics!!.graphConfig!!.helpVideo
            )
            videoIntent.putExtra("video_seek_seconds", 0)
            startActivity(videoIntent)
            logCardAction(requireView().findViewById<TextView>(R.id.tvOutBetweenBalls), "video")
        }
    }

    var isSharing:Boolean=false

    /**
     * Balls-chart version of the A toggle, with its own marker string. Showing A always keeps B
     * shown, and hiding A leaves B alone on the chart.
     */
    fun onOutBetweenBallsPlayerAClick(view:View) {
        // An underlined name marks the player as selected in the out-between-balls chart
        if(requireView().findViewById<TextView>(R.id.tvOutBetweenBallsPlayerAName).paintFlags==0){
                bindOutBetweenChart(requireView().findViewById(R.id.chartOutBetweenBalls), requireView().findViewById(R.id.ivArrowOutBetweenBalls), battingComparison!!.outBetweenBallsGraphData!!.data, true, true, R.string.out_between_balls_marker)
                requireView().findViewById<TextView>(R.id.tvOutBetweenBallsPlayerAName).paintFlags= Paint.UNDERLINE_TEXT_FLAG
        }
        else{
            bindOutBetweenChart(requireView().findViewById(R.id.chartOutBetweenBalls), requireView().findViewById(R.id.ivArrowOutBetweenBalls), battingComparison!!.outBetweenBallsGraphData!!.data, false, true, R.string.out_between_balls_marker)
            requireView().findViewById<TextView>(R.id.tvOutBetweenBallsPlayerAName).paintFlags= 0
        }
    }

    /**
     * Balls-chart B toggle: an underlined B is hidden, leaving A, and a B that is not underlined
     * is shown again together with A.
     */
    fun onOutBetweenBallsPlayerBClick(view:View){

            if(requireView().findViewById<TextView>(R.id.tvOutBetweenBallsPlayerBName).paintFlags==0){
                bindOutBetweenChart(requireView().findViewById(R.id.chartOutBetweenBalls), requireView().findViewById(R.id.ivArrowOutBetweenBalls), battingComparison!!.outBetweenBallsGraphData!!.data, true, true, R.string.out_between_balls_marker)
                requireView().findViewById<TextView>(R.id.tvOutBetweenBallsPlayerBName).paintFlags= Paint.UNDERLINE_TEXT_FLAG
            }
            else{
                bindOutBetweenChart(requireView().findViewById(R.id.chartOutBetweenBalls), requireView().findViewById(R.id.ivArrowOutBetweenBalls), battingComparison!!.outBetweenBallsGraphData!!.data, true, false, R.string.out_between_balls_marker)
                requireView().findViewById<TextView>(R.id.tvOutBetweenBallsPlayerBName).paintFlags= 0
            }
    }

    /**
     * Handles the buttons of the custom permission dialog. The action button requests the storage
     * permission with code 102, and cancel abandons the share by clearing the wagon wheel flag and
     * restoring the icons.
     */
    fun onPermissionDialogClick(view: View) {
        when (view.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                // Code 102 is the value onRequestPermissionsResult matches to resume sharing.
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    102
                )
            }
            // Cancel leaves no share in progress, so the state set when sharing began is undone
            // here.
            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                wagonWheelShare = false
                setShareIconsVisible(true)
            }
        }
    }

    /**
     * Shares both wagon wheels in one image. wagonWheelShare makes sharePlayerInsights build the
     * two-wheel bitmap, and shareView is player A's ground view, which getWagonWheelShareBitmap
     * places above player B's.
     */
    fun onWagonWheelShareClick(view: View) {

        shareOrSave = false
        // Set before the permission check, so the denial and cancel paths must clear it again.
        wagonWheelShare = true
        setShareIconsVisible(false)

        // Looks up the ground view inside player A's included wheel layout, because both players'
        // layouts reuse the id ivGround.
        val shareView = requireView().findViewById<View>(R.id.rawWagonWheelPlayerA).findViewById<WagonWheelImageView>(R.id.ivGround)
        this.shareView = shareView
        // The title names player A and opponentName joined by "and". buildShareLink then appends
        // its own " - A vs B" suffix.
        shareText =
            getString(R.string.share_batting_wagon_wheel, playerADetails!!.name + " and " + opponentName)
        buildShareLink()
        checkStoragePermissionAndShare()


    }

    /**
     * Plays the statistics help video from the wagon wheel card.
     */
    fun onWagonWheelVideoClick(view: View){

        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            logCardAction(requireView().findViewById(R.id.tvWagonWheel), "video")
        }
    }

    /**
     * Picks the help text. The "self" text is used only when a user is logged in and that user's
     * id equals playerId. Logged-out users and other ids get the "other" text, filled twice with
     * the host activity's player name. The casts require the host to be PlayerInsighsActivity.
     */
    fun onWagonWheelInfoClick(view: View){

        // A logged-out session never compares user ids and always gets the "other" text.
        if (NorviRex.getInstance().isLoggedOut) {
            showToolTip(
                requireView().findViewById<SquaredImageView>(
                    R.id.ivInfoWagonWheel
                ), getString(
                    R.string.help_playing_style_other, (activity as PlayerInsighsActivity).playerInsights.name, (activity as PlayerInsighsActivity).playerInsights.name
                ), 0
            )
        } else {
            val loginUser = NorviRex.getInstance().currentUser.userId
            // The null check keeps a null playerId from ever counting as the logged-in user.
            if (playerId != null && loginUser == playerId) {
                showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoWagonWheel), getString(R.string.help_playing_style_self), 0)
            } else {
                showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoWagonWheel), getString(R.string.help_playing_style_other, (activity as PlayerInsighsActivity).playerInsights.name, (activity as PlayerInsighsActivity).playerInsights.name), 0)
            }
        }

        logCardAction(requireView().findViewById(R.id.tvWagonWheel), "info")
    }

    /**
     * Rebuilds the innings choices from the batting position data and opens them for the wagon
     * wheels. The same filterList serves both cards, while inningFilter and battingPositionFilter
     * store separate selections.
     */
    fun onWagonWheelFilterClick(view: View) {
        // Rebuilding also clears and refills the parallel graph lists, so the batting position
        // card's indices stay consistent with this list.
        buildInningsFilters()
        val dialogFragment: FilterDialogFragmentKt = FilterDialogFragmentKt.newInstance()
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.title_wagon_wheel))
        bundle.putString("filterType", wagonWheelFilterType)
        bundle.putParcelableArrayList("filter_data", filterList as ArrayList<out Parcelable>)
        // Preselects the stored wagon wheel index, which is a position in filterList.
        bundle.putInt("selectedFilter", inningFilter)
        dialogFragment.arguments = bundle
        dialogFragment.isCancelable = true
        dialogFragment.show(childFragmentManager, "fragment_alert")

        logCardAction(requireView().findViewById(R.id.tvWagonWheel), "filter")
    }

    /**
     * Shows the bowling-type card's help text. When the response or its config is missing, it
     * falls back to an empty tooltip text.
     */
    fun onBatsmenVsBowlingInfoClick(view: View)

    {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoBatsmenVsBowling), ballWiseBoundaryMatchData?.graphConfig?.helpText ?: "", 0)
        logCardAction(requireView().findViewById(R.id.tvBatsmenVsBowlingTitle), "info")
    }

    /**
     * Shares the bowling-type card. Its text and name come through safe calls, so before the
     * response arrives they are null and buildShareLink's template writes "null" into the text.
     */
    fun onBatsmenVsBowlingShareClick(view: View){
        shareOrSave = false
        setShareIconsVisible(false)
        this.shareView = requireView().findViewById<CardView>(R.id.cardBatsmenVsBowling)
        shareText = ballWiseBoundaryMatchData?.graphConfig?.helpText
        cardName = ballWiseBoundaryMatchData?.graphConfig?.name
        buildShareLink()
        checkStoragePermissionAndShare()
    }

    /**
     * Shows the out type card's help text under its info icon and logs the info action.
     */
    fun onOutTypeInfoClick(view: View){
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoOutType), battingComparison!!.outTypeGraphData!!.graphConfig!!.helpText, 0)
        logCardAction(requireView().findViewById(R.id.tvOutType), "info")
    }

    /**
     * Plays the statistics help video from the bowling-type card.
     */
    fun onBatsmenVsBowlingVideoClick(view: View){

        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(requireView().findViewById(R.id.tvBatsmenVsBowlingTitle), "video")
        }

    }

    /**
     * Same share sequence, applied to the out type card.
     */
    fun onOutTypeShareClick(view: View){
        shareOrSave = false
        setShareIconsVisible(false)
        this.shareView = requireView().findViewById<CardView>(R.id.cardOutType)
        shareText = battingComparison!!.outTypeGraphData!!.graphConfig!!.helpText
        cardName = battingComparison!!.outTypeGraphData!!.graphConfig!!.name
        buildShareLink()
        checkStoragePermissionAndShare()
    }

    /**
     * Plays the statistics help video from the out type card.
     */
    fun onOutTypeVideoClick(view: View){
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(requireView().findViewById(R.id.tvOutType), "video")
        }
    }

    /**
     * Shows the playing style card's help text and logs an info action.
     */
    fun onPlayingStyleInfoClick(view: View){
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoPlayingStyle), battingComparison!!.playingStyleGraphData!!.graphConfig!!.helpText, 0)
        logCardAction(requireView().findViewById(R.id.tvPlayingStyle), "info")
    }

    //endregion


    private fun sharePlayingStyle(view: View) {
        // Same share sequence, applied to the playing style card and its config.
        shareOrSave = false
        setShareIconsVisible(false)
        val shareView = requireView().findViewById<CardView>(R.id.cardplayingStyle)
        this.shareView = shareView
        shareText = battingComparison!!.playingStyleGraphData!!.graphConfig!!.helpText
        cardName = battingComparison!!.playingStyleGraphData!!.graphConfig!!.name
        buildShareLink()
        checkStoragePermissionAndShare()
    }

    /**
     * Try again: loads the comparison again for the two players setData keeps.
     */
    private fun onPlayerCompareClick(view: View) {
        // btnAction is the empty view's try-again button, shown by emptyViewVisibility after a
        // failed load. It needs playerId and playerBDetails, both set by setData.
        loadBattingComparison(playerId!!, playerBDetails!!.pkPlayerId)
    }

    // Animates the charts and lists that are currently visible on screen
    private fun animateCharts() {
        val bounds = Rect()
        // Runs on every scroll change. revealIfVisible returns true only the first time a pending
        // view is fully visible, so each animation and each load event fires once per comparison.
        val scrollView = requireView().findViewById<NestedScrollView>(R.id.focusAwareView)
        scrollView!!.getHitRect(bounds)

        // Line Chart
        if (revealIfVisible(requireView().findViewById<LineChart>(R.id.chartPlayingStyle))) {
            // Line chart animates along the x axis only, over 2000 ms.
            requireView().findViewById<LineChart>(R.id.chartPlayingStyle)!!.animateX(2000)
            logCardLoad(requireView().findViewById(R.id.tvPlayingStyle))
        }

        //Bar Chart
        if (revealIfVisible(requireView().findViewById<BarChart>(R.id.chartOutBetweenRuns))) {
            // Bar charts animate on both axes over 2000 ms once revealed.
            requireView().findViewById<BarChart>(R.id.chartOutBetweenRuns)!!.animateXY(2000, 2000)
            logCardLoad(requireView().findViewById(R.id.tvOutBetweenRuns))
        }

        //Bar Chart
        if (revealIfVisible(requireView().findViewById<BarChart>(R.id.chartOutBetweenBalls))) {
            requireView().findViewById<BarChart>(R.id.chartOutBetweenBalls)!!.animateXY(2000, 2000)
            logCardLoad(requireView().findViewById(R.id.tvOutBetweenBalls))
        }

        //Bar Chart
        if (revealIfVisible(requireView().findViewById<BarChart>(R.id.chartTotalRuns))) {
            requireView().findViewById<BarChart>(R.id.chartTotalRuns)!!.animateXY(2000, 2000)
            logCardLoad(requireView().findViewById(R.id.tvBattingPosition))
        }

        //Bar Chart
        if (revealIfVisible(requireView().findViewById<BarChart>(R.id.chartTotalMatches))) {
            // The total matches and strike rate charts log no event. The total runs chart logs
            // once for the whole batting position card.
            requireView().findViewById<BarChart>(R.id.chartTotalMatches)!!.animateXY(2000, 2000)
        }

        //Bar Chart
        if (revealIfVisible(requireView().findViewById<BarChart>(R.id.chartStrikeRate))) {
            requireView().findViewById<BarChart>(R.id.chartStrikeRate)!!.animateXY(2000, 2000)
        }

        //Bar Chart
        if (revealIfVisible(requireView().findViewById<BarChart>(R.id.chartTypesOfRuns))) {
            requireView().findViewById<BarChart>(R.id.chartTypesOfRuns)!!.animateXY(2000, 2000)
            logCardLoad(requireView().findViewById(R.id.tvTypesOfRuns))
        }

        //Out Types - RecyclerView
        if (revealIfVisible(requireView().findViewById<RecyclerView>(R.id.rvOutTypes))) {
            // The adapter stays null when the last response had no out type rows.
            if (outTypeCompareAdapter != null) {
                outTypeCompareAdapter!!.notifyDataSetChanged()
            }
            logCardLoad(requireView().findViewById(R.id.tvOutType))
        }

        // The bowling-type card is fetched only when it first scrolls fully into view. resetCharts
        // sets its tag back to 1, so each new comparison fetches it once.
        if (revealIfVisible(requireView().findViewById<LinearLayout>(R.id.lnrBatsmenVsBowling))) {
            loadPerformanceAgainstBowlingType()
        }
    }

    /**
     * Plays the statistics help video from the playing style card.
     */
    private fun playPlayingStyleVideo(view: View) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)

            logCardAction(requireView().findViewById(R.id.tvPlayingStyle), "video")
        }
    }

    /**
     * Toggles player A on the playing style chart. A name with flags 0 is shown; otherwise A is
     * hidden, and B is always passed true. Example: both underlined → (false, true) draws only B,
     * and clicking again gives (true, true).
     */
    private fun togglePlayerA(view: View) {
        populatePlayingStyleChart(
                requireView().findViewById<TextView>(R.id.tvPlayingStylePlayerAName).paintFlags == 0,
                true
        )
    }

    /**
     * B toggle for the playing style chart. A is always passed true.
     */
    private fun togglePlayerB(view: View) {
        populatePlayingStyleChart(
                true,
                requireView().findViewById<TextView>(R.id.tvPlayingStylePlayerBName).paintFlags == 0
        )
    }

    /**
     * Shows the current form help text from lastMatches' config and logs an info action.
     */
    private fun showCurrentFormInfo(view: View) {
        showToolTip(
                requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm),
                battingComparison!!.lastMatches!!.graphConfig!!.helpText,
                0
        )
        logCardAction(requireView().findViewById(R.id.tvCurrentForm), "info")
    }

    /**
     * Same share sequence, applied to the current form card.
     */
    private fun shareCurrentForm(view: View) {
        shareOrSave = false
        setShareIconsVisible(false)
        val shareView = requireView().findViewById<CardView>(R.id.cardCurrentForm)
        this.shareView = shareView
        shareText = battingComparison!!.lastMatches!!.graphConfig!!.helpText
        cardName = battingComparison!!.lastMatches!!.graphConfig!!.name
        buildShareLink()
        checkStoragePermissionAndShare()
    }

    /**
     * Plays the statistics help video from the current form card.
     */
    private fun playCurrentFormVideo(view: View) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)

            logCardAction(requireView().findViewById(R.id.tvCurrentForm), "video")
        }
    }

    /**
     * Shows the batting position help text under its info icon and logs an info action.
     */
    private fun showBattingPositionInfo(view: View) {
        showToolTip(
                requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingPosition),
                battingComparison!!.playingPositionGraphData!!.graphConfig!!.helpText,
                0
        )
        logCardAction(
                requireView().findViewById(R.id.tvBattingPosition),
                "info"
        )
    }

    /**
     * Same share sequence, applied to the batting position card with its three charts.
     */
    private fun shareBattingPosition(view: View) {
        shareOrSave = false
        setShareIconsVisible(false)
        val shareView = requireView().findViewById<CardView>(R.id.cardBattingPosition)
        this.shareView = shareView
        shareText = battingComparison!!.playingPositionGraphData!!.graphConfig!!.helpText
        cardName = battingComparison!!.playingPositionGraphData!!.graphConfig!!.name
        buildShareLink()
        checkStoragePermissionAndShare()
    }

    /**
     * Plays the statistics help video from the batting position card.
     */
    private fun playBattingPositionVideo(view: View) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)

            logCardAction(requireView().findViewById(R.id.tvBattingPosition), "video")
        }
    }

    /**
     * Toggles player A across all three batting position charts at once. B is always passed as
     * shown.
     */
    private fun toggleBattingPositionPlayerA(view: View) {
        bindPlayingPositionCharts(
                requireView().findViewById<TextView>(R.id.tvBattingPositionPlayerAName).paintFlags == 0,
                true
        )
    }

    /**
     * Shows the batting stats help text and logs an info action.
     */
    private fun showBattingStatsInfo(view: View) {
        showToolTip(
                requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingStats),
                battingComparison!!.statistics!!.graphConfig!!.helpText,
                0
        )
        logCardAction(requireView().findViewById(R.id.tvBattingStats), "info")
    }

    /**
     * Toggles player B across the three batting position charts. A is always passed as shown.
     */
    private fun toggleBattingPositionPlayerB(view: View) {
        bindPlayingPositionCharts(
                true,
                requireView().findViewById<TextView>(R.id.tvBattingPositionPlayerBName).paintFlags == 0
        )
    }

    /**
     * Rebuilds filterList and the parallel graph lists, then opens them for batting position.
     * onApplyFilter's index is then read against these same lists by updateBattingPositionView.
     */
    private fun showFilterDialog(view: View) {
        buildInningsFilters()
        val newFragment = FilterDialogFragmentKt.newInstance()
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.playing_position))
        bundle.putString("filterType", batPositionFilterType)
        // filterList is non-null here because buildInningsFilters has just created it if needed.
        bundle.putParcelableArrayList("filter_data", filterList!!)
        bundle.putInt("selectedFilter", battingPositionFilter!!)
        newFragment.arguments = bundle
        newFragment.isCancelable = true
        newFragment.show(childFragmentManager, "fragment_alert")
        logCardAction(requireView().findViewById(R.id.tvBattingPosition), "filter")
    }

    /**
     * Shows the badges help text under its info icon and logs an info action.
     */
    private fun showBadgesInfo(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingBadges), battingComparison!!.badgesData!!.graphConfig!!.helpText, 0)
        logCardAction(requireView().findViewById(R.id.tvBattingBadges), "info")
    }

    var wagonWheelDataPlayerA: List<WagonWheelDataItem>? = null

    var wagonWheelDataPlayerB: List<WagonWheelDataItem>? = null

    /**
     * Rebuilds the playing style line chart for the requested players. x is balls faced and y is
     * cumulative runs. Each point's marker lists both players' values at the same index, so one
     * tap compares them. Both player lists must be non-null even when only one player is shown,
     * because each loop reads the other list's size.
     */
    fun populatePlayingStyleChart(showPlayerA: Boolean, showPlayerB: Boolean) {

        val playerAData = battingComparison!!.playingStyleGraphData!!.playerA
        val playerBData = battingComparison!!.playingStyleGraphData!!.playerB

        // Clearing first drops the previous data sets, so toggling never leaves a stale series
        // behind.
        requireView().findViewById<LineChart>(R.id.chartPlayingStyle).clear()

                /*
                * set marker
                */
        val marker = WormMarkerView(context)
        // The marker needs its chart to position itself, so it is bound before being attached.
        marker.chartView = requireView().findViewById(R.id.chartPlayingStyle)
        requireView().findViewById<LineChart>(R.id.chartPlayingStyle).marker = marker

        // Data sets for the chart, holding at most one per shown player.
        val dataSets = ArrayList<ILineDataSet>()
        val entriesA = ArrayList<Entry?>()
        val entriesB = ArrayList<Entry?>()

        // The underline is set here to match the flag, so callers do not manage it themselves.
        if (showPlayerA) {

            requireView().findViewById<TextView>(R.id.tvPlayingStylePlayerAName).setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            for (i in playerAData!!.indices) {
                // Example: A's point at ball 12 with 17.6 runs reads "A-name : 18(12)", since both
                // values go through Math.round.
                var markerString = "${playerADetails!!.name} : ${Math.round(playerAData[i].cruns)}(${Math.round(playerAData[i].ball)})"
                // B's line is added only while B has a point at this index, so past the end of B's
                // innings A's markers show A alone.
                if (i < playerBData!!.size)
                    markerString += "\n${playerBDetails!!.name} : ${Math.round(playerBData[i].cruns)}(${Math.round(playerBData[i].ball)})"

                // Each entry carries the dot drawable as its icon and the marker text as its data,
                // which the marker view displays.
                entriesA.add(Entry(playerAData[i].ball.toFloat(), playerAData[i].cruns.toFloat(), resources.getDrawable(R.drawable.chart_dots), markerString))
            }
            // An empty list adds no data set, so a player with no points is simply missing from
            // the chart.
            if (entriesA.size > 0)
                // graphConfig.color[0] is player A's colour and [1] player B's, the same
                // convention every chart and legend here follows.
                dataSets.add(createLineDataSet(entriesA, playerADetails!!.name!!, Color.parseColor(battingComparison!!.playingStyleGraphData!!.graphConfig!!.color!![0])))
        } else {
            requireView().findViewById<TextView>(R.id.tvPlayingStylePlayerAName).setPaintFlags(0)
        }


        // Same construction for B. A's values come first in each marker, so the text reads the
        // same whichever series is tapped.
        if (showPlayerB) {
            requireView().findViewById<TextView>(R.id.tvPlayingStylePlayerBName).setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            for (i in playerBData!!.indices) {
                // When A has no point at this index the text starts empty. The next line then adds
                // B without a leading newline.
                var markerString = if (i < playerAData!!.size) "${playerADetails!!.name} : ${Math.round(playerAData[i].cruns)}(${Math.round(playerAData[i].ball)})" else ""
                // The newline goes in only when A's line already exists. Example: "A : 18(12)\nB :
                // 9(12)", or just "B : 9(12)".
                markerString += "${if (!Utils.isEmptyString(markerString)) "\n" else ""}${playerBDetails!!.name} : ${Math.round(playerBData[i].cruns)}(${Math.round(playerBData[i].ball)})"

                entriesB.add(Entry(playerBData[i].ball.toFloat(), playerBData[i].cruns.toFloat(), resources.getDrawable(R.drawable.chart_dots), markerString))
            }
            // B gets the second colour from the config.
            if (entriesB.size > 0)
                dataSets.add(createLineDataSet(entriesB, playerBDetails!!.name!!, Color.parseColor(battingComparison!!.playingStyleGraphData!!.graphConfig!!.color!![1])))
        } else {
            requireView().findViewById<TextView>(R.id.tvPlayingStylePlayerBName).setPaintFlags(0)
        }

        // With neither player shown the chart is cleared, so its styled no-data text appears.
        if (dataSets.size > 0) {

            val data = LineData(dataSets)
            requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data = data
            requireView().findViewById<LineChart>(R.id.chartPlayingStyle).invalidate()
            (requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data as LineData).setHighlightEnabled(true)
            // The chart re-animates on every rebuild, including each toggle.
            requireView().findViewById<LineChart>(R.id.chartPlayingStyle).animateXY(2000, 2000)
        } else requireView().findViewById<LineChart>(R.id.chartPlayingStyle).clear()
    }

    /* ═══════════════════ SHARE & VISIBILITY HELPERS ═══════════════════ */

    fun setShareIconsVisible(visible: Boolean) {
        // Shows or hides every card's info, share and filter icons together; the video icons are
        // not included. The share handlers hide them before capturing a card, and
        // sharePlayerInsights, bitmap failures, cancel and denial show them again. Setting them
        // visible also affects cards whose icons were left invisible for missing data.
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingStats).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareBattingStats).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoOutType).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareOutType).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoPlayingStyle).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivSharePlayingStyle).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareCurrentForm).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingPosition).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareBattingPosition).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBattingPosition).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenRuns).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetweenRuns).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenBalls).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetweenBalls).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingBadges).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareBattingBadges).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoAwards).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareAwards).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRuns).visibility = if (visible) View.VISIBLE else View.GONE

        // Wagon wheel has filter and share icons here but no info icon.
        requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareWagonWheel).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoBatsmenVsBowling).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareBatsmenVsBowling).visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun onBattingBadgesShareClick(battingComparisonFragmentKt: BattingComparisonFragmentKt, view: View) {

            // Same share sequence as the instance handlers, applied to the given fragment's badges
            // card.
            battingComparisonFragmentKt.shareOrSave = false
            battingComparisonFragmentKt.setShareIconsVisible(false)
            battingComparisonFragmentKt.shareView = battingComparisonFragmentKt.requireView().findViewById<CardView>(R.id.cardBattingBadges);
            battingComparisonFragmentKt.shareText = battingComparisonFragmentKt.battingComparison!!.badgesData!!.graphConfig!!.helpText
            battingComparisonFragmentKt.cardName = battingComparisonFragmentKt.battingComparison!!.badgesData!!.graphConfig!!.name
            battingComparisonFragmentKt.buildShareLink();

            battingComparisonFragmentKt.checkStoragePermissionAndShare()
        }

        /**
         * Plays the statistics help video on behalf of the given fragment and logs a video action
         * under the badges title.
         */
        @JvmStatic
        fun onBattingBadgesVideoClick(battingComparisonFragmentKt: BattingComparisonFragmentKt, view: View) {
            if (!Utils.isEmptyString(battingComparisonFragmentKt.battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val i = Intent(battingComparisonFragmentKt.activity, VideoYouTubePlayerActivity::class.java)
                i.putExtra("extra_video_id", battingComparisonFragmentKt.battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                i.putExtra("video_seek_seconds", 0)
                battingComparisonFragmentKt.startActivity(i)
                battingComparisonFragmentKt.logCardAction(battingComparisonFragmentKt.requireView().findViewById<TextView>(R.id.tvBattingBadges), "video")
            }
        }

        /**
         * Shows the awards help text, asserted non-null, under the awards info icon, then logs an
         * info action.
         */
        @JvmStatic
        fun onAwardsInfoClick(battingComparisonFragmentKt: BattingComparisonFragmentKt, view: View) {
            battingComparisonFragmentKt.showToolTip(battingComparisonFragmentKt.requireView().findViewById<SquaredImageView>(R.id.ivInfoAwards), battingComparisonFragmentKt.battingComparison!!.awardsDetails!!.graphConfig!!.helpText!!, 0)
            battingComparisonFragmentKt.logCardAction(battingComparisonFragmentKt.requireView().findViewById(R.id.tvAwards), "info")
        }

        /**
         * Same share sequence, applied to the given fragment's awards card.
         */
        @JvmStatic
        fun onAwardsShareClick(battingComparisonFragmentKt: BattingComparisonFragmentKt, view: View) {
            battingComparisonFragmentKt.shareOrSave = false
            battingComparisonFragmentKt.setShareIconsVisible(false)
            battingComparisonFragmentKt.shareView = battingComparisonFragmentKt.requireView().findViewById<CardView>(R.id.cardAwards);
            battingComparisonFragmentKt.shareText = battingComparisonFragmentKt.battingComparison!!.awardsDetails!!.graphConfig!!.helpText
            battingComparisonFragmentKt.cardName = battingComparisonFragmentKt.battingComparison!!.awardsDetails!!.graphConfig!!.name
            battingComparisonFragmentKt.buildShareLink();

            battingComparisonFragmentKt.checkStoragePermissionAndShare()
        }

        /**
         * Plays the statistics help video from the awards card of the given fragment.
         */
        @JvmStatic
        fun onAwardsVideoClick(bcf: BattingComparisonFragmentKt, view: View) {
            if (!Utils.isEmptyString(bcf.battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val i = Intent(bcf.activity, VideoYouTubePlayerActivity::class.java)
                i.putExtra("extra_video_id", bcf.battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                i.putExtra("video_seek_seconds", 0)
                bcf.startActivity(i)
                bcf.logCardAction(bcf.requireView().findViewById(R.id.tvAwards), "video")
            }
        }

        /**
         * Shows the types-of-runs help text, asserted non-null, under its info icon.
         */
        @JvmStatic
        fun onTypesOfRunsInfoClick(bcf: BattingComparisonFragmentKt, view: View) {
            bcf.showToolTip(bcf.requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns), bcf.battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText!!, 0)
            bcf.logCardAction(bcf.requireView().findViewById(R.id.tvTypesOfRuns), "info")
        }

        /**
         * Same share sequence, applied to the types-of-runs card of the given fragment.
         */
        @JvmStatic
        fun onTypesOfRunsShareClick(bcf: BattingComparisonFragmentKt, view: View) {
            bcf.shareOrSave = false
            bcf.setShareIconsVisible(false)
            bcf.shareView = bcf.requireView().findViewById<CardView>(R.id.cardTypeOfRuns);
            bcf.shareText = bcf.battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText
            bcf.cardName = bcf.battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.name
            bcf.buildShareLink();
            bcf.checkStoragePermissionAndShare()
        }

        /* ═══════════════════════════════════════════════════════
             CLICK HANDLERS — Batting Stats Card
             ═══════════════════════════════════════════════════════ */

        @JvmStatic
        fun onBattingStatsShareClick(battingComparisonFragmentKt: BattingComparisonFragmentKt, view: View) {
            // Same share sequence, applied to the batting stats card. The text and name come from
            // the statistics config.
            battingComparisonFragmentKt.shareOrSave = false
            battingComparisonFragmentKt.setShareIconsVisible(false)
            battingComparisonFragmentKt.shareView = battingComparisonFragmentKt.requireView().findViewById<CardView>(R.id.cardBattingStats);
            battingComparisonFragmentKt.shareText = battingComparisonFragmentKt.battingComparison!!.statistics!!.graphConfig!!.helpText
            battingComparisonFragmentKt.cardName = battingComparisonFragmentKt.battingComparison!!.statistics!!.graphConfig!!.name
            battingComparisonFragmentKt.buildShareLink();
            battingComparisonFragmentKt. checkStoragePermissionAndShare()
        }

    }

    /**
     * Sums the runs of the listed matches and formats them with label, which the caller passes as
     * the innings count. Example: runs 23, 5 and 41 give "69". Both the list and the view are
     * asserted non-null.
     */
    fun setCurrentFormTotalRuns(textView: TextView?, lastMatches: List<LastMatch>?, label: String) {
        var totalRuns = 0
        // Each match's runs are converted to Int before adding, so fractional parts are dropped.
        for (i in 0 until lastMatches!!.size) {
            totalRuns += lastMatches[i].runs.toInt()
        }
        textView!!.text = getString(R.string.current_form_total_runs, totalRuns.toString(), label)
    }

    /**
     * Builds six grouped bars per player at x 1–6 (dot balls, 1s, 2s, 3s, 4s, 6s) from percentages
     * rounded by roundToWhole, and updates each player's note and underline. A selected player
     * whose graph is null gets a note with 0 runs and no bars. An unselected player only loses the
     * underline and keeps the previous note.
     */
    fun setupTypesOfRunsChart(playerA: BatsmanTypeOfRunsGraph?, playerB: BatsmanTypeOfRunsGraph?, isPlayerASelected: Boolean, isPlayerBSelected: Boolean) {
        // A fresh marker is bound to this chart on every call, replacing the earlier one.
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).setDrawMarkers(true)

        val mv = WormMarkerView(requireActivity())
        mv.chartView = requireView().findViewById<BarChart>(R.id.chartTypesOfRuns)
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).marker = mv

        val playerAValues = ArrayList<BarEntry>()
        val playerBValues = ArrayList<BarEntry>()

        // Example: a dot-ball share of 46.4 rounds to 46, and that bar's marker reads "46% Dot
        // Balls".
        if (isPlayerASelected) {
            if (playerA != null) {
                // The underline is set only when A has a graph, so a selected player without data
                // keeps its previous flags.
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName).paintFlags = Paint.UNDERLINE_TEXT_FLAG
                // The note combines the graph's total runs with the current bowlingTypeName, so
                // that name must be set before this call.
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerA).text = getString(R.string.types_of_runs_compare_note, playerA.totalRuns.toString(), bowlingTypeName)

                // Total Dot Ball
                playerAValues.add(BarEntry(1f, roundToWhole(playerA.dotBallsPer!!), "${(roundToWhole(playerA.dotBallsPer)).toInt()}% Dot Balls"))
                // Total 1s
                playerAValues.add(BarEntry(2f, roundToWhole(playerA.total1sPer), "${(roundToWhole(playerA.total1sPer)).toInt()}% 1s"))
                // Total 2s
                playerAValues.add(BarEntry(3f, roundToWhole(playerA.total2sPer), "${(roundToWhole(playerA.total2sPer)).toInt()}% 2s"))
                // Total 3s
                playerAValues.add(BarEntry(4f, roundToWhole(playerA.total3sPer), "${(roundToWhole(playerA.total3sPer)).toInt()}% 3s"))
                // Total 4s
                playerAValues.add(BarEntry(5f, roundToWhole(playerA.total4sPer), "${(roundToWhole(playerA.total4sPer)).toInt()}% 4s"))
                // Total 6s
                playerAValues.add(BarEntry(6f, roundToWhole(playerA.total6sPer), "${(roundToWhole(playerA.total6sPer)).toInt()}% 6s"))

            } else {
                // A selected player with no row for this bowling type shows 0 runs.
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerA).text = getString(R.string.types_of_runs_compare_note, "0", bowlingTypeName)
            }
        } else {
            // Hiding a player only clears its underline. Its bar list stays empty, so
            // populateComparisonBarChart draws the other player alone.
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName).paintFlags = 0
        }

        // Same rules for player B, using the second entries in the notes and colours.
        if (isPlayerBSelected) {
            if (playerB != null) {
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName).paintFlags = Paint.UNDERLINE_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerB).text = getString(R.string.types_of_runs_compare_note, playerB.totalRuns.toString(), bowlingTypeName)

                // Total Dot Ball
                playerBValues.add(BarEntry(1f, roundToWhole(playerB.dotBallsPer!!), "${(roundToWhole(playerB.dotBallsPer)).toInt()}% Dot Balls"))
                // Total 1s
                playerBValues.add(BarEntry(2f, roundToWhole(playerB.total1sPer), "${(roundToWhole(playerB.total1sPer)).toInt()}% 1s"))
                // Total 2s
                playerBValues.add(BarEntry(3f, roundToWhole(playerB.total2sPer), "${(roundToWhole(playerB.total2sPer)).toInt()}% 2s"))
                // Total 3s
                playerBValues.add(BarEntry(4f, roundToWhole(playerB.total3sPer), "${(roundToWhole(playerB.total3sPer)).toInt()}% 3s"))
                // Total 4s
                playerBValues.add(BarEntry(5f, roundToWhole(playerB.total4sPer), "${(roundToWhole(playerB.total4sPer)).toInt()}% 4s"))
                // Total 6s
                playerBValues.add(BarEntry(6f, roundToWhole(playerB.total6sPer), "${(roundToWhole(playerB.total6sPer)).toInt()}% 6s"))
            } else {
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerB).text = getString(R.string.types_of_runs_compare_note, "0", bowlingTypeName)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName).paintFlags = 0
        }
        // The formatter is set before population. populateComparisonBarChart clears the chart but
        // keeps axis settings such as this one.
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).xAxis.valueFormatter = RunsTypeAxisValueFormatter()
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).xAxis.setCenterAxisLabels(true)
        // Groups start at x 1, and colours come from the types-of-runs config.
        populateComparisonBarChart(requireView().findViewById<BarChart>(R.id.chartTypesOfRuns), requireView().findViewById<SquaredImageView>(R.id.ivArrowTypesOfRuns), playerAValues, playerBValues, battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.color, 1f)


    }

    /**
     * Collects each bowling type that has both an id and a name: all of A's rows, then B's rows
     * not already present by FilterModel equality, and finally sorts by name. Example: A has types
     * P and S and B has S and L; if the two S models are equal the list is [L, P, S], and
     * filterIndex 1 then means P.
     */
    fun buildBowlingTypeFilters() {
        // Created once and then cleared on every call, so dialogs always get a rebuilt list.
        if (battingFilters == null) {
            battingFilters = ArrayList()
        }
        battingFilters?.clear()

        // Rows with an empty id or name never become choices.
        for (item in typesOfRunsDataPlayerA!!) {
            if (item.bowlingTypeName.isNotEmpty() && item.bowlingTypeId.isNotEmpty()) {
                val model = FilterModel(item.bowlingTypeId, item.bowlingTypeName, false)
                battingFilters!!.add(model)
            }
        }
        // Only B's rows are checked against the list; A's rows go in without a duplicate check.
        for (item in typesOfRunsDataPlayerB!!) {
            if (item.bowlingTypeName.isNotEmpty() && item.bowlingTypeId.isNotEmpty()) {
                val model = FilterModel(item.bowlingTypeId, item.bowlingTypeName, false)
                if (!battingFilters!!.contains(model)) {
                    battingFilters!!.add(model)
                }

            }
        }
        // The sort decides the index order that selectBowlingTypeGraphs later reads through
        // filterIndex.
        battingFilters?.sortBy { it.name }
    }

    /**
     * Shows the horizontal legend under one wheel and makes its items filter that wheel. A tap
     * parses the item's value and calls drawWagonWheel with the full shot list, so the innings
     * filter is applied again on every tap.
     */
    fun setupWagonLegend(view: View, item: List<WagonWheelDataItem>) {
        view.findViewById<RecyclerView>(R.id.recycleWagonLegend).visibility = View.VISIBLE
        view.findViewById<RecyclerView>(R.id.recycleWagonLegend).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.recycleWagonLegend).isNestedScrollingEnabled = false


        // A new adapter is created on each call from the fixed legend entries.
        val legendsAdapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegends())
        view.findViewById<RecyclerView>(R.id.recycleWagonLegend).adapter = legendsAdapter

        // The previous listener is kept in the view's tag under this id and removed first. A view
        // set up once per load therefore ends up with one listener rather than a stack of them.
        val legendView = view.findViewById<RecyclerView>(R.id.recycleWagonLegend)
        (legendView.getTag(R.id.recycleWagonLegend) as? RecyclerView.OnItemTouchListener)?.let { legendView.removeOnItemTouchListener(it) }
        val legendListener = object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, clickedView: View, position: Int) {
                val obj = adapter.data[position]
                if (obj is WagonWheelLegendsModel) {
                    val data = adapter.data[position] as WagonWheelLegendsModel
                    // A null legend value gives -1, which shows every shot again.
                    drawWagonWheel(data.value?.toInt() ?: -1, item, view)
                }
            }
        }
        // The tag is stored before adding the listener, so the next setup can find it and remove
        // it.
        legendView.setTag(R.id.recycleWagonLegend, legendListener)
        legendView.addOnItemTouchListener(legendListener)
    }

    /**
     * Filters shots by innings first, then by legend value when value is 0 or more, and passes the
     * result to the ground view. value below 0 shows every innings-filtered shot and hides the
     * note. Otherwise only shots with a position are kept, and the note shows an underlined reset
     * link and a "label : count" line.
     */
    fun drawWagonWheel(value: Int, item: List<WagonWheelDataItem>, view: View) {
        val list = ArrayList<WagonWheelDataItem>()

        // The selected filter entry is turned into its innings number before filtering.
        val inningFilter = selectedInningNumber()
        // When the resolved innings is 0, the full list is used unchanged.
        var filteredList = item
        if (inningFilter != 0) {
            // Innings 1 to 4 keep only shots whose inning equals that number; shots with a null
            // inning are dropped. Example: filterList [All, 1st, 2nd] with inningFilter 2 resolves
            // to innings 2.
            for (itemInning in filteredList) {
                val inning = itemInning.inning
                if (inningFilter == 1 && inning != null && inning == 1) {
                    list.add(itemInning)
                }else if (inningFilter == 2 && inning != null && inning == 2) {
                    list.add(itemInning)
                }else if (inningFilter == 3 && inning != null && inning == 3) {
                    list.add(itemInning)
                }else if (inningFilter == 4 && inning != null && inning == 4) {
                    list.add(itemInning)
                }
            }
            filteredList = list
        }

        // value here is one of the legend's parsed values; -1 means no legend item is selected.
        if (value >= 0) {
            // This list shadows the innings list above and collects only the legend matches.
            val list = ArrayList<WagonWheelDataItem>()
            for (item in filteredList) {
                // Skip shots that have no wagon wheel position
                if (!(item.wagonDegrees!!.equals("0", true) && item.wagonPercentage!!.equals("0", true)) && (!Utils.isEmptyString(
                        item.wagonDegrees
                    ) || !Utils.isEmptyString(item.wagonPercentage))
                ) {

                    // Buckets: 7 is outs; 0 is dots (no run and no extra); 1 is a run or an extra
                    // of 1; 4 and 6 are boundaries of that value; 2 is any non-boundary with more
                    // than one run or extra. Example: run 4 with isBoundary 0 counts under 2, as
                    // does run 3.
                    if (value == 7 && item.isOut == 1) {
                        list.add(item)
                    } else if (value == 0 && item.run == 0 && item.extraRun == 0) {
                        list.add(item)
                    } else if (value == 1 && (item.run == 1 || item.extraRun == 1)) {
                        list.add(item)
                    } else if (value == 4 && (item.run == 4 || item.extraRun == 4) && item.isBoundary == 1) {
                        list.add(item)
                    } else if (value == 6 && (item.run == 6 || item.extraRun == 6) && item.isBoundary == 1) {
                        list.add(item)
                    } else if (value == 2 && (item.run!! > 1 || item.extraRun!! > 1) && item.isBoundary == 0) {
                        list.add(item)
                    }
                }
            }
            // Outs turn the view's percentage-by-runs display off; the run buckets keep it on.
            if (value == 7) {
                view.findViewById<WagonWheelImageView>(R.id.ivGround).setShowPercentageByRuns(false)
            } else {
                view.findViewById<WagonWheelImageView>(R.id.ivGround).setShowPercentageByRuns(true)
            }
            // Only the legend matches are drawn, and the view replaces whatever it drew before.
            view.findViewById<WagonWheelImageView>(R.id.ivGround).setDrawDataAll(list)
            view.findViewById<RelativeLayout>(R.id.rtlWagonNote).visibility = View.VISIBLE
            // The underline is ORed into the reset link's existing flags instead of replacing
            // them.
            view.findViewById<TextView>(R.id.tvWagonWheelReset).paintFlags =
                (view.findViewById<TextView>(R.id.tvWagonWheelReset).paintFlags or Paint.UNDERLINE_TEXT_FLAG)
            // Example: value 4 with 9 matches shows the fours label followed by " : 9". Values
            // without a label, such as 3, give " : n".
            view.findViewById<TextView>(R.id.tvShotsCount).text = "${getRunType(value)} : ${list.size}"

        } else {
            // The all-shots branch draws without the position check used for legend buckets.
            view.findViewById<WagonWheelImageView>(R.id.ivGround).setShowPercentageByRuns(true)
            view.findViewById<WagonWheelImageView>(R.id.ivGround).setDrawDataAll(filteredList)
            view.findViewById<RelativeLayout>(R.id.rtlWagonNote).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvShotsCount).text = ""
        }
    }

    /**
     * Turns the wagon wheel's filter index into an innings number using the entry's name, because
     * filterList holds only the innings that have data, which shifts positions. When filterList is
     * null or shorter than the index, the raw index is returned. Any other name, such as All
     * Innings, gives 0, meaning no innings filter.
     */
    private fun selectedInningNumber(): Int {
        // Example: filterList [All, 2nd] with inningFilter 1 gives "2nd Innings" and therefore 2,
        // not 1.
        val name = filterList?.getOrNull(inningFilter)?.name ?: return inningFilter
        return when (name) {
            "1st Innings" -> 1
            "2nd Innings" -> 2
            "3rd Innings" -> 3
            "4th Innings" -> 4
            else -> 0
        }
    }

    /**
     * Sets one player's wheel state. A list that is null, empty or without any positioned shot
     * shows the empty view. Otherwise the card, legend and first draw appear, followed by a
     * delayed redraw and the reset link. The drawing branch runs only while the fragment is added.
     */
    fun updateWagonWheel(view: View, item: List<WagonWheelDataItem>?, cardWagonWheel: CardView) {
        var isWagonAvailable = false
        if (item == null || item.isEmpty()) {
            view.findViewById<LinearLayout>(R.id.layEmptyView).visibility = View.VISIBLE
            view.findViewById<WagonWheelImageView>(R.id.ivGround).setDrawDataAll(arrayListOf())
            view.findViewById<RecyclerView>(R.id.recycleWagonLegend).visibility = View.GONE

            view.findViewById<WagonWheelImageView>(R.id.ivGround).clearWagonData()
            view.findViewById<RelativeLayout>(R.id.rtlWagonNote).visibility = View.GONE
            return
        }

        // Stops at the first shot whose degrees and percentage are not both "0" and not both
        // empty, the same test drawWagonWheel applies to legend buckets.
        for (itemWagon in item) {
            if (!(itemWagon.wagonDegrees!!.equals("0", true) && itemWagon.wagonPercentage!!.equals("0", true)) && (!Utils.isEmptyString(itemWagon.wagonDegrees) || !Utils.isEmptyString(itemWagon.wagonPercentage))) {
                isWagonAvailable = true
                break
            }
        }

        // Without a positioned shot the empty view is shown and the ground is cleared, as for an
        // empty list.
        if (isWagonAvailable) {
            view.findViewById<LinearLayout>(R.id.layEmptyView).visibility = View.GONE
            // isAdded guards the resource and activity lookups inside the legend setup.
            if (isAdded) {
                cardWagonWheel.visibility = View.VISIBLE
                setupWagonLegend(view, item)
                drawWagonWheel(-1, item, view)

                // Redraws all shots 500 ms later, so a legend tap within that window is
                // overwritten. Handler() binds to the looper of the calling thread.
                Handler().postDelayed({
                    refreshWagonWheel(item, view)
                }, 500)
                // Reset redraws this player's list with no legend value.
                view.findViewById<TextView>(R.id.tvWagonWheelReset)
                    .setOnClickListener { refreshWagonWheelOnClick(item, view, it) }
            }
        } else {
            // Same empty state as the early return above, used when no shot has a position.
            view.findViewById<LinearLayout>(R.id.layEmptyView).visibility = View.VISIBLE
            view.findViewById<WagonWheelImageView>(R.id.ivGround).setDrawDataAll(arrayListOf())
            view.findViewById<RecyclerView>(R.id.recycleWagonLegend).visibility = View.GONE

            view.findViewById<WagonWheelImageView>(R.id.ivGround).clearWagonData()
            view.findViewById<RelativeLayout>(R.id.rtlWagonNote).visibility = View.GONE
        }
    }

    /**
     * Labels sit at the bottom with the app font and grey text, and there are no vertical grid
     * lines.
     */
    fun styleXAxis(axis: XAxis) {
        axis.setTypeface(typeface)
        axis.textSize = 12f
        // Granularity 1 keeps x labels on whole values, matching the integer bar and label
        // positions.
        axis.granularity = 1f
        axis.position = XAxis.XAxisPosition.BOTTOM
        axis.setTextColor(context!!.resources.getColor(R.color.color_72797f))
        axis.axisLineColor = context!!.resources.getColor(R.color.dark_gray)
        axis.setDrawAxisLine(true)
        axis.setDrawGridLines(false)
    }

    /**
     * The y axis always starts at 0, with up to 8 labels (not forced), whole-number steps and 15
     * percent headroom above the tallest value.
     */
    fun styleYAxis(axis: YAxis) {
        axis.setTypeface(typeface)
        // false lets the library choose fewer than 8 labels to keep the steps even.
        axis.setLabelCount(8, false)
        axis.textSize = 12f
        axis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        axis.spaceTop = 15f
        axis.gridColor = context!!.resources.getColor(R.color.dark_gray)
        axis.setDrawGridLines(true)
        axis.setTextColor(context!!.resources.getColor(R.color.color_72797f))
        // A fixed minimum of 0 keeps bars of both players on a common baseline.
        axis.axisMinimum = 0f
        axis.granularity = 1f
        axis.axisLineColor = context!!.resources.getColor(R.color.dark_gray)
        axis.setDrawAxisLine(true)
    }

    var typesOfRunsDataPlayerLabA: BatsmanTypeOfRunsGraph? = null

    var typesOfRunsDataPlayerLabB: BatsmanTypeOfRunsGraph? = null

    /**
     * Makes sharePlayerInsights build the two-wheel bitmap. It is cleared by
     * getWagonWheelShareBitmap and by the cancel and denial paths.
     */
    private var wagonWheelShare = false
    // The progress dialog of the comparison load under way, null when none is.
    private var comparisonDialog: android.app.Dialog? = null
    /**
     * Set by onStop when a load was cut off while its dialog was showing. onStart reloads once and
     * clears it.
     */
    private var reloadComparison = false

    /**
     * Builds the bitmap, opens the share sheet with it and the share arguments, logs a share
     * action, then shows the icons again. A failed bitmap build still reaches the sheet as null.
     */
    fun sharePlayerInsights() {
        try {
            // The wagon wheel bitmap is chosen only when onWagonWheelShareClick set the flag.
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(if (wagonWheelShare) getWagonWheelShareBitmap() else getShareBitmap())
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareText)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "Player Compare Insights")
            args.putString("extra_share_content_name", cardName)
            shareBottomSheetFragment.arguments = args
            shareBottomSheetFragment.show(activity!!.supportFragmentManager, shareBottomSheetFragment.tag)
            try {
                // Logging has its own catch, so a logging failure cannot skip the icon restore
                // that follows.
                AnalyticsTracker.getInstance(activity).logEvent("player_insights_compare_card_action",
                        "type", "batting",
                        "cardname", cardName,
                        "actiontype", "share")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // setShareIconsVisible(true) runs on both success and failure, so the in-progress flag
            // is set even when the share sheet could not be shown.
            setShareIconsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareIconsVisible(true)
        }
    }

    /**
     * Runtime permission requests exist from API 23. Below that, or when the permission is already
     * granted, sharing starts at once. Otherwise the custom permission dialog opens and
     * onPermissionDialogClick handles its buttons.
     */
    fun checkStoragePermissionAndShare() {
        // Check if we need to request permission (Android 6.0+)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            sharePlayerInsights()
        } else {
            // The button callback routes both buttons to onPermissionDialogClick, which tells them
            // apart by view id.
            Utils.showNewPermission(activity, R.drawable.files_graphic,
                    getString(R.string.permission_title), getString(R.string.file_permission_msg),
                    getString(R.string.im_ok), getString(R.string.not_now), { view -> onPermissionDialogClick(view) }, false)
        }
    }

    /**
     * Appends " - A vs opponent" and a deep link ending in "#compare" to the existing shareText.
     * The link is built from playerId and the host activity's player name with spaces turned into
     * hyphens; for example, "Ann Lee" becomes "Ann-Lee".
     */
    fun buildShareLink() {
        // Appending means each caller must have just reset shareText.
        shareText = "$shareText - ${playerADetails!!.name} vs $opponentName"
        // The cast requires the host activity to be PlayerInsighsActivity.
        shareText = "$shareText ${getString(R.string.deep_link_common, "https://share.example/player-insight/${playerId.toString()}/${(activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-")}")}#compare"
    }

    var bowlingFilters: ArrayList<FilterModel>? = null

    var battingStats: ArrayList<OutBetweenGraph>? = null

    /**
     * Wires every card's views through synthetic properties, so it must run after the view exists.
     * onViewCreated calls it once, after all charts are configured.
     */
    fun setClickListeners() {
        // The empty view's button reloads the comparison.
        btnAction.setOnClickListener { view -> onPlayerCompareClick(view) }

        // Only child clicks on tvEconomy in the last-matches lists react, with a "Test Match"
        // tooltip hidden after 2000. Plain item clicks do nothing.
        rvPlayarALastMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // The clicked child is asserted non-null.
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
            override fun onValueSelected(e: Entry, h: Highlight) {
                // Passing false keeps the mirrored highlight from triggering the other chart's
                // listener, which would bounce the selection back and forth.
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
        // animateCharts runs on every scroll change of the page's scroll view.
        focusAwareView.viewTreeObserver.addOnScrollChangedListener { animateCharts() }
        ivInfoBattingStats.setOnClickListener { view -> showBattingStatsInfo(view) }

        // Companion handlers take the fragment explicitly, so this fragment instance is passed in.
        ivShareBattingStats.setOnClickListener { view -> onBattingStatsShareClick(this, view) }

        ivVideoBattingStats.setOnClickListener { view -> onBattingStatsVideoClick(view) }

        ivInfoOutType.setOnClickListener { view -> onOutTypeInfoClick(view) }

        ivShareOutType.setOnClickListener { view -> onOutTypeShareClick(view) }

        ivVideoOutType.setOnClickListener { view -> onOutTypeVideoClick(view) }

        ivInfoPlayingStyle.setOnClickListener { view -> onPlayingStyleInfoClick(view) }

        ivSharePlayingStyle.setOnClickListener { view -> sharePlayingStyle(view) }

        ivVideoPlayingStyle.setOnClickListener { view -> playPlayingStyleVideo(view) }

        tvPlayingStylePlayerAName.setOnClickListener { view -> togglePlayerA(view) }

        tvPlayingStylePlayerBName.setOnClickListener { view -> togglePlayerB(view) }

        ivInfoCurrentForm.setOnClickListener { view -> showCurrentFormInfo(view) }

        ivShareCurrentForm.setOnClickListener { view -> shareCurrentForm(view) }

        ivVideoCurrentForm.setOnClickListener { view -> playCurrentFormVideo(view) }

        ivInfoBattingPosition.setOnClickListener { view -> showBattingPositionInfo(view) }

        ivShareBattingPosition.setOnClickListener { view -> shareBattingPosition(view) }

        ivVideoBattingPosition.setOnClickListener { view -> playBattingPositionVideo(view) }

        tvBattingPositionPlayerAName.setOnClickListener { view -> toggleBattingPositionPlayerA(view) }

        tvBattingPositionPlayerBName.setOnClickListener { view -> toggleBattingPositionPlayerB(view) }

        ivFilterBattingPosition.setOnClickListener { view -> showFilterDialog(view) }

        ivInfoBattingBadges.setOnClickListener { view -> showBadgesInfo(view) }

        ivShareBattingBadges.setOnClickListener { view -> onBattingBadgesShareClick(this, view) }

        ivVideoBattingBadges.setOnClickListener { view -> onBattingBadgesVideoClick(this, view) }

        ivInfoAwards.setOnClickListener { view -> onAwardsInfoClick(this, view) }

        ivShareAwards.setOnClickListener { view -> onAwardsShareClick(this, view) }

        ivVideoAwards.setOnClickListener { view -> onAwardsVideoClick(this, view) }

        ivInfoTypeOfRuns.setOnClickListener { view -> onTypesOfRunsInfoClick(this, view) }

        ivShareTypeOfRuns.setOnClickListener { view -> onTypesOfRunsShareClick(this, view) }

        // The types-of-runs video icon goes to onStatisticsVideoClick, which logs under the
        // types-of-runs title.
        ivVideoTypeOfRuns.setOnClickListener { view -> onStatisticsVideoClick(view) }

        ivFilterTypeOfRuns.setOnClickListener { view -> openTypesOfRunsFilter(view) }

        tvTypesOfRunsPlayerAName.setOnClickListener { view -> onTypesOfRunsPlayerAClick(view) }

        tvTypesOfRunsPlayerBName.setOnClickListener { view -> onTypesOfRunsPlayerBClick(view) }

        ivInfoOutBetweenRuns.setOnClickListener { view -> onOutBetweenRunsInfoClick(view) }
        ivShareOutBetweenRuns.setOnClickListener { view -> onOutBetweenRunsShareClick(view) }

        ivVideoOutBetweenRuns.setOnClickListener { view -> onOutBetweenRunsVideoClick(view) }

        tvOutBetweenRunsPlayerAName.setOnClickListener { view -> onOutBetweenPlayerAToggle(view) }

        tvOutBetweenRunsPlayerBName.setOnClickListener { view -> onOutBetweenPlayerBToggle(view) }

        ivInfoOutBetweenBalls.setOnClickListener { view -> onOutBetweenBallsInfoClick(view) }

        ivShareOutBetweenBalls.setOnClickListener { view -> onOutBetweenBallsShareClick(view) }

        ivVideoOutBetweenBalls.setOnClickListener { view -> onOutBetweenBallsVideoClick(view) }

        tvOutBetweenBallsPlayerAName.setOnClickListener { view -> onOutBetweenBallsPlayerAClick(view) }

        tvOutBetweenBallsPlayerBName.setOnClickListener { view -> onOutBetweenBallsPlayerBClick(view) }

        ivShareWagonWheel.setOnClickListener { view -> onWagonWheelShareClick(view) }

        ivVideoWagonWheel.setOnClickListener { view -> onWagonWheelVideoClick(view) }

        ivInfoWagonWheel.setOnClickListener { view -> onWagonWheelInfoClick(view) }

        ivFilterWagonWheel.setOnClickListener { view -> onWagonWheelFilterClick(view) }

        ivInfoBatsmenVsBowling.setOnClickListener { view -> onBatsmenVsBowlingInfoClick(view) }
        ivShareBatsmenVsBowling.setOnClickListener { view -> onBatsmenVsBowlingShareClick(view) }

        ivVideoBatsmenVsBowling.setOnClickListener { view -> onBatsmenVsBowlingVideoClick(view) }

    }

    // Shows the batting position charts for the selected filter, or clears them when either player has no data
    fun updateBattingPositionView() {
        // battingPositionFilter indexes the lists built by buildInningsFilters, so those lists
        // must be built before a filter is applied. Index 0 is always All Innings.
        playingPositionDataPlayerA = playerAGraphLists!![battingPositionFilter!!]
        playingPositionDataPlayerB = playerBGraphLists!![battingPositionFilter!!]
        // Either player's list for the chosen innings can be null, and then all three charts are
        // emptied.
        if (playingPositionDataPlayerA == null || playingPositionDataPlayerB == null) {
            chartTotalRuns.clear()
            chartTotalMatches.clear()
            chartStrikeRate.clear()

            tvBattingPositionRuns.visibility = View.GONE
            tvBattingPositionMatches.visibility = View.GONE
            tvBattingPositionStrikeRate.visibility = View.GONE
            // INVISIBLE keeps the title's space in the layout, while the axis labels collapse.
            tvBattingPosition.visibility = View.INVISIBLE
        } else {
            tvBattingPositionRuns.visibility = View.VISIBLE
            tvBattingPositionMatches.visibility = View.VISIBLE
            tvBattingPositionStrikeRate.visibility = View.VISIBLE
            tvBattingPosition.visibility = View.VISIBLE
            // Both players are drawn again, so any earlier toggle on this card is reset.
            bindPlayingPositionCharts(true, true)
        }
    }

    var playerBDetails: Player? = null

    var playerADetails: PlayerInsights? = null

    lateinit var FILTER_BATTING_POSITION: String

    lateinit var FILTER_TYPES_OF_RUNS: String

    lateinit var FILTER_WAGON_WHEEL: String

    // Picks each player's graph for the bowling type of the selected filter and redraws the chart
    fun selectBowlingTypeGraphs() {
        // Clears both graphs, then takes the first row in each player's list whose bowling type id
        // equals the selected filter id, ignoring case. If both players match, B's name is the one
        // left in bowlingTypeName. If neither matches, the previous name stays and both notes show
        // 0 runs.
        graphPlayerA = null
        graphPlayerB = null
        for (index in typesOfRunsDataPlayerA!!.indices) {
            // filterIndex indexes battingFilters in its sorted order, as built just before the
            // dialog opened.
            if (battingFilters!![filterIndex!!].id.equals(typesOfRunsDataPlayerA!![index].bowlingTypeId, true)) {
                graphPlayerA = typesOfRunsDataPlayerA!![index]
                bowlingTypeName = typesOfRunsDataPlayerA!![index].bowlingTypeName
                break
            }
        }
        for (index in typesOfRunsDataPlayerB!!.indices) {
            if (battingFilters!![filterIndex!!].id.equals(typesOfRunsDataPlayerB!![index].bowlingTypeId, true)) {
                graphPlayerB = typesOfRunsDataPlayerB!![index]
                // Overwrites the name from A, which is harmless when both rows share the same
                // type.
                bowlingTypeName = typesOfRunsDataPlayerB!![index].bowlingTypeName
                break
            }
        }
        // A filter change always shows both players again.
        setupTypesOfRunsChart(graphPlayerA, graphPlayerB, true, true)
    }

    /**
     * Tints a filter icon white for index 0, meaning no filter, and orange for any other value,
     * including null.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter == 0) {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    activity!!,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    activity!!,
                    R.color.orange
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Line style shared by both players: no value labels, 2 px line, black 3 px point circles, and
     * the given series colour.
     */
    fun createLineDataSet(entries: ArrayList<Entry?>, label: String, color: Int): LineDataSet {
        return LineDataSet(entries, label).apply {
            setDrawValues(false)
            setColor(color)
            setCircleColor(Color.BLACK)
            setLineWidth(2f)
            circleRadius = 3f
            setDrawCircles(true)
        }
    }

    /**
     * Example: 16 dp on a screen with density 2.0 gives 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val r = resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            r.displayMetrics
        )
    }

    /**
     * Writes each player's total dismissals and returns the largest single count from either
     * player. That value becomes the adapter's maxProgress, so every bar scales against one
     * maximum. Example: rows (A 3, B 1) and (A 2, B 5) give totals 5 and 6 and return 5.
     */
    fun computeOutTypeTotals(): Float {
        var totalA = 0
        var totalB = 0
        var max = 0f
        // An empty data list gives totals of 0 and a maximum of 0.
        battingComparison!!.outTypeGraphData!!.data!!.forEach { data ->
            totalA += data.totalCountPlayerA
            totalB += data.totalCountPlayerB
            if (data.totalCountPlayerA > max) {
                max = data.totalCountPlayerA.toFloat()
            }
            if (data.totalCountPlayerB > max) {
                max = data.totalCountPlayerB.toFloat()
            }
        }

        requireView().findViewById<TextView>(R.id.tvOutTypePlayerATotal).text = "Total: $totalA"
        requireView().findViewById<TextView>(R.id.tvOutTypePlayerBTotal).text = "Total: $totalB"

        // The maximum is a single row's count, not a total, so the largest bar fills the scale.
        return max
    }

    /**
     * Shows either the data area or the empty view. The empty view shows the blank-state image,
     * the message and a try-again button that reloads through onPlayerCompareClick.
     */
    fun emptyViewVisibility(showEmpty: Boolean, emptyMsg: String?) {
        if (!showEmpty) {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.VISIBLE

        } else {
            // The detail line is hidden, so only the title carries the error message.
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).setImageResource(R.drawable.player_stats_blank_state)
            requireView().findViewById<TextView>(R.id.tvTitle).text = emptyMsg
            requireView().findViewById<Button>(R.id.btnAction).setText(getText(R.string.try_again))
            requireView().findViewById<Button>(R.id.btnAction).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE
        }
    }

    /**
     * Fetches the bowling-type card separately from the main load, under a tag that onStop
     * cancels. A missing id for either player is sent as -1. An error hides the whole card; on
     * success each player's part appears only when it has rows.
     */
    fun loadPerformanceAgainstBowlingType() {
        // The filter fields go in the same positional order as in loadBattingComparison.
        ApiCallManager.enqueue("getPlayerBattingComparisonPerformanceAgainstBowlingType",
            NorviRex.apiService.getPlayerBattingComparisonPerformanceAgainstBowlingType(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                playerId ?: -1,
                playerBDetails?.pkPlayerId ?: -1,
                compareTitle,
                filterSeries,
                ballType,
                batsmenVsBowlingTitle,
                filterOpponentId,
                battingStatsHelpText,
                filterToDate,
                filterMatchFormat,
                battingStatsName,
                dateFilter
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // After detaching, requireView would throw, so the response is dropped.
                    if (!isAdded) {
                        return
                    }

                    // An error hides the card itself. resetCharts makes it visible again for the
                    // next comparison.
                    if (error != null) {
                        Logger.d("err $error")
                        requireView().findViewById<CardView>(R.id.cardBatsmenVsBowling).visibility = View.GONE
                        return
                    }

                    // A new Gson instance is stored on every response.
                    gson = Gson()
                    val responseObject = baseResponse?.data as JsonObject
                    Logger.d("getBallWiseBoundaryPastMatchBowling $responseObject")
                    ballWiseBoundaryMatchData = gson?.fromJson(
                        responseObject.toString(),
                        BallWiseBoundaryMatchModel::class.java
                    )
                    // The card title comes from the response config, and the load event is logged
                    // under that title.
                    requireView().findViewById<TextView>(R.id.tvBatsmenVsBowlingTitle).text =
                        ballWiseBoundaryMatchData?.graphConfig?.name
                    requireView().findViewById<LinearLayout>(R.id.lnrBatsmenVsBowling).visibility = View.VISIBLE
                    logCardLoad(requireView().findViewById(R.id.tvBatsmenVsBowlingTitle))
                    // A player whose list is null or empty has that player's sub-card hidden.
                    if (ballWiseBoundaryMatchData?.graphData?.playerAData.isNullOrEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardPlayerABatsmenVsBowling).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tvBatsmenVsBowlingPlayerAName).text =
                            playerADetails?.name
                        requireView().findViewById<CardView>(R.id.cardPlayerABatsmenVsBowling).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recyclePlayerABatsmenVsBowling).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recyclePlayerABatsmenVsBowling).isNestedScrollingEnabled = false
                        // Each player's list gets its own adapter in the batsman-versus-bowler
                        // mode.
                        requireView().findViewById<RecyclerView>(R.id.recyclePlayerABatsmenVsBowling).adapter =
                            PerformanceAgainstBowlingTypeAdapterKt(
                                R.layout.raw_performance_against_bowling_type,
                                ballWiseBoundaryMatchData?.graphData?.playerAData,
                                PerformanceAgainstBowlingTypeAdapterKt.BATTING_COMPARE_BATSMEN_VS_BOWLER
                            )
                    }
                    // Same handling for player B's part of the card.
                    if (ballWiseBoundaryMatchData?.graphData?.playerBData.isNullOrEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardPlayerBBatsmenVsBowling).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tvBatsmenVsBowlingPlayerBName).text =
                            playerBDetails?.name
                        requireView().findViewById<CardView>(R.id.cardPlayerBBatsmenVsBowling).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recyclePlayerBBatsmenVsBowling).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recyclePlayerBBatsmenVsBowling).isNestedScrollingEnabled = false
                        requireView().findViewById<RecyclerView>(R.id.recyclePlayerBBatsmenVsBowling).adapter =
                            PerformanceAgainstBowlingTypeAdapterKt(
                                R.layout.raw_performance_against_bowling_type,
                                ballWiseBoundaryMatchData?.graphData?.playerBData,
                                PerformanceAgainstBowlingTypeAdapterKt.BATTING_COMPARE_BATSMEN_VS_BOWLER
                            )
                    }
                }
            })
    }

    /**
     * Fixed legend in display order. The second argument is the value string that the legend click
     * parses and drawWagonWheel matches: 7 outs, 0 dots, then 1, 2, 4 and 6.
     */
    fun getWagonWheelLegends(): List<WagonWheelLegendsModel> {
        val list = ArrayList<WagonWheelLegendsModel>()
        // Outs come first, before the run buckets.
        list.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        list.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return list
    }

    /**
     * Returns a centred paint with the given colour resource, a text size in pixels and the font
     * loaded from assets. The font is read from assets again on every call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // typefaceName is an asset path taken from string resources.
        val robotoFont = Typeface.createFromAsset(activity!!.assets, typefaceName)
        return Paint().apply {
            setColor(
                ContextCompat.getColor(
                    activity!!,
                    color
                )
            )
            textAlign = Paint.Align.CENTER
            typeface = robotoFont
            textSize = fontSize
        }
    }

    private var typesOfRunsAllPlayerA: BatsmanTypeOfRunsGraph? = null

    private var typesOfRunsAllPlayerB: BatsmanTypeOfRunsGraph? = null

    private var isWagonWheelShare: Boolean = false

    internal var isShareOrSave: Boolean? = false

    //</editor-fold>

    //<editor-fold desc="Methods">

    fun getShareBitmap(): Bitmap? {
        // Any failure (unmeasured view, missing view, null insights) is logged, the share views
        // are reset via setShareIconsVisible(true) and null is returned.
        try {
            // using canvas
            val bitmap = Bitmap.createBitmap(
                shareView.width,
                shareView.height, Bitmap.Config.ARGB_8888
            )
            //bind canvas with created bitmap
            val c = Canvas(bitmap)

            // The logo is decoded from resources on every share.
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // draw share view
            shareView.draw(c)

            // Bitmap 3 for the website link watermark
            val bitmap3 = Bitmap.createBitmap(c.width,80, Bitmap.Config.ARGB_8888)
            // The 80 px watermark band is transparent, so the dark background shows through.
            val canvas3 = Canvas(bitmap3)
            // Watermark for website link and other details
            val appPaintSub = getPaint(R.color.white, 40F, getString(R.string.font_sourcesans_pro_regular))
            // The link text is centred with its baseline 30 px down the band.
            canvas3.drawText(getString(R.string.website_link), (canvas3.width / 2).toFloat(), 30F, appPaintSub)

            // bitmap 4 for title dynamic playerA vs playerB
            val bitmap4 = Bitmap.createBitmap(c.width, 120, Bitmap.Config.ARGB_8888)
            // 120 px title band filled dark grey. The "A vs opponent" title sits on a baseline 70
            // px down.
            val canvas4 = Canvas(bitmap4)
            canvas4.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))

            // Paint for the title
            val appPaint = getPaint(R.color.white, requireView().findViewById<TextView>(R.id.tvBattingPosition).textSize, getString(R.string.font_sourcesans_pro_semibold))
            // Text is drawn at half the width, so the paint from getPaint is expected to
            // centre-align it.
            canvas4.drawText("${playerADetails!!.name} vs $opponentName", (canvas3.width / 2).toFloat(), 70F, appPaint)

            // Height is the plain sum of logo, card, watermark and title. Order top to bottom:
            // logo at y 10, title at logo + 25, card at logo + 120 + 10, watermark at logo + card
            // + 120 + 25. Example: logo 100 and card 600 give height 900, title at 125, card at
            // 230 and watermark at 845.
            val newBitmap = Bitmap.createBitmap(bitmap.width, logoBitmap.height + bitmap.height + bitmap3.height + bitmap4.height, Bitmap.Config.ARGB_8888)
            val canvasNew = Canvas(newBitmap)
            canvasNew.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            // The logo is centred horizontally using integer halves of both widths.
            canvasNew.drawBitmap(logoBitmap, (bitmap.width / 2 - logoBitmap.width / 2).toFloat(), 10f, null)
            canvasNew.drawBitmap(bitmap4, 0f, logoBitmap.height + 25f, null)
            canvasNew.drawBitmap(bitmap, 0f, logoBitmap.height + bitmap4.height + 10f, null)
            canvasNew.drawBitmap(bitmap3, 0f, logoBitmap.height + bitmap.height + bitmap4.height + 25f, null)
            return newBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareIconsVisible(true)
        }
        return null
    }

    /**
     * Builds the two-wheel share image. It stacks the logo, A's title, A's ground (shareView), B's
     * title, B's ground and the watermark, all as wide as A's ground, and adds 25 px to the summed
     * height for the gaps.
     */
    fun getWagonWheelShareBitmap(): Bitmap? {
        // Cleared before the build, so the next share uses the card bitmap even if this one fails.
        wagonWheelShare = false
        try {
            /*
             draw share view*/
            val shapeBmp = Bitmap.createBitmap(
                shareView.width,
                shareView.height, Bitmap.Config.ARGB_8888
            )
            //bind canvas with created bitmap
            shareView.draw(Canvas(shapeBmp))

            // Player B's ground is captured at its own size, taken from the view inside B's
            // included layout.
            val bitmap = Bitmap.createBitmap(
                requireView().findViewById<View>(R.id.rawWagonWheelPlayerB).findViewById<WagonWheelImageView>(R.id.ivGround).width,
                requireView().findViewById<View>(R.id.rawWagonWheelPlayerB).findViewById<WagonWheelImageView>(R.id.ivGround).height, Bitmap.Config.ARGB_8888
            )
            //bind canvas with created bitmap
            val c = Canvas(bitmap)
            // draw wagon wheel view
            requireView().findViewById<View>(R.id.rawWagonWheelPlayerB).findViewById<WagonWheelImageView>(R.id.ivGround).draw(c)

            // top logo
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // Bitmap 3 for the website link watermark
            val bitmap3 = Bitmap.createBitmap(shapeBmp.width, 80, Bitmap.Config.ARGB_8888)
            val canvas3 = Canvas(bitmap3)

            // Watermark for website link and other details
            val appPaintSub = getPaint(R.color.white, 40F, getString(R.string.font_sourcesans_pro_regular))
            // Same watermark as getShareBitmap.
            canvas3.drawText(getString(R.string.website_link), (canvas3.width / 2).toFloat(), 30F, appPaintSub)

            // bitmap 4 for player A title
            val bitmap4 = Bitmap.createBitmap(shapeBmp.width, 120, Bitmap.Config.ARGB_8888)
            val canvas4 = Canvas(bitmap4)
            canvas4.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            // Paint for the titles
            val appPaint = getPaint(R.color.white, requireView().findViewById<TextView>(R.id.tvBattingPosition).textSize, getString(R.string.font_sourcesans_pro_semibold))
            // Titles use the text shown above each wheel, which includes the batting hand when
            // known.
            canvas4.drawText(requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerA).text.toString(), (canvas3.width / 2).toFloat(), 70F, appPaint)


            // bitmap 5 for player B title
            val bitmap5 = Bitmap.createBitmap(shapeBmp.width, 120, Bitmap.Config.ARGB_8888)
            val canvas5 = Canvas(bitmap5)
            canvas5.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            canvas5.drawText(requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerB).text.toString(), (canvas3.width / 2).toFloat(), 70F, appPaint)

            // Example: logo 100, titles 120 each, grounds 500 each and watermark 80 give 100 + 240
            // + 1000 + 80 + 25 = 1445.
            val newBitmap = Bitmap.createBitmap(shapeBmp.width, bitmap5.height + bitmap4.height + shapeBmp.height + logoBitmap.height + bitmap.height + bitmap3.height + 25, Bitmap.Config.ARGB_8888)
            val canvasNew = Canvas(newBitmap)
            canvasNew.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            // Offsets after the logo: A's title at logo + 25, A's ground at logo + 120 + 35, B's
            // title below it + 40, B's ground + 50, watermark + 60.
            canvasNew.drawBitmap(logoBitmap, (shapeBmp.width / 2 - logoBitmap.width / 2).toFloat(), 10f, null)
            canvasNew.drawBitmap(bitmap4, 0f, logoBitmap.height + 25f, null)
            canvasNew.drawBitmap(shapeBmp, 0f, logoBitmap.height + bitmap4.height + 35f, null)
            canvasNew.drawBitmap(bitmap5, 0f, logoBitmap.height + bitmap4.height + shapeBmp.height + 40f, null)
            canvasNew.drawBitmap(bitmap, 0f, logoBitmap.height + bitmap4.height + shapeBmp.height + bitmap5.height + 50f, null)
            canvasNew.drawBitmap(bitmap3, 0f, logoBitmap.height + bitmap4.height + shapeBmp.height + bitmap5.height + bitmap.height + 60f, null)
            return newBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareIconsVisible(true)
        }
        return null
    }

    /**
     * Label for a legend value. Values without a bucket, such as 3 or 5, give an empty string.
     */
    fun getRunType(run: Int): String {
        when (run) {
            0 -> {
                return getString(R.string.zeores)
            }
            1 -> {
                return getString(R.string.singles)
            }
            2 -> {
                return getString(R.string._2s)
            }
            4 -> {
                return getString(R.string.fours_label)
            }
            6 -> {
                return getString(R.string.sixes)
            }
            7 -> {
                return getString(R.string.outs)
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * Fixed bar chart setup: no zoom or double-tap, full-bar highlight, markers on, only the left
     * axis, no legend. The chart is asserted non-null.
     */
    fun setupBarChart(chart: BarChart?) {
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.isDoubleTapToZoomEnabled = false
        // Full-bar highlighting applies on top of the per-tap highlighting enabled below.
        chart.isHighlightFullBarEnabled = true
        chart.setDrawMarkers(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setTouchEnabled(true)
        val xAxis = chart.xAxis
        styleXAxis(xAxis)
        val leftAxis = chart.axisLeft
        styleYAxis(leftAxis)
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false
        chart.setExtraBottomOffset(5f)
        // Tag 1 with INVISIBLE marks the chart as pending, so revealIfVisible shows and animates
        // it once it is fully scrolled into view.
        chart.tag = 1
        chart.visibility = View.INVISIBLE
        // Styles the no-data text shown while the chart has no data.
        setNoChartMassage(chart)
    }

    /**
     * Hides the data area until a load succeeds and sets up every list's layout manager.
     */
    fun setupRecyclerViews() {
        // emptyViewVisibility(false, ...) shows the data area again after a successful load.
        requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE

        // The font is loaded here because the chart setup that onViewCreated runs next reads
        // typeface.
        typeface = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))

        requireView().findViewById<RecyclerView>(R.id.rvBattingStats).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Nested scrolling is turned off on the lists so the outer scroll view handles every
        // scroll.
        requireView().findViewById<RecyclerView>(R.id.rvBattingStats).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvPlayarALastMatches).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvPlayarBLastMatches).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvPlayarALastMatches).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvPlayarBLastMatches).isNestedScrollingEnabled = false

        // Awards lay out in a three-column grid; badges scroll horizontally.
        requireView().findViewById<RecyclerView>(R.id.rvAwards).layoutManager = GridLayoutManager(requireActivity(), 3)
        requireView().findViewById<RecyclerView>(R.id.rvAwards).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvBadges).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvBadges).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvOutTypes).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvOutTypes).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.recyclePlayerABatsmenVsBowling).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.recyclePlayerBBatsmenVsBowling).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    /**
     * Line chart setup. Dragging is allowed but scaling and zoom are off, only the left axis
     * shows, and the chart starts pending (tag 1, invisible) like the bar charts.
     */
    fun setupLineChart(chart: LineChart?) {

        chart!!.setDrawGridBackground(false)
        val description = chart.description
        description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setTouchEnabled(true)
        // Dragging stays on so a finger can slide along the line and move the highlight.
        chart.isDragEnabled = true
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.isDoubleTapToZoomEnabled = false
        val xAxis = chart.xAxis
        styleXAxis(xAxis)
        val leftAxis = chart.axisLeft
        styleYAxis(leftAxis)
        chart.axisRight.isEnabled = false
        val l = chart.legend
        l.isEnabled = false
        chart.setExtraBottomOffset(5f)
        // The legend is styled even though it is disabled above.
        styleLegend(l)
        // Pending state for revealIfVisible, re-armed by resetCharts.
        chart.tag = 1
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }

    /**
     * Logs a card load named after the card's title text, with type batting and playerId. Any
     * exception, including a null title view, is caught and only printed.
     */
    fun logCardLoad(view: TextView?) {
        try {
            val firebase = AnalyticsTracker.getInstance(activity)
            firebase.logEvent(
                "player_insights_compare_card_load",
                "type",
                "batting",
                "cardname",
                view!!.text.toString(),
                "playerid",
                playerId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs an action (info, video, filter) for the card named by its title text. Failures are
     * printed, not raised.
     */
    fun logCardAction(view: TextView?, action: String) {
        try {
            val firebase = AnalyticsTracker.getInstance(activity)
            firebase.logEvent(
                "player_insights_compare_card_action",
                "type",
                "batting",
                "cardname",
                view!!.text.toString(),
                "actiontype",
                action
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //</editor-fold>

    fun resetCharts() {
        // Re-arms the listed charts and sections (tag 1, invisible) so the next comparison
        // animates them again. It also resets the three filter indices to 0 and tints their icons
        // white.
        rvOutTypes.tag = 1
        chartPlayingStyle.visibility = View.INVISIBLE
        chartPlayingStyle.tag = 1
        chartTotalMatches.visibility = View.INVISIBLE
        chartTotalMatches.tag = 1

        chartStrikeRate.visibility = View.INVISIBLE
        chartStrikeRate.tag = 1
        chartTotalRuns.visibility = View.INVISIBLE
        chartTotalRuns.tag = 1

        chartTypesOfRuns.visibility = View.INVISIBLE
        chartTypesOfRuns.tag = 1

        chartOutBetweenRuns.visibility = View.INVISIBLE
        chartOutBetweenRuns.tag = 1

        // The bowling-type section is re-armed, so revealing it fetches data for the new players.
        lnrBatsmenVsBowling.visibility = View.INVISIBLE
        // The card is shown again in case an earlier error hid it; its player lists stay hidden
        // until data arrives.
        cardBatsmenVsBowling.visibility = View.VISIBLE
        lnrBatsmenVsBowling.tag = 1
        recyclePlayerABatsmenVsBowling.visibility = View.GONE
        recyclePlayerBBatsmenVsBowling.visibility = View.GONE

        // Filters go back to All Innings and to the first bowling-type entry.
        battingPositionFilter = 0
        filterIndex = 0
        inningFilter = 0
        checkIsFilterApplied(ivFilterBattingPosition, battingPositionFilter)
        checkIsFilterApplied(ivFilterTypeOfRuns, filterIndex)
        checkIsFilterApplied(ivFilterWagonWheel, inningFilter)
    }

    // Shows a view still tagged as pending (tag 1) once it is fully on screen.
    fun revealIfVisible(view: View?): Boolean {
        // Fully on screen means the visible rect is at least as tall as the view. Example: a 300
        // px chart with 250 px visible stays pending; at 300 px it becomes visible, its tag
        // becomes 0, and it returns true just this once.
        view?.let {
            var isVisible = Rect()
            // getLocalVisibleRect returns false when no part of the view is visible.
            if (view.getLocalVisibleRect(isVisible)) {
                // A null tag never triggers, so only views explicitly marked with 1 are revealed.
                if (view.tag != null && ((view.tag as Int) == 1 && isVisible.height() >= view.height)) {
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    /**
     * Routes a dialog's choice by its filterType tag, ignoring case. Batting position uses a new
     * slice of the position lists, types of runs picks the matching bowling type rows, and wagon
     * wheel redraws both wheels. The icon tint is updated first in each case.
     */
    override fun onApplyFilter(selectedFilter: Int?, filterType: String?) {
        if (filterType.equals(batPositionFilterType, true)) {
            checkIsFilterApplied(ivFilterBattingPosition, selectedFilter)
            battingPositionFilter = selectedFilter
            updateBattingPositionView()
        } else if (filterType.equals(filterTypesOfRuns, true)) {
            // The index refers to battingFilters in its sorted order.
            checkIsFilterApplied(ivFilterTypeOfRuns, selectedFilter)
            // Stored before selectBowlingTypeGraphs, which reads it.
            filterIndex = selectedFilter
            selectBowlingTypeGraphs()
        } else if (filterType.equals(wagonWheelFilterType, true)) {
            // The icon tint follows the index; 0 is All Innings.
            checkIsFilterApplied(ivFilterWagonWheel, selectedFilter)
            // Stored as a filterList position; drawWagonWheel converts it through
            // selectedInningNumber.
            inningFilter = selectedFilter!!

            //Wagon Wheel
            if (playerAWagonWheel != null && playerAWagonWheel!!.isNotEmpty()) {
                // Redraws use -1, so any legend selection on either wheel is dropped.
                drawWagonWheel(-1, playerAWagonWheel!!, rawWagonWheelPlayerA)
            }
            if (playerBWagonWheel != null && playerBWagonWheel!!.isNotEmpty()) {
                drawWagonWheel(-1, playerBWagonWheel!!, rawWagonWheelPlayerB)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_batting_comparison, container, false)
    }

    /**
     * Handles the storage request from onPermissionDialogClick. It reads the permission state
     * again instead of grantResults. On denial it clears the wagon wheel flag, restores the icons
     * and shows an error bar.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Other request codes are ignored after the super call.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            102 -> {
                // Granted means the share that was waiting for permission can go ahead.
                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    sharePlayerInsights()
                } else {
                    // The share is abandoned, so the state set when it began is undone.
                    wagonWheelShare = false
                    setShareIconsVisible(true)
                    activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
                }
            }

        }
    }

    override fun onStop() {
        super.onStop()
        // Both requests are cancelled by the tags they were enqueued under.
        ApiCallManager.cancelCall("get_player_compare_batting_insights")
        ApiCallManager.cancelCall("getPlayerBattingComparisonPerformanceAgainstBowlingType")
        // A comparison load cancelled here hides its progress dialog and starts again in onStart.
        if (comparisonDialog != null) {
            // The dialog is still set only while the main load has no response, so this branch
            // marks exactly the interrupted case.
            Utils.hideProgress(comparisonDialog)
            comparisonDialog = null
            reloadComparison = true
        }
    }

    override fun onStart() {
        super.onStart()
        // True only after onStop interrupted a load that still had its progress dialog.
        if (reloadComparison) {
            reloadComparison = false
            // Reloads with the ids stored by setData.
            loadBattingComparison(playerId!!, playerBDetails!!.pkPlayerId)
        }
    }

    /**
     * Restores the grey help icon and forgets it, so a later tooltip on another view does not
     * recolour this icon.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        helpIcon?.let {
            it.setImageResource(R.drawable.help_gray_18)
            helpIcon = null
        }
    }

    /**
     * The anchor icon turns green while its tooltip is shown.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        helpIcon?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * setupRecyclerViews runs first because it loads the typeface that the axis styling reads.
     * Listeners are added last, once every view is configured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This call also hides the data area until a load succeeds.
        setupRecyclerViews()
        setupLineChart(chartPlayingStyle)
        setupBarChart(chartTotalMatches)
        setupBarChart(chartStrikeRate)
        setupBarChart(chartTotalRuns)
        setupBarChart(chartTypesOfRuns)
        setupBarChart(chartOutBetweenRuns)
        setupBarChart(chartOutBetweenBalls)

        // Scroll and click handling start only after all charts are styled and marked pending.
        setClickListeners()
    }

    /**
     * Rounds half up through BigDecimal: 33.5 gives 34 and 33.49 gives 33.
     */
    fun roundToWhole(value: Float): Float {
        // The float is widened to a double first, so its exact binary value decides ties.
        var bd: BigDecimal = BigDecimal(value.toDouble());
        bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
        return bd.toFloat()
    }

    /**
     * Shows two players' bars side by side. It clears the chart, colours A and B from the config,
     * sizes the bars, groups them from groupStart, limits the visible range to about six groups
     * and shows the scroll arrow when there are more. If both lists are empty the chart stays
     * cleared and the arrow is not changed.
     */
    fun populateComparisonBarChart(
        chart: BarChart?,
        noGraphPlaceHolder: SquaredImageView?,
        batsmenVsValues1: ArrayList<BarEntry>,
        batsmenVsValues2: ArrayList<BarEntry>,
        legendListValue: MutableList<String>?,
        groupStart: Float
    ) {
        // Clearing removes the old data, while axis formatters set by callers stay in place.
        chart!!.clear()
        // Centred labels sit in the middle of each group.
        chart.xAxis.setCenterAxisLabels(true)
        // A single non-empty list is enough; the other data set is then empty.
        if (batsmenVsValues1.size > 0 || batsmenVsValues2.size > 0) {
            var barPlotData = BarDataSet(batsmenVsValues1, playerADetails!!.name)
            barPlotData.setDrawIcons(true)
            var barPlotData1 = BarDataSet(batsmenVsValues2, playerBDetails!!.name)
            barPlotData1.setDrawIcons(true)

            barPlotData.setDrawValues(false)
            barPlotData1.setDrawValues(false)

            // Bar width 0.40 is set both here and on the chart's data below.
            val data = BarData()
            data.barWidth = 0.40f
            // Colours apply only when the config has some. Index 1 is then read too, so a
            // non-empty colour list needs two entries.
            if (legendListValue != null && legendListValue.isNotEmpty()) {
                barPlotData.color = Color.parseColor(legendListValue[0])
                barPlotData1.color = Color.parseColor(legendListValue[1])
            }
            data.addDataSet(barPlotData)
            data.addDataSet(barPlotData1)
            chart.data = data


            chart.barData.barWidth = 0.40f
            chart.xAxis.axisMinimum = groupStart
            // There are always two data sets here, so grouping always runs.
            if (data.dataSets.size > 1) {
                // The group count follows the longer list.
                var groupCount = if (batsmenVsValues1.size > batsmenVsValues2.size) {
                    batsmenVsValues1.size
                } else {
                    batsmenVsValues2.size
                }
                // getGroupWidth and groupBars both take the group space before the bar space. With
                // these arguments 0.14 acts as the gap between groups and 0.03 as the gap between
                // bars.
                val groupSpace = 0.03f
                val barSpace = 0.14f
                // Width = 2 × (0.40 + 0.03) + 0.14 = 1.0, so each group fills exactly one x unit.
                val groupWidth = chart.barData.getGroupWidth(barSpace, groupSpace)
                // Example: groupStart 1 with six groups gives an axis maximum of 7.
                val endGroup = groupStart + (groupWidth * groupCount)
                chart.xAxis.axisMaximum = endGroup
                // Grouping moves the bars to fixed group slots from groupStart.
                chart.groupBars(groupStart, barSpace, groupSpace)

            }
            // At most 6.5 and at least 6 x units are visible, so about six groups fit before
            // scrolling.
            chart.setVisibleXRangeMaximum(6.5f)
            chart.setVisibleXRangeMinimum(6f)

            // Invalidate redraws with the new data before the 1500 ms animation.
            chart.invalidate()
            chart.animateXY(1500, 1500)
            // The arrow appears only when either player has more than six entries, as a hint that
            // there are more bars to scroll to.
            noGraphPlaceHolder!!.visibility =
                if ((batsmenVsValues1.size <= 6 && batsmenVsValues2.size <= 6))
                    View.GONE else
                    View.VISIBLE
        }

    }

    /**
     * Starts a new comparison. It stores the filter values in the fields beside each parameter
     * (the order both requests use), the two players and the opponent name. It then re-arms the
     * charts, starts the load, and writes the player names into the stats and current form
     * headers. Both players must be non-null.
     */
    fun setData(
        playerA: PlayerInsights?,
        playerB: Player?,
        teamId: String?,
        tournamentId: String?,
        ballType: String?,
        matchInning: String?,
        overs: String?,
        year: String?,
        groundId: String?,
        opponentTeamId: String?,
        otherFilter: String?,
        pitchTypes: String?
    ) {
        Logger.e("setData", "call")
        // Each parameter goes to the field at the same position in the request argument list.
        this.compareTitle = teamId
        filterSeries = tournamentId
        this.ballType = ballType
        this.batsmenVsBowlingTitle = matchInning
        this.filterOpponentId = overs
        this.battingStatsHelpText = year
        this.filterToDate = groundId
        this.filterMatchFormat = opponentTeamId
        this.battingStatsName = otherFilter
        this.dateFilter = pitchTypes
        // playerADetails and playerBDetails give every card its names and legend labels.
        playerADetails = playerA
        playerBDetails = playerB
        // playerId is read from player A's insights object.
        playerId = playerADetails!!.playerId
        // Asserts B and B's name are non-null and stores the name for titles and sharing.
        opponentName = playerB!!.name!!
        // Re-arm and filter reset must come before the load, so its response draws into pending
        // charts with filter 0.
        resetCharts()
        // The name headers below are written right away, before the response arrives.
        loadBattingComparison(playerId!!, playerB.pkPlayerId)
        tvStatsPlayerA.text = playerADetails!!.name
        tvStatsPlayerB.text = playerBDetails!!.name
        tvCurrentFormPlayarAName.text = playerADetails!!.name
        tvCurrentFormPlayarBName.text = playerBDetails!!.name
    }

    /**
     * Styles the chart's info paint, the one the library uses for its no-data text, with 16 dp
     * size, grey colour and the app font.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        // The paint is changed in place on the chart, so no reassignment is needed.
        val paint: Paint = chart.getPaint(Chart.PAINT_INFO)
        paint.textSize = dipToPixels(16f)
        paint.color = context!!.resources.getColor(R.color.color_72797f)
        paint.typeface = typeface
    }

    /**
     * Builds an "All Bowlers" aggregate row for each player from every bowling type row, computes
     * its percentages, inserts it at the front of the list and draws both players.
     */
    fun setTypeOfRunsData() {
        // The notes say "All Bowlers" until a bowling type filter picks another name.
        bowlingTypeName = "All Bowlers"
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).setDrawMarkers(true)
        val mv = WormMarkerView(context)
        mv.chartView = requireView().findViewById(R.id.chartTypesOfRuns)
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).marker = mv

        // Reset first, so a player without rows ends up with no graph.
        graphPlayerA = null
        // Only a player with at least one row gets an aggregate.
        if (!typesOfRunsDataPlayerA.isNullOrEmpty()) {
            // Combined row over all bowler types, put first in the list
            graphPlayerA = BatsmanTypeOfRunsGraph("-1", "All Bowlers", "All", 0, 0, 0, 0, 0, 0, 0, 0)

            // Sums dots, 1s to 6s, runs and balls over all rows.
            typesOfRunsDataPlayerA?.forEach {
                graphPlayerA?.dotBalls = graphPlayerA?.dotBalls!! + it.dotBalls
                graphPlayerA?.total1s = graphPlayerA?.total1s!! + it.total1s
                graphPlayerA?.total2s = graphPlayerA?.total2s!! + it.total2s
                graphPlayerA?.total3s = graphPlayerA?.total3s!! + it.total3s
                graphPlayerA?.total4s = graphPlayerA?.total4s!! + it.total4s
                graphPlayerA?.total6s = graphPlayerA?.total6s!! + it.total6s
                graphPlayerA?.totalRuns = graphPlayerA?.totalRuns!! + it.totalRuns
                graphPlayerA?.totalBalls = graphPlayerA?.totalBalls!! + it.totalBalls
            }

            // Dot balls are a share of balls faced. 1s to 6s are shares of runs, each count
            // weighted by its run value. Example: 20 singles, 10 twos and 5 fours out of 60 runs
            // each give 33.3; 30 dots in 65 balls give 46.2.
            graphPlayerA?.dotBallsPer = if (graphPlayerA?.dotBalls == 0) {
                0f
            } else {
                ((graphPlayerA?.dotBalls?.toFloat())!! / (graphPlayerA?.totalBalls!!).toFloat()) * 100
            }
            // A zero count gives 0 without dividing, so a type that never occurred skips the
            // division.
            graphPlayerA?.total1sPer = if (graphPlayerA?.total1s == 0) {
                0f
            } else {
                ((graphPlayerA?.total1s?.toFloat())!! / (graphPlayerA?.totalRuns!!).toFloat()) * 100
            }
            // Twos count double, so the share is the runs that came from twos.
            graphPlayerA?.total2sPer = if (graphPlayerA?.total2s == 0) {
                0f
            } else {
                ((graphPlayerA?.total2s?.toFloat())!! * 2 / (graphPlayerA?.totalRuns!!).toFloat()) * 100
            }
            graphPlayerA?.total3sPer = if (graphPlayerA?.total3s == 0) {
                0f
            } else {
                ((graphPlayerA?.total3s?.toFloat())!! * 3 / (graphPlayerA?.totalRuns!!).toFloat()) * 100
            }
            graphPlayerA?.total4sPer = if (graphPlayerA?.total4s == 0) {
                0f
            } else {
                ((graphPlayerA?.total4s?.toFloat())!! * 4 / (graphPlayerA?.totalRuns!!).toFloat()) * 100
            }
            graphPlayerA?.total6sPer = if (graphPlayerA?.total6s == 0) {
                0f
            } else {
                ((graphPlayerA?.total6s?.toFloat())!! * 6 / (graphPlayerA?.totalRuns!!).toFloat()) * 100
            }

            // The aggregate goes first, so index 0 of each list is the all-bowlers row.
            typesOfRunsDataPlayerA?.add(0, graphPlayerA!!)
        }

        // The same aggregation runs for player B on B's own list.
        graphPlayerB = null
        if (!typesOfRunsDataPlayerB.isNullOrEmpty()) {
            graphPlayerB = BatsmanTypeOfRunsGraph("-1", "All Bowlers", "All", 0, 0, 0, 0, 0, 0, 0, 0)

            typesOfRunsDataPlayerB?.forEach {
                graphPlayerB?.dotBalls = graphPlayerB?.dotBalls!! + it.dotBalls
                graphPlayerB?.total1s = graphPlayerB?.total1s!! + it.total1s
                graphPlayerB?.total2s = graphPlayerB?.total2s!! + it.total2s
                graphPlayerB?.total3s = graphPlayerB?.total3s!! + it.total3s
                graphPlayerB?.total4s = graphPlayerB?.total4s!! + it.total4s
                graphPlayerB?.total6s = graphPlayerB?.total6s!! + it.total6s
                graphPlayerB?.totalRuns = graphPlayerB?.totalRuns!! + it.totalRuns
                graphPlayerB?.totalBalls = graphPlayerB?.totalBalls!! + it.totalBalls
            }

            graphPlayerB?.dotBallsPer = if (graphPlayerB?.dotBalls == 0) {
                0f
            } else {
                ((graphPlayerB?.dotBalls?.toFloat())!! / (graphPlayerB?.totalBalls!!).toFloat()) * 100
            }
            graphPlayerB?.total1sPer = if (graphPlayerB?.total1s == 0) {
                0f
            } else {
                ((graphPlayerB?.total1s?.toFloat())!! / (graphPlayerB?.totalRuns!!).toFloat()) * 100
            }
            graphPlayerB?.total2sPer = if (graphPlayerB?.total2s == 0) {
                0f
            } else {
                ((graphPlayerB?.total2s?.toFloat())!! * 2 / (graphPlayerB?.totalRuns!!).toFloat()) * 100
            }
            graphPlayerB?.total3sPer = if (graphPlayerB?.total3s == 0) {
                0f
            } else {
                ((graphPlayerB?.total3s?.toFloat())!! * 3 / (graphPlayerB?.totalRuns!!).toFloat()) * 100
            }
            graphPlayerB?.total4sPer = if (graphPlayerB?.total4s == 0) {
                0f
            } else {
                ((graphPlayerB?.total4s?.toFloat())!! * 4 / (graphPlayerB?.totalRuns!!).toFloat()) * 100
            }
            graphPlayerB?.total6sPer = if (graphPlayerB?.total6s == 0) {
                0f
            } else {
                ((graphPlayerB?.total6s?.toFloat())!! * 6 / (graphPlayerB?.totalRuns!!).toFloat()) * 100
            }

            typesOfRunsDataPlayerB?.add(0, graphPlayerB!!)
        }

        // The filter icon shows when either player has rows, and is kept invisible otherwise.
        if (typesOfRunsDataPlayerA != null && typesOfRunsDataPlayerA.isNullOrEmpty().not()) {
            requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns).visibility = View.VISIBLE
        } else if (typesOfRunsDataPlayerB != null && typesOfRunsDataPlayerB.isNullOrEmpty().not()) {
            requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns).visibility = View.VISIBLE
        } else {
            requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns).visibility = View.INVISIBLE
        }


        // Both players are drawn with the new aggregates.
        setupTypesOfRunsChart(graphPlayerA, graphPlayerB, true, true)
        // The formatter is set again after drawing.
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).xAxis.valueFormatter = RunsTypeAxisValueFormatter()
    }

    /**
     * Sets the row drawn for player A without redrawing the chart.
     */
    fun setTypesOfRunsAllPlayerA(tempGraph: BatsmanTypeOfRunsGraph?) {
        graphPlayerA = tempGraph
    }

    fun setTypesOfRunsAllPlayerB(tempGraph: BatsmanTypeOfRunsGraph?) {
        graphPlayerB = tempGraph
    }

    /**
     * Lets callers choose the wagon wheel bitmap for the next share.
     */
    fun setWagonWheelShare(wagon: Boolean) {
        wagonWheelShare = wagon
    }

    /**
     * Opens a tooltip below the given view with the app font and an arrow. The tooltip builder id
     * is always 101.
     */
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        // Only SquaredImageView anchors are remembered for recolouring; other anchors, such as
        // list children, leave helpIcon unchanged.
        if (view is SquaredImageView) helpIcon = view

        // Passing this as the callback routes shown and hidden events back to this fragment.
        Tooltip.make(
            activity!!,
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true)
                .text(msg)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(typeface)
                .build()
        ).show()
    }

    // Adds an innings filter only when at least one of the two players has data for it.
    fun buildInningsFilters() {
        // The three lists are created together on first use, then cleared and refilled on each
        // call, so their indices stay aligned.
        if (filterList == null) {
            filterList = ArrayList()
            playerAGraphLists = ArrayList()
            playerBGraphLists = ArrayList()
        }

        // The lists are never null at this point because the block above created them.
        if (filterList == null || playerAGraphLists == null || playerBGraphLists == null) {
            return
        }

        // Clearing all three together keeps index i of filterList matching index i of both graph
        // lists.
        filterList!!.clear()
        playerAGraphLists!!.clear()
        playerBGraphLists!!.clear()

        // All Innings is always entry 0 and starts selected.
        filterList!!.add(FilterModel("All Innings", true))
        playerAGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerA!!.all)
        playerBGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerB!!.all)
        // An innings is added when either player has rows for it, so both lists get that innings'
        // list even if one player's list is empty. Example: data for innings 1 and 2 only gives
        // [All, 1st, 2nd].
        if (battingComparison!!.playingPositionGraphData!!.playerA!!.one.isNotEmpty() || battingComparison!!.playingPositionGraphData!!.playerB!!.one.isNotEmpty()) {
            filterList!!.add(FilterModel("1st Innings", false))
            playerAGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerA!!.one)
            playerBGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerB!!.one)
        }
        if (battingComparison!!.playingPositionGraphData!!.playerA!!.two.isNotEmpty() || battingComparison!!.playingPositionGraphData!!.playerB!!.two.isNotEmpty()) {
            filterList!!.add(FilterModel("2nd Innings", false))
            playerAGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerA!!.two)
            playerBGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerB!!.two)
        }
        if (battingComparison!!.playingPositionGraphData!!.playerA!!.three.isNotEmpty() || battingComparison!!.playingPositionGraphData!!.playerB!!.three.isNotEmpty()) {
            filterList!!.add(FilterModel("3rd Innings", false))
            playerAGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerA!!.three)
            playerBGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerB!!.three)
        }

        // The fourth innings follows the same rule. Entries keep the order 1st to 4th, skipping
        // innings that no player has.
        if (battingComparison!!.playingPositionGraphData!!.playerA!!.four.isNotEmpty() || battingComparison!!.playingPositionGraphData!!.playerB!!.four.isNotEmpty()) {
            filterList!!.add(FilterModel("4th Innings", false))
            playerAGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerA!!.four)
            playerBGraphLists!!.add(battingComparison!!.playingPositionGraphData!!.playerB!!.four)
        }
    }

    /**
     * Sums the runs at each position and writes them with the innings label into the position
     * note. Example: 40 runs at position 1 and 15 at position 3 give "55".
     */
    fun showRunsTotal(tvNotePosition: TextView?, temp: List<PlayingPositionGraph>?, name: String?) {
        var runs = 0
        // The list and the view are asserted non-null; runs are converted to Int before adding.
        for (i in temp!!.indices) {
            runs += temp[i].runs.toInt()
        }
        tvNotePosition!!.text = getString(R.string.batting_position_compare_note, runs.toString(), name)
    }

  /**
   * Main load. It shows a progress dialog, records it for onStop, requests the comparison and
   * fills each card from the parsed response, or shows the empty view on error. Every section of
   * the response is asserted non-null.
   */
  fun loadBattingComparison(playerIdA: Int, playerIdB: Int) {
        // The dialog stays up until the whole response has been applied.
        val dialog = Utils.showProgress(activity, true)
        // A non-null comparisonDialog marks a load in flight; onStop uses it to decide whether
        // onStart reloads.
        comparisonDialog = dialog

        // The filter fields are passed positionally and must keep this order.
        val call = NorviRex.apiService.getPlayerBattingComparison(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2, playerIdA, playerIdB,
            compareTitle, filterSeries,
            ballType, batsmenVsBowlingTitle, filterOpponentId,
            battingStatsHelpText, filterToDate, filterMatchFormat, battingStatsName, dateFilter
        )

        // Enqueued under a tag so that onStop can cancel it.
        ApiCallManager.enqueue("get_player_compare_batting_insights", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
              // Cleared first, so onStop no longer treats this load as pending.
              comparisonDialog = null
              // A detached fragment hides the dialog and ignores the response.
              if (!isAdded) {
                  Utils.hideProgress(dialog)
                  return
              }
                // The inline progress bar is hidden on both error and success.
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                // On error the dialog closes and the empty view shows the message with a try-again
                // button.
                if (err != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $err")
                  emptyViewVisibility(true, err.message)
                } else {
                  // A new Gson instance parses the response each time.
                  gson = Gson()
                    val data = response!!.data as JsonObject
                    Logger.d("get_player_compare_batting_insights $data")
                  // Every handler and card below reads this field.
                  battingComparison = gson!!.fromJson(data.toString(), BattingComparison::class.java)

                    // Each block below shows a card when its data is present and otherwise clears
                    // or hides it.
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
                        logCardLoad(requireView().findViewById(R.id.tvBattingStats))
                    } else {
                        requireView().findViewById<CardView>(R.id.cardBattingStats).visibility = View.GONE
                    }

                    // The playing style chart needs both players' series; otherwise it is cleared
                    // and its axis labels and share icon are hidden.
                    if (battingComparison!!.playingStyleGraphData!!.playerA != null && battingComparison!!.playingStyleGraphData!!.playerB != null) {
                     populatePlayingStyleChart(true, true)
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
                        // Clearing also removes the series from an earlier comparison.
                        requireView().findViewById<LineChart>(R.id.chartPlayingStyle).clear()
                        requireView().findViewById<TextView>(R.id.tvPlayingStyleXAxis).visibility =
                          View.GONE
                      requireView().findViewById<VerticalTextView>(R.id.tvPlayingStyleYAxis).visibility =
                        View.GONE
                        // INVISIBLE keeps the header layout unchanged.
                        requireView().findViewById<SquaredImageView>(R.id.ivSharePlayingStyle).visibility =
                          View.INVISIBLE
                    }

                    // Each player's current form list is shown only when it has matches.
                    if (battingComparison!!.lastMatches!!.playerA != null
                        && battingComparison!!.lastMatches!!.playerA!!.isNotEmpty()
                    ) {
                      lastMatchesAdapter =
                            LastMatchesAdapter(activity, R.layout.raw_last_matches, battingComparison!!.lastMatches!!.playerA, false)
                      // Dates are hidden in the comparison rows.
                      lastMatchesAdapter!!.hideDate = true
                        requireView().findViewById<RecyclerView>(R.id.rvPlayarALastMatches).adapter =
                          lastMatchesAdapter
                        requireView().findViewById<TextView>(R.id.tvCurrentForm).text =
                          battingComparison!!.lastMatches!!.graphConfig!!.name

                        requireView().findViewById<CardView>(R.id.cardPlayerACurrentForm).visibility =
                          View.VISIBLE

                        // The label passed is the player's innings count from the response.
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
                      lastMatchesAdapterB!!.hideDate = true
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

                    // The outer card shows when either player has matches.
                    if ((battingComparison!!.lastMatches!!.playerA != null && battingComparison!!.lastMatches!!.playerA!!.isNotEmpty())
                        || (battingComparison!!.lastMatches!!.playerB != null && battingComparison!!.lastMatches!!.playerB!!.isNotEmpty())
                    ) {
                        requireView().findViewById<CardView>(R.id.cardCurrentForm).visibility =
                          View.VISIBLE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardCurrentForm).visibility =
                          View.GONE
                    }

                    // Uses the All Innings lists as the initial position data, before any filter
                    // is applied.
                    if (battingComparison!!.playingPositionGraphData!!.playerA!!.all != null && battingComparison!!.playingPositionGraphData!!.playerB!!.all != null) {
                        playingPositionDataPlayerA = battingComparison!!.playingPositionGraphData!!.playerA!!.all
                        playingPositionDataPlayerB = battingComparison!!.playingPositionGraphData!!.playerB!!.all
                      // Both players are drawn, and their names are underlined inside
                      // bindPlayingPositionCharts.
                      bindPlayingPositionCharts(true, true)
                        requireView().findViewById<TextView>(R.id.tvBattingPosition).text =
                          battingComparison!!.playingPositionGraphData!!.graphConfig!!.name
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
                        // Without both All Innings lists, the three charts and their labels are
                        // emptied.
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


                    // The badges adapter gets the config so it can read player colours and texts
                    // from it.
                    if (battingComparison!!.badgesData!!.data != null && battingComparison!!.badgesData!!.data!!.isNotEmpty()) {
                      badgesAdapter = BadgesCompareAdapter(
                            R.layout.raw_compare_badge,
                            battingComparison!!.badgesData!!.data!!,
                            activity!!, true
                        )
                        // The config is assigned after construction and before the adapter is
                        // attached.
                        badgesAdapter!!.graphConfig = battingComparison!!.badgesData!!.graphConfig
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

                    // Awards use the same adapter with false as the final argument, shown in a
                    // three-column grid.
                    if (battingComparison!!.awardsDetails!!.data != null && battingComparison!!.awardsDetails!!.data!!.isNotEmpty()) {
                      awardsAdapter = BadgesCompareAdapter(
                            R.layout.raw_compare_badge,
                            battingComparison!!.awardsDetails!!.data!!,
                            activity!!, false
                        )
                        awardsAdapter!!.graphConfig = battingComparison!!.awardsDetails!!.graphConfig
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

                    // Out types set maxProgress from computeOutTypeTotals, which also writes both
                    // players' totals.
                    if (battingComparison!!.outTypeGraphData!!.data != null && battingComparison!!.outTypeGraphData!!.data!!.isNotEmpty()) {
                      outTypeCompareAdapter = OutTypeCompareAdapter(
                            R.layout.raw_out_type_compare,
                            battingComparison!!.outTypeGraphData!!.data!!,
                            false
                        )
                        outTypeCompareAdapter!!.graphConfig =
                          battingComparison!!.outTypeGraphData!!.graphConfig
                        // Must run before the adapter is attached, so rows bind with the final
                        // maximum.
                        outTypeCompareAdapter!!.maxProgress = computeOutTypeTotals()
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

                    // Drawn with both players, so both names are underlined below to match.
                    if (battingComparison!!.outBetweenGraphData!!.data != null) {
                      bindOutBetweenChart(
                            requireView().findViewById(R.id.chartOutBetweenRuns),
                            requireView().findViewById(R.id.ivArrowOutBetweenRuns),
                            battingComparison!!.outBetweenGraphData!!.data,
                            true,
                            true,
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
                        // Underlines mark both players as shown, which the name toggles read.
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

                    // The balls chart uses its own data with the balls marker string.
                    if (battingComparison!!.outBetweenBallsGraphData!!.data != null) {
                      bindOutBetweenChart(
                            requireView().findViewById(R.id.chartOutBetweenBalls),
                            requireView().findViewById(R.id.ivArrowOutBetweenBalls),
                            battingComparison!!.outBetweenBallsGraphData!!.data,
                            true,
                            true,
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

                    // The lists are stored as parsed; setTypeOfRunsData then prepends the
                    // aggregate rows.
                    typesOfRunsDataPlayerA = battingComparison!!.typesOfRunsGraphData!!.playerA
                    typesOfRunsDataPlayerB = battingComparison!!.typesOfRunsGraphData!!.playerB
                    // One player's list is enough to build the chart.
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

                    // The raw shot lists are kept for later innings filtering.
                    playerAWagonWheel = battingComparison!!.compareWagonWheelData!!.playerA
                    playerBWagonWheel = battingComparison!!.compareWagonWheelData!!.playerB

                    // The outer card shows when either player has shots; each wheel is then set up
                    // or emptied separately.
                    if ((playerAWagonWheel != null && playerAWagonWheel!!.isNotEmpty()) || (playerBWagonWheel != null && playerBWagonWheel!!.isNotEmpty())) {
                      requireView().findViewById<CardView>(R.id.cardWagonWheel).visibility =
                        View.VISIBLE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardWagonWheel).visibility =
                          View.GONE
                    }

                    // Each call handles one player's included layout and inner card.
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

                    // The title is the name, plus the batting hand in brackets when present.
                    requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerA).text =
                        playerADetails!!.name +
                                if (Utils.isEmptyString(playerADetails!!.battingHand)) "" else " (${playerADetails!!.battingHand})"
                    requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerB).text =
                        playerBDetails!!.name +
                                if (Utils.isEmptyString(playerBDetails!!.battingHand)) "" else " (${playerBDetails!!.battingHand})"

                    // The dialog closes only after every card has been applied.
                    Utils.hideProgress(dialog)
                // Hides the empty view and shows the data area.
                emptyViewVisibility(false, "")
                }
            }
        })
    }

    /**
     * Legend styling: top-left, horizontal, square forms of size 9, 12 pt grey text and the app
     * font.
     */
    fun styleLegend(l: Legend) {
        l.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            orientation = Legend.LegendOrientation.HORIZONTAL
            setDrawInside(false)
            form = Legend.LegendForm.SQUARE
            textColor = context!!.resources.getColor(R.color.color_72797f)
            formSize = 9f // set the size of the legend forms/shapes
            typeface = this@BattingComparisonFragmentKt.typeface
            stackSpace = 8f
            textSize = 12f
            yEntrySpace = 0f
            xEntrySpace = 12f
        }
    }

    /**
     * Builds per-slot bars for the out-between charts. Each slot label becomes an x label, and
     * each shown player gets the slot's percentage with a marker built from the string resource.
     * Player colours always come from the runs chart's config, and grouping starts at 0.
     */
    fun bindOutBetweenChart(
        chart: BarChart?, arrow: SquaredImageView,
        outBetweenData: List<OutBetweenGraph>?,
        showPlayerA: Boolean,
        showPlayerB: Boolean,
        stringResourceId: Int
    ) {
        // A fresh marker is bound on every call.
        val mv = WormMarkerView(context)
        // Set the chartview to the marker
        mv.chartView = chart
        chart!!.marker = mv

        val entryPlayerA = ArrayList<BarEntry>()
        val entryPlayerB = ArrayList<BarEntry>()
        val labels: ArrayList<String> = ArrayList()
        // The data is asserted non-null, and slots keep their response order.
        for (i in outBetweenData!!.indices) {
            labels.add(outBetweenData[i].slot)

            // A hidden player gets no entries, so the chart shows only the other player.
            if (showPlayerA) {
                var markerTxt = getString(
                    stringResourceId,
                    outBetweenData[i].percentagePlayerA,
                    "%",
                    outBetweenData[i].slot
                )
                // For a slot named "ducks", "runs" is removed from the marker, ignoring case.
                if (outBetweenData[i].slot.equals("ducks", true)) {
                    val firstRefill = markerTxt.replace("runs", "", true)
                    markerTxt = firstRefill
                }
                // For slot "0", "0 balls" in the marker is replaced with a fixed phrase.
                if (outBetweenData[i].slot.equals("0", true)) {
                    markerTxt = markerTxt.replace("0 balls", "Diamond Ducks!")
                }
                // x is the slot's 1-based position, since the label was added just before.
                entryPlayerA.add(
                    BarEntry(
                        (labels.size).toFloat(),
                        outBetweenData[i].percentagePlayerA.toFloat(),
                        markerTxt
                    )
                )
            }
            // Player B's entries mirror A's, using the B percentage in the same marker template.
            if (showPlayerB) {
                var markerTxt = getString(
                    stringResourceId,
                    outBetweenData[i].percentagePlayerB,
                    "%",
                    outBetweenData[i].slot
                )
                if (outBetweenData[i].slot.equals("ducks", true)) {
                    val firstRefill = markerTxt.replace("runs", "", true)
                    markerTxt = firstRefill
                }
                if (outBetweenData[i].slot.equals("0", true)) {
                    markerTxt = markerTxt.replace("0 balls", "Diamond Ducks!")
                }
                entryPlayerB.add(
                    BarEntry(
                        (labels.size).toFloat(),
                        outBetweenData[i].percentagePlayerB.toFloat(),
                        markerTxt
                    )
                )
            }
        }
        // Grouping starts at 0 for these charts.
        populateComparisonBarChart(chart, arrow, entryPlayerA, entryPlayerB, battingComparison!!.outBetweenGraphData!!.graphConfig!!.color, 0f)
        chart.xAxis.setCenterAxisLabels(true)
        // The formatter gets the slot labels, which are set after grouping so centred labels match
        // the slots.
        chart.xAxis.valueFormatter =
            CustomStringValueFormatter(labels)
        chart.axisRight.valueFormatter =
            CustomStringValueFormatter(labels)
    }

    /**
     * Writes both player names and paints each legend swatch from the config. The colour list
     * needs at least two entries.
     */
    fun bindPlayerNames(
        tvPlayerAName: TextView?,
        tvPlayerBName: TextView?,
        arrowPlayerA: SquaredImageView?,
        arrowPlayerB: SquaredImageView?,
        graphConf: GraphConfig
    ) {
        tvPlayerAName!!.text = playerADetails!!.name
        tvPlayerBName!!.text = playerBDetails!!.name
        // Index 0 is player A's colour, matching the series colours.
        arrowPlayerA!!.setBackgroundColor(Color.parseColor(graphConf.color[0]))
        arrowPlayerB!!.setBackgroundColor(Color.parseColor(graphConf.color[1]))
    }

    /**
     * Draws the three batting position charts (runs, innings, strike rate) from the current
     * position lists. Each list is sorted, and gaps are padded with zero bars so that bar n is
     * batting position n. A hidden player contributes no bars and loses the underline. The notes
     * then show each player's run total with the innings label.
     */
    fun bindPlayingPositionCharts(showPlayerA: Boolean, showPlayerB: Boolean) {
        // Each chart gets a fresh marker bound to it.
        val markerTotalRuns = WormMarkerView(context)
        // Set the chartview to the marker
        markerTotalRuns.chartView = view!!.findViewById(R.id.chartTotalRuns)
        view!!.findViewById<BarChart>(R.id.chartTotalRuns).marker = markerTotalRuns

        val markerTotalMatches = WormMarkerView(context)
        // Set the chartview to the marker
        markerTotalMatches.chartView = view!!.findViewById(R.id.chartTotalMatches)
        view!!.findViewById<BarChart>(R.id.chartTotalMatches).marker = markerTotalMatches

        val markerStrikeRate = WormMarkerView(context)
        // Set the chartview to the marker
        markerStrikeRate.chartView = view!!.findViewById(R.id.chartStrikeRate)
        view!!.findViewById<BarChart>(R.id.chartStrikeRate).marker = markerStrikeRate

        // The stored lists are sorted in place by PlayingPositionGraph's natural order. Padding
        // relies on that order being ascending position.
        Collections.sort(playingPositionDataPlayerA!!)
        Collections.sort(playingPositionDataPlayerB!!)

        // Three lists per player, built in step so index n means the same position in every chart.
        val totalRunsA = ArrayList<BarEntry>()
        val totalMatchesA = ArrayList<BarEntry>()
        val strikeRateA = ArrayList<BarEntry>()

        val totalRunsB = ArrayList<BarEntry>()
        val totalMatchesB = ArrayList<BarEntry>()
        val strikeRateB = ArrayList<BarEntry>()

        // The underline marks A as shown, matching the toggle rule.
        if (showPlayerA) {
            view!!.findViewById<TextView>(R.id.tvBattingPositionPlayerAName).paintFlags =
                Paint.UNDERLINE_TEXT_FLAG

            // Positions must be ascending, unique and at least 1, because the padding loop only
            // stops when the list size equals position − 1.
            for (j in 0 until playingPositionDataPlayerA!!.size) {
                // Example: positions [1, 3, 4] give bars for 1, a zero bar for 2, then bars for 3
                // and 4.
                while (totalRunsA.size != (playingPositionDataPlayerA!![j].position.toFloat() - 1).toInt()) {
                    totalRunsA.add(
                        BarEntry(
                            (totalRunsA.size + 1).toFloat(),
                            0f,
                            "Runs : 0 (0%),  Avg. : 0"
                        )
                    )
                    totalMatchesA.add(BarEntry((totalRunsA.size + 1).toFloat(), 0f, "Innings : 0"))
                    strikeRateA.add(BarEntry((totalRunsA.size + 1).toFloat(), 0f, "Strike Rate : 0"))
                }
                // Runs, innings and strike rate each use the position as x, and their markers
                // carry the formatted values.
                totalRunsA.add(
                    BarEntry(
                        playingPositionDataPlayerA!![j].position.toFloat(),
                        playingPositionDataPlayerA!![j].runs?.toFloat() ?: 0f,
                        "Runs : ${playingPositionDataPlayerA!![j].runs!!} (${playingPositionDataPlayerA!![j].runsPer!!}%),  Avg. : ${playingPositionDataPlayerA!![j].avg!!}"
                    )
                )
                totalMatchesA.add(
                    BarEntry(
                        playingPositionDataPlayerA!![j].position.toFloat(),
                        playingPositionDataPlayerA!![j].totalMatch?.toFloat() ?: 0f,
                        "Innings : ${playingPositionDataPlayerA!![j].totalMatch!!}"
                    )
                )
                strikeRateA.add(
                    BarEntry(
                        playingPositionDataPlayerA!![j].position.toFloat(),
                        playingPositionDataPlayerA!![j].sr.toFloat(),
                        "Strike Rate : ${playingPositionDataPlayerA!![j].sr}"
                    )
                )
            }

        } else {
            view!!.findViewById<TextView>(R.id.tvBattingPositionPlayerAName).paintFlags = 0
        }
        // Player B follows the same padding and entry rules.
        if (showPlayerB) {
            view!!.findViewById<TextView>(R.id.tvBattingPositionPlayerBName).paintFlags =
                Paint.UNDERLINE_TEXT_FLAG

            for (j in 0 until playingPositionDataPlayerB!!.size) {
                // B's zero bars are padded up to B's own positions, independently of A.
                while (totalRunsB.size != (playingPositionDataPlayerB!![j].position.toFloat() - 1).toInt()) {
                    totalRunsB.add(
                        BarEntry(
                            (totalRunsB.size + 1).toFloat(),
                            0f, "Runs : 0,  Avg. : 0"
                        )
                    )
                    totalMatchesB.add(BarEntry((totalRunsB.size + 1).toFloat(), 0f, "Innings : 0"))
                    strikeRateB.add(BarEntry((totalRunsB.size + 1).toFloat(), 0f, "Strike Rate : 0"))
                }
                totalRunsB.add(
                    BarEntry(
                        playingPositionDataPlayerB!![j].position.toFloat(),
                        playingPositionDataPlayerB!![j].runs?.toFloat() ?: 0f,
                        "Runs : ${playingPositionDataPlayerB!![j].runs!!} (${playingPositionDataPlayerB!![j].runsPer!!}%),  Avg. : ${playingPositionDataPlayerB!![j].avg!!}"
                    )
                )

                totalMatchesB.add(
                    BarEntry(
                        playingPositionDataPlayerB!![j].position.toFloat(),
                        playingPositionDataPlayerB!![j].totalMatch?.toFloat() ?: 0f,
                        "Innings : ${playingPositionDataPlayerB!![j].totalMatch!!}"
                    )
                )
                strikeRateB.add(
                    BarEntry(
                        playingPositionDataPlayerB!![j].position.toFloat(),
                        playingPositionDataPlayerB!![j].sr.toFloat(),
                        "Strike Rate : ${playingPositionDataPlayerB!![j].sr}"
                    )
                )
            }
        } else {
            view!!.findViewById<TextView>(R.id.tvBattingPositionPlayerBName).paintFlags = 0
        }

        // All three charts start grouping at x 1 with the batting position config's colours.
        populateComparisonBarChart(
            view!!.findViewById(R.id.chartTotalRuns),
            view!!.findViewById(R.id.ivArrowTotalRuns),
            totalRunsA,
            totalRunsB,
            battingComparison!!.playingPositionGraphData!!.graphConfig!!.color,
            1f
        )

        populateComparisonBarChart(
            view!!.findViewById(R.id.chartTotalMatches),
            view!!.findViewById(R.id.ivArrowTotalMatches),
            totalMatchesA,
            totalMatchesB,
            battingComparison!!.playingPositionGraphData!!.graphConfig!!.color,
            1f
        )

        populateComparisonBarChart(
            view!!.findViewById(R.id.chartStrikeRate),
            view!!.findViewById(R.id.ivArrowStrikeRate),
            strikeRateA,
            strikeRateB,
            battingComparison!!.playingPositionGraphData!!.graphConfig!!.color,
            1f
        )

        // A filter other than 0 labels the notes with that filterList entry's name.
        if (battingPositionFilter == null || battingPositionFilter != 0) {
            showRunsTotal(
                view!!.findViewById(R.id.tvBattingPositionPlayerANote),
                playingPositionDataPlayerA,
                filterList!![battingPositionFilter!!].name
            )
            showRunsTotal(
                view!!.findViewById(R.id.tvBattingPositionPlayerBNote),
                playingPositionDataPlayerB,
                filterList!![battingPositionFilter!!].name
            )
        } else {
            // Index 0 always uses the fixed "All Innings" label.
            showRunsTotal(
                view!!.findViewById(R.id.tvBattingPositionPlayerANote),
                playingPositionDataPlayerA,
                "All Innings"
            )
            showRunsTotal(
                view!!.findViewById(R.id.tvBattingPositionPlayerBNote),
                playingPositionDataPlayerB,
                "All Innings"
            )
        }
    }

    /**
     * Nothing is needed when a tooltip closes; the icon reset happens in onTooltipHidden.
     */
    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }
}
