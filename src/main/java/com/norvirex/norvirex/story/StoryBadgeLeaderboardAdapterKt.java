/*
 * Fills one leaderboard row per BadgeLeaderboard: the name, an optional city line, the total value
 * in the rank slot, a pro badge drawable, and the profile photo or a placeholder.
 */
package com.norvirex.norvirex.story;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BadgeLeaderboard;

import java.util.List;

import utils.AppUtils;

public final class StoryBadgeLeaderboardAdapterKt extends BaseQuickAdapter<BadgeLeaderboard, BaseViewHolder> {


    public StoryBadgeLeaderboardAdapterKt(int layoutResId, List<BadgeLeaderboard> topPerformersList) {
        super(layoutResId, topPerformersList);
    }

    @Override
    public void convert(BaseViewHolder helper, BadgeLeaderboard item) {
        helper.setText(R.id.tvPlayerName, item.getName());
        helper.setText(R.id.tvTeamName, item.getCityName());
        // show the team line only when a city is set
        helper.setGone(R.id.tvTeamName, !(item.getCityName() == null || item.getCityName().length() == 0));

        // The rank slot shows the total value. The next line puts the pro badge at the end of the
        // name only when the flag equals 1, and passes 0 for no drawable otherwise; the null check
        // guards the unboxing.
        helper.setText(R.id.tvRank, String.valueOf(item.getTotalValue()));
        ((TextView) helper.getView(R.id.tvPlayerName)).setCompoundDrawablesWithIntrinsicBounds(0,0,(item.isPlayerPro() != null && item.isPlayerPro() == 1 ? R.drawable.pro_badge_white : 0),0);

        SquaredImageView imgPlayer = (SquaredImageView) helper.getView(R.id.ivPlayer);
        // An empty photo path uses the local placeholder; otherwise loading goes through AppUtils
        // with the "s" and "user_profile/" arguments.
        if (AppUtils.isEmptyString(item.getProfilePhoto())) {
            imgPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(mContext, item.getProfilePhoto(), imgPlayer, true, true, -1, false, null, "s", "user_profile/");
        }
    }
}
