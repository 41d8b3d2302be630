/*
 * Shows one player's batting insights as a long scroll of cards. loadBattingInsights fills the
 * statistics, current form and statement lists and draws the charts that work on local data. The
 * partnership, year-by-year, ball-wise, performance-against and by-innings cards fetch their own
 * data the first time they are scrolled fully into view. setData stores the request filters,
 * resets per-card selections and reveal tags, and schedules the reload. Filter dialogs answer
 * through the two onApplyFilter overloads, which store indexes that the chart builders read when
 * they recount. Share actions hide the icons, pick shareView, then render a branded bitmap after a
 * storage permission check.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import kotlinx.android.synthetic.main.include_empty_view.view.tvDetail
import kotlinx.android.synthetic.main.include_empty_view.view.btnAction
import kotlinx.android.synthetic.main.include_empty_view.view.tvTitle
import kotlinx.android.synthetic.main.include_empty_view.view.ivImage
import kotlinx.android.synthetic.main.include_raw_wagon_wheel.tvWagonWheelReset
import kotlinx.android.synthetic.main.include_raw_wagon_wheel.tvShotsCount
import kotlinx.android.synthetic.main.include_raw_wagon_wheel.rtlWagonNote
import kotlinx.android.synthetic.main.include_raw_wagon_wheel.recycleWagonLegend
import kotlinx.android.synthetic.main.include_raw_wagon_wheel.layEmptyView
import kotlinx.android.synthetic.main.include_raw_wagon_wheel.ivGround
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.WagonWheelImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingInsights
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
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.google.gson.Gson
import android.Manifest
import android.content.DialogInterface
import java.util.ArrayList
import androidx.fragment.app.DialogFragment
import android.graphics.Rect
import android.widget.RadioGroup
import androidx.core.widget.NestedScrollView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import android.animation.AnimatorSet
import androidx.recyclerview.widget.RecyclerView
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TableLayout
import com.norvirex.android.util.ColorUtils
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.OutBetweenBallsGraph
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.text.DecimalFormatSymbols
import java.util.Locale
import android.widget.ProgressBar
import com.norvirex.android.view.VerticalTextView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarEntry
import java.util.Collections
import android.widget.HorizontalScrollView
import com.airbnb.lottie.LottieAnimationView
import com.norvirex.norvirex.login.PerformanceByMatchInningAdapterTopKt
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.util.HashMap
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import android.graphics.Paint
import android.os.Handler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.AnalyticsTracker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import kotlinx.android.synthetic.main.fragment_batting_insights.*
import android.content.pm.PackageManager
import android.os.Build
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.github.mikephil.charting.components.YAxis
import com.norvirex.android.view.Button
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvirex.android.util.showBottomErrorBar
import kotlinx.android.synthetic.main.fragment_batting_insights.view.*
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.github.mikephil.charting.charts.Chart
import java.math.BigDecimal
import android.net.Uri
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import android.annotation.SuppressLint
import com.norvirex.android.view.RadioButton
import android.text.SpannableString
import com.norvirex.android.view.BlurDrawable


/**
 * InsightsFilter and AnalysisFilterPlayer receive the single-choice and the
 * innings-plus-bowling-type dialog results through the two onApplyFilter overloads.
 * Tooltip.Callback swaps the help icon while a tooltip is open. View.OnClickListener handles the
 * unlock buttons inside each lock overlay. Several methods cast the host activity to
 * PlayerInsighsActivity (for the player's name, filter values, app bar and pro screen), so the
 * fragment only works inside that activity.
 */
