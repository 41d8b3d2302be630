/*
 * Binds each Gamification badge to a grid cell. The name is dark grey when the badge is locked and
 * green otherwise. The icon is loaded from the "gamification_icon/" folder with the "m" argument,
 * or replaced by the player placeholder when the badge has no icon.
 */
package com.norvirex.norvirex.badges;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Gamification;

import java.util.List;

import utils.AppUtils;

/**
 * A player's badges in a grid: each badge's icon and name, greyed for a badge still locked.
 */
public class BadgesAdapter extends BaseQuickAdapter<Gamification, BaseViewHolder> {
    public Context context;

    public BadgesAdapter(Context context, int resId, List<Gamification> gamifications) {
        super(resId, gamifications);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Gamification item) {
        helper.setText(R.id.tvName, item.getName());
        // mContext is the library adapter's own context, used here for the colour; the image
        // loader below uses the context passed to the constructor.
        helper.setTextColor(R.id.tvName, ContextCompat.getColor(mContext,
                item.isLocked() ? R.color.dark_gray : R.color.green_background_color));
        if (AppUtils.isEmptyString(item.getIcon())) {
            helper.setImageResource(R.id.ivBadge, R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(context, item.getIcon(), (ImageView) helper.getView(R.id.ivBadge), true, true, -1, false, null, "m", "gamification_icon/");
        }
        // Set on every bind, not only for locked badges, because a recycled cell may still carry
        // the 0.4 alpha of an earlier locked badge.
        helper.getView(R.id.ivBadge).setAlpha(item.isLocked() ? 0.4f : 1f);
    }
}
