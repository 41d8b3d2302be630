/*
 * Binds one ball of an over per row for a BaseQuickAdapter. convert writes the runs and a label,
 * and tints the run view's background with the colour of the batter in batsmans whose playerId
 * matches the ball's sBPlayerId.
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
import com.norvirex.norvirex.model.PlayerDataItem

class HighestRunOverAdaperKt(internal var batsmans: List<PlayerDataItem>, internal var context: Context,
                             layoutResId: Int,data:List<OverDataHighestRun>?) : BaseQuickAdapter<OverDataHighestRun, BaseViewHolder>(layoutResId, data) {

    /**
     * Scans batsmans in order and parses the colorName of the first entry whose playerId equals
     * playerId. If nothing matches, or playerId is null, it returns 0, which is a fully
     * transparent colour. Color.parseColor throws IllegalArgumentException on a colour string it
     * cannot read.
     */
    fun getPlayerColor(playerId: Int?): Int {
        var color = 0
        for (item in batsmans.indices) {
            if (playerId == batsmans[item].playerId) {
                color = Color.parseColor(batsmans[item].colorName)
                break
            }
        }
        return color
    }
    override fun convert(holder: BaseViewHolder, item: OverDataHighestRun?) {
        holder.setText(R.id.tvRunOver, item!!.run.toString())
        // The label has a priority order: a wicket shows "W", then an extra shows its type code,
        // and otherwise the ball number is shown. isOut must be exactly 1, and null counts as not
        // out.
        if (item.isOut != null && item.isOut==1) {
            holder.setText(R.id.tvExtraLabel, "W")
        } else if (!Utils.isEmptyString(item.extraTypeCode)) {
            holder.setText(R.id.tvExtraLabel, item.extraTypeCode)
            // An extra with zero bat runs shows extraRun in place of the run set above. For
            // example, run 0 with extraRun 1 shows "1".
            if (item.run!=null && item.run==0) {
                holder.setText(R.id.tvRunOver, item.extraRun.toString())
            }
        } else holder.setText(R.id.tvExtraLabel, item.ball.toString())
        // mutate() keeps the tint from spreading to other views that share the drawable. The cast
        // needs the background to be a GradientDrawable.
        val button = holder.getView<TextView>(R.id.tvRunOver).background.mutate() as GradientDrawable
        button.setColor(getPlayerColor(item.sBPlayerId))
    }
}
