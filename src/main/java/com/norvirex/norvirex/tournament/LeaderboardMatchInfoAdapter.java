package com.norvirex.norvirex.tournament;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LeaderBoardMatchInfo;

import java.util.List;

import utils.AppUtils;

/**
 * The matches behind a leaderboard row: opponent, the player's score in it and the date.
 */
public class LeaderboardMatchInfoAdapter extends BaseQuickAdapter<LeaderBoardMatchInfo, BaseViewHolder> {
    public LeaderboardMatchInfoAdapter(int layoutResId, List<LeaderBoardMatchInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, LeaderBoardMatchInfo item) {
        holder.setText(R.id.tvTeamName, item.getTeamName());
        holder.setText(R.id.tvScore, item.getScore());
        holder.setText(R.id.tvDate, AppUtils.isEmptyString(item.getDate()) ? ""
                : AppUtils.formatDate(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
    }
}
