/*
 * A fragment that shows a matches list and a tournaments list as two pages of a ViewPager, with a
 * separate set of filter fields for each page. setupViewPager reads intent extras, adds the pages,
 * takes the city from the user or from preferences and builds a FilterValue for each page. After a
 * delay it loads the current page and may show a one-time filter help popup. The filter menu
 * action sends the current page's FilterValue to FilterCommonActivity, and onActivityResult copies
 * the returned value back into the string fields and pushes them to the page. The filter counts
 * drive both the menu badge and the "+ N more" location labels.
 */
package com.norvirex.norvirex.home

import app.adapter.TabPagerAdapter
import ads.AdListener
import ads.BannerAdLoader
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.api.ApiCallback
import app.api.ApiClient
import com.norvirex.android.view.HidingScrollListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.GlobalSearchActivityV1
import com.norvirex.norvirex.MatchesLiveFragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.filter.FilterCommonActivity
import com.norvirex.norvirex.matches.StartMatchActivityNew
import com.norvirex.norvirex.matches.StartMatchSelectionActivity
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.tournament.TournamentFragment
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity
import com.google.android.material.tabs.TabLayout
import app.binding.TournamentBinding2
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import threading.MainThreadRunner
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import java.util.ArrayList
import java.util.Locale

/**
 * Acts as its own TabLayout listener, registered in setupViewPager, so a tab tap both switches the
 * page and calls loadTabData.
 */
