/*
 * Binds offer rows by loading each offer's image into imgOffer. offers refers to the same list
 * handed to the base adapter.
 */
package com.norvirex.norvirex.user.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ProLearnMoreData;

import java.util.ArrayList;

import utils.AppUtils;

public final class LimitedOffersListAdapterKt extends BaseQuickAdapter<ProLearnMoreData, BaseViewHolder> {

    public ArrayList<ProLearnMoreData> offers = new ArrayList<>();

    public LimitedOffersListAdapterKt(int layoutResId, ArrayList<ProLearnMoreData> whatYouGetList) {
        super(layoutResId, whatYouGetList);
        Intrinsics.checkNotNullParameter(whatYouGetList, "whatYouGetList");
        offers = whatYouGetList;
    }

    @Override
    public void convert(BaseViewHolder holder, ProLearnMoreData learnMoreData) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        String offerImage = learnMoreData != null ? learnMoreData.getOfferImage() : null;
        // A null item, a null image or a blank image only skips loading.
        Boolean blank = offerImage != null ? Boolean.valueOf(offerImage.trim().isEmpty()) : Boolean.TRUE;
        // blank is always assigned a non-null Boolean above, so this check passes.
        Intrinsics.checkNotNull(blank);
        // With no else branch, a skipped row leaves imgOffer showing whatever it held before.
        if (!blank) {
            AppUtils.loadImage(this.mContext, learnMoreData.getOfferImage(), (ImageView) holder.getView(R.id.imgOffer), false, false, -1, false, null, "", "");
        }
    }
}
