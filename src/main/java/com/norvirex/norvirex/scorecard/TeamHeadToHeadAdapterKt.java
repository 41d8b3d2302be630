/*
 * Shows one row per TeamHeadToHeadStat in the fixed raw_team_head_to_head_stat layout. Team A's
 * figure, the title and team B's figure are set as given, with no formatting, and callers pass
 * only the list.
 */
package com.norvirex.norvirex.scorecard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamHeadToHeadStat;

import java.util.List;

/**
 * Head-to-head rows of two teams: team A's figure, the stat's title, team B's figure.
 */
public class TeamHeadToHeadAdapterKt extends BaseQuickAdapter<TeamHeadToHeadStat, BaseViewHolder> {

    public TeamHeadToHeadAdapterKt(List<TeamHeadToHeadStat> data) {
        super(R.layout.raw_team_head_to_head_stat, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamHeadToHeadStat item) {
        holder.setText(R.id.tvTeamAStats, item.getTeamAStats());
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvTeamBStats, item.getTeamBStats());
    }
}
