/*
 * Binds a list of tournaments to rows that show each tournament's name and a round logo image. The
 * constructor stores the context used for loading images, along with the list. The base adapter
 * then calls convert once for each row being bound.
 */
package com.norvirex.norvirex.newsfeed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;

import java.util.List;

import utils.AppUtils;

public final class FeaturedTournamentAdapterKt extends BaseQuickAdapter<TournamentModel, BaseViewHolder> {

    /**
     * Holds the same list reference that is handed to the base adapter, not a separate copy.
     */
    public List<? extends TournamentModel> tournaments;

    public Context imageContext;


    @SuppressWarnings("unchecked")
    public FeaturedTournamentAdapterKt(int layoutResId, Context context,
                                       List<? extends TournamentModel> data) {
        // The unchecked cast lets a list of any TournamentModel subtype reach the base adapter,
        // which expects List<TournamentModel>.
        super(layoutResId, (List<TournamentModel>) data);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        imageContext=context;

        tournaments = data;
    }


    @Override
    public void convert(BaseViewHolder helper, TournamentModel tournamentModel) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(tournamentModel, "tournamentModel");
        helper.setText(R.id.tvName, tournamentModel.getName());
        CircleImageView ivLogo = helper.getView(R.id.ivPlayer);
        // When AppUtils reports the logo as empty, the bundled default image is set explicitly.
        // This replaces any logo left over from a recycled row.
        if (!AppUtils.isEmptyString(tournamentModel.getLogo())) {
            // load the tournament logo into the round image view
            AppUtils.loadImage(imageContext, tournamentModel.getLogo(), ivLogo, true, true,
                    -1, false, null, "m", "tournament_logo/");

        } else {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        }
    }
}
