/*
 * Shows one label per stats row, read from that row's map under statKey.
 */
package com.norvirex.norvirex.login;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class PlayerStatsAdapterLeftBarKt extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {
    public final String statKey;
    public final ArrayList<HashMap<String, String>> statRows;

    public PlayerStatsAdapterLeftBarKt(int layoutResId, String key, ArrayList<HashMap<String, String>> statRows) {
        super(layoutResId, statRows);
        this.statKey = key;
        this.statRows = statRows;
    }

    @Override
    public void convert(BaseViewHolder holder, HashMap<String, String> item) {
        TextView title = (TextView) holder.getView(R.id.tvTitle);
        // A value of "-1" is shown as "Test". Any other value, including null when the key is
        // absent, is shown as it is.
        title.setText("-1".equals(item.get(this.statKey)) ? "Test" : item.get(this.statKey));
        // The first row uses 12sp, like the bold header cells of the inner adapter, and later rows
        // use 14sp.
        title.setTextSize(holder.getAdapterPosition() == 0 ? 12.0f : 14.0f);
        title.setTypeface(Typeface.createFromAsset(this.mContext.getAssets(), this.mContext.getString(R.string.font_sourcesans_pro_semibold)));
        // The selected state is what lets a TextView with marquee ellipsizing scroll its text.
        title.setSelected(true);
    }
}
