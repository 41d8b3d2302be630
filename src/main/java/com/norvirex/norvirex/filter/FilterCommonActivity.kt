/*
 * Hosts a tabbed filter screen. onCreate reads the filter type, the saved FilterValue and the
 * ecosystem id from the launching intent, then starts one API request chosen by the filter type
 * while a progress dialog shows. The matching nested callback dismisses the dialog and fills the
 * activity's FilterModel lists from the JSON response, pre-checking items whose ids appear in the
 * saved comma-separated FilterValue fields. It then calls setupTabs through the companion helper,
 * which adds one FilterListFragment tab per list that applies to that filter type. Apply joins the
 * checked items of every list back into FilterValue and returns it with a selected count as the
 * activity result, while back finishes without setting one.
 */
package com.norvirex.norvirex.filter

import app.adapter.TabPagerAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterValue
import com.google.android.material.tabs.TabLayout
import app.binding.ActivityFilterBinding
import enums.FilterType
import logging.Logger
import com.norvirex.norvirex.api.ApiCallManager
import app.api.ApiCallback
import org.json.JSONArray
import org.json.JSONException
import utils.AppUtils
import utils.ToastUtils

/**
 * Implements OnTabSelectedListener so a tapped tab moves the pager, and OnClickListener for the
 * apply and reset views registered in onCreate.
 */
