/*
 * A match list with swipe-to-refresh and paged loading: it fetches matches from the matches API
 * for one association, tab and city/state filter, turns each JSON row into a MultipleMatchItem,
 * and splices sponsor rows from the response config into the list. loadMatches is the single entry
 * point for fetching; onRefresh, onLoadMoreRequested, refreshWithFilters, onResume and
 * onActivityResult all feed into it, while isRequesting, canLoadMore and lastResponse decide
 * whether it may run and from which page cursor. Taps on list rows open a scoreboard, an
 * upcoming-match screen or a sponsor, or hand the match to the shared LiveMatchResumer, whose
 * results come back through the activity-result launcher. Sponsor views and clicks are reported to
 * a separate tracking endpoint.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import utils.AppUtils;
import utils.ToastUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.fragments.ChipSelectionListener;
import app.fragments.LiveMatchResumer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the load-more and refresh listener, receives chip and match-selection callbacks, and
 * receives sponsor card impressions from the adapter it creates.
 */
public class MatchesFragmentHomeChild extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ChipSelectionListener, SponsorImpressionListener {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Created once, on the first successful response; later pages and refreshes go through this
     * same adapter.
     */
    public MyMatchesAdapter adapter;
    /**
     * The list handed to the adapter. Match rows and sponsor rows share it, and onCreateView
     * replaces it. loadMatches reads its size, so it must not run before onCreateView.
     */
    public ArrayList<MultipleMatchItem> matches;

    /**
     * False until the first response and while a request is in flight, and true after any
     * response. loadMatches also reads it: the full-screen progress bar is shown only when it is
     * false.
     */
    public boolean canLoadMore;
    /**
     * The row last tapped in the list. The launcher callback and handleFinishActivityResult read
     * it after another screen returns.
     */
    public MultipleMatchItem selectedItem;

