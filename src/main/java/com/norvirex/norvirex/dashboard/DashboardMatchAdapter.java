/*
 * Binds match entries from a news feed into fixed-width cards for a list driven by
 * BaseQuickAdapter. The constructor fixes an HTML separator and a card width once. convert then
 * runs for every bound row: it first builds strings used by every path (round name, summary, venue
 * line), then branches on the item's type into three rendering paths labelled live, upcoming and
 * past. Each path re-sets the colors, fonts and texts it touches, because rows are recycled and
 * values from a previously bound item would otherwise stay on screen. Green text marks the batting
 * side in the live path and the winner in the past path.
 */
package com.norvirex.norvirex.dashboard;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.NewsFeed;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Each card is inflated from raw_feed_match_card, and the base adapter calls convert with the
 * row's holder and the Match at that position. mContext, inherited from the base adapter, supplies
 * every resource and theme lookup.
 */
public class DashboardMatchAdapter extends BaseQuickAdapter<NewsFeed.Match, BaseViewHolder> {
    /**
     * HTML fragment placed between parts of the info line. It is always passed through
     * Html.fromHtml together with the rest of that line, so the entities render as spacing around
     * a colored bar rather than as literal text.
     */
    public String separator = "";
    /**
     * Pixel width forced onto every card in convert.
     */
    public int cardWidth;

    public DashboardMatchAdapter(final Context context, List<NewsFeed.Match> data) {
        super(R.layout.raw_feed_match_card, data);
        separator = "<font color='#444444'>&#160&#160 | &#160&#160</font>";
        // 87% of the screen width in pixels. Multiplying before dividing keeps integer precision:
        // 1080 * 87 = 93960, then / 100 = 939 with the fraction dropped. Writing 87 / 100 first
        // would yield 0.
        cardWidth = context.getResources().getDisplayMetrics().widthPixels * 87 / 100;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsFeed.Match item) {
        // Empty string when the item has no round name, so the later visibility check only has to
        // test this one value.
        String tournamentRoundName;
        // The summary plus the event in parentheses when an event exists. For example, summary "X
        // won by 5 runs" and event "Rain" give "X won by 5 runs (Rain)". With no summary, a fixed
        // placeholder is used and the event is dropped.
        String matchSummary;
        // Status badge card; its background color is chosen separately in each type path.
        CardView cvMatchStatus = helper.getView(R.id.cvMatchStatus);

        CardView cardView = helper.getView(R.id.card_view);
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        // Mutates the card's existing LayoutParams object in place rather than assigning a new
        // one.
        layoutParams.width = cardWidth;
        // For this BaseViewHolder, true means visible. The followee line is therefore shown only
        // when a name is present and set to GONE otherwise.
        helper.setGone(R.id.tvFolloweeName, !Utils.isEmptyString(item.getFolloweeName()));
        helper.setText(R.id.tvFolloweeName, item.getFolloweeName());
        //tournament round name
        if (!Utils.isEmptyString(item.getTournamentRoundName()))
            tournamentRoundName = item.getTournamentRoundName();
        else
            tournamentRoundName = "";

        //summary and match event
        if (!Utils.isEmptyString(item.getMatchSummary()))
            matchSummary = item.getMatchSummary() + (Utils.isEmptyString(item.getMatchEvent()) ? "" : (" (" + item.getMatchEvent() + ")"));
        else
            matchSummary = "Match summary will be here";

        // Ground, city, separator, then the start time converted from the date-time pattern to
        // day, short month and two-digit year. Because it contains the separator markup, this
        // string is HTML, and every path later renders it through Html.fromHtml, sometimes with
        // more separator-joined parts.
        String venue = item.getGroundName() + ", " + item.getCityName() + separator
                + Utils.changeDateformate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy");

        // Both branches leave the round view visible. The empty branch clears the text so a
        // recycled row does not keep the previous item's round; Html.fromHtml lets round names
        // carry markup.
        if (!Utils.isEmptyString(tournamentRoundName)) {
            helper.setGone(R.id.tvRoundName, true);
            helper.setText(R.id.tvRoundName, Html.fromHtml(tournamentRoundName));
        } else {
            helper.setGone(R.id.tvRoundName, true);
            helper.setText(R.id.tvRoundName, "");
        }

        // The item type picks the rendering path; the status labels set below mark 1 as live, 2 as
        // upcoming and 3 as past. No other value has a case, so any other type leaves the team,
        // score and status views as the recycled row last had them.
        switch (item.getType()) {
            case 1: {
                // Restored to the default theme color first, since this path may turn a score
                // green and rows are reused across types.
                helper.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));

                helper.setTextColor(R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));

