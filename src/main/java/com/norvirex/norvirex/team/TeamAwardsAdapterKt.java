/*
 * Binds each award row: the title, the tournament, match details and date, and the like count and
 * icon, and registers the like and share layouts for child clicks.
 */
package com.norvirex.norvirex.team;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamAwardsData;

import java.util.List;

/**
 * A team's awards (tournament winner or runner-up): the tournament, the match and its date, with
 * like and share actions handled by the caller's child-click listener.
 */
public class TeamAwardsAdapterKt extends BaseQuickAdapter<TeamAwardsData, BaseViewHolder> {

    public TeamAwardsAdapterKt(int layoutResId, List<TeamAwardsData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamAwardsData item) {
        // Only an isWinner of exactly 1 shows "Winner"; null or any other value shows "Runner-up".
        boolean winner = item.isWinner() != null && item.isWinner() == 1;
        helper.setText(R.id.tvTitle, winner ? "Winner" : "Runner-up");
        helper.setText(R.id.tvTournamentName, item.getTournamentName());
        helper.setText(R.id.tvMatchInfo, item.getMatchInfo());
        helper.setText(R.id.tvMatchDate, item.getMatchDateTime());
        // A null like count is shown as 0; the liked icon is used only when isLikedByUser is 1.
        helper.setText(R.id.tvLike, String.valueOf(item.getTotalLikes() != null ? item.getTotalLikes() : 0));
        helper.setImageResource(R.id.ivLike, item.isLikedByUser() != null && item.isLikedByUser() == 1 ? R.drawable.liked : R.drawable.like);
        // Registering these ids routes taps on the like and share layouts to the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.layLike);
        helper.addOnClickListener(R.id.layShare);
    }
}
