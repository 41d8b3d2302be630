/*
 * Binds a list of Gamification badges into rows of the raw_story_match_badges layout. Each row
 * shows the badge name, the player's name, the player's photo and the badge icon.
 */
package com.norvirex.norvirex.story;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Gamification;

import java.util.List;

import utils.AppUtils;

public final class StoryMatchBadgesAdapterKt extends BaseQuickAdapter<Gamification, BaseViewHolder> {
    public final Context context;
    public final List<Gamification> badges;

    @SuppressWarnings("unchecked")
    public StoryMatchBadgesAdapterKt(Context context, List<? extends Gamification> notifications) {
        // The wildcard list is cast to List<Gamification>, so the base adapter and the badges
        // field refer to the same list object and changes to it show in both.
        super(R.layout.raw_story_match_badges, (List<Gamification>) notifications);
        this.context = context;
        this.badges = (List<Gamification>) notifications;
    }

    @Override
    public void convert(BaseViewHolder helper, Gamification item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvPlayerName, item.getPlayerName());
        // Both images load through the same helper with identical options. They differ only in the
        // URL, the target view and the folder string: user_profile/ for the photo and
        // gamification_icon/ for the icon.
        AppUtils.loadImage(mContext, item.getPlayerPhoto(), (ImageView) helper.getView(R.id.ivPlayerPhoto), true,
            true, -1, false, null, "m",
            "user_profile/");
        AppUtils.loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.ivUnlockedBadge), true, true,
            -1, false, null, "m", "gamification_icon/");
    }


}
