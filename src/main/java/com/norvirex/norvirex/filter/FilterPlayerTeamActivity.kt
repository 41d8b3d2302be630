/*
 * A screen that shows filter options for a player (playerId above 0) or for a team in swipeable
 * tabs, and hands the chosen filter back to the screen that opened it. onCreate reads the extras,
 * wires the bottom buttons and calls loadFilterData. Its FilterDataCallback fills the list fields
 * and then calls refreshViewPager, which runs setupViewPager to build one FilterPlayerTeamFragment
 * per tab. Which tabs appear depends on player or team mode and the insights flag. On apply or
 * save, applyFilterValues turns the checked models back into comma-separated id fields on
 * filterValue and recounts filterCount before both go into the result intent.
 */
package com.norvirex.norvirex.filter

import app.adapter.TabPagerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterCallback
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.InsightsDialogFragment
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterValue
import com.google.android.material.tabs.TabLayout
import app.binding.ActivityFilterBinding
import enums.FilterType
import java.util.Locale
import logging.Logger
import app.api.ApiClient
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils

/**
 * Acts as its own tab listener, click listener and FilterCallback.
 */
class FilterPlayerTeamActivity() : BaseActivity(), TabLayout.OnTabSelectedListener, View.OnClickListener, FilterCallback {
    /**
     * Stays null until the first successful response runs setupViewPager, and is replaced on each
     * later one.
     */
    var pagerAdapter: TabPagerAdapter? = null
    /**
     * Zero selects team mode in both loadFilterData and setupViewPager. It is read from the
     * "playerId" extra in onCreate.
     */
    var playerId: Int = 0
    var teamId: Int = 0
    var isPlayerProfile: Boolean = false
    /**
     * Switches the API endpoint and the tab set, and turns on tab-selection analytics in player
     * mode.
     */
    var isInsightsFilter: Boolean = false
    /**
     * When true, the reset button becomes a "save for public" button that returns the filter
     * instead of clearing it.
     */
    var enableSaveFilter: Boolean = false
    /**
     * Compared by FilterDataCallback with each tournament's association_year_id to auto-select
     * tournaments.
     */
    var associationYearId: String? = null
    /**
     * Counts the selected ids. applyFilterValues rebuilds it from zero, and it goes back to the
     * caller as "extra_filter_count".
     */
    var filterCount: Int = 0
    /**
     * Taken from the "extra_filter_value" extra. When it is null, every ?. write is skipped and
     * nothing is preselected.
     */
    var filterValue: FilterValue? = null
    /**
     * These lists are cleared and refilled by FilterDataCallback, and are passed to the tab
     * fragments in setupViewPager.
     */
    var matchFormats: ArrayList<FilterModel> = ArrayList()
    var ballTypes: ArrayList<FilterModel> = ArrayList()
    var teams: ArrayList<FilterModel> = ArrayList()
    var tournaments: ArrayList<FilterModel> = ArrayList()

    var overs: ArrayList<FilterModel> = ArrayList()
    var years: ArrayList<FilterModel> = ArrayList()
    var tournamentCategories: ArrayList<FilterModel> = ArrayList()
    var grounds: ArrayList<FilterModel> = ArrayList()
    var opponentTeams: ArrayList<FilterModel> = ArrayList()
    var others: ArrayList<FilterModel> = ArrayList()
    var associations: ArrayList<FilterModel> = ArrayList()
    var matchCategories: ArrayList<FilterModel> = ArrayList()
    var pitchTypes: ArrayList<FilterModel> = ArrayList()
    /**
     * Assigned in onCreate before any view is touched.
     */
    lateinit var binding: ActivityFilterBinding