class ExploreFragment : Fragment(), TabLayout.OnTabSelectedListener {

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through safe calls, so
     * delayed callbacks that fire after the view is gone do nothing.
     */
    private var binding: TournamentBinding2? = null
    companion object {
        /**
         * Passed to startActivityForResult in openFilter and checked in onActivityResult.
         */
        const val REQUEST_FILTER = 501
    }
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * The badge inside the filter action view. It is set in onCreateOptionsMenu, and
     * updateFilterBadge does nothing until then.
     */
    private var filterCountView: TextView? = null
    /**
     * Assigned on the first loadTabData for its page. Until then, resetTournamentFilters only
     * updates fields and does not reach the page.
     */
    private var tournamentFragment: TournamentFragment? = null
    private var matchesFragment: MatchesLiveFragment? = null
    /**
     * The filter fields hold comma-separated id lists, and null means no constraint on that field.
     * Match status starts at "1" and falls back to "1" whenever it is cleared or comes back empty.
     */
    private var matchCityIds: String? = null
    private var matchBallTypes: String? = null
    private var matchFormats: String? = null
    private var matchStatusIds: String? = "1"
    private var tournamentCityIds: String? = null
    private var tournamentStatusIds: String? = null
    private var tournamentBallTypes: String? = null
    private var tournamentCategories: String? = null
    private var tournamentMatchFormats: String? = null
    private var contentType: ExploreHomeActivityKt.ContentType =
        ExploreHomeActivityKt.ContentType.LOOKING
    /**
     * Starts at 1 to count the default match status. loadCityPreference adds one for the city, so
     * a fresh screen badges the matches page with 2.
     */
    private var matchFilterCount = 1
    /**
     * Starts at 0. The city adds one, and an intent status adds another in buildTournamentFilter.
     */
    private var tournamentFilterCount = 0
    private var cityId = 0
    private var helpPopup: ShowcaseViewBuilder? = null
    /**
     * When true, onTabSelected hides the top card instead of filling in its text.
     */
    private var isTabViewHidden = false
    private var isDeepLinkFeed = false
    /**
     * Read from the "extra_status" intent extra. A value of 0 means no status was passed in.
     */
    private var initialStatus = 0
    private var filterActionView: View? = null
    private var adManager: BannerAdLoader? = null
    /**
     * Rebuilt from the string fields by buildTournamentFilter, and replaced by the object returned
     * from the filter screen in applyFilterResult.
     */
    private var tournamentFilter: FilterValue? = null
    private var matchFilter: FilterValue? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = TournamentBinding2.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cardTop?.visibility = View.VISIBLE
        binding?.layoutNoInternet?.root?.visibility = View.GONE
        binding?.collapsingToolbar?.visibility = View.GONE
        setupViewPager()
        bindClickListeners()
    }

    /**
     * The label is the first city's name plus the remaining count. For example, if the ids are
     * "12,40" and the count is 3, the result is the name of city 12 followed by " + 2 more". If
     * the name lookup returns blank, the placeholder string with " + 3 more" is used instead. Only
     * the first id is looked up, and it must be numeric because toInt throws otherwise.
     */
    fun getMatchLocationLabel(): String {
        if (matchFilterCount == 0) {
            return getString(R.string.location_in_square)
        }
        var cityName = ""
        val ids = matchCityIds?.split(",")
        if (!ids.isNullOrEmpty()) {
            cityName =
                NorviRex.getInstance().localStore.getCityName(ids[0].toInt())
        }
        return if (cityName.isBlank()) {
            (getString(R.string.location_in_square) + " + " + matchFilterCount + " more")
        } else {
            cityName + if (matchFilterCount > 1) (" + " + (matchFilterCount - 1) + " more") else ""
        }
    }

    /**
     * The steps run in a fixed order: read the extras, build the pages, apply the open-tournament
     * preset, add the city, build both filters, then schedule the first load. Each later step
     * relies on fields set by the earlier ones.
     */
    fun setupViewPager() {
        if (activity?.intent != null && activity?.intent!!.hasExtra("EXTRA_DEEPLINK_FEED_ID")) {
            isDeepLinkFeed = activity?.intent?.extras?.getBoolean("EXTRA_DEEPLINK_FEED_ID") ?: false
        }
        if (activity?.intent != null && activity?.intent!!.hasExtra("extra_status")) {
            initialStatus = activity?.intent?.extras?.getInt("extra_status") ?: 0
        }
        binding?.tabLayoutTournament?.tabGravity = TabLayout.GRAVITY_FILL
        binding?.tabLayoutTournament?.tabMode = TabLayout.MODE_SCROLLABLE
        binding?.tabLayoutTournament?.addOnTabSelectedListener(this)
        // The adapter receives whatever tab count the TabLayout holds at this point. The tabs
        // themselves are created later by setupWithViewPager.
        val tabCount: Int = binding?.tabLayoutTournament?.tabCount ?: 0
        pagerAdapter = TabPagerAdapter(childFragmentManager, tabCount)
        // The launching intent must carry a ContentType under "Content Type". The cast to a
        // non-null type throws if the extra is absent or of another type.
        contentType =
            activity?.intent?.extras?.get("Content Type") as ExploreHomeActivityKt.ContentType
        // The order of adding fixes the indices: matches is page 0 and tournaments is page 1.
        // Every currentItem comparison and cast in this fragment depends on that order.
        pagerAdapter?.addFragment(
            MatchesLiveFragment(),
            getString(R.string.tab_title_matches).uppercase(Locale.getDefault())
        )
        val b = Bundle()
        // Passes the tournament page its own index in the pager.
        b.putInt("position", 1)
        pagerAdapter?.addFragmentWithBundle(
            TournamentFragment(), b,
            getString(R.string.title_tournament).uppercase(Locale.getDefault())
        )
        binding?.tabLayoutTournament?.setupWithViewPager(binding?.pagerTournament)
        // Setting the limit to the page count keeps both pages alive while the other is shown. As
        // a result, getFragment can return either page whatever page is current.
        binding?.pagerTournament?.offscreenPageLimit = pagerAdapter?.count ?: 0
        binding?.pagerTournament?.adapter = pagerAdapter
        binding?.pagerTournament?.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding?.tabLayoutTournament
            )
        )
        // Returns 0 for LOOKING and MATCHES, 1 for TOURNAMENT, and -1 for any other type.
        binding?.pagerTournament?.currentItem = getInitialTabIndex()
        if (activity?.intent!!.hasExtra("extra_is_show_open_tournament")) {
            // Runs before loadCityPreference, so the city then raises the preset count from 2 to
            // 3.
            if (activity?.intent?.extras!!.getBoolean("extra_is_show_open_tournament")) showOpenTournaments()

        }
        // The city has to be counted and stored before the two build calls, so that both
        // FilterValue objects carry it.
        loadCityPreference()
        buildTournamentFilter()
        buildMatchFilter()
        // The work is posted 500 ms later instead of run now. loadTabData only acts on a page
        // whose fragment already has an activity. maybeShowFilterHelp waits another 700 ms, so the
        // help popup appears about 1.2 s after setup.
        Handler().postDelayed({
            binding?.pagerTournament?.let { loadTabData(it.currentItem) }
            maybeShowFilterHelp()
        }, 500)
    }

    /**
     * Always creates a new FilterValue and copies the five tournament fields into it. Only the
     * status can change on the way.
     */
    fun buildTournamentFilter() {
        tournamentFilter = FilterValue()
        tournamentFilter!!.cityIds = tournamentCityIds
        tournamentFilter?.tournamentCategories = tournamentCategories
        // An initial status passed in through the intent fills in the status when none is set and
        // adds one to the badge count. This check runs on every rebuild, so resetTournamentFilters puts
        // the intent status back in place after it clears the fields.
        if (initialStatus > 0 && tournamentStatusIds == null) {
            tournamentStatusIds = initialStatus.toString()
            tournamentFilterCount++
        }
        tournamentFilter?.statusIds = tournamentStatusIds
        tournamentFilter?.ballTypes = tournamentBallTypes
        tournamentFilter?.matchFormats = tournamentMatchFormats
    }

    /**
     * Copies the four match fields into a new FilterValue without touching matchFilterCount.
     */
    fun buildMatchFilter() {
        matchFilter = FilterValue()
        matchFilter!!.cityIds = matchCityIds
        matchFilter?.matchFormats = matchFormats
        matchFilter?.statusIds = matchStatusIds
        matchFilter?.ballTypes = matchBallTypes
    }

    /**
     * Each call adds one to both counts and overwrites both city fields with the single city id. A
     * city id of 0 is stored as the string "0".
     */
    fun loadCityPreference() {
        val user = NorviRex.getInstance().currentUser
        cityId =
            if (user != null) user.cityId else SharedPrefs.getInstance(activity, PrefKeys.PREFS_NAME)
                .getInt("pref_city_id")
        tournamentCityIds = cityId.toString()
        tournamentFilterCount++
        matchCityIds = cityId.toString()
        matchFilterCount++
    }

    /**
     * Whatever tournament filters were counted before are discarded. The count becomes exactly the
     * two preset fields, and any city or ball type fields already set stay in place.
     */
    fun showOpenTournaments() {
        tournamentFilterCount = 0
        tournamentStatusIds = "2"
        tournamentCategories = resources.getStringArray(R.array.tournament_category)[0]
        tournamentFilterCount++ // status + category
        tournamentFilterCount++
        if (tournamentFilterCount > 0) {
            updateFilterBadge(tournamentFilterCount)
        } else {
            updateFilterBadge(0)
        }
        // Rebuilding the menu calls onCreateOptionsMenu again, which redraws the badge for the
        // page now showing.
        activity?.invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        // The filter item uses a custom action view. Taps on it do not reach
        // onOptionsItemSelected, which is why a click listener is set on it below.
        filterActionView = menu.findItem(R.id.action_filter).actionView
        val filter = menu.findItem(R.id.action_filter)
        val info = menu.findItem(R.id.action_info)
        info.isVisible = false
        menu.findItem(R.id.action_filter).isVisible =
            contentType != ExploreHomeActivityKt.ContentType.LOOKING
        filter.isVisible = true

        // The action view must contain a txtCount view of the custom TextView type, or this cast
        // throws.
        filterCountView = filterActionView?.findViewById<View>(R.id.txtCount) as TextView
        filterActionView?.setOnClickListener { openFilter() }
        // The badge shows the count belonging to whichever page is current. Other page indices
        // leave it unchanged.
        if (binding?.pagerTournament?.currentItem == 0) updateFilterBadge(matchFilterCount)
        else if (binding?.pagerTournament?.currentItem == 1) updateFilterBadge(tournamentFilterCount)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Updates the view on the main thread. A count of 0 hides the badge, and any other value shows
     * the number. Before the menu exists the call is dropped, and the next onCreateOptionsMenu
     * draws the count instead.
     */
    fun updateFilterBadge(count: Int) {
        if (filterCountView != null) {
            MainThreadRunner.post {
                if (count == 0) {
                    filterCountView?.visibility = View.GONE
                } else {
                    filterCountView?.visibility = View.VISIBLE
                    filterCountView?.text = count.toString()
                }
            }
        }
    }

    /**
     * Loads the selected page, then sets the top card's prompt and button text and the activity
     * title for that page.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding?.pagerTournament?.currentItem = tab.position
        loadTabData(tab.position)

        if (isTabViewHidden) {
            binding?.cardTop?.visibility = View.GONE
        } else {
            if (binding?.pagerTournament?.currentItem == 0) {
                binding?.tvTopTitle?.text = getString(R.string.start_match_msg)
                binding?.btnRegister?.text = getString(R.string.menu_start_a_match)
                binding?.cardTop?.visibility = View.VISIBLE
                activity?.title = getString(R.string.all_matches)

            } else if (binding?.pagerTournament?.currentItem == 1) {
                binding?.cardTop?.visibility = View.VISIBLE
                binding?.tvTopTitle?.text = getString(R.string.tournament_host_mesg)
                binding?.btnRegister?.text = getString(R.string.register)
                activity?.title = getString(R.string.all_tournaments)
            }
        }
        // Any exception from analytics is printed and swallowed, so logging cannot interrupt the
        // tab switch.
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "explore_button_click",
                *arrayOf("tabName", tab.text.toString().uppercase(Locale.getDefault()))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * Search opens with a type matching the current page. The item is not consumed here, because
     * super's result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            val searchIntent = Intent(activity, GlobalSearchActivityV1::class.java)
            if (binding?.pagerTournament?.currentItem == 0) {
                searchIntent.putExtra("extra_search_type", "matches")
            } else if (binding?.pagerTournament?.currentItem == 1) {
                searchIntent.putExtra("extra_search_type", "tournaments")
            }
            startActivity(searchIntent)
            AppUtils.applyActivityTransition(activity, true)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Animates the top card's left, top and right margins from 0 to 8dp, and its corner radius
     * from 0 to 4dp, over 400 ms. The bottom margin stays 0. For example, at an interpolated time
     * of 0.5 each side margin is half of the 8dp pixel value, truncated to an int.
     */
    fun expandCardMargins() {
        val marginStart = AppUtils.dpToPx(activity, 8);
        var marginAnimation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // New layout params are built on every frame, which replaces any other
                // RelativeLayout rules the card had.
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    (marginStart * interpolatedTime).toInt(),
                    (marginStart * interpolatedTime).toInt(),
                    (marginStart * interpolatedTime).toInt(),
                    0
                )
                binding?.cardTop?.layoutParams = params
                binding?.cardTop?.radius = AppUtils.dpToPx(resources, 4f) * interpolatedTime
            }

        }
        marginAnimation.duration = 400
        binding?.cardTop?.startAnimation(marginAnimation)
    }

    /**
     * This is the reverse of expandCardMargins, except that the bottom margin also shrinks. For
     * example, at an interpolated time of 0.25 the remaining factor is 0.75, so each margin is 6dp
     * worth of pixels, truncated.
     */
    fun collapseCardMargins() {

        val marginStart = AppUtils.dpToPx(activity, 8)
        var marginAnimation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val remaining: Double = 1.0 - interpolatedTime
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    (marginStart * remaining).toInt(),
                    (marginStart * remaining).toInt(),
                    (marginStart * remaining).toInt(),
                    (marginStart * remaining).toInt()
                )
                binding?.cardTop?.layoutParams = params
                binding?.cardTop?.radius = (AppUtils.dpToPx(resources, 4f) * remaining).toFloat()
            }
        }
        marginAnimation.duration = 400
        binding?.cardTop?.startAnimation(marginAnimation)
    }

    /**
     * Any page other than 0 is treated as the tournaments page. The result comes back in
     * onActivityResult under REQUEST_FILTER.
     */
    fun openFilter() {
        val i = Intent(activity, FilterCommonActivity::class.java)
        if (binding?.pagerTournament?.currentItem == 0) {
            i.putExtra("extra_filter_value", matchFilter)
            i.putExtra("filterType", "ALL_MATCHES")
            i.putExtra("activity_title", getString(R.string.matches_filte_title))
        } else {
            i.putExtra("extra_filter_value", tournamentFilter)
            i.putExtra("filterType", "ALL_TOURNAMENT")
            i.putExtra("activity_title", getString(R.string.tournament_filte_title))
        }
        startActivityForResult(i, REQUEST_FILTER)
        activity?.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * A null anchor shows nothing. Any popup already showing is hidden before helpPopup is
     * replaced, so only one is on screen at a time.
     */
    fun showFilterHelpPopup(anchor: View?) {
        if (anchor == null) return
        val showCaseListener =
            ShowcaseListener { viewId, _ ->
                if (viewId == R.id.tvShowCaseLanguage) {
                    // Switching the guide language hides the popup and shows it again on the
                    // filter action view, so the text is shown in the other language.
                    AppUtils.toggleGuideLanguage(activity)
                    helpPopup!!.hide()
                    showFilterHelpPopup(filterActionView)
                } else if (viewId == anchor.id) {
                    helpPopup!!.hide()
                }
            }

        if (helpPopup != null) {
            helpPopup!!.hide()
        }
        helpPopup = ShowcaseViewBuilder(activity, anchor)
        helpPopup!!.setShowcaseShape(0)
            .setTitle(AppUtils.getLocalizedString(activity, R.string.filter))
            .setDescription(AppUtils.getLocalizedString(activity, R.string.filter_help))
            .setLanguage(AppUtils.getLocalizedString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, showCaseListener)
            .addClickListenerOnView(anchor.id, showCaseListener)
            .setShowcaseMargin(AppUtils.dpToPx(activity, 4))
        helpPopup!!.show()
    }

    /**
     * Marks the tournament filter help as seen. maybeShowFilterHelp checks this flag before
     * scheduling the popup.
     */
    fun showFilterHelp(anchor: View?) {
        showFilterHelpPopup(anchor)
        SharedPrefs.getInstance(activity, PrefKeys.PREFS_NAME).putBoolean("pref_filter_help", true)
    }

    fun showMatchFilterHelp(anchor: View?) {
        showMatchFilterHelpPopup(anchor)
    }

    /**
     * The seen flag is written before the null check, so a call with no anchor still counts as
     * shown. Switching the language re-enters through showMatchFilterHelp with the same anchor.
     */
    fun showMatchFilterHelpPopup(anchor: View?) {
        SharedPrefs.getInstance(activity, PrefKeys.PREFS_NAME)
            .putBoolean("pref_key_match_filter_help", true)
        if (anchor == null) return
        val showCaseListener =
            ShowcaseListener { viewId, _ ->
                if (viewId == R.id.tvShowCaseLanguage) {
                    AppUtils.toggleGuideLanguage(activity)
                    dismissFilterHelp()
                    showMatchFilterHelp(anchor)
                } else if (viewId == anchor.id) {
                    dismissFilterHelp()
                }
            }

        if (helpPopup != null) {
            helpPopup!!.hide()
        }
        helpPopup = ShowcaseViewBuilder(activity, anchor)
        helpPopup!!.setShowcaseShape(1)
            .setTitle(AppUtils.getLocalizedString(activity, R.string.filter))
            .setDescription(AppUtils.getLocalizedString(activity, R.string.match_filter_detail))
            .setLanguage(AppUtils.getLocalizedString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, showCaseListener)
            .setHideOnTargetClick(anchor.id, showCaseListener)
            .setShowcaseMargin(AppUtils.dpToPx(activity, -4))
        helpPopup!!.show()
    }

    fun dismissFilterHelp() {
        if (helpPopup != null) helpPopup!!.hide()
    }

    /**
     * Returns at once once the flag is set. Otherwise it expands the app bar so the toolbar action
     * is visible, then shows the popup 700 ms later.
     */
    fun maybeShowFilterHelp() {
        val shown =
            SharedPrefs.getInstance(activity, PrefKeys.PREFS_NAME).getBoolean("pref_filter_help", false)
        if (shown) return
        try {
            binding?.appBarLayout?.setExpanded(true, true)
            Handler().postDelayed({ showFilterHelp(filterActionView) }, 700)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses its own preference flag, separate from the tournament filter help, with a 100 ms delay.
     */
    fun maybeShowMatchFilterHelp() {
        val shown = SharedPrefs.getInstance(activity, PrefKeys.PREFS_NAME)
            .getBoolean("pref_key_match_filter_help", false)
        if (shown) return
        try {
            Handler().postDelayed({ showMatchFilterHelp(filterActionView) }, 100)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same logic as getMatchLocationLabel, applied to the tournament fields. For example, a count
     * of 1 with a known city yields just the city name.
     */
    fun getTournamentLocationLabel(): String {
        if (tournamentFilterCount == 0) {
            return getString(R.string.location_in_square)
        }
        var cityName = ""
        val ids = tournamentCityIds?.split(",")
        if (!ids.isNullOrEmpty()) {
            cityName =
                NorviRex.getInstance().localStore.getCityName(ids[0].toInt())
        }
        return if (cityName.isBlank()) {
            (getString(R.string.location_in_square) + " + " + tournamentFilterCount + " more")
        } else {
            cityName + if (tournamentFilterCount > 1) (" + " + (tournamentFilterCount - 1) + " more") else ""
        }
    }

    /**
     * The badge is set to 0 before the fields are cleared and rebuilt. buildTournamentFilter can
     * then restore the intent status and raise the count to 1, which the following
     * invalidateOptionsMenu draws. The city is not restored, so with an intent status the label
     * becomes the placeholder plus " + 1 more".
     */
    fun resetTournamentFilters() {
        tournamentFilterCount = 0

        updateFilterBadge(tournamentFilterCount)

        // clear
        tournamentCityIds = null
        tournamentStatusIds = null
        tournamentBallTypes = null
        tournamentCategories = null
        tournamentMatchFormats = null

        // rebuild the filter object
        buildTournamentFilter()
        activity?.invalidateOptionsMenu()
        if (tournamentFragment != null) {
            tournamentFragment?.applyFilter(
                tournamentCityIds,
                tournamentBallTypes,
                tournamentStatusIds,
                tournamentCategories,
                tournamentMatchFormats
            )
            tournamentFragment?.showPostLocation(getTournamentLocationLabel())
        }
    }

    /**
     * The count returns to 1 for the default status "1". Since the city is cleared, the label
     * comes out as the placeholder plus " + 1 more". The badge is set directly here, and the menu
     * is not invalidated.
     */
    fun resetMatchFilters() {
        matchFilterCount = 1

        updateFilterBadge(matchFilterCount)
        // clear
        matchCityIds = null
        matchBallTypes = null
        matchFormats = null
        matchStatusIds = "1"

        buildMatchFilter()
        if (matchesFragment != null) {
            matchesFragment?.reloadWithStatus(
                matchCityIds,
                matchBallTypes,
                matchFormats,
                matchStatusIds
            )
            matchesFragment?.showPostLocation(getMatchLocationLabel())
        }
    }

    fun bindClickListeners() {
        // Retry only swaps visibility back when a network is available. It does not reload either
        // page.
        binding?.layoutNoInternet?.btnRetry?.setOnClickListener(View.OnClickListener {
            if (AppUtils.isNetworkAvailable(activity)) {
                binding?.mainLayoutForTab?.visibility = View.VISIBLE
                binding?.layoutNoInternet?.root?.visibility = View.GONE
            }
        })
        // Logged-out users get a toast. Otherwise a register/cancel dialog is shown, and only a
        // tap on the view with id btnAction opens tournament registration.
        binding?.btnContact?.setOnClickListener(View.OnClickListener {
            if (NorviRex.getInstance().isLoggedOut) {
                activity?.let { ToastUtils.showToast(it, getString(R.string.please_login_msg)) }
            } else {
                val listener =
                    View.OnClickListener { view ->
                        if (view.id == R.id.btnAction) {
                            val i = Intent(activity, TournamentRegistrationActivity::class.java)
                            startActivity(i)
                            try {
                                AnalyticsTracker.getInstance(activity).logEvent("register_tournament")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                AppUtils.showAlertDialog(
                    activity, "2131890847",
                    "2131890948",
                    "", false, 3, getString(R.string.register),
                    getString(R.string.btn_cancel), listener, true
                )
            }
        })
        // On the matches page this starts the match flow and logs its source. On any other page it
        // opens tournament registration.
        binding?.btnRegister?.setOnClickListener(
            View.OnClickListener {
            if (binding?.pagerTournament?.currentItem == 0) {
                startMatchFlow()
                try {
                    AnalyticsTracker.getInstance(activity).logEvent(
                        "start_a_match",
                        "source",
                        "EXPLORE_TOP_BAR"
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                openTournamentRegistration()
            }
        }
        )
    }


    /**
     * Logged-out users get a toast, and nothing is fetched.
     */
    fun startMatchFlow() {
        if (NorviRex.getInstance().isLoggedOut) {
            ToastUtils.showToast(activity, getString(R.string.please_login_msg))
        } else {
            fetchTournamentsByScorer()
        }
    }

    /**
     * The tournaments returned for this scorer decide the next screen. A non-empty list opens
     * StartMatchSelectionActivity with the list. An API error, an empty list or a JSON parse
     * failure opens StartMatchActivityNew.
     */
    fun fetchTournamentsByScorer() {
        val progressDialog = AppUtils.showProgressDialog(activity, true)
        ApiClient.enqueue(
            "get-tournaments-by-scorer",
            NorviRex.apiService.getTournamentByScorer(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2
            ), object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                    // The dialog is dismissed before the isAdded check, so it closes even if the
                    // fragment left while the request was running.
                    AppUtils.dismissDialog(progressDialog)
                    if (!isAdded || activity == null) return
                    if (error != null) {
                        Logger.log("err $error")
                        val i = Intent(activity, StartMatchActivityNew::class.java)
                        startActivity(i)
                        AppUtils.applyActivityTransition(activity, true)
                        return
                    }
                    try {
                        // The response data is expected to be a JSON array with one object per
                        // tournament. A malformed entry throws JSONException, which the catch
                        // below handles.
                        val data: JSONArray = JSONArray(
                            responseData!!.data.toString()
                        )
                        val list: MutableList<TournamentModel> = ArrayList<TournamentModel>()
                        for (i in 0 until data.length()) {
                            val jData: JSONObject = data.getJSONObject(i)
                            val t: TournamentModel =
                                TournamentModel(jData)
                            list.add(t)
                        }
                        if (list.size > 0) {
                            val intent =
                                Intent(activity, StartMatchSelectionActivity::class.java)
                            intent.putParcelableArrayListExtra("tournaments", ArrayList(list))
                            startActivity(intent)
                            AppUtils.applyActivityTransition(activity, true)
                        } else {
                            val it = Intent(activity, StartMatchActivityNew::class.java)
                            startActivity(it)
                            AppUtils.applyActivityTransition(activity, true)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        val it = Intent(activity, StartMatchActivityNew::class.java)
                        startActivity(it)
                        AppUtils.applyActivityTransition(activity, true)
                    }
                }
            })
    }

    /**
     * The analytics event is logged before the registration screen starts. Analytics failures are
     * swallowed.
     */
    fun openTournamentRegistration() {
        if (NorviRex.getInstance().isLoggedOut) {
            ToastUtils.showToast(activity, getString(R.string.please_login_msg))
        } else {
            try {
                AnalyticsTracker.getInstance(activity).logEvent("register_tournament")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val it = Intent(activity, TournamentRegistrationActivity::class.java)
            startActivity(it)
            AppUtils.applyActivityTransition(activity, true)
        }
    }

    /**
     * Acts only on a successful REQUEST_FILTER result that has data. The current page's fragment
     * is looked up and the call returns if it is not attached. applyFilterResult then updates the
     * fields before they are pushed to the page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_FILTER && data != null && pagerAdapter != null) {
            val curr = binding?.pagerTournament?.currentItem ?: return
            val f = pagerAdapter?.getFragment(curr)
            if (f == null || f.activity == null) return
            binding?.pagerTournament?.currentItem?.let { applyFilterResult(data, it) }
            if (binding?.pagerTournament?.currentItem == 0) {
                // These casts rely on the page order set in setupViewPager.
                val fragment = f as MatchesLiveFragment
                fragment.reloadWithStatus(
                    matchCityIds,
                    matchBallTypes,
                    matchFormats,
                    matchStatusIds
                )
                fragment.showPostLocation(getMatchLocationLabel())

            } else if (binding?.pagerTournament?.currentItem == 1) {
                val fragment = f as TournamentFragment
                fragment.applyFilter(
                    tournamentCityIds,
                    tournamentBallTypes,
                    tournamentStatusIds,
                    tournamentCategories,
                    tournamentMatchFormats
                )
                fragment.showPostLocation(getTournamentLocationLabel())
            }
        }
    }

    /**
     * The returned FilterValue replaces the page's filter, and the count comes from
     * "extra_filter_count". If that extra is missing, Bundle returns 0 and the badge is hidden.
     */
    fun applyFilterResult(data: Intent, curr: Int) {
        when (curr) {
            0 -> {
                matchFilterCount = 0
                matchFilter = data.getParcelableExtra("extra_filter_value")
                matchFilterCount = data.extras!!.getInt("extra_filter_count")
                // Needs the parcelable extra to be present, because readMatchFilter dereferences
                // matchFilter with !!.
                readMatchFilter()
                // only the first selected match status is applied
                if (AppUtils.isEmptyString(matchStatusIds)) {
                    matchStatusIds = "1"
                } else if (matchStatusIds!!.contains(",")) {
                    val ids = matchStatusIds!!.split(",")
                    matchStatusIds = ids[0]
                }
                if (matchFilterCount > 0) updateFilterBadge(matchFilterCount) else updateFilterBadge(
                    0
                )
            }
            1 -> {
                tournamentFilterCount = 0
                tournamentFilter = data.getParcelableExtra("extra_filter_value")
                tournamentFilterCount = data.extras!!.getInt("extra_filter_count")
                readTournamentFilter()
                if (tournamentFilterCount > 0) updateFilterBadge(tournamentFilterCount) else updateFilterBadge(
                    0
                )
            }

        }
        activity?.invalidateOptionsMenu()
    }

    /**
     * The inverse of buildMatchFilter: it copies the FilterValue back into the string fields.
     * matchFilter must be non-null.
     */
    fun readMatchFilter() {
        matchCityIds = matchFilter!!.cityIds
        matchBallTypes = matchFilter!!.ballTypes
        matchStatusIds = matchFilter!!.statusIds
        matchFormats = matchFilter!!.matchFormats
    }

    /**
     * The inverse of buildTournamentFilter. tournamentFilter must be non-null.
     */
    fun readTournamentFilter() {
        tournamentCityIds = tournamentFilter!!.cityIds
        tournamentBallTypes = tournamentFilter!!.ballTypes
        tournamentStatusIds = tournamentFilter!!.statusIds
        tournamentCategories = tournamentFilter!!.tournamentCategories
        tournamentMatchFormats = tournamentFilter!!.matchFormats
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are
        // never called.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    /**
     * A banner loads only when a network is available, ad settings exist and the explore banner
     * flag equals 1. Each call creates a new BannerAdLoader that replaces adManager.
     */
    fun loadBannerAd(unique_view_id: String?) {
        val isInternetOn = activity?.let { ToastUtils.isNetworkAvailable(it) }
        if (isInternetOn!! && NorviRex.getInstance().appAdsSettings != null) {
            val showBannerAd = NorviRex.getInstance().appAdsSettings.getAdmobBannerExplore()
            if (showBannerAd != null && showBannerAd == 1) {
                adManager = BannerAdLoader(activity, binding?.tvRemoveAds, "REMOVE_ADS_EXPLORE")
                adManager!!.loadBanner(activity,
                    binding?.lnrAdView,
                    binding?.lnrAdHolder,
                    binding?.bannerView,
                    unique_view_id,
                    object : AdListener {
                        override fun onAdLoaded() {
                        }

                        override fun onAdClosed() {
                        }
                    })
            }
        }
    }

    /**
     * Runs on every loadTabData, so each page load starts a fresh banner load. When the banner is
     * enabled, the pager gets 65dp of bottom padding; otherwise the ad container is hidden.
     */
    private fun updateBannerForTab() {
        val isInternetOn = activity?.let { ToastUtils.isNetworkAvailable(it) }
        val showBannerAd =
            if (isInternetOn!! && NorviRex.getInstance().appAdsSettings != null) NorviRex.getInstance().appAdsSettings.admobBannerExplore else null
        if (showBannerAd != null && showBannerAd == 1) {
            loadBannerAd(getString(R.string.admob_banner_explore))
            binding?.pagerTournament?.setPadding(
                0,
                0,
                0,
                AppUtils.dpToPx(
                    activity,
                    65
                )
            )
        } else binding?.lnrAdView?.visibility = View.GONE
    }

    /**
     * On the first load of a page, it caches that page's fragment and seeds it with the current
     * filters and label. Later loads only refresh the page. The first matches load passes city,
     * ball type and format but not matchStatusIds.
     */
    fun loadTabData(position: Int) {
        val f = pagerAdapter?.getFragment(position)
        if (f != null && f.activity != null) {
            if (position == 0) {
                if (matchesFragment == null) {
                    matchesFragment = f as MatchesLiveFragment
                    matchesFragment!!.reloadData(matchCityIds, matchBallTypes, matchFormats, true)
                    matchesFragment?.showPostLocation(getMatchLocationLabel())
                }
                matchesFragment?.refreshParent()
                updateBannerForTab()
            } else if (position == 1) {
                if (tournamentFragment == null) {
                    tournamentFragment = f as TournamentFragment
                    tournamentFragment!!.applyFilter(
                        tournamentCityIds,
                        tournamentBallTypes,
                        tournamentStatusIds,
                        tournamentCategories,
                        tournamentMatchFormats
                    )
                    tournamentFragment?.showPostLocation(getTournamentLocationLabel())
                }
                tournamentFragment?.refreshHost()
                updateBannerForTab()
            }
        }
        // Rebuilds the menu so the badge switches to the selected page's count.
        activity?.invalidateOptionsMenu()
    }

    fun getInitialTabIndex(): Int {
        return when (contentType) {
            ExploreHomeActivityKt.ContentType.LOOKING, ExploreHomeActivityKt.ContentType.MATCHES -> 0
            ExploreHomeActivityKt.ContentType.TOURNAMENT -> 1
            else -> -1
        }
    }

    /**
     * onHide expands the top card's margins and onShow shrinks them back. It is a public property,
     * so a scrolling view can register it.
     */
    val visibilityListener: HidingScrollListener = object : HidingScrollListener() {
        override fun onShow() {
            collapseCardMargins()
        }

        override fun onHide() {
            expandCardMargins()
        }
    }



}
