/*
 * Lays out insight rows of two kinds from a TitleValueModel list. Type 1 rows are player insight
 * cards with margins, an optional icon and a description. Type 2 rows are statements with a
 * divider and an optional note. Both kinds render their text and value as HTML. A type 1 card's
 * description falls back to a count text built from lastInningCount, which callers set through
 * setLastInningCount before the rows bind.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

import utils.AppUtils;

public final class StatementAdapter extends BaseMultiItemQuickAdapter<TitleValueModel, BaseViewHolder> {
    public final List<TitleValueModel> items;
    /**
     * Zero or less means no count text; only type 1 rows with no extra note read this value.
     */
    public int lastInningCount = 0;
    public StatementAdapter(Context context, List<? extends TitleValueModel> itemPlayer) {
        super((List<TitleValueModel>) itemPlayer);
        this.items = (List<TitleValueModel>) itemPlayer;
        // Items must report type 2 or type 1 so the base adapter can pick raw_insights_statements
        // or raw_player_insights.
        addItemType(2, R.layout.raw_insights_statements);
        addItemType(1, R.layout.raw_player_insights);
        // The font path comes from a string resource; Typeface.createFromAsset throws if the asset
        // is missing, so a bad path fails here, at construction.
        typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_roboto_slab_bold));
    }

    @Override
    public void convert(BaseViewHolder holder, TitleValueModel item) {
        // Html.fromHtml turns markup in the text and the value into styled text, so tags such as
        // <b> show as formatting, not as literal characters.
        holder.setText(R.id.tvTitle, Html.fromHtml(item.getText()));
        holder.setText(R.id.tvValue, Html.fromHtml(item.getValue()));
        if (holder.getItemViewType() == 1) {
            // Fresh LinearLayout params give the card full width, wrapped height and dp_12 on the
            // left and bottom on every bind, replacing whatever params the layout set.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.dp_12), 0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.dp_12));
            holder.getView(R.id.cvPlayerStates).setLayoutParams(params);

            // The description is chosen in order: a non-empty note wins; otherwise a positive
            // lastInningCount fills last_inning_count with the count as text, so 5 becomes "5";
            // otherwise the view is hidden.
            if (!AppUtils.isEmptyString(item.getExtraNote())) {
                holder.setGone(R.id.tvDescription, true);
                holder.setText(R.id.tvDescription, item.getExtraNote());
            } else if (lastInningCount>0) {
                holder.setGone(R.id.tvDescription, true);
                holder.setText(R.id.tvDescription, mContext.getString(R.string.last_inning_count,lastInningCount+""));
            } else {
                holder.setGone(R.id.tvDescription, false);
            }
            // The image loads only for a non-empty path, and the next check shows the icon under
            // the same condition, so an empty path hides the icon rather than clearing it.
            if (item.getImage() != null && item.getImage().length() != 0) {
                ImageView imgPlayer = (ImageView) holder.getView(R.id.ivIcon);
                AppUtils.loadImage(mContext, item.getImage(), imgPlayer, true, true, -1, false, null, "", "");
            }
            if (item.getImage() == null || item.getImage().length() == 0) {
                holder.setGone(R.id.ivIcon, false);
            } else {
                holder.setGone(R.id.ivIcon, true);
            }
        } else if (holder.getItemViewType() == 2) {
            // The divider shows only beside a non-empty value.
            if (AppUtils.isEmptyString(item.getValue())) {
                holder.setGone(R.id.ivDivider, false);
            } else {
                holder.setGone(R.id.ivDivider, true);
            }
            // Type 2 hides the description when the statement has no note, so a recycled row
            // does not keep a note from an earlier item (raw_insights_statements may have none).
            if (!AppUtils.isEmptyString(item.getExtraNote())) {
                holder.setGone(R.id.tvDescription, true);
                holder.setText(R.id.tvDescription, item.getExtraNote());
            } else if (holder.getView(R.id.tvDescription) != null) {
                holder.setGone(R.id.tvDescription, false);
            }
        }
    }

    /**
     * Setting the count does not refresh any rows; rows already bound show the new count only
     * after they are rebound.
     */
    public final void setLastInningCount(int lastInningCount) {
        this.lastInningCount = lastInningCount;
    }

    public final Typeface typeface;

    @Override
    public int getItemCount() {
        return items.size();
    }
}
