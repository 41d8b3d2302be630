/*
 * Binds UserMention suggestions into rows from a caller-supplied layout, showing display name,
 * city and a circular avatar.
 */
package com.norvirex.norvirex.newsfeed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.UserMention;

import java.util.List;

import utils.AppUtils;

public final class PlayerTagAdapter extends BaseQuickAdapter<UserMention, BaseViewHolder> {
    public PlayerTagAdapter(int layoutResId, List<UserMention> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, UserMention item) {
        holder.setText(R.id.tvPlayerName, item.getDisplayName());
        holder.setText(R.id.tvCityName, item.getCityName());
        CircleImageView playerImage = holder.getView(R.id.ivPlayer);

        // An empty avatar shows the placeholder instead of attempting a load.
        if (AppUtils.isEmptyString(item.getAvatar())) {
            playerImage.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            // This uses the base adapter's mContext, because this class keeps no context of its
            // own.
            AppUtils.loadImage(mContext, item.getAvatar(), playerImage, true, true, -1, false, null, "m", "user_profile/");
        }
    }
}
