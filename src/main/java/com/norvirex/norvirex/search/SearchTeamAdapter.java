/*
 * Binds Team cards in one of three modes: QR (a QR-code button), edit (edit and delete buttons),
 * or the default (a members link). Selection is either single, held in selectedPosition and
 * selectedTeam, or multiple, held in each Team's selected flag and the selectedTeams list.
 * selectItem updates this state and calls notifyItemChanged, which makes convert rebind the
 * affected rows and reapply the styles. Both style methods do nothing unless highlightSelected was
 * set in the constructor.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import utils.AppUtils;
import utils.ToastUtils;

public class SearchTeamAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {
    public List<Team> teams;
    public Team selectedTeam;
    public Context context;
    public boolean highlightSelected;
    public ArrayList<Team> selectedTeams = new ArrayList<>();
    public int selectedPosition = -1;
    public boolean multiSelect = false;
    public boolean showInsightsIcon = false;
    public boolean qrMode = false;
    public boolean editMode = false;


    public SearchTeamAdapter(int layoutResId, List<Team> data, Activity context, boolean highlightSelectedTeam) {
        super(layoutResId, data);
        this.teams = data;
        this.context = context;
        this.highlightSelected = highlightSelectedTeam;
    }

    @Override
    public void convert(final BaseViewHolder baseViewHolder, final Team tmpData) {
        baseViewHolder.setGone(R.id.imgInsightsIcon, showInsightsIcon);
        baseViewHolder.setText(R.id.tvTeamName, tmpData.getName());
        baseViewHolder.setText(R.id.tvCity, tmpData.getCityName());
        baseViewHolder.setText(R.id.tvCaptain, tmpData.getCaptainName());
        // Captain and city rows are shown only when their text is non-empty.
        baseViewHolder.setGone(R.id.tvCaptain, AppUtils.isEmptyString(tmpData.getCaptainName()) ? false : true);
        baseViewHolder.setGone(R.id.tvCity, AppUtils.isEmptyString(tmpData.getCityName()) ? false : true);

        // qrMode is checked before editMode, so if both are true the QR layout wins. Only the
        // chosen mode's buttons are registered for child clicks.
        if (qrMode) {
            baseViewHolder.setGone(R.id.ivQrCode, true);
            baseViewHolder.setGone(R.id.tvMembers, false);
            baseViewHolder.addOnClickListener(R.id.ivQrCode);
        } else if (editMode) {
            baseViewHolder.setGone(R.id.ivEdit, true);
            baseViewHolder.setGone(R.id.ivDelete, true);
            baseViewHolder.setGone(R.id.tvMembers, false);
            baseViewHolder.setGone(R.id.ivQrCode, false);
            baseViewHolder.addOnClickListener(R.id.ivEdit);
            baseViewHolder.addOnClickListener(R.id.ivDelete);
        } else {
            baseViewHolder.setGone(R.id.ivQrCode, false);
            baseViewHolder.setGone(R.id.tvMembers, true);
            baseViewHolder.setText(R.id.tvMembers, Html.fromHtml(mContext.getString(R.string.member)));
            baseViewHolder.addOnClickListener(R.id.tvMembers);
        }

        // The verified tag shows only when getIsVerified returns exactly 1.
        baseViewHolder.setGone(R.id.ivVerifiedTag, tmpData.getIsVerified() == 1);

        if (tmpData.getTeamLogoUrl() != null) {
            // Image loading uses the context field (the activity passed in), not mContext. A null
            // logo URL falls back to R.drawable.about.
            AppUtils.loadImage(context, tmpData.getTeamLogoUrl(), (ImageView) baseViewHolder.getView(R.id.imgTeamLogoTeamA), false, false, -1, false, null, "m", "team_logo/");
        } else {
            baseViewHolder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
        }
        if (selectedPosition >= 0) {
            if (selectedPosition == baseViewHolder.getLayoutPosition()) {
                setSelectedStyle(baseViewHolder);
            } else {
                setUnselectedStyle(baseViewHolder);
            }
        }
        // This check runs after the single-selection styling, so in multiSelect mode each team's
        // own selected flag decides the final style and overrides any result from
        // selectedPosition.
        if (multiSelect) {
            if (tmpData.isSelected()) {
                setSelectedStyle(baseViewHolder);
            } else {
                setUnselectedStyle(baseViewHolder);
            }
        }
    }

    /**
     * In multi mode this toggles the selected flag of the item at pos and adds or removes selTeam
     * in selectedTeams. Because the flag flips each time, one team is never added twice in a row.
     * In single mode it first notifies the old row so it rebinds unselected, then stores the new
     * position and team. For example, with row 1 selected and row 3 tapped, rows 1 and 3 are both
     * rebound. Tapping the same row again keeps it selected.
     */
    public void selectItem(int pos, Team selTeam) {
        if (multiSelect) {


            if (this.getData().get(pos).isSelected()) {
                this.getData().get(pos).setSelected(false);
                selectedTeams.remove(selTeam);
            } else {
                this.getData().get(pos).setSelected(true);
                selectedTeams.add(selTeam);
            }
        } else {
            if (selectedPosition > -1)
                notifyItemChanged(selectedPosition);
            selectedPosition = pos;
            selectedTeam = getData().get(selectedPosition);
            Logger.debug("sele pos "+selectedPosition+"  highlightSelectedTeam "+highlightSelected);
        }
        notifyItemChanged(pos);
    }

    public final void setUnselectedStyle(BaseViewHolder baseViewHolder) {
        // With highlightSelected false, cards keep their layout look whatever the selection state.
        if (!highlightSelected)
            return;

        // Looks up card_view by ID instead of casting itemView. The unselected background comes
        // from the theme's cardBgColor attribute, not a fixed color.
        CardView cardView = baseViewHolder.getView(R.id.card_view);
        cardView.setCardBackgroundColor(ToastUtils.getThemeColor(mContext, R.attr.cardBgColor));
        baseViewHolder.getView(R.id.imgSelected).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }

    public final void setSelectedStyle(BaseViewHolder baseViewHolder) {
        if (!highlightSelected)
            return;

        CardView cardView = baseViewHolder.getView(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
        baseViewHolder.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);
    }

    /**
     * Returns the team stored by the last single-mode selectItem call. It is null before any such
     * call, and multi-select toggles never change it.
     */
    public Team getSelectedTeam() {
        return selectedTeam;
    }
}
