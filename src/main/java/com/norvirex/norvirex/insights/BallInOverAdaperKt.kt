/*
 * Draws each ball of an over as a coloured run chip with a label. The label shows "W" for a
 * wicket, the extra type code for an extra, or else the ball number. The chip's colour comes from
 * runColor applied to the bat runs.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverDataHighestRun

class BallInOverAdaperKt :BaseQuickAdapter<OverDataHighestRun,BaseViewHolder> {

    internal var context:Context
    constructor(mContext: Context,layoutResId: Int, data: List<OverDataHighestRun>?) : super(layoutResId, data) {
        this.context = mContext
    }

    /**
     * Only 4 and 6 get distinct colours. Every other value, including null, gets the grey default.
     */
    fun runColor(integer: Int?): Int {
        return when (integer) {
            4 -> Color.parseColor("#F99F09")
            6 -> Color.parseColor("#B2C420")
            else -> Color.parseColor("#72797F")
        }
    }

    public override fun convert(holder: BaseViewHolder, data: OverDataHighestRun) {
        holder.setText(R.id.tvRunOver, data.run.toString())
        // Null and any value other than 1 count as not out, so only 1 produces the "W" label.
        if(data.isOut == null||data.isOut!!.equals(1).not()) {
            if(Utils.isEmptyString(data.extraTypeCode).not()){
            holder.setText(R.id.tvExtraLabel, data.extraTypeCode)
            // For an extra with zero bat runs, the chip shows the extra runs instead, e.g. run 0
            // with extraRun 1 shows 1. The colour still follows run, so it stays grey.
            if(data.run == 0){
                holder.setText(R.id.tvRunOver, data.extraRun.toString())
            }
        } else {
                holder.setText(R.id.tvExtraLabel, data.ball.toString())
            }
        } else {
            holder.setText(R.id.tvExtraLabel, "W")
        }

        // mutate gives this view its own drawable state, so recolouring one chip does not repaint
        // others sharing the background. The cast requires a shape background.
        val tvRunOver =  (holder.getView<TextView>(R.id.tvRunOver).background.mutate() as GradientDrawable)

        tvRunOver.setColor(runColor(data.run))
    }
}
