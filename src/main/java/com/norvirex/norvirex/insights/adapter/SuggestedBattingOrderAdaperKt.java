/*
 * Shows a suggested batting order as sections: header rows go to convertHead and batsman rows go
 * to convert, each reading its player from the section's t field. A batsman with a positive id
 * gets a photo, an average and strike-rate line, and click listeners on the photo, name and
 * wagon-wheel views. Any other batsman gets the unknown avatar, with those views hidden. A
 * separate step then marks the row from the batting status text. The context passed in colors the
 * card, while image loading and spans use the base adapter's mContext.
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
import com.norvirex.norvirex.model.SuggestedBattingSection;

import androidx.core.content.ContextCompat;


import java.util.List;

import logging.Logger;

import utils.AppUtils;

public final class SuggestedBattingOrderAdaperKt
        extends BaseSectionQuickAdapter<SuggestedBattingSection, BaseViewHolder> {
    /**
     * Holds the list reference given to the constructor, which is cast to the base adapter's
     * element type without a check.
     */
    public List<? extends SuggestedBattingSection> batsmen;
    public Context context;

    public SuggestedBattingOrderAdaperKt(List<? extends SuggestedBattingSection> batsmen, Context context, int layoutResId,
            int sectionHeadResId) {
        super(layoutResId, sectionHeadResId, (List<SuggestedBattingSection>) batsmen);
        this.batsmen = batsmen;
        this.context = context;
    }

    @Override
    public void convertHead(BaseViewHolder helper, SuggestedBattingSection item) {
        // A null header item throws NullPointerException here.
        Intrinsics.checkNotNull(item);
        helper.setText(R.id.tvHeader, item.header);
        // Each header bind logs its header text.
        Logger.log(item.header);
    }

    @Override
    public void convert(BaseViewHolder holder, SuggestedBattingSection section) {
        // The card is restyled on every bind with the dark_bold_text color and square corners, so
        // every row looks the same no matter what it showed before being recycled.
        CardView cardView = (CardView) holder.getView(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));
        cardView.setRadius(0f);
        holder.setGone(R.id.viewDivider, true);
        Intrinsics.checkNotNull(section);
        holder.setText(R.id.tvPlayerName, section.t.getPlayerName());
        ImageView ivPlayer = (ImageView) holder.getView(R.id.ivPlayer);
        Integer playerId = section.t.getPlayerId();
        // Only a positive player id counts as a known player with photo, stats and clickable
        // views; others, a null id too, show the unknown avatar.
        if (playerId != null && playerId > 0) {
            // A known player without a photo gets default_player, unlike unknown players, who get
            // user_unknown.
            if (section.t.getProfilePhoto() == null) {
                holder.setImageResource(R.id.ivPlayer, R.drawable.default_player);
            } else {
                AppUtils.loadImage(
                        mContext,
                        section.t.getProfilePhoto(),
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
            // The wagon-wheel views and the stats line show only for known players; the unknown
            // branch hides them again, so a recycled row never keeps them.
            holder.setGone(R.id.ivTopPlayerWagonWheel, true);
            holder.setGone(R.id.tvTopPlayerWagonWheel, true);
            holder.setGone(R.id.tvPlayerData, true);
            // These child clicks reach the adapter's item-child click listener; the unknown branch
            // adds none.
            holder.addOnClickListener(R.id.ivPlayer);
            holder.addOnClickListener(R.id.tvPlayerName);
            holder.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            holder.addOnClickListener(R.id.tvTopPlayerWagonWheel);
            // The view is cast to the app's own TextView class, so the layout must declare
            // tvPlayerData with that class or the cast throws.
            TextView txtViewPostTitle = (com.norvirex.android.view.TextView) holder.getView(R.id.tvPlayerData);
            // The first part goes through getColoredSpan with "|" and the gray_text color, and the
            // strike rate is appended as plain text; an average of 32.5 and a strike rate of 128.4
            // read "Avg: 32.5 | SR: 128.4".
            txtViewPostTitle.setText(
                    AppUtils.getColoredSpan(
                            mContext, "Avg: " + section.t.getAverage() + " | ", "|", ContextCompat.getColor(
                                    mContext,
                                    R.color.gray_text
                            ),
                            1f
                    )
            );
            txtViewPostTitle.append("SR: " + section.t.getSr());

        } else {
            holder.setGone(R.id.ivTopPlayerWagonWheel, false);
            holder.setGone(R.id.tvTopPlayerWagonWheel, false);
            holder.setGone(R.id.tvPlayerData, false);
            holder.setImageResource(R.id.ivPlayer, R.drawable.user_unknown);
        }

        // The status is matched ignoring case: OUT gives a red layer and the status text; SB, NSB
        // or NOT OUT give the green layer with the tick; anything else, null included, hides all
        // three views.
        if ("OUT".equalsIgnoreCase(section.t.getStatus())) {
            holder.setBackgroundRes(R.id.ivPlayerLayer, R.color.red_link);
            holder.setGone(R.id.ivPlayerLayer, true);
            holder.setGone(R.id.tvPlayerStatus, true);
            holder.setGone(R.id.ivPlayerNotOut, false);
            // The status text is shown as received, so "out" appears in lower case.
            holder.setText(R.id.tvPlayerStatus, section.t.getStatus());
        } else if ("SB".equalsIgnoreCase(section.t.getStatus()) || "NSB".equalsIgnoreCase(section.t.getStatus())
                || "NOT OUT".equalsIgnoreCase(section.t.getStatus())) {
            // Batsman still available: mark with the success tick
            holder.setBackgroundRes(R.id.ivPlayerLayer, R.color.green_color);
            holder.setGone(R.id.ivPlayerLayer, true);
            holder.setGone(R.id.ivPlayerNotOut, true);
            holder.setImageResource(R.id.ivPlayerNotOut, R.drawable.ic_success);
            holder.setGone(R.id.tvPlayerStatus, false);
        } else {
            holder.setGone(R.id.ivPlayerLayer, false);
            holder.setGone(R.id.tvPlayerStatus, false);
            holder.setGone(R.id.ivPlayerNotOut, false);
        }
    }
}
