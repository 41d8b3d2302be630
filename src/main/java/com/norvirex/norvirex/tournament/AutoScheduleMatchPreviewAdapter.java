package com.norvirex.norvirex.tournament;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AutoScheduleMatchPreview;

import java.util.List;

import utils.AppUtils;

/**
 * The generated schedule before it is saved: one row a match with its number, teams, start time,
 * ground and group, and the edit (time and ground) and delete actions as child clicks.
 */
public class AutoScheduleMatchPreviewAdapter extends BaseQuickAdapter<AutoScheduleMatchPreview, BaseViewHolder> {
    public Activity activity;

    public AutoScheduleMatchPreviewAdapter(int layoutResId, List<AutoScheduleMatchPreview> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, AutoScheduleMatchPreview item) {
        holder.setText(R.id.tvMatchNo, "#" + item.getMatchNo());
        holder.setText(R.id.tvTeamNames, item.getTeamAName() + " vs " + item.getTeamBName());
        holder.setText(R.id.tvDate, AppUtils.formatDate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "EE dd, MMM (hh:mm a)"));
        holder.setText(R.id.tvGround, AppUtils.isEmptyString(item.getCityName()) ? item.getGroundName() : item.getGroundName() + ", " + item.getCityName());
        holder.setText(R.id.tvGroupName, item.getGroupName());
        holder.setGone(R.id.tvGroupName, !AppUtils.isEmptyString(item.getGroupName()));
        holder.addOnClickListener(R.id.ivEdit, R.id.ivDelete);
    }
}
