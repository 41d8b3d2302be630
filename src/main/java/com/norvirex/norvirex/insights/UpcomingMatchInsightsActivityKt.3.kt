package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.PlayerHighlightVideosActivity
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.insights.adapter.PlayerPreviewAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchLast5MatchesAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchPlayerAnalyseAdapterKt
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.UpcomingMatchGroundInsightsModel
import com.norvirex.norvirex.model.UpcomingMatchLast5MatchData
import com.leochuan.CircleScaleLayoutManager
import app.binding.UpcomingMatchInsightsBinding
import logging.Logger
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import utils.addScrollStateListener

class UpcomingMatchInsightsActivityKt : BaseActivity(), FilterSelectionListener, Tooltip.Callback
{
    var shareText: String? = null
    var shareGraphName: String? = null

    var isFinishAllowed = false

    var groundInsights: UpcomingMatchGroundInsightsModel? = null

    var playerAnalyseAdapter: UpcomingMatchPlayerAnalyseAdapterKt? = null
    var playerPreviewAdapter: PlayerPreviewAdapterKt?=null
    private var last5MatchesAdapter2: UpcomingMatchLast5MatchesAdapterKt? = null
    var messageReceiver: ConnectivityReceiver? = null
    var animationsEnabled = true
    private var lastActionTime = 0L
    var matchId = 0

    var firstCircleLayoutManager: CircleScaleLayoutManager? = null
    var secondCircleLayoutManager: CircleScaleLayoutManager? = null
    var mediaPlayer: MediaPlayer? = null

    internal var shareView: View? = null
    private var handler: Handler? = null



    lateinit var binding: UpcomingMatchInsightsBinding
    private lateinit var clickListener: View.OnClickListener