    /**
     * Sorts the list by name in place, then walks it backwards moving checked models into
     * orderedList. It sorts those by name, appends the unchecked rest and copies the result back
     * into the same list. For example, [Cobra✓, apple, Bee✓] becomes apple, Bee, Cobra, then
     * collects Cobra and Bee, and gives Bee, Cobra, apple. An empty list is returned unchanged.
     */
    fun sortSelectedFirst(listToSort: java.util.ArrayList<FilterModel>): java.util.ArrayList<FilterModel> {
        if (listToSort.isNotEmpty()) {
            //temporary sorted list
            var tempList: java.util.ArrayList<FilterModel> = sortByName(listToSort)
            //final sorted list
            val orderedList: java.util.ArrayList<FilterModel> = java.util.ArrayList()
            //loop backwards so removing items keeps the remaining indexes valid
            for (i in tempList.size - 1 downTo 0) {
                //move each selected filterModel from tempList to orderedList

                val item = tempList.get(i)
                if (item.isCheck) {
                    orderedList.add(tempList.get(i))
                    tempList.removeAt(i)
                }

            }

            //now sort the selected items according to their name
            sortByName(orderedList)

            //at last add all the items remaining in the tempList to the orderedList
            orderedList.addAll(tempList)

            //assign orderedList to filterList
            tempList.clear()
            // tempList is the same object as listToSort, because sortByName returns its argument,
            // so the caller's list now holds the new order.
            tempList.addAll(orderedList)
            return tempList
        }

        return listToSort
    }

    /**
     * Shows a progress dialog and picks an endpoint. Player mode uses the insights endpoint or the
     * regular one, which also sends the configured child association ids. Team mode sends the same
     * getTeamFilter request in both branches.
     */
    fun loadFilterData() {
        val dialog = AppUtils.showProgressDialog(this, true)

        val request = if (playerId > 0) {
            if (isInsightsFilter) {
                NorviRex.apiService.getPlayerFilterInsights(
                    AppUtils.getDeviceId(this), NorviRex.getInstance()
                        .accessToken2, playerId
                )
            } else {
                NorviRex.apiService.getPlayerFilterNew(
                    AppUtils.getDeviceId(
                        this
                    ), NorviRex.getInstance().accessToken2, playerId, NorviRex.getInstance().yourAppConfig.childAssociationIds
                )
            }

        } else {
            if (isInsightsFilter) {
                NorviRex.apiService.getTeamFilter(
                    AppUtils.getDeviceId(
                        this
                    ), NorviRex.getInstance().accessToken2, teamId
                )
            } else {
                NorviRex.apiService.getTeamFilter(
                    AppUtils.getDeviceId(
                        this
                    ), NorviRex.getInstance().accessToken2, teamId
                )
            }
        }

        // The callback receives the dialog so it can close it when the response arrives.
        ApiClient.enqueue(
            "player_filter_data",
            request,
            FilterDataCallback(dialog, this)
        )
    }

    /**
     * Sorts in place with compareByName and returns the same list.
     */
    fun sortByName(modelArrayList: java.util.ArrayList<FilterModel>): java.util.ArrayList<FilterModel> {
        modelArrayList.sortWith { lhb, rhb -> compareByName(lhb, rhb) }
        return modelArrayList
    }


    /**
     * Keeps the pager in step with the tapped tab. Only player insights filters send an analytics
     * event, with the tab label upper-cased in the default locale. Tracking errors are printed and
     * do not reach the UI.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        if (isInsightsFilter && playerId > 0) {
            try {
                AnalyticsTracker.getInstance(this)
                    .logEvent("player_insights_filter", "tabName", tab.text.toString().toUpperCase(Locale.getDefault()))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }


    override fun applyFilter() {

    }

    /**
     * Close current filter tooltip if exist
     */
    var helpTooltip: ShowcaseViewBuilder? = null
    fun dismissHelpTooltip() {
        if (helpTooltip != null) {
            helpTooltip!!.hide()
        }
    }

    /**
     * Force reset filter fragments
     */
    fun resetFilterFragments() {
        //reset fragment value
        if (pagerAdapter != null) {
            // Only fragments the adapter already holds are reset. A position without a registered
            // fragment, or one whose adapter is not ready, is skipped.
            val filterFragmentCnt: Int = pagerAdapter?.count!!
            for (i in 0 until filterFragmentCnt) {
                val filterFragment3 = pagerAdapter!!.getRegisteredFragment(i) as FilterPlayerTeamFragment?
                if (filterFragment3 != null && filterFragment3.filterAdapter != null) {
                    // Clears the checks in the tab. filterValue itself only changes later, when
                    // applyFilterValues runs.
                    filterFragment3.deselectAll()
                }
            }
        }
    }

