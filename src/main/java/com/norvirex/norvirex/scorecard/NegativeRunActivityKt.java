package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;

import utils.AppUtils;

/**
 * Negative runs: runs taken off one team's total, with a reason. Returns "run", "teamId" and the
 * reason as "extra_end_reason", as the penalty run screen does.
 */
public class NegativeRunActivityKt extends BaseActivity {
    public MatchScore battingTeamDetail, bowlingTeamDetail;
    public Match match;
    public RadioButton rbBattingTeam, rbBowlingTeam;
    public EditText etRuns, etReason;
    public Button btnDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_negative_run);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        battingTeamDetail = getIntent().getParcelableExtra("bat_match_detail");
        bowlingTeamDetail = getIntent().getParcelableExtra("bowl_match_detail");
        match = getIntent().getParcelableExtra("match");
        rbBattingTeam = findViewById(R.id.rbNegativeBattingTeam);
        rbBowlingTeam = findViewById(R.id.rbNegativeBowlingTeam);
        etRuns = findViewById(R.id.etNegativeRuns);
        etReason = findViewById(R.id.etNegativeRunReason);
        btnDone = findViewById(R.id.btnNegativeRunDone);
        rbBattingTeam.setText(AppUtils.getTeamName(match, battingTeamDetail));
        rbBowlingTeam.setText(AppUtils.getTeamName(match, bowlingTeamDetail));
        rbBattingTeam.setChecked(true);
        btnDone.setOnClickListener(v -> done());
    }

    public final void done() {
        String runs = etRuns.getText() == null ? "" : etRuns.getText().toString().trim();
        if (AppUtils.isEmptyString(runs) || Integer.parseInt(runs) <= 0) {
            etRuns.setError(getString(R.string.error_enter_run));
            return;
        }
        MatchScore team = rbBowlingTeam.isChecked() ? bowlingTeamDetail : battingTeamDetail;
        Intent intent = new Intent();
        intent.putExtra("run", Integer.parseInt(runs));
        intent.putExtra("teamId", team.getFkTeamId());
        intent.putExtra("extra_end_reason", etReason.getText() == null ? "" : etReason.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
