/*
 * Renders a sectioned match schedule. Header rows show a round name, and item rows show the match
 * start time reformatted for display and a "team vs team" line. When either team is flagged as
 * home, that team is listed first and a home icon is placed at the start of the line; otherwise
 * the icon is cleared and team A comes first.
 */
package com.norvirex.norvirex.tournament;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchItemSection;
import com.norvirex.norvirex.model.MultipleMatchItem;

import java.util.List;

import utils.AppUtils;

public class ShareMatchScheduleAdapterKt extends BaseSectionQuickAdapter<MatchItemSection, BaseViewHolder> {
    public ShareMatchScheduleAdapterKt(int layoutResId, int sectionHeadResId, List<? extends MatchItemSection> data) {
        // The cast changes only the static element type; the same list object is handed to the
        // base adapter.
        super(layoutResId, sectionHeadResId, (List<MatchItemSection>) data);
    }

    @Override
    public void convertHead(BaseViewHolder helper, MatchItemSection item) {
        if (helper != null) {
            helper.setText(R.id.tvRoundName, item != null ? item.header : null);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, MatchItemSection matchItemSection) {
        MultipleMatchItem mMatch = matchItemSection.t;
        // The ISO-style stored time becomes day, short month name, two-digit year and 12-hour
        // clock with AM/PM.
        String matchDate = AppUtils.formatDate(mMatch.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm a");
        holder.setText(R.id.tvDate, matchDate);
        TextView tvTeamName = (TextView) holder.getView(R.id.tvTeamName);
        if (mMatch.getIsHomeTeamA() == 1 || mMatch.getIsHomeTeamB() == 1) {
            tvTeamName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_home_icon_filled, 0, 0, 0);

            // Team A is checked first, so when both home flags are 1 the line reads A vs B.
            if (mMatch.getIsHomeTeamA() == 1) {
                holder.setText(R.id.tvTeamName, mMatch.getTeamA() + " vs " + mMatch.getTeamB());
            } else {
                holder.setText(R.id.tvTeamName, mMatch.getTeamB() + " vs " + mMatch.getTeamA());
            }
        } else {
            // Row views are recycled, so the icon must be cleared here; otherwise a row reused
            // from a home match would keep the home icon.
            tvTeamName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            holder.setText(R.id.tvTeamName, mMatch.getTeamA() + " vs " + mMatch.getTeamB());
        }
    }
}
