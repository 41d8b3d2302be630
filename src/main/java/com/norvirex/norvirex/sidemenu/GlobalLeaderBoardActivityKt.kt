/*
 * Hosts a two-page leaderboard, leather ball first and tennis ball second, and keeps every filter
 * choice in the activity so both pages read the same state. On create it resolves location filters
 * from the user's city, then either shows a retry layout when offline or fetches filter options
 * from the API. The response fills the option lists and picks defaults, and only then does
 * setupViews build the pager. Each page gets its filters the first time initFragment sees it, and
 * later visits only refresh its banner. The filter screen result replaces the lists and selections
 * and clears both cached fragments so each page re-applies filters when next shown.
 */
package com.norvirex.norvirex.sidemenu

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
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager

import com.lanbeto.ads.banner.BannerView
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import ads.BannerAdLoader
import ads.AdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import app.api.ApiConstants
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.TeamFragment
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.newsfeed.DailyTopPerformersFragmentKt
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

import org.json.JSONException
import com.norvirex.android.util.checkAllowToDisplayAds

/**
 * Registers itself as the tab listener in setupViews, so a tab tap both moves the pager and runs
 * initFragment for that page.
 */
class GlobalLeaderBoardActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    internal var adapter: CommonPagerAdapter? = null
    var teamsArround: TeamFragment? = null
    /**
     * Set on a page's first initFragment call; null means that page has not yet received the
     * current filters, which is why onActivityResult clears both.
     */
    var leatherBallFragment: GlobalLeaderBoardBallTypeFragmentKt? = null
    var tennisBallFragment: GlobalLeaderBoardBallTypeFragmentKt? = null
    /**
     * Starting page, overwritten in setupViews from the "position" intent extra and read when the
     * delayed initFragmentDelayed call runs.
     */
    internal var position = 0
    internal var tournamentId: Int = 0
    private var shareUrl: String? = null
    internal var txtViewCount: TextView? = null
    /**
     * Selected type per stat category; set to the first API entry for that category, or to the
     * fixed codes MR, MW and MD when the request fails.
     */
    var leaderBoardBattingTypeFilter: FilterModel? = null
    var leaderBoardBowlingTypeFilter: FilterModel? = null
    var leaderBoardFieldingTypeFilter: FilterModel? = null
    /**
     * Chosen from the API by the stored preference or the is_default flag, or set to the "-1"
     * fallback on error.
     */
    var yearFilter: FilterModel? = null
    var overSlotFilter: FilterModel? = null
    /**
     * Seeded by loadUserLocationFilters and replaced by whatever the filter screen returns.
     */
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    /**
     * Matched against requestCode in onActivityResult so only the filter screen's result is
     * applied.
     */
    private val requestCode = 5
    var isQuiz = true
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Option lists appended to by getGlobalLeaderboardFilter, sent to the filter screen and
     * replaced by its result.
     */
    private var battingList = ArrayList<FilterModel>()
    private var overSlotList = ArrayList<FilterModel>()
    private var bowlingList = ArrayList<FilterModel>()
    private var fieldingList = ArrayList<FilterModel>()
    private var yearList = ArrayList<FilterModel>()
    internal var showFilter = true
    /**
     * Kept by setBanner; redirectionUrl is what a banner tap opens.
     */
    private var bannerUrl: String? = ""
    private var redirectionUrl: String? = ""
    /**
     * Holds the "isFromSource" intent extra for the visit event; stays empty when the extra is
     * absent.
     */
    private var sourceName: String? = ""

    /**
     * Opens the redirection link only when one was set, but logs the tap either way; an analytics
     * failure is caught so the click still completes.
     */
    fun onBannerClick(view: View) {
        if (!Utils.isEmptyString(redirectionUrl))
            Utils.openDefaultAppBrowser(this, redirectionUrl)
        try {
            AnalyticsTracker.getInstance(this).logEvent("leaderboard_banner_tap")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reads the position field when it runs, so a value set between the post and its run is the
     * one used.
     */
    fun initFragmentDelayed() {
        initFragment(position)
    }

    /**
     * Passes false so a successful fetch goes on to setupViews instead of opening the filter
     * screen.
     */
    fun onNoInternetRetry(view: View) {

        getGlobalLeaderboardFilter(false)
    }

    fun onFilterClick(view: View) {
        onFilterActivity()
    }

    /**
     * Hands the bitmap to the shared helper with an image MIME type and the leaderboard title as
     * subject.
     */
    fun shareBitmap(bitmap: Bitmap?, shareText: String?) {
        Utils.startShare(this, bitmap, "image/*", "Share Via", shareText, true, getString(R.string.global_leaderboard), getString(R.string.global_leaderboard))
    }

    /**
     * Only the dialog's action button asks for storage access; code 102 is the one
     * onRequestPermissionsResult looks for.
     */
    fun onPermissionClick(view: View) {
        if (view.id == R.id.btnAction) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
        }
    }

    /**
     * Zero hides the badge; any other count shows it, so 3 displays "3". Needs txtViewCount from
     * onCreateOptionsMenu, which updateFilterCount checks before calling this.
     */
    fun setTxtCount(count: Int) {
        if (count == 0) {
            txtViewCount!!.visibility = View.GONE
        } else {
            txtViewCount!!.visibility = View.VISIBLE
            txtViewCount!!.text = count.toString()
        }
    }

    fun setupBannerClick() {

        findViewById<View>(R.id.ivBanner).setOnClickListener { onBannerClick(it) }
    }

    /**
     * Inner tab of the fragment on the current pager page, which the activity maps as 0 batting, 1
     * bowling, 2 fielding; falls back to 0 when there is no adapter, fragment or position.
     */
    fun getSelectedTabIndex(): Int {
        return (adapter?.getFragment(findViewById<ViewPager>(R.id.pager).currentItem) as GlobalLeaderBoardBallTypeFragmentKt?)?.currentTabPosition
                ?: 0
    }

    /**
     * Makes the app bar visible again, since the offline path in onCreate hid it. Without a
     * current user nothing is fetched and the pager is never built.
     */
    fun getGlobalLeaderboardFilter(openFilters: Boolean) {
        findViewById<View>(R.id.app_bar_layout).visibility = View.VISIBLE
        if (NorviRex.getInstance().currentUser == null) {
            return
        }
        // The dialog is hidden first thing in the callback, on both the error and success paths.
        val progressD = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getGlobalLeaderboardFilter", NorviRex.apiService.getGlobalLeaderboardFilter(Utils.udid(this@GlobalLeaderBoardActivityKt), NorviRex.getInstance().accessToken2), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressD)
                findViewById<View>(R.id.layProgress).visibility = View.GONE
                // On failure the hard-coded defaults stand in for the API choices. The pager is
                // built only when not opening filters; with openFilters true the filter screen is
                // not launched.
                if (err != null) {
                    Logger.d("err " + err)
                    showBottomErrorBar(err.message)
                    yearFilter = FilterModel("-1", "All Time", false)
                    overSlotFilter = FilterModel("-1", "All", false)

                    leaderBoardBattingTypeFilter = FilterModel("MR", "Most runs", false)
                    leaderBoardBowlingTypeFilter = FilterModel("MW", "Most wickets", false)
                    leaderBoardFieldingTypeFilter = FilterModel("MD", "Most dismissal", false)
                    if (!openFilters) setupViews()
                    return
                }
                try {
                    var data = response?.jsonObject
                    Logger.d("getGlobalLeaderboardFilter $data")

                    if (data != null) {
                        try {
                            // The first batting entry becomes the selected type; for entries MR
                            // then MS, MR is chosen. The bowling and fielding blocks below follow
                            // the same rule.
                            var type = data.optJSONArray("batting")
                            if (type != null && type.length() > 0) {
                                for (i in 0 until type.length()) {
                                    val model = FilterModel()
                                    model.name = type.optJSONObject(i).optString("text")
                                    model.id = type.optJSONObject(i).optString("value")
                                    model.isCheck = false
                                    battingList.add(model)
                                    if (i == 0) {
                                        leaderBoardBattingTypeFilter = model
                                    }
                                }
                            }
                            type = data.optJSONArray("bowling")
                            if (type != null && type.length() > 0) {
                                for (i in 0 until type.length()) {
                                    val model = FilterModel()
                                    model.name = type.optJSONObject(i).optString("text")
                                    model.id = type.optJSONObject(i).optString("value")
                                    model.isCheck = false
                                    bowlingList.add(model)
                                    if (i == 0) {
                                        leaderBoardBowlingTypeFilter = model
                                    }
                                }
                            }
                            type = data.optJSONArray("fielding")
                            if (type != null && type.length() > 0) {
                                for (i in 0 until type.length()) {
                                    val model = FilterModel()
                                    model.name = type.optJSONObject(i).optString("text")
                                    model.id = type.optJSONObject(i).optString("value")
                                    model.isCheck = false
                                    fieldingList.add(model)
                                    if (i == 0) {
                                        leaderBoardFieldingTypeFilter = model
                                    }
                                }
                            }

                            // Unlike the stat lists, the selection is any entry whose value
                            // matches the saved preference, compared ignoring case, or that has
                            // is_default 1. The loop does not stop, so the last match wins: a
                            // default at index 0 and a preference match at index 2 select index 2.
                            type = data.optJSONArray("year")
                            if (type != null && type.length() > 0) {
                                for (i in 0 until type.length()) {
                                    val model = FilterModel()
                                    model.name = type.optJSONObject(i).optString("text")
                                    model.id = type.optJSONObject(i).optString("value")
                                    model.isCheck = type.optJSONObject(i).optInt("is_default") == 1
                                    yearList.add(model)
                                    if (model.id.equals(PreferenceUtil.getInstance(this@GlobalLeaderBoardActivityKt, AppConstants.APP_PREF).getString("key_ch_leader_board_default_year"), true) || model.isCheck)
                                        yearFilter = model
                                }
                            }

                            // Same matching rule as years, against the separate over preference
                            // key.
                            type = data.optJSONArray("over_slot")
                            if (type != null && type.length() > 0) {
                                for (i in 0 until type.length()) {
                                    val model = FilterModel()
                                    model.name = type.optJSONObject(i).optString("text")
                                    model.id = type.optJSONObject(i).optString("value")
                                    model.isCheck = type.optJSONObject(i).optInt("is_default") == 1
                                    overSlotList.add(model)
                                    if (model.id.equals(PreferenceUtil.getInstance(this@GlobalLeaderBoardActivityKt, AppConstants.APP_PREF).getString("key_ch_leader_board_default_over"), true) || model.isCheck)
                                        overSlotFilter = model
                                }
                            }

                        } catch (e: JSONException) {
                            // A parse error skips the remaining categories, but control still
                            // falls through to open filters or build views with what was parsed.
                            e.printStackTrace()
                        }

                    }
                    // Passing false to onFilterActivity stops it from fetching again when the
                    // lists are still empty, which would otherwise repeat the request.
                    if (openFilters) {

                        onFilterActivity(false)

                    } else {
                        setupViews()

                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Returns the list object itself, not a copy; any inner index other than 0 to 2 yields a fresh
     * empty list.
     */
    fun getLeaderboardTypes(): ArrayList<FilterModel> {
        return when (getSelectedTabIndex()) {
            0 -> {
                battingList
            }
            1 -> {
                bowlingList
            }
            2 -> {
                fieldingList
            }
            else -> {
                ArrayList()
            }
        }
    }

    /**
     * Mirrors getLeaderboardTypes, returning null for an unknown index.
     */
    fun getLeaderboardTypeSelected(): FilterModel? {
        return when (getSelectedTabIndex()) {
            0 -> {
                leaderBoardBattingTypeFilter
            }
            1 -> {
                leaderBoardBowlingTypeFilter
            }
            2 -> {
                leaderBoardFieldingTypeFilter
            }
            else -> {
                null
            }
        }
    }
    /**
     * Resolves country, state and city filters from the local store so fragments can start with
     * the user's area. Country is resolved before state so the state's parentId can refer to it.
     */
    fun loadUserLocationFilters(){
        var cityId = NorviRex.getInstance().currentUser?.cityId
        if (cityId == null) {
            // Falls back to the city saved in preferences when the user has no city.
            cityId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!.getInteger("pref_city_id")
        }
        val citys = NorviRex.getInstance().localStore.getCity(cityId)
        if (citys != null) {
            cityFilter = FilterModel().apply {
                id = citys.pkCityId.toString()
                name = citys.cityName.toString()
            }
        }


        // When the first lookup found nothing, the same getCity lookup is tried again before
        // finding the country.
        val country = NorviRex.getInstance().getLocalStore().getCountryByCity(citys ?: NorviRex.getInstance().getLocalStore().getCity(cityId!!))
        if (country != null) {
            countyFilter = FilterModel().apply {
                id = country.pk_CountryId.toString()
                name = country.countryName.toString()
            }
        }

        val statee = NorviRex.getInstance().getLocalStore().getStateForCity(citys
                ?: NorviRex.getInstance().getLocalStore().getCity(cityId!!))
        if (statee != null) {
            stateFilter = FilterModel().apply {
                id = statee.pkStateId.toString()
                // Links the hierarchy by numeric id, with 0 when no country was found; the city
                // then points to the state.
                parentId = countyFilter?.id?.toInt() ?: 0
                name = statee.stateName.toString()
            }
            // Updated only when a state exists, so without one the city keeps its default
            // parentId.
            cityFilter?.parentId = stateFilter?.id?.toInt() ?: 0
        }
        if (intent.hasExtra("isFromSource")) {
            sourceName = intent.getStringExtra("isFromSource")
        }
        try {
            // The source may be empty here; a logging error is caught so the screen still opens.
            AnalyticsTracker.getInstance(this).logEvent("ch_leaderboard_visit","source",sourceName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Called only after the filter request returns, so fragments are created once defaults exist.
     * Fragments are added leather then tennis, making page 0 leather and page 1 tennis as
     * initFragment and shareCurrentTab expect.
     */
    fun setupViews() {
        findViewById<View>(R.id.app_bar_layout).elevation = 0f
        if (intent != null && intent.hasExtra("position")) {
            val b = intent.extras
            position = b!!.getInt("position", 0)
        }

        findViewById<View>(R.id.layoutNoInternet).visibility = View.GONE
        // The adapter is sized from the tab count already declared in the layout.
        adapter = CommonPagerAdapter(supportFragmentManager, findViewById<TabLayout>(R.id.tabLayout)!!.tabCount)
        findViewById<TabLayout>(R.id.tabLayout)!!.tabMode = TabLayout.MODE_FIXED
        if (adapter != null) {
            val popularFragment = GlobalLeaderBoardBallTypeFragmentKt.newInstance("LEATHER")
            val standingFragment = getString(R.string.leather_ball)
            adapter!!.addFragment(popularFragment, standingFragment)
        }


        if (adapter != null) {
            val popularFragment = GlobalLeaderBoardBallTypeFragmentKt.newInstance("TENNIS")
            val standingFragment = getString(R.string.tennis_ball)
            adapter!!.addFragment(popularFragment, standingFragment)
        }
        // Keeps the tab indicator in step with swipes; setupWithViewPager below takes the tab
        // titles from the adapter.
        findViewById<ViewPager>(R.id.pager)!!.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById(R.id.tabLayout)))
        findViewById<ViewPager>(R.id.pager)!!.adapter = adapter
        // Keeps every page alive off screen, so the fragment references cached in initFragment
        // stay attached while the user switches tabs.
        findViewById<ViewPager>(R.id.pager)!!.offscreenPageLimit = adapter!!.count
        findViewById<TabLayout>(R.id.tabLayout)!!.setupWithViewPager(findViewById(R.id.pager))
        findViewById<TabLayout>(R.id.tabLayout)!!.addOnTabSelectedListener(this)
        // Filters for the starting page are sent 500 ms after setup rather than at once.
        Handler().postDelayed({ initFragmentDelayed() }, 500)

    }

    /**
     * The first call for a page fetches its fragment from the adapter and sends all eight filters;
     * later calls only refresh that page's banner. A position other than 0 or 1 does nothing.
     */
    fun initFragment(position: Int) {

        when (position) {

            0 -> if (leatherBallFragment == null) {
                leatherBallFragment = adapter?.getFragment(position) as GlobalLeaderBoardBallTypeFragmentKt?
                leatherBallFragment?.setFilterType(leaderBoardBattingTypeFilter, leaderBoardBowlingTypeFilter, leaderBoardFieldingTypeFilter, yearFilter, overSlotFilter, countyFilter, stateFilter, cityFilter)
            } else {
                leatherBallFragment?.setCurrentTabBanner()

            }
            1 -> if (tennisBallFragment == null) {
                tennisBallFragment = adapter?.getFragment(position) as GlobalLeaderBoardBallTypeFragmentKt?
                tennisBallFragment?.setFilterType(leaderBoardBattingTypeFilter, leaderBoardBowlingTypeFilter, leaderBoardFieldingTypeFilter, yearFilter, overSlotFilter, countyFilter, stateFilter, cityFilter)
            } else {

                tennisBallFragment?.setCurrentTabBanner()
            }

        }
    }

    /**
     * Loads a banner only when ads are allowed and the admobBannerChLeaderBoard setting is exactly
     * 1; a null setting or any other value shows nothing.
     */
    fun initLeaderBoardAd() {
        if (this.checkAllowToDisplayAds()) {

            if (NorviRex.getInstance().appAdsSettings != null) {
                val bannerAdVisible = NorviRex.getInstance().appAdsSettings.admobBannerChLeaderBoard
                if (bannerAdVisible != null && bannerAdVisible == 1) {
                    BannerAdLoader(this, findViewById(R.id.tvRemoveAds), "REMOVE_ADS_CH_LEADER_BOARD")
                            .loadBanner(this, findViewById(R.id.lnrAdView), findViewById(R.id.lnrAdHolder), findViewById(R.id.bannerView), getString(R.string.admob_banner_ch_leader_board),
                                    object : AdListener {
                                        override fun onAdLoaded() {
                                            try {
                                                val layout = findViewById<LinearLayout>(R.id.lnrAdHolder)
                                                // Posting waits until the holder has been laid out,
                                                // so the heights read in adjustAdPadding are real.
                                                layout.post { adjustAdPadding() }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                        // A failed load leaves the content padding unchanged.
                                        override fun onAdFailed() {
                                        }

                                        // Bottom padding equals holder height plus banner height
                                        // plus 4 dp, so the tab content stays clear of the ad.
                                        private fun adjustAdPadding() {
                                            findViewById<RelativeLayout>(R.id.mainLayoutForTab).setPadding(0, 0, 0,
                                                    findViewById<LinearLayout>(R.id.lnrAdHolder).height + findViewById<BannerView>(R.id.bannerView).height + Utils.convertDp2Pixels(this@GlobalLeaderBoardActivityKt, 4))
                                        }

                                    })
                }
            }
        }
    }

    /**
     * Applies the filter screen result only for RESULT_OK, this request code and non-null data.
     * The list and selection replaced depend on the inner tab shown now, matching what
     * onFilterActivity sent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode && data != null) {
                when (getSelectedTabIndex()) {
                    0 -> {
                        // The non-null assertion throws if the result carries no list under this
                        // key.
                        battingList = data.extras?.getParcelableArrayList("leaderboardType")!!
                    }
                    1 -> {
                        bowlingList = data.extras?.getParcelableArrayList("leaderboardType")!!
                    }
                    2 -> {
                        fieldingList = data.extras?.getParcelableArrayList("leaderboardType")!!
                    }
                }
                when (getSelectedTabIndex()) {
                    0 -> {
                        leaderBoardBattingTypeFilter = data.extras?.getParcelable("leaderboardTypeSelected")
                    }
                    1 -> {
                        leaderBoardBowlingTypeFilter = data.extras?.getParcelable("leaderboardTypeSelected")
                    }
                    2 -> {
                        leaderBoardFieldingTypeFilter = data.extras?.getParcelable("leaderboardTypeSelected")
                    }
                }

                // Year, over and location values are replaced whichever stat tab is active.
                yearList = data.extras?.getParcelableArrayList("year")!!
                yearFilter = data.extras?.getParcelable("yearSelected")

                overSlotList = data.extras?.getParcelableArrayList("overSlot")!!
                overSlotFilter = data.extras?.getParcelable("overSlotSelected")
                countyFilter = data.extras?.getParcelable("extra_country_id")
                stateFilter = data.extras?.getParcelable("extra_state_id")
                cityFilter = data.extras?.getParcelable("city_id")
                // Clearing both references makes each page take the new filters on its next
                // initFragment; only the current page is refreshed now, and the other waits for
                // its tab to be selected.
                leatherBallFragment = null
                tennisBallFragment = null
                initFragment(findViewById<ViewPager>(R.id.pager).currentItem)
            }
        }
    }

    /**
     * Closes through the helper's bottom transition instead of the default back handling. The
     * player count is read after that; any failure in the cast or logging is caught, so leaving is
     * never blocked.
     */
    override fun onBackPressed() {

        Utils.finishActivityBottom(this)
        try {
            AnalyticsTracker.getInstance(this).logEvent(
                    "ch_leaderboard_visit_back",
                    "no_of_cricketers",
                    (adapter?.getFragment(findViewById<ViewPager>(R.id.pager).currentItem) as DailyTopPerformersFragmentKt?)?.mPlayers?.size.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Location filters are loaded before the fetch so they are ready when setupViews creates the
     * fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ch_leader_board)
        setSupportActionBar(findViewById(R.id.toolbar))
        title = getString(R.string.global_leaderboard)
        if (supportActionBar != null) {
            supportActionBar!!.elevation = 0f
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        loadUserLocationFilters()
        if (!Utils.isNetworkAvailable(this)) {
            // Offline, the app bar is hidden and the retry layout replaces the tab content until
            // onNoInternetRetry fetches again.
            findViewById<View>(R.id.app_bar_layout).visibility = View.GONE
            setupRetryButton(R.id.layoutNoInternet, R.id.mainLayoutForTab) { onNoInternetRetry(it) }
        } else {
            getGlobalLeaderboardFilter(false)
        }

        setupBannerClick()
    }

    /**
     * Assigns txtViewCount, so filter counts before the menu exists are dropped by
     * updateFilterCount. The filter item uses a custom action view, which does not route taps to
     * onOptionsItemSelected, so the click listener is set on that view here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        menu.findItem(R.id.action_share).isVisible = true
        menu.findItem(R.id.action_filter).isVisible = true
        // get menuItem
        val menuItem = menu.findItem(R.id.action_filter)
        // get action view
        val actionView = menuItem.actionView
        // get textview
        txtViewCount = actionView.findViewById<View>(R.id.txtCount) as TextView

        actionView.setOnClickListener { onFilterClick(it) }
        // The badge starts hidden.
        updateFilterCount(0)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * With fetchIfEmpty true and the batting, bowling, fielding and year lists all empty, the
     * filters are fetched first and the callback reopens this with false. The extra keys must
     * match those read in onActivityResult.
     */
    fun onFilterActivity(fetchIfEmpty: Boolean = true) {
        if (fetchIfEmpty && battingList.size == 0 && bowlingList.size == 0 && fieldingList.size == 0 && yearList.size == 0) {
            getGlobalLeaderboardFilter(true)
        } else {

            val intent = Intent(this@GlobalLeaderBoardActivityKt, CHLeaderBoardFilterActivity::class.java)
            intent.putExtra("leaderboardType", getLeaderboardTypes())
            intent.putExtra("leaderboardTypeSelected", getLeaderboardTypeSelected())
             intent.putExtra("child_position",getSelectedTabIndex())
            intent.putExtra("year", yearList)
            intent.putExtra("yearSelected", yearFilter)
            intent.putExtra("overSlot", overSlotList)
            intent.putExtra("overSlotSelected", overSlotFilter)
            intent.putExtra("extra_country_id", countyFilter)
            intent.putExtra("extra_state_id", stateFilter)
            intent.putExtra("city_id", cityFilter)

            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Info opens an in-app page under the API base URL; share starts the permission check. The
     * super result is always returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                Utils.openInAppBrowser(this, ApiConstants.BASE_URL + "/feature-info/ch-leaderboard")

            }
            R.id.action_share -> {
                shareUrl = "https://app.example/leaderboard"
                shareUrl = shareUrl?.replace(" ", "-")
                checkStoragePermissionAndShare()
            }
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Checks the permission afresh instead of reading grantResults, then either shares or reports
     * the refusal.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Permission has already been granted

                shareCurrentTab()
            } else {
                val msg = getString(R.string.permission_not_granted)
                showBottomErrorBar(msg)
            }
        }
    }

    override fun onStop() {
        // Cancels pending calls under this tag before the activity stops.
        ApiCallManager.cancelCall("get_team_profile")
        super.onStop()
    }

    /**
     * A null tab throws here; otherwise the pager follows the tab and that page is initialized or
     * its banner refreshed.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        findViewById<ViewPager>(R.id.pager).currentItem = tab!!.position
        initFragment(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Shares only a fragment that initFragment has already cached for the current page; when the
     * bitmap is null nothing happens. The share opens 200 ms later, and any exception is caught
     * and logged.
     */
    fun shareCurrentTab() {
        try {
            var bitmap: Bitmap? = null
            var shareText: String? = ""
            if (findViewById<ViewPager>(R.id.pager).currentItem == 1 && tennisBallFragment != null) {
                bitmap = tennisBallFragment?.shareBitmap
                shareText = tennisBallFragment?.shareMessage

            } else if (findViewById<ViewPager>(R.id.pager).currentItem == 0) {
                if (leatherBallFragment != null) {
                    bitmap = leatherBallFragment?.shareBitmap
                    shareText = leatherBallFragment?.shareMessage

                }
            }
            if (bitmap != null) {
                Handler().postDelayed({ shareBitmap(bitmap, shareText) }, 200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores both URLs for onBannerClick; an empty image URL hides the banner view.
     */
    fun setBanner(bannerUrl: String?, redirectionUrl: String?) {
        this@GlobalLeaderBoardActivityKt.bannerUrl = bannerUrl
        this@GlobalLeaderBoardActivityKt.redirectionUrl = redirectionUrl
        if (!Utils.isEmptyString(bannerUrl)) {
            findViewById<View>(R.id.ivBanner).visibility = View.VISIBLE
            Utils.setImageFromUrl(this, bannerUrl, findViewById<View>(R.id.ivBanner) as AppCompatImageView, true, true, -1, false, null, "", "")
        } else {
            findViewById<View>(R.id.ivBanner).visibility = View.GONE
        }
    }

    /**
     * Every title change, including the one in onCreate, passes through here and gets a span over
     * its full length before being handed to the title helper; without an action bar the default
     * handling applies.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                    ResourcesCompat.getFont(this.applicationContext, R.font.roboto_slab_regular),
                    0, // start
                    s.length, // end
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s

            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else super.setTitle(title)
    }

    /**
     * Below Android M there are no runtime permissions, so sharing starts at once. Otherwise it
     * shares if access is already granted, or shows an explanation dialog whose button leads to
     * onPermissionClick.
     */
    fun checkStoragePermissionAndShare() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //Only for devices with less then android Marshmallow
            shareCurrentTab()
        } else {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Permission has already been granted
                shareCurrentTab()
            } else {
                val onClickListener = View.OnClickListener { v -> onPermissionClick(v) }
                Utils.showNewPermission(this, R.drawable.files_graphic, getString(R.string.permission_title), getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), onClickListener, false)
            }
        }


    }

    /**
     * Does nothing until the menu has created the badge; runOnUiThread lets callers on any thread
     * update it.
     */
    fun updateFilterCount(filterCount: Int) {
        if (txtViewCount != null) {
            runOnUiThread { setTxtCount(filterCount) }
        }
    }

}
