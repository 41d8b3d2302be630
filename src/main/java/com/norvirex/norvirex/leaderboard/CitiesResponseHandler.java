/*
 * Handles the cities response for a loadCities request. It dismisses the progress dialog first, so
 * the dialog closes on success and on failure alike. When there is no error, each object in the
 * response array becomes a City and the list goes to the activity's showCities.
 */
package com.norvirex.norvirex.leaderboard;

import android.app.Dialog;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;
import com.google.gson.Gson;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;

import utils.AppUtils;

import app.api.ApiCallback;

public final class CitiesResponseHandler extends ApiCallback {
    public final Dialog dialog;
    public final BadgeLeaderboardFilterActivity activity;

    public CitiesResponseHandler(Dialog dialog, BadgeLeaderboardFilterActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse type, BaseResponse baseResponse) {
        AppUtils.dismissDialog(dialog);
        // On error it only logs, so the city layout stays hidden as the country or state listener
        // left it.
        if (type != null) {
            Logger.debug("getCities err " + type);
            return;
        }

        try {
            JSONArray jsonArray = baseResponse.getJsonArray();
            ArrayList<City> cities = new ArrayList<>();
            Logger.debug("getCities " + jsonArray);

            Gson gson = new Gson();

            for (int i = 0; i < jsonArray.length(); i++) {
                cities.add(new City(jsonArray.getJSONObject(i)));
            }

            activity.showCities(cities);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
