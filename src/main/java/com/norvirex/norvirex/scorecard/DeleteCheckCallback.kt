/*
 * Handles the check for whether a match may be deleted: after dismissing the dialog it logs the
 * reply and closes the match info screen with RESULT_OK so the caller can react.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.Dialog
import app.api.ApiCallback
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils

class DeleteCheckCallback(
    private val dialog: Dialog,
    private val activity: UpcomingMatchInfoActivityKt
) : ApiCallback() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        AppUtils.dismissDialog(dialog)
        // On error only a log line is written, and the screen stays open.
        if (error != null) {
            Logger.log("err " + error)
            return

        }
        try {

            val jsonObject = JSONObject(response?.data.toString())
            Logger.log("checkUserCanDeleteMatch " + jsonObject)


            activity.setResult(Activity.RESULT_OK)
            AppUtils.finishActivity(activity)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
