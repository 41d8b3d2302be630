/*
 * Binds match and sponsor rows for a list of matches using the BaseQuickAdapter pattern, where the
 * base class inflates the match card layout and calls convert for each row it shows. Type 4 rows
 * show a sponsor image instead of the match block and report the sponsor to the listener. All
 * other rows fill a status badge, a match info line, team names, scores and overs, with live,
 * upcoming and past matches each handled in their own switch branch. The public flags and the card
 * width are read on every bind, so changes to them take effect the next time a row is bound.
 * Because holders are recycled, convert resets each view it may have changed for an earlier row
 * before writing the new values.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.model.MultipleMatchItem;

import java.util.ArrayList;

import logging.Logger;

import utils.AppUtils;

import utils.ToastUtils;

public class MyMatchesAdapter extends BaseQuickAdapter<MultipleMatchItem, BaseViewHolder> {
    public Context context;
    public ArrayList<MultipleMatchItem> matches;
    /**
     * When true, convert shows the info icon and registers it as a child click view; when false,
     * the icon is hidden.
     */
    public boolean showInfoIcon = false;
    public boolean showNotificationIcon = false;
    /**
     * The fixed width only applies when this is true and cardWidth is above zero.
     */
    public boolean fixedCardWidth = false;
    /**
     * Passed directly as the visible flag for the insights icon on every non-sponsor row.
     */
    public boolean showInsightsIcon = false;
    /**
     * When true, the tournament title is hidden after the switch has set its text, so the text is
     * still written but not shown.
     */
    public boolean hideTournamentTitle;
    /**
     * Set once in the constructor to 92 percent of the screen width in pixels; it stays 0 if that
     * lookup throws, and 0 turns the fixed width off.
     */
    public int cardWidth = 0;

    /**
     * HTML for a grey pipe padded with non-breaking-space entities; it is placed between the parts
     * of the match info line, and that line is rendered with Html.fromHtml.
     */
    public String separatorHtml;
    /**
     * May be null; the sponsor branch checks for null before calling it.
     */
    public SponsorImpressionListener sponsorListener;

    /**
     * The layout id passed to super is the one the base class inflates for every row, including
     * sponsor rows, which only switch views on and off inside it.
     */
    public MyMatchesAdapter(Context context, ArrayList<MultipleMatchItem> matches, boolean hideTournamentTitle, SponsorImpressionListener listener) {
        super(R.layout.raw_match_card, matches);
        this.context = context;
        this.matches = matches;
        this.separatorHtml = "<font color='#a1a6aa'>&#160&#160 | &#160&#160</font>";
        this.hideTournamentTitle = hideTournamentTitle;
        sponsorListener = listener;
        try {
            // Integer arithmetic truncates, so a screen 1080 pixels wide gives 1080 * 92 = 99360,
            // divided by 100 = 993.
            cardWidth = context.getResources().getDisplayMetrics().widthPixels * 92 / 100;
        } catch (Exception e) {
        }

    }


    /**
     * Delegates unchanged to the base class, so row views come from the base inflation of the card
     * layout.
     */
    @Override
    public View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }

    /**
     * Called by the base adapter for each bound row; the holder may still hold views changed for a
     * different item, so each branch sets or clears the views it uses.
     */
    @Override
    public void convert(BaseViewHolder holder, final MultipleMatchItem item) {
        LinearLayout lnrMainCard = holder.getView(R.id.lnrMainCard);

        // This only writes the width when the condition holds; when it does not, the layout params
        // keep whatever width they already have.
        if (fixedCardWidth && cardWidth > 0) {
            lnrMainCard.getLayoutParams().width = cardWidth;
        }

        // type 4 is a sponsor card
        if (item.getType() == 4) {
            // In this adapter library, setGone(id, true) makes the view VISIBLE and setGone(id,
            // false) makes it GONE, so this hides the match block and the next line shows the
            // sponsor image.
            holder.setGone(R.id.layMatch, false);
            holder.setGone(R.id.ivPramotion, true);

            // Loads the sponsor's app card image into the promotion ImageView; the remaining
            // arguments are passed to AppUtils.loadImage as fixed values.
            AppUtils.loadImage(context, item.getSponsor().getSponsorAppCardImage(), (ImageView) holder.getView(R.id.ivPramotion), true, false, -1, false, null, "", "newsfeed_content/");

            // This runs on every bind of a sponsor row, so the same sponsor can be reported again
            // each time its row is rebound, for example after scrolling back to it.
            if (sponsorListener != null) {
                sponsorListener.onCardView(item.getSponsor());
            }

        } else {
            // Reverses the sponsor case: the match block is shown and the promotion image is
            // hidden.
            holder.setGone(R.id.layMatch, true);
            holder.setGone(R.id.ivPramotion, false);
            holder.setGone(R.id.imgInsightsIcon, showInsightsIcon);
            CardView cvMatchStatus = holder.getView(R.id.cvMatchStatus);
            // Both strings start empty; roundName stays empty when the item has none, and that
            // later hides the round name view.
            String roundName = "", summary = "";
            if (!AppUtils.isEmptyString(item.getTournamentRoundName())) {
                roundName = item.getTournamentRoundName();
            }

            //Set summary
            if (AppUtils.isEmptyString(item.getMatchSummary())) {
                // Literal placeholder text shown when the item has no match summary.
                summary = "Match summary will be here";
            } else {
                // The event is appended in parentheses only when present, so summary "Won by 5
                // runs" with event "Final" gives "Won by 5 runs (Final)", and with no event just
                // "Won by 5 runs".
                summary = item.getMatchSummary() + (AppUtils.isEmptyString(item.getMatchEvent()) ? "" : " (" + item.getMatchEvent() + ")");
            }
            // The followee name view is visible only for a non-empty name; the text is still
            // written when it is empty.
            holder.setGone(R.id.tvFolloweeName, !AppUtils.isEmptyString(item.getFolloweeName()));
            holder.setText(R.id.tvFolloweeName, item.getFolloweeName());


            //set match info
            String matchInfo = (AppUtils.isEmptyString(item.getMatchCategoryName()) ? "" : mContext.getString(R.string.bold_html_text, item.getMatchCategoryName()) + ", ") +
                    item.getGroundName() + ", " +
                    item.getCityName() + separatorHtml + AppUtils.formatDate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy");
            //set round name
            if (!AppUtils.isEmptyString(roundName)) {
                holder.setGone(R.id.tvRoundName, true);
                // The round name is parsed as HTML before display, so markup in it is rendered
                // rather than shown as text.
                holder.setText(R.id.tvRoundName, Html.fromHtml(roundName));
            } else {
                holder.setGone(R.id.tvRoundName, false);
            }
            // The live dot is hidden by default here; only the live and past branches show it
            // again, and only when the match is watchable live.
            holder.setGone(R.id.ivDot, false);
            // A recycled holder keeps the badge id from an earlier in-review row; the row click
            // listeners fire child clicks for any id in that set.
            holder.getChildClickViewIds().remove(R.id.cvMatchStatus);
            // Clearing the listener and the clickable flag leaves the badge as a plain view; only
            // the in-review branch below registers it again.
            cvMatchStatus.setOnClickListener(null);
            cvMatchStatus.setClickable(false);
            //match in review case
            if (item.getIsInReview() == 1) {
                holder.setText(R.id.tvMatchStatus, AppUtils.getLocalizedString(context, R.string.in_review));
                holder.setTextColor(R.id.tvMatchStatus, ContextCompat.getColor(context, R.color.black_text));
                cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_FBC56D));
                // Registers the badge as a child click view, so only in-review rows pass badge
                // taps on to the adapter's child click handling.
                holder.addOnClickListener(R.id.cvMatchStatus);

            }//match in resume case
            else if (item.getIsResumeble() == 1) {
                holder.setText(R.id.tvMatchStatus, AppUtils.getLocalizedString(context, R.string.resume));
                holder.setTextColor(R.id.tvMatchStatus, ContextCompat.getColor(context, R.color.white));
                cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.win_team));
            } else {
                // Neither flag is set, so only the text colour is fixed here; the badge text and
                // background come from the switch below.
                holder.setTextColor(R.id.tvMatchStatus, ContextCompat.getColor(context, R.color.white));
            }

            // Types 1, 2 and 3 are live, upcoming and past; for any other type no branch runs, so
            // team names, scores and the match info line are not set by this call.
            switch (item.getType()) {
                case 1://Live match
                    // Shows the dot only when the match is watchable live, and then attaches the
                    // blink animation to it.
                    holder.setGone(R.id.ivDot, item.getIsWatchLive() == 1);
                    if (item.getIsWatchLive() == 1) {
                        //blink dot here
                        startBlink(holder.getView(R.id.ivDot));
                    }
                    holder.setTextColor(R.id.tvTeamAScore, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamBScore, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamAName, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamBName, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    AppUtils.setTypeface(context, (TextView) holder.getView(R.id.tvTeamBName), context.getString(R.string.font_sourcesans_pro_regular));
                    AppUtils.setTypeface(context, (TextView) holder.getView(R.id.tvTeamAName), context.getString(R.string.font_sourcesans_pro_regular));
                    //set tournament title
                    if (!AppUtils.isEmptyString(item.getTournamentName())) {
                        holder.setText(R.id.tvTournamentTitle, item.getTournamentName());
                    } else {
                        holder.setText(R.id.tvTournamentTitle, "Individual Match");
                    }
                    //live match status
                    if (item.getIsInReview() != 1 && item.getIsResumeble() == 0) {
                        // A STUMPS or HOLD event type, compared ignoring case, is shown as the raw
                        // event type on a grey badge, so "Stumps" is displayed as "Stumps". Any
                        // other event type, or none, shows the localized live text on a red badge.
                        if (!AppUtils.isEmptyString(item.getMatchEventType())
                                && (item.getMatchEventType().equalsIgnoreCase("STUMPS")
                                || item.getMatchEventType().equalsIgnoreCase("HOLD"))) {
                            holder.setText(R.id.tvMatchStatus, item.getMatchEventType());
                            cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_72797f));
                        } else {
                            holder.setText(R.id.tvMatchStatus, AppUtils.getLocalizedString(context, R.string.match_live));
                            cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.red_text));
                        }
                    }
                    holder.setText(R.id.tvTeamAName, item.getTeamA());
                    holder.setText(R.id.tvTeamBName, item.getTeamB());
                    holder.setText(R.id.tvSummary, summary);
                    // A match inning value of 1 uses the first innings entry of each team; any
                    // other value takes the branch below, which searches for the current inning.
                    if (item.getMatchInning() == 1) {
                        if (item.getOvers() > 0) {
                            // With 20 overs and a match type that is neither shown with nor
                            // appended to overs, the line ends with " | 20 Ov."; otherwise the
                            // separator and the match type are also appended after "20 Ov.".
                            if (!AppUtils.isMatchTypeShownWithOvers(item.getMatchType()) && !AppUtils.isMatchTypeAppendedToOvers(item.getMatchType())) {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo + separatorHtml + item.getOvers() + " Ov."));
                            } else {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo + separatorHtml + item.getOvers() + " Ov." + separatorHtml + item.getMatchType()));
                            }
                        } else {
                            // With no overs set, only a hundred-ball match type is appended to the
                            // line; every other type shows the base match info alone.
                            if (AppUtils.isHundredBallMatch(item.getMatchType())) {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo + separatorHtml + item.getMatchType()));
                            } else {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo));
                            }
                        }
                        holder.setText(R.id.tvTeamAScore, item.getTeamASummary());
                        // The "Yet To Bat" text is compared ignoring case and leaves the overs
                        // view blank; otherwise the first innings gives the ball summary for
                        // hundred-ball matches and the over summary for all other matches.
                        if (item.getTeamASummary().equalsIgnoreCase("Yet To Bat")) {
                            holder.setText(R.id.tvTeamAOvers, "");
                        } else if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) {
                            holder.setText(R.id.tvTeamAOvers, AppUtils.isHundredBallMatch(item.getMatchType()) ? item.getTeamAInnings().get(0).getBallSummary() : item.getTeamAInnings().get(0).getOverSummary());
                        } else {
                            holder.setText(R.id.tvTeamAOvers, "");
                        }
                        //highlight the score of the batting team
                        if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) {
                            if (item.getTeamAInnings().get(0).getInning() == item.getCurrentInning()) {
                                holder.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(context, R.color.green_background_color));
                            } else {
                                holder.setTextColor(R.id.tvTeamAScore, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                            }
                        }

                        // Team B follows the same rules as team A above: blank overs for "Yet To
                        // Bat", first innings summary otherwise, and green when that innings is
                        // current.
                        holder.setText(R.id.tvTeamBScore, item.getTeamBSummary());
                        if (item.getTeamBSummary().equalsIgnoreCase("Yet To Bat")) {
                            holder.setText(R.id.tvTeamBOvers, "");
                        } else if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0) {
                            holder.setText(R.id.tvTeamBOvers, AppUtils.isHundredBallMatch(item.getMatchType()) ? item.getTeamBInnings().get(0).getBallSummary() : item.getTeamBInnings().get(0).getOverSummary());
                        } else {
                            holder.setText(R.id.tvTeamBOvers, "");
                        }
                        if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0) {
                            if (item.getTeamBInnings().get(0).getInning() == item.getCurrentInning()) {
                                holder.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(context, R.color.green_background_color));
                            } else {
                                holder.setTextColor(R.id.tvTeamBScore, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                            }
                        }
                    } else {
                        // For multi-innings matches the info line never carries overs, and each
                        // team's overs start blank until the loop below finds the current inning.
                        holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo));
                        holder.setText(R.id.tvTeamAScore, item.getTeamASummary());
                        holder.setText(R.id.tvTeamAOvers, "");
                        holder.setText(R.id.tvTeamBScore, item.getTeamBSummary());
                        holder.setText(R.id.tvTeamBOvers, "");
                        //show overs of the current inning
                        if (item.getTeamAInnings() != null) {
                            // Scans the team's innings in order for the one that matches the
                            // current inning. If none matches, the overs stay blank and the score
                            // keeps the plain summary text.
                            for (int i = 0; i < item.getTeamAInnings().size(); i++) {
                                if (item.getTeamAInnings().get(i).getInning() == item.getCurrentInning()) {
                                    Logger.log("TEAM A");
                                    holder.setText(R.id.tvTeamAOvers, item.getTeamAInnings().get(i).getOverSummary());
                                    // formatScore reads the text already in the score view, so
                                    // this has to run after the score was set to the team summary
                                    // above; the break keeps the first matching innings.
                                    holder.setText(R.id.tvTeamAScore, AppUtils.formatScore(((TextView) holder.getView(R.id.tvTeamAScore)).getText().toString()));
                                    break;
                                }
                                // Runs only for innings checked before a match is found, putting
                                // the default colour and blank overs back in place.
                                holder.setTextColor(R.id.tvTeamAScore, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                                holder.setText(R.id.tvTeamAOvers, "");
                            }
                        }
                        if (item.getTeamBInnings() != null) {
                            // Team B is scanned the same way, and a matching innings sets team B's
                            // overs and reformats team B's score.
                            for (int i = 0; i < item.getTeamBInnings().size(); i++) {
                                if (item.getTeamBInnings().get(i).getInning() == item.getCurrentInning()) {
                                    Logger.log("TEAM B");
                                    holder.setText(R.id.tvTeamBOvers, item.getTeamBInnings().get(i).getOverSummary());
                                    holder.setText(R.id.tvTeamBScore, AppUtils.formatScore(((TextView) holder.getView(R.id.tvTeamBScore)).getText().toString()));
                                    break;
                                }
                                holder.setTextColor(R.id.tvTeamAScore, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                                holder.setText(R.id.tvTeamBOvers, "");
                            }
                        }
                    }
                    break;
                // Upcoming matches show no scores, so every score and overs view is cleared
                // further down.
                case 2://Upcoming match
                    holder.setTextColor(R.id.tvTeamAScore, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamBScore, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamAName, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamBName, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    AppUtils.setTypeface(context, (TextView) holder.getView(R.id.tvTeamBName), context.getString(R.string.font_sourcesans_pro_regular));
                    AppUtils.setTypeface(context, (TextView) holder.getView(R.id.tvTeamAName), context.getString(R.string.font_sourcesans_pro_regular));
                    //tournament title
                    if (!AppUtils.isEmptyString(item.getTournamentName())) {
                        holder.setText(R.id.tvTournamentTitle, item.getTournamentName());
                    } else {
                        holder.setText(R.id.tvTournamentTitle, "Individual Match");
                    }
                    //upcoming match status
                    if (item.getIsInReview() != 1 && item.getIsResumeble() == 0) {
                        if (!AppUtils.isEmptyString(item.getMatchEventType())
                                && (item.getMatchEventType().equalsIgnoreCase("STUMPS")
                                || item.getMatchEventType().equalsIgnoreCase("HOLD"))) {
                            holder.setText(R.id.tvMatchStatus, item.getMatchEventType());
                            cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_72797f));
                        } else {
                            holder.setText(R.id.tvMatchStatus, AppUtils.getLocalizedString(context, R.string.match_upcoming));
                            cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange_light));
                        }
                    }
                    // With no match event, the summary becomes the upcoming-time message with the
                    // start time highlighted in it. The start time is formatted twice with the
                    // pattern "E, dd MMM, hh:mm a", once for the message and once as the text to
                    // highlight, and an event, when present, replaces the whole message.
                    if (AppUtils.isEmptyString(item.getMatchEvent())) {
                        holder.setText(R.id.tvSummary, AppUtils.getHighlightedText(context, context.getString(R.string.upcoming_match_time_msg, AppUtils.formatDate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a")), AppUtils.formatDate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a")));
                    } else {
                        holder.setText(R.id.tvSummary, item.getMatchEvent());
                    }


                    // Here both conditions are combined, and a hundred-ball match with no overs
                    // appends the hundred_ball_match string resource instead of the raw match type
                    // used in the live and past cases.
                    if (item.getMatchInning() == 1 && item.getOvers() > 0) {
                        if (!AppUtils.isMatchTypeShownWithOvers(item.getMatchType()) && !AppUtils.isMatchTypeAppendedToOvers(item.getMatchType())) {
                            holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo + separatorHtml + item.getOvers() + " Ov."));
                        } else {
                            holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo + separatorHtml + item.getOvers() + " Ov." + separatorHtml + item.getMatchType()));
                        }
                    } else {
                        if (AppUtils.isHundredBallMatch(item.getMatchType())) {
                            holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo + separatorHtml + mContext.getString(R.string.hundred_ball_match)));
                        } else {
                            holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo));
                        }
                    }

                    holder.setText(R.id.tvTeamAName, item.getTeamA());
                    holder.setText(R.id.tvTeamBName, item.getTeamB());
                    // A recycled holder may still show another match's scores, so all four score
                    // and overs views are cleared and reset to the default colour.
                    holder.setText(R.id.tvTeamAScore, "");
                    holder.setText(R.id.tvTeamAOvers, "");
                    holder.setText(R.id.tvTeamBScore, "");
                    holder.setText(R.id.tvTeamBOvers, "");
                    holder.setTextColor(R.id.tvTeamBScore, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamAScore, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    break;
                // Past matches use the pre-filled innings score summaries, then recolour the team
                // names to mark the winner.
                case 3://Past match
                    holder.setGone(R.id.ivDot, item.getIsWatchLive() == 1);
                    if (item.getIsWatchLive() == 1) {
                        //blink dot here
                        startBlink(holder.getView(R.id.ivDot));
                    }
                    holder.setTextColor(R.id.tvTeamAScore, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamBScore, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamAName, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    holder.setTextColor(R.id.tvTeamBName, ToastUtils.getThemeColor(mContext, R.attr.chColor14212a));
                    AppUtils.setTypeface(context, (TextView) holder.getView(R.id.tvTeamBName), context.getString(R.string.font_sourcesans_pro_regular));
                    AppUtils.setTypeface(context, (TextView) holder.getView(R.id.tvTeamAName), context.getString(R.string.font_sourcesans_pro_regular));
                    //tournament title
                    if (!AppUtils.isEmptyString(item.getTournamentName())) {
                        holder.setText(R.id.tvTournamentTitle, item.getTournamentName());
                    } else {
                        holder.setText(R.id.tvTournamentTitle, "Individual Match");
                    }
                    //set match status case
                    if (item.getIsInReview() != 1 && item.getIsResumeble() == 0) {
                        // Past rows without an in-review or resumable flag get the localized past
                        // text on the team-B background colour.
                        cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.match_team_b_bg_color));
                        holder.setText(R.id.tvMatchStatus, AppUtils.getLocalizedString(context, R.string.match_past));
                    }

                    holder.setText(R.id.tvTeamAName, item.getTeamA());
                    holder.setText(R.id.tvTeamBName, item.getTeamB());
                    holder.setText(R.id.tvSummary, summary);

                    if (item.getMatchInning() == 1) {
                        if (item.getOvers() > 0) {
                            if (!AppUtils.isMatchTypeShownWithOvers(item.getMatchType()) && !AppUtils.isMatchTypeAppendedToOvers(item.getMatchType())) {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo + separatorHtml + item.getOvers() + " Ov."));
                            } else {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo + separatorHtml + item.getOvers() + " Ov." + separatorHtml + item.getMatchType()));
                            }
                        } else {
                            if (AppUtils.isHundredBallMatch(item.getMatchType())) {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo + separatorHtml + item.getMatchType()));
                            } else {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo));
                            }
                        }
                        // Single-innings past matches show the first innings score summary rather
                        // than the team summary the live case uses, with ball or over summary
                        // chosen by the hundred-ball check.
                        if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) {
                            holder.setText(R.id.tvTeamAScore, item.getTeamAInnings().get(0).getScoreSummary());
                            holder.setText(R.id.tvTeamAOvers, AppUtils.isHundredBallMatch(item.getMatchType()) ? item.getTeamAInnings().get(0).getBallSummary() : item.getTeamAInnings().get(0).getOverSummary());
                        } else {
                            holder.setText(R.id.tvTeamAScore, "");
                            holder.setText(R.id.tvTeamAOvers, "");
                        }

                        if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0) {
                            holder.setText(R.id.tvTeamBScore, item.getTeamBInnings().get(0).getScoreSummary());
                            holder.setText(R.id.tvTeamBOvers, AppUtils.isHundredBallMatch(item.getMatchType()) ? item.getTeamBInnings().get(0).getBallSummary() : item.getTeamBInnings().get(0).getOverSummary());
                        } else {
                            holder.setText(R.id.tvTeamBScore, "");
                            holder.setText(R.id.tvTeamBOvers, "");
                        }
                    } else {
                        // Multi-innings past matches show the team summary with no overs, and only
                        // when that team has at least one innings; otherwise both views are
                        // cleared.
                        holder.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo));
                        if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) {
                            holder.setText(R.id.tvTeamAScore, item.getTeamASummary());
                            holder.setText(R.id.tvTeamAOvers, "");
                        } else {
                            holder.setText(R.id.tvTeamAScore, "");
                            holder.setText(R.id.tvTeamAOvers, "");
                        }

                        if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0) {
                            holder.setText(R.id.tvTeamBScore, item.getTeamBSummary());
                            holder.setText(R.id.tvTeamBOvers, "");

                        } else {
                            holder.setText(R.id.tvTeamBScore, "");
                            holder.setText(R.id.tvTeamBOvers, "");
                        }

                    }


                    // The winning team is compared ignoring case against each team name. A match
                    // with team A makes team A green and semibold and team B regular, a match with
                    // team B does the reverse, and no match makes both names regular in the
                    // chColor2a373f theme colour.
                    if (item.getWinningTeam().equalsIgnoreCase(item.getTeamA())) {
                        //highlight team A
                        holder.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(context, R.color.green_background_color));
                        AppUtils.setTypeface(context, (TextView) holder.getView(R.id.tvTeamAName), context.getString(R.string.font_sourcesans_pro_semibold));
                        holder.setTextColor(R.id.tvTeamBName, ToastUtils.getThemeColor(mContext, R.attr.chColor2a373f));
                        AppUtils.setTypeface(context, (TextView) holder.getView(R.id.tvTeamBName), context.getString(R.string.font_sourcesans_pro_regular));
                    } else if (item.getWinningTeam().equalsIgnoreCase(item.getTeamB())) {
                        //highlight team B
                        holder.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(context, R.color.green_background_color));
                        AppUtils.setTypeface(context, (TextView) holder.getView(R.id.tvTeamBName), context.getString(R.string.font_sourcesans_pro_semibold));
                        holder.setTextColor(R.id.tvTeamAName, ToastUtils.getThemeColor(mContext, R.attr.chColor2a373f));
                        AppUtils.setTypeface(context, (TextView) holder.getView(R.id.tvTeamAName), context.getString(R.string.font_sourcesans_pro_regular));
                    } else {
                        //remove highlight
                        holder.setTextColor(R.id.tvTeamAName, ToastUtils.getThemeColor(mContext, R.attr.chColor2a373f));
                        holder.setTextColor(R.id.tvTeamBName, ToastUtils.getThemeColor(mContext, R.attr.chColor2a373f));
                        AppUtils.setTypeface(context, (TextView) holder.getView(R.id.tvTeamBName), context.getString(R.string.font_sourcesans_pro_regular));
                        AppUtils.setTypeface(context, (TextView) holder.getView(R.id.tvTeamAName), context.getString(R.string.font_sourcesans_pro_regular));
                    }

                    break;
            }

            // This runs after the switch, so it decides visibility for every non-sponsor row
            // whatever the branch wrote into the title.
            if (hideTournamentTitle) {
                holder.getView(R.id.tvTournamentTitle).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tvTournamentTitle).setVisibility(View.VISIBLE);

            }

            // Registering the icon as a child click view sends its taps to the adapter's child
            // click handling; the notification icon below is handled the same way.
            if (showInfoIcon) {
                holder.setGone(R.id.ivInfo, true);
                holder.addOnClickListener(R.id.ivInfo);
            } else {
                holder.setGone(R.id.ivInfo, false);
            }
            if (showNotificationIcon) {
                holder.setGone(R.id.imgNotification, true);
                holder.addOnClickListener(R.id.imgNotification);
            } else {
                holder.setGone(R.id.imgNotification, false);
            }
            // When either team is home, setVisible shows the home team's icon and makes the other
            // INVISIBLE, keeping its space in the layout. When neither team is home, both icons
            // are GONE.
            if (item.getIsHomeTeamA() == 1 || item.getIsHomeTeamB() == 1) {
                holder.setVisible(R.id.ivHomeTeamA, item.getIsHomeTeamA() == 1);
                holder.setVisible(R.id.ivHomeTeamB, item.getIsHomeTeamB() == 1);
            } else {
                holder.setGone(R.id.ivHomeTeamA, false);
                holder.setGone(R.id.ivHomeTeamB, false);
            }
        }


    }

    /**
     * Attaches the animation loaded from the blink animation resource to the given view; the live
     * and past branches call it only when the dot is shown.
     */
    public final void startBlink(View v) {
        v.setAnimation(AnimationUtils.loadAnimation(context, R.anim.blink));

    }
}
