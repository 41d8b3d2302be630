/*
 * Loads a tournament's round-robin and knock-out rounds into two lists, lets the user tick rounds,
 * and posts the chosen round ids with a bonus-point flag. Each list object is created once and
 * shared with its adapter. loadRounds refills the lists in place through fill, then notifies the
 * adapters. A tap on a row goes through setupList to the adapter's toggleSelection. saveRounds
 * reads isSelected from both lists, round-robin first, to build a single "round_ids" array.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.AddRoundsBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * The rounds of a tournament: the round-robin and knock-out rounds of tournament/all-rounds
 * ("round_robin", "knock_out", each round with "round_id", "round_name", "is_selected"), ticked
 * to take part, and whether the points table gives bonus points. Done sends them to
 * tournament/add-tournament-rounds; the caller gets RESULT_OK. Reads "tournament_id".
 */
public class TournamentRoundsActivityKt extends BaseActivity {
    public AddRoundsBinding binding;
    /**
     * Defaults to 0 when the extra is absent; it is sent as-is both to load and to save the
     * rounds.
     */
    public int tournamentId;
    /**
     * These list objects are shared with the adapters, so they must be changed in place
     * (clear/add), never replaced with new lists.
     */
    public ArrayList<Round> roundRobinRounds = new ArrayList<>();
    public ArrayList<Round> knockOutRounds = new ArrayList<>();
    public AddRoundAdapterKt roundRobinAdapter;
    public AddRoundAdapterKt knockOutAdapter;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddRoundsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.create_points_table));
        tournamentId = getIntent().getIntExtra("tournament_id", 0);
        // The empty view and the error text start hidden; only a failed load shows the error text.
        binding.emptyView.getRoot().setVisibility(View.GONE);
        binding.tvError.setVisibility(View.GONE);

        roundRobinAdapter = new AddRoundAdapterKt(R.layout.raw_add_rounds, roundRobinRounds, this, false, true);
        knockOutAdapter = new AddRoundAdapterKt(R.layout.raw_add_rounds, knockOutRounds, this, false, true);
        setupList(binding.rvRoundRobin, roundRobinAdapter, roundRobinRounds);
        setupList(binding.rvKnockOut, knockOutAdapter, knockOutRounds);
        binding.btnDone.setOnClickListener(v -> saveRounds());
        loadRounds();
    }

    /**
     * The list passed in must be the same one the adapter holds, because the click position
     * indexes into it.
     */
    public final void setupList(androidx.recyclerview.widget.RecyclerView recyclerView, AddRoundAdapterKt adapter, ArrayList<Round> rounds) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                adapter.toggleSelection(position, rounds.get(position));
            }
        });
    }

    public final void loadRounds() {
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_all_rounds", NorviRex.apiService.getAllRounds(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), tournamentId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The progress bar is hidden before the finishing check, so it goes away on both
                // success and error.
                binding.progressBar.setVisibility(View.GONE);
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("get_all_rounds err " + err);
                    binding.tvError.setVisibility(View.VISIBLE);
                    binding.tvError.setText(err.getMessage());
                    return;
                }
                try {
                    // The response data is re-parsed from its string form into org.json objects.
                    // On a JSONException the filling stops where the error happened, and the
                    // adapters are still refreshed with whatever the lists hold at that point.
                    JSONObject data = new JSONObject(response.getData().toString());
                    fill(data.optJSONArray("round_robin"), roundRobinRounds);
                    fill(data.optJSONArray("knock_out"), knockOutRounds);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                roundRobinAdapter.notifyDataSetChanged();
                knockOutAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears the list first, so a reload never duplicates rounds. A missing array leaves the list
     * empty.
     */
    public final void fill(JSONArray array, ArrayList<Round> rounds) throws JSONException {
        rounds.clear();
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            Round round = new Round(array.getJSONObject(i));
            // optInt returns 0 for a missing "is_selected", so only an exact 1 starts a round
            // ticked.
            round.setSelected(array.getJSONObject(i).optInt("is_selected") == 1);
            rounds.add(round);
        }
    }

    /**
     * With two round-robin rounds ticked (ids 4, 5) and one knock-out round (id 9), round_ids is
     * [4, 5, 9]. If nothing is ticked, an error toast shows and no request is sent.
     */
    public final void saveRounds() {
        JsonArray roundIds = new JsonArray();
        for (Round round : roundRobinRounds) {
            if (round.isSelected()) {
                roundIds.add(round.getRoundId());
            }
        }
        for (Round round : knockOutRounds) {
            if (round.isSelected()) {
                roundIds.add(round.getRoundId());
            }
        }
        if (roundIds.size() == 0) {
            ToastUtils.showError(this, getString(R.string.standings_blank_stat));
            return;
        }
        JsonObject request = new JsonObject();
        request.addProperty("tournament_id", tournamentId);
        request.add("round_ids", roundIds);
        // The switch state goes to the server as 1 or 0, not as a boolean.
        request.addProperty("is_bonus_point", binding.switchBonusPoint.isChecked() ? 1 : 0);
        progressDialog = AppUtils.showProgressDialog(this, false);
        ApiClient.enqueue("add_tournament_rounds", NorviRex.apiService.addTournamentRounds(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(progressDialog);
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    ToastUtils.showError(TournamentRoundsActivityKt.this, err.getMessage());
                    return;
                }
                // RESULT_OK is set only after the server accepted the rounds; an error leaves the
                // screen open with a toast.
                setResult(Activity.RESULT_OK);
                finish();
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
