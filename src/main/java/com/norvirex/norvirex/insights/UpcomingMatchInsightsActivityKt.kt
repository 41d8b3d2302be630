/*
 * Shows the pre-match insight cards for one match: ground, toss, batters, bowlers, highest scores,
 * last five matches and last playing XI. onCreate inflates the binding, setupViews reads the
 * match, team and filter extras and marks each card section with tag 1, and setupClickListeners
 * wires the scroll observer that calls checkVisibleViews. That check starts a card's loader once
 * its section is fully on screen. Each loader sends the same device id, token, matchId, team ids
 * and names and four filter fields, parses the JSON with Gson into a model field, fills the views
 * and then applies a lock overlay after a delay. Share handlers store the card view, text and name
 * in shared fields before shareInsights renders and shows them. onResume and onPause register and
 * drop the broadcast receiver, schedule and cancel the match refresh, and keep or close the match
 * connection.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.insights.adapter.PlayerPreviewAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchLast5MatchesAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchPlayerAnalyseAdapterKt
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchAnalyseBattersData
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.norvirex.norvirex.model.UpcomingMatchGroundInsightsModel
import com.norvirex.norvirex.model.UpcomingMatchHighestScoreModel
import com.norvirex.norvirex.model.UpcomingMatchLast5MatchesResultModel
import com.norvirex.norvirex.model.UpcomingMatchLastPlayingXIModel
import com.google.gson.Gson
import com.leochuan.CircleScaleLayoutManager
import app.binding.UpcomingMatchInsightsBinding
import logging.Logger
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import android.net.Uri
import android.widget.RadioGroup
import androidx.core.view.isVisible
import com.norvirex.norvirex.BuildConfig
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.leochuan.ScrollHelper
import java.util.Locale
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.PlayerHighlightVideosActivity
import utils.observeScrollState
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import app.api.ApiCallback
import app.api.ApiClient
import android.os.Looper
import android.view.MotionEvent
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.user.ActivityChooseProPlan
import org.json.JSONObject
import display.ScreenUtils
import android.text.Html
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.insights.adapter.UpcomingMatchAnalyseBattersHighlightsAdapterKt
import com.norvirex.norvirex.model.GraphConfig
import app.binding.LockProBinding
import android.os.Bundle
import com.norvirex.norvirex.ShareBottomSheetFragment
import android.content.IntentFilter
import android.view.Menu
import android.view.MenuItem
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.norvirex.insights.adapter.StatmentAdaperKt
import com.norvirex.norvirex.scorecard.FloatingViewService
import com.norvirex.norvirex.scorecard.MatchScoreNotificationService
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.insights.adapter.Last5MatchResultAdapterKt
import android.content.BroadcastReceiver
import android.content.Context
import com.norvirex.android.view.ItemDecorator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent


/**
 * Implementing Tooltip.Callback lets showTooltip pass this activity as the callback, so
 * onTooltipShown and onTooltipHidden can swap the help icon's drawable while a tooltip is open.
 */
