/*
 * Fetches the user's teams and then opens the contact dialog for booking a slot. The callback
 * keeps the chosen day and slot, and on reply it opens BookGroundContactDialog with these, the
 * activity's start date, its team list and its request data. An error does not block the flow: the
 * dialog opens with whatever teams the activity already holds. On success, each element of the
 * response array becomes a Team appended to the activity's list before the dialog opens.
 */
package com.norvirex.norvirex.groundbooking;

import android.app.Dialog;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.SlotData;
import com.norvirex.norvirex.model.SlotPerDayData;
import com.norvirex.norvirex.model.Team;

import logging.Logger;

import app.api.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

public final class BookingTeamsCallback extends ApiCallback {
    public final Dialog dialog;
    public final SlotPerDayData slotPerDayData;
    public final SlotData slotData;
    public final ReviewBookGroundDetailsActivity activity;

    public BookingTeamsCallback(Dialog dialog, SlotPerDayData slotPerDayData, SlotData slotData,
            ReviewBookGroundDetailsActivity activity) {
        super();
        this.dialog = dialog;
        this.slotPerDayData = slotPerDayData;
        this.slotData = slotData;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse err, BaseResponse response) {
        // The progress dialog is closed before either branch opens the contact dialog, so the two
        // are never shown together.
        AppUtils.dismissDialog(dialog);
        if (err != null) {
            // This local dialog shadows the progress-dialog field; from here on the name refers to
            // the contact dialog.
            BookGroundContactDialog dialog = BookGroundContactDialog.Companion.newInstance(
                    slotPerDayData,
                    slotData,
                    activity.getInitDate(),
                    activity.getTeams(),
                    activity.getRequestData());
            dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
            return;
        }

        Logger.debug("JSON " + response);
        try {
            JSONArray result = response != null ? response.getJsonArray() : null;
            // Teams are appended to the activity's existing list without clearing it, so any
            // entries already there stay and the dialog sees old and new together.
            if (result != null && result.length() > 0) {
                int length = result.length();
                for (int i = 0; i < length; i++) {
                    // getJSONObject throws on a non-object element, which leaves the loop and
                    // skips the dialog below; teams added before that point stay in the list.
                    JSONObject jsonObject = result.getJSONObject(i);
                    Team model = new Team(jsonObject);
                    activity.getTeams().add(model);
                }
            }

            BookGroundContactDialog dialog = BookGroundContactDialog.Companion.newInstance(
                    slotPerDayData,
                    slotData,
                    activity.getInitDate(),
                    activity.getTeams(),
                    activity.getRequestData());
            dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
