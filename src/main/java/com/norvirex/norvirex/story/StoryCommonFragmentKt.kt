/*
 * Plays a sequence of story pages for one StoryHome in a ViewPager, with a StoriesProgressView
 * timer that moves it along. Once the view exists, it reads the story from the fragment arguments
 * and the saved flag from the host activity's intent. It then fetches the detail JSON and builds
 * one child fragment per array entry, choosing the page class by typeCode, before wiring the
 * pager. The progress view's onNext and onPrev callbacks move currentIndex and the pager; taps on
 * the next and previous areas skip or reverse, and press-and-hold pauses. storyId and saveState
 * follow the shown page and feed saveUnsaveStory, while pulling down or finishing the last story
 * hands control back to StoryDetailActivityKt.
 */
package com.norvirex.norvirex.story

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CustomViewPager
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.NorviRex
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

import unnamed.StoryDetailCommon

/**
 * Implements StoriesListener so the progress view's timer, not swiping, decides which page is
 * shown.
 */
class StoryCommonFragmentKt : Fragment(), StoriesProgressView.StoriesListener {

    /**
     * Built in the loadStories response and null until then, so setupViewPager and initFragment
     * read it with null checks.
     */
    internal var adapter: CommonPagerAdapter? = null
    /**
     * Pager position kept in step with the progress view; onNext wraps it, onPrev clamps it at 0,
     * and startStory starts the timer from it.
     */
    var currentIndex = 0
    internal var handler: Handler? = null
    private var gestureDetector: GestureDetector? = null
    /**
     * Read from the arguments in initArguments; createCardFragment and loadStories dereference it
     * with !!, so it must be set before they run.
     */
    var storyHome: StoryHome? = null
    /**
     * Chooses the saved-story endpoint in loadStories when true.
     */
    var isSavedStory: Boolean = false
    private var storyData: String? = ""
    private var storyId: String? = ""
    /**
     * 1 means the shown story is saved, so saveUnsaveStory sends "unsave"; any other value sends
     * "save".
     */
    private var saveState: Int = 0
    // Each page's story id and save state, by position; initFragment makes the shown page's pair
    // the current storyId and saveState.
    private val pageStories = HashMap<Int, Pair<String?, Int>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_player_yearly_innings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view exists at this point, so the response handler and the listeners set next can
        // look up children with requireView.
        initArguments()
        setupListeners()
    }

    private fun setupListeners() {
        // TapGestureListener returns true from onSingleTapUp, so onTouchEvent reports true for the
        // UP event that ends a tap and false for other events.
        gestureDetector = GestureDetector(activity, TapGestureListener())

        requireView().findViewById<View>(R.id.next).setOnTouchListener { v, event ->
            if (gestureDetector!!.onTouchEvent(event)) {
                requireView().findViewById<StoriesProgressView>(R.id.storiesView).skip()
                return@setOnTouchListener true
            } else {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        requireView().findViewById<StoriesProgressView>(R.id.storiesView).pause()
                        return@setOnTouchListener true
                    }

                    MotionEvent.ACTION_UP -> {
                        requireView().findViewById<StoriesProgressView>(R.id.storiesView).resume()
                        return@setOnTouchListener true
                    }
                }
            }

            // Events other than DOWN and UP, such as MOVE, are not consumed.
            return@setOnTouchListener false
        }
        requireView().findViewById<View>(R.id.previous).setOnTouchListener { v, event ->
            if (gestureDetector!!.onTouchEvent(event)) {
                // Same flow as the next area, except that a tap steps back with reverse.
                requireView().findViewById<StoriesProgressView>(R.id.storiesView).reverse()
                return@setOnTouchListener true
            } else {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        requireView().findViewById<StoriesProgressView>(R.id.storiesView).pause()
                        return@setOnTouchListener true
                    }

                    MotionEvent.ACTION_UP -> {
                        requireView().findViewById<StoriesProgressView>(R.id.storiesView).resume()
                        return@setOnTouchListener true
                    }
                }
            }

            return@setOnTouchListener false
        }

        // When the Lottie animation ends, the share row is revealed with a slide from the bottom.
        requireView().findViewById<LottieAnimationView>(R.id.lottieView)
            .addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Made visible before animating so the slide-in can be seen; animateView with
                    // true keeps it visible afterwards.
                    requireView().findViewById<RelativeLayout>(R.id.rtlShare).visibility =
                        View.VISIBLE
                    animateView(
                        requireView().findViewById<RelativeLayout>(R.id.rtlShare),
                        R.anim.item_animation_from_bottom,
                        true
                    )
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {

                }

            })

        requireView().findViewById<PullDownLayout>(R.id.haulerView)
            .setCallback(object : PullDownLayout.Callback {
                override fun onPull(progress: Float) {
                }

                // Pausing while the user drags stops the timer from advancing mid-pull; a
                // cancelled pull resumes it.
                override fun onPullStart() {
                    if (requireView().findViewById<StoriesProgressView>(R.id.storiesView) != null) {
                        requireView().findViewById<StoriesProgressView>(R.id.storiesView).pause()
                    }
                }

                override fun onPullCancel() {
                    if (requireView().findViewById<StoriesProgressView>(R.id.storiesView) != null) {
                        requireView().findViewById<StoriesProgressView>(R.id.storiesView).resume()
                    }
                }

                // A completed pull closes the story through the host, which this cast requires to
                // be a StoryDetailActivityKt.
                override fun onPullComplete() {
                    (activity as StoryDetailActivityKt).finishWithResult()
                }
            })
    }

    /**
     * Plays the animation resource on view and sets the view's final visibility only when the
     * animation ends, so with isVisible false the view stays shown until the animation finishes.
     */
    fun animateView(view: View, animationId: Int, isVisible: Boolean) {
        val animation = AnimationUtils.loadAnimation(
            activity, animationId
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                view.visibility = if (isVisible) View.VISIBLE else View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        view.startAnimation(animation)
    }

    /**
     * Maps typeCode to a card page: 1 is news, 2 is poll and 3 is quiz. Any code outside 1 to 3
     * and 8 to 20, for example 21, returns null.
     */
    fun createCardFragment(): Fragment? {
        if (storyHome!!.typeCode == 1) {
            return StoryNewsCardFragmentKt()
        } else if (storyHome!!.typeCode == 2) {
            return StoryPollCardFragmentKt()
        } else if (storyHome!!.typeCode == 3) {
            return StoryQuizCardFragmentKt()
        } else if (storyHome!!.typeCode >= 8 && storyHome!!.typeCode < 21) {
            // type codes 8 to 20 share the general card layout
            return StoryGeneralCardFragmentKt()
        }

        return null
    }

    fun loadStories() {
        // A saved story is fetched by its id; otherwise the request uses typeCode and typeId.
        val call: Call<JsonObject?>? = if (isSavedStory) {
            NorviRex.apiService.getSaveStoryDetail(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                storyHome!!.id
            )
        } else {
            NorviRex.apiService.getStoryDetail(
                Utils.udid(
                    activity
                ), NorviRex.getInstance().accessToken2, storyHome!!.typeCode, storyHome!!.typeId
            )
        }
        ApiCallManager.enqueue("get_stories", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached, when activity and
                // requireView are no longer usable.
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("err $err")
                    // On error the user sees the message and the story screen is closed.
                    Utils.showToast(activity, err.message, 1, true)
                    (activity as StoryDetailActivityKt).finishWithResult()
                    return
                }
                Logger.d("stories detail response $response")
                try {
                    val gson = Gson()
                    val data = response!!.jsonArray
                    if (data != null) {
                        // A fresh adapter replaces any earlier one, and each page is appended in
                        // array order.
                        adapter = CommonPagerAdapter(childFragmentManager, 0)
                        val extras = Bundle()
                        for (i in 0 until data.length()) {
                            // Types 6, 22 and 23 to 25 keep the raw JSON per page, and each
                            // page's story id and save state are kept by position.
                            if (storyHome!!.typeCode == 6) {
                                val extras = Bundle()
                                // Overwritten for every entry, so after the loop these fields hold
                                // the last entry's values until initFragment sets them for the
                                // page that is shown.
                                storyId = data.optJSONObject(i).optString("_id")
                                saveState = data.optJSONObject(i).optInt("is_story_save")
                                pageStories[i] = Pair(storyId, saveState)
                                extras.putString("filter_data_list", data.optJSONObject(i).toString())
                                adapter!!.addFragmentWithBundle(StoryTopPerformersFragmentKt(), extras, "")
                            } else if (storyHome!!.typeCode == 22) {
                                val extras = Bundle()
                                storyId = data.optJSONObject(i).optString("_id")
                                saveState = data.optJSONObject(i).optInt("is_story_save")
                                pageStories[i] = Pair(storyId, saveState)
                                extras.putString("filter_data_list", data.optJSONObject(i).toString())
                                adapter!!.addFragmentWithBundle(StoryLastWeekPerformanceFragmentKt(), extras, "")
                            } else if (storyHome!!.typeCode >= 23 && storyHome!!.typeCode <= 25) {
                                val extras = Bundle()
                                storyId = data.optJSONObject(i).optString("_id")
                                saveState = data.optJSONObject(i).optInt("is_story_save")
                                pageStories[i] = Pair(storyId, saveState)
                                extras.putString("filter_data_list", data.optJSONObject(i).toString())
                                // Only types 23 to 25 also receive the StoryHome itself.
                                extras.putParcelable("extra_story", storyHome)
                                adapter!!.addFragmentWithBundle(StoryCenturyFiftyFiferOfTheDayFragmentKt(), extras, "")
                            } else {
                                // Every other type parses each entry into StoryDetailCommon. Since
                                // typeCode belongs to the StoryHome, all pages of this story use
                                // the same card class.
                                val innings = gson.fromJson(
                                    data.optJSONObject(i).toString(),
                                    StoryDetailCommon::class.java
                                )
                                val extras = Bundle()
                                extras.putParcelable("extra_story_detail", innings)
                                // When createCardFragment returns null, the entry adds no page, so
                                // the page count can be smaller than the array length.
                                createCardFragment()?.let { adapter!!.addFragmentWithBundle(it, extras, "") }
                            }
                        }
                        // Reached only when the response carries a JSON array; without one, no
                        // pager is set up and the delayed hideProgressBar call below never runs.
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

    private fun initArguments() {
        storyHome = arguments?.getParcelable("extra_story")
        // The saved flag comes from the host activity's intent, not from the fragment arguments.
        isSavedStory = activity!!.intent.getBooleanExtra("extra_is_save_story", false)
        storyData = storyHome?.data
        // loadStories uses storyHome with !!, so the arguments must carry "extra_story".
        loadStories()

    }

    private fun setupViewPager() {
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).adapter = adapter
        // Keeps one page on each side alive so neighbouring stories do not rebuild when the timer
        // moves on.
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).offscreenPageLimit = 1
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).clipToPadding = false
        // With swiping disabled, only setCurrentItem in onNext, onPrev and startStory changes the
        // page.
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories)
            .setPagingEnabled(false)
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Fires only when the page actually changes, which is why page 0 is prepared by
                // the delayed call below.
                override fun onPageSelected(position: Int) {
                    initFragment(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

        if (adapter != null) {
            val count = adapter!!.count
            // One progress segment per page; if the adapter is null, the count is left unset.
            requireView().findViewById<StoriesProgressView>(R.id.storiesView).setStoriesCount(count)
        }
        // Each story segment lasts 10000 ms, that is 10 seconds.
        requireView().findViewById<StoriesProgressView>(R.id.storiesView).setStoryDuration(10000L)
        requireView().findViewById<StoriesProgressView>(R.id.storiesView).setStoriesListener(this)
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories)
            .setOnTouchListener(onTouchListener)
        // prepare the first page and hide the activity's progress bar once the pager is set up
        Handler().postDelayed(
            {
                // After the 500 ms delay the fragment may be gone, and initFragment and
                // hideProgressBar need it attached.
                if (isAdded) {
                    initFragment(0)
                    if (activity is StoryDetailActivityKt) {
                        (activity as StoryDetailActivityKt).hideProgressBar()
                    }
                }
            }, 500
        )
    }

    /**
     * Set on the pager so that holding anywhere on a page pauses the timer and releasing resumes
     * it.
     */
    val onTouchListener = View.OnTouchListener { v, event ->
        Logger.d("event ${event.action}")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                requireView().findViewById<StoriesProgressView>(R.id.storiesView).pause()
                return@OnTouchListener true
            }
            MotionEvent.ACTION_UP -> {
                requireView().findViewById<StoriesProgressView>(R.id.storiesView).resume()
                return@OnTouchListener true
            }
        }
        return@OnTouchListener false
    }

    /**
     * Makes the page's story id and save state the current ones, then passes saveState to the page
     * at position if it is one of the two types that show a save control; other pages are left
     * unchanged.
     */
    fun initFragment(position: Int) {
        println(" position $position")
        // Positions without a stored pair, such as card pages, keep the previous storyId and
        // saveState.
        pageStories[position]?.let {
            storyId = it.first
            saveState = it.second
        }
        val fragment = adapter?.getFragment(position)
        if (fragment is StoryTopPerformersFragmentKt) {
            fragment.setSaveState(saveState)
        } else if (fragment is StoryLastWeekPerformanceFragmentKt) {
            fragment.setSaveState(saveState)
        }
    }

    override fun onNext() {
        Logger.d("onNext")
        // Wraps to the first page: with 3 pages, index 2 becomes 3, which equals the count, so it
        // resets to 0. While the adapter is null, the comparison is never true.
        if (++currentIndex == adapter?.count) {
            currentIndex = 0
        }
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories)
            .setCurrentItem(currentIndex)
    }

    override fun onPrev() {
        Logger.d("onPrev")
        // Stays at the first page instead of wrapping backwards.
        if (--currentIndex < 0) currentIndex = 0
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories)
            .setCurrentItem(currentIndex)
    }

    override fun onComplete() {
        Logger.d("single complete")
        (activity as StoryDetailActivityKt).onComplete()
    }

    override fun onDestroyView() {
        // Releases the progress view while the view still exists.
        view?.findViewById<StoriesProgressView>(R.id.storiesView)?.destroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (view?.findViewById<StoriesProgressView>(R.id.storiesView) != null) {
            view?.findViewById<StoriesProgressView>(R.id.storiesView)?.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.d("onResume")
        if (requireView().findViewById<StoriesProgressView>(R.id.storiesView) != null) {
            requireView().findViewById<StoriesProgressView>(R.id.storiesView).resume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (requireView().findViewById<StoriesProgressView>(R.id.storiesView) != null) {
            requireView().findViewById<StoriesProgressView>(R.id.storiesView).pause()
        }
    }

    /**
     * Starts the timer at currentIndex and shows the matching page; it does nothing when the
     * fragment is not attached.
     */
    fun startStory() {
        if (!isAdded) {
            return
        }
        requireView().findViewById<StoriesProgressView>(R.id.storiesView)
            .startStories(currentIndex)
        requireView().findViewById<CustomViewPager>(R.id.viewPagerStories)
            .setCurrentItem(currentIndex)
    }

    fun getAppLinkUrl(): String? {
        return " "
    }

    /**
     * Sends "unsave" when saveState is 1 and "save" otherwise, for the storyId of the shown page.
     */
    fun saveUnsaveStory() {
        val call: Call<JsonObject> = NorviRex.apiService.setSaveUnsave(
            Utils.udid(
                activity
            ), NorviRex.getInstance().accessToken2, storyId, if (saveState == 1) "unsave" else "save"
        )
        ApiCallManager.enqueue("like-unlike-post", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("err $err")
                    return
                }
                try {
                    Logger.d("save story response$response")
                    // The state flips only after a successful response, so an error leaves the
                    // stored state as it was.
                    saveState = if (saveState == 1) {
                        0
                    } else {
                        1
                    }
                    // Storing the flipped state by position means initFragment restores it when
                    // the user returns to this page.
                    pageStories[requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).currentItem] = Pair(storyId, saveState)
                    // Only the two page types with a save control receive the new state.
                    if (adapter?.getFragment(requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).currentItem) is StoryTopPerformersFragmentKt) {
                        (adapter?.getFragment(requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).currentItem) as StoryTopPerformersFragmentKt).setSaveState(
                            saveState
                        )
                    } else if (adapter?.getFragment(requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).currentItem) is StoryLastWeekPerformanceFragmentKt) {
                        (adapter?.getFragment(requireView().findViewById<CustomViewPager>(R.id.viewPagerStories).currentItem) as StoryLastWeekPerformanceFragmentKt).setSaveState(
                            saveState
                        )
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * Used by the next and previous touch handlers to tell a tap apart from a press.
     */
    private inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }
}
