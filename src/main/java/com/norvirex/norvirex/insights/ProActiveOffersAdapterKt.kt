/*
 * Lists promo codes, each with its description beside a radio button.
 */
package com.norvirex.norvirex.insights

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PromoCodeModel

class ProActiveOffersAdapterKt(layoutResId: Int, data: List<PromoCodeModel>?) : BaseQuickAdapter<PromoCodeModel, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, promoCodeModel: PromoCodeModel) {
        holder.setText(R.id.tvPromoCode, promoCodeModel.couponCode)
        holder.setText(R.id.tvPromoCodeNote, promoCodeModel.couponDescription)
        // Every bind clears the radio, so the adapter holds no checked state and a rebound row
        // always shows unchecked.
        holder.setChecked(R.id.radio, false)
    }

}
