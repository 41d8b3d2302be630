/*
 * Registers a provider for the service type passed in the "ecosystemData" extra and posts a JSON
 * object to the add-or-update endpoint. onCreate reads that extra for the title, hides the guest
 * panel, fills the city list from the stored active cities and wires Save. validateInput stops at
 * the first bad field. Only after it passes does saveProvider build the request with the type's
 * typeText and send it under the tag "add_update_other_service_provider". Success returns
 * RESULT_OK and closes the screen; onStop cancels by the same tag.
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
import com.norvirex.norvirex.model.EcoSystemModel;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.AddOtherServiceProviderBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Registers the user as a provider of another service type ("ecosystemData": the type chosen on
 * BookingFragmentHome) with booking/add-update-other-service-provider: company name, contact person
 * and number, address, city, Facebook and YouTube links and about.
 */
public class AddUpdateOtherServiceProviderActivityKt extends BaseActivity {
    /**
     * Inflated in onCreate and read by every other method.
     */
    public AddOtherServiceProviderBinding binding;
    /**
     * Null when the intent lacks the extra; onCreate then leaves the title unchanged, and
     * saveProvider sends an empty type.
     */
    public EcoSystemModel ecosystemData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddOtherServiceProviderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ecosystemData = getIntent().getParcelableExtra("ecosystemData");
        if (ecosystemData != null) {
            setTitle(ecosystemData.title);
        }
        binding.guestUserLayout.getRoot().setVisibility(View.GONE);
        ArrayList<String> cityNames = new ArrayList<>();
        for (City city : NorviRex.getInstance().localStore.getActiveCities()) {
            cityNames.add(city.getCityName());
        }
        // Validation and saving turn the chosen name back into an id through getCityIdByName on
        // the same local store that fills this list.
        binding.cityField.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, cityNames));
        binding.saveButton.setOnClickListener(view -> {
            if (validateInput()) {
                saveProvider();
            }
        });
    }

    /**
     * Checks company name, contact person, phone (isValidMobile) and then city. The first failure
     * sets the error on its layout, takes focus and returns false. Address, links and about are
     * optional.
     */
    public final boolean validateInput() {
        if (TextUtils.isEmpty(binding.companyNameField.getText().toString().trim())) {
            binding.companyNameLayout.setError(getString(R.string.error_please_enter_name));
            binding.companyNameField.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(binding.contactPersonField.getText().toString().trim())) {
            binding.contactPersonLayout.setError(getString(R.string.error_please_enter_name));
            binding.contactPersonField.requestFocus();
            return false;
        } else if (!AppUtils.isValidMobile(binding.providerNumberField.getText().toString().trim())) {
            binding.providerNumberLayout.setError(getString(R.string.error_please_enter_phone_number));
            binding.providerNumberField.requestFocus();
            return false;
        } else if (NorviRex.getInstance().localStore.getCityIdByName(binding.cityField.getText().toString().trim()) == 0) {
            binding.cityLayout.setError(getString(R.string.error_valid_city));
            binding.cityField.requestFocus();
            return false;
        }
        return true;
    }

    public final void saveProvider() {
        JsonObject request = new JsonObject();
        // Service provider id 0 marks a new provider.
        request.addProperty("service_provider_id", 0);
        // Besides the provider id, the type is the only key this request adds to the fields the
        // live stream form sends.
        request.addProperty("type", ecosystemData != null ? ecosystemData.typeText : "");
        request.addProperty("name", binding.companyNameField.getText().toString().trim());
        request.addProperty("contact_person_name", binding.contactPersonField.getText().toString().trim());
        request.addProperty("mobile", binding.providerNumberField.getText().toString().trim());
        request.addProperty("address", binding.addressField.getText().toString().trim());
        request.addProperty("city_id", NorviRex.getInstance().localStore.getCityIdByName(binding.cityField.getText().toString().trim()));
        request.addProperty("facebook_link", binding.facebookLinkField.getText().toString().trim());
        request.addProperty("youtube_link", binding.youtubeLinkField.getText().toString().trim());
        // The about text is sent as the editor's HTML, not as plain text.
        request.addProperty("about_us", binding.aboutEditor.getHtml());
        final Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("add_update_other_service_provider", NorviRex.apiService.addOrUpdateOtherServiceProvider(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // Dismissed before the branch, so both the error and the success path close the
                // dialog.
                AppUtils.dismissDialog(dialog);
                // On error the message is toasted and the form stays filled for another try.
                if (err != null) {
                    Logger.log("addOrUpdateOtherServiceProvider err " + err);
                    ToastUtils.showToast(AddUpdateOtherServiceProviderActivityKt.this, err.getMessage());
                    return;
                }
                Logger.log("addOrUpdateOtherServiceProvider " + response);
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
        // Must equal the tag passed to enqueue in saveProvider.
        ApiClient.cancel("add_update_other_service_provider");
        super.onStop();
    }
}
