/*
 * Shows one table row per bowling type with the batter's figures against it: runs, average, strike
 * rate, fours, sixes and outs, across seven columns. The bowling type is set as text directly,
 * while each figure goes through String.valueOf so it is set as its text form whatever its numeric
 * type.
 */
package com.norvirex.norvirex.insights.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BattingPerformanceAgainstData;

import java.util.List;

public final class  BattingPerformanceAgainstAdapterKt extends BaseQuickAdapter<BattingPerformanceAgainstData, BaseViewHolder> {
    /**
     * Recyclerview adapter for BattingPerformanceAgainst bowling type
     */
    public BattingPerformanceAgainstAdapterKt(int layoutResId, List<BattingPerformanceAgainstData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, BattingPerformanceAgainstData battingPerformanceAgainstData) {
        holder.setText(R.id.tvColumnOne, battingPerformanceAgainstData.getBowlingType());
        holder.setText(R.id.tvColumnTwo, String.valueOf(battingPerformanceAgainstData.getRuns()));
        holder.setText(R.id.tvColumnThree, String.valueOf(battingPerformanceAgainstData.getAverage()));
        holder.setText(R.id.tvColumnFour, String.valueOf(battingPerformanceAgainstData.getStrikeRate()));
        holder.setText(R.id.tvColumnFive, String.valueOf(battingPerformanceAgainstData.getFours()));
        holder.setText(R.id.tvColumnSix, String.valueOf(battingPerformanceAgainstData.getSixes()));
        holder.setText(R.id.tvColumnSeven, String.valueOf(battingPerformanceAgainstData.getOuts()));
    }
}
