/*
 * Binds Player rows to a single image view, showing each player's photo through AppUtils.loadImage
 * or a placeholder drawable when the photo is null.
 */
package com.norvirex.norvirex.insights.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

import utils.AppUtils;

public class UserProfileConnectionsAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public boolean selectable = false;
    public boolean multiSelect = false;
    public ArrayList<Player> selectedPlayers = new ArrayList<>();

    public UserProfileConnectionsAdapter(int layout, ArrayList<Player> data) {
        super(layout, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Player data) {
        // This is a null check only, so an empty photo string still goes to loadImage. Setting the
        // placeholder here also replaces an image left on a recycled view.
        if (data.getPhoto() == null) {
            holder.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        } else {
            // Passes "m" where the batsman list passes "s", with the same user_profile/ folder.
            AppUtils.loadImage(mContext, data.getPhoto(), holder.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
        }
    }
}
