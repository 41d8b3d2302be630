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
import com.norvirex.norvirex.model.AcademyRegistrationRequest;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.AcademyRegistrationBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Registers an academy (coaching centre) in the services directory (booking/add-coaching-center):
 * name, contact person and number, address, city, fees, facilities (the ticked ones and the other
 * facilities text) and about.
 */
public class RegisterAcademyActivityKt extends BaseActivity {
    public AcademyRegistrationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcademyRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.menu_academies));
        ArrayList<String> cityNames = new ArrayList<>();
        for (City city : NorviRex.getInstance().localStore.getActiveCities()) {
            cityNames.add(city.getCityName());
        }
        binding.atCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, cityNames));
        binding.layPhotos.setVisibility(View.GONE);
        binding.layCoaches.setVisibility(View.GONE);
        binding.layoutGuestUser.getRoot().setVisibility(View.GONE);
        binding.btnSave.setOnClickListener(view -> {
            if (validateInput()) {
                registerAcademy();
            }
        });
        binding.btnSaveCancel.setOnClickListener(view -> finish());
    }

    public final boolean validateInput() {
        if (TextUtils.isEmpty(binding.etAcademyName.getText().toString().trim())) {
            binding.ilAcademyName.setError(getString(R.string.error_please_enter_name));
            binding.etAcademyName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(binding.etContactName.getText().toString().trim())) {
            binding.ilContactName.setError(getString(R.string.error_please_enter_name));
            binding.etContactName.requestFocus();
            return false;
        } else if (!AppUtils.isValidMobile(binding.etAcademyNumber.getText().toString().trim())) {
            binding.ilAcademyNumber.setError(getString(R.string.error_please_enter_phone_number));
            binding.etAcademyNumber.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(binding.etAcademyAddress.getText().toString().trim())) {
            binding.ilAcademyAddress.setError(getString(R.string.error_please_enter_location));
            binding.etAcademyAddress.requestFocus();
            return false;
        } else if (NorviRex.getInstance().localStore.getCityIdByName(binding.atCity.getText().toString().trim()) == 0) {
            binding.ilCity.setError(getString(R.string.error_valid_city));
            binding.atCity.requestFocus();
            return false;
        }
        return true;
    }

    public final void registerAcademy() {
        ArrayList<String> facilities = new ArrayList<>();
        if (binding.cbTurfWicket.isChecked()) {
            facilities.add(binding.cbTurfWicket.getText().toString());
        }
        if (binding.cbConcreteWicket.isChecked()) {
            facilities.add(binding.cbConcreteWicket.getText().toString());
        }
        if (binding.cbPhysicalTraining.isChecked()) {
            facilities.add(binding.cbPhysicalTraining.getText().toString());
        }
        if (binding.cbPlayingKit.isChecked()) {
            facilities.add(binding.cbPlayingKit.getText().toString());
        }
        if (binding.cbOther.isChecked() && !AppUtils.isEmptyString(binding.edtOtherFacilities.getText().toString().trim())) {
            facilities.add(binding.edtOtherFacilities.getText().toString().trim());
        }
        // Centre id 0 marks a new academy.
        AcademyRegistrationRequest request = new AcademyRegistrationRequest(0, binding.etAcademyName.getText().toString().trim(),
                binding.etContactName.getText().toString().trim(), binding.etAcademyNumber.getText().toString().trim(),
                binding.etAcademyAddress.getText().toString().trim(),
                NorviRex.getInstance().localStore.getCityIdByName(binding.atCity.getText().toString().trim()),
                binding.etAcademyFees.getText().toString().trim(), TextUtils.join(",", facilities),
                binding.edtAboutAcademy.getHtml());
        final Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("add_coaching_center", NorviRex.apiService.addCoachingCenter(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("addCoachingCenter err " + err);
                    ToastUtils.showToast(RegisterAcademyActivityKt.this, err.getMessage());
                    return;
                }
                Logger.log("addCoachingCenter " + response);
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
        ApiClient.cancel("add_coaching_center");
        super.onStop();
    }
}
