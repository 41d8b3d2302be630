/*
 * Binds award records into list rows and lets a logged-in user toggle a like (endorsement) on each
 * one. convert chooses between two row forms: team awards (player id 0) show one team and a date
 * range, and player awards show both teams and a match date. In both forms the summary is HTML
 * built from whichever stats strings are present. Tapping the endorse area calls endorsePlayer
 * with a type code from awardTypeOf. The server reply then rewrites the like count and state in
 * the shared awardList entry and rebinds that row.
 */
package com.norvirex.norvirex.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AwardModel;
import com.google.gson.JsonObject;

import java.util.List;

import app.api.ApiCallback;
import app.api.ApiClient;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

public class AwardsAdapter extends BaseQuickAdapter<AwardModel, BaseViewHolder> {
    /**
     * The same list handed to the base adapter; endorsePlayer mutates its entries in place, so
     * positions here and in the base class must stay aligned.
     */
    public List<AwardModel> awardList;
    public Context context;
    /**
     * Sent unchanged with every endorse request, whichever row was tapped.
     */
    public int endorseEntityId;

    public AwardsAdapter(Context context, int layoutResId, List<AwardModel> data, int endorseId) {
        super(layoutResId, data);
        this.awardList = data;
        this.context = context;
        this.endorseEntityId = endorseId;
    }

