/*
 * Shows title/value pairs as percentage tiles, rendering the title as HTML. The ballType fixed at
 * construction picks which gradient goes behind the value.
 */
package com.norvirex.norvirex.insights

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.zimbabwecricket.R

class BallWiseBoundaryPercentageAdapterKt: BaseQuickAdapter<TitleValueModel,BaseViewHolder> {

    /**
     * Values for ballType. PERFORMANCE_AGAINST_BATSMAN, or any unlisted value, sets no background
     * in convert, so a recycled view keeps whatever background it already had.
     */
    companion object {
        public val BALL_WISE_BOUNDARY: Int = 0
        public val BALL_WISE_OUT: Int = 1
        public val PERFORMANCE_AGAINST_BATSMAN: Int = 2
        public val BALL_WISE_DOT_BALL: Int = 3
    }
    var ballType =0
    constructor(layoutResId: Int, data: MutableList<TitleValueModel>?, ballType: Int) : super(layoutResId, data) {
        this.ballType = ballType
    }

    public override fun convert(holder: BaseViewHolder, battingPerformanceAgainstData: TitleValueModel) {
        holder.setText(R.id.tvPercentage,battingPerformanceAgainstData.value.toString())
        holder.setText(com.norvirex.norvirex.R.id.tvExtraLabel,Html.fromHtml(battingPerformanceAgainstData.title.toString()))
        // Boundary, out and dot-ball types each map to their own gradient drawable. The checks are
        // equality tests on the constructor argument.
        if(ballType == BALL_WISE_BOUNDARY){
            holder.setBackgroundRes(R.id.tvPercentage,com.norvirex.norvirex.R.drawable.ball_wise_boundary_gradient)
        } else if (ballType == BALL_WISE_OUT){
            holder.setBackgroundRes(R.id.tvPercentage,com.norvirex.norvirex.R.drawable.ball_wise_out_gradient)
        } else if (ballType == BALL_WISE_DOT_BALL){
            holder.setBackgroundRes(R.id.tvPercentage,com.norvirex.norvirex.R.drawable.ball_wise_dot_ball_gradient)
        }

    }
}
