/*
 * Lets the user pick leaderboard filters on one screen and returns the choices to the caller as an
 * activity result. The lists and current picks for type, year and over slot arrive as intent
 * extras. Countries come from the local store, and states and cities are fetched from the API
 * whenever the country or state spinner changes. Spinner listeners keep the selected* fields
 * current and save the year and over-slot ids to preferences, while the *Filter fields hold the
 * incoming picks so newly loaded state and city lists can preselect them. Apply packs the lists
 * and selections into the result intent, and reset moves every spinner back to its first entry.
 */
package com.norvirex.norvirex.sidemenu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.filter.FilterSpinnerAdapter
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.State
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_top_performer_filter.*

import org.json.JSONArray
import org.json.JSONException

/**
 * Implements View.OnClickListener so that onCreate can register the activity itself for both the
 * apply and reset buttons.
 */
class CHLeaderBoardFilterActivity : BaseActivity(), View.OnClickListener {

    /**
     * Country picked before this screen opened. Each country id is compared with it to preselect
     * the spinner, and a newly chosen country is compared with it to decide whether the incoming
     * state and city picks still apply.
     */
    var countyFilter: FilterModel? = null
    /**
     * Incoming state pick. It is cleared when the user selects a different country, so a later
     * state list no longer preselects it.
     */
    var stateFilter: FilterModel? = null
    /**
     * Incoming city pick. It is cleared when the country or state changes; otherwise it preselects
     * a row in the loaded city list.
     */
    var cityFilter: FilterModel? = null
    var leaderBoardTypeFilter: FilterModel? = null
    var yearFilter: FilterModel? = null
    var overSlotFilter: FilterModel? = null
    /**
     * Live selections made on this screen, written by the spinner listeners and returned on apply.
     * State and city stay null while their placeholder entry is chosen.
     */
    var selectedCountry: FilterModel? = null
    var selectedState: FilterModel? = null
    var selectedCity: FilterModel? = null
    var timeFilter: String? = ""

    /**
     * Lists backing the spinners. The first three come from intent extras and are passed back
     * unchanged on apply; the state and city lists are rebuilt in place by their initialize
     * methods.
     */
    var leaderBoardFilterList = ArrayList<FilterModel>()
    var yearFilterList = ArrayList<FilterModel>()
    var overSlotFilterList = ArrayList<FilterModel>()
    var countryList = ArrayList<FilterModel>()
    var stateList = ArrayList<FilterModel>()
    var cityList = ArrayList<FilterModel>()

