/*
 * Lets the user pick a replacement bowler, fielder or batsman from a three-column grid of squad
 * players and returns the pick to the caller. onCreate reads the mode flags, the current player,
 * team, match and two positions from intent extras, then sets the title and a heading that
 * highlights the current player's name. Bowler and fielder changes load the not-out squad, batsman
 * changes load the full squad. The loader pre-selects the current player and records it as
 * oldPlayer, a tap sets selectedPlayer, and Done returns both players with the positions as
 * RESULT_OK.
 */
package com.norvirex.norvirex.scorecardedit;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.binding.ChangesPlayerBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerDetail;

import utils.AppUtils;

import java.util.ArrayList;

public final class ChangesPlayerActivityKt extends BaseActivity {
        /**
         * The player being replaced; every branch of onCreate reads its name.
         */
        public PlayerDetail playerDetail;
        public int teamId;
        public int matchId;
        /**
         * Null until the user taps a cell; the pre-selection alone does not set it, so Done does
         * nothing until a tap.
         */
        public Player selectedPlayer;
        /**
         * Squad entry whose id matches playerDetail, or null if none matches; returned as
         * extra_old_player.
         */
        public Player oldPlayer;
        /**
         * This value and parentPosition are only echoed back in the result.
         */
        public int position;
        public int parentPosition;
        public boolean isBowlerChange;
        public boolean isFielderChange;
        /**
         * Null until loadBatsmen or loadBowlers runs; Done checks it.
         */
        public PlayerSelectionAdapter adapter = null;
        /**
         * Tap positions index into this list, so it must stay the same list the adapter shows.
         */
        public ArrayList<Player> players;
        public ChangesPlayerBinding binding;

        public ChangesPlayerActivityKt() {
            super();
            // Starts empty so getPlayers returns a list before a loader runs.
            this.players = new ArrayList<>();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ChangesPlayerBinding binding = ChangesPlayerBinding.inflate(this.getLayoutInflater());
            this.binding = binding;
            this.setContentView(binding.getRoot());
            Bundle extras = this.getIntent().getExtras();
            // Each missing extra falls back to false, null or 0.
            this.isBowlerChange = extras != null ? extras.getBoolean("extra_is_bowler_change") : false;
            extras = this.getIntent().getExtras();
            this.isFielderChange = extras != null ? extras.getBoolean("extra_fielder_change") : false;
            extras = this.getIntent().getExtras();
            this.playerDetail = extras != null ? (PlayerDetail) extras.getParcelable("extra_player") : null;
            extras = this.getIntent().getExtras();
            this.teamId = extras != null ? extras.getInt("teamId") : 0;
            extras = this.getIntent().getExtras();
            this.matchId = extras != null ? extras.getInt("match_id") : 0;
            extras = this.getIntent().getExtras();
            this.position = extras != null ? extras.getInt("position") : 0;
            extras = this.getIntent().getExtras();
            this.parentPosition = extras != null ? extras.getInt("extra_parent_position") : 0;

            ActionBar actionBar = this.getSupportActionBar();
            // Zero elevation removes the shadow under the action bar.
            actionBar.setElevation(0.0F);
            actionBar = this.getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);

            RecyclerView recyclePlayers = this.binding.recyclePlayers;
            // Three columns.
            recyclePlayers.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            // If both flags are set, the bowler mode wins.
            if (this.isBowlerChange) {
                this.setTitle(this.getString(R.string.title_change_bowler));

                TextView tvTopTitle = this.binding.tvTopTitle;
                int messageRes = R.string.chnange_bower_top_msg;
                Object[] formatArgs = new Object[1];
                formatArgs[0] = this.playerDetail.getPlayerName();
                // The name is formatted into the message and then highlighted inside it by
                // AppUtils.getHighlightedText.
                String message = this.getString(messageRes, formatArgs);
                String playerName = this.playerDetail.getPlayerName();
                tvTopTitle.setText(AppUtils.getHighlightedText(this, message, playerName));
                this.loadBowlers();
            } else if (this.isFielderChange) {
                this.setTitle(this.getString(R.string.title_change_fielder));

                TextView tvTopTitle = this.binding.tvTopTitle;
                int messageRes = R.string.chnange_fielder_top_msg;
                Object[] formatArgs = new Object[1];
                formatArgs[0] = this.playerDetail.getPlayerName();
                String message = this.getString(messageRes, formatArgs);
                String playerName = this.playerDetail.getPlayerName();
                tvTopTitle.setText(AppUtils.getHighlightedText(this, message, playerName));
                // A fielder change uses the same not-out list as a bowler change.
                this.loadBowlers();
            } else {
                this.setTitle(this.getString(R.string.title_change_batsman));

                TextView tvTopTitle = this.binding.tvTopTitle;
                int messageRes = R.string.chnange_batsman_top_msg;
                Object[] formatArgs = new Object[1];
                formatArgs[0] = this.playerDetail.getPlayerName();
                String message = this.getString(messageRes, formatArgs);
                String playerName = this.playerDetail.getPlayerName();
                tvTopTitle.setText(AppUtils.getHighlightedText(this, message, playerName));
                this.loadBatsmen();
            }

