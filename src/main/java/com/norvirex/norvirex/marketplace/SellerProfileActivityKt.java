/*
 * Loads the signed-in user's seller profile through ApiClient, using the device id, access token
 * and the current user's seller id, parses the response data with Gson and fills the bound views.
 * All three screens opened from here share one request code, and any RESULT_OK coming back both
 * reloads the profile and sets this activity's own result. The call is tagged, so onStop can
 * cancel it by name. A start without network shows a retry view whose button runs the same load.
 */
package com.norvirex.norvirex.marketplace;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.marketplace.adapter.PostAdapter;
import com.norvirex.norvirex.marketplace.model.MarketPlaceProfileModel;
import com.norvirex.norvirex.marketplace.model.Post;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.SellerProfileBuyerBinding;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * The signed-in seller's own marketplace profile (the buyer's view of a seller, SellerProfileForBuyerActivityKt, on the
 * same layout): name, city, since date, photo and the active posts, with "start selling" to post a new ad. Whenever a
 * screen opened from here reports a change, the profile is loaded again and RESULT_OK is returned to the caller, which
 * then refreshes its feed.
 */
public class SellerProfileActivityKt extends BaseActivity {
    /**
     * One code serves the category, post list and post detail screens, so onActivityResult does
     * not tell them apart.
     */
    private static final int REQUEST_POST_CHANGED = 403;

    private SellerProfileBuyerBinding binding;
    private MarketPlaceProfileModel profileModel;
    private PostAdapter postAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SellerProfileBuyerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.btnStartSelling.setVisibility(View.VISIBLE);
        // With nested scrolling off, the post list moves with its parent instead of scrolling on
        // its own.
        binding.rvMyPost.setNestedScrollingEnabled(false);
        binding.rvMyPost.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Network is checked only here; later reloads from onActivityResult go out without this
        // check.
        if (!AppUtils.isNetworkAvailable(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.container, v -> getProfileDetails());
        } else {
            getProfileDetails();
        }
        // Listeners are attached before the profile arrives: see-all tolerates a null
        // profileModel, and post clicks need postAdapter, which exists only after a load that
        // returned posts.
        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish is followed by the super call, whose value is returned for every item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result stays set, so the caller sees RESULT_OK even if the user later leaves with
        // back, and the reload shows the changed posts.
        if (requestCode == REQUEST_POST_CHANGED && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            getProfileDetails();
        }
    }

    @Override
    protected void onStop() {
        // Cancels the load by its tag. Nothing reloads on restart, so a cancelled load is redone
        // only by a later result or a retry.
        ApiClient.cancel("getMarketPlaceProfileDetails");
        super.onStop();
    }

    private void getProfileDetails() {
        // The dialog is dismissed on both the error and the success path of the callback.
        Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("getMarketPlaceProfileDetails", NorviRex.apiService.getMarketPlaceProfileDetails(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), NorviRex.getInstance().getCurrentUser().getSellerId()), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                // On error only a toast appears; the previous profileModel and views stay as they
                // were.
                if (errorResponse != null) {
                    ToastUtils.showMessage(SellerProfileActivityKt.this, errorResponse.getMessage());
                    return;
                }
                // The data is cast to JsonObject and parsed again from its string form into the
                // model.
                JsonObject data = (JsonObject) response.getData();
                profileModel = new Gson().fromJson(data.toString(), MarketPlaceProfileModel.class);
                setProfile();
            }
        });
    }

    private void setProfile() {
        setTitle(profileModel.getName());
        binding.collapsingToolbar.setTitle(profileModel.getName());
        binding.tvName.setText(profileModel.getName());
        binding.tvLocation.setText(profileModel.getCityName());
        // Turns the server's yyyy-MM-dd'T'HH:mm:ss timestamp into day, month abbreviation and year
        // after a fixed "Since " prefix.
        binding.tvSinceDate.setText("Since " + AppUtils.formatDate(profileModel.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy"));
        // An empty photo path shows the local placeholder instead of loading an image.
        if (AppUtils.isEmptyString(profileModel.getProfilePhoto())) {
            binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(this, profileModel.getProfilePhoto(), binding.imgPlayer, false, false, -1, false, null, "m", "user_profile/");
        }
        // The header is replaced only when both the setting and its title are present; otherwise
        // the layout's text stays.
        if (profileModel.getSellerSetting() != null && profileModel.getSellerSetting().myActiveHeaderTitle != null) {
            binding.tvMyPostTitle.setText(profileModel.getSellerSetting().myActiveHeaderTitle);
        }

        // A null or empty post list shows the no-post view and hides see-all.
        if (profileModel.getMyPost() == null || profileModel.getMyPost().isEmpty()) {
            binding.rvMyPost.setVisibility(View.GONE);
            binding.lnrNoPost.setVisibility(View.VISIBLE);
            binding.tvMyPostSeeAll.setVisibility(View.GONE);
        } else {
            // Each load builds a new adapter, replacing the one from a previous load.
            postAdapter = new PostAdapter(R.layout.raw_post, profileModel.getMyPost(), "SELLER", true);
            binding.rvMyPost.setAdapter(postAdapter);
            binding.rvMyPost.setVisibility(View.VISIBLE);
            binding.lnrNoPost.setVisibility(View.GONE);
            // As on the buyer's view, "see all" shows when the profile returns its first 3 posts.
            binding.tvMyPostSeeAll.setVisibility(postAdapter.getData().size() == 3 ? View.VISIBLE : View.GONE);
        }
    }

    private void setupListeners() {
        binding.btnStartSelling.setOnClickListener(v -> {
            // The category screen opens with the shared code, so a post created there triggers the
            // reload.
            startActivityForResult(new Intent(this, ActivityChooseCategoryKt.class), REQUEST_POST_CHANGED);
            AppUtils.applyActivityTransition(this, true);
        });
        binding.tvMyPostSeeAll.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityPostListKt.class);
            intent.putExtra("extra_list_type", "SELLER");
            // Sends 0 as the seller id if the profile has not loaded yet.
            intent.putExtra("seller_id", profileModel != null ? profileModel.getSellerId() : 0);
            startActivityForResult(intent, REQUEST_POST_CHANGED);
            AppUtils.applyActivityTransition(this, true);
        });
        binding.rvMyPost.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes postAdapter's data, the post list of the latest load that had
                // posts.
                Post post = postAdapter.getData().get(position);
                Intent intent = new Intent(SellerProfileActivityKt.this, MarketPlacePostDetailActivity.class);
                intent.putExtra("market_place_id", post.getMarketPlaceId());
                startActivityForResult(intent, REQUEST_POST_CHANGED);
                AppUtils.applyActivityTransition(SellerProfileActivityKt.this, true);
            }
        });
    }
}
