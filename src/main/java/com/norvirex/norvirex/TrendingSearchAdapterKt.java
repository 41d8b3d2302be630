/*
 * Binds trending search entries to list rows, each showing the item's text beside a fixed trending
 * icon.
 */
package com.norvirex.norvirex;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.ArrayList;

public final class TrendingSearchAdapterKt extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {
    public TrendingSearchAdapterKt(int layoutResId, ArrayList<TitleValueModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, TitleValueModel item) {
        // A null item sets null text rather than throwing.
        holder.setText(R.id.tvSearchKey, item != null ? item.getText() : null);
        holder.setImageResource(R.id.imgIcon, R.drawable.ic_trending_icon);
    }
}
