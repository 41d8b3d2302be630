package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.UpcomingMatchInsightsBinding
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.PlayerPreviewAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchLast5MatchesAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchPlayerAnalyseAdapterKt
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchHighestScoreModel
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.google.gson.Gson
import com.leochuan.CircleScaleLayoutManager
import logging.Logger
import org.json.JSONObject
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import display.ScreenUtils

/**
 * Pre-match insights screen; it also receives filter selections and tooltip events through the
 * interfaces it implements.
 */
class UpcomingMatchInsightsActivityKt : BaseActivity(), FilterSelectionListener, Tooltip.Callback {
    private var isFinishAllowed: Boolean = false
    lateinit var binding: UpcomingMatchInsightsBinding
    private var matchId: Int = 0

    private var messageReceiver: ConnectivityReceiver? = null
    private var selectedIndex: Int = -1
    private var currentTitle: String? = ""
    private var animationsEnabled: Boolean = true

    private var teamA: Team? = null
    private var teamB: Team? = null

    private var dateFilter: String? = null
    private var filterParamOne: String? = null
    private var venueFilter: String? = null
    private var filterParamThree: String? = null

    private var dateFilter2: String? = null
    private var typeface: Typeface? = null

    private var battersLayoutManager: CircleScaleLayoutManager? = null
    private var batterLayoutManager: CircleScaleLayoutManager? = null

    private var teamATopBatsmen: TopThreeBatsman? = null
    private var topBatsman: TopThreeBatsman? = null
    private var highestScoreModel: UpcomingMatchHighestScoreModel? = null

    private var battersAdapter: UpcomingMatchPlayerAnalyseAdapterKt? = null
    private var playerAnalyseAdapter: UpcomingMatchPlayerAnalyseAdapterKt? = null
    private var playerPreviewAdapter: PlayerPreviewAdapterKt? = null
    private var last5MatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null

    private var lastActionTime: Long = 0
    private var handler: Handler? = null
    lateinit var gson: Gson

