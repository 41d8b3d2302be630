/*
 * Handles the screen-data response for the landing activity. It dismisses the progress dialog in
 * both outcomes and toasts the error message on failure. On success it parses the JSON body with
 * Gson into the activity's page data, loads the page's web URL when it is not blank, and sets the
 * title and next-button text. When the skip flag is 1 it clicks the next button, so the user goes
 * straight into the registration routing.
 */
package com.norvirex.norvirex.cricketstar;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.widget.TextView;

import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.CricketStarLandingPageData;
import com.google.gson.Gson;


import logging.Logger;

import app.api.ApiCallback;

import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

public final class LandingCallback extends ApiCallback {
    public final Dialog dialog;
    public final CricketStarLandingActivityKt activity;

    /**
     * Receives the progress dialog and the activity from loadScreenData; both are used only on the
     * main response path below.
     */
    public LandingCallback(Dialog dialog, CricketStarLandingActivityKt activity) {
        super();
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse err, BaseResponse resp) {
        if (err != null) {
            AppUtils.dismissDialog(this.dialog);
            Logger.log("err " + err);
            CricketStarLandingActivityKt errorActivity = this.activity;
            String msg = err.getMessage();
            Intrinsics.checkNotNullExpressionValue(msg, "err.message");
            ToastUtils.showToast(errorActivity, msg);
        } else {
            AppUtils.dismissDialog(this.dialog);
            JSONObject jsonObject = null;
            // A body that cannot be read as JSON ends here with a toast, and the page data is left
            // as it was.
            try {
                if (resp != null) {
                    jsonObject = resp.getJsonObject();
                }
            } catch (org.json.JSONException e) {
                e.printStackTrace();
                ToastUtils.showToast(this.activity, e.getMessage() != null ? e.getMessage() : "Unable to load page");
                return;
            }

            Logger.log("getCricStarScreenData " + jsonObject);
            Gson gson = new Gson();
            // Replaces any earlier page data, such as data loaded before a language toggle.
            this.activity.setPageData(gson.fromJson(String.valueOf(jsonObject), CricketStarLandingPageData.class));
            String webPageUrl = this.activity.getPageData() != null ? this.activity.getPageData().getWebPageUrl() : null;

            // A missing or blank URL leaves the WebView as it is.
            if (webPageUrl != null && !webPageUrl.trim().isEmpty()) {
                AdvancedWebView webView = CricketStarLandingActivityKt.getBinding(this.activity).webView;
                CricketStarLandingActivityKt.showPage(this.activity, webView, this.activity.getPageData() != null ? this.activity.getPageData().getWebPageUrl() : null);
            }

            CricketStarLandingActivityKt landingActivity = this.activity;
            landingActivity.setTitle(landingActivity.getPageData() != null ? landingActivity.getPageData().getWebPageScreenTitle() : null);
            TextView nextButton = CricketStarLandingActivityKt.getBinding(this.activity).btnNext;
            nextButton.setText(this.activity.getPageData() != null ? this.activity.getPageData().getButtonText() : null);
            // Only a skip flag of exactly 1 counts; null or any other value keeps the landing page
            // on screen.
            boolean skipLanding = false;
            if (this.activity.getPageData() != null) {
                Integer skipLandingPage = this.activity.getPageData().isSkipLandingPage();
                if (skipLandingPage != null && skipLandingPage.intValue() == 1) {
                    skipLanding = true;
                }
            }

            // Runs last, after the page data is stored, so handleRegisterClick routes on the fresh
            // data.
            if (skipLanding) {
                CricketStarLandingActivityKt.getBinding(this.activity).btnNext.callOnClick();
            }
        }

    }
}
