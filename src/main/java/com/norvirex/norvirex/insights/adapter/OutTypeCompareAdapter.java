/*
 * Draws a two-player comparison row per dismissal category: each player's count as text and as a
 * rounded progress bar. The label shows either the fielding type or the dismissal type.
 * graphConfig and maxProgress are shared by all rows and read on each bind, so graphConfig must be
 * assigned before the first row is drawn.
 */
package com.norvirex.norvirex.insights.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.progressbar.TextRoundCornerProgressBar;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.GraphConfig;
import com.norvirex.norvirex.model.OutTypeGraph;

import androidx.core.content.ContextCompat;

import java.util.List;

public class OutTypeCompareAdapter extends BaseQuickAdapter<OutTypeGraph, BaseViewHolder> {

    public boolean showFieldingType;

    public OutTypeCompareAdapter(int layoutResId, List<OutTypeGraph> data, boolean showFieldingType) {
        super(layoutResId, data);
        this.showFieldingType = showFieldingType;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, OutTypeGraph outTypeGraphModel) {

        baseViewHolder.setText(R.id.tvPlayerAOutCount, outTypeGraphModel.getTotalCountPlayerA() + "");
        baseViewHolder.setText(R.id.tvPlayerBOutCount, outTypeGraphModel.getTotalCountPlayerB() + "");


        // show the fielding type or the dismissal type, depending on the mode
        if (showFieldingType) {
            baseViewHolder.setText(R.id.tvOutType, outTypeGraphModel.getFieldingType());
        } else {
            baseViewHolder.setText(R.id.tvOutType, outTypeGraphModel.getDismissType());
        }

        TextRoundCornerProgressBar playerAProgress = baseViewHolder.getView(R.id.progressPlayerA);
        // Color index 0 is player A and index 1 is player B, so the list needs at least two
        // parseable color strings.
        playerAProgress.setProgressColor(Color.parseColor(graphConfig.color.get(0)));
        playerAProgress.setProgressBackgroundColor(ContextCompat.getColor(mContext, R.color.pie_text));
        // Both bars share one maximum, so with maxProgress 10 and counts of 3 and 7 the bars fill
        // 30% and 70%.
        playerAProgress.setMax(maxProgress);
        playerAProgress.setProgress(outTypeGraphModel.getTotalCountPlayerA());

        TextRoundCornerProgressBar playerBProgress = baseViewHolder.getView(R.id.progressPlayerB);
        playerBProgress.setProgressColor(Color.parseColor(graphConfig.color.get(1)));
        playerBProgress.setProgressBackgroundColor(ContextCompat.getColor(mContext, R.color.pie_text));
        playerBProgress.setMax(maxProgress);
        playerBProgress.setProgress(outTypeGraphModel.getTotalCountPlayerB());

        // Each bind replays the fill from zero up to the value just set.
        playerAProgress.animateProgress(0.0f, playerAProgress.getProgress());
        playerBProgress.animateProgress(0.0f, playerBProgress.getProgress());
    }

    public GraphConfig graphConfig;
    /**
     * The default scale, used when the caller doesn't set another total.
     */
    public float maxProgress = 100f;
}
