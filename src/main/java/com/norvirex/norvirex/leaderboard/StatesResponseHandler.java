/*
 * Handles the states response for a loadStates request. It dismisses the progress dialog first
 * and, when there is no error, builds a State from each object in the response array. The list is
 * then passed to the activity's showStates, which fills the state spinner.
 */
package com.norvirex.norvirex.leaderboard;

import android.app.Dialog;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.State;
import com.google.gson.Gson;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;

import utils.AppUtils;

import app.api.ApiCallback;

public final class StatesResponseHandler extends ApiCallback {
    public final Dialog dialog;
    public final BadgeLeaderboardFilterActivity activity;

    public StatesResponseHandler(Dialog dialog, BadgeLeaderboardFilterActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse type, BaseResponse baseResponse) {
        AppUtils.dismissDialog(dialog);
        // On error it only logs, so the state and city layouts stay hidden and no city is loaded.
        if (type != null) {
            Logger.debug("getStates err " + type);
            return;
        }

        try {
            JSONArray jsonArray = baseResponse.getJsonArray();
            ArrayList<State> stateArrayList = new ArrayList<>();
            Logger.debug("getStates " + jsonArray);

            Gson gson = new Gson();

            for (int i = 0; i < jsonArray.length(); i++) {
                stateArrayList.add(new State(jsonArray.getJSONObject(i)));
            }

            activity.showStates(stateArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
