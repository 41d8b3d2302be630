/*
 * Receives the result of the player-details request that ViewQRActivityKt.fetchCricketStarInfo
 * starts, and fills that activity's card with the player's name, playing role and photo. The
 * progress dialog passed in is dismissed on both the error path and the success path. Because it
 * writes straight into activity.binding, the activity must have inflated its binding before the
 * request is started.
 */
package com.norvirex.norvirex.user;

import android.app.Dialog;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.CricketStarPlayerInfoData;
import com.google.gson.Gson;

import logging.Logger;

import app.api.ApiCallback;

import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

public final class CricketStarInfoCallback extends ApiCallback {
    public final Dialog dialog;
    public final ViewQRActivityKt activity;

    public CricketStarInfoCallback(Dialog dialog, ViewQRActivityKt activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
        if (err != null) {
            AppUtils.dismissDialog(dialog);
            Logger.debug("err " + err);
            ToastUtils.showError(activity, err.getMessage());
            return;
        }
        AppUtils.dismissDialog(dialog);
        JSONObject response = null;
        try {
            // If reading the JSON body throws, the exception is only printed and response stays
            // null, so the code below continues with no data.
            response = baseResponse != null ? baseResponse.getJsonObject() : null;
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        Logger.debug("getUserRegistrationDetails " + response);
        // A null response becomes the text "null", which Gson parses to a null object; the null
        // checks below then leave the title and subtitle empty and show the placeholder image.
        CricketStarPlayerInfoData playerInfoData = new Gson().fromJson(String.valueOf(response), CricketStarPlayerInfoData.class);
        String name = playerInfoData != null ? playerInfoData.getName() : null;
        activity.binding.tvScanTagTitle.setText(name != null ? name.trim() : null);
        activity.binding.tvScanTagMobile.setText(playerInfoData != null ? playerInfoData.getPlayingRole() : null);
        if (AppUtils.isEmptyString(playerInfoData != null ? playerInfoData.getPhoto() : null)) {
            activity.binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            ViewQRActivityKt viewQRActivityKt = activity;
            String photo = playerInfoData != null ? playerInfoData.getPhoto() : null;
            AppUtils.loadImage(viewQRActivityKt, photo, activity.binding.imgPlayer, false, false, -1, false, null, "m", "rr_cric_star/");
        }
    }
}
