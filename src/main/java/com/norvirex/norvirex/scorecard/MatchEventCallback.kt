/*
 * Handles the reply to recording a match event from the scorecard screen. After the dialog is
 * dismissed, an error becomes a toast; a reply with data shows the server's message, stores an
 * over summary entry labelled with the event, and closes the screen with RESULT_OK.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.Dialog
import app.api.ApiCallback
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils

class MatchEventCallback(
    private val dialog: Dialog,
    private val activity: MatchScoreCardActivity,
    private val eventType: String,
    private val customEvent: String
) : ApiCallback() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        AppUtils.dismissDialog(dialog)
        if (error != null) {
            Logger.log("err " + error)
            ToastUtils.showError(activity, error.message)
            return

        } else {

            val result = response?.data
            if (result != null) {
                val jsonObject = result as JsonObject

                Logger.log("jsonObject " + jsonObject)
                try {
                    // The Gson tree is converted to text and reparsed with org.json; getString
                    // throws if message is missing, and the catch then skips the toast, the store
                    // write and the finish.
                    val jo = JSONObject(jsonObject.toString())
                    val message = jo.getString("message")

                    val toastEventType: String
                    var isStump = 0
                    // The stored label comes from the event type: the stumps option becomes End of
                    // Day with isStump 1, the other option takes the user's customEvent text, and
                    // any other type passes through unchanged with isStump 0.
                    if (eventType.equals(activity.getString(R.string.opt_event_stumps), ignoreCase = true)) {
                        toastEventType = "End of Day"
                        isStump = 1
                    } else if (eventType.equals(activity.getString(R.string.opt_event_other), ignoreCase = true))
                        toastEventType = customEvent
                    else
                        toastEventType = eventType

                    ToastUtils.showSuccessToast(activity, "", message)
                    NorviRex.getInstance().localStore.insertScoringOverSummary(MatchScoreCardActivity.scoringRuleData, toastEventType, isStump)
                    activity.setResult(Activity.RESULT_OK)
                    AppUtils.finishActivity(activity)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
