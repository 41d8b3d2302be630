/*
 * Shows one kind of search result at a time (matches, players, teams or tournaments) in a single
 * RecyclerView, and pages through them together with the host activity. The host calls one of the
 * show methods with each page as a JSON array. The first page of a kind sets up the list and
 * builds its adapter over the kept list, and later pages are appended. When the adapter asks for
 * more, onLoadMoreRequested passes the current title back to the host through SearchTypeListener,
 * but only while the loaded flag is set. The show methods clear that flag while they apply a page
 * and set it again when they finish. Row taps open detail screens or dialogs, and the tournament
 * follow button toggles a favourite on the server before updating the local list.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.search.SearchPlayerAdapter;
import com.norvirex.norvirex.search.SearchTeamAdapter;
import com.norvirex.norvirex.search.TeamListFragment;
import com.norvirex.norvirex.search.TeamVerificationFragment;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.TournamentAdapter;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import listeners.SearchTypeListener;
import logging.Logger;
import app.api.ApiCallback;
import app.api.ApiClient;
import utils.AppUtils;
import utils.ToastUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RequestLoadMoreListener so that whichever adapter is built can call back into
 * onLoadMoreRequested. SponsorImpressionListener is implemented so the fragment can be passed as
 * that listener to the matches and tournament adapters.
 */
public class GlobalSearchFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SponsorImpressionListener {
    /**
     * Shows the empty-result message. Every show method hides it at the start, and only the player
     * and team paths show it again when their list is still empty.
     */
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * One RecyclerView serves all four result kinds. Each show method sets its own padding, layout
     * manager and adapter on it the first time that kind arrives.
     */
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    /**
     * Each adapter stays null until the first page of its kind arrives. That null check is what
     * decides, in every show method, between building the adapter and appending to it.
     */
    public SearchTeamAdapter teamAdapter;
    public SearchPlayerAdapter playerAdapter;
    public TournamentAdapter tournamentAdapter;
    public MyMatchesAdapter matchesAdapter;
    /**
     * The result lists collect the items of every page. They are created in onCreateView, and the
     * first page's items are added to them before they are handed to the adapter.
     */
    public ArrayList<Player> players;
    public ArrayList<Team> teams;
    public ArrayList<TournamentModel> tournaments;
    public ArrayList<MultipleMatchItem> matches;
    /**
     * Title of the kind shown last, set at the start of each show method. onLoadMoreRequested
     * sends it to the host so the host knows which kind to page.
     */
    public String title;
    /**
     * Paging gate: true means a page has been fully applied and another may be requested.
     * onLoadMoreRequested clears it before asking, so one request is made per applied page.
     */
    public boolean loaded;
    /**
     * Taken from the host context in onAttach. It stays null if the host does not implement
     * SearchTypeListener.
     */
    public SearchTypeListener listener;


