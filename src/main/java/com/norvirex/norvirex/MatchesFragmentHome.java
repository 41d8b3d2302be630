/*
 * Hosts the matches screen as three tabs, live, upcoming and past, each a
 * MatchesFragmentHomeChild. setupTabs builds the pager once association ids are known. After a
 * short delay, loadTabFragment refreshes the starting tab's child with a type code (1 live, 2
 * upcoming, 3 past) and the current association, ball type and match type filters. checkFilterData
 * fetches the filter options from the server through loadMatches when none are held, then opens
 * MatchFilterActivity with request code 501. The filter result becomes comma-joined strings and a
 * badge count on the host AssociationMainActivity. The cached children are then cleared so the
 * current tab refreshes with the new filters. Other request codes and permission results are
 * forwarded to the visible page.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.MatchFilterActivity;
import com.norvirex.norvirex.matches.StartMatchActivityNew;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

public class MatchesFragmentHome extends Fragment implements TabLayout.OnTabSelectedListener {

    /**
     * Null until setupTabs runs. It supplies the child fragment for each position.
     */
    public TabPagerAdapter pagerAdapter;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;

    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;

    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnRegister)
    TextView btnRegister;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.lnrTop)
    LinearLayout lnr_top;
    /**
     * Only key 0 is ever filled, in setupTabs.
     */
    public HashMap<Integer, String> tabTitles = new HashMap<>();
    public String filterText = "";

    /**
     * Filter option lists. They are filled from the server response or replaced by the filter
     * screen's result.
     */
    public ArrayList<FilterModel> ballTypes = new ArrayList<>();
    public ArrayList<FilterModel> matchTypes = new ArrayList<>();
    public ArrayList<FilterModel> associations = new ArrayList<>();

    /**
     * Comma-joined selections sent to each child. Null means that kind of filter is not set.
     */
    public String associationIds = null, ballTypeIds = null, matchTypeIds = null;
    /**
     * Number of checked filter items, shown as the host activity's badge. Each join call and
     * setupTabs add to it.
     */
    public int filterCount = 0;
    public boolean isFiltered = false;
    public int currentTab = 0;
    /**
     * Cached children. Null means the tab has not yet been refreshed with the current filters.
     */
    public MatchesFragmentHomeChild liveFragment;
    public MatchesFragmentHomeChild upcomingFragment;
    public MatchesFragmentHomeChild pastFragment;

    public MatchesFragmentHome() {

    }

    /**
     * Joins the names of checked items with commas and adds 1 to filterCount for each checked
     * item. For example, checked "A" and "B" give "A,B" and filterCount + 2. Returns null for a
     * null or empty list or when nothing is checked.
     */
    public final String joinCheckedNames(ArrayList<FilterModel> filterModels) {
        String queryString = null;

        if (filterModels != null && filterModels.size() > 0) {
            for (int i = 0; i < filterModels.size(); i++) {
                FilterModel filterModel = filterModels.get(i);
                if (filterModel.isCheck()) {
                    filterCount++;
                    if (AppUtils.isEmptyString(queryString)) {
                        queryString = filterModel.getName();
                    } else {
                        queryString += "," + filterModel.getName();
                    }
                }
            }
        }
        return queryString;
    }

    /**
     * Same as joinCheckedNames but joins ids. It is used for associations and match types; ball
     * types are joined by name, and their id and name are set to the same string when loaded.
     */
    public final String joinCheckedIds(ArrayList<FilterModel> filterModels) {
        String queryString = null;

        if (filterModels != null && filterModels.size() > 0) {
            for (int i = 0; i < filterModels.size(); i++) {
                FilterModel filterModel = filterModels.get(i);
                if (filterModel.isCheck()) {
                    filterCount++;
                    if (AppUtils.isEmptyString(queryString)) {
                        queryString = filterModel.getId();
                    } else {
                        queryString += "," + filterModel.getId();
                    }
                }
            }
        }
        return queryString;
    }

    /**
     * Despite the name, this fetches the filter options, not matches. The tab is sent to the
     * server, with "mymatches" only for tab 0, and the league flag is 1 only when the app config
     * is loaded and has the league option. A progress dialog is shown until the response arrives.
     */
    public void loadMatches(int tab) {
        Dialog dialog = AppUtils.showProgressDialog(getActivity(), true);

        ApiClient.enqueue("upload_media", NorviRex.apiService.getMatchFilterData(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), tab, tab == 0 ? "mymatches" : "", "" + ApiConstants.ASSOCIATION_ID,
                NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingLeagueOption() == 1 ? 1 : 0), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The response can arrive after the fragment is detached. The progress dialog is
                // dismissed first, and returning then skips getActivity() calls on a detached
                // fragment.
                AppUtils.dismissDialog(dialog);
                if (!isAdded()) return;
                // On error only a toast is shown, and the existing lists stay as they were.
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    ToastUtils.showError(getActivity(), errorResponse.getMessage());

                } else {
                    try {
                        JSONObject jsonObj = baseResponse.getJsonObject();

                        Logger.debug("", "onApiResponse: " + jsonObj);

                        if (jsonObj != null) {
                            // Clearing first keeps repeated fetches from adding duplicate options.
                            associations.clear();
                            matchTypes.clear();
                            ballTypes.clear();
                            JSONArray leaguesJsonArray = jsonObj.optJSONArray("association_data");
                            for (int i = 0; i < leaguesJsonArray.length(); i++) {
                                FilterModel FilterModel = new FilterModel();

                                try {
                                    FilterModel.setId(leaguesJsonArray.getJSONObject(i).optString("association_id"));
                                    FilterModel.setName(leaguesJsonArray.getJSONObject(i).optString("name"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // This is an exact match against the comma-joined ids. Only
                                // associations carry over their checked state; ball and match
                                // types always start unchecked.
                                if (associationIds != null && !associationIds.isEmpty() && ("," + associationIds + ",").contains("," + FilterModel.getId() + ",")) {
                                    FilterModel.setCheck(true);
                                }
                                associations.add(FilterModel);
                            }

                            // Ball types arrive as plain strings, so each string is used as both
                            // the name and the id.
                            JSONArray ballTypeJsonArray = jsonObj.optJSONArray("ball_type");
                            for (int i = 0; i < ballTypeJsonArray.length(); i++) {
                                FilterModel FilterModel = new FilterModel();

                                try {
                                    FilterModel.setName(ballTypeJsonArray.getString(i));
                                    FilterModel.setId(ballTypeJsonArray.getString(i));
                                    FilterModel.setCheck(false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ballTypes.add(FilterModel);
                            }


                            // Match types come from the "inning" array as inning_type_id and
                            // inning_type pairs.
                            JSONArray matchTypeTypeJsonArray = jsonObj.optJSONArray("inning");
                            for (int i = 0; i < matchTypeTypeJsonArray.length(); i++) {
                                FilterModel FilterModel = new FilterModel();
                                try {
                                    FilterModel.setId(matchTypeTypeJsonArray.getJSONObject(i).optString("inning_type_id"));
                                    FilterModel.setName(matchTypeTypeJsonArray.getJSONObject(i).optString("inning_type"));
                                    FilterModel.setCheck(false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                matchTypes.add(FilterModel);
                            }

                            // The filter screen opens only after a non-null JSON object has been
                            // parsed.
                            openFilterScreen();

                        }


                    } catch (
                            JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Uses tab 1, so the "mymatches" parameter is sent empty.
     */
    public final void loadInitialMatches() {
        loadMatches(1);
    }


    /**
     * Records the tab, resolves the association ids, then refreshes that tab's child only while
     * its cached field is null. For example, position 1 with upcomingFragment null looks up the
     * page and calls refreshWithFilters(2, ...). If the lookup returns null, the field stays null
     * and the next call retries.
     */
    public final void loadTabFragment(int position) {
        currentTab = position;
        // When no association filter is set, it falls back to the current user's child
        // associations. When the app config is not loaded, the filter is left as it is.
        associationIds = associationIds != null && !associationIds.equalsIgnoreCase("") ? associationIds : (NorviRex.getInstance().getYourAppConfig() != null ? NorviRex.getInstance().getYourAppConfig().getChildAssociationIds() : associationIds);
        switch (position) {
            case 0:
                if (liveFragment == null) {
                    liveFragment = (MatchesFragmentHomeChild) pagerAdapter.getFragment(position);
                    if (liveFragment != null) {
                        liveFragment.refreshWithFilters(1, associationIds, ballTypeIds, matchTypeIds);
                    }
                }
                break;

            case 1:
                if (upcomingFragment == null) {
                    upcomingFragment = (MatchesFragmentHomeChild) pagerAdapter.getFragment(position);
                    if (upcomingFragment != null) {
                        upcomingFragment.refreshWithFilters(2, associationIds, ballTypeIds, matchTypeIds);
                    }
                }


                break;

            case 2:
                if (pastFragment == null) {
                    pastFragment = (MatchesFragmentHomeChild) pagerAdapter.getFragment(position);
                    if (pastFragment != null) {
                        pastFragment.refreshWithFilters(3, associationIds, ballTypeIds, matchTypeIds);
                    }
                }


                break;
        }
    }

    /**
     * Does nothing before the view is bound. With no options held, it fetches them, which then
     * opens the filter screen. Otherwise it reopens the screen with the lists already held.
     */
    public void checkFilterData() {

        if (viewPager == null) return;

        if (associations.size() == 0 && matchTypes.size() == 0 && ballTypes.size() == 0) {
            loadInitialMatches();
        } else {

            openFilterScreen();
        }
    }

    /**
     * Returns early when the fragment is detached. With the league option on, each comma-separated
     * id adds to the badge: "4,7" adds 2 to filterCount.
     */
    public void setupTabs(String associationIds) {
        if (!isAdded()) return;
        this.associationIds = associationIds;

        if (!TextUtils.isEmpty(associationIds) && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingLeagueOption() == 1) {
            filterCount = filterCount + associationIds.split(",").length;
            ((AssociationMainActivity) getActivity()).setFilterBadge(filterCount);
        }
        tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        // Position 0 is live, 1 is upcoming and 2 is past, matching the type codes 1 to 3 used in
        // loadTabFragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabLayoutMatches.getTabCount());
        pagerAdapter.addFragment(new MatchesFragmentHomeChild(), getString(R.string.fr_live_matches));
        pagerAdapter.addFragment(new MatchesFragmentHomeChild(), getString(R.string.fr_Upcoming_matches));
        pagerAdapter.addFragment(new MatchesFragmentHomeChild(), getString(R.string.fr_past_matches));

        // The limit of 3 keeps all pages alive, so getFragment can find each child.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayoutMatches.addOnTabSelectedListener(this);
        tabLayoutMatches.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        // The starting tab comes from the host activity's "position" extra and defaults to 0.
        int position = getActivity().getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position);

        fabStartMatch.setVisibility(View.GONE);
        fabStartMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users get a message instead of the start match screen.
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                } else {
                    Intent intent = new Intent(getActivity(), StartMatchActivityNew.class);
                    startActivity(intent);
                }
            }
        });
        tabTitles.put(0, getString(R.string.tab_title_matches));

        // The refresh waits 500 ms so the pager can create its pages before getFragment is called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTabFragment(position);
            }
        }, 500);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        getActivity().invalidateOptionsMenu();
        // The child is refreshed only the first time after its cache is cleared.
        loadTabFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Rebuilds all filter state from the filter screen's result. filterCount is reset and then
     * summed by the three joins. For example, two checked associations and one ball type give
     * "id1,id2", one ball type name, a null match type string and a badge of 3.
     */
    public final void onFilterResult(Intent data) {
        filterCount = 0;

        associations = data.getParcelableArrayListExtra("associations");
        ballTypes = data.getParcelableArrayListExtra("ball_type");
        matchTypes = data.getParcelableArrayListExtra("match_type");

        associationIds = joinCheckedIds(associations);
        ballTypeIds = joinCheckedNames(ballTypes);
        matchTypeIds = joinCheckedIds(matchTypes);

        if (filterCount > 0) {
            ((AssociationMainActivity) getActivity()).setFilterBadge(filterCount);
        } else {
            ((AssociationMainActivity) getActivity()).setFilterBadge(0);
        }
        ((AssociationMainActivity) getActivity()).invalidateOptionsMenu();
    }

    public final void openFilterScreen() {
        Intent intent = new Intent(getActivity(), MatchFilterActivity.class);
        intent.putExtra("associations", associations);
        intent.putExtra("ball_type", ballTypes);
        intent.putExtra("match_type", matchTypes);
        // Request code 501 is matched in onActivityResult to apply the chosen filters.
        startActivityForResult(intent, 501);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 501:
                    Logger.info("onActivityResult", "player profile");
                    if (data != null) {
                        Logger.log("position = " + currentTab);
                        // Clearing all three cached children makes loadTabFragment refresh the
                        // current tab now. The other tabs refresh with the new filters when next
                        // selected.
                        liveFragment = null;
                        upcomingFragment = null;
                        pastFragment = null;
                        onFilterResult(data);
                        loadTabFragment(viewPager.getCurrentItem());
                    }


                    break;

                // These codes are passed on only to the current page, and only when it is visible.
                case 99:
                case 1793:
                case 1794:
                    Fragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
                    if (fragment != null && fragment.isVisible()) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.activity_matches, container, false);
        ButterKnife.bind(this, inflate);
        // The no-internet view, collapsing toolbar and top strip are hidden on this screen.
        layoutNoInternet.setVisibility(View.GONE);
        collapsing_toolbar.setVisibility(View.GONE);
        lnr_top.setVisibility(View.GONE);
        return inflate;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result goes only to the current page, and only when it is visible.
        Fragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment != null && fragment.isVisible()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter is null before setupTabs. The visible page writes its state into the same
        // bundle.
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
            if (fragment != null && fragment.isVisible()) {
                fragment.onSaveInstanceState(outState);
            }
        }
    }
}
