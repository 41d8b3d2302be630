package com.norvirex.norvirex.premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import app.api.ApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.LiveStreamOptionSelectionModel;
import com.norvirex.norvirex.scorecard.LiveStreamPlansActivityKt;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;

import util.CryptoUtils;
import utils.AppUtils;

/**
 * The ways to stream a match (match_id, overs, current_inning, isFromSource): streaming from the
 * app (LiveStreamPlansActivityKt), the score ticker for streaming software
 * (ScoreTickerLandingActivityKt) or linking a YouTube video (MapStreamingVideoLinkWithMatchActivityKt),
 * as the server lists them (option "type": LIVE_STREAMING, SCORE_TICKER, YOUTUBE_LINK). The result
 * of the chosen flow is passed back to the caller.
 */
public class LiveStreamingOptionSelectionActivityKt extends BaseActivity {
    public int matchId;
    public int overs;
    public int currentInning;
    public String fromSource = "";
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView tvEmpty;
    public ArrayList<LiveStreamOptionSelectionModel> options = new ArrayList<>();
    public LiveStreamOptionSelectionAdapterKt adapter;

    public ActivityResultLauncher<Intent> optionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK, result.getData());
            finish();
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_stream_option_selection);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.start_streaming));
        matchId = getIntent().getIntExtra("match_id", 0);
        overs = getIntent().getIntExtra("overs", 0);
        currentInning = getIntent().getIntExtra("current_inning", 0);
        if (getIntent().hasExtra("isFromSource")) {
            fromSource = getIntent().getStringExtra("isFromSource");
        }
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        tvEmpty = findViewById(R.id.tvEmpty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openOption(options.get(position));
            }
        });
        loadOptions();
    }

    public final void loadOptions() {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_live_streaming_options", NorviRex.apiService.getLiveStreamingOptionsData(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), matchId), new ApiCallback() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.log("err " + err);
                    showEmpty(err.getMessage());
                    return;
                }
                try {
                    JSONArray array = response == null ? null : response.getJsonArray();
                    options.clear();
                    if (array != null) {
                        ArrayList<LiveStreamOptionSelectionModel> list = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<LiveStreamOptionSelectionModel>>() {
                        }.getType());
                        options.addAll(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (options.isEmpty()) {
                    showEmpty(getString(R.string.no_data));
                    return;
                }
                adapter = new LiveStreamOptionSelectionAdapterKt(R.layout.raw_live_stream_option, options);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    public final void showEmpty(String message) {
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText(message);
    }

    public final void openOption(LiveStreamOptionSelectionModel option) {
        Intent intent;
        if ("SCORE_TICKER".equalsIgnoreCase(option.getType())) {
            intent = new Intent(this, ScoreTickerLandingActivityKt.class);
            intent.putExtra("match_id", matchId);
        } else if ("YOUTUBE_LINK".equalsIgnoreCase(option.getType())) {
            intent = new Intent(this, MapStreamingVideoLinkWithMatchActivityKt.class);
            intent.putExtra("match_id", CryptoUtils.encrypt(String.valueOf(matchId)));
        } else {
            intent = new Intent(this, LiveStreamPlansActivityKt.class);
            intent.putExtra("match_id", matchId);
            intent.putExtra("overs", overs);
            intent.putExtra("current_inning", currentInning);
            intent.putExtra("isFromSource", fromSource);
        }
        optionLauncher.launch(intent);
        AppUtils.applyActivityTransition(this, true);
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
    public void onRestart() {
        super.onRestart();
        if (adapter == null) {
            tvEmpty.setVisibility(View.GONE);
            loadOptions();
        }
    }

    @Override
    public void onStop() {
        ApiClient.cancel("get_live_streaming_options");
        super.onStop();
    }
}
