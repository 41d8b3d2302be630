package com.norvirex.norvirex.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.ArrayList;

/**
 * Shows title and value pairs, one row per TitleValueModel.
 */
public final class LastWeekPerformanceAdapterKt extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {
    public ArrayList<TitleValueModel> items;

    public LastWeekPerformanceAdapterKt(int layoutResId, ArrayList<TitleValueModel> data) {
        super(layoutResId, data);
        // Holds the same list reference that was handed to the base adapter.
        this.items = data;
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param tournamentModel The item that needs to be displayed.
     */
    @Override
    public void convert(BaseViewHolder helper, TitleValueModel tournamentModel) {
        // Both fields come from the model as they stand, with no formatting.
        helper.setText(R.id.tvTitle, tournamentModel.getTitle());
        helper.setText(R.id.tvValue, tournamentModel.getValue());
    }

}
