/*
 * Binds title and value pairs, giving every row the same colors, size and caps setting and a bold
 * typeface on the value. The typeface is loaded once in the constructor and reused for every value
 * view. showDividers is read on each bind, so it must be set before rows are drawn, or the list
 * refreshed afterwards.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import androidx.core.content.ContextCompat;

import java.util.List;

public class InsightsAdapter extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {

    public Typeface typeface;
    public List<TitleValueModel> items;

    public InsightsAdapter(Context context, int layoutResId, List<TitleValueModel> data) {
        super(layoutResId, data);
        // Kept separately because getItemCount reads its size directly.
        items = data;
        typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_roboto_slab_bold));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TitleValueModel titleValueModel) {
        if (titleValueModel != null) {
            baseViewHolder.setText(R.id.tvTitle, titleValueModel.getTitle());
            // Concatenating with an empty string turns any value type into text.
            baseViewHolder.setText(R.id.tvValue, "" + titleValueModel.getValue());
        }

        ((TextView) baseViewHolder.getView(R.id.tvTitle)).setAllCaps(false);
        ((TextView) baseViewHolder.getView(R.id.tvValue)).setTextSize(30);

        baseViewHolder.setTextColor(R.id.tvValue, ContextCompat.getColor(mContext, R.color.win_team));
        baseViewHolder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white));

        baseViewHolder.setTypeface(R.id.tvValue, typeface);

        if (showDividers) {
            // Even and odd positions pass opposite flags, so rows 0, 2 and 4 get one divider state
            // and rows 1, 3 and 5 the other.
            if (baseViewHolder.getLayoutPosition() % 2 == 0) {
                baseViewHolder.setGone(R.id.imgDivider, true);
            } else {
                baseViewHolder.setGone(R.id.imgDivider, false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of the list passed to the constructor, so that list must not be
        // null.
        return items.size();
    }

    public boolean showDividers = false;
}
