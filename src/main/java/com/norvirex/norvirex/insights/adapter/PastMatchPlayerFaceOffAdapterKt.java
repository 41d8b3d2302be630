/*
 * Shows a horizontal picker of players, each with a photo, name and pro tag, where the row at
 * selectedPosition is drawn as selected. The selection lives only in selectedPosition. Changing it
 * through the setter does not redraw any rows, so the caller must refresh the adapter for the new
 * highlight to appear.
 */
package com.norvirex.norvirex.insights.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TopBatsman;

import androidx.core.content.ContextCompat;

import java.util.List;

import utils.AppUtils;

public final class PastMatchPlayerFaceOffAdapterKt extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {

    public PastMatchPlayerFaceOffAdapterKt(int layoutResId, List<TopBatsman> data) {
        super(layoutResId, data);
    }

    /**
     * Starts at 0, so the first row is selected until the setter is called.
     */
    public int selectedPosition;


    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder holder, TopBatsman data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");

        CircleImageView ivPlayer = holder.getView(R.id.ivPlayer);

        holder.setText(R.id.tvName, data.getPlayerName());
        // A missing photo falls back to a bundled default image.
        if (data.getProfilePhoto() == null) {
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            AppUtils.loadImage(mContext, data.getProfilePhoto(), ivPlayer, true, true, -1, false, null, "s", "user_profile/");
        }
        // Visibility of the pro tag depends on isPlayerPro being exactly 1.
        holder.setGone(R.id.ivProTag, data.isPlayerPro() == 1);
        // Both branches set border width, arrow visibility and name color, so a recycled row loses
        // the selected look when it is rebound to an unselected position.
        if (holder.getLayoutPosition() == selectedPosition) {
            ivPlayer.setBorderColor(ContextCompat.getColor(mContext, R.color.win_team));
            // The border is 2 dp, converted to pixels for the screen density.
            ivPlayer.setBorderWidth(AppUtils.dpToPx(mContext, 2));
            holder.setGone(R.id.ivArrow, true);
            holder.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.white));
        } else {
            ivPlayer.setBorderWidth(0);
            holder.setGone(R.id.ivArrow, false);
            holder.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.sign_up_text_light));
        }
    }
}
