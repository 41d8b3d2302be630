/*
 * Lets the user name the toss winner, by tapping a team or by a random virtual toss, and then
 * whether that team bats or bowls first. onCreate reads the match and both teams from the
 * launching intent and hides the bat/bowl choice until selectTossWinner reveals it. btnPlay
 * refuses to go on until both tossWonTeamId and isBatFirst are set. It then writes the toss to the
 * match row, moves the score row of the side fielding first to inning 2, and forwards every
 * incoming extra plus the updated match before closing.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Team;

import java.util.Random;

import butterknife.ButterKnife;
import utils.AppUtils;

/**
 * The toss of a new match: which team won it and whether it bats or bowls first. Play saves the
 * toss on the match and opens the start of the first inning with the extras this screen got.
 */
public class TossActivity extends BaseActivity {
    CircleImageView ivTeamA;
    CircleImageView ivTeamB;
    TextView tvSelectedTeamA;
    TextView tvSelectedTeamB;
    TextView tvBat;
    TextView tvBall;
    /**
     * Holds the bat/bowl choice; it stays gone until selectTossWinner shows it, so no side can be
     * picked before a winner.
     */
    LinearLayout LayoutForOptSelection;
    LinearLayout relTeamA;
    LinearLayout rel_ivTeamB;
    LinearLayout relBat;
    LinearLayout relBall;
    RelativeLayout rel_child_bat;
    RelativeLayout rel_child_bowl;
    FloatingActionButton fabVirtualToss;
    Button btnVirtualToss;

    public Match match;
    public Team teamA, teamB;
    /**
     * 0 until a team is picked; then the id of the toss winner.
     */
    public int tossWonTeamId;
    /**
     * null until picked; true when the toss winner bats first.
     */
    public Boolean isBatFirst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toss);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Any of these extras may be absent, leaving the field null; the matching team label is
        // then left unset.
        match = getIntent().getParcelableExtra("match");
        teamA = getIntent().getParcelableExtra("team_A");
        teamB = getIntent().getParcelableExtra("team_B");
        if (teamA != null) {
            tvSelectedTeamA.setText(teamA.getName());
        }
        if (teamB != null) {
            tvSelectedTeamB.setText(teamB.getName());
        }
        LayoutForOptSelection.setVisibility(View.GONE);
    }

    public void rel_teamA(View view) {
        selectTossWinner(teamA);
    }

    public void rel_teamB(View view) {
        selectTossWinner(teamB);
    }

    /**
     * Compares by reference with teamA and teamB, so exactly one team row ends up highlighted. A
     * null team, such as one from a missing extra, leaves every state unchanged. Picking again
     * only switches the winner and keeps any bat/bowl choice already made.
     */
    public final void selectTossWinner(Team team) {
        if (team == null) {
            return;
        }
        tossWonTeamId = team.getPk_teamID();
        relTeamA.setSelected(team == teamA);
        rel_ivTeamB.setSelected(team == teamB);
        LayoutForOptSelection.setVisibility(View.VISIBLE);
    }

    /**
     * Has the public void (View) shape a layout onClick attribute needs; rel_child_bowl mirrors
     * it, and after the first tap exactly one side is selected.
     */
    public void rel_child_bat(View view) {
        isBatFirst = true;
        rel_child_bat.setSelected(true);
        rel_child_bowl.setSelected(false);
    }

    public void rel_child_bowl(View view) {
        isBatFirst = false;
        rel_child_bat.setSelected(false);
        rel_child_bowl.setSelected(true);
    }

    /**
     * A virtual toss picks the winner at random.
     */
    public void btnVirtualToss(View view) {
        // nextBoolean gives each team even odds; if the drawn team is null, nothing is selected.
        selectTossWinner(new Random().nextBoolean() ? teamA : teamB);
    }

    public void btnPlay(View view) {
        if (tossWonTeamId == 0 || isBatFirst == null) {
            AppUtils.showToast(this, getString(R.string.error_win_select_team), 1, false);
            return;
        }
        // Both teams must be set here. Example: teamA id 11, teamB id 22, the toss won by 22 and
        // bowling chosen; otherTeamId is 11, and 11 is stored as the bat-first team.
        int otherTeamId = tossWonTeamId == teamA.getPk_teamID() ? teamB.getPk_teamID() : teamA.getPk_teamID();
        match.setFkTossWonTeamID(tossWonTeamId);
        match.setFkBatFirstTeamID(isBatFirst ? tossWonTeamId : otherTeamId);
        // Saves the match's full values under its own id in the local store before the next screen
        // opens.
        NorviRex.localStore.updatePlayerRow(match.getPkMatchId(), match.getContentValueAll());
        // The side fielding first bats in the match's second innings (a score row's inning is the match's innings number).
        for (String key : new String[]{"bat_match_detail", "bowl_match_detail"}) {
            MatchScore score = getIntent().getParcelableExtra(key);
            if (score != null && score.getFkTeamId() != match.getFkBatFirstTeamID()) {
                score.setInning(2);
                NorviRex.localStore.updateWicketRow(score.getPkMatchDetId(), score.getContentValues());
                // Puts the changed row back on this intent, so the extras copied below carry
                // inning 2 and not the old value.
                getIntent().putExtra(key, score);
            }
        }

        Intent intent = new Intent(this, StartInningsActivity.class);
        if (getIntent().getExtras() != null) {
            // Copied first, so the match put next replaces any incoming "match" extra with the one
            // holding the toss.
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra("match", match);
        intent.putExtra("FromStartMatch", true);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so leaving the next screen does not
        // return here.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow, enabled in onCreate, acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
