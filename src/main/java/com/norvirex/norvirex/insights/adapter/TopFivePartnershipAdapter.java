/*
 * Binds partnership rows: both batters' names and runs with balls, the partnership total, the
 * match date, overs, a highlight line and extras. Each row also has two progress bars scaled to a
 * shared maximum. setGraphConfig must be called before any row binds, because convert asserts the
 * config is non-null. setMaxProgress sets the full-bar value for every row bound afterwards, and
 * taps on the expanded area are reported through the child click listener.
 */
package com.norvirex.norvirex.insights.adapter;

import android.graphics.Color;
import android.text.Html;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.progressbar.TextRoundCornerProgressBar;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.GraphConfig;
import com.norvirex.norvirex.model.TopFivePartnership;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import utils.AppUtils;

public final class TopFivePartnershipAdapter extends BaseQuickAdapter<TopFivePartnership, BaseViewHolder> {
    public GraphConfig graphConfig;
    public boolean expanded;
    public float maxProgress = 100;

    public TopFivePartnershipAdapter(int layoutResId, List<TopFivePartnership> data) {
        super(layoutResId, data);
        this.expanded = expanded;
    }

    public final void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public final void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    @Override
    public void convert(BaseViewHolder holder, TopFivePartnership item) {
        // String.valueOf turns a null name into the text "null" rather than throwing.
        holder.setText(R.id.tvPlayerAName, String.valueOf(item.getPlayerAName()));
        holder.setText(R.id.tvPlayerBName, String.valueOf(item.getPlayerBName()));
        holder.setText(R.id.tvPlayerARuns, item.getPlayerARuns() + " (" + item.getPlayerABalls() + ")");
        holder.setText(R.id.tvPlayerBRuns, item.getPlayerBRuns() + " (" + item.getPlayerBBalls() + ")");
        holder.setText(R.id.tvTotalPartnershipScore, item.getTotalRuns() + " (" + item.getTotalBalls() + ")");

        TextRoundCornerProgressBar progressPlayerA = holder.getView(R.id.progressPlayerA);
        GraphConfig configA = graphConfig;
        // Kotlin's Intrinsics.checkNotNull throws NullPointerException when setGraphConfig has not
        // supplied a config.
        Intrinsics.checkNotNull(configA);
        List<String> colorsA = configA.color;
        // Player A takes the first configured colour and player B the second; a null colour list
        // or a null entry falls back to the fixed hex colour.
        String colorA = colorsA != null ? colorsA.get(0) : null;
        progressPlayerA.setProgressColor(Color.parseColor(colorA != null ? colorA : "#AD2112"));
        progressPlayerA.setProgressBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_bold_text));
        // Both bars share one maximum, so bar lengths compare across rows. For example, with
        // maxProgress 150, 45 runs fill 30% of the bar; null runs show an empty bar.
        progressPlayerA.setMax(maxProgress);
        Integer playerARuns = item.getPlayerARuns();
        progressPlayerA.setProgress(playerARuns != null ? playerARuns.intValue() : 0f);

        TextRoundCornerProgressBar progressPlayerB = holder.getView(R.id.progressPlayerB);
        GraphConfig configB = graphConfig;
        Intrinsics.checkNotNull(configB);
        List<String> colorsB = configB.color;
        String colorB = colorsB != null ? colorsB.get(1) : null;
        progressPlayerB.setProgressColor(Color.parseColor(colorB != null ? colorB : "#AD2112"));
        progressPlayerB.setProgressBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_bold_text));
        progressPlayerB.setMax(maxProgress);
        Integer playerBRuns = item.getPlayerBRuns();
        progressPlayerB.setProgress(playerBRuns != null ? playerBRuns.intValue() : 0f);
        // Each bar animates from zero up to the value just set, so every bind, including one on a
        // recycled row, replays the fill.
        progressPlayerA.animateProgress(0f, progressPlayerA.getProgress());
        progressPlayerB.animateProgress(0f, progressPlayerB.getProgress());

        holder.setText(R.id.tvDate,
                String.valueOf(AppUtils.formatDate(item.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")));
        Integer matchOvers = item.getMatchOvers();
        // An overs value of -1 shows "T"; any other value, for example 20, is shown as its number.
        holder.setText(R.id.tvOvers,
                matchOvers == null || matchOvers.intValue() != -1 ? String.valueOf(item.getMatchOvers()) : "T");
        // The highlight text is parsed as HTML, so any markup it holds is rendered as styled text.
        holder.setText(R.id.tvMatchInfo, Html.fromHtml(String.valueOf(item.getHighlightTeam())));
        holder.setText(R.id.tvExtras, String.valueOf(item.getExtras()));
        holder.addOnClickListener(R.id.lnrExpandedView);
    }

}
