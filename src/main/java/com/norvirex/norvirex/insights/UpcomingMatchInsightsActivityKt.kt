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

class UpcomingMatchInsightsActivityKt : BaseActivity(), FilterSelectionListener,
    Tooltip.Callback {
    var teamA: Team? = null
    var teamB: Team? = null

    var filterParamOne: String? = null
    var venueFilter: String? = null
    var filterParamThree: String? = null
    var dateFilter: String? = null
    private var firstLayoutManager: CircleScaleLayoutManager? = null
    private var secondLayoutManager: CircleScaleLayoutManager? = null
    var isFinishAllowed = false
    private lateinit var binding: UpcomingMatchInsightsBinding
    private var lastActionTime = 0L
    private var mediaPlayer: MediaPlayer? = null
    var handler: Handler? = null
    var gson: Gson? = null
    var matchId = 0
    var typeface: Typeface? = null
    internal var shareView: View? = null
    var shareText: String? = null
    private var dateFilter2: String? = null
    var headerImage: SquaredImageView? = null
    private var matchDetail: UpcomingMatchDetail? = null
    var teamATopBatsmen: TopThreeBatsman? = null
    var topBatsman: TopThreeBatsman? = null
    var analyseBattersData: UpcomingMatchAnalyseBattersData? = null
    var analyseBowlersData: UpcomingMatchAnalyseBattersData? = null
    var last5MatchesResult: UpcomingMatchLast5MatchesResultModel? = null
    var highestScoreA: UpcomingMatchHighestScoreModel? = null
    var highestScoreB: UpcomingMatchHighestScoreModel? = null
    var groundInsights: UpcomingMatchGroundInsightsModel? = null
    var lastPlayingXI: UpcomingMatchLastPlayingXIModel? = null

    private var playerAnalyseAdapterA: UpcomingMatchPlayerAnalyseAdapterKt? = null
    private var playerAnalyseAdapterB: UpcomingMatchPlayerAnalyseAdapterKt? = null
    private var playerPreviewAdapter: PlayerPreviewAdapterKt? = null

    private var last5MatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null
    private var last5MatchesAdapter2: UpcomingMatchLast5MatchesAdapterKt? = null
    private var last5MatchesAdapter3: UpcomingMatchLast5MatchesAdapterKt? = null
    private var messageReceiver: NetworkChangeReceiver? = null
    var selectedIndex = -1
    var filterValue = ""
    var isFirstTime = true

    // Loads the data of each card that has come into view
    private fun checkVisibleViews() {
        val rect = Rect()
        binding.nestedScrollView.getHitRect(rect)

        // The checks are independent, so one call can trigger several loads when several cards are
        // visible together.
        if (isViewVisible(binding.lnrTossInsightsData))
            loadTossInsights()
        if (isViewVisible(binding.lnrAnalyseBattersData))
            loadBattersAnalysis()
        if (isViewVisible(binding.lnrAnalyseBowlersData))
            loadBowlersAnalysis()
        if (isViewVisible(binding.lnrHighestScoresData))
            loadHighestScores()
        if (isViewVisible(binding.lnrLastFiveMatchesData))
            loadLastFiveMatches()
        if (isViewVisible(binding.radioGroupLastMatchPlayingXI))
            loadGroundInsights2()
    }


    private fun onCloseClicked(view: View) {
        // Closing is ignored until isFinishAllowed is true.
        if (isFinishAllowed) {
            finish()
        }
    }

    private fun onTossInfoClicked(view: View) {
        // This needs highestScoreB.graphConfig to be non-null. The !! throws otherwise, so the
        // analytics log below is not reached.
        showHelpTooltip(binding.ivInfoTossInsights, highestScoreB?.graphConfig!!.helpText, 0L)
        logCardAction(highestScoreB?.graphConfig?.name, "info")
    }

    private fun onTossVideoClicked(view: View) {
        // The player is only opened when a help video id is present. Otherwise the tap does
        // nothing and nothing is logged.
        if (!AppUtils.isEmptyString(highestScoreB?.graphConfig?.helpVideo)) {
            val intent = Intent(
                this,
                VideoYouTubePlayerActivity::class.java
            )
            intent.putExtra("extra_video_id", highestScoreB?.graphConfig?.helpVideo)
            // A seek of 0 starts the video from the beginning.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(highestScoreB?.graphConfig?.name, "video")
        }
    }

    private fun onTossShareClicked(view: View) {
        // While the lock overlay covers the card, the tap goes to the locked-card flow, and
        // nothing is shared.
        if (binding.viewTossInsightsLock.root.visibility == View.VISIBLE) {
            onLockedCardClicked()
            return
        }
        // The view, text and name are all assigned before shareCard() runs, so they describe this
        // card.
        shareView = binding.cardTossInsights
        shareText = highestScoreB?.graphConfig?.shareText
        dateFilter2 = highestScoreB?.graphConfig?.name
        shareCard()
    }

    private fun onBattersInfoClicked(view: View) {
        // This needs teamATopBatsmen.graphConfig to be non-null, or the !! throws before logging.
        showHelpTooltip(binding.ivInfoAnalyseBatters, teamATopBatsmen?.graphConfig!!.helpText, 0L)
        logCardAction(teamATopBatsmen?.graphConfig?.name, "info")
    }

    private fun onBattersVideoClicked(view: View) {
        // The video opens only when teamATopBatsmen has a non-empty help video id.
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
        // A visible lock overlay sends the tap to the locked-card flow instead of sharing.
        if (binding.viewAnalyseBattersLock.root.visibility == View.VISIBLE) {
            onLockedCardClicked()
            return
        }
        // These fields are set for this card before shareCard() is called.
        shareView = binding.cardAnalyseBatters
        shareText = teamATopBatsmen?.graphConfig?.shareText
        dateFilter2 = teamATopBatsmen?.graphConfig?.name
        shareCard()
    }

    private fun onBowlersInfoClicked(view: View) {
        // This needs topBatsman.graphConfig to be non-null, or the !! throws before logging.
        showHelpTooltip(binding.ivInfoAnalyseBowlers, topBatsman?.graphConfig!!.helpText, 0L)
        logCardAction(topBatsman?.graphConfig?.name, "info")
    }

    private fun onBowlersVideoClicked(view: View) {
        // The video opens only when topBatsman has a non-empty help video id.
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
        // A visible lock overlay sends the tap to the locked-card flow instead of sharing.
        if (binding.viewAnalyseBowlersLock.root.visibility == View.VISIBLE) {
            onLockedCardClicked()
            return
        }
        // These fields are set for this card before shareCard() is called.
        shareView = binding.cardAnalyseBowlers
        shareText = topBatsman?.graphConfig?.shareText
        dateFilter2 = topBatsman?.graphConfig?.name
        shareCard()
    }

    private fun logCardClick(view: TextView) {
        // The view event is logged only when the title is fully on screen. A partly scrolled-in
        // card is not counted. The match id is sent as a string.
        if (isViewCompletelyVisible(view)) {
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

    private fun onOverlayClicked(view: View) {
        // Any tap on a lock overlay goes to the same locked-card handling.
        onLockedCardClicked()
    }

    private val clickListener: View.OnClickListener = View.OnClickListener { view ->
        onOverlayClicked(view)
    }

    // OnScrollListener for the batters carousel
    private val batterScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Logger.debug("OnScroll--- onScrolled $newState")

            // Both dragging and settling play the clip. The previous player is stopped first, so a
            // new scroll never layers a second clip over one still playing.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                stopMediaPlayer()
                mediaPlayer = MediaPlayer.create(this@UpcomingMatchInsightsActivityKt, R.raw.breaker_switch)
                mediaPlayer?.start()
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The batters carousel reads its position from secondLayoutManager. If that
                // manager is null, -1 is used, and the range check below rejects it.
                val ll = secondLayoutManager?.currentPosition ?: -1
                Logger.debug("OnScroll--- onScrolled SCROLL_STATE_IDLE-- $ll")
                // The position must fall inside the adapter's data. With 5 players, positions 0 to
                // 4 pass and 5 is ignored. A null adapter or null data gives a size of 0, so
                // nothing is selected.
                if (ll > -1 && ll < playerAnalyseAdapterA?.data?.size ?: 0) {
                    playerAnalyseAdapterA?.setSelectedPosition(ll)
                    // The whole list is redrawn so the newly selected item shows its highlight and
                    // the old one loses it.
                    playerAnalyseAdapterA?.notifyDataSetChanged()
                    onBatterSelected(playerAnalyseAdapterA?.data?.get(ll))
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

            // This is the same sound handling as the batters carousel. Stopping first keeps at
            // most one MediaPlayer alive from these listeners.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                stopMediaPlayer()

                mediaPlayer = MediaPlayer.create(this@UpcomingMatchInsightsActivityKt, R.raw.breaker_switch)
                mediaPlayer?.start()
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The bowlers carousel reads its position from firstLayoutManager. A null manager
                // falls back to -1, and the range check rejects it.
                val ll = firstLayoutManager?.currentPosition ?: -1
                Logger.debug("OnScroll--- onScrolled SCROLL_STATE_IDLE-- $ll")
                // This only accepts an index into playerAnalyseAdapterB's data. An empty list or a
                // missing adapter selects nothing.
                if (ll > -1 && ll < playerAnalyseAdapterB?.data?.size ?: 0) {
                    playerAnalyseAdapterB?.setSelectedPosition(ll)
                    playerAnalyseAdapterB?.notifyDataSetChanged()
                    onBowlerSelected(playerAnalyseAdapterB?.data?.get(ll))
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            Logger.debug("OnScroll--- onScrolled")
        }
    }
}
