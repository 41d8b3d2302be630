/*
 * Binds ScoreOnGroundData items to one of two row layouts by item type. List rows show a single
 * score, an overs or innings label, and the two team names, with the highlighted team's name
 * passed separately. Grid rows hold a nested RecyclerView that shows the item's data through an
 * InsightsAdapter. The two-column grid layout manager is attached once when a grid holder is
 * created, and convert sets a fresh nested adapter on each bind.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ScoreOnGroundData

class ScoreOnGroundAdapter(scoreOnGroundData: List<ScoreOnGroundData>) : BaseMultiItemQuickAdapter<ScoreOnGroundData, BaseViewHolder>(scoreOnGroundData) {

    /**
     * The same list that is handed to the base adapter.
     */
    val scoreOnGroundList = scoreOnGroundData

    init {
        addItemType(ScoreOnGroundData.TYPE_LIST, R.layout.raw_score_on_ground)
        addItemType(ScoreOnGroundData.TYPE_GRID, R.layout.raw_score_on_ground_grid)
    }

    /**
     * Despite the name, returns the whole ordinal for 1 to 4, and an empty string for any other
     * value or null.
     */
    private fun getOrdinalSuffix(n: Int?): String {
        return when (n) {
            1 -> "1st"
            2 -> "2nd"
            3 -> "3rd"
            4 -> "4th"
            else -> ""
        }
    }

    private fun getOversLabel(model: ScoreOnGroundData): String {
        // overPlayed is compared as text, so a value of "0" gives no label at all.
        return if (model.overPlayed.toString().equals("0", true)) {
            ""
        } else when (model.matchInning) {
            // matchInning 2 with scoreInning 3 gives "(Test -3rd Inning)"; any other matchInning
            // with overPlayed 20 gives "(20 Ov )".
            2 -> {
                "(Test -" + getOrdinalSuffix(model.scoreInning) + " Inning)"
            }
            else -> {
                "(" + model.overPlayed + " Ov )"
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        if (viewType == ScoreOnGroundData.TYPE_GRID) {
            // Set per holder rather than per bind, so a recycled grid holder keeps its layout
            // manager.
            viewHolder.getView<RecyclerView>(R.id.rvAverageScore)!!.layoutManager = GridLayoutManager(mContext, 2)
        }
        return viewHolder
    }


    override fun convert(holder: BaseViewHolder, item: ScoreOnGroundData) {
        holder.setText(R.id.tvTitle, item.title.toString())
        when {
            holder.itemViewType == ScoreOnGroundData.TYPE_LIST -> {
                // totalRun 180 and totalWicket 6 show "180/6"; when overPlayed is "0", only "180"
                // shows.
                holder.setText(R.id.tvScore, item.totalRun.toString() + if (item.overPlayed.toString().equals("0", true)) "" else "/" + item.totalWicket)
                holder.setText(R.id.tvOvers, getOversLabel(item))

                var teamTxt: String? = ""
                // If highlightTeamId matches neither team, teamTxt stays empty.
                when (item.highlightTeamId) {
                    item.teamAId -> teamTxt = item.teamAName
                    item.teamBId -> teamTxt = item.teamBName
                }
                holder.setText(R.id.tvTeamName, Utils.getSpanTextSingle(mContext, "${item.teamAName} vs ${item.teamBName}", teamTxt))
                // Registers the scorecard view with the adapter's child-click handling, so clicks
                // go to the adapter's item-child-click listener.
                holder.addOnClickListener(R.id.tvMatchScoreCard)
            }
            holder.itemViewType == ScoreOnGroundData.TYPE_GRID -> {
                val rvAverageScore = holder.getView<RecyclerView>(R.id.rvAverageScore)
                if (rvAverageScore != null) {
                    // A new adapter is built on every bind; grid items must have non-null data, or
                    // the `!!` throws.
                    val adapterInsights = InsightsAdapter(mContext, R.layout.raw_team_grid, item.data!!)
                    adapterInsights.showDividers = true
                    rvAverageScore.adapter = adapterInsights
                }
            }
        }
    }
}
