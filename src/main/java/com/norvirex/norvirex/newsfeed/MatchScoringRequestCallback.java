/*
 * Handles the server reply for a match scoring request. On error it logs the message and shows it
 * in a toast. On success it logs the JSON and opens a popup built from the response's title and
 * description, with yes/no buttons. Those buttons go to an InAppRequestClickListener, which sends
 * the user's answer back through the activity under the same requestId.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

import app.api.ApiCallback;

public class MatchScoringRequestCallback extends ApiCallback {
  public final NewsFeedActivity activity;
  public final int requestId;

  public MatchScoringRequestCallback(NewsFeedActivity activity, int requestId) {
    this.activity = activity;
    this.requestId = requestId;
  }

  @Override
  public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
    if (errorResponse != null) {
      Logger.log("getMatchScoringInAppRequestDetails ERROR " + errorResponse.getMessage());
      ToastUtils.showToast(activity, errorResponse.getMessage());
    } else {
      try {
        final JSONObject data = baseResponse.getJsonObject();
        Logger.log("getMatchScoringInAppRequestDetails " + data.toString());

        InAppRequestClickListener inAppRequestClickListener = new InAppRequestClickListener(this);
        // optString returns an empty string for a missing key rather than throwing, so the popup
        // still opens when title or description is absent.
        AppUtils.showPopupDialog(activity, data.optString("title"), data.optString("description"), activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), false, inAppRequestClickListener, true);

      } catch (JSONException e) {
        // A JSONException from getJsonObject is only printed, so no popup appears in that case.
        e.printStackTrace();
      }
    }
  }
}
