/*
 * Binds each player-of-the-match record into a list row: photo, name, a team-versus-opponent line,
 * a reformatted match date with the ground name, and optional batting and bowling blocks. convert
 * fills the fixed fields first. Then, for each of the two stat lists, it either calls
 * setBattingStats or setBowlingStats, which show their views and write one line per entry, or it
 * hides the matching views. Both stat methods rebuild their text from empty, so a reused row never
 * keeps a previous entry's lines.
 */
package com.norvirex.norvirex.insights;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerOfTheMatch;
import com.norvirex.norvirex.model.TeamBatting;
import com.norvirex.norvirex.model.TeamBowling;

import java.util.List;

public class PlayerOfTheMatchAdapter extends BaseQuickAdapter<PlayerOfTheMatch, BaseViewHolder> {

    /**
     * Same list reference handed to the base adapter; getItemCount reads its size, so it must not
     * be null.
     */
    public List<PlayerOfTheMatch> playerOfTheMatchList;

    public PlayerOfTheMatchAdapter(Context context, int layoutResId, List<PlayerOfTheMatch> playerOfTheMatchList) {
        super(layoutResId, playerOfTheMatchList);
        this.playerOfTheMatchList = playerOfTheMatchList;
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the stored list rather than from the base adapter's own
        // count.
        return playerOfTheMatchList.size();
    }

    @Override
    public void convert(BaseViewHolder holder, PlayerOfTheMatch playerOfTheMatch) {
        ImageView ivPlayer=(ImageView)holder.getView(R.id.ivPlayer);
        // Only a null photo falls back to the bundled default drawable; any non-null value, even
        // an empty string, goes to the URL loader.
        if(playerOfTheMatch.getProfilePhoto()== null){
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        }else {
            Utils.setImageFromUrl(mContext,playerOfTheMatch.getProfilePhoto(),ivPlayer,true,true,-1,false,null,"m","user_profile/");
        }
        holder.setText(com.norvirex.zimbabwecricket.R.id.tvPlayerName,playerOfTheMatch.getPlayerName());

        com.norvirex.android.view.TextView tvTeam=(com.norvirex.android.view.TextView)holder.getView(R.id.tvTeam);
        // Builds "TeamA VS TeamB" and passes the team name with the win_team colour to the span
        // helper for styling.
        tvTeam.setText(Utils.getSpanTextSingle(mContext,playerOfTheMatch.getTeamName()+" VS "+playerOfTheMatch.getOppositeTeamName(),playerOfTheMatch.getTeamName(),ContextCompat.getColor(mContext,R.color.win_team),1f));

        com.norvirex.android.view.TextView tvDateGround=(com.norvirex.android.view.TextView)holder.getView(R.id.tvDateGround);
        // The match time is read with the pattern yyyy-MM-dd'T'HH:mm:ss and rewritten as
        // dd/MM/yyyy before " | " and the ground name are joined on.
        tvDateGround.setText(Utils.getSpanTextSingle(mContext,Utils.changeDateformate(playerOfTheMatch.getMatchDateTime(),"yyyy-MM-dd'T'HH:mm:ss","dd/MM/yyyy")+" | "+playerOfTheMatch.getGroundName()
                ,"|",ContextCompat.getColor(mContext,R.color.gray_text),1f));


        // The batting block is shown only for a non-null, non-empty list; otherwise its title,
        // text and underline are hidden.
        if(playerOfTheMatch.getBatting() !=null && playerOfTheMatch.getBatting().size()>0){

            setBattingStats(holder,playerOfTheMatch.getBatting());
        }else {
            holder.setGone(R.id.tvBatting,false);
            holder.setGone(R.id.tvBattingStates,false);
            holder.setGone(R.id.viewUnderLine,false);
        }


        // Same rule for bowling: a null or empty list hides its title, its text and viewUnderLine.
        if(playerOfTheMatch.getBowling() !=null && playerOfTheMatch.getBowling().size()>0){

            setBowlingStats(holder,playerOfTheMatch.getBowling());
        }else {
            holder.setGone(R.id.tvBowling,false);
            holder.setGone(R.id.tvBowlingStates,false);

            holder.setGone(R.id.viewUnderLine,false);
        }
    }

