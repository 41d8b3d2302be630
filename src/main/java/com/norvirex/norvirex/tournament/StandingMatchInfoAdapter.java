/*
 * Binds each StandingMatchInfo to one list row: the date is reparsed into a short "dd MMM yy"
 * display, the opponent name gets a "v " prefix, and the score text is coloured by the item's
 * isWon code and made tappable as a child view.
 */
package com.norvirex.norvirex.tournament;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StandingMatchInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import utils.AppUtils;

public final class StandingMatchInfoAdapter extends BaseQuickAdapter<StandingMatchInfo, BaseViewHolder> {
    public StandingMatchInfoAdapter(int layoutResId, List<StandingMatchInfo> data) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder helper, StandingMatchInfo item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        helper.setText(R.id.tvDate, AppUtils.formatDate(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yy"));
        helper.setText(R.id.tvTeamName, "v " + item.getTeamName());
        helper.setText(R.id.tvScore, item.getWinBy());
        // Registering tvScore as a child view sends taps on the score to the adapter's item-child
        // click listener rather than to the row click.
        helper.addOnClickListener(R.id.tvScore);
        // A code of 1 uses win_team and returns early, 0 uses colorPrimary, and any other value,
        // for example -1 or 2, falls through to orange_dark.
        if (item.isWon() == 1) {
            helper.setTextColor(R.id.tvScore, ContextCompat.getColor(this.mContext, R.color.win_team));
            return;
        }
        if (item.isWon() == 0) {
            helper.setTextColor(R.id.tvScore, ContextCompat.getColor(this.mContext, R.color.colorPrimary));
        } else {
            helper.setTextColor(R.id.tvScore, ContextCompat.getColor(this.mContext, R.color.orange_dark));
        }
    }
}