class UpcomingMatchInsightsActivityKt : BaseActivity(), FilterSelectionListener,
    Tooltip.Callback {
    /**
     * Set only from the "team_A" extra when the "isCuratedInsightsFlow" extra is present. While it
     * is null, every loader sends null for this team's id and name.
     */
    var teamA: Team? = null
    /**
     * Set only from the "team_B" extra in the curated flow. A null value makes each loader send
     * null for this team's id and name.
     */
    var teamB: Team? = null
    /**
     * Comes from the "overs" extra in the curated flow. It is the first of the four filter
     * arguments every insights request sends, and setupMatchHeader shows it as the overs count.
     */
    var filterParamOne: String? = null
    /**
     * Comes from the "city_id" int extra converted with toString, so an absent extra gives the
     * text "-1" rather than null. It is the second filter argument of every request.
     */
    var venueFilter: String? = null
    /**
     * Comes from the "extra_ground_id" int extra, and likewise becomes "-1" when the extra is
     * absent. It is the third filter argument of every request.
     */
    var filterParamThree: String? = null
    /**
     * Comes from the "ball_type" string extra, so it stays null when that extra is absent. It is
     * the last filter argument of every request.
     */
    var dateFilter: String? = null
    private var firstLayoutManager: CircleScaleLayoutManager? = null
    private var secondLayoutManager: CircleScaleLayoutManager? = null
    /**
     * Read from the "isCuratedInsightsFlow" extra. When true, loadMatchDetail builds the header
     * from the intent and skips the match detail request, and tapping tvDateTime finishes the
     * screen.
     */
    var isFinishAllowed = false
    private lateinit var binding: UpcomingMatchInsightsBinding
    /**
     * Start of the timed session in milliseconds, where 0 means no session is running. startTimer
     * sets it only while it is 0, and logTimeSpent resets it to 0.
     */
    private var lastActionTime = 0L
    /**
     * Holds the click sound of the bowlers carousel. A new player is created on each drag or
     * settle, after the previous one has been released; onDestroy releases whichever one is left.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Created lazily in scheduleCardLog on the main looper. onPause clears its pending card-view
     * log.
     */
    var handler: Handler? = null
    /**
     * Posts the delayed match refresh from onResume. onPause clears it before anything else, so a
     * refresh cannot run after the screen is left.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * Every response callback replaces this with a new Gson before it parses, so the callbacks
     * never depend on an earlier one having set it.
     */
    var gson: Gson? = null
    /**
     * Read from the "match_id" extra, with -1 when the extra is absent. It is sent with every
     * request and included in the analytics events.
     */
    var matchId = 0
    /**
     * Created from the regular font asset in setupViews and applied to every tooltip's text.
     */
    var typeface: Typeface? = null
    /**
     * The card view to capture. Each share handler assigns it before calling shareInsights.
     * Reading it before any assignment throws, and createShareBitmap's catch turns that into a
     * null bitmap.
     */
    internal lateinit var shareView: View
    /**
     * Text of the card being shared. shareInsights passes it to the bottom sheet as
     * "extra_share_text".
     */
    var shareText: String? = null
    /**
     * Holds the shared card's graphConfig name. shareInsights sends it as
     * "extra_share_content_name", and onShareClick logs it as the card name.
     */
    private var dateFilter2: String? = null
    /**
     * The help icon whose tooltip is open. It is set only when the tooltip's anchor is a
     * SquaredImageView and cleared when the tooltip hides.
     */
    var headerImage: SquaredImageView? = null
    private var matchDetail: UpcomingMatchDetail? = null
    /**
     * The batters list response from loadBattersAnalysis. Its graphConfig drives the batters
     * card's tooltip, help video and share text, and its teamA or teamB list fills the batters
     * carousel.
     */
    var teamATopBatsmen: TopThreeBatsman? = null
    /**
     * The bowlers list response. loadBowlersAnalysis assigns it the same object as
     * teamBTopBatsman. Its graphConfig drives the bowlers card's info, video and share actions,
     * and its lists fill the bowlers carousel.
     */
    var topBatsman: TopThreeBatsman? = null
    var analyseBattersData: UpcomingMatchAnalyseBattersData? = null
    /**
     * One batter's analysis from loadBatsmanAnalysis. Taps on the batter highlights read the match
     * id from its highlights list and the player id from this object.
     */
    var teamABatters: UpcomingMatchAnalyseBattersData? = null
    /**
     * One bowler's analysis from loadBowlerAnalysis, parsed into the batter analysis model. Taps
     * on the bowler highlights index into its highlights list.
     */
    var teamBBatters: UpcomingMatchAnalyseBattersData? = null
    var analyseBowlersData: UpcomingMatchAnalyseBattersData? = null
    /**
     * The last five matches response. Its graphConfig drives that card's info, video, share and
     * lock overlay.
     */
    var last5MatchesResult: UpcomingMatchLast5MatchesResultModel? = null
    var highestScoreA: UpcomingMatchHighestScoreModel? = null
    /**
     * Holds the toss insights response, parsed into the highest score model. Its graph data
     * carries the ground, team A and team B bat-first and bowl-first percentages.
     */
    var highestScoreB: UpcomingMatchHighestScoreModel? = null
    /**
     * The ground insights response. The map intent, the ground detail screen and the companion
     * info, video and share handlers all read from it.
     */
    var groundInsights: UpcomingMatchGroundInsightsModel? = null
    /**
     * The last playing XI response. setupPlayerPreview picks team A's or team B's playingSquad
     * from it.
     */
    var lastPlayingXI: UpcomingMatchLastPlayingXIModel? = null
    private var playerAnalyseAdapterA: UpcomingMatchPlayerAnalyseAdapterKt? = null
    private var playerAnalyseAdapterB: UpcomingMatchPlayerAnalyseAdapterKt? = null
    /**
     * Rebuilt by setupPlayerPreview for the selected team. It is null when that team's squad is
     * null, and the playing XI tap listener ignores taps while it is null.
     */
    private var playerPreviewAdapter: PlayerPreviewAdapterKt? = null
    private var last5MatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null
    private var last5MatchesAdapter2: UpcomingMatchLast5MatchesAdapterKt? = null
    private var messageReceiver: ConnectivityReceiver? = null
    /**
     * The "type" of the most recent match event, or -1 before any event. Once it is 1,
     * handleMatchEventMessage ignores all later events.
     */
    var selectedIndex = -1
    var filterValue = ""
    var isFirstTime = true
    // Loads the data of each card that has come into view
    private fun checkVisibleViews() {
        val rect = Rect()
        binding.nestedScrollView.getHitRect(rect)

        // Each check runs on its own rather than in an else chain, so one scroll event can start
        // several loaders. A successful check sets the view's tag to 0, so this path starts each
        // loader at most once.
        if (checkFullyVisible(binding.lnrTossInsightsData))
            loadTossInsights()
        if (checkFullyVisible(binding.lnrAnalyseBattersData))
            loadBattersAnalysis()
        if (checkFullyVisible(binding.lnrAnalyseBowlersData))
            loadBowlersAnalysis()
        if (checkFullyVisible(binding.lnrHighestScoresData))
            loadHighestScores()
        if (checkFullyVisible(binding.lnrLastFiveMatchesData))
            loadLastFiveMatches()
        if (checkFullyVisible(binding.radioGroupLastMatchPlayingXI))
            loadGroundInsights2()
    }
    /**
     * Reached from a tap on tvDateTime. Outside the curated flow the tap does nothing.
     */
    private fun onCloseClicked(view: View) {
        if (isFinishAllowed) {
            finish()
        }
    }
    private fun onTossInfoClicked(view: View) {
        // The !! requires the toss response to have set highestScoreB with a graphConfig before
        // this tap. An empty help text makes showTooltip return without a tooltip, but the info
        // tap is still logged.
        showTooltip(binding.ivInfoTossInsights, highestScoreB?.graphConfig!!.helpText, 0L)
        logCardAction(highestScoreB?.graphConfig?.name, "info")
    }
    private fun onTossVideoClicked(view: View) {
        // Opens the player only for a non-empty help video id. The seek of 0 starts the video from
        // the beginning, and the "video" action is logged only when the player is launched.
        if (!AppUtils.isEmptyString(highestScoreB?.graphConfig?.helpVideo)) {
            val intent = Intent(
                this,
                VideoYouTubePlayerActivity::class.java
            )
            intent.putExtra("extra_video_id", highestScoreB?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(highestScoreB?.graphConfig?.name, "video")
        }
    }
    private fun onTossShareClicked(view: View) {
        // A visible lock overlay means the card is locked, so the share tap opens the pro plan
        // screen instead of capturing the card.
        if (binding.viewTossInsightsLock.root.visibility == View.VISIBLE) {
            openProPlan()
            return
        }
        // The view, text and name are all assigned before shareInsights() runs, so they describe this
        // card.
        shareView = binding.cardTossInsights
        shareText = highestScoreB?.graphConfig?.shareText
        dateFilter2 = highestScoreB?.graphConfig?.name
        shareInsights()
    }
    private fun onBattersInfoClicked(view: View) {
        // This card's tooltip comes from teamATopBatsmen, the batters list, not from the
        // per-player teamABatters. The !! requires that list response to have loaded.
        showTooltip(binding.ivInfoAnalyseBatters, teamATopBatsmen?.graphConfig!!.helpText, 0L)
        logCardAction(teamATopBatsmen?.graphConfig?.name, "info")
    }
    private fun onBattersVideoClicked(view: View) {
        // The help video of the batters card also comes from the list response's graphConfig.
        // Nothing is launched or logged when the video id is empty.
        if (!AppUtils.isEmptyString(teamATopBatsmen?.graphConfig?.helpVideo)) {
            val intent = Intent(
                this,
                VideoYouTubePlayerActivity::class.java
            )
            intent.putExtra("extra_video_id", teamATopBatsmen?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(teamATopBatsmen?.graphConfig?.name, "video")
        }
    }
    private fun onBattersShareClicked(view: View) {
        // The batters lock overlay is checked first, so a locked card leads to the pro plan
        // instead of sharing.
        if (binding.viewAnalyseBattersLock.root.visibility == View.VISIBLE) {
            openProPlan()
            return
        }
        // These fields are set for this card before shareInsights() is called.
        shareView = binding.cardAnalyseBatters
        shareText = teamATopBatsmen?.graphConfig?.shareText
        dateFilter2 = teamATopBatsmen?.graphConfig?.name
        shareInsights()
    }
    private fun onBowlersInfoClicked(view: View) {
        // The bowlers card's tooltip text comes from topBatsman's graphConfig; the !! requires the
        // bowlers list to have loaded.
        showTooltip(binding.ivInfoAnalyseBowlers, topBatsman?.graphConfig!!.helpText, 0L)
        logCardAction(topBatsman?.graphConfig?.name, "info")
    }
    private fun onBowlersVideoClicked(view: View) {
        // Launches the bowlers card's help video only when topBatsman's graphConfig has a
        // non-empty video id.
        if (!AppUtils.isEmptyString(topBatsman?.graphConfig?.helpVideo)) {
            val intent = Intent(
                this,
                VideoYouTubePlayerActivity::class.java
            )
            intent.putExtra("extra_video_id", topBatsman?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(topBatsman?.graphConfig?.name, "video")
        }
    }
    private fun onBowlersShareClicked(view: View) {
        // A visible bowlers lock overlay turns the share tap into a pro plan prompt.
        if (binding.viewAnalyseBowlersLock.root.visibility == View.VISIBLE) {
            openProPlan()
            return
        }
        // These fields are set for this card before shareInsights() is called.
        shareView = binding.cardAnalyseBowlers
        shareText = topBatsman?.graphConfig?.shareText
        dateFilter2 = topBatsman?.graphConfig?.name
        shareInsights()
    }
    /**
     * Logging goes through checkFullyVisible, so it happens only if the title is still fully
     * visible when the delayed call runs and its tag is still 1. That call then sets the tag to 0,
     * so each card title is logged at most once per screen.
     */
    private fun logCardClick(view: TextView) {
        if (checkFullyVisible(view)) {
            AnalyticsTracker.getInstance(this@UpcomingMatchInsightsActivityKt)
                .logEvent(
                    "pre_match_insights_card_view",
                    "cardName",
                    view.text.toString(),
                    "matchId",
                    "$matchId"
                )
        }
    }
    /**
     * All seven unlock buttons share clickListener, so every unlock tap ends up here and opens the
     * pro plan screen.
     */
    private fun onOverlayClicked(view: View) {
        openProPlan()
    }
    private val clickListener: View.OnClickListener = View.OnClickListener { view ->
        onOverlayClicked(view)
    }
    // OnScrollListener for the batters carousel
    private val batterScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Logger.debug("OnScroll--- onScrolled $newState")

            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                releaseMediaPlayer()
                mediaPlayer = MediaPlayer.create(this@UpcomingMatchInsightsActivityKt, R.raw.breaker_switch)
                mediaPlayer?.start()
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val ll = secondLayoutManager?.currentPosition ?: -1
                Logger.debug("OnScroll--- onScrolled SCROLL_STATE_IDLE-- $ll")
                if (ll > -1 && ll < playerAnalyseAdapterA?.data?.size ?: 0) {
                    playerAnalyseAdapterA?.setSelectedPosition(ll)
                    playerAnalyseAdapterA?.notifyDataSetChanged()
                    loadBatsmanAnalysis(playerAnalyseAdapterA?.data?.get(ll))
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            Logger.debug("OnScroll--- onScrolled")
        }
    }
    private val bowlerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Logger.debug("OnScroll--- onScrolled $newState")

            // Dragging and settling each start the click sound again. Releasing the previous
            // player first keeps only one player alive, so sounds from fast flings do not pile up.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                releaseMediaPlayer()

                mediaPlayer = MediaPlayer.create(this@UpcomingMatchInsightsActivityKt, R.raw.breaker_switch)
                mediaPlayer?.start()
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The bowlers carousel reads its position from battersLayoutManager. A null manager
                // falls back to -1, and the range check rejects it.
                val ll = battersLayoutManager?.currentPosition ?: -1
                Logger.debug("OnScroll--- onScrolled SCROLL_STATE_IDLE-- $ll")
                // This only accepts an index into playerAnalyseAdapter's data. An empty list or a
                // missing adapter selects nothing.
                if (ll > -1 && ll < playerAnalyseAdapter?.data?.size ?: 0) {
                    // Marks the centred bowler as selected, redraws the list so the highlight
                    // moves, then requests that bowler's analysis.
                    playerAnalyseAdapter?.setSelectedPosition(ll)
                    playerAnalyseAdapter?.notifyDataSetChanged()
                    loadBowlerAnalysis(playerAnalyseAdapter?.data?.get(ll))
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            Logger.debug("OnScroll--- onScrolled")
        }
    }
    /**
     * The highest scores response. Its graphConfig drives that card's tooltip, video, share and
     * lock overlay.
     */
    private var highestScoreModel: UpcomingMatchHighestScoreModel? = null
    /**
     * The "pro_from_tag" extra, or empty when absent. onCreate logs it as the "source" of the
     * screen-open event.
     */
    private var currentTitle: String = ""
    private var shareTitle: String? = null
    private var bowlersLayoutManager : CircleScaleLayoutManager? = null
    /**
     * Layout manager of rvBowlers, created in setupBowlersCarousel. bowlerScrollListener and
     * attachHighestScoresScaleHelper both read it.
     */
    private var battersLayoutManager : CircleScaleLayoutManager? = null
    /**
     * True only for a logged-in user whose isPro is 1. When true, applyLockOverlay returns at once
     * and scheduleCardLog logs card views; when false, locked cards get overlays and card views
     * are not logged.
     */
    private var animationsEnabled: Boolean = true
    private val shareItemClickListener = object : ShareItemClickListener {
        override fun itemClick(type: String, imagePath: String, success: Boolean) {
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
    /**
     * Reacts only when the tapped view is btnAction. The live insights screen gets the same
     * matchId, and this screen finishes so back does not return to pre-match insights.
     */
    fun onLiveInsightsClick(view: View) {
        if(view.id == R.id.btnAction){
            val newIntent = Intent(this, LiveMatchInsightsActivityKt::class.java)
            newIntent.putExtra("pro_from_tag", "UpcomingToLive")
            newIntent.putExtra("match_id", matchId)
            startActivity(newIntent)
            finish()
        }
    }
    /**
     * Called from the confirmation dialog's button with the tapped row's match id. It opens the
     * scoreboard only when that button is btnAction.
     */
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
        // The !! requires loadHighestScores to have set highestScoreModel with a graphConfig. The
        // info action is logged even when the help text is empty and no tooltip appears.
        showTooltip(binding.ivInfoHighestScores, highestScoreModel?.graphConfig!!.helpText, 0L)
        logCardAction(highestScoreModel?.graphConfig?.name, "info")
    }
    fun onHighestScoresVideoClick(view: View) {
        // Launches the help video only for a non-empty id, then logs the "video" action under the
        // card's graph name.
        if(!AppUtils.isEmptyString(highestScoreModel?.graphConfig?.helpVideo)){
            val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", highestScoreModel?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(highestScoreModel?.graphConfig?.name, "video")
        }
    }
    fun onHighestScoresShareClick(view: View) {
        if(binding.viewHighestScoresLock.root.isVisible) {
            openProPlan()
        }else{
            // shareView, shareText and dateFilter2 are shared fields that the share flow reads. Set
            // all three before shareInsightsCard, or the previous card's values are shared.
            shareView = binding.cardHighestScores
            shareText = highestScoreModel?.graphConfig?.shareText
            dateFilter2 = highestScoreModel?.graphConfig?.name
            shareInsights()
        }
    }
    fun onLastFiveInfoClick(view: View) {
        // The !! requires the last five matches response to have loaded. The tooltip anchors to
        // that card's info icon.
        showTooltip(binding.ivInfoLastFiveMatches, last5MatchesResult?.graphConfig!!.helpText, 0L)
        logCardAction(last5MatchesResult?.graphConfig?.name, "info")
    }
    fun onLastFiveVideoClick(view: View) {
        // Launches the last five matches help video only when its id is non-empty.
        if(!AppUtils.isEmptyString(last5MatchesResult?.graphConfig?.helpVideo)){
            val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", last5MatchesResult?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(last5MatchesResult?.graphConfig?.name, "video")
        }
    }
    fun onLastFiveShareClick(view: View) {
        // A visible overlay means the card is locked, so the tap opens the pro plan. Otherwise the
        // three share fields are set for this card before the share sheet opens.
        if(binding.viewLastFiveMatchesLock.root.isVisible) {
            openProPlan()
        }else{
            shareView = binding.cardLastFiveMatches
            shareText = last5MatchesResult?.graphConfig?.shareText
            dateFilter2 = last5MatchesResult?.graphConfig?.name
            shareInsights()
        }
    }
    fun onPlayingXIInfoClick(view: View) {
        // The !! requires lastPlayingXI to hold a graphConfig before this tap.
        showTooltip(binding.ivInfoLastMatchPlayingXI, lastPlayingXI?.graphConfig!!.helpText, 0L)
        logCardAction(lastPlayingXI?.graphConfig?.name, "info")
    }
    fun onPlayingXIVideoClick(view: View) {
        // Launches the playing XI help video only when lastPlayingXI's graphConfig has a non-empty
        // video id.
        if(!AppUtils.isEmptyString(lastPlayingXI?.graphConfig?.helpVideo)){
            val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", lastPlayingXI?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(lastPlayingXI?.graphConfig?.name, "video")
        }
    }
    fun onPlayingXIShareClick(view: View) {
        // The playing XI lock is checked first. Otherwise shareView, shareText and dateFilter2 all
        // point at this card before shareInsights reads them.
        if(binding.viewLastMatchPlayingXILock.root.isVisible) {
            openProPlan()
        }else{
            shareView = binding.cardLastMatchPlayingXI
            shareText = lastPlayingXI?.graphConfig?.shareText
            dateFilter2 = lastPlayingXI?.graphConfig?.name
            shareInsights()
        }

    }
    /**
     * The arguments are not used. setupPlayerPreview reads the checked radio button itself and
     * swaps the squad adapter.
     */
    fun onFirstFilterChanged(group: RadioGroup, checkedId: Int) {
        setupPlayerPreview()
    }
    /**
     * Rebuilds the batters carousel from the team that rbBattersTeamA selects.
     */
    fun onSecondFilterChanged(group: RadioGroup, checkedId: Int) {
        updateBattersList()
    }
    /**
     * The section's current visibility decides whether to collapse or expand it, and the arrow
     * icon is switched each time so it matches the new state.
     */
    fun toggleFirstSection(v: View){
        if (binding.rvLastFiveMatchesTeamA.isVisible) {
            AppUtils.collapse(binding.rvLastFiveMatchesTeamA)
            binding.imgLastFiveMatchesArrowTeamA.setImageResource(R.drawable.ic_down_arrow_filled_e7e8ea)
        } else {
            AppUtils.expand(binding.rvLastFiveMatchesTeamA)
            binding.imgLastFiveMatchesArrowTeamA.setImageResource(R.drawable.ic_up_arrow_filled_e7e8ea)
        }
    }
    /**
     * Same toggle for team B's match list, with its own arrow icon.
     */
    fun toggleSecondSection(v: View){
        if (binding.rvLastFiveMatchesTeamB.isVisible) {
            AppUtils.collapse(binding.rvLastFiveMatchesTeamB)
            binding.imgLastFiveMatchesArrowTeamB.setImageResource(R.drawable.ic_down_arrow_filled_e7e8ea)
        } else {
            AppUtils.expand(binding.rvLastFiveMatchesTeamB)
            binding.imgLastFiveMatchesArrowTeamB.setImageResource(R.drawable.ic_up_arrow_filled_e7e8ea)
        }
    }
    /**
     * Same toggle for the head-to-head match list.
     */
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
            // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale, and %f
            // prints six decimals, so latitude "12.5" becomes "geo:12.500000,...". The same
            // coordinates also fill the query with the ground name as the label.
            val locationUri = String.format(Locale.ENGLISH, "geo:%f,%f?z=17&q=%f,%f(${groundInsights?.groundInsightsData?.groundName})", groundInsights?.groundInsightsData?.groundLatitude?.toDouble(), groundInsights?.groundInsightsData?.groundLongitude?.toDouble(), groundInsights?.groundInsightsData?.groundLatitude?.toDouble(),groundInsights?.groundInsightsData?.groundLongitude?.toDouble())
            val gmmIntentUri = Uri.parse(locationUri)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // The explicit class name sends the intent to that one maps activity. If it is
            // missing, or a coordinate does not parse, the exception is caught below and only
            // printed.
            mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
            startActivity(mapIntent)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }
    /**
     * Passes the ground's id and name, with BookGroundDetailActivity's simple name as
     * "pro_from_tag", and then applies the activity transition.
     */
    fun onGroundInsightsClick(v: View) {
        val intent = Intent(this, GroundInsightsActivityKt::class.java)
        intent.putExtra("extra_ground_id", groundInsights?.groundInsightsData?.groundId)
        intent.putExtra("extra_ground_name", groundInsights?.groundInsightsData?.groundName)
        intent.putExtra("pro_from_tag", BookGroundDetailActivity::class.java.simpleName)
        startActivity(intent)
        AppUtils.applyActivityTransition(this, true)
    }
    fun attachLastFiveScaleHelper() {
        // Smooth-scrolls rvBatters to position 3. updateBattersList calls this 500 ms after
        // setting an adapter with more than five players, so index 3 exists.
        ScrollHelper.smoothScrollToPosition(binding.rvBatters, batterLayoutManager, 3)
    }
    fun attachHighestScoresScaleHelper() {
        // Smooth-scrolls rvBowlers to position 3 using the bowlers carousel's layout manager. The
        // scroll ends in the idle state, where bowlerScrollListener loads the centred bowler.
        ScrollHelper.smoothScrollToPosition(binding.rvBowlers, battersLayoutManager, 3)
    }
    fun onThirdFilterChanged(group: RadioGroup, checkedId: Int) {
        updateBowlersList()
    }
    private fun requestMatchRefresh() {
        // Connects a new match client when none is connected. Otherwise it only subscribes to the
        // match event topics on the existing connection. Both paths pass 2.
        if (!NorviRex.getInstance().isMatchConnected) {
            NorviRex.getInstance().connect(NorviRex.ConnectionType.MATCH, matchId, false, 2)
        } else {
            NorviRex.getInstance().subscribeMatchEventTopics(2)
        }
    }
    var shareGraphName: String? = null
    var playerAnalyseAdapter: UpcomingMatchPlayerAnalyseAdapterKt? = null
    var firstCircleLayoutManager: CircleScaleLayoutManager? = null
    var secondCircleLayoutManager: CircleScaleLayoutManager? = null
    /**
     * onCreate calls this after setupViews. The scroll callbacks read each view's tag as Int, so
     * the tags must already have been set to 1.
     */
    private fun setupClickListeners() = with(binding) {
        // Runs on every scroll change. Sections that have already loaded cost little because their
        // tags are 0 and checkFullyVisible returns false at once.
        nestedScrollView.viewTreeObserver.addOnScrollChangedListener { checkVisibleViews() }
        // When scrolling stops, only the first title in this order that is on screen gets a
        // delayed log. isViewOnScreen accepts partial visibility, but the later logCardClick still
        // needs the title to be fully visible.
        nestedScrollView.observeScrollState { isScrolling ->
            if (!isScrolling) {

                Logger.log("event----  stop scrolling")
                if (isViewOnScreen(tvGroundInsightsTitle)) {
                    scheduleCardLog(tvGroundInsightsTitle)
                } else if (isViewOnScreen(tvTossInsightsTitle)) {
                    scheduleCardLog(tvTossInsightsTitle)
                } else if (isViewOnScreen(tvAnalyseBattersTitle)) {
                    scheduleCardLog(tvAnalyseBattersTitle)
                } else if (isViewOnScreen(tvAnalyseBowlersTitle)) {
                    scheduleCardLog(tvAnalyseBowlersTitle)
                } else if (isViewOnScreen(tvHighestScoresTitle)) {
                    scheduleCardLog(tvHighestScoresTitle)
                } else if (isViewOnScreen(tvLastFiveMatchesTitle)) {
                    scheduleCardLog(tvLastFiveMatchesTitle)
                } else if (isViewOnScreen(tvLastMatchPlayingXITitle)) {
                    scheduleCardLog(tvLastMatchPlayingXITitle)
                }
            }
        }

        tvDateTime.setOnClickListener { onCloseClicked(it) }
        tvGroundInsightsGroundName.setOnClickListener { onGroundInsightsClick(it) }


        lnrLastFiveMatchesResultTeamA.setOnClickListener { toggleFirstSection(it) }
        lnrLastFiveMatchesResultTeamB.setOnClickListener { toggleSecondSection(it) }
        lnrLastFiveMatchesHeadToHead.setOnClickListener { toggleThirdSection(it) }

        // LastFive Match RecyclerView ClickListeners
        rvLastFiveMatchesTeamA.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (teamALastMatchesAdapter != null) {

                    val item = teamALastMatchesAdapter?.data?.get(position)
                    showScoreboardConfirmation(item?.matchId)

                }
            }
        })


        // Same as team A, but reads teamBLastMatchesAdapter, which loadLastFiveMatches fills.
        rvLastFiveMatchesTeamB.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (teamBLastMatchesAdapter != null) {

                    val item = teamBLastMatchesAdapter?.data?.get(position)
                    showScoreboardConfirmation(item?.matchId)

                }
            }
        })

        // Head-to-head rows use headToHeadMatchesAdapter to find the match id to confirm.
        rvLastFiveMatchesHeadToHead.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (headToHeadMatchesAdapter != null) {

                    val item = headToHeadMatchesAdapter?.data?.get(position)
                    showScoreboardConfirmation(item?.matchId)

                }
            }
        })

        // LastMatchPlayingXI RecyclerView ClickListeners
        rvLastMatchPlayingXI.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (playerPreviewAdapter != null) {

                    // A null item or a null playerId skips opening the profile.
                    val item = playerPreviewAdapter?.data?.get(position)

                    // The player id is converted with toInt before the profile opens. The two
                    // trailing nulls are passed to openPlayerProfile as they are.
                    item?.playerId?.let { AppUtils.openPlayerProfile(this@UpcomingMatchInsightsActivityKt,
                        it.toInt(), null, null) }

                }
            }
        })

        // AnalyseBatters RecyclerView ClickListeners
        rvAnalyseBattersHighlights.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val intent = Intent(this@UpcomingMatchInsightsActivityKt, PlayerHighlightVideosActivity::class.java)
                // The position indexes the highlights of the player from teamABatters. When
                // highlights or the entry is null, the "match_id" extra is put as null.
                intent.putExtra("match_id", teamABatters?.highlights?.get(position)?.matchId)
                intent.putExtra("playerId", teamABatters?.playerId)
                intent.putExtra("extra_from_watch",false)
                intent.putExtra("extra_from_scource","upcoming_insights")
                startActivity(intent)
            }
        })

        // AnalyseBowlers RecyclerView ClickListeners
        rvAnalyseBowlersHighlights.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val intent = Intent(this@UpcomingMatchInsightsActivityKt, PlayerHighlightVideosActivity::class.java)
                // Indexes teamBBatters' highlights, the bowler analysis loaded last, and sends
                // that object's playerId with the match id.
                intent.putExtra("match_id", teamBBatters?.highlights?.get(position)?.matchId)
                intent.putExtra("playerId", teamBBatters?.playerId)
                intent.putExtra("extra_from_watch",false)
                intent.putExtra("extra_from_scource","upcoming_insights")
                startActivity(intent)
            }
        })



        // Ground Insights
        imgGroundInsightsLocation.setOnClickListener { onViewGroundOnMapClick(it) }
        // The ground card's handlers are companion functions, so the activity and the binding are
        // passed in explicitly rather than read from this.
        ivInfoGroundInsights.setOnClickListener { onGroundInfoClick(this@UpcomingMatchInsightsActivityKt,this@with,it) }
        ivVideoGroundInsights.setOnClickListener { onHelpVideoClick(this@UpcomingMatchInsightsActivityKt,it) }
        ivShareGroundInsights.setOnClickListener { onGroundShareClick(this@with,this@UpcomingMatchInsightsActivityKt,it) }

        // Toss Insights
        ivInfoTossInsights.setOnClickListener { onTossInfoClicked(it) }
        ivVideoTossInsights.setOnClickListener { onTossVideoClicked(it) }
        ivShareTossInsights.setOnClickListener { onTossShareClicked(it) }

        // Analyse Batters
        ivInfoAnalyseBatters.setOnClickListener { onBattersInfoClicked(it) }
        ivVideoAnalyseBatters.setOnClickListener { onBattersVideoClicked(it) }
        ivShareAnalyseBatters.setOnClickListener { onBattersShareClicked(it) }

        // Analyse Bowlers
        ivInfoAnalyseBowlers.setOnClickListener { onBowlersInfoClicked(it) }
        ivVideoAnalyseBowlers.setOnClickListener { onBowlersVideoClicked(it) }
        ivShareAnalyseBowlers.setOnClickListener { onBowlersShareClicked(it) }


        // Highest Scores
        ivInfoHighestScores.setOnClickListener { onHighestScoresInfoClick(it) }
        ivVideoHighestScores.setOnClickListener { onHighestScoresVideoClick(it) }
        ivShareHighestScores.setOnClickListener { onHighestScoresShareClick(it) }

        // Last Five Matches
        ivInfoLastFiveMatches.setOnClickListener { onLastFiveInfoClick(it) }
        ivVideoLastFiveMatches.setOnClickListener { onLastFiveVideoClick(it) }
        ivShareLastFiveMatches.setOnClickListener { onLastFiveShareClick(it) }

        // Last Match Playing XI
        ivInfoLastMatchPlayingXI.setOnClickListener { onPlayingXIInfoClick(it) }
        ivVideoLastMatchPlayingXI.setOnClickListener { onPlayingXIVideoClick(it) }
        ivShareLastMatchPlayingXI.setOnClickListener { onPlayingXIShareClick(it) }

        // Button Filter Selection
        radioGroupLastMatchPlayingXI.setOnCheckedChangeListener { group, checkedId ->
            onFirstFilterChanged(group, checkedId)
        }
        radioGroupAnalyseBatters.setOnCheckedChangeListener { group, checkedId ->
            onSecondFilterChanged(group, checkedId)
        }
        radioGroupAnalyseBowlers.setOnCheckedChangeListener { group, checkedId ->
            onThirdFilterChanged(group, checkedId)
        }

        // Click Listener Unlock Button
        viewGroundInsightsLock.tvLockAction.setOnClickListener(clickListener)
        viewTossInsightsLock.tvLockAction.setOnClickListener(clickListener)
        viewAnalyseBattersLock.tvLockAction.setOnClickListener(clickListener)
        viewAnalyseBowlersLock.tvLockAction.setOnClickListener(clickListener)
        viewHighestScoresLock.tvLockAction.setOnClickListener(clickListener)
        viewLastFiveMatchesLock.tvLockAction.setOnClickListener(clickListener)
        viewLastMatchPlayingXILock.tvLockAction.setOnClickListener(clickListener)

    }
    // Centered text paint with the given color resource, size and asset typeface
    fun createTextPaint(colorRes: Int, textSize: Float, typefaceName: String): Paint {
        // typefaceName is an asset path. A new Typeface is created on each call, and a missing
        // asset throws; during sharing, createShareBitmap's catch handles that.
        val typeface = Typeface.createFromAsset(assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(this, colorRes)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = textSize
        return paint
    }
    var topThreeBatsman: TopThreeBatsman? = null
    fun createShareBitmap(): Bitmap? {
        try {
            // Create a bitmap from the content view
            val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The logo is decoded again on each share. Its height adds to the final image height,
            // and it is drawn centred at the top.
            val backgroundImage =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // Draw the content view into the bitmap
            shareView.draw(canvas)

            // The 80 px footer holds the website text. Its baseline sits at y=30 and is centred
            // horizontally, and its background stays transparent, so the final background colour
            // shows through.
            val footerHeight = 80
            val footerText = getString(R.string.website_link)
            val footerBitmap = Bitmap.createBitmap(canvas.width, footerHeight, Bitmap.Config.ARGB_8888)
            val footerCanvas = Canvas(footerBitmap)
            val footerPaint = createTextPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            val footerTextX = (footerCanvas.width / 2).toFloat()
            val footerTextY = 30f
            footerCanvas.drawText(footerText, footerTextX, footerTextY, footerPaint)

            // The 120 px header is filled dark gray, and its text uses the same size as
            // tvInsightsTitle, with the baseline at y=70.
            val headerHeight = 120
            val headerText = getString(R.string.menu_match_insight)
            val headerBitmap = Bitmap.createBitmap(canvas.width, headerHeight, Bitmap.Config.ARGB_8888)
            val headerCanvas = Canvas(headerBitmap)
            headerCanvas.drawColor(ContextCompat.getColor(this, R.color.dark_gray))
            val headerPaint = createTextPaint(R.color.white, binding.tvInsightsTitle.getTextSize(), getString(R.string.font_sourcesans_pro_semibold),)
            // footerCanvas and headerCanvas are both created with canvas.width, so using the
            // footer's width centres the header text in the same way.
            val headerTextX = (footerCanvas.width / 2).toFloat()
            val headerTextY = 70f
            headerCanvas.drawText(headerText, headerTextX, headerTextY, headerPaint)

            // Combine the logo, header, content, and footer bitmaps into a single bitmap
            val finalBitmap = Bitmap.createBitmap(
                bitmap.width,
                25 + headerBitmap.getHeight() + bitmap.getHeight() + backgroundImage.height + footerBitmap.getHeight(),
                Bitmap.Config.ARGB_8888
            )
            // Example: a 1080x600 card and a 100 px logo give height 25+120+600+100+80 = 925. The
            // logo is drawn at y=10, the header at 125, the card at 245 and the footer at 845, so
            // the footer ends at 925.
            val finalCanvas = Canvas(finalBitmap)
            // Draw a background color
            finalCanvas.drawColor(ContextCompat.getColor(this, R.color.dark_bold_text))
            // Centres the logo using integer halves. Example: a 1080 px card and a 301 px logo
            // give 540 - 150 = 390 as the left edge.
            finalCanvas.drawBitmap(backgroundImage,((bitmap.getWidth()/2) - (backgroundImage.width / 2)).toFloat(),10f, null)
            // Layout from top: logo at y=10, header at logo height + 25, content at logo + header
            // + 25, footer at logo + header + content + 25. The computed total height includes
            // that 25 px offset, so the footer ends at the bitmap edge.
            finalCanvas.drawBitmap(headerBitmap, 0f, 25 + backgroundImage.height.toFloat(), null)
            finalCanvas.drawBitmap(bitmap, 0f,25 + headerBitmap.getHeight() + backgroundImage.height.toFloat(), null)
            finalCanvas.drawBitmap(footerBitmap, 0f, 25 + (headerBitmap.getHeight() + backgroundImage.height + bitmap.getHeight()).toFloat(), null)
            return finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // onShareClick hides the card icons before capturing. Showing them again here keeps
            // them from staying hidden after a failed capture.
            setInsightsVisibility(true)
        }
        return null
    }
    fun loadTossInsights() {
        // The progress bar is hidden first thing in the callback, so it goes away on both error
        // and success.
        binding.progressTossInsights.visibility = View.VISIBLE
        ApiClient.enqueue("getTossInsights", NorviRex.apiService.getTossInsights(AppUtils.getDeviceId(this),
            NorviRex.getInstance().getAccessToken2(), matchId, teamA?.let { "${it.pk_teamID}" },
            teamB?.let { "${it.pk_teamID}" }, teamA?.let { "${it.name}" },
            teamB?.let { "${it.name}" }, filterParamOne, venueFilter,
            filterParamThree, dateFilter), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, responseBody: BaseResponse?) {
                binding.progressTossInsights.visibility = View.GONE
                error?.let {
                    Logger.debug("getTossInsights err $it")
                    // An error hides the whole toss layout, not just the data area, so the card
                    // disappears.
                    binding.layTossInsights.visibility = View.GONE
                    return
                }
                gson = Gson()
                val json = responseBody?.getJsonObject()
                Logger.debug("getTossInsights $json")
                // The toss response is parsed into the highest score model and stored in
                // highestScoreB, which the toss info, video and share handlers read.
                highestScoreB = gson!!.fromJson("$json", UpcomingMatchHighestScoreModel::class.java)
                binding.lnrTossInsightsData.visibility = View.VISIBLE

                binding.tvTossInsightsTitle.setText(highestScoreB?.graphConfig?.name)
                binding.tossInsightsHelpVideo.visibility = if (!highestScoreB?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                binding.tvGroundTitle.setText(highestScoreB?.highestScoreGraphData?.ground?.title)
                binding.tvGroundBatFirstWon.setText("${highestScoreB?.highestScoreGraphData?.ground?.batFirstAndWonPercentage}%")
                binding.tvGroundBowlFirstWon.setText("${highestScoreB?.highestScoreGraphData?.ground?.bowlFirstAndWonPercentage}%")
                // Only whole-number text fills the progress bar. Example: "62" gives 62, but
                // "62.5" fails toIntOrNull and gives 0, while the label still reads "62.5%".
                binding.progressGroundBatFirstWon.progress = highestScoreB?.highestScoreGraphData?.ground?.batFirstAndWonPercentage?.toIntOrNull() ?: 0

                binding.tvTeamATitle.setText(highestScoreB?.highestScoreGraphData?.teamA?.title)
                binding.tvTeamABatFirstWon.setText("${highestScoreB?.highestScoreGraphData?.teamA?.batFirstAndWonPercentage}%")
                binding.tvTeamABowlFirstWon.setText("${highestScoreB?.highestScoreGraphData?.teamA?.bowlFirstAndWonPercentage}%")
                binding.progressTeamABatFirstWon.progress =
                    highestScoreB?.highestScoreGraphData?.teamA?.batFirstAndWonPercentage?.toIntOrNull() ?: 0

                binding.tvTeamBTitle.setText(highestScoreB?.highestScoreGraphData?.teamB?.title)
                binding.tvTeamBBatFirstWon.setText("${highestScoreB?.highestScoreGraphData?.teamB?.batFirstAndWonPercentage}%")
                binding.tvTeamBBowlFirstWon.setText("${highestScoreB?.highestScoreGraphData?.teamB?.bowlFirstAndWonPercentage}%")
                binding.progressTeamBBatFirstWon.progress =
                    highestScoreB?.highestScoreGraphData?.teamB?.batFirstAndWonPercentage?.toIntOrNull() ?: 0
                // The lock overlay is applied 800 ms later, after the data just set has had a
                // layout pass. applyLockOverlay builds the overlay's BlurDrawable from this
                // section view.
                binding.lnrTossInsightsData.postDelayed({
                    applyLockOverlay(binding.viewTossInsightsLock, binding.lnrTossInsightsData, highestScoreB?.graphConfig)
                }, 800)
            }
        })
    }
    private var batterLayoutManager: CircleScaleLayoutManager? = null
    private var battersAdapter: UpcomingMatchPlayerAnalyseAdapterKt? = null
    /**
     * When scrolling stops, the child under the RecyclerView's centre point counts as the selected
     * batter. If no child is there, it returns early. A NO_POSITION index of -1 makes getOrNull
     * return null, so nothing loads.
     */
    private val battersScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val centerView = recyclerView.findChildViewUnder(recyclerView.width / 2f, recyclerView.height / 2f) ?: return
                val pos = recyclerView.getChildAdapterPosition(centerView)
                val adapter = recyclerView.adapter as UpcomingMatchPlayerAnalyseAdapterKt?
                adapter?.data?.getOrNull(pos)?.let { loadBatsmanAnalysis(it) }
            }
        }
    }
    private fun setupViews() {
        // The action bar has no elevation and shows the up arrow. onOptionsItemSelected handles
        // the arrow as android.R.id.home.
        setTitle("Pre " + getString(R.string.menu_match_insight))
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        matchId = intent.getIntExtra("match_id", -1)
        // The receiver must exist before onResume registers it. It is a lateinit field, so
        // onResume would throw without this line, and that throw is caught and printed there.
        mMessageReceiver = ConnectivityReceiver()

        // Tells the app singleton which screen mode is active. The value 2 is used as it stands.
        NorviRex.getInstance().setScreenMode(2)
        if (intent.hasExtra("pro_from_tag")) {
            currentTitle = intent.extras?.getString("pro_from_tag") ?: ""
        }

        if (intent.hasExtra("isCuratedInsightsFlow")) {
            // The curated flow passes the teams and filters directly, so no match detail request
            // is needed. The !! is safe here because hasExtra just confirmed that extras exist.
            isFinishAllowed = intent.extras!!.getBoolean("isCuratedInsightsFlow", false);
            teamA = intent.extras?.get("team_A") as Team?
            teamB = intent.extras?.get("team_B") as Team?

            filterParamOne = intent.getStringExtra("overs")
            // getIntExtra falls back to -1, and toString makes that the text "-1". Requests
            // therefore get "-1" rather than null when the city id is missing.
            venueFilter = intent.getIntExtra("city_id", -1).toString()
            filterParamThree = intent.getIntExtra("extra_ground_id", -1).toString()
            dateFilter = intent.getStringExtra("ball_type")

        }

        // Example: a logged-in user with isPro 1 gets true, which skips lock overlays. A
        // logged-out user gets false even if the user record still says pro.
        animationsEnabled = !NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.isPro == 1
        typeface = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))

        // Tag 1 marks a card whose first full appearance on screen is still pending
        binding.layContent.visibility = View.INVISIBLE
        binding.cardSummary.visibility = View.INVISIBLE
        binding.cardSummary.tag = 1
        binding.cardBatters.visibility = View.INVISIBLE
        binding.cardBatters.tag = 1
        binding.cardBowlers.visibility = View.INVISIBLE
        binding.cardBowlers.tag = 1
        binding.cardLastMatches.visibility = View.INVISIBLE
        binding.cardLastMatches.tag = 1
        binding.cardHighestScores.visibility = View.INVISIBLE
        binding.cardHighestScores.tag = 1
        binding.layFooter.visibility = View.INVISIBLE
        binding.cardPlayerPreview.visibility = View.INVISIBLE
        binding.cardPlayerPreview.tag = 1
        // so does each section that loads once it is fully in view (checkVisibleViews)
        listOf(binding.lnrTossInsightsData, binding.lnrAnalyseBattersData, binding.lnrAnalyseBowlersData, binding.lnrHighestScoresData,
            binding.lnrLastFiveMatchesData, binding.radioGroupLastMatchPlayingXI).forEach { it.tag = 1 }
        // and each card title, logged once when it stays on screen after a scroll (scheduleCardLog)
        binding.tvGroundInsightsTitle.tag = 1
        binding.tvTossInsightsTitle.tag = 1
        binding.tvAnalyseBattersTitle.tag = 1
        binding.tvAnalyseBowlersTitle.tag = 1
        binding.tvHighestScoresTitle.tag = 1
        binding.tvLastFiveMatchesTitle.tag = 1
        binding.tvLastMatchPlayingXITitle.tag = 1

        // Runs after isFinishAllowed, the teams and the tags are set, because loadMatchDetail
        // chooses its path from isFinishAllowed.
        loadMatchDetail()

        AppUtils.loadLottieAnimation(this, binding.lottieSummary, "https://media.example/android_resources/insights.json")
        AppUtils.loadLottieAnimation(this, binding.lottieBatters, "https://media.example/android_resources/insights.json")
        AppUtils.loadLottieAnimation(this, binding.lottieBowlers, "https://media.example/android_resources/insights.json")
        AppUtils.loadLottieAnimation(this, binding.lottieLastMatches, "https://media.example/android_resources/insights.json")
        AppUtils.loadLottieAnimation(this, binding.lottieHighestScores, "https://media.example/android_resources/insights.json")
        AppUtils.loadLottieAnimation(this, binding.lottiePlayerPreview, "https://media.example/android_resources/insights.json")
        AppUtils.loadLottieAnimation(this, binding.lottieHeadToHead, "https://media.example/android_resources/insights.json")
    }
    /**
     * Only pro users, where animationsEnabled is true, log card views.
     * removeCallbacksAndMessages(null) cancels the earlier pending log, so a new scroll stop
     * within 5000 ms replaces it and only the last title is checked.
     */
    private fun scheduleCardLog(view: TextView) {
        if (animationsEnabled) {
            try {
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({
                    logCardClick(view)
                }, 5000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * getLocalVisibleRect is true when any part is visible, and the height check then requires no
     * vertical clipping. Example: a 400 px view showing 250 px returns false and keeps tag 1 for a
     * later check. The cast needs the tag that setupViews set, and the !! needs a non-null view.
     */
    private fun checkFullyVisible(view: View?): Boolean {
        val rect = Rect()
        if (view!!.getLocalVisibleRect(rect) && view.tag as Int == 1) {

            if (rect.height() >= view.height) {
                view.tag = 0
                return true
            }
        }
        return false
    }
    /**
     * isShown also requires every ancestor to be visible. The global rect is then intersected with
     * the full screen size, so even a single visible pixel counts as on screen.
     */
    private fun isViewOnScreen(view: View?): Boolean {
        if (view == null) return false
        if (!view.isShown) return false

        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)

        val screen = Rect(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }
    /**
     * Once a "type" of 1 has been seen, all later messages return early, so the live dialog opens
     * only once. Example: {"type":1} stores 1 and shows the dialog; {"type":0} just stores 0.
     */
    private fun handleMatchEventMessage(message: String?) {
        if (selectedIndex == 1) {
            return
        }
        val response = JSONObject(message.toString())
        selectedIndex = response.getInt("type")
        if (selectedIndex == 1) {
            // The dialog has only an OK button, and its click finishes this screen, because
            // pre-match insights no longer apply once the match is live.
            AppUtils.showAlertDialog(this, getString(R.string.match_is_live_now), getString(R.string.match_is_live_msg), "", false, 4, getString(R.string.btn_ok), "", View.OnClickListener {
                finish()
            }, false)
        }
    }
    /**
     * Opens the pro plan screen with the nudge tag and "is_skip_screen" set to true. Every locked
     * card's share and unlock taps end up here.
     */
    fun openProPlan() {
        val intent = Intent(this, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "UPCOMING_MATCH_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }
    /**
     * The value named innings is the tapped row's matchId. It is passed through to
     * onScoreboardClick only when the user confirms the dialog.
     */
    private fun showScoreboardConfirmation(innings: Int?) {

        AppUtils.showAlertDialog(
            this, getString(R.string.mnu_title_full_scoreboard), getString(R.string.confirm_view_scoreboard), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel),
            View.OnClickListener {
                onScoreboardClick(innings, it)
            },false
        )

    }
    private fun logTimeSpent() {
        if (lastActionTime > 0) {
            try {
                val timeSpentInSeconds = ((System.currentTimeMillis() - lastActionTime) / 1000).toInt()
                Logger.debug("timer--- Sec $timeSpentInSeconds")

                if (timeSpentInSeconds > 0) {
                    AnalyticsTracker.getInstance(this).logEvent("pre_match_insights_time_spent", "timeSpent", timeSpentInSeconds.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        lastActionTime = 0
    }
    private fun setupBattersCarousel() {
        if (teamATopBatsmen == null) {
           loadBattersAnalysis()
            return
        }

        val snapHelper = com.leochuan.CenterSnapHelper()
        batterLayoutManager = CircleScaleLayoutManager(this).apply {
            setFlipRotate(false)
        }
        batterLayoutManager?.setRadius(400)
        batterLayoutManager?.setAngleInterval(10)
        batterLayoutManager?.setCenterScale(1.25f)
        batterLayoutManager?.setMoveSpeed(0.2f)
        batterLayoutManager?.setDistanceToBottom(20)

        binding.rvBatters.layoutManager = batterLayoutManager
        snapHelper.attachToRecyclerView(binding.rvBatters)

        binding.rvBatters.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_UP) {
                    val childView = rv.findChildViewUnder(e.x, e.y)
                    if (childView != null) {
                        val pos = rv.getChildAdapterPosition(childView)
                        val adapter = rv.adapter as UpcomingMatchPlayerAnalyseAdapterKt?
                        adapter?.data?.getOrNull(pos)?.let { loadBatsmanAnalysis(it) }
                        return true
                    }
                }
                return false
            }
        })
        binding.rvBatters.addOnScrollListener(battersScrollListener)
        updateBattersList()
    }
    /**
     * If the bowlers list has not loaded, this reloads it and returns; that response sets
     * topBatsman and calls back into this method. The carousel uses radius 400, 10 degree spacing,
     * a 1.25x centre scale and move speed 0.2. The CenterSnapHelper stops each scroll on one item.
     */
    private fun setupBowlersCarousel() {
        if (topBatsman == null) {
            loadBowlersAnalysis()
            return
        }
        val snapHelper = com.leochuan.CenterSnapHelper()
        battersLayoutManager = CircleScaleLayoutManager(this).apply {
            setFlipRotate(false)
        }
        battersLayoutManager?.setRadius(400)
        battersLayoutManager?.setAngleInterval(10)
        battersLayoutManager?.setCenterScale(1.25f)
        battersLayoutManager?.setMoveSpeed(0.2f)
        battersLayoutManager?.setDistanceToBottom(20)

        binding.rvBowlers.layoutManager = battersLayoutManager
        snapHelper.attachToRecyclerView(binding.rvBowlers)

        binding.rvBowlers.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // When a finger lifts over a bowler item, that bowler's analysis loads and true is
                // returned. Touches that do not end on an item return false and scroll as normal.
                if (e.action == MotionEvent.ACTION_UP) {
                    val childView = rv.findChildViewUnder(e.x, e.y)
                    if (childView != null) {
                        val pos = rv.getChildAdapterPosition(childView)
                        val adapter = rv.adapter as UpcomingMatchPlayerAnalyseAdapterKt?
                        adapter?.data?.getOrNull(pos)?.let { loadBowlerAnalysis(it) }
                        return true
                    }
                }
                return false
            }
        })
        // After a drag, the scroll listener loads whichever bowler ends up centred.
        // updateBowlersList then fills the adapter for the selected team.
        binding.rvBowlers.addOnScrollListener(bowlerScrollListener)
        updateBowlersList()
    }
    private fun updateBattersList() {
        // Team A is used only when rbBattersTeamA is checked. Any other state, including no
        // selection, uses team B's list.
        val teamBasePlayers = if (binding.rbBattersTeamA.isChecked) {
            teamATopBatsmen?.graphDataBestBatsman?.teamA
        } else {
            teamATopBatsmen?.graphDataBestBatsman?.teamB
        }
        if (!teamBasePlayers.isNullOrEmpty()) {
            battersAdapter = UpcomingMatchPlayerAnalyseAdapterKt(R.layout.raw_upcoming_match_player_analyse, teamBasePlayers)
            binding.rvBatters.adapter = battersAdapter

            // Example: 8 players start a delayed scroll to index 3, and the idle scroll listener
            // loads the centred player. With 3 players, index 0 loads straight away, because the
            // list is known to be non-empty here.
            if (teamBasePlayers.size > 5) {
                binding.rvBatters.postDelayed({ attachLastFiveScaleHelper() }, 500)
            } else {
                loadBatsmanAnalysis(teamBasePlayers[0])
            }
        } else {
            // An empty or null list shows the empty message and hides the data layout.
            binding.tvBattersEmpty.visibility = View.VISIBLE
            binding.layBattersData.visibility = View.GONE
        }
    }
    private fun updateBowlersList() {
        // rbBowlersTeamA checked selects team A; any other state selects team B from topBatsman.
        val bowlerPlayer = if (binding.rbBowlersTeamA.isChecked) {
            topBatsman?.graphDataBestBatsman?.teamA
        } else {
            topBatsman?.graphDataBestBatsman?.teamB
        }
        if (!bowlerPlayer.isNullOrEmpty()) {
            playerAnalyseAdapter = UpcomingMatchPlayerAnalyseAdapterKt(R.layout.raw_upcoming_match_player_analyse, bowlerPlayer)
            binding.rvBowlers.adapter = playerAnalyseAdapter

            // Same rule as the batters list: more than five bowlers scroll to index 3 after 500
            // ms, and fewer load the first bowler directly.
            if (bowlerPlayer.size > 5) {
                binding.rvBowlers.postDelayed({ attachHighestScoresScaleHelper() }, 500)
            } else {
                loadBowlerAnalysis(bowlerPlayer[0])
            }
        } else {
            // With no bowlers for the chosen team, the empty message replaces the bowler data.
            binding.tvBowlersEmpty.visibility = View.VISIBLE
            binding.layBowlersData.visibility = View.GONE
        }
    }
    // ===== ACTION LOGGING =====

    fun logCardAction(cardName: String?, actionType: String) {
        try {
            AnalyticsTracker.getInstance(this).logEvent(
                "pre_match_insights_action",
                "cardName", cardName,
                "matchId", matchId.toString(),
                "actionType", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * The icons are hidden first so they are left out of the captured card. refreshData then calls
     * shareInsights, which shows them again once the sheet is up.
     */
    fun onShareClick() {
        setInsightsVisibility(false)
        refreshData()
        logCardAction(dateFilter2, "share")
    }
    var upcomingMatchDetail: UpcomingMatchDetail? = null
    private var teamATopThreeBatsman: TopThreeBatsman? = null
    private var firstHighestScore: UpcomingMatchHighestScoreModel? = null
    private var secondHighestScore: UpcomingMatchHighestScoreModel? = null
    fun loadBatsmanAnalysis(item: TopBatsman?) {

        // A null item sends -1 for both the team id and the player id. The rest of the arguments
        // match the other loaders.
        val apiCall = NorviRex.apiService.getAnalyzeBatters(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2,
            matchId,item?.teamId ?:-1,item?.playerId ?:-1, teamA?.let { it.pk_teamID.toString() },teamB?.let { it.pk_teamID.toString() },
            teamA?.let { it.name.toString() }, teamB?.let { it.name.toString() },filterParamOne,venueFilter,filterParamThree,dateFilter)
        ApiClient.enqueue("getAnalyseBatsmanData", apiCall, object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // An error is only logged, so the previous player's analysis stays on screen.
                if (errorResponse != null) {
                    Logger.error("getAnalyseBatsmanData err $errorResponse")
                    return
                }
                gson = Gson()
                val json : JSONObject? = response?.jsonObject
                Logger.error("getAnalyseBatsmanData $json")
                // A null response body gives the text "null", which Gson parses to a null object,
                // so every field below shows as null or empty.
                val player = json.toString()
                teamABatters = gson!!.fromJson(player, UpcomingMatchAnalyseBattersData::class.java)

                with(binding) {
                    tvBatterName.text = teamABatters?.name
                    tvBatterCategory.text = teamABatters?.batterCategory
                    tvBatterCategory.isVisible = !teamABatters?.batterCategory.isNullOrEmpty()
                    // Example: 245 runs, average 35.0, strike rate 128.4 and 2 not outs read "R:
                    // 245 | Avg: 35.0 | SR: 128.4 | N/O: 2".
                    tvBatterStats.text = "R: ${teamABatters?.runs} | Avg: ${teamABatters?.avg} | SR: ${teamABatters?.sr} | N/O: ${teamABatters?.notOut}"
                    tvLastMatchesCount.text = getString(R.string.last_matches_count,teamABatters?.matchCount.toString())
                    tvMostProductiveShot.text = teamABatters?.mostProductiveShot
                    tvBestBowlingOption.text = teamABatters?.bestBowlingOption
                    tvWeakAgainst.text = teamABatters?.weekAgainst
                    tvSrAgainstPace.text = teamABatters?.srAgainstPace
                    tvSrAgainstSpin.text = teamABatters?.srAgainstSpin


                    // A new highlights adapter is created for each player. With no highlights, the
                    // whole highlights layout is hidden.
                    if (teamABatters?.highlights.isNullOrEmpty()) {
                        layoutHighlights.visibility = View.GONE
                    } else {
                        layoutHighlights.visibility = View.VISIBLE
                        val videoRollsPreviewListAdapter = UpcomingMatchAnalyseBattersHighlightsAdapterKt(R.layout.raw_match_highlight_video, teamABatters?.highlights,false)
                        rvHighlights.adapter = videoRollsPreviewListAdapter
                    }
                }
            }
        })
    }
    private fun setupPlayerPreview(){
        // Compares the checked button id with team A's radio id. Anything else, including -1 when
        // nothing is checked, shows team B's squad.
        val selectedTeamId = binding.radioGroupLastMatchPlayingXI.checkedRadioButtonId
        if(selectedTeamId == binding.radioLastMatchPlayingXITeamA.id){
            playerPreviewAdapter = lastPlayingXI?.groundInsightsData?.teamA?.playingSquad?.let {
                PlayerPreviewAdapterKt(R.layout.raw_player_item,
                    it
                )
            }
        }else{
            playerPreviewAdapter = lastPlayingXI?.groundInsightsData?.teamB?.playingSquad?.let {
                PlayerPreviewAdapterKt(R.layout.raw_player_item,
                    it
                )
            }
        }

        // A null adapter, from a missing squad, empties the list rather than keeping the other
        // team's players.
        binding.rvLastMatchPlayingXI.adapter = playerPreviewAdapter

    }
    /**
     * Covers a card with a blurred overlay that carries a lock message and an unlock button.
     */
    private fun applyLockOverlay(
        lock: LockProBinding,
        view: View,
        config: GraphConfig?
    ) {
        // Pro users never see an overlay, whatever the card's lock flag says.
        if (animationsEnabled) return

        // Overlay is shown unless the config is present and unlocked
        if (config != null && config.isLocked == 0) return

        lock.root.visibility = View.VISIBLE
        lock.tvLockMessage.isVisible = !config?.lockText.isNullOrEmpty()
        lock.tvLockAction.isVisible = !config?.lockButtonText.isNullOrEmpty()

        // The lock texts are parsed as HTML, so markup in them shows as formatted text.
        lock.tvLockMessage.text = Html.fromHtml(config?.lockText)
        lock.tvLockAction.text = Html.fromHtml(config?.lockButtonText)

        // The overlay background is a BlurDrawable built from the section view with the value 35,
        // and applyRipple then adds a ripple to the overlay root.
        val background = BlurDrawable(view, 35)
        lock.root.background = background
        AppUtils.applyRipple(lock.root)
    }
    fun setupMatchHeader() {
        // In the curated flow, the header uses the ground name extra, the overs filter and the
        // Team objects. An edit icon is added at the end of the text.
        if (isFinishAllowed) {
            val groundName = intent.extras?.get("extra_ground_name")
            binding.tvDateTimeLocation.text = "$groundName | $filterParamOne Overs"
            binding.tvDateTimeLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                null,
                AppUtils.getDrawableCompat(R.drawable.ic_edit_20,this),
                null)
            binding.tvTeamAName.text = teamA?.name
            binding.tvTeamBName.text = teamB?.name

            if (teamA?.teamLogoUrl.isNullOrEmpty().not()) {
                AppUtils.loadImage(
                    this@UpcomingMatchInsightsActivityKt,
                    teamA?.teamLogoUrl,
                    binding.ivTeamALogo,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "team_logo/"
                )
            }
            if (teamB?.teamLogoUrl.isNullOrEmpty().not()) {
                AppUtils.loadImage(
                    this@UpcomingMatchInsightsActivityKt,
                    teamB?.teamLogoUrl,
                    binding.ivTeamBLogo,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "team_logo/"
                )
            }

        }else{
            // Outside the curated flow, the date is reformatted from "yyyy-MM-dd'T'HH:mm:ss" to
            // "MMM dd, yyyy | hh:mm a" and followed by the match's overs. This needs
            // upcomingMatchDetail to be set first.
            binding.tvDateTimeLocation.text = "${AppUtils.formatDate(upcomingMatchDetail?.startDatetime,"yyyy-MM-dd'T'HH:mm:ss","MMM dd, yyyy | hh:mm a")} | ${upcomingMatchDetail?.overs} Overs"
            binding.tvTeamAName.text = upcomingMatchDetail?.teamAName
            binding.tvTeamBName.text = upcomingMatchDetail?.teamBName

            // Logos load only for non-empty URLs, so an empty URL leaves the image view as it was.
            if (upcomingMatchDetail?.teamALogo.isNullOrEmpty().not()) {
                AppUtils.loadImage(
                    this@UpcomingMatchInsightsActivityKt,
                    upcomingMatchDetail?.teamALogo,
                    binding.ivTeamALogo,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "team_logo/"
                )
            }
            if (upcomingMatchDetail?.teamBLogo.isNullOrEmpty().not()) {
                AppUtils.loadImage(
                    this@UpcomingMatchInsightsActivityKt,
                    upcomingMatchDetail?.teamBLogo,
                    binding.ivTeamBLogo,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "team_logo/"
                )
            }
        }
    }
    /**
     * Requests one bowler's analysis. A null bowler sends -1 for both the team id and the player
     * id.
     */
    fun loadBowlerAnalysis(b: TopBatsman?) {
        ApiClient.enqueue(
            "getAnalyseBowlerData",
            NorviRex.apiService.getAnalyzeBowler(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                matchId,
                b?.teamId ?: -1,
                b?.playerId ?: -1,
                teamA?.pk_teamID?.toString(),
                teamB?.pk_teamID?.toString(),
                if (teamA == null) null else teamA?.name.toString(),
                if (teamB == null) null else teamB?.name.toString(),
                filterParamOne,
                venueFilter,
                filterParamThree,
                dateFilter
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    // An error is only logged, so the previous bowler's figures stay visible.
                    if (err != null) {
                        Logger.log("getAnalyseBowlerData err $err")
                        return
                    }
                    gson = Gson()
                    val obj = response?.jsonObject
                    Logger.log("getAnalyseBowlerData $obj")

                    // The bowler response is stored in teamBBatters, not topBatsman; the bowler
                    // video icon in setInsightsVisibility depends on topBatsman (the bowlers list)
                    // only.
                    teamBBatters =
                        gson!!.fromJson(obj.toString(), UpcomingMatchAnalyseBattersData::class.java)
                    with(binding) {

                        tvAnalyseBowlersBatterName.text = teamBBatters?.name

                        tvAnalyseBowlersBatterStyle.text = teamBBatters?.bowlerCategory

                        tvAnalyseBowlersBatterStyle.isVisible =
                            !teamBBatters?.bowlerCategory.isNullOrEmpty()


                        // Example: 180 runs, 12 wickets, economy 7.2 and strike rate 15.0 read "R:
                        // 180 | W: 12 | Eco: 7.2 | SR: 15.0".
                        tvAnalyseBowlersLastMatchesData.text =
                            "R: ${teamBBatters?.runs} | W: ${teamBBatters?.wickets} | Eco: ${teamBBatters?.eco} | SR: ${teamBBatters?.sr}"
                        tvAnalyseBowlersLastMatchesTitle.text =
                            getString(R.string.last_matches_count, teamBBatters?.matchCount.toString())

                        tvAnalyseBowlersConcedesMostRuns.text = teamBBatters?.mostRunsAtRegion
                        tvAnalyseBowlersGoodOptionVs.text = teamBBatters?.goodOptionFor

                        tvAnalyseBowlersStrongAgainst.text = teamBBatters?.strongAgainst

                        tvAnalyseBowlersMostEffective.text = teamBBatters?.mostEffectiveIn
                        val highlightsList = teamBBatters?.highlights
                        // No highlights hides the bowler highlights card. Otherwise a new adapter
                        // replaces the previous bowler's list.
                        if (highlightsList.isNullOrEmpty()) {
                            cardAnalyseBowlersHighlights.visibility = View.GONE
                        } else {
                            cardAnalyseBowlersHighlights.visibility = View.VISIBLE

                            val highlightsAdapter =
                                UpcomingMatchAnalyseBattersHighlightsAdapterKt(
                                    R.layout.raw_match_highlight_video,
                                    teamBBatters?.highlights, false
                                )
                            rvAnalyseBowlersHighlights.adapter = highlightsAdapter
                        }


                    }
                }
            }
        )

    }
    // Shows or hides the info, help video and share icons of every insight card;
    // a video icon only appears when its card has a help video.
    fun setInsightsVisibility(visibility: Boolean) {
        with(binding) {
            ivInfoGroundInsights.visibility = if (visibility) View.VISIBLE else View.GONE
            // The same variable is reused for each card. When hiding, it is null, so every video
            // icon goes away; when showing, a video icon returns only if its card has a non-blank
            // help video.
            var imVideo =
                if (visibility) groundInsights?.graphConfig?.helpVideo else null
            ivVideoGroundInsights.visibility =
                if (imVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivShareGroundInsights.visibility = if (visibility) View.VISIBLE else View.GONE

            ivInfoTossInsights.visibility = if (visibility) View.VISIBLE else View.GONE
            imVideo = if (visibility) highestScoreB?.graphConfig?.helpVideo else null
            ivVideoTossInsights.visibility =
                if (imVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivShareTossInsights.visibility = if (visibility) View.VISIBLE else View.GONE

            ivInfoAnalyseBatters.visibility = if (visibility) View.VISIBLE else View.GONE
            imVideo = if (visibility) teamATopBatsmen?.graphConfig?.helpVideo else null
            ivVideoAnalyseBatters.visibility =
                if (imVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivShareAnalyseBatters.visibility = if (visibility) View.VISIBLE else View.GONE

            ivInfoAnalyseBowlers.visibility = if (visibility) View.VISIBLE else View.GONE
            imVideo = if (visibility) topBatsman?.graphConfig?.helpVideo else null
            ivVideoAnalyseBowlers.visibility =
                if (imVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivShareAnalyseBowlers.visibility = if (visibility) View.VISIBLE else View.GONE

            ivInfoHighestScores.visibility = if (visibility) View.VISIBLE else View.GONE
            imVideo = if (visibility) highestScoreModel?.graphConfig?.helpVideo else null
            ivVideoHighestScores.visibility =
                if (imVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivShareHighestScores.visibility = if (visibility) View.VISIBLE else View.GONE

            ivInfoLastFiveMatches.visibility = if (visibility) View.VISIBLE else View.GONE
            imVideo = if (visibility) last5MatchesResult?.graphConfig?.helpVideo else null
            ivVideoLastFiveMatches.visibility =
                if (imVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivShareLastFiveMatches.visibility = if (visibility) View.VISIBLE else View.GONE

            ivInfoLastMatchPlayingXI.visibility = if (visibility) View.VISIBLE else View.GONE
            imVideo = if (visibility) lastPlayingXI?.graphConfig?.helpVideo else null
            ivVideoLastMatchPlayingXI.visibility =
                if (imVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivShareLastMatchPlayingXI.visibility = if (visibility) View.VISIBLE else View.GONE


        }


    }
    /**
     * Loads the batters list. Its response also starts loadGroundInsights, so the ground card
     * loads together with the batters list.
     */
    fun loadBattersAnalysis() {
        binding.progressBarAnalyseBatters.visibility = View.VISIBLE
        ApiClient.enqueue(
            "getAnalyzeBattersList",
            NorviRex.apiService.getAnalyzeBattersList(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                matchId,
                teamA?.pk_teamID?.toString(),
                teamB?.pk_teamID?.toString(),
                if (teamA == null) null else teamA?.name.toString(),
                if (teamB == null) null else teamB?.name.toString(),
                filterParamOne,
                venueFilter,
                filterParamThree,
                dateFilter
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBarAnalyseBatters.visibility = View.GONE

                    // An error hides the whole batters card.
                    if (err != null) {
                        Logger.log("getAnalyzeBattersList err $err")
                        binding.cardAnalyseBatters.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val obj = response?.jsonObject
                    Logger.log("getAnalyzeBattersList $obj")

                    // teamATopBatsmen feeds the batters radio labels, title and help video here,
                    // and later the carousel lists and the batters card actions.
                    teamATopBatsmen =
                        gson!!.fromJson(obj.toString(), TopThreeBatsman::class.java)
                    with(binding) {

                        lnrAnalyseBattersData.visibility = View.VISIBLE
                        radioAnalyseBattersTeamA.text = teamATopBatsmen?.matchInfo?.teamAName
                        radioAnalyseBattersTeamB.text = teamATopBatsmen?.matchInfo?.teamBName
                        tvAnalyseBattersTitle.text = teamATopBatsmen?.graphConfig?.name
                        loadGroundInsights()

                        ivVideoAnalyseBatters.visibility =
                            if (teamATopBatsmen?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                        // The lock overlay is applied 1000 ms after the data is shown, later than
                        // the 800 ms the other cards use.
                        val h3 = Handler()
                        h3.postDelayed({
                            applyLockOverlay(viewAnalyseBattersLock, lnrAnalyseBattersData,teamATopBatsmen?.graphConfig)
                        }, 1000)


                    }

                }
            })
    }
    /**
     * Reads shareView, shareText and dateFilter2, so a share handler must set all three first. The
     * bitmap is null when the capture failed, and it is still passed to the sheet.
     */
    fun shareInsights() {

        try {


            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(
                createShareBitmap()

            )

            // The sheet receives the image share type, the dialog title, the card's share text,
            // the fixed content type "Upcoming Match Insights" and the card name.
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Upcoming Match Insights")
            bundle.putString("extra_share_content_name", dateFilter2)

            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
            // The icons are shown again right after the sheet opens, and also in the catch, so a
            // hidden state from onShareClick never lasts.
            setInsightsVisibility(true)

        } catch (ex: Exception) {
            ex.printStackTrace()
            setInsightsVisibility(true)
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as the content view before setupViews, which reads and
        // writes binding views.
        super.onCreate(savedInstanceState)

        binding = UpcomingMatchInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AnalyticsTracker.init(this)

        setupViews()
        setupClickListeners()


        try {
            // The open event is logged after setupViews, so matchId and currentTitle already hold
            // the intent values.
            AnalyticsTracker.init(this@UpcomingMatchInsightsActivityKt)
                .logEvent("pro_upcoming_match_insights_activity","matchId",matchId.toString(),"source", currentTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Assigned in setupViews; onResume registers it and onPause unregisters it.
     */
    private lateinit var mMessageReceiver: ConnectivityReceiver
    private var teamAHighestScore: UpcomingMatchHighestScoreModel? = null
    private var teamBHighestScore: UpcomingMatchHighestScoreModel? = null
    /**
     * The shared search menu is reused with only the info item visible. Tapping it opens
     * showPreMatchInfo.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_search, menu)

        val itemAnim = menu.findItem(R.id.action_filter)
        val searchItem = menu.findItem(R.id.action_search)
        val info = menu.findItem(R.id.action_info)
        itemAnim.isVisible = false
        searchItem.isVisible = false
        info.isVisible = true

        return true
    }
    /**
     * Releases any click sound still held by the bowlers carousel.
     */
    public override fun onDestroy() {
        super.onDestroy()
        releaseMediaPlayer()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow sets RESULT_OK before going back. Both branches still fall through to
            // the superclass.
            this@UpcomingMatchInsightsActivityKt.setResult(RESULT_OK)
            onBackPressed()
        } else if (item.itemId == R.id.action_info) {
            showPreMatchInfo()
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onPause() {
        // The pending refresh is removed before super.onPause, so it cannot run while the screen
        // is paused.
        refreshHandler.removeCallbacksAndMessages(null)
        try {
            super.onPause()
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
            // If the floating view or the score notification service is running, only the topics
            // are dropped and the connection stays open for those services. Otherwise the match
            // client disconnects.
            if (AppUtils.isServiceRunning(this, FloatingViewService::class.java) || AppUtils.isServiceRunning(
                    this,
                    MatchScoreNotificationService::class.java
                )
            ) {
                NorviRex.getInstance().unsubscribeMatchEventTopics()
            } else {
                NorviRex.getInstance().disconnectMatchClient(false)
            }
            // Cancels any pending card-view log from scheduleCardLog.
            handler?.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onResume() {
        try {
            super.onResume()
            // Match messages arrive as local broadcasts with the "intent_filter_mqtt_data" action.
            // ConnectivityReceiver routes them by topic.
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(mMessageReceiver, IntentFilter("intent_filter_mqtt_data"))
            // The refresh runs 2000 ms after resume and is cancelled in onPause, so it does not
            // fire after the screen has been left.
            refreshHandler.postDelayed({
                requestMatchRefresh()
            }, 2000)
            // Starts the time-spent session on the first resume. Later resumes keep the original
            // start until logTimeSpent resets it.
            startTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onFilterSelected(key: Int?, value: String?) {
        // The comparison result is not used
        value.equals("0", true)
    }
    private fun loadBowlersAnalysis() {
        binding.progressBarAnalyseBowlers.visibility = View.VISIBLE
        val apiService = NorviRex.apiService.getAnalyzeBowlersList(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().getAccessToken2(),
            matchId,
            if (teamA == null) null else teamA?.pk_teamID.toString(),
            if (teamB == null) null else teamB?.pk_teamID.toString(),
            if (teamA == null) null else teamA?.name.toString(),
            if (teamB == null) null else teamB?.name.toString(),
            filterParamOne,
            venueFilter,
            filterParamThree,
            dateFilter
        )
        // An error hides the whole bowlers card. On success, the same parsed object goes into both
        // teamBTopBatsman and topBatsman.
        ApiClient.enqueue("getAnalyzeBowlersList", apiService, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                this@UpcomingMatchInsightsActivityKt.binding.progressBarAnalyseBowlers.visibility =
                    View.GONE
                if (error != null) {
                    Logger.debug("getAnalyzeBowlersList err $error")
                    this@UpcomingMatchInsightsActivityKt.binding.cardAnalyseBowlers.visibility =
                        View.GONE
                    return
                }
                gson = Gson()
                val jsonObject = response?.jsonObject
                Logger.debug("getAnalyzeBowlersList $jsonObject")
                this@UpcomingMatchInsightsActivityKt.teamBTopBatsman = (
                    this@UpcomingMatchInsightsActivityKt.gson!!.fromJson(
                        jsonObject.toString(),
                        TopThreeBatsman::class.java
                    )
                )
                // topBatsman must be set before setupBowlersCarousel, which reads it and otherwise
                // requests the list again.
                this@UpcomingMatchInsightsActivityKt.topBatsman = this@UpcomingMatchInsightsActivityKt.teamBTopBatsman

                this@UpcomingMatchInsightsActivityKt.binding.lnrAnalyseBowlersData.visibility =
                    View.VISIBLE
                this@UpcomingMatchInsightsActivityKt.binding.radioAnalyseBowlersTeamA.text =
                    this@UpcomingMatchInsightsActivityKt.teamBTopBatsman?.matchInfo?.teamAName
                this@UpcomingMatchInsightsActivityKt.binding.radioAnalyseBowlersTeamB.text =
                    this@UpcomingMatchInsightsActivityKt.teamBTopBatsman?.matchInfo?.teamBName

                this@UpcomingMatchInsightsActivityKt.binding.tvAnalyseBowlersTitle.text =
                    this@UpcomingMatchInsightsActivityKt.teamBTopBatsman?.graphConfig?.name
                setupBowlersCarousel()
                this@UpcomingMatchInsightsActivityKt.binding.ivVideoAnalyseBowlers.visibility =
                    if (!this@UpcomingMatchInsightsActivityKt.teamBTopBatsman?.graphConfig?.helpVideo.isNullOrBlank()
                    ) View.VISIBLE else View.GONE
                // The bowlers lock overlay is applied 1000 ms after the carousel is set up.
                Handler().postDelayed({
                    showAnalyseBowlersLock()
                }, 1000)
            }


            // Helper on the callback object that applies the lock overlay using teamBTopBatsman's
            // graphConfig.
            private fun showAnalyseBowlersLock() {
                val lock = this@UpcomingMatchInsightsActivityKt.binding.viewAnalyseBowlersLock
                val contentView =
                    this@UpcomingMatchInsightsActivityKt.binding.lnrAnalyseBowlersData
                val graph = this@UpcomingMatchInsightsActivityKt.teamBTopBatsman?.graphConfig
                this@UpcomingMatchInsightsActivityKt.applyLockOverlay(lock, contentView, graph)

            }
        })
    }
    /**
     * Called directly in the curated flow and from the batters list response. An error is only
     * logged, so the card keeps its earlier state.
     */
    fun loadGroundInsights() {
        binding.progressBarGroundInsights.visibility = View.VISIBLE
        val apiService = NorviRex.apiService.getGroundInsights(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().getAccessToken2(),
            matchId,
            if (teamA == null) null else teamA?.pk_teamID.toString(),
            if (teamB == null) null else teamB?.pk_teamID.toString(),
            if (teamA == null) null else teamA?.name.toString(),
            if (teamB == null) null else teamB?.name.toString(),
            filterParamOne,
            venueFilter,
            filterParamThree,
            dateFilter
        )
        ApiClient.enqueue("getGroundInsights", apiService, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                this@UpcomingMatchInsightsActivityKt.binding.progressBarGroundInsights.visibility =
                    View.GONE
                if (error != null) {
                    Logger.debug("getGroundInsights err $error")
                    return
                }
                gson = Gson()
                val jsonObject = response?.jsonObject
                Logger.debug("getGroundInsights $jsonObject")
                groundInsights = (
                    gson!!.fromJson(
                        jsonObject.toString(),
                        UpcomingMatchGroundInsightsModel::class.java
                    )
                )
                binding.lnrGroundInsightsData.visibility = View.VISIBLE
                val data = groundInsights

                binding.tvGroundInsightsTitle.text = data?.graphConfig?.name
                binding.ivVideoGroundInsights.visibility =
                    if (!data?.graphConfig?.helpVideo.isNullOrBlank()
                    ) View.VISIBLE else View.GONE

                val groundInsightsData = data?.groundInsightsData
                binding.tvGroundInsightsGroundName.text = groundInsightsData?.groundName
                binding.tvGroundInsightsOverAll.text = groundInsightsData?.overall
                binding.tvGroundInsightsBestSuitedFor.text = groundInsightsData?.bestSuitedFor
                binding.tvGroundInsightsFirstInningAvgScore.text =
                    groundInsightsData?.avgRunsFirstInning
                binding.tvGroundInsightsHighestScoreChased.text =
                    groundInsightsData?.highestRunsSecondInning

                binding.tvGroundInsightsPacePer.text =
                    groundInsightsData?.paceWicketsPercentage + "%"
                binding.tvGroundInsightsSpinPer.text =
                    groundInsightsData?.spinWicketsPercentage + "%"

                // The progress bar shows the pace wicket share. Example: "40" fills 40; text that
                // fails toIntOrNull fills 0.
                val pacePer =
                    groundInsightsData?.paceWicketsPercentage?.toIntOrNull()
                        ?: 0

                binding.progressBar.progress = pacePer

                val lat =
                    groundInsightsData?.groundLatitude?.toDoubleOrNull() ?: 0.0
                val lon =
                    groundInsightsData?.groundLongitude?.toDoubleOrNull() ?: 0.0
                // The map icon shows only when both coordinates parse and are above 0. Unparsable
                // or missing values become 0.0 and hide it.
                binding.imgGroundInsightsLocation.visibility =
                    if (lat > 0 && lon > 0) View.VISIBLE else View.GONE

                // The ground statements list is shown through its own adapter. A null list is
                // passed to that adapter as it is.
                binding.rvGroundInsightsStatement.adapter = StatmentAdaperKt(
                    this@UpcomingMatchInsightsActivityKt,
                    R.layout.raw_insights_statements,
                    groundInsightsData?.statements
                )
                binding.lnrGroundInsightsData.postDelayed({
                    showGroundInsightsLock()
                }, 800)
            }


            // Applies the ground lock using groundInsights' graphConfig as it stands when the
            // delayed call runs.
            private fun showGroundInsightsLock() {
                val lock = this@UpcomingMatchInsightsActivityKt.binding.viewGroundInsightsLock
                val contentView = this@UpcomingMatchInsightsActivityKt.binding.lnrGroundInsightsData
                val graph = groundInsights?.graphConfig
                this@UpcomingMatchInsightsActivityKt.applyLockOverlay(lock, contentView, graph)
            }
        })
    }
    fun showPreMatchInfo() {
        // The title string is formatted with "(Pre)". The dialog has a single OK button and no
        // click listener.
        AppUtils.showAlertDialog(
            this,
            getString(R.string.title_match_insight, "(Pre)"),
            getString(R.string.info_match_insights),
            "",
            true,
            4,
            getString(R.string.btn_ok),
            "",
            null,
            false
        )
    }
    fun showTooltip(view: View, tooltipMsg: String?, delay: Long) {
        // The anchor is recorded before the empty-text check, so onTooltipShown and
        // onTooltipHidden can swap this icon's drawable.
        if (view is SquaredImageView) {
            headerImage = view
        }

        if (tooltipMsg.isNullOrEmpty()) {
            return
        }
        // The tooltip uses id 101, sits below the anchor, closes on any touch and consumes that
        // touch, and receives delay as the close policy's timeout. Every caller here passes 0L.
        val builder = Tooltip.Builder(101)
            .withStyleId(R.style.ToolTipLayout)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, delay)
            .fitToScreen(true)
            .text(tooltipMsg)
            .withCallback(this)
            .withOverlay(false)
            .withArrow(true)
            .typeface(typeface)

        val tooltip = Tooltip.make(this, builder.build())
        tooltip.show()
    }
    /**
     * Restores the gray help icon and drops the reference. Only a SquaredImageView anchor is ever
     * stored.
     */
    override fun onTooltipHidden(tooltipView: Tooltip.TooltipView?) {
        headerImage?.run {
            setImageResource(R.drawable.help_gray_18)
            headerImage = null
        }
    }
    /*********************
     * Timer
     **************************/


    fun startTimer() {
        // Only an unset start, 0, is replaced, so repeated resumes do not restart the measured
        // time.
        if (lastActionTime == 0L) lastActionTime = System.currentTimeMillis()
        Logger.debug("timer--- Start")
    }
    fun releaseMediaPlayer() {
        // The player is stopped before release. Setting the field to null keeps later calls from
        // touching a released player.
        mediaPlayer?.run {
            stop()
            release()
            mediaPlayer = null
        }
    }
    fun loadHighestScores() {
        // The progress bar is hidden again on both outcomes. Only an error hides the whole highest
        // scores card.
        binding.progressBarHighestScores.visibility = View.VISIBLE
        ApiCallManager.enqueue(
            "getHighestScores",
            NorviRex.apiService.getHighestScores(
                AppUtils.getDeviceId(this),
                NorviRex.instance.accessToken2,
                matchId,
                if (teamA == null) null else teamA?.pk_teamID.toString(),
                if (teamB == null) null else teamB?.pk_teamID.toString(),
                if (teamA == null) null else teamA?.name.toString(),
                if (teamB == null) null else teamB?.name.toString(),
                filterParamOne,
                venueFilter,
                filterParamThree,
                dateFilter
            ),
            object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    binding.progressBarHighestScores.visibility = View.GONE
                    if (errorResponse == null) {
                        gson = Gson()
                        val result = baseResponse?.jsonObject
                        Logger.debug("getHighestScores $result")

                        highestScoreModel = gson!!.fromJson(
                            result.toString(),
                            UpcomingMatchHighestScoreModel::class.java
                        )

                        // The card is made visible here, because a success response is what makes
                        // it show.
                        binding.cardHighestScores.visibility = View.VISIBLE
                        binding.lnrHighestScoresData.visibility = View.VISIBLE
                        binding.tvHighestScoresTitle.text = highestScoreModel?.graphConfig?.name
                        binding.ivVideoHighestScores.visibility =
                            if (!highestScoreModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                        binding.tvHighestScoresTeamAName.text =
                            highestScoreModel?.highestScoreGraphData?.teamA?.teamName
                        // The coloured span is built from the overs text and the ground name,
                        // using the win_team colour and 1F.
                        binding.tvHighestScoresTeamAGroundName.text =
                            AppUtils.getColoredSpan(
                                this@UpcomingMatchInsightsActivityKt,
                                highestScoreModel?.highestScoreGraphData?.teamA?.overs.toString(),
                                highestScoreModel?.highestScoreGraphData?.teamA?.groundName,
                                ContextCompat.getColor(this@UpcomingMatchInsightsActivityKt, R.color.win_team),
                                1F
                            )
                        binding.tvHighestScoresTeamAFirstInning.text =
                            highestScoreModel?.highestScoreGraphData?.teamA?.highestRunsInFirstInning
                        binding.tvHighestScoresTeamAScoreChased.text =
                            highestScoreModel?.highestScoreGraphData?.teamA?.highestRunsInSecInning
                        binding.tvHighestScoresTeamBName.text =
                            highestScoreModel?.highestScoreGraphData?.teamB?.teamName
                        binding.tvHighestScoresTeamBGroundName.text =
                            AppUtils.getColoredSpan(
                                this@UpcomingMatchInsightsActivityKt,
                                highestScoreModel?.highestScoreGraphData?.teamB?.overs.toString(),
                                highestScoreModel?.highestScoreGraphData?.teamB?.groundName,
                                ContextCompat.getColor(this@UpcomingMatchInsightsActivityKt, R.color.win_team),
                                1F
                            )
                        binding.tvHighestScoresTeamBFirstInning.text =
                            highestScoreModel?.highestScoreGraphData?.teamB?.highestRunsInFirstInning
                        binding.tvHighestScoresTeamBScoreChased.text =
                            highestScoreModel?.highestScoreGraphData?.teamB?.highestRunsInSecInning

                        //show lock related view

                        binding.lnrHighestScoresData.postDelayed({
                            applyLockOverlay(binding.viewHighestScoresLock, binding.lnrHighestScoresData, highestScoreModel?.graphConfig)
                        }, 800)

                    } else {
                        Logger.debug("getHighestScores err $errorResponse")
                        binding.cardHighestScores.visibility = View.GONE
                    }
                }
            }
        )
    }
    var teamATopBatsman: TopThreeBatsman? = null
    var teamBTopBatsman: TopThreeBatsman? = null
    private var teamALastMatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null
    private var teamBLastMatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null
    private var headToHeadMatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null
    fun loadLastFiveMatches() {
        // Fills three sections: team A, team B and head-to-head. An error hides the whole layout.
        binding.progressBarLastFiveMatches.visibility = View.VISIBLE
        ApiClient.enqueue(
            "getLastFiveMatchesResult",
            NorviRex.apiService.getLastFiveMatchesResult(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(),
                matchId,
                teamA?.let { teamA?.pk_teamID.toString() },
                teamB?.let { teamB?.pk_teamID.toString() },
                teamA?.let { teamA?.name.toString() },
                teamB?.let { teamB?.name.toString() },
                this.filterParamOne,
                this.venueFilter,
                this.filterParamThree,
                this.dateFilter,
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBarLastFiveMatches.visibility = View.GONE
                    if (err != null) {
                        Logger.log("getLastFiveMatchesResult err $err")
                        binding.layLastFiveMatches.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.log("getLastFiveMatchesResult $jsonObject")
                    last5MatchesResult = gson!!.fromJson(jsonObject.toString(), UpcomingMatchLast5MatchesResultModel::class.java)
                    binding.apply {
                        lnrLastFiveMatchesData.visibility = View.VISIBLE
                        tvLastFiveMatchesTitle.text = last5MatchesResult?.graphConfig?.name
                        ivLastFiveMatchesHelpVideo.visibility =
                            if (!last5MatchesResult?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE

                        tvTeamALastFiveName.text = last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamA?.teamName
                        rvTeamAResults.adapter = Last5MatchResultAdapterKt(
                            R.layout.raw_upcoming_match_result,
                            last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamA?.winLost,
                        )
                        // The match list adapters are kept in fields because the row tap listeners
                        // read them to find the match id.
                        teamALastMatchesAdapter = UpcomingMatchLast5MatchesAdapterKt(
                            R.layout.raw_upcoming_match_last_five_match_item,
                            last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamA?.matchList,
                        )
                        rvLastFiveMatchesTeamA.adapter = teamALastMatchesAdapter

                        tvTeamBLastFiveName.text = last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamB?.teamName
                        rvTeamBResults.adapter = Last5MatchResultAdapterKt(
                            R.layout.raw_upcoming_match_result,
                            last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamB?.winLost,
                        )
                        teamBLastMatchesAdapter = UpcomingMatchLast5MatchesAdapterKt(
                            R.layout.raw_upcoming_match_last_five_match_item,
                            last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamB?.matchList,
                        )
                        rvLastFiveMatchesTeamB.adapter = teamBLastMatchesAdapter

                        tvHeadToHeadTeamA.text = last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamA?.teamName
                        tvHeadToHeadTeamB.text = last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamB?.teamName
                        // Example: head-to-head counts 3 and 2 read "3 - 2".
                        tvHeadToHeadScore.text =
                            "${last5MatchesResult?.upcomingMatchLast5MatchesResultData?.headToHead?.teamAWonCount} - " +
                                "${last5MatchesResult?.upcomingMatchLast5MatchesResultData?.headToHead?.teamBWonCount}"
                        headToHeadMatchesAdapter = UpcomingMatchLast5MatchesAdapterKt(
                            R.layout.raw_upcoming_match_last_five_match_item,
                            last5MatchesResult?.upcomingMatchLast5MatchesResultData?.headToHead?.matchList,
                        )
                        rvLastFiveMatchesHeadToHead.adapter = headToHeadMatchesAdapter

                        // Applies the graph lock once the section has been laid out
                        lnrLastFiveMatchesData.postDelayed({
                            applyLockOverlay(viewLastFiveMatchesLock, lnrLastFiveMatchesData, last5MatchesResult?.graphConfig)
                        }, 800L)
                    }
                }
            },
        )
    }
    private var filterParamFour: String? = null
    var firstTopThreeBatsman: TopThreeBatsman? = null
    var secondTopThreeBatsman: TopThreeBatsman? = null
    var firstAnalyseBattersData: UpcomingMatchAnalyseBattersData? = null
    var secondAnalyseBattersData: UpcomingMatchAnalyseBattersData? = null
    private var firstPlayerAnalyseAdapter: UpcomingMatchPlayerAnalyseAdapterKt? = null
    private var secondPlayerAnalyseAdapter: UpcomingMatchPlayerAnalyseAdapterKt? = null
    private var firstLast5MatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null
    private var secondLast5MatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null
    private var thirdLast5MatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null
    fun loadGroundInsights2() {
        // Loads the last playing XI squads for both teams. An error hides the playing XI card.
        binding.progressBarLastMatchPlayingXI.visibility = View.VISIBLE

        val teamAId = teamA?.let { it.pk_teamID.toString() }
        val teamBId = teamB?.let { it.pk_teamID.toString() }
        val teamAName = teamA?.let { it.name.toString() }
        val teamBName = teamB?.let { it.name.toString() }
        ApiCallManager.enqueue("getGroundInsights", NorviRex.apiService.getLastPlayingSquad(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2,
            matchId,
            teamAId,
            teamBId,
            teamAName,
            teamBName,
            filterParamOne,
            venueFilter,
            filterParamThree,
            dateFilter
        ), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                binding.progressBarLastMatchPlayingXI.visibility = View.GONE
                if (error != null) {
                    Logger.debug("getLastPlayingSquad err $error")
                    binding.cardLastMatchPlayingXI.visibility = View.GONE
                    return
                }

                gson = Gson()
                val jsonObject = result?.jsonObject
                Logger.debug("getLastPlayingSquad $jsonObject")
                lastPlayingXI =
                    gson!!.fromJson(jsonObject.toString(), UpcomingMatchLastPlayingXIModel::class.java)
                binding.lnrLastMatchPlayingXIData.visibility = View.VISIBLE
                // The radio group is made visible here so the user can switch teams.
                // setupPlayerPreview reads its checked id.
                binding.radioGroupLastMatchPlayingXI.visibility = View.VISIBLE

                binding.tvLastMatchPlayingXITitle.text = lastPlayingXI?.graphConfig?.name
                binding.radioLastMatchPlayingXITeamA.text =
                    lastPlayingXI?.groundInsightsData?.teamA?.teamName
                binding.radioLastMatchPlayingXITeamB.text =
                    lastPlayingXI?.groundInsightsData?.teamB?.teamName
                val helpVideo = lastPlayingXI?.graphConfig?.helpVideo
                if (!helpVideo.isNullOrBlank()) {
                    binding.ivVideoLastMatchPlayingXI.visibility = View.VISIBLE
                } else {
                    binding.ivVideoLastMatchPlayingXI.visibility = View.GONE
                }

                // Players wrap in rows and are centred. The decoration adds 2 dp spacing and 16 dp
                // padding between items.
                val flexboxLayoutManager = FlexboxLayoutManager(this@UpcomingMatchInsightsActivityKt, FlexDirection.ROW)
                flexboxLayoutManager.justifyContent = JustifyContent.CENTER
                val padding = resources.getDimensionPixelOffset(com.norvirex.norvirex.R.dimen.dp_16)
                val sXItemDecoration = ItemDecorator(
                    0,
                    resources.getDimensionPixelOffset(com.norvirex.norvirex.R.dimen.dp_2),
                    resources.getDimensionPixelOffset(com.norvirex.norvirex.R.dimen.dp_2),
                    padding,
                    padding
                )
                binding.rvLastMatchPlayingXI.addItemDecoration(sXItemDecoration)
                binding.rvLastMatchPlayingXI.layoutManager = flexboxLayoutManager

                // Runs after the layout manager is set, so the squad adapter is laid out as
                // centred rows.
                setupPlayerPreview()
                // Apply the lock overlay after the views are laid out
                binding.lnrLastMatchPlayingXIData.postDelayed({
                    applyLockOverlay(binding.viewLastMatchPlayingXILock, binding.lnrLastMatchPlayingXIData, lastPlayingXI?.graphConfig)
                }, 800)
            }
        })

    }
    //region - Load Various API's

    fun loadMatchDetail() {
        // In the curated flow, the header is filled from the intent and the ground insights load
        // right away. Otherwise a progress dialog shows while MatchDetailCallback fetches the
        // match detail.
        if (isFinishAllowed) {
            setupMatchHeader()
            loadGroundInsights()
        } else {
            val customProgressDialog = AppUtils.showProgressDialog(this, true)
            val matchInsightsCallback = MatchDetailCallback(customProgressDialog, this)
            ApiCallManager.enqueue("get_upcoming_match_detail", NorviRex.apiService.getUpcomingMatchDetails(
                AppUtils.getDeviceId(
                    this
                ), NorviRex.getInstance().accessToken2, matchId
            ), matchInsightsCallback)
        }

    }
    //endregion

    override fun onTooltipFailed(event: Tooltip.TooltipView?) {
    }
    private fun handleInsightsMessage(message: String?) {
    }
    override fun onTooltipShown(event: Tooltip.TooltipView?) {
        // The open tooltip's icon turns green, and onTooltipHidden restores the gray one.
        headerImage?.setImageResource(com.norvirex.norvirex.R.drawable.ic_help_green_18)
    }
    override fun onTooltipClose(event: Tooltip.TooltipView?, isLoading: Boolean, isError: Boolean) {

    }
    /**
     * Only calls shareInsights, so the card and text are whatever the last share handler stored.
     */
    fun refreshData() {
        shareInsights()
    }
    /**
     * Receives the match broadcasts. Topics without the "extra_topic" extra are ignored.
     */
    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val topic = intent.getStringExtra("extra_topic")
            val message = intent.getStringExtra("extra_mqtt_msg")
            if (topic != null) {
                // The event prefix is checked first, so a topic containing both prefixes goes to
                // the match event handler.
                if (topic.contains(NorviRex.getInstance().matchEventPrefix)) {
                    handleMatchEventMessage(message)
                } else if (topic.contains(NorviRex.getInstance().matchInsightsPrefix)) {
                    handleInsightsMessage(message)
                }
            }
        }
    }
    companion object {
        @JvmStatic
        fun onGroundInfoClick(activity: UpcomingMatchInsightsActivityKt, binding: UpcomingMatchInsightsBinding, view: View) {
            val infoView = binding.ivInfoGroundInsights
            val graphConfig = activity.groundInsights?.graphConfig
            activity.showTooltip(infoView, graphConfig!!.helpText, 0L)
            activity.logCardAction(activity.groundInsights?.graphConfig?.name, "info")
        }
        @JvmStatic
        fun onHelpVideoClick(activity: UpcomingMatchInsightsActivityKt, view: View) {
            // Opens the ground card's help video only for a non-empty id, then logs the "video"
            // action under the ground graph name.
            if (!AppUtils.isEmptyString(activity.groundInsights?.graphConfig?.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", activity.groundInsights?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                activity.startActivity(intent)
                activity.logCardAction(activity.groundInsights?.graphConfig?.name, "video")
            }
        }
        @JvmStatic
        fun onGroundShareClick(binding: UpcomingMatchInsightsBinding, activity: UpcomingMatchInsightsActivityKt, view: View) {
            // Locked section: the lock overlay handles the click instead of sharing
            if (binding.viewGroundInsightsLock.root.visibility == View.VISIBLE) {
                activity.openProPlan()
                return
            }
            // The card view and text are set on the activity first, because shareInsights reads
            // them from those fields.
            activity.shareView = binding.cardGroundInsights
            activity.shareText = activity.groundInsights?.graphConfig?.shareText
            activity.shareGraphName = activity.groundInsights?.graphConfig?.name
            activity.shareInsights()
        }
    
    }
}


// Insights activity: loads batter analysis, player previews, lock overlays and the match header.
// The batter analysis property used here is declared with the class's other members:
//   var teamABatters: UpcomingMatchAnalyseBattersData?
