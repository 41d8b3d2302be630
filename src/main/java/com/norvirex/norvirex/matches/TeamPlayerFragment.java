/*
 * Shows one team's players for a match and lets the user change that match's playing squad. Three
 * list modes share one RecyclerView. setupPlayerList feeds a flat PlayerAdapter handled by
 * SquadItemClickListener. setupSectionList groups players into playing squad, impact players and
 * rest of team for PlayerSectionAdapter, handled by ImpactItemClickListener. setupSquadChangeList
 * shows a third adapter with follow, chat, team-profile and tooltip actions. Adding or removing a
 * player calls the API, mirrors the result into the local store and rebuilds the grouped list from
 * the store; setup must run first, as it sets matchId, team and innings, which later callbacks
 * read.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.user.FindFriendsDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.database.PlayingSquadTable;
import app.database.TeamPlayerMappingTable;
import app.database.UserMasterTable;
import logging.Logger;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.tooltip.Tooltip;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

public class TeamPlayerFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Backing list for playerAdapter; created in onCreateView, cleared and refilled by
     * setupPlayerList and grown by appendPlayers.
     */
    public ArrayList<Player> allPlayers;
    public PlayerAdapter playerAdapter;
    @BindView(R.id.btnAddPlayer)
    Button btnAddPlayer;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.laySearch)
    LinearLayout laySearch;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    public PlayerSectionAdapter playerSectionAdapter;
    /**
     * Read from the "team_A" argument; used as the team id in playing-squad rows written by
     * insertPlayerLocal and for additions made through addPlayersNotInSquad and addPlayerToSquad.
     */
    public int teamIndex;
    public Activity activity;
    public Team team;
    public int matchId;
    /**
     * Created by the first setupSquadChangeList call; toggleFollow updates rows in this adapter,
     * not in the other two.
     */
    public PlayerSectionSquadChangeAdapter squadChangeAdapter;
    /**
     * Set from the "is_edit_score" intent extra and forced true in playing-squad-change mode; it
     * becomes the section adapter's isReadOnly when that adapter is first created.
     */
    public boolean isEditScore = false;
    public ArrayList<Player> addedPlayers = new ArrayList<>();
    /**
     * The dataSize passed to the setup methods; handed to MatchTeamActivity on each selection
     * change in change-hero mode.
     */
    public int innings;
    /**
     * Read from the "changeHero" argument; hides the modify button in the flat list and turns row
     * taps into selection toggles.
     */
    public boolean isChangeHero;
    /**
     * The full, unfiltered grouped list; search filtering reads from it and an empty query puts it
     * back in the adapter.
     */
    public ArrayList<PlayerSection> sectionPlayers;
    /**
     * True when the local store counts at least one impact player for this match and team;
     * recomputed on every setupSectionList call.
     */
    public boolean isImpactPlayerEnabled = false;
    public boolean isPlayingSquadChange = false;
    /**
     * The role guide currently on screen, kept so showRoleGuide can hide it before opening
     * another.
     */
    public ShowcaseViewBuilder tourGuide;

    /**
     * Nothing happens until the section adapter exists. Non-empty text shows the filtered rows and
     * the clear cross, and empty text restores sectionPlayers and hides the cross.
     */
    public final void updateSearchResults() {
        if (playerSectionAdapter != null) {
            if (edtSearch.getText().toString().length() > 0) {
                playerSectionAdapter.setNewData(filterSectionPlayers());
                ivCross.setVisibility(View.VISIBLE);
            } else {
                playerSectionAdapter.setNewData(sectionPlayers);
                ivCross.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each player whose id already appears in a non-header row of the section adapter is skipped
     * with a toast; the rest are added one by one.
     */
    public final void addPlayersNotInSquad(ArrayList<Player> list) {
        for (int k = 0; k < list.size(); k++) {
            Player player = list.get(k);
            // Clearing the substitute flag makes addPlayer take its server path instead of the
            // local substitute path.
            player.setSubstitute(false);

            boolean isPlayerFound = false;
            for (int i = 0; i < playerSectionAdapter.getData().size(); i++) {
                if (!playerSectionAdapter.getData().get(i).isHeader) {
                    if (playerSectionAdapter.getData().get(i).t.getPkPlayerId() == player.getPkPlayerId()) {
                        isPlayerFound = true;
                        ToastUtils.showMessage(getActivity(), getString(R.string.alert_msg_player_already_in_squade, player.getName()));
                        break;
                    }
                }
            }
            // pos -1 makes addPlayer append a new row once the server answers.
            if (!isPlayerFound)
                addPlayer(player, teamIndex, matchId, -1, 0);
        }
    }

    /**
     * Swaps an impact player in for a squad player. It writes the two bowler-figure updates,
     * stores a ball-statistics entry naming both players, then locks the list and leaves the
     * screen.
     */
    public void substituteImpactPlayer(Player addImpactPlayer, Player removePlayer, int position) {
        // updateBowlerFigures is called with (1, 0) for the incoming player and with (0, 1) for
        // the outgoing one.
        NorviRex.getInstance().getLocalStore().updateBowlerFigures(matchId, teamIndex, addImpactPlayer.getPkPlayerId(), 1, 0);
        NorviRex.getInstance().getLocalStore().updateBowlerFigures(matchId, teamIndex, removePlayer.getPkPlayerId(), 0, 1);

        addImpactPlayer.setIsImpactPlayerIn(1);
        // The inning of the most recent ball-statistics entry becomes the inning of the new
        // substitution entry.
        BallStatistics ballStatistics = NorviRex.getInstance().getLocalStore().getLastBallStatistics(matchId);

        NorviRex.getInstance().getLocalStore().insertBallStatistics(matchId,ballStatistics.getInning(), teamIndex, team.getName(), addImpactPlayer.getName(), removePlayer.getName(), ballStatistics);
        tvNote.setVisibility(View.VISIBLE);
        // Read-only plus highlight also makes ImpactItemClickListener ignore taps on
        // impact-substitute rows from now on.
        playerSectionAdapter.isReadOnly = true;
        playerSectionAdapter.showImpactHighlight = true;
        // Only non-header rows carry a player, so a header position gets no flag but the list is
        // still redrawn.
        if (!playerSectionAdapter.getData().get(position).isHeader)
            playerSectionAdapter.getData().get(position).t.setIsImpactPlayerIn(1);
        playerSectionAdapter.notifyDataSetChanged();
        if (getActivity() instanceof MatchTeamActivity)
            ((MatchTeamActivity) getActivity()).onBackPressed();

    }

    /**
     * Only acts in flat-list mode; in grouped mode playerAdapter is null and the call does
     * nothing.
     */
    public void appendPlayers(ArrayList<Player> appendList) {
        if (playerAdapter != null) {
            allPlayers.addAll(appendList);
            playerAdapter.addData(appendList);
            playerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Converts the boolean to the 1/0 the API expects and marks the squad as changed on the
     * hosting MatchTeamActivity.
     */
    public void addPlayerToSquad(Player addPlayer, boolean isImpactPlayer, int position) {
        addPlayer(addPlayer, teamIndex, matchId, position, isImpactPlayer ? 1 : 0);
        ((MatchTeamActivity) getActivity()).isSquadChanged = true;
    }

    /**
     * Adds a player to the playing squad. A substitute is handled only in the local store, and
     * everyone else goes through the server first.
     */
    public final void addPlayer(final Player playerInfo, final int teamId, final int matchId, int pos, int isImpactPlayer) {

        if (playerInfo.isSubstitute()) {
            // Local-only path: the store records the substitute, the player is marked in squad and
            // written as a playing-squad row. Its row is then redrawn at pos when pos is above 0;
            // otherwise it is appended.
            NorviRex.getInstance().localStore.setSubstitute(teamId, matchId, playerInfo);
            playerInfo.setIsInSquad(1);
            if (playerInfo.isSubstitute())
                playerInfo.setSubstitute(false);
            insertPlayerLocal(playerInfo);
            if (pos > 0)
                playerSectionAdapter.notifyItemChanged(pos);
            else {
                playerSectionAdapter.addData(new PlayerSection(playerInfo));
                playerSectionAdapter.notifyDataSetChanged();
            }
            return;
        }

        // On this path isSubstitute() is false, so 0 is always sent as the substitute flag.
        progressBar.setVisibility(View.VISIBLE);
        Call<JsonObject> callPlayerInfo = NorviRex.apiService.addPlayerToPlayingSquad(AppUtils.getDeviceId(getContext()), NorviRex.getInstance().getAccessToken2(), matchId, teamId, playerInfo.getPkPlayerId(), playerInfo.isSubstitute() ? 1 : 0, isImpactPlayer);

        // Shares the "get_team_player" tag with removePlayer, and onStop cancels that tag, so a
        // pending add is dropped when the fragment stops.
        ApiClient.enqueue("get_team_player", callPlayerInfo, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The fragment may have been detached while the request was in flight; its views
                // are then not touched.
                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    ToastUtils.showError(getActivity(), errorResponse.getMessage());
                } else {
                    Logger.log("team player " + baseResponse);


                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        // The server's player object, not playerInfo, is what gets stored and
                        // shown, forced into the squad with the requested impact flag.
                        Player player = new Player(jsonObject);
                        player.setIsInSquad(1);
                        player.setIsImpactSubstitute(isImpactPlayer);
                        if (player.isSubstitute())
                            player.setSubstitute(false);
                        // The mapping row records 1 when the signed-in user is the added player,
                        // else 0.
                        int isLoginUser = NorviRex.getInstance().getCurrentUser().getUserId() == player.getPkPlayerId() ? 1 : 0;
                        ContentValues[] contentValues1 = new ContentValues[1];
                        ContentValues[] contentValues = new ContentValues[1];

                        // The team-player mapping uses team.getPk_teamID(), whereas
                        // insertPlayerLocal writes teamIndex.
                        contentValues1[0] = new TeamPlayerMapping(team.getPk_teamID(), player.getPkPlayerId(), isLoginUser, player.getPlayerSkill()).getContentValue();
                        contentValues[0] = player.getContentValue();

                        insertPlayerLocal(player);
                        // pos 0 or above replaces the player in that existing row, while -1
                        // appends a new row; the local-only path above uses pos > 0 instead.
                        if (pos >= 0) {
                            PlayerSection playerSection1 = playerSectionAdapter.getItem(pos);
                            playerSection1.t = player;
                            playerSectionAdapter.notifyItemChanged(pos);
                        } else {
                            playerSectionAdapter.addData(new PlayerSection(player));
                            playerSectionAdapter.notifyDataSetChanged();
                        }

                        NorviRex.getInstance().localStore.insertRows(UserMasterTable.tableName, contentValues);
                        NorviRex.getInstance().localStore.insertRows(TeamPlayerMappingTable.tableName, contentValues1);
                        // The store returns a comma-separated list of ids of players who have
                        // played in this match. Each matching squad player is flagged secured; for
                        // example "12,40" with squad ids 12, 15 and 40 flags 12 and 40.
                        String dismissedIds = NorviRex.getInstance().localStore.getPlayedPlayerIds(matchId);
                        ArrayList<Player> allPlayers = NorviRex.getInstance().localStore.getSquadPlayersForMatch(teamId, matchId, "", true);

                        if (!AppUtils.isEmptyString(dismissedIds)) {
                            for (Player removedPlayer : allPlayers) {
                                String q[] = dismissedIds.split(",");
                                for (String id : q) {
                                    if (removedPlayer.getPkPlayerId() == Integer.parseInt(id)) {
                                        removedPlayer.setIsSecured(1);
                                    }
                                }
                            }
                        }

                        // Players outside the squad are appended after the squad players, and
                        // setupSectionList then regroups the combined list into its sections.
                        allPlayers.addAll(fetchSquadPlayers(teamId));
                        setupSectionList(allPlayers, innings, teamId, matchId, team, isPlayingSquadChange);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Adds the picked players to the team on the server first, then passes the accepted ones to
     * addPlayersNotInSquad for the playing squad.
     */
    public final void addPlayersToTeam(ArrayList<Player> playerList) {
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < playerList.size(); i++) {
            jsonArray.add(playerList.get(i).getPkPlayerId());
        }
        Logger.log("PLAYER IDS " + jsonArray);
        // team is set by a setup method; before that nothing is sent.
        if (team == null)
            return;
        AddPlayerToTeamRequest request = new AddPlayerToTeamRequest(jsonArray, String.valueOf(team.getPk_teamID()));
        Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiClient.enqueue("add_player_team", NorviRex.apiService.addPlayersToTeam(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The progress dialog is dismissed before the isAdded check, so it closes even
                // when the fragment has gone.
                AppUtils.dismissDialog(progressDialog);
                if (!isAdded())
                    return;
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    ToastUtils.showError(getActivity(), errorResponse.getMessage());
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.log("addPlayersToTeam JSON " + jsonObject);

                    try {
                        JSONObject object = new JSONObject(jsonObject.toString());
                        JSONArray notAdded = object.optJSONArray("not_added_players");
                        JSONArray alreadyAdded = object.optJSONArray("already_added_players");
                        ArrayList<Player> addList = new ArrayList<>();
                        boolean found = false;
                        // With players 5, 6 and 7, not_added [6] and already_added [7], the first
                        // loop keeps 5 and 7. The second loop finds 7 already kept, so 5 and 7 go
                        // on to the squad.
                        if (notAdded.length() > 0 || alreadyAdded.length() > 0) {
                            for (int i = 0; i < playerList.size(); i++) {
                                found = false;
                                for (int j = 0; j < notAdded.length(); j++) {
                                    if (notAdded.optInt(j) == playerList.get((i)).getPkPlayerId()) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found)
                                    addList.add(playerList.get(i));
                            }
                        }

                        // Players the server reports as already in the team are still added to the
                        // squad, unless the first loop kept them already.
                        if (alreadyAdded.length() > 0) {
                            for (int i = 0; i < playerList.size(); i++) {
                                found = false;
                                for (int j = 0; j < alreadyAdded.length(); j++) {
                                    if (alreadyAdded.optInt(j) == playerList.get(i).getPkPlayerId()) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (found && !addList.contains(playerList.get(i)))
                                    addList.add(playerList.get(i));
                            }
                        }

                        // When the server reports neither list as having entries, every picked
                        // player goes on to the squad.
                        if (alreadyAdded.length() == 0 && notAdded.length() == 0)
                            addList.addAll(playerList);
                        addPlayersNotInSquad(addList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Shows FindFriendsDialog 700 ms later when more than 24 * 60 * 60 * 1000 = 86,400,000 ms (one
     * day) has passed since the stored nudge time and the follow count is at least 3. Otherwise it
     * may show the notification nudge; this method does not update the stored time itself.
     */
    public final void showFindFriendsNudge(String player) {
        long lastNudgeTime = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getLong("key_last_find_friend_nudge_time", 0);
        int followCount = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME)
                .getInt("key_find_friends_follow_count");
        if (System.currentTimeMillis() > lastNudgeTime + (24 * 60 * 60 * 1000) && followCount >= 3) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FindFriendsDialog nameDialog = FindFriendsDialog.Companion.newInstance("TEAM_PLAYER_LIST");
                    nameDialog.show(getChildFragmentManager(), nameDialog.getTag());
                }
            }, 700);

        } else {
            if (AppUtils.shouldShowNotificationNudge(getActivity()))
                showNotificationNudge(player);
        }
    }

    /**
     * The flag is written as soon as the delayed task is posted, so the guide is tried only while
     * the preference is unset, even if row 0 has no view after 600 ms.
     */
    public void showRoleGuideOnFirstVisit(){
        boolean isRoleGuideShown = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getBoolean("pref_key_player_role_from_change_playing_squad", false);
        if (isRoleGuideShown)
            return;
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView != null) {
                        if (recyclerView.getLayoutManager().findViewByPosition(0) != null)
                            showRoleGuide(recyclerView.getLayoutManager().findViewByPosition(0));
                    }
                }
            }, 600);
            SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putBoolean("pref_key_player_role_from_change_playing_squad", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);

        // Both argument keys must be present, or teamIndex stays 0 and isChangeHero stays false.
        if (getArguments() != null && getArguments().containsKey("team_A") && getArguments().containsKey("changeHero")) {
            teamIndex = getArguments().getInt("team_A");
            isChangeHero = getArguments().getBoolean("changeHero");
        }

        if (getActivity() != null && getActivity().getIntent().hasExtra("is_edit_score")) {
            isEditScore = getActivity().getIntent().getBooleanExtra("is_edit_score", false);
            // The add-player button is hidden while editing a score and shown otherwise, but only
            // when the extra is present.
            btnAddPlayer.setVisibility(isEditScore ? View.GONE : View.VISIBLE);
        }

        // A three-column grid is the starting layout; the list and grouped modes replace it with a
        // vertical linear layout.
        final WrapContentStaggeredGridLayoutManager layoutManager = new WrapContentStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPadding(0, 16, 0, 16);


        activity = getActivity();
        progressBar.setVisibility(View.GONE);
        allPlayers = new ArrayList<Player>();
        mSwipeRefreshLayout.setOnRefreshListener(this);

        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtSearch.setText("");
            }
        });

        // Opens AddPlayerActivity with the same extras as row 0 in SquadItemClickListener; request
        // code 2 brings the result to onActivityResult.
        btnAddPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean flag = PrefKeys.IS_DEBUG;
                Intent intent = new Intent(getActivity(), AddPlayerActivity.class);
                intent.putExtra("team_name", team);
                intent.putExtra("captain_id", 0);
                intent.putExtra("player_ids", "");
                intent.putExtra("change_playing_squad", true);
                intent.putExtra("isFromSource", "CHANGE_PLAYING_SQUAD");
                startActivityForResult(intent, 2);
                AppUtils.applyActivityTransition(getActivity(), true);


            }
        });

        // Every keystroke refilters, because updateSearchResults reads the field text directly.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSearchResults();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        return view;
    }

    /**
     * Any guide already on screen is hidden first, so only one ShowcaseViewBuilder is ever active.
     * Choosing a language hides the guide and reopens it on the first row, so its text can be
     * shown again in the new language.
     */
    public final void showRoleGuide(View batIndicator) {
        if (batIndicator == null || !isAdded())
            return;
        ShowcaseListener listener = new ShowcaseListener() {
            @Override
            public void onShowcaseClick(int id, View view) {
                // Tapping the highlighted view itself only closes the guide.
                if (id == batIndicator.getId()) {
                    tourGuide.hide();
                } else if (id == R.id.tvShowCaseLanguage) {
                    AppUtils.showLanguageSelection(getActivity());
                    tourGuide.hide();
                    if (recyclerView.getLayoutManager().findViewByPosition(0) != null)
                        showRoleGuide(recyclerView.getLayoutManager().findViewByPosition(0));
                }
            }
        };

        if (tourGuide != null)
            tourGuide.hide();

        tourGuide = new ShowcaseViewBuilder(getActivity(), batIndicator);
        tourGuide.setShowcaseShape(1)
                .setTitle(AppUtils.getLocalizedString(getActivity(), R.string.playing_role))
                .setDescription(AppUtils.getLocalizedString(getActivity(), R.string.player_role_scoring_help))
                .setLanguage(AppUtils.getLocalizedString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(batIndicator.getId(), listener);

        tourGuide.show();

    }

    /**
     * Hiding only sets the container to GONE; the last image and title stay set for the next time
     * it is shown.
     */
    public final void showEmptyState(boolean isShow, String msg) {
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);
            ivImage.setImageResource(R.drawable.team_member_card_empty);
            tvTitle.setText(msg);
        }
    }

    /**
     * Follows the player when getIsFollow() is 0 and unfollows otherwise; only a follow is logged
     * to analytics.
     */
    public final void toggleFollow(Player player, final int pos) {
        if (player == null)
            return;

        retrofit2.Call<JsonObject> callToggleFollow;
        PlayerIdRequest request = new PlayerIdRequest(String.valueOf(player.getPkPlayerId()));
        if (player.getIsFollow() == 0) {
            callToggleFollow = NorviRex.apiService.followPlayer(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), request);
            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("global_follow_click", "destination", "player", "destinationId", "" + player.getPkPlayerId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            callToggleFollow = NorviRex.apiService.unFollowPlayer(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), request);

        ApiClient.enqueue("follow-player", callToggleFollow, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null) {
                        if (getActivity() == null)
                            return;
                        Logger.log("jsonObject " + jsonObject.toString());
                        // The row is taken from squadChangeAdapter at pos and its follow flag is
                        // flipped locally, so this method assumes the squad-change list is
                        // showing.
                        PlayerSection data = squadChangeAdapter.getData().get(pos);
                        data.t.setIsFollow(data.t.getIsFollow() == 1 ? 0 : 1);
                        squadChangeAdapter.setData(pos, data);
                        squadChangeAdapter.notifyItemChanged(pos);

                        // After a follow the stored follow count rises by one, for example from 2
                        // to 3, which then meets the threshold of 3 in showFindFriendsNudge.
                        if (data.t.getIsFollow() == 1) {
                            ToastUtils.showSuccessToast(getActivity(), "", getString(R.string.follow_player_msg));
                            SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME)
                                    .putInt("key_find_friends_follow_count", SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME)
                                            .getInt("key_find_friends_follow_count") + 1);

                            showFindFriendsNudge(data.t.getName());
                        }


                    }
                }
            }
        });

    }

    /**
     * Caches the last non-null activity so callers still get one when getActivity() returns null.
     */
    @Override
    public Activity getContext() {
        if (getActivity() != null)
            activity = getActivity();
        return activity;
    }

    /**
     * Case-insensitive substring match on names; header rows are dropped from the result. For
     * example, query "ar" matches "Marco" and "ARI".
     */
    public final ArrayList<PlayerSection> filterSectionPlayers() {
        ArrayList<PlayerSection> filteredData = new ArrayList<>();

        if (playerSectionAdapter != null && sectionPlayers.size() > 0) {
            for (int i = 0; i < sectionPlayers.size(); i++) {
                if (!sectionPlayers.get(i).isHeader && sectionPlayers.get(i).t.getName().toLowerCase()
                        .contains(edtSearch.getText().toString().toLowerCase())) {
                    filteredData.add(sectionPlayers.get(i));
                }
            }
        } else {
            // With no section adapter or an empty list, sectionPlayers itself is returned
            // unfiltered.
            return sectionPlayers;
        }
        return filteredData;
    }

    /**
     * Returns the team's players who are not in this match's squad, each with the substitute flag
     * cleared.
     */
    public final ArrayList<Player> fetchSquadPlayers(int teamId) {
        ArrayList<Player> list = NorviRex.getInstance().localStore.getSquadPlayersForMatch(teamId, matchId, "", false);

        ArrayList<Player> teamPlayersList = new ArrayList<>();
        String playerIds = "";
        // Builds a comma-joined id list with no trailing comma, for example ids 3, 8 and 11 give
        // "3,8,11"; an empty squad gives "".
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1)
                playerIds += list.get(i).getPkPlayerId();
            else
                playerIds += list.get(i).getPkPlayerId() + ",";

        }

        ArrayList<Player> teamPlayers = NorviRex.getInstance().localStore.getPlayersExcluding(teamId, playerIds);
        for (int i = 0; i < teamPlayers.size(); i++) {
            teamPlayers.get(i).setSubstitute(false);
            teamPlayersList.add(teamPlayers.get(i));
        }
        return teamPlayersList;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = getActivity();
    }

    /**
     * Three result shapes are accepted. A single "Selected Player" or a "player_list" goes through
     * addPlayersToTeam. Contact results carrying "extra_added_players" skip the team call and go
     * straight to the squad, with an optional success toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("Selected Player")) {
                Player player = data.getExtras().getParcelable("Selected Player");
                ArrayList<Player> addThis = new ArrayList<>();
                addThis.add(player);
                addPlayersToTeam(addThis);
            } else if (data.hasExtra("is_from_contact")) {
                if (data.hasExtra("extra_added_players")) {
                    addedPlayers = (ArrayList<Player>) data.getExtras().get("extra_added_players");
                    if (data.hasExtra("extra_message"))
                        ToastUtils.showSuccessToast(getActivity(), "", data.getExtras().getString("extra_message"));
                    addPlayersNotInSquad(addedPlayers);
                }
            } else {
                ArrayList<Player> list = data.getParcelableArrayListExtra("player_list");
                addPlayersToTeam(list);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onStop() {
        // Cancels any pending add or remove request that uses this shared tag; addPlayersToTeam
        // uses its own tag and is not cancelled here.
        ApiClient.cancel("get_team_player");

        super.onStop();
    }

    /**
     * Writes a fresh playing-squad row for matchId and teamIndex with every role flag 0, except
     * the impact-substitute flag, which is copied from the player.
     */
    public final void insertPlayerLocal(Player player) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(PlayingSquadTable.fkMatchIDColumn, matchId);
        contentValues.put(PlayingSquadTable.fkTeamIDColumn, teamIndex);
        contentValues.put(PlayingSquadTable.fkPlayerIDColumn, player.getPkPlayerId());
        contentValues.put(PlayingSquadTable.playerNameColumn, player.getName());
        contentValues.put(PlayingSquadTable.isCaptainColumn, 0);
        contentValues.put(PlayingSquadTable.isWicketKeeperColumn, 0);
        contentValues.put(PlayingSquadTable.isSubstituteColumn, 0);
        contentValues.put(PlayingSquadTable.isRetiredHurtColumn, 0);
        contentValues.put(PlayingSquadTable.isOutColumn, 0);
        contentValues.put(PlayingSquadTable.isImpactSubstituteColumn, player.getIsImpactSubstitute());
        contentValues.put(PlayingSquadTable.isImpactPlayerInColumn, 0);
        contentValues.put(PlayingSquadTable.isImpactPlayerOutColumn, 0);

        NorviRex.getInstance().localStore.insertRecord(PlayingSquadTable.tableName, contentValues);
    }

    /**
     * Removes a player from the playing squad on the server. On success it deletes the local row,
     * clears the player's in-squad flag, redraws its row and rebuilds the grouped list from the
     * store.
     */
    public void removePlayer(final Player playerInfo, final int teamId, final int matchId, final int pos) {

        progressBar.setVisibility(View.VISIBLE);
        Call<JsonObject> callPlayerInfo = NorviRex.apiService.removePlayerFromPlayingSquad(AppUtils.getDeviceId(getContext()), NorviRex.getInstance().getAccessToken2(), matchId, teamId, playerInfo.getPkPlayerId());

        ApiClient.enqueue("get_team_player", callPlayerInfo, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    ToastUtils.showError(getActivity(), errorResponse.getMessage());
                } else {
                    Logger.log("team player " + baseResponse);

                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        ToastUtils.showSuccessToast(getActivity(), "", jsonObject.optString("message"));
                        NorviRex.getInstance().localStore.deleteMatchTeamRecord(matchId, teamId, playerInfo.getPkPlayerId());
                        playerInfo.setIsInSquad(0);
                        // The row keeps the same Player object, so clearing its in-squad flag
                        // changes what that row shows before the full rebuild below.
                        playerSectionAdapter.notifyItemChanged(pos);
                        String dismissedIds = NorviRex.getInstance().localStore.getPlayedPlayerIds(matchId);
                        ArrayList<Player> allPlayers = NorviRex.getInstance().localStore.getSquadPlayersForMatch(teamId, matchId, "", true);

                        if (!AppUtils.isEmptyString(dismissedIds)) {
                            for (Player removedPlayer : allPlayers) {
                                String q[] = dismissedIds.split(",");
                                for (String id : q) {
                                    if (removedPlayer.getPkPlayerId() == Integer.parseInt(id)) {
                                        removedPlayer.setIsSecured(1);
                                    }
                                }
                            }
                        }

                        allPlayers.addAll(fetchSquadPlayers(teamId));
                        setupSectionList(allPlayers, innings, teamId, matchId, team, isPlayingSquadChange);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Builds the flat list. An empty list only shows the empty state and leaves any existing
     * adapter in place.
     */
    public void setupPlayerList(ArrayList<Player> playerList, int dataSize, int teamId, boolean isList, int matchId, Team team) {

        if (playerList.size() > 0) {
            innings = dataSize;
            allPlayers.clear();
            this.team = team;
            this.matchId = matchId;
            allPlayers.addAll(playerList);
            playerAdapter = new PlayerAdapter(R.layout.raw_team_player_grid_activity, allPlayers, getContext(), dataSize);
            playerAdapter.showModifyButton = !isChangeHero;
            playerAdapter.showCaptainTag = false;
            playerAdapter.showMessageButton = false;
            playerAdapter.showFollowButton = false;
            playerAdapter.isListView = isList;
            // List mode switches to a vertical linear layout, and its flag is also passed as
            // showAddPlayer, making row 0 the add-player entry.
            if (isList) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
            }
            recyclerView.setAdapter(playerAdapter);
            recyclerView.addOnItemTouchListener(new SquadItemClickListener(this, isList, team, teamId, matchId));
        } else {
            showEmptyState(true, getString(R.string.msg_no_player));
        }
    }

    /**
     * Groups players into up to three sections under header rows with ids -1 (playing squad), -2
     * (impact players) and -3 (rest of team).
     */
    public void setupSectionList(ArrayList<Player> playerList, int dataSize, int teamId, int matchId, Team team, boolean isPlayingSquadChange) {
        this.isPlayingSquadChange = isPlayingSquadChange;
        ArrayList<Integer> mandatoryIds = new ArrayList<>();
        // In playing-squad-change mode the list is read-only, and the bowler, striker and
        // non-striker ids from the intent (0 when missing) become the locked ids.
        if (isPlayingSquadChange) {
            isEditScore = true;
            mandatoryIds.add(getActivity().getIntent().getIntExtra("bowler_id", 0));
            mandatoryIds.add(getActivity().getIntent().getIntExtra("striker", 0));
            mandatoryIds.add(getActivity().getIntent().getIntExtra("non_striker", 0));

        }

        this.team = team;
        this.matchId = matchId;
        this.innings = dataSize;
        ArrayList<Player> squadList = new ArrayList<>();
        ArrayList<PlayerSection> squadSection = new ArrayList<>();
        ArrayList<PlayerSection> impactSquadSection = new ArrayList<>();
        ArrayList<PlayerSection> notInSquadSection = new ArrayList<>();
        for (Player player : playerList) {
            // An impact substitute is grouped as an impact player only while the match's impact
            // rule is on; otherwise it lands in the rest-of-team section.
            if (player.getIsInSquad() == 1 && !player.isSubstitute() && player.getIsImpactSubstitute() == 0) {
                squadSection.add(new PlayerSection(player));
                squadList.add(player);
            } else if (player.getIsImpactSubstitute() == 1 && SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false)) {
                impactSquadSection.add(new PlayerSection(player));
            } else {
                notInSquadSection.add(new PlayerSection(player));
            }
        }
        int playersSize = NorviRex.getInstance().getLocalStore().countImpactPlayers(matchId, teamId);
        this.isImpactPlayerEnabled = playersSize > 0;
        Logger.log("introduceImpactPlayer " + isPlayingSquadChange);
        sectionPlayers = new ArrayList<>();
        // In playing-squad-change mode only the impact section is shown; the playing-squad and
        // rest-of-team headers and rows are left out.
        if (squadSection.size() > 0 && !isPlayingSquadChange) {
            sectionPlayers.add(new PlayerSection(true, getString(R.string.match_playing_squad), -1));
            sectionPlayers.addAll(squadSection);
        }
        if (impactSquadSection.size() > 0) {
            sectionPlayers.add(new PlayerSection(true, getString(R.string.impact_players), -2));
            sectionPlayers.addAll(impactSquadSection);
        }
        if (notInSquadSection.size() > 0 && !isPlayingSquadChange) {
            sectionPlayers.add(new PlayerSection(true, getString(R.string.rest_of_the_team), -3));
            sectionPlayers.addAll(notInSquadSection);
        }

        // The note is visible whenever the store counts any impact players for this match and
        // team.
        tvNote.setVisibility(isImpactPlayerEnabled ? View.VISIBLE : View.GONE);
        laySearch.setVisibility(isPlayingSquadChange ? View.GONE : View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter and its ImpactItemClickListener are created only on the first call. Later
        // calls only replace the data, so the listener keeps the first call's matchId, squad list
        // and locked ids.
        if (playerSectionAdapter == null) {
            playerSectionAdapter = new PlayerSectionAdapter(R.layout.raw_team_player_horizontal, R.layout.raw_sponsor_pro_header, sectionPlayers, getActivity());
            playerSectionAdapter.inSquadMode = true;
            // isReadOnly and showImpactHighlight are set only here on creation; later calls do not
            // refresh them, and substituteImpactPlayer sets them directly.
            playerSectionAdapter.isReadOnly = isEditScore;
            playerSectionAdapter.showImpactHighlight = isImpactPlayerEnabled;
            recyclerView.setBackgroundResource(R.color.raw_background);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(playerSectionAdapter);

            recyclerView.addOnItemTouchListener(new ImpactItemClickListener(this, matchId, isPlayingSquadChange, teamId, squadList, mandatoryIds));
        } else {
            playerSectionAdapter.getData().clear();
            playerSectionAdapter.setNewData(sectionPlayers);
        }

        showRoleGuideOnFirstVisit();
    }

    /**
     * Shows an already-grouped list with follow, chat, team-profile and category-tooltip actions;
     * an empty list shows the empty state instead.
     */
    public void setupSquadChangeList(ArrayList<PlayerSection> playerList) {
        if (playerList.size() > 0) {
            if (squadChangeAdapter == null) {
                squadChangeAdapter = new PlayerSectionSquadChangeAdapter(R.layout.raw_team_player_squad_horizontal, R.layout.raw_sponsor_pro_header, playerList, getActivity());
                recyclerView.setBackgroundResource(R.color.raw_background);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(squadChangeAdapter);

                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);

                        if (view.getId() == R.id.ivFollow) {
                            if (adapter != null && adapter.getData().size() > 0 && !((ArrayList<PlayerSection>) adapter.getData()).get(position).isHeader) {

                                // Follow and message actions require a signed-in user and show a
                                // login message otherwise.
                                if (NorviRex.getInstance().isLoggedOut()) {
                                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                                    return;
                                }
                                final Player player = ((ArrayList<PlayerSection>) adapter.getData()).get(position).t;
                                // Unfollowing asks for confirmation first, and only the dialog's
                                // btnAction button goes on to toggleFollow; following happens at
                                // once.
                                if (player.getIsFollow() == 1) {
                                    View.OnClickListener listener1 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (v.getId() == R.id.btnAction) {
                                                toggleFollow(player, position);
                                            }
                                        }
                                    };
                                    AppUtils.showAlertDialog(activity, getString(R.string.following), getString(R.string.alert_msg_unfollow, player.getName()), "", Boolean.TRUE, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener1, false);
                                } else {
                                    toggleFollow(player, position);
                                }
                            }
                        } else if (view.getId() == R.id.ivMessage) {
                            if (NorviRex.getInstance().isLoggedOut()) {
                                ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                                return;
                            }
                            final Player player = ((ArrayList<PlayerSection>) adapter.getData()).get(position).t;
                            Intent i = new Intent(getActivity(), ChatActivity.class);
                            i.putExtra("isFromSource", "team_profile");
                            i.putExtra("playerId", player.getPkPlayerId());
                            startActivity(i);

                            try {
                                AnalyticsTracker.getInstance(getActivity()).logEvent("team_profile_chat_click");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (view.getId() == R.id.tvTeamProfile) {
                            int profileId = ((ArrayList<PlayerSection>) adapter.getData()).get(position).getId();
                            // Only positive section ids open a team profile; non-positive ids do
                            // nothing.
                            if (profileId > 0) {
                                Intent intent = new Intent(getActivity(), TeamDetailProfileActivity.class);
                                intent.putExtra("teamId", String.valueOf(profileId));
                                intent.putExtra("isArrangeMatch", false);

                                startActivity(intent);
                                AppUtils.applyActivityTransition(getActivity(), true);
                            }
                        } else if (view.getId() == R.id.tvBatterCategory) {
                            String toolTip = ((ArrayList<PlayerSection>) adapter.getData()).get(position).t.getBatterCategoryInfo();
                            String bowlerToolTip = ((ArrayList<PlayerSection>) adapter.getData()).get(position).t.getBowlerCategoryInfo();
                            String batterInfoUrl = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getString("pref_key_batter_style_more_info_url");
                            try {
                                AnalyticsTracker.getInstance(getActivity()).logEvent("batter_tag_view", "source", "TEAM_MEMBER_TAB");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A tap inside the tooltip logs a redirect event and opens the URL
                            // read from preferences before the tooltip was shown.
                            AppUtils.showTooltip(getActivity(), view, toolTip, new Tooltip.Callback() {
                                @Override
                                public void onTooltipFailed(Tooltip.TooltipView chartEvent) {
                                    Logger.log("onTooltipFailed");
                                }

                                @Override
                                public void onTooltipShown(Tooltip.TooltipView chartEvent) {
                                    Logger.log("onTooltipShown");
                                }

                                @Override
                                public void onTooltipClose(Tooltip.TooltipView chartEvent, boolean fromUser, boolean containsTouch) {
                                    Logger.log("onTooltipClose fromUser " + fromUser + "   containsTouch  " + containsTouch);
                                    if (containsTouch) {
                                        try {
                                            AnalyticsTracker.getInstance(getActivity()).logEvent("batter_tag_redirect", "source", "TEAM_MEMBER_TAB");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        AppUtils.openUrl(getActivity(), batterInfoUrl);
                                    }
                                }

                                @Override
                                public void onTooltipHidden(Tooltip.TooltipView chartEvent) {
                                    Logger.log("onTooltipHidden");
                                }
                            });

                        } else if (view.getId() == R.id.tvBowlerCategory) {
                            String toolTip = ((ArrayList<PlayerSection>) adapter.getData()).get(position).t.getBatterCategoryInfo();
                            String bowlerToolTip = ((ArrayList<PlayerSection>) adapter.getData()).get(position).t.getBowlerCategoryInfo();
                            String batterInfoUrl = SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getString("pref_key_batter_style_more_info_url");
                            try {
                                AnalyticsTracker.getInstance(getActivity()).logEvent("bowler_tag_view", "source", "TEAM_MEMBER_TAB");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The bowler tooltip shows the bowler category text but opens the URL
                            // stored under the same preference key as the batter tooltip.
                            AppUtils.showTooltip(getActivity(), view, bowlerToolTip, new Tooltip.Callback() {
                                @Override
                                public void onTooltipFailed(Tooltip.TooltipView chartEvent) {
                                    Logger.log("onTooltipFailed");
                                }

                                @Override
                                public void onTooltipShown(Tooltip.TooltipView chartEvent) {
                                    Logger.log("onTooltipShown");
                                }

                                @Override
                                public void onTooltipClose(Tooltip.TooltipView chartEvent, boolean fromUser, boolean containsTouch) {
                                    Logger.log("onTooltipClose fromUser " + fromUser + "   containsTouch  " + containsTouch);
                                    if (containsTouch) {
                                        try {
                                            AnalyticsTracker.getInstance(getActivity()).logEvent("bowler_tag_redirect", "source", "TEAM_MEMBER_TAB");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        AppUtils.openUrl(getActivity(), batterInfoUrl);
                                    }
                                }

                                @Override
                                public void onTooltipHidden(Tooltip.TooltipView chartEvent) {
                                    Logger.log("onTooltipHidden");
                                }
                            });
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (adapter != null && adapter.getData().size() > 0 && !((ArrayList<PlayerSection>) adapter.getData()).get(position).isHeader)
                            AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), ((ArrayList<PlayerSection>) adapter.getData()).get(position).t.getPkPlayerId(), null, null);

                    }
                });
            } else {
                squadChangeAdapter.getData().clear();
                squadChangeAdapter.setNewData(playerList);
            }
        } else {
            showEmptyState(true, getString(R.string.msg_no_player));
        }
    }

    /**
     * Saves the player's roles, then rebuilds sectionPlayers from the store as a single run of
     * player rows with no section headers.
     */
    public void refreshAfterSubstitute(Player substitutedPlayer, int teamId, int lastIndex) {
        NorviRex.getInstance().localStore.updatePlayerRole(teamId, matchId, substitutedPlayer);

        String dismissedIds = NorviRex.getInstance().localStore.getPlayedPlayerIds(matchId);
        Logger.log("PLAYED IDS " + dismissedIds);

        ArrayList<Player> allPlayers = new ArrayList<>();
        allPlayers.addAll(NorviRex.getInstance().localStore.getSquadPlayersForMatch(teamId, matchId, "", true));
        allPlayers.addAll(fetchSquadPlayers(teamId));

        sectionPlayers.clear();
        for (Player removedPlayer : allPlayers) {
            String q[] = dismissedIds.split(",");
            for (String id : q) {
                // Empty pieces of the id list are skipped before parsing, so an empty store string
                // flags nobody.
                if (!AppUtils.isEmptyString(id)) {
                    if (removedPlayer.getPkPlayerId() == Integer.parseInt(id)) {
                        removedPlayer.setIsSecured(1);
                    }
                }
            }
            sectionPlayers.add(new PlayerSection(removedPlayer));
        }
        playerSectionAdapter.setNewData(sectionPlayers);
        playerSectionAdapter.notifyDataSetChanged();


    }

    /**
     * Called by PlayerRollFragment after the captain / keeper / 12th-man flags were edited: saves
     * the roles to the playing squad and redraws the player's row.
     */
    public void setPlayerStatus(Player player, int teamId, int position) {
        NorviRex.getInstance().localStore.updatePlayerRole(teamId, matchId, player);
        // In flat mode the row at position is replaced when it is in range; in grouped mode
        // playerAdapter is null and the whole section list is redrawn instead.
        if (playerAdapter != null && position >= 0 && position < playerAdapter.getData().size()) {
            playerAdapter.getData().set(position, player);
            playerAdapter.notifyItemChanged(position);
        } else if (playerSectionAdapter != null) {
            playerSectionAdapter.notifyDataSetChanged();
        }
    }

    public void refreshPlayerList() {
        // Only the flat list has a refresh; in grouped mode nothing happens.
        if (playerAdapter != null)
            playerAdapter.refreshList();
    }

    public final void showNotificationNudge(String player) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent viewIntent = new Intent();
                switch (v.getId()) {
                    case R.id.btnNegative:
                        // "Not now" stores the current time under the notification nudge key;
                        // "Sure" opens the notification settings.
                        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());

                        break;
                    case R.id.btnPositive:
                        AppUtils.openNotificationSettings(getActivity());
                        break;
                }
            }
        };

        AppUtils.showNudgeDialog(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_player, player), getString(R.string.sure), getString(R.string.not_now), listener);
    }

    /**
     * These static accessors let the listener classes in this package reach the fragment's
     * adapters, team and addPlayer.
     */
    public static PlayerAdapter getPlayerAdapter(TeamPlayerFragment fragment) {
        return fragment.playerAdapter;
    }

    public static void addPlayerStatic(TeamPlayerFragment fragment, Player player, int teamId, int matchId, int pos, int isImpactPlayer) {
        fragment.addPlayer(player, teamId, matchId, pos, isImpactPlayer);
    }

    public static PlayerSectionAdapter getSectionAdapter(TeamPlayerFragment fragment) {
        return fragment.playerSectionAdapter;
    }

    public static Team getTeam(TeamPlayerFragment fragment) {
        return fragment.team;
    }

    @Override
    public void onRefresh() {
        // A swipe only stops the spinner; no data is reloaded.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
