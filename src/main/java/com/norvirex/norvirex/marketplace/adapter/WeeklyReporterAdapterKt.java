/*
 * Binds weekly report cards. Each card has a header title, four labeled statistic pairs and a
 * detail section that opens or closes based on the item's expand flag. The flag is read on every
 * bind, so recycled rows always match their item. The flag is changed outside this adapter, and
 * rebinding the row then animates the section through `AppUtils.expand` or `collapse`.
 */
package com.norvirex.norvirex.marketplace.adapter;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.marketplace.model.WeeklyReport;

import java.util.List;

import utils.AppUtils;

public final class WeeklyReporterAdapterKt extends BaseQuickAdapter<WeeklyReport, BaseViewHolder> {
    public WeeklyReporterAdapterKt(Activity mContext,int layoutResId, List<WeeklyReport> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, WeeklyReport weeklyReport) {
        holder.setText(R.id.tvHeaderTitle, weeklyReport.getTitle());
        RelativeLayout lnrMoreDetailsRaw = holder.getView(R.id.lnrMoreDetailsRaw);

        // Requires at least four statistics, since indexes 0 to 3 are read directly and a shorter
        // list throws IndexOutOfBoundsException. Any entries past the fourth are not shown. A
        // colon is appended to each title, so "Views" becomes "Views:".
        holder.setText(R.id.tvFirstTitle, weeklyReport.getStatistics().get(0).getTitle() + ":");
        holder.setText(R.id.tvFirstValue, weeklyReport.getStatistics().get(0).getValue());
        holder.setText(R.id.tvSecondTitle, weeklyReport.getStatistics().get(1).getTitle() + ":");
        holder.setText(R.id.tvSecondValue, weeklyReport.getStatistics().get(1).getValue());
        holder.setText(R.id.tvthirdTitle, weeklyReport.getStatistics().get(2).getTitle() + ":");
        holder.setText(R.id.tvThirdValue, weeklyReport.getStatistics().get(2).getValue());
        holder.setText(R.id.tvFourthTitle, weeklyReport.getStatistics().get(3).getTitle() + ":");
        holder.setText(R.id.tvFourthtValue, weeklyReport.getStatistics().get(3).getValue());
        // The arrow icon and the section state are set together, so an up arrow always pairs with
        // an expanded section and a down arrow with a collapsed one.
        if (weeklyReport.isExpand()) {
            holder.setImageResource(R.id.ivArrow, R.drawable.ic_up_arrow);
            AppUtils.expand(lnrMoreDetailsRaw);
        } else {
            holder.setImageResource(R.id.ivArrow, R.drawable.ic_down_arrow);
            AppUtils.collapse(lnrMoreDetailsRaw);
        }
    }
}
