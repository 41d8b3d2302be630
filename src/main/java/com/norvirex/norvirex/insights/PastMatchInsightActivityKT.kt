/*
 * Hosts a three-tab pager of batting, bowling and fielding insights for the past match given by
 * the "match_id" intent extra. A tab change goes through onTabSelected, which stops the outgoing
 * fragment via stopCurrentFragment, loads the bowling or fielding data the first time those tabs
 * are chosen, logs an analytics event and then starts the incoming fragment's timer. onResume and
 * onStop repeat the start and stop calls, so each fragment's timer only runs while the screen is
 * visible. An intent tab name picks the opening page, and sample mode shows a note that closes the
 * screen when tapped.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.adapter.TabPagerAdapter
import app.binding.NewsListingBinding
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.google.android.material.tabs.TabLayout
import utils.AppUtils
import java.util.Locale

class PastMatchInsightActivityKT : BaseActivity(), TabLayout.OnTabSelectedListener {

    private var adapter: TabPagerAdapter? = null
    /**
     * Cached on the first selection of tab 1 and stays set, so loadBestBowlerInInning runs at most
     * once per activity instance.
     */
    private var bowlingFragment: MatchBowlingInsightFragment? = null
    /**
     * Cached on the first selection of tab 2, so loadDroppedCatch runs at most once per activity
     * instance.
     */
    private var fieldingFragment: MatchFieldingInsightFragment? = null
    private var isSample = false
    /**
     * Stays 0 (batting) unless the intent names a known tab.
     */
    private var selectedTabIndex = 0
    /**
     * Index of the tab whose fragment stopCurrentFragment stops. It starts at 0 to match the
     * pager's default page.
     */
    private var currentTabIndex = 0
    lateinit var binding: NewsListingBinding
    var label = ""
    private var matchId: Int? = 0
    private var proFromTag: String? = ""
    /**
     * Starts as true but setupViews overwrites it. Fragments read it through isProUser.
     */
    private var isPro = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewsListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.getInstance(this@PastMatchInsightActivityKT)
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.title_match_insight, "(Past)")
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setupViews()
    }

    private fun setupViews() {
        matchId = intent.getIntExtra("match_id", 0)
        // A logged-out session is never pro. Otherwise the user's isPro field must equal exactly
        // 1.
        isPro = if (NorviRex.getInstance().isLoggedOut) false else NorviRex.getInstance().currentUser.isPro == 1
        binding.layoutNoInternet.root.visibility = View.GONE
        binding.tabLayoutTournament.addTab(binding.tabLayoutTournament.newTab().setText(getString(R.string.batting)))
        binding.tabLayoutTournament.addTab(binding.tabLayoutTournament.newTab().setText(getString(R.string.bowling)))
        binding.tabLayoutTournament.addTab(binding.tabLayoutTournament.newTab().setText(getString(R.string.fielding)))
        binding.tabLayoutTournament.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayoutTournament.tabMode = TabLayout.MODE_FIXED
        val fragmentManager = this@PastMatchInsightActivityKT.supportFragmentManager
        // Fragments are added in the same order as the tabs, so positions 0, 1 and 2 map to
        // batting, bowling and fielding. The casts in onTabSelected and updateBowlingInsight
        // depend on this order.
        adapter = TabPagerAdapter(fragmentManager, binding.tabLayoutTournament.tabCount)
        adapter?.fragments?.add(MatchBattingInsightFragment())
        adapter?.fragments?.add(MatchBowlingInsightFragment())
        adapter?.fragments?.add(MatchFieldingInsightFragment())
        // This links pager and tabs both ways. Swiping selects the matching tab, and the listener
        // added below moves the pager when a tab is tapped.
        binding.pagerNews.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutTournament))
        // Keeps all three pages retained instead of destroying them when they go off screen.
        binding.pagerNews.offscreenPageLimit = adapter!!.count
        binding.pagerNews.adapter = adapter
        binding.tabLayoutTournament.addOnTabSelectedListener(this@PastMatchInsightActivityKT)
        // Sample mode needs the extra to be present and true. The 36dp bottom padding keeps
        // content clear of the visible sample note.
        if (intent.hasExtra("isSample") && intent.extras!!.getBoolean(
                "isSample",
                false
            )
        ) {
            isSample = intent.extras!!.getBoolean("isSample", false)
            invalidateOptionsMenu()
            binding.lnrSampleNote.visibility = View.VISIBLE
            binding.mainLayoutForTab.setPadding(0, 0, 0, AppUtils.dpToPx(this, 36))
        } else {
            binding.lnrSampleNote.visibility = View.GONE
            binding.mainLayoutForTab.setPadding(0, 0, 0, 0)
        }

        // Set on click listener
        binding.lnrSampleNote.setOnClickListener { finish() }

        if (intent.hasExtra("pro_from_tag"))
            // If the extra is absent, proFromTag stays an empty string and is logged that way as
            // the source.
            proFromTag = intent.extras!!.getString("pro_from_tag")

        // Set the current tab
        binding.pagerNews.currentItem = getSelectedTabIndex()
        // Analytics failures are caught and printed, so they cannot abort the screen setup.
        try {
            AnalyticsTracker.getInstance(this)
                .logEvent(
                    "pro_past_match_insights_activity",
                    "matchId",
                    matchId.toString(),
                    "source",
                    proFromTag
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up button and back both return RESULT_OK before finishing.
                setResult(Activity.RESULT_OK)
                AppUtils.finishActivity(this@PastMatchInsightActivityKT)
            }

            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        AppUtils.finishActivity(this@PastMatchInsightActivityKT)
    }

    /**
     * Opens the plan chooser tagged with this screen's nudge source and the skip flag.
     */
    fun openProPlanScreen() {
        val i = Intent(this@PastMatchInsightActivityKT, ActivityChooseProPlan::class.java)
        i.putExtra("pro_from_tag", "PAST_MATCH_INSIGHTS_NUDGE")
        i.putExtra("is_skip_screen", true)
        startActivity(i)
    }

    /**
     * Tab names match case-insensitively. For example, "Bowling" gives 1. A missing extra, a null
     * value or an unknown name keeps the previous value.
     */
    private fun getSelectedTabIndex(): Int {
        if (intent.hasExtra("extra_selected_tab_name")) {
            val tabName = intent.extras?.getString("extra_selected_tab_name", "")
            if (tabName.equals("batting", true)) {
                selectedTabIndex = 0
            } else if (tabName.equals("bowling", true)) {
                selectedTabIndex = 1
            } else if (tabName.equals("fielding", true)) {
                selectedTabIndex = 2
            }
        }
        return selectedTabIndex
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * This is also reached when the pager page changes, because the page-change listener selects
     * the matching tab.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.pagerNews.currentItem = tab!!.position
        // The old fragment must be stopped before currentTabIndex is updated, or the new tab would
        // be stopped instead.
        stopCurrentFragment()
        currentTabIndex = tab.position
        if (tab.position == 1 && bowlingFragment == null) {
            // If the fragment is not available yet, the cache stays null and loading is retried on
            // the next selection.
            if (adapter!!.getFragment(tab.position) != null) {
                bowlingFragment = adapter!!.getFragment(tab.position) as MatchBowlingInsightFragment
                bowlingFragment?.loadBestBowlerInInning()
            }
        }
        if (tab.position == 2 && fieldingFragment == null) {
            if (adapter!!.getFragment(tab.position) != null) {
                fieldingFragment = adapter!!.getFragment(tab.position) as MatchFieldingInsightFragment
                fieldingFragment?.loadDroppedCatch()
            }
        }
        try {
            AnalyticsTracker.getInstance(this)
                .logEvent(
                    "pro_past_match_insights_activity",
                    "tabName",
                    tab.text!!.toString().uppercase(Locale.getDefault()),
                    "matchId",
                    matchId.toString()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        refreshCurrentFragment()
    }

    override fun onResume() {
        super.onResume()
        refreshCurrentFragment()
    }

    override fun onStop() {
        super.onStop()
        stopCurrentFragment()
    }

    fun isProUser(): Boolean {
        return isPro
    }

    fun stopCurrentFragment() {
        try {
            // Guards the adapter lookup against a negative index.
            if (currentTabIndex > -1) {
                when (val fragment = adapter?.getFragment(currentTabIndex)) {
                    is MatchBattingInsightFragment -> {
                        fragment.logTimeSpent()
                    }

                    is MatchBowlingInsightFragment -> {
                        // The bowling fragment exposes trackTimeSpent, while the other two use
                        // logTimeSpent.
                        fragment.trackTimeSpent()
                    }

                    is MatchFieldingInsightFragment -> {
                        fragment.logTimeSpent()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateBowlingInsight(model: MatchScoreModel) {
        (adapter!!.getFragment(1) as MatchBowlingInsightFragment).setMatchScore(model)
    }

    /**
     * Targets the page the pager currently shows, not currentTabIndex. This lets onResume restart
     * the visible fragment's timer.
     */
    fun refreshCurrentFragment() {
        try {
            if (binding.pagerNews.currentItem > -1) {
                when (val fragment = adapter?.getFragment(binding.pagerNews.currentItem)) {
                    is MatchBattingInsightFragment -> {
                        fragment.startTimer()
                    }

                    is MatchBowlingInsightFragment -> {
                        fragment.startTimer()
                    }

                    is MatchFieldingInsightFragment -> {
                        fragment.startTimer()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
