/*
 * Asks the user whether matches should be scheduled manually or automatically, and opens
 * StartMatchSelectionActivity with this fragment's arguments copied into the intent. The manual
 * card dismisses at once and launches with extra_is_auto_schedule set to false. The auto card
 * first shows a confirmation. Its positive button fetches the tournament's teams, and only a
 * non-empty list launches the activity with the auto flag and the team count. A request error, an
 * empty list or unparsable data shows an add-teams alert instead. Each card click logs an
 * analytics event, and each launch sets the isScheduleMatch preference.
 */
package com.norvirex.norvirex.tournament

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.OnClick
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.matches.StartMatchSelectionActivity
import com.norvirex.zimbabwecricket.R
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.raw_dailog_match_schedule_type_selection.*
import org.json.JSONArray
import org.json.JSONException

class MatchScheduleTypeSelectionDialogFragment : DialogFragment() {

    internal val dialogType = 9

    companion object {
        fun newInstance(): MatchScheduleTypeSelectionDialogFragment {
            return MatchScheduleTypeSelectionDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the dialog window transparent so that only the inflated layout's own background
        // shows; dialog!! requires the fragment to be running as a dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(com.norvirex.norvirex.R.layout.raw_dailog_match_schedule_type_selection, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These listeners call the same handlers that carry @OnClick annotations, so the clicks
        // work through this wiring alone.
        btnClose.setOnClickListener { btnBack(it) }
        cardManual.setOnClickListener { cardManualClick(it) }
        cardAuto.setOnClickListener { cardAutoClick(it) }


        // Analytics errors are caught and printed, so they cannot stop the dialog from setting up.
        try {
            AnalyticsTracker.getInstance(activity)
                .logEvent("visit_schedule_match_selection_dialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the buttons of the no-teams alert; both of them just close this dialog.
     */
    fun onDialogButtonClicked(view: View) {
        when (view.id) {
            R.id.btnAction -> dialog!!.dismiss()
            R.id.btnCancel -> dialog!!.dismiss()
        }
    }

    /**
     * Handles the auto-schedule confirmation: the positive button starts the team lookup, and the
     * negative button closes this dialog without loading anything.
     */
    fun onConfirmButtonClicked(view: View) {
        when (view.id) {
            R.id.btnPositive -> loadTournamentTeams()
            R.id.btnNegative -> dialog!!.dismiss()
        }
    }

    @OnClick(R.id.btnClose)
    fun btnBack(view: View?) {
        dialog!!.dismiss()
    }

    // Commits allowing state loss so the dialog can still be shown after the state was saved
    override fun show(manager: FragmentManager, tag: String?) {
        // If the transaction throws, the exception is printed and the dialog is simply not shown.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @OnClick(R.id.cardManual)
    fun cardManualClick(view: View?) {
        // The dialog is dismissed before the launch. The whole arguments bundle is copied first,
        // so the explicit false flag written afterwards overrides any extra_is_auto_schedule the
        // bundle carried.
        dialog!!.dismiss()
        val intent = Intent(activity, StartMatchSelectionActivity::class.java)
        val bundle = this.arguments
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        intent.putExtra("extra_is_auto_schedule", false)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(activity, true)
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("isScheduleMatch", true)

        try {
            AnalyticsTracker.getInstance(activity)
                .logEvent("schedule_match_select", "type", "MANUAL")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @OnClick(R.id.cardAuto)
    fun cardAutoClick(view: View?) {

        // The confirmation is shown on top of this dialog, which stays open until a button of that
        // alert decides.
        val listener = View.OnClickListener { view -> onConfirmButtonClicked(view) }
        Utils.showConfirmAlertCustom(
            activity,
            getString(com.norvirex.norvirex.R.string.auto_schedule_alert_title),
            getString(com.norvirex.norvirex.R.string.auto_schedule_alert_msg),
            getString(com.norvirex.norvirex.R.string.btn_ok),
            getString(com.norvirex.norvirex.R.string.btn_cancel),
            false,
            listener,
            true
        )
        try {
            AnalyticsTracker.getInstance(activity)
                .logEvent("schedule_match_select", "type", "AUTO")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadTournamentTeams() {
        // tournamentId stays 0 when there are no arguments, and getInt also returns 0 when the key
        // is absent, so the request then goes out with id 0.
        var tournamentId = 0

        val bundle = this.arguments
        if (bundle != null) {
            tournamentId = bundle.getInt("tournament_id")
        }
        val call = NorviRex.apiService.getTournamentTeam(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2,
            tournamentId
        )

        ApiCallManager.enqueue("getAllRounds", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the dialog has closed. A detached fragment would
                // throw on getString or startActivity, so the callback returns early.
                if (!this@MatchScheduleTypeSelectionDialogFragment.isAdded) {
                    return
                }

                if (err != null) {
                    Logger.d("err $err")
                    showNoTeamsAlert()
                } else {
                    // A successful response is cast to a JsonArray, then reserialized into an
                    // org.json JSONArray; only its length is used below.
                    val array = response!!.data as JsonArray

                    Logger.d("tounament teams $array")

                    try {
                        val jsonArray = JSONArray(array.toString())

                        // If the activity is already gone, run is skipped entirely, including the
                        // no-teams alert. Otherwise a list of, say, 3 teams launches with teams =
                        // 3, and an empty list shows the alert.
                        activity?.run {
                            if (jsonArray.length() > 0) {
                                val intent = Intent(
                                    activity,
                                    StartMatchSelectionActivity::class.java
                                )
                                val bundle = this@MatchScheduleTypeSelectionDialogFragment.arguments
                                if (bundle != null) {
                                    intent.putExtras(bundle)
                                }
                                intent.putExtra("extra_is_auto_schedule", true)
                                intent.putExtra("teams", jsonArray.length())
                                this@MatchScheduleTypeSelectionDialogFragment.startActivity(intent)

                                Utils.activityChangeAnimationSlide(activity, true)
                                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("isScheduleMatch", true)

                                // The dismissal happens only after a successful launch, so on the
                                // error paths the alert appears while this dialog is still open.
                                dialog!!.dismiss()
                            } else {
                                showNoTeamsAlert()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        showNoTeamsAlert()
                    }

                }
            }
        })

    }

    /**
     * Shown for request errors, empty team lists and JSON parse failures. Its buttons go to
     * onDialogButtonClicked, which closes this dialog as well.
     */
    fun showNoTeamsAlert() {

        val listener = View.OnClickListener { view -> onDialogButtonClicked(view) }

        Utils.showAlertNew(
            activity, getString(com.norvirex.norvirex.R.string.add_teams),
            getString(com.norvirex.norvirex.R.string.add_team_msg_for_schedule),
            "",
            false,
            3,
            getString(com.norvirex.norvirex.R.string.btn_ok_understood),
            "",
            listener,
            false
        )
    }

}
