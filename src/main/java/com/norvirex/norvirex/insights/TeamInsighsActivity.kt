/*
 * Shows a team's insights screen with two tabs, a team profile fragment and a compare fragment,
 * inside a ViewPager under a collapsing app bar. onCreate builds the pager first, then requests
 * the team profile. The response fills the header, builds `team` and `filterValue`, and hands data
 * to the fragment of the selected tab. The filter fields are shared state that `initFragment`
 * passes to each fragment's `setData`. A result from the filter screen replaces them and clears
 * the cached fragment references, so the fragments receive the new values again.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.CustomTypefaceSpan
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.filter.FilterPlayerTeamActivity
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class TeamInsighsActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    /**
     * Cached fragment reference; non-null only after the fragment was added and got `setData`, so
     * null means it still needs data.
     */
    private var velriLinFragment: VelriLinFragment? = null
    private var compareTeamFragment: CompareTeamFragment? = null
    /**
     * Built from the profile response; while it is null, `initFragment` passes no data to either
     * fragment.
     */
    var team: Team? = null
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Passed to the filter screen as its starting value; rebuilt by `toFilterValue` after the
     * profile loads and replaced by each filter result.
     */
    var filterValue: FilterValue? = null
    /**
     * Set by `applyTitleFont` and read right after in the profile callback to fill `tvTitle`.
     */
    private var styledTitle: SpannableString? = null

    /**
     * The named-tab extra overrides the "position" extra read in `initViews`. "team" in any case
     * gives 0 and "compare" gives 1. Any other value leaves `selectedTab` as it was, so "Compare"
     * with position 0 returns 1.
     */
    private fun resolveSelectedTab(): Int {
        if (intent.hasExtra("extra_selected_tab_name")) {
            val bundle = intent.extras
            val tab = bundle?.getString("extra_selected_tab_name", "")
            if (tab.equals("team", true)) {
                selectedTab = 0
            } else if (tab.equals("compare", true)) {
                selectedTab = 1
            }
        }

        return selectedTab
    }

    /**
     * Loads the profile behind a progress dialog that is hidden on both the error and the success
     * path. The callback fills the header, then drives `initFragment` and `toFilterValue`.
     */
    private fun getTeamProfileApi() {
        val dialog = Utils.showProgress(this@TeamInsighsActivity, true)
        // Sends the current `tournamentIds`, which stays null until a filter result has passed
        // through `loadFilterFields`.
        val call = NorviRex.apiService.getTeamProfileInsight(Utils.udid(this@TeamInsighsActivity), NorviRex.getInstance().accessToken2, teamId, tournamentIds)

        // `onDestroy` cancels the call by this tag, unlike the tags `onStop` cancels.
        ApiCallManager.enqueue("get_team_profile_insights", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // On error nothing is assigned, so `team` stays null and the fragments receive no
                // data until a later successful load.
                if (error != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $error")
                    this@TeamInsighsActivity.showBottomErrorBar(error.message)
                    return


                }
                // A null `error` is taken to mean a non-null response whose data is a Gson
                // `JsonObject`.
                Logger.d("get_player_profile_insights " + baseResponse!!.data)
                val jsonObject = baseResponse.data as JsonObject
                try {
                    // Re-serialising the Gson tree turns it into an org.json object, which the
                    // `Team` constructor and the `optString` reads below take.
                    val jsonObj = JSONObject(jsonObject.toString())

                    // Must run before `initFragment` below, which skips any fragment while `team`
                    // is null.
                    team = Team(jsonObj)

                    applyTitleFont(jsonObj.optString("team_name"))
                    findViewById<TextView>(R.id.tvTitle).text = styledTitle

                    // Parses the full timestamp pattern and keeps only the year-month-day part.
                    findViewById<TextView>(R.id.txtDOB).text = Utils.changeDateformate(jsonObj.optString("created_date"), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")


                    val logo = jsonObj.optString("logo")
                    // Without a logo a blurred placeholder drawable fills the header image;
                    // otherwise the logo is loaded from its URL.
                    if (Utils.isEmptyString(logo)) {
                        Utils.setImageBlur(this@TeamInsighsActivity, "", R.drawable.ic_placeholder_player, null, 600, 200, findViewById<SquaredImageView>(R.id.imgPlayer))
                    } else {
                        Utils.setImageFromUrl(this@TeamInsighsActivity, logo, findViewById<SquaredImageView>(R.id.imgPlayer), false, false, -1, false, null, "m", "team_logo/")
                    }

                    // Only the selected tab's fragment gets data here; the other one gets it
                    // through `onTabSelected` when the user switches to it.
                    initFragment(selectedTab)

                    //txtTotalMatches,txtTotalTournaments
                    findViewById<TextView>(R.id.txtTotalMatches).text = jsonObj.optString("total_matches")
                    findViewById<TextView>(R.id.txtTotalTournaments).text = jsonObj.optString("total_tournaments")


                    // Snapshots the current filter fields, so the filter screen opens with them
                    // rather than with a null value.
                    toFilterValue()

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    internal var gson: Gson? =  null
    internal var lastMatches: List<TeamLastMatches>? = null

    private var pagerAdapter: CommonPagerAdapter? = null

    // Filter
    var isSample = false
    /**
     * These fields are filled only by `loadFilterFields` and go into `setData` for both fragments;
     * `tournamentIds` also goes into the profile request.
     */
    private var tournamentIds: String? = null
    private var years: String? = null
    private var ballTypes: String? = null
    private var matchFormats: String? = null
    private var overs: String? = null
    private var otherIds: String? = null
    private var groundIds: String? = null
    private var opponentTeamIds: String? = null
    internal var assoiciationId: String? = null
    internal var associationYearId: String? = null


    /**
     * Copies each part of `filterValue` into its field, with `associationIds` going into
     * `assoiciationId`. Requires `filterValue` to be non-null.
     */
    private fun loadFilterFields() {

        tournamentIds = filterValue!!.tournamentIds
        groundIds = filterValue!!.groundIds
        assoiciationId = filterValue!!.associationIds
        overs = filterValue!!.overs
        ballTypes = filterValue!!.ballTypes
        matchFormats = filterValue!!.matchFormats
        years = filterValue!!.years
        opponentTeamIds = filterValue!!.opponentTeamIds
        otherIds = filterValue!!.otherIds
    }

    internal var itemFilter: MenuItem? = null
    /**
     * Number of active filters from the last filter result; `onCreateOptionsMenu` reapplies it to
     * each new badge view.
     */
    var filterCount = 0
    /**
     * Shows the tab guide once, tracked by the "pref_tab_help" flag. The guide appears after one
     * second, and the flag is written only when that delayed block runs. Called from
     * `onCreateOptionsMenu`, so each menu rebuild checks the flag again.
     */
    fun displayTabHelp() {

        val app = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!

        if (app.getBoolean("pref_tab_help", false))
            return

        try {
            android.os.Handler().postDelayed({
                showShowcase(findViewById(R.id.tabLayout))
                PreferenceUtil.getInstance(this@TeamInsighsActivity.getApplicationContext(), AppConstants.APP_PREF)!!.putBoolean("pref_tab_help", true)
            }, 1000)

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * `initViews` must build the pager before the profile request, because the response calls
     * `initFragment`, which dereferences `pagerAdapter`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.getInstance(this)
        setContentView(R.layout.activity_team_insights)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // `teamId` must hold a number, because `onFilterActivity` parses it with
        // `Integer.parseInt`.
        teamId = intent.getStringExtra("teamId").toString()
        gson = Gson()

        val collapsingToolbarLayout: CollapsingToolbarLayout = findViewById(R.id.collapsing_toolbar)
        collapsingToolbarLayout.title = " "
        initViews()

        // Offline, the app bar collapses and the retry callback expands it again and requests the
        // profile. Online, the no-internet layout is hidden and the request is made at once.
        if (!Utils.isNetworkAvailable(this)) {
            findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(false)
            setupRetryButton(R.id.layoutNoInternet, R.id.container) {
                findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(true)
                getTeamProfileApi()
            }
        } else {
            findViewById<View>(R.id.layoutNoInternet).visibility = View.GONE
            getTeamProfileApi()
        }

    }

    /**
     * Sets up sample mode, the tabs and the pager, and picks the starting tab: the "position"
     * extra first, then any named-tab extra.
     */
    private fun initViews() {

        Utils.setImageFromUrl(this@TeamInsighsActivity, "https://media.norvirex.in/android_resources/team_profile_bg.png", findViewById<ImageView>(R.id.imgBg), false, false, -1, false, null, "", "")


        if (intent.hasExtra("isSample")) {
            val bundle = intent.extras!!
            // In sample mode the note is shown and the pager gets 36dp of bottom padding;
            // otherwise the note is hidden and the padding is zero.
            if (bundle.getBoolean("isSample", false)) {
                val bundle = intent.extras!!
                isSample = bundle.getBoolean("isSample", false)
                invalidateOptionsMenu()
                findViewById<LinearLayout>(R.id.lnrSampleNote).visibility = View.VISIBLE
                findViewById<ViewPager>(R.id.viewPager).setPadding(0, 0, 0, Utils.convertDp2Pixels(this@TeamInsighsActivity, 36))
            } else {
                findViewById<LinearLayout>(R.id.lnrSampleNote).visibility = View.GONE
                findViewById<ViewPager>(R.id.viewPager).setPadding(0, 0, 0, 0)
            }
        } else {
            findViewById<LinearLayout>(R.id.lnrSampleNote).visibility = View.GONE
            findViewById<ViewPager>(R.id.viewPager).setPadding(0, 0, 0, 0)
        }

        findViewById<TabLayout>(R.id.tabLayout).tabGravity = TabLayout.GRAVITY_FILL
        findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_FIXED
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)

        // init pager framgment
        val fm = supportFragmentManager
        selectedTab = intent.getIntExtra("position", 0)
        // Sized from the tab count at this moment, before `setupWithViewPager` links the tabs to
        // the pager.
        pagerAdapter = CommonPagerAdapter(fm, findViewById<TabLayout>(R.id.tabLayout).tabCount)
        pagerAdapter!!.addFragment(VelriLinFragment(), this.getString(R.string.team_insights))
        pagerAdapter!!.addFragment(CompareTeamFragment(), this.getString(R.string.team_compare))

        // A limit equal to the page count keeps both fragments alive, so the cached references in
        // `initFragment` stay valid while the user switches tabs.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = pagerAdapter!!.count
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))

        findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(R.id.tabLayout)))
        // Moving to tab 1 here reaches `onTabSelected` while `team` is still null, so
        // `initFragment` caches nothing yet.
        findViewById<ViewPager>(R.id.viewPager).currentItem = resolveSelectedTab()
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title = " "

        // Without the extra, `proFromTag` stays "" and is logged as the source.
        if (intent.hasExtra("pro_from_tag"))
            proFromTag = intent.extras!!.getString("pro_from_tag")

        try {
            AnalyticsTracker.getInstance(this@TeamInsighsActivity).logEvent("pro_team_insights_visit",
                    "source", proFromTag)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }
    private var filterCountView: TextView? = null

    /**
     * Runs again on every `invalidateOptionsMenu`. Each time it rebinds `filterCountView` to the
     * new action view and reapplies `filterCount`, and the filter item is visible only while
     * `isShowFilter` is true.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        itemFilter = menu.findItem(R.id.action_filter)
        menu.findItem(R.id.action_search).isVisible = false
        itemFilter!!.isVisible = isShowFilter

        val item = menu.findItem(R.id.action_filter)
        val notifCount = item.actionView
        filterCountView = notifCount.findViewById<View>(R.id.txtCount) as TextView

        updateFilterCount(filterCount)

        // The item has a custom action view, so taps reach this listener instead of
        // `onOptionsItemSelected`.
        notifCount.setOnClickListener {
            findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title = " "
            onFilterActivity()
        }
        displayTabHelp()
        return true
    }

    /**
     * Request code that `onActivityResult` matches to recognise the filter screen's result.
     */
    val RC_FILTER = 501
    /**
     * Last position passed to `initFragment` or resolved in `initViews`; the profile callback uses
     * it to choose which fragment to fill.
     */
    private var selectedTab: Int = 0
    internal var isShareOrSave: Boolean? = false
    internal lateinit var shareView: View

    /**
     * Sends player id 0, the numeric team id, the insights flag and the current `filterValue`,
     * which is null if the profile has not loaded yet.
     */
    fun onFilterActivity() {
        val intent = Intent(this, FilterPlayerTeamActivity::class.java)
        intent.putExtra("playerId", 0)
        intent.putExtra("teamId", Integer.parseInt(teamId))
        intent.putExtra(AppConstants.EXTRA_IS_INSIGHTS_FILTER, true)
        intent.putExtra("extra_filter_value", filterValue)

        startActivityForResult(intent, RC_FILTER)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Home sets RESULT_OK and slides the screen out, the same as `onBackPressed`, and still
     * returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            setResult(Activity.RESULT_OK)
            Utils.finishActivitySlide(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, another request code or missing data leaves the filters and
        // fragments untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_FILTER && data != null) {
            filterCount = 0
            filterValue = data.getParcelableExtra("extra_filter_value")
            filterCount = data.extras!!.getInt("extra_filter_count")
            loadFilterFields()
            // Counts above zero show on the badge; zero or any negative count hides it. For
            // example, 3 shows "3".
            if (filterCount > 0) {
                updateFilterCount(filterCount)
            } else {
                updateFilterCount(0)
            }
            // Rebuilding the menu also reapplies `filterCount` through `onCreateOptionsMenu`.
            invalidateOptionsMenu()

            velriLinFragment = null
            compareTeamFragment = null
            // Clearing the cached fragments is what lets initFragment push the new filter values
            // again; without it the null check would skip setData and the tabs would keep the old
            // filter.
            initFragment(findViewById<ViewPager>(R.id.viewPager).currentItem)
        }
    }

    /**
     * Stopping cancels these calls by tag, so callbacks cannot touch the views of a stopped
     * activity. Calls made by the fragments under the same tags are cancelled too. The profile
     * request is made only once, so it is cancelled in onDestroy.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_team_profile_insights_stat")
        ApiCallManager.cancelCall("team_filter_data")
    }

    override fun onDestroy() {
        ApiCallManager.cancelCall("get_team_profile_insights")
        super.onDestroy()
    }

    /**
     * Keeps the pager in sync with the tab and delivers data if that tab's fragment has none yet.
     * On tab 1 it collapses the app bar, and the filter action is shown only on tab 0.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        findViewById<ViewPager>(R.id.viewPager).currentItem = tab.position

        when (tab.position) {
            0 -> {

            }

            1 -> {
                scrollToolbarOnDelay()
            }

        }
        initFragment(tab.position)
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title = " "

        isShowFilter = tab.position == 0
        invalidateOptionsMenu()
        try {
            AnalyticsTracker.getInstance(this@TeamInsighsActivity).logEvent("pro_team_insights_visit",
                    "tabName", tab.text!!.toString().toUpperCase(), "teamId", teamId)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stays "0" until `onCreate` reads the "teamId" extra.
     */
    private var teamId: String = "0"
    var isShowFilter = true

    private var proFromTag: String? = ""
    /**
     * Records `position` in `selectedTab`, so a profile response arriving later fills the same
     * tab.
     */
    fun initFragment(position: Int) {
        Logger.d(" position $position")
        selectedTab = position
        val fragment = pagerAdapter!!.getFragment(position)

        if (fragment is VelriLinFragment) {
            // setData reaches each fragment only once per cached reference, so switching back to a
            // tab does not reload it. A fragment not yet added, or reached before team is loaded, is
            // not cached, so a later call gives it the data.
            if (velriLinFragment == null) {
                velriLinFragment = pagerAdapter!!.getFragment(position) as VelriLinFragment?
                if (velriLinFragment != null) {
                    if (velriLinFragment!!.isAdded && team != null)
                        velriLinFragment!!.setData(teamId, tournamentIds, years, team, overs, ballTypes, matchFormats, groundIds, opponentTeamIds, otherIds)
                    else
                        velriLinFragment = null

                }
            }
        } else if (fragment is CompareTeamFragment) {
            // The compare fragment is cleared after a filter change, so it gets the new filters on
            // its next selection.
            if (compareTeamFragment == null) {
                compareTeamFragment = pagerAdapter!!.getFragment(position) as CompareTeamFragment

                if (compareTeamFragment != null) {
                    if (compareTeamFragment!!.isAdded && team != null)
                        // The argument order differs from the profile fragment's `setData`: here
                        // `team` comes before `teamId`.
                        compareTeamFragment!!.setData(team, teamId, tournamentIds, years, overs, ballTypes, matchFormats, groundIds, opponentTeamIds, otherIds)
                    else
                        compareTeamFragment = null
                }

            }
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * Builds a fresh `FilterValue` from the fields. Until a filter result has arrived they are all
     * null, so the filter screen starts from an empty value.
     */
    private fun toFilterValue() {
        filterValue = FilterValue()
        filterValue!!.tournamentIds = tournamentIds
        filterValue!!.associationIds = assoiciationId
        filterValue!!.ballTypes = ballTypes
        filterValue!!.overs = overs
        filterValue!!.matchFormats = matchFormats
        filterValue!!.groundIds = groundIds
        filterValue!!.years = years
        filterValue!!.opponentTeamIds = opponentTeamIds
        filterValue!!.otherIds = otherIds
    }

    /**
     * Shows the tab guide on `v`. The language action switches the guide language, hides the guide
     * and shows it again on the same view, while tapping the target only hides it.
     */
    private fun showShowcase(v: View?) {
        if (v == null)
            return

        val listener = ShowcaseListener { actionId, type ->
            when (actionId) {

                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(this@TeamInsighsActivity)
                    // dismiss current guide
                    hideShowCase()
                    // display again with new language
                    showShowcase(v)
                }

                v.id -> {
                    hideShowCase()
                }

            }
        }

        // Hides any earlier guide before its builder reference is replaced; otherwise that guide
        // could no longer be hidden.
        hideShowCase()

        showcaseViewBuilder = ShowcaseViewBuilder(this, v)
        showcaseViewBuilder!!.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.tab_help_title))
                .setDescription(Utils.getLocaleString(this, R.string.tab_help))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(v.id, listener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, -4))

        showcaseViewBuilder!!.show()
    }

    fun hideShowCase() {
        if (showcaseViewBuilder != null)
            showcaseViewBuilder!!.hide()
    }


    /**
     * Collapses the app bar with animation 100 ms after the call.
     */
    fun scrollToolbarOnDelay() {
        Handler().postDelayed({
            findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(false, true)
        }, 100)
    }

    /**
     * With an action bar, the whole title is set in the Roboto Slab span; without one, the
     * platform title is used unchanged.
     */
    override fun setTitle(title: CharSequence) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            val s = SpannableString(title)
            s.setSpan(CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            actionBar.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Receives the team name from the profile callback and styles its full length. It only stores
     * the result in `styledTitle`; the caller puts it on the view.
     */
    fun applyTitleFont(playerName: String) {

        styledTitle = SpannableString(playerName)
        val robotoTypefaceSpan = CustomTypefaceSpan(
                this,
                getString(R.string.font_roboto_slab_regular))
        styledTitle!!.setSpan(
                robotoTypefaceSpan,
                0,
                styledTitle!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    }

    /**
     * Does nothing before the menu exists, because `filterCountView` is still null; the count
     * survives in `filterCount` for `onCreateOptionsMenu`. Runs on the UI thread, so it can be
     * called from any thread.
     */
    fun updateFilterCount(count: Int) {
        if (filterCountView != null) {


            runOnUiThread {
                if (count == 0) {
                    filterCountView!!.visibility = View.GONE

                } else {
                    filterCountView!!.visibility = View.VISIBLE
                    filterCountView!!.text = count.toString()

                }
            }

        }
    }

    /**
     * Does not call the superclass; it sets RESULT_OK and finishes with the slide animation, the
     * same as the home button.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }
}
