package com.norvirex.norvirex.matches;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;

import java.util.ArrayList;

/**
 * The squad list shown while the playing squad is changed: the player rows of PlayerSectionAdapter
 * plus a follow icon (following / not following) and a message icon, whose taps the hosting
 * TeamPlayerFragment handles as child clicks.
 */
public class PlayerSectionSquadChangeAdapter extends PlayerSectionAdapter {

    public PlayerSectionSquadChangeAdapter(int layoutResId, int sectionHeadResId, ArrayList<PlayerSection> sections, Activity activity) {
        super(layoutResId, sectionHeadResId, sections, activity);
    }

    @Override
    public void convert(BaseViewHolder helper, PlayerSection item) {
        super.convert(helper, item);
        Player player = item.t;
        helper.setImageResource(R.id.ivFollow, player.getIsFollow() == 1 ? R.drawable.ic_following_circle : R.drawable.ic_follow_circle);
        helper.setImageResource(R.id.ivMessage, R.drawable.ic_chat_message_white);
        helper.addOnClickListener(R.id.ivFollow);
        helper.addOnClickListener(R.id.ivMessage);
    }
}