            this.binding.btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Ignored until a player has been tapped after loading.
                    if (ChangesPlayerActivityKt.this.adapter != null && ChangesPlayerActivityKt.this.selectedPlayer != null) {
                        Intent intent = new Intent();
                        intent.putExtra("Selected Player", ChangesPlayerActivityKt.this.selectedPlayer);
                        intent.putExtra("extra_old_player", ChangesPlayerActivityKt.this.oldPlayer);
                        intent.putExtra("position", ChangesPlayerActivityKt.this.position);
                        intent.putExtra("extra_parent_position", ChangesPlayerActivityKt.this.parentPosition);
                        // The extras pass back both positions unchanged, so the caller can locate
                        // the row that was edited.
                        ChangesPlayerActivityKt.this.setResult(RESULT_OK, intent);
                        ChangesPlayerActivityKt.this.finish();
                    }

                }
            });
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // android.R.id.home is the up arrow enabled above.
            if (item.getItemId() == android.R.id.home) {
                this.finish();
            }

            return super.onOptionsItemSelected(item);
        }

        public final void loadBatsmen() {
            // Loads the whole squad for this team and match.
            this.players = NorviRex.getInstance().getLocalStore().getSquadPlayers(this.teamId, this.matchId, "");
            this.adapter = new PlayerSelectionAdapter(R.layout.raw_team_player_grid_activity, this.players, this);

            this.binding.recyclePlayers.setAdapter(this.adapter);
            int i = 0;

            // Scans for the first player whose id equals the current player's; for example, an id
            // of 12 matching the third entry sets oldPlayer to it and selects position 2. A null
            // id never matches, so nothing is pre-selected.
            for (int size = this.players.size(); i < size; ++i) {
                Integer playerId = this.playerDetail.getPlayerId();
                if (playerId != null && playerId.intValue() == this.players.get(i).getPkPlayerId()) {
                    this.oldPlayer = this.players.get(i);
                    PlayerSelectionAdapter playerAdapter = this.adapter;
                    playerAdapter.setSelectedPosition(i);
                    break;
                }
            }

            PlayerSelectionAdapter playerAdapter = this.adapter;
            // Redraws the grid so the pre-selected cell shows as selected.
            playerAdapter.notifyDataSetChanged();

            this.binding.recyclePlayers.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped position indexes the same players list the adapter displays.
                    ChangesPlayerActivityKt.this.selectedPlayer = ChangesPlayerActivityKt.this.players.get(position);
                    PlayerSelectionAdapter selectionAdapter = ChangesPlayerActivityKt.this.adapter;
                    selectionAdapter.setSelectedPosition(position);
                    selectionAdapter = ChangesPlayerActivityKt.this.adapter;
                    // A full refresh redraws both the previously selected cell and the new one.
                    selectionAdapter.notifyDataSetChanged();
                }
            });
        }

        public final void loadBowlers() {
            // Loads the squad through getSquadPlayersNotOut instead of the whole squad; the rest
            // matches loadBatsmen.
            this.players = NorviRex.getInstance().getLocalStore().getSquadPlayersNotOut(this.teamId, this.matchId, "");


            this.adapter = new PlayerSelectionAdapter(R.layout.raw_team_player_grid_activity, this.players, this);

            this.binding.recyclePlayers.setAdapter(this.adapter);
            int i = 0;

            // Same first-match scan as in loadBatsmen; a null id leaves oldPlayer null.
            for (int size = this.players.size(); i < size; ++i) {
                Integer playerId = this.playerDetail.getPlayerId();
                if (playerId != null && playerId.intValue() == this.players.get(i).getPkPlayerId()) {
                    this.oldPlayer = this.players.get(i);
                    PlayerSelectionAdapter playerAdapter = this.adapter;
                    playerAdapter.setSelectedPosition(i);
                    break;
                }
            }

            PlayerSelectionAdapter playerAdapter = this.adapter;
            playerAdapter.notifyDataSetChanged();

            this.binding.recyclePlayers.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same tap handling as in loadBatsmen.
                    ChangesPlayerActivityKt.this.selectedPlayer = ChangesPlayerActivityKt.this.players.get(position);
                    PlayerSelectionAdapter selectionAdapter = ChangesPlayerActivityKt.this.adapter;
                    selectionAdapter.setSelectedPosition(position);
                    selectionAdapter = ChangesPlayerActivityKt.this.adapter;
                    selectionAdapter.notifyDataSetChanged();
                }
            });
        }

        public final PlayerSelectionAdapter getAdapter() {
            return adapter;
        }

        public final ArrayList<Player> getPlayers() {
            return players;
        }

        /**
         * Lets code holding this activity set the player that Done returns.
         */
        public final void setSelectedPlayer(Player selectedPlayer) {
            this.selectedPlayer = selectedPlayer;
        }

}
