/*
 * Shows a scrolling comparison of two players' bowling: statistics, current form, badges, wicket
 * types, wickets in matches, types of runs, extras, per-over bowling position charts, wagon wheels
 * and a comparison against batters. setData stores the players and filters, resets the five filter
 * indexes to 0 and starts loadBowlingComparison, whose parsed response fills or hides each card.
 * Charts start invisible with tag 1. A scroll listener reveals and animates each one the first
 * time it is fully on screen, which also triggers fetchBowlingComparison. Filter dialogs return an
 * index through onApplyFilter, which redraws from data already parsed. Share icons capture a card
 * into a framed bitmap for a share sheet.
 */
package com.norvirex.norvirex.insights

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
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
import com.norvirex.android.view.WagonWheelImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.google.gson.Gson
import android.graphics.Rect
import androidx.core.widget.NestedScrollView
import com.github.mikephil.charting.charts.BarChart
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import androidx.core.content.ContextCompat
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.chart.WicketsAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import java.util.Collections
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.Button
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.OutTypeGraph
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.github.mikephil.charting.components.Legend
import android.graphics.Color
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.chart.ExtrasAxisValueFormatter
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.LastMatch
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.MarkerView
import kotlinx.android.synthetic.main.fragment_bowling_comparision.view.*
import android.widget.RelativeLayout
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import java.util.ArrayList
import android.os.Handler

