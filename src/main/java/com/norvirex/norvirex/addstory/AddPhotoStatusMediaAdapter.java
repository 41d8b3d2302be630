/*
 * Binds each picked LocalMedia to a thumbnail cell, marking the item at selectedPosition with a
 * white card and a visible overlay while the others get a dark gray card with the overlay hidden.
 * Thumbnails load from the compressed path, as a remote URL or as a local file.
 * setSelectedPosition changes the selection and rebinds every row.
 */
package com.norvirex.norvirex.addstory;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;

import utils.AppUtils;

/**
 * Adapter for the picked media list; highlights the selected item
 */
public final class AddPhotoStatusMediaAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    /**
     * The first item is selected until setSelectedPosition is called.
     */
    public int selectedPosition = 0;

    public AddPhotoStatusMediaAdapter(int layoutResId, ArrayList<LocalMedia> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LocalMedia media) {
        SquaredImageView imgMedia = baseViewHolder.getView(R.id.imgMedia);
        CardView cardView = baseViewHolder.getView(R.id.cardView);
        baseViewHolder.setGone(R.id.imgOverlay, baseViewHolder.getAdapterPosition() != selectedPosition);
        if (baseViewHolder.getAdapterPosition() == selectedPosition) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_gray));
        }
        // The grid layout inside the cell is hidden for every item.
        baseViewHolder.setGone(R.id.linearLayoutGrid, true);

        // Media without a compressed path gets a fixed placeholder drawable instead of a load.
        if (AppUtils.isEmptyString(media.getCompressPath())) {
            baseViewHolder.setImageResource(R.id.imgMedia, R.drawable.about);
        } else {
            // Paths starting with "http" load as remote images; any other path loads from a local
            // File.
            if (media.getCompressPath().startsWith("http")) {
                AppUtils.loadImage(mContext, media.getCompressPath(), imgMedia, true, false, -1, false, null, "m", "");

            } else {
                AppUtils.loadImage(mContext, media.getCompressPath(), imgMedia, true, false, -1, true, new File(media.getCompressPath()), "", "");
            }
        }

    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is refreshed because the previously selected position isn't kept, so both the
        // old and the new selected rows get redrawn.
        notifyItemRangeChanged(0, getData().size());
    }

}