    /**
     * manually update tab icon
     * @param tabPosition
     * @param showActiveIcon
     */
    fun setActiveTab(tabPosition: Int, showActiveIcon: Boolean) {
        // Reaches into TabLayout's internal views, assuming child 0 is the tab strip and child 1
        // of each tab is its title. If the layout differs, the exception is swallowed and the icon
        // stays as it was.
        try {
            val viewHierarchy: ViewGroup = binding.tabLayout
            val tabStrip: LinearLayout = viewHierarchy.getChildAt(0) as LinearLayout
            val tabContainer = tabStrip.getChildAt(tabPosition) as LinearLayout
            val tabTitle = tabContainer.getChildAt(1) as TextView
            if (showActiveIcon) {
                tabTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab)
            } else {
                tabTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab)
            }
            tabTitle.setCompoundDrawablePadding(AppUtils.dpToPx(this, 2))
        } catch (e: java.lang.Exception) {

        }

    }


    /**
     * Closes without setResult, so the caller receives no filter.
     */
    override fun onBackPressed() {
        AppUtils.hideKeyboard(this)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Apply recomputes filterValue and filterCount from the checked models before putting
            // them into the result.
            R.id.btnApplyFilter -> {
                applyFilterValues()
                AppUtils.hideKeyboard(this)
                val returnIntent = Intent()
                returnIntent.putExtra("extra_filter_value", filterValue)
                returnIntent.putExtra("extra_filter_count", filterCount)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
            // In save mode this button returns the filter with "extra_save_for_public". With the
            // savePlayerFilter setting equal to 1, only a logged-in pro user gets that result;
            // others are shown the insights dialog. Outside save mode it only clears the tabs.
            R.id.btnResetFilter, R.id.layReset -> {
                if (enableSaveFilter) {
                    // Runs even when the upsell dialog ends up shown, so filterValue is already
                    // updated while the screen stays open.
                    applyFilterValues()
                    if (NorviRex.getInstance().premiumFeaturesSettings != null) {
                        val isSubscribedSaveFilter =
                            NorviRex.getInstance().premiumFeaturesSettings.savePlayerFilter

                        // check if user is subscribed
                        if (isSubscribedSaveFilter != null && isSubscribedSaveFilter == 1) {
                            if (!NorviRex.getInstance()
                                    .isLoggedOut && NorviRex.getInstance().currentUser.isPro == 1
                            ) {
                                val returnIntent = Intent()
                                returnIntent.putExtra(
                                    "extra_filter_value",
                                    filterValue
                                )
                                returnIntent.putExtra("extra_filter_count", filterCount)
                                returnIntent.putExtra("extra_save_for_public", true)
                                setResult(Activity.RESULT_OK, returnIntent)
                                finish()
                                overridePendingTransition(
                                    R.anim.activity_back_in,
                                    R.anim.activity_back_out
                                )
                            } else {

                                // The screen stays open, so the user can still apply or go back.
                                val fragment1 =
                                    InsightsDialogFragment.newInstance("player_filter")
                                fragment1.show(supportFragmentManager, fragment1.tag)
                            }
                        } else {
                            // Save is not gated here because the subscription flag is missing or
                            // not 1.
                            val returnIntent = Intent()
                            returnIntent.putExtra(
                                "extra_filter_value",
                                filterValue
                            )
                            returnIntent.putExtra("extra_filter_count", filterCount)
                            returnIntent.putExtra("extra_save_for_public", true)
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                            overridePendingTransition(
                                R.anim.activity_back_in,
                                R.anim.activity_back_out
                            )
                        }
                    } else {
                        // With no premium settings loaded, saving goes through without any check.
                        val returnIntent = Intent()
                        returnIntent.putExtra("extra_filter_value", filterValue)
                        returnIntent.putExtra("extra_filter_count", filterCount)
                        returnIntent.putExtra("extra_save_for_public", true)
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
                    }

                } else {
                    resetFilterFragments()
                }
            }
        }
    }

    /**
     * The setup order matters: the binding is inflated and set as content before the toolbar and
     * views are used, and all mode flags are read before loadFilterData at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.elevation = 0f

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        title = "Filter "
        binding.layoutNoInternet.visibility = View.GONE
        // Requires the intent to carry extras. An absent playerId or teamId reads as 0.
        playerId = intent.extras!!.getInt("playerId")
        teamId = intent.extras!!.getInt("teamId")

        if (intent.hasExtra("extra_enable_save_filter")) {
            // Save mode needs both the extra and a premium user; otherwise the button stays a
            // plain reset.
            enableSaveFilter = intent.extras!!.getBoolean("extra_enable_save_filter") && ToastUtils.isPremiumUser(this)
        }

        if (intent.hasExtra("is_player_profile")) {
            isPlayerProfile = intent.extras!!.getBoolean("is_player_profile")
        }

        if (intent.hasExtra(PrefKeys.EXTRA_FROM_INSIGHTS)) {
            isInsightsFilter = intent.extras!!.getBoolean(PrefKeys.EXTRA_FROM_INSIGHTS)
        }

        filterValue = intent.extras!!.getParcelable("extra_filter_value")


        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // Offline, the retry layout is set up, but loadFilterData below still runs and its error
        // path shows the toast.
        if (!AppUtils.isNetworkAvailable(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.mainLayoutForTab)
        }

        binding.btnApplyFilter.visibility = View.VISIBLE
        binding.btnApplyFilter.setOnClickListener(this)
        // The same button is labelled save or reset to match what onClick does in each mode.
        binding.btnResetFilter.text = getString(if (enableSaveFilter) R.string.btn_save_for_public else R.string.reset_all)
        binding.layReset.visibility = View.VISIBLE
        binding.btnResetFilter.setOnClickListener(this)
        binding.layReset.setOnClickListener(this)

        if (enableSaveFilter) {
            // The one-time save hint appears only in save mode, since in that mode the reset
            // action moves to the menu.
            showSaveFilterHint(binding.layReset)
            binding.btnResetFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_svg_pro, 0)
        }
        loadFilterData()
    }

    /**
     * The filter action is always hidden. The reset action is shown only in save mode, where the
     * bottom button no longer resets.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        val menuReset = menu.findItem(R.id.action_reset)
        menu.findItem(R.id.action_filter).setVisible(false)
        menuReset.setVisible(enableSaveFilter)
        return true
    }


    /**
     * Returns the super result for every item, including the ones handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.getItemId()
        if (itemId == android.R.id.home) {
            onBackPressed()
        } else if (itemId == R.id.action_reset) {
            resetFilterFragments()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Builds tabs in a fixed order per mode. Grounds, opponents, others, pitch types, associations
     * and match categories appear only when their list is non-empty, and only in the modes that
     * include them. Each bundle's position is the adapter count before that tab is added, so the
     * third tab gets 2.
     */
    fun setupViewPager() {
        pagerAdapter = TabPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        // Team mode. Insights shows year, overs, grounds, tournament, ball type, match type and
        // others. The regular mode shows overs, ball type, match type, year, tournament and
        // tournament category.
        if (playerId == 0) {

            if (isInsightsFilter) {
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(years),
                    createFilterBundle(FilterType.YEARS, pagerAdapter!!.count),
                    getString(R.string.year)
                )
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(overs),
                    createFilterBundle(FilterType.OVERS, pagerAdapter!!.count),
                    getString(R.string.overs)
                )
                if (grounds.size > 0) {
                    pagerAdapter!!.addFragment(
                        FilterPlayerTeamFragment.newInstance(grounds),
                        createFilterBundle(
                            FilterType.GROUND,
                            pagerAdapter!!.count
                        ),
                        getString(R.string.grounds)
                    )
                }

                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(tournaments),
                    createFilterBundle(
                        FilterType.TOURNAMENT,
                        pagerAdapter!!.count
                    ),
                    getString(R.string.title_tournament)
                )
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(ballTypes),
                    createFilterBundle(
                        FilterType.BALL_TYPE,
                        pagerAdapter!!.count
                    ),
                    getString(R.string.tab_ball_type)
                )
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(matchFormats),
                    createFilterBundle(FilterType.INNINGS, pagerAdapter!!.count),
                    getString(R.string.match_type)
                )
                if (others.size > 0) {
                    pagerAdapter!!.addFragment(
                        FilterPlayerTeamFragment.newInstance(others),
                        createFilterBundle(FilterType.OTHERS, pagerAdapter!!.count),
                        getString(R.string.others)
                    )
                }


            } else {
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(overs),
                    createFilterBundle(FilterType.OVERS, pagerAdapter!!.count),
                    getString(R.string.overs)
                )
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(ballTypes),
                    createFilterBundle(
                        FilterType.BALL_TYPE,
                        pagerAdapter!!.count
                    ),
                    getString(R.string.tab_ball_type)
                )
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(matchFormats),
                    createFilterBundle(FilterType.INNINGS, pagerAdapter!!.count),
                    getString(R.string.match_type)
                )
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(years),
                    createFilterBundle(FilterType.YEARS, pagerAdapter!!.count),
                    getString(R.string.year)
                )
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(tournaments),
                    createFilterBundle(
                        FilterType.TOURNAMENT,
                        pagerAdapter!!.count
                    ),
                    getString(R.string.title_tournament)
                )

                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(tournamentCategories),
                    createFilterBundle(
                        FilterType.TOURNAMENT_CATEGORY,
                        pagerAdapter!!.count
                    ),
                    getString(R.string.tournament_catgory)
                )
            }
        } else {


            // Player insights mode shows overs, ball type, match type, teams, opponents, grounds,
            // tournament, year, others and pitch type.
            if (isInsightsFilter) {
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(overs),
                    createFilterBundle(FilterType.OVERS, pagerAdapter!!.count),
                    getString(R.string.overs)
                )
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(ballTypes),
                    createFilterBundle(
                        FilterType.BALL_TYPE,
                        pagerAdapter!!.count
                    ),
                    getString(R.string.tab_ball_type)
                )
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(matchFormats),
                    createFilterBundle(FilterType.INNINGS, pagerAdapter!!.count),
                    getString(R.string.match_type)
                )
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(teams),
                    createFilterBundle(FilterType.TEAMS, pagerAdapter!!.count),
                    getString(R.string.title_teams)
                )
                if (opponentTeams.size > 0) {
                    pagerAdapter!!.addFragment(
                        FilterPlayerTeamFragment.newInstance(opponentTeams),
                        createFilterBundle(
                            FilterType.OPPONENT_TEAM,
                            pagerAdapter!!.count
                        ),
                        getString(R.string.title_opponent)
                    )
                }

                if (grounds.size > 0) {
                    pagerAdapter!!.addFragment(
                        FilterPlayerTeamFragment.newInstance(grounds),
                        createFilterBundle(
                            FilterType.GROUND,
                            pagerAdapter!!.count
                        ),
                        getString(R.string.grounds)
                    )
                }

                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(tournaments),
                    createFilterBundle(
                        FilterType.TOURNAMENT,
                        pagerAdapter!!.count
                    ),
                    getString(R.string.title_tournament)
                )

                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(years),
                    createFilterBundle(FilterType.YEARS, pagerAdapter!!.count),
                    getString(R.string.year)
                )

                if (others.size > 0) {
                    pagerAdapter!!.addFragment(
                        FilterPlayerTeamFragment.newInstance(others),
                        createFilterBundle(FilterType.OTHERS, pagerAdapter!!.count),
                        getString(R.string.others)
                    )
                }

                if (pitchTypes.size > 0) {
                    pagerAdapter!!.addFragment(
                        FilterPlayerTeamFragment.newInstance(pitchTypes),
                        createFilterBundle(
                            FilterType.PITCH_TYPE,
                            pagerAdapter!!.count
                        ),
                        getString(R.string.pitch_type)
                    )
                }


            } else {
                // Regular player mode is the only one that can show associations and match
                // categories.
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(overs),
                    createFilterBundle(FilterType.OVERS, pagerAdapter!!.count),
                    getString(R.string.overs)
                )
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(ballTypes),
                    createFilterBundle(
                        FilterType.BALL_TYPE,
                        pagerAdapter!!.count
                    ),
                    getString(R.string.tab_ball_type)
                )
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(matchFormats),
                    createFilterBundle(FilterType.INNINGS, pagerAdapter!!.count),
                    getString(R.string.match_type)
                )
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(years),
                    createFilterBundle(FilterType.YEARS, pagerAdapter!!.count),
                    getString(R.string.year)
                )
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(teams),
                    createFilterBundle(FilterType.TEAMS, pagerAdapter!!.count),
                    getString(R.string.title_teams)
                )
                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(tournaments),
                    createFilterBundle(
                        FilterType.TOURNAMENT,
                        pagerAdapter!!.count
                    ),
                    getString(R.string.title_tournament)
                )


                if (grounds.size > 0) {
                    pagerAdapter!!.addFragment(
                        FilterPlayerTeamFragment.newInstance(grounds),
                        createFilterBundle(
                            FilterType.GROUND,
                            pagerAdapter!!.count
                        ),
                        getString(R.string.grounds)
                    )
                }

                if (opponentTeams.size > 0) {
                    pagerAdapter!!.addFragment(
                        FilterPlayerTeamFragment.newInstance(opponentTeams),
                        createFilterBundle(
                            FilterType.OPPONENT_TEAM,
                            pagerAdapter!!.count
                        ),
                        getString(R.string.title_opponent)
                    )
                }

                if (others.size > 0) {
                    pagerAdapter!!.addFragment(
                        FilterPlayerTeamFragment.newInstance(others),
                        createFilterBundle(FilterType.OTHERS, pagerAdapter!!.count),
                        getString(R.string.others)
                    )
                }

                if (associations.size > 0) {
                    pagerAdapter!!.addFragment(
                        FilterPlayerTeamFragment.newInstance(associations),
                        createFilterBundle(
                            FilterType.ASSOCIATIONS,
                            pagerAdapter!!.count
                        ),
                        getString(R.string.associations)
                    )
                }

                if (matchCategories.size > 0) {
                    pagerAdapter!!.addFragment(
                        FilterPlayerTeamFragment.newInstance(matchCategories),
                        createFilterBundle(
                            FilterType.MATCH_CATEGORY,
                            pagerAdapter!!.count
                        ),
                        getString(R.string.match_category)
                    )
                }

                pagerAdapter!!.addFragment(
                    FilterPlayerTeamFragment.newInstance(tournamentCategories),
                    createFilterBundle(
                        FilterType.TOURNAMENT_CATEGORY,
                        pagerAdapter!!.count
                    ),
                    getString(R.string.tournament_catgory)
                )
            }
        }

        // A limit equal to the tab count keeps every page alive off-screen instead of destroying
        // it.
        binding.viewPager.offscreenPageLimit = pagerAdapter!!.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    /**
     * Show Save filter hint dialog on first click (Only shown one time)
     *
     * @param view - Anchore view
     */
    fun showSaveFilterHint(view: View?) {
        // The flag is set by onSaveFilterClick, so the hint is shown once per install of these
        // preferences.
        val pref = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
        val isShowSaveFilterHint: Boolean = pref.getBoolean("pref_key_save_player_filter", false)
        if (isShowSaveFilterHint) {
            return
        }

        // show help on first time user open dialog, only one time
        Handler().postDelayed({ onSaveFilterClick(this, view) }, 1500)
    }

    /**
     * Show help information for the save filter feature
     *
     * @param view
     */
    fun showHelpTooltip(view: View?) {
        // Without an anchor view there is nothing to point at, so nothing is shown.
        if (view == null) {
            return
        }
        try {
            // Clicks on the language label or on the anchor view go to onShowCaseClick.
            val listener =
                ShowcaseListener { showcaseId, clickedView ->
                    onShowCaseClick(this, view, showcaseId, clickedView)
                }

            // dismiss current show case view if everShown
            dismissHelpTooltip()

            // Setup Help view
            helpTooltip = ShowcaseViewBuilder(this, view)
            // Titles and descriptions come from getLocalizedString, so a rebuilt tooltip picks up
            // a changed language.
            helpTooltip?.setShowcaseShape(1)?.setTitle(AppUtils.getLocalizedString(this, R.string.public_profile_help_title))
                ?.setDescription(AppUtils.getLocalizedString(this, R.string.save_filter_help_detail))
                ?.setLanguage(AppUtils.getLocalizedString(this, R.string.guide_language))?.setShowcaseMargin(AppUtils.dpToPx(this, 4))
                ?.addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                ?.setHideOnTargetClick(view.id, listener)

            // finally show tooltip
            helpTooltip?.show()
        } catch (ex: Exception) {
            // A failed tooltip build is printed and the screen carries on without it.
            ex.printStackTrace()
        }
    }

    /**
     * Packs the filter type and tab position under the keys "filterType" and "position".
     */
    fun createFilterBundle(filterType: FilterType?, position: Int): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("filterType", filterType)
        bundle.putInt("position", position)
        return bundle
    }

    /**
     * Joins the ids of checked models with commas and adds one to filterCount for each. For
     * example, checked ids 3 and 7 give "3,7" and add 2. It returns null when the list is null,
     * empty or has nothing checked.
     */
    fun buildIdString(arrayList: ArrayList<FilterModel>?): String? {
        var id: String? = null
        if (arrayList != null && arrayList.size > 0) {
            for (i in 0 until arrayList.size) {
                val model = arrayList[i]
                if (model.isCheck) {
                    filterCount++
                    id = if (AppUtils.isEmptyString(id)) model.id else "$id,${model.id}"
                }
            }
            Logger.debug("IDS $id")
        }
        return id
    }


    /**
     * filterCount starts at zero so it ends equal to the number of checked models across all
     * thirteen lists. Each field is overwritten, including tournaments auto-selected earlier, and
     * fields with nothing checked become null. When filterValue is null, the count is still built
     * but nothing is stored.
     */
    fun applyFilterValues() {
        filterCount = 0
        filterValue?.tournamentIds = buildIdString(tournaments)
        filterValue?.teamIds = buildIdString(teams)
        filterValue?.ballTypes = buildIdString(ballTypes)
        filterValue?.matchFormats = buildIdString(matchFormats)
        filterValue?.years = buildIdString(years)
        filterValue?.overs = buildIdString(overs)
        filterValue?.tournamentCategories = buildIdString(tournamentCategories)
        filterValue?.associationIds = buildIdString(associations)
        filterValue?.matchCategories = buildIdString(matchCategories)
        filterValue?.groundIds = buildIdString(grounds)
        filterValue?.opponentTeamIds = buildIdString(opponentTeams)
        filterValue?.otherIds = buildIdString(others)
        filterValue?.pitchTypeIds = buildIdString(pitchTypes)
    }

    companion object {
        /**
         * The language label opens language selection and then rebuilds the tooltip on the same
         * anchor. A click on the anchor view itself just hides it.
         */
        fun onShowCaseClick(
            activity: FilterPlayerTeamActivity,
            view: View,
            showcaseId: Int,
            view1: View?
        ) {
            if (showcaseId == R.id.tvShowCaseLanguage) {
                // open the language guide
                AppUtils.showLanguageSelection(activity)

                // dismiss current
                activity.dismissHelpTooltip()

                // open new one
                activity.showHelpTooltip(view)
            } else if (showcaseId == view.id) {
                // dismiss view
                activity.dismissHelpTooltip()
            }
        }

        /**
         * Shows the tooltip and records the flag that makes showSaveFilterHint return early from
         * then on.
         */
        fun onSaveFilterClick(activity: FilterPlayerTeamActivity, view: View?) {
            // save in share prefs, open only first time
            activity.showHelpTooltip(view)
            val pref = SharedPrefs.getInstance(activity.applicationContext, PrefKeys.PREF_NAME)
            pref.putBoolean("pref_key_save_player_filter", true)
        }

        /**
         * The name comparison ignores case, so "apple" sorts before "Bee".
         */
        fun compareByName(lhb: FilterModel, rhb: FilterModel): Int {

            return lhb.name.compareTo(
                rhb.name,
                true
            )
        }

        /**
         * Called by FilterDataCallback after each successful parse, so the tabs are rebuilt from
         * the fresh lists.
         */
        fun refreshViewPager(activity: FilterPlayerTeamActivity) {

            activity.setupViewPager()

        }
    }
}
