/*
 * Shows a list of Team rows in a RecyclerView through BaseQuickAdapter and tracks one selected
 * row. convert fills each row's name and logo, then picks one of three modes in priority order:
 * add-button mode, following mode, or the plain verified tag. When a selection exists, it then
 * highlights or resets the card. setSelectedPosition redraws the old and the new selected rows so
 * that convert restyles both. The mode flags are public fields read at bind time, so changing them
 * only shows on rows that are bound again. readOnly turns both card-style helpers into no-ops.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;

import java.util.List;

import androidx.core.content.ContextCompat;
import utils.AppUtils;

public class TeamAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {
    public boolean isFollowing = false;
    public List<Team> teams;
    /**
     * -1 means nothing is selected. While it stays negative, convert leaves the card style alone.
     */
    public int selectedPosition = -1;
    public Team selectedTeam;
    public boolean showAddButton = false;
    public boolean showDeleteIcon = false;
    public boolean readOnly = false;

    public TeamAdapter(int layoutResId, List<Team> data, Activity mContext, boolean readOnly) {
        super(layoutResId, data);
        // Assigns the activity to the inherited context field, which convert and the style helpers
        // use for colors, strings and image loading.
        this.mContext = mContext;
        this.teams = data;
        this.readOnly = readOnly;
    }

    @Override
    public void convert(BaseViewHolder holder, Team item) {
        holder.setText(R.id.tvTeamName, item.getName());

        // A logo URL that is null, empty or only whitespace falls back to the about drawable.
        if (item.getTeamLogoUrl() != null && !item.getTeamLogoUrl().trim().isEmpty()) {
            SquaredImageView profileIMageView = holder.getView(R.id.imgTeamLogoTeamA);
            AppUtils.loadImage(mContext, item
                    .getTeamLogoUrl(), profileIMageView, true, true, -1, false, null, "m", "team_logo/");

        } else {
            holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
        }

        if (showAddButton) {
            // The first row shows the add icon
            if (holder.getLayoutPosition() == 0) {
                // In this adapter library, setGone(id, true) shows a view and false hides it. The
                // add row therefore hides both delete controls.
                holder.setGone(R.id.btnDelete, false);
                holder.setGone(R.id.imgDelete, false);
                // Replaces whatever logo was set above, so the first row always shows the add
                // icon.
                holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.add_icon_square);
                resetCardStyle(holder);
            } else {
                boolean showDelete = showDeleteIcon;
                holder.setGone(R.id.btnDelete, false);
                holder.setGone(R.id.imgDelete, showDeleteIcon);
                // Registers both ids as child-click targets, so the base adapter's child-click
                // callback receives taps on them along with the row position.
                holder.addOnClickListener(R.id.btnDelete);
                holder.addOnClickListener(R.id.imgDelete);
                Button btnDelete = holder.getView(R.id.btnDelete);
                btnDelete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                btnDelete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_whatsapp_white_14, 0, 0, 0);
                holder.setTextColor(R.id.btnDelete, ContextCompat.getColor(mContext, R.color.white));
                holder.setText(R.id.btnDelete, mContext.getString(R.string.team_link));
                holder.setBackgroundRes(R.id.btnDelete, R.drawable.ripple_btn_save_corner);
            }
        } else if (isFollowing) {
            holder.setText(R.id.btnDelete, mContext.getString(R.string.following));
            holder.setGone(R.id.btnDelete, true);
            holder.addOnClickListener(R.id.btnDelete);
            holder.setTextColor(R.id.btnDelete, ContextCompat.getColor(mContext, R.color.gray_text));
            holder.setBackgroundRes(R.id.btnDelete, R.drawable.ripple_btn_from_gallary_corner);
        } else {
            // Only teams whose isVerified is 1 show the tag. Any other value hides it.
            holder.setGone(R.id.ivProTag, item.getIsVerified() == 1);
            holder.setImageResource(R.id.ivProTag, R.drawable.ic_verified_tag);
        }

        // For example, with selectedPosition 2, row 2 is highlighted and rows 0, 1 and 3 are
        // reset. Row 0 in add mode is reset first and then highlighted if it is the selected one.
        if (selectedPosition >= 0) {
            if (selectedPosition == holder.getLayoutPosition()) {
                highlightCard(holder);
            } else {
                resetCardStyle(holder);
            }
        }
    }

    /**
     * The row's root view must be a CardView (the cast throws otherwise). The row layout must also
     * contain imgSelected and cvSelectedBackground.
     */
    public final void resetCardStyle(BaseViewHolder holder) {
        if (readOnly)
            return;
        CardView card = (CardView) holder.itemView;
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));
        holder.getView(R.id.imgSelected).setVisibility(View.GONE);
        holder.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
        card.setCardElevation(4f);
    }

    public void setSelectedPosition(int position) {
        // The old row is redrawn first so convert resets it, then the new row is highlighted.
        // Moving from 1 to 4 redraws rows 1 and 4. An out-of-range position makes mData.get throw
        // before the new row is notified.
        if (selectedPosition > -1) {
            notifyItemChanged(selectedPosition);
        }
        this.selectedPosition = position;
        selectedTeam = mData.get(position);
        notifyItemChanged(position);
    }

    public final void highlightCard(BaseViewHolder holder) {
        if (readOnly)
            return;
        CardView card = (CardView) holder.itemView;
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
        holder.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
        holder.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        card.setCardElevation(10f);
    }

    /**
     * Null until setSelectedPosition has been called at least once.
     */
    public Team getSelectedTeam() {
        return selectedTeam;
    }
}
