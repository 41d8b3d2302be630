/*
 * Binds a face-off table with a name column and five stat columns: runs, balls, dots, boundaries,
 * and either strike rate or economy. A row whose total flag is 1 is styled as a summary, with
 * orange_light colors and highlighted text; every other row shows plain white text. A row whose
 * out flag is 1 gets a wicket icon after the name. showStrikeRate is fixed at construction and
 * applies to every row.
 */
package com.norvirex.norvirex.insights.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PastMatchFaceOffData;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import utils.AppUtils;

public final class PastMatchFaceOffAdapterKt extends BaseQuickAdapter<PastMatchFaceOffData, BaseViewHolder> {

    /**
     * True fills the fifth column from getSr; false fills it from getEco.
     */
    public final boolean showStrikeRate;


    public PastMatchFaceOffAdapterKt(int layoutResId, ArrayList<PastMatchFaceOffData> data, boolean showStrikeRate) {
        super(layoutResId, data);
        this.showStrikeRate = showStrikeRate;
    }


    @Override
    public void convert(BaseViewHolder holder, PastMatchFaceOffData battingPerformanceAgainstData) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(battingPerformanceAgainstData, "battingPerformanceAgainstData");

        TextView tvTitle = holder.getView(R.id.tvTitle);
        // The title is put in the selected state, which a TextView needs for marquee scrolling
        // when its layout requests it.
        tvTitle.setSelected(true);

        Integer out = battingPerformanceAgainstData.isOut();
        // The wicket icon is added for an out item and cleared otherwise, because a recycled row
        // may still show it from a previous item.
        if (out != null && out == 1) {
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_wicket_taker, 0);
        } else {
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        // A null flag or any value other than 1 falls through to the plain style.
        Integer total = battingPerformanceAgainstData.isTotal();
        if (total != null && total == 1) {
            // Every column color is set in both branches, so a recycled summary row never leaves
            // orange text on a normal row, or the reverse.
            holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.orange_light));
            holder.setTextColor(R.id.tvColumnOne, ContextCompat.getColor(mContext, R.color.orange_light));
            holder.setTextColor(R.id.tvColumnTwo, ContextCompat.getColor(mContext, R.color.orange_light));
            holder.setTextColor(R.id.tvColumnThree, ContextCompat.getColor(mContext, R.color.orange_light));
            holder.setTextColor(R.id.tvColumnFour, ContextCompat.getColor(mContext, R.color.orange_light));

            holder.setTextColor(R.id.tvColumnFive, ContextCompat.getColor(mContext, R.color.orange_light));


            // The highlight target is the whole string, so each summary cell is highlighted in
            // full rather than in part.
            holder.setText(R.id.tvTitle, AppUtils.getHighlightedText(mContext, String.valueOf(battingPerformanceAgainstData.getName()), String.valueOf(battingPerformanceAgainstData.getName())));
            holder.setText(R.id.tvColumnOne, AppUtils.getHighlightedText(mContext, String.valueOf(battingPerformanceAgainstData.getRuns()), String.valueOf(battingPerformanceAgainstData.getRuns())));
            holder.setText(R.id.tvColumnTwo, AppUtils.getHighlightedText(mContext, String.valueOf(battingPerformanceAgainstData.getBalls()), String.valueOf(battingPerformanceAgainstData.getBalls())));
            holder.setText(R.id.tvColumnThree, AppUtils.getHighlightedText(mContext, String.valueOf(battingPerformanceAgainstData.getDots()), String.valueOf(battingPerformanceAgainstData.getDots())));
            holder.setText(R.id.tvColumnFour, AppUtils.getHighlightedText(mContext,
                    String.valueOf(battingPerformanceAgainstData.getBoundaries()), String.valueOf(battingPerformanceAgainstData.getBoundaries())));

            // The same fifth-column choice as in the plain branch, but highlighted.
            if (showStrikeRate) {
                holder.setText(R.id.tvColumnFive, AppUtils.getHighlightedText(mContext, String.valueOf(battingPerformanceAgainstData.getSr()), String.valueOf(battingPerformanceAgainstData.getSr())));
            } else {
                holder.setText(R.id.tvColumnFive, AppUtils.getHighlightedText(mContext, String.valueOf(battingPerformanceAgainstData.getEco()), String.valueOf(battingPerformanceAgainstData.getEco())));
            }

        } else {
            // Plain rows set raw text without spans, which also replaces any highlighted text left
            // over from a recycled summary row.
            holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tvColumnOne, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tvColumnTwo, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tvColumnThree, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tvColumnFour, ContextCompat.getColor(mContext, R.color.white));

            holder.setTextColor(R.id.tvColumnFive, ContextCompat.getColor(mContext, R.color.white));

            holder.setText(R.id.tvTitle, String.valueOf(battingPerformanceAgainstData.getName()));
            holder.setText(R.id.tvColumnOne, String.valueOf(battingPerformanceAgainstData.getRuns()));
            holder.setText(R.id.tvColumnTwo, String.valueOf(battingPerformanceAgainstData.getBalls()));
            holder.setText(R.id.tvColumnThree, String.valueOf(battingPerformanceAgainstData.getDots()));
            holder.setText(R.id.tvColumnFour, String.valueOf(battingPerformanceAgainstData.getBoundaries()));
           if (showStrikeRate) {
               holder.setText(R.id.tvColumnFive, String.valueOf(battingPerformanceAgainstData.getSr()));
           } else {
               holder.setText(R.id.tvColumnFive, String.valueOf(battingPerformanceAgainstData.getEco()));
           }
        }

    }


}
