/*
 * Binds shortcut rows for a list whose items can be dragged. Each row shows its 1-based position
 * and name. Rows at positions 0–3 get the white, green-bordered style and the rest get the grey
 * style. Because both the label and the style depend on position, the owning screen calls
 * notifyDataSetChanged after a drag to refresh them.
 */
package com.norvirex.norvirex.newsfeed;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.model.Round;

import java.util.ArrayList;
import java.util.List;

public final class PopularShortcutsAdapterKt extends BaseItemDraggableAdapter<PopularShortcutModel, BaseViewHolder> {
    private ArrayList<Round> rounds = new ArrayList<>();
    private int selectedPosition = -1;

    public PopularShortcutsAdapterKt(int layoutResId, List<PopularShortcutModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PopularShortcutModel item) {
        // For example, position 2 with name "Share" gives "3. Share"; a null item gives "3. null".
        String indexString = (helper.getAdapterPosition() + 1) + ". " + (item != null ? item.getName() : null);
        helper.setText(R.id.tvName, indexString);

        // the first four rows are the active shortcuts
        if (helper.getAdapterPosition() < 4) {
            setHighlightedRowStyle(helper);
        } else {
            setDefaultRowStyle(helper);
        }
    }

    /**
     * Background color_old fill with a gray rounded border.
     */
    public final void setDefaultRowStyle(BaseViewHolder holder) {
        LinearLayout layoutMain = holder.getView(R.id.lnrMain);
        LinearLayout layoutBorder = holder.getView(R.id.lnrBorder);
        layoutMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background_color_old));
        layoutBorder.setBackgroundResource(R.drawable.round_border_gray_trans_bg);
    }

    /**
     * White fill with a green rounded border.
     */
    public final void setHighlightedRowStyle(BaseViewHolder holder) {
        LinearLayout layoutMain = holder.getView(R.id.lnrMain);
        LinearLayout layoutBorder = holder.getView(R.id.lnrBorder);
        layoutMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        layoutBorder.setBackgroundResource(R.drawable.round_border_green_trans_bg);
    }

}
