/*
 * A dialog for handing scoring of a match to someone else: a person found by mobile-number search,
 * a member of either team's squad, or a match official. onViewCreated runs initFromArguments
 * first, which fills the header, the current scorer's card and the phone length limits, and then
 * setupListeners, which wires every control. The radio group picks one of the three sources and
 * clears the selection. Searches and list taps store the choice in player or matchOfficial.
 * btnChange works in two taps: the first validates and shows a confirmation, and the second passes
 * the choice to the host activity.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.EditText
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity
import com.norvirex.norvirex.matches.StartInningsActivity
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.search.PlayerSelectionAdapter
import com.norvirex.norvirex.tournament.TournamentOfficialAdapterKt
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps the selection and the cached lists in fields, so switching tabs reuses the lists without
 * reloading them. Only the view state must be rebuilt.
 */
class ChangeScorerDialogFragmentKt : DialogFragment() {
    private var match: Match? = null
    var player: Player? = null
    var matchOfficial: MatchOfficials? = null
    var currentUser: User? = null
    var selectionAdapter: PlayerSelectionAdapter? = null
    var tournamentOfficialAdapterKt: TournamentOfficialAdapterKt? = null
    /**
     * Length bounds for the phone number. They default to 10, and initFromArguments replaces them
     * with the current user's country limits when that country is found in the local store.
     */
    internal var maxLength = 10
    internal var minLength = 10
    /**
     * Falls back to 1 when there is no logged-in user. It is used only as the key for the country
     * lookup.
     */
    private var countryId = 1
    /**
     * Filled lazily by showPlayersList from both teams' squads and then kept for the life of the
     * fragment.
     */
    var playerDataSet = ArrayList<Player>()
    /**
     * Holds only officials with matchServiceId 1 or 2. It is filled by fetchMatchOfficials and
     * reused by loadOfficials while it is not empty.
     */
    private val matchOfficials = ArrayList<MatchOfficials>()
    /**
     * Holds the search spinner so onStop can hide it if the request is still pending.
     */
    private var searchProgress: Dialog? = null

    companion object {
        /**
         * Sets no arguments, so the caller must supply a bundle containing "dialog_title" and
         * "match". Without one, initFromArguments skips all setup and later code that uses match!!
         * throws.
         */
        fun newInstance(): ChangeScorerDialogFragmentKt {
            return ChangeScorerDialogFragmentKt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before the dialog is built, so the title bar is dropped and
        // the custom style applies.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window's default background so only the inflated layout is drawn. The
        // dialog!! assumes the fragment is shown as a dialog.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.raw_dialog_change_scorer, container)
    }

    override fun onStop() {
        // Uses the same tag that fetchPlayerByMobile enqueues with, so a pending search is dropped
        // once the dialog stops showing. The officials call, tagged "get_official", is not
        // cancelled here.
        ApiCallManager.cancelCall("getPlayerProfileByMobile")
        Utils.hideProgress(searchProgress)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initFromArguments sets match, currentUser and the input filter, which
        // the listeners read later.
        initFromArguments()
        setupListeners()
    }

    private fun setupListeners() {
        requireView().findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
            dialog?.dismiss()
        }

        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dialog?.dismiss()
        }

