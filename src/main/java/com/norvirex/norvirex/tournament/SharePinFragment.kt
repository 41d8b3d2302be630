/*
 * Lets the user view, share and switch on or off a tournament's share PIN. When the view is
 * created, it reads the tournament id and language and fetches the PIN data. That response fills
 * the labels, the share text and the switch. The switch and the enable button both lead to
 * updatePinState, which posts the switch value and then either refetches or redraws.
 * isSharePinEnable mirrors the switch, so changes made in code are not sent back to the server.
 * Each network callback first hides its progress and returns early if the fragment is no longer
 * added.
 */
package com.norvirex.norvirex.tournament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.fragment_share_pin.*

import org.json.JSONException
import org.json.JSONObject

class SharePinFragment : Fragment() {
    /**
     * Null when the activity, intent or extras are missing, which makes getTournamentPin throw; 0
     * when the extras lack the key.
     */
    var tournamentId: Int? = 0

    var language: String = "en"
    /**
     * Last PIN data loaded, null until the first successful parse; updatePinState treats null as a
     * cue to fetch again.
     */
    var jsonObject: JSONObject? = null
    /**
     * Empty until data loads, so sharing earlier sends an empty text.
     */
    var shareText: String = ""
    /**
     * Last known enabled state; the switch listener compares against it to ignore changes the code
     * itself made.
     */
    var isSharePinEnable = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_share_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tournamentId = activity?.intent?.extras?.getInt("tournament_id")
        language = PreferenceUtil.getInstance(context, AppConstants.APP_PREF)
            .getString("pref_key_app_guide_language")

        getTournamentPin()

        btnSharePin.setOnClickListener {
            try {
                // The analytics call is wrapped so a failure there cannot stop the share.
                AnalyticsTracker.getInstance(activity).logEvent(
                    "tournament_share_pin_button",
                    "tournament_id",
                    tournamentId.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Utils.startShare(
                activity,
                null,
                "text/plain",
                "",
                shareText,
                true,
                "Tournament Pin Share",
                "Tournament Pin Share"
            )
        }

        switchSharePin.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked == isSharePinEnable)
                return@setOnCheckedChangeListener
            isSharePinEnable = isChecked
            updatePinState()
        }

        btnEnablePin.setOnClickListener {

            // Flips the switch; the switch listener sees the flag already matches and skips its
            // own call, so this path sends the request once.
            isSharePinEnable = !switchSharePin.isChecked
            switchSharePin.setChecked(isSharePinEnable)
            updatePinState()
        }
    }

    fun showPinDisabled() {
        tvSwitchStatus.text = getString(R.string.disabled)
        // activity!! requires an attached fragment; the callbacks check isAdded before calling
        // this.
        tvSwitchStatus.setTextColor(ContextCompat.getColor(activity!!, R.color.gray_light_text))
        lnrMessageView.visibility = View.GONE
        tvSharePinNote.visibility = View.VISIBLE
        btnEnablePin.visibility = View.VISIBLE
    }

    fun showPinEnabled() {
        tvSwitchStatus.text = getString(R.string.enabled)
        tvSwitchStatus.setTextColor(ContextCompat.getColor(activity!!, R.color.win_team))
        lnrMessageView.visibility = View.VISIBLE
        tvSharePinNote.visibility = View.GONE
        btnEnablePin.visibility = View.GONE
    }

    fun updatePinState() {
        val progress = Utils.showProgress(activity, true)
        val json = JsonObject()
        json.addProperty("tournament_id", tournamentId)
        // Sends the switch state; callers set the flag and the switch together, so both agree
        // here.
        json.addProperty("is_enable", if (switchSharePin.isChecked) 1 else 0)

        ApiCallManager.enqueue(
            "enable-tournament-share-pin",
            NorviRex.apiService.enableTournamentSharePin(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                json
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The progress is hidden before the isAdded check, so it closes even if the
                    // fragment has gone.
                    Utils.hideProgress(progress)

                    if (!isAdded)
                        return

                    if (error != null) {
                        Logger.d("err $error")
                        // Any error resets the state to disabled, whatever was requested; the flag
                        // is cleared first, so the listener ignores the switch change.
                        isSharePinEnable = false
                        switchSharePin.isChecked = false
                        showPinDisabled()
                        return
                    }

                    // If no PIN data has been loaded yet, it fetches the data so the labels get
                    // filled; otherwise it only redraws from the flag.
                    if (jsonObject == null)
                        getTournamentPin()
                    else {
                        if (isSharePinEnable)
                            showPinEnabled()
                        else
                            showPinDisabled()
                    }

                }

            })
    }

    fun getTournamentPin() {
        val progress = Utils.showProgress(activity, true)

        ApiCallManager.enqueue(
            "getTournamentSharePin",
            NorviRex.apiService.getTournamentSharePin(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                tournamentId!!, language
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(progress)

                    if (!isAdded)
                        return

                    if (error != null) {
                        Logger.d(" checkGroundLatLong err $error")
                        activity.showBottomErrorBar(error.message)
                        isSharePinEnable = false
                        showPinDisabled()
                        return
                    }


                    try {
                        // A JSONException is only logged, leaving the views as they were, with the
                        // progress already hidden.
                        jsonObject = JSONObject(response!!.data.toString())
                        Logger.d("checkGroundLatLong $jsonObject")

                        // optInt gives 0 for a missing key, so absent data counts as disabled.
                        isSharePinEnable = jsonObject != null && jsonObject!!.optInt("is_share_pin_enabled") == 1

                        tvSharePin.text = jsonObject?.optString("popup_title")
                        tvSharePinNote.text = jsonObject?.optString("popup_text1")
                        btnEnablePin.text = jsonObject?.optString("popup_title1")
                        tvSharePinTitle.text = jsonObject?.optString("popup_header")
                        tvMsg.text = jsonObject?.optString("popup_text")
                        tvPin.text = jsonObject?.optString("pin")
                        btnSharePin.text = jsonObject?.optString("positive_button")
                        // optString gives "" when a key is missing; with share_text "Join" this
                        // yields "Join " plus the formatted help-video string plus " #team".
                        shareText = jsonObject?.optString("share_text") + " " +
                                getString(R.string.share_youtube_video, jsonObject!!.optString("help_video")) + " #team"

                        // Setting isChecked in code fires the change listener, which skips the
                        // update because isSharePinEnable already holds the loaded state.
                        switchSharePin.isChecked = isSharePinEnable

                        if (isSharePinEnable)
                            showPinEnabled()
                        else
                            showPinDisabled()

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }


}
