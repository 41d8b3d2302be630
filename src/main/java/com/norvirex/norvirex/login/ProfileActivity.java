/*
 * Collects the signed-in user's registration details and saves them through the edit-profile API.
 * onCreate fills the form from the intent extras and the current user, loads city suggestions, and
 * wires the role buttons and the save button. Save runs isValid and then saveProfile. On success
 * the response becomes the stored current user and a row in the local user table, and a metadata
 * sync job is queued. The user then either sets a PIN in a bottom sheet or goes straight to
 * startHomeScreen.
 */
package com.norvirex.norvirex.login;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.database.UserMasterTable;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.norvirex.android.util.CircularButton;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.PlayingRole;
import com.norvirex.norvirex.model.User;

import java.util.ArrayList;

import logging.Logger;
import util.CryptoUtils;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

/**
 * Registration profile of a signed-in user who has not finished it (name, email, city, playing
 * role, gender, referral code of a campaign): saved to the server, then the dashboard opens.
 * Started with "phone_no", "country_code", "is_campaign_start" and optionally
 * "extra_email_address", "new_user".
 */
public class ProfileActivity extends AppCompatActivity {

    public AutoCompleteTextView acCityOrTown;
    public TextView tvBowling;
    public TextView tvBatting;
    public TextView tvAllRounder;
    public TextInputLayout ilayoutfullname;
    public TextInputLayout ilPhoneNumber;
    public TextInputLayout ilEmail;
    public EditText etFullName;
    public EditText etEmail;
    public Button btnSave;
    public CircularButton imgBatting;
    public CircularButton imgBowling;
    public CircularButton imgAllRounder;
    public LinearLayout layoutNoInternet;
    public TextInputLayout ilLocation;
    public CircleImageView imgVProfilePicture;
    public TextView tvShowPin;
    public TextView txtAddPhoto;
    public EditText etPromoCode;
    public EditText edtMobile;
    public TextView txtLoolLikeStar;
    public ImageView imgReferralCode;
    public ImageView imgBlurBackground;
    public LinearLayout layRaferralCode;
    public LinearLayout lnrApplyCode;
    public RadioButton radioMale;
    public RadioButton radioFemale;
    public RadioButton radioNotToSay;
    public TextView tvApplyNow;
    public TextView tvEmailInfoText;
    public CheckBox cbWhatsappUpdate;

    /**
     * From the "phone_no" and "country_code" extras; an empty phone leaves the mobile field
     * editable.
     */
    public String phoneNumber;
    public String countryCode;
    /**
     * Shows the referral rows and allows a referral_code in the request.
     */
    public boolean isCampaignStart;
    /** The chosen playing role: its id in tbl_PlayingRole, -1 none. */
    public int playingRoleId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        phoneNumber = getIntent().getStringExtra("phone_no");
        countryCode = getIntent().getStringExtra("country_code");
        isCampaignStart = getIntent().getBooleanExtra("is_campaign_start", false);
        // The email extra wins; the current user's email is used only when the extra is empty.
        String email = getIntent().getStringExtra("extra_email_address");

        User user = NorviRex.getInstance().getCurrentUser();
        if (user != null) {
            etFullName.setText(user.getName());
            if (AppUtils.isEmptyString(email)) {
                email = user.getEmail();
            }
        }
        etEmail.setText(email);
        // The mobile field shows the country code and number through a formatted string, or stays
        // blank without a phone number.
        edtMobile.setText(AppUtils.isEmptyString(phoneNumber) ? "" : getString(R.string.phone_number_with_country_code, countryCode, phoneNumber));
        // The number is the one signed in with.
        edtMobile.setEnabled(AppUtils.isEmptyString(phoneNumber));
        layRaferralCode.setVisibility(isCampaignStart ? View.VISIBLE : View.GONE);
        lnrApplyCode.setVisibility(isCampaignStart ? View.VISIBLE : View.GONE);
        tvBatting.setText(R.string.batting);
        tvBowling.setText(R.string.bowling);
        radioMale.setText(R.string.male);
        radioFemale.setText(R.string.female);
        btnSave.setText(R.string.save);

