/*
 * Binds tournament match rows: the date, the "A vs B" pairing, the result, the overs and the toss
 * winner. For a resulted match the row reads "Won by ..." and the winning team's name is coloured
 * green within the pairing. Other results are shown as given, with plain pairing text. An overs
 * value of "-1" becomes a clickable "T" reported through the child click listener.
 */
package com.norvirex.norvirex.insights.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LastMatch;

import java.util.List;

import kotlin.text.StringsKt;

import utils.AppUtils;

public final class TournamentLastMatchesAdapter extends BaseQuickAdapter<LastMatch, BaseViewHolder> {
    public final List<LastMatch> matches;

    public TournamentLastMatchesAdapter(int layoutResId, List<? extends LastMatch> lastMatches) {
        super(layoutResId, (List<LastMatch>) lastMatches);
        this.matches = (List<LastMatch>) lastMatches;
    }

    @Override
    public void convert(BaseViewHolder holder, LastMatch item) {
        // Converts the yyyy-MM-dd'T'HH:mm:ss timestamp into day/month/two-digit-year text.
        holder.setText(R.id.tvDate, AppUtils.formatDate(item.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yy"));
        com.norvirex.android.view.TextView tvMatch = holder.getView(R.id.tvMatch);
        String team = item.getTeamAName() + " vs " + item.getTeamBName();

        // StringsKt.equals with ignoreCase true matches "Resulted" in any letter case and returns
        // false for a null result instead of throwing.
        if (StringsKt.equals(item.getMatchResult(), "Resulted", true)) {
            holder.setText(R.id.tvResult, "Won by " + item.getWinBy());
            SpannableString ss = new SpannableString(team);
            ForegroundColorSpan fcsGreen = new ForegroundColorSpan(Color.parseColor("#14b393"));
            // The span starts at the first place the winner's name occurs, so if team A's name
            // contains team B's the wrong text may be coloured; a name that is not found is left
            // uncoloured.
            String winner = item.getWinningTeamName();
            // For example, for "Lions vs Tigers" with winner "Tigers", indexOf gives 9 and the
            // span covers characters 9 to 15.
            int start = winner == null ? -1 : team.indexOf(winner);
            if (start >= 0) {
                ss.setSpan(fcsGreen, start, start + winner.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvMatch.setText(ss);
        } else {
            holder.setText(R.id.tvResult, item.getMatchResult());
            tvMatch.setText(team);
        }

        final com.norvirex.android.view.TextView tvOvers = holder.getView(R.id.tvOvers);
        // "-1" overs shows "T", underlined and clickable; any other value clears the underline
        // and the child click so a recycled row loses them.
        if (StringsKt.equals(item.getOvers(), "-1", true)) {
            holder.setText(R.id.tvOvers, "T");
            holder.addOnClickListener(R.id.tvOvers);
            tvOvers.setPaintFlags(tvOvers.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            tvOvers.setPaintFlags(tvOvers.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.getChildClickViewIds().remove(R.id.tvOvers);
            tvOvers.setOnClickListener(null);
            tvOvers.setClickable(false);
            holder.setText(R.id.tvOvers, item.getOvers() + "");
        }

        holder.setText(R.id.tvTossWonBy, item.getTossWonTeamName());
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, held in matches, instead of
        // BaseQuickAdapter's own count.
        return matches.size();
    }
}
