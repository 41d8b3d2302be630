/*
 * Handles the server's reply to the booking-share request sent by the preview screen. The progress
 * dialog is closed first in every case. On an error, a toast shows the error message and the
 * screen stays open. On a reply that carries a JSON object, the server's message is shown and the
 * screen closes with a published result.
 */
package com.norvirex.norvirex.groundbooking;

import org.json.JSONException;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

import logging.Logger;

import app.api.ApiCallback;

import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

public final class BookingShareCallback extends ApiCallback {
    public final Dialog dialog;
    public final PreviewStoryBookGroundSlotActivityKt activity;

    public BookingShareCallback(Dialog dialog, PreviewStoryBookGroundSlotActivityKt activity) {
        super();
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse err, BaseResponse response) {
        // The dialog is dismissed before branching, so neither the error path nor the success path
        // leaves the spinner up.
        AppUtils.dismissDialog(dialog);
        if (err != null) {
            Logger.debug("bookingShareMessage " + err);
            ToastUtils.showError(activity, err.getMessage());
            return;
        }
        Logger.debug("bookingShareMessage  " + response);
        try {
        // A missing response or body skips the toast and the finish, so the preview screen stays
        // open.
        JSONObject jsonObject = response != null ? response.getJsonObject() : null;
        if (jsonObject != null) {
            AppUtils.showToast(activity, jsonObject.optString("message"), 2, true);

            // The caller receives RESULT_OK with the extra_is_published flag set to true and can
            // tell from it that the booking was shared.
            Intent intent = new Intent();
            intent.putExtra("extra_is_published", true);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
