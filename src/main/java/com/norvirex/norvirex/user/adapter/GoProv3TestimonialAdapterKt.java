/*
 * Binds each testimonial row's profile photo into a circular image view, using a default drawable
 * when the photo value is empty; only the photo is set here.
 */
package com.norvirex.norvirex.user.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Testimonials;

import java.util.ArrayList;

import utils.AppUtils;

public final class GoProv3TestimonialAdapterKt extends BaseQuickAdapter<Testimonials, BaseViewHolder> {

    public GoProv3TestimonialAdapterKt(int layoutResId, ArrayList<Testimonials> data) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, Testimonials testimonial) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(testimonial, "testimonial");

        CircleImageView circleImageView = holder.getView(R.id.imgPlayer);

        // The fallback replaces whatever image a recycled row last showed when this testimonial
        // has no photo.
        if (AppUtils.isEmptyString(testimonial.getProfilePhoto())) {
            circleImageView.setImageResource(R.drawable.default_player);
        } else {
            AppUtils.loadImage(this.mContext, testimonial.getProfilePhoto(), circleImageView, true, true, -1, false, null, "m", "user_profile/");
        }
    }
}
