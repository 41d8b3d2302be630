/*
 * Plays a player's yearly innings summary as a sequence of timed story pages, then offers to share
 * them. On creation it reads the player id and year from the intent, fetches the innings data,
 * parses it into a YearlyInningsModel and builds one pager page for each section present in that
 * model, with an intro page always first. StoriesProgressView drives the timing: its onNext and
 * onPrev callbacks move the ViewPager, and the pager's page-selected listener hands the model to
 * each page's fragment the first time that page is shown. When the last story ends, a finish
 * overlay with an animation appears, followed by share buttons that collect image files from the
 * page fragments and pass them to a share helper, asking for storage permission first where
 * needed. Touch, pull-down and lifecycle events pause or resume the progress.
 */
package com.norvirex.norvirex.story

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.YearlyInningsModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.yearlyinnings.StoriesAwardsHighlightsFragmentKt
import com.norvirex.norvirex.yearlyinnings.StoriesBadgesFragmentKt
import com.norvirex.norvirex.yearlyinnings.StoriesBattingStatsFragmentKt
import com.norvirex.norvirex.yearlyinnings.StoriesInsightsFragmentKt
import com.norvirex.norvirex.yearlyinnings.StoriesIntroFragmentKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.teresaholfeld.stories.StoriesProgressView
import kotlinx.android.synthetic.main.activity_player_yearly_innings.*
import org.apache.commons.io.FileUtils
import java.io.File
import java.util.ArrayList

/**
 * Implementing StoriesListener lets the progress view's callbacks drive the pager; currentIndex is
 * shared between those callbacks and the restart handler.
 */
class StoryLastMonthInningsActivityKt : ScreenCaptureActivity(), StoriesProgressView.StoriesListener {
    /**
     * Stays null until the data request succeeds, so the share, restart and page callbacks check
     * it before use.
     */
    internal var adapter: CommonPagerAdapter? = null
    /**
     * These cached fragment fields start null and are filled by initFragment, each at most once,
     * so a page receives model data only the first time it is bound; the bowling page reuses the
     * batting fragment class.
     */
    internal var storiesBattingStatsFragmentKt: StoriesBattingStatsFragmentKt? = null
    internal var storiesBowlingStatsFragmentKt: StoriesBattingStatsFragmentKt? = null
    internal var storiesBadgesFragmentKt: StoriesBadgesFragmentKt? = null
    internal var storiesAwardsFragmentKt: StoriesAwardsHighlightsFragmentKt? = null
    internal var storiesHighlightsFragmentKt: StoriesAwardsHighlightsFragmentKt? = null
    internal var storiesInsightsFragmentKt: StoriesInsightsFragmentKt? = null
    /**
     * Page the pager should show: onNext wraps it to 0 past the last page, onPrev clamps it at 0,
     * and restart resets it.
     */
    var currentIndex = 0
    var yearlyInningsModel: YearlyInningsModel? = null
    internal var keywordCount = 0
    internal var currentKeywordIndex = 0
    internal var handler: android.os.Handler? = null
    private var gestureDetector: GestureDetector? = null
    /**
     * Read from the intent extras; it is null when the intent has no extras, and both the request
     * and the error path dereference it with !!.
     */
    var playerId: Int? = 0
    /**
     * Sent with the data request and formatted into the share message; an intent extra replaces it
     * when present.
     */
    var year: String = "2019"

