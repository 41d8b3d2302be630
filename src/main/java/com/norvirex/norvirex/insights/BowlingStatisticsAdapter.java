/*
 * Shows a title with two players' values side by side, one row per TitleValueModel, and can be
 * emptied in place with clear.
 */
package com.norvirex.norvirex.insights;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.zimbabwecricket.R;

import java.util.List;

public class BowlingStatisticsAdapter extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {
    public BowlingStatisticsAdapter(int layoutResId, List<TitleValueModel> data) {
        super(layoutResId, data);
    }

    public void clear() {
        // The size is read before clearing so the removal notice covers every old row; an already
        // empty list notifies a range of 0.
        int size = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public void convert(BaseViewHolder helper, TitleValueModel item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        // the players' figures are numbers, shown as text (an int passed alone would be read as a string resource)
        helper.setText(com.norvirex.norvirex.R.id.tvPlayerA, String.valueOf(item.getPlayerAValue()));
        helper.setText(com.norvirex.norvirex.R.id.tvPlayerB, String.valueOf(item.getPlayerBValue()));
    }
}
