/*
 * Binds a top-bowler row into a card with its background colour, an optional divider, the name, a
 * photo and a stats line of overs, maidens, runs, wickets and economy. The photo, name,
 * wagon-wheel and wicket-type views are registered as child click targets, and the four analysis
 * views are made visible on every bind.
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
import com.norvirex.norvirex.model.TopBowler;

import java.util.List;

public class TopBowlerAdapter extends BaseQuickAdapter<TopBowler, BaseViewHolder> {

    /**
     * Colour resource id resolved with ContextCompat at bind time; callers set it before the rows
     * are bound.
     */
    public int cardBgColor= R.color.dark_gray;
    /**
     * When true, every row shows viewDivider.
     */
    public boolean hasDivider=false;
    public List<TopBowler> bowlerList;
    public TopBowlerAdapter(Context context, int layoutResId, List<TopBowler> bowlerList) {
        super(layoutResId, bowlerList);
        this.bowlerList = bowlerList;
    }

    public void clear() {
        // Size is captured before the list is emptied, because afterwards it would be 0 and the
        // removal notice would cover no rows.
        int size = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, size);
    }
    @Override
    public int getItemCount() {
        return bowlerList.size();
    }

    @Override
    public void convert(BaseViewHolder holder, TopBowler topBowler) {
        CardView cardView=(CardView)holder.getView(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext,cardBgColor));
        // Radius 0 gives square corners on every bind.
        cardView.setRadius(0);

        holder.setGone(com.norvirex.zimbabwecricket.R.id.viewDivider,hasDivider);
        holder.setText(com.norvirex.zimbabwecricket.R.id.tvPlayerName,topBowler.getPlayerName());
        ImageView ivPlayer=(ImageView)holder.getView(R.id.ivPlayer);

        if(topBowler.getProfilePhoto()== null){
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        }else {
            Utils.setImageFromUrl(mContext,topBowler.getProfilePhoto(),ivPlayer,true,true,-1,false,null,"m","user_profile/");
        }


        // Child clicks on these views go to the adapter's item-child click listener, where the
        // clicked view id tells them apart.
        holder.addOnClickListener(R.id.ivPlayer);
        holder.addOnClickListener(com.norvirex.zimbabwecricket.R.id.tvPlayerName);
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel);
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel);
        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets);
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets);
        // setGone with true makes these four views visible in each row.
        holder.setGone(R.id.ivTopPlayerTypesOfWickets,true);
        holder.setGone(R.id.tvTopPlayerTypesOfWickets,true);
        holder.setGone(R.id.ivTopPlayerWagonWheel,true);
        holder.setGone(R.id.tvTopPlayerWagonWheel,true);

        com.norvirex.android.view.TextView tvPlayerData=(com.norvirex.android.view.TextView)holder.getView(R.id.tvPlayerData);
        // setText resets the line before the appends; 10 overs, 1 maiden, 42 runs and 3 wickets at
        // an economy of 4.2 give Ov: 10 | M: 1 | R: 42 | W: 3 | E: 4.2.
        tvPlayerData.setText(Utils.getSpanTextSingle(mContext,"Ov: "+topBowler.getOvers()+" | ","|",ContextCompat.getColor(mContext,R.color.gray_text),1f));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext,"M: "+topBowler.getMaidens()+" | ","|",ContextCompat.getColor(mContext,R.color.gray_text),1f));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext,"R: "+topBowler.getRuns()+" | ","|",ContextCompat.getColor(mContext,R.color.gray_text),1f));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext,"W: "+topBowler.getTotalWickets()+" | ","|",ContextCompat.getColor(mContext,R.color.gray_text),1f));
        tvPlayerData.append("E: "+topBowler.getEconomy());

    }
}
