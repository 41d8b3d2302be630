/*
 * Shows a bottom sheet in which the user picks one player from either of two team lists and then,
 * depending on verifyMode, either sends that player an in-app scoring request or sends an OTP to
 * the player's mobile or email and checks the 4-digit code. newInstance fills the team and player
 * fields, and onViewCreated builds the two list adapters and wires taps, header toggles and the
 * search box. Tapping a row selects it in one adapter and clears the other, and the chosen player
 * is kept in selectedPlayer. btnVerify acts by mode and by whether the selection list is still
 * visible. Each successful network reply switches the sheet to its waiting or OTP-entry layout and
 * starts a 60-second countdown that re-enables resend. A successful OTP check asks
 * StartMatchActivityNew to start the match.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.PlayerSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import app.binding.RawDialogTeamOtpVerifyBinding
import com.norvirex.norvirex.search.PinBottomSheetFragment
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import app.api.ApiCallback
import app.api.ApiClient
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Runs as a bottom-sheet dialog that handles its own button clicks through View.OnClickListener,
 * with the PIN input parts (init, setPINListeners, mPinHiddenEditText) coming from
 * PinBottomSheetFragment.
 */
class VerifyTeamDialogFragment : PinBottomSheetFragment(), View.OnClickListener {
    var adapterTeamA: PlayerSelectionAdapter? = null
    var adapterTeamB: PlayerSelectionAdapter? = null
    /**
     * Holds the most recent countdown started by startOtpCountdown, so that onDestroy can cancel
     * it.
     */
    var otpTimer: CountDownTimer? = null
    var teamA: Team? = null
    var teamB: Team? = null
    var selectedPlayer: Player? = null
    private var binding: RawDialogTeamOtpVerifyBinding? = null
    /**
     * The verifyMode value that means request mode; null or any other value means OTP mode.
     */
    val unselectedValue = 0
    /**
     * Countdown length: 60000 ms, or 60 seconds, before the resend button is enabled again.
     */
    private val timeoutMillis = 60000L
    private val requestMode = 1
    /**
     * Full player lists for each team; the search box filters copies of these and never changes
     * them.
     */
    var teamAPlayers: ArrayList<Player>? = ArrayList()
    var teamBPlayers: ArrayList<Player>? = ArrayList()

    // 0 -> send request to player
    // any other value -> send otp to player
    var verifyMode: Int? = unselectedValue

    /**
     * Expands team A's list when it is GONE, otherwise collapses it, and restyles the header to
     * match; only the binding is used, not the other two parameters.
     */
    fun toggleTeamAPanel(b: RawDialogTeamOtpVerifyBinding, dialogFragment: VerifyTeamDialogFragment, view: View) {
        // Toggle visibility and set header color
        if (b.recycleTeamAPlayers.getVisibility() == View.GONE) {
            showExpandedHeader(b.tvTeamAName)
            AppUtils.expand(b.recycleTeamAPlayers)
        } else {
            showCollapsedHeader(b.tvTeamAName)
            AppUtils.collapse(b.recycleTeamAPlayers)
        }
    }

    /**
     * Same behaviour as toggleTeamAPanel, applied to team B's header and list.
     */
    fun toggleTeamBPanel(b: RawDialogTeamOtpVerifyBinding, dialogFragment: VerifyTeamDialogFragment, view: View) {
        // Toggle visibility and set header color
        if (b.recycleTeamBPlayers.getVisibility() == View.GONE) {
            showExpandedHeader(b.tvTeamBName)
            AppUtils.expand(b.recycleTeamBPlayers)
        } else {
            showCollapsedHeader(b.tvTeamBName)
            AppUtils.collapse(b.recycleTeamBPlayers)
        }
    }

