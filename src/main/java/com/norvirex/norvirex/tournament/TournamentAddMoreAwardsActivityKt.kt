/*
 * Lets the user pick a tournament award from a spinner and a tournament player from a search list,
 * then hands the player back to the caller as an activity result with the award fields filled in.
 * An existing award mapping is instead sent to the server first. onCreate reads the tournament id
 * and an optional player to edit, wires the listeners and requests the award list.
 * AwardListCallback fills awardList and calls setupAwardSpinner, which builds the spinner and, in
 * edit mode, seeds the form. Typing in the player field is debounced by SearchTextWatcher before
 * searchPlayers runs, and later pages arrive through onLoadMoreRequested. The add button validates
 * and then calls either updateAward or returnSelectedPlayer, which share awardId, playerId and
 * selectedPlayer.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.UpdateTournamentAwardRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.AwardListModel
import com.norvirex.norvirex.model.Player
import app.binding.AddMoreAwardsBinding
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import org.json.JSONArray
import utils.AppUtils
import utils.ToastUtils

/**
 * Acts as the click listener for ivClear and btnAddAward and as the load-more listener for the
 * search result adapter.
 */
class TournamentAddMoreAwardsActivityKt : BaseActivity(), View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var binding: AddMoreAwardsBinding
    /**
     * Appended to by AwardListCallback and never cleared, and onRestart reloads only while it is
     * empty, so that path does not add the entries twice.
     */
    var awardList: ArrayList<AwardListModel> = ArrayList()
    /**
     * Set to each parsed award in turn while the list loads, so afterwards it holds the last award
     * of the response.
     */
    var selectedAward: AwardListModel? = null
    /**
     * tournamentAwardId of the chosen award: it starts at the first list entry and is then
     * overwritten by edit mode and by each spinner selection.
     */
    var awardId = 0
    var tournamentId = 0
    /**
     * 0 means no player is chosen, and validateInput rejects a save in that state.
     */
    var playerId = 0
    private var searchText = ""
    var selectedPlayer: Player? = null
    /**
     * True only when the intent carries the "filter_data_list" extra; setupAwardSpinner reads it
     * when the award list arrives.
     */
    var isEditMode = false
    /**
     * Last successful search response; its page info decides whether onLoadMoreRequested asks for
     * another page and which cursor it sends.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * False while a search call is in flight and true after any response. A fresh search resets it
     * to false first, so searchPlayers shows the full progress bar, while a load-more call finds
     * it true and does not.
     */
    private var canLoadMore = false
    private var isSearchInProgress = false
    /**
     * Null means the next search response starts a new list with a new adapter; otherwise the
     * response is appended as a further page.
     */
    private var playerAdapter: TournamentAddMoreAwardsAdapterKt? = null
    val playerList: ArrayList<Player> = ArrayList()
    /**
     * Player passed in for editing; its award id, award text, name, player id and mapping id seed
     * the form.
     */
    private var editingPlayer: Player? = null
    /**
     * Kept so onStop can close the award-list progress dialog.
     */
    private var awardListDialog: Dialog? = null

    companion object {
        /**
         * Shows the clear icon while the field has text and debounces searches. Each edit cancels
         * the pending task and schedules a new one 1500 ms later, so only the last edit of a burst
         * triggers a search.
         */
        private class SearchTextWatcher(private val binding: AddMoreAwardsBinding,
                                        private val activity: TournamentAddMoreAwardsActivityKt
        ) : TextWatcher {
            /**
             * A cancelled Timer cannot schedule again, so afterTextChanged replaces it after each
             * cancel.
             */
            private var debounceTimer = Timer()
            private val delayMillis: Long = 1500

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Logger.debug("OnTextChanged --> ${s.toString().length}")
                if (s.isNotEmpty()) {
                    binding.ivClear.visibility = View.VISIBLE
                } else {
                    binding.ivClear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
                debounceTimer.cancel()
                debounceTimer = Timer()
                // The progress bar appears at once for two or more characters. A task is still
                // scheduled for shorter text, but applySearch ignores it: typing "Al" and pausing
                // searches, while "A" does nothing.
                if (s.length > 1) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.rvSearchResult.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.GONE
                }
                debounceTimer.schedule(
                    SearchDebounceTask(activity, s, binding),
                    delayMillis
                )
            }

            // Starts a fresh player search once typing has paused
            private class SearchDebounceTask(
                private val activity: TournamentAddMoreAwardsActivityKt,
                private val s: Editable,
                private val binding: AddMoreAwardsBinding
            ) :
                TimerTask() {

                /**
                 * Resets paging state and drops the adapter so that searchPlayers starts from page
                 * one. The length check reads the live Editable when the task runs, not the text
                 * at the time it was scheduled.
                 */
                private fun applySearch(
                    s: Editable,
                    activity: TournamentAddMoreAwardsActivityKt,
                    binding: AddMoreAwardsBinding
                ) {
                    if (s.length > 1) {
                        // Stored on the activity because searchPlayers sends it for the first page
                        // and for every later page.
                        activity.searchText = binding.etPlayerName.text.toString()
                        activity.playerAdapter?.notifyDataSetChanged()
                        activity.isSearchInProgress = false
                        activity.canLoadMore = false
                        // With the adapter null, the next response builds a new list instead of
                        // appending to the previous search's results.
                        activity.playerAdapter = null
                        // A null page and datetime request the first page.
                        activity.searchPlayers(null, null)
                    }
                }

                /**
                 * TimerTask runs on the Timer's background thread, so the view and state changes
                 * are posted to the UI thread.
                 */
                override fun run() {
                    activity.runOnUiThread {
                        applySearch(s, activity, binding)
                    }
                }
            }
        }

        /**
         * Closes the progress dialog and shows a toast on error. On success it parses the response
         * into awardList and builds the spinner; if parsing throws, the exception is printed and
         * the spinner is not set up.
         */
        private class AwardListCallback(
            private val dialog: Dialog,
            private val activity: TournamentAddMoreAwardsActivityKt
        ) :
            ApiCallback() {

            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                AppUtils.dismissDialog(dialog)
                if (errorResponse != null) {
                    Logger.debug("err $errorResponse")
                    ToastUtils.showError(activity, errorResponse.message)
                    return
                }
                try {
                    // The data is parsed as a JSON array of award objects, and optInt and
                    // optString give 0 and "" for missing keys.
                    val jArray = JSONArray(response!!.data.toString())
                    Logger.debug("JSON DATA:$jArray")
                    for (i in 0 until jArray.length()) {
                        activity.selectedAward = AwardListModel().apply {
                            tournamentAwardId = jArray.optJSONObject(i).optInt("tournament_award_id")
                            awardType = jArray.optJSONObject(i).optString("award_type")
                            awardText = jArray.optJSONObject(i).optString("award_text")
                            description = jArray.optJSONObject(i).optString("description")
                        }
                        activity.awardList.add(activity.selectedAward!!)
                    }

                    // Must run after the loop, since setupAwardSpinner reads awardList for both
                    // the items and the default awardId.
                    activity.setupAwardSpinner()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Handles the edit response. On success it copies the form's award fields onto the player,
         * shows the server message and returns the player as RESULT_OK under "extra_player" before
         * finishing. mappingId is the one sent by updateAward.
         */
        private class UpdateAwardCallback(
            private val dialog: Dialog,
            private val activity: TournamentAddMoreAwardsActivityKt,
            private val mappingId: Int
        ) :
            ApiCallback() {

            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                AppUtils.dismissDialog(dialog)
                if (errorResponse != null) {
                    Logger.debug("err $errorResponse")
                    ToastUtils.showError(activity, errorResponse.message)
                    return
                }
                try {
                    val jObject = response!!.jsonObject
                    Logger.debug("JSON DATA:$jObject")

                    // If no player was picked in this session, the player being edited is
                    // returned with the updated award fields.
                    val player = activity.selectedPlayer ?: activity.editingPlayer
                    player?.apply {
                        tournamentId = activity.tournamentId
                        tournamentAwardId = activity.awardId
                        tournamentAwardMappingId = mappingId
                        pkPlayerId = activity.playerId
                        // The award text is read from the field when the response arrives, which
                        // is the same field updateAward sent.
                        awardText = activity.binding.etAwardName.text.toString()
                    }

                    val message = jObject.optString("message")
                    ToastUtils.showSuccessToast(activity, message)

                    val returnIntent = Intent()
                    returnIntent.putExtra("extra_player", player)
                    activity.setResult(Activity.RESULT_OK, returnIntent)
                    activity.finish()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Edit mode is decided before loadAwardList because setupAwardSpinner reads isEditMode and
     * editingPlayer once the list arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddMoreAwardsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.btn_add_awards)

        // Falls back to 0 when the extra or the extras bundle is missing.
        tournamentId = intent.extras?.getInt("tournament_id", 0) ?: 0

        if (intent.hasExtra("filter_data_list")) {
            editingPlayer = intent.extras?.getParcelable("filter_data_list")
            Logger.debug("Id Is:${editingPlayer?.awardText}")
            isEditMode = true
        }

        setupListeners()
        loadAwardList()
    }

    private fun setupListeners() {
        binding.apply {
            ivClear.setOnClickListener(this@TournamentAddMoreAwardsActivityKt)
            btnAddAward.setOnClickListener(this@TournamentAddMoreAwardsActivityKt)

            etPlayerName.addTextChangedListener(
                SearchTextWatcher(binding, this@TournamentAddMoreAwardsActivityKt)
            )

            rvSearchResult.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    i: Int
                ) {
                    // A tap counts only if the adapter has rows and the index is not negative. The
                    // player's pkPlayerId becomes playerId, which lets validateInput pass, and the
                    // button is shown in the active colors that the ivClear click turns back to
                    // grey.
                    val data = adapter?.data
                    if (data != null && data.size > 0) {
                        if (i >= 0) {
                            playerAdapter?.setSelectedPosition(i)
                            selectedPlayer = playerAdapter?.data!![i] as Player
                            Logger.debug("Player ID is:${selectedPlayer!!.pkPlayerId}")
                            playerId = selectedPlayer!!.pkPlayerId
                            binding.btnAddAward.visibility = View.VISIBLE
                            binding.btnAddAward.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@TournamentAddMoreAwardsActivityKt,
                                    R.color.win_team
                                )
                            )
                            binding.btnAddAward.setTextColor(
                                ContextCompat.getColor(
                                    this@TournamentAddMoreAwardsActivityKt,
                                    R.color.white
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Tags the call "get-award-list" so that onStop can cancel it, and keeps the dialog for the
     * same reason.
     */
    private fun loadAwardList() {
        val dialog = AppUtils.showProgressDialog(this, true)
        awardListDialog = dialog
        val call = NorviRex.apiService.getAwardList(
            AppUtils.getDeviceId(this@TournamentAddMoreAwardsActivityKt),
            NorviRex.getInstance().accessToken2
        )
        ApiClient.enqueue(
            "get-award-list",
            call,
            AwardListCallback(dialog, this)
        )
    }

    /**
     * Spinner items are the award texts in awardList order, so spinner position i corresponds to
     * awardList[i].
     */
    private fun setupAwardSpinner() {
        val itemList: ArrayList<String?> = arrayListOf()
        for (i in 0 until awardList.size) {
            itemList.add(awardList[i].awardText)
            Logger.debug("Data is:${awardList[i].awardText}")
        }

        val adapter = ArrayAdapter(this, R.layout.raw_spinner_item_chart, itemList)
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerAwardType.adapter = adapter

        // An empty list leaves awardId at its previous value, 0 on first load.
        if (awardList.size > 0) {
            awardId = awardList[0].tournamentAwardId
        }

        // For example, with award ids [5, 8, 12] and an edited player whose award id is 8,
        // editIndex is 1 and the spinner shows the second entry. If no id matches, the spinner
        // stays at position 0, but awardId is still set to the edited id.
        if (isEditMode) {
            // The spinner position is the index in awardList of the award with the edited id.
            val editIndex = awardList.indexOfFirst { it.tournamentAwardId == editingPlayer!!.tournamentAwardId }
            if (editIndex >= 0) {
                binding.spinnerAwardType.setSelection(editIndex)
            }
            awardId = editingPlayer?.tournamentAwardId!!
            binding.etAwardName.setText(editingPlayer?.awardText)
            binding.etPlayerName.setText(editingPlayer?.playerName)
            playerId = editingPlayer?.pkPlayerId!!

            binding.btnAddAward.text = getString(R.string.title_update)
            binding.btnAddAward.setBackgroundColor(
                ContextCompat.getColor(this, R.color.win_team)
            )
            binding.btnAddAward.setTextColor(
                ContextCompat.getColor(this, R.color.white)
            )
        }

        // Looks up the selected text in awardList ignoring case and sets awardId from the match.
        // When several entries share a text, the last match wins. The "Other" check compares
        // exactly. For "Other", the custom name field is shown and cleared, except in edit mode.
        // For any other award the field is hidden and filled with the award text, so etAwardName
        // holds the name that is sent or returned.
        binding.spinnerAwardType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        for (i in 0 until awardList.size) {
                            if (binding.spinnerAwardType.selectedItem.toString().equals(
                                    awardList[i].awardText, true
                                )
                            ) {
                                awardId = awardList[i].tournamentAwardId
                                if (binding.spinnerAwardType.selectedItem.toString() == "Other") {
                                    AppUtils.showView(binding.tilAwardName)
                                    if (!isEditMode) {
                                        binding.etAwardName.setText("")
                                    }
                                } else {
                                    AppUtils.hideView(binding.tilAwardName)
                                    binding.etAwardName.setText(awardList[i].awardText)
                                }
                            }
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
    }

    /**
     * nextPage and datetime are null for a fresh search and come from lastResponse.page for later
     * pages. canLoadMore is set to false for the length of the call, so onLoadMoreRequested cannot
     * start a second page request meanwhile.
     */
    private fun searchPlayers(nextPage: Long?, datetime: Long?) {
        if (!canLoadMore) {
            binding.progressBar.visibility = View.VISIBLE
        }
        canLoadMore = false
        val call = NorviRex.apiService.searchTournamentPlayers(
            AppUtils.getDeviceId(this@TournamentAddMoreAwardsActivityKt),
            NorviRex.getInstance().accessToken2,
            tournamentId,
            searchText,
            nextPage, datetime
        )
        ApiClient.enqueue(
            "search-tournament-players",
            call,
            object : ApiCallback() {

                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    // Every response hides the progress bar. On error canLoadMore is restored so
                    // that a later load-more can retry, and the result list is hidden.
                    binding.progressBar.visibility = View.GONE
                    binding.rvSearchResult.visibility = View.VISIBLE
                    if (errorResponse != null) {
                        canLoadMore = true
                        Logger.error("searchTournamentPlayer Error:$errorResponse")
                        ToastUtils.showError(
                            this@TournamentAddMoreAwardsActivityKt,
                            errorResponse.message
                        )
                        binding.rvSearchResult.visibility = View.GONE
                    } else {
                        // Set before parsing, so its page info is used even if parsing the data
                        // throws.
                        lastResponse = response
                        try {
                            val jsonArray = JSONArray(response!!.data.toString())
                            Logger.debug("searchPlayer:$jsonArray")

                            val resultList: ArrayList<Player> = ArrayList()

                            for (index in 0 until jsonArray.length()) {
                                val item = jsonArray.getJSONObject(index)
                                resultList.add(Player(item, 0))
                            }

                            // The first page creates the layout manager, the adapter and the
                            // load-more registration, while later pages are appended and marked
                            // complete. In both branches a response without page info ends
                            // load-more, so no further page is requested.
                            if (playerAdapter == null) {
                                playerList.addAll(resultList)
                                binding.rvSearchResult.layoutManager =
                                    LinearLayoutManager(
                                        this@TournamentAddMoreAwardsActivityKt,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                playerAdapter = TournamentAddMoreAwardsAdapterKt(
                                    R.layout.raw_select_player_for_award,
                                    resultList,
                                    this@TournamentAddMoreAwardsActivityKt
                                )
                                binding.rvSearchResult.adapter = playerAdapter
                                playerAdapter?.setOnLoadMoreListener(
                                    this@TournamentAddMoreAwardsActivityKt,
                                    binding.rvSearchResult
                                )
                                if (lastResponse != null) {
                                    if (!lastResponse!!.hasPage()) {
                                        playerAdapter?.loadMoreEnd(true)
                                    }
                                }
                            } else {
                                playerAdapter?.addData(resultList)
                                playerAdapter?.loadMoreComplete()
                                if (lastResponse != null) {
                                    if (!lastResponse!!.hasPage()) {
                                        playerAdapter?.loadMoreEnd(true)
                                    }
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Runs after the try whether or not parsing succeeded, so load-more is not
                        // left blocked.
                        isSearchInProgress = false
                        canLoadMore = true
                    }
                }
            })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ivClear -> {
                binding.etPlayerName.setText("")
                binding.ivClear.visibility = View.GONE
                // Clearing the search keeps awardList, which the spinner listener matches against.
                // Resetting playerId to 0 makes validateInput reject a save until another player
                // is chosen.
                playerId = 0
                selectedPlayer = null
                binding.btnAddAward.visibility = View.GONE
                binding.rvSearchResult.visibility = View.GONE
                binding.btnAddAward.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_72797f
                    )
                )
                binding.btnAddAward.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white_60_opacity
                    )
                )
                Logger.debug("array list size:${awardList.size}")
            }

            R.id.btnAddAward -> {
                if (!validateInput()) {
                    return
                }
                AppUtils.hideKeyboard(this)

                // Elvis binds tighter than >, so a null or 0 mapping id goes to
                // returnSelectedPlayer. Only an edit of a mapping id of 1 or more goes to the
                // server.
                if (isEditMode && editingPlayer?.tournamentAwardMappingId ?: 0 > 0) {
                    val mappingId = editingPlayer?.tournamentAwardMappingId
                    updateAward(mappingId!!)
                } else {
                    returnSelectedPlayer()
                }
            }
        }
    }

    /**
     * Checks the award name before the player, so only the first missing input is reported.
     */
    private fun validateInput(): Boolean {
        if (AppUtils.isEmptyString(binding.etAwardName.text.toString())) {
            ToastUtils.showError(this, getString(R.string.error_select_award_name))
            return false
        } else if (playerId == 0) {
            ToastUtils.showError(this, getString(R.string.error_select_player))
            return false
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AppUtils.hideKeyboard(this)
        AppUtils.finishActivity(this)
    }

    /**
     * When an action bar exists, the title is wrapped in a SpannableString and passed to the
     * action bar and to AppUtils.setActionBarTitle; otherwise the default behavior applies.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val subtitle = SpannableString(title)
            subtitle.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                subtitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = subtitle
            AppUtils.setActionBarTitle(subtitle.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Cancels all three tagged calls so that no callback acts on a stopped screen.
     */
    override fun onStop() {
        super.onStop()
        ApiClient.cancel("search-tournament-players")
        ApiClient.cancel("get-award-list")
        // A cancelled call never reaches its callback, so its dialog is closed here; onRestart
        // asks for the list again.
        AppUtils.dismissDialog(awardListDialog)
        ApiClient.cancel("set-tournament-award")
    }

    /**
     * Reloads the awards only when none arrived before the stop, for example because the list call
     * was cancelled in onStop.
     */
    override fun onRestart() {
        super.onRestart()
        if (awardList.isEmpty()) {
            loadAwardList()
        }
    }

    /**
     * In add mode, playerId is only set together with selectedPlayer and cleared with it, so
     * passing validateInput means selectedPlayer is set. In edit mode the edited player is used
     * when no new one was picked. Unlike UpdateAwardCallback, this sets neither the mapping id nor
     * pkPlayerId.
     */
    private fun returnSelectedPlayer() {
        val player = if (isEditMode) {
            selectedPlayer ?: editingPlayer!!
        } else {
            selectedPlayer!!
        }
        player.tournamentId = tournamentId
        player.tournamentAwardId = awardId
        player.awardText = binding.etAwardName.text.toString()

        val returnIntent = Intent()
        returnIntent.putExtra("extra_player", player)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Requests the next page only when no search is in flight and the last response reports a next
     * page, passing its nextPage and datetime as the cursor.
     */
    override fun onLoadMoreRequested() {
        if (canLoadMore && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            searchPlayers(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
        } else {
            // No further page: end the load-more state after a short delay
            Handler().postDelayed({ endLoadMore() }, 1500)
        }
    }

    /**
     * Skipped while a search call is in flight, because that call sets canLoadMore to false until
     * it responds.
     */
    private fun endLoadMore() {
        if (canLoadMore) {
            playerAdapter?.loadMoreEnd(true)
        }
    }

    /**
     * Sends the tournament id, mapping id, award id, player id and award name under the tag
     * "set-tournament-award", which onStop cancels. UpdateAwardCallback closes the dialog and
     * finishes the activity on success.
     */
    private fun updateAward(mappingId: Int) {
        val dialog = AppUtils.showProgressDialog(this, true)
        val request = UpdateTournamentAwardRequestKt(
            tournamentId, mappingId, awardId, playerId, binding.etAwardName.text.toString()
        )
        val call = NorviRex.apiService.editTournamentAward(
            AppUtils.getDeviceId(this@TournamentAddMoreAwardsActivityKt),
            NorviRex.getInstance().accessToken2, request
        )
        ApiClient.enqueue(
            "set-tournament-award",
            call,
            UpdateAwardCallback(
                dialog, this, mappingId
            )
        )
    }
}
