/*
 * Handles the server's reply to saving tournament settings from TournamentSettingsActivityKt. An
 * error dismisses the dialog in dialogRef, shows the message and keeps the activity open. On
 * success it logs the JSON held in jsonRef, stores the impact player switch for the tournament,
 * dismisses the dialog, returns RESULT_OK and finishes.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import app.api.ApiCallback
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import logging.Logger
import kotlin.jvm.internal.Ref.ObjectRef

class TournamentSettingsSaveCallback(private val dialogRef: ObjectRef<Dialog?>, private val jsonRef: ObjectRef<JsonObject>, private val activity: TournamentSettingsActivityKt) : ApiCallback() {

    override fun onApiResponse(error: ErrorResponse?, responseBody: BaseResponse?) {
        if (error != null) {
            Logger.log("err $error")
            AppUtils.dismissDialog(dialogRef.element)
            ToastUtils.showError(activity, error.message)
            return
        }
        // jsonRef is used only for this log line; its element is read at response time.
        Logger.log("set tournament settings ${jsonRef.element}")
        // The key ends with "-" plus the tournament id, e.g.
        // "pref_key_enable_impact_player_rule_tournament-7" for tournament 7.
        SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putBoolean("pref_key_enable_impact_player_rule_tournament-" + activity.getTournamentId(), activity.binding.switchImpactPlayer.isChecked)
        AppUtils.dismissDialog(dialogRef.element)

        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

}
