package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.GroundRegistrationRequest;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.GroundRegistrationBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Registers a ground in the services directory (booking/add-ground): name, contact person, mobile
 * numbers, email, address, city, fees, boundary lengths and about.
 */
public class RegisterGroundActivityKt extends BaseActivity {
    public GroundRegistrationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroundRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.grounds));
        ArrayList<String> cityNames = new ArrayList<>();
        for (City city : NorviRex.getInstance().localStore.getActiveCities()) {
            cityNames.add(city.getCityName());
        }
        binding.atCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, cityNames));
        binding.photosLayout.setVisibility(View.GONE);
        binding.btnSave.setOnClickListener(view -> {
            if (validateInput()) {
                registerGround();
            }
        });
        binding.btnSaveCancel.setOnClickListener(view -> finish());
    }

    public final boolean validateInput() {
        if (TextUtils.isEmpty(binding.academyNameInput.getText().toString().trim())) {
            binding.academyNameLayout.setError(getString(R.string.error_please_enter_name));
            binding.academyNameInput.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(binding.contactNameInput.getText().toString().trim())) {
            binding.contactNameLayout.setError(getString(R.string.error_please_enter_name));
            binding.contactNameInput.requestFocus();
            return false;
        } else if (!AppUtils.isValidMobile(binding.academyNumberInput.getText().toString().trim())) {
            binding.academyNumberLayout.setError(getString(R.string.error_please_enter_phone_number));
            binding.academyNumberInput.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(binding.academyAddressInput.getText().toString().trim())) {
            binding.academyAddressLayout.setError(getString(R.string.error_please_enter_location));
            binding.academyAddressInput.requestFocus();
            return false;
        } else if (NorviRex.getInstance().localStore.getCityIdByName(binding.atCity.getText().toString().trim()) == 0) {
            binding.cityLayout.setError(getString(R.string.error_valid_city));
            binding.atCity.requestFocus();
            return false;
        }
        return true;
    }

    public final void registerGround() {
        // Ground id 0 marks a new ground.
        GroundRegistrationRequest request = new GroundRegistrationRequest(0, binding.academyNameInput.getText().toString().trim(),
                binding.contactNameInput.getText().toString().trim(), binding.academyNumberInput.getText().toString().trim(),
                binding.academyNumber2Input.getText().toString().trim(), binding.academyEmailInput.getText().toString().trim(),
                binding.academyAddressInput.getText().toString().trim(),
                NorviRex.getInstance().localStore.getCityIdByName(binding.atCity.getText().toString().trim()),
                binding.minFeesInput.getText().toString().trim(), binding.maxFeesInput.getText().toString().trim(),
                binding.shortestLengthInput.getText().toString().trim(), binding.longestLengthInput.getText().toString().trim(),
                binding.aboutEditor.getHtml());
        final Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("ground_registration", NorviRex.apiService.groundRegistration(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("groundRegistration err " + err);
                    ToastUtils.showToast(RegisterGroundActivityKt.this, err.getMessage());
                    return;
                }
                Logger.log("groundRegistration " + response);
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
        ApiClient.cancel("ground_registration");
        super.onStop();
    }
}
