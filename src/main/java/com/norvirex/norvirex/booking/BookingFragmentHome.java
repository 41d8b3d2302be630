/*
 * Drives the booking home screen: it loads service categories from the server, caches the raw JSON
 * in shared preferences, and shows them as a three-column grid. Selecting a category, directly or
 * through a pending type, makes showEcoSystem swap a matching child listing fragment into the
 * container and set up the header, the register button and the numeric selectedType code. That
 * code then steers the filter screen, the sort and location buttons, the title count and the
 * register flow. City filters are kept as one comma-separated id string per category. The filter
 * screen's result is fanned out to whichever child fragments are live, and the location label and
 * menu badge are redrawn from it. One-time guided showcases chain from location help to sort help
 * to the host's next showcase.
 */
package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.GlobalSearchActivityV1;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.filter.FilterActivity;
import com.norvirex.norvirex.model.EcoSystemModel;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import threading.MainThreadRunner;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

import com.norvirex.norvirex.marketplace.PromoteServiceToMarketFragmentKt;

import app.api.ApiCallback;
import app.api.ApiClient;

/**
 * Implements the swipe-to-refresh callback so a pull on laySwipeRefresh refetches the category
 * list; the view fields below are bound by ButterKnife in onCreateView and stay null until then.
 */
public class BookingFragmentHome extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.layHeader)
    public LinearLayout layHeader;
    @BindView(R.id.tvPageTitle)
    public TextView tvPageTitle;
    @BindView(R.id.ivCurrentLocation)
    public ImageView ivCurrentLocation;
    @BindView(R.id.tvPost)
    TextView tvPost;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;
    @BindView(R.id.lnrEcosystemHome)
    public LinearLayout lnrEcosystemHome;
    @BindView(R.id.layRootContainer)
    public LinearLayout layRootContainer;
    @BindView(R.id.ivSort)
    public ImageView ivSort;
    @BindView(R.id.laySwipeRefresh)
    public SwipeRefreshLayout laySwipeRefresh;
    /**
     * Category code kept as a string and parsed with Integer.parseInt by every switch: 0 academy,
     * 1 umpire, 2 scorer, 3 commentator, 4 ground, 5 shop, 6 organiser, 7 live stream provider, 8
     * special category, and -1 while no category has been opened.
     */
    public String selectedType = "-1";
    /**
     * Comma-separated city ids for each category, sent to FilterActivity and to the child
     * fragments; loadCityFilter resets every one of them to the single saved city id.
     */
    public String academyFilter = "";
    public String shopFilter = "";
    public String groundFilter = "";
    public String umpireFilter = "";
    public String scorerFilter = "";
    public String commentatorFilter = "";
    public String organiserFilter = "";
    public String streamProviderFilter = "";
    public String allFilter = "";
    public String otherServiceFilter = "";
    /**
     * Read from the host intent's "pos" extra in onViewCreated, defaulting to 0.
     */
    public int initialPos = 0;
    /**
     * Number of ids in the last parsed filter, set by updateChangeLocationText and shown on the
     * menu badge by onPrepareOptionsMenu; it starts at 1, so the badge shows a count before any
     * filter is parsed.
     */
    public int resultCount = 1;
    /**
     * typeText of the last category opened by showEcoSystem, reused as the analytics tab name in
     * logRegisterClick.
     */
    public String currentType = "";
    /**
     * Passed as the "filterMap" extra to FilterActivity; onViewCreated puts the location label
     * under key 0.
     */
    public HashMap<Integer, String> filterMap = new HashMap<>();
    public boolean loaded = false;
    /**
     * Categories in server order; grid positions index straight into this list, so it must match
     * the adapter's data.
     */
    public ArrayList<EcoSystemModel> ecoSystems = new ArrayList<>();
    /**
     * Ids of the user's own scorer, commentator, umpire and organiser entries, taken from the raw
     * JSON "id" field; 0 means the user has none, and the register flow is offered instead of the
     * profile.
     */
    public int scorerId;
    public int commentatorId;
    public int umpireId;
    /**
     * True when the user owns an entry of that category, meaning an entry whose isMyDisplay is 1.
     */
    public boolean hasAcademy;
    public boolean hasGround;
    public boolean hasShop;
    /**
     * Action view of the filter menu item and its count label, looked up again on each
     * onPrepareOptionsMenu.
     */
    public View menuFilterView;
    public TextView filterCountView;
    /**
     * Category last tapped in the grid or opened by showEcoSystem; openFilter, the register button
     * for code 8 and updateChangeLocationText read it.
     */
    public EcoSystemModel selectedEcoSystem;
    public int organiserId;
    public boolean hasStreamProvider;
    /**
     * City id resolved by loadCityFilter from saved preferences or from the user's profile.
     */
    public int cityId;

    @BindView(R.id.recycleTop)
    public RecyclerView recycleTop;
    /**
     * Child listing fragments; showEcoSystem calls clearFragments and then creates only the
     * fragment for the chosen category.
     */
    public BookUmpireFragment umpireFragment;
    public BookCoachFragment coachFragment;
    public ShopsFragment shopsFragment;
    public BookGroundFragment groundFragment;
    public BookScorerFragment scorerFragment;
    public BookCommentatorFragment commentatorFragment;
    public BookTournamentOrganizerFragment organiserFragment;
    public BookStreamProviderFragment streamProviderFragment;
    public OtherServiceProviderFragment otherServiceFragment;
    /**
     * Showcase currently on screen; each new showcase hides this one before replacing it.
     */
    public ShowcaseViewBuilder showcase;
    /**
     * Set when a register screen is opened, so onResume refetches the categories and the ownership
     * flags pick up the new registration.
     */
    public boolean needsReload = false;
    /**
     * Category type to open once the list is loaded; both loaders call selectEcoSystemByType with
     * it after setting the adapter.
     */
    public String pendingType = "";

    /**
     * Shows the one-time location help, or moves on to the sort help once it was shown.
     */
    public final void showLocationHelpIfNeeded() {
        // The flag is read now but is only set after the delayed showcase actually runs, so
        // leaving the screen within the delay means the help shows again next time.
        boolean locationHelpShown = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getBoolean("pref_key_current_location_help", false);

        if (locationHelpShown) {
            showSortHelpIfNeeded();
            return;
        }

        // Delays 700 ms so the header is laid out before the showcase is anchored to
        // ivCurrentLocation; Handler() binds to the calling thread's looper, and the catch covers
        // a failure to create it.
        try {
            new Handler().postDelayed(() -> {
                // The fragment may have been detached during the delay; returning here also leaves
                // the preference unset.
                if (!isAdded()) {
                    return;
                }
                showLocationShowcase(ivCurrentLocation);
                SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putBoolean("pref_key_current_location_help", true);
            }, 700);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the one-time sort help, or hands the showcase chain on to the host once it was shown.
     */
    public final void showSortHelpIfNeeded() {

        // Sort help
        boolean sortHelpShown = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getBoolean("pref_key_sort_help", false);

        // After sort help has been seen, the chain is handed on only when the host is a
        // NewsFeedActivity, which shows its next showcase.
        if (sortHelpShown) {
            if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
                ((NewsFeedActivity) getActivity()).showNextShowcase();
            }
            return;
        }

        try {
            // Same 700 ms delay as the location help; the preference is marked after
            // showSortShowcase returns.
            new Handler().postDelayed(() -> {
                showSortShowcase(ivSort);
                SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putBoolean("pref_key_sort_help", true);
            }, 700);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a comma separated id list and refreshes the location label with it.
     */
    public final ArrayList<Integer> parseFilterIds(String filterData) {
        // Example: "12, 34,56" splits on commas with any surrounding whitespace into [12, 34, 56]
        // and relabels with city 12 and a count of 3; a piece that is not an integer makes
        // Integer.valueOf throw NumberFormatException.
        ArrayList<Integer> filterTeamList = new ArrayList<>();
        if (!AppUtils.isEmptyString(filterData)) {
            List<String> filterList = Arrays.asList(filterData.split("\\s*,\\s*"));
            for (int j = 0; j < filterList.size(); j++) {
                int teamId = Integer.valueOf(filterList.get(j));
                filterTeamList.add(teamId);
            }
            // Only the first id is named in the label; the count lets updateChangeLocationText
            // append " + n" for the rest.
            updateChangeLocationText(filterTeamList.get(0), filterList.size());
        } else {
            // An empty filter yields an empty list and a count of 0, which also hides the menu
            // badge once the label refresh invalidates the menu.
            updateChangeLocationText(0, 0);
        }
        return filterTeamList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers the search and filter menu before the superclass create runs, so
        // onCreateOptionsMenu and onPrepareOptionsMenu are called for this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inside EcosystemListingActivityKt the white-icon variant of the menu is inflated; any
        // other host gets the default one.
        if (getActivity() instanceof EcosystemListingActivityKt) {
            inflater.inflate(R.menu.menu_home_seach_filter_white, menu);
        } else {
            inflater.inflate(R.menu.menu_home_seach_filter, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ecosysystem_landing, container, false);
        // Binds the @BindView fields; every view field is null until this runs.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Loads the category list from the server, caches it, rebuilds the grid and the ownership
     * state, then opens pendingType if one is set. It is called on pull to refresh, on resume
     * after a registration, and from reloadIfAdded when there is no cache.
     */
    public void fetchEcoSystems() {
        // Sends the device id, access token and app version code; the callback runs after the
        // request ends and may find the fragment already detached.
        ApiClient.enqueue("get_eco_system_detail", NorviRex.apiService.getEcoSystemDetail(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), String.valueOf(AppUtils.getAppVersionCode(getActivity()))), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse resp) {
                // A detached fragment has no context for views or preferences, so a late response
                // is dropped without touching the refresh spinner.
                if (!isAdded()) {
                    return;
                }
                // Stops the pull-to-refresh spinner whether the request failed or succeeded.
                laySwipeRefresh.setRefreshing(false);
                if (err != null) {
                    Logger.log("err " + err);
                    return;
                }

                try {
                    Gson gson = new Gson();

                    JSONArray data = resp.getJsonArray();

                    Logger.log("get_eco_system_detail: " + data);

                    // Ownership state is cleared before the empty check, so an empty or null array
                    // leaves the previous list and adapter in place while the flags and ids read
                    // as not owned.
                    hasAcademy = false;
                    hasGround = false;
                    hasShop = false;
                    hasStreamProvider = false;
                    scorerId = 0;
                    commentatorId = 0;
                    umpireId = 0;
                    organiserId = 0;

                    if (data != null && data.length() > 0) {
                        ecoSystems.clear();
                        // Caches the raw array so loadCachedEcoSystems can rebuild the grid
                        // without the network, on a later view creation or in setPendingType.
                        SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putString("pref_booking_data", data.toString());

                        for (int i = 0; i < data.length(); i++) {
                            // Each element is read twice: Gson fills the model, and the raw
                            // JSONObject supplies the "id" through optInt, which gives 0 when the
                            // field is missing or not a number.
                            EcoSystemModel ecoSystem = gson.fromJson(data.getJSONObject(i).toString(), EcoSystemModel.class);
                            ecoSystems.add(ecoSystem);

                            // Only entries with isMyDisplay equal to 1 mark ownership; if several
                            // owned entries share a type, the last one's id wins.
                            if (ecoSystem.typeText.equalsIgnoreCase("ACADEMY") && ecoSystem.isMyDisplay == 1) {
                                hasAcademy = true;
                            } else if (ecoSystem.typeText.equalsIgnoreCase("GROUND") && ecoSystem.isMyDisplay == 1) {
                                hasGround = true;
                            } else if (ecoSystem.typeText.equalsIgnoreCase("SHOP") && ecoSystem.isMyDisplay == 1) {
                                hasShop = true;
                            } else if (ecoSystem.typeText.equalsIgnoreCase("SCORER") && ecoSystem.isMyDisplay == 1) {
                                scorerId = data.getJSONObject(i).optInt("id");
                            } else if (ecoSystem.typeText.equalsIgnoreCase("COMMENTATOR") && ecoSystem.isMyDisplay == 1) {
                                commentatorId = data.getJSONObject(i).optInt("id");
                            } else if (ecoSystem.typeText.equalsIgnoreCase("UMPIRE") && ecoSystem.isMyDisplay == 1) {
                                umpireId = data.getJSONObject(i).optInt("id");
                            } else if (ecoSystem.typeText.equalsIgnoreCase("ORGANISER") && ecoSystem.isMyDisplay == 1) {
                                organiserId = data.getJSONObject(i).optInt("id");
                            } else if (ecoSystem.typeText.equalsIgnoreCase("LIVE_STREAM_PROVIDER") && ecoSystem.isMyDisplay == 1) {
                                hasStreamProvider = true;
                            }
                        }

                        // A new adapter is built on every successful load instead of updating the
                        // old one; the grid's click listener reads ecoSystems directly, the same
                        // list this adapter holds.
                        EcoSystemAdapter ecoSystemAdapter = new EcoSystemAdapter(R.layout.raw_eco_system_card, ecoSystems);
                        recycleTop.setAdapter(ecoSystemAdapter);

                        // Applies a type requested before the data was ready; pendingType is not
                        // cleared here, so each later load opens it again.
                        if (!AppUtils.isEmptyString(pendingType)) {
                            selectEcoSystemByType(pendingType);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Remembers a category to open and tries the cache first; with no cache, a network fetch runs
     * only inside EcosystemListingActivityKt or NewsFeedActivity, and fetchEcoSystems then applies
     * the pending type.
     */
    public void setPendingType(String type) {
        this.pendingType = type;
        loadCachedEcoSystems();
    }

    /**
     * Opens FilterActivity preloaded with the open category's title and current city ids.
     */
    public void openFilter() {
        // getString and the intent below need the fragment to be attached.
        if (!isAdded()) {
            return;
        }

        // Request code 501 is matched in onActivityResult, which reads the chosen ids back as a
        // comma-separated string.
        Intent filterIntent = new Intent(getActivity(), FilterActivity.class);
        filterIntent.putExtra("filterMap", filterMap);

        // Picks the title and current ids for the open category; parseFilterIds also refreshes the
        // location label on the way. A selectedType outside -1 to 8 sends no title or ids, and a
        // non-numeric one throws NumberFormatException.
        switch (Integer.parseInt(selectedType)) {
            case 0:
                filterIntent.putExtra("title", getString(R.string.filter) + " Cricket Academies");
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterIds(academyFilter));
                break;
            case 1:
                filterIntent.putExtra("title", getString(R.string.filter) + " " + getString(R.string.umpire));
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterIds(umpireFilter));
                break;
            case 2:
                filterIntent.putExtra("title", getString(R.string.filter_scorer));
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterIds(scorerFilter));
                break;
            case 3:
                filterIntent.putExtra("title", getString(R.string.filter_commentator));
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterIds(commentatorFilter));
                break;
            case 4:
                filterIntent.putExtra("title", getString(R.string.filter_ground));
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterIds(groundFilter));
                break;
            case 5:
                filterIntent.putExtra("title", getString(R.string.filter_shops));
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterIds(shopFilter));
                break;
            case 6:
                filterIntent.putExtra("title", getString(R.string.filter_organisers));
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterIds(organiserFilter));
                break;
            case 7:
                filterIntent.putExtra("title", getString(R.string.filter_live_stream_provider));
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterIds(streamProviderFilter));
                break;
            case 8:
                filterIntent.putExtra("title", getString(R.string.filter_ecosystem));
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterIds(otherServiceFilter));
                break;
            case -1:
                filterIntent.putExtra("title", getString(R.string.filter_ecosystem));
                filterIntent.putIntegerArrayListExtra("filter_team_data", parseFilterIds(allFilter));
                break;
        }

        // Special categories override the title with their own and also send their typeText,
        // whatever code the switch used.
        if (selectedEcoSystem != null && selectedEcoSystem.isSpecialEcoSystem == 1) {
            filterIntent.putExtra("typeText", selectedEcoSystem.typeText);
            filterIntent.putExtra("title", getString(R.string.filter) + " " + selectedEcoSystem.title);
        }
        // The code goes as a string, for example "4" for grounds.
        filterIntent.putExtra("type", selectedType);

        startActivityForResult(filterIntent, 501);
    }

    /**
     * Receives the filter screen's choice (501) or the return from the organiser edit screen
     * (302).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a back press, change nothing, so a request code
        // 302 result also needs RESULT_OK before the organiser list reloads.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 501 && data != null) {
            // filterData is a comma-separated id list such as "12,34"; the same string is stored
            // in each live category's filter field and passed to that category's fragment.
            String filterData = data.getStringExtra("filter_team_data");

            ArrayList<Integer> filterTeamList = parseFilterIds(filterData);

            // Example: "12,34" gives a list of two, so the label names city 12 followed by " + 1";
            // an empty string gives a count of 0 and the location_in_square text.
            if (filterTeamList.size() > 0) {
                updateChangeLocationText(filterTeamList.get(0), filterTeamList.size());
            } else {
                updateChangeLocationText(0, 0);
            }

            // Each child is updated only if its reference is set and it is still attached to an
            // activity; showEcoSystem creates only the chosen category's fragment, so this
            // normally reaches the visible list.
            if (coachFragment != null && coachFragment.getActivity() != null) {
                academyFilter = filterData;
                coachFragment.filterByCity(filterData);
            } else {
                Logger.debug("LOG_TAG", "BookCoachFragment is not initialized");
            }
            if (shopsFragment != null && shopsFragment.getActivity() != null) {
                shopFilter = filterData;
                shopsFragment.reloadForCity(filterData);
            } else {
                Logger.debug("LOG_TAG", "shopsFragment is not initialized");
            }
            if (groundFragment != null && groundFragment.getActivity() != null) {
                groundFilter = filterData;
                groundFragment.loadByCity(filterData);
            } else {
                Logger.debug("LOG_TAG", "BookGroundFragment is not initialized");
            }

            if (umpireFragment != null && umpireFragment.getActivity() != null) {
                umpireFilter = filterData;
                umpireFragment.applyFilter(filterData);
            } else {
                Logger.debug("LOG_TAG", "BookUmpireFragment is not initialized");
            }

            if (scorerFragment != null && scorerFragment.getActivity() != null) {
                scorerFilter = filterData;
                scorerFragment.applyFilter(filterData);
            } else {
                Logger.debug("LOG_TAG", "BookScorerFragment is not initialized");
            }

            if (commentatorFragment != null && commentatorFragment.getActivity() != null) {
                commentatorFilter = filterData;
                commentatorFragment.applyFilter(filterData);
            } else {
                Logger.debug("LOG_TAG", "BookScorerFragment is not initialized");
            }

            if (organiserFragment != null && organiserFragment.getActivity() != null) {
                organiserFilter = filterData;
                organiserFragment.reloadForCity(filterData);
            } else {
                Logger.debug("LOG_TAG", "BookScorerFragment is not initialized");
            }

            if (streamProviderFragment != null && streamProviderFragment.getActivity() != null) {
                streamProviderFilter = filterData;
                streamProviderFragment.onFilterChanged(filterData);
            } else {
                Logger.debug("LOG_TAG", "BookScorerFragment is not initialized");
            }

            if (otherServiceFragment != null && otherServiceFragment.getActivity() != null) {
                otherServiceFilter = filterData;
                otherServiceFragment.applyCityFilter(filterData);
            } else {
                Logger.debug("LOG_TAG", "otherServiceProviderFragment is not initialized");
            }

            // With no category open (code -1) the choice becomes the default for all categories:
            // the first id and its city name are saved and the saved coordinates are zeroed, so
            // updateChangeLocationText labels by city name instead of by the your_location text.
            if (!AppUtils.isEmptyString(selectedType) && selectedType.equalsIgnoreCase("-1")) {
                allFilter = filterData;
                Logger.log("filterTeamList " + filterTeamList.size());
                if (filterTeamList.size() > 0) {
                    SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putInt("key_eco_system_city_id", filterTeamList.get(0));

                    String address = NorviRex.getInstance().getLocalStore().getCityName(filterTeamList.get(0));
                    SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putString("key_eco_system_address", address);
                    SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putDouble("key_eco_latitude", (double) 0);
                    SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putDouble("key_eco_longitude", (double) 0);
                    // loadCityFilter then rewrites every category's filter string, allFilter
                    // included, to that first id alone; for "12,34" each one becomes "12".
                    loadCityFilter();
                }
            }
        } else if (requestCode == 302) {
            // Returning from the organiser edit screen opened by the register button reloads the
            // organiser list with its current filter.
            if (organiserFragment != null && organiserFragment.getActivity() != null) {
                organiserFragment.reloadForCity(organiserFilter);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Opens global search scoped to ecosystems; analytics failures are printed and ignored, so
        // they do not block navigation.
        if (item.getItemId() == R.id.action_search) {
            Intent i = new Intent(getActivity(), GlobalSearchActivityV1.class);
            i.putExtra("extra_search_type", "ecosystem");
            startActivity(i);
            AppUtils.applyActivityTransition(getActivity(), true);
            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("global_search_visit", "type", "Ecosystem");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs after every invalidateOptionsMenu, including the one updateChangeLocationText
        // issues, so the badge is redrawn from resultCount after each label change; the filter
        // item must have an action view with a txtCount child.
        menuFilterView = menu.findItem(R.id.action_filter).getActionView();
        filterCountView = menuFilterView.findViewById(R.id.txtCount);
        menuFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });
        updateFilterBadge(resultCount);
    }

    @Override
    public void onResume() {
        super.onResume();

        // needsReload was set before a register screen opened; clearing it first limits this to
        // one refetch per return.
        if (needsReload) {
            needsReload = false;
            fetchEcoSystems();
        }
    }

    /**
     * Shows count on the filter badge, or hides the badge for 0; for example 3 shows "3".
     */
    public void updateFilterBadge(int count) {
        // Nothing happens before onPrepareOptionsMenu has found the count view; the change itself
        // is posted through MainThreadRunner.
        if (filterCountView != null) {
            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        filterCountView.setVisibility(View.GONE);
                    } else {
                        filterCountView.setVisibility(View.VISIBLE);
                        filterCountView.setText(String.valueOf(count));
                    }
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Three-column grid for the category cards.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        recycleTop.setLayoutManager(mLayoutManager);

        // A tap at position i reads ecoSystems.get(i), so the list must match the adapter's data;
        // it opens EcosystemListingActivityKt for that type rather than switching fragments in
        // place.
        recycleTop.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                selectedEcoSystem = ecoSystems.get(i);
                Intent intent = new Intent(getActivity(), EcosystemListingActivityKt.class);
                intent.putExtra("ecosystemType", ecoSystems.get(i).typeText);
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("ecosystem_click", "tabName", selectedEcoSystem.typeText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Key 0 of filterMap carries the location label that FilterActivity receives.
        filterMap.put(0, getString(R.string.location));

        initialPos = getActivity().getIntent().getIntExtra("pos", 0);

        // Fills the address label and seeds every filter string with the saved or profile city
        // before any category opens.
        loadCityFilter();

        tvAddress.setSelected(true);

        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });

        // Only umpire, scorer and commentator, the codes to which showEcoSystem gives a help icon,
        // show the info dialog; other codes do nothing.
        tvPageTitle.setOnClickListener(v -> {
            String ecoSystemLabel = "";

            if (selectedType.equalsIgnoreCase("1")) {
                ecoSystemLabel = "umpires";
            } else if (selectedType.equalsIgnoreCase("2")) {
                ecoSystemLabel = "scorers";
            } else if (selectedType.equalsIgnoreCase("3")) {
                ecoSystemLabel = "commentators";
            }

            if (!AppUtils.isEmptyString(ecoSystemLabel)) {
                AppUtils.showAlertDialog(getActivity(), "", getString(R.string.ecosystem_info_msg, ecoSystemLabel), "",
                        true, 4, getString(R.string.btn_ok), "", null, false);
            }
        });

        tvPost.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logged-out users get the login prompt whatever the code.
                if (NorviRex.getInstance().isLoggedOut()) {
                    showLoginPrompt();
                } else {
                    Intent intent;
                    // Code -1 matches no case and does nothing. For each category an owner goes to
                    // the management or profile screen; otherwise needsReload is set so onResume
                    // refetches ownership after registering, the register screen opens and the
                    // click is logged.
                    switch (Integer.parseInt(selectedType)) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                            // The inner switch repeats the outer code to pick the screen; codes 6
                            // and 8 are handled below because 6 starts for a result or shows a
                            // prompt and 8 reads ownership from selectedEcoSystem.
                            switch (Integer.parseInt(selectedType)) {
                                case 0:
                                    // Academies, grounds, shops and stream providers share
                                    // MyAcademiesActivityKt and are told apart by the
                                    // ecosystemType extra.
                                    if (hasAcademy) {
                                        intent = new Intent(getActivity(), MyAcademiesActivityKt.class);
                                        intent.putExtra("ecosystemType", "ACADEMY");
                                    } else {
                                        needsReload = true;
                                        intent = new Intent(getActivity(), RegisterAcademyActivityKt.class);
                                        logRegisterClick();
                                    }
                                    startActivity(intent);
                                    break;
                                case 1:
                                    // Umpire, scorer and commentator owners open their own profile
                                    // by id; an id of 0 means not registered.
                                    if (umpireId > 0) {
                                        intent = new Intent(getActivity(), ServicesProfileActivity.class);
                                        intent.putExtra("ecosystemId", umpireId);
                                    } else {
                                        needsReload = true;
                                        intent = new Intent(getActivity(), AddUmpireActivityKt.class);
                                        logRegisterClick();
                                    }
                                    startActivity(intent);
                                    break;
                                case 2:
                                    if (scorerId > 0) {
                                        intent = new Intent(getActivity(), ServicesProfileActivity.class);
                                        intent.putExtra("ecosystemId", scorerId);
                                    } else {
                                        needsReload = true;
                                        intent = new Intent(getActivity(), AddScorerActivityKt.class);
                                        logRegisterClick();
                                    }
                                    startActivity(intent);
                                    break;
                                case 3:
                                    if (commentatorId > 0) {
                                        intent = new Intent(getActivity(), ServicesProfileActivity.class);
                                        intent.putExtra("ecosystemId", commentatorId);
                                    } else {
                                        needsReload = true;
                                        intent = new Intent(getActivity(), AddCommentatorActivityKt.class);
                                        logRegisterClick();
                                    }
                                    startActivity(intent);
                                    break;
                                case 4:
                                    if (hasGround) {
                                        intent = new Intent(getActivity(), MyAcademiesActivityKt.class);
                                        intent.putExtra("ecosystemType", "GROUND");
                                    } else {
                                        needsReload = true;
                                        intent = new Intent(getActivity(), RegisterGroundActivityKt.class);
                                        logRegisterClick();
                                    }
                                    startActivity(intent);
                                    break;
                                case 5:
                                    if (hasShop) {
                                        intent = new Intent(getActivity(), MyAcademiesActivityKt.class);
                                        intent.putExtra("ecosystemType", "SHOP");
                                    } else {
                                        needsReload = true;
                                        intent = new Intent(getActivity(), RegisterShopActivityKt.class);
                                        logRegisterClick();
                                    }
                                    startActivity(intent);
                                    break;
                                case 7:
                                    if (hasStreamProvider) {
                                        intent = new Intent(getActivity(), MyAcademiesActivityKt.class);
                                        intent.putExtra("ecosystemType", "LIVE_STREAM_PROVIDER");
                                    } else {
                                        needsReload = true;
                                        intent = new Intent(getActivity(), AddLiveStreamProviderActivityKt.class);
                                        logRegisterClick();
                                    }
                                    startActivity(intent);
                                    break;
                            }
                            break;

                        case 6:
                            // Request code 302 brings control back to onActivityResult, which
                            // reloads the organiser list; without a profile a confirmation dialog
                            // is shown instead of opening a screen directly.
                            if (organiserId > 0) {
                                intent = new Intent(getActivity(), TournamentOrganizersDetailsActivityKt.class);
                                intent.putExtra("ecosystemId", organiserId);
                                intent.putExtra("is_tournament_edit", true);
                                startActivityForResult(intent, 302);

                            } else {
                                needsReload = true;
                                showRegisterTournamentPrompt();
                                logRegisterClick();
                            }
                            break;

                        case 8:
                            // Special categories read ownership from the selected model and pass
                            // the model on as the ecosystemData extra; code 8 is only ever set by
                            // showEcoSystem, which sets selectedEcoSystem in the same call.
                            if (selectedEcoSystem.isMyDisplay == 1) {
                                intent = new Intent(getActivity(), MyAcademiesActivityKt.class);
                                intent.putExtra("ecosystemType", "OTHER_SERVICE_PROVIDER");
                                intent.putExtra("ecosystemData", selectedEcoSystem);
                                startActivity(intent);
                            } else {
                                needsReload = true;
                                intent = new Intent(getActivity(), AddUpdateOtherServiceProviderActivityKt.class);
                                intent.putExtra("ecosystemData", selectedEcoSystem);
                                startActivity(intent);
                                logRegisterClick();
                            }
                            break;
                    }
                }
            }
        });
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tap to the open child fragment's own sort label, so the sort
                // options live in the child; code -1 or an unset child does nothing.
                switch (Integer.parseInt(selectedType)) {
                    case 0:
                        if (coachFragment != null) {
                            coachFragment.tvSort.callOnClick();
                        }
                        break;
                    case 1:
                        if (umpireFragment != null) {
                            umpireFragment.tvSort.callOnClick();
                        }
                        break;
                    case 2:
                        if (scorerFragment != null) {
                            scorerFragment.tvSort.callOnClick();
                        }
                        break;
                    case 3:
                        if (commentatorFragment != null) {
                            commentatorFragment.tvSort.callOnClick();
                        }
                        break;
                    case 4:
                        if (groundFragment != null) {
                            groundFragment.tvSort.callOnClick();
                        }
                        break;
                    case 5:
                        if (shopsFragment != null) {
                            shopsFragment.tvSort.callOnClick();
                        }
                        break;
                    case 6:
                        if (organiserFragment != null) {
                            organiserFragment.tvSort.callOnClick();
                        }
                        break;
                    case 7:
                        if (streamProviderFragment != null) {
                            streamProviderFragment.tvSort.callOnClick();
                        }
                        break;
                    case 8:
                        if (otherServiceFragment != null) {
                            otherServiceFragment.tvSort.callOnClick();
                        }
                        break;
                }
            }
        });
        ivCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Current location applies only to academies, grounds and shops, the codes whose
                // branch in showEcoSystem shows this icon.
                switch (Integer.parseInt(selectedType)) {

                    case 0:
                        if (coachFragment != null) {
                            coachFragment.requestLocation();
                        }
                        break;
                    case 4:
                        if (groundFragment != null) {
                            groundFragment.requestLocation();
                        }
                        break;
                    case 5:
                        if (shopsFragment != null) {
                            shopsFragment.requestLocation();
                        }
                        break;
                }
            }
        });

        tvChangeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });

        // A pull calls onRefresh, which refetches from the server.
        laySwipeRefresh.setOnRefreshListener(this);

        // Other hosts build the grid from the cache here; inside EcosystemListingActivityKt
        // nothing is loaded at this point, and setPendingType is what loads it.
        if (!(getActivity() instanceof EcosystemListingActivityKt)) {
            loadCachedEcoSystems();
        }
    }

    /**
     * Drops references to earlier child fragments, so onActivityResult, onCityChanged and the sort
     * and location buttons stop reaching them once the container is replaced.
     */
    public final void clearFragments() {
        coachFragment = null;
        groundFragment = null;
        shopsFragment = null;
        scorerFragment = null;
        commentatorFragment = null;
        umpireFragment = null;
        organiserFragment = null;
        streamProviderFragment = null;
    }

    public final void loadCachedEcoSystems() {
        // Reads the array that fetchEcoSystems cached; the parsing below mirrors the network path,
        // so a change to one must be made in both.
        String localData = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getString("pref_booking_data");

        if (!AppUtils.isEmptyString(localData)) {
            try {
                JSONArray data = new JSONArray(localData);

                // Unlike the network path, the list and flags are cleared only once the cached
                // string has parsed as a JSON array.
                ecoSystems.clear();
                hasAcademy = false;
                hasGround = false;
                hasShop = false;
                hasStreamProvider = false;
                scorerId = 0;
                commentatorId = 0;
                umpireId = 0;
                organiserId = 0;

                Gson gson = new Gson();
                for (int i = 0; i < data.length(); i++) {
                    EcoSystemModel ecoSystem = gson.fromJson(data.getJSONObject(i).toString(), EcoSystemModel.class);
                    ecoSystems.add(ecoSystem);

                    if (ecoSystem.typeText.equalsIgnoreCase("ACADEMY") && ecoSystem.isMyDisplay == 1) {
                        hasAcademy = true;
                    } else if (ecoSystem.typeText.equalsIgnoreCase("GROUND") && ecoSystem.isMyDisplay == 1) {
                        hasGround = true;
                    } else if (ecoSystem.typeText.equalsIgnoreCase("SHOP") && ecoSystem.isMyDisplay == 1) {
                        hasShop = true;
                    } else if (ecoSystem.typeText.equalsIgnoreCase("SCORER") && ecoSystem.isMyDisplay == 1) {
                        scorerId = data.getJSONObject(i).optInt("id");
                    } else if (ecoSystem.typeText.equalsIgnoreCase("COMMENTATOR") && ecoSystem.isMyDisplay == 1) {
                        commentatorId = data.getJSONObject(i).optInt("id");
                    } else if (ecoSystem.typeText.equalsIgnoreCase("UMPIRE") && ecoSystem.isMyDisplay == 1) {
                        umpireId = data.getJSONObject(i).optInt("id");
                    } else if (ecoSystem.typeText.equalsIgnoreCase("ORGANISER") && ecoSystem.isMyDisplay == 1) {
                        organiserId = data.getJSONObject(i).optInt("id");
                    } else if (ecoSystem.typeText.equalsIgnoreCase("LIVE_STREAM_PROVIDER") && ecoSystem.isMyDisplay == 1) {
                        hasStreamProvider = true;
                    }
                }

                EcoSystemAdapter ecoSystemAdapter = new EcoSystemAdapter(R.layout.raw_eco_system_card, ecoSystems);
                recycleTop.setAdapter(ecoSystemAdapter);
                // Opens the pending type from cached data without waiting for the network.
                if (!AppUtils.isEmptyString(pendingType)) {
                    selectEcoSystemByType(pendingType);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no cache only these two hosts fetch from the network; under any other host the
            // grid stays empty until a pull to refresh or a reload on resume.
            if (getActivity() instanceof EcosystemListingActivityKt || getActivity() instanceof NewsFeedActivity) {
                reloadIfAdded();
            }
        }
    }

    public void selectEcoSystemByType(String type) {
        // Compares typeText ignoring case and opens the first match; an unknown type opens
        // nothing.
        for (int i = 0; i < ecoSystems.size(); i++) {
            if (ecoSystems.get(i).typeText.equalsIgnoreCase(type)) {
                showEcoSystem(ecoSystems.get(i));
                break;
            }
        }
    }

    public void reloadIfAdded() {
        // Skips the request when detached, since fetchEcoSystems reads the activity for the device
        // id and version code.
        if (!isAdded()) {
            return;
        }
        fetchEcoSystems();
    }

    /**
     * Opens one category: sets the shared selection state, swaps in its child fragment and sets up
     * the header for it.
     */
    public final void showEcoSystem(EcoSystemModel ecoSystem) {
        // Fragment transactions and getString need an attached fragment.
        if (!isAdded()) {
            return;
        }

        selectedEcoSystem = ecoSystem;
        Logger.log(ecoSystem.myTitle);
        Logger.log(ecoSystem.title);

        currentType = ecoSystem.typeText;

        // Children go through the child manager so they live inside this fragment's container.
        FragmentManager fragmentManager = getChildFragmentManager();

        // Order matters: references are cleared and loadCityFilter resets every filter string to
        // the saved city before the branch below parses its type's filter, so each category opens
        // with that single city and a count of 1.
        clearFragments();

        loadCityFilter();

        // Defaults for a category the user has not joined, a plus icon and register text; the
        // owned branches replace them.
        tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_plus_button_14, getActivity()), null, null, null);
        tvPageTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        tvPost.setText(getString(R.string.register));
        tvPost.setVisibility(View.VISIBLE);

        // Built-in categories are chosen by typeText; a non-special type outside this list only
        // gets the defaults above and leaves the container as it was.
        if (ecoSystem.isSpecialEcoSystem == 0) {

            if (currentType.equalsIgnoreCase("ACADEMY")) {
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                ivCurrentLocation.setVisibility(View.VISIBLE);
                selectedType = "0";
                tvPageTitle.setText(getString(R.string.menu_academies));

                parseFilterIds(academyFilter);

                coachFragment = new BookCoachFragment();
                // replace with addToBackStack keeps the previous child on the back stack;
                // commitAllowingStateLoss lets the switch happen even after state was saved, at
                // the cost of it not being restored.
                fragmentManager.beginTransaction().replace(R.id.container, coachFragment).addToBackStack(null).commitAllowingStateLoss();

                if (hasAcademy) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_cricket_academies, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_academies));
                    // Owners see a one-time promote dialog; -1 is passed as the id for the
                    // categories whose owner id is not tracked.
                    showHasProfileDialog("ACADEMY", "key_has_academy", -1);
                }
                // Location categories start the help chain at the location showcase, which moves
                // on to sort help.
                showLocationHelpIfNeeded();
            } else if (currentType.equalsIgnoreCase("GROUND")) {
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                ivCurrentLocation.setVisibility(View.VISIBLE);

                tvPageTitle.setText(getString(R.string.menu_ground));

                selectedType = "4";
                parseFilterIds(groundFilter);
                groundFragment = new BookGroundFragment();
                fragmentManager.beginTransaction().replace(R.id.container, groundFragment).addToBackStack(null).commitAllowingStateLoss();

                if (hasGround) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_cricket_ground, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_grounds));
                    showHasProfileDialog("GROUND", "key_has_ground", -1);
                }
                showLocationHelpIfNeeded();
            } else if (currentType.equalsIgnoreCase("SHOP")) {
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                ivCurrentLocation.setVisibility(View.VISIBLE);
                tvPageTitle.setText(getString(R.string.cricket_shops));

                selectedType = "5";
                parseFilterIds(shopFilter);
                shopsFragment = new ShopsFragment();
                fragmentManager.beginTransaction().replace(R.id.container, shopsFragment).addToBackStack(null).commitAllowingStateLoss();

                if (hasShop) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_cricket_shop, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_shops));
                    showHasProfileDialog("SHOP", "key_has_shop", -1);
                }
                showLocationHelpIfNeeded();
            } else if (currentType.equalsIgnoreCase("UMPIRE")) {
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                selectedType = "1";
                tvPageTitle.setText(getString(R.string.menu_umpire));
                // The trailing help icon pairs with the tvPageTitle click handler, which explains
                // these three categories.
                tvPageTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppUtils.getDrawableCompat(R.drawable.ic_help_green_18, getActivity()), null);

                parseFilterIds(umpireFilter);
                umpireFragment = new BookUmpireFragment();
                fragmentManager.beginTransaction().replace(R.id.container, umpireFragment).addToBackStack(null).commitAllowingStateLoss();

                if (umpireId > 0) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_umpire, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_profile));
                    showHasProfileDialog("UMPIRE", "key_has_umpire", umpireId);
                }

                showSortHelpIfNeeded();
            } else if (currentType.equalsIgnoreCase("SCORER")) {
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                tvPageTitle.setText(getString(R.string.menu_scorer));
                tvPageTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppUtils.getDrawableCompat(R.drawable.ic_help_green_18, getActivity()), null);

                selectedType = "2";
                parseFilterIds(scorerFilter);
                scorerFragment = new BookScorerFragment();
                fragmentManager.beginTransaction().replace(R.id.container, scorerFragment).addToBackStack(null).commitAllowingStateLoss();

                if (scorerId > 0) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_scorer, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_profile));
                    showHasProfileDialog("SCORER", "key_has_scorer", scorerId);
                }
                showSortHelpIfNeeded();

            } else if (currentType.equalsIgnoreCase("COMMENTATOR")) {
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                tvPageTitle.setText(getString(R.string.menu_commentator));
                tvPageTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppUtils.getDrawableCompat(R.drawable.ic_help_green_18, getActivity()), null);

                selectedType = "3";
                parseFilterIds(commentatorFilter);
                commentatorFragment = new BookCommentatorFragment();
                fragmentManager.beginTransaction().replace(R.id.container, commentatorFragment).addToBackStack(null).commitAllowingStateLoss();

                if (commentatorId > 0) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_commentator, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_profile));
                    showHasProfileDialog("COMMENTATOR", "key_has_commentator", commentatorId);
                }

                showSortHelpIfNeeded();
            } else if (currentType.equalsIgnoreCase("ORGANISER")) {
                tvPageTitle.setText(getString(R.string.tab_tournament_organizers));
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                selectedType = "6";

                parseFilterIds(organiserFilter);

                organiserFragment = new BookTournamentOrganizerFragment();
                fragmentManager.beginTransaction().replace(R.id.container, organiserFragment).addToBackStack(null).commitAllowingStateLoss();

                // Organiser owners, like stream provider owners below, get the profile label but
                // no promote dialog.
                if (organiserId > 0) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_tournament_organizer, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_profile));
                }

                showSortHelpIfNeeded();

            } else if (currentType.equalsIgnoreCase("LIVE_STREAM_PROVIDER")) {
                tvPageTitle.setText(getString(R.string.tab_live_stream_providers));
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                selectedType = "7";
                parseFilterIds(streamProviderFilter);
                streamProviderFragment = new BookStreamProviderFragment();
                fragmentManager.beginTransaction().replace(R.id.container, streamProviderFragment).addToBackStack(null).commitAllowingStateLoss();

                if (hasStreamProvider) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_scorer, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_profile));
                }

                showSortHelpIfNeeded();
            }
        } else {
            // Special categories share one generic fragment, which receives the model before the
            // transaction commits.
            tvPageTitle.setText(ecoSystem.title);
            layRootContainer.setVisibility(View.VISIBLE);
            lnrEcosystemHome.setVisibility(View.GONE);
            selectedType = "8";
            parseFilterIds(otherServiceFilter);
            otherServiceFragment = new OtherServiceProviderFragment();
            otherServiceFragment.ecoSystem = ecoSystem;
            fragmentManager.beginTransaction().replace(R.id.container, otherServiceFragment).addToBackStack(null).commitAllowingStateLoss();

            // Ownership comes from the model's own isMyDisplay flag.
            if (ecoSystem.isMyDisplay == 1) {
                tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_scorer, getActivity()), null, null, null);
                tvPost.setText(getString(R.string.my_profile));
            }
            showSortHelpIfNeeded();
        }
    }

    /**
     * Resolves the city to show and resets every category's filter string to it.
     */
    public final void loadCityFilter() {
        User user = NorviRex.getInstance().getCurrentUser();
        FilterModel filterModel = new FilterModel();
        // Example: with no saved city (0) and a logged-in user in city 7, cityId becomes 7, and
        // the label shows city 7's name unless an address was saved.
        cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getInt("key_eco_system_city_id");
        String cityAddress = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getString("key_eco_system_address");
        Logger.log("CityId 1 > " + cityId);
        // 0 means nothing was saved; the user's profile city wins over the general pref_city_id.
        if (cityId == 0) {
            if (user != null) {
                cityId = user.getCityId();
            } else {
                cityId = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getInt("pref_city_id");
            }
            Logger.log("CityId 1 > " + cityId);
        }

        // A saved address is preferred, then the local store's city name, and if that is empty too
        // the your_location text.
        if (AppUtils.isEmptyString(cityAddress)) {
            cityAddress = NorviRex.getInstance().getLocalStore().getCityName(cityId);
        }
        tvAddress.setVisibility(View.VISIBLE);
        tvAddress.setText(AppUtils.isEmptyString(cityAddress) ? getText(R.string.your_location) : cityAddress);

        // Every category, including allFilter, is reset to this one city, so a multi-city
        // selection made earlier does not carry over.
        academyFilter = Integer.toString(cityId);
        shopFilter = Integer.toString(cityId);
        groundFilter = Integer.toString(cityId);
        umpireFilter = Integer.toString(cityId);
        scorerFilter = Integer.toString(cityId);
        commentatorFilter = Integer.toString(cityId);
        organiserFilter = Integer.toString(cityId);
        streamProviderFilter = Integer.toString(cityId);
        otherServiceFilter = Integer.toString(cityId);
        allFilter = Integer.toString(cityId);
    }

    /**
     * Appends the result count to the page title of the open category.
     */
    public void updateTitleCount(int count, final EcoSystemModel ecoSystem) {
        // A count of 0 or less leaves the title as it is. Example: code 4 with count 12 shows the
        // ground title followed by " (12)"; special categories use their own title, and codes 8 or
        // -1 without a special model match no case.
        if (count > 0) {
            if (ecoSystem != null && ecoSystem.isSpecialEcoSystem == 1) {
                tvPageTitle.setText(ecoSystem.title + " (" + count + ")");
            } else {
                switch (Integer.parseInt(selectedType)) {
                    case 0:
                        tvPageTitle.setText(getString(R.string.menu_academies) + " (" + count + ")");
                        break;
                    case 1:
                        tvPageTitle.setText(getString(R.string.menu_umpire) + " (" + count + ")");
                        break;
                    case 2:
                        tvPageTitle.setText(getString(R.string.menu_scorer) + " (" + count + ")");
                        break;
                    case 3:
                        tvPageTitle.setText(getString(R.string.menu_commentator) + " (" + count + ")");
                        break;
                    case 4:
                        tvPageTitle.setText(getString(R.string.menu_ground) + " (" + count + ")");
                        break;
                    case 5:
                        tvPageTitle.setText(getString(R.string.cricket_shops) + " (" + count + ")");
                        break;
                    case 6:
                        tvPageTitle.setText(getString(R.string.tab_tournament_organizers) + " (" + count + ")");
                        break;
                    case 7:
                        tvPageTitle.setText(getString(R.string.tab_live_stream_providers) + " (" + count + ")");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Shows the promote-to-market dialog once for each prefKey.
     */
    public final void showHasProfileDialog(final String ecoSystemType, String prefKey, int ecosystemId) {

        // The flag is set right after the dialog is shown, so later calls skip it even if it was
        // dismissed at once.
        boolean isShowed = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getBoolean(prefKey, false);

        if (!isShowed) {
            FragmentManager fm = getChildFragmentManager();
            PromoteServiceToMarketFragmentKt alertDialogFragment = PromoteServiceToMarketFragmentKt.Companion.newInstance();
            alertDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle mBundle = new Bundle();
            // Greets the current user by name, so a logged-in user is expected here.
            mBundle.putString("dialog_title", getString(R.string.hi_name, NorviRex.getInstance().getCurrentUser().getName()));
            mBundle.putString("ecosystemType", ecoSystemType);
            // The id is -1 for the flag-based categories and the owned entry's id for umpire,
            // scorer and commentator.
            mBundle.putInt("ecosystemId", ecosystemId);
            alertDialogFragment.setArguments(mBundle);
            alertDialogFragment.setCancelable(true);
            alertDialogFragment.show(fm, "fragment_alert");
            SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putBoolean(prefKey, true);
        }
    }

    public final void logRegisterClick() {
        try {
            // Tags the register click with currentType; any analytics failure is printed and
            // ignored.
            AnalyticsTracker.getInstance(getActivity()).logEvent("ecosystem_register_click", "tabName", currentType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a single city to the open academy, shop or ground list and relabels the location.
     */
    public void onCityChanged(int cityId) {
        // A single city gives a count of 1 here.
        updateChangeLocationText(cityId, 1);

        // Only one of the three location-aware lists is updated, checked in the order academy,
        // shop, ground; since showEcoSystem creates one child at a time, this is the open list
        // when it is one of them.
        if (coachFragment != null && coachFragment.getActivity() != null) {
            academyFilter = String.valueOf(cityId);
            coachFragment.filterByCity(academyFilter);
        } else {
            if (shopsFragment != null && shopsFragment.getActivity() != null) {
                shopFilter = String.valueOf(cityId);
                shopsFragment.reloadForCity(shopFilter);
            } else {
                if (groundFragment != null && groundFragment.getActivity() != null) {
                    groundFilter = String.valueOf(cityId);
                    groundFragment.loadByCity(groundFilter);
                }
            }
        }
    }

    /**
     * Rewrites the change-location label for a first city id and an id count, then refreshes the
     * menu badge.
     */
    public void updateChangeLocationText(int cityId, int count) {
        // Stored before the UI work so the badge, redrawn through invalidateOptionsMenu at the
        // end, shows this count.
        resultCount = count;
        Logger.log("count " + count);
        // getActivity() is called directly here, so an attached activity is required; the label
        // changes are queued on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvChangeLocation.setSelected(true);

                String address = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getString("key_eco_system_address");
                // Count 0 shows the location_in_square text. For academy, ground and shop, matched
                // case-sensitively here, with both saved coordinates 0, and for every other
                // category, a positive cityId gives the city name; city 12 with count 3 shows its
                // name followed by " + 2". A cityId of 0 or less leaves the text unchanged.
                if (count == 0) {
                    tvChangeLocation.setText(getText(R.string.location_in_square));
                } else if (selectedEcoSystem != null && (selectedEcoSystem.typeText.equals("ACADEMY") ||
                        selectedEcoSystem.typeText.equals("GROUND") ||
                        selectedEcoSystem.typeText.equals("SHOP"))) {

                    Double Latitude = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getDouble("key_eco_latitude");
                    Double Longitude = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getDouble("key_eco_longitude");

                    // Non-zero saved coordinates switch the label to the your_location text, plus
                    // the number of extra ids when there are two or more.
                    if (Latitude == 0 && Longitude == 0) {
                        if (cityId > 0) {
                            address = NorviRex.getInstance().getLocalStore().getCityName(cityId);
                            if (count == 1) {
                                tvChangeLocation.setText(getString(R.string.change_location, AppUtils.isEmptyString(address) ? getText(R.string.your_location) : address));
                            } else {
                                // Because of operator precedence an empty city name shows the
                                // your_location text alone, without the " + n" suffix.
                                tvChangeLocation.setText(getString(R.string.change_location, AppUtils.isEmptyString(address) ? getText(R.string.your_location) : address + " + " + (count - 1)));
                            }

                        }
                    } else {
                        if (count < 2) {
                            tvChangeLocation.setText(getString(R.string.change_location, getText(R.string.your_location)));
                        } else {
                            tvChangeLocation.setText(getString(R.string.change_location, getText(R.string.your_location) + " + " + (count - 1)));
                        }
                    }
                } else {
                    if (cityId > 0) {
                        address = NorviRex.getInstance().getLocalStore().getCityName(cityId);
                        if (count == 1) {
                            tvChangeLocation.setText(getString(R.string.change_location, AppUtils.isEmptyString(address) ? getText(R.string.your_location) : address));
                        } else {
                            tvChangeLocation.setText(getString(R.string.change_location, AppUtils.isEmptyString(address) ? getText(R.string.your_location) : address + " + " + (count - 1)));
                        }
                    }
                }
                // Triggers onPrepareOptionsMenu, which pushes resultCount to the filter badge.
                requireActivity().invalidateOptionsMenu();
            }
        });
    }

    @Override
    public void onRefresh() {
        fetchEcoSystems();
    }

    /**
     * Offers tournament registration to a user without an organiser profile.
     */
    public void showRegisterTournamentPrompt() {
        // Logged-out users get a toast instead of the dialog.
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
        } else {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the dialog's action button logs the event and opens tournament
                    // registration; other clicks do nothing here.
                    if (view.getId() == R.id.btnAction) {
                        try {
                            AnalyticsTracker.getInstance(getActivity()).logEvent("register_tournament");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent i = new Intent(getActivity(), TournamentRegistrationActivity.class);
                        startActivity(i);
                        AppUtils.applyActivityTransition(getActivity(), true);
                    }
                }
            };

            AppUtils.showAlertDialog(getActivity(), "2131890847", "2131890948", "",
                    false, 3, getString(R.string.register),
                    getString(R.string.btn_cancel), onClickListener, true);
        }
    }

    /**
     * Asks a logged-out user to sign in before registering.
     */
    public final void showLoginPrompt() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the action button leads to the login screen; other clicks do nothing here.
                if (view.getId() == R.id.btnAction) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        };

        AppUtils.showAlertDialog(getActivity(), getString(R.string.label_needs_authorisarion), getString(R.string.please_login_msg), "",
                true, 3, getString(R.string.sure),
                getString(R.string.btn_cancel), onClickListener, false);
    }

    /**
     * Highlights the current-location icon as the first step of the help chain.
     */
    public final void showLocationShowcase(View view) {
        // Called after a delay, so both the fragment and the anchor view may be gone.
        if (!isAdded()) {
            return;
        }
        if (view == null) {
            return;
        }

        ShowcaseListener showCaseListener = new ShowcaseListener() {
            @Override
            public void onShowcaseClick(int type, View clickedView) {
                // Toggling the guide language rebuilds the same showcase in the new language;
                // tapping the highlighted view ends this step and moves on to sort help.
                if (type == R.id.tvShowCaseLanguage) {
                    AppUtils.toggleGuideLanguage(getActivity());
                    showcase.hide();
                    showLocationShowcase(ivCurrentLocation);
                } else if (type == view.getId()) {
                    showcase.hide();
                    showSortHelpIfNeeded();
                }
            }
        };

        // Keeps only one showcase on screen at a time.
        if (showcase != null) {
            showcase.hide();
        }

        showcase = new ShowcaseViewBuilder(getActivity(), view);
        // The listener is registered for both the language toggle and the anchor's id, so the
        // anchor needs an id for its tap to be told apart.
        showcase.setShowcaseShape(1).setTitle(AppUtils.getLocalizedString(getActivity(), R.string.your_location)).setDescription(AppUtils.getLocalizedString(getActivity(), R.string.your_location_help)).setLanguage(AppUtils.getLocalizedString(getActivity(), R.string.guide_language)).addClickListenerOnView(R.id.tvShowCaseLanguage, showCaseListener).addClickListenerOnView(view.getId(), showCaseListener).setShowcaseMargin(AppUtils.dpToPx(getActivity(), 4));
        showcase.show();
    }

    /**
     * Highlights the sort icon as the last step of the help chain.
     */
    public final void showSortShowcase(View view) {

        // A null anchor skips this step, and the chain stops here.
        if (view == null) {
            return;
        }

        ShowcaseListener showCaseListener = new ShowcaseListener() {
            @Override
            public void onShowcaseClick(int type, View clickedView) {
                // The language toggle redraws the sort showcase; tapping the anchor closes it and
                // hands the chain to the host when that is a NewsFeedActivity.
                if (type == R.id.tvShowCaseLanguage) {
                    AppUtils.toggleGuideLanguage(getActivity());
                    showcase.hide();
                    showSortShowcase(ivSort);
                } else if (type == view.getId()) {
                    showcase.hide();
                    if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
                        ((NewsFeedActivity) getActivity()).showNextShowcase();
                    }
                }
            }
        };

        if (showcase != null) {
            showcase.hide();
        }

        // Replaces the stored showcase so the next step can hide this one.
        showcase = new ShowcaseViewBuilder(getActivity(), view);
        showcase.setShowcaseShape(1).setTitle(AppUtils.getLocalizedString(getActivity(), R.string.sort)).setDescription(AppUtils.getLocalizedString(getActivity(), R.string.sort_help)).setLanguage(AppUtils.getLocalizedString(getActivity(), R.string.guide_language)).addClickListenerOnView(R.id.tvShowCaseLanguage, showCaseListener).addClickListenerOnView(view.getId(), showCaseListener).setShowcaseMargin(AppUtils.dpToPx(getActivity(), 4));
        showcase.show();

    }

}
