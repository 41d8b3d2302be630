/*
 * Shows a match's highlight clips as a vertical list and plays one clip at a time. A single shared
 * VideoView is moved into the container of whichever row is playing. The host calls setData or
 * setInningsData, and setupInningSpinner then picks the team and innings and calls
 * fetchHighlights. The response fills ballList, checkHighlightAccess decides whether rows start
 * locked, and bindAdapter either jumps to a pending ball or plays the first row. Playback state is
 * held in mCurPos and mLastPos, and for limited users a play counter is persisted in preferences
 * and checked before every play. When scrolling stops, the fully visible row plays; when a clip
 * completes, the list scrolls one row height so the next row plays.
 */
package com.norvirex.norvirex.scorecard

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.GoProBottomSheetFragmentKt
import com.norvirex.norvirex.model.CommentaryModel
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.PlayerHighlightVideo
import com.norvirex.norvirex.shots.OnItemChildClickListener
import com.norvirex.norvirex.shots.OnItemClickListener
import com.norvirex.norvirex.shots.VideoRecyclerViewAdapter
import com.norvirex.norvirex.shots.widget.component.VodControlView
import com.norvirex.norvirex.shots.widget.controller.StandardVideoController
import com.orhanobut.logger.Logger

import org.json.JSONException

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class HighlightFragment : Fragment(), View.OnClickListener,
    AdapterView.OnItemSelectedListener, OnItemChildClickListener, OnItemClickListener {

    /**
     * matchId comes from the activity intent in onCreateView. teamId and inning are the query
     * values sent by fetchHighlights, and they are set by setupInningSpinner and by the team
     * spinner.
     */
    var matchId = 0
    var teamId = 0
    var inning = 0
    /**
     * Holds the matchCurrentInning value from setInningsData, kept so setCurrentBall can rebuild
     * the spinner through setData.
     */
    var matchInnings = 0
    /**
     * Innings number that setCurrentBall compares with a requested ball; it is set from matchType
     * or from the pending ball's inning.
     */
    var currentInning = 0
    /**
     * Pending ball to jump to after the next bind. setData sets it, bindAdapter routes it to
     * setCurrentBall, and scrollToBall clears it.
     */
    private var currentBall: CommentaryModel? = null
    /**
     * Reset to false each time the team spinner is repopulated, so the first selection callback
     * (fired by setSelection) is swallowed and only later user picks refetch.
     */
    var isSetSpinner = false

    var mVideoView: VideoView? = null
    var mController: StandardVideoController? = null
    var mLinearLayoutManager: LinearLayoutManager? = null
    var mAdapter: VideoRecyclerViewAdapter? = null
    /**
     * Row height measured in playCenteredItem. It stays 0 until the first idle scroll, and it
     * sizes both the auto-advance scroll and the offset in scrollToBall.
     */
    var height = 0
    /**
     * True only when highlight gating is on and the user is not a logged-in pro. It turns on the
     * counter increment and the lock checks.
     */
    private var playLimited = false
    /**
     * Highlight type value sent to the API; "all" is the default, and setupInningSpinner fetches
     * only while it is "all".
     */
    private var selectedType: String? = "all"
    /**
     * Swallows the callback the type spinner fires when populateSpinner first sets its adapter and
     * selection.
     */
    private var ignoreFirstSelection: Boolean = true

    var matchInning = arrayListOf<MatchInning>()
    /**
     * Display labels for the type spinner. They are index-aligned with highlightTypeData, whose
     * entries are the values actually sent as selectedType.
     */
    private var highlightTypeNames: List<String> = mutableListOf()
    private var highlightTypeData: List<String> = mutableListOf()
    var highlightVideos: ArrayList<PlayerHighlightVideo>? = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_highlight, container, false)
        // Falls back to 0 when the intent carries no match_id extra.
        matchId = requireActivity().intent.getIntExtra("match_id", 0)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * -1 means no row is playing. mLastPos keeps the row that was playing when the player went
     * idle, so onResume can restart it.
     */
    var mCurPos = -1
    var mLastPos = mCurPos
    var ballList = arrayListOf<CommentaryModel>()
    /**
     * Stays -1 until checkHighlightAccess loads the persisted count; it is only read while
     * playLimited is true.
     */
    var playVideoCount = -1
    private fun setupViews() {
        requireView().findViewById<RelativeLayout>(R.id.relError).visibility = View.GONE

        // The fragment itself listens to the type spinner; onItemSelected tells it apart by the
        // parent's id.
        requireView().findViewById<Spinner>(R.id.spinnerCommentaryType).onItemSelectedListener =
            this@HighlightFragment
        highlightTypeNames = resources.getStringArray(R.array.array_highlight_types).toList()
        highlightTypeData = resources.getStringArray(R.array.array_highlight_types_data).toList()
        populateSpinner(
            requireView().findViewById<Spinner>(R.id.spinnerCommentaryType),
            highlightTypeNames, 0
        )

        mLinearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight).layoutManager =
            mLinearLayoutManager
        // When the row holding the shared player scrolls out of the window, playback is released
        // unless the player is fullscreen, because the VideoView is detached along with that row.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight).addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) {
                // startPlay inserts the VideoView at index 0 of player_container, so child 0 is
                // where it would sit.
                val item = view.findViewById<FrameLayout>(R.id.player_container).getChildAt(0)
                if (item != null && item == mVideoView && !mVideoView!!.isFullScreen) {
                    releaseVideo()
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Walks the attached rows in layout order and plays the first one that is shown in
                // full. For example, a 600px row clipped at the top gives visibleRect.top 120 and
                // is skipped; a row with top 0 and bottom 600 is played.
                private fun playCenteredItem(recyclerView: RecyclerView?) {
                    if (recyclerView == null) return
                    val count = recyclerView.childCount
                    Logger.d("ChildCount:$count")
                    for (i in 0 until count) {
                        val view = recyclerView.getChildAt(i)
                        if (view != null) {
                            val holder: VideoRecyclerViewAdapter.VideoHolder =
                                view.tag as VideoRecyclerViewAdapter.VideoHolder
                            val visibleRect = Rect()
                            holder.itemView.getLocalVisibleRect(visibleRect)
                            // Overwritten on every row checked, so it ends as the height of the
                            // last row examined.
                            height = holder.itemView.height
                            Logger.d("height $height Top ${visibleRect.top}")
                            if (visibleRect.top == 0 && visibleRect.bottom == height) {
                                startPlay(
                                    holder.mPosition
                                )
                                return  //Find out first matched item and break from the loop
                            }
                        }
                    }
                }

                // Only the idle state acts, so a fling starts playback once, after it settles, and
                // not on every frame.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (playLimited && NorviRex.getInstance().premiumFeaturesSettings != null) {
                                // The check is strictly greater than. With a free count of 3,
                                // counts 0 to 3 still play, and 4 or more show the lock view on
                                // every row instead.
                                if (playVideoCount > NorviRex.getInstance()
                                        .premiumFeaturesSettings.chHighlightFreeVideoCount!!
                                ) {
                                    mAdapter?.isShowLockView = true
                                    mAdapter?.notifyDataSetChanged()
                                    return
                                }
                            }
                            // The limit check in startPlay repeats this same test, so a blocked
                            // user is also stopped there.
                            playCenteredItem(recyclerView)
                        }
                    }
                }
            })
        //1.Create the VideoView
        mVideoView = VideoView(requireActivity())
        // On idle, the player is removed from its row and the position is recorded. On completion,
        // fullscreen is left, portrait is forced, and the list scrolls one row height so that the
        // idle scroll callback plays the next row.
        mVideoView!!.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == VideoView.STATE_IDLE) {
                    Utils.removeViewFormParent(mVideoView)
                    // mLastPos is what onResume restarts after onPause has released the player.
                    mLastPos = mCurPos
                    mCurPos = -1
                } else if(playState== VideoView.STATE_PLAYBACK_COMPLETED){
                    Logger.d("Video Completed $mCurPos")
                    //leave full screen, then scroll to next video
                    if (mVideoView!!.isFullScreen) {
                        mVideoView!!.stopFullScreen()
                        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            requireActivity().requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                    }

                    // No advance after the last clip; for example, with 5 balls a completion at
                    // position 4 does not scroll.
                    if (mCurPos < ballList.size - 1) {
                        val rvHighlight =
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight)
                        // Uses the row height measured in playCenteredItem; while height is still
                        // 0, the scroll moves nothing.
                        rvHighlight?.smoothScrollBy(0, height)
                    }

                }
            }
        })
        //2.Create StandardVideoController
        mController = StandardVideoController(requireActivity())
        //3.Add Vodcontrolview to Vodcontroller
        mController!!.addControlComponent(VodControlView(requireActivity()))
        // Orientation changes are left to this fragment, which forces portrait on completion and
        // unspecified in releaseVideo.
        mController!!.setEnableOrientation(false)
        //4.Add StandardVideoController to VideoView
        mVideoView!!.setVideoController(mController)
    }

    /**
     * Sends the selected match, team, innings and type, tagged "get_commentary" so that onStop can
     * cancel it. A non-empty result replaces ballList and rebinds the list.
     */
    fun fetchHighlights() {
        Logger.d("getHighlightApiCall")
        ApiCallManager.enqueue("get_commentary",
            NorviRex.apiService.getHighlightCommentary(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2, matchId, teamId, inning, selectedType
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The callback can arrive after the fragment is detached, and requireView
                    // would throw then.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("getHighlightApiCall $err")
                        // The server's error message is shown in the empty view; an empty message
                        // falls back to the default text.
                        emptyViewVisibility(true, err.message)
                        return
                    }
                    // Hides the empty view before parsing, so an earlier error view does not stay
                    // over new data.
                    emptyViewVisibility(false, "")
                    try {
                        val jsonArray = response!!.jsonObject.optJSONArray("highlight_video")
                        Logger.d("highlight_video $jsonArray")
                        // A missing or empty highlight_video array shows the empty view with the
                        // default "no highlight" text.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // Cleared only once data is present, so each fetch replaces the list
                            // rather than appending.
                            ballList.clear()
                            for (i in 0 until jsonArray.length()) {
                                val commentaryModel = CommentaryModel()
                                commentaryModel.setVideoHighLight(jsonArray.getJSONObject(i))
                                ballList.add(commentaryModel)
                            }
                            Logger.d("ballList size ${ballList.size}")
                            if (ballList.size > 0)
                                checkHighlightAccess()

                        }else{
                            emptyViewVisibility(true, "")
                        }
                    } catch (e: JSONException) {
                        // A malformed entry stops parsing; it is only logged and no bind happens.
                        e.printStackTrace()
                    }
                }
            })
    }
    /**
     * Three outcomes: gating off binds unlocked; a logged-in pro binds unlocked and unlimited;
     * anyone else is limited, with the lock shown from the start if the stored count has reached
     * the free count.
     */
    fun checkHighlightAccess() {
        if (NorviRex.getInstance().premiumFeaturesSettings != null && NorviRex.getInstance().premiumFeaturesSettings.chHighlight != null &&
            NorviRex.getInstance().premiumFeaturesSettings.chHighlight == 1
        ) {
            if (!NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.isPro == 1) {
                // pro user
                playLimited = false
                bindAdapter(false)
            } else {
                playLimited = true
                // The count lives in the app preferences, so plays carry over across fragment
                // instances and app restarts.
                playVideoCount = PreferenceUtil.getInstance(
                    activity, AppConstants.APP_PREF
                ).getInteger("pref_key_ch_highlight_play_video_count")
                // Example: with a free count of 3, a stored count of 3 binds with the lock shown,
                // while a stored count of 2 binds unlocked.
                if (playVideoCount >= NorviRex.getInstance().premiumFeaturesSettings.chHighlightFreeVideoCount!!)
                    bindAdapter(true)
                else
                    bindAdapter(false)
            }
        } else {
            bindAdapter(false)
        }
    }

    /**
     * Builds a new adapter over the shared ballList on every fetch and routes item and child
     * clicks to this fragment. It then either jumps to the pending ball or starts from the top.
     */
    private fun bindAdapter(show: Boolean) {
        mAdapter = VideoRecyclerViewAdapter(ballList, show)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight)!!.adapter = mAdapter
        mAdapter!!.setOnItemChildClickListener(this)
        mAdapter!!.setOnItemClickListener(this)
        if (currentBall != null) {
            Logger.d("bindAdapter")
            setCurrentBall(currentBall!!)
        } else {
            val recyclverViewHighlight = requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight)
            // Posted so the rows are laid out first; startPlay needs findViewByPosition to return
            // a view, and it returns silently otherwise.
            recyclverViewHighlight.post {
                scrollToTopAndPlay(show)
            }
        }
    }

    /**
     * When the list is bound locked, it only scrolls to the top and nothing autoplays.
     */
    private fun scrollToTopAndPlay(show: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight).scrollToPosition(0)
        if (show) {
            return
        } else {
            startPlay(0)
        }
    }

    /**
     * Labels a ball for analytics, checked in order: boundary, then out, then extra code, then
     * runs. For example, a boundary with run 6 gives "6" even if isOut is also 1, and a ball with
     * extra code "wd" and no boundary or wicket gives "wd".
     */
    private fun getBallType(currentBall: CommentaryModel): String? {
        return if (currentBall.isBoundry == 1) {
            currentBall.run.toString()
        } else if (currentBall.isOut == 1) {
            "wicket"
        } else
            if (!Utils.isEmptyString(currentBall.extraTypeCode)) {
                currentBall.extraTypeCode
            } else
                currentBall.run.toString()
    }

    /**
     * Toggles between the list and the empty view; when shown, only the title is kept, with msg or
     * the default text.
     */
    fun emptyViewVisibility(show: Boolean, msg: String) {
        if (!isAdded) {
            return
        }
        if (!show) {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight).visibility = View.VISIBLE
            return
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight).visibility = View.GONE
        requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.ivImage).visibility = View.GONE
        if (Utils.isEmptyString(msg)) {
            requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.error_no_highlight_data)
        } else {
            requireView().findViewById<TextView>(R.id.tvTitle).text = msg
        }

        requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE
        requireView().findViewById<View>(R.id.btnAction).visibility = View.GONE // nothing here listens to it
    }

    /**
     * Only btnTryAgain is handled, and only when the network is unavailable: a bar is shown and
     * the no-internet layout is revealed.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.norvirex.zimbabwecricket.R.id.btnTryAgain -> if (!Utils.isNetworkAvailable(activity)) {
                activity.showBottomErrorBar(getString(R.string.alert_no_internet_found))
                requireView().findViewById<LinearLayout>(R.id.layNoInternet)!!.visibility = View.VISIBLE

            }
        }
    }

    fun showGoProNudge() {
        // The "CH_HIGHLIGHT_NUDGE" key is passed to the bottom sheet; it is hosted on
        // childFragmentManager, so it is tied to this fragment's lifecycle.
        val frag = GoProBottomSheetFragmentKt.newInstance("CH_HIGHLIGHT_NUDGE")
        val fragmentManager = childFragmentManager
        frag.show(fragmentManager, frag.tag)
    }

    /**
     * Called before switching rows, on pause, and when the playing row detaches. It stops
     * playback, leaves fullscreen, drops any forced non-portrait orientation, and marks nothing as
     * playing.
     */
    fun releaseVideo() {
        mVideoView!!.release()
        if (mVideoView!!.isFullScreen) {
            mVideoView!!.stopFullScreen()
        }
        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        mCurPos = -1
    }


    /**
     * Sorts the innings, removes duplicate team and innings pairs, picks the entry to show first,
     * builds the labels, fills the team spinner, and fetches. Label index i always refers to
     * scoreboardList[i], which the selection listener relies on.
     */
    fun setupInningSpinner(
        list: ArrayList<MatchInning>, matchCurrentInning: Int,
        matchType: Int,
        isSuperOver: Int
    ) {
        val inningList = ArrayList<String>()
        val inningListTemp = ArrayList<String>()
        val scoreboardList = ArrayList<MatchInning>()
        // Ascending by innings number. The sort is done in place, so the caller's list is
        // reordered.
        list.sortWith(Comparator { o1: MatchInning, o2: MatchInning ->
            compareInnings(
                o1,
                o2
            )
        })
        var position = 0
        // For a super over, inn starts at 2 and is raised below to the highest innings present.
        // Otherwise it is the matchType argument, which setInningsData passes as currentInning.
        var inn = if (isSuperOver == 1) {
            2
        } else {
            matchType
        }
        var superOverCounter = 1
        // Keeps the first entry for each teamId and inning pair in sorted order; this is a
        // quadratic scan, fine for the few innings a match has.
        for (m in list) {
            var found = false
            for (temp in scoreboardList) {
                if (temp.teamId == m.teamId && temp.inning == m.inning) {
                    found = true
                    break
                }
            }
            if (!found) scoreboardList.add(m)
        }
        for (tempM in scoreboardList) {
            inningListTemp.add(tempM.teamName)
            // Example: entries with innings 1, 2, 3 and 4 in a super over make inn 4, so the
            // latest super over innings is preselected.
            if (isSuperOver == 1 && inn < tempM.inning) inn = tempM.inning
        }
        // Takes the first entry with the target innings. If none matches, position stays 0 and
        // teamId and inning keep their earlier values.
        for (i in scoreboardList.indices) {
            if (scoreboardList[i].inning == inn) {
                teamId = scoreboardList[i].teamId
                inning = scoreboardList[i].inning
                position = i
                break
            }
        }
        Logger.d("teamId $teamId  inning $inning  position $position")
        try {
            if (scoreboardList.size > 0) {
                // In the first innings the second label is added only when a second entry exists.
                if (matchCurrentInning == 1) {
                    // Only the first one or two labels are listed, so this spinner offers at most
                    // two entries, which map to scoreboardList[0] and scoreboardList[1].
                    inningList.add(inningListTemp[0])
                    if (inningListTemp.size > 1) inningList.add(inningListTemp[1])
                } else {
                    if (isSuperOver == 1) {
                        // The first two labels are plain, and later ones are numbered in pairs.
                        // For example, six entries give A, B, A SO 1, B SO 1, A SO 2, B SO 2,
                        // since the counter goes up after each odd index.
                        for (i in inningListTemp.indices) {
                            if (i < 2) {
                                inningList.add(inningListTemp[i])
                            } else {
                                if (i % 2 == 0) {
                                    inningList.add(inningListTemp[i] + " SO " + superOverCounter)
                                } else {
                                    inningList.add(inningListTemp[i] + " SO " + superOverCounter)
                                    superOverCounter += 1
                                }
                            }
                        }
                    } else {
                        // Indices 0 and 1 are labelled first innings and indices 2 and 3 second
                        // innings; any entries past four get no label.
                        inningList.add(inningListTemp[0] + " 1st innings")
                        inningList.add(inningListTemp[1] + " 1st innings")
                        if (inningListTemp.size > 2) inningList.add(inningListTemp[2] + " 2nd innings")
                        if (inningListTemp.size > 3) inningList.add(inningListTemp[3] + " 2nd innings")
                    }
                }
                populateSpinner(
                    requireView().findViewById<Spinner>(R.id.spinnerTeamName),
                    inningList, position
                )
                // Set before replacing the listener, so the selection fired by populateSpinner is
                // ignored and does not cause a second fetch.
                isSetSpinner = false
                requireView().findViewById<Spinner>(R.id.spinnerTeamName)!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
                        if (!this@HighlightFragment.isSetSpinner) this@HighlightFragment.isSetSpinner = true else {
                            val m = scoreboardList[i]
                            teamId = m.teamId
                            inning = m.inning
                            Logger.d("onItemSelected team id $teamId")
                            Logger.d("onItemSelected team bane " + m.teamName)
                            Logger.d("onItemSelected inning $inning")
                            // teamId and inning were just updated, so the fetch uses the picked
                            // team's innings.
                            fetchHighlights()
                        }
                    }
                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }
            }
            // With a non-"all" type selected, this path does not fetch.
            if (selectedType == "all")
                fetchHighlights()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    override fun onStop() {
        // Cancelling by the same tag used in fetchHighlights stops a pending response from
        // arriving after the fragment stops.
        ApiCallManager.cancelCall("get_commentary")
        super.onStop()
    }

    /**
     * Stores the innings data so setCurrentBall can call setData again later. When a ball is
     * pending, its inning becomes the target and the type spinner goes back to its first entry
     * before the team spinner is rebuilt.
     */
    fun setInningsData(
        list: ArrayList<MatchInning>, matchCurrentInning: Int,
        matchType: Int,
        isSuperOver: Int
    ) {
        Logger.d("setPagerAdapter $matchType")
        currentInning = matchType
        matchInning = list
        matchInnings = matchCurrentInning
        if (currentBall != null) {
            Logger.d("ball inning ${currentBall?.inning}  this.currentInning $currentInning")
            // Falls back to matchType when the pending ball has no inning.
            currentInning = currentBall?.inning ?: matchType

            // The false argument skips the selection animation.
            requireView().findViewById<Spinner>(R.id.spinnerCommentaryType).setSelection(0, false)
            Logger.d("ball inning $matchType")
        }
        setupInningSpinner(list, matchCurrentInning, currentInning, isSuperOver)
    }

    /**
     * The download icon lets a logged-in pro with a non-empty URL download; all other cases show
     * the pro nudge. The unlock view locks and nudges only when the play limit is exceeded. Any
     * other child starts that row.
     */
    override fun onItemChildClick(view: View?, position: Int) {
        if (view != null && view.id == R.id.ivDownload) {
            // The !! throws if this ball has no video URL, before any pro check runs.
            val url = ballList[position].videoUrl!!
            Logger.d("Download click $url")
            if (!NorviRex.getInstance().isLoggedOut&& NorviRex.getInstance().currentUser.isPro == 1) {
                if (!Utils.isEmptyString(ballList[position].videoUrl!!))
                {
                    Utils.downloadVideo(activity, ballList[position].videoUrl!!)
                    activity.showBottomSuccessBar(getString(R.string.downloading_title))
                    try {
                        // Analytics failures are only logged and do not undo the download.
                        AnalyticsTracker.getInstance(activity).logEvent(
                            "highlights_download",
                            "userid",
                            NorviRex.getInstance().currentUser.userId.toString(),
                            "matchid",
                            matchId.toString()
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    return
                }
            }
            showGoProNudge()
        } else if (view != null && view.id == com.norvirex.zimbabwecricket.R.id.lnrUnlockPro) {
            // Same exceeded-limit test as startPlay. Below the limit, tapping the unlock view does
            // nothing.
            if (playLimited && NorviRex.getInstance()
                    .premiumFeaturesSettings != null && playVideoCount > NorviRex.getInstance()
                    .premiumFeaturesSettings.chHighlightFreeVideoCount!!
            ) {
                // Avoids a full rebind when the lock is already shown.
                if (!mAdapter!!.isShowLockView) {
                    mAdapter!!.isShowLockView = true
                    mAdapter!!.notifyDataSetChanged()
                }
                showGoProNudge()
            }
        } else {
            startPlay(position)
        }
    }

    /**
     * A row tap plays that row unless a limited user is past the free count, in which case the
     * lock and nudge are shown.
     */
    override fun onItemClick(position: Int) {
        if (playLimited && NorviRex.getInstance().premiumFeaturesSettings != null) {
            if (playVideoCount > NorviRex.getInstance()
                    .premiumFeaturesSettings.chHighlightFreeVideoCount!!
            ) {
                if (!mAdapter!!.isShowLockView) {
                    mAdapter!!.isShowLockView = true
                    mAdapter!!.notifyDataSetChanged()
                }

                showGoProNudge()
                return
            }
        }
        startPlay(position)
    }

    /**
     * Handles the type spinner only. Its first callback comes from populateSpinner and is ignored;
     * later picks store the matching data value and refetch.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Logger.d("PositiononItemSelected: $position")
        if (ignoreFirstSelection) {
            ignoreFirstSelection = false
            return
        }
        if (parent != null && parent.id == com.norvirex.zimbabwecricket.R.id.spinnerCommentaryType) {
            Logger.d("spinnerCommentaryType")
            // position indexes highlightTypeData because both arrays are read in the same order
            // and the spinner shows highlightTypeNames.
            selectedType = highlightTypeData[position]
            fetchHighlights()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onPause() {
        super.onPause()
        // Releasing here frees the player while the fragment is in the background; onResume
        // restarts mLastPos.
        releaseVideo()
    }

    override fun onResume() {
        super.onResume()
        // -1 means nothing has played yet, so there is nothing to resume.
        if (mLastPos == -1)
            return

        // A limited user past the free count gets the lock view instead of a resumed clip.
        if (playLimited && NorviRex.getInstance().premiumFeaturesSettings != null) {
            if (playVideoCount > NorviRex.getInstance()
                    .premiumFeaturesSettings.chHighlightFreeVideoCount!!
            ) {
                mAdapter?.isShowLockView = true
                mAdapter?.notifyDataSetChanged()
                return
            }
        }

        startPlay(mLastPos)
    }

    /**
     * Does nothing for a null or empty list or a detached fragment; otherwise it shows the
     * spinner, sets the adapter and selects position. Exceptions are only logged.
     */
    private fun populateSpinner(
        spinnerTeamName: Spinner?,
        inningNameList: List<String>?,
        position: Int
    ) {
        try {
            if (inningNameList != null && inningNameList.isNotEmpty() && activity != null) {
                spinnerTeamName!!.visibility = View.VISIBLE
                val adapter = ArrayAdapter(
                    requireActivity(),
                    R.layout.raw_spinner_item_chart,
                    inningNameList
                )

                adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
                spinnerTeamName.adapter = adapter
                spinnerTeamName.setSelection(position)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Checks the play limit, skips the row already playing, and releases any other row. It then
     * moves the shared VideoView into the target row, starts it, records the position, and for
     * limited users counts the play.
     */
    private fun startPlay(position: Int) {
        Logger.d(" startPlay $position and $mCurPos")
        if (playLimited && NorviRex.getInstance().premiumFeaturesSettings != null) {
            if (playVideoCount > NorviRex.getInstance()
                    .premiumFeaturesSettings.chHighlightFreeVideoCount!!
            ) {
                mAdapter?.isShowLockView = true
                mAdapter?.notifyDataSetChanged()
                return
            }
        }

        // Prevents a restart when the idle scroll finds the row that is already playing.
        if (mCurPos == position) return
        if (mCurPos != -1) {
            releaseVideo()
        }
        // Positions at or past the list size are ignored.
        if (position < ballList.size) {
            val playerHighlightVideo = ballList[position]
            Logger.d("Video URL ${playerHighlightVideo.videoUrl}")
            mVideoView!!.setUrl(playerHighlightVideo.videoUrl) //设置视频地址
            var itemView = mLinearLayoutManager?.findViewByPosition(position)
            // A row that is not laid out returns here after setUrl, so nothing starts and mCurPos
            // stays unchanged.
            if (itemView == null) {
                return
            }

            val viewHolder = itemView.tag as VideoRecyclerViewAdapter.VideoHolder
            //把列表中预置的PrepareView添加到控制器中
            mController!!.addControlComponent(viewHolder.mPrepareView, true)
            // A view can have only one parent, and addView throws if the VideoView is still
            // attached to an earlier row.
            Utils.removeViewFormParent(mVideoView)
            viewHolder.mPlayerContainer.addView(mVideoView, 0)
            //播放之前将VideoView添加到VideoViewManager
            VideoViewManager.instance().add(mVideoView, "list")

            mVideoView!!.start()
            mCurPos = position
            // Recorded on the holder so that playCenteredItem can hand this index back to
            // startPlay.
            viewHolder.mPosition = position
            if (playLimited) {
                // Example: a stored count of 2 becomes 3 and is saved at once, so a restart keeps
                // the count.
                playVideoCount += 1
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                    .putInteger(
                        "pref_key_ch_highlight_play_video_count",
                        playVideoCount
                    )
            }
            try {
                // The ball type label comes from getBallType; logging failures are only printed.
                AnalyticsTracker.getInstance(activity).logEvent(
                    "ch_highlight_video_played",
                    "ballType",
                    getBallType(playerHighlightVideo), "source", "highlights_match"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * If the list is empty, holds another innings, or is filtered by type, it reloads through
     * setData with the ball's innings; that fetch comes back here through bindAdapter. Otherwise
     * it finds the ball's row, falling back to 0 when there is no match, and scrolls to it after
     * layout.
     */
    fun setCurrentBall(ball: CommentaryModel) {
        Logger.d("currentInning $currentInning  ball Inning ${ball.inning}")
        if (ballList.size == 0 || currentInning != ball.inning || (selectedType != "all")) {
            // isSuperOver is passed as 0 here, so this reload always takes the non-super-over
            // path.
            setData(matchInning, matchInnings, ball.inning, 0, ball)
            return
        }

        var position = 0
        Logger.d("ballList size ${ballList.size}")
        for (i in ballList.indices) {
            // Matches on the ball field only; the first equal entry wins.
            if (ball.ball.equals(ballList[i].ball)) {
                position = i
                break
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight).post {
            scrollToBall(position)
        }
    }

    fun setData(
        matchInning: ArrayList<MatchInning>, matchInnings: Int,
        currentInning: Int,
        isSuperOver: Int, commentaryModel: CommentaryModel?
    ) {
        // Must be set before setInningsData, which reads currentBall to choose the innings.
        currentBall = commentaryModel
        Logger.d("setData")
        setInningsData(matchInning, matchInnings, currentInning, isSuperOver)

    }

    companion object {

        private fun compareInnings(inning1: MatchInning, inning2: MatchInning): Int {
            // Subtraction gives ascending innings order; innings numbers are small, so it cannot
            // overflow.
            return inning1.inning - inning2.inning
        }
    }

    /**
     * Scrolls the row into view, nudges it, and plays it. It then clears the pending ball both
     * here and in the host, which must be a ScoreBoardActivity or the cast throws.
     */
    private fun scrollToBall(pos: Int) {
        Logger.d("POS > $pos Hights $height")
        requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight).scrollToPosition(pos)
        // Position 0 is already at the top and needs no nudge.
        if (pos > 0)
            requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight)
                .smoothScrollBy(0, if (height > 0) height / 4 else 100)
        // startPlay may find no laid-out row right after scrollToPosition; in that case it returns
        // without playing.
        startPlay(pos)
        currentBall = null
        (activity as ScoreBoardActivity).setCurrentBallNull()

    }
}
