/*
 * Shows a team's squad, narrowed by the kind of pick, and returns the chosen player to the caller.
 * onCreate reads the pick type, match and team from the intent, sets up the list and search box,
 * and calls loadPlayers. loadPlayers asks the local store for the candidates and passes them
 * through filterPlayers into the adapter. A tap stores selectedPlayer. btnDone, btnAllOut,
 * onDeclareInningSelected and substituteImpactPlayer each finish with RESULT_OK and an intent
 * copied from the incoming extras by resultIntent. Players added through AddPlayerActivity are
 * sent to the team, then to the match squad, written to the local tables, and the list is
 * reloaded.
 */
package com.norvirex.norvirex.matches;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Locale;

import app.api.ApiCallback;
import app.api.ApiClient;
import butterknife.ButterKnife;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Picks one player of a team for the scoring screens: a batter (striker, non-striker, the next
 * batter after a wicket, a replacement), a bowler (first, next over, replacement) or a keeper.
 * "select_bowler" names the pick; the chosen player goes back as "Selected Player" together with
 * the extras this screen was started with.
 */
public class TeamPlayerActivity extends BaseActivity {
    RecyclerView mRecyclerView;
    RecyclerView recyclerViewImpactPlayer;
    LinearLayout layImpactPlayer;
    TextView tvSelectBowlerForOver;
    Button btnDone;
    Button btnAllOut;
    CardView viewSearch;
    EditText edSearch;
    ImageView ivCross;
    Button btnAddPlayer;
    LinearLayout layTop;

