/*
 * Fills one leaderboard row per Player in list order. Name, total badge value and photo are always
 * set. The city line appears only when the player has a city, and the pro tag only when the pro
 * flag is 1.
 */
package com.norvirex.norvirex.badges;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.List;

import utils.AppUtils;

/**
 * The leaderboard of one badge: each player's rank, photo, name and how many times the badge was
 * won.
 */
public class PlayerBadgesLeaderboardAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public Context context;

    public PlayerBadgesLeaderboardAdapter(Context context, List<Player> players) {
        super(R.layout.raw_vertical_badge_leaderboard, players);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Player item) {
        // The rank comes from the row position, not from the data, so the third row shows "3"
        // whatever its value; the list has to be in leaderboard order when it is passed in.
        helper.setText(R.id.tvRank, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tvPlayerName, item.getName());
        helper.setText(R.id.tvPlayerValue, String.valueOf(item.getTotalBadgeValues()));
        // setGone's second argument is visibility: true shows the view, so an empty city hides the
        // line.
        helper.setGone(R.id.tvCityName, !AppUtils.isEmptyString(item.getCityName()));
        helper.setText(R.id.tvCityName, item.getCityName());
        helper.setGone(R.id.ivProTag, item.getIsPlayerPro() == 1);
        if (AppUtils.isEmptyString(item.getPhoto())) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player);
        } else {
            // Profile photos come from the "user_profile/" folder with the "s" argument; rows
            // without a photo get the placeholder, so a recycled row does not keep another
            // player's picture.
            AppUtils.loadImage(context, item.getPhoto(), (ImageView) helper.getView(R.id.ivPlayer), true, true, -1, false, null, "s", "user_profile/");
        }
    }
}
