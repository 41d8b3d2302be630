/*
 * Shows a list of earned match badges, each with a name in green, a description, a badge icon, and
 * the player's photo, name and pro tag. Taps on the leaderboard and share areas of a row are
 * passed to the adapter's child-click listener.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Gamification;

import java.util.List;

import utils.AppUtils;

public class MatchBadgesAdapter extends BaseQuickAdapter<Gamification, BaseViewHolder> {
    public List<Gamification> gamifications;
    public Context context;

    public MatchBadgesAdapter(Context context, int resId, List<Gamification> gamifications) {
        super(resId, gamifications);
        this.gamifications = gamifications;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Gamification item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvDesc, item.getDescription());
        helper.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.green_background_color));

        // When a badge has no icon value, the row shows the player placeholder drawable instead of
        // loading an image.
        if (AppUtils.isEmptyString(item.getIcon())) {
            helper.setImageResource(R.id.ivUnlockedBadge, R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(context, item.getIcon(), (ImageView) helper.getView(R.id.ivUnlockedBadge), true, true, -1, false, null, "m", "gamification_icon/");
        }
        // The player photo is loaded on every bind, even when the badge icon fell back to the
        // placeholder.
        AppUtils.loadImage(context, item.getPlayerPhoto(), (ImageView) helper.getView(R.id.ivPlayerPhoto), true, true, -1, false, null, "m", "user_profile/");
        helper.setText(R.id.tvPlayerName, item.getPlayerName());
        // The pro tag is visible only when isPlayerPro is exactly 1.
        helper.setGone(R.id.ivProTag, item.getIsPlayerPro() == 1);
        helper.addOnClickListener(R.id.layLeaderboard);
        helper.addOnClickListener(R.id.layShare);
    }

    /**
     * Counts only the badge list itself, so any header, footer or empty view that the base adapter
     * would add to the count is left out.
     */
    @Override
    public int getItemCount() {
        return gamifications.size();
    }
}
