/*
 * Shows the daily top performers in two tabs, leather ball and tennis ball, each backed by a
 * DailyTopPerformersFragment. On create, if the network is up, it fetches filter options for the
 * current year and parses four JSON arrays into FilterModel lists. Deep-link path segments and
 * intent extras can then override the chosen time filter and over slots before the view pager is
 * built. Each tab's fragment receives its filter data the first time that tab is selected, through
 * onTabSelected and initFragment. One shared banner image and the share action both follow
 * whichever page is current.
 */
package com.norvirex.norvirex.newsfeed

import app.topperformers.DailyTopPerformersFragment

import android.Manifest
import android.app.Activity
import android.content.Intent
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
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import ads.BannerAdLoader
import ads.AdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.sidemenu.GlobalLeaderBoardBallTypeFragmentKt
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_ch_leader_board.*
import kotlinx.android.synthetic.main.include_ad_banner.bannerView
import kotlinx.android.synthetic.main.include_ad_banner.lnrAdHolder
import kotlinx.android.synthetic.main.include_ad_banner.lnrAdView
import kotlinx.android.synthetic.main.include_ad_banner.tvRemoveAds

import org.json.JSONArray
import org.json.JSONException

/**
 * Implements the tab listener so tab selection drives fragment setup, and InsightsFilter so a
 * language choice can be applied through onApplyFilter.
 */
