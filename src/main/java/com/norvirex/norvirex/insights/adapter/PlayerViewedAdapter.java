/*
 * Binds each Player to one row of a caller-supplied layout, filling in a name, a pro tag and a
 * photo. The library calls convert for every row it shows, and each call sets all three views, so
 * a recycled row keeps nothing from the player it showed before.
 */
package com.norvirex.norvirex.insights.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

import utils.AppUtils;

public class PlayerViewedAdapter extends BaseQuickAdapter<Player,BaseViewHolder> {
    public boolean showProTag=false;
    public boolean showVerified = false;
    public ArrayList<Player> players = new ArrayList<>();
    public PlayerViewedAdapter(int layoutResId, ArrayList<Player> players) {
        super(layoutResId, players);
    }

    @Override
    public void convert(BaseViewHolder holder, Player player) {
        // The tag is visible only when getIsPlayerPro() returns exactly 1; any other value, such
        // as 0 or 2, hides it.
        holder.setGone(R.id.ivProTag,player.getIsPlayerPro()==1);
        holder.setText(R.id.tvPlayerName,player.getName());
        // Only null falls back to the placeholder; an empty photo string still goes to loadImage.
        if (player.getPhoto() == null) {
            holder.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(mContext,player.getPhoto(),((ImageView)holder.getView(R.id.imgPlayer)),true,true,-1,false,null, "m", "user_profile/");
        }
    }
}
