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
import com.norvirex.norvirex.model.ShopRegistrationRequest;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.ShopRegistrationBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Registers a cricket shop in the services directory (booking/add-sport-shop): name, contact
 * person, mobile numbers, landline, address, city and about.
 */
public class RegisterShopActivityKt extends BaseActivity {
    public ShopRegistrationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShopRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.cricket_shops));
        ArrayList<String> cityNames = new ArrayList<>();
        for (City city : NorviRex.getInstance().localStore.getActiveCities()) {
            cityNames.add(city.getCityName());
        }
        binding.atCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, cityNames));
        binding.layPhotos.setVisibility(View.GONE);
        binding.btnSave.setOnClickListener(view -> {
            if (validateInput()) {
                registerShop();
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

    public final void registerShop() {
        // Shop id 0 marks a new shop.
        ShopRegistrationRequest request = new ShopRegistrationRequest(0, binding.etAcademyName.getText().toString().trim(),
                binding.etContactName.getText().toString().trim(), binding.etAcademyNumber.getText().toString().trim(),
                binding.etAcademyNumber2.getText().toString().trim(), binding.etShopStd.getText().toString().trim(),
                binding.etShopLandLine.getText().toString().trim(), binding.etAcademyAddress.getText().toString().trim(),
                NorviRex.getInstance().localStore.getCityIdByName(binding.atCity.getText().toString().trim()),
                binding.edtAboutAcademy.getHtml());
        final Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("shop_registration", NorviRex.apiService.shopRegistration(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("shopRegistration err " + err);
                    ToastUtils.showToast(RegisterShopActivityKt.this, err.getMessage());
                    return;
                }
                Logger.log("shopRegistration " + response);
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
        ApiClient.cancel("shop_registration");
        super.onStop();
    }
}
