/*
 * Binds each WatchHighlight to a card with its thumbnail, a combined title and a play or lock
 * icon. The locked flag is fixed at construction and applies to every row alike.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.WatchHighlight;

import java.util.List;

import utils.AppUtils;

/**
 * The highlight videos of the Watch tab: thumbnail, "player - summary" title and a play icon
 * (a lock icon when locked).
 */
public final class WatchHighlightAdapterKt extends BaseQuickAdapter<WatchHighlight, BaseViewHolder> {

    public Context hostContext;
    public boolean locked;

    public WatchHighlightAdapterKt(Context hostContext, int layoutResId, List<WatchHighlight> data, boolean locked) {
        super(layoutResId, data);
        this.hostContext = hostContext;
        this.locked = locked;
    }

    @Override
    public void convert(BaseViewHolder holder, WatchHighlight item) {
        // A null player name or summary is joined in as the text null.
        holder.setText(R.id.tvTitle, item.getPlayerName() + " - " + item.getSummary());
        // Only the icon changes with locked; the rest of the row is bound the same way either way.
        holder.setImageResource(R.id.ivPlay, locked ? R.drawable.ic_lock_white : R.drawable.ic_play_white);
        AppUtils.loadImage(hostContext, item.getThumbnailUrl(), (ImageView) holder.getView(R.id.ivThumbnail), true, true, -1, false, null, "", "");
    }
}