    /**
     * With BaseViewHolder.setGone, true shows a view and false hides it as GONE.
     */
    @Override
    public void convert(BaseViewHolder holder, AwardModel awardDetails) {
        holder.setText(R.id.tvTitle, awardDetails.getAwardName());
        // Player id 0 marks a team award: only the team-B text view is used, holding the award's
        // team name, with a from-to date range instead of a match date.
        if (awardDetails.getPlayerId() == 0) {
            holder.setText(R.id.txt_teamb_name, awardDetails.getTeamName());
            holder.setGone(R.id.txt_vs, false);
            holder.setGone(R.id.txt_teama_name, false);
            holder.setGone(R.id.tvMatchDate, false);
            holder.setGone(R.id.tv_tourn_Date, true);
            // Both ends are reformatted from the yyyy-MM-dd'T'HH:mm:ss form to day, short month
            // and year.
            holder.setText(R.id.tv_tourn_Date, "Date: "
                    + AppUtils.formatDate(awardDetails.getFromDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy") +
                    " to " + AppUtils.formatDate(awardDetails.getToDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));

            // Tournament awards carry one prebuilt stats string; the summary is hidden when it is
            // empty.
            if (awardDetails.getIsTournamentAward() == 1) {
                String stats ="";
                if(AppUtils.isEmptyString(awardDetails.getStats())){
                    holder.setGone(R.id.tvSummary, false);
                } else {
                    stats += (!AppUtils.isEmptyString(awardDetails.getStats())) ?
                            "<font color='#FFFFFF'>Stats</font> <br/>" + awardDetails.getStats() : "";
                    holder.setGone(R.id.tvSummary, true);
                    holder.setText(R.id.tvSummary, Html.fromHtml(stats));
                }

            } else {
                holder.setGone(R.id.tvSummary, true);
                String battingStats = awardDetails.getBatTournamentSummary();
                String bowlingStats = awardDetails.getBowlTournamentSummary();
                String fieldingStats = awardDetails.getFieldTournamentSummary();

                String allStats = "";
                // Sections are joined so that only the first present one has no leading breaks.
                // With empty batting, bowling X and fielding Y, the result is the Bowling heading,
                // X, two breaks, the Fielding heading, Y. If all three are empty, the summary
                // stays visible but blank.
                allStats += (AppUtils.isEmptyString(battingStats)) ?
                        "" : "<font color='#FFFFFF'>Batting</font> <br/>" + battingStats;
                allStats += (AppUtils.isEmptyString(bowlingStats)) ?
                        "" : ((allStats.toString().length() == 0) ?
                        "<font color='#FFFFFF'>Bowling</font> <br/>" + bowlingStats :
                        "<br/><br/>" + "<font color='#FFFFFf'>Bowling</font> <br/>" + bowlingStats);

                allStats += (AppUtils.isEmptyString(fieldingStats)) ?
                        "" : ((allStats.toString().length() == 0) ? "<font color='#FFFFFF'>Fielding</font> <br/>" +
                        fieldingStats : "<br/><br/><font color='#FFFFFF'>Fielding</font> <br/>" + fieldingStats);

                holder.setText(R.id.tvSummary, Html.fromHtml(allStats));
            }

            // Colour is applied only when a string is given; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if (!AppUtils.isEmptyString(awardDetails.getTitleColor())) {
                holder.setTextColor(R.id.tvTitle, Color.parseColor(awardDetails.getTitleColor()));
                holder.setBackgroundColor(R.id.tvSummary, Color.parseColor(awardDetails.getTitleColor()));
            }

            ImageView img_us = holder.getView(R.id.img_logo);
            // Without an icon URL the bundled about drawable is set, which also replaces any image
            // left from a reused holder.
            if(AppUtils.isEmptyString(awardDetails.getMobileIcon())) {
                img_us.setImageResource(R.drawable.about);
            } else {
                AppUtils.loadImage(context, awardDetails.getMobileIcon(), img_us, false, false, -1, false, null, "", "");
            }
        }else{
            // Player award: both team names and the single match date are shown, and the
            // tournament date range is hidden.
            holder.setGone(R.id.txt_vs, true);
            holder.setGone(R.id.txt_teama_name, true);
            holder.setGone(R.id.txt_teamb_name, true);
            holder.setText(R.id.txt_teama_name, awardDetails.getTeamName());
            holder.setText(R.id.txt_teamb_name, awardDetails.getOppTeamName());
            holder.setGone(R.id.tv_tourn_Date, false);
            holder.setGone(R.id.tvMatchDate, true);
            holder.setText(R.id.tvMatchDate, AppUtils.formatDate(awardDetails.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));

            if (awardDetails.getIsTournamentAward() == 1) {
                String stats ="";
                if(AppUtils.isEmptyString(awardDetails.getStats())){
                    holder.setGone(R.id.tvSummary, false);
                } else {
                    stats += (!AppUtils.isEmptyString(awardDetails.getStats())) ?
                            "<font color='#FFFFFF'>Stats</font> <br/>" + awardDetails.getStats() : "";
                    holder.setGone(R.id.tvSummary, true);
                    holder.setText(R.id.tvSummary, Html.fromHtml(stats));
                }

            } else {
                holder.setGone(R.id.tvSummary, true);
                // Match awards use the match batting and bowling summaries; this branch has no
                // fielding section.
                String battingStats = awardDetails.getBatSummary();

                String bowlingStats = awardDetails.getBowlSummary();

                String allStats = "";
                allStats += (AppUtils.isEmptyString(battingStats)) ?
                        "" : "<font color='#FFFFFF'>Batting</font> <br/>" + battingStats;
                allStats += (AppUtils.isEmptyString(bowlingStats)) ?
                        "" : ((allStats.toString().length() == 0) ?
                        "<font color='#FFFFFF'>Bowling</font> <br/>" + bowlingStats :
                        "<br/><br/>" + "<font color='#FFFFFF'>Bowling</font> <br/>" + bowlingStats);
                holder.setText(R.id.tvSummary, Html.fromHtml(allStats));
            }

            if (!AppUtils.isEmptyString(awardDetails.getTitleColor())) {
                holder.setTextColor(R.id.tvTitle, Color.parseColor(awardDetails.getTitleColor()));
                holder.setBackgroundColor(R.id.tvSummary, Color.parseColor(awardDetails.getTitleColor()));
            }

            ImageView img_us = holder.getView(R.id.img_logo);
            if(AppUtils.isEmptyString(awardDetails.getMobileIcon())) {
                img_us.setImageResource(R.drawable.about);
            } else {
                AppUtils.loadImage(context, awardDetails.getMobileIcon(), img_us, false, false, -1, false, null, "", "");
            }
        }

        LinearLayout layEndorse = holder.getView(R.id.layEndorse);
        // Share taps go to the adapter's child-click listener, while endorse taps are handled
        // directly below.
        holder.addOnClickListener(R.id.llShare);
        ImageView likeView = holder.getView(R.id.imgLike);
        // Captured at bind time; the click sends its opposite, so 1 becomes 0 and anything else
        // becomes 1. A successful reply calls notifyItemChanged, so the row rebinds and a fresh
        // listener sees the updated value.
        int endorse = awardDetails.getIsEndorsed();
        layEndorse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users only get a toast; the context is cast to Activity to show it.
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showToast((Activity) context, context.getString(R.string.please_login_msg));
                } else {
                    int endorseValue = (endorse == 1) ? 0 : 1;
                    // The position is read at click time rather than bind time, so it matches the
                    // row's current place in the list.
                    endorsePlayer(endorseValue, awardDetails.getMatchId(), awardDetails.getTournamentId(),
                            awardTypeOf(awardDetails),
                            holder.getLayoutPosition(), likeView);
                }
            }
        });
        if (awardDetails.getIsEndorsed() == 1) {
            holder.setImageResource(R.id.imgLike, R.drawable.like_filled_news_feed);
        } else {
            holder.setImageResource(R.id.imgLike, R.drawable.like_newsfeed);
        }

        int count = awardDetails.getEndorseCount();
        // For example, count 5 shows Like (5) and count 0 shows just Like.
        holder.setText(R.id.tvEndorse, count != 0 ? "Like (" + count + ")" : "Like");
        // An empty tournament name is shown as a standalone match.
        holder.setText(R.id.tvTournament, AppUtils.isEmptyString(awardDetails.getTournamentName()) ? "Individual match" : awardDetails.getTournamentName());
    }

    /**
     * Sends one endorse request asynchronously; position indexes awardList and view is the like
     * icon that is animated on success.
     */
    public final void endorsePlayer(int endorse, int matchId, int tournamentId, int type, int position, View view) {
        EndorsePlayerRequest endorsePlayerRequest = new EndorsePlayerRequest(String.valueOf(matchId),
                String.valueOf(tournamentId), String.valueOf(type), endorseEntityId, endorse);

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // On error the row is left unchanged and only a log line is written.
                if (err != null) {
                    Logger.log("err " + err);
                    return;
                }

                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                if (jsonObject != null) {
                    Logger.log("jsonObject " + jsonObject.toString());
                    try {
                        // The Gson object is re-parsed as org.json so that optInt can default
                        // missing fields to 0.
                        JSONObject jObj = new JSONObject(jsonObject.toString());
                        AppUtils.animateView(context, view);
                        // The server's totals replace local state rather than incrementing it, so
                        // repeated taps cannot make the count drift.
                        awardList.get(position).setEndorseCount(jObj.optInt("total_endorse_count"));
                        awardList.get(position).setIsEndorsed(jObj.optInt("is_loggedin_endorse"));

                        notifyItemChanged(position);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // The request carries the device id and access token alongside the body; the callback runs
        // when the call finishes.
        ApiClient.enqueue("endorse-player", NorviRex.apiService.endorsePlayer(AppUtils.getDeviceId(context),
                NorviRex.getInstance().getAccessToken2(), endorsePlayerRequest), callback);
    }

    // Award type code sent with the endorse request: 1-3 for match awards, 4-6 for tournament awards.
    public final int awardTypeOf(AwardModel awardDetails) {
        // Tournament id 0 selects the match codes. Matching is case-sensitive and BOWLER is
        // checked first, so BEST BOWLER in a tournament gives 6, and a name with neither word
        // gives 1 or 4.
        if (awardDetails.getTournamentId() == 0) {
            if (awardDetails.getAwardName().contains("BOWLER")) {
                return 3;
            } else if (awardDetails.getAwardName().contains("BATSMAN")) {
                return 2;
            } else
                return 1;
        } else {
            if (awardDetails.getAwardName().contains("BOWLER")) {
                return 6;
            } else if (awardDetails.getAwardName().contains("BATSMAN")) {
                return 5;
            } else
                return 4;
        }
    }


    /**
     * Counts from awardList, the list that endorsePlayer updates, so it matches the positions used
     * there.
     */
    @Override
    public int getItemCount() {
        return awardList.size();
    }
}
