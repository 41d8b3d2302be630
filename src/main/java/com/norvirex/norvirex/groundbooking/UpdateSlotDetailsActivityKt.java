package com.norvirex.norvirex.groundbooking;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.SlotData;
import com.norvirex.norvirex.model.SlotPerDayData;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.UpdateSlotDetailsBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * The ground owner's booking of one of the ground's free slots (booked outside the app): the
 * contact, number and amount received for team A, and for team B unless the full slot is booked,
 * and the ball type. Extras: extra_all_slot_data, extra_slot_data. Sent to booking/update-slot;
 * a saved slot sets RESULT_OK.
 */
public class UpdateSlotDetailsActivityKt extends BaseActivity {
    public UpdateSlotDetailsBinding binding;
    public SlotPerDayData slotPerDayData;
    public SlotData slotData;
    public boolean teamA = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UpdateSlotDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        slotPerDayData = getIntent().getParcelableExtra("extra_all_slot_data");
        slotData = getIntent().getParcelableExtra("extra_slot_data");
        setTitle(getString(R.string.book_slot));
        binding.tvGroundName.setText(slotPerDayData != null ? slotPerDayData.getName() : null);
        binding.tvSlotDetails.setText(Html.fromHtml((slotPerDayData != null ? slotPerDayData.getSlotDate() : "")
                + " <font color='#A1A6AA'>&#160|&#160</font> " + (slotData != null ? slotData.getSlotStartTime() : "")));

        binding.cardTeamATab.setOnClickListener(view -> selectTeam(true));
        binding.cardTeamBTab.setOnClickListener(view -> selectTeam(false));
        binding.cbBookFullSlot.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.cardTeamBTab.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            if (isChecked) {
                selectTeam(true);
            }
        });
        binding.btnGoBack.setOnClickListener(view -> finish());
        binding.btnDone.setOnClickListener(view -> {
            if (isValid()) {
                updateSlot();
            }
        });
        selectTeam(true);
    }

    public void selectTeam(boolean teamA) {
        this.teamA = teamA;
        binding.lnrTeamADetails.setVisibility(teamA ? View.VISIBLE : View.GONE);
        binding.lnrTeamBDetails.setVisibility(teamA ? View.GONE : View.VISIBLE);
        binding.cardTeamATab.setAlpha(teamA ? 1f : 0.5f);
        binding.cardTeamBTab.setAlpha(teamA ? 0.5f : 1f);
    }

    /**
     * Team A's contact name and number are required.
     */
    public boolean isValid() {
        binding.ilContactNameTeamA.setError(null);
        binding.ilContactNumberTeamA.setError(null);
        if (AppUtils.isEmptyString(binding.etContactNameTeamA.getText().toString().trim())) {
            selectTeam(true);
            binding.ilContactNameTeamA.setError(getString(R.string.error_please_enter_name));
            return false;
        }
        if (AppUtils.isEmptyString(binding.etContactNumberTeamA.getText().toString().trim())) {
            selectTeam(true);
            binding.ilContactNumberTeamA.setError(getString(R.string.error_enter_mobile));
            return false;
        }
        return true;
    }

    private String getSelectedBallType() {
        if (binding.rbLeather.isChecked()) {
            return "LEATHER";
        } else if (binding.rbOther.isChecked()) {
            return "OTHER";
        }
        return "TENNIS";
    }

    public void updateSlot() {
        JsonObject request = new JsonObject();
        request.addProperty("slot_day_price_config_id", slotData != null ? slotData.getSlotDayPriceConfigId() : -1);
        request.addProperty("slot_day_config_id", slotData != null ? slotData.getSlotDayConfigId() : -1);
        request.addProperty("slot_date", slotPerDayData != null ? slotPerDayData.getSlotDate() : null);
        request.addProperty("is_full_slot_book", binding.cbBookFullSlot.isChecked() ? 1 : 0);
        request.addProperty("ball_type", getSelectedBallType());
        request.addProperty("team_a_contact_name", binding.etContactNameTeamA.getText().toString().trim());
        request.addProperty("team_a_mobile", binding.etContactNumberTeamA.getText().toString().trim());
        request.addProperty("team_a_amount_received", binding.etAmountReceivedTeamA.getText().toString().trim());
        if (!binding.cbBookFullSlot.isChecked()) {
            request.addProperty("team_b_contact_name", binding.etContactNameTeamB.getText().toString().trim());
            request.addProperty("team_b_mobile", binding.etContactNumberTeamB.getText().toString().trim());
            request.addProperty("team_b_amount_received", binding.etAmountReceivedTeamB.getText().toString().trim());
        }
        Logger.debug("updateSlot request " + request);
        Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("updateSlot", NorviRex.apiService.updateSlot(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    ToastUtils.showError(UpdateSlotDetailsActivityKt.this, err.getMessage());
                    return;
                }
                org.json.JSONObject result = null;
                try {
                    result = response != null ? response.getJsonObject() : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.showToast(UpdateSlotDetailsActivityKt.this, result != null ? result.optString("message") : null);
                setResult(RESULT_OK);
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
}
