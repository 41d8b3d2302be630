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
 * Rows of the grounds list: name, city, ground type and photo. The contact button shows for a
 * sponsored ground, the book button for a ground on the booking app; both and the story area are
 * child clicks handled by BookGroundFragment. In search results for insights (isInsights) the
 * buttons are hidden.
 */
public class BookGroundAdapter extends BaseQuickAdapter<BookGroundModel, BaseViewHolder> {
    public Activity context;
    public boolean isInsights;

    public BookGroundAdapter(Activity context, int layoutId, List<BookGroundModel> data) {
        super(layoutId, data);
        this.context = context;
    }

    public boolean isInsights() {
        return isInsights;
    }

    public void setInsights(boolean insights) {
        isInsights = insights;
    }

    @Override
    protected void convert(BaseViewHolder holder, BookGroundModel ground) {
        holder.setText(R.id.txt_name, ground.getName());
        holder.setText(R.id.txt_location, ground.getCityName());
        holder.setText(R.id.txt_ground, ground.getGroundType());
        holder.setGone(R.id.txt_ground, !AppUtils.isEmptyString(ground.getGroundType()));
        holder.setGone(R.id.ivIsPromoted, !AppUtils.isEmptyString(ground.getSponsoredUrl()));
        holder.setGone(R.id.tvDistance, false);
        holder.setGone(R.id.llBottomData, false);
        holder.setGone(R.id.btn_contact, !isInsights && !AppUtils.isEmptyString(ground.getSponsoredUrl()));
        holder.setGone(R.id.btnBook, !isInsights && ground.getBookingAppGroundId() > 0);
        holder.setGone(R.id.rtlStory, false);
        ImageView img = holder.getView(R.id.img_bg);
        if (AppUtils.isEmptyString(ground.getMedia())) {
            img.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(mContext, ground.getMedia(), img, true, true, -1, false, null, "l", "ground_media/");
        }
        holder.addOnClickListener(R.id.btn_contact, R.id.btnBook, R.id.rtlStory);
    }
}
