/*
 * Handles the limited-offers response. It first clears both loading indicators. Then, on success,
 * it parses the JSON array with Gson into ProLearnMoreData items and puts them into the activity's
 * offers list and adapter. Errors are only logged.
 */
package com.norvirex.norvirex.user;

import android.app.Dialog;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.ProLearnMoreData;
import com.norvirex.norvirex.user.adapter.LimitedOffersListAdapterKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import logging.Logger;

import app.api.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;

import utils.AppUtils;

public final class OffersFetchCallback extends ApiCallback {

    /**
     * The progress dialog that loadOffers opened for this request.
     */
    public final Dialog dialog;
    public final LimitedOfferListActivityKt activity;

    public OffersFetchCallback(Dialog dialog, LimitedOfferListActivityKt activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse error, BaseResponse response) {
        // Runs before the error check, so the dialog and progress bar are cleared on both success
        // and failure.
        AppUtils.dismissDialog(dialog);
        activity.binding.progressBar.setVisibility(android.view.View.GONE);

        if (error != null) {
            Logger.log("getLimitedOffersData err " + error);
            return;
        }
        Logger.log("getLimitedOffersData " + response.getData());
        try {
            JSONArray jsonrArray = response.getJsonArray();

            // A null or empty array leaves the existing offers and the empty view untouched.
            if (jsonrArray != null && jsonrArray.length() > 0) {

                Gson gson = new Gson();
                activity.getOffers().clear();
                // The anonymous TypeToken subclass keeps the generic ArrayList<ProLearnMoreData>
                // type so Gson can build typed elements.
                Type userListType = new TypeToken<ArrayList<ProLearnMoreData>>() {
                }.getType();
                ArrayList<ProLearnMoreData> offers = gson.fromJson(jsonrArray.toString(), userListType);
                // Hidden only when the array had at least one entry.
                activity.binding.emptyView.getRoot().setVisibility(android.view.View.GONE);
                // The new offers go into the same list instance, so an adapter built earlier around
                // it sees them once notified. Only the first load creates and binds an adapter.
                activity.getOffers().addAll(offers);
                // The adapter is created only once, using the list that was just filled.
                if (activity.getAdapter() == null) {
                    activity.setAdapter(new LimitedOffersListAdapterKt(R.layout.raw_limited_offer_img, activity.getOffers()));
                    activity.binding.rvList.setAdapter(activity.getAdapter());
                } else {
                    activity.getAdapter().notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
