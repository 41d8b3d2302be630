/*
 * Links a mobile number to an account that signed in by email, in two steps that share one layout:
 * number entry, then OTP entry. The current step is never stored in a field; it is read from the
 * OTP layout's visibility, so showMobileStep and showOtpStep are the only switches between steps.
 * The link button validates the number and sends an OTP. A successful send shows the OTP step and
 * restarts LoginActivity's timer, and that timer calls updateTimer to re-enable resend. A verified
 * OTP saves the returned user and opens the dashboard, as skip does without linking. Every request
 * encrypts both its keys and its values with CryptoUtils.
 */
package com.norvirex.norvirex.onboarding;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import animation.AnimationUtils2;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.auth.pin.CountryPickerFragment;
import app.binding.MobileVerificationBinding2;
import app.database.UserMasterTable;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.LoginFlowData;
import com.norvirex.norvirex.model.User;

import java.util.Locale;

import logging.Logger;
import util.CryptoUtils;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

/**
 * After an email login without a mobile number: links a mobile number to the account through an
 * OTP, or is skipped.
 */
public class LoginMobileVerificationFragment extends Fragment {

    /**
     * Null until onCreateView runs; updateTimer and showStatus, which the activity can call,
     * return early while it is null.
     */
    public MobileVerificationBinding2 binding;
    /**
     * Carries the email, country and mobile between screens; the mobile entered here is written
     * into it and it is handed on to openHome.
     */
    public LoginFlowData loginFlowData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MobileVerificationBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to an empty LoginFlowData so that later getters never run on a null object.
        loginFlowData = getArguments() != null ? getArguments().getParcelable("extra_login_data") : null;
        if (loginFlowData == null) {
            loginFlowData = new LoginFlowData();
        }
        // Defaults to the first active country. If that list is empty the country stays null,
        // countryCode() gives "", countryId() gives 0, and isMobileValid refuses to send.
        if (loginFlowData.getCountry() == null && NorviRex.localStore.getActiveCountries().size() > 0) {
            loginFlowData.setCountry(NorviRex.localStore.getActiveCountries().get(0));
        }
        binding.errorView.getRoot().setVisibility(View.GONE);
        binding.titleText.setText(R.string.sign_in);
        // The mobile step is shown before the listeners are set, so isOtpStep() is false for the
        // first click.
        showMobileStep();
        showCountry();
        setupListeners();
    }

    private boolean isOtpStep() {
        return binding.otpDataLayout.getVisibility() == View.VISIBLE;
    }

    private void showMobileStep() {
        binding.mobileDataLayout.setVisibility(View.VISIBLE);
        binding.otpDataLayout.setVisibility(View.GONE);
        binding.resendButton.setVisibility(View.GONE);
    }

    /**
     * Resend starts disabled and stays so until the timer calls updateTimer with isFinished true.
     */
    private void showOtpStep() {
        binding.mobileDataLayout.setVisibility(View.GONE);
        binding.otpDataLayout.setVisibility(View.VISIBLE);
        binding.resendButton.setVisibility(View.VISIBLE);
        binding.resendButton.setEnabled(false);
        // Fills the subtitle with the number in the phone_number_with_country_code format, using
        // the code of the selected country and the stored mobile.
        binding.profileSubtitleText.setText(getString(R.string.otp_set_to_desc,
                getString(R.string.phone_number_with_country_code, countryCode(), loginFlowData.getMobile())));
    }

    private String countryCode() {
        Country country = loginFlowData.getCountry();
        return country != null ? country.getCountryCode() : "";
    }

    private int countryId() {
        Country country = loginFlowData.getCountry();
        return country != null ? country.getPk_CountryId() : 0;
    }

    /**
     * Leaves the previous code and flag showing when no country is set. The drawable name is the
     * short name, lower-cased, plus "_", so "IN" looks up "in_". Locale.ROOT keeps the
     * lower-casing the same on every device locale, including the Turkish dotted i.
     */
    private void showCountry() {
        Country country = loginFlowData.getCountry();
        if (country == null) {
            return;
        }
        binding.countryCodeText.setText(country.getCountryCode());
        binding.flagImage.setImageResource(ToastUtils.getDrawableId(requireActivity(),
                country.getCountryShortName().toLowerCase(Locale.ROOT) + "_", "drawable"));
    }

    private void setupListeners() {
        // On the OTP step, back returns to number entry and the typed number stays in its field.
        // On the number step, back leaves for the dashboard, just as skip does.
        binding.backImage.setOnClickListener(v -> {
            if (isOtpStep()) {
                showMobileStep();
            } else {
                LoginOTPVerificationFragment.openHome(requireActivity(), loginFlowData);
            }
        });
        binding.skipButton.setOnClickListener(v -> LoginOTPVerificationFragment.openHome(requireActivity(), loginFlowData));
        // The picker replaces the shared container and goes on the back stack; its choice comes
        // back through the "requestCountry" result registered below.
        binding.countryLayout.setOnClickListener(v -> requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                .replace(R.id.layContainer, new CountryPickerFragment())
                .addToBackStack("country")
                .commitAllowingStateLoss());
        // Registered with this fragment as lifecycle owner, so the result arrives once the
        // fragment is started again. A bundle without a country changes nothing.
        getParentFragmentManager().setFragmentResultListener("requestCountry", this, (key, bundle) -> {
            Country country = bundle.getParcelable("extra_country");
            if (country != null) {
                loginFlowData.setCountry(country);
                showCountry();
            }
        });
        // Hides any earlier error first. On the OTP step only emptiness is checked. On the number
        // step the trimmed number is stored in loginFlowData before sending, because buildRequest
        // reads it from there.
        binding.linkButton.setOnClickListener(v -> {
            showStatus(false, "", "", null);
            if (isOtpStep()) {
                String otp = binding.pinView.getText() != null ? binding.pinView.getText().toString().trim() : "";
                if (AppUtils.isEmptyString(otp)) {
                    showStatus(true, "", getString(R.string.error_enter_otp), binding.pinView);
                    return;
                }
                verifyMobileOtp(otp);
            } else if (isMobileValid()) {
                loginFlowData.setMobile(binding.mobileNumberEdit.getText().toString().trim());
                sendMobileOtp(false);
            }
        });
        binding.resendButton.setOnClickListener(v -> sendMobileOtp(true));
    }

    /**
     * Checks run in order and stop at the first failure: empty number, then missing country or
     * country code, then length. A min or max of 0 means no bound. For example, with min 10 and
     * max 10, "98765" (length 5) fails.
     */
    private boolean isMobileValid() {
        String mobile = binding.mobileNumberEdit.getText().toString().trim();
        if (AppUtils.isEmptyString(mobile)) {
            showStatus(true, "", getString(R.string.error_please_enter_phone_number), binding.mobileNumberEdit);
            return false;
        }
        Country country = loginFlowData.getCountry();
        if (country == null || AppUtils.isEmptyString(country.getCountryCode())) {
            showStatus(true, "", getString(R.string.error_country_code), binding.countryLayout);
            return false;
        }
        if ((country.getMobileMinLength() > 0 && mobile.length() < country.getMobileMinLength())
                || (country.getMobileMaxLength() > 0 && mobile.length() > country.getMobileMaxLength())) {
            showStatus(true, "", getString(R.string.error_please_enter_valid__phone_number), binding.mobileNumberEdit);
            return false;
        }
        return true;
    }

    /**
     * With otp null this gives the four fields of a send or resend: email, country_id,
     * country_code and mobile. With an OTP it adds the otp and the sudo_id stored under
     * key_pseudo_id. If encryption throws, the trace is printed and the fields added so far are
     * returned.
     */
    private JsonObject buildRequest(@Nullable String otp) {
        JsonObject request = new JsonObject();
        try {
            request.addProperty(CryptoUtils.encrypt("email"), CryptoUtils.encrypt(loginFlowData.getEmail()));
            request.addProperty(CryptoUtils.encrypt("country_id"), CryptoUtils.encrypt(String.valueOf(countryId())));
            request.addProperty(CryptoUtils.encrypt("country_code"), CryptoUtils.encrypt(countryCode()));
            request.addProperty(CryptoUtils.encrypt("mobile"), CryptoUtils.encrypt(loginFlowData.getMobile()));
            if (otp != null) {
                request.addProperty(CryptoUtils.encrypt("otp"), CryptoUtils.encrypt(otp));
                request.addProperty(CryptoUtils.encrypt("sudo_id"), CryptoUtils.encrypt(
                        SharedPrefs.getInstance(requireActivity(), PrefKeys.PREF_NAME).getString("key_pseudo_id")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Sends the OTP to the number (again, for resend).
     */
    private void sendMobileOtp(boolean isResend) {
        // The progress dialog is dismissed first in the callback, whatever the outcome.
        AppUtils.hideKeyboard(requireActivity(), binding.mobileNumberEdit);
        final Dialog dialog = AppUtils.showProgressDialog(requireActivity(), true);
        JsonObject request = buildRequest(null);
        // Both endpoints take the same body; isResend only picks which one is called.
        ApiClient.enqueue("send_mobile_otp", isResend
                        ? NorviRex.apiService.reSendMobileOtp(AppUtils.getDeviceId(requireActivity()), request)
                        : NorviRex.apiService.sendMobileOtpWithEmail(AppUtils.getDeviceId(requireActivity()), request),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        AppUtils.dismissDialog(dialog);
                        // Stops if the fragment left its activity while the call was pending,
                        // because requireActivity() would then throw.
                        if (!isAdded()) {
                            return;
                        }
                        if (errorResponse != null) {
                            // For error code 17004 resend is also disabled. The server message is
                            // shown in every error case.
                            if (errorResponse.getCode() == 17004) {
                                binding.resendButton.setEnabled(false);
                            }
                            showStatus(true, "", errorResponse.getMessage(), binding.mobileNumberEdit);
                            return;
                        }
                        Logger.log("send mobile otp response: " + baseResponse);
                        // Cancelling before starting keeps a single timer running; the timer is
                        // keyed by the country code joined to the mobile.
                        showOtpStep();
                        if (requireActivity() instanceof LoginActivity) {
                            LoginActivity activity = (LoginActivity) requireActivity();
                            activity.cancelTimer();
                            activity.startOtpTimer(countryCode() + loginFlowData.getMobile());
                        }
                        // If the response data carries a "message", AppUtils.extractMatch looks in
                        // it for a match of five digits, and a non-null result prefills the OTP
                        // field.
                        if (baseResponse.getData() instanceof JsonObject && ((JsonObject) baseResponse.getData()).has("message")) {
                            String otp = AppUtils.extractMatch(((JsonObject) baseResponse.getData()).get("message").getAsString(), "\\d{5}");
                            if (otp != null) {
                                binding.pinView.setText(otp);
                            }
                        }
                    }
                });
    }

    /**
     * Only the number verified here is linked; on failure the screen stays on the OTP step.
     */
    private void verifyMobileOtp(String otp) {
        AppUtils.hideKeyboard(requireActivity(), binding.pinView);
        final Dialog dialog = AppUtils.showProgressDialog(requireActivity(), true);
        ApiClient.enqueue("verify_otp", NorviRex.apiService.verifyMobileOtp(AppUtils.getDeviceId(requireActivity()), buildRequest(otp)), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    showStatus(true, "", errorResponse.getMessage(), binding.pinView);
                    // Clears the wrong code so that a new one can be typed.
                    binding.pinView.setText("");
                    return;
                }
                Logger.log("verify otp response: " + baseResponse);
                // The access token is added to the data before saving, so the saved user includes
                // it. The same data is then parsed and written to the user master table.
                JsonObject data = (JsonObject) baseResponse.getData();
                data.addProperty("access_token", baseResponse.getAccessToken());
                NorviRex.getInstance().saveCurrentUser(data);
                User user = User.fromJson(data);
                NorviRex.localStore.bulkInsert(UserMasterTable.tableName, new ContentValues[]{user.getContentValue()});
                if (requireActivity() instanceof LoginActivity) {
                    ((LoginActivity) requireActivity()).cancelTimer();
                }
                // Analytics runs in its own try, so a failure there does not stop the move to the
                // dashboard.
                try {
                    AnalyticsTracker.getInstance(requireActivity()).logEvent("link_mobile");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LoginOTPVerificationFragment.openHome(requireActivity(), loginFlowData);
            }
        });
    }

    /**
     * Called by LoginActivity on each tick of the OTP timer.
     */
    public void updateTimer(boolean isFinished, long millisUntilFinished) {
        if (binding == null) {
            return;
        }
        binding.resendButton.setEnabled(isFinished);
        if (isFinished) {
            binding.resendButton.setText(R.string.resend_otp);
        } else {
            // Shown as minutes and seconds; for example, 83500 ms gives 83 s, shown as "01:23".
            long seconds = millisUntilFinished / 1000;
            binding.resendButton.setText(getString(R.string.resend_otp_in,
                    String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)));
        }
    }

    public void showStatus(boolean show, String title, String description, @Nullable View shakeView) {
        if (binding == null) {
            return;
        }
        View errorCard = binding.errorView.getRoot();
        if (show) {
            // The fade starts before the card is made visible. Title and description are each
            // hidden when empty, so an empty title leaves only the message.
            AnimationUtils2.startAnimation(errorCard, "FADE_IN", 500L, null);
            errorCard.setVisibility(View.VISIBLE);
            binding.errorView.tvTitle.setVisibility(AppUtils.isEmptyString(title) ? View.GONE : View.VISIBLE);
            binding.errorView.tvDesc.setVisibility(AppUtils.isEmptyString(description) ? View.GONE : View.VISIBLE);
            binding.errorView.tvTitle.setText(title);
            binding.errorView.tvDesc.setText(description);
            if (shakeView != null) {
                AnimationUtils2.startAnimation(shakeView, "ATTENTION_SHAKE", 500L, null);
            }
        } else {
            // On hide only the card's visibility changes; its texts are kept until the next show.
            errorCard.setVisibility(View.GONE);
        }
    }
}
