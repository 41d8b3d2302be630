/*
 * Shows a paged list of matches for a player or a team, with sponsor cards mixed in, and opens the
 * matching detail screen when a row is tapped. A host calls setPlayerFilters or setTeamFilters,
 * which store the filters and, after a short delay, request the first page through
 * fetchPlayerMatches or fetchTeamMatches. Each response callback parses the rows, builds the
 * adapter on the first result and later resets or extends it, and keeps the response so
 * onLoadMoreRequested can ask for the next page. Both fetch paths share the pageLoaded and loading
 * flags, the row list and the cached sponsor rows. Sponsor taps and impressions are reported to
 * the server through postSponsorAction.
 */
package com.norvirex.norvirex.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MyMatchesAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SponsorImpressionListener;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.GenerateCuratedInsightsMatchDetailsActivity;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiClient;

/**
 * Serves as the adapter's load-more listener and is also passed into MyMatchesAdapter as its
 * SponsorImpressionListener, so the adapter calls back into both roles.
 */
public class MatchesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SponsorImpressionListener {

    @BindView(R.id.btnCheckInsights)
    TextView btnCheckInsights;
    @BindView(R.id.cardCuratedInsights)
    CardView cardCuratedInsights;
    @BindView(R.id.lottieInsights)
    LottieAnimationView lottieInsights;
    @BindView(R.id.tvInsightsMessage)
    TextView tvInsightsMessage;

    /**
     * Rows currently shown, both matches and inserted sponsor rows; it is given to the adapter
     * when the adapter is first built and is cleared before each filter change and each first-page
     * reload.
     */
    public ArrayList<MultipleMatchItem> matchItems = new ArrayList<>();
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    /**
     * False while a request is in flight and set true by every response, success or error. Before
     * the first completed load it also makes a fetch show the full progress bar; later pages rely
     * on the adapter's load-more footer instead.
     */
    public boolean pageLoaded;
    /**
     * True from the start of a fetch until its callback has finished; onLoadMoreRequested will not
     * start another page while it is set.
     */
    public boolean loading = false;
    /**
     * Filter values read when a request is enqueued, so whatever the last filter call stored is
     * also what later pages ask for.
     */
    public int playerId;
    public String teamId;
    public String tournamentId;
    public String seasonId;
    public String fromDate;
    public String toDate;
    public String matchType;
    public String playerRole;
    public String format;

