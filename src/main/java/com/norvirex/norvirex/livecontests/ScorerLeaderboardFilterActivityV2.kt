/*
 * Lets the user pick a month, year, country, state and city for a scorer leaderboard, starting
 * from values in the launching intent and returning the picks in the result intent. onCreate reads
 * the extras, fills the month, year and country spinners, then attaches the spinner listeners;
 * onCreate itself makes no network call, and the country listener is what starts a state or city
 * request. Picking a country clears state and city and loads either the country's states or its
 * cities straight away, depending on the local store's isHavingState flag; picking a state then
 * loads its cities. The countyFilter, stateFilter and cityFilter fields carry the caller's
 * preselection down that chain and are dropped once the user picks a different parent. Apply
 * returns the selected* fields, and Reset moves the location spinners back to their first entry.
 */
package com.norvirex.norvirex.livecontests

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView

import butterknife.ButterKnife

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

import kotlinx.android.synthetic.main.activity_scorer_leaderboard_filter_v2.*

import org.json.JSONException

class ScorerLeaderboardFilterActivityV2 : BaseActivity(), View.OnClickListener {
    /**
     * The selected* fields hold what the spinners currently show and are what Apply returns;
     * selectedState and selectedCity are never read from the intent, so they stay null until the
     * user picks a real state or city entry.
     */
    var selectedMonth: FilterModel? = null
    var selectedYear: FilterModel? = null
    var selectedCountry: FilterModel? = null
    var selectedState: FilterModel? = null
    var selectedCity: FilterModel? = null

    /**
     * Caller's preselection, used only to choose each spinner's starting position when its list is
     * built; a null filter matches nothing, so that spinner starts at index 0.
     */
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null

    /**
     * Supplied by the caller and nullable because the extra may be absent; populateMonths and
     * populateYears dereference them with !!, so the caller must pass both lists.
     */
    var monthList: ArrayList<FilterModel>? = ArrayList()
    var yearList: ArrayList<FilterModel>? = ArrayList()

