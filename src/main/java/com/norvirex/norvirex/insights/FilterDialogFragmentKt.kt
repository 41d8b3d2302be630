/*
 * Shows a list of FilterModel entries in a dialog and reports the chosen index back to a host that
 * implements InsightsFilter. onCreate finds that host, trying the target fragment, then the parent
 * fragment, then the activity. onViewCreated reads the title, list, type and default selection
 * from the arguments, builds the list through setupFilterList, relabels the buttons according to
 * the title and wires the click handlers. Done sends the adapter's selectionIndex and filterType
 * to the host, while Cancel either just dismisses or reports index 0. show adds the fragment with
 * commitAllowingStateLoss.
 */
package com.norvirex.norvirex.insights

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.filter.FilterAdapter
import com.norvirex.norvirex.model.FilterModel

import kotlinx.android.synthetic.main.dialog_filter_graph_data.view.*

class FilterDialogFragmentKt : DialogFragment() {

    // Set once in onCreate; Cancel and Done call onApplyFilter on it.
    private var insightsFilter: InsightsFilter? = null
    internal var title: String = ""
    private var filterAdapter: FilterAdapter? = null
    // onViewCreated replaces this with the "filter_data" list, which may be null; setupFilterList
    // does nothing while it is null.
    private var filterData: ArrayList<FilterModel>? = arrayListOf()
    // Read from "selectedFilter", which gives 0 when the key is absent; setupFilterList pre-checks
    // it only when it is non-negative, so -1 leaves every row unchecked.
    internal var defaultSelection: Int = 0
    // Built with a string template, so a missing "filterType" argument becomes the text "null"
    // rather than a null value.
    internal var filterType: String = ""


    companion object {
        /**
         * No arguments are set here; the caller must supply them before showing, or onViewCreated
         * skips filling the list.
         */
        fun newInstance(): FilterDialogFragmentKt {
            val fragment = FilterDialogFragmentKt()
            return fragment
        }
    }

