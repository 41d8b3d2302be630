package com.norvirex.norvirex.premium;

import an.m_2;

import android.text.Html;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LiveStreamOptionSelectionModel;

import in.o_2;

import java.util.List;

import app.utils.AppUtils;

/**
 * Shows each live-stream option with its title, an optional plan text in brackets and a banner
 * image.
 */
public final class LiveStreamOptionSelectionAdapterKt extends BaseQuickAdapter<LiveStreamOptionSelectionModel, BaseViewHolder> {

    public LiveStreamOptionSelectionAdapterKt(int layoutResId, List<LiveStreamOptionSelectionModel> data) {
        super(layoutResId, data);
        m_2.g(data, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, LiveStreamOptionSelectionModel liveStreamOptionSelectionModel) {
        m_2.g(holder, "holder");
        m_2.g(liveStreamOptionSelectionModel, "liveStreamOptionSelectionModel");

        String purchasePlanText = liveStreamOptionSelectionModel.getPurchasePlanText();
        // The bracketed plan text is only appended when it is non-null and o_2.w is false for it,
        // so for example "Pro" and "Monthly" give "Pro (Monthly)", and null plan text leaves just
        // "Pro".
        holder.setText(R.id.tvTitle, Html.fromHtml(liveStreamOptionSelectionModel.getTitle() + (purchasePlanText == null || o_2.w(purchasePlanText) ? "" : " (" + liveStreamOptionSelectionModel.getPurchasePlanText() + ")")));
        if (liveStreamOptionSelectionModel.getMedia() != null) {
            // Any non-null media value is loaded from its URL; only a null media value falls back
            // to the local drawable below.
            AppUtils.loadImageFromUrl(mContext, liveStreamOptionSelectionModel.getMedia(), (AppCompatImageView) holder.getView(R.id.imgBanner), true, true,
                    -1, false, null, "", "");
        } else {
            holder.setImageResource(R.id.imgBanner, R.drawable.about);
        }
    }
}
