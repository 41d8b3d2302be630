/*
 * Binds each more-options entry to a row: the title text, the icon loaded from the entry's media,
 * and a badge. The badge is shown only when the entry asks for one and has text for it.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MoreOptionModel;

import java.util.List;

import utils.AppUtils;

/**
 * Entries of the dashboard's more-options sheet: icon, title and an optional coloured badge.
 */
public final class MoreOptionMenuAdapterKt extends BaseQuickAdapter<MoreOptionModel, BaseViewHolder> {

    public Context hostContext;

    public MoreOptionMenuAdapterKt(int layoutResId, List<MoreOptionModel> data, Context hostContext) {
        super(layoutResId, data);
        this.hostContext = hostContext;
    }

    @Override
    public void convert(BaseViewHolder holder, MoreOptionModel item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        AppUtils.loadImage(hostContext, item.getMedia(), (ImageView) holder.getView(R.id.ivIcon), false, false, -1, false, null, "", "");
        // equals gives false for null and for any value other than 1, so only a flag of exactly 1
        // counts. An empty badge text also hides the badge.
        boolean showBadge = Integer.valueOf(1).equals(item.isShowBadge()) && !AppUtils.isEmptyString(item.getBadgeText());
        holder.setGone(R.id.tvBadge, showBadge);
        if (showBadge) {
            holder.setText(R.id.tvBadge, item.getBadgeText());
            if (!AppUtils.isEmptyString(item.getBadgeColor())) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot read, so
                // the server must send a form such as #RRGGBB.
                holder.setBackgroundColor(R.id.tvBadge, Color.parseColor(item.getBadgeColor()));
            }
            if (!AppUtils.isEmptyString(item.getBadgeTextColor())) {
                holder.setTextColor(R.id.tvBadge, Color.parseColor(item.getBadgeTextColor()));
            }
        }
    }
}
