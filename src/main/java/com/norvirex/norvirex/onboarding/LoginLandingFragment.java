package com.norvirex.norvirex.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.auth.pin.CityPickerFragment;
import app.auth.pin.CountryPickerFragment;
import app.binding.LoginLandingBinding;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.LoginFlowData;

import java.util.ArrayList;
import java.util.Locale;

import logging.Logger;
import util.CryptoUtils;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * First screen of the login flow: the country, and sign in with mobile, email or WhatsApp, or
 * later (as a guest).
 */
public class LoginLandingFragment extends Fragment {

    public LoginLandingBinding binding;
    public Country selectedCountry;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LoginLandingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadDefaultCountry();
        setupListeners();
        // The WhatsApp link that started the app carries the waId to sign in with.
        handleIntent(requireActivity().getIntent());
    }

    private void loadDefaultCountry() {
        if (selectedCountry == null) {
            ArrayList<Country> countries = NorviRex.localStore.getActiveCountries();
            if (countries != null && countries.size() > 0) {
                selectedCountry = countries.get(0);
            }
        }
        showCountry();
    }

    private void showCountry() {
        if (selectedCountry == null) {
            return;
        }
        binding.ivFlag.setImageResource(ToastUtils.getDrawableId(requireActivity(),
                selectedCountry.getCountryShortName().toLowerCase(Locale.ROOT) + "_", "drawable"));
        binding.tvCountryName.setText(selectedCountry.getCountryName());
        // The login options follow the settings of the chosen country.
        binding.layEmail.setVisibility(selectedCountry.getIsEmailLoginEnabled() == 1 ? View.VISIBLE : View.GONE);
        binding.layWhatsApp.setVisibility(selectedCountry.getIsOtplessEnabled() == 1 ? View.VISIBLE : View.GONE);
    }

    private void setupListeners() {
        binding.layCountry.setOnClickListener(v -> openCountryPicker());
        binding.btnMobile.setOnClickListener(v -> openLogin(AppUtils.LoginType.MOBILE));
        binding.btnEmail.setOnClickListener(v -> openLogin(AppUtils.LoginType.EMAIL));
        binding.btnWhatsApp.setOnClickListener(v -> handleIntent(requireActivity().getIntent()));
        // Later: explore as a guest, after choosing a city.
        binding.btnLater.setOnClickListener(v -> requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                .replace(R.id.layContainer, new CityPickerFragment())
                .addToBackStack("guest")
                .commitAllowingStateLoss());

        getParentFragmentManager().setFragmentResultListener("requestCountry", this, (key, bundle) -> {
            Country country = bundle.getParcelable("extra_country");
            if (country != null) {
                selectedCountry = country;
                showCountry();
            }
        });
    }

    private void openCountryPicker() {
        requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                .replace(R.id.layContainer, new CountryPickerFragment())
                .addToBackStack("country")
                .commitAllowingStateLoss();
    }

    private void openLogin(String loginType) {
        LoginFlowData loginFlowData = new LoginFlowData();
        loginFlowData.setLoginType(loginType);
        loginFlowData.setCountry(selectedCountry);

        LoginWithMobileOrEmailFragment fragment = new LoginWithMobileOrEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_login_data", loginFlowData);
        fragment.setArguments(bundle);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                .replace(R.id.layContainer, fragment)
                .addToBackStack("login")
                .commitAllowingStateLoss();
    }

    /**
     * The WhatsApp (OTPless) sign-in comes back to the app as a link with the user's waId; it is
     * sent to the server, which signs the user in. Without a waId nothing happens.
     */
    public void handleIntent(@NonNull Intent intent) {
        String waId = intent.getStringExtra("waid");
        if (waId == null && intent.getData() != null) {
            waId = intent.getData().getQueryParameter("waId");
        }
        if (AppUtils.isEmptyString(waId)) {
            return;
        }
        // Used once: a second tap or a new intent does not send the same id again.
        intent.removeExtra("waid");
        if (intent.getData() != null && waId.equals(intent.getData().getQueryParameter("waId"))) {
            intent.setData(null);
        }
        JsonObject request = new JsonObject();
        try {
            request.addProperty(CryptoUtils.encrypt("waId"), CryptoUtils.encrypt(waId));
            request.addProperty(CryptoUtils.encrypt("country_code"), CryptoUtils.encrypt(selectedCountry != null ? selectedCountry.getCountryCode() : null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final android.app.Dialog dialog = AppUtils.showProgressDialog(requireActivity(), true);
        ApiClient.enqueue("sign_in_otpless", NorviRex.apiService.signInWithOtpless(AppUtils.getDeviceId(requireActivity()), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    Logger.log("otpless sign in error: " + errorResponse);
                    ToastUtils.showToast(requireActivity(), errorResponse.getMessage());
                    return;
                }
                LoginFlowData loginFlowData = new LoginFlowData();
                loginFlowData.setLoginType(AppUtils.LoginType.MOBILE);
                loginFlowData.setCountry(selectedCountry);
                LoginOTPVerificationFragment.onUserSignedIn(LoginLandingFragment.this, baseResponse, loginFlowData);
            }
        });
    }
}
