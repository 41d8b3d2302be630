/*
 * Shows a paged list of past matches from the "get_matches" API, with sponsor cards placed at set
 * positions, and opens a scoreboard or match-info screen when a match is tapped. Filter changes
 * (setFilters, refreshMatches), pull-to-refresh, load-more and onStart all go through loadMatches,
 * whose callback builds the list items. The first successful response creates the adapter; later
 * responses either replace its data (refresh) or append a page. Shared flags coordinate this:
 * requestInProgress blocks overlapping loads, isLoading turns true once a response arrives and
 * gates load-more, and lastResponse holds the paging data for the next page. onStop cancels a
 * pending load and onStart sends it again.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import logging.Logger;

import app.api.ApiCallback;
import app.api.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.ToastUtils;

/**
 * The fragment is its own load-more listener and swipe-refresh listener. It is also passed to
 * MyMatchesAdapter as the sponsor-impression listener, so those callbacks lead into loadMatches or
 * trackSponsorEvent below.
 */
public class MatchesPastFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SponsorImpressionListener {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Backing list for the adapter, created in onCreateView. Sponsor cards are inserted into it,
     * and on refresh the same instance is passed to setNewData.
     */
    public ArrayList<MultipleMatchItem> matches;
    public MyMatchesAdapter adapter;

    /**
     * "-1" means no association was given; showEmptyState checks for it. The three filters hold
     * the last arguments of loadMatches, so onRefresh, load-more and onStart can repeat the same
     * query.
     */
    public String associationId = "-1", searchQuery = null, dateFilter = null, statusFilter = null;

    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    /**
     * Last tapped item, kept so onActivityResult can read its tournament id after the opened
     * screen returns.
     */
    public MultipleMatchItem selectedItem;

    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Starts false, so the first loadMatches shows the spinner. loadMatches sets it false while a
     * request is pending and the callback sets it true, and onLoadMoreRequested only fetches a
     * page while it is true.
     */
    public boolean isLoading;
    /**
     * Latest successful response; its page data gives the next page number and datetime, and
     * whether more pages exist.
     */
    public BaseResponse lastResponse;
    /**
     * Sponsor cards built from the response config. They are cleared on a refresh or first-page
     * load and rebuilt only while empty, so later pages never add them again.
     */
    public ArrayList<MultipleMatchItem> sponsorItems = new ArrayList<>();
    /**
     * True from the start of loadMatches until its callback runs; refreshMatches, onRefresh and
     * onLoadMoreRequested do nothing while it is set.
     */
    public boolean requestInProgress = false;
    private boolean reloadOnStart = false;
    /**
     * Sent to the API with every load, but set only through setFilters.
     */
    public String matchFilter = null, tournamentFilter = null;

