package com.norvirex.norvirex.insights

import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R

class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
        NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    var highestRunOverAdapter: HighestRunOverAdaperKt? = null
    var boundarySelector: Int? = null
    var maidenOverAdapter: MaidenOverinInningAdaperKt? = null
    var maidenOverAdapterSecond: MaidenOverinInningAdaperKt? = null
    /**
     * Fills the maiden-over card from maidenOverInInningModel, split into one list per team. Every
     * view!! here throws if this runs while the fragment has no view.
     */
    fun showMaidenOverInsights() {
        // Empty graph data hides the whole maiden-over card, and neither team list is built.
        if (maidenOverInInningModel.graphData.size > 0) {
            view!!.findViewById<CardView>(R.id.cardMaidenOver).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.layMaidenOver).visibility = View.VISIBLE

            view!!.findViewById<TextView>(R.id.tvMaidenOverTitle).text = maidenOverInInningModel.graphConfig.name
            view!!.findViewById<TextView>(R.id.tvTeamAMaidenOverTitle).text =
                getString(R.string.title_team_name_by, maidenOverInInningModel.matchInfo.teamAName)
            view!!.findViewById<TextView>(R.id.tvTeamBMaidenOverTitle).text =
                getString(R.string.title_team_name_by, maidenOverInInningModel.matchInfo.teamBName)

            // The lists are typed MutableList<*>, which accepts no adds, so every add below casts
            // to ArrayList first.
            val maidenOversByTeamAList: MutableList<*> = ArrayList<Any?>()
            val maidenOversByTeamBList: MutableList<*> = ArrayList<Any?>()
            // 0 selects innings 1 and 2; otherwise innings 3 and 4 are split by team id
            if (boundarySelector == null || boundarySelector != 0) {
                for (i in maidenOverInInningModel.graphData.indices) {
                    // Innings 3 goes to team A's list only when its team id matches team A. Any
                    // other team id in innings 3 falls to team B's list.
                    if (maidenOverInInningModel.graphData[i].inning == null || maidenOverInInningModel.graphData[i].inning != 3) {
                        // Innings 4 goes to team B's list only when its team id matches team B.
                        // Any other team id in innings 4 falls to team A's list. Rows from innings
                        // 1, 2 or a null innings are dropped here.
                        if (maidenOverInInningModel.graphData[i].inning != null && maidenOverInInningModel.graphData[i].inning == 4) {
                            if (maidenOverInInningModel.graphData[i].teamId == maidenOverInInningModel.matchInfo.teamBId) (maidenOversByTeamBList as ArrayList<Any?>).add(
                                maidenOverInInningModel.graphData[i]
                            ) else (maidenOversByTeamAList as ArrayList<Any?>).add(maidenOverInInningModel.graphData[i])
                        }
                    } else {
                        if (maidenOverInInningModel.graphData[i].teamId == maidenOverInInningModel.matchInfo.teamAId) (maidenOversByTeamAList as ArrayList<Any?>).add(
                            maidenOverInInningModel.graphData[i]
                        ) else (maidenOversByTeamBList as ArrayList<Any?>).add(maidenOverInInningModel.graphData[i])
                    }
                }
            } else {
                for (i in maidenOverInInningModel.graphData.indices) {
                    // With selector 0, team id is ignored: innings 1 always fills team A's list
                    // and innings 2 always fills team B's list. Any other innings, including null,
                    // is dropped.
                    if (maidenOverInInningModel.graphData[i].inning == null || maidenOverInInningModel.graphData[i].inning != 1) {
                        if (maidenOverInInningModel.graphData[i].inning != null && maidenOverInInningModel.graphData[i].inning == 2) {
                            (maidenOversByTeamBList as ArrayList<Any?>).add(maidenOverInInningModel.graphData[i])
                        }
                    } else {
                        (maidenOversByTeamAList as ArrayList<Any?>).add(maidenOverInInningModel.graphData[i])
                    }
                }
            }
            // When team A has no rows, its list and header are hidden and the no-data text is
            // shown in their place.
            if (maidenOversByTeamAList.size > 0) {
                view!!.findViewById<RecyclerView>(R.id.recycleTeamAMaidenOver).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.layTeamAMaidenOverheader).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvNoDataTeamAMaidenOver).visibility = View.GONE
                // With more than 4 rows the list is held to a fixed 150dp height, so it scrolls
                // inside the card. With 4 or fewer rows it wraps its content. Both branches reset
                // the layout params, so a later call with fewer rows undoes an earlier fixed
                // height.
                if (maidenOversByTeamAList.size > 4) {
                    val height = dipToPixels(150f).toInt()
                    val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                height
                            )
                    view!!.findViewById<RecyclerView>(R.id.recycleTeamAMaidenOver).layoutParams = params
                } else {
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    view!!.findViewById<RecyclerView>(R.id.recycleTeamAMaidenOver).layoutParams = params
                }

                // A fresh adapter is built on each call. Any earlier adapter held in this field is
                // replaced, not updated.
                maidenOverAdapter =
                        MaidenOverinInningAdaperKt(
                            requireActivity(),
                            R.layout.raw_maiden_over_match_insight, maidenOversByTeamAList
                        )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamAMaidenOver).adapter = maidenOverAdapter
            } else {
                view!!.findViewById<RecyclerView>(R.id.recycleTeamAMaidenOver).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.layTeamAMaidenOverheader).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tvNoDataTeamAMaidenOver).visibility = View.VISIBLE
            }

            // Team B mirrors team A: a fixed 150dp height above 4 rows, otherwise wrap content,
            // and the no-data text when the list is empty.
            if (maidenOversByTeamBList.size > 0) {
                view!!.findViewById<RecyclerView>(R.id.recycleTeamBMaidenOver).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.layTeamBMaidenOverheader).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvNoDataTeamBMaidenOver).visibility = View.GONE
                if (maidenOversByTeamBList.size > 4) {
                    val height = dipToPixels(150f).toInt()
                    val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                height
                            )
                    view!!.findViewById<RecyclerView>(R.id.recycleTeamBMaidenOver).layoutParams = params
                } else {
                    val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                    view!!.findViewById<RecyclerView>(R.id.recycleTeamBMaidenOver).layoutParams = params
                }
                maidenOverAdapterSecond =
                        MaidenOverinInningAdaperKt(
                            requireActivity(),
                            R.layout.raw_maiden_over_match_insight, maidenOversByTeamBList
                        )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamBMaidenOver).adapter = maidenOverAdapterSecond
            } else {
                view!!.findViewById<RecyclerView>(R.id.recycleTeamBMaidenOver).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.layTeamBMaidenOverheader).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tvNoDataTeamBMaidenOver).visibility = View.VISIBLE
            }
        } else {
            view!!.findViewById<CardView>(R.id.cardMaidenOver).visibility = View.GONE
        }
    }

    /**
     * Copies names, summaries and the match summary from matchScoreModel into the score header.
     */
    fun showMatchScore() {
        view!!.findViewById<TextView>(R.id.tvTeamAName).text = matchScoreModel.teamA.name
        view!!.findViewById<TextView>(R.id.tvTeamBName).text = matchScoreModel.teamB.name
        view!!.findViewById<TextView>(R.id.tvTeamAScore).text = matchScoreModel.teamA.summary
        view!!.findViewById<TextView>(R.id.tvTeamBScore).text = matchScoreModel.teamB.summary
        view!!.findViewById<TextView>(R.id.tvMatchSummary).text = matchScoreModel.matchSummary
        // Overs are shown, wrapped in parentheses, only when matchInning is 1. For example, an
        // oversPlayed value of 20 shows as "(20)". For any other value both overs views are
        // hidden.
        if(matchScoreModel.matchInning == 1)  {
            view!!.findViewById<TextView>(R.id.tvTeamAOvers).text = ("("+matchScoreModel.teamA.oversPlayed+")")
            view!!.findViewById<TextView>(R.id.tvTeamBOvers).text = ("("+matchScoreModel.teamB.oversPlayed+")")

        } else {
            view!!.findViewById<TextView>(R.id.tvTeamAOvers).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tvTeamBOvers).visibility = View.GONE
        }
    }



}
