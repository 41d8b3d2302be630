package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SponsorImpressionListener;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.TournamentModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import utils.AppUtils;

/**
 * Tournament rows: cover, logo, name, city, dates and category, with the follow (or go live, for
 * the organizer) and notification actions as child clicks. A row whose item type is not 1 is a
 * sponsor promotion: only its card image shows, and its first showing is reported to the
 * impression listener.
 */
public class TournamentAdapter extends BaseQuickAdapter<TournamentModel, BaseViewHolder> {
    public Context context;
    public SponsorImpressionListener impressionListener;
    public boolean showNotificationIcon = false;
    public boolean isInsights = false;
    public Set<SponsorPromotion> viewedPromotions = new HashSet<>();

    public TournamentAdapter(Context context, int layoutResId, List<TournamentModel> data, SponsorImpressionListener impressionListener) {
        super(layoutResId, data);
        this.context = context;
        this.impressionListener = impressionListener;
    }

    @Override
    public void convert(BaseViewHolder holder, TournamentModel item) {
        if (item.getItemType() != 1 && item.getPromotionl() != null) {
            holder.setGone(R.id.layTournament, false);
            holder.setGone(R.id.imgSponsor, true);
            AppUtils.loadImage(context, item.getPromotionl().getSponsorAppCardImage(), (ImageView) holder.getView(R.id.imgSponsor),
                    false, false, -1, false, null, "", "");
            if (impressionListener != null && viewedPromotions.add(item.getPromotionl())) {
                impressionListener.onCardView(item.getPromotionl());
            }
            return;
        }
        holder.setGone(R.id.imgSponsor, false);
        holder.setGone(R.id.layTournament, true);
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvLocation, item.getCityName());
        holder.setText(R.id.tvDate, AppUtils.isEmptyString(item.getToDate()) ? item.getFromDate() : item.getFromDate() + " - " + item.getToDate());
        holder.setText(R.id.tvCategory, item.getCategoryName());
        holder.setGone(R.id.tvCategory, !AppUtils.isEmptyString(item.getCategoryName()));
        if (AppUtils.isEmptyString(item.getLogo())) {
            holder.setImageResource(R.id.imgLogo, R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(context, item.getLogo(), (ImageView) holder.getView(R.id.imgLogo), true, false, -1, false, null, "s", "tournament_logo/");
        }
        if (!AppUtils.isEmptyString(item.getCoverPhoto())) {
            AppUtils.loadImage(context, item.getCoverPhoto(), (ImageView) holder.getView(R.id.imgCover), false, false, -1, false, null, "m", "tournament_cover/");
        } else {
            ((ImageView) holder.getView(R.id.imgCover)).setImageDrawable(null);
        }
        // Insights lists only open the tournament; they offer no follow or notification action.
        holder.setGone(R.id.btnFollow, !isInsights);
        holder.setGone(R.id.imgNotification, showNotificationIcon && !isInsights);
        holder.setGone(R.id.cvMatchStatus, false);
        if (item.isOrganizer()) {
            holder.setText(R.id.btnFollow, context.getString(R.string.menu_go_live));
        } else {
            holder.setText(R.id.btnFollow, context.getString(item.getIsFavourite() == 1 ? R.string.following : R.string.follow));
        }
        holder.addOnClickListener(R.id.btnFollow);
        holder.addOnClickListener(R.id.imgNotification);
        holder.addOnClickListener(R.id.cvMatchStatus);
    }
}
