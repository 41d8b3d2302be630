/*
 * Shows the players handed in through the "Selected Player" extra in a two-column grid and lets
 * the user follow or dismiss each one. It reuses the news listing layout, hiding its tabs and
 * pager and adding a RecyclerView to the tab container in code. The players list is the adapter's
 * data, and child clicks on a row either call followPlayer, which marks the player followed once
 * the server accepts, or drop the row locally without any request.
 */
package com.norvirex.norvirex.newsfeed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.NewsListingBinding;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * All the players the feed suggests ("Selected Player" list) in a grid: follow one, or dismiss it
 * from this list.
 */
public class SuggestedPlayerActivity extends BaseActivity {

    public NewsListingBinding binding;
    public SuggestedPlayerAdapter adapter;
    public ArrayList<Player> players = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewsListingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.layoutNoInternet.getRoot().setVisibility(View.GONE);
        binding.tabLayoutTournament.setVisibility(View.GONE);
        binding.pagerNews.setVisibility(View.GONE);
        // A missing extra leaves the list empty, which makes the error text below visible.
        ArrayList<Player> list = getIntent().getParcelableArrayListExtra("Selected Player");
        if (list != null) {
            players.addAll(list);
        }
        androidx.recyclerview.widget.RecyclerView recyclerView = new androidx.recyclerview.widget.RecyclerView(this);
        binding.mainLayoutForTab.addView(recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // players is passed as the adapter's data, so the position given by a click indexes this
        // same list.
        adapter = new SuggestedPlayerAdapter(R.layout.raw_news_feed_suggested_player, this, players, false);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                Player player = players.get(position);
                // A follow click on a player already followed (any isFollow other than 0) does
                // nothing, and a click on the cross removes the row only on this screen.
                if (view.getId() == R.id.btnFollow && player.getIsFollow() == 0) {
                    followPlayer(player, position);
                } else if (view.getId() == R.id.ivCross) {
                    players.remove(position);
                    adapter.notifyItemRemoved(position);
                }
            }
        });
        // Checked once, after the list is filled, so an empty extra shows the error text instead
        // of an empty grid.
        binding.txtError.setVisibility(players.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void followPlayer(final Player player, final int position) {
        // A logged-out user gets the login prompt and no request is sent.
        if (NorviRex.getInstance().isLoggedOut()) {
            AppUtils.showLoginPrompt(this);
            return;
        }
        ApiClient.enqueue("follow-player", NorviRex.apiService.followPlayer(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(),
                new PlayerIdRequest(String.valueOf(player.getPkPlayerId()))), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    ToastUtils.showError(SuggestedPlayerActivity.this, err.getMessage());
                    return;
                }
                // The flag is set only after the server succeeds; on error the player stays
                // unfollowed and a toast shows the server's message.
                player.setIsFollow(1);
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        AppUtils.finishActivity(this);
    }
}
