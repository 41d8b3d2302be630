package com.norvirex.norvirex.booking;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import java.util.List;

/**
 * The time-of-day filters of the book-a-ground screen (morning, afternoon, evening): a checked
 * filter is drawn green, the others with the grey border.
 */
public final class SlotsTimeFilterAdapterKt extends BaseQuickAdapter<FilterModel, BaseViewHolder> {

    public SlotsTimeFilterAdapterKt(int layoutResId, List<FilterModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, FilterModel item) {
        holder.setText(R.id.tvFilterName, item.getName());
        holder.setBackgroundRes(R.id.lnrFilter, item.isCheck() ? R.drawable.round_border_green_trans_bg : R.drawable.round_border_gray_trans_bg);
        holder.setTextColor(R.id.tvFilterName, ContextCompat.getColor(mContext, item.isCheck() ? R.color.white : R.color.color_72797f));
    }

    public final void toggleItemChecked(int position) {
        FilterModel item = getData().get(position);
        item.setCheck(!item.isCheck());
        notifyItemChanged(position);
    }

    public final void uncheckAll() {
        for (FilterModel item : getData()) {
            item.setCheck(false);
        }
        notifyDataSetChanged();
    }
}
