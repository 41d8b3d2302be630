/*
 * Fills the rows of a match commentary list: each CommentaryModel's item type picks one of seven
 * layouts registered in the constructor, and convert binds that row. Ball rows (type 11) get a
 * formatted over.ball number, a coloured label chosen by wicket, boundary, extra or plain runs,
 * and the commentary text. The other types show an over summary, an insight statement, a
 * bowling-side note, a power-play banner, a player card or plain text. formatOverBall and
 * getPowerPlayIcon serve these rows, and matchFormat decides which ball field type 11 rows read.
 */
package com.norvirex.norvirex.matches;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CommentaryModel;

import java.util.List;

import utils.AppUtils;
import utils.ToastUtils;

public class CommentaryAdapter extends BaseMultiItemQuickAdapter<CommentaryModel, BaseViewHolder> {
    /**
     * Used for strings and image loading in the power-play and player rows; the other rows use the
     * adapter's own mContext.
     */
    public Context context;
    public String matchFormat;

    public CommentaryAdapter(List<CommentaryModel> data, Context context,String matchFormat) {
        super(data);
        // Each number is the item type a model must report to get that layout and to reach the
        // matching case in convert.
        addItemType(11, R.layout.raw_commentary);
        addItemType(22, R.layout.raw_commentary_summary);
        addItemType(23, R.layout.raw_match_quick_insights_commentary);
        addItemType(24, R.layout.raw_commentary_new_bowler_side);
        addItemType(25, R.layout.raw_commentary_power_play);
        addItemType(26, R.layout.raw_commentary_new_player);
        addItemType(27, R.layout.raw_commentary_common_text);
        this.context = context;
        this.matchFormat=matchFormat;
    }

