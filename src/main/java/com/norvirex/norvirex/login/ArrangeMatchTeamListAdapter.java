/*
 * Binds each ArrangeMatchTeamData item to one team row of a BaseQuickAdapter list. For every row,
 * convert fills in the name, the last-played date, the matches played and the win percentage. It
 * turns the recent results into coloured HTML through buildLastMatchHtml, loads the team logo or a
 * local fallback, and sets the visibility of the ball-type icons and the verified tag. The adapter
 * keeps no state beyond the data list it hands to the base class.
 */
package com.norvirex.norvirex.login;

import utils.AppUtils;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ArrangeMatchTeamData;

import androidx.core.content.ContextCompat;


import java.util.ArrayList;
import java.util.List;

public final class ArrangeMatchTeamListAdapter extends BaseQuickAdapter<ArrangeMatchTeamData, BaseViewHolder> {

  public ArrangeMatchTeamListAdapter(int layoutResId, ArrayList<ArrangeMatchTeamData> data) {
    super(layoutResId, data);
  }

  @Override public void convert(BaseViewHolder holder, ArrangeMatchTeamData teamData) {
    holder.setText(R.id.tvTeamName, teamData.getTeamName());
    holder.setText(R.id.tvSinceDate, "Last played on " + AppUtils.formatDate(teamData.getLastPlayedMatchDate(),
            "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
    // The full label is passed together with the bare count and a dark gray colour, so
    // getColoredSpan can pick out the number; the won line does the same with the percentage.
    holder.setText(R.id.txt_played, AppUtils.getColoredSpan(mContext,
            "Played: " + teamData.getMatchesPlayed(), teamData.getMatchesPlayed(),
            ContextCompat.getColor(mContext, R.color.dark_gray), 1f));
    holder.setText(R.id.txt_player_won, AppUtils.getColoredSpan(mContext,
            "Won: " + teamData.getWonPer() + "%", teamData.getWonPer(),
            ContextCompat.getColor(mContext, R.color.dark_gray), 1f));
    // A null or empty result list yields an empty string, so a recycled row's field is cleared
    // rather than keeping the old markers.
    holder.setText(R.id.txt_player_lost, Html.fromHtml(buildLastMatchHtml(teamData.getLastMatchStat())));
    CircleImageView ivTeamlogo = holder.getView(R.id.ivTeam);
    // A logo that isEmptyString rejects falls back to a bundled drawable; any other value is
    // loaded remotely.
    if (AppUtils.isEmptyString(teamData.getLogo())) {
      ivTeamlogo.setImageResource(R.drawable.about);
    } else {
      AppUtils.loadImage(this.mContext, teamData.getLogo(), ivTeamlogo, true, true, -1, false,
              null, "m", "team_logo/");

    }
    // All three ball-type icons are loaded for every row, including rows where the lines below
    // then hide them.
    AppUtils.loadImage(mContext, "https://media.app-assets.example/android_resources/tennis.png", holder.getView(R.id.ivTennis),
            false, false, -1, false, null, "", "");
    AppUtils.loadImage(mContext, "https://media.app-assets.example/android_resources/leather.png", holder.getView(R.id.ivLeather),
            false, false, -1, false, null, "", "");
    AppUtils.loadImage(mContext, "https://media.app-assets.example/android_resources/other.png", holder.getView(R.id.ivOther),
            false, false, -1, false, null, "", "");

    // When ball types are null all three icons are hidden, so a recycled row never keeps the icon
    // visibility set for its previous item.
    holder.setGone(R.id.ivTennis, teamData.getBallTypes() != null && teamData.getBallTypes().contains("TENNIS"));
    holder.setGone(R.id.ivLeather, teamData.getBallTypes() != null && teamData.getBallTypes().contains("LEATHER"));
    holder.setGone(R.id.ivOther, teamData.getBallTypes() != null && teamData.getBallTypes().contains("OTHER"));

    // isVerified is boxed, so it is null-checked before the comparison; only a value of exactly 1
    // shows the tag.
    holder.setGone(R.id.ivVerifiedTag, teamData.isVerified() != null && teamData.isVerified() == 1);
  }

  // Renders recent results as coloured W/L markers.
  public final String buildLastMatchHtml(List<String> lastMatchStat) {
    StringBuilder s = new StringBuilder();
    if (lastMatchStat != null && !lastMatchStat.isEmpty()) {
      for (int i = 0; i < lastMatchStat.size(); i++) {

        // Only the first character is compared, ignoring case, so "w" or "Loss" both match; an
        // empty entry fails the match, and any other letter such as "D" adds nothing. Example:
        // ["W","l","D"] gives a green "W " followed by a red "L ".
        if (lastMatchStat.get(i).regionMatches(true, 0, "L", 0, 1))
          s.append("<font color='#AD2112'>L </font>");
        else if (lastMatchStat.get(i).regionMatches(true, 0, "W", 0, 1))
          s.append("<font color='#14B393'>W </font>");
      }
    }

    return s.toString();
  }
}
