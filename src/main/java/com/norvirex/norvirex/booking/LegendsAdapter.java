/*
 * Binds FilterModel legend entries to rows. Each row shows the name, gets a background chosen by
 * its id, and gets a text colour set by one adapter-wide highlighted flag. clearChecks resets
 * every item's check flag and redraws the list.
 */
package com.norvirex.norvirex.booking;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import java.util.List;

public final class LegendsAdapter extends BaseQuickAdapter<FilterModel, BaseViewHolder> {

    /**
     * Applies to every row at once, not per item.
     */
    private boolean highlighted;

    public LegendsAdapter(int layoutResId, List<? extends FilterModel> data) {
        // Accepts a list of any FilterModel subtype by casting it to List<FilterModel>.
        super(layoutResId, (List<FilterModel>) data);
    }

    @Override
    public void convert(BaseViewHolder holder, FilterModel item) {
        holder.setText(R.id.tvLegendTitle, item.getName());
        if (item.getId() != null) {
            // Ids "0" to "3" each map to their own border background; a null or other id sets
            // nothing, so a recycled row keeps its previous background.
            switch (item.getId()) {
                case "0":
                    holder.setBackgroundRes(R.id.lnrLegend, R.drawable.border_background_green_border_no_padding);
                    break;
                case "1":
                    holder.setBackgroundRes(R.id.lnrLegend, R.drawable.border_background_green);
                    break;
                case "2":
                    holder.setBackgroundRes(R.id.lnrLegend, R.drawable.border_background_red);
                    break;
                case "3":
                    holder.setBackgroundRes(R.id.lnrLegend, R.drawable.border_background_light_orange);
                    break;
            }
        }
        TextView tvLegendTitle = holder.getView(R.id.tvLegendTitle);
        // true gives every row white text; false uses the color_72797f resource.
        if (highlighted) {
            holder.setTextColor(R.id.tvLegendTitle, ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.setTextColor(R.id.tvLegendTitle, ContextCompat.getColor(mContext, R.color.color_72797f));
        }
    }

    /**
     * Takes effect only when rows are next bound; no redraw is requested here.
     */
    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public final void clearChecks() {
        // Unchecks each item, then notifyDataSetChanged rebinds every row.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setCheck(false);
        }
        notifyDataSetChanged();
    }
}
