/*
 * Shows tournaments as cards, each with a name and a logo, and lets one card be marked as chosen.
 * The base adapter calls convert for each row it binds; convert fills the name and logo, then
 * compares the row's layout position with selectedPosition to pick the highlighted or plain style.
 * Callers choose a row with setSelectedPosition, which redraws every row, and read the choice back
 * with getSelectedTournament, which indexes the list given to the constructor.
 */
package com.norvirex.norvirex.matches;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;

import java.util.List;

import androidx.core.content.ContextCompat;
import utils.AppUtils;

public class TournamentSelectionAdapter extends BaseQuickAdapter<TournamentModel, BaseViewHolder> {
    public List<TournamentModel> tournaments;
    /**
     * -1 means nothing is chosen, and getSelectedTournament then returns null.
     */
    public int selectedPosition = -1;
    public int itemWidth;

    /**
     * Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080 * 90 /
     * 100 = 972.
     */
    public TournamentSelectionAdapter(Context context, List<TournamentModel> tournaments) {
        super(R.layout.raw_tournamet_selection, tournaments);
        this.tournaments = tournaments;
        // 90% of the screen width
        itemWidth = ((((context.getResources().getDisplayMetrics().widthPixels * 90) / 100))
        );

    }

    @Override
    public void convert(final BaseViewHolder helper, TournamentModel model) {
        helper.setText(R.id.tvName, model.getName());
        CardView cardView = helper.getView(R.id.card_view);
        CircleImageView imageView = helper.getView(R.id.img);
        // Only a null logo falls back to the bundled default image; any other value goes to the
        // loader.
        if (model.getLogo() == null) {
            imageView.setImageResource(R.drawable.default_player);
        } else {
            AppUtils.loadImage(mContext, model.getLogo(), imageView, false,
                    false, -1, false, null, "s", "tournament_logo/");
        }
        // Both branches set every styled view, because a recycled row may still carry the
        // highlight it showed for another tournament.
        if (selectedPosition == helper.getLayoutPosition()) {
            setSelectedStyle(helper.convertView);
        } else {
            setUnselectedStyle(helper.convertView);
        }

    }

    public final void setUnselectedStyle(View itemView) {
        ((CardView) itemView.findViewById(R.id.card_view)).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));
        itemView.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        itemView.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
    }

    public final void setSelectedStyle(View itemView) {
        ((CardView) itemView.findViewById(R.id.card_view)).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
        itemView.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
    }

    public TournamentModel getSelectedTournament() {
        if (selectedPosition != -1) {
            return tournaments.get(selectedPosition);
        } else {
            return null;
        }
    }

    public void setSelectedPosition(int position) {
        // Rebinding all rows removes the old highlight and draws the new one; passing -1 clears
        // the choice.
        selectedPosition = position;
        notifyDataSetChanged();
    }


}
