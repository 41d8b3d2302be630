/*
 * Handles the booking server's reply for BookGroundPreviewActivity. The progress dialog is
 * dismissed first. An error is logged and shown as a toast, and the user stays on the preview. A
 * success shows an alert built from the response JSON; its action button opens the booking details
 * screen, sets RESULT_OK on the preview and closes it.
 */
package com.norvirex.norvirex.groundbooking;

import org.json.JSONException;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.api.ApiCallback;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.booking.ViewGroundBookingActivity;

import logging.Logger;

import org.json.JSONObject;

import utils.AppUtils;

public final class BookSlotCallback extends ApiCallback {
    public final Dialog dialog;
    public final BookGroundPreviewActivity activity;

    public static final void openBookingDetails(BookGroundPreviewActivity previewActivity, View view) {
        // Only the btnAction click navigates; the preview's ground model, which may be null, is
        // forwarded under the same extra key the preview itself was launched with.
        if (view.getId() == R.id.btnAction) {
            Intent intent = new Intent(previewActivity, ViewGroundBookingActivity.class);
            intent.putExtra("extra_ground_details", previewActivity.getGroundModel());
            previewActivity.startActivity(intent);
            // The result is set before finish so a caller that started the preview for a result
            // receives RESULT_OK.
            previewActivity.setResult(Activity.RESULT_OK);
            previewActivity.finish();
        }
    }

    public BookSlotCallback(Dialog dialog, BookGroundPreviewActivity activity) {
        this.dialog=dialog;
        this.activity=activity;

    }

    @Override
    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

            // Dismissed before branching, so neither outcome leaves the progress dialog on screen.
            AppUtils.dismissDialog(dialog);
            if (errorResponse != null) {
                Logger.debug("bookSlot err " + errorResponse.getMessage());
                AppUtils.showToast(activity, errorResponse.getMessage(),1,false);
                return;
            }

            try {
            // With no response body, the title, detail and info text are all passed to the alert
            // as null.
            JSONObject jsonObject = baseResponse != null ? baseResponse.getJsonObject() : null;
            Logger.debug("bookSlot Response " + jsonObject);

            View.OnClickListener onClickListener=view -> openBookingDetails(activity,view);

            AppUtils.showAlertDialog(activity, jsonObject != null ? jsonObject.optString("title") : null,
                    jsonObject != null ? jsonObject.optString("detail") : null,
                    jsonObject != null ? jsonObject.optString("info_text") : null,
                    false, 2 , activity.getString(R.string.btn_ok), "", onClickListener,false);


            } catch (JSONException e) {
                // A JSONException is only printed as a stack trace: no alert appears, and the user
                // stays on the preview without feedback.
                e.printStackTrace();
            }
    }
}
