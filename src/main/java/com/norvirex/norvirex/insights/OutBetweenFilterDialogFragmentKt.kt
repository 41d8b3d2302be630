/*
 * Shows a filter dialog for graph data with an innings spinner and one list of bowling types, or
 * of batting hands, built from parcelable items passed in the arguments. onViewCreated reads the
 * arguments, fills the spinner through setupFilterLists, wires the buttons, applies the default
 * inning and then calls refreshBatsmanList. refreshBatsmanList rebuilds bowlingTypeData and a new
 * adapter each time the inning changes. Done and Cancel send the inning index, the selected id and
 * a title to the target fragment through onApplyFilter, then dismiss the dialog. The fields list
 * and bowlingTypeData are shared by the spinner setup, the list rebuild and the button handlers.
 */
package com.norvirex.norvirex.insights

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.spinner.MaterialSpinner
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.filter.FilterAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PaymentDetails
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.scorecard.FilterPlayerAdapterKt

import kotlinx.android.synthetic.main.dialog_filter_graph_data.view.*

class OutBetweenFilterDialogFragmentKt() : DialogFragment() {

    // Dialog heading taken from the "dialog_title" argument and shown in tvTitle.
    internal var title = ""
    // Innings choices from the "filter_data" argument; their names feed the spinner, so a spinner
    // index is a position in this list.
    internal var filterInningsData = ArrayList<FilterModel>()
    // Rows of the visible list, rebuilt by refreshBatsmanList: entry 0 is the All row with id
    // "-1", followed by each distinct type found for the current inning.
    internal var bowlingTypeData = ArrayList<FilterModel>()
    private var filterAdapter: FilterAdapter? = null
    private var batsmanAdapter: FilterPlayerAdapterKt? = null
    private var bowlerAdapter: FilterPlayerAdapterKt? = null
    private var filterListener: AnalysisFilterPlayer? = null
    // Passed back unchanged to onApplyFilter so the caller can tell which filter was applied.
    internal var filterType: String = ""
    // Spinner index applied before the first list build; 0 when the argument is missing.
    internal var defaultInning: Int = 0
    // Id pre-selected in the list; reset to -1, which matches the All row, whenever the user picks
    // another inning.
    internal var bowlingTypeId: Int = -1
    internal var bowlId: Int = -1
    // True when the "isBatsman" argument is false; wagon wheel items are then grouped by batting
    // hand instead of by bowling type.
    internal var isBattingType: Boolean = false
    internal var paymentDetails: PaymentDetails? = null
    // Mix of OutTypeGraph, OutBetweenGraph and WagonWheelDataItem objects from the arguments;
    // refreshBatsmanList requires it to be non-null.
    private var filterDataList: ArrayList<Parcelable>? = null
    // Spinner item names, appended in setupFilterLists; list[0] becomes the title when Cancel is
    // pressed or Done is pressed on spinner index 0.
    val list = ArrayList<String>()
    // Scratch list holding the single selected name passed to Utils.getSpanText when Done is
    // pressed with a specific inning.
    val spannableString = ArrayList<String>()

    companion object {
        fun newInstance(): OutBetweenFilterDialogFragmentKt {
            return OutBetweenFilterDialogFragmentKt()
        }
    }

