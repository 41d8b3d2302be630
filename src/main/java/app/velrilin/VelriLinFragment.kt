package app.velrilin

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.PlayerOfTheMatchAdapter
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
import databinding.TeamInsightsBinding
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils

class VelriLinFragment : Fragment(), Tooltip.Callback, FilterSelectionListener {

    companion object {
        /**
         * This is fixed at 1 and is shared by every instance through the companion object.
         */
        private val currentOverIndex = 1
    }

    private var seriesId: String? = null
    /**
     * Starts as "0" and not null, so code that reads it before a team is set gets a zero id
     * instead of a null.
     */
    private var teamId: String? = "0"
    private var dateRange: String? = null
    private var filterType: String? = null
    private var filterValue: String? = null
    private var helpTitle: String? = null
    private var selectedFilterValue: String? = null
    private var selectedFilterName: String? = null
    private var selectedFilterId: String? = null

    private var team: Team? = null
    private var binding: TeamInsightsBinding? = null
    private var lastRefreshTime: Long = 0L
    private var handler: Handler? = null

    private var gson: Gson? = null
    private var typeface: Typeface? = null
    private var velriLin: VelriLin? = null
    private var titleValues: List<TitleValueModel>? = null
    private var lastMatches: List<TeamLastMatches>? = null
    private var topBatsmen: List<TopBatsman>? = null

    private var faceOffAdapter: FaceOffAdapter? = null
    private var faceOffAdapter2: FaceOffAdapter? = null
    private var insightsAdapter: InsightsAdapter? = null
    private var teamLastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamCombinationAdapter: TeamCombinationAdapter? = null
    private var topBatsmanAdapter: TopBatsManAdapter? = null
    private var topBowlerAdapter: TopBowlerAdapter? = null
    private var playerOfTheMatchAdapter: PlayerOfTheMatchAdapter? = null

    private var runsGivenGraph: List<TeamRunsGivenGraph>? = null
    private var runsGivenGraphsAlt: List<TeamRunsGivenGraph>? = null
    private var filterItems: ArrayList<FilterModel>? = null

    private var filterIcon: SquaredImageView? = null
    private var placeholderView: View? = null

    private var shareText: String? = null
    private var graphName: String? = null

    private val runsGivenFilterType = "filterTypesOfRunsGiven"
    private val runsScoredFilterType = "filterTypesOfRunsScored"
    /**
     * Request code used to tell this screen's filter result apart from other results the fragment
     * receives.
     */
    private val filterRequestCode = 501

    /**
     * Nullable Boolean that starts as false; the toggle handlers set it back to false before
     * sharing.
     */
    private var cardSelected: Boolean? = false
    private var selectedTabIndex: Int? = 0
    private var runsScoredFilter: Int? = 0
    var battingFilters = arrayListOf<FilterModel>()
    var bowlingFilters = arrayListOf<FilterModel>()
    var fieldingFilters = arrayListOf<FilterModel>()
    var insightFilters = arrayListOf<FilterModel>()
    var playerFilters = arrayListOf<FilterModel>()

    private var isFirstLoad: Boolean = true

    /**
     * Every bound view shares this one listener and hands the fragment and clicked view to
     * handleViewClick.
     */
    private val viewClickListener = View.OnClickListener { view -> handleViewClick(this, view) }

