/*
 * Binds one card per top bowler with the same pattern as the batsman list: a flat card in
 * cardColor, the name, a stats line of overs, maidens, runs, wickets and economy, and a profile
 * image. Along with the photo and name, it registers child clicks on the wagon wheel and
 * types-of-wickets views and makes both pairs visible. The host's child click listener therefore
 * receives taps on any of these views.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TopBowler;

import java.util.List;

import utils.AppUtils;

public class TopBowlerAdapter extends BaseQuickAdapter<TopBowler, BaseViewHolder> {
    public int cardColor = R.color.dark_gray;
    public boolean hideDivider = false;
    public List<TopBowler> bowlers;

    /**
     * Creates the adapter with its initial data.
     *
     * @param bowlers          The bowlers to show.
     * @param layoutResId      The layout resource id of each item.
     */
    public TopBowlerAdapter(Context context, int layoutResId, List<TopBowler> bowlers) {
        super(layoutResId, bowlers);
        this.bowlers = bowlers;
    }

    public void clearItems() {
        int size = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public void convert(BaseViewHolder holder, TopBowler item) {
        CardView card = (CardView) holder.getView(R.id.card_view);
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, cardColor));
        card.setRadius(0);

        holder.setGone(R.id.viewDivider, hideDivider);

        holder.setText(R.id.tvPlayerName, item.getPlayerName());

        // The first segment is set with setText so a recycled row's old text is replaced before
        // the rest append. For example, 4 overs, 0 maidens, 28 runs and 2 wickets give "Ov: 4 | M:
        // 0 | R: 28 | W: 2 | E: " followed by the economy.
        TextView tvPlayerData = holder.setText(R.id.tvPlayerData, AppUtils.getColoredSpan(mContext, "Ov: " + item.getOvers() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1)).getView(R.id.tvPlayerData);
        tvPlayerData.append(AppUtils.getColoredSpan(mContext, "M: " + item.getMaidens() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
        tvPlayerData.append(AppUtils.getColoredSpan(mContext, "R: " + item.getRuns() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
        tvPlayerData.append(AppUtils.getColoredSpan(mContext, "W: " + item.getTotalWickets() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
        tvPlayerData.append("E: " + item.getEconomy());

        ImageView ivProfile = (ImageView) holder.getView(R.id.ivPlayer);
        if (item.getProfilePhoto() == null) {
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            // Same loader call as the batsman list, except the ninth argument is "m" instead of
            // "s"; a null photo uses default_player instead.
            AppUtils.loadImage(mContext, item.getProfilePhoto(), ivProfile, true, true, -1, false, null, "m", "user_profile/");
        }
        holder.addOnClickListener(R.id.ivPlayer);
        holder.addOnClickListener(R.id.tvPlayerName);
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel);
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel);
        // setGone with true below shows these views; a tap on either opens what its label names.
        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets);
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets);
        holder.setGone(R.id.ivTopPlayerTypesOfWickets, true);
        holder.setGone(R.id.tvTopPlayerTypesOfWickets, true);

        holder.setGone(R.id.ivTopPlayerWagonWheel, true);
        holder.setGone(R.id.tvTopPlayerWagonWheel, true);
    }

    @Override
    public int getItemCount() {
        // Counts the bowlers list given to the constructor rather than BaseQuickAdapter's own
        // count, which the library also uses to add header, footer and load-more rows.
        return bowlers.size();
    }
}
