package com.norvirex.norvirex.filter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.State;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;
import utils.AppUtils;

/**
 * Filters of the daily top performers: the period (daily, weekly, monthly) and the location
 * (country, then state where the country has states, then city). Callers pass the current
 * choices as "extra_time_filter" (the period's text) and "extra_country_id", "extra_state_id",
 * "city_id" (FilterModel); the same extras come back with RESULT_OK.
 * TableTopperFilterActivity reuses the location part.
 */
public class TopPerformerFilterActivity extends BaseActivity {
    public Spinner spinnerCountry;
    public Spinner spinnerState;
    public Spinner spinnerCity;
    public View layState;
    public View layCity;
    public FilterModel countryFilter;
    public FilterModel stateFilter;
    public FilterModel cityFilter;
    public FilterModel selectedCountry;
    public FilterModel selectedState;
    public FilterModel selectedCity;
    public ArrayList<FilterModel> countryList = new ArrayList<>();
    public ArrayList<FilterModel> stateList = new ArrayList<>();
    public ArrayList<FilterModel> cityList = new ArrayList<>();
    public ArrayList<FilterModel> timeList = new ArrayList<>();
    public Spinner spinnerTime;

    public int getLayoutId() {
        return R.layout.activity_top_performer_filter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.filter));
        spinnerCountry = findViewById(R.id.spinnerCountry);
        spinnerState = findViewById(R.id.spinnerState);
        spinnerCity = findViewById(R.id.spinnerCity);
        layState = findViewById(R.id.layState);
        layCity = findViewById(R.id.layCity);
        countryFilter = getIntent().getParcelableExtra("extra_country_id");
        stateFilter = getIntent().getParcelableExtra("extra_state_id");
        cityFilter = getIntent().getParcelableExtra("city_id");
        layState.setVisibility(View.GONE);
        layCity.setVisibility(View.GONE);

        setupOptions();
        setupLocationListeners();
        populateCountries();
        findViewById(R.id.btnApplyFilter).setOnClickListener(v -> {
            Intent data = new Intent();
            putResult(data);
            data.putExtra("extra_country_id", selectedCountry);
            data.putExtra("extra_state_id", selectedState);
            data.putExtra("city_id", selectedCity);
            setResult(Activity.RESULT_OK, data);
            finish();
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        });
        findViewById(R.id.btnResetFilter).setOnClickListener(v -> resetFilter());
    }

    /**
     * The period spinner: daily, weekly, monthly; the one passed in is selected.
     */
    public void setupOptions() {
        spinnerTime = findViewById(R.id.spinnerOne);
        ((android.widget.TextView) findViewById(R.id.tvSpinnerOneTitle)).setText(getString(R.string.title_daily_top_performers));
        findViewById(R.id.laySpinnerTwo).setVisibility(View.GONE);
        findViewById(R.id.laySpinnerThree).setVisibility(View.GONE);
        String selected = getIntent().getStringExtra("extra_time_filter");
        int position = 0;
        int[] periods = {R.string.daily, R.string.weekly, R.string.monthly};
        for (int i = 0; i < periods.length; i++) {
            FilterModel model = new FilterModel(String.valueOf(i), getString(periods[i]), false);
            if (getString(periods[i]).equalsIgnoreCase(selected)) {
                model.setCheck(true);
                position = i;
            }
            timeList.add(model);
        }
        setSpinner(spinnerTime, timeList, position);
    }

    public void putResult(Intent data) {
        FilterModel time = (FilterModel) spinnerTime.getSelectedItem();
        data.putExtra("extra_time_filter", time != null ? time.getName() : getString(R.string.daily));
    }

    public final void setSpinner(Spinner spinner, List<FilterModel> items, int selectedPosition) {
        FilterSpinnerAdapter adapter = new FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, items);
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selectedPosition);
    }

    public final void setupLocationListeners() {
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCountry = (FilterModel) spinnerCountry.getSelectedItem();
                selectedState = null;
                selectedCity = null;
                if (countryFilter == null || !selectedCountry.getId().equals(countryFilter.getId())) {
                    stateFilter = null;
                    cityFilter = null;
                }
                layState.setVisibility(View.GONE);
                layCity.setVisibility(View.GONE);
                int countryId = Integer.parseInt(selectedCountry.getId());
                Country country = NorviRex.getInstance().getLocalStore().getCountryById(countryId);
                if (country != null && country.getIsHavingState() == 1) {
                    loadStates(countryId);
                } else {
                    loadCities(countryId, -1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    selectedState = (FilterModel) spinnerState.getSelectedItem();
                    selectedCity = null;
                    if (stateFilter == null || !selectedState.getId().equals(stateFilter.getId())) {
                        cityFilter = null;
                    }
                    loadCities(selectedState.getParentId(), Integer.parseInt(selectedState.getId()));
                } else {
                    selectedState = null;
                    selectedCity = null;
                    layCity.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCity = position > 0 ? (FilterModel) spinnerCity.getSelectedItem() : null;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Countries come from the local database.
     */
    public final void populateCountries() {
        ArrayList<Country> countries = NorviRex.getInstance().getLocalStore().getActiveCountries();
        int selectedPosition = 0;
        countryList.clear();
        for (int i = 0; i < countries.size(); i++) {
            FilterModel model = new FilterModel(String.valueOf(countries.get(i).getPk_CountryId()), countries.get(i).getCountryName(), false);
            if (countryFilter != null && model.getId().equals(countryFilter.getId())) {
                model.setCheck(true);
                selectedPosition = i;
            }
            countryList.add(model);
        }
        if (!countryList.isEmpty()) {
            setSpinner(spinnerCountry, countryList, selectedPosition);
        }
    }

    public final void loadStates(int countryId) {
        Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("getStates", NorviRex.apiService.getStatesData(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), countryId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("getStates err " + err);
                    return;
                }
                try {
                    JSONArray array = response.getJsonArray();
                    ArrayList<State> states = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        states.add(new State(array.getJSONObject(i)));
                    }
                    populateStates(states);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A state id of -1 asks for the cities of a country without states.
     */
    public final void loadCities(int countryId, int stateId) {
        Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("getCities", NorviRex.apiService.getCitiesData(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), countryId, stateId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("getCities err " + err);
                    return;
                }
                try {
                    JSONArray array = response.getJsonArray();
                    ArrayList<City> cities = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        cities.add(new City(array.getJSONObject(i)));
                    }
                    populateCities(cities);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void populateStates(ArrayList<State> states) {
        stateList.clear();
        if (states.isEmpty()) {
            layState.setVisibility(View.GONE);
            layCity.setVisibility(View.GONE);
            return;
        }
        layState.setVisibility(View.VISIBLE);
        int selectedPosition = 0;
        stateList.add(new FilterModel("-1", getString(R.string.state), false));
        for (int i = 0; i < states.size(); i++) {
            FilterModel model = new FilterModel(String.valueOf(states.get(i).getPkStateId()), states.get(i).getStateName(), false);
            model.setParentId(states.get(i).getFkCountryId());
            if (stateFilter != null && model.getId().equals(stateFilter.getId())) {
                model.setCheck(true);
                selectedPosition = i + 1;
            }
            stateList.add(model);
        }
        setSpinner(spinnerState, stateList, selectedPosition);
    }

    public final void populateCities(ArrayList<City> cities) {
        cityList.clear();
        if (cities.isEmpty()) {
            layCity.setVisibility(View.GONE);
            return;
        }
        layCity.setVisibility(View.VISIBLE);
        int selectedPosition = 0;
        cityList.add(new FilterModel("-1", getString(R.string.hint_city_or_town), false));
        for (int i = 0; i < cities.size(); i++) {
            FilterModel model = new FilterModel(String.valueOf(cities.get(i).getPkCityId()), cities.get(i).getCityName(), false);
            model.setParentId(cities.get(i).getFkStateId());
            if (cityFilter != null && model.getId().equals(cityFilter.getId())) {
                model.setCheck(true);
                selectedPosition = i + 1;
            }
            cityList.add(model);
        }
        setSpinner(spinnerCity, cityList, selectedPosition);
    }

    public void resetFilter() {
        if (spinnerTime != null) {
            spinnerTime.setSelection(0);
        }
        spinnerCountry.setSelection(0);
        if (layState.getVisibility() == View.VISIBLE) {
            spinnerState.setSelection(0);
            selectedState = null;
        }
        if (layCity.getVisibility() == View.VISIBLE) {
            spinnerCity.setSelection(0);
            selectedCity = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }
}
