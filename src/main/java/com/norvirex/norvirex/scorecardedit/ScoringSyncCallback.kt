/*
 * Handles the reply to the scoring sync request from ScoreboardEditActivityKt. It first dismisses
 * the progress dialog. On failure it shows the error message and leaves the screen open. On
 * success it shows the server message, returns the edited balls as JSON and finishes the activity.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import app.api.ApiCallback
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.Gson
import logging.Logger
import utils.AppUtils
import utils.ToastUtils

class ScoringSyncCallback(
    private val dialog: Dialog,
    private val activity: ScoreboardEditActivityKt,
) : ApiCallback() {

    override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
        AppUtils.dismissDialog(dialog)
        if (err != null) {
            Logger.log("syc_scoring_data err $err")
            ToastUtils.showToast(activity, err.getMessage());
            return
        }

        // When err is null, baseResponse must be non-null, or the !! throws.
        val responseObject = baseResponse!!.jsonObject

        Logger.log("JSON syc_scoring_data response $responseObject")
        AppUtils.showToast(activity, responseObject.optString("message"), 2, false)
        // Result is set before finish so the caller receives RESULT_OK and the edited balls
        // ("filter_data_list"), which its next sync sends as the changes.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("filter_data_list", Gson().toJson(activity.editedBalls)));
        activity.finish()
    }
}
