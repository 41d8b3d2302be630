package com.norvirex.norvirex.login;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

import utils.AppUtils;

/**
 * Lists the stats rows; each row shows its values through an inner adapter.
 */
public final class PerformanceByMatchInningAdapterTopKt extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {
    public final ArrayList<String> titles;
    public final ArrayList<HashMap<String, String>> statsList;

    public PerformanceByMatchInningAdapterTopKt(int layoutResId, ArrayList<String> title, ArrayList<HashMap<String, String>> data) {
        super(layoutResId, data);
        titles = title;
        statsList = data;
    }

    @Override
    public void convert(BaseViewHolder holder, HashMap<String, String> statDataItem) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(statDataItem, "statDataItem");
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);

        holder.setBackgroundColor(R.id.lnrMain, ContextCompat.getColor(mContext, R.color.pie_text));

        // Each row gets a new inner adapter over the shared titles list. Only adapter position 0
        // is styled as the header row.
        PerformanceByMatchInningAdapterInsideKt adapter = new PerformanceByMatchInningAdapterInsideKt(R.layout.raw_player_stats_value_data, titles, statDataItem, (holder.getAdapterPosition() == 0));
        // Percentage of the usable width per column, for at most 5 visible columns; an empty
        // title list has no columns and leaves the width unset
        if (!titles.isEmpty()) {
            int columnSpan = 102 / (titles.size() < 6 ? titles.size() : 5);
            // Screen width minus 60dp of padding, times the percentage, divided by 100. For example,
            // with 1080px width, a 180px inset and 5 columns, (900 * 20) / 100 = 180px per column.
            // Integer division truncates each step.
            adapter.setColumnWidth(((mContext.getResources().getDisplayMetrics().widthPixels - AppUtils.dpToPx(mContext, 60)) * columnSpan) / 100);
        }
        recyclerView.setAdapter(adapter);
    }
}
