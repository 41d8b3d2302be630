/*
 * Collects the inputs for curated insights of a match not yet played. onCreate hides the
 * match-data section and the Next button until both teams are chosen. Each team slot starts
 * TeamSelectionActivity for a result under its own request code, and onActivityResult puts the
 * returned Team in the slot that code names. openInsights reads the typed fields and resolves the
 * city and ground names through the local store. It then starts UpcomingMatchInsightsActivityKt
 * with the teams, overs, ids, ball type and entry tag.
 */
package com.norvirex.norvirex.insights;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.TeamSelectionActivity;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.Team;

import app.binding.CuratedInsightsMatchDetailsBinding;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Match details for curated insights of a match not yet played: the two teams (picked in the
 * curated-insights flow of TeamSelectionActivity), the city, ground, overs and ball type; Next opens
 * UpcomingMatchInsightsActivityKt with them. "pro_from_tag" names the entry point.
 */
public class GenerateCuratedInsightsMatchDetailsActivity extends BaseActivity {

    /**
     * These request codes tell onActivityResult which slot the picked team fills. A team's row and
     * its change button share one code, so both lead to the same slot.
     */
    private static final int REQUEST_TEAM_A = 1;
    private static final int REQUEST_TEAM_B = 2;

    private CuratedInsightsMatchDetailsBinding binding;
    private Team teamA;
    private Team teamB;
    /**
     * Stays empty unless the caller sent "pro_from_tag"; it is forwarded unchanged to the insights
     * screen.
     */
    private String proFromTag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CuratedInsightsMatchDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent().hasExtra("pro_from_tag")) {
            proFromTag = getIntent().getStringExtra("pro_from_tag");
        }
        // The match inputs and the Next row become visible only once both teams are set (see
        // onActivityResult). Save-for-later is not made visible anywhere in this class.
        binding.layoutMatchData.setVisibility(View.GONE);
        binding.layoutButtonSaveOrNext.setVisibility(View.GONE);
        binding.btnSaveForLater.setVisibility(View.GONE);
        // Leather starts checked, so openInsights sends "LEATHER" unless the user picks tennis or
        // another option.
        binding.rbLeather.setChecked(true);
        binding.lnrTeamA.setOnClickListener(v -> openTeamSelection(REQUEST_TEAM_A));
        binding.btnChangeTeamA.setOnClickListener(v -> openTeamSelection(REQUEST_TEAM_A));
        binding.lnrTeamB.setOnClickListener(v -> openTeamSelection(REQUEST_TEAM_B));
        binding.btnChangeTeamB.setOnClickListener(v -> openTeamSelection(REQUEST_TEAM_B));
        binding.btnNext.setOnClickListener(v -> openInsights());
    }

    private void openTeamSelection(int requestCode) {
        Intent intent = new Intent(this, TeamSelectionActivity.class);
        intent.putExtra("activity_title", getString(R.string.title_activity_select_team));
        intent.putExtra("isCuratedInsightsFlow", true);
        startActivityForResult(intent, requestCode);
        AppUtils.applyActivityTransition(this, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing result or a result without "Selected Team" leaves both slots
        // as they were.
        if (resultCode != RESULT_OK || data == null || !data.hasExtra("Selected Team")) {
            return;
        }
        Team team = data.getParcelableExtra("Selected Team");
        if (requestCode == REQUEST_TEAM_A) {
            teamA = team;
            binding.tvTeamAName.setText(team.getName());
            AppUtils.loadImage(this, team.getTeamLogoUrl(), binding.imgTeamA, true, false, -1, false, null, "", "");
        } else if (requestCode == REQUEST_TEAM_B) {
            teamB = team;
            binding.tvTeamBName.setText(team.getName());
            AppUtils.loadImage(this, team.getTeamLogoUrl(), binding.imgTeamB, true, false, -1, false, null, "", "");
        }
        // Either pick order works: choosing team B first and then team A still ends with both set,
        // and only then do the sections appear. Picking a team again just replaces that slot.
        if (teamA != null && teamB != null) {
            binding.layoutMatchData.setVisibility(View.VISIBLE);
            binding.layoutButtonSaveOrNext.setVisibility(View.VISIBLE);
        }
    }

    private void openInsights() {
        // A guard for the Next action, which needs both teams; without them the user gets an error
        // toast and nothing is started.
        if (teamA == null || teamB == null) {
            ToastUtils.showToast(this, getString(R.string.error_select_teams));
            return;
        }
        String cityName = binding.edtCityTown.getText().toString().trim();
        String groundName = binding.edtGround.getText().toString().trim();
        // An empty name skips the lookup: the city becomes -1 and the ground null. Otherwise the
        // local store resolves the trimmed typed name.
        int cityId = AppUtils.isEmptyString(cityName) ? -1 : NorviRex.getInstance().localStore.getCityIdByName(cityName);
        Ground ground = AppUtils.isEmptyString(groundName) ? null : NorviRex.getInstance().localStore.getGroundByName(groundName);
        // Tennis is checked first, then leather; with neither checked the type is "OTHER". For
        // example, the default state sends "LEATHER".
        String ballType = binding.rbTennis.isChecked() ? "TENNIS" : binding.rbLeather.isChecked() ? "LEATHER" : "OTHER";

        Intent intent = new Intent(this, UpcomingMatchInsightsActivityKt.class);
        intent.putExtra("isCuratedInsightsFlow", true);
        intent.putExtra("team_A", teamA);
        intent.putExtra("team_B", teamB);
        // Overs travel as the trimmed text, not a number, so an empty field sends an empty string.
        intent.putExtra("overs", binding.etOvers.getText().toString().trim());
        // Any city id not above zero is sent as -1. An empty city already gives -1, and a store
        // result of 0 also becomes -1.
        intent.putExtra("city_id", cityId > 0 ? cityId : -1);
        // A ground that did not resolve is sent with id -1.
        intent.putExtra("extra_ground_id", ground != null ? ground.getPkGroundId() : -1);
        // The typed ground name is sent even when no ground matched, so it goes along with ground
        // id -1.
        intent.putExtra("extra_ground_name", groundName);
        intent.putExtra("ball_type", ballType);
        intent.putExtra("pro_from_tag", proFromTag);
        startActivity(intent);
        AppUtils.applyActivityTransition(this, true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
