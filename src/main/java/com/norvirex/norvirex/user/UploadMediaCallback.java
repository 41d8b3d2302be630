/*
 * Handles the response to a profile-photo upload. It dismisses the progress dialog and shows any
 * error as a toast. On success it reads the returned url into the current user, then saves the
 * user both as JSON through NorviRex and as a row of the user table.
 */
package com.norvirex.norvirex.user;

import android.app.Dialog;
import android.content.ContentValues;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.User;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiCallback;
import app.database.UserMasterTable;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Profile photo upload of UserProfileActivityKt: the returned url becomes the current user's
 * photo, saved to prefs and to the user table (as the edit-profile screen does).
 */
public final class UploadMediaCallback extends ApiCallback {
    private final Dialog dialog;
    private final UserProfileActivityKt activity;

    public UploadMediaCallback(Dialog dialog, UserProfileActivityKt activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse error, BaseResponse response) {
        // Dismissed before any other check, so the dialog closes on error, on success and when
        // there is no user.
        AppUtils.dismissDialog(dialog);
        if (error != null) {
            Logger.error("err " + error);
            ToastUtils.showToast(activity, error.getMessage());
            return;
        }
        // The data is expected to be a JSON object holding the new photo's url.
        JsonObject json = (JsonObject) response.getData();
        Logger.error("uploadPlayerProfilePic " + json);
        User user = NorviRex.getInstance().getCurrentUser();
        // With no signed-in user there is nothing to update, so the uploaded url is dropped.
        if (user == null) {
            return;
        }
        try {
            // Converted to org.json so that optString can be used; a missing url gives an empty
            // string and no exception.
            JSONObject jsonObj = new JSONObject(json.toString());
            user.setProfilePhoto(jsonObj.optString("url"));
            NorviRex.getInstance().saveCurrentUser(user.toJson());
            // The row is written through insertRows after the JSON save, so the prefs copy and the
            // table copy carry the same photo.
            NorviRex.getInstance().localStore.insertRows(UserMasterTable.tableName, new ContentValues[]{user.getContentValue()});
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
