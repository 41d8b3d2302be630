/*
 * Handles the state-list reply requested by loadStates. It closes the progress dialog, builds a
 * State from each JSON object in the response array, and hands the list to populateStates. That
 * method fills the state spinner, preselects the saved state and so sets off the city request. An
 * error is only logged, leaving the state spinner unchanged and no city request made.
 */
package com.norvirex.norvirex.cricketstar;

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

public final class StatesLoadCallback extends ApiCallback {
    private final CricketStarPlayerInfoActivityKt activity;
    private final Dialog dialog;

    public StatesLoadCallback(Dialog dialog, CricketStarPlayerInfoActivityKt activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse error, BaseResponse response) {
        // Dismissing before the error check closes the dialog on every outcome.
        AppUtils.dismissDialog(dialog);

        if (error != null) {
            Logger.log("getStates err " + error);
            return;
        }

        try {
            JSONArray statesJson = response.getJsonArray();
            ArrayList<State> states = new ArrayList<>();
            Gson gson = new Gson();

            // A parse failure on any element abandons the whole list, so populateStates does not
            // run. An empty but valid array does reach it, which hides both the state and city
            // sections.
            for (int i = 0; i < statesJson.length(); i++) {
                states.add(new State(statesJson.getJSONObject(i)));
            }

            activity.populateStates(states);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
