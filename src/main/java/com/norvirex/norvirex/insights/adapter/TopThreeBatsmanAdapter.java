/*
 * Binds a top-three list in two modes chosen by battingMode. Batting rows show average, strike
 * rate, fours and sixes with the scoring region and batting hand; bowling rows show economy,
 * average and strike rate with the bowling style. Both modes show the photo, the name, a pro tag
 * when isPlayerPro() returns 1, and wagon wheel views, and bowling rows add types-of-wickets
 * views. The public context, batsmen and battingMode fields must be assigned before the list is
 * shown, since convert and getItemCount read them and the constructor sets none of them.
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

public class TopThreeBatsmanAdapter extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {
    public boolean battingMode;
    public List<TopBatsman> batsmen;
    public Context context;

    protected TopThreeBatsmanAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder holder, TopBatsman item) {
        CardView card = (CardView) holder.getView(R.id.card_view);
        // The card colour is resolved from the context field, while the rest of convert uses the
        // adapter's mContext.
        card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));
        card.setRadius(0);

        holder.setGone(R.id.viewDivider, true);

        holder.setText(R.id.tvPlayerName, item.getPlayerName());

        // setGone shows the view when its second argument is true, so only rows whose
        // isPlayerPro() is 1 show the tag.
        holder.setGone(R.id.tvProTag,item.isPlayerPro() == 1);
        ImageView ivProfile = (ImageView) holder.getView(R.id.ivPlayer);
        if (item.getProfilePhoto() == null) {
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            AppUtils.loadImage(mContext, item.getProfilePhoto(), ivProfile, true, true, -1, false, null, "s", "user_profile/");
        }
        holder.addOnClickListener(R.id.ivPlayer);
        TextView tvPlayerData=holder.getView(R.id.tvPlayerData);
        if(battingMode) {
            tvPlayerData.setText(AppUtils.getColoredSpan(mContext, "Avg: "+item.getAverage()+" | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append(AppUtils.getColoredSpan(mContext, "SR: "+item.getSR()+" | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append(AppUtils.getColoredSpan(mContext, "4s: "+item.get4s()+" | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append("6s: " + item.get6s());

            // The scoring region is formatted into the scoring_region string, and that same text
            // is then coloured yellow_text inside it. An empty region hides the line so a recycled
            // row does not keep an old one.
            if(AppUtils.isEmptyString(item.getScoringRegion())){
                holder.setGone(R.id.tvScoringRegion,false);
            }
            else {
                holder.setGone(R.id.tvScoringRegion, true);
                holder.setText(R.id.tvScoringRegion, AppUtils.highlightText(mContext.getString(R.string.scoring_region, item.getScoringRegion()), item.getScoringRegion(), ContextCompat.getColor(mContext, R.color.yellow_text), 1));
            }
            holder.setGone(R.id.tvTopPlayerWagonWheel, true);
            holder.setGone(R.id.ivTopPlayerWagonWheel, true);
            holder.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            holder.addOnClickListener(R.id.tvTopPlayerWagonWheel);

            // A batting hand such as "Right" is shown as "(Right)"; an empty one hides the view.
            if(!AppUtils.isEmptyString(item.getBattingHand())){
                holder.setGone(R.id.tvBattingHand,true);
                holder.setText(R.id.tvBattingHand,"("+item.getBattingHand()+")");
            }
            else {
                holder.setGone(R.id.tvBattingHand, false);
            }
        }
        else {
            // Bowling rows reuse the same stats view with a shorter line, for example "Eco: 6.5 |
            // Avg: 22.1 | SR: 20.4", with no separator after the last piece.
            tvPlayerData.setText(AppUtils.getColoredSpan(mContext, "Eco: "+item.getEconomyRate()+" | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append(AppUtils.getColoredSpan(mContext, "Avg: " + item.getAverage() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append("SR: " + item.getSR());

            if(!AppUtils.isEmptyString(item.getBowlingStyle())){
                holder.setGone(R.id.tvBowlingStyle,true);
                holder.setText(R.id.tvBowlingStyle,item.getBowlingStyle());
            }
            else{
                holder.setGone(R.id.tvBowlingStyle,false);
            }
            holder.setGone(R.id.tvTopPlayerWagonWheel, true);
            holder.setGone(R.id.ivTopPlayerWagonWheel, true);

            holder.setGone(R.id.ivTopPlayerTypesOfWickets, true);
            holder.setGone(R.id.tvTopPlayerTypesOfWickets, true);

            holder.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            holder.addOnClickListener(R.id.tvTopPlayerWagonWheel);
            holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets);
            holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the batsmen field, not BaseQuickAdapter's own data list.
        return batsmen.size();
    }
}
