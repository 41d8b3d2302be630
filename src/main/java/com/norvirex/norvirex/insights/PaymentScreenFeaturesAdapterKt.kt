/*
 * Binds each plan feature row with a green tick or red cross from the feature's enabled flag, its
 * title, and a note line that only appears when the note has text.
 */
package com.norvirex.norvirex.insights

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PaymentScreenPlanFeaturesData

import java.util.ArrayList

class PaymentScreenFeaturesAdapterKt(
    layoutResId: Int,
    data: ArrayList<PaymentScreenPlanFeaturesData>,
) : BaseQuickAdapter<PaymentScreenPlanFeaturesData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, paymentScreenPlanFeaturesData: PaymentScreenPlanFeaturesData) {
        // Any isEnabled value other than 1, for example 0, gets the red cross icon.
        if (paymentScreenPlanFeaturesData.isEnabled != 1) {
            holder.setImageResource(R.id.imgTick, R.drawable.ic_cancel_red)
        } else {
            holder.setImageResource(R.id.imgTick, R.drawable.ic_tick_green)
        }
        holder.setText(R.id.tvTitle, paymentScreenPlanFeaturesData.title)
        holder.setText(R.id.tvPlanNote, paymentScreenPlanFeaturesData.note)
        // The second argument of setGone means visible, so a null or blank note hides the line.
        holder.setGone(R.id.tvPlanNote, !paymentScreenPlanFeaturesData.note.isNullOrBlank())
    }
}
