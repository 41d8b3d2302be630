/*
 * Fills one table row, a title and up to three numeric columns, from one performance record. The
 * type passed at construction picks the layout of every row. Type 0 shows the bowling type with
 * average, strike rate and wickets. Type 2 drops the wickets column. Any other type, including 1,
 * shows a dismissal type against pace and spin figures.
 */
package com.norvirex.norvirex.insights

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeData
import com.norvirex.zimbabwecricket.R

class PerformanceAgainstBowlingTypeAdapterKt(layoutResId: Int, data: List<PerformanceAgainstBowlingTypeData>?, var type: Int) : BaseQuickAdapter<PerformanceAgainstBowlingTypeData, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, battingPerformanceAgainstData: PerformanceAgainstBowlingTypeData) {

        if (type == BATTING_INSIGHTS_BOWLING_TYPE) {
            // Only this mode sets the title view's selected state.
            holder.getView<TextView>(R.id.tvTitle).isSelected = true
            holder.setText(R.id.tvTitle, battingPerformanceAgainstData.bowlingType.toString())
            holder.setText(R.id.tvColumnOne, battingPerformanceAgainstData.average.toString())
            holder.setText(R.id.tvColumnTwo, battingPerformanceAgainstData.strikeRate.toString())
            holder.setText(R.id.tvColumnThree, battingPerformanceAgainstData.wicket.toString())
        } else if (type == BATTING_COMPARE_BATSMEN_VS_BOWLER) {
            holder.setText(R.id.tvTitle, battingPerformanceAgainstData.bowlingType.toString())
            holder.setText(R.id.tvColumnOne, battingPerformanceAgainstData.average.toString())
            holder.setText(R.id.tvColumnTwo, battingPerformanceAgainstData.strikeRate.toString())
            // The third column is hidden because this mode compares only average and strike rate.
            holder.setGone(R.id.tvColumnThree, false)
        } else {
            holder.setGone(R.id.tvColumnThree, false)
            holder.setText(R.id.tvTitle, battingPerformanceAgainstData.dismissType.toString())
            holder.setText(R.id.tvColumnOne, battingPerformanceAgainstData.pace.toString())
            holder.setText(R.id.tvColumnTwo, battingPerformanceAgainstData.spin.toString())
        }

    }

    /**
     * Accepted values for the type argument. Because type is a var, a change only affects rows
     * bound after it.
     */
    companion object {
        val BATTING_INSIGHTS_BOWLING_TYPE = 0
        val TOURNAMENT_INSIGHT_PACE_VS_SPIN = 1
        val BATTING_COMPARE_BATSMEN_VS_BOWLER = 2
    }
}
