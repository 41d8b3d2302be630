package app.velrilin

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.insights.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.PlayerOfTheMatchAdapter
import com.norvirex.norvirex.insights.adapter.TeamCombinationAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.VelriLin
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.google.gson.Gson
import app.binding.TeamInsightsBinding
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.insights.CurrentFormViewAllActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import app.insights.InsightsType
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RootLinearBinding
import app.binding.VelriLinBinding
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.TossInsights
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import androidx.core.content.ContextCompat
import android.graphics.PorterDuff
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import logging.Logger
import utils.observeScrollState
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import app.binding.VelriLinBinding2
import app.api.ApiCallback
import app.api.ApiClient
import utils.ToastUtils
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.insights.InsightsGraphConfigKt
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import androidx.fragment.app.DialogFragment
import android.os.Parcelable
import app.binding.FaceOffLockView
import app.binding.DividerBinding
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import display.ScreenUtils
import java.util.ArrayList
import android.graphics.drawable.Drawable
import android.text.Html
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LockProBinding
import com.norvirex.norvirex.chart.RunsGivenAxisValueFormatter
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.model.GraphConfig
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.GridSpacingItemDecoration
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Implements Tooltip.Callback so showTooltip can pass this as the tooltip callback that swaps the
 * anchor icon, and InsightsFilter so the filter dialog opened by the types-of-runs filter buttons
 * reports the chosen index back through onApplyFilter.
 */
class VelriLinFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    companion object {
        private val currentOverIndex = 1

