/*
 * Binds one badge tile in a horizontal badge list, using the parent PlayerBadgesModel to decide
 * how progress is shown. The icon comes from the badge's unlocked or locked URL. The model type
 * selects between two displays: ALL_MATCHES puts a progress marker on the latest unlocked badge,
 * and any other type shows a per-badge repeat count.
 */
package com.norvirex.norvirex.login;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerBadgeData;
import com.norvirex.norvirex.model.PlayerBadgesModel;

import java.util.List;

import utils.AppUtils;

/**
 * PlayerBadgesAdapterV1Kt -> PLAYERS BADGES
 *
 *  PlayerBadgesMainAdapter
 */

public final class PlayerBadgesAdapterV1Kt extends BaseQuickAdapter<PlayerBadgeData, BaseViewHolder> {
    /**
     * Shared by every tile; its type and totalUnlocked drive visibility, so it must describe the
     * same list passed as data.
     */
    public final PlayerBadgesModel badgesModel;

    public PlayerBadgesAdapterV1Kt(int layoutResId, List<PlayerBadgeData> data, PlayerBadgesModel playerBadgesModel) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(playerBadgesModel, "playerBadgesModel");
        badgesModel = playerBadgesModel;
    }

    @Override
    public void convert(BaseViewHolder holder, PlayerBadgeData playerBadgeData) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(playerBadgeData, "playerBadgeData");

        // Only isUnlocked equal to 1 picks the unlocked icon; null or any other value uses the
        // locked one.
        String iconUrl = (playerBadgeData.isUnlocked() != null && playerBadgeData.isUnlocked() == 1) ? playerBadgeData.getUnlockedIcon()
                : playerBadgeData.getLockedIcon();
        // An empty or null URL falls back to the placeholder drawable instead of a network load.
        if (TextUtils.isEmpty(iconUrl)) {
            holder.setImageResource(R.id.ivBadge, R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(mContext, iconUrl, (ImageView) holder.getView(R.id.ivBadge), true, true, -1, false, null, "m", "gamification_icon/");
        }

        if ("ALL_MATCHES".equals(badgesModel.getType())) {
            // The marker and the count appear only on the tile whose 1-based position equals
            // totalUnlocked, so with 3 unlocked that is the tile at position 2; a null total shows
            // them on no tile.
            holder.setVisible(R.id.lottieProgressIndicator, badgesModel.getTotalUnlocked() != null && badgesModel.getTotalUnlocked() == holder.getAdapterPosition() + 1);
            holder.setVisible(R.id.lnrCountX, false);
            holder.setVisible(R.id.tvUnlockedCount, badgesModel.getTotalUnlocked() != null && badgesModel.getTotalUnlocked() == holder.getAdapterPosition() + 1);
            holder.setText(R.id.tvUnlockedCount, String.valueOf(playerBadgeData.getTotalValue()));

            if (playerBadgeData.isUnlocked() != null && playerBadgeData.isUnlocked() == 1) {
            }
        } else {
            holder.setVisible(R.id.tvUnlockedCount, false);
            holder.setVisible(R.id.lottieProgressIndicator, false);

            // A null total value counts as 0, so the count row shows only for a count of at least
            // 1, displayed for example as x3.
            holder.setVisible(R.id.lnrCountX, (playerBadgeData.getTotalValue() != null ? playerBadgeData.getTotalValue() : 0) > 0);
            holder.setText(R.id.tvUnlockedCountX, "x" + playerBadgeData.getTotalValue());
        }

        holder.setText(R.id.tvName, playerBadgeData.getBadgeName());
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        Intrinsics.checkNotNullExpressionValue(viewHolder, "viewHolder");
        return viewHolder;
    }
}
