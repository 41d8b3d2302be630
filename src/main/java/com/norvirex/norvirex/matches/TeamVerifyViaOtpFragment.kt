/*
 * Shows a bottom sheet where the user picks one player from two team lists and either has a
 * one-time code sent to that player or sends them an in-app request, depending on permissionType.
 * Selecting, searching and expanding the lists all happen in the first stage, while
 * nestedScrollView is visible. A successful send hides that list, shows the code or waiting stage
 * and starts a 60-second countdown that gates the resend button. btnVerify's meaning follows that
 * stage: in the code flow its second press verifies the entered code through verifyTeamApi and
 * hands the result to StartMatchActivityNew.verifyTeam(). The teams, player lists and mode come
 * from newInstance, which fills both the fields and the arguments that onCreate reads back.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.PinBottomSheetFragment
import com.norvirex.norvirex.search.PlayerSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.raw_dialog_fragment_team_otp_verify.*
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements View.OnClickListener itself, so btnVerify, btnResendCode and ivClose all go through
 * the single onClick switch.
 */
class TeamVerifyViaOtpFragment : PinBottomSheetFragment(), View.OnClickListener {
    /**
     * Rebuilt each time the search text changes, so a reference kept elsewhere may point at an
     * adapter that is no longer attached.
     */
    var teamAPlayersAdapter: PlayerSelectionAdapter? = null
    var teamBPlayersAdapter: PlayerSelectionAdapter? = null

