/*
 * Handles the server's reply to saving match settings and always returns RESULT_OK to the caller
 * on success. An error dismisses the dialog held in dialogRef, shows the message and keeps the
 * activity open. On success it writes the ball-rule switches, wide and no-ball run counts, ignore
 * overs and rules, and the shot-selection and impact-player flags to shared preferences. Each key
 * is suffixed with "-" plus the match id. It then dismisses the dialog and finishes.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import app.api.ApiCallback
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import logging.Logger
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONException

class MatchSettingsSaveCallback(private val dialogRef: ObjectRef<Dialog?>, private val activity: MatchSettingsActivityKt) : ApiCallback() {
    override fun onApiResponse(error: ErrorResponse?, responseBody: BaseResponse?) {
        if (error != null) {
            Logger.log("err $error")

            AppUtils.dismissDialog(dialogRef.element)
            ToastUtils.showError(activity, error.message)
            // Returning before finish keeps the activity open so the edited values are not lost.
            return
        }

        try {
            with(activity.binding) {
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putBoolean("waagon_eneble_small_runs-" + activity.matchId, swSmall.isChecked)
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putBoolean("waagon_eneble_dot_ball-" + activity.matchId, swHideLedDots.isChecked)

                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putBoolean("pref_wide_ball_legal_ball-" + activity.matchId, swWdLegalDelivery.isChecked)
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putBoolean("pref_no_ball_legal_ball-" + activity.matchId, swNbLegalDelivery.isChecked)
                // The run counters must show plain integers; toInt throws NumberFormatException on
                // any other text.
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putInt("pref_no_ball_runs-" + activity.matchId, tvNbRunsCount.text.toString().toInt())
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putInt("pref_wide_ball_runs-" + activity.matchId, tvWidesRunsCount.text.toString().toInt())
                // The overs text is stored exactly as shown, including any surrounding spaces.
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putString("key_wide_no_ball_ingnor_these_overs-" + activity.matchId, tvOvers.text.toString())
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putString("key_wide_no_balls_ignore_rules-" + activity.matchId, activity.buildIgnoreRules())

                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putBoolean("pref_key_desable_shot_selection-" + activity.matchId, swShotSelection.isChecked)
                // A hidden impact player container stores false, so a switch the user cannot see
                // never turns the rule on.
                var isChecked = false
                if (impactPlayerContainer.visibility == View.VISIBLE) {
                    isChecked = swImpactPlayer.isChecked
                }
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putBoolean("pref_key_enable_impact_player_rule-" + activity.matchId, isChecked)
            }

        } catch (e: JSONException) {
            // A JSONException leaves already written keys in place and skips the rest, but the
            // dialog is still dismissed and the activity still finishes.
            e.printStackTrace()
        }
        AppUtils.dismissDialog(dialogRef.element)

        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

}
