package com.norvirex.norvirex.booking;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ScorerLeaderboardDetails;

import java.util.List;

import utils.AppUtils;

/**
 * The parts of a scorer's scoring quality score (ScorerQualityScoreDetailFragment): icon, title
 * and value of each, as the scorer leaderboard rows show them.
 */
public class ScorerSQSDetailsAdapter extends BaseQuickAdapter<ScorerLeaderboardDetails, BaseViewHolder> {

    public ScorerSQSDetailsAdapter(int layoutId, List<ScorerLeaderboardDetails> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScorerLeaderboardDetails detail) {
        ImageView ivImage = holder.getView(R.id.ivImage);
        AppUtils.loadImage(mContext, "https://assets.example/android_resources/" + detail.getImage(), ivImage, true, true, -1, false, null, "s", "");
        holder.setText(R.id.tvTitleScored, detail.getText());
        holder.setText(R.id.tvValueScored, detail.getValue());
    }
}
