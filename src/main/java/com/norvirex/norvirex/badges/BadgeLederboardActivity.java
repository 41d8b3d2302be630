/*
 * Shows a paged grid leaderboard of players for one gamification id, with pull-to-refresh,
 * load-more, an info dialog and a filter by city and ball type. onCreate calls initData, which
 * fetches the first page. getBadgesLeaderboard fills players and the adapter, and stores the
 * response whose page data drives onLoadMoreRequested. Opening the filter may first call
 * getFilterData, then launches the filter screen; its result rebuilds the filter strings and
 * reloads. The flags isLoading and requestPending are shared across these callbacks to keep
 * requests from overlapping and to choose which loading indicator appears.
 */
package com.norvirex.norvirex.badges;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.NpaGridLayoutManager;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.tournament.TournamentFilterActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiClient;

import logging.Logger;

import com.norvirex.android.util.CustomTypefaceSpan;

public class BadgeLederboardActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static, so it outlives the activity. onCreate clears it, so each new screen starts with no
     * city filter and refetches the city options when the filter is opened. onActivityResult reads
     * the ticked cities from this list, not from the result intent.
     */
    public static ArrayList<FilterModel> cityFilters = new ArrayList<>();

    @BindView(R.id.recycleNotification)
    RecyclerView recyclePlayers;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    /**
     * The last successful leaderboard response. Its page info decides whether another page can be
     * loaded and supplies the next page and datetime.
     */
    public BaseResponse response;
    /**
     * Set false when a request starts and true once its response is handled (error, parsed or
     * failed to parse). It gates the progress bar and the delayed load-end.
     */
    public boolean isLoading;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    public PlayerBadgesLeaderboardAdapter adapter;
    public ArrayList<Player> players = new ArrayList<>();
    public int gamificationId;
    /**
     * True from enqueue until the response is handled. Refresh and load-more skip their requests
     * while it is set.
     */
    public boolean requestPending = false;
    public String detailName = "";
    public String iconUrl = "";
    /**
     * Comma-joined filter values sent with each leaderboard request, or null when nothing is
     * ticked.
     */
    public String selectedCityIds = null;
    public String selectedCityNames = null;
    public ArrayList<FilterModel> ballTypes = new ArrayList<>();

    public String helpText;
    public View filterActionView;
    public TextView filterCountView;
    /**
     * Total of ticked cities plus ticked ball types, shown as the badge on the filter menu action.
     */
    public int selectedCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Falls back to 0 when the extra is missing.
        gamificationId = getIntent().getIntExtra("gamification_id", 0);

        layoutNoInternet.setVisibility(View.GONE);
        cityFilters.clear();
        // When offline, no request is made. The retry button runs initData later.
        if (!AppUtils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.GONE);
            setupRetryButton(R.id.layoutNoInternet, R.id.swipeLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        } else {
            initData();
        }
    }

    /**
     * Sets the title in the Roboto Slab font by spanning the whole string. Without an action bar
     * it uses the plain platform title.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            AppUtils.setActionBarTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * In the empty state, the given text goes into the title and the image and detail views are
     * hidden. That lets the same layout show either a server error message or a no-data string.
     */
    public final void showEmptyView(boolean emptyView, String emptyText) {
        if (!emptyView) {
            recyclePlayers.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
        } else {
            recyclePlayers.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);

            ivImage.setVisibility(View.GONE);
            tvTitle.setText(emptyText);
            tvDetail.setVisibility(View.GONE);
        }
    }

    public final void initData() {
        // Three players per row.
        recyclePlayers.setLayoutManager(new NpaGridLayoutManager(this, 3));

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        // Reads the player from the adapter's own data at the tapped position, then opens that
        // player's profile.
        recyclePlayers.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Player p = (Player) adapter.getData().get(position);
                AppUtils.openPlayerProfile(BadgeLederboardActivity.this,
                        p.getPkPlayerId(),
                        null,
                        null);
            }
        });

        // First page: no page or datetime, and not a refresh, so a failure here does not touch the
        // load-more footer.
        getBadgesLeaderboard(null, null, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 501 is the request code used by openFilterScreen.
        if (resultCode == RESULT_OK && requestCode == 501 && data != null) {
            // Reset before both getters add to it. For example, two ticked cities and one ticked
            // ball type give 3.
            selectedCount = 0;

            ballTypes = data.getParcelableArrayListExtra("ball_type");
            selectedCityIds = getSelectedFilterIds(cityFilters);
            selectedCityNames = getSelectedFilterNames();

            if (selectedCount > 0) {
                setFilterCount(selectedCount);
            } else {
                setFilterCount(0);
            }
            // Drops the old rows before reloading with the new filters. The reload uses isRefresh
            // true, so an existing adapter's data is replaced, not appended.
            players.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            getBadgesLeaderboard(null, null, true);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        AppUtils.applyActivityTransition(this, false);
    }

    public final void getBadgesLeaderboard(Long page, Long datetime, boolean isRefresh) {
        // The full-screen progress bar shows only while isLoading is still false. That is true on
        // the first call, or after a request whose response was never handled. Later refreshes
        // rely on the swipe indicator and the adapter's load-more footer.
        if(!isLoading)
        progressBar.setVisibility(View.VISIBLE);
        isLoading = false;
        requestPending = true;
        ApiClient.enqueue("get-gamification-detail", NorviRex.apiService.getGamificationLeaderboard(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), gamificationId, selectedCityNames, selectedCityIds, page, datetime, 12), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);

                // On error both flags reset so another request can run. The footer is marked
                // failed only for a load-more call. The error text replaces the list only when no
                // players are loaded.
                if (errorResponse != null) {
                    isLoading = true;
                    requestPending = false;
                    if (!isRefresh && adapter != null) {
                        adapter.loadMoreFail();
                    }
                    Logger.log("err " + errorResponse);
                    if (players.size() == 0) {
                        showEmptyView(true, errorResponse.getMessage());
                    }
                } else {
                    showEmptyView(false,"");
                    response = baseResponse;

                    try {
                        JSONObject responseJson = baseResponse.getJsonObject();
                        Logger.log("getGamificationDeail " + responseJson.toString());

                        // getJSONObject and getString throw JSONException if detail, name or icon
                        // are missing, which sends control to the catch below. help_text uses
                        // optString, so it becomes an empty string when absent, and the info
                        // dialog is then skipped.
                        JSONObject detailObject = responseJson.getJSONObject("detail");
                        detailName = detailObject.getString("name");
                        iconUrl = detailObject.getString("icon");
                        helpText = detailObject.optString("help_text");

                        JSONArray jsonArray = responseJson.getJSONArray("leaderboard");
                        ArrayList<Player> badges = new ArrayList<>();

                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                Player p = new Player();
                                p.setBadgesLeaderboardData(object);
                                badges.add(p);
                            }
                        }

                        // The first successful response creates the adapter over players and sets
                        // the title. It also ends load-more straight away when the response has no
                        // paging.
                        if (adapter == null) {
                            setTitle(detailName);

                            players.addAll(badges);
                            adapter = new PlayerBadgesLeaderboardAdapter(BadgeLederboardActivity.this, players);
                            adapter.setEnableLoadMore(true);

                            recyclePlayers.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(BadgeLederboardActivity.this, recyclePlayers);

                            if (response != null && !response.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // A refresh replaces the adapter's rows with this page. A load-more
                            // appends them and closes the footer's loading state.
                            if (isRefresh) {
                                adapter.getData().clear();
                                players.clear();
                                players.addAll(badges);
                                adapter.setNewData(badges);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(badges);
                                adapter.loadMoreComplete();
                            }
                            // A next page of 0 is taken as the last page, so the footer shows its
                            // end state.
                            if (response != null && response.hasPage() && response.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }

                        swipeLayout.setRefreshing(false);

                        // The flags reset here after the JSON parses; a JSONException resets them
                        // in the catch block instead.
                        isLoading = true;
                        // A successful response with no players shows the no-data string in the
                        // empty view.
                        if (players.size() == 0) {
                            showEmptyView(true, getString(R.string.no_player_data_found));
                        }
                        requestPending = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        isLoading = true;
                        requestPending = false;
                        if (!isRefresh && adapter != null) {
                            adapter.loadMoreFail();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the filter and info actions. The filter action uses a custom view with a count badge,
     * whose click opens the filter.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);
        MenuItem item = menu.findItem(R.id.action_filter);
        menu.findItem(R.id.action_info).setVisible(true);
        filterActionView = menu.findItem(R.id.action_filter).getActionView();
        item.setVisible(true);
        menu.findItem(R.id.action_info).setVisible(true);

        filterCountView = (TextView) filterActionView.findViewById(R.id.txtCount);
        // Restores the badge when the menu is recreated, since setFilterCount does nothing while
        // filterCountView is null.
        setFilterCount(selectedCount);
        filterActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFilterClicked();
            }
        });

        return true;
    }

    /**
     * Joins the ids of ticked entries with commas, or returns null if none are ticked. For
     * example, ids 4 and 9 ticked give "4,9". As a side effect it adds one to selectedCount for
     * each ticked entry.
     */
    public final String getSelectedFilterIds(ArrayList<FilterModel> mCityFilters) {
        String selectedFilters = null;
        if (mCityFilters != null && mCityFilters.size() > 0) {
            for (int i = 0; i < mCityFilters.size(); i++) {
                FilterModel model = mCityFilters.get(i);

                if (model.isCheck()) {
                    selectedCount++;
                    if (AppUtils.isEmptyString(selectedFilters)) {
                        selectedFilters = model.getId();
                    } else {
                        selectedFilters += "," + model.getId();
                    }
                }
            }
        }
        return selectedFilters;
    }

    /**
     * Same as getSelectedFilterIds but for ball types, joining names, and it also adds to
     * selectedCount.
     */
    public final String getSelectedFilterNames() {
        String selectedFilters = null;
        if (ballTypes != null && ballTypes.size() > 0) {
            for (int i = 0; i < ballTypes.size(); i++) {
                FilterModel model = ballTypes.get(i);

                if (model.isCheck()) {
                    selectedCount++;
                    if (AppUtils.isEmptyString(selectedFilters)) {
                        selectedFilters = model.getName();
                    } else {
                        selectedFilters += "," + model.getName();
                    }
                }
            }
        }
        return selectedFilters;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            AppUtils.applyActivityTransition(this, false);
        } else if (id == R.id.action_info) {
            // The info action does nothing until a response has supplied non-empty help text.
            if (!AppUtils.isEmptyString(helpText)) {
                showInfoDialog();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    public final void showInfoDialog() {
        AppUtils.showAlertDialog(this,
                getString(R.string.title_info_badges),
                helpText,
                "",
                false,
                4,
                getString(R.string.btn_ok),
                "",
                null, false);
    }

    @Override
    public void onRefresh() {
        // While a request is pending the refresh is skipped. The swipe indicator is cleared when
        // that pending response arrives.
        if (!requestPending) {
            getBadgesLeaderboard(null, null, true);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the next page only when no request is pending, the last one finished, and the
        // stored response reports a next page.
        if (!requestPending && isLoading) {
            if (response != null && response.hasPage() && response.getPage().hasNextPage()) {
                getBadgesLeaderboard(response.getPage().getNextPage(), response.getPage().getDatetime(), false);
                return;
            }
        }
        // If no page was fetched, the footer is marked as ended after 1.5 seconds, but only if the
        // last request has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLoading) {
                    adapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    public void getFilterData() {
        // The progress dialog is dismissed first in the callback, so it closes on both error and
        // success.
        Dialog addPlayerDialog = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue("player_filter_data", NorviRex.apiService.getGamificationFilterData(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), gamificationId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(addPlayerDialog);

                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    ToastUtils.showError(BadgeLederboardActivity.this, errorResponse.getMessage());
                } else {
                    try {
                        JSONObject responseJson = baseResponse.getJsonObject();
                        Logger.log("onApiResponse: " + responseJson);

                        if (responseJson != null) {
                            JSONArray jsonBallArray = responseJson.optJSONArray("ball_type");
                            // The previous list is kept only to carry its ticks into the rebuilt
                            // list.
                            ArrayList<FilterModel> oldBallTypes = ballTypes;
                            ballTypes = new ArrayList<>();

                            for (int i = 0; i < jsonBallArray.length(); i++) {

                                // Ball-type entries are plain strings, used as both the name and
                                // the id. The list is rebuilt on each fetch, like cities; a
                                // ball type ticked in the last applied filter stays ticked.
                                FilterModel city = new FilterModel();
                                try {
                                    city.setName(jsonBallArray.getString(i));
                                    city.setId(jsonBallArray.getString(i));
                                    city.setCheck(false);
                                    if (oldBallTypes != null) {
                                        for (FilterModel old : oldBallTypes) {
                                            // Ticks are matched by name. A ball type that the
                                            // server no longer returns is dropped along with its
                                            // tick.
                                            if (old.isCheck() && city.getName().equals(old.getName())) {
                                                city.setCheck(true);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ballTypes.add(city);
                            }

                            // Cities are rebuilt with every entry unticked, so any earlier city
                            // selection is cleared on each fetch.
                            cityFilters.clear();
                            JSONArray jsonArray = responseJson.optJSONArray("cities");

                            for (int i = 0; i < jsonArray.length(); i++) {

                                FilterModel city = new FilterModel();
                                try {
                                    city.setId(jsonArray.getJSONObject(i).optString("city_id"));
                                    city.setName(jsonArray.getJSONObject(i).optString("city_name"));
                                    city.setCheck(false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                cityFilters.add(city);
                            }

                            // The filter screen opens only after both lists are rebuilt, and only
                            // when the response parsed.
                            openFilterScreen();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void onFilterClicked() {
        // An empty city list means filter data has not been fetched in this screen yet, so it is
        // fetched before the filter screen opens.
        if (cityFilters.size() == 0) {
            getFilterData();
        } else {
            openFilterScreen();
        }
    }

    public void openFilterScreen() {
        Intent filterIntent = new Intent(this, TournamentFilterActivity.class);
        // Only ball types travel in the intent. Cities are shared through the static cityFilters
        // list.
        filterIntent.putExtra("ball_type", ballTypes);
        filterIntent.putExtra("isBadgesFilter", true);
        filterIntent.putExtra("extra_is_show_status", false);
        filterIntent.putExtra("activity_title", getString(R.string.title_badges_filters));
        startActivityForResult(filterIntent, 501);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Posts to the UI thread. A count of 0 hides the badge, and any other value shows it as a
     * number.
     */
    public void setFilterCount(final int selectedCount) {
        if (filterCountView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (selectedCount == 0) {
                        filterCountView.setVisibility(View.GONE);
                    } else {
                        filterCountView.setVisibility(View.VISIBLE);
                        filterCountView.setText(Integer.toString(selectedCount));
                    }
                }
            });
        }
    }
}
