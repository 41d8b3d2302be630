/*
 * Shows a dialog that lists grounds, lets the user pick one, and passes the picked index to an
 * AnalysisFilterPlayer listener. onCreate finds the listener by checking the target fragment
 * first, then the parent fragment, then the activity. onViewCreated reads the title, the ground
 * list and the default index from the arguments, wires the buttons and row clicks, and then calls
 * setupRecyclerView. The arguments must be read first, because setupRecyclerView uses groundList
 * and defaultGround to preselect a row. Each row click goes to GroundAdapterKt.onGroundClick,
 * which moves the selection and redraws the list. Done reports selectedGroundIndex.
 */
package com.norvirex.norvirex.insights

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.BookGroundModel

import kotlinx.android.synthetic.main.dialog_filter_graph_data.*

class ChangeGroundDialogFragmentKt : DialogFragment() {
    // Replaced by the "filter_data_list" argument, and stays empty when the arguments lack the
    // title or list key.
    private var groundList = ArrayList<BookGroundModel>()
    private var groundAdapter: GroundAdapterKt? = null
    // Index into groundList of the row shown as selected at start; it comes from "selectedFilter",
    // and Bundle.getInt gives 0 when that key is absent.
    internal var defaultGround: Int = 0
    private var filterListener: AnalysisFilterPlayer? = null
    internal var title = ""
    internal var filterType = ""
    val list = ArrayList<String>()
    val spannableString = ArrayList<String>()

    companion object {

        /**
         * Get the dialog fragment object
         */
        fun newInstance(): ChangeGroundDialogFragmentKt {
            return ChangeGroundDialogFragmentKt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the dialog fragment style
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
        try {
            // The first non-null candidate must implement AnalysisFilterPlayer; a failed cast is
            // rethrown with a message naming the interface.
            filterListener = if (targetFragment != null) {
                targetFragment as AnalysisFilterPlayer
            } else if (parentFragment != null) {
                parentFragment as AnalysisFilterPlayer
            } else {
                activity as AnalysisFilterPlayer
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement AnalysisFilterPlayer")
        }
    }

    // Either alert button only dismisses the alert; no other action follows.
    fun deleteTeamConfirmation(trackerId: Int?) {
        Utils.showAlert(activity,
            getString(R.string.remove),
            getString(R.string.alert_msg_confirmed_remove_device),
            "YES",
            "NO",
            { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                    }

                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog.dismiss()
                    }
                }
            }, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets only the inflated layout's own background show.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_filter_graph_data, container)
    }

    override fun onStop() {
        // Pending requests are cancelled by their tags when the dialog stops, before the
        // superclass handles the stop.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar.visibility = View.GONE

        // Get the fragment arguments values
        if (arguments != null && arguments!!.containsKey("dialog_title") &&
            arguments!!.containsKey("filter_data_list")
        ) {

            // Set title text
            title = arguments!!.getString("dialog_title", null)
            groundList = arguments?.getParcelableArrayList("filter_data_list")!!
            // The string template turns a missing "filterType" into the text "null" instead of a
            // null value.
            filterType = "${arguments?.getString("filterType")}"
            defaultGround = arguments!!.getInt("selectedFilter")
            tvTitle.text = title
            // The info message is shown only when the note key exists and its value is non-empty.
            if (arguments!!.containsKey("filterExtraNote") && !Utils.isEmptyString(arguments!!.getString("filterExtraNote", ""))) {
                tvInfoMsg.visibility = View.VISIBLE
                tvInfoMsg.text = arguments!!.getString("filterExtraNote", "")
            } else {
                tvInfoMsg.visibility = View.GONE
            }
        }

        val btnBack = btnCancel
        btnBack.text = getString(R.string.btn_cancel)
        // Row taps are handled on the RecyclerView through the library's touch listener rather
        // than through adapter click callbacks; child-view clicks have no handling.
        rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    else -> {
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The clicked model is taken from the adapter's current data at that position and
                // passed to onGroundClick together with the position.
                groundAdapter?.onGroundClick(position, adapter!!.data[position] as BookGroundModel)
            }
        })
        btnBack.setOnClickListener { view ->
            dialog!!.dismiss()
        }
        btnClose.setOnClickListener { view ->
            dialog!!.dismiss()
        }
        btnDone.setOnClickListener { view ->
            filterListener?.onApplyFilter(groundAdapter?.selectedGroundIndex, "", "", filterType, null)
            dialog!!.dismiss()
        }
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        rvFilters.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        groundAdapter = GroundAdapterKt(R.layout.raw_add_rounds, groundList)
        // Preselection needs a non-empty list, and defaultGround must be below groundList.size or
        // the lookup throws.
        if (groundList.size > 0) {
            // The id is what convert compares against, so it decides which row is highlighted.
            groundAdapter?.selectedGroundId = groundList[defaultGround].groundId
            groundAdapter?.selectedGroundIndex = defaultGround
        }
        rvFilters.adapter = groundAdapter
    }

    /**
     * Shows the dialog
     * @param manager Fragment Manager
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            // commitAllowingStateLoss lets the dialog be added even after the host has saved its
            // state; any exception is only printed.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class GroundAdapterKt(layoutResId: Int, data: List<BookGroundModel>) :
        BaseQuickAdapter<BookGroundModel, BaseViewHolder>(layoutResId, data) {
        /**
         * Collects the models toggled on through onGroundClick, separately from the single
         * highlighted selection.
         */
        internal var selectedFilterModels = ArrayList<BookGroundModel>()

        var selectedGroundIndex = 0
        /**
         * -1 highlights no row, unless a ground also has id -1.
         */
        var selectedGroundId = -1

        fun setUnselectedStyle(holder: BaseViewHolder) {
            val cardView = holder.getView<View>(R.id.card_view) as CardView
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            cardView.cardElevation = 4f
        }

        fun setSelectedStyle(holder: BaseViewHolder) {
            val cardView = holder.getView<View>(R.id.card_view) as CardView
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
            cardView.cardElevation = 10f
        }

        override fun convert(holder: BaseViewHolder, filterModel: BookGroundModel) {
            holder.setText(R.id.tvName, filterModel.name)

            if (selectedGroundId == filterModel.groundId) {
                // On each bind, the index is updated to the position of the row whose id matches,
                // so it follows the highlighted row.
                selectedGroundIndex = holder.adapterPosition
                setSelectedStyle(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                setUnselectedStyle(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        }

        /**
         * isCheck toggles on each click, but the selection always moves to the clicked row, even
         * when that click unchecks it. For example, clicking row 2 and then row 0 leaves index 0
         * with row 0's id, while row 2 keeps isCheck true. notifyDataSetChanged rebinds every row,
         * so the old highlight is cleared.
         */
        fun onGroundClick(position: Int, round: BookGroundModel) {
            if (data[position].isCheck) {
                data[position].isCheck = false
                selectedFilterModels.remove(round)
            } else {
                data[position].isCheck = true
                selectedFilterModels.add(round)
            }
            selectedGroundIndex = position
            selectedGroundId = data[position].groundId
            notifyDataSetChanged()
        }
    }

}
