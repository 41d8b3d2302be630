/*
 * Binds one Player per row of a boundary leaderboard, showing the name, team, photo, pro badge and
 * either the player's fours or sixes total, chosen by showFours. The row at layout position 0 is
 * styled as the leader, with a larger photo, larger text, a gradient background and white names.
 * Every other row is set back to the layout's own look. RecyclerView reuses row views, so the
 * leader styling is undone on rebinding by reading sizes and colours saved in a view tag the first
 * time that view served position 0.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.List;

import utils.AppUtils;

public class BoundaryLeaderBoardAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    public List<Player> items;
    public Context context;
    public boolean showFours = false;

    /**
     * showFours is fixed for the adapter's life, so the fragment builds a new adapter to switch
     * between fours and sixes.
     */
    public BoundaryLeaderBoardAdapter(Context context, int layout, List<Player> items,boolean showFours) {
        super(layout, items);
        this.items = items;
        this.context = context;
        this.showFours = showFours;
    }

    @Override
    public void convert(BaseViewHolder holder, Player item) {

        if (holder.getLayoutPosition() == 0) {
            CircleImageView ivPlayer = holder.getView(R.id.ivPlayer);
            RelativeLayout layImage = holder.getView(R.id.layImage);
            // Saving only when the tag is absent keeps the inflated values. Saving on every bind
            // at position 0 would capture the 64dp and 74dp sizes set just below, and the restore
            // could never shrink the row.
            if (layImage.getTag(R.id.layImage) == null) {
                layImage.setTag(R.id.layImage, new Object[]{ivPlayer.getLayoutParams().width, ivPlayer.getLayoutParams().height,
                        layImage.getLayoutParams().width, layImage.getLayoutParams().height,
                        ((TextView) holder.getView(R.id.tvPlayerName)).getTextColors(), ((TextView) holder.getView(R.id.tvTeamName)).getTextColors()});
            }
            ivPlayer.getLayoutParams().height = AppUtils.dpToPx(context, 64);
            ivPlayer.getLayoutParams().width = AppUtils.dpToPx(context, 64);
            layImage.getLayoutParams().height = AppUtils.dpToPx(context, 74);
            layImage.getLayoutParams().width = AppUtils.dpToPx(context, 74);
            ((TextView) holder.getView(R.id.tvPlayerName)).setTextSize(20);
            ((TextView) holder.getView(R.id.tvTeamName)).setTextSize(12);
            ((TextView) holder.getView(R.id.tvBoundary)).setTextSize(36);

            // The layout's original photo sizes and name colours are kept in a tag on layImage so
            // the else branch can restore them.
            holder.setBackgroundRes(R.id.llBoundryData, R.drawable.red_shade_horizontal_gradient);
            holder.setTextColor(R.id.tvPlayerName, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.tvTeamName, ContextCompat.getColor(context, R.color.white));
        } else {
            holder.setBackgroundRes(R.id.llBoundryData, R.color.white);
            // A view that has never shown position 0 has no tag, so it keeps its inflated sizes
            // and colours, and only its text sizes and background are set here.
            Object[] defaults = (Object[]) holder.getView(R.id.layImage).getTag(R.id.layImage);
            if (defaults != null) {
                CircleImageView ivPlayer = holder.getView(R.id.ivPlayer);
                RelativeLayout layImage = holder.getView(R.id.layImage);
                ivPlayer.getLayoutParams().width = (Integer) defaults[0];
                ivPlayer.getLayoutParams().height = (Integer) defaults[1];
                layImage.getLayoutParams().width = (Integer) defaults[2];
                layImage.getLayoutParams().height = (Integer) defaults[3];
                ((TextView) holder.getView(R.id.tvPlayerName)).setTextColor((ColorStateList) defaults[4]);
                ((TextView) holder.getView(R.id.tvTeamName)).setTextColor((ColorStateList) defaults[5]);
            }
            ((TextView) holder.getView(R.id.tvPlayerName)).setTextSize(14);
            ((TextView) holder.getView(R.id.tvTeamName)).setTextSize(11);
            ((TextView) holder.getView(R.id.tvBoundary)).setTextSize(28);
        }
        holder.setText(R.id.tvPlayerName, item.getName());
        holder.setText(R.id.tvTeamName, item.getTeamName());
        // With showFours true, a player with 5 fours and 2 sixes shows "5"; with showFours false,
        // the same row shows "2".
        holder.setText(R.id.tvBoundary, String.valueOf(showFours ? item.getTotalFour() : item.getTotalSix()));

        CircleImageView ivPlayer = holder.getView(R.id.ivPlayer);

        if (AppUtils.isEmptyString(item.getPhoto())) {
            ivPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(context, item.getPhoto(), ivPlayer, true, true, -1, false, null, "s", "user_profile/");
        }
        // Registers the photo as a child view, so a tap on it reaches onItemChildClick in the
        // fragment's listener instead of the row click.
        holder.addOnClickListener(R.id.ivPlayer);

        TextView tvProTag = holder.getView(R.id.tvProTag);
        // Passing 0 for the end drawable clears a badge left by an earlier pro player in a
        // recycled row; only the value 1 shows the badge.
        tvProTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getIsPlayerPro() == 1 ? R.drawable.pro_badge_green_without_shadow : 0, 0);
    }

    @Override
    public int getItemCount() {
        // Counts the list held here, which is the same list given to the superclass.
        return items.size();
    }
}
