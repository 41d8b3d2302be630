/*
 * Shows a suggested bowling order as sections: headers go to convertHead and bowler rows go to
 * convert, each reading the bowler from the section's t field. A bowler with a positive id gets a
 * photo, wicket-type views when the wicket list has entries, an average, strike-rate and economy
 * line, and click listeners. A zero or negative id gets the unknown avatar, with those views
 * hidden. Unlike the batting adapter, a null id is not treated as unknown, and no out or not-out
 * status is shown.
 */
package com.norvirex.norvirex.insights.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.OutTypeGraph;
import com.norvirex.norvirex.model.SuggestedBowlingOrderData;
import com.norvirex.norvirex.model.SuggestedBowlingSection;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import utils.AppUtils;

public final class SuggestedBowlingOrderAdaperKt
        extends BaseSectionQuickAdapter<SuggestedBowlingSection, BaseViewHolder> {
    public List<? extends SuggestedBowlingSection> bowlers;
    public Context context;

    public SuggestedBowlingOrderAdaperKt(List<? extends SuggestedBowlingSection> bowlers, Context context, int layoutResId,
            int sectionHeadResId) {
        super(layoutResId, sectionHeadResId, (List<SuggestedBowlingSection>) bowlers);
        this.bowlers = bowlers;
        this.context = context;
    }

    @Override
    public void convertHead(BaseViewHolder helper, SuggestedBowlingSection item) {
        // There is no null check here, so a null header item fails on the item.header read with
        // NullPointerException.
        helper.setText(R.id.tvHeader, item.header);
        Logger.log(item.header);
    }

    @Override
    public void convert(BaseViewHolder holder, SuggestedBowlingSection data) {
        // The card is restyled on every bind, so all bowler rows share the dark card with square
        // corners whatever they showed before.
        CardView cardView = (CardView) holder.getView(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));
        cardView.setRadius(0f);

        holder.setGone(R.id.viewDivider, true);
        holder.setText(R.id.tvPlayerName, data.t.getPlayerName());
        ImageView ivPlayer = (ImageView) holder.getView(R.id.ivPlayer);
        Integer playerId = data.t.getPlayerId();
        // A null player id throws NullPointerException here instead of falling through to the
        // unknown branch.
        Intrinsics.checkNotNull(playerId);
        if (playerId > 0) {
            if (data.t.getProfilePhoto() == null) {
                holder.setImageResource(R.id.ivPlayer,R.drawable.default_player);
            } else {
                AppUtils.loadImage(
                        mContext,
                        data.t.getProfilePhoto(),
                        ivPlayer,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "s",
                        "user_profile/"
                );
            }
            // t must be a SuggestedBowlingOrderData with a non-null wk list, or the cast or the
            // null check throws.
            ArrayList<OutTypeGraph> wickets = ((SuggestedBowlingOrderData) data.t).getWk();
            Intrinsics.checkNotNull(wickets);
            // Both wicket-type views show only when the list has at least one entry; an empty list
            // hides them.
            holder.setGone(R.id.ivTopPlayerTypesOfWickets, wickets.size() > 0);
            ArrayList<OutTypeGraph> wicketTypes = ((SuggestedBowlingOrderData) data.t).getWk();
            Intrinsics.checkNotNull(wicketTypes);
            holder.setGone(R.id.tvTopPlayerTypesOfWickets, wicketTypes.size() > 0);
            holder.setGone(R.id.tvPlayerData, true);
            holder.addOnClickListener(R.id.ivPlayer);
            holder.addOnClickListener(R.id.tvPlayerName);
            holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets);
            holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets);
            TextView txtViewPostTitle = (com.norvirex.android.view.TextView) holder.getView(R.id.tvPlayerData);
            // Average and strike rate each go through getColoredSpan with "|" and gray_text, and
            // economy is appended as plain text; values of 24.1, 18.0 and 7.9 read "Avg: 24.1 |
            // SR: 18.0 | Eco: 7.9".
            txtViewPostTitle.setText(
                    AppUtils.getColoredSpan(
                            mContext,
                            "Avg: " + data.t.getAvg() + " | ",
                            "|",
                            ContextCompat.getColor(mContext, R.color.gray_text),
                            1f
                    )
            );
            txtViewPostTitle.append(
                    AppUtils.getColoredSpan(
                            mContext,
                            "SR: " + data.t.getSr() + " | ",
                            "|",
                            ContextCompat.getColor(mContext, R.color.gray_text),
                            1f
                    )
            );
            txtViewPostTitle.append("Eco: " + data.t.getEco());

        } else {
            // Unknown bowlers hide the wicket views and the stats and show user_unknown; no click
            // listeners are added here.
            holder.setGone(R.id.ivTopPlayerTypesOfWickets, false);
            holder.setGone(R.id.tvTopPlayerTypesOfWickets, false);
            holder.setGone(R.id.tvPlayerData, false);
            holder.setImageResource(R.id.ivPlayer,R.drawable.user_unknown);
        }
    }
}
