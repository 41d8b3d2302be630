package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;

import org.json.JSONObject;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.UpdateOrganiserBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Edits the user's tournament organiser profile ("ecosystemId"): the details come from
 * organizer/get-tournament-organizer-details; name, phone, cities (comma separated), more details and
 * whether the contact is shown go back to updateOrganiserDetail.
 */
public class UpdateOrganiserActivityKt extends BaseActivity {
    public UpdateOrganiserBinding binding;
    public int ecosystemId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UpdateOrganiserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.organizers));
        ecosystemId = getIntent().getIntExtra("ecosystemId", 0);
        ArrayList<String> cityNames = new ArrayList<>();
        for (City city : NorviRex.getInstance().localStore.getActiveCities()) {
            cityNames.add(city.getCityName());
        }
        binding.atCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, cityNames));
        binding.atCity.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        binding.btnCancel.setOnClickListener(view -> finish());
        binding.btnUpdate.setOnClickListener(view -> {
            if (validateInput()) {
                updateOrganiser();
            }
        });
        loadOrganiser();
    }

    public final void loadOrganiser() {
        final Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("get_tournament_organizer_details", NorviRex.apiService.getTournamentOrganizerDetails(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), ecosystemId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("getTournamentOrganizerDetails err " + err);
                    ToastUtils.showToast(UpdateOrganiserActivityKt.this, err.getMessage());
                    return;
                }
                JSONObject json = null;
                try {
                    json = response.getJsonObject();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (json == null) {
                    return;
                }
                binding.etName.setText(json.optString("name"));
                binding.etPhoneNumber.setText(json.optString("mobile"));
                binding.atCity.setText(json.optString("cities"));
                binding.edtAboutCoach.setText(json.optString("description"));
                binding.cbContact.setChecked(json.optInt("is_show_contact") == 1);
            }
        });
    }

    public final boolean validateInput() {
        if (TextUtils.isEmpty(binding.etName.getText().toString().trim())) {
            binding.inputPlayerName.setError(getString(R.string.error_please_enter_name));
            binding.etName.requestFocus();
            return false;
        } else if (!AppUtils.isValidMobile(binding.etPhoneNumber.getText().toString().trim())) {
            binding.ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
            binding.etPhoneNumber.requestFocus();
            return false;
        } else if (cityIds().isEmpty()) {
            binding.ilCity.setError(getString(R.string.error_valid_city));
            binding.atCity.requestFocus();
            return false;
        }
        return true;
    }

    /** The ids of the cities typed in the city field, comma separated. */
    public final String cityIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (String name : binding.atCity.getText().toString().split(",")) {
            int id = NorviRex.getInstance().localStore.getCityIdByName(name.trim());
            if (id > 0) {
                ids.add(String.valueOf(id));
            }
        }
        return TextUtils.join(",", ids);
    }

    public final void updateOrganiser() {
        JsonObject request = new JsonObject();
        request.addProperty("tournament_organizer_id", ecosystemId);
        request.addProperty("name", binding.etName.getText().toString().trim());
        request.addProperty("mobile", binding.etPhoneNumber.getText().toString().trim());
        request.addProperty("city_ids", cityIds());
        request.addProperty("description", binding.edtAboutCoach.getText().toString().trim());
        request.addProperty("is_show_contact", binding.cbContact.isChecked() ? 1 : 0);
        final Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("update_organiser_detail", NorviRex.apiService.updateOrganiserDetail(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("updateOrganiserDetail err " + err);
                    ToastUtils.showToast(UpdateOrganiserActivityKt.this, err.getMessage());
                    return;
                }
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
        ApiClient.cancel("get_tournament_organizer_details");
        ApiClient.cancel("update_organiser_detail");
        super.onStop();
    }
}
