/*
 * Applies the reply to getUserRegistrationDetails to the player-info screen. It parses the body
 * into CricketStarPlayerInfoData, stores it as the activity's playerInfo, and fills the form from
 * it: name, email, mobile and its length limit, date of birth, terms and updates checkboxes,
 * playing role, gender and photo. It also sets the activity's state and city filters from the
 * record's city and calls loadStates, so the state and city lists that arrive later preselect the
 * saved values. On error it shows the server message and the form stays as loadPlayerData left it.
 */
package com.norvirex.norvirex.cricketstar;

import org.json.JSONException;
import android.app.Dialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.CricketStarPlayerInfoData;
import com.norvirex.norvirex.model.FilterModel;
import com.google.gson.Gson;

import app.binding.CricketStarPlayerInfoBinding;

import kotlin.text.StringsKt;

import logging.Logger;

import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

import app.api.ApiCallback;

public final class RegistrationDetailsCallback extends ApiCallback {
    private final CricketStarPlayerInfoActivityKt activity;
    private final Dialog dialog;

    public RegistrationDetailsCallback(Dialog dialog, CricketStarPlayerInfoActivityKt activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse error, BaseResponse response) {

        // The dialog is dismissed on both paths, before the toast here and before parsing below.
        if (error != null) {
            AppUtils.dismissDialog(dialog);
            Logger.log("err " + error);
            ToastUtils.showToast(activity, error.getMessage());
            return;
        }

        AppUtils.dismissDialog(dialog);
        try {
        JSONObject jsonObject = response != null ? response.getJsonObject() : null;
        Logger.log("getUserRegistrationDetails " + jsonObject);

        String countryCode;
        FilterModel filter;

        String value;
        int gender;
        Gson gson = new Gson();
        // A null JSON object becomes the text "null", which Gson turns into a null playerInfo. The
        // null checks that follow then leave most fields empty.
        activity.setPlayerInfo(gson.fromJson(String.valueOf(jsonObject),
                CricketStarPlayerInfoData.class));

        CricketStarPlayerInfoBinding binding = activity.binding;
        binding.rltProfilePhoto.setVisibility(View.VISIBLE);
        TextView textView = binding.edtName;
        CricketStarPlayerInfoData playerInfo = activity.getPlayerInfo();
        CharSequence playerName = playerInfo != null ? playerInfo.getName() : null;
        textView.setText(playerName != null ? playerName.toString().trim() : null);
        binding.edtName.setSelection(String.valueOf(binding.edtName.getText()).length());
        binding.edtEmail.setText(activity.getPlayerInfo() != null ? activity.getPlayerInfo().getEmail() : null);
        binding.edtMobile.setText(activity.getPlayerInfo() != null ? activity.getPlayerInfo().getMobile() : null);
        // Country limits come from the signed-in user's country, not from the registration record.
        // Id 1 is used when no user is signed in.
        countryCode = "1";

        if (NorviRex.getInstance().getCurrentUser() != null) {
            countryCode = String.valueOf(NorviRex.getInstance().getCurrentUser().getCountryId());
        }

        EditText edit = binding.edtMobile;
        InputFilter.LengthFilter lengthFilter = null;
        Country countryById = NorviRex.localStore.getCountryById(Integer.parseInt(countryCode));
        if (countryById != null) {
            Country country = countryById;
            activity.mobileMaxLength = country.getMobileMaxLength();
            activity.mobileMinLength = country.getMobileMinLength();
        }
        // If the country is not found, the activity's current limits stay in force (10 unless
        // changed earlier).
        lengthFilter = new InputFilter.LengthFilter(activity.mobileMaxLength);
        edit.setFilters(new InputFilter[]{lengthFilter});
        // The stored date of birth is a timestamp with a time part; only its yyyy-MM-dd date is
        // shown, which is the form showDatePicker reads and submitUpdate sends.
        binding.tvDOB.setText(AppUtils.formatDate(activity.getPlayerInfo() != null ? activity.getPlayerInfo().getDob() : null, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
        // City 1 is used when the record has no city. The state filter is then derived from the
        // local store's entry for that city.
        activity.selectedCityId = activity.getPlayerInfo() != null && activity.getPlayerInfo().getCityId() != null ? activity.getPlayerInfo().getCityId() : 1;
        activity.setStateFilter(new FilterModel());
        filter = activity.getStateFilter();
        // Both filters must be set before loadStates, because populateStates and populateCities
        // match rows by these ids.
        value = String.valueOf(NorviRex.getInstance().getLocalStore().getCity(activity.selectedCityId).getFkStateId());
        filter.setId(value);
        filter = activity.getStateFilter();

        value = "";
        filter.setName(value);
        filter = activity.getStateFilter();

        filter.setCheck(false);
        activity.setCityFilter(new FilterModel());
        filter = activity.getCityFilter();
        value = String.valueOf(activity.selectedCityId);

        filter.setId(value);
        filter = activity.getCityFilter();

        value = "";

        filter.setName(value);
        filter = activity.getCityFilter();

        filter.setCheck(false);
        activity.loadStates(StringsKt.toIntOrNull(countryCode));
        // The terms box is checked because a fetched registration was accepted earlier, and
        // validateForm requires it.
        binding.cbTerms.setChecked(true);

        // Only a stored value of exactly 1 checks the updates box; null or any other value leaves
        // it unchecked.
        binding.cbWhatsappUpdate.setChecked((activity.getPlayerInfo() != null && activity.getPlayerInfo().isPostRegistrationCommunication() != null
                ? activity.getPlayerInfo().isPostRegistrationCommunication().intValue()
                : 0) == 1);
        CompoundButton roleButton;

        // Any role other than BATTER, ALL_ROUNDER or WICKET_KEEPER, including a missing one, checks Bowler.
        if (StringsKt.equals(activity.getPlayerInfo() != null ? activity.getPlayerInfo().getPlayingRole() : null, "BATTER", false)) {
            roleButton = binding.radioBatter;
        } else if (StringsKt.equals(activity.getPlayerInfo() != null ? activity.getPlayerInfo().getPlayingRole() : null, "ALL_ROUNDER", false)) {
            roleButton = binding.radioAllRounder;
        } else if (StringsKt.equals(activity.getPlayerInfo() != null ? activity.getPlayerInfo().getPlayingRole() : null, "WICKET_KEEPER", false)) {
            roleButton = binding.radioWicketKeeper;
        } else {
            roleButton = binding.radioBowler;
        }
        roleButton.setChecked(true);

        // Gender 0 checks Male, 1 Female and 2 Prefer-not-to-say. Null or any other value leaves
        // all three unchecked.
        if ((activity.getPlayerInfo() != null
                ? activity.getPlayerInfo().getGender() : null) == null
                || activity.getPlayerInfo().getGender().intValue() != 0) {

            if ((activity.getPlayerInfo() != null
                    ? activity.getPlayerInfo().getGender() : null) != null
                    && activity.getPlayerInfo().getGender().intValue() == 1) {

                binding.radioFemale.setChecked(true);

            } else if ((activity.getPlayerInfo() != null
                    ? activity.getPlayerInfo().getGender() : null) != null) {

                gender = activity.getPlayerInfo().getGender().intValue();

                if (gender == 2) {
                    binding.radioNotToSay.setChecked(true);
                }
            }
        } else {
            binding.radioMale.setChecked(true);
        }

        // The registration photo uses the "rr_cric_star/" tag, while the user photo in
        // loadPlayerData uses "user_profile/".
        if (AppUtils.isEmptyString(activity.getPlayerInfo() != null ? activity.getPlayerInfo().getPhoto() : null)) {
            binding.imgVPlayerProfilePicture.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            String tag = "rr_cric_star/";
            String size = "m";
            int placeholderRes = -1;
            String url = activity.getPlayerInfo() != null ? activity.getPlayerInfo().getPhoto() : null;
            boolean circleCrop = false;

            AppUtils.loadImage(
                    activity,
                    url,
                    binding.imgVPlayerProfilePicture,
                    circleCrop,
                    false,
                    placeholderRes,
                    false,
                    null,
                    size,
                    tag
            );
        }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