    // Call this only after binding and clickListener are assigned; both are lateinit, so touching
    // either earlier throws UninitializedPropertyAccessException.
    private fun setupClickListeners() = with(binding) {
        // This fires for every scroll offset change, so checkVisibleViews runs many times per
        // fling and has to stay cheap.
        nestedScrollView.viewTreeObserver.addOnScrollChangedListener { checkVisibleViews(this@with,this@UpcomingMatchInsightsActivityKt) }
        // This runs only when scrolling stops, so the title highlight is applied once per fling
        // rather than on every frame.
        nestedScrollView.addScrollStateListener { isScrolling ->
            if (!isScrolling) {

                Logger.log("event----  stop scrolling")
                // Only the first visible title in this chain is highlighted, in on-screen order
                // from top to bottom. For example, if both the ground and toss titles are visible,
                // only the ground title is highlighted. Reordering the branches changes which
                // section wins.
                if (isViewVisible(tvGroundInsightsTitle)) {
                    highlightSectionTitle(this@UpcomingMatchInsightsActivityKt,tvGroundInsightsTitle)
                } else if (isViewVisible(tvTossInsightsTitle)) {
                    highlightSectionTitle(this@UpcomingMatchInsightsActivityKt,tvTossInsightsTitle)
                } else if (isViewVisible(tvAnalyseBattersTitle)) {
                    highlightSectionTitle(this@UpcomingMatchInsightsActivityKt,tvAnalyseBattersTitle)
                } else if (isViewVisible(tvAnalyseBowlersTitle)) {
                    highlightSectionTitle(this@UpcomingMatchInsightsActivityKt,tvAnalyseBowlersTitle)
                } else if (isViewVisible(tvHighestScoresTitle)) {
                    highlightSectionTitle(this@UpcomingMatchInsightsActivityKt,tvHighestScoresTitle)
                } else if (isViewVisible(tvLastFiveMatchesTitle)) {
                    highlightSectionTitle(this@UpcomingMatchInsightsActivityKt,tvLastFiveMatchesTitle)
                } else if (isViewVisible(tvLastMatchPlayingXITitle)) {
                    highlightSectionTitle(this@UpcomingMatchInsightsActivityKt,tvLastMatchPlayingXITitle)
                }
            }
        }

        // Tapping the date and time text goes through the close handler rather than opening
        // anything.
        tvDateTime.setOnClickListener { onCloseClicked(this@UpcomingMatchInsightsActivityKt,it) }
        tvGroundInsightsGroundName.setOnClickListener { onGroundInsightsClick(this@UpcomingMatchInsightsActivityKt,it) }


        lnrLastFiveMatchesResultTeamA.setOnClickListener { toggleFirstSection(this@with,it) }
        lnrLastFiveMatchesResultTeamB.setOnClickListener { toggleSecondSection(this@with,it) }
        lnrLastFiveMatchesHeadToHead.setOnClickListener { toggleThirdSection(this@with,it) }

        // LastFive Match RecyclerView ClickListeners
        rvLastFiveMatchesTeamA.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The adapter is looked up again on each tap because it can be replaced or still
                // be unset. A null adapter makes the tap do nothing.
                if (getLast5AdapterA(this@UpcomingMatchInsightsActivityKt) != null) {

                    // The position indexes the adapter's current data list, so it must match what
                    // is displayed. A null entry passes a null matchId to openMatch.
                    val item = getLast5AdapterA(this@UpcomingMatchInsightsActivityKt)?.data?.get(position) as UpcomingMatchLast5MatchData?
                    openMatch(this@UpcomingMatchInsightsActivityKt,item?.matchId)

                }
            }
        })


        rvLastFiveMatchesTeamB.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (getLast5AdapterB(this@UpcomingMatchInsightsActivityKt) != null) {

                    val item = getLast5AdapterB(this@UpcomingMatchInsightsActivityKt)?.data?.get(position) as UpcomingMatchLast5MatchData?
                    openMatch(this@UpcomingMatchInsightsActivityKt,item?.matchId)

                }
            }
        })

        rvLastFiveMatchesHeadToHead.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (getLast5AdapterC(this@UpcomingMatchInsightsActivityKt) != null) {

                    val item = getLast5AdapterC(this@UpcomingMatchInsightsActivityKt)?.data?.get(position) as UpcomingMatchLast5MatchData?
                    openMatch(this@UpcomingMatchInsightsActivityKt,item?.matchId)

                }
            }
        })

        // LastMatchPlayingXI RecyclerView ClickListeners
        rvLastMatchPlayingXI.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (getPlayerPreviewAdapter(this@UpcomingMatchInsightsActivityKt) != null) {

                    // The list entry is cast to a nullable PlayerDataItem. A null item or a null
                    // playerId skips opening the profile.
                    val item = getPlayerPreviewAdapter(this@UpcomingMatchInsightsActivityKt)?.data?.get(position) as PlayerDataItem?

                    item?.playerId?.let { AppUtils.openPlayerProfile(this@UpcomingMatchInsightsActivityKt,
                        it.toInt(), null, null) }

                }
            }
        })

        // AnalyseBatters RecyclerView ClickListeners
        rvAnalyseBattersHighlights.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val intent = Intent(this@UpcomingMatchInsightsActivityKt, PlayerHighlightVideosActivity::class.java)
                // The position indexes the highlights of the player from getTeamABatters(). When
                // highlights or the entry is null, the "match_id" extra is put as null.
                intent.putExtra("match_id", getTeamABatters()?.highlights?.get(position)?.matchId)
                intent.putExtra("playerId", getTeamABatters()?.playerId)
                // Fixed extras tell PlayerHighlightVideosActivity that this launch is not from the
                // watch screen and comes from the upcoming insights screen.
                intent.putExtra("extra_from_watch",false)
                intent.putExtra("extra_from_scource","upcoming_insights")
                startActivity(intent)
            }
        })

        // AnalyseBowlers RecyclerView ClickListeners
        rvAnalyseBowlersHighlights.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val intent = Intent(this@UpcomingMatchInsightsActivityKt, PlayerHighlightVideosActivity::class.java)
                intent.putExtra("match_id", getTeamBBatters()?.highlights?.get(position)?.matchId)
                intent.putExtra("playerId", getTeamBBatters()?.playerId)
                intent.putExtra("extra_from_watch",false)
                intent.putExtra("extra_from_scource","upcoming_insights")
                startActivity(intent)
            }
        })



        // Ground Insights
        imgGroundInsightsLocation.setOnClickListener { onViewGroundOnMapClick(this@UpcomingMatchInsightsActivityKt,it) }
        ivInfoGroundInsights.setOnClickListener { onGroundInfoClick(this@UpcomingMatchInsightsActivityKt,this@with,it) }
        ivVideoGroundInsights.setOnClickListener { onHelpVideoClick(this@UpcomingMatchInsightsActivityKt,it) }
        ivShareGroundInsights.setOnClickListener { onGroundShareClick(this@with,this@UpcomingMatchInsightsActivityKt,it) }

        // Toss Insights
        ivInfoTossInsights.setOnClickListener { onTossInfoClicked(this@UpcomingMatchInsightsActivityKt,this@with,it) }
        ivVideoTossInsights.setOnClickListener { onTossVideoClicked(this@UpcomingMatchInsightsActivityKt,it) }
        ivShareTossInsights.setOnClickListener { onTossShareClicked(this@with,this@UpcomingMatchInsightsActivityKt,it) }

        // Analyse Batters
        ivInfoAnalyseBatters.setOnClickListener { onBattersInfoClicked(this@UpcomingMatchInsightsActivityKt,this@with,it) }
        ivVideoAnalyseBatters.setOnClickListener { onBattersVideoClicked(this@UpcomingMatchInsightsActivityKt,it) }
        ivShareAnalyseBatters.setOnClickListener { onBattersShareClicked(this@with,this@UpcomingMatchInsightsActivityKt,it) }

        // Analyse Bowlers
        ivInfoAnalyseBowlers.setOnClickListener { onBowlersInfoClicked(this@UpcomingMatchInsightsActivityKt,this@with,it) }
        ivVideoAnalyseBowlers.setOnClickListener { onBowlersVideoClicked(this@UpcomingMatchInsightsActivityKt,it) }
        ivShareAnalyseBowlers.setOnClickListener { onBowlersShareClicked(this@with,this@UpcomingMatchInsightsActivityKt,it) }


        // Highest Scores
        ivInfoHighestScores.setOnClickListener { onHighestScoresInfoClick(this@UpcomingMatchInsightsActivityKt,this@with,it) }
        ivVideoHighestScores.setOnClickListener { onHighestScoresVideoClick(this@UpcomingMatchInsightsActivityKt,it) }
        ivShareHighestScores.setOnClickListener { onHighestScoresShareClick(this@with,this@UpcomingMatchInsightsActivityKt,it) }

        // Last Five Matches
        ivInfoLastFiveMatches.setOnClickListener { onLastFiveInfoClick(this@UpcomingMatchInsightsActivityKt,this@with,it) }
        ivVideoLastFiveMatches.setOnClickListener { onLastFiveVideoClick(this@UpcomingMatchInsightsActivityKt,it) }
        ivShareLastFiveMatches.setOnClickListener { onLastFiveShareClick(this@with,this@UpcomingMatchInsightsActivityKt,it) }

        // Last Match Playing XI
        ivInfoLastMatchPlayingXI.setOnClickListener { onPlayingXIInfoClick(this@UpcomingMatchInsightsActivityKt,this@with,it) }
        ivVideoLastMatchPlayingXI.setOnClickListener { onPlayingXIVideoClick(this@UpcomingMatchInsightsActivityKt,it) }
        ivShareLastMatchPlayingXI.setOnClickListener { onPlayingXIShareClick(this@with,this@UpcomingMatchInsightsActivityKt,it) }

        // Button Filter Selection
        radioGroupLastMatchPlayingXI.setOnCheckedChangeListener { group, checkedId ->
            onFirstFilterChanged(this@UpcomingMatchInsightsActivityKt, group, checkedId)
        }
        radioGroupAnalyseBatters.setOnCheckedChangeListener { group, checkedId ->
            onSecondFilterChanged(this@UpcomingMatchInsightsActivityKt, group, checkedId)
        }
        radioGroupAnalyseBowlers.setOnCheckedChangeListener { group, checkedId ->
            onThirdFilterChanged(this@UpcomingMatchInsightsActivityKt, group, checkedId)
        }

        // Click Listener Unlock Button
        viewGroundInsightsLock.btnUnlock.setOnClickListener(clickListener)
        viewTossInsightsLock.btnUnlock.setOnClickListener(clickListener)
        viewAnalyseBattersLock.btnUnlock.setOnClickListener(clickListener)
        viewAnalyseBowlersLock.btnUnlock.setOnClickListener(clickListener)
        viewHighestScoresLock.btnUnlock.setOnClickListener(clickListener)
        viewLastFiveMatchesLock.btnUnlock.setOnClickListener(clickListener)
        viewLastMatchPlayingXILock.btnUnlock.setOnClickListener(clickListener)

    }

    // Centered text paint with the given color resource, size and asset typeface
    fun createTextPaint(colorRes: Int, textSize: Float, typefaceName: String): Paint {
        // The typeface is loaded from assets on every call, and createFromAsset throws if the
        // named font file is absent. Callers that need many paints should reuse the result.
        val typeface = Typeface.createFromAsset(assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(this, colorRes)
        // Text is centred on the x coordinate given to drawText, not left-aligned from it.
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = textSize
        return paint
    }

    companion object {

        @JvmStatic
        fun onGroundInfoClick(activity: UpcomingMatchInsightsActivityKt, binding: UpcomingMatchInsightsBinding, view: View) {
            val infoView = binding.ivInfoGroundInsights
            val graphConfig = activity.groundInsights?.graphConfig
            // This requires groundInsights and its graphConfig to be loaded; if either is null,
            // the !! throws instead of showing an empty tooltip.
            activity.showToolTip(infoView, graphConfig!!.helpText, 0L)
            // The tap is tracked only after the tooltip call returns, so a missing config produces
            // no "info" event.
            activity.trackInsightsAction(activity.groundInsights?.graphConfig?.name, "info")
        }

        @JvmStatic
        fun onHelpVideoClick(activity: UpcomingMatchInsightsActivityKt, view: View) {
            // The video is opened only for a non-empty help video id. With no id the tap does
            // nothing and no "video" event is tracked.
            if (!AppUtils.isEmptyString(activity.groundInsights?.graphConfig?.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", activity.groundInsights?.graphConfig?.helpVideo)
                // Playback always starts from zero seconds.
                intent.putExtra("video_seek_seconds", 0)
                activity.startActivity(intent)
                activity.trackInsightsAction(activity.groundInsights?.graphConfig?.name, "video")
            }
        }

        @JvmStatic
        fun onGroundShareClick(binding: UpcomingMatchInsightsBinding, activity: UpcomingMatchInsightsActivityKt, view: View) {
            // Locked section: the lock overlay handles the click instead of sharing
            if (binding.viewGroundInsightsLock.root.visibility == View.VISIBLE) {
                activity.showUnlockPrompt()
                return
            }
            // These three fields are set before shareInsights() runs because that call reads the
            // shared state from the activity. Changing the order would share the previous
            // section's card or text.
            activity.shareView = binding.cardGroundInsights
            activity.shareText = activity.groundInsights?.graphConfig?.shareText
            activity.shareGraphName = activity.groundInsights?.graphConfig?.name
            activity.shareInsights()
        }
    }


}
