/*
 * Shows title and percentage pairs in a list, where the title may contain HTML and the percentage
 * cell gets a gradient chosen by the adapter's type. The type is fixed at construction and applies
 * to every row. The TYPE constants and their getters let callers pick it.
 */
package com.norvirex.norvirex.insights.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

public final class BallWiseBoundaryPercentageAdapterKt extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {
    public static final int TYPE_BOUNDARY = 0;
    public static final Companion Companion = new Companion();
    public static final int TYPE_OUT = 1;
    public static final int TYPE_OTHER = 2;
    public static final int TYPE_DOT_BALL = 3;
    /**
     * One of the TYPE constants. TYPE_BOUNDARY, TYPE_OUT and TYPE_DOT_BALL each pick a gradient,
     * while TYPE_OTHER or any other value leaves the layout's own background.
     */
    public int type;

    /**
     * Recyclerview adapter for ball-wise percentages; the type picks the background of each percentage
     */
    public BallWiseBoundaryPercentageAdapterKt(int layoutResId, List<TitleValueModel> data, int type) {
        super(layoutResId, data);
        this.type = type;

    }

    @Override
    public void convert(BaseViewHolder holder, TitleValueModel battingPerformanceAgainstData) {
        // Value and title both go through toString, so neither may be null. The title passes
        // through Html.fromHtml, so markup in it is rendered rather than shown literally.
        holder.setText(R.id.tvPercentage, battingPerformanceAgainstData.getValue().toString());
        holder.setText(R.id.tvExtraLabel, Html.fromHtml(battingPerformanceAgainstData.getTitle().toString()));
        if (type == TYPE_BOUNDARY) {
            holder.setBackgroundRes(R.id.tvPercentage, R.drawable.ball_wise_boundary_gradient);
        } else if (type == TYPE_OUT) {
            holder.setBackgroundRes(R.id.tvPercentage, R.drawable.ball_wise_out_gradient);
        } else if (type == TYPE_DOT_BALL) {
            holder.setBackgroundRes(R.id.tvPercentage, R.drawable.ball_wise_dot_ball_gradient);
        }
    }

    public static final int getOutType() {
        return TYPE_OUT;
    }

    public static final int getOtherType() {
        return TYPE_OTHER;
    }

    /**
     * Gives instance access to the same constants, returning the same values as the static getters
     * above.
     */
    public static final class Companion {
        public Companion() {
        }

        public final int getOutType() {
            return BallWiseBoundaryPercentageAdapterKt.TYPE_OUT;
        }

        public final int getOtherType() {
            return BallWiseBoundaryPercentageAdapterKt.TYPE_OTHER;
        }
    }
}
