/*
 * Loads the players of the passed team, lets the user toggle any of them into selectedPlayers, and
 * on Next hands the picked list to CaptainSelectionActivity. When that screen returns RESULT_OK,
 * its result intent gets the team added under Selected Team and becomes this activity's result
 * before it closes. A cancelled captain screen leaves this one open with the selection kept. The
 * list request is cancelled in onStop and sent again on restart if no players have arrived.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;
import utils.AppUtils;

/**
 * Picks the playing squad of "selected_team_name" from the team's players, then its captain and
 * keeper (CaptainSelectionActivity). The caller gets CaptainSelectionActivity's result: the
 * squad as "player_list" with "captain_id", "player_captain", "extra_keeper_id" and
 * "extra_substitute_id".
 */
public class PlayingSquadActivityNew extends BaseActivity {
    public static final int REQUEST_CAPTAIN = 1;
    public static final int PAGE_SIZE = 500;

    public RecyclerView rvPlayers;
    public TextView tvSelectedCount;
    public ProgressBar progressBar;
    public Button btnNext;

    public Team selectedTeam;
    public int tournamentId;
    /**
     * players holds the last server reply; selectedPlayers is kept apart from it and is not
     * cleared by a reload.
     */
    public ArrayList<Player> players = new ArrayList<>();
    public ArrayList<Player> selectedPlayers = new ArrayList<>();
    public BaseQuickAdapter<Player, BaseViewHolder> playerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing_squad_new);
        rvPlayers = findViewById(R.id.rvPlayers);
        tvSelectedCount = findViewById(R.id.tvSelectedCount);
        progressBar = findViewById(R.id.progressBar);
        btnNext = findViewById(R.id.btnNext);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        selectedTeam = getIntent().getParcelableExtra("selected_team_name");
        // -1 when no tournament_id was passed; the value is forwarded as it is to the captain
        // screen.
        tournamentId = getIntent().getIntExtra("tournament_id", -1);
        setTitle(selectedTeam != null ? selectedTeam.getName() : getString(R.string.match_playing_squad));

        // Rows read their selection from selectedPlayers at draw time, so a toggle only needs the
        // changed row redrawn.
        playerAdapter = new BaseQuickAdapter<Player, BaseViewHolder>(R.layout.raw_team_player, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, Player item) {
                helper.setText(R.id.tvPlayerName, item.getName());
                helper.itemView.setSelected(selectedPlayers.contains(item));
            }
        };
        rvPlayers.setLayoutManager(new LinearLayoutManager(this));
        rvPlayers.setAdapter(playerAdapter);
        rvPlayers.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Player player = playerAdapter.getData().get(position);
                // A second tap removes the player, so the selection never holds the same player
                // twice.
                if (selectedPlayers.contains(player)) {
                    selectedPlayers.remove(player);
                } else {
                    selectedPlayers.add(player);
                }
                playerAdapter.notifyItemChanged(position);
                updateSelectedCount();
            }
        });
        btnNext.setOnClickListener(v -> openCaptainSelection());
        // Shows a count of 0 before any player is loaded.
        updateSelectedCount();
        loadPlayers();
    }

    public final void updateSelectedCount() {
        tvSelectedCount.setText(getString(R.string.match_playing_squad) + " (" + selectedPlayers.size() + ")");
    }

    public final void loadPlayers() {
        // Without a team nothing is requested and the list stays empty.
        if (selectedTeam == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_team_player", NorviRex.apiService.getTeamPlayer(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), String.valueOf(selectedTeam.getPk_teamID()), PAGE_SIZE), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.log("getTeamPlayer err " + err);
                    AppUtils.showToast(PlayingSquadActivityNew.this, err.getMessage(), 1, false);
                    return;
                }
                // Cleared before parsing so a reload does not append; on a parse error the players
                // read so far are still shown.
                players.clear();
                try {
                    JSONArray array = response.getJsonArray();
                    for (int i = 0; i < array.length(); i++) {
                        players.add(new Player(array.getJSONObject(i), false));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                playerAdapter.setNewData(players);
            }
        });
    }

    /**
     * A squad needs at least two players: a striker and a non-striker.
     */
    public final void openCaptainSelection() {
        if (selectedPlayers.size() < 2) {
            AppUtils.showToast(this, getString(R.string.error_msg_please_select_any_player), 1, false);
            return;
        }
        // The captain screen gets the team, the picked players and empty substitute and
        // impact-player lists, so it starts with no substitutes or impact players chosen.
        Intent intent = new Intent(this, CaptainSelectionActivity.class);
        intent.putExtra("selected_team_name", selectedTeam);
        intent.putParcelableArrayListExtra("player_list", selectedPlayers);
        intent.putParcelableArrayListExtra("player_list_substitute", new ArrayList<Player>());
        intent.putParcelableArrayListExtra("extra_player_selected_list_impact_player", new ArrayList<Player>());
        intent.putExtra("tournament_id", tournamentId);
        startActivityForResult(intent, REQUEST_CAPTAIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is forwarded; otherwise the user stays here to adjust
        // the squad.
        if (requestCode == REQUEST_CAPTAIN && resultCode == RESULT_OK && data != null) {
            // The team is added to the captain screen's own result intent, so the caller receives
            // the squad details and the team in one result.
            data.putExtra("Selected Team", selectedTeam);
            setResult(RESULT_OK, data);
            finish();
        }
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
    protected void onRestart() {
        super.onRestart();
        // Reloads when the earlier request was cancelled in onStop or failed before any player
        // arrived.
        if (players.isEmpty()) {
            loadPlayers();
        }
    }

    @Override
    public void onStop() {
        // Cancelling here is what makes onRestart's reload necessary.
        ApiClient.cancel("get_team_player");
        super.onStop();
    }
}
