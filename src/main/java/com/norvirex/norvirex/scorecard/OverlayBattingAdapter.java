/*
 * Binds InningBattingDetail rows into an overlay list through BaseQuickAdapter, which calls
 * convert once for each visible row. Each row shows the player's name, how they were out, their
 * runs and their balls, and not-out batters get a dark background with white text.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBattingDetail;

import java.util.ArrayList;

public class OverlayBattingAdapter extends BaseQuickAdapter<InningBattingDetail, BaseViewHolder> {

    public Activity activity;
    /**
     * Points to the same list that was handed to the base adapter.
     */
    public ArrayList<InningBattingDetail> details;

    public OverlayBattingAdapter(int layoutResId, ArrayList<InningBattingDetail> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
        details = data;
    }

    @Override
    public void convert(BaseViewHolder helper, InningBattingDetail item) {
        helper.setText(R.id.tvName, item.getPlayerName());
        helper.setText(R.id.tvOutType, item.getOutType());
        // A value of -1 shows a blank cell, so a total of 23 shows "23" and -1 shows "".
        helper.setText(R.id.tvRun, item.getTotalRun() == -1 ? "" : "" + item.getTotalRun());
        helper.setText(R.id.tvBall, item.getTotalBall() == -1 ? "" : "" + item.getTotalBall());

        // The "not out" check ignores case. Every other out type, including an empty one, gets the
        // white background with dark text.
        if (item.getOutType().equalsIgnoreCase("not out")) {
            helper.setBackgroundRes(R.id.lnr_main, R.drawable.dark_gradient);
            helper.setTextColor(R.id.tvName, ContextCompat.getColor(activity, R.color.white));
            helper.setTextColor(R.id.tvOutType, ContextCompat.getColor(activity, R.color.white));
            helper.setTextColor(R.id.tvRun, ContextCompat.getColor(activity, R.color.white));
            helper.setTextColor(R.id.tvBall, ContextCompat.getColor(activity, R.color.white));
        } else {
            helper.setBackgroundRes(R.id.lnr_main, R.drawable.white_gradient);
            helper.setTextColor(R.id.tvName, ContextCompat.getColor(activity, R.color.black_text));
            helper.setTextColor(R.id.tvOutType, ContextCompat.getColor(activity, R.color.black_text));
            helper.setTextColor(R.id.tvRun, ContextCompat.getColor(activity, R.color.black_text));
            helper.setTextColor(R.id.tvBall, ContextCompat.getColor(activity, R.color.black_text));
        }

    }

}
