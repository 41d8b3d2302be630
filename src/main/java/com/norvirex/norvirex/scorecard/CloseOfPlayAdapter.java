/*
 * Recycler adapter that shows one close-of-play note per row, with its day number and match date
 * as the title.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CloseOfPlayModel;

import java.util.List;

import utils.AppUtils;

public class CloseOfPlayAdapter extends BaseQuickAdapter<CloseOfPlayModel, BaseViewHolder> {
    public List<CloseOfPlayModel> models;
    public Activity activity;

    public CloseOfPlayAdapter(int layoutResId,List<CloseOfPlayModel> models, Activity activity) {
        super(layoutResId,models);
        this.models = models;
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, CloseOfPlayModel node) {
        // Reformats the stored ISO-style timestamp to a short date. For example, day 2 on
        // 2020-05-03T10:00:00 reads "Day: 2 03 May, 2020".
        holder.setText(R.id.tvNoteTitle,"Day: "+node.getDay()+" "+AppUtils.formatDate(node.getMatchDayDate(),"yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
        holder.setText(R.id.tvNote, node.getNote());
    }
}