    /**
     * Shows the batting views and writes one line per innings in the form runs(balls) | 4s(4s) |
     * 6s(6s) | SR SR; runs 45, balls 30, fours 5, sixes 2 and SR 150.0 give 45(30) | 5(4s) | 2(6s)
     * | 150.0 SR.
     */
    public final void setBattingStats(BaseViewHolder holder,List<TeamBatting> biggestWin) {
        holder.setGone(R.id.tvBatting,true);
        holder.setGone(R.id.tvBattingStates,true);
        holder.setGone(R.id.viewUnderLine,true);
        // Text is cleared first and then appended to, so a recycled row shows only this entry's
        // innings.
        com.norvirex.android.view.TextView tvBigWin=(com.norvirex.android.view.TextView)holder.getView(R.id.tvBattingStates);
        tvBigWin.setText("");

        for (int i=0; i<biggestWin.size();i++){
            // The newline goes before every entry but the first, so no trailing blank line is
            // left.
            if(i>0)
            tvBigWin.append("\n");

            tvBigWin.append(Utils.getSpanTextSingle(mContext
                    ,biggestWin.get(i).getRuns()+"("+biggestWin.get(i).getBallFaced()+") | ","|",ContextCompat.getColor(mContext,R.color.gray_text),1f));

            tvBigWin.append(Utils.getSpanTextSingle(mContext
                    ,biggestWin.get(i).get4s()+"(4s) | ","|",ContextCompat.getColor(mContext,R.color.gray_text),1f));

            tvBigWin.append(Utils.getSpanTextSingle(mContext
                    ,biggestWin.get(i).get6s()+"(6s) | ","|",ContextCompat.getColor(mContext,R.color.gray_text),1f));

            tvBigWin.append(biggestWin.get(i).getSR()+" SR");

        }

    }

    /**
     * Mirror of setBattingStats for bowling, one line per spell as overs Ov | maidens M | runs R |
     * wicketsW | economy E; for example 4 Ov | 0 M | 28 R | 2W | 7.0 E, with no space before W.
     */
    public final void setBowlingStats(BaseViewHolder holder,List<TeamBowling> biggestLoss) {
        holder.setGone(R.id.tvBowling,true);
        holder.setGone(R.id.tvBowlingStates,true);
        // Like the batting block, this view is cleared first and then appended to.
        com.norvirex.android.view.TextView tvBigLoss=(com.norvirex.android.view.TextView)holder.getView(R.id.tvBowlingStates);
        tvBigLoss.setText("");

        for (int i=0; i<biggestLoss.size();i++){
            if(i>0)
                tvBigLoss.append("\n");
            tvBigLoss.append(Utils.getSpanTextSingle(mContext
                    ,biggestLoss.get(i).getOvers()+" Ov | ","|",ContextCompat.getColor(mContext,R.color.gray_text),1f));

            tvBigLoss.append(Utils.getSpanTextSingle(mContext
                    ,biggestLoss.get(i).getMaidens()+" M | ","|",ContextCompat.getColor(mContext,R.color.gray_text),1f));

            tvBigLoss.append(Utils.getSpanTextSingle(mContext
                    ,biggestLoss.get(i).getRuns()+" R | ","|",ContextCompat.getColor(mContext,R.color.gray_text),1f));

            tvBigLoss.append(Utils.getSpanTextSingle(mContext
                    ,biggestLoss.get(i).getWickets()+"W | ","|",ContextCompat.getColor(mContext,R.color.gray_text),1f));

            tvBigLoss.append(biggestLoss.get(i).getEconomy()+" E");

        }

    }
}
