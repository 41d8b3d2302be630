/*
 * Lets the user pick a badge leaderboard filter made of match format, badge type, badge, country
 * and an optional state and city, then returns the choices to the caller. onCreate reads the
 * option lists and the earlier choices from the launching intent. It fills the format, badge type
 * and country spinners and only then attaches the listeners. Picking a format or type rebuilds the
 * badge spinner. Picking a country fetches either states or cities through the API, and the
 * response handlers call showStates or showCities; picking a state fetches its cities. Apply sends
 * every selection back under the same extra keys the intent used.
 */
package com.norvirex.norvirex.leaderboard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.api.ApiClient;
import app.binding.BadgeLeaderboardFilterBinding;
import app.database.MatchDataStore;

import butterknife.ButterKnife;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BadgeFilterModel;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.State;

import com.norvirex.norvirex.filter.FilterSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.text.StringsKt;

import logging.Logger;

import utils.AppUtils;

public final class BadgeLeaderboardFilterActivity extends BaseActivity implements View.OnClickListener {

    public static final Companion companion = new Companion();

    /**
     * Option lists for the three badge spinners, replaced in onCreate by the intent's lists;
     * badges is filtered again on every format or type change.
     */
    public ArrayList<BadgeFilterModel> badgeMatchFormats = new ArrayList<>();
    public ArrayList<BadgeFilterModel> badgeTypes = new ArrayList<>();
    public ArrayList<BadgeFilterModel> badges = new ArrayList<>();
    /**
     * Backing lists for the location spinners; states and cities are rebuilt on each API response
     * with a placeholder at index 0, while countries has no placeholder.
     */
    public ArrayList<FilterModel> countries = new ArrayList<>();
    public ArrayList<FilterModel> states = new ArrayList<>();
    public ArrayList<FilterModel> cities = new ArrayList<>();
    public BadgeLeaderboardFilterBinding binding;
    /**
     * Current choices, written by the spinner listeners and returned by the apply button; a null
     * value means nothing is chosen at that level.
     */
    public FilterModel selectedMatchFormat;
    public FilterModel selectedBadgeType;
    public FilterModel selectedBadge;
    public FilterModel selectedCountry;
    public FilterModel selectedState;
    public FilterModel selectedCity;
    /**
     * Preselections from the intent, used only to choose the starting spinner positions; the state
     * and city values are cleared once the user moves to a different parent, so ids from another
     * country are not preselected.
     */
    public FilterModel initialCountry;
    public FilterModel initialState;
    public FilterModel initialCity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BadgeLeaderboardFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        setTitle(getString(R.string.badge_leaderboard_filter_title));
        Bundle extras = getIntent().getExtras();
        // Every extra is read before the populate calls below, because those methods use the lists
        // and the selected values to pick starting positions.
        badgeMatchFormats = extras != null ? extras.getParcelableArrayList("extra_match_format") : null;
        extras = getIntent().getExtras();
        badgeTypes = extras != null ? extras.getParcelableArrayList("extra_badge_type") : null;
        extras = getIntent().getExtras();
        badges = extras != null ? extras.getParcelableArrayList("extra_badge") : null;
        extras = getIntent().getExtras();
        initialCountry = extras != null ? (FilterModel) extras.getParcelable("extra_country_id") : null;
        extras = getIntent().getExtras();
        initialState = extras != null ? (FilterModel) extras.getParcelable("extra_state_id") : null;
        extras = getIntent().getExtras();
        initialCity = extras != null ? (FilterModel) extras.getParcelable("city_id") : null;
        extras = getIntent().getExtras();
        // The intent carries the chosen format, type and badge as models, and the populate methods
        // match them by name, not by id.
        selectedMatchFormat = extras != null ? (FilterModel) extras.getParcelable("extra_match_format_selected") : null;
        extras = getIntent().getExtras();
        selectedBadgeType = extras != null ? (FilterModel) extras.getParcelable("extra_bedge_type_selected") : null;
        extras = getIntent().getExtras();
        selectedBadge = extras != null ? (FilterModel) extras.getParcelable("extra_bedge_selected") : null;
        binding.resetFilterButton.setVisibility(View.VISIBLE);
        binding.resetFilterButton.setOnClickListener(this);
        binding.applyFilterButton.setVisibility(View.VISIBLE);
        binding.applyFilterButton.setOnClickListener(this);
        getSupportActionBar().setElevation(0.0f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Logger.debug("state " + (selectedState != null ? selectedState.getName() : null));
        Logger.debug("City  " + (selectedCity != null ? selectedCity.getName() : null));
        // Spinners are filled before listeners exist, so the setSelection calls inside the
        // populate methods do not run the cascade directly.
        populateMatchFormats();
        populateBadgeTypes();
        populateCountries();
        setupSpinnerListeners();
    }

