/*
 * Binds a sectioned list of StandingSection items: convertHead fills the group header rows, and
 * convert fills the team rows from the Standing each item carries. Clicks on the header's edit
 * icon, on a team row's main header and on its net run rate go to the adapter's child click
 * listener. This adapter only draws the expanded or collapsed state it finds in each Standing.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Standing;
import com.norvirex.norvirex.model.StandingSection;
import com.norvirex.norvirex.tournament.StandingMatchInfoAdapter;

import java.util.List;

import utils.AppUtils;

/**
 * The points table: a header row per group, then one row per team with played, won, lost, tied,
 * no result, points and net run rate (bonus points added to the points when the tournament gives
 * them). A team row opens to the matches it played once they are loaded.
 */
public class StandingsAdapter extends BaseSectionQuickAdapter<StandingSection, BaseViewHolder> {
    public int tournamentId;
    public boolean isTournamentInning;
    public boolean isBonusPointEnabled;

    public StandingsAdapter(int layoutResId, int sectionHeadResId, List<StandingSection> data, int tournamentId,
                            boolean isTournamentInning, boolean isBonusPointEnabled) {
        super(layoutResId, sectionHeadResId, data);
        this.tournamentId = tournamentId;
        this.isTournamentInning = isTournamentInning;
        this.isBonusPointEnabled = isBonusPointEnabled;
    }

    @Override
    protected void convertHead(BaseViewHolder holder, StandingSection item) {
        holder.setText(R.id.tvGroupName, item.header);
        holder.addOnClickListener(R.id.ivEdit);
    }

    @Override
    public void convert(BaseViewHolder holder, StandingSection item) {
        // Team rows carry their Standing in the section's t field; header rows carry their text in
        // header instead.
        Standing standing = item.t;
        holder.setText(R.id.tvIndex, String.valueOf(standing.getIndex()));
        holder.setText(R.id.tvTeamName, standing.getTeamName());
        holder.setText(R.id.tvMatches, standing.getMatches());
        holder.setText(R.id.tvWon, standing.getWon());
        holder.setText(R.id.tvLost, standing.getLost());
        holder.setText(R.id.tvTie, standing.getTied());
        holder.setText(R.id.tvNoResult, standing.getNoResult());
        // Bonus points appear only when the tournament enables them and the value is not empty.
        // Points 6 with bonus 2 show as "6 (+2)"; otherwise only the points are shown.
        holder.setText(R.id.tvPoints, isBonusPointEnabled && !AppUtils.isEmptyString(standing.getBonusPoints())
                ? standing.getPoints() + " (+" + standing.getBonusPoints() + ")" : standing.getPoints());
        holder.setText(R.id.tvNetRR, standing.getNetRunRate());
        // Teams without a logo get the placeholder image, so a recycled row never keeps another
        // team's logo.
        if (AppUtils.isEmptyString(standing.getTeamLogo())) {
            holder.setImageResource(R.id.imgTeam, R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(mContext, standing.getTeamLogo(), (ImageView) holder.getView(R.id.imgTeam), true, false, -1, false, null, "s", "team_logo/");
        }
        holder.setImageResource(R.id.ivArrow, standing.isExpand() ? R.drawable.ic_up_arrow : R.drawable.ic_down_arrow);
        // setGone shows the view when the flag is true, so the detail panel is visible only while
        // the row is expanded.
        holder.setGone(R.id.layDetail, standing.isExpand());
        // The shimmer stands in while an expanded team's match list is still empty, that is,
        // before its matches have been loaded.
        holder.setGone(R.id.shimmerView, standing.isExpand() && standing.getStandingMatchInfos().isEmpty());
        RecyclerView rvMatchInfo = holder.getView(R.id.rvMatchInfo);
        // A new layout manager and adapter are set on each bind, so the nested list always shows
        // this row's matches even when the row view is recycled.
        rvMatchInfo.setLayoutManager(new LinearLayoutManager(mContext));
        rvMatchInfo.setAdapter(new StandingMatchInfoAdapter(R.layout.raw_leaderboard_match_info, standing.getStandingMatchInfos()));
        holder.addOnClickListener(R.id.layMainHeader);
        holder.addOnClickListener(R.id.tvNetRR);
    }
}
