/*
 * Fills one seven-column table row per bowling type with the batter's runs, average, strike rate,
 * fours, sixes and outs against that type.
 */
package com.norvirex.norvirex.insights

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BattingPerformanceAgainstData

class BattingPerformanceAgainstAdapterKt : BaseQuickAdapter<BattingPerformanceAgainstData, BaseViewHolder> {
    constructor(layoutResId: Int, data: List<BattingPerformanceAgainstData>?) : super(layoutResId, data)

    /**
     * Numeric fields go through toString with no rounding or formatting. The order of the setText
     * calls must match the column order of the row layout.
     */
    public override fun convert(holder: BaseViewHolder, battingPerformanceAgainstData: BattingPerformanceAgainstData) {
        holder.setText(R.id.tvColumnOne,battingPerformanceAgainstData.bowlingType)
               holder.setText(R.id.tvColumnTwo,battingPerformanceAgainstData.runs.toString())
        holder.setText(R.id.tvColumnThree,battingPerformanceAgainstData.average.toString())
        holder.setText(R.id.tvColumnFour,battingPerformanceAgainstData.strikeRate.toString())
        holder.setText(R.id.tvColumnFive,battingPerformanceAgainstData.fours.toString())
        holder.setText(R.id.tvColumnSix,battingPerformanceAgainstData.sixes.toString())
        holder.setText(R.id.tvColumnSeven,battingPerformanceAgainstData.outs.toString())

    }
}
