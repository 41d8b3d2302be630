/*
 * Binds one academy row per BookCoachModel. The location prefers the address and falls back to the
 * city name, and age group and fees are hidden when empty. The background image loads from
 * "services_media/" with the "l" argument, or falls back to the placeholder.
 */
package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BookCoachModel;

import java.util.List;

import utils.AppUtils;

/**
 * Rows of the academies list: academy name, city and address, age group, fees and its photo; the
 * call button is a child click (btn_contact) handled by BookCoachFragment.
 */
public class BookCoachAdapter extends BaseQuickAdapter<BookCoachModel, BaseViewHolder> {
    public Activity context;

    public BookCoachAdapter(Activity context, int layoutId, List<BookCoachModel> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BookCoachModel coach) {
        holder.setText(R.id.txt_name, coach.getCenterName());
        // With an empty address, an academy shows just its city name here.
        holder.setText(R.id.txt_location, AppUtils.isEmptyString(coach.getAddress()) ? coach.getCityName() : coach.getAddress());
        holder.setText(R.id.txt_age_group, coach.getAgrGroup());
        // Visibility is set on every bind, so a recycled row that hid the age group shows it again
        // for an academy that has one; fees work the same way.
        holder.setGone(R.id.txt_age_group, !AppUtils.isEmptyString(coach.getAgrGroup()));
        holder.setText(R.id.txt_price, coach.getPrice());
        holder.setGone(R.id.txt_price, !AppUtils.isEmptyString(coach.getPrice()));
        ImageView img = holder.getView(R.id.img_bg);
        if (AppUtils.isEmptyString(coach.getMedia())) {
            // The placeholder is set explicitly, so a recycled row does not keep another academy's
            // photo.
            img.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(mContext, coach.getMedia(), img, false, false, -1, false, null, "l", "services_media/");
        }
        // Registers btn_contact for child clicks, so taps on it reach the adapter's item child
        // click listener rather than the row's item click.
        holder.addOnClickListener(R.id.btn_contact);
    }
}
