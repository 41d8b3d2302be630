/*
 * Fills one row per InningBowlingDetail through BaseQuickAdapter's convert callback. The isBowling
 * flag is fixed at construction and decides whether a row shows a full bowling line or a compact
 * runs-wickets pair.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;

import java.util.List;

/**
 * Rows of an inning's bowling figures (isBowling) or of its fall of wickets.
 */
public class BowlingAdapter extends BaseQuickAdapter<InningBowlingDetail, BaseViewHolder> {
    public Activity activity;
    public boolean isBowling;

    public BowlingAdapter(int layoutResId, List<InningBowlingDetail> data, Activity activity, boolean isBowling) {
        super(layoutResId, data);
        this.activity = activity;
        this.isBowling = isBowling;
    }

    @Override
    public void convert(BaseViewHolder helper, InningBowlingDetail item) {
        helper.setText(R.id.txtName, item.getPlayerName());
        helper.setText(R.id.txover, item.getTotalOver());
        // Bowling rows also fill the maiden, runs, wickets and economy cells from the item.
        if (isBowling) {
            helper.setText(R.id.txtmadain, String.valueOf(item.getMaiden()));
            helper.setText(R.id.txt_run, String.valueOf(item.getTotalRun()));
            helper.setText(R.id.txt_wkt, String.valueOf(item.getTotalWkt()));
            helper.setText(R.id.txt_eco, String.valueOf(item.getEconomy()));
        } else {
            // Otherwise runs and wickets share one cell, so runs 45 and wickets 3 show as "45-3".
            helper.setText(R.id.txt_run, item.getTotalRun() + "-" + item.getTotalWkt());
        }
    }
}
