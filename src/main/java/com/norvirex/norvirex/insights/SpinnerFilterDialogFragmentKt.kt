/*
 * A dialog for filtering match chart data. The user picks an innings option from a spinner, then
 * one batsman and one bowler from two lists, and the choice is sent back to the target fragment
 * through AnalysisFilterPlayer. onViewCreated reads the fragment arguments: the title, the
 * WagonWheelData, the preset innings index and the preset player ids. It then builds the spinner
 * labels with setupInningsOptions, selects the preset index and calls populatePlayers.
 * populatePlayers fills teamAPlayer for rvBatsman and teamBPlayer for rvBowler, each starting with
 * an "All players" row whose id is -1, and it runs again whenever the spinner changes.
 */
package com.norvirex.norvirex.insights

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.spinner.MaterialSpinner
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.filter.FilterAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PaymentDetails
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.WagonWheelData
import com.norvirex.norvirex.scorecard.FilterPlayerAdapterKt

class SpinnerFilterDialogFragmentKt: DialogFragment() {
    private var batsmanAdapter: FilterPlayerAdapterKt? = null
    private var bowlerAdapter: FilterPlayerAdapterKt? = null
    /**
     * Spinner index to preselect; it is applied in onViewCreated before the player lists are first
     * built.
     */
    internal var defaultInning: Int = 0
    internal var paymentDetails: PaymentDetails? = null
    private var filterListener: AnalysisFilterPlayer? = null
    internal var filterGraphData: WagonWheelData? = null
    internal var title: String = ""
    internal var filterType: String = ""
    /**
     * Player id preselected in the batsman list, compared as a string. -1 matches the "All
     * players" row, and populatePlayers resets it to -1 for both-teams options.
     */
    internal var batId: Int = -1
    internal var bowlId: Int = -1
    /**
     * Backs the batsman adapter. populatePlayers clears and refills it, and Done indexes it by the
     * adapter's selected position, so the two must stay in the same order.
     */
    internal var teamAPlayer: ArrayList<FilterModel> = ArrayList()
    internal var teamBPlayer: ArrayList<FilterModel> = ArrayList()
    /**
     * Spinner labels in spinner order. Done and Cancel take their label from this list by index,
     * and setupInningsOptions only appends to it.
     */
    val list = ArrayList<String>()
    val spannableString = ArrayList<String>()

    companion object {
        fun newInstance() = SpinnerFilterDialogFragmentKt()
    }