    private val battersScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The child under the centre point is the one the carousel has settled on; if no
                // child is there, nothing is loaded.
                val centerView = recyclerView.findChildViewUnder(recyclerView.width / 2f, recyclerView.height / 2f) ?: return
                val pos = recyclerView.getChildAdapterPosition(centerView)
                // getOrNull guards against a NO_POSITION result (-1) or a position past the end of
                // the adapter data.
                val adapter = recyclerView.adapter as UpcomingMatchPlayerAnalyseAdapterKt?
                adapter?.data?.getOrNull(pos)?.let { loadBatsmanAnalysis(it) }
            }
        }
    }

    private val bowlerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Same centre-item pick as the batters carousel, but it loads the bowler analysis.
                val centerView = recyclerView.findChildViewUnder(recyclerView.width / 2f, recyclerView.height / 2f) ?: return
                val pos = recyclerView.getChildAdapterPosition(centerView)
                val adapter = recyclerView.adapter as UpcomingMatchPlayerAnalyseAdapterKt?
                adapter?.data?.getOrNull(pos)?.let { loadBowlerAnalysis(it) }
            }
        }
    }

    private fun setupViews() {
        setTitle("Pre " + getString(R.string.menu_match_insight))
        supportActionBar?.elevation = 0f
        supportActionBar?.t(true)

        // A missing extra leaves matchId at -1.
        matchId = intent.getIntExtra("match_id", -1)
        messageReceiver = ConnectivityReceiver()

        NorviRex.getInstance().setScreenMode(2)
        if (intent.hasExtra("pro_from_tag")) {
            currentTitle = intent.extras?.getString("pro_from_tag")
        }

        if (intent.hasExtra("isCuratedInsightsFlow")) {
            // The curated flow also passes both teams and the filter values, so they are only read
            // when this flag is present.
            isFinishAllowed = intent.extras!!.getBoolean("isCuratedInsightsFlow", false);
            teamA = intent.extras?.get("team_A") as Team?
            teamB = intent.extras?.get("team_B") as Team?

            filterParamOne = intent.getStringExtra("overs")
            // A missing city or ground id turns into the string "-1", not null.
            venueFilter = intent.getIntExtra("city_id", -1).toString()
            filterParamThree = intent.getIntExtra("extra_ground_id", -1).toString()
            dateFilter = intent.getStringExtra("ball_type")

        }

        // Delayed card logging is only on for a logged-in pro user.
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

        // Match details are requested before the animations start loading.
        loadMatchDetail()

        AppUtils.loadLottieAnimation(this, binding.lottieSummary, "https://media.example/android_resources/insights.json")
        AppUtils.loadLottieAnimation(this, binding.lottieBatters, "https://media.example/android_resources/insights.json")
        AppUtils.loadLottieAnimation(this, binding.lottieBowlers, "https://media.example/android_resources/insights.json")
        AppUtils.loadLottieAnimation(this, binding.lottieLastMatches, "https://media.example/android_resources/insights.json")
        AppUtils.loadLottieAnimation(this, binding.lottieHighestScores, "https://media.example/android_resources/insights.json")
        AppUtils.loadLottieAnimation(this, binding.lottiePlayerPreview, "https://media.example/android_resources/insights.json")
        AppUtils.loadLottieAnimation(this, binding.lottieHeadToHead, "https://media.example/android_resources/insights.json")
    }

    private fun scheduleCardLog(view: TextView) {
        // Each call cancels any pending callback, so only the last card shown within 5 seconds
        // gets logged.
        if (animationsEnabled) {
            try {
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }
                // removeCallbacksAndMessages(null) clears every pending post on this handler, not
                // just earlier card logs.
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
     * Returns true only once per card: on the first check where the whole height is visible while
     * the tag is still 1. The view must not be null and its tag must be an Int, or this throws.
     */
    private fun checkFullyVisible(view: View?): Boolean {
        val rect = Rect()
        if (view!!.getLocalVisibleRect(rect) && view.tag as Int == 1) {

            // For example, a 300px card with only 200px visible fails this check and keeps tag 1.
            if (rect.height() >= view.height) {
                view.tag = 0
                return true
            }
        }
        return false
    }

    /**
     * True if any part of the view's global visible rect falls inside the screen bounds. A view
     * that is not shown counts as off screen.
     */
    private fun isViewOnScreen(view: View?): Boolean {
        if (view == null) return false
        if (!view.isShown) return false

        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)

        val screen = Rect(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        // intersect() also shrinks actualPosition to the overlap; only the boolean result is used
        // here.
        return actualPosition.intersect(screen)
    }

    private fun handleMatchEventMessage(message: String?) {
        // Once the match is reported live (type 1), later messages are ignored, so the dialog
        // opens at most once.
        if (selectedIndex == 1) {
            return
        }
        // A null message becomes the text "null", and JSONObject throws on it.
        val response = JSONObject(message.toString())
        selectedIndex = response.getInt("type")
        if (selectedIndex == 1) {
            // Confirming the live-match dialog closes this screen.
            AppUtils.showAlertDialog(this, getString(R.string.match_is_live_now), getString(R.string.match_is_live_msg), "", false, 4, getString(R.string.btn_ok), "", View.OnClickListener {
                finish()
            }, false)
        }
    }


    /**
     * Opens the plan chooser, tagged so the purchase can be traced to this screen's nudge.
     */
    private fun openProPlan() {
        val intent = Intent(this, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "UPCOMING_MATCH_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }

    /**
     * Asks the user to confirm before opening the full scoreboard for the given innings.
     */
    private fun showScoreboardConfirmation(innings: Int?) {

        AppUtils.showAlertDialog(
            this, getString(R.string.mnu_title_full_scoreboard), getString(R.string.confirm_view_scoreboard), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel),
            View.OnClickListener {
                onScoreboardClick(innings)
            },false
        )

    }

    /**
     * Logs the seconds since lastActionTime, then resets it so the same span is not logged twice.
     */
    private fun logTimeSpent() {
        if (lastActionTime > 0) {
            try {
                // Integer division drops part seconds; for example, 1999 ms gives 1 and 800 ms
                // gives 0.
                val timeSpentInSeconds = ((System.currentTimeMillis() - lastActionTime) / 1000).toInt()
                Logger.debug("timer--- Sec $timeSpentInSeconds")

                // Spans under one second are not sent.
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
        // Without data yet, this fetches it instead; building the carousel is deferred.
        if (teamATopBatsmen == null) {
           loadBattersAnalysis()
            return
        }

        // Snap helper plus circular scaling layout; both carousels use the same settings.
        val snapHelper = com.leochuan.CenterSnapHelper()
        batterLayoutManager = CircleScaleLayoutManager(this).apply {
            setFlipRotate(false)
        }
        batterLayoutManager?.setRadius(400)
        batterLayoutManager?.setAngleInterval(10)
        batterLayoutManager?.setCenterScale(1.25f)
        batterLayoutManager?.setMoveSpeed(0.2f)
        batterLayoutManager?.setDistanceToBottom(20)

        // The layout manager has to be set before the snap helper is attached to the list.
        binding.rvBatters.layoutManager = batterLayoutManager
        snapHelper.attachToRecyclerView(binding.rvBatters)

        binding.rvBatters.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // A tap on an item loads that player. The touch is consumed, so the item's own
                // click handling never sees it.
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
        // Listeners are added on every call, so repeated setup stacks them.
        binding.rvBatters.addOnScrollListener(battersScrollListener)
        updateBattersList()
    }

    private fun setupBowlersCarousel() {
        // Bowlers data is kept in topBatsman, which uses the same TopThreeBatsman shape as the
        // batters data.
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
        binding.rvBowlers.addOnScrollListener(bowlerScrollListener)
        updateBowlersList()
    }

    private fun updateBattersList() {
        // The radio button picks which team's players are listed.
        val teamBasePlayers = if (binding.rbBattersTeamA.isChecked) {
            teamATopBatsmen?.graphDataBestBatsman?.teamA
        } else {
            teamATopBatsmen?.graphDataBestBatsman?.teamB
        }
        if (!teamBasePlayers.isNullOrEmpty()) {
            // A new adapter replaces the old one each time the team toggle changes.
            battersAdapter = UpcomingMatchPlayerAnalyseAdapterKt(R.layout.raw_upcoming_match_player_analyse, teamBasePlayers)
            binding.rvBatters.adapter = battersAdapter

            // With more than 5 players, the first analysis is left to the scale helper posted
            // after 500 ms, once layout has run. With 5 or fewer, the first player is loaded
            // straight away.
            if (teamBasePlayers.size > 5) {
                binding.rvBatters.postDelayed({ attachLastFiveScaleHelper(binding, this@UpcomingMatchInsightsActivityKt) }, 500)
            } else {
                loadBatsmanAnalysis(teamBasePlayers[0])
            }
        } else {
            // With no players, the empty message shows and the data block is removed from layout.
            binding.tvBattersEmpty.visibility = View.VISIBLE
            binding.layBattersData.visibility = View.GONE
        }
    }

    /**
     * Same flow as updateBattersList, for the bowlers carousel.
     */
    private fun updateBowlersList() {
        val bowlerPlayer = if (binding.rbBowlersTeamA.isChecked) {
            topBatsman?.graphDataBestBatsman?.teamA
        } else {
            topBatsman?.graphDataBestBatsman?.teamB
        }
        if (!bowlerPlayer.isNullOrEmpty()) {
            playerAnalyseAdapter = UpcomingMatchPlayerAnalyseAdapterKt(R.layout.raw_upcoming_match_player_analyse, bowlerPlayer)
            binding.rvBowlers.adapter = playerAnalyseAdapter

            if (bowlerPlayer.size > 5) {
                binding.rvBowlers.postDelayed({ attachHighestScoresScaleHelper(binding, this@UpcomingMatchInsightsActivityKt) }, 500)
            } else {
                loadBowlerAnalysis(bowlerPlayer[0])
            }
        } else {
            binding.tvBowlersEmpty.visibility = View.VISIBLE
            binding.layBowlersData.visibility = View.GONE
        }
    }

    // ===== ACTION LOGGING =====

    private fun logCardAction(cardName: String?, actionType: String) {
        // Analytics failures are caught so logging never interrupts the user action.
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
     * Insights are hidden and the data refreshed before the share is logged.
     */
    fun onShareClick() {
        setInsightsVisibility(false)
        refreshData()
        logCardAction(dateFilter2, "share")
    }
}
