/*
 * Binds insight video rows: title, description and id go into text views, and the media image
 * loads into ivMedia.
 */
package com.norvirex.norvirex.premium;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InsightVideos;

import utils.AppUtils;

public class PremiumFeatureAdapter extends BaseQuickAdapter<InsightVideos, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder holder, InsightVideos authorVideos) {
        holder.setText(R.id.tvTitle, authorVideos.getTitle());
        holder.setText(R.id.tvDescription, authorVideos.getDescription());
        holder.setText(R.id.tvId, authorVideos.getId());

        AppUtils.loadImage(mContext, authorVideos.getMedia(), (ImageView) holder.getView(R.id.ivMedia), true, true, -1, false, null, "", "");

    }

    /**
     * Passes layout id 0 to the base adapter, and being protected it can be built only by
     * subclasses or code in this package.
     */
    protected PremiumFeatureAdapter() {
        super(0);
    }
}
