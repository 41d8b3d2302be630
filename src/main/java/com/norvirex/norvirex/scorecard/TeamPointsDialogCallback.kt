/*
 * Handles the reply carrying the teams' points for a match: after the dialog is dismissed, success
 * opens the bonus point dialog with that reply, and an error is only logged.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.api.ApiCallback
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils

class TeamPointsDialogCallback(
    private val dialog: Dialog,
    private val activity: UpcomingMatchInfoActivityKt
): ApiCallback() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        AppUtils.dismissDialog(dialog)
        if (error != null) {
            Logger.log("err " + error)

        } else {
            try {
                // The reply is parsed to check it is a JSON object, then passed on as a string
                // under json_data, since a Bundle holds the text rather than the object.
                val jsonObject = JSONObject(response!!.data.toString())
                Logger.log("get_match_teams_points " + jsonObject)
                val bonusPointDialogFragment = BonusPointDialogFragment.newInstance()
                // Back or an outside tap cannot close it; the style is set before show so the
                // dialog is built without a title.
                bonusPointDialogFragment.isCancelable = false
                bonusPointDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                val args = Bundle()
                args.putString("json_data", jsonObject.toString())
                bonusPointDialogFragment.arguments = args
                bonusPointDialogFragment.show(activity.supportFragmentManager, "Dialog Fragment")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
