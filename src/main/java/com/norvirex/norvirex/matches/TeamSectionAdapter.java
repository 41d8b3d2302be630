/*
 * Lists teams in titled sections, with an optional delete button on each row and a single
 * highlighted selection. setSelectedPosition records the chosen position and its team, then asks
 * for the old and new rows to be rebound. convert then styles each row by comparing its team id
 * with the selected team's id. When selectionDisabled is set, both styling methods do nothing and
 * rows keep their layout's look.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamsSection;

import java.util.List;

import androidx.core.content.ContextCompat;
import utils.AppUtils;

public class TeamSectionAdapter extends BaseSectionQuickAdapter<TeamsSection, BaseViewHolder> {
    public Team selectedTeam;
    public boolean showDeleteButton = false;
    public int selectedPosition = -1;
    public boolean selectionDisabled;
    public List<TeamsSection> teams;

    public TeamSectionAdapter(int layout, int head_layout, List<TeamsSection> list, Activity mContext, boolean selectionDisabled) {
        super(layout, head_layout, list);
        // mContext is the library adapter's inherited field; it is set here from the given
        // activity so logo loading and colour lookups can use it.
        this.mContext = mContext;
        this.teams = list;
        this.selectionDisabled = selectionDisabled;
    }

    @Override
    public void convert(BaseViewHolder helper, TeamsSection item) {
        final Team team = item.t;

        helper.setText(R.id.tvTeamName, team.getName());

        // A null or blank URL gets a fixed drawable, which also replaces any logo left over in a
        // recycled row.
        if (team.getTeamLogoUrl() != null && !team.getTeamLogoUrl().trim().isEmpty()) {
            SquaredImageView ivTeamALogo = helper.getView(R.id.imgTeamLogoTeamA);
            AppUtils.loadImage(mContext, team.getTeamLogoUrl(), ivTeamALogo, true, true, -1, false, null, "m", "team_logo/");
        } else {
            helper.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
        }

        if (showDeleteButton) {
            // The delete button is shown here and hidden again below when showDeleteButton
            // is off, so recycled rows follow the current mode.
            helper.setGone(R.id.btnDelete, true);
            helper.addOnClickListener(R.id.btnDelete);
        } else {
            helper.setGone(R.id.btnDelete, false);
        }

        // No card styling happens here until something is selected. Rows match by team id, so the
        // highlight follows the team even if the list changes.
        if (selectedPosition >= 0) {
            if (selectedTeam.getPk_teamID() == team.getPk_teamID()) {
                applySelectedStyle(helper);
            } else {
                resetCardStyle(helper);
            }
        }
    }

    @Override
    public void convertHead(BaseViewHolder helper, TeamsSection item) {
        helper.setText(R.id.txtSponsors, item.header);
    }


    public final void applySelectedStyle(BaseViewHolder holder) {
        if (selectionDisabled)
            return;

        CardView cardView = (CardView) holder.itemView;
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));

        holder.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
        holder.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        // Selected cards are raised to elevation 10, and resetCardStyle puts them back to 4.
        cardView.setCardElevation(10);
    }


    public final void resetCardStyle(BaseViewHolder holder) {
        if (selectionDisabled)
            return;

        CardView cardView = (CardView) holder.itemView;
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));

        holder.getView(R.id.imgSelected).setVisibility(View.GONE);
        holder.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }

    /**
     * Example: moving the selection from 1 to 3 marks row 1 as changed, then stores 3 and its
     * team. The rebinds run later, so row 1 is redrawn with the reset style and row 3 with the
     * selected style. The position indexes mData, which holds header rows and team rows alike.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition > -1)
            notifyItemChanged(this.selectedPosition);

        this.selectedPosition = selectedPosition;
        selectedTeam = mData.get(selectedPosition).t;
        notifyItemChanged(selectedPosition);
    }


    public Team getSelectedTeam() {
        return selectedTeam;
    }
}
