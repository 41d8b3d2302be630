/*
 * Shows one past match in a bottom sheet. newInstance stores the match on a new fragment, and
 * onCreateView fills the title and result text from it. The scorecard button starts
 * ScoreBoardActivity with that match's id and then closes the sheet.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.InsightsCurrentFormBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.scorecard.ScoreBoardActivity

/**
 * Bottom sheet opened from a row of the current form list: the match of that row, with a button
 * to its scorecard.
 */
class BattingMatchDetailFragment : BottomSheetDialogFragment() {
    private var lastMatch: LastMatch? = null

    companion object {
        fun newInstance(lastMatch: LastMatch?): BattingMatchDetailFragment {
            val fragment = BattingMatchDetailFragment()
            fragment.lastMatch = lastMatch
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InsightsCurrentFormBottomSheetDialogBinding.inflate(inflater, container, false)
        val match = lastMatch
        // With no match there is nothing to show, so the sheet closes at once. The state-loss
        // variant avoids an exception if the host's state has already been saved.
        if (match == null) {
            dismissAllowingStateLoss()
            return binding.root
        }
        binding.tvTitle.text = "${match.teamAName} vs ${match.teamBName}"
        binding.tvNote.text = match.matchResult
        // The shared layout also carries live and highlight controls. Here only the scorecard
        // action is offered, so both stay hidden.
        binding.btnGoLive.visibility = View.GONE
        binding.lnrWatchHighlight.visibility = View.GONE
        binding.btnViewScoreCard.setOnClickListener {
            val intent = Intent(activity, ScoreBoardActivity::class.java)
            intent.putExtra("match_id", match.matchId)
            startActivity(intent)
            dismiss()
        }
        return binding.root
    }
}