class FilterCommonActivity : BaseActivity(), TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * Stays null until setupTabs runs after a successful response. resetCheckedFilters checks for
     * null, so a reset before the data arrives does nothing.
     */
    var pagerAdapter: TabPagerAdapter? = null
    var badgesFilter = false
    /**
     * Number of checked items across all lists. applyFilterValues resets it, joinCheckedIds
     * recomputes it as a side effect, and it is returned as extra_filter_count.
     */
    var selectedCount = 0

    private lateinit var binding: ActivityFilterBinding

    /**
     * This is the selection passed in and handed back. The parse methods read its comma-separated
     * id fields to pre-check items, and applyFilterValues overwrites those fields. If the extra is
     * absent this stays null, every safe call on it is skipped, and the result carries a null
     * value.
     */
    var filterValue: FilterValue? = null
    var filterType: String? = null
    /**
     * Bundle.getInt yields 0 when the key is missing, so this is non-null after onCreate and the
     * !! in loadEcosystemFilters holds.
     */
    var ecosystemId: Int? = 0
    /**
     * There is one list per filter category. The API callbacks fill them, setupTabs hands them to
     * the tab fragments, and applyFilterValues reads their isCheck flags. The activity never reads
     * selections back from the fragments, so a choice reaches the result only through these
     * FilterModel objects. Several lists are reassigned from sortCheckedFirst, which returns the
     * same instance.
     */
    var cityList = ArrayList<FilterModel>()
    var priceList = ArrayList<FilterModel>()
    var pitchTypeList = ArrayList<FilterModel>()
    var slotList = ArrayList<FilterModel>()
    var ballTypeList = ArrayList<FilterModel>()
    var statusList = ArrayList<FilterModel>()
    var categoryList = ArrayList<FilterModel>()
    var matchTypeList = ArrayList<FilterModel>()
    var teamList = ArrayList<FilterModel>()
    var tournamentList = ArrayList<FilterModel>()
    var otherList = ArrayList<FilterModel>()
    var lookingForList = ArrayList<FilterModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before any binding view is touched
        // below.
        binding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The local name holds the extras bundle and shadows the Activity's intent property. The
        // !! calls below require the launching intent to carry extras.
        val intent = intent.extras
        title = intent?.getString("activity_title")

        binding.noInternetLayout.root.visibility = View.GONE
        filterType = intent!!.getString("filterType")
        // hasExtra is checked on the Intent itself (this.intent) because the local name refers to
        // the extras bundle.
        if (this.intent.hasExtra("isBadgesFilter")) {
            badgesFilter = intent!!.getBoolean("isBadgesFilter")
        }

        // May be null when the caller sends no FilterValue. The parsers and applyFilterValues then
        // use safe calls and pre-check nothing.
        filterValue = intent!!.getParcelable("extra_filter_value")

        ecosystemId = intent!!.getInt("ecosystemId")

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // With no connection the retry layout is set up, but the filter request below is still
        // issued.
        if (!AppUtils.isNetworkAvailable(this))
            setupRetryButton(R.id.layoutNoInternet, R.id.mainLayoutForTab)

        // The apply button and the reset row are shown and wired up before any data loads. A reset
        // pressed this early finds no pagerAdapter and does nothing.
        binding.btnApply.visibility = View.VISIBLE
        binding.btnApply.setOnClickListener(this)
        binding.tvReset.text = getString(R.string.reset_all)
        binding.layReset.visibility = View.VISIBLE
        binding.tvReset.setOnClickListener(this)
        binding.layReset.setOnClickListener(this)

        // Chooses which endpoint loads the filter data, and setupTabs later uses the same
        // filterType to decide the tabs. MY_FOLLOWING_MATCHES sends exactly the same request as
        // MY_MATCHES. An unrecognised filterType starts no request, so no tabs are built and
        // pagerAdapter stays null.
        when {
            filterType.equals("MY_TOURNAMENTS") -> {
                loadTournamentFilters(-1, "mytournaments")
            }

            filterType.equals("ALL_TOURNAMENT") -> {
                loadTournamentFilters(-1, null)
            }

            filterType.equals("MY_MATCHES") -> {
                loadMatchFilters(0, "mymatches")
            }

            filterType.equals("MY_FOLLOWING_MATCHES") -> {
                loadMatchFilters(0, "mymatches")
            }

            filterType.equals("ALL_MATCHES") -> {
                loadMatchFilters(-1, null)
            }

            filterType.equals("LOOKING_FOR") -> {
                loadLookingForCities()
            }

            filterType.equals("ECOSYSTEM") -> {
                loadEcosystemFilters()
            }

            filterType.equals("BOOK_A_GROUND") -> {
                loadBookingGroundFilters()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_filter, menu)
        // Both menu items are hidden, so resetting is reached through the on-screen reset views
        // rather than the menu.
        val action_reset = menu.findItem(R.id.action_reset)
        menu.findItem(R.id.action_filter).isVisible = false
        action_reset.isVisible = false
        return true
    }

    /**
     * Each item falls through to the superclass after it is handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.action_reset -> {
                resetCheckedFilters()
            }
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Finishes without calling setResult, so the caller receives the default canceled result and
     * no extra_filter_value.
     */
    public override fun onBackPressed() {
        AppUtils.hideKeyboard(this)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    /**
     * Method to set up all the views
     * */
    private fun setupTabs() {
        // Set the adapter AND pass fragment manager to show fragment in tab

        val fragmentManager = supportFragmentManager
        // Tabs are built only after a response arrives, because most of them depend on the size of
        // the lists. Each tab's bundle gets position = pagerAdapter.count at the moment it is
        // added, which is the index it will occupy. For example, in ALL_MATCHES with tournaments
        // and teams present, tournament is 0, status 1, teams 2, ball type 3 and match type 4.
        pagerAdapter = TabPagerAdapter(fragmentManager, binding.tabLayout.tabCount)

        // For the match screens, tournament and team tabs appear only when non-empty, status only
        // for ALL_MATCHES, ball type and match type always, and the others tab only for
        // MY_MATCHES.
        if (filterType.equals("MY_MATCHES") || filterType.equals(
                "ALL_MATCHES"
            ) || filterType.equals("MY_FOLLOWING_MATCHES")
        ) {

            if (tournamentList.size > 0) {
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        tournamentList
                    ), createBundle(FilterType.TOURNAMENT, pagerAdapter!!.count),
                    getString(R.string.title_tournament)
                )
            }

            // Status uses the multi-select bundle with false under extra_is_multiple_selection.
            // Every other tab uses createBundle, which sets no such key.
            if (filterType.equals("ALL_MATCHES")) {
                // status
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        statusList
                    ),
                    createMultiSelectBundle(FilterType.STATUS, pagerAdapter!!.count, false),
                    getString(R.string.tab_title_status)
                )
            }

            if (teamList.size > 0) {
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        teamList
                    ), createBundle(FilterType.TEAMS, pagerAdapter!!.count),
                    getString(R.string.title_teams)
                )
            }

            val isEvent = "0"

            if (isEvent.equals("1", true))
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        cityList
                    ), createBundle(FilterType.LOCATION, pagerAdapter!!.count),
                    getString(R.string.location)
                )

            //ball type
            pagerAdapter?.addFragment(
                FilterListFragment.FACTORY.newInstance(
                    ballTypeList
                ), createBundle(FilterType.BALL_TYPE, pagerAdapter!!.count),
                getString(R.string.tab_ball_type)
            )

            //Match Type
            pagerAdapter?.addFragment(
                FilterListFragment.FACTORY.newInstance(
                    matchTypeList
                ), createBundle(FilterType.MATCH_TYPE, pagerAdapter!!.count),
                getString(R.string.match_type)
            )

            if (filterType.equals("MY_MATCHES"))
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        otherList
                    ), createBundle(FilterType.OTHERS, pagerAdapter!!.count),
                    getString(R.string.other_ball_small)
                )
        } else if (filterType.equals("LOOKING_FOR")) {

            //location
            pagerAdapter?.addFragment(
                FilterListFragment.FACTORY.newInstance(
                    cityList
                ), createBundle(FilterType.LOCATION, pagerAdapter!!.count),
                getString(R.string.location)
            )
            // The looking-for types tab is tagged FilterType.OTHERS, yet applyFilterValues reads
            // its selections from lookingForList, not otherList.
            pagerAdapter?.addFragment(
                FilterListFragment.FACTORY.newInstance(
                    lookingForList
                ), createBundle(FilterType.OTHERS, pagerAdapter!!.count),
                getString(R.string.type)
            )


            //ball type
            pagerAdapter?.addFragment(
                FilterListFragment.FACTORY.newInstance(
                    ballTypeList
                ), createBundle(FilterType.BALL_TYPE, pagerAdapter!!.count),
                getString(R.string.tab_ball_type)
            )

        } else if (filterType.equals("ECOSYSTEM")) {

            // tournament
            if (tournamentList.size > 0) {
                // On the ecosystem screen each of the four tabs is added only when its list is
                // non-empty, so an empty response yields an adapter with no pages.
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        tournamentList
                    ), createBundle(FilterType.TOURNAMENT, pagerAdapter!!.count),
                    getString(R.string.title_tournament)
                )
            }

            // location
            if (cityList.size > 0) {
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        cityList
                    ), createBundle(FilterType.LOCATION, pagerAdapter!!.count),
                    getString(R.string.location)
                )
            }

            // match type

            if (matchTypeList.size > 0) {
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        matchTypeList
                    ), createBundle(FilterType.MATCH_TYPE, pagerAdapter!!.count),
                    getString(R.string.match_type)
                )
            }

            //ball type
            if (ballTypeList.size > 0) {
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        ballTypeList
                    ), createBundle(FilterType.BALL_TYPE, pagerAdapter!!.count),
                    getString(R.string.tab_ball_type)
                )
            }

        } else if (filterType.equals("BOOK_A_GROUND")) {

            // The ground booking screen shows location, slots, prices and pitch type, each only
            // when its list is non-empty.
            if (cityList.size > 0) {
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        cityList
                    ), createBundle(FilterType.LOCATION, pagerAdapter!!.count),
                    getString(R.string.location)
                )
            }

            if (slotList.size > 0) {
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        slotList
                    ), createBundle(FilterType.SLOTS, pagerAdapter!!.count),
                    getString(R.string.slots)
                )
            }

            if (priceList.size > 0) {
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        priceList
                    ), createBundle(FilterType.PRICES, pagerAdapter!!.count),
                    getString(R.string.price)
                )
            }

            if (pitchTypeList.size > 0) {
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        pitchTypeList
                    ), createBundle(FilterType.PITCH_TYPE, pagerAdapter!!.count),
                    getString(R.string.pitch_type)
                )
            }
        } else {

            //location
            pagerAdapter?.addFragment(
                FilterListFragment.FACTORY.newInstance(
                    cityList
                ), createBundle(FilterType.LOCATION, pagerAdapter!!.count),
                getString(R.string.location)
            )

            //ball type
            pagerAdapter?.addFragment(
                FilterListFragment.FACTORY.newInstance(
                    ballTypeList
                ), createBundle(FilterType.BALL_TYPE, pagerAdapter!!.count),
                getString(R.string.tab_ball_type)
            )

            //Match Type
            if (matchTypeList.size > 0) {
                // The tournament screens reach this branch. Location and ball type are added even
                // when empty, while match type, status and category each need at least one item.
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        matchTypeList
                    ), createBundle(FilterType.MATCH_TYPE, pagerAdapter!!.count),
                    getString(R.string.match_type)
                )
            }

            // status
            if (statusList.size > 0) {
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        statusList
                    ), createBundle(FilterType.STATUS, pagerAdapter!!.count),
                    getString(R.string.tab_title_status)
                )
            }

            // category
            if (categoryList.size > 0) {
                pagerAdapter?.addFragment(
                    FilterListFragment.FACTORY.newInstance(
                        categoryList
                    ), createBundle(FilterType.CATEGORY, pagerAdapter!!.count),
                    getString(R.string.tab_category)
                )
            }
        }

        // Retains every page, so all fragments stay created while the user switches tabs.
        // resetCheckedFilters looks them up by index through getFragment.
        binding.viewPager.offscreenPageLimit = pagerAdapter!!.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = pagerAdapter

        // Tabs and pager are linked in both directions: this listener moves the tab indicator when
        // the page changes, and onTabSelected moves the pager when a tab is tapped.
        binding.viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    private fun loadLookingForCities() {
        val progressDialog = AppUtils.showProgressDialog(this@FilterCommonActivity, true)
        // A logged-out user sends a null token. Otherwise currentUser must be non-null for the !!
        // to hold.
        val task = NorviRex.apiService.getLookingForCitiesData(
            AppUtils.getDeviceId(this),
            if (NorviRex.getInstance().isLoggedOut) null else NorviRex.getInstance().currentUser!!.accessToken
        )
        ApiCallManager.enqueue(
            "getLookingForCitiesData",
            task,
            LookingForFilterCallback(
                progressDialog,
                this@FilterCommonActivity
            )
        )

    }

    private fun loadBookingGroundFilters() {
        val progressDialog = AppUtils.showProgressDialog(this@FilterCommonActivity, true)
        // Sends accessToken2 whether or not the user is logged in, unlike the looking-for and
        // match requests, which send null when logged out.
        val task = NorviRex.apiService.getBookingGroundFilterData(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2
        )
        ApiCallManager.enqueue(
            "getBookingAppGroundFilterData",
            task,
            BookingGroundFilterCallback(
                progressDialog,
                this@FilterCommonActivity
            )
        )
    }

    /**
     * Both tournament types pass -1 for isRoleSettings. isMyTournament is mytournaments for
     * MY_TOURNAMENTS and null for ALL_TOURNAMENT, and the last argument carries the app config's
     * childAssociationIds.
     */
    private fun loadTournamentFilters(isRoleSettings: Int, isMyTournament: String?) {
        val progressDialog = AppUtils.showProgressDialog(this@FilterCommonActivity, true)
        val task = NorviRex.apiService.getTournamentsFilter(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2,
            isRoleSettings,
            isMyTournament,
            if ("1".equals("1", true)) NorviRex.getInstance().yourAppConfig.childAssociationIds else null

        )
        ApiCallManager.enqueue(
            "player_filter_data",
            task,
            TournamentFilterCallback(
                progressDialog,
                this@FilterCommonActivity
            )
        )
    }

    /**
     * MY_MATCHES and MY_FOLLOWING_MATCHES pass 0 with mymatches, and ALL_MATCHES passes -1 with
     * null. childAssociationIds and the trailing 0 are sent unchanged for every match type.
     */
    private fun loadMatchFilters(isRoleSettings: Int, isFollowing: String?) {
        val progressDialog = AppUtils.showProgressDialog(this@FilterCommonActivity, true)
        val task = NorviRex.apiService.getMatchFilterData(
            AppUtils.getDeviceId(this),
            if (NorviRex.getInstance().isLoggedOut) null else NorviRex.getInstance().accessToken2,
            isRoleSettings, isFollowing,
            NorviRex.getInstance().yourAppConfig.childAssociationIds,0

        )
        // The response goes to MatchFilterCallback, which clears the match-related lists before
        // parsing.
        ApiCallManager.enqueue(
            "upload_media",
            task,
            MatchFilterCallback(
                progressDialog,
                this@FilterCommonActivity
            )
        )
    }

    private fun loadEcosystemFilters() {
        val progressDialog = AppUtils.showProgressDialog(this@FilterCommonActivity, true)
        // ecosystemId comes from the intent and is 0 when the caller did not supply it.
        val task = NorviRex.apiService.getScorerMatchFilters(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2,
            ecosystemId!!
        )
        ApiCallManager.enqueue(
            "player_filter_data",
            task,
            EcosystemFilterCallback(
                progressDialog,
                this@FilterCommonActivity
            )
        )
    }

    /**
     * Accepts two record shapes: city_id with city_name, or id with text. The id/text keys are
     * read last, so a record carrying both shapes ends with those values. Cities whose id is among
     * the saved cityIds are checked, then the list is reordered checked-first. A null or empty
     * array leaves cityList untouched.
     */
    private fun parseCities(citiesJsonArray: JSONArray?) {
        if (citiesJsonArray != null && citiesJsonArray.length() > 0) {
            for (i in 0 until citiesJsonArray.length()) {
                val model = FilterModel()
                try {
                    val cityJsonObj = citiesJsonArray.optJSONObject(i)
                    if (cityJsonObj.has("city_id"))
                        model.id = cityJsonObj.optString("city_id")
                    if (cityJsonObj.has("city_id"))
                        model.name = cityJsonObj.optString("city_name")
                    if (cityJsonObj.has("id"))
                        model.id = cityJsonObj.optString("id")
                    if (cityJsonObj.has("text"))
                        model.name = cityJsonObj.optString("text")

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Pre-checks by exact string match against the comma-split saved ids. cityIds
                // "3,7" gives ["3","7"], so a city with id "7" is checked but "17" is not. Parts
                // are not trimmed, so "3, 7" would not match id "7". Every parser in this class
                // repeats this pattern for its own field.
                if (!AppUtils.isEmptyString(filterValue?.cityIds) && listOf(
                        *filterValue?.cityIds?.split(
                            ","
                        )!!.toTypedArray()
                    ).contains(model.id)
                ) {
                    model.isCheck = true
                }
                cityList.add(model)
            }
            // sortCheckedFirst reorders in place and returns the same instance, so this assignment
            // leaves the reference unchanged.
            cityList = sortCheckedFirst(cityList)
        }
    }

    /**
     * Expects an array of plain strings and uses each string as both id and name, so saved
     * ballTypes hold those strings. Ball types keep server order and are not sorted.
     */
    private fun parseBallTypes(ballTypesJsonArray: JSONArray?) {
        if (ballTypesJsonArray != null) {
            for (i in 0 until ballTypesJsonArray.length()) {
                val model = FilterModel()
                model.id = ballTypesJsonArray.optString(i)
                model.name = ballTypesJsonArray.optString(i)
                ballTypeList.add(model)
                if (!AppUtils.isEmptyString(filterValue?.ballTypes) && listOf(
                        *filterValue?.ballTypes?.split(
                            ","
                        )!!.toTypedArray()
                    ).contains(model.id)
                ) {
                    model.isCheck = true
                }
            }
        }
    }

    /**
     * Reads status_id and type from each object. Only the tournament callback uses it; the match
     * callback builds statusList from match_status instead.
     */
    private fun parseStatuses(statusesJsonArray: JSONArray?) {
        if (statusesJsonArray != null) {
            for (i in 0 until statusesJsonArray.length()) {
                val model = FilterModel()
                try {
                    model.id = statusesJsonArray.optJSONObject(i).optString("status_id")
                    model.name = statusesJsonArray.optJSONObject(i).optString("type")
                    model.isCheck = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Logs the saved status ids once per item parsed.
                Logger.log("Status ID " + filterValue?.statusIds)
                if (!AppUtils.isEmptyString(filterValue?.statusIds) && listOf(
                        *filterValue?.statusIds?.split(
                            ","
                        )!!.toTypedArray()
                    ).contains(model.id)
                ) {
                    model.isCheck = true
                }
                statusList.add(model)
            }
        }
    }

    /**
     * Categories are bare strings used as both id and name. An item is added only when filterType
     * does not equal mytournaments ignoring case, and getString throwing inside the try still lets
     * the item through with blank fields.
     */
    private fun parseTournamentCategories(categoryJsonArray: JSONArray?) {
        if (categoryJsonArray != null) {
            for (i in 0 until categoryJsonArray.length()) {
                val model = FilterModel()
                try {
                    model.id = categoryJsonArray.getString(i)
                    model.name = categoryJsonArray.getString(i)
                    model.isCheck = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (!filterType.equals("mytournaments", ignoreCase = true)) {
                    if (!AppUtils.isEmptyString(filterValue?.tournamentCategories) && listOf(
                            *filterValue?.tournamentCategories?.split(
                                ","
                            )!!.toTypedArray()
                        ).contains(model.id)
                    ) {
                        model.isCheck = true
                    }
                    categoryList.add(model)
                }
            }
        }
    }

    /**
     * Builds team items from team_id and team_name, pre-checks the saved teamIds, and sorts
     * checked teams first. Only the match callback calls it.
     */
    private fun parseTeams(teamsJsonArray: JSONArray?) {
        if (teamsJsonArray != null) {
            for (i in 0 until teamsJsonArray.length()) {
                val model = FilterModel()
                try {
                    model.id = teamsJsonArray.optJSONObject(i).optString("team_id")
                    model.name = teamsJsonArray.optJSONObject(i).optString("team_name")
                    model.isCheck = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (!AppUtils.isEmptyString(filterValue?.teamIds) && listOf(
                        *filterValue?.teamIds?.split(
                            ","
                        )!!.toTypedArray()
                    ).contains(model.id)
                ) {
                    model.isCheck = true
                }
                teamList.add(model)
            }
            teamList = sortCheckedFirst(teamList)
        }
    }

    /**
     * Builds tournament items from tournament_id and tournament_name for the match screens,
     * pre-checks tournamentIds, and sorts checked first. The ecosystem callback parses its
     * tournaments inline instead.
     */
    private fun parseTournaments(tournamentsJsonArray: JSONArray?) {
        if (tournamentsJsonArray != null) {
            for (i in 0 until tournamentsJsonArray.length()) {
                val model = FilterModel()
                try {
                    model.id = tournamentsJsonArray.optJSONObject(i).optString("tournament_id")
                    model.name = tournamentsJsonArray.optJSONObject(i).optString("tournament_name")
                    model.isCheck = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (!AppUtils.isEmptyString(filterValue?.tournamentIds) && listOf(
                        *filterValue?.tournamentIds?.split(
                            ","
                        )!!.toTypedArray()
                    ).contains(model.id)
                ) {
                    model.isCheck = true
                }

                tournamentList.add(model)
            }
            tournamentList = sortCheckedFirst(tournamentList)
        }
    }

    /**
     * Reads inning_type_id and inning_type into matchTypeList, pre-checked from the saved
     * matchFormats. This list is not sorted.
     */
    private fun parseInnings(ballTypesJsonArray: JSONArray?) {
        if (ballTypesJsonArray != null) {
            for (i in 0 until ballTypesJsonArray.length()) {
                val model = FilterModel()
                try {
                    model.id = ballTypesJsonArray.optJSONObject(i).optString("inning_type_id")
                    model.name = ballTypesJsonArray.optJSONObject(i).optString("inning_type")
                    model.isCheck = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (!AppUtils.isEmptyString(filterValue?.matchFormats) && listOf(
                        *filterValue?.matchFormats?.split(
                            ","
                        )!!.toTypedArray()
                    ).contains(model.id)
                ) {
                    model.isCheck = true
                }
                matchTypeList.add(model)
            }
        }
    }


    /**
     * Also stores each item's note alongside id and name, pre-checks otherIds, and sorts checked
     * first. Only the MY_MATCHES screen shows this list as a tab.
     */
    private fun parseOtherTypes(otherTypesJsonArray: JSONArray?) {
        if (otherTypesJsonArray != null) {
            for (i in 0 until otherTypesJsonArray.length()) {
                val model = FilterModel()
                try {
                    model.id = otherTypesJsonArray.optJSONObject(i).optString("other_type_id")
                    model.name = otherTypesJsonArray.optJSONObject(i).optString("other_type")
                    model.note = otherTypesJsonArray.optJSONObject(i).optString("note")
                    model.isCheck = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (!AppUtils.isEmptyString(filterValue?.otherIds) && listOf(
                        *filterValue?.otherIds?.split(
                            ","
                        )!!.toTypedArray()
                    ).contains(model.id)
                ) {
                    model.isCheck = true
                }

                otherList.add(model)
            }
            otherList = sortCheckedFirst(otherList)
        }
    }

    /**
     * Must run before the result is built, because it resets selectedCount and rewrites every
     * FilterValue field from the lists. A list with nothing checked yields null. That also clears
     * fields for categories whose tab was not shown, such as prices on a match screen.
     */
    private fun applyFilterValues() {

        selectedCount = 0
        filterValue?.cityIds = joinCheckedIds(cityList)
        // For MY_MATCHES and MY_FOLLOWING_MATCHES, statusIds is left as received and status items
        // are not counted in selectedCount.
        if (!filterType.equals("MY_MATCHES") && !filterType.equals(
                "MY_FOLLOWING_MATCHES"
            )
        )
            filterValue?.statusIds = joinCheckedIds(statusList)
        filterValue?.ballTypes = joinCheckedIds(ballTypeList)
        filterValue?.tournamentCategories = joinCheckedIds(categoryList)
        filterValue?.tournamentIds = joinCheckedIds(tournamentList)
        filterValue?.teamIds = joinCheckedIds(teamList)
        filterValue?.otherIds = joinCheckedIds(otherList)
        filterValue?.lookingTypeId = joinCheckedIds(lookingForList)
        filterValue?.lookingTypeName = joinCheckedNames(lookingForList)
        filterValue?.matchFormats = joinCheckedIds(matchTypeList)
        filterValue?.prices = joinCheckedIds(priceList)
        filterValue?.slots = joinCheckedIds(slotList)
        filterValue?.pitchTypeIds = joinCheckedIds(pitchTypeList)
    }


    /**
     * Adds each checked item to selectedCount as it goes. For example, checked ids 4 then 9 give
     * "4", then "4,9", and add 2 to the count. Returns null for a null list, an empty list, or no
     * checked items.
     */
    private fun joinCheckedIds(filterItemList: ArrayList<FilterModel>?): String? {
        var ids: String? = null
        if (filterItemList != null && filterItemList.size > 0) {
            for (model in filterItemList) {
                if (model.isCheck) {
                    selectedCount += 1
                    if (AppUtils.isEmptyString(ids))
                        ids = model.id
                    else
                        ids += "," + model.id
                }
            }
            Logger.log("IDS $ids")
        }
        return ids
    }

    /**
     * Builds lookingTypeName from the checked looking-for items joined with commas, and returns
     * null when nothing is checked. It leaves selectedCount alone, so these items are counted
     * once, through joinCheckedIds.
     */
    private fun joinCheckedNames(filterItemList: ArrayList<FilterModel>?): String? {
        var names: String? = null
        if (filterItemList != null && filterItemList.size > 0) {
            for (model in filterItemList) {
                if (model.isCheck) {
                    if (AppUtils.isEmptyString(names))
                        names = model.labelValue
                    else
                        names += "," + model.name
                }
            }
            Logger.log("NAMES $names")
        }
        return names
    }

    /**
     * Clears the selection in each tab fragment that exists and has an adapter, working through
     * the fragments rather than the activity lists. Before setupTabs, pagerAdapter is null and
     * nothing happens.
     */
    private fun resetCheckedFilters() {
        if (pagerAdapter != null) {
            val eventViewPagerAdapterCount = pagerAdapter!!.count
            for (i in 0 until eventViewPagerAdapterCount) {
                // The nullable cast lets a missing fragment at an index be skipped instead of
                // failing.
                val adapter = pagerAdapter!!.getFragment(i) as FilterListFragment?
                if (adapter != null && adapter.adapter != null) {
                    adapter.clearSelection()
                }
            }
        }
    }

    /**
     * Apply calls applyFilterValues first, so filterValue and selectedCount are current when they
     * go into the result intent. The reset views only clear the tab selections and keep the screen
     * open.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnApplyFilter -> {
                applyFilterValues()
                AppUtils.hideKeyboard(this)
                Logger.log("Filter ---- " + " " + filterValue.toString())
                val returnIntent = Intent()
                returnIntent.putExtra("extra_filter_value", filterValue)
                returnIntent.putExtra("extra_filter_count", selectedCount)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }

            R.id.btnResetFilter, R.id.layReset -> {
                resetCheckedFilters()
            }
        }
    }

    /**
     * Sorts by name, moves checked items to the front, and sorts them by name too, all in the same
     * list. Example: [C checked, A, B checked] sorts to [A, B, C]. Walking back, C and then B are
     * moved out, giving [C, B], which sorts to [B, C]; A is appended, so the list becomes [B, C,
     * A]. The loop runs from the end so removeAt(i) never shifts an index not yet visited.
     */
    fun sortCheckedFirst(itemList: ArrayList<FilterModel>): ArrayList<FilterModel> {
        if (itemList.size > 0) {
            // Sort items by name
            sortByName(itemList)
            val sortedList = ArrayList<FilterModel>()
            var i = itemList.size - 1
            while (i >= 0) {
                if (itemList[i].isCheck) {
                    sortedList.add(itemList[i])
                    itemList.removeAt(i)
                }
                i--
            }
            sortByName(sortedList)
            sortedList.addAll(itemList)
            itemList.clear()
            itemList.addAll(sortedList)
        }
        return itemList
    }

    /**
     * Orders by name ignoring case, in place. sortWith is stable, so equal names keep their
     * relative order.
     */
    fun sortByName(modelArrayList: ArrayList<FilterModel>): ArrayList<FilterModel> {

        modelArrayList.sortWith { model1, model2 ->
            model1.name.compareTo(model2.name, ignoreCase = true)
        }
        return modelArrayList
    }

    /**
     * Reaches into TabLayout's view hierarchy: child 0 as the tab strip, the tab at position, and
     * that tab's child 1 as its TextView. It then sets a bottom drawable for the active or normal
     * state. Any cast or index failure is caught and ignored, leaving the tab as it was.
     */
    fun setActiveTab(position: Int, isSelected: Boolean) {
        try {
            val tabStrip = binding.tabLayout.getChildAt(0) as LinearLayout
            val tabLayout = tabStrip.getChildAt(position)
            val tabTextView = (tabLayout as LinearLayout).getChildAt(1) as TextView

            if (isSelected)
                tabTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    R.drawable.shape_active_tab
                )
            else
                tabTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    R.drawable.shape_normal_tab
                )
            tabTextView.compoundDrawablePadding = AppUtils.dpToPx(this, 2)
        } catch (e: Exception) {
        }

    }

    /**
     * Moves the pager to the tapped tab's index.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * count is the number of pages already added, i.e. the new tab's index.
     */
    private fun createBundle(filterType: FilterType, count: Int): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("filterType", filterType)
        bundle.putInt("position", count)
        return bundle
    }

    private fun createMultiSelectBundle(
        filterType: FilterType,
        count: Int,
        isMultipleSelection: Boolean
    ): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("filterType", filterType)
        bundle.putInt("position", count)
        bundle.putBoolean("extra_is_multiple_selection", isMultipleSelection)
        return bundle
    }

    /**
     * Dismisses the dialog first so it closes on both outcomes, and on error it shows a toast and
     * builds no tabs. It appends to the lists without clearing them. setupTabs runs even when the
     * body has no JSON object, producing only the always-present location and ball type tabs.
     */
    class TournamentFilterCallback(
        private val dialog: Dialog,
        private val activity: FilterCommonActivity
    ) :
        ApiCallback() {
        override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            if (error != null) {
                Logger.log("err $error")
                ToastUtils.showToast(activity, error.message)
            } else {
                try {
                    val response = baseResponse!!.jsonObject
                    Logger.log("onApiResponse: $response")
                    if (response != null) {
                        activity.parseBallTypes(response.optJSONArray("ball_type"))
                        activity.parseStatuses(response.optJSONArray("status"))
                        activity.parseCities(response.optJSONArray("cities"))
                        // Fills categoryList, which only the tournament branch of setupTabs shows.
                        activity.parseTournamentCategories(response.optJSONArray("tournament_category"))
                        activity.parseInnings(response.optJSONArray("inning"))
                    }

                    onFilterDataLoaded(activity)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Clears the eight lists it fills before parsing, so a repeated response does not duplicate
     * items. Statuses come from match_status rather than parseStatuses.
     */
    class MatchFilterCallback(
        private val dialog: Dialog,
        private val activity: FilterCommonActivity
    ) :
        ApiCallback() {
        override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            if (error != null) {
                Logger.log("err $error")
                ToastUtils.showToast(activity, error.message)
            } else {
                try {
                    val response = baseResponse!!.jsonObject
                    Logger.log("onApiResponse: $response")
                    if (response != null) {
                        activity.matchTypeList.clear()
                        activity.ballTypeList.clear()
                        activity.tournamentList.clear()
                        activity.cityList.clear()
                        activity.teamList.clear()
                        activity.otherList.clear()
                        activity.statusList.clear()
                        activity.categoryList.clear()

                        activity.parseCities(response.optJSONArray("cities"))
                        activity.parseTeams(response.optJSONArray("teams"))
                        activity.parseBallTypes(response.optJSONArray("ball_type"))
                        activity.parseInnings(response.optJSONArray("inning"))
                        activity.parseTournaments(response.optJSONArray("tournaments"))
                        activity.parseOtherTypes(response.optJSONArray("other"))


                        // When no statusIds were saved, the server's is_selected flag decides,
                        // with 1 meaning checked. Otherwise only saved ids are checked. Example:
                        // with nothing saved, an item with is_selected 1 is checked; with "2"
                        // saved, the item with id "2" is checked regardless of its flag.
                        val matchStatus = response.optJSONArray("match_status")
                        if (matchStatus != null && matchStatus.length() > 0) {
                            for (i in 0 until matchStatus.length()) {
                                val item = matchStatus.optJSONObject(i)
                                val model = FilterModel()
                                try {
                                    model.name = item.optString("match_status_name")
                                    model.id = item.optString("match_status_id")

                                    if (AppUtils.isEmptyString(activity.filterValue?.statusIds)) {
                                        model.isCheck = item.optInt("is_selected") == 1
                                    }

                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                if (!AppUtils.isEmptyString(activity.filterValue?.statusIds) && listOf(
                                        *activity.filterValue?.statusIds?.split(
                                            ","
                                        )!!.toTypedArray()
                                    ).contains(model.id)
                                ) {
                                    model.isCheck = true
                                }
                                activity.statusList.add(model)
                            }
                        }
                    }
                    onFilterDataLoaded(activity)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Clears only the four lists this screen shows. Tournaments are parsed inline the same way
     * parseTournaments does it, cities come from locations, match types from match_types, and ball
     * types from ball_types.
     */
    class EcosystemFilterCallback(
        private val dialog: Dialog,
        private val activity: FilterCommonActivity
    ) :
        ApiCallback() {
        override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            if (error != null) {
                Logger.log("err $error")
                ToastUtils.showToast(activity, error.message)
            } else {
                try {
                    val response = baseResponse!!.jsonObject
                    Logger.log("onApiResponse: $response")

                    if (response != null) {

                        activity.matchTypeList.clear()
                        activity.tournamentList.clear()
                        activity.ballTypeList.clear()
                        activity.cityList.clear()

                        val tournamentsJsonArray = response.optJSONArray("tournaments")
                        if (tournamentsJsonArray != null) {
                            for (i in 0 until tournamentsJsonArray.length()) {
                                val model = FilterModel()
                                model.id =
                                    tournamentsJsonArray.optJSONObject(i).optString("tournament_id")
                                model.name =
                                    tournamentsJsonArray.optJSONObject(i)
                                        .optString("tournament_name")

                                if (!AppUtils.isEmptyString(activity.filterValue?.tournamentIds) && listOf(
                                        *activity.filterValue?.tournamentIds?.split(
                                            ","
                                        )!!.toTypedArray()
                                    ).contains(model.id)
                                ) {
                                    model.isCheck = true
                                }

                                activity.tournamentList.add(model)
                            }
                            // Same instance returned, with checked tournaments moved ahead of the
                            // rest.
                            activity.tournamentList = activity.sortCheckedFirst(
                                activity.tournamentList
                            )
                        }

                        val citiesJsonArray = response.optJSONArray("locations")
                        activity.parseCities(citiesJsonArray)

                        //parse match types
                        val matchTypes = response.optJSONArray("match_types")
                        if (matchTypes != null) {
                            for (i in 0 until matchTypes.length()) {
                                val model = FilterModel()
                                model.id =
                                    matchTypes.optJSONObject(i).optString("match_type_id")
                                model.name =
                                    matchTypes.optJSONObject(i).optString("match_type")

                                // Match types with id -1 are dropped entirely, so they never
                                // become a tab item or a saved id.
                                if (!model.id.equals("-1", true)) {
                                    if (!AppUtils.isEmptyString(activity.filterValue?.matchFormats) && listOf(
                                            *activity.filterValue?.matchFormats?.split(
                                                ","
                                            )!!.toTypedArray()
                                        ).contains(model.id)
                                    ) {
                                        model.isCheck = true
                                    }
                                    activity.matchTypeList.add(model)
                                }
                            }
                        }

                        //parse ball types
                        val ballTypes = response.optJSONArray("ball_types")
                        activity.parseBallTypes(ballTypes)

                    }

                    onFilterDataLoaded(activity)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Unlike the other callbacks, baseResponse is accessed with a safe call. The four lists are
     * cleared before the null check, so an empty body leaves them empty and setupTabs adds no
     * booking tabs.
     */
    class BookingGroundFilterCallback(
        private val dialog: Dialog,
        private val activity: FilterCommonActivity
    ) :
        ApiCallback() {
        override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            if (error != null) {
                Logger.log("getBookingAppGroundFilterData err $error")
                ToastUtils.showToast(activity, error.message)
            } else {
                try {
                    val response = baseResponse?.jsonObject
                    Logger.log("getBookingAppGroundFilterData: $response")
                    activity.cityList.clear()
                    activity.slotList.clear()
                    activity.priceList.clear()
                    activity.pitchTypeList.clear()

                    if (response != null) {

                        activity.parseCities(response.optJSONArray("cities"))

                        // Slots keep every entry, including any with id -1, and are not sorted.
                        val slots = response.optJSONArray("slots")
                        if (slots != null) {
                            for (i in 0 until slots.length()) {
                                val model = FilterModel()
                                model.id = slots.optJSONObject(i).optString("id")
                                model.name = slots.optJSONObject(i).optString("text")

                                if (!AppUtils.isEmptyString(activity.filterValue?.slots) && listOf(
                                        *activity.filterValue?.slots?.split(
                                            ","
                                        )!!.toTypedArray()
                                    ).contains(model.id)
                                ) {
                                    model.isCheck = true
                                }
                                activity.slotList.add(model)
                            }
                        }

                        val priceList = response.optJSONArray("prices")
                        if (priceList != null) {
                            for (i in 0 until priceList.length()) {
                                val model = FilterModel()
                                model.id = priceList.optJSONObject(i).optString("id")
                                model.name = priceList.optJSONObject(i).optString("text")

                                // As with match types, price and pitch type entries with id -1 are
                                // skipped.
                                if (!model.id.equals("-1", true)) {
                                    if (!AppUtils.isEmptyString(activity.filterValue?.prices) && listOf(
                                            *activity.filterValue?.prices?.split(
                                                ","
                                            )!!.toTypedArray()
                                        ).contains(model.id)
                                    ) {
                                        model.isCheck = true
                                    }

                                    activity.priceList.add(model)
                                }
                            }
                        }

                        val pitchTypes = response.optJSONArray("pitch_types")
                        if (pitchTypes != null) {
                            for (i in 0 until pitchTypes.length()) {
                                val model = FilterModel()
                                model.id = pitchTypes.optJSONObject(i).optString("id")
                                model.name = pitchTypes.optJSONObject(i).optString("text")

                                if (!model.id.equals("-1", true)) {
                                    if (!AppUtils.isEmptyString(activity.filterValue?.pitchTypeIds) && listOf(
                                            *activity.filterValue?.pitchTypeIds?.split(
                                                ","
                                            )!!.toTypedArray()
                                        ).contains(model.id)
                                    ) {
                                        model.isCheck = true
                                    }

                                    activity.pitchTypeList.add(model)
                                }
                            }
                        }
                    }

                    onFilterDataLoaded(activity)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Unlike the other callbacks, setupTabs is called only when the body holds a JSON object, so
     * an empty body leaves the screen without tabs. The lists are appended to without clearing.
     */
    class LookingForFilterCallback(
        private val dialog: Dialog,
        private val activity: FilterCommonActivity
    ) :
        ApiCallback() {
        override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            if (error != null) {
                Logger.log("err $error")
                ToastUtils.showToast(activity, error.message)
            } else {
                try {
                    val response = baseResponse!!.jsonObject
                    Logger.log("getLookingForCitiesData onApiResponse: $response")
                    if (response != null) {
                        val cityJsonArray = response.optJSONArray("city")
                        val lookingForJsonArray = response.optJSONArray("type")
                        val ballTypeJsonArray = response.optJSONArray("ball_type")
                        activity.parseCities(cityJsonArray)

                        //parse types
                        if (lookingForJsonArray != null && lookingForJsonArray.length() > 0) {
                            for (i in 0 until lookingForJsonArray.length()) {
                                val model = FilterModel()
                                try {
                                    model.id =
                                        lookingForJsonArray.optJSONObject(i).optString("type_id")
                                    model.name =
                                        lookingForJsonArray.optJSONObject(i).optString("type")
                                    // labelValue is filled only here, for the looking-for types.
                                    model.labelValue =
                                        lookingForJsonArray.optJSONObject(i).optString("type_label")
                                    model.isCheck = false
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                                if (!AppUtils.isEmptyString(activity.filterValue?.lookingTypeId) && listOf(
                                        *activity.filterValue?.lookingTypeId?.split(
                                            ","
                                        )!!.toTypedArray()
                                    )
                                        .contains(model.id)
                                ) {
                                    model.isCheck = true
                                }
                                activity.lookingForList.add(model)
                            }
                            // Checked looking-for types are moved first; ball types below keep
                            // server order.
                            activity.lookingForList =
                                activity.sortCheckedFirst(activity.lookingForList)
                        }

                        //parse ball type
                        if (ballTypeJsonArray != null && ballTypeJsonArray.length() > 0) {
                            // Ball types here arrive as objects with ball_type_id and ball_type,
                            // not the plain strings parseBallTypes expects, so they are parsed
                            // inline.
                            for (i in 0 until ballTypeJsonArray.length()) {
                                val model = FilterModel()
                                try {
                                    model.id =
                                        ballTypeJsonArray.optJSONObject(i).optString("ball_type_id")
                                    model.name =
                                        ballTypeJsonArray.optJSONObject(i).optString("ball_type")
                                    model.isCheck = false
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                                if (!AppUtils.isEmptyString(activity.filterValue?.ballTypes) && listOf(
                                        *activity.filterValue?.ballTypes?.split(
                                            ","
                                        )!!.toTypedArray()
                                    ).contains(model.id)
                                ) {
                                    model.isCheck = true
                                }
                                activity.ballTypeList.add(model)
                            }
                        }
                        onFilterDataLoaded(activity)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }
    }

    companion object {

        /**
         * This is the common point where every callback builds the tabs once list data is in
         * place. The callbacks are nested classes holding the activity, which lets them reach its
         * private parse methods and setupTabs.
         */
        private fun onFilterDataLoaded(activity: FilterCommonActivity) {
            activity.setupTabs()
        }
    }
}
