package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.isVisible
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.BuildConfig
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchGroundInsightsModel
import com.norvirex.norvirex.model.UpcomingMatchHighestScoreModel
import com.norvirex.norvirex.model.UpcomingMatchLast5MatchesResultModel
import com.norvirex.norvirex.model.UpcomingMatchLastPlayingXIModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.leochuan.CircleScaleLayoutManager
import app.binding.UpcomingMatchInsightsBinding
import scroll.ScrollHelper
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import java.util.Locale

class UpcomingMatchInsightsActivityKt : BaseActivity(), FilterSelectionListener, Tooltip.Callback {

    lateinit var binding: UpcomingMatchInsightsBinding
    private var matchId: Int = 0
    private var last5MatchesResult: UpcomingMatchLast5MatchesResultModel? = null
    private var highestScoreModel: UpcomingMatchHighestScoreModel? = null
    private var highestScoreB: UpcomingMatchHighestScoreModel? = null
    private var groundInsights: UpcomingMatchGroundInsightsModel? = null
    private var lastPlayingXI: UpcomingMatchLastPlayingXIModel? = null
    private var currentTitle: String = ""
    internal var shareView: View? = null
    private var shareText: String? = null
    private var isFinishAllowed = false
    private var typeface: Typeface? = null

    private var shareTitle: String? = null
    private var teamATopBatsmen: TopThreeBatsman? = null
    private var bowlersLayoutManager : CircleScaleLayoutManager? = null
    private var battersLayoutManager : CircleScaleLayoutManager? = null
    private var venueFilter: String? = null
    private var animationsEnabled: Boolean = true

