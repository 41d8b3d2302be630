/*
 * Handles the server's reply to saving match settings from MatchSettingsActivityKt, then either
 * moves on to the toss screen or returns to the caller. On error it dismisses the progress dialog
 * held in dialogRef, shows the error message and leaves the activity open. On success it copies
 * the binding's switch states and counter texts into shared preferences, dismisses the dialog and
 * starts TossActivity or sets RESULT_OK. The activity finishes in both success branches.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.matches.TossActivity
import app.api.ApiCallback
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import logging.Logger
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONException

/**
 * dialogRef is read only when the response arrives, so whatever Dialog its element holds at that
 * moment is the one dismissed.
 */
class MatchSettingsSaveAndTossCallback(val dialogRef: ObjectRef<Dialog?>, val activity: MatchSettingsActivityKt) : ApiCallback() {
    override fun onApiResponse(error: ErrorResponse?, responseBody: BaseResponse?) {
        if (error != null) {
            Logger.log("err $error")

            // Returning here skips finish, so the activity stays open with the user's edits still
            // on screen.
            AppUtils.dismissDialog(dialogRef.element)
            ToastUtils.showError(activity, error.message)
            return
        }

        try {
            with(activity.binding) {
                // Every key ends with "-" plus the match id, so settings are stored per match; for
                // match id 42 this key is "waagon_eneble_small_runs-42".
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putBoolean("waagon_eneble_small_runs-" + activity.matchId, swSmall.isChecked)
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putBoolean("waagon_eneble_dot_ball-" + activity.matchId, swHideLedDots.isChecked)
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putBoolean("pref_wide_ball_legal_ball-" + activity.matchId, swWdLegalDelivery.isChecked)
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putBoolean("pref_no_ball_legal_ball-" + activity.matchId, swNbLegalDelivery.isChecked)
                // Counter views are read from their displayed text, which must be a plain integer
                // such as "2"; toInt throws NumberFormatException otherwise.
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putInt("pref_no_ball_runs-" + activity.matchId, tvNbRunsCount.text.toString().toInt())
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putInt("pref_wide_ball_runs-" + activity.matchId, tvWidesRunsCount.text.toString().toInt())

                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putInt("kay_run_gain-" + activity.matchId, tvRunsCount.text.toString().toInt())
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putInt("kay_run_loose-" + activity.matchId, tvRunsLostCount.text.toString().toInt())
                // This value comes from a field on the activity rather than from a view.
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putInt("kay_penalise_per_wicket-" + activity.matchId, activity.penalisedWicketsPerPlayerPair)
                // An empty start field is stored as 0; a field showing "10" is stored as 10.
                var startRuns = 0
                if (!AppUtils.isEmptyString(tvStartFrom.text.toString())) {
                    startRuns = tvStartFrom.text.toString().toInt()
                }
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putInt("kay_start_inning_run-" + activity.matchId, startRuns)
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putBoolean("kay_same_pair_allow_in_same_inning-" + activity.matchId, swSamePairMultipleTimes.isChecked)

                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putBoolean("pref_key_enable_bonus_runs-" + activity.matchId, swAutomaticBonusRuns.isChecked)
                // The overs text is trimmed, so " 1,2 " is stored as "1,2".
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putString("key_wide_no_ball_ingnor_these_overs-" + activity.matchId, tvOvers.text.toString().trim())
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putString("key_wide_no_balls_ignore_rules-" + activity.matchId, activity.buildIgnoreRules())
                // When the impact player container is not visible the flag is stored as false,
                // whatever state the hidden switch holds.
                var isChecked = false
                if (impactPlayerContainer.visibility == View.VISIBLE) {
                    isChecked = swImpactPlayer.isChecked
                }
                SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putBoolean("pref_key_enable_impact_player_rule-" + activity.matchId, isChecked)
            }

        } catch (e: JSONException) {
            // After a JSONException, values written before the throw stay saved, later ones are
            // skipped, and the flow still continues to dismissal and navigation.
            e.printStackTrace()
        }
        AppUtils.dismissDialog(dialogRef.element)
        with(activity.binding) {
            // The visibility of btnReset picks the exit path: GONE starts the toss screen, any
            // other visibility reports RESULT_OK to the caller.
            if (btnReset.visibility == View.GONE) {
                val intent = Intent(activity, TossActivity::class.java)
                val bundle = activity.intent.extras
                // The activity's own extras are passed on unchanged, so it must have been started
                // with extras or bundle!! throws.
                intent.putExtras(bundle!!)
                activity.startActivity(intent)
                AppUtils.applyActivityTransition(activity, true)
            } else {
                activity.setResult(Activity.RESULT_OK)
            }
        }

        // Finishing in both branches removes the settings screen from the back stack.
        activity.finish()
    }

}
