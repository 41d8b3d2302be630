/*
 * Asks the server what a team needs to finish at a chosen points-table position. onCreate reads
 * the tournament and parses the "teams" extra into two parallel lists. These lists feed the team
 * autocomplete, the opponent spinner and a position spinner numbered from 1 to the team count.
 * generateNrr checks the input, turns the typed team name and the opponent's spinner slot into ids
 * through those lists, and posts the request. showResult replaces the result area with one text
 * line per returned item.
 */
package com.norvirex.norvirex.tournament;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.GenerateNrrRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.TournamentModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.CalculateNrrBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * What a team needs in its next match to reach a points-table position: the team, the position,
 * the opponent, whether it bats or bowls first, and the target runs and overs go to
 * tournament/generate-nrr; the answer's lines ("title", "value") are listed below the form.
 * Callers pass "tournaments" (TournamentModel) and "teams" (the tournament's teams as JSON text,
 * each with "team_id" and "team_name").
 */
public class CalculateNRRActivityKt extends BaseActivity {
    public CalculateNrrBinding binding;
    public TournamentModel tournament;
    /**
     * teamIds and teamNames share indexes: entry i of each is the same team, and generateNrr and
     * the opponent spinner rely on that.
     */
    public ArrayList<Integer> teamIds = new ArrayList<>();
    public ArrayList<String> teamNames = new ArrayList<>();
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CalculateNrrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.tab_title_points_table));
        // May be null; the request then sends tournament id 0.
        tournament = getIntent().getParcelableExtra("tournaments");
        if (tournament != null) {
            binding.etTournamentName.setText(tournament.getName());
        }
        binding.etTournamentName.setEnabled(false);
        try {
            // A missing or malformed "teams" extra is caught below; the lists keep any teams
            // parsed before the failure, possibly none.
            JSONArray teams = new JSONArray(getIntent().getStringExtra("teams"));
            for (int i = 0; i < teams.length(); i++) {
                JSONObject team = teams.getJSONObject(i);
                teamIds.add(team.optInt("team_id"));
                // Falls back to "name" when "team_name" is absent: {"team_id":7,"name":"Lions"}
                // adds id 7 and "Lions"; a missing "team_id" adds 0.
                teamNames.add(team.optString("team_name", team.optString("name")));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        ArrayList<String> positions = new ArrayList<>();
        // One position per team: four teams give "1" to "4".
        for (int i = 1; i <= teamNames.size(); i++) {
            positions.add(String.valueOf(i));
        }
        binding.etTeamName.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, teamNames));
        binding.etTeamName.setThreshold(0);
        binding.spinPosition.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, positions));
        // The opponent spinner uses the same name list, so its selected position is also an index
        // into teamIds.
        binding.spinTeamNameB.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, teamNames));
        // Batting first is the default; the request encodes it as 1 and bowling first as 2.
        binding.rbBatFirst.setChecked(true);
        // Hidden until showResult fills it.
        binding.layDetail.setVisibility(View.GONE);
        binding.btnGenerateNRR.setOnClickListener(v -> generateNrr());
    }

    public final void generateNrr() {
        // The typed name must match a listed name exactly after trimming; if names repeat, the
        // first one's id is used.
        int teamIndex = teamNames.indexOf(binding.etTeamName.getText().toString().trim());
        if (teamIndex < 0) {
            binding.ilTeamName.setError(getString(R.string.msg_select_teams));
            return;
        }
        binding.ilTeamName.setError(null);
        // Runs and overs must both be filled before either is parsed.
        if (AppUtils.isEmptyString(binding.edtRuns.getText().toString().trim()) || AppUtils.isEmptyString(binding.edtOvers.getText().toString().trim())) {
            ToastUtils.showError(this, getString(R.string.error_enter_number));
            return;
        }
        // This is -1 when the spinner has no selection, for example when there are no teams, and
        // opponent id 0 is then sent.
        int againstIndex = binding.spinTeamNameB.getSelectedItemPosition();
        // Spinner positions start at 0, so picking the third entry, "3", sends position 3.
        GenerateNrrRequest request = new GenerateNrrRequest(tournament != null ? tournament.getTournamentId() : 0, teamIds.get(teamIndex),
                binding.spinPosition.getSelectedItemPosition() + 1, againstIndex >= 0 ? teamIds.get(againstIndex) : 0,
                binding.rbBatFirst.isChecked() ? 1 : 2, Integer.parseInt(binding.edtRuns.getText().toString().trim()),
                Integer.parseInt(binding.edtOvers.getText().toString().trim()));
        progressDialog = AppUtils.showProgressDialog(this, false);
        ApiClient.enqueue("generate_nrr", NorviRex.apiService.generateNrr(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The dialog is dismissed before the closing check so it never stays up after the
                // request.
                AppUtils.dismissDialog(progressDialog);
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("generate_nrr err " + err);
                    ToastUtils.showError(CalculateNRRActivityKt.this, err.getMessage());
                    return;
                }
                showResult(response);
            }
        });
    }

    public final void showResult(BaseResponse response) {
        // Clearing first means a repeated calculation replaces the old lines instead of adding to
        // them.
        binding.layDetail.removeAllViews();
        try {
            JSONArray lines = response.getJsonArray();
            // Each item becomes "title: value"; for example {"title":"Runs","value":"150"} shows
            // "Runs: 150".
            for (int i = 0; i < lines.length(); i++) {
                JSONObject line = lines.getJSONObject(i);
                TextView textView = new TextView(this);
                textView.setText(line.optString("title") + ": " + line.optString("value"));
                binding.layDetail.addView(textView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A non-empty message from the response is shown after the lines.
        if (!AppUtils.isEmptyString(response.getMessage())) {
            TextView message = new TextView(this);
            message.setText(response.getMessage());
            binding.layDetail.addView(message);
        }
        // Shown even when no lines were added.
        binding.layDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The up arrow and the back key both end here.
        super.onBackPressed();
        AppUtils.finishActivity(this);
    }
}