    /**
     * With b false only the empty view is hidden. With b true the image and the given error title
     * are shown; the detail text and action button stay hidden in both branches, and only the
     * image and top margin depend on whether an association is set.
     */
    public final void showEmptyState(boolean b, String error) {
        if (!b) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvTitle.setText(error);

            if (associationId.equalsIgnoreCase("-1")) {
                // The cast needs viewEmpty's parent to be a RelativeLayout; any other parent type
                // throws ClassCastException. setMargins takes pixels, so 10 is not scaled by
                // screen density.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                params.setMargins(0, 10, 0, 0);
                viewEmpty.setLayoutParams(params);

                ivImage.setImageResource(R.drawable.past_match_blank_state_filter);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
                btnAction.setText(getString(R.string.go_to_filters));
            } else {
                ivImage.setImageResource(R.drawable.past_match_blank_state);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // Binding must come before any @BindView field is used, including the RecyclerView and
        // SwipeRefreshLayout set up next.
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        matches = new ArrayList<>();
        txt_error.setText(getActivity().getString(R.string.error_past_matches));

        // When the arguments carry an association id, swipe refresh is turned off, so this list
        // reloads only through setFilters, refreshMatches or paging.
        if (getArguments() != null && getArguments().getString("association_id") != null) {
            associationId = getArguments().getString("association_id", "-1");
            mSwipeRefreshLayout.setEnabled(false);
        }

        return view;
    }

    /**
     * A null page requests the first page; datetime is the value the previous page returned.
     * isRefresh replaces the list instead of appending, and showEmptyState makes a failed load
     * also clear the list.
     */
    public void loadMatches(String search, String vtab, String matchFormat, final Long page, final Long datetime, final boolean isRefresh, boolean showEmptyState) {
        searchQuery = search;
        dateFilter = vtab;
        statusFilter = matchFormat;
        // The spinner shows only when no response has arrived since the last reset. isLoading then
        // goes false so onLoadMoreRequested cannot start another page before this callback runs.
        if (!isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        isLoading = false;
        requestInProgress = true;
        txt_error.setVisibility(View.GONE);
        ApiCallback cb = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                // The response can arrive after the fragment is detached; touching views or
                // getString then would fail, so the callback returns early.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse == null) {
                    lastResponse = response;
                    ArrayList<MultipleMatchItem> matchesToAdd = new ArrayList<>();
                    JsonArray mArray = (JsonArray) response.getData();
                    JSONObject objConfig = response.getJsonConfig();
                    // A refresh or first-page load rebuilds the sponsor cards from this response's
                    // config; later pages keep the existing ones.
                    if (isRefresh || page == null) {
                        sponsorItems.clear();
                    }

                    try {
                        showEmptyState(false, "");
                        // Null data is treated as an empty list. The Gson JsonArray is turned into
                        // an org.json JSONArray through its string form.
                        JSONArray jsonResponse = mArray == null ? new JSONArray() : new JSONArray(mArray.toString());
                        Logger.debug("getPastMatches " + mArray);
                        if (objConfig != null && sponsorItems.size() == 0) {
                            JSONArray sponsorAr = objConfig.optJSONArray("sponsor_data");
                            if (sponsorAr != null && sponsorAr.length() > 0) {
                                Gson gson = new Gson();
                                for (int i = 0; i < sponsorAr.length(); i++) {
                                    MultipleMatchItem item = new MultipleMatchItem();
                                    // Type 4 marks a sponsor card; the click handler checks it to
                                    // tell sponsors from matches.
                                    item.setType(4);
                                    item.setSponsor(gson.fromJson(sponsorAr.getJSONObject(i).toString(), SponsorPromotion.class));
                                    sponsorItems.add(item);
                                }
                            }
                        }

                        for (int i = 0; i < jsonResponse.length(); i++) {
                            JSONObject objMatch = jsonResponse.getJSONObject(i);
                            MultipleMatchItem obj = new MultipleMatchItem(objMatch);
                            matchesToAdd.add(obj);
                        }

                        // The adapter, click listener and load-more listener are set up only on
                        // the first successful load, so later loads don't add duplicate listeners.
                        if (adapter == null) {
                            matches.addAll(matchesToAdd);
                            if (sponsorItems.size() > 0) {
                                for (int i = 0; i < sponsorItems.size(); i++) {
                                    MultipleMatchItem item = sponsorItems.get(i);
                                    // Sponsor positions are 1-based. Example: with 5 matches,
                                    // position 3 gives index 2, so the card shows third; position
                                    // 9 gives index 8, and since 5 < 8 the card is appended.
                                    // Position 6 gives index 5, which also appends. Cards are
                                    // inserted in list order, so each insert shifts the later
                                    // indices.
                                    int index = item.getSponsor().getPosition() - 1;
                                    if (matches.size() < index) {
                                        matches.add(item);
                                    } else {
                                        matches.add(index, item);
                                    }
                                }
                            }
                            adapter = new MyMatchesAdapter(getActivity(), matches, false, MatchesPastFragment.this);
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);

                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                                    Intent intent;
                                    // This adapter is the listener's parameter and hides the field
                                    // of the same name.
                                    if (adapter != null && adapter.getData().size() > 0) {
                                        selectedItem = (MultipleMatchItem) adapter.getData().get(position);
                                        // Tapping a sponsor card logs a click (viewed = false)
                                        // before opening the sponsor.
                                        if (selectedItem.getType() == 4) {
                                            trackSponsorEvent(selectedItem.getSponsor(), false);
                                            ToastUtils.openSponsor(requireActivity(), selectedItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                                        } else {
                                            // Abandoned or walkover matches open the scoreboard
                                            // only if either team has innings; otherwise they open
                                            // the match-info screen. All other results go straight
                                            // to the scoreboard. Both checks compare against
                                            // localized strings.
                                            if (selectedItem.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) || selectedItem.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {
                                                if ((selectedItem.getTeamAInnings() != null && selectedItem.getTeamAInnings().size() > 0) || (selectedItem.getTeamBInnings() != null && selectedItem.getTeamBInnings().size() > 0)) {
                                                    intent = new Intent(getActivity(), ScoreBoardActivity.class);
                                                    intent.putExtra("isLiveMatch", false);
                                                    intent.putExtra("fromMatch", true);
                                                    intent.putExtra("showHeroes", true);
                                                    intent.putExtra("team1", selectedItem.getTeamA());
                                                    intent.putExtra("team2", ((MultipleMatchItem) adapter.getData().get(position)).getTeamB());
                                                    intent.putExtra("teamId_A", selectedItem.getTeamAId());
                                                    intent.putExtra("teamId_B", selectedItem.getTeamBId());
                                                    intent.putExtra("team_A_logo", selectedItem.getTeamALogo());
                                                    intent.putExtra("team_B_logo", selectedItem.getTeamBLogo());
                                                    intent.putExtra("groundName", selectedItem.getGroundName());
                                                    intent.putExtra("match_id", selectedItem.getMatchId());
                                                    // Request code 99 is what onActivityResult checks
                                                    // before possibly opening the tournament screen.
                                                    startActivityForResult(intent, 99);
                                                    AppUtils.applyActivityTransition(getActivity(), true);
                                                } else {
                                                    // The match-info screen uses different extra keys
                                                    // ("matchId", "team_A", "team_B") from the
                                                    // scoreboard, and no activity transition is applied
                                                    // here.
                                                    intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                                    intent.putExtra("matchId", selectedItem.getMatchId());
                                                    intent.putExtra("team1", selectedItem.getTeamA());
                                                    intent.putExtra("team2", selectedItem.getTeamB());
                                                    intent.putExtra("team_A", selectedItem.getTeamAId());
                                                    intent.putExtra("team_B", selectedItem.getTeamBId());
                                                    intent.putExtra("tournament_id", selectedItem.getTournamentId());
                                                    intent.putExtra("tournament_round_id", selectedItem.getTournamentRoundId());
                                                    startActivityForResult(intent, 99);
                                                }
                                            } else {
                                                intent = new Intent(getActivity(), ScoreBoardActivity.class);
                                                intent.putExtra("isLiveMatch", false);
                                                intent.putExtra("fromMatch", true);
                                                intent.putExtra("showHeroes", true);
                                                intent.putExtra("team1", selectedItem.getTeamA());
                                                intent.putExtra("team2", ((MultipleMatchItem) adapter.getData().get(position)).getTeamB());
                                                intent.putExtra("teamId_A", selectedItem.getTeamAId());
                                                intent.putExtra("teamId_B", selectedItem.getTeamBId());
                                                intent.putExtra("team_A_logo", selectedItem.getTeamALogo());
                                                intent.putExtra("team_B_logo", selectedItem.getTeamBLogo());
                                                intent.putExtra("groundName", selectedItem.getGroundName());
                                                intent.putExtra("match_id", selectedItem.getMatchId());
                                                startActivityForResult(intent, 99);
                                                AppUtils.applyActivityTransition(getActivity(), true);
                                            }
                                        }
                                    }
                                }
                            });

                            adapter.setOnLoadMoreListener(MatchesPastFragment.this, recyclerView);
                            // If the first response carries no page data, load-more is ended at
                            // once, since no next page can be requested.
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // On refresh the list is rebuilt from this page, with sponsors
                            // reinserted by the same 1-based rule. Load-more is re-enabled because
                            // an earlier loadMoreEnd may have switched it off.
                            if (isRefresh) {
                                adapter.getData().clear();
                                matches.clear();
                                matches.addAll(matchesToAdd);
                                if (sponsorItems.size() > 0) {
                                    for (int i = 0; i < sponsorItems.size(); i++) {
                                        MultipleMatchItem item = sponsorItems.get(i);
                                        int index = item.getSponsor().getPosition() - 1;
                                        if (matches.size() < index) {
                                            matches.add(item);
                                        } else {
                                            matches.add(index, item);
                                        }
                                    }
                                }
                                adapter.setNewData(matches);
                                adapter.setEnableLoadMore(true);
                            } else {
                                // Appended pages get no sponsor cards; those are placed only when
                                // the list is built from the first page.
                                adapter.addData(matchesToAdd);
                                adapter.loadMoreComplete();
                            }

                            // A next page of 0 means this was the last page, so the adapter stops
                            // asking for more.
                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        }
                    }

