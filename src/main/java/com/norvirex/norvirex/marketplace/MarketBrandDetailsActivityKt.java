/*
 * Shows one marketplace brand together with its posts. onCreate reads the brand id and binds an
 * empty list to feedList. It then starts two independent calls, one for the brand header and one
 * for the posts, or holds both back behind the no-internet Retry button. The posts callback keeps
 * only post items in feedList. openPostDetails turns that list into an id list for the pager
 * screen, so row positions and pager pages line up.
 */
package com.norvirex.norvirex.marketplace;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.gson.Gson;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter;
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel;
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.MarketBrandDetailsBinding;
import logging.Logger;
import utils.AppUtils;

/**
 * A market place brand ("market_place_brand_id"): its name, logo and description from
 * get-marketplace-brand-detail-info, and its posts (get-market-feeds filtered by marketBrandId).
 * "View details" on a post pages through the brand's posts in MarketMultiplePostActivityKt.
 */
public class MarketBrandDetailsActivityKt extends BaseActivity implements MarketPlaceFeedAdapter.OnFeedActionListener {
    private MarketBrandDetailsBinding binding;
    private int brandId;
    /**
     * Holds only posts, in server order; row positions index it directly because no header is
     * added to the adapter.
     */
    private final ArrayList<MarketPlaceFeed> feedList = new ArrayList<>();
    private MarketPlaceFeedAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MarketBrandDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        // The market feed passes the id as an int, the news feed banner as its redirect id.
        Object id = getIntent().getExtras() != null ? getIntent().getExtras().get("market_place_brand_id") : null;
        // An Integer is used as it is, any other value is parsed from its text, and a missing
        // extra gives 0; for example, the text "25" gives 25.
        brandId = id instanceof Integer ? (Integer) id : id != null ? Integer.parseInt(id.toString()) : 0;

        binding.viewEmpty.getRoot().setVisibility(View.GONE);
        binding.layoutNoInternet.getRoot().setVisibility(View.GONE);
        binding.viewLocation.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketPlaceFeedAdapter(this, feedList);
        adapter.setShowDetails(false);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter<?, ?> a, View view, int position) {
            }

            // Only the View details area of a row opens the pager; other taps do nothing.
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> a, View view, int position) {
                if (view.getId() == R.id.layViewDetails) {
                    openPostDetails(position);
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter<?, ?> a, View view, int position) {
            }
        });

        // When offline at start, neither call is made. Retry makes both calls only once a network
        // is found, and otherwise leaves the message showing.
        if (!AppUtils.isNetworkAvailable(this)) {
            binding.layoutNoInternet.getRoot().setVisibility(View.VISIBLE);
            binding.layoutNoInternet.btnRetry.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(this)) {
                    binding.layoutNoInternet.getRoot().setVisibility(View.GONE);
                    getBrandDetails();
                    getBrandPosts();
                }
            });
            return;
        }
        getBrandDetails();
        getBrandPosts();
    }

    private void getBrandDetails() {
        ApiClient.enqueue("getMarketPlaceBrandDetails", NorviRex.apiService.getMarketPlaceBrandDetails(
                AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), brandId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // A failed header call is only logged, and the header fields keep their inflated
                // content; the posts list is not affected.
                if (err != null) {
                    Logger.log("getMarketPlaceBrandDetails err " + err);
                    return;
                }
                try {
                    JSONObject json = response.getJsonObject();
                    Logger.log("getMarketPlaceBrandDetails " + json);
                    MarketBrandDataModel brand = new Gson().fromJson(json.toString(), MarketBrandDataModel.class);
                    binding.tvBrandName.setText(brand.getMarketplaceBrandName());
                    binding.collapsingToolbar.setTitle(brand.getMarketplaceBrandName());
                    // The description is read straight from the JSON and hidden when it is empty.
                    binding.tvDescription.setText(json.optString("marketplace_brand_description"));
                    binding.tvDescription.setVisibility(AppUtils.isEmptyString(json.optString("marketplace_brand_description")) ? View.GONE : View.VISIBLE);
                    AppUtils.loadImage(MarketBrandDetailsActivityKt.this, brand.getMarketplaceBrandLogo(), binding.imgLogo,
                            true, false, -1, false, null, "", "market_brand/");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getBrandPosts() {
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("getMarketPlaceFeed", NorviRex.apiService.getMarketPlaceFeed(
                AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), null, null,
                String.valueOf(brandId), null, null, 100, true), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                binding.progressBar.setVisibility(View.GONE);
                // On failure the empty view shows the server's message, and the list from any
                // earlier load is left in place.
                if (err != null) {
                    Logger.log("getMarketPlaceFeed err " + err);
                    showEmpty(err.getMessage());
                    return;
                }
                try {
                    JSONArray data = response.getJsonArray();
                    // Cleared only after a successful response, so each reload replaces the list
                    // rather than adding to it.
                    feedList.clear();
                    for (int i = 0; i < data.length(); i++) {
                        MarketPlaceFeed feed = new MarketPlaceFeed(data.getJSONObject(i));
                        // Only posts are listed here; cards of the main feed are left out.
                        if (feed.getItemType() == MarketPlaceFeed.TYPE_POST) {
                            feedList.add(feed);
                        }
                    }
                    // The refilled feedList itself is handed back to the adapter.
                    adapter.setNewData(feedList);
                    // The list can be empty after filtering, for example when every item is a
                    // card; the no-data message then shows.
                    if (feedList.isEmpty()) {
                        showEmpty(getString(R.string.no_data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showEmpty(String message) {
        binding.viewEmpty.getRoot().setVisibility(View.VISIBLE);
        binding.viewEmpty.tvTitle.setText(message);
        // Only the title of the empty view is used; its detail text and action button are hidden.
        binding.viewEmpty.tvDetail.setVisibility(View.GONE);
        binding.viewEmpty.btnAction.setVisibility(View.GONE);
    }

    private void openPostDetails(int position) {
        // Ids are collected in feedList order, so the tapped row's position opens the matching
        // post in the pager.
        ArrayList<Integer> postIds = new ArrayList<>();
        for (MarketPlaceFeed feed : feedList) {
            postIds.add(feed.getMarketPlaceId());
        }
        Intent intent = new Intent(this, MarketMultiplePostActivityKt.class);
        intent.putExtra("market_place_ids", postIds);
        intent.putExtra("position", position);
        startActivity(intent);
        AppUtils.applyActivityTransition(this, true);
    }

    @Override
    public void onFeedEvent(@NonNull String feedId, @NonNull String event, @NonNull MarketPlaceFeed marketPlaceFeed) {
        // Feed views are recorded by the market place feed screen only.
    }

    @Override
    public void onBrandClick(@NonNull MarketBrandDataModel marketBrandDataModel) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it gets the same closing transition.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The closing transition is applied after the default back handling.
        AppUtils.applyActivityTransition(this, false);
    }
}