    fun lastMatchesInfoClick(fragment: VelriLinFragment, self: TeamInsightsBinding, v: View) {
        // The tooltip shows the share text of the last matches config, while the other info
        // buttons show helpText.
        fragment.showTooltip(self.ivInfoCurrentForm, fragment.velriLin!!.insightsGraphConfigKt!!.lastMatches!!.shareText, 0)
        // Tracking uses safe calls, but the tooltip line above has already thrown if any part of
        // the config is null.
        fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.lastMatches?.name, "info")
    }

    fun lastMatchesVideoClick(fragment: VelriLinFragment, v: View) {
        // The !! on extras throws when the insights or their graph config have not loaded, so this
        // handler must only be reachable after velriLin is set.
        if (!AppUtils.isEmptyString(fragment.velriLin?.insightsGraphConfigKt?.extras!!.helpVideo)) {
            val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", fragment.velriLin?.insightsGraphConfigKt?.extras!!.helpVideo)
            // The player starts the help video from its beginning.
            intent.putExtra("video_seek_seconds", 0)
            fragment.startActivity(intent)
            // The action is tracked only when a video was actually opened; an empty help video id
            // does nothing at all.
            fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.extras?.name, "video")
        }
    }

    fun topBatsmenVideoClick(fragment: VelriLinFragment, v: View) {
        if (!AppUtils.isEmptyString(fragment.velriLin?.insightsGraphConfigKt?.topBatsmans!!.helpVideo)) {
            val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", fragment.velriLin?.insightsGraphConfigKt?.topBatsmans!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            fragment.startActivity(intent)
            fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.topBatsmans?.name, "video")
        }
    }

    fun topBowlersVideoClick(fragment: VelriLinFragment, v: View) {
        if (!AppUtils.isEmptyString(fragment.velriLin?.insightsGraphConfigKt?.topBowlers!!.helpVideo)) {
            val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", fragment.velriLin?.insightsGraphConfigKt?.topBowlers!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            fragment.startActivity(intent)
            fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.topBowlers?.name, "video")
        }
    }

    fun playerOfTheMatchVideoClick(fragment: VelriLinFragment, v: View) {
        if (!AppUtils.isEmptyString(fragment.velriLin?.insightsGraphConfigKt?.playerOfTheMatch!!.helpVideo)) {
            val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", fragment.velriLin?.insightsGraphConfigKt?.playerOfTheMatch!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            fragment.startActivity(intent)
            fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.playerOfTheMatch?.name, "video")
        }
    }

    fun statisticsVideoClick(fragment: VelriLinFragment, v: View) {
        if (!AppUtils.isEmptyString(fragment.velriLin?.insightsGraphConfigKt?.statistics!!.helpVideo)) {
            val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", fragment.velriLin?.insightsGraphConfigKt?.statistics!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            fragment.startActivity(intent)
            fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.statistics?.name, "video")
        }
    }

    fun tossInsightsToggleClick(self: TeamInsightsBinding, fragment: VelriLinFragment, v: View) {
        // A visible lock means the card is not available to this user
        if (self.tossInsightsLock.root.visibility == View.VISIBLE) {
            fragment.openProPlanScreen()
            return
        }
        // The selection flag and the hidden sections must be reset before the share view is
        // chosen, so that only this card ends up in the shared image.
        fragment.cardSelected = false
        fragment.setSectionsVisible(false)
        // The share view, text and graph name are all set before shareVelriLin runs, because
        // sharing reads these fields.
        fragment.setShareView(self.cardTossInsights)
        fragment.shareText = fragment.velriLin!!.insightsGraphConfigKt!!.tossInsights!!.shareText
        fragment.graphName = fragment.velriLin!!.insightsGraphConfigKt!!.tossInsights!!.name
        // Sharing runs before refresh, so the shared content reflects the state set just above and
        // not reloaded data.
        fragment.shareVelriLin()
        fragment.refresh()
    }

    fun tossInsightsInfoClick(fragment: VelriLinFragment, self: TeamInsightsBinding, v: View) {
        // The tooltip is shown before tracking, and the !! chain makes a missing toss config fail
        // before anything is tracked.
        fragment.showTooltip(self.ivInfoTossInsights, fragment.velriLin!!.insightsGraphConfigKt!!.tossInsights!!.helpText, 0)
        fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.tossInsights?.name, "info")
    }

    fun teamCombinationToggleClick(self: TeamInsightsBinding, fragment: VelriLinFragment, v: View) {
        // A visible lock means the card is not available to this user
        if (self.teamCombinationLock.root.visibility == View.VISIBLE) {
            fragment.openProPlanScreen()
            return
        }
        fragment.cardSelected = false
        fragment.setSectionsVisible(false)
        fragment.setShareView(self.cardTeamCombination)
        // The team combination card takes its share text and name from the players config entry.
        fragment.shareText = fragment.velriLin!!.insightsGraphConfigKt!!.players!!.shareText
        fragment.graphName = fragment.velriLin!!.insightsGraphConfigKt!!.players!!.name
        fragment.shareVelriLin()
        fragment.refresh()
    }

    fun teamCombinationInfoClick(fragment: VelriLinFragment, self: TeamInsightsBinding, v: View) {
        fragment.showTooltip(self.ivInfoTeamCombination, fragment.velriLin!!.insightsGraphConfigKt!!.players!!.helpText, 0)
        fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.players?.name, "info")
    }

    fun overallInsightsInfoClick(fragment: VelriLinFragment, self: TeamInsightsBinding, v: View) {
        fragment.showTooltip(self.ivInfoTeamOverAllInsights, fragment.velriLin!!.insightsGraphConfigKt!!.overallInsights!!.helpText, 0)
        fragment.trackCardAction(fragment.velriLin?.insightsGraphConfigKt?.overallInsights?.name, "info")
    }

    // Animates each chart that is currently visible on screen
    fun animateChartsIfVisible(self: TeamInsightsBinding, fragment: VelriLinFragment) {
        val scrollBounds = Rect()
        // The hit rect is filled but never read here; visibility is decided by revealVisibleView
        // for each chart on its own.
        self.scrollView!!.getHitRect(scrollBounds)
        // Each chart is checked separately, so any number of the five may animate in one pass, and
        // one that is off screen is skipped rather than animated where no one sees it.
        if (fragment.revealVisibleView(self.chartRunsGiven)) {
            // Both axes animate over 2000 ms so the X and Y reveals finish together.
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
}