        requireView().findViewById<Button>(R.id.btnSearch).setOnClickListener {
            // Hides the previous result and clears player before each new search, so a stale match
            // cannot be confirmed if the lookup fails.
            requireView().findViewById<CardView>(R.id.cardPlayerInfo).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnChange).visibility = View.GONE
            player = null
            if (isPhoneNumberValid()) {
                fetchPlayerByMobile()
            }
        }

        // First tap shows the confirmation, the second tap hands scoring over
        requireView().findViewById<Button>(R.id.btnChange).setOnClickListener {
            // The button's label doubles as its state: it reads "change" before confirmation and
            // yes_i_am_sure after it, so any other label goes to the hand-over branch.
            if (requireView().findViewById<Button>(R.id.btnChange).text.toString() == getString(R.string.change)) {
                if (validate()) {
                    requireView().findViewById<LinearLayout>(R.id.lnrSearchView).visibility =
                        View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayers).visibility =
                        View.GONE
                    requireView().findViewById<RadioGroup>(R.id.rgTopSelection).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.lnrBothScorer).visibility =
                        View.VISIBLE
                    requireView().findViewById<Button>(R.id.btnCancel).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.btnChange)
                        .text = getString(R.string.yes_i_am_sure)

                    // Collects the substrings that getSpanText should emphasise inside the warning
                    // text: the names and the masked contact strings.
                    val arrHighlighted = ArrayList<String>()
                    currentUser?.name?.let { arrHighlighted.add(it) }
                    // Shows a masked phone when isPrimaryLogin is 0 and a masked email otherwise.
                    // A null currentUser gives null != 0 and falls to the email branch.
                    var mobile =
                        "(${if (currentUser?.isPrimaryLogin == 0) Utils.convertPhonePrivate(currentUser?.mobile) else Utils.convertEmailToPrivate(
                            currentUser?.email
                        )})"
                    arrHighlighted.add(mobile)


                    // If both player and matchOfficial were set, the official block runs second,
                    // so its name, photo and description overwrite these.
                    if (player != null) {
                        player?.name?.let { arrHighlighted.add(it) }

                        // A non-empty mobile wins. For example, a player with mobile "" and an
                        // email set is shown by masked email.
                        val emailMobile =
                            "(${if (player?.mobile?.isNotEmpty() == true) Utils.convertPhonePrivate(player?.mobile) else Utils.convertEmailToPrivate(player?.email)})"
                        arrHighlighted.add(emailMobile)


                        requireView().findViewById<TextView>(R.id.tvNewScorerName).text =
                            player?.name
                        Utils.setImageFromUrl(
                            activity,
                            player?.photo,
                            requireView().findViewById<SquaredImageView>(R.id.imgNewScorer),
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                        requireView().findViewById<TextView>(R.id.tvDesc)
                            .text = Utils.getSpanText(
                            activity,
                            getString(
                                R.string.change_scorer_warning,
                                "${player?.name}$emailMobile",
                                "${currentUser?.name}$mobile"
                            ), arrHighlighted
                        )

                    }


                    if (matchOfficial != null) {
                        matchOfficial?.name?.let { arrHighlighted.add(it) }

                        val emailMobile =
                            "(${if (matchOfficial?.mobile?.isNotEmpty() == true) Utils.convertPhonePrivate(matchOfficial?.mobile) else Utils.convertEmailToPrivate(matchOfficial?.email)})"
                        arrHighlighted.add(emailMobile)
                        requireView().findViewById<TextView>(R.id.tvNewScorerName).text =
                            matchOfficial?.name
                        Utils.setImageFromUrl(
                            activity,
                            matchOfficial?.profilePhoto,
                            requireView().findViewById<SquaredImageView>(R.id.imgNewScorer),
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "services_media/"
                        )
                        requireView().findViewById<TextView>(R.id.tvDesc)
                            .text = Utils.getSpanText(
                            activity,
                            getString(
                                R.string.change_scorer_warning,
                                "${matchOfficial?.name}$emailMobile",
                                "${currentUser?.name}$mobile"
                            ), arrHighlighted
                        )

                    }


                }
            } else {
                // The second tap calls a method that depends on the host's type. Any other host
                // gets no call, and the dialog is not dismissed here either way.
                if (activity is MatchScoreCardActivity)
                    (activity as MatchScoreCardActivity).changeScorer(
                        player,
                        matchOfficial
                    )
                else if (activity is StartInningsActivity)
                    (activity as StartInningsActivity).requestScorerChange(
                        player,
                        matchOfficial
                    )
            }
        }

        // The keyboard search action goes through the search button (reset and validation) and
        // consumes the event.
        requireView().findViewById<EditText>(R.id.edtNumber)
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requireView().findViewById<View>(R.id.btnSearch).performClick()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

        // Every tab change clears both selections and hides btnChange, so a choice from one tab
        // can never be confirmed from another.
        requireView().findViewById<RadioGroup>(R.id.rgTopSelection)
            .setOnCheckedChangeListener { _, checkedId ->
                matchOfficial = null
                player = null
                when (checkedId) {
                    R.id.rbSearch -> {
                        player = null
                        matchOfficial = null
                        requireView().findViewById<LinearLayout>(R.id.lnrSearchView).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayers).visibility =
                            View.GONE
                        requireView().findViewById<Button>(R.id.btnAddOffifications).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.lnrBothScorer).visibility =
                            View.GONE
                        requireView().findViewById<Button>(R.id.btnChange).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvDesc)
                            .text = Utils.getSpanTextSingle(
                            activity, getString(
                                R.string.change_scorer_message,
                                currentUser?.name
                            ), currentUser?.name
                        )
                    }
                    R.id.rbTeams -> {
                        Utils.hideKeyboard(activity, requireView().findViewById<EditText>(R.id.edtNumber))
                        player = null
                        matchOfficial = null
                        requireView().findViewById<LinearLayout>(R.id.lnrSearchView).visibility =
                            View.GONE
                        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayers).visibility =
                            View.GONE
                        requireView().findViewById<Button>(R.id.btnAddOffifications).visibility =
                            View.GONE
                        requireView().findViewById<Button>(R.id.btnChange).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.lnrBothScorer).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tvDesc)
                            .text = getString(R.string.change_scorer_team_desc)
                        // Shows the squad list from the cache, loading it from the local store on
                        // first use.
                        showPlayersList()
                    }
                    R.id.rbOfficials -> {
                        Utils.hideKeyboard(activity, requireView().findViewById<EditText>(R.id.edtNumber))
                        player = null
                        matchOfficial = null
                        requireView().findViewById<LinearLayout>(R.id.lnrSearchView).visibility =
                            View.GONE
                        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayers).visibility =
                            View.GONE
                        requireView().findViewById<Button>(R.id.btnAddOffifications).visibility =
                            View.GONE
                        requireView().findViewById<Button>(R.id.btnChange).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.lnrBothScorer).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tvDesc)
                            .text = Utils.getSpanTextSingle(
                            activity, getString(
                                R.string.change_scorer_officials_message,
                                currentUser?.name
                            ), currentUser?.name
                        )
                        // Shows the cached officials, or fetches them when none are cached yet.
                        loadOfficials()
                    }
                }
            }

        // One touch listener serves both lists. Whichever adapter is non-null decides what the tap
        // selects, and each show method nulls the other adapter so only one matches.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayers)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    if (tournamentOfficialAdapterKt != null) {
                        tournamentOfficialAdapterKt?.apply { selectedPosition = position; notifyDataSetChanged() }
                        requireView().findViewById<Button>(R.id.btnChange).visibility = View.VISIBLE
                        // The position indexes the adapter's own data, which is the matchOfficials
                        // list it was built with.
                        matchOfficial = tournamentOfficialAdapterKt!!.data[position]
                    } else if (selectionAdapter != null) {
                        selectionAdapter?.selectPlayer(position)
                        requireView().findViewById<Button>(R.id.btnChange).visibility = View.VISIBLE
                        // The position maps onto playerDataSet, the list passed to
                        // PlayerSelectionAdapter.
                        player = selectionAdapter!!.data[position]
                    }
                }
            })

        // Reads the match ids from MatchScoreCardActivity.currentMatch, not from this fragment's
        // match. It then closes the dialog, so the user returns to a fresh dialog after adding
        // officials.
        requireView().findViewById<Button>(R.id.btnAddOffifications).setOnClickListener {
            val intent = Intent(activity, MatchOfficialSelectionActivity::class.java)
            intent.putExtra("match_id", MatchScoreCardActivity.currentMatch.pkMatchId)
            intent.putExtra("extra_ground_id", MatchScoreCardActivity.currentMatch.fkGroundId)
            startActivity(intent)
            dialog?.dismiss()
        }

    }

    /**
     * Emptiness is the only cache test. If a fetch keeps none of the officials, every later visit
     * to the tab fetches again.
     */
    private fun loadOfficials() {
        if (matchOfficials.size == 0)
            fetchMatchOfficials()
        else
            showOfficialsList()
    }

    private fun fetchMatchOfficials() {
        // Needs match from the arguments, since match!! throws when it was never set.
        ApiCallManager.enqueue(
            "get_official",
            NorviRex.apiService.getMatchOfficial(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                match!!.pkMatchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The reply can arrive after the view is destroyed, and every branch below
                    // calls requireView, which would throw without this check.
                    if (view == null) return
                    // On any error the user is offered the option to add officials instead of a
                    // list.
                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<Button>(R.id.btnAddOffifications).visibility =
                            View.VISIBLE
                        return
                    }

                    // Assumes the data is a JSON array. It is converted to org.json so each item
                    // can go to the MatchOfficials constructor.
                    val data = response!!.data as JsonArray

                    Logger.d("JSON $data")
                    try {
                        // Clears first so a repeated fetch replaces the cache instead of appending
                        // duplicates.
                        matchOfficials.clear()
                        val jsonArray = JSONArray(data.toString())
                        if (jsonArray.length() > 0) {
                            for (i in 0 until jsonArray.length()) {
                                val matchOfficial = MatchOfficials(jsonArray.getJSONObject(i))
                                // Only matchServiceId 1 or 2 is kept. If the reply is non-empty
                                // but nothing matches, btnAddOffifications is shown.
                                if (matchOfficial.matchServiceId == 1 || matchOfficial.matchServiceId == 2) {
                                    matchOfficials.add(matchOfficial)
                                }
                            }
                            // The user may have left the tab while the call was pending. The
                            // filtered list stays cached, but nothing is shown on the current tab.
                            if (requireView().findViewById<RadioGroup>(R.id.rgTopSelection).checkedRadioButtonId != R.id.rbOfficials) return
                            if (matchOfficials.isEmpty()) {
                                requireView().findViewById<Button>(R.id.btnAddOffifications).visibility =
                                    View.VISIBLE
                            } else {
                                showOfficialsList()
                            }
                        } else {
                            // An empty reply array is handled like a reply with no matching
                            // officials.
                            requireView().findViewById<Button>(R.id.btnAddOffifications).visibility =
                                View.VISIBLE
                        }


                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Builds a fresh adapter over the shared matchOfficials list on each call and drops
     * selectionAdapter, so list taps go to the officials branch. A new adapter also starts without
     * the earlier highlight.
     */
    fun showOfficialsList() {
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayers).visibility = View.VISIBLE
        selectionAdapter = null
        tournamentOfficialAdapterKt = TournamentOfficialAdapterKt(
            R.layout.raw_team_data_grid_activity,
            matchOfficials,
            requireActivity(),
            false
        )
        // Passes the logged-in user's id as a string, for the adapter to compare against the
        // listed officials.
        tournamentOfficialAdapterKt?.loggedInKey =
            NorviRex.getInstance()!!.currentUser.userId.toString()
        // Lays officials out in three vertical columns, unlike the single-column player list.
        val layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayers).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayers).adapter =
            tournamentOfficialAdapterKt
    }

    /**
     * Returns silently when no user is logged in, because the request needs that user's country
     * code.
     */
    private fun fetchPlayerByMobile() {
        if (NorviRex.getInstance()!!.currentUser == null) {
            return
        }
        requireView().findViewById<TextView>(R.id.tvError).visibility = View.GONE
        // The spinner is kept in a local for this callback and in searchProgress for onStop, so
        // both paths can hide it.
        val dialog = Utils.showProgress(activity, true)
        searchProgress = dialog
        // Sends the field text as typed, without trimming, even though the length check trims it.
        val call = NorviRex.apiService.getPlayerProfileByMobile(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2,
            NorviRex.getInstance().currentUser.countryCode,
            "${requireView().findViewById<EditText>(R.id.edtNumber).text}"
        )
        ApiCallManager.enqueue("getPlayerProfileByMobile", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The spinner is hidden before the isAdded check, so it is dismissed even when the
                // fragment has gone.
                Utils.hideProgress(dialog)
                if (!isAdded) return

                if (err != null) {
                    Logger.d("getPlayerProfileByMobile err $err")
                    requireView().findViewById<TextView>(R.id.tvError).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvError).text = err.message
                    return
                }

                val data = response!!.data as JsonObject

                Logger.d("getPlayerProfileByMobile JSON $data")
                try {
                    val jsonObject = JSONObject(data.toString())
                    // Replaces player only after the JSON parses. btnChange is revealed only at
                    // the end of this try block, so a parse error leaves it hidden.
                    player = Player(jsonObject, true)

                    requireView().findViewById<CardView>(R.id.cardPlayerInfo).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvPlayerName).text = player?.name
                    requireView().findViewById<TextView>(R.id.tvNewScorerName).text = player?.name
                    // A missing photo puts the placeholder in both the search card and the
                    // confirmation slot, keeping the two in step.
                    if (player?.photo == null) {
                        requireView().findViewById<CircleImageView>(R.id.imgPlayer)
                            .setImageResource(R.drawable.ic_placeholder_player)
                        requireView().findViewById<SquaredImageView>(R.id.imgNewScorer)
                            .setImageResource(R.drawable.ic_placeholder_player)

                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            player?.photo,
                            requireView().findViewById<CircleImageView>(
                                R.id.imgPlayer
                            ),
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                        Utils.setImageFromUrl(
                            activity,
                            player?.photo,
                            requireView().findViewById<SquaredImageView>(
                                R.id.imgNewScorer
                            ),
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }
                    requireView().findViewById<Button>(R.id.btnChange).visibility = View.VISIBLE

                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }


    /**
     * Writes the same error text for both failures and returns false without starting a search.
     */
    private fun isPhoneNumberValid(): Boolean {
        if (!Utils.isEmpty(requireView().findViewById<EditText>(R.id.edtNumber))) {
            requireView().findViewById<TextView>(R.id.tvError)
                .text = getString(R.string.error_enter_full_phone_number)
            requireView().findViewById<TextView>(R.id.tvError).visibility = View.VISIBLE
            return false
        }

        // Trims characters up to and including space, then requires minLength ≤ length ≤
        // maxLength. With the defaults of 10 and 10, " 1234567890 " trims to 10 and passes, while
        // a 9-character entry fails and the focus returns to the field.
        return if (requireView().findViewById<EditText>(R.id.edtNumber).text!!.trim { it <= ' ' }
                .length <= maxLength &&
            requireView().findViewById<EditText>(R.id.edtNumber).text!!.trim { it <= ' ' }.length >= minLength
        ) {

            true
        } else {

            requireView().findViewById<TextView>(R.id.tvError)
                .text = getString(R.string.error_enter_full_phone_number)
            requireView().findViewById<TextView>(R.id.tvError).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.edtNumber).requestFocus()
            false
        }
    }

    /**
     * Does nothing unless the arguments contain "dialog_title". In that case match, currentUser,
     * the header texts and the phone limits all stay unset or at their defaults.
     */
    fun initFromArguments() {
        val arguments = arguments
        if (arguments != null) {
            if (arguments.containsKey("dialog_title")) {
                match = arguments.getParcelable("match")
                requireView().findViewById<TextView>(R.id.tvTitle)
                    .text = arguments.getString("dialog_title", "")
                requireView().findViewById<EditText>(R.id.edtNumber).hint =
                    getString(R.string.scorer_number)
                currentUser = NorviRex.getInstance()!!.currentUser
                requireView().findViewById<TextView>(R.id.tvDesc).text =
                    Utils.getSpanTextSingle(activity, getString(R.string.change_scorer_message, currentUser?.name),
                        currentUser?.name)
                requireView().findViewById<TextView>(R.id.tvOldScorerName).text =
                    currentUser?.name


                // A null photo gets the placeholder directly instead of a URL load.
                if (currentUser?.profilePhoto == null) {
                    requireView().findViewById<SquaredImageView>(R.id.imgOldScorer)
                        .setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        activity,
                        currentUser?.profilePhoto,
                        requireView().findViewById<SquaredImageView>(R.id.imgOldScorer),
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                }
                countryId = if (NorviRex.getInstance()!!.currentUser != null)
                    NorviRex.getInstance()!!.currentUser.countryId
                else
                    1

                val country =
                    NorviRex.getInstance()!!.localStore.getCountry(countryId)
                // With no stored country, the limits stay at the 10/10 defaults.
                if (country != null) {
                    maxLength = country.mobileMaxLength
                    minLength =
                        country.mobileMinLength
                }
                // Caps typing at maxLength characters, so in practice the upper length check
                // mostly catches surrounding whitespace.
                val maxNumberOfElements = InputFilter.LengthFilter(
                    maxLength
                )
                requireView().findViewById<EditText>(R.id.edtNumber)
                    .setFilters(arrayOf<InputFilter>(maxNumberOfElements))
            }
        }
    }

    /**
     * Loads the squads once: team A's list becomes playerDataSet and team B's is appended to it.
     * If both are empty, the load repeats on every visit. fkATeamID!! and fkBTeamID!! throw when
     * match is null.
     */
    private fun showPlayersList() {
        if (playerDataSet.size == 0) {
            playerDataSet = NorviRex.getInstance()!!.localStore.getSquadPlayersForMatch(
                match?.fkATeamID!!,
                match?.pkMatchId ?: -1,
                "",
                false
            )
            playerDataSet.addAll(
                NorviRex.getInstance()!!.localStore.getSquadPlayersForMatch(
                    match?.fkBTeamID!!,
                    match?.pkMatchId ?: -1,
                    "",
                    false
                )
            )
        }

        // Clears the officials adapter so list taps resolve to players.
        tournamentOfficialAdapterKt = null
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayers).visibility = View.VISIBLE
        selectionAdapter =
            PlayerSelectionAdapter(
                activity,
                R.layout.raw_verify_team_player,
                playerDataSet,
                true
            )
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayers).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayers).adapter =
            selectionAdapter
    }

    /**
     * Needs at least one of player or matchOfficial. On failure it shows a long toast and keeps
     * the dialog in its current step.
     */
    fun validate(): Boolean {
        if (player == null && matchOfficial == null) {
            Utils.showToast(
                activity,
                getString(R.string.select_player_or_official),
                Toast.LENGTH_LONG,
                false
            )
            return false
        }
        return true
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing after the host has saved state
     * does not throw. The dialog can then be missing after a state restore. Any exception is
     * printed and dropped.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }
}
