/*
 * Shows a read-only preview of a ground slot booking and submits it once the user confirms.
 * onCreate reads three intent extras (the ground model, a JSON request string and a slot name),
 * and populateDetails renders them. The done button opens a confirmation dialog, and its action
 * button calls submitBooking. submitBooking parses the same JSON string with Gson, shows a
 * progress dialog and sends the request through ApiClient. BookSlotCallback handles the reply and
 * reads the ground model back through getGroundModel.
 */
package com.norvirex.norvirex.groundbooking;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import app.api.ApiClient;
import app.binding.ActivityBookGroundPreviewBinding;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BookGroundModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

public final class BookGroundPreviewActivity extends BaseActivity {
    public ActivityBookGroundPreviewBinding binding;
    public BookGroundModel groundModel;
    public String slotName;
    /**
     * All four fields are filled in onCreate; requestData is the JSON both displayed and sent, so
     * it has to parse as a JSON object for either step to work.
     */
    public String requestData;

    public static final void showConfirmDialog(final BookGroundPreviewActivity bookGroundPreviewActivity, View view)  {
        // Both dialog buttons report to this one listener, and onConfirmClick decides which of
        // them acts.
        View.OnClickListener onClickListener = dialogView -> onConfirmClick(bookGroundPreviewActivity, dialogView);

        AppUtils.showAlertDialog(bookGroundPreviewActivity, bookGroundPreviewActivity.getString(R.string.title_confirtm_book_ground), "",
                bookGroundPreviewActivity.getString(R.string.info_book_ground), false,
                3, bookGroundPreviewActivity.getString(R.string.btn_yes),
                bookGroundPreviewActivity.getString(R.string.btn_no), onClickListener,false);
    }

    public static final void onConfirmClick(BookGroundPreviewActivity bookGroundPreviewActivity,View view) {
        // Only the view with id btnAction submits; a click from any other dialog button does
        // nothing here and leaves the user on the preview.
        if (view.getId() == R.id.btnAction) {
            bookGroundPreviewActivity.submitBooking();
        }
    }

    public static final void onBackClick(BookGroundPreviewActivity bookGroundPreviewActivity, View view) {
        bookGroundPreviewActivity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityBookGroundPreviewBinding inflate = ActivityBookGroundPreviewBinding.inflate(this.getLayoutInflater());
        binding = inflate;
        setContentView(binding.getRoot());
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setElevation(0.0f);
        }
        ActionBar supportActionBar2 = this.getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        this.setTitle(this.getString(R.string.btn_preview));
        // The ground model is read only when its extra exists; otherwise groundModel stays null,
        // and populateDetails then passes a null image and a null name.
        if (this.getIntent() != null && this.getIntent().hasExtra("extra_ground_details")) {
            BaseBundle extras = this.getIntent().getExtras();
            groundModel = extras != null ?  (BookGroundModel) extras.get("extra_ground_details") : null;
        }
        BaseBundle requestExtras = this.getIntent().getExtras();
        requestData = requestExtras != null ? requestExtras.getString("extra_request_data") : null;
        BaseBundle extras = this.getIntent().getExtras();
        slotName = extras != null ? extras.getString("extra_slot_name") : null;
        // Must run after the three extras are read, since it renders from groundModel, requestData
        // and slotName.
        this.populateDetails();
        binding.btnDone.setOnClickListener(view -> showConfirmDialog(BookGroundPreviewActivity.this,view));
        binding.btnCancel.setOnClickListener(view->onBackClick(BookGroundPreviewActivity.this,view));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow simply finishes the screen, the same outcome as the cancel button and back.
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    public final void submitBooking() {
        Gson gson = new Gson();
        // The string displayed by populateDetails is reparsed here, so the body sent is built from
        // the same text the user just reviewed.
        JsonObject jsonObject = gson.fromJson(requestData, JsonObject.class);
        Logger.debug("bookSlot request " + jsonObject);
        // The progress dialog is handed to BookSlotCallback, which dismisses it on both the error
        // and success paths.
        Dialog dialog = AppUtils.showProgressDialog(BookGroundPreviewActivity.this, true);
        ApiClient.enqueue("bookSlot",NorviRex.apiService.bookGroundSlot(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(),jsonObject),new BookSlotCallback(dialog,this));
    }

    public final void populateDetails() {
        try {
            ActivityBookGroundPreviewBinding binding = this.binding;
            // A malformed request string throws JSONException here, which is rethrown unchecked,
            // so onCreate fails rather than showing partial details.
            JSONObject jsonObject = new JSONObject(requestData);
            AppUtils.loadImage(this, groundModel != null ? groundModel.getMedia() : null, binding.ivImage, true, true, -1, false, null, "l", "ground_media/");
            binding.tvGroundName.setText(groundModel != null ? groundModel.getName() : null);
            binding.tvSlotName.setText(AppUtils.getHighlightedText(this, getString(R.string.slot_data, slotName), slotName));
            // optString returns an empty string for a missing key, so an absent field shows its
            // label with no value instead of failing.
            binding.tvTeamName.setText(AppUtils.getHighlightedText(this, getString(R.string.team_data, jsonObject.optString("team_name")), jsonObject.optString("team_name")));
            binding.tvContactName.setText(AppUtils.getHighlightedText(this, getString(R.string.contact_name_data, jsonObject.optString("contact_name")), jsonObject.optString("contact_name")));
            binding.tvContactNumber.setText(AppUtils.getHighlightedText(this, getString(R.string.contact_number_data, jsonObject.optString("mobile")), jsonObject.optString("mobile")));
            // optInt gives 0 for a missing key, so the both-teams notice appears only when the
            // request carries is_full_slot_book equal to 1.
            binding.tvBookForBothTeam.setVisibility(jsonObject.optInt("is_full_slot_book")==1?View.VISIBLE:View.GONE);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public final BookGroundModel getGroundModel() {
        return this.groundModel;
    }
}
