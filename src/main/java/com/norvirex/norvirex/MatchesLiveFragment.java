/*
 * Shows the match list for a host screen, merging match rows from the matches API with sponsor
 * cards that are built from the response config and inserted at their configured positions. Filter
 * fields such as city, ball type, format, status, association, tournament and series go into each
 * request. Both fetch paths write into the shared matchList, adapter and pagedResponse, and the
 * loading and requestPending flags decide whether refresh, load-more and resume reloads may start.
 * Tapping a row opens a scoreboard, upcoming-match info or match detail screen by item type, or
 * passes the match to liveMatchHelper for logged-in users. Results from the filter screen and from
 * the streaming flow return through the two activity-result launchers, and onStop and onStart
 * cancel and resend a request that is in flight.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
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
import com.norvirex.android.view.HidingScrollListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.filter.FilterCommonActivity;
import com.norvirex.norvirex.home.ExploreFragment;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.fragments.ChipSelectionListener;
import app.fragments.LiveMatchResumer;
import app.matches.MatchesTabFragment;

import androidx.activity.result.contract.ActivityResultContracts;

import threading.MainThreadRunner;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

/**
 * Paged list of matches for the live tab. Two request paths share one list: loadMatches (filtered
 * endpoint, also used for load-more) and loadMatchesPage (plain endpoint). The first successful
 * response builds the adapter; later ones either replace or append to it.
 */
public class MatchesLiveFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, ChipSelectionListener, SponsorImpressionListener {

