/*
 * Binds one ball of an over as a run bubble with a label under it. A wicket is labelled "W", an
 * extra shows its extra code, and any other ball shows its ball label. The bubble's background is
 * recolored by run value.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverDataHighestRun
import utils.AppUtils

class BallInOverAdaperKt(mContext: Context, layoutId: Int, list: List<OverDataHighestRun>?) :
    BaseQuickAdapter<OverDataHighestRun, BaseViewHolder>(layoutId, list) {
    var context = mContext
    override fun convert(holder: BaseViewHolder, data: OverDataHighestRun) {
        holder.setText(R.id.tvRunOver, data.run.toString())
        // A wicket is checked first, so a ball that is both out and an extra is labelled "W".
        if (data.isOut == 1) {
            holder.setText(R.id.tvExtraLabel, "W")
        } else {
            if (!AppUtils.isEmptyString(data.extraTypeCode)) {
                holder.setText(R.id.tvExtraLabel, data.extraTypeCode)
                // With an extra and zero runs the bubble shows extraRun instead, e.g. run 0 and
                // extraRun 1 shows "1".
                if (data.run == 0) {
                    holder.setText(R.id.tvRunOver, data.extraRun.toString())
                }
            } else {
                holder.setText(R.id.tvExtraLabel, data.ball)
            }
        }
        // mutate keeps the recolor from reaching other views that share the drawable; the layout's
        // background must be a GradientDrawable for the cast.
        var shape = holder.getView<TextView>(R.id.tvRunOver).background.mutate()
        shape = shape as GradientDrawable
        shape.setColor(runColor(data.run))
    }

    /**
     * Only 4 and 6 get their own colors; any other value, including null, gets the default grey.
     */
    private fun runColor(run: Int?): Int {
        return if (run == 4) {
            Color.parseColor("#F99F09")
        } else if (run == 6) {
            Color.parseColor("#B2C420")
        } else {
            Color.parseColor("#72797F")
        }
    }
}
