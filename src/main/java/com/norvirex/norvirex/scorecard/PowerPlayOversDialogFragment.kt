/*
 * Offers a bottom sheet listing overs 1 through the match's over count, where tapping an over
 * toggles whether it is a power play over. The arguments supply the already chosen overs as a
 * comma-separated string, which pre-marks those rows, and the match length. The row items in
 * overList are shared with the adapter and changed in place by taps. Done passes the adapter's
 * selection to the settings activity that hosts the sheet and closes it.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.matches.PowerPlayOversAdapter
import com.norvirex.norvirex.model.PowerPlayOver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.OversSelectBottomSheetBinding
import logging.Logger
import utils.AppUtils

class PowerPlayOversDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private var binding: OversSelectBottomSheetBinding? = null
    var adapter: PowerPlayOversAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OversSelectBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Comma-separated over numbers such as "1,2,6"; "-" and blank entries are ignored.
     */
    private var selectedOvers: String = ""
    private var matchOvers: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            selectedOvers = arguments?.getString("overs", "").toString()
            // A missing match_overs key gives 50. When there are no arguments at all, matchOvers
            // stays 0 and the list is empty.
            matchOvers = arguments?.getInt("match_overs", 50)!!
        }
        populateOvers()
    }

    var overList = ArrayList<PowerPlayOver>()
    var selectedPowerPlayOvers = ArrayList<PowerPlayOver>()

    private fun populateOvers() {
        // Splitting an empty string yields one empty entry, which the isNotEmpty check below
        // skips.
        val excludeOvers = selectedOvers.split(",")

        // For example, with selectedOvers "1,3" and matchOvers 4, overs 1 and 3 start with
        // isPowerPlay 1 and overs 2 and 4 start with 0. Every entry other than blank or "-" must
        // parse as an integer.
        for (i in 1..matchOvers) {
            val over = PowerPlayOver(i, 0)
            if (excludeOvers.isNotEmpty()) {
                for (j in excludeOvers.indices) {
                    if (excludeOvers[j].isNotEmpty() && excludeOvers[j] != "-") {
                        val overFromJ = excludeOvers[j].toInt()
                        if (overFromJ == over.over) {
                            over.isPowerPlay = 1
                            break
                        }
                    }
                }
            }
            overList.add(over)
        }



        // Each tap flips the tapped item between 0 and 1 and redraws only that row. The adapter is
        // assigned further down, before the list can receive any tap.
        binding?.recyclerViewOvers?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                Logger.log(" simple click")
                val overItem =
                    this@PowerPlayOversDialogFragment.adapter!!.data[position]
                overItem?.let {
                    it.isPowerPlay =
                        if (this@PowerPlayOversDialogFragment.adapter!!.data[position]?.isPowerPlay == 1) 0 else 1
                }
                this@PowerPlayOversDialogFragment.adapter!!.notifyItemChanged(position)
            }
        })

        binding?.btnDone?.setOnClickListener { view ->
            run {
                onSubmitClick(view)
            }
        }



        adapter =
            PowerPlayOversAdapter(requireActivity(), R.layout.raw_power_play_over, overList)
        binding?.recyclerViewOvers?.adapter = adapter

    }

    private fun onSubmitClick(view: View) {
        if (isAdded && activity != null) {
            // An empty selection shows an error toast and keeps the sheet open.
            if (adapter?.getSelectedOvers()?.isEmpty()!!) {
                AppUtils.showToast(
                    requireActivity(),
                    getString(R.string.error_select_overs),
                    1,
                    true
                )
            } else {
                // Only these two hosts receive the result; under any other activity, Done does
                // nothing and the sheet stays open.
                if (activity is TournamentSettingsActivityKt) {
                    // Get the reference to the activity
                    val activity = activity as TournamentSettingsActivityKt
                    // Call the function on the activity object
                    activity.setSelectedOvers(adapter?.getSelectedOvers()!!)
                    dialog?.dismiss()
                } else if (activity is MatchSettingsActivityKt) {
                    // Get the reference to the activity
                    val activity = activity as MatchSettingsActivityKt
                    // Call the function on the activity object
                    activity.setSelectedOvers(adapter?.getSelectedOvers()!!)
                    dialog?.dismiss()
                }
            }
        }
    }

    override fun onClick(view: View?) {

    }

    companion object {
        fun newInstance(): PowerPlayOversDialogFragment {
            return PowerPlayOversDialogFragment()
        }
    }
}
