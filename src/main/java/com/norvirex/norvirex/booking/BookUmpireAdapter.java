package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BookGroundModel;

import java.util.List;

import utils.AppUtils;

/**
 * Rows of the umpire, scorer and commentator lists: photo, name, city, the matches count under
 * the service's label (setName: "Umpired", "Scored", "Commentated") and the rating. The photo, the
 * certified badge and the call button are child clicks handled by the list fragment; contactType
 * ("1" umpire, "2" scorer, "3" commentator) is the kind of service listed.
 */
public class BookUmpireAdapter extends BaseQuickAdapter<BookGroundModel, BaseViewHolder> {
    public Activity context;
    public String contactType;
    public String name = "";

    public BookUmpireAdapter(Activity context, int layoutId, List<BookGroundModel> data, String contactType) {
        super(layoutId, data);
        this.context = context;
        this.contactType = contactType;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder holder, BookGroundModel service) {
        holder.setText(R.id.txt_name, service.getName());
        holder.setText(R.id.txt_location, service.getCityName());
        holder.setText(R.id.txt_matches, AppUtils.isEmptyString(name) ? service.getMatchCount() : service.getMatchCount() + " " + name);
        holder.setGone(R.id.txt_matches, !AppUtils.isEmptyString(service.getMatchCount()));
        holder.setText(R.id.txt_rating, service.getRating());
        holder.setGone(R.id.txt_rating, !AppUtils.isEmptyString(service.getRating()) && service.getTotalRating() > 0);
        holder.setGone(R.id.ivBadge, false);
        ImageView img = holder.getView(R.id.img_pic);
        if (AppUtils.isEmptyString(service.getProfilePhoto())) {
            img.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(mContext, service.getProfilePhoto(), img, true, true, -1, false, null, "s", "user_profile/");
        }
        holder.addOnClickListener(R.id.btn_contact, R.id.img_pic, R.id.ivBadge);
    }
}
