/*
 * Handles the delete match reply: after the dialog is dismissed, an error is shown as a toast,
 * while success shows the server's message and restarts the app at AssociationMainActivity.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.Intent
import app.api.ApiCallback
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.tournament.AssociationMainActivity
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils

class DeleteMatchCallback(
    private val dialog: Dialog,
    private val activity: UpcomingMatchInfoActivityKt
) : ApiCallback() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        AppUtils.dismissDialog(dialog)
        if (error != null) {
            Logger.log("err " + error)
            ToastUtils.showError(activity, error.message)
            return

        }
        try {

            val jsonObject = JSONObject(response!!.data.toString())
            Logger.log("deleteMatch " + jsonObject)
            // optString yields an empty message if the reply has none.
            AppUtils.showToast(activity, jsonObject.optString("message"), 2, false)

            val i = Intent(activity, AssociationMainActivity::class.java)
            // NEW_TASK with CLEAR_TASK makes AssociationMainActivity the root of a fresh task, so
            // the deleted match's screens are removed from the back stack without a separate
            // finish call.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(i)
            AppUtils.applyActivityTransition(activity, true)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
