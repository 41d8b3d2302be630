package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamPlayers;

import java.util.List;

import utils.AppUtils;

/**
 * The coaches of an academy (its detail screen's coaches tab): photo, name and coach profile.
 */
public class CoachAdapter extends BaseQuickAdapter<TeamPlayers, BaseViewHolder> {
    public Activity context;

    public CoachAdapter(Activity context, int layoutId, List<TeamPlayers> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamPlayers coach) {
        holder.setText(R.id.tvName, coach.getName());
        holder.setText(R.id.tvDetail, coach.getPlayerSkills());
        holder.setGone(R.id.tvDetail, !AppUtils.isEmptyString(coach.getPlayerSkills()));
        ImageView img = holder.getView(R.id.imgPlayer);
        AppUtils.loadImage(mContext, coach.getProfilePhoto(), img, true, true, -1, false, null, "s", "user_profile/");
    }
}
