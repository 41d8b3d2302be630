/*
 * Binds MVPPLayerModel entries to top-performer rows. Each row shows either batting figures (runs
 * and balls) or a bowling line, depending on a flag set at construction, plus a pro tag and the
 * profile photo or a placeholder.
 */
package com.norvirex.norvirex.story;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MVPPLayerModel;

import java.util.List;

import utils.AppUtils;

public final class StoryCenturyFiftyFiferAdapterKt extends BaseQuickAdapter<MVPPLayerModel, BaseViewHolder> {

    /**
     * Set per adapter instance; convert reads it for every row, so changing it only affects rows
     * bound afterwards.
     */
    public boolean showBowlingStats;

    public StoryCenturyFiftyFiferAdapterKt(int layoutResId, List<? extends MVPPLayerModel> topPerformersList, boolean showBowlingStats) {
        // The unchecked cast lets a list of any MVPPLayerModel subtype be passed to the base
        // adapter.
        super(layoutResId, (List<MVPPLayerModel>) topPerformersList);
        this.showBowlingStats = showBowlingStats;
    }

    @Override
    public void convert(BaseViewHolder helper, MVPPLayerModel item) {
        helper.setText(R.id.tvPlayerName, item.getName());
        helper.setText(R.id.tvTeamName, item.getTeamName());

        // The true and false pairs toggle which views are shown: the batting branch passes true
        // for runs and balls, and the bowling branch passes true only for the bowling line.
        if (!this.showBowlingStats) {
            helper.setGone(R.id.tvBowlingStats, false);
            helper.setGone(R.id.tvRuns, true);
            helper.setGone(R.id.tvBalls, true);
            helper.setText(R.id.tvBalls, "(" + item.getBalls() + ")");
            helper.setText(R.id.tvRuns, item.getRuns());
        } else {
            helper.setGone(R.id.tvBowlingStats, true);
            helper.setGone(R.id.tvRuns, false);
            helper.setGone(R.id.tvBalls, false);
            helper.setText(R.id.tvBowlingStats, formatBowlingFigures(item));
        }
        helper.setGone(R.id.ivProTag, item.getIsPlayerPro() != null && item.getIsPlayerPro() == 1);
        SquaredImageView imgPlayer = helper.getView(R.id.img_player);
        if (AppUtils.isEmptyString(item.getProfilePhoto())) {
            imgPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(mContext, item.getProfilePhoto(), imgPlayer, true, true, -1, false, null, "s", "user_profile/");
        }
    }

    /**
     * Joins overs, maidens, runs and wickets with dashes, so 4 overs, 1 maiden, 20 runs and 3
     * wickets give "4-1-20-3".
     */
    public final String formatBowlingFigures(MVPPLayerModel item) {
        return item.getOvers() + "-" + item.getMaiden() + "-" + item.getRuns() + "-" + item.getWickets();
    }
}
