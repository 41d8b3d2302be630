/*
 * Shows the state of a Cricket Star registration. It resolves the registration id from the two
 * extras, fetches the registration details, and fills the title, the description and a list of
 * status rows. The next button ends the flow with RESULT_OK; cancel and back finish without a
 * result.
 */
package com.norvirex.norvirex.cricketstar;

import android.app.Activity;
import android.os.Bundle;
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
import com.norvirex.norvirex.model.CricketStarLandingPageData;
import com.norvirex.norvirex.model.CricketStarPlayerInfoData;
import com.norvirex.norvirex.model.TitleValueModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.CricketStarRegistrationCompletedBinding;
import logging.Logger;
import utils.AppUtils;

/**
 * Cricket Star registration status: the steps of the registration with their state, from the
 * user's registration details. "cricket_star_data" is the landing page data; after the trial
 * videos, "cricket_star_user_data" is the registration, whose id a new registrant's landing lacks.
 * The next button closes the flow with RESULT_OK.
 */
public class CricketStarRegistrationCompletedActivityKt extends BaseActivity {

    public CricketStarRegistrationCompletedBinding binding;
    public CricketStarLandingPageData landingData;
    public List<TitleValueModel> statusList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CricketStarRegistrationCompletedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        landingData = getIntent().getParcelableExtra("cricket_star_data");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.btnNext.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            AppUtils.finishActivity(this);
        });
        binding.btnCancel.setOnClickListener(v -> onBackPressed());
        loadRegistrationDetails();
    }

    public void loadRegistrationDetails() {
        // The player info's id is preferred over the landing data's, and 0 is sent when neither
        // has one.
        CricketStarPlayerInfoData userData = getIntent().getParcelableExtra("cricket_star_user_data");
        int cricketStarId = userData != null && userData.getCricketStarId() != null ? userData.getCricketStarId()
                : landingData != null && landingData.getCricketStarId() != null ? landingData.getCricketStarId() : 0;
        // Shown until the reply arrives and hidden on both success and error.
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_user_registration_details", NorviRex.apiService.getUserRegistrationDetails(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), cricketStarId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                binding.progressBar.setVisibility(View.GONE);
                // Errors are only logged, leaving the title, the description and the list empty.
                if (err != null) {
                    Logger.error("err " + err);
                    return;
                }
                try {
                    JSONObject jsonObject = response.getJsonObject();
                    // optString returns an empty string for a missing key, so absent fields show
                    // as blank instead of failing.
                    binding.tvTitle.setText(jsonObject.optString("title"));
                    binding.tvDescription.setText(jsonObject.optString("description"));
                    JSONArray status = jsonObject.optJSONArray("registration_status");
                    // Without a registration_status array the list stays as it was (empty on first
                    // load), and the adapter is still set, so the list simply shows nothing.
                    if (status != null) {
                        statusList = new Gson().fromJson(status.toString(), new TypeToken<List<TitleValueModel>>() {}.getType());
                    }
                    binding.recyclerView.setAdapter(new CricketStarRegistrationStatusAdapterKt(R.layout.raw_cric_star_registration_status, statusList));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        AppUtils.finishActivity(this);
    }
}