    @Override
    public void convert(BaseViewHolder helper, CommentaryModel model) {
        switch (helper.getItemViewType()) {
            case 11:
                // Hundred-ball matches read getBalls and other formats read getBall; both pass
                // through formatOverBall, so "7.0" shows as "6.6".
                if (AppUtils.isHundredBallMatch(matchFormat)) {
                    helper.setText(R.id.tvBall, formatOverBall(model.getBalls()));
                }else {
                    helper.setText(R.id.tvBall, formatOverBall(model.getBall()));
                }
                helper.setText(R.id.tvOutDetail, model.getHowOut());
                // setGone shows the view when its flag is true, so the dismissal line is hidden
                // when the how-out text is empty.
                helper.setGone(R.id.tvOutDetail, !AppUtils.isEmptyString(model.getHowOut()));
                // Label priority is wicket, then boundary, then extra type code, then plain runs;
                // only the first that applies is styled.
                if (model.getIsOut() == 1) {
                    helper.setText(R.id.tvBallLabel, AppUtils.isEmptyString(model.getDismissTypeCode()) ? "W" : model.getDismissTypeCode());
                    helper.setTextColor(R.id.tvBallLabel, mContext.getResources().getColor(R.color.start_match_bg_overlay_color));
                    helper.setBackgroundRes(R.id.tvBallLabel, R.drawable.commentary_wicket_background);
                } else if (model.getIsBoundry() == 1) {
                    // A boundary is styled as a four when either run or extra run is 4, and any
                    // other boundary gets the six style. The number shown is the runs, or the
                    // extra runs when runs are 0, so run 0 with extra 4 shows "4" in four colours.
                    if (model.getRun() == 4 || model.getExtraRun() == 4) {
                        helper.setText(R.id.tvBallLabel, "" + (model.getRun() > 0 ? model.getRun() : model.getExtraRun()));
                        helper.setTextColor(R.id.tvBallLabel, mContext.getResources().getColor(R.color.ball_four));
                        helper.setBackgroundRes(R.id.tvBallLabel, R.drawable.commentary_four_background);

                    } else {
                        helper.setText(R.id.tvBallLabel, "" + (model.getRun() > 0 ? model.getRun() : model.getExtraRun()));
                        helper.setTextColor(R.id.tvBallLabel, mContext.getResources().getColor(R.color.ball_six));
                        helper.setBackgroundRes(R.id.tvBallLabel, R.drawable.commentary_six_background);
                    }
                } else if (!AppUtils.isEmptyString(model.getExtraTypeCode())) {
                    helper.setText(R.id.tvBallLabel, model.getExtraTypeCode());
                    helper.setTextColor(R.id.tvBallLabel, mContext.getResources().getColor(R.color.ball_wide_no));
                    helper.setBackgroundRes(R.id.tvBallLabel, R.drawable.commentary_extra_background);
                } else {
                    // Plain balls show runs, or extra runs when runs are 0; a dot ball with both
                    // at 0 shows "0".
                    helper.setText(R.id.tvBallLabel, "" + (model.getRun() > 0 ? model.getRun() : model.getExtraRun()));
                    helper.setTextColor(R.id.tvBallLabel, mContext.getResources().getColor(R.color.gray_text));
                    helper.setBackgroundRes(R.id.tvBallLabel, R.drawable.commentary_run_background);
                }

                // Wicket and boundary rows put the whole commentary in the extra view and blank
                // the main one, and other rows do the reverse. Blanking the unused view stops text
                // from a reused row holder from showing.
                if (model.getIsOut() == 1 || model.getIsBoundry() == 1) {
                    String[] indexedText = model.getCommentry().split(",");
                    helper.setText(R.id.tvBallDetail, "");
                    helper.setText(R.id.tvBallDetailExtra, model.getCommentry());

                } else {
                    // Text containing "#" goes through AppUtils.formatMarkedText for styled
                    // markup, and other text is set as it is.
                    if (model.getCommentry().contains("#")) {
                        helper.setText(R.id.tvBallDetail,AppUtils.formatMarkedText(mContext,model.getCommentry()));

                    } else {
                        helper.setText(R.id.tvBallDetail, model.getCommentry());
                    }
                    helper.setText(R.id.tvBallDetailExtra, "");

                }

                // Registers the play icon with the adapter's item-child click listener, so taps
                // reach whatever listener the screen sets.
                helper.addOnClickListener(R.id.ivPlay);

                // The play icon shows only when a video URL exists and ToastUtils.canPlayVideo
                // allows it for this context.
                if (AppUtils.isEmptyString(model.getVideoUrl())) {
                    helper.setGone(R.id.ivPlay, false);
                } else {
                    helper.setGone(R.id.ivPlay, ToastUtils.canPlayVideo(mContext));
                }
                break;

            case 22:
                helper.setText(R.id.tvOverNumber, String.valueOf(model.getCommentaryMatchOverSummaryModel().getOver()));
                // Builds text such as "12 Runs  | 1 Wkt " from the over's run and wicket counts.
                helper.setText(R.id.tvRunWkt, model.getCommentaryMatchOverSummaryModel().getRun() + " Runs  | " + model.getCommentaryMatchOverSummaryModel().getWicket() + " Wkt ");
                helper.setText(R.id.tvTeamName, model.getCommentaryMatchOverSummaryModel().getTeamName());
                helper.setText(R.id.tvTeamScore, model.getCommentaryMatchOverSummaryModel().getScore());
                helper.setText(R.id.tvMatchSummary, model.getCommentaryMatchOverSummaryModel().getOverSummary());
                helper.setText(R.id.tvOverBall, model.getCommentaryMatchOverSummaryModel().getOverBalls());

                // Each batsman line appears only when a name is given and reads runs(balls), for
                // example "34(21)".
                if (!AppUtils.isEmptyString(model.getCommentaryMatchOverSummaryModel().getBatsMan1Name())) {
                    helper.setGone(R.id.tvPlayerName1, true);
                    helper.setGone(R.id.tvRunWicket1, true);
                    helper.setText(R.id.tvPlayerName1, model.getCommentaryMatchOverSummaryModel().getBatsMan1Name());
                    helper.setText(R.id.tvRunWicket1, model.getCommentaryMatchOverSummaryModel().getBat1DataRun() + "(" + model.getCommentaryMatchOverSummaryModel().getBat1DataBall() + ")");
                } else {
                    helper.setGone(R.id.tvPlayerName1, false);
                    helper.setGone(R.id.tvRunWicket1, false);
                }

                if (!AppUtils.isEmptyString(model.getCommentaryMatchOverSummaryModel().getBatsMan2Name())) {
                    helper.setGone(R.id.tvPlayerName2, true);
                    helper.setGone(R.id.tvRunWicket2, true);
                    helper.setText(R.id.tvPlayerName2, model.getCommentaryMatchOverSummaryModel().getBatsMan2Name());
                    helper.setText(R.id.tvRunWicket2, model.getCommentaryMatchOverSummaryModel().getBat2DataRun() + "(" + model.getCommentaryMatchOverSummaryModel().getBat2DataBall() + ")");
                } else {
                    helper.setGone(R.id.tvPlayerName2, false);
                    helper.setGone(R.id.tvRunWicket2, false);
                }

                // The bowler line is blanked rather than hidden when no name is given; its figures
                // read overs-maidens-runs-wickets, for example "4-0-28-2".
                if (!AppUtils.isEmptyString(model.getCommentaryMatchOverSummaryModel().getBowl1Name())) {
                    helper.setText(R.id.tvPlayerName3, model.getCommentaryMatchOverSummaryModel().getBowl1Name());
                    helper.setText(R.id.tvRunWicket3, model.getCommentaryMatchOverSummaryModel().getBowl1DataOver() + "-" + model.getCommentaryMatchOverSummaryModel().getBowl1DataMaiden() + "-" + model.getCommentaryMatchOverSummaryModel().getBowl1DataRun() + "-" + model.getCommentaryMatchOverSummaryModel().getBowl1DataWicket());
                } else {
                    helper.setText(R.id.tvPlayerName3, "");
                    helper.setText(R.id.tvRunWicket3, "");
                }
                helper.setGone(R.id.tvMatchSummary, !AppUtils.isEmptyString(model.getCommentaryMatchOverSummaryModel().getOverSummary()));
                break;

            case 23:
                // The unlock-pro block is visible for logged-out users and for signed-in users
                // whose isPro is 0, and hidden otherwise.
                helper.setGone(R.id.lnrUnlockPro, NorviRex.getInstance().isLoggedOut() || NorviRex.getInstance().getCurrentUser().getIsPro() == 0);
                // Html.fromHtml with a mode flag exists from API 24, so older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ((TextView) helper.getView(R.id.tvStatement)).setText(Html.fromHtml(model.getInsightStatement(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    ((TextView) helper.getView(R.id.tvStatement)).setText(Html.fromHtml(model.getInsightStatement()));
                }
                break;

            case 24:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ((TextView) helper.getView(R.id.tvBowlingSide)).setText(Html.fromHtml(model.getBowlingSideStatement(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    ((TextView) helper.getView(R.id.tvBowlingSide)).setText(Html.fromHtml(model.getBowlingSideStatement()));
                }
                break;

            case 25:
                // Power-play numbers 1 to 4 have icons; any other number gets resource 0 from
                // getPowerPlayIcon.
                helper.setImageResource(R.id.ivPowerPlay, getPowerPlayIcon(model.getPowerPlayNumber()));
                // Fills the power_play_number and power_play_start_end format strings with the
                // number and the start and end values.
                helper.setText(R.id.tvPowerPlayNumber, context.getString(R.string.power_play_number, String.valueOf(model.getPowerPlayNumber())));
                helper.setText(R.id.tvPowerPlayOver, context.getString(R.string.power_play_start_end, model.getPowerPlayStart(),model.getPowerPlayEnd()));
                break;

            case 26:
                helper.setText(R.id.tvTitle, model.getPlayerStatsData().getHeaderText());
                helper.setText(R.id.tvPlayerName, model.getPlayerStatsData().getPlayerInfo().getPlayerName());
                AppUtils.loadImage(context, model.getPlayerStatsData().getPlayerInfo().getProfilePhoto(), (ImageView) helper.getView(R.id.ivPlayerPhoto), true, true, -1, false, null, "m", "user_profile/");
                TextView titleView = (TextView) helper.getView(R.id.tvTitle);
                // The player type, compared ignoring case, picks the detail line and graphic; for
                // any other type neither is set here.
                if (model.getPlayerStatsData().getType().equalsIgnoreCase("next_batsman")) {
                    helper.setText(R.id.tvStyle, model.getPlayerStatsData().getPlayerInfo().getBattingHand());
                    helper.setImageResource(R.id.btnViewInsights, R.drawable.ic_cricket_bat_graphic);
                } else if (model.getPlayerStatsData().getType().equalsIgnoreCase("out_batsman")) {
                    helper.setText(R.id.tvStyle, model.getPlayerStatsData().getPlayerInfo().getHowToOut());
                    helper.setImageResource(R.id.btnViewInsights, R.drawable.ic_out_graphic);
                } else if (model.getPlayerStatsData().getType().equalsIgnoreCase("next_bowler")) {
                    helper.setText(R.id.tvStyle, model.getPlayerStatsData().getPlayerInfo().getBowlingType());
                    helper.setImageResource(R.id.btnViewInsights, R.drawable.ic_cricket_ball_graphic);
                }
                helper.setText(R.id.tvStats, model.getCommentry());
                break;
            case 27:
                helper.setText(R.id.tvCommonText, model.getCommonText());

        }
    }

    // Shows a completed over ("5.0") as the last ball of the previous over ("4.6")
    public final String formatOverBall(String fullString) {
        // Splits on a literal dot; a value without one, such as "12", comes back unchanged.
        String[] part = fullString.split("\\.");

        if (part.length > 1 && part[1].equalsIgnoreCase("0")) {
            // The over part must parse as an int or NumberFormatException is thrown; "12.3" is
            // returned as it is because its ball part isn't 0.
            return (Integer.parseInt(part[0]) - 1) + ".6";
        }
        return fullString;
    }

    /**
     * Maps power-play numbers 1 to 4 to their icons and returns 0 for any other number.
     */
    public final int getPowerPlayIcon(int powerPlayNumber) {
        switch (powerPlayNumber) {
            case 1:
                return R.drawable.ic_power_play_1;
            case 2:
                return R.drawable.ic_power_play_2;
            case 3:
                return R.drawable.ic_power_play_3;
            case 4:
                return R.drawable.ic_power_play_4;
            default:
                return 0;
        }
    }

}
