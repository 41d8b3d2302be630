/*
 * Handles the reply to a search request and writes straight into GlobalSearchActivity's public
 * fields. A reply that arrives while no response is stored seeds every kind, rebuilds the tabs
 * with one GlobalSearchFragment per non-empty kind in the order players, tournaments, matches,
 * teams, and records each tab's index in tabPositions. A load-more reply updates only the stored
 * response of its kind. Either way the result arrays go through SearchDelayTask after one second.
 * An empty or unparsable reply instead marks the search complete and ends the current tab's
 * loading.
 */
package com.norvirex.norvirex;

import android.view.View;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Timer;

import app.adapter.TabPagerAdapter;

import app.api.ApiCallback;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.ToastUtils;

public class SearchResponseCallback extends ApiCallback {

    public final GlobalSearchActivity searchActivity;
    /**
     * The type title the request was made for. It is empty for an all-kinds search and is used to
     * pick the stored response and the tab whose loading ends.
     */
    public final String searchType;
    public final boolean loadMore;

    public SearchResponseCallback(GlobalSearchActivity searchActivity, String typeStr, boolean isLoadMore) {
        this.searchActivity = searchActivity;
        this.searchType = typeStr;
        this.loadMore = isLoadMore;
    }

    /**
     * Progress ends on any reply, whether or not it is an error.
     */
    @Override
    public void onApiResponse(ErrorResponse err, BaseResponse response) {
        searchActivity.progressBar.setVisibility(View.GONE);

        if (err != null) {
            Logger.debug("searchApiCall err " + err);
            try {
                // If tabs from an earlier reply exist, they stay visible and only the requesting
                // tab's loading ends. With no tabs the section is hidden and the server's error
                // message is shown. Any exception in this branch is printed and swallowed.
                if (searchActivity.pagerAdapter != null && searchActivity.pagerAdapter.getCount() > 0 && searchActivity.tabPositions != null && searchActivity.tabPositions.size() > 0) {
                    searchActivity.relTab.setVisibility(View.VISIBLE);
                    searchActivity.txt_error.setVisibility(View.GONE);

                    searchActivity.searchFragment = (GlobalSearchFragment) searchActivity.pagerAdapter.getFragment(searchActivity.tabPositions.get(searchType));
                    if (searchActivity.searchFragment != null && searchActivity.searchFragment.getActivity() != null)
                        searchActivity.searchFragment.endLoadMoreDelayed(searchType);
                } else {
                    searchActivity.relTab.setVisibility(View.GONE);
                    ToastUtils.showError(searchActivity, err.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }
        // performSearch nulls searchResponse, so the first reply for a query stores the same
        // response, and its page info, for all four kinds. Later replies replace only the slot of
        // their type; for example, a teams load-more updates teamResponse alone.
        if (searchActivity.searchResponse == null) {
            searchActivity.playerResponse = response;
            searchActivity.tournamentResponse = response;
            searchActivity.matchResponse = response;
            searchActivity.teamResponse = response;
        } else {
            if (searchType.equalsIgnoreCase(searchActivity.getString(R.string.title_teams))) {
                searchActivity.teamResponse = response;
            } else if (searchType.equalsIgnoreCase(searchActivity.getString(R.string.fr_players))) {
                searchActivity.playerResponse = response;
            } else if (searchType.equalsIgnoreCase(searchActivity.getString(R.string.title_tournament))) {
                searchActivity.tournamentResponse = response;
            } else if (searchType.equalsIgnoreCase(searchActivity.getString(R.string.tab_title_matches))) {
                searchActivity.matchResponse = response;
            }
        }
        searchActivity.searchResponse = response;
        final JsonObject jsonObject = (JsonObject) response.getData();
        Logger.debug("searchApiCall response" + response);

        // Positions are rebuilt only for a fresh reply. Load-more keeps the existing map, so new
        // rows reach the existing tabs.
        if (!loadMore) {
            searchActivity.tabPositions = new HashMap<>();
        }

        searchActivity.laySearchSuggestion.setVisibility(View.GONE);
        try {
            Logger.info("json", "=" + jsonObject);
            // A length above 2 excludes the empty object "{}", whose text is exactly two
            // characters; null and "{}" go to the completion branch below.
            if (jsonObject != null && jsonObject.toString().length() > 2) {
                int totalTabPosition = 0;
                searchActivity.relTab.setVisibility(View.VISIBLE);
                JSONObject obj = new JSONObject(jsonObject.toString());

                // A fresh reply starts with no tabs and a new adapter; load-more reuses both.
                if (!loadMore) {
                    searchActivity.tabLayout.removeAllTabs();
                    searchActivity.pagerAdapter = new TabPagerAdapter(searchActivity.getSupportFragmentManager(), searchActivity.tabLayout.getTabCount());
                }

                String tabName;
                JSONArray playersArray = obj.optJSONArray("players");
                // A kind gets a tab only if its array is non-empty, and its index is the number of
                // tabs made before it. For example, with no players but with tournaments and
                // teams, tournaments get 0 and teams get 1.
                if (!loadMore && playersArray != null && playersArray.length() > 0) {
                    searchActivity.tabPositions.put(searchActivity.getString(R.string.fr_players), totalTabPosition);
                    tabName = searchActivity.getString(R.string.fr_players);
                    TabLayout.Tab tab = searchActivity.tabLayout.newTab();
                    tab.setText(tabName);
                    searchActivity.tabLayout.addTab(tab);

                    GlobalSearchFragment searchFragment = new GlobalSearchFragment();

                    searchActivity.pagerAdapter.addFragment(searchFragment, tabName);
                    totalTabPosition++;
                }

                JSONArray tournamentsArray = obj.optJSONArray("tournaments");
                if (!loadMore && tournamentsArray != null && tournamentsArray.length() > 0) {
                    // The counter is advanced before this tab is built rather than after, but the
                    // tab still takes the current count as its index.
                    searchActivity.tabPositions.put(searchActivity.getString(R.string.title_tournament), totalTabPosition);
                    totalTabPosition++;
                    tabName = searchActivity.getString(R.string.title_tournament);
                    TabLayout.Tab tab = searchActivity.tabLayout.newTab();
                    tab.setText(tabName);
                    searchActivity.tabLayout.addTab(tab);

                    GlobalSearchFragment searchFragment = new GlobalSearchFragment();
                    searchActivity.pagerAdapter.addFragment(searchFragment, tabName);
                }

                JSONArray matchesArray = obj.optJSONArray("matches");
                if (!loadMore && matchesArray != null && matchesArray.length() > 0) {
                    searchActivity.tabPositions.put(searchActivity.getString(R.string.tab_title_matches), totalTabPosition);
                    totalTabPosition++;
                    tabName = searchActivity.getString(R.string.tab_title_matches);
                    TabLayout.Tab tab = searchActivity.tabLayout.newTab();
                    tab.setText(tabName);
                    searchActivity.tabLayout.addTab(tab);

                    GlobalSearchFragment searchFragment = new GlobalSearchFragment();
                    searchActivity.pagerAdapter.addFragment(searchFragment, tabName);
                }


                JSONArray teamsArray = obj.optJSONArray("teams");
                // Teams come last, so the counter is not advanced after them.
                if (!loadMore && teamsArray != null && teamsArray.length() > 0) {

                    searchActivity.tabPositions.put(searchActivity.getString(R.string.title_teams), totalTabPosition);
                    tabName = searchActivity.getString(R.string.title_teams);

                    TabLayout.Tab tab = searchActivity.tabLayout.newTab();
                    tab.setText(tabName);
                    searchActivity.tabLayout.addTab(tab);

                    GlobalSearchFragment searchFragment = new GlobalSearchFragment();
                    searchActivity.pagerAdapter.addFragment(searchFragment, tabName);
                }

                if (!loadMore) {
                    // Keeping as many off-screen pages as there are tabs leaves every tab's
                    // fragment alive, so results can be delivered to each one.
                    searchActivity.viewPager.setAdapter(searchActivity.pagerAdapter);
                    searchActivity.viewPager.setOffscreenPageLimit(searchActivity.pagerAdapter.getCount());
                    // No page listener is added here: setupWithViewPager below registers its own
                    // and replaces it on every fresh search, so listeners do not pile up.
                    searchActivity.tabLayout.addOnTabSelectedListener(searchActivity);
                    // setupWithViewPager rebuilds the tab strip from the adapter's page titles and
                    // replaces the tabs added above, so the custom tab views are attached only
                    // after it.
                    searchActivity.tabLayout.setupWithViewPager(searchActivity.viewPager);

                    // There are at most four tabs, so only the four-kind case scrolls; up to three
                    // tabs share the width.
                    if (searchActivity.pagerAdapter.getCount() > 3) {
                        searchActivity.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        searchActivity.tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }

                    int tabCount = searchActivity.tabLayout.getTabCount();
                    for (int i = 0; i < tabCount; i++) {
                        TabLayout.Tab mTab = searchActivity.tabLayout.getTabAt(i);
                        if (mTab != null)
                            mTab.setCustomView(searchActivity.pagerAdapter.getTabView(i, searchActivity));
                    }
                }

                // Drops any earlier pending delivery and replaces a Timer that performSearch,
                // rebuildTabs or onStop may have cancelled.
                searchActivity.resultTimer.cancel();
                searchActivity.resultTimer = new Timer();

                final long DELAY_MS = 1000;
                // searchCompleted stays false until SearchResultsRunnable has shown these arrays.
                searchActivity.resultTimer.schedule(new SearchDelayTask(this, playersArray, teamsArray, tournamentsArray, matchesArray), DELAY_MS);

                // On load-more the adapter already holds tabs. On a fresh reply with every array
                // empty no tab was made, so the section is hidden and the search error is shown.
                if (searchActivity.pagerAdapter != null && searchActivity.pagerAdapter.getCount() > 0) {
                    searchActivity.relTab.setVisibility(View.VISIBLE);
                    searchActivity.txt_error.setVisibility(View.GONE);
                } else {
                    searchActivity.relTab.setVisibility(View.GONE);
                    ToastUtils.showError(searchActivity, searchActivity.getString(R.string.search_error));
                }
            } else {
                // A missing or empty payload ends the search: paging is unlocked and, if tabs
                // exist, the requesting tab stops loading.
                searchActivity.searchCompleted = true;
                if (searchActivity.tabPositions != null && searchActivity.tabPositions.size() > 0) {
                    searchActivity.searchFragment = (GlobalSearchFragment) searchActivity.pagerAdapter.getFragment(searchActivity.tabPositions.get(searchType));
                    if (searchActivity.searchFragment != null && searchActivity.searchFragment.getActivity() != null)
                        searchActivity.searchFragment.endLoadMoreDelayed(searchType);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure also unlocks paging, so the screen is not left waiting.
            searchActivity.searchCompleted = true;
        }

    }
}
