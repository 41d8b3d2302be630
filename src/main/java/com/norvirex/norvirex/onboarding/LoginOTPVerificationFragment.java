/*
 * Verifies the OTP that signs a user in, sent either to a mobile number or to an email depending
 * on the login type in loginFlowData. Any text change that reaches five characters presses the
 * next button. Typing, SMS reading through setOtp, and resend prefill all submit this way.
 * verifyOtp picks the mobile or the email endpoint, and a success goes to the static
 * onUserSignedIn. That method stores the user and routes to the PIN reset, the profile, mobile
 * linking or the dashboard. LoginActivity drives the resend button through updateTimer. The static
 * openHome is also used by the mobile linking screen.
 */
package com.norvirex.norvirex.onboarding;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import animation.AnimationUtils2;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.auth.pin.SetPinFragment;
import app.binding.FragmentLoginOtpVerificationBinding;
import app.database.UserMasterTable;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.LoginFlowData;
import com.norvirex.norvirex.model.User;

import java.util.Locale;

import logging.Logger;
import retrofit2.Call;
import util.CryptoUtils;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

/**
 * Entry of the OTP sent to the mobile number (or email). A verified OTP signs the user in: new
 * users go on to their profile, others to the dashboard.
 */
public class LoginOTPVerificationFragment extends Fragment {