    /**
     * Shows a YES/NO alert through Utils.showAlert. Each of the two buttons only dismisses the
     * alert.
     */
    fun deleteTeamConfirmation(trackerId: Int?) {
        Utils.showAlert(
            activity,
            getString(R.string.remove),
            getString(R.string.alert_msg_confirmed_remove_device), "YES",
            "NO", DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                    DialogInterface.BUTTON_POSITIVE -> dialog.dismiss()
                }

            }, true
        )

    }

    fun populatePlayers() {
        teamAPlayer.clear()
        teamBPlayer.clear()
        // Synthetic first row for both lists. Its id becomes the string "-1" and it is created
        // with the selected flag set to true.
        val item = PlayerDataItem(-1, -1, "All players")
        teamAPlayer.add(
            FilterModel(
                item.playerId.toString(),
                item.playerName!!,
                true
            )
        )
        teamBPlayer.add(
                FilterModel(
                        item.playerId.toString(),
                        item.playerName!!,
                        true
                )
        )

        val dataPlayers = filterGraphData?.playerData ?: ArrayList()
        // Indexes 0 and 3 are the both-teams labels built by setupInningsOptions. For those, both
        // lists keep only the "All players" row.
        if (requireView().findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex != 0 && requireView().findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex != 3) {

            for (item in dataPlayers) {
                // Indexes 1 and 4 are team A labels. Team A players go to the batsman list with
                // their batting hand, and everyone else goes to the bowler list with their bowling
                // type. For example, with teamAId 10, a player with teamId 10 named "X" and
                // battingHand "R" becomes the batsman row "X (R)".
                if (requireView().findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 1 || requireView().findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 4) {
                    // A null teamAId falls back to 0, so every player whose teamId is not 0 lands
                    // in the bowler list.
                    if (item.teamId != (filterGraphData?.matchInfo?.teamAId ?: 0)) {
                        teamBPlayer.add(
                            FilterModel(
                                item.playerId.toString(),
                                "" + item.playerName + if (!item.bowlingTypeCode.isNullOrBlank()) " (" + item.bowlingTypeCode + ")" else "",
                                false
                            )
                        )
                    } else {
                        teamAPlayer.add(
                            FilterModel(
                                item.playerId.toString(),
                                "" + item.playerName + if (!item.battingHand.isNullOrBlank()) " (" + item.battingHand + ")" else "",
                                false
                            )
                        )
                    }
                } else {
                    // Indexes 2 and 5 are team B labels, which swap the roles: team B players bat
                    // and all others bowl.
                    if (item.teamId != (filterGraphData?.matchInfo?.teamBId ?: 0)) {
                        teamBPlayer.add(
                            FilterModel(
                                item.playerId.toString(),
                                "" + item.playerName + if (!item.bowlingTypeCode.isNullOrBlank()) " (" + item.bowlingTypeCode + ")" else "",
                                false
                            )
                        )
                    } else {
                        teamAPlayer.add(
                            FilterModel(
                                item.playerId.toString(),
                                "" + item.playerName + if (!item.battingHand.isNullOrBlank()) " (" + item.battingHand + ")" else "",
                                false
                            )
                        )
                    }
                }
            }
        }else{
            // Clearing the preset ids makes the new adapters select the "All players" row.
            batId = -1
            bowlId = -1
        }

        requireView().findViewById<RecyclerView>(R.id.rvBatsman).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // A new adapter is created on every rebuild, and setSelectedId marks the row whose id
        // equals batId. activity!! throws if the fragment is detached.
        batsmanAdapter = FilterPlayerAdapterKt(R.layout.raw_add_rounds, teamAPlayer, activity!!,false)
        batsmanAdapter?.setSelectedId(batId.toString())
        requireView().findViewById<RecyclerView>(R.id.rvBatsman).adapter = batsmanAdapter
        requireView().findViewById<RecyclerView>(R.id.rvBowler)?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        bowlerAdapter = FilterPlayerAdapterKt(R.layout.raw_add_rounds, teamBPlayer, activity!!,false)
        bowlerAdapter?.setSelectedId(bowlId.toString())
        requireView().findViewById<RecyclerView>(R.id.rvBowler)?.adapter = bowlerAdapter
    }

    /**
     * Its signature matches MaterialSpinner.OnItemSelectedListener. The arguments are ignored
     * because populatePlayers reads the spinner's selectedIndex itself.
     */
    private fun onInningsSelected(spinner: MaterialSpinner, i: Int, l: Long, o: Any?) {
        populatePlayers()

    }

    /**
     * Does nothing when filterGraphData is null. Otherwise matchInfo and both team names must be
     * non-null or the !! calls throw. With inning 1 there are three labels; any other value gives
     * six, so index 3 means both teams in the 2nd innings.
     */
    fun setupInningsOptions() {
        filterGraphData?.let { wagon ->
            val matchInfo = wagon.matchInfo!!
            if (matchInfo.inning == 1) {
                list.add(getString(R.string.both_teams))
                list.add(matchInfo.teamAName!!)
                list.add(matchInfo.teamBName!!)
            } else {
                list.add(getString(R.string.both_teams)+ " 1st innings")
                list.add(matchInfo.teamAName!! + " 1st innings")
                list.add(matchInfo.teamBName!! + " 1st innings")
                list.add(getString(R.string.both_teams)+ " 2nd innings")
                list.add(matchInfo.teamAName!! + " 2nd innings")
                list.add(matchInfo.teamBName!! + " 2nd innings")
            }
            requireView().findViewById<MaterialSpinner>(R.id.spinnerInnings).setItems(list)
            requireView().findViewById<MaterialSpinner>(R.id.spinnerInnings)
                .setOnItemSelectedListener(MaterialSpinner.OnItemSelectedListener(::onInningsSelected))


            // The touch listeners are added once, but they read batsmanAdapter and bowlerAdapter
            // at click time. That way they act on whichever adapter the latest populatePlayers
            // call created. Each click toggles the tapped FilterModel in that adapter.
            requireView().findViewById<RecyclerView>(R.id.rvBatsman).addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
                ) {
                    batsmanAdapter?.let {
                        it.toggleItemSelection(
                            position,
                            adapter!!.data[position] as FilterModel
                        )
                    }
                }
            })

            requireView().findViewById<RecyclerView>(R.id.rvBowler).addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
                ) {
                    bowlerAdapter?.let {
                        it.toggleItemSelection(
                            position,
                            adapter!!.data[position] as FilterModel
                        )
                    }
                }
            })
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the DialogStyle theme with no title bar.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)

        // A null target fragment gives a null listener, and then Done and Cancel report nothing. A
        // target that does not implement AnalysisFilterPlayer fails here with a clearer message.
        try {
            filterListener = targetFragment as AnalysisFilterPlayer?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    private var filterAdapter: FilterAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window background lets the inflated layout draw its own shape. dialog!!
        // relies on the DialogFragment having created its dialog before onCreateView.
        val window = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_filter_graph_data, container)
    }

    override fun onStop() {
        // Asks ApiCallManager to cancel any calls registered under these two names before the
        // fragment stops.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        // Data is loaded and moreFilter shown only when both "dialog_title" and "filter_data_list"
        // are present. Bundle.getInt returns 0 for a missing key, so absent player ids become 0
        // rather than -1.
        arguments?.apply {
            if (containsKey("dialog_title")) {
                if (containsKey("filter_data_list")) {
                    title = getString("dialog_title", null)
                    filterGraphData = getParcelable("filter_data_list")
                    // The string template turns a missing filterType into the text "null".
                    filterType = "${getString("filterType")}"
                    defaultInning =(getInt("selectedFilter"))
                    batId =(getInt("selectedFilterBatId"))
                    bowlId =(getInt("selectedFilterBowlId"))

                    requireView().findViewById<LinearLayout>(R.id.moreFilter).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvTitle).setText(title)
                    requireView().findViewById<RecyclerView>(R.id.rvBatsman).setNestedScrollingEnabled(false)
                    requireView().findViewById<RecyclerView>(R.id.rvBowler).setNestedScrollingEnabled(false)


                    setupInningsOptions()
                }
            }
        }

        // Clicks on rvFilters pass the tapped position to filterAdapter.setCheckItem when
        // filterAdapter is set.
        requireView().findViewById<RecyclerView>(R.id.rvFilters)!!.addOnItemTouchListener(object :
            OnItemClickListener() {

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                }

            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                filterAdapter?.let {
                    it.setCheckItem(position)
                }
            }
        })

        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener {
            // Cancel reports spinner index 0 with "-1" for both players, so the caller falls back
            // to the first both-teams label.
            val string = SpannableString(list[0])
            filterListener?.onApplyFilter(0, "-1", "-1", filterType, string)
            dialog!!.dismiss()
        }

        requireView().findViewById<AppCompatImageButton>(R.id.btnClose).setOnClickListener {
            dialog!!.dismiss()
        }

        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener {
            val string: SpannableString
            // For both-teams options the label is the spinner text. Otherwise it reads "batsman vs
            // batsman-bowler" style, as "<batsman> vs <bowler>", and Utils.getSpanText receives
            // both names as the parts to style. A null adapter position falls back to row 0, which
            // is "All players".
            val selectedInning = requireView().findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex
            if (selectedInning == 0 || selectedInning == 3) {
                string = SpannableString(list[selectedInning])
            } else {
                spannableString.clear()
                spannableString.add(teamAPlayer[batsmanAdapter?.getSelectedPosition() ?: 0].name)
                spannableString.add(teamBPlayer[bowlerAdapter?.getSelectedPosition() ?: 0].name)
                string = Utils.getSpanText(activity, teamAPlayer[batsmanAdapter?.getSelectedPosition() ?: 0].name + " vs " + teamBPlayer[bowlerAdapter?.getSelectedPosition() ?: 0].name, spannableString)
            }
            // The ids fall back to an empty string when an adapter was never created.
            filterListener?.onApplyFilter(requireView().findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex, batsmanAdapter?.getSelectedId() ?: "", bowlerAdapter?.getSelectedId() ?: "", filterType, string)
            dialog!!.dismiss()
        }

        // This runs after setupInningsOptions so that the preset index exists in the spinner.
        // populatePlayers then builds the lists for that index.
        requireView().findViewById<MaterialSpinner>(R.id.spinnerInnings).setSelectedIndex(defaultInning)
        populatePlayers()
    }

    /**
     * Commits with commitAllowingStateLoss so that showing the dialog after the host's state has
     * been saved does not throw IllegalStateException. Any exception is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
