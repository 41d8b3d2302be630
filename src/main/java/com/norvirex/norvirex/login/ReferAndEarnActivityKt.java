/*
 * Shows a signed-in user's referral details and lets them share an invite. onCreate sets up the
 * list and share button, then either shows the guest layout and stops or calls loadReferDetails.
 * That request fills referralCode and shareText and builds the steps list from the response.
 * shareReferral later joins the two fields into the text it sends. Back, from the toolbar or the
 * device, goes through AppUtils.finishActivity.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.cricketstar.adapter.CricketStarRegistrationStatusAdapterKt;
import com.norvirex.norvirex.model.TitleValueModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.ReferAndEarnBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Refer and earn: the user's referral code, the steps of the programme and a share button that
 * sends the invite text with the code. Guests see the guest-user layout instead.
 */
public class ReferAndEarnActivityKt extends BaseActivity {

    public ReferAndEarnBinding binding;
    /**
     * Filled by loadReferDetails from the response and read by shareReferral; until the response
     * arrives both stay empty.
     */
    public String referralCode = "";
    public String shareText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReferAndEarnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The no-internet view starts hidden; nothing in this class shows it again.
        binding.layoutNoInternet.getRoot().setVisibility(View.GONE);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.lnrShare.setOnClickListener(v -> shareReferral());
        // Guests make no request at all: the data view is hidden and onCreate returns before
        // loadReferDetails.
        if (NorviRex.getInstance().isLoggedOut()) {
            binding.layoutGuestUser.getRoot().setVisibility(View.VISIBLE);
            binding.lnrViewData.setVisibility(View.GONE);
            return;
        }
        binding.layoutGuestUser.getRoot().setVisibility(View.GONE);
        loadReferDetails();
    }

    public void loadReferDetails() {
        // Called only for signed-in users; the request carries the device id, access token and
        // current user's id.
        ApiClient.enqueue("refer_and_earn_details", NorviRex.apiService.referAndEarnDetails(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), NorviRex.getInstance().getCurrentUser().getUserId()), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // An error is logged and toasted, and the screen keeps its current contents.
                if (err != null) {
                    Logger.error("err " + err);
                    ToastUtils.showError(ReferAndEarnActivityKt.this, err.getMessage());
                    return;
                }
                try {
                    JSONObject jsonObject = response.getJsonObject();
                    // optString yields an empty string for a missing key, so an absent field
                    // clears its view instead of throwing.
                    referralCode = jsonObject.optString("referral_code");
                    shareText = jsonObject.optString("share_text");
                    binding.tvReferAndEarnTitle.setText(jsonObject.optString("title"));
                    binding.tvReferralCode.setText(referralCode);
                    JSONArray steps = jsonObject.optJSONArray("steps");
                    // A missing steps array gives an empty list, so the adapter is still set and
                    // the list simply shows nothing.
                    List<TitleValueModel> stepList = steps == null ? new ArrayList<>()
                            : new Gson().fromJson(steps.toString(), new TypeToken<List<TitleValueModel>>() {}.getType());
                    binding.rvList.setAdapter(new CricketStarRegistrationStatusAdapterKt(R.layout.raw_cric_star_registration_status, stepList));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void shareReferral() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The code follows a single space: share text "Join using" with code "X7K2" sends "Join
        // using X7K2".
        intent.putExtra(Intent.EXTRA_TEXT, shareText + " " + referralCode);
        startActivity(Intent.createChooser(intent, getString(R.string.share_via_app)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like device back.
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