    // Helper method for applying collapsed state
    fun showCollapsedHeader(txt: TextView) {
        txt.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
        txt.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.background_color_old))
        txt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_gray, 0)
    }

    // Helper method for applying expanded state
    fun showExpandedHeader(txt: TextView) {
        txt.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        txt.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
        txt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
    }

    /**
     * Called from onViewCreated, so binding is already inflated and the fragment's view exists for
     * init(view).
     */
    private fun setupViews() {
        binding?.let { b ->
            b.btnResendCode.setOnClickListener(this)
            b.btnVerify.setOnClickListener(this)
            b.ivClose.setOnClickListener(this)
            b.tvTeamAName.setText(teamA?.name)
            b.tvTeamBName.setText(teamB?.name)
            // Both adapters start in selection mode, so a tap marks a single player instead of
            // opening anything.
            adapterTeamA = PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, teamAPlayers, true)
            adapterTeamA?.isSelectionMode = true
            b.recycleTeamAPlayers.adapter = adapterTeamA

            adapterTeamB = PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, teamBPlayers, true)
            adapterTeamB?.isSelectionMode = true
            b.recycleTeamBPlayers.adapter = adapterTeamB

            // tvDesc stays hidden here; in OTP mode its text is set now, but it only becomes
            // visible after a successful send, which overwrites that text.
            b.tvDesc.visibility = View.GONE
            // if otp verification then change text
            if (verifyMode == null || verifyMode != unselectedValue) {
                b.tvTitle.text = getString(R.string.title_select_player_to_send_otp)
                b.tvDesc.text = Html.fromHtml(getString(R.string.verify_team_whith_otp_desc))
            } else {
                b.tvTitle.text = getString(R.string.title_select_player_to_seek_permission)
            }
        }
        // The PIN setup from the base class runs after the team lists; with setVisibility(false)
        // and setSubmitEnabled(false) the sheet opens on the selection stage with resend disabled.
        init(view)
        setPINListeners()
        setVisibility(false)
        setSubmitEnabled(false)
    }

    /**
     * Attaches row taps, header toggles and the search watcher; the handlers read adapterTeamA/B
     * when they fire, so they still work after the search box replaces those adapters.
     */
    private fun setupListeners() {
        binding?.let { b ->
            b.recycleTeamAPlayers.addOnItemTouchListener(object : OnItemClickListener() {
                // Selecting in team A clears team B, so at most one player across both lists is
                // selected and selectedPlayer always matches the list that was tapped last.
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    adapterTeamA?.selectPlayer(position)
                    adapterTeamB?.clearSelection()
                    selectedPlayer = adapterTeamA?.selectedPlayer
                    // If the adapter reports no selection (for example, the same row tapped again,
                    // if the adapter toggles), the number panel and verify button are hidden.
                    if (selectedPlayer != null) {
                        b.layNumber.visibility = View.VISIBLE
                        b.btnVerify.visibility = View.VISIBLE

                        // Request mode shows the request wording; OTP mode picks phone or email
                        // wording from primaryLoginType, where 0 means mobile.
                        if (verifyMode == unselectedValue) {
                            b.tvSelectedPlayerInfo.text = getString(R.string.selected_player_request_info, selectedPlayer?.name)
                            b.btnVerify.text = getString(R.string.btn_send_request)
                        } else {
                            b.btnVerify.text = getString(R.string.btn_send_otp)
                            if (selectedPlayer != null && selectedPlayer!!.primaryLoginType == 0) {
                                b.tvSelectedPlayerInfo.text = getString(R.string.selected_player_otp_info, selectedPlayer?.name)
                            } else {
                                b.tvSelectedPlayerInfo.text = getString(R.string.selected_player_otp_info_email, selectedPlayer?.name)
                            }
                        }
                    } else {
                        b.layNumber.visibility = View.GONE
                        b.btnVerify.visibility = View.GONE
                    }
                }
            })

            b.recycleTeamBPlayers.addOnItemTouchListener(object : OnItemClickListener() {
                // Mirror of the team A handler: selects in team B, clears team A, and shows the
                // same mode-dependent texts.
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    adapterTeamB?.selectPlayer(position)
                    adapterTeamA?.clearSelection()
                    selectedPlayer = adapterTeamB?.selectedPlayer
                    if (selectedPlayer != null) {
                        b.layNumber.visibility = View.VISIBLE
                        b.btnVerify.visibility = View.VISIBLE
                                                if (verifyMode == unselectedValue) {
                            b.tvSelectedPlayerInfo.text = getString(R.string.selected_player_request_info, selectedPlayer?.name)
                            b.btnVerify.text = getString(R.string.btn_send_request)
                                                } else {
                            b.btnVerify.text = getString(R.string.btn_send_otp)
                            if (selectedPlayer != null && selectedPlayer!!.primaryLoginType == 0) {
                                b.tvSelectedPlayerInfo.text = getString(R.string.selected_player_otp_info, selectedPlayer?.name)
                            } else {
                                b.tvSelectedPlayerInfo.text = getString(R.string.selected_player_otp_info_email, selectedPlayer?.name)
                            }

                        }
                    } else {
                        b.layNumber.visibility = View.GONE
                        b.btnVerify.visibility = View.GONE
                    }
                }
            })

            // Each header toggles only its own list, so both lists can be open at once.
            b.tvTeamAName.setOnClickListener { view -> toggleTeamAPanel(b, this@VerifyTeamDialogFragment, view) }
            b.tvTeamBName.setOnClickListener { view -> toggleTeamBPanel(b, this@VerifyTeamDialogFragment, view) }

            b.edtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun afterTextChanged(editable: Editable) {
                    // Filtering starts at two non-blank characters; the length check trims
                    // whitespace, but filterPlayers gets the text as typed. Example: "r" shows the
                    // full lists, while "ra" filters them.
                    if (b.edtSearch.text.toString().trim { it <= ' ' }.length >= 2) {
                        // New adapters are built on every change, and selectedPlayer is not
                        // touched here.
                        adapterTeamA = PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, teamAPlayers?.let { filterPlayers(b.edtSearch.text.toString(), it) }, true)
                        b.recycleTeamAPlayers.adapter = adapterTeamA

                        adapterTeamB = PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, teamBPlayers?.let { filterPlayers(b.edtSearch.text.toString(), it) }, true)
                        b.recycleTeamBPlayers.adapter = adapterTeamB
                    } else {
                        // Below two characters the full lists come back; the clear icon shows as
                        // enabled for one character and disabled when the trimmed text is empty.
                        adapterTeamA = PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, teamAPlayers, true)
                        b.recycleTeamAPlayers.adapter = adapterTeamA

                        adapterTeamB = PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, teamBPlayers, true)
                        b.recycleTeamBPlayers.adapter = adapterTeamB
                        b.imgClear.setImageResource(R.drawable.ic_clear_enabled)
                        if (b.edtSearch.text.toString().trim { it <= ' ' }.isEmpty()) b.imgClear.setImageResource(R.drawable.ic_clear_disabled)
                    }
                }
            })
        }
    }

    /**
     * Case-insensitive substring match in the default locale that keeps list order. Example: "ra"
     * matches "Rahul" and "Karan" but not "Amit"; an empty player list returns an empty list.
     */
    private fun filterPlayers(query: String, players: ArrayList<Player>): ArrayList<Player> {
        val filterPattern = query.lowercase(Locale.getDefault())
        val filteredList: ArrayList<Player> = java.util.ArrayList()
        for (item in players) {
            if (item.name.lowercase(Locale.getDefault()).contains(filterPattern)) filteredList.add(item)
        }
        return filteredList
    }

    /**
     * Asks the server to send an OTP for creating a match between teamA and teamB, and on success
     * switches the sheet to PIN entry.
     */
    private fun sendOtpToPlayer(player: Player?) {
        try {
            // Analytics failures are only printed, so they never block the request.
            AnalyticsTracker.getInstance(activity).logEvent("send_scoring_by_otp_request")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val progressDialog = AppUtils.showProgressDialog(activity, true)
        val requestJsonParameters = JsonObject()
        requestJsonParameters.addProperty("country_code", player?.countryCode)
        // The contact field follows primaryLoginType: 0 sends key "mobile" with player.mobile, and
        // anything else, or a null player, sends key "email" with player?.email.
        requestJsonParameters.addProperty(if (player!= null && player.primaryLoginType == 0) "mobile" else "email", if (player!= null && player.primaryLoginType == 0) player.mobile else player?.email)
        requestJsonParameters.addProperty("team_a_id", teamA?.pk_teamID)
        requestJsonParameters.addProperty("team_b_id", teamB?.pk_teamID)
        requestJsonParameters.addProperty("team_a_name", teamA?.name)
        requestJsonParameters.addProperty("team_b_name", teamB?.name)
        Logger.log("send OTP requuest $requestJsonParameters")
        // Sends the request under the tag "send-otp-to-team-admin-and-captain-at-match-create";
        // the progress dialog is closed first thing in the callback, on both error and success.
        ApiClient.enqueue("send-otp-to-team-admin-and-captain-at-match-create",
            NorviRex.apiService.sendOtpToTeamAdmin(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2, requestJsonParameters),
            object : ApiCallback() {
                override fun onApiResponse(er: ErrorResponse?, response: BaseResponse?) {
                    AppUtils.dismissDialog(progressDialog)
                    // On error the server message is shown as a toast and the sheet stays on the
                    // selection stage, so the user can press send again.
                    if (er != null) {
                        Logger.log("OTP in response: %s", er.code)
                        AppUtils.showToast(activity, er.message, 1, false)
                        return
                    }
                    Logger.log("OTP in response: %s", response)
                    val responseObj = response?.getJsonObject()

                    try {
                        // Hiding nestedScrollView is what onClick later reads as "OTP already
                        // sent", so the next btnVerify press checks the PIN instead of sending
                        // again.
                        binding?.let { b ->
                            b.nestedScrollView.visibility = View.GONE
                            b.viewSearch.visibility = View.GONE
                            b.rawPinView.root.visibility = View.VISIBLE
                            b.tvDesc.visibility = View.VISIBLE
                            b.tvDesc.text = getString(R.string.otp_set_to_desc, selectedPlayer?.name)
                            b.tvTitle.text = getString(R.string.title_otp_enter)
                            b.layResend.visibility = View.VISIBLE
                            b.tvSelectedPlayerInfo.visibility = View.GONE
                            b.btnVerify.text = getString(R.string.verify)
                        }
                        // Resend stays disabled until the new countdown finishes.
                        setSubmitEnabled(false)
                        startOtpCountdown()

                        val message = responseObj?.optString("message")
                        AppUtils.showToast(activity, message, 2, true)
                        AppUtils.extractMatch(message, "\\d{5}")

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }


    private fun startOtpCountdown() {
        // Ticks once per second for timeoutMillis and writes the time left into tvTimer; ticks
        // that arrive after onDestroyView find binding null and change nothing.
        otpTimer = object : CountDownTimer(timeoutMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Minutes and the seconds left over. Example: 59000 ms gives mins 0 and secs 59,
                // shown as "(00:59)"; 60000 ms gives 1 and 0, shown as "(01:00)".
                val mins = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                val secs = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        millisUntilFinished
                    )
                )
                binding?.tvTimer?.text = "(${"%02d:%02d".format(mins, secs)})"
            }

            override fun onFinish() {
                // isAdded stops setSubmitEnabled from calling requireActivity after the fragment
                // is detached.
                if (isAdded) {
                    setSubmitEnabled(true)
                }
            }
        }.start()
    }

    /**
     * Sends an in-app scoring request to the selected player of team A or team B.
     * If the selected player is not verified, shows a message that the app is not
     * installed for that player.
     * @param player
     */
    private fun sendScoringRequest(player: Player?) {
        // Analytics errors are swallowed, just as in the other send paths.
        try {
            AnalyticsTracker.getInstance(activity).logEvent("send_scoring_request")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // if player is not verified show message for user to ask install app
        if (player!=null && player.isVerified==0) {
            AppUtils.showToast(activity,getString(R.string.app_not_installed_msg,player.name),1,false)
            return
        }

        val dialog = AppUtils.showProgressDialog(activity, true)
        // The body identifies the player by pkPlayerId together with both team ids; no contact
        // details are sent in request mode.
        val body = JsonObject().apply {
            addProperty("user_id", player?.pkPlayerId)
            addProperty("team_a_id", teamA?.pk_teamID)
            addProperty("team_b_id", teamB?.pk_teamID)
        }

        Logger.log("sendScoringInAppRequest $body")
        ApiClient.enqueue("sendScoringInAppRequest",
            NorviRex.apiService.sendScoringInAppRequest(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                body
            ),
            object : ApiCallback() {
                override fun onApiResponse(er: ErrorResponse?, response: BaseResponse?) {
                    AppUtils.dismissDialog(dialog)
                    if (er != null) {
                        Logger.log("sendScoringInAppRequest:${er.code}")
                        AppUtils.showToast(activity, er.message, 1, false)
                        return
                    }

                    Logger.log("sendScoringInAppRequest$response")
                    val responseObj = response?.getJsonObject()
                    try {
                        // requestId is null only when responseObj is null, and in that case the
                        // host activity is not told about the request.
                        val requestId = (responseObj?.optInt("id"))
                        binding?.let { b ->
                            b.nestedScrollView.visibility = View.GONE
                            b.viewSearch.visibility = View.GONE
                            b.tvDesc.visibility = View.VISIBLE
                            b.tvDesc.text = getString(R.string.verify_request_msg,selectedPlayer?.name)
                            b.tvTitle.text = getString(R.string.title_waiting_for_player,selectedPlayer?.name)
                            b.layResend.visibility = View.VISIBLE
                            b.tvSelectedPlayerInfo.visibility = View.GONE
                            // In this stage btnVerify reads "select other player", and onClick
                            // then dismisses the sheet and reopens it in request mode.
                            b.btnVerify.text = getString(R.string.select_other_player)
                            b.btnResendCode.text = getString(R.string.btn_resend_request)
                        }
                        setSubmitEnabled(false)
                        startOtpCountdown()

                        val message = responseObj?.optString("message")
                        AppUtils.extractMatch(message, "\\d{5}")

                        // Only a host of type StartMatchActivityNew, while the fragment is still
                        // added, gets the request id to follow the player's reply.
                        if (activity != null && isAdded && activity is StartMatchActivityNew && requestId!=null) {
                            (activity as StartMatchActivityNew?)?.requestScoringAccess(requestId)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Accepts exactly four characters. Example: "123" and "12345" fail, "1234" passes; an empty
     * PIN fails the first check.
     */
    private fun isOtpValid(): Boolean {
        return !AppUtils.isEmptyString(mPinHiddenEditText.text.toString()) && mPinHiddenEditText.text.toString().length == 4
    }


    /**
     * Sends the entered OTP together with the same contact field that sendOtpToPlayer used, so the
     * server can match them; teamA and teamB must be non-null here, or the !! throws.
     */
    private fun verifyOtp(player: Player?, otp: String) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("enter_otp_individual_match")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val progressDialog = AppUtils.showProgressDialog(activity, true)
        val requestJsonParameters = JsonObject()
        requestJsonParameters.addProperty("country_code", player?.countryCode)
        requestJsonParameters.addProperty(if (player!= null && player.primaryLoginType == 0) "mobile" else "email", if (player!= null && player.primaryLoginType == 0) player.mobile else player?.email)
        requestJsonParameters.addProperty("otp", otp)
        requestJsonParameters.addProperty("team_a_id", teamA!!.pk_teamID)
        requestJsonParameters.addProperty("team_b_id", teamB!!.pk_teamID)

        Logger.log("verify requuest $requestJsonParameters")
        // Sent under the tag "sign_in"; errors show the server message and leave the PIN stage
        // open for another try.
        ApiClient.enqueue("sign_in",
            NorviRex.apiService.verifyTeamOtp(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2, requestJsonParameters),
            object : ApiCallback() {
                override fun onApiResponse(er: ErrorResponse?, response: BaseResponse?) {
                    AppUtils.dismissDialog(progressDialog)
                    if (er != null) {
                        Logger.log("OTP Verify response: %s", er.code)
                        AppUtils.showToast(activity, er.message, 1, false)
                        return
                    }
                    Logger.log("OTP Verify response: %s", response)
                    val data = response!!.data as JsonObject
                    try {
                        JSONObject(data.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // On success, and only with a StartMatchActivityNew host while the fragment is
                    // added, the match is force-started and the sheet closed.
                    if (activity != null && isAdded && activity is StartMatchActivityNew) {
                        (activity as StartMatchActivityNew).forceStartMatch()
                        dialog!!.dismiss()
                    }
                }
            })
    }

    /**
     * btnVerify covers every stage: it sends while the selection list is visible and verifies or
     * reopens after that; without a selected player it only shows a toast.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnVerify -> {
                if (selectedPlayer != null) {
                    // OTP mode: a visible list means nothing has been sent yet, so send the OTP;
                    // otherwise check the 4-digit PIN before calling verifyOtp.
                    if (verifyMode == null || verifyMode != unselectedValue) {
                        // send otp view
                        if (binding?.nestedScrollView?.visibility == View.VISIBLE) {
                            if (selectedPlayer != null) {
                                sendOtpToPlayer(selectedPlayer)
                            }
                        } else {
                            // verify otp
                            if (isOtpValid()) {
                               selectedPlayer?.let { verifyOtp(this@VerifyTeamDialogFragment.selectedPlayer, mPinHiddenEditText.text.toString()) }
                            } else {
                                AppUtils.showToast(activity, getString(R.string.error_enter_otp), 1, false)
                            }
                        }
                    } else {
                        // Request mode: a visible list sends the scoring request; otherwise the
                        // button has become "select other player".
                        if (binding?.nestedScrollView?.visibility == View.VISIBLE) {
                            sendScoringRequest(selectedPlayer)
                        } else {
                            //select other player
                            try {
                                AnalyticsTracker.getInstance(activity).logEvent("selected_other_player")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Dismisses this sheet and asks the activity to show the verify dialog
                            // again with unselectedValue, which starts over in request mode.
                            dialog?.dismiss()
                            if (activity is StartMatchActivityNew) (activity as StartMatchActivityNew).showVerifyDialog(
                                unselectedValue
                            )
                        }
                    }
                } else {
                    AppUtils.showToast(activity, getString(R.string.error_msg_please_select_any_player), 1, false)
                }
            }

            R.id.btnResendCode -> {
                // Resend uses the same mode test as btnVerify and does nothing when no player is
                // selected.
                if (verifyMode == null || verifyMode != unselectedValue) {
                    selectedPlayer?.let { sendOtpToPlayer(it) }
                } else {
                    selectedPlayer?.let { sendScoringRequest(it) }
                }
            }

            R.id.ivClose -> {
                // Assumes the dialog exists, which holds while the sheet is on screen to be
                // clicked.
                dialog!!.dismiss()
            }
        }
    }

    /**
     * Builds the BottomSheetDialog with the theme set by setStyle in onCreate, and expands it as
     * soon as it is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { di ->
                expandBottomSheet(di)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * Forces the sheet fully open so the tall player lists are not cut off at the peek height; if
     * the design_bottom_sheet container is not found, nothing changes.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binding is set here and cleared in onDestroyView; all later UI access goes through
        // binding?. so late callbacks do nothing.
        binding = RawDialogTeamOtpVerifyBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    override fun onStop() {
        super.onStop()
        // Only calls tagged "sendScoringInAppRequest" are cancelled when the sheet stops; OTP
        // calls keep running, and their callbacks rely on the null checks on binding.
        ApiClient.cancel("sendScoringInAppRequest")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so onTick and onFinish no longer fire for a destroyed fragment.
        otpTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Enables or disables the resend button and shows the timer while it is disabled
     */
    private fun setSubmitEnabled(enable: Boolean) {
        // Turning on also makes resend visible and hides the timer; turning off shows the timer
        // but leaves resend's visibility as it was.
        binding?.let { b ->
            if (enable) {
                b.btnResendCode.visibility = View.VISIBLE
                b.btnResendCode.setTextColor(ContextCompat.getColor(requireActivity(), R.color.win_team))
                b.btnResendCode.isEnabled = true
                b.tvTimer.visibility = View.GONE
            } else {
                b.btnResendCode.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray_divider))
                b.btnResendCode.isEnabled = false
                b.tvTimer.visibility = View.VISIBLE // Show timer for disabled state
            }
        }
    }

    companion object Factory {
        /**
         * Stores the arguments in plain fields of the new instance; verifyMode 0 selects request
         * mode and any other value selects OTP mode.
         */
        fun newInstance(teamAPlayers: ArrayList<Player>, teamBPlayers: ArrayList<Player>,teamA: Team,teamB: Team,verifyMode :Int): VerifyTeamDialogFragment {
            return VerifyTeamDialogFragment().apply {
                this.teamAPlayers = teamAPlayers
                this.teamBPlayers = teamBPlayers
                this.teamA = teamA
                this.teamB = teamB
                this.verifyMode = verifyMode
            }
        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host saved its state
     * does not throw; any other exception is printed and the sheet is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
