/*
 * Shows the certification steps for the service type in the "ecosystemType" extra. onCreate sets
 * up the list and buttons, then calls fetchCertificationDetails at once. The response fills the
 * heading, note, button labels, optional Lottie media and step list. The contact type the primary
 * button sends depends on the same type value.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.BecomeCertifiedUmpireBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * How to become a certified umpire, scorer or commentator ("ecosystemType": 1, 2, 3): heading,
 * note, media and steps come from booking/get-ecosystem-certification-details. The primary button
 * opens Contact us for that service, the secondary one closes the screen.
 */
public class BecomeCertifiedUmpireActivityKt extends BaseActivity {
    /**
     * Inflated in onCreate; the response callback writes into it.
     */
    public BecomeCertifiedUmpireBinding binding;
    public int ecosystemType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BecomeCertifiedUmpireBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // 0 when the extra is missing; that value is still sent to the server, and the contact
        // screen then gets no type.
        ecosystemType = getIntent().getIntExtra("ecosystemType", 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.btnSecondary.setOnClickListener(view -> finish());
        // Types 1, 2 and 3 map to UMPIRE, SCORER and COMMENTATOR; any other value opens Contact us
        // without "extra_contact_type".
        binding.btnPrimary.setOnClickListener(view -> {
            Intent intent = new Intent(BecomeCertifiedUmpireActivityKt.this, ContactUsActivity.class);
            if (ecosystemType == 1) {
                intent.putExtra("extra_contact_type", "UMPIRE");
            } else if (ecosystemType == 2) {
                intent.putExtra("extra_contact_type", "SCORER");
            } else if (ecosystemType == 3) {
                intent.putExtra("extra_contact_type", "COMMENTATOR");
            }
            startActivity(intent);
        });
        fetchCertificationDetails();
    }

    public final void fetchCertificationDetails() {
        final Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("getEcoSystemCertificationDetails", NorviRex.apiService.getEcoSystemCertificationDetails(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), String.valueOf(ecosystemType)), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("getEcoSystemCertificationDetails err " + err);
                    ToastUtils.showError(BecomeCertifiedUmpireActivityKt.this, err.getMessage());
                    return;
                }
                // optString returns "" for a missing key, so absent fields become empty text
                // instead of throwing; the try guards the JSON access and the array reads.
                try {
                    JSONObject data = response.getJsonObject();
                    Logger.log("getEcoSystemCertificationDetails " + data);
                    binding.tvHeading.setText(data.optString("header_title"));
                    binding.tvNote.setText(data.optString("note"));
                    // An empty or missing note hides the note view instead of leaving a blank gap.
                    binding.tvNote.setVisibility(AppUtils.isEmptyString(data.optString("note")) ? View.GONE : View.VISIBLE);
                    binding.btnSecondary.setText(data.optString("secondary_button_text"));
                    binding.btnPrimary.setText(data.optString("primary_button_text"));
                    // Without media the layout's default umpire image stays; with media the Lottie
                    // view takes its place.
                    if (!AppUtils.isEmptyString(data.optString("media"))) {
                        binding.lottieView.setVisibility(View.VISIBLE);
                        binding.ivUmpire.setVisibility(View.GONE);
                        AppUtils.loadLottieAnimation(BecomeCertifiedUmpireActivityKt.this, binding.lottieView, data.optString("media"));
                    }
                    // Each element of "content" is one step, taken with toString and rendered as
                    // HTML by BecomeCertifiedStepsAdapter; without the array no adapter is set and
                    // the list stays empty.
                    JSONArray array = data.optJSONArray("content");
                    if (array != null) {
                        ArrayList<String> steps = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            steps.add(array.get(i).toString());
                        }
                        binding.recyclerView.setAdapter(new BecomeCertifiedStepsAdapter(com.norvirex.norvirex.R.layout.raw_become_service_provider_steps, steps));
                    }
                } catch (Exception e) {
                    // If an exception is thrown partway, the views already filled keep their
                    // values and only the trace is printed.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen through AppUtils.finishActivity rather than a plain finish.
            AppUtils.finishActivity(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
