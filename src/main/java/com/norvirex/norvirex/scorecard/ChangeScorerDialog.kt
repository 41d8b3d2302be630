/*
 * Runs a bottom-sheet dialog that hands scoring of a match from the current user to another
 * person. The radio group picks the source: a phone or email search against the server, the two
 * team squads read from local storage, or the match officials fetched from the server; a QR source
 * also exists but is hidden on start. A search result or a list tap sets selectedPlayer or
 * selectedOfficial, and the change button then works in two steps: the first shows both scorers
 * for confirmation, the second passes the pick to the host activity. Async replies write only
 * through the nullable binding, which is cleared when the view is destroyed.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity
import com.norvirex.norvirex.matches.OfficialSelectionAdapter
import com.norvirex.norvirex.matches.StartInningsActivity
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.search.PlayerSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import app.api.ApiCallback
import app.api.ApiClient
import app.binding.RawDialogChangeScorerBinding
import logging.Logger
import utils.AppUtils

import androidx.core.content.ContextCompat

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ChangeScorerDialog : BottomSheetDialogFragment() {

    /**
     * The factory returns a bare instance with no arguments; callers must set arguments with at
     * least dialog_title and match, or bindArguments binds nothing and match stays null.
     */
    companion object Factory {
        fun create(): ChangeScorerDialog = ChangeScorerDialog()
    }

    /**
     * Read from the match argument in bindArguments; the squad lookup, the officials request and
     * the official-selection screen all take their ids from it.
     */
    private var match: Match? = null
    /**
     * The picked person, either from the search reply or from a tap in a team list. Every source
     * switch clears it, and the second press of the change button passes it to the host.
     */
    var selectedPlayer: Player? = null
    /**
     * The picked official, set only by a tap in the officials list; it is cleared together with
     * selectedPlayer on each source switch.
     */
    var selectedOfficial: MatchOfficials? = null
    private var currentUser: User? = null
    /**
     * At most one of the two adapters is non-null at a time: showTeamPlayers clears
     * officialAdapter and showOfficialList clears playerAdapter. The item click handler uses this
     * to tell which list is on screen.
     */
    var playerAdapter: PlayerSelectionAdapter? = null
    var officialAdapter: OfficialSelectionAdapter? = null

    private var binding: RawDialogChangeScorerBinding? = null
    /**
     * Both lengths start at 10 and are replaced only when the local store has a country for the
     * user's countryId.
     */
    private var mobileMaxLength = 10
    private var mobileMinLength = 10
    /**
     * Falls back to 1 when there is no current user or the user has no countryId.
     */
    private var countryId = 1
    /**
     * Squads are read once per team and reused; a list that comes back empty is read again on the
     * next visit to the Teams source.
     */
    private var teamAPlayers = arrayListOf<Player>()
    private var teamBPlayers = arrayListOf<Player>()
    /**
     * Holds only officials whose matchServiceId is 1 or 2. It survives source switches, so the
     * Officials source reuses it instead of asking the server again.
     */
    private val officials = arrayListOf<MatchOfficials>()
    /**
     * Kept so setupItemClickListener can remove the earlier listener before adding a new one.
     */
    private var itemTouchListener: OnItemClickListener? = null
    /**
     * Kept as a field so onStop can close it if the search is still running.
     */
    private var searchProgress: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built with the style set in onCreate, and it is fully expanded each time
        // it is shown instead of opening at the peek height.
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { expandBottomSheet(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Clearing the window background lets the sheet layout's own shape and corners show.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = RawDialogChangeScorerBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        // Posting waits until the sheet has been laid out, so the expanded state is applied to a
        // measured view.
        bottomSheet?.post {
            expandSheet(bottomSheet)
        }
    }

    private fun expandSheet(bottomSheet: View?) {
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindArguments()
        bindClickListeners()

        binding?.rbQrCode?.visibility = View.GONE
        binding?.rbTeams?.isChecked = true
    }

    /**
     * Adds the fragment in its own transaction and commits allowing state loss, so showing the
     * dialog after the host saved its state does not throw; any other failure is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().run {
                add(this@ChangeScorerDialog, tag)
                commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing the binding here makes every later callback's binding?. calls do nothing once the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStop() {
        // Both the mobile and the email lookups are enqueued under this tag, so this cancels
        // whichever search is in flight.
        ApiClient.cancel("getPlayerProfileByMobile")
        AppUtils.dismissDialog(searchProgress)
        super.onStop()
    }

    private fun bindArguments() {
        // Everything below runs only when dialog_title is present; without it the title, the old
        // scorer card, the country lengths and the team names keep their layout defaults.
        if (arguments?.containsKey("dialog_title") == true) {
            val source = requireArguments().getString("extra_from_scource")
            try {
                // Analytics failures are caught so the dialog still binds.
                AnalyticsTracker.getInstance(requireActivity()).logEvent("change_scorer_popup", "source", source)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            match = requireArguments().getParcelable("match")
            binding?.tvTitle!!.text = requireArguments().getString("dialog_title", "")
            binding?.edtNumber?.hint = getString(R.string.scorer_number)
            currentUser = NorviRex.instance.currentUser

            // The description shows the standard message with the current user's name highlighted;
            // the Teams source, checked in onViewCreated, replaces it afterwards.
            binding?.tvDesc?.text = AppUtils.getHighlightedText(
                activity,
                getString(R.string.change_scorer_message, currentUser?.name),
                currentUser?.name
            )
            binding?.tvOldScorerName?.text = currentUser?.name
            // Without a profile photo the placeholder is shown instead of loading an image.
            if (currentUser?.profilePhoto == null) {
                binding?.imgOldScorer?.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                AppUtils.loadImage(
                    activity, currentUser?.profilePhoto, binding?.imgOldScorer, true, true, -1, false, null, "m",
                    "user_profile/"
                )
            }

            // Reads the user's country to set the mobile length limits; an unknown country leaves
            // both at 10.
            countryId = NorviRex.instance.currentUser?.countryId ?: 1
            val country = NorviRex.instance.localStore.getCountry(countryId)
            country?.let {
                mobileMaxLength = it.mobileMaxLength
                mobileMinLength = it.mobileMinLength
            }

            InputFilter.LengthFilter(mobileMaxLength)

            binding?.tvTeamA?.text = match?.teamAName
            binding?.tvTeamB?.text = match?.teamBName
        }
    }

    private fun bindClickListeners() {
        binding?.apply {
            btnCancel.setOnClickListener { dismissDialog(it) }
            // Each search first hides the earlier result card and change button and drops the
            // earlier pick, so a failed search cannot leave an old person selected.
            btnSearch.setOnClickListener {
                cardPlayerInfo.visibility = View.GONE
                btnChange.visibility = View.GONE
                selectedPlayer = null
                if (validateMobileInput()) {
                    searchPlayer()
                }
            }
            // The same button drives both steps of the change; onSubmitClicked tells them apart by
            // its current text.
            btnChange.setOnClickListener { onSubmitClicked(this) }
            edtNumber.setOnEditorActionListener { v, actionId, event -> onSearchEditorAction(v, actionId, event) }
            rgTopSelection.setOnCheckedChangeListener { group, checkId ->
                onSourceChecked(this, group, checkId)
            }
            // Shown only when the match has no usable officials; it opens the official-selection
            // screen and closes this dialog.
            btnAddOffifications.setOnClickListener { openOfficialSelection(it) }
            binding?.tvTeamA?.setOnClickListener { showTeamAPlayers(this, it) }
            binding?.tvTeamB?.setOnClickListener { showTeamBPlayers(this, it) }
        }
    }

    /**
     * Returns true when the binding is gone; otherwise shows the error text and returns false when
     * the field holds neither a full phone number nor an email. searchPlayer hides the error again
     * before it sends the request.
     */
    private fun validateMobileInput(): Boolean {
        binding?.let {
            if (!AppUtils.isValidPhoneOrEmail(it.edtNumber)) {
                it.tvError.text = getString(R.string.error_enter_full_phone_number_email)
                it.tvError.visibility = View.VISIBLE
                return false
            }
        }
        return true
    }

    private fun dismissDialog(view: View) {
        dialog?.dismiss()
    }

    private fun onSubmitClicked(binding: RawDialogChangeScorerBinding) {
        // First press: the button still reads the change label, so at least one pick is required,
        // the pickers are hidden, both scorers are shown and the label becomes the confirmation
        // text. Any later press goes to the else branch.
        if (binding.btnChange.text.toString() == getString(R.string.change)) {
            if (!hasSelection()) return

            binding.run {
                lnrSearchView.visibility = View.GONE // next screen dialog
                layTeams.visibility = View.GONE // next screen dialog
                rgTopSelection.visibility = View.GONE // next screen dialog
                lnrBothScorer.visibility = View.VISIBLE
                btnCancel.visibility = View.VISIBLE
                btnChange.text = getString(R.string.yes_i_am_sure)
                val listOfName = arrayListOf<String>()
                currentUser?.name?.let { listOfName.add(it) }
                // The current user is described by mobile when isPrimaryLogin is 0 and by email
                // otherwise; with no current user the email formatter gets null.
                val userInfo =
                    "(${if (currentUser != null && currentUser!!.isPrimaryLogin == 0) AppUtils.formatMobile(currentUser?.mobile) else AppUtils.formatEmail(currentUser?.email)})"
                listOfName.add(userInfo)

                // listOfName gathers every name and contact part so getHighlightedText can
                // highlight each one inside the warning text.
                selectedPlayer?.let { selectedPlayer ->
                    selectedPlayer.name?.let { listOfName.add(it) }
                    // A player with a non-empty mobile is shown by mobile, otherwise by email; the
                    // official block below uses the same rule.
                    val playerInfo = "(${
                        if (!selectedPlayer.mobile.isNullOrEmpty()) AppUtils.formatMobile(
                            this@ChangeScorerDialog.selectedPlayer?.mobile
                        ) else AppUtils.formatEmail(this@ChangeScorerDialog.selectedPlayer?.email)
                    })"
                    listOfName.add(playerInfo)
                    tvNewScorerName.text = this@ChangeScorerDialog.selectedPlayer?.name
                    AppUtils.loadImage(
                        activity, this@ChangeScorerDialog.selectedPlayer?.photo, binding.imgNewScorer,
                        true, true, -1, false, null, "m", "user_profile/"
                    )
                    tvDesc.text = AppUtils.getHighlightedText(
                        activity,
                        getString(
                            R.string.change_scorer_warning,
                            (this@ChangeScorerDialog.selectedPlayer?.name + playerInfo),
                            currentUser?.name + userInfo
                        ), listOfName
                    )
                }
                // If both picks were set, this block runs last, so the official's name, photo and
                // warning text are what stay on screen.
                selectedOfficial?.let { selectedOfficial ->
                    selectedOfficial.name?.let { listOfName.add(it) }
                    val officialInfo = "(${
                        if (!selectedOfficial.mobile.isNullOrEmpty()) AppUtils.formatMobile(
                            this@ChangeScorerDialog.selectedOfficial?.mobile
                        ) else AppUtils.formatEmail(this@ChangeScorerDialog.selectedOfficial?.email)
                    })"
                    listOfName.add(officialInfo)
                    tvNewScorerName.text = this@ChangeScorerDialog.selectedOfficial?.name
                    AppUtils.loadImage(
                        activity, this@ChangeScorerDialog.selectedOfficial?.profilePhoto,
                        binding.imgNewScorer, true, true, -1, false, null, "m",
                        "services_media/"
                    )
                    tvDesc.text = AppUtils.getHighlightedText(
                        activity,
                        getString(
                            R.string.change_scorer_warning,
                            (this@ChangeScorerDialog.selectedOfficial?.name + officialInfo),
                            currentUser?.name + userInfo
                        ), listOfName
                    )
                }
            }
        } else {
            // Second press: the checked source becomes the analytics label; an unknown id gives an
            // empty label and no event is logged.
            val source = when (binding.rgTopSelection.checkedRadioButtonId) {
                R.id.rbSearch -> "from_search"
                R.id.rbTeams -> "from_teams"
                R.id.rbOfficials -> "from_officials"
                else -> ""
            }
            if (!AppUtils.isEmptyString(source)) {
                AnalyticsTracker.getInstance(requireActivity()).logEvent("change_scorer_success", "source", source)
            }

            (activity as? MatchScoreCardActivity)?.changeScorer(selectedPlayer, selectedOfficial)
                ?: (activity as? StartInningsActivity)?.requestScorerChange(selectedPlayer, selectedOfficial)
        }
    }

    /**
     * Shows a toast and returns false when neither a player nor an official is picked.
     */
    private fun hasSelection(): Boolean {
        if (selectedPlayer == null && selectedOfficial == null) {
            AppUtils.showToast(activity, getString(R.string.select_player_or_official), 1, false)
            return false
        }
        return true
    }

    private fun searchPlayer() {
        // The keyboard search action goes through the search button, so both paths validate and
        // reset the earlier result card and selection first.
        if (NorviRex.instance.currentUser == null) return
        binding?.tvError?.visibility = View.GONE

        val progressDialog = AppUtils.showProgressDialog(activity, true)
        searchProgress = progressDialog

        val input = binding?.edtNumber?.text.toString()
        // An all-digit entry goes to the mobile lookup with the user's country code; an entry with
        // any other character, such as an @, goes to the email lookup.
        val call = if (TextUtils.isDigitsOnly(input)) {
            NorviRex.apiService.getPlayerProfileByMobile(
                AppUtils.getDeviceId(activity),
                NorviRex.instance.accessToken2,
                NorviRex.instance.currentUser!!.countryCode,
                input
            )
        } else {
            NorviRex.apiService.getPlayerProfileByEmail(
                AppUtils.getDeviceId(activity),
                NorviRex.instance.accessToken2,
                NorviRex.instance.currentUser!!.countryCode,
                input
            )
        }

        // The tag is shared by both lookups so onStop can cancel either one.
        ApiClient.enqueue("getPlayerProfileByMobile", call, object :
            ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                // The progress dialog is dismissed before the isAdded check, so it is closed even
                // when the fragment is gone.
                AppUtils.dismissDialog(progressDialog)

                // A reply that arrives after the fragment was removed is dropped without touching
                // the view.
                if (!isAdded) return
                // On error the server message is shown and no player is picked, since the search
                // click already cleared the pick.
                if (err != null) {
                    Logger.log("getPlayerProfileByMobile err $err")
                    binding?.tvError?.visibility = View.VISIBLE
                    binding?.tvError?.text = err.message
                    return
                }

                // The Gson object is re-read as an org.json object because the Player constructor
                // takes a JSONObject.
                val responseObj = result!!.data as JsonObject
                Logger.log("getPlayerProfileByMobile JSON $responseObj")

                try {
                    val jsonObject = JSONObject(responseObj.toString())
                    // The pick is set before the views are filled. When parsing throws, the card
                    // and change button stay hidden, so the only path to the change button is the
                    // bind below.
                    selectedPlayer = Player(jsonObject, true)

                    binding?.run {
                        // The input is cleared after a hit so the next search starts empty.
                        edtNumber.setText("")
                        this.cardPlayerInfo.visibility = View.VISIBLE
                        tvPlayerName.text = selectedPlayer?.name
                        tvNewScorerName.text = selectedPlayer?.name
                        // Both the result card and the new-scorer slot on the confirmation screen
                        // get the same photo or placeholder.
                        if (selectedPlayer?.photo == null) {
                            imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                            imgNewScorer.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            AppUtils.loadImage(
                                activity, selectedPlayer?.photo, imgPlayer, true, true, -1, false, null, "m",
                                "user_profile/"
                            )
                            AppUtils.loadImage(
                                activity, selectedPlayer?.photo, imgNewScorer, true, true, -1, false, null, "m",
                                "user_profile/"
                            )
                        }
                        btnChange.visibility = View.VISIBLE
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * A search action clicks the search button and is consumed; other actions return false so the
     * field handles them as usual.
     */
    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                binding?.btnSearch?.performClick()
                true
            }

            else -> false
        }
    }

    /**
     * Each branch returns early unless its own button is now checked, clears both picks and hides
     * the confirmation layout and change button. Then it shows only its own views, so the next
     * change press must follow a fresh pick from the new source.
     */
    private fun onSourceChecked(binding: RawDialogChangeScorerBinding, group: RadioGroup, checkId: Int) {
        selectedPlayer = null
        selectedOfficial = null
        when (checkId) {
            R.id.rbSearch -> {
                if (!binding.rbSearch.isChecked) return
                selectedPlayer = null
                selectedOfficial = null
                binding.run {
                    lnrSearchView.visibility = View.VISIBLE
                    layTeams.visibility = View.GONE
                    ivQrCode.visibility = View.GONE
                    tvNoteQrCode.visibility = View.GONE
                    btnAddOffifications.visibility = View.GONE
                    lnrBothScorer.visibility = View.GONE
                    btnChange.visibility = View.GONE
                    cardPlayerInfo.visibility = View.GONE
                    tvDesc.text = getString(R.string.change_scorer_search_desc)
                    edtNumber.setText("")
                    // Focus and the keyboard are requested after the field is laid out again,
                    // since it was just made visible.
                    edtNumber.post { focusSearchInput(binding) }
                }
            }

            // This branch shows the QR image and note, but no pick is set here, so the change
            // button stays hidden.
            R.id.rbQrCode -> {
                if (!binding.rbQrCode.isChecked) return
                AppUtils.hideKeyboard(activity, binding.edtNumber)
                selectedPlayer = null
                selectedOfficial = null
                binding.run {
                    ivQrCode.visibility = View.VISIBLE
                    tvNoteQrCode.visibility = View.VISIBLE
                    lnrSearchView.visibility = View.GONE
                    layTeams.visibility = View.GONE
                    btnAddOffifications.visibility = View.GONE
                    lnrBothScorer.visibility = View.GONE
                    btnChange.visibility = View.GONE
                    tvDesc.text = getString(R.string.change_scorer_with_qrcode_message)
                }
            }

            R.id.rbTeams -> {
                if (!binding.rbTeams.isChecked) return
                AppUtils.hideKeyboard(activity, binding.edtNumber)
                selectedPlayer = null
                selectedOfficial = null
                binding.run {
                    lnrSearchView.visibility = View.GONE
                    layTeams.visibility = View.GONE
                    btnAddOffifications.visibility = View.GONE
                    ivQrCode.visibility = View.GONE
                    tvNoteQrCode.visibility = View.GONE
                    lnrBothScorer.visibility = View.GONE
                    btnChange.visibility = View.GONE
                    layTeamsTab?.visibility = View.VISIBLE
                    tvDesc.text = getString(R.string.change_scorer_team_player_desc)
                }
                // Team A is shown first; showTeamPlayers builds the player adapter that the team
                // tabs then need.
                showTeamPlayers()
            }

            R.id.rbOfficials -> {
                if (!binding.rbOfficials.isChecked) return
                AppUtils.hideKeyboard(activity, binding.edtNumber)
                selectedPlayer = null
                selectedOfficial = null
                binding.run {
                    lnrSearchView.visibility = View.GONE
                    layTeams.visibility = View.GONE
                    ivQrCode.visibility = View.GONE
                    tvNoteQrCode.visibility = View.GONE
                    btnAddOffifications.visibility = View.GONE
                    lnrBothScorer.visibility = View.GONE
                    btnChange.visibility = View.GONE
                    layTeamsTab?.visibility = View.GONE
                    tvDesc.text = getString(R.string.change_scorer_officials_desc)
                }
                // Uses the cached officials when there are any; otherwise it asks the server.
                showOfficialsSection()
            }
        }
    }

    private fun focusSearchInput(binding: RawDialogChangeScorerBinding) {
        binding.edtNumber.requestFocus()
        AppUtils.showKeyboard(activity, binding.edtNumber)
    }

    /**
     * For example, a first visit with an empty list fetches; a later visit after officials were
     * kept shows them at once. A fetch that kept none is repeated next time.
     */
    private fun showOfficialsSection() {
        if (officials.isEmpty()) {
            loadMatchOfficials()
        } else {
            showOfficialList()
        }
    }

    /**
     * The dialog is closed right after starting the screen, so officials added there are not shown
     * in this instance.
     */
    private fun openOfficialSelection(view: View) {
        val intent = Intent(activity, MatchOfficialSelectionActivity::class.java)
        intent.putExtra("match_id", match?.pkMatchId)
        intent.putExtra("extra_ground_id", match?.fkGroundId)
        startActivity(intent)
        dialog?.dismiss()
    }

    /**
     * Clearing officialAdapter makes item taps select from the player list. match and its team A
     * and team B ids must be set, since they are unwrapped with !!.
     */
    private fun showTeamPlayers() {
        if (teamAPlayers.isEmpty()) {
            teamAPlayers = NorviRex.instance.localStore.getSquadPlayersForMatch(
                match?.fkATeamID!!,
                match?.pkMatchId ?: -1, "", false
            )
        }
        if (teamBPlayers.isEmpty()) {
            teamBPlayers = NorviRex.instance.localStore.getSquadPlayersForMatch(
                match?.fkBTeamID!!,
                match?.pkMatchId ?: -1,
                "", false
            )
        }
        officialAdapter = null
        binding?.layTeams?.visibility = View.VISIBLE
        // Team A's list is shown first; the tabs swap the adapter between the two lists.
        playerAdapter = PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, teamAPlayers, true)
        binding?.recyclerViewPlayers?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerViewPlayers?.adapter = playerAdapter
        setupItemClickListener()
    }

    /**
     * Acts only while a player list is on screen, i.e. playerAdapter is non-null. A new adapter is
     * built over the team A list, and the tabs are recoloured so team A reads as selected.
     */
    private fun showTeamAPlayers(binding: RawDialogChangeScorerBinding, view: View) {
        playerAdapter?.let {
            playerAdapter = PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, teamAPlayers, true)
            binding.recyclerViewPlayers.adapter = playerAdapter

            this@ChangeScorerDialog.binding?.tvTeamA?.setBackgroundResource(R.drawable.round_corner_green_fill_r_16)
            this@ChangeScorerDialog.binding?.tvTeamA?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            this@ChangeScorerDialog.binding?.tvTeamB?.setBackgroundResource(R.drawable.round_corner_gray_fill_r_16)
            this@ChangeScorerDialog.binding?.tvTeamB?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_text))
            setupItemClickListener()
        }
    }

    /**
     * Mirror of showTeamAPlayers for team B, with the tab colours swapped.
     */
    private fun showTeamBPlayers(binding: RawDialogChangeScorerBinding, view: View) {
        playerAdapter?.let {
            playerAdapter = PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, teamBPlayers, true)
            binding.recyclerViewPlayers.adapter = playerAdapter

            this@ChangeScorerDialog.binding?.tvTeamB?.setBackgroundResource(R.drawable.round_corner_green_fill_r_16)
            this@ChangeScorerDialog.binding?.tvTeamB?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            this@ChangeScorerDialog.binding?.tvTeamA?.setBackgroundResource(R.drawable.round_corner_gray_fill_r_16)
            this@ChangeScorerDialog.binding?.tvTeamA?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_text))
            setupItemClickListener()
        }
    }

    /**
     * Clearing playerAdapter makes item taps select officials. The list is the shared officials
     * field, so it reflects whatever the last fetch kept.
     */
    private fun showOfficialList() {
        binding?.layTeams?.visibility = View.VISIBLE
        playerAdapter = null
        officialAdapter = OfficialSelectionAdapter(activity, R.layout.raw_verify_team_player, officials, false)
        binding?.recyclerViewPlayers?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerViewPlayers?.adapter = officialAdapter
        setupItemClickListener()
    }

    /**
     * match must be set, since its id is unwrapped with !!. An error reply shows the add-officials
     * button instead of a list.
     */
    private fun loadMatchOfficials() {
        val call = NorviRex.apiService.getMatchOfficial(
            AppUtils.getDeviceId(activity),
            NorviRex.instance.accessToken2,
            match!!.pkMatchId
        )
        ApiClient.enqueue("get_official", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                if (err != null) {
                    Logger.log("err $err")
                    binding?.btnAddOffifications?.visibility = View.VISIBLE
                    return
                }

                val response = result!!.data
                val jsonArray = response as JsonArray
                Logger.log("JSON $jsonArray")

                try {
                    // The list is cleared before parsing, so a reply replaces the earlier
                    // officials instead of adding to them.
                    officials.clear()

                    val json = JSONArray(jsonArray.toString())
                    if (json.length() > 0) {
                        for (i in 0 until json.length()) {
                            val jsonObject = json.getJSONObject(i)
                            val matchOfficial = MatchOfficials(jsonObject)
                            // Only officials with matchServiceId 1 or 2 are listed. If the reply
                            // has entries but none match, the add-officials button is shown.
                            if (matchOfficial.matchServiceId == 1 || matchOfficial.matchServiceId == 2)
                                officials.add(matchOfficial)
                        }
                        // If the user left the Officials source while the request ran, the kept
                        // officials are cached but not shown.
                        if (binding?.rbOfficials?.isChecked != true) return
                        if (officials.isEmpty()) {
                            binding?.btnAddOffifications?.visibility = View.VISIBLE
                        } else {
                            showOfficialList()
                        }
                    } else {
                        // An empty reply shows the add-officials button.
                        binding?.btnAddOffifications?.visibility = View.VISIBLE
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Adds a new touch listener on every call, and the team tabs, the Teams source and the
     * official list each call it again. The earlier listener is removed first, so one tap runs
     * one handler.
     */
    private fun setupItemClickListener() {
        // Item taps are read through the RecyclerView touch listener, not the adapter, so they
        // work for whichever adapter is attached now.
        itemTouchListener?.let { binding?.recyclerViewPlayers?.removeOnItemTouchListener(it) }
        binding?.recyclerViewPlayers?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                Logger.log("position $position")
                // The official list is checked first; since only one adapter is non-null at a
                // time, a tap picks from the list on screen, shows the change button and stores
                // the item at that position.
                if (officialAdapter != null) {
                    officialAdapter?.selectOfficial(position)
                    binding?.btnChange?.visibility = View.VISIBLE
                    selectedOfficial = officialAdapter!!.data[position]
                } else if (playerAdapter != null) {
                    playerAdapter?.selectPlayer(position)
                    binding?.btnChange?.visibility = View.VISIBLE
                    selectedPlayer = playerAdapter!!.data[position]
                }
            }
        }.also { itemTouchListener = it })
    }
}
