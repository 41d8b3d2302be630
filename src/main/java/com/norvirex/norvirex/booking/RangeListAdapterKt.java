package com.norvirex.norvirex.booking;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.RangeListModel;

import java.util.List;

/**
 * The slot ranges of a ground: each row shows the range name and its from and to dates.
 */
public final class RangeListAdapterKt extends BaseQuickAdapter<RangeListModel, BaseViewHolder> {

    public RangeListAdapterKt(int layoutResId, List<RangeListModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, RangeListModel item) {
        holder.setText(R.id.tvRangeName, item.getRangeName());
        holder.setText(R.id.tvRangeDates, item.getFromDate() + " - " + item.getToDate());
    }
}
