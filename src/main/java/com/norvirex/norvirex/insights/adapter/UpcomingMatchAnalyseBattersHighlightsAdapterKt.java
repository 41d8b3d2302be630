/*
 * Binds PlayerHighlight rows by loading each thumbnail URL into the thumbnail image through
 * AppUtils.loadImage and setting the title view's visibility with setGone.
 */
package com.norvirex.norvirex.insights.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerHighlight;

import java.util.List;

import utils.AppUtils;

public final class UpcomingMatchAnalyseBattersHighlightsAdapterKt extends BaseQuickAdapter<PlayerHighlight, BaseViewHolder> {
    public boolean showHighlights;

    public UpcomingMatchAnalyseBattersHighlightsAdapterKt(int layoutId, List<PlayerHighlight> data, boolean showHighlights) {
        super(layoutId, data);
        this.showHighlights = showHighlights;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PlayerHighlight playerHighlight) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(playerHighlight, "data");

        // The last two arguments are empty strings here, whereas the team-logo and profile loaders
        // in this package pass a size letter and a folder path.
        AppUtils.loadImage(mContext, playerHighlight.getThumbnailUrl(), baseViewHolder.getView(R.id.ivThumbnail), true, true, -1, false, null, "", "");
        // Runs on every bind, so a recycled row's title visibility does not depend on the item it
        // showed before.
        baseViewHolder.setGone(R.id.tvTitle, false);
    }
}
