/*
 * Binds one ball of a game-changing over as a colored run bubble with a label. The label shows "W"
 * for a wicket, the extra code for an extra, and the ball label otherwise. The bubble color comes
 * from ballColor, which uses color resources and looks at both the wicket and boundary flags.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverDataHighestRun
import utils.AppUtils

class GameChangingOverBallsAdapterKt(layoutResId: Int, data: List<OverDataHighestRun>?) :
    BaseQuickAdapter<OverDataHighestRun, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, overDataHighestRun: OverDataHighestRun) {
        // The run is shown first and replaced below by extraRun when the ball is an extra with
        // zero runs.
        holder.setText(R.id.tvRunOver, overDataHighestRun.run.toString())
        if (overDataHighestRun.isOut == 1) {
            holder.setText(R.id.tvExtraLabel, "W")
        } else {
            if (!AppUtils.isEmptyString(overDataHighestRun.extraTypeCode)) {
                holder.setText(R.id.tvExtraLabel, overDataHighestRun.extraTypeCode)
                if (overDataHighestRun.run == 0) {
                    holder.setText(R.id.tvRunOver, overDataHighestRun.extraRun.toString())
                }

            } else {
                holder.setText(R.id.tvExtraLabel, overDataHighestRun.ball)

            }
        }
        // mutate gives this row its own drawable copy, so the color set here stays out of other
        // rows; the background must be a GradientDrawable.
        var shape = holder.getView<TextView>(R.id.tvRunOver).background.mutate()
        shape = shape as GradientDrawable
        shape.setColor(ballColor(overDataHighestRun))

    }

    /**
     * The order matters: a wicket wins over runs, and 4 or 6 only get boundary colors when
     * isBoundry is 1. A run of 4 with isBoundry 0 gets the default color.
     */
    private fun ballColor(run: OverDataHighestRun?): Int {
        return if (run?.isOut == 1) {
            ContextCompat.getColor(mContext, R.color.red_text)
        } else if (run?.run == 4 && run.isBoundry == 1) {
            ContextCompat.getColor(mContext, R.color.ball_four)
        } else if (run?.run == 6 && run.isBoundry == 1) {
            ContextCompat.getColor(mContext, R.color.ball_six)
        } else {
            ContextCompat.getColor(mContext, R.color.sign_up_text_light)
        }
    }

}
