/*
 * Fills each list row with a team's name and round logo image. BaseQuickAdapter calls convert for
 * every row it binds. An empty logo value shows a bundled drawable, and any other value is loaded
 * through AppUtils.loadImage. Because both branches set the image, a recycled row never keeps the
 * logo of the team it showed before.
 */
package com.norvirex.norvirex.search;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamData;

import java.util.ArrayList;

import utils.AppUtils;

public class TeamsAdapter extends BaseQuickAdapter<TeamData, BaseViewHolder> {
    public Context context;

    public TeamsAdapter(Context context, int layoutResId, ArrayList<TeamData> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TeamData item) {
        helper.setText(R.id.tvTeamName, item.getTeamName());

        CircleImageView ivTeam = helper.getView(R.id.ivTeam);

        // AppUtils.isEmptyString decides between the bundled drawable and loading the logo value
        // through AppUtils.loadImage.
        if (AppUtils.isEmptyString(item.getLogo())) {
            ivTeam.setImageResource(R.drawable.about);
        } else {
            AppUtils.loadImage(context, item.getLogo(), ivTeam, true, true, -1, false, null, "m", "team_logo/");
        }

    }
}
