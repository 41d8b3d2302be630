package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.graphics.Bitmap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

/**
 * Frames of a video to choose its thumbnail from; the chosen one is selectedBitmap.
 */
public class ThumbnailAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {
    public final Activity activity;
    public int selectedPosition = -1;
    public Bitmap selectedBitmap;

    public ThumbnailAdapter(Activity activity, int layoutResId, List<Bitmap> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        selectedBitmap = position >= 0 && position < getData().size() ? getData().get(position) : null;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, Bitmap item) {
        holder.setImageBitmap(R.id.ivThumbnail, item);
        holder.setVisible(R.id.ivSelected, holder.getLayoutPosition() == selectedPosition);
    }
}
