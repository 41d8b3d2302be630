/*
 * Loads the static booking data into the review screen when the request returns. The data holds
 * the terms text and three lists of reasons: reject, user cancel and owner cancel. The callback
 * stores the JSON object on the activity and renders the terms as HTML. It rebuilds the activity's
 * three reason lists from the arrays and then either reloads an existing booking or binds the slot
 * views. On an error it only dismisses the dialog and shows a toast, leaving the activity's lists
 * as they were.
 */
package com.norvirex.norvirex.groundbooking;

import org.json.JSONException;
import android.app.Dialog;
import android.text.Html;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.FilterModel;

import logging.Logger;

import app.api.ApiCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

public final class BookingStaticDataCallback extends ApiCallback {
    public final Dialog dialog;
    public final ReviewBookGroundDetailsActivity activity;

    public BookingStaticDataCallback(Dialog dialog, ReviewBookGroundDetailsActivity activity) {
        super();
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse err, BaseResponse response) {
        AppUtils.dismissDialog(dialog);
        if (err != null) {
            Logger.debug("getBookingAppStaticData err " + err);
            ToastUtils.showError(activity, err.getMessage());
            return;
        }
        try {
        Logger.debug("getBookingAppStaticData " + (response != null ? response.getJsonObject() : null));
        // The JSON is saved on the activity first, because every later step reads it back through
        // getBookingJson rather than from the response.
        activity.setBookingJson(response != null ? response.getJsonObject() : null);

        JSONObject bookingJson = activity.getBookingJson();
        // When there is no booking JSON, an empty string goes to Html.fromHtml, so the terms view
        // is blanked rather than left holding stale text.
        activity.binding.tvTermsAndConditions.setText(
                Html.fromHtml(bookingJson != null ? bookingJson.optString("terms_condition_text") : ""));

        bookingJson = activity.getBookingJson();
        // Any of the three arrays is null when the JSON is missing or the key is absent or not an
        // array; the matching list then ends up empty after the clear below.
        JSONArray rejectReasons = bookingJson != null ? bookingJson.optJSONArray("reject_reason_data") : null;
        bookingJson = activity.getBookingJson();
        JSONArray userCancelReason = bookingJson != null ? bookingJson.optJSONArray("cancel_reason_user_data") : null;
        bookingJson = activity.getBookingJson();
        JSONArray ownerCancelReason = bookingJson != null ? bookingJson.optJSONArray("cancel_reason_owner_data") : null;

        // Reject and user cancel lists are emptied before refilling. The owner cancel list is
        // emptied as well.
        activity.getRejectReasons().clear();
        activity.getUserCancelReasons().clear();
        activity.getOwnerCancelReasons().clear();
        // Each entry becomes a FilterModel that takes its id from "id" and its name from "text",
        // and starts unchecked. The three loops differ only in the source array and the target
        // list.
        if (rejectReasons != null && rejectReasons.length() > 0) {
            int length = rejectReasons.length();
            for (int i = 0; i < length; i++) {
                FilterModel data = new FilterModel();
                data.setId(rejectReasons.optJSONObject(i).optString("id"));
                data.setName(rejectReasons.optJSONObject(i).optString("text"));
                data.setCheck(false);
                activity.getRejectReasons().add(data);
            }
        }

        if (userCancelReason != null && userCancelReason.length() > 0) {
            int length = userCancelReason.length();
            for (int i = 0; i < length; i++) {
                FilterModel data = new FilterModel();
                data.setId(userCancelReason.optJSONObject(i).optString("id"));
                data.setName(userCancelReason.optJSONObject(i).optString("text"));
                data.setCheck(false);
                activity.getUserCancelReasons().add(data);
            }
        }

        if (ownerCancelReason != null && ownerCancelReason.length() > 0) {
            int length = ownerCancelReason.length();
            for (int i = 0; i < length; i++) {
                FilterModel data = new FilterModel();
                data.setId(ownerCancelReason.optJSONObject(i).optString("id"));
                data.setName(ownerCancelReason.optJSONObject(i).optString("text"));
                data.setCheck(false);
                activity.getOwnerCancelReasons().add(data);
            }
        }

        // A null id counts as 0. For example, an id of 42 reloads that booking's details, while
        // null or 0 means a new booking, and only the slot views are bound.
        Integer hireBookingId = activity.getHireBookingId();
        if ((hireBookingId != null ? hireBookingId.intValue() : 0) > 0) {
            activity.refreshBookingDetails();
        } else {
            activity.bindSlotViews();
        }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
