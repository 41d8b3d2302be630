/*
 * Shows insight videos as rows that each hold a title and an icon image loaded from the item's
 * media value.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InsightVideos;

import java.util.List;

import utils.AppUtils;

public final class LiveStreamNeedAdapter extends BaseQuickAdapter<InsightVideos, BaseViewHolder> {
    public final Context context;
    public final List<InsightVideos> videos;
    public LiveStreamNeedAdapter(Context context, int layoutResId, List<InsightVideos> mDataArray) {
        super(layoutResId, mDataArray);
        this.context = context;
        this.videos = mDataArray;
    }

    @Override
    public void convert(BaseViewHolder holder, InsightVideos item) {
        holder.setText(R.id.tvName,item.getTitle());
        // The image is fetched through AppUtils.loadImage into this row's ivIcon with fixed option
        // values; the call is repeated on every bind because recycled rows still hold the previous
        // item's image.
        AppUtils.loadImage(this.context, item.getMedia(), (ImageView)holder.getView(R.id.ivIcon), false, false, -1, false, null, "", "");
    }
}
