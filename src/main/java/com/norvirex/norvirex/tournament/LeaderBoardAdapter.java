/*
 * Binds leaderboard rows through the quick-adapter base class. convert fills each row from its
 * model, and onCreateDefViewHolder attaches a touch listener to each row's nested match list, once
 * per holder. How a row looks also depends on adapter state shared by all rows: the logged-in
 * player's id, the stat type, the selected position and the shimmer flag. Tapping a match entry
 * opens a confirmation dialog, and confirming starts ScoreBoardActivity for that match.
 * setSelectedPosition rebinds every row so that the old selection loses its highlight.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LeaderBoardModel;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;

import java.util.List;

import androidx.core.content.ContextCompat;
import utils.AppUtils;

public class LeaderBoardAdapter extends BaseQuickAdapter<LeaderBoardModel, BaseViewHolder> {

    public List<LeaderBoardModel> items;
    public Context activity;
    public boolean showTeamName;
    /**
     * Stays -1 when logged out, so no row gets the logged-in background unless a player id is also
     * -1.
     */
    public int loggedInPlayerId = -1;
    /**
     * Empty until a caller sets it, which keeps the cap hidden; the comparison ignores case, so
     * "mruns" also matches.
     */
    public String statType = "";
    public int selectedPosition = -1; // No item is selected initially
    public boolean showShimmerView;

    public LeaderBoardAdapter(Context activity, int layoutResId, List<LeaderBoardModel> items, boolean showTeamName, boolean showShimmerView) {
        super(layoutResId, items);
        this.items = items;
        this.activity = activity;
        this.showTeamName = showTeamName;
        this.showShimmerView = showShimmerView;
        // The current user is read only once, here, so a later login or logout does not change the
        // highlighting until a new adapter is built.
        if (!NorviRex.getInstance().isLoggedOut())
            loggedInPlayerId = NorviRex.getInstance().getCurrentUser().getUserId();

    }

    @Override
    public void convert(BaseViewHolder holder, LeaderBoardModel item) {

        holder.setText(R.id.txt_name, item.getName());
        holder.setGone(R.id.txt_team, !showTeamName);
        // The bracketed team name is set whether or not the team view is shown.
        holder.setText(R.id.txt_team, "(" + item.getTeamName() + ")");
        // Detail strings are parsed as HTML so they can carry markup.
        holder.setText(R.id.txt_detail, Html.fromHtml(item.getDetail()));
        holder.setText(R.id.txt_more_detail, Html.fromHtml(item.getMoreDetails()));
        // Ranks are padded to two digits: position 0 shows "01", position 8 shows "09", and
        // position 9 shows "10" with no padding.
        if (holder.getLayoutPosition() < 9)
            holder.setText(R.id.txt_count, "0" + (holder.getLayoutPosition() + 1));
        else
            holder.setText(R.id.txt_count, "" + (holder.getLayoutPosition() + 1));
        LinearLayout llMainHeader = holder.getView(R.id.llMainHeader);
        // Both branches set a colour because row views are recycled; without the else branch, a
        // reused row would keep the green from a previous player.
        if (loggedInPlayerId == item.getPlayerId()) {
            llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green));
        } else {
            llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

        CircleImageView imgPlayer = holder.getView(R.id.img_player);

        // Registering these child ids lets the host's child-click listener receive taps on the
        // photo, the cap and the header.
        holder.addOnClickListener(R.id.img_player);
        holder.addOnClickListener(R.id.imgCap);
        holder.addOnClickListener(R.id.llMainHeader);
        // Load the profile photo, or the placeholder when there is none
        if (AppUtils.isEmptyString(item.getProfilePhoto())) {
            imgPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(activity, item.getProfilePhoto(), imgPlayer, true, true, -1, false, null, "s", "user_profile/");
        }

        // Show the cap on the first item for the MRUNS and MW stats
        if (statType.equalsIgnoreCase("MRUNS") && holder.getLayoutPosition() == 0) {
            holder.setImageResource(R.id.imgCap, R.drawable.ic_orange_cap);
            holder.setGone(R.id.imgCap, true);
        } else if (statType.equalsIgnoreCase("MW") && holder.getLayoutPosition() == 0) {
            holder.setImageResource(R.id.imgCap, R.drawable.ic_purple_cap);
            holder.setGone(R.id.imgCap, true);
        } else {
            holder.setGone(R.id.imgCap, false);
        }
        // Selection is matched against the layout position, so it follows a place in the list
        // rather than a model object.
        if (selectedPosition == holder.getLayoutPosition()) {
            highlightCard(holder.convertView); // Highlight the selected card
        } else {
            resetCardColor(holder.convertView); // Reset the card color for non-selected items
        }
        if (item.getIsPlayerPro() == 1) {
            holder.setGone(R.id.tvProTag, true);
            ImageView img = holder.getView(R.id.tvProTag);
            img.setImageDrawable(activity.getResources().getDrawable(R.drawable.pro_badge_green_without_shadow));
        } else {
            holder.setGone(R.id.tvProTag, false);
        }
        if (!AppUtils.isEmptyString(item.getAssociationTag())) {
            holder.setText(R.id.tvAssociationTag, item.getAssociationTag());
            holder.setGone(R.id.tvAssociationTag, true);
        } else {
            holder.setText(R.id.tvAssociationTag, item.getAssociationTag());
            holder.setGone(R.id.tvAssociationTag, false);
        }

        holder.setGone(R.id.layMoreDetail, item.isExpand());

        // Progress is forced to 0 inside TournamentHeroesSelectionActivity; everywhere else the
        // model's rate is shown.
        if (activity != null && activity instanceof TournamentHeroesSelectionActivity) {
            holder.setProgress(R.id.progressLeaderboard, 0);
        } else {
            holder.setProgress(R.id.progressLeaderboard, item.getProgressRate());
        }
        // A new nested adapter is built on every bind that has match rows; with no rows, the
        // shimmer flag decides that view's state instead.
        if (item.getMatchInfoArrayList().size() > 0) {
            holder.setGone(R.id.shimmerView, false);
            LeaderboardMatchInfoAdapter matchInfoAdapter = new LeaderboardMatchInfoAdapter(R.layout.raw_leaderboard_match_info, item.getMatchInfoArrayList());
            RecyclerView rv = holder.getView(R.id.recyclerViewMatchInfo);
            rv.setAdapter(matchInfoAdapter);
        } else {
            holder.setGone(R.id.shimmerView, showShimmerView);
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflate the item layout
        final BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // The listener is added once per holder, not once per bind, so when a tap happens it reads
        // the holder's current layout position to find the outer row.
        RecyclerView recyclerViewMatchInfo = holder.getView(R.id.recyclerViewMatchInfo);
        recyclerViewMatchInfo.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.tvScore -> {
                        // The dialog listener receives taps on the dialog's buttons; only
                        // btnAction starts the scoreboard, so cancelling does nothing more.
                        View.OnClickListener onClickListener = view1 -> {
                            if (view1.getId() != R.id.btnAction) return;
                            Intent i = new Intent(LeaderBoardAdapter.this.mContext, ScoreBoardActivity.class);
                            i.putExtra("showHeroes", true);
                            i.putExtra("fromMatch", true);
                            // position indexes the nested match list, while the holder's layout
                            // position picks the leaderboard row that owns that list.
                            i.putExtra("match_id", getData().get(holder.getLayoutPosition()).getMatchInfoArrayList().get(position).getMatchId());
                            i.putExtra("extra_from_notification", true);
                            LeaderBoardAdapter.this.mContext.startActivity(i);
                        };
                        AppUtils.showAlertDialog(LeaderBoardAdapter.this.mContext, LeaderBoardAdapter.this.mContext.getString(R.string.mnu_title_full_scoreboard), mContext.getString(R.string.confirm_view_scoreboard),
                                "", true, 3, mContext.getString(R.string.yes_i_am_sure), mContext.getString(R.string.btn_cancel), onClickListener, false);
                    }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // A tap anywhere on a match entry goes through the same confirmation flow as the
                // score tap above.
                View.OnClickListener onClickListener = view1 -> {
                    switch (view1.getId()) {
                        case R.id.btnAction -> {
                            Intent i = new Intent(LeaderBoardAdapter.this.mContext, ScoreBoardActivity.class);
                            i.putExtra("showHeroes", true);
                            i.putExtra("fromMatch", true);
                            i.putExtra("match_id", getData().get(holder.getLayoutPosition()).getMatchInfoArrayList().get(position).getMatchId());
                            i.putExtra("extra_from_notification", true);
                            LeaderBoardAdapter.this.mContext.startActivity(i);
                        }
                    }
                };
                AppUtils.showAlertDialog(LeaderBoardAdapter.this.mContext, LeaderBoardAdapter.this.mContext.getString(R.string.mnu_title_full_scoreboard), mContext.getString(R.string.confirm_view_scoreboard),
                        "", true, 3, mContext.getString(R.string.yes_i_am_sure), mContext.getString(R.string.btn_cancel), onClickListener, false);
            }
        });

        return holder;
    }

    // Method to reset card background color for non-selected items
    public final void resetCardColor(View itemView) {
        // Every row layout must contain card_view; the colours come from mContext, the context
        // held by the base adapter.
        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }

    // Method to highlight the CardView
    public final void highlightCard(View itemView) {
        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
    }
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinding every row is what clears the previous highlight, since convert resets any row
        // whose position differs from the selection.
        notifyDataSetChanged(); // This will refresh all items
    }
}
