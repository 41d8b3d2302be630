/*
 * Renders Player rows for a list of followers or followed players. The host sets reactionsVisible
 * and hideBlock before rows are drawn. convert then fills each row from one Player, choosing
 * block, follow, pro and reaction styling from its integer flags, and it hides the follow button
 * on the signed-in user's own row. Clicks on the follow button, avatar and block label are passed
 * back to the host as child clicks.
 */
package com.norvirex.norvirex.login;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import androidx.core.content.ContextCompat;

import java.util.List;

import logging.Logger;

import utils.AppUtils;

public class FollowsAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public List<Player> players;
    public Context context;
    public boolean reactionsVisible = false, hideBlock = false;
    /**
     * Stays 0 when the constructor runs while logged out.
     */
    public int currentUserId = 0;


    /**
     * The list goes to the base adapter and is also kept in players. The current user's id is read
     * only once, here, so a later login does not update it.
     */
    public FollowsAdapter(Context context, int layoutResId, List<Player> players) {
        super(layoutResId, players);
        this.players = players;
        this.context = context;
        if (!NorviRex.getInstance().isLoggedOut()) {
            currentUserId = NorviRex.getInstance().getCurrentUser().getUserId();
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Player player) {
        Logger.log("name " + player.getName());
        helper.setText(R.id.tvPlayerName, player.getName());
        CircleImageView ivPlayer = helper.getView(R.id.ivPlayer);
        // An empty photo string shows the placeholder. Otherwise the image is loaded from the
        // photo value with the fixed options given here.
        if (AppUtils.isEmptyString(player.getPhoto())) {
            ivPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(context, player.getPhoto(), ivPlayer, true,
                    true, -1, false, null,
                    "s", "user_profile/");
        }

        // Registered child clicks reach the host's onItemChildClick with the row position instead
        // of being handled here.
        helper.addOnClickListener(R.id.btnFollow);
        helper.addOnClickListener(R.id.ivPlayer);
        helper.addOnClickListener(R.id.tvBlock);

        helper.setGone(R.id.tvBlock, hideBlock);

        TextView tvBlock = helper.getView(R.id.tvBlock);
        // An isBlock of 0 offers to block, with gray text and the two drawables. Any other value
        // offers to unblock, with colored text and no drawables.
        if (player.getIsBlock() == 0) {
            tvBlock.setText(mContext.getString(R.string.block));
            tvBlock.setTextColor(ContextCompat.getColor(mContext, R.color.gray_text));
            tvBlock.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_block_gray_12, 0, R.drawable.pro_badge_green_without_shadow, 0);
        } else {
            tvBlock.setText(mContext.getString(R.string.unblock));
            tvBlock.setTextColor(ContextCompat.getColor(mContext, R.color.win_team));
            tvBlock.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }

        // Only an isFollow of exactly 1 draws the following style; any other value draws the
        // follow style.
        if (player.getIsFollow() == 1) {
            helper.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_from_gallary_corner);
            helper.setText(R.id.btnFollow, context.getString(R.string.following));
            helper.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.gray_text));
        } else {
            helper.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_save_corner);
            helper.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.white));
            helper.setText(R.id.btnFollow, context.getString(R.string.follow));
        }
        // The follow button is hidden on the current user's own row
        helper.setGone(R.id.btnFollow, player.getPkPlayerId() != currentUserId);

        // Only an isPlayerPro of 1 passes true to setGone for the pro badge and sets its drawable.
        if (player.getIsPlayerPro() == 1) {
            helper.setGone(R.id.tvProTag, true);
            ImageView ivProTag = helper.getView(R.id.tvProTag);
            ivProTag.setImageDrawable(context.getResources().getDrawable(R.drawable.pro_badge_green_without_shadow));
        } else {
            helper.setGone(R.id.tvProTag, false);
        }

        helper.setGone(R.id.ivReaction, reactionsVisible);
        if (reactionsVisible)
            helper.setImageResource(R.id.ivReaction, getReactionIcon(player.getReactionType()));
    }

    /**
     * Matches the reaction name ignoring case and returns its small drawable, or 0 when no name
     * matches. For example, "Love" gives the love icon and "clap" gives 0. The name must not be
     * null, since equalsIgnoreCase is called on it.
     */
    public final int getReactionIcon(String emoji) {
        int icon = 0;
        if (emoji.equalsIgnoreCase("like")) {
            icon = R.drawable.like_reaction_small;
        } else if (emoji.equalsIgnoreCase("love")) {
            icon = R.drawable.love_reaction_small;
        } else if (emoji.equalsIgnoreCase("respect")) {
            icon = R.drawable.respect_reaction_small;
        } else if (emoji.equalsIgnoreCase("wellplay")) {
            icon = R.drawable.wellplayed_reaction_small;
        } else if (emoji.equalsIgnoreCase("wow")) {
            icon = R.drawable.wow_reaction_small;
        } else if (emoji.equalsIgnoreCase("sad")) {
            icon = R.drawable.sad_reaction_small;
        }
        return icon;
    }
}