    private val shareItemClickListener = object : ShareItemClickListener {
        override fun itemClick(type: String, imagePath: String, success: Boolean) {
            // Instagram shares go straight to the Instagram package with the image as a stream.
            // Other share types use the app's share text, which differs for the club build.
            if (type == "insta") {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
                shareIntent.type = "image/*"
                shareIntent.setPackage("com.instagram.android")
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath))
                startActivity(Intent.createChooser(shareIntent, "Share image"))
            } else if (BuildConfig.IS_NORVIREX_CLUB) {
                AppUtils.shareImage(this@UpcomingMatchInsightsActivityKt, this@UpcomingMatchInsightsActivityKt.getString(R.string.share_content_club), imagePath)
            } else {
                AppUtils.shareImage(this@UpcomingMatchInsightsActivityKt, this@UpcomingMatchInsightsActivityKt.getString(R.string.share_content), imagePath)
            }
        }
    }

    fun onLiveInsightsClick(view: View) {
        if(view.id == R.id.btnAction){
            val newIntent = Intent(this, LiveMatchInsightsActivityKt::class.java)
            newIntent.putExtra("pro_from_tag", "UpcomingToLive")
            newIntent.putExtra("match_id", matchId)
            startActivity(newIntent)
            // Finishing here replaces the upcoming screen with the live one, so going back does
            // not return to the pre-match insights.
            finish()
        }
    }

    fun onScoreboardClick(scoreboardMatchId: Int?, view: View) {
        if(view.id == R.id.btnAction){
            val intent = Intent(this, ScoreBoardActivity::class.java)
            intent.putExtra("showHeroes", true)
            intent.putExtra("fromMatch", true)
            intent.putExtra("match_id", scoreboardMatchId)
            startActivity(intent)
        }
    }

    fun onHighestScoresInfoClick(view: View) {
        // The !! throws a NullPointerException if the highest-scores data or its graphConfig has
        // not loaded yet. So this tooltip is only reachable once that model is set.
        showTooltip(binding.ivInfoHighestScores, highestScoreModel?.graphConfig!!.helpText, 0L)
        logInsightsEvent(highestScoreModel?.graphConfig?.name, "info")
    }

    fun onHighestScoresVideoClick(view: View) {
        // The video button does nothing when no help video id is set. Because of that, the video
        // event is logged only when the player actually opens.
        if(!AppUtils.isEmptyString(highestScoreModel?.graphConfig?.helpVideo)){
            val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", highestScoreModel?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logInsightsEvent(highestScoreModel?.graphConfig?.name, "video")
        }
    }

    fun onHighestScoresShareClick(view: View) {
        // A visible lock overlay means the card is gated, so the tap goes to the locked-insight
        // flow instead of sharing the card.
        if(binding.viewHighestScoresLock.root.isVisible) {
            onLockedInsightClick()
        }else{
            // shareView, shareText and shareTitle are shared fields that the share flow reads. Set
            // all three before shareInsightsCard, or the previous card's values are shared.
            shareView = binding.cardHighestScores
            shareText = highestScoreModel?.graphConfig?.shareText
            shareTitle = highestScoreModel?.graphConfig?.name
            shareInsightsCard()
        }
    }

    fun onLastFiveInfoClick(view: View) {
        // The !! throws if the last-five-matches data or its graphConfig is still null. The info
        // click depends on that model being loaded first.
        showTooltip(binding.ivInfoLastFiveMatches, last5MatchesResult?.graphConfig!!.helpText, 0L)
        logInsightsEvent(last5MatchesResult?.graphConfig?.name, "info")
    }

    fun onLastFiveVideoClick(view: View) {
        if(!AppUtils.isEmptyString(last5MatchesResult?.graphConfig?.helpVideo)){
            val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", last5MatchesResult?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logInsightsEvent(last5MatchesResult?.graphConfig?.name, "video")
        }
    }

    fun onLastFiveShareClick(view: View) {
        if(binding.viewLastFiveMatchesLock.root.isVisible) {
            onLockedInsightClick()
        }else{
            shareView = binding.cardLastFiveMatches
            shareText = last5MatchesResult?.graphConfig?.shareText
            shareTitle = last5MatchesResult?.graphConfig?.name
            shareInsightsCard()
        }
    }

    fun onPlayingXIInfoClick(view: View) {
        // The !! throws if the last playing XI data or its graphConfig is still null. The info
        // click depends on that model being loaded first.
        showTooltip(binding.ivInfoLastMatchPlayingXI, lastPlayingXI?.graphConfig!!.helpText, 0L)
        logInsightsEvent(lastPlayingXI?.graphConfig?.name, "info")
    }

    fun onPlayingXIVideoClick(view: View) {
        if(!AppUtils.isEmptyString(lastPlayingXI?.graphConfig?.helpVideo)){
            val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", lastPlayingXI?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logInsightsEvent(lastPlayingXI?.graphConfig?.name, "video")
        }
    }

    fun onPlayingXIShareClick(view: View) {
        if(binding.viewLastMatchPlayingXILock.root.isVisible) {
            onLockedInsightClick()
        }else{
            shareView = binding.cardLastMatchPlayingXI
            shareText = lastPlayingXI?.graphConfig?.shareText
            shareTitle = lastPlayingXI?.graphConfig?.name
            shareInsightsCard()
        }

    }

    fun onFirstFilterChanged(group: RadioGroup, checkedId: Int) {
        setupPlayerPreview()
    }

    fun onSecondFilterChanged(group: RadioGroup, checkedId: Int) {
        updateSecondFilterData()
    }

    fun toggleFirstSection(v: View){
        // Visibility is the toggle state: a visible list collapses and shows the down arrow, a
        // hidden one expands and shows the up arrow.
        if (binding.rvLastFiveMatchesTeamA.isVisible) {
            AppUtils.collapse(binding.rvLastFiveMatchesTeamA)
            binding.imgLastFiveMatchesArrowTeamA.setImageResource(R.drawable.ic_down_arrow_filled_e7e8ea)
        } else {
            AppUtils.expand(binding.rvLastFiveMatchesTeamA)
            binding.imgLastFiveMatchesArrowTeamA.setImageResource(R.drawable.ic_up_arrow_filled_e7e8ea)
        }
    }

    fun toggleSecondSection(v: View){
        if (binding.rvLastFiveMatchesTeamB.isVisible) {
            AppUtils.collapse(binding.rvLastFiveMatchesTeamB)
            binding.imgLastFiveMatchesArrowTeamB.setImageResource(R.drawable.ic_down_arrow_filled_e7e8ea)
        } else {
            AppUtils.expand(binding.rvLastFiveMatchesTeamB)
            binding.imgLastFiveMatchesArrowTeamB.setImageResource(R.drawable.ic_up_arrow_filled_e7e8ea)
        }
    }

    fun toggleThirdSection(v: View){
        if (binding.rvLastFiveMatchesHeadToHead.isVisible) {
            AppUtils.collapse(binding.rvLastFiveMatchesHeadToHead)
            binding.imgLastFiveMatchesArrowHeadToHead.setImageResource(R.drawable.ic_down_arrow_filled_e7e8ea)
        } else {
            AppUtils.expand(binding.rvLastFiveMatchesHeadToHead)
            binding.imgLastFiveMatchesArrowHeadToHead.setImageResource(R.drawable.ic_up_arrow_filled_e7e8ea)
        }
    }

    // Opens the ground's location in Google Maps
    fun onViewGroundOnMapClick(v: View){
        try {
            // The format uses Locale.ENGLISH so the coordinates always get a dot as the decimal
            // separator, which a geo URI needs. On devices with a comma-decimal locale the URI
            // would not parse correctly. For example, 23.0225 and 72.5714 give
            // "geo:23.022500,72.571400?z=17&q=23.022500,72.571400(name)". The coordinates appear
            // twice: once to centre the map at zoom 17 and once as the query that drops the pin
            // labelled with the ground name.
            val locationUri = String.format(Locale.ENGLISH, "geo:%f,%f?z=17&q=%f,%f(${groundInsights?.groundInsightsData?.groundName})", groundInsights?.groundInsightsData?.groundLatitude?.toDouble(), groundInsights?.groundInsightsData?.groundLongitude?.toDouble(), groundInsights?.groundInsightsData?.groundLatitude?.toDouble(),groundInsights?.groundInsightsData?.groundLongitude?.toDouble())
            val gmmIntentUri = Uri.parse(locationUri)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Pinning the Maps activity class makes startActivity throw when that app is missing
            // or disabled. The surrounding catch swallows that, so the click does nothing instead
            // of crashing.
            mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
            startActivity(mapIntent)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    fun onGroundInsightsClick(v: View) {
        val intent = Intent(this, GroundInsightsActivityKt::class.java)
        // groundId and groundName are passed as null when ground insights have not loaded.
        intent.putExtra("extra_ground_id", groundInsights?.groundInsightsData?.groundId)
        intent.putExtra("extra_ground_name", groundInsights?.groundInsightsData?.groundName)
        // The source tag is the booking screen's simple class name rather than a name for this
        // screen.
        intent.putExtra("pro_from_tag", BookGroundDetailActivity::class.java.simpleName)
        startActivity(intent)
        AppUtils.applyActivityTransition(this, true)
    }

    fun attachLastFiveScaleHelper() {
        // The batters carousel scrolls to position 3. That needs at least four items for the
        // target to exist.
        ScrollHelper.smoothScrollToPosition(binding.recyclerViewAnalyseBattersPlayers, battersLayoutManager, 3)
    }

    fun attachHighestScoresScaleHelper() {
        // The bowlers carousel scrolls to position 3. That needs at least four items for the
        // target to exist.
        ScrollHelper.smoothScrollToPosition(binding.recyclerViewAnalyseBowlersPlayers, bowlersLayoutManager, 3)
    }

    fun onThirdFilterChanged(group: RadioGroup, checkedId: Int) {
        updateThirdFilterData()
    }

    private fun requestMatchRefresh() {
        // With no match connection, a new MATCH connection is opened for this match. When already
        // connected, only the event topics are re-subscribed, so a second connection is never
        // opened.
        if (!NorviRex.getInstance().isMatchConnected) {
            NorviRex.getInstance().connect(NorviRex.ConnectionType.MATCH, matchId, false, 2)
        } else {
            NorviRex.getInstance().subscribeMatchEventTopics(2)
        }
    }
}
