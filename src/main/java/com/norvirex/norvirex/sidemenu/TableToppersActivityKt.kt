/*
 * Shows a two-tab table-toppers leaderboard, with leather ball on page 0 and tennis ball on page
 * 1. onCreate resolves default location filters from the user or saved preferences, then fetches
 * filter options from the server. A successful response fills five option lists and their default
 * selections, then setupViews builds the pager. initFragment is reached from tab selection, a
 * filter result or the delayed position restore; it takes the tab's fragment from the adapter,
 * passes it the current selections once per cached reference, and shows that tab's banner. Sharing
 * checks storage permission, then takes a bitmap and message from the current tab's fragment.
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
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import ads.BannerAdLoader
import ads.AdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.filter.TableTopperFilterActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_ch_leader_board.*
import org.json.JSONException

/**
 * Listens for tab selection itself and takes InsightsFilter callbacks through onApplyFilter.
 */
class TableToppersActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener, InsightsFilter {

    private var shareUrl: String? = null
    internal var txtViewCount: com.norvirex.android.view.TextView?=null
    internal var tournamentId: Int = 0
    internal var tabCount: Int = 0
    /**
     * Cached fragment references, filled lazily by initFragment. While a reference is null the
     * fragment has not yet received the current filters. onActivityResult clears both so new
     * selections are passed again.
     */
    internal var tennisBall: TableToppersFragmentKt?=null
    internal var leatherBall: TableToppersFragmentKt?=null
    internal var adapter: CommonPagerAdapter?=null
    /**
     * Tab index read from the "position" extra, default 0. It is applied by restorePosition 500 ms
     * after setupViews.
     */
    private var initialPosition: Int = 0
    private var overs: String? = null
    private var initDate: String? = null
    private var oversTitle: String? = null
    /**
     * Current selection for each filter category. Each starts as the server's is_default entry or
     * is set from the filter screen's result, and all are passed to the fragments in initFragment.
     */
    var typeFilter: FilterModel? = null
    var timeFilter: FilterModel? = null
    var monthFilter: FilterModel? = null
    var yearFilter: FilterModel? = null
    var overSlotFilter: FilterModel? = null
    /**
     * Banner image and click-through URLs per tab, set through setLeatherBallBanner and
     * setTennisBallBanner. An empty banner URL hides ivBanner for that tab.
     */
    private var leatherBallBannerUrl = ""
    private var leatherBallRedirectionUrl = ""
    private var tennisBallBannerUrl = ""
    private var tennisBallRedirectionUrl = ""

    /**
     * Location selections built by loadDefaultLocationFilters; their parentId fields chain city to
     * state to country.
     */
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    /**
     * Request code that onActivityResult matches to read the filter screen's result.
     */
    val RC_FILTER = 501
    var isQuiz = true

    /**
     * Option lists sent to the filter screen. If all five are empty, opening the filter triggers a
     * fetch first.
     */
    private var typeFilters = arrayListOf<FilterModel>()
    private var timeFilters = arrayListOf<FilterModel>()
    private var monthFilters = arrayListOf<FilterModel>()
    private var yearFilters = arrayListOf<FilterModel>()
    private var overSlotFilters = arrayListOf<FilterModel>()

