/*
 * Lists legend entries, each a player name beside a marker that is either a drawable or a solid
 * color.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.zimbabwecricket.R

class PlayerLegendAdaperKt(mContext: Context, layoutResId: Int, data: List<PlayerDataItem>?) : BaseQuickAdapter<PlayerDataItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, data: PlayerDataItem) {
        holder.setText(R.id.tvPlayerName, data.playerName)

        // With no color name, the drawable id must be non-null or !! throws. Otherwise
        // Color.parseColor reads the name, for example #RRGGBB, and throws on text it cannot
        // parse.
        if (Utils.isEmptyString(data.colorName)) {
            holder.setImageResource(R.id.ivLegend, data.resourceId!!)
        } else {
            holder.setBackgroundColor(R.id.ivLegend, Color.parseColor(data.colorName))
        }
    }
}
