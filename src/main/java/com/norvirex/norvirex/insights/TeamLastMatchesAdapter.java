/*
 * Binds one row per recent match of the team given by teamId: opponent, serial number, short date,
 * result line and an overs cell. The result reads "Won by" or "Lost by" only for a "Resulted"
 * match, decided by comparing teamId with the winning team's id. An overs value of "-1" turns the
 * overs cell into an underlined, clickable "T".
 */
package com.norvirex.norvirex.insights;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamLastMatches;

import java.util.List;

public class TeamLastMatchesAdapter extends BaseQuickAdapter<TeamLastMatches, BaseViewHolder> {
    /**
     * Set true when a header row sits at position 0, so serial numbers still start at 1.
     */
    public boolean hasHeaderView=false;
    public List<TeamLastMatches> lastMatchesList;
    public String teamId;

    public TeamLastMatchesAdapter(String teamId,int layoutResId, List<TeamLastMatches> lastMatchesList) {
        super(layoutResId, lastMatchesList);
        this.lastMatchesList = lastMatchesList;
        this.teamId=teamId;
    }

    public void clear() {
        int size = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public void convert(BaseViewHolder holder, TeamLastMatches item) {
        holder.setText(R.id.tvMatch,item.getOppositeTeamName().trim());
        // With a header, the first data row is at position 1 and shows 1; without one, it is at 0
        // and shows 0+1 = 1.
        holder.setText(R.id.tvSrNo, (hasHeaderView) ?(holder.getAdapterPosition())+"":(holder.getAdapterPosition()+1)+"");
        holder.setText(com.norvirex.zimbabwecricket.R.id.tvDate,Utils.changeDateformate(item.getMatchDateTime(),"yyyy-MM-dd'T'HH:mm:ss","dd/MM/yy"));

        holder.setGone(com.norvirex.zimbabwecricket.R.id.tvScore,false);
        holder.setGone(R.id.tvEconomy,false);
        holder.setGone(com.norvirex.zimbabwecricket.R.id.tvOutType,true);

        // An empty result, or any status other than "Resulted" (case ignored), is shown as the raw
        // text.
        if(Utils.isEmptyString(item.getMatchResult()) || !item.getMatchResult().equalsIgnoreCase("Resulted"))
        {
            holder.setText(com.norvirex.zimbabwecricket.R.id.tvOutType,item.getMatchResult());
        }else {
            // teamId must be non-null here; a winner id equal to it, case ignored, gives "Won by "
            // plus the margin, and any other id gives "Lost by ".
            String result=(teamId.equalsIgnoreCase(item.getWonTeamId()))? "Won by " :"Lost by ";
            holder.setText(com.norvirex.zimbabwecricket.R.id.tvOutType,result+item.getWinBy());
        }



        TextView tvOvers=(com.norvirex.android.view.TextView)holder.getView(com.norvirex.zimbabwecricket.R.id.tvOvers);
        if (item.getOvers().equalsIgnoreCase("-1")){
            holder.setText(com.norvirex.zimbabwecricket.R.id.tvOvers,"T");
            holder.addOnClickListener(com.norvirex.zimbabwecricket.R.id.tvOvers);
            tvOvers.setPaintFlags(tvOvers.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);
        }else {
            // Clears the underline flag and the child click so a recycled row does not keep them.
            tvOvers.setPaintFlags(tvOvers.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.getChildClickViewIds().remove(com.norvirex.zimbabwecricket.R.id.tvOvers);
            tvOvers.setOnClickListener(null);
            tvOvers.setClickable(false);
            holder.setText(com.norvirex.zimbabwecricket.R.id.tvOvers, item.getOvers()+"");
        }
    }
}
