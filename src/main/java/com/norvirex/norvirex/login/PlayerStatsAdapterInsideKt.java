/*
 * Renders one row of a stats table as a horizontal list of cells: each item is a column title, and
 * valueMap gives that column's value. With showTitles set, a cell shows the title beside its
 * value. Otherwise it shows only the value, columnWidth pixels wide, styled as a header or body
 * cell according to boldText.
 */
package com.norvirex.norvirex.login;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

public final class PlayerStatsAdapterInsideKt extends BaseQuickAdapter<String, BaseViewHolder> {

    public final boolean boldText;
    /**
     * Pixel width given to each cell; it stays 0 until setColumnWidth is called.
     */
    public int columnWidth;
    public final HashMap<String, String> valueMap;
    public boolean showTitles;

    public PlayerStatsAdapterInsideKt(int layout, ArrayList<String> arrayList, HashMap<String, String> valueMap, boolean boldText) {
        super(layout, arrayList);
        this.valueMap = valueMap;
        this.boldText = boldText;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // Title mode leaves the cell width and styling as the layout defines them.
        if (this.showTitles) {
            holder.setText(R.id.tvTitle, item);
            HashMap<String, String> values = this.valueMap;
            holder.setText(R.id.tvValue, values != null ? values.get(item) : null);
            return;
        }
        TextView title = (com.norvirex.android.view.TextView) holder.getView(R.id.tvTitle);
        ((LinearLayout) holder.getView(R.id.lnrData)).getLayoutParams().width = this.columnWidth;
        HashMap<String, String> values = this.valueMap;
        title.setText(values != null ? values.get(item) : null);
        // Both branches set size, font and background, so recycled cells never keep header
        // styling. The font is loaded from assets again on every bind.
        if (this.boldText) {
            title.setTextSize(12.0f);
            title.setTypeface(Typeface.createFromAsset(this.mContext.getAssets(), this.mContext.getString(R.string.font_sourcesans_pro_semibold)));
            holder.setBackgroundColor(R.id.lnrData, ContextCompat.getColor(this.mContext, R.color.raw_background));
        } else {
            title.setTextSize(15.0f);
            title.setTypeface(Typeface.createFromAsset(this.mContext.getAssets(), this.mContext.getString(R.string.font_sourcesans_pro_regular)));
            holder.setBackgroundColor(R.id.lnrData, ContextCompat.getColor(this.mContext, R.color.white));
        }
    }

    public final void setShowTitles(boolean showTitles) {
        this.showTitles = showTitles;
    }

    public final void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }
}