    /**
     * Holds the most recent countdown so onDestroy can cancel it; startCountdown assigns a new one
     * each time it runs.
     */
    var cTimer: CountDownTimer? = null
    /**
     * Used as the total time with a 1000 ms tick, so the timer reads from (01:00) down to (00:00).
     */
    private val OTP_TIMEOUT_MILLIS = 60000L // 1 minute in milliseconds
    var teamAPlayers: ArrayList<Player>? = arrayListOf()
    var teamBPlayers: ArrayList<Player>? = arrayListOf()
    /**
     * Set only by the list click handlers; onClick and the resend path read it to decide whom to
     * contact.
     */
    var selectedPlayer: Player? = null
    var teamA: Team? = null
    var teamB: Team? = null
    val PERMISSION_BY_OTP = 1
    val PERMISSION_BY_NORVIREX = 0
    /**
     * Defaults to PERMISSION_BY_NORVIREX (0); newInstance with PERMISSION_BY_OTP (1) selects the
     * code flow.
     */
    var permissionType: Int? = PERMISSION_BY_NORVIREX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // A sheet the system recreates has empty fields; newInstance's arguments hold the values.
        if (teamA == null && arguments != null) {
            teamAPlayers = requireArguments().getParcelableArrayList("team_a_players")
            teamBPlayers = requireArguments().getParcelableArrayList("team_b_players")
            teamA = requireArguments().getParcelable("team_a")
            teamB = requireArguments().getParcelable("team_b")
            // The keys must match those written in newInstance; getInt returns 0 for a missing
            // key, which selects PERMISSION_BY_NORVIREX.
            permissionType = requireArguments().getInt("permission_type")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The behavior is forced to STATE_EXPANDED once the dialog is shown, because the
        // bottom-sheet view exists only by then; this opens the whole sheet at once instead of at
        // its peek height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.raw_dialog_fragment_team_otp_verify, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound and adapters created in setupViews before setupPlayerListeners
        // attaches touch listeners to the same RecyclerViews.
        setupViews()
        setupPlayerListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViews() {
        btnResendCode.setOnClickListener(this)
        btnVerify.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        tvTeamAName.text = teamA?.name
        tvTeamBName.text = teamB?.name

        // The trailing true and isShowNumber are passed on the first build; the search handler
        // rebuilds adapters without setting isShowNumber.
        teamAPlayersAdapter = PlayerSelectionAdapter(
            activity, R.layout.raw_verify_team_player, teamAPlayers, true
        )
        teamAPlayersAdapter?.isShowNumber = true
        recycleTeamAPlayers.adapter = teamAPlayersAdapter

        teamBPlayersAdapter = PlayerSelectionAdapter(
            activity, R.layout.raw_verify_team_player, teamBPlayers, true
        )
        teamBPlayersAdapter?.isShowNumber = true
        recycleTeamBPlayers.adapter = teamBPlayersAdapter
        tvDesc.visibility = View.GONE
        // Only an exact PERMISSION_BY_NORVIREX uses the in-app request flow. A null value or any
        // other number takes the OTP flow, and the same test repeats in every handler below.
        if (permissionType == null || permissionType != PERMISSION_BY_NORVIREX) {
            tvTitle.text = getString(R.string.title_select_player_to_send_otp)
            tvDesc.text = Html.fromHtml(getString(R.string.verify_team_whith_otp_desc))
        } else {
            tvTitle.text = getString(R.string.title_select_player_to_seek_permission)
        }
        // The inherited PIN helpers run after the adapters are in place; setResendEnabled(false)
        // then greys out the resend button before any code has been sent.
        init(view)
        setPINListeners()
        setVisibility(false)
        setResendEnabled(false)
    }

    private fun setupPlayerListeners() {
        // Only one player can be selected across both teams: a tap in one list clears the other
        // list's selection and reads the result back from the tapped adapter.
        recycleTeamAPlayers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?, view: View, position: Int
            ) {
                teamAPlayersAdapter?.selectPlayer(position)
                teamBPlayersAdapter?.clearSelection()
                selectedPlayer = teamAPlayersAdapter?.selectedPlayer
                // When the adapter reports no selected player, the number panel and the action
                // button are hidden again.
                if (selectedPlayer != null) {
                    layNumber.visibility = View.VISIBLE
                    btnVerify.visibility = View.VISIBLE
                    if (permissionType == null || permissionType != PERMISSION_BY_NORVIREX) {
                        btnVerify.text = getString(R.string.btn_send_otp)
                        // A primaryLoginType of 0 means the code goes to the player's mobile
                        // number; any other value means email, the same split sendOtpApiCall and
                        // verifyTeamApi use for the request key.
                        if (selectedPlayer?.primaryLoginType == 0) {
                            tvSelectedPlayerInfo.text =
                                getString(R.string.selected_player_otp_info, selectedPlayer?.name)
                        } else {
                            tvSelectedPlayerInfo.text = getString(
                                R.string.selected_player_otp_info_email, selectedPlayer?.name
                            )
                        }
                    } else {
                        tvSelectedPlayerInfo.text =
                            getString(R.string.selected_player_request_info, selectedPlayer?.name)
                        btnVerify.text = getString(R.string.btn_send_request)
                    }
                } else {
                    layNumber.visibility = View.GONE
                    btnVerify.visibility = View.GONE
                }
            }
        })

        // Mirror of the team A handler, with the roles of the two adapters swapped.
        recycleTeamBPlayers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?, view: View, position: Int
            ) {
                teamBPlayersAdapter?.selectPlayer(position)
                teamAPlayersAdapter?.clearSelection()
                selectedPlayer = teamBPlayersAdapter?.selectedPlayer
                if (selectedPlayer != null) {
                    layNumber.visibility = View.VISIBLE
                    btnVerify.visibility = View.VISIBLE
                    if (permissionType == null || permissionType != PERMISSION_BY_NORVIREX) {
                        btnVerify.text = getString(R.string.btn_send_otp)
                        if (selectedPlayer?.primaryLoginType == 0) {
                            tvSelectedPlayerInfo.text =
                                getString(R.string.selected_player_otp_info, selectedPlayer?.name)
                        } else {
                            tvSelectedPlayerInfo.text = getString(
                                R.string.selected_player_otp_info_email, selectedPlayer?.name
                            )
                        }
                    } else {
                        tvSelectedPlayerInfo.text =
                            getString(R.string.selected_player_request_info, selectedPlayer?.name)
                        btnVerify.text = getString(R.string.btn_send_request)
                    }
                } else {
                    layNumber.visibility = View.GONE
                    btnVerify.visibility = View.GONE
                }
            }
        })

        tvTeamAName.setOnClickListener { view ->
            if (recycleTeamAPlayers.visibility == View.GONE) {
                highlightTeamHeader(tvTeamAName)
                Utils.expand(recycleTeamAPlayers)
            } else {
                resetTeamHeader(tvTeamAName)
                Utils.collapse(recycleTeamAPlayers)
            }
        }

        tvTeamBName.setOnClickListener {
            if (recycleTeamBPlayers.visibility == View.GONE) {
                highlightTeamHeader(tvTeamBName)
                Utils.expand(recycleTeamBPlayers)
            } else {
                resetTeamHeader(tvTeamBName)
                Utils.collapse(recycleTeamBPlayers)
            }
        }
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // The trim predicate removes spaces and control characters. If fewer than two
                // characters remain, both lists go back to the full rosters; for example, " a"
                // trims to "a" and restores them.
                if (edtSearch.text.toString().trim { it <= ' ' }.length < 2) {
                    teamAPlayersAdapter = PlayerSelectionAdapter(
                        activity, R.layout.raw_verify_team_player, teamAPlayers, true
                    )
                    recycleTeamAPlayers.adapter = teamAPlayersAdapter

                    teamBPlayersAdapter = PlayerSelectionAdapter(
                        activity, R.layout.raw_verify_team_player, teamBPlayers, true
                    )
                    recycleTeamBPlayers.adapter = teamBPlayersAdapter
                    // The clear icon is shown enabled for a one-character query and disabled only
                    // when the trimmed text is empty.
                    imgClear.setImageResource(R.drawable.ic_clear_enabled)
                    if (edtSearch.text.toString().trim { it <= ' ' }.isEmpty()) {
                        imgClear.setImageResource(R.drawable.ic_clear_disabled)
                    }
                    return
                }
                // The untrimmed text is used as the query, so surrounding spaces take part in the
                // match.
                val query: String = edtSearch.text.toString()
                // A null roster gives a null filtered list, which is passed to the adapter as it
                // is.
                val filteredPlayersTeamA = teamAPlayers?.let { filterPlayers(query, it) }
                teamAPlayersAdapter = PlayerSelectionAdapter(
                    activity, R.layout.raw_verify_team_player, filteredPlayersTeamA, true
                )
                recycleTeamAPlayers.adapter = teamAPlayersAdapter

                val filteredPlayersTeamB = teamBPlayers?.let { filterPlayers(query, it) }
                teamBPlayersAdapter = PlayerSelectionAdapter(
                    activity, R.layout.raw_verify_team_player, filteredPlayersTeamB, true
                )
                recycleTeamBPlayers.adapter = teamBPlayersAdapter
            }
        })
    }

    /**
     * Case-insensitive substring match under the default locale that keeps roster order and
     * returns a new list, leaving the input list untouched. For example, the query "Ra" keeps a
     * player named "Arav" because "arav" contains "ra". When nothing matches, the result is an
     * empty list.
     */
    private fun filterPlayers(query: String, players: ArrayList<Player>): ArrayList<Player> {
        val lowercaseQuery = query.lowercase(Locale.getDefault())
        val filteredList = ArrayList<Player>()
        // Loop through the list and add players that match the search query
        for (player in players) {
            if (player.name.lowercase(Locale.getDefault()).contains(lowercaseQuery)) {
                filteredList.add(player)
            }
        }
        return filteredList
    }

    /**
     * Expanded look: white text on dark gray with an up arrow as the end drawable. resetTeamHeader
     * restores the collapsed look.
     */
    private fun highlightTeamHeader(teamNameView: TextView) {
        teamNameView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        teamNameView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
        teamNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
    }

    private fun resetTeamHeader(teamNameView: TextView) {
        teamNameView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
        teamNameView.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.background_color_old
            )
        )
        teamNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, R.drawable.arrow_down_gray, 0
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnVerify -> {
                // The same button serves both stages: while nestedScrollView is visible it sends,
                // and after a successful send hides that view it submits the code or moves on to
                // another player.
                if (selectedPlayer != null) {
                    if (permissionType == null || permissionType != PERMISSION_BY_NORVIREX) {
                        // send Otp for mobile no or email
                        if (nestedScrollView.visibility == View.VISIBLE) { // send otp to selected player
                            selectedPlayer?.let { sendOtpApiCall(it) }
                        } else {
                            // otp verification flow code submit
                            if (!isOtpValid()) {
                                Utils.showToast(
                                    activity, getString(R.string.error_enter_otp), 1, false
                                )
                                return
                            }
                            selectedPlayer?.let { verifyTeamApi(it, mPinHiddenEditText.text.toString()) }
                        }
                    } else {
                        // send a request to this person to ask permission
                        if (nestedScrollView.visibility == View.VISIBLE) {
                            // send request to selected player
                            selectedPlayer?.let { sendScoringInAppRequest(it) }
                        } else {
                            // In the request flow, the second-stage button is labelled for
                            // choosing another player: it closes this sheet and asks
                            // StartMatchActivityNew to open its selection dialog with 0.
                            try {
                                AnalyticsTracker.getInstance(activity)
                                    .logEvent("selected_other_player")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            dialog?.dismiss()
                            if (activity is StartMatchActivityNew) {
                                (activity as StartMatchActivityNew).openVerificationPlayerSelectionDialog(
                                    0
                                )
                            }
                        }
                    }
                } else {
                    Utils.showToast(
                        activity, getString(R.string.error_msg_please_select_any_player), 1, false
                    )
                }
            }

            R.id.btnResendCode -> {
                // Resend repeats the first-stage action for the player still held in
                // selectedPlayer and does nothing when none is selected.
                if (permissionType == null || permissionType != PERMISSION_BY_NORVIREX) {
                    // send Otp for mobile no or email
                    selectedPlayer?.let { sendOtpApiCall(it) }
                } else {
                    // send a request to this person to ask permission
                    selectedPlayer?.let { sendScoringInAppRequest(it) }
                }
            }

            R.id.ivClose -> {
                dialog!!.dismiss()
            }
        }
    }

    /**
     * Enabling shows the resend button in the win_team color and hides the timer. Disabling only
     * greys out and disables the button and shows the timer; it does not change the button's
     * visibility.
     */
    private fun setResendEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            btnResendCode.visibility = View.VISIBLE
            btnResendCode.setTextColor(ContextCompat.getColor(requireActivity(), R.color.win_team))
            btnResendCode.isEnabled = true
            tvTimer.visibility = View.GONE
        } else {
            btnResendCode.setTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.gray_divider
                )
            )
            btnResendCode.isEnabled = false
            tvTimer.visibility = View.VISIBLE
        }
    }

    private fun startCountdown() {
        val cTimer: CountDownTimer = object : CountDownTimer(OTP_TIMEOUT_MILLIS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time into minutes and leftover seconds; for example, 59500
                // ms gives 0 minutes and 59 seconds, shown as (00:59).
                tvTimer.text = "(" + String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                ) + ")"
            }

            override fun onFinish() {
                // enable resend after timer finish
                if (isAdded) {
                    setResendEnabled(true)
                }
            }
        }
        this.cTimer = cTimer
        cTimer.start()
    }

    private fun sendOtpApiCall(player: Player?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("send_scoring_by_otp_request")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val progressDialog: Dialog? = Utils.showProgress(activity, true)
        // The contact field's key and value follow primaryLoginType: with 0 the request carries
        // "mobile" with player.mobile, otherwise "email" with player.email. country_code is sent
        // in both cases.
        val request = JsonObject().apply {
            addProperty("country_code", player?.countryCode)
            addProperty(
                if (player?.primaryLoginType == 0) "mobile" else "email",
                if (player?.primaryLoginType == 0) player?.mobile else player?.email
            )
            addProperty("team_a_id", teamA?.pk_teamID);
            addProperty("team_b_id", teamB?.pk_teamID);
            addProperty("team_a_name", teamA?.name);
            addProperty("team_b_name", teamB?.name);
        }
        Logger.d("send OTP requuest $request")
        val call = NorviRex.apiService.sendOTPToPlayerToStartMatch(
            Utils.udid(activity), NorviRex.getInstance().accessToken2, request
        )
        ApiCallManager.enqueue("send-otp-to-team-admin-and-captain-at-match-create",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?, response: BaseResponse?
                ) {
                    // The progress dialog is hidden before the isAdded check, so it closes even if
                    // the sheet is already gone.
                    Utils.hideProgress(progressDialog)
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("OTP in response: %s", err.code)
                        Utils.showToast(activity, err.message, 1, false)
                        return
                    }
                    Logger.d("OTP in response: %s", response)
                    val jsonObject: JSONObject? = response?.getJsonObject()
                    try {
                        // On success the sheet switches from the player list to code entry, which
                        // is what makes btnVerify's next press take the verify branch in onClick.
                        nestedScrollView.visibility = View.GONE
                        viewSearch.visibility = View.GONE
                        raw_pin_view.visibility = View.VISIBLE
                        tvDesc.visibility = View.VISIBLE
                        tvDesc.text =
                            getString(R.string.otp_set_to_desc, selectedPlayer?.name)
                        tvTitle.text = getString(R.string.title_otp_enter)
                        layResend.visibility = View.VISIBLE
                        tvSelectedPlayerInfo.visibility = View.GONE
                        btnVerify.text = getString(R.string.verify)
                        setResendEnabled(false)
                        // Resend stays disabled until this countdown's onFinish enables it.
                        startCountdown()
                        val message = jsonObject?.optString("message")
                        Utils.showToast(activity, message, 2, true)
                        // The server message is shown as a toast and then passed with a five-digit
                        // pattern to Utils.findTextWithRegex.
                        val otpPattern = "\\d{5}"
                        Utils.findTextWithRegex(message, otpPattern)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun isOtpValid(): Boolean {
        // Accepts exactly four characters from the hidden PIN field; an empty field fails the
        // first test.
        return !Utils.isEmptyString(mPinHiddenEditText.text.toString()) && mPinHiddenEditText.text.toString().length == 4
    }

    private fun sendScoringInAppRequest(player: Player?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("send_scoring_request")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A player whose isVerified is 0 gets a toast and no network call; a null player has a
        // null isVerified and goes on to the request.
        if (player?.isVerified == 0) {
            Utils.showToast(
                activity, getString(R.string.app_not_installed_msg, player.name), 1, false
            )
            return
        }
        val progressDialog: Dialog? = Utils.showProgress(activity, true)
        val request = JsonObject().apply {
            addProperty("user_id", player?.pkPlayerId)
            addProperty("team_a_id", teamA?.pk_teamID);
            addProperty("team_b_id", teamB?.pk_teamID);
        }
        Logger.d("sendScoringInAppRequest $request")
        val call = NorviRex.apiService.sendScoringInAppRequest(
            Utils.udid(activity), NorviRex.getInstance().accessToken2, request
        )
        // The tag given here is the one onStop cancels, so a response that arrives after the sheet
        // stops is not delivered through this callback.
        ApiCallManager.enqueue("sendScoringInAppRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("sendScoringInAppRequest:${err.code}")
                    Utils.showToast(activity, err.message, 1, false)
                    return
                }
                Logger.d("sendScoringInAppRequest$response")
                val jsonObject: JSONObject? = response?.getJsonObject()
                try {
                    // optInt returns 0 when "id" is absent, so requestId is null only when the
                    // response carries no JSON object.
                    val requestId = jsonObject?.optInt("id")
                    nestedScrollView.visibility = View.GONE
                    viewSearch.visibility = View.GONE
                    tvDesc.visibility = View.VISIBLE
                    tvDesc.text =
                        getString(R.string.verify_request_msg, selectedPlayer?.name)
                    tvTitle.text =
                        getString(R.string.title_waiting_for_player, selectedPlayer?.name)
                    layResend.visibility = View.VISIBLE
                    tvSelectedPlayerInfo.visibility = View.GONE
                    btnVerify.text = getString(R.string.select_other_player)
                    btnResendCode.text = getString(R.string.btn_resend_request)
                    setResendEnabled(false)
                    // Resend for a request is gated by the same 60-second countdown as the code
                    // flow.
                    startCountdown()
                    val message = jsonObject?.optString("message")
                    val otpPattern = "\\d{5}"
                    Utils.findTextWithRegex(message, otpPattern)
                    // start listening for mqtt
                    if (activity != null && isAdded && activity is StartMatchActivityNew && requestId != null) {
                        (activity as StartMatchActivityNew?)?.subscribeStartMatchRequestMqtt(requestId)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Only the in-app request call is cancelled here; the code-send callback checks isAdded
        // instead.
        ApiCallManager.cancelCall("sendScoringInAppRequest")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its ticks no longer write to tvTimer after the fragment is
        // destroyed.
        cTimer?.cancel()
    }

    private fun verifyTeamApi(player: Player?, otp: String) {
        try {
            AnalyticsTracker.getInstance(activity)
                .logEvent("enter_otp_individual_match")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val progressDialog: Dialog? = Utils.showProgress(activity, true)
        val request = JsonObject().apply {
            addProperty("country_code", player?.countryCode)
            addProperty(
                if (player?.primaryLoginType == 0) "mobile" else "email",
                if (player?.primaryLoginType == 0) player?.mobile else player?.email
            )
            addProperty("otp", otp)
            // Requires both teams to be set; a null teamA or teamB throws here, before any request
            // is sent.
            addProperty("team_a_id", teamA!!.pk_teamID)
            addProperty("team_b_id", teamB!!.pk_teamID)
        }
        // the OTP is left out of the log
        Logger.d("verify requuest ${request.deepCopy().apply { remove("otp") }}")
        val call = NorviRex.apiService.verifyPlayerViaOtpToStartMatch(
            Utils.udid(activity), NorviRex.getInstance().accessToken2, request
        )
        // Both the code-send and the verify request pass udid and accessToken2 as their first two
        // arguments.
        ApiCallManager.enqueue("sign_in", call, object : CallbackAdapter() {
            override fun onApiResponse(
                err: ErrorResponse?, response: BaseResponse?
            ) {
                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("OTP Verify response: %s", err.code)
                    Utils.showToast(activity, err.message, 1, false)
                    return
                }
                Logger.d("OTP Verify response: %s", response)
                // Assumes a successful response has non-null data that is a JsonObject; anything
                // else throws at this cast.
                val jsonResult = response!!.data as JsonObject
                try {
                    JSONObject(jsonResult.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // verify team
                if (activity != null && isAdded) {
                    // Only StartMatchActivityNew is told the team is verified, and only then is
                    // the sheet dismissed; with any other host the sheet stays open.
                    if (activity is StartMatchActivityNew) {
                        (activity as StartMatchActivityNew).verifyTeam()
                        dialog!!.dismiss()
                    }
                }
            }
        })
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host saved its state
     * does not throw IllegalStateException. Such an add may be missing after the host is restored,
     * and any exception is only printed.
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
        fun newInstance(
            teamAPlayers: ArrayList<Player>?,
            teamBPlayers: ArrayList<Player>?,
            teamA: Team?,
            teamB: Team?,
            permissionType: Int
        ) = TeamVerifyViaOtpFragment().apply {
            // These values live in fields; the arguments keep them too, so a sheet the system
            // recreates reads them back in onCreate.
            this.teamAPlayers = teamAPlayers
            this.teamBPlayers = teamBPlayers
            this.teamA = teamA
            this.teamB = teamB
            this.permissionType = permissionType
            arguments = Bundle().apply {
                putParcelableArrayList("team_a_players", teamAPlayers)
                putParcelableArrayList("team_b_players", teamBPlayers)
                putParcelable("team_a", teamA)
                putParcelable("team_b", teamB)
                putInt("permission_type", permissionType)
            }
        }
    }
}
