/*
 * Renders each ball of an over as a coloured card with a main label and an optional small extra
 * label. The text and colour depend on whether the ball was a dismissal, an extra, a dot, a
 * boundary or plain runs, checked in that order. Dismissal codes come from the local store. An
 * edited ball gets a distinct top-card colour, applied last.
 */
package com.norvirex.norvirex.scorecardedit;

import android.content.Context;

import androidx.cardview.widget.CardView;

import app.database.MatchDataStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.OverBall;

import androidx.core.content.ContextCompat;

import java.util.List;

import utils.AppUtils;

public final class OverBallEditScorecardAdapterKt extends BaseQuickAdapter<OverBall, BaseViewHolder> {
    /**
     * Kept from the constructor; the colours below are resolved through the base adapter's
     * mContext instead.
     */
    public Context context;

    public OverBallEditScorecardAdapterKt(Context mContext, int layoutResId, List<OverBall> data) {
        super(layoutResId, data);
        this.context = mContext;
    }

    @Override
    public void convert(BaseViewHolder holder, OverBall overBall) {

        holder.setText(R.id.tvBallText, String.valueOf(overBall.getRun()));
        // Hidden by default so a recycled row does not keep a previous ball's extra label.
        holder.setGone(R.id.tvExtraText, false);

        CardView cardTop = (CardView)holder.getView(R.id.cardTop);
        CardView card = (CardView)holder.getView(R.id.card);
        int dismissTypeId = overBall.getDismissTypeId();

        // Dismissal is checked first, so a wicket on an extra shows the dismissal code, with the
        // extra in the small label.
        if (dismissTypeId > 0) {
            MatchDataStore localStore = NorviRex.getInstance().getLocalStore();
            Integer ballDismissTypeId = overBall.getDismissTypeId();
            holder.setText(R.id.tvBallText, localStore.getDismissTypeCode(ballDismissTypeId != null ? ballDismissTypeId : 0));
            card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.start_match_bg_overlay_color));
            cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.start_match_bg_overlay_color));
            if (!AppUtils.isEmptyString(overBall.getExtraTypeCode())) {
                // For example, code WD with 1 extra run and 0 runs shows "WD+1"; with a total of 0
                // it shows just "WD".
                int extraAndRun = overBall.getExtraRun() + overBall.getRun();
                holder.setGone(R.id.tvExtraText, true);
                holder.setText(R.id.tvExtraText, overBall.getExtraTypeCode() + (extraAndRun > 0 ? "+" + extraAndRun : ""));

            } else if (overBall.getRun() > 0) {
                holder.setGone(R.id.tvExtraText, true);
                holder.setText(R.id.tvExtraText, "+" + overBall.getRun());
            }
        } else if (!AppUtils.isEmptyString(overBall.getExtraTypeCode())) {
            // Same sum as above; here the main label shows the extra code, and "+N" appears only
            // if the sum is positive.
            int extraAndRun1 = overBall.getExtraRun() + overBall.getRun();
            holder.setText(R.id.tvBallText, overBall.getExtraTypeCode());
            card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_wide_no));
            cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_wide_no));
            if (extraAndRun1 > 0) {
                holder.setGone(R.id.tvExtraText, true);
                holder.setText(R.id.tvExtraText, "+" + extraAndRun1);
            }
        } else {
            // A dot ball shows 0 on its own colour.
            if (overBall.getRun() == 0) {
                holder.setText(R.id.tvBallText, String.valueOf(overBall.getRun()));
                card.setCardBackgroundColor(ContextCompat.getColor(mContext,  R.color.sign_up_text_light));
                cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext,  R.color.sign_up_text_light));
            } else {
                Integer boundary = overBall.isBoundry();
                // A boundary with 4 runs gets the four colour, and a boundary with any other run
                // count gets the six colour.
                if (boundary != null && boundary.intValue() == 1) {
                    if (overBall.getRun() == 4) {
                        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_four));
                        cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_four));
                    } else {
                        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_six));
                        cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.ball_six));
                    }
                } else {
                    // Runs that are not boundaries, such as 2, show the number on dark gray.
                    card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_gray));
                    cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_gray));
                }
                holder.setText(R.id.tvBallText, String.valueOf(overBall.getRun()));
            }

        }

        // Runs after all the branches, so an edited ball's top card takes this colour whatever its
        // type; the main card keeps its colour.
        if (overBall.isEdit()) {
            cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.win_team));
        }
    }
}
