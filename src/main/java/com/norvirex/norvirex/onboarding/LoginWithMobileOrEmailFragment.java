/*
 * Lets the user enter a mobile number with a country, or an email, and then either request an OTP
 * through sign-in or go to PIN login. Both paths pass the shared LoginFlowData on under
 * "extra_login_data". The country comes back from CountryPickerFragment through the
 * "requestCountry" fragment result. A sign-in reply fills the flow with the new-user flag, user
 * id, name and a five-digit OTP, stores whether a PIN is set, and starts LoginActivity's OTP
 * timer. The activity reports timer ticks through updateTimer, and while the timer runs for the
 * same target, Next reopens verification without a new request.
 */
package com.norvirex.norvirex.onboarding;

import android.app.Dialog;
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
import app.auth.pin.PinVerificationFragment;
import app.binding.LoginMobileOrEmailBinding;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.LoginFlowData;

import java.util.Locale;

import logging.Logger;
import retrofit2.Call;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

/**
 * Entry of the mobile number (or email) to sign in with: sends the OTP and opens its
 * verification, or opens the PIN login.
 */
public class LoginWithMobileOrEmailFragment extends Fragment {

    public LoginMobileOrEmailBinding binding;
    public LoginFlowData loginFlowData;
    /**
     * Set only by updateTimer: true while LoginActivity's OTP timer is still counting.
     */
    public boolean isTimerRunning;
    /** The number or email the running OTP timer was started for. */
    public String otpSentTo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LoginMobileOrEmailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Existing flow data is kept when the view is recreated, for example after returning from
        // the country picker, so a picked country survives. Otherwise it is read from the
        // arguments.
        if (loginFlowData == null) {
            loginFlowData = getArguments() != null ? getArguments().getParcelable("extra_login_data") : null;
        }
        if (loginFlowData == null) {
            loginFlowData = new LoginFlowData();
            // With no flow data at all, the screen defaults to mobile login.
            loginFlowData.setLoginType(AppUtils.LoginType.MOBILE);
        }
        setupViews();
        setupListeners();
    }

    private boolean isMobileLogin() {
        return AppUtils.LoginType.MOBILE.equals(loginFlowData.getLoginType());
    }

    private void setupViews() {
        binding.errorView.getRoot().setVisibility(View.GONE);
        binding.tvTitle.setText(R.string.sign_in);
        // Only one input is visible, chosen by the flow's login type.
        binding.layMobile.setVisibility(isMobileLogin() ? View.VISIBLE : View.GONE);
        binding.edtEmail.setVisibility(isMobileLogin() ? View.GONE : View.VISIBLE);
        showCountry();
        final View field = isMobileLogin() ? binding.edtMobileNumber : binding.edtEmail;
        // Posting delays focus and the keyboard until the field is attached and laid out.
        field.post(() -> {
            field.requestFocus();
            AppUtils.showKeyboard(requireActivity(), field);
        });
    }

    private void showCountry() {
        Country country = loginFlowData.getCountry();
        if (country == null) {
            return;
        }
        binding.tvCountryCode.setText(country.getCountryCode());
        // The flag drawable name is the lowercased short name plus "_", so "IN" becomes "in_". It
        // is resolved through ToastUtils.getDrawableId.
        binding.ivFlag.setImageResource(ToastUtils.getDrawableId(requireActivity(),
                country.getCountryShortName().toLowerCase(Locale.ROOT) + "_", "drawable"));
    }

    private void setupListeners() {
        binding.ivBack.setOnClickListener(v -> {
            AppUtils.hideKeyboard(requireActivity(), v);
            requireActivity().getSupportFragmentManager().popBackStack();
        });
        // The picker is added to the back stack, so back returns to this screen with its fields
        // kept.
        binding.layCountry.setOnClickListener(v -> requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                .replace(R.id.layContainer, new CountryPickerFragment())
                .addToBackStack("country")
                .commitAllowingStateLoss());
        // The listener is bound to this fragment's lifecycle. A result without "extra_country" is
        // ignored.
        getParentFragmentManager().setFragmentResultListener("requestCountry", this, (key, bundle) -> {
            Country country = bundle.getParcelable("extra_country");
            if (country != null) {
                loginFlowData.setCountry(country);
                showCountry();
            }
        });
        binding.btnLatsPlay.setOnClickListener(v -> {
            if (!isInputValid()) {
                return;
            }
            // The typed value is stored in the flow before sentTo compares it or a request is
            // built.
            readInput();
            // The OTP sent a moment ago is still valid while its timer runs: no second one.
            if (isTimerRunning && sentTo().equals(otpSentTo)) {
                openOtpVerification();
            } else {
                signIn();
            }
        });
        // PIN login skips the OTP. It validates and stores the input, then opens
        // PinVerificationFragment on the back stack.
        binding.btnPinLogin.setOnClickListener(v -> {
            if (!isInputValid()) {
                return;
            }
            readInput();
            PinVerificationFragment fragment = new PinVerificationFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_login_data", loginFlowData);
            fragment.setArguments(bundle);
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                    .replace(R.id.layContainer, fragment)
                    .addToBackStack("pin")
                    .commitAllowingStateLoss();
        });
    }

    private void readInput() {
        if (isMobileLogin()) {
            loginFlowData.setMobile(binding.edtMobileNumber.getText().toString().trim());
        } else {
            loginFlowData.setEmail(binding.edtEmail.getText().toString().trim());
        }
    }

    private String sentTo() {
        Country country = loginFlowData.getCountry();
        String countryCode = country != null ? country.getCountryCode() : "";
        // For a mobile login the target is the country code glued to the number, so code 44 and
        // number 7700900123 give "447700900123". For email, it is the email alone.
        return isMobileLogin() ? countryCode + loginFlowData.getMobile() : loginFlowData.getEmail();
    }

    /**
     * An empty or malformed number (outside the country's length) or email shows its error.
     */
    private boolean isInputValid() {
        // Any earlier error card is cleared before the checks run.
        showStatus(false, "", "", null);
        if (isMobileLogin()) {
            String mobile = binding.edtMobileNumber.getText().toString().trim();
            if (AppUtils.isEmptyString(mobile)) {
                showStatus(true, "", getString(R.string.error_please_enter_phone_number), binding.edtMobileNumber);
                return false;
            }
            Country country = loginFlowData.getCountry();
            if (country == null || AppUtils.isEmptyString(country.getCountryCode())) {
                showStatus(true, "", getString(R.string.error_country_code), binding.layCountry);
                return false;
            }
            // A bound of 0 or less skips that side of the check. For example, with min 10 and max
            // 10, a 9-digit number fails and a 10-digit number passes.
            if ((country.getMobileMinLength() > 0 && mobile.length() < country.getMobileMinLength())
                    || (country.getMobileMaxLength() > 0 && mobile.length() > country.getMobileMaxLength())) {
                showStatus(true, "", getString(R.string.error_please_enter_valid__phone_number), binding.edtMobileNumber);
                return false;
            }
        } else {
            String email = binding.edtEmail.getText().toString().trim();
            if (AppUtils.isEmptyString(email)) {
                showStatus(true, "", getString(R.string.error_enter_email), binding.edtEmail);
                return false;
            }
            if (!AppUtils.isValidEmail(email)) {
                showStatus(true, "", getString(R.string.error_please_enter_valid_email), binding.edtEmail);
                return false;
            }
        }
        return true;
    }

    /**
     * Signs in with the number (or email): the server sends the OTP and tells whether the user is
     * new and has a PIN.
     */
    private void signIn() {
        AppUtils.hideKeyboard(requireActivity(), binding.btnLatsPlay);
        Country country = loginFlowData.getCountry();
        // Without a country, "" and 0 are sent.
        String countryCode = country != null ? country.getCountryCode() : "";
        int countryId = country != null ? country.getPk_CountryId() : 0;
        final Dialog dialog = AppUtils.showProgressDialog(requireActivity(), true);
        Call<JsonObject> call;
        // Mobile login uses signIn with the number. Email login uses signinWithEmail with a null
        // mobile and the email as the extra argument.
        if (isMobileLogin()) {
            call = NorviRex.apiService.signIn(AppUtils.getDeviceId(requireActivity()),
                    new SigninRequest(loginFlowData.getMobile(), countryCode, countryId));
        } else {
            call = NorviRex.apiService.signinWithEmail(AppUtils.getDeviceId(requireActivity()),
                    new SigninRequest(null, countryCode, countryId, loginFlowData.getEmail()));
        }
        ApiClient.enqueue("sign_in", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    // On an error only the code is logged; the message is shown and the active
                    // field shakes.
                    Logger.log("sign in response: " + errorResponse.getCode());
                    showStatus(true, "", errorResponse.getMessage(), isMobileLogin() ? binding.edtMobileNumber : binding.edtEmail);
                    return;
                }
                Logger.log("sign in response: " + baseResponse);
                // The old OTP is reset so a value from an earlier reply cannot carry over.
                loginFlowData.setOtpValue(null);
                if (baseResponse.getData() instanceof JsonObject) {
                    JsonObject data = (JsonObject) baseResponse.getData();
                    // is_new is stored as 1 or 0 through getBoolean, so a missing key means 0.
                    loginFlowData.setIsNewUser(getBoolean(data, "is_new") ? 1 : 0);
                    if (data.has("user_id") && !data.get("user_id").isJsonNull()) {
                        loginFlowData.setUserId(data.get("user_id").getAsInt());
                    }
                    if (data.has("name") && !data.get("name").isJsonNull()) {
                        loginFlowData.setUserName(data.get("name").getAsString());
                    }
                    // "pref_is_set_pin" records is_pin and becomes false when the key is missing
                    // or null.
                    SharedPrefs.getInstance(requireActivity(), PrefKeys.PREF_NAME).putBoolean("pref_is_set_pin", getBoolean(data, "is_pin"));
                    // Five digits found in the message fill the OTP field.
                    if (data.has("message") && !data.get("message").isJsonNull()) {
                        loginFlowData.setOtpValue(AppUtils.extractMatch(data.get("message").getAsString(), "\\d{5}"));
                    }
                }
                // If the data object yielded no OTP, the top-level response message is searched
                // the same way.
                if (loginFlowData.getOtpValue() == null && baseResponse.getMessage() != null) {
                    loginFlowData.setOtpValue(AppUtils.extractMatch(baseResponse.getMessage(), "\\d{5}"));
                }
                // The target is recorded before the timer starts, so the next tap on Next compares
                // against this target.
                otpSentTo = sentTo();
                // The timer starts only when the host is LoginActivity, and it is keyed by country
                // code plus mobile.
                if (requireActivity() instanceof LoginActivity) {
                    ((LoginActivity) requireActivity()).startOtpTimer(countryCode + loginFlowData.getMobile());
                }
                openOtpVerification();
            }
        });
    }

    /**
     * A missing or JSON-null key gives false. A number is true only when it equals 1, so 1 is true
     * and 2 is false. Other values go through getAsBoolean, so true or "true" is true. If that
     * throws, the value is read again as an int.
     */
    private static boolean getBoolean(JsonObject data, String key) {
        if (!data.has(key) || data.get(key).isJsonNull()) {
            return false;
        }
        JsonElement value = data.get(key);
        try {
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                return value.getAsInt() == 1;
            }
            return value.getAsBoolean();
        } catch (Exception e) {
            return value.getAsInt() == 1;
        }
    }

    private void openOtpVerification() {
        LoginOTPVerificationFragment fragment = new LoginOTPVerificationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_login_data", loginFlowData);
        fragment.setArguments(bundle);
        // Verification goes on the back stack as "verification", so back returns here with the
        // input and timer state kept.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                .replace(R.id.layContainer, fragment)
                .addToBackStack("verification")
                .commitAllowingStateLoss();
    }

    /**
     * Called by LoginActivity on each tick of the OTP timer.
     */
    public void updateTimer(boolean isFinished, long millisUntilFinished) {
        // Only the running flag is kept; the remaining time is not used here.
        isTimerRunning = !isFinished;
    }

    /**
     * With show true, the error card is revealed and the title or description is hidden when
     * empty; shakeView is shaken when given. With show false, the card is only hidden.
     */
    public void showStatus(boolean show, String title, String description, @Nullable View shakeView) {
        // Before the view is inflated, or after the binding is released, this does nothing.
        if (binding == null) {
            return;
        }
        View errorCard = binding.errorView.getRoot();
        if (show) {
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
            errorCard.setVisibility(View.GONE);
        }
    }
}
