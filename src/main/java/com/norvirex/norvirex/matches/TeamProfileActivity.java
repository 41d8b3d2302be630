/*
 * Loads a team's players from the server into a TeamPlayerFragment and saves role changes back.
 * onCreate reads the team and flags, hides the unused panels, and places the fragment with
 * commitNow so it exists before the first load. It then calls getTeamPlayer, which
 * swipe-to-refresh also calls. getTeamPlayer fetches up to PAGE_SIZE players, parses them into the
 * shared players list and hands it to the fragment, or shows the empty panel. A saved role change
 * or a result with request code 22 sets RESULT_OK and reloads. playersPending tracks an unfinished
 * load so that a load cancelled in onStop is restarted in onRestart.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.UpdatePlayerProfileInTeamRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayers;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;
import utils.AppUtils;

/**
 * The squad of a team (from a tournament's teams): the team's players in TeamPlayerFragment, with
 * their roles editable by the team's admins. Started for a result with "team_name" (the Team) and
 * "is_tournament_match".
 */
public class TeamProfileActivity extends BaseActivity {

    /**
     * Page size sent with the single players request; no further pages are fetched here.
     */
    public static final int PAGE_SIZE = 100;

    public LinearLayout layoutNoInternet;
    public SwipeRefreshLayout swipeLayout;
    public Button btnAddPlayer;
    public Button btnLeaveTeam;
    public Button btnTeamProfile;
    public Toolbar toolbar;
    public View viewEmpty;
    public TextView tvTitle;
    public TextView tvDetail;
    public ImageView ivImage;
    public Button btnAction;
    public LinearLayout lnrBecomeVerifiedTeam;
    public LinearLayout layAssignAdmin;
    public FrameLayout layContainer;

    public Team team;
    public boolean isTournamentMatch;
    public TeamPlayerFragment teamPlayerFragment;
    /**
     * Reused across loads: it is cleared at the start of every callback, and the same list object
     * is passed to the fragment each time.
     */
    public final ArrayList<Player> players = new ArrayList<>();
    /**
     * True from the moment a request is sent until its callback runs past the finishing check.
     */
    private boolean playersPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_profile);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        team = getIntent().getParcelableExtra("team_name");
        isTournamentMatch = getIntent().getBooleanExtra("is_tournament_match", false);
        if (team != null) {
            setTitle(team.getName());
        }
        viewEmpty.setVisibility(View.GONE);
        layoutNoInternet.setVisibility(View.GONE);
        btnAddPlayer.setVisibility(View.GONE);
        btnLeaveTeam.setVisibility(View.GONE);
        lnrBecomeVerifiedTeam.setVisibility(View.GONE);
        layAssignAdmin.setVisibility(View.GONE);

        teamPlayerFragment = new TeamPlayerFragment();
        // commitNow attaches the fragment at once, so a load callback can call setupPlayerList on
        // it.
        getSupportFragmentManager().beginTransaction().replace(R.id.layContainer, teamPlayerFragment).commitNow();

        btnTeamProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeamProfileActivity.this, TeamDetailProfileActivity.class);
                // The team id is sent as a string extra.
                intent.putExtra("teamId", "" + team.getPk_teamID());
                startActivity(intent);
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTeamPlayer(team);
            }
        });
        getTeamPlayer(team);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Loads the team's players into the list. */
    public void getTeamPlayer(final Team team) {
        // Without a team, nothing is requested.
        if (team == null) {
            return;
        }
        // Offline, the no-internet panel shows and the refresh spinner stops. playersPending is
        // left as it was.
        if (!AppUtils.isNetworkAvailable(this)) {
            layoutNoInternet.setVisibility(View.VISIBLE);
            swipeLayout.setRefreshing(false);
            return;
        }
        layoutNoInternet.setVisibility(View.GONE);
        playersPending = true;
        ApiClient.enqueue("get_team_player", NorviRex.apiService.getTeamPlayer(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), String.valueOf(team.getPk_teamID()), PAGE_SIZE), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // A late callback on a finishing screen changes nothing.
                if (isFinishing()) {
                    return;
                }
                playersPending = false;
                swipeLayout.setRefreshing(false);
                // Cleared before the error check, so after an error the list stays empty.
                players.clear();
                if (err != null) {
                    Logger.log("getTeamPlayer err " + err);
                    showEmpty(err.getMessage());
                    return;
                }
                try {
                    JSONArray array = response.getJsonArray();
                    for (int i = 0; i < array.length(); i++) {
                        players.add(new Player(array.getJSONObject(i), false));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (players.isEmpty()) {
                    showEmpty(getString(R.string.no_team_players));
                    return;
                }
                viewEmpty.setVisibility(View.GONE);
                teamPlayerFragment.setupPlayerList(players, players.size(), team.getPk_teamID(), true, 0, team);
            }
        });
    }

    public void showEmpty(String message) {
        viewEmpty.setVisibility(View.VISIBLE);
        tvTitle.setText(message);
        tvDetail.setVisibility(View.GONE);
        btnAction.setVisibility(View.GONE);
    }

    /** Saves a player's roles (skills) and admin and captain flags, then reloads the squad. */
    public void updatePlayerSkills(String roles, int playerId, TeamPlayers player) {
        JsonObject object = new JsonObject();
        object.addProperty("player_id", playerId);
        object.addProperty("player_skill", roles);
        // is_admin comes from the player row, or 0 when no row is given.
        object.addProperty("is_admin", player != null ? player.getIsAdmin() : 0);
        JsonArray array = new JsonArray();
        array.add(object);
        UpdatePlayerProfileInTeamRequest request = new UpdatePlayerProfileInTeamRequest(String.valueOf(team.getPk_teamID()),
                player != null && player.getIsCaptain() == 1 ? String.valueOf(playerId) : null, array);
        ApiClient.enqueue("update_player_skills", NorviRex.apiService.updatePlayerProfileInTeam(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("updatePlayerSkills err " + err);
                    AppUtils.showToast(TeamProfileActivity.this, err.getMessage(), 1, false);
                    return;
                }
                // RESULT_OK tells the caller the team changed before the list is reloaded here.
                setResult(RESULT_OK);
                getTeamPlayer(team);
            }
        });
    }

    public void onSkillUpdate(String skill, int playerId, TeamPlayers teamPlayers) {
        updatePlayerSkills(skill, playerId, teamPlayers);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 22 is handled like a saved change: the caller is told and the
        // list reloads.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            getTeamPlayer(team);
        }
    }

    @Override
    public void onStop() {
        // A cancelled request never reaches its callback, so playersPending stays true for
        // onRestart.
        ApiClient.cancel("get_team_player");
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // a load that onStop cancelled never called back, so it is still pending
        if (playersPending) {
            getTeamPlayer(team);
        }
    }
}
