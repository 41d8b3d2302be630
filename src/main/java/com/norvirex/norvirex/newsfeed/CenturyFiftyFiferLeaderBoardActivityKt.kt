/*
 * Shows a two-tab leaderboard of daily top performers, one page per ball type, inside a ViewPager.
 * onCreate reads the launching intent's extras and then requests help text from the API. Only a
 * successful response builds the tabs, so the help model and the extras must be in place before
 * either fragment is configured. Each fragment is fetched from the adapter and given its data
 * lazily, the first time its tab is shown. Sharing is gated on storage permission and turns the
 * visible fragment's bitmap into a share intent.
 */
package com.norvirex.norvirex.newsfeed

import app.topperformers.DailyTopPerformersFragment

import android.Manifest
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.DailyTopPerformersHelpModel
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_team_selection.*
import org.json.JSONException

class CenturyFiftyFiferLeaderBoardActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener ,
    InsightsFilter {
    /**
     * Stays null until setupTabs runs after a successful help-text response; onRestart relies on
     * that null to decide whether to fetch again.
     */
    internal var adapter: CommonPagerAdapter? = null

    /**
     * Fragment at pager index 1, cached by initFragment on first use and read by shareAwardImage.
     */
    internal var leatherBall: DailyTopPerformersFragment? = null
    /**
     * Fragment at pager index 0, cached by initFragment on first use and read by shareAwardImage.
     */
    internal var tennisBall: DailyTopPerformersFragment? = null
    /**
     * Filled from the API response, then used for the title, the help dialog and each fragment's
     * setData call.
     */
    internal var dailyTopPerformersHelpModel: DailyTopPerformersHelpModel? = null

    internal var tabCount = 0
    internal var tournamentId: Int = 0
    internal var txtViewCount: TextView? = null
    private var linkText: String? = null
    private var initDate: String? = null
    private var overs: String? = null
    /**
     * Tab to open first, taken from the "position" extra and defaulting to 0.
     */
    private var position = 0
    private var pd: ProgressDialog? = null
    var storyHome: StoryHome? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_selection)
        setSupportActionBar(toolbar)
        title = getString(R.string.leaderboard)
        supportActionBar!!.elevation=0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        readIntentExtras()
        getDailyTopPerformersHelpText()
    }


    /**
     * Shows a progress dialog and queues the help-text request. The request needs storyHome to be
     * non-null, so the intent must carry both "extra_init_date" and "extra_story".
     */
    private fun getDailyTopPerformersHelpText() {
        pd = Utils.showProgress(this, true)
        // The tag string must match the one cancelled in onStop, or a stopped activity would still
        // receive the callback.
        ApiCallManager.enqueue(
            "getDailyTopPerformersHelpText",
            NorviRex.apiService.getDailyTopPerformersAwardHelpText(Utils.udid(this), NorviRex.getInstance().accessToken2,-1,storyHome!!.typeCode),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Progress UI is hidden before branching, so it is cleared on both the error
                    // and the success path.
                    Utils.hideProgress(pd)
                    findViewById<View>(R.id.layProgress).visibility = View.GONE
                    if (err != null) {
                        Logger.d("err $err")
                        this@CenturyFiftyFiferLeaderBoardActivityKt.showBottomErrorBar(err.message)
                        return
                    } else {
                        try {
                            val responseObj = response!!.jsonObject
                            Logger.d("getDailyTopPerformersHelpText: $responseObj")
                            val gson = Gson()
                            dailyTopPerformersHelpModel = gson.fromJson(
                                responseObj.toString(),
                                DailyTopPerformersHelpModel::class.java
                            )
                            // Goes through the overridden setTitle; a missing model or title
                            // yields null, which that override renders as an empty title.
                            title = dailyTopPerformersHelpModel?.title?.toUpperCase()
                            // Tabs are built only on success, so after an error the adapter stays
                            // null and onRestart will retry.
                            setupTabs()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            this@CenturyFiftyFiferLeaderBoardActivityKt.showBottomErrorBar(getString(R.string.something_wrong))
                        }
                    }
                }
            })
    }

    /**
     * Every extra is read only when "extra_init_date" is present; otherwise initDate, overs and
     * storyHome stay null and position stays 0.
     */
    private fun readIntentExtras() {
        if (intent.hasExtra("extra_init_date")) {
            initDate = intent.extras?.getString("extra_init_date")
            overs = intent.extras?.getString("overs")
            position = intent.extras?.getInt("position")?:0

            storyHome = intent.extras?.getParcelable("extra_story")
        }
    }

    /**
     * Builds the pager with two fragments and links it to the tab layout, then opens the requested
     * tab after a delay.
     */
    private fun setupTabs() {
        layoutNoInternet.visibility=View.GONE
        adapter = CommonPagerAdapter(supportFragmentManager, tabLayout.tabCount)
        tabLayout.tabMode = TabLayout.MODE_FIXED
        // Insertion order fixes the indexes: the tennis fragment is index 0 and the leather
        // fragment is index 1, matching the cases in initFragment and shareAwardImage.
        adapter!!.addFragment(
            DailyTopPerformersFragment(),
            getString(
                R.string.tennis_ball
            )
        )
        adapter!!.addFragment(
            DailyTopPerformersFragment(),
            getString(
                R.string.leather_ball
            )
        )

        pager.addOnPageChangeListener(TabLayoutOnPageChangeListener(tabLayout))
        pager.adapter = adapter
        // With two pages, a limit of 2 keeps both fragments alive while the user switches tabs.
        pager.offscreenPageLimit = adapter!!.count
        tabLayout.addOnTabSelectedListener(this)
        tabLayout.setupWithViewPager(pager)
        // After 500 ms on the main thread, the fragment at position is configured and the pager is
        // moved to it, for example position 1 sets up leatherBall and shows the leather tab.
        Handler().postDelayed({
            //initialize the fragment at the requested position
            initFragment(position)
            pager.currentItem = position
        }, 500)

    }


    /**
     * Picks the fragment for the current page, builds its bitmap and date subtitle, and formats
     * the share message with linkText.
     */
    private fun shareAwardImage() {
        try {
            var bitmap: Bitmap? = null
            var shareText: String? = ""
            // With page 0 and no tennisBall, nothing matches, bitmap stays null and nothing is
            // shared; with page 1 and no leatherBall, the method returns early.
            when {
                pager.currentItem == 0 && tennisBall != null -> {
                    bitmap = tennisBall!!.buildShareBitmap()
                    shareText = tennisBall!!.getDateSubtitle()
                }
                pager.currentItem == 1 -> {
                    bitmap = if (leatherBall != null) {
                        leatherBall!!.buildShareBitmap()
                    } else {
                        return
                    }
                    shareText = leatherBall!!.getDateSubtitle()
                }
            }
            if (bitmap != null) {
                val message = getString(
                    R.string.share_daily_top_performers,
                    shareText,
                    linkText
                )
                // The share sheet opens 200 ms after the bitmap is built.
                Handler().postDelayed(
                    {
                        Utils.startShare(
                            this@CenturyFiftyFiferLeaderBoardActivityKt,
                            bitmap,
                            "image/*",
                            "Share Via",
                            message,
                            true,
                            getString(R.string.title_daily_top_performers),
                            getString(R.string.title_daily_top_performers)
                        )
                    }, 200
                )
            }
        } catch (e: Exception) {
            // Any exception thrown while building or sharing is only printed, so the user sees no
            // error.
            e.printStackTrace()
        }
    }

    /**
     * Before Android M, storage permission is granted at install time, so the share runs at once;
     * from M on it depends on a runtime check.
     */
    private fun requestStoragePermissionAndShare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareAwardImage()
        } else {
            val permissionCheck = ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                shareAwardImage()
            } else {
                // Only the dialog's btnAction button requests the permission; request code 102 is
                // the one onRequestPermissionsResult checks.
                val listener = View.OnClickListener { v: View ->
                    if (v.id == com.norvirex.zimbabwecricket.R.id.btnAction) {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            102
                        )
                    }
                }
                Utils.showNewPermission(
                    this,
                    R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now),
                    listener,
                    false
                )
            }
        }
    }

    /**
     * Every branch falls through to the superclass call, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_info -> {
                showHelpDialog()
            }
            R.id.action_share -> {
                // linkText must be set before the share so it can fill the third argument of the
                // share message format.
                linkText = "https://app.example/daily-top-performers"
                linkText =
                    "https://app.example/daily-top-performers".replace(" ", "-")
               requestStoragePermissionAndShare()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Joins the two help texts with two line breaks inside an HTML-style body and shows them with
     * the model's title.
     */
    private fun showHelpDialog() {
        Utils.showAlertNew(
            this, dailyTopPerformersHelpModel?.title,
            "${dailyTopPerformersHelpModel?.helpText1}<br><br>${dailyTopPerformersHelpModel?.helpText2}",
            "", true, 4, getString(
                R.string.btn_ok
            ), "", null, false
        )
    }


    /**
     * Keeps the pager in step with the tab and configures that tab's fragment if it is not set up
     * yet. showFilter is true only for the first tab.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        pager.currentItem = tab!!.position
        initFragment(tab.position)
        invalidateOptionsMenu()
        showFilter = tab.position == 0
        invalidateOptionsMenu()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    /**
     * Each fragment is fetched and given its data at most once. If getFragment returns null, the
     * field stays null and the next call for that tab tries again.
     */
    fun initFragment(position: Int) {
        when (position) {
            0 -> {
                if (tennisBall == null) {
                    tennisBall = adapter!!.getFragment(position) as DailyTopPerformersFragment?
                    if (tennisBall != null) {
                        tennisBall!!.setData("TENNIS", initDate,storyHome, dailyTopPerformersHelpModel)
                    }
                }
            }
            1 -> {
                if (leatherBall == null) {
                    leatherBall = adapter!!.getFragment(position) as DailyTopPerformersFragment?
                    if (leatherBall != null) {
                        leatherBall!!.setData("LEATHER", initDate,storyHome, dailyTopPerformersHelpModel)
                    }
                }
            }
        }
    }

    /**
     * When an action bar exists, the whole title is spanned with the Roboto Slab font before it is
     * set; otherwise the title falls back to the default handling.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            // SpannableString needs a non-null title; a null title from the help model is treated
            // as empty.
            val s = SpannableString(title ?: "")
            s.setSpan(
                ResourcesCompat.getFont(
                    applicationContext,
                    R.font.roboto_slab_regular
                ), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    val RC_FILTER = 501
    var isQuiz = true
    /**
     * tournamentId must be non-null. It sets the app language and then shows the help dialog
     * again; text is ignored.
     */
    override fun onApplyFilter(tournamentId: Int?, text: String?) {
        Utils.setMultiLang(this, tournamentId!!)
        showHelpDialog()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        // The share item is hidden each time the menu is created.
        menu.findItem(R.id.action_share).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onBackPressed() {
        // Reports RESULT_OK to the caller before finishing with a slide transition.
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }
    internal var showFilter = true
    override fun onStop() {
        // Cancels the pending help-text call and dismisses its dialog, so no callback touches a
        // stopped activity; onRestart fetches again if needed.
        ApiCallManager.cancelCall("getDailyTopPerformersHelpText")
        Utils.hideProgress(pd)
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // Requests the help text again if the tabs were not built before the activity stopped.
        if (adapter == null) {
            getDailyTopPerformersHelpText()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission state is checked again through ContextCompat instead of reading
        // grantResults, so the share runs only if storage access is now granted.
        if (requestCode == 102) {
            val permissionCheck = ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                shareAwardImage()
            } else {
                this.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

}
