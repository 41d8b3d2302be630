/*
 * Plays a vertically swiped feed of short videos, one page per video, through one shared VideoView
 * that startPlay moves into whichever page is selected. The list arrives either in the launching
 * intent or from the API through fetchVideos, which also appends later pages as the user nears the
 * end of what is loaded. A page-change callback starts playback, asks for more pages and pauses or
 * resumes the PreloadManager around scrolls. Like, share, view and like-removal events go through
 * setLikeUnLike, which updates the in-memory item and its counter. currentPosition and
 * currentVideo are shared state that the click handlers and event calls read.
 */
package com.norvirex.norvirex.shots

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ShotsVideoModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.shots.util.cache.PreloadManager
import com.norvirex.norvirex.shots.widget.controller.ShotsPlayerController
import com.norvirex.norvirex.shots.widget.render.ShotsPlayerRenderViewFactory
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.activity_shots_player.*

import org.json.JSONException

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.L

/**
 * mVideoView, used throughout, is inherited from ShotsBaseActivity, typed here as VideoView.
 */
class ShotsPlayerActivity : ShotsBaseActivity<VideoView>() {
    /**
     * Set only when launched with extra_shot_video_id; it switches fetchVideos to the details
     * endpoint and makes onBackPressed return RESULT_OK.
     */
    private var shotVideoId: String? = null
    private var currentVideo: ShotsVideoModel? = null
    /**
     * Index of the page currently playing. It starts at 0, so setInitialPage must start page 0 by
     * hand, because onPageSelected ignores a position equal to it.
     */
    private var currentPosition = 0

    private var adapter: ShotsPlayerAdapter? = null
    private var preloadManager: PreloadManager? = null
    private var controller: ShotsPlayerController? = null
    private var recyclerView: RecyclerView? = null
    private var isRequestDone = false
    private var isLoading = false

    private var videoList = ArrayList<ShotsVideoModel>()
    /**
     * Paging cursor for the next request; null means no further page is known, which stops
     * onPageSelected from fetching.
     */
    private var nextPage: Long? = null
    private var nextPageDatetime: Long? = null
    private var lastResponse: BaseResponse? = null
    /**
     * Created on the activity's thread, so the view-recording runnable runs there; it is cancelled
     * on back and on destroy so no view is sent after leaving.
     */
    private val handler = Handler()
    private val recordViewRunnable = Runnable {
        recordView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_shots_player
    }