        /**
         * Column count of the statement grid built in setupStatementList; an item takes one column
         * unless its spanSize asks for both.
         */
        private const val SPAN_COUNT = 2
    }

    /**
     * seriesId, filterType, helpTitle, dateRange, filterValue and selectedFilterValue are set by
     * bindTeamInfo and passed unchanged as request parameters by loadVelriLin, so changing the
     * filters means calling bindTeamInfo again.
     */
    private var seriesId: String? = null

    private var teamId: String? = null

    var dateRange: String? = null

    private var filterType: String? = null

    var filterValue: String? = null

    private var helpTitle: String? = null

    var selectedFilterValue: String? = null

    private var selectedFilterName: String? = null

    private var selectedFilterId: String? = null

    /**
     * Used for its name in the share link and in the team band of the share image; both places
     * force-unwrap it, so sharing throws if bindTeamInfo received a null team.
     */
    var team: Team? = null

    /**
     * Set in onCreateView and cleared in onDestroyView. Code that can run after the view is gone,
     * such as the load callback or setSectionsVisible, checks it for null before touching views.
     */
    var binding: VelriLinBinding2? = null

    /**
     * Start time in milliseconds of the time-spent timer; 0 means no timer is running, which
     * startTimer and trackTimeSpent both rely on.
     */
    var lastRefreshTime: Long = 0

    /**
     * Created lazily by hideViewDelayed on the main looper and reused, so removing its callbacks
     * cancels only the delayed card-view log that method posts.
     */
    private var handler: Handler? = null

    /**
     * Created in onViewCreated. loadVelriLin parses through it with a safe call, so a response
     * handled before that would leave velriLin null and the later !! reads would throw.
     */
    private var gson: Gson? = null

    var typeface: Typeface? = null

    /**
     * Last parsed insights response. Click handlers, tooltips and the chart filter methods read
     * its graph config with !!, so they throw until a load has completed.
     */
    private var velriLin: VelriLin? = null

    private var titleValues: List<TitleValueModel>? = null

    private var lastMatches: List<TeamLastMatches>? = null

    private var topBatsmen: List<TopBatsman>? = null

    /**
     * Adapter of the overall insights grid; faceOffAdapter2 below holds the total boundaries grid,
     * which is built with the same adapter type and row layout.
     */
    var faceOffAdapter: FaceOffAdapter? = null

    private var faceOffAdapter2: FaceOffAdapter? = null

    /**
     * Adapter of the statistics grid; resetAdapters empties and releases it before each reload,
     * and loadVelriLin creates a new one when the response has statistics.
     */
    private var insightsAdapter: InsightsAdapter? = null

    private var teamLastMatchesAdapter: TeamLastMatchesAdapter? = null

    private var teamCombinationAdapter: TeamCombinationAdapter? = null

    private var topBatsmanAdapter: TopBatsManAdapter? = null

    private var topBowlerAdapter: TopBowlerAdapter? = null

    private var playerOfTheMatchAdapter: PlayerOfTheMatchAdapter? = null

    /**
     * Per-over runs given series of the last load; runsGivenGraphsAlt holds the runs scored
     * series, and both are grouped and drawn by setupRunsGivenChart.
     */
    private var runsGivenGraph: List<TeamRunsGivenGraph>? = null

    private var runsGivenGraphsAlt: List<TeamRunsGivenGraph>? = null

    private var filterItems: ArrayList<FilterModel>? = null

    /**
     * Anchor icon of the tooltip now showing; onTooltipShown tints it green and onTooltipHidden
     * restores the grey help image and clears this field.
     */
    var filterIcon: SquaredImageView? = null

    private var placeholderView: View? = null

    /**
     * Filled by a card's share handler just before shareVelriLin appends the link; shareInsights
     * then hands it and graphName to the share sheet.
     */
    var shareText: String? = null

    var graphName: String? = null

    // Kept so onDestroyView can remove it from the window's view tree observer.
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Filter-type key sent to the filter dialog for the types-of-runs-given chart; onApplyFilter
     * compares the returned type with it, ignoring case, to choose which chart to redraw.
     */
    private val runsGivenFilterType = "filterTypesOfRunsGiven"

    /**
     * Key for the types-of-runs-scored chart, used the same way as runsGivenFilterType.
     */
    private val runsScoredFilterType = "filterTypesOfRunsScored"

    /**
     * Request code passed with setTargetFragment when either filter dialog is shown.
     */
    val filterRequestCode = 501

    private var cardSelected: Boolean? = false

    /**
     * Chosen filter of the types-of-runs-given chart as an index into the filters list: 0 All, 1
     * LHB, 2 RHB. bindTeamInfo resets it to 0, and a null or other value falls back to the all
     * split in showRunsGivenGraph.
     */
    var selectedTabIndex: Int? = 0

    /**
     * Same index scheme for the types-of-runs-scored chart, read by showRunsScoredGraph and sent
     * as the preselected item of its filter dialog.
     */
    var runsScoredFilter: Int? = 0

    var battingFilters = arrayListOf<FilterModel>()

    var bowlingFilters: ArrayList<FilterModel>? = null

    var fieldingFilters = arrayListOf<FilterModel>()

    var insightFilters = arrayListOf<FilterModel>()

    var playerFilters = arrayListOf<FilterModel>()

    private var isFirstLoad: Boolean = true

    /**
     * Helper that takes the fragment and binding as parameters so setupListeners can call it with
     * this and the bound views; it is wired to the current form card's info button, and the !!
     * chain throws before a load has finished.
     */
    fun lastMatchesInfoClick(fragment: VelriLinFragment, self: VelriLinBinding2, v: View) {
        // The tooltip shows the help text of the last matches config, as the other info
        // buttons do.
        fragment.showTooltip(self.infoCurrentForm, fragment.velriLin!!.insightsGraphConfigKt!!.lastMatches!!.helpText, 0)
        fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.lastMatches?.name, "info")
    }

    /**
     * Wired to the extras card's video button. It opens the video player with the extras section's
     * help video from second 0 and logs a video action under that section's name; the intent is
     * skipped when isEmptyString reports the id as empty.
     */
    fun lastMatchesVideoClick(fragment: VelriLinFragment, v: View) {
        // The !! on extras throws when the insights or their graph config have not loaded, so this
        // handler must only be reachable after velriLin is set.
        if (!AppUtils.isEmptyString(fragment.velriLin?.insightsGraphConfigKt?.extras!!.helpVideo)) {
            val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", fragment.velriLin?.insightsGraphConfigKt?.extras!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            fragment.startActivity(intent)
            fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.extras?.name, "video")
        }
    }

    /**
     * Wired to the top batsmen card's video button; same steps as the extras helper, reading the
     * topBatsmans section, and the !! throws if that section is null.
     */
    fun topBatsmenVideoClick(fragment: VelriLinFragment, v: View) {
        if (!AppUtils.isEmptyString(fragment.velriLin?.insightsGraphConfigKt?.topBatsmans!!.helpVideo)) {
            val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", fragment.velriLin?.insightsGraphConfigKt?.topBatsmans!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            fragment.startActivity(intent)
            fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.topBatsmans?.name, "video")
        }
    }

    /**
     * Wired to the top bowlers card's video button, reading the topBowlers section with the same
     * steps.
     */
    fun topBowlersVideoClick(fragment: VelriLinFragment, v: View) {
        if (!AppUtils.isEmptyString(fragment.velriLin?.insightsGraphConfigKt?.topBowlers!!.helpVideo)) {
            val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", fragment.velriLin?.insightsGraphConfigKt?.topBowlers!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            fragment.startActivity(intent)
            fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.topBowlers?.name, "video")
        }
    }

    /**
     * Wired to the player of the match card's video button, reading the playerOfTheMatch section.
     */
    fun playerOfTheMatchVideoClick(fragment: VelriLinFragment, v: View) {
        if (!AppUtils.isEmptyString(fragment.velriLin?.insightsGraphConfigKt?.playerOfTheMatch!!.helpVideo)) {
            val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", fragment.velriLin?.insightsGraphConfigKt?.playerOfTheMatch!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            fragment.startActivity(intent)
            fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.playerOfTheMatch?.name, "video")
        }
    }

    /**
     * Wired to the statistics card's video button, reading the statistics section.
     */
    fun statisticsVideoClick(fragment: VelriLinFragment, v: View) {
        if (!AppUtils.isEmptyString(fragment.velriLin?.insightsGraphConfigKt?.statistics!!.helpVideo)) {
            val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", fragment.velriLin?.insightsGraphConfigKt?.statistics!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            fragment.startActivity(intent)
            fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.statistics?.name, "video")
        }
    }

    /**
     * Share handler of the toss insights card, run from its share button with the bound views and
     * this fragment.
     */
    fun tossInsightsToggleClick(self: VelriLinBinding2, fragment: VelriLinFragment, v: View) {
        // A visible lock means the card is not available to this user
        if (self.tossInsightsLock.root.visibility == View.VISIBLE) {
            fragment.openProPlanScreen()
            return
        }
        fragment.cardSelected = false
        // Sets the info, share, filter and video buttons to GONE so they are left out of the
        // captured image; shareInsights shows them again after the share sheet opens or when
        // capture fails.
        fragment.setSectionsVisible(false)
        // The share view, text and graph name are all set before shareVelriLin runs, because
        // sharing reads these fields.
        fragment.setShareView(self.cardTossInsights)
        fragment.shareText = fragment.velriLin!!.insightsGraphConfigKt!!.tossInsights!!.shareText
        fragment.graphName = fragment.velriLin!!.insightsGraphConfigKt!!.tossInsights!!.name
        fragment.shareVelriLin()
        // refresh only calls shareInsights, which draws the chosen card into a bitmap and opens
        // the share sheet.
        fragment.refresh()
    }

    fun tossInsightsInfoClick(fragment: VelriLinFragment, self: VelriLinBinding2, v: View) {
        fragment.showTooltip(self.infoTossInsights, fragment.velriLin!!.insightsGraphConfigKt!!.tossInsights!!.helpText, 0)
        fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.tossInsights?.name, "info")
    }

    /**
     * Share handler of the team combination card; its share text and graph name come from the
     * players config section.
     */
    fun teamCombinationToggleClick(self: VelriLinBinding2, fragment: VelriLinFragment, v: View) {
        // A visible lock means the card is not available to this user
        if (self.teamCombinationLock.root.visibility == View.VISIBLE) {
            fragment.openProPlanScreen()
            return
        }
        fragment.cardSelected = false
        fragment.setSectionsVisible(false)
        fragment.setShareView(self.cardTeamCombination)
        fragment.shareText = fragment.velriLin!!.insightsGraphConfigKt!!.players!!.shareText
        fragment.graphName = fragment.velriLin!!.insightsGraphConfigKt!!.players!!.name
        fragment.shareVelriLin()
        fragment.refresh()
    }

    /**
     * Info button of the team combination card; the help text and tracked name come from the
     * players section.
     */
    fun teamCombinationInfoClick(fragment: VelriLinFragment, self: VelriLinBinding2, v: View) {
        fragment.showTooltip(self.infoTeamCombination, fragment.velriLin!!.insightsGraphConfigKt!!.players!!.helpText, 0)
        fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.players?.name, "info")
    }

    /**
     * Info button of the overall insights card; help text and tracked name come from the
     * overallInsights section.
     */
    fun overallInsightsInfoClick(fragment: VelriLinFragment, self: VelriLinBinding2, v: View) {
        fragment.showTooltip(self.infoTeamOverAllInsights, fragment.velriLin!!.insightsGraphConfigKt!!.overallInsights!!.helpText, 0)
        fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.overallInsights?.name, "info")
    }

    // Animates each chart that is currently visible on screen
    fun animateChartsIfVisible(self: VelriLinBinding2, fragment: VelriLinFragment) {
        val scrollBounds = Rect()
        self.scrollView!!.getHitRect(scrollBounds)
        // revealVisibleView returns true only for a chart armed with tag 1, which setupBarChart
        // and setupPieChart set, and it resets the tag to 0 on success, so a chart animates the
        // first time it is fully in view and not on later scrolls.
        if (fragment.revealVisibleView(self.chartRunsGiven)) {
            // animateXY plays the x and y entry animations over 2000 ms each.
            self.chartRunsGiven!!.animateXY(2000, 2000)
        }
        if (fragment.revealVisibleView(self.chartRunsScored)) {
            self.chartRunsScored!!.animateXY(2000, 2000)
        }
        if (fragment.revealVisibleView(self.chartTypesOfRunsGiven)) {
            self.chartTypesOfRunsGiven!!.animateXY(2000, 2000)
        }
        if (fragment.revealVisibleView(self.chartTypesOfRunsScored)) {
            self.chartTypesOfRunsScored!!.animateXY(2000, 2000)
        }
        if (fragment.revealVisibleView(self.chartExtras)) {
            self.chartExtras!!.animateXY(2000, 2000)
        }
    }

    /**
     * The card handlers are lambda properties so setupListeners can pass them the clicked view;
     * they read binding when clicked and so must only run while the view exists.
     */
    val onStatsCardClick = { it: View ->
        if (binding!!.statsLock.root.visibility == View.VISIBLE) {
            // A visible lock overlay means the card is locked for this user, so the click opens
            // the plan screen instead of sharing.
            openProPlanScreen()
        } else {
            // Each share handler runs in this order: it clears cardSelected, hides the sections,
            // picks the card as the share view, sets shareText and graphName, then calls
            // shareVelriLin() and refresh(). Keep shareText and graphName assigned before
            // shareVelriLin() so it runs with this card's values.
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding!!.cardStats)
            // The !! chain throws a NullPointerException if velriLin, its graph config or this
            // card's section is still null.
            shareText = velriLin!!.insightsGraphConfigKt!!.statistics!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.statistics!!.name
            shareVelriLin()
           refresh()
        }
    }

    /**
     * Share handler of the top batsmen card, taking text and name from the topBatsmans section.
     */
    val onTopBatsmanCardClick = { it: View ->
        if (binding!!.topBatsmanLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding!!.cardTopBatsman)

            shareText = velriLin!!.insightsGraphConfigKt!!.topBatsmans!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.topBatsmans!!.name
            shareVelriLin()
           refresh()
        }
    }

    /**
     * Shows the top batsmen help text below its info button and logs an info action; if the help
     * text is blank, showTooltip returns early but the action is still logged.
     */
    val onTopBatsmanInfoClick = { it: View ->
        showTooltip(binding!!.infoTop3Batsmen, velriLin!!.insightsGraphConfigKt!!.topBatsmans!!.helpText, 0)
        trackCardAction(velriLin?.insightsGraphConfigKt?.topBatsmans?.name, "info")
    }

    /**
     * Share handler of the top bowlers card, reading the topBowlers section.
     */
    val onTopBowlerCardClick = { it: View ->
        if (binding!!.topBowlerLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding!!.cardTopBowler)
            shareText = velriLin!!.insightsGraphConfigKt!!.topBowlers!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.topBowlers!!.name
            shareVelriLin()
            refresh()
        }
    }

    /**
     * Info button of the top bowlers card.
     */
    val onTopBowlerInfoClick = { it: View ->
        showTooltip(binding!!.infoTop3Bowler, velriLin!!.insightsGraphConfigKt!!.topBowlers!!.helpText, 0)
        trackCardAction(velriLin?.insightsGraphConfigKt?.topBowlers?.name, "info")
    }

    /**
     * Opens the full current-form list for the team when the card is not locked; loadVelriLin only
     * shows the View All link when five or more matches were loaded.
     */
    val onViewAllClick = { it: View ->
        if (binding!!.currentFormLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            var intent = Intent(activity, CurrentFormViewAllActivity::class.java)
            intent.putExtra("activity_title", team?.name)
            intent.putExtra("extra_type", InsightsType.TEAM_INSIGHTS)
            // parseInt throws NumberFormatException unless teamId holds a decimal integer; the
            // extra key is used exactly as spelled.
            intent.putExtra("Conntent Id", Integer.parseInt(teamId))
            // The cast throws ClassCastException unless the host activity is TeamInsighsActivity,
            // and the filter value and count come from that activity rather than from this
            // fragment's fields.
            intent.putExtra("extra_filter_value", (activity as TeamInsighsActivity).filterValue)
            intent.putExtra("extra_filter_count", (activity as TeamInsighsActivity).filterCount)
            startActivity(intent)

        }
    }

    /**
     * Share handler of the team runs scored card, reading the teamRunsScoredGraph section.
     */
    val onRunsScoredCardClick = { it: View ->
        if (binding!!.teamRunsScoredLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding!!.cardTeamRunsScored)
            shareText = velriLin!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.name
            shareVelriLin()
            refresh()
        }
    }

    /**
     * Info button of the player of the match card.
     */
    val onPlayerOfTheMatchInfoClick = { it: View ->
        showTooltip(
            binding!!.infoManOfTheMatch,
            velriLin!!.insightsGraphConfigKt!!.playerOfTheMatch!!.helpText,
            0
        )
        trackCardAction(
            velriLin?.insightsGraphConfigKt?.playerOfTheMatch?.name,
            "info"
        )
    }

    /**
     * Share handler of the player of the match card; the lock check reads playerOfTheMatchLock.
     */
    val onPlayerOfTheMatchClick = { it: View ->
        if (binding!!.playerOfTheMatchLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding!!.cardPlayerOfTheMatch)
            // The share text and graph name both come from this card's config entry.
            shareText = velriLin!!.insightsGraphConfigKt!!.playerOfTheMatch!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.playerOfTheMatch!!.name
            shareVelriLin()
            refresh()
        }
    }

    val onDismissClick = { it: View ->
        openProPlanScreen()

    }

    /**
     * Share handler of the total boundaries card; it takes share text and graph name from the
     * overallInsights section, the same source as the overall insights card.
     */
    val onTotalBoundariesClick = { it: View ->
        if (binding!!.totalBoundariesLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding!!.cardTotalBoundaries)
            shareText = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.name
            shareVelriLin()
           refresh()

        }
    }

    /**
     * Share handler of the overall insights card.
     */
    val onOverallCardClick = { it: View ->
        if (binding!!.teamOverAllInsightsLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding!!.cardTeamOverAllInsights)
            shareText = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.name
            shareVelriLin()
            refresh()
        }
    }

    /**
     * The help text and tracked name come from the overallInsights config section.
     */
    val onOverallInfoClick = { it: View ->
        showTooltip(binding!!.infoTotalBoundaries, velriLin!!.insightsGraphConfigKt!!.overallInsights!!.helpText, 0)
        trackCardAction(velriLin?.insightsGraphConfigKt?.overallInsights?.name, "info")
    }

    /**
     * Info button of the team runs given card, reading the teamRunsGivenGraph section.
     */
    val onRunsGivenInfoClick = { it: View ->
        showTooltip(
            binding!!.infoTeamRunsGiven,
            velriLin!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.helpText,
            0
        )
        trackCardAction(
            velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph?.name,
            "info"
        )
    }

    /**
     * Share handler of the team runs given card.
     */
    val onRunsGivenCardClick = { it: View ->
        if (binding!!.teamRunsGivenLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding!!.cardTeamRunsGiven)
            shareText = velriLin!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.name
            shareVelriLin()
            refresh()

        }

    }

    /**
     * Share handler of the current form card; text and name come from the lastMatches section.
     */
    val onCurrentFormCardClick = { it: View ->
        if (binding!!.currentFormLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding!!.cardCurrentForm)
            shareText = velriLin!!.insightsGraphConfigKt!!.lastMatches!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.lastMatches!!.name
            shareVelriLin()
            refresh()
        }
    }

    /**
     * Info button of the team runs scored card.
     */
    val onTeamRunsScoredInfoClick = { it: View ->
        showTooltip(binding!!.infoTeamRunsScored, velriLin!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.helpText, 0)
        trackCardAction(velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph?.name, "info")
    }

    /**
     * Share handler of the types-of-runs-given card, reading the typesOfRunsGivenGraphData
     * section.
     */
    val onTypesOfRunsGivenCardClick = { it: View ->
        if (binding!!.typesOfRunsGivenLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding!!.cardTypeOfRunsGiven)
            shareText = velriLin!!.insightsGraphConfigKt!!.typesOfRunsGivenGraphData!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.typesOfRunsGivenGraphData!!.name
            shareVelriLin()
            refresh()
        }
    }

    /**
     * Info button of the types-of-runs-given card.
     */
    val onTypesOfRunsGivenInfoClick = { it: View ->
        showTooltip(binding!!.infoTypeOfRunsGiven, velriLin!!.insightsGraphConfigKt!!.typesOfRunsGivenGraphData!!.helpText, 0)
        trackCardAction(velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name, "info")
    }

    /**
     * Opens the filter dialog for the types-of-runs-given chart. initBattingFilters runs first so
     * the list holds All, LHB and RHB; the arguments carry the title, the runsGivenFilterType key
     * that onApplyFilter matches, that list, selectedTabIndex as the preselected item (its !!
     * throws if it was set to null) and a note string. The dialog targets this fragment with
     * filterRequestCode, and a filter action is logged.
     */
    val onTypesOfRunsGivenFilterClick = { it: View ->
        initBattingFilters()
        val newAlertFragment = FilterDialogFragmentKt.newInstance()
        newAlertFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.type_of_runs_given))
        args.putString("filterType", runsGivenFilterType)
        args.putParcelableArrayList("filter_data", filters as ArrayList<out Parcelable>)
        args.putInt("selectedFilter", selectedTabIndex!!)
        args.putString("filterExtraNote", getString(R.string.info_msg_for_lhb_rhb))
        newAlertFragment.arguments = args
        newAlertFragment.isCancelable = true
        newAlertFragment.setTargetFragment(this, filterRequestCode)
        newAlertFragment.show(requireActivity().supportFragmentManager, "fragment_alert")
        trackCardAction(velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name, "filter")
    }

    /**
     * Share handler of the types-of-runs-scored card.
     */
    val onTypesOfRunsScoredCardClick = { it: View ->
        if (binding!!.typesOfRunsScoredLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding!!.cardTypesOfRunsScored)
            shareText = velriLin!!.insightsGraphConfigKt!!.typesOfRunsScoredGraphData!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.typesOfRunsScoredGraphData!!.name
            shareVelriLin()
            refresh()
        }
    }

    /**
     * Info button of the types-of-runs-scored card.
     */
    val onTypesOfRunsScoredInfoClick = { it: View ->
        showTooltip(binding!!.infoTypeOfRunsScored, velriLin!!.insightsGraphConfigKt!!.typesOfRunsScoredGraphData!!.helpText, 0)
        trackCardAction(velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name, "info")
    }

    /**
     * Same dialog for the types-of-runs-scored chart; it differs only in title, the
     * runsScoredFilterType key and runsScoredFilter as the preselected item. Both dialogs are
     * given the same filters list.
     */
    val onTypesOfRunsScoredFilterClick = { it: View ->
        initBattingFilters()
        val newAlertFragment = FilterDialogFragmentKt.newInstance()
        newAlertFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.type_of_runs_scored))
        args.putString("filterType", runsScoredFilterType)
        args.putParcelableArrayList("filter_data", filters as ArrayList<out Parcelable>)
        args.putInt("selectedFilter", runsScoredFilter!!)
        args.putString("filterExtraNote", getString(R.string.info_msg_for_lhb_rhb))
        newAlertFragment.arguments = args
        newAlertFragment.isCancelable = true
        newAlertFragment.setTargetFragment(this, filterRequestCode)
        newAlertFragment.show(requireActivity().supportFragmentManager, "fragment_alert")
        trackCardAction(velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name, "filter")
    }

    /**
     * Share handler of the extras card; setupListeners binds it to the whole card.
     */
    val onExtrasCardClick = { it: View ->
        if (binding!!.extrasLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding!!.cardExtras)
            shareText = velriLin!!.insightsGraphConfigKt!!.extras!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.extras!!.name
            shareVelriLin()
            refresh()
        }
    }

    /**
     * Info button of the extras card.
     */
    val onExtrasInfoClick = { it: View ->
        showTooltip(binding!!.infoExtras, velriLin!!.insightsGraphConfigKt!!.extras!!.helpText, 0)
        trackCardAction(velriLin?.insightsGraphConfigKt?.extras?.name, "info")
    }

    /**
     * Wired to the current form card's video button; the video id and tracked name come from the
     * currentForm section, while the card title is set from lastMatches.
     */
    fun onCurrentFormVideoClick(view: View) {
        if (!AppUtils.isEmptyString(velriLin?.insightsGraphConfigKt?.currentForm?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.currentForm!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            trackCardAction(velriLin?.insightsGraphConfigKt?.currentForm?.name, "video")
        }
    }

    /**
     * Wired to the toss insights card's video button, reading the tossInsights section.
     */
    fun onTossInsightsVideoClick(view: View) {
        if (!AppUtils.isEmptyString(velriLin?.insightsGraphConfigKt?.tossInsights?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.tossInsights!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            trackCardAction(velriLin?.insightsGraphConfigKt?.tossInsights?.name, "video")
        }
    }

    // Empties the statistics grid and loads the insights again for the bound team and filters.
    private fun resetAdapters() {
        if (insightsAdapter != null) {
            // Emptying the grid and clearing the recycled view pool drops the old stats cells
            // before the adapter reference is released.
            insightsAdapter!!.setNewData(ArrayList())
            insightsAdapter!!.notifyDataSetChanged()
            binding?.states?.recycledViewPool?.clear()
        }
        insightsAdapter = null
        // The reload creates a new InsightsAdapter if the response has statistics.
        loadVelriLin()
    }

    // Logs a card-view event when the card title is visible on screen.
    private fun trackCardView(textView: TextView) {
        // A detached fragment has no activity for the analytics call.
        if (!isAdded) {
            return
        }
        // Logs only when part of the title lies within the screen bounds, so a card scrolled away
        // is not counted.
        if (textView.isViewOnScreen()) {
            // Analytics errors are printed and ignored so they do not break the scroll handling
            // that calls this.
            try {
                AnalyticsTracker.getInstance(activity)
                    .logEvent("team_insights_card_view", "cardName", textView.text.toString(), "teamId", teamId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    /**
     * title stays null until a video is opened, and the empty path returns before trackCardAction,
     * so a video action is logged only when the player was started.
     */
    fun onPlayersHelpVideoClick(view: View) {
        val configKt = velriLin?.insightsGraphConfigKt
        var title: String? = null
        // Requires velriLin and its players config to be loaded; the force-unwrap throws
        // otherwise.
        if (AppUtils.isEmptyString(configKt?.players!!.helpVideo)) {
            return
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.players!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            title = velriLin?.insightsGraphConfigKt?.players?.name
        }
        trackCardAction(title, "video")
    }

    /**
     * Video button of the overall insights card, with the same steps as onPlayersHelpVideoClick on
     * the overallInsights section; the !! throws before a load.
     */
    fun onOverallInsightsHelpVideoClick(view: View) {
        val configKt = velriLin?.insightsGraphConfigKt
        var title: String? = null
        if (AppUtils.isEmptyString(configKt?.overallInsights!!.helpVideo)) {
            return
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.overallInsights!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            title = velriLin?.insightsGraphConfigKt?.overallInsights?.name

        }
        trackCardAction(title, "video")
    }

    /**
     * Video button of the team runs given card, reading teamRunsGivenGraph.
     */
    fun onTeamRunsGivenHelpVideoClick(view: View) {
        val configKt = velriLin?.insightsGraphConfigKt
        var title: String? = null
        if (AppUtils.isEmptyString(configKt?.teamRunsGivenGraph!!.helpVideo)) {
            return
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            title = velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph?.name


        }
        trackCardAction(title, "video")
    }

    /**
     * Video button of the team runs scored card, reading teamRunsScoredGraph.
     */
    fun onTeamRunsScoredHelpVideoClick(view: View) {
        val configKt = velriLin?.insightsGraphConfigKt
        var title: String? = null
        if (AppUtils.isEmptyString(configKt?.teamRunsScoredGraph!!.helpVideo)) {
            return
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            title = velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph?.name

        }
        trackCardAction(title, "video")
    }

    /**
     * Video button of the types-of-runs-given card.
     */
    fun onTypesOfRunsGivenHelpVideoClick(view: View) {
        val configKt = velriLin?.insightsGraphConfigKt
        var title: String? = null
        if (AppUtils.isEmptyString(configKt?.typesOfRunsGivenGraphData!!.helpVideo)) {
            return
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            title = velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name

        }
        trackCardAction(title, "video")
    }

    /**
     * Video button of the types-of-runs-scored card.
     */
    fun onTypesOfRunsScoredHelpVideoClick(view: View) {
        val configKt = velriLin?.insightsGraphConfigKt
        var title: String? = null
        if (AppUtils.isEmptyString(configKt?.typesOfRunsScoredGraphData!!.helpVideo)) {
            return
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            title = velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name

        }
        trackCardAction(title, "video")
    }

    /**
     * Toggles the card buttons around a share capture: false hides the info, share, filter and
     * listed video buttons, and true shows info, share and filter buttons again while the video
     * buttons follow updateHelpVideoVisibility.
     */
    private fun setSectionsVisible(isVisible: Boolean) {
        // Does nothing when binding is null, as after onDestroyView, so a late share callback
        // cannot touch destroyed views.
        binding?.apply {
            if (isVisible) {
                infoCurrentForm.visibility = View.VISIBLE
                shareCurrentForm.visibility = View.VISIBLE
                infoTossInsights.visibility = View.VISIBLE
                shareTossInsights.visibility = View.VISIBLE
                infoTeamCombination.visibility = View.VISIBLE
                shareTeamCombination.visibility = View.VISIBLE
                infoTeamOverAllInsights.visibility = View.VISIBLE
                shareTeamOverAllInsights.visibility = View.VISIBLE
                infoTop3Batsmen.visibility = View.VISIBLE
                shareTop3Batsmen.visibility = View.VISIBLE
                infoTop3Bowler.visibility = View.VISIBLE
                shareTop3Bowler.visibility = View.VISIBLE
                infoManOfTheMatch.visibility = View.VISIBLE
                shareManOfTheMatch.visibility = View.VISIBLE
                shareStat.visibility = View.VISIBLE
                infoTeamRunsGiven.visibility = View.VISIBLE
                shareTeamRunsGiven.visibility = View.VISIBLE
                infoTeamRunsScored.visibility = View.VISIBLE
                shareTeamRunsScored.visibility = View.VISIBLE
                infoTypeOfRunsGiven.visibility = View.VISIBLE
                shareTypeOfRunsGiven.visibility = View.VISIBLE
                filterTypeOfRunsGiven.visibility = View.VISIBLE
                infoTypeOfRunsScored.visibility = View.VISIBLE
                shareTypeOfRunsScored.visibility = View.VISIBLE
                filterTypeOfRunsScored.visibility = View.VISIBLE
                infoTotalBoundaries.visibility = View.VISIBLE
                shareTotalBoundaries.visibility = View.VISIBLE
                // Help-video buttons are shown according to the graph config
                updateHelpVideoVisibility(velriLin?.insightsGraphConfigKt)
            } else {
                infoCurrentForm.visibility = View.GONE
                shareCurrentForm.visibility = View.GONE
                infoTossInsights.visibility = View.GONE
                shareTossInsights.visibility = View.GONE
                infoTeamCombination.visibility = View.GONE
                shareTeamCombination.visibility = View.GONE
                infoTeamOverAllInsights.visibility = View.GONE
                shareTeamOverAllInsights.visibility = View.GONE
                infoTop3Batsmen.visibility = View.GONE
                shareTop3Batsmen.visibility = View.GONE
                infoTop3Bowler.visibility = View.GONE
                shareTop3Bowler.visibility = View.GONE
                infoManOfTheMatch.visibility = View.GONE
                shareManOfTheMatch.visibility = View.GONE
                shareStat.visibility = View.GONE
                infoTeamRunsGiven.visibility = View.GONE
                shareTeamRunsGiven.visibility = View.GONE
                infoTeamRunsScored.visibility = View.GONE
                shareTeamRunsScored.visibility = View.GONE
                infoTypeOfRunsGiven.visibility = View.GONE
                shareTypeOfRunsGiven.visibility = View.GONE
                filterTypeOfRunsGiven.visibility = View.GONE
                infoTypeOfRunsScored.visibility = View.GONE
                shareTypeOfRunsScored.visibility = View.GONE
                filterTypeOfRunsScored.visibility = View.GONE
                infoTotalBoundaries.visibility = View.GONE
                shareTotalBoundaries.visibility = View.GONE
                videoCurrentForm.visibility = View.GONE
                videoTossInsights.visibility = View.GONE
                videoTeamCombination.visibility = View.GONE
                videoTeamOverAllInsights.visibility = View.GONE
                videoTop3Batsmen.visibility = View.GONE
                videoTop3Bowler.visibility = View.GONE
                videoManOfTheMatch.visibility = View.GONE
                videoStat.visibility = View.GONE
                videoTeamRunsGiven.visibility = View.GONE
                videoTeamRunsScored.visibility = View.GONE
                videoTypeOfRunsGiven.visibility = View.GONE
                videoTypeOfRunsScored.visibility = View.GONE
            }
        }
    }

    /**
     * Fills a grid of statement items and hides both the list and its divider when the list is
     * null or empty.
     */
    private fun setupStatementList(statementList: List<TitleValueModel>?, view: RecyclerView?, sectionBinding: DividerBinding, lastInningCount: Int) {
        // view!! throws NullPointerException when the caller passes no RecyclerView.
        view!!.apply {
            // SPAN_COUNT gives two columns; the span lookup below lets an item with spanSize 2
            // fill a whole row and one with spanSize 1 share it.
            layoutManager = GridLayoutManager(requireActivity(), SPAN_COUNT)
            isNestedScrollingEnabled = false
            if (statementList.isNullOrEmpty().not()) {
                // statementList!! cannot throw here because this branch runs only for a non-empty
                // list; lastInningCount is passed through, and loadVelriLin passes 0.
                val adapter = StatementAdapter(requireActivity(), statementList!!).apply {
                    setLastInningCount(lastInningCount)
                    setSpanSizeLookup { manager, position -> statementList!![position].spanSize }
                }
                this.adapter = adapter
                sectionBinding.root.visibility = View.VISIBLE
                view.visibility = View.VISIBLE
            } else {
                sectionBinding.root.visibility = View.GONE
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the toss card and writes each won and lost value from the response straight into its
     * text view.
     */
    private fun bindTossInsights(tossInsights: TossInsights) {
        binding?.let { binding ->
            binding.cardTossInsights.visibility = View.VISIBLE
            // The card title comes from the graph config, so velriLin and its tossInsights
            // config must be set.
            binding.tossInsights.text = velriLin!!.insightsGraphConfigKt.tossInsights!!.name
            // The batting-first win percentage is used both as the format argument of the string
            // and as the part given to getColoredSpan with the win colour.
            binding.tossInsightsTitle.text = AppUtils.getColoredSpan(
                requireActivity(),
                getString(R.string.wins_batting_first, tossInsights.winningBatFirstPerc),
                tossInsights.winningBatFirstPerc,
                ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.win_team),
                1.4f
            )
            binding.wonToss.text = tossInsights.wonToss
            binding.wonMatches.text = tossInsights.wonMatches
            binding.wonBatFirst.text = tossInsights.wonBatFirst
            binding.wonBallFirst.text = tossInsights.wonFieldFirst
            binding.wonPerc.text = tossInsights.win
            binding.lostToss.text = tossInsights.lostToss
            binding.lostMatches.text = tossInsights.lostMatches
            binding.lostBatFirst.text = tossInsights.lostBatFirst
            binding.lostBallFirst.text = tossInsights.lostFieldFirst
            binding.lostPerc.text = tossInsights.loss
        }
    }

    /**
     * Appends the team deep link to shareText; the handlers reset shareText from config before
     * each call, so links do not pile up across shares.
     */
    fun shareVelriLin() {
        // Spaces in the team name become hyphens in the link path, e.g. a name "North Side"
        // becomes North-Side; team!! throws if no team was bound.
        shareText = (shareText ?: "") + " " + getString(R.string.deep_link_common, "https://sports-app.example/team-insight/${teamId}/${team!!.name.toString().replace(" ", "-")}") + "#team"

        // Logged under graphName, which the handler set just before this call.
        trackCardAction(graphName, "share")
    }

    /**
     * Draws six bars at x 1 to 6 for dot balls, 1s, 2s, 3s, 4s and 6s, each bar's height a
     * percentage from the model and each entry carrying a label string as data, e.g. get4sPer 12
     * gives a bar of height 12 whose label ends in "% 4s".
     */
    private fun bindTypeOfRunsChart(chart: BarChart?, data: TypeOfRunsGraphModel?) {
        chart!!.setDrawMarkers(true)
        // A new marker view is built on each bind and tied to this chart.
        chart.marker = WormMarkerView(requireActivity()).apply {
            chartView = chart
        }
        val values = ArrayList<BarEntry>()
        // A null model leaves the list empty, and setBarChartData then leaves the chart cleared
        // with no bars.
        data?.let {
            // Dot balls fall back to 0 with the label "0% Dot Balls" when dotsPer is null; the
            // other five percentages are force-unwrapped and throw NullPointerException if null.
            values.add(BarEntry(1f, (it.dotsPer?.toFloat() ?: 0f), (it.dotsPer?.let { dots -> "$dots% Dot Balls" } ?: "0% Dot Balls")))
            values.add((BarEntry(2f, it.get1sPer!!.toFloat(), (it.get1sPer.toString() + "% 1s"))))
            values.add((BarEntry(3f, it.get2sPer!!.toFloat(), (it.get2sPer.toString() + "% 2s"))))
            values.add((BarEntry(4f, it.get3sPer!!.toFloat(), (it.get3sPer.toString() + "% 3s"))))
            values.add((BarEntry(5f, it.get4sPer!!.toFloat(), (it.get4sPer.toString() + "% 4s"))))
            values.add((BarEntry(6f, it.get6sPer!!.toFloat(), (it.get6sPer.toString() + "% 6s"))))
        }
        chart.xAxis.valueFormatter = RunsTypeAxisValueFormatter()
        setBarChartData(chart, values)
    }

    /**
     * Team name sent as a request parameter; set by bindTeamInfo.
     */
    private var teamName: String? = null

    /**
     * Year filter sent as a request parameter; set by bindTeamInfo.
     */
    var filterYear: String? = null

    /**
     * Shared All, LHB, RHB list for both types-of-runs dialogs; its order is the index order that
     * showRunsGivenGraph, showRunsScoredGraph and setHighlightColor assume.
     */
    private var filters: ArrayList<FilterModel>? = ArrayList()

    private var extrasCard: Boolean = false

    private val helpClickListener = View.OnClickListener { it ->
    }

    /**
     * Builds the list only when it is empty, so opening a dialog again does not add duplicate
     * items; All starts selected.
     */
    private fun initBattingFilters() {
        if (filters == null) {
            filters = ArrayList()
        }
        if (filters != null && filters!!.size == 0) {
            filters!!.add(FilterModel("All", true))
            filters!!.add(FilterModel("LHB", false))
            filters!!.add(FilterModel("RHB", false))
        }
    }

    /**
     * Wires the scroll tracking, list item clicks and card buttons once from onViewCreated; with a
     * null binding nothing is wired.
     */
    private fun setupListeners() {
        binding?.let { binding ->

            scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
                // Runs on every scroll change of the window, so it stays cheap: revealVisibleView
                // lets each armed chart animate only once.
                animateChartsIfVisible(binding, this)
            }
            binding.scrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
            // Once scrolling stops, the first section title found on screen is set up
            binding.scrollView.observeScrollState(doAfterScrollEnds = { isScrolling ->
                if (!isScrolling) {
                    Logger.debug("event----  stop scrolling")
                    // The chain stops at the first title found on screen in this fixed order, so
                    // at most one card view is logged per scroll stop.
                    if (binding.currentForm.isViewOnScreen()) {
                        trackCardView(binding.currentForm)
                    } else if (binding.tossInsights.isViewOnScreen()) {
                        trackCardView(binding.tossInsights)
                    } else if (binding.teamOverAllInsightsTitle.isViewOnScreen()) {
                        trackCardView(binding.teamOverAllInsightsTitle)
                    } else if (binding.teamRunsGiven.isViewOnScreen()) {
                        trackCardView(binding.teamRunsGiven)
                    } else if (binding.teamRunsScored.isViewOnScreen()) {
                        trackCardView(binding.teamRunsScored)
                    } else if (binding.typesOfRunsGiven.isViewOnScreen()) {
                        trackCardView(binding.typesOfRunsGiven)
                    } else if (binding.typesOfRunsScored.isViewOnScreen()) {
                        trackCardView(binding.typesOfRunsScored)
                    } else if (binding.extras.isViewOnScreen()) {
                        trackCardView(binding.extras)
                    } else if (binding.top3Batsmen.isViewOnScreen()) {
                        trackCardView(binding.top3Batsmen)
                    } else if (binding.top3Bowler.isViewOnScreen()) {
                        trackCardView(binding.top3Bowler)
                    } else if (binding.manOfTheMatch.isViewOnScreen()) {
                        trackCardView(binding.manOfTheMatch)
                    } else if (binding.teamCombinationTitle.isViewOnScreen()) {
                        trackCardView(binding.teamCombinationTitle)
                    } else if (binding.stats.isViewOnScreen()) {
                        trackCardView(binding.stats)
                    }

                }
            })
            // In the last matches list, a child click on the overs label shows a fixed tooltip for
            // 2000; a row click asks for confirmation before opening that match's scoreboard.
            binding.lastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    if (view.id == R.id.tvOvers) {
                        showTooltip(view, "Test Match", 2000)
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    AppUtils.showAlertDialog(
                        requireActivity(), getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "", true, 3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel), { v ->
                            if (v.id == R.id.btnAction) {
                                // The match id is read from the row at the clicked position when
                                // the user confirms, with heroes shown and marked as opened from a
                                // match.
                                val intent = Intent(requireActivity(), ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                intent.putExtra(
                                    "match_id",
                                    (teamLastMatchesAdapter!!.data[position] as TeamLastMatches).matchId.toInt()
                                )
                                startActivity(intent)
                            }

                        }, false
                    )
                }
            })
            binding.currentFormViewAll.setOnClickListener {
                onViewAllClick(it)
            }
            // A tap on a team combination cell opens that player's profile by numeric id.
            binding.teamCombination.addOnItemTouchListener(object : OnItemClickListener() {


                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    AppUtils.openPlayerProfile(
                        activity as AppCompatActivity?,
                        teamCombinationAdapter!!.data[position].playerId.toInt(),
                        null,
                        null
                    )
                }
            })
            // In the top batsmen list, the wagon wheel icon or text opens the batter's wagon
            // wheel; the player image or name opens the profile only when playerId is not null.
            binding.topBatsman.addOnItemTouchListener(object : OnItemClickListener() {

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    if (view.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        intent.putExtra("playerId", topBatsmanAdapter!!.data[position].playerId)
                        intent.putExtra("playerName", topBatsmanAdapter!!.data[position].playerName)
                        // teamId!!.toInt() throws unless bindTeamInfo stored a numeric team id.
                        intent.putExtra("teamId", teamId!!.toInt())
                        intent.putExtra("isBatsman", true)
                        startActivity(intent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        val playerId = topBatsmanAdapter!!.data[position].playerId
                        if (playerId != null) {
                            AppUtils.openPlayerProfile(
                                activity as AppCompatActivity?,
                                playerId.toInt(),
                                null,
                                null
                            )
                        }
                    }


                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                }
            })
            // In the top bowlers list, the wagon wheel and types-of-wickets screens both get
            // isBatsman false, and the image or name opens the profile.
            binding.topBowler.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    if (view.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        intent.putExtra("playerId", topBowlerAdapter!!.data[position].playerId.toInt())
                        intent.putExtra("playerName", topBowlerAdapter!!.data[position].playerName)
                        intent.putExtra("teamId", teamId!!.toInt())
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    } else if (view.id == R.id.ivTopPlayerTypesOfWickets || view.id == R.id.tvTopPlayerTypesOfWickets) {
                        val intent =
                            Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                        intent.putExtra("playerId", topBowlerAdapter!!.data[position].playerId.toInt())
                        intent.putExtra("teamId", teamId!!.toInt())
                        intent.putExtra("playerName", topBowlerAdapter!!.data[position].playerName)
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        AppUtils.openPlayerProfile(
                            activity as AppCompatActivity?,
                            topBowlerAdapter!!.data[position].playerId.toInt(),
                            null,
                            null
                        )
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }
            })
            // A player of the match row opens that match's scoreboard after the same confirmation
            // dialog as the last matches list.
            binding.playerOfTheMatch.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    AppUtils.showAlertDialog(
                        requireActivity(), getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "", true, 3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel), { v ->
                            if (v.id == R.id.btnAction) {
                                val intent = Intent(requireActivity(), ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                intent.putExtra(
                                    "match_id",
                                    playerOfTheMatchAdapter!!.data[position].matchId.toInt()
                                )
                                startActivity(intent)
                            }

                        }, false
                    )
                }
            })

            // Share buttons go to the card share handlers, info buttons to the tooltip handlers,
            // filter buttons to the filter dialogs and video buttons to the help video handlers.
            binding.shareCurrentForm.setOnClickListener {
                onCurrentFormCardClick(it)
            }
            binding.infoCurrentForm.setOnClickListener {
                lastMatchesInfoClick(this, binding, it)
            }
            binding.shareTossInsights.setOnClickListener {
                tossInsightsToggleClick(binding, this, it)
            }
            binding.infoTossInsights.setOnClickListener {
                tossInsightsInfoClick(this, binding, it)
            }
            binding.shareTeamCombination.setOnClickListener {
                teamCombinationToggleClick(binding, this, it)
            }
            binding.infoTeamCombination.setOnClickListener {
                teamCombinationInfoClick(this, binding, it)
            }
            binding.infoTeamOverAllInsights.setOnClickListener {
                overallInsightsInfoClick(this, binding, it)
            }
            binding.shareTeamOverAllInsights.setOnClickListener {
                onOverallCardClick(it)
            }
            binding.infoTotalBoundaries.setOnClickListener {
                onOverallInfoClick(it)
            }
            binding.shareTotalBoundaries.setOnClickListener {
                onTotalBoundariesClick(it)
            }
            binding.shareStat.setOnClickListener {
                onStatsCardClick(it)
            }
            binding.shareTop3Batsmen.setOnClickListener {
                onTopBatsmanCardClick(it)
            }
            binding.infoTop3Batsmen.setOnClickListener {
                onTopBatsmanInfoClick(it)
            }
            binding.shareTop3Bowler.setOnClickListener {
                onTopBowlerCardClick(it)
            }
            binding.infoTop3Bowler.setOnClickListener {
                onTopBowlerInfoClick(it)
            }
            binding.shareManOfTheMatch.setOnClickListener {
                onPlayerOfTheMatchClick(it)
            }
            binding.infoManOfTheMatch.setOnClickListener {
                onPlayerOfTheMatchInfoClick(it)
            }
            binding.shareTeamRunsGiven.setOnClickListener {
                onRunsGivenCardClick(it)
            }
            binding.infoTeamRunsGiven.setOnClickListener {
                onRunsGivenInfoClick(it)
            }
            binding.shareTeamRunsScored.setOnClickListener {
                onRunsScoredCardClick(it)
            }
            binding.infoTeamRunsScored.setOnClickListener {
                onTeamRunsScoredInfoClick(it)
            }
            binding.shareTypeOfRunsGiven.setOnClickListener {
                onTypesOfRunsGivenCardClick(it)
            }
            binding.infoTypeOfRunsGiven.setOnClickListener {
                onTypesOfRunsGivenInfoClick(it)
            }
            binding.filterTypeOfRunsGiven.setOnClickListener {
                onTypesOfRunsGivenFilterClick(it)
            }
            binding.shareTypeOfRunsScored.setOnClickListener {
                onTypesOfRunsScoredCardClick(it)
            }
            binding.infoTypeOfRunsScored.setOnClickListener {
                onTypesOfRunsScoredInfoClick(it)
            }
            binding.filterTypeOfRunsScored.setOnClickListener {
                onTypesOfRunsScoredFilterClick(it)
            }
            // The extras card has no share button in setSectionsVisible; a click anywhere on the
            // card starts its share.
            binding.cardExtras.setOnClickListener {
                onExtrasCardClick(it)
            }
            binding.infoExtras.setOnClickListener {
                onExtrasInfoClick(it)
            }
            binding.videoCurrentForm.setOnClickListener {
                onCurrentFormVideoClick(it)
            }
            binding.videoTossInsights.setOnClickListener {
                onTossInsightsVideoClick(it)
            }
            binding.videoTeamCombination.setOnClickListener {
                onPlayersHelpVideoClick(it)
            }
            binding.videoTeamOverAllInsights.setOnClickListener {
                onOverallInsightsHelpVideoClick(it)
            }
            binding.videoTeamRunsGiven.setOnClickListener {
                onTeamRunsGivenHelpVideoClick(it)
            }
            binding.videoTeamRunsScored.setOnClickListener {
                onTeamRunsScoredHelpVideoClick(it)
            }
            binding.videoTypeOfRunsGiven.setOnClickListener {
                onTypesOfRunsGivenHelpVideoClick(it)
            }
            binding.videoTypeOfRunsScored.setOnClickListener {
                onTypesOfRunsScoredHelpVideoClick(it)
            }
            // The extras video button goes through lastMatchesVideoClick, which reads the extras
            // section's help video.
            binding.videoExtras.setOnClickListener {
                lastMatchesVideoClick(this, it)
            }
            binding.videoTop3Batsmen.setOnClickListener {
                topBatsmenVideoClick(this, it)
            }
            binding.videoTop3Bowler.setOnClickListener {
                topBowlersVideoClick(this, it)
            }
            binding.videoManOfTheMatch.setOnClickListener {
                playerOfTheMatchVideoClick(this, it)
            }
            binding.videoStat.setOnClickListener {
                statisticsVideoClick(this, it)
            }
            binding.currentFormLock.lockView.setOnClickListener(helpClickListener)
            binding.tossInsightsLock.lockView.setOnClickListener(helpClickListener)
            binding.teamOverAllInsightsLock.lockView.setOnClickListener(helpClickListener)
            binding.teamRunsGivenLock.lockView.setOnClickListener(helpClickListener)
            binding.teamRunsScoredLock.lockView.setOnClickListener(helpClickListener)
            binding.typesOfRunsGivenLock.lockView.setOnClickListener(helpClickListener)
            binding.typesOfRunsScoredLock.lockView.setOnClickListener(helpClickListener)
            binding.extrasLock.lockView.setOnClickListener(helpClickListener)
            binding.playerOfTheMatchLock.lockView.setOnClickListener(helpClickListener)
            binding.teamCombinationLock.lockView.setOnClickListener(helpClickListener)
            binding.statsLock.lockView.setOnClickListener(helpClickListener)
        }
    }

    /**
     * Tints a filter icon white for index 0 (All) and orange for any other index, null included,
     * e.g. choosing RHB (2) turns the icon orange.
     */
    private fun setHighlightColor(view: SquaredImageView, isHighlighted: Int?) {
        if (isHighlighted == 0) {
            view.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            view.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.orange
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    // chart styling
    fun configureXAxis(axisXLeft: XAxis) {
        // Granularity 1 keeps x labels on whole values, matching bars placed at integer x
        // positions.
        axisXLeft.granularity = 1f
        axisXLeft.typeface = typeface
        axisXLeft.textSize = 12f
        axisXLeft.position = XAxis.XAxisPosition.BOTTOM
        axisXLeft.textColor = resources.getColor(com.tenbis.library.R.color.color_72797f)
        axisXLeft.axisLineColor = resources.getColor(com.tenbis.library.R.color.dark_gray)
        axisXLeft.setDrawAxisLine(true)
        axisXLeft.setDrawGridLines(false)
    }

    /**
     * Converts with the display density, e.g. 16 dp at density 2.0 gives 32 px.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            resources.displayMetrics
        )
    }

    fun configureYAxis(axisRight: YAxis) {
        axisRight.typeface = typeface
        // Asks for up to 8 labels without forcing the count, so the library may choose fewer,
        // rounder steps.
        axisRight.setLabelCount(8, false)
        axisRight.textSize = 12f
        axisRight.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // Leaves 15 percent of the axis range above the tallest bar.
        axisRight.spaceTop = 15f
        axisRight.granularity = 1f
        axisRight.gridColor = resources.getColor(com.tenbis.library.R.color.dark_gray)
        axisRight.setDrawGridLines(true)
        axisRight.textColor = resources.getColor(com.tenbis.library.R.color.color_72797f)
        // The value axis starts at 0 however small the data is.
        axisRight.axisMinimum = 0f
        axisRight.axisLineColor = resources.getColor(com.tenbis.library.R.color.dark_gray)
        axisRight.setDrawAxisLine(true)
    }

    /**
     * Redraws the types-of-runs-given chart with the split chosen by selectedTabIndex; any index
     * other than 0 to 2, null included, uses the all split, and velriLin!! throws before a load.
     */
    fun showRunsGivenGraph() {
        when (selectedTabIndex) {
            0 -> bindTypeOfRunsChart(binding?.chartTypesOfRunsGiven, velriLin!!.typesOfRunsGivenGraphData.all)
            1 -> bindTypeOfRunsChart(binding?.chartTypesOfRunsGiven, velriLin!!.typesOfRunsGivenGraphData.lhb)
            2 -> bindTypeOfRunsChart(binding?.chartTypesOfRunsGiven, velriLin!!.typesOfRunsGivenGraphData.rhb)
            else -> bindTypeOfRunsChart(binding?.chartTypesOfRunsGiven, velriLin!!.typesOfRunsGivenGraphData.all)

        }
    }

    /**
     * Same choice for the types-of-runs-scored chart, driven by runsScoredFilter.
     */
    fun showRunsScoredGraph() {
        when (runsScoredFilter) {
            0 -> bindTypeOfRunsChart(binding?.chartTypesOfRunsScored, velriLin!!.typesOfRunsScoredGraphData.all)
            1 -> bindTypeOfRunsChart(binding?.chartTypesOfRunsScored, velriLin!!.typesOfRunsScoredGraphData.lhb)
            2 -> bindTypeOfRunsChart(binding?.chartTypesOfRunsScored, velriLin!!.typesOfRunsScoredGraphData.rhb)
            else -> bindTypeOfRunsChart(binding?.chartTypesOfRunsScored, velriLin!!.typesOfRunsScoredGraphData.all)
        }
    }

    /**
     * Builds the share image first; captureShareBitmap returns null on failure, and the share
     * sheet is still created with that value.
     */
    fun shareInsights() {
        try {
            val shareFragment =
                ShareBottomSheetFragment.newInstance(captureShareBitmap())
            // The sheet gets an image share type, the share text with its link and graphName as
            // content name.
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                "Team Insights"
            )
            bundle.putString("extra_share_content_name", graphName)

            shareFragment.arguments = bundle;
            shareFragment.show(
                requireActivity().supportFragmentManager,
                shareFragment.tag
            )

            // Buttons hidden by the share handler come back once the sheet is shown, or in the
            // catch if anything throws.
            setSectionsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setSectionsVisible(true)
        }
    }

    fun showTooltip(view: View, message: String?, duration: Long) {
        // Filter and help icons are SquaredImageView; keeping the anchor lets onTooltipShown and
        // onTooltipHidden change its image.
        if (view is SquaredImageView) {
            filterIcon = view
        }
        if (message == null || message.isBlank()) {
            return
        }
        // Anchored below the view, fitted to the screen, closed by a touch anywhere and reporting
        // to this fragment; duration is passed as given, 0 from the info buttons and 2000 from the
        // overs label.
        val builder = Tooltip.Builder(101)
            .withStyleId(R.style.ToolTipLayout)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, duration.toLong())
            .fitToScreen(true)
            .text(message)
            .withOverlay(false).withCallback(this).withArrow(true).typeface(typeface)
        val tooltip = builder.build()
        Tooltip.make(requireActivity(), tooltip).show()
    }

    /**
     * Starts the time-spent timer only when none is running, so a second call keeps the first
     * start time until trackTimeSpent resets it.
     */
    fun startTimer() {
        if (lastRefreshTime == 0L)
            lastRefreshTime = System.currentTimeMillis()
        Logger.log("timer--- Start")
    }

    /**
     * Builds a centred text paint; the font is loaded from the asset path on each call, and color
     * is a colour resource id resolved here, not a colour value.
     */
    fun createTextPaint(color: Int, textSize: Float, fontPath: String): Paint {
        val typeface =
            Typeface.createFromAsset(requireActivity().assets, fontPath)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = textSize
        return paint
    }

    fun captureShareBitmap(): Bitmap? {
        return try {
            // The card's current width and height; a card not yet laid out has size 0,
            // createBitmap then throws and the catch returns null, as it does when shareView was
            // never set.
            val bitmap = Bitmap.createBitmap(
                getShareView().width,
                getShareView().height,
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(bitmap)
            val appLogo = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo_white
            )

            // Draws the card as it is now; buttons set to GONE by the share handler are skipped
            // when the view draws its children.
            getShareView().draw(c)
            // An 80 px strip holds the link text, centred with its baseline at y 30.
            val link = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
            var canvasLink = Canvas(link)
            val linkText = getString(R.string.website_link)
            val typeLink = getString(com.tenbis.library.R.string.font_sourcesans_pro_regular)
            val pLink = createTextPaint(com.luck.picture.lib.R.color.white, 40f, typeLink)
            canvasLink.drawText(linkText, (canvasLink.width / 2).toFloat(), 30f, pLink)

            //Create Bitmap Team Name
            val bitmapTeam = Bitmap.createBitmap(c.width, 120, Bitmap.Config.ARGB_8888)
            // The team band is 120 px high on a dark background, with the name centred and its
            // baseline at y 70.
            var canvasTeam = Canvas(bitmapTeam)
            canvasTeam.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.tenbis.library.R.color.dark_gray
                )
            );
            // Uses the current form title's text size in pixels, or 10 when the binding is gone.
            var textSize = binding?.currentForm?.getTextSize() ?: 10f
            var typeName = getString(com.tenbis.library.R.string.font_sourcesans_pro_semibold)
            val pTeam = createTextPaint(com.luck.picture.lib.R.color.white, textSize, typeName)

            canvasTeam.drawText(
                team!!.name.toString(),
                (canvasTeam.width / 2).toFloat(),
                70f,
                pTeam
            )

            //Set Share bitmap height
            val finalBitmap = Bitmap.createBitmap(
                bitmap.width, appLogo.height + bitmap.height + bitmapTeam.height + link.height + 25,
                Bitmap.Config.ARGB_8888
            )
            // Stacked from the top: logo at y 10, team band at logo height + 25, card under the
            // band, link strip last. With a 100 px logo and a 900 px card the band spans 125 to
            // 245, the card 245 to 1145 and the link 1145 to 1225, which is the total 100 + 900 +
            // 120 + 80 + 25.
            val canvasFinal = Canvas(finalBitmap)
            canvasFinal.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.tenbis.library.R.color.dark_bold_text
                )
            );
            // The logo is centred across the card's width.
            canvasFinal.drawBitmap(
                appLogo,
                (bitmap.width / 2 - appLogo.width / 2).toFloat(),
                10f,
                null
            )
            canvasFinal.drawBitmap(
                bitmapTeam,
                0f,
                appLogo.height + 25.toFloat(),
                null
            )
            canvasFinal.drawBitmap(
                bitmap, 0f, (bitmapTeam.height + appLogo.height + 25).toFloat(),
                null
            )
            canvasFinal.drawBitmap(
                link,
                0f,
                (bitmapTeam.height + appLogo.height + bitmap.height + 25).toFloat(),
                null
            )
            finalBitmap
        } catch (e: java.lang.Exception) {
            // On failure the hidden buttons are shown again here and null is returned to
            // shareInsights.
            e.printStackTrace()
            setSectionsVisible(true)
            null
        }
    }

    private var mHelpTitle: String? = null

    private var mFilterValue: String? = null

    private var mSeriesId: String? = null

    private var mDateRange: String? = null

    private var name: String? = null

    /**
     * Set by onStop when it cancels a load whose dialog was still open; onStart then runs one new
     * load.
     */
    private var refreshPending = false

    // Progress dialog of the insights load still waiting for its answer.
    private var loadDialog: ProgressDialog? = null

    // Loads the team insights from the API and binds them to the insight cards, lists and charts.
    fun loadVelriLin() {
        // A detached fragment has no activity for the progress dialog or request parameters, so
        // nothing is sent.
        if (!isAdded) {
            return
        }
        // loadDialog tracks the dialog of the newest load; onStop uses it to tell that a response
        // is still pending.
        val dialog = AppUtils.showProgressDialog(requireActivity(), true)
        loadDialog = dialog
        // The request is queued under this tag, the same one onStop cancels.
        ApiClient.enqueue("get_team_profile_insights_stat",
            NorviRex.apiService.getTeamStatInsight(AppUtils.getDeviceId(requireActivity()), NorviRex.getInstance().getAccessToken2(), teamId, teamName, filterType, helpTitle, seriesId, dateRange, filterYear, filterValue, selectedFilterValue), object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Cleared only if no newer load replaced it, so an older answer cannot erase
                    // the record of a newer pending load.
                    if (loadDialog === dialog) loadDialog = null
                    // The callback can arrive after the fragment has been detached, so nothing is
                    // bound and requireActivity() is never reached in that case; the progress
                    // dialog is dismissed on this path.
                    if (!isAdded) {
                        AppUtils.dismissDialog(dialog)
                        return
                    }
                    // An API error dismisses the dialog, shows its message and leaves the cards as
                    // they were.
                    if (errorResponse != null) {
                        AppUtils.dismissDialog(dialog)
                        Logger.debug("err $errorResponse")
                        activity?.let {
                            ToastUtils.showToast(it, errorResponse.message)
                        }
                        return
                    }
                    // The data container is shown before the body is checked, so it stays visible
                    // even when the body turns out empty.
                    binding?.insightData?.visibility = View.VISIBLE
                    val jsonResult = baseResponse?.jsonObject ?: run {
                        AppUtils.dismissDialog(dialog)
                        activity?.let {
                            ToastUtils.showToast(it, "Please try again.")
                        }
                        return
                    }
                    Logger.debug("get_player_profile_insights " + baseResponse.jsonObject)
                    // The whole response is parsed again on each load, and velriLin is
                    // replaced by the new result.
                    velriLin = gson?.fromJson(jsonResult.toString(), VelriLin::class.java)
                    titleValues = velriLin?.statistics
                    // The view may have been destroyed while the request ran; the parsed data is
                    // kept but nothing is bound.
                    if (binding == null) {
                        AppUtils.dismissDialog(dialog)
                        return
                    }
                    binding?.let { b ->
                        titleValues?.let {
                            if (it.isNotEmpty()) {
                                b.states.visibility = View.VISIBLE
                                b.cardStats.visibility = View.VISIBLE
                                // Replaces the grid set up in configureRecyclerViews with a new
                                // three-column layout on each load.
                                b.states.layoutManager = GridLayoutManager(activity, 3)
                                b.stats.text = velriLin!!.insightsGraphConfigKt.statistics!!.name
                                insightsAdapter = InsightsAdapter(
                                    requireActivity(),
                                    R.layout.raw_player_insights,
                                    titleValues
                                )
                                b.states.adapter = insightsAdapter
                                // applyLockOverlay blurs the data view under the lock when the
                                // user lacks pro access and the statistics section is locked.
                                applyLockOverlay(
                                    b.statsData,
                                    b.statsLock,
                                    velriLin?.insightsGraphConfigKt?.statistics
                                )
                            } else {
                                b.cardStats!!.visibility = View.GONE
                            }
                        } ?: kotlin.run {
                            b.cardStats!!.visibility = View.GONE
                        }
                        // Last matches may be null; the card is hidden for a null or empty list.
                        lastMatches = velriLin!!.lastMatches
                        lastMatches?.let {
                            if (it.isNotEmpty()) {
                                b.cardCurrentForm!!.visibility = View.VISIBLE
                                b.currentForm.text =
                                    velriLin!!.insightsGraphConfigKt.lastMatches!!.name
                                teamLastMatchesAdapter =
                                    TeamLastMatchesAdapter(
                                        teamId,
                                        R.layout.raw_last_matches,
                                        lastMatches
                                    )
                                b.lastMatches!!.adapter = teamLastMatchesAdapter
                                // The View All link shows from five matches up, e.g. four matches
                                // hide it and five show it.
                                if (lastMatches!!.size < 5) {
                                    b.currentFormViewAll.visibility = View.GONE
                                } else {
                                    b.currentFormViewAll.visibility = View.VISIBLE
                                }
                                // Logs a card view at once if the title is already on screen,
                                // without waiting for a scroll.
                                trackCardView(b.currentForm)

                                // The lock for this card reads the currentForm section while its
                                // title reads lastMatches.
                                applyLockOverlay(
                                    b.currentFormData,
                                    b.currentFormLock,
                                    velriLin?.insightsGraphConfigKt?.currentForm
                                )
                            } else {
                                b.cardCurrentForm!!.visibility = View.GONE
                            }
                        } ?: kotlin.run {
                            b.cardCurrentForm!!.visibility = View.GONE
                        }
                        // Video buttons follow the new config before the cards are bound.
                        updateHelpVideoVisibility(velriLin?.insightsGraphConfigKt)
                        if (velriLin!!.tossInsights != null) {
                            bindTossInsights(velriLin!!.tossInsights)
                        } else {
                            b.cardTossInsights.visibility = View.GONE
                        }
                        // The cards below follow one pattern: when the list is non-null and
                        // non-empty, show the card, set its title from its config section, attach
                        // an adapter or chart and apply the lock; otherwise hide the card.
                        if (velriLin!!.overallInsights != null && velriLin!!.overallInsights.size > 0) {
                            b.cardTeamOverAllInsights!!.visibility = View.VISIBLE
                            b.teamOverAllInsightsTitle.text =
                                velriLin!!.insightsGraphConfigKt.overallInsights!!.name

                            faceOffAdapter = FaceOffAdapter(
                                requireActivity(),
                                R.layout.raw_player_states,
                                velriLin!!.overallInsights
                            )
                            b.teamOverAllInsights!!.adapter = faceOffAdapter
                            applyLockOverlay(
                                b.teamOverAllInsightsData,
                                b.teamOverAllInsightsLock,
                                velriLin?.insightsGraphConfigKt?.overallInsights
                            )
                        } else {
                            b.cardTeamOverAllInsights!!.visibility = View.GONE
                        }
                        if (velriLin!!.totalBoundaries != null && velriLin!!.totalBoundaries.size > 0) {
                            b.cardTotalBoundaries!!.visibility = View.VISIBLE
                            faceOffAdapter2 = FaceOffAdapter(
                                requireActivity(),
                                R.layout.raw_player_states,
                                velriLin!!.totalBoundaries
                            )
                            b.totalBoundaries!!.adapter = faceOffAdapter2
                            // The total boundaries lock reads the overallInsights section.
                            applyLockOverlay(
                                b.totalBoundariesData, b.totalBoundariesLock,
                                velriLin?.insightsGraphConfigKt?.overallInsights
                            )
                        } else {
                            b.cardTotalBoundaries!!.visibility = View.GONE
                        }
                        if (velriLin!!.players != null && velriLin!!.players.size > 0) {
                            b.cardTeamCombination!!.visibility = View.VISIBLE
                            b.teamCombinationTitle.text =
                                velriLin!!.insightsGraphConfigKt.players!!.name
                            teamCombinationAdapter = TeamCombinationAdapter(
                                requireActivity(),
                                R.layout.raw_team_player_combination,
                                velriLin!!.players
                            )
                            b.teamCombination!!.adapter = teamCombinationAdapter
                            applyLockOverlay(
                                b.teamCombinationData, b.teamCombinationLock,
                                velriLin?.insightsGraphConfigKt?.players
                            )
                        } else {
                            b.cardTeamCombination!!.visibility = View.GONE
                        }
                        if (velriLin!!.teamRunsGivenGraph != null && velriLin!!.teamRunsGivenGraph.size > 0) {
                            b.cardTeamRunsGiven!!.visibility = View.VISIBLE
                            b.teamRunsGiven.text =
                                velriLin!!.insightsGraphConfigKt.teamRunsGivenGraph!!.name
                            b.teamRunsGivenXAxis.text =
                                velriLin!!.insightsGraphConfigKt.teamRunsGivenGraph!!.xAxisText
                            b.teamRunsGivenYAxis.text =
                                velriLin!!.insightsGraphConfigKt.teamRunsGivenGraph!!.yAxisText
                            // Kept for getRunsGivenGraph; setupRunsGivenChart receives a non-empty
                            // list here, which it needs because it reads the last element.
                            runsGivenGraph = velriLin!!.teamRunsGivenGraph
                            setupRunsGivenChart(
                                b.chartRunsGiven,
                                runsGivenGraph,
                                b.arrowRunsGiven
                            )
                            applyLockOverlay(
                                b.teamRunsGivenData, b.teamRunsGivenLock,
                                velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph
                            )
                        } else {
                            b.cardTeamRunsGiven!!.visibility = View.GONE
                        }
                        if (velriLin!!.teamRunsScoredGraph != null && velriLin!!.teamRunsScoredGraph.size > 0) {
                            b.cardTeamRunsScored!!.visibility = View.VISIBLE
                            b.teamRunsScored.text =
                                velriLin!!.insightsGraphConfigKt.teamRunsScoredGraph!!.name
                            b.teamRunsScoredXAxis.text =
                                velriLin!!.insightsGraphConfigKt.teamRunsScoredGraph!!.xAxisText
                            b.teamRunsScoredYAxis.text =
                                velriLin!!.insightsGraphConfigKt.teamRunsScoredGraph!!.yAxisText
                            // The runs scored series goes through the same grouping as runs given
                            // and is kept in runsGivenGraphsAlt.
                            runsGivenGraphsAlt = velriLin!!.teamRunsScoredGraph
                            setupRunsGivenChart(
                                b.chartRunsScored,
                                runsGivenGraphsAlt,
                                b.arrowRunsScored
                            )
                            applyLockOverlay(
                                b.teamRunsScoredData, b.teamRunsScoredLock,
                                velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph
                            )
                        } else {
                            b.cardTeamRunsScored!!.visibility = View.GONE
                        }
                        if (velriLin!!.topBatsmans != null && velriLin!!.topBatsmans.size > 0) {
                            b.cardTopBatsman!!.visibility = View.VISIBLE
                            b.top3Batsmen.text =
                                velriLin!!.insightsGraphConfigKt.topBatsmans!!.name
                            topBatsmen = velriLin!!.topBatsmans
                            topBatsmanAdapter = TopBatsManAdapter(
                                requireActivity(),
                                R.layout.raw_top_player,
                                velriLin!!.topBatsmans
                            )
                            b.topBatsman!!.adapter = topBatsmanAdapter

                            applyLockOverlay(
                                b.topBatsmanData, b.topBatsmanLock,
                                velriLin?.insightsGraphConfigKt?.topBatsmans
                            )
                        } else {
                            b.cardTopBatsman!!.visibility = View.GONE
                        }
                        if (velriLin!!.topBowlers != null && velriLin!!.topBowlers.size > 0) {
                            b.cardTopBowler!!.visibility = View.VISIBLE
                            b.top3Bowler.text =
                                velriLin!!.insightsGraphConfigKt.topBowlers!!.name
                            topBowlerAdapter = TopBowlerAdapter(
                                requireActivity(),
                                R.layout.raw_top_player,
                                velriLin!!.topBowlers
                            )
                            b.topBowler!!.adapter = topBowlerAdapter
                            applyLockOverlay(
                                b.topBowlerData,
                                b.topBowlerLock,
                                velriLin?.insightsGraphConfigKt?.topBowlers
                            )
                        } else {
                            b.cardTopBowler!!.visibility = View.GONE
                        }
                        if (velriLin?.playerOfTheMatch != null && velriLin!!.playerOfTheMatch.size > 0) {
                            b.cardPlayerOfTheMatch!!.visibility = View.VISIBLE
                            b.manOfTheMatch.text =
                                velriLin!!.insightsGraphConfigKt.playerOfTheMatch!!.name
                            playerOfTheMatchAdapter = PlayerOfTheMatchAdapter(
                                requireActivity(),
                                R.layout.raw_player_of_match,
                                velriLin!!.playerOfTheMatch
                            )
                            b.playerOfTheMatch!!.adapter = playerOfTheMatchAdapter

                            applyLockOverlay(
                                b.playerOfTheMatchData,
                                b.playerOfTheMatchLock,
                                velriLin?.insightsGraphConfigKt?.playerOfTheMatch
                            )
                        } else {
                            b.cardPlayerOfTheMatch!!.visibility = View.GONE
                        }
                        // The types-of-runs charts start on the all split; bindTeamInfo resets
                        // both filter indices to 0 before a load, so chart and icon colour agree.
                        if (velriLin!!.typesOfRunsGivenGraphData != null) {
                            bindTypeOfRunsChart(
                                b.chartTypesOfRunsGiven,
                                velriLin!!.typesOfRunsGivenGraphData.all
                            )
                            b.typesOfRunsGiven.text =
                                velriLin!!.insightsGraphConfigKt.typesOfRunsGivenGraphData!!.name
                            b.typesOfRunsGivenXAxis.text =
                                velriLin!!.insightsGraphConfigKt.typesOfRunsGivenGraphData!!.xAxisText
                            b.typesOfRunsGivenYAxis.text =
                                velriLin!!.insightsGraphConfigKt.typesOfRunsGivenGraphData!!.yAxisText

                            b.typesOfRunsGivenXAxis!!.visibility = View.VISIBLE
                            b.typesOfRunsGivenYAxis!!.visibility = View.VISIBLE

                            applyLockOverlay(
                                b.typesOfRunsGivenData,
                                b.typesOfRunsGivenLock,
                                velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData
                            )
                        } else {
                            // Without data the chart is cleared, the x label hidden and the y
                            // label made INVISIBLE so it keeps its space.
                            b.chartTypesOfRunsGiven!!.clear()
                            b.typesOfRunsGivenXAxis!!.visibility = View.GONE
                            b.typesOfRunsGivenYAxis!!.visibility = View.INVISIBLE
                        }
                        if (velriLin!!.typesOfRunsScoredGraphData != null) {
                            bindTypeOfRunsChart(
                                b.chartTypesOfRunsScored,
                                velriLin!!.typesOfRunsScoredGraphData.all
                            )
                            b.typesOfRunsScored.text =
                                velriLin!!.insightsGraphConfigKt.typesOfRunsScoredGraphData!!.name
                            b.typesOfRunsScoredXAxis.text =
                                velriLin!!.insightsGraphConfigKt.typesOfRunsScoredGraphData!!.xAxisText
                            b.typesOfRunsScoredYAxis.text =
                                velriLin!!.insightsGraphConfigKt.typesOfRunsScoredGraphData!!.yAxisText

                            b.typesOfRunsScoredXAxis!!.visibility = View.VISIBLE
                            b.typesOfRunsScoredYAxis!!.visibility = View.VISIBLE

                            applyLockOverlay(
                                b.typesOfRunsScoredData,
                                b.typesOfRunsScoredLock,
                                velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData
                            )
                        } else {
                            b.chartTypesOfRunsScored!!.clear()
                            b.typesOfRunsScoredXAxis!!.visibility = View.GONE
                            b.typesOfRunsScoredYAxis!!.visibility = View.INVISIBLE
                        }

                        // Extras data fills the pie chart and its table legend; filterExtra is
                        // hidden in both branches.
                        if (velriLin!!.extraGraphModelList != null && velriLin!!.extraGraphModelList.isNotEmpty()) {
                            populateExtrasChart(velriLin!!.extraGraphModelList)

                            b.extrasData.visibility = View.VISIBLE

                            b.filterExtra.visibility = View.GONE

                            applyLockOverlay(
                                b.extrasData,
                                b.extrasLock,
                                velriLin?.insightsGraphConfigKt?.extras
                            )
                        } else {
                            // Without extras the chart, legend, note and total text are cleared so
                            // nothing from an earlier load remains.
                            b.chartExtras!!.clear()
                            b.chartExtrasLegend!!.removeAllViews()
                            b.chartExtrasLegend!!.visibility = View.GONE
                            b.extrasData.visibility = View.GONE
                            b.filterExtra.visibility = View.GONE
                            b.extrasNote.visibility = View.GONE
                            b.extrasTotalRuns.text = ""
                        }

                        // The extras title and statement list are set whatever the extras data,
                        // and both force-unwrap their sources.
                        b.extras.text = velriLin!!.insightsGraphConfigKt.extras!!.name
                        val extraTitleValueList =
                            velriLin!!.statements!!.extras
                        setupStatementList(extraTitleValueList, b.extrasStatement, b.extrasDivider, 0)
                        // The dialog is dismissed after all cards are bound.
                        AppUtils.dismissDialog(dialog)
                    }
                }
            })
    }

    /**
     * Six colours built on each read; setBarChartData gives them to the data set, which colours
     * entry i with colour i mod 6, so the six types-of-runs bars differ and runs graphs repeat
     * colours after six bars.
     */
    private val getChartColors: IntArray
        get() = intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.white),
            ContextCompat.getColor(requireActivity(), R.color.color_13),
            ContextCompat.getColor(requireActivity(), R.color.color_3),
            ContextCompat.getColor(requireActivity(), R.color.insights_3),
            ContextCompat.getColor(requireActivity(), R.color.color_6),
            ContextCompat.getColor(requireActivity(), R.color.color_11)
        )

    /**
     * When true, charts start INVISIBLE with tag 1 and appear through revealVisibleView, and
     * hideViewDelayed posts its delayed log.
     */
    private var hideCharts: Boolean = false

    /**
     * Styles a bar chart once from onViewCreated: no zoom, tap highlighting with markers, left
     * axis only and no legend; data comes later through setBarChartData.
     */
    private fun setupBarChart(chart: BarChart?) {

        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false)
        chart.setDrawBorders(false)

        chart.setScaleEnabled(false) // disable zoom
        chart.setHighlightFullBarEnabled(true)
        chart.setDrawMarkers(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setTouchEnabled(true)

        val xAxis: XAxis = chart.xAxis
        configureXAxis(xAxis)
        val leftAxis: YAxis = chart.axisLeft
        configureYAxis(leftAxis)

        chart.axisRight.isEnabled = false

        chart.legend.isEnabled = false

        chart.extraBottomOffset = 5f

        // Tag 1 arms the one-time reveal and animation done by revealVisibleView.
        chart.tag = 1
        if (hideCharts) {
            chart.visibility = View.INVISIBLE
        }
        styleChartLabels(chart)
    }

    /**
     * Static styling of the extras pie; data comes later through the three-argument overload.
     */
    private fun setupPieChart(chart: PieChart?) {

        chart!!.description.isEnabled = false
        chart.setDrawHoleEnabled(false)
        chart.rotationAngle = 0f

        chart.isRotationEnabled = true
        chart.setHighlightPerTapEnabled(true)
        // Percent values show each slice's share of the total, e.g. extras of 5 and 3 give 62.5
        // and 37.5 percent.
        chart.setUsePercentValues(true)
        val legend = chart.legend


        legend.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.textColor = resources.getColor(com.luck.picture.lib.R.color.white)
        legend.typeface = typeface
        legend.textSize = 14f
        legend.setDrawInside(false)
        // The built-in legend is off; populateLegend draws its colours and labels into a
        // TableLayout instead.
        legend.isEnabled = false


        chart.setEntryLabelColor(resources.getColor(com.tenbis.library.R.color.pie_text))
        chart.setEntryLabelTypeface(typeface)
        chart.setEntryLabelTextSize(12f)
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1
        if (hideCharts) {
            chart.visibility = View.INVISIBLE
        }
        styleChartLabels(chart)
    }

    /**
     * Only acts when hideCharts is set; it cancels any pending posts on the handler and posts a
     * card-view log 5000 ms later, so only the latest call logs.
     */
    private fun hideViewDelayed(view: TextView) {
        if (hideCharts) {
            try {
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({
                    trackCardView(view)
                }, 5000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * view!! throws on null. getLocalVisibleRect gives the part in view, and the check passes only
     * when that part is as tall as the whole view, e.g. a 300 px chart with 200 px on screen is
     * not revealed yet.
     */
    private fun revealVisibleView(view: View?): Boolean {
        if (view!!.tag == null) return false
        val bounds = Rect()
        if (view.getLocalVisibleRect(bounds)) {
            // The tag cast throws ClassCastException if anything but an Int was stored.
            if (view.tag as Int == 1 && bounds.height() >= view.height) {
                view.tag = 0
                view.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    /**
     * Null or not shown gives false; otherwise true when the view's global visible rect overlaps
     * the screen rect. intersect also overwrites actualPosition with the overlap.
     */
    private fun View?.isViewOnScreen(): Boolean {
        if (this == null) return false
        if (!isShown()) {
            return false
        }
        val actualPosition = Rect()
        getGlobalVisibleRect(
            actualPosition
        )
        val screen = Rect(
            0,
            0,
            ScreenUtils.getScreenWidth(),
            ScreenUtils.getScreenHeight()
        )
        return actualPosition.intersect(screen)
    }

    /**
     * Opens the plan screen with a source tag and is_skip_screen set; the lock checks in the card
     * handlers lead here.
     */
    private fun openProPlanScreen() {
        val intent = Intent(activity, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "TEAM_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = VelriLinBinding2.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        // Removes the scroll listener from the window's tree observer, which an attached view
        // shares, so the listener added through the scroll view is found there; isAlive is checked
        // because a dead observer throws on removal.
        activity?.window?.decorView?.viewTreeObserver?.takeIf { it.isAlive }?.let { observer ->
            scrollChangedListener?.let { observer.removeOnScrollChangedListener(it) }
        }
        scrollChangedListener = null
        super.onDestroyView()
        // binding is cleared after super; callbacks that arrive later see null and skip binding.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Requests with this tag are cancelled when the fragment stops, so no response can
        // arrive after the UI is gone.
        ApiClient.cancel("get_team_profile_insights_stat")
        // A cancelled load never reaches its callback, so its dialog is closed here and the load
        // runs again on start.
        loadDialog?.let {
            AppUtils.dismissDialog(it)
            loadDialog = null
            refreshPending = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads only when onStop cancelled a pending load; the flag is cleared first so one stop
        // leads to one reload.
        if (refreshPending) {
            refreshPending = false
            loadVelriLin()
        }
    }

    /**
     * Logs whole seconds since startTimer, e.g. 90,700 ms gives 90; under one second nothing is
     * logged. lastRefreshTime is reset to 0 in every case so startTimer can begin a new period.
     */
    fun trackTimeSpent() {

        if (lastRefreshTime > 0) {
            try {
                val timeInTotalSecond =
                    ((System.currentTimeMillis() - lastRefreshTime) / 1000).toInt()
                Logger.debug("timer--- Sec $timeInTotalSecond")
                if (timeInTotalSecond > 0) {
                    AnalyticsTracker.getInstance(activity)
                        .logEvent("team_insights_time_spent", "timeSpent", timeInTotalSecond.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        lastRefreshTime = 0
    }

    private fun setBarChartData(chart: BarChart?, barEntriesList: ArrayList<BarEntry>) {
        // Clears the chart first so an empty list leaves it blank instead of showing old bars.
        chart!!.clear()
        if (barEntriesList.size > 0) {
            val dataSet = BarDataSet(barEntriesList, "")
            dataSet.setDrawIcons(false)

            dataSet.setColors(*getChartColors)


            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(dataSet)
            val barData = BarData(dataSets)
            // No values are drawn on the bars.
            barData.setDrawValues(false)
            barData.setValueTextColor(Color.WHITE)

            chart.data = barData
            chart.invalidate()
            // Set after the data because the range is measured against the data's x span; between
            // 6 and 6.5 units keeps about six bars across the width, and more bars scroll
            // horizontally.
            chart.setVisibleXRangeMaximum(6.5f)
            chart.setVisibleXRangeMinimum(6f)
        }
    }

    /**
     * Rebuilds the table legend from the pie's computed legend, whose colours and labels share one
     * index.
     */
    fun populateLegend(legendLayout: TableLayout?, pieChart: PieChart) {
        val legendModel = pieChart.legend
        // legendLayout!! throws when no table is passed.
        legendLayout!!.removeAllViews()
        legendLayout.visibility = View.VISIBLE
        val colors = legendModel.colors

        // the last legend entry gets no row
        for (i in 0 until legendModel.colors.size - 1) {
            val row =
                layoutInflater.inflate(R.layout.table_row_legend, legendLayout, false) as TableRow
            legendLayout.addView(row)
            // The inflated row must have a LinearLayout bullet as first child and a TextView label
            // second, or these casts throw.
            val bullet = row.getChildAt(0) as LinearLayout
            val label = row.getChildAt(1) as TextView
            bullet.setBackgroundColor(colors[i])
            label.text = legendModel.labels[i]
            label.setSelected(true)
        }
    }

    /**
     * Entry point for the host: stores the team and filter values used as request parameters,
     * schedules a reload, and resets the two types-of-runs filters.
     */
    fun bindTeamInfo(
        teamId: String?,
        teamName: String?,
        teamFilterType: String?,
        team: Team?,
        dateRange: String?,
        helpTitle: String?,
        seriesId: String?,
        year: String?,
        sV: String?,
        selectFilterValue: String?
    ){
        // teamId!! throws NullPointerException for a null id; the other values may be null.
        this.teamId = teamId!!
        this.teamName = teamName
        this.filterType = teamFilterType
        this.team = team
        this.helpTitle = helpTitle
        this.seriesId = seriesId
        this.dateRange = dateRange
        this.filterYear = year
        this.filterValue = sV
        this.selectedFilterValue = selectFilterValue

        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one; after 400 ms resetAdapters empties the stats grid and loads.
        Handler().postDelayed({
           resetAdapters()
       }, 400)


            // Without a view only the fields are set; the delayed reload still runs, and its
            // callback binds nothing while binding is null.
            binding?.let {binding ->
                if (hideCharts) {
                    binding.chartRunsGiven.tag = 1
                    binding.chartRunsScored.tag = 1
                    binding.chartTypesOfRunsGiven.tag = 1
                    binding.chartTypesOfRunsScored.tag = 1
                    binding.chartExtras.tag = 1
                    binding.chartRunsGiven.visibility = View.INVISIBLE
                    binding.chartRunsScored.visibility = View.INVISIBLE
                    binding.chartTypesOfRunsGiven.visibility = View.INVISIBLE
                    binding.chartTypesOfRunsScored.visibility = View.INVISIBLE
                    binding.chartExtras.visibility = View.INVISIBLE

                }


                // Both filters go back to All with a white icon, matching the all split the next
                // load draws.
                selectedTabIndex = 0
                runsScoredFilter = 0
                setHighlightColor(binding.filterTypeOfRunsGiven, selectedTabIndex)
                setHighlightColor(binding.filterTypeOfRunsScored, runsScoredFilter)
         }
    }

    /**
     * Order matters: gson before any response is parsed, configureRecyclerViews (which also sets
     * hasProAccess) before loads apply locks, then listeners and chart styling. The data area
     * stays hidden until a response arrives.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        gson = Gson()
        configureRecyclerViews()
        setupListeners()
        setupBarChart(binding?.chartRunsGiven)
        setupBarChart(binding?.chartRunsScored)
        setupBarChart(binding?.chartTypesOfRunsGiven)
        setupBarChart(binding?.chartTypesOfRunsScored)
        setupPieChart(binding?.chartExtras)
        binding?.let {
            it.insightData?.visibility = View.GONE
        }
    }

    /**
     * Receives the filter dialog's choice: filterType picks the chart and val indexes the All,
     * LHB, RHB list. A null or unknown type changes nothing. Example: runsGivenFilterType with 2
     * tints that icon orange and draws the rhb split.
     */
    override fun onApplyFilter(
        `val`: Int?,
        filterType: String?
    ) {
        if (filterType.equals(runsGivenFilterType, ignoreCase = true)) {
            binding?.filterTypeOfRunsGiven?.let {
                setHighlightColor(it, `val`)
            }
            selectedTabIndex = `val`
            showRunsGivenGraph()
        } else if (filterType.equals(runsScoredFilterType, ignoreCase = true)) {
            binding?.filterTypeOfRunsScored?.let {
                setHighlightColor(it, `val`)
            }
            runsScoredFilter = `val`
            showRunsScoredGraph()
        }
    }

    /**
     * Builds one slice per extras type and sums extraRuns for the total text, e.g. 5 and 3 give
     * "8"; a null type or extraRuns throws NullPointerException.
     */
    private fun populateExtrasChart(extraRunList: List<ExtraGraphModel>) {
        val pieEntries = ArrayList<PieEntry>()
        var totalExtras = 0
        for (i in extraRunList.indices) {
            totalExtras += extraRunList[i].extraRuns!!
            val dataSet = PieEntry(
                extraRunList[i].extraRuns!!.toFloat(),
                extraRunList[i].type!!,
                "${extraRunList[i].type!!} : ${extraRunList[i].extraRuns!!}"
            )
            pieEntries.add(dataSet)
        }

        binding?.extrasTotalRuns?.text = totalExtras.toString()
        binding?.extrasNote?.visibility = View.VISIBLE
        // The three-argument overload fills the data and the table legend.
        setupPieChart(
            binding?.chartExtras,
            pieEntries,
            binding?.chartExtrasLegend
        )
        // The marker is attached after the data; chartExtras!! throws if the binding is gone.
        binding?.chartExtras!!.setDrawMarkers(true)
        val mv2 = WormMarkerView(
            requireActivity()
        )
        mv2.setChartView(binding?.chartExtras)
        binding?.chartExtras?.marker = mv2
    }

    /**
     * Logs card name, team id and action type (info, video, share or filter from the shown
     * callers); failures are printed and ignored.
     */
    private fun trackCardAction(cardName: String?, actionType: String) {
        try {
            AnalyticsTracker.getInstance(activity)
                .logEvent(
                    "team_insights_card_action",
                    "cardName",
                    cardName,
                    "teamId",
                    teamId,
                    "actionType",
                    actionType
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a video button only when its section's helpVideo is non-blank; a null config hides all
     * of them.
     */
    private fun updateHelpVideoVisibility(config: InsightsGraphConfigKt?) {
        binding?.apply {
            videoCurrentForm.visibility = if (config?.currentForm?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTossInsights.visibility = if (config?.tossInsights?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTeamCombination.visibility = if (config?.players?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTeamOverAllInsights.visibility = if (config?.overallInsights?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTeamRunsGiven.visibility = if (config?.teamRunsGivenGraph?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTeamRunsScored.visibility = if (config?.teamRunsScoredGraph?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTypeOfRunsGiven.visibility = if (config?.typesOfRunsGivenGraphData?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTypeOfRunsScored.visibility = if (config?.typesOfRunsScoredGraphData?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoExtras.visibility = if (config?.extras?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTop3Batsmen.visibility = if (config?.topBatsmans?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTop3Bowler.visibility = if (config?.topBowlers?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoManOfTheMatch.visibility = if (config?.playerOfTheMatch?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoStat.visibility = if (config?.statistics?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Set by setShareView in a share handler; reading it earlier throws, which captureShareBitmap
     * catches.
     */
    private lateinit var shareView: View

    /**
     * Set in configureRecyclerViews from login and pro state; applyLockOverlay reads it.
     */
    private var hasProAccess = false

    /**
     * Locks when the user lacks pro access and the section's isLocked is not 0; a null config also
     * locks because null differs from 0. Empty lock text or button text hides that view, otherwise
     * the text is parsed as HTML.
     */
    private fun applyLockOverlay(root: View, lockBinding: FaceOffLockView, config: GraphConfig?) {
        if (!hasProAccess && config?.isLocked != 0) {
            lockBinding.root.background = BlurDrawable(root, 30)
            AppUtils.setupLockView(lockBinding.root)
            if (config?.lockText.isNullOrEmpty()) {
                lockBinding.tvLockMessage.visibility = View.GONE
            } else {
                lockBinding.tvLockMessage.visibility = View.VISIBLE
                lockBinding.tvLockMessage.text = Html.fromHtml(config?.lockText)
            }
            if (config?.lockButtonText.isNullOrEmpty()) {
                lockBinding.tvLockAction.visibility = View.GONE
            } else {
                lockBinding.tvLockAction.visibility = View.VISIBLE
                lockBinding.tvLockAction.text = Html.fromHtml(config?.lockButtonText)
            }
        }
    }

    /**
     * Styles the paint charts use for their no-data text: 16 dp converted to pixels, grey, and the
     * fragment's typeface.
     */
    private fun styleChartLabels(chart: Chart<*>) {
        with(chart.getPaint(Chart.PAINT_INFO)) {
            textSize = dpToPx(16f)
            color = resources.getColor(com.tenbis.library.R.color.color_72797f)
            typeface = this@VelriLinFragment.typeface
        }
    }

    /**
     * Fills the pie chart with the given entries and builds its legend.
     *
     * The function performs the following:
     * - Clears the existing chart data if present.
     * - Checks if the input data list ([items]) is empty:
     *   - If data is available:
     *     • Creates a [PieDataSet] from the given [PieEntry] list.
     *     • Applies the chart color palette.
     *     • Configures value formatting, text size, text color, and typeface.
     *     • Clears highlights and refreshes the chart by calling [PieChart.invalidate].
     *     • Invokes [populateLegend] to display a legend beneath the chart.
     *   - If the dataset is empty:
     *     • Removes all legend rows and hides the legend layout.
     *
     * @param chart The [PieChart] instance to configure and render.
     * @param items A list of [PieEntry] objects containing the chart data points.
     * @param tt A [TableLayout] used to render a legend beneath the chart.
     */
    private fun setupPieChart(chart: PieChart?, items: ArrayList<PieEntry>?, tt: TableLayout?) {
        chart!!.apply {
            if (!isEmpty)
                clear()
            // items!! throws for null; an empty list leaves the chart cleared and removes the
            // legend rows.
            if (items!!.size > 0) //check whether data is available or not
            {
                val dataSet = PieDataSet(items, "")
                dataSet.sliceSpace = 0f
                dataSet.setDrawIcons(false)
                dataSet.iconsOffset = MPPointF(0f, 40f)
                dataSet.selectionShift = 2f
                dataSet.setColors(*ColorUtils.getChartColor(requireActivity()))
                val data = PieData(dataSet)
                // With percent values on, the labels show shares with no decimal places.
                data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
                data.setValueTextSize(12f)
                data.setValueTextColor(this@VelriLinFragment.resources.getColor(com.tenbis.library.R.color.dark_gray))
                data.setValueTypeface(this@VelriLinFragment.typeface)
                this.data = data
                highlightValues(null)
                invalidate()
                populateLegend(tt, this)
            } else {
                // tt!! throws if no legend table was passed along with empty items.
                tt!!.removeAllViews()
                tt.visibility = View.GONE
            }
        }
    }

    /**
     * Restores the grey help icon and clears filterIcon, so the next tooltip starts from no
     * anchor.
     */
    override fun onTooltipHidden(event: Tooltip.TooltipView) {
        filterIcon?.let {
            it.setImageResource(R.drawable.help_gray_18)
            filterIcon = null
        }

    }

    /**
     * Configures all the RecyclerViews used on the Team Insights screen.
     *
     * Sets up:
     * - Linear and grid layouts for team statistics, lists and sections.
     * - Appropriate span counts and custom item decorations/dividers.
     * - Disables nested scrolling to keep the layout fully expandable.
     * - Determines user’s PRO access status based on login state and PRO membership.
     */
    private fun configureRecyclerViews() {
        binding?.apply {
            // 1. Vertical list layout for Last Matches with Divider
            val llManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            lastMatches.apply {
                layoutManager = llManager
                addItemDecoration(
                    DividerItemDecoration(
                        lastMatches.context, llManager.orientation
                    ).apply {
                        setDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.divider
                            ) as Drawable
                        )
                    })
            }

            // 2. Two-column grid layouts for stats sections
            teamOverAllInsights.layoutManager =
                GridLayoutManager(requireActivity(), 2)
            // One spacing value from dimen dp_12 is shared by all grid decorations.
            val itemPadding = resources.getDimensionPixelSize(R.dimen.dp_12)
            teamOverAllInsights.addItemDecoration(
                GridSpacingItemDecoration(2, itemPadding, true, 0)
            )
            totalBoundaries.layoutManager =
                GridLayoutManager(requireActivity(), 2)
            totalBoundaries.addItemDecoration(
                GridSpacingItemDecoration(2, itemPadding, true, 0)
            )

            // 3. Three-column grid for team combinations
            teamCombination.layoutManager =
                GridLayoutManager(requireActivity(), 3)
            teamCombination.addItemDecoration(
                GridSpacingItemDecoration(3, itemPadding, true, 0)
            )

            // 4. Grids for top batsmen, states, top bowlers and players of the match
            topBatsman.layoutManager =
                GridLayoutManager(requireActivity(), 1)
            topBatsman.addItemDecoration(
                GridSpacingItemDecoration(1, itemPadding, true, 0)
            )
            states.layoutManager =
                GridLayoutManager(requireActivity(), 3)
            states.addItemDecoration(
                GridSpacingItemDecoration(3, itemPadding, true, 0)
            )
            topBowler.layoutManager =
                GridLayoutManager(requireActivity(), 1)
            topBowler.addItemDecoration(
                GridSpacingItemDecoration(1, itemPadding, true, 0)
            )
            playerOfTheMatch.layoutManager =
                GridLayoutManager(requireActivity(), 1)
            playerOfTheMatch.addItemDecoration(
                GridSpacingItemDecoration(1, itemPadding, true, 0)
            )

            // 5. Disable nested scrolling on all RecyclerViews
            states.isNestedScrollingEnabled = false
            lastMatches.isNestedScrollingEnabled = false
            teamOverAllInsights.isNestedScrollingEnabled = false
            totalBoundaries.isNestedScrollingEnabled = false
            teamCombination.isNestedScrollingEnabled = false
            topBatsman.isNestedScrollingEnabled = false
            topBowler.isNestedScrollingEnabled = false
            playerOfTheMatch.isNestedScrollingEnabled = false
            // Pro access needs a logged-in user whose isPro is 1; it is read once here, before any
            // load applies locks.
            hasProAccess =
                !NorviRex.getInstance().isLoggedOut && NorviRex.getInstance()
                    .getCurrentUser().isPro == 1
        }
    }

    /**
     * Initializes and configures the "Runs Given Per Over" bar chart for team insights.
     *
     * This function processes a list of [TeamRunsGivenGraph] objects, groups and transforms the input data
     * into a structure suitable for rendering a [BarChart], and applies formatting and interaction settings.
     *
     * Detailed Behavior:
     * - Initializes a [WormMarkerView] and attaches it to the chart for touch-based tooltips.
     * - Dynamically determines the grouping step (5, 10, 15, or 20 overs) based on the maximum over in the data.
     * - Groups individual over data into custom ranges (e.g., 0–5, 6–10) and aggregates runs and average wickets.
     * - Converts the grouped data into [BarEntry] objects, appending formatted metadata for tooltips.
     * - Sets the [BattingTable] as the custom X-axis formatter for grouped over labels.
     * - Delegates rendering to [setBarChartData] for chart styling and dataset assignment.
     * - Hides the [infoIcon] view if the number of bars is six or fewer.
     *
     * @param chart The [BarChart] to render the grouped data into.
     * @param overs A list of [TeamRunsGivenGraph] objects containing over-by-over runs and wickets data.
     * @param infoIcon A [SquaredImageView] that is shown only if the chart contains more than six bars.
     */
    private fun setupRunsGivenChart(
        chart: BarChart?,
        overs: List<TeamRunsGivenGraph>?,
        infoIcon: SquaredImageView?
    ) {
        // A new marker view is tied to this chart on each call.
        val mv = WormMarkerView(requireActivity())
        mv.setChartView(chart)
        chart!!.marker = mv
        val entries: ArrayList<BarEntry> = ArrayList()
        val runsGivenGraph = ArrayList<TeamRunsGivenGraph>()
        var startOver = 0
        // step follows the last over's number: up to 50 gives 5, above 50 gives 10, above 100
        // gives 15, above 150 gives 20. The list must be non-empty, and it must be sorted by over,
        // since only the last element sets step and an over below the current range joins no bar.
        var step = when {
            overs!![overs.size - 1].over.toInt() > 50 -> 10
            else -> 5
        }
        step = if (overs[overs.size - 1].over.toInt() > 100) {
            15
        } else {
            step
        }
        step = if (overs[overs.size - 1].over.toInt() > 150) {
            20
        } else {
            step
        }
        // The first range is 0 to step; later ranges run endOver+1 to endOver+step, e.g. with step
        // 5: 0-5, 6-10, 11-15.
        var endOver = step

        var sumOvers = TeamRunsGivenGraph()
        sumOvers.runs = 0f
        sumOvers.avgWickets = 0f
        for (i in overs.indices) {
            // Passing the range end closes the current bar if it has runs, then advances the range
            // until it covers this over. Example: overs 1 to 5 sum into 0-5; over 6 closes it and
            // opens 6-10; a jump from over 8 to 17 closes 6-10 and moves through 11-15 to 16-20.
            if (overs[i].over.toInt() > endOver) {
                // A range with zero total runs gets no bar, so there can be fewer bars than
                // ranges.
                if (sumOvers.runs.toFloat() > 0) {
                    sumOvers.gap = "$startOver-$endOver Ov."
                    sumOvers.maximum = "$endOver"
                    runsGivenGraph.add(sumOvers)
                    sumOvers = TeamRunsGivenGraph()
                    sumOvers.runs = 0f
                    sumOvers.avgWickets = 0f
                }
                // Advance the range until it covers the current over
                do {
                    startOver = endOver + 1
                    endOver += step
                } while (overs[i].over.toInt() > endOver)
            }
            // Aggregate runs and wickets for the current range of overs
            if (overs[i].over.toInt() in startOver..endOver) {
                sumOvers.runs += overs[i].runs
                sumOvers.avgWickets += overs[i].avgWickets
            }
        }
        // Closes the last open range after the loop.
        if (sumOvers.runs.toFloat() > 0) {
            sumOvers.gap = "$startOver-$endOver Ov."
            sumOvers.maximum = "$endOver"
            runsGivenGraph.add(sumOvers)
            sumOvers = TeamRunsGivenGraph()
            sumOvers.runs = 0f
            sumOvers.avgWickets = 0f

        }

        // Bars sit at x 0, 1, 2 and on; each entry's data text gives the range and the rounded
        // runs and wickets, e.g. runs 41.6 and wickets 1.5 give 42 and 2.
        for (i in runsGivenGraph.indices) {
            val item = runsGivenGraph[i]
            val entry = BarEntry(
                i.toFloat(),
                item.runs.round(),
                "${item.gap}\nAvg. Runs : ${runsGivenGraph[i].runs.round().toInt()}" +
                        "\nAvg. Wickets : ${runsGivenGraph[i].avgWickets.round().toInt()}"
            )
            entries.add(entry)
        }
        // The axis formatter gets the grouped list so it can label bars by their range.
        chart.getXAxis().setValueFormatter(RunsGivenAxisValueFormatter(runsGivenGraph))
        setBarChartData(chart, entries)
        // The arrow shows only with more than six bars, e.g. 40 overs at step 5 give up to eight
        // bars, more than the visible range of about six.
        infoIcon!!.visibility = if (entries.size > 6) View.VISIBLE else View.GONE
    }

    /**
     * Called by the share handlers before capture; captureShareBitmap draws this view.
     */
    fun setShareView(view: View) {
        shareView = view
    }

    /**
     * Replaces the parsed insights without rebinding any views; the next load overwrites it.
     */
    fun setVelriLin(velriLin: VelriLin?) {
        this.velriLin = velriLin
    }

    fun setRunsGivenGraph(runsGivenGraph: List<TeamRunsGivenGraph>?) {
        this.runsGivenGraph = runsGivenGraph
    }

    fun setSecondRunsGivenGraph(runsGivenGraph: List<TeamRunsGivenGraph>?) {
        this.runsGivenGraphsAlt = runsGivenGraph
    }

    fun setTitleValues(titleValues: List<TitleValueModel>?) {
        this.titleValues = titleValues
    }

    fun setTopBatsmen(topScores: List<TopBatsman>?) {
        this.topBatsmen = topScores
    }

    override fun onTooltipShown(event: Tooltip.TooltipView) {
        filterIcon?.setImageResource(R.drawable.ic_help_green_18)
    }

    override fun onTooltipFailed(event: Tooltip.TooltipView) {
    }

    /**
     * Only runs shareInsights, which captures shareView and opens the share sheet; card handlers
     * call it right after shareVelriLin.
     */
    fun refresh() {
        shareInsights()
    }

    fun getGson(): Gson? {
        return gson
    }

    fun getLastMatches2(): List<TeamLastMatches>? {
        return lastMatches
    }

    fun getPlayerOfTheMatchAdapter(): PlayerOfTheMatchAdapter? {
        return playerOfTheMatchAdapter
    }

    /**
     * Throws UninitializedPropertyAccessException until setShareView has run.
     */
    fun getShareView(): View {
        return shareView
    }

    fun getVelriLin(): VelriLin? {
        return velriLin
    }

    fun getRunsGivenGraph(): List<TeamRunsGivenGraph>? {
        return runsGivenGraph
    }

    fun getSecondRunsGivenGraph(): List<TeamRunsGivenGraph>? {
        return runsGivenGraphsAlt
    }

    fun getTitleValues(): List<TitleValueModel>? {
        return titleValues
    }

    /**
     * Rounds half up to a whole number through BigDecimal, e.g. 2.5 gives 3 and 2.49 gives 2.
     */
    private fun Float.round(): Float {
        return BigDecimal(this.toDouble()).setScale(
            0,
            BigDecimal.ROUND_HALF_UP
        ).toFloat()
    }

    fun setLastMatches(lastMatches: List<TeamLastMatches>?) {
        this.lastMatches = lastMatches
    }

    override fun onTooltipClose(event: Tooltip.TooltipView, status: Boolean, showTip: Boolean) {
    }

    fun setPlayerOfTheMatchAdapter(adapter: PlayerOfTheMatchAdapter?) {
        playerOfTheMatchAdapter = adapter
    }
}