/**
 * Implements InsightsFilter so the filter dialogs it opens can hand the chosen index back through
 * onApplyFilter. Implements Tooltip.Callback so tooltip show and hide events can switch the tapped
 * info icon between its green and gray images.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * The info icon whose tooltip is open now. showToolTip sets it only when the anchor is a
     * SquaredImageView, and onTooltipHidden restores the gray image and clears it.
     */
    var infoIcon: SquaredImageView? = null

    /**
     * Innings filter entries built by buildInningsData. Entry i labels the lists at index i of
     * playerAInningsData and playerBInningsData, so the three lists must always be rebuilt
     * together. The wagon wheel filter dialog also receives this list.
     */
    var filterModels: ArrayList<FilterModel>? = null

    /**
     * Per-innings bowling position lists for player A, filled in step with filterModels and
     * indexed by bowlingPositionFilter in updateBowlingPositionViews.
     */
    var playerAInningsData: ArrayList<List<PlayingPositionGraph>>? = null

    var playerBInningsData: ArrayList<List<PlayingPositionGraph>>? = null

    /**
     * Player A's wagon wheel items from the last comparison response. onApplyFilter redraws from
     * this list when the wagon wheel filter changes.
     */
    var wagonWheelDataA: MutableList<WagonWheelDataItem>? = null

    var wagonWheelDataB: MutableList<WagonWheelDataItem>? = null

    /**
     * Innings filter for both wagon wheels, read by drawWagonWheel: 0 keeps every item, and 1 to 4
     * keep only items whose inning equals the value.
     */
    var wagonWheelFilter = 0

    /**
     * Batter filter options filled once by initFilters: index 0 is all batters, 1 left-handed and
     * 2 right-handed. These are the indexes the update methods map to the all, lhb and rhb data
     * sets.
     */
    var filterModels2: ArrayList<FilterModel>? = null

    /**
     * This and the following filter strings are passed in this order to both comparison requests.
     * setData fills them by position, so match arguments by position rather than by name.
     */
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

    /**
     * Recreated on each response before parsing the JSON payload into model classes.
     */
    var gson: Gson? = null

    var playerInsights: PlayerInsights? = null

    var player: Player? = null

    /**
     * Parsed result of loadBowlingComparison and the source for almost every card. Handlers that
     * read it with !! depend on a response having arrived.
     */
    var bowlingComparison: BowlingComparison? = null

    /**
     * Parsed result of fetchBowlingComparison. It stays null until the comparison section has
     * scrolled into view once, so its readers use safe calls.
     */
    var statistics: Statistics? = null

    var statisticsAdapter: StatisticsAdapter? = null

    var lastMatchesAdapter: LastMatchesAdapter? = null

    var lastMatchesAdapter2: LastMatchesAdapter? = null

    var badgesAdapter: BadgesCompareAdapter? = null

    var outTypeAdapter: OutTypeCompareAdapter? = null

    /**
     * The bowling position list drawn for player A. It holds either the all-innings list or one
     * innings picked by the filter, and populateComparisonCharts sorts it in place by over.
     */
    var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null

    var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null

    /**
     * The types-of-runs set currently drawn for player A, after the batter filter. The legend
     * label clicks redraw from this field, so they keep the current filter.
     */
    var typesOfRunsPlayerA: TypeOfRunsGraphModel? = null

    var typesOfRunsPlayerB: TypeOfRunsGraphModel? = null

    /**
     * The extras set currently drawn for player A, after the batter filter, reused by the legend
     * toggles.
     */
    var extrasAllPlayerA: ExtraGraphModel? = null

    var extrasAllPlayerB: ExtraGraphModel? = null

    /**
     * The view captured for sharing. Each share handler assigns it before shareCard runs, and
     * reading it earlier throws because it is lateinit.
     */
    internal lateinit var shareView: View

    /**
     * Loaded in setupRecyclerViews and applied to axes, legends, the no-data text and tooltips. It
     * is null before that call, so chart styling must come after it.
     */
    var typeface: Typeface? = null

    var outBetweenGraphs: List<OutBetweenGraph>? = null

    /**
     * When true, shareCard builds the two-wheel image. getWagonWheelShareBitmap clears it first,
     * so the next share falls back to the single-card image.
     */
    var wagonWheelShare: Boolean = false

    var helpText: String? = null

    var cardName: String? = null

    var opponentName: String? = null

    var shareOrSave: Boolean? = false

    /**
     * Player A's id, taken from setData. It is used in both requests, the share link, analytics,
     * and the self-or-other wagon wheel help text.
     */
    var playerAId: Int? = null

    /**
     * Index into filterModels for the bowling position charts. The filter dialog reads it with !!,
     * so setData must run before that dialog opens.
     */
    var bowlingPositionFilter: Int? = null

    /**
     * Filter-type keys placed in the dialog bundle and compared, ignoring case, against the type
     * the dialog returns to onApplyFilter.
     */
    val filterTypesOfRuns: String = "filterTypesOfRuns"

    val extrasFilterType: String = "filterExtras"

    val filterType: String = "filterTypesOfWickets"

    val bowlingPositionFilterKey: String = "filterBowlingPosition"

    /**
     * Selected batter filter index for types of runs. It is also used as an index into
     * filterModels2 for the note label.
     */
    var typeOfRunsFilter: Int? = null

    var typeOfWicketFilter: Int? = null

    var extrasFilter: Int? = null

    /**
     * Batter filter label used in the types-of-runs notes. It must be assigned before
     * populateTypesOfRuns runs, which loadBowlingComparison does with the first filter's text.
     */
    lateinit var comparedPlayerName: String

    /**
     * Batter filter label used in the extras notes. It must be assigned before setExtrasGraphData
     * runs.
     */
    lateinit var extrasFilterName: String

    /**
     * A zero paintFlags value means player A's label is not underlined, so their bars are hidden
     * and this click shows them; any other value hides them. Player B is passed as shown, so this
     * toggle also redraws B's bars.
     */
    fun toggleExtrasPlayerA(view: View) {
        setExtrasGraphData(extrasAllPlayerA,extrasAllPlayerB,requireView().findViewById<TextView>(R.id.tvExtrasPlayerAName).paintFlags == 0,true)
    }

    /**
     * Redraws the given wheel with no run type selected (-1), which draws every item passing the
     * innings filter, hides the note row and clears the shot count.
     */
    fun showWagonWheelFullscreen(list: List<WagonWheelDataItem>?, rawWagonWheel: View, view: View) {
        drawWagonWheel(-1, list, rawWagonWheel)
    }

    /**
     * Mirror of toggleExtrasPlayerA: player B's bars flip by their label's underline, and player A
     * is redrawn as shown.
     */
    fun toggleExtrasPlayerB(view: View) {
        setExtrasGraphData(extrasAllPlayerA,extrasAllPlayerB,true, requireView().findViewById<TextView>(R.id.tvExtrasPlayerBName).paintFlags == 0)
    }

    /**
     * Anchors the bowling position help text under its info icon with no auto-hide delay, then
     * logs an info action against the card title.
     */
    fun showBowlingPositionInfo(view: View) {
        val ivInfoBowlingPosition = requireView().findViewById<SquaredImageView>(R.id.ivInfoBowlingPosition)
        showToolTip(ivInfoBowlingPosition, bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.helpText, 0)
        val tvBowlingCard =
            requireView().findViewById<TextView>(R.id.tvBowlingPosition)
        logCardAction(tvBowlingCard, "info")
    }

    /**
     * Share sequence used by every card. Icons are hidden so the capture omits them, shareView and
     * the text fields are set, composeShareLink appends names and link to helpText, and the
     * permission check leads to shareCard. shareCard and the cancel paths turn the icons back on.
     */
    fun shareBowlingPosition(view: View) {
        shareOrSave = false
        setShareAndInfoIconsVisible(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardBowlingPosition)
        shareView = cardView
        helpText = bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.helpText
        cardName = bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.name
        composeShareLink()
        checkStoragePermissionAndShare()
    }

    /**
     * Opens the video player only when a help video id is present, starting at second 0, and logs
     * a video action for the bowling position card. The id comes from the statistics card's
     * config.
     */
    fun playBowlingPositionHelpVideo(view: View) {
        if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            startActivity(Intent(activity, VideoYouTubePlayerActivity::class.java).apply {
                putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                putExtra("video_seek_seconds", 0)
            })
            val tvBowlingCard =
                requireView().findViewById<TextView>(R.id.tvBowlingPosition)
            logCardAction(tvBowlingCard, "video")
        }
    }

    /**
     * The underline state of player A's bowling position label decides whether their bars show.
     * Player B is redrawn as shown.
     */
    fun toggleBowlingPositionPlayerA(view: View) {
        populateComparisonCharts(requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerAName).paintFlags == 0,true)
    }

    /**
     * Same toggle for player B, with player A redrawn as shown.
     */
    fun toggleBowlingPositionPlayerB(view: View) {
        populateComparisonCharts(true, requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerBName).paintFlags == 0)
    }

    /**
     * Button handler for the permission explainer dialog. The action button asks for storage
     * permission with request code 102, which onRequestPermissionsResult checks. Cancel restores
     * the icons, because no share will follow.
     */
    fun onSharePermissionClick(view: View) {
        when (view.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    102
                )
            }

            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                setShareAndInfoIconsVisible(true)
            }
        }
    }

    /**
     * Opens the innings filter for the bowling position charts. The dialog gets the innings
     * entries, the current index and the bowling position key, and the result comes back through
     * onApplyFilter.
     */
    fun openBowlingPositionFilter(view: View) {
        // Closes any open tooltip before the dialog appears.
        hideToolTip()
        val alertDialogFragment = FilterDialogFragmentKt.newInstance()
        alertDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        var bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.bowling_position))
        bundle.putString("filterType", bowlingPositionFilterKey)
        bundle.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        bundle.putInt("selectedFilter", bowlingPositionFilter!!)
        alertDialogFragment.arguments = bundle
        alertDialogFragment.isCancelable = true
        alertDialogFragment.show(
            childFragmentManager,
            "fragment_alert"
        )
        val tvBowlingCard =
            requireView().findViewById<TextView>(R.id.tvBowlingPosition)
        logCardAction(tvBowlingCard, "filter")
    }

    /**
     * Closes the alert only for the positive button. Other buttons are left to the dialog's own
     * handling.
     */
    fun onAlertButtonClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss()
        }
    }

    /**
     * shareView is player A's ground view only. The wagonWheelShare flag makes shareCard call
     * getWagonWheelShareBitmap, which adds the names and player B's ground.
     */
    fun shareWagonWheel(view: View) {
        shareOrSave = false
        wagonWheelShare = true
        setShareAndInfoIconsVisible(false)
        shareView = requireView().findViewById<View>(R.id.rawWagonWheelPlayerA).findViewById<WagonWheelImageView>(R.id.ivGround)
        // Share text names player A and the opponent. composeShareLink then appends the same pair
        // and the deep link.
        helpText =
            getString(R.string.share_bowling_wagon_wheel, playerADetails!!.name +" and "+opponentName)
        cardName = getString(R.string.title_wagon_wheel)
        composeShareLink()
        checkStoragePermissionAndShare()
    }

    /**
     * Plays the statistics card's help video for the wagon wheel card, when present, and logs a
     * video action under the wagon wheel title.
     */
    fun playWagonWheelVideo(view: View) {
        if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            startActivity(Intent(activity, VideoYouTubePlayerActivity::class.java).apply {
                putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                putExtra("video_seek_seconds", 0)
            })
            val tvWagonWheel =
                requireView().findViewById<TextView>(R.id.tvWagonWheel)
            logCardAction(tvWagonWheel, "video")
        }
    }

    /**
     * Plays the statistics help video when its id is present. Unlike the other video handlers, it
     * logs no analytics.
     */
    fun playStatisticsVideo(view: View) {
        if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            startActivity(Intent(activity, VideoYouTubePlayerActivity::class.java).apply {
                putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                putExtra("video_seek_seconds", 0)
            })
        }
    }

    /**
     * Picks the help text. A logged-out user always gets the text about another player. A
     * logged-in user whose id equals playerAId gets the self text, and anyone else gets the
     * other-player text, filled with the host activity's player name twice.
     */
    fun showWagonWheelInfo(view: View) {
        if (NorviRex.getInstance().isLoggedOut) {
            showToolTip(requireView().findViewById(R.id.ivInfoWagonWheel),getString(R.string.help_playing_style_other,(activity as PlayerInsighsActivity).playerInsights.name,(activity as PlayerInsighsActivity).playerInsights.name), 0)
        } else {
            var userId = NorviRex.getInstance().currentUser.userId
            if (playerAId != null && userId == playerAId) {
                showToolTip(requireView().findViewById(R.id.ivInfoWagonWheel),getString(R.string.help_playing_style_self), 0)
            } else {
                showToolTip(requireView().findViewById(R.id.ivInfoWagonWheel),getString(R.string.help_playing_style_other,(activity as PlayerInsighsActivity).playerInsights.name,(activity as PlayerInsighsActivity).playerInsights.name), 0)
            }
        }
        val tvWagonWheel =
            requireView().findViewById<TextView>(R.id.tvWagonWheel)
        logCardAction(tvWagonWheel, "info")
    }

    /**
     * Opens the wagon wheel filter using the innings entries and the literal key
     * "filterWagonWheel", which onApplyFilter matches. The selected index starts from
     * wagonWheelFilter.
     */
    fun openWagonWheelFilter(view: View) {
        hideToolTip()
        val alertDialogFragment = FilterDialogFragmentKt.newInstance()
        alertDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        var bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.title_wagon_wheel))
        bundle.putString("filterType", "filterWagonWheel")
        bundle.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        bundle.putInt("selectedFilter", wagonWheelFilter)
        alertDialogFragment.arguments = bundle
        alertDialogFragment.isCancelable = true
        alertDialogFragment.show(
            childFragmentManager,
            "fragment_alert"
        )
        val tvWagonWheel =
            requireView().findViewById<TextView>(R.id.tvWagonWheel)
        logCardAction(tvWagonWheel, "filter")
    }

    /**
     * statistics is null until the lazy comparison request returns, so the tooltip falls back to
     * an empty text instead of throwing.
     */
    fun showBowlingComparisonInfo(view: View) {
        val ivInfoBowlingComparision = requireView().findViewById<SquaredImageView>(R.id.ivInfoBowlingComparision)
        showToolTip(
            ivInfoBowlingComparision,
            statistics?.graphConfig?.helpText ?: "",
            0
        )
        val tvBowlingComparison =
            requireView().findViewById<TextView>(R.id.tvBowlingComparision)
        logCardAction(tvBowlingComparison, "info")
    }

    /**
     * Shares the batter comparison card. Its help text and name come from the lazily loaded
     * statistics and may be null, and composeShareLink still appends to them.
     */
    fun shareBowlingComparison(view: View) {
        shareOrSave = false
        setShareAndInfoIconsVisible(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardBowlingComparision)
        shareView = cardView
        helpText = statistics?.graphConfig?.helpText
        cardName = statistics?.graphConfig?.name
        composeShareLink()
        checkStoragePermissionAndShare()
    }

    var position = 0

    var filterValue: String? = null

    //region click listener
    fun ViewOnBowlingComparisionInfo(view: View?) {
        // Shows the last-matches help text under the Current Form info icon, with no auto-hide
        // delay.
        showToolTip(
            requireView().findViewById(R.id.ivInfoCurrentForm),
            bowlingComparison!!.lastMatches!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(requireView().findViewById(R.id.tvCurrentForm), "info")
    }

    fun ViewOnBowlingBadgesInfo(view: View?) {
        // Shows the badges help text under the badges info icon and logs an info action for that
        // card.
        showToolTip(
            requireView().findViewById(R.id.ivInfoBowlingBadges),
            bowlingComparison!!.badgesData!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(requireView().findViewById(R.id.tvBowlingBadges), "info")
    }

    /**
     * Shares the badges card, following the same hide, capture, link and permission order as the
     * other shares.
     */
    fun ViewOnBowlingBadgesShare(view: View?) {
        shareOrSave = false
        setShareAndInfoIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardBowlingBadges)
        helpText = bowlingComparison!!.badgesData!!.graphConfig!!.helpText
        cardName = bowlingComparison!!.badgesData!!.graphConfig!!.name
        composeShareLink()
        checkStoragePermissionAndShare()
    }

    /**
     * Builds the intent step by step but behaves like the other video handlers: it plays only when
     * the statistics help video id is non-empty.
     */
    fun ViewOnBowlingBadgesVideo(view: View?) {
        if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {

            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
            )
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(requireView().findViewById(R.id.tvBowlingBadges), "video")
        }
    }

    /**
     * Video handler for the Current Form card. It logs under the Current Form title.
     */
    fun ViewPlayClickCurrentForm(view: View?) {
        if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(requireView().findViewById(R.id.tvCurrentForm), "video")

        }
    }

    /**
     * Video handler for the batter comparison card. It reads the help video from
     * bowlingComparison, so it throws if the main response has not arrived.
     */
    fun ViewOnBowlingComparisionVideo(view: View?) {
        if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(requireView().findViewById(R.id.tvBowlingComparision), "video")

        }
    }

    /**
     * Shares the Current Form card, which contains both players' last-match tables.
     */
    fun ViewOnShareCurrentForm(view: View?) {
        shareOrSave = false
        setShareAndInfoIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardCurrentForm)
        helpText = bowlingComparison!!.lastMatches!!.graphConfig!!.helpText
        cardName = bowlingComparison!!.lastMatches!!.graphConfig!!.name
        composeShareLink()
        checkStoragePermissionAndShare()

    }

    /**
     * Shows the wicket types help text under that card's info icon.
     */
    fun ViewOnTypeWicketInfo(view: View?) {
        showToolTip(
            requireView().findViewById(R.id.ivInfoTypeOfWicket),
            bowlingComparison!!.typesOfWickets!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(requireView().findViewById(R.id.tvTypeOfWicket), "info")
    }

    /**
     * Shows the wickets-in-matches help text under that card's info icon.
     */
    fun ViewOnWicketMatchSummaryInfo(view: View?) {
        showToolTip(
            requireView().findViewById(R.id.ivInfoWicketsInMatches),
            bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(requireView().findViewById(R.id.tvWicketsInMatches), "info")
    }

    /**
     * Bound to the empty view's try-again button. It needs playerAId and playerBDetails from a
     * previous setData call.
     */
    fun ViewOnPlayerClick(view: View?) {
        // Try again: loads the comparison again for the two players setData keeps.
        loadBowlingComparison(playerAId!!, playerBDetails!!.pkPlayerId)
    }

    /**
     * Shares the wicket types card with the same sequence as the other cards.
     */
    fun ViewOnTypeWicketShare(view: View) {
        shareOrSave = false
        setShareAndInfoIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTypeOfWicket)
        helpText = bowlingComparison!!.typesOfWickets!!.graphConfig!!.helpText
        cardName = bowlingComparison!!.typesOfWickets!!.graphConfig!!.name
        composeShareLink()
        checkStoragePermissionAndShare()

    }

    fun ViewOnTypeWicketVideo(view: View?) {
        if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(requireView().findViewById(R.id.tvTypeOfWicket), "video")

        }
    }

    /**
     * initFilters runs first because the dialog bundle casts filterModels2, which is null until
     * initFilters creates it. The selected index is read with !!, so resetFiltersAndViews must
     * have set it.
     */
    fun ViewOnFilterClick(view: View?) {
        initFilters()
        val simpleDialog = FilterDialogFragmentKt.newInstance()
        simpleDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val dialogBundle = Bundle()
        dialogBundle.putString(
            "dialog_title",
            bowlingComparison!!.typesOfWickets!!.graphConfig!!.name
        )
        dialogBundle.putString("filterType", filterType)
        dialogBundle.putParcelableArrayList("filter_data", filterModels2 as ArrayList<out Parcelable>)
        dialogBundle.putInt("selectedFilter", typeOfWicketFilter!!)
        simpleDialog.arguments = dialogBundle
        simpleDialog.isCancelable = true
        simpleDialog.show(childFragmentManager, "fragment_alert")
        logCardAction(requireView().findViewById(R.id.tvTypeOfWicket), "filter")

    }

    //endregion


    //region animation of bowling comparision
    private fun animateCharts() {
        // Runs on every scroll change. Each block fires only once per arming, because
        // showViewOnceIfVisible clears the tag to 0 when it reveals the view.
        val scrollBounds = Rect()
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)!!.getHitRect(scrollBounds)
        if (showViewOnceIfVisible(requireView().findViewById(R.id.chartTypesOfRuns))) {
            requireView().findViewById<BarChart>(R.id.chartTypesOfRuns)
                    .animateXY(2000, 2000)
        }
        // The wicket types list has no chart animation. Rebinding its adapter when it first comes
        // into view redraws its rows.
        if (showViewOnceIfVisible(requireView().findViewById(R.id.rvTypeOfWickets))) {
            outTypeAdapter?.notifyDataSetChanged()
        }
        if (showViewOnceIfVisible(requireView().findViewById(R.id.chartWicketsInMatches))) {
            requireView().findViewById<BarChart>(R.id.chartWicketsInMatches)
                    .animateXY(2000, 2000)
        }
        if (showViewOnceIfVisible(requireView().findViewById(R.id.chartTotalRuns))) {
            requireView().findViewById<BarChart>(R.id.chartTotalRuns)
                    .animateXY(2000, 2000)
        }
        if (showViewOnceIfVisible(requireView().findViewById(R.id.chartOverCount))) {
            requireView().findViewById<BarChart>(R.id.chartOverCount)
                    .animateXY(2000, 2000)
        }
        if (showViewOnceIfVisible(requireView().findViewById(R.id.chartTotalWickets))) {
            requireView().findViewById<BarChart>(R.id.chartTotalWickets)
                    .animateXY(2000, 2000)
        }
        if (showViewOnceIfVisible(requireView().findViewById(R.id.chartExtras))) {
            requireView().findViewById<BarChart>(R.id.chartExtras)
                    .animateXY(2000, 2000)
        }
        // The batter comparison is requested only when its section first comes fully into view.
        // Later scrolls skip it until resetFiltersAndViews sets the tag back to 1.
        if (showViewOnceIfVisible(requireView().findViewById(R.id.lnrBowlingComparision))) {
            fetchBowlingComparison()
        }

    }

    //endregion

    private var extrasPlayerA: ExtraGraphModel? = null

    private var extrasPlayerB: ExtraGraphModel? = null

    private var playingPositionsPlayerA: List<PlayingPositionGraph>? = null

    private var playingPositionsPlayerB: List<PlayingPositionGraph>? = null

    private var outBetweenGraphData: List<OutBetweenGraph>? = null

    private var badgesCompareAdapter: BadgesCompareAdapter? = null

    private var shareText: String? = null

    companion object {
        // Orders playing position entries by their 'over' value.
        fun compareByOverFirst(m1: PlayingPositionGraph, m2: PlayingPositionGraph): Int =
            m1.over.compareTo(m2.over)

        // Orders playing position entries by their 'over' value.
        fun compareByOverSecond(m1: PlayingPositionGraph, m2: PlayingPositionGraph): Int =
            m1.over.compareTo(m2.over)
    }

    /**
     * Wires the wickets-in-matches, types-of-runs, extras and bowling stats icons and legend
     * labels. It uses the fragment's view, so it must run after onCreateView has returned a
     * layout.
     */
    private fun bindEvents() {
        // Shares the wickets-in-matches card with the same hide, capture, link and permission
        // order as the other cards.
        view!!.findViewById<View>(R.id.ivShareWicketsInMatches).setOnClickListener {
            shareOrSave = false
            setShareAndInfoIconsVisible(false)
            shareView = view!!.findViewById<CardView>(R.id.cardWicketsInMatches)
            helpText = bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.helpText
            cardName = bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.name
            composeShareLink()
            checkStoragePermissionAndShare()
        }

        view!!.findViewById<View>(R.id.ivVideoWicketsInMatches).setOnClickListener {
            if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                logCardAction(view!!.findViewById<TextView>(R.id.tvWicketsInMatches), "video")
            }
        }

        // A player's data is shown while their name label is not struck through
        view!!.findViewById<TextView>(R.id.tvWicketsInMatchesPlayerAName).setOnClickListener {
            setupWicketsInMatchesChart(
                view!!.findViewById<TextView>(R.id.tvWicketsInMatchesPlayerAName).paintFlags == 0,
                true
            )
        }

        // Player B's label toggles B's bars by its underline state while A is redrawn as shown.
        view!!.findViewById<TextView>(R.id.tvWicketsInMatchesPlayerBName).setOnClickListener {
            setupWicketsInMatchesChart(
                true,
                view!!.findViewById<TextView>(R.id.tvWicketsInMatchesPlayerBName).paintFlags == 0
            )
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoBowlingStats).setOnClickListener {
            showToolTip(
                view!!.findViewById<SquaredImageView>(R.id.ivInfoBowlingStats),
                bowlingComparison!!.statistics!!.graphConfig!!.helpText,
                0L
            )
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns).setOnClickListener {
            showToolTip(
                view!!.findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns),
                bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText,
                0L
            )
            logCardAction(view!!.findViewById<TextView>(R.id.tvTypeOfRuns), "info")
        }

        view!!.findViewById<View>(R.id.ivShareTypeOfRuns).setOnClickListener {
            shareOrSave = false
            setShareAndInfoIconsVisible(false)
            shareView = view!!.findViewById<CardView>(R.id.cardTypeOfRuns)
            helpText = bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText
            cardName = bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.name
            composeShareLink()
            checkStoragePermissionAndShare()
        }

        view!!.findViewById<View>(R.id.ivVideoTypeOfRuns).setOnClickListener {
            if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                logCardAction(view!!.findViewById<TextView>(R.id.tvTypeOfRuns), "video")
            }
        }

        // Opens the batter filter for types of runs. initFilters guarantees filterModels2 holds
        // the three options before the bundle casts it.
        view!!.findViewById<View>(R.id.ivFilterTypeOfRuns).setOnClickListener {
            initFilters()
            val filterDialog = FilterDialogFragmentKt.newInstance()
            filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", getString(R.string.type_of_runs))
            bundle.putString("filterType", filterTypesOfRuns)
            bundle.putParcelableArrayList("filter_data", filterModels2 as ArrayList<out Parcelable>)
            bundle.putInt("selectedFilter", typeOfRunsFilter!!)
            filterDialog.arguments = bundle
            filterDialog.isCancelable = true
            filterDialog.show(childFragmentManager, "fragment_alert")
            logCardAction(view!!.findViewById<TextView>(R.id.tvTypeOfRuns), "filter")
        }

        // Toggles player A's types-of-runs bars from the filtered sets already stored, so the
        // current batter filter is kept.
        view!!.findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName).setOnClickListener {
            populateTypesOfRuns(
                typesOfRunsPlayerA,
                typesOfRunsPlayerB,
                view!!.findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName).paintFlags == 0,
                true
            )
        }

        view!!.findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName).setOnClickListener {
            populateTypesOfRuns(
                typesOfRunsPlayerA,
                typesOfRunsPlayerB,
                true,
                view!!.findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName).paintFlags == 0
            )
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoExtras).setOnClickListener {
            showToolTip(
                view!!.findViewById<SquaredImageView>(R.id.ivInfoExtras),
                bowlingComparison!!.extrasGraphData!!.graphConfig!!.helpText,
                0L
            )
            logCardAction(view!!.findViewById<TextView>(R.id.tvExtras), "info")
        }

        view!!.findViewById<View>(R.id.ivShareExtras).setOnClickListener {
            shareOrSave = false
            setShareAndInfoIconsVisible(false)
            shareView = view!!.findViewById<CardView>(R.id.cardExtras)
            helpText = bowlingComparison!!.extrasGraphData!!.graphConfig!!.helpText
            cardName = bowlingComparison!!.extrasGraphData!!.graphConfig!!.name
            composeShareLink()
            checkStoragePermissionAndShare()
        }

        view!!.findViewById<View>(R.id.ivVideoExtras).setOnClickListener {
            if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                logCardAction(view!!.findViewById<TextView>(R.id.tvExtras), "video")
            }
        }

        // Opens the batter filter for extras, passing the extras key so onApplyFilter routes the
        // result to updateExtrasGraph.
        view!!.findViewById<View>(R.id.ivFilterExtras).setOnClickListener {
            initFilters()
            val filterDialog = FilterDialogFragmentKt.newInstance()
            filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", getString(R.string.extras))
            bundle.putString("filterType", extrasFilterType)
            bundle.putParcelableArrayList("filter_data", filterModels2 as ArrayList<out Parcelable>)
            bundle.putInt("selectedFilter", extrasFilter!!)
            filterDialog.arguments = bundle
            filterDialog.isCancelable = true
            filterDialog.show(childFragmentManager, "fragment_alert")
            logCardAction(view!!.findViewById<TextView>(R.id.tvExtras), "filter")
        }

        view!!.findViewById<View>(R.id.ivShareBowlingStats).setOnClickListener {
            shareOrSave = false
            setShareAndInfoIconsVisible(false)
            shareView = view!!.findViewById<CardView>(R.id.cardBowlingStats)
            helpText = bowlingComparison!!.statistics!!.graphConfig!!.helpText
            cardName = bowlingComparison!!.statistics!!.graphConfig!!.name
            composeShareLink()
            checkStoragePermissionAndShare()
        }
    }

    // Listener that redraws the wagon wheel with no region selected
    private fun getWagonWheelResetListener(list: List<WagonWheelDataItem>?, rawWagonWheel: View) =
        View.OnClickListener { drawWagonWheel(-1, list, rawWagonWheel) }

    var chartData: BowlingComparison? = null

    /**
     * The first flag shows player A's bars and the second shows player B's. Each shown player's
     * label is underlined, and a hidden player gets an empty entry list.
     */
    fun setupWicketsInMatchesChart(swap: Boolean, default: Boolean) {

        // A new marker is built on every redraw, so the tooltip bubble always belongs to the chart
        // it is attached to.
        val markerViewMatches = WormMarkerView(context)
        markerViewMatches.setChartView(requireView().findViewById<BarChart>(R.id.chartWicketsInMatches))
        requireView().findViewById<BarChart>(R.id.chartWicketsInMatches).marker = markerViewMatches

        val data = this.chartData!!.wicketMatchInfoGraphGraphData!!.data

        val yVals1 = ArrayList<BarEntry>()
        val yVals2 = ArrayList<BarEntry>()
        // Sorts the response list in place by the items' natural order before any entries are
        // built.
        Collections.sort(data)
        for (i in data!!.indices) {
            if (swap) {
                requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerAName).paintFlags =
                    Paint.UNDERLINE_TEXT_FLAG
                // Marker text is carried in the entry's data field. For example, 3 wickets in 5
                // innings gives "3 Wickets in\n5 Innings" with a bar height of 5.
                yVals1.add(
                    BarEntry(
                        data[i].wickets.toFloat(),
                        data[i].matchesPlayerA.toFloat(),
                        data[i].wickets.toString() + " Wickets in\n" + data[i].matchesPlayerA + " Innings"
                    )
                )
            } else {
                requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerAName).paintFlags =
                    0
            }

            if (default) {
                requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerBName).paintFlags =
                    Paint.UNDERLINE_TEXT_FLAG
                yVals2.add(
                    BarEntry(
                        data[i].wickets.toFloat(),
                        data[i].matchesPlayerB.toFloat(),
                        data[i].wickets.toString() + " Wickets in\n" + data[i].matchesPlayerB + " Innings"
                    )
                )
            } else {
                requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerBName).paintFlags =
                    0
            }
        }

        val chart = requireView().findViewById<BarChart>(R.id.chartWicketsInMatches)

        // Grouping starts at the first item's wickets value, or 0 when the list is empty. A
        // visible range of 6 groups makes wider data scroll sideways.
        setupBarChart(
            chart,
            yVals1,
            yVals2,
            chartData!!.extrasGraphData!!.graphConfig!!.color,
            if (data.isNotEmpty()) data[0].wickets.toFloat() else 0f,
            6f, 6f
        )

        val wicketsInMatchesChart = requireView().findViewById<BarChart>(R.id.chartWicketsInMatches)
        // Centred labels put each category name in the middle of its bar pair, with the formatter
        // supplying the text.
        wicketsInMatchesChart.xAxis.setCenterAxisLabels(true)
        wicketsInMatchesChart.xAxis.valueFormatter = WicketsAxisValueFormatter()

    }

    /**
     * Shared x-axis style: labels at the bottom, one step per whole value, and no vertical grid
     * lines.
     */
    fun styleXAxis(xAxis: XAxis) {
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    /**
     * Shared y-axis style: starts at 0, steps by whole numbers, shows up to 8 labels without
     * forcing the count, and leaves 15 percent headroom above the tallest bar.
     */
    fun styleYAxis(yAxis: YAxis) {
        yAxis.typeface = typeface
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxis.spaceTop = 15f
        yAxis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        yAxis.axisMinimum = 0f
        yAxis.granularity = 1f
        yAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        yAxis.setDrawAxisLine(true)
    }

    /**
     * Builds the share image, hands it to the share sheet with helpText and cardName, logs the
     * share, then shows the icons again. If anything throws, it still restores the icons.
     */
    fun shareCard() {
        try {
            // The wagon wheel flag chooses the two-wheel image. A null bitmap is passed on when
            // capture fails.
            val fragment = ShareBottomSheetFragment.newInstance(if (wagonWheelShare) getWagonWheelShareBitmap() else getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", helpText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Compare Insights")
            bundle.putString("extra_share_content_name", cardName)

            fragment.arguments = bundle
            fragment.show(requireActivity().supportFragmentManager, fragment.tag)

            // Analytics has its own try block, so a logging failure cannot skip restoring the
            // icons below.
            try {
                AnalyticsTracker.getInstance(activity).logEvent(
                    "player_insights_compare_card_action", "type",
                    "bowling", "cardname", cardName, "actiontype", "share"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            setShareAndInfoIconsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareAndInfoIconsVisible(true)
        }

    }

    /**
     * Below Android 6.0, storage permission is granted at install, so sharing proceeds at once.
     * Otherwise sharing waits for a granted permission, and the explainer routes its buttons to
     * onSharePermissionClick.
     */
    fun checkStoragePermissionAndShare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareCard()
        } else if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            shareCard()
        } else {
            Utils.showNewPermission(
                activity,
                R.drawable.files_graphic,
                getString(R.string.permission_title),
                getString(R.string.file_permission_msg),
                getString(R.string.im_ok),
                getString(R.string.not_now),
                View.OnClickListener { view -> onSharePermissionClick(view) }, false
            )
        }
    }

    /**
     * Picks both players' lists for the chosen innings index. Both charts are drawn only when
     * neither list is null; otherwise the three charts and their labels are cleared and hidden.
     */
    fun updateBowlingPositionViews() {
        // The index is valid because buildInningsData grows the entry and data lists together. For
        // example, with entries All, 1st and 3rd, index 2 selects the third-innings lists.
        playingPositionDataPlayerA = playerAInningsData!![bowlingPositionFilter!!]
        playingPositionDataPlayerB = playerBInningsData!![bowlingPositionFilter!!]

        val playingPositionDataB = playingPositionDataPlayerB

        // Check if both data sets are not null
        if (playingPositionDataPlayerA != null && playingPositionDataB != null) {
            // Make all views visible
            requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionRuns).visibility =
                View.VISIBLE
            requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionOverCount).visibility =
                View.VISIBLE
            requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionWickets).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvBowlingPosition).visibility =
                View.VISIBLE
            populateComparisonCharts(true, true)
        } else {
            // Clear all charts
            requireView().findViewById<BarChart>(R.id.chartTotalRuns).clear()
            requireView().findViewById<BarChart>(R.id.chartOverCount).clear()
            requireView().findViewById<BarChart>(R.id.chartTotalWickets).clear()

            // Hide all views
            requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionRuns).visibility =
                View.GONE
            requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionOverCount).visibility =
                View.GONE
            requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionWickets).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvBowlingPosition).visibility =
                View.INVISIBLE
        }
    }

    /**
     * Maps the batter filter to the data set, draws the note with the option's label, then redraws
     * both players as shown.
     */
    fun updateExtrasGraph() {
        // Filter 1 selects left-handed batters, 2 right-handed, anything else all batters
        if (extrasFilter == null || extrasFilter == 0) {
            this.extrasAllPlayerA = this.chartData!!.extrasGraphData!!.playerA!!.all
            this.extrasAllPlayerB = this.chartData!!.extrasGraphData!!.playerB!!.all
        } else if (extrasFilter != null && extrasFilter == 1) {
            this.extrasAllPlayerA = this.chartData!!.extrasGraphData!!.playerA!!.lhb
            this.extrasAllPlayerB = this.chartData!!.extrasGraphData!!.playerB!!.lhb
        } else if (extrasFilter != null && extrasFilter == 2) {
            this.extrasAllPlayerA = this.chartData!!.extrasGraphData!!.playerA!!.rhb
            this.extrasAllPlayerB = this.chartData!!.extrasGraphData!!.playerB!!.rhb
        } else {
            this.extrasAllPlayerA = this.chartData!!.extrasGraphData!!.playerA!!.all
            this.extrasAllPlayerB = this.chartData!!.extrasGraphData!!.playerB!!.all
        }
        // The label comes from the same index into filterModels2. For example, 2 gives "Right
        // Handed Batter".
        extrasFilterName = filterModels2?.get(extrasFilter!!)!!.name

        setExtrasGraphData(extrasAllPlayerA, extrasAllPlayerB, true, true)
    }

    /**
     * Shows the wicket types list for all, left-handed or right-handed batters. A null or unknown
     * index falls back to all.
     */
    fun updateTypesOfWicketsGraph() {
        if (this.typeOfWicketFilter == null || typeOfWicketFilter == 0) {
            this.showTypeOfWickets(this.chartData!!.typesOfWickets!!.data!!.all)
        } else if (typeOfWicketFilter != null && typeOfWicketFilter == 1) {
            this.showTypeOfWickets(this.chartData!!.typesOfWickets!!.data!!.lhb)
        } else if (typeOfWicketFilter != null && typeOfWicketFilter == 2) {
            this.showTypeOfWickets(this.chartData!!.typesOfWickets!!.data!!.rhb)
        } else {
            this.showTypeOfWickets(this.chartData!!.typesOfWickets!!.data!!.all)
        }
    }

    /**
     * Same mapping as the extras graph for types of runs. Both players are redrawn as shown, with
     * the selected option's label in the notes.
     */
    fun updateTypesOfRunsGraph() {

        if (this.typeOfRunsFilter == null || typeOfRunsFilter == 0) {
            this.typesOfRunsPlayerA = this.chartData!!.typesOfRunsGraphData!!.playerA!!.all
            this.typesOfRunsPlayerB = this.chartData!!.typesOfRunsGraphData!!.playerB!!.all
        } else if (typeOfRunsFilter != null && typeOfRunsFilter == 1) {
            this.typesOfRunsPlayerA = this.chartData!!.typesOfRunsGraphData!!.playerA!!.lhb
            this.typesOfRunsPlayerB = this.chartData!!.typesOfRunsGraphData!!.playerB!!.lhb
        } else if (typeOfRunsFilter != null && typeOfRunsFilter == 2) {
            this.typesOfRunsPlayerA = this.chartData!!.typesOfRunsGraphData!!.playerA!!.rhb
            this.typesOfRunsPlayerB = this.chartData!!.typesOfRunsGraphData!!.playerB!!.rhb
        } else {
            this.typesOfRunsPlayerA = this.chartData!!.typesOfRunsGraphData!!.playerA!!.all
            this.typesOfRunsPlayerB = this.chartData!!.typesOfRunsGraphData!!.playerB!!.all
        }
        comparedPlayerName = filterModels2?.get(typeOfRunsFilter!!)!!.name
        populateTypesOfRuns(typesOfRunsPlayerA, typesOfRunsPlayerB, true, true)
    }

    /**
     * Recalculate totals and maxY for Type of Wicket card.
     */
    fun updateTypeOfWicketTotals(wicketTypes: List<OutTypeGraph>): Float {
        // Sums each player's counts and keeps the largest single count. For example, A counts 3
        // and 1 with B counts 2 and 5 give totals 4 and 7 and a returned 5, which the adapter uses
        // as the full-bar value.
        var totalA = 0
        var totalB = 0
        var maxY = 0f
        wicketTypes.forEach {
            totalA += it.totalCountPlayerA
            totalB += it.totalCountPlayerB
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
        // Appends " - playerA vs opponent" to the current help text. It must run after the share
        // handler sets helpText and before shareCard reads it.
        with(helpText.toString()) {
            helpText = "$this - ${playerADetails!!.name} vs $opponentName"
        }
        // Adds the formatted deep link, built from playerAId and the activity's player name with
        // spaces turned into hyphens, and ends with "#compare".
        helpText = "$helpText ${
            getString(
                R.string.deep_link_common,
                "https://sportsapp.example/player-insight/$playerAId/${(activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-")}"
            )
        }#compare"
    }

    fun fetchBowlingComparison() {
        // Requested under its own tag, which onDestroyView cancels. A missing player id is sent as
        // -1.
        ApiCallManager.enqueue("getPlayerBowlingComparisonPerformanceAgainstBatsman",
            NorviRex.apiService.getPlayerBowlingComparisonPerformanceAgainstBatsman(
                Utils.udid(activity), NorviRex.getInstance().accessToken2,
                playerAId ?: -1, playerBDetails?.pkPlayerId ?: -1, seriesFilter, groundFilter, ballType, extrasTitle,
                opponentFilter, positionFilterName, fromDateFilter, filterTitle, otherFilter, matchTypeFilter
            ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Ignores responses that arrive after the fragment is detached, since requireView
                // would throw.
                if (!isAdded) return
                if (err == null) {
                    gson = Gson()
                    val data = response?.data as JsonObject
                    Logger.d("getPlayerBowlingComparisonPerformanceAgainstBatsman $data")
                    statistics = gson?.fromJson(data.toString(), Statistics::class.java)
                    requireView().findViewById<TextView>(R.id.tvBowlingComparision).text = statistics?.graphConfig?.name
                    requireView().findViewById<LinearLayout>(R.id.lnrBowlingComparision).visibility = View.VISIBLE
                    // With no rows, only the card is hidden. The section header stays visible with
                    // the config name.
                    if (statistics?.graphData.isNullOrEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardBowlingComparision).visibility = View.GONE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardBowlingComparision).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvBowlingComparision).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvBowlingComparision).isNestedScrollingEnabled = false


                        // The adapter is created locally, so the statisticsAdapter field keeps the
                        // bowling stats adapter from the main response.
                        val statisticsAdapter = BowlingStatisticsAdapter(R.layout.raw_statistics, statistics!!.graphData)
                        requireView().findViewById<RecyclerView>(R.id.rvBowlingComparision).adapter = statisticsAdapter
                        logCardLoad(requireView().findViewById<TextView>(R.id.tvBowlingComparision))
                    }
                } else {
                    Logger.d("err $err")
                    requireView().findViewById<CardView>(R.id.cardBowlingComparision).visibility = View.GONE
                }
            }
        }) }

    /**
     * Set up all click listeners
     */
    fun setupClickListeners() {
        val baseFrag = this
        // Try-again button of the empty view; it repeats the main request.
        requireView().findViewById<Button>(R.id.btnAction).setOnClickListener { ViewOnPlayerClick(it) }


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
                    // Only taps on the economy cell react, showing a fixed tooltip that hides
                    // itself after 2000 ms.
                    super.onItemChildClick(adapter, view, position)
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


        // Every scroll change checks which armed charts are now fully visible.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).viewTreeObserver.addOnScrollChangedListener {
            animateCharts()
        }

        // Bowling Stats buttons
        // Bowling stats, wickets in matches, types of runs and extras buttons
        bindEvents()
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBowlingStats).setOnClickListener(::playStatisticsVideo)

        // Current Form buttons
        requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).setOnClickListener { ViewOnBowlingComparisionInfo(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareCurrentForm).setOnClickListener { ViewOnShareCurrentForm(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoCurrentForm).setOnClickListener { ViewPlayClickCurrentForm(it) }

        // Bowling Badges buttons
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBowlingBadges).setOnClickListener { ViewOnBowlingBadgesInfo(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareBowlingBadges).setOnClickListener { ViewOnBowlingBadgesShare(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBowlingBadges).setOnClickListener { ViewOnBowlingBadgesVideo(it) }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfWicket).setOnClickListener { ViewOnTypeWicketInfo(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfWicket).setOnClickListener { ViewOnTypeWicketShare(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfWicket).setOnClickListener { ViewOnTypeWicketVideo(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWicket).setOnClickListener { ViewOnFilterClick(it) }


        requireView().findViewById<SquaredImageView>(R.id.ivInfoWicketsInMatches).setOnClickListener { ViewOnWicketMatchSummaryInfo(it) }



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
            // Passing false for the listener flag keeps the other charts from calling back here,
            // so taps cannot bounce between the three linked charts.
            override fun onValueSelected(
                e: Entry,
                h: com.github.mikephil.charting.highlight.Highlight
            ) {
                // highlight corresponding points on other two charts
                requireView().findViewById<BarChart>(R.id.chartTotalWickets).highlightValue(h.x, h.dataSetIndex, false)
                requireView().findViewById<BarChart>(R.id.chartOverCount).highlightValue(h.x, h.dataSetIndex, false)
            }
            override fun onNothingSelected() {
            }
        })

        // Over count chart listener
        requireView().findViewById<BarChart>(R.id.chartOverCount).setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            // Highlights the same over on the runs and wickets charts without calling their
            // listeners.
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

        requireView().findViewById<SquaredImageView>(R.id.ivShareWagonWheel).setOnClickListener { shareWagonWheel(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoWagonWheel).setOnClickListener { playWagonWheelVideo(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoWagonWheel).setOnClickListener {
            showWagonWheelInfo(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel).setOnClickListener {
            openWagonWheelFilter(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBowlingComparision).setOnClickListener { showBowlingComparisonInfo(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareBowlingComparision).setOnClickListener { shareBowlingComparison(it) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBowlingComparision).setOnClickListener { ViewOnBowlingComparisionVideo(it) }

    }

    val FILTER_TYPES_OF_RUNS: String = "filterTypesOfRuns"

    val FILTER_EXTRAS: String = "filterExtras"

    val FILTER_TYPE_OF_WICKETS: String = "filterTypesOfWickets"

    val FILTER_BOWLING_POSITION: String = "filterBowlingPosition"

    var playerBDetails: Player? = null

    var playerADetails: PlayerInsights? = null

    /**
     * Legend rows for the wagon wheel. The second field is the code that setupWagonWheelLegend
     * parses and passes to drawWagonWheel as the run type. "7" selects outs and the others match
     * run values.
     */
    fun getWagonWheelLegends(): List<WagonWheelLegendsModel> {
        val wagonWheelLegendsModelList = mutableListOf<WagonWheelLegendsModel>()
        wagonWheelLegendsModelList.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        wagonWheelLegendsModelList.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        wagonWheelLegendsModelList.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        wagonWheelLegendsModelList.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        wagonWheelLegendsModelList.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        wagonWheelLegendsModelList.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return wagonWheelLegendsModelList
    }

    fun getWagonWheelShareBitmap(): Bitmap? {
        // The flag is cleared before any drawing, so a failed capture still leaves the next share
        // on the normal path.
        wagonWheelShare = false
        try {
            val bitmapShare = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapShare)
            shareView.draw(canvas)

            //wagonwheel view
            val bitmapWagonA = Bitmap.createBitmap(requireView().findViewById<View>(R.id.rawWagonWheelPlayerB).findViewById<WagonWheelImageView>(R.id.ivGround).width, requireView().findViewById<View>(R.id.rawWagonWheelPlayerB).findViewById<WagonWheelImageView>(R.id.ivGround).height, Bitmap.Config.ARGB_8888)
            val canvasWagonA = Canvas(bitmapWagonA)
            requireView().findViewById<View>(R.id.rawWagonWheelPlayerB).findViewById<WagonWheelImageView>(R.id.ivGround).draw(canvasWagonA)

            val bitMapLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            //for url
            val bitmapUrl = Bitmap.createBitmap(bitmapShare.width, 80, Bitmap.Config.ARGB_8888)
            val canvasUrl = Canvas(bitmapUrl)
            val paintUrl = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            canvasUrl.drawText(getString(R.string.website_link), (canvasUrl.width / 2).toFloat(), 30f, paintUrl)

            //for share wagon play name
            val bitmapNameA = Bitmap.createBitmap(bitmapShare.width, 120, Bitmap.Config.ARGB_8888)
            val canvasNameA = Canvas(bitmapNameA)
            canvasNameA.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            val paintPlayerOne = getPaint(R.color.white, requireView().findViewById<TextView>(R.id.tvCurrentForm).textSize, getString(R.string.font_sourcesans_pro_semibold))
            canvasNameA.drawText(requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerA).text.toString(), (canvasUrl.width / 2).toFloat(), 70f, paintPlayerOne)

            //for share wagon play name
            val bitmapNameB = Bitmap.createBitmap(bitmapShare.width, 120, Bitmap.Config.ARGB_8888)
            val canvasNameB = Canvas(bitmapNameB)
            canvasNameB.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            canvasNameB.drawText(requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerB).text.toString(), (canvasUrl.width / 2).toFloat(), 70f, paintPlayerOne)

            //combine bitmap
            val bitmapFinal = Bitmap.createBitmap(bitmapShare.width, bitMapLogo.height + bitmapNameA.height + bitmapShare.height + bitmapNameB.height + bitmapWagonA.height + bitmapUrl.height + 25, Bitmap.Config.ARGB_8888)
            val cImg = Canvas(bitmapFinal)
            cImg.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            cImg.drawBitmap(bitMapLogo, ((bitmapShare.width / 2) - (bitMapLogo.width / 2)).toFloat(), 10f, null)
            cImg.drawBitmap(bitmapNameA, 0f, (bitMapLogo.height + 25).toFloat(), null)
            cImg.drawBitmap(bitmapShare, 0f, (bitMapLogo.height + bitmapNameA.height + 35).toFloat(), null)
            cImg.drawBitmap(bitmapNameB, 0f, (bitMapLogo.height + bitmapNameA.height + bitmapShare.height + 40).toFloat(), null)
            cImg.drawBitmap(bitmapWagonA, 0f, (bitMapLogo.height + bitmapNameA.height + bitmapShare.height + bitmapNameB.height + 50).toFloat(), null)
            cImg.drawBitmap(bitmapUrl, 0f, (bitMapLogo.height + bitmapNameA.height + bitmapShare.height + bitmapNameB.height + bitmapWagonA.height + 60).toFloat(), null)
            return bitmapFinal
        } catch (e: Exception) {
            e.printStackTrace()
            setShareAndInfoIconsVisible(true)
            return null
        }
    }

    /**
     * Base setup for every chart: no zoom or borders, taps highlight full bars, no right axis, and
     * no built-in legend, because the name labels and colour squares serve as the legend.
     */
    fun setupBarChart(chartBatting: BarChart) {
        chartBatting.setDrawGridBackground(false)
        chartBatting.description.isEnabled = false
        chartBatting.setPinchZoom(false)
        chartBatting.isScaleEnabled = false
        chartBatting.setDrawBorders(false)
        //Remove Zooming
        chartBatting.setDoubleTapToZoomEnabled(false)
        chartBatting.setHighlightFullBarEnabled(true)
        chartBatting.setDrawMarkers(true)
        chartBatting.isHighlightPerTapEnabled = true
        // enable touch gestures
        chartBatting.setTouchEnabled(true)
        val xl: XAxis = chartBatting.xAxis
        styleXAxis(xl)

        val yl = chartBatting.axisLeft
        styleYAxis(yl)
        val yr = chartBatting.axisRight
        yr.isEnabled = false
        val legend: Legend = chartBatting.legend
        legend.isEnabled = false
        chartBatting.extraBottomOffset = 5f
        styleLegend(legend)

        chartBatting.extraBottomOffset = 5f
        // Tag 1 and INVISIBLE arm the chart for showViewOnceIfVisible, which shows it the first
        // time it is fully scrolled into view.
        chartBatting.setTag(1)
        chartBatting.visibility = View.INVISIBLE

        setNoChartMassage(chartBatting)
    }

    /**
     * Converts dp to pixels with the screen density. For example, 16 dp at density 3.0 gives 48
     * px.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics)
    }

    /**
     * Hides the data area until a response arrives, loads the shared typeface, and gives every
     * list a linear layout manager. Badges scroll horizontally, and the other lists are vertical
     * with nested scrolling off inside the scroll view.
     */
    fun setupRecyclerViews() {
        requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE
        typeface = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
        requireView().findViewById<RecyclerView>(R.id.rvBowlingStats).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvBowlingStats).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvBowlingComparision).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvBowlingComparision).isNestedScrollingEnabled = false


        requireView().findViewById<RecyclerView>(R.id.rvPlayarALastMatches).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvPlayarBLastMatches).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvPlayarALastMatches).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvPlayarBLastMatches).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvBadges).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvBadges).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvTypeOfWickets).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvTypeOfWickets).isNestedScrollingEnabled = false
    }

    /**
     * Tints a filter icon orange when a filter is active and white for index 0. A null index also
     * counts as active.
     */
    fun checkIsFilterApplied(
        imageView: SquaredImageView,
        selectedFilter: Int?
    ) {
        if (selectedFilter == null || selectedFilter != 0) {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN)
        } else {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * true shows the blank-state image, the message and a try-again button, and hides the data.
     * false hides the blank state and shows the data area.
     */
    fun emptyViewVisibility(show: Boolean, msg: String) {
        if (!show) {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).setImageResource(R.drawable.player_stats_blank_state)

            requireView().findViewById<TextView>(R.id.tvTitle).text = msg
            requireView().findViewById<Button>(R.id.btnAction).text = getText(R.string.try_again)
            requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnAction).visibility = View.VISIBLE

            requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE
        }
    }

    /**
     * Builds a centred text paint with the colour resource, a font loaded from assets on each
     * call, and the given size in pixels.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String):Paint {
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    /**
     * Stacks the logo, a names strip, the captured card and a link strip into one bitmap. It
     * returns null, with icons restored, if any step throws.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            val bitmapShare = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapShare)
            val bitMapLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            shareView.draw(canvas)

            //for url
            val bitmapUrl = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvasUrl = Canvas(bitmapUrl)
            val paintUrl = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            canvasUrl.drawText(getString(R.string.website_link), (canvasUrl.width / 2).toFloat(), 30f, paintUrl)

            //for player name
            val bitmapName = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
            val canvasName = Canvas(bitmapName)
            canvasName.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            val paintPlayerOne = getPaint(R.color.white, requireView().findViewById<TextView>(R.id.tvCurrentForm).textSize, getString(R.string.font_sourcesans_pro_semibold))
            canvasName.drawText(playerADetails!!.name + " vs " + opponentName, (canvasUrl.width / 2).toFloat(), 70f, paintPlayerOne)


            //combine bitmap
            val bitmapFinal = Bitmap.createBitmap(canvas.width, bitMapLogo.height + bitmapShare.height + bitmapName.height + bitmapUrl.height + 25, Bitmap.Config.ARGB_8888)
            val cImg = Canvas(bitmapFinal)
            cImg.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            cImg.drawBitmap(bitMapLogo, ((canvas.width / 2) - (bitMapLogo.width / 2)).toFloat(), 10f, null)
            cImg.drawBitmap(bitmapName, 0f, (bitMapLogo.height + 25).toFloat(), null)
            // The captured view is drawn where the name strip ends (logo height plus 25 plus 120).
            cImg.drawBitmap(bitmapShare, 0f, (bitmapName.height + bitMapLogo.height + 25).toFloat(), null)
            cImg.drawBitmap(bitmapUrl, 0f, (bitmapName.height + bitMapLogo.height + bitmapShare.height + 25).toFloat(), null)
            return bitmapFinal
        } catch (e: Exception) {
            e.printStackTrace()
            setShareAndInfoIconsVisible(true)
            return null
        }
    }

    /**
     * Logs that a card finished loading, with its title and player A's id. Failures are printed
     * and ignored.
     */
    fun logCardLoad(cardName: TextView) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("player_insights_compare_card_load", "type", "bowling", "cardname", cardName.text.toString(), "playerid", playerAId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs an info, video, filter or share action for a card title. Failures are printed and
     * ignored.
     */
    fun logCardAction(cardName: TextView, actionType: String) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("player_insights_compare_card_action", "type", "bowling", "cardname", cardName.text.toString(), "actiontype", actionType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Label for a wagon wheel run type, matching the legend codes. Any other value gives an empty
     * label.
     */
    fun getRunType(run: Int): String {
        return when (run) {
            0 -> getString(R.string.zeores)
            1 -> getString(R.string.singles)
            2 -> getString(R.string._2s)
            4 -> getString(R.string.fours_label)
            6 -> getString(R.string.sixes)
            7 -> getString(R.string.outs)
            else -> ""
        }
    }

    /**
     * Player A's unfiltered types-of-runs set from the latest response. The card is hidden when
     * both players' sets are null.
     */
    var typesOfRunsAllPlayerA: TypeOfRunsGraphModel? = null

    var typesOfRunsAllPlayerB: TypeOfRunsGraphModel? = null

    internal var isShareOrSave: Boolean? = false

    private var isWagonWheelShare = false

    /**
     * Adapter for the wicket types list. It is replaced on each draw so its maximum matches the
     * chosen filter.
     */
    internal var typeOfWicketCompareAdapter: OutTypeCompareAdapter? = null

    /**
     * Re-arms the wicket types list, the total runs and types-of-runs charts, and the comparison
     * section for reveal on scroll. It sets all five filters to 0 and turns their icons white.
     */
    fun resetFiltersAndViews() {
        requireView().findViewById<RecyclerView>(R.id.rvTypeOfWickets).tag = 1
        requireView().findViewById<BarChart>(R.id.chartTotalRuns).visibility = View.INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartTotalRuns).tag = 1
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).visibility = View.INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).tag = 1
        // The comparison section is hidden with tag 1, so fetchBowlingComparison runs again once
        // it is scrolled into view.
        requireView().findViewById<LinearLayout>(R.id.lnrBowlingComparision).visibility = View.INVISIBLE
        requireView().findViewById<CardView>(R.id.cardBowlingComparision).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrBowlingComparision).tag = 1
        typeOfWicketFilter = 0
        bowlingPositionFilter = 0
        wagonWheelFilter = 0
        typeOfRunsFilter = 0
        extrasFilter = 0
        checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWicket), typeOfWicketFilter)
        checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterBowlingPosition), bowlingPositionFilter)
        checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel), wagonWheelFilter)
        checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns), typeOfRunsFilter)
        checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterExtras), extrasFilter)
    }

    // Shows a view tagged 1 once it is fully scrolled into sight, then clears its tag
    fun showViewOnceIfVisible(view: View?): Boolean {
        view?.let {
            val scrollBounds = Rect()
            // getLocalVisibleRect fails when the view is fully off screen, and the height test
            // asks for the whole view. A 300 px view with 200 px showing is skipped.
            val result = it.getLocalVisibleRect(scrollBounds) && it.tag != null && it.tag as Int == 1 && scrollBounds.height() >= it.height
            if (result) {
                it.tag = 0
                it.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    /**
     * Draws two grouped series. When both lists are empty, the chart stays cleared and shows its
     * no-data text. With data, the entry x values are replaced by group positions, and the chart
     * animates for 1.5 s on each call.
     */
    fun setupBarChart(barChart: BarChart?, set1: ArrayList<BarEntry>, set2: ArrayList<BarEntry>, color: List<String>?, fromX: Float, minX: Float, maxX: Float) {
        barChart!!.clear()
        barChart.xAxis.setCenterAxisLabels(true)
        if (set1.size > 0 || set2.size > 0) {
            val barDataSetPlayerA = BarDataSet(set1, playerADetails!!.name)
            val barDataSetPlayerB = BarDataSet(set2, playerBDetails!!.name)
            barDataSetPlayerA.setDrawIcons(true)
            barDataSetPlayerB.setDrawIcons(true)
            barDataSetPlayerA.setDrawValues(false)
            barDataSetPlayerB.setDrawValues(false)
            val barData = BarData()
            barData.barWidth = 0.4f
            if (color != null && color.isNotEmpty()) {
                // Player A uses the first config colour and player B the second, the same order as
                // setPlayerNamesAndColors, so bar colours match the legend squares.
                barDataSetPlayerA.color = Color.parseColor(color[0])
                barDataSetPlayerB.color = Color.parseColor(color[1])
            }
            barData.addDataSet(barDataSetPlayerA)
            barData.addDataSet(barDataSetPlayerB)
            barChart.data = barData
            barChart.barData.barWidth = 0.4f
            barChart.xAxis.axisMinimum = fromX
            if (barData.dataSets.size > 1) {
                // Group width is 0.14 + 2 × (0.4 + 0.03) = 1.0, so each category spans one x unit.
                // With 6 and 4 entries from x 1, the axis runs from 1 to 7.
                barChart.xAxis.axisMaximum = barChart.barData.getGroupWidth(0.14f, 0.03f) * (if (set1.size > set2.size) set1.size else set2.size) + fromX
                barChart.groupBars(fromX, 0.14f, 0.03f)
            }
            // A value of 0 leaves the visible range unlimited. The limits are set after the data,
            // because the chart applies them against loaded data.
            if (maxX > 0) {
                barChart.setVisibleXRangeMaximum(maxX)
            }
            if (minX > 0) {
                barChart.setVisibleXRangeMinimum(minX)
            }
            barChart.invalidate()
            barChart.animateXY(1500, 1500)
        }
    }

    /**
     * Draws the runs, wickets and over-count charts for the chosen innings lists. Each flag shows
     * one player and underlines their label, and a hidden player contributes empty lists to all
     * three charts.
     */
    fun populateComparisonCharts(setUnLinePlayerA: Boolean, setUnLinePlayerB: Boolean) {
        val markerTotalRuns = WormMarkerView(context)
        markerTotalRuns.setChartView(requireView().findViewById<BarChart>(R.id.chartTotalRuns))
        requireView().findViewById<BarChart>(R.id.chartTotalRuns).setMarker(markerTotalRuns)

        val markerOC = WormMarkerView(context)
        markerOC.setChartView(requireView().findViewById<BarChart>(R.id.chartOverCount))
        requireView().findViewById<BarChart>(R.id.chartOverCount).setMarker(markerOC)

        val markerTW = WormMarkerView(context)
        markerTW.setChartView(requireView().findViewById<BarChart>(R.id.chartTotalWickets))
        requireView().findViewById<BarChart>(R.id.chartTotalWickets).setMarker(markerTW)

        // The lists are sorted in place by over number, so the gap filling below sees overs in
        // ascending order.
        Collections.sort(playingPositionDataPlayerA!!) { lhs, rhs -> return@sort Integer.compare(lhs.over.toInt(), rhs.over.toInt()) }
        Collections.sort(playingPositionDataPlayerB!!) { lhs, rhs -> return@sort Integer.compare(lhs.over.toInt(), rhs.over.toInt()) }
        val chartRunsSetA = ArrayList<BarEntry>()
        val chartWicketsSetA = ArrayList<BarEntry>()
        val chartOverCountSetA = ArrayList<BarEntry>()

        val chartRunsSetB = ArrayList<BarEntry>()
        val chartWicketsSetB = ArrayList<BarEntry>()
        val chartOverCountSetB = ArrayList<BarEntry>()
        if (setUnLinePlayerA) {
            requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerAName).setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            for (i in 0 until playingPositionDataPlayerA!!.size) {
                // Blank bars are added until the list index matches the over. For overs 3 and 5,
                // overs 1, 2 and 4 get zero bars, so index k always holds over k + 1 across the
                // three charts.
                if (chartRunsSetA.size < (playingPositionDataPlayerA!![i].over - 1).toInt()) {
                    //for blank graph for data starts from otherover after one over
                    while (chartRunsSetA.size != (playingPositionDataPlayerA!![i].over - 1).toInt()) {
                        //adding blank bar
                        chartRunsSetA.add(BarEntry((chartRunsSetA.size + 1).toFloat(), 0F, "Runs : 0,  Eco. : 0"))
                        chartWicketsSetA.add(BarEntry((chartRunsSetA.size + 1).toFloat(), 0F, "Wickets : 0"))
                        chartOverCountSetA.add(BarEntry((chartRunsSetA.size + 1).toFloat(), 0F, "Over Count : 0"))
                    }
                }
                // Each over adds one entry to every chart. The text carries runs and economy,
                // wickets, or over count for the marker.
                chartRunsSetA.add(BarEntry(playingPositionDataPlayerA!![i].over.toFloat(), playingPositionDataPlayerA!![i].runs!!.toFloat(), "Runs : " + playingPositionDataPlayerA!![i].runs!!.toInt() + ",  Eco. : " + playingPositionDataPlayerA!![i].economy!!))
                chartWicketsSetA.add(BarEntry(playingPositionDataPlayerA!![i].over.toFloat(), playingPositionDataPlayerA!![i].totalWickets!!.toFloat(), "Wickets : " + playingPositionDataPlayerA!![i].totalWickets!!.toInt()))
                chartOverCountSetA.add(BarEntry(playingPositionDataPlayerA!![i].over.toFloat(), playingPositionDataPlayerA!![i].totover.toFloat(), "Over Count : " + playingPositionDataPlayerA!![i].totover))
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerAName).setPaintFlags(0)
        }

        if (setUnLinePlayerB) {
            requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerBName).setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            for (i in 0 until playingPositionDataPlayerB!!.size) {
                if (chartRunsSetB.size < (playingPositionDataPlayerB!![i].over - 1).toInt()) {
                    //for blank graph for data starts from otherover after one over
                    while (chartRunsSetB.size != (playingPositionDataPlayerB!![i].over - 1).toInt()) {
                        //adding blank bar
                        chartRunsSetB.add(BarEntry((chartRunsSetA.size + 1).toFloat(), 0f, "Runs : 0,  Eco. : 0"))
                        chartWicketsSetB.add(BarEntry((chartRunsSetA.size + 1).toFloat(), 0f, "Wickets : 0"))
                        chartOverCountSetB.add(BarEntry((chartRunsSetA.size + 1).toFloat(), 0F, "Over Count : 0"))
                    }

                }
                // Player B's gaps are filled against B's own list length, so both players' bars
                // line up by over number after grouping.
                chartRunsSetB.add(BarEntry(playingPositionDataPlayerB!![i].over.toFloat(), playingPositionDataPlayerB!![i].runs!!.toFloat(), "Runs : " + playingPositionDataPlayerB!![i].runs!!.toInt() + ",  Eco. : " + playingPositionDataPlayerB!![i].economy!!))
                chartWicketsSetB.add(BarEntry(playingPositionDataPlayerB!![i].over.toFloat(), playingPositionDataPlayerB!![i].totalWickets!!.toFloat(), "Wickets : " + playingPositionDataPlayerB!![i].totalWickets!!.toInt()))
                chartOverCountSetB.add(BarEntry(playingPositionDataPlayerB!![i].over.toFloat(), playingPositionDataPlayerB!![i].totover.toFloat(), "Over Count : " + playingPositionDataPlayerB!![i].totover))
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerBName).setPaintFlags(0)
        }

        setupBarChart(requireView().findViewById<BarChart>(R.id.chartTotalRuns), chartRunsSetA, chartRunsSetB, bowlingComparison!!.extrasGraphData!!.graphConfig!!.color, 1f, 6f, 6.5f)
        setupBarChart(requireView().findViewById<BarChart>(R.id.chartTotalWickets), chartWicketsSetA, chartWicketsSetB, bowlingComparison!!.extrasGraphData!!.graphConfig!!.color, 1f, 6f, 6.5f)
        setupBarChart(requireView().findViewById<BarChart>(R.id.chartOverCount), chartOverCountSetA, chartOverCountSetB, bowlingComparison!!.extrasGraphData!!.graphConfig!!.color, 1f, 6f, 6.5f)

        // Arrows appear when more than 6 overs exist, since only about 6.5 groups fit in view.
        requireView().findViewById<SquaredImageView>(R.id.ivArrowTotalRuns).visibility = if (chartRunsSetA.size > 6 || chartRunsSetB.size > 6) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivArrowTotalWickets).visibility = if (chartWicketsSetA.size > 6 || chartWicketsSetB.size > 6) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivArrowOverCount).visibility = if (chartOverCountSetA.size > 6 || chartOverCountSetB.size > 6) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds the innings entries and both players' lists in step. "All Innings" is always first.
     * The 1st innings is added when either player has data, and innings 2 to 4 only when player A
     * has data.
     */
    fun buildInningsData() {
        if (filterModels == null) {
            filterModels = ArrayList()
            playerAInningsData = ArrayList()
            playerBInningsData = ArrayList()
        }
        // After the creation above, this check only passes if a list was set to null elsewhere.
        if (filterModels == null || playerAInningsData == null || playerBInningsData == null) {
            return
        }

        filterModels!!.clear()
        playerAInningsData!!.clear()
        playerBInningsData!!.clear()

        filterModels!!.add(FilterModel("All Innings", true))
        playerAInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.all)
        playerBInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.all)

        if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.one.isNotEmpty() || bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.one.isNotEmpty()) {
            filterModels!!.add(FilterModel("1st Innings", false))
            playerAInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.one)
            playerBInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.one)
        }

        if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.two.isNotEmpty()) {
            filterModels!!.add(FilterModel("2nd Innings", false))
            playerAInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.two)
            playerBInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.two)
        }

        if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.three.isNotEmpty()) {
            filterModels!!.add(FilterModel("3rd Innings", false))
            playerAInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.three)
            playerBInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.three)
        }

        if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.four.isNotEmpty()) {
            filterModels!!.add(FilterModel("4th Innings", false))
            playerAInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.four)
            playerBInningsData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.four)
        }
    }

    // ----------------------------------------------------------------------
    // For compare bowling
    // ----------------------------------------------------------------------
    fun loadBowlingComparison(playerA: Int, playerB: Int) {
        // Shows a progress dialog and requests the full comparison under a tag that onStop
        // cancels. Every card is then filled or hidden from the parsed response.
        val dialog = Utils.showProgress(activity, true)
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
                    if (!isAdded) return
                    // Hides the in-layout spinner for both outcomes. On error, the dialog is
                    // closed and the blank state shows the error message.
                    val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
                    progressBar.visibility = View.GONE
                    System.gc()

                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        emptyViewVisibility(true, err.message)
                        return
                    }

                    gson = Gson()
                    val jsonObject = response!!.data as JsonObject
                    Logger.d("get_player_compare_bowling_insights $jsonObject")
                    bowlingComparison =
                        gson!!.fromJson(jsonObject.toString(), BowlingComparison::class.java)

                    // Player statistics
                    val statistics = bowlingComparison!!.statistics
                    // The stats card needs both players' statistics; if either is missing, the
                    // card is hidden.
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

                    showTypeOfWickets(typesOfWicket!!.data!!.all)

                    // Current form code start here

                    val lastMatchesItem = bowlingComparison!!.lastMatches
                    // Each player's last-matches card is shown only when their list has items. The
                    // total line uses the innings count the response supplies for that player.
                    if (lastMatchesItem!!.playerA == null || lastMatchesItem.playerA!!.isEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardPlayerACurrentForm).visibility =
                            View.GONE
                    } else {
                        // Player A
                        lastMatchesAdapter = LastMatchesAdapter(
                            activity, R.layout.raw_last_matches_bowler,
                            lastMatchesItem.playerA, true
                        )
                        lastMatchesAdapter!!.hideDate = true
                        requireView().findViewById<RecyclerView>(R.id.rvPlayarALastMatches)
                            .setAdapter(lastMatchesAdapter)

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

                    if (lastMatchesItem.playerB == null || lastMatchesItem.playerB!!.isEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardPlayerBCurrentForm).visibility =
                            View.GONE
                    } else {
                        // Player B
                        lastMatchesAdapter2 = LastMatchesAdapter(
                            activity, R.layout.raw_last_matches_bowler,
                            lastMatchesItem.playerB, true
                        )
                        lastMatchesAdapter2!!.hideDate = true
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

                    // The outer Current Form card is hidden only when both players lack recent
                    // matches.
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
                        // The badges card is hidden when the response has no badges; otherwise the
                        // adapter gets the config for colours.
                        requireView().findViewById<CardView>(R.id.cardBowlingBadges).visibility =
                            View.GONE
                    } else {
                        badgesAdapter = BadgesCompareAdapter(
                            R.layout.raw_compare_badge,
                            bowlingComparison!!.badgesData!!.data!!, requireActivity(), true
                        )
                        badgesAdapter!!.graphConfig = bowlingComparison!!.badgesData!!.graphConfig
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
                    // With no data, the chart is cleared and the share icon becomes invisible but
                    // keeps its space. Otherwise both players are drawn and both labels
                    // underlined.
                    if (wicketMatchInfoGraphGraphData!!.data == null) {
                        val chartWickets = requireView().findViewById<BarChart>(R.id.chartWicketsInMatches)
                        chartWickets.clear()
                        requireView().findViewById<TextView>(R.id.tvWicketsInMatchesXAxis).visibility =
                            View.GONE
                        requireView().findViewById<VerticalTextView>(R.id.tvWicketsInMatchesYAxis).visibility =
                            View.GONE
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
                        requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerAName)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerBName)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    }

                    // Charts start here
                    // ---------------------------------------------------------------------
                    typesOfRunsAllPlayerA = bowlingComparison!!.typesOfRunsGraphData!!.playerA!!.all
                    // Both players' full sets are kept, and the card's icons are hidden only when
                    // both are null.
                    typesOfRunsAllPlayerB = bowlingComparison!!.typesOfRunsGraphData!!.playerB!!.all
                    if (typesOfRunsAllPlayerA == null && typesOfRunsAllPlayerB == null) {
                        val chart = requireView().findViewById<BarChart>(R.id.chartTypesOfRuns)
                        chart.clear()
                        requireView().findViewById<ImageView>(R.id.ivFilterTypeOfRuns).visibility =
                            View.INVISIBLE
                        requireView().findViewById<ImageView>(R.id.ivShareTypeOfRuns).visibility =
                            View.INVISIBLE
                    } else {
                        // Same text as the first initFilters entry, so the note reads the same
                        // before and after index 0 is picked.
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
                    // Same pattern as types of runs for the extras chart. The filter name must be
                    // set before the note is formatted.
                    extrasAllPlayerB = bowlingComparison!!.extrasGraphData!!.playerB!!.all
                    if (extrasAllPlayerA == null && extrasAllPlayerB == null) {
                        val chart = requireView().findViewById<BarChart>(R.id.chartExtras)
                        chart.clear()
                        requireView().findViewById<ImageView>(R.id.ivFilterExtras).visibility =
                            View.INVISIBLE
                        requireView().findViewById<ImageView>(R.id.ivShareExtras).visibility =
                            View.INVISIBLE
                    } else {
                        // Set here because the extras chart reads its own filter label.
                        extrasFilterName = "All Batter"
                        setExtrasGraphData(extrasAllPlayerA, extrasAllPlayerB, true, true)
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
                        // Missing all-innings data for either player clears the three position
                        // charts and hides their labels and icons.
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
                        // Starts from the all-innings lists. buildInningsData then aligns the
                        // innings entries with index 0 before the charts are drawn.
                        playingPositionDataPlayerA =
                            bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.all
                        playingPositionDataPlayerB =
                            bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.all
                        buildInningsData()
                        populateComparisonCharts(true, true)
                        requireView().findViewById<TextView>(R.id.tvBowlingPosition).text =
                            bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.name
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
                    // The wagon wheel card is shown when either player has items. bindWagonWheel
                    // then decides each player's wheel or empty view.
                    wagonWheelDataB = bowlingComparison!!.compareWagonWheelData!!.playerB
                    if ((wagonWheelDataA == null || wagonWheelDataA!!.isEmpty()) && (wagonWheelDataB == null || wagonWheelDataB!!.isEmpty())) {
                        requireView().findViewById<CardView>(R.id.cardWagonWheel).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardWagonWheel).visibility =
                            View.VISIBLE
                    }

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

                    requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerA).text =
                        playerADetails!!.name
                    requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerB).text =
                        playerBDetails!!.name

                    // The progress dialog is closed only after every card has been filled, and
                    // then the data area replaces the blank state.
                    Utils.hideProgress(dialog)

                    emptyViewVisibility(false, "")
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching; the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_bowling_comparision, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first, because it loads the typeface that the chart styling below reads.
        setupRecyclerViews()


        setupClickListeners()
        // Styles each chart and arms it, invisible with tag 1, for its first reveal on scroll.
        setupBarChart(requireView().chartTypesOfRuns)
        setupBarChart(requireView().chartWicketsInMatches)
        setupBarChart(requireView().chartExtras)
        setupBarChart(requireView().chartOverCount)
        setupBarChart(requireView().chartTotalRuns)
        setupBarChart(requireView().chartTotalWickets)


    }

    /**
     * Legend style for the charts. The legend stays disabled in setupBarChart, so this only
     * matters if it is turned on.
     */
    private fun styleLegend(legend: Legend) {
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.form = Legend.LegendForm.SQUARE
        legend.textColor = requireContext().resources.getColor(R.color.color_72797f)
        legend.formSize = 9f
        legend.typeface = typeface
        legend.stackSpace = 8f
        legend.textSize = 12f
        legend.yEntrySpace = 0f
        legend.xEntrySpace = 12f
    }

    private fun setNoChartMassage(chart: Chart<*>) {
        // 7 is the chart's info paint, used for the no-data text
        val paint = chart.getPaint(7)
        paint.textSize = dipToPixels(16f)
        paint.color = requireContext().resources.getColor(R.color.color_72797f)
        paint.typeface = typeface
    }

    /**
     * Draws wides at x 1 and no-balls at x 2 for each shown player. The note gives total overs and
     * the batter filter label, or "0" overs when that player's set is null.
     */
    private fun setExtrasGraphData(
        extrasPlayerA: ExtraGraphModel?,
        extrasPlayerB: ExtraGraphModel?,
        showPlayerA: Boolean,
        showPlayerB: Boolean
    ) {
        requireView().chartExtras!!.setDrawMarkers(true)
        val markerView: MarkerView = WormMarkerView(requireActivity())
        markerView.chartView = requireView().chartExtras
        requireView().chartExtras.marker = markerView
        val valuesA = ArrayList<BarEntry>()
        val valuesB = ArrayList<BarEntry>()
        if (showPlayerA) {
            if (extrasPlayerA != null) {
                requireView().tvExtrasPlayerANote.text = getString(
                    R.string.extra_given_compare_note,
                    extrasPlayerA.totalOvers.toString(),
                    extrasFilterName
                )
                requireView().tvExtrasPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                // Bar height is the wide count, and the marker text adds the rate. For example, 12
                // wides at 1 per 8 overs reads "12 wides; 1 wide in 8 Overs".
                valuesA.add(
                    BarEntry(
                        1f, extrasPlayerA.wide.toFloat(),
                        "${extrasPlayerA.wide.toInt()} wides; 1 wide in ${extrasPlayerA.widePer} Overs"
                    )
                )
                valuesA.add(
                    BarEntry(
                        2f, extrasPlayerA.noball.toFloat(),
                        "${extrasPlayerA.noball.toInt()} no balls; 1 no ball in ${extrasPlayerA.noballPer} Overs"
                    )
                )
            } else {
                requireView().tvExtrasPlayerANote.text =
                    getString(R.string.extra_given_compare_note, "0", extrasFilterName)
            }
        } else {
            requireView().tvExtrasPlayerAName.paintFlags = 0
        }
        if (showPlayerB) {
            if (extrasPlayerB != null) {
                requireView().tvExtrasPlayerBNote.text = getString(
                    R.string.extra_given_compare_note,
                    extrasPlayerB.totalOvers.toString(),
                    extrasFilterName
                )
                requireView().tvExtrasPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                valuesB.add(
                    BarEntry(
                        1f, extrasPlayerB.wide.toFloat(),
                        "${extrasPlayerB.wide.toInt()} wides; 1 wide in ${extrasPlayerB.widePer} Overs"
                    )
                )
                valuesB.add(
                    BarEntry(
                        2f, extrasPlayerB.noball.toFloat(),
                        "${extrasPlayerB.noball.toInt()} no balls; 1 no ball in ${extrasPlayerB.noballPer} Overs"
                    )
                )
            } else {
                requireView().tvExtrasPlayerBNote.text =
                    getString(R.string.extra_given_compare_note, "0", extrasFilterName)
            }
        } else {
            requireView().tvExtrasPlayerBName.paintFlags = 0
        }
        requireView().chartExtras.xAxis.valueFormatter = ExtrasAxisValueFormatter()
        requireView().chartExtras.xAxis.setCenterAxisLabels(true)
        // Passing 0 for both range limits leaves the two categories unrestricted, so they always
        // fit without scrolling.
        setupBarChart(
            requireView().chartExtras,
            valuesA,
            valuesB,
            bowlingComparison!!.extrasGraphData!!.graphConfig!!.color,
            1f,
            0f,
            0f
        )
    }

    /**
     * Sums wickets over the listed matches and formats them with the value passed as the second
     * argument, which the caller gives as the innings count. For example, 2, 0 and 3 wickets give
     * 5.
     */
    private fun setCurrentFormTotalWickets(
        tvCurrentFromTotalWicket: TextView?,
        lastMatches: List<LastMatch>?,
        playerName: String?
    ) {
        var totalWickets = 0
        lastMatches!!.forEach {
            totalWickets += it.wickets.toInt()
        }
        tvCurrentFromTotalWicket!!.text =
            getString(
                R.string.current_form_total_wickets,
                totalWickets.toString(),
                playerName
            )
    }

    /**
     * Shows or hides, with GONE, the share, info and filter icons across the cards. Shares hide
     * them before capture and restore them afterwards.
     */
    private fun setShareAndInfoIconsVisible(visible: Boolean) {
        requireView().ivShareBowlingComparision.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivInfoBowlingComparision.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivFilterBowlingPosition.visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().ivShareCurrentForm.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivInfoCurrentForm.visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().ivShareBowlingPosition.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivInfoBowlingPosition.visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().ivShareTypeOfWicket.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivInfoTypeOfWicket.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivFilterTypeOfWicket.visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().ivShareTypeOfRuns.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivInfoTypeOfRuns.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivFilterTypeOfRuns.visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().ivShareWagonWheel.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivFilterWagonWheel.visibility =
            if (visible) View.VISIBLE else View.GONE

        //bar graph
        requireView().ivShareExtras.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivInfoExtras.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivFilterExtras.visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().ivShareWicketsInMatches.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivInfoWicketsInMatches.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Writes both players' names and paints the legend squares with config colours 0 and 1. Both
     * need at least two colours.
     */
    private fun setPlayerNamesAndColors(
        tvPlayerA: TextView?,
        tvPlayerB: TextView?,
        ivPlayerA: SquaredImageView?,
        ivPlayerB: SquaredImageView?,
        graphConfig: GraphConfig
    ) {
        tvPlayerA!!.text = playerADetails!!.name
        tvPlayerB!!.text = playerBDetails!!.name

        ivPlayerA!!.setBackgroundColor(Color.parseColor(graphConfig.color[0]))
        ivPlayerB!!.setBackgroundColor(Color.parseColor(graphConfig.color[1]))

    }

    /**
     * Entry point from the host. It stores the filters by position, records both players, starts
     * the main request, fills the name labels and resets the filters. It needs the view to exist
     * and both players to be non-null.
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
        this.seriesFilter = teamId
        this.groundFilter = tournamentId
        this.ballType = ballType
        this.extrasTitle = matchInning

        this.opponentFilter = overs
        this.positionFilterName = year
        this.fromDateFilter = groundId
        this.filterTitle = opponentTeamId
        this.otherFilter = otherFilter
        this.matchTypeFilter = pitchTypes

        this.playerADetails = playerA
        this.playerBDetails = playerB
        playerAId = playerA!!.playerId
        opponentName = playerB!!.name!!
        // playerB.pkPlayerId becomes the second player in the request. opponentName is non-null
        // here because of the !! above.
        loadBowlingComparison(playerAId!!, playerB.pkPlayerId)

        requireView().tvStatsPlayerA.text = playerADetails?.name
        requireView().tvStatsPlayerB.text = playerBDetails?.name

        requireView().tvComparisionPlayerA.text = playerADetails?.name
        requireView().tvComparisionPlayerB.text = playerBDetails?.name

        requireView().tvCurrentFormPlayarAName.text = playerADetails?.name
        requireView().tvCurrentFormPlayarBName.text = playerBDetails?.name

        resetFiltersAndViews()

    }

    /**
     * Routes a dialog result by filter-type key, ignoring case. It tints that filter's icon,
     * stores the index and redraws from data already loaded, with no new request.
     */
    override fun onApplyFilter(selectedFilter: Int?, filterType: String?) {
        if (filterType.equals(filterTypesOfRuns, true)) {
            checkIsFilterApplied(requireView().ivFilterTypeOfRuns, selectedFilter)
            typeOfRunsFilter = selectedFilter
            updateTypesOfRunsGraph()
        } else if (filterType.equals(extrasFilterType, ignoreCase = true)) {
            checkIsFilterApplied(requireView().ivFilterExtras, selectedFilter)
            extrasFilter = selectedFilter
            updateExtrasGraph()
        } else if (filterType.equals(this.filterType, ignoreCase = true)) {
            checkIsFilterApplied(requireView().ivFilterTypeOfWicket, selectedFilter)
            typeOfWicketFilter = selectedFilter
            updateTypesOfWicketsGraph()
        } else if (filterType.equals(bowlingPositionFilterKey, ignoreCase = true)) {
            checkIsFilterApplied(requireView().ivFilterBowlingPosition, selectedFilter)
            bowlingPositionFilter = selectedFilter
            updateBowlingPositionViews()
        } else if (filterType.equals("filterWagonWheel", true)) {
            checkIsFilterApplied(requireView().ivFilterWagonWheel, selectedFilter)
            // A null wagon wheel index throws here. Both wheels are then redrawn with all run
            // types under the new innings filter.
            wagonWheelFilter = selectedFilter!!
            wagonWheelDataA?.let {
                if (it.isNotEmpty()) {
                    drawWagonWheel(
                        -1,
                        it,
                        requireView().rawWagonWheelPlayerA
                    )
                }
            }
            wagonWheelDataB?.let {
                if (it.isNotEmpty()) {
                    drawWagonWheel(
                        -1,
                        it,
                        requireView().rawWagonWheelPlayerB
                    )
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Handles only request code 102 and checks the permission again instead of reading
     * grantResults. Refusal restores the icons and shows an error bar.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102){
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager
                    .PERMISSION_GRANTED
            ) {
                shareCard()
            } else {
               setShareAndInfoIconsVisible(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    // The main insight call is cancelled by tag on stop and the comparison call when the view is
    // destroyed, so a response cannot arrive and touch requireView() after the view is gone.
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_player_compare_bowling_insights")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ApiCallManager.cancelCall("getPlayerBowlingComparisonPerformanceAgainstBatsman")
    }

    /**
     * The tooltip currently open, saved by onTooltipShown so hideToolTip can close it.
     */
    private var shownToolTip: Tooltip.TooltipView? = null

    fun hideToolTip() {
        shownToolTip?.hide()
    }

    /**
     * Stores the shown tooltip and turns the anchoring info icon green.
     */
    override fun onTooltipShown(tooltip: Tooltip.TooltipView?) {
        shownToolTip = tooltip
        infoIcon?.let {
            infoIcon?.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    /**
     * Restores the gray icon and forgets it, so a later tooltip on another view does not change
     * this icon.
     */
    override fun onTooltipHidden(tooltip: Tooltip.TooltipView?) {
        infoIcon?.let {
            infoIcon?.setImageResource(R.drawable.help_gray_18)
            infoIcon = null

        }
    }

    /**
     * Simple alert with one OK button whose click goes to onAlertButtonClick.
     */
    fun showInfo(title: String, msg: String) {

        Utils.showAlert(
            activity,
            title,
            msg,
            "OK",
            "",
            DialogInterface.OnClickListener { di, i -> onAlertButtonClick(di, i) },
            true
        )
    }

    /**
     * Shows a tooltip below the view that closes on any touch. A duration of 0 passes no auto-hide
     * time, and 2000 is used for the economy cell. This fragment receives the show and hide
     * callbacks.
     */
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        if (view is SquaredImageView) {
            infoIcon = view
        }
        Tooltip.make(
            requireActivity(),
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
     * Draws six categories per player: dot balls, 1s, 2s, 3s, 4s and 6s, as percentages at x 1 to
     * 6. A hidden player's label loses its underline, and a null set gives a "0" run note.
     */
    fun populateTypesOfRuns(
        typesOfRunsPlayerA: TypeOfRunsGraphModel?,
        typesOfRunsPlayerB: TypeOfRunsGraphModel?,
        isPlayerA: Boolean,
        isPlayerB: Boolean
    ) {

        val markerViewChart = WormMarkerView(requireActivity())
        markerViewChart.chartView = requireView().findViewById<BarChart>(R.id.chartTypesOfRuns)
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).setDrawMarkers(true)
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).marker = markerViewChart
        val entriesTypesOfRunsPlayerA = ArrayList<BarEntry>()
        val entriesTypesOfRunsPlayerB = ArrayList<BarEntry>()
        if (isPlayerA) {
            if (typesOfRunsPlayerA != null) {
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName).paintFlags = Paint.UNDERLINE_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerANote).text = getString(
                    R.string.types_of_runs_bowling_compare_note,
                    typesOfRunsPlayerA.totalRuns.toString(),
                    comparedPlayerName
                )
                // A null dot percentage gives a zero-height bar. For example, dotsPer 40 gives a
                // bar of 40 labelled "40% Dot Balls".
                entriesTypesOfRunsPlayerA.add(
                    BarEntry(
                        1f,
                        (typesOfRunsPlayerA.dotsPer?.toFloat() ?: 0f),
                        "${typesOfRunsPlayerA.dotsPer}% Dot Balls"
                    )
                )
                entriesTypesOfRunsPlayerA.add(
                    BarEntry(
                        2f,
                        (typesOfRunsPlayerA.get1sPer() ?: 0).toFloat(),
                        "${typesOfRunsPlayerA.get1sPer()}% 1s"
                    )
                )
                entriesTypesOfRunsPlayerA.add(
                    BarEntry(
                        3f,
                        (typesOfRunsPlayerA.get2sPer() ?: 0).toFloat(),
                        "${typesOfRunsPlayerA.get2sPer()}% 2s"
                    )
                )
                entriesTypesOfRunsPlayerA.add(
                    BarEntry(
                        4f,
                        (typesOfRunsPlayerA.get3sPer() ?: 0).toFloat(),
                        "${typesOfRunsPlayerA.get3sPer()}% 3s"
                    )
                )
                entriesTypesOfRunsPlayerA.add(
                    BarEntry(
                        5f,
                        (typesOfRunsPlayerA.get4sPer() ?: 0).toFloat(),
                        "${typesOfRunsPlayerA.get4sPer()}% 4s"
                    )
                )
                entriesTypesOfRunsPlayerA.add(
                    BarEntry(
                        6f,
                        (typesOfRunsPlayerA.get6sPer() ?: 0).toFloat(),
                        "${typesOfRunsPlayerA.get6sPer()}% 6s"
                    )
                )
            } else {
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerANote).text = getString(
                    R.string.types_of_runs_bowling_compare_note,
                    "0",
                    comparedPlayerName
                )
            }
        } else
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName).paintFlags = 0

        if (isPlayerB) {
            if (typesOfRunsPlayerB != null) {
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName).paintFlags = Paint.UNDERLINE_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerBNote).text = getString(
                    R.string.types_of_runs_bowling_compare_note,
                    typesOfRunsPlayerB.totalRuns.toString(),
                    comparedPlayerName
                )
                entriesTypesOfRunsPlayerB.add(
                    BarEntry(
                        1f,
                        (typesOfRunsPlayerB.dotsPer?.toFloat() ?: 0f),
                        "${typesOfRunsPlayerB.dotsPer}% Dot Balls"
                    )
                )
                entriesTypesOfRunsPlayerB.add(
                    BarEntry(
                        2f,
                        (typesOfRunsPlayerB.get1sPer() ?: 0).toFloat(),
                        "${typesOfRunsPlayerB.get1sPer()}% 1s"
                    )
                )
                entriesTypesOfRunsPlayerB.add(
                    BarEntry(
                        3f,
                        (typesOfRunsPlayerB.get2sPer() ?: 0).toFloat(),
                        "${typesOfRunsPlayerB.get2sPer()}% 2s"
                    )
                )
                entriesTypesOfRunsPlayerB.add(
                    BarEntry(
                        4f,
                        (typesOfRunsPlayerB.get3sPer() ?: 0).toFloat(),
                        "${typesOfRunsPlayerB.get3sPer()}% 3s"
                    )
                )
                entriesTypesOfRunsPlayerB.add(
                    BarEntry(
                        5f,
                        (typesOfRunsPlayerB.get4sPer() ?: 0).toFloat(),
                        "${typesOfRunsPlayerB.get4sPer()}% 4s"
                    )
                )
                entriesTypesOfRunsPlayerB.add(
                    BarEntry(
                        6f,
                        (typesOfRunsPlayerB.get6sPer() ?: 0).toFloat(),
                        "${typesOfRunsPlayerB.get6sPer()}% 6s"
                    )
                )
            } else {
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerBNote).text = getString(
                    R.string.types_of_runs_bowling_compare_note,
                    "0",
                    comparedPlayerName
                )
            }
        } else
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName).paintFlags = 0

        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).xAxis.valueFormatter = RunsTypeAxisValueFormatter()
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).xAxis.setCenterAxisLabels(true)
        // A visible range of 6 fits all six categories at once.
        setupBarChart(
            requireView().findViewById<BarChart>(R.id.chartTypesOfRuns),
            entriesTypesOfRunsPlayerA,
            entriesTypesOfRunsPlayerB,
            bowlingComparison!!.extrasGraphData!!.graphConfig!!.color,
            1f,
            6f,
            6f
        )
    }

    /**
     * Creates the batter filter list once. The three entries keep the order 0 all, 1 left, 2 right
     * that the update methods rely on.
     */
    fun initFilters() {
        if (filterModels2 == null)
            filterModels2 = ArrayList<FilterModel>()
        filterModels2?.let {

            if (it.size == 0) {
                it.add(FilterModel("All Batter", true))
                it.add(FilterModel("Left Handed Batter", false))
                it.add(FilterModel("Right Handed Batter", false))
            }
        }
    }

    /**
     * Hides the card for a null or empty list. Otherwise it builds a new adapter whose full-bar
     * value is the largest single count, updates the totals and shows the card.
     */
    fun showTypeOfWickets(outTypeGraphData: List<OutTypeGraph>?) {
        if (outTypeGraphData.isNullOrEmpty()) {
            requireView().findViewById<CardView>(R.id.cardTypeOfWicket).visibility = View.GONE
        } else {
            typeOfWicketCompareAdapter = OutTypeCompareAdapter(R.layout.raw_out_type_compare, outTypeGraphData, false)
            typeOfWicketCompareAdapter?.graphConfig = bowlingComparison!!.typesOfWickets!!.graphConfig
            typeOfWicketCompareAdapter?.maxProgress = updateTypeOfWicketTotals(outTypeGraphData)
            requireView().findViewById<RecyclerView>(R.id.rvTypeOfWickets).adapter = typeOfWicketCompareAdapter
            requireView().findViewById<TextView>(R.id.tvTypeOfWicket).text = bowlingComparison!!.typesOfWickets!!.graphConfig!!.name
            requireView().findViewById<CardView>(R.id.cardTypeOfWicket).visibility = View.VISIBLE
            setPlayerNamesAndColors(
                requireView().findViewById<TextView>(R.id.tvTypeOfWicketPlayerAName),
                requireView().findViewById<TextView>(R.id.tvTypeOfWicketPlayerBName),
                requireView().findViewById<SquaredImageView>(R.id.ivTypeOfWicketLegendPlayerA),
                requireView().findViewById<SquaredImageView>(R.id.ivTypeOfWicketLegendPlayerB),
                bowlingComparison!!.typesOfWickets!!.graphConfig!!
            )
        }
    }

    /**
     * Fills the legend row for one wheel. Tapping a legend item redraws that wheel with only the
     * matching run type.
     */
    fun setupWagonWheelLegend(wagonWheelView: View, wagonWheelDataAll: List<WagonWheelDataItem>) {
        wagonWheelView.findViewById<RecyclerView>(R.id.recycleWagonLegend).visibility = View.VISIBLE

        val wagonWheelLegends = getWagonWheelLegends()

        wagonWheelView.findViewById<RecyclerView>(R.id.recycleWagonLegend).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        wagonWheelView.findViewById<RecyclerView>(R.id.recycleWagonLegend).isNestedScrollingEnabled = false
        val wagonWheelLegendsAdapter =
            WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, wagonWheelLegends)
        wagonWheelView.findViewById<RecyclerView>(R.id.recycleWagonLegend).adapter = wagonWheelLegendsAdapter

        wagonWheelView.findViewById<RecyclerView>(R.id.recycleWagonLegend).addOnItemTouchListener(object : OnItemClickListener() {
            // The legend value is parsed to a run type, and a null value gives -1, which draws
            // every item.
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                (adapter.data[position] as? WagonWheelLegendsModel)?.let { it1 ->
                    drawWagonWheel(
                        it1.value?.toInt() ?: -1,
                        wagonWheelDataAll,
                        wagonWheelView
                    )
                }
            }
        })
    }

    /**
     * Filters one wheel's items first by innings (wagonWheelFilter) and then by run type. Type -1
     * draws everything left and hides the note, and any other type draws the matches and shows
     * their count.
     */
    fun drawWagonWheel(
        type: kotlin.Int,
        wagonWheelDataAll: List<WagonWheelDataItem>?,
        view: View
    ) {

        val filterdData = ArrayList<WagonWheelDataItem>()
        var finalData = wagonWheelDataAll

        //filter data

        if (wagonWheelFilter != 0) {


            // For example, filter 2 with items from innings 1, 2 and 2 keeps the two
            // second-innings items. Items with a null inning are always dropped.
            for (i in finalData!!.indices) {
                val wagonWheelDataItem = finalData.get(i)
                val inning: Int? = wagonWheelDataItem.inning
                if (wagonWheelFilter == 1) {
                    if (inning != null && inning == 1) {
                        filterdData.add(wagonWheelDataItem)
                    }
                } else if (wagonWheelFilter == 2) {
                    if (inning != null && inning == 2) {
                        filterdData.add(wagonWheelDataItem)
                    }
                } else if (wagonWheelFilter == 3) {
                    if (inning != null && inning == 3) {
                        filterdData.add(wagonWheelDataItem)
                    }
                } else if (wagonWheelFilter == 4) {
                    if (inning != null && inning == 4) {
                        filterdData.add(wagonWheelDataItem)
                    }
                }
            }
            finalData = filterdData

        }

        if (type >= 0) {


            //filter
            val allShotsData = ArrayList<WagonWheelDataItem>()

            finalData!!.forEach {


                // Items whose degrees and percentage are both "0" are skipped. Otherwise an item
                // needs at least one of the two non-empty to be counted.
                if (it.wagonDegrees!!.equals("0", true)
                    && it.wagonPercentage!!.equals("0", true)
                ) {

                } else if (!Utils.isEmptyString(it.wagonDegrees)
                    || !Utils.isEmptyString(it.wagonPercentage)
                ) {

                    // Type 7 keeps outs only. Type 0 keeps balls with no runs and no extras, so a
                    // wicket ball with no runs also counts there.
                    if (type == 7) {
                        if (it.isOut == 1) {
                            allShotsData.add(it)
                        }

                    } else if (type == 0) {
                        if (it.run == 0 && it.extraRun == 0) {
                            allShotsData.add(it)
                        }
                    } else if (type == 1) {
                        if (it.run == 1) {
                            allShotsData.add(it)
                        } else if (it.extraRun == 1) {
                            allShotsData.add(it)
                        }
                    } else if (type == 4) {
                        if (it.run == 4 || it.extraRun == 4) {
                            if (it.isBoundary == 1) {
                                allShotsData.add(it)
                            }
                        }
                    } else if (type == 6) {
                        if (it.run == 6 || it.extraRun == 6) {
                            if (it.isBoundary == 1) {
                                allShotsData.add(it)
                            }
                        }
                    } else if (type == 2) {
                        // Type 2 keeps non-boundary balls with more than one run or extra. For
                        // example, a run of 3 with isBoundary 0 counts here.
                        if (it.run!! > 1 || it.extraRun!! > 1) {
                            if (it.isBoundary == 0)
                                allShotsData.add(it)
                        }
                    }
                }
            }
            finalData = allShotsData
            // Outs are drawn without percentage-by-runs mode. Every other type, and the unfiltered
            // view, uses it.
            if (type == 7) {
                view.findViewById<WagonWheelImageView>(R.id.ivGround).setShowPercentageByRuns(false)
            } else {
                view.findViewById<WagonWheelImageView>(R.id.ivGround).setShowPercentageByRuns(true)
            }

            view.findViewById<WagonWheelImageView>(R.id.ivGround).setDrawDataAll(finalData)
            view.findViewById<RelativeLayout>(R.id.rtlWagonNote).visibility = View.VISIBLE
            // Adds the underline to the reset link while keeping its other paint flags.
            view.findViewById<TextView>(R.id.tvWagonWheelReset).paintFlags = view.findViewById<TextView>(R.id.tvWagonWheelReset).paintFlags or Paint.UNDERLINE_TEXT_FLAG
            view.findViewById<TextView>(R.id.tvShotsCount).text = getRunType(type) + " : " + allShotsData.size
        } else {
            view.findViewById<WagonWheelImageView>(R.id.ivGround).setShowPercentageByRuns(true)

            view.findViewById<WagonWheelImageView>(R.id.ivGround).setDrawDataAll(finalData!!)
            view.findViewById<RelativeLayout>(R.id.rtlWagonNote).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvShotsCount).text = ""
        }
    }

    override fun onTooltipClose(
        view: Tooltip.TooltipView?,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    /**
     * Shows the empty view and clears the wheel when no item has usable wagon data. Otherwise it
     * sets up the legend, draws all items and wires the reset link.
     */
    fun bindWagonWheel(
        rawWagonWheel: View,
        list: MutableList<WagonWheelDataItem>?,
        layEmptyView: CardView
    ) {
        // The wheel is shown only when some item has wagon data that is neither missing nor all zero
        if (list.isNullOrEmpty() || !list.any {
                !(it.wagonDegrees!!.equals("0", true) && it.wagonPercentage!!.equals("0", true)) && (!Utils.isEmptyString(
                    it.wagonDegrees
                ) || !Utils.isEmptyString(it.wagonPercentage))
            }) {
            rawWagonWheel.findViewById<LinearLayout>(R.id.layEmptyView).visibility = View.VISIBLE
            rawWagonWheel.findViewById<WagonWheelImageView>(R.id.ivGround).setDrawDataAll(ArrayList())
            rawWagonWheel.findViewById<RecyclerView>(R.id.recycleWagonLegend).visibility = View.GONE
            rawWagonWheel.findViewById<WagonWheelImageView>(R.id.ivGround).clearWagonData()
            rawWagonWheel.findViewById<RelativeLayout>(R.id.rtlWagonNote).visibility = View.GONE
            return
        }
        // The empty path above runs even when detached. Drawing the wheel and legend needs an
        // attached fragment.
        if (!isAdded) {
            return
        }
        layEmptyView.visibility = View.VISIBLE
        rawWagonWheel.findViewById<LinearLayout>(R.id.layEmptyView).visibility = View.GONE
        setupWagonWheelLegend(rawWagonWheel, list)
        drawWagonWheel(-1, list,rawWagonWheel)
        // Draws a second time 500 ms later on the current thread's looper. The posted task holds
        // the list and view until it runs.
        Handler().postDelayed(Runnable {
            drawWagonWheel(-1, list, rawWagonWheel)
        }, 500)
        // The reset link redraws all run types under the current innings filter.
        rawWagonWheel.findViewById<TextView>(R.id.tvWagonWheelReset).setOnClickListener {
            showWagonWheelFullscreen(list, rawWagonWheel, it)
        }



    }
}
