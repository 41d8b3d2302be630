/*
 * Fills each row of a list of grounds with the ground's name and city, and hides four optional
 * parts of the row. It then shows either the ground's media image or a placeholder drawable.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BookGroundModel;

import java.util.List;

import utils.AppUtils;

public final class GroundListingAdapterKt extends BaseQuickAdapter<BookGroundModel, BaseViewHolder> {

    /**
     * layoutId is the row layout, and it must contain every id that convert looks up.
     */
    public GroundListingAdapterKt(Activity context, int layoutId, List<? extends BookGroundModel> data) {
        super(layoutId, (List<BookGroundModel>) data);
    }

    @Override
    public void convert(BaseViewHolder holder, BookGroundModel searchResult) {
        holder.setText(R.id.txt_name, searchResult.getName());
        holder.setText(R.id.txt_location, searchResult.getCityName());
        // With this holder, a false argument to setGone hides the view entirely instead of leaving
        // blank space.
        holder.setGone(R.id.ivIsPromoted, false);
        holder.setGone(R.id.tvDistance, false);
        holder.setGone(R.id.llBottomData, false);
        holder.setGone(R.id.txt_ground, false);
        ImageView img = holder.getView(R.id.img_bg);
        // Empty media falls back to the player placeholder. Otherwise the media value is loaded
        // through AppUtils.loadImage with the "l" and "ground_media/" arguments.
        if (AppUtils.isEmptyString(searchResult.getMedia())) {
            img.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(mContext, searchResult.getMedia(), img, true, true, -1, false, null, "l", "ground_media/");
        }
    }
}
