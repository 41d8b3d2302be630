/*
 * Shows insight cards for a tournament or a ground. One main request fills most cards, and the
 * overall stats, pace-versus-spin and team sections are requested only when their containers first
 * scroll fully into view. onViewCreated styles the lists and pie charts and wires the clicks; a
 * host then calls setData or setGroundInsightsData, which stores the ids and starts loadInsights.
 * Parsed responses stay in fields that the info, share and video handlers read back, so those
 * handlers expect the matching load to have succeeded. Sharing runs a fixed chain: hide icons,
 * record view, text and title, append a deep link, check permission, then compose and hand over a
 * bitmap.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.matches.TeamAdapter
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TournamentInsights
import com.github.mikephil.charting.charts.PieChart
import com.google.gson.Gson
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import java.util.ArrayList
import android.widget.TableLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.ExtraGraphModel
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.HighlightsData
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager
import com.norvirex.norvirex.model.MatchInfo
import com.norvirex.norvirex.model.OutTypeGraph
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import org.json.JSONException
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Build
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.Button
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.ScoreOnGroundData
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.github.mikephil.charting.components.Legend
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TableRow
import com.norvirex.android.util.showBottomErrorBar
import com.github.mikephil.charting.charts.Chart


class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {
    /**
     * onApplyFilter compares the type reported back from the filter dialog against this string,
     * ignoring case. Only a match updates the type-of-wickets chart.
     */
    private val tag = "filterTypesOfWickets"
    /**
     * Filled from the host activity's "title" extra in setupRecyclerViews. For tournament insights
     * it is drawn into the title band of the shared image.
     */
    private var title: String = ""
    /**
     * Read only when building the ground deep link in appendDeepLinkToShareText.
     * setGroundInsightsData sets it.
     */
    private var groundName: String? = null
    /**
     * Sent as the last argument of the insights, overall-stat and pace-versus-spin requests.
     * setData fills it from its teamIds parameter, and setGroundInsightsData leaves it unchanged.
     */
    private var dateFilter: String? = null
    private var tournamentId: Int? = null
    private var groundId: Int? = null
    /**
     * Passed to loadInsights as its third argument and forwarded as the "filterType" extra to the
     * player wagon wheel and types-of-wickets screens.
     */
    private var filterName: String? = null
    /**
     * Replaced with a new instance inside each response callback before parsing, so no parser
     * state carries over between requests.
     */
    private var gson: Gson? = null
    /**
     * Loaded in setupRecyclerViews and reused by chart values, legends, the no-data paint and
     * tooltips. A chart styled before it is loaded gets a null typeface.
     */
    private var typeface: Typeface? = null
    /**
     * Index of the batter filter: 0 for all, 1 for left-handed, 2 for right-handed. This matches
     * the order initFilters adds the options. setData and setGroundInsightsData reset it to 0.
     */
    private var selectedFilter: Int? = 0
    /**
     * Parsed main payload from loadInsights. Most card handlers dereference it and its sections
     * with !!, so a tap before a successful load, or on a section the payload lacks, throws.
     */
    private var tournamentInsights: TournamentInsights? = null
    /**
     * Info icon that anchors the open tooltip. The tooltip callbacks switch it to the green icon
     * while shown and back to gray when hidden, then clear it.
     */
    private var infoImageView: SquaredImageView? = null
    /**
     * Result of the lazily loaded pace-versus-spin request. Its handlers read it with safe calls
     * and fall back to empty text, so they tolerate a missing response.
     */
    private var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    /**
     * Result of the lazily loaded overall-stat request, which supplies the stats card's title,
     * grid data and help texts.
     */
    private var ballWiseBoundary: BallWiseBoundaryModel? = null
    /**
     * Text handed to the share sheet. Each share handler sets it from the card's config, then
     * appendDeepLinkToShareText adds the link.
     */
    private var shareText: String? = null
    private var chartTitle: String? = null
    /**
     * Card captured by getShareBitmap. It must be assigned by a share handler before sharing, or
     * reading the lateinit property throws.
     */
    internal lateinit var shareView: View
    /**
     * Flattened highlights list given to the highlights adapter. The child-click handler indexes
     * this list by adapter position, so both must stay the same list.
     */
    private var highlightsPlayers: List<HighlightsPlayerData>? = null
    private var scoreOnGroundAdapter: ScoreOnGroundAdapter? = null
    private var faceOffAdapter: FaceOffAdapter? = null
    private var lastMatchesAdapter: TournamentLastMatchesAdapter? = null
    private var spinVsPaceAdapter: TournamentSpinVsPaceAdapter? = null
    private var highlightsAdapter: HighlightsMultiPartAdapter? = null
    /**
     * Batter filter options, created and filled once by initFilters and passed to the filter
     * dialog as parcelables.
     */
    private var filterModels: ArrayList<FilterModel>? = null
    /**
     * Set to true only by setGroundInsightsData, and setData does not clear it. It selects the
     * ground analytics event names, the ground deep link and whether a title is drawn on shared
     * images.
     */
    private var isGroundInsights = false
    /**
     * Backing list of the team grid. A tap on the grid reads the team id from this list at the
     * tapped position.
     */
    private var teams: ArrayList<Team>? = ArrayList()
    private var teamAdapter: TeamAdapter? = null
    /**
     * Kept so onDestroyView can unregister the scroll and layout listeners that drive
     * animateVisibleCharts.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * True from the moment the pace-versus-spin request is enqueued until its callback starts.
     * onStart re-issues the request while it is still true, because onStop cancels pending calls.
     */
    private var isPaceVsSpinLoading = false
    /**
     * Animation of charts
     */
    private fun animateVisibleCharts() {
        // scrollBounds gets the scroll view's hit rectangle. The checks below go through
        // showViewIfVisible instead, which tests each target's own visible rectangle.
        val scrollBounds = Rect()
        requireView().findViewById<NestedScrollView>(R.id.focusAwareView)?.getHitRect(scrollBounds)
        // showViewIfVisible returns true once per tag cycle: it makes a tag-1 view visible, sets
        // its tag to 0, and reports true only when the view's full height is on screen. Each chart
        // therefore animates and logs its view a single time, because setupPieChart(chart) sets a
        // chart's tag to 1 only once.
        if (showViewIfVisible(requireView().findViewById<PieChart>(R.id.chartWinningCount))) {
            requireView().findViewById<PieChart>(R.id.chartWinningCount)!!.animateXY(2000, 2000)
            logInsightsView(tournamentInsights?.winningCounts?.graphConfig?.name)
        }
        if (showViewIfVisible(requireView().findViewById<PieChart>(R.id.chartTypeOfWickets))) {
            requireView().findViewById<PieChart>(R.id.chartTypeOfWickets)!!.animateXY(2000, 2000)
            logInsightsView(tournamentInsights?.typesOfWickets?.graphConfig?.name)
        }
        if (showViewIfVisible(requireView().findViewById<PieChart>(R.id.chartExtras))) {
            requireView().findViewById<PieChart>(R.id.chartExtras)!!.animateXY(2000, 2000)
            logInsightsView(tournamentInsights?.extras?.graphConfig?.name)
        }

        // The pace-versus-spin section loads only when its container first becomes fully visible.
        // showStatsCards puts its tag back to 1, so each setData call allows one more load.
        if (showViewIfVisible(requireView().findViewById<LinearLayout>(R.id.lnrTypeOfWicketsPaceVsSpin))) {
            loadTypeOfWicketsPaceVsSpin()
        }

        // The overall-stat section follows the same lazy rule as pace-versus-spin, with its tag
        // also reset by showStatsCards.
        if (showViewIfVisible(requireView().findViewById<LinearLayout>(R.id.lnrStats))) {
            loadTournamentOverallStat()
        }

        // The team grid's container gets tag 1 only in setupRecyclerViews, so teams are requested
        // at most once per created view. The first page is requested with a null page and
        // timestamp.
        if (showViewIfVisible(requireView().findViewById<LinearLayout>(R.id.lnrTeamAnalysis))) {
            loadTeams(null, null, false)
        }


    }
    /**
     * Wired to btnAction, which emptyViewVisibility labels as "try again". It repeats the main
     * load with the stored ids, so setData or setGroundInsightsData must have run first or the !!
     * calls throw.
     */
    fun onFilterApplyClick(view: View){
        loadInsights(tournamentId!!, groundId!!, filterName)
    }
    /**
     * Handles the two buttons of the storage permission prompt shown by checkPermissionAndShare.
     * Confirming requests the permission with code 102, which onRequestPermissionsResult matches.
     * Declining brings back the icons that the share handler had hidden.
     */
    fun onPermissionButtonClick(view: View){
        when(view.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    102
                )
            }
            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                setInfoIconsVisibility(true)
            }
        }
    }
    /**
     * Gives each statement tile the span size stored on its own item, so the data decides whether
     * a tile takes one or both columns of the two-column grid. position must be a valid index into
     * dataList.
     */
    private fun resolveSpanSize(
        dataList: List<TitleValueModel>, layoutManager: GridLayoutManager, position: Int): Int {
        return dataList[position].spanSize
    }
    /**
     * Opens the help video only when the score-on-ground config has a non-empty video id. The
     * action is logged under the total boundaries card name.
     */
    private fun onTotalBoundariesVideoClick(view: View){

        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            // The video player gets the help video id and a start offset of 0 seconds.
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(
                tournamentInsights?.totalBoundaries?.graphConfig?.name,
                "video"
            )
        }

    }
    /**
     * Share flow: icons are hidden first so the captured card image does not include them. The
     * card view, text and title are recorded before appendDeepLinkToShareText, which appends to
     * shareText and logs chartTitle. checkPermissionAndShare comes last.
     */
    private fun onCardTotalBoundariesClick(view: View){
        setInfoIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTotalBoundaries)
        shareText = tournamentInsights!!.totalBoundaries!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.totalBoundaries!!.graphConfig!!.name
        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }
    private fun onInfoTotalBoundariesClick(view: View){
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoTotalBoundaries), tournamentInsights!!.totalBoundaries!!.graphConfig!!.helpText, 0)
        logCardAction(
            tournamentInsights?.totalBoundaries?.graphConfig?.name,"info"
        )
    }
    /**
     * Team analysis has no config object of its own, so the check and the video id come from the
     * score-on-ground config, and the logged card name is the team analysis heading text.
     */
    private fun onTeamAnalysisVideoClick(view: View){
        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(
                requireView().findViewById<TextView>(R.id.tvTeamAnalysis).text.toString(),
                "video"
            )
        }
    }
    /**
     * The share text and title are set to empty strings, so the shared text is only the separator
     * and the deep link added by appendDeepLinkToShareText.
     */
    private fun onCardTeamAnalysisClick(view: View){
        setInfoIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTeamAnalysis)
        shareText = ""
        chartTitle = ""
        appendDeepLinkToShareText()
        checkPermissionAndShare()

    }
    private fun onGroundVideoNameClick(view: View){
        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(
                tournamentInsights?.scoreOnGround?.graphConfig?.name,
                "video"
            )
        }
    }
    /**
     * Opens the score-on-ground help video, with the action logged under the overall stats card
     * name from ballWiseBoundary. ballWiseBoundary may still be null, in which case the name is
     * null.
     */
    private fun onGroundVideoClick(view: View){
        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)){
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(
                ballWiseBoundary?.graphConfig?.name,
                "video"
            )

        }
    }
    /**
     * The stats card shares with text and title from the lazily loaded ballWiseBoundary. If that
     * load has not finished, both are null and appendDeepLinkToShareText turns the text into just
     * the link.
     */
    private fun onCardStatsClick(view: View){
        setInfoIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardStats)!!
        shareText = ballWiseBoundary?.graphConfig?.shareText
        chartTitle = ballWiseBoundary?.graphConfig?.name
        appendDeepLinkToShareText()
        checkPermissionAndShare()

    }
    private fun onInfoExtrasClick(view: View){
        // Falls back to an empty help text when the ball-wise boundary config is missing, so the
        // tooltip still opens on the stats icon.
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoStats), ballWiseBoundary?.graphConfig?.helpText ?: "", 0)
        logCardAction(
            ballWiseBoundary?.graphConfig?.name,
            "info"
        )
    }
    /**
     * Same share chain as the other cards, reading the winning-count config with !!, so the
     * winning-count section must exist in the loaded payload.
     */
    fun onCardWinningCountClick(view: View){
        setInfoIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardWinningCount)
        shareText = tournamentInsights!!.winningCounts!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.winningCounts!!.graphConfig!!.name
        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }
    fun onInfoWinningCountClick(view: View){
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoWinningCount), tournamentInsights!!.winningCounts!!.graphConfig!!.helpText, 0)
        logCardAction(
            tournamentInsights?.winningCounts?.graphConfig?.name,"info"
        )
    }
    /**
     * Empty string sent to the filter dialog under the "filterType" key by onFilterClick.
     */
    val filterType: String = ""
    /**
     * Info handlers anchor a tooltip below their icon with the section's help text and an
     * auto-hide value of 0. showToolTip records the icon so the tooltip callbacks can swap its
     * image.
     */
    private fun onScoreOnGroundInfoClick(view: View?) {
        val infoImage = requireView().findViewById<View>(R.id.ivInfoScoreOnGround) as SquaredImageView
        val helpText = tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpText
        showToolTip(infoImage, helpText, 0)
        logCardAction(tournamentInsights?.scoreOnGround?.graphConfig?.name, "info")
    }
    /**
     * Bound to the winning-count video icon in setupClickListeners, despite its name. It checks
     * and plays the winning-count help video.
     */
    private fun onScoreOnGroundVideoClick(view: View?) {
        if (!Utils.isEmptyString(tournamentInsights!!.winningCounts!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.winningCounts!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(tournamentInsights?.winningCounts?.graphConfig?.name, "video")
        }
    }
    private fun highlightsInfoClick(view: View?) {
        val infoImage = requireView().findViewById<View>(R.id.ivInfoHighlights) as SquaredImageView
        val helpText = tournamentInsights!!.highlights!!.graphConfig!!.helpText
        showToolTip(infoImage, helpText, 0)
        logCardAction(tournamentInsights?.highlights?.graphConfig?.name, "info")
    }
    private fun highlightsShareClick(view: View?) {
        setInfoIconsVisibility(false)
        val highlightsCardView = requireView().findViewById<View>(R.id.cardHighlights) as CardView
        shareView = highlightsCardView
        shareText = tournamentInsights!!.highlights!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.highlights!!.graphConfig!!.name

        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }
    private fun highlightsVideoClick(view: View?) {
        if (!Utils.isEmptyString(tournamentInsights!!.highlights!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.highlights!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(tournamentInsights?.highlights?.graphConfig?.name, "video")
        }
    }
    private fun typeOfWicketsInfoClick(view: View?) {
        val infoImage = requireView().findViewById<View>(R.id.ivInfoTypeOfWickets) as SquaredImageView
        val helpText = tournamentInsights!!.typesOfWickets!!.graphConfig!!.helpText
        showToolTip(infoImage, helpText, 0)
        logCardAction(tournamentInsights?.typesOfWickets?.graphConfig?.name, "info")
    }
    private fun typeOfWicketsShareClick(view: View?) {
        setInfoIconsVisibility(false)
        val typeOfWicketsCardView = requireView().findViewById<View>(R.id.cardTypeOfWickets) as CardView
        shareView = typeOfWicketsCardView
        shareText = tournamentInsights!!.typesOfWickets!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.typesOfWickets!!.graphConfig!!.name

        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }
    private fun typeOfWicketsVideoClick(view: View?) {
        if (!Utils.isEmptyString(tournamentInsights!!.typesOfWickets!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.typesOfWickets!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(tournamentInsights?.typesOfWickets?.graphConfig?.name, "video")
        }
    }
    /**
     * Unlike the main-payload handlers, this reads the lazily loaded model with safe calls. A
     * missing model gives an empty tooltip and a null card name in analytics.
     */
    private fun paceVsSpinInfoClick(view: View?) {
        val infoImage = requireView().findViewById<View>(R.id.ivInfoTypeOfWicketsPaceVsSpin) as SquaredImageView
        val helpText = performanceAgainstBowlingType?.graphConfig?.helpText ?: ""
        showToolTip(infoImage, helpText, 0)
        logCardAction(performanceAgainstBowlingType?.graphConfig?.name, "info")
    }
    private fun paceVsSpinShareClick(view: View?) {
        setInfoIconsVisibility(false)
        val typeOfWicketsCardView = requireView().findViewById<View>(R.id.cardTypeOfWicketsPaceVsSpin) as CardView
        shareView = typeOfWicketsCardView
        shareText = performanceAgainstBowlingType?.graphConfig?.shareText
        chartTitle = performanceAgainstBowlingType?.graphConfig?.name

        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }
    /**
     * A video is launched only if the lazily loaded model has a non-empty help video id. A missing
     * model goes through the same empty check.
     */
    private fun paceVsSpinVideoClick(view: View?) {
        if (!Utils.isEmptyString(performanceAgainstBowlingType?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", performanceAgainstBowlingType?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(performanceAgainstBowlingType?.graphConfig?.name, "video")
        }
    }
    /**
     * initFilters runs first so filterModels exists and has its three options before it is cast
     * and packed into the arguments. selectedFilter!! needs the field to be non-null, which every
     * assignment in this class except onApplyFilter ensures.
     */
    private fun onFilterClick(view: View?) {
        initFilters()
        val filterDialog = FilterDialogFragmentKt.newInstance()
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.type_of_wicket))
        args.putString("filterType", filterType)
        // The cast requires FilterModel to be Parcelable. Otherwise building the arguments fails
        // at runtime.
        args.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        args.putInt("selectedFilter", selectedFilter!!)
        args.putString("filterExtraNote", getString(R.string.info_msg_for_lhb_rhb))
        filterDialog.arguments = args
        filterDialog.isCancelable = true
        val fm = childFragmentManager
        // The dialog is shown on the child fragment manager. A result whose type matches the tag
        // field then reaches onApplyFilter.
        filterDialog.show(fm, "fragment_alert")
        logCardAction(tournamentInsights?.typesOfWickets?.graphConfig?.name, "filter")
    }
    private fun onLastMatchesInfoClick(view: View?) {
        val infoImage = requireView().findViewById<View>(R.id.ivInfoLastMatches) as SquaredImageView
        val helpText = tournamentInsights!!.lastMatches!!.graphConfig!!.helpText
        showToolTip(infoImage, helpText, 0)
        logCardAction(tournamentInsights?.lastMatches?.graphConfig?.name, "info")
    }
    private fun onLastMatchesShareClick(view: View?) {
        setInfoIconsVisibility(false)
        val lastMatchesCardView = requireView().findViewById<View>(R.id.cardLastMatches) as CardView
        shareView = lastMatchesCardView
        shareText = tournamentInsights!!.lastMatches!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.lastMatches!!.graphConfig!!.name

        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }
    /**
     * Reads the last-matches config with !!, so the last-matches section must be present in the
     * loaded payload.
     */
    fun onLastMatchesVideoClick(view: View?) {
        if (!Utils.isEmptyString(tournamentInsights!!.lastMatches!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.lastMatches!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(tournamentInsights?.lastMatches?.graphConfig?.name, "video")
        }
    }
    fun onSpinVsPaceInfoClick(view: View?) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoSpinVsPace),
                tournamentInsights!!.spinVsPace!!.graphConfig!!.helpText, 0L)
        logCardAction(tournamentInsights?.spinVsPace?.graphConfig?.name, "info")
    }
    fun onSpinVsPaceShareClick(view: View?) {
        setInfoIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardSpinVsPace)
        shareText = tournamentInsights!!.spinVsPace!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.spinVsPace!!.graphConfig!!.name
        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }
    fun onSpinVsPaceVideoClick(view: View?) {
        if (!Utils.isEmptyString(tournamentInsights!!.spinVsPace!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.spinVsPace!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(tournamentInsights?.spinVsPace?.graphConfig?.name, "video")
        }
    }
    fun onExtrasInfoClick(view: View?) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoExtras),
                tournamentInsights!!.extras!!.graphConfig!!.helpText, 0L)
        logCardAction(tournamentInsights?.extras?.graphConfig?.name, "info")
    }
    fun onExtrasShareClick(view: View?) {
        setInfoIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardExtras)
        shareText = tournamentInsights!!.extras!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.extras!!.graphConfig!!.name
        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }
    fun onExtrasVideoClick(view: View?) {
        if (!Utils.isEmptyString(tournamentInsights!!.extras!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.extras!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(tournamentInsights?.extras?.graphConfig?.name, "video")
        }
    }
    fun onScoreOnGroundShareClick(view: View?) {
        setInfoIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardScoreOnGround)
        shareText = tournamentInsights!!.scoreOnGround!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.scoreOnGround!!.graphConfig!!.name
        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }
    /**
     * Opens the team insights screen for a team tapped in the team grid, depending on the user's
     * state. A logged-out user gets a warning bar. A pro user on a valid device opens the team
     * screen with the id as a string. A pro user on another device gets the devices dialog. A
     * non-pro user is sent to the upgrade screen with the team id as an Int.
     */
    fun openVelriLin(teamId: Int) {
        if (NorviRex.getInstance().isLoggedOut) {
            activity.showBottomWarningBar(this.getString(R.string.please_login_msg))
        } else {
            val currentUser = NorviRex.getInstance().currentUser
            if (currentUser.isPro == 1) {
                if (currentUser.isValidDevice == 1) {
                    val intent = Intent(activity, TeamInsighsActivity::class.java)
                    // The team screen receives the id as a String extra, while the upgrade screen
                    // below receives it as an Int under a different key.
                    intent.putExtra("teamId", teamId.toString())
                    startActivity(intent)
                } else {
                    val ft = childFragmentManager
                    val dialogFragment = DevicesFragment.newInstance()
                    dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    dialogFragment.isCancelable = true
                    dialogFragment.show(ft, "fragment_alert")
                }
            } else {
                val intent = Intent(activity, GoProActivityKt::class.java)
                intent.putExtra("pro_from_tag", "TOURNAMENT_PRO")
                intent.putExtra("isProFromType", "team")
                intent.putExtra("isProFromTypeId", teamId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }
    }
    /**
     * Re-arms the two lazily loaded stats sections: tag 1 and INVISIBLE make animateVisibleCharts
     * load each one again the next time its container is fully visible. The cards stay visible,
     * and the stats grid is hidden until its response arrives.
     */
    fun showStatsCards() {
        requireView().findViewById<LinearLayout>(R.id.lnrTypeOfWicketsPaceVsSpin).tag = 1
        requireView().findViewById<LinearLayout>(R.id.lnrTypeOfWicketsPaceVsSpin).visibility =
                View.INVISIBLE
        requireView().findViewById<CardView>(R.id.cardTypeOfWicketsPaceVsSpin).visibility =
                View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrStats).tag = 1
        requireView().findViewById<LinearLayout>(R.id.lnrStats).visibility = View.INVISIBLE
        requireView().findViewById<CardView>(R.id.cardStats).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvStats).visibility = View.GONE
    }
    /**
     * Builds one slice per extras type and sums the runs for the total label. For example, wides 6
     * and no-balls 2 give a total of 8 and, with percent values on, slices labelled 75 and 25.
     * Each item's extraRuns and type must be non-null.
     */
    fun populateExtrasChart(extraGraphModels: List<ExtraGraphModel>) {
        val pieEntries = ArrayList<PieEntry>()
        var totalExtras = 0
        for (i in extraGraphModels.indices) {
            totalExtras += extraGraphModels[i].extraRuns!!
            // The third PieEntry argument is the entry's data object, a "type : runs" string such
            // as "wides : 6".
            pieEntries.add(PieEntry(extraGraphModels[i].extraRuns!!.toFloat(), extraGraphModels[i].type!!, "${extraGraphModels[i].type!!} : ${extraGraphModels[i].extraRuns!!}"))
        }
        requireView().findViewById<TextView>(R.id.tvExtrasTotalRuns).text = totalExtras.toString()
        requireView().findViewById<LinearLayout>(R.id.lnrExtrasNote).visibility = View.VISIBLE
        // Percent mode is switched on before setupPieChart, so the PercentFormatter set there
        // receives percentages rather than raw run counts.
        requireView().findViewById<PieChart>(R.id.chartExtras).setUsePercentValues(true)
        setupPieChart(requireView().findViewById(R.id.chartExtras), pieEntries, requireView().findViewById(R.id.chartExtrasLegend))

        // Markers are enabled and a marker view is attached after the data is set, so a tapped
        // slice shows the marker bound to this chart.
        requireView().findViewById<PieChart>(R.id.chartExtras).setDrawMarkers(true)
        val marker = WormMarkerView(requireActivity())
        marker.setChartView(requireView().findViewById<PieChart>(R.id.chartExtras))
        requireView().findViewById<PieChart>(R.id.chartExtras).marker = marker
    }
    /**
     * Sends a card action event, such as info, video, share or filter, with the card name and
     * whichever id fits the mode. A null id is sent as the text "null". Exceptions from the
     * tracker are caught, so analytics cannot interrupt the click that triggered it.
     */
    fun logCardAction(carName: String?, action: String?) {
        try {
            if (isGroundInsights) {
                AnalyticsTracker.getInstance(activity).logEvent("ground_insights_card_action", "carName", carName,
                        "groundId", groundId.toString(), "actionType", action)
            } else {
                AnalyticsTracker.getInstance(activity).logEvent("tournament_insights_card_action", "carName", carName,
                        "tournamentId", tournamentId.toString(), "actionType", action)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Logs that a card was viewed, choosing ground or tournament event names in the same way
     * logCardAction does. Failures are caught and printed.
     */
    fun logInsightsView(carName: String?) {
        try {
            if (isGroundInsights) {
                AnalyticsTracker.getInstance(activity).logEvent("ground_insights", "carName", carName,
                        "groundId", groundId.toString())
            } else {
                AnalyticsTracker.getInstance(activity).logEvent("tournament_insights", "carName", carName,
                        "tournamentId", tournamentId.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Fills a chart that setupPieChart(chart) has already styled, clearing old data first. With
     * entries it sets data, clears highlights, animates and rebuilds the custom legend. With none,
     * only the legend is removed and hidden, and the cleared chart shows the library's no-data
     * text.
     */
    fun setupPieChart(pieChart: PieChart?, entries: ArrayList<PieEntry>?, legendTableLayout: TableLayout?) {
        if (!pieChart!!.isEmpty) {
            pieChart.clear()
        }
        if (entries!!.size > 0) {
            // The data set label is an empty string rather than null. The library still adds a
            // legend entry for a non-null label, and setCustomLegend skips that entry.
            val dataSet = PieDataSet(entries,"")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f


            // Slice colors come from the shared chart palette and are spread into the vararg.
            dataSet.setColors(*ColorUtils.getChartColor(activity))

            val data = PieData(dataSet)
            // Values use a pattern with no decimals. In percent mode, two of three wickets show as
            // 67.
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            pieChart.data = data

            // undo all highlights
            pieChart.highlightValues(null)

            pieChart.invalidate()

            pieChart.animateXY(1500, 1500)
            // The legend is built after the data is set, because the chart computes its legend
            // entries from the data, and setCustomLegend reads those entries.
            setCustomLegend(legendTableLayout, pieChart)
        } else {
            legendTableLayout!!.removeAllViews()
            legendTableLayout.visibility = View.GONE
        }
    }
    val screenTag = ""
    /**
     * Redraws the type-of-wickets chart for the chosen batter filter: 1 shows left-handed, 2
     * right-handed, and 0 or any other value, including null, shows all. The typesOfWickets
     * section and its data must be present.
     */
    fun updateTypeOfWicketsGraph() {
        when (selectedFilter) {
            0 -> setTypeOfWicketsChart(tournamentInsights!!.typesOfWickets!!.data!!.all)
            1 -> setTypeOfWicketsChart(tournamentInsights!!.typesOfWickets!!.data!!.lhb)
            2 -> setTypeOfWicketsChart(tournamentInsights!!.typesOfWickets!!.data!!.rhb)
            else -> setTypeOfWicketsChart(tournamentInsights!!.typesOfWickets!!.data!!.all)
        }
    }
    /**
     * Hides or shows the info, share and filter icons listed here together. Share handlers pass
     * false so the captured image has no icons. shareInsightImage, getShareBitmap's error path and
     * the permission paths pass true afterwards.
     */
    fun setInfoIconsVisibility(isVisible: Boolean) {
        // set visibility of title info hide/show logic
        view!!.findViewById<SquaredImageView>(R.id.ivInfoScoreOnGround).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareScoreOnGround).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoTotalBoundaries).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTotalBoundaries).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoWinningCount).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareWinningCount).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoHighlights).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareHighlights).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypeOfWickets).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTypeOfWickets).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoLastMatches).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareLastMatches).visibility =
            if (isVisible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoSpinVsPace).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareSpinVsPace).visibility =
            if (isVisible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypeOfWicketsPaceVsSpin).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTypeOfWicketsPaceVsSpin).visibility =
            if (isVisible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoStats).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareStats).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }
    // flattens and enriches highlights with its type info
    fun flattenHighlights(allHighlightData: List<HighlightsData>): MutableList<HighlightsPlayerData> {
        // Flattens the groups into one list in input order and writes display fields onto the
        // shared item objects, so the input is changed too. In a group of three records, the first
        // gets the group title and the last gets the extra note. A one-record group gets both.
        // Each group's data list must be non-null.
        val highlights = mutableListOf<HighlightsPlayerData>()

        for (i in allHighlightData.indices) {
            for (j in allHighlightData[i].data!!.indices) {
                // show title only on first record of particular highlights
                allHighlightData[i].data!![j].title =
                    if (j == 0) allHighlightData[i].title else ""

                // The numeric type id picks the item's icon. The raw type name stays on the item
                // for the wagon wheel and types-of-wickets screens.
                allHighlightData[i].data!![j].itemTypeId =
                    getHighlightTypeId(allHighlightData[i].type)

                allHighlightData[i].data!![j].itemTypeName = allHighlightData[i].type!!
                // show extra note only on last highlight record
                allHighlightData[i].data!![j].extraNote =
                    if (j == allHighlightData[i].data!!.size - 1) {
                        allHighlightData[i].extraNote
                    } else ""


                highlights.add(allHighlightData[i].data!![j])
            }
        }
        return highlights
    }
    /**
     * Shows a two-column statement grid under a heading view (callers pass a divider). With null
     * or empty data, both the heading and the grid are hidden, and only the layout manager is set.
     */
    fun setupStatementGrid(
        data: List<TitleValueModel>?,
        recyclerView: RecyclerView?,
        title: View?,
        lastIngCount: Int
    ) {
        recyclerView!!.layoutManager = GridLayoutManager(activity, 2)
        recyclerView.isNestedScrollingEnabled = false
        if (!data.isNullOrEmpty()) {
            val adapter = StatementAdapter(requireActivity(), data)
            adapter.lastInningCount = lastIngCount
            // The lookup takes each tile's span from its own item through resolveSpanSize, using
            // the same list the adapter holds, so positions line up.
            adapter.setSpanSizeLookup { gridLayoutManager: GridLayoutManager, position: Int ->
                resolveSpanSize(data, gridLayoutManager, position)
            }
            recyclerView.adapter = adapter

            title!!.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
        } else {
            title!!.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }
    // highlights type id used to assign icons
    fun getHighlightTypeId(type: String?): Int {
        // Maps the server's highlight type to the list's item type, ignoring case. An unrecognised
        // type is treated as batting. A null type throws at the !!.
        return when {
            type!!.equals(HighlightsData.TYPE_BATTING, true) ->
                HighlightsPlayerData.TYPE_BATTING

            type.equals(HighlightsData.TYPE_BOWLING, true) ->
                HighlightsPlayerData.TYPE_BOWLING

            type.equals(HighlightsData.TYPE_DUO, true) ->
                HighlightsPlayerData.TYPE_DUO

            type.equals(HighlightsData.TYPE_FASTEST_FIFTY, true) ->
                HighlightsPlayerData.TYPE_FASTEST_FIFTY

            type.equals(HighlightsData.TYPE_FASTEST_CENTURY, true) ->
                HighlightsPlayerData.TYPE_FASTEST_CENTURY

            type.equals(HighlightsData.TYPE_MOST_RUNS_GIVEN, true) ->
                HighlightsPlayerData.TYPE_MOST_RUNS_GIVEN

            type.equals(HighlightsData.TYPE_MOST_RUNS_SCORED, true) ->
                HighlightsPlayerData.TYPE_MOST_RUNS_SCORED

            type.equals(HighlightsData.TYPE_TEAM_MOST_RUNS_SCORED, true) ->
                HighlightsPlayerData.TYPE_TEAM_MOST_RUNS_SCORED

            type.equals(HighlightsData.TYPE_TEAM_FASTEST_FIFTY, true) ->
                HighlightsPlayerData.TYPE_TEAM_FASTEST_FIFTY

            type.equals(HighlightsData.TYPE_TEAM_FASTEST_CENTURY, true) ->
                HighlightsPlayerData.TYPE_TEAM_FASTEST_CENTURY

            else -> HighlightsPlayerData.TYPE_BATTING
        }
    }
    fun loadTournamentOverallStat() {
        // A missing tournament id is sent as -1 and a missing ground id as the text "null".
        // dateFilter is sent as it is.
        ApiCallManager.enqueue(
            "getTournamentOverallStat", NorviRex.apiService.getTournamentOverallStat(
                Utils.udid(activity),
                NorviRex.getInstance().getAccessToken2(),
                tournamentId ?: -1,
                groundId.toString(),
                dateFilter
            ),
            object :
                CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, responseBody: BaseResponse?) {
                    // The callback can arrive after the fragment is detached. Returning early
                    // keeps it from touching a view that no longer exists.
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("err $err")
                        // On error the whole stats card is hidden, so the share and video icons
                        // inside it cannot act on a missing model.
                        view!!.findViewById<CardView>(R.id.cardStats).visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    // The payload is cast to a JsonObject. A null body makes the cast throw rather
                    // than hiding the card.
                    val responseJsonObject = responseBody?.data as JsonObject
                    Logger.d("getTournamentOverallStat $responseJsonObject")

                    ballWiseBoundary =
                        gson?.fromJson(
                            responseJsonObject.toString(),
                            BallWiseBoundaryModel::class.java
                        )

                    view!!.findViewById<TextView>(R.id.tvStats).text =
                        ballWiseBoundary?.graphConfig?.name

                    // The heading is filled first, but the card shows only when graphData has
                    // items, and the card view is logged only then.
                    if (ballWiseBoundary?.graphData.isNullOrEmpty()) {
                        view!!.findViewById<CardView>(R.id.cardStats).visibility = View.GONE
                    } else {
                        view!!.findViewById<CardView>(R.id.cardStats).visibility =
                            View.VISIBLE
                        view!!.findViewById<RecyclerView>(R.id.rvStats).visibility =
                            View.VISIBLE
                        view!!.findViewById<RecyclerView>(R.id.rvStats).isNestedScrollingEnabled =
                            false
                        // Tiles use the three-column grid and spacing set in setupRecyclerViews.
                        val adapter = InsightsAdapter(
                            activity, R.layout.raw_player_insights,
                            ballWiseBoundary?.graphData
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvStats).adapter = adapter

                        logInsightsView(ballWiseBoundary?.graphConfig?.name)
                    }
                }
            })
    }
    /**
     * Loads the tournament insights payload and builds every visible section card.
     */
    fun loadInsights(tournamentId: Int?, currentOrgId: Int?, roleType: String?) {
        // The progress dialog opens before the request is sent. The error branch and the end of
        // the success branch both close it.
        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "get-tournament-ground-insights-data",
            NorviRex.apiService.getTournamentInsightsData(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                tournamentId!!,
                currentOrgId!!,
                roleType, dateFilter
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    err?.let {
                        Utils.hideProgress(progressDialog)
                        Logger.d("err $it")
                        // A failed load hides the data and shows the empty view with the server
                        // message and a "try again" button, which calls onFilterApplyClick.
                        emptyViewVisibility(true, it.message)
                        return
                    }

                    gson = Gson()
                    val jsonTeamArray = response!!.data as JsonObject
                    Logger.d("get-tournament-ground-insights-data $jsonTeamArray")
                    // Each section below is bound only if it is present and non-empty. Otherwise
                    // its card is hidden or its chart cleared, so a reload with a narrower payload
                    // leaves no stale cards.
                    tournamentInsights =
                        gson!!.fromJson(jsonTeamArray.toString(), TournamentInsights::class.java)

                    //load and bind all data to UI
                    //scoreOnGround
                    if (tournamentInsights!!.scoreOnGround != null && tournamentInsights!!.scoreOnGround!!.data!!.isNotEmpty()) {
                        // Grid rows are appended to the score rows, so one adapter lists both. A
                        // reload parses fresh objects, so rows do not pile up.
                        if (tournamentInsights!!.scoreOnGround!!.scoreOnGroundGrids!!.isNotEmpty()) {
                            tournamentInsights!!.scoreOnGround!!.data!!.addAll(tournamentInsights!!.scoreOnGround!!.scoreOnGroundGrids!!)
                        }
                        scoreOnGroundAdapter =
                            ScoreOnGroundAdapter(tournamentInsights!!.scoreOnGround!!.data!!)
                        view!!.findViewById<RecyclerView>(R.id.rvScoreOnGround).adapter =
                            scoreOnGroundAdapter
                        view!!.findViewById<TextView>(R.id.tvScoreOnGround).text =
                            tournamentInsights!!.scoreOnGround!!.graphConfig!!.name
                        view!!.findViewById<CardView>(R.id.cardScoreOnGround).visibility =
                            View.VISIBLE

                        logInsightsView(tournamentInsights?.scoreOnGround?.graphConfig?.name)
                    } else {
                        view!!.findViewById<CardView>(R.id.cardScoreOnGround).visibility =
                            View.GONE
                    }

                    //totalBoundaries
                    if (tournamentInsights!!.totalBoundaries != null && tournamentInsights!!.totalBoundaries!!.data!!.size > 0) {
                        // The card is shown before the adapter is set. The grid uses the
                        // two-column layout and spacing from setupRecyclerViews.
                        view!!.findViewById<CardView>(R.id.cardTotalBoundaries).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvTotalBoundaries).text = tournamentInsights!!.totalBoundaries!!.graphConfig!!.name
                        faceOffAdapter = FaceOffAdapter(requireActivity(),R.layout.raw_player_states,tournamentInsights!!.totalBoundaries!!.data!!)
                        view!!.findViewById<RecyclerView>(R.id.rvTotalBoundaries).adapter = faceOffAdapter
                        logInsightsView(tournamentInsights?.totalBoundaries?.graphConfig?.name)
                    }else{
                        view!!.findViewById<CardView>(R.id.cardTotalBoundaries).visibility = View.GONE
                    }

                    //Highlights
                    if (tournamentInsights!!.highlights != null && tournamentInsights!!.highlights!!.highlightsData!!.isNotEmpty()) {
                        view!!.findViewById<CardView>(R.id.cardHighlights).visibility =
                            View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvHighlights).text =
                            tournamentInsights!!.highlights!!.graphConfig!!.name

                        // The flattened list is kept in highlightsPlayers because the child-click
                        // handler in setupClickListeners indexes it by position.
                        highlightsPlayers =
                            flattenHighlights(tournamentInsights!!.highlights!!.highlightsData!!)

                        highlightsAdapter = HighlightsMultiPartAdapter(
                            highlightsPlayers!!,
                            tournamentInsights!!.highlights!!.graphConfig!!
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvHighlights).adapter =
                            highlightsAdapter
                        logInsightsView(tournamentInsights?.highlights?.graphConfig?.name)
                    } else {
                        view!!.findViewById<CardView>(R.id.cardHighlights).visibility = View.GONE
                    }

                    //TypesOfWickets
                    if (tournamentInsights!!.typesOfWickets != null && tournamentInsights!!.typesOfWickets!!.data != null && tournamentInsights!!.typesOfWickets!!.data!!.all.isNotEmpty()) {
                        // The chart starts with the "all" data whatever the current filter index.
                        // setData and setGroundInsightsData reset the index to 0 so the filter
                        // icon agrees.
                        setTypeOfWicketsChart(tournamentInsights!!.typesOfWickets!!.data!!.all)
                        view!!.findViewById<TextView>(R.id.tvTypeOfWickets).text = tournamentInsights!!.typesOfWickets!!.graphConfig!!.name
                        view!!.findViewById<SquaredImageView>(R.id.ivShareTypeOfWickets).visibility = View.VISIBLE
                        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets).visibility = View.VISIBLE
                        view!!.findViewById<LinearLayout>(R.id.lnrTypeOfWicketsNote).visibility = View.VISIBLE
                    }else{
                        // Without wicket data the chart and legend are cleared and the share and
                        // filter icons become INVISIBLE, which keeps their space in the header
                        // row.
                        view!!.findViewById<PieChart>(R.id.chartTypeOfWickets)!!.clear()
                        view!!.findViewById<TableLayout>(R.id.chartTypeOfWicketsLegend)!!.removeAllViews()
                        view!!.findViewById<TableLayout>(R.id.chartTypeOfWicketsLegend)!!.visibility = View.GONE
                        view!!.findViewById<SquaredImageView>(R.id.ivShareTypeOfWickets).visibility = View.INVISIBLE
                        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets).visibility = View.INVISIBLE
                        view!!.findViewById<LinearLayout>(R.id.lnrTypeOfWicketsNote).visibility = View.GONE
                    }

                    //winningCount
                    if (tournamentInsights!!.winningCounts != null && tournamentInsights!!.winningCounts!!.data != null) {

                        setWinningCountChart(tournamentInsights!!.winningCounts!!.data)
                        view!!.findViewById<TextView>(R.id.tvWinningCount).text = tournamentInsights!!.winningCounts!!.graphConfig!!.name
                        view!!.findViewById<SquaredImageView>(R.id.ivShareWinningCount).visibility = View.VISIBLE
                    }else{
                        view!!.findViewById<PieChart>(R.id.chartWinningCount)!!.clear()
                        view!!.findViewById<TableLayout>(R.id.chartWinningCountLegend)!!.removeAllViews()
                        view!!.findViewById<TableLayout>(R.id.chartWinningCountLegend)!!.visibility = View.GONE
                        view!!.findViewById<SquaredImageView>(R.id.ivShareWinningCount).visibility = View.INVISIBLE
                        view!!.findViewById<LinearLayout>(R.id.lnrWinningCountNote).visibility = View.GONE
                    }

                    //lastMatches
                    if (tournamentInsights!!.lastMatches != null && tournamentInsights!!.lastMatches!!.data!!.isNotEmpty()) {
                        view!!.findViewById<CardView>(R.id.cardLastMatches).visibility =
                            View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvLastMatches).text =
                            tournamentInsights!!.lastMatches!!.graphConfig!!.name
                        lastMatchesAdapter = TournamentLastMatchesAdapter(
                            R.layout.raw_tournament_last_matches,
                            tournamentInsights!!.lastMatches!!.data!!
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvLastMatches).adapter =
                            lastMatchesAdapter
                    } else {
                        view!!.findViewById<CardView>(R.id.cardLastMatches).visibility = View.GONE
                    }

                    //SpinVsPace
                    if (tournamentInsights!!.spinVsPace != null && tournamentInsights!!.spinVsPace!!.data!!.isNotEmpty()) {
                        view!!.findViewById<CardView>(R.id.cardSpinVsPace).visibility =
                            View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvSpinVsPace).text =
                            tournamentInsights!!.spinVsPace!!.graphConfig!!.name
                        spinVsPaceAdapter = TournamentSpinVsPaceAdapter(
                            R.layout.raw_tournament_spin_vs_pace,
                            tournamentInsights!!.spinVsPace!!.data!!
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvSpinVsPace).adapter =
                            spinVsPaceAdapter

                    } else {
                        view!!.findViewById<CardView>(R.id.cardSpinVsPace).visibility = View.GONE
                    }

                    //Extras
                    if (tournamentInsights!!.extras != null && tournamentInsights!!.extras!!.data!!.isNotEmpty()) {

                        view!!.findViewById<CardView>(R.id.cardExtras).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvExtras).text =
                            tournamentInsights!!.extras!!.graphConfig!!.name

                        populateExtrasChart(tournamentInsights!!.extras!!.data!!)

                        view!!.findViewById<SquaredImageView>(R.id.ivShareExtras).visibility =
                            View.VISIBLE
                        view!!.findViewById<SquaredImageView>(R.id.ivFilterExtra).visibility =
                            View.GONE
                    } else {

                        view!!.findViewById<PieChart>(R.id.chartExtras)!!.clear()
                        view!!.findViewById<TableLayout>(R.id.chartExtrasLegend)!!.removeAllViews()
                        view!!.findViewById<TableLayout>(R.id.chartExtrasLegend)!!.visibility =
                            View.GONE
                        view!!.findViewById<SquaredImageView>(R.id.ivShareExtras).visibility =
                            View.GONE
                        view!!.findViewById<SquaredImageView>(R.id.ivFilterExtra).visibility =
                            View.GONE
                        view!!.findViewById<LinearLayout>(R.id.lnrExtrasNote).visibility = View.GONE
                        view!!.findViewById<TextView>(R.id.tvExtrasTotalRuns).text = ""
                    }

                    // Both statement grids take their data from the optional
                    // bowlingInsightsStatements block. A missing block hides each grid and its
                    // divider through setupStatementGrid.
                    setupStatementGrid(tournamentInsights!!.bowlingInsightsStatements?.extras,view!!.findViewById(R.id.rvExtrasStatement),view!!.findViewById(R.id.rawExtrasDivider), 0)
                    setupStatementGrid(tournamentInsights!!.bowlingInsightsStatements?.boundaries,view!!.findViewById(R.id.rvBoundariesStatement),view!!.findViewById(R.id.rawBoundariesDivider), 0)

                    // The data container is made visible only after every section is bound, and
                    // the empty view is then hidden.
                    view!!.findViewById<LinearLayout>(R.id.lnrInsightData)!!.visibility = View.VISIBLE
                    Utils.hideProgress(progressDialog)
                    emptyViewVisibility(false, "")
                }
            }
        )
    }
    fun loadTeams(page: Long?, datetime: Long?, bottomReached: Boolean) {
        // Fetches the tournament's teams and parses each array element into a Team. tournamentId!!
        // needs a tournament id, so this path is used only when setData has stored one.
        ApiCallManager.enqueue(
            "getTournamentTeams", NorviRex.apiService.getTournamentTeams(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                tournamentId!!,
                page,
                datetime, 120
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, body: BaseResponse?) {
                    if (!isAdded)
                        return

                    // The progress bar is hidden on success and on error alike.
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    if (error == null) {
                        Logger.d("getTournamentTeams JSON $body")
                        try {

                            val jsonData = body!!.jsonArray
                            val teamList = ArrayList<Team>()
                            if (jsonData != null && jsonData.length() > 0) {

                                for (i in 0 until jsonData.length()) {
                                    teamList.add(Team(jsonData.getJSONObject(i)))
                                }
                            }
                            // The adapter is built only on the first successful response. Later
                            // responses are parsed but not shown while teamAdapter exists.
                            if (teamAdapter == null) {
                                // A fresh list is used so the adapter and the tap handler share
                                // one list that holds exactly this response's teams.
                                teams = ArrayList()
                                teams?.clear()
                                teams?.addAll(teamList)
                                teamAdapter = TeamAdapter(
                                    R.layout.raw_team_data_grid_dark_bg,
                                    teams,
                                    activity,
                                    false
                                )
                                requireView().findViewById<RecyclerView>(R.id.rvTeamAnalysis).adapter = teamAdapter
                                requireView().findViewById<RecyclerView>(R.id.rvTeamAnalysis).isNestedScrollingEnabled = false
                                logInsightsView(requireView().findViewById<TextView>(R.id.tvTeamAnalysis).text.toString())

                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            })
    }
    /**
     * Creates the list when needed and fills the three batter options only if it is empty.
     * Repeated filter taps keep the same objects. The order fixes the meaning of selectedFilter: 0
     * all, 1 left-handed, 2 right-handed.
     */
    fun initFilters() {
        if (filterModels == null)
            filterModels = ArrayList()

        if (filterModels!!.size == 0) {
            filterModels!!.add(FilterModel("All Batter", true))
            filterModels!!.add(FilterModel("Left Handed Batter", false))
            filterModels!!.add(FilterModel("Right Handed Batter", false))
        }
    }
    fun loadTypeOfWicketsPaceVsSpin() {
        // The flag is raised before the request is enqueued so that a stop during the request is
        // detected by onStart.
        isPaceVsSpinLoading = true
        ApiCallManager.enqueue(
            "getPerformanceAgainstBowlingType", NorviRex.apiService
                .getTournamentTypesOfWicketSpinPace(
                    Utils.udid(
                        activity
                    ),
                    NorviRex.getInstance().accessToken2,
                    tournamentId ?: -1,
                    groundId.toString(), dateFilter
                ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, body: BaseResponse?) {
                    // The flag is cleared before the isAdded check, so a response that arrives
                    // after detach still counts as finished.
                    isPaceVsSpinLoading = false
                    if (!isAdded)
                        return
                    if (error == null) {
                        gson = Gson()
                        val out = body?.data as JsonObject
                        Logger.d("getTypeOfWicketsPaceVsSpin $out")
                        performanceAgainstBowlingType =
                            gson?.fromJson(out.toString(), PerformanceAgainstBowlingTypeModel::class.java)

                        requireView().findViewById<TextView>(R.id.tvTypeOfWicketsPaceVsSpin).text =
                            performanceAgainstBowlingType?.graphConfig?.name
                        // An empty or missing data list hides the card, but the heading set just
                        // above keeps the config name for a later reload.
                        if (performanceAgainstBowlingType?.performanceAgainstBowlingTypeData == null
                            || performanceAgainstBowlingType?.performanceAgainstBowlingTypeData!!.isEmpty()
                        ) {
                            requireView().findViewById<CardView>(R.id.cardTypeOfWicketsPaceVsSpin).visibility = View.GONE
                        } else {
                            requireView().findViewById<CardView>(R.id.cardTypeOfWicketsPaceVsSpin).visibility = View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.rvTypeOfWicketsPaceVsSpin).visibility = View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.rvTypeOfWicketsPaceVsSpin).isNestedScrollingEnabled =
                                false
                            // The adapter is built for the tournament pace-versus-spin mode and
                            // given the rows from the parsed model.
                            val performanceAgainstBowlingTypeAdapter = PerformanceAgainstBowlingTypeAdapterKt(
                                R.layout.raw_performance_against_bowling_type,
                                performanceAgainstBowlingType?.performanceAgainstBowlingTypeData,
                                PerformanceAgainstBowlingTypeAdapterKt.TOURNAMENT_INSIGHT_PACE_VS_SPIN
                            )
                            requireView().findViewById<RecyclerView>(R.id.rvTypeOfWicketsPaceVsSpin).adapter =
                                performanceAgainstBowlingTypeAdapter
                            logInsightsView(performanceAgainstBowlingType?.graphConfig?.name)
                        }

                    } else {
                        Logger.d("err $error")
                        // A failed request hides the card. Because the container's tag is already
                        // 0, only a later showStatsCards call allows another try.
                        requireView().findViewById<CardView>(R.id.cardTypeOfWicketsPaceVsSpin).visibility = View.GONE
                    }
                }
            })

    }
    /**
     * Builds the type-of-wickets chart from one filter's list. Zero-wicket types are counted but
     * get no slice. For example, caught 6, bowled 2 and run out 0 give a total of 8 and two slices
     * labelled 75 and 25. An empty list hides only the note, leaving the previous chart as it was.
     */
    fun setTypeOfWicketsChart(list: List<OutTypeGraph>) {
        val mv = WormMarkerView(activity)
        mv.setChartView(requireView().findViewById(R.id.chartTypeOfWickets))
        requireView().findViewById<PieChart>(R.id.chartTypeOfWickets).marker = mv

        requireView().findViewById<PieChart>(R.id.chartTypeOfWickets).setUsePercentValues(true)
        var total = 0
        val entries = ArrayList<PieEntry>()

        if (!list.isNullOrEmpty()) {
            for (i in list.indices) {
                total += list[i].totalWickets
                if (list[i].totalWickets > 0)
                    entries.add(
                        PieEntry(
                            (list[i].totalWickets).toFloat(),
                            list[i].dismisstypeType,
                            list[i].dismisstypeType + " : " + list[i].totalWickets
                        )
                    )
            }
            requireView().findViewById<LinearLayout>(R.id.lnrTypeOfWicketsNote).visibility = View.VISIBLE
            // The total has a leading space so it sits after the note text in the same line.
            requireView().findViewById<TextView>(R.id.tvTypeOfWicketsTotalWickets).text = " $total"
            setupPieChart(
                requireView().findViewById(R.id.chartTypeOfWickets),
                entries,
                requireView().findViewById(R.id.chartTypeOfWicketsLegend)
            )
        } else {
            requireView().findViewById<LinearLayout>(R.id.lnrTypeOfWicketsNote).visibility = View.GONE
            if (entries.isNotEmpty())
                entries.clear()
        }
    }
    fun setupRecyclerViews() {
        if (requireActivity().intent.hasExtra("title")) {
            // The extra is read through activity with safe calls, and toString turns a missing
            // value into the text "null".
            title = activity?.intent?.getStringExtra("title").toString()
        }

        // The data container stays hidden until a successful loadInsights or
        // emptyViewVisibility(false) shows it.
        requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE

        // The typeface must be loaded before the pie charts are styled, which is why onViewCreated
        // calls this method first.
        typeface = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
        val spaceInPixel = resources.getDimensionPixelSize(R.dimen.dp_12)
        requireView().findViewById<RecyclerView>(R.id.rvScoreOnGround).layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL, false
        )
        requireView().findViewById<RecyclerView>(R.id.rvScoreOnGround).isNestedScrollingEnabled = false
        // Total boundaries and stats use grids of 2 and 3 columns, with matching spacing
        // decorations measured in dp_12.
        requireView().findViewById<RecyclerView>(R.id.rvTotalBoundaries).layoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(R.id.rvTotalBoundaries).addItemDecoration(
            GridSpacingItemDecoration(
                2, spaceInPixel, true, 0
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rvTotalBoundaries).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvHighlights).layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rvHighlights).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches).layoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvSpinVsPace).layoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rvSpinVsPace).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvTypeOfWicketsPaceVsSpin).layoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rvStats).layoutManager = GridLayoutManager(requireActivity(), 3)
        requireView().findViewById<RecyclerView>(R.id.rvStats).addItemDecoration(
            GridSpacingItemDecoration(
                3, spaceInPixel, true, 0
            )
        )
        // The team grid is a staggered three-column layout whose container gets tag 1 and stays
        // INVISIBLE until it first scrolls fully into view, which triggers loadTeams.
        requireView().findViewById<RecyclerView>(R.id.rvTeamAnalysis).layoutManager =
            WrapContentStaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.rvTeamAnalysis).isNestedScrollingEnabled = false
        requireView().findViewById<LinearLayout>(R.id.lnrTeamAnalysis).tag = 1
        requireView().findViewById<LinearLayout>(R.id.lnrTeamAnalysis).visibility = View.INVISIBLE
    }
    /**
     * Draws at most two slices, for wins batting first and bowling first, leaving out any count
     * that is zero or null. For example, 7 and 5 give two slices labelled 7 and 5. The total label
     * comes from totalMatches and not from their sum, and it must be non-null when any slice
     * exists.
     */
    fun setWinningCountChart(matchInfo: MatchInfo?) {

        val mv = WormMarkerView(context)
        mv.setChartView(requireView().findViewById(R.id.chartWinningCount))
        requireView().findViewById<PieChart>(R.id.chartWinningCount).marker = mv

        val entries = ArrayList<PieEntry>()
        matchInfo!!.wonCountBatFirst?.let {
            if (it > 0)
                entries.add(PieEntry(it.toFloat(), "Matches won batting 1st","Matches won batting 1st : $it"))
        }

        matchInfo.wonCountBowlFirst?.let {
            if (it > 0)
                entries.add(PieEntry(it.toFloat(), "Matches won bowling 1st","Matches won bowling 1st : $it"))
        }

        if(entries.size>0){
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val data = PieData(dataSet)
            // Percent mode is not switched on for this chart, so slices show raw match counts with
            // no decimals.
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)

            requireView().findViewById<PieChart>(R.id.chartWinningCount).data = data
            requireView().findViewById<PieChart>(R.id.chartWinningCount).highlightValues(null)
            requireView().findViewById<PieChart>(R.id.chartWinningCount).animateXY(2000, 2000)
            requireView().findViewById<PieChart>(R.id.chartWinningCount).invalidate()
            setCustomLegend(
                requireView().findViewById(R.id.chartWinningCountLegend),
                requireView().findViewById<PieChart>(R.id.chartWinningCount)
            )

            requireView().findViewById<LinearLayout>(R.id.lnrWinningCountNote).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.tvWinningCountTotalMatches).text = " ${matchInfo.totalMatches!!}"
        } else {

            // With no wins to plot, the chart is cleared only if it holds data, and the note,
            // total and legend are blanked or hidden.
            if (!requireView().findViewById<PieChart>(R.id.chartWinningCount).isEmpty) {
                requireView().findViewById<PieChart>(R.id.chartWinningCount).clear()
            }

            requireView().findViewById<LinearLayout>(R.id.lnrWinningCountNote).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvWinningCountTotalMatches).text = " "
            requireView().findViewById<TableLayout>(R.id.chartWinningCountLegend).removeAllViews()
            requireView().findViewById<TableLayout>(R.id.chartWinningCountLegend).visibility = View.GONE
        }
    }
    val FILTER_TYPE_OF_WICKETS: String = javaClass.simpleName
    private var tournamentName: String = ""
    /**
     * One-time styling for each of the three pie charts: no description, no hole, no rotation, tap
     * highlighting on and entry labels off. The built-in legend is configured but disabled,
     * because setCustomLegend draws one in a separate table.
     */
    fun setupPieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false
        chart.isDrawHoleEnabled = false
        chart.rotationAngle = 0f
        chart.isHighlightPerTapEnabled = true


        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = (requireContext().resources.getColor(R.color.white))


        l.typeface = typeface
        l.textSize = 14f
        l.setDrawInside(false)
        l.isEnabled = false


        chart.setEntryLabelColor(requireContext().resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(typeface)
        chart.setEntryLabelTextSize(12f)

        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        // Tag 1 marks a chart that is revealed once it scrolls fully into view
        chart.tag = 1
        chart.visibility= View.INVISIBLE
        // Also styles the paint used for the chart's no-data text.
        setNoChartMassage(chart)
    }
    /**
     * Builds the image first, then opens the share sheet on the activity's fragment manager with
     * the text and title recorded by the share handler. The icons come back after the sheet is
     * shown, or after any exception. getShareBitmap returns null when composing fails.
     */
    fun shareInsightImage() {
        try {
            val shareDialog = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type","Tournament Insights")
            bundle.putString("extra_share_content_name", chartTitle)
            shareDialog.arguments = bundle
            shareDialog.show(requireActivity().getSupportFragmentManager(), shareDialog.getTag())
            setInfoIconsVisibility(true)
        }catch (e:Exception)
        {
            e.printStackTrace()
            setInfoIconsVisibility(true)
        }

    }
    /**
     * Returns true only for a view tagged 1 whose visible rectangle covers its whole height. For
     * example, a 400 px chart with 250 px on screen returns false. On success the tag drops to 0
     * and the view becomes visible, so the same view cannot trigger again until its tag is set
     * back to 1.
     */
    fun showViewIfVisible(target: View?): Boolean {
        target ?: return false
        val r = Rect()
        if (target.getLocalVisibleRect(r)) {
            // A non-null tag must be an Int, because it is cast directly. Views without a tag are
            // skipped.
            if (target.tag != null && (target.tag as Int) == 1 && r.height() >= target.height) {
                target.tag = 0
                target.visibility = View.VISIBLE
                return true
            }

        }
        return false
    }
    fun checkPermissionAndShare() {
        // Before API 23 storage access is granted at install time, so the image is shared straight
        // away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareInsightImage()
        } else if (ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            shareInsightImage()
        } else {

            // The prompt's buttons go to onPermissionButtonClick, which either requests the
            // permission or restores the icons.
            val listener = View.OnClickListener {
                onPermissionButtonClick(it)
            }

            Utils.showNewPermission(activity, R.drawable.files_graphic, getString(R.string.permission_title), getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), listener, false)

        }
    }
    /**
     * Appends a space and a formatted deep link to shareText, treating a missing text as empty,
     * then logs the share action under chartTitle. Ground mode links by ground id and name,
     * otherwise by tournament id and tournamentName.
     */
    fun appendDeepLinkToShareText() {
        if (isGroundInsights)  // Check if deep link is for ground
        {
            val deeplinkUrl = "https://share.example/ground-insight/$groundId/$groundName"
            // The replace runs over the whole formatted string, so every space in the resource
            // text, as well as in the name, becomes a hyphen.
            shareText = (shareText ?: "") + " " + getString(R.string.deep_link_common, deeplinkUrl).replace(" ", "-")
        } else {
            val deeplinkUrl = "https://share.example/tournament-insight/$tournamentId/$tournamentName"
            shareText = (shareText ?: "") + " " + getString(R.string.deep_link_common, deeplinkUrl).replace(" ", "-")
        }
        logCardAction(chartTitle,"share")
    }
    fun setupClickListeners() {

        // btnAction is the empty view's "try again" button, which repeats the main load.
        requireView().findViewById<Button>(R.id.btnAction).setOnClickListener {
            onFilterApplyClick(it)
        }




        // Both listeners check for a view first, because tree observer callbacks can still arrive
        // while the view is being torn down.
        scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            if (view != null) animateVisibleCharts()
        }
        requireView().findViewById<NestedScrollView>(R.id.focusAwareView).viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        // A section already wholly in view when the page is laid out (the stats at its top) loads without a scroll.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (view != null) animateVisibleCharts()
        }
        requireView().findViewById<NestedScrollView>(R.id.focusAwareView).viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)


        // Tapping a last-matches row first asks for confirmation. openScoreboard starts the
        // scoreboard only when the alert's confirm button, btnAction, is pressed.
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                Utils.showAlertNew(activity,
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        View.OnClickListener {
                            openScoreboard(position, it)
                        },
                        false)
            }

            private fun openScoreboard(position: Int, view: View) {
                if (view.id == R.id.btnAction) {
                    val intent = Intent(activity, ScoreBoardActivity::class.java)
                    intent.putExtra("showHeroes", true)
                    intent.putExtra("fromMatch", true)
                    // The match id is read from the adapter's list at the tapped position when the
                    // confirm button is pressed.
                    intent.putExtra("match_id", lastMatchesAdapter?.data?.get(position)?.matchId)

                    startActivity(intent)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.tvOvers) {
                    // A tap on the overs label shows a tooltip with a fixed text and an auto-hide
                    // value of 2000.
                    showToolTip(view,"Test Match", 2000L)
                }

            }

        })

        requireView().findViewById<RecyclerView>(R.id.rvTeamAnalysis).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A missing team or id at that position ends the tap without opening anything.
                val teamId = teams?.get(position)?.pk_teamID ?: return
                openVelriLin(teamId)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvScoreOnGround).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id==R.id.tvMatchScoreCard) {

                    val intent = Intent(requireActivity(), ScoreBoardActivity::class.java)
                    intent.putExtra("showHeroes", true)
                    intent.putExtra("fromMatch", true)
                    // The match id is added only when the adapter exists. The cast assumes the
                    // tapped row is a ScoreOnGroundData.
                    if (scoreOnGroundAdapter != null) {
                        val data = scoreOnGroundAdapter!!.data[position] as ScoreOnGroundData
                        intent.putExtra("match_id", data.matchId)
                    }

                    startActivity(intent)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvHighlights).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Rows without a positive match id, such as those where it is missing and defaults
                // to 0, show no confirmation.
                val matchId = highlightsAdapter?.data?.get(position)?.matchId ?: 0
                if (matchId>0) {
                    Utils.showAlertNew(activity,
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        View.OnClickListener {
                            openScoreboard(position, it)
                        },
                        false)
                }
            }

            private fun openScoreboard(position: Int, view: View) {
                if (view.id == R.id.btnAction) {
                    val intent = Intent(activity, ScoreBoardActivity::class.java)
                    intent.putExtra("showHeroes", true)
                    intent.putExtra("fromMatch", true)
                    intent.putExtra("match_id", highlightsAdapter?.data?.get(position)?.matchId)

                    startActivity(intent)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    // Both child actions pass the flattened item and its raw type name, so the
                    // target screen knows which highlight card was used.
                    R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> onPlayerWagonWheelClick(highlightsPlayers!![position],highlightsPlayers!![position].itemTypeName)
                    R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> onPlayerTypesOfWicketsClick(highlightsPlayers!![position],highlightsPlayers!![position].itemTypeName)
                }

            }
        })

        // Each card's info, share and video icons are wired to that card's handlers. Several video
        // icons reuse a handler that reads another section's config.
        requireView().findViewById<SquaredImageView>(R.id.ivInfoScoreOnGround).setOnClickListener {
            onScoreOnGroundInfoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivShareScoreOnGround).setOnClickListener {
            onScoreOnGroundShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoScoreOnGround).setOnClickListener {
            onGroundVideoNameClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTotalBoundaries).setOnClickListener {
            onInfoTotalBoundariesClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivShareTotalBoundaries).setOnClickListener {
            onCardTotalBoundariesClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTotalBoundaries).setOnClickListener {
            onTotalBoundariesVideoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoWinningCount).setOnClickListener {
            onInfoWinningCountClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivShareWinningCount).setOnClickListener {
            onCardWinningCountClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivVideoWinningCount).setOnClickListener {
            onScoreOnGroundVideoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoHighlights).setOnClickListener {
            highlightsInfoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivShareHighlights).setOnClickListener {
            highlightsShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoHighlights).setOnClickListener {
            highlightsVideoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfWickets).setOnClickListener {
            typeOfWicketsInfoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfWickets).setOnClickListener {
            typeOfWicketsShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfWickets).setOnClickListener {
            typeOfWicketsVideoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfWicketsPaceVsSpin).setOnClickListener {
            paceVsSpinInfoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfWicketsPaceVsSpin).setOnClickListener {
            paceVsSpinShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfWicketsPaceVsSpin).setOnClickListener {
            paceVsSpinVideoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets).setOnClickListener {
            onFilterClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoLastMatches).setOnClickListener {
           onLastMatchesInfoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareLastMatches).setOnClickListener {
            onLastMatchesShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoLastMatches).setOnClickListener {
            onLastMatchesVideoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoSpinVsPace).setOnClickListener {
            onSpinVsPaceInfoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareSpinVsPace).setOnClickListener {
            onSpinVsPaceShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoSpinVsPace).setOnClickListener {
            onSpinVsPaceVideoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoExtras).setOnClickListener {
            onExtrasInfoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras).setOnClickListener {
            onExtrasShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoExtras).setOnClickListener {
            onExtrasVideoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoStats).setOnClickListener {
            onInfoExtrasClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareStats).setOnClickListener {
            onCardStatsClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoStats).setOnClickListener {
            onGroundVideoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTeamAnalysis).setOnClickListener {
            onCardTeamAnalysisClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamAnalysis).setOnClickListener {
            onTeamAnalysisVideoClick(it)
        }
    }
    /**
     * Tints the filter icon white when the filter is 0 (all batters) and orange for any other
     * value, including null, so an active filter shows.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter == 0)
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        else {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN)
        }
    }
    /**
     * Converts dp to pixels with the display density. For example, 16 dp at density 2.0 gives 32
     * px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }
    /**
     * false shows the insight data and hides the empty view. true hides the data and shows the
     * empty view with the given message, its image and a "try again" button, while hiding the
     * detail text.
     */
    fun emptyViewVisibility(hideData: Boolean, msg: String?) {
        if (!hideData) {
            requireView().findViewById<View>(R.id.viewEmpty)!!.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.viewEmpty)!!.visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage)!!.visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage)!!.setImageResource(R.drawable.player_stats_blank_state)
            requireView().findViewById<TextView>(R.id.tvTitle)!!.text = msg
            requireView().findViewById<Button>(R.id.btnAction).text = getText(R.string.try_again)
            requireView().findViewById<Button>(R.id.btnAction).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDetail)!!.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE

        }

    }
    /**
     * get centered text paint for drawing on the share canvas
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // The typeface is loaded from assets on every call, and the paint centres text on the x
        // coordinate passed when drawing.
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)

        val paint = Paint()
        paint.color = (ContextCompat.getColor(requireActivity(), color))
        paint.textAlign = Paint.Align.CENTER
        paint.setTypeface(typeface)
        paint.textSize = fontSize

        return paint
    }
    /**
     * draw canvas
     * @return Bitmap
     */
    fun getShareBitmap(): Bitmap? {
        // Stacks a centred logo, a 120 px title band, the captured card and an 80 px website band
        // into one bitmap. The total height is their sum plus 25, and the dark background shows
        // through gaps. If shareView has no size, creating the bitmap throws, the icons come back
        // and null is returned.
        try {
            // Create a bitmap of the view

            val viewBitmap = Bitmap.createBitmap(
                shareView.width, shareView.height, Bitmap.Config.ARGB_8888
            )
            val viewCanvas = Canvas(viewBitmap)
            var bitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // The card is drawn while its icons are hidden, because each share handler called
            // setInfoIconsVisibility(false) first.
            shareView.draw(viewCanvas)
            var combined: Bitmap

            //Web Link footer
            val websiteFooter = Bitmap.createBitmap(viewCanvas.width, 80, Bitmap.Config.ARGB_8888)
            val websiteCanvas = Canvas(websiteFooter)

            var paint =
                getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            // The website text is centred horizontally with its baseline 30 px down inside the 80
            // px band.
            websiteCanvas.drawText(
                getString(R.string.website_link),
                (websiteCanvas.width / 2).toFloat(),
                30f, paint
            )

            /**
             * Title footer
             */
            val titleFooter = Bitmap.createBitmap(viewCanvas.width, 120, Bitmap.Config.ARGB_8888)
            val titleCanvas = Canvas(titleFooter)
            titleCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))

            // The title is drawn at the same pixel size as the last-matches heading, so the image
            // title matches the on-screen headings.
            val textSize = requireView().findViewById<TextView>(R.id.tvLastMatches).textSize
            paint = getPaint(R.color.white, textSize, getString(R.string.font_sourcesans_pro_semibold))
            //title or series name

            if (!isGroundInsights) {

                title?.let {
                    titleCanvas.drawText(
                        it, (websiteCanvas.width / 2).toFloat(),
                        70f, paint
                    )
                }
            }

            if (!isGroundInsights) {

                title?.let {
                    titleCanvas.drawText(
                        it, (websiteCanvas.width / 2).toFloat(),
                        70f, paint
                    )
                }
            }


            // Logo, title, view and website footer stacked vertically
            combined = Bitmap.createBitmap(
                viewBitmap.width,
                (titleFooter.height + viewBitmap.height + bitmap.height + websiteFooter.height + 25),
                Bitmap.Config.ARGB_8888
            )
            val combinedCanvas = Canvas(combined)
            combinedCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))

            // The logo sits 10 px from the top, centred by subtracting half its width from half
            // the card's width.
            combinedCanvas.drawBitmap(
                bitmap,
                (viewBitmap.width / 2 - bitmap.width / 2).toFloat(), 10f, null
            )
            // The title band starts 25 px below the top of the logo's height, leaving a gap around
            // the logo.
            combinedCanvas.drawBitmap(
                titleFooter, 0F,
                (bitmap.height + 25).toFloat(), null
            )

            // The captured view is drawn at titleFooter.height + logo height + 25, so with a 120
            // px band and a 60 px logo it starts at y = 205.
            combinedCanvas.drawBitmap(
                viewBitmap, 0f,
                (titleFooter.height + bitmap.height + 25).toFloat(), null
            )


            // The website band sits at the sum of the band, logo and view heights plus 25. With
            // the example numbers that is y = 1205, so its 80 px reach the 1285 px bottom edge.
            combinedCanvas.drawBitmap(
                websiteFooter, 0f,
                (titleFooter.height + bitmap.height + viewBitmap.height + 25).toFloat(), null
            )

            return combined
        } catch (e: Exception) {
            e.printStackTrace()
            setInfoIconsVisibility(true)
        }
        return null
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
    override fun onApplyFilter(filter: Int?, type: String?) {
        // Only a result whose type matches the tag field is handled. The icon tint, stored index
        // and chart are updated in that order.
        if (type?.equals(tag, true) == true) {
            checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets), filter)
            selectedFilter = filter
            updateTypeOfWicketsGraph()
        }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tournament_insigts, container, false)
    }
    fun onPlayerTypesOfWicketsClick(highlightsPlayerData: HighlightsPlayerData, adapterType: String) {
        val intent = Intent(activity, PlayerTypesOfWicketsActivityKt::class.java)
        intent.putExtra("is_tournament_match", true)
        intent.putExtra("playerId", highlightsPlayerData.playerId ?: -1)
        intent.putExtra("playerName", highlightsPlayerData.name)
        intent.putExtra("match_id", highlightsPlayerData.matchId ?: -1)
        intent.putExtra("match_inning", highlightsPlayerData.inning ?: -1)
        intent.putExtra("match_overs", highlightsPlayerData.overs ?: "-1")
        intent.putExtra("tournament_id", tournamentId)
        intent.putExtra("extra_ground_id", groundId)
        intent.putExtra("filterType", filterName)
        intent.putExtra("cardType", adapterType)
        startActivity(intent)
    }
    fun onPlayerWagonWheelClick(highlightsPlayerData: HighlightsPlayerData, adapterType: String) {
        val intent = Intent(activity, PlayerWagonWheelActivityKt::class.java)
        intent.putExtra("is_tournament_match", true)
        intent.putExtra("playerId", highlightsPlayerData.playerId ?: -1)
        if (adapterType.equals(HighlightsData.TYPE_TEAM_MOST_RUNS_SCORED, true)) {
            intent.putExtra("playerName", highlightsPlayerData.teamName)
        } else {
            intent.putExtra("playerName", highlightsPlayerData.name)
        }
        intent.putExtra("match_id", highlightsPlayerData.matchId ?: -1)
        intent.putExtra("match_inning", highlightsPlayerData.inning ?: -1)
        intent.putExtra("match_overs", highlightsPlayerData.overs ?: "-1")
        intent.putExtra("tournament_id", tournamentId)
        intent.putExtra("extra_ground_id", groundId)
        intent.putExtra("filterType", filterName)
        intent.putExtra("cardType", adapterType)
        startActivity(intent)
    }
    /**
     * Storage permission is checked again instead of reading grantResults. If granted, the pending
     * image is shared. Otherwise the icons come back and an error bar is shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareInsightImage()
            } else {
                setInfoIconsVisibility(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }
    /**
     * Cancels all four requests by the tags they were enqueued with, so a callback cannot update a
     * stopped screen. The tags here must match those in the enqueue calls.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get-tournament-ground-insights-data")
        ApiCallManager.cancelCall("getPerformanceAgainstBowlingType")
        ApiCallManager.cancelCall("getTournamentOverallStat")
        ApiCallManager.cancelCall("getTournamentTeams")
    }
    override fun onStart() {
        super.onStart()
        // Re-issues the pace-versus-spin request only if it was still marked as loading when the
        // fragment stopped and the view exists.
        if (isPaceVsSpinLoading && view != null) {
            loadTypeOfWicketsPaceVsSpin()
        }
    }
    override fun onDestroyView() {
        // Both listeners are removed from the window's tree observer if it is alive, and then the
        // references are cleared. The null-view checks inside the listeners cover any late
        // callbacks.
        activity?.window?.decorView?.viewTreeObserver?.takeIf { it.isAlive }?.let { observer ->
            scrollChangedListener?.let { observer.removeOnScrollChangedListener(it) }
            globalLayoutListener?.let { observer.removeOnGlobalLayoutListener(it) }
        }
        scrollChangedListener = null
        globalLayoutListener = null
        super.onDestroyView()
    }
    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }
    override fun onTooltipFailed(tooltip: Tooltip.TooltipView?) {

    }
    /**
     * Puts the gray help icon back on the anchor and forgets it, so a later tooltip records its
     * own anchor.
     */
    override fun onTooltipHidden(tooltip: Tooltip.TooltipView?) {
        if (infoImageView != null) {
            infoImageView!!.setImageResource(R.drawable.help_gray_18)
            infoImageView = null
        }
    }
    override fun onTooltipShown(tooltip: Tooltip.TooltipView?) {
        if (infoImageView != null) {
            infoImageView!!.setImageResource(R.drawable.ic_help_green_18)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerViews runs first because it loads the typeface that setupPieChart(chart)
        // gives to each chart's legend, labels and no-data text. Listeners are wired last, once
        // lists and charts are ready.
        setupRecyclerViews()
        val charts = arrayOf(
            requireView().findViewById<PieChart>(R.id.chartWinningCount),
            requireView().findViewById<PieChart>(R.id.chartTypeOfWickets),
            requireView().findViewById<PieChart>(R.id.chartExtras)
        )
        for (chart in charts) setupPieChart(chart)
        setupClickListeners()
    }
    /**
     * Rebuilds the table legend from the chart's computed legend, with one row per slice: a colour
     * swatch as child 0 and a 12 sp label as child 1. Because the data set label is a non-null
     * empty string, the library adds one extra entry after the slices. Stopping at size minus one
     * leaves it out, so two slices give two rows.
     */
    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart) {
        tableLayout!!.visibility = View.VISIBLE
        tableLayout.removeAllViews()
        val l = pieChart.legend
        val legendColors = l.colors
        val len = l.colors.size - 1
        for (i in 0 until len) {
            val tableRow = layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow
            val color = tableRow.getChildAt(0) as LinearLayout
            val value = tableRow.getChildAt(1) as TextView
            value.textSize = 12f
            color.setBackgroundColor(legendColors[i])
            value.text = l.labels[i]
            tableLayout.addView(tableRow, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
    /**
     * Sets up tournament mode: it stores the ids, the date filter from teamIds and the filter
     * name, starts the main load, shows the team card, re-arms the stats sections and resets the
     * batter filter to all. Both ids must be non-null for loadInsights.
     */
    fun setData(tournamentId: Int?, groundId: Int?, teamIds: String?, filterType: String?) {
        Logger.e("setData", "call")
        this.groundId = groundId
        this.tournamentId = tournamentId
        this.dateFilter = teamIds
        this.filterName = filterType
        loadInsights(tournamentId!!, groundId!!, filterType)
        requireView().findViewById<CardView>(R.id.cardTeamAnalysis).visibility = View.VISIBLE

        showStatsCards()

        selectedFilter = 0
        checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets), selectedFilter)
        // A tournament id of -1 with a blank filter type is logged as a ground insights visit, and
        // any other case as a tournament visit with a "Ground - " tab name.
        if (tournamentId == -1 && (filterType.isNullOrBlank())) {
            try {
                AnalyticsTracker.getInstance(activity).logEvent("pro_ground_insights_activity", "groundId", groundId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                AnalyticsTracker.getInstance(activity).logEvent("pro_tournament_insights_activity", "tabName", "Ground - $filterType", "tournamentId", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Sets up ground mode. It sets isGroundInsights, which changes the analytics events, the deep
     * link and the image title, and it hides the team card. dateFilter keeps whatever value it
     * already had.
     */
    fun setGroundInsightsData(tournamentId: Int?, groundId: Int?, filterType: String?, groundName: String?) {
        Logger.e("setData", "call")
        this.groundId = groundId
        this.tournamentId = tournamentId
        this.filterName = filterType
        this.groundName = groundName
        this.isGroundInsights = true

        loadInsights(tournamentId!!, groundId!!, filterType)
        requireView().findViewById<CardView>(R.id.cardTeamAnalysis).visibility = View.GONE

        showStatsCards()
        selectedFilter = 0
        checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets), selectedFilter)
        try {
            AnalyticsTracker.getInstance(activity).logEvent("pro_ground_insights_activity", "groundId", groundId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Styles the library's info paint, which draws the no-data message, as 16 dp text in the grey
     * colour with the loaded typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.setTypeface(typeface)
    }
    /**
     * Records a SquaredImageView anchor so the shown and hidden callbacks can swap its icon, then
     * shows a tooltip below the view. It closes on any touch, fits the screen and reports back
     * through this fragment's callbacks. The same builder id, 101, is used for every tooltip here.
     */
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        if (view is SquaredImageView) {
            infoImageView = view
        }
        val tooltip = Tooltip.make(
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
        )
        tooltip.show()
    }
}

