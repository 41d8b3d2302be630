/*
 * Binds video highlight cards. Each card shows a title built from the highlight's summary,
 * opponent and match date, a thumbnail loaded through AppUtils, and a play or lock icon chosen by
 * the adapter-wide locked flag.
 */
package com.norvirex.norvirex.login;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerHighlight;

import java.util.List;

import utils.AppUtils;

public final class PlayerHighlightAdapterKt
        extends BaseQuickAdapter<PlayerHighlight, BaseViewHolder> {
    public boolean locked;
    public Context hostContext;

    public PlayerHighlightAdapterKt(Context hostContext, int layoutResId, List<PlayerHighlight> data, boolean locked) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(hostContext, "mContext");
        this.hostContext = hostContext;
        this.locked = locked;
    }

    @Override
    public void convert(BaseViewHolder holder, PlayerHighlight data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        holder.setText(R.id.tvTitle, formatTitle(data));
        // locked applies to every card at once and is read at bind time, so a change shows only on
        // items bound afterward.
        holder.setImageResource(R.id.ivPlay, this.locked ? R.drawable.ic_lock_white : R.drawable.ic_play_white);
        AppUtils.loadImage(hostContext, data.getThumbnailUrl(), (ImageView) holder.getView(R.id.ivThumbnail), true, true, -1, false, null, "", "");
    }

    public final String formatTitle(PlayerHighlight highlight) {
        // The match date is parsed with the ISO-style pattern and rewritten as dd-MM-yyyy, giving
        // a title of the form summary vs opponent followed by that date.
        return ((highlight.getSummary() + " vs ") + highlight.getOpponentTeam()) + " " + AppUtils.formatDate(highlight.getMatchDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
    }
}