    /**
     * The "select_bowler" extra. isBowlerSelection and the All out button test it ignoring case;
     * null counts as a batter pick.
     */
    public String selectionType;
    public Match match;
    /**
     * matchId falls back to the match's own id when "match_id" is missing, and to 0 when both are
     * missing. teamId defaults to 0.
     */
    public int matchId, teamId;
    /**
     * The full candidate list from the local store. The adapter holds only the filtered copy, so
     * adapter positions need not match positions here.
     */
    public ArrayList<Player> players = new ArrayList<>();
    /**
     * Rows are compared with this by player id, not by reference, so the highlight follows the
     * same player into a rebuilt or filtered list.
     */
    public Player selectedPlayer;
    /**
     * Adapter position of the last tap, -1 before any tap; it indexes the filtered list, not
     * players.
     */
    public int selectedPosition = -1;
    public BaseQuickAdapter<Player, BaseViewHolder> playerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_player);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        selectionType = getIntent().getStringExtra("select_bowler");
        match = getIntent().getParcelableExtra("match");
        matchId = getIntent().getIntExtra("match_id", match != null ? match.getPkMatchId() : 0);
        teamId = getIntent().getIntExtra("teamId", 0);
        if (getIntent().hasExtra("activity_title")) {
            setTitle(getIntent().getStringExtra("activity_title"));
        } else if (getIntent().hasExtra("team_name")) {
            setTitle(getIntent().getStringExtra("team_name"));
        }
        // All out is offered only when the next batter is picked after a wicket.
        btnAllOut.setVisibility("PlayerSelectionOut".equalsIgnoreCase(selectionType) ? View.VISIBLE : View.GONE);
        layImpactPlayer.setVisibility(View.GONE);
        // The over label shows only for a bowler-type pick that came with "next_over". For
        // example, next_over "5" gives the select_bowler text followed by " (5)".
        if (isBowlerSelection() && getIntent().hasExtra("next_over")) {
            tvSelectBowlerForOver.setVisibility(View.VISIBLE);
            tvSelectBowlerForOver.setText(getString(R.string.select_bowler) + " (" + getIntent().getStringExtra("next_over") + ")");
        } else {
            tvSelectBowlerForOver.setVisibility(View.GONE);
        }

        // Starts empty; loadPlayers fills it through filterPlayers.
        playerAdapter = new BaseQuickAdapter<Player, BaseViewHolder>(R.layout.raw_team_player, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, Player item) {
                helper.setText(R.id.tvPlayerName, item.getName());
                helper.itemView.setSelected(selectedPlayer != null && selectedPlayer.getPkPlayerId() == item.getPkPlayerId());
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(playerAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads from the adapter's filtered data, so the pick is the row the user saw.
                selectedPlayer = playerAdapter.getData().get(position);
                selectedPosition = position;
                playerAdapter.notifyDataSetChanged();
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit. The cross button sets empty text, which brings back
                // every player.
                filterPlayers(s.toString());
            }
        });
        ivCross.setOnClickListener(v -> edSearch.setText(""));
        // Must run after the adapter exists, because filterPlayers hands its result to the
        // adapter.
        loadPlayers();
    }

    /**
     * "Change Keeper" also counts as a bowler pick, so a keeper is chosen from the whole squad
     * rather than from the batters still to bat.
     */
    public final boolean isBowlerSelection() {
        return selectionType != null && (selectionType.equalsIgnoreCase("Bowler") || selectionType.equalsIgnoreCase("BowlerSelectionOverComplete")
                || selectionType.equalsIgnoreCase("ReplaceBowler") || selectionType.equalsIgnoreCase("Change Keeper"));
    }

    /**
     * Batters are the squad players who have not batted yet in this inning (and not the ids in
     * "player_ids"); bowlers are the whole squad, leaving out the bowler of the last over when the
     * next over's bowler is picked.
     */
    public final void loadPlayers() {
        // Starts from the caller's comma-separated "player_ids", or empty when that extra is empty
        // or missing.
        String ids = AppUtils.isEmptyString(getIntent().getStringExtra("player_ids")) ? "" : getIntent().getStringExtra("player_ids");
        if (isBowlerSelection()) {
            int bowlerId = getIntent().getIntExtra("bowler_id", 0);
            // Leaves out the last over's bowler, except when a keeper is chosen. For example, ids
            // "4,9" and bowler 12 give "4,9,12", and no ids give "12"; a bowler id of 0 adds
            // nothing.
            if (bowlerId > 0 && !"Change Keeper".equalsIgnoreCase(selectionType)) {
                ids = AppUtils.isEmptyString(ids) ? String.valueOf(bowlerId) : ids + "," + bowlerId;
            }
            players = NorviRex.localStore.getSquadPlayers(teamId, matchId, ids);
        } else {
            MatchScore batMatchDetail = getIntent().getParcelableExtra("bat_match_detail");
            // The inning comes from "current_inning", else from the batting score's inning, else
            // 1.
            int inning = getIntent().getIntExtra("current_inning", batMatchDetail != null ? batMatchDetail.getInning() : 1);
            String batted = NorviRex.localStore.getBattedPlayerIds(teamId, matchId, inning);
            if (!AppUtils.isEmptyString(batted)) {
                // Appends the players who have already batted, so ids "3" with batted "5,6" become
                // "3,5,6".
                ids = AppUtils.isEmptyString(ids) ? batted : ids + "," + batted;
            }
            players = NorviRex.localStore.getSquadPlayersNotOut(teamId, matchId, ids);
        }
        // Re-applies the current search text so a reload keeps the visible filter.
        filterPlayers(edSearch.getText() == null ? "" : edSearch.getText().toString());
    }

    public final void filterPlayers(String text) {
        ArrayList<Player> list = new ArrayList<>();
        for (Player player : players) {
            // Case-insensitive substring match in the device locale. An empty query keeps
            // everyone; once text is typed, players without a name are dropped. For example, "AR"
            // matches any name containing "ar".
            if (AppUtils.isEmptyString(text) || (player.getName() != null && player.getName().toLowerCase(Locale.getDefault()).contains(text.toLowerCase(Locale.getDefault())))) {
                list.add(player);
            }
        }
        playerAdapter.setNewData(list);
    }

    public void btnDone(View view) {
        // selectedPlayer is kept when a search hides its row, so Done can return a player who is
        // not listed at that moment.
        if (selectedPlayer == null) {
            AppUtils.showToast(this, getString(R.string.error_msg_please_select_any_player), 1, false);
            return;
        }
        // Starts from all the incoming extras, so the caller gets its own context back together
        // with the pick.
        Intent intent = resultIntent();
        intent.putExtra("Selected Player", selectedPlayer);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void btnAllOut(View view) {
        Intent intent = resultIntent();
        // All out returns no player, only this flag on top of the copied extras.
        intent.putExtra("extra_is_all_out", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void btnAddPlayer(View view) {
        Intent intent = new Intent(this, AddPlayerActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("team_name", NorviRex.localStore.getTeamById(teamId));
        intent.putExtra("match_id", matchId);
        intent.putExtra("match", match);
        // Request code 1 is the one onActivityResult checks for the returned players.
        startActivityForResult(intent, 1);
    }

    /**
     * The players AddPlayerActivity returns join the team, then this match's squad, as the Change
     * squad screen adds them; those the team call lists as not added are left out.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<Player> added = data == null ? null : data.getParcelableArrayListExtra("player_list");
            // With no list of players returned, the screen only reloads from the local store.
            if (added == null) {
                loadPlayers();
                return;
            }
            JsonArray ids = new JsonArray();
            for (Player player : added) {
                // The ids go to the team call as a JSON array of numbers.
                ids.add(player.getPkPlayerId());
            }
            ApiClient.enqueue("add_player_team", NorviRex.apiService.addPlayersToTeam(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), new AddPlayerToTeamRequest(ids, String.valueOf(teamId))), new ApiCallback() {
                @Override
                public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                    // On an error, no player from this batch reaches the squad.
                    if (errorResponse != null) {
                        ToastUtils.showError(TeamPlayerActivity.this, errorResponse.getMessage());
                        return;
                    }
                    // "not_added_players" lists the ids the team refused. A missing key gives
                    // null, and then every returned player goes on to the squad.
                    JsonArray notAdded = ((JsonObject) baseResponse.getData()).getAsJsonArray("not_added_players");
                    for (Player player : added) {
                        // JsonArray.contains compares elements by value, so each id is wrapped as
                        // a JsonPrimitive to match the array's entries. For example, with
                        // not_added [7], player 7 is skipped and player 8 goes to addToSquad.
                        if (notAdded == null || !notAdded.contains(new JsonPrimitive(player.getPkPlayerId()))) {
                            // Each player gets a separate squad call, so the list reloads once per
                            // accepted player.
                            addToSquad(player);
                        }
                    }
                }
            });
        }
    }

    public final void addToSquad(Player player) {
        ApiClient.enqueue("add_squad_player", NorviRex.apiService.addPlayerToPlayingSquad(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), matchId, teamId, player.getPkPlayerId(), 0, 0), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    ToastUtils.showError(TeamPlayerActivity.this, errorResponse.getMessage());
                    return;
                }
                // Local rows are written only after the server accepts the player.
                PlayingSquad row = new PlayingSquad();
                row.setFkMatchId(matchId);
                row.setFkTeamId(teamId);
                row.setFkPlayerId(player.getPkPlayerId());
                row.setPlayerName(player.getName());
                // The player row, the team mapping and the squad row are all written so that the
                // squad queries in loadPlayers find the new player.
                NorviRex.localStore.insertRows(NorviRexContract.UserMaster.TABLE, new ContentValues[]{player.getContentValue()});
                NorviRex.localStore.insertRows(NorviRexContract.TeamPlayerMapping.TABLE, new ContentValues[]{new TeamPlayerMapping(teamId, player.getPkPlayerId(), 0, player.getPlayerSkill()).getContentValue()});
                NorviRex.localStore.insertRecord(NorviRexContract.MatchPlayingSquad.TABLE, row.getContentValues());
                loadPlayers();
            }
        });
    }

    /**
     * Called by BattingStyleFragment and BowlingStyleFragment after a player's style is saved.
     */
    public void updatePlayer(Player player, int position) {
        // Replaces every entry with the same id in the full list, so a later filter shows the
        // updated player.
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).getPkPlayerId() == player.getPkPlayerId()) {
                players.set(i, player);
            }
        }
        // The position refers to the filtered adapter list and is used only while it is in range.
        if (position >= 0 && position < playerAdapter.getData().size()) {
            playerAdapter.setData(position, player);
        }
    }

    /**
     * Called by DeclareInningFragment: a declaration ends the inning instead of a batter coming in.
     */
    public void onDeclareInningSelected(boolean confirmed, int declareType) {
        // When the declaration is not confirmed, the screen stays open and nothing is returned.
        if (confirmed) {
            Intent intent = resultIntent();
            intent.putExtra("is_inning_end", true);
            intent.putExtra("inning_end_all_out", 0);
            // declareType 0 is reported as "Declared"; any other value is reported as "Forfeited".
            intent.putExtra("extra_end_reason", declareType == 0 ? "Declared" : "Forfeited");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Called by SelectPlayerBottomSheet: the impact player comes in for playerOut and is returned
     * as the selected player.
     */
    public void substituteImpactPlayer(Player impactPlayer, Player playerOut) {
        // Writes the local figures for both players, the incoming one first, before the result is
        // returned.
        NorviRex.getInstance().getLocalStore().updateBowlerFigures(matchId, teamId, impactPlayer.getPkPlayerId(), 1, 0);
        NorviRex.getInstance().getLocalStore().updateBowlerFigures(matchId, teamId, playerOut.getPkPlayerId(), 0, 1);
        // The returned player carries the impact-in mark along with
        // "extra_introduce_impact_player".
        impactPlayer.setIsImpactPlayerIn(1);
        Intent intent = resultIntent();
        intent.putExtra("Selected Player", impactPlayer);
        intent.putExtra("extra_introduce_impact_player", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final Intent resultIntent() {
        Intent intent = new Intent();
        // getExtras is null when the screen was started without extras; the result is then an
        // empty intent.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        return intent;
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
