/*
 * Loads one news feed post by its id and shows it as the single row of a list, reusing the feed's
 * own card adapter. onCreate reads the id, hides the no-internet, ad and empty views and starts
 * loadFeedDetail, and a pull to refresh runs the same load again. Each load ends in one of two
 * states: the list holds just the parsed post, or the empty view shows a message.
 */
package com.norvirex.norvirex.newsfeed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MainNewsFeed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import butterknife.ButterKnife;
import logging.Logger;
import utils.AppUtils;

/**
 * One post of the news feed, shown as its feed card. The post id comes in "extra_feed_id"; a
 * missing or failed post shows the empty view with the server's message.
 */
public class NewsFeedDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    public View viewEmpty;
    public TextView tvTitle;
    public TextView tvDetail;
    public ImageView ivImage;
    public LinearLayout layoutNoInternet;
    public RecyclerView recycleFeed;
    public SwipeRefreshLayout swipeLayout;
    public ProgressBar progressBar;
    public LinearLayout lnrAdHolder;
    public BannerView bannerView;
    public LinearLayout lnrAdView;
    public TextView tvRemoveAds;

    /**
     * Stays empty when the intent has no extra_feed_id, and that empty id is then still sent with
     * the request.
     */
    public String feedId = "";
    public NewsFeedAdapter adapter;
    public ArrayList<MainNewsFeed> feedList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_feed_detail);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent().hasExtra("extra_feed_id")) {
            feedId = getIntent().getStringExtra("extra_feed_id");
        }
        layoutNoInternet.setVisibility(View.GONE);
        lnrAdHolder.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
        // The layout manager is set here, before any load can attach an adapter to the list.
        recycleFeed.setLayoutManager(new LinearLayoutManager(this));
        swipeLayout.setOnRefreshListener(this);
        loadFeedDetail();
    }

    public void loadFeedDetail() {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_news_feed_detail", NorviRex.apiService.getNewsFeedsDetail(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), feedId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // Both the first-load spinner and the pull-to-refresh spinner are cleared before
                // either outcome is handled, so neither stays on after an error.
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                if (err != null) {
                    Logger.error("err " + err);
                    showEmptyView(err.getMessage());
                    return;
                }
                try {
                    JSONObject jsonObject = response.getJsonObject();
                    // The whole response object is read as one MainNewsFeed, not as a list of
                    // posts.
                    MainNewsFeed feed = new Gson().fromJson(jsonObject.toString(), MainNewsFeed.class);
                    // Clearing first makes a refresh replace the post instead of adding a second
                    // copy, so the list holds exactly one item after each successful load.
                    feedList.clear();
                    feedList.add(feed);
                    // A fresh adapter is attached on each load rather than the old one being
                    // notified of the change.
                    adapter = new NewsFeedAdapter(null, feedList);
                    recycleFeed.setAdapter(adapter);
                    viewEmpty.setVisibility(View.GONE);
                } catch (JSONException | JsonParseException | ClassCastException e) {
                    e.printStackTrace();
                    showEmptyView(getString(R.string.something_wrong));
                }
            }
        });
    }

    /**
     * Used for both server errors and parse failures: the message goes in the title, the detail
     * line is hidden and the placeholder image is shown.
     */
    public void showEmptyView(String message) {
        viewEmpty.setVisibility(View.VISIBLE);
        tvTitle.setText(message);
        tvDetail.setVisibility(View.GONE);
        ivImage.setImageResource(R.drawable.ic_placeholder_player);
    }

    @Override
    public void onRefresh() {
        loadFeedDetail();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation goes through onBackPressed so it finishes the screen the same way as
            // the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        AppUtils.finishActivity(this);
    }
}
