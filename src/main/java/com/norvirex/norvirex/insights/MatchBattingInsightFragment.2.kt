package com.norvirex.norvirex.insights

import android.graphics.Color
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R

/**
 * Binds the best-partnership insight. Up to four partnership entries are placed into two fixed
 * card slots, "team A" and "team B".
 */
class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    /**
     * A null value takes the same path as any non-zero value, so only an explicit 0 selects
     * entries 0 and 1.
     */
    var bestPartnershipFilter: Int? = null
    var highestRunOverAdapter2: HighestRunOverAdaperKt? = null

    fun bindBestPartnership() {
        // With no entries, nothing here runs, so every card and text keeps whatever state it had
        // before this call.
        if (bestPartnershipModel.graphData.size > 0) {
            cardBestPartnership.visibility = View.VISIBLE
            layBestPartnership.visibility = View.VISIBLE
            // The section title comes from the graph config, not from the match info.
            tvBestPartnershipTitle.text = bestPartnershipModel.graphConfig.name

            // Filter 0 shows entries 0 and 1 for team A and B; any other filter shows entries 2 and 3
            if (bestPartnershipFilter == 0) {
                tvTeamABestPartnershipTitle.text = getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamAName)
                tvTeamBBestPartnershipTitle.text = getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamBName)

                // The outer check already guarantees entry 0 exists here, so the team A slot is
                // always filled in this branch.
                if (bestPartnershipModel.graphData.size > 0) {
                    cardTeamABestPartnership.visibility = View.VISIBLE
                    // Both cards become visible as soon as entry 0 exists. The team B views are
                    // only refreshed below when entry 1 also exists.
                    cardTeamBBestPartnership.visibility = View.VISIBLE

                    // Only the value 1 shows the pro badge. Any other value, including 0, hides
                    // it.
                    ivProTeamAPlayerA.visibility = if (bestPartnershipModel.graphData.get(0).isPlayerAPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    ivProTeamAPlayerB.visibility = if (bestPartnershipModel.graphData.get(0).isPlayerBPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    tvTeamAPlayerAName.text = bestPartnershipModel.graphData.get(0).playerAName
                    tvTeamAPlayerBName.text = bestPartnershipModel.graphData.get(0).playerBName
                    // Colors are chosen by card slot, not by team. Indices 0 and 1 belong to the
                    // team A slot and 2 and 3 to the team B slot, so the config needs at least two
                    // entries here. Color.parseColor throws IllegalArgumentException on a string
                    // it cannot parse.
                    tvTeamAPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(0)))
                    tvTeamAPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(1)))

                    // An empty photo value shows the local placeholder instead of making a network
                    // load.
                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(0).playerAProfilePhoto)) {
                        ivTeamAPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(0).playerAProfilePhoto,
                            ivTeamAPlayerAPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }
                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(0).playerBProfilePhoto)) {
                        ivTeamAPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(0).playerBProfilePhoto,
                            ivTeamAPlayerBPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }

                    // The wicket number is joined as text, e.g. "3" becomes "3 Wicket".
                    tvTeamAPartnershipForWicket.text =
                        bestPartnershipModel.graphData.get(0).forWicket + " Wicket"
                    // Total partnership runs are shown as given, with no truncation, unlike the
                    // per-player scores below.
                    tvTeamAPartnershipRuns.text = bestPartnershipModel.graphData.get(0).runs.toString()
                    // Produces text like "OFF 42" from the ball count.
                    tvTeamAPartnershipBalls.text = "OFF " + bestPartnershipModel.graphData.get(0).balls
                    // Runs and balls go through toInt, so any fractional part is dropped toward
                    // zero. For example, 45.0 runs off 30.0 balls is shown as "45(30)".
                    tvTeamAPartnershipPlayerAScore.text =
                        bestPartnershipModel.graphData.get(0).playerARuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            0
                        ).playerABalls.toInt() + ")"
                    tvTeamAPartnershipPlayerBScore.text =
                        bestPartnershipModel.graphData.get(0).playerBRuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            0
                        ).playerBBalls.toInt() + ")"

                    // These use the same colors as the name labels above, so each player's name
                    // and score share one color.
                    tvTeamAPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(0)))
                    tvTeamAPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(1)))

                    // The over and run boundaries are string fields and are shown unchanged.
                    tvTeamAPartnershipStartOver.text = bestPartnershipModel.graphData.get(0).fromOver
                    tvTeamAPartnershipEndOver.text = bestPartnershipModel.graphData.get(0).toOver

                    tvTeamAPartnershipStartRun.text = bestPartnershipModel.graphData.get(0).fromRun
                    tvTeamAPartnershipEndRun.text = bestPartnershipModel.graphData.get(0).toRun
                }

                // Entry 1 fills the team B slot only when it exists. If it does not, the team B
                // card stays visible with its earlier content.
                if (bestPartnershipModel.graphData.size > 1) {
                    ivProTeamBPlayerA.visibility = if (bestPartnershipModel.graphData.get(1).isPlayerAPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    ivProTeamBPlayerB.visibility = if (bestPartnershipModel.graphData.get(1).isPlayerBPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    tvTeamBPlayerAName.text = bestPartnershipModel.graphData.get(1).playerAName
                    tvTeamBPlayerBName.text = bestPartnershipModel.graphData.get(1).playerBName

                    // The team B slot needs color indices 2 and 3, so the config must hold four
                    // colors once entry 1 is present.
                    tvTeamBPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(2)))
                    tvTeamBPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(3)))

                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(1).playerAProfilePhoto)) {
                        ivTeamBPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(1).playerAProfilePhoto,
                            ivTeamBPlayerAPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }
                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(1).playerBProfilePhoto)) {
                        ivTeamBPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(1).playerBProfilePhoto,
                            ivTeamBPlayerBPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }

                    tvTeamBPartnershipForWicket.text =
                        bestPartnershipModel.graphData.get(1).forWicket + " Wicket"
                    tvTeamBPartnershipRuns.text = bestPartnershipModel.graphData.get(1).runs.toString()
                    tvTeamBPartnershipBalls.text = "OFF " + bestPartnershipModel.graphData.get(1).balls
                    // Same truncation as the team A scores: 12.0 runs off 9.0 balls shows as
                    // "12(9)".
                    tvTeamBPartnershipPlayerAScore.text =
                        bestPartnershipModel.graphData.get(1).playerARuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            1
                        ).playerABalls.toInt() + ")"
                    tvTeamBPartnershipPlayerBScore.text =
                        bestPartnershipModel.graphData.get(1).playerBRuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            1
                        ).playerBBalls.toInt() + ")"

                    tvTeamBPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(2)))
                    tvTeamBPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(3)))

                    tvTeamBPartnershipStartOver.text = bestPartnershipModel.graphData.get(1).fromOver
                    tvTeamBPartnershipEndOver.text = bestPartnershipModel.graphData.get(1).toOver

                    tvTeamBPartnershipStartRun.text = bestPartnershipModel.graphData.get(1).fromRun
                    tvTeamBPartnershipEndRun.text = bestPartnershipModel.graphData.get(1).toRun
                }
            } else {
                // In this branch, entries 2 and 3 feed the two slots, and entries 0 and 1 are
                // never read. Fewer than three entries hides the team A card.
                if (bestPartnershipModel.graphData.size > 2) { //if data for team A available
                    // The slot title follows the entry's own teamId, so the "team A" slot can
                    // carry team B's name when entry 2 belongs to team B. Any teamId other than
                    // teamAId falls back to the team B name.
                    if (bestPartnershipModel.graphData.get(2).teamId == bestPartnershipModel.matchInfo.teamAId) {
                        tvTeamABestPartnershipTitle.text =
                            getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamAName)
                    } else {
                        tvTeamABestPartnershipTitle.text =
                            getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamBName)
                    }

                    // Only the team A card is made visible here. The team B card's visibility is
                    // decided separately by the entry-3 check below.
                    cardTeamABestPartnership.visibility = View.VISIBLE
                    ivProTeamAPlayerA.visibility = if (bestPartnershipModel.graphData.get(2).isPlayerAPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    ivProTeamAPlayerB.visibility = if (bestPartnershipModel.graphData.get(2).isPlayerBPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    tvTeamAPlayerAName.text = bestPartnershipModel.graphData.get(2).playerAName
                    tvTeamAPlayerBName.text = bestPartnershipModel.graphData.get(2).playerBName

                    // The colors stay tied to the slot, so indices 0 and 1 are used even when the
                    // title shows team B.
                    tvTeamAPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(0)))
                    tvTeamAPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(1)))

                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(2).playerAProfilePhoto)) {
                        ivTeamAPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(2).playerAProfilePhoto,
                            ivTeamAPlayerAPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }
                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(2).playerBProfilePhoto)) {
                        ivTeamAPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(2).playerBProfilePhoto,
                            ivTeamAPlayerBPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }

                    tvTeamAPartnershipForWicket.text =
                        bestPartnershipModel.graphData.get(2).forWicket + " Wicket"
                    tvTeamAPartnershipRuns.text = bestPartnershipModel.graphData.get(2).runs.toString()
                    tvTeamAPartnershipBalls.text = "OFF " + bestPartnershipModel.graphData.get(2).balls
                    // Per-player scores are truncated by toInt, e.g. 7.0 runs off 11.0 balls gives
                    // "7(11)".
                    tvTeamAPartnershipPlayerAScore.text =
                        bestPartnershipModel.graphData.get(2).playerARuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            2
                        ).playerABalls.toInt() + ")"
                    tvTeamAPartnershipPlayerBScore.text =
                        bestPartnershipModel.graphData.get(2).playerBRuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            2
                        ).playerBBalls.toInt() + ")"

                    tvTeamAPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(0)))
                    tvTeamAPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(1)))

                    tvTeamAPartnershipStartOver.text = bestPartnershipModel.graphData.get(2).fromOver
                    tvTeamAPartnershipEndOver.text = bestPartnershipModel.graphData.get(2).toOver

                    tvTeamAPartnershipStartRun.text = bestPartnershipModel.graphData.get(2).fromRun
                    tvTeamAPartnershipEndRun.text = bestPartnershipModel.graphData.get(2).toRun
                } else {
                    // This hides the slot when there are no more than two entries. The team A text
                    // views keep their previous values underneath.
                    cardTeamABestPartnership.visibility = View.GONE
                }
                // This requires four entries. With exactly three, the team A card shows while the
                // team B card is hidden.
                if (bestPartnershipModel.graphData.size > 3) { //if data for team B available
                    // The same fallback applies in mirror: any teamId other than teamBId labels
                    // this slot with the team A name.
                    if (bestPartnershipModel.graphData.get(3).teamId == bestPartnershipModel.matchInfo.teamBId) {
                        tvTeamBBestPartnershipTitle.text =
                            getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamBName)
                    } else {
                        tvTeamBBestPartnershipTitle.text =
                            getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamAName)
                    }

                    cardTeamBBestPartnership.visibility = View.VISIBLE
                    ivProTeamBPlayerA.visibility = if (bestPartnershipModel.graphData.get(3).isPlayerAPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    ivProTeamBPlayerB.visibility = if (bestPartnershipModel.graphData.get(3).isPlayerBPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    tvTeamBPlayerAName.text = bestPartnershipModel.graphData.get(3).playerAName
                    tvTeamBPlayerBName.text = bestPartnershipModel.graphData.get(3).playerBName

                    // Indices 2 and 3 are read here, so the config must supply four colors
                    // whenever entry 3 exists.
                    tvTeamBPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(2)))
                    tvTeamBPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(3)))

                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(3).playerAProfilePhoto)) {
                        ivTeamBPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(3).playerAProfilePhoto,
                            ivTeamBPlayerAPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }
                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(3).playerBProfilePhoto)) {
                        ivTeamBPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(3).playerBProfilePhoto,
                            ivTeamBPlayerBPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }

                    tvTeamBPartnershipForWicket.text =
                        bestPartnershipModel.graphData.get(3).forWicket + " Wicket"
                    tvTeamBPartnershipRuns.text = bestPartnershipModel.graphData.get(3).runs.toString()
                    tvTeamBPartnershipBalls.text = "OFF " + bestPartnershipModel.graphData.get(3).balls
                    // Scores are built the same way as the other slots, e.g. 60.0 runs off 48.0
                    // balls gives "60(48)".
                    tvTeamBPartnershipPlayerAScore.text =
                        bestPartnershipModel.graphData.get(3).playerARuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            3
                        ).playerABalls.toInt() + ")"
                    tvTeamBPartnershipPlayerBScore.text =
                        bestPartnershipModel.graphData.get(3).playerBRuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            3
                        ).playerBBalls.toInt() + ")"

                    tvTeamBPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(2)))
                    tvTeamBPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(3)))

                    tvTeamBPartnershipStartOver.text = bestPartnershipModel.graphData.get(3).fromOver
                    tvTeamBPartnershipEndOver.text = bestPartnershipModel.graphData.get(3).toOver

                    tvTeamBPartnershipStartRun.text = bestPartnershipModel.graphData.get(3).fromRun
                    tvTeamBPartnershipEndRun.text = bestPartnershipModel.graphData.get(3).toRun
                } else {
                    // Hiding the card leaves its child views with their prior content, which shows
                    // again if a later bind makes the card visible.
                    cardTeamBBestPartnership.visibility = View.GONE
                }
            }
        }
    }
}
