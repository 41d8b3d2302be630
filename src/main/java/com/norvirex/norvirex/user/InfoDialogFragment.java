/*
 * Runs the account-deletion bottom sheet as three panels shown one at a time: get a code, enter
 * it, then confirm. The current user from NorviRex fills the disabled contact field and the body
 * of the code requests. Each button starts one server call that shows a progress dialog. Its
 * callback dismisses the dialog, stops if the fragment is no longer attached, and then either
 * reports the error or moves to the next panel. The last call signs the user out and restarts the
 * app at the login screen.
 */
package com.norvirex.norvirex.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.DeleteUserBottomSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.onboarding.LoginActivity;

import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Deletion of the signed-in user's account (DeleteUserLandingActivityKt, Next): an OTP is sent to
 * the user's number or email, checked, and on confirmation the account is removed and the user
 * signed out.
 */
public class InfoDialogFragment extends BottomSheetDialogFragment {

    /**
     * Static holder so callers can write InfoDialogFragment.Companion.newInstance(); it passes no
     * arguments, so the sheet reads everything it needs from the current user when its view is
     * created.
     */
    public static final Companion Companion = new Companion();

    /**
     * Set in onCreateView and read by every click handler and server callback; the callbacks check
     * isAdded before touching it.
     */
    public DeleteUserBottomSheetBinding binding;

    public static final class Companion {
        public InfoDialogFragment newInstance() {
            return new InfoDialogFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the dialog fragment adds the returned root to its
        // own window.
        binding = DeleteUserBottomSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        User user = NorviRex.getInstance().getCurrentUser();
        if (user != null) {
            // The mobile number is preferred, and the email is shown only when the mobile is
            // empty; with no current user the field stays blank.
            binding.etEmailOrMobile.setText(AppUtils.isEmptyString(user.getMobile()) ? user.getEmail() : user.getMobile());
        }
        // Disabled so the user cannot edit it; the requests take the contact details from the user
        // object, not from this field.
        binding.etEmailOrMobile.setEnabled(false);
        binding.tvTitle.setText(R.string.delete_account);
        // The sheet always opens on the get-code panel, whatever panel was last shown.
        showStep(binding.lnrGetOtp);

        // Both code buttons share sendOtp, and the flag only picks the send or the resend
        // endpoint; the request body is the same.
        binding.btnGetOtp.setOnClickListener(v -> sendOtp(false));
        binding.btnResendCode.setOnClickListener(v -> sendOtp(true));
        binding.btnVerifyOtp.setOnClickListener(v -> {
            binding.ilCode.setError(null);
            // Trimmed first, so a code of only spaces counts as empty and gets the field error
            // instead of a server call.
            String otp = binding.etCode.getText().toString().trim();
            if (AppUtils.isEmptyString(otp)) {
                // The earlier setError(null) clears a previous error, so only the current problem
                // is shown.
                binding.ilCode.setError(getString(R.string.error_enter_otp));
                binding.etCode.requestFocus();
                return;
            }
            verifyOtp(otp);
        });
        // The confirm button lives on the confirm panel, which verifyOtp shows only after a
        // successful check.
        binding.btnConfirmDelete.setOnClickListener(v -> removeUser());
        binding.btnNotNow.setOnClickListener(v -> dismiss());
        // Not now and OK both just close the sheet without any server call.
        binding.btnOk.setOnClickListener(v -> dismiss());
    }

    /**
     * Shows one step of the deletion (get OTP, enter OTP, confirm) and hides the others.
     */
    private void showStep(View step) {
        // The step passed in must be one of these four views, or every panel ends up hidden.
        View[] steps = {binding.lnrMessageView, binding.lnrGetOtp, binding.lnrEnterOtp, binding.lnrConfirm};
        for (View view : steps) {
            view.setVisibility(view == step ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds a new object on each call, so a later addProperty, such as the code in verifyOtp,
     * never leaks into another request. With no current user the body is an empty object.
     */
    private JsonObject buildRequest() {
        JsonObject request = new JsonObject();
        User user = NorviRex.getInstance().getCurrentUser();
        if (user != null) {
            request.addProperty("user_id", user.getUserId());
            request.addProperty("country_code", user.getCountryCode());
            request.addProperty("mobile", user.getMobile());
            request.addProperty("email", user.getEmail());
        }
        return request;
    }

    private void sendOtp(boolean isResend) {
        // The true argument is passed on to the helper; the same dialog is dismissed first thing
        // in the callback.
        final Dialog dialog = AppUtils.showProgressDialog(requireActivity(), true);
        String udid = AppUtils.getDeviceId(requireActivity());
        String token = NorviRex.getInstance().getAccessToken2();
        // The call is tagged "delete_user_otp"; the ternary picks which endpoint's call object is
        // enqueued.
        ApiClient.enqueue("delete_user_otp", isResend
                ? NorviRex.apiService.resendOtpDeleteUser(udid, token, buildRequest())
                : NorviRex.apiService.sendOtpToDeleteUser(udid, token, buildRequest()), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Dismissed before the isAdded check, so the progress dialog closes even when the
                // sheet has already gone.
                AppUtils.dismissDialog(dialog);
                // After detach, requireActivity would throw and the binding belongs to a dead
                // view, so the response is dropped.
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    ToastUtils.showToast(requireActivity(), errorResponse.getMessage());
                    return;
                }
                Logger.log("delete user otp response: " + baseResponse);
                // On success the sheet moves to the code panel before any autofill, so the filled
                // field is already visible.
                showStep(binding.lnrEnterOtp);
                if (baseResponse.getData() instanceof JsonObject && ((JsonObject) baseResponse.getData()).has("message")) {
                    // If the server's message text matches the five-digit pattern, the match is
                    // put into the code field. For example, a message whose only digits are 48213
                    // fills 48213, and the user only has to press verify.
                    String otp = AppUtils.extractMatch(((JsonObject) baseResponse.getData()).get("message").getAsString(), "\\d{5}");
                    if (otp != null) {
                        binding.etCode.setText(otp);
                    }
                }
            }
        });
    }

    private void verifyOtp(String otp) {
        JsonObject request = buildRequest();
        // The code is sent together with the same user fields as the send request.
        request.addProperty("otp", otp);
        final Dialog dialog = AppUtils.showProgressDialog(requireActivity(), true);
        ApiClient.enqueue("delete_user_verify", NorviRex.apiService.verifyOtpDeleteUser(AppUtils.getDeviceId(requireActivity()),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    // A wrong OTP: the server's message on the code field.
                    binding.ilCode.setError(errorResponse.getMessage());
                    return;
                }
                // Only this success path reaches the confirm panel.
                showStep(binding.lnrConfirm);
            }
        });
    }

    private void removeUser() {
        final Dialog dialog = AppUtils.showProgressDialog(requireActivity(), true);
        // The remove call sends only the device id and access token, with no body and no code; the
        // earlier verify step is enforced only by which panel is shown.
        ApiClient.enqueue("remove_user", NorviRex.apiService.removeUserProfile(AppUtils.getDeviceId(requireActivity()),
                NorviRex.getInstance().getAccessToken2()), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    ToastUtils.showToast(requireActivity(), errorResponse.getMessage());
                    return;
                }
                // The account is gone: the user is signed out and the app starts at the login.
                NorviRex.getInstance().logout();
                Intent intent = new Intent(requireActivity(), LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity of the old task, so back
                // cannot return to screens of the deleted account.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                requireActivity().finish();
            }
        });
    }
}