    /**
     * Wires the touch, click, animation and pull callbacks; it must run after setContentView
     * because it uses the layout's views directly.
     */
    private fun initListeners() {
        gestureDetector = GestureDetector(this, SingleTapGestureListener())
        // When the gesture detector reports a tap the story skips ahead; otherwise pressing pauses
        // the progress and lifting resumes it, so holding a finger freezes the current story.
        next.setOnTouchListener { v, event ->
            if (gestureDetector?.onTouchEvent(event)!!) {
                storiesView.skip()
                true
            } else when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    storiesView.pause()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    storiesView.resume()
                    true
                }
                else -> false
            }
        }

        // Same handling as next, except that a tap rewinds with reverse().
        previous.setOnTouchListener { v, event ->
            if (gestureDetector?.onTouchEvent(event)!!) {
                storiesView.reverse()
                true
            } else when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    storiesView.pause()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    storiesView.resume()
                    true
                }
                else -> false
            }
        }

        // Both share buttons go through the same permission check; the flag only picks the share
        // target.
        btnShare.setOnClickListener {
            checkPermissionAndShare(false)
        }
        btnShareWhatsApp.setOnClickListener {
            checkPermissionAndShare(true)
        }
        // Restart hides the finish and share overlays, resets the index, clears the progress and
        // rewinds the pager before the progress starts again; fragments bound earlier are not
        // bound again because their cached fields stay set.
        tvStartAgain.setOnClickListener {
            rtlFinishContent.visibility = View.GONE
            rtlShare.visibility = View.GONE
            rtlMainContent.visibility = View.VISIBLE
            currentIndex = 0
            storiesView.clear()
            viewPagerStories.setCurrentItem(0)
            if (adapter != null) {
                val count = adapter!!.count
                storiesView.setStoriesCount(count) // <- set stories
            }
            // The model gives the duration in seconds, converted here to milliseconds:
            // storyDuration 7 gives 7000 ms, and a missing model or value gives 10 × 1000 = 10000
            // ms.
            storiesView.setStoryDuration((yearlyInningsModel?.storyDuration?:10) * 1_000L) // <- set a story duration
            storiesView.setStoriesListener(this) // <- set listener
            storiesView.startStories() // <- start progress

            // Analytics errors are caught and printed so they cannot interrupt the restart.
            try {
                AnalyticsTracker.getInstance(this).logEvent("start_again_story")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The share panel appears only after the finish animation ends, sliding in from the
        // bottom.
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                rtlShare.visibility = View.VISIBLE
                animateView(rtlShare, R.anim.item_animation_from_bottom, true)
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })

        // Pulling the layout down pauses the story, cancelling the pull resumes it, and completing
        // the pull closes the screen.
        haulerView.setCallback(object : PullDownLayout.Callback {
            override fun onPullStart() {
                if (storiesView != null) {
                    storiesView.pause()
                }
            }

            override fun onPull(progress: Float) {
            }

            override fun onPullCancel() {
                if (storiesView != null) {
                    storiesView.resume()
                }
            }

            override fun onPullComplete() {
                finish()
            }
        })
    }

    /**
     * Visibility is applied when the animation ends, so a view sliding out stays visible during
     * the slide and only then becomes GONE; a view sliding in has to be visible already, which is
     * why callers set VISIBLE before calling this.
     */
    fun animateView(view: View, animationId: Int, isVisible: Boolean) {
        val anim: Animation = AnimationUtils.loadAnimation(this, animationId)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                view.visibility = if (isVisible) View.VISIBLE else View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        view.startAnimation(anim)
    }

    /**
     * Below API level M, or when write storage access is already granted, it shares at once;
     * otherwise it shows an explanation dialog and requests the permission only if the action
     * button is tapped, and a later grant restarts the stories rather than repeating the share.
     */
    private fun checkPermissionAndShare(whatsApp: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Version of the OS below Marshmallow doesn't need runtime permission checks
            if (whatsApp)
                shareStoriesToWhatsApp()
            else
                shareStoriesElsewhere()
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (whatsApp)
                    shareStoriesToWhatsApp()
                else
                    shareStoriesElsewhere()
            } else {
                Utils.showNewPermission(this@StoryLastMonthInningsActivityKt,
                    R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg_story),
                    getString(R.string.im_ok),
                    getString(R.string.not_now),
                    View.OnClickListener { v ->
                        if (v.id == R.id.btnAction) {
                            // Request code 103 has to match the check in
                            // onRequestPermissionsResult.
                            requestPermissions(
                                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                103
                            )
                        }
                    },
                    false)

            }
        }
    }

    /**
     * Removes the AppStory folder under the package name, placed in the app's pictures directory
     * on R and later and under the external storage root below that; any exception is swallowed,
     * so a missing folder or permission simply deletes nothing.
     */
    private fun deleteStoryDirectory() {
        try {
            val dir = "${packageName}${File.separator}AppStory"
            val rootDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File("${getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}$dir${File.separator}")
            } else {
                File("" + Environment.getExternalStorageDirectory() + File.separator + "$dir${File.separator}")
            }
            Logger.d("root Dir ${rootDir.absoluteFile}")
            if (rootDir.exists()) {
                Logger.d("Delete Dir")
                // File.delete() removes only an empty directory and may return false here;
                // FileUtils.deleteDirectory then removes the folder with its contents.
                val result = rootDir.delete()
                Logger.d("Delete Dir is $result")
                FileUtils.deleteDirectory(rootDir)
                Logger.d("Delete Dir is is  " + Unit)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Sends the device id, access token, player id and year; playerId must be non-null at this
     * point. The callback either leaves for the player profile or builds the pages, so the stories
     * start only after a successful response.
     */
    fun getInningsOfData() {
        ApiCallManager.enqueue("getInningsOfData",
            NorviRex.apiService.getInningsOfData(
                Utils.udid(this),
                NorviRex.getInstance().accessToken2, playerId!!, year
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // On any error the user is sent to this player's profile and this screen
                    // closes.
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        val intent = Intent(this@StoryLastMonthInningsActivityKt, PlayerProfileActivity::class.java)
                        intent.putExtra("playerId", playerId!!)
                        startActivity(intent)
                        finish()
                    } else {
                        // The response data is cast to JsonObject, then turned back into a string
                        // and parsed by Gson into the model.
                        val jsonObject: JsonObject = baseResponse?.data as JsonObject
                        Logger.d("getInningsOfData $jsonObject")
                        yearlyInningsModel = Gson()
                            .fromJson(
                                jsonObject.toString(),
                                com.norvirex.norvirex.model.YearlyInningsModel::class.java
                            )

                        // populateFragments relies on the model assigned just above, since it
                        // decides from it which pages exist.
                        populateFragments()
                        tvThankYouMessage.text = yearlyInningsModel?.thankYouMessage
                    }
                }
            })
    }

    /**
     * Wraps a file in a content URI through the FileProvider whose authority is the package name
     * plus ".provider"; the file must be non-null, which both share loops check beforehand.
     */
    private fun getShareUri(shareImage: File?): Uri {
        val providerName = this.applicationContext.packageName + ".provider"
        return FileProvider.getUriForFile(this, providerName, shareImage!!)
    }

    private fun lockOrientation() {
        // Portrait, except on Android 8.0 where the orientation is left unspecified
        try {
            requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Orientation is requested before super.onCreate, extras are read before prepareStories so the
     * request carries the player and year, and listeners are attached only after the layout is
     * set; the window stays awake while stories play.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation()
        super.onCreate(savedInstanceState)
        AnalyticsTracker.getInstance(this)
        setContentView(R.layout.activity_player_yearly_innings)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        readIntentExtras()
        initListeners()
        prepareStories()
    }

    /**
     * getInt gives 0 for an absent key, but the safe call yields null when there are no extras at
     * all; a missing year keeps the default string.
     */
    private fun readIntentExtras() {
        playerId = intent.extras?.getInt("playerId")
        year = intent.extras?.getString("year") ?: "2019"
    }

    /**
     * The data is always fetched; the old story folder is deleted first only when storage access
     * is available, either below M or with the permission granted.
     */
    private fun prepareStories() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deleteStoryDirectory()
            getInningsOfData()
        } else if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            deleteStoryDirectory()
            getInningsOfData()
        } else {
            getInningsOfData()
        }
    }

    /**
     * Back always closes the screen with RESULT_OK.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The intro page is always first, followed by one page for each non-null section in a fixed
     * order, so a model with only batting and insight gives three pages. One class serves both
     * batting and bowling, and another both awards and highlights, told apart by the type string
     * passed to newInstance.
     */
    private fun populateFragments() {
        adapter = CommonPagerAdapter(supportFragmentManager, 0).apply {
            addFragment(StoriesIntroFragmentKt(), "")
            if (yearlyInningsModel?.batting != null) {
                addFragment(StoriesBattingStatsFragmentKt.newInstance("batting"), "")
            }
            if (yearlyInningsModel?.bowling != null) {
                addFragment(StoriesBattingStatsFragmentKt.newInstance("bowling"), "")
            }
            if (yearlyInningsModel?.gamificationList != null) {
                addFragment(StoriesBadgesFragmentKt.newInstance("gamification_list"), "")
            }
            if (yearlyInningsModel?.award != null) {
                addFragment(StoriesAwardsHighlightsFragmentKt.newInstance("awards"), "")
            }
            if (yearlyInningsModel?.highlight != null) {
                addFragment(StoriesAwardsHighlightsFragmentKt.newInstance("highlights"), "")
            }
            if (yearlyInningsModel?.insight != null) {
                addFragment(StoriesInsightsFragmentKt.newInstance(), "")
            }
        }


        viewPagerStories.setAdapter(adapter)
        // Keeping every page alive keeps each fragment attached, since the share loops and
        // initFragment read fragments that are not on screen.
        viewPagerStories.offscreenPageLimit = adapter!!.count
        viewPagerStories.clipToPadding = false
        // Swiping is turned off so only the progress callbacks change pages.
        viewPagerStories.setPagingEnabled(false)
        viewPagerStories.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Fragments are bound on selection; the starting page is the intro, which takes no
            // model data.
            override fun onPageSelected(position: Int) {
                initFragment(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })


        // One progress segment per page, set only after the pages are built.
        if (adapter != null) {
            val count = adapter!!.count
            storiesView.setStoriesCount(count) // <- set stories
        }
        storiesView.setStoryDuration((yearlyInningsModel?.storyDuration?:10) * 1_000L) // <- set a story duration
        storiesView.setStoriesListener(this) // <- set listener
        storiesView.startStories() // <- start progress

        // Touching the page body only pauses while pressed and resumes on release; it never skips.
        viewPagerStories.setOnTouchListener(onTouchListener)

    }

    /**
     * Finds the fragment at the position, gives it the model once and caches it in the matching
     * field, so later selections after a wrap-around or restart do not bind it again. For the
     * batting and awards classes a fragment whose activity is still null stays uncached and is
     * tried again the next time its page is selected.
     */
    fun initFragment(position: Int) {
        println(" position " + position)
        if (adapter?.getFragment(position) is StoriesBattingStatsFragmentKt) {
            val fragmentBatting = adapter?.getFragment(position) as? StoriesBattingStatsFragmentKt
            if (fragmentBatting != null && fragmentBatting.activity != null) {

                if (fragmentBatting.type.equals("batting") && storiesBattingStatsFragmentKt == null) {
                    storiesBattingStatsFragmentKt = fragmentBatting
                    storiesBattingStatsFragmentKt?.setMonthData(yearlyInningsModel)
                } else if (fragmentBatting.type.equals("bowling") && storiesBowlingStatsFragmentKt == null) {
                    storiesBowlingStatsFragmentKt = fragmentBatting
                    storiesBowlingStatsFragmentKt?.setMonthData(yearlyInningsModel)
                }
            }
        } else if (adapter?.getFragment(position) is StoriesBadgesFragmentKt) {
            if (storiesBadgesFragmentKt == null) {
                storiesBadgesFragmentKt = adapter?.getFragment(position) as? StoriesBadgesFragmentKt
                if (storiesBadgesFragmentKt != null && storiesBadgesFragmentKt?.activity != null)
                    storiesBadgesFragmentKt?.setMonthData(yearlyInningsModel)
            }
        } else if (adapter?.getFragment(position) is StoriesAwardsHighlightsFragmentKt) {
            val fragmentAwardHighLights = adapter?.getFragment(position) as? StoriesAwardsHighlightsFragmentKt
            if (fragmentAwardHighLights != null && fragmentAwardHighLights.activity != null) {
                if (fragmentAwardHighLights.type.equals("awards") && storiesAwardsFragmentKt == null) {
                    storiesAwardsFragmentKt = fragmentAwardHighLights
                    storiesAwardsFragmentKt?.setMonthData(yearlyInningsModel)
                } else if (fragmentAwardHighLights.type.equals("highlights") && storiesHighlightsFragmentKt == null) {
                    storiesHighlightsFragmentKt = fragmentAwardHighLights
                    storiesHighlightsFragmentKt?.setMonthData(yearlyInningsModel)
                }

            }
        } else if (adapter?.getFragment(position) is StoriesInsightsFragmentKt) {
            if (storiesInsightsFragmentKt == null) {
                storiesInsightsFragmentKt = adapter?.getFragment(position) as? StoriesInsightsFragmentKt
                if (storiesInsightsFragmentKt != null && storiesInsightsFragmentKt?.activity != null)
                    storiesInsightsFragmentKt?.bindModel(yearlyInningsModel)
            }
        }
    }

    /**
     * Consumes down and up events to pause and resume the progress; any other action returns false
     * so it is not consumed.
     */
    val onTouchListener =
        View.OnTouchListener { v, event ->
            Logger.d("event ${event.action}")
            when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    storiesView.pause()
                    return@OnTouchListener true
                }
                MotionEvent.ACTION_UP -> {
                    storiesView.resume()
                    return@OnTouchListener true
                }
                else -> return@OnTouchListener false
            }
        }

    /**
     * After the permission dialog, a grant restarts the stories from the first page through the
     * restart button's handler and shows a notice, while a refusal shows an error bar.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 103) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                tvStartAgain.callOnClick()
                this.showBottomWarningBar(getString(R.string.story_restart_info_msg), 7000L)
            } else {
                this.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    /**
     * Moves to the next page; with 4 pages and currentIndex 3 the increment gives 4, which equals
     * the count, so the index wraps to 0.
     */
    override fun onNext() {
        currentIndex++
        if (adapter != null && currentIndex == adapter!!.count)
            currentIndex = 0
        viewPagerStories.setCurrentItem(currentIndex)
    }

    /**
     * Steps back but never below 0, so going back from the first page stays there.
     */
    override fun onPrev() {
        if (--currentIndex < 0) currentIndex = 0
        viewPagerStories.setCurrentItem(currentIndex)
    }

    /**
     * Shows the finish overlay and its background image, slides the main content out and the
     * finish content in, then loads the end animation whose end listener later reveals the share
     * panel.
     */
    override fun onComplete() {
        rtlFinishContent.visibility = View.VISIBLE
        ivBg.visibility = View.VISIBLE
        Utils.setImageFromUrl(this,
            "https://media.app.example/android_resources/innings_white_bg.png",
            ivBg,
            true,
            true,
            -1,
            false,
            null,
            "",
            "")

        animateView(rtlMainContent, R.anim.view_slide_out, false)
        animateView(rtlFinishContent, R.anim.view_slide_in, true)
        // Errors while loading the animation are ignored, so the finish overlay still appears
        // without it.
        try {
            Utils.setLottieAnimation(
                this@StoryLastMonthInningsActivityKt,
                lottieView,
                "https://media.app.example/android_resources/end_of_innings.json"
            )
        } catch (e: Exception) {
        }
        // Playback starts 1500 ms later and is skipped if the activity is finishing by then.
        Handler().postDelayed({
            if (!isFinishing) {
                lottieView.playAnimation()
            }
        }, 1500)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (storiesView != null) {
            // Releases the progress view's listeners once the screen is destroyed.
            storiesView.destroy() // <- clear listeners
        }
    }

    /**
     * The progress follows the lifecycle: it resumes here and pauses in onPause, so stories do not
     * advance while the screen is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (storiesView != null) {
            storiesView.resume()
        }
    }


    override fun onPause() {
        super.onPause()
        if (storiesView != null) {
            storiesView.pause()
        }
    }

    internal inner class SingleTapGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            // Every single tap is reported, so the touch listeners treat it as a skip
            return true
        }
    }

    /**
     * Walks every page and collects the share file of each fragment that has one; the intro page
     * adds nothing, and pages whose file is still null are skipped, so the list can be shorter
     * than the page count or empty. The URIs go out with the model's share message and an empty
     * package name.
     */
    private fun shareStoriesElsewhere() {
        if (adapter == null)
            return
        val list = ArrayList<Uri>()
        val count = adapter!!.count
        for (i in 0 until count) {
            val f = adapter!!.getFragment(i)
            if (f is StoriesBattingStatsFragmentKt) {
                f.let {
                    if (it.shareImage != null) {
                        list.add(getShareUri(it.shareImage))
                    }
                }
            } else if (f is StoriesBadgesFragmentKt) {
                f.let {
                    if (it.shareImage != null) {
                        list.add(getShareUri(it.shareImage))
                    }
                }
            } else if (f is StoriesAwardsHighlightsFragmentKt) {
                f.let {
                    if (it.shareImage != null) {
                        list.add(getShareUri(it.shareImage))
                    }
                }
            } else if (f is StoriesInsightsFragmentKt) {
                f.let {
                    if (it.storyFileAccessor != null) {
                        list.add(getShareUri(it.storyFileAccessor))
                    }
                }
            }
        }

        Utils.shareMultipleImages(this, yearlyInningsModel?.shareMessage, list, "")
        try {
            AnalyticsTracker.getInstance(this).logEvent("share_story_elsewhere")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Collects files exactly as shareStoriesElsewhere does; only the message and target package
     * differ.
     */
    private fun shareStoriesToWhatsApp() {
        if (adapter == null)
            return
        val list = ArrayList<Uri>()
        val count = adapter!!.count
        for (i in 0 until count) {
            val f = adapter!!.getFragment(i)
            if (f is StoriesBattingStatsFragmentKt) {
                f.let {
                    if (it.shareImage != null) {
                        list.add(getShareUri(it.shareImage))
                    }
                }
            } else if (f is StoriesBadgesFragmentKt) {
                f.let {
                    if (it.shareImage != null) {
                        list.add(getShareUri(it.shareImage))
                    }
                }
            } else if (f is StoriesAwardsHighlightsFragmentKt) {
                f.let {
                    if (it.shareImage != null) {
                        list.add(getShareUri(it.shareImage))
                    }
                }
            } else if (f is StoriesInsightsFragmentKt) {
                f.let {
                    if (it.storyFileAccessor != null) {
                        list.add(getShareUri(it.storyFileAccessor))
                    }
                }
            }
        }
        // Uses the first package name when it is installed and otherwise falls back to the second
        // without checking it; the message formats the year into a string resource.
        var packageName = "com.whatsapp"
        if (!Utils.appInstalledOrNot(packageName, this))
            packageName = "com.whatsapp.w4b"

        Utils.shareMultipleImages(
            this,
            getString(R.string.whats_app_share_story, year),
            list,
            packageName
        )
        try {
            AnalyticsTracker.getInstance(this).logEvent("share_story_WA")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
