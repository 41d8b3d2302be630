package com.norvirex.norvirex.insights.adapter;

import an.m_2;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.GraphDataOver;

import h0.b_2;

import java.util.List;

import om.w_2;

import util.AppUtils;

/**
 * Binds one over per row: the over label, its run total, the score, a nested ball list, and the
 * batters and bowlers.
 */
public final class GameChangingOversAdapterKt extends BaseQuickAdapter<GraphDataOver, BaseViewHolder> {

    public GameChangingOversAdapterKt(int layoutResId, List<GraphDataOver> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, GraphDataOver graphDataOver) {
        m_2.g(holder, "holder");
        m_2.g(graphDataOver, "graphDataOver");


        // Only the over number inside the formatted label gets the highlight colour, because the
        // same String.valueOf value is passed as the text to highlight.
        holder.setText(R.id.tvOverNumber,
                AppUtils.getHighlightedText(mContext.getString(R.string.over, String.valueOf(graphDataOver.getCurrentOver())),
                        String.valueOf(graphDataOver.getCurrentOver()), b_2.c(mContext, R.color.win_team), 1.0f));

        holder.setText(R.id.tvTotalRun,
                AppUtils.getHighlightedText(graphDataOver.getTotalRun() + " " + mContext.getString(R.string.runs),
                        String.valueOf(graphDataOver.getTotalRun()), b_2.c(mContext, R.color.win_team), 1.0f));

        holder.setText(R.id.tvCurrentScore, graphDataOver.getScore());

        RecyclerView recyclerView = holder.getView(R.id.recyclerViewBalls);
        // A new nested adapter is built on every bind, so a recycled row always shows the balls of
        // the over it is bound to now.
        GameChangingOverBallsAdapterKt adapter = new GameChangingOverBallsAdapterKt(R.layout.raw_hieghest_run_in_over, graphDataOver.getOverData());
        recyclerView.setAdapter(adapter);
        // A null batters or bowlers list sets null text rather than leaving the previous row's
        // names in the recycled view.
        holder.setText(R.id.tvBatters, graphDataOver.getBatters() != null ? w_2.N(graphDataOver.getBatters(), null, null, null, 0, null, null, 63, null) : null);
        holder.setText(R.id.tvBowlers, graphDataOver.getBowlers() != null ? w_2.N(graphDataOver.getBowlers() , null, null, null, 0, null, null, 63, null) : null);
    }

}