    override fun initView() {
        super.initView()
        setStatusBarTransparent()

        setupVideoView()
        ivBack.setOnClickListener { onBackClicked(it) }
        preloadManager = PreloadManager.getInstance(this)

        // Two launch modes: with a shot id the list is fetched first and the pager is built once
        // the first page arrives; otherwise the caller passes the list, and optionally a paging
        // cursor, and the pager is built at once.
        val intent = intent
        if (getIntent().hasExtra("extra_shot_video_id")) {
            shotVideoId = intent.getStringExtra("extra_shot_video_id")
            fetchVideos(null, null)
        } else {
            // The list extra is required in this mode; without it the !! throws.
            videoList = intent.getParcelableArrayListExtra("extra_shot_video")!!
            if (intent.hasExtra("extra_next_page_number")) {
                nextPage = intent.getLongExtra("extra_next_page_number", 0)
                nextPageDatetime = intent.getLongExtra("extra_next_page_datetime", 0)
            }
            setupViewPager()
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Other positions are reached by a jump without animation, whose selection callback then
     * starts play.
     */
    private fun setInitialPage(position: Int) {
        if (position == 0) {
            startPlay(0)
        } else {
            viewPager.setCurrentItem(position, false)
        }
    }

    /**
     * Sends event type 1 for whatever video is current when the delayed runnable fires.
     */
    private fun recordView() {
        setLikeUnLike(null, currentVideo?.id, 1)
    }

    private fun onLikeClicked(holder: ShotsPlayerAdapter.ViewHolder, view: View) {
        Logger.d("LIKE CLICKED")
        if (NorviRex.getInstance().isLoggedOut) {
            val msg = getString(R.string.please_login_msg)
            showBottomWarningBar(msg)
        } else {
            // 4 removes an existing like, 2 adds one
            val event =
                if (currentVideo?.isLike == 1) 4 else 2
            setLikeUnLike(holder, currentVideo?.id, event)
            Utils.clickViewScalAnimation(this, holder.tvLike)
            try {
                AnalyticsTracker.getInstance(this)
                    .logEvent("ch_shots_interaction", "action", "like")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onShareClicked(holder: ShotsPlayerAdapter.ViewHolder, view: View) {
        Logger.d("Shre CLICKED")
        Utils.clickViewScalAnimation(this, holder.tvShare)
        // Records a share event before opening the share sheet; the !! requires a video to be
        // current.
        setLikeUnLike(holder, currentVideo?.id!!, 3)

        shareVideo(currentVideo)
        try {
            AnalyticsTracker.getInstance(this)
                .logEvent("ch_shots_interaction", "action", "share")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onScoreClicked(holder: ShotsPlayerAdapter.ViewHolder, view: View) {
        Logger.d("Score CLICKED")
        Utils.clickViewScalAnimation(this, holder.tvScore)

        // Opens the scorecard for the current video's match.
        intent = Intent(this, ScoreBoardActivity::class.java)
        intent.putExtra("showHeroes", true)
        intent.putExtra("fromMatch", true)
        intent.putExtra("match_id", currentVideo?.matchId)
        intent.putExtra("extra_from_notification", true)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(this, true)
        try {
            AnalyticsTracker.getInstance(this)
                .logEvent("ch_shots_interaction", "action", "scorecard")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onMuteClicked(holder: ShotsPlayerAdapter.ViewHolder, view: View) {
        Logger.d("itemView CLICKED")
        // The mute flag lives on the application-wide instance, so it carries over to each video
        // startPlay loads and to later visits.
        NorviRex.getInstance().isVideoMute = !NorviRex.getInstance().isVideoMute
        mVideoView?.setMute(NorviRex.getInstance().isVideoMute)
        holder.btnMute.setImageResource(if (NorviRex.getInstance().isVideoMute) R.drawable.ic_mute_icon else R.drawable.ic_unmute_icon)
        holder.btnMute.visibility = View.VISIBLE
        // A fresh Handler is used here, so the hide is not cancelled by the removals elsewhere and
        // still runs after 2000 ms, even if the user swipes away.
        Handler().postDelayed({
            hideMuteIcon(holder)

        }, 2000)

        try {
            AnalyticsTracker.getInstance(this)
                .logEvent("ch_shots_interaction", "action", "mute_unmute")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideMuteIcon(holder: ShotsPlayerAdapter.ViewHolder) {
        holder.btnMute.visibility = View.GONE
    }

    private fun fetchVideos(page: Long?, datetime: Long?) {
        // isLoading blocks duplicate page requests from onPageSelected until a response clears it.
        isRequestDone = false
        isLoading = true
        ApiCallManager.enqueue(
            "get-shots_video",
            if (shotVideoId.isNullOrEmpty())
                NorviRex.apiService.getShotsVideo(
                    Utils.udid(this),
                    NorviRex.getInstance().accessToken2,
                    page,
                    datetime,
                    10
                ) else NorviRex.apiService.getShotsDetails(
                Utils.udid(this),
                NorviRex.getInstance().accessToken2,
                shotVideoId,
                page,
                datetime,
                10
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        isRequestDone = true
                        isLoading = false
                        return
                    }
                    val jsonArray = response?.jsonArray
                    Logger.d("shots video $jsonArray")
                    try {
                        // Each element is parsed into a ShotsVideoModel with Gson; an empty or
                        // missing array leaves the list, the cursor and the loading flags as they
                        // were.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            val list = ArrayList<ShotsVideoModel>()
                            val gson = Gson()
                            val numberOfVideos = jsonArray.length()
                            for (i in 0 until numberOfVideos) {
                                list.add(
                                    gson.fromJson(
                                        jsonArray.getJSONObject(i).toString(),
                                        ShotsVideoModel::class.java
                                    )
                                )
                            }
                            lastResponse = response

                            // The first successful load builds the pager from videoList; later
                            // pages are handed to the adapter.
                            if (adapter == null) {
                                videoList.addAll(list)
                                setupViewPager()
                            } else {
                                adapter?.addData(list)
                            }

                            if (lastResponse != null) {
                                if (lastResponse!!.hasPage()) {
                                    // A nextPage of 0 marks the end. For example, a response with
                                    // nextPage 3 makes the next request ask for page 3 with that
                                    // response's datetime.
                                    if (lastResponse!!.page.nextPage != 0L) {
                                        nextPage = lastResponse!!.page.nextPage
                                        nextPageDatetime = lastResponse!!.page.datetime
                                    } else {
                                        nextPage = null
                                        nextPageDatetime = null
                                    }

                                } else {
                                    nextPage = null
                                    nextPageDatetime = null
                                }
                            } else {
                                nextPage = null
                                nextPageDatetime = null
                            }
                            isRequestDone = true
                            isLoading = false
                        }

                        // No further pages to load
                        if (lastResponse != null) {
                            if (lastResponse!!.hasPage()) {
                                if (lastResponse!!.page.nextPage == 0L) {
                                    nextPage = null
                                    nextPageDatetime = null
                                }
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    private fun setupVideoView() {
        mVideoView = VideoView(this)
        mVideoView?.setLooping(true)
        mVideoView?.setRenderViewFactory(ShotsPlayerRenderViewFactory.create())

        mVideoView?.setScreenScaleType(5)

        controller = ShotsPlayerController(this)
        mVideoView?.setVideoController(controller)

        // Each time the player reports state 2, any pending view record is replaced, so at most
        // one is waiting.
        mVideoView?.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == 2) {
                    Logger.d("Total duration ${mVideoView?.currentPosition}")
                    Logger.d("Total duration ${mVideoView?.duration}")
                    // Record a view once half of the video has played
                    handler.removeCallbacks(recordViewRunnable)
                    // For example, a clip of 30000 ms is recorded 15000 ms after this point; with
                    // no view the delay falls back to 2000 ms.
                    handler.postDelayed(
                        recordViewRunnable,
                        if (mVideoView == null) 2000 else mVideoView!!.duration / 2
                    )
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {
            }
        })
    }

    private fun setupViewPager() {
        // Keeps four pages on each side of the current one bound, and startPlay searches those
        // attached holders.
        viewPager.offscreenPageLimit = 4

        adapter = ShotsPlayerAdapter(videoList, this)

        viewPager.adapter = adapter
        viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The page index when the current drag began, and whether the drag moves toward lower
            // indexes; both are passed to the preload manager.
            var scrollStartPosition = 0
            var isScrollingBackward = false
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) scrollStartPosition =
                    viewPager.currentItem

                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Preloading resumes only when scrolling is idle and pauses in every other
                    // scroll state, each time around currentPosition.
                    preloadManager!!.resumePreload(currentPosition, isScrollingBackward)
                } else {
                    preloadManager!!.pausePreload(currentPosition, isScrollingBackward)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (position == scrollStartPosition) {
                    return
                }
                // For example, a drag that starts on page 5 and reports page 4 counts as backward.
                isScrollingBackward = position < scrollStartPosition
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == currentPosition) return
                Logger.d("onPageSelected $position SIZE ${videoList.size}" + "nextPage $nextPage")
                // Fetches the next page when the user reaches the second-to-last video, for
                // example index 8 of 10.
                if (position == videoList.size - 2 && nextPage != null && !isLoading) {
                    fetchVideos(nextPage, nextPageDatetime)
                }

                // Play starts in a later main-loop message, after this selection callback has
                // returned.
                viewPager.post {
                    startPlay(position)
                }
                animationView.visibility = View.GONE
            }
        })

        val extras = intent.extras
        val position = extras?.getInt("position", 0) ?: 0
        // ViewPager2 holds its pages in a RecyclerView as its first child; startPlay walks that
        // view's children.
        recyclerView = viewPager.getChildAt(0) as RecyclerView

        //First init
        viewPager.post { setInitialPage(position) }
        val isIntroShow = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getBoolean("pref_key_shots_swipe_intro", false)
        // The swipe hint is shown once. The flag is saved only after the animation call returns
        // without throwing, so a failure shows the hint again on the next launch.
        if (!isIntroShow) {
            try {
                animationView.visibility = View.VISIBLE
                Utils.setLottieAnimation(
                    this@ShotsPlayerActivity,
                    animationView,
                    "https://media.shots.example/android_resources/scroll_up.json"
                )
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                    .putBoolean("pref_key_shots_swipe_intro", true)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The share sheet is set up only through arguments: plain-text sharing of the video's share
     * text, with the video id as the content name.
     */
    private fun shareVideo(model: ShotsVideoModel?) {
        val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null)
        val bundle = Bundle()
        bundle.putString("extra_share_type", "text/plain")
        bundle.putString("dialog_title", "Share via")
        bundle.putString("extra_share_text", model?.shareText)
        bundle.putBoolean("extra_is_share", true)
        bundle.putString("extra_share_content_type", "ch shots")
        bundle.putString("extra_share_content_name", model?.id)
        shareBottomSheetFragment.arguments = bundle
        shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
    }

    override fun onBackPressed() {
        // Only a launch by shot id reports RESULT_OK to the caller.
        if (!shotVideoId.isNullOrEmpty()) {
            setResult(RESULT_OK)
        }
        supportFinishAfterTransition()
        handler.removeCallbacks(recordViewRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(recordViewRunnable)
        // Cancels pending preloads; the !! relies on initView having set the manager.
        preloadManager!!.removeAllPreloadTask()
    }

    // Event types: 1 view, 2 like, 3 share, 4 remove like
    private fun setLikeUnLike(holder: ShotsPlayerAdapter.ViewHolder?, id: String?, type: Int) {
        // Logged-out users send nothing, including view and share events, so no counter changes.
        if (NorviRex.getInstance().isLoggedOut)
            return

        val position = currentPosition
        ApiCallManager.enqueue(
            "set-shots_video_event",
            NorviRex.apiService.setShotVideoLikeShareView(
                Utils.udid(this),
                NorviRex.getInstance().accessToken2,
                id,
                type
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        return
                    }
                    Logger.d("set shots video event" + response!!.data)
                    // Only types 2 and 4 change local state; view and share events only report to
                    // the server.
                    try {
                        // The response updates the item that was showing when the event was
                        // sent, even if the user has swiped since.
                        // Counts change only when totalLike parses as a number, for example "12"
                        // becomes "13" on a like and "11" on a removal.
                        if (type == 2) {
                            videoList[position].isLike = 1
                            if (Utils.isStringNumber(videoList[position].totalLike)) {
                                videoList[position].totalLike =
                                    (videoList[position].totalLike!!.toInt() + 1).toString()
                                holder?.tvLike?.text = videoList[position].totalLike
                            }
                            // The icon switches even when the count is not numeric; holder is null
                            // for view events, so the safe calls skip the UI.
                            holder?.tvLike?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                R.drawable.ic_shot_like_active,
                                0,
                                0
                            )
                        } else if (type == 4) {
                            videoList[position].isLike = 0
                            if (Utils.isStringNumber(videoList[position].totalLike)) {
                                videoList[position].totalLike =
                                    (videoList[position].totalLike!!.toInt() - 1).toString()
                                holder?.tvLike?.text = videoList[position].totalLike
                            }
                            holder?.tvLike?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                R.drawable.ic_shot_like,
                                0,
                                0
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Plays the video at position by moving the single shared VideoView into that page's
     * container; if no attached page holds that position, nothing changes.
     */
    fun startPlay(position: Int) {
        try {
            AnalyticsTracker.getInstance(this)
                .logEvent("ch_shots_swipe_up")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Holders are read from each child's tag and matched by their stored position, not by
        // child index.
        for (i in 0 until recyclerView!!.childCount) {
            val holder =
                recyclerView!!.getChildAt(i).tag as ShotsPlayerAdapter.ViewHolder
            if (holder.mPosition == position) {
                // Releasing and detaching first lets the one player be reused for the new page.
                mVideoView!!.release()
                Utils.removeViewFormParent(mVideoView)
                currentVideo = videoList[position]
                // Asks the preload manager for the URL to play instead of passing shotUrl straight
                // to the player.
                val playUrl = preloadManager!!.getPlayUrl(currentVideo?.shotUrl)
                L.i("startPlay: position: $position  url: $playUrl")
                mVideoView!!.setUrl(playUrl)
                controller!!.addControlComponent(holder.mShotsPlayerView, true)
                // Index 0 places the video beneath the container's other children.
                holder.mPlayerContainer.addView(mVideoView, 0)
                mVideoView!!.start()
                // currentPosition changes only here, after play starts, and the early return in
                // onPageSelected compares against it.
                currentPosition = position
                mVideoView?.setMute(NorviRex.getInstance().isVideoMute)
                // Click listeners are rebound on every play so they close over this holder and act
                // on currentVideo.
                holder.tvLike.setOnClickListener { onLikeClicked(holder, it) }
                holder.tvShare.setOnClickListener { onShareClicked(holder, it) }
                holder.tvScore.setOnClickListener { onScoreClicked(holder, it) }
                holder.mShotsPlayerView.setOnClickListener { onMuteClicked(holder, it) }
                Logger.d("Duration ${mVideoView?.duration}")
                break
            }
        }
    }
}
