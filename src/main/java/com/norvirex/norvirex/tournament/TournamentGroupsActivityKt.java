/*
 * Builds a form that creates or edits one group and submits it. onCreate wires the views and then
 * starts loadRounds and loadTeams side by side. loadRounds fills the round spinner and loadTeams
 * fills the multi-select team list, each when its response arrives. saveGroup later reads both
 * lists with the spinner position and the adapter's selected teams, so it can only succeed once
 * both loads have filled them. Every network callback checks isFinishing first, so a response that
 * arrives after the screen closes changes nothing.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Round;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.search.SearchTeamAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.AddGroupsBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Makes (or, with "extra_ground_id", renames and refills) a group of a tournament round: the
 * round from tournament/tournament-rounds, a group name and the teams ticked among the
 * tournament's teams, sent to tournament/add-tournament-group. The caller gets RESULT_OK.
 * Reads "tournament_id".
 */
public class TournamentGroupsActivityKt extends BaseActivity {
    public AddGroupsBinding binding;
    /**
     * Taken from "tournament_id". It is 0 when the caller leaves it out, and then 0 is sent in
     * every request.
     */
    public int tournamentId;
    /**
     * Taken from "extra_ground_id". A value above 0 makes saveGroup send it as "group_id". With 0
     * the key is left out, so the request asks for a new group.
     */
    public int groupId;
    /**
     * Kept in the same order as the spinner entries, so a spinner position is an index into this
     * list.
     */
    public ArrayList<Round> rounds = new ArrayList<>();
    /**
     * Rows of the team list, refilled by loadTeams. The click listener looks up a team by adapter
     * position, so this list must keep the adapter's row order.
     */
    public ArrayList<Team> teams = new ArrayList<>();
    public SearchTeamAdapter teamAdapter;
    /**
     * Shown while the save request runs and dismissed in its callback.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddGroupsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.create_points_table));
        tournamentId = getIntent().getIntExtra("tournament_id", 0);
        groupId = getIntent().getIntExtra("extra_ground_id", 0);
        // The search bar and the atRound view stay hidden on this screen; the round is chosen with
        // the spRounds spinner.
        binding.viewSearch.setVisibility(View.GONE);
        binding.atRound.setVisibility(View.GONE);

        teamAdapter = new SearchTeamAdapter(R.layout.raw_team_search, teams, this, true);
        // Lets several teams be ticked at once; saveGroup reads them back from the adapter's
        // selectedTeams.
        teamAdapter.multiSelect = true;
        binding.rvTeams.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTeams.setAdapter(teamAdapter);
        binding.rvTeams.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each tap hands the tapped team to the adapter's selectItem. Since position
                // indexes teams, the list and the adapter must hold the same rows.
                teamAdapter.selectItem(position, teams.get(position));
            }
        });
        binding.btnAdd.setOnClickListener(v -> saveGroup());
        // The two loads run on their own and may finish in either order; neither needs the other's
        // result.
        loadRounds();
        loadTeams();
    }

    public final void loadRounds() {
        ApiClient.enqueue("get_rounds", NorviRex.apiService.getTournamentRounds(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), tournamentId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // A response that comes after the screen starts closing is dropped, so no toast
                // appears and no view is touched.
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("get_rounds err " + err);
                    ToastUtils.showError(TournamentGroupsActivityKt.this, err.getMessage());
                    return;
                }
                // Names and rounds are added next to each other in the same loop, so spinner
                // position i always matches rounds.get(i). For example, three rounds give spinner
                // positions 0 to 2.
                ArrayList<String> names = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(response.getData().toString());
                    rounds.clear();
                    for (int i = 0; i < array.length(); i++) {
                        Round round = new Round(array.getJSONObject(i));
                        rounds.add(round);
                        names.add(round.getRoundName());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter is set even after a parse error, using the names read so far. An
                // empty list leaves the spinner with no selection, and saveGroup rejects that.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(TournamentGroupsActivityKt.this, android.R.layout.simple_spinner_dropdown_item, names);
                binding.spRounds.setAdapter(adapter);
            }
        });
    }

    public final void loadTeams() {
        ApiClient.enqueue("get_tournament_team", NorviRex.apiService.getTournamentTeam(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), tournamentId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("get_tournament_team err " + err);
                    ToastUtils.showError(TournamentGroupsActivityKt.this, err.getMessage());
                    return;
                }
                try {
                    JSONArray array = new JSONArray(response.getData().toString());
                    teams.clear();
                    for (int i = 0; i < array.length(); i++) {
                        teams.add(new Team(array.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Notified after the catch as well, so the list shows whatever teams were parsed
                // before an error.
                teamAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void saveGroup() {
        // The name is trimmed first, so a name of only spaces counts as empty.
        String groupName = binding.edtGroup.getText().toString().trim();
        if (AppUtils.isEmptyString(groupName)) {
            binding.ilGroup.setError(getString(R.string.error_please_enter_name));
            return;
        }
        // Clears an error left by an earlier attempt.
        binding.ilGroup.setError(null);
        int roundPosition = binding.spRounds.getSelectedItemPosition();
        // getSelectedItemPosition returns -1 when the spinner has no items, for example before
        // loadRounds returns or when the tournament has no rounds. The upper bound stops an index
        // past the end of rounds.
        if (roundPosition < 0 || roundPosition >= rounds.size()) {
            ToastUtils.showError(this, getString(R.string.standings_blank_stat));
            return;
        }
        JsonArray teamIds = new JsonArray();
        // Only the team ids are sent. For example, ticking teams with ids 3 and 8 gives team_ids
        // [3,8].
        for (Team team : teamAdapter.selectedTeams) {
            teamIds.add(team.getPk_teamID());
        }
        if (teamIds.size() == 0) {
            ToastUtils.showError(this, getString(R.string.msg_select_teams));
            return;
        }
        // Example body: {"tournament_id":5,"round_id":9,"group_name":"Group A","team_ids":[3,8]}.
        // In edit mode it also carries "group_id".
        JsonObject request = new JsonObject();
        request.addProperty("tournament_id", tournamentId);
        request.addProperty("round_id", rounds.get(roundPosition).getRoundId());
        if (groupId > 0) {
            request.addProperty("group_id", groupId);
        }
        request.addProperty("group_name", groupName);
        request.add("team_ids", teamIds);
        progressDialog = AppUtils.showProgressDialog(this, false);
        ApiClient.enqueue("add_tournament_group", NorviRex.apiService.addTournamentGroup(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The dialog is dismissed before the isFinishing check, so it closes on every
                // path.
                AppUtils.dismissDialog(progressDialog);
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    ToastUtils.showError(TournamentGroupsActivityKt.this, err.getMessage());
                    return;
                }
                // Tells the caller that the group was saved.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow takes the same exit path as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishActivity(this);
    }
}