                    mSwipeRefreshLayout.setRefreshing(false);
                    isLoading = true;
                    // Sponsor cards count as items, so a response with no matches but with
                    // sponsors shows no empty state.
                    if (matches.size() == 0) {
                        showEmptyState(true, getString(R.string.error_past_matches));
                    }
                    requestInProgress = false;
                } else {
                    // On error the flags are cleared first, so a later refresh or load-more can
                    // run.
                    isLoading = true;
                    requestInProgress = false;
                    String error = getString(R.string.error_past_matches);
                    Logger.debug("getPastMatches err " + errorResponse);

                    mSwipeRefreshLayout.setRefreshing(false);

                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }

                    // This refers to the boolean parameter. The call on the next lines still
                    // reaches the method, because Java keeps method names separate from variable
                    // names.
                    if (showEmptyState) {
                        matches.clear();
                        if (adapter != null) {
                            adapter.setNewData(matches);
                        }
                    }

                    // A failed load-more on a non-empty list shows only the adapter's failed
                    // footer. A refresh or an empty list shows the server's error message.
                    if (isRefresh || matches.size() == 0) {
                        showEmptyState(true, errorResponse.getMessage());
                    }
                }
            }
        };

        // The "get_matches" tag is what onStop cancels. A null search is sent as "-1", and page
        // and datetime stay null for a first-page load.
        ApiClient.enqueue("get_matches", NorviRex.apiService.getMatches(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), 3, -1, -1,
                search == null ? String.valueOf(-1) : search, tournamentFilter, associationId, matchFormat, vtab, null, null, matchFilter,
                String.valueOf(3), page, datetime, false, "past_match_tab"), cb);
    }

    /**
     * viewed = true records an impression and false records a click, so exactly one of is_viewed
     * and is_clicked is 1. The server's reply is only logged; errors are ignored.
     */
    public final void trackSponsorEvent(SponsorPromotion sponsor, boolean viewed) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("master_id", sponsor.getListingAdMasterId());
        jsonObject.addProperty("transaction_id", sponsor.getListingAdTransactionId());
        jsonObject.addProperty("newsfeed_content_id", sponsor.getNewsfeedContentId());
        jsonObject.addProperty("type", sponsor.getType());
        jsonObject.addProperty("screen_location", sponsor.getScreenLocation());
        jsonObject.addProperty("position", sponsor.getPosition());
        jsonObject.addProperty("is_viewed", viewed ? 1 : 0);
        jsonObject.addProperty("is_clicked", !viewed ? 1 : 0);
        jsonObject.addProperty("is_called", 0);

        ApiClient.enqueue("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonObject), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse resp) {
                // Only isAdded is checked here, since the body only logs and touches no views.
                if (!isAdded()) {
                    return;
                }

                if (err != null) {
                    Logger.debug("err " + err);
                    return;
                }

                try {
                    Logger.info(resp.getJsonObject().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @OnClick(R.id.tvDetail)
    public void filterClicked() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The new filters are stored, then a first-page refresh runs with null search, date and
     * format. loadMatches then overwrites the stored searchQuery, dateFilter and statusFilter with
     * those nulls.
     */
    public void setFilters(String associationId, String mFormatFilter, String tournamentFilter, boolean showLoader) {
        this.associationId = associationId;
        this.matchFilter = mFormatFilter;
        this.tournamentFilter = tournamentFilter;
        refreshMatches(null, null, null, showLoader);
    }

    /**
     * Dropped while a request is pending. requestInProgress is set only inside loadMatches, after
     * the 300 ms delay, so two calls within that window both run a load.
     */
    public void refreshMatches(final String search, final String vtab, final String mFormatFilter, final boolean showLoader) {
        if (requestInProgress) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        // The no-argument Handler posts to the calling thread's looper; here that is the main
        // thread, so the delayed load can touch views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.debug("getPastMatches call");
                // When showLoader is false, isLoading is reset so loadMatches still shows the
                // spinner.
                if (showLoader) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    isLoading = false;
                }
                loadMatches(search, vtab, mFormatFilter, null, null, true, showLoader);
            }
        }, 300);

    }

    @Override
    public void onRefresh() {
        if (requestInProgress) {
            return;
        }

        // Pull-to-refresh repeats the last query from the first page.
        loadMatches(searchQuery, dateFilter, statusFilter, null, null, true, false);
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested", "onLoadMoreRequested");
        // A page is fetched only when no request is running, a response has arrived, and the last
        // page data reports a next page. The datetime from that page goes back with the request.
        if (!requestInProgress && isLoading && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            loadMatches(searchQuery, dateFilter, statusFilter, lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, false);
        } else {
            // Otherwise, after 1.5 s, load-more is ended, but only if no request started in the
            // meantime (isLoading still true).
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLoading) {
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onCardView(SponsorPromotion sponsor) {
        // The adapter calls this when a sponsor card is shown, so it is logged as an impression.
        trackSponsorEvent(sponsor, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("My matches", "onActivityResult");
        getActivity();
        // Only a successful result from a screen opened with request code 99 can lead on to the
        // tournament screen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 99) {
                openTournamentAfterFinish(data);
            }
        }
    }

    public final void openTournamentAfterFinish(Intent data) {
        // The returned intent must carry isFinishActivity = true, and the last tapped match must
        // belong to a tournament (id > 0); otherwise nothing opens.
        if (data != null && data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {
            if (selectedItem != null && selectedItem.getTournamentId() > 0) {
                final Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                intent.putExtra("tournamentId", selectedItem.getTournamentId());
                // The shared reload flag is cleared before the tournament screen starts, about 10
                // ms later.
                PrefKeys.shouldReload = false;
                intent.putExtra("extra_show_menu", true);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(intent);
                    }
                }, 10);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A match load cut off by onStop is sent again, from the first page.
        if (reloadOnStart) {
            reloadOnStart = false;
            loadMatches(searchQuery, dateFilter, statusFilter, null, null, true, false);
        }
    }

    @Override
    public void onStop() {
        // Cancels a pending match load so its callback does not run after the fragment stops;
        // the in-flight flags are cleared so later loads can run, and onStart reloads.
        ApiClient.cancel("get_matches");
        // The pending state is read before it is cleared, so only a load that was actually cut off
        // is repeated.
        reloadOnStart = requestInProgress;
        requestInProgress = false;
        // Setting isLoading true lets onLoadMoreRequested work after a cancelled load, and keeps
        // the next loadMatches from showing the spinner.
        isLoading = true;
        super.onStop();
    }


}
