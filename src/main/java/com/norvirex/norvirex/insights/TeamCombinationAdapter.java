/*
 * Lists the players of a team combination, each with a name, a photo or default image, and a role
 * icon that setSkillIcon picks from the skill text. A bold typeface is loaded from assets once,
 * when the adapter is built.
 */
package com.norvirex.norvirex.insights;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamPlayerCombination;

import java.util.List;

public class TeamCombinationAdapter extends BaseQuickAdapter<TeamPlayerCombination, BaseViewHolder> {
    public List<TeamPlayerCombination> combinationList;

    public Typeface typeface;

    public TeamCombinationAdapter(Context context, int layoutResId, List<TeamPlayerCombination> combinationList) {
        super(layoutResId, combinationList);
        this.combinationList = combinationList;
        // The font asset path comes from a string resource; createFromAsset throws if that asset
        // cannot be read, so construction fails in that case.
        this.typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_roboto_slab_bold));
    }

    @Override
    public int getItemCount() {
        return combinationList.size();
    }

    @Override
    public void convert(BaseViewHolder holder, TeamPlayerCombination teamPlayerCombination) {
        holder.setText(com.norvirex.zimbabwecricket.R.id.tvName,teamPlayerCombination.getName());
        ImageView ivPlayer=(ImageView)holder.getView(R.id.ivPlayer);

        if(teamPlayerCombination.getProfilePhoto()== null){
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        }else {
            Utils.setImageFromUrl(mContext,teamPlayerCombination.getProfilePhoto(),ivPlayer,true,true,-1,false,null,"m","user_profile/");
        }
        setSkillIcon(holder,teamPlayerCombination.getPlayerSkill());
    }

    /**
     * Picks the role icon by substring tests in a fixed order, so the first match wins. "ALL"
     * anywhere gives the all-rounder icon. "BAT" with "WK" gives the batsman icon, and "BOWL" with
     * "WK" gives the bowler icon, both before a lone "WK" counts as keeper. For example, "WK-BAT"
     * maps to the batsman icon and "WK" alone to the keeper icon. playerSkill must not be null,
     * since contains is called on it.
     */
    public final void setSkillIcon(BaseViewHolder holder, String playerSkill) {
       if(playerSkill.contains("ALL")){
            holder.setImageResource(com.norvirex.zimbabwecricket.R.id.ivIcon,R.drawable.ic_squad_allrounder);
        }else if(playerSkill.contains("BAT") && playerSkill.contains("WK")){
        holder.setImageResource(com.norvirex.zimbabwecricket.R.id.ivIcon,R.drawable.ic_squad_batsman);
        }
        else if(playerSkill.contains("BOWL") && playerSkill.contains("WK")){
            holder.setImageResource(com.norvirex.zimbabwecricket.R.id.ivIcon,R.drawable.ic_squad_bowler);
        }


        else if(playerSkill.contains("WK")){
            holder.setImageResource(com.norvirex.zimbabwecricket.R.id.ivIcon,R.drawable.ic_squad_wkeeper);
        }
        else if(playerSkill.contains("BAT")){
            holder.setImageResource(com.norvirex.zimbabwecricket.R.id.ivIcon,R.drawable.ic_squad_batsman);
        }else if(playerSkill.contains("BOWL")){
            holder.setImageResource(com.norvirex.zimbabwecricket.R.id.ivIcon,R.drawable.ic_squad_bowler);
        }else {
           // No known tag sets resource 0, which clears the icon instead of leaving a recycled
           // row's icon in place.
           holder.setImageResource(com.norvirex.zimbabwecricket.R.id.ivIcon, 0);

       }

    }
}
