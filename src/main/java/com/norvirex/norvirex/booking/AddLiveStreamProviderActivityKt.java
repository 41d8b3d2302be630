/*
 * Collects a live stream provider's details in a bound form and posts them as one JSON object.
 * onCreate fills the city dropdown from the locally stored active cities and wires Save.
 * validateInput checks the fields in order and stops at the first bad one. Only when it passes
 * does saveProvider build the request and send it under the tag "add_live_stream_provider". A
 * successful response returns RESULT_OK to the caller and closes the screen; onStop cancels by the
 * same tag.
 */
package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.AddLiveStreamProviderBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Registers the user as a live stream provider (booking/add-live-stream-provider): company name,
 * contact person and number, address, city, Facebook and YouTube links and about.
 */
public class AddLiveStreamProviderActivityKt extends BaseActivity {
    /**
     * Inflated in onCreate; every other method reads the form through it, so none of them may run
     * before onCreate.
     */
    public AddLiveStreamProviderBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddLiveStreamProviderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.tab_live_stream_providers));
        // The layout's guest user panel is always hidden on this screen.
        binding.layoutGuestUser.getRoot().setVisibility(View.GONE);
        ArrayList<String> cityNames = new ArrayList<>();
        // Only active cities are offered; the name the user types or picks is later turned back
        // into an id through the same local store.
        for (City city : NorviRex.getInstance().localStore.getActiveCities()) {
            cityNames.add(city.getCityName());
        }
        binding.atCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, cityNames));
        binding.btnSave.setOnClickListener(view -> {
            if (validateInput()) {
                saveProvider();
            }
        });
    }

    /**
     * Checks company name, contact person, phone and city in that order. It puts the error on the
     * first failing field's layout and focuses that field, so at most one error appears per tap.
     * Address, social links and about are optional and not checked.
     */
    public final boolean validateInput() {
        if (TextUtils.isEmpty(binding.etCompanyName.getText().toString().trim())) {
            binding.ilCompanyName.setError(getString(R.string.error_please_enter_name));
            binding.etCompanyName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(binding.etContactPersonName.getText().toString().trim())) {
            binding.ilContactPersonName.setError(getString(R.string.error_please_enter_name));
            binding.etContactPersonName.requestFocus();
            return false;
        } else if (!AppUtils.isValidMobile(binding.etProviderNumber.getText().toString().trim())) {
            binding.ilProviderNumber.setError(getString(R.string.error_please_enter_phone_number));
            binding.etProviderNumber.requestFocus();
            return false;
        } else if (NorviRex.getInstance().localStore.getCityIdByName(binding.atCity.getText().toString().trim()) == 0) {
            binding.ilCity.setError(getString(R.string.error_valid_city));
            binding.atCity.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Copies the trimmed field values into the JSON keys the request uses, resolves the city name
     * to its id again, and takes the about text from the editor as HTML.
     */
    public final void saveProvider() {
        JsonObject request = new JsonObject();
        request.addProperty("name", binding.etCompanyName.getText().toString().trim());
        request.addProperty("contact_person_name", binding.etContactPersonName.getText().toString().trim());
        request.addProperty("mobile", binding.etProviderNumber.getText().toString().trim());
        request.addProperty("address", binding.etAddress.getText().toString().trim());
        request.addProperty("city_id", NorviRex.getInstance().localStore.getCityIdByName(binding.atCity.getText().toString().trim()));
        request.addProperty("facebook_link", binding.etFacebookLink.getText().toString().trim());
        request.addProperty("youtube_link", binding.etYoutubeLink.getText().toString().trim());
        request.addProperty("about_us", binding.edtAbout.getHtml());
        // The callback dismisses this dialog first, on both the error and the success path.
        final Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("add_live_stream_provider", NorviRex.apiService.addLiveStreamProvider(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                // On failure the server's message is toasted and the form stays open with its
                // input, so the user can correct it and retry.
                if (err != null) {
                    Logger.log("addLiveStreamProvider err " + err);
                    ToastUtils.showToast(AddLiveStreamProviderActivityKt.this, err.getMessage());
                    return;
                }
                Logger.log("addLiveStreamProvider " + response);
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
    public void onStop() {
        // This tag must match the one passed to enqueue in saveProvider for the cancel to reach
        // that request.
        ApiClient.cancel("add_live_stream_provider");
        super.onStop();
    }
}
