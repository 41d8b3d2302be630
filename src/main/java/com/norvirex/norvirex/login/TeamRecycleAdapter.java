/*
 * Binds TeamData items to team cards showing the name, a subtitle, the played, won and lost
 * counts, a logo and a verified tag. The subtitle is the city when there is one, or else a "Since"
 * date. hideStats is a single flag shared by all rows and decides whether the stats block appears.
 */
package com.norvirex.norvirex.login;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamData;

import java.util.ArrayList;

import utils.AppUtils;

public class TeamRecycleAdapter extends BaseQuickAdapter<TeamData, BaseViewHolder> {
    /**
     * Read on every bind, so changing it affects only rows bound afterwards unless the adapter is
     * notified.
     */
    public boolean hideStats = false;

    public TeamRecycleAdapter(Context ctx, int layout, ArrayList<TeamData> data) {
        super(layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamData item) {

        helper.setText(R.id.tvTeamName, item.getTeamName());
        // The city is used when present. With no city, the date is reparsed from its timestamp
        // pattern into day, short month name and year.
        if (!TextUtils.isEmpty(item.getCity())) {
            helper.setText(R.id.tvTeamCityName, item.getCity());
        } else {
            String sinceDate = AppUtils.formatDate(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy");
            helper.setText(R.id.tvTeamCityName, "Since " + sinceDate);
        }
        // The stats block (played, won, lost) and its divider show together whenever hideStats is set (setGone: true shows).
        helper.setGone(R.id.lnrTeamStats, hideStats);
        helper.setGone(R.id.imgDivider, hideStats);
        helper.setText(R.id.txt_played, item.getMatchPlayed());

        helper.setText(R.id.txt_player_won, item.getMatchWon());
        helper.setText(R.id.txt_player_lost, item.getMatchLost());


        CircleImageView ivPlayer = helper.getView(R.id.ivTeam);

        // With no logo string, a fixed drawable is set, so a recycled row never keeps another
        // team's logo.
        if (AppUtils.isEmptyString(item.getLogo())) {
            ivPlayer.setImageResource(R.drawable.about);
        } else {
            AppUtils.loadImage(mContext, item.getLogo(), ivPlayer, true, true, -1, false, null, "m", "team_logo/");
        }


        // The verified tag's visibility follows getIsVerified() == 1, through the same setGone
        // flag used for the stats block.
        helper.setGone(R.id.ivVerifiedTag, item.getIsVerified() == 1);
    }

}
