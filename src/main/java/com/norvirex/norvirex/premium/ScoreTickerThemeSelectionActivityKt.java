/*
 * Fetches the score ticker themes for one match, shows them in a two-column grid, and on a tap
 * asks the server to start ticker streaming with that theme, then opens a share chooser holding
 * the theme's URL. Each request goes through ApiClient under a tag, so onStop can cancel both by
 * name. The themes list is shared: the load callback refills it, the grid adapter displays it, and
 * the click listener indexes into it by position. The progress bar is shown before each request
 * and hidden first in its callback, whatever the outcome.
 */
package com.norvirex.norvirex.premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import app.api.ApiClient;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MobileStreamTheme;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;

import utils.AppUtils;

/**
 * Themes of the score ticker of a match (match_id; afterPaymentScreen when opened right after the
 * purchase). Choosing a theme starts the ticker streaming with it and shares the ticker's URL, to be
 * added to the streaming software.
 */
public class ScoreTickerThemeSelectionActivityKt extends BaseActivity {
    /**
     * Sent with both requests; it is 0 when the launching intent carries no "match_id".
     */
    public int matchId;
    public int afterPaymentScreen;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView tvEmpty;
    /**
     * Backing list for the grid, so a tapped position maps straight to an element here.
     */
    public ArrayList<MobileStreamTheme> themes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_ticker_theme_selection);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        matchId = getIntent().getIntExtra("match_id", 0);
        afterPaymentScreen = getIntent().getIntExtra("afterPaymentScreen", 0);
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        tvEmpty = findViewById(R.id.tvEmpty);
        // Two themes per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Attached to the RecyclerView rather than to an adapter, so it keeps working after
        // loadThemes installs a new adapter.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startTicker(themes.get(position));
            }
        });
        // Until this load succeeds, the grid has no adapter and shows nothing.
        loadThemes();
    }

    /**
     * Requests themes for matchId. On an error it shows the message in tvEmpty and leaves the
     * current list and adapter as they were. Otherwise it replaces the list with the parsed themes
     * and installs a fresh adapter.
     */
    public final void loadThemes() {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_ticker_theme_data", NorviRex.apiService.getTicketStreamingThemeData(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), matchId), new ApiCallback() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.log("err " + err);
                    showEmpty(err.getMessage());
                    return;
                }
                try {
                    // A null response is handled like an empty array.
                    JSONArray array = response == null ? null : response.getJsonArray();
                    // Cleared before parsing, so old themes never mix with new ones. A failure
                    // below leaves the list empty.
                    themes.clear();
                    if (array != null) {
                        ArrayList<MobileStreamTheme> list = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<MobileStreamTheme>>() {
                        }.getType());
                        themes.addAll(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (themes.isEmpty()) {
                    showEmpty(getString(R.string.no_data));
                    return;
                }
                // A new adapter on every successful load binds each theme's name and loads its
                // image through Glide, tied to this activity.
                recyclerView.setAdapter(new BaseQuickAdapter<MobileStreamTheme, BaseViewHolder>(R.layout.raw_score_ticker_theme, themes) {
                    @Override
                    protected void convert(BaseViewHolder holder, MobileStreamTheme theme) {
                        holder.setText(R.id.tvThemeName, theme.getName());
                        Glide.with(ScoreTickerThemeSelectionActivityKt.this).load(theme.getImage()).into((ImageView) holder.getView(R.id.ivTheme));
                    }
                });
            }
        });
    }

    /**
     * Only reveals the message; onRestart is where it gets hidden again.
     */
    public final void showEmpty(String message) {
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText(message);
    }

    /**
     * Posts match_id and the theme's ticker_id as a JSON body. On success, the theme captured from
     * the tap supplies both the shared text (its URL) and the chooser title (its name). Nothing
     * from the response body is used. On an error, a toast shows the message.
     */
    public final void startTicker(final MobileStreamTheme theme) {
        JsonObject request = new JsonObject();
        request.addProperty("match_id", matchId);
        request.addProperty("ticker_id", theme.getTickerId());
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("start_ticker_streaming", NorviRex.apiService.startTickerStreaming(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    AppUtils.showToast(ScoreTickerThemeSelectionActivityKt.this, err.getMessage(), 1, false);
                    return;
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, theme.getUrl());
                startActivity(Intent.createChooser(share, theme.getName()));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads only when nothing was shown. The old empty or error text is hidden first, so it
        // does not remain above the new result.
        if (themes.isEmpty()) {
            tvEmpty.setVisibility(View.GONE);
            loadThemes();
        }
    }

    @Override
    public void onStop() {
        // Cancels whichever of the two tagged requests is still pending. A theme list that never
        // arrived is fetched again by onRestart.
        ApiClient.cancel("get_ticker_theme_data");
        ApiClient.cancel("start_ticker_streaming");
        super.onStop();
    }
}