    // Both buttons of this alert only dismiss it.
    fun deleteTeamConfirmation(trackerId: Int?) {
        val diaInterface = DialogInterface.OnClickListener { dialog, choice ->
            when (choice) {
                DialogInterface.BUTTON_POSITIVE -> {
                    dialog.dismiss()
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                }
            }
        }
        Utils.showAlert(
            activity,
            getString(R.string.remove),
            getString(R.string.alert_msg_confirmed_remove_device),
            "YES",
            "NO",
            diaInterface,
            true
        )

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        try {
            // Lookup order matters: a target fragment wins over a parent fragment, which wins over
            // the activity; a host of the wrong type surfaces as a ClassCastException with a
            // clearer message.
            insightsFilter = if (targetFragment != null) {
                targetFragment as InsightsFilter
            } else if (parentFragment != null) {
                parentFragment as InsightsFilter
            } else {
                activity as InsightsFilter
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves only the inflated layout visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_filter_graph_data, container)
    }

    override fun onStop() {
        // Cancels any calls registered under these names once the dialog stops.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    // Must run after the view exists, because requireView throws before onCreateView has returned.
    fun setupFilterList() {
        if (activity != null && filterData != null) {
            requireView().rvFilters.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            filterAdapter = FilterAdapter(activity, R.layout.raw_filter_radio, filterData!!,false,false)
            // The default check is applied before the adapter is attached, so a "selectedFilter"
            // of 2 shows the third row already checked.
            defaultSelection.let {
                if (defaultSelection >= 0) {
                    filterAdapter?.setSingleCheckItem(defaultSelection)
                }
            }
            requireView().rvFilters.adapter = filterAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().progressBar.visibility = View.GONE
        if (arguments != null) {
            // The list is built only when both "dialog_title" and "filter_data" are present;
            // otherwise only the click handlers below are wired.
            if (arguments!!.containsKey("dialog_title")) {
                if (arguments!!.containsKey("filter_data")) {
                    title = arguments!!.getString("dialog_title", "")
                    filterData = arguments!!.getParcelableArrayList<FilterModel>("filter_data")

                    filterType = "${arguments!!.getString("filterType")}"
                    defaultSelection = arguments!!.getInt("selectedFilter")
                    requireView().tvTitle.text = title
                    setupFilterList()
                    if (arguments!!.containsKey("filterExtraNote")) {
                        // The note shows only when the key is present and Utils.isEmptyString
                        // rejects its value; in every other case it is hidden.
                        if (!Utils.isEmptyString(arguments!!.getString("filterExtraNote", ""))) {
                            requireView().tvInfoMsg.visibility = View.VISIBLE
                            requireView().tvInfoMsg.text = arguments!!.getString("filterExtraNote", "")
                        } else {
                            requireView().tvInfoMsg.visibility = View.GONE
                        }
                    } else requireView().tvInfoMsg.visibility = View.GONE
                    // Titles are compared with the resource strings ignoring case; any other title
                    // keeps the button labels from the layout.
                    when {
                        (title.equals(getString(R.string.wide_ball), true) || title.equals(
                                    getString(
                                            R.string.no_ball
                                    ), true)) -> {
                            requireView().btnCancel.text = getString(R.string.btn_cancel)
                            requireView().btnDone.text = getString(R.string.next)
                        }
                        title.equals(getString(R.string.logout_title), true) -> {
                            requireView().btnCancel.text = getString(R.string.btn_cancel)
                            requireView().btnDone.text = getString(R.string.menu_logout)
                        }

                    }
                    if (arguments != null) {
                        // This check runs after the title check, so a non-empty "step_popup_desc"
                        // overrides those labels with Cancel and Apply.
                        if (arguments!!.containsKey("step_popup_desc")) {
                            if (!Utils.isEmptyString(arguments!!.getString("step_popup_desc", ""))) {
                                requireView().tvDesc.visibility = View.VISIBLE
                                requireView().tvDesc.text = arguments!!.getString("step_popup_desc", "")
                                requireView().btnCancel.text = getString(R.string.btn_cancel)
                                requireView().btnDone.text = getString(R.string.apply)
                            } else {
                                requireView().tvDesc.visibility = View.GONE
                            }
                        } else {
                            requireView().tvDesc.visibility = View.GONE
                        }
                    } else {
                        requireView().tvDesc.visibility = View.GONE
                    }

                }
            }
        }

        requireView().rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // In multi-select mode a tap goes to setCheckItem; otherwise setSingleCheckItem
                // moves the single check to the tapped row.
                if (filterAdapter!!.isMultiSelect) {
                    filterAdapter!!.setCheckItem(position)
                }else{
                    filterAdapter!!.setSingleCheckItem(position)
                }

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                }
            }
        })

        requireView().btnCancel.setOnClickListener {
            // For the wide-ball, no-ball and logout titles Cancel only dismisses. For any other
            // title it resets the selection and reports index 0 with filterType before dismissing.
            if (title.equals(getString(R.string.wide_ball), true) || title.equals(getString(R.string.no_ball), true)
                || title.equals(getString(R.string.logout_title), true)
            ) {
                dialog!!.dismiss()
            } else {
                defaultSelection = 0
                insightsFilter?.onApplyFilter(defaultSelection, filterType)
                dialog!!.dismiss()
            }

        }
        requireView().btnClose.setOnClickListener { dialog!!.dismiss() }

        requireView().btnDone.setOnClickListener {
            // The selection is reported only when both the host and the adapter exist; the dialog
            // dismisses either way.
            if (insightsFilter != null && filterAdapter != null) {
                insightsFilter?.onApplyFilter(filterAdapter?.selectionIndex, filterType)
            }
            dialog!!.dismiss()
        }
    }


    // Replaces DialogFragment.show so the add is committed with commitAllowingStateLoss, which
    // does not throw when state has already been saved.
    override fun show(manager: FragmentManager, tag: String?) {

        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            // Any failure is printed and swallowed, so the dialog simply does not appear.
            e.printStackTrace()
        }
    }

}
