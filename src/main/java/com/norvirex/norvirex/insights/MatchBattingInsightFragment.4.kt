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

    /**
     * These fields hold the adapters most recently set on the team A and team B lists;
     * setupHighestRunCard replaces them on each call.
     */
    var highestRunOverAdapter: HighestRunOverAdaperKt? = null
    var highestRunOverAdapter2: HighestRunOverAdaperKt? = null
    var playerLegendAdapter: PlayerLegendAdaperKt? = null
    var playerLegendAdapterSecond: PlayerLegendAdaperKt? = null
    var legendAdapterA: PlayerLegendAdaperKt? = null
    var playerLegendAdapter2: PlayerLegendAdaperKt? = null

    /**
     * Selects which graph data positions feed the cards: 0 uses positions 0 and 1, while null or
     * any other value uses positions 2 and 3.
     */
    var highestRunInOverIndex: Int? = null

    // Fills the highest run over cards. Unless the index is 0, the per-team data
    // sits at graph data positions 2 and 3 instead of 0 and 1.
    fun setupHighestRunCard() {
        // Called only while the fragment's view exists: every view!! below throws if this runs
        // before the view is created or after it is destroyed.
        view!!.findViewById<CardView>(R.id.cardHighestRunOver).visibility = View.VISIBLE

        view!!.findViewById<LinearLayout>(R.id.layHighestRunOver).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.tvHighestRunOverTitle).text =
            highestRunInOverModel.graphConfig.name

        // With no graph data the team cards, totals and lists keep whatever an earlier call left
        // in them.
        if (highestRunInOverModel.graphData.size == 0) {
            return
        }
        // Each over number comes from the first entry of that position's overData; an empty list
        // hides the label instead of reading past the end.
        if (highestRunInOverModel.graphData[0].overData.size > 0) {
            view!!.findViewById<TextView>(R.id.tvOverNumberTeamA).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvOverNumberTeamA).text = getString(
                R.string.over,
                highestRunInOverModel.graphData[0].overData[0].currentOver.toString()
            )
        } else {
            view!!.findViewById<TextView>(R.id.tvOverNumberTeamA).visibility = View.GONE
        }


        if (highestRunInOverModel.graphData.size > 1 && highestRunInOverModel.graphData[1].overData.size > 0) {
            view!!.findViewById<TextView>(R.id.tvOverNumberTeamB).text = getString(
                R.string.over,
                highestRunInOverModel.graphData[1].overData[0].currentOver.toString()
            )
        } else {
            view!!.findViewById<TextView>(R.id.tvOverNumberTeamB).visibility = View.GONE
        }

        var limit = 0

        // A null index counts as "not 0" and takes the positions 2 and 3 path, so only an explicit
        // 0 reads positions 0 and 1.
        if (highestRunInOverIndex == null || highestRunInOverIndex != 0) {
            // The color list must have at least as many entries as any batsmen list it is applied
            // to, or colorCodes[index] throws an IndexOutOfBoundsException. For example, 3 colors
            // and 4 batsmen fail on the fourth batsman.
            val colorCodes = highestRunInOverModel.graphConfig.color

            // Each team card is shown only when its position exists. Position 3 can be missing
            // while position 2 is present, which leaves only team A's card visible.
            if (highestRunInOverModel.graphData.size > 2) {
                view!!.findViewById<CardView>(R.id.cardTeamAOver).visibility = View.VISIBLE
                // Position 2 is not assumed to be team A. The title uses team A's name only when
                // the ids match and team B's name otherwise, and position 3 below is matched the
                // same way.
                if (highestRunInOverModel.matchInfo.teamAId == highestRunInOverModel.graphData[2].teamId) {
                    view!!.findViewById<TextView>(R.id.tvTeamARunOverTitle).text = getString(
                        R.string.title_team_name_for,
                        highestRunInOverModel.matchInfo.teamAName
                    )
                } else {
                    view!!.findViewById<TextView>(R.id.tvTeamARunOverTitle).text = getString(
                        R.string.title_team_name_for,
                        highestRunInOverModel.matchInfo.teamBName
                    )
                }

                // totalRun is truncated by toInt(), so 24.9 shows as "24" followed by the runs
                // string.
                view!!.findViewById<TextView>(R.id.tvTotalRunTeamA).text = "${
                    highestRunInOverModel.graphData[2].totalRun.toInt().toString()
                } ${
                    getString(
                        R.string.runs
                    )
                }"

                // limit is reused for every list, so each loop runs over exactly the size of the
                // list it writes into.
                limit = highestRunInOverModel.graphData[2].batsmenData.size
                for (index in 0 until limit) {
                    // Colors are written into the model lists before the adapters are built. Both
                    // the over adapter and the batsman legend adapter get these same lists, so
                    // moving this step after adapter creation would leave them without colors.
                    highestRunInOverModel.graphData[2].batsmenData[index].colorName =
                        colorCodes[index]
                }

                limit = highestRunInOverModel.graphData[2].bowlerData.size
                for (index in 0 until limit) {
                    // Every bowler gets the same active drawable, which is the icon the bowler
                    // legend rows draw.
                    highestRunInOverModel.graphData[2].bowlerData[index].resourceId =
                        R.drawable.bowler_active
                }
                // Each call creates new adapters and replaces the ones held in the fields, so
                // nothing from an earlier call is reused.
                highestRunOverAdapter = HighestRunOverAdaperKt(
                    highestRunInOverModel.graphData[2].batsmenData,
                    requireActivity(),
                    R.layout.raw_hieghest_run_in_over,
                    highestRunInOverModel.graphData[2].overData
                )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamA).adapter =
                    highestRunOverAdapter

                playerLegendAdapter = PlayerLegendAdaperKt(
                    requireActivity(),
                    R.layout.raw_player_legend,
                    highestRunInOverModel.graphData[2].batsmenData
                )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamABatsman).adapter =
                    playerLegendAdapter

                legendAdapterA = PlayerLegendAdaperKt(
                    requireActivity(),
                    R.layout.raw_player_legend,
                    highestRunInOverModel.graphData[2].bowlerData
                )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamABowler).adapter =
                    legendAdapterA
            } else {
                view!!.findViewById<CardView>(R.id.cardTeamAOver).visibility = View.GONE
            }


            if (highestRunInOverModel.graphData.size > 3) {
                if (highestRunInOverModel.matchInfo.teamBId == highestRunInOverModel.graphData[3].teamId) {
                    view!!.findViewById<TextView>(R.id.tvTeamBRunOverTitle).text = getString(
                        R.string.title_team_name_for,
                        highestRunInOverModel.matchInfo.teamBName
                    )
                } else {
                    view!!.findViewById<TextView>(R.id.tvTeamBRunOverTitle).text = getString(
                        R.string.title_team_name_for,
                        highestRunInOverModel.matchInfo.teamAName
                    )
                }

                view!!.findViewById<CardView>(R.id.cardTeamBOver).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvTotalRunTeamB).text = "${
                    highestRunInOverModel.graphData[3].totalRun.toInt().toString()
                } ${
                    getString(
                        R.string.runs
                    )
                }"


                limit = highestRunInOverModel.graphData[3].batsmenData.size
                for (index in 0 until limit) {
                    highestRunInOverModel.graphData[3].batsmenData[index].colorName =
                        colorCodes[index]
                }

                limit = highestRunInOverModel.graphData[3].bowlerData.size
                for (index in 0 until limit) {
                    highestRunInOverModel.graphData[3].bowlerData[index].resourceId =
                        R.drawable.bowler_active
                }

                highestRunOverAdapter2 = HighestRunOverAdaperKt(
                    highestRunInOverModel.graphData[3].batsmenData,
                    requireActivity(),
                    R.layout.raw_hieghest_run_in_over,
                    highestRunInOverModel.graphData[3].overData
                )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamB).adapter =
                    highestRunOverAdapter2

                playerLegendAdapterSecond = PlayerLegendAdaperKt(
                    requireActivity(),
                    R.layout.raw_player_legend,
                    highestRunInOverModel.graphData[3].batsmenData
                )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamBBatsman).adapter =
                    playerLegendAdapterSecond

                playerLegendAdapter2 = PlayerLegendAdaperKt(
                    requireActivity(),
                    R.layout.raw_player_legend,
                    highestRunInOverModel.graphData[3].bowlerData
                )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamBBowler).adapter =
                    playerLegendAdapter2
            } else {
                view!!.findViewById<CardView>(R.id.cardTeamBOver).visibility = View.GONE
            }


        } else {
            // Titles here are fixed by position: position 0 is labelled team A and position 1 team
            // B, with no team id match as in the other path.
            view!!.findViewById<TextView>(R.id.tvTeamARunOverTitle).text = getString(
                R.string.title_team_name_for,
                highestRunInOverModel.matchInfo.teamAName
            )
            view!!.findViewById<TextView>(R.id.tvTeamBRunOverTitle).text = getString(
                R.string.title_team_name_for,
                highestRunInOverModel.matchInfo.teamBName
            )
            // Both team cards are forced visible, which undoes any GONE set by an earlier call on
            // the other path.
            view!!.findViewById<CardView>(R.id.cardTeamAOver).visibility = View.VISIBLE
            view!!.findViewById<CardView>(R.id.cardTeamBOver).visibility = View.VISIBLE

            val colorCodes = highestRunInOverModel.graphConfig.color


            // Same color-before-adapter order as above, applied to positions 0 and 1 with the same
            // color list. Both teams' batsmen therefore use colors from the start of the list.
            limit = highestRunInOverModel.graphData[0].batsmenData.size
            for (index in 0 until limit) {
                highestRunInOverModel.graphData[0].batsmenData[index].colorName = colorCodes[index]
            }
            limit = highestRunInOverModel.graphData[0].bowlerData.size
            for (index in 0 until limit) {
                highestRunInOverModel.graphData[0].bowlerData[index].resourceId =
                    R.drawable.bowler_active
            }

            limit = highestRunInOverModel.graphData[1].batsmenData.size
            for (index in 0 until limit) {
                highestRunInOverModel.graphData[1].batsmenData[index].colorName = colorCodes[index]
            }
            limit = highestRunInOverModel.graphData[1].bowlerData.size
            for (index in 0 until limit) {
                highestRunInOverModel.graphData[1].bowlerData[index].resourceId =
                    R.drawable.bowler_active
            }

            view!!.findViewById<TextView>(R.id.tvTotalRunTeamA).text = "${
                highestRunInOverModel.graphData[0].totalRun.toInt().toString()
            } ${
                getString(
                    R.string.runs
                )
            }"

            view!!.findViewById<TextView>(R.id.tvTotalRunTeamB).text = "${
                highestRunInOverModel.graphData[1].totalRun.toInt().toString()
            } ${
                getString(
                    R.string.runs
                )
            }"

            highestRunOverAdapter = HighestRunOverAdaperKt(
                highestRunInOverModel.graphData[0].batsmenData,
                requireActivity(),
                R.layout.raw_hieghest_run_in_over,
                highestRunInOverModel.graphData[0].overData
            )
            view!!.findViewById<RecyclerView>(R.id.recycleTeamA).adapter =
                highestRunOverAdapter


            highestRunOverAdapter2 = HighestRunOverAdaperKt(
                highestRunInOverModel.graphData[1].batsmenData,
                requireActivity(),
                R.layout.raw_hieghest_run_in_over,
                highestRunInOverModel.graphData[1].overData
            )
            view!!.findViewById<RecyclerView>(R.id.recycleTeamB).adapter =
                highestRunOverAdapter2

            playerLegendAdapter = PlayerLegendAdaperKt(
                requireActivity(),
                R.layout.raw_player_legend,
                highestRunInOverModel.graphData[0].batsmenData
            )
            view!!.findViewById<RecyclerView>(R.id.recycleTeamABatsman).adapter =
                playerLegendAdapter

            playerLegendAdapterSecond = PlayerLegendAdaperKt(
                requireActivity(),
                R.layout.raw_player_legend,
                highestRunInOverModel.graphData[1].batsmenData
            )
            view!!.findViewById<RecyclerView>(R.id.recycleTeamBBatsman).adapter =
                playerLegendAdapterSecond

            legendAdapterA = PlayerLegendAdaperKt(
                requireActivity(),
                R.layout.raw_player_legend,
                highestRunInOverModel.graphData[0].bowlerData
            )
            view!!.findViewById<RecyclerView>(R.id.recycleTeamABowler).adapter =
                legendAdapterA

            playerLegendAdapter2 = PlayerLegendAdaperKt(
                requireActivity(),
                R.layout.raw_player_legend,
                highestRunInOverModel.graphData[1].bowlerData
            )
            view!!.findViewById<RecyclerView>(R.id.recycleTeamBBowler).adapter =
                playerLegendAdapter2
        }
    }

}
