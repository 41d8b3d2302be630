/*
 * Binds one Team per row of the team boundary leaderboard, filling the team name, its fours and
 * sixes totals and its logo. An empty logo URL shows the player placeholder drawable instead. The
 * logo view is registered as a child-click target, so the fragment can open the logo full size.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;

import java.util.List;

import utils.AppUtils;

public class BoundaryTeamLeaderBoardAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {
    public List<Team> items;
    public Context context;

    public BoundaryTeamLeaderBoardAdapter(Context context, int layout, List<Team> items) {
        super(layout, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Team item) {

        holder.setText(R.id.tvTeamName, item.getName());
        // The counts are turned into text first because BaseViewHolder.setText with a bare int
        // would read the number as a string resource id.
        holder.setText(R.id.tv4s, String.valueOf(item.getFours()));
        holder.setText(R.id.tv6s, String.valueOf(item.getSixs()));
        CircleImageView ivPlayer = holder.getView(R.id.ivPlayer);

        if (AppUtils.isEmptyString(item.getTeamLogoUrl())) {
            ivPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(context, item.getTeamLogoUrl(), ivPlayer, true, true, -1, false, null, "s", "team_logo/");
        }
        // A tap on the logo goes to onItemChildClick rather than to the row click that opens the
        // team profile.
        holder.addOnClickListener(R.id.ivPlayer);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