class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback, AnalysisFilterPlayer, View.OnClickListener {
    /**
     * Holds the parsed headline response. It is lateinit, so every handler that reads it throws
     * UninitializedPropertyAccessException if it runs before loadBattingInsights has succeeded
     * once. That covers the info, video and share handlers for the headline cards, the filter
     * builders, and setInsightsIconsVisible(true) through updateHelpVideoVisibility.
     */
    internal lateinit var battingInsights: BattingInsights
    /**
     * Each response callback assigns a fresh Gson here just before parsing, so nothing depends on
     * its state between calls.
     */
    private lateinit var gson: Gson
    private var lastMatches: List<LastMatch>? = null
    private var playingStyleGraphs: List<PlayingStyleGraph>? = null
    private var outTypeGraphs: List<OutTypeGraph>? = null
    private var outBetweenGraphs: List<OutBetweenGraph>? = null
    /**
     * Raw rows for the out-between-balls pie. populateOutBetweenBallsChart reads the last row to
     * choose the bucket width, and its ranges only move forward, so rows are expected in ascending
     * ball order.
     */
    private var outBetweenBallsGraphs: List<OutBetweenGraph>? = null
    private var playingPositionGraphs: List<PlayingPositionGraph>? = null
    private var battingPositionFilters: ArrayList<FilterModel>? = null
    private var wagonWheelFilters: ArrayList<FilterModel>? = null
    private var ballWiseFilterData: ArrayList<FilterModel>? = null
    private var typesOfRunsFilters: ArrayList<FilterModel>? = null
    private var typesOfRunsGraphs: ArrayList<BatsmanTypeOfRunsGraph>? = null
    private var titleValues: MutableList<TitleValueModel>? = null
    private var lastMatchesAdapter: LastMatchesAdapter? = null
    private var insightsAdapter: InsightsAdapter? = null
    private var topFivePartnershipAdapter: TopFivePartnershipAdapter? = null
    /**
     * Kept index-aligned with ballWiseFilters. Each time buildInningsFilters adds a filter entry
     * there, it adds the matching innings data list here. The index that the batting position
     * dialog returns therefore selects the right data in showPositionData.
     */
    private var playingPositionGroups: ArrayList<List<PlayingPositionGraph>>? = null
    /**
     * These keys are sent to the dialogs as "filterType" and compared, ignoring case, in the
     * onApplyFilter overloads to route an answer back to its card. The public FILTER_ constants
     * further down hold the same strings, and the two-argument overload compares against those.
     */
    private val battingPositionFilterType = "filterBattingPosition"
    private val playingStyleFilterType = "filterPlayingStyle"
    private val ballWiseDataFilterType = "filterBallWiseData"
    private val filterWagonWheel = "filterWagonWheel"
    private val outBetweenFilterType = "filterOutBetween"
    private val filterOutBetweenBalls = "filterOutBetweenBalls"
    private val outTypeFilterType = "filterOutType"
    private val typesOfRunsFilterType = "filterTypesOfRuns"
    /**
     * This field and the request fields below it are stored by setData from its parameters and
     * passed, in a fixed order, as the trailing arguments of the API calls. Changing the order of
     * setData's assignments changes what each endpoint receives.
     */
    private var filterMatchFormat: String? = null
    private var typeface: Typeface? = null
    /**
     * Sent with every request, used in the share deep link and reported in card-load analytics.
     * The loaders dereference it with !!, so setData must supply a non-null id before any load
     * runs.
     */
    private var playerId: Int? = 0
    /**
     * Index the batting position dialog returned. 0 is the All Innings entry; it tints the filter
     * icon white and selects the all-innings data group.
     */
    private var battingPositionFilter: Int? = 0
    /**
     * Index from the playing style dialog. selectPlayingStyleGraph maps 0 to 4 onto the all, one,
     * two, three and four lists of playingStyleGraphDataFilter; any other value keeps the current
     * list.
     */
    private var playingStyleFilter: Int? = 0
    /**
     * Selected ball-wise tab, shared by the three ball-wise cards: 0 boundary percentage, 1 out
     * percentage, 2 dot balls, as showSelectedTab maps it.
     */
    private var ballCount: Int? = 0
    /**
     * Innings selection for the out-between-runs pie (0 means all innings). It is paired with
     * bowlingType, and updateOutBetweenChart reads both when counting rows.
     */
    private var dismissalCount: Int? = 0
    /**
     * Bowling type id for the out-between-balls pie, paired with inning. -1 means every bowling
     * type; any value above 0 must equal a row's bowlingTypeId, compared as strings ignoring case.
     */
    private var ballsFaced: Int? = -1
    private var shareOrSave: Boolean? = false
    /**
     * Starts true and is overwritten by setData or setUserPro. When false, share and most filter
     * actions show showProNudge instead of acting, and showLockOverlay blurs each card it is
     * given.
     */
    private var userPro = true
    /**
     * Innings selection for the wagon wheel (0 means all innings), paired with bowlingTypeFilter3
     * in drawWagonWheel's first filter stage.
     */
    private var selectedWagonWheelFilter = 0
    private var isFirstLoad = true
    /**
     * Bowling type id for the out-between-runs pie. -1 together with dismissalCount 0 counts every
     * row.
     */
    private var bowlingType: Int? = -1
    /**
     * Innings selection for the out-between-balls pie; 0 means all innings.
     */
    private var inning: Int? = 0
    /**
     * Handed to the wagon wheel dialog as its selectedFilterBatId argument.
     */
    private var selectedFilterBatId: Int? = -1
    /**
     * Innings selection for the out type pie (0 means all innings), paired with average.
     */
    private var outTypeFilter: Int? = 0
    /**
     * Bowling type id for the out type pie; -1 means all types.
     */
    private var average: Int? = -1
    private var selectedTypesOfRunsFilter: Int? = 0
    /**
     * Config of the performance by match innings card. loadPerformanceByMatchInning parses it, and
     * that card's share, info and video handlers read it.
     */
    private var graphConfig: GraphConfig? = null
    /**
     * shareText and shareTitle are set by each share handler just before
     * requestStoragePermissionAndShare. shareInsights sends them with the image, so they always
     * describe the card that was tapped last.
     */
    private var shareText: String? = null
    private var shareTitle: String? = null
    /**
     * The card that getShareBitmap draws. It is lateinit; if it has never been set,
     * getShareBitmap's try block catches the access error and returns null.
     */
    internal lateinit var shareView: View
    /**
     * The help icon whose tooltip is open. showToolTip sets it, onTooltipShown paints it green,
     * and onTooltipHidden restores the gray icon and clears this field.
     */
    private var anchorImageView: SquaredImageView? = null
    /**
     * Set by loadPartnershipBreakup. Its graphConfig supplies the partnership card's title, share
     * text and help text.
     */
    private var partnershipBreakupData: PartnershipBreakupData? = null
    /**
     * Set by loadTopFivePartnership. getMaxPartnershipRuns walks its partnership list.
     */
    private var topFivePartnershipData: TopFivePartnershipData? = null
    /**
     * Wagon wheel balls from the headline response. drawWagonWheel filters this list by innings
     * and bowling type, then optionally by run code.
     */
    private var wagonWheelData: ArrayList<WagonWheelDataItem>? = null
    /**
     * Cached dot-ball response. While it is non-null, loadBallWiseDotBall only switches card
     * visibility instead of fetching again. setData clears it so new filters refetch.
     */
    private var ballWiseBoundaries: BallWiseBoundaryModel? = null
    private var battingPositionLabel: String? = null
    private var ballType: String? = null
    /**
     * Spin-versus-pace model loaded lazily. It stays null until the card has been revealed, so its
     * handlers use safe calls.
     */
    private var battingPerformanceAgainst: BattingPerformanceAgainstModel? = null
    /**
     * Bowling type model loaded lazily; setInsightsIconsVisible also reads its help video when
     * deciding whether to show the video icon.
     */
    private var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    private var batsmanTypeOfRunsGraph: BatsmanTypeOfRunsGraph? = null
    private var bowlingStyle: String? = null
    /**
     * Cached boundary-percentage response, under the same rule as ballWiseBoundaries: non-null
     * means switch cards only, and setData resets it.
     */
    private var ballWiseBoundaryData: BallWiseBoundaryModel? = null
    private var bowlingTypeFilter: String? = null
    /**
     * Cached out-percentage response, read by loadBallWiseOutPercentage and by the out-percentage
     * share, info and video handlers.
     */
    private var ballWiseBoundaryModel: BallWiseBoundaryModel? = null
    private var filterSeason: String? = null
    private var filterBowlingStyleC: String? = null
    private var opponentFilter: String? = null
    /**
     * Year-by-year model loaded lazily; the year-by-year share and info handlers read it with safe
     * calls.
     */
    private var yearByYearStats: YearByYearStatsModel? = null
    private var endDateFilter: String? = null
    private var bowlingTypeFilter2: String? = null
    private var filterMaps: ArrayList<HashMap<String, String>>? = arrayListOf()
    private var filterNames: ArrayList<String>? = arrayListOf()
    /**
     * Shows the card's help text under its info icon with autoHideDuration 0 and logs an "info"
     * action against the card title. It dereferences the headline config with !!, so
     * battingInsights must already be loaded.
     */
    private fun onTypeOfRunsInfoClick() {
        val ivInfoTypeOfRuns = requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns)
        showToolTip(ivInfoTypeOfRuns, battingInsights.insightsGraphConfigKt.typesOfRuns!!.helpText, 0L)
        logCardAction(requireView().findViewById(R.id.tvTypeOfRuns), "info")
    }
    /**
     * Opens the help video only when the config holds a non-empty video id. The player starts at
     * second 0 and the action is logged as "video". Every card's video handler follows this same
     * pattern.
     */
    private fun onTypeOfRunsVideoClick() {
        if (!Utils.isEmptyString(battingInsights.insightsGraphConfigKt.typesOfRuns!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.typesOfRuns!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(requireView().findViewById(R.id.tvTypeOfRuns), "video")
        }
    }
    /**
     * For pro users, rebuilds ballWiseFilters and playingPositionGroups from the current response,
     * then opens the filter dialog with the current selection. The answer arrives in the
     * two-argument onApplyFilter under filterBattingPosition, which stores the index and calls
     * showPositionData.
     */
    private fun onBattingPositionFilterClick() {
        if (!userPro) {
            showProNudge()
            return
        }
        // Must run before the bundle is built. It refills the list sent as filter_data and the
        // data groups that showPositionData indexes with the returned choice.
        buildInningsFilters()
        val filterDialog = FilterDialogFragmentKt.newInstance()
        // No title, with the default theme.
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.playing_position))
        bundle.putString("filterType", battingPositionFilterType)
        bundle.putParcelableArrayList("filter_data", ballWiseFilters as ArrayList<out Parcelable>)
        bundle.putInt("selectedFilter", battingPositionFilter!!)
        filterDialog.arguments = bundle
        filterDialog.isCancelable = true
        // setTargetFragment lets the dialog deliver its choice back to this fragment through the
        // filter callbacks.
        filterDialog.setTargetFragment(this, 0)
        filterDialog.show(activity!!.supportFragmentManager, "fragment_alert")
        logCardAction(requireView().findViewById(R.id.tvBattingPosition), "filter")
    }
    /**
     * Builds one entry for each types-of-runs graph that has a non-empty bowling type name, then
     * opens the dialog with highestScore as the selected index. The answer arrives under
     * filterTypesOfRuns. onApplyFilter finds the graph by matching the chosen entry's id against
     * bowlingTypeId, so skipped names do not shift which graph is drawn.
     */
    private fun onTypeOfRunsFilterClick() {
        if (!userPro) {
            showProNudge()
            return
        }
        buildBowlingTypeFilters()
        val filterDialog = FilterDialogFragmentKt.newInstance()
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.type_of_runs))
        bundle.putString("filterType", typesOfRunsFilterType)
        bundle.putParcelableArrayList("filter_data", battingFilterData as ArrayList<out Parcelable>)
        bundle.putInt("selectedFilter", highestScore!!)
        // The extra note is the same bowling style message the out type, out between and
        // out-between-balls dialogs receive.
        bundle.putString("filterExtraNote", getString(R.string.info_msg_for_bowling_style))
        filterDialog.arguments = bundle
        filterDialog.isCancelable = true
        filterDialog.setTargetFragment(this, 0)
        filterDialog.show(activity!!.supportFragmentManager, "fragment_alert")
        logCardAction(requireView().findViewById(R.id.tvTypeOfRuns), "filter")
    }
    /**
     * The share flow most cards follow. First hide the icons so they are not drawn into the
     * captured image. Then point shareView at the card (here only the ground view), copy its share
     * text and title, and append the deep link. Finally go through the permission check. The icons
     * come back in shareInsights, or when the permission is refused or the render fails.
     */
    private fun onWagonWheelShareClick() {
        if (!userPro) {
            showProNudge()
            return
        }
        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<WagonWheelImageView>(R.id.ivGround)
        shareText = battingInsights.insightsGraphConfigKt.wagonWheelGraphData!!.shareText
        shareTitle = requireView().findViewById<TextView>(R.id.tvWagonWheel).text.toString()
        // Must come after shareText is assigned, because it appends the link to the current value.
        updateShareText()
        requestStoragePermissionAndShare()
    }
    private fun onWagonWheelInfoClick() {
        val ivInfoWagonWheel = requireView().findViewById<SquaredImageView>(R.id.ivInfoWagonWheel)
        showToolTip(ivInfoWagonWheel, battingInsights.insightsGraphConfigKt.wagonWheelGraphData!!.helpText, 0L)
        logCardAction(requireView().findViewById(R.id.tvWagonWheel), "info")
    }
    /**
     * Opens the two-level dialog with the innings list from populateInningsFilters and the raw
     * wagon wheel rows as filter_data_list. The answer arrives in the five-argument onApplyFilter
     * under filterWagonWheel. That overload sets selectedWagonWheelFilter and bowlingTypeFilter3,
     * then redraws.
     */
    private fun onWagonWheelFilterClick() {
        if (!userPro) {
            showProNudge()
            return
        }
        // Rebuilds the shared innings list first, so it reflects the current opponentFilter (three
        // or five entries).
        populateInningsFilters()
        val filterDialog = OutBetweenFilterDialogFragmentKt.newInstance()
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.title_wagon_wheel))
        bundle.putString("filterType", filterWagonWheel)
        bundle.putParcelableArrayList("filter_data", filterData as ArrayList<out Parcelable>)
        bundle.putParcelableArrayList("filter_data_list", battingInsights.wagonWheelData!!)
        bundle.putInt("selectedFilter", selectedWagonWheelFilter)
        bundle.putInt("selectedFilterBatId", selectedFilterBatId!!)
        filterDialog.arguments = bundle
        filterDialog.isCancelable = true
        filterDialog.setTargetFragment(this, 0)
        filterDialog.show(activity!!.supportFragmentManager, "fragment_alert")
        logCardAction(requireView().findViewById(R.id.tvWagonWheel), "filter")
    }
    private fun onWagonWheelVideoClick() {
        if (!Utils.isEmptyString(battingInsights.insightsGraphConfigKt.wagonWheelGraphData!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.wagonWheelGraphData!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(requireView().findViewById(R.id.tvWagonWheel), "video")
        }
    }
    /**
     * Same share steps, but text and title come from the spin-versus-pace model through safe
     * calls, because that card loads only after it scrolls into view.
     */
    private fun onPerformanceAgainstShareClick() {
        if (!userPro) {
            showProNudge()
            return
        }
        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardPerformanceAgainst)
        shareText = battingPerformanceAgainst?.graphConfig?.shareText
        shareTitle = battingPerformanceAgainst?.graphConfig?.name
        updateShareText()
        requestStoragePermissionAndShare()
    }
    /**
     * Falls back to an empty tooltip text while the lazily loaded model is still null.
     */
    private fun onPerformanceAgainstInfoClick() {
        val ivInfoPerformanceAgainst = requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceAgainst)
        showToolTip(ivInfoPerformanceAgainst, battingPerformanceAgainst?.graphConfig?.helpText ?: "", 0L)
        logCardAction(requireView().findViewById(R.id.tvPerformanceAgainst), "info")
    }
    // Span size lookup: each item defines its own span in the grid
    private fun getTitleValueSpanSize(list: List<TitleValueModel>, layoutManager: GridLayoutManager, position: Int): Int {
        // Each statement's spanSize is taken as is inside the two-column grid that
        // setupStatementList builds. A value of 2 fills a whole row and 1 fills half; the layout
        // manager is not consulted.
        return list[position].spanSize
    }
    /**
     * Bound to the save button. It leaves shareView, shareText and shareTitle as they are, so it
     * captures whichever card a share handler chose last.
     */
    private fun onShareViewClick() {
        shareOrSave = true
        requestStoragePermissionAndShare()
    }
    /**
     * Same share steps for the bowling type card, reading the lazily loaded model with safe calls.
     */
    private fun onPerformanceAgainstBowlingTypeShareClick() {
        if (!userPro) {
            showProNudge()
            return
        }
        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardPerformanceAgainstBowlingType)
        shareText = performanceAgainstBowlingType?.graphConfig?.shareText
        shareTitle = performanceAgainstBowlingType?.graphConfig?.name
        updateShareText()
        requestStoragePermissionAndShare()
    }
    var selectedFilter = 0
    /**
     * Innings entries rebuilt by populateInningsFilters and handed to several dialogs as
     * filter_data. The same list object is cleared and refilled each time.
     */
    var filterData: ArrayList<FilterModel>? = null
    // Filter type keys handed to the filter dialogs; assigned on construction
    val currentFormFilterType: String = "filterCurrentForm"
    val wagonWheelFilterType: String = "filterWagonWheel"
    val typeOfRunsFilterType: String = "filterTypesOfRuns"
    val yearByYearFilterType: String = "filterYearByYear"
    var wagonWheelFilter: Int? = null
    var typeOfRunsFilter: Int? = null
    var outBetweenFilter: Int? = null
    var currentFormFilter: Int? = null
    /**
     * Opens the full current form list. It passes the player's name, the batting insights type,
     * playerId under the "Conntent Id" key, and the host activity's current filter value and
     * count.
     */
    private fun openViewAll(v: View) {
        val intent = Intent(activity, CurrentFormViewAllActivity::class.java)

        intent.putExtra("activity_title", (activity as PlayerInsighsActivity).playerInsights?.name)
        intent.putExtra("extra_type", app.insights.InsightsType.BATTING_INSIGHTS)
        intent.putExtra("Conntent Id", playerId)
        intent.putExtra("extra_filter_value", (activity as PlayerInsighsActivity).filterValue)
        intent.putExtra("extra_filter_count", (activity as PlayerInsighsActivity).filterCount)
        startActivity(intent)
    }
    /**
     * Share handler for the year-by-year card. The model is loaded lazily, so text and title are
     * null until that card has been revealed.
     */
    fun onYearByYearShareClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }

        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardStatsYearByYear)
        shareText = yearByYearStats?.graphConfig?.shareText
        shareTitle = yearByYearStats?.graphConfig?.name
        updateShareText()

        requestStoragePermissionAndShare()
    }
    fun onPlayingStyleVideoClick(view: View) {
        if (!Utils.isEmptyString(battingInsights.insightsGraphConfigKt.playingStyle!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.playingStyle!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            logCardAction(requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayingStyle), "video")
        }
    }
    /**
     * The tooltip falls back to an empty text while the year-by-year model is still null.
     */
    fun onYearByYearInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoStatsYearByYear), yearByYearStats?.graphConfig?.helpText
                ?: "", 0L)
        logCardAction(requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvStatsYearByYear), "info")
    }
    /**
     * Unlike most filter handlers, this one has no pro check. The answer arrives under
     * filterPlayingStyle, and selectPlayingStyleGraph swaps in one of the per-innings lists. The
     * innings list holds three or five entries depending on opponentFilter, while
     * selectPlayingStyleGraph handles indexes 0 to 4.
     */
    fun onPlayingStyleFilterClick(view: View) {
        populateInningsFilters()
        val fragment = FilterDialogFragmentKt.newInstance()
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.playing_style))
        args.putString("filterType", playingStyleFilterType)
        args.putParcelableArrayList("filter_data", filterData as ArrayList<out Parcelable>)
        args.putInt("selectedFilter", playingStyleFilter!!);
        fragment.arguments = args
        fragment.isCancelable = true
        fragment.setTargetFragment(this, 0)

        fragment.show(activity!!.supportFragmentManager, "fragment_alert")
        logCardAction(requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayingStyle), "filter")
    }
    /**
     * Share handler for the top five partnerships card; it reads the lazily loaded model with safe
     * calls.
     */
    fun onTopFiveShareClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }

        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTopFivePartnerShip)
        shareText = topFivePartnershipData?.graphConfig?.shareText
        shareTitle = topFivePartnershipData?.graphConfig?.name
        updateShareText()

        requestStoragePermissionAndShare()
    }
    /**
     * Share handler for the out type pie; text and title come from the headline config.
     */
    fun onOutTypeShareClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }

        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardOutType)
        shareText = battingInsights.insightsGraphConfigKt.outType!!.shareText
        shareTitle = battingInsights.insightsGraphConfigKt.outType!!.name
        updateShareText()

        requestStoragePermissionAndShare()
    }
    /**
     * Current form help text comes from the headline config, so battingInsights must be loaded.
     */
    fun onCurrentFormInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm), battingInsights.insightsGraphConfigKt.currentForm!!.helpText, 0L)
        logCardAction(requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvCurrentForm), "info")
    }
    fun onOutTypeInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoOutType), battingInsights.insightsGraphConfigKt.outType!!.helpText, 0L)
        logCardAction(requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvOutType), "info")
    }
    fun onTopFiveInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoTopFivePartnerShip), topFivePartnershipData?.graphConfig?.helpText
                ?: "", 0L)
        logCardAction(requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvTopFivePartnerShip), "info")
    }
    fun onOutTypeVideoClick(view: View) {
        if (!Utils.isEmptyString(battingInsights.insightsGraphConfigKt.outType!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.outType!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            logCardAction(requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvOutType), "video")
        }
    }
    /**
     * Share handler for the partnership breakup card; it reads the lazily loaded model with safe
     * calls.
     */
    fun onPartnershipShareClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }

        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardPartnershipBreakup)
        shareText = partnershipBreakupData?.graphConfig?.shareText
        shareTitle = partnershipBreakupData?.graphConfig?.name
        updateShareText()

        requestStoragePermissionAndShare()
    }
    /**
     * Sends the innings list, the raw out type rows, the current innings selection (outTypeFilter)
     * and the bowling type (average). The five-argument onApplyFilter stores both values back and
     * calls updateOutTypeChart, which recounts from the rows already in memory.
     */
    fun onOutTypeFilterClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }

        populateInningsFilters()
        val fragment = OutBetweenFilterDialogFragmentKt.newInstance()
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.out_type))
        args.putString("filterType", outTypeFilterType)
        args.putParcelableArrayList("filter_data", filterData as ArrayList<out Parcelable>)
        args.putParcelableArrayList("filter_data_list", battingInsights.outTypeGraphData!! as ArrayList<OutTypeGraph>)

        args.putInt("selectedFilter", outTypeFilter!!)
        args.putInt("selectedFilterBatId", average!!)
        args.putString("filterExtraNote", getString(R.string.info_msg_for_bowling_style))
        fragment.arguments = args
        fragment.isCancelable = true
        fragment.setTargetFragment(this, 0)

        fragment.show(activity!!.supportFragmentManager, "fragment_alert")
        logCardAction(requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvOutType), "filter")
    }
    fun onPartnershipInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoPartnershipBreakup), partnershipBreakupData?.graphConfig?.helpText
                ?: "", 0L)
        logCardAction(requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvPartnershipBreakup), "info")
    }
    /**
     * Share handler for the out-between-runs pie; text and title come from the headline config.
     */
    fun onOutBetweenShareClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }

        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardOutBetween)
        shareText = battingInsights.insightsGraphConfigKt.outBetweenRuns!!.shareText
        shareTitle = battingInsights.insightsGraphConfigKt.outBetweenRuns!!.name
        updateShareText()

        requestStoragePermissionAndShare()
    }
    var highestScore: Int? = 0
    var ballWiseFilters: ArrayList<FilterModel>? = null
    lateinit var title: String
    lateinit var battingPositionFilterType2: String
    // Filter Key variable
    private var filterKeys: ArrayList<HashMap<String, String>>? = null
    private var battingFilterData: ArrayList<FilterModel>? = null
    /**
     * Plays the current form help video when the headline config has one; it is bound to the
     * current form video icon.
     */
    private fun playCurrentFormVideo(view: View) {
        val help = battingInsights.insightsGraphConfigKt.currentForm!!.helpVideo
        if (!Utils.isEmptyString(help)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.currentForm!!.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            logCardAction(requireView().findViewById(R.id.tvCurrentForm), "video")
        }
    }
    /**
     * Share handler for the out-between-balls pie, bound to that card's share icon.
     */
    private fun onOutBetweenBallsCardClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }
        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardOutBetweenBalls)

        shareText = battingInsights.insightsGraphConfigKt.outBetweenBalls!!.shareText
        shareTitle = battingInsights.insightsGraphConfigKt.outBetweenBalls!!.name

        updateShareText()
        requestStoragePermissionAndShare()
    }
    /**
     * The three ball-wise radio groups each map their first, second and third buttons to the same
     * three loaders, so any group can switch the visible card. Each loader then checks the
     * matching button in all three groups, which keeps them in step.
     */
    fun onBallWiseOutPercentageChanged(radioGroup: RadioGroup, i: Int) {
        when (radioGroup.checkedRadioButtonId) {
            com.norvirex.zimbabwecricket.R.id.radioBallWiseOutPercentageOne -> loadBallWiseBoundaryPercentage()
            com.norvirex.zimbabwecricket.R.id.radioBallWiseOutPercentageTwo -> loadBallWiseOutPercentage()
            com.norvirex.zimbabwecricket.R.id.radioBallWiseOutPercentageThree -> loadBallWiseDotBall()
        }
    }
    private fun showOutBetweenBallsInfo(view: View) {
        val view = requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenBalls)
        showToolTip(view, battingInsights.insightsGraphConfigKt.outBetweenBalls!!.helpText, 0)
        logCardAction(requireView().findViewById(R.id.tvOutBetweenBalls), "info")
    }
    fun onBallWiseDotBallChanged(radioGroup: RadioGroup, i: Int) {
        when (radioGroup.checkedRadioButtonId) {
            com.norvirex.zimbabwecricket.R.id.radioBallWiseDotBallOne -> loadBallWiseBoundaryPercentage()
            com.norvirex.zimbabwecricket.R.id.radioBallWiseDotBallTwo -> loadBallWiseOutPercentage()
            com.norvirex.zimbabwecricket.R.id.radioBallWiseDotBallThree -> loadBallWiseDotBall()
        }
    }
    /**
     * Safe calls on the config make an absent outBetweenBalls entry count as no video.
     */
    private fun playOutBetweenBallsVideo(view: View) {
        val help = battingInsights.insightsGraphConfigKt.outBetweenBalls?.helpVideo
        if (!Utils.isEmptyString(help)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.outBetweenBalls?.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            logCardAction(requireView().findViewById(R.id.tvOutBetweenBalls), "video")
        }
    }
    /**
     * No pro check here, unlike most share handlers, so non-pro users can share the playing style
     * chart.
     */
    private fun onPlayingStyleCardClick(view: View) {
        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardplayingStyle)
        shareText = battingInsights.insightsGraphConfigKt.playingStyle!!.shareText
        shareTitle = battingInsights.insightsGraphConfigKt.playingStyle!!.name

        updateShareText()
        requestStoragePermissionAndShare()
    }
    /**
     * Pro users get the two-level dialog for the out-between-balls pie. The answer, under
     * filterOutBetweenBalls, sets inning and ballsFaced and calls populateOutBetweenBallsChart,
     * which recounts from memory.
     */
    private fun showOutBetweenBallsFilter(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }
        populateInningsFilters()
        val newFragment: OutBetweenFilterDialogFragmentKt = OutBetweenFilterDialogFragmentKt.newInstance()
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString(
            "dialog_title", getString(R.string.out_between_balls)
        )
        bundle.putString("filterType", filterOutBetweenBalls)
        bundle.putParcelableArrayList("filter_data", filterData as ArrayList<out Parcelable>)
        bundle.putParcelableArrayList("filter_data_list", battingInsights.outBetweenBallsGraphDataFilter!! as ArrayList<OutBetweenGraph>)
        bundle.putInt("selectedFilter", inning!!)
        bundle.putInt("selectedFilterBatId", ballsFaced!!)
        bundle.putString("filterExtraNote", getString(R.string.info_msg_for_bowling_style))

        newFragment.setArguments(bundle)
        newFragment.isCancelable = true
        newFragment.setTargetFragment(this, 0)
        newFragment.show(activity!!.supportFragmentManager, "fragment_alert")
        logCardAction(requireView().findViewById(R.id.tvOutBetweenBalls), "filter")
    }
    private fun showPlayingStyleInfo(view: View) {
        val view = requireView().findViewById<SquaredImageView>(R.id.ivInfoPlayingStyle)
        showToolTip(view, battingInsights.insightsGraphConfigKt.playingStyle!!.helpText, 0)
        logCardAction(requireView().findViewById(R.id.tvPlayingStyle), "info")
    }
    /**
     * Share handler for the batting position card; it captures all three bar charts because
     * shareView is the whole card.
     */
    private fun onBattingPositionCardClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }
        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardBattingPosition)
        shareText = battingInsights.insightsGraphConfigKt.battingPosition!!.shareText
        shareTitle = battingInsights.insightsGraphConfigKt.battingPosition!!.name

        updateShareText()
        requestStoragePermissionAndShare()
    }
    private fun showBattingPositionInfo(view: View) {
        val view = requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingPosition)
        showToolTip(view, battingInsights.insightsGraphConfigKt.battingPosition!!.helpText, 0)
        logCardAction(requireView().findViewById(R.id.tvBattingPosition), "info")
    }
    /**
     * Animates the scroll view's scrollY to the card's top offset over the given duration.
     * highlightCard passes durations from 500 ms (current-form) to 2000 ms (stats).
     */
    private fun scrollToView(view: View, duration: Long) {
        val scrollY = ViewPropertyObjectAnimator.animate(requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)).scrollY(view.top).get()
        val animatorSet = AnimatorSet()
        animatorSet.play(scrollY)
        animatorSet.duration = duration
        animatorSet.start()
    }
    private fun playBattingPositionVideo(view: View) {
        val help = battingInsights.insightsGraphConfigKt.battingPosition!!.helpVideo
        if (!Utils.isEmptyString(help)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.battingPosition!!.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            logCardAction(requireView().findViewById(R.id.tvBattingPosition), "video")
        }
    }
    /**
     * Share handler for the statistics grid, bound to ivShareStat.
     */
    private fun onStatsCardClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }
        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardStats)
        shareText = battingInsights.insightsGraphConfigKt.statistics!!.shareText
        shareTitle = battingInsights.insightsGraphConfigKt.statistics!!.name

        updateShareText()
        requestStoragePermissionAndShare()
    }
    private fun playStatsVideo(view: View) {
        val help = battingInsights.insightsGraphConfigKt.statistics!!.helpVideo
        if (!Utils.isEmptyString(help)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.statistics!!.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            logCardAction(requireView().findViewById(R.id.tvStats), "video")
        }
    }
    /**
     * Empties the statistics adapter and its recycled view pool, so rows from the previous filters
     * cannot reappear. It then drops the adapter and the title values and reloads the headline
     * data. setData schedules this 400 ms after storing new filters.
     */
    private fun resetAdapters() {
        if (insightsAdapter != null) {
            insightsAdapter!!.setNewData(ArrayList())
            insightsAdapter!!.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.rvStates)!!.recycledViewPool.clear()
        }
        insightsAdapter = null
        titleValues?.clear()
        loadBattingInsights()
    }
    /**
     * Share handler for the types-of-runs bars.
     */
    private fun onTypeOfRunsCardClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }
        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTypeOfRuns)
        shareText = battingInsights.insightsGraphConfigKt.typesOfRuns!!.shareText
        shareTitle = battingInsights.insightsGraphConfigKt.typesOfRuns!!.name

        updateShareText()
        requestStoragePermissionAndShare()
    }
    /**
     * Bound to btnShare. It runs the permission and share path again with the last chosen
     * shareView and share text.
     */
    private fun resetSelection(view: View) {
        shareOrSave = false
        requestStoragePermissionAndShare()
    }
    /**
     * Builds the single playing style line. Value labels are off, each point gets a black circle
     * of radius 3, and the line is 2 wide in the given color.
     */
    fun createLineDataSet(
        scores: ArrayList<Entry>,
        label: String,
        color: Int
    ): LineDataSet {
        val dataSet = LineDataSet(scores, label)
        dataSet.setDrawValues(false)
        dataSet.color = color
        dataSet.setCircleColor(Color.BLACK)
        dataSet.lineWidth = 2f
        dataSet.circleRadius = 3f
        dataSet.setDrawCircles(true)

        return dataSet
    }
    /**
     * Groups dismissal rows into ball-count buckets and draws them as a pie, one slice per bucket
     * that counted outs. Only rows that match the innings (inning) and bowling type (ballsFaced)
     * selections add their outCount. The header shows the counted total. An empty result clears
     * the pie and its legend table.
     */
    fun populateOutBetweenBallsChart() {
        val mv: MarkerView = WormMarkerView(context)
        mv.chartView = requireView().findViewById<PieChart>(R.id.chartOutBetweenBalls)
        val pieChart = requireView().findViewById<View>(R.id.chartOutBetweenBalls) as PieChart
        pieChart.marker = mv
        val yVals1 = ArrayList<PieEntry>()

        // Each later check overrides the earlier one, so the largest threshold passed wins. For
        // example, a last row of 120 balls gives a gap of 15, and 40 balls keeps 5.
        var gap = 5


        //for 50 balls gap
        if (outBetweenBallsGraphs!![outBetweenBallsGraphs!!.size - 1].balls.toInt() > 50)
            gap = 10

        //for 100 balls gap
        if (outBetweenBallsGraphs!![outBetweenBallsGraphs!!.size - 1].balls.toInt() > 100)
            gap = 15

        //for 150 balls gap
        if (outBetweenBallsGraphs!![outBetweenBallsGraphs!!.size - 1].balls.toInt() > 150)
            gap = 20

        // The first bucket runs from ball 0 to gap. Later buckets run from the previous end plus 1
        // to the previous end plus gap.
        var startBall = 0
        var endBall = gap

        val finalOutBetweenGraph: MutableList<OutBetweenBallsGraph> = ArrayList()
        var tempOutBetween = OutBetweenBallsGraph()
        tempOutBetween.outCount = 0

        // Example with gap 10 and rows at balls 4, 9 and 23. Balls 4 and 9 fall in 0-10. Ball 23
        // closes "0-10 Balls" if it counted outs, and the do-while steps through 11-20 to 21-30,
        // where 23 is counted. Buckets with no outs, such as 11-20, are never added.
        for (i in outBetweenBallsGraphs!!.indices) {

            if (outBetweenBallsGraphs!![i].balls.toInt() > endBall) {
                if (tempOutBetween.outCount!! > 0) {
                    tempOutBetween.gap = "$startBall-$endBall Balls"
                    finalOutBetweenGraph.add(tempOutBetween)
                    tempOutBetween = OutBetweenBallsGraph()
                    tempOutBetween.outCount = 0
                }
                // The do-while runs at least once, so the range always moves past the old end
                // before the row is tested again.
                do {
                    startBall = endBall + 1
                    endBall += gap
                } while (outBetweenBallsGraphs!![i].balls.toInt() > endBall)
            }

            // The range test is inclusive at both ends, so a row exactly on a bucket's end, such
            // as ball 10 with gap 10, belongs to the lower bucket.
            if (startBall <= outBetweenBallsGraphs!![i].balls.toInt() && outBetweenBallsGraphs!![i].balls.toInt() <= endBall) {

                // Count outs in this range only when they match the selected innings and bowling type filters
                if (inning == null || inning != 0 || ballsFaced == null || ballsFaced != -1) {

                    // Both selections set: the row must be from that innings and have that bowling
                    // type id, compared as strings ignoring case.
                    if (inning!! > 0 && ballsFaced!! > 0) {
                        if (outBetweenBallsGraphs!![i].inning == inning && outBetweenBallsGraphs!![i].bowlingTypeId.toString()
                                .equals("$ballsFaced", true)
                        ) {
                            tempOutBetween.outCount =
                                tempOutBetween.outCount!! + outBetweenBallsGraphs!![i].outCount!!
                        }
                    } else if (ballsFaced!! > 0) {
                        // Bowling type only: every innings counts as long as the row's bowling
                        // type id matches.
                        if (outBetweenBallsGraphs!![i].bowlingTypeId.toString()
                                .equals("$ballsFaced", true)
                        ) {
                            tempOutBetween.outCount =
                                tempOutBetween.outCount!! + outBetweenBallsGraphs!![i].outCount!!
                        }
                    } else if (outBetweenBallsGraphs!![i].inning == inning || inning == 0) {
                        // Innings only: rows of the selected innings, or every row when inning is
                        // 0. This branch is reached whenever ballsFaced is not above 0.
                        tempOutBetween.outCount =
                            tempOutBetween.outCount!! + outBetweenBallsGraphs!![i].outCount!!
                    }
                } else {

                    // Reached only when inning is 0 and ballsFaced is -1, the defaults that
                    // setData restores, so every row counts.
                    tempOutBetween.outCount =
                        tempOutBetween.outCount!! + outBetweenBallsGraphs!![i].outCount!!
                }

            }
        }

        // Flushes the last open bucket, which the loop leaves pending.
        if (tempOutBetween.outCount!!.toInt() > 0) {
            tempOutBetween.gap = "$startBall-$endBall Balls"
            finalOutBetweenGraph.add(tempOutBetween)
            tempOutBetween = OutBetweenBallsGraph()
            tempOutBetween.outCount = 0
        }

        // Slice values are raw out counts, but setupPieChart turned on percent values, so each
        // slice shows its share of all counted outs. Each entry also carries a description such as
        // "3 times in 11-20 Balls" for the marker view.
        var totalOuts = 0
        for (i in 0 until finalOutBetweenGraph.size) {

            totalOuts += finalOutBetweenGraph[i].outCount!!.toInt()
            yVals1.add(
                PieEntry(
                    finalOutBetweenGraph[i].outCount!!.toFloat(),
                    finalOutBetweenGraph[i].gap, "${finalOutBetweenGraph[i].outCount} times in ${finalOutBetweenGraph[i].gap}"
                )
            )
        }

        // The header total sums only the buckets that passed the filters, so it changes with the
        // selections.
        requireView().findViewById<TextView>(R.id.tvOutBetweenBallsTotalOuts).text =
            " $totalOuts"

        if (yVals1.size > 0) {

            val dataSet = PieDataSet(yVals1, "")
            dataSet.sliceSpace = 0f

            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0F, 40F)
            // Each slice moves out by 2 when selected, and slices are drawn without gaps between
            // them.
            dataSet.selectionShift = 2f
            val colors: IntArray = ColorUtils.getChartColor(activity)
            dataSet.setColors(*colors)
            val data = PieData(dataSet)

            // The pattern has no fractional digits, so 33.3 prints as 33 and 1234 as 1,234.
            val df2 = DecimalFormat("###,###,##0")
            data.setValueFormatter(PercentFormatter(df2))
            data.setValueTextSize(12f)
            data.setValueTextColor(context!!.resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            pieChart.data = data
            // Clears any highlight left over from the previous data, so a stale marker does not
            // stay on the redrawn pie.
            pieChart.highlightValues(null)
            pieChart.invalidate()
            // The built-in legend is disabled in setupPieChart, so the table under the pie is
            // rebuilt from the new slices here.
            setCustomLegend(
                requireView().findViewById(R.id.chartOutBetweenBallsLegend),
                pieChart
            )
            requireView().findViewById<LinearLayout>(R.id.lnrOutBetweenBallsNote).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.lnrOutBetweenBallsNote).visibility = View.VISIBLE
            requireView().findViewById<TableLayout>(R.id.chartOutBetweenBallsLegend).removeAllViews()
            pieChart.clear()
        }

    }
    /**
     * Returns the largest single batter score across the top five partnerships, checking both
     * players of each one. For example, partnerships of 45 and 30 and of 12 and 60 give 60. An
     * empty list gives 0. loadTopFivePartnership passes the result to the adapter as its maximum.
     */
    fun getMaxPartnershipRuns(): Float {
        var max = 0f
        val partnerships = topFivePartnershipData?.topFivePartnerships

        for (partnership in partnerships!!) {
            val playerARuns = partnership.playerARuns!!.toInt()
            val playerBRuns = partnership.playerBRuns!!.toInt()

            if (partnership.playerARuns!!.toInt() > max) {
                max = partnership.playerARuns!!.toFloat()
            }
            if (partnership.playerBRuns!!.toInt() > max) {
                max = partnership.playerBRuns!!.toFloat()
            }
        }
        return max
    }
    /**
     * The same bucketing as the balls pie, but over runs and with ducks first. Leading rows with 0
     * runs form a "Ducks" slice, and the remaining rows are grouped into run ranges starting at 1.
     * dismissalCount is the innings selection and bowlingType the bowling type, with the same four
     * matching cases as the balls pie.
     */
    fun updateOutBetweenChart() {
        val mv: MarkerView = WormMarkerView(context)
        mv.chartView = requireView().findViewById<PieChart>(R.id.chartOutBetween)
        requireView().findViewById<PieChart>(R.id.chartOutBetween).marker = mv

        val entries = ArrayList<PieEntry>()
        // Bucket width depends on the runs of the last entry
        var gap: Int = if (outBetweenGraphs!![outBetweenGraphs!!.size - 1].runs!! > 50) {
            10
        } else {
            5
        }
        // The thresholds match the balls pie: 5 by default, then 10 above 50, 15 above 100 and 20
        // above 150 runs. A last row of 160 runs therefore gives 20.
        if (outBetweenGraphs!![outBetweenGraphs!!.size - 1].runs!! > 100) {
            gap = 15
        }
        if (outBetweenGraphs!![outBetweenGraphs!!.size - 1].runs!! > 150) {
            gap = 20
        }
        // Ranges start at 1 because 0-run rows belong to the Ducks slice. The second pass skips
        // them, since 0 is never inside 1..range2.
        var range1 = 1
        var range2 = gap
        var newGraph = ArrayList<OutBetweenGraph>()
        var graph = OutBetweenGraph()
        graph.outCount = 0
        graph.gap = "Ducks"
        var outs = 0
        var i = 0
        // Zero-run entries lead the list and are counted as ducks
        while (i < outBetweenGraphs!!.size) {
            // Stops at the first row with runs, so only zero-run rows at the head of the list
            // count as ducks. This relies on rows being sorted by runs in ascending order.
            if (outBetweenGraphs!![i].runs == 0) {
                // Defaults (innings 0, bowling type -1): every duck row counts.
                if (dismissalCount != null && dismissalCount == 0 && bowlingType != null && bowlingType == -1) {
                    graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                } else if (dismissalCount!! > 0 && bowlingType!! > 0) {
                    // Both selections set: the row needs the chosen innings and the chosen bowling
                    // type id, compared as strings ignoring case.
                    if (outBetweenGraphs!![i].inning == dismissalCount && outBetweenGraphs!![i].bowlingTypeId.toString()
                                    .equals(bowlingType!!.toString(), true)
                    ) {
                        graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                    }
                } else if (bowlingType!! > 0) {
                    if (outBetweenGraphs!![i].bowlingTypeId.toString()
                                    .equals(bowlingType!!.toString(), true)
                    ) {
                        graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                    }
                } else if (outBetweenGraphs!![i].inning == dismissalCount || (dismissalCount != null && dismissalCount == 0)) {
                    // Innings only: rows of the chosen innings, or every row when dismissalCount
                    // is 0.
                    graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                }
            } else {
                break
            }
            i++
        }
        // The Ducks slice is added only when it counted at least one out, so it never shows as an
        // empty slice.
        if (graph.outCount!! > 0) {
            newGraph.add(graph)
        }
        graph = OutBetweenGraph()
        graph.outCount = 0
        // The second pass restarts from the first row; the duck rows are walked again but never
        // fall inside a range.
        i = 0
        while (i < outBetweenGraphs!!.size) {
            // Example with gap 5 and rows at 3, 4 and 12 runs. Runs 3 and 4 go to 1-5. Run 12
            // closes "1-5 Runs" and the loop steps through 6-10 to 11-15, where it is counted.
            if (outBetweenGraphs!![i].runs!! > range2) {
                if (graph.outCount!! > 0) {
                    graph.gap = "$range1-$range2 Runs"
                    newGraph.add(graph)
                    graph = OutBetweenGraph()
                    graph.outCount = 0
                }
                do {
                    range1 = range2 + 1
                    range2 += gap
                } while (outBetweenGraphs!![i].runs!! > range2)
            }
            // The range check is inclusive, so 5 runs with gap 5 falls in 1-5, not 6-10.
            if (outBetweenGraphs!![i].runs!! in range1..range2) {
                if (dismissalCount != null && dismissalCount == 0 && bowlingType != null && bowlingType == -1) {
                    graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                } else if (dismissalCount!! > 0 && bowlingType!! > 0) {
                    if (outBetweenGraphs!![i].inning == dismissalCount && outBetweenGraphs!![i].bowlingTypeId.toString()
                                    .equals(bowlingType!!.toString(), true)
                    ) {
                        graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                    }
                } else if (bowlingType!! > 0) {
                    if (outBetweenGraphs!![i].bowlingTypeId.toString()
                                    .equals(bowlingType!!.toString(), true)
                    ) {
                        graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                    }
                } else if (outBetweenGraphs!![i].inning == dismissalCount || (dismissalCount != null && dismissalCount == 0)) {
                    graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                }
            }
            i++
        }
        // Flushes the last open range after the loop.
        if (graph.outCount!! > 0) {
            graph.gap = "$range1-$range2 Runs"
            newGraph.add(graph)
            graph = OutBetweenGraph()
            graph.outCount = 0
        }
        for (i in newGraph.indices) {
            outs += newGraph[i].outCount!!
            entries.add(PieEntry(newGraph[i].outCount!!.toFloat(), newGraph[i].gap, "${newGraph[i].outCount} times in ${newGraph[i].gap}"))
        }
        // The total counts ducks and all kept ranges.
        requireView().findViewById<TextView>(R.id.tvOutBetweenTotalOuts).text = " $outs"
        if (entries.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset =
                    MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val data = PieData(dataSet)

            val formatter = DecimalFormat("###,###,##0")
            data.setValueFormatter(PercentFormatter(formatter))
            data.setValueTextSize(12f)
            data.setValueTextColor(context!!.resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            requireView().findViewById<PieChart>(R.id.chartOutBetween).data = data
            // undo all highlights
            requireView().findViewById<PieChart>(R.id.chartOutBetween).highlightValues(null)
            // Redraw after the data and highlight changes.
            requireView().findViewById<PieChart>(R.id.chartOutBetween).invalidate()

            setCustomLegend(requireView().findViewById<TableLayout>(R.id.chartOutBetweenLegend), requireView().findViewById<PieChart>(R.id.chartOutBetween))
            requireView().findViewById<LinearLayout>(R.id.lnrOutBetweenNote).visibility = View.VISIBLE
        } else {
            // With nothing to show, the note is hidden and the legend table and pie are cleared.
            requireView().findViewById<LinearLayout>(R.id.lnrOutBetweenNote).visibility = View.GONE
            requireView().findViewById<TableLayout>(R.id.chartOutBetweenLegend).removeAllViews()
            requireView().findViewById<PieChart>(R.id.chartOutBetween).clear()
        }
    }
    /**
     * Fetched lazily from animateVisibleCharts the first time its container is fully on screen
     * after setData. On error the card is hidden. On success the card shows only when the list is
     * non-empty, the video icon follows the config, and the lock overlay is applied for non-pro
     * users. The call tag lets onStop cancel it.
     */
    fun loadPerformanceAgainstBowlingType() {
        ApiCallManager.enqueue(
            "getPerformanceAgainstBowlingType",
            NorviRex.apiService.getPerformanceAgainstBowlingType(
                Utils.udid(activity), NorviRex.getInstance().accessToken2,
                playerId!!, filterSeason, endDateFilter, ballType, opponentFilter, bowlingStyle,
                bowlingTypeFilter2, filterBowlingStyleC, bowlingTypeFilter, battingPositionLabel,
                filterMatchFormat
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Drops the answer if the fragment was detached in the meantime, since the
                    // view lookups below would fail.
                    if (!isAdded) return

                    if (err != null) {
                        Logger.d("err $err")
                        view!!.findViewById<CardView>(R.id.cardPerformanceAgainstBowlingType).visibility = View.GONE
                    } else {
                        gson = Gson()

                        val jsonObject = response?.data as JsonObject
                        Logger.d("getPerformanceAgainstBowlingType $jsonObject")
                        performanceAgainstBowlingType = gson.fromJson(
                            jsonObject.toString(), PerformanceAgainstBowlingTypeModel::class.java
                        )
                        view!!.findViewById<TextView>(R.id.tvPerformanceAgainstBowlingType).text =
                            performanceAgainstBowlingType?.graphConfig?.name
                        view!!.findViewById<TextView>(R.id.tvPerformanceAgainstBowlingType).isSelected = true
                        // An empty or missing list hides the whole card, title included.
                        if (performanceAgainstBowlingType?.performanceAgainstBowlingTypeData.isNullOrEmpty()) {
                            view!!.findViewById<CardView>(R.id.cardPerformanceAgainstBowlingType).visibility = View.GONE
                        } else {
                            view!!.findViewById<CardView>(R.id.cardPerformanceAgainstBowlingType).visibility = View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.rvPerformanceAgainstBowlingType).visibility = View.VISIBLE

                            // Nested scrolling is off, so the list scrolls with the page instead
                            // of on its own.
                            view!!.findViewById<RecyclerView>(R.id.rvPerformanceAgainstBowlingType).isNestedScrollingEnabled = false
                            val adapter = PerformanceAgainstBowlingTypeAdapterKt(
                                R.layout.raw_performance_against_bowling_type,
                                performanceAgainstBowlingType?.performanceAgainstBowlingTypeData,
                                PerformanceAgainstBowlingTypeAdapterKt.BATTING_INSIGHTS_BOWLING_TYPE
                            )

                            view!!.findViewById<RecyclerView>(R.id.rvPerformanceAgainstBowlingType).adapter = adapter
                            logCardLoad(view!!.findViewById<TextView>(R.id.tvPerformanceAgainstBowlingType))
                        }
                        view!!.findViewById<SquaredImageView>(R.id.ivVideoPerformanceAgainstBowlingType).visibility =
                            if (performanceAgainstBowlingType?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        // showLockOverlay returns at once for pro users, so this call only blurs
                        // the content for others.
                        showLockOverlay(
                            view!!.findViewById(R.id.layPerformanceAgainstBowlingTypeData),
                            view!!.findViewById(R.id.viewPerformanceAgainstBowlLock)
                        )
                    }
                }
            })
    }
    /**
     * Always starts with All Innings selected, followed by 1st and 2nd. For example,
     * opponentFilter "1" gives three entries, while "2" or an empty value gives five. The same
     * list object is cleared and reused, so dialogs already holding it see the refill.
     */
    fun populateInningsFilters() {
        if (filterData == null) filterData = ArrayList()
        filterData?.run {
            clear()
            add(FilterModel("All Innings", true))
            add(FilterModel("1st Innings", false))
            add(FilterModel("2nd Innings", false))
            // 3rd and 4th innings only when no filter is set or the filter contains "2"
            if (!Utils.isEmptyString(opponentFilter) && !opponentFilter!!.contains("2"))
                // This return leaves populateInningsFilters itself, because run is inline. Nothing
                // follows the block, so the only effect is that the last two entries are skipped.
                return
            add(FilterModel("3rd Innings", false))
            add(FilterModel("4th Innings", false))
        }
    }
    /**
     * Spin-versus-pace loader, following the same lazy pattern and error handling as the bowling
     * type loader. It is requested when its container is first revealed.
     */
    fun loadPerformanceAgainstSpinVsPace() {
        ApiCallManager.enqueue(
            "getPerformanceAgainstSpinVsPace",
            NorviRex.apiService.getPerformanceAgainstSpinVsPace(
                Utils.udid(activity), NorviRex.getInstance().accessToken2,
                playerId!!, filterSeason, endDateFilter, ballType, opponentFilter, bowlingStyle,
                bowlingTypeFilter2, filterBowlingStyleC, bowlingTypeFilter, battingPositionLabel,
                filterMatchFormat
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return

                    if (err != null) {
                        Logger.d("err $err")
                        view!!.findViewById<CardView>(R.id.cardPerformanceAgainst).visibility = View.GONE
                    } else {
                        gson = Gson()

                        val jsonObject = response?.data as JsonObject
                        Logger.d("getPerformanceAgainstSpinVsPace $jsonObject")
                        battingPerformanceAgainst = gson.fromJson(
                            jsonObject.toString(), BattingPerformanceAgainstModel::class.java
                        )
                        view!!.findViewById<TextView>(R.id.tvPerformanceAgainst).text =
                            battingPerformanceAgainst?.graphConfig?.name
                        // A missing or empty graph list hides the card.
                        if (battingPerformanceAgainst?.graphData.isNullOrEmpty()) {
                            view!!.findViewById<CardView>(R.id.cardPerformanceAgainst).visibility = View.GONE
                        } else {
                            view!!.findViewById<RecyclerView>(R.id.rvPerformanceAgainst).visibility = View.VISIBLE
                            view!!.findViewById<CardView>(R.id.cardPerformanceAgainst).visibility = View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.rvPerformanceAgainst).isNestedScrollingEnabled = false
                            val adapter = BattingPerformanceAgainstAdapterKt(
                                R.layout.raw_batting_performance_againts,
                                battingPerformanceAgainst?.graphData
                            )

                            view!!.findViewById<RecyclerView>(R.id.rvPerformanceAgainst).adapter = adapter
                            logCardLoad(view!!.findViewById<TextView>(R.id.tvPerformanceAgainst))
                        }
                        view!!.findViewById<SquaredImageView>(R.id.ivVideoPerformanceAgainst).visibility =
                            if (battingPerformanceAgainst?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        showLockOverlay(
                            view!!.findViewById(R.id.layPerformanceAgainstData),
                            view!!.findViewById(R.id.viewPerformanceAgainstLock)
                        )
                    }
                }
            })
    }
    /**
     * Sums dismissals for each dismissal type under the innings (outTypeFilter) and bowling type
     * (average) selections, then draws one slice per type with a total above 0. Rows are grouped
     * by consecutive dismissId: a new id closes the running group. Rows of the same type must
     * therefore be adjacent, or that type splits into several slices.
     */
    fun updateOutTypeChart() {
        val marker: com.github.mikephil.charting.components.MarkerView = WormMarkerView(activity)
        marker.chartView = requireView().findViewById<PieChart>(R.id.chartOutType)
        requireView().findViewById<PieChart>(R.id.chartOutType)!!.marker = marker
        // Init list with graph data
        var outTypeGraphs2: MutableList<OutTypeGraph> = ArrayList<OutTypeGraph>()
        // Seeded from the first row with a total of 0, so the loop adds that row's count rather
        // than the seed. This needs a non-empty list, which loadBattingInsights checks before
        // calling.
        var outTypeGraph: OutTypeGraph = OutTypeGraph(
            outTypeGraphs!![0].inning,
            outTypeGraphs!![0].dismissId, outTypeGraphs!![0].dismissType!!, 0, outTypeGraphs!![0].bowlingTypeId!!, outTypeGraphs!![0].bowlingTypeName!!
        )
        // Sum dismissal counts per dismiss type for the selected inning and bowling style
        for (i in outTypeGraphs!!.indices) {
            // Example with default selections: rows (bowled 2), (bowled 1), (caught 4) build a
            // bowled group of 3. The caught row then closes that group and starts a caught group
            // at 4.
            if (outTypeGraphs!![i].dismissId != outTypeGraph.dismissId) {
                if (outTypeGraph.totalCount > 0) {
                    outTypeGraphs2.add(outTypeGraph)
                }
                outTypeGraph = OutTypeGraph(
                    outTypeGraphs!![i].inning,
                    outTypeGraphs!![i].dismissId, outTypeGraphs!![i].dismissType!!, 0, outTypeGraphs!![i].bowlingTypeId!!, outTypeGraphs!![i].bowlingTypeName!!
                )
            }
            // After a group change the row always matches the new group, so this test only filters
            // which rows add their count.
            if (outTypeGraphs!![i].dismissId == outTypeGraph.dismissId) {
                if (outTypeFilter != null && outTypeFilter == 0 && average != null && average == -1) { // All inning and all bowling style
                    outTypeGraph.totalCount += outTypeGraphs!![i].totalCount
                } else if (outTypeFilter!! > 0 && average!! > 0) { // selected inning and selected bowling style
                    // Both selections set: innings and bowling type id must both match.
                    if (outTypeGraphs!![i].inning == outTypeFilter && outTypeGraphs!![i].bowlingTypeId.toString()
                            .equals(average!!.toString(), ignoreCase = true)
                    ) {
                        outTypeGraph.totalCount += outTypeGraphs!![i].totalCount
                    }
                } else if (average!! > 0) { // selected bowling style for all inning
                    // Bowling type only, across every innings.
                    if (outTypeGraphs!![i].bowlingTypeId.toString()
                            .equals(average!!.toString(), ignoreCase = true)
                    ) { // in order to get all inning stats with bowling style
                        outTypeGraph.totalCount += outTypeGraphs!![i].totalCount
                    }
                } else {

                    // Innings only, or every row when outTypeFilter is 0.
                    if (outTypeGraphs!![i].inning == outTypeFilter || outTypeFilter == 0) {
                        outTypeGraph.totalCount += outTypeGraphs!![i].totalCount
                    }
                }
            }
        }
        // Adds the last group, which the loop leaves open.
        if (outTypeGraph.totalCount > 0) {
            outTypeGraphs2.add(outTypeGraph)
            outTypeGraph = OutTypeGraph()
            outTypeGraph.totalCount = 0
        }
        val entries: ArrayList<PieEntry> = ArrayList()
        // Total dismissals after filtering, shown in the card header.
        var totlaOuts =0
        for (i in outTypeGraphs2.indices) {
            totlaOuts += outTypeGraphs2[i].totalCount
            // Slice label is the dismissal type; the description, such as "4 times caught", is
            // carried for the marker view.
            entries.add(PieEntry(outTypeGraphs2[i].totalCount.toFloat(),
                outTypeGraphs2[i]?.dismissType,
                "${outTypeGraphs2[i]?.totalCount} times ${outTypeGraphs2[i]?.dismissType}"))
        }

        requireView().findViewById<TextView>(R.id.tvOutTypeTotalOuts).text = " $totlaOuts"
        if (entries.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val data = PieData(dataSet)
            // English symbols keep the comma as the grouping separator whatever the device locale.
            val otherValueFormat = DecimalFormat("###,###,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
            data.setValueFormatter(PercentFormatter(otherValueFormat));
            data.setValueTextSize(12f)
            data.setValueTextColor(context!!.resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            requireView().findViewById<PieChart>(R.id.chartOutType)!!.data = data
            requireView().findViewById<PieChart>(R.id.chartOutType)!!.highlightValues(null)
            requireView().findViewById<PieChart>(R.id.chartOutType)!!.invalidate()
            requireView().findViewById<TableLayout>(R.id.chartOutTypeLegend).let {
                setCustomLegend(
                    it,
                    requireView().findViewById<PieChart>(R.id.chartOutType)
                )
            }
            requireView().findViewById<LinearLayout>(R.id.lnrOutTypeNote).visibility=View.VISIBLE

        } else {
            // An empty result still shows the note but removes the legend rows and clears the pie.
            requireView().findViewById<LinearLayout>(R.id.lnrOutTypeNote).visibility=View.VISIBLE
            requireView().findViewById<TableLayout>(R.id.chartOutTypeLegend).removeAllViews()
            requireView().findViewById<PieChart>(R.id.chartOutType).clear()
        }

    }
    /**
     * Loads the player's batting insights from the API and fills the statistics, form, statement
     * lists, charts and wagon wheel views of the screen.
     */
    fun loadBattingInsights() {
        // The progress dialog from Utils.showProgress is hidden on both the error path and the
        // success path.
        val pd = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("get_player_batting_insights",
            NorviRex.apiService.getPlayerBattingInsight(Utils.udid(activity), NorviRex.getInstance().accessToken2, playerId!!, filterSeason, endDateFilter,
                ballType, opponentFilter, bowlingStyle, bowlingTypeFilter2, filterBowlingStyleC, bowlingTypeFilter, battingPositionLabel, filterMatchFormat),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Drops the answer if the fragment is no longer added, since everything below
                    // reads the view.
                    if (!isAdded) return
                    // The inline progress bar is hidden before the branch, so it goes away on both
                    // errors and successes.
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    if (err != null) {
                        Utils.hideProgress(pd)
                        Logger.d("err $err")
                        // An error replaces the whole insights area with the empty view. Its
                        // button (btnAction) calls this method again through onRetryClick.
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
                    // Every card title and axis label below dereferences its config entry with !!,
                    // so the response must include a config for each headline card.
                    battingInsights = gson.fromJson(data.toString(), BattingInsights::class.java)
                    // titleValueModel feeds the statistics grid; the null-or-empty check decides
                    // whether cardStats is shown.
                    titleValueModel = battingInsights.titleValueModel

                    //statistics headline
                    requireView().findViewById<TextView>(R.id.tvStats).text = battingInsights.insightsGraphConfigKt.statistics!!.name
                    // Card titles are set even for cards that are hidden below for lack of data.
                    requireView().findViewById<TextView>(R.id.tvCurrentForm).text = battingInsights.insightsGraphConfigKt.currentForm!!.name
                    requireView().findViewById<TextView>(R.id.tvPlayingStyle).text = battingInsights.insightsGraphConfigKt.playingStyle!!.name
                    requireView().findViewById<TextView>(R.id.tvOutType).text = battingInsights.insightsGraphConfigKt.outType!!.name
                    requireView().findViewById<TextView>(R.id.tvOutBetween).text = battingInsights.insightsGraphConfigKt.outBetweenRuns!!.name
                    requireView().findViewById<TextView>(R.id.tvOutBetweenBalls).text = battingInsights.insightsGraphConfigKt.outBetweenBalls!!.name
                    requireView().findViewById<TextView>(R.id.tvBattingPosition).text = battingInsights.insightsGraphConfigKt.battingPosition!!.name
                    // The batting position card has one x label and three vertical y labels, one
                    // for each bar chart.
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
                        // The statistics grid has three columns. setupRecyclerViews already added
                        // the spacing decoration once, so only the layout manager and adapter are
                        // replaced on each load.
                        cardStats.visibility = View.VISIBLE
                        rvStates.layoutManager = GridLayoutManager(activity, 3)
                        insightsAdapter = InsightsAdapter(activity, R.layout.raw_player_insights, titleValueModel)
                        rvStates.adapter = insightsAdapter

                        // Blurs the statistics for non-pro users once data is present.
                        showLockOverlay(requireView().findViewById(R.id.layStatsData), requireView().findViewById(R.id.viewStatsLock))
                    } else {
                        cardStats.visibility = View.GONE
                    }

                    //last matches
                    lastMatches = battingInsights.lastMatches

                    //current form
                    if (lastMatches != null && lastMatches!!.isNotEmpty()) {
                        // The current form card logs its load here rather than on reveal, because
                        // it has no chart to animate.
                        logCardLoad(requireView().findViewById(R.id.tvCurrentForm))

                        // The last argument of LastMatchesAdapter is passed as false here.
                        lastMatchesAdapter = LastMatchesAdapter(activity, R.layout.raw_last_matches, lastMatches,false)

                        requireView().findViewById<RecyclerView>(R.id.rvLastMatches).adapter = lastMatchesAdapter
                        cardCurrentForm.visibility = View.VISIBLE
                        // The View all link appears only with five or more recent matches; four
                        // matches hide it.
                        if(lastMatches!!.size<5){
                            requireView().findViewById<TextView>(R.id.tvCurrentFormViewAll).visibility=View.GONE
                        }else{
                            requireView().findViewById<TextView>(R.id.tvCurrentFormViewAll).visibility=View.VISIBLE
                        }
                    } else {
                        cardCurrentForm.visibility = View.GONE
                    }
                    // Help video icons for the headline cards follow the config just parsed.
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
                    // The playing style chart starts from the all-innings list; the playing style
                    // filter swaps in another list later.
                    if (playingStyleGraphs != null && playingStyleGraphs!!.isNotEmpty()) {
                        updatePlayingStyleChart()

                        requireView().findViewById<TextView>(R.id.tvPlayingStyleXAxis).visibility = View.VISIBLE
                        requireView().findViewById<VerticalTextView>(R.id.tvPlayingStyleYAxis).visibility = View.VISIBLE

                        requireView().findViewById<TextView>(R.id.tvPlayingStyleXAxis).text = battingInsights.insightsGraphConfigKt.playingStyle!!.xAxisText
                        requireView().findViewById<VerticalTextView>(R.id.tvPlayingStyleYAxis).text = battingInsights.insightsGraphConfigKt.playingStyle!!.yAxisText
                        requireView().findViewById<SquaredImageView>(R.id.ivSharePlayingStyle).visibility = View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterPlayingStyle).visibility = View.VISIBLE
                    } else {
                        // With no points, the chart is cleared and its axis labels removed. The
                        // share and filter icons become INVISIBLE so the header layout keeps its
                        // spacing.
                        requireView().findViewById<LineChart>(R.id.chartPlayingStyle).clear()
                        requireView().findViewById<TextView>(R.id.tvPlayingStyleXAxis).visibility = View.GONE
                        requireView().findViewById<VerticalTextView>(R.id.tvPlayingStyleYAxis).visibility = View.GONE
                        requireView().findViewById<SquaredImageView>(R.id.ivSharePlayingStyle).visibility = View.INVISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterPlayingStyle).visibility = View.INVISIBLE
                    }

                    //Out Type
                    outTypeGraphs = battingInsights.outTypeGraphData
                    // The out type pie needs at least one row, because updateOutTypeChart seeds
                    // from the first row. The empty case clears the pie, legend and note.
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
                    // The out-between-runs pie is drawn only when rows exist;
                    // updateOutBetweenChart reads the last row to size its buckets.
                    if (outBetweenGraphs != null && outBetweenGraphs!!.isNotEmpty()) {
                        updateOutBetweenChart()
                    }

                    //Out Between Balls
                    outBetweenBallsGraphs = battingInsights.outBetweenBallsGraphDataFilter
                    // The out-between-balls pie follows the same rule and sizes its buckets from
                    // the last row's ball count.
                    if (outBetweenBallsGraphs != null && outBetweenBallsGraphs!!.isNotEmpty()) {
                        populateOutBetweenBallsChart()
                    }

                    //Batting Position
                    playingPositionGraphs = battingInsights.playingPositionGraphData.all
                    // Batting position charts start from the all-innings list; showPositionData
                    // replaces it when the filter changes.
                    if (playingPositionGraphs != null && playingPositionGraphs!!.isNotEmpty()) {
                        setupBattingBarCharts()
                        requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionRuns).visibility = View.VISIBLE
                        requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionMatches).visibility = View.VISIBLE
                        requireView().findViewById<VerticalTextView>(R.id.tvBattingPositionStrikeRate).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvBattingPositionXAxis).visibility = View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBattingPosition).visibility = View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareBattingPosition).visibility = View.VISIBLE
                    } else {
                        // All three bar charts are cleared together, since they share one card.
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
                        // setTypeOfRunsData inserts the All Bowlers aggregate at the head of the
                        // list and draws it.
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
                    // The wagon wheel handles its own empty state, so it is called whether or not
                    // rows exist.
                    updateWagonWheel()

                    // The insights area is shown before the empty view is hidden, so the content
                    // appears at once.
                    requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.VISIBLE
                    Utils.hideProgress(pd)
                    emptyViewVisibility(false, "")
                    // Deep link handling runs last, after every headline card has its data, so
                    // highlightCard scrolls to a filled card.
                    processDeepLink()
                }
            })
    }
    /**
     * Partnership breakup loader, requested when its container is first revealed. On error the
     * card is hidden. On success the pie is drawn only when slots exist, and the video icon and
     * lock overlay follow.
     */
    fun loadPartnershipBreakup() {


        ApiCallManager.enqueue("getPlayerPartnershipBreakupDetails",
            NorviRex.apiService.getPlayerPartnershipBreakupDetails(Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                playerId!!,
                filterSeason,
                endDateFilter,
                ballType,
                opponentFilter,
                bowlingStyle,
                bowlingTypeFilter2,
                filterBowlingStyleC,
                bowlingTypeFilter,
                battingPositionLabel,
                filterMatchFormat
                ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    // Errors hide the card and return, skipping the video icon and lock overlay
                    // below.
                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<CardView>(R.id.cardPartnershipBreakup).visibility=View.GONE
                        return
                    }

                    gson = Gson()
                    val jsonObject = response?.data as JsonObject
                    Logger.d("getPlayerPartnershipBreakupDetails $jsonObject")
                    partnershipBreakupData = gson.fromJson(jsonObject.toString(), PartnershipBreakupData::class.java)
                    requireView().findViewById<TextView>(R.id.tvPartnershipBreakup).text = partnershipBreakupData?.graphConfig?.name



                    // With no slots, the card, pie, legend, share icon and note are all hidden or
                    // cleared.
                    if(partnershipBreakupData?.partnershipsBreakup.isNullOrEmpty()){
                        requireView().findViewById<CardView>(R.id.cardPartnershipBreakup).visibility=View.GONE
                        requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup).clear()
                        requireView().findViewById<TableLayout>(R.id.chartPartnershipBreakupLegend).removeAllViews()
                        requireView().findViewById<TableLayout>(R.id.chartPartnershipBreakupLegend).visibility=View.GONE
                        requireView().findViewById<SquaredImageView>(R.id.ivSharePartnershipBreakup).visibility=View.INVISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterPartnershipBreakup).visibility=View.GONE
                        requireView().findViewById<LinearLayout>(R.id.lnrPartnershipBreakupNote).visibility=View.GONE
                    }else{
                        // The filter icon stays GONE in both branches; this card offers no filter.
                        setupPartnershipChart()
                        requireView().findViewById<SquaredImageView>(R.id.ivSharePartnershipBreakup).visibility=View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterPartnershipBreakup).visibility=View.GONE
                        logCardLoad(requireView().findViewById(R.id.tvPartnershipBreakup))
                    }
                    // The video icon shows only when the config holds a non-blank help video.
                    requireView().findViewById<ImageView>(R.id.ivVideoPartnershipBreakup).visibility = if(partnershipBreakupData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    showLockOverlay(requireView().findViewById<LinearLayout>(R.id.layPartnershipBreakupData),requireView().findViewById(R.id.viewPartnershipBreakupLock))
                }
            })
    }
    /**
     * Builds one slice per slot, using the server's percentage as the value (0 when missing). The
     * label adds " Runs", and the description counts partnerships; for example, slot 50 with 3
     * partnerships gives "50 Runs" and "3 partnerships of 50 runs". Percent values are on, so the
     * pie rescales these values to their share of the sum.
     */
    fun setupPartnershipChart() {

        val mv = WormMarkerView(activity)

        mv.setChartView(requireView().findViewById(R.id.chartPartnershipBreakup))
        requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup).marker = mv

        val pieEntryRuns: MutableList<PieEntry> = java.util.ArrayList()

        var i = 0
        val size = partnershipBreakupData!!.partnershipsBreakup!!.size
        while (i < size) {
            val percentage=partnershipBreakupData!!.partnershipsBreakup!![i].percentage?.toFloat() ?: 0f
            val label=partnershipBreakupData!!.partnershipsBreakup!![i].slot+" Runs"
            val description=partnershipBreakupData!!.partnershipsBreakup!![i].totalCount.toString()+" partnerships of "+partnershipBreakupData!!.partnershipsBreakup!![i].slot+" runs"
            pieEntryRuns.add(PieEntry(percentage, label, description))
            i++
        }
        // This branch always runs when called from loadPartnershipBreakup, which checks for a
        // non-empty list first.
        if (pieEntryRuns.isNotEmpty()) {
            val dataSet = PieDataSet(pieEntryRuns, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f


            val cols = ColorUtils.getChartColor(activity)
            dataSet.setColors(*cols)
            val data = PieData(dataSet)
            val df= DecimalFormat("###,###,##0")
            data.setValueFormatter(PercentFormatter(df))
            data.setValueTextSize(12f)
            data.setValueTextColor(context!!.resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup).data = data
            requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup).highlightValues(null)
            requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup).invalidate()
            setCustomLegend(requireView().findViewById<TableLayout>(R.id.chartPartnershipBreakupLegend),
                requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup)
            )

            // The pie is made visible directly here, not through revealIfVisible.
            requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup).visibility=View.VISIBLE
        }else{
            requireView().findViewById<TableLayout>(R.id.chartPartnershipBreakupLegend).removeAllViews()
            requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup).clear()

        }

    }
    /**
     * Draws runs, innings and strike rate per batting position on three bar charts. All three use
     * the position as x, and each has its own marker view. The list is sorted in place first, by
     * the model's natural order, so bars and the cross-chart highlights in setupListeners line up
     * by x.
     */
    fun setupBattingBarCharts() {


        val mv = WormMarkerView(context)

        mv.setChartView(requireView().findViewById(R.id.chartTotalRuns))
        requireView().findViewById<BarChart>(R.id.chartTotalRuns).marker = mv

        val mvInnings = WormMarkerView(context)

        mvInnings.setChartView(requireView().findViewById(R.id.chartTotalMatches))
        requireView().findViewById<BarChart>(R.id.chartTotalMatches).marker = mvInnings
        val mvSr = WormMarkerView(context)

        mvSr.setChartView(requireView().findViewById(R.id.chartStrikeRate))
        requireView().findViewById<BarChart>(R.id.chartStrikeRate).marker = mvSr
        // This sorts the list object itself, so any other holder of the same list sees the new
        // order.
        Collections.sort(playingPositionGraphs!!)
        val valuesRuns: ArrayList<BarEntry> = ArrayList()
        val valuesInnings: ArrayList<BarEntry> = ArrayList()
        val valuesSr: ArrayList<BarEntry> = ArrayList()
        for (i in playingPositionGraphs!!.indices) {
            // Entry data strings carry runs with average, the innings count and the strike rate
            // for the marker views. Runs, average and innings are read with !!.
            valuesRuns.add(
                BarEntry(
                    playingPositionGraphs!![i].position.toFloat(),
                    playingPositionGraphs!![i].runs!!.toFloat(),
                    "Runs : ${playingPositionGraphs!![i].runs!!}, " + " Avg. : ${playingPositionGraphs!![i].avg!!}"
                )
            )
            valuesInnings.add(
                BarEntry(
                    playingPositionGraphs!![i].position.toFloat(),
                    playingPositionGraphs!![i].totalMatch!!.toFloat(),
                    "Innings : ${playingPositionGraphs!![i].totalMatch!!}"
                )
            )
            valuesSr.add(
                BarEntry(
                    playingPositionGraphs!![i].position.toFloat(),
                    playingPositionGraphs!![i].sr.toFloat(),
                    "Strike Rate : ${playingPositionGraphs!![i].sr}"
                )
            )
        }
        // Each chart gets one fixed color; setBarDataSet clears the chart instead when its list is
        // empty.
        setBarDataSet(
            valuesRuns,
            ContextCompat.getColor(
                activity!!,
                R.color.color_1
            ),
            requireView().findViewById<BarChart>(R.id.chartTotalRuns)
        )

        setBarDataSet(
            valuesInnings,
            ContextCompat.getColor(
                activity!!,
                R.color.color_2
            ),
            requireView().findViewById<BarChart>(R.id.chartTotalMatches)
        )

        setBarDataSet(
            valuesSr,
            ContextCompat.getColor(
                activity!!,
                R.color.color_3
            ),
            requireView().findViewById<BarChart>(R.id.chartStrikeRate)
        )
    }
    /**
     * Unlike the other loaders, this one reads response.jsonObject in org.json form and builds
     * rows by hand. The first row maps each header to itself, then there is one map per stat
     * object with every value as text. Missing headers or an empty stat_data hide the card.
     */
    fun loadPerformanceByMatchInning() {
        ApiCallManager.enqueue("getPlayerPerformanceByMatchInningBatting",
            NorviRex.apiService.getPlayerPerformanceByMatchInningBatting(Utils.udid(activity), NorviRex.getInstance().accessToken2, playerId!!,
                filterSeason, endDateFilter, ballType, opponentFilter, bowlingStyle, bowlingTypeFilter2,
                filterBowlingStyleC, bowlingTypeFilter, battingPositionLabel, filterMatchFormat), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<CardView>(R.id.cardPerformanceByMatchInning).visibility = View.GONE
                        return
                    }

                    gson = Gson()

                    val json = response?.jsonObject
                    Logger.d("getPlayerPerformanceByMatchInningBatting $json")

                    // When graph_config is absent, the nullable toString gives "null", Gson
                    // returns null for it, and graphConfig becomes null; the title and video icon
                    // then fall back.
                    graphConfig = gson.fromJson(json?.optJSONObject("graph_config")
                            .toString(), GraphConfig::class.java)

                    requireView().findViewById<TextView>(R.id.tvPerformanceByMatchInning).text = graphConfig?.name

                    var graphData = json?.optJSONObject("graph_data")

                    // The TypeToken keeps the generic element type, which erasure would lose, so
                    // Gson builds a list of strings.
                    var type = object : com.google.gson.reflect.TypeToken<ArrayList<String?>?>() {}.type
                    // Both lists are cleared before the new headers are parsed. The data list
                    // keeps its object and is refilled further down.
                    performanceByMatchInndingDataHeaders?.clear()
                    performanceByMatchInndingData?.clear()
                    performanceByMatchInndingDataHeaders = gson.fromJson(graphData?.optJSONArray("headers").toString(), type)

                    // Missing headers hide the card and skip the row building and animation.
                    var statls = performanceByMatchInndingDataHeaders.isNullOrEmpty()
                    if (statls)
                        requireView().findViewById<CardView>(R.id.cardPerformanceByMatchInning).visibility = View.GONE
                    else {
                        requireView().findViewById<CardView>(R.id.cardPerformanceByMatchInning).visibility = View.VISIBLE


                        requireView().findViewById<RecyclerView>(R.id.rvPerformanceByMatchInning).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvPerformanceByMatchInning).isNestedScrollingEnabled = false

                        // first row maps each header to itself
                        val temp = HashMap<String, String>()
                        // A header that appears twice makes a single map entry, because the map is
                        // keyed by header.
                        for (key in performanceByMatchInndingDataHeaders!!)
                            temp[key] = key

                        var array = graphData?.optJSONArray("stat_data")
                        if (array != null && array.length() > 0) {
                            // The header row goes in first, so the adapter receives it at index 0,
                            // above the stat rows.
                            performanceByMatchInndingData?.add(temp)
                            for (i in 0 until array.length()) {
                                val jsonObject = array.optJSONObject(i)
                                val keys = jsonObject.keys()
                                val temp2 = HashMap<String, String>()
                                while (keys.hasNext()) {
                                    // loop to get the dynamic key
                                    val currentDynamicKey = keys.next()
                                    // optString returns every value as text, so numbers reach the
                                    // adapter as strings.
                                    val currentDynamicValue = jsonObject.optString(currentDynamicKey)

                                    temp2.put(currentDynamicKey, currentDynamicValue)
                                }
                                performanceByMatchInndingData?.add(temp2)
                            }

                            val adapter = PerformanceByMatchInningAdapterTopKt(R.layout.raw_player_stats_data, performanceByMatchInndingDataHeaders, performanceByMatchInndingData)
                            requireView().findViewById<RecyclerView>(R.id.rvPerformanceByMatchInning).adapter = adapter
                        } else {
                            // Headers without any stat rows hide the card, but the load is still
                            // logged below.
                            requireView().findViewById<CardView>(R.id.cardPerformanceByMatchInning).visibility = View.GONE
                        }

                        logCardLoad(requireView().findViewById<TextView>(R.id.tvPerformanceByMatchInning))
                        // Loading the swipe hint animation is best effort: any exception is caught
                        // and ignored, and playAnimation still runs.
                        try {
                            Utils.setLottieAnimation(activity, requireView().findViewById<LottieAnimationView>(R.id.animationViewPerformanceByMatchInning),
                                "https://media.example/android_resources/swipe_hand_right_to_left.json")
                        } catch (e: Exception) {
                        }
                        requireView().findViewById<LottieAnimationView>(R.id.animationViewPerformanceByMatchInning).playAnimation()
                    }

                    // The help video icon depends only on the config, whatever happened to the
                    // rows.
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoPerformanceByMatchInning).visibility = if (graphConfig?.helpVideo != null && graphConfig?.helpVideo!!.isNotBlank()) View.VISIBLE else View.GONE
                    showLockOverlay(requireView().findViewById<HorizontalScrollView>(R.id.hsvPerformanceByMatchInning),
                        requireView().findViewById(R.id.viewPerformanceByMatchInningLock))

                }

            })
    }
    /**
     * Update the playing style chart with the latest data from `playingStyleGraphs`.
     * Attaches a marker view to the chart, prepares `Entry` objects, and configures or updates
     * the existing `LineChart` based on whether it contains any data. Clears the chart when there
     * is no data.
     */
    fun updatePlayingStyleChart() {
        val mv = WormMarkerView(context)
        mv.chartView = requireView().findViewById<LineChart>(R.id.chartPlayingStyle)
        requireView().findViewById<LineChart>(R.id.chartPlayingStyle).marker = mv
        // With no points, the else branch clears the chart instead.
        if (playingStyleGraphs != null && !playingStyleGraphs!!.isEmpty()) {
            val values: ArrayList<Entry> = ArrayList()
            for (i in 0 until playingStyleGraphs!!.size) {
                val entry = Entry(
                    playingStyleGraphs!![i].ball,
                    playingStyleGraphs!![i].cruns,
                    "${playingStyleGraphs!![i].cruns}(${playingStyleGraphs!![i].ball})"
                )
                entry.icon = resources.getDrawable(R.drawable.chart_dots)
                // Point labels round both values; for example, 45.6 runs at ball 38.2 reads
                // "46(38)".
                values.add(
                    Entry(
                        playingStyleGraphs!![i].ball,
                        playingStyleGraphs!![i].cruns, resources.getDrawable(R.drawable.chart_dots),
                        "${Math.round(playingStyleGraphs!![i].cruns)}(${Math.round(playingStyleGraphs!![i].ball)})"
                    )
                )
            }

            // When the chart already has a data set, only its values are swapped, keeping the
            // set's styling. Both notify calls let the chart recompute its axes for the new
            // values.
            if (requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data != null && requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data.dataSetCount > 0) {
                var setComp1 =
                    requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data.getDataSetByIndex(0) as LineDataSet
                setComp1.values = values
                requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data.notifyDataChanged()
                requireView().findViewById<LineChart>(R.id.chartPlayingStyle).notifyDataSetChanged()
            } else {
                // The first load creates the styled set in a fixed color.
                val set = createLineDataSet(values, "", Color.parseColor("#d68A0E"))

                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set)

                val data = LineData(dataSets)
                requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data = data
                requireView().findViewById<LineChart>(R.id.chartPlayingStyle).invalidate()
            }
            requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data.isHighlightEnabled = true
            // Animates both axes over 3000 ms on every redraw, including filter changes.
            requireView().findViewById<LineChart>(R.id.chartPlayingStyle).animateXY(3000, 3000)//horizontal, vertical
        } else {
            requireView().findViewById<LineChart>(R.id.chartPlayingStyle).clear()
        }
    }
    /**
     * Year-by-year loader, requested when its container is first revealed. It follows the same
     * error, empty-list, video and lock pattern as the other lazy cards.
     */
    fun loadYearByYearStats() {
        ApiCallManager.enqueue("getPlayerStatsYearByYearBatting", NorviRex.apiService.getPlayerStatsYearByYearBatting(
            Utils.udid(
                activity
            ),
            NorviRex.getInstance().accessToken2, playerId!!,
            filterSeason, endDateFilter, ballType,
            opponentFilter, bowlingStyle, bowlingTypeFilter2, filterBowlingStyleC, bowlingTypeFilter,
            battingPositionLabel, filterMatchFormat
        ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<CardView>(R.id.cardStatsYearByYear).visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val data = response?.data as JsonObject
                    Logger.d("getPlayerStatsYearByYearBatting $data")
                    yearByYearStats = gson.fromJson(data.toString(), YearByYearStatsModel::class.java)
                    requireView().findViewById<TextView>(R.id.tvStatsYearByYear).text =
                        yearByYearStats?.graphConfig?.name

                    // Cacher le cardview si aucune donnee
                    if (yearByYearStats?.graphData.isNullOrEmpty()) {
                        // An empty list hides the card.
                        requireView().findViewById<CardView>(R.id.cardStatsYearByYear).visibility = View.GONE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardStatsYearByYear).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvStatsYearByYear).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvStatsYearByYear).isNestedScrollingEnabled = false

                        // The BATTING_INSIGHTS constant is passed to the shared year-by-year
                        // adapter as its third argument.
                        requireView().findViewById<RecyclerView>(R.id.rvStatsYearByYear).adapter =
                            BattingYearByYearStatsAdapterKt(
                                R.layout.raw_batting_year_by_year_stats, yearByYearStats?.graphData,
                                BattingYearByYearStatsAdapterKt.BATTING_INSIGHTS
                            )
                        logCardLoad(requireView().findViewById(R.id.tvStatsYearByYear))
                        // As in the by-innings card, the swipe hint is best effort, and failures
                        // are ignored.
                        try {
                            Utils.setLottieAnimation(
                                activity,
                                requireView().findViewById(R.id.animationViewStatsYearByYear),
                                "https://media.app.example/android_resources/swipe_hand_right_to_left.json"
                            )
                        } catch (e: Exception) {
                        }
                        requireView().findViewById<LottieAnimationView>(R.id.animationViewStatsYearByYear).playAnimation()
                    }

                    requireView().findViewById<SquaredImageView>(R.id.ivVideoStatsYearByYear).visibility =
                        if (yearByYearStats?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    showLockOverlay(
                        requireView().findViewById(R.id.hsvStatsYearByYear),
                        requireView().findViewById(R.id.viewStatsYearByYearLock)
                    )
                }
            })
    }
    /**
     * Hides or shows every share, info, filter and video icon, so none of them appear in the
     * captured share image. When showing, video icons return only where a help video exists.
     * updateHelpVideoVisibility reads battingInsights, so showing needs the headline response
     * loaded.
     */
    fun setInsightsIconsVisible(visible: Boolean) {
        val vis = if (visible) View.VISIBLE else View.GONE
        // The lazily loaded cards' icons are toggled the same way in both directions.
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceAgainst).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivSharePerformanceAgainst).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceAgainstBowlingType).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivSharePerformanceAgainstBowlingType).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseBoundaryPercentage).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivShareBallWiseBoundaryPercentage).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseOutPercentage).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivShareBallWiseOutPercentage).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivVideoPerformanceAgainst).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivVideoPerformanceAgainstBowlingType).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTopFivePartnerShip).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivShareTopFivePartnerShip).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPartnershipBreakup).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivSharePartnershipBreakup).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceByMatchInning).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivSharePerformanceByMatchInning).visibility = vis

        // ivVideoPerformanceAgainstBowlingType : masque si pas de video d'aide
        requireView().findViewById<SquaredImageView>(R.id.ivVideoPerformanceAgainstBowlingType).visibility =
            if (visible && !performanceAgainstBowlingType?.graphConfig?.helpVideo.isNullOrBlank())
                View.VISIBLE else View.GONE

        // Headline card icons are restored explicitly, including icons that loadBattingInsights
        // had made INVISIBLE for empty cards.
        if (visible) {
            requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareCurrentForm).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoPlayingStyle).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivSharePlayingStyle).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterPlayingStyle).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoOutType).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareOutType).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterOutType).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetween).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetween).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetween).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenBalls).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetweenBalls).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetweenBalls).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingPosition).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareBattingPosition).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterBattingPosition).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRuns).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareStat).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareWagonWheel).visibility = View.VISIBLE

            // Video icons are recomputed from the config instead of being forced visible.
            updateHelpVideoVisibility(battingInsights.insightsGraphConfigKt)
        } else {
            // Hiding also removes every headline video icon, since those are set separately on
            // show.
            requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareCurrentForm).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoPlayingStyle).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivSharePlayingStyle).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterPlayingStyle).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoOutType).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareOutType).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterOutType).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetween).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetween).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetween).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenBalls).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetweenBalls).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetweenBalls).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingPosition).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareBattingPosition).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterBattingPosition).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRuns).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareStat).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareWagonWheel).visibility = View.GONE

            requireView().findViewById<SquaredImageView>(R.id.ivVideoCurrentForm).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoPlayingStyle).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoOutType).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoOutBetween).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoOutBetweenBalls).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoBattingPosition).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfRuns).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoStat).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoWagonWheel).visibility = View.GONE
        }
    }
    /**
     * Top five partnerships loader, requested when its container is first revealed. On error or
     * with an empty list the card is hidden. Otherwise the adapter gets the partnerships, their
     * maximum single score and the config.
     */
    private fun loadTopFivePartnership() {
        ApiCallManager.enqueue("getPlayerTopFivePartnership", NorviRex.apiService.getPlayerTopFivePartnership(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2,
            playerId!!,
            filterSeason,
            endDateFilter,
            ballType,
            opponentFilter,
            bowlingStyle,
            bowlingTypeFilter2,
            filterBowlingStyleC,
            bowlingTypeFilter,
            battingPositionLabel,
            filterMatchFormat
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // Drops late answers once the fragment is detached.
                if (!isAdded) {
                    return
                }

                if (err != null) {
                    Logger.d("err $err")
                    requireView().findViewById<CardView>(R.id.cardTopFivePartnerShip).visibility = View.GONE
                } else {
                    gson = Gson()

                    val jsonObject = baseResponse?.data as JsonObject
                    Logger.d("getPlayerTopFivePartnership $jsonObject")

                    topFivePartnershipData =
                        gson.fromJson(jsonObject.toString(), TopFivePartnershipData::class.java)

                    requireView().findViewById<TextView>(R.id.tvTopFivePartnerShip)
                        .setText(topFivePartnershipData?.graphConfig?.name)

                    val partnershipList = topFivePartnershipData?.topFivePartnerships
                    if (partnershipList.isNullOrEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardTopFivePartnerShip).visibility =
                            View.GONE
                    } else {
                        topFivePartnershipAdapter =
                            TopFivePartnershipAdapter(R.layout.raw_top_five_partnership, topFivePartnershipData?.topFivePartnerships)

                        // maximum and graphConfig are set before the adapter is attached. maximum
                        // is the largest single batter score from getMaxPartnershipRuns.
                        topFivePartnershipAdapter?.maximum = getMaxPartnershipRuns()
                        topFivePartnershipAdapter?.graphConfig = topFivePartnershipData?.graphConfig

                        requireView().findViewById<RecyclerView>(R.id.rvTopFivePartnerShip).adapter =
                            topFivePartnershipAdapter

                        logCardLoad(requireView().findViewById(R.id.tvTopFivePartnerShip))
                    }

                    requireView().findViewById<SquaredImageView>(R.id.ivVideoTopFivePartnerShip).visibility =
                        if (topFivePartnershipData?.graphConfig?.helpVideo.isNullOrBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    // The lock overlay blurs the list itself for non-pro users.
                    showLockOverlay(requireView().findViewById(R.id.rvTopFivePartnerShip), requireView().findViewById(R.id.viewTopFivePartnerShip))
                }
            }
        })
    }
    /**
     * Lays out a statement list as a two-column grid, with each item's span taken from its model,
     * and hides both the list and its divider when there are no statements. lastInnings is only
     * non-zero for current form, where loadBattingInsights passes the number of recent matches.
     */
    private fun setupStatementList(
        statementLists: List<TitleValueModel>?,
        rvStatement: RecyclerView?,
        divider: View?,
        lastInnings: Int
    ) {

        // A new layout manager is set on every call, so reloads replace rather than stack.
        rvStatement!!.layoutManager = GridLayoutManager(activity, 2)
        rvStatement.isNestedScrollingEnabled = false

        if (statementLists.isNullOrEmpty()) {
            divider!!.visibility = View.GONE
            rvStatement.visibility = View.GONE
        } else {
            val adapter = StatementAdapter(
                activity!!,
                statementLists
            )
            adapter.lastInningCount = lastInnings

            // The lookup closes over this call's list, so a reload with a new list also replaces
            // the lookup.
            adapter.setSpanSizeLookup { manager, position ->
                getTitleValueSpanSize(statementLists, manager, position)
            }

            rvStatement.adapter = adapter
            divider!!.visibility = View.VISIBLE
            rvStatement.visibility = View.VISIBLE
        }
    }
    /**
     * Six colors, one for each bar of the types-of-runs chart (dot balls, 1s, 2s, 3s, 4s, 6s). The
     * data set uses them in entry order.
     */
    private fun getChartColors(): IntArray {
        return intArrayOf(
            ContextCompat.getColor(activity!!, R.color.white),
            ContextCompat.getColor(activity!!, R.color.color_13),
            ContextCompat.getColor(activity!!, R.color.color_3),
            ContextCompat.getColor(activity!!, R.color.insights_3),
            ContextCompat.getColor(activity!!, R.color.color_6),
            ContextCompat.getColor(activity!!, R.color.color_11)
        )
    }
    /**
     * Each legend item's second value is the run code that drawWagonWheel filters on: 7 outs, 0
     * dots, then 1, 2, 4 and 6. A tap parses that value to an Int.
     */
    private fun getWagonWheelLegends(): MutableList<WagonWheelLegendsModel>? {
        val legendData: MutableList<WagonWheelLegendsModel> = ArrayList<WagonWheelLegendsModel>()
        legendData.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        legendData.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        legendData.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        legendData.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        legendData.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        legendData.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return legendData
    }
    /**
     * Draws six bars at x 1 to 6 for the graph's dot ball, 1s, 2s, 3s, 4s and 6s percentages, each
     * rounded half up to a whole number. The try only wraps building the entries, so if one
     * throws, the bars already added are still drawn.
     */
    private fun setTypeOfRunsChart(graph: BatsmanTypeOfRunsGraph) {
        Logger.d("setTypeOfRunsDataToChart ${graph.dotBalls}")

        val chart = requireView().findViewById<BarChart>(R.id.chartTypesOfRuns)
        // Clears the previous bars first, so switching bowling type does not briefly show the old
        // data.
        chart.clear()

        val entries = java.util.ArrayList<BarEntry>()
        var xValue = 1f
        try {

            // Each label uses the rounded value; for example, 39.6 becomes 40 and reads "40% Dot
            // Balls".
            var percentage = roundToWholeNumber(graph.dotBallsPer!!)
            entries.add(
                BarEntry(
                    xValue,
                    percentage,
                    "${percentage.toInt()}% Dot Balls"
                )
            )
            xValue++

            percentage = roundToWholeNumber(graph.total1sPer)
            entries.add(BarEntry(xValue, percentage, "${percentage.toInt()}% 1s"))
            xValue++

            percentage = roundToWholeNumber(graph.total2sPer)
            entries.add(BarEntry(xValue, percentage, "${percentage.toInt()}% 2s"))
            xValue++

            percentage = roundToWholeNumber(graph.total3sPer)
            entries.add(BarEntry(xValue, percentage, "${percentage.toInt()}% 3s"))
            xValue++

            percentage = roundToWholeNumber(graph.total4sPer)
            entries.add(BarEntry(xValue, percentage, "${percentage.toInt()}% 4s"))
            xValue++

            percentage = roundToWholeNumber(graph.total6sPer)
            entries.add(BarEntry(xValue, percentage, "${percentage.toInt()}% 6s"))

        } catch (e: Exception) {
            e.printStackTrace()
        }

        val dataSet = BarDataSet(entries, "")
        dataSet.setDrawIcons(false)

        val colors = getChartColors()
        dataSet.setColors(*colors)

        val dataSets = java.util.ArrayList<IBarDataSet>()
        dataSets.add(dataSet)

        val data = BarData(dataSets)

        // Value labels are off; the percentages are carried in each entry's data string.
        data.setDrawValues(false)

        data.setValueTextColor(Color.WHITE)

        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).data = data
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).invalidate()
        // Animates both axes over 1500 ms on every redraw.
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).animateXY(1500, 1500)
    }
    /**
     * Common bar chart setup: no zoom or scaling, taps highlight the full bar and show the marker,
     * left axis only and no legend. Tag 1 and INVISIBLE mark the chart as not yet revealed, so
     * revealIfVisible shows it and animateVisibleCharts animates it on first full view.
     */
    private fun setupBarChart(chartBarRuns: BarChart?) {

        chartBarRuns!!.setDrawGridBackground(false)
        chartBarRuns.description.isEnabled = false
        chartBarRuns.setDrawBorders(false)
        chartBarRuns.setPinchZoom(false)
        chartBarRuns.setScaleEnabled(false)
        chartBarRuns.setDoubleTapToZoomEnabled(false)
        chartBarRuns.setHighlightFullBarEnabled(true)
        chartBarRuns.setDrawMarkers(true)
        chartBarRuns.setHighlightPerTapEnabled(true)
        chartBarRuns.setTouchEnabled(true)

        setupXAxis(chartBarRuns.xAxis)
        styleYAxis(chartBarRuns.axisLeft)
        chartBarRuns.axisRight.isEnabled = false

        chartBarRuns.legend.isEnabled = false
        chartBarRuns.extraBottomOffset = 5f
        chartBarRuns.tag = 1
        chartBarRuns.visibility = View.INVISIBLE
        // Styles the chart's no-data text. This needs the typeface that setupRecyclerViews loaded
        // before.
        setNoChartMassage(chartBarRuns)
    }
    /**
     * Rebuilds battingFilterData from typesOfRunsGraphs in list order, skipping graphs with an
     * empty bowling type name. It requires the types-of-runs list to have been loaded.
     */
    private fun buildBowlingTypeFilters() {
        if (battingFilterData == null) {
            battingFilterData = arrayListOf()
        }
        battingFilterData?.clear()

        for (i in 0 until typesOfRunsGraphs!!.size) {
            if (typesOfRunsGraphs!![i].bowlingTypeName.length > 0) {
                battingFilterData?.add(
                    FilterModel(
                        typesOfRunsGraphs!![i].bowlingTypeId, typesOfRunsGraphs!![i].bowlingTypeName, false
                    )
                )
            }
        }
    }
    /**
     * Runs once from onViewCreated. The grid spacing decoration is added only here, because adding
     * it on every load would stack the spacing. The method also loads the typeface that the chart
     * setup methods and tooltips use, so it must run before them.
     */
    private fun setupRecyclerViews() {

        // The bottom layout is shown to non-pro users; pro users keep its layout value.
        if (!userPro)
            requireView().findViewById<LinearLayout>(R.id.layBottom).visibility = View.VISIBLE

        requireView().findViewById<RecyclerView>(R.id.rvStates).layoutManager =
            GridLayoutManager(activity!!, 3)

        // Spacing of 12 dp between the three statistics columns.
        val marginInPx = resources.getDimensionPixelSize(R.dimen.dp_12)
        requireView().findViewById<RecyclerView>(R.id.rvStates)
            .addItemDecoration(GridSpacingItemDecoration(3, marginInPx, true, 0))

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches)
            .layoutManager = layoutManager

        requireView().findViewById<RecyclerView>(R.id.rvPerformanceAgainst)
            .layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvPerformanceAgainstBowlingType)
            .layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Ball-wise lists scroll horizontally, while the other lists run vertically inside the
        // page.
        requireView().findViewById<RecyclerView>(R.id.rvBallWiseBoundaryPercentage)
            .layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvBallWiseOutPercentage)
            .layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvBallWiseDotBall)
            .layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvStatsYearByYear)
            .layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvTopFivePartnerShip)
            .layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)


        // The insights area stays hidden until the headline response arrives or an error swaps in
        // the empty view.
        requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE

        val dividerItemDecoration = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id.rvLastMatches).context,
            layoutManager.orientation
        )

        val dividerDrawable = ContextCompat.getDrawable(activity!!, R.drawable.divider)
        dividerItemDecoration.setDrawable(dividerDrawable!!)

        typeface = Typeface.createFromAsset(
            activity!!.assets,
            getString(R.string.font_sourcesans_pro_regular)
        )

        requireView().findViewById<RecyclerView>(R.id.rvStates).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvLastMatches).isNestedScrollingEnabled = false
    }
    /**
     * Bowling type id for the wagon wheel. -1 means none chosen. The reset link sets 0, which
     * drawWagonWheel treats like no choice when the innings selection is 0.
     */
    private var bowlingTypeFilter3: Int? = -1
    /**
     * Kept so setupWagonLegend can remove the previous listener before adding a new one; otherwise
     * each reload would add another listener, and a tap would redraw several times.
     */
    private var wagonLegendTouchListener: OnItemClickListener? = null
    fun setupWagonLegend() {
        recycleWagonLegend.visibility = View.VISIBLE
        recycleWagonLegend.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recycleWagonLegend.isNestedScrollingEnabled = false
        // The adapter gets the fixed six-entry legend from getWagonWheelLegends.
        val adapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegends())
        recycleWagonLegend.adapter = adapter
        wagonLegendTouchListener?.let { recycleWagonLegend.removeOnItemTouchListener(it) }
        wagonLegendTouchListener = object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val item = adapter.data[position]

                if (item is WagonWheelLegendsModel) {
                    // A null value draws everything, as -1 does.
                    drawWagonWheel(item.value?.toInt() ?: -1)
                }
            }
        }
        recycleWagonLegend.addOnItemTouchListener(wagonLegendTouchListener!!)
    }
    /**
     * The built-in legend is off because setCustomLegend draws its own table, and entry labels are
     * off too. Percent values are on, so slices show their share of the total. As with the bar
     * charts, tag 1 and INVISIBLE leave the first reveal to revealIfVisible.
     */
    fun setupPieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false
        chart.setDrawHoleEnabled(false)
        chart.rotationAngle = 0f
        chart.isHighlightPerTapEnabled = true
        chart.setUsePercentValues(true)
        val pieLegend = chart.legend
        pieLegend.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        pieLegend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        pieLegend.orientation = Legend.LegendOrientation.VERTICAL
        pieLegend.setDrawInside(false)
        pieLegend.isEnabled = false
        pieLegend.textColor = context!!.resources.getColor(R.color.white)
        pieLegend.typeface = typeface
        pieLegend.textSize = 14f

        chart.setEntryLabelColor(context!!.resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(typeface)
        chart.setEntryLabelTextSize(12f)
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1 //here 1 define data not loaded and 0 is data loaded
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }
    /**
     * Draws the wagon wheel in two filter stages. First innings and bowling type
     * (selectedWagonWheelFilter, bowlingTypeFilter3); then, when value is 0 or more, the run code
     * picked in the legend. A value of -1 draws the whole first-stage list, hides the note and
     * clears the shot count.
     */
    fun drawWagonWheel(value: Int) {
        if (!isAdded) {
            return
        }
        var list: ArrayList<WagonWheelDataItem>? = ArrayList()

        // With both defaults, the list is wagonWheelData itself rather than a copy.
        if (selectedWagonWheelFilter == 0 && bowlingTypeFilter3 == -1) {
            list = wagonWheelData
        } else {
            for (i in wagonWheelData!!.indices) {
                val item = wagonWheelData!![i]
                when {
                    selectedWagonWheelFilter == 0 && bowlingTypeFilter3 == -1 -> {
                        list!!.add(item)
                    }
                    // Both set: the row must be from that innings and have that bowling type,
                    // compared as strings ignoring case.
                    selectedWagonWheelFilter > 0 && bowlingTypeFilter3!! > 0 -> {
                        if (wagonWheelData!![i].inning != null && wagonWheelData!![i].inning == selectedWagonWheelFilter) {
                            if (wagonWheelData!![i].bowlingTypeId.toString().equals(bowlingTypeFilter3!!.toString(), true)) {
                                list!!.add(item)
                            }
                        }
                    }
                    // Bowling type only, in every innings.
                    bowlingTypeFilter3!! > 0 -> {
                        if (wagonWheelData!![i].bowlingTypeId.toString().equals(bowlingTypeFilter3!!.toString(), true)) {
                            list!!.add(item)
                        }
                    }
                    else -> {
                        // Innings only: rows from that innings, or every row when the innings
                        // selection is 0. After the reset link (innings 0, bowling type 0), every
                        // row lands here.
                        if ((wagonWheelData!![i].inning != null && wagonWheelData!![i].inning == selectedWagonWheelFilter) || selectedWagonWheelFilter == 0) {
                            list!!.add(item)
                        }
                    }
                }
            }
        }
        if (value >= 0) {
            val filterList = ArrayList<WagonWheelDataItem>()
            list!!.forEach {
                // Rows whose degrees and percentage are both "0", or both empty, have no position
                // and are skipped.
                if (!(it.wagonDegrees!!.equals("0", true) && it.wagonPercentage!!.equals("0", true))) {
                    if (Utils.isEmptyString(it.wagonDegrees) && Utils.isEmptyString(it.wagonPercentage)) {
                        return@forEach
                    }
                    // Code 7 keeps only dismissals, whatever runs were scored on that ball.
                    if (value == 7 && it.isOut != null && it.isOut == 1) {
                        filterList.add(it)
                    } else if (value == 0 && it.run != null && it.run == 0 && it.extraRun != null && it.extraRun == 0) {
                        // Dots need both the bat run and the extra run to be 0.
                        filterList.add(it)
                    } else if (value == 1 && it.run != null && it.run == 1) {
                        // Code 1 matches a single off the bat here, or one extra in the next
                        // branch.
                        filterList.add(it)
                    } else if (value == 1 && it.extraRun != null && it.extraRun == 1) {
                        filterList.add(it)
                    } else if (value == 4 && ((it.run != null && it.run == 4) || (it.extraRun != null && it.extraRun == 4))) {
                        // Fours need the boundary flag, so an all-run four is left to code 2.
                        if (it.isBoundary != null && it.isBoundary == 1) {
                            filterList.add(it)
                        }
                    } else if (value == 6 && ((it.run != null && it.run == 6) || (it.extraRun != null && it.extraRun == 6))) {
                        // Sixes also need the boundary flag.
                        if (it.isBoundary != null && it.isBoundary == 1) {
                            filterList.add(it)
                        }
                    } else if (value == 2 && (it.run!! > 1 || it.extraRun!! > 1)) {
                        // Code 2 takes any non-boundary ball with more than one run or extra, so
                        // 2s, 3s and non-boundary 4s all count.
                        if (it.isBoundary != null && it.isBoundary == 0) {
                            filterList.add(it)
                        }
                    }
                }
            }
            // Outs are drawn without the runs-based percentages; every other code keeps them.
            if (value == 7) {
                ivGround.setShowPercentageByRuns(false)
            } else {
                ivGround.setShowPercentageByRuns(true)
            }
            ivGround.setDrawDataAll(filterList)
            rtlWagonNote.visibility = View.VISIBLE
            // OR-ing keeps the existing paint flags and adds the underline.
            tvWagonWheelReset.paintFlags = tvWagonWheelReset.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Shows the label from getRunType and the count. For example, code 6 with 3 matching
            // balls shows the sixes label followed by " : 3".
            tvShotsCount.text = "${getRunType(value)} : ${filterList.size}"
        } else {
            ivGround.setShowPercentageByRuns(true)
            ivGround.setDrawDataAll(list!!)
            rtlWagonNote.visibility = View.GONE
            tvShotsCount.text = ""
        }
    }
    /**
     * The line chart allows dragging but no scaling or zoom, and hides its legend and right axis.
     * Like the other charts, it stays INVISIBLE with tag 1 until revealed.
     */
    fun setupPlayingStyleChart() {

        chartPlayingStyle.setDrawGridBackground(false)
        chartPlayingStyle.description.isEnabled = false
        chartPlayingStyle.setDrawBorders(false)
        chartPlayingStyle.setTouchEnabled(true)
        chartPlayingStyle.isDragEnabled = true
        chartPlayingStyle.setScaleEnabled(false)
        chartPlayingStyle.setPinchZoom(false)
        chartPlayingStyle.isDoubleTapToZoomEnabled = false
        chartPlayingStyle.legend.isEnabled = false
        chartPlayingStyle.setExtraBottomOffset(5f)

        chartPlayingStyle.tag = 1 //here 1 define data not loaded and 0 is data loaded
        chartPlayingStyle.visibility = View.INVISIBLE

        val xAxis = chartPlayingStyle.xAxis
        // Uses the shared x and y axis styling, so playing style and the bar charts look alike.
        setupXAxis(xAxis)

        val axisLeft = chartPlayingStyle.axisLeft
        styleYAxis(axisLeft)

        chartPlayingStyle.axisRight.isEnabled = false

        setNoChartMassage(chartPlayingStyle)
    }
    /**
     * Decides between the empty view and drawing. Data counts as available when at least one row
     * has a position, meaning degrees and percentage are not both "0" and not both empty. When
     * drawing, it rebuilds the legend, draws everything and wires the reset link. Non-pro users
     * also get the lock overlay.
     */
    fun updateWagonWheel() {
        var isDataAvailable = false
        if (wagonWheelData != null && wagonWheelData!!.isNotEmpty()) {
            for (i in wagonWheelData!!.indices) {
                val item = wagonWheelData!![i]
                // Stops at the first row with a position; one such row is enough to draw.
                if (!(item.wagonDegrees!!.equals("0", true) && item.wagonPercentage!!.equals("0", true))) {
                    if (Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(item.wagonPercentage)) {
                        continue
                    }
                    isDataAvailable = true
                    break
                }
            }
            if (isDataAvailable) {
                if (isAdded) {
                    layEmptyView.visibility = View.GONE
                    cardWagonWheel.visibility = View.VISIBLE
                    setupWagonLegend()
                    // Draws with -1, so every first-stage row is shown and no run code is
                    // selected.
                    drawWagonWheel(-1)
                    // The ground view appears 500 ms after drawing, through a Handler on the main
                    // thread.
                    Handler().postDelayed({
                        ivGround.visibility = View.VISIBLE
                    }, 500)
                    // Reset restores innings 0 and bowling type 0, rebuilds the innings list and
                    // redraws everything. The legend is shown again.
                    tvWagonWheelReset.setOnClickListener {
                        selectedWagonWheelFilter = 0
                        bowlingTypeFilter3 = 0
                        populateInningsFilters()
                        drawWagonWheel(-1)
                        recycleWagonLegend.visibility = View.VISIBLE
                    }
                }
            } else {
                // Rows exist but none has a position: the empty view replaces the ground and the
                // drawn data is cleared.
                layEmptyView.visibility = View.VISIBLE
                ivGround.setDrawDataAll(arrayListOf())
                recycleWagonLegend.visibility = View.GONE
                ivGround.clearWagonData()
                rtlWagonNote.visibility = View.GONE
            }
            // Filter and share stay available while rows exist, even when none can be drawn.
            ivFilterWagonWheel.visibility = View.VISIBLE
            ivShareWagonWheel.visibility = View.VISIBLE
            ivFilterWagonWheel.visibility = View.VISIBLE
        } else {
            // No rows at all: the empty view is shown, the ground is cleared, and filter and share
            // become INVISIBLE.
            layEmptyView.visibility = View.VISIBLE
            ivGround.setDrawDataAll(arrayListOf())
            recycleWagonLegend.visibility = View.GONE
            ivGround.clearWagonData()
            ivFilterWagonWheel.visibility = View.INVISIBLE
            ivShareWagonWheel.visibility = View.INVISIBLE
            ivFilterWagonWheel.visibility = View.INVISIBLE
            rtlWagonNote.visibility = View.GONE
        }
        if (!userPro) {
            showLockOverlay(layWagonWheelData, viewWagonLock)
        }
    }
    /**
     * This method used for log event
     */
    fun logCardAction(cardName: TextView, actionType: String) {
        // Failures are caught and printed, so an analytics problem never interrupts the click that
        // triggered it. The card is identified by its title text, which comes from the server
        // config.
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "player_insights_batting_card_action",
                "cardname", cardName.text.toString(),
                "actiontype", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * This method used for log event
     */
    fun logCardLoad(cardName: TextView) {
        try {
            // Logs which card loaded for which player. Like logCardAction, it reads the title
            // text, so it runs after the title is set.
            AnalyticsTracker.getInstance(activity).logEvent(
                "player_insights_batting_card_load",
                "cardname", cardName.text.toString(),
                "playerid", playerId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Returns true once per reveal cycle. The view must carry tag 1 (set by the setup methods and
     * setData), be on screen, and show its whole height. Then the tag becomes 0 and the view is
     * made visible. For example, a 600 px chart with 400 px on screen stays hidden until it is
     * scrolled fully in.
     */
    fun revealIfVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        val r = Rect()
        if (view.getLocalVisibleRect(r) && view.tag != null && view.tag as Int == 1) {
            // The full visible height is required, so a partly visible view does not trigger its
            // load or animation.
            if (r.height() >= view.height) {
                view.tag = 0 //here 0 define data loaded and visible already
                view.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }
    /**
     * Granularity 1 gives at most one label per whole step, matching the integer x values of the
     * batting positions and the types-of-runs bars.
     */
    fun setupXAxis(xAxis: XAxis) {
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = context!!.resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = context!!.resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }
    /**
     * The axis starts at 0 with 15% headroom on top and up to 8 labels (not forced), in steps of
     * at least 1.
     */
    fun styleYAxis(yAxis: YAxis) {
            yAxis.typeface = typeface
            yAxis.setLabelCount(8, false)
            yAxis.textSize = 12.0f
            yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            yAxis.spaceTop = 15f
            yAxis.gridColor = context!!.resources.getColor(R.color.dark_gray)
            yAxis.setDrawGridLines(true)
            yAxis.textColor = context!!.resources.getColor(R.color.color_72797f)
            yAxis.axisMinimum = 0f
            yAxis.granularity = 1f
            yAxis.axisLineColor = context!!.resources.getColor(R.color.dark_gray)
            yAxis.setDrawAxisLine(true)

    }
    /**
     * getShareBitmap is evaluated as the argument before setInsightsIconsVisible(true) runs, so
     * the image is captured while the icons are still hidden. Both the success path and the
     * failure path show the icons again.
     */
    fun shareInsights() {
        try {

            val fragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            // extra_is_share is true for every share, including the save button's path.
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Batting Insights")
            bundle.putString("extra_share_content_name", shareTitle)
            fragment.arguments = bundle
            fragment.show(activity!!.supportFragmentManager, fragment.tag)
            // Icons return right after the sheet is shown; the bitmap has already been made.
            setInsightsIconsVisible(true)
            try {
                // The share is logged with the card title as its card name and "share" as its
                // action type.
                AnalyticsTracker.getInstance(activity).logEvent("player_insights_batting_card_action", "cardname", shareTitle, "actiontype", "share")
            } catch (e: Exception) {
                e.printStackTrace()
            }


        } catch (e: Exception) {
            e.printStackTrace()
            setInsightsIconsVisible(true)
        }
    }
    /**
     * Three outcomes. Below Android 6 (API 23) there are no runtime permissions, so it shares at
     * once. When write storage is already granted, it also shares. Otherwise it shows the app's
     * own explanation dialog, whose buttons go to onStoragePermissionDialogClick; the system
     * request's answer arrives in onRequestPermissionsResult.
     */
    fun requestStoragePermissionAndShare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareInsights()
        } else if (ContextCompat.checkSelfPermission(activity!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            shareInsights()
        } else
            Utils.showNewPermission(activity, R.drawable.files_graphic, getString(R.string.permission_title),
                    getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), View.OnClickListener { onStoragePermissionDialogClick(this@BattingInsightsFragment, it) }, false)

    }
    /**
     * Shown at most once. The preference flag is written before the tooltip is shown, so the hint
     * never repeats even if showing fails. animateVisibleCharts calls this when the wagon info
     * view is first fully visible.
     */
    fun showVideoHelpTooltip() {
        val isShown = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("key_insights_video_help", false)
        if (isShown)
            return

        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("key_insights_video_help", true)
        val videoHelpIcon = view!!.findViewById<SquaredImageView>(R.id.ivVideoWagonWheel)
        Utils.showToolTip(activity, videoHelpIcon, getString(R.string.info_text_for_insight_video), null)
    }
    /**
     * Appends the shared deep-link text built from playerId and the player's name with spaces
     * turned into hyphens, plus the batting anchor. For example, "First Last" becomes
     * "First-Last". Calling it twice appends the link twice, so each share handler assigns
     * shareText first.
     */
    fun updateShareText() {
        shareText = shareText.toString() + " " + getString(R.string.deep_link_common, "https://app.example/player-insight/"+playerId.toString()+"/"+ (activity as PlayerInsighsActivity).playerInsights.name.replace(" ","-")) + "#batting"
    }
    private var filterOptions: ArrayList<FilterModel>? = null
    private var typesOfRunsGraph: BatsmanTypeOfRunsGraph? = null
    private var ballWiseOutPercentage: BallWiseBoundaryModel? = null
    private var ballWiseDotBall: BallWiseBoundaryModel? = null
    private var isDataLoaded = false
    // Connects every view of the insights layout to its click, chart and scroll handler.
    fun setupListeners() {
        // The empty view's retry button reloads the headline data.
        requireView().findViewById<Button>(R.id.btnAction).setOnClickListener {
            onRetryClick(this, it)
        }

        // Tapping a recent match asks for confirmation before opening its scoreboard. Tapping its
        // economy or overs field shows a short tooltip.
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches).addOnItemTouchListener(
                object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // The scoreboard opens only when the alert's confirm button (btnAction) is
                        // clicked. The match id is read from the adapter at the tapped position
                        // when that click happens.
                        val openScoreboard = View.OnClickListener { clickedView ->
                            if (clickedView.id == com.norvirex.zimbabwecricket.R.id.btnAction) {
                                val intent = Intent(activity, ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                intent.putExtra("match_id", lastMatchesAdapter!!.data[position].matchId)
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

                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        if (view!!.id == R.id.tvEconomy) {
                            // These tooltips hide on their own after 2000 ms.
                            showToolTip(view, "Test Match", 2000)
                        } else if (view.id == com.norvirex.zimbabwecricket.R.id.tvOvers) {
                            showToolTip(view, "Test Match", 2000)
                        }
                    }
                }
        )
        // Tapping a partnership toggles its expanded panel: it expands when the panel is GONE and
        // collapses otherwise. A tap on the expanded panel asks to open that match's scoreboard.
        requireView().findViewById<RecyclerView>(R.id.rvTopFivePartnerShip).addOnItemTouchListener(
                object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        if (topFivePartnershipAdapter != null) {
                            val lnrPartnership = topFivePartnershipAdapter?.getViewByPosition(
                                    requireView().findViewById(R.id.rvTopFivePartnerShip),
                                    position,
                                    R.id.lnrExpandedView
                            )
                            var shouldExpand = false
                            // A missing panel view counts as visible, so the tap collapses it.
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

                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        // Only a click on the expanded panel itself opens the confirmation.
                        if (view != null && view.id == R.id.lnrExpandedView) {
                            val openScoreboard = View.OnClickListener { clickedView ->
                                if (clickedView.id == com.norvirex.zimbabwecricket.R.id.btnAction) {
                                    val intent = Intent(activity, ScoreBoardActivity::class.java)
                                    intent.putExtra("showHeroes", true)
                                    intent.putExtra("fromMatch", true)
                                    // The model is read from the adapter when the confirm button
                                    // is clicked, using the position captured at tap time.
                                    val model = topFivePartnershipAdapter?.data?.get(position)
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
            openViewAll(it)
        }
        (requireView().findViewById(
                R.id.chartTotalRuns
        ) as BarChart).apply {
            // Selecting a bar in one batting position chart highlights the same x (position) in
            // the other two. The false argument stops their listeners from being called back,
            // which would start a loop.
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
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
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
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
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    requireView().findViewById<BarChart>(R.id.chartTotalRuns).highlightValue(h.x, h.dataSetIndex, false)
                    requireView().findViewById<BarChart>(R.id.chartTotalMatches).highlightValue(h.x, h.dataSetIndex, false)
                }

                override fun onNothingSelected() {
                }

            })
        }
        // Every scroll change re-checks which lazily loaded cards and charts have just become
        // fully visible.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).viewTreeObserver.addOnScrollChangedListener {
            animateVisibleCharts(this)
        }
        // btnShare and btnSave both reuse the last chosen card.
        requireView().findViewById<Button>(R.id.btnShare).setOnClickListener { resetSelection(it) }
        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener { onShareViewClick() }
        // The companion handler shares the current form card without a pro check.
        requireView().findViewById<SquaredImageView>(R.id.ivShareCurrentForm).setOnClickListener { onCurrentFormCardClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).setOnClickListener { onCurrentFormInfoClick(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoCurrentForm).setOnClickListener { playCurrentFormVideo(it) }

        requireView().findViewById<SquaredImageView>(R.id.ivSharePlayingStyle).setOnClickListener { onPlayingStyleCardClick(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPlayingStyle).setOnClickListener { showPlayingStyleInfo(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoPlayingStyle).setOnClickListener { onPlayingStyleVideoClick(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterPlayingStyle).setOnClickListener { onPlayingStyleFilterClick(it) }

        requireView().findViewById<SquaredImageView>(R.id.ivShareOutType).setOnClickListener { onOutTypeShareClick(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoOutType).setOnClickListener { onOutTypeInfoClick(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoOutType).setOnClickListener { onOutTypeVideoClick(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterOutType).setOnClickListener { onOutTypeFilterClick(it) }


        requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetween).setOnClickListener { onOutBetweenShareClick(it) }
        // Out between handlers live in the companion object and take the fragment explicitly.
        requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetween).setOnClickListener { onOutBetweenInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoOutBetween).setOnClickListener { onOutBetweenVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetween).setOnClickListener { onOutBetweenFilterClick(this, it) }

        requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetweenBalls).setOnClickListener { onOutBetweenBallsCardClick(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenBalls).setOnClickListener { showOutBetweenBallsInfo(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoOutBetweenBalls).setOnClickListener { playOutBetweenBallsVideo(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetweenBalls).setOnClickListener { showOutBetweenBallsFilter(it) }

        requireView().findViewById<SquaredImageView>(R.id.ivShareBattingPosition).setOnClickListener { onBattingPositionCardClick(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingPosition).setOnClickListener { showBattingPositionInfo(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBattingPosition).setOnClickListener { playBattingPositionVideo(it) }

        requireView().findViewById<SquaredImageView>(R.id.ivShareStat).setOnClickListener { onStatsCardClick(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoStat).setOnClickListener { playStatsVideo(it) }

        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRuns).setOnClickListener { onTypeOfRunsCardClick(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns).setOnClickListener { onTypeOfRunsInfoClick() }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfRuns).setOnClickListener { onTypeOfRunsVideoClick() }


        requireView().findViewById<SquaredImageView>(R.id.ivFilterBattingPosition).setOnClickListener { onBattingPositionFilterClick() }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns).setOnClickListener { onTypeOfRunsFilterClick() }
        requireView().findViewById<SquaredImageView>(R.id.ivShareWagonWheel).setOnClickListener { onWagonWheelShareClick() }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoWagonWheel).setOnClickListener { onWagonWheelInfoClick() }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel).setOnClickListener { onWagonWheelFilterClick() }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoWagonWheel).setOnClickListener { onWagonWheelVideoClick() }
        requireView().findViewById<SquaredImageView>(R.id.ivSharePerformanceAgainst).setOnClickListener { onPerformanceAgainstShareClick() }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceAgainst).setOnClickListener { onPerformanceAgainstInfoClick() }
        requireView().findViewById<SquaredImageView>(R.id.ivSharePerformanceAgainstBowlingType).setOnClickListener { onPerformanceAgainstBowlingTypeShareClick() }
        requireView().findViewById<SquaredImageView>(R.id.ivSharePerformanceByMatchInning)
                .setOnClickListener { onPerformanceByMatchInningCardClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceAgainstBowlingType).setOnClickListener { onPerformanceAgainstBowlingTypeInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceByMatchInning).setOnClickListener { onPerformanceByMatchInningInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoPerformanceAgainstBowlingType).setOnClickListener { onPerformanceAgainstBowlingTypeVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoPerformanceAgainst).setOnClickListener { onBattingPerformanceAgainstVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBallWiseBoundaryPercentage).setOnClickListener { onBallWiseBoundaryVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBallWiseOutPercentage).setOnClickListener { onBallWiseOutVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBallWiseDotBall).setOnClickListener { onBallWiseDotBallVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoStatsYearByYear).setOnClickListener { onYearByYearVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoPerformanceByMatchInning).setOnClickListener { onPerformanceByMatchInningVideoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareBallWiseBoundaryPercentage).setOnClickListener { onBallWiseBoundaryCardClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseBoundaryPercentage).setOnClickListener { onBallWiseBoundaryInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareBallWiseOutPercentage).setOnClickListener { onBallWiseOutCardClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseOutPercentage).setOnClickListener { onBallWiseOutInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareBallWiseDotBall).setOnClickListener { onBallWiseDotBallCardClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseDotBall).setOnClickListener { onBallWiseDotBallInfoClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareStatsYearByYear).setOnClickListener { onYearByYearShareClick(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoStatsYearByYear).setOnClickListener { onYearByYearInfoClick(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTopFivePartnerShip).setOnClickListener { onTopFiveShareClick(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTopFivePartnerShip).setOnClickListener { onTopFiveInfoClick(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivSharePartnershipBreakup).setOnClickListener { onPartnershipShareClick(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPartnershipBreakup).setOnClickListener { onPartnershipInfoClick(it) }
        // The three ball-wise filter icons open the same dialog with the same selection.
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBallWiseBoundaryPercentage).setOnClickListener { onBallWiseBoundaryFilterClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBallWiseOutPercentage).setOnClickListener { onBallWiseOutFilterClick(this, it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBallWiseDotBall).setOnClickListener { onBallWiseDotBallFilterClick(this, it) }
        // The boundary radio group goes through the companion handler, and the other two through
        // member functions; all three map to the same loaders.
        requireView().findViewById<RadioGroup>(R.id.radioGroupBallWiseBoundaryPercentage)
                .setOnCheckedChangeListener { group, checkedId ->
                    onBallWiseBoundaryRadioChanged(
                            this, group, checkedId
                    )
                }
        requireView().findViewById<RadioGroup>(R.id.radioGroupBallWiseOutPercentage)
                .setOnCheckedChangeListener { group, checkedId ->
                    onBallWiseOutPercentageChanged(group, checkedId
                    )
                }
        requireView().findViewById<RadioGroup>(R.id.radioGroupBallWiseDotBall)
                .setOnCheckedChangeListener { group, checkedId ->
                    onBallWiseDotBallChanged(group, checkedId
                    )
                }

        // Each card's lock overlay contains an unlock button, and every one routes to onClick,
        // which opens the pro plan screen.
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
        requireView().findViewById<View>(R.id.viewPerformanceByMatchInningLock).findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro).setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        // Only unlock buttons are registered here, so any other id is ignored.
        if (v!!.id == com.norvirex.zimbabwecricket.R.id.lnrUnlockPro) {
            // unlock now
            if (activity is PlayerInsighsActivity) {
                (activity as PlayerInsighsActivity?)!!.openProPlanScreen()
            }
        }
    }
    private var battingPosition: String? = null
    private var dismissalMode: String? = null
    private var season: String? = null
    private var matchFormat: String? = null
    /**
     * Call tags. onStop cancels each by name, so they must match the names passed to
     * ApiCallManager.enqueue in the loaders.
     */
    private val GET_PLAYER_BATTING_INSIGHTS = "get_player_batting_insights"
    private val GET_PERFORMANCE_AGAINST_SPIN_VS_PACE = "getPerformanceAgainstSpinVsPace"
    private val GET_PERFORMANCE_AGAINST_BOWLING_TYPE = "getPerformanceAgainstBowlingType"
    private val GET_BALL_WISE_BOUNDARY_PERCENTAGE = "getBallWiseBoundaryPercentage"
    private val GET_BALL_WISE_OUT_PERCENTAGE = "getBallWiseOutPercentage"
    private val GET_PLAYER_STATS_YEAR_BY_YEAR_BATTING = "getPlayerStatsYearByYearBatting"
    private val GET_BALL_WISE_DOT_BALL = "getBallWiseDotBall"
    private val GET_PLAYER_TOP_FIVE_PARTNERSHIP = "getPlayerTopFivePartnership"
    private val GET_PLAYER_PARTNERSHIP_BREAKUP_DETAILS = "getPlayerPartnershipBreakupDetails"
    private val GET_PLAYER_PERFORMANCE_BY_MATCH_INNING_BATTING =
        "getPlayerPerformanceByMatchInningBatting"
    /**
     * The same strings as the private filter type keys; the two-argument onApplyFilter compares
     * against these.
     */
    val FILTER_BATTING_POSITION: String = "filterBattingPosition"
    val FILTER_PLAYING_STYLE: String = "filterPlayingStyle"
    val FILTER_WAGON_WHEEL: String = "filterWagonWheel"
    val FILTER_OUT_TYPE: String = "filterOutType"
    val FILTER_OUT_BETWEEN: String = "filterOutBetween"
    val FILTER_OUT_BETWEEN_BALLS: String = "filterOutBetweenBalls"
    val FILTER_BALL_WISE_DATA: String = "filterBallWiseData"
    private var isUserPro = false
    // the rows the by-innings card lists (its loader clears and fills this list in place)
    var performanceByMatchInndingData: ArrayList<HashMap<String, String>>? = ArrayList()
    /**
     * Column headers for the by-innings card, replaced on each load from graph_data.headers.
     */
    var performanceByMatchInndingDataHeaders: ArrayList<String>? = null
    val FILTER_TYPES_OF_RUNS: String = "filterTypesOfRuns"
    internal var isShareOrSave: Boolean? = null
    /**
     * Statistics rows from the headline response; they are checked for null or empty before the
     * grid is built.
     */
    internal var titleValueModel: List<TitleValueModel>? = null
    private var isChartPlayingStyleInvisible = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_batting_insights, container, false)
    }
    /**
     * Order matters. setupRecyclerViews loads the typeface that the chart setup methods apply, and
     * setupListeners expects every chart and card view to exist. No data loads here; loading
     * starts when setData schedules resetAdapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        setupPlayingStyleChart()
        // The four pies share one setup, and each later gets its own data and custom legend.
        setupPieChart(this.view!!.chartOutType)
        setupPieChart(this.view!!.chartPartnershipBreakup)
        setupPieChart(this.view!!.chartOutBetween)
        setupPieChart(this.view!!.chartOutBetweenBalls)
        // The three batting position charts and the types-of-runs chart share one bar setup.
        setupBarChart(this.view!!.chartTotalRuns)
        setupBarChart(this.view!!.chartTotalMatches)
        setupBarChart(this.view!!.chartStrikeRate)
        setupBarChart(this.view!!.chartTypesOfRuns)
        setupListeners()
    }
    /**
     * Handles answers from the single-choice dialog. It stores the chosen index for the card named
     * by type, tints that card's filter icon, and redraws from data already in memory, except
     * ball-wise, which may fetch. Unknown types are ignored.
     */
    override fun onApplyFilter(selectedFilter: Int?, type: String?) {
        if (type.equals(FILTER_BATTING_POSITION, true)) {
            checkIsFilterApplied(view!!.ivFilterBattingPosition, selectedFilter)
            battingPositionFilter = selectedFilter
            // showPositionData indexes playingPositionGroups with the new value, which
            // buildInningsFilters filled when the dialog opened.
            showPositionData()
        } else if (type.equals(FILTER_PLAYING_STYLE, true)) {
            checkIsFilterApplied(view!!.ivFilterPlayingStyle, selectedFilter)
            playingStyleFilter = selectedFilter
            selectPlayingStyleGraph()
        } else if (type.equals(FILTER_BALL_WISE_DATA, true)) {
            // The three ball-wise cards share one filter, so all three icons change together.
            checkIsFilterApplied(view!!.ivFilterBallWiseBoundaryPercentage, selectedFilter)
            checkIsFilterApplied(view!!.ivFilterBallWiseOutPercentage, selectedFilter)
            checkIsFilterApplied(view!!.ivFilterBallWiseDotBall, selectedFilter)

            ballCount = selectedFilter

            // Switching tab may start a fetch when that tab's model is not cached.
            showSelectedTab()
        } else if (type.equals(FILTER_WAGON_WHEEL, true)) {
            checkIsFilterApplied(view!!.ivFilterWagonWheel, selectedFilter)
            // The wagon wheel's innings selection changes here while bowlingTypeFilter3 is kept.
            selectedWagonWheelFilter = selectedFilter!!
            drawWagonWheel(-1)
        } else if (type.equals(FILTER_TYPES_OF_RUNS, true)) {
            checkIsFilterApplied(view!!.ivFilterTypeOfRuns, selectedFilter)
            highestScore = selectedFilter

            // Show the graph whose bowling type matches the selected filter entry.
            typesOfRunsGraphs!!.forEachIndexed { index, graphData ->
                if (battingFilterData!![highestScore!!].id.equals(graphData.bowlingTypeId, true)) {
                    // This return leaves onApplyFilter at the first match, because forEachIndexed
                    // is inline. With no match, the chart keeps its previous bars.
                    setTypeOfRunsChart(typesOfRunsGraphs!![index])
                    return
                }
            }
        }
    }
    /**
     * 102 is the code onStoragePermissionDialogClick requests with. The permission is checked
     * again instead of read from grantResults. A refusal restores the icons and shows an error
     * bar.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareInsights()
            } else {
                setInsightsIconsVisible(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }
    fun getShareBitmap(): Bitmap? {
        // Creating Bitmap with Width = View's Width, and Height = View's Height
        try {

            // Captures the card at its current laid-out size. A card with zero width or height
            // makes createBitmap throw, and the catch turns that into null with the icons
            // restored.
            val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)  // Creating Canvas Object using above Bitmap.
            val canvas = Canvas(bitmap)

            val bitmapLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // Draw shareView on Canvas.
            shareView.draw(canvas)

            // The footer strip is 80 px high, with the website text centered (getPaint aligns text
            // to the center) on a baseline at 30 px.
            val bitmapWeb = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvasWeb = Canvas(bitmapWeb)

            val paint = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            canvasWeb.drawText(
                    getString(R.string.website_link),
                    (canvasWeb.width / 2).toFloat(),
                    30f, paint
            )

            // The name strip is 120 px high on a dark background. The name is centered on a
            // baseline at 70 px, in the playing style title's text size.
            val bitmapPlayerName = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
            val canvasPlayerName = Canvas(bitmapPlayerName)

            canvasPlayerName.drawColor(ContextCompat.getColor(activity!!, R.color.dark_gray))

            val paintPlayerName = getPaint(
                    R.color.white,
                    view!!.tvPlayingStyle.textSize,
                    getString(R.string.font_sourcesans_pro_semibold)
            )
            canvasPlayerName.drawText(
                    (activity as PlayerInsighsActivity).playerInsights.name,
                    (canvasWeb.width / 2).toFloat(),
                    70f, paintPlayerName
            )

            // The height is the sum of all four parts plus 25 px of spacing. For a 100 px logo and
            // a 1000 px view: 120 + 1000 + 100 + 80 + 25 = 1325.
            val totalBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    bitmapPlayerName.height + bitmap.height + bitmapLogo.height + bitmapWeb.height + 25,
                    Bitmap.Config.ARGB_8888
            )
            val canvasTotal = Canvas(totalBitmap)
            // The background color fills the whole bitmap first, including the 25 px of spacing.
            canvasTotal.drawColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
            // The logo is centered horizontally, 10 px from the top. For example, a 1080 px wide
            // card and a 200 px logo put it at x 440.
            canvasTotal.drawBitmap(bitmapLogo, (bitmap.width / 2 - bitmapLogo.width / 2).toFloat(), 10f, null)
            // Offsets: name strip at logo height + 25, the view at name + logo + 25, the web strip
            // at name + logo + view + 25. With a 100 px logo the name strip spans 125 to 245, the
            // view starts at 245, and the web strip ends exactly at 1325.
            canvasTotal.drawBitmap(bitmapPlayerName, 0f, (bitmapLogo.height + 25).toFloat(), null)
            canvasTotal.drawBitmap(bitmap, 0f, (bitmapPlayerName.height + bitmapLogo.height + 25).toFloat(), null)
            canvasTotal.drawBitmap(
                    bitmapWeb, 0f, (bitmapPlayerName.height + bitmapLogo.height + bitmap.height + 25).toFloat(),
                    null
            )

            return totalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // Icons are restored on failure as well, since share handlers hid them before calling.
            setInsightsIconsVisible(true)
        }

        return null
    }
    /**
     * Converts dp to pixels with the screen density; 16 dp on a density 2.0 screen gives 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics)
    }
    /**
     * Cancels every tagged request, so no callback runs for a stopped screen. The isAdded checks
     * in each callback cover answers already in flight.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall(GET_PLAYER_BATTING_INSIGHTS)
        ApiCallManager.cancelCall(GET_PERFORMANCE_AGAINST_SPIN_VS_PACE)
        ApiCallManager.cancelCall(GET_PERFORMANCE_AGAINST_BOWLING_TYPE)
        ApiCallManager.cancelCall(GET_BALL_WISE_BOUNDARY_PERCENTAGE)
        ApiCallManager.cancelCall(GET_BALL_WISE_OUT_PERCENTAGE)
        ApiCallManager.cancelCall(GET_PLAYER_STATS_YEAR_BY_YEAR_BATTING)
        ApiCallManager.cancelCall(GET_BALL_WISE_DOT_BALL)
        ApiCallManager.cancelCall(GET_PLAYER_TOP_FIVE_PARTNERSHIP)
        ApiCallManager.cancelCall(GET_PLAYER_PARTNERSHIP_BREAKUP_DETAILS)
        ApiCallManager.cancelCall(GET_PLAYER_PERFORMANCE_BY_MATCH_INNING_BATTING)
    }
    /**
     * Returns the label for a run value; 7 stands for outs.
     */
    fun getRunType(run: Int): String {
        // Any other code, such as 3 or -1, gives an empty label.
        return when (run) {
            0 -> {
                getString(R.string.zeores)
            }
            1 -> {
                getString(R.string.singles)
            }
            2 -> {
                getString(R.string._2s)
            }
            4 -> {
                getString(R.string.fours_label)
            }
            6 -> {
                getString(R.string.sixes)
            }
            7 -> {
                getString(R.string.outs)
            }
            else -> {
                ""
            }
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
    /**
     * Loads the typeface from assets on every call, from a path held in a string resource. Center
     * alignment makes the x given to drawText the middle of the text.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val tf = Typeface.createFromAsset(activity!!.assets, typefaceName)
        return Paint().apply {
            this.color = ContextCompat.getColor(activity!!, color)
            this.textAlign = Paint.Align.CENTER
            this.typeface = tf
            this.textSize = fontSize
        }
    }
    /**
     * true swaps the insights area for the empty view, showing the given message and a try-again
     * button. false reverses that. It uses synthetic view lookups, so the view must exist.
     */
    fun emptyViewVisibility(b: Boolean, msg: String?) {
        if (!b) {
            view!!.viewEmpty.visibility = View.GONE
            view!!.lnrInsightData.visibility = View.VISIBLE
        } else {
            view!!.lnrInsightData.visibility = View.GONE
            view!!.viewEmpty.visibility = View.VISIBLE
            view!!.ivImage.visibility = View.VISIBLE
            view!!.ivImage.setImageResource(R.drawable.player_stats_blank_state)
            view!!.tvTitle.text = msg
            view!!.btnAction.text = getText(R.string.try_again)
            view!!.btnAction.visibility = View.VISIBLE
            view!!.tvDetail.visibility = View.GONE
        }
    }
    /**
     * Restores the gray help icon once the tooltip closes and forgets the anchor, so the next
     * tooltip starts clean.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (anchorImageView != null) {
            anchorImageView!!.setImageResource(R.drawable.help_gray_18)
            anchorImageView = null
        }
    }
    /**
     * Marks the anchor icon green while its tooltip is shown; only SquaredImageView anchors are
     * recorded.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (anchorImageView != null) {
            anchorImageView!!.setImageResource(R.drawable.ic_help_green_18)
        }
    }
    /**
     * Tints the filter icon white for selection 0 and orange for anything else, including null.
     * For example, 2 (2nd Innings) paints it orange.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter == 0) {
            imageView.setColorFilter(ContextCompat.getColor(activity!!, R.color.white), PorterDuff.Mode.SRC_IN)
        } else {
            imageView.setColorFilter(ContextCompat.getColor(activity!!, R.color.orange), PorterDuff.Mode.SRC_IN)
        }
    }
    internal var chartPlayingStyleInvisible = true
    /**
     * Shown from the child fragment manager, so it belongs to this fragment rather than the
     * activity.
     */
    fun showProNudge() {
        val goProBottomSheet = GoProBottomSheetFragmentKt.newInstance("PLAYER_INSIGHTS_NUDGE")
        goProBottomSheet.show(childFragmentManager, goProBottomSheet.tag)
    }
    /**
     * Maps the card names used in deep links and selected-card extras to cards; unknown or null
     * names do nothing. Each case collapses the app bar and then scrolls, with scroll durations
     * from 500 ms (current-form) up to 2000 ms (stats).
     */
    fun highlightCard(cardName: String?) {
        cardName?.let {
            when (cardName) {
                "stats" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardStats)
                    expandAppBarDelayed(view, 2000)
                }
                "stat-year-by-year" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardStatsYearByYear)
                    expandAppBarDelayed(view, 1900)
                }
                "performance-by-match-innings" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardPerformanceByMatchInning)
                    expandAppBarDelayed(view, 1900)
                }
                "partnership-breakup" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardPartnershipBreakup)
                    expandAppBarDelayed(view, 1800)
                }
                "top-five-partnership" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardTopFivePartnerShip)
                    expandAppBarDelayed(view, 1700)
                }
                "out-type" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardOutType)
                    expandAppBarDelayed(view, 1600)
                }
                "ball-wise-data" -> {
                val view = requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage)
                expandAppBarDelayed(view, 1500)
            }
                "pace-vs-spin" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardPerformanceAgainst)
                    expandAppBarDelayed(view, 1400)
                }
                "performance-against-bowling-type" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardPerformanceAgainstBowlingType)
                    expandAppBarDelayed(view, 1200)
                }
                "batting-position" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardBattingPosition)
                    expandAppBarDelayed(view, 1000)
                }
                "types-of-runs" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardTypeOfRuns)
                    expandAppBarDelayed(view, 800)
                }
                "wagon-wheel" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardWagonWheel)
                    expandAppBarDelayed(view, 700)
                }
                "playing-style" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardplayingStyle)
                    expandAppBarDelayed(view, 600)
                }
                "current-form" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardCurrentForm)
                    expandAppBarDelayed(view, 500)
                }
            }


        }
    }
    /**
     * Rounds half up through BigDecimal: 12.5 becomes 13 and 12.49 becomes 12. The float is
     * widened to double first, so a value stored just below .5 rounds down.
     */
    fun roundToWholeNumber(number: Float): Float {
        val bigDecimal = BigDecimal(number.toDouble())
        val bigDecimal1 = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP)
        return bigDecimal1.toFloat()

    }
    /**
     * One colored data set without value labels. Showing about 10 bars at a time means further
     * positions scroll sideways. An empty list clears the chart so its no-data text shows.
     */
    fun setBarDataSet(entries: ArrayList<BarEntry>, color: Int, barChart: BarChart) {

        if (entries.size > 0) {
            val set: BarDataSet = BarDataSet(entries, "")
            set.setDrawIcons(false)
            set.setColors(color)
            val dataSets = java.util.ArrayList<IBarDataSet>()
            dataSets.add(set)
            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.setData(data)
            barChart.setVisibleXRangeMaximum(10.5f)
            barChart.setVisibleXRangeMinimum(10f)
            barChart.invalidate()
        } else {
            barChart.clear()
        }
    }
    /**
     * Rebuilds the table from the colors and labels the pie's legend computed from its current
     * data, so it must run after the chart's data is set. Row i gets color i and label i, and rows
     * are made for indexes 0 through size minus 2.
     */
    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart) {

        val l = pieChart.legend

        // Old rows are removed first, so repeated calls do not stack legend rows.
        tableLayout!!.removeAllViews()
        tableLayout.visibility = VISIBLE

        val colors = l.colors

        val wantedSize = l.colors.size
        var i = 0
        while (i < wantedSize - 1) {
            // inflating template
            val item = layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as android.widget.TableRow
            // adding row to table layout
            tableLayout.addView(item)
            // example of accessing elements from your custom view
            val color = item.getChildAt(0) as android.widget.LinearLayout
            val text: android.widget.TextView = item.getChildAt(1) as TextView

            val shape = color

            shape.setBackgroundColor(colors[i])
            // isSelected is set on each label, matching the card titles.
            text.setText(l.labels[i])
            text.isSelected = true

            i++
        }
    }
    /**
     * Entry point for the host. It stores the request values, which map to fields by position:
     * teamId goes to filterSeason, tournamentId to endDateFilter, and so on. It also stores the
     * pro flag and schedules resetAdapters after 400 ms. Then it restores tag 1 and the hidden
     * state on every lazily revealed view, resets each card's selection to its default, and clears
     * the cached ball-wise models. It needs the view to exist.
     */
    fun setData(
            playerId: Int?, teamId: String?, tournamentId: String?, ballType: String?,
            matchInning: String?,
            overs: String?, year: String?, isPro: Boolean, groundId: String?,
            opponentTeamId: String?, otherFilterIds: String?,
            pitchTypes: String?
    ) {
        this.playerId = playerId
        this.filterSeason = teamId
        this.endDateFilter = tournamentId
        this.ballType = ballType
        this.opponentFilter = matchInning
        this.bowlingStyle = overs
        this.bowlingTypeFilter2 = year
        this.userPro = isPro
        this.filterBowlingStyleC = groundId
        this.bowlingTypeFilter = opponentTeamId
        this.battingPositionLabel = otherFilterIds
        this.battingPositionLabel = otherFilterIds
        this.filterMatchFormat = pitchTypes

        // The Handler runs resetAdapters on the main thread 400 ms later; the view resets below
        // happen at once.
        Handler().postDelayed({ resetAdapters() }, 400)
        (requireView().findViewById<LineChart>(R.id.chartPlayingStyle) as ViewGroup).tag = 1
        requireView().findViewById<TextView>(R.id.tvWagonInfo).tag = 1
        (requireView().findViewById<PieChart>(R.id.chartOutType) as ViewGroup).tag = 1
        (requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup) as ViewGroup).tag = 1
        (requireView().findViewById<PieChart>(R.id.chartOutBetween) as ViewGroup).tag = 1
        (requireView().findViewById<BarChart>(R.id.chartTotalRuns) as ViewGroup).tag = 1
        (requireView().findViewById<BarChart>(R.id.chartTotalMatches) as ViewGroup).tag = 1
        (requireView().findViewById<BarChart>(R.id.chartStrikeRate) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrPerformanceAgainstBowlingType) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrPerformanceAgainst) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrBallWiseBoundaryPercentage) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrBallWiseOutPercentage) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrBallWiseDotBall) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrStatsYearByYear) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrPerformanceByMatchInning) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrTopFivePartnerShip) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrPartnershipBreakup) as ViewGroup).tag = 1
        // Charts go INVISIBLE rather than GONE, so they keep the laid-out height that
        // revealIfVisible compares against.
        requireView().findViewById<LineChart>(R.id.chartPlayingStyle).visibility = INVISIBLE
        requireView().findViewById<TextView>(R.id.tvWagonInfo).visibility = INVISIBLE
        requireView().findViewById<PieChart>(R.id.chartOutType).visibility = INVISIBLE
        requireView().findViewById<PieChart>(R.id.chartOutBetween).visibility = INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartTotalRuns).visibility = INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartTotalMatches).visibility = INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartStrikeRate).visibility = INVISIBLE
        // Lazy cards are shown while their contents are hidden. Their containers can then be
        // scrolled into view and start the load. The loaders hide the card again when the answer
        // is empty or fails.
        requireView().findViewById<CardView>(R.id.cardPerformanceAgainstBowlingType).visibility =
                VISIBLE
        requireView().findViewById<CardView>(R.id.cardPerformanceAgainst).visibility = VISIBLE
        requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility =
                VISIBLE
        requireView().findViewById<CardView>(R.id.cardPartnershipBreakup).visibility = VISIBLE
        requireView().findViewById<CardView>(R.id.cardTopFivePartnerShip).visibility = VISIBLE
        requireView().findViewById<CardView>(R.id.cardStatsYearByYear).visibility = VISIBLE
        requireView().findViewById<CardView>(R.id.cardPerformanceByMatchInning).visibility =
                VISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrPerformanceAgainstBowlingType).visibility =
                INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrPerformanceAgainst).visibility = INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrBallWiseBoundaryPercentage).visibility =
                INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrStatsYearByYear).visibility = INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrPerformanceByMatchInning).visibility =
                INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrTopFivePartnerShip).visibility = INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrPartnershipBreakup).visibility = INVISIBLE
        // Defaults: innings 0 means all innings and -1 means all bowling types, the values that
        // make each chart count every row.
        battingPositionFilter = 0
        playingStyleFilter = 0
        ballCount = 0
        dismissalCount = 0
        bowlingType = -1
        inning = 0
        ballsFaced = -1
        outTypeFilter = 0
        average = -1
        selectedWagonWheelFilter = 0

        highestScore = 0

        // Clearing the cached ball-wise models makes their next load fetch again under the new
        // filters.
        ballWiseBoundaryData = null
        ballWiseBoundaryModel = null
        ballWiseBoundaries = null

        // Each filter icon is repainted to match its reset value, so every one turns white.
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterBattingPosition),
                battingPositionFilter
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns),
                highestScore
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterPlayingStyle),
                playingStyleFilter
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterBallWiseBoundaryPercentage),
                ballCount
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterBallWiseOutPercentage),
                ballCount
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterBallWiseDotBall),
                ballCount
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterOutType),
                outTypeFilter
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetween),
                dismissalCount
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetweenBalls),
                inning
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel),
                selectedWagonWheelFilter
        )
    }
    /**
     * Styles the chart's info paint, which draws the no-data message, at 16 dp in the regular
     * typeface. It is called from the setup methods after the typeface is loaded.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val paint = chart.getPaint(Chart.PAINT_INFO)
        paint.textSize = dipToPixels(16f)
        paint.color = context!!.resources.getColor(R.color.color_72797f)
        paint.typeface = typeface
    }
    private val TAG = BattingInsightsFragment::class.java.simpleName
    private var runsFilerData: ArrayList<FilterModel>? = null
    private var individualFilterData: ArrayList<FilterModel>? = null
    private var ballWiseFilter: Int? = null
    private var individualStats: Int? = null
    var runsInRangeFilter = 0
    var topPerformancesFilter = 0
    private var separateBowlerData = false;
    private var overAll = true;
    /**
     * Builds an All Bowlers aggregate by summing every per-bowling-type row, derives its
     * percentages, inserts it at index 0 of typesOfRunsGraphs and draws it. Dot balls are a share
     * of balls faced. Each run type is its runs as a share of total runs; for example, 10 fours in
     * 100 runs give 10 × 4 / 100 × 100 = 40%.
     */
    fun setTypeOfRunsData() {
        // Attaches a fresh marker view on each load.
        chartTypesOfRuns.setDrawMarkers(true)
        val mv = WormMarkerView(context)
        mv.chartView = chartTypesOfRuns
        chartTypesOfRuns.marker = mv

        //Find out overall graph data
        batsmanTypeOfRunsGraph = BatsmanTypeOfRunsGraph(
            "-1",
            "All Bowlers",
            "All",
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0
        )

        typesOfRunsGraphs!!.let { data ->
            data.forEach {
                // Each count, total runs and total balls is added with !!, so every row must carry
                // all of them.
                batsmanTypeOfRunsGraph!!.dotBalls =
                    batsmanTypeOfRunsGraph!!.dotBalls!! + it.dotBalls!!
                batsmanTypeOfRunsGraph!!.total1s =
                    batsmanTypeOfRunsGraph!!.total1s!! + it.total1s!!
                batsmanTypeOfRunsGraph!!.total2s =
                    batsmanTypeOfRunsGraph!!.total2s!! + it.total2s!!
                batsmanTypeOfRunsGraph!!.total3s =
                    batsmanTypeOfRunsGraph!!.total3s!! + it.total3s!!
                batsmanTypeOfRunsGraph!!.total4s =
                    batsmanTypeOfRunsGraph!!.total4s!! + it.total4s!!
                batsmanTypeOfRunsGraph!!.total6s =
                    batsmanTypeOfRunsGraph!!.total6s!! + it.total6s!!
                batsmanTypeOfRunsGraph!!.totalRuns =
                    batsmanTypeOfRunsGraph!!.totalRuns!! + it.totalRuns!!
                batsmanTypeOfRunsGraph!!.totalBalls =
                    batsmanTypeOfRunsGraph!!.totalBalls!! + it.totalBalls!!

            }
        }

        // A zero count yields 0 without dividing. For example, 48 dot balls in 120 balls give 40%.
        batsmanTypeOfRunsGraph!!.dotBallsPer =
            if (batsmanTypeOfRunsGraph!!.dotBalls != 0) ((batsmanTypeOfRunsGraph!!.dotBalls?.toFloat()!!) / batsmanTypeOfRunsGraph!!.totalBalls!!) * 100f else 0f
        // Singles count once each, so 25 singles in 100 runs give 25%.
        batsmanTypeOfRunsGraph!!.total1sPer =
            if (batsmanTypeOfRunsGraph!!.total1s != 0) ((batsmanTypeOfRunsGraph!!.total1s!!).times(
                1
            )?.toFloat()!!) / (batsmanTypeOfRunsGraph!!.totalRuns)?.times(1)!! * 100f else 0f
        // Twos count double, so 10 twos in 100 runs give 20%.
        batsmanTypeOfRunsGraph!!.total2sPer =
            if (batsmanTypeOfRunsGraph!!.total2s != 0) ((batsmanTypeOfRunsGraph!!.total2s!!).times(
                2
            )?.toFloat()!!) / (batsmanTypeOfRunsGraph!!.totalRuns)?.times(1)!! * 100f else 0f
        batsmanTypeOfRunsGraph!!.total3sPer =
            if (batsmanTypeOfRunsGraph!!.total3s != 0) ((batsmanTypeOfRunsGraph!!.total3s!!).times(
                3
            )?.toFloat()!!) / (batsmanTypeOfRunsGraph!!.totalRuns)?.times(1)!! * 100f else 0f
        batsmanTypeOfRunsGraph!!.total4sPer =
            if (batsmanTypeOfRunsGraph!!.total4s != 0) ((batsmanTypeOfRunsGraph!!.total4s!!).times(
                4
            )?.toFloat()!!) / (batsmanTypeOfRunsGraph!!.totalRuns)?.times(1)!! * 100f else 0f
        batsmanTypeOfRunsGraph!!.total6sPer =
            if (batsmanTypeOfRunsGraph!!.total6s != 0) ((batsmanTypeOfRunsGraph!!.total6s!!).times(
                6
            )?.toFloat()!!) / (batsmanTypeOfRunsGraph!!.totalRuns)?.times(1)!! * 100f else 0f

        // The aggregate is inserted into the list itself. Filter lists built later from
        // typesOfRunsGraphs therefore start with it, provided its bowling type name is non-empty.
        typesOfRunsGraphs!!.add(0, batsmanTypeOfRunsGraph!!)
        setTypeOfRunsChart(typesOfRunsGraphs!!.get(0))
        // The x formatter is set after the first draw.
        chartTypesOfRuns.xAxis.valueFormatter = RunsTypeAxisValueFormatter()

    }
    fun setUserPro(pro: Boolean) {
        userPro = pro;
    }
    /**
     * Shows a plain alert; its listener closes the dialog only on the positive button.
     */
    fun showInfo(title: String, msg: String) {

        val listener =
            DialogInterface.OnClickListener { di, i ->

                dismissOnPositiveClick(di, i)

            }

        Utils.showAlert(activity, title, msg, "OK", "", listener, true)
    }
    /**
     * Remembers a SquaredImageView anchor so the tooltip callbacks can swap its icon. The tooltip
     * sits under the anchor with an arrow, fits to the screen, and closes on any touch or after
     * autoHideDuration. Callbacks come back to this fragment.
     */
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {

        if (view is SquaredImageView) {
            anchorImageView = view
        }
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
    /**
     * A card can be highlighted from two sources. One is a deep link whose text contains
     * my-performance/batting and which has more than two path segments; the third segment names
     * the card, so /my-performance/batting/out-type gives out-type. The other is the extras, when
     * the selected tab is batting.
     */
    fun processDeepLink() {
        if (isAdded) {

            if (activity?.intent != null) {

                val data: Uri? = activity?.intent?.data
                Logger.d("deep link --- $data")
                if (data.toString().contains("my-performance/batting")) {
                    // The elvis operator binds tighter than >, so a missing segment list counts as
                    // 0 segments.
                    if (data?.pathSegments?.size ?: 0 > 2) {
                        val cardTitle = data?.pathSegments?.get(2)
                        highlightCard(cardTitle)

                    }

                } else if (activity?.intent!!.hasExtra("extra_selected_card_name")) {
                    val bundle: Bundle? = activity?.intent?.extras
                    val selectedTab = bundle?.getString("extra_selected_tab_name", "")

                    // The extras route only acts when the selected tab name is "batting".
                    if (selectedTab.equals("batting")) {
                        highlightCard(activity?.intent?.extras?.getString("extra_selected_card_name", ""))
                    }
                }


            }
        }
    }
    /**
     * Collapses the app bar with animation, then scrolls to the view 800 ms later. duration is the
     * length of the scroll animation, not the delay. It casts the activity, so it only works
     * inside PlayerInsighsActivity.
     */
    fun expandAppBarDelayed(view: View, duration: Long) {
        val activity = activity as PlayerInsighsActivity
        activity.appBarLayout.setExpanded(false, true)
        Handler().postDelayed({ scrollToView(view, duration) }, 800)
    }
    /**
     * Any ballCount outside 0 to 2 leaves the ball-wise cards as they are.
     */
    fun showSelectedTab() {

        when (ballCount) {
            0 -> {
                loadBallWiseBoundaryPercentage()
            }

            1 -> {
                loadBallWiseOutPercentage()
            }

            2 -> {
                loadBallWiseDotBall()
            }
        }
    }
    /**
     * Needs buildInningsFilters to have run, because it indexes playingPositionGroups with the
     * dialog's answer; the batting position filter handler builds both before opening the dialog.
     * Redrawn charts animate over 2000 ms, and an empty group clears all three.
     */
    fun showPositionData() {
        playingPositionGraphs = playingPositionGroups!![battingPositionFilter!!]
        if (playingPositionGraphs?.isNotEmpty() == true) {
            tvBattingPositionMatches.visibility = View.VISIBLE
            tvBattingPositionRuns.visibility = View.VISIBLE
            tvBattingPositionStrikeRate.visibility = View.VISIBLE
            tvBattingPositionXAxis.visibility = View.VISIBLE
            setupBattingBarCharts()
            chartTotalMatches.animateXY(2000, 2000)
            chartTotalRuns.animateXY(2000, 2000)
            chartStrikeRate.animateXY(2000, 2000)
        } else {
            chartTotalRuns.clear()
            chartTotalMatches.clear()
            chartStrikeRate.clear()
            tvBattingPositionMatches.visibility = View.GONE
            tvBattingPositionRuns.visibility = View.GONE
            tvBattingPositionStrikeRate.visibility = View.GONE
            tvBattingPositionXAxis.visibility = View.INVISIBLE
        }
    }
    /**
     * Three ball-wise choices whose order matches showSelectedTab's indexes 0, 1 and 2; the first
     * starts selected. The list object is reused and refilled.
     */
    fun loadFilterOptions() {
        if (ballWiseFilterData == null) {
            ballWiseFilterData = ArrayList()
        }
        ballWiseFilterData?.run {
            clear()
            this.add(
                FilterModel(
                    getString(R.string.ball_wise_boundary),
                    true
                )
            )
            this.add(
                FilterModel(
                    getString(R.string.ball_wise_out),
                    false
                )
            )
            this.add(
                FilterModel(
                    getString(R.string.ball_wise_dot_ball),
                    false
                )
            )
        }
    }
    private var ballWiseOut: BallWiseBoundaryModel? = null
    /**
     * Swaps in the playing style list for the chosen innings and redraws. The chart reuses its
     * data set, so only the values change.
     */
    private fun selectPlayingStyleGraph() {
        when (playingStyleFilter) {
            0 -> {
                playingStyleGraphs = battingInsights.playingStyleGraphDataFilter.all
            }

            1 -> {
                playingStyleGraphs = battingInsights.playingStyleGraphDataFilter.one
            }

            2 -> {
                playingStyleGraphs = battingInsights.playingStyleGraphDataFilter.two
            }

            3 -> {
                playingStyleGraphs = battingInsights.playingStyleGraphDataFilter.three
            }

            4 -> {
                playingStyleGraphs = battingInsights.playingStyleGraphDataFilter.four
            }
        }
        updatePlayingStyleChart()
    }
    /**
     * All Innings is always first, even when its list is empty, and each innings is added only
     * when it has data. For example, with innings one and three non-empty, the entries are All,
     * 1st and 3rd, and the groups are all, one and three. Index 2 then selects the third-innings
     * data.
     */
    private fun buildInningsFilters() {
        if (ballWiseFilters == null) {
            ballWiseFilters = ArrayList()
            playingPositionGroups = ArrayList()
        }
        if (ballWiseFilters != null && playingPositionGroups != null) {
            // clear previous
            ballWiseFilters!!.clear()
            playingPositionGroups!!.clear()

            // always add All
            ballWiseFilters!!.add(FilterModel("All Innings", true))
            playingPositionGroups!!.add(battingInsights.playingPositionGraphData.all)

            // add innings only if non-empty
            val one = battingInsights.playingPositionGraphData.one
            if (one.isNotEmpty()) {
                ballWiseFilters!!.add(FilterModel("1st Innings", false))
                playingPositionGroups!!.add(battingInsights.playingPositionGraphData.one)
            }

            val two = battingInsights.playingPositionGraphData.two
            if (two.isNotEmpty()) {
                ballWiseFilters!!.add(FilterModel("2nd Innings", false))
                playingPositionGroups!!.add(battingInsights.playingPositionGraphData.two)
            }

            val three = battingInsights.playingPositionGraphData.three
            if (three.isNotEmpty()) {
                ballWiseFilters!!.add(FilterModel("3rd Innings", false))
                playingPositionGroups!!.add(battingInsights.playingPositionGraphData.three)
            }

            val four = battingInsights.playingPositionGraphData.four
            if (four.isNotEmpty()) {
                ballWiseFilters!!.add(FilterModel("4th Innings", false))
                playingPositionGroups!!.add(battingInsights.playingPositionGraphData.four)
            }
        }
    }
    /**
     * Checks the first button in all three radio groups, so every ball-wise card shows the same
     * tab. It then either fetches, when nothing is cached, or just shows the boundary card and
     * hides the other two. animateVisibleCharts also calls it when the ball-wise container is
     * first revealed.
     */
    private fun loadBallWiseBoundaryPercentage() {
        requireView().findViewById<RadioButton>(R.id.radioBallWiseBoundaryPercentageOne).isChecked =
            true
        requireView().findViewById<RadioButton>(R.id.radioBallWiseOutPercentageOne).isChecked =
            true
        requireView().findViewById<RadioButton>(R.id.radioBallWiseDotBallOne).isChecked = true
        // A null cache means either no load yet or a reset by setData.
        if (ballWiseBoundaryData == null) {
            val call = NorviRex.apiService.getBallWiseBoundaryPercentage(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                playerId!!,
                filterSeason,
                endDateFilter,
                ballType,
                opponentFilter,
                bowlingStyle,
                bowlingTypeFilter2,
                filterBowlingStyleC,
                bowlingTypeFilter,
                battingPositionLabel,
                filterMatchFormat
            )

            ApiCallManager.enqueue("getBallWiseBoundaryPercentage", call, object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return

                    // An error keeps the previously visible card but shows its no-data text.
                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<RecyclerView>(R.id.rvBallWiseBoundaryPercentage).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvNoDataBallWiseBoundaryPercentage).visibility = View.VISIBLE
                        return
                    }

                    gson = Gson()
                    val response = response?.data as JsonObject
                    Logger.d("getBallWiseBoundaryPercentage $response")

                    ballWiseBoundaryData = gson.fromJson(response.toString(), BallWiseBoundaryModel::class.java)

                    // Only the boundary card stays visible once its data arrives.
                    requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility = View.VISIBLE
                    requireView().findViewById<CardView>(R.id.cardBallWiseOutPercentage).visibility = View.GONE
                    requireView().findViewById<CardView>(R.id.cardBallWiseDotBall).visibility = View.GONE

                    requireView().findViewById<TextView>(R.id.tvBallWiseBoundaryPercentage).text =
                        ballWiseBoundaryData?.graphConfig?.name

                    if (ballWiseBoundaryData?.graphData.isNullOrEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.rvBallWiseBoundaryPercentage).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvNoDataBallWiseBoundaryPercentage).visibility = View.VISIBLE
                    } else {
                        val rv = requireView().findViewById<RecyclerView>(R.id.rvBallWiseBoundaryPercentage)
                        requireView().findViewById<RecyclerView>(R.id.rvBallWiseBoundaryPercentage).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvNoDataBallWiseBoundaryPercentage).visibility = View.GONE

                        rv.isNestedScrollingEnabled = false
                        rv.adapter =
                            BallWiseBoundaryPercentageAdapterKt(
                                R.layout.raw_ball_wise_boundary,
                                ballWiseBoundaryData?.graphData,
                                BallWiseBoundaryPercentageAdapterKt.BALL_WISE_BOUNDARY
                            )
                        logCardLoad(requireView().findViewById<TextView>(R.id.tvBallWiseBoundaryPercentage))
                    }

                    requireView().findViewById<SquaredImageView>(R.id.ivVideoBallWiseBoundaryPercentage).visibility =
                        if (ballWiseBoundaryData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                    // Blurs the boundary data for non-pro users.
                    showLockOverlay(
                        requireView().findViewById<LinearLayout>(R.id.layBallWiseBoundaryPercentageData),
                        requireView().findViewById<View>(R.id.viewBallWiseBoundaryPercentageLock)
                    )
                }
            })
        } else {
            requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.cardBallWiseOutPercentage).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.cardBallWiseDotBall).visibility = View.GONE
        }
    }
    /**
     * Same as the boundary loader but for the third tab, cached in ballWiseBoundaries.
     */
    private fun loadBallWiseDotBall() {
        requireView().findViewById<RadioButton>(R.id.radioBallWiseBoundaryPercentageThree).isChecked =
            true
        requireView().findViewById<RadioButton>(R.id.radioBallWiseOutPercentageThree).isChecked =
            true
        requireView().findViewById<RadioButton>(R.id.radioBallWiseDotBallThree).isChecked = true
        if (ballWiseBoundaries == null) {
            val call = NorviRex.apiService.getBallWiseDotBall(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                playerId!!,
                filterSeason,
                endDateFilter,
                ballType,
                opponentFilter,
                bowlingStyle,
                bowlingTypeFilter2,
                filterMatchFormat
            )

            ApiCallManager.enqueue("getBallWiseDotBall", call, object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return

                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<RecyclerView>(R.id.rvBallWiseDotBall).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvNoDataBallWiseDotBall).visibility = View.VISIBLE
                        return
                    }

                    gson = Gson()
                    val response = response?.data as JsonObject
                    Logger.d("getBallWiseDotBall $response")

                    // Caching happens before the checks below, so a later switch back to this tab
                    // does not fetch again, even when the list was empty.
                    ballWiseBoundaries = gson.fromJson(response.toString(), BallWiseBoundaryModel::class.java)

                    requireView().findViewById<TextView>(R.id.tvBallWiseDotBall).text =
                        ballWiseBoundaries?.graphConfig?.name

                    requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility = View.GONE
                    requireView().findViewById<CardView>(R.id.cardBallWiseOutPercentage).visibility = View.GONE
                    requireView().findViewById<CardView>(R.id.cardBallWiseDotBall).visibility = View.VISIBLE

                    if (ballWiseBoundaries?.graphData.isNullOrEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.rvBallWiseDotBall).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvNoDataBallWiseDotBall).visibility = View.VISIBLE
                    } else {
                        val rv = requireView().findViewById<RecyclerView>(R.id.rvBallWiseDotBall)
                        requireView().findViewById<RecyclerView>(R.id.rvBallWiseDotBall).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvNoDataBallWiseDotBall).visibility = View.GONE

                        rv.isNestedScrollingEnabled = false
                        rv.adapter =
                            BallWiseBoundaryPercentageAdapterKt(
                                R.layout.raw_ball_wise_boundary,
                                ballWiseBoundaries?.graphData,
                                BallWiseBoundaryPercentageAdapterKt.BALL_WISE_DOT_BALL
                            )
                        logCardLoad(requireView().findViewById<TextView>(R.id.tvBallWiseDotBall))
                    }

                    requireView().findViewById<SquaredImageView>(R.id.ivVideoBallWiseDotBall).visibility =
                        if (ballWiseBoundaries?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                    showLockOverlay(
                        requireView().findViewById<LinearLayout>(R.id.layBallWiseDotBallData),
                        requireView().findViewById<View>(R.id.viewBallWiseDotBallLock)
                    )
                }
            })
        } else {
            requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.cardBallWiseOutPercentage).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.cardBallWiseDotBall).visibility = View.VISIBLE
        }
    }
    /**
     * Shows each headline card's video icon only when its help video is non-blank; a null config
     * hides them all.
     */
    fun updateHelpVideoVisibility(config: InsightsGraphConfigKt?) {
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoCurrentForm)
            .visibility =
            if (config?.currentForm?.helpVideo != null && !config.currentForm?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoPlayingStyle)
            .visibility =
            if (config?.playingStyle?.helpVideo != null && !config.playingStyle?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoWagonWheel).visibility =
            if (config?.wagonWheelGraphData?.helpVideo != null && !config.wagonWheelGraphData?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoTypeOfRuns).visibility =
            if (config?.typesOfRuns?.helpVideo != null && !config.typesOfRuns?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoBattingPosition).visibility =
            if (config?.battingPosition?.helpVideo != null && !config.battingPosition?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoOutType).visibility =
            if (config?.outType?.helpVideo != null && !config.outType?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoOutBetween).visibility =
            if (config?.outBetweenRuns?.helpVideo != null && !config.outBetweenRuns?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoOutBetweenBalls).visibility =
            if (config?.outBetweenBalls?.helpVideo != null && !config.outBetweenBalls?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.ivVideoStat).visibility =
            if (config?.statistics?.helpVideo != null && !config.statistics?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
    }
    /**
     * Same as the boundary loader but for the second tab, cached in ballWiseBoundaryModel.
     */
    fun loadBallWiseOutPercentage() {
        requireView().findViewById<RadioButton>(R.id.radioBallWiseBoundaryPercentageTwo)
            .isChecked =
            true
        requireView().findViewById<RadioButton>(R.id.radioBallWiseOutPercentageTwo).isChecked = true
        requireView().findViewById<RadioButton>(R.id.radioBallWiseDotBallTwo).isChecked = true

        if (ballWiseBoundaryModel == null) {
            ApiCallManager.enqueue(
                "getBallWiseOutPercentage",
                NorviRex.apiService.getBallWiseOutPercentage(
                    Utils.udid(activity),
                    NorviRex.getInstance().accessToken2,
                    playerId!!,
                    filterSeason,
                    endDateFilter,
                    ballType,
                    opponentFilter,
                    bowlingStyle,
                    bowlingTypeFilter2,
                    filterBowlingStyleC,
                    bowlingTypeFilter,
                    battingPositionLabel,
                    filterMatchFormat
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(
                        err: ErrorResponse?,
                        response: BaseResponse?
                    ) {
                        if (!this@BattingInsightsFragment.isAdded) return

                        if (err != null) {
                            Logger.d("err $err")
                            requireView().findViewById<RecyclerView>(R.id.rvBallWiseOutPercentage).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.tvNoDataBallWiseOutPercentage).visibility =
                                View.VISIBLE
                            return
                        }

                        gson = Gson()
                        val jsonGroups = response?.data as JsonObject
                        Logger.d("getBallWiseOutPercentage $jsonGroups")
                        ballWiseBoundaryModel = gson.fromJson(
                            jsonGroups.toString(),
                            BallWiseBoundaryModel::class.java
                        )
                        requireView().findViewById<TextView>(R.id.tvBallWiseOutPercentage).text =
                            ballWiseBoundaryModel?.graphConfig?.name

                        requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility =
                            View.GONE
                        requireView().findViewById<CardView>(R.id.cardBallWiseOutPercentage).visibility =
                            View.VISIBLE
                        requireView().findViewById<CardView>(R.id.cardBallWiseDotBall).visibility =
                            View.GONE

                        if (ballWiseBoundaryModel?.graphData.isNullOrEmpty()) {
                            requireView().findViewById<RecyclerView>(R.id.rvBallWiseOutPercentage).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.tvNoDataBallWiseOutPercentage).visibility =
                                View.VISIBLE
                        } else {
                            requireView().findViewById<RecyclerView>(R.id.rvBallWiseOutPercentage).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvNoDataBallWiseOutPercentage).visibility =
                                View.GONE
                            requireView().findViewById<RecyclerView>(R.id.rvBallWiseOutPercentage).isNestedScrollingEnabled =
                                false
                            val adapter =
                                BallWiseBoundaryPercentageAdapterKt(
                                    R.layout.raw_ball_wise_boundary,
                                    ballWiseBoundaryModel?.graphData,
                                    BallWiseBoundaryPercentageAdapterKt.BALL_WISE_OUT
                                )
                            requireView().findViewById<RecyclerView>(R.id.rvBallWiseOutPercentage).adapter =
                                adapter
                            logCardLoad(requireView().findViewById(R.id.tvBallWiseOutPercentage))
                        }

                        // The video icon shows only when the out-percentage config holds a
                        // non-blank help video.
                        requireView().findViewById<ImageView>(R.id.ivVideoBallWiseOutPercentage).visibility =
                            if (ballWiseBoundaryModel?.graphConfig?.helpVideo != null && !ballWiseBoundaryModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                        showLockOverlay(
                            requireView().findViewById(R.id.layBallWiseOutPercentageData),
                            requireView().findViewById(R.id.viewBallWiseOutPercentageLock)
                        )
                    }
                })
        } else {
            requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility =
                View.GONE
            requireView().findViewById<CardView>(R.id.cardBallWiseOutPercentage).visibility =
                View.VISIBLE
            requireView().findViewById<CardView>(R.id.cardBallWiseDotBall).visibility =
                View.GONE
        }
    }
    /**
     * Required by Tooltip.Callback; nothing needs to happen when a tooltip fails.
     */
    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }
    /**
     * Required by Tooltip.Callback; icon restoring is done in onTooltipHidden.
     */
    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }
    // Blurs the card content behind the lock view unless the user is pro
    fun showLockOverlay(content: View, lockView: View) {
        // Pro users never see the overlay, so every caller can invoke this without its own check.
        if (userPro) return
        // The lock view's background becomes a blur of the content behind it.
        lockView.background = BlurDrawable(content, 30)
        Utils.animateVisible(lockView)
    }
    /**
     * Handles answers from the innings-plus-bowling-type dialog. filterString picks the card,
     * inning and ballType go into that card's two fields, and the card is recounted locally. The
     * icon is white only for innings 0 with bowling type "-1"; innings 0 with type "5" paints it
     * orange. ballType is parsed with toInt, so it must be numeric.
     */
    override fun onApplyFilter(
        inning: Int?,
        ballType: String?,
        opposition: String?,
        filterString: String?,
        appliedFilterLabel: SpannableString?
    ) {
        if (filterString.equals(outBetweenFilterType, true)) {
            checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetween),
                if (inning == 0 && ballType.equals("-1", true)) 0 else 1
            )
            // For the out-between-runs pie, the innings goes into dismissalCount and the bowling
            // type into bowlingType.
            this@BattingInsightsFragment.dismissalCount = inning
            this@BattingInsightsFragment.bowlingType = ballType?.toInt()
            updateOutBetweenChart()
        } else if (filterString.equals(filterOutBetweenBalls, true)) {
            checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetweenBalls),
                if (inning == 0 && ballType.equals("-1", true)) 0 else 1
            )
            // For the out-between-balls pie, the innings goes into inning and the bowling type
            // into ballsFaced.
            this@BattingInsightsFragment.inning = inning
            this@BattingInsightsFragment.ballsFaced = ballType?.toInt()
            populateOutBetweenBallsChart()
        } else if (filterString.equals(outTypeFilterType, true)) {
            checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterOutType),
                if (inning == 0 && ballType.equals("-1", true)) 0 else 1
            )
            // For the out type pie, the innings goes into outTypeFilter and the bowling type into
            // average.
            this@BattingInsightsFragment.outTypeFilter = inning
            this@BattingInsightsFragment.average = ballType?.toInt()
            updateOutTypeChart()
        } else if (filterString.equals(filterWagonWheel, true)) {
            checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel),
                if (inning == 0 && ballType.equals("-1", true)) 0 else 1
            )
            // For the wagon wheel, the legend's run selection is dropped, because
            // drawWagonWheel(-1) shows every filtered ball.
            selectedWagonWheelFilter = inning!!
            bowlingTypeFilter3 = ballType?.toInt()
            drawWagonWheel(-1)
        }
    }
    /**
     * Timestamp of the current visit; 0 means no visit is being timed.
     */
    private var startTimeMillis = 0L

    /**
     * Keeps the first start time, so later calls before trackTimeSpent have no effect.
     */
    fun startTimer() {
        if (startTimeMillis == 0L) {
            startTimeMillis = System.currentTimeMillis()
        }
    }

    /**
     * Logs whole seconds since startTimer; for example, 90,500 ms logs 90, and anything under one
     * second logs nothing. It always resets the start time, so the next visit starts fresh.
     */
    fun trackTimeSpent() {
        if (startTimeMillis > 0) {
            try {
                val diffSeconds = ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
                if (diffSeconds > 0) {
                    AnalyticsTracker.getInstance(activity)
                        .logEvent("player_insights_batting_time_spent", "timeSpent", diffSeconds.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        startTimeMillis = 0
    }

/**
 * Static helpers that take the fragment explicitly. setupListeners and the other listeners call
 * them with this.
 */
companion object {
    /**
     * Installs handleTouchTheft as the view's touch listener.
     */
    @JvmStatic
    fun disableTouchTheft(v: View) {
        v.setOnTouchListener { v, event ->
            handleTouchTheft(v, event)
        }
    }
    @JvmStatic
    fun handleTouchTheft(v: View, event: MotionEvent): Boolean {
        // Tell the parent view(s) we don't intercept touch events...
        v.parent.requestDisallowInterceptTouchEvent(true)
        // But check if the user has lifted his finger; if so, give parent view(s) back their right of way
        if (event.actionMasked == MotionEvent.ACTION_UP) v.parent.requestDisallowInterceptTouchEvent(false)
        // Return false so we don't swallow normal zoom/pan touch events by default.
        return false
    }
        /**
         * OK requests write storage with code 102, answered in onRequestPermissionsResult. Cancel
         * only restores the icons hidden for sharing, and nothing is shared.
         */
        fun onStoragePermissionDialogClick(fragment: BattingInsightsFragment, v: View) {
            when (v.id) {
                com.norvirex.zimbabwecricket.R.id.btnAction -> {
                    // Request the permission
                    fragment.requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        102
                    )
                }
                com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                    fragment.setInsightsIconsVisible(true)
                }
            }
        }
        /**
         * Redraws with -1, clearing the legend's run selection but keeping the innings and bowling
         * type selections.
         */
        fun clearWagonWheelSelection(fragment: BattingInsightsFragment) {
            fragment.drawWagonWheel(-1)
        }
        fun dismissOnPositiveClick(di: DialogInterface, position: Int) {
            if (position == DialogInterface.BUTTON_POSITIVE) di.dismiss()
        }
        /**
         * Share handler for the current form card. It has no pro check and reads the headline
         * config, so battingInsights must be loaded.
         */
        fun onCurrentFormCardClick(fragment: BattingInsightsFragment, view: View) {
            fragment.shareOrSave = false
            fragment.setInsightsIconsVisible(false)
            val shareView = fragment.requireView().findViewById<CardView>(R.id.cardCurrentForm)
            fragment.shareView = shareView
            fragment.shareText = fragment.battingInsights.insightsGraphConfigKt.currentForm!!.shareText
            fragment.shareTitle = fragment.battingInsights.insightsGraphConfigKt.currentForm!!.name
            fragment.updateShareText()
            fragment.requestStoragePermissionAndShare()
        }
        fun onRetryClick(fragment: BattingInsightsFragment, view: View) {
            fragment.loadBattingInsights()
        }
        /**
         * Pro-only share of the by-innings card, using the graphConfig parsed by its loader.
         */
        fun onPerformanceByMatchInningCardClick(fragment: BattingInsightsFragment, view: View) {
            if (!fragment.userPro) {
                fragment.showProNudge()
                return
            }
            fragment.shareOrSave = false
            fragment.setInsightsIconsVisible(false)
            val shareView = fragment.requireView().findViewById<CardView>(R.id.cardPerformanceByMatchInning)
            fragment.shareView = shareView
            fragment.shareText = fragment.graphConfig?.shareText
            fragment.shareTitle = fragment.graphConfig?.name
            fragment.updateShareText()
            fragment.requestStoragePermissionAndShare()
        }
        /**
         * Falls back to an empty tooltip text while the by-innings config is null.
         */
        fun onPerformanceByMatchInningInfoClick(fragment: BattingInsightsFragment, view: View) {
            fragment.showToolTip(fragment.requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceByMatchInning), fragment.graphConfig?.helpText ?: "", 0)
            fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvPerformanceByMatchInning), "info")
        }
        fun onPerformanceByMatchInningVideoClick(fragment: BattingInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.graphConfig?.helpVideo)) {
                val ii = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                ii.putExtra("extra_video_id", fragment.graphConfig?.helpVideo)
                ii.putExtra("video_seek_seconds", 0)
                fragment.startActivity(ii)
                fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvPerformanceByMatchInning), "video")
            }
        }
        /**
         * Falls back to empty help text until the bowling type card has loaded.
         */
        fun onPerformanceAgainstBowlingTypeInfoClick(fragment: BattingInsightsFragment, view: View) {
            fragment.showToolTip(
                fragment.requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceAgainstBowlingType),
                fragment.performanceAgainstBowlingType?.graphConfig?.helpText ?: "",
                0
            )
            fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvPerformanceAgainstBowlingType), "info")
        }
        fun onPerformanceAgainstBowlingTypeVideoClick(fragment: BattingInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.performanceAgainstBowlingType?.graphConfig?.helpVideo)) {
                val ii = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                ii.putExtra("extra_video_id", fragment.performanceAgainstBowlingType?.graphConfig?.helpVideo)
                ii.putExtra("video_seek_seconds", 0)
                fragment.startActivity(ii)
                fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvPerformanceAgainstBowlingType), "video")
            }
        }
        fun onBattingPerformanceAgainstVideoClick(fragment: BattingInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.battingPerformanceAgainst?.graphConfig?.helpVideo)) {
                val ii = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                ii.putExtra("extra_video_id", fragment.battingPerformanceAgainst?.graphConfig?.helpVideo)
                ii.putExtra("video_seek_seconds", 0)
                fragment.startActivity(ii)
                fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvPerformanceAgainst), "video")
            }
        }
        /**
         * Pro-only share of the boundary card, using the cached boundary model.
         */
        fun onBallWiseBoundaryCardClick(fragment: BattingInsightsFragment, view: View) {
            if (!fragment.userPro) {
                fragment.showProNudge()
                return
            }
            fragment.shareOrSave = false
            fragment.setInsightsIconsVisible(false)
            val shareView = fragment.requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage)
            fragment.shareView = shareView
            fragment.shareText = fragment.ballWiseBoundaryData?.graphConfig?.shareText
            fragment.shareTitle = fragment.ballWiseBoundaryData?.graphConfig?.name
            fragment.updateShareText()
            fragment.requestStoragePermissionAndShare()
        }
        fun onBallWiseBoundaryInfoClick(fragment: BattingInsightsFragment, view: View) {
            fragment.showToolTip(
                fragment.requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseBoundaryPercentage),
                fragment.ballWiseBoundaryData?.graphConfig?.helpText ?: "",
                0
            )
            fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvBallWiseBoundaryPercentage), "info")
        }
        fun onBallWiseBoundaryVideoClick(fragment: BattingInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.ballWiseBoundaryData?.graphConfig?.helpVideo)) {
                val ii = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                ii.putExtra("extra_video_id", fragment.ballWiseBoundaryData?.graphConfig?.helpVideo)
                ii.putExtra("video_seek_seconds", 0)
                fragment.startActivity(ii)
                fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvBallWiseBoundaryPercentage), "video")
            }
        }
        /**
         * Pro-only share of the out-percentage card, using ballWiseBoundaryModel.
         */
        fun onBallWiseOutCardClick(fragment: BattingInsightsFragment, view: View) {
            if (!fragment.userPro) {
                fragment.showProNudge()
                return
            }
            fragment.shareOrSave = false
            fragment.setInsightsIconsVisible(false)
            val shareView = fragment.requireView().findViewById<CardView>(R.id.cardBallWiseOutPercentage)
            fragment.shareView = shareView
            fragment.shareText = fragment.ballWiseBoundaryModel?.graphConfig?.shareText
            fragment.shareTitle = fragment.ballWiseBoundaryModel?.graphConfig?.name
            fragment.updateShareText()
            fragment.requestStoragePermissionAndShare()
        }
        fun onBallWiseOutInfoClick(fragment: BattingInsightsFragment, view: View) {
            fragment.showToolTip(
                fragment.requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseOutPercentage),
                fragment.ballWiseBoundaryModel?.graphConfig?.helpText ?: "",
                0
            )
            fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvBallWiseOutPercentage), "info")
        }
        fun onBallWiseOutVideoClick(fragment: BattingInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.ballWiseBoundaryModel?.graphConfig?.helpVideo)) {
                val ii = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                ii.putExtra("extra_video_id", fragment.ballWiseBoundaryModel?.graphConfig?.helpVideo)
                ii.putExtra("video_seek_seconds", 0)
                fragment.startActivity(ii)
                fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvBallWiseOutPercentage), "video")
            }
        }
        /**
         * Pro-only share of the dot ball card, using ballWiseBoundaries.
         */
        fun onBallWiseDotBallCardClick(fragment: BattingInsightsFragment, view: View) {
            if (!fragment.userPro) {
                fragment.showProNudge()
                return
            }
            fragment.shareOrSave = false
            fragment.setInsightsIconsVisible(false)
            val shareView = fragment.requireView().findViewById<CardView>(R.id.cardBallWiseDotBall)
            fragment.shareView = shareView
            fragment.shareText = fragment.ballWiseBoundaries?.graphConfig?.shareText
            fragment.shareTitle = fragment.ballWiseBoundaries?.graphConfig?.name
            fragment.updateShareText()
            fragment.requestStoragePermissionAndShare()
        }
        fun onBallWiseDotBallInfoClick(fragment: BattingInsightsFragment, view: View) {
            fragment.showToolTip(
                fragment.requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseDotBall),
                fragment.ballWiseBoundaries?.graphConfig?.helpText ?: "",
                0
            )
            fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvBallWiseDotBall), "info")
        }
        fun onBallWiseDotBallVideoClick(fragment: BattingInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.ballWiseBoundaries?.graphConfig?.helpVideo)) {
                val ii = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                ii.putExtra("extra_video_id", fragment.ballWiseBoundaries?.graphConfig?.helpVideo)
                ii.putExtra("video_seek_seconds", 0)
                fragment.startActivity(ii)
                fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvBallWiseDotBall), "video")
            }
        }
        /**
         * Opens the year-by-year help video once that card's model has loaded and holds a video
         * id.
         */
        fun onYearByYearVideoClick(fragment: BattingInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.yearByYearStats?.graphConfig?.helpVideo)) {
                val ii = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                ii.putExtra("extra_video_id", fragment.yearByYearStats?.graphConfig?.helpVideo)
                ii.putExtra("video_seek_seconds", 0)
                fragment.startActivity(ii)
                fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvStatsYearByYear), "video")
            }
        }
        /**
         * Same effect as clearWagonWheelSelection: redraw every filtered ball.
         */
        fun onWagonWheelResetClick(fragment: BattingInsightsFragment, view: View) {
            fragment.drawWagonWheel(-1)
        }
    
        /**
         * Called on every scroll change. Each chart passes through revealIfVisible once per
         * setData, and the first time it is fully visible it animates and logs its card load. For
         * cards with a lock and a non-pro user, the lock overlay is shown instead. The lazy cards
         * below call their loaders at that same moment, which is when their data is first
         * requested.
         */
        internal fun animateVisibleCharts(f: BattingInsightsFragment) {
            val scrollBoundsHit = Rect()
            f.requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)?.getHitRect(scrollBoundsHit)
            // Animates a visible chart and logs its card; a chart with a lock shows the lock instead to non-pro users
            fun chart(id: Int, view: () -> TextView, animate: () -> Unit, lock: (() -> Unit)? = null) {
                if (f.revealIfVisible(f.requireView().findViewById(id))) {
                    if (lock == null || f.userPro) {
                        animate()
                        f.logCardLoad(view())
                    } else {
                        lock()
                    }
                }
            }
            // Playing style has no lock, so it always animates over 2000 ms on first reveal.
            chart(R.id.chartPlayingStyle, { f.requireView().findViewById(R.id.tvPlayingStyle) }, { f.requireView().findViewById<LineChart>(R.id.chartPlayingStyle).animateX(2000) })
            chart(R.id.chartOutType, { f.requireView().findViewById(R.id.tvOutType) }, { f.requireView().findViewById<PieChart>(R.id.chartOutType).animateXY(2000, 2000) }) {
                f.showLockOverlay(f.requireView().findViewById(R.id.layOutTypeData), f.requireView().findViewById(R.id.viewOutTypeLock))
            }
            chart(R.id.chartOutBetween, { f.requireView().findViewById(R.id.tvOutBetween) }, { f.requireView().findViewById<PieChart>(R.id.chartOutBetween).animateXY(2000, 2000) }) {
                f.showLockOverlay(f.requireView().findViewById(R.id.layOutBetweenData), f.requireView().findViewById(R.id.viewOutBetweenLock))
            }
            // The wagon wheel has no animation; revealing its info view triggers the one-time
            // video help tooltip.
            if (f.revealIfVisible(f.requireView().findViewById(R.id.tvWagonInfo))) f.showVideoHelpTooltip()
            chart(R.id.chartOutBetweenBalls, { f.requireView().findViewById(R.id.tvOutBetweenBalls) }, { f.requireView().findViewById<PieChart>(R.id.chartOutBetweenBalls).animateXY(2000, 2000) }) {
                f.showLockOverlay(f.requireView().findViewById(R.id.layOutBetweenBallsData), f.requireView().findViewById<View>(R.id.viewOutBetweenBallsLock))
            }
            // The three batting position charts share one lock overlay. Each reveals on its own,
            // but they log the same card title.
            chart(R.id.chartTotalRuns, { f.requireView().findViewById(R.id.tvBattingPosition) }, { f.requireView().findViewById<BarChart>(R.id.chartTotalRuns).animateXY(2000, 2000) }) {
                f.showLockOverlay(f.requireView().findViewById(R.id.layBattingPositionData), f.requireView().findViewById<View>(R.id.viewBattingPositionLock))
            }
            chart(R.id.chartTotalMatches, { f.requireView().findViewById(R.id.tvBattingPosition) }, { f.requireView().findViewById<BarChart>(R.id.chartTotalMatches).animateXY(2000, 2000) }) {
                f.showLockOverlay(f.requireView().findViewById(R.id.layBattingPositionData), f.requireView().findViewById<View>(R.id.viewBattingPositionLock))
            }
            chart(R.id.chartStrikeRate, { f.requireView().findViewById(R.id.tvBattingPosition) }, { f.requireView().findViewById<BarChart>(R.id.chartStrikeRate).animateXY(2000, 2000) }) {
                f.showLockOverlay(f.requireView().findViewById(R.id.layBattingPositionData), f.requireView().findViewById<View>(R.id.viewBattingPositionLock))
            }
            chart(R.id.chartTypesOfRuns, { f.requireView().findViewById(R.id.tvTypeOfRuns) }, { f.requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).animateXY(2000, 2000) }) {
                f.showLockOverlay(f.requireView().findViewById(R.id.layTypeOfRunData), f.requireView().findViewById<View>(R.id.viewTypeOfRunLock))
            }
            // Each lazy card loads only once per setData, because revealIfVisible returns true
            // only while the tag is 1.
            if (f.revealIfVisible(f.requireView().findViewById(R.id.lnrPerformanceAgainstBowlingType))) f.loadPerformanceAgainstBowlingType()
            if (f.revealIfVisible(f.requireView().findViewById(R.id.lnrPerformanceAgainst))) f.loadPerformanceAgainstSpinVsPace()
            if (f.revealIfVisible(f.requireView().findViewById(R.id.lnrBallWiseBoundaryPercentage))) f.loadBallWiseBoundaryPercentage()
            if (f.revealIfVisible(f.requireView().findViewById(R.id.lnrStatsYearByYear))) f.loadYearByYearStats()
            if (f.revealIfVisible(f.requireView().findViewById(R.id.lnrPerformanceByMatchInning))) f.loadPerformanceByMatchInning()
            if (f.revealIfVisible(f.requireView().findViewById(R.id.lnrTopFivePartnerShip))) f.loadTopFivePartnership()
            if (f.revealIfVisible(f.requireView().findViewById(R.id.lnrPartnershipBreakup))) f.loadPartnershipBreakup()
        }
        /**
         * Maps the boundary group's first, second and third buttons to the three ball-wise
         * loaders.
         */
        fun onBallWiseBoundaryRadioChanged(f: BattingInsightsFragment, group: RadioGroup, checkedId: Int) {
            when (group.checkedRadioButtonId) {
                R.id.radioBallWiseBoundaryPercentageOne -> f.loadBallWiseBoundaryPercentage()
                R.id.radioBallWiseBoundaryPercentageTwo -> f.loadBallWiseOutPercentage()
                R.id.radioBallWiseBoundaryPercentageThree -> f.loadBallWiseDotBall()
            }
        }
        /**
         * Pro users get the two-level dialog for the out-between-runs pie, with dismissalCount and
         * bowlingType as the current selection. The answer under filterOutBetween stores both and
         * calls updateOutBetweenChart.
         */
        fun onOutBetweenFilterClick(f: BattingInsightsFragment, view: View) {
            if (!f.userPro) {
                f.showProNudge();
                return
            }
            f.populateInningsFilters()
            val newFragment = OutBetweenFilterDialogFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", f.getString(R.string.out_between_runs))
            bundle.putString("filterType", f.outBetweenFilterType)
            // filterData was just refilled by populateInningsFilters, so the !! holds.
            bundle.putParcelableArrayList("filter_data", f.filterData!!)
            bundle.putParcelableArrayList("filter_data_list", f.battingInsights.outBetweenGraphDataFilter!! as ArrayList<OutBetweenGraph>)
            bundle.putInt("selectedFilter", f.dismissalCount!!)
            bundle.putInt("selectedFilterBatId", f.bowlingType!!)
            bundle.putString("filterExtraNote", f.getString(R.string.info_msg_for_bowling_style))
            newFragment.arguments = bundle
            newFragment.isCancelable = true
            newFragment.setTargetFragment(f, 0)
            val fm = f.activity!!.supportFragmentManager
            newFragment.show(fm, "fragment_alert")
            f.logCardAction(f.requireView().findViewById(R.id.tvOutBetween), "filter")
        }
        fun onOutBetweenVideoClick(f: BattingInsightsFragment, view: View) {
            if (!Utils.isEmptyString(f.battingInsights.insightsGraphConfigKt.outBetweenRuns!!.helpVideo)) {
                val intent = Intent(f.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", f.battingInsights.insightsGraphConfigKt.outBetweenRuns!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                f.startActivity(intent)
                f.logCardAction(f.requireView().findViewById(R.id.tvOutBetween), "video")
            }
        }
        fun onOutBetweenInfoClick(f: BattingInsightsFragment, view: View) {
            f.showToolTip(f.requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetween), f.battingInsights.insightsGraphConfigKt.outBetweenRuns!!.helpText, 0L)
            f.logCardAction(f.requireView().findViewById(R.id.tvOutBetween), "info")
        }
        /**
         * The three ball-wise filter handlers open the same dialog with the same list and
         * ballCount, so a choice made from any of them applies to all three cards.
         */
        fun onBallWiseBoundaryFilterClick(f: BattingInsightsFragment, view: View) {
            if (!f.userPro) {
                f.showProNudge();
                return
            }
            f.loadFilterOptions()
            val newFragment = FilterDialogFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", f.getString(R.string.select_filter_type))
            bundle.putString("filterType", f.ballWiseDataFilterType)
            bundle.putParcelableArrayList("filter_data", f.ballWiseFilterData!!)
            bundle.putInt("selectedFilter", f.ballCount!!)
            newFragment.arguments = bundle
            newFragment.isCancelable = true
            newFragment.setTargetFragment(f, 0)
            f.activity?.supportFragmentManager?.let { newFragment.show(it, "fragment_alert") }
            f.logCardAction(f.requireView().findViewById(R.id.tvBallWiseBoundaryPercentage), "filter")
        }
        fun onBallWiseOutFilterClick(f: BattingInsightsFragment, view: View) {
            if (!f.userPro) {
                f.showProNudge();
                return
            }
            f.loadFilterOptions()
            val newFragment = FilterDialogFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", f.getString(R.string.select_filter_type))
            bundle.putString("filterType", f.ballWiseDataFilterType)
            bundle.putParcelableArrayList("filter_data", f.ballWiseFilterData!!)
            bundle.putInt("selectedFilter", f.ballCount!!)
            newFragment.arguments = bundle
            newFragment.isCancelable = true
            newFragment.setTargetFragment(f, 0)
            f.activity?.supportFragmentManager?.let { newFragment.show(it, "fragment_alert") }
            f.logCardAction(f.requireView().findViewById(R.id.tvBallWiseOutPercentage), "filter")
        }
        fun onBallWiseDotBallFilterClick(f: BattingInsightsFragment, view: View) {
            if (!f.userPro) {
                f.showProNudge();
                return
            }
            f.loadFilterOptions()
            val newFragment = FilterDialogFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", f.getString(R.string.select_filter_type))
            bundle.putString("filterType", f.ballWiseDataFilterType)
            bundle.putParcelableArrayList("filter_data", f.ballWiseFilterData!!)
            bundle.putInt("selectedFilter", f.ballCount!!)
            newFragment.arguments = bundle
            newFragment.isCancelable = true
            newFragment.setTargetFragment(f, 0)
            f.activity?.supportFragmentManager?.let { newFragment.show(it, "fragment_alert") }
            f.logCardAction(f.requireView().findViewById(R.id.tvBallWiseDotBall), "filter")
        }
    
    }
}

// This excerpt holds part 3 of the BattingInsightsFragment class: the click handlers for the
// statistics cards (share, info, video and filter actions) and the companion's touch helper.
// It uses these members, declared in the other parts:
//   fun populateInningsFilters()
//   fun setInsightsIconsVisible(visible: Boolean)
//   fun TextView.logCardAction(action: String)
//   fun requestStoragePermissionAndShare()
//   fun updateShareText()
//   val battingInsights: BattingInsights
//   var shareView: View
//   fun showToolTip(view: View, msg: String, autoHideDuration: Long)
//   fun showProNudge()


// This excerpt is one part of the BattingInsightsFragment class. It holds the code that
// sets up and loads the partnership breakup pie chart and the batting bar charts.
// It uses these members declared elsewhere in the class:
//   var gson: Gson
//   fun logCardLoad(view: TextView)
//   fun showLockOverlay(view: View, view1: View)
//   fun setBarDataSet(entries: ArrayList<BarEntry>, color: Int, barChart: BarChart)
//   fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart)


