package com.norvirex.norvirex.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.MobileVerificationBinding;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.VerificationActivity;
import com.norvirex.norvirex.model.User;

import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Change of the signed-in user's mobile number: the new number is sent to the server, which sends
 * it an OTP, and VerificationActivity (change number flow) verifies it.
 */
public class ChangeNumberActivity extends AppCompatActivity {

    public MobileVerificationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MobileVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        User user = NorviRex.getInstance().getCurrentUser();
        binding.layoutSignUp.setVisibility(View.VISIBLE);
        binding.layoutVerification.setVisibility(View.GONE);
        binding.layBottom.setVisibility(View.GONE); // no skipping a number change
        binding.tvCountryCode.setText(user != null ? user.getCountryCode() : "");
        binding.rawSignUp.ivBack.setVisibility(View.VISIBLE);
        binding.rawSignUp.ivBack.setOnClickListener(v -> onBackPressed());
        binding.btnDone.setOnClickListener(v -> {
            if (isPhoneNumberValid()) {
                updateMobileNumber();
            }
        });
    }

    private boolean isPhoneNumberValid() {
        binding.ilPhoneNumber.setError(null);
        String number = binding.etPhoneNumber.getText().toString().trim();
        if (AppUtils.isEmptyString(number)) {
            binding.ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
            binding.etPhoneNumber.requestFocus();
            return false;
        }
        if (!AppUtils.isValidMobile(number)) {
            binding.ilPhoneNumber.setError(getString(R.string.error_please_enter_valid__phone_number));
            binding.etPhoneNumber.requestFocus();
            return false;
        }
        return true;
    }

    private void updateMobileNumber() {
        AppUtils.hideKeyboard(this);
        final User user = NorviRex.getInstance().getCurrentUser();
        final String mobile = binding.etPhoneNumber.getText().toString().trim();
        JsonObject request = new JsonObject();
        request.addProperty("country_code", user != null ? user.getCountryCode() : "");
        request.addProperty("mobile", mobile);
        final Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("update_mobile", NorviRex.apiService.updateUserMobileNumber(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (errorResponse != null) {
                    ToastUtils.showToast(ChangeNumberActivity.this, errorResponse.getMessage());
                    return;
                }
                Logger.log("update mobile response: " + baseResponse);
                Intent intent = new Intent(ChangeNumberActivity.this, VerificationActivity.class);
                intent.putExtra("extra_is_change_number_flow", true);
                intent.putExtra("phone_no", mobile);
                intent.putExtra("country_code", user != null ? user.getCountryCode() : "");
                intent.putExtra("extra_country_id", user != null ? user.getCountryId() : 1);
                startActivity(intent);
                finish();
            }
        });
    }
}
