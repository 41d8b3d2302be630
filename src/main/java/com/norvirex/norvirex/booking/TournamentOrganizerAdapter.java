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
 * Rows of the tournament organisers list: logo, name, city and how many tournaments they ran;
 * the logo and the call button are child clicks handled by BookTournamentOrganizerFragment.
 */
public class TournamentOrganizerAdapter extends BaseQuickAdapter<BookGroundModel, BaseViewHolder> {
    public Activity context;
    /**
     * Text searched for: it is highlighted in the organisers' names (empty in the directory list).
     */
    public String searchText = "";

    public TournamentOrganizerAdapter(Activity context, int layoutId, List<BookGroundModel> data) {
        super(layoutId, data);
        this.context = context;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    protected void convert(BaseViewHolder holder, BookGroundModel organizer) {
        if (AppUtils.isEmptyString(searchText) || AppUtils.isEmptyString(organizer.getName())) {
            holder.setText(R.id.txt_name, organizer.getName());
        } else {
            holder.setText(R.id.txt_name, AppUtils.getHighlightedText(mContext, organizer.getName(), searchText));
        }
        holder.setText(R.id.txt_location, organizer.getCityName());
        holder.setText(R.id.txt_matches, organizer.getMatchCount());
        holder.setGone(R.id.txt_matches, !AppUtils.isEmptyString(organizer.getMatchCount()));
        holder.setText(R.id.txt_rating, organizer.getRating());
        holder.setGone(R.id.txt_rating, !AppUtils.isEmptyString(organizer.getRating()) && organizer.getTotalRating() > 0);
        holder.setGone(R.id.ivBadge, false);
        ImageView img = holder.getView(R.id.img_pic);
        if (AppUtils.isEmptyString(organizer.getProfilePhoto())) {
            img.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(mContext, organizer.getProfilePhoto(), img, true, true, -1, false, null, "s", "tournament_organizer/");
        }
        holder.addOnClickListener(R.id.btn_contact, R.id.img_pic);
    }
}
