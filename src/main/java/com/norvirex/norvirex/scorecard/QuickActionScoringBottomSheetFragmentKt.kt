/*
 * Shows a menu of scoring actions, and each wired tap forwards the tapped view's id to
 * MatchScoreCardActivity.handleScoringMenuItem and closes the sheet. The activity decides what
 * each id means. Listeners are attached in onViewCreated, after the layout is inflated, because
 * the synthetic view references need that view.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.quick_action_bottom_sheet_dialog.*

class QuickActionScoringBottomSheetFragmentKt : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        fun newInstance(): QuickActionScoringBottomSheetFragmentKt {
            return QuickActionScoringBottomSheetFragmentKt()
        }
    }

    fun setupClickListeners() {
        tvDropCatch.setOnClickListener(this)
        tvRunSavedMissed.setOnClickListener(this)
        tvScorecard.setOnClickListener(this)
        tvEvent.setOnClickListener(this)
        tvChangeKeeper.setOnClickListener(this)
        tvMatchSettings.setOnClickListener(this)
        tvChangeScorer.setOnClickListener(this)
        tvChangeSquad.setOnClickListener(this)
        // The Bluetooth flag is read once when the view is created. When it is false, the
        // Bluetooth group keeps its layout visibility and its options get no listener.
        if (NorviRex.bluetoothConnected) {
            layBluetoothOptions.visibility = View.VISIBLE
            tvTournamentName.setOnClickListener(this)
            tvTeamNames.setOnClickListener(this)
            tvBattersName.setOnClickListener(this)
            tvBattingScore.setOnClickListener(this)
            tvTargetScore.setOnClickListener(this)
            tvBowlerScore.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        // Under any other host activity, or once detached, a tap does nothing and the sheet stays
        // open; a null view passes a null id.
        if (isAdded && activity != null && activity is MatchScoreCardActivity) {
            (activity as MatchScoreCardActivity).handleScoringMenuItem(v?.id)
            dialog?.dismiss()
        }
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
        return inflater.inflate(R.layout.quick_action_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