    /**
     * Page 0 opens the leather-ball redirection URL and any other page opens the tennis-ball one.
     * A failure while logging the tap is printed and ignored.
     */
    private fun onBannerClick(view: View){
        if (pager.currentItem==0){
            Utils.openDefaultAppBrowser(this, leatherBallRedirectionUrl)
        } else {
            Utils.openDefaultAppBrowser(this, tennisBallRedirectionUrl)
        }
        try {
            AnalyticsTracker.getInstance(this).logEvent("table_topper_banner_tap")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Passes filters to the fragment before switching pages. If the page actually changes, the tab
     * listener calls initFragment again, but the cached reference stops a second filter push.
     */
    private fun restorePosition(){
        initFragment(initialPosition)
        pager.currentItem=initialPosition
    }

    /**
     * The same daily-top-performers string is used for both title arguments of the share call.
     */
    private fun performShare(bitmap: Bitmap?,shareText:String?) {
        Utils.startShare(this, bitmap, "image/*", "Share Via", shareText, true,getString(R.string.title_daily_top_performers),
            getString(R.string.title_daily_top_performers)
        )

    }

    /**
     * Only the dialog's btnAction button requests the permission; code 102 is answered in
     * onRequestPermissionsResult.
     */
    private fun onStoragePermissionClick(view: View) {
        if (view.id == com.norvirex.zimbabwecricket.R.id.btnAction) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
        }
    }
    /**
     * Shows the app bar, then requests the filter options; without a signed-in user it returns
     * before any request or progress dialog. showSelection decides what follows a successful
     * parse: true opens the filter screen, false builds the pager.
     */
    fun getTableTopperFilter(showSelection:Boolean) {

        app_bar_layout.visibility = View.VISIBLE

        if (NorviRex.getInstance().currentUser == null)
            return

        val dialog = Utils.showProgress(this,true)
        ApiCallManager.enqueue(
            "getGlobalLeaderboardFilter",
            NorviRex.apiService.getTableTopperFilter(
                Utils.udid(this),
                NorviRex.getInstance().accessToken2
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {


                    // The progress dialog and the layProgress overlay are hidden on both the error
                    // and success paths.
                    Utils.hideProgress(dialog)
                    findViewById<View>(R.id.layProgress).visibility = View.GONE

                    // On error only a bottom bar is shown, so setupViews is not reached and the
                    // pager stays unbuilt.
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        return
                    }

                    try {
                        // A null body skips parsing but still continues to the filter screen or
                        // setupViews below.
                        val json = response?.jsonObject
                        Logger.d("getGlobalLeaderboardFilter $json")

                        try {
                            if (json != null) {
                                // For each entry, "text" becomes the name, "value" the id, and
                                // is_default == 1 marks it checked. A later checked entry
                                // overwrites an earlier one: with flags 1, 0, 1 the third entry
                                // becomes typeFilter. The same pattern repeats for the time,
                                // month, year and over_slot arrays.
                                val typeArray = json.optJSONArray("type")
                                if (typeArray != null && typeArray.length() > 0) {
                                    for (i in 0 until typeArray.length()) {
                                        val filterModel = FilterModel()
                                        filterModel.name = typeArray.optJSONObject(i).optString("text")
                                        filterModel.id =
                                            typeArray.optJSONObject(i).optString("value")
                                        filterModel.isCheck =
                                            typeArray.optJSONObject(i).optInt("is_default") == 1
                                        typeFilters.add(filterModel)

                                        if (filterModel.isCheck)
                                            typeFilter = filterModel
                                    }
                                }
                                val timeArray = json.optJSONArray("time")
                                if (timeArray != null && timeArray.length() > 0) {
                                    for (i in 0 until timeArray.length()) {
                                        val filterModel = FilterModel()
                                        filterModel.name = timeArray.optJSONObject(i).optString("text")
                                        filterModel.id =
                                            timeArray.optJSONObject(i).optString("value")
                                        filterModel.isCheck =
                                            timeArray.optJSONObject(i).optInt("is_default") == 1
                                        timeFilters.add(filterModel)
                                        if (filterModel.isCheck)
                                            timeFilter = filterModel
                                    }
                                }

                                val monthArray = json.optJSONArray("month")
                                if (monthArray != null && monthArray.length() > 0) {
                                    for (i in 0 until monthArray.length()) {
                                        val filterModel = FilterModel()
                                        filterModel.name = monthArray.optJSONObject(i).optString("text")
                                        filterModel.id =
                                            monthArray.optJSONObject(i).optString("value")
                                        filterModel.isCheck =
                                            monthArray.optJSONObject(i).optInt("is_default") == 1
                                        monthFilters.add(filterModel)
                                        if (filterModel.isCheck)
                                            monthFilter = filterModel
                                    }
                                }
                                val yearArray = json.optJSONArray("year")
                                if (yearArray != null && yearArray.length() > 0) {
                                    for (i in 0 until yearArray.length()) {
                                        val filterModel = FilterModel()
                                        filterModel.name = yearArray.optJSONObject(i).optString("text")
                                        filterModel.id = yearArray.optJSONObject(i).optString("value")
                                        filterModel.isCheck = yearArray.optJSONObject(i).optInt("is_default") == 1
                                        yearFilters.add(filterModel)
                                        if (filterModel.isCheck)
                                            yearFilter = filterModel
                                    }
                                }
                                val overSlot = json.optJSONArray("over_slot")
                                if (overSlot != null && overSlot.length() > 0) {
                                    for (i in 0 until overSlot.length()) {
                                        val filterModel = FilterModel()
                                        filterModel.name = overSlot.optJSONObject(i).optString("text")
                                        filterModel.id = overSlot.optJSONObject(i).optString("value")
                                        filterModel.isCheck = overSlot.optJSONObject(i).optInt("is_default") == 1
                                        overSlotFilters.add(filterModel)
                                        if (filterModel.isCheck)
                                            overSlotFilter = filterModel
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // Passes false so the filter screen opens directly instead of fetching
                        // again, even if the lists came back empty.
                        if (showSelection)
                            onFilterActivity(false)
                        else
                            setupViews()

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }


                }
            }
        )
    }

    /**
     * Uses the signed-in user's city id, or "pref_city_id" from preferences when the user has
     * none. Country and state are then looked up from that city. Each filter is assigned only when
     * its lookup returns a model, so a missing model leaves that filter as it was.
     */
    fun loadDefaultLocationFilters() {
        var cityId: Int? = NorviRex.getInstance().currentUser?.cityId
        if (cityId == null) {
            val mUtils = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            cityId = mUtils!!.getInteger("pref_city_id")
        }

        val cityModel = NorviRex.getInstance().localStore.getCity(cityId)


        if (cityModel != null) {
            cityFilter = FilterModel()
            cityFilter?.id = cityModel.pkCityId.toString()
            cityFilter?.name = cityModel.cityName.toString()
        }

        // When the city lookup returned null, the same lookup is repeated as the argument.
        val countryModel =
            NorviRex.getInstance().localStore.getCountryByCity(cityModel ?: NorviRex.getInstance().localStore.getCity(cityId))
        if (countryModel != null) {
            countyFilter = FilterModel()
            countyFilter?.id = countryModel.pk_CountryId.toString()
            countyFilter?.name = countryModel.countryName.toString()
        }

        val stateModel =
            NorviRex.getInstance().localStore.getStateForCity(cityModel ?: NorviRex.getInstance().localStore.getCity(cityId))
        if (stateModel != null) {
            stateFilter = FilterModel()
            stateFilter?.id = stateModel.pkStateId.toString()
            // Links state to country and city to state by numeric id, using 0 when the parent is
            // missing. For example, a country id "5" gives the state parentId 5.
            stateFilter?.parentId = countyFilter?.id?.toInt() ?: 0
            stateFilter?.name = stateModel.stateName.toString()
            cityFilter?.parentId = stateFilter?.id?.toInt() ?: 0
        }

        try {
            AnalyticsTracker.getInstance(this).logEvent("tabletopper_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The extras are read only when "extra_init_date" is present; otherwise initialPosition keeps
     * its previous value. The adapter is created with the tab count as it is before the two
     * fragments are added.
     */
    fun setupViews() {
        if (intent.hasExtra("extra_init_date")) {
            initDate = intent.extras?.getString("extra_init_date")
            oversTitle = intent.extras?.getString("overs")
            overs = intent.extras?.getString("overs")
            initialPosition = intent.extras?.getInt("position") ?: 0
        }
        layoutNoInternet.visibility = View.GONE
        adapter = CommonPagerAdapter(supportFragmentManager, tabLayout.tabCount)
        tabLayout.tabMode = TabLayout.MODE_FIXED
        adapter!!.addFragment(TableToppersFragmentKt.newInstance("LEATHER"), getString(R.string.leather_ball))
        adapter!!.addFragment(TableToppersFragmentKt.newInstance("TENNIS"), getString(R.string.tennis_ball))
        // The page listener moves the tab indicator on swipes. Setting the offscreen limit to the
        // adapter count (two) keeps both pages alive, so cached fragment references keep pointing
        // at live pages.
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        pager.adapter = adapter
        pager.offscreenPageLimit = adapter!!.count
        tabLayout.addOnTabSelectedListener(this)
        // Builds the tabs from the adapter's page titles, so the fragments must be added first.
        tabLayout.setupWithViewPager(pager)
        ivBanner.setOnClickListener{onBannerClick(it)}
        // Runs restorePosition after 500 ms, giving the pager time to attach its fragments,
        // because initFragment reads them from the adapter.
        Handler().postDelayed({restorePosition()},500)

    }

    /**
     * Only positions 0 and 1 do anything here, but every call ends by trying to load the banner
     * ad.
     */
    fun initFragment(position: Int) {
        when (position) {
            0 -> {
                if(leatherBall==null) {
                    leatherBall = adapter!!.getFragment(position) as TableToppersFragmentKt?
                    leatherBall?.setFilterType(typeFilter,timeFilter,monthFilter,yearFilter,overSlotFilter,countyFilter,stateFilter,cityFilter)
                }
                // The banner follows the selected tab's stored URL and is hidden when that URL is
                // empty.
                if (!Utils.isEmptyString(leatherBallBannerUrl)){
                    ivBanner.visibility=View.VISIBLE
                    Utils.setImageFromUrl(this,leatherBallBannerUrl,ivBanner,true,true,-1,false,null,"","")

                } else{
                    ivBanner.visibility=View.GONE
                }
            }
            1 -> {
                if(tennisBall==null) {
                    tennisBall = adapter!!.getFragment(position) as TableToppersFragmentKt?
                    tennisBall?.setFilterType(typeFilter,timeFilter,monthFilter,yearFilter,overSlotFilter,countyFilter,stateFilter,cityFilter)
                }
                if (!Utils.isEmptyString(tennisBallBannerUrl)){
                    ivBanner.visibility=View.VISIBLE
                    Utils.setImageFromUrl(this,tennisBallBannerUrl,ivBanner,true,true,-1,false,null,"","")
                } else{
                    ivBanner.visibility=View.GONE
                }

            }
        }

        initTableTopperAd()

    }

    /**
     * Loads a banner only when ads are allowed, the app's ad settings exist and the table-topper
     * banner flag is 1. On load, the padding change is posted to lnrAdHolder so the measured
     * heights are used.
     */
    fun initTableTopperAd() {
        if (this.checkAllowToDisplayAds() && NorviRex.getInstance().appAdsSettings != null && NorviRex.getInstance().appAdsSettings.admobBannerTableTopper == 1) {
            val adsManager = BannerAdLoader(this, tvRemoveAds, "REMOVE_ADS_TABLE_TOPPER")
            adsManager.loadBanner(this, lnrAdView, lnrAdHolder, bannerView,
                getString(R.string.admob_banner_table_topper), object : AdListener {
                    override fun onAdFailed() {}

                    override fun onAdLoaded() {

                        try {
                            lnrAdHolder.post {
                                adjustBannerPadding(this@TableToppersActivityKt)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        }
    }

    /**
     * Bottom padding equals the ad holder height plus the banner height plus 4 dp, keeping content
     * above the ad. For example, 100 px plus 50 px plus 4 dp as 8 px gives 158 px.
     */
    private fun adjustBannerPadding(activity: TableToppersActivityKt) {
        activity.mainLayoutForTab.setPadding(
            0, 0, 0,
            activity.lnrAdHolder.height + activity.bannerView.height + Utils.convertDp2Pixels(
                activity,
                4
            )
        )
    }

    /**
     * Uses the fragment of the current page. Nothing is shared if that fragment was never cached
     * or returns no bitmap. The share itself runs after 200 ms.
     */
    private fun prepareShare() {
        try {
            var bitmap: Bitmap? = null
            var message:String?=""
            if (pager.currentItem==1 && tennisBall!=null){
                bitmap=tennisBall?.getShareBitmap()
                message=tennisBall?.getShareMessage()
            } else if (pager.currentItem==0 && leatherBall!=null){
                bitmap=leatherBall?.getShareBitmap()
                message=leatherBall?.getShareMessage()
            }

            if (bitmap!=null)
                Handler().postDelayed({performShare(bitmap,message)},200)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Below API 23 no runtime grant is needed. Otherwise, an existing grant shares at once, and a
     * missing one shows an explanation dialog whose action button requests the permission.
     */
    private fun checkStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            prepareShare()
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            prepareShare()
        } else {
            val clickListener = View.OnClickListener { v -> onStoragePermissionClick(v) }
            Utils.showNewPermission(
                this,
                R.drawable.files_graphic,
                getString(R.string.permission_title),
                getString(R.string.file_permission_msg),
                getString(R.string.im_ok),
                getString(R.string.not_now),
                clickListener,
                false
            )
        }
    }

    /**
     * Logs the info action, ignoring any logging failure, then shows the table-toppers explanation
     * alert.
     */
    private fun showInfo() {

        try {
            AnalyticsTracker.getInstance(this).logEvent("tabletopper_action","action","Info")
        }catch (e: Exception) {
        }

        Utils.showAlertNew(
            this,
            getString(R.string.title_table_toppers),
            getString(R.string.info_msg_table_topper),
            "",
            true,
            4,
            getString(R.string.btn_ok),
            "",
            null,
            false
        )
    }
    /**
     * Acts only on RESULT_OK for RC_FILTER. The keys match those written in onFilterActivity, and
     * a key missing from the result sets that filter to null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RC_FILTER -> {

                    data?.let {
                        countyFilter = data.extras?.getParcelable("extra_country_id")
                        stateFilter = data.extras?.getParcelable("extra_state_id")
                        cityFilter = data.extras?.getParcelable("city_id")
                        timeFilter = data.extras?.getParcelable("extra_selected_time")
                        typeFilter = data.extras?.getParcelable("extra_selected_type")
                        monthFilter = data.extras?.getParcelable("extra_selected_month")
                        yearFilter = data.extras?.getParcelable("yearSelected")
                        overSlotFilter = data.extras?.getParcelable("overSlotSelected")
                        // Clearing both references makes initFragment pass the new filters to the
                        // current page now, and to the other page when its tab is next selected.
                        tennisBall=null
                        leatherBall=null
                        initFragment(pager.currentItem)

                    }
                }

            }
        }

    }

    /**
     * Applies the language value it receives, which must not be null, then shows the info alert.
     */
    override fun onApplyFilter(integer: Int?, type: String?) {
        Utils.setMultiLang(this, integer!!)
        showInfo()
    }

    /**
     * Always reports RESULT_OK to the caller before the slide-out finish.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    /**
     * Default location filters are set before the fetch, so they are ready when setupViews and
     * initFragment pass filters to the fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ch_leader_board)
        setSupportActionBar(toolbar)
        title = getString(R.string.title_table_toppers)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        loadDefaultLocationFilters()
        getTableTopperFilter(false)
    }

    /**
     * Forces the share and filter items visible in the shared menu layout.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        menu.findItem(R.id.action_share).isVisible = true
        menu.findItem(R.id.action_filter_simple).isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * From the menu, fetchIfEmpty is true: if all five option lists are empty, it fetches first
     * and the fetch calls back here with false. Otherwise it sends every list and current
     * selection under the keys onActivityResult reads back.
     */
    fun onFilterActivity(fetchIfEmpty: Boolean = true) {
        if(fetchIfEmpty && monthFilters.size==0 && overSlotFilters.size==0 && timeFilters.size==0 && yearFilters.size==0 && typeFilters.size==0){
            getTableTopperFilter(true)
        } else {
            val intent =
                Intent(this@TableToppersActivityKt, TableTopperFilterActivity::class.java)
            intent.putExtra("year", yearFilters)
            intent.putExtra("yearSelected", yearFilter)
            intent.putExtra("extra_months", monthFilters)
            intent.putExtra("extra_selected_month", monthFilter)
            intent.putExtra("overSlot", overSlotFilters)
            intent.putExtra("overSlotSelected", overSlotFilter)
            intent.putExtra("extra_time_filter", timeFilters)
            intent.putExtra("extra_selected_time", timeFilter)
            intent.putExtra("extra_type_filter", typeFilters)
            intent.putExtra("extra_selected_type", typeFilter)
            intent.putExtra("extra_country_id", countyFilter)
            intent.putExtra("extra_state_id", stateFilter)
            intent.putExtra("city_id", cityFilter)
            startActivityForResult(intent, RC_FILTER)

            try {
                AnalyticsTracker.getInstance(this).logEvent("tabletopper_action","action","Filter")
            }catch (e: Exception) {
            }
        }
    }

    /**
     * Home acts as back. Share records a share URL, runs the permission check and logs the action.
     * Every item also falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_info -> showInfo()
            R.id.action_filter_simple -> onFilterActivity()
            R.id.action_share -> {

                shareUrl =  "https://scoreboard.example/table-topper"
                shareUrl = shareUrl!!.replace(" ", "-")
                checkStoragePermission()

                try {
                    AnalyticsTracker.getInstance(this).logEvent("tabletopper_action","action","Share")
                }catch (e: Exception) {
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles only code 102 and checks the grant directly rather than reading grantResults. A
     * grant leads to sharing; a refusal shows a bottom error bar.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                prepareShare()
            } else {
                showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    /**
     * Cancels the pending call with this tag before the activity stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getTopPerformersFilter")
        super.onStop()
    }


    /**
     * Moves the pager to the tapped tab, passes filters or refreshes the banner for that page, and
     * rebuilds the options menu. The tab name is logged in upper case.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        pager.currentItem = tab!!.position
        initFragment(tab.position)
        invalidateOptionsMenu()

        try {
            AnalyticsTracker.getInstance(this).logEvent("tabletopper_tab_visit", "tabName", tab.text.toString().toUpperCase())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the leather-ball URLs and updates ivBanner at once, whichever tab is showing.
     * initFragment chooses again on the next tab change.
     */
    fun setLeatherBallBanner(bannerUrl:String, redirectionUrl:String){
        leatherBallBannerUrl=bannerUrl
        leatherBallRedirectionUrl=redirectionUrl
        if (!Utils.isEmptyString(bannerUrl)){
            ivBanner.visibility=View.VISIBLE
            Utils.setImageFromUrl(this,bannerUrl,ivBanner,true,true,-1,false,null,"","")
        } else{
            ivBanner.visibility=View.GONE
        }
    }

    /**
     * Same as the leather-ball setter, for the tennis-ball page's stored URLs.
     */
    fun setTennisBallBanner(bannerUrl:String, redirectionUrl:String){
        tennisBallBannerUrl=bannerUrl
        tennisBallRedirectionUrl=redirectionUrl
        if (!Utils.isEmptyString(bannerUrl)){
            ivBanner.visibility=View.VISIBLE
            Utils.setImageFromUrl(this,bannerUrl,ivBanner,true,true,-1,false,null,"","")
        } else{
            ivBanner.visibility=View.GONE
        }
    }

    /**
     * With an action bar, the title is shown as a span covering the whole text with the Roboto
     * Slab font. Without one, the platform title is set unchanged.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar?.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this@TableToppersActivityKt)
        } else {
            super.setTitle(title)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
