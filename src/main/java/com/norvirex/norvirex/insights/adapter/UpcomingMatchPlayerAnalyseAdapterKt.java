/*
 * Binds a list of top batsmen, showing each name and profile photo, and marks one row as selected.
 * The selection is a layout position held in selectedPosition. The selected row gets a win_team
 * border, a visible arrow and white name text. Every other row gets a white border, a hidden arrow
 * and lighter name text.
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

public final class UpcomingMatchPlayerAnalyseAdapterKt extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {
    /**
     * Starts at 0, so the first layout position shows as selected until it is changed. Any value
     * that matches no position leaves every row unselected.
     */
    public int selectedPosition;

    public UpcomingMatchPlayerAnalyseAdapterKt(int layoutId, List<TopBatsman> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TopBatsman topBatsman) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(topBatsman, "data");

        CircleImageView circleImageView = baseViewHolder.getView(R.id.ivPlayer);

        baseViewHolder.setText(R.id.tvName, topBatsman.getPlayerName());

        // Only null falls back to the default image, so an empty string still goes to loadImage.
        if (topBatsman.getProfilePhoto() == null) {
            baseViewHolder.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            AppUtils.loadImage(mContext, topBatsman.getProfilePhoto(), circleImageView, true, true, -1, false, null, "s", "user_profile/");
        }

        // Both branches set the border colour, the 2dp border width, the arrow and the name
        // colour, so a recycled view carries none of them over from its previous row.
        if (baseViewHolder.getLayoutPosition() == selectedPosition) {
            circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.win_team));
            circleImageView.setBorderWidth(AppUtils.dpToPx(mContext, 2));
            baseViewHolder.setVisible(R.id.ivArrow, true);
            baseViewHolder.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.white));
        } else {
            circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.white));
            circleImageView.setBorderWidth(AppUtils.dpToPx(mContext, 2));
            baseViewHolder.setVisible(R.id.ivArrow, false);
            baseViewHolder.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.sign_up_text_light));
        }
    }

    /**
     * Only stores the index. Rows already on screen keep their old look until they are bound
     * again.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
