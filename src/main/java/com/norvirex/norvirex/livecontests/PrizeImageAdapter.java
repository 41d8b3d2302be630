/*
 * Binds a list of image URL strings to rows, loading each URL into the row's ivImage view through
 * AppUtils.loadImage.
 */
package com.norvirex.norvirex.livecontests;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

import utils.AppUtils;

/** Prize images of a scorer contest (MonthlyScorerContestActivity): one image URL a row. */
public class PrizeImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Activity activity;

    public PrizeImageAdapter(int layoutResId, Activity activity, List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        // The layout passed to the constructor must contain ivImage, and the stored activity is
        // what gets passed to the loader.
        ImageView imageView = holder.getView(R.id.ivImage);
        AppUtils.loadImage(activity, url, imageView, false, false, -1, false, null, "", "");
    }
}