class DailyTopPerformersActivityKt : MultiLingualBaseActivity(), TabLayout.OnTabSelectedListener,
    InsightsFilter {
    /**
     * Built in setupViewPager; it is null until the filter request succeeds, so the later
     * `adapter!!` uses assume that has happened.
     */
    internal var adapter: CommonPagerAdapter? = null
    internal var tabCount: Int = 0
    internal var tournamentId: Int = 0
    internal var txtViewCount: TextView? = null
    private var share_url: String? = null
    /**
     * Cached once in initFragment for page 0 and null until that tab is first selected; share and
     * activity-result handling skip it while null.
     */
    internal var leatherBall: DailyTopPerformersFragment? = null
    /**
     * Same as leatherBall but for page 1, the tennis tab.
     */
    internal var tennisBall: DailyTopPerformersFragment? = null
    /**
     * Comes only from the "extra_init_date" intent extra and is passed through to both fragments
     * unchanged.
     */
    private var initDate: String? = null
    /**
     * Starts as the server's default slot, can be replaced by deep-link segment 6, and is finally
     * replaced by the "overs" extra when present.
     */
    private var leatherOverSlot: String? = null
    private var tennisOverSlot: String? = null
    /**
     * Page shown after the pager is built; 0 is the leather tab and 1 the tennis tab.
     */
    private var initPosition = 0
    /**
     * Banner fields stay empty until a setXBallBanner call fills them; an empty URL hides the
     * banner.
     */
    private var leatherBannerUrl = ""
    private var leatherRedirectUrl = ""
    private var tennisBannerUrl = ""
    private var tennisRedirectUrl = ""
    val RC_FILTER = 501
    var isQuiz = true
    /**
     * The four lists are declared without initialisers and filled in the init block, so they are
     * never null.
     */
    var filterTennisOverSlotData: ArrayList<FilterModel>
    var filterLeatherOverSlotData: ArrayList<FilterModel>
    var filterWeeklyData: ArrayList<FilterModel>
    var filterMonthlyData: ArrayList<FilterModel>
    private var timeFilter: String? = ""

    /**
     * Runs before onCreate, so the API parser can append to the lists straight away.
     */
    init {
        filterTennisOverSlotData = arrayListOf()
        filterLeatherOverSlotData = arrayListOf()
        filterWeeklyData = arrayListOf()
        filterMonthlyData = arrayListOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ch_leader_board)
        setSupportActionBar(toolbar)
        title = getString(R.string.title_daily_top_performers)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // An optional starting time filter; a deep link with enough path segments overrides it
        // later.
        if (intent.hasExtra("extra_time_filter")) {
            timeFilter = intent.getStringExtra("extra_time_filter")
        }
        // Without a network the app bar is hidden and the retry view calls loadTopPerformersFilter
        // again once the connection returns.
        if (Utils.isNetworkAvailable(this)) {
            loadTopPerformersFilter()
        } else {
            app_bar_layout.visibility = View.GONE
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab) { loadTopPerformersFilter() }
        }
    }

    /**
     * Stores the tennis banner for later tab switches and also refreshes the shared ivBanner at
     * once, whichever page is visible.
     */
    fun setTennisBallBanner(bannerUrl: String, redirectionUrl: String) {
        tennisBannerUrl = bannerUrl
        tennisRedirectUrl = redirectionUrl
        if (!Utils.isEmptyString(bannerUrl)) {
            ivBanner.visibility = View.VISIBLE
            Utils.setImageFromUrl(this, bannerUrl, ivBanner, true, true, -1, false, null, "", "")
        } else {
            ivBanner.visibility = View.GONE
        }
    }

    /**
     * Leather counterpart of setTennisBallBanner; initFragment and the banner click listener read
     * the stored URLs.
     */
    fun setLeatherBallBanner(bannerUrl: String, redirectionUrl: String) {
        leatherBannerUrl = bannerUrl
        leatherRedirectUrl = redirectionUrl
        if (!Utils.isEmptyString(bannerUrl)) {
            ivBanner.visibility = View.VISIBLE
            Utils.setImageFromUrl(this, bannerUrl, ivBanner, true, true, -1, false, null, "", "")
        } else {
            ivBanner.visibility = View.GONE
        }
    }

    /**
     * Fetches the filter options and builds the pager only on success, so nothing shows until this
     * call returns.
     */
    private fun loadTopPerformersFilter() {
        app_bar_layout.visibility = View.VISIBLE
        val pd = Utils.showProgress(this, true)
        // The year is sent as text from the device clock, for example "2024" for any date that
        // year.
        val call = NorviRex.apiService.getTopPerformersFilter(
            Utils.udid(this), NorviRex.getInstance().accessToken2,
            Calendar.getInstance()[Calendar.YEAR].toString()
        )
        // The tag "getTopPerformersFilter" is the same one onStop cancels.
        ApiCallManager.enqueue("getTopPerformersFilter", call, object : CallbackAdapter() {

            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(pd)
                // Both the dialog progress and the in-layout progress view are hidden before the
                // result is inspected.
                findViewById<View>(R.id.layProgress).visibility = View.GONE
                // On an error only a bottom bar is shown; setupViewPager is not reached, so no
                // tabs appear.
                if (error != null) {
                    Logger.d("err $error")
                    val msg = error.message
                    this@DailyTopPerformersActivityKt.showBottomErrorBar(msg)
                } else {
                    try {
                        // JSON fields are read with opt methods, so a missing "text" or "value"
                        // yields an empty string and a missing "is_default" yields 0, which means
                        // unchecked.
                        val json = baseResponse!!.jsonObject
                        Logger.d("getTopPerformersFilter: $json")
                        val gson = Gson()
                        var jsonArray: JSONArray?

                        jsonArray = json.optJSONArray("tennis")

                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {

                                    val filterModel = FilterModel()
                                    filterModel.name = jsonArray.optJSONObject(i).optString("text")
                                    filterModel.id = jsonArray.optJSONObject(i).optString("value")
                                    filterModel.isCheck = jsonArray.optJSONObject(i).optInt("is_default") == 1

                                    filterTennisOverSlotData.add(filterModel)
                                    // When several entries are marked default, the last one wins.
                                    // With defaults at "6" then "10", tennisOverSlot ends as "10".
                                    if (filterModel.isCheck) {
                                        tennisOverSlot = filterModel.id
                                    }
                                }
                            }
                        }
                        jsonArray = json.optJSONArray("leather")

                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {

                                    val filterModel = FilterModel()
                                    filterModel.name = jsonArray.optJSONObject(i).optString("text")
                                    filterModel.id = jsonArray.optJSONObject(i).optString("value")
                                    filterModel.isCheck = jsonArray.optJSONObject(i).optInt("is_default") == 1

                                    filterLeatherOverSlotData.add(filterModel)
                                    if (filterModel.isCheck) {
                                        leatherOverSlot = filterModel.id
                                    }
                                }
                            }
                        }

                        // The weekly and monthly entries keep their own isCheck flag but set no
                        // slot variable; the fragments do not receive these lists in initFragment.
                        jsonArray = json.optJSONArray("week_filter")

                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {

                                    val weeklyFilterModel = FilterModel()
                                    weeklyFilterModel.name = jsonArray.optJSONObject(i).optString("text")
                                    weeklyFilterModel.id = jsonArray.optJSONObject(i).optString("value")
                                    weeklyFilterModel.isCheck = jsonArray.optJSONObject(i).optInt("is_default") == 1

                                    filterWeeklyData.add(weeklyFilterModel)
                                }
                            }
                        }

                        jsonArray = json.optJSONArray("month_filter")

                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {

                                    val monthlyFilterModel = FilterModel()
                                    monthlyFilterModel.name = jsonArray.optJSONObject(i).optString("text")
                                    monthlyFilterModel.id = jsonArray.optJSONObject(i).optString("value")
                                    monthlyFilterModel.isCheck = jsonArray.optJSONObject(i).optInt("is_default") == 1

                                    filterMonthlyData.add(monthlyFilterModel)
                                }
                            }
                        }

                        // Both lists are reversed from server order, so [w1, w2, w3] becomes [w3,
                        // w2, w1].
                        filterWeeklyData.reverse()
                        filterMonthlyData.reverse()

                        // A deep link needs at least seven path segments. For
                        // /a/weekly/b/c/d/e/20, timeFilter becomes "weekly" and both over slots
                        // become "20".
                        val uri = intent.data
                        uri?.let {
                            val segments = it.pathSegments
                            if (!segments.isNullOrEmpty()) {
                                if (segments.size > 6) {
                                    timeFilter = segments[1]
                                    tennisOverSlot = segments[6]
                                    leatherOverSlot = segments[6]
                                }
                            }
                        }

                        // Runs only after all four arrays are parsed; a JSONException is only
                        // logged, which leaves the pager unbuilt.
                        setupViewPager()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }


    /**
     * Wires the two-page pager, its tabs and the banner click, then moves to the requested
     * starting page.
     */
    private fun setupViewPager() {
        // Runs after the deep-link step, so these extras take precedence. If "overs" is absent,
        // both slots become null.
        if (intent.hasExtra("extra_init_date")) {
            initDate = intent?.extras?.getString("extra_init_date")
            tennisOverSlot = intent?.extras?.getString("overs")
            leatherOverSlot = intent?.extras?.getString("overs")
            initPosition = intent?.extras?.getInt("position") ?: 0
        }
        // The layout is hidden here because a successful load can follow a retry from the
        // no-internet view.
        layoutNoInternet.visibility = View.GONE

        adapter = CommonPagerAdapter(supportFragmentManager, tabLayout.tabCount)
        tabLayout.tabMode = TabLayout.MODE_FIXED

        // Page order fixes the indices used everywhere else: 0 is leather and 1 is tennis,
        // matching initFragment, the banner click and shareCurrentBitmap.
        adapter!!.addFragment(DailyTopPerformersFragment(), getString(R.string.leather_ball))
        adapter!!.addFragment(DailyTopPerformersFragment(), getString(R.string.tennis_ball))

        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        pager.adapter = adapter
        // Two pages retained off screen means neither fragment is destroyed when the user swipes
        // between them.
        pager.offscreenPageLimit = adapter!!.count
        // The listener is added before setupWithViewPager so tab selections reach onTabSelected
        // and initFragment.
        tabLayout.addOnTabSelectedListener(this)
        tabLayout.setupWithViewPager(pager)

        // The redirect URL is chosen by the current page, not by whichever banner was loaded last.
        ivBanner.setOnClickListener {
            if (pager.currentItem == 0) {
                Utils.openDefaultAppBrowser(this, leatherRedirectUrl)
            } else {
                Utils.openDefaultAppBrowser(this, tennisRedirectUrl)
            }
            try {
                AnalyticsTracker.getInstance(this@DailyTopPerformersActivityKt).logEvent("dtp_banner_tap")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Selecting the starting page half a second later lets the change go through the TabLayout
        // listener to onTabSelected, which initialises that tab's fragment.
        Handler().postDelayed({
            pager.currentItem = initPosition
        }, 500)
    }

    /**
     * Fetches and configures a tab's fragment only once. It refreshes the banner and requests the
     * ad on every tab selection.
     */
    fun initFragment(position: Int) {
        when (position) {
            0 -> {
                if (leatherBall == null) {
                    // A failed lookup leaves the field null, so a later selection of the same tab
                    // tries again.
                    leatherBall = adapter!!.getFragment(position) as DailyTopPerformersFragment?
                    leatherBall?.setFilterData("LEATHER", filterLeatherOverSlotData, initDate, leatherOverSlot, timeFilter)
                }

                if (!Utils.isEmptyString(leatherBannerUrl)) {
                    ivBanner.visibility = View.VISIBLE
                    Utils.setImageFromUrl(this, leatherBannerUrl, ivBanner, true, true, -1, false, null, "", "")
                } else {
                    ivBanner.visibility = View.GONE
                }
            }
            1 -> {
                if (tennisBall == null) {
                    tennisBall = adapter!!.getFragment(position) as DailyTopPerformersFragment?
                    tennisBall?.setFilterData("TENNIS", filterTennisOverSlotData, initDate, tennisOverSlot, timeFilter)
                }

                if (!Utils.isEmptyString(tennisBannerUrl)) {
                    ivBanner.visibility = View.VISIBLE
                    Utils.setImageFromUrl(this, tennisBannerUrl, ivBanner, true, true, -1, false, null, "", "")
                } else {
                    ivBanner.visibility = View.GONE
                }
            }
        }

        initTopPerformersAd()
    }

    /**
     * Loads the banner only when ads are allowed, app ad settings exist and
     * admobBannerTopPerformers equals 1. Any other value shows no ad.
     */
    fun initTopPerformersAd() {
        if (this@DailyTopPerformersActivityKt.checkAllowToDisplayAds() && NorviRex.getInstance().getAppAdsSettings() != null) {
            val adsVersion = NorviRex.getInstance().getAppAdsSettings().admobBannerTopPerformers
            adsVersion?.let {
                if (it == 1) {
                    BannerAdLoader(this, tvRemoveAds, "REMOVE_ADS_TOP_PERFORMERS").loadBanner(this@DailyTopPerformersActivityKt, lnrAdView, lnrAdHolder, bannerView, getString(R.string.admob_banner_top_performers), object : AdListener {
                        override fun onAdLoaded() {
                            try {
                                // Posting waits for layout so the heights are measured. A 50 px
                                // holder, a 150 px banner and 4 dp that comes to 8 px give 208 px
                                // of bottom padding, which keeps the content above the ad.
                                lnrAdHolder.post {
                                    mainLayoutForTab.setPadding(0, 0, 0, lnrAdHolder.height + bannerView.height + Utils.convertDp2Pixels(this@DailyTopPerformersActivityKt, 4))
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }

                        override fun onAdFailed() {
                        }
                    })
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Assumes a non-null tab. It syncs the pager, sets up the chosen fragment and rebuilds the
     * options menu.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {

        pager.currentItem = tab!!.position
        initFragment(tab.position)
        invalidateOptionsMenu()
        invalidateOptionsMenu()
    }

    /**
     * Applies the Roboto Slab font across the whole title. It falls back to the plain title when
     * there is no action bar; onCreate sets the title after setSupportActionBar, so the styled
     * path is used there.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val newTitle = SpannableString(title)
            newTitle.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, newTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            supportActionBar!!.title = newTitle
            Utils.findTextViewTitle(newTitle.toString(), this.supportActionBar, this)
        } else
            super.setTitle(title)
    }

    /**
     * Takes the bitmap and message from the current page's fragment. If that fragment is not set
     * up yet or returns no bitmap, nothing is shared.
     */
    fun shareCurrentBitmap() {
        try {
            var bimapImage: Bitmap? = null
            var message: String? = ""
            if (pager.currentItem == 1 && tennisBall != null) {
                bimapImage = tennisBall?.buildShareBitmap()
                message = tennisBall?.shareMessage
            } else if (pager.currentItem == 0) {
                if (leatherBall != null) {
                    bimapImage = leatherBall?.buildShareBitmap()
                    message = leatherBall?.shareMessage
                }
            }
            bimapImage?.let {
                // The share sheet opens 200 ms later; any exception while building the bitmap is
                // only logged.
                Handler().postDelayed({
                    Utils.startShare(this@DailyTopPerformersActivityKt, it, "image/*",
                        "Share Via", message, true, getString(R.string.title_daily_top_performers), getString(R.string.title_daily_top_performers))
                }, 200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shares directly when the permission is already held. Otherwise it shows a custom explanation
     * dialog first.
     */
    private fun checkStoragePermissionAndShare() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareCurrentBitmap()
        } else {
            //permission is automatically granted on sdk<23 upon installation
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareCurrentBitmap()
            } else {

                Utils.showNewPermission(this, R.drawable.files_graphic,
                    getString(R.string.permission_title), getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now),
                    View.OnClickListener {
                        // Only the action button requests the permission, with code 102; the other
                        // button just closes the dialog and nothing is shared.
                        when (it.id) {
                            R.id.btnAction ->
                                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
                        }
                    }, false)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        // The share item is forced visible whatever the menu resource declares.
        menu.findItem(R.id.action_share).isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                showTopPerformersInfo()
            }
            R.id.action_share -> {
                var url = "https://sports.example/daily-top-performers"
                share_url = url
                share_url = url.replace(" ", "-")

                checkStoragePermissionAndShare()
            }
            android.R.id.home -> {
                onBackPressed()
            }

        }

        // Every item is also passed to super, including the ones handled here.
        return super.onOptionsItemSelected(item)
    }

    fun showTopPerformersInfo() {
        Utils.showAlertNew(this, getString(R.string.title_daily_top_performers), getString(R.string.info_msg_daily_top_performers),
            getString(R.string.top_performers_popup_info), true, 4, getString(R.string.btn_ok), "", null, false)
    }

    override fun onBackPressed() {
        // The result is set before finishing with the slide animation; super.onBackPressed is not
        // called.
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
        // Analytics failures here are caught and logged so they cannot block leaving the screen.
        try {
            val fragment =
                adapter?.getFragment(pager.currentItem) as GlobalLeaderBoardBallTypeFragmentKt?
            fragment?.currentPositionItemViewedCount

            AnalyticsTracker.getInstance(this@DailyTopPerformersActivityKt).logEvent("top_performer_back_click", "no_of_performers", "changeDate")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results are forwarded, and only to fragments that initFragment has
        // already created.
        if (resultCode == Activity.RESULT_OK) {
            leatherBall?.handleActivityResult(requestCode, resultCode, data)
            tennisBall?.handleActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 102 matches the request in checkStoragePermissionAndShare. The permission is
        // checked again instead of reading grantResults.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareCurrentBitmap()
            } else {
                this.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    /**
     * Requires a non-null language id and ignores filterBy. It switches the app language, then
     * shows the info dialog again.
     */
    override fun onApplyFilter(multiLanguageId: Int?, filterBy: String?) {
        Utils.setMultiLang(this, multiLanguageId!!)
        showTopPerformersInfo()
    }

    /**
     * Cancels the filter request started by loadTopPerformersFilter, using the same tag.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getTopPerformersFilter")
        super.onStop()
    }
}
