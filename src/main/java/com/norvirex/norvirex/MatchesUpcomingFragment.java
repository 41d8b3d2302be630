/*
 * Shows a paged list of upcoming matches, fetched from the get_matches API, with sponsor cards
 * mixed in at server-configured positions, and routes taps on them to match info, sponsor pages or
 * a live-stream helper. Each fetch goes through loadMatches: filters and refresh call it with
 * showProgress true to rebuild the list from page one, and load-more calls it with showProgress
 * false and the next page to append. The flags isLoadingMatches and isDataLoaded, plus
 * lastResponse's page info, are shared between the response callback, refresh, resume, load-more
 * and onStop/onStart, and keep requests from overlapping. A static LiveMatchResumer, built in
 * onCreateView with the activity result launcher, receives logged-in match taps and the stream
 * purchase results.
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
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
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;
import utils.PrefKeys;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.fragments.ChipSelectionListener;
import app.fragments.LiveMatchResumer;

/**
 * Serves as the adapter's load-more listener, the swipe-refresh listener, and the chip and
 * sponsor-impression callback target, so MyMatchesAdapter reports match selection and sponsor card
 * views back here.
 */
public class MatchesUpcomingFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, ChipSelectionListener, SponsorImpressionListener {

    /**
     * Request code that onActivityResult checks before passing the result to
     * handleTournamentResult.
     */
    private static final int ACTIVITY_FOR_RESULT = 99;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;

    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    /**
     * Stays null until the first successful response creates it, and that null check decides
     * whether a response builds the adapter or updates it.
     */
    public MyMatchesAdapter adapter;
    /**
     * Created in onCreateView and handed to the adapter, so it holds the match and sponsor items
     * the list shows.
     */
    public ArrayList<MultipleMatchItem> matchList;
    /**
     * Holds the page info of the latest successful response, which onLoadMoreRequested reads to
     * request the next page and datetime.
     */
    public BaseResponse lastResponse;
    /**
     * "-1" means no association was passed in the arguments; showEmptyState shows the filter-style
     * blank image only in that case.
     */
    public String associationId = "-1";
    /**
     * Set false when a request starts and true when it ends, with or without error;
     * onLoadMoreRequested only pages while it is true.
     */
    public boolean isDataLoaded;
    public String filterType = null;
    public String filterStatus = null;
    public String filterFormat = null;
    public MultipleMatchItem selectedMatch;
    /**
     * Sponsor items parsed from the response config; it is rebuilt only on a fresh load and is
     * reused while paging.
     */
    public ArrayList<MultipleMatchItem> sponsorList = new ArrayList<>();
    public boolean hasPendingRequest = false;
    /**
     * True while a get_matches request is in flight; refresh, resume and load-more all skip a new
     * request while it is set.
     */
    public boolean isLoadingMatches = false;
    /**
     * Set by onStop when it cancels an in-flight request, so that onStart fetches again.
     */
    private boolean reloadOnStart = false;
    public String extraFilter = null;
    public String filterValue = null;
    /**
     * Static, so whichever fragment instance created it last owns it; the item click listener and
     * resultLauncher reach it through this field.
     */
    public static LiveMatchResumer streamHelper;
    /**
     * Lets onDestroy clear the static field only if it still points at this instance's own helper.
     */
    private LiveMatchResumer ownStreamHelper;

    public MatchesUpcomingFragment() {
    }

