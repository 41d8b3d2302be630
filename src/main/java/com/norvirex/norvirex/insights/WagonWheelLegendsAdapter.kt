package com.norvirex.norvirex.insights

import android.graphics.Color
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.norvirex.zimbabwecricket.R

/**
 * Binds a legend entry: its title, with card and text colours taken from the item.
 */
class WagonWheelLegendsAdapter(
    layoutResId: Int,
    data: List<WagonWheelLegendsModel>?
) :
    BaseQuickAdapter<WagonWheelLegendsModel, BaseViewHolder>(layoutResId, data) {

    public override fun convert(holder: BaseViewHolder, item: WagonWheelLegendsModel) {
        val cardView = holder.getView<CardView>(R.id.cardView)
        holder.setText(R.id.tvTitle, item.title)
        holder.setGone(R.id.tvValue, false)

        // Colours are applied only when they pass the hex check, so a bad value leaves the
        // recycled view's previous colour in place.
        if (Utils.isValidHex(item.itemColor)) {
            cardView.setCardBackgroundColor(Color.parseColor(item.itemColor))
        }

        if (Utils.isValidHex(item.fontColor)) {
            holder.setTextColor(R.id.tvTitle, Color.parseColor(item.fontColor))
        }

    }
}
