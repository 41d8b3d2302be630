/*
 * Shows pricing plans as cards and highlights exactly one of them. selectedPlan holds the
 * highlighted adapter position. onPricingPlanClick changes it and rebinds every row, and convert
 * then gives the matching row the active icon and green card and every other row the plain look.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PricingPlan

class PlansAdapterKt(layoutResId: Int, data: List<PricingPlan>?, mContext: Activity) : BaseQuickAdapter<PricingPlan, BaseViewHolder>(layoutResId, data) {
    /**
     * Starts at 0, so the first plan is highlighted before any click.
     */
    var selectedPlan: Int = 0
    fun markUnselected(holder: BaseViewHolder) {
        val cardView: CardView = holder.getView(R.id.card_view)
        val mImageViewPlanSelection: ImageView = holder.getView(R.id.ivPlanSelection)
        mImageViewPlanSelection.setImageResource(R.drawable.player_selection)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
    }

    fun markSelected(holder: BaseViewHolder) {
        val cardView: CardView = holder.getView(R.id.card_view)
        val mImageViewPlanSelection: ImageView = holder.getView(R.id.ivPlanSelection)
        mImageViewPlanSelection.setImageResource(R.drawable.player_selection_active)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
    }

    fun onPricingPlanClick(position: Int) {
        selectedPlan = position
        // A full rebind is needed so the previously chosen card also goes back to plain. For
        // example, moving from 0 to 2 redraws both rows.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, pricingPlan: PricingPlan) {
        holder.setText(R.id.tvPlanPrice, pricingPlan.price)
        holder.setText(R.id.tvPlanType, "/"+pricingPlan.planName)
        holder.setText(R.id.tvPlanDescription, pricingPlan.description)
        // Both branches set the look because a recycled card keeps the colors it was last given.
        if (selectedPlan == holder.layoutPosition) {
            markSelected(holder)
        } else {
            markUnselected(holder)
        }

    }
}
