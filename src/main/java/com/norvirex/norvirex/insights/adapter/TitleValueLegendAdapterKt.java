/*
 * Binds legend rows. Each TitleValueModel's title goes into the name text. When the model carries
 * a colour string, that colour fills the legend swatch view.
 */
package com.norvirex.norvirex.insights.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

import utils.AppUtils;

public final class TitleValueLegendAdapterKt extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {
    public TitleValueLegendAdapterKt(int layoutResId, List<? extends TitleValueModel> data) {
        super(layoutResId, (List<TitleValueModel>) data);
    }

    @Override
    public void convert(BaseViewHolder holder, TitleValueModel data) {
        holder.setText(R.id.tvPlayerName, data.getTitle());
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // strings it cannot parse; an empty colour skips the call.
        if(AppUtils.isNotEmptyString(data.getTextColor()))
            holder.setBackgroundColor(R.id.ivLegend, Color.parseColor(data.getTextColor()));
    }
}
