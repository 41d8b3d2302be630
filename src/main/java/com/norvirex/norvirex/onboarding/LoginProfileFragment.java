/*
 * Collects a new user's profile, validates it, posts it to the "update_user" endpoint and, on
 * success, hands the shared LoginFlowData to SetPinFragment. Fields are prefilled from the flow
 * data, falling back to the current user, and the city dropdown lists the cities stored locally
 * for the flow's country. Next validates name, email, date of birth and city in that order and
 * stops at the first error, which appears in the error card. An object payload in the server's
 * reply replaces the saved current user and its local row before the PIN screen opens.
 */
package com.norvirex.norvirex.onboarding;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import animation.AnimationUtils2;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.auth.pin.SetPinFragment;
import app.binding.LoginProfileBinding;
import app.database.UserMasterTable;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.LoginFlowData;
import com.norvirex.norvirex.model.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import logging.Logger;
import util.CryptoUtils;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

/**
 * Profile of a new user (name, email, date of birth, gender, city), saved to the server; the user
 * then sets a PIN.
 */
public class LoginProfileFragment extends Fragment {

    public LoginProfileBinding binding;
    public LoginFlowData loginFlowData;
    /** 0 male, 1 female, 2 prefers not to say, -1 none chosen (as the profile screen sends it). */
    public int gender = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LoginProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flow data arrives in the arguments under "extra_login_data". When it is missing, an
        // empty LoginFlowData is used instead, so later reads never hit null.
        loginFlowData = getArguments() != null ? getArguments().getParcelable("extra_login_data") : null;
        if (loginFlowData == null) {
            loginFlowData = new LoginFlowData();
        }
        setupViews();
        setupListeners();
    }

    private void setupViews() {
        binding.viewError.getRoot().setVisibility(View.GONE);
        User user = NorviRex.getInstance().getCurrentUser();
        String name = loginFlowData.getUserName();
        // A name already in the flow data wins. The current user's name only fills an empty one,
        // and the email below follows the same rule.
        if (AppUtils.isEmptyString(name) && user != null) {
            name = user.getName();
        }
        binding.edtUserName.setText(name);
        String email = loginFlowData.getEmail();
        if (AppUtils.isEmptyString(email) && user != null) {
            email = user.getEmail();
        }
        binding.edtEmail.setText(email);

        ArrayList<String> cityNames = new ArrayList<>();
        // The country id comes from the flow's country, then from the current user, and is 0 when
        // neither exists. The dropdown shows whatever cities localStore returns for that id.
        int countryId = loginFlowData.getCountry() != null ? loginFlowData.getCountry().getPk_CountryId() : (user != null ? user.getCountryId() : 0);
        for (City city : NorviRex.localStore.getCities(countryId)) {
            cityNames.add(city.getCityName());
        }
        binding.acCityName.setAdapter(new ArrayAdapter<>(requireActivity(), android.R.layout.simple_dropdown_item_1line, cityNames));
        // A threshold of 1 makes suggestions appear after the first typed character.
        binding.acCityName.setThreshold(1);
    }

    private void setupListeners() {
        binding.ivBack.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.tvMale.setOnClickListener(v -> selectGender(0));
        binding.tvFeMale.setOnClickListener(v -> selectGender(1));
        binding.tvNotToSay.setOnClickListener(v -> selectGender(2));
        binding.btnNext.setOnClickListener(v -> {
            // Any earlier error is hidden before validating, so a form that passes leaves no stale
            // card behind.
            showStatus(false, "", "", null);
            if (isProfileValid()) {
                updateProfile();
            }
        });
    }

    private void selectGender(int selected) {
        gender = selected;
        // Each index in this array equals its gender code, so the tapped view alone ends up
        // checked. For example, selectGender(1) checks tvFeMale and unchecks the other two.
        CheckedTextView[] views = {binding.tvMale, binding.tvFeMale, binding.tvNotToSay};
        for (int i = 0; i < views.length; i++) {
            views[i].setChecked(i == selected);
        }
    }

    /**
     * The date of birth as yyyy-MM-dd, "" when none was typed, null when it is not a date.
     */
    @Nullable
    private String getDob() {
        String day = binding.edtDay.getText().toString().trim();
        String month = binding.edtMonth.getText().toString().trim();
        String year = binding.edtYear.getText().toString().trim();
        // All three boxes blank counts as no date given, which isProfileValid accepts and which is
        // sent as "".
        if (day.isEmpty() && month.isEmpty() && year.isEmpty()) {
            return "";
        }
        String dob = year + "-" + month + "-" + day;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH);
        // Non-lenient parsing rejects impossible parts. For example, day 5, month 3, year 1990
        // gives "1990-3-5", which is reformatted to "1990-03-05". Day 31 with month 2 throws
        // ParseException and returns null, and a half-filled date such as "1990--" also fails.
        format.setLenient(false);
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(format.parse(dob));
        } catch (ParseException e) {
            return null;
        }
    }

    private boolean isProfileValid() {
        String name = binding.edtUserName.getText().toString().trim();
        if (AppUtils.isEmptyString(name)) {
            showStatus(true, "", getString(R.string.error_please_enter_name), binding.edtUserName);
            return false;
        }
        if (!AppUtils.isValidName(name)) {
            showStatus(true, "", getString(R.string.error_please_valid_name), binding.edtUserName);
            return false;
        }
        String email = binding.edtEmail.getText().toString().trim();
        // Email is optional here and is only checked for format when something was typed.
        if (!AppUtils.isEmptyString(email) && !AppUtils.isValidEmail(email)) {
            showStatus(true, "", getString(R.string.error_please_enter_valid_email), binding.edtEmail);
            return false;
        }
        if (getDob() == null) {
            showStatus(true, "", getString(R.string.select_dob_error), binding.layDOB);
            return false;
        }
        // Any non-empty city text passes, even if it matches no listed city.
        if (AppUtils.isEmptyString(binding.acCityName.getText().toString().trim())) {
            showStatus(true, "", getString(R.string.error_valid_city), binding.acCityName);
            return false;
        }
        return true;
    }

    private void updateProfile() {
        AppUtils.hideKeyboard(requireActivity(), binding.btnNext);
        User user = NorviRex.getInstance().getCurrentUser();
        String cityName = binding.acCityName.getText().toString().trim();
        // The city id is looked up by the typed name in the local store; the raw name is sent
        // alongside it.
        final int cityId = NorviRex.localStore.getCityIdByName(cityName);
        JsonObject request = new JsonObject();
        try {
            // Both the "user_id" key and its value go through CryptoUtils.encrypt. The id is the
            // current user's, or the flow's id when no user is saved. If anything in this block
            // throws, the request goes out with only the properties added before the failure.
            request.addProperty(CryptoUtils.encrypt("user_id"), CryptoUtils.encrypt(String.valueOf(user != null ? user.getUserId() : loginFlowData.getUserId())));
            request.addProperty("name", binding.edtUserName.getText().toString().trim());
            request.addProperty("city_id", cityId);
            request.addProperty("city_name", cityName);
            request.addProperty("gender", gender);
            request.addProperty("email", binding.edtEmail.getText().toString().trim());
            // getDob is computed again here: "" when no date was typed, otherwise the yyyy-MM-dd
            // form, since validation already ruled out null.
            request.addProperty("dob", getDob());
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Dialog dialog = AppUtils.showProgressDialog(requireActivity(), true);
        ApiClient.enqueue("update_user", NorviRex.apiService.editProfile(AppUtils.getDeviceId(requireActivity()),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The progress dialog is dismissed first, whatever the outcome.
                AppUtils.dismissDialog(dialog);
                // The fragment may have been detached before the reply arrived, so it stops before
                // touching views or requireActivity.
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    showStatus(true, "", errorResponse.getMessage(), null);
                    return;
                }
                Logger.log("update profile response: " + baseResponse);
                User current = NorviRex.getInstance().getCurrentUser();
                // Only an object payload updates the stored user. Otherwise the flow still records
                // the city id and moves on to the PIN screen.
                if (baseResponse.getData() instanceof JsonObject) {
                    JsonObject data = (JsonObject) baseResponse.getData();
                    // The session stays the one of the sign-in.
                    if (!data.has("access_token") && current != null) {
                        data.addProperty("access_token", current.getAccessToken());
                    }
                    // The reply is saved as the current user, then parsed into a User and written
                    // to the user master table through bulkInsert. The flow keeps the server's
                    // spelling of the name.
                    NorviRex.getInstance().saveCurrentUser(data);
                    User updated = User.fromJson(data);
                    NorviRex.localStore.bulkInsert(UserMasterTable.tableName, new ContentValues[]{updated.getContentValue()});
                    loginFlowData.setUserName(updated.getName());
                }
                loginFlowData.setCityId(cityId);
                // The "profile_flow_started" flag is cleared once the profile is saved.
                SharedPrefs.getInstance(requireActivity(), PrefKeys.PREF_NAME).putBoolean("profile_flow_started", false);
                try {
                    // A failing analytics call is only printed, so it never blocks navigation.
                    AnalyticsTracker.getInstance(requireActivity()).logEvent("onboarding_profile");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                openSetPin();
            }
        });
    }

    private void openSetPin() {
        SetPinFragment fragment = new SetPinFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_login_data", loginFlowData);
        fragment.setArguments(bundle);
        // This transaction is not added to the back stack. commitAllowingStateLoss lets it run
        // even when the reply arrives after the activity saved its state.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                .replace(R.id.layContainer, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Back while the profile shows (LoginActivity.onBackPressed): the keyboard is closed first.
     */
    public void handleBack() {
        // When the view is gone, a null view is passed to hideKeyboard.
        AppUtils.hideKeyboard(requireActivity(), binding != null ? binding.edtUserName : null);
    }

    /**
     * When show is true, the error card fades in, an empty title or description is hidden, and
     * shakeView is shaken if given. When show is false, the card is only hidden. This does nothing
     * before the view exists.
     */
    public void showStatus(boolean show, String title, String description, @Nullable View shakeView) {
        if (binding == null) {
            return;
        }
        View errorView = binding.viewError.getRoot();
        if (show) {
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
