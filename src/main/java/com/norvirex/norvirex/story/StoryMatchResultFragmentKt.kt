/*
 * Shows a match-result story as a row of pages in a ViewPager, with a StoriesProgressView timer
 * driving the page changes. Once the view exists, readArguments takes the StoryHome and calls
 * loadStoryDetails. That fetches the story JSON and builds one child page for each section
 * present, then setupViewPager joins the pager and the progress bar and sets up the first page 500
 * ms later. The progress view's onNext and onPrev move currentIndex and the pager together, and
 * touch areas pause, resume, skip or reverse the timer. The save flag, hash code and bottom text
 * are pushed into the visible page by initFragment on each page selection and after a save toggle.
 */
package com.norvirex.norvirex.story

import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.norvirex.android.util.Utils
import com.norvirex.android.view.CustomViewPager
import com.norvirex.android.view.PullDownLayout
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.teresaholfeld.stories.StoriesProgressView

import org.json.JSONException

import retrofit2.Call

/**
 * Acts as the StoriesListener for the progress view, so the timer's onNext, onPrev and onComplete
 * callbacks drive the pager.
 */
public class StoryMatchResultFragmentKt : Fragment(), StoriesProgressView.StoriesListener {
    /**
     * Read from the activity intent in readArguments; it picks the saved-story endpoint (by story
     * id) over the live one (by type code and type id).
     */
    private var isSaveStory: Boolean = false
    /**
     * A value of 1 means saved. saveUnsaveStory treats any other value as unsaved, so a successful
     * toggle turns it into 1.
     */
    var isStorySave: Int = 0
    var isStorySaveEnable: Int = 0
    internal var adapter: com.norvirex.norvirex.tournament.CommonPagerAdapter? = null
    var storyMatchSummaryFragmentKt: com.norvirex.norvirex.story.StoryMatchSummaryFragmentKt? = null
    var storyMatchAwardsFragmentKt: com.norvirex.norvirex.story.StoryMatchAwardsFragmentKt? = null
    /**
     * Index of the page being shown, kept in step with the pager. onNext wraps it to 0 past the
     * last page, onPrev holds it at 0, and restartStories resets it.
     */
    var currentIndex: Int = 0
    internal var handler: Handler? = null
    private var gestureDetector: GestureDetector? = null
    var storyHome: StoryHome? = null
    private var bottomText: String? = ""
    private var storyData: String? = ""
    private var storyHashCode: String? = ""
    var storyId: String? = ""
    var shareMessage: String? = ""
    /**
     * Holding a finger on the pager pauses the timer and lifting it resumes. DOWN returns true so
     * that the matching UP reaches this listener. setupViewPager attaches it.
     */
    val onTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.getAction()) {
                MotionEvent.ACTION_DOWN -> {
                    requireView().findViewById<StoriesProgressView>(R.id.storiesView).pause()
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    requireView().findViewById<StoriesProgressView>(R.id.storiesView).resume()
                    return true
                }
            }
            return false
        }
    }

    /**
     * Hides the finish and share panels and shows the main content again. It rewinds the pager to
     * page 0, clears the progress view, and sets the count and listener again before startStories.
     * An analytics failure is caught and printed, so it cannot stop the restart.
     */
    private fun restartStories(fragment: StoryMatchResultFragmentKt, view: View) {
        fragment.requireView().findViewById<RelativeLayout>(R.id.rtlFinishContent).setVisibility(View.GONE)
        fragment.requireView().findViewById<RelativeLayout>(R.id.rtlShare).setVisibility(View.GONE)
        fragment.requireView().findViewById<RelativeLayout>(R.id.rtlMainContent).setVisibility(View.VISIBLE)

        fragment.currentIndex = 0
        fragment.requireView().findViewById<StoriesProgressView>(R.id.storiesView).clear()
        fragment.requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).setCurrentItem(0)

        // The count is null while no details have loaded, and then the stories count is left as it
        // was.
        val counts = fragment.adapter?.getCount()
        if (counts != null) {
            fragment.requireView().findViewById<StoriesProgressView>(R.id.storiesView).setStoriesCount(counts)
        }

        fragment.requireView().findViewById<StoriesProgressView>(R.id.storiesView).setStoriesListener(fragment)
        fragment.requireView().findViewById<StoriesProgressView>(R.id.storiesView).startStories()
        try {
           AnalyticsTracker.getInstance(fragment.activity).logEvent("start_again_story")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs from the delayed Handler in setupViewPager. The isAdded check covers a fragment
     * detached during the 500 ms wait. It sets up page 0 by hand, since the page listener reacts
     * only to later page changes, then hides the host's progress bar when the host is a
     * StoryDetailActivityKt.
     */
    private fun finishInitAfterDelay(fragment: StoryMatchResultFragmentKt) {
        if (!fragment.isAdded)
            return
        fragment.initFragment(0)
        if (fragment.activity is StoryDetailActivityKt)
            (fragment.activity as StoryDetailActivityKt).hideProgressBar()
    }

    /**
     * A press pauses the timer. If the GestureDetector reports the release as a single tap, the
     * next area skips and the previous area reverses. A release that is not a tap (for example
     * after a long press) resumes. TapGestureListener returns true for every single tap up, which
     * makes that split work.
     */
    fun setupListeners() {
        val fragment = this
        gestureDetector =
                GestureDetector(activity, TapGestureListener())
        requireView().findViewById<View>(R.id.next).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // DOWN does not count as a tap here, so it falls through to the pause branch
                // below. Only the UP of a short tap takes this branch.
                if (fragment.gestureDetector?.onTouchEvent(event)!!) {
                    requireView().findViewById<StoriesProgressView>(R.id.storiesView).skip()
                    return true
                }
                when (event?.getAction()) {
                    MotionEvent.ACTION_DOWN -> {
                        requireView().findViewById<StoriesProgressView>(R.id.storiesView).pause()
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        requireView().findViewById<StoriesProgressView>(R.id.storiesView).resume()
                        return true
                    }
                }
                return false
            }
        })

        requireView().findViewById<View>(R.id.previous).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (fragment.gestureDetector?.onTouchEvent(event)!!) {
                    requireView().findViewById<StoriesProgressView>(R.id.storiesView).reverse()
                    return true
                }
                when (event?.getAction()) {
                    MotionEvent.ACTION_DOWN -> {
                        requireView().findViewById<StoriesProgressView>(R.id.storiesView).pause()
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        requireView().findViewById<StoriesProgressView>(R.id.storiesView).resume()
                        return true
                    }
                }
                return false
            }
        })

        // The start-again button replays the story from the first page without fetching it again.
        requireView().findViewById<TextView>(R.id.tvStartAgain).setOnClickListener({ view -> restartStories(fragment, view) })


        // Pulling down pauses the timer and a cancelled pull resumes it. A completed pull closes
        // the host through finishWithResult, which expects the host to be a StoryDetailActivityKt.
        requireView().findViewById<PullDownLayout>(R.id.haulerView).setCallback(object : PullDownLayout.Callback {

            override fun onPullStart() {
                requireView().findViewById<StoriesProgressView>(R.id.storiesView)?.pause()
            }

            override fun onPullCancel() {
                requireView().findViewById<StoriesProgressView>(R.id.storiesView)?.resume()
            }

            override fun onPullComplete() {
                (activity as StoryDetailActivityKt).finishWithResult()
            }

            override fun onPull(progress: Float) {

            }
        })
    }

    /**
     * function to load story details
     */
    fun loadStoryDetails() {
        // Requires storyHome to be set by readArguments; the non-null assertions below throw if
        // the arguments had no extra_story.
        val fragment = this
        var call: Call<JsonObject>? = null
        if (isSaveStory) {
            call = NorviRex.apiService.getSaveStoryDetail(Utils.udid(activity),
                    NorviRex.getInstance().accessToken2, storyHome!!.id)
        } else {
            call = NorviRex.apiService.getStoryDetail(Utils.udid(activity),
                    NorviRex.getInstance().accessToken2, storyHome!!.typeCode, storyHome!!.typeId)
        }

        // The isAdded check drops responses that arrive after the fragment has left. An error
        // shows a toast and closes the host activity, so no half-built pager remains.
        ApiCallManager.enqueue("get_stories", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, responseData: BaseResponse?) {
                if (!fragment.isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("err $err")
                    Utils.showToast(fragment.activity, err.message, 1, true)
                    (fragment.activity as StoryDetailActivityKt).finishWithResult()
                    return
                }
                Logger.d("stories detail response $responseData")
                try {
                    val jsonObject = responseData!!.jsonObject
                    val gson = Gson()
                    if (jsonObject != null) {
                        // The share message is the server's share_text with getAppLinkUrl()
                        // appended.
                        shareMessage = jsonObject.optString("share_text") + getAppLinkUrl()
                        storyId = jsonObject.optString("_id")
                        isStorySaveEnable = jsonObject.optInt("is_story_save_enable")
                        isStorySave = jsonObject.optInt("is_story_save")
                        storyHashCode = jsonObject.optString("hash_code")
                        bottomText = jsonObject.optString("bottom_text")
                        // The match id comes from type_id and goes into every page's bundle.
                        val matchId = jsonObject.optInt("type_id")
                        val fm = childFragmentManager
                        // Each load builds a new adapter. Pages are added in a fixed order:
                        // summary, best performances, badges, award, quick insights, moment of
                        // match, official. A missing section is skipped, so positions shift. With
                        // only summary and award present there are 2 pages, and award sits at
                        // index 1.
                        adapter = CommonPagerAdapter(fm, 0)
                        val bundle = Bundle()
                        val summary = jsonObject.optJSONObject("summary")
                        if (summary != null) {
                            val bundleSummary = Bundle()
                            bundleSummary.putInt("match_id", matchId)
                            bundleSummary.putString("filter_data_list", jsonObject.optJSONObject("summary").toString())
                            adapter!!.addFragmentWithBundle(StoryMatchSummaryFragmentKt(), bundleSummary, "")
                        }

                        if (jsonObject.optJSONObject("best_performances") != null) {
                            val bundlePerformance = Bundle()
                            bundlePerformance.putInt("match_id", matchId)
                            // The match type is read from the summary section's "data" object. When
                            // either is missing, no match type is passed.
                            bundlePerformance.putString("match_type", jsonObject.optJSONObject("summary")?.optJSONObject("data")?.optString("match_type"))
                            bundlePerformance.putString("filter_data_list", jsonObject.optJSONObject("best_performances").toString())
                            adapter!!.addFragmentWithBundle(StoryMatchBestPerformanceFragmentKt(), bundlePerformance, "")
                        }

                        if (jsonObject.optJSONObject("badges") != null) {
                            val bundleBadges = Bundle()
                            bundleBadges.putInt("match_id", matchId)
                            // Badges and moment of match both use StoryMatchBadgesFragmentKt; this
                            // my_badges flag (true here, false below) tells them apart.
                            bundleBadges.putBoolean("my_badges", true)
                            bundleBadges.putString("filter_data_list", jsonObject.optJSONObject("badges").toString())
                            adapter!!.addFragmentWithBundle(StoryMatchBadgesFragmentKt(), bundleBadges, "")
                        }

                        if (jsonObject.optJSONObject("award") != null) {
                            val bundleAward = Bundle()
                            bundleAward.putInt("match_id", matchId)
                            bundleAward.putString("filter_data_list", jsonObject.optJSONObject("award").toString())
                            adapter!!.addFragmentWithBundle(StoryMatchAwardsFragmentKt(), bundleAward, "")
                        }

                        if (jsonObject.optJSONObject("quick_insights_statements") != null) {
                            val bundleInsights = Bundle()
                            bundleInsights.putInt("match_id", matchId)
                            // Quick insights and match officials share
                            // StoryMatchQuickInsightsFragmentKt; extra_is_official is false here
                            // and true for the official page.
                            bundleInsights.putBoolean("extra_is_official", false)
                            bundleInsights.putString("filter_data_list", jsonObject.optJSONObject("quick_insights_statements").toString())
                            adapter!!.addFragmentWithBundle(StoryMatchQuickInsightsFragmentKt(), bundleInsights, "")
                        }

                        if (jsonObject.optJSONObject("moment_of_match") != null) {
                            val bundleMoment = Bundle()
                            bundleMoment.putInt("match_id", matchId)
                            bundleMoment.putBoolean("my_badges", false)
                            bundleMoment.putString("filter_data_list", jsonObject.optJSONObject("moment_of_match").toString())
                            adapter!!.addFragmentWithBundle(StoryMatchBadgesFragmentKt(), bundleMoment, "")
                        }

                        if (jsonObject.optJSONObject("match_official") != null) {
                            val bundleOfficial = Bundle()
                            bundleOfficial.putInt("match_id", matchId)
                            bundleOfficial.putString("filter_data_list", jsonObject.optJSONObject("match_official").toString())
                            bundleOfficial.putBoolean("extra_is_official", true)
                            adapter!!.addFragmentWithBundle(StoryMatchQuickInsightsFragmentKt(), bundleOfficial, "")
                        }
                        // Runs only when the response holds a JSON object. Any exception while
                        // building pages is caught and printed, which leaves the pager without an
                        // adapter.
                        setupViewPager()

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * The story comes from the fragment arguments but the save flag comes from the host activity's
     * intent, so the fragment must be attached; this is also what starts the network load.
     */
    fun readArguments() {
        storyHome = getArguments()?.getParcelable<StoryHome>("extra_story")
        isSaveStory = activity!!.intent.getBooleanExtra("extra_is_save_story", false)
        storyData = storyHome?.data
        loadStoryDetails()
    }

    /**
     * function to initialize view pager and the story progress view
     */
    fun setupViewPager() {

        // Paging is turned off with setPagingEnabled(false). In this class, page changes come from
        // setCurrentItem in onNext, onPrev, restartStories and startStory.
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).setAdapter(adapter)
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).setOffscreenPageLimit(1)
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).setClipToPadding(false)
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).setPagingEnabled(false)
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Each newly selected page gets the current save state; page 0 gets it from
            // finishInitAfterDelay instead.
            override fun onPageSelected(position: Int) {
                initFragment(position)
            }
        })
        val counts = adapter?.getCount()
        if (counts != null) {
            requireView().findViewById<StoriesProgressView>(R.id.storiesView).setStoriesCount(counts)
        }
        // Each page runs for 10 seconds before the progress view moves on to the next.
        requireView().findViewById<StoriesProgressView>(R.id.storiesView).setStoryDuration(10000L)
        requireView().findViewById<StoriesProgressView>(R.id.storiesView).setStoriesListener(this)

        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).setOnTouchListener(onTouchListener)
        val fragment = this
        // The wait gives the pager time to attach its first child fragment before initFragment(0)
        // checks that the fragment has an activity.
        Handler().postDelayed({ finishInitAfterDelay(fragment) }, 500)
    }

    fun getAppLinkUrl(): String? {
        return " "
    }

    /**
     * Returns without effect when the adapter is null, the position has no page, or the page is
     * not yet attached. Every known page type gets the same three values, so a toggle from 0 to 1
     * reaches whichever page is shown.
     */
    fun initFragment(position: Int) {
        System.out.println(" position " + position)
        val frag = adapter?.getFragment(position)
        if (frag == null || frag.getActivity() == null) {
            return
        }
        if (frag is StoryMatchSummaryFragmentKt) {
            frag.setSaveState(isStorySave, storyHashCode, bottomText)
        } else if (frag is StoryMatchBestPerformanceFragmentKt) {
            frag.setSaveState(isStorySave, storyHashCode, bottomText)
        } else if (frag is StoryMatchBadgesFragmentKt) {
            frag.setSaveState(isStorySave, storyHashCode, bottomText)
        } else if (frag is StoryMatchQuickInsightsFragmentKt) {
            frag.setSaveState(isStorySave, storyHashCode, bottomText)
        } else if (frag is StoryMatchAwardsFragmentKt) {
            frag.setSaveState(isStorySave, storyHashCode, bottomText)
        }
    }

    /**
     * The end of the last page is handed to the host activity, which must be a
     * StoryDetailActivityKt.
     */
    override fun onComplete() {
        (activity as StoryDetailActivityKt).onComplete()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_player_yearly_innings, container, false)
    }

    /**
     * The progress view is destroyed while the view still exists, before super tears it down.
     */
    override fun onDestroyView() {
        view?.findViewById<StoriesProgressView>(R.id.storiesView)?.destroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // the view may already be gone at this point
        view?.findViewById<StoriesProgressView>(R.id.storiesView)?.destroy()
    }

    /**
     * With 3 pages and currentIndex 2, the increment makes 3, which equals the count, so the index
     * wraps to 0. With a null adapter the count never matches and the index just grows.
     */
    override fun onNext() {
        val counts = adapter?.getCount()
        currentIndex++
        // wrap around to the first story after the last one
        if (counts == currentIndex)
            currentIndex = 0
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).setCurrentItem(currentIndex)
    }

    /**
     * Stops the timer while the fragment is not in the foreground, and onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<StoriesProgressView>(R.id.storiesView)?.pause()
    }

    /**
     * At 0 the decrement gives -1, which is clamped back to 0, so the pager stays on the first
     * page.
     */
    override fun onPrev() {
        currentIndex--
        if (currentIndex < 0)
            currentIndex = 0
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).setCurrentItem(currentIndex)
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<StoriesProgressView>(R.id.storiesView)?.resume()
    }

    /**
     * readArguments starts the asynchronous load, and setupListeners attaches the touch handlers
     * at once, before any pages exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupListeners()
    }

    /**
     * The action is chosen from the current flag: saved (1) sends unsave, anything else sends
     * save. The request is sent under the like-unlike-post tag.
     */
    fun saveUnsaveStory() {
        val fragment = this
        var storyAction = ""
        storyAction = if (isStorySave == 1) "unsave" else "save"
        ApiCallManager.enqueue("like-unlike-post", NorviRex.apiService.setSaveUnsave(Utils.udid(activity),
                NorviRex.getInstance().accessToken2, storyId, storyAction), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, responseData: BaseResponse?) {
                if (!fragment.isAdded) {
                    return
                }
                // On error the local flag stays as it was, so the pages keep showing the old save
                // state.
                if (err != null) {
                    Logger.d("err $err")
                    return
                }
                try {
                    Logger.d("save story response$responseData")
                    // The flag is flipped locally rather than read back from the response.
                    if (isStorySave == 1)
                        isStorySave = 0
                    else
                        isStorySave = 1

                    // Refreshes only the visible page. Other pages pick up the new flag when they
                    // are next selected.
                    initFragment(requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).currentItem)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Starts the timer at currentIndex and moves the pager to the same page, so both show the same
     * story.
     */
    fun startStory() {
        requireView().findViewById<StoriesProgressView>(R.id.storiesView).startStories(currentIndex)
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).setCurrentItem(currentIndex)
    }

    /**
     * Claims every single tap up, so the next and previous areas treat a quick tap as a skip or
     * reverse.
     */
    inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return true
        }

    }
}