    /**
     * Wires the spinner cascade: format and type feed the badge list, country feeds state or city
     * loading, and state feeds city loading. Each parent change clears the choices below it.
     */
    public final void setupSpinnerListeners() {
        binding.badgeTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The badge options depend on both type and format, so either change rebuilds the
                // badge spinner.
                setSelectedBadgeType((FilterModel) binding.badgeTypeSpinner.getSelectedItem());
                populateBadges();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.matchFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setSelectedMatchFormat((FilterModel) binding.matchFormatSpinner.getSelectedItem());
                populateBadges();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.badgeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setSelectedBadge((FilterModel) binding.badgeSpinner.getSelectedItem());
                // Last badge matching the selected name, format and type supplies the description
                List<BadgeFilterModel> badgeList = getBadges();
                BadgeFilterModel matchedBadgeType = null;
                if (badgeList != null) {
                    // Walking backwards and stopping at the first hit makes the last matching
                    // entry in list order win. The comparisons are case-sensitive, and a null on
                    // both sides counts as equal under Kotlin's equals.
                    ListIterator<BadgeFilterModel> iterator = badgeList.listIterator(badgeList.size());
                    while (iterator.hasPrevious()) {
                        BadgeFilterModel badge = iterator.previous();
                        FilterModel badgeFilter = getSelectedBadge();
                        FilterModel formatFilter = getSelectedMatchFormat();
                        FilterModel typeFilter = getSelectedBadgeType();
                        if (StringsKt.equals(badge.getBadgeName(), badgeFilter != null ? badgeFilter.getName() : null, false)
                                && StringsKt.equals(badge.getMatchType(), formatFilter != null ? formatFilter.getName() : null, false)
                                && StringsKt.equals(badge.getBadgeType(), typeFilter != null ? typeFilter.getName() : null, false)) {
                            matchedBadgeType = badge;
                            break;
                        }
                    }
                }
                TextView description = binding.badgeDescText;
                // The description is cleared when nothing matches, so text from an earlier badge
                // does not stay on screen.
                if (matchedBadgeType != null) {
                    if (description != null) {
                        description.setText(matchedBadgeType.getDescription());
                    }
                } else {
                    if (description != null) {
                        description.setText("");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new country makes any chosen state and city meaningless, so both are dropped
                // before loading starts.
                setSelectedCountry((FilterModel) binding.countrySpinner.getSelectedItem());
                setSelectedState(null);
                setSelectedCity(null);
                FilterModel country = getSelectedCountry();
                FilterModel previousCountry = getInitialCountry();
                // The initial state and city are kept only while the chosen country still has the
                // preselected id. For example, with intent country "5" and state "12", the first
                // selection of country 5 keeps state 12 so showStates can restore it, but picking
                // country 7 clears it.
                if (!StringsKt.equals(country != null ? country.getId() : null,
                        previousCountry != null ? previousCountry.getId() : null, false)) {
                    setInitialState(null);
                    setInitialCity(null);
                }
                // Both child layouts stay hidden until a response shows the right one.
                binding.stateLayout.setVisibility(View.GONE);
                binding.cityLayout.setVisibility(View.GONE);
                MatchDataStore localStore = NorviRex.getInstance().getLocalStore();
                FilterModel countryModel = getSelectedCountry();
                Integer countryId = countryModel != null && countryModel.getId() != null
                        ? Integer.valueOf(Integer.parseInt(countryModel.getId())) : null;
                // The local store's isHavingState flag picks the path. A value of 1 loads states,
                // with cities loaded later once a state is picked; any other value loads the
                // country's cities straight away with state id -1.
                if (localStore.getCountryById(countryId.intValue()).getIsHavingState() == 1) {
                    loadStates(countryId);
                } else {
                    loadCities(countryId, -1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select State" placeholder added by showStates, so only
                // positions above it are real states.
                if (position > 0) {
                    setSelectedState((FilterModel) binding.stateSpinner.getSelectedItem());
                    setSelectedCity(null);
                    FilterModel state = getSelectedState();
                    FilterModel previousState = getInitialState();
                    if (!StringsKt.equals(state != null ? state.getId() : null,
                            previousState != null ? previousState.getId() : null, false)) {
                        setInitialCity(null);
                    }
                    FilterModel stateModel = getSelectedState();
                    Integer parentId = stateModel != null ? stateModel.getParentId() : null;
                    // The country id comes from the state's parentId, which showStates filled from
                    // the state's country key.
                    int countryId = parentId;
                    FilterModel selected = getSelectedState();
                    Integer stateId = selected != null && selected.getId() != null
                            ? Integer.valueOf(Integer.parseInt(selected.getId())) : null;
                    loadCities(countryId, stateId);
                } else {
                    // Going back to the placeholder clears the state and city and hides the city
                    // spinner until another state is picked.
                    setSelectedState(null);
                    setSelectedCity(null);
                    binding.cityLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select City" placeholder, which stands for no city.
                if (position > 0) {
                    setSelectedCity((FilterModel) binding.citySpinner.getSelectedItem());
                } else {
                    setSelectedCity(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Turns each format into an (id, match type) entry and selects the one whose name equals the
     * chosen format's, ignoring case. If there is no match, position 0 is used; if several match,
     * the last one wins. For example, names [T20, ODI] with "odi" chosen give position 1.
     */
    public final void populateMatchFormats() {
        ArrayList<FilterModel> strings = new ArrayList<>();
        for (BadgeFilterModel matchFormat : badgeMatchFormats) {
            strings.add(new FilterModel(
                    String.valueOf(matchFormat.getId()),
                    String.valueOf(matchFormat.getMatchType()),
                    false));
        }
        int select = 0;
        if (strings.size() > 0) {
            int i = 0;
            while (i < strings.size()) {
                if (StringsKt.equals(strings.get(i).getName(), selectedMatchFormat != null ? selectedMatchFormat.getName() : null, true)) {
                    strings.get(i).setCheck(true);
                    select = i;
                } else {
                    strings.get(i).setCheck(false);
                }
                i++;
            }
        }
        ArrayAdapter<FilterModel> challengeAdapter = new FilterSpinnerAdapter(
                this, R.layout.raw_spinner_item_chart, android.R.id.text1,
                strings);
        challengeAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        binding.matchFormatSpinner.setAdapter(challengeAdapter);
        binding.matchFormatSpinner.setSelection(select);
    }

    /**
     * Works the same way as the format spinner, using the badge type name as the label and for
     * matching.
     */
    public final void populateBadgeTypes() {
        ArrayList<FilterModel> strings = new ArrayList<>();
        for (BadgeFilterModel badgeType : badgeTypes) {
            strings.add(new FilterModel(
                    String.valueOf(badgeType.getId()),
                    String.valueOf(badgeType.getBadgeType()),
                    false));
        }
        int select = 0;
        if (strings.size() > 0) {
            int i = 0;
            while (i < strings.size()) {
                if (StringsKt.equals(strings.get(i).getName(), selectedBadgeType != null ? selectedBadgeType.getName() : null, true)) {
                    strings.get(i).setCheck(true);
                    select = i;
                } else {
                    strings.get(i).setCheck(false);
                }
                i++;
            }
        }
        ArrayAdapter<FilterModel> challengeAdapter = new FilterSpinnerAdapter(
                this, R.layout.raw_spinner_item_chart, android.R.id.text1,
                strings);
        challengeAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        binding.badgeTypeSpinner.setAdapter(challengeAdapter);
        binding.badgeTypeSpinner.setSelection(select);
    }

    public final void populateBadges() {
        Logger.debug("setBadgeData ");
        ArrayList<FilterModel> strings = new ArrayList<>();
        // Only badges of the selected badge type and match format are offered
        ArrayList<BadgeFilterModel> filteredBadges = new ArrayList<>();
        for (BadgeFilterModel badge : badges) {
            // Filtering uses exact, case-sensitive equality, while preselection below ignores
            // case. A null type or format only matches badges whose field is also null.
            if (Objects.equals(badge.getBadgeType(), selectedBadgeType != null ? selectedBadgeType.getName() : null)
                    && Objects.equals(badge.getMatchType(), selectedMatchFormat != null ? selectedMatchFormat.getName() : null)) {
                filteredBadges.add(badge);
            }
        }
        for (BadgeFilterModel badge : filteredBadges) {
            strings.add(new FilterModel(
                    String.valueOf(badge.getId()),
                    String.valueOf(badge.getBadgeName()),
                    false));
        }
        int select = 0;
        if (strings.size() > 0) {
            int i = 0;
            // The bound equals strings.size(), because exactly one entry was added per filtered
            // badge.
            while (i < filteredBadges.size()) {
                if (StringsKt.equals(strings.get(i).getName(), selectedBadge != null ? selectedBadge.getName() : null, true)) {
                    strings.get(i).setCheck(true);
                    select = i;
                } else {
                    strings.get(i).setCheck(false);
                }
                i++;
            }
        }
        ArrayAdapter<FilterModel> challengeAdapter = new FilterSpinnerAdapter(
                this, R.layout.raw_spinner_item_chart, android.R.id.text1,
                strings);
        challengeAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        binding.badgeSpinner.setAdapter(challengeAdapter);
        binding.badgeSpinner.setSelection(select);
        // An empty badge spinner gives no item selection, so the chosen badge and its description
        // are cleared here. Without this, a badge from the previous format or type would be
        // returned on apply.
        if (strings.isEmpty()) {
            setSelectedBadge(null);
            if (binding.badgeDescText != null) {
                binding.badgeDescText.setText("");
            }
        }
    }

    /**
     * Builds the country spinner from the local store's active countries, comparing ids as
     * integers against the intent's country to pick the start position. The list is appended to
     * without clearing and is only called from onCreate. With no active countries, no adapter is
     * set.
     */
    public final void populateCountries() {
        ArrayList<Country> countryArrayList = NorviRex.getInstance().getLocalStore().getActiveCountries();
        FilterModel filterModel;
        int select = 0;
        if (countryArrayList.size() > 0) {
            for (int i = 0; i < countryArrayList.size(); i++) {
                filterModel = new FilterModel();
                filterModel.setId("" + countryArrayList.get(i).getPk_CountryId());
                filterModel.setName(countryArrayList.get(i).getCountryName());
                filterModel.setCheck(false);
                if (initialCountry != null && initialCountry.getId() != null
                        && Integer.parseInt(filterModel.getId()) == Integer.parseInt(initialCountry.getId())) {
                    filterModel.setCheck(true);
                    select = i;
                }
                countries.add(filterModel);
            }
            ArrayAdapter<FilterModel> challengeAdapter = new FilterSpinnerAdapter(
                    this, R.layout.raw_spinner_item_chart, android.R.id.text1,
                    countries);
            challengeAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            binding.countrySpinner.setAdapter(challengeAdapter);
            binding.countrySpinner.setSelection(select);
        }
    }

    /**
     * Shows a progress dialog and queues the states request with the device id and access token;
     * StatesResponseHandler dismisses the dialog and hands the result to showStates.
     */
    public final void loadStates(int countryId) {
        Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("getStates",
                NorviRex.apiService.getStatesData(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), countryId),
                new StatesResponseHandler(dialog, this));
    }

    /**
     * Same as loadStates but for cities. The state id is -1 when the country has no states, and
     * the result arrives through CitiesResponseHandler in showCities.
     */
    public final void loadCities(int countryId, int stateId) {
        Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("getCities",
                NorviRex.apiService.getCitiesData(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), countryId, stateId),
                new CitiesResponseHandler(dialog, this));
    }

    /**
     * Only the location spinners are reset; format, type and badge keep their choices. Country
     * position 0 is the first real country, and its listener then clears state and city and
     * reloads them.
     */
    public final void resetSpinners() {
        binding.countrySpinner.setSelection(0);
        if (binding.stateLayout.getVisibility() == View.VISIBLE) {
            binding.stateSpinner.setSelection(0);
            selectedState = null;
        }
        if (binding.cityLayout.getVisibility() == View.VISIBLE) {
            binding.citySpinner.setSelection(0);
            selectedCity = null;
        }
    }

    /**
     * Finishes without setResult, so the caller gets the default cancelled result and keeps its
     * old filter.
     */
    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back, so it also returns no result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btnApplyFilter) {
            if (id == R.id.btnResetFilter) {
                resetSpinners();
            }
        } else {
            AppUtils.hideKeyboard(this);
            Logger.debug("Team data " + "");
            Intent returnIntent = new Intent();
            // Results use the same keys that onCreate reads, so the caller can pass them back in
            // on the next launch; the country, state and city extras carry whole models, not bare
            // ids.
            returnIntent.putExtra("extra_bedge_type_selected", selectedBadgeType);
            returnIntent.putExtra("extra_match_format_selected", selectedMatchFormat);
            returnIntent.putExtra("extra_bedge_selected", selectedBadge);
            returnIntent.putExtra("extra_country_id", selectedCountry);
            returnIntent.putExtra("extra_state_id", selectedState);
            returnIntent.putExtra("city_id", selectedCity);
            setResult(RESULT_OK, returnIntent);
            finish();
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        }
    }

    /**
     * Rebuilds the state spinner with a "Select State" placeholder at index 0 (id -1) and
     * preselects initialState by integer id. An empty response hides both the state and city
     * layouts and leaves the old adapter in place.
     */
    public final void showStates(ArrayList<State> states) {
        binding.stateLayout.setVisibility(View.VISIBLE);
        this.states.clear();
        FilterModel filterModel = new FilterModel();
        filterModel.setId("-1");
        filterModel.setName("Select State");
        filterModel.setCheck(false);
        this.states.add(filterModel);
        int select = 0;
        if (states.size() > 0) {
            for (int i = 0; i < states.size(); i++) {
                filterModel = new FilterModel();
                filterModel.setId("" + states.get(i).getPkStateId());
                filterModel.setParentId(states.get(i).getFkCountryId());
                filterModel.setName(states.get(i).getStateName());
                filterModel.setCheck(false);
                if (initialState != null && initialState.getId() != null
                        && Integer.parseInt(filterModel.getId()) == Integer.parseInt(initialState.getId())) {
                    filterModel.setCheck(true);
                    // Offset by the "Select State" entry at position 0
                    select = i + 1;
                }
                this.states.add(filterModel);
            }
            ArrayAdapter<FilterModel> challengeAdapter = new FilterSpinnerAdapter(
                    this, R.layout.raw_spinner_item_chart, android.R.id.text1,
                    this.states);
            challengeAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            binding.stateSpinner.setAdapter(challengeAdapter);
            binding.stateSpinner.setSelection(select);
        } else {
            binding.stateLayout.setVisibility(View.GONE);
            binding.cityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the city spinner in the same way as showStates, but the placeholder is added only
     * when the response is not empty, and an empty response hides just the city layout.
     */
    public final void showCities(ArrayList<City> cityArrayList) {
        binding.cityLayout.setVisibility(View.VISIBLE);
        cities.clear();
        FilterModel filterModel;
        int select = 0;
        if (cityArrayList.size() > 0) {
            filterModel = new FilterModel();
            filterModel.setId("-1");
            filterModel.setName("Select City");
            filterModel.setCheck(false);
            cities.add(filterModel);
            for (int i = 0; i < cityArrayList.size(); i++) {
                FilterModel city = new FilterModel();
                city.setId("" + cityArrayList.get(i).getPkCityId());
                city.setParentId(cityArrayList.get(i).getFkStateId());
                city.setName(cityArrayList.get(i).getCityName());
                city.setCheck(false);
                if (initialCity != null && initialCity.getId() != null
                        && Integer.parseInt(city.getId()) == Integer.parseInt(initialCity.getId())) {
                    city.setCheck(true);
                    // Offset by the "Select City" entry at position 0
                    select = i + 1;
                }
                cities.add(city);
            }
            ArrayAdapter<FilterModel> challengeAdapter = new FilterSpinnerAdapter(
                    this, R.layout.raw_spinner_item_chart, android.R.id.text1,
                    cities);
            challengeAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            binding.citySpinner.setAdapter(challengeAdapter);
            binding.citySpinner.setSelection(select);
        } else {
            binding.cityLayout.setVisibility(View.GONE);
        }
    }

    public final FilterModel getSelectedMatchFormat() {
        return selectedMatchFormat;
    }

    public final FilterModel getSelectedState() {
        return selectedState;
    }

    public final FilterModel getInitialState() {
        return initialState;
    }

    public final void setInitialCity(FilterModel initialCity) {
        this.initialCity = initialCity;
    }

    public final void setSelectedBadge(FilterModel selectedBadge) {
        this.selectedBadge = selectedBadge;
    }

    public final void setSelectedBadgeType(FilterModel selectedBadgeType) {
        this.selectedBadgeType = selectedBadgeType;
    }

    public final void setSelectedCity(FilterModel selectedCity) {
        this.selectedCity = selectedCity;
    }

    public final void setSelectedCountry(FilterModel selectedCountry) {
        this.selectedCountry = selectedCountry;
    }

    public final void setSelectedMatchFormat(FilterModel selectedMatchFormat) {
        this.selectedMatchFormat = selectedMatchFormat;
    }

    public final void setSelectedState(FilterModel selectedState) {
        this.selectedState = selectedState;
    }

    public final void setInitialState(FilterModel initialState) {
        this.initialState = initialState;
    }

    public final ArrayList<BadgeFilterModel> getBadges() {
        return badges;
    }

    public final FilterModel getInitialCountry() {
        return initialCountry;
    }

    public final FilterModel getSelectedBadge() {
        return selectedBadge;
    }

    public final FilterModel getSelectedBadgeType() {
        return selectedBadgeType;
    }

    public final FilterModel getSelectedCountry() {
        return selectedCountry;
    }

    /**
     * Has no members; the static companion field holds its single instance.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
