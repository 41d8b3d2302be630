/*
 * Handles the reply to the wagon-wheel screen-data request made by
 * WagonWheelActivityKt.loadWagonWheelScreenData. On success it opens an InsightCardsBottomSheet
 * built from the response JSON and the checkbox passed in, then stores a per-match preference
 * flag. An error reply is only logged.
 */
package com.norvirex.norvirex.scorecard;

import androidx.fragment.app.FragmentManager;

import app.api.ApiCallback;

import com.norvirex.android.view.CheckBox;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import org.json.JSONException;

import utils.PrefKeys;
import utils.SharedPrefs;

public final class WagonWheelScreenDataCallback extends ApiCallback {
    /**
     * The checkbox is passed on to the bottom sheet; the activity supplies the fragment manager,
     * the preferences and matchId.
     */
    public final CheckBox box;
    public final WagonWheelActivityKt activity;

    public WagonWheelScreenDataCallback(CheckBox checkBox, WagonWheelActivityKt wagonWheelActivity) {
        box = checkBox;
        activity = wagonWheelActivity;
    }

    @Override
    public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
        if (errorResponse != null) {
            Logger.debug("err " + errorResponse);
        } else {
            try {
                SharedPrefs sharedPrefs;
                Logger.debug("getWagonWheelScreenData " + (response != null ? response.getData() : null));

                // A null response gives the sheet null JSON. The sheet is shown first, and then
                // pref_key_disbale_ww_info-<matchId> is set true.
                InsightCardsBottomSheet create = InsightCardsBottomSheet.Companion.newInstance(response != null ? response.getJsonObject() : null, box);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                create.show(supportFragmentManager, create.getTag());
                sharedPrefs = SharedPrefs.getInstance(activity, PrefKeys.PREFS_NAME);
                sharedPrefs.putBoolean("pref_key_disbale_ww_info-" + activity.matchId, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
