package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterPlayerProfile
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.VelriLin
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.google.gson.Gson

class VelriLinFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    companion object {
        val SELECT_PLAYER = 1
    }

    var teamId: String? = null
    var teamName: String? = null
    var loadingData: Boolean = false
    var tournamentIds: String? = null
    var overs: String? = null
    var ballTypes: String? = null
    var matchInnings: String? = null
    var years: String? = null
    var groundIds: String? = null
    var cityIds: String? = null
    var opponentTeamIds: String? = null
    var matchTypes: String? = null
    var pitchTypes: String? = null
    var team: Team? = null
    var gson: Gson? = null
    var typeface: Typeface? = null
    var velriLin: VelriLin? = null
    var titleValueList: List<TitleValueModel>? = null
    var teamLastMatches: List<TeamLastMatches>? = null
    var topBatsmen: List<TopBatsman>? = null
    var battingFaceOffAdapter: FaceOffAdapter? = null
    var bowlingFaceOffAdapter: FaceOffAdapter? = null
    var insightsAdapter: InsightsAdapter? = null
    var teamLastMatchesAdapter: TeamLastMatchesAdapter? = null
    var teamCombinationAdapter: TeamCombinationAdapter? = null
    /**
     * Set before any use; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var shareView: View
    var topBatsManAdapter: TopBatsManAdapter? = null
    var topBowlerAdapter: TopBowlerAdapter? = null
    var playerOfTheMatchAdapter: PlayerOfTheMatchAdapter? = null
    var teamRunsGivenList: List<TeamRunsGivenGraph>? = null
    var teamRunsScoredList: List<TeamRunsGivenGraph>? = null
    var filterOptions: ArrayList<FilterModel>? = null
    var selectedInfoView: SquaredImageView? = null
    /**
     * These two keys tell apart which graph a filter selection belongs to, so they must stay
     * distinct from each other.
     */
    val filterTypesOfRunsGiven: String = "filterTypesOfRunsGiven"
    val filterTypesOfRunsScored: String = "filterTypesOfRunsScored"
    /**
     * Request code for the filter screen result; it must differ from SELECT_PLAYER so the two
     * results are not confused.
     */
    val filterRequestCode: Int = 501
    /**
     * Kept as a string holding "0" rather than a number, so comparisons against it must use the
     * string form.
     */
    var selectedId: String = "0"
    var isFilterApplied: Boolean? = false
    var filterPosition: Int? = 0
    var subFilterPosition: Int? = 0
    val filterPlayers: ArrayList<FilterPlayerProfile> = ArrayList()
    var tournamentFilters: ArrayList<FilterModel> = ArrayList()
    var overFilters: ArrayList<FilterModel> = ArrayList()
    var ballTypeFilters: ArrayList<FilterModel> = ArrayList()
    var inningFilters: ArrayList<FilterModel> = ArrayList()
    var yearFilters: ArrayList<FilterModel> = ArrayList()

    fun onInfoExtrasClick(view: View?) {
        // Looks up the icon from the fragment's root view rather than using the clicked view, so
        // it requires the fragment view to exist; `this.view!!` throws once the view is destroyed.
        val infoIcon: SquaredImageView = this.view!!.findViewById(R.id.ivInfoExtras)
        // Every link is forced with `!!`, so this handler must only run after velriLin has
        // loaded with an extras config; otherwise it throws before any tooltip is shown.
        val description: String = velriLin!!.insightsGraphConfigKt!!.extras!!.helpText
        // The third argument is passed as 0L for this tooltip; the extras help text is the only
        // content shown.
        showToolTip(infoIcon, description, 0L)
        // Logs the click with the card name and the action "info"; the name is read with safe
        // calls, so a null name is passed through to a1 unchanged.
        a1(velriLin?.insightsGraphConfigKt?.extras?.name, "info")
    }

    // Each handler below opens the card's help video, if it has one, and logs the click.
    fun onCurrentFormVideoClick(view: View?) {
        // The `!!` applies to currentForm, so a loaded velriLin whose config lacks this entry
        // throws instead of skipping; a null velriLin also reaches `!!` and throws. The same
        // holds for each sibling handler below with its own config entry.
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.currentForm!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            // The video id is read a second time from the same chain rather than from the checked
            // value, so it relies on velriLin not changing between the check and this read.
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.currentForm!!.helpVideo)
            // Always starts the video from the beginning.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            // Logged only after the player is started, so clicks on cards without a video are
            // never recorded.
            a1(velriLin?.insightsGraphConfigKt?.currentForm?.name, "video")
        }
    }

    fun onTossInsightsVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.tossInsights!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.tossInsights!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            a1(velriLin?.insightsGraphConfigKt?.tossInsights?.name, "video")
        }
    }

    fun onPlayersVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.players!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.players!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            a1(velriLin?.insightsGraphConfigKt?.players?.name, "video")
        }
    }

    fun onOverallInsightsVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.overallInsights!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.overallInsights!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            a1(velriLin?.insightsGraphConfigKt?.overallInsights?.name, "video")
        }
    }

    fun onTeamRunsGivenVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            a1(velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph?.name, "video")
        }
    }

    fun onTeamRunsScoredVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            a1(velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph?.name, "video")
        }
    }

    fun onTypesOfRunsGivenVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            a1(velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name, "video")
        }
    }

    fun onTypesOfRunsScoredVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            a1(velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name, "video")
        }
    }

    fun onExtrasVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.extras!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.extras!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            a1(velriLin?.insightsGraphConfigKt?.extras?.name, "video")
        }
    }

}
