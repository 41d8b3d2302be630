/*
 * Binds one cell of a stats row, where each item is a stat title used as a key into the row's
 * value map. When highlighted is false, the cell shows the looked-up value in a column of fixed
 * width, coloured by whether the row is the header row. When it is true, the cell shows the title
 * and its value.
 */
package com.norvirex.norvirex.login;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the values of one stats row, looked up by the stat titles.
 */
public final class PerformanceByMatchInningAdapterInsideKt extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Defaults to false, so cells use the column layout unless a caller sets it before binding.
     */
    public boolean highlighted;
    public final boolean isHeader;
    public final HashMap<String, String> valueMap;
    /**
     * Set by PerformanceByMatchInningAdapterTopKt from the screen width: with 4 titles each column
     * gets 102/4 = 25 percent, so 900 usable pixels give 225; stays 0 if never set.
     */
    public int columnWidth;

    public PerformanceByMatchInningAdapterInsideKt(int layoutResId, ArrayList<String> dataList, HashMap<String, String> valueMap1, boolean isHeader) {
        super(layoutResId, dataList);
        valueMap = valueMap1;
        this.isHeader = isHeader;
    }

    public final void setColumnWidth(int columnWidth2) {
        columnWidth = columnWidth2;
    }

    @Override
    public void convert(BaseViewHolder holder, String data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        if (highlighted) {
            holder.setText(R.id.tvTitle, data);
            holder.setText(R.id.tvValue, valueMap != null ? valueMap.get(data) : null);
        } else {
            TextView tvTitle = (com.norvirex.android.view.TextView) holder.getView(R.id.tvTitle);
            LinearLayout lnrData = (LinearLayout) holder.getView(R.id.lnrData);
            ViewGroup.LayoutParams lp = lnrData.getLayoutParams();
            lp.width = columnWidth;
            // A null map or a title with no entry gives null, which the TextView shows as empty.
            tvTitle.setText(valueMap != null ? valueMap.get(data) : null);
            tvTitle.setTextSize(12);

            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.font_sourcesans_pro_regular));
            tvTitle.setTypeface(typeface);
            // The top adapter passes true only for its first row, which gets the header colours.
            if (isHeader) {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_72797f));
                holder.setBackgroundColor(R.id.lnrData, ContextCompat.getColor(mContext, R.color.pie_text));

            } else {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.setBackgroundColor(R.id.lnrData, ContextCompat.getColor(mContext, R.color.dark_bold_text));
            }
        }
    }
}