    /**
     * Butter Knife binds these view fields in onCreateView, so they are null before that call and
     * they refer to the current view afterwards.
     */
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    /**
     * Action view of the filter menu item, captured in onPrepareOptionsMenu; its click listener
     * opens the filter screen.
     */
    public View actionView;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.tvPostLocation)
    TextView tvPostLocation;
    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.viewLocation)
    LinearLayout viewLocation;
    /**
     * Count badge inside the filter action view; it stays null until onPrepareOptionsMenu finds
     * it, which is why updateFilterBadge checks for null first.
     */
    public TextView filterCountView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Built by the first successful response after onCreateView, or by loadCachedMatches; null
     * before that, so onMatchSelected and openMatchScoreboard check it before reading rows.
     */
    public MyMatchesAdapter adapter;
    /**
     * Match last opened through openUpcomingMatch or openMatchDetail; handleFinishResult and the
     * stream launcher read it later to find the tournament and match id.
     */
    public MultipleMatchItem selectedMatch;
    /**
     * "-1" means no association. onCreateView takes it from the association_id argument and
     * applyFilter can change it; showEmptyState compares it with "-1" to choose its image and
     * button.
     */
    public String associationId = "-1";
    /**
     * Replaced from the response's filter object only when a response carries both data and a
     * filter.
     */
    public JSONObject filterJson;
    /**
     * A null value is sent to the matches endpoint as "-1".
     */
    public String cityIds = null;

    /**
     * This fragment's own helper; each onCreateView replaces it, and onDestroy has it clear the
     * resumed match state, which LiveMatchResumer keeps in static fields.
     */
    public LiveMatchResumer liveMatchHelper;
    public String ballTypes = null;
    public String matchFormats = null;
    /**
     * Defaults to "1". The filter result and resetFilter write it, and reloadWithStatus turns its
     * first id into pageNumber.
     */
    public String statusIds = "1";
    /**
     * Filled by loadCachedMatches from prefs. loadMatches sends isEmptyString of this value, so
     * the flag is true until a saved list has been read.
     */
    public String cachedMatchesJson = "";
    /**
     * Sponsor rows of type 4 built from sponsor_data in the response config. The list is cleared
     * on resets and first-page requests and is rebuilt only while empty, so later pages keep the
     * same cards.
     */
    public ArrayList<MultipleMatchItem> sponsorList = new ArrayList<>();
    /**
     * Set when loadMatches or loadMatchesPage sends a request and cleared when its callback
     * finishes or onStop runs; onRefresh, onLoadMoreRequested and the onResume reload do nothing
     * while it is set.
     */
    public boolean requestPending = false;
    /** Set by onStop when it cut off a running match request, so onStart sends it again. */
    private boolean reloadOnStart = false;
    /**
     * applyFilter sets the tournament and series filters, and loadMatches sends both to the
     * matches endpoint.
     */
    public String tournamentFilter = null;
    public String seriesFilter = null;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Sent as the page value on both endpoints. The filter result and reloadWithStatus overwrite
     * it with the first status id; for example, statusIds "2,3" gives 2.
     */
    public int pageNumber = 1;
    /**
     * Handed to the filter screen and replaced by the value it returns; openFilter and changeCity
     * create an empty one when none exists.
     */
    public FilterValue filterValue;
    /**
     * Time in milliseconds of the last refresh that was accepted; 0 means no refresh yet, so the
     * first pull always passes the time gate.
     */
    public long lastRefreshTime = 0;
    /**
     * Number on the filter badge. It starts at 1, is set from the filter result, goes up by one in
     * changeCity and returns to 1 in resetFilter; a value of 0 hides the badge.
     */
    public int filterCount = 1;

    /**
     * Handles the filter screen's OK result. It copies the chosen city, ball type, format and
     * status into the fields, updates the badge and reloads through reloadWithStatus, which fixes
     * pageNumber from the status.
     */
    public ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            filterCount = 0;
            filterCount = data.getExtras().getInt("extra_filter_count");
            filterValue = data.getParcelableExtra("extra_filter_value");

            cityIds = filterValue.getCityIds();
            ballTypes = filterValue.getBallTypes();
            matchFormats = filterValue.getMatchFormats();
            statusIds = filterValue.getStatusIds();
            // An empty status resets pageNumber to 1, and a comma list takes its first id, so
            // "4,5" gives 4. A single id leaves pageNumber as it is here, and reloadWithStatus
            // then sets it from that id.
            if (AppUtils.isEmptyString(statusIds)) {
                pageNumber = 1;
            } else if (statusIds.contains(",")) {
                pageNumber = Integer.parseInt(statusIds.split(",")[0]);
            }
            updateFilterBadge(filterCount);
            // The reload runs after a 300 ms delay and passes forceReset, so a failed request
            // clears the list from the previous filter.
            reloadWithStatus(cityIds, ballTypes, matchFormats, statusIds);
        }
    });
    /**
     * List handed to the adapter that the first response builds. onCreateView replaces it with an
     * empty list, and reset responses clear and refill it, with sponsors inserted.
     */
    public ArrayList<MultipleMatchItem> matchList;
    /**
     * False while a request is running and true once its callback finishes, or after onStop. A new
     * request shows the progress bar only when this is true, that is, when no request was already
     * running.
     */
    public boolean loading;
    /**
     * Last successful response. Null means no adapter has been built for the current view, so the
     * next response takes the first-page branch. Its page info decides whether load-more goes on.
     */
    public BaseResponse pagedResponse;

    /**
     * Receives results from the flow that liveMatchHelper starts with this launcher. It either
     * opens theme selection for selectedMatch, or copies the transaction, inning and theme extras
     * into liveMatchHelper before streaming starts.
     */
    public ActivityResultLauncher<Intent> streamLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Logger.log("comeee ------");

            Intent data = result.getData();
            // When both extras are present, theme selection is chosen and streaming is not
            // started.
            if (data != null && data.hasExtra("extra_is_select_theme")) {
                Intent intent = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                intent.putExtra("match_id", selectedMatch.getMatchId());
                intent.putExtra("afterPaymentScreen", 1);
                startActivity(intent);
                AppUtils.applyActivityTransition(requireActivity(), true);
            } else if (data != null && data.hasExtra("extra_is_start_streaming")) {
                // isStartingStream is set whenever the extra key is present; only the boolean
                // value checked below decides whether startStreamingApp runs.
                liveMatchHelper.isStartingStream = true;
                if (data.hasExtra("extra_transaction_id")) {
                    liveMatchHelper.transactionId = data.getExtras().getInt("extra_transaction_id");
                }
                if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                    liveMatchHelper.streamingPurchasedInning = data.getExtras().getInt("extra_streaming_purchased_plan_inning");
                }

                if (data.hasExtra("extra_mobile_stream_theme")) {
                    liveMatchHelper.streamTheme = (MobileStreamTheme) data.getExtras().getParcelable("extra_mobile_stream_theme");
                }
                if (data.getExtras().getBoolean("extra_is_start_streaming")) {
                    liveMatchHelper.startStreamingApp();
                }
            }
        }
    });
    /**
     * onCreateView attaches this listener only when the parent is MatchesTabFragment, and the
     * casts rely on that parent.
     */
    public HidingScrollListener parentScrollListener = new HidingScrollListener() {
        @Override
        public void onHide() {
            ((MatchesTabFragment) getParentFragment()).refreshTabVisibility();
        }

        @Override
        public void onShow() {
            ((MatchesTabFragment) getParentFragment()).showTabsIfNeeded();
        }
    };

    public MatchesLiveFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the location banner with the city name as a link. Tapping the link opens the parent's
     * filter only when the parent is ExploreFragment; under any other parent the tap does nothing.
     */
    public void showPostLocation(String cityName) {
        viewLocation.setVisibility(View.VISIBLE);
        ClickableSpan locationSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (getParentFragment() instanceof ExploreFragment) {
                    ((ExploreFragment) getParentFragment()).openFilter();
                }
            }
        };
        // The city name is placed into the string first, so makeLinks can find the same text and
        // turn it into the link.
        tvPostLocation.setText(getString(R.string.all_matches_in, cityName));
        AppUtils.makeLinks(tvPostLocation, new String[]{cityName}, new ClickableSpan[]{locationSpan});
    }

    /**
     * Adapter callback. Rows of type 2 open upcoming-match info directly, reading the row again
     * from the adapter by position; all other types go to openMatchScoreboard. The item argument
     * is used only for its type.
     */
    @Override
    public void onMatchSelected(int position, MultipleMatchItem item, int type) {
        if (item.getType() == 2) {
            // Guards against a missing adapter or activity and an out-of-range position; for
            // example, position 5 on a 5-row list returns here.
            if (adapter == null || adapter.getData().size() <= 0 || position < 0 || getActivity() == null || position >= adapter.getData().size()) {
                return;
            }
            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
            intent.putExtra("matchId", adapter.getData().get(position).getMatchId());
            intent.putExtra("team1", adapter.getData().get(position).getTeamA());
            intent.putExtra("team2", adapter.getData().get(position).getTeamB());
            intent.putExtra("team_A", adapter.getData().get(position).getTeamAId());
            intent.putExtra("team_B", adapter.getData().get(position).getTeamBId());
            intent.putExtra("tournament_id", adapter.getData().get(position).getTournamentId());
            startActivity(intent);
        } else {
            openMatchScoreboard(position);
        }
    }

    /**
     * Called for request code 99. When the closed screen asks to finish and the selected match has
     * a tournament id above 0, the tournament's match list opens after a 10 ms post.
     */
    public final void handleFinishResult(Intent data) {
        if (data != null && data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {
            if (selectedMatch != null && selectedMatch.getTournamentId() > 0) {
                Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                intent.putExtra("tournamentId", selectedMatch.getTournamentId());
                // Clearing the shared flag stops onResume from reloading when the user comes back
                // to this list.
                PrefKeys.pendingRefresh = false;
                intent.putExtra("extra_show_menu", true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(intent);
                    }
                }, 10);
                return;
            }

        }
    }

    /**
     * Posts the badge change through MainThreadRunner. A count of 0 hides the badge and any other
     * count is shown as text, so 3 shows "3". Before the menu has been prepared the call does
     * nothing.
     */
    public void updateFilterBadge(final int count) {
        if (filterCountView == null) {
            return;
        }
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

    @Override
    public void onOpenScoring() {
    }

    /**
     * Asks the host to show its filter help. The activity is checked before the parent fragment,
     * and with neither host type nothing happens.
     */
    public void refreshParent() {
        if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
            ((NewsFeedActivity) getActivity()).showMatchFilterHelp();
        } else if (getParentFragment() != null && getParentFragment() instanceof ExploreFragment) {
            ((ExploreFragment) getParentFragment()).maybeShowFilterHelp();
        }
    }

    /**
     * Passing false only hides the empty view. Passing true hides the location banner and shows
     * the message; the image and the reset button depend on the association and the parent type.
     */
    public final void showEmptyState(boolean show, String errorMessage) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewLocation.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvTitle.setText(errorMessage);
            // With an association set, a plain blank image is shown with no detail text and no
            // button.
            if (associationId != null && !associationId.equalsIgnoreCase("-1")) {
                ivImage.setImageResource(R.drawable.my_match_blank_state);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
            } else {
                // setMargins takes pixels, so this is a 10 px top margin, not a dp value.
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                rlp.setMargins(0, 10, 0, 0);
                viewEmpty.setLayoutParams(rlp);
                ivImage.setImageResource(R.drawable.live_match_blank_state_filter);
                tvDetail.setVisibility(View.GONE);
                // The reset button appears only under ExploreFragment or MatchesTabFragment.
                // ExploreFragment resets through its own method, while MatchesTabFragment uses
                // this fragment's resetFilter.
                if ((getParentFragment() instanceof ExploreFragment) || (getParentFragment() instanceof MatchesTabFragment)) {
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText(getString(R.string.reset_filter));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (getParentFragment() instanceof ExploreFragment) {
                                ((ExploreFragment) getParentFragment()).resetMatchFilters();
                            } else if ((getParentFragment() instanceof MatchesTabFragment)) {
                                resetFilter();
                            }
                        }
                    });
                } else {
                    btnAction.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Bound to ivHideFilter. It forwards to the parent only when that parent is
     * MyCricketFragmentHome and this fragment is attached.
     */
    @OnClick({R.id.ivHideFilter})
    public void filterClicked() {
        if (getActivity() == null) {
            return;
        }
        if (getParentFragment() instanceof MyCricketFragmentHome && isAdded()) {
            ((MyCricketFragmentHome) getParentFragment()).showFilterShowcaseFromActivity();
        }
    }

    /**
     * Main fetch. It stores the filter arguments in the fields and sends a get_matches request;
     * timeNextPage and timeDateNextPage are the cursor from the previous page, or null for a first
     * page. doReset replaces the list on success, and forceReset clears it on failure.
     */
    public void loadMatches(final String cityIds, final String ballTypes, final String matchFormats, Long timeNextPage, Long timeDateNextPage, boolean doReset, boolean forceReset) {
        this.cityIds = cityIds;
        this.ballTypes = ballTypes;
        this.matchFormats = matchFormats;

        // A loading value of true means no request is running, so the spinner appears only when
        // this call starts from idle.
        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loading = false;

        // Blocks refresh, load-more and the resume reload until the callback below clears it.
        requestPending = true;

        // Hides an empty view left by an earlier result while the new request runs.
        showEmptyState(false, "");

        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Once the fragment is detached the callback returns before touching any view,
                // leaving both flags as they are.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // On error the request counts as finished (loading true, requestPending false),
                // and the adapter footer switches to its load-more failure state.
                if (errorResponse != null) {
                    loading = true;
                    requestPending = false;
                    String error = getString(R.string.error_live_matches);
                    Logger.log("getLiveMatches err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    // forceReset clears the rows even on failure, so a failed filter change does
                    // not leave rows from the previous filter on screen.
                    if (forceReset) {
                        matchList.clear();
                        if (adapter != null) {
                            adapter.setNewData(matchList);
                        }
                    }
                    // A failed non-reset call that still has rows keeps them; for example, a
                    // failed load-more on 20 rows leaves all 20. Otherwise the server message
                    // replaces the list.
                    if (!doReset && matchList.size() > 0) {
                        return;
                    } else {
                        showEmptyState(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }
                ArrayList<MultipleMatchItem> matches = new ArrayList<>();
                // The cast expects getData to return a Gson JsonArray for this endpoint; it is
                // converted to an org.json array below.
                JsonArray data = (JsonArray) baseResponse.getData();
                JSONObject jsonConfig = baseResponse.getJsonConfig();
                // Sponsors are rebuilt on resets and on first-page requests with no cursor;
                // requests for later pages keep the existing cards.
                if (doReset || timeNextPage == null) {
                    sponsorList.clear();
                }
                try {
                    showEmptyState(false, "");
                    // filterJson is replaced only when the response has both data and a filter.
                    if (data != null && baseResponse.getFilter() != null) {
                        filterJson = new JSONObject(String.valueOf(baseResponse.getFilter()));
                    }

                    // Built only while the list is empty, so requests that keep the list do not
                    // parse duplicate cards.
                    if (jsonConfig != null && sponsorList.size() == 0) {
                        JSONArray jsonArray = jsonConfig.optJSONArray("sponsor_data");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            Gson gson = new Gson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                MultipleMatchItem m = new MultipleMatchItem();
                                // Type 4 marks a sponsor row, and the click listener sends these
                                // rows to openSponsor.
                                m.setType(4);
                                m.setSponsor(gson.fromJson(jsonArray.getJSONObject(i).toString(), SponsorPromotion.class));
                                sponsorList.add(m);
                            }
                        }
                    }
                    // A missing data array is treated as an empty page. Only JSONException is
                    // caught below.
                    JSONArray response = data == null ? new JSONArray() : new JSONArray(data.toString());

                    Logger.log("getLiveMatches " + doReset + " >" + data);
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject object = response.getJSONObject(i);
                        MultipleMatchItem liveMatch = new MultipleMatchItem(object);

                        matches.add(liveMatch);
                    }

                    // Branch for the first response after onCreateView: it saves the page, fills
                    // matchList, inserts the sponsors and builds the adapter.
                    if (pagedResponse == null) {
                        pagedResponse = baseResponse;
                        // Saved before sponsors are inserted, so loadCachedMatches later shows
                        // match rows only.
                        SharedPrefs.getInstance(getActivity(), PrefKeys.prefsFileName).putString("pref_my_matches_data", response.toString());
                        matchList.addAll(matches);
                        if (sponsorList.size() > 0) {
                            for (int i = 0; i < sponsorList.size(); i++) {
                                MultipleMatchItem item = sponsorList.get(i);
                                // Sponsor positions count from 1. Position 3 gives index 2, which
                                // puts the card between the second and third rows; position 10 on
                                // a 5-row list falls past the end and is appended. Cards are
                                // inserted in list order, so earlier cards shift the later ones.
                                int adPosition = item.getSponsor().getPosition() - 1;
                                if (matchList.size() < adPosition) {
                                    matchList.add(item);
                                } else {
                                    matchList.add(adPosition, item);
                                }
                            }
                        }
                        adapter = new MyMatchesAdapter(getActivity(), matchList, false, MatchesLiveFragment.this);
                        adapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(adapter);

                        // Added once per adapter build. Sponsor rows report a click and open the
                        // sponsor; match rows are routed by their type.
                        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                if (baseQuickAdapter == null || baseQuickAdapter.getData().size() <= 0 || position < 0 || getActivity() == null) {
                                    return;
                                }
                                MultipleMatchItem item = (MultipleMatchItem) baseQuickAdapter.getData().get(position);
                                // Passing false records the sponsor event as a click, not a view.
                                if (item.getType() == 4) {
                                    sendSponsorEvent(item.getSponsor(), false);
                                    ToastUtils.openSponsor(requireActivity(), item.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                                } else {
                                    // Type 1 opens the live flow, type 2 the upcoming flow and
                                    // type 3 the finished-match detail; other types do nothing.
                                    switch (item.getType()) {
                                        case 1:
                                            openLiveScoreboard(baseQuickAdapter, position);
                                            break;
                                        case 2:
                                            openUpcomingMatch(baseQuickAdapter, position);
                                            break;
                                        case 3:
                                            openMatchDetail(baseQuickAdapter, position);
                                            break;
                                        case 4:
                                            if (item.getType() == 1) {
                                                openLiveScoreboard(baseQuickAdapter, position);
                                            } else if (item.getType() == 2) {
                                                openUpcomingMatch(baseQuickAdapter, position);
                                            } else if (item.getType() == 3) {
                                                openMatchDetail(baseQuickAdapter, position);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        });

                        // This fragment receives the adapter's load-more requests. A first
                        // response with no page info ends load-more at once.
                        adapter.setOnLoadMoreListener(MatchesLiveFragment.this, recyclerView);
                        // With no page info there is no cursor for onLoadMoreRequested to use, so
                        // the footer shows the end state.
                        if (pagedResponse != null && !pagedResponse.hasPage()) {
                            adapter.loadMoreEnd(true);
                        }
                    } else {
                        // Later responses either replace the list when doReset is set, inserting
                        // sponsors again as above, or append the page and mark load-more complete.
                        pagedResponse = baseResponse;
                        if (doReset) {
                            adapter.getData().clear();
                            matchList.clear();
                            matchList.addAll(matches);
                            if (sponsorList.size() > 0) {
                                for (int i = 0; i < sponsorList.size(); i++) {
                                    MultipleMatchItem item = sponsorList.get(i);
                                    int adPosition = item.getSponsor().getPosition() - 1;
                                    if (matchList.size() < adPosition) {
                                        matchList.add(item);
                                    } else {
                                        matchList.add(adPosition, item);
                                    }
                                }
                            }
                            adapter.setNewData(matchList);
                            adapter.setEnableLoadMore(true);
                        } else {
                            // Appended pages are added without sponsor rows; sponsors are placed
                            // only in lists built from a first page or a reset.
                            adapter.addData(matches);
                            adapter.loadMoreComplete();
                        }
                        // A next-page value of 0 marks the last page, so the footer switches to
                        // its end state.
                        if (pagedResponse != null && pagedResponse.hasPage() && pagedResponse.getPage().getNextPage() == 0) {
                            adapter.loadMoreEnd(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Ends the request: stops the pull spinner, marks the fragment idle, shows the
                // empty state when matchList has no rows, and clears requestPending last.
                mSwipeRefreshLayout.setRefreshing(false);
                loading = true;
                // Sponsor rows count here, so a page with no matches but with sponsor cards shows
                // no empty state.
                if (matchList.size() == 0) {
                    showEmptyState(true, getString(R.string.error_live_matches));
                }
                requestPending = false;
            }
        };

        // A null cityIds is sent as "-1". pageNumber goes both as a number and as a string, and
        // the tag lets onStop cancel this call with ApiClient.cancel.
        ApiClient.enqueue("get_matches", NorviRex.apiService.getMatches(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), pageNumber, -1, -1, cityIds == null ? String.valueOf(-1) : cityIds, seriesFilter, associationId, matchFormats, ballTypes, null, null, tournamentFilter, String.valueOf(pageNumber), timeNextPage, timeDateNextPage, AppUtils.isEmptyString(cachedMatchesJson), "live_match_tab"), apiCallback);
    }

    /**
     * Only RESULT_OK results are handled. liveMatchHelper sees each one first, and then code 99
     * from the screens that openMatchDetail opens goes to handleFinishResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("My matches", "onActivityResult");

        if (resultCode != getActivity().RESULT_OK) {
            return;
        }

        // The helper receives every OK result, whatever the request code.
        if (liveMatchHelper != null) {
            liveMatchHelper.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 99) {
            handleFinishResult(data);
        }
    }

    /**
     * This fragment adds its own options menu only when hosted directly by NewsFeedActivity;
     * setHasOptionsMenu runs before super.onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getActivity() instanceof NewsFeedActivity) {

            setHasOptionsMenu(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // here you can add items to the Toolbar
        inflater.inflate(R.menu.menu_home_seach_filter, menu);
        // The inflated menu supplies the filter, search, match-search and chat items that
        // onPrepareOptionsMenu looks up by id.
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Match search opens global search limited to matches, and chat goes through openChat; other
     * items go to the default handler.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search_matches:
                Intent intent = new Intent(getActivity(), GlobalSearchActivityV1.class);
                intent.putExtra("extra_search_type", "matches");
                startActivity(intent);
                AppUtils.applyAlternateOpenTransition(getActivity(), true);
                // The analytics call runs after the search screen is started, and its exceptions
                // are caught and printed.
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("global_search_visit", "type", "My_Matches");
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            case R.id.action_chat_msg:
                openChat();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Hides the generic search item, shows match search and chat, and wires the filter item's
     * action view. The badge is refreshed here because filterCountView is first found at this
     * point.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_filter);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(false);
        MenuItem matchesItem = menu.findItem(R.id.action_search_matches);
        matchesItem.setVisible(true);
        MenuItem chatMsg = menu.findItem(R.id.action_chat_msg);
        chatMsg.setVisible(true);
        // findItem for action_filter is expected to find the item and its action view, since both
        // are used without a null check.
        actionView = item.getActionView();
        filterCountView = actionView.findViewById(R.id.txtCount);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users see a login toast instead of the filter screen.
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
                    return;
                }
                openFilter();
            }
        });
        // Puts the stored count on the badge that was just found.
        updateFilterBadge(filterCount);
    }

    /**
     * Opens the filter screen with the current filterValue, or a new empty one, and the
     * ALL_MATCHES type; the result returns to filterLauncher.
     */
    public final void openFilter() {
        Intent intent = new Intent(getActivity(), FilterCommonActivity.class);
        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        intent.putExtra("extra_filter_value", filterValue);
        intent.putExtra("filterType", "ALL_MATCHES");
        intent.putExtra("activity_title", getString(R.string.matches_filte_title));
        filterLauncher.launch(intent);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Skipped while a request is pending. With the 20000 ms gate, a pull at 1000 ms is accepted,
     * one at 15000 ms is rejected because 14000 is less than 20000, and one at 21000 ms is
     * accepted.
     */
    @Override
    public void onRefresh() {
        if (requestPending) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // refresh at most once every 20 seconds
        if (lastRefreshTime == 0 || (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 20000)) {
            lastRefreshTime = System.currentTimeMillis();
            // Uses doReset without forceReset: on failure matchList is kept, but the empty state
            // still shows because doReset is set.
            loadMatches(cityIds, ballTypes, matchFormats, null, null, true, false);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Logged-out users see a login toast. Otherwise a chat click is logged with the user id, and
     * any analytics error is caught, before the chat screen opens.
     */
    public final void openChat() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
        } else {
            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("chat_button_click"
                        , "userid", String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()));
            }catch (Exception e){
                e.printStackTrace();
            }
            startActivity(new Intent(getActivity(), ChatUserModulesActivity.class));
        }
    }

    /**
     * Logged-out users open the live scoreboard directly, with team, logo, ground and match extras
     * taken from the row. Logged-in users go through liveMatchHelper.checkUserCanStartMatch with
     * the row and its position.
     */
    public final void openLiveScoreboard(BaseQuickAdapter adapter, int position) {
        if (NorviRex.getInstance().isLoggedOut()) {
            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
            intent.putExtra("isLiveMatch", true);
            intent.putExtra("fromMatch", true);
            intent.putExtra("showHeroes", false);
            intent.putExtra("team1", ((MultipleMatchItem) adapter.getData().get(position)).getTeamA());
            intent.putExtra("team2", ((MultipleMatchItem) adapter.getData().get(position)).getTeamB());
            intent.putExtra("teamId_A", ((MultipleMatchItem) adapter.getData().get(position)).getTeamAId());
            intent.putExtra("teamId_B", ((MultipleMatchItem) adapter.getData().get(position)).getTeamBId());
            intent.putExtra("team_A_logo", ((MultipleMatchItem) adapter.getData().get(position)).getTeamALogo());
            intent.putExtra("team_B_logo", ((MultipleMatchItem) adapter.getData().get(position)).getTeamBLogo());
            intent.putExtra("groundName", ((MultipleMatchItem) adapter.getData().get(position)).getGroundName());
            intent.putExtra("match_id", ((MultipleMatchItem) adapter.getData().get(position)).getMatchId());
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else {
            // Nothing happens for logged-in users if the helper has not been created yet.
            if (liveMatchHelper != null) {
                liveMatchHelper.checkUserCanStartMatch(position, ((MultipleMatchItem) adapter.getData().get(position)).getMatchId(), (MultipleMatchItem) adapter.getData().get(position));
            }
        }
    }

    /**
     * Sets the association, tournament and series filters, then reloads after 300 ms.
     */
    public void applyFilter(String id, String tid, String sid, boolean doReset) {
        associationId = id;
        tournamentFilter = tid;
        seriesFilter = sid;
        // Passes null city, ball type and format, and loadMatches stores these back into the
        // fields, so those three filters are dropped on this reload.
        reloadData(null, null, null, doReset);
    }

    /**
     * Takes the city from prefs when logged out and from the current user otherwise, and stores it
     * in filterValue too.
     */
    public void changeCity() {
        cityIds = String.valueOf(NorviRex.getInstance().isLoggedOut() ? SharedPrefs.getInstance(getActivity(), PrefKeys.prefsFileName).getInt("pref_city_id") : NorviRex.getInstance().getCurrentUser().getCityId());
        // Adds one to the badge count, for example from 1 to 2; updateFilterBadge is not called
        // here.
        filterCount++;
        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        filterValue.setCityIds(cityIds);

        // The reload after 300 ms drops ball type and format, and passes forceReset so a failure
        // clears the old city's rows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.log("setData call");
                loadMatches(cityIds, null, null, null, null, true, true);
            }
        }, 300);
    }

    /**
     * Fetches the next page only when no request is pending, the fragment is idle and the last
     * response has a next page; the cursor is made of that page's next-page value and datetime.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!requestPending && loading && pagedResponse != null) {
            // When there is no next page, or a request is already running, control falls through
            // to the delayed end below.
            if (pagedResponse.hasPage() && pagedResponse.getPage().hasNextPage()) {
                loadMatches(cityIds, ballTypes, matchFormats, pagedResponse.getPage().getNextPage(), pagedResponse.getPage().getDatetime(), false, false);
                return;
            }
        }
        // After 1.5 s the footer shows the end state, but only if no request started in the
        // meantime, since loading would then be false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loading) {
                    Logger.log("END LOAD MORE");
                    adapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    /**
     * Each new view binds new views, resets matchList and pagedResponse, and creates a new
     * liveMatchHelper tied to streamLauncher. No request is sent here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        layRoot.setBackgroundColor(ToastUtils.getThemeColor(getActivity(), R.attr.bgColor));
        mSwipeRefreshLayout.setOnRefreshListener(MatchesLiveFragment.this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color, R.color.orange_dark, R.color.blue);
        // With pagedResponse reset to null, the next response takes the first-page branch and
        // builds a new adapter for this view.
        matchList = new ArrayList<>();
        pagedResponse = null;
        // Recreated with every view.
        liveMatchHelper = new LiveMatchResumer(getActivity(), streamLauncher, inflater, this);
        Logger.log("onCreateView", "LIVE");
        // An association argument replaces associationId and turns off pull-to-refresh.
        if (getArguments() != null && getArguments().getString("association_id") != null) {
            associationId = getArguments().getString("association_id", "-1");
            mSwipeRefreshLayout.setEnabled(false);
        }
        // Under NewsFeedActivity the saved list is shown first, so the screen has rows before any
        // request returns.
        if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
            loadCachedMatches(getString(R.string.error_live_matches));
        }

        // ExploreFragment supplies its own visibility listener, while MatchesTabFragment gets
        // parentScrollListener.
        if (getParentFragment() instanceof ExploreFragment) {
            recyclerView.addOnScrollListener(((ExploreFragment) getParentFragment()).getVisibilityListener());
        } else if (getParentFragment() != null && getParentFragment() instanceof MatchesTabFragment) {
            recyclerView.addOnScrollListener(parentScrollListener);
        }
        return view;
    }

    /**
     * Shows the page saved by the first response of either fetch path. It has no sponsors and no
     * load-more, and an empty saved value shows the empty state instead.
     */
    public final void loadCachedMatches(String errorMessage) {
        cachedMatchesJson = SharedPrefs.getInstance(getActivity(), PrefKeys.prefsFileName).getString("pref_my_matches_data");
        if (AppUtils.isEmptyString(cachedMatchesJson)) {
            recyclerView.setVisibility(View.GONE);
            showEmptyState(true, errorMessage);
        } else {
            try {
                ArrayList<MultipleMatchItem> matches = new ArrayList<>();
                JSONArray response = new JSONArray(cachedMatchesJson);
                Logger.log("old data " + response.toString());
                for (int i = 0; i < response.length(); i++) {
                    JSONObject object = response.getJSONObject(i);
                    MultipleMatchItem liveMatch = new MultipleMatchItem(object);

                    matches.add(liveMatch);
                }
                // The adapter is built on a local list, not on matchList; since pagedResponse is
                // still null, the next response builds a new adapter on matchList.
                adapter = new MyMatchesAdapter(getActivity(), matches, false, MatchesLiveFragment.this);
                recyclerView.setAdapter(adapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logged-out users open upcoming-match info, with details read from the fragment's adapter by
     * position. Logged-in users record selectedMatch and hand the row to
     * liveMatchHelper.onResumeRequested.
     */
    public final void openUpcomingMatch(BaseQuickAdapter adapter, int position) {
        if (NorviRex.getInstance().isLoggedOut()) {
            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
            intent.putExtra("matchId", this.adapter.getData().get(position).getMatchId());
            intent.putExtra("team1", this.adapter.getData().get(position).getTeamA());
            intent.putExtra("team2", this.adapter.getData().get(position).getTeamB());
            intent.putExtra("team_A", this.adapter.getData().get(position).getTeamAId());
            intent.putExtra("team_B", this.adapter.getData().get(position).getTeamBId());
            intent.putExtra("tournament_id", this.adapter.getData().get(position).getTournamentId());
            startActivity(intent);
        } else {
            // Stored before the helper call, so the stream launcher can read the match id from
            // selectedMatch afterwards.
            selectedMatch = (MultipleMatchItem) adapter.getData().get(position);
            if (liveMatchHelper != null) {
                liveMatchHelper.onResumeRequested(position, this.adapter.getData().get(position).getMatchId(), this.adapter.getData().get(position));
            }
        }
    }

    /**
     * All branches start their screen with request code 99, so onActivityResult sends the result
     * to handleFinishResult.
     */
    public final void openMatchDetail(BaseQuickAdapter adapter, int position) {
        selectedMatch = (MultipleMatchItem) adapter.getData().get(position);
        // Result and win-by texts are compared, ignoring case, with the abandoned and walkover
        // strings in the app's resources.
        if (selectedMatch.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) ||
                selectedMatch.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {
            // An abandoned or walkover match with innings on either side opens the scoreboard; one
            // with no innings on either side opens upcoming info with the tournament round.
            if ((selectedMatch.getTeamAInnings() != null && selectedMatch.getTeamAInnings().size() > 0) || (selectedMatch.getTeamBInnings() != null && selectedMatch.getTeamBInnings().size() > 0)) {
                Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                intent.putExtra("isLiveMatch", false);
                intent.putExtra("fromMatch", true);
                intent.putExtra("showHeroes", true);
                intent.putExtra("team1", selectedMatch.getTeamA());
                intent.putExtra("team2", ((MultipleMatchItem) adapter.getData().get(position)).getTeamB());
                intent.putExtra("teamId_A", selectedMatch.getTeamAId());
                intent.putExtra("teamId_B", selectedMatch.getTeamBId());
                intent.putExtra("team_A_logo", selectedMatch.getTeamALogo());
                intent.putExtra("team_B_logo", selectedMatch.getTeamBLogo());
                intent.putExtra("groundName", selectedMatch.getGroundName());
                intent.putExtra("match_id", selectedMatch.getMatchId());
                startActivityForResult(intent, 99);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                intent.putExtra("matchId", selectedMatch.getMatchId());
                intent.putExtra("team1", selectedMatch.getTeamA());
                intent.putExtra("team2", selectedMatch.getTeamB());
                intent.putExtra("team_A", selectedMatch.getTeamAId());
                intent.putExtra("team_B", selectedMatch.getTeamBId());
                intent.putExtra("tournament_id", selectedMatch.getTournamentId());
                intent.putExtra("tournament_round_id", selectedMatch.getTournamentRoundId());
                startActivityForResult(intent, 99);
            }
        } else {
            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
            intent.putExtra("isLiveMatch", false);
            intent.putExtra("fromMatch", true);
            intent.putExtra("showHeroes", true);
            intent.putExtra("team1", selectedMatch.getTeamA());
            intent.putExtra("team2", ((MultipleMatchItem) adapter.getData().get(position)).getTeamB());
            intent.putExtra("teamId_A", selectedMatch.getTeamAId());
            intent.putExtra("teamId_B", selectedMatch.getTeamBId());
            intent.putExtra("team_A_logo", selectedMatch.getTeamALogo());
            intent.putExtra("team_B_logo", selectedMatch.getTeamBLogo());
            intent.putExtra("groundName", selectedMatch.getGroundName());
            intent.putExtra("match_id", selectedMatch.getMatchId());
            startActivityForResult(intent, 99);
            AppUtils.applyActivityTransition(getActivity(), true);
        }
    }

    /**
     * Type 1 rows open the scoreboard as live without heroes, and all other types open it as
     * finished with heroes.
     */
    public final void openMatchScoreboard(int position) {
        // A position at or past the end returns here; a negative position, a missing adapter or a
        // missing activity fails the check below.
        if (adapter != null && position >= adapter.getData().size()) {
            return;
        }
        if (adapter != null && adapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
            if (adapter.getData().get(position).getType() == 1) {
                intent.putExtra("isLiveMatch", true);
                intent.putExtra("showHeroes", false);
            } else {
                intent.putExtra("isLiveMatch", false);
                intent.putExtra("showHeroes", true);
            }
            intent.putExtra("fromMatch", true);
            intent.putExtra("team1", adapter.getData().get(position).getTeamA());
            intent.putExtra("team2", adapter.getData().get(position).getTeamB());
            intent.putExtra("teamId_A", adapter.getData().get(position).getTeamAId());
            intent.putExtra("teamId_B", adapter.getData().get(position).getTeamBId());
            intent.putExtra("team_A_logo", adapter.getData().get(position).getTeamALogo());
            intent.putExtra("team_B_logo", adapter.getData().get(position).getTeamBLogo());
            intent.putExtra("groundName", adapter.getData().get(position).getGroundName());
            intent.putExtra("match_id", adapter.getData().get(position).getMatchId());
            intent.putExtra("is_match_player", false);
            startActivity(intent);
        }
    }

    /**
     * Unfiltered fetch. The response handling matches loadMatches, with
     * forceReset in the role of doReset. The filter fields are not sent.
     */
    public void loadMatchesPage(Long timeNextPage, Long timeDateNextPage, boolean forceReset) {
        // The spinner appears only when no request was running.
        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loading = false;

        requestPending = true;

        showEmptyState(false, "");

        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (errorResponse != null) {
                    loading = true;
                    requestPending = false;
                    String error = getString(R.string.error_live_matches);
                    Logger.log("getLiveMatches err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    // Failure handling depends on forceReset alone: with forceReset false and rows
                    // present, the rows stay; otherwise the message replaces the list. matchList
                    // is not cleared here.
                    if (!forceReset && matchList.size() > 0) {
                        return;
                    } else {
                        showEmptyState(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }
                ArrayList<MultipleMatchItem> matches = new ArrayList<>();
                JsonArray data = (JsonArray) baseResponse.getData();
                JSONObject jsonConfig = baseResponse.getJsonConfig();
                // Sponsors are rebuilt on forced calls and first-page calls; requests for later
                // pages keep them.
                if (forceReset || timeNextPage == null) {
                    sponsorList.clear();
                }
                try {
                    showEmptyState(false, "");
                    if (data != null && baseResponse.getFilter() != null) {
                        filterJson = new JSONObject(String.valueOf(baseResponse.getFilter()));
                    }

                    if (jsonConfig != null && sponsorList.size() == 0) {
                        JSONArray jsonArray = jsonConfig.optJSONArray("sponsor_data");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            Gson gson = new Gson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                MultipleMatchItem m = new MultipleMatchItem();
                                m.setType(4);
                                m.setSponsor(gson.fromJson(jsonArray.getJSONObject(i).toString(), SponsorPromotion.class));
                                sponsorList.add(m);
                            }
                        }
                    }
                    JSONArray response = data == null ? new JSONArray() : new JSONArray(data.toString());

                    Logger.log("getLiveMatches " + forceReset + " >" + data);
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject object = response.getJSONObject(i);
                        MultipleMatchItem liveMatch = new MultipleMatchItem(object);

                        matches.add(liveMatch);
                    }

                    // Shares pagedResponse and matchList with loadMatches, so whichever path
                    // answers first after onCreateView builds the adapter.
                    if (pagedResponse == null) {
                        pagedResponse = baseResponse;
                        SharedPrefs.getInstance(getActivity(), PrefKeys.prefsFileName).putString("pref_my_matches_data", response.toString());
                        matchList.addAll(matches);
                        if (sponsorList.size() > 0) {
                            for (int i = 0; i < sponsorList.size(); i++) {
                                MultipleMatchItem item = sponsorList.get(i);
                                int adPosition = item.getSponsor().getPosition() - 1;
                                if (matchList.size() < adPosition) {
                                    matchList.add(item);
                                } else {
                                    matchList.add(adPosition, item);
                                }
                            }
                        }
                        adapter = new MyMatchesAdapter(getActivity(), matchList, false, MatchesLiveFragment.this);
                        adapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(adapter);

                        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                if (baseQuickAdapter == null || baseQuickAdapter.getData().size() <= 0 || position < 0 || getActivity() == null) {
                                    return;
                                }
                                MultipleMatchItem item = (MultipleMatchItem) baseQuickAdapter.getData().get(position);
                                if (item.getType() == 4) {
                                    sendSponsorEvent(item.getSponsor(), false);
                                    ToastUtils.openSponsor(requireActivity(), item.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                                } else {
                                    switch (item.getType()) {
                                        case 1:
                                            openLiveScoreboard(baseQuickAdapter, position);
                                            break;
                                        case 2:
                                            openUpcomingMatch(baseQuickAdapter, position);
                                            break;
                                        case 3:
                                            openMatchDetail(baseQuickAdapter, position);
                                            break;
                                        case 4:
                                            if (item.getType() == 1) {
                                                openLiveScoreboard(baseQuickAdapter, position);
                                            } else if (item.getType() == 2) {
                                                openUpcomingMatch(baseQuickAdapter, position);
                                            } else if (item.getType() == 3) {
                                                openMatchDetail(baseQuickAdapter, position);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        });

                        adapter.setOnLoadMoreListener(MatchesLiveFragment.this, recyclerView);
                        if (pagedResponse != null && !pagedResponse.hasPage()) {
                            adapter.loadMoreEnd(true);
                        }
                    } else {
                        pagedResponse = baseResponse;
                        if (forceReset) {
                            adapter.getData().clear();
                            matchList.clear();
                            matchList.addAll(matches);
                            if (sponsorList.size() > 0) {
                                for (int i = 0; i < sponsorList.size(); i++) {
                                    MultipleMatchItem item = sponsorList.get(i);
                                    int adPosition = item.getSponsor().getPosition() - 1;
                                    if (matchList.size() < adPosition) {
                                        matchList.add(item);
                                    } else {
                                        matchList.add(adPosition, item);
                                    }
                                }
                            }
                            adapter.setNewData(matchList);
                            adapter.setEnableLoadMore(true);
                        } else {
                            // Without forceReset the page is appended without sponsors, and the
                            // load-more footer resets.
                            adapter.addData(matches);
                            adapter.loadMoreComplete();
                        }
                        if (pagedResponse != null && pagedResponse.hasPage() && pagedResponse.getPage().getNextPage() == 0) {
                            adapter.loadMoreEnd(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSwipeRefreshLayout.setRefreshing(false);
                loading = true;
                if (matchList.size() == 0) {
                    showEmptyState(true, getString(R.string.error_live_matches));
                }
                requestPending = false;
            }
        };

        // Sends only device, token, pageNumber, associationId and the cursor. It uses the same
        // get_matches tag, so onStop cancels this call too.
        ApiClient.enqueue("get_matches", NorviRex.apiService.getMatchesByAssociation(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), pageNumber, associationId, null, null, timeNextPage, timeDateNextPage), apiCallback);
    }

    /**
     * Adapter callback when a sponsor card is shown; it is reported as a view.
     */
    @Override
    public void onCardView(SponsorPromotion promotion) {
        sendSponsorEvent(promotion, true);
    }

    /**
     * Posts one view-or-click record for a sponsor, copying its ids, type, screen location and
     * position; the response is only logged.
     */
    public final void sendSponsorEvent(SponsorPromotion promotion, boolean isViewed) {
        JsonObject j = new JsonObject();

        j.addProperty("master_id", promotion.getListingAdMasterId());
        j.addProperty("transaction_id", promotion.getListingAdTransactionId());
        j.addProperty("newsfeed_content_id", promotion.getNewsfeedContentId());
        j.addProperty("type", promotion.getType());
        j.addProperty("screen_location", promotion.getScreenLocation());
        j.addProperty("position", promotion.getPosition());
        // The two flags are opposites: a click sends is_viewed 0 and is_clicked 1, a view sends 1
        // and 0, and is_called is 0 either way.
        j.addProperty("is_viewed", isViewed ? 1 : 0);
        j.addProperty("is_clicked", !isViewed ? 1 : 0);
        j.addProperty("is_called", 0);

        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Results that arrive after the fragment is detached are ignored.
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    return;
                }

                try {

                    Logger.json(baseResponse.getJsonObject().toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        ApiClient.enqueue("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), j), apiCallback);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Posts a first-page reload after 300 ms, with doReset set and forceReset taken from this
     * method's doReset.
     */
    public void reloadData(final String cityIds, final String ballTypes, final String matchFormats, boolean doReset) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.log("setData call");
                // The spinner is shown when a list exists; loading is cleared only when there is
                // no list and doReset is set.
                if (matchList != null) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (doReset) {
                    loading = false;
                }
                // The null city, ball type and format passed in by callers overwrite the stored
                // filter fields.
                loadMatches(cityIds, ballTypes, matchFormats, null, null, true, doReset);
            }
        }, 300);
    }

    /**
     * Sets the badge back to 1, the status back to "1" and the city to null, then reloads with
     * forceReset.
     */
    public void resetFilter() {
        filterCount = 1;
        updateFilterBadge(filterCount);
        filterValue = new FilterValue();
        // The new filterValue takes statusIds before it is reset to "1", so it holds the status in
        // use before the reset.
        filterValue.setStatusIds(statusIds);

        statusIds = "1";

        cityIds = null;
        // Ball type and format are also cleared, because loadMatches stores the null arguments
        // into the fields.
        loadMatches(null, null, null, null, null, true, true);
    }

    /**
     * Reduces the status to one id and fetches the first page after 300 ms with a full reset.
     */
    public void reloadWithStatus(String cityIds, String ballTypes, String matchFormats, String statusIds) {

        // An empty status becomes "1", and "2,3" becomes "2".
        if (AppUtils.isEmptyString(statusIds)) {
            statusIds = "1";
        } else if (statusIds.contains(",")) {
            statusIds = statusIds.split(",")[0];
        }
        // A final copy is needed because the status parameter is reassigned above and the Runnable
        // can only capture effectively final values.
        String finalStatusIds = statusIds;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.log("setData call");
                if (matchList != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                try {
                    // A status that does not parse as an integer sets pageNumber to 1.
                    pageNumber = Integer.parseInt(finalStatusIds);
                } catch (Exception e) {
                    pageNumber = 1;
                }
                loadMatches(cityIds, ballTypes, matchFormats, null, null, true, true);
            }
        }, 300);
    }

    /**
     * The helper clears the resumed match state before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (liveMatchHelper != null) {
            liveMatchHelper.clearMatchState();
        }
        super.onDestroy();
    }

    /**
     * Permission results go to the helper after the default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (liveMatchHelper != null) {
            liveMatchHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * When the shared pendingRefresh flag is set, a first-page reload runs after 300 ms, unless a
     * request is running or the fragment has lost its activity. The flag is not cleared here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PrefKeys.pendingRefresh) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the Runnable, because a request may start or the
                    // activity may go away during the 300 ms wait.
                    if (!requestPending && getActivity() != null) {
                        Logger.log("Resume call");
                        loadMatches(cityIds, ballTypes, matchFormats, null, null, true, false);
                    }
                }
            }, 300);
        }
    }

    /**
     * The helper adds its own state to the saved bundle after the default state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (liveMatchHelper != null) {
            liveMatchHelper.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A match request cut off by onStop is sent again, from the first page.
        if (reloadOnStart) {
            reloadOnStart = false;
            loadMatches(cityIds, ballTypes, matchFormats, null, null, true, false);
        }
    }

    @Override
    public void onStop() {
        // Cancels in-flight match requests so callbacks do not arrive while stopped, and
        // returns the requestPending and loading flags and spinners to idle; onStart reloads.
        ApiClient.cancel("get_matches");
        // Only a request that was still running when the fragment stopped makes onStart reload.
        reloadOnStart = requestPending;
        requestPending = false;
        // Setting loading to true returns the fragment to idle, so the next request shows its
        // spinner and load-more can start again.
        loading = true;
        progressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        super.onStop();
    }

}
