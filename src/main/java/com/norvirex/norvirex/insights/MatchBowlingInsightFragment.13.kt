package com.norvirex.norvirex.insights

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.TypeOfWicketsModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry

class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {

    /**
     * 0 selects innings 1 and 2; any other value, including null, selects innings 3 and later.
     */
    var countTwo: Int? = 0

    /**
     * Must be assigned before bindTypeOfWickets runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var typeOfWicketsModel: TypeOfWicketsModel

    // Binds the type-of-wickets insight: the title, one pie chart per team and the shared legend.
    fun bindTypeOfWickets() {
        // Calls requireView, so this must run only while the fragment has a view.
        requireView().findViewById<LinearLayout>(R.id.layTypeOfWickets).visibility = View.VISIBLE

        // Entries and colors are added in step, so index i of a data list matches index i of its
        // color list.
        val teamAData = ArrayList<PieEntry>()
        val teamBData = ArrayList<PieEntry>()
        val teamAColors = ArrayList<Int>()
        val teamBColors = ArrayList<Int>()
        val typeOfWicketsId = ArrayList<Int>()
        val typeOfWickets = ArrayList<String>()
        var teamAName = ""
        var teamBName = ""

        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvTypeOfWicketsTitle).text = typeOfWicketsModel.graphConfig.name
        typeOfWicketsModel.graphData.indices.forEach {

            val y = typeOfWicketsModel.graphData[it].totalCount.toFloat()
            val x = typeOfWicketsModel.graphData[it].dismissType!!
            // countTwo 0 shows the first two innings, anything else the later innings
            if (countTwo == 0) {
                // Innings 1 and 2 form the first pair shown when countTwo is 0; a null inning
                // throws here rather than being skipped.
                if (typeOfWicketsModel.graphData[it].inning!! <= 2) {
                    // Rows whose teamId matches neither team are dropped and add nothing to the
                    // pies or the legend.
                    if (typeOfWicketsModel.graphData[it].teamId == typeOfWicketsModel.matchInfo.teamAId) {
                        // The name is set only when a row for this team passes the innings filter,
                        // so a team with no wickets keeps an empty name and center text.
                        teamAName = typeOfWicketsModel.matchInfo.teamAName!!
                        teamAData.add(
                            PieEntry(
                                y,
                                x,
                                typeOfWicketsModel.graphData[it].dismissType + ": " + typeOfWicketsModel.graphData[it].totalCount
                            )
                        )
                        // dismissTypeId is 1-based: id 1 picks graphConfig.color[0], id 3 picks
                        // color[2]; an id of 0 or one past the palette size throws, and parseColor
                        // throws on a malformed color string.
                        teamAColors.add(Color.parseColor(typeOfWicketsModel.graphConfig.color[typeOfWicketsModel.graphData[it].dismissTypeId!! - 1]))
                        typeOfWickets.add(typeOfWicketsModel.graphData[it].dismissType!!)
                        typeOfWicketsId.add(typeOfWicketsModel.graphData[it].dismissTypeId!!)

                    } else if (typeOfWicketsModel.graphData[it].teamId == typeOfWicketsModel.matchInfo.teamBId) {
                        teamBName = typeOfWicketsModel.matchInfo.teamBName!!
                        teamBData.add(
                            PieEntry(
                                y,
                                x,
                                typeOfWicketsModel.graphData[it].dismissType + ": " + typeOfWicketsModel.graphData[it].totalCount
                            )
                        )
                        teamBColors.add(Color.parseColor(typeOfWicketsModel.graphConfig.color[typeOfWicketsModel.graphData[it].dismissTypeId!! - 1]))
                        typeOfWickets.add(typeOfWicketsModel.graphData[it].dismissType!!)
                        typeOfWicketsId.add(typeOfWicketsModel.graphData[it].dismissTypeId!!)
                    }
                }
            } else {
                // Only innings above 2 are shown when countTwo is not 0, so a one-innings-per-side
                // match leaves both pies empty here.
                if (typeOfWicketsModel.graphData[it].inning!! > 2) {
                    if (typeOfWicketsModel.graphData[it].teamId == typeOfWicketsModel.matchInfo.teamAId) {
                        teamAName = typeOfWicketsModel.matchInfo.teamAName!!
                        teamAData.add(
                            PieEntry(
                                y,
                                x,
                                typeOfWicketsModel.graphData[it].dismissType + ": " + typeOfWicketsModel.graphData[it].totalCount
                            )
                        )
                        teamAColors.add(Color.parseColor(typeOfWicketsModel.graphConfig.color[typeOfWicketsModel.graphData[it].dismissTypeId!! - 1]))
                        typeOfWickets.add(typeOfWicketsModel.graphData[it].dismissType!!)
                        typeOfWicketsId.add(typeOfWicketsModel.graphData[it].dismissTypeId!!)

                    } else if (typeOfWicketsModel.graphData[it].teamId == typeOfWicketsModel.matchInfo.teamBId) {
                        teamBName = typeOfWicketsModel.matchInfo.teamBName!!
                        teamBData.add(
                            PieEntry(
                                y,
                                x,
                                typeOfWicketsModel.graphData[it].dismissType + ": " + typeOfWicketsModel.graphData[it].totalCount
                            )
                        )
                        teamBColors.add(Color.parseColor(typeOfWicketsModel.graphConfig.color[typeOfWicketsModel.graphData[it].dismissTypeId!! - 1]))
                        typeOfWickets.add(typeOfWicketsModel.graphData[it].dismissType!!)
                        typeOfWicketsId.add(typeOfWicketsModel.graphData[it].dismissTypeId!!)
                    }
                }
            }
        }
        // The two distinct lists are paired by index below, which holds only while each
        // dismissType name always comes with the same dismissTypeId; otherwise a legend label can
        // get another type's color.
        val typeOfWicketsIdDistinct = typeOfWicketsId.distinct()
        val typeOfWicketsDistinct = typeOfWickets.distinct()
        val typeOfWicketsColor = ArrayList<PlayerDataItem>()
        // Each legend entry pairs a dismiss type name with its palette color, so both pies share
        // one legend and one color per type.
        typeOfWicketsDistinct.indices.forEach {
            typeOfWicketsColor.add(
                PlayerDataItem(
                    typeOfWicketsDistinct[it].toString(),
                    typeOfWicketsModel.graphConfig.color[typeOfWicketsIdDistinct[it] - 1]
                )
            )
        }
        // activity!! throws if the fragment is detached when this runs.
        val adapterLegend = PlayerLegendAdaperKt(
            activity!!,
            R.layout.raw_player_legend,
            typeOfWicketsColor
        )
        requireView().findViewById<RecyclerView>(R.id.recycleTypeOfWicketLegend).adapter =
            adapterLegend

        // The trailing newlines push the team name up from the chart center.
        requireView().findViewById<PieChart>(R.id.chartTypeOfWicketsTeamA).centerText =
            teamAName + "\n\n\n"

        requireView().findViewById<PieChart>(R.id.chartTypeOfWicketsTeamB).centerText =
            teamBName + "\n\n\n"


        drawPieChart(
            requireView().findViewById(R.id.chartTypeOfWicketsTeamA),
            teamAData, teamAColors, teamAName
        )


        drawPieChart(
            requireView().findViewById(R.id.chartTypeOfWicketsTeamB),
            teamBData, teamBColors,
            teamBName
        )
    }

    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

}
