package com.norvirex.norvirex.scorecardedit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.OnMatchOverClickListner;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.OverCommentaryData;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerDetail;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;
import utils.AppUtils;

/**
 * Edits a scorecard ball by ball: the overs of each inning (one tab per inning) come from the
 * server; a ball opens EditBallActivity, a batter or bowler ChangesPlayerActivityKt. Done sends
 * the edited balls (post-match-edit-sync); ScoringSyncCallback closes this screen with RESULT_OK.
 */
public class ScoreboardEditActivityKt extends BaseActivity implements OnMatchOverClickListner {
    public static final int REQUEST_EDIT_BALL = 1;
    public static final int REQUEST_CHANGE_PLAYER = 2;

    public TabLayout tabLayout;
    public ProgressBar progressBar;
    public RecyclerView rvOvers;
    public Button btnSave;

    public int matchId, matchInning, currentInning, teamIdA, teamIdB;
    public boolean isLive;
    public int selectedInning = 1;
    public int editedInning = 1;
    public String selectedBallType = "";
    public ArrayList<OverCommentaryData> overs = new ArrayList<>();
    public ArrayList<OverBall> editedBalls = new ArrayList<>();
    public OverEditScorecardAdapterKt overAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoreboard_edit);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tabLayout = findViewById(R.id.tabLayoutEditInnings);
        progressBar = findViewById(R.id.progressBarEdit);
        rvOvers = findViewById(R.id.rvEditOvers);
        btnSave = findViewById(R.id.btnSaveEdit);

        matchId = getIntent().getIntExtra("match_id", 0);
        matchInning = getIntent().getIntExtra("match_inning", 1);
        currentInning = getIntent().getIntExtra("current_inning", 1);
        teamIdA = getIntent().getIntExtra("teamId_A", 0);
        teamIdB = getIntent().getIntExtra("teamId_B", 0);
        isLive = getIntent().getBooleanExtra("extra_is_live", false);
        setTitle(getIntent().getStringExtra("team_A") + " vs " + getIntent().getStringExtra("team_B"));

        // Innings alternate between the two teams: 1 and 3 are team A's, 2 and 4 team B's.
        for (int inning = 1; inning <= currentInning; inning++) {
            tabLayout.addTab(tabLayout.newTab().setText(getIntent().getStringExtra(inning % 2 == 1 ? "team_A" : "team_B") + " " + inning));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedInning = tab.getPosition() + 1;
                loadOvers();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        rvOvers.setLayoutManager(new LinearLayoutManager(this));
        btnSave.setOnClickListener(v -> syncEdits());
        loadOvers();
    }

    public final int teamIdOfInning(int inning) {
        return inning % 2 == 1 ? teamIdA : teamIdB;
    }

    public final void loadOvers() {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_post_match_over_commentary", NorviRex.apiService.getPostMatchScorecardDetail(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), String.valueOf(matchId), String.valueOf(teamIdOfInning(selectedInning)), String.valueOf(selectedInning)), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.log("get over commentary err " + err);
                    AppUtils.showToast(ScoreboardEditActivityKt.this, err.getMessage(), 1, false);
                    return;
                }
                Object data = response.getData();
                overs = data instanceof JsonArray ? new Gson().fromJson((JsonArray) data, new TypeToken<ArrayList<OverCommentaryData>>() {
                }.getType()) : new ArrayList<>();
                overAdapter = new OverEditScorecardAdapterKt(R.layout.raw_over_commentary, overs, ScoreboardEditActivityKt.this, selectedInning);
                rvOvers.setAdapter(overAdapter);
            }
        });
    }

    @Override
    public void onBallClick(OverBall ball, int position, int parentPosition, int inning) {
        // A wicket ball is edited on the out screen (out type, fielders, bowler); any other on the ball screen.
        Intent intent = new Intent(this, ball.isOut() ? EditBallOutActivity.class : EditBallActivity.class);
        intent.putExtra("match_id", matchId);
        intent.putExtra("is_edit_score", true);
        intent.putExtra("position", position);
        intent.putExtra("extra_parent_position", parentPosition);
        intent.putExtra("extra_ball_statistics", ball);
        startActivityForResult(intent, REQUEST_EDIT_BALL);
    }

    @Override
    public void onBatsmanClick(PlayerDetail player, int position, int parentPosition, int inning) {
        Intent intent = new Intent(this, ChangesPlayerActivityKt.class);
        intent.putExtra("extra_player", player);
        intent.putExtra("teamId", teamIdOfInning(inning));
        intent.putExtra("match_id", matchId);
        intent.putExtra("position", position);
        intent.putExtra("extra_parent_position", parentPosition);
        startActivityForResult(intent, REQUEST_CHANGE_PLAYER);
    }

    /**
     * Called by BallTypeSelectionFragment: the ball type chosen for the ball being edited.
     */
    public void onBallTypeSelected(String ballType) {
        selectedBallType = ballType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_EDIT_BALL) {
            OverBall ball = data.getParcelableExtra("extra_ball_statistics");
            int position = data.getIntExtra("position", 0);
            int parentPosition = data.getIntExtra("extra_parent_position", 0);
            if (ball != null && parentPosition < overs.size() && position < overs.get(parentPosition).getBalls().size()) {
                editedBalls.remove(overs.get(parentPosition).getBalls().set(position, ball)); // an edit made before on this ball is replaced
                editedBalls.add(ball);
                editedInning = selectedInning;
                overAdapter.notifyItemChanged(parentPosition);
            }
        } else if (requestCode == REQUEST_CHANGE_PLAYER) {
            // The batter picked takes the old one's place in that over's balls (as EditBallActivity does for a bowler).
            Player picked = data.getParcelableExtra("Selected Player");
            int position = data.getIntExtra("position", 0);
            int parentPosition = data.getIntExtra("extra_parent_position", 0);
            if (picked != null && parentPosition < overs.size() && position < overs.get(parentPosition).getBatsmen().size()) {
                PlayerDetail batter = overs.get(parentPosition).getBatsmen().get(position);
                int oldId = batter.getPlayerId() != null ? batter.getPlayerId() : 0;
                for (OverBall ball : overs.get(parentPosition).getBalls()) {
                    if (ball.getSbPlayerID() != oldId && ball.getNsbPlayerID() != oldId && ball.getDismissPlayerId() != oldId) {
                        continue;
                    }
                    if (ball.getSbPlayerID() == oldId) {
                        ball.setSbPlayerID(picked.getPkPlayerId());
                        ball.setBatsmanName(picked.getName());
                    }
                    if (ball.getNsbPlayerID() == oldId) {
                        ball.setNsbPlayerID(picked.getPkPlayerId());
                        ball.setBatsmanBName(picked.getName());
                    }
                    if (ball.getDismissPlayerId() == oldId) {
                        ball.setDismissPlayerId(picked.getPkPlayerId());
                    }
                    ball.setEdit(true);
                    editedInning = selectedInning;
                    if (!editedBalls.contains(ball)) {
                        editedBalls.add(ball);
                    }
                }
                batter.setPlayerId(picked.getPkPlayerId());
                batter.setPlayerName(picked.getName());
                batter.setEdited(true);
                overAdapter.notifyItemChanged(parentPosition);
            }
        }
    }

    /**
     * The edited balls go to the server, which rebuilds the scorecard from them.
     */
    public final void syncEdits() {
        if (editedBalls.isEmpty()) {
            finish();
            return;
        }
        JsonObject request = new JsonObject();
        request.addProperty("match_id", matchId);
        request.addProperty("inning", editedInning);
        request.add("balls", new Gson().toJsonTree(editedBalls));
        Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("syc_scoring_data", NorviRex.apiService.syncScoringAfterEdit(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ScoringSyncCallback(dialog, this));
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
    public void onStop() {
        ApiClient.cancel("get_post_match_over_commentary");
        super.onStop();
    }
}
