/*
 * Fills one row per bowler from an InningBowlingDetail: overs, maidens, runs, wickets and economy.
 * Name and video-icon taps are child clicks for the owner's listener.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;

import java.util.List;

import utils.ToastUtils;

/**
 * Bowler rows of the summary tab: the current bowlers of a live match, or the best bowlers of a
 * finished one (showHeroes). A name or video tap is a child click.
 */
public class SummaryBowlingAdapter extends BaseQuickAdapter<InningBowlingDetail, BaseViewHolder> {
    public final Activity activity;
    public final boolean showHeroes;

    public SummaryBowlingAdapter(int layoutResId, List<InningBowlingDetail> data, Activity activity, boolean showHeroes) {
        super(layoutResId, data);
        this.activity = activity;
        this.showHeroes = showHeroes;
    }

    @Override
    protected void convert(BaseViewHolder holder, InningBowlingDetail item) {
        holder.setText(R.id.txtName, item.getPlayerName());
        // Overs are set from the model's string unchanged.
        holder.setText(R.id.txover, item.getTotalOver());
        holder.setText(R.id.txtmadain, String.valueOf(item.getMaiden()));
        holder.setText(R.id.txt_run, String.valueOf(item.getTotalRun()));
        holder.setText(R.id.txt_wkt, String.valueOf(item.getTotalWkt()));
        // String.valueOf prints economy with no fixed decimals, unlike the batting strike rate, so
        // 7.5 shows as 7.5.
        holder.setText(R.id.txt_eco, String.valueOf(item.getEconomy()));
        // In bowler rows the dismissal view is removed on every bind.
        holder.setGone(R.id.txt_out_type, false);
        holder.addOnClickListener(R.id.txtName);
        holder.addOnClickListener(R.id.ivVideoPlay);
        // Set to INVISIBLE, not GONE, when there is no highlight video or no network.
        holder.setVisible(R.id.ivVideoPlay, item.getChHighLightVideos() != null && item.getChHighLightVideos().size() > 0 && ToastUtils.isNetworkAvailable(mContext));
    }
}
