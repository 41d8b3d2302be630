/*
 * Binds video entries into rows. Each row gets a thumbnail loaded from the entry's video URL, or a
 * local drawable when that URL is empty, and the entry's title.
 */
package com.norvirex.norvirex.tournament;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.YourAppVideoModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import utils.AppUtils;

public final class YourAppMediaAdapter extends BaseQuickAdapter<YourAppVideoModel, BaseViewHolder> {

    public YourAppMediaAdapter(int layoutResID, @Nullable List<YourAppVideoModel> data) {
        // The list may be null, as the annotation allows, and is passed unchanged to the base
        // adapter.
        super(layoutResID, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull YourAppVideoModel item) {
        AppCompatImageView imgMedia = (AppCompatImageView) holder.getView(R.id.imgMedia);
        if (AppUtils.isEmptyString(item.getVideoUrl())) {
            imgMedia.setImageResource(R.drawable.about);
        } else {
            // Goes through the same image loader and "news_media/" folder argument that the news
            // cards use, passing the video URL as the image source.
            AppUtils.loadImage(this.mContext, item.getVideoUrl(), imgMedia, false, false, -1, false, null, "l", "news_media/");
        }
        holder.setText(R.id.tvTitle, item.getTitle());
    }
}