    /**
     * These lists back the spinner adapters. stateList and cityList are cleared and rebuilt on
     * every load with a "-1" placeholder at index 0, while countryList is filled once from
     * onCreate and has no placeholder.
     */
    var countryList: ArrayList<FilterModel> = ArrayList()
    var stateList: ArrayList<FilterModel> = ArrayList()
    var cityList: ArrayList<FilterModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scorer_leaderboard_filter_v2)
        ButterKnife.bind(this)
        title = getString(R.string.scorer_leaderboard_filter_title)

        // The keys for the selected values match the ones onClick writes back on Apply, so a
        // caller can feed a returned result straight into the next launch.
        monthList = intent.extras?.getParcelableArrayList("extra_months")
        yearList = intent.extras?.getParcelableArrayList("year")
        countyFilter = intent.extras?.getParcelable("extra_country_id")
        stateFilter = intent.extras?.getParcelable("extra_state_id")
        cityFilter = intent.extras?.getParcelable("city_id")
        selectedMonth = intent.extras?.getParcelable("extra_selected_month")
        selectedYear = intent.extras?.getParcelable("yearSelected")

        btnApplyFilter!!.visibility = View.VISIBLE
        btnApplyFilter!!.setOnClickListener(this)
        btnResetFilter!!.visibility = View.VISIBLE
        btnResetFilter!!.setOnClickListener(this)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        Logger.d("state " + selectedState?.name)
        Logger.d("City  " + selectedCity?.name)

        // Adapters and initial selections are set before any listener is attached; the listeners
        // set up afterwards are what turn a country selection into a state or city request.
        populateMonths()
        populateYears()
        populateCountries()
        setupSpinnerListeners()
    }

    fun setupSpinnerListeners() {
        spinnerYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
            ) {
                selectedYear = spinnerYear.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        spinnerMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
            ) {
                selectedMonth = spinnerMonth.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
            ) {
                // A new country invalidates any earlier state and city pick, so both are cleared
                // before the dependent lists are reloaded.
                selectedCountry = spinnerCountry.selectedItem as FilterModel?
                selectedState = null
                selectedCity = null

                // Comparing the nullable string ids case-sensitively decides whether the user has
                // left the caller's country. For example, with an incoming country "5" and state
                // "12", picking country "7" drops stateFilter and cityFilter, so the new lists
                // open on their placeholders; picking "5" again keeps them, and "12" is
                // reselected.
                if (!selectedCountry?.id.equals(countyFilter?.id, false)) {
                    stateFilter = null
                    cityFilter = null
                }
                // Both sections stay hidden until a response arrives; populateStates and
                // populateCities make them visible again only when they have entries.
                layState.visibility = View.GONE
                layCity.visibility = View.GONE
                // Countries flagged with isHavingState == 1 load states first; any other country
                // loads cities directly, with -1 passed as the state id.
                if (NorviRex.getInstance().localStore.getCountryById(
                                selectedCountry?.id?.toInt()!!
                        ).isHavingState == 1
                ) {
                    loadStates(selectedCountry?.id?.toInt()!!)
                } else loadCities(selectedCountry?.id?.toInt()!!, -1)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
            ) {
                // Position 0 is the "Select State" placeholder
                if (position > 0) {
                    selectedState = spinnerState.selectedItem as FilterModel?
                    selectedCity = null
                    // Same rule one level down: the city preselection survives only while the
                    // chosen state is the one the caller passed in.
                    if (!selectedState?.id.equals(stateFilter?.id, false)) {
                        cityFilter = null
                    }
                    // parentId was filled from the state's fkCountryId in populateStates, so this
                    // passes the state's own country and its id to the city request.
                    loadCities(
                            selectedState?.parentId!!,
                            selectedState?.id?.toInt()!!
                    )
                } else {
                    // Returning to the placeholder clears both picks and hides cities, because no
                    // state means there is no city list to choose from.
                    selectedState = null
                    selectedCity = null
                    layCity.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        spinnerCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
            ) {
                // Index 0 is the "Select City" placeholder added by populateCities, so only a real
                // city is kept as the selection.
                if (position > 0) {
                    selectedCity = spinnerCity.selectedItem as FilterModel?
                } else selectedCity = null
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * Shows a progress dialog and enqueues the state request using the device id and access token.
     * The dialog is hidden before the error check, so it closes on every response. On an error or
     * a JSONException, nothing is populated, and the state section stays hidden as the country
     * listener left it.
     */
    fun loadStates(countryId: Int) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
                "getStates",
                NorviRex.apiService.getStatesData(
                        Utils.udid(this),
                        NorviRex.getInstance().accessToken2, countryId
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        Utils.hideProgress(dialog)
                        if (err != null) {
                            Logger.d("getStates err $err")
                            return
                        }
                        try {
                            val responseArray = response!!.jsonArray
                            val states = ArrayList<State>()
                            Logger.d("getStates $responseArray")
                            Gson()

                            // Each JSON object becomes one State, in response order; that order is
                            // the order of the spinner entries after the placeholder.
                            for (i in 0 until responseArray.length()) {
                                val state = State(responseArray.getJSONObject(i))
                                states.add(state)
                            }
                            populateStates(states)
                        } catch (ex: JSONException) {
                            ex.printStackTrace()
                        }
                    }
                }
        )
    }

    /**
     * Works like loadStates but for cities; stateId is -1 when the country has no states. On
     * failure, the city section stays hidden.
     */
    fun loadCities(countryId: Int, stateId: Int) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
                "getCities",
                NorviRex.apiService.getCitiesData(
                        Utils.udid(this),
                        NorviRex.getInstance().accessToken2, countryId, stateId
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        Utils.hideProgress(dialog)
                        if (err != null) {
                            Logger.d("getCities err $err")
                            return
                        }
                        try {
                            val responseArray = response!!.jsonArray
                            val cities = ArrayList<City>()
                            Logger.d("getCities $responseArray")
                            Gson()

                            for (i in 0 until responseArray.length()) {
                                val city = City(responseArray.getJSONObject(i))
                                cities.add(city)
                            }
                            populateCities(cities)
                        } catch (ex: JSONException) {
                            ex.printStackTrace()
                        }
                    }
                }
        )
    }

    /**
     * Marks the month whose id equals selectedMonth's id with isCheck and selects it; with no
     * match or a null selectedMonth, index 0 is used. For example, if the month ids are "1" to
     * "12" and selectedMonth has id "3", position 2 is selected.
     */
    fun populateMonths() {
        var selectedPosition = 0
        for (i in monthList!!.indices) {
            if (monthList!![i].id.equals(selectedMonth?.id)) {
                monthList!![i].isCheck = true
                selectedPosition = i
            } else {
                monthList!![i].isCheck = false
            }
        }
        val adapter1 =
                FilterSpinnerAdapter(
                        this, R.layout.raw_spinner_item_chart, android.R.id.text1,
                        monthList
                )
        adapter1.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        spinnerMonth.adapter = adapter1
        spinnerMonth.setSelection(selectedPosition)
    }

    /**
     * Same matching as populateMonths, applied to the year list and selectedYear.
     */
    fun populateYears() {
        var selectedPosition = 0

        for (i in yearList!!.indices) {
            if (yearList!![i].id.equals(selectedYear?.id)) {
                yearList!![i].isCheck = true
                selectedPosition = i
            } else {
                yearList!![i].isCheck = false
            }
        }
        val adapter1 =
                FilterSpinnerAdapter(
                        this, R.layout.raw_spinner_item_chart, android.R.id.text1,
                        yearList
                )
        adapter1.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        spinnerYear.adapter = adapter1

        spinnerYear.setSelection(selectedPosition)
    }

    /**
     * Builds one FilterModel per active country, with the numeric country id stored as a string.
     * When the store returns no countries, no adapter is set, so no country is ever selected and
     * no state or city request is made.
     */
    fun populateCountries() {
        val countries = NorviRex.getInstance().localStore.activeCountries
        var selectedPosition = 0
        if (countries.size > 0) {

            for (i in countries.indices) {
                val filterModel =
                        FilterModel()
                filterModel.id = "" + countries[i].pk_CountryId
                filterModel.name = countries[i].countryName
                filterModel.isCheck = false

                // Ids are compared as integers, so "05" and "5" match; if countyFilter or its id
                // is null, the right side is null and nothing matches.
                if (filterModel.id!!.toInt() == countyFilter?.id?.toInt()) {
                    filterModel.isCheck = true
                    selectedPosition = i
                }
                countryList.add(filterModel)
            }
            val adapter1 =
                    FilterSpinnerAdapter(
                            this, R.layout.raw_spinner_item_chart, android.R.id.text1,
                            countryList
                    )
            adapter1.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            spinnerCountry.adapter = adapter1
            spinnerCountry.setSelection(selectedPosition)
        }
    }

    /**
     * Rebuilds stateList with a "-1" placeholder first, so a match at states[i] sits at spinner
     * position i + 1. For example, if stateFilter id "12" matches states[3], the spinner opens at
     * position 4. If no match is found, it opens on the placeholder, and the state listener clears
     * the state and hides cities.
     */
    fun populateStates(states: ArrayList<State>) {
        layState.visibility = View.VISIBLE
        stateList.clear()
        var selectedPosition = 0
        val filterModel1 =
                FilterModel()
        filterModel1.id = "-1"
        filterModel1.name = "Select State"
        filterModel1.isCheck = false
        stateList.add(filterModel1)
        if (states.size > 0) {

            for (i in states.indices) {
                val filterModel =
                        FilterModel()
                filterModel.id = "" + states[i].pkStateId
                filterModel.parentId = states[i].fkCountryId
                filterModel.name = states[i].stateName
                filterModel.isCheck = false

                if (filterModel.id!!.toInt() == stateFilter?.id?.toInt()) {
                    filterModel.isCheck = true
                    selectedPosition = i + 1
                }
                stateList.add(filterModel)
            }
            val adapter2 =
                    FilterSpinnerAdapter(
                            this, R.layout.raw_spinner_item_chart, android.R.id.text1,
                            stateList
                    )
            adapter2.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            spinnerState.adapter = adapter2

            spinnerState.setSelection(selectedPosition)
        } else {
            layState.visibility = View.GONE
            layCity.visibility = View.GONE
        }
    }

    /**
     * Unlike populateStates, the "Select City" placeholder is added only when there are cities,
     * and the same i + 1 offset applies to the preselected city.
     */
    fun populateCities(cities: ArrayList<City>) {
        layCity.visibility = View.VISIBLE
        cityList.clear()
        var selectedPosition = 0
        if (cities.size > 0) {
            val filterModel1 =
                    FilterModel()
            filterModel1.id = "-1"
            filterModel1.name = "Select City"
            filterModel1.isCheck = false
            cityList.add(filterModel1)
            for (i in cities.indices) {
                val filterModel =
                        FilterModel()
                filterModel.id = "" + cities[i].pkCityId
                filterModel.parentId = cities[i].fkStateId
                filterModel.name = cities[i].cityName
                filterModel.isCheck = false

                if (filterModel.id!!.toInt() == cityFilter?.id?.toInt()) {

                    filterModel.isCheck = true
                    selectedPosition = i + 1
                }
                cityList.add(filterModel)
            }
            val adapter2 =
                    FilterSpinnerAdapter(
                            this, R.layout.raw_spinner_item_chart, android.R.id.text1,
                            cityList
                    )
            adapter2.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            spinnerCity.adapter = adapter2

            spinnerCity.setSelection(selectedPosition)
        } else {
            layCity.visibility = View.GONE
        }
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and its current
     * filter is left unchanged.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this@ScorerLeaderboardFilterActivityV2)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow uses the same cancel path as the back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Returns all five selections, any of which may be null, under the same keys onCreate
            // reads, then closes with the back animation.
            R.id.btnApplyFilter -> {
                Utils.hideSoftKeyboard(this@ScorerLeaderboardFilterActivityV2)
                val selectedTeamName: String = ""
                Logger.d("Team data $selectedTeamName")
                val returnIntent = Intent()
                returnIntent.putExtra("yearSelected", selectedYear)
                returnIntent.putExtra("extra_selected_month", selectedMonth)
                returnIntent.putExtra("extra_country_id", selectedCountry)
                returnIntent.putExtra("extra_state_id", selectedState)
                returnIntent.putExtra("city_id", selectedCity)
                setResult(RESULT_OK, returnIntent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
            R.id.btnResetFilter -> {
                resetFilter()
            }
        }
    }

    /**
     * Resets only the location spinners; month and year keep their values. If the country position
     * changes, the country listener clears and reloads state and city. The state and city fields
     * are also cleared here directly, so the reset does not rely on that listener running.
     */
    fun resetFilter() {
        spinnerCountry.setSelection(0)
        if (layState.visibility == View.VISIBLE) {
            spinnerState.setSelection(0)
            selectedState = null
        }
        if (layCity.visibility == View.VISIBLE) {
            spinnerCity.setSelection(0)
            selectedCity = null
        }
    }

    companion object {
        const val RC_FILTER = 501
    }
}
