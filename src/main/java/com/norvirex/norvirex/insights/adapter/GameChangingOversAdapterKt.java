/*
 * Binds one row per over entry: a highlighted over label, a highlighted run total, the score text,
 * a nested list of that over's balls, and the batter and bowler names joined with commas. The only
 * state a bind uses is the item and the base adapter's mContext.
 */
package com.norvirex.norvirex.insights.adapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.GraphDataOver;

import androidx.core.content.ContextCompat;

import java.util.List;

import utils.AppUtils;

public final class GameChangingOversAdapterKt extends BaseQuickAdapter<GraphDataOver, BaseViewHolder> {

    public GameChangingOversAdapterKt(int layoutResId, List<GraphDataOver> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, GraphDataOver graphDataOver) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(graphDataOver, "graphDataOver");


        // The over number is formatted into the over string, then that same number is highlighted
        // in the win team color at scale 1.0.
        holder.setText(R.id.tvOverNumber,
                AppUtils.highlightText(mContext.getString(R.string.over, String.valueOf(graphDataOver.getCurrentOver())),
                        String.valueOf(graphDataOver.getCurrentOver()), ContextCompat.getColor(mContext, R.color.win_team), 1.0f));

        // The run total is followed by a space and the runs string, and the total's digits are
        // highlighted the same way.
        holder.setText(R.id.tvTotalRun,
                AppUtils.highlightText(graphDataOver.getTotalRun() + " " + mContext.getString(R.string.runs),
                        String.valueOf(graphDataOver.getTotalRun()), ContextCompat.getColor(mContext, R.color.win_team), 1.0f));

        holder.setText(R.id.tvCurrentScore, graphDataOver.getScore());

        RecyclerView recyclerView = holder.getView(R.id.recyclerViewBalls);
        // Each bind creates a new ball adapter from this over's data, so a recycled row shows only
        // the current over's balls.
        GameChangingOverBallsAdapterKt adapter = new GameChangingOverBallsAdapterKt(R.layout.raw_hieghest_run_in_over, graphDataOver.getOverData());
        recyclerView.setAdapter(adapter);
        // Names are joined with a comma and a space, so a list of A and B shows "A, B"; a missing
        // list sets null text.
        holder.setText(R.id.tvBatters, graphDataOver.getBatters() != null ? String.join(", ", graphDataOver.getBatters()) : null);
        holder.setText(R.id.tvBowlers, graphDataOver.getBowlers() != null ? String.join(", ", graphDataOver.getBowlers()) : null);
    }

}
