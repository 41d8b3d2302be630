/*
 * Keeps three hero slots (best batsman, best bowler, player of the tournament) and an awards list
 * in step with the server. onCreate wires each slot's edit and delete controls and calls
 * loadHeroes. loadHeroes fills every slot through setHeroFromJson and setHero and rebuilds the
 * awards list. Picks come back in onActivityResult: a hero pick goes straight into its slot, while
 * an award result is either saved by saveAward or only triggers a reload. The ids batsmanId,
 * bowlerId and heroId are the only state declareHeroes sends, so slot edits stay local until it
 * runs.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.SetTournamentHeroRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.ChangeTournamentHeroesBinding;
import app.binding.HeroesPlayerItemBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Sets a tournament's heroes: best batsman, best bowler and player of the tournament, each picked
 * from the tournament's leaderboards (TournamentHeroesSelectionActivity), and lists its other
 * awards (TournamentAddMoreAwardsActivityKt adds and edits them). "Declare" sends the three to
 * tournament/update-tournament-heroes; the caller gets RESULT_OK. Reads "tournament_id".
 */
public class TournamentHeroesChangeActivityKt extends BaseActivity {
    /**
     * The two request codes tell the two kinds of results apart in onActivityResult.
     */
    public static final int REQUEST_SELECT_HERO = 11;
    public static final int REQUEST_AWARD = 12;
    /**
     * Award-type keys. They are passed to the selection screen as "extra_award_type", come back
     * unchanged, and setHero matches them to pick the slot.
     */
    public static final String BATSMAN = "batsman";
    public static final String BOWLER = "bowler";
    public static final String HERO = "hero";

