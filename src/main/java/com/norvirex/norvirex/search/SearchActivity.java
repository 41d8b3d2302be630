/*
 * Runs a server-side search for players or teams as the user types, then hands the picked item
 * back to the caller through setResult. The "extra_search_type" extra picks the mode. A debounced
 * text watcher starts searchPlayers or searchTeams. Both feed paged results into
 * SearchPlayerAdapter or SearchTeamAdapter. In player mode, loadMyPlayers also fills a second list
 * of the user's own network, which is shown while the query is two characters or shorter. All
 * three loaders share the isRequestInProgress and isListReady flags, and these flags gate paging
 * in onLoadMoreRequested. A selection either finishes at once or first opens a verification,
 * confirmation or team-list dialog. A dialog whose data arrives after state is saved is retried
 * from onResume.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.PlayerAdapter;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.AppUtils;
import utils.PrefKeys;
import utils.ToastUtils;
import utils.SharedPrefs;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;

import logging.Logger;

/**
 * Activity to search teams and players.
 */
public class SearchActivity extends ScreenCaptureActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.list_search)
    RecyclerView recyclerView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.imgToolBack)
    ImageView ivback;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.txt_no_data)
    public TextView tvNodata;
    @BindView(R.id.txt_empty)
    public TextView tvAddNew;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.layNoData)
    RelativeLayout layNoData;
    @BindView(R.id.tvAddNew)
    public TextView tvAddNewNoData;
    @BindView(R.id.dialogProgressBar)
    ProgressBar dialogProgressBar;
    @BindView(R.id.card)
    View cardView;
    @BindView(R.id.layTabBar)
    LinearLayout layTabBar;
    @BindView(R.id.btnDone)
    Button btnDone;
    /**
     * In player mode this list shows the user's own network players whenever the typed query is
     * too short to search. applyResultListVisibility keeps either this list or recyclerView
     * visible, never both.
     */
    @BindView(R.id.recyclerViewMyNetwork)
    RecyclerView recyclerViewMyNetwork;

    /**
     * Holds the latest player-search reply. Its page info (next page and datetime) becomes the
     * arguments of the next page request in onLoadMoreRequested, and item clicks read its
     * tournament-scorer flag.
     */
    public BaseResponse playerSearchResponse;
    /**
     * Holds the latest team-search reply. onLoadMoreRequested uses its page info in the same way
     * to request the next page of teams.
     */
    public BaseResponse teamSearchResponse;
    /**
     * Holds the latest my-network reply, which drives paging of recyclerViewMyNetwork.
     */
    public BaseResponse myPlayersResponse;

    /**
     * The search adapters are set back to null on each new debounced query. A null adapter tells
     * the next response to build a fresh adapter over the cleared list instead of appending to the
     * old one.
     */
    public SearchTeamAdapter teamAdapter;
    public SearchPlayerAdapter playerAdapter;
    public PlayerAdapter myNetworkAdapter;
    /**
     * Compared case-insensitively against "player" and "team". Every branch that does not match
     * "player" behaves as team mode, including the item click handler.
     */
    public String searchType;
    /**
     * A team whose id equals this value is dropped from team search results. It stays 0 when no
     * "teamId" extra is passed.
     */
    public int teamId;
    /**
     * Replaced in onCreate by the "hasAddOption" extra, which defaults to false when absent. When
     * true, search results show an ADD row with the query text, and picked players may go through
     * AddPlayerVerificationFragment.
     */
    public Boolean hasAddOption = true;
    /**
     * Passed into AddPlayerVerificationFragment. When true and the app config requires number
     * verification, even a player that would otherwise pass straight through is sent to the
     * verification dialog.
     */
    public Boolean isAddScorer = false;
    /**
     * When false, tapping an already-selected my-network player goes to the adapter's own
     * selected-player handler, and the adapter is told to disable players who are already playing.
     */
    public Boolean allowSelection = false;
    /**
     * The search adapters are constructed over these lists, so clearing a list before nulling its
     * adapter also empties the old adapter's data.
     */
    public List<Team> teamList = new ArrayList<>();
    public List<Player> playerList = new ArrayList<>();
    public ArrayList<Player> myNetworkPlayers = new ArrayList<>();
    /**
     * Set to true when a loader enqueues a call and reset when its reply is handled.
     * onLoadMoreRequested uses it so that only one page request runs at a time.
     */
    public boolean isRequestInProgress;
    /**
     * False while a request is out or after a reset. The loaders show the progress bar only when
     * it is already false on entry, which happens on a first load rather than during paging, and
     * paging stays blocked until it becomes true again.
     */
    public boolean isListReady;
    /**
     * The query text is captured when the debounce timer fires. searchPlayers sends it, and the
     * error branch reuses it in the ADD label.
     */
    public String searchPlayerText = "";
    public String searchTeamText = "";
    /**
     * Starts at ApiConstants.DEFAULT_ASSOCIATION_ID and is overridden by the "association_id"
     * extra in both modes. Every search request and the association roster call send it.
     */
    public int associationId = ApiConstants.DEFAULT_ASSOCIATION_ID;
    public int tournamentId;
    /**
     * Filled from localStore in team mode. In this class it is only logged.
     */
    public ArrayList<String> myTeamNames = new ArrayList<>();
    /**
     * Teams the caller has already chosen. Picking one of these in the default team flow returns
     * it without the roster check.
     */
    public ArrayList<Integer> selectedTeamIds = new ArrayList<>();
    /**
     * When true, picking a team asks for confirmation first, and a failed roster load shows the
     * tournament-specific toast.
     */
    public boolean isTournamentMatch = false;
    /**
     * When true (and isTournamentMatch is false), a picked team is returned immediately with no
     * ownership or roster check.
     */
    public boolean isSelectTeam = false;
    /**
     * When true, tapping a my-network player returns that player directly and skips the
     * verification dialog.
     */
    public boolean onlyMyNetwork = false;
    /**
     * Goes up by one on every searchPlayers call, and each callback compares it to the value it
     * captured. For example, typing "ann" and then "anna" starts requests 1 and 2; if reply 1
     * arrives after request 2 began, it is ignored, so older results never overwrite newer ones.
     */
    private int playerSearchSeq;
    // A team dialog whose reply came while the screen was stopped is asked for again on resume.
    private Runnable pendingTeamDialog;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle icicle) {
        /**
         * Enable content transitions
         */
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // The content-transitions feature is requested before super.onCreate and setContentView,
        // because Android rejects window feature requests once content has been added.
        super.onCreate(icicle);
        setContentView(R.layout.activity_search);
        // Must follow setContentView, because binding looks up the view ids in the layout that was
        // just inflated.
        ButterKnife.bind(this);
        // Gives the card the shared-element name from R.string.activity_text_trans, so a
        // transition started by the calling screen with the same name animates onto it.
        cardView.setTransitionName(getString(R.string.activity_text_trans));

        // Keeps the soft keyboard open, since the screen opens with focus on the search field (see
        // the end of onCreate).
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Callers must supply extras containing "extra_search_type". Without them, this line or
        // the equalsIgnoreCase checks below throw a NullPointerException.
        searchType = getIntent().getExtras().getString("extra_search_type");
        if (getIntent().hasExtra("extra_only_my_network")) {
            onlyMyNetwork = getIntent().getExtras().getBoolean("extra_only_my_network");
        }

        // The toolbar shows a dark back arrow and a visible clear cross. onClick handles both
        // icons.
        ivback.setImageResource(R.drawable.ic_back_arrow_dark);
        ivCross.setVisibility(View.VISIBLE);

        /**
         * Set hint according to search type
         */
        if (searchType.equalsIgnoreCase("player")) {
            // Player mode uses no tabs, only the search list and the my-network list.
            layTabBar.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);

            edtSearch.setHint(getString(R.string.search_by_player_name));
            if (getIntent().hasExtra("isAddScorer")) {
                isAddScorer = getIntent().getExtras().getBoolean("isAddScorer");
            }

            // An optional "searchMassage" extra replaces the player hint. The generic search
            // string is used if the extra's value is null.
            if (getIntent().hasExtra("searchMassage")) {
                edtSearch.setHint(getIntent().getExtras().getString("searchMassage", getString(R.string.search)));
            }

            if (hasAddOption) {
                isAddScorer.booleanValue();
            }
            // Loads the first page of the user's network right away, so player mode shows
            // something before any query is typed.
            loadMyPlayers(null, null, false);
        } else if (searchType.equalsIgnoreCase("team")) {

            // A user id of 0 is used when nobody is signed in.
            myTeamNames = NorviRex.getInstance().localStore.getTeamIds(NorviRex.getInstance().getCurrentUser() != null ? NorviRex.getInstance().getCurrentUser().getUserId() : 0, 0);
            Logger.log("team id " + myTeamNames);
            if (getIntent().hasExtra("teamId"))
                teamId = getIntent().getExtras().getInt("teamId");

            if (getIntent().hasExtra("tournament_id"))
                tournamentId = getIntent().getExtras().getInt("tournament_id");

            if (getIntent().hasExtra("is_tournament_match"))
                isTournamentMatch = getIntent().getExtras().getBoolean("is_tournament_match");

            if (getIntent().hasExtra("isSelectTeam"))
                isSelectTeam = getIntent().getExtras().getBoolean("isSelectTeam");

            if (getIntent().hasExtra("extra_team_ids"))
                selectedTeamIds = getIntent().getExtras().getIntegerArrayList("extra_team_ids");

            // Team mode shows only the single result list, so the tab bar is hidden and the list
            // is made visible.
            layTabBar.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        /**
         * Get association id for filtering search results
         */
        if (getIntent().hasExtra("association_id"))
            associationId = getIntent().getExtras().getInt("association_id");

        hasAddOption = getIntent().getExtras().getBoolean("hasAddOption", false);
        // The tab bar ends up hidden whatever the mode.
        layTabBar.setVisibility(View.GONE);
        ivback.setOnClickListener(this);
        ivCross.setOnClickListener(this);
        tvAddNew.setOnClickListener(this);
        layNoData.setOnClickListener(this);
        tvAddNewNoData.setOnClickListener(this);
        // Team mode has no type-specific hint above, so it gets the generic hint here.
        if (!searchType.equalsIgnoreCase("player")) {
            edtSearch.setHint(getString(R.string.search_by_name));
        }
        // Debounces typing. Each change cancels the pending task and schedules a new one 1500 ms
        // later, so typing "a", "ab", "abc" quickly triggers only one search, about 1.5 s after
        // the "c".
        edtSearch.addTextChangedListener(new TextWatcher() {
            // A cancelled java.util.Timer cannot schedule again, which is why afterTextChanged
            // replaces it with a new Timer after each cancel.
            Timer timer = new Timer();
            final long DELAY = 1500;

            public void afterTextChanged(final Editable editable) {
                timer.cancel();
                timer = new Timer();
                // For queries longer than two characters, the spinner appears and the old list
                // hides at once, before the delayed request has started.
                if (editable.toString().length() > 2) {
                    dialogProgressBar.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    dialogProgressBar.setVisibility(View.GONE);
                }

                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's background thread, and views may only be
                        // changed on the UI thread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // editable is the field's live text, so this check sees the text
                                // as it is when the timer fires, not when the task was scheduled.
                                if (editable.toString().length() > 2) {
                                    // Reset before a new player query. The list is cleared and the
                                    // old adapter notified, and the adapter is nulled so the
                                    // response builds a new one. isListReady is set to false so
                                    // searchPlayers shows the spinner.
                                    if (searchType.equalsIgnoreCase("player")) {
                                        searchPlayerText = edtSearch.getText().toString();
                                        playerList.clear();
                                        if (playerAdapter != null) {
                                            playerAdapter.notifyDataSetChanged();
                                        }
                                        isRequestInProgress = false;
                                        isListReady = false;
                                        playerAdapter = null;
                                        searchPlayers(null, null);
                                    } else {
                                        teamList.clear();
                                        if (teamAdapter != null) {
                                            teamAdapter.notifyDataSetChanged();
                                        }
                                        isRequestInProgress = false;
                                        isListReady = false;
                                        teamAdapter = null;
                                        // The query text must be stored before searchTeams runs,
                                        // because the request reads searchTeamText rather than the
                                        // field.
                                        searchTeamText = edtSearch.getText().toString();
                                        searchTeams(null, null);
                                    }
                                } else {
                                    // A short query falls back to the my-network list in player
                                    // mode, or to an empty screen in team mode, with every no-data
                                    // view hidden.
                                    applyResultListVisibility(false);

                                    tvAddNew.setVisibility(View.GONE);
                                    tvNodata.setVisibility(View.GONE);
                                    layNoData.setVisibility(View.GONE);
                                    ivCross.setImageResource(R.drawable.ic_clear_enabled);
                                }
                            }
                        });
                    }
                }, DELAY);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Before an edit, if the old text was a searchable length, the result list is
                // shown again so the last results stay visible.
                if (edtSearch.getText().toString().length() > 2) {
                    applyResultListVisibility(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke rather than after the delay, so the result list and the
                // no-data views hide as soon as the text drops to two characters or fewer.
                if (s.toString().length() <= 2) {
                    applyResultListVisibility(false);

                    tvAddNew.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.GONE);
                    layNoData.setVisibility(View.GONE);
                    ivCross.setImageResource(R.drawable.ic_clear_enabled);
                }
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                super.onItemChildClick(baseQuickAdapter, view, position);

                // Child views on a row open extra dialogs. The members label on a team row shows
                // that team's roster without the ownership check; the teams label on a player row
                // shows that player's teams.
                if (!searchType.equalsIgnoreCase("player") && view.getId() == R.id.tvMembers) {
                    Team team = teamAdapter.getData().get(position);

                    loadTeamPlayers(team, false);
                } else if (searchType.equalsIgnoreCase("player") && view.getId() == R.id.tvTeams) {
                    loadPlayerTeams(playerAdapter.getData().get(position));
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppUtils.hideKeyboard(SearchActivity.this, edtSearch);

                // Protects against taps that arrive while the list is empty, or with a position of
                // -1 while a row is being removed.
                if (adapter == null || adapter.getData().size() == 0 || position < 0) {
                    return;
                }

                if (searchType.equalsIgnoreCase("player")) {
                    /**
                     * If need to add new players to current tournament or team
                     */
                    if (hasAddOption) {

                        Player player = playerAdapter.getData().get(position);
                        Logger.log("is secured " + player.getIsSecured());
                        /*
                          If user is not a scorer and player is secured and it is
                          not a my player then show verification screen
                         */
                        if (playerSearchResponse.getIsUserIsTournamentScorer() != 0 || player.getIsSecured() != 1 || isMyPlayerId(player.getPkPlayerId())) {

                            isAddScorer.booleanValue();
                            /*
                             If we are not adding player in add team flow
                             then we will no need to verify it.
                             Skip verification as well when the app config allows
                             adding a team without verifying the number.
                             */
                            if (!isAddScorer || NorviRex.getInstance().getYourAppConfig() == null || NorviRex.getInstance().getYourAppConfig().isAddTeamWithoutVerifyNumber() != 0) {
                                Intent intent = new Intent();
                                intent.putExtra("Selected Player", (Player) adapter.getData().get(position));
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                                return;
                            }
                        }
                        // Any fragment already tagged "verify" is removed within the same
                        // transaction, so two verification dialogs never stack. addToBackStack
                        // lets the back key dismiss the dialog.
                        FragmentManager ft = getSupportFragmentManager();
                        FragmentTransaction transaction = ft.beginTransaction();
                        Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                        if (prev != null) {
                            transaction.remove(prev);
                        }
                        transaction.addToBackStack(null);

                        // Create and show the dialog.
                        AddPlayerVerificationFragment newFragment = AddPlayerVerificationFragment.newInstance(player, isAddScorer, position, false);
                        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        newFragment.show(transaction, getString(R.string.verify));
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("Selected Player", playerAdapter.getData().get(position));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {

                    // In team mode the checks run in a fixed order: a tournament match needs
                    // confirmation, select-team returns directly, and otherwise ownership decides
                    // whether a roster check is needed.
                    Team team = teamAdapter.getData().get(position);

                    /*
                     If tournament match then ask for confirmation before adding the team
                     */
                    if (isTournamentMatch) {
                      showAddTeamConfirmDialog(team);

                    } else if (isSelectTeam) {
                        Intent intent = new Intent();
                        intent.putExtra("Selected Team", team);
                        intent.putExtra("from_search", true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        /*
                         * If team is created by me or already selected then no need to verify it else go for verify
                         * player in selected team
                         */
                        if (isTeamCreatedByMe(team) || selectedTeamIds.contains(team.getPk_teamID())) {
                            Intent intent = new Intent();
                            intent.putExtra("Selected Team", team);
                            intent.putExtra("from_search", true);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            // With findTeamOwner set to true, the roster call returns the team at
                            // once if the current user is on it, and otherwise opens
                            // TeamVerificationFragment.
                            loadTeamPlayers(team, true);
                        }
                    }
                }
            }
        });

        // Returns the adapter's multi-selection. playerAdapter is non-null only after a player
        // search has produced a response, so the button relies on that having happened.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("Selected Player", playerAdapter.selectedPlayers);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Focus and keyboard go to the search field as the screen opens, together with the
        // always-visible soft input mode set earlier.
        edtSearch.requestFocus();
        AppUtils.showKeyboard(SearchActivity.this, edtSearch);
    }

    /**
     * Show alert dialog to alert selection of team for match.
     *
     * @param team if user confirm to add team
     */
    public void showAddTeamConfirmDialog(final Team team) {
        // The same listener may receive clicks from other dialog views, so the team is returned
        // only when the clicked view is the btnAction button.
        View.OnClickListener positiveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    SearchActivity.this.isTeamCreatedByMe(team);
                    Intent intent = new Intent();
                    intent.putExtra("Selected Team", team);
                    intent.putExtra("from_search", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        };

        AppUtils.showAlertDialog(SearchActivity.this, getString(R.string.add_teams), AppUtils.getLocalizedString(SearchActivity.this, R.string.alert_msg_confirmed_add_team, team.getName()),
                "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), positiveListener, false);
    }

    /**
     * Method to apply visibility to result list
     *
     * @param isShow boolean flag to show/hide result list
     */
    public final void applyResultListVisibility(boolean isShow) {
        // In player mode exactly one of the two lists is visible: search results when isShow is
        // true, the my-network list when it is false. Team mode only toggles the single result
        // list.
        if (searchType.equalsIgnoreCase("player")) {
            if (isShow) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewMyNetwork.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                recyclerViewMyNetwork.setVisibility(View.VISIBLE);
            }
        } else {
            if (isShow) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgToolBack:
                AppUtils.hideKeyboard(SearchActivity.this, v);
                onBackPressed();
                break;

            case R.id.imgToolCross:
                // Clearing the text triggers the text watcher with an empty query. That hides the
                // results (bringing back my-network in player mode) and schedules no search.
                edtSearch.setText("");
                ivCross.setImageResource(R.drawable.ic_clear_disabled);
                break;
            // Every "add new" entry point returns "pos" as 0 along with the typed text, so the
            // caller can create a new entry from it. The result is set before onBackPressed, whose
            // default handling finishes the activity and keeps that result.
            case R.id.tvAddNew:
            case R.id.layNoData:
            case R.id.txt_empty:
                    AppUtils.hideKeyboard(SearchActivity.this, v);
                    Intent intent = new Intent();
                    intent.putExtra("pos", 0);
                    intent.putExtra("search", edtSearch.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    onBackPressed();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The player, team and my-players adapters all register this activity as their load-more
        // listener, so all three checks run on each call. A search sets isRequestInProgress to
        // true and isListReady to false synchronously, so later checks in the same call fail, and
        // their else branches skip loadMoreEnd because isListReady is now false. At most one page
        // request starts per call.
        if (!isRequestInProgress && isListReady && playerSearchResponse != null && playerSearchResponse.hasPage() && playerSearchResponse.getPage().hasNextPage()) {

            searchPlayers(playerSearchResponse.getPage().getNextPage(), playerSearchResponse.getPage().getDatetime());
        } else {
            if (isListReady && playerAdapter != null) {
                playerAdapter.loadMoreEnd(true);
            }
        }

        if (!isRequestInProgress && isListReady && teamSearchResponse != null && teamSearchResponse.hasPage() && teamSearchResponse.getPage().hasNextPage()) {
            searchTeams(teamSearchResponse.getPage().getNextPage(), teamSearchResponse.getPage().getDatetime());
        } else {
            if (isListReady && teamAdapter != null) {
                teamAdapter.loadMoreEnd(true);
            }
        }

        if (!isRequestInProgress && isListReady && myPlayersResponse != null && myPlayersResponse.hasPage() && myPlayersResponse.getPage().hasNextPage()) {
            loadMyPlayers(myPlayersResponse.getPage().getNextPage(), myPlayersResponse.getPage().getDatetime(), false);
        } else {
            if (isListReady && myNetworkAdapter != null) {
                myNetworkAdapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * Request server to search players
     *
     * @param page     page number
     * @param datetime next date timestamp
     */
    public final void searchPlayers(final Long page, final Long datetime) {
        // The spinner shows only when the list was not already ready, which is the case on a new
        // query after the watcher's reset. Paging calls arrive with isListReady true and keep the
        // list on screen.
        if (!isListReady) {
            dialogProgressBar.setVisibility(View.VISIBLE);
        }
        isListReady = false;
        isRequestInProgress = true;

        String userId = AppUtils.getDeviceId(SearchActivity.this);
        String accessToken = NorviRex.getInstance().getAccessToken2();
        final int seq = ++playerSearchSeq;
        // The "search_player" tag lets onStop cancel this call. The final argument of 12 is passed
        // unchanged to the API for every page.
        ApiClient.enqueue("search_player", NorviRex.apiService.searchPlayerAssociation(userId, accessToken, String.valueOf(associationId), searchPlayerText, page, datetime, 12), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // Drops replies from superseded queries (see playerSearchSeq) before they touch
                // any view or state.
                if (seq != playerSearchSeq) {
                    return;
                }
                dialogProgressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.log("err " + err);
                    isListReady = true;
                    isRequestInProgress = false;
                    // Only a failed first page (page == null) falls back to the my-network list. A
                    // failed later page leaves the loaded rows in place and marks load-more as
                    // failed on the adapter.
                    if (page == null) {
                        applyResultListVisibility(false);
                    }

                    if (playerAdapter != null) {
                        playerAdapter.loadMoreFail();
                    }

                    ivCross.setImageResource(R.drawable.ic_clear_enabled);

                    if (hasAddOption) {
                        layNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setText("ADD \"" + searchPlayerText + "\"");
                    } else {
                        layNoData.setVisibility(View.GONE);
                        tvAddNewNoData.setVisibility(View.GONE);
                    }
                    return;
                }

                // Stored before parsing, so onLoadMoreRequested pages from this reply even if
                // parsing later throws.
                playerSearchResponse = baseResponse;
                Logger.log("SearchActivity", "response: " + baseResponse);
                // The payload must be a Gson JsonArray, otherwise this cast throws. It is
                // re-parsed as org.json because the Player constructor takes a JSONObject.
                JsonArray responseArray = (JsonArray) baseResponse.getData();
                Logger.log("JSON " + responseArray);
                try {
                    // When hasAddOption is set, the ADD row is shown after every successful reply,
                    // not only an empty one, so the user can always create the typed name.
                    if (hasAddOption) {
                        layNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setText("ADD \"" + searchPlayerText + "\"");
                    } else {
                        tvAddNewNoData.setVisibility(View.GONE);
                        layNoData.setVisibility(View.GONE);
                    }
                    ArrayList<Player> arrayList = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(responseArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Player player = new Player(jsonObject, true);
                        arrayList.add(player);
                    }

                    // A null adapter marks the first page of a new query. The adapter, layout
                    // manager and load-more listener are all created here, and only once per
                    // query.
                    if (playerAdapter == null) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        playerList.addAll(arrayList);

                        playerAdapter = new SearchPlayerAdapter(R.layout.raw_player_search, playerList, SearchActivity.this, true);
                        playerAdapter.setEnableLoadMore(true);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerViewMyNetwork.setVisibility(View.GONE);
                        recyclerView.setAdapter(playerAdapter);
                        playerAdapter.setOnLoadMoreListener(SearchActivity.this, recyclerView);

                        // A reply without page info is treated as the only page, so load-more is
                        // closed straight away.
                        if (playerSearchResponse != null && !playerSearchResponse.hasPage()) {
                            playerAdapter.loadMoreEnd(true);
                        }
                        // An empty first page reverts to the my-network list and labels the ADD
                        // row with the field's current text.
                        if (playerList.size() == 0) {
                            applyResultListVisibility(false);
                            ivCross.setImageResource(R.drawable.ic_clear_enabled);
                            if (hasAddOption) {
                                layNoData.setVisibility(View.VISIBLE);
                                tvAddNewNoData.setVisibility(View.VISIBLE);
                                tvAddNewNoData.setText("ADD \"" + edtSearch.getText().toString() + "\"");
                            } else {
                                layNoData.setVisibility(View.GONE);
                                tvAddNewNoData.setVisibility(View.GONE);
                            }
                        } else {
                            applyResultListVisibility(true);
                            ivCross.setImageResource(R.drawable.ic_clear_enabled);
                        }
                    } else {
                        // Later pages are appended. A next page of 0 means the server has no more
                        // results, so load-more is closed.
                        playerAdapter.addData(arrayList);
                        playerAdapter.loadMoreComplete();
                        if (playerSearchResponse != null) {
                            if (playerSearchResponse.hasPage() && playerSearchResponse.getPage().getNextPage() == 0) {
                                playerAdapter.loadMoreEnd(true);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached after success and after a JSONException, so the flags are always
                // released and paging is not blocked forever.
                isRequestInProgress = false;
                isListReady = true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pending retry is cleared before it runs, so it runs exactly once. If the retry again
        // finds state saved, it can store itself again without being overwritten.
        if (pendingTeamDialog != null) {
            Runnable retry = pendingTeamDialog;
            pendingTeamDialog = null;
            retry.run();
        }
    }

    @Override
    public void onStop() {
        // Only the two search tags are cancelled. The roster, player-teams and my-player calls
        // keep running, and the two dialog-showing loaders check isStateSaved before committing
        // fragments.
        ApiClient.cancel("search_player");
        ApiClient.cancel("search_team");
        super.onStop();
    }

    /**
     * Check logged in user is the creator of the team and its admin.
     *
     * @param team Team object
     * @return boolean team created by me
     */
    public final boolean isTeamCreatedByMe(Team team) {
        // True only when the creator-is-admin flag is 1 and the creator id matches the signed-in
        // user. A current user must exist, or getUserId throws.
        return team.getIsCreatorTeamAdmin() == 1 && team.getFk_createdBy() == NorviRex.getInstance().getCurrentUser().getUserId();
    }

    /**
     * Load list of teams of selected player
     * and show them in a dialog
     *
     * @param selectedPlayer selected player instance
     */
    public final void loadPlayerTeams(final Player selectedPlayer) {
        String userId = AppUtils.getDeviceId(SearchActivity.this);
        String accessToken = NorviRex.getInstance().getAccessToken2();
        // Only the player id is sent; every other filter argument of this endpoint is passed as
        // null.
        ApiClient.enqueue("search_getPlayerTeams", NorviRex.apiService.getPlayerTeams(userId, accessToken, selectedPlayer.getPkPlayerId(), null, null, null, null, null, null, null, null, null, null, null), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // Any error, including a player with no teams, ends in the same "no teams" toast.
                if (err != null) {
                    Logger.log("getTeamPlayer err " + err);
                    ToastUtils.showToast(SearchActivity.this, getString(R.string.not_teams_for_player));
                    return;
                }
                ArrayList<TeamData> playerTeams = new ArrayList<>();
                JsonArray responseArray = (JsonArray) baseResponse.getData();
                try {

                    JSONArray teamDataJsonArray = new JSONArray(responseArray.toString());
                    Logger.log("getPlayerTeams " + responseArray);

                    for (int i = 0; i < teamDataJsonArray.length(); i++) {
                        JSONObject jsonObject = teamDataJsonArray.getJSONObject(i);
                        playerTeams.add(new TeamData(jsonObject));
                    }

                    // Committing a fragment transaction after onSaveInstanceState throws
                    // IllegalStateException. Instead, a retry that re-fetches the teams is kept
                    // for onResume.
                    if (getSupportFragmentManager().isStateSaved()) {
                        pendingTeamDialog = () -> loadPlayerTeams(selectedPlayer);
                        return;
                    }

                    FragmentManager ft = getSupportFragmentManager();
                    FragmentTransaction transaction = ft.beginTransaction();
                    // This shares the "verify" tag with the verification dialogs, so opening the
                    // team list replaces any of them that is open.
                    Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                    if (prev != null) {
                        transaction.remove(prev);
                    }
                    transaction.addToBackStack(null);

                    // Create and show the dialog.
                    TeamListFragment teamListFragment = TeamListFragment.newInstance(selectedPlayer, playerTeams);
                    teamListFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    teamListFragment.show(transaction, getString(R.string.verify));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Load player list from server
     *
     * @param teamObject    team instance
     * @param findTeamOwner boolean parameter to check is team owner
     */
    public final void loadTeamPlayers(final Team teamObject, final boolean findTeamOwner) {
        String userId = AppUtils.getDeviceId(SearchActivity.this);
        String accessToken = NorviRex.getInstance().getAccessToken2();


        Call<JsonObject> call;

        // The association endpoint scopes the roster to associationId. Both variants send 100 as
        // their last argument.
        if (AppUtils.isAssociationApi()) {
            call = NorviRex.apiService.getAssociationTeamPlayers(userId, accessToken, associationId, String.valueOf(teamObject.getPk_teamID()), 100);
        } else {
            call = NorviRex.apiService.getTeamPlayers(userId, accessToken, String.valueOf(teamObject.getPk_teamID()), 0, 100);
        }
        ApiClient.enqueue("get_team_players", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    Logger.log("getTeamPlayer err " + err);
                    // The toast wording depends on why the roster was needed: an ownership check
                    // (tournament or match start) or just viewing members.
                    if (findTeamOwner) {
                        if (isTournamentMatch)
                            ToastUtils.showToast(SearchActivity.this, getString(R.string.not_team_player_add_tournament));
                        else
                            ToastUtils.showToast(SearchActivity.this, getString(R.string.not_team_player_start_match));
                    } else {
                        ToastUtils.showToast(SearchActivity.this, getString(R.string.no_team_players));
                    }
                    return;
                }

                JsonArray responseArray = (JsonArray) baseResponse.getData();
                // The loop notes whether any player's id equals the current user's id, and
                // teamPlayerList holds the whole roster.
                boolean isOwnerHasJoined = false;
                try {
                    Logger.log("getTeamPlayer " + responseArray);
                    ArrayList<Player> teamPlayerList = new ArrayList<>();
                    JSONArray teamDataJsonArray = new JSONArray(responseArray.toString());
                    // The current user's numeric id is compared with each player's id to decide
                    // whether the user is on this roster.
                    int userId = NorviRex.getInstance().getCurrentUser().getUserId();
                    for (int i = 0; i < teamDataJsonArray.length(); i++) {
                        JSONObject jsonObject = teamDataJsonArray.getJSONObject(i);
                        Player player = new Player(jsonObject, false);
                        teamPlayerList.add(player);
                        if (player.getPkPlayerId() == userId) {
                            isOwnerHasJoined = true;
                        }
                    }

                    // Only the "owner joined" case can continue while state is saved, because it
                    // just sets a result and finishes without any fragment transaction. For
                    // example, with findTeamOwner true and the user on the roster, the team is
                    // returned even while stopped; any case that needs a dialog is retried on
                    // resume.
                    if (getSupportFragmentManager().isStateSaved() && !(findTeamOwner && isOwnerHasJoined)) {
                        pendingTeamDialog = () -> loadTeamPlayers(teamObject, findTeamOwner);
                        return;
                    }

                    // For an ownership check, a user already on the roster gets the team back
                    // directly. Otherwise TeamVerificationFragment receives the full roster for
                    // verification.
                    if (findTeamOwner) {
                        if (isOwnerHasJoined) {
                            Intent intent = new Intent();
                            intent.putExtra("Selected Team", teamObject);
                            intent.putExtra("from_search", true);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            FragmentManager ft = getSupportFragmentManager();
                            FragmentTransaction transaction = ft.beginTransaction();
                            Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                            if (prev != null) {
                                transaction.remove(prev);
                            }
                            transaction.addToBackStack(null);

                            // Create and show the dialog.
                            TeamVerificationFragment newFragment = TeamVerificationFragment.newInstance(teamObject, teamPlayerList, findTeamOwner);
                            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            newFragment.show(transaction, getString(R.string.verify));
                        }
                    } else {
                        // Viewing members opens the same dialog type with findTeamOwner false and
                        // the full roster.
                        FragmentManager ft = getSupportFragmentManager();
                        FragmentTransaction transaction = ft.beginTransaction();
                        Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                        if (prev != null) {
                            transaction.remove(prev);
                        }
                        transaction.addToBackStack(null);

                        // Create and show the dialog.
                        TeamVerificationFragment newFragment = TeamVerificationFragment.newInstance(teamObject, teamPlayerList, findTeamOwner);
                        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        newFragment.show(transaction, getString(R.string.verify));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Request server to search teams
     *
     * @param page     page number
     * @param datetime next date timestamp
     */
    public final void searchTeams(final Long page, final Long datetime) {
        // The team counterpart of searchPlayers. It shares the same two flags and the same spinner
        // rule.
        if (!isListReady) {
            dialogProgressBar.setVisibility(View.VISIBLE);
        }
        isListReady = false;
        isRequestInProgress = true;
        String userId = AppUtils.getDeviceId(SearchActivity.this);
        String accessToken = NorviRex.getInstance().getAccessToken2();
        Call<JsonObject> call;
        // The "search_team" tag used for this call lets onStop cancel it.
        call = NorviRex.apiService.searchTeamAssociation(userId, accessToken, String.valueOf(associationId), searchTeamText, page, datetime, 12);

        ApiClient.enqueue("search_team", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                dialogProgressBar.setVisibility(View.GONE);
                if (err != null) {
                    isListReady = true;
                    isRequestInProgress = false;
                    Logger.log("err " + err);

                    // Any failure, including on a later page, sends the screen back to the empty
                    // state with the ADD row when hasAddOption is set.
                    applyResultListVisibility(false);
                    ivCross.setImageResource(R.drawable.ic_clear_enabled);

                    if (hasAddOption) {
                        layNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setText("ADD \"" + searchTeamText + "\"");
                    } else {
                        tvAddNewNoData.setVisibility(View.GONE);
                    }

                    return;
                }

                teamSearchResponse = baseResponse;
                JsonArray responseArray = (JsonArray) baseResponse.getData();
                Logger.log("JSON " + responseArray);
                try {
                    ArrayList<Team> arrayList = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(responseArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Team team = new Team(jsonObject);
                        // Removes the caller's own team from the results. For example, a search
                        // opened with "teamId" 5 never lists team 5, even if the server returns
                        // it.
                        if (teamId != team.getPk_teamID()) {
                            arrayList.add(team);
                        }
                    }

                    // As with players, a null adapter means this is the first page of a new query,
                    // built over teamList.
                    if (teamAdapter == null) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        teamList.addAll(arrayList);

                        teamAdapter = new SearchTeamAdapter(R.layout.raw_team_search, teamList, SearchActivity.this, true);
                        teamAdapter.setEnableLoadMore(true);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setAdapter(teamAdapter);
                        teamAdapter.setOnLoadMoreListener(SearchActivity.this, recyclerView);

                        // A reply without page info is a single page, so load-more is closed right
                        // away.
                        if (teamSearchResponse != null && !teamSearchResponse.hasPage()) {
                            teamAdapter.loadMoreEnd(true);
                        }

                        // An empty first page hides the list and offers ADD with the field's
                        // current text. This includes a page whose only team was the excluded
                        // teamId.
                        if (teamList.size() == 0) {
                            applyResultListVisibility(false);

                            ivCross.setImageResource(R.drawable.ic_clear_enabled);
                            if (hasAddOption) {
                                layNoData.setVisibility(View.VISIBLE);
                                tvAddNewNoData.setVisibility(View.VISIBLE);
                                tvAddNewNoData.setText("ADD \"" + edtSearch.getText().toString() + "\"");
                            } else {
                                tvAddNewNoData.setVisibility(View.GONE);
                            }
                        } else {
                            applyResultListVisibility(true);
                            layNoData.setVisibility(View.GONE);
                            ivCross.setImageResource(R.drawable.ic_clear_enabled);
                        }
                    } else {
                        teamAdapter.addData(arrayList);
                        teamAdapter.loadMoreComplete();
                        if (teamSearchResponse != null) {
                            // A next page of 0 means there are no further team pages.
                            if (teamSearchResponse.hasPage() && teamSearchResponse.getPage().getNextPage() == 0) {
                                teamAdapter.loadMoreEnd(true);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after success and after a parse failure alike, so paging is released.
                isRequestInProgress = false;
                isListReady = true;
            }
        });
    }

    /**
     * Load list of players, which is played in teams and added to your myplayer list
     *
     * @param page               page number
     * @param datetime           next date timestamp
     * @param isPullToRefreshReq boolean, is pull to refresh request
     */
    public final void loadMyPlayers(final Long page, final Long datetime, final boolean isPullToRefreshReq) {
        // Shares isListReady and isRequestInProgress with the two searches, so a my-network page
        // and a search page cannot be in flight at the same time.
        if (!isListReady) {
            dialogProgressBar.setVisibility(View.VISIBLE);
        }
        isListReady = false;
        isRequestInProgress = true;

        String userId = AppUtils.getDeviceId(SearchActivity.this);
        String accessToken = NorviRex.getInstance().getAccessToken2();
        // The "get_my_player" tag is not among those cancelled in onStop.
        ApiClient.enqueue("get_my_player", NorviRex.apiService.getMyPlayers(userId, accessToken, page, datetime, 12), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                dialogProgressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.log("err " + err);
                    isListReady = true;
                    isRequestInProgress = false;
                    return;
                }

                myPlayersResponse = baseResponse;
                Logger.log("JSON " + baseResponse);
                JSONArray responseArray;
                try {
                    // This reply is read as an org.json array directly, unlike the search replies
                    // that are cast from Gson.
                    responseArray = baseResponse.getJsonArray();
                    // A null or empty reply changes no view. It only stores the response and
                    // releases the flags after the try block.
                    if (responseArray != null && responseArray.length() > 0) {
                        ArrayList<Player> arrayList = new ArrayList<>();
                        for (int i = 0; i < responseArray.length(); i++) {
                            arrayList.add(new Player(responseArray.getJSONObject(i), true));
                        }
                        recyclerViewMyNetwork.setVisibility(View.VISIBLE);
                        // The adapter and its click listener are created only on the first
                        // non-empty reply. Adding the touch listener here keeps it from being
                        // registered once per page.
                        if (myNetworkAdapter == null) {
                            myNetworkPlayers.addAll(arrayList);
                            myNetworkAdapter = new PlayerAdapter(R.layout.raw_team_player_list_activity, myNetworkPlayers, SearchActivity.this);
                            myNetworkAdapter.setEnableLoadMore(true);
                            // The list is set up for plain picking: no captain or squad selection.
                            // Already-playing players are disabled unless allowSelection is true.
                            myNetworkAdapter.isCaptainSelection = false;
                            myNetworkAdapter.isSquadSelectionForTeam = false;
                            myNetworkAdapter.isDisableAlreadyPlayingPlayers = !allowSelection;
                            recyclerViewMyNetwork.setAdapter(myNetworkAdapter);

                            recyclerViewMyNetwork.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter1, View view, final int pos) {
                                    Player player = myNetworkAdapter.getItem(pos);
                                    // When allowSelection is false, a player already selected goes
                                    // to the adapter's own handler. Only unselected players can be
                                    // returned or verified.
                                    if (!allowSelection && player.isSelected()) {
                                        myNetworkAdapter.onSelectedPlayerClick(view, player, pos);
                                    } else if (onlyMyNetwork) {
                                        Intent intent = new Intent();
                                        intent.putExtra("Selected Player", myNetworkAdapter.getData().get(pos));
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    } else {
                                        // Picks from the network go through
                                        // AddPlayerVerificationFragment when hasAddOption is set,
                                        // and are returned directly otherwise.
                                        if (hasAddOption) {
                                            FragmentManager ft = getSupportFragmentManager();
                                            FragmentTransaction transaction = ft.beginTransaction();
                                            Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                                            if (prev != null) {
                                                transaction.remove(prev);
                                            }
                                            transaction.addToBackStack(null);

                                            // Create and show the dialog.
                                            AddPlayerVerificationFragment newFragment = AddPlayerVerificationFragment.newInstance(player, isAddScorer, pos, true);
                                            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                            newFragment.show(transaction, getString(R.string.verify));
                                        } else {
                                            Intent intent = new Intent();
                                            intent.putExtra("Selected Player", myNetworkAdapter.getData().get(pos));
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                }
                            });
                            myNetworkAdapter.setOnLoadMoreListener(SearchActivity.this, recyclerViewMyNetwork);

                            // A reply without page info is the only page, so load-more is closed.
                            if (myPlayersResponse != null && !myPlayersResponse.hasPage()) {
                                myNetworkAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // A pull-to-refresh reply replaces the data and clears the selections
                            // rather than appending. Every call in this class passes false, so it
                            // always appends.
                            if (isPullToRefreshReq) {
                                myNetworkAdapter.getData().clear();
                                myNetworkPlayers.clear();
                                myNetworkPlayers.addAll(arrayList);
                                myNetworkAdapter.setNewData(arrayList);
                                myNetworkAdapter.setEnableLoadMore(true);
                                myNetworkAdapter.selectedItems.clear();
                            } else {
                                myNetworkAdapter.addData(arrayList);
                                myNetworkAdapter.loadMoreComplete();
                            }
                            if (myPlayersResponse != null) {
                                // A next page of 0 ends paging for the network list.
                                if (myPlayersResponse.hasPage() && myPlayersResponse.getPage().getNextPage() == 0) {
                                    myNetworkAdapter.loadMoreEnd(true);
                                }
                            }
                        }
                        isListReady = true;
                        myNetworkPlayers.size();
                        isRequestInProgress = false;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This repeats the flag reset so it also happens for empty replies and parse
                // failures, which skip the inner block.
                isListReady = true;
                isRequestInProgress = false;
            }
        });
    }

    /**
     * Check logged in user added this player in my network or not
     *
     * @param playerId selected player id
     * @return boolean if logged in user added this player in my network
     */
    public final boolean isMyPlayerId(int playerId) {
        // The saved value is a comma-separated id list. For example, "12,40,7" with playerId 40
        // splits into "12", "40", "7" and matches on "40". Matching is by exact string, so "12,
        // 40" (with a space) would not match 40.
        String myPlayerIds = SharedPrefs.getInstance(SearchActivity.this, PrefKeys.APP_PREFS).getString("my_player_ids");
        Logger.log("PREF_MY_PLAYER_IDS " + myPlayerIds);

        // An empty saved string means no ids, so the method returns false without splitting.
        if (!myPlayerIds.equalsIgnoreCase("")) {
            String[] myIds = myPlayerIds.split(",");
            for (String id : myIds) {
                if (id.equalsIgnoreCase(String.valueOf(playerId))) {
                    return true;
                }
            }
        }
        return false;
    }
}
