package com.norvirex.norvirex.matches;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

/**
 * Player rows of a team (grid on the team's player tab, list in "my network" search). A row shows
 * the player's photo and name; a tick marks players already selected (in the squad or picked).
 * Players already playing can be shown disabled (isDisableAlreadyPlayingPlayers), in which case a
 * tap on them is handed to onSelectedPlayerClick instead of being a selection.
 */
public class PlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public boolean showModifyButton;
    public boolean showCaptainTag;
    public boolean showMessageButton;
    public boolean showFollowButton;
    public boolean isListView;
    public boolean isCaptainSelection;
    public boolean isSquadSelectionForTeam;
    public boolean isDisableAlreadyPlayingPlayers;
    public int dataSize;
    public ArrayList<Player> selectedItems = new ArrayList<>();

    public PlayerAdapter(int layoutResId, List<Player> data, Context context) {
        this(layoutResId, data, context, data != null ? data.size() : 0);
    }

    public PlayerAdapter(int layoutResId, List<Player> data, Context context, int dataSize) {
        super(layoutResId, data);
        this.dataSize = dataSize;
    }

    @Override
    protected void convert(BaseViewHolder holder, Player player) {
        holder.setText(R.id.tvPlayerName, player.getName());
        if (player.getPhoto() == null) {
            holder.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(mContext, player.getPhoto(), holder.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
        }
        boolean selected = player.isSelected() || selectedItems.contains(player);
        holder.setGone(R.id.imgSelected, selected);
        // Already-playing players are dimmed when they may not be picked again.
        holder.itemView.setAlpha(isDisableAlreadyPlayingPlayers && player.isSelected() ? 0.5f : 1f);
    }

    /** Tap on a player who is already selected and may not be picked again: says so. */
    public void onSelectedPlayerClick(View view, Player player, int position) {
        Toast.makeText(mContext, mContext.getString(R.string.alert_msg_player_already_in_squade, player.getName()), Toast.LENGTH_SHORT).show();
    }

    /** Ticks or unticks a player (choosing heroes of the match) and redraws its row. */
    public void toggleSelection(View view, Player player, int position) {
        player.setSelected(!player.isSelected());
        if (player.isSelected()) {
            if (!selectedItems.contains(player)) selectedItems.add(player);
        } else {
            selectedItems.remove(player);
        }
        notifyItemChanged(position);
    }

    public ArrayList<Player> getSelectedPlayers() {
        return selectedItems;
    }

    /** Redraws the list after its players changed outside the adapter. */
    public void refreshList() {
        notifyDataSetChanged();
    }
}
