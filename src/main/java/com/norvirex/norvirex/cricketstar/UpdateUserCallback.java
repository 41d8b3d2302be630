/*
 * Handles the reply to submitUpdate. After closing the dialog it stores the returned record as the
 * activity's playerInfo, then branches on whether a cropped photo is waiting. If one is,
 * uploadPhoto sends it and UploadMediaCallback continues the flow. If not, the video-choice screen
 * opens right away with the landing data and player record. On an error it shows the server
 * message and the form stays open for another try.
 */
package com.norvirex.norvirex.cricketstar;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.CricketStarPlayerInfoData;
import com.google.gson.Gson;

import logging.Logger;

import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

import app.api.ApiCallback;

public final class UpdateUserCallback extends ApiCallback {
    private final CricketStarPlayerInfoActivityKt activity;
    private final Dialog dialog;

    public UpdateUserCallback(Dialog dialog, CricketStarPlayerInfoActivityKt activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse error, BaseResponse response) {
        AppUtils.dismissDialog(dialog);
        if (error != null) {
            Logger.log("err " + error);
            ToastUtils.showToast(activity, error.getMessage());
            return;
        }

        JSONObject jsonObject = null;
        try {
            // If reading the object fails, jsonObject stays null. String.valueOf gives "null",
            // Gson returns null, and playerInfo is cleared.
            jsonObject = response != null ? response.getJsonObject() : null;
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        Logger.log("JSON " + jsonObject);

        Gson gson = new Gson();

        activity.setPlayerInfo(gson.fromJson(String.valueOf(jsonObject),
                CricketStarPlayerInfoData.class));
        // playerInfo must be set first, because uploadPhoto takes the cricket star id from it.
        boolean hasNewPhoto = !TextUtils.isEmpty(activity.getPhotoPath());

        if (hasNewPhoto) {
            activity.uploadPhoto();
        } else {
            Intent intent = new Intent(activity, CricketStarChooseVideoActivityKt.class);
            intent.putExtra("cricket_star_data", activity.getLandingData());
            CricketStarPlayerInfoData userData = activity.getPlayerInfo();
            intent.putExtra("cricket_star_user_data", userData);
            // Using chooseVideoRequestCode means an OK result from the video screen finishes the
            // player-info screen as well.
            activity.startActivityForResult(intent, activity.chooseVideoRequestCode);
            AppUtils.applyActivityTransition(activity, true);
        }
    }
}
