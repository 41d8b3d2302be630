/*
 * Binds one past-match summary per row: both teams' logos, scores and overs, the result text
 * rendered from HTML, and the ground name. The winning team's score is tinted with the win_team
 * colour. Before that, resetTextColor restores each score view's original colour, so a recycled
 * row does not keep a highlight from an earlier match. That original colour is captured the first
 * time a view is bound and is stored as a view tag keyed by the view's own id.
 */
package com.norvirex.norvirex.insights.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.UpcomingMatchLast5MatchData;

import androidx.core.content.ContextCompat;

import java.util.List;

import utils.AppUtils;

public final class UpcomingMatchLast5MatchesAdapterKt extends BaseQuickAdapter<UpcomingMatchLast5MatchData, BaseViewHolder> {
    public UpcomingMatchLast5MatchesAdapterKt(int layoutId, List<UpcomingMatchLast5MatchData> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UpcomingMatchLast5MatchData upcomingMatchLast5MatchData) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(upcomingMatchLast5MatchData, "upcomingMatchLast5MatchData");

        CharSequence teamALogo = upcomingMatchLast5MatchData.getTeamALogo();
        // A null or empty logo skips the load entirely, and no placeholder is set in that case.
        if (teamALogo != null && teamALogo.length() != 0)
            AppUtils.loadImage(mContext, upcomingMatchLast5MatchData.getTeamALogo(), baseViewHolder.getView(R.id.imgTeamALogo), true, true, -1, false, null, "s", "team_logo/");
        baseViewHolder.setText(R.id.tvTeamAScore, upcomingMatchLast5MatchData.getTeamAScore());
        // Turned into text first, because BaseViewHolder also has a setText overload that takes a
        // string resource id, and an int argument would select it.
        baseViewHolder.setText(R.id.tvTeamAOvers, String.valueOf(upcomingMatchLast5MatchData.getTeamAOverPlayed()));
        CharSequence teamBLogo = upcomingMatchLast5MatchData.getTeamBLogo();
        if (teamBLogo != null && teamBLogo.length() != 0)
            AppUtils.loadImage(mContext, upcomingMatchLast5MatchData.getTeamBLogo(), baseViewHolder.getView(R.id.imgTeamBLogo), true, true, -1, false, null, "s", "team_logo/");
        baseViewHolder.setText(R.id.tvTeamBScore, upcomingMatchLast5MatchData.getTeamBScore());
        baseViewHolder.setText(R.id.tvTeamBOvers, String.valueOf(upcomingMatchLast5MatchData.getTeamBOverPlayed()));
        // Score colours are reset to the layout's own colour before the winner colour is applied.
        resetTextColor(baseViewHolder.getView(R.id.tvTeamAScore), R.id.tvTeamAScore);
        resetTextColor(baseViewHolder.getView(R.id.tvTeamBScore), R.id.tvTeamBScore);
        // Intrinsics.areEqual compares with equals and counts two nulls as equal. If both team ids
        // equal the winner id, both scores are tinted.
        if (Intrinsics.areEqual(upcomingMatchLast5MatchData.getWonTeamId(), upcomingMatchLast5MatchData.getTeamAId())) {
            baseViewHolder.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(mContext, R.color.win_team));
        }
        if (Intrinsics.areEqual(upcomingMatchLast5MatchData.getWonTeamId(), upcomingMatchLast5MatchData.getTeamBId())) {
            baseViewHolder.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(mContext, R.color.win_team));
        }
        // The result is parsed as HTML, so markup in it is shown as styled text instead of raw
        // tags.
        baseViewHolder.setText(R.id.tvWinBy, Html.fromHtml(upcomingMatchLast5MatchData.getResult()));
        baseViewHolder.setText(R.id.tvGroundName, upcomingMatchLast5MatchData.getGroundName());
    }

    /**
     * The first call saves the view's current ColorStateList under the tag key, and every later
     * call reuses that saved value. Because convert calls this before any setTextColor, the saved
     * value is the layout's colour. For example, a view whose score was tinted on one bind goes
     * back to its first-seen colour on the next bind. The key is a view id because setTag with a
     * key requires a resource id.
     */
    private static void resetTextColor(TextView textView, int key) {
        Object saved = textView.getTag(key);
        if (saved == null) {
            saved = textView.getTextColors();
            textView.setTag(key, saved);
        }
        textView.setTextColor((ColorStateList) saved);
    }


}
