/*
 * Handles the reply to uploadPhoto. On success it opens the video-choice screen with the same two
 * extras UpdateUserCallback sends. On an error it shows the server message and stays on the form,
 * and the record already saved by the update is kept.
 */
package com.norvirex.norvirex.cricketstar;

import org.json.JSONException;
import android.app.Dialog;
import android.content.Intent;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.CricketStarPlayerInfoData;

import logging.Logger;

import utils.AppUtils;
import utils.ToastUtils;

import app.api.ApiCallback;

public final class UploadMediaCallback extends ApiCallback {
    private final CricketStarPlayerInfoActivityKt activity;
    private final Dialog dialog;

    public UploadMediaCallback(Dialog dialog, CricketStarPlayerInfoActivityKt activity) {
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

        try {
        // The upload reply is only logged. The record passed on is the playerInfo stored from the
        // update reply.
        Logger.log("uploadPlayerProfilePic " + (response != null ? response.getJsonObject() : null));

        Intent intent = new Intent(activity, CricketStarChooseVideoActivityKt.class);
        intent.putExtra("cricket_star_data", activity.getLandingData());
        CricketStarPlayerInfoData userData = activity.getPlayerInfo();

        intent.putExtra("cricket_star_user_data", userData);
        // The same request code as UpdateUserCallback's path, so either way an OK from the video
        // screen also finishes the player-info screen.
        activity.startActivityForResult(intent, activity.chooseVideoRequestCode);
        AppUtils.applyActivityTransition(activity, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