                // Regular weight for both names; only the past path switches a winner to semibold.
                Utils.setTypeFace(mContext, (TextView) helper.getView(R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_regular));
                Utils.setTypeFace(mContext, (TextView) helper.getView(R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_regular));

                // Fallback title when the match belongs to no tournament.
                if (!Utils.isEmptyString(item.getTournamentName()))
                    helper.setText(R.id.tvTournamentTitle, item.getTournamentName());
                else
                    helper.setText(R.id.tvTournamentTitle, "Individual Match");

                // STUMPS or HOLD, in any letter case, is shown as-is on a gray badge. Every other
                // event type, including an empty one, shows the localized live label on a red
                // badge. Emptiness is checked before the comparisons run.
                if (!Utils.isEmptyString(item.getMatchEventType()) && (item.getMatchEventType().equalsIgnoreCase("STUMPS") || item.getMatchEventType().equalsIgnoreCase("HOLD"))) {
                    helper.setText(R.id.tvMatchStatus, item.getMatchEventType());
                    cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.color_72797f));
                } else {
                    helper.setText(R.id.tvMatchStatus, Utils.getLocaleString(mContext, R.string.match_live));
                    cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.red_text));
                }

                helper.setText(R.id.tvTeamAName, item.getTeamA());
                helper.setText(R.id.tvTeamBName, item.getTeamB());
                helper.setText(R.id.tvSummary, matchSummary);
                // When getMatchInning() is 1, each team's score is its summary and its overs come
                // from its first innings entry. For any other value, the innings lists are
                // searched for the current inning instead.
                if (item.getMatchInning() == 1) {
                    // Overs are appended only when positive, e.g. 20 gives venue + separator + "20
                    // Ov.". With no overs, a 100-ball match type gets its own label; otherwise the
                    // venue stands alone.
                    if (item.getOvers() > 0)
                        helper.setText(R.id.tvMatchInfo, Html.fromHtml(venue + separator + item.getOvers() + " Ov."));
                    else if (Utils.is100BallsMatch(item.getMatchType())) {
                        helper.setText(R.id.tvMatchInfo, Html.fromHtml(venue + separator + mContext.getString(R.string.hundred_ball_match)));
                    } else
                        helper.setText(R.id.tvMatchInfo, Html.fromHtml(venue));

                    helper.setText(R.id.tvTeamAScore, item.getTeamASummary());
                    // A team whose summary reads "Yet To Bat", ignoring case, shows no overs.
                    // Otherwise a 100-ball match shows the first entry's ball summary in place of
                    // its over summary, and a missing or empty innings list leaves overs blank.
                    if (item.getTeamASummary().equalsIgnoreCase("Yet To Bat"))
                        helper.setText(R.id.tvTeamAOvers, "");
                    else if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0)
                        helper.setText(R.id.tvTeamAOvers, Utils.is100BallsMatch(item.getMatchType()) ? item.getTeamAInnings().get(0).getBallSummary() : item.getTeamAInnings().get(0).getOverSummary());
                    else
                        helper.setText(R.id.tvTeamAOvers, "");

                    // highlight the score of the team currently batting
                    if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) {
                        // Green marks the team whose first innings entry is the inning in
                        // progress. Otherwise the default color is restored, replacing any green
                        // left by a recycled row.
                        if (item.getTeamAInnings().get(0).getInning() == item.getCurrentInning())
                            helper.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(mContext, R.color.green_background_color));
                        else
                            helper.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                    }

                    // Same rules as team A above, applied to team B's summary, innings and views.
                    helper.setText(R.id.tvTeamBScore, item.getTeamBSummary());
                    if (item.getTeamBSummary().equalsIgnoreCase("Yet To Bat"))
                        helper.setText(R.id.tvTeamBOvers, "");
                    else if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0)
                        helper.setText(R.id.tvTeamBOvers, Utils.is100BallsMatch(item.getMatchType()) ? item.getTeamBInnings().get(0).getBallSummary() : item.getTeamBInnings().get(0).getOverSummary());
                    else
                        helper.setText(R.id.tvTeamBOvers, "");

                    if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0) {
                        if (item.getTeamBInnings().get(0).getInning() == item.getCurrentInning())
                            helper.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(mContext, R.color.green_background_color));
                        else
                            helper.setTextColor(R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                    }
                } else {
                    // For other inning values: venue only, summaries as scores, and overs cleared
                    // before the loops below fill them in for the current inning.
                    helper.setText(R.id.tvMatchInfo, Html.fromHtml(venue));
                    helper.setText(R.id.tvTeamAScore, item.getTeamASummary());
                    helper.setText(R.id.tvTeamAOvers, "");
                    helper.setText(R.id.tvTeamBScore, item.getTeamBSummary());
                    helper.setText(R.id.tvTeamBOvers, "");

                    // show overs and emphasise the score of the inning in progress
                    if (item.getTeamAInnings() != null) {
                        // Walks team A's innings in order. Each entry before a match resets the
                        // color and clears the overs. The first entry matching the current inning
                        // sets its over summary and breaks, so later entries are never visited; if
                        // none matches, overs stay empty. Example: innings 1 and 3 with current
                        // inning 3 clear at index 0, then fill from index 1.
                        for (int i = 0; i < item.getTeamAInnings().size(); i++) {
                            if (item.getTeamAInnings().get(i).getInning() == item.getCurrentInning()) {
                                Logger.d("TEAM A");
                                helper.setText(R.id.tvTeamAOvers, item.getTeamAInnings().get(i).getOverSummary());
                                // Re-reads the score text already on the view and replaces it with
                                // makeSpannableText's result. This depends on the summary having
                                // been set earlier in this branch.
                                helper.setText(R.id.tvTeamAScore, Utils.makeSpannableText(((TextView) helper.getView(R.id.tvTeamAScore)).getText().toString()));
                                break;
                            }
                            helper.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            helper.setText(R.id.tvTeamAOvers, "");
                        }
                    }

                    if (item.getTeamBInnings() != null) {
                        // Same walk as for team A, over team B's innings.
                        for (int i = 0; i < item.getTeamBInnings().size(); i++) {
                            if (item.getTeamBInnings().get(i).getInning() == item.getCurrentInning()) {
                                Logger.d("TEAM B");
                                helper.setText(R.id.tvTeamBOvers, item.getTeamBInnings().get(i).getOverSummary());
                                helper.setText(R.id.tvTeamBScore, Utils.makeSpannableText(((TextView) helper.getView(R.id.tvTeamBScore)).getText().toString()));
                                break;
                            }
                            helper.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            helper.setText(R.id.tvTeamBOvers, "");
                        }
                    }
                }
            }
            // Each case block is followed by break, so no path runs into the next.
            break;

            case 2: {
                // Scores are reset to the default color as in the live path; this path never
                // highlights them.
                helper.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));

                helper.setTextColor(R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));

                Utils.setTypeFace(mContext, (TextView) helper.getView(R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_regular));
                Utils.setTypeFace(mContext, (TextView) helper.getView(R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_regular));

                if (!Utils.isEmptyString(item.getTournamentName()))
                    helper.setText(R.id.tvTournamentTitle, item.getTournamentName());
                else
                    helper.setText(R.id.tvTournamentTitle, "Individual Match");

                // Stopped-play event types keep the gray badge; anything else is labelled upcoming
                // on an orange badge.
                if (!Utils.isEmptyString(item.getMatchEventType()) && (item.getMatchEventType().equalsIgnoreCase("STUMPS") || item.getMatchEventType().equalsIgnoreCase("HOLD"))) {
                    helper.setText(R.id.tvMatchStatus, item.getMatchEventType());
                    cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.color_72797f));
                } else {
                    helper.setText(R.id.tvMatchStatus, Utils.getLocaleString(mContext, R.string.match_upcoming));
                    cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_light));
                }

                Logger.d("MATCH TIME " + item.getMatchStartTime());
                // Without an event, the summary is a localized message containing the start time
                // reformatted to weekday, day, month and 12-hour time. That same formatted time is
                // passed again separately as getSpanTextSingle's second argument. With an event,
                // the event text is shown instead.
                if (Utils.isEmptyString(item.getMatchEvent()))
                    helper.setText(R.id.tvSummary, Utils.getSpanTextSingle(mContext, mContext.getString(R.string.upcoming_match_time_msg, Utils.changeDateformate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a")), Utils.changeDateformate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a")));
                else
                    helper.setText(R.id.tvSummary, item.getMatchEvent());

                // Unlike the other two paths, the over count is appended with no positive check or
                // 100-ball fallback when getMatchInning() is 1, so zero overs reads "0 Ov.".
                if (item.getMatchInning() == 1) {
                    helper.setText(R.id.tvMatchInfo, Html.fromHtml(venue + separator + item.getOvers() + " Ov."));
                } else
                    helper.setText(R.id.tvMatchInfo, Html.fromHtml(venue));

                helper.setText(R.id.tvTeamAName, item.getTeamA());
                helper.setText(R.id.tvTeamBName, item.getTeamB());

                // A not-yet-played match shows no scores. All four score and over views are
                // cleared so a recycled live or past row leaves nothing behind.
                helper.setText(R.id.tvTeamAScore, "");
                helper.setText(R.id.tvTeamAOvers, "");
                helper.setText(R.id.tvTeamBScore, "");
                helper.setText(R.id.tvTeamBOvers, "");
                helper.setTextColor(R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
            }
            break;

            case 3: {
                helper.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));

                helper.setTextColor(R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));

                Utils.setTypeFace(mContext, (TextView) helper.getView(R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_regular));
                Utils.setTypeFace(mContext, (TextView) helper.getView(R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_regular));

                // Past matches always get the past label and its badge color, with no stopped-play
                // check.
                cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.match_team_b_bg_color));
                helper.setText(R.id.tvMatchStatus, Utils.getLocaleString(mContext, R.string.match_past));

                if (!Utils.isEmptyString(item.getTournamentName()))
                    helper.setText(R.id.tvTournamentTitle, item.getTournamentName());
                else
                    helper.setText(R.id.tvTournamentTitle, "Individual Match");

                helper.setText(R.id.tvTeamAName, item.getTeamA());
                helper.setText(R.id.tvTeamBName, item.getTeamB());
                helper.setText(R.id.tvSummary, matchSummary);

                // The info line is built twice with identical rules, the same rules the live path
                // uses. When getMatchInning() is 1, scores and overs come from each team's first
                // innings entry and are blank when the list is null or empty.
                if (item.getMatchInning() == 1) {
                    if (item.getOvers() > 0)
                        helper.setText(R.id.tvMatchInfo, Html.fromHtml(venue + separator + item.getOvers() + " Ov."));
                    else if (Utils.is100BallsMatch(item.getMatchType())) {
                        helper.setText(R.id.tvMatchInfo, Html.fromHtml(venue + separator + mContext.getString(R.string.hundred_ball_match)));
                    } else
                        helper.setText(R.id.tvMatchInfo, Html.fromHtml(venue));

                    if (item.getOvers() > 0)
                        helper.setText(R.id.tvMatchInfo, Html.fromHtml(venue + separator + item.getOvers() + " Ov."));
                    else if (Utils.is100BallsMatch(item.getMatchType())) {
                        helper.setText(R.id.tvMatchInfo, Html.fromHtml(venue + separator + mContext.getString(R.string.hundred_ball_match)));
                    } else
                        helper.setText(R.id.tvMatchInfo, Html.fromHtml(venue));

                    if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) {
                        helper.setText(R.id.tvTeamAScore, item.getTeamAInnings().get(0).getScoreSummary());
                        // Ball summary for 100-ball matches, over summary otherwise.
                        helper.setText(R.id.tvTeamAOvers, Utils.is100BallsMatch(item.getMatchType()) ? item.getTeamAInnings().get(0).getBallSummary() : item.getTeamAInnings().get(0).getOverSummary());
                    } else {
                        helper.setText(R.id.tvTeamAScore, "");
                        helper.setText(R.id.tvTeamAOvers, "");
                    }

                    if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0) {
                        helper.setText(R.id.tvTeamBScore, item.getTeamBInnings().get(0).getScoreSummary());
                        helper.setText(R.id.tvTeamBOvers, Utils.is100BallsMatch(item.getMatchType()) ? item.getTeamBInnings().get(0).getBallSummary() : item.getTeamBInnings().get(0).getOverSummary());
                    } else {
                        helper.setText(R.id.tvTeamBScore, "");
                        helper.setText(R.id.tvTeamBOvers, "");
                    }
                } else {
                    // For other inning values, the team summary is the score with no overs, and
                    // both are blank when the team has no innings entries.
                    helper.setText(R.id.tvMatchInfo, Html.fromHtml(venue));
                    if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) {
                        helper.setText(R.id.tvTeamAScore, item.getTeamASummary());
                        helper.setText(R.id.tvTeamAOvers, "");
                    } else {
                        helper.setText(R.id.tvTeamAScore, "");
                        helper.setText(R.id.tvTeamAOvers, "");
                    }

                    if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0) {
                        helper.setText(R.id.tvTeamBScore, item.getTeamBSummary());
                        helper.setText(R.id.tvTeamBOvers, "");
                    } else {
                        helper.setText(R.id.tvTeamBScore, "");
                        helper.setText(R.id.tvTeamBOvers, "");
                    }
                }

                // The name equal to getWinningTeam, ignoring case, turns green and semibold, while
                // the other gets the secondary theme color and regular weight. If it matches
                // neither team, as with a tie or no result text, both names stay secondary and
                // regular. Team A is tested first, so identical team names favour A.
                if (item.getWinningTeam().equalsIgnoreCase(item.getTeamA())) {
                    helper.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(mContext, R.color.green_background_color));
                    Utils.setTypeFace(mContext, (TextView) helper.getView(R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_semibold));

                    helper.setTextColor(R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor2a373f));
                    Utils.setTypeFace(mContext, (TextView) helper.getView(R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_regular));
                } else if (item.getWinningTeam().equalsIgnoreCase(item.getTeamB())) {
                    helper.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(mContext, R.color.green_background_color));
                    Utils.setTypeFace(mContext, (TextView) helper.getView(R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_semibold));

                    helper.setTextColor(R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor2a373f));
                    Utils.setTypeFace(mContext, (TextView) helper.getView(R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_regular));
                } else {
                    helper.setTextColor(R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor2a373f));
                    helper.setTextColor(R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor2a373f));
                    Utils.setTypeFace(mContext, (TextView) helper.getView(R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_regular));
                    Utils.setTypeFace(mContext, (TextView) helper.getView(R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_regular));
                }
            }
            break;
        }
    }
}