    // Shows a remove confirmation alert whose YES and NO buttons both only close the alert.
    fun deleteTeamConfirmation(trackerId: Int?) {
        val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                DialogInterface.BUTTON_POSITIVE -> dialog.dismiss()
            }
        }
        Utils.showAlert(
            activity,
            getString(R.string.remove),
            getString(R.string.alert_msg_confirmed_remove_device),
            "YES",
            "NO",
            dialogClickListener,
            true
        )
    }

    // Rebuilds bowlingTypeData for the inning chosen in the spinner and installs a fresh adapter
    // on rvBatsman; it needs the view created and filterDataList set. Index 0 accepts items from
    // every inning, indexes 1 to 4 accept only items whose inning equals the index, and any higher
    // index adds nothing but the All row. Duplicates are skipped through contains, which relies on
    // FilterModel equality. Example: index 2 in batting mode with items (inning 1, RHB), (inning
    // 2, LHB) and (inning 2, LHB) yields All with id "-1" and one LHB row with id "2".
    private fun refreshBatsmanList() {
        // Cleared first so switching innings never leaves rows from the previous inning.
        bowlingTypeData.clear()

        // The label of the All row depends on the mode; its id -1 becomes the string "-1" below,
        // and the row is created as selected.
        val newFilterObj = PlayerDataItem(-1, -1, if (isBattingType) "All" else "All bowlers")

        bowlingTypeData.add(FilterModel(newFilterObj.playerId.toString(), newFilterObj.playerName!!, true))
        // Each item is classed by its runtime type and the first matching branch wins, so wagon
        // wheel items in batting mode never reach the bowling type branch further down.
        filterDataList!!.forEach {
            if (it is OutTypeGraph) {
                // Items with an empty bowling type name add no row.
                if (!Utils.isEmptyString(it.bowlingTypeName)) {
                    when {
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 0 -> {
                            if (!bowlingTypeData.contains(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false)))
                                bowlingTypeData.add(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 1 && it.inning == 1 -> {
                            if (!bowlingTypeData.contains(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false)))
                                bowlingTypeData.add(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 2 && it.inning == 2 -> {
                            if (!bowlingTypeData.contains(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false)))
                                bowlingTypeData.add(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 3 && it.inning == 3 -> {
                            if (!bowlingTypeData.contains(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false)))
                                bowlingTypeData.add(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 4 && it.inning == 4 -> {
                            if (!bowlingTypeData.contains(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false)))
                                bowlingTypeData.add(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false))
                        }
                    }
                }
            } else if (it is OutBetweenGraph) {
                if (!Utils.isEmptyString(it.bowlingTypeName)) {
                    when {
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 0 -> {
                            if (!bowlingTypeData.contains(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false)))
                                bowlingTypeData.add(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 1 && it.inning == 1 -> {
                            if (!bowlingTypeData.contains(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false)))
                                bowlingTypeData.add(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 2 && it.inning == 2 -> {
                            if (!bowlingTypeData.contains(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false)))
                                bowlingTypeData.add(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 3 && it.inning == 3 -> {
                            if (!bowlingTypeData.contains(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false)))
                                bowlingTypeData.add(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 4 && it.inning == 4 -> {
                            if (!bowlingTypeData.contains(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false)))
                                bowlingTypeData.add(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false))
                        }
                    }
                }
            } else if (it is WagonWheelDataItem && isBattingType) {
                // In batting mode wagon wheel rows are keyed by batting hand, with the id taken
                // from battingHandToCode; for example "lhb" gets id "2" and keeps its own text as
                // the label.
                if (!Utils.isEmptyString(it.battingHand)) {
                    when {
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 0 -> {
                            if (!bowlingTypeData.contains(FilterModel(battingHandToCode(it.battingHand), it.battingHand, false)))
                                bowlingTypeData.add(FilterModel(battingHandToCode(it.battingHand), it.battingHand, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 1 && it.inning == 1 -> {
                            if (!bowlingTypeData.contains(FilterModel(battingHandToCode(it.battingHand), it.battingHand, false)))
                                bowlingTypeData.add(FilterModel(battingHandToCode(it.battingHand), it.battingHand, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 2 && it.inning == 2 -> {
                            if (!bowlingTypeData.contains(FilterModel(battingHandToCode(it.battingHand), it.battingHand, false)))
                                bowlingTypeData.add(FilterModel(battingHandToCode(it.battingHand), it.battingHand, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 3 && it.inning == 3 -> {
                            if (!bowlingTypeData.contains(FilterModel(battingHandToCode(it.battingHand), it.battingHand, false)))
                                bowlingTypeData.add(FilterModel(battingHandToCode(it.battingHand), it.battingHand, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 4 && it.inning == 4 -> {
                            if (!bowlingTypeData.contains(FilterModel(battingHandToCode(it.battingHand), it.battingHand, false)))
                                bowlingTypeData.add(FilterModel(battingHandToCode(it.battingHand), it.battingHand, false))
                        }
                    }
                }
            } else if (it is WagonWheelDataItem) {
                // Outside batting mode wagon wheel items are grouped by bowling type, the same way
                // as the graph items.
                if (!Utils.isEmptyString(it.bowlingTypeName)) {
                    when {
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 0 -> {
                            if (!bowlingTypeData.contains(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false)))
                                bowlingTypeData.add(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 1 && it.inning == 1 -> {
                            if (!bowlingTypeData.contains(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false)))
                                bowlingTypeData.add(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 2 && it.inning == 2 -> {
                            if (!bowlingTypeData.contains(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false)))
                                bowlingTypeData.add(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 3 && it.inning == 3 -> {
                            if (!bowlingTypeData.contains(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false)))
                                bowlingTypeData.add(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false))
                        }
                        view!!.findViewById<MaterialSpinner>(R.id.spinnerInnings).selectedIndex == 4 && it.inning == 4 -> {
                            if (!bowlingTypeData.contains(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false)))
                                bowlingTypeData.add(FilterModel(it.bowlingTypeId, it.bowlingTypeName, false))
                        }
                    }
                }
            }
        }
        // A new adapter is created on every rebuild, so the selection lives only in the current
        // adapter until Done reads it.
        val rvBatsman = view!!.rvBatsman!!
        rvBatsman.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        batsmanAdapter = FilterPlayerAdapterKt(
                R.layout.raw_add_rounds,
                bowlingTypeData,
                activity!!,
                false
        )
        // Pre-selects the row whose id matches bowlingTypeId; -1 picks the All row.
        batsmanAdapter!!.setSelectedId(bowlingTypeId.toString())

        rvBatsman.adapter = batsmanAdapter
    }

    // Maps a batting hand label to its filter id: RHB -> "1", LHB -> "2", anything else -> "0"
    private fun battingHandToCode(hand: String): String {
        // The comparison ignores case, so "rhb" also maps to "1".
        return if (hand.equals("RHB", ignoreCase = true))
            "1"
        else if (hand.equals("LHB", ignoreCase = true))
            "2"
        else
            "0"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar; the dialog shows its own heading in tvTitle.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)

        try {
            // The target fragment receives the results. A null target leaves filterListener null,
            // so the buttons skip the callback, while a target of another type throws a
            // ClassCastException with a plainer message.
            filterListener = targetFragment as AnalysisFilterPlayer?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement AnalysisFilter")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Transparent window background so only the background of the inflated layout shows.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_filter_graph_data, container)
    }

    override fun onStop() {
        // Pending requests registered under these names are cancelled when the dialog stops.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().progressBar.visibility = View.GONE
        // Arguments are read only when both "dialog_title" and "filter_data_list" are present;
        // otherwise the fields keep their defaults and the views stay as inflated.
        if (arguments != null && arguments!!.containsKey("dialog_title")) {
            if (arguments!!.containsKey("filter_data_list")) {
                title = arguments!!.getString("dialog_title", null)
                filterDataList = arguments!!.getParcelableArrayList("filter_data_list")
                // The "filter_data" argument must also be present, or the !! throws.
                filterInningsData = arguments?.getParcelableArrayList<FilterModel>("filter_data")!!
                // The concatenation turns a missing "filterType" into the text "null" rather than
                // a null value.
                filterType = "" + arguments!!.getString("filterType")
                // getInt returns 0 for a missing key, so a missing selection means inning index 0
                // and id 0.
                defaultInning = arguments!!.getInt("selectedFilter")
                bowlingTypeId = arguments!!.getInt("selectedFilterBatId")
                bowlId = arguments!!.getInt("selectedFilterBowlId")
                view.moreFilter.visibility = View.VISIBLE
                // isBatsman defaults to true, which labels the list as bowling style; false
                // switches the dialog to batting style mode.
                if (arguments!!.getBoolean("isBatsman", true))
                    view.tvListOne.text = "" + getString(R.string.title_bowling_style)
                else {
                    view.tvListOne.text = "" + getString(R.string.title_batting_style)
                    isBattingType = true
                }
                view.tvListTwo.visibility = View.GONE

                view.tvTitle.text = "" + title

                view.rvBatsman.isNestedScrollingEnabled = false
                // Only one list is used; the bowler list stays hidden.
                view.rvBowler.visibility = View.GONE
                // Fills the spinner before defaultInning is applied at the end of this method.
                setupFilterLists()
                // The extra note is shown only when the argument is present and non-empty.
                if (arguments!!.containsKey("filterExtraNote")) {
                    if (!Utils.isEmptyString(arguments!!.getString("filterExtraNote", ""))) {
                        requireView().tvInfoMsg.visibility = View.VISIBLE
                        requireView().tvInfoMsg.text = arguments!!.getString("filterExtraNote", "")
                    } else {
                        requireView().tvInfoMsg.visibility = View.GONE
                    }
                } else {
                    requireView().tvInfoMsg.visibility = View.GONE
                }


            }

        }
        // A tap on rvFilters checks the tapped item only when filterAdapter has been assigned.
        requireView().rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, id: Int) {
                if (filterAdapter != null) {
                    filterAdapter!!.setCheckItem(id)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                view!!.id
            }

        })
        // Cancel resets the filter by sending inning index 0, id "-1" for both lists and the first
        // spinner name as the title; list must not be empty here.
        requireView().btnCancel.setOnClickListener {
            val title = SpannableString(list[0])
            if (filterListener != null)
                filterListener!!.onApplyFilter(0, "-1", "-1", filterType, title)
            dialog!!.dismiss()
        }

        // Close only dismisses and sends nothing back.
        requireView().btnClose.setOnClickListener {
            dialog!!.dismiss()
        }

        // Done sends the current spinner index and the selected list id. The title is the first
        // spinner name for index 0, and otherwise a span built from the name of the selected row.
        requireView().btnDone.setOnClickListener {
            val title: SpannableString
            if (requireView().spinnerInnings.selectedIndex == 0) {
                title = SpannableString(list[0])
            } else {
                spannableString.clear()
                // Falls back to row 0, the All row, when no adapter exists.
                spannableString.add(bowlingTypeData[batsmanAdapter?.getSelectedPosition() ?: 0].name)
                title = Utils.getSpanText(
                    activity,
                    "",
                    spannableString
                )
            }

            if (filterListener != null) {
                // A missing adapter sends an empty string as its id rather than "-1".
                filterListener!!.onApplyFilter(
                    requireView().spinnerInnings.selectedIndex,
                    batsmanAdapter?.getSelectedId() ?: "",
                    bowlerAdapter?.getSelectedId() ?: "",
                    filterType,
                    title
                )
            }
            dialog!!.dismiss()
        }
        // Applied before the first build so the initial list matches the inning passed in.
        view.spinnerInnings.selectedIndex = defaultInning
        // First build of the list, using bowlingTypeId from the arguments as the selection.
        refreshBatsmanList()
    }

    // Fills the spinner from filterInningsData and wires the spinner and list clicks. list is
    // appended to and never cleared, so this expects one call per view.
    private fun setupFilterLists() {
        for (i in filterInningsData.indices) {
            list.add(filterInningsData[i].name)
        }

        view!!.spinnerInnings!!.setItems(list)

        // Changing the inning drops the previous selection to -1, the All row, and rebuilds the
        // list for the new inning.
        view!!.spinnerInnings!!.setOnItemSelectedListener { spinner, position, id, item ->
            bowlingTypeId = -1
            refreshBatsmanList()
        }
        // A tap on a row toggles its selection in the current adapter, passing the tapped
        // FilterModel from the adapter's data.
        requireView().rvBatsman.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, id: Int) {
                batsmanAdapter?.toggleItemSelection(id, adapter!!.data[id] as FilterModel)
            }

        })
        requireView().rvBowler.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, id: Int) {
                bowlerAdapter?.toggleItemSelection(id, adapter!!.data[id] as FilterModel)
            }

        })
    }

    // Adds the dialog with commitAllowingStateLoss, so showing it after the host has saved its
    // state does not throw; any exception raised here is printed instead of passed on.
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
