/*
 * Shows players as cards whose width comes from cardWidth, with a photo or a default image. The
 * card whose layout position equals selectedPosition is highlighted. Fields are public and set by
 * callers; context and cardWidth must be assigned before rows are bound.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import utils.AppUtils;

public class ScorePlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    /**
     * Compared with each row's layout position; changing it only takes effect when rows are
     * rebound.
     */
    public int selectedPosition;
    public Context context;
    public int cardWidth;
    @Override
    public void convert(BaseViewHolder helper, Player item) {
        CardView cardView = helper.getView(R.id.card_view);
        cardView.getLayoutParams().width = cardWidth;
        helper.setText(R.id.tvName, item.getName());

        CircleImageView imageView = helper.getView(R.id.img);
        if (item.getPhoto() == null) {
            imageView.setImageResource(R.drawable.default_player);
        } else {
            AppUtils.loadImage(context, item.getPhoto(), imageView, false, false, -1, false, null, "m", "user_profile/");
        }
        // Exactly one branch runs for each bind, so recycled views never keep a stale highlight.
        if (selectedPosition == helper.getLayoutPosition()) {
            select(helper.convertView);
        } else {
            deselect(helper.convertView);
        }

        // A wicket keeper who is also a substitute shows "WK", because that check comes first.
        if (item.isSubstitute() || item.getIsWicketKeeper() == 1) {
            helper.setGone(R.id.txtSub, true);
            if (item.getIsWicketKeeper() == 1)
                helper.setText(R.id.txtSub,"WK");
            else
                helper.setText(R.id.txtSub, "Sub");
        }
        else
            helper.setGone(R.id.txtSub,false);

    }

    /**
     * Reverses select(): white card and both selection overlays hidden.
     */
    public final void deselect(View v) {
        CardView cardView = v.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        v.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
    }

    /**
     * Marks a row with a green card and the selection overlays.
     */
    public final void select(View v) {
        CardView cardView = v.findViewById(R.id.card_view);

        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.green_background_color));
        v.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
    }

    /**
     * Passes layout id 0 to the base adapter.
     */
    protected ScorePlayerAdapter() {
        super(0);
    }
}
