/*
 * Handles the reply to a bonus point submission: the dialog is dismissed first, then either the
 * server's error message or its success message is shown as a toast.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import app.api.ApiCallback
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils

class BonusPointCallback(
    private val dialog: Dialog,
    private val activity: UpcomingMatchInfoActivityKt
) : ApiCallback() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        AppUtils.dismissDialog(dialog)
        if (error != null) {
            Logger.log("err " + error)
            ToastUtils.showError(activity, error.message)
            return

        } else {
            try {
                // The response data is turned into text and reparsed as an org.json object;
                // optString gives an empty toast message if the server sends no message field.
                val jsonObject = JSONObject(response!!.data.toString())
                Logger.log("submit_bonus_point_match " + jsonObject)
                ToastUtils.showSuccessToast(activity, "", jsonObject.optString("message"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