        ArrayList<String> cityNames = new ArrayList<>();
        // City suggestions come from the user's country, or country id 0 when no user is signed
        // in.
        for (City city : NorviRex.localStore.getCities(user != null ? user.getCountryId() : 0)) {
            cityNames.add(city.getCityName());
        }
        acCityOrTown.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, cityNames));
        // Suggestions appear from the first typed character.
        acCityOrTown.setThreshold(1);

        // Each role button passes its index into the button and label arrays of selectRole.
        imgBatting.setOnClickListener(v -> selectRole(0));
        imgBowling.setOnClickListener(v -> selectRole(1));
        imgAllRounder.setOnClickListener(v -> selectRole(2));
        // Tapping the referral icon clears the typed code.
        imgReferralCode.setOnClickListener(v -> etPromoCode.setText(""));
        btnSave.setOnClickListener(v -> {
            if (isValid()) {
                saveProfile();
            }
        });

        // An analytics failure is printed so it can't stop the screen from opening.
        try {
            AnalyticsTracker.getInstance(this).logScreen("profile_screen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Batting, bowling or all-rounder (0, 1, 2): the role of that name in the master data.
     */
    private void selectRole(int position) {
        CircularButton[] buttons = {imgBatting, imgBowling, imgAllRounder};
        TextView[] labels = {tvBatting, tvBowling, tvAllRounder};
        // Only the tapped button stays selected.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setSelected(i == position);
        }
        // Reset first, so a label with no matching role sends no playing_role_id.
        playingRoleId = -1;
        String label = labels[position].getText().toString();
        for (PlayingRole role : NorviRex.localStore.getPlayingRoles()) {
            // A role matches when it equals the label ignoring case, or starts with it. Example:
            // label "Batting" matches a role "Batting" or "Batting Allrounder". The first match in
            // getPlayingRoles order wins.
            if (role.getRole() != null && (role.getRole().equalsIgnoreCase(label) || role.getRole().toLowerCase().startsWith(label.toLowerCase()))) {
                playingRoleId = role.getPkPlayingRoleId();
                break;
            }
        }
    }

    /**
     * Checks run in the order name present, name format, optional email, then city, stopping at
     * the first error. The city only has to be non-empty, not one of the suggestions.
     */
    private boolean isValid() {
        ilayoutfullname.setError(null);
        ilEmail.setError(null);
        ilLocation.setError(null);
        String name = etFullName.getText().toString().trim();
        if (AppUtils.isEmptyString(name)) {
            ilayoutfullname.setError(getString(R.string.error_please_enter_full_name));
            etFullName.requestFocus();
            return false;
        }
        if (!AppUtils.isValidName(name)) {
            ilayoutfullname.setError(getString(R.string.error_please_valid_name));
            etFullName.requestFocus();
            return false;
        }
        String email = etEmail.getText().toString().trim();
        if (!AppUtils.isEmptyString(email) && !AppUtils.isValidEmail(email)) {
            ilEmail.setError(getString(R.string.error_please_enter_valid_email));
            etEmail.requestFocus();
            return false;
        }
        if (AppUtils.isEmptyString(acCityOrTown.getText().toString().trim())) {
            ilLocation.setError(getString(R.string.error_valid_city));
            acCityOrTown.requestFocus();
            return false;
        }
        return true;
    }

    private void saveProfile() {
        AppUtils.hideKeyboard(this);
        User user = NorviRex.getInstance().getCurrentUser();
        // Male 0, female 1, prefer-not-to-say 2, and -1 when none is checked.
        int gender = radioMale.isChecked() ? 0 : radioFemale.isChecked() ? 1 : radioNotToSay.isChecked() ? 2 : -1;
        String cityName = acCityOrTown.getText().toString().trim();
        JsonObject request = new JsonObject();
        try {
            // Both the key and the value of the user id go through CryptoUtils.encrypt; the id is
            // 0 when no user is signed in.
            request.addProperty(CryptoUtils.encrypt("user_id"), CryptoUtils.encrypt(String.valueOf(user != null ? user.getUserId() : 0)));
            request.addProperty("name", etFullName.getText().toString().trim());
            request.addProperty("email", etEmail.getText().toString().trim());
            // The id is looked up by the typed city name, which may not match a stored city.
            request.addProperty("city_id", NorviRex.localStore.getCityIdByName(cityName));
            request.addProperty("city_name", cityName);
            request.addProperty("gender", gender);
            // The role is sent only if selectRole found one.
            if (playingRoleId != -1) {
                request.addProperty("playing_role_id", playingRoleId);
            }
            // A referral code is sent only in a campaign, and only when non-empty.
            if (isCampaignStart && !AppUtils.isEmptyString(etPromoCode.getText().toString().trim())) {
                request.addProperty("referral_code", etPromoCode.getText().toString().trim());
            }
            request.addProperty("is_whatsapp_update", cbWhatsappUpdate.isChecked() ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("update_user", NorviRex.apiService.editProfile(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The dialog is closed before either branch, so it never stays up.
                AppUtils.dismissDialog(dialog);
                // On error the user sees the message and stays on the form.
                if (errorResponse != null) {
                    ToastUtils.showToast(ProfileActivity.this, errorResponse.getMessage());
                    return;
                }
                Logger.log("update profile response: " + baseResponse);
                User current = NorviRex.getInstance().getCurrentUser();
                // Only an object payload is stored. The current access token is copied in when the
                // response lacks one, so the saved user keeps its session.
                if (baseResponse.getData() instanceof JsonObject) {
                    JsonObject data = (JsonObject) baseResponse.getData();
                    if (!data.has("access_token") && current != null) {
                        data.addProperty("access_token", current.getAccessToken());
                    }
                    NorviRex.getInstance().saveCurrentUser(data);
                    User updated = User.fromJson(data);
                    // Writes the updated user as one row into the local user table.
                    NorviRex.localStore.bulkInsert(UserMasterTable.tableName, new ContentValues[]{updated.getContentValue()});
                }
                // Clearing this flag ends the profile flow, now that the profile is saved.
                SharedPrefs.getInstance(ProfileActivity.this, PrefKeys.PREF_NAME).putBoolean("profile_flow_started", false);
                // Queues a metadata sync before leaving this screen.
                MetaDataIntentJobService.enqueueSync(ProfileActivity.this, new Intent(ProfileActivity.this, MetaDataIntentJobService.class));
                // A user without a PIN sets one first; the sheet then calls startHomeScreen.
                if (!SharedPrefs.getInstance(ProfileActivity.this, PrefKeys.PREF_NAME).getBoolean("pref_is_set_pin", false)) {
                    // Not cancelable, so the user can't close the sheet without setting a PIN.
                    SetResetPinBottomSheetFragmentKt pinSheet = SetResetPinBottomSheetFragmentKt.Companion.newInstance();
                    pinSheet.setCancelable(false);
                    pinSheet.show(getSupportFragmentManager(), getString(R.string.verify));
                } else {
                    startHomeScreen();
                }
            }
        });
    }

    /**
     * The dashboard, as the only screen of the task.
     */
    public void startHomeScreen() {
        Intent intent = AppUtils.getHomeIntent(ProfileActivity.this);
        // Passes the "new_user" extra on to the dashboard, defaulting to false.
        intent.putExtra("new_user", getIntent().getBooleanExtra("new_user", false));
        // Starting a new task and clearing the old one removes this screen and the sign-in
        // screens, so Back can't return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
