/*
 * Binds a list of InsightVideos to cards, each loading its image from the item's media.
 * BaseQuickAdapter calls convert once per displayed row with that row's holder and item.
 */
package com.norvirex.norvirex.scorecard;

import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InsightVideos;

import java.util.List;

import utils.AppUtils;

public final class DisableWagonWheelInfoAdapter extends BaseQuickAdapter<InsightVideos, BaseViewHolder> {
    public final List<InsightVideos> items;

    public DisableWagonWheelInfoAdapter(int layoutResId, List<InsightVideos> data) {
        super(layoutResId, data);
        this.items = data;
    }

    @Override
    public void convert(BaseViewHolder helper, InsightVideos item) {
        AppUtils.loadImage(this.mContext, item.getMedia(), (ImageView) helper.getView(R.id.ivImage), false, false, -1, false, null, "", "");
        // each card takes half of the screen width
        LayoutParams params = ((CardView) helper.getView(R.id.cardView)).getLayoutParams();
        // The width is half the screen in whole pixels, multiplied before dividing: a 1081-pixel
        // screen gives 1081 * 50 / 100 = 54050 / 100 = 540.
        int screenWidth = this.mContext.getResources().getDisplayMetrics().widthPixels;
        params.width = screenWidth * 50 / 100;
    }

}
