/*
 * Draws each Player in the list as a row with name, city, an underlined remove link, a pro tag and
 * a photo, through BaseQuickAdapter's convert callback.
 */
package com.norvirex.norvirex.matches;

import android.graphics.Paint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

public class AddPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    public List<Player> players;
    /**
     * -1 means no row is selected.
     */
    public int selectedIndex = -1;
    public ArrayList<Player> selectedPlayers;

    public AddPlayerAdapter(int layoutResId, List<Player> data) {
        super(layoutResId, data);
        // players refers to the list given to the constructor, not a copy.
        this.players = data;
        selectedPlayers = new ArrayList<>();
    }


    @Override
    public void convert(BaseViewHolder helper, Player player) {
        helper.setText(R.id.tvPlayerName, player.getName());
        helper.setText(R.id.tvCity, player.getCityName());
        com.norvirex.android.view.TextView tvRemove = helper.getView(R.id.tvRemove);
        tvRemove.setPaintFlags(tvRemove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Clicks on the remove link go to the adapter's child-click listener rather than to the
        // row's own click handling.
        helper.addOnClickListener(R.id.tvRemove);

        // setGone shows the tag when the flag is 1 and hides it for any other value.
        helper.setGone(R.id.ivProTag, player.getIsPlayerPro() == 1);
        if (player.getPhoto() != null) {
            AppUtils.loadImage(mContext, player.getPhoto(), (ImageView) helper.getView(R.id.imgPlayerLogo), false, false
                    , -1, false, null, "m", "user_profile/");

        }
        else
            helper.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player);

    }


}
