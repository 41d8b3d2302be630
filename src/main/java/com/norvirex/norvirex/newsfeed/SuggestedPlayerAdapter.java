/*
 * Binds each Player to a suggested-player card and reports taps on its follow button and dismiss
 * cross to the screen's item-child listener, which does the following and removing. It also
 * carries a separate full player list that callers can store and read back.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

/**
 * The suggested-players strip of the feed: photo, name, city, a follow button and a dismiss cross
 * (both reported as child clicks). allPlayerList is the full list the "view all" screen shows.
 */
public class SuggestedPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    public Context context;
    public boolean isFromFeed;
    public List<Player> allPlayerList = new ArrayList<>();

    public SuggestedPlayerAdapter(int layoutResId, Context context, List<Player> data, boolean isFromFeed) {
        super(layoutResId, data);
        this.context = context;
        this.isFromFeed = isFromFeed;
    }

    public List<Player> getAllPlayerList() {
        return allPlayerList;
    }

    public void setAllPlayerList(List<Player> allPlayerList) {
        // A null list is replaced by an empty one, so getAllPlayerList never returns null.
        this.allPlayerList = allPlayerList == null ? new ArrayList<Player>() : allPlayerList;
    }

    @Override
    public void convert(BaseViewHolder holder, Player item) {
        holder.setText(R.id.tvPlayerName, item.getName());
        holder.setText(R.id.tvCityName, item.getCityName());
        // Only isFollow 1 shows the following label; any other value shows follow.
        holder.setText(R.id.btnFollow, context.getString(item.getIsFollow() == 1 ? R.string.following : R.string.follow));
        AppUtils.loadImage(context, item.getPhoto(), (ImageView) holder.getView(R.id.imgPlayer), true, true, -1, false, null, "s", "user_profile/");
        // Registering both views is what makes their taps arrive as child clicks with the row
        // position.
        holder.addOnClickListener(R.id.btnFollow);
        holder.addOnClickListener(R.id.ivCross);
    }
}
