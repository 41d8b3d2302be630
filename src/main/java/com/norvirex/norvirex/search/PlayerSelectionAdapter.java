package com.norvirex.norvirex.search;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.List;

/**
 * Players to pick one from (team verification, change of scorer, filters). In selection mode the
 * picked player is marked; isShowNumber adds the player's mobile number to the name.
 */
public class PlayerSelectionAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public Context context;
    public boolean isSelectionMode;
    public boolean isShowNumber;
    public Player selectedPlayer;

    public PlayerSelectionAdapter(Context context, int layoutResId, List<Player> data, boolean isSelectionMode) {
        super(layoutResId, data);
        this.context = context;
        this.isSelectionMode = isSelectionMode;
    }

    @Override
    public void convert(BaseViewHolder helper, Player item) {
        String name = item.getName();
        if (isShowNumber && item.getMobile() != null && !item.getMobile().isEmpty()) {
            name = name + " (" + item.getMobile() + ")";
        }
        helper.setText(R.id.tvPlayerName, name);
        boolean selected = isSelectionMode && selectedPlayer != null && selectedPlayer.getPkPlayerId() == item.getPkPlayerId();
        helper.setGone(R.id.imgSelected, selected);
        helper.setGone(R.id.cvSelectedBackground, selected);
    }

    public void selectPlayer(int position) {
        selectedPlayer = getData().get(position);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedPlayer = null;
        notifyDataSetChanged();
    }
}
