/*
 * Runs a seven-tab booking directory in a ViewPager, one fragment per tab, from academies through
 * tournament organizers. onCreate builds the pager, seeds every tab's filter from the saved city
 * through loadPreferences, and then calls selectTab for the starting tab after a delay. selectTab
 * sets the title, filter type, badge count and bottom bar, and starts each fragment's first load.
 * The filter icon opens FilterActivity with request 501, and onActivityResult writes the returned
 * id list into the current tab's filter and passes it to that tab's fragment. A logged-in
 * ecosystem request decides whether the register bar or the btnMyList button shows.
 */
package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.filter.FilterActivity;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.adapter.TabPagerAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;
import com.norvirex.android.util.CustomTypefaceSpan;

import org.json.JSONArray;
import org.json.JSONException;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

public class BookingActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Holds the seven fragments in a fixed order, and every switch below relies on that order: 0
     * coach, 1 shops, 2 grounds, 3 umpire, 4 scorer, 5 commentator, 6 organizer.
     */
    public TabPagerAdapter pagerAdapter;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.btnChange)
    TextView btnChange;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * Badge inside the filter action view, set only in onCreateOptionsMenu; until then
     * updateFilterCount does nothing.
     */
    public TextView filterCountView;
    /**
     * Read from preferences in loadPreferences and passed only to the coach, shop and ground first
     * loads.
     */
    public double latitude, longitude;
    /**
     * Resolved by the fallback chain in loadPreferences and then copied as text into every per-tab
     * filter.
     */
    public int cityId;
    /**
     * Sent whole to FilterActivity; key 0 carries the location label put in onCreate.
     */
    public HashMap<Integer, String> filterMap = new HashMap<>();
    /**
     * Fragment references start null and are filled from pagerAdapter on first use, either in
     * selectTab or in onActivityResult.
     */
    public BookCoachFragment coachFragment;

    /**
     * Filter type code for the current tab, written by selectTab and sent as the "type" extra by
     * openFilter. Tab 0 maps to "0", 1 to "5", 2 to "4", 3 to "1", 4 to "2", 5 to "3" and 6 to
     * "6".
     */
    public String filterType = "0";
    /**
     * Each tab keeps its own comma-separated id list, so switching tabs restores that tab's badge
     * count through parseTeamIds.
     */
    public String coachFilter = "";
    public String shopFilter = "";
    public String groundFilter = "";
    public String umpireFilter = "";
    public String scorerFilter = "";
    public String commentatorFilter = "";

    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btnMyList)
    Button btnMyList;
    /**
     * Set from the ecosystem detail response and never cleared; it makes tab 0 show btnMyList in
     * place of the register bar.
     */
    public boolean hasAcademies;
    /**
     * Stays 0 until the response has an organizer entry marked for display; updateOrganizerButton
     * needs it above 0.
     */
    public int ecosystemId;
    public ShopsFragment shopsFragment;
    public BookGroundFragment groundFragment;
    public BookUmpireFragment umpireFragment;
    public BookScorerFragment scorerFragment;
    public BookCommentatorFragment commentatorFragment;
    public BookTournamentOrganizerFragment organizerFragment;
    public String organizerFilter = "";
    public boolean isUpdated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);


        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());
        pagerAdapter.addFragment(new BookCoachFragment(), getString(R.string.academies));
        pagerAdapter.addFragment(new ShopsFragment(), getString(R.string.shops_tab));
        pagerAdapter.addFragment(new BookGroundFragment(), getString(R.string.grounds));
        pagerAdapter.addFragment(new BookUmpireFragment(), getString(R.string.umpire));
        pagerAdapter.addFragment(new BookScorerFragment(), getString(R.string.scorer));
        pagerAdapter.addFragment(new BookCommentatorFragment(), getString(R.string.commentator));

        pagerAdapter.addFragment(new BookTournamentOrganizerFragment(), getString(R.string.organizers));
        // A limit equal to the page count keeps all seven fragments alive, so cached fragment
        // references stay attached while the user switches tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        // TabLayout and ViewPager are linked in both directions; onTabSelected then syncs the
        // pager again and runs selectTab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));

        tabLayoutMatches.addOnTabSelectedListener(this);
        tabLayoutMatches.setupWithViewPager(viewPager);

        fabStartMatch.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // FilterActivity receives this map with a single location entry.
        filterMap.put(0, getString(R.string.location));

        // The starting tab comes from the "pos" extra and defaults to tab 0.
        final int pos = getIntent().getIntExtra("pos", 0);
        viewPager.setCurrentItem(pos);

        setTitle(getString(R.string.cricket_academies));

        // Must run before the delayed refreshTab, because selectTab reads the filters, latitude
        // and longitude set here.
        loadPreferences();
        // Runs selectTab for the starting tab 500 ms after creation, whether or not a tab-selected
        // event fired. Any fragment whose getActivity is still null at that time gets no first
        // load from this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshTab(BookingActivity.this, pos);
            }
        }, 500);
        lnr_btm.setVisibility(View.VISIBLE);
        btnContact.setText(getString(R.string.register).toUpperCase());
        // The banner and change button appear only when a saved ecosystem address exists;
        // otherwise they keep their layout visibility.
        String address = SharedPrefs.getInstance(this, PrefKeys.PREF_FILE).getString("key_eco_system_address");
        if (!AppUtils.isEmptyString(address)) {
            tvAddress.setVisibility(View.VISIBLE);
            btnChange.setVisibility(View.VISIBLE);
            tvAddress.setText(getString(R.string.you_are_in) + " " + address);
            tvAddress.setSelected(true);
            btnChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        // The ecosystem detail request needs an access token, so logged-out users skip it and
        // never see btnMyList.
        if (!NorviRex.getInstance().isLoggedOut()) {
            fetchEcosystemDetail();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Hides the settings item and wires the custom filter action view to openFilter.
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);
        MenuItem item = menu.findItem(R.id.action_settings);
        MenuItem miFilter = menu.findItem(R.id.action_filter);
        View view = miFilter.getActionView();
        item.setVisible(false);
        filterCountView = (TextView) view.findViewById(R.id.txtCount);
        // Hides the badge when the menu is first built; the next parseTeamIds call shows the count
        // again.
        updateFilterCount(0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes through AppUtils and then still passes the item to the superclass.
            AppUtils.finishActivity(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        // Tab selection drives selectTab, so the title, filter type and buttons always follow the
        // visible page.
        selectTab(tab.getPosition());
        // Any exception while building the event, such as a null tab text, is caught and printed
        // so tab switching still goes on.
        try {
            AnalyticsTracker.getInstance(this).logEvent("ecosystem_visit", "tabName",tab.getText().toString().toUpperCase(), "userId",  NorviRex.getInstance().isLoggedOut() ? "-1" : String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the bottom area to the register bar, then applies the chosen tab's settings.
     * parseTeamIds is called here only to refresh the badge from that tab's stored filter; for
     * example, groundFilter "14" shows 1.
     */
    public final void selectTab(int pos) {
        btnMyList.setVisibility(View.GONE);
        lnr_btm.setVisibility(View.VISIBLE);

        switch (pos) {
            case 0:
                setTitle(getString(R.string.tab_book_coaching));
                filterType = "0";

                parseTeamIds(coachFilter);
                // The coach fragment is cached only once it is attached. If it is not yet
                // attached, this first load is tried again on the next selection of tab 0.
                if (coachFragment == null) {
                    BookCoachFragment fragment = (BookCoachFragment) pagerAdapter.getFragment(pos);
                    if (fragment != null && fragment.getActivity() != null) {
                        coachFragment = fragment;
                        coachFragment.loadForLocation(coachFilter, latitude, longitude);
                    }
                }
                txtContactTitle.setText(getString(R.string.want_to_register_academy));


                // Swaps the register bar for the academies list button, but only after the
                // ecosystem response has set hasAcademies.
                if (hasAcademies) {
                    btnMyList.setVisibility(View.VISIBLE);
                    lnr_btm.setVisibility(View.GONE);
                    btnMyList.setText(getString(R.string.my_academies));
                }

                break;
            case 1:
                setTitle(getString(R.string.tab_shop_title));
                filterType = "5";
                parseTeamIds(shopFilter);

                // Shops, grounds, umpires, scorers, commentators and organizers take their
                // fragment on first selection and load once. Later filter changes reach them
                // through onActivityResult.
                if (shopsFragment == null) {
                    shopsFragment = (ShopsFragment) pagerAdapter.getFragment(pos);
                    if (shopsFragment != null && shopsFragment.getActivity() != null) {
                        shopsFragment.loadShopsNear(shopFilter, latitude, longitude);
                    }
                }
                txtContactTitle.setText(getString(R.string.are_shop_owner));
                break;
            case 2:
                setTitle(getString(R.string.tab_book_ground));
                filterType = "4";

                parseTeamIds(groundFilter);
                if (groundFragment == null) {
                    groundFragment = (BookGroundFragment) pagerAdapter.getFragment(pos);
                    if (groundFragment != null && groundFragment.getActivity() != null) {
                        groundFragment.loadForLocation(groundFilter, latitude, longitude);
                    }
                }
                txtContactTitle.setText(getString(R.string.own_ground));
                break;

            case 3:

                setTitle(getString(R.string.tab_book_umpire));
                filterType = "1";
                parseTeamIds(umpireFilter);
                if (umpireFragment == null) {
                    umpireFragment = (BookUmpireFragment) pagerAdapter.getFragment(pos);
                    if (umpireFragment != null && umpireFragment.getActivity() != null) {
                        // The umpire, scorer and commentator loads pass two nulls and false, with
                        // the tab's filter string as the last argument.
                        umpireFragment.fetchBookings(null, null, false, umpireFilter);
                    }
                }

                txtContactTitle.setText(getString(R.string.are_umpire));
                break;
            case 4:

                setTitle(getString(R.string.tab_book_scorer));
                filterType = "2";
                parseTeamIds(scorerFilter);
                if (scorerFragment == null) {
                    scorerFragment = (BookScorerFragment) pagerAdapter.getFragment(pos);
                    if (scorerFragment != null && scorerFragment.getActivity() != null) {
                        scorerFragment.fetchBookings(null, null, false, scorerFilter);
                    }
                }

                txtContactTitle.setText(getString(R.string.are_scorer));
                break;
            case 5:

                setTitle(getString(R.string.tab_book_commentator));
                filterType = "3";
                parseTeamIds(commentatorFilter);
                if (commentatorFragment == null) {
                    commentatorFragment = (BookCommentatorFragment) pagerAdapter.getFragment(pos);
                    if (commentatorFragment != null && commentatorFragment.getActivity() != null) {
                        commentatorFragment.loadBookings(null, null, false, commentatorFilter);
                    }
                }

                txtContactTitle.setText(getString(R.string.are_commentator));
                break;
            case 6:
                setTitle(getString(R.string.tab_tournament_organizers));
                filterType = "6";
                parseTeamIds(organizerFilter);
                if (organizerFragment == null) {
                    organizerFragment = (BookTournamentOrganizerFragment) pagerAdapter.getFragment(pos);
                    if (organizerFragment != null && organizerFragment.getActivity() != null) {
                        organizerFragment.fetchOrganizers(null, null, false, organizerFilter);
                    }
                }

                txtContactTitle.setText(getString(R.string.title_organize_a_tournament));

                // Shows the edit-profile button only if the ecosystem response has already given
                // an organizer id.
                updateOrganizerButton();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Static entry point used by the delayed Runnable in onCreate; it only calls selectTab on the
     * given activity.
     */
    public static void refreshTab(BookingActivity activity, int pos) {
        activity.selectTab(pos);

    }

    @Override
    public void onBackPressed() {
        // Back navigation finishes through AppUtils, the same way as the toolbar home button.
        AppUtils.finishActivity(this);
    }


    /**
     * Scans the returned entries. A title containing "Academies" with is_my_display 1 sets
     * hasAcademies, and an "Organizer" entry with is_my_display 1 stores its id. The else-if means
     * one entry sets at most one of the two. Because the response can arrive after selectTab has
     * run, the button visibility is applied again here for the tab now showing.
     */
    public void fetchEcosystemDetail() {
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse == null) {
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        Logger.log("get_eco_system_detail: " + jsonArray);
                        // A null or empty array leaves hasAcademies and ecosystemId unchanged.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int j = 0; j < jsonArray.length(); j++) {
                                if (jsonArray.getJSONObject(j).optString("title").contains("Academies") && jsonArray.getJSONObject(j).optInt("is_my_display") == 1) {
                                    hasAcademies = true;
                                } else if (jsonArray.getJSONObject(j).optString("title").contains("Organizer") && jsonArray.getJSONObject(j).optInt("is_my_display") == 1) {
                                    ecosystemId = jsonArray.getJSONObject(j).optInt("id");
                                    updateOrganizerButton();
                                }
                            }
                            if (hasAcademies && viewPager.getCurrentItem() == 0) {
                                btnMyList.setVisibility(View.VISIBLE);
                                lnr_btm.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed request is only logged, so both tabs keep their register bars.
                    Logger.log("err " + errorResponse);
                }
            }
        };
        ApiClient.enqueue("get_eco_system_detail", NorviRex.apiService.getEcoSystemDetail(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), AppUtils.getAppVersion(this)), apiCallback);
    }

    /**
     * Sends the current tab's title, its filter ids and filterType as set by the last selectTab
     * call. onActivityResult handles the result under request code 501.
     */
    public void openFilter() {
        Intent intent = new Intent(this, FilterActivity.class);
        intent.putExtra("filterMap", filterMap);
        ArrayList<Integer> teamIds = null;
        // Each case also refreshes the badge as a side effect of parseTeamIds.
        switch (viewPager.getCurrentItem()) {
            case 0:
                intent.putExtra("title", "Cricket Academies");
                teamIds = parseTeamIds(coachFilter);
                intent.putIntegerArrayListExtra("filter_team_data", teamIds);
                break;
            case 1:
                intent.putExtra("title", "Shops");
                teamIds = parseTeamIds(shopFilter);
                intent.putIntegerArrayListExtra("filter_team_data", teamIds);
                break;
            case 2:
                intent.putExtra("title", "Ground");
                teamIds = parseTeamIds(groundFilter);
                intent.putIntegerArrayListExtra("filter_team_data", teamIds);
                break;
            case 3:
                intent.putExtra("title", "Umpire");
                teamIds = parseTeamIds(umpireFilter);
                intent.putIntegerArrayListExtra("filter_team_data", teamIds);
                break;
            case 4:
                intent.putExtra("title", "Scorer");
                teamIds = parseTeamIds(scorerFilter);
                intent.putIntegerArrayListExtra("filter_team_data", teamIds);
                break;
            case 5:
                intent.putExtra("title", "Commentator");
                teamIds = parseTeamIds(commentatorFilter);
                intent.putIntegerArrayListExtra("filter_team_data", teamIds);
                break;

            case 6:
                intent.putExtra("title", "Oraganizer");
                teamIds = parseTeamIds(organizerFilter);
                intent.putIntegerArrayListExtra("filter_team_data", teamIds);
                break;
        }
        intent.putExtra("type", filterType);
        startActivityForResult(intent, 501);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    // Parses a comma-separated id list and updates the filter count badge.
    public final ArrayList<Integer> parseTeamIds(String filterCity) {
        ArrayList<Integer> teamIds = new ArrayList<>();
        if (!AppUtils.isEmptyString(filterCity)) {
            List<String> numbers = Arrays.asList(filterCity.split("\\s*,\\s*"));
            for (int j = 0; j < numbers.size(); j++) {
                teamIds.add(Integer.valueOf(numbers.get(j)));
            }
            updateFilterCount(numbers.size());
        } else {
            updateFilterCount(0);
        }
        return teamIds;
    }

    @OnClick(R.id.btnMyList)
    public void btnMyList() {
        // Tab 0 opens the user's academies. Tab 6 opens organizer editing with the stored
        // ecosystemId, and its OK result (302) reloads the organizer list. Other tabs do nothing.
        if (viewPager.getCurrentItem() == 0) {
            startActivity(new Intent(this, MyAcademiesActivityKt.class));
        } else if (viewPager.getCurrentItem() == 6) {
            Intent intent = new Intent(this, UpdateOrganiserActivityKt.class);
            intent.putExtra("ecosystemId", ecosystemId);
            startActivityForResult(intent, 302);
        }
    }

    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        // Register actions need a login; logged-out users only get a toast.
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showToast(this, getString(R.string.please_login_msg));

        } else {

            switch (viewPager.getCurrentItem()) {
                case 0:
                    startActivity(new Intent(this, RegisterAcademyActivityKt.class));
                    break;
                case 1:
                    startActivity(new Intent(this, RegisterShopActivityKt.class));

                    break;
                case 2:
                    startActivity(new Intent(this, RegisterGroundActivityKt.class));
                    break;
                case 3:
                    startActivity(new Intent(this, AddUmpireActivityKt.class));
                    break;
                case 4:
                    startActivity(new Intent(this, AddScorerActivityKt.class));
                    break;
                case 5:
                    startActivity(new Intent(this, AddCommentatorActivityKt.class));
                    break;

                case 6:
                    // The organizer tab asks for confirmation before registration; the dialog
                    // method checks login again because it is public.
                    showTournamentRegistrationDialog();
                    break;
            }
            try {


                // Logs the tab's label and user id; a null tab or text throws inside the try and
                // is only printed.
                AnalyticsTracker.getInstance(this).logEvent("ecosystem_register_button", "tabName", tabLayoutMatches.getTabAt(viewPager.getCurrentItem()).getText().toString().toUpperCase(), "userId",  NorviRex.getInstance().isLoggedOut() ? "-1" : String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The negative button only dismisses. The positive button dismisses, logs
     * "register_tournament" and then opens TournamentRegistrationActivity with a transition.
     */
    public void showTournamentRegistrationDialog() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showToast(this, getString(R.string.please_login_msg));
            return;
        }
        DialogInterface.OnClickListener onBtnClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();

                        try {
                            AnalyticsTracker.getInstance(BookingActivity.this).logEvent("register_tournament");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(BookingActivity.this, TournamentRegistrationActivity.class);
                        startActivity(intent);
                        AppUtils.applyActivityTransition(BookingActivity.this, true);
                        break;
                }
            }
        };

        AppUtils.showAlertDialog(BookingActivity.this, R.string.title_tournament_registration, R.string.tournament_registration_detail, getString(R.string.register), getString(R.string.btn_cancel), onBtnClickListener, false);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            AppUtils.setActionBarTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 302: {

                    // After organizer editing, the organizer fragment reloads with its current
                    // filter, and its reference is fetched from pagerAdapter at index 6 if needed.
                    if (organizerFragment == null) {
                        organizerFragment = (BookTournamentOrganizerFragment) pagerAdapter.getFragment(6);
                    }
                    if (organizerFragment != null && organizerFragment.getActivity() != null) {
                        organizerFragment.reloadForCity(organizerFilter);
                    }
                }
                break;
                case 501:
                    if (data != null) {

                        // The filter comes back as one comma-separated string; parseTeamIds
                        // already sets the badge from it.
                        String filterCity = data.getStringExtra("filter_team_data");

                        ArrayList<Integer> teamIds = parseTeamIds(filterCity);
                        if (teamIds.size() > 0) {
                            updateFilterCount(teamIds.size());
                        } else {
                            updateFilterCount(0);
                        }

                        // The new filter is stored only when the current tab's fragment is
                        // attached. Otherwise it is dropped, and that tab keeps its previous
                        // filter and badge source.
                        if (viewPager.getCurrentItem() == 0) {
                            if (coachFragment == null) {
                                coachFragment = (BookCoachFragment) pagerAdapter.getFragment(0);
                            }

                            if (coachFragment != null && (coachFragment.getActivity() != null)) {
                                coachFilter = filterCity;
                                coachFragment.filterByCity(filterCity);
                            } else {
                                Logger.debug("LOG_TAG", "BookCoachFragment is not initialized");
                            }
                        } else if (viewPager.getCurrentItem() == 1) {
                            if (shopsFragment == null) {
                                shopsFragment = (ShopsFragment) pagerAdapter.getFragment(1);
                            }

                            if (shopsFragment != null && (shopsFragment.getActivity() != null)) {
                                shopFilter = filterCity;
                                shopsFragment.reloadForCity(filterCity);
                            } else {
                                Logger.debug("LOG_TAG", "shopsFragment is not initialized");
                            }
                        } else if (viewPager.getCurrentItem() == 2) {
                            if (groundFragment == null) {
                                groundFragment = (BookGroundFragment) pagerAdapter.getFragment(2);
                            }

                            if (groundFragment != null && (groundFragment.getActivity() != null)) {
                                groundFilter = filterCity;
                                groundFragment.loadByCity(filterCity);
                            } else {
                                Logger.debug("LOG_TAG", "BookGroundFragment is not initialized");
                            }
                        } else if (viewPager.getCurrentItem() == 3) {
                            if (umpireFragment == null) {
                                umpireFragment = (BookUmpireFragment) pagerAdapter.getFragment(3);
                            }

                            if (umpireFragment != null && (umpireFragment.getActivity() != null)) {
                                umpireFilter = filterCity;
                                umpireFragment.applyFilter(filterCity);
                            } else {
                                Logger.debug("LOG_TAG", "BookUmpireFragment is not initialized");
                            }
                        } else if (viewPager.getCurrentItem() == 4) {
                            if (scorerFragment == null) {
                                scorerFragment = (BookScorerFragment) pagerAdapter.getFragment(4);
                            }

                            if (scorerFragment != null && (scorerFragment.getActivity() != null)) {
                                scorerFilter = filterCity;
                                scorerFragment.applyFilter(scorerFilter);
                            } else {
                                Logger.debug("LOG_TAG", "BookScorerFragment is not initialized");
                            }
                        } else if (viewPager.getCurrentItem() == 5) {
                            if (commentatorFragment == null) {
                                commentatorFragment = (BookCommentatorFragment) pagerAdapter.getFragment(5);
                            }

                            if (commentatorFragment != null && (commentatorFragment.getActivity() != null)) {
                                commentatorFilter = filterCity;
                                commentatorFragment.applyFilter(commentatorFilter);
                            } else {
                                Logger.debug("LOG_TAG", "BookScorerFragment is not initialized");
                            }
                        } else {
                            if (organizerFragment == null) {
                                organizerFragment = (BookTournamentOrganizerFragment) pagerAdapter.getFragment(6);
                            }

                            if (organizerFragment != null && (organizerFragment.getActivity() != null)) {
                                organizerFilter = filterCity;
                                organizerFragment.reloadForCity(organizerFilter);
                            } else {
                                Logger.debug("LOG_TAG", "BookScorerFragment is not initialized");
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Needs both a loaded organizer id and tab 6 to be showing, so it is called from selectTab and
     * again from the ecosystem response.
     */
    public void updateOrganizerButton() {
        if (ecosystemId > 0 && viewPager.getCurrentItem() == 6) {
            btnMyList.setVisibility(View.VISIBLE);
            btnMyList.setText(getString(R.string.edit_your_profile));
            lnr_btm.setVisibility(View.GONE);
        }
    }

    public final void loadPreferences() {
        // Takes cityId from the saved ecosystem city. If that is 0, it takes the logged-in user's
        // city, or pref_city_id when there is no user. Every tab filter is then seeded with that
        // one id; for example, cityId 14 makes each filter "14", and selectTab shows a badge of 1.
        // A chain that ends at 0 still seeds "0", which also counts as 1.
        User user = NorviRex.getInstance().getCurrentUser();
        new FilterModel();
        cityId = SharedPrefs.getInstance(this, PrefKeys.PREF_FILE).getInt("key_eco_system_city_id");
        if (cityId == 0) {
            if (user != null) {
                cityId = user.getCityId();
            } else {
                cityId = SharedPrefs.getInstance(this, PrefKeys.PREF_FILE).getInt("pref_city_id");
            }
        }

        latitude = SharedPrefs.getInstance(this, PrefKeys.PREF_FILE).getDouble("key_eco_latitude");
        longitude = SharedPrefs.getInstance(this, PrefKeys.PREF_FILE).getDouble("key_eco_longitude");
        coachFilter = Integer.toString(cityId);
        shopFilter = Integer.toString(cityId);
        groundFilter = Integer.toString(cityId);
        umpireFilter = Integer.toString(cityId);
        scorerFilter = Integer.toString(cityId);
        commentatorFilter = Integer.toString(cityId);
        organizerFilter = Integer.toString(cityId);
    }

    /**
     * Posts to the UI thread so it can be called from API or result callbacks. A count of 0 hides
     * the badge and any other count shows it as text.
     */
    public void updateFilterCount(final int count) {
        if (filterCountView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        filterCountView.setVisibility(View.GONE);
                    } else {
                        filterCountView.setVisibility(View.VISIBLE);
                        filterCountView.setText(Integer.toString(count));
                    }
                }
            });

        }
    }

}
