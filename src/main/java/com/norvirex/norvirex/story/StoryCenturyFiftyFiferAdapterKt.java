package com.norvirex.norvirex.story;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.R.ViewIds;
import com.norvirex.norvirex.model.MVPPLayerModel;

import java.util.List;

import s6.AppUtils;

public final class StoryCenturyFiftyFiferAdapterKt extends BaseQuickAdapter<MVPPLayerModel, BaseViewHolder> {

    public boolean showBowlingStats;

    /**
     * The list is cast to the element type so the base adapter can hold it. The adapter keeps the
     * same list instance.
     */
    public StoryCenturyFiftyFiferAdapterKt(int layoutResId, List<? extends MVPPLayerModel> topPerformersList, boolean showBowlingStats) {
        super(layoutResId, (List<MVPPLayerModel>) topPerformersList);
        this.showBowlingStats = showBowlingStats;
    }

    @Override
    public void convert(BaseViewHolder helper, MVPPLayerModel item) {
        helper.setText(ViewIds.tvPlayerName, item.getName());
        helper.setText(ViewIds.tvTeamName, item.getTeamName());

        // The two modes are exclusive. Batting shows runs with balls in brackets, e.g. "(45)", and
        // hides the figures line. Bowling does the reverse.
        if (!this.showBowlingStats) {
            helper.setGone(ViewIds.tvBowlingStats, false);
            helper.setGone(ViewIds.tvRuns, true);
            helper.setGone(ViewIds.tvBalls, true);
            helper.setText(ViewIds.tvBalls, "(" + item.getBalls() + ")");
            helper.setText(ViewIds.tvRuns, item.getRuns());
        } else {
            helper.setGone(ViewIds.tvBowlingStats, true);
            helper.setGone(ViewIds.tvRuns, false);
            helper.setGone(ViewIds.tvBalls, false);
            helper.setText(ViewIds.tvBowlingStats, formatBowlingFigures(item));
        }
        // The tag shows only when the pro flag is exactly 1.
        helper.setGone(ViewIds.ivProTag, item.getIsPlayerPro() != null && item.getIsPlayerPro() == 1);
        SquaredImageView imgPlayer = helper.getView(ViewIds.img_player);
        if (AppUtils.isEmptyString(item.getProfilePhoto())) {
            imgPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(mContext, item.getProfilePhoto(), imgPlayer, true, true, -1, false, null, "s", "user_profile/");
        }
    }

    /**
     * Joins overs, maidens, runs and wickets with dashes, e.g. 4 overs, 1 maiden, 22 runs and 3
     * wickets give "4-1-22-3".
     */
    public final String formatBowlingFigures(MVPPLayerModel item) {
        return item.getOvers() + "-" + item.getMaiden() + "-" + item.getRuns() + "-" + item.getWickets();
    }
}
