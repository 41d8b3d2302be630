/*
 * Fills each promo-code row of the caller's layout with the coupon code and its description, one
 * row per PromoCodeModel in the list.
 */
package com.norvirex.norvirex.insights.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PromoCodeModel;

import java.util.List;

public final class ProActiveOffersAdapterKt extends BaseQuickAdapter<PromoCodeModel, BaseViewHolder> {
    public ProActiveOffersAdapterKt(int layoutResId, List<PromoCodeModel> list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(BaseViewHolder holder, PromoCodeModel promoCodeModel) {
        holder.setText(R.id.tvPromoCode, promoCodeModel.getCouponCode());
        holder.setText(R.id.tvPromoCodeNote, promoCodeModel.getCouponDescription());
        // Every bind resets the radio to unchecked, so a recycled row never shows a check left
        // over from another offer.
        holder.setChecked(R.id.radio, false);
    }
}
