package com.norvirex.norvirex.insights

import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.GraphDataBoundariesInOver

class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
        Tooltip.Callback {
    var filterType: String? = null
    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    var boundariesInOverFilter: Int? = null


    /**
     * Every view!! lookup throws if this runs before the fragment's view exists or after it is
     * destroyed, so call it only while the view is attached.
     */
    fun showBoundariesInOver() {
        view!!.findViewById<CardView>(R.id.cardBoundariesInOver).visibility = VISIBLE
        view!!.findViewById<LinearLayout>(R.id.layBoundariesInOver).visibility = VISIBLE
        view!!.findViewById<TextView>(R.id.tvBoundariesInOverTitle).text = boundariesInOverModel.graphConfig.name
        view!!.findViewById<TextView>(R.id.tvTeamABoudariesInOverTitle).text = getString(R.string.title_team_name_by, boundariesInOverModel.matchInfo.teamAName)
        view!!.findViewById<TextView>(R.id.tvTeamBBoudariesInOverTitle).text = getString(R.string.title_team_name_by, boundariesInOverModel.matchInfo.teamBName)

        val dataListTeamA = ArrayList<GraphDataBoundariesInOver>()
        val dataListTeamB = ArrayList<GraphDataBoundariesInOver>()

        // Any filter other than 0 shows the innings after the first two, filter 0 shows the first two
        if (boundariesInOverFilter == null || boundariesInOverFilter != 0) {
            for (i in 0 until boundariesInOverModel.graphData.size) {
                // The inning value is parsed with toInt(), so a non-numeric inning throws
                // NumberFormatException and stops the whole section from rendering.
                if ((boundariesInOverModel.graphData[i] as GraphDataBoundariesInOver).inning.toInt() > 2) {
                    // Anything whose teamId differs from teamAId goes to team B, including rows
                    // from any other team id.
                    if ((boundariesInOverModel.graphData[i] as GraphDataBoundariesInOver).teamId == boundariesInOverModel.matchInfo.teamAId)
                        dataListTeamA.add(boundariesInOverModel.graphData[i])
                    else
                        dataListTeamB.add(boundariesInOverModel.graphData[i])
                }
            }
        } else {
            for (i in 0 until boundariesInOverModel.graphData.size) {
                if ((boundariesInOverModel.graphData[i] as GraphDataBoundariesInOver).inning.toInt() <= 2) {
                    if ((boundariesInOverModel.graphData[i] as GraphDataBoundariesInOver).teamId == boundariesInOverModel.matchInfo.teamAId)
                        dataListTeamA.add(boundariesInOverModel.graphData[i])
                    else
                        dataListTeamB.add(boundariesInOverModel.graphData[i])
                }
            }
        }

        // When a list is empty its RecyclerView is only hidden and the old adapter stays attached,
        // so stale rows come back if the list is later made visible without a new adapter.
        if (dataListTeamA.size > 0) {
            view!!.findViewById<RecyclerView>(R.id.recycleTeamA).visibility = VISIBLE
            view!!.findViewById<TextView>(R.id.tvNoDataTeamABoundari).visibility = GONE
            // activity!! throws if the fragment is detached when this runs.
            val adapter = BoundariesInOverAdapterKt(R.layout.raw_boundaries_in_over, dataListTeamA, activity!!)
            view!!.findViewById<RecyclerView>(R.id.recycleTeamA).adapter = adapter
        } else {
            view!!.findViewById<RecyclerView>(R.id.recycleTeamA).visibility = GONE
            view!!.findViewById<TextView>(R.id.tvNoDataTeamABoundari).visibility = VISIBLE
        }
        // Team B is handled on its own, so one team can show rows while the other shows its
        // no-data text.
        if (dataListTeamB.size > 0) {
            view!!.findViewById<RecyclerView>(R.id.recycleTeamB).visibility = VISIBLE
            view!!.findViewById<TextView>(R.id.tvNoDataTeamBBoundari).visibility = GONE
            val adapter = BoundariesInOverAdapterKt(R.layout.raw_boundaries_in_over, dataListTeamB, activity!!)
            view!!.findViewById<RecyclerView>(R.id.recycleTeamB).adapter = adapter
        } else {
            view!!.findViewById<RecyclerView>(R.id.recycleTeamB).visibility = GONE
            view!!.findViewById<TextView>(R.id.tvNoDataTeamBBoundari).visibility = VISIBLE
        }
    }
}
