/*
 * Shows one team's insights and a team comparison in a two-tab pager, loads the team profile over
 * the network and hands the team plus the current filter fields to whichever tab is selected.
 * onCreate builds the pager in setupViews and then calls fetchTeamProfile. Its TeamProfileCallback
 * stores team, the styled title and a fresh filterValue on this activity, then calls selectTab to
 * bind the selected fragment. A result from the filter screen replaces the filter fields, clears
 * both cached fragment references and re-selects the current page so it is bound again. Each
 * visible fragment's timer is started on selection and resume, and its time is logged before a
 * switch and on stop.
 */
package com.norvirex.norvirex.insights.team

import app.adapter.TabPagerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.filter.FilterPlayerTeamActivity
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import app.binding.VelriLinBinding
import app.velrilin.TeamCompareFragment
import app.velrilin.VelriLinFragment
import logging.Logger
import app.api.ApiClient
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.CustomTypefaceSpan
import com.norvirex.android.util.AppConstants
import utils.AppUtils
import utils.SharedPrefs
import java.util.Locale

/**
 * Listens for its own tab changes, so every tab switch goes through onTabSelected and then
 * selectTab.
 */
class TeamInsighsActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    /**
     * Internal so that TeamProfileCallback can fill the header views after the profile loads.
     */
    internal lateinit var binding: VelriLinBinding
    private lateinit var gson: Gson

    private var pagerAdapter: TabPagerAdapter? = null
    private var filterMenuItem: MenuItem? = null
    private var filterCountView: TextView? = null

    /**
     * Set by applyTitleFont and read by TeamProfileCallback, which puts it into tvTitle.
     */
    internal var styledTitle: SpannableString? = null

    internal lateinit var shareView: View
    /**
     * Count returned by the filter screen and shown as the badge on the filter action; 0 hides the
     * badge.
     */
    var filterCount = 0
        private set

    /**
     * Sent to the filter screen as its starting state. It is null until the profile loads
     * (buildFilterValue) or a filter result arrives.
     */
    var filterValue: FilterValue? = null
        private set
    private var proFromTag: String? = ""

    /**
     * Tab to bind once the team is loaded. It comes from the "position" extra, the
     * "extra_selected_tab_name" extra overrides it, and each selectTab call updates it.
     */
    internal var selectedTab = 0
    /**
     * Tab whose fragment is currently timed; -1 means none yet, so pauseCurrentFragment skips it.
     */
    private var currentTabIndex = -1

    /**
     * Non-null only after the fragment has been bound with team data; a later selection then only
     * restarts its timer instead of binding again.
     */
    private var insightsFragment: VelriLinFragment? = null
    private var compareFragment: TeamCompareFragment? = null
    private var isSampleMode = false
    /**
     * Filter action visibility, set to true only while tab 0 is selected and applied when the menu
     * is rebuilt.
     */
    private var filterVisible = true

    private var tabHelpShowcase: ShowcaseViewBuilder? = null
    private var isTabHelpPending: Boolean? = false

    /**
     * Filter fields copied from filterValue. They are null until the filter screen returns, and
     * all of them are passed to the fragments, but the profile request uses only tournamentIds.
     */
    private var tournamentIds: String? = null
    private var years: String? = null
    private var ballTypes: String? = null
    private var matchFormats: String? = null
    private var overs: String? = null
    private var otherIds: String? = null
    private var groundIds: String? = null
    private var opponentTeamIds: String? = null
    private var associationIds: String? = null

    var team: Team? = null

    /**
     * Matches the request in openFilter with the check in onActivityResult.
     */
    private val filterRequestCode = 501
    private var teamId: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VelriLinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.getInstance(this) // init analytics tracker
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)

        // Precondition: the extra must hold a numeric id, because openFilter converts it with
        // toInt(); a missing extra becomes the text "null".
        teamId = intent.getStringExtra("teamId").toString()

        gson = Gson()
        binding.collapsingToolbar.title = " "
        setupViews()

        // When offline, the app bar is collapsed and the profile is loaded only through the retry
        // action, which first expands the bar again.
        if (!AppUtils.isNetworkAvailable(this)) {
            binding.appBarLayout.setExpanded(false)
            setupRetryButton(R.id.layoutNoInternet, R.id.container) {
                binding.appBarLayout.setExpanded(true)
                fetchTeamProfile()
            }
        } else {
            binding.layoutNoInternet.root.visibility = View.GONE
            fetchTeamProfile()
        }
    }

    override fun onResume() {
        super.onResume()

        // Restarts the visible fragment's timer; onStop logs its time through
        // pauseCurrentFragment.
        refreshCurrentFragment()
    }

    /**
     * Runs again on every invalidateOptionsMenu call, so the filter visibility and badge are
     * re-applied from the fields each time.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        filterMenuItem = menu.findItem(R.id.action_filter)

        val searchItem = menu.findItem(R.id.action_search)
        searchItem.isVisible = false
        filterMenuItem!!.isVisible = filterVisible

        filterCountView =
            menu.findItem(R.id.action_filter).actionView?.findViewById<View>(R.id.txtCount) as TextView
        // The badge view is new after each menu rebuild, so the stored count is applied again
        // here.
        updateFilterCount(filterCount)

        // The filter action uses a custom action view, so its click is handled here and not in
        // onOptionsItemSelected.
        menu.findItem(R.id.action_filter).actionView?.setOnClickListener {
            binding.collapsingToolbar.title = " "
            openFilter()
        }

        showTabHelpIfNeeded()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up navigation returns RESULT_OK to the caller, the same as onBackPressed.
                setResult(Activity.RESULT_OK)
                AppUtils.finishActivity(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        AppUtils.finishActivity(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from the filter screen with data is handled; a cancelled filter keeps
        // the current fields.
        if (resultCode == Activity.RESULT_OK &&
            requestCode == filterRequestCode
            && data != null
        ) {
            filterCount = 0
            // The filter screen must return "extra_filter_value", because extractFilterFields
            // dereferences it.
            filterValue = data.getParcelableExtra("extra_filter_value")
            filterCount = data.extras!!.getInt("extra_filter_count")

            extractFilterFields()

            if (filterCount > 0) {
                updateFilterCount(filterCount)
            } else {
                updateFilterCount(0)
            }

            // Rebuilds the menu so onCreateOptionsMenu shows the new badge.
            invalidateOptionsMenu()

            insightsFragment = null
            // The compare fragment is cleared as well, so the compare tab is rebound with the new
            // filter fields the next time it is selected.
            compareFragment = null
            // The profile is not fetched again; only the re-selected fragment receives the new
            // filter fields.
            selectTab(binding.viewPager.currentItem)
        }
    }

    /**
     * Applies the custom font span across the whole title, from 0 to its length; without an action
     * bar the plain title is used.
     */
    override fun setTitle(title: CharSequence) {
        val mActionBar = supportActionBar
        if (mActionBar != null) {
            val mTitle = SpannableString(title)
            mTitle.setSpan(
                CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)),
                0,
                mTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mActionBar.title = mTitle
            AppUtils.setActionBarTitle(mTitle.toString(), mActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Tab 1 also collapses the app bar after a short delay. The filter action is then hidden,
     * because filterVisible is true only for tab 0.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position

        if (tab.position == 0) {
            // the insights tab leaves the app bar as it is
        } else if (tab.position == 1) {
            collapseAppBarDelayed()
        }

        selectTab(tab.position)
        binding.collapsingToolbar.title = " "

        filterVisible = tab.position == 0
        invalidateOptionsMenu()

        // tab.text!! and analytics failures are caught here, so logging never interrupts the tab
        // switch.
        try {
            AnalyticsTracker.getInstance(this).logEvent(
                "pro_team_insights_visit", "tabName", tab.text!!.toString().uppercase(Locale.getDefault()),
                "teamId", teamId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    /**
     * The tab name extra overrides the "position" extra read in setupViews. For example, position
     * 1 with tab name "Team" gives 0, and an unknown name keeps 1.
     */
    private fun getSelectedTabIndex(): Int {
        if (intent.hasExtra("extra_selected_tab_name")) {
            val tabName = intent.extras?.getString("extra_selected_tab_name", "")

            if (tabName.equals("team", ignoreCase = true)) {
                selectedTab = 0
            } else if (tabName.equals("compare", ignoreCase = true)) {
                selectedTab = 1
            }
        }

        return selectedTab
    }

    private fun fetchTeamProfile() {
        // TeamProfileCallback dismisses this dialog on both error and success.
        val pd = AppUtils.showProgressDialog(this, true)

        // This tag is cancelled in onDestroy, and not in onStop like the fragments' tags.
        ApiClient.enqueue("get_team_profile_insights", NorviRex.apiService.getTeamProfileInsight(
            AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, teamId, tournamentIds
        ), TeamProfileCallback(pd, this))
    }

    /**
     * Copies every field from filterValue; called only after a filter result has set it.
     */
    private fun extractFilterFields() {
        tournamentIds = filterValue!!.tournamentIds
        groundIds = filterValue!!.groundIds
        associationIds = filterValue!!.associationIds

        overs = filterValue!!.overs
        ballTypes = filterValue!!.ballTypes
        matchFormats = filterValue!!.matchFormats
        years = filterValue!!.years
        opponentTeamIds = filterValue!!.opponentTeamIds
        otherIds = filterValue!!.otherIds
    }

    /**
     * Called by onTabSelected, by TeamProfileCallback after the profile loads, and after a filter
     * result.
     */
    internal fun selectTab(position: Int) {
        Logger.debug(" position $position")
        // Logs time for the previous tab before currentTabIndex moves to the new one.
        pauseCurrentFragment()

        selectedTab = position
        currentTabIndex = position
        // The adapter item is used only to pick the fragment type; the attached instance comes
        // from getFragment.
        val item = pagerAdapter!!.getItem(position)

        if (item is VelriLinFragment) {
            // The first visit binds team and filter data, and only once the fragment is attached;
            // if it is not yet added, or team is not loaded yet, the field is cleared so a later
            // call binds it.
            if (insightsFragment == null) {
                insightsFragment = pagerAdapter?.getFragment(position) as VelriLinFragment?
                insightsFragment?.let {
                    // Example: the callback calls selectTab(0) before the insights fragment is
                    // added, so the field is reset to null. A later onTabSelected for tab 0 then
                    // binds it.
                    if (it.isAdded && team != null) {
                        insightsFragment!!.bindTeamInfo(
                            teamId,
                            tournamentIds,
                            years,
                            team,
                            overs,
                            ballTypes,
                            matchFormats,
                            groundIds,
                            opponentTeamIds,
                            otherIds
                        )

                        insightsFragment?.startTimer()
                    } else {
                        insightsFragment = null
                    }
                }
            } else {
                insightsFragment?.startTimer()
            }
        } else if (item is TeamCompareFragment) {
            if (compareFragment == null) {
                // Same once-only binding as the insights tab, through setComparisonTeams with the
                // team passed first.
                compareFragment = pagerAdapter?.getFragment(position) as TeamCompareFragment?
                compareFragment?.let {
                    if (it.isAdded && team != null) {
                        compareFragment!!.setComparisonTeams(
                            team,
                            teamId,
                            tournamentIds,
                            years,
                            overs,
                            ballTypes,
                            matchFormats,
                            groundIds,
                            opponentTeamIds,
                            otherIds
                        )
                        compareFragment?.startTimer()
                    } else {
                        compareFragment = null
                    }
                }
            } else {
                compareFragment?.startTimer()
            }
        }
    }

    /**
     * Logged-out or non-pro users (isPro other than 1) are sent to the pro plans screen and the
     * filter is not opened.
     */
    private fun openFilter() {
        if (NorviRex.getInstance().isLoggedOut || NorviRex.getInstance().currentUser.isPro != 1) {
            openProPlans()
            return
        }
        val intent = Intent(this, FilterPlayerTeamActivity::class.java)
        intent.putExtra("playerId", 0)
        intent.putExtra("teamId", teamId.toInt())
        intent.putExtra(AppConstants.EXTRA_IS_TEAM_PROFILE, true)
        intent.putExtra("extra_filter_value", filterValue)
        // The result returns through onActivityResult with filterRequestCode.
        startActivityForResult(intent, filterRequestCode)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Pending fragment requests are cancelled by tag when the activity stops, and the visible
     * fragment records its time spent. The profile request is cancelled in onDestroy.
     */
    override fun onStop() {
        super.onStop()
        ApiClient.cancel("get_team_profile_insights_stat")
        ApiClient.cancel("team_filter_data")

        pauseCurrentFragment()
    }

    override fun onDestroy() {
        ApiClient.cancel("get_team_profile_insights")
        super.onDestroy()
    }

    /**
     * Opens the plan chooser tagged as coming from team insights, with the skip option enabled.
     */
    fun openProPlans() {
        val intent1 = Intent(this, ActivityChooseProPlan::class.java)
        intent1.putExtra("pro_from_tag", "TEAM_INSIGHTS_NUDGE")
        intent1.putExtra("is_skip_screen", true)
        startActivity(intent1)
    }

    private fun setupViews() {
        AppUtils.loadImage(
            this,
            "https://media.sports-app.example/android_resources/team_profile_bg.png",
            binding.imgBg,
            false,
            false,
            -1,
            false,
            null,
            "",
            ""
        )

        // In sample mode a note is shown and the pager gets 36dp of bottom padding; otherwise the
        // padding is reset to 0.
        if (intent.hasExtra("isSample") && intent.extras!!.getBoolean("isSample", false)) {
            isSampleMode = intent.extras!!.getBoolean("isSample", false)
            invalidateOptionsMenu()
            binding.lnrSampleNote.visibility = View.VISIBLE
            binding.viewPager.setPadding(0, 0, 0, AppUtils.dpToPx(this, 36))
        } else {
            binding.lnrSampleNote.visibility = View.GONE
            binding.viewPager.setPadding(0, 0, 0, 0)
        }

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        binding.tabLayout.addOnTabSelectedListener(this)

        val supportFragmentManager = getSupportFragmentManager()
        selectedTab = intent.getIntExtra("position", 0)
        pagerAdapter =
            TabPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        // Adapter order sets the tab positions: 0 is insights and 1 is compare, which
        // onTabSelected and getSelectedTabIndex rely on.
        pagerAdapter!!.addFragment(VelriLinFragment(), getString(R.string.team_insights))

        pagerAdapter!!.addFragment(
            TeamCompareFragment(),
            getString(R.string.team_compare)
        )

        // The limit equals the page count, so both fragments stay attached while the user switches
        // between them.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter!!.count)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )
        // Setting the page here can fire onTabSelected before the team is loaded; selectTab then
        // leaves the fragment unbound until the callback binds it.
        binding.viewPager.currentItem = getSelectedTabIndex()

        binding.collapsingToolbar.title = " "
        if (intent.hasExtra("pro_from_tag")) {
            proFromTag = intent.extras!!.getString("pro_from_tag")
        }

        try {
            // Logs the visit source; proFromTag stays empty when the extra is absent.
            AnalyticsTracker.getInstance(this).logEvent("pro_team_insights_visit", "source", proFromTag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Time is logged for the fragment at currentTabIndex, which is the last tab passed to
     * selectTab. Errors are printed and not rethrown.
     */
    private fun pauseCurrentFragment() {
        try {
            if (currentTabIndex > -1) {
                val currentFragment = pagerAdapter?.getItem(currentTabIndex)

                if (currentFragment is VelriLinFragment) {
                    currentFragment.trackTimeSpent()
                } else if (currentFragment is TeamCompareFragment) {
                    currentFragment.logTimeSpent()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun collapseAppBarDelayed() {
        // The 100ms delay runs the collapse after the tab switch has been handled.
        Handler().postDelayed({
            binding.appBarLayout.setExpanded(false, true)
        }, 100)
    }

    /**
     * Does nothing before the menu exists; onCreateOptionsMenu applies the stored count later.
     */
    private fun updateFilterCount(count: Int) {
        if (filterCountView != null) {
            runOnUiThread {
                if (count == 0) {
                    filterCountView?.visibility = View.GONE
                } else {
                    filterCountView?.visibility = View.VISIBLE
                    filterCountView?.text = (count).toString()
                }
            }
        }
    }

    private fun refreshCurrentFragment() {
        try {
            // Uses the pager's current page rather than currentTabIndex, so the timer starts even
            // if selectTab has not run yet.
            val currentPos = binding.viewPager.currentItem

            if (currentPos > -1) {
                val currentFragment = pagerAdapter?.getItem(currentPos)

                if (currentFragment is VelriLinFragment) {
                    currentFragment.startTimer()
                } else if (currentFragment is TeamCompareFragment) {
                    currentFragment.startTimer()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the result in styledTitle instead of returning it; the callback reads the field right
     * after this call.
     */
    internal fun applyTitleFont(title: String) {
        styledTitle = SpannableString(title)
        val font2 = CustomTypefaceSpan(
            this, getString(R.string.font_roboto_slab_regular)
        )
        styledTitle!!.setSpan(font2, 0, styledTitle!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Called after the profile loads, so the filter screen opens with the current fields; on the
     * first load all of them are still null.
     */
    internal fun buildFilterValue() {
        filterValue = FilterValue()

        filterValue!!.tournamentIds = tournamentIds
        filterValue!!.associationIds = associationIds
        filterValue!!.ballTypes = ballTypes
        filterValue!!.overs = overs
        filterValue!!.matchFormats = matchFormats
        filterValue!!.groundIds = groundIds
        filterValue!!.years = years
        filterValue!!.opponentTeamIds = opponentTeamIds
        filterValue!!.otherIds = otherIds
    }

    private fun dismissTabHelp() {
        tabHelpShowcase?.hide()
    }

    /**
     * Shows the tab help only once per install. The preference is set only after the delayed
     * showcase runs, 1s later.
     */
    private fun showTabHelpIfNeeded() {
        val prefs = SharedPrefs.getInstance(this, AppConstants.APP_PREF)!!
        val isShown = prefs.getBoolean("pref_tab_help", false)

        if (isShown) return

        try {
            Handler().postDelayed({
                binding.tabLayout.also { view ->
                    showTabHelp(view)

                    val prefs = SharedPrefs.getInstance(applicationContext, AppConstants.APP_PREF)!!
                    prefs.putBoolean("pref_tab_help", true)
                } }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tapping the language link opens language selection and then rebuilds the showcase. Tapping
     * the tab bar itself dismisses it.
     */
    private fun showTabHelp(anchorView: View?) {
        anchorView ?: return

        val listener = ShowcaseListener { viewId: Int, view: View? ->
            when (viewId) {
                R.id.tvShowCaseLanguage -> {
                    AppUtils.showLanguageSelection(this)

                    dismissTabHelp()
                    showTabHelp(anchorView)
                }
                anchorView.id -> {
                    dismissTabHelp()
                }
            }
        }

        // Hides any earlier showcase before a new one replaces the reference, so only one is on
        // screen.
        dismissTabHelp()

        tabHelpShowcase = ShowcaseViewBuilder(this, anchorView)
        tabHelpShowcase!!.setShowcaseShape(1)
            .setTitle(AppUtils.getLocalizedString(this, R.string.tab_help_title))
            .setDescription(AppUtils.getLocalizedString(this, R.string.tab_help))
            .setLanguage(AppUtils.getLocalizedString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            .setHideOnTargetClick(anchorView.id, listener)
            .setShowcaseMargin(AppUtils.dpToPx(this, -4))
        tabHelpShowcase!!.show()
    }
}