    /**
     * Sent only with the team request; the player request ignores it.
     */
    public String teamFilter;
    /**
     * Created by the first successful response of either fetch and null until then, which is why
     * the click, error and reload paths check it before use.
     */
    public MyMatchesAdapter matchesAdapter;
    /**
     * Sponsor rows parsed from the response config; cleared only when a first page (null nextPage)
     * is requested, so later pages reuse the same set.
     */
    public ArrayList<MultipleMatchItem> sponsorItems = new ArrayList<>();
    /**
     * Last successful player response; its page info decides whether onLoadMoreRequested fetches
     * more and when the list is marked as ended.
     */
    public BaseResponse matchesResponse;
    /**
     * Last successful team response, used the same way for the team path.
     */
    public BaseResponse teamMatchesResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_player_matches, container, false);
        // Binding must happen before any use of the annotated views, including the listeners set
        // up below.
        ButterKnife.bind(this, rootView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Row taps are wired only under the two profile hosts; under any other host the list does
        // not react to taps at all.
        if (getActivity() instanceof PlayerProfileActivity || getActivity() instanceof TeamDetailProfileActivity) {
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // Only the notification icon inside a row is handled here; other child clicks
                    // fall through to the default behaviour.
                    if (view.getId() == R.id.imgNotification) {
                        if (NorviRex.getInstance().isLoggedOut()) {
                            ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
                        } else {
                            // Guards against a tap before the first response has created the
                            // adapter or while the list is empty.
                            if (matchesAdapter != null && matchesAdapter.getData().size() > 0) {
                                MultipleMatchItem match = matchesAdapter.getData().get(position);
                                Intent notificationSettingsIntent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                notificationSettingsIntent.putExtra("match_id", match.getMatchId());
                                // The tournament id is the fragment's current filter value, not
                                // the tapped match's own tournament.
                                notificationSettingsIntent.putExtra("tournament_id", tournamentId);
                                notificationSettingsIntent.putExtra("type", "matches");
                                // Type 3 rows are sent with canChagne false and every other type
                                // with true; the same value is logged on the next line.
                                notificationSettingsIntent.putExtra("canChagne", match.getType() != 3);
                                Logger.debug("can change " + (match.getType() != 3));
                                startActivity(notificationSettingsIntent);
                                AppUtils.applyActivityTransition(getActivity(), true);
                            }
                        }
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (adapter != null && adapter.getData().size() > 0) {
                        // A negative position, such as the -1 RecyclerView reports for a row that
                        // is no longer bound, or a detached fragment, stops the click before any
                        // lookup.
                        if (position < 0 || getActivity() == null) {
                            return;
                        }

                        // The row is read from matchesAdapter rather than the adapter argument, so
                        // both are assumed to be the same adapter.
                        MultipleMatchItem multipleMatchItem = matchesAdapter.getData().get(position);
                        // Type 4 marks a sponsor item
                        if (multipleMatchItem.getType() == 4) {
                            // The click is reported before the sponsor is opened, with isView
                            // false so the request carries is_clicked 1 and is_viewed 0.
                            postSponsorAction(multipleMatchItem.getSponsor(), false);
                            ToastUtils.openSponsor(requireActivity(), multipleMatchItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                        } else {
                            openMatchAt(position);
                        }

                    }
                }
            });
        }
        // Opens the curated insights screen; the extra tells it which profile list the user came
        // from.
        cardCuratedInsights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GenerateCuratedInsightsMatchDetailsActivity.class);
                //Check from which activity this fragment opened
                if (getActivity() instanceof TeamDetailProfileActivity) {
                    intent.putExtra("pro_from_tag", "TEAM_MATCHES");
                } else if (getActivity() instanceof PlayerProfileActivity) {
                    intent.putExtra("pro_from_tag", "PLAYER_MATCHES");
                }
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        });
        return rootView;
    }

    /**
     * Picks the target screen from the row type and result. Types 1 and 3 normally open the
     * scoreboard; an abandoned or walkover match opens it only if some innings were recorded, and
     * otherwise falls back to the upcoming screen, as do all other types.
     */
    public final void openMatchAt(int position) {
        MultipleMatchItem match = matchesAdapter.getData().get(position);
        if (match.getType() == 1 || match.getType() == 3) {
            // Both comparisons ignore case, so a result of "Abandoned" or a winby of "WALKOVER"
            // also takes this branch.
            if (match.getMatchResult().equalsIgnoreCase("abandoned") || match.getWinby().equalsIgnoreCase("walkover")) {
                // Either team having at least one innings entry is enough to show a scoreboard;
                // with no innings on either side there is nothing to score, so the upcoming screen
                // is used.
                if ((match.getTeamAInnings() != null && match.getTeamAInnings().size() > 0)
                        || (match.getTeamBInnings() != null && match.getTeamBInnings().size() > 0)) {
                    Intent startScoreboardActivity = new Intent(getActivity(), ScoreBoardActivity.class);
                    // A match that was abandoned or given as a walkover is never shown as live,
                    // whatever its type.
                    startScoreboardActivity.putExtra("isLiveMatch", false);
                    startScoreboardActivity.putExtra("showHeroes", true);
                    startScoreboardActivity.putExtra("fromMatch", true);
                    // The side that batted first goes in as team1 and teamId_A. For example, if
                    // team A has id 12 and batted first, team1 is A and teamId_A is 12; if B
                    // batted first, the two are swapped.
                    if (match.getBatFirstTeamId() == match.getTeamAId()) {
                        startScoreboardActivity.putExtra("team1", match.getTeamA());
                        startScoreboardActivity.putExtra("team2", match.getTeamB());
                        startScoreboardActivity.putExtra("teamId_A", match.getTeamAId());
                        startScoreboardActivity.putExtra("teamId_B", match.getTeamBId());
                        startScoreboardActivity.putExtra("team_A_logo", match.getTeamBLogo());
                        startScoreboardActivity.putExtra("team_B_logo", match.getTeamALogo());
                    } else {
                        startScoreboardActivity.putExtra("team1", match.getTeamB());
                        startScoreboardActivity.putExtra("team2", match.getTeamA());
                        startScoreboardActivity.putExtra("teamId_A", match.getTeamBId());
                        startScoreboardActivity.putExtra("teamId_B", match.getTeamAId());
                        startScoreboardActivity.putExtra("team_A_logo", match.getTeamALogo());
                        startScoreboardActivity.putExtra("team_B_logo", match.getTeamBLogo());
                    }
                    startScoreboardActivity.putExtra("groundName", match.getGroundName());
                    startScoreboardActivity.putExtra("match_id", match.getMatchId());
                    startActivity(startScoreboardActivity);
                    AppUtils.applyActivityTransition(getActivity(), true);

                } else {
                    //Start upcoming screen
                    Intent startUpcoming = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                    // The upcoming screen always gets the teams in their stored A and B order, and
                    // the match's own tournament id rather than the fragment filter.
                    startUpcoming.putExtra("matchId", match.getMatchId());
                    startUpcoming.putExtra("team1", match.getTeamA());
                    startUpcoming.putExtra("team2", match.getTeamB());
                    startUpcoming.putExtra("team_A", match.getTeamAId());
                    startUpcoming.putExtra("team_B", match.getTeamBId());
                    startUpcoming.putExtra("tournament_id", match.getTournamentId());
                    startActivity(startUpcoming);
                }
            } else {
                Intent startScoreboardActivity = new Intent(getActivity(), ScoreBoardActivity.class);
                // Type 1 opens as live with heroes hidden; type 3 opens as not live with heroes
                // shown.
                if (match.getType() == 1) {
                    startScoreboardActivity.putExtra("isLiveMatch", true);
                    startScoreboardActivity.putExtra("showHeroes", false);
                } else {
                    startScoreboardActivity.putExtra("isLiveMatch", false);
                    startScoreboardActivity.putExtra("showHeroes", true);
                }
                startScoreboardActivity.putExtra("fromMatch", true);
                // Same bat-first ordering as in the abandoned branch above.
                if (match.getBatFirstTeamId() == match.getTeamAId()) {
                    startScoreboardActivity.putExtra("team1", match.getTeamA());
                    startScoreboardActivity.putExtra("team2", match.getTeamB());
                    startScoreboardActivity.putExtra("teamId_A", match.getTeamAId());
                    startScoreboardActivity.putExtra("teamId_B", match.getTeamBId());
                    startScoreboardActivity.putExtra("team_A_logo", match.getTeamBLogo());
                    startScoreboardActivity.putExtra("team_B_logo", match.getTeamALogo());
                } else {
                    startScoreboardActivity.putExtra("team1", match.getTeamB());
                    startScoreboardActivity.putExtra("team2", match.getTeamA());
                    startScoreboardActivity.putExtra("teamId_A", match.getTeamBId());
                    startScoreboardActivity.putExtra("teamId_B", match.getTeamAId());
                    startScoreboardActivity.putExtra("team_A_logo", match.getTeamALogo());
                    startScoreboardActivity.putExtra("team_B_logo", match.getTeamBLogo());
                }
                startScoreboardActivity.putExtra("groundName", match.getGroundName());
                startScoreboardActivity.putExtra("match_id", match.getMatchId());
                startActivity(startScoreboardActivity);
                AppUtils.applyActivityTransition(getActivity(), true);
            }
        } else {
            //Start upcoming screen
            Intent startUpcoming = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
            // Reached for every type other than 1 and 3, including any value the branches above do
            // not name.
            startUpcoming.putExtra("matchId", match.getMatchId());
            startUpcoming.putExtra("team1", match.getTeamA());
            startUpcoming.putExtra("team2", match.getTeamB());
            startUpcoming.putExtra("team_A", match.getTeamAId());
            startUpcoming.putExtra("team_B", match.getTeamBId());
            startUpcoming.putExtra("tournament_id", match.getTournamentId());
            startActivity(startUpcoming);
        }
    }

    /**
     * Requests one page of player matches. A null nextPage means the first page and resets the
     * list and the sponsors; a non-null value, together with the datetime from the previous page
     * info, asks for the following page, which is appended.
     */
    public final void fetchPlayerMatches(final Long nextPage, final Long datetime) {
        // Before the first completed load the full progress bar is shown; once a page has loaded,
        // the adapter's own footer indicates progress.
        if (!pageLoaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Both flags are set before enqueueing so a load-more request arriving meanwhile is turned
        // away.
        pageLoaded = false;
        loading = true;

        // Hides any error text left over from an earlier attempt.
        txt_error.setVisibility(View.GONE);

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // Both outcomes hide the spinner and show the list; the error path may hide the
                // list again below.
                MatchesFragment.this.progressBar.setVisibility(View.GONE);
                MatchesFragment.this.recyclerView.setVisibility(View.VISIBLE);

                // On error the flags are reset and paging is stopped, but rows already on screen
                // are kept.
                if (err != null) {
                    pageLoaded = true;
                    loading = false;

                    Logger.debug("player matches err " + err);
                    if (matchesAdapter != null) {
                        // Passing true ends load-more, so the adapter stops asking for pages after
                        // a failure.
                        matchesAdapter.loadMoreEnd(true);
                    }

                    // With rows already shown the error is only logged; the empty view with the
                    // error text appears only when nothing has been loaded.
                    if (matchItems.size() > 0) {
                        return;
                    }

                    updateEmptyView(true, err.getMessage());
                    MatchesFragment.this.recyclerView.setVisibility(View.GONE);
                } else {
                    // Stored before parsing so onLoadMoreRequested reads the page info even if
                    // parsing fails afterwards.
                    matchesResponse = baseResponse;

                    try {
                        ArrayList<MultipleMatchItem> finalMatches = new ArrayList<>();

                        // The data arrives as a Gson JsonArray and is turned into an org.json
                        // array through its string form, because the row constructor takes
                        // org.json objects.
                        JsonArray data = (JsonArray) baseResponse.getData();
                        JSONObject config = baseResponse.getJsonConfig();
                        //Reset sponsors when loading the first page
                        if (nextPage == null) {
                            // Only a first-page request discards cached sponsors, so they are
                            // parsed again just below from this response's config.
                            sponsorItems.clear();
                        }

                        JSONArray matchesArray = new JSONArray(data.toString());
                        Logger.debug("player matches " + data);

                        // Sponsors are parsed only while the cache is empty, so on later pages the
                        // config is ignored and no sponsor is parsed twice. Each entry becomes a
                        // type 4 row carrying its SponsorPromotion.
                        if (config != null && sponsorItems.size() == 0) {
                            JSONArray sponsorData = config.optJSONArray("sponsor_data");
                            if (sponsorData != null && sponsorData.length() > 0) {
                                Gson gson = new Gson();
                                for (int k = 0; k < sponsorData.length(); k++) {
                                    MultipleMatchItem matchItem = new MultipleMatchItem();
                                    matchItem.setType(4);
                                    matchItem.setSponsor(gson.fromJson(sponsorData.getJSONObject(k).toString(), SponsorPromotion.class));
                                    sponsorItems.add(matchItem);
                                }
                            }
                        }

                        // Hides the empty view before the rows are applied; the check after the
                        // try block may show it again.
                        updateEmptyView(false, "");

                        // If any row fails to parse, the exception leaves the loop before
                        // finalMatches is applied, so none of this response's rows are shown.
                        for (int i = 0; i < matchesArray.length(); i++) {
                            JSONObject matchJson = matchesArray.getJSONObject(i);
                            MultipleMatchItem item = new MultipleMatchItem(matchJson);
                            finalMatches.add(item);
                        }

                        // First successful response: the row list is filled, sponsors are
                        // inserted, and the adapter is built and attached.
                        if (matchesAdapter == null) {
                            matchItems.addAll(finalMatches);
                            if (sponsorItems.size() > 0) {
                                for (int i = 0; i < sponsorItems.size(); i++) {
                                    MultipleMatchItem item = sponsorItems.get(i);
                                    // The API position counts from 1. With 10 matches, a sponsor
                                    // at position 3 is inserted at index 2; at position 15 the
                                    // index 14 is past the end (10 < 14), so it is appended; at
                                    // position 11 the index 10 equals the size and the insert also
                                    // lands at the end. Sponsors are inserted in cache order, so
                                    // each one shifts the indexes of those after it.
                                    int position = item.getSponsor().getPosition() - 1; //As position received in API not an index so decrement it by 1
                                    if (matchItems.size() < position) {
                                        matchItems.add(item);
                                    } else {
                                        matchItems.add(position, item);
                                    }
                                }
                            }
                            matchesAdapter = new MyMatchesAdapter(getActivity(), matchItems, false, MatchesFragment.this);
                            // The notification icon is shown only when the app config exists and
                            // its flag equals 1.
                            boolean isHavingNotification = NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1;
                            matchesAdapter.showNotificationIcon = isHavingNotification;
                            matchesAdapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(matchesAdapter);
                            // Registering the fragment here makes the adapter call
                            // onLoadMoreRequested when the list is scrolled near its end.
                            matchesAdapter.setOnLoadMoreListener(MatchesFragment.this, recyclerView);

                            // A response without page info is treated as the only page, so
                            // load-more is ended at once.
                            if (matchesResponse != null && !matchesResponse.hasPage()) {
                                matchesAdapter.loadMoreEnd(true);
                            }

                        } else if (matchesAdapter != null) {
                            // A first-page reload on an existing adapter rebuilds the list with
                            // sponsors, the same way as the initial build, and re-enables
                            // load-more.
                            if (nextPage == null) {
                                matchesAdapter.getData().clear();
                                matchItems.clear();

                                matchItems.addAll(finalMatches);
                                if (sponsorItems.size() > 0) {
                                    for (int i = 0; i < sponsorItems.size(); i++) {
                                        MultipleMatchItem item = sponsorItems.get(i);
                                        int position = item.getSponsor().getPosition() - 1; //As position received in API not an index so decrement it by 1
                                        if (matchItems.size() < position) {
                                            matchItems.add(item);
                                        } else {
                                            matchItems.add(position, item);
                                        }
                                    }
                                }
                                matchesAdapter.setNewData(matchItems);
                                matchesAdapter.setEnableLoadMore(true);
                            } else {
                                // Later pages are appended without sponsor rows; sponsor positions
                                // apply only to the first page.
                                matchesAdapter.addData(finalMatches);
                                matchesAdapter.loadMoreComplete();
                            }

                            // A next page of 0 in the page info marks the last page and ends
                            // load-more.
                            if (matchesResponse != null && matchesResponse.hasPage() && matchesResponse.getPage().getNextPage() == 0) {
                                matchesAdapter.loadMoreEnd(true);
                            }
                        }
                    } catch (JSONException e) {
                        // The error is only printed; execution carries on to the flag reset and
                        // empty-state check below.
                        e.printStackTrace();
                    }

                    pageLoaded = true;
                    // If parsing failed with JSONException and no adapter was ever created, the
                    // empty view is shown. It runs after the try block either way.
                    if (matchesAdapter == null || matchesAdapter.getData().size() == 0) {
                        updateEmptyView(true, getString(R.string.player_match_blank_stat_msg));
                    }
                    // Cleared after the empty-state check, so the whole update has finished before
                    // another page may be requested.
                    loading = false;
                }
            }
        };

        String tag = "get_matches";
        // The request uses the tag "get_matches", shared with the team fetch. getYourAppConfig is
        // dereferenced without a null check, so the app config must be loaded before this call.
        ApiClient.enqueue(tag, NorviRex.apiService.getPlayerMatches(
                AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), playerId,
                teamId, tournamentId, seasonId,
                fromDate, toDate, matchType, NorviRex.getInstance().getYourAppConfig().getChildAssociationIds(), format,
                nextPage, datetime, "player_matches_tab", playerRole), callback);
    }

    /**
     * True shows the empty view with the given message as its title, the empty-match image, and
     * neither the detail text nor the action button; false only hides the view.
     */
    public final void updateEmptyView(boolean showEmptyView, String emptyMessage) {
        if (!showEmptyView) {
            this.viewEmpty.setVisibility(View.GONE);
        } else {
            this.viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.tournament_match_empty_card);
            tvTitle.setText(emptyMessage);
            tvDetail.setVisibility(View.GONE);
            viewEmpty.findViewById(R.id.btnAction).setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the next player page only when no request is running, the last one has finished,
        // and the stored response reports a next page.
        if (!loading && pageLoaded && matchesResponse != null && matchesResponse.hasPage()
                && matchesResponse.getPage().hasNextPage()) {
            fetchPlayerMatches(matchesResponse.getPage().getNextPage(), matchesResponse.getPage().getDatetime());
        } else {
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {

                    //lets stop the load more
                    if (pageLoaded && matchesResponse != null) {
                        // This runs 1.5 seconds later and checks the flags again at that moment,
                        // ending load-more only when a player response exists and no load is in
                        // progress.
                        matchesAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
        // The team path is checked independently. If the player branch above has just started a
        // fetch, loading is now true, so this branch falls through to the delayed end check rather
        // than fetching team matches too.
        if (!loading && pageLoaded) {
            if (teamMatchesResponse != null && teamMatchesResponse.hasPage() && teamMatchesResponse.getPage().hasNextPage()) {
                fetchTeamMatches(teamMatchesResponse.getPage().getNextPage(), teamMatchesResponse.getPage().getDatetime());
                return;
            }
        }
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {

                //lets stop the load more
                if (pageLoaded && teamMatchesResponse != null) {
                    // Ends load-more only if a team response exists; on a player-only list
                    // teamMatchesResponse stays null and this runnable does nothing.
                    matchesAdapter.loadMoreEnd(true);
                }
            }
        }, 1500);

    }

    /*Apply filters and reload matches*/
    public void setPlayerFilters(int playerId, String teamId, String tournamentId, String seasonId,
                                 String fromDate, String toDate, String matchType, String playerRole, String format) {
        // Overwrites every player filter; teamFilter is left untouched because the player request
        // does not send it.
        this.playerId = playerId;
        this.teamId = teamId;
        this.tournamentId = tournamentId;
        this.seasonId = seasonId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.matchType = matchType;
        this.playerRole = playerRole;
        this.format = format;
        // The spinner appears immediately, 400 ms before the reload actually starts.
        progressBar.setVisibility(View.VISIBLE);

        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Because the adapter already exists after any earlier load, the resulting
                // callback takes its first-page reset branch rather than building a new adapter.
                // The adapter's data is replaced with an empty list first so the old rows vanish
                // while the request runs.
                if (matchesAdapter != null) {
                    matchesAdapter.setNewData(new ArrayList<MultipleMatchItem>());
                    matchesAdapter.notifyDataSetChanged();
                }
                updateEmptyView(false, "");
                matchItems.clear();
                // A null page and datetime request the first page, which also clears the cached
                // sponsors.
                fetchPlayerMatches(null, null);
            }
        }, 400);
        // Loads the insights animation into the card each time the filters change.
        AppUtils.loadLottieAnimation(getActivity(), lottieInsights, "https://media.cdn.example/android_resources/insights.json");

        // The card is hidden when there is no app config, and its texts are then left unset.
        cardCuratedInsights.setVisibility(NorviRex.getInstance().getAppConfig() != null
                && NorviRex.getInstance().getAppConfig().isCuratedInsightInPlayerCricketProfile() == 1 ? View.VISIBLE : View.GONE);
        // When the config exists, the nested curated-insight entry data and its player profile
        // section must also be present, since the chain is followed without null checks.
        if (NorviRex.getInstance().getAppConfig() != null) {
            tvInsightsMessage.setText(NorviRex.getInstance().getAppConfig().getCuratedInsightEntryPointsData().getPlayerCricketProfile().getTitle());
            btnCheckInsights.setText(NorviRex.getInstance().getAppConfig().getCuratedInsightEntryPointsData().getPlayerCricketProfile().getButtonText());
        }
    }

    /*Apply filters and reload matches*/
    public void setTeamFilters(String teamId, String tournamentId, String seasonId,
                               String fromDate, String toDate, String matchType, String teamFilter) {
        // Only team filters are replaced; playerId, playerRole and format keep their previous
        // values.
        this.teamId = teamId;
        this.tournamentId = tournamentId;
        this.seasonId = seasonId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.matchType = matchType;
        this.teamFilter = teamFilter;
        // As on the player path, the spinner shows at once and the reset plus first-page fetch run
        // 400 ms later.
        progressBar.setVisibility(View.VISIBLE);

        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (matchesAdapter != null) {
                    matchesAdapter.setNewData(new ArrayList<MultipleMatchItem>());
                    matchesAdapter.notifyDataSetChanged();
                }
                updateEmptyView(false, "");
                matchItems.clear();
                // Requests the first team page; its callback resets the existing adapter or
                // creates a new one.
                fetchTeamMatches(null, null);
            }
        }, 400);

        AppUtils.loadLottieAnimation(getActivity(), lottieInsights, "https://media.cdn.example/android_resources/insights.json");

        // The card is shown only when the team profile matches flag in the app config equals 1.
        cardCuratedInsights.setVisibility(NorviRex.getInstance().getAppConfig() != null
                && NorviRex.getInstance().getAppConfig().isCuratedInsightInTeamProfileMatches() == 1 ? View.VISIBLE : View.GONE);
        // As with the player filters, the texts are set only when the config exists, and the
        // nested team entry data must be present.
        if (NorviRex.getInstance().getAppConfig() != null) {
            tvInsightsMessage.setText(NorviRex.getInstance().getAppConfig().getCuratedInsightEntryPointsData().getTeamProfileMatches().getTitle());
            btnCheckInsights.setText(NorviRex.getInstance().getAppConfig().getCuratedInsightEntryPointsData().getTeamProfileMatches().getButtonText());
        }
    }

    /**
     * Mirrors fetchPlayerMatches for a team: the same paging flags, sponsor handling and adapter
     * build or reset, with the response kept in teamMatchesResponse.
     */
    public final void fetchTeamMatches(final Long nextPage, final Long datetime) {
        if (!pageLoaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        pageLoaded = false;
        loading = true;

        txt_error.setVisibility(View.GONE);

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                MatchesFragment.this.progressBar.setVisibility(View.GONE);
                MatchesFragment.this.recyclerView.setVisibility(View.VISIBLE);

                if (err != null) {
                    pageLoaded = true;
                    loading = false;

                    Logger.debug("tean matches err " + err);
                    if (matchesAdapter != null) {
                        matchesAdapter.loadMoreEnd(true);
                    }

                    // Rows already on screen are kept after an error; the error message appears
                    // only on an empty list.
                    if (matchItems.size() > 0) {
                        return;
                    }
                    updateEmptyView(true, err.getMessage());
                    MatchesFragment.this.recyclerView.setVisibility(View.GONE);
                } else {
                    // Stored before parsing so paging decisions use the latest team page info.
                    teamMatchesResponse = baseResponse;

                    try {
                        ArrayList<MultipleMatchItem> finalMatches = new ArrayList<>();

                        JsonArray data = (JsonArray) baseResponse.getData();
                        JSONObject config = baseResponse.getJsonConfig();
                        //Reset sponsors when loading the first page
                        if (nextPage == null) {
                            sponsorItems.clear();
                        }

                        JSONArray matchesArray = new JSONArray(data.toString());
                        Logger.debug("Team matches " + data);

                        // Sponsors come from this response's config only when the cache is empty,
                        // as on the player path.
                        if (config != null && sponsorItems.size() == 0) {
                            JSONArray sponsorData = config.optJSONArray("sponsor_data");
                            if (sponsorData != null && sponsorData.length() > 0) {
                                Gson gson = new Gson();
                                for (int k = 0; k < sponsorData.length(); k++) {
                                    MultipleMatchItem matchItem = new MultipleMatchItem();
                                    matchItem.setType(4);
                                    matchItem.setSponsor(gson.fromJson(sponsorData.getJSONObject(k).toString(), SponsorPromotion.class));
                                    sponsorItems.add(matchItem);
                                }
                            }
                        }

                        updateEmptyView(false, "");

                        for (int i = 0; i < matchesArray.length(); i++) {
                            JSONObject matchJson = matchesArray.getJSONObject(i);
                            MultipleMatchItem item = new MultipleMatchItem(matchJson);
                            finalMatches.add(item);
                        }

                        if (matchesAdapter == null) {
                            matchItems.addAll(finalMatches);
                            if (sponsorItems.size() > 0) {
                                for (int i = 0; i < sponsorItems.size(); i++) {
                                    MultipleMatchItem item = sponsorItems.get(i);
                                    // The same position rule as the player path: a sponsor at
                                    // position 1 goes to index 0, ahead of all matches.
                                    int position = item.getSponsor().getPosition() - 1; //As position received in API not an index so decrement it by 1
                                    if (matchItems.size() < position) {
                                        matchItems.add(item);
                                    } else {
                                        matchItems.add(position, item);
                                    }
                                }
                            }
                            matchesAdapter = new MyMatchesAdapter(getActivity(), matchItems, false, MatchesFragment.this);
                            boolean isHavingNotification = NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1;
                            matchesAdapter.showNotificationIcon = isHavingNotification;
                            matchesAdapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(matchesAdapter);
                            matchesAdapter.setOnLoadMoreListener(MatchesFragment.this, recyclerView);

                            // A response without page info is treated as a single page.
                            if (teamMatchesResponse != null && !teamMatchesResponse.hasPage()) {
                                matchesAdapter.loadMoreEnd(true);
                            }

                        } else if (matchesAdapter != null) {
                            if (nextPage == null) {
                                matchesAdapter.getData().clear();
                                matchItems.clear();

                                matchItems.addAll(finalMatches);
                                if (sponsorItems.size() > 0) {
                                    for (int i = 0; i < sponsorItems.size(); i++) {
                                        MultipleMatchItem item = sponsorItems.get(i);
                                        int position = item.getSponsor().getPosition() - 1; //As position received in API not an index so decrement it by 1
                                        if (matchItems.size() < position) {
                                            matchItems.add(item);
                                        } else {
                                            matchItems.add(position, item);
                                        }
                                    }
                                }
                                matchesAdapter.setNewData(matchItems);
                                matchesAdapter.setEnableLoadMore(true);
                            } else {
                                // Further team pages are appended without sponsor rows and the
                                // load-more footer is released.
                                matchesAdapter.addData(finalMatches);
                                matchesAdapter.loadMoreComplete();
                            }

                            // A next page of 0 ends load-more for the team list.
                            if (teamMatchesResponse != null && teamMatchesResponse.hasPage() && teamMatchesResponse.getPage().getNextPage() == 0) {
                                matchesAdapter.loadMoreEnd(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Unlike the player path, a successful but empty team response shows no
                    // empty-state message; the empty view stays hidden.
                    pageLoaded = true;
                    loading = false;
                }
            }
        };
        String tag = "get_matches";
        // Integer.parseInt throws NumberFormatException for a null or non-numeric teamId, so a
        // numeric team id must already be stored, normally by setTeamFilters.
        ApiClient.enqueue(tag, NorviRex.apiService.getTeamMatches(
                AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                Integer.parseInt(teamId), this.tournamentId, this.seasonId,
                this.fromDate, this.toDate, this.matchType, this.teamFilter,
                nextPage, datetime, "team_matches_tab"), callback);

    }

    /**
     * Reports a sponsor impression or click; isView picks which of the two flags is 1, and the
     * listing and position details come from the sponsor.
     */
    public final void postSponsorAction(SponsorPromotion sponsorPromotion, boolean isView) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("master_id", sponsorPromotion.getListingAdMasterId());
        jsonObject.addProperty("transaction_id", sponsorPromotion.getListingAdTransactionId());
        jsonObject.addProperty("newsfeed_content_id", sponsorPromotion.getNewsfeedContentId());
        jsonObject.addProperty("type", sponsorPromotion.getType());
        jsonObject.addProperty("screen_location", sponsorPromotion.getScreenLocation());
        jsonObject.addProperty("position", sponsorPromotion.getPosition());
        // The two flags are complementary: a view sends is_viewed 1 and is_clicked 0, a click
        // sends the reverse, and is_called is always 0.
        jsonObject.addProperty("is_viewed", isView ? 1 :0 );
        jsonObject.addProperty("is_clicked", isView ? 0 : 1);
        jsonObject.addProperty("is_called", 0);

        ApiCallback mSetNewsFeedViewsOrClicksCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // Skips the response once the fragment is detached; the result is only logged
                // either way.
                if (!isAdded()) return;
                if (err != null) {
                    Logger.debug("err " + err);

                }
                else{
                    try {
                        JSONObject object = baseResponse.getJsonObject();
                        Logger.json(object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        String tag = "set-news-feed-view-and-click";
        // Sent under its own tag, separate from the match fetches.
        ApiClient.enqueue(tag, NorviRex.apiService.setNewsFeedViewAndClick(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonObject), mSetNewsFeedViewsOrClicksCallback);
    }

    /**
     * Called by the adapter through the SponsorImpressionListener it received at construction;
     * reports the sponsor as viewed rather than clicked.
     */
    @Override
    public void onCardView(SponsorPromotion sponsorPromotion) {
        postSponsorAction(sponsorPromotion, true);
    }
}
