/*
 * Shows each batsman of an over as an underlined name followed by a comma. The name is coloured
 * with the green background colour when the player's isEdited flag is set and black otherwise, so
 * edited players stand out in the scorecard edit list.
 */
package com.norvirex.norvirex.scorecardedit

import android.content.Context
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerDetail

class BatsmanEditScorecardAdapterKt(var context: Context, layoutResId: Int, data: MutableList<PlayerDetail>?) :
    BaseQuickAdapter<PlayerDetail, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, `object`: PlayerDetail?) {
        // The item must be non-null, since the !! throws otherwise. The trailing comma makes names
        // bound next to each other read as a list.
        helper.setText(R.id.tvName, `object`!!.playerName + ",")
        var tvName = helper.getView<TextView>(R.id.tvName)
        tvName.paintFlags = tvName.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        val color = if (`object`.isEdited) R.color.green_background_color else R.color.black_text
        helper.setTextColor(R.id.tvName, ContextCompat.getColor(context, color))
    }

}