    /**
     * With showView false it only hides the blank view; with true it shows the message as the
     * title and picks the image by whether an association is set.
     */
    public final void showEmptyState(boolean showView, String errorMessage) {

        if (!showView) {
            viewEmpty.setVisibility(View.GONE);
        } else {

            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(ivImage.VISIBLE);

            tvTitle.setText(errorMessage);
            if (associationId.equalsIgnoreCase("-1")) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                // setMargins takes pixels, so the blank view gets a 10-pixel top margin in the
                // no-association case.
                layoutParams.setMargins(0, 10, 0, 0);
                viewEmpty.setLayoutParams(layoutParams);
                ivImage.setImageResource(R.drawable.upcoming_match_blank_state_filter);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
                btnAction.setText(getString(R.string.go_to_filters));
            } else {
                ivImage.setImageResource(R.drawable.upcoming_match_blank_state);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * nextPage null means the first page; showProgress true replaces the list and false appends a
     * page; isFiltered true empties the list if the request fails.
     */
    public void loadMatches(String type, String status, String format, final Long nextPage, Long datetime,
                            final boolean showProgress, final boolean isFiltered) {
        filterType = type;
        filterStatus = status;
        filterFormat = format;
        // Shows the spinner only for a load that follows a completed one; loadMatchesDelayed sets
        // isDataLoaded false first so the spinner appears.
        if (!isDataLoaded) {
            progressBar.setVisibility(View.VISIBLE);
        }

        isDataLoaded = false;
        isLoadingMatches = true;

        showEmptyState(false, "");

        // The "get_matches" tag is the one onStop cancels; a null type is sent as "-1".
        ApiClient.enqueue("get_matches", NorviRex.apiService.getMatches(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), 2, -1, -1,
                (type == null) ? String.valueOf(-1) : type, filterValue, associationId, format, status, null, null, extraFilter,
                String.valueOf(2), nextPage, datetime, false, "upcoming_match_tab"), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The callback can arrive after the fragment is detached, when its views and
                // getString are unusable, so it stops here.
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    isDataLoaded = true;
                    isLoadingMatches = false;
                    String errorMessage = getString(R.string.error_upcoming_matches);
                    Logger.log("getUpcomingMatches err " + errorResponse);

                    mSwipeRefreshLayout.setRefreshing(false);

                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }

                    // On a filtered load the old results are dropped, so the list won't show
                    // matches for the previous filter.
                    if (isFiltered) {
                        matchList.clear();
                        if (adapter != null) {
                            adapter.setNewData(matchList);
                        }
                    }

                    // A failed page request keeps the matches already shown; only a fresh load, or
                    // one with nothing shown, falls through to the error state.
                    if (!showProgress && matchList.size() > 0) {//pagination
                        return;
                    }

                    showEmptyState(true, errorResponse.getMessage());

                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                lastResponse = baseResponse;

                ArrayList<MultipleMatchItem> tempMatchList = new ArrayList<>();
                JsonArray upcomingMatchArray = (JsonArray) baseResponse.getData();
                JSONObject json = baseResponse.getJsonConfig();
                // A fresh load (showProgress true or no next page) clears the sponsors so they are
                // parsed again from this response's config.
                if (showProgress || nextPage == null) {
                    sponsorList.clear();
                }
                try {
                    showEmptyState(false, "");

                    // Converts Gson's JsonArray to org.json through its string form; a null data
                    // array becomes an empty one.
                    JSONArray jsonArray = upcomingMatchArray == null ? new JSONArray() : new JSONArray(upcomingMatchArray.toString());
                    Logger.log("getUpcomingMatches " + upcomingMatchArray);
                    // Sponsors are parsed only while the list is empty, so page responses don't
                    // add the same sponsors again.
                    if (json != null && sponsorList.size() == 0) {
                        JSONArray sponsorDataJson = json.optJSONArray("sponsor_data");
                        if (sponsorDataJson != null && sponsorDataJson.length() > 0) {
                            Gson gson = new Gson();
                            for (int i = 0; i < sponsorDataJson.length(); i++) {
                                MultipleMatchItem sponsorPromotion = new MultipleMatchItem();
                                // Type 4 marks a sponsor item; the click listener checks the same
                                // value to tell sponsors from matches.
                                sponsorPromotion.setType(4);
                                sponsorPromotion.setSponsor(gson.fromJson(sponsorDataJson.getJSONObject(i).toString(), SponsorPromotion.class));
                                sponsorList.add(sponsorPromotion);
                            }
                        }
                    }


                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject upcomingMatchObj = jsonArray.getJSONObject(i);
                        MultipleMatchItem matchObject = new MultipleMatchItem(upcomingMatchObj);

                        tempMatchList.add(matchObject);
                    }

                    // The first successful response builds the adapter; later ones either replace
                    // the data (refresh) or append a page.
                    if (adapter == null) {
                        matchList.addAll(tempMatchList);
                        // Insert sponsor items at their configured (1-based) positions
                        if (sponsorList.size() > 0) {
                            for (int i = 0; i < sponsorList.size(); i++) {
                                MultipleMatchItem sponsorPromotion = sponsorList.get(i);
                                int index = sponsorPromotion.getSponsor().getPosition() - 1;
                                // A position beyond the list end appends the sponsor. Example:
                                // position 3 gives index 2; with 5 matches it is inserted before
                                // the third match, and with 1 match 1 < 2 so it is appended.
                                if (matchList.size() < index) {
                                    matchList.add(sponsorPromotion);
                                } else {
                                    matchList.add(index, sponsorPromotion);
                                }
                            }
                        }

                        adapter = new MyMatchesAdapter(getActivity(), matchList, false, MatchesUpcomingFragment.this);
                        adapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(adapter);

                        // Registered only once, when the adapter is created, so later responses
                        // don't stack more listeners.
                        recyclerView.addOnItemTouchListener(new OnItemClickListener() {

                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapters, View view, int position) {
                                if (adapters != null && adapters.getData().size() > 0) {
                                    // RecyclerView reports a negative position when the tapped
                                    // view has no adapter position.
                                    if (position < 0) {
                                        return;
                                    }
                                    if (getActivity() == null)
                                        return;

                                    MultipleMatchItem mMatch = adapter.getData().get(position);
                                    if (mMatch.getType() == 4) {
                                        // Records a click (is_clicked 1) before opening the
                                        // sponsor target.
                                        trackSponsorEvent(mMatch.getSponsor(), false);
                                        ToastUtils.openSponsor(requireActivity(),
                                                mMatch.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                                    } else {
                                        // Logged-out users go straight to match info; logged-in
                                        // taps go to the shared stream helper with the position
                                        // and item.
                                        if (NorviRex.getInstance().isLoggedOut()) {
                                            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                            intent.putExtra("matchId", adapter.getData().get(position).getMatchId());

                                            intent.putExtra("team1", adapter.getData().get(position).getTeamA());
                                            intent.putExtra("team2", adapter.getData().get(position).getTeamB());
                                            intent.putExtra("team_A", adapter.getData().get(position).getTeamAId());
                                            intent.putExtra("team_B", adapter.getData().get(position).getTeamBId());
                                            intent.putExtra("tournament_id", adapter.getData().get(position).getTournamentId());
                                            startActivity(intent);
                                        } else {
                                            MultipleMatchItem model = (MultipleMatchItem) ((ArrayList) adapters.getData()).get(position);

                                            if (streamHelper != null) {
                                                streamHelper.onResumeRequested(position, adapter.getData().get(position).getMatchId(),
                                                        adapter.getData().get(position));
                                            }
                                        }
                                    }
                                }
                            }
                        });
                        // Hooks load-more to onLoadMoreRequested; a first response without page
                        // info ends paging at once.
                        adapter.setOnLoadMoreListener(MatchesUpcomingFragment.this, recyclerView);
                        if (lastResponse != null && !lastResponse.hasPage()) {
                            adapter.loadMoreEnd(true);
                        }
                    } else {
                        if (showProgress) {
                            // Refresh path: clears both lists, refills with this page's matches
                            // and reinserts the sponsors by position, as in the first-load path.
                            adapter.getData().clear();
                            matchList.clear();
                            matchList.addAll(tempMatchList);
                            if (sponsorList.size() > 0) {
                                for (int i = 0; i < sponsorList.size(); i++) {
                                    MultipleMatchItem sponsorPromotion = sponsorList.get(i);
                                    int index = sponsorPromotion.getSponsor().getPosition() - 1;
                                    if (matchList.size() < index) {
                                        matchList.add(sponsorPromotion);
                                    } else {
                                        matchList.add(index, sponsorPromotion);
                                    }
                                }
                            }
                            adapter.setNewData(matchList);
                            adapter.setEnableLoadMore(true);
                        } else {
                            // Page path: appends only the new matches; sponsors stay where they
                            // were inserted on the fresh load.
                            adapter.addData(tempMatchList);
                            adapter.loadMoreComplete();

                        }

                        if (lastResponse != null) {
                            // A next page of 0 marks the last page, so the footer switches to its
                            // end state.
                            if (lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                isDataLoaded = true;

                // A successful response with no matches, and no sponsors either, still shows the
                // blank state.
                if (matchList.size() == 0) {
                    showEmptyState(true, getString(R.string.error_upcoming_matches));
                }
                isLoadingMatches = false;
            }
        });
    }

    /**
     * Builds a sponsor analytics event: a view event sends is_viewed 1 and is_clicked 0, a click
     * does the reverse, and is_called is always 0; the response is only logged.
     */
    public final void trackSponsorEvent(SponsorPromotion sponsorPromotion, boolean isViewEvent) {
        JsonObject object = new JsonObject();
        object.addProperty("master_id", sponsorPromotion.getListingAdMasterId());
        object.addProperty("transaction_id", sponsorPromotion.getListingAdTransactionId());
        object.addProperty("newsfeed_content_id", sponsorPromotion.getNewsfeedContentId());
        object.addProperty("type", sponsorPromotion.getType());
        object.addProperty("screen_location", sponsorPromotion.getScreenLocation());
        object.addProperty("position", sponsorPromotion.getPosition());
        object.addProperty("is_viewed", isViewEvent ? 1 : 0);
        object.addProperty("is_clicked", isViewEvent ? 0 : 1);
        object.addProperty("is_called", 0);

        ApiClient.enqueue("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), object), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Skips logging once the fragment is detached, since the request can finish after
                // that.
                if (!isAdded()) {
                    return;
                }

                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                } else {
                    try {
                        Logger.json(baseResponse.getJsonObject().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Stores the association and extra filter that every later loadMatches sends, then reloads
     * with type, status and format null.
     */
    public void setFilters(String associationId, String extraFilter, String filterValue, boolean isClear) {
        this.associationId = associationId;
        this.extraFilter = extraFilter;
        this.filterValue = filterValue;
        loadMatchesDelayed(null, null, null, isClear);
    }

    /**
     * Shows the spinner at once and fetches the first page after 300 ms; isClear is passed as
     * isFiltered, so a failed cleared load empties the list.
     */
    public void loadMatchesDelayed(final String type, final String status, final String format, final boolean isClear) {
        progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.log("setData call");
                if (isClear) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    // Forces loadMatches to show the spinner, since it checks isDataLoaded.
                    isDataLoaded = false;
                }
                loadMatches(type, status, format, null, null, true, isClear);
            }
        }, 300);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the live-matches layout; the views bound here must exist before any load or
        // showEmptyState call.
        View v = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, v);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue);
        matchList = new ArrayList<>();
        txt_error.setText(getActivity().getString(R.string.error_upcoming_matches));
        // Replaces the static helper with one tied to this fragment's launcher; ownStreamHelper
        // records it so onDestroy knows whether it is still ours.
        streamHelper = new LiveMatchResumer(getActivity(), resultLauncher, inflater, this);
        ownStreamHelper = streamHelper;
        // An association passed in the arguments scopes the list, and swipe-to-refresh is turned
        // off for that case.
        if (getArguments() != null && getArguments().getString("association_id") != null) {
            associationId = getArguments().getString("association_id", "-1");
            mSwipeRefreshLayout.setEnabled(false);
        }
        return v;
    }

    @Override
    public void onDestroy() {
        if (streamHelper != null) {
            streamHelper.clearMatchState();
        }
        // Another instance may have replaced the static helper since, and that one is left in
        // place.
        if (streamHelper == ownStreamHelper) {
            streamHelper = null;
        }
        ownStreamHelper = null;
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pages only when idle, after a completed load, and when the last response reports a next
        // page; that page's datetime is sent with it.
        if (!isLoadingMatches && isDataLoaded && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            loadMatches(filterType, filterStatus, filterFormat, lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false, false);
        } else {
            // In every other case the footer is set to its end state after 1.5 s.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads page one with the current filters, unless a request is already in flight.
        if (!isLoadingMatches)
            loadMatches(filterType, filterStatus, filterFormat, null, null, true, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is global; handleTournamentResult sets it false before opening the tournament
        // screen.
        if (PrefKeys.refreshOnResume) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again when the 300 ms delay ends, because a load may have started or
                    // the fragment detached meanwhile.
                    if (!isLoadingMatches && getActivity() != null) {
                        Logger.log("Resume call");
                        loadMatches(filterType, filterStatus, filterFormat, null, null, true, false);
                    }
                }
            }, 300);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A match request cut off by onStop is sent again, from the first page.
        if (reloadOnStart) {
            reloadOnStart = false;
            loadMatches(filterType, filterStatus, filterFormat, null, null, true, false);
        }
    }

    @Override
    public void onStop() {
        // Cancels any pending match request, so no response arrives for a stopped fragment;
        // onStart sends it again.
        ApiClient.cancel("get_matches");
        // Recorded before the flag is reset. Clearing isLoadingMatches matters because onRefresh,
        // onResume and load-more all skip while it is true, and the cancelled request's callback
        // will never clear it.
        reloadOnStart = isLoadingMatches;
        if (isLoadingMatches) {
            isLoadingMatches = false;
            isDataLoaded = true;
            mSwipeRefreshLayout.setRefreshing(false);
        }
        super.onStop();
    }

    @Override
    public void onOpenScoring() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("My matches", "onActivityResult");

        getActivity();

        if (resultCode == Activity.RESULT_OK) {
            // Only request code 99 with RESULT_OK is handled; other results are only logged.
            if (requestCode == ACTIVITY_FOR_RESULT) {
                handleTournamentResult(data);
                return;
            }
        }
    }

    @Override
    public void onMatchSelected(int position, MultipleMatchItem mMatch, int type) {
        if (adapter != null && adapter.getData().size() > 0) {
            if (position < 0) {
                return;
            }
            if (getActivity() == null)
                return;

            if (position < adapter.getData().size()) {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                intent.putExtra("matchId", adapter.getData().get(position).getMatchId());
                intent.putExtra("team1", adapter.getData().get(position).getTeamA());
                intent.putExtra("team2", adapter.getData().get(position).getTeamB());
                intent.putExtra("team_A", adapter.getData().get(position).getTeamAId());
                intent.putExtra("team_B", adapter.getData().get(position).getTeamBId());
                intent.putExtra("tournament_id", adapter.getData().get(position).getTournamentId());

                startActivity(intent);
            }
        }
    }

    /**
     * When the closed screen asks to finish and the selected match belongs to a tournament (id >
     * 0), opens that tournament's matches 10 ms later with its menu shown, and sets
     * refreshOnResume false so onResume skips its reload.
     */
    public final void handleTournamentResult(Intent data) {
        if (data != null && data.hasExtra("isFinishActivity")) {
            if (data.getExtras().getBoolean("isFinishActivity", false)) {
                if (selectedMatch != null && selectedMatch.getTournamentId() > 0) {
                    final Intent tIntent = new Intent(getActivity(), TournamentMatchesActivity.class);
                    tIntent.putExtra("tournamentId", selectedMatch.getTournamentId());
                    PrefKeys.refreshOnResume = false;
                    tIntent.putExtra("extra_show_menu", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(tIntent);
                        }
                    }, 10);
                }
            }
        }
    }

    @OnClick(R.id.btnFilters)
    public void filterClicked() {
    }

    @Override
    public void onCardView(SponsorPromotion sponsor) {
        trackSponsorEvent(sponsor, true);
    }

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created; onCreateView passes it to the stream helper.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult o) {
                    if (o.getResultCode() == Activity.RESULT_OK) {
                        Logger.log("comeee ------");
                        Intent data = o.getData();
                        // Theme selection takes priority: it opens the ticker theme screen for the
                        // selected match's id, marked as following payment.
                        if (data != null && data.hasExtra("extra_is_select_theme")) {
                            Intent tIntent = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                            tIntent.putExtra("match_id", selectedMatch.getMatchId());
                            tIntent.putExtra("afterPaymentScreen", 1);
                            startActivity(tIntent);
                            AppUtils.applyActivityTransition(requireActivity(), true);
                        } else {
                            // Copies the transaction id, purchased inning and theme onto the
                            // shared helper first, and starts streaming only when the extra is
                            // true.
                            if (data != null && data.hasExtra("extra_is_start_streaming")) {
                                streamHelper.isStartingStream = true;
                                if (data.hasExtra("extra_transaction_id")) {
                                    streamHelper.transactionId = data.getExtras().getInt("extra_transaction_id");
                                }
                                if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                                    streamHelper.streamingPurchasedInning = data.getExtras().getInt("extra_streaming_purchased_plan_inning");
                                }
                                if (data.hasExtra("extra_mobile_stream_theme")) {
                                    streamHelper.streamTheme = (MobileStreamTheme) data.getExtras().getParcelable("extra_mobile_stream_theme");
                                }
                                if (data != null && data.getExtras().getBoolean("extra_is_start_streaming")) {
                                    streamHelper.startStreamingApp();
                                }
                            }
                        }
                    }
                }
            });
}
