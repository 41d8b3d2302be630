/*
 * Handles the city-list reply requested by loadCities in the player-info screen. It closes the
 * progress dialog, turns each JSON object of the response array into a City, and passes the list
 * to populateCities, which rebuilds the city spinner. On an error the reply is only logged, so
 * populateCities is not called and the city spinner keeps what it showed before.
 */
package com.norvirex.norvirex.cricketstar;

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

public final class CitiesLoadCallback extends ApiCallback {
    private final CricketStarPlayerInfoActivityKt activity;
    private final Dialog dialog;

    public CitiesLoadCallback(Dialog dialog, CricketStarPlayerInfoActivityKt activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse error, BaseResponse response) {
        // The dialog is closed before the error check, so it goes away on both failure and
        // success.
        AppUtils.dismissDialog(dialog);

        if (error != null) {
            Logger.log("getCities err " + error);
            return;
        }

        try {
            JSONArray citiesJson = response.getJsonArray();
            ArrayList<City> cities = new ArrayList<>();
            Gson gson = new Gson();

            // A JSONException on any element ends the loop and skips populateCities, so a partly
            // read list is never shown.
            for (int i = 0; i < citiesJson.length(); i++) {
                cities.add(new City(citiesJson.getJSONObject(i)));
            }

            activity.populateCities(cities);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
