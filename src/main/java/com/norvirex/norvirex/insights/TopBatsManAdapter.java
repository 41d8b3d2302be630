/*
 * Binds a top-batsman row into a card with its background colour, an optional divider, the name, a
 * photo and a stats line of matches, runs, fours, sixes and strike rate. The photo, name and
 * wagon-wheel views are registered as child click targets, so taps on them reach the adapter's
 * item-child click listener.
 */
package com.norvirex.norvirex.insights;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TopBatsman;

import java.util.List;

public class TopBatsManAdapter extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {
    /**
     * Holds a colour resource id, not a colour value; convert resolves it with ContextCompat on
     * each bind, so a change shows once the rows are rebound.
     */
    public int cardBgColor= R.color.dark_gray;
    /**
     * When true, convert shows viewDivider in every row.
     */
    public boolean hasDivider=false;
    public List<TopBatsman> batsmanList;

    public TopBatsManAdapter(Context context, int layoutResId, List<TopBatsman> batsmanList) {
        super(layoutResId, batsmanList);
        this.batsmanList = batsmanList;
    }

    public void clear() {
        // Size is read before clearing so that the removal notice covers every removed row.
        int size = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, size);
    }
    @Override
    public int getItemCount() {
        return batsmanList.size();
    }

    @Override
    public void convert(BaseViewHolder holder, TopBatsman topBatsman) {
        CardView cardView=(CardView)holder.getView(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext,cardBgColor));
        // Radius is forced to 0 on every bind, giving square card corners whatever the layout
        // sets.
        cardView.setRadius(0);

        holder.setGone(com.norvirex.zimbabwecricket.R.id.viewDivider,hasDivider);
        holder.setText(com.norvirex.zimbabwecricket.R.id.tvPlayerName,topBatsman.getPlayerName());
        ImageView ivPlayer=(ImageView)holder.getView(R.id.ivPlayer);

        if(topBatsman.getProfilePhoto()== null){
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        }else {
            Utils.setImageFromUrl(mContext,topBatsman.getProfilePhoto(),ivPlayer,true,true,-1,false,null,"s","user_profile/");
        }


        holder.setGone(R.id.ivTopPlayerWagonWheel,true);
        holder.setGone(R.id.tvTopPlayerWagonWheel,true);

        holder.addOnClickListener(R.id.ivPlayer);
        holder.addOnClickListener(com.norvirex.zimbabwecricket.R.id.tvPlayerName);
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel);
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel);

        com.norvirex.android.view.TextView tvPlayerData=(com.norvirex.android.view.TextView)holder.getView(R.id.tvPlayerData);
        // setText starts the line afresh and the rest is appended, giving for example M: 12 | R:
        // 480 | 4s: 40 | 6s: 15 | SR: 135.2.
        tvPlayerData.setText(Utils.getSpanTextSingle(mContext,"M: "+topBatsman.getTotalMatch()+" | ","|",ContextCompat.getColor(mContext,R.color.gray_text),1f));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext,"R: "+topBatsman.getTotalRuns()+" | ","|",ContextCompat.getColor(mContext,R.color.gray_text),1f));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext,"4s: "+topBatsman.get4s()+" | ","|",ContextCompat.getColor(mContext,R.color.gray_text),1f));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext,"6s: "+topBatsman.get6s()+" | ","|",ContextCompat.getColor(mContext,R.color.gray_text),1f));
        tvPlayerData.append("SR: "+topBatsman.getSR());
    }
}
