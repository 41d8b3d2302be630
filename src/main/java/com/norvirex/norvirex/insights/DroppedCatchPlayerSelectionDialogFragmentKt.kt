/*
 * Shows a bottom sheet where the user picks one player from a match squad and, for run-related
 * selection types, a run value from 1 to 6, then hands the choice to a listener. onCreate resolves
 * the listener from the target fragment, the parent fragment or the activity. onViewCreated reads
 * the arguments, which set the selection type, the title, the visible controls and the squad list,
 * and then wires the listeners and the player adapter. Typing in the search box swaps the adapter
 * data between the full playerDataSet and a filtered copy. Done validates the choice and sends
 * selectionType, the selected player and the runs to the listener.
 */
package com.norvirex.norvirex.insights

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.PlayerSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.PlayerSelectionAdapter
import com.norvirex.norvirex.search.RunSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.dialog_dropped_catch_player_selection.*

class DroppedCatchPlayerSelectionDialogFragmentKt : BottomSheetDialogFragment() {

    // Resolved once in onCreate and called only from onDoneClick.
    private var selectionListener: PlayerSelectionListener? = null
    internal var selectionAdapter: PlayerSelectionAdapter? = null
    internal var runSelectionAdapter: RunSelectionAdapter? = null
    // Master list that search filters read from and never overwrite. readArguments replaces it
    // with the squad from the local store, and onLoadMoreClick appends to it.
    internal var playerDataSet: ArrayList<Player>? = ArrayList()
    // Run choices are kept as strings and parsed to Int only when Done is pressed.
    internal var runsDataSet: ArrayList<String> = ArrayList()

    // Sent to the listener and checked by validate. readArguments sets it from "filterType", and
    // the radio group may later switch it between "runs_missed" and "runs_saved".
    var selectionType: String? = "dropped_catch" // dropped_catch

