/*
 * Fills one row per batsman from an InningBattingDetail: runs with bonus runs added, balls, fours,
 * sixes and a strike rate, with showHeroes switching the row's look. BaseQuickAdapter calls
 * convert for each item of the list given at construction. Taps on the name and the video icon are
 * registered as child clicks and reach whatever item-child listener the owner sets.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBattingDetail;

import java.text.DecimalFormat;
import java.util.List;

import utils.AppUtils;
import utils.ToastUtils;

/**
 * Batsmen rows of the summary tab: the batsmen at the crease of a live match, or the best batsmen
 * of a finished one (showHeroes). A name or video tap is a child click, as in BattingAdapter.
 */
public class SummaryBattingAdapter extends BaseQuickAdapter<InningBattingDetail, BaseViewHolder> {
    public final Activity activity;
    public final int matchInning;
    public final String matchType;
    public final boolean showHeroes;
    /**
     * Prints at least two and at most three decimals: 150 shows as 150.00 and 133.3333 as 133.333.
     */
    public final DecimalFormat strikeRateFormat = new DecimalFormat("###0.00#");

    public SummaryBattingAdapter(int layoutResId, List<InningBattingDetail> data, Activity activity, int matchInning, String matchType, boolean showHeroes) {
        super(layoutResId, data);
        this.activity = activity;
        this.matchInning = matchInning;
        this.matchType = matchType;
        this.showHeroes = showHeroes;
    }

    @Override
    protected void convert(BaseViewHolder holder, InningBattingDetail item) {
        // A live batsman still in is marked with *.
        boolean notOut = item.getOutType() != null && item.getOutType().equalsIgnoreCase("not out");
        // The check ignores case, so "Not Out" also counts, and a null out type gives no star. In
        // heroes mode the star is never added.
        holder.setText(R.id.txtName, item.getPlayerName() + (!showHeroes && notOut ? "*" : ""));
        // Bonus runs go into the shown total: 42 runs plus 5 bonus shows 47.
        holder.setText(R.id.txtRun, String.valueOf(item.getTotalRun() + item.getBonusRuns()));
        holder.setText(R.id.txtBall, String.valueOf(item.getTotalBall()));
        holder.setText(R.id.txt_four, String.valueOf(item.getFourRun()));
        holder.setText(R.id.txt_six, String.valueOf(item.getSixRun()));
        holder.setText(R.id.txt_sr, strikeRateFormat.format(item.getStrick()));
        // setGone shows the view when the flag is true and removes it otherwise. The dismissal
        // text therefore appears only in heroes mode, and only when there is one.
        holder.setGone(R.id.txt_out_type, showHeroes && !AppUtils.isEmptyString(item.getOutType()));
        holder.setText(R.id.txt_out_type, item.getOutType());
        holder.setGone(R.id.txt_minutes, false);
        holder.setGone(R.id.img_line, true);
        holder.addOnClickListener(R.id.ivVideoPlay);
        holder.addOnClickListener(R.id.txtName);
        // setVisible hides with INVISIBLE, keeping the icon's space. The icon shows only with at
        // least one highlight video and a network connection at bind time.
        holder.setVisible(R.id.ivVideoPlay, item.getChHighLightVideos() != null && item.getChHighLightVideos().size() > 0 && ToastUtils.isNetworkAvailable(mContext));
    }
}
