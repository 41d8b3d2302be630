/*
 * Loads a story's item list from one of two API calls and builds a pager with one page fragment
 * per item. It then lets a StoriesProgressView step through those pages on a timer. onViewCreated
 * reads the arguments and starts the request; the response callback fills adapter and storyItems
 * and calls setupPager, which wires the progress view and, after a delay, refreshes the starting
 * page. storyItems, storyId, saveStatus and currentPosition are shared by the page-change handler,
 * the progress callbacks and toggleSaveStory. Touches on the pager and on the next and previous
 * areas pause, resume, skip or reverse the progress, and a completed pull-down closes the story.
 */
package app.story

import android.app.Activity
import android.content.Intent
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
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.story.StoryDetailActivityKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.teresaholfeld.stories.StoriesProgressView
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call
import unnamed.StoryDetailCommon

/**
 * The progress view calls onNext, onPrev and onComplete through this listener to move the pager.
 * The host activity must be a StoryDetailActivityKt, because finishWithResult and onComplete cast
 * to it without a check.
 */
class StoryDetailFragment2 : Fragment(), StoriesProgressView.StoriesListener {
    /**
     * Save flag of the current item, read from "is_story_save". 1 means saved, since
     * toggleSaveStory sends "unsave" for 1 and "save" for any other value.
     */
    private var saveStatus = 0
    var adapter: TabPagerAdapter? = null
    /**
     * Page index the progress callbacks move; onNext wraps it to 0 past the last page and onPrev
     * keeps it from going below 0.
     */
    private var currentPosition = 0
    private var gestureDetector: GestureDetector? = null
    var storyHome: StoryHome? = null
    private var isSaveStory = false
    var binding: PlayerYearlyInningsBinding? = null
    var storyData: String? = ""
    var fromSource: String? = ""
    /**
     * Id sent by toggleSaveStory. It is set from "_id" of the item last synced, so it must belong
     * to the visible page before a toggle.
     */
    private var storyId: String? = ""
    /**
     * Raw items from the response, kept so a page's save flag can be reread when the page is
     * selected and written back after a toggle.
     */
    private var storyItems: JSONArray? = null
    /**
     * Starting page index taken from the activity intent; it is null when the intent has no
     * extras, and the code then falls back to 0.
     */
    var position: Int? = 0
    var extraId: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PlayerYearlyInningsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // readArguments must run first: it sets storyHome, which fetchStories dereferences with
        // !!, and it starts the request.
        readArguments()
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroyView runs before onDestroy and sets binding to null, so this call reaches the
        // progress view only if binding is still set.
        if (binding?.storiesView != null) binding?.storiesView?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.storiesView?.destroy()
        // Cleared because the fragment can outlive its view; the null-safe binding calls elsewhere
        // then do nothing once the view is gone.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and resuming in onResume keep the story timer in step with the fragment
        // being visible.
        if (binding?.storiesView != null) binding?.storiesView?.pause()
    }

    override fun onResume() {
        super.onResume()
        Logger.log("onResume")
        if (binding?.storiesView != null) binding?.storiesView?.resume()
    }

    /**
     * Returning true makes GestureDetector.onTouchEvent report true on the up event of a tap,
     * which the next and previous listeners use to tell a tap from a hold.
     */
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }

    // Holding the pager pauses the story progress, releasing it resumes
    private val touchListener = View.OnTouchListener { _, event ->
        Logger.log("event ${event.action}")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (binding != null) binding?.storiesView?.pause()
                true
            }

            MotionEvent.ACTION_UP -> {
                if (binding != null) binding?.storiesView?.resume()
                true
            }

            else -> false
        }
    }

    private fun initListeners() {
        // One detector serves both tap areas, so its state follows whichever area was touched
        // last.
        gestureDetector = GestureDetector(activity, GestureListener())
        // Trace of a tap: on ACTION_DOWN the detector returns false, because
        // SimpleOnGestureListener.onDown returns false, so the story pauses. On a quick ACTION_UP
        // onSingleTapUp returns true, skip is called and the listener returns before the resume
        // branch. A long press or a drag gets no onSingleTapUp, so its ACTION_UP falls through and
        // resumes the progress.
        binding?.next?.setOnTouchListener { _, event ->
            val result = gestureDetector?.onTouchEvent(event)
            if (result == true) {
                if (binding != null) binding?.storiesView?.skip()
                return@setOnTouchListener true
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (binding != null) binding?.storiesView?.pause()
                    true
                }

                MotionEvent.ACTION_UP -> {
                    if (binding != null) binding?.storiesView?.resume()
                    true
                }

                else -> false
            }
        }
        // Same pattern as the next area, except that a tap calls reverse to step back one story.
        binding?.previous?.setOnTouchListener { _, event ->
            val result = gestureDetector?.onTouchEvent(event)
            if (result == true) {
                if (binding != null) binding?.storiesView?.reverse()
                return@setOnTouchListener true
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (binding != null) binding?.storiesView?.pause()
                    true
                }

                MotionEvent.ACTION_UP -> {
                    if (binding != null) binding?.storiesView?.resume()
                    true
                }

                else -> false
            }
        }

        // Starting a pull pauses the progress and a cancelled pull resumes it. A completed pull
        // closes the story through the host; the pull offset is not used.
        binding?.pullDownLayout?.setCallback(object : PullDownLayout.Callback {
            override fun onPullStart() {
                if (binding?.storiesView != null) binding?.storiesView?.pause()
            }

            override fun onPull(offsetPercent: Float) {

            }

            override fun onPullCancel() {
                if (binding?.storiesView != null) binding?.storiesView?.resume()
            }

            override fun onPullComplete() {
                finishWithResult()
            }
        })
    }

    private fun finishWithResult() {
        (activity as StoryDetailActivityKt).finishWithResult()
    }

    /**
     * Chooses the page for items parsed into StoryDetailCommon: typeCode 1, 2, 3 and 8 through 20
     * map to a fragment, and any other code returns null. Example: typeCode 12 gives
     * StoryDetailFragment3.
     */
    private fun createTypeFragment(): Fragment? {
        return if (storyHome!!.typeCode == 1) {
            NewsStoryFragment()
        } else if (storyHome!!.typeCode == 2) {
            PollStoryFragment()
        } else if (storyHome!!.typeCode == 3) {
            StoryQuizFragment()
        } else if (storyHome!!.typeCode in 8..20) {
            StoryDetailFragment3()
        } else {
            null
        }
    }

    private fun fetchStories() {
        // isSaveStory, read from the activity intent, selects the saved-story endpoint, which is
        // keyed only by the storyHome id. Otherwise the request carries typeCode, typeId (-1 when
        // null), extraId and fromSource.
        val call: Call<JsonObject> = if (isSaveStory) {
            NorviRex.apiService.getSaveStoryDetail(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                storyHome!!.id
            )
        } else {
            NorviRex.apiService.getStoryDetail(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                storyHome!!.typeCode,
                storyHome?.typeId ?: -1,
                extraId,
                fromSource
            )
        }

        ApiClient.enqueue("get_stories", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, resObj: BaseResponse?) {
                // The response can arrive after the fragment has left its activity; returning here
                // keeps activity and childFragmentManager from being used then.
                if (!isAdded) return

                if (error != null) {
                    Logger.log("err $error")

                    // For typeCode 30 an error sets RESULT_CANCELED and finishes the activity
                    // directly without a toast; every other type shows the error message first and
                    // then calls finishWithResult.
                    if (storyHome?.typeCode == 30) {
                        val intent = Intent()
                        activity?.setResult(Activity.RESULT_CANCELED, intent)
                        activity?.finish()
                    } else {
                        AppUtils.showToast(activity, error.message, 1, true)
                        finishWithResult()
                    }
                } else {
                    Logger.log("stories detail response $resObj")
                    try {
                        val gsonStoryResponse = Gson()
                        // resObj!! throws when there is no response object. That throw, and any
                        // other thrown while pages are built, ends in the catch blocks below. A
                        // null jsonArray leaves the pager without an adapter.
                        val jsonArray = resObj!!.jsonArray
                        if (jsonArray != null) {
                            storyItems = jsonArray
                            adapter =
                                TabPagerAdapter(
                                    childFragmentManager, 0
                                )
                            // Each branch below assigns a new Bundle before filling it, so no two
                            // pages share arguments.
                            var bundle = Bundle()
                            val count: Int = jsonArray.length()
                            // One page per story item; the page fragment depends on the story type code
                            for (i in 0 until count) {

                                // Each typed branch passes the item's raw JSON as
                                // "filter_data_list" and overwrites storyId and saveStatus. After
                                // the loop they hold the last item's values until refreshPageAt
                                // syncs the selected page. Example: three items saved as 0, 1, 0
                                // leave saveStatus at 0.
                                if (storyHome!!.typeCode == 6) {
                                    bundle = Bundle()
                                    storyId = jsonArray.optJSONObject(i).optString("_id")
                                    saveStatus = jsonArray.optJSONObject(i).optInt("is_story_save")
                                    bundle.putString(
                                        "filter_data_list", jsonArray.optJSONObject(i).toString()
                                    )
                                    adapter?.addFragment(
                                        StoryDailyTopPerformersFragment(), bundle, ""
                                    )
                                } else if (storyHome!!.typeCode == 22) {
                                    bundle = Bundle()
                                    storyId = jsonArray.optJSONObject(i).optString("_id")
                                    saveStatus = jsonArray.optJSONObject(i).optInt("is_story_save")

                                    bundle.putString(
                                        "filter_data_list", jsonArray.optJSONObject(i).toString()
                                    )
                                    adapter?.addFragment(
                                        LastWeekPerformanceFragment(), bundle, ""
                                    )
                                } else if (storyHome!!.typeCode in 23..25) {
                                    bundle = Bundle()
                                    storyId = jsonArray.optJSONObject(i).optString("_id")
                                    saveStatus = jsonArray.optJSONObject(i).optInt("is_story_save")

                                    bundle.putString(
                                        "filter_data_list", jsonArray.optJSONObject(i).toString()
                                    )
                                    // Types 23 to 29 and 31 also receive storyHome as
                                    // "extra_story"; types 6, 22, 30, 32 and 33 do not.
                                    bundle.putParcelable("extra_story", storyHome)
                                    adapter?.addFragment(
                                        StoryDetailFragment(), bundle, ""
                                    )
                                } else if (storyHome!!.typeCode in 26..27) {
                                    bundle = Bundle()
                                    storyId = jsonArray.optJSONObject(i).optString("_id")
                                    saveStatus = jsonArray.optJSONObject(i).optInt("is_story_save")

                                    bundle.putString(
                                        "filter_data_list", jsonArray.optJSONObject(i).toString()
                                    )
                                    bundle.putParcelable("extra_story", storyHome)
                                    adapter?.addFragment(
                                        StoryTableTopperFragment(), bundle, ""
                                    )
                                } else if (storyHome!!.typeCode in 28..29) {
                                    bundle = Bundle()
                                    storyId = jsonArray.optJSONObject(i).optString("_id")
                                    saveStatus = jsonArray.optJSONObject(i).optInt("is_story_save")

                                    bundle.putString(
                                        "filter_data_list", jsonArray.optJSONObject(i).toString()
                                    )
                                    bundle.putParcelable("extra_story", storyHome)
                                    adapter?.addFragment(
                                        StoryFragmentH(), bundle, ""
                                    )
                                } else if (storyHome!!.typeCode == 30
                                    || storyHome!!.typeCode == 32 || storyHome!!.typeCode == 33
                                ) {
                                    bundle = Bundle()
                                    storyId = jsonArray.optJSONObject(i).optString("_id")
                                    saveStatus = jsonArray.optJSONObject(i).optInt("is_story_save")

                                    bundle.putString(
                                        "filter_data_list", jsonArray.optJSONObject(i).toString()
                                    )
                                    adapter?.addFragment(
                                        StoryFragmentR(), bundle, ""
                                    )
                                } else if (storyHome!!.typeCode == 31) {
                                    bundle = Bundle()
                                    storyId = jsonArray.optJSONObject(i).optString("_id")
                                    saveStatus = jsonArray.optJSONObject(i).optInt("is_story_save")

                                    bundle.putString(
                                        "filter_data_list", jsonArray.optJSONObject(i).toString()
                                    )
                                    bundle.putParcelable("extra_story", storyHome)
                                    // StoryBadgeFragment is the only page given its own index in
                                    // its arguments, and refreshPageAt passes the index to it
                                    // again when it is selected.
                                    bundle.putInt("position", i)
                                    adapter?.addFragment(
                                        StoryBadgeFragment(), bundle, ""
                                    )
                                } else {
                                    // The remaining codes parse the item with Gson and leave
                                    // storyId and saveStatus untouched. If createTypeFragment
                                    // returns null, for example for typeCode 21, the !! throws and
                                    // the general catch closes the story.
                                    val storyDetailCommon =
                                        gsonStoryResponse.fromJson(
                                            jsonArray.optJSONObject(i).toString(),
                                            StoryDetailCommon::class.java
                                        )
                                    bundle = Bundle()
                                    bundle.putParcelable("extra_story_detail", storyDetailCommon)
                                    adapter?.addFragment(createTypeFragment()!!, bundle, "")
                                }
                            }
                            // Runs only after all pages are added, because it reads adapter.count
                            // to size the progress view.
                            setupPager()
                        }
                    } catch (e: JSONException) {
                        // Both catch blocks print the trace and close the story through
                        // finishWithResult.
                        e.printStackTrace()
                        finishWithResult()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        finishWithResult()
                    }
                }
            }
        })
    }

    private fun readArguments() {
        // extra_story comes from the fragment's arguments, while every other value comes from the
        // host activity's intent.
        storyHome = arguments?.getParcelable<StoryHome>("extra_story")
        isSaveStory = requireActivity().intent.getBooleanExtra(
            "extra_is_save_story", false
        )

        if (requireActivity().intent.hasExtra("extra_from_scource")) {
            this.fromSource = requireActivity().intent.getStringExtra("extra_from_scource")
        }

        // getInt returns 0 when the key is absent, but extras can be null, which leaves position
        // null.
        this.position = requireActivity().intent.extras?.getInt("position", 0)
        this.extraId = requireActivity().intent.extras?.getString("extra_id", "")

        Logger.log("position ${this.position}")
        currentPosition = this.position ?: 0
        this.storyData = this.storyHome?.data

        // Called last so the request sees storyHome, isSaveStory, extraId and fromSource already
        // set.
        fetchStories()
    }

    private fun setupPager() {
        binding?.viewPagerStories?.adapter = adapter
        // With a limit of 1, ViewPager keeps one page on each side of the current one alive.
        binding?.viewPagerStories?.offscreenPageLimit = 1
        binding?.viewPagerStories?.clipToPadding = false

        binding?.viewPagerStories?.setPagingEnabled(false)
        // currentItem is set before the page listener is added, so the starting page never reaches
        // refreshPageAt through onPageSelected; restoreStoryPosition does that later.
        binding?.viewPagerStories?.currentItem = this.position ?: 0
        binding?.viewPagerStories?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                refreshPageAt(position)
            }
        })

        // One progress segment per page, each lasting 10000 ms.
        if (adapter != null) binding?.storiesView?.setStoriesCount(adapter!!.count)
        binding?.storiesView?.setStoryDuration(10000L)
        binding?.storiesView?.setStoriesListener(this)
        binding?.viewPagerStories?.setOnTouchListener(touchListener)
        val fragment = this
        // The delayed task refreshes the starting page after 500 ms. restoreStoryPosition checks
        // isAdded because the fragment may be detached by then.
        Handler().postDelayed({
            restoreStoryPosition(fragment)
        }, 500)
    }

    /**
     * All pages receive saveStatus, taken from the story item at the index. The index is passed
     * only to the page types whose methods take it.
     */
    private fun refreshPageAt(index: Int) {
        System.out.println(" position $index")
        // Must run first so that saveStatus belongs to the page at index and not to the last item
        // written by the fetch loop.
        syncStoryItem(index)
        // Only these five page types are updated; pages of any other type, such as StoryFragmentR,
        // are left as they are.
        val fragment = adapter?.getItemAt(index)
        if (fragment is StoryDailyTopPerformersFragment) {
            fragment.setSaveIcon(saveStatus)
        } else if (fragment is LastWeekPerformanceFragment) {
            fragment.updateSaveIcon(saveStatus)
        } else if (fragment is StoryTableTopperFragment) {
            fragment.setSaveStatus(saveStatus)
        } else if (fragment is StoryFragmentH) {
            fragment.updateSaveStatus(index, saveStatus)
        } else if (fragment is StoryBadgeFragment) {
            fragment.onPageSelected(index, saveStatus)
        }
    }

    private fun syncStoryItem(index: Int) {
        // Leaves storyId and saveStatus unchanged when storyItems is null or the index has no
        // item.
        val item = storyItems?.optJSONObject(index) ?: return
        storyId = item.optString("_id")
        saveStatus = item.optInt("is_story_save")
    }

    /**
     * Refreshes the starting page, hides the fragment's own progress bar, and asks the host to
     * hide its progress bar when the host is a StoryDetailActivityKt.
     */
    private fun restoreStoryPosition(fragment: StoryDetailFragment2) {
        if (fragment.isAdded) {
            fragment.refreshPageAt(fragment.position ?: 0)
            fragment.binding?.progressBar?.visibility = View.GONE
            if (fragment.activity is StoryDetailActivityKt) {
                (fragment.activity as StoryDetailActivityKt).hideProgressBar()
            }
        }
    }

    val separator = " "

    /**
     * Sends the opposite of the current flag for storyId. Local state changes only after a
     * successful response, so a failed call leaves saveStatus and storyItems as they were.
     */
    fun toggleSaveStory() {

        val call = NorviRex.apiService.setSaveUnsave(
            AppUtils.getDeviceId(activity),
            NorviRex.getInstance().accessToken2,
            storyId,
            if (saveStatus == 1) "unsave" else "save"
        )

        ApiClient.enqueue("like-unlike-post", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, resObj: BaseResponse?) {
                if (!isAdded) return

                if (error != null) {
                    Logger.log("err $error")
                } else {
                    try {
                        Logger.log("save story response$resObj")
                        // Example: saveStatus 1 becomes 0, and that 0 is also written into the
                        // item of the current page so a later syncStoryItem for that page reads
                        // it.
                        saveStatus = if (saveStatus == 1) 0 else 1
                        storyItems?.optJSONObject(binding?.viewPagerStories?.currentItem ?: 0)
                            ?.put("is_story_save", saveStatus)
                        // Only these three page types get the new flag at once; StoryFragmentH and
                        // StoryBadgeFragment pages receive it through refreshPageAt when they are
                        // next selected.
                        val fragment = adapter?.getItemAt(binding?.viewPagerStories?.currentItem!!)
                        if (fragment is StoryDailyTopPerformersFragment) {
                            (adapter?.getItemAt(binding?.viewPagerStories?.currentItem!!) as StoryDailyTopPerformersFragment).setSaveIcon(
                                saveStatus
                            )
                        } else if (fragment is LastWeekPerformanceFragment) {
                            (adapter?.getItemAt(binding?.viewPagerStories?.currentItem!!) as LastWeekPerformanceFragment).updateSaveIcon(
                                saveStatus
                            )
                        } else if (fragment is StoryTableTopperFragment) {
                            (adapter?.getItemAt(binding?.viewPagerStories?.currentItem!!) as StoryTableTopperFragment).setSaveStatus(
                                saveStatus
                            )
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }

    override fun onNext() {
        Logger.log("onNext")
        // Wraps to the first page after the last. With 3 pages, currentPosition 2 becomes 3,
        // equals count and is reset to 0.
        currentPosition++
        if (adapter != null && currentPosition == adapter!!.count) currentPosition =
            0
        // When this differs from the shown page, ViewPager calls onPageSelected, which resyncs the
        // save state for the new page.
        binding?.viewPagerStories?.currentItem = currentPosition
    }

    override fun onPrev() {
        Logger.log("onPrev")
        // Pre-decrement, then clamp: from 0 it becomes -1 and is set back to 0, so the first page
        // stays selected.
        if (--currentPosition < 0) currentPosition = 0
        binding?.viewPagerStories?.currentItem = currentPosition
    }

    /**
     * Called once the progress view finishes. It forwards to the host, and the cast throws if the
     * host is another activity type.
     */
    override fun onComplete() {
        Logger.log("single complete")
        (activity as StoryDetailActivityKt).onComplete()
    }

    /**
     * Starts the progress view from currentPosition and moves the pager there; does nothing once
     * the fragment is detached.
     */
    fun resumeProgress() {
        if (!isAdded) return
        if (binding != null) binding?.storiesView?.startStories(currentPosition)
        binding?.viewPagerStories?.currentItem = currentPosition
    }
}