    public ChangeTournamentHeroesBinding binding;
    public int tournamentId;
    /**
     * Slot ids, where 0 means the slot is empty. setHero is the only method that writes them, and
     * declareHeroes sends them exactly as they are.
     */
    public int batsmanId;
    public int bowlerId;
    public int heroId;
    /**
     * Awards shown below the heroes, rebuilt in full by each loadHeroes. The edit click looks an
     * award up by adapter position.
     */
    public ArrayList<Player> awards = new ArrayList<>();
    public TournamentHeroesChangeAdapterKt awardsAdapter;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChangeTournamentHeroesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.set_tournament_heroes));
        tournamentId = getIntent().getIntExtra("tournament_id", 0);

        binding.rvGetTournamentAwards.setLayoutManager(new LinearLayoutManager(this));
        awardsAdapter = new TournamentHeroesChangeAdapterKt(R.layout.include_heroes_player_item, awards, this);
        binding.rvGetTournamentAwards.setAdapter(awardsAdapter);
        // Tapping a row does nothing; only the edit icon inside a row reacts.
        binding.rvGetTournamentAwards.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivEdit) {
                    Intent intent = new Intent(TournamentHeroesChangeActivityKt.this, TournamentAddMoreAwardsActivityKt.class);
                    intent.putExtra("tournament_id", tournamentId);
                    // The row's Player goes to the award screen under "filter_data_list", and that
                    // screen's reply comes back with REQUEST_AWARD.
                    intent.putExtra("filter_data_list", awards.get(position));
                    startActivityForResult(intent, REQUEST_AWARD);
                }
            }
        });

        binding.tvEditBatsman.setOnClickListener(v -> selectHero(BATSMAN));
        binding.tvEditBowler.setOnClickListener(v -> selectHero(BOWLER));
        binding.tvEditHero.setOnClickListener(v -> selectHero(HERO));
        // Deleting only empties the slot on screen and sets its id to 0. The server learns of it
        // at the next declare.
        binding.ivDeleteBatsman.setOnClickListener(v -> setHero(BATSMAN, 0, "", "", ""));
        binding.ivDeleteBowler.setOnClickListener(v -> setHero(BOWLER, 0, "", "", ""));
        binding.ivDeleteHero.setOnClickListener(v -> setHero(HERO, 0, "", "", ""));
        binding.btnAddAward.setOnClickListener(v -> {
            Intent intent = new Intent(this, TournamentAddMoreAwardsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            // No award extra is passed, so the award screen opens for a new award.
            startActivityForResult(intent, REQUEST_AWARD);
        });
        binding.btnDeclareHeroes.setOnClickListener(v -> declareHeroes());
        loadHeroes();
    }

    /**
     * The selection screen reads the id as "tournamentId", not "tournament_id". It returns the
     * awardType it was given, so the pick lands in the slot that asked for it.
     */
    public final void selectHero(String awardType) {
        Intent intent = new Intent(this, TournamentHeroesSelectionActivity.class);
        intent.putExtra("tournamentId", tournamentId);
        intent.putExtra("extra_award_type", awardType);
        startActivityForResult(intent, REQUEST_SELECT_HERO);
    }

    public final void loadHeroes() {
        // Every load shows the blocking dialog, both the first one and each reload after an award
        // change.
        progressDialog = AppUtils.showProgressDialog(this, false);
        ApiClient.enqueue("get_tournament_leaderboard_heroes", NorviRex.apiService.getTournamentLeaderboardHeroes(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), tournamentId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(progressDialog);
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("get_tournament_leaderboard_heroes err " + err);
                    ToastUtils.showError(TournamentHeroesChangeActivityKt.this, err.getMessage());
                    return;
                }
                try {
                    // The Gson object is turned into an org.json object so that missing keys can
                    // be read with the opt methods. A hero key that is missing or not an object
                    // gives null, and that slot is emptied.
                    JSONObject data = new JSONObject(((JsonObject) response.getData()).toString());
                    // Each load overwrites all three slots with the server's values. Picks or
                    // deletes not yet declared are lost when an award change triggers a reload.
                    setHeroFromJson(BATSMAN, data.optJSONObject("best_batsman"));
                    setHeroFromJson(BOWLER, data.optJSONObject("best_bowler"));
                    setHeroFromJson(HERO, data.optJSONObject("player_of_the_tournament"));
                    // The awards are rebuilt from scratch; a response without "awards" leaves the
                    // list empty.
                    awards.clear();
                    JSONArray awardArray = data.optJSONArray("awards");
                    if (awardArray != null) {
                        for (int i = 0; i < awardArray.length(); i++) {
                            awards.add(new Player(awardArray.getJSONObject(i), 0));
                        }
                    }
                    awardsAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void setHeroFromJson(String awardType, JSONObject hero) {
        if (hero == null) {
            setHero(awardType, 0, "", "", "");
        } else {
            // optInt gives 0 and optString gives "" for missing fields. A hero object without
            // "player_id" therefore gets id 0 and counts as an empty slot for declareHeroes.
            setHero(awardType, hero.optInt("player_id"), hero.optString("player_name"), hero.optString("team_name"), hero.optString("photo"));
        }
    }

    /**
     * Fills one hero slot; a player id of 0 empties it.
     */
    public final void setHero(String awardType, int playerId, String name, String teamName, String photo) {
        HeroesPlayerItemBinding view;
        // Any type other than BATSMAN or BOWLER, including null, goes to the
        // player-of-the-tournament slot. Example: setHero(BOWLER, 42, "A", "B", "") sets bowlerId
        // to 42 and shows "A" and "B". It shows the placeholder image because the photo is empty.
        if (BATSMAN.equals(awardType)) {
            batsmanId = playerId;
            view = binding.viewBatsman;
        } else if (BOWLER.equals(awardType)) {
            bowlerId = playerId;
            view = binding.viewBowler;
        } else {
            heroId = playerId;
            view = binding.viewTournamentHero;
        }
        view.tvPlayerName.setText(name);
        view.tvTeamName.setText(teamName);
        if (AppUtils.isEmptyString(photo)) {
            view.playerPhoto.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(this, photo, view.playerPhoto, true, true, -1, false, null, "s", "user_profile/");
        }
    }

    public final void declareHeroes() {
        // At least one slot must be set. With a batsman of 12 and the other slots at 0, the
        // request carries 12, 0 and 0, so empty slots are sent as 0.
        if (batsmanId == 0 && bowlerId == 0 && heroId == 0) {
            ToastUtils.showError(this, getString(R.string.error_no_tournament_heroes_geneated));
            return;
        }
        progressDialog = AppUtils.showProgressDialog(this, false);
        ApiClient.enqueue("set_tournament_heroes", NorviRex.apiService.setTournamentHeroes(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), new SetTournamentHeroRequest(tournamentId, batsmanId, bowlerId, heroId)), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(progressDialog);
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("set_tournament_heroes err " + err);
                    ToastUtils.showError(TournamentHeroesChangeActivityKt.this, err.getMessage());
                    return;
                }
                // The server's message is shown only when it has one.
                if (!AppUtils.isEmptyString(response.getMessage())) {
                    ToastUtils.showSuccessToast(TournamentHeroesChangeActivityKt.this, response.getMessage());
                }
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or award screen changes nothing here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The award type comes from the result, where the selection screen echoed it, so one
        // request code serves all three slots.
        if (requestCode == REQUEST_SELECT_HERO && data != null) {
            setHero(data.getStringExtra("extra_award_type"), data.getIntExtra("extra_player_id", 0), data.getStringExtra("extra_player_name"),
                    data.getStringExtra("extra_team_name"), data.getStringExtra("extra_player_photo"));
        } else if (requestCode == REQUEST_AWARD) {
            // A result without a player counts as a change made elsewhere and only reloads.
            Player player = data == null ? null : data.getParcelableExtra("extra_player");
            // A mapping id of 0 marks an award that is not stored yet. Any other reply only needs
            // the list reloaded.
            if (player != null && player.getTournamentAwardMappingId() == 0) {
                saveAward(player);
            } else {
                loadHeroes();
            }
        }
    }

    /**
     * A new award comes back from TournamentAddMoreAwardsActivityKt unsaved (it saves only edits of
     * stored awards): it is sent to tournament/set-tournament-award, then the list is reloaded.
     */
    public final void saveAward(Player player) {
        JsonObject award = new JsonObject();
        award.addProperty("tournament_id", tournamentId);
        award.addProperty("tournament_award_id", player.getTournamentAwardId());
        award.addProperty("player_id", player.getPkPlayerId());
        award.addProperty("award_text", player.getAwardText());
        // The endpoint takes an array of awards, and this sends one, e.g.
        // [{"tournament_id":5,"tournament_award_id":2,"player_id":42,"award_text":"..."}].
        JsonArray body = new JsonArray();
        body.add(award);
        progressDialog = AppUtils.showProgressDialog(this, false);
        ApiClient.enqueue("set_tournament_award", NorviRex.apiService.setTournamentAward(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), body), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(progressDialog);
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    // On failure the list is not reloaded, so the unsaved award does not appear in
                    // it.
                    ToastUtils.showError(TournamentHeroesChangeActivityKt.this, err.getMessage());
                    return;
                }
                // The reload shows the award as the server stored it, and it also resets the three
                // hero slots.
                loadHeroes();
            }
        });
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
        super.onBackPressed();
        AppUtils.finishActivity(this);
    }
}
