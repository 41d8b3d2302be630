/*
 * Builds the stats table one row at a time. Each row's map becomes a nested horizontal list driven
 * by PlayerStatsAdapterInsideKt, with the shared column titles as its items. Row 0 is passed in as
 * the bold header row.
 */
package com.norvirex.norvirex.login;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.ArrayList;
import java.util.HashMap;

import utils.AppUtils;

public final class PlayerStatsAdapterTopKt extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {
    public final ArrayList<String> columnTitles;
    public final ArrayList<HashMap<String, String>> statRows;

    public PlayerStatsAdapterTopKt(int layoutResId, ArrayList<String> columnTitles, ArrayList<HashMap<String, String>> statRows) {
        super(layoutResId, statRows);
        this.columnTitles = columnTitles;
        this.statRows = statRows;
    }

    @Override
    public void convert(BaseViewHolder holder, HashMap<String, String> statDataItem) {
        Integer view;
        int valueDataWidth;
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // A new inner adapter is made on every bind, so the nested list always reflects this row's
        // map.
        PlayerStatsAdapterInsideKt ad = new PlayerStatsAdapterInsideKt(R.layout.raw_player_stats_value_data, this.columnTitles, statDataItem, holder.getAdapterPosition() == 0);
        ArrayList<String> titles = this.columnTitles;
        Integer titleSize = null;
        if (titles != null) {
            view = Integer.valueOf(titles.size());
        } else {
            view = null;
        }
        int totalPercent = 100 + 2;
        if (view.intValue() < 7) {
            ArrayList<String> titleList = this.columnTitles;
            if (titleList != null) {
                titleSize = Integer.valueOf(titleList.size());
            }
            // An empty title list gives 0, and the column width below is then left unset.
            valueDataWidth = titleSize.intValue();
        } else {
            valueDataWidth = 6;
        }
        // Share the screen width left beside a 60dp margin among the columns, at most six at a time
        if (valueDataWidth > 0) {
            // Example: if a 1080px screen leaves 1080 - 180 = 900px after the 60dp margin, 4
            // columns give 102/4 = 25 in integer division, so each cell is 900 * 25 / 100 = 225px.
            // 10 columns use 6, giving 102/6 = 17, so each cell is 153px.
            ad.setColumnWidth(((this.mContext.getResources().getDisplayMetrics().widthPixels - AppUtils.dpToPx(this.mContext, 60)) * (totalPercent / valueDataWidth)) / 100);
        }
        recyclerView.setAdapter(ad);
    }
}
