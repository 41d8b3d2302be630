/*
 * Binds each over's commentary row: the over number, its run total, HTML commentary text, and a
 * nested list of that over's balls drawn by OverBallAdaperKt. The nested list gets a horizontal
 * layout manager once, when its holder is created. It then receives a fresh ball adapter every
 * time convert binds the row.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.OverCommentaryData;

import java.util.List;

public final class OverCommentaryAdapterKt extends BaseQuickAdapter<OverCommentaryData, BaseViewHolder> {
    public Context context;
    public float density;

    public OverCommentaryAdapterKt(int layoutResId, List<OverCommentaryData> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.context = activity;

        this.density = activity.getResources().getDisplayMetrics().density;
    }

    @Override
    public void convert(BaseViewHolder holder, OverCommentaryData item) {
        // A new ball adapter is built on each bind so that a recycled holder's nested list shows
        // this over's balls, not those of the over it last displayed.
        OverBallAdaperKt mOverBallAdaperKt = new OverBallAdaperKt(context, R.layout.raw_over_commentary_ball, item.getBalls());
        ((RecyclerView) holder.getView(R.id.recycleBalls)).setAdapter(mOverBallAdaperKt);
        holder.setText(R.id.tvOver, "Ov " + item.getOver());
        holder.setText(R.id.tvRun, item.getRuns() + " Runs");
        // Html.fromHtml turns the commentary markup into styled text for the bowler and batsman
        // label.
        Spanned s = Html.fromHtml(item.getCommentary());

        holder.setText(R.id.tvBowlerBatsman, s);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Attaching the horizontal LinearLayoutManager here, rather than in convert, sets it up
        // once per created holder, before any ball adapter is assigned.
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        ((RecyclerView) viewHolder.getView(R.id.recycleBalls)).setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        return viewHolder;
    }
}
