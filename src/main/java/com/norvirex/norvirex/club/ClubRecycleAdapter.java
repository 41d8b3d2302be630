/*
 * Binds each Club to a list row showing its name, a city or founding-date line, optional match
 * statistics and a circular logo. The public showTeamStats flag is read on every bind, so changing
 * it affects rows bound afterwards.
 */
package com.norvirex.norvirex.club;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Club;

import java.util.ArrayList;

import utils.AppUtils;

public class ClubRecycleAdapter extends BaseQuickAdapter<Club, BaseViewHolder> {

    /**
     * Off by default, which hides the stats block and its divider.
     */
    public boolean showTeamStats = false;

    public ClubRecycleAdapter(Context context, int layoutResId, ArrayList<Club> times) {
        super(layoutResId, times);
    }

    @Override
    public void convert(BaseViewHolder helper, Club item) {
        helper.setText(R.id.tvTeamName, item.getClubName());
        // Without a city, show the club's founding date instead
        if (!AppUtils.isEmptyString(item.getCity())) {
            helper.setText(R.id.tvTeamCityName, item.getCity());
        } else {
            // The stored date is parsed as yyyy-MM-dd'T'HH:mm:ss and shown as day, short month
            // name and year.
            helper.setText(R.id.tvTeamCityName, "Since " + AppUtils.formatDate(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
        }

        // The second argument means visible, so these views show only when the flag is set.
        helper.setGone(R.id.lnrTeamStats, showTeamStats);
        helper.setGone(R.id.imgDivider, showTeamStats);

        if (showTeamStats) {
            helper.setText(R.id.txt_played, item.getMatchesPlayed());
            helper.setText(R.id.txt_player_won, item.getMatchesWon());
            helper.setText(R.id.txt_player_lost, item.getMatchesLoss());
        }

        CircleImageView teamLogo = helper.getView(R.id.ivTeam);
        // An empty logo path uses a bundled drawable instead of loading an image.
        if (AppUtils.isEmptyString(item.getLogo())) {
            teamLogo.setImageResource(R.drawable.about);
        } else {
            AppUtils.loadImage(mContext, item.getLogo(), teamLogo, true, true, -1, false, null, "m", "team_logo/");
        }
    }

}
