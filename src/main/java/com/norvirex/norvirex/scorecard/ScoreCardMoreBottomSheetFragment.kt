/*
 * Fills a bottom sheet with extra match details from a JSONObject set through newInstance:
 * partnership, last wicket, recent overs, the situation at this time, target and last five overs.
 * updateViews runs once from onViewCreated, and any view it does not touch keeps its layout
 * default.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_score_card_bottom_sheet_dialog.*
import org.json.JSONObject

class ScoreCardMoreBottomSheetFragment : BottomSheetDialogFragment() {
    companion object {
        fun newInstance(jsonObject: JSONObject?): ScoreCardMoreBottomSheetFragment {
            val scoreCardMoreBottomSheetFragment = ScoreCardMoreBottomSheetFragment()
            scoreCardMoreBottomSheetFragment.jsonObject = jsonObject
            return scoreCardMoreBottomSheetFragment
        }
    }

    /**
     * When null, updateViews changes nothing and every view keeps its layout default.
     */
    internal var jsonObject: JSONObject? = null

    fun updateViews() {

        if (jsonObject != null) {

            // The partnership text is shown only when non-empty, otherwise "-". A non-empty
            // runRate in current_partnership_data is appended, so runRate 7.50 adds "  RR:  7.50".
            if (!Utils.isEmptyString(jsonObject?.optString("current_partnership")))
            {
                tvPartnership.text = jsonObject?.optString("current_partnership")

                val partnershipData=jsonObject?.optJSONObject("current_partnership_data");
                if (partnershipData != null&& !Utils.isEmptyString(partnershipData.optString("runRate")))
                {
                    tvPartnership.append("  RR:  "+partnershipData.optString("runRate"));
                }
            }
            else
                tvPartnership.text="-"
            // optString yields an empty string for a missing key, so these two rows then show
            // blank.
            tvLastWicket.text = jsonObject?.optString("last_wicket")
            tvLastOvers.text = jsonObject?.optString("recent_over")
            val matchSummaryJsonObject = jsonObject?.optJSONObject("match_summary")
            // Only revealed when the summary has a non-empty at_this_time; otherwise it keeps its
            // layout visibility.
            if (!Utils.isEmptyString(matchSummaryJsonObject?.optString("at_this_time"))) {
                tvAtThisTime.visibility = View.VISIBLE
                tvAtThisTime.text = matchSummaryJsonObject?.optString("at_this_time")
            }
            // The target and its title are hidden when target is empty or equals "-" in any case.
            if (!Utils.isEmptyString(matchSummaryJsonObject?.optString("target")) && matchSummaryJsonObject?.optString("target").equals("-", ignoreCase = true).not()) {

                tvTarget.text = matchSummaryJsonObject?.optString("target")
            } else {
                tvTarget.visibility = View.GONE
                tvTargetTitle.visibility = View.GONE
            }

            val lastFiveOver = jsonObject?.optJSONObject("last5_over")
            if (lastFiveOver != null)
                // runs, wickets and runrate all use optString, so a missing key shows as empty,
                // e.g. runs 42, wickets 1, runrate 8.40
                // shows "42/1 (8.40)".
                tvLastFiveOvers.text = lastFiveOver.optString("runs") + "/" + lastFiveOver.optString("wickets") + " (" + lastFiveOver.optString("runrate") + ")"

            // For a match type that Utils.is100BallsMatch accepts, the last five overs row is
            // hidden and the recent row is relabelled to balls.
            if (Utils.is100BallsMatch(jsonObject?.optString("match_type"))) {
                tvLastFiveOversText.visibility = View.GONE
                tvLastFiveOvers.visibility = View.GONE
                tvLastOversText.text = "Recent Balls"
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_score_card_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateViews()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