    /**
     * Null until onCreateView runs; setOtp, updateTimer and showStatus are called from the
     * activity and return early while it is null.
     */
    public FragmentLoginOtpVerificationBinding binding;
    /**
     * Carries the login type, country, mobile or email, any prefilled OTP and the new-user and
     * forgot-PIN flags; onUserSignedIn fills in the user id and name.
     */
    public LoginFlowData loginFlowData;
    /** 1 when the OTP was filled from the SMS, as the server is told. */
    public int autoReadSms;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLoginOtpVerificationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to an empty LoginFlowData, which isMobileLogin then treats as an email login.
        loginFlowData = getArguments() != null ? getArguments().getParcelable("extra_login_data") : null;
        if (loginFlowData == null) {
            loginFlowData = new LoginFlowData();
        }
        // setupViews runs before setupListeners, so an OTP prefilled from loginFlowData is set
        // before the text watcher exists and is not submitted on its own.
        setupViews();
        setupListeners();
    }

    private boolean isMobileLogin() {
        // Any login type other than MOBILE, null included, takes the email path throughout this
        // class.
        return AppUtils.LoginType.MOBILE.equals(loginFlowData.getLoginType());
    }

    private String countryCode() {
        Country country = loginFlowData.getCountry();
        return country != null ? country.getCountryCode() : "";
    }

    private int countryId() {
        Country country = loginFlowData.getCountry();
        return country != null ? country.getPk_CountryId() : 0;
    }

    private void setupViews() {
        binding.viewError.getRoot().setVisibility(View.GONE);
        binding.tvTitle.setText(R.string.enter_otp);
        // The subtitle names where the code went: the formatted number for a mobile login, or the
        // email otherwise.
        String sentTo = isMobileLogin()
                ? getString(R.string.phone_number_with_country_code, countryCode(), loginFlowData.getMobile())
                : loginFlowData.getEmail();
        binding.tvSubTitle.setText(getString(R.string.otp_set_to_desc, sentTo));
        // While the OTP timer runs the OTP cannot be sent again.
        binding.btnResend.setEnabled(LoginActivity.Companion.getInstance() == null || LoginActivity.Companion.getInstance().getCountDownTimer() == null);
        binding.btnResend.setText(R.string.resend_otp);
        if (!AppUtils.isEmptyString(loginFlowData.getOtpValue())) {
            binding.edtPinView.setText(loginFlowData.getOtpValue());
        }
        // Posted, so that focus and the keyboard are requested after the current UI message, once
        // the view can take focus.
        binding.edtPinView.post(() -> {
            binding.edtPinView.requestFocus();
            AppUtils.showKeyboard(requireActivity(), binding.edtPinView);
        });
    }

    private void setupListeners() {
        binding.ivBack.setOnClickListener(v -> {
            AppUtils.hideKeyboard(requireActivity(), binding.edtPinView);
            // Popping the back stack returns to the screen that opened this one.
            requireActivity().getSupportFragmentManager().popBackStack();
        });
        binding.btnResend.setOnClickListener(v -> resendOtp());
        // Checks emptiness and then an exact length of 5, so "1234" shows error_valid_code and
        // never reaches the server.
        binding.btnNext.setOnClickListener(v -> {
            String otp = binding.edtPinView.getText() != null ? binding.edtPinView.getText().toString().trim() : "";
            if (AppUtils.isEmptyString(otp)) {
                showStatus(true, "", getString(R.string.error_enter_otp), binding.edtPinView);
                return;
            }
            if (otp.length() != 5) {
                showStatus(true, "", getString(R.string.error_valid_code), binding.edtPinView);
                return;
            }
            verifyOtp(otp);
        });
        binding.edtPinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // submit automatically once a full 5 digit code is entered
                if (s.length() == 5) {
                    // callOnClick runs the same checks as a tap, so any way of getting five
                    // characters in triggers verification.
                    binding.btnNext.callOnClick();
                } else if (s.length() == 0) {
                    // Clearing the field resets the auto-read flag, so a code typed afterwards is
                    // reported as typed.
                    autoReadSms = 0;
                }
            }
        });
    }

    /**
     * The OTP read from the SMS (LoginActivity.setOtp).
     */
    public void setOtp(String otp) {
        if (binding == null) {
            return;
        }
        // Set before setText because setText fires the watcher, which submits at once when the
        // code has five digits; the request must then already say 1.
        autoReadSms = 1;
        binding.edtPinView.setText(otp);
    }

    /**
     * Called by LoginActivity on each tick of the OTP timer: the OTP can be sent again once the
     * timer has finished.
     */
    public void updateTimer(boolean isFinished, long millisUntilFinished) {
        if (binding == null) {
            return;
        }
        // Resend is enabled only when the timer has finished; the text shows the time left, e.g.
        // 83500 ms as "01:23".
        binding.btnResend.setEnabled(isFinished);
        if (isFinished) {
            binding.btnResend.setText(R.string.resend_otp);
        } else {
            long seconds = millisUntilFinished / 1000;
            binding.btnResend.setText(getString(R.string.resend_otp_in,
                    String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)));
        }
    }

    /**
     * Mobile logins send country_code and mobile to resendOtpV2; email logins send country_id and
     * email to resendEmailOtp. Keys and values are encrypted. If encryption throws, the request
     * keeps whatever fields were added before the failure.
     */
    private void resendOtp() {
        showStatus(false, "", "", null);
        JsonObject request = new JsonObject();
        Call<JsonObject> call;
        try {
            if (isMobileLogin()) {
                request.addProperty(CryptoUtils.encrypt("country_code"), CryptoUtils.encrypt(countryCode()));
                request.addProperty(CryptoUtils.encrypt("mobile"), CryptoUtils.encrypt(loginFlowData.getMobile()));
            } else {
                request.addProperty(CryptoUtils.encrypt("country_id"), CryptoUtils.encrypt(String.valueOf(countryId())));
                request.addProperty(CryptoUtils.encrypt("email"), CryptoUtils.encrypt(loginFlowData.getEmail()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isMobileLogin()) {
            call = NorviRex.apiService.resendOtpV2(AppUtils.getDeviceId(requireActivity()), request);
        } else {
            call = NorviRex.apiService.resendEmailOtp(AppUtils.getDeviceId(requireActivity()), request);
        }
        final Dialog dialog = AppUtils.showProgressDialog(requireActivity(), true);
        ApiClient.enqueue("resend_otp", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                // Stops if the fragment left its activity while the call was pending, because
                // requireActivity() would then throw.
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    // this error code disables further resend attempts
                    if (errorResponse.getCode() == 17004) {
                        binding.btnResend.setEnabled(false);
                    }
                    // No view is shaken for a resend error.
                    showStatus(true, "", errorResponse.getMessage(), null);
                    return;
                }
                Logger.log("resend otp response: " + baseResponse);
                if (requireActivity() instanceof LoginActivity) {
                    LoginActivity activity = (LoginActivity) requireActivity();
                    // Cancelling first keeps one timer running; the new one is keyed by country
                    // code joined to the mobile.
                    activity.cancelTimer();
                    activity.startOtpTimer(countryCode() + loginFlowData.getMobile());
                }
                // If the response data carries a "message", a five-digit match from
                // AppUtils.extractMatch is written into the field; through the watcher this
                // submits the code.
                if (baseResponse.getData() instanceof JsonObject && ((JsonObject) baseResponse.getData()).has("message")) {
                    String otp = AppUtils.extractMatch(((JsonObject) baseResponse.getData()).get("message").getAsString(), "\\d{5}");
                    if (otp != null) {
                        binding.edtPinView.setText(otp);
                    }
                }
            }
        });
    }

    private void verifyOtp(String otp) {
        showStatus(false, "", "", null);
        AppUtils.hideKeyboard(requireActivity(), binding.edtPinView);
        // Read once and sent as sudo_id on both paths.
        String pseudoId = SharedPrefs.getInstance(requireActivity(), PrefKeys.PREF_NAME).getString("key_pseudo_id");
        Call<JsonObject> call;
        if (isMobileLogin()) {
            // The mobile body uses plain keys and values, except is_auto_read_sms, which is
            // encrypted. The encrypted app version goes as a separate argument of verifyOtp. If
            // encryption throws, apiVersion stays null.
            JsonObject request = new JsonObject();
            request.addProperty("country_code", countryCode());
            request.addProperty("mobile", loginFlowData.getMobile());
            request.addProperty("otp", otp);
            request.addProperty("country_id", countryId());
            request.addProperty("sudo_id", pseudoId);
            String apiVersion = null;
            try {
                request.addProperty(CryptoUtils.encrypt("is_auto_read_sms"), CryptoUtils.encrypt(String.valueOf(autoReadSms)));
                apiVersion = CryptoUtils.encrypt(AppUtils.getAppVersion(requireActivity()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            call = NorviRex.apiService.verifyOtp(AppUtils.getDeviceId(requireActivity()), apiVersion, request);
        } else {
            // Every key and value of the email body is encrypted; if encryption throws, the
            // request keeps the fields added so far.
            JsonObject request = new JsonObject();
            try {
                request.addProperty(CryptoUtils.encrypt("country_id"), CryptoUtils.encrypt(String.valueOf(countryId())));
                request.addProperty(CryptoUtils.encrypt("country_code"), CryptoUtils.encrypt(countryCode()));
                request.addProperty(CryptoUtils.encrypt("email"), CryptoUtils.encrypt(loginFlowData.getEmail()));
                request.addProperty(CryptoUtils.encrypt("otp"), CryptoUtils.encrypt(otp));
                request.addProperty(CryptoUtils.encrypt("sudo_id"), CryptoUtils.encrypt(pseudoId));
            } catch (Exception e) {
                e.printStackTrace();
            }
            call = NorviRex.apiService.verifyEmailOtp(AppUtils.getDeviceId(requireActivity()), request);
        }
        final Dialog dialog = AppUtils.showProgressDialog(requireActivity(), getString(R.string.verifying_otp), false);
        ApiClient.enqueue("verify_otp", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    // A wrong OTP: the server's message is shown and the code is typed again.
                    autoReadSms = 0;
                    showStatus(true, "", errorResponse.getMessage(), binding.edtPinView);
                    // Clearing the field also fires the watcher with length 0, which resets
                    // autoReadSms again.
                    binding.edtPinView.setText("");
                    return;
                }
                Logger.log("verify otp response: " + baseResponse);
                try {
                    // IS_EMAIL is sent as the string "true" or "false".
                    AnalyticsTracker.getInstance(requireActivity()).logEvent("log_in",
                            "item_name", "OTP",
                            "IS_EMAIL", isMobileLogin() ? "false" : "true");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onUserSignedIn(LoginOTPVerificationFragment.this, baseResponse, loginFlowData);
            }
        });
    }

    /**
     * Stores the signed-in user of a sign-in response (prefs and tbl_UserMaster) and goes on:
     * a new user without a name to the profile, an email user without a mobile number to link
     * one, everyone else to the dashboard.
     */
    public static void onUserSignedIn(@NonNull Fragment fragment, @NonNull BaseResponse baseResponse, @NonNull LoginFlowData loginFlowData) {
        // Assumes the response data is a JsonObject. The access token is added to it before the
        // user is saved to prefs and to the user master table. Both the activity timer and the
        // app-level OTP timer are then cancelled before routing.
        FragmentActivity activity = fragment.requireActivity();
        JsonObject data = (JsonObject) baseResponse.getData();
        data.addProperty("access_token", baseResponse.getAccessToken());
        NorviRex.getInstance().saveCurrentUser(data);
        User user = User.fromJson(data);
        NorviRex.localStore.bulkInsert(UserMasterTable.tableName, new ContentValues[]{user.getContentValue()});
        AppUtils.onLoginSuccess(activity);

        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).cancelTimer();
        }
        NorviRex.getInstance().cancelOtpTimer();

        // New if the response's is_new is true or 1, or if the flow already marked the user new.
        // For example, is_new 0 with a flow flag of 1 still counts as new.
        boolean isNewUser = (data.has("is_new") && !data.get("is_new").isJsonNull() && isTrue(data, "is_new"))
                || (loginFlowData.isNewUser() != null && loginFlowData.isNewUser() == 1);
        // The flow is updated from the saved user. Mobile and email are copied only when empty, so
        // values entered during this flow are kept.
        loginFlowData.setIsNewUser(isNewUser ? 1 : 0);
        loginFlowData.setUserId(user.getUserId());
        loginFlowData.setUserName(user.getName());
        if (AppUtils.isEmptyString(loginFlowData.getMobile())) {
            loginFlowData.setMobile(user.getMobile());
        }
        if (AppUtils.isEmptyString(loginFlowData.getEmail())) {
            loginFlowData.setEmail(user.getEmail());
        }
        SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME).putBoolean("key_is_first_time_user", isNewUser);

        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_login_data", loginFlowData);
        // Routes in fixed order: the forgot-PIN flag comes first, even for new users. Then a new
        // user with no name goes to the profile. Then an email login without a mobile goes to
        // mobile linking. Everyone else goes to the dashboard. Only the last two start the
        // metadata sync.
        if (loginFlowData.getPinForgot() != null && loginFlowData.getPinForgot() == 1) {
            // Forgot PIN: the verified OTP lets the user set a new PIN, then back to the PIN login.
            SetPinFragment setPinFragment = new SetPinFragment();
            setPinFragment.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                    .replace(R.id.layContainer, setPinFragment)
                    .commitAllowingStateLoss();
        } else if (isNewUser && AppUtils.isEmptyString(user.getName())) {
            // Until the profile is saved, the start of the app comes back to it.
            SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME).putBoolean("profile_flow_started", true);
            LoginProfileFragment profileFragment = new LoginProfileFragment();
            profileFragment.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                    .replace(R.id.layContainer, profileFragment)
                    .commitAllowingStateLoss();
        } else if (AppUtils.LoginType.EMAIL.equals(loginFlowData.getLoginType()) && AppUtils.isEmptyString(user.getMobile())) {
            MetaDataIntentJobService.enqueueSync(activity, new Intent(activity, MetaDataIntentJobService.class));
            LoginMobileVerificationFragment mobileFragment = new LoginMobileVerificationFragment();
            mobileFragment.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                    .replace(R.id.layContainer, mobileFragment)
                    .commitAllowingStateLoss();
        } else {
            MetaDataIntentJobService.enqueueSync(activity, new Intent(activity, MetaDataIntentJobService.class));
            openHome(activity, loginFlowData);
        }
    }

    /**
     * A number counts as true only when it is 1, and other primitives are read as booleans. For
     * example, 1 and true give true, while 2 gives false. On a read failure the value is tried
     * once more as an int equal to 1.
     */
    private static boolean isTrue(JsonObject data, String key) {
        try {
            if (data.get(key).getAsJsonPrimitive().isNumber()) {
                return data.get(key).getAsInt() == 1;
            }
            return data.get(key).getAsBoolean();
        } catch (Exception e) {
            return data.get(key).getAsInt() == 1;
        }
    }

    /**
     * The dashboard, as the only screen of the task.
     */
    public static void openHome(@NonNull FragmentActivity activity, @Nullable LoginFlowData loginFlowData) {
        // The new_user extra is true only when the flow's flag equals 1. NEW_TASK together with
        // CLEAR_TASK removes the login screens, so back cannot return to them.
        AppUtils.hideKeyboard(activity);
        Intent intent = AppUtils.getHomeIntent(activity);
        intent.putExtra("new_user", loginFlowData != null && loginFlowData.isNewUser() != null && loginFlowData.isNewUser() == 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * With show true, the error view is revealed and the title or description is hidden when
     * empty; shakeView is shaken when given. With show false, the view is only hidden.
     */
    public void showStatus(boolean show, String title, String description, @Nullable View shakeView) {
        if (binding == null) {
            return;
        }
        View errorView = binding.viewError.getRoot();
        if (show) {
            // The fade starts before the view is made visible, so it appears by fading in.
            AnimationUtils2.startAnimation(errorView, "FADE_IN", 500L, null);
            errorView.setVisibility(View.VISIBLE);
            binding.viewError.tvTitle.setVisibility(AppUtils.isEmptyString(title) ? View.GONE : View.VISIBLE);
            binding.viewError.tvDescription.setVisibility(AppUtils.isEmptyString(description) ? View.GONE : View.VISIBLE);
            binding.viewError.tvTitle.setText(title);
            binding.viewError.tvDescription.setText(description);
            if (shakeView != null) {
                AnimationUtils2.startAnimation(shakeView, "ATTENTION_SHAKE", 500L, null);
            }
        } else {
            errorView.setVisibility(View.GONE);
        }
    }
}
