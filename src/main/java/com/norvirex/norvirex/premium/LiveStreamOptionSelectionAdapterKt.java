/*
 * Binds live stream option rows. The title, with the purchase plan in brackets when there is one,
 * is rendered as HTML. The banner shows the item's media image, or a fixed drawable when no media
 * is set.
 */
package com.norvirex.norvirex.premium;

import kotlin.jvm.internal.Intrinsics;

import android.text.Html;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LiveStreamOptionSelectionModel;


import java.util.List;

import utils.AppUtils;

public final class LiveStreamOptionSelectionAdapterKt extends BaseQuickAdapter<LiveStreamOptionSelectionModel, BaseViewHolder> {

    /**
     * No list field is kept here; rows come only from the data list handed to the base adapter.
     */
    public LiveStreamOptionSelectionAdapterKt(int layoutResId, List<LiveStreamOptionSelectionModel> data) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, LiveStreamOptionSelectionModel liveStreamOptionSelectionModel) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(liveStreamOptionSelectionModel, "liveStreamOptionSelectionModel");

        String purchasePlanText = liveStreamOptionSelectionModel.getPurchasePlanText();
        // The bracketed plan text is only appended when it is non-null and not blank (trim().isEmpty() false),
        // so for example "Pro" and "Monthly" give "Pro (Monthly)", and null plan text leaves just
        // "Pro".
        holder.setText(R.id.tvTitle, Html.fromHtml(liveStreamOptionSelectionModel.getTitle() + (purchasePlanText == null || purchasePlanText.trim().isEmpty() ? "" : " (" + liveStreamOptionSelectionModel.getPurchasePlanText() + ")")));
        // A null media falls back to the about drawable, and setting it on every bind also
        // replaces an image left over from a recycled row. Empty but non-null media still goes to
        // loadImage.
        if (liveStreamOptionSelectionModel.getMedia() != null) {
            AppUtils.loadImage(mContext, liveStreamOptionSelectionModel.getMedia(), (AppCompatImageView) holder.getView(R.id.imgBanner), true, true,
                    -1, false, null, "", "");
        } else {
            holder.setImageResource(R.id.imgBanner, R.drawable.about);
        }
    }
}
