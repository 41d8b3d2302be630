package com.norvirex.norvirex.insights.adapter;

import android.graphics.Paint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamLastMatches;

import java.util.List;

import utils.AppUtils;

/**
 * Lists one team's recent matches; each row shows the opponent, a serial number, the date, the
 * result from this team's side and the overs.
 */
public class TeamLastMatchesAdapter  extends BaseQuickAdapter<TeamLastMatches, BaseViewHolder> {
    public List<TeamLastMatches> matches;
    public String teamId;
    public boolean zeroBasedIndex = false;

    /**
     * Creates the adapter with its initial data.
     *
     * @param teamId           Id of the team whose matches are listed.
     * @param layoutResId      The layout resource id of each item.
     * @param data             The matches to show.
     */
    public TeamLastMatchesAdapter(String teamId, int layoutResId, List<TeamLastMatches> data) {
        super(layoutResId, data);
        this.matches = data;
        this.teamId = teamId;
    }

    /**
     * Empties the shared data list and reports the removal of its old size as one range.
     */
    public void clearItems() {
        int size = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamLastMatches item) {

        helper.setText(R.id.tvMatch, item.getOppositeTeamName().trim());
        // Serial number comes from the adapter position, so it counts from 1 unless zeroBasedIndex
        // is set; with it false, position 0 shows "1".
        helper.setText(R.id.tvSrNo, (zeroBasedIndex ? helper.getAdapterPosition() : helper.getAdapterPosition() +1)+"");
        helper.setText(R.id.tvDate, AppUtils.formatDate(item.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yy"));

        // Visibility is reset on every bind because recycled rows keep whatever state the previous
        // item left on them.
        helper.setGone(R.id.tvScore,false);
        helper.setGone(R.id.tvEconomy,false);
        helper.setGone(R.id.tvOutType,true);
        if (!AppUtils.isEmptyString(item.getMatchResult()) && item.getMatchResult().equalsIgnoreCase("Resulted")) {
            // Won or lost is judged by comparing this adapter's teamId with the winner id,
            // ignoring case; a null teamId throws here.
            if(teamId.equalsIgnoreCase(item.getWonTeamId())){
                helper.setText(R.id.tvOutType,"Won by "+item.getWinBy());
            }else{
                helper.setText(R.id.tvOutType,"Lost by "+item.getWinBy());
            }
        } else {
            helper.setText(R.id.tvOutType,item.getMatchResult());
        }

        final com.norvirex.android.view.TextView tvOvers = helper.getView(R.id.tvOvers);
        // Overs of "-1" are shown as "T", underlined and made clickable; the else branch clears
        // the underline and the child click so a recycled row does not keep them.
        if (item.getOvers().equalsIgnoreCase("-1")) {
            helper.setText(R.id.tvOvers, "T");
            helper.addOnClickListener(R.id.tvOvers);
            tvOvers.setPaintFlags(tvOvers.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            tvOvers.setPaintFlags(tvOvers.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            helper.getChildClickViewIds().remove(R.id.tvOvers);
            tvOvers.setOnClickListener(null);
            tvOvers.setClickable(false);
            helper.setText(R.id.tvOvers, item.getOvers() + "");
        }
    }
}
