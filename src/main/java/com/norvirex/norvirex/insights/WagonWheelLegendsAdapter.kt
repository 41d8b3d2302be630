/*
 * Binds wagon-wheel legend chips, each showing a title on a card whose background and text colours
 * come from the item's hex strings. The first bind of a view records the layout's own colours in
 * view tags. Later binds fall back to those recorded colours when an item's hex value fails
 * Utils.isValidHex.
 */
package com.norvirex.norvirex.insights

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.norvirex.zimbabwecricket.R

class WagonWheelLegendsAdapter(
    layoutResId: Int,
    data: List<WagonWheelLegendsModel>?
) :
    BaseQuickAdapter<WagonWheelLegendsModel, BaseViewHolder>(layoutResId, data) {

    public override fun convert(holder: BaseViewHolder, item: WagonWheelLegendsModel) {
        val cardView = holder.getView<CardView>(R.id.cardView)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        // The tag is null only before a view's first bind, so the recorded colours are the layout
        // defaults and never a previous item's colours.
        if (cardView.getTag(R.id.cardView) == null) {
            cardView.setTag(R.id.cardView, cardView.cardBackgroundColor)
            tvTitle.setTag(R.id.tvTitle, tvTitle.textColors)
        }
        holder.setText(R.id.tvTitle, item.title)
        holder.setGone(R.id.tvValue, false)

        // Colours are applied only when they pass the hex check; otherwise the view's
        // original layout colour is restored.
        if (Utils.isValidHex(item.itemColor)) {
            cardView.setCardBackgroundColor(Color.parseColor(item.itemColor))
        } else {
            cardView.setCardBackgroundColor(cardView.getTag(R.id.cardView) as ColorStateList)
        }

        if (Utils.isValidHex(item.fontColor)) {
            holder.setTextColor(R.id.tvTitle, Color.parseColor(item.fontColor))
        } else {
            tvTitle.setTextColor(tvTitle.getTag(R.id.tvTitle) as ColorStateList)
        }

    }
}
