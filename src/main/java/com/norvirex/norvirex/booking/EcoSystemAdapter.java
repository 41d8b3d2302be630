package com.norvirex.norvirex.booking;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.EcoSystemModel;

import java.util.List;

import utils.AppUtils;

/**
 * The grid of service types on BookingFragmentHome: each card shows the type's icon and title
 * (the user's own title, "my_title", on a type the user has a profile of).
 */
public class EcoSystemAdapter extends BaseQuickAdapter<EcoSystemModel, BaseViewHolder> {

    public EcoSystemAdapter(int layoutId, List<EcoSystemModel> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EcoSystemModel ecoSystem) {
        holder.setText(R.id.tvTitle, ecoSystem.isMyDisplay == 1 && !AppUtils.isEmptyString(ecoSystem.myTitle) ? ecoSystem.myTitle : ecoSystem.title);
        holder.setImageResource(R.id.ivImage, getIcon(ecoSystem.typeText));
    }

    public final int getIcon(String type) {
        if ("ACADEMY".equalsIgnoreCase(type)) {
            return R.drawable.ic_cricket_academies;
        } else if ("GROUND".equalsIgnoreCase(type)) {
            return R.drawable.ic_cricket_ground;
        } else if ("SHOP".equalsIgnoreCase(type)) {
            return R.drawable.ic_cricket_shop;
        } else if ("UMPIRE".equalsIgnoreCase(type)) {
            return R.drawable.ic_umpire;
        } else if ("SCORER".equalsIgnoreCase(type)) {
            return R.drawable.ic_scorer;
        } else if ("COMMENTATOR".equalsIgnoreCase(type)) {
            return R.drawable.ic_commentator;
        } else if ("ORGANISER".equalsIgnoreCase(type)) {
            return R.drawable.ic_tournament_organizer;
        }
        return R.drawable.ic_placeholder_player;
    }
}