    /**
     * Static, so every instance of this fragment shares one helper, and each onCreateView replaces
     * it.
     */
    public static LiveMatchResumer liveScoringHelper;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.tvPostLocation)
    TextView tvPostLocation;
    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;
    @BindView(R.id.viewLocation)
    LinearLayout viewLocation;

    /**
     * The most recent successful response. Its page object supplies the next-page cursor and the
     * datetime for load-more. Nothing in this class sets it back to null, so the adapter-building
     * branch in loadMatches runs only for the first success.
     */
    public BaseResponse lastResponse;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;

    /**
     * Sent to the API as is; "-1" stays in place unless an association_id argument or
     * refreshWithFilters replaces it.
     */
    public String associationId = "-1";
    public String sortFilter = null;
    public String cityFilter = null;
    public String stateFilter = null;
    public JSONObject filterData;
    /**
     * Sponsor rows parsed from the config of a first-page response. They are cleared on refresh or
     * on a request with no after cursor, and parsed again only while the list is empty.
     */
    public ArrayList<MultipleMatchItem> sponsorItems = new ArrayList<>();
    /**
     * True from the start of loadMatches until its callback finishes handling a response. While it
     * is set, swipe-refresh, load-more and the resume reload do nothing.
     */
    public boolean isRequesting = false;
    /**
     * Sent to the API as the tab number. When it is 1, the empty state also offers buttons that
     * switch the parent pager.
     */
    public int matchTab = 1;



    /**
     * Shows or hides the empty view. Showing it also hides the location bar, uses errorMessage as
     * the title, and sets up the buttons for the current tab.
     */
    public final void showEmptyState(boolean isShowEmptyState, String errorMessage) {
        if (!isShowEmptyState) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            // The location bar is only hidden here and never shown again in this class.
            viewLocation.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);

            ivImage.setVisibility(View.VISIBLE);
            tvTitle.setText(errorMessage);
            ivImage.setImageResource(R.drawable.live_match_blank_state_filter);
            tvDetail.setVisibility(View.GONE);
            // Only tab 1 gets the two shortcuts. The listeners are set again on every call, so
            // each new empty state replaces the old ones.
            if (matchTab == 1) {
                btnAction.setVisibility(View.VISIBLE);
                btnActionSecondary.setVisibility(View.VISIBLE);
                btnAction.setText(getString(R.string.past_matches));
                btnActionSecondary.setText(getString(R.string.upcoming_matches));

                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The instanceof check guards the cast, so when the fragment has no
                        // MatchesFragmentHome parent a tap does nothing. The two buttons move the
                        // pager to page 2 and page 1.
                        if (getParentFragment() != null && getParentFragment() instanceof MatchesFragmentHome) {
                            ((MatchesFragmentHome) getParentFragment()).viewPager.setCurrentItem(2);
                        }
                    }
                });

                btnActionSecondary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getParentFragment() != null && getParentFragment() instanceof MatchesFragmentHome) {
                            ((MatchesFragmentHome) getParentFragment()).viewPager.setCurrentItem(1);
                        }
                    }
                });
            } else {
                btnAction.setVisibility(View.GONE);
                btnActionSecondary.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches one page. With after and afterTime both null and isRefresh true, the list is rebuilt
     * from scratch; with the cursor from lastResponse and isRefresh false, the rows are appended.
     */
    public void loadMatches(Long after, Long afterTime, boolean isRefresh) {
        // On a load-more, canLoadMore is true, so only the adapter footer shows progress. On a
        // first load or refresh, it is false and the full-screen bar appears.
        if (!canLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // These two flags block any new load-more or refresh until the callback clears them.
        canLoadMore = false;
        isRequesting = true;
        showEmptyState(false, "");
        // The "get_matches" tag is the one onStop cancels, so a request still pending when the
        // fragment stops is dropped.
        ApiClient.enqueue("get_matches", NorviRex.apiService.getMatchesByAssociation(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), matchTab, associationId, stateFilter, cityFilter, after, afterTime),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse err, final BaseResponse baseResponse) {
                        // A response that arrives after the fragment is detached is ignored before
                        // any view is touched.
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // On error, the flags are released and the adapter is told the page
                        // failed. Existing rows stay unless this was a refresh or the list was
                        // empty, and in those cases the server message replaces the list.
                        if (err != null) {
                            canLoadMore = true;
                            isRequesting = false;
                            Logger.debug("getLiveMatches err " + err);
                            mSwipeRefreshLayout.setRefreshing(false);
                            if (adapter != null) {
                                adapter.loadMoreFail();
                            }
                            // For example, if loading page 3 fails with 20 rows already shown, the
                            // rows remain and only the footer shows the failure.
                            if (isRefresh || matches.size() <= 0) {
                                showEmptyState(true, err.getMessage());
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            ArrayList<MultipleMatchItem> moreMatchItems = new ArrayList<>();
                            JsonArray jsonArrayMatches = (JsonArray) baseResponse.getData();
                            JSONObject config = baseResponse.getJsonConfig();
                            // A null after cursor marks a first-page request, so the sponsor rows
                            // are rebuilt for it just as for a refresh.
                            if (isRefresh || after == null) {
                                sponsorItems.clear();
                            }
                            try {
                                showEmptyState(false, "");
                                // filterData is replaced only when both the match data and a
                                // filter object are present; otherwise it keeps its previous
                                // value.
                                if (jsonArrayMatches != null && baseResponse.getFilter() != null) {
                                    filterData = new JSONObject(String.valueOf(baseResponse.getFilter()));
                                }

                                if (config != null) {
                                    // Sponsor
                                    if (sponsorItems.size() == 0) {
                                        // Each entry of the config's sponsor_data array becomes a
                                        // type-4 row whose SponsorPromotion is parsed with Gson.
                                        // Type 4 is what the click handler checks to tell sponsor
                                        // rows apart.
                                        JSONArray sponsorList = config.optJSONArray("sponsor_data");
                                        if (sponsorList != null && sponsorList.length() > 0) {
                                            Gson gson = new Gson();
                                            for (int i = 0; i < sponsorList.length(); i++) {
                                                MultipleMatchItem item = new MultipleMatchItem();
                                                item.setType(4);
                                                item.setSponsor(gson.fromJson(sponsorList.getJSONObject(i).toString(), SponsorPromotion.class));
                                                sponsorItems.add(item);
                                            }
                                        }
                                    }
                                }

                                // A null data array becomes an empty array, so a response with no
                                // data adds nothing and can lead to the empty state further down.
                                JSONArray jsonArray = jsonArrayMatches != null ? new JSONArray(jsonArrayMatches.toString()) : new JSONArray();
                                Logger.debug("getLiveMatches " + isRefresh + " >" + jsonArrayMatches);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    moreMatchItems.add(new MultipleMatchItem(jsonObject));
                                }

                                // First success: cache the raw page, fill the list, then build the
                                // adapter and the tap handling once.
                                if (lastResponse == null) {
                                    lastResponse = baseResponse;

                                    // Stores the raw JSON of this first page in shared preferences
                                    // under pref_my_matches_data; the parsed sponsor rows are not
                                    // part of it.
                                    SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putString("pref_my_matches_data", jsonArray.toString());

                                    matches.addAll(moreMatchItems);

                                    // Sponsor
                                    if (sponsorItems.size() > 0) {
                                        for (int i = 0; i < sponsorItems.size(); i++) {
                                            MultipleMatchItem item = sponsorItems.get(i);
                                            // The sponsor's position is 1-based. With 10 matches
                                            // and position 3, the row goes to index 2 and shows
                                            // third. With position 15, 10 < 14, so it is appended.
                                            // Sponsors are inserted in list order, so each one
                                            // shifts the indexes of those inserted after it.
                                            int insertPosition = item.getSponsor().getPosition() - 1;
                                            if (matches.size() < insertPosition) {
                                                // Put it at the end if the position is greater than the size
                                                matches.add(item);
                                            } else {
                                                matches.add(insertPosition, item);
                                            }
                                        }
                                    }

                                    // The adapter receives this fragment as its sponsor listener,
                                    // which is how onCardView is reached.
                                    adapter = new MyMatchesAdapter(getActivity(), matches, false, MatchesFragmentHomeChild.this);
                                    adapter.setEnableLoadMore(true);
                                    recyclerView.setAdapter(adapter);
                                    // The touch listener is added only here, so one listener
                                    // serves the adapter for its whole life.
                                    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                        @Override
                                        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                            if (adapter != null && adapter.getData().size() > 0) {
                                                selectedItem = adapter.getData().get(position);

                                                // Sponsor rows are tracked as a click and then
                                                // opened. Match rows are routed by login state, the
                                                // app config's scoring flag and the row type.
                                                Logger.debug("Type " + selectedItem.getType());

                                                // handle sponsor item click
                                                if (selectedItem.getType() == 4) {
                                                    // Passing false records is_clicked = 1 and is_viewed
                                                    // = 0.
                                                    trackSponsorEvent(selectedItem.getSponsor(), false);
                                                    ToastUtils.openSponsor(requireActivity(), selectedItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                                                } else {
                                                    // handle normal match item click event
                                                    if (NorviRex.getInstance().isLoggedOut() ||
                                                            (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 0)) {


                                                        // If the user is logged out or scoring is off, the
                                                        // row only opens a viewer: types 1 and 3 open the
                                                        // detail screen, type 2 opens the upcoming-info
                                                        // screen without a result code, and other types do
                                                        // nothing.
                                                        if (selectedItem.getType() == 1 || selectedItem.getType() == 3) {
                                                            openMatchDetail(selectedItem);
                                                        } else if (selectedItem.getType() == 2) {
                                                            Intent i = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                                            i.putExtra("matchId", selectedItem.getMatchId());
                                                            i.putExtra("team1", selectedItem.getTeamA());
                                                            i.putExtra("team2", selectedItem.getTeamB());
                                                            i.putExtra("team_A", selectedItem.getTeamAId());
                                                            i.putExtra("team_B", selectedItem.getTeamBId());
                                                            i.putExtra("tournament_id", selectedItem.getTournamentId());
                                                            i.putExtra("tournament_round_id", selectedItem.getTournamentRoundId());
                                                            startActivity(i);
                                                            AppUtils.applyActivityTransition(getActivity(), true);
                                                        }
                                                        // The return skips the scoring branches below.
                                                        return;
                                                    } else if (selectedItem.getType() == 1 && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1) {
                                                        // With scoring on, a type-1 row is passed to the
                                                        // live-scoring helper along with its adapter
                                                        // position, instead of opening the scoreboard
                                                        // directly.
                                                        liveScoringHelper.checkUserCanStartMatch(position, selectedItem.getMatchId(), selectedItem);
                                                    } else if (selectedItem.getType() == 2 && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1) {
                                                        // With scoring on, a type-2 row goes to the helper's
                                                        // resume path instead of the upcoming-info screen.
                                                        liveScoringHelper.onResumeRequested(position, selectedItem.getMatchId(), selectedItem);
                                                    } else {
                                                        // Reached for type 3 with scoring on, for other
                                                        // types, and when the user is logged in but the app
                                                        // config is null.
                                                        openMatchDetail(selectedItem);
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    // The RecyclerView is passed in so the adapter can ask this
                                    // fragment for more pages as the user scrolls.
                                    adapter.setOnLoadMoreListener(MatchesFragmentHomeChild.this, recyclerView);
                                    // When the first response carries no page info, the footer is
                                    // closed right away, so the list never asks for a second page.
                                    if (lastResponse != null && !lastResponse.hasPage()) {
                                        adapter.loadMoreEnd(true);
                                    }
                                } else {
                                    // Later responses only update the cursor, and the existing
                                    // adapter is reused.
                                    lastResponse = baseResponse;

                                    // A refresh empties the shared list, refills it with the new
                                    // page and splices the sponsors in again by the same position
                                    // rule used for the first load.
                                    if (isRefresh) {
                                        adapter.getData().clear();
                                        matches.clear();
                                        matches.addAll(moreMatchItems);

                                        // Sponsor
                                        if (sponsorItems.size() > 0) {
                                            for (int i = 0; i < sponsorItems.size(); i++) {
                                                MultipleMatchItem item = sponsorItems.get(i);
                                                int insertPosition = item.getSponsor().getPosition() - 1;
                                                if (matches.size() < insertPosition) {
                                                    // Put it at the end if the position is greater than the size
                                                    matches.add(item);
                                                } else {
                                                    matches.add(insertPosition, item);
                                                }
                                            }
                                        }

                                        adapter.setNewData(matches);
                                        adapter.setEnableLoadMore(true);
                                    } else {
                                        // A plain next page is appended without sponsor rows, so
                                        // sponsors appear only among the rows of the first page.
                                        adapter.addData(moreMatchItems);
                                        adapter.loadMoreComplete();
                                    }
                                    // For example, a response whose page reports next page 0 ends
                                    // paging even when page info is present.
                                    if (lastResponse != null && (!lastResponse.hasPage() || lastResponse.getPage().getNextPage() == 0)) {
                                        adapter.loadMoreEnd(true); // (no page info, as on the first load: nothing more to load)
                                    }
                                }
                            } catch (JSONException e) {
                                // A parse error marks the footer as failed, and the cleanup below
                                // still runs.
                                e.printStackTrace();
                                if (adapter != null) {
                                    adapter.loadMoreFail();
                                }
                            }
                            // These final steps run after both success and a JSON error: stop the
                            // swipe spinner, allow more loads, show the empty view if nothing is
                            // listed, and then release isRequesting.
                            mSwipeRefreshLayout.setRefreshing(false);
                            canLoadMore = true;
                            // The empty message comes from a string resource here, not from the
                            // server, because the request itself succeeded.
                            if (matches.size() == 0) {
                                showEmptyState(true, getString(R.string.error_live_matches));
                            }
                            isRequesting = false;
                        }
                    }
                });
    }

    /**
     * The time of the last refresh that actually ran, in epoch milliseconds; 0 means no refresh
     * has run yet.
     */
    public long lastRefreshTime = 0;

    /**
     * A swipe is accepted only when no request is running and at least 20 seconds have passed
     * since the last refresh that ran. Otherwise only the spinner is stopped.
     */
    @Override
    public void onRefresh() {
        if (!isRequesting) {
            // 4 * 5 * 1000 = 20000 ms. With the last refresh at T, a swipe at T+12 s is ignored,
            // and a swipe at T+25 s reloads and moves the mark to T+25 s.
            if (lastRefreshTime == 0 || (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime) >= (4 * 5 * 1000))) {
                // Refresh data
                lastRefreshTime = System.currentTimeMillis();
                loadMatches(null, null, true);
            } else {
                // Less than 20 sec from last refresh.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public final void openMatchDetail(MultipleMatchItem item) {
        // Match result and win-by are read without null checks, so both must be non-null for any
        // item passed in.
        if (item.getMatchResult().equalsIgnoreCase("abandoned") || item.getWinby().equalsIgnoreCase("walkover")) {
            // An abandoned or walkover match with innings on either side still opens the full
            // scoreboard as a finished match. Without innings, it goes to the upcoming-info screen
            // instead.
            if ((item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) || (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0)) {
                Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                intent.putExtra("isLiveMatch", false);
                intent.putExtra("showHeroes", true);

                // The team that batted first is always sent as team1/teamId_A with its logo. If
                // teamB batted first, team B fills the A slots and team A fills the B slots.
                if (item.getBatFirstTeamId() == item.getTeamAId()) {
                    intent.putExtra("team1", item.getTeamA());
                    intent.putExtra("team2", item.getTeamB());
                    intent.putExtra("teamId_A", item.getTeamAId());
                    intent.putExtra("teamId_B", item.getTeamBId());
                    intent.putExtra("team_A_logo", item.getTeamALogo());
                    intent.putExtra("team_B_logo", item.getTeamBLogo());
                } else {
                    intent.putExtra("team1", item.getTeamB());
                    intent.putExtra("team2", item.getTeamA());
                    intent.putExtra("teamId_A", item.getTeamBId());
                    intent.putExtra("teamId_B", item.getTeamAId());
                    intent.putExtra("team_A_logo", item.getTeamBLogo());
                    intent.putExtra("team_B_logo", item.getTeamALogo());
                }

                intent.putExtra("groundName", item.getGroundName());
                intent.putExtra("match_id", item.getMatchId());
                // Request code 99 marks a scoreboard result, and onActivityResult sends it to
                // handleFinishActivityResult.
                startActivityForResult(intent, 99);
            } else {
                // This launch also uses code 99, so the same finish handling applies when the
                // upcoming-info screen returns.
                Intent i = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                i.putExtra("matchId", item.getMatchId());
                i.putExtra("team1", item.getTeamA());
                i.putExtra("team2", item.getTeamB());
                i.putExtra("team_A", item.getTeamAId());
                i.putExtra("team_B", item.getTeamBId());
                i.putExtra("tournament_id", item.getTournamentId());
                i.putExtra("tournament_round_id", item.getTournamentRoundId());
                startActivityForResult(i, 99);
            }
        } else {
            // For other results, type 1 opens as a live match without heroes; every other type
            // opens as finished with heroes shown.
            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
            if (item.getType() == 1) {
                intent.putExtra("isLiveMatch", true);
                intent.putExtra("showHeroes", false);
            } else {
                intent.putExtra("isLiveMatch", false);
                intent.putExtra("showHeroes", true);
            }
            intent.putExtra("fromMatch", true);

            if (item.getBatFirstTeamId() == item.getTeamAId()) {
                intent.putExtra("team1", item.getTeamA());
                intent.putExtra("team2", item.getTeamB());
                intent.putExtra("teamId_A", item.getTeamAId());
                intent.putExtra("teamId_B", item.getTeamBId());
                intent.putExtra("team_A_logo", item.getTeamALogo());
                intent.putExtra("team_B_logo", item.getTeamBLogo());
            } else {
                intent.putExtra("team1", item.getTeamB());
                intent.putExtra("team2", item.getTeamA());
                intent.putExtra("teamId_A", item.getTeamBId());
                intent.putExtra("teamId_B", item.getTeamAId());
                intent.putExtra("team_A_logo", item.getTeamBLogo());
                intent.putExtra("team_B_logo", item.getTeamALogo());
            }

            intent.putExtra("groundName", item.getGroundName());
            intent.putExtra("match_id", item.getMatchId());
            startActivityForResult(intent, 99);
        }
        // The transition runs after every branch, right after the activity is started.
        AppUtils.applyActivityTransition(getActivity(), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.log("My matches", "onActivityResult");
        getActivity();
        // Results are handled only for RESULT_OK. Code 3 comes from the upcoming-info screen in
        // onMatchSelected and reloads the list. Code 99 comes from openMatchDetail.
        if (resultCode == Activity.RESULT_OK) {
            // The helper receives every OK result, including codes 3 and 99, before this
            // fragment's own switch runs.
            if (liveScoringHelper != null) {
                liveScoringHelper.onActivityResult(requestCode, resultCode, data);
            }
            switch (requestCode) {
                case 3:
                    loadMatches(null, null, true);
                    break;
                case 99:
                    handleFinishActivityResult(data);
                    break;
            }
        }
    }

    /**
     * Binds the views and sets up the list and the refresh colours. No fetch starts here; the
     * first load comes from refreshWithFilters, onResume or the other callers of loadMatches.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // Binding has to happen before any of the bound views below are used.
        ButterKnife.bind(this, v);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        layRoot.setBackgroundColor(ToastUtils.getThemeColor(getActivity(), R.attr.bgColor));

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        // A new, empty list for each new view.
        matches = new ArrayList<>();

        // Replaces the shared static helper and gives it the launcher registered at construction.
        liveScoringHelper = new LiveMatchResumer(getActivity(), activityResultLauncher, inflater, this);

        // When an association_id argument is present, swipe-refresh is turned off, so the list is
        // reloaded only by the other paths.
        if (getArguments() != null && getArguments().getString("association_id") != null) {
            associationId = getArguments().getString("association_id", "-1");
            mSwipeRefreshLayout.setEnabled(false);
        }

        return v;
    }

    @Override
    public void onLoadMoreRequested() {
        // When no page can be fetched (busy, blocked, or no next page), the load-more footer is
        // closed after a 1500 ms delay, and only if canLoadMore is true and no next page is known
        // by then. So an in-flight request that finishes in time is not cut short. Otherwise the
        // next page is requested using the cursor from the last response.
        if (isRequesting || !canLoadMore || (lastResponse == null || !lastResponse.hasPage() || !lastResponse.getPage().hasNextPage())) {
            // A new Handler is created on the calling thread, and the adapter is touched 1.5 s
            // later without a null check.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (canLoadMore && (lastResponse == null || !lastResponse.hasPage() || !lastResponse.getPage().hasNextPage())) {
                        Logger.debug("END LOAD MORE");
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
            return;
        }
        // Uses the page number and datetime from the last response as the cursor, and appends
        // instead of replacing.
        loadMatches(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
    }

    @Override
    public void onOpenScoring() {

    }

    /**
     * Permission results are passed on to the live-scoring helper when it exists.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (liveScoringHelper != null) {
            liveScoringHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires before the fragment is created. The
     * helper uses this launcher to start screens.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Logger.debug("comeee ------");

                        Intent data = result.getData();
                        // Only RESULT_OK with data is handled. The theme extra takes priority over
                        // the streaming extra.
                        if (data != null && data.hasExtra("extra_is_select_theme")) {
                            Intent intentPremiumScoreTickerSelectTheme = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                            // The match id comes from selectedItem, so this relies on a row having
                            // been tapped before the launch.
                            intentPremiumScoreTickerSelectTheme.putExtra("match_id", selectedItem.getMatchId());
                            intentPremiumScoreTickerSelectTheme.putExtra("afterPaymentScreen", 1);
                            startActivity(intentPremiumScoreTickerSelectTheme);
                            AppUtils.applyActivityTransition(requireActivity(), true);
                        } else if (data != null && data.hasExtra("extra_is_start_streaming")) {
                            // The transaction, purchased inning and theme are copied onto the
                            // helper only when present, and then streaming starts only if the flag
                            // extra is true.
                            liveScoringHelper.isStartingStream = true;
                            if (data.hasExtra("extra_transaction_id")) {
                                liveScoringHelper.transactionId = data.getExtras().getInt("extra_transaction_id");
                            }
                            if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                                liveScoringHelper.streamingPurchasedInning = data.getExtras().getInt("extra_streaming_purchased_plan_inning");
                            }
                            if (data.hasExtra("extra_mobile_stream_theme")) {
                                liveScoringHelper.streamTheme = data.getExtras().getParcelable("extra_mobile_stream_theme");
                            }
                            // getExtras() is non-null here because the branch is entered only when
                            // hasExtra found an extra.
                            if (data.getExtras().getBoolean("extra_is_start_streaming",false)) {
                                liveScoringHelper.startStreamingApp();
                            }
                        }
                    }
                }
            });

    /**
     * Lets the live-scoring helper save its own state into the same bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (liveScoringHelper != null) {
            liveScoringHelper.onSaveInstanceState(outState);
        }
    }

    /**
     * Cancels requests enqueued under the get_matches tag used by loadMatches.
     */
    @Override
    public void onStop() {
        ApiClient.cancel("get_matches");
        super.onStop();
    }

    /**
     * Stores the new tab, association and location filters, then reloads from the first page after
     * a 300 ms delay.
     */
    public void refreshWithFilters(int matchTab, String associationId, String cityFilter, String stateFilter) {
        this.associationId = associationId;
        this.cityFilter = cityFilter;
        this.stateFilter = stateFilter;
        this.matchTab = matchTab;


        // The delay means several calls in a row each queue their own reload; none of them checks
        // isRequesting.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null list means onCreateView has not run; the spinner is then skipped, but
                // loadMatches still runs.
                if (matches != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // Clearing canLoadMore makes loadMatches show the full-screen progress bar.
                canLoadMore = false;
                loadMatches(null, null, true);
            }
        }, 300);

    }

    /**
     * When a closed scoreboard reports isFinishActivity true and the last tapped row belongs to a
     * tournament (id > 0), opens that tournament's match screen.
     */
    public final void handleFinishActivityResult(Intent data) {
        if (data != null && data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {

            if (selectedItem != null && selectedItem.getTournamentId() > 0) {
                // Clearing this shared flag means this fragment's onResume does not reload when
                // the user comes back.
                PrefKeys.refreshOnResume = false;

                // Open the tournament's matches screen
                Intent i = new Intent(getActivity(), TournamentMatchesActivity.class);
                i.putExtra("tournamentId", selectedItem.getTournamentId());
                i.putExtra("extra_show_menu", true);

                // The tournament screen starts 10 ms later, after the current result handling has
                // returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(i);
                    }
                }, 10);

            }
        }
    }

    /**
     * Reloads the first page 300 ms after resuming, but only while the static refreshOnResume flag
     * is set.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (PrefKeys.refreshOnResume) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed check skips the reload if a request is already running or the
                    // fragment has lost its activity.
                    if (!isRequesting && getActivity() != null) {

                        Logger.debug("Resume call");
                        loadMatches(null, null, true);
                    }
                }
            }, 300);
        }
    }

    /**
     * Reports one sponsor impression or click. isViewed true sends is_viewed 1 and is_clicked 0;
     * false sends the reverse.
     */
    public final void trackSponsorEvent(SponsorPromotion sponsor, boolean isViewed) {
        JsonObject jsonPostParam = new JsonObject();
        jsonPostParam.addProperty("master_id", sponsor.getListingAdMasterId());
        jsonPostParam.addProperty("transaction_id", sponsor.getListingAdTransactionId());
        jsonPostParam.addProperty("newsfeed_content_id", sponsor.getNewsfeedContentId());
        jsonPostParam.addProperty("type", sponsor.getType());
        jsonPostParam.addProperty("screen_location", sponsor.getScreenLocation());
        jsonPostParam.addProperty("position", sponsor.getPosition());
        jsonPostParam.addProperty("is_viewed", isViewed ? 1 : 0);
        jsonPostParam.addProperty("is_clicked", !isViewed ? 1 : 0);
        // is_called is always sent as 0 from this class.
        jsonPostParam.addProperty("is_called", 0);

        // Runs as a fire-and-forget request: errors are only logged, and nothing in the UI depends
        // on the outcome.
        ApiClient.enqueue("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonPostParam),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse err, final BaseResponse baseResponse) {
                        if (!isAdded()) {
                            return;
                        }
                        if (err != null) {
                            Logger.debug("err " + err);
                            return;
                        }

                        // A successful response is only logged.
                        try {
                            Logger.log(baseResponse.getJsonObject().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Selection callback: types 1 and 3 open the detail screen, and type 2 opens the upcoming-info
     * screen. Other types and a null item do nothing.
     */
    @Override
    public void onMatchSelected(int position, MultipleMatchItem item, int type) {
        Logger.debug("callScoreBoardActivity---");
        if (getActivity() == null) {
            return;
        }
        if (item != null) {
            // Unlike a tap in the list, this path does not set selectedItem.
            if (item.getType() == 1 || item.getType() == 3) {
                openMatchDetail(item);
            } else if (item.getType() == 2) {
                Intent i = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                i.putExtra("matchId", item.getMatchId());
                i.putExtra("team1", item.getTeamA());
                i.putExtra("team2", item.getTeamB());
                i.putExtra("team_A", item.getTeamAId());
                i.putExtra("team_B", item.getTeamBId());
                i.putExtra("tournament_id", item.getTournamentId());
                // Request code 3 makes an OK result from this screen reload the list from the
                // first page.
                startActivityForResult(i, 3);
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        }
    }

    /**
     * Each card impression from the adapter is tracked as viewed.
     */
    @Override
    public void onCardView(SponsorPromotion sponsor) {
        trackSponsorEvent(sponsor, true);
    }

}
