/*
 * Renders pricing plans as cards. The card at selectedPosition gets the active selection icon and
 * a green background, and every other card gets the plain icon and raw_background. The class is
 * open with a protected constructor that passes layout id 0 up, so instances come only from
 * subclasses.
 */
package com.norvirex.norvirex.insights.adapter

import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PricingPlan

open class PlansAdapterKt protected constructor() :
    BaseQuickAdapter<PricingPlan, BaseViewHolder>(0) {
    /**
     * Layout position of the highlighted plan, 0 by default, so the first row starts selected.
     * convert reads it on every bind, so after it changes, the affected rows show the change only
     * once they are rebound.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, pricingPlan: PricingPlan) {
        holder.setText(R.id.tvPlanPrice, pricingPlan.price)
        // The plan name is shown after a slash, so "month" displays as "/month".
        holder.setText(R.id.tvPlanType, "/" + pricingPlan.planName)
        holder.setText(R.id.tvPlanDescription, pricingPlan.description)

        // Both branches set the icon and the card colour, so a recycled row never keeps the other
        // state.
        if (selectedPosition == holder.layoutPosition) {
            bindSelected(holder)
        } else {
            bindUnselected(holder)
        }
    }

    private fun bindUnselected(holderMine: BaseViewHolder) {
        val cardView = holderMine.getView<CardView>(R.id.card_view)

        val ivPlanSelection = holderMine.getView<ImageView>(R.id.ivPlanSelection)
        ivPlanSelection.setImageResource(com.norvirex.norvirex.R.drawable.player_selection)

        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                com.norvirex.norvirex.R.color.raw_background
            )
        )
    }

    private fun bindSelected(holderMine: BaseViewHolder) {
        val cardView = holderMine.getView<CardView>(R.id.card_view)

        val ivPlanSelection = holderMine.getView<ImageView>(R.id.ivPlanSelection)
        ivPlanSelection.setImageResource(com.norvirex.norvirex.R.drawable.player_selection_active)

        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                com.norvirex.norvirex.R.color.green_background_color
            )
        )
    }
}
