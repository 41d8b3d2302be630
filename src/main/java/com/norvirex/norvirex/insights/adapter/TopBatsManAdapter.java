/*
 * Binds one card per top batsman: a flat card in the colour held by cardColor, the name, a stats
 * line of matches, runs, fours, sixes and strike rate, a profile image and the wagon wheel views.
 * The caller may change cardColor and hideDivider before rows bind, since convert reads them for
 * every row. Taps on the photo, name and wagon wheel views are registered as child clicks, so the
 * host handles them through the adapter's child click listener.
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
import com.norvirex.norvirex.model.TopBatsman;

import java.util.List;

import utils.AppUtils;

public class TopBatsManAdapter extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {
    public List<TopBatsman> batsmen;
    /**
     * A colour resource id, not a colour value; convert resolves it with ContextCompat.getColor.
     */
    public int cardColor = R.color.dark_gray;
    public boolean hideDivider = false;
    /**
     * Creates the adapter with its initial data.
     *
     * @param batsmen          The batsmen to show.
     * @param layoutResId      The layout resource id of each item.
     */
    public TopBatsManAdapter(Context context, int layoutResId, List<TopBatsman> batsmen) {
        super(layoutResId, batsmen);
        this.batsmen = batsmen;
    }

    public void clearItems() {
        int size = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public void convert(BaseViewHolder holder, TopBatsman item) {
        CardView card = (CardView) holder.getView(R.id.card_view);
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, cardColor));
        card.setRadius(0);

        holder.setGone(R.id.viewDivider, hideDivider);

        holder.setText(R.id.tvPlayerName, item.getPlayerName());

        // setText returns the holder, so the first segment replaces any text left by a recycled
        // row and the later segments append to it. Each "label: value | " piece goes through
        // AppUtils.getColoredSpan with "|" and the gray_text colour, and the closing SR piece has
        // no separator. For example, 12 matches and 340 runs start the line "M: 12 | R: 340 | ".
        TextView tvPlayerData = holder.setText(R.id.tvPlayerData, AppUtils.getColoredSpan(mContext, "M: " + item.getTotalMatch() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1)).getView(R.id.tvPlayerData);
        tvPlayerData.append(AppUtils.getColoredSpan(mContext, "R: " + item.getTotalRuns() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
        tvPlayerData.append(AppUtils.getColoredSpan(mContext, "4s: " + item.get4s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
        tvPlayerData.append(AppUtils.getColoredSpan(mContext, "6s: " + item.get6s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
        tvPlayerData.append("SR: " + item.getSR());

        ImageView ivProfile = (ImageView) holder.getView(R.id.ivPlayer);
        // Only a null photo falls back to the bundled default_player image; any other value, even
        // an empty one, goes to AppUtils.loadImage.
        if (item.getProfilePhoto() == null) {
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            AppUtils.loadImage(mContext, item.getProfilePhoto(), ivProfile, true, true, -1, false, null, "s", "user_profile/");
        }

        // setGone with true shows the wagon wheel views; a tap on either opens the player's wagon wheel.
        holder.setGone(R.id.ivTopPlayerWagonWheel, true);
        holder.setGone(R.id.tvTopPlayerWagonWheel, true);
        holder.addOnClickListener(R.id.ivPlayer);
        holder.addOnClickListener(R.id.tvPlayerName);
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel);
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel);
    }

    @Override
    public int getItemCount() {
        // Counts the batsmen list given to the constructor instead of using BaseQuickAdapter's own
        // count, which the library also uses to add header, footer and load-more rows.
        return batsmen.size();
    }
}
