/*
 * Collects declare-run and short-run choices for the ball at a given position and sends them to
 * the host scorecard. Done passes the position given to create and both checkbox states to
 * MatchScoreCardActivity.updateStrikerOnBall, then closes the sheet; Cancel only closes it. The
 * binding lives between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.StrikeChangeBottomSheetBinding

class ScoreOptionsSheet :
    BottomSheetDialogFragment(),
    View.OnClickListener {
  private var binding: StrikeChangeBottomSheetBinding? = null
  /**
   * Stays 0 unless create sets it; it is handed back to the activity unchanged.
   */
  private var selectedPosition = 0

  companion object {
    fun create(selectedPosition: Int): ScoreOptionsSheet {
      val sheet = ScoreOptionsSheet().apply { this.selectedPosition = selectedPosition }
      return sheet
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = StrikeChangeBottomSheetBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupClickListeners()
  }

  private fun setupClickListeners() {
    binding?.btnDone?.setOnClickListener(this)
    binding?.btnCancel?.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    // Both buttons act only when the host is MatchScoreCardActivity; otherwise taps, Cancel
    // included, leave the sheet open.
    if (isAdded && activity != null && activity is MatchScoreCardActivity) {
      if (v != null && v.id == R.id.btnDone) {
        (activity as MatchScoreCardActivity).updateStrikerOnBall(
            selectedPosition, binding?.cbDeclareRun?.isChecked!!, binding?.cbShortRun?.isChecked!!)
        dialog?.dismiss()
      } else if (v != null && v.id == R.id.btnCancel) {
        dialog?.dismiss()
      }
    }
  }
}
