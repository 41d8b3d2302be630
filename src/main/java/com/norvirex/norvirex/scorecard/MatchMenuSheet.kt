/*
 * Shows a bottom sheet of scoring actions over the match scorecard and forwards whichever row is
 * tapped to the host activity. The binding exists only between onCreateView and onDestroyView, and
 * listeners are attached in onViewCreated once it is set. Every row shares onClick, which passes
 * the tapped view's id to MatchScoreCardActivity.handleScoringMenuItem and then closes the sheet.
 * A second group of display rows is revealed and wired only when the app reports its bluetooth
 * display as ready.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Match
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.QuickActionSheetBinding

class MatchMenuSheet :
    BottomSheetDialogFragment(),
    View.OnClickListener {
  private var binding: QuickActionSheetBinding? = null
  private var match: Match? = null

  companion object {
    fun create(match: Match): MatchMenuSheet {
      val sheet = MatchMenuSheet().apply { this.match = match }
      return sheet
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle has to run here, before the dialog is built, for the BottomSheetDialog style to
    // apply.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = QuickActionSheetBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the destroyed view hierarchy is not held by the fragment.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupClickListeners()
  }

  private fun setupClickListeners() {
    binding?.dropCatchText?.setOnClickListener(this)
    binding?.runSavedMissedText?.setOnClickListener(this)
    binding?.scorecardText?.setOnClickListener(this)
    binding?.eventText?.setOnClickListener(this)
    binding?.changeKeeperText?.setOnClickListener(this)
    binding?.matchSettingsText?.setOnClickListener(this)
    binding?.changeScorerText?.setOnClickListener(this)
    binding?.changeSquadText?.setOnClickListener(this)

    // Extra options are only offered when the bluetooth display is ready
    if (NorviRex.getInstance().isBluetoothReady) {
      // Rows in this group get no listener otherwise, so taps on them do nothing.
      binding?.bluetoothOptionsLayout?.visibility = View.VISIBLE
      binding?.tournamentNameText?.setOnClickListener(this)
      binding?.teamNamesText?.setOnClickListener(this)
      binding?.battersNameText?.setOnClickListener(this)
      binding?.battingScoreText?.setOnClickListener(this)
      binding?.targetScoreText?.setOnClickListener(this)
      binding?.bowlerScoreText?.setOnClickListener(this)
    }
  }

  override fun onClick(v: View?) {
    // The host decides what each id means; if the sheet is detached or hosted elsewhere, the tap
    // is ignored and the sheet stays open.
    if (isAdded && activity != null && activity is MatchScoreCardActivity) {
      (activity as MatchScoreCardActivity).handleScoringMenuItem(v?.id)
      dialog?.dismiss()
    }
  }
}
