/*
 * Builds a tappable list of overs numbered 1 to the match total and pre-marks as power play each
 * over named in the comma separated "overs" argument. On Done it hands the adapter's selected
 * overs back to the host settings activity. onViewCreated must read the arguments before calling
 * setupList, because setupList sizes the list from totalOvers and matches it against oversInput.
 * Taps toggle isPowerPlay on the adapter's PowerPlayOver items in place, and those items are what
 * Done reads.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.matches.PowerPlayOversAdapter
import com.norvirex.norvirex.model.PowerPlayOver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.overs_select_bottom_sheet_dialog.*

class OversSelectionBottomSheetFragmentKt : BottomSheetDialogFragment(), View.OnClickListener {
    private var totalOvers: Int = 0
    private var adapter: PowerPlayOversAdapter? = null
    // One PowerPlayOver per over, filled by setupList and passed to the adapter's constructor as
    // its list.
    var listOvers = ArrayList<PowerPlayOver>()
    private var oversInput = ""

    var listOver = ArrayList<PowerPlayOver>()

    companion object {
        fun newInstance(): OversSelectionBottomSheetFragmentKt {
            return OversSelectionBottomSheetFragmentKt()
        }
    }

    fun setupList() {
        val oversSplit = oversInput.split(",")
        var i = 0
        // i is incremented before use, so overs are numbered 1..totalOvers. For example, input
        // "1,2,6" with 20 overs gives 20 items with only overs 1, 2 and 6 marked, and with
        // totalOvers 0 the list stays empty.
        while (i < totalOvers) {
            i++
            val power = PowerPlayOver(i, 0)
            if (oversSplit.isNotEmpty()) {
                // Mark the over as a power play over when it appears in the comma separated input
                for (j in oversSplit) {
                    // Empty tokens and "-" are skipped, and every other token is parsed with
                    // toInt.
                    if (j.isNotEmpty() && j != "-") {
                        val over = j.toInt()
                        if (over == power.over) {
                            power.isPowerPlay = 1
                            break
                        }
                    }
                }
            }

            listOvers.add(power)
        }

        recyclerViewOvers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                Logger.d(" simple click")
                if (this@OversSelectionBottomSheetFragmentKt.adapter!!.data[position] != null) {
                    val power = this@OversSelectionBottomSheetFragmentKt.adapter!!.data[position] as PowerPlayOver
                    // Flips the flag: 1 becomes 0 and any other value becomes 1, and the row is
                    // then redrawn.
                    power.isPowerPlay = if (power.isPowerPlay == 1) {
                        0
                    } else {
                        1
                    }
                }
                this@OversSelectionBottomSheetFragmentKt.adapter!!.notifyItemChanged(position)
            }
        })

        btnDone.setOnClickListener {

            if(!isAdded || activity==null) return@setOnClickListener
            // With nothing selected, a toast is shown and the sheet stays open.
            if (adapter!!.selectedOvers!!.isEmpty()) {
                Utils.showToast(requireActivity(), getString(R.string.error_select_overs), 1, true)
                return@setOnClickListener
            }



            // Only these two hosts receive the selection; under any other activity, Done does
            // nothing and the sheet stays open.
            if (activity is TournamentSettingsActivityKt)
            {
                (activity as TournamentSettingsActivityKt).setSelectedOvers(adapter?.selectedOvers!!)
                dialog?.dismiss()

            } else if (activity is MatchSettingsActivityKt){
                (activity as MatchSettingsActivityKt).setSelectedOvers(adapter?.selectedOvers!!)
                dialog?.dismiss()

            }
        }

        // Created after the listeners are attached; they read adapter only when invoked, by which
        // time it is set.
        adapter = PowerPlayOversAdapter(requireActivity(), R.layout.raw_power_play_over, listOvers)


        recyclerViewOvers.adapter = adapter

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.overs_select_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            oversInput = arguments?.getString("overs", "").toString()

            // Falls back to 50 when the key is missing; with no arguments at all, totalOvers stays
            // 0 and the list is empty.
            totalOvers = (arguments?.getInt("match_overs", 50)!!)
        }
        setupList()
    }

    override fun onClick(v: View?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
