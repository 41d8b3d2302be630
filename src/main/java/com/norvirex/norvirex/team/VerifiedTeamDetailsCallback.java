/*
 * Handles the response to the verified-team details request started by
 * BecomeVerifiedTeamActivityKt. It first dismisses the progress dialog. It then either shows the
 * error message as a toast, or copies texts, an animation source and a list of steps from the JSON
 * body into the activity's binding.
 */
package com.norvirex.norvirex.team;

import android.app.Dialog;
import android.view.View;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.booking.BecomeCertifiedStepsAdapter;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

import app.api.ApiCallback;

public final class VerifiedTeamDetailsCallback extends ApiCallback {
    private final Dialog dialog;
    private final BecomeVerifiedTeamActivityKt activity;

    public VerifiedTeamDetailsCallback(Dialog dialog, BecomeVerifiedTeamActivityKt activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse err, BaseResponse response) {
        // Dismissed before branching so the dialog closes on both error and success.
        AppUtils.dismissDialog(this.dialog);
        if (err != null) {
            Logger.log("getNorviRexVerifiedTeamDetails err " + err);
            String message = err.getMessage();
            ToastUtils.showError(this.activity, message);
        } else {
            try {
                JSONObject data = response.getJsonObject();
                Logger.log("getNorviRexVerifiedTeamDetails :" + data);
                // optString returns an empty string for a missing key, so absent fields blank the
                // views rather than throwing.
                this.activity.binding.tvHeading.setText(data.optString("header_title"));
                this.activity.binding.tvNote.setText(data.optString("note"));
                this.activity.binding.btnSecondary.setText(data.optString("secondary_button_text"));
                this.activity.binding.btnPrimary.setText(data.optString("primary_button_text"));
                // The note and animation are revealed and the static image hidden only on success.
                this.activity.binding.tvNote.setVisibility(View.VISIBLE);
                this.activity.binding.lottieView.setVisibility(View.VISIBLE);
                this.activity.binding.ivUmpire.setVisibility(View.GONE);
                AppUtils.loadLottieAnimation(this.activity, this.activity.binding.lottieView, data.optString("media"));
                JSONArray array = data.optJSONArray("content");
                ArrayList<String> stepsList = new ArrayList<>();
                if (array != null) {
                    int i = 0;

                    // Each element of content becomes one step through toString; a two-element
                    // array, for example, produces two rows.
                    for (int count = array.length(); i < count; ++i) {
                        stepsList.add(array.get(i).toString());
                    }

                    // The steps adapter is attached only when content is present; otherwise the
                    // list keeps whatever adapter it already had.
                    BecomeCertifiedStepsAdapter mAdapter = new BecomeCertifiedStepsAdapter(R.layout.raw_become_service_provider_steps, stepsList);
                    this.activity.binding.recyclerView.setAdapter(mAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
