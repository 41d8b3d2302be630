/*
 * Shows a set of match story pages in a non-swipeable ViewPager, with a StoriesProgressView moving
 * through them on a timer. After the view is created, readArguments reads the story and the save
 * flag, and fetchStories requests the story detail, builds one child page for each JSON section
 * that is present, and then calls setupPager. The progress view's onNext and onPrev callbacks move
 * currentPosition and the pager together, and each page change pushes the shared save status, hash
 * code, bottom text and view count into the selected page. The host activity must be
 * StoryDetailActivityKt, because several callbacks cast activity to it.
 */
package app.story

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.TabPagerAdapter
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.PlayerYearlyInningsBinding
import logging.Logger
import utils.AppUtils
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.story.StoryDetailActivityKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.teresaholfeld.stories.StoriesProgressView
import org.json.JSONException
import retrofit2.Call

class StoryFragment : Fragment(), StoriesProgressView.StoriesListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a safe call and
     * does nothing once the view is gone.
     */
    private var binding: PlayerYearlyInningsBinding? = null

    /**
     * Chooses which detail endpoint fetchStories calls; it is read from the activity intent, not
     * from the fragment arguments.
     */
    var isSaveStory = false

    /**
     * A value of 1 means saved: toggleSave sends "unsave" when it is 1 and "save" otherwise, then
     * flips it after a successful response.
     */
    var saveStatus = 0
    var totalViews = 0
    var saveEnabled = 0
    /**
     * Stays null until the detail response arrives, so setupPager's adapter-dependent steps are
     * skipped before then; its count is the number of progress segments.
     */
    var pagerAdapter: TabPagerAdapter? = null
    /**
     * Index of the page on screen, kept in step with the progress bar by onNext and onPrev and
     * reset to 0 by restart.
     */
    var currentPosition = 0

    var gestureDetector: GestureDetector? = null
    var storyHome: StoryHome? = null
    var bottomText = ""
    var storyData: String? = ""
    var hashCode = ""
    var postId = ""
    var shareText = ""
    /**
     * ACTION_DOWN must return true, because a view receives the matching ACTION_UP only if it
     * consumed the down; otherwise the story would stay paused after release.
     */
    private val pauseTouchListener = View.OnTouchListener { view, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                binding?.storiesView?.pause()
                return@OnTouchListener true
            }
            MotionEvent.ACTION_UP -> {
                binding?.storiesView?.resume()
                return@OnTouchListener true
            }
            else -> {
            }
        }
        return@OnTouchListener false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the Fragment framework adds the returned root to the
        // container itself.
        binding = PlayerYearlyInningsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("ClickableViewAccessibility")

    override fun onDestroy() {
        super.onDestroy()
        binding?.storiesView?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.storiesView?.destroy()
        // After this, network callbacks that still run find binding null, and their view updates
        // become no-ops.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Keeps the story timer from advancing while the fragment is not in the foreground;
        // onResume restarts it.
        binding?.storiesView?.pause()
    }

    override fun onResume() {
        super.onResume()
        binding?.storiesView?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the network request starts here; the pager is configured later from the response
        // callback, while the touch areas are active at once.
        readArguments()
        setupTouchListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupPager() {
        binding?.viewPagerStories?.adapter = pagerAdapter

        // Keeps one neighbouring page on each side created alongside the visible one.
        binding?.viewPagerStories?.offscreenPageLimit = 1
        binding?.viewPagerStories?.clipToPadding = false
        binding?.viewPagerStories?.setPagingEnabled(false)
        binding?.viewPagerStories?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // Every page change, whether from onNext, onPrev or restart, refreshes the shared
                // header data on the new page.
                notifyPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
        // The segment count must match the adapter count so that segments line up with pages; a
        // response with summary, badges and award gives three segments.
        pagerAdapter?.let { binding?.storiesView?.setStoriesCount(it.count) } // <- set stories
        // Each page gets 10000 ms, ten seconds, before the progress view moves on.
        binding?.storiesView?.setStoryDuration(10000L) // <- set a story duration
        binding?.storiesView?.setStoriesListener(this) // <- set listener
        binding?.viewPagerStories?.setOnTouchListener(pauseTouchListener)
        // notifyPageSelected returns early while a page fragment has no activity, so the first
        // page is notified after a 500 ms delay rather than at once.
        Handler().postDelayed(
            { showFirstStory() },
            500L
        )
    }

    // moves to the next story, wrapping around after the last one
    override fun onNext() {
        // With four pages, position 3 becomes 4, which equals the count and is reset to 0.
        currentPosition++
        pagerAdapter?.let {
            if (currentPosition == it.count)
                currentPosition = 0
        }

        binding?.viewPagerStories?.currentItem = currentPosition
    }

    // moves to the previous story, never below the first one
    override fun onPrev() {
        // At the first page, 0 becomes -1 and is clamped back to 0, so the pager stays on page 0.
        currentPosition--
        if (currentPosition < 0) currentPosition = 0
        binding?.viewPagerStories?.currentItem = currentPosition
    }

    /**
     * Called by the progress view after the last segment finishes; the host activity decides what
     * follows.
     */
    override fun onComplete() {
        (activity as StoryDetailActivityKt).onComplete()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListeners() {
        // One detector serves both tap areas. Because TapListener returns true only on single tap
        // up, onTouchEvent reports true for a quick tap and false for a press that turns into a
        // hold.
        gestureDetector = GestureDetector(activity, TapListener())

        // Each event goes to the detector first. A tap skips to the next segment, which the
        // progress view reports through onNext. Any other press pauses on down and resumes on
        // release, which gives press-and-hold pause. On a tap the ACTION_UP is taken by the skip
        // branch, so resume is not called for that release.
        binding?.next?.setOnTouchListener { v, event ->
            // the code for pause and press and hold
            val action = gestureDetector!!.onTouchEvent(event);
            if (action) {
                binding?.storiesView?.skip()
                return@setOnTouchListener true
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding?.storiesView?.pause()
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP -> {
                    binding?.storiesView?.resume()
                    return@setOnTouchListener true
                }
                else -> {
                }
            }


            false
        }

        // Mirrors the next area, but a tap calls reverse, which steps back one segment and reports
        // it through onPrev.
        binding?.previous?.setOnTouchListener { v, event ->
            // the code for pause and press and hold
            val action = gestureDetector!!.onTouchEvent(event);
            if (action) {
                binding?.storiesView?.reverse()
                return@setOnTouchListener true
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding?.storiesView?.pause()
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP -> {
                    binding?.storiesView?.resume()
                    return@setOnTouchListener true
                }
                else -> {
                }
            }
            false
        }

        binding?.tvStartAgain?.setOnClickListener { view ->
            restart(view)
        }

        // A pull pauses the timer when it starts and resumes it if the pull is cancelled; a
        // completed pull closes the host activity through finishWithResult.
        binding?.pullDownLayout?.setCallback(object : PullDownLayout.Callback {
            override fun onPullComplete() {
                (activity as StoryDetailActivityKt).finishWithResult()
            }

            override fun onPullStart() {

                binding?.storiesView?.pause()
            }

            override fun onPullCancel() {
                binding?.storiesView?.resume()
            }

            override fun onPull(f: Float) {
            }
        })


    }

    /**
     * Hides the finish and share views, rewinds to page 0, and clears and re-arms the progress
     * view with the same adapter count before starting again. The analytics call sits in a
     * try/catch so that a failure there cannot interrupt the restart.
     */
    private fun restart(view: View) {
        binding?.rtlFinishContent?.visibility = View.GONE
        binding?.lnrShare?.visibility = View.GONE
        binding?.rtlMainContent?.visibility = View.VISIBLE
        currentPosition = 0
        binding?.storiesView?.clear() //when restart
        binding?.viewPagerStories?.currentItem = 0
        pagerAdapter?.let { binding?.storiesView?.setStoriesCount(it.count) } // <- set stories
        binding?.storiesView?.setStoriesListener(this as StoriesProgressView.StoriesListener)
        binding?.storiesView?.startStories()

        try {
            val mFirebaseAnalytics = AnalyticsTracker.getInstance(activity)
            mFirebaseAnalytics.logEvent("start_again_story")
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    private fun showFirstStory() {
        // Runs from the delayed post, so the fragment may already be detached by then; the check
        // stops it from touching a removed fragment.
        if (!isAdded) return
        notifyPageSelected(0)
        // The progress bar is hidden only when the host has the expected activity type, so this
        // cast cannot fail.
        if (activity is StoryDetailActivityKt) {
            val storyDetailActivityKt = activity as StoryDetailActivityKt
            storyDetailActivityKt.hideProgressBar()
        }
    }

    /**
     * storyHome must be non-null here. Saved stories are fetched by id, and other stories by
     * typeCode and typeId with fixed "-1" and "" arguments.
     */
    private fun fetchStories() {
        var call: Call<JsonObject>?
        if (isSaveStory) {
            call = NorviRex.apiService.getSaveStoryDetail(
                AppUtils.getDeviceId(
                    activity
                ), NorviRex.getInstance().accessToken2, storyHome!!.id
            )
        } else {
            call = NorviRex.apiService.getStoryDetail(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                storyHome!!.typeCode,
                storyHome!!.typeId,
                "-1",
                ""
            )
        }

        ApiClient.enqueue(
            "get_stories",
            call,
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment has been removed, and every later
                    // step needs it attached.
                    if (!isAdded) return
                    // With an error no pages can be built, so the message is shown and the story
                    // screen is closed.
                    if (err != null) {
                        Logger.log("err $err")
                        AppUtils.showToast(activity, err.message, 1, true)
                        (activity as StoryDetailActivityKt).finishWithResult()

                        return
                    }
                    Logger.log("stories detail response $response")
                    try {
                        val jsonObject = response!!.jsonObject
                        val gson = Gson()
                        // When the response carries no JSON object, the pager is never set up and
                        // the screen stays as first inflated.
                        if (null != jsonObject) {

                            // The share text gets the single-space separator from
                            // getShareSeparator appended.
                            shareText = jsonObject.optString("share_text") + getShareSeparator()
                            postId = jsonObject.optString("_id")
                            saveEnabled = jsonObject.optInt("is_story_save_enable")
                            saveStatus = jsonObject.optInt("is_story_save")
                            totalViews = jsonObject.optInt("total_view")
                            hashCode = jsonObject.optString("hash_code")
                            bottomText = jsonObject.optString("bottom_text")
                            // optInt yields 0 when type_id is missing, and every page receives
                            // this value as match_id.
                            val matchId = jsonObject.optInt("type_id")
                            // Pages are added in a fixed order (summary, best_performances,
                            // badges, award, quick_insights_statements, moment_of_match,
                            // match_official), each only when its key holds a JSON object. A
                            // response with only summary and award gives two pages: the result
                            // page, then the heroes page.
                            pagerAdapter = TabPagerAdapter(childFragmentManager, 0)
                            val bundle = Bundle()

                            if (jsonObject.optJSONObject("summary") != null) {
                                val bundle1 = Bundle()
                                bundle1.putInt("match_id", matchId)
                                bundle1.putString(
                                    "filter_data_list",
                                    jsonObject.optJSONObject("summary").toString()
                                )
                                pagerAdapter!!.addFragment(StoryMatchResultFragment(), bundle1, "")
                            }
                            if (jsonObject.optJSONObject("best_performances") != null) {
                                val bundle1 = Bundle()
                                bundle1.putInt("match_id", matchId)
                                // The match type is read from "summary" and its "data" object;
                                // when either is absent, no match type is passed.
                                bundle1.putString("match_type", jsonObject.optJSONObject("summary")?.optJSONObject("data")?.optString("match_type"))
                                bundle1.putString(
                                    "filter_data_list",
                                    jsonObject.optJSONObject("best_performances").toString()
                                )
                                pagerAdapter!!.addFragment(StoryBestPerformerFragment(), bundle1, "")
                            }
                            // badges and moment_of_match both use StoryMatchBadgesFragment; the
                            // my_badges flag, true here and false below, is what tells them apart.
                            if (jsonObject.optJSONObject("badges") != null) {
                                val bundle1 = Bundle()
                                bundle1.putInt("match_id", matchId)
                                bundle1.putBoolean("my_badges", true)
                                bundle1.putString(
                                    "filter_data_list",
                                    jsonObject.optJSONObject("badges").toString()
                                )
                                pagerAdapter!!.addFragment(StoryMatchBadgesFragment(), bundle1, "")
                            }
                            if (jsonObject.optJSONObject("award") != null) {
                                val bundle1 = Bundle()
                                bundle1.putInt("match_id", matchId)
                                bundle1.putString(
                                    "filter_data_list",
                                    jsonObject.optJSONObject("award").toString()
                                )
                                pagerAdapter!!.addFragment(StoryMatchHeroesFragment(), bundle1, "")
                            }
                            // quick_insights_statements and match_official share
                            // StoryQuickInsightsFragment and are told apart by extra_is_official,
                            // false here and true below.
                            if (jsonObject.optJSONObject("quick_insights_statements") != null) {
                                val bundle1 = Bundle()
                                bundle1.putInt("match_id", matchId)
                                bundle1.putBoolean("extra_is_official", false)
                                bundle1.putString(
                                    "filter_data_list",
                                    jsonObject.optJSONObject("quick_insights_statements").toString()
                                )
                                pagerAdapter!!.addFragment(StoryQuickInsightsFragment(), bundle1, "")
                            }
                            if (jsonObject.optJSONObject("moment_of_match") != null) {
                                val bundle1 = Bundle()
                                bundle1.putInt("match_id", matchId)
                                bundle1.putBoolean("my_badges", false)
                                bundle1.putString(
                                    "filter_data_list",
                                    jsonObject.optJSONObject("moment_of_match").toString()
                                )
                                pagerAdapter!!.addFragment(StoryMatchBadgesFragment(), bundle1, "")
                            }

                            if (jsonObject.optJSONObject("match_official") != null) {
                                val bundle1 = Bundle()
                                bundle1.putInt("match_id", matchId)
                                bundle1.putString(
                                    "filter_data_list",
                                    jsonObject.optJSONObject("match_official").toString()
                                )
                                bundle1.putBoolean("extra_is_official", true)
                                pagerAdapter!!.addFragment(StoryQuickInsightsFragment(), bundle1, "")
                            }

                            // Must follow all the addFragment calls, because setupPager reads the
                            // adapter count for the progress bar.
                            setupPager()
                        }
                    } catch (e: JSONException) {
                        // Failures during parsing are only printed; if one happens before
                        // setupPager, no pages are shown.
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        )
    }

    private fun readArguments() {

        // The story comes from the fragment arguments, but the save flag comes from the activity's
        // intent, so the fragment must be attached for requireActivity.
        storyHome = arguments?.getParcelable("extra_story")
        isSaveStory =
            requireActivity().intent.getBooleanExtra("extra_is_save_story", false)
        storyData = storyHome?.data

        // The fetch starts right away; fetchStories dereferences storyHome, so the "extra_story"
        // argument has to be present.
        fetchStories()
    }


    /**
     * Only single tap up returns true. onDown keeps its default false, so the down event still
     * reaches the pause branch of the touch listeners.
     */
    inner class TapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }

    fun resumeStory() {
        // Restarts the progress bar at currentPosition and moves the pager there, so both resume
        // on the same page.
        binding?.storiesView?.startStories(currentPosition)
        binding?.viewPagerStories?.currentItem = currentPosition
    }

    fun notifyPageSelected(pos: Int) {
        println(" position $pos")
        // The page fragment may be missing or not yet attached; in either case the method returns
        // without updating anything.
        val fragment = pagerAdapter?.getFragment(pos)
        if (null == fragment || null == fragment.activity) return
        // Each page type has its own update method, but all of them receive the same four shared
        // values; a page of any other type is left unchanged.
        if (fragment is StoryMatchResultFragment) {
            fragment.updateLikeButton(
                saveStatus,
                hashCode,
                bottomText,
                totalViews
            )
        } else if (fragment is StoryBestPerformerFragment) {
            fragment.updateHeader(
                saveStatus,
                hashCode,
                bottomText,
                totalViews
            )
        } else if (fragment is StoryMatchBadgesFragment) {
            fragment.updateCard(
                saveStatus,
                hashCode,
                bottomText,
                totalViews
            )
        } else if (fragment is StoryQuickInsightsFragment) {
            fragment.updateLikeView(
                saveStatus,
                hashCode,
                bottomText,
                totalViews
            )
        } else if (fragment is StoryMatchHeroesFragment) {
            fragment.updateEndorsement(
                saveStatus,
                hashCode,
                bottomText,
                totalViews
            )
        }
    }
    /**
     * A single space that fetchStories appends to the share text.
     */
    fun getShareSeparator(): String {
        return " "
    }
    /**
     * The request depends on the current status: 1 sends "unsave", anything else sends "save". The
     * local status flips only after a successful response, so after an error the page keeps
     * showing the old state.
     */
    fun toggleSave() {
        ApiClient.enqueue(
            "like-unlike-post",
            NorviRex.apiService.setSaveUnsave(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                postId,
                if (saveStatus == 1) "unsave" else "save"
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        Logger.log("err $err")
                        return
                    }
                    try {
                        Logger.log("save story response$response")
                        // For example, a status of 1 becomes 0 here, matching the "unsave" request
                        // that was sent.
                        if (saveStatus == 1) saveStatus = 0 else saveStatus = 1
                        // If the view is gone, the method returns before refreshing the page, but
                        // the new status is already stored for the next notifyPageSelected.
                        var index = binding?.viewPagerStories?.currentItem ?: return
                        notifyPageSelected(index)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }
}