    // Stays 0 when the "teamId" argument is absent, and 0 is then passed to the local-store
    // queries.
    private var teamId: Int? = 0
    private var matchId: Int? = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_dropped_catch_player_selection, container, false)
    }

    // readArguments must run before setupPlayerAdapter because it replaces playerDataSet, and the
    // adapter is built on whatever list that field holds at that moment.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Custom initialization
        readArguments()
        setupListeners()
        setupPlayerAdapter()
    }

    override fun onStop() {
        // Cancel APIs
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    // Checks the target fragment first, then the parent fragment, then the activity. The first
    // non-null one must implement PlayerSelectionListener, otherwise the cast error is rethrown
    // here during creation instead of surfacing later on Done.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        try {
            selectionListener = if (targetFragment != null) {
                targetFragment as PlayerSelectionListener
            } else if (parentFragment != null) {
                parentFragment as PlayerSelectionListener
            } else {
                activity as PlayerSelectionListener
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    private fun setupListeners() {
        // Setup listeners

        btnCancel.setOnClickListener {
            onCancelClick(it)
        }
        btnDone.setOnClickListener {
            onDoneClick(it)
        }

        ivCross.setOnClickListener {
            onClearSearchClick(it)
        }

        // Re-filters on every change and hides the keyboard once the field becomes empty.
        edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (Utils.isEmptyString(edSearch.text?.toString())) {
                    Utils.hideKeyboard(activity, edSearch)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSearchResults()
            }
        })

        // Tapping a player marks it selected in the adapter and shows the run row and the run
        // list.
        rvSelectedPlayer.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectionAdapter?.selectPlayer(position)

                lnrRunsMissedSaved.visibility = View.VISIBLE
                recyclerviewRuns.visibility = View.VISIBLE
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {

                }
            }
        })

        recyclerviewRuns.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The chosen run string is read back as selectedRun in validate and onDoneClick.
                runSelectionAdapter?.setSelection(position)
            }
        })

        runsDataSet.add("1")
        runsDataSet.add("2")
        runsDataSet.add("3")
        runsDataSet.add("4")
        runsDataSet.add("5")
        runsDataSet.add("6")

        // Run values sit in a separate adapter so a run choice is kept independently of the player
        // selection.
        runSelectionAdapter = RunSelectionAdapter(activity, R.layout.raw_select_run_scoring, runsDataSet)
        recyclerviewRuns.adapter = runSelectionAdapter


        tvLoadMore.setOnClickListener {
            onLoadMoreClick(it)

        }
    }

    private fun setupPlayerAdapter() {
        // Setup item adapter / data

        selectionAdapter = PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, playerDataSet, true)
        rvSelectedPlayer.layoutManager = LinearLayoutManager(activity)
        rvSelectedPlayer.adapter = selectionAdapter
    }

    // A non-empty query shows the filtered copy plus the clear icon. An empty query restores the
    // full list and hides the icon.
    private fun updateSearchResults() {
        if (selectionAdapter != null) {
            if (edSearch.text.toString().length > 0) {
                selectionAdapter?.setNewData(getFilteredData())
                ivCross.visibility = View.VISIBLE
            } else {
                selectionAdapter?.setNewData(playerDataSet)
                ivCross.visibility = View.GONE
            }
        }
    }

    // Keeps players whose lowercased name contains the lowercased query. For example, names
    // "ALPHA" and "Bravo" with query "al" keep only "ALPHA". If the adapter is null or the list is
    // empty, it returns playerDataSet itself rather than a copy.
    fun getFilteredData(): ArrayList<Player>? {
        if (selectionAdapter != null) {
            if (playerDataSet!!.size > 0) {

                // Filter data from list
                val iter: ArrayList<Player> = ArrayList()

                for (i in 0 until playerDataSet!!.size) {
                    // filter from contain string contains name

                    val name = playerDataSet!!.get(i).name.toLowerCase()
                    if (name.contains(edSearch.text!!.toString().toLowerCase())) {
                        iter.add(playerDataSet!!.get(i))
                    }
                }
                return iter
                // Return filtered list
            }
        }

        return playerDataSet
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Needs both "dialog_title" and "filterType". Without them nothing here runs, selectionType
    // stays "dropped_catch" and playerDataSet stays empty. It must run after the view exists
    // because it uses requireView and the layout's views.
    private fun readArguments() {
        if (arguments != null && requireArguments().containsKey("dialog_title") && requireArguments().containsKey("filterType")) {
            selectionType = requireArguments().getString("filterType")


            (requireView().findViewById<View>(R.id.tvTitle) as TextView?)!!.text = requireArguments().getString("dialog_title", "")

            when (selectionType) {
                "runs_saved_missed", "runs_saved", "runs_missed" -> {
                    rgSavedOrMissed.visibility = View.VISIBLE
                    rgSavedOrMissed.setOnCheckedChangeListener { group, checkedId ->
                        when (checkedId) {
                            R.id.rbMissed -> {
                                selectionType = "runs_missed"
                            }
                            R.id.rbSaved -> {
                                selectionType = "runs_saved"
                            }
                        }
                    }
                    // The combined type "runs_saved_missed" starts with Missed checked, and
                    // "runs_saved" starts with Saved checked.
                    rbMissed.isChecked = selectionType == "runs_missed" || selectionType == "runs_saved_missed"
                    rbSaved.isChecked = selectionType == "runs_saved"
                }
                else -> {
                    // Any other type hides the run controls and the Saved option and fixes Missed
                    // as checked.
                    lnrRunsMissedSaved.visibility = View.GONE
                    recyclerviewRuns.visibility = View.GONE
                    rbMissed.isChecked = true
                    rbSaved.visibility = View.GONE
                }
            }
            // A missing "match_id" reads as 0 from the Bundle. The -1 fallback below applies only
            // when that value is null.
            teamId = if (arguments!!.containsKey("teamId")) {
                arguments?.getInt("teamId")
            } else 0
            matchId = arguments?.getInt("match_id")
            playerDataSet = NorviRex.getInstance().localStore.getSquadPlayersForMatch(teamId!!, matchId ?: -1, "", false)
        }
    }

    fun deleteTeamConfirmation(trackerId: Int?) {
        val confirmDialog = DialogInterface.OnClickListener { di, rowId -> onConfirmDialogClick(di, rowId) }
        Utils.showAlert(activity, getString(R.string.remove), getString(R.string.alert_msg_confirmed_remove_device), "YES", "NO", confirmDialog, true)
    }

    private fun onConfirmDialogClick(di: DialogInterface, rowId: Int) {
        when (rowId) {
            DialogInterface.BUTTON_POSITIVE -> {
                di.dismiss()
            }
            DialogInterface.BUTTON_NEGATIVE -> di.dismiss()
        }
    }

    // With no run chosen, runs is 0. A chosen "4" gives 4. For the run types, validate has already
    // required a run, so 0 reaches the listener only for other types.
    private fun onDoneClick(view: View?) {
        if (validate()) {
            Utils.hideKeyboard(activity, edSearch)
            // No selected run counts as zero runs
            val runs = if (runSelectionAdapter?.selectedRun.isNullOrEmpty()) 0 else runSelectionAdapter?.selectedRun?.toIntOrNull()
            selectionListener?.onPlayerSelect(selectionType, selectionAdapter?.selectedPlayer, runs)
            dialog!!.dismiss()
        }
    }

    // Checks the player first, so only one toast shows at a time. The run requirement applies only
    // to the three run types.
    fun validate(): Boolean {
        if (selectionAdapter?.selectedPlayer == null) {
            Utils.showToast(activity, getString(R.string.select_player_face_off), Toast.LENGTH_LONG, false)
            return false
        } else if ((selectionType == "runs_saved" || selectionType == "runs_missed" || selectionType == "runs_saved_missed") && runSelectionAdapter?.selectedRun.isNullOrBlank()) {
            Utils.showToast(activity, getString(R.string.please_enter_runs_saved_missed), Toast.LENGTH_LONG, false)
            return false
        }

        return true
    }

    // Closes the sheet without calling the listener.
    private fun onCancelClick(view: View?) {
        dialog!!.dismiss()
    }

    // Clearing the text fires the TextWatcher, which restores the full list and hides the clear
    // icon.
    private fun onClearSearchClick(view: View?) {
        edSearch.setText("")
        if (Utils.isEmptyString(edSearch.text!!.toString())) {
            Utils.hideKeyboard(activity, edSearch)
        }
    }

    // Builds a comma-separated string of the current player ids, so ids 11, 12 and 15 give
    // "11,12,15" and an empty list gives "". It then fetches the other players for teamId, tags
    // each one as a substitute and appends them to playerDataSet.
    private fun onLoadMoreClick(view: View?) {

        viewSearch.visibility = View.VISIBLE


        var ids: String? = ""
        for (i in playerDataSet!!.indices) {
            ids = if (i == playerDataSet!!.size - 1) {
                ids + playerDataSet?.get(i)?.pkPlayerId
            } else {
                ids + playerDataSet?.get(i)?.pkPlayerId + ","
            }
        }

        val playersList =
            NorviRex.getInstance().localStore.getPlayersExcluding(teamId!!, ids)

        for (i in playersList.indices) {
            playersList[i].isSubstitute = true // tag as sub in list
            playerDataSet?.add(playersList[i])
        }

        // Hiding the button means the extra players are loaded at most once per view.
        tvLoadMore.visibility = View.GONE

        selectionAdapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Returns an instance with no arguments, so the caller must set "dialog_title" and
         * "filterType" for readArguments to do anything.
         */
        fun newInstance(): DroppedCatchPlayerSelectionDialogFragmentKt {
            return DroppedCatchPlayerSelectionDialogFragmentKt()
        }
    }

    // Commits with state loss allowed so that showing the sheet after the host has saved its state
    // does not throw. Any other exception is printed, and the sheet is then not shown.
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