    /**
     * readIntentExtras must run before the initialize calls, because they use the incoming picks
     * to choose each spinner's start position. No call here fetches states or cities; the country
     * listener triggers that first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top_performer_filter)
        readIntentExtras()

        btnApplyFilter.visibility = View.VISIBLE
        btnApplyFilter.setOnClickListener(this)
        btnResetFilter.visibility = View.VISIBLE
        btnResetFilter.setOnClickListener(this)

        initializeLeaderBoardTypeAdapter()
        initializeYearAdapter()
        initializeOverSlotAdapter()
        initializeCountryAdapter()
        initSpinnerListeners()
    }

    /**
     * Wires each spinner to its field. Country, state and city form a cascade: each choice clears
     * the levels below it and triggers a load of the next level.
     */
    fun initSpinnerListeners() {
        spinnerOne.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                leaderBoardTypeFilter = spinnerOne.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        spinnerTwo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                yearFilter = spinnerTwo.selectedItem as FilterModel?
                // save selected year as the default
                val preferences = PreferenceUtil.getInstance(this@CHLeaderBoardFilterActivity, AppConstants.APP_PREF)
                // Stores the year id under a fixed preference key on every selection, so it
                // persists across launches; a null yearFilter stores null.
                preferences.putString("key_ch_leader_board_default_year", yearFilter?.id)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        spinnerThree.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                overSlotFilter = spinnerThree.selectedItem as FilterModel?
                // save selected over slot as the default
                val preferences = PreferenceUtil.getInstance(this@CHLeaderBoardFilterActivity, AppConstants.APP_PREF)
                // Same persistence as the year spinner, under its own key.
                preferences.putString("key_ch_leader_board_default_over", overSlotFilter?.id)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                selectedCountry = spinnerCountry.selectedItem as FilterModel?

                selectedState = null
                selectedCity = null

                // Incoming picks survive only while the country still matches the one passed in.
                // For example, opening with country 5 keeps them when the spinner settles on 5,
                // but choosing 7 clears both, so the new lists start at their placeholder.
                if (selectedCountry?.id != countyFilter?.id) {
                    stateFilter = null
                    cityFilter = null
                }

                // Both lower rows stay hidden until a load finishes; initializeStateAdapter or
                // initializeCityAdapter shows them again when there are rows.
                layState.visibility = View.GONE
                layCity.visibility = View.GONE
                // The local store's isHavingState flag picks the path: 1 fetches states first, and
                // any other value fetches cities for the whole country with stateId -1. The id
                // string must parse as an Int, or toInt throws.
                if (NorviRex.getInstance().localStore.getCountryById(selectedCountry?.id?.toInt()!!).isHavingState == 1) {
                    //country state
                    loadStates(selectedCountry?.id?.toInt()!!)
                } else {
                    //country city
                    loadCities(selectedCountry?.id?.toInt()!!, -1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Position 0 is the Select State placeholder added by initializeStateAdapter, so
                // only later positions count as a real state.
                if (position > 0) {
                    selectedState = spinnerState.selectedItem as FilterModel?
                    selectedCity = null

                    if (selectedState?.id != stateFilter?.id) {
                        cityFilter = null
                    }
                    // Cities are requested with the state's parentId, which is the country id
                    // copied from fkCountryId when the state list was built.
                    loadCities(selectedState?.parentId!!, selectedState?.id?.toInt()!!)
                } else {
                    // Choosing the placeholder hides the city row, since no city list applies
                    // without a state.
                    selectedState = null
                    selectedCity = null
                    layCity.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        spinnerCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Position 0 is the Select City placeholder and maps to null.
                if (position > 0)
                    selectedCity = spinnerCity.selectedItem as FilterModel?
                else
                    selectedCity = null
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    /**
     * Shows a progress dialog and requests cities for a country and an optional state. On success
     * it turns each JSON object into a City and hands the list to initializeCityAdapter. On an API
     * error or a JSONException it only logs, leaving the city spinner untouched.
     */
    fun loadCities(countryId: Int, stateId: Int) {
        val progressDialog = Utils.showProgress(this@CHLeaderBoardFilterActivity, true)
        ApiCallManager.enqueue("getCities", NorviRex.apiService.getCitiesData(Utils.udid(this@CHLeaderBoardFilterActivity), NorviRex.getInstance().accessToken2, countryId, stateId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The dialog is dismissed before any branch, so it also closes on errors.
                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("getCities err $err")
                    return
                }
                try {
                    val jsonArrayCity: JSONArray = response!!.jsonArray
                    val cityList = ArrayList<City>()
                    Logger.d("getCities $jsonArrayCity")
                    val gson = Gson()
                    for (i in 0 until jsonArrayCity.length()) {
                        val city = City(jsonArrayCity.getJSONObject(i))
                        cityList.add(city)
                    }
                    initializeCityAdapter(cityList)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Same flow as loadCities, but for the states of one country; the parsed list goes to
     * initializeStateAdapter.
     */
    fun loadStates(countryId: Int) {
        val progressDialog = Utils.showProgress(this@CHLeaderBoardFilterActivity, true)
        ApiCallManager.enqueue("getStates", NorviRex.apiService.getStatesData(Utils.udid(this@CHLeaderBoardFilterActivity), NorviRex.getInstance().accessToken2, countryId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("getStates err $err")
                    return
                }
                try {
                    val jsonArrayState: JSONArray = response!!.jsonArray
                    val stateList = ArrayList<State>()
                    Logger.d("getStates $jsonArrayState")
                    val gson = Gson()
                    for (i in 0 until jsonArrayState.length()) {
                        val state = State(jsonArrayState.getJSONObject(i))
                        stateList.add(state)
                    }
                    initializeStateAdapter(stateList)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The three list extras are required, and a missing one throws through the !! assertions. The
     * single picks may be absent and then stay null.
     */
    fun readIntentExtras() {
        leaderBoardFilterList = intent.extras?.getParcelableArrayList(AppConstants.EXTRA_LEADERBOARDTYPE)!!
        yearFilterList = intent.extras?.getParcelableArrayList(AppConstants.EXTRA_YEAR)!!
        overSlotFilterList = intent.extras?.getParcelableArrayList(AppConstants.EXTRA_OVER_SLOTS)!!
        countyFilter = intent.extras?.getParcelable("extra_country_id")
        stateFilter = intent.extras?.getParcelable("extra_state_id")
        cityFilter = intent.extras?.getParcelable("city_id")
        leaderBoardTypeFilter = intent.extras?.getParcelable("leaderboardTypeSelected")
        yearFilter = intent.extras?.getParcelable("yearSelected")
        overSlotFilter = intent.extras?.getParcelable("overSlotSelected")
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // child_position sets the first spinner's title: 0 is batting, 1 bowling, 2 fielding, and
        // any other value keeps the layout's text. A missing key in present extras reads as 0. The
        // title is then reused for the screen title.
        val selectedChildTab = intent.extras?.getInt("child_position")
        if (selectedChildTab == 0) {
            tvSpinnerOneTitle.text = getString(R.string.batting)
        } else if (selectedChildTab == 1) {
            tvSpinnerOneTitle.text = getString(R.string.bowling)
        } else if (selectedChildTab == 2) {
            tvSpinnerOneTitle.text = getString(R.string.fielding)
        }

        setTitle(tvSpinnerOneTitle.text.toString() + " " + getString(R.string.filters))
    }

    /**
     * Finishes without calling setResult, so the caller receives the default canceled result.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this@CHLeaderBoardFilterActivity)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.btnApplyFilter -> {

                Utils.hideSoftKeyboard(this@CHLeaderBoardFilterActivity)
                val strGameType = ""
                Logger.d("Team data $strGameType")
                // The result carries the full lists back with the picks under the same keys
                // readIntentExtras reads, so the caller can relaunch this screen with them.
                // Country, state and city use the live selected* values, where null means none was
                // chosen.
                val intent = Intent()
                intent.putExtra(AppConstants.EXTRA_LEADERBOARDTYPE, leaderBoardFilterList)
                intent.putExtra(AppConstants.EXTRA_YEAR, yearFilterList)
                intent.putExtra("yearSelected", yearFilter)
                intent.putExtra(AppConstants.EXTRA_OVER_SLOTS, overSlotFilterList)
                intent.putExtra("overSlotSelected", overSlotFilter)
                intent.putExtra("leaderboardTypeSelected", leaderBoardTypeFilter)
                intent.putExtra("extra_country_id", selectedCountry)
                intent.putExtra("extra_state_id", selectedState)
                intent.putExtra("city_id", selectedCity)
                setResult(Activity.RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
            R.id.btnResetFilter -> resetFilter()
        }
    }

    /**
     * The toolbar up arrow behaves like back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Moves the spinners to index 0 and lets their listeners update the fields and preferences. If
     * the country was not already first, its listener reloads the lower lists.
     */
    fun resetFilter() {
        spinnerOne.setSelection(0)
        spinnerTwo.setSelection(0)
        spinnerThree.setSelection(0)
        // Read before setSelection moves the spinner, since afterwards the position is always 0.
        val countryChanged = spinnerCountry.selectedItemPosition != 0
        spinnerCountry.setSelection(0)
        // State and city are also nulled directly, because a spinner already at position 0 fires
        // no selection callback to do it.
        if (layState.visibility == View.VISIBLE) {
            spinnerState.setSelection(0)
            selectedState = null
        }
        if (layCity.visibility == View.VISIBLE) {
            spinnerCity.setSelection(0)
            selectedCity = null
            // Hidden here when the country changes, and shown again once the reset country's city
            // list loads.
            if (countryChanged) {
                layCity.visibility = View.GONE
            }
        }
    }

    /**
     * Finds the index of the incoming year by id, keeping the last match. With no match, or a null
     * yearFilter, the spinner starts at 0. For example, ids ["10","11","12"] with yearFilter id
     * "11" give index 1.
     */
    fun initializeYearAdapter() {
        val size = yearFilterList.size
        var currentFilterIndex = 0
        for (i in 0 until size) {
            if (yearFilter?.id.equals(yearFilterList[i].id)) {
                currentFilterIndex = i
            }
        }
        laySpinnerTwo.visibility = View.VISIBLE
        val adapter = FilterSpinnerAdapter(this@CHLeaderBoardFilterActivity, R.layout.raw_spinner_item_chart, android.R.id.text1, yearFilterList)
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        spinnerTwo.adapter = adapter
        spinnerTwo.setSelection(currentFilterIndex)
    }

    /**
     * Same last-match search as initializeYearAdapter, applied to the leaderboard type spinner.
     */
    fun initializeLeaderBoardTypeAdapter() {
        val size = leaderBoardFilterList.size
        var currentFilterIndex = 0
        for (i in 0 until size) {
            if (leaderBoardTypeFilter?.id.equals(leaderBoardFilterList[i].id)) {
                currentFilterIndex = i
            }
        }
        val adapter = FilterSpinnerAdapter(this@CHLeaderBoardFilterActivity, R.layout.raw_spinner_item_chart, android.R.id.text1, leaderBoardFilterList)
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        spinnerOne.adapter = adapter
        spinnerOne.setSelection(currentFilterIndex)
    }

    /**
     * Same search for the over-slot spinner, which also sets its title.
     */
    fun initializeOverSlotAdapter() {
        val size = overSlotFilterList.size
        var currentFilterIndex = 0
        for (i in 0 until size) {
            if (overSlotFilter?.id.equals(overSlotFilterList[i].id)) {
                currentFilterIndex = i
            }
        }
        laySpinnerThree.visibility = View.VISIBLE
        val adapter = FilterSpinnerAdapter(this@CHLeaderBoardFilterActivity, R.layout.raw_spinner_item_chart, android.R.id.text1, overSlotFilterList)
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        spinnerThree.adapter = adapter
        spinnerThree.setSelection(currentFilterIndex)
        tvSpinnerThreeTitle.text = getString(R.string.overs)
    }

    /**
     * Builds FilterModels from the local store's active countries and marks and preselects the one
     * matching the incoming country. Unlike state and city, no placeholder is added, so position 0
     * is a real country. An empty store leaves the spinner without an adapter, so no state or city
     * load happens.
     */
    fun initializeCountryAdapter() {
        val arrayList = NorviRex.getInstance().localStore.activeCountries
        if (arrayList.size > 0) {
            var i = 0
            // Shadows the selectedCountry field; this local holds only the spinner index.
            var selectedCountry = 0
            repeat(arrayList.size) {
                val filterModel = FilterModel()
                filterModel.id = "" + arrayList[it].pk_CountryId
                filterModel.name = arrayList[it].countryName
                filterModel.isCheck = false
                // Both sides are compared as numbers. When the incoming country is null, the
                // comparison is against null and never matches.
                if (filterModel.id!!.toInt() == countyFilter?.id?.toInt()) {
                    filterModel.isCheck = true
                    selectedCountry = i
                }
                countryList.add(filterModel)
                i++
            }

            val adapterCountry = FilterSpinnerAdapter(this@CHLeaderBoardFilterActivity, R.layout.raw_spinner_item_chart, android.R.id.text1, countryList)
            adapterCountry.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            spinnerCountry.adapter = adapterCountry
            spinnerCountry.setSelection(selectedCountry)
        }
    }

    /**
     * Rebuilds stateList in place with a Select State placeholder at index 0, so each real state
     * sits one position later than in the source list. For example, an incoming state at source
     * index 2 is selected at spinner position 3.
     */
    fun initializeStateAdapter(stateArrayList: ArrayList<State>) {
        layState.visibility = View.VISIBLE
        stateList.clear()
        val filterModelState = FilterModel()
        filterModelState.id = "-1"
        filterModelState.name = "Select State"
        filterModelState.isCheck = false
        stateList.add(filterModelState)

        if (stateArrayList.size > 0) {
            var selectedState = 0
            repeat(stateArrayList.size) {
                val filterModel = FilterModel()
                filterModel.id = "" + stateArrayList[it].pkStateId
                // parentId carries the country id that the state listener later passes to
                // loadCities.
                filterModel.parentId = stateArrayList[it].fkCountryId
                filterModel.name = stateArrayList[it].stateName
                filterModel.isCheck = false
                if (filterModel.id!!.toInt() == stateFilter?.id?.toInt()) {
                    filterModel.isCheck = true
                    selectedState = it + 1
                }
                stateList.add(filterModel)
            }

            val adapterCountry = FilterSpinnerAdapter(this@CHLeaderBoardFilterActivity, R.layout.raw_spinner_item_chart, android.R.id.text1, stateList)
            adapterCountry.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            spinnerState.adapter = adapterCountry
            spinnerState.setSelection(selectedState)
        } else {
            layState.visibility = View.GONE
            layCity.visibility = View.GONE
        }
    }

    /**
     * Mirrors initializeStateAdapter, except the placeholder is added only when cities exist, and
     * an empty list hides the city row.
     */
    fun initializeCityAdapter(cityArrayList: ArrayList<City>) {
        layCity.visibility = View.VISIBLE
        cityList.clear()

        if (cityArrayList.size > 0) {
            val filterModelState = FilterModel()
            filterModelState.id = "-1"
            filterModelState.name = "Select City"
            filterModelState.isCheck = false
            cityList.add(filterModelState)

            var selectedCity = 0
            repeat(cityArrayList.size) {
                val filterModel = FilterModel()
                filterModel.id = "" + cityArrayList[it].pkCityId
                filterModel.parentId = cityArrayList[it].fkStateId
                filterModel.name = cityArrayList[it].cityName
                filterModel.isCheck = false
                // A match selects it + 1 to step past the Select City placeholder.
                if (filterModel.id!!.toInt() == cityFilter?.id?.toInt()) {
                    filterModel.isCheck = true
                    selectedCity = it + 1
                }
                cityList.add(filterModel)
            }

            val adapterCity = FilterSpinnerAdapter(this@CHLeaderBoardFilterActivity, R.layout.raw_spinner_item_chart, android.R.id.text1, cityList)
            adapterCity.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            spinnerCity.adapter = adapterCity
            spinnerCity.setSelection(selectedCity)
        } else
            layCity.visibility = View.GONE
    }

    companion object {

        /**
         * Request code constant; nothing in this class reads it.
         */
        const val RC_FILTER = 501
    }
}
