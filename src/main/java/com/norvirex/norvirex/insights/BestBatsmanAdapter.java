/*
 * Binds TopBatsman entries to player cards that list a full line of figures in tvPlayerData,
 * batting or bowling according to showStrikeRate. The card is restyled, the name gets a pro badge
 * only for pro players, and the photo falls back to a default image when no URL is set. The
 * figures line is rebuilt from segments, each ending in a " | " separator and passed with a gray
 * color to Utils.getSpanTextSingle, and it closes with a plain strike rate or economy value.
 */
package com.norvirex.norvirex.insights;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TopBatsman;

import java.util.List;

public class BestBatsmanAdapter extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {

    public List<TopBatsman> batsmen;
    public Context context;
    public boolean showStrikeRate;

    public BestBatsmanAdapter(Context context, int layoutResId, List<TopBatsman> data, boolean showStrikeRate) {
        super(layoutResId, data);
        this.batsmen = data;
        this.context = context;
        this.showStrikeRate = showStrikeRate;
    }

    /**
     * Counts only the data list, not any extra rows the base adapter could add.
     */
    @Override
    public int getItemCount() {
        return batsmen.size();
    }

    @Override
    public void convert(BaseViewHolder helper, TopBatsman item) {

        CardView cardView = helper.getView(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));
        cardView.setRadius(0);

        helper.setGone(com.norvirex.zimbabwecricket.R.id.viewDivider, true);
        helper.setText(com.norvirex.zimbabwecricket.R.id.tvPlayerName, item.getPlayerName());
        TextView tvPlayerName = helper.getView(com.norvirex.zimbabwecricket.R.id.tvPlayerName);
        // Passing 0 as a compound drawable id clears it, so a recycled row from a pro player loses
        // the badge when bound to a non-pro one.
        tvPlayerName.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getIsPlayerPro() == 1 ? R.drawable.pro_badge_green_without_shadow : 0, 0);
        ImageView imageView = helper.getView(R.id.ivPlayer);
        if (item.getProfilePhoto() == null) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            Utils.setImageFromUrl(mContext, item.getProfilePhoto(), imageView, true, true, -1, false, null, "s", "user_profile/");
        }

        android.widget.TextView tvPlayerData = (TextView) helper.getView(R.id.tvPlayerData);
        if (showStrikeRate) {
            // setText starts the line afresh before the appends, so text from a recycled row never
            // carries over. A not-out innings, isOut 0, marks the runs with an asterisk: 45 runs
            // not out gives "R: 45* | ".
            tvPlayerData.setText(Utils.getSpanTextSingle(mContext, "R: " + item.getTotalRuns() + (item.getIsOut() == 0 ? "*" : "") + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1.0f));
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "B: " + item.getBalls() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1.0f));
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "0s: " + item.get_0s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1.0f));
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "4s: " + item.get4s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1.0f));
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "6s: " + item.get6s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1.0f));
            // The last figure is appended as plain text with no trailing separator.
            tvPlayerData.append("SR: " + item.getSR());
        } else {
            // Bowling figures run Ov, M, R, W, 0s, 4s and 6s before the economy, with no not-out
            // marker on the runs.
            tvPlayerData.setText(Utils.getSpanTextSingle(mContext, "Ov: " + item.getOvers() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1.0f));
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "M: " + item.getMaidens() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1.0f));
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "R: " + item.getTotalRuns() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1.0f));
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "W: " + item.getWickets() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1.0f));
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "0s: " + item.get_0s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1.0f));
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "4s: " + item.get4s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1.0f));
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "6s: " + item.get6s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1.0f));
            tvPlayerData.append("Eco: " + item.getEconomyRate());
        }
    }
}
