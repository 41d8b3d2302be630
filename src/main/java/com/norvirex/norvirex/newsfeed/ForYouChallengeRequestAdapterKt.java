/*
 * Binds teams from challenge requests to rows that show each team's name and a round team logo.
 * The base adapter calls convert for each row being bound and supplies mContext, which is used to
 * load the logo.
 */
package com.norvirex.norvirex.newsfeed;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ArrangeMatchTeamData;

import java.util.List;

import utils.AppUtils;

public final class ForYouChallengeRequestAdapterKt extends
        BaseQuickAdapter<ArrangeMatchTeamData, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, ArrangeMatchTeamData tournamentModel) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(tournamentModel, "tournamentModel");
        helper.setText(R.id.tvName, tournamentModel.getTeamName());
        CircleImageView ivLogo = helper.getView(R.id.ivPlayer);
        if (!AppUtils.isEmptyString(tournamentModel.getLogo())) {
            // load the team logo into the round image view
            AppUtils.loadImage(mContext, tournamentModel.getLogo(), ivLogo, true, true,
                    -1, false, null, "m", "team_logo/");
        } else {
            // With no logo, the default image is set explicitly, so a reused row holder never
            // keeps another team's logo.
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        }
    }

    /**
     * Passes 0 as the layout resource and gives no data list to the base adapter.
     */
    protected ForYouChallengeRequestAdapterKt() {
        super(0);
    }

    public ForYouChallengeRequestAdapterKt(int layoutResId, List<ArrangeMatchTeamData> data) {
        super(layoutResId, data);
    }
}