    /**
     * Android re-creates fragments through a public no-argument constructor, so this constructor
     * has to stay even though it does nothing.
     */
    public GlobalSearchFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast throws when the host does not implement the interface. The exception is
            // caught and logged, and the listener is left unset.
            listener = (SearchTypeListener) context;
        } catch (final ClassCastException e) {

            Logger.error("TAG", "must implement RefreshScroreBoard");
        }
    }

    /**
     * Retaining the instance keeps the lists across configuration changes, so a new page after
     * rotation appends to the results already loaded instead of starting over.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * Creates the four backing lists empty on the first view creation and keeps them after that;
     * the show methods depend on them being non-null before the first page arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Every result kind shares this one layout. Its views are bound to the annotated fields
        // just below.
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);


        // Binding has to come before any use of the annotated view fields. Until it runs they are
        // null, and every line after it touches them.
        ButterKnife.bind(this, view);

        recyclerView.setNestedScrollingEnabled(false);
        // Default padding in raw pixels. The match, team and tournament paths replace it the first
        // time they build their adapter.
        recyclerView.setPadding(16, 16, 16, 16);
        // The layout has a pull-to-refresh container, but it is switched off here, so new items
        // arrive only through load-more paging.
        swipeLayout.setEnabled(false);

        txt_error.setVisibility(View.GONE);
        // The spinner stays visible until the first show call hides it.
        progressBar.setVisibility(View.VISIBLE);
        if (teams == null) teams = new ArrayList<>();
        if (players == null) players = new ArrayList<>();
        if (tournaments == null) tournaments = new ArrayList<>();
        if (matches == null) matches = new ArrayList<>();
        // Adapters belong to the previous view after a configuration change, so they are rebuilt
        // over the kept lists when the next page arrives.
        teamAdapter = null;
        playerAdapter = null;
        tournamentAdapter = null;
        matchesAdapter = null;
        // getActivity() must not be null here. The fragment is attached whenever its view is being
        // created, so that holds.
        layRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color));
        return view;
    }


    /**
     * Loads the team's players with the fixed arguments 0 and 100 and opens
     * TeamVerificationFragment with the team, the players and isTeamSelected. The team rows call
     * it with false.
     */
    public final void showTeamVerification(final Team team, final boolean isTeamSelected) {

        // The blocking progress dialog is dismissed first thing in the callback. That happens
        // before the isAdded check, so it closes even when the fragment has gone.
        final Dialog dialog = AppUtils.showProgressDialog(getActivity(), true);

        ApiClient.enqueue("global_search_fragment_getTeamPlayers", NorviRex.apiService.getTeamPlayers(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2()
                , String.valueOf(team.getPk_teamID()), 0, 100), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                // Once the fragment is detached, getActivity() and getString() can no longer be
                // used, so the response is dropped.
                if (!isAdded())
                    return;

                if (errorResponse != null) {
                    Logger.log("getTeamPlayer err " + errorResponse);
                    ToastUtils.showMessage(getActivity(), getString(R.string.no_team_players));
                    return;
                }

                // The Gson array is written out as text and parsed again with org.json, because
                // the Player constructor takes an org.json JSONObject.
                JsonArray jsonElement = (JsonArray) baseResponse.getData();

                try {

                    Logger.log("getTeamPlayer " + jsonElement);

                    ArrayList<Player> players = new ArrayList<>();
                    JSONArray array = new JSONArray(jsonElement.toString());

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        // Built with false here, while showPlayers builds search rows with true.
                        players.add(new Player(object, false));
                    }
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    // Both dialogs in this fragment use the verify string as their tag. Opening
                    // one removes whichever of them is already showing.
                    Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    // The transaction removes a previous dialog and joins the back stack; show()
                    // below adds the new dialog to it with the same tag and commits it.
                    ft.addToBackStack(null);

                    // Create and show the dialog.
                    TeamVerificationFragment newFragment = TeamVerificationFragment.newInstance(team, players, isTeamSelected);
                    // STYLE_NO_TITLE with a theme of 0 leaves the dialog with no title bar and the
                    // default theme.
                    newFragment.setStyle(TeamVerificationFragment.STYLE_NO_TITLE, 0);
                    newFragment.show(ft, getString(R.string.verify));
                } catch (JSONException e) {
                    // If parsing fails, the progress dialog is already closed and nothing is
                    // shown. The error only goes to the stack trace.
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // Example: a page has just been applied, so loaded is true. It is set to false and the
        // host is asked for the next page of the current title. A second request before that page
        // arrives goes to the other branch.
        if (loaded) {
            loaded = false;
            listener.loadPage(title);
        } else {
            // When no page is pending, the request ends loading on every adapter that exists,
            // after one second. The adapters that were never built are null and are skipped.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (playerAdapter != null)
                        playerAdapter.loadMoreEnd(true);
                    if (teamAdapter != null)
                        teamAdapter.loadMoreEnd(true);
                    if (tournamentAdapter != null)
                        tournamentAdapter.loadMoreEnd(true);
                    if (matchesAdapter != null)
                        matchesAdapter.loadMoreEnd(true);
                }
            }, 1000);

        }
    }


    /**
     * Loads the teams of the given player, with every other filter argument null, and lists them
     * in a TeamListFragment dialog. The player rows use it for their teams button.
     */
    public final void fetchPlayerTeams(final Player player) {
        final Dialog dialog = AppUtils.showProgressDialog(getActivity(), true);

        ApiClient.enqueue("global_search_fragment_getPlayerTeams", NorviRex.apiService.getPlayerTeams(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2()
                , player.getPkPlayerId(), null, null, null, null, null, null, null, null, null, null
                , null), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);

                // Same guard as in showTeamVerification. The progress dialog is closed before it,
                // so it never stays open after detach.
                if (!isAdded()) {
                    return;
                }

                if (errorResponse != null) {
                    Logger.log("getTeamPlayer err " + errorResponse);
                    ToastUtils.showMessage(getActivity(), getString(R.string.not_teams_for_player));
                    return;
                }
                // Every entry of the response becomes one TeamData. An empty array still opens the
                // dialog, with an empty list.
                ArrayList<TeamData> teamData = new ArrayList<>();
                JsonArray jsonElement = (JsonArray) baseResponse.getData();
                try {

                    JSONArray array = new JSONArray(jsonElement.toString());

                    Logger.log("getPlayerTeams " + jsonElement);

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        teamData.add(new TeamData(object));
                    }
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    // Shown through the same transaction pattern and tag as the verification
                    // dialog, so only one of the two is open at a time.
                    TeamListFragment newFragment = TeamListFragment.newInstance(player, teamData);
                    newFragment.setStyle(TeamListFragment.STYLE_NO_TITLE, 0);
                    newFragment.show(ft, getString(R.string.verify));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Called with a tab title, apparently when there are no further pages. It sets loaded and,
     * after 600 ms, ends load-more on the adapter whose title matches, ignoring case. A title that
     * matches none of the four resource strings ends nothing.
     */
    public void endLoadMoreDelayed(final String tabTitle) {
        loaded = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task may run after the fragment has been detached. getString() needs
                // an attached fragment, so it checks isAdded first.
                if (isAdded()) {
                    if (tabTitle.equalsIgnoreCase(getString(R.string.fr_players)))
                        if (playerAdapter != null) {
                            playerAdapter.loadMoreEnd(true);
                        }
                    if (tabTitle.equalsIgnoreCase(getString(R.string.title_teams)))
                        if (teamAdapter != null) {
                            teamAdapter.loadMoreEnd(true);
                        }
                    if (tabTitle.equalsIgnoreCase(getString(R.string.title_tournament))) {
                        if (tournamentAdapter != null) {
                            tournamentAdapter.loadMoreEnd(true);
                        }
                    }
                    if (tabTitle.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
                        if (matchesAdapter != null) {
                            matchesAdapter.loadMoreEnd(true);
                        }
                    }
                }

            }
        }, 600);

    }

    /**
     * Flips the follow flag of the tournament at pos on the server: 1 becomes 0, and any other
     * value becomes 1. For example, 0 and 2 both send 1. The local model and the list change only
     * after the server accepts the request.
     */
    public final void toggleTournamentFavorite(final int pos) {
        final SetTournametAsFavoriteRequest request = new SetTournametAsFavoriteRequest(tournaments.get(pos).getTournamentId(),
                tournaments.get(pos).getIsFavourite() == 1 ? 0 : 1);
        ApiClient.enqueue("endorse-player", NorviRex.apiService.setTournamentAsFavorite(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                // On a server error the flag in the list is left unchanged, so the row keeps
                // showing the old state.
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    return;
                }

                JsonObject jsonObject = (JsonObject) baseResponse.getData();

                // A missing data object also leaves the local flag unchanged.
                if (jsonObject != null) {
                    Logger.log("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject response = new JSONObject(jsonObject.toString());

                        // The message toast, the follow event and the nudge happen only when
                        // following. Unfollowing only updates the row.
                        if (request.isFavourite == 1) {
                            ToastUtils.showMessage(getActivity(), "", response.optString("message"));
                            // Tracking is wrapped in its own try, so an error there is only logged
                            // and the local flag is still updated below.
                            try {
                                AnalyticsTracker.getInstance(getActivity()).logEvent("global_follow_click", "destination", "tournament", "destinationId", String.valueOf(request.tournamentId));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The nudge offers to open notification settings and is only shown
                            // when a network is available.
                            if (AppUtils.isNetworkAvailable(getActivity())) {
                                showFollowNudge(tournaments.get(pos).getName());
                            }
                        }

                        // The list position is read again here rather than taken from a saved
                        // object. This assumes the list at pos has not changed between the request
                        // and the reply.
                        tournaments.get(pos).setIsFavourite(request.isFavourite);
                        tournamentAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Applies one page of matches. Unlike players and teams, it has no visibility check. A null
     * array changes no items, but the spinner is still hidden and loaded is still set at the end.
     */
    public void showMatches(JSONArray jsonElement) {
        try {
            title = getString(R.string.tab_title_matches);
            // While a page is being applied, loaded is false. A load-more request that comes in
            // meanwhile ends loading instead of asking the host for another page.
            loaded = false;
            txt_error.setVisibility(View.GONE);
            // Only the first matches page sets the padding to zero on the sides and installs a
            // vertical LinearLayoutManager.
            if (matchesAdapter == null) {
                recyclerView.setPadding(0, 16, 0, 16);
                progressBar.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(mLayoutManager);
            }
            recyclerView.setVisibility(View.VISIBLE);
            ArrayList<MultipleMatchItem> matchItems = new ArrayList<>();
            if (jsonElement != null) {


                // Every entry becomes one MultipleMatchItem. If an entry fails to parse, the catch
                // below skips the rest of the method body, and this page adds no items at all.
                for (int i = 0; i < jsonElement.length(); i++) {
                    JSONObject object = jsonElement.getJSONObject(i);
                    matchItems.add(new MultipleMatchItem(object));
                }


                progressBar.setVisibility(View.GONE);

                if (matchesAdapter == null) {
                    // The first page goes into the kept list, and that list is then handed to the
                    // new adapter.
                    matches.addAll(matchItems);
                    matchesAdapter = new MyMatchesAdapter(getActivity(), matches, false, this);
                    // The notification bell is shown only when the app config exists and its
                    // isHavingNotification value is exactly 1.
                    matchesAdapter.showNotificationIcon = (NorviRex.getInstance().getYourAppConfig() != null) && (NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1);
                    matchesAdapter.setEnableLoadMore(true);
                    recyclerView.setAdapter(matchesAdapter);

                    // The touch listener is added only when the adapter is built, so later pages
                    // keep the same handler.
                    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            super.onItemChildClick(adapter, view, position);
                            // Only the bell icon reacts. Logged-out users get a login prompt
                            // instead of the settings screen.
                            if (view.getId() == R.id.imgNotification) {
                                if (NorviRex.getInstance().isLoggedOut()) {
                                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                                } else {
                                    if (matchesAdapter != null && matchesAdapter.getData().size() > 0) {
                                        MultipleMatchItem matchItem = matchesAdapter.getData().get(position);
                                        Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                        intent.putExtra("match_id", matchItem.getMatchId());
                                        intent.putExtra("tournament_id", matchItem.getTournamentId());
                                        intent.putExtra("type", "matches");
                                        // canChagne is false only for matches of type 3.
                                        intent.putExtra("canChagne", matchItem.getType() != 3);
                                        startActivity(intent);
                                        AppUtils.applyActivityTransition(getActivity(), true);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (adapter != null && adapter.getData().size() > 0) {
                                MultipleMatchItem matchItem = ((ArrayList<MultipleMatchItem>) adapter.getData())
                                        .get(position);
                                // Types 1 and 3 open a scoreboard. Any other type opens the
                                // upcoming-match screen. Abandoned or walkover results still open
                                // the scoreboard if either team has innings. Example: a walkover
                                // with no innings on either side opens
                                // UpcomingMatchInfoActivityKt.
                                if (matchItem.getType() == 1 || matchItem.getType() == 3) {
                                    if (matchItem.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned))
                                            || (matchItem.getWinby().equalsIgnoreCase(getString(R.string.walkover)))) {

                                        if (matchItem.getTeamAInnings() != null && matchItem.getTeamAInnings().size() > 0
                                                || (matchItem.getTeamBInnings() != null && matchItem.getTeamBInnings().size() > 0)) {
                                            Intent intentScoreboard = new Intent(getActivity(), ScoreBoardActivity.class);
                                            intentScoreboard.putExtra("fromMatch", true);

                                            intentScoreboard.putExtra("showHeroes", true);
                                            intentScoreboard.putExtra("isLiveMatch", false);


                                            // The team that batted first is always sent as team1
                                            // and teamId_A. Example: if the bat-first id equals
                                            // teamB's id, team B is sent first and its logo
                                            // becomes team_A_logo.
                                            if (matchItem.getBatFirstTeamId() == matchItem.getTeamAId()) {
                                                intentScoreboard.putExtra("team1", matchItem.getTeamA());
                                                intentScoreboard.putExtra("team2", matchItem.getTeamB());
                                                intentScoreboard.putExtra("teamId_A", matchItem.getTeamAId());
                                                intentScoreboard.putExtra("teamId_B", matchItem.getTeamBId());
                                                intentScoreboard.putExtra("team_A_logo", matchItem.getTeamALogo());
                                                intentScoreboard.putExtra("team_B_logo", matchItem.getTeamBLogo());
                                            } else {
                                                intentScoreboard.putExtra("team1", matchItem.getTeamB());
                                                intentScoreboard.putExtra("team2", matchItem.getTeamA());
                                                intentScoreboard.putExtra("teamId_A", matchItem.getTeamBId());
                                                intentScoreboard.putExtra("teamId_B", matchItem.getTeamAId());
                                                intentScoreboard.putExtra("team_A_logo", matchItem.getTeamBLogo());
                                                intentScoreboard.putExtra("team_B_logo", matchItem.getTeamALogo());
                                            }
                                            intentScoreboard.putExtra("groundName", matchItem.getGroundName());
                                            intentScoreboard.putExtra("match_id", matchItem.getMatchId());
                                            startActivity(intentScoreboard);
                                            AppUtils.applyActivityTransition(getActivity(), true);
                                        } else {
                                            Intent scoreboardActivity = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                            scoreboardActivity.putExtra("matchId", matchItem.getMatchId());
                                            scoreboardActivity.putExtra("team1", matchItem.getTeamA());
                                            scoreboardActivity.putExtra("team2", matchItem.getTeamB());
                                            scoreboardActivity.putExtra("team_A", matchItem.getTeamAId());
                                            scoreboardActivity.putExtra("team_B", matchItem.getTeamBId());
                                            scoreboardActivity.putExtra("tournament_id", matchItem.getTournamentId());
                                            startActivity(scoreboardActivity);
                                        }
                                    } else {

                                        Intent scoreboardActivity = new Intent(getActivity(), ScoreBoardActivity.class);
                                        scoreboardActivity.putExtra("fromMatch", true);
                                        // Type 1 is opened as a live match with the heroes section
                                        // hidden. Type 3 is opened as finished with the heroes
                                        // shown.
                                        if (matchItem.getType() == 1) {
                                            scoreboardActivity.putExtra("showHeroes", false);
                                            scoreboardActivity.putExtra("isLiveMatch", true);
                                        } else {
                                            scoreboardActivity.putExtra("showHeroes", true);
                                            scoreboardActivity.putExtra("isLiveMatch", false);
                                        }
                                        if (matchItem.getBatFirstTeamId() == matchItem.getTeamAId()) {
                                            scoreboardActivity.putExtra("team1", matchItem.getTeamA());
                                            scoreboardActivity.putExtra("team2", matchItem.getTeamB());
                                            scoreboardActivity.putExtra("teamId_A", matchItem.getTeamAId());
                                            scoreboardActivity.putExtra("teamId_B", matchItem.getTeamBId());
                                            scoreboardActivity.putExtra("team_A_logo", matchItem.getTeamALogo());
                                            scoreboardActivity.putExtra("team_B_logo", matchItem.getTeamBLogo());
                                        } else {
                                            scoreboardActivity.putExtra("team1", matchItem.getTeamB());
                                            scoreboardActivity.putExtra("team2", matchItem.getTeamA());
                                            scoreboardActivity.putExtra("teamId_A", matchItem.getTeamBId());
                                            scoreboardActivity.putExtra("teamId_B", matchItem.getTeamAId());
                                            scoreboardActivity.putExtra("team_A_logo", matchItem.getTeamBLogo());
                                            scoreboardActivity.putExtra("team_B_logo", matchItem.getTeamALogo());
                                        }
                                        scoreboardActivity.putExtra("groundName", matchItem.getGroundName());
                                        scoreboardActivity.putExtra("match_id", matchItem.getMatchId());
                                        startActivity(scoreboardActivity);
                                        AppUtils.applyActivityTransition(getActivity(), true);
                                    }

                                } else {
                                    // Types other than 1 and 3 keep the A/B order from the item,
                                    // because no batting order is applied on this screen.
                                    Intent scoreboardActivity = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                    scoreboardActivity.putExtra("matchId", matchItem.getMatchId());
                                    scoreboardActivity.putExtra("team1", matchItem.getTeamA());
                                    scoreboardActivity.putExtra("team2", matchItem.getTeamB());
                                    scoreboardActivity.putExtra("team_A", matchItem.getTeamAId());
                                    scoreboardActivity.putExtra("team_B", matchItem.getTeamBId());
                                    scoreboardActivity.putExtra("tournament_id", matchItem.getTournamentId());
                                    startActivity(scoreboardActivity);
                                    AppUtils.applyActivityTransition(getActivity(), true);
                                }

                            }
                        }
                    });
                    // Registers this fragment for load-more on this adapter. From now on,
                    // scrolling to the end calls onLoadMoreRequested.
                    matchesAdapter.setOnLoadMoreListener(this, recyclerView);
                    // A first page with fewer than 10 items is taken as the whole result. For
                    // example, 7 items end loading at once, while 10 or more leave load-more
                    // enabled.
                    if (matchesAdapter.getData().size() < 10) {
                        matchesAdapter.loadMoreEnd(true);
                    }
                } else {

                    // Later pages are appended through the adapter. loadMoreComplete lets the
                    // adapter ask again when the end is reached.
                    matchesAdapter.addData(matchItems);
                    matchesAdapter.loadMoreComplete();
                }
            }


        } catch (JSONException e) {
            // A parse error is only logged. The spinner is still hidden and loaded is still set
            // below, so paging can go on.
            e.printStackTrace();
        }
        progressBar.setVisibility(View.GONE);
        // Opens the paging gate again, so the next load-more request goes to the host.
        loaded = true;
    }

    /**
     * Applies one page of players. If the fragment is not visible, the page is dropped and title,
     * loaded and the lists are left untouched.
     */
    public void showPlayers(JSONArray jsonElement) {
        if (!isVisible())
            return;
        title = getString(R.string.fr_players);
        loaded = false;
        txt_error.setVisibility(View.GONE);
        if (playerAdapter == null) {
            progressBar.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
        }
        recyclerView.setVisibility(View.VISIBLE);
        ArrayList<Player> playerItems = new ArrayList<>();
        if (jsonElement != null) {

            try {

                // The try wraps the whole loop, so an entry that fails to parse ends the loop. The
                // entries parsed before it are still shown.
                for (int i = 0; i < jsonElement.length(); i++) {
                    JSONObject object = jsonElement.getJSONObject(i);
                    playerItems.add(new Player(object, true));
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        progressBar.setVisibility(View.GONE);

        // The first page builds the adapter over the kept players list. Later pages are appended
        // and marked complete.
        if (playerAdapter == null) {
            players.addAll(playerItems);
            playerAdapter = new SearchPlayerAdapter(R.layout.raw_player_search, players, getActivity(), false);
            playerAdapter.setEnableLoadMore(true);
            recyclerView.setAdapter(playerAdapter);

            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    if (view.getId() == R.id.tvTeams) {
                        // The teams button in a row loads that player's teams and opens them in a
                        // dialog.
                        fetchPlayerTeams(playerAdapter.getData().get(position));
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (adapter != null && adapter.getData().size() > 0) {
                        ArrayList<Player> players = (ArrayList<Player>) adapter.getData();

                        // A row tap opens the player's profile. This needs the host to be an
                        // AppCompatActivity.
                        AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), players.get(position).getPkPlayerId(), null,null);
                    }
                }
            });
            playerAdapter.setOnLoadMoreListener(this, recyclerView);
            loaded = false;

            // As with matches, a first page of fewer than 10 players ends loading at once.
            if (playerAdapter.getData().size() < 10) {
                playerAdapter.loadMoreEnd(true);
            }
        } else {

            playerAdapter.addData(playerItems);
            playerAdapter.loadMoreComplete();
        }

        loaded = true;

        // The check runs on the whole collected list, so the message appears only when no page so
        // far has returned any player.
        if (players.size() == 0) {
            txt_error.setText(R.string.no_team_found);
            txt_error.setVisibility(View.VISIBLE);
        } else {
            txt_error.setVisibility(View.GONE);
        }

    }

    /**
     * Applies one page of teams, built by hand from selected fields. Like showPlayers, it drops
     * the page when the fragment is not visible.
     */
    public void showTeams(JSONArray jsonElement) {
        if (!isVisible())
            return;
        title = getString(R.string.title_teams);
        loaded = false;
        txt_error.setVisibility(View.GONE);

        if (teamAdapter == null) {
            // Only the first teams page sets these paddings and installs an explicit vertical,
            // non-reversed layout manager.
            recyclerView.setPadding(10, 16, 10, 16);
            progressBar.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
        }

        recyclerView.setVisibility(View.VISIBLE);
        ArrayList<Team> teamItems = new ArrayList<>();

        if (jsonElement != null) {
            for (int i = 0; i < jsonElement.length(); i++) {
                // Each entry has its own try, so a bad entry is skipped and the rest of the page
                // is still parsed.
                try {
                    Team team = new Team();
                    JSONObject object = jsonElement.getJSONObject(i);
                    // optInt gives 0 when team_id is missing, and optString gives an empty string
                    // for the missing text fields.
                    team.setPk_teamID(object.optInt("team_id"));
                    team.setCityName(object.optString("city_name"));
                    team.setCaptainName(object.optString("captain_name"));
                    // team_name is preferred. When it is empty, the name comes from the name field
                    // instead.
                    if (!AppUtils.isEmptyString(object.optString("team_name")))
                        team.setName(object.optString("team_name"));
                    else
                        team.setName(object.optString("name"));
                    team.setTeamLogoUrl(object.optString("logo"));
                    teamItems.add(team);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        progressBar.setVisibility(View.GONE);


        if (teamAdapter == null) {
            teams.addAll(teamItems);
            teamAdapter = new SearchTeamAdapter(R.layout.raw_team_search, teams, getActivity(), true);
            teamAdapter.setEnableLoadMore(true);
            recyclerView.setAdapter(teamAdapter);

            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // The members button opens the verification dialog for that team, with
                    // isTeamSelected false.
                    if (view.getId() == R.id.tvMembers) {
                        Team team = teamAdapter.getData().get(position);
                        showTeamVerification(team, false);
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (adapter != null && adapter.getData().size() > 0) {
                        Intent intentTeamDetail = new Intent(getActivity(), TeamDetailProfileActivity.class);
                        // The team id is sent as a string extra, built by joining the int id to an
                        // empty string.
                        intentTeamDetail.putExtra("teamId", "" + ((ArrayList<Team>) adapter.getData()).get(position).getPk_teamID());
                        startActivity(intentTeamDetail);

                    }
                }
            });
            teamAdapter.setOnLoadMoreListener(this, recyclerView);
            // A first page of fewer than 10 teams ends loading at once.
            if (teamAdapter.getData().size() < 10) {
                teamAdapter.loadMoreEnd(true);
            }
        } else {
            teamAdapter.addData(teamItems);
            teamAdapter.loadMoreComplete();
        }

        loaded = true;

        // As for players, the empty message depends on the collected list, not on the page that
        // just arrived.
        if (teams.size() == 0) {
            txt_error.setText(R.string.no_team_found);
            txt_error.setVisibility(View.VISIBLE);
        } else {
            txt_error.setVisibility(View.GONE);
        }

    }


    /**
     * Applies one page of tournaments. isFromPickTournament decides what a row tap does: either
     * the chosen tournament is returned to the host as a result, or its matches screen is opened.
     */
    public void showTournaments(JSONArray jsonElement, final boolean isFromPickTournament) {
        try {
            title = getString(R.string.title_tournament);
            loaded = false;
            txt_error.setVisibility(View.GONE);
            if (tournamentAdapter == null) {
                recyclerView.setPadding(0, 16, 0, 16);
                progressBar.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(mLayoutManager);
            }
            recyclerView.setVisibility(View.VISIBLE);
            ArrayList<TournamentModel> tournamentItems = new ArrayList<>();
            if (jsonElement != null) {

                // One bad entry ends parsing for this page, and the catch skips adding any item
                // from it.
                for (int i = 0; i < jsonElement.length(); i++) {
                    JSONObject object = jsonElement.getJSONObject(i);
                    tournamentItems.add(new TournamentModel(object));
                }


                progressBar.setVisibility(View.GONE);

                if (tournamentAdapter == null) {
                    // The first page fills the kept list that toggleTournamentFavorite reads by
                    // position.
                    tournaments.addAll(tournamentItems);
                    tournamentAdapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, tournaments, this);
                    // Same rule as for matches: the bell shows only when the app config exists and
                    // its notification value is 1.
                    tournamentAdapter.showNotificationIcon = (NorviRex.getInstance().getYourAppConfig() != null) && NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1;
                    tournamentAdapter.setEnableLoadMore(true);
                    recyclerView.setAdapter(tournamentAdapter);

                    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            super.onItemChildClick(adapter, view, position);
                            if (view.getId() == R.id.imgNotification) {
                                if (NorviRex.getInstance().isLoggedOut()) {
                                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                                } else {
                                    if (adapter != null && adapter.getData().size() > 0) {
                                        Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                        // Tournament-level notification settings pass -1 as
                                        // match_id, together with the tournament id and type
                                        // tournaments.
                                        intent.putExtra("match_id", -1);
                                        intent.putExtra("tournament_id", tournamentAdapter.getData().get(position).getTournamentId());
                                        intent.putExtra("type", "tournaments");
                                        intent.putExtra("canChagne", tournamentAdapter.getData().get(position).getType() != 3);
                                        startActivity(intent);
                                        AppUtils.applyActivityTransition(getActivity(), true);
                                    }
                                }
                            } else if (view.getId() == R.id.btnFollow) {
                                if (NorviRex.getInstance().isLoggedOut()) {
                                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                                } else
                                    toggleTournamentFavorite(position);
                            }
                        }

                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (isFromPickTournament) {
                                Intent intent = new Intent();
                                // The model is cast to Parcelable so that it can travel in the
                                // result intent. The cast fails at runtime if TournamentModel does
                                // not implement Parcelable.
                                intent.putExtra("tournaments", (Parcelable) tournamentAdapter.getData().get(position));
                                // The result is set before finish(), so the calling activity
                                // receives RESULT_OK along with the chosen tournament.
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            } else {
                                Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                                intent.putExtra("title", tournamentAdapter.getData().get(position).getName());
                                intent.putExtra("tournamentId", tournamentAdapter.getData().get(position).getTournamentId());
                                intent.putExtra("tournament_logo", tournamentAdapter.getData().get(position).getLogo());
                                intent.putExtra("tournament_cover", tournamentAdapter.getData().get(position).getCoverPhoto());
                                startActivity(intent);
                            }
                        }
                    });
                    tournamentAdapter.setOnLoadMoreListener(this, recyclerView);
                    // A first page of fewer than 10 tournaments ends loading at once.
                    if (tournamentAdapter.getData().size() < 10) {
                        tournamentAdapter.loadMoreEnd(true);
                    }
                } else {

                    tournamentAdapter.addData(tournamentItems);
                    tournamentAdapter.loadMoreComplete();
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        progressBar.setVisibility(View.GONE);
        // Runs even after a parse error, so the gate opens and the spinner is hidden on every
        // path.
        loaded = true;

    }

    /**
     * Shows a nudge dialog after a tournament is followed. The positive button opens the system
     * notification settings, the negative button records when it was dismissed, and other ids do
     * nothing.
     */
    public final void showFollowNudge(String tournamentName) {
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnPositive:
                        AppUtils.openNotificationSettings(getActivity());
                        break;
                    case R.id.btnNegative:
                        // Stores the current time in milliseconds under the last-nudge key, in the
                        // nudge preference file.
                        SharedPrefs.getInstance(getActivity(), PrefKeys.DIALOG_NUDGE_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                }
            }
        };
        AppUtils.showNudgeDialog(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_tournament, tournamentName), getString(R.string.sure), getString(R.string.not_now), clickListener);
    }

    /**
     * Part of SponsorImpressionListener that this fragment leaves empty, so sponsor promotions from the
     * adapters are ignored here.
     */
    @Override
    public void onCardView(SponsorPromotion sponsorPromotion) {

    }


}
