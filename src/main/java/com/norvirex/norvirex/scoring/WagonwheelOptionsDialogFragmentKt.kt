/*
 * Shows a title-less dialog with two radio options, reads the match id from the fragment
 * arguments, and hides each option whose per-match preference flags are already true. Done builds
 * a JSON body from the checked option and sends it through ApiCallManager while a progress dialog
 * is shown. On a reply without error, it writes the same per-match preference keys it reads at
 * start, then closes the dialog and calls onBackPressed on the host. Cancel closes things the same
 * way, and both paths cast the host to WagonWheelActivityKt.
 */
package com.norvirex.norvirex.scoring

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.RadioButton
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.scorecard.WagonWheelActivityKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Dialog that lets the scorer turn off the wagon wheel or the shot selection for a match
 *
 */
class WagonwheelOptionsDialogFragmentKt : DialogFragment() {
    /**
     * Passed as the match argument of the API call and used as the suffix of every preference key;
     * it stays 0 when no "match_id" argument is given, so the keys then end in -0.
     */
    var matchId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it sits in onCreate rather
        // than in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the window background transparent so only the layout's own background shows; the
        // !! throws if the fragment is used without a dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_fragment_wagonwheel_options, container)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val progress_bar = requireView().findViewById<ProgressBar>(R.id.progressBar)
        // The layout's own progress bar stays hidden; request progress is shown through
        // Utils.showProgress instead.
        progress_bar.visibility = View.GONE


        if (arguments != null) {
            matchId = arguments?.getInt("match_id", 0) ?: 0
        }

        // The wagon wheel option is hidden only when both the small-runs and dot-ball flags for
        // this match are true; a key that was never written reads as true, so that case also hides
        // it.
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getBoolean("waagon_eneble_small_runs-${matchId}", true) && PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getBoolean("waagon_eneble_dot_ball-$matchId", true)
        ) {
            requireView().findViewById<RadioButton>(R.id.rbWWSelection).visibility = View.GONE
        }


        // Same rule for shot selection: a stored or missing flag reads as true and hides the
        // option.
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getBoolean("pref_key_desable_shot_selection-$matchId", true)
        ) {
            requireView().findViewById<RadioButton>(R.id.rbShotSelection).visibility = View.GONE
        }
        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener { view: View? ->
            onCancelClicked(
                view
            )
        }
        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener { view: View? ->
            onDoneClicked(
                view
            )
        }

    }

    /**
     * Done only starts the request; the dialog stays open until a reply without error arrives.
     */
    private fun onDoneClicked(view: View?) {
        submitMatchSettings()
    }

    private fun onCancelClicked(view: View?) {
        // Closes the dialog and then backs out of the host screen; the cast throws if the host is
        // any other activity.
        dialog!!.dismiss()
        (activity as WagonWheelActivityKt).onBackPressed()
    }

    /**
     * Asks the user to confirm the removal; both buttons only close the alert
     */
    fun deleteTeamConfirmation(deletedId: Int?) {
        // ask the user to confirm the removal
        val dialogClickListener: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { dialog, which -> onDialogButtonClick(dialog, which) }
        Utils.showAlert(
            activity, getString(R.string.remove),
            getString(R.string.alert_msg_confirmed_remove_device),
            "YES", "NO", dialogClickListener, true
        )
    }

    /**
     * Any other button value leaves the alert open.
     */
    private fun onDialogButtonClick(dialog1: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                dialog1.dismiss()
            }
            DialogInterface.BUTTON_NEGATIVE -> dialog1.dismiss()
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added after the activity saved its state, at the
     * cost of the transaction possibly being lost on restore; any exception is printed and nothing
     * is shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * No arguments are set, so matchId stays 0 unless the caller attaches a "match_id" bundle.
         */
        fun newInstance(): WagonwheelOptionsDialogFragmentKt {
            return WagonwheelOptionsDialogFragmentKt()
        }


    }

    fun submitMatchSettings() {

        val matchSettingJsonsObj = JsonObject()

        // Example: with the wagon wheel option checked, the body is
        // {"wagon_wheel_disable_dot_ball":1,"wagon_wheel_disable_small_runs":1,"disable_shot_selection":1};
        // with shot selection checked, it is {"disable_shot_selection":1}; with neither checked,
        // an empty {} is still sent.
        if (requireView().findViewById<RadioButton>(R.id.rbWWSelection).isChecked) {
            matchSettingJsonsObj.addProperty("wagon_wheel_disable_dot_ball", 1)
            matchSettingJsonsObj.addProperty("wagon_wheel_disable_small_runs", 1)
            matchSettingJsonsObj.addProperty("disable_shot_selection", 1)

        } else if (requireView().findViewById<RadioButton>(R.id.rbShotSelection).isChecked) {
            matchSettingJsonsObj.addProperty("disable_shot_selection", 1)
        }

        Logger.d("match settings request $matchSettingJsonsObj")

        var progressDialog: Dialog? = null


        val call = NorviRex.apiService.setMatchScoringSettings(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2, matchId, matchSettingJsonsObj
        )
        // The progress dialog is shown after the call object is built and before it is enqueued.
        progressDialog = Utils.showProgress(activity, true)

        ApiCallManager.enqueue("set-match-scoring-settings", call,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // The progress dialog is hidden only here. The preference writes and the
                    // dismissal below run only when err is not set and the view is still shown.
                    Utils.hideProgress(progressDialog)
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }
                    // Stops if the fragment's view or dialog went away while the request ran,
                    // since requireView and dialog!! below would throw.
                    if (this@WagonwheelOptionsDialogFragmentKt.view == null || dialog == null) return
                    try {
                        // Writes the same keys that onViewCreated reads, so reopening the dialog
                        // for this match hides the options just disabled.
                        if (requireView().findViewById<RadioButton>(R.id.rbWWSelection).isChecked) {
                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                                .putBoolean(
                                    "waagon_eneble_small_runs-${matchId}",
                                    true
                                )
                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                                .putBoolean("waagon_eneble_dot_ball-$matchId", true)
                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                                .putBoolean("pref_key_desable_shot_selection-$matchId", true)

                        } else if (requireView().findViewById<RadioButton>(R.id.rbShotSelection).isChecked) {
                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                                .putBoolean("pref_key_desable_shot_selection-$matchId", true)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }



                    // Leaves the screen the same way Cancel does, but only once the server has
                    // accepted the settings.
                    dialog!!.dismiss()
                    (activity as WagonWheelActivityKt).onBackPressed()

                }
            }
        )
    }
}
