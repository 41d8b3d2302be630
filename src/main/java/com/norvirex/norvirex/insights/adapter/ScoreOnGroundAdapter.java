/*
 * Shows match scores in two row styles, chosen by each item's type. List rows give a score, an
 * overs label and a teams line with one team highlighted. Grid rows hold a nested two-column
 * RecyclerView of title and value pairs. onCreateDefViewHolder fits the grid layout manager once
 * per new holder, and convert only swaps in a fresh InsightsAdapter, so the two steps must stay in
 * line. getOversText and getOrdinalSuffix build the overs label from the innings fields.
 */
package com.norvirex.norvirex.insights.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ScoreOnGroundData;
import com.norvirex.norvirex.model.TitleValueModel;


import java.util.List;

import utils.AppUtils;

public final class ScoreOnGroundAdapter extends BaseMultiItemQuickAdapter<ScoreOnGroundData, BaseViewHolder> {
    /**
     * Holds the same list reference that the constructor passes to the base adapter.
     */
    public final List<ScoreOnGroundData> scoreItems;

    public ScoreOnGroundAdapter(List<ScoreOnGroundData> scoreOnGroundData) {
        super(scoreOnGroundData);
        scoreItems = scoreOnGroundData;
        // Each item's type must be TYPE_LIST or TYPE_GRID for the base adapter to pick a layout;
        // convert sets tvTitle for both types before it branches.
        addItemType(ScoreOnGroundData.TYPE_LIST, R.layout.raw_score_on_ground);
        addItemType(ScoreOnGroundData.TYPE_GRID, R.layout.raw_score_on_ground_grid);
    }

    @Override
    public void convert(BaseViewHolder holder, ScoreOnGroundData item) {
        holder.setText(R.id.tvTitle, String.valueOf(item.getTitle()));
        // Example for a list row: totalRun 150, totalWicket 4 and overPlayed 20 give "150/4",
        // while overPlayed 0 gives just "150".
        if (holder.getItemViewType() == ScoreOnGroundData.TYPE_LIST) {
            // Wickets are only shown once overs have been played
            holder.setText(R.id.tvScore, item.getTotalRun() + "" + ("0".equalsIgnoreCase(String.valueOf(item.getOverPlayed())) ? "" : "/" + item.getTotalWicket()));
            holder.setText(R.id.tvOvers, getOversText(item));
            String highlitedTeamName = "";
            // Intrinsics.areEqual is a null-safe equals; when the highlight id matches neither
            // team, the empty string is passed on as the name to highlight.
            if (Intrinsics.areEqual(item.getHighlightTeamId(), item.getTeamAId())) {
                highlitedTeamName = item.getTeamAName();
            } else if (Intrinsics.areEqual(item.getHighlightTeamId(), item.getTeamBId())) {
                highlitedTeamName = item.getTeamBName();
            }
            holder.setText(R.id.tvTeamName, AppUtils.getHighlightedText(mContext, item.getTeamAName() + " vs " + item.getTeamBName(), highlitedTeamName));
            // Taps on the score-card view go to the adapter's item-child click listener, not to
            // the row click.
            holder.addOnClickListener(R.id.tvMatchScoreCard);
        } else if (holder.getItemViewType() == ScoreOnGroundData.TYPE_GRID) {
            RecyclerView rvAverage = (RecyclerView) holder.getView(R.id.rvAverageScore);
            // The null check lets a grid row bind without failing even if the view is absent,
            // although onCreateDefViewHolder already demands the view for TYPE_GRID.
            if (rvAverage != null) {
                List<TitleValueModel> data = item.getData();
                // A null data list throws NullPointerException here rather than showing an empty
                // grid.
                Intrinsics.checkNotNull(data);
                // A new InsightsAdapter is made on every bind, so the nested grid always shows
                // this item's pairs.
                InsightsAdapter infoAdapter = new InsightsAdapter(mContext, R.layout.raw_team_grid, data);
                infoAdapter.showDividers = true;
                rvAverage.setAdapter(infoAdapter);
            }
        }
    }

    /**
     * Returns the whole ordinal, not only the suffix, and only for 1 to 4: 3 gives "3rd", while
     * null, 0 or 5 give "".
     */
    public final String getOrdinalSuffix(Integer n) {
        if (n == null) {
            return "";
        }
        switch (n) {
            case 1:
                return "1st";
            case 2:
                return "2nd";
            case 3:
                return "3rd";
            case 4:
                return "4th";
            default:
                return "";
        }
    }

    public final String getOversText(ScoreOnGroundData item) {
        // The check compares the text form, so only a value that prints as "0" counts as no overs;
        // a null overPlayed prints as "null" and carries on.
        if ("0".equalsIgnoreCase(String.valueOf(item.getOverPlayed()))) return "";

        Integer matchInning = item.getMatchInning();
        // Example: matchInning 2 with scoreInning 2 gives "(Test -2nd Inning)"; any other
        // matchInning, with overPlayed 18.4, gives "(18.4 Ov )".
        if (matchInning != null && matchInning == 2) {
            return "(Test -" + getOrdinalSuffix(item.getScoreInning()) + " Inning)";
        }
        return "(" + item.getOverPlayed() + " Ov )";
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        if (viewType == ScoreOnGroundData.TYPE_GRID) {
            RecyclerView rvAverageScore = (RecyclerView) viewHolder.getView(R.id.rvAverageScore);
            Intrinsics.checkNotNull(rvAverageScore);
            rvAverageScore.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        return viewHolder;
    }
}
