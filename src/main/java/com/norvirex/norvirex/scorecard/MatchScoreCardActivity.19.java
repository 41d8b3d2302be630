package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.SetGroundLatLongRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.InsightVideos;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.google.android.material.navigation.NavigationView;

import app.api.ApiCallback;
import com.norvirex.norvirex.BaseActivity;
import guide.GuideBuilder;
import logging.Logger;
import scoring.BallStatsHelper;
import scoring.BallUpdateHelper;
import utils.AppUtils;
import utils.ToastUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.EndInningListener,
        ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {

    public static Match currentMatch;


    public static int currentOver = 1, selectedInning = 1, autoBallVideoTime = 0;

    public static Player striker, nonStriker, currentBowler;
    public static Team teamA;
    public static MatchScore battingMatchScore, bowlingMatchScore;

    public static BallStatsHelper scoringEngine;
    public static UndoRuleData undoRuleData;
    public static boolean inningChangePending = false;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallUpdateHelper ballUpdateHelper = new BallUpdateHelper();
    public static int superOverInning = 1;
    public static BallByBallSuperOver superOverBall = null;

    public boolean isMatchEndPending;

    public boolean inningEndHandled;

    public ArrayList<InsightVideos> helpVideos;

    public int currentInning, currentBallNumber;
    public boolean isMatchEnd, isAllOutPending;

    public String statusTitle, statusMessage;
    public String inningEndReason;

    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    @BindView(R.id.drawer_layout_match_settings)
    DrawerLayout drawer;

    @BindView(R.id.nav_view_match_setting)
    NavigationView navigationView;
    @BindView(R.id.pagerVideos)
    ViewPager pagerVideos;
    @BindView(R.id.indicatorVideos)
    CircleIndicator indicatorVideos;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    public LinearLayout contentLayout;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    @BindView(R.id.tvAtThisTime)
    TextView tvAtThisTime;

    @BindView(R.id.tvBowlerStat)
    TextView tvBowlerStat;


    public static BallStatistics ballStatistics;
    public static Partnership currentPartnership;
    public Dialog progressDialog;
    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.lnrShowHelpVideos)
    LinearLayout lnrShowHelpVideos;

    public InsightVideosPagerAdapter videoPagerAdapter;
    public static ScoringRule scoringRule = new ScoringRule();
    public GuideBuilder guideBuilder;

    public final int maxOvers2;
    public final int maxOvers3;
    public final int maxWickets;

    /**
     * Update Score view after each change
     */
    public final void updateScoreSummaryTexts() {

        // Bowler figures use balls-runs-wickets in the 100-ball format (no overs or maidens
        // there), otherwise overs-maidens-runs-wickets; with no bowler or no bowling info the line
        // is cleared.
        if (currentBowler != null && currentBowler.getBowlingInfo() != null) {
            if (AppUtils.isHundredBallMatch(currentMatch)) {
                tvBowlerStat.setText(currentBowler.getBowlingInfo().getBalls() + "-" +
                        currentBowler.getBowlingInfo().getRun() + "-" +
                        currentBowler.getBowlingInfo().getWickets());
            } else {
                tvBowlerStat.setText(currentBowler.getBowlingInfo().getOvers() + "-" +
                        currentBowler.getBowlingInfo().getMaidens() + "-" +
                        currentBowler.getBowlingInfo().getRun() + "-" +
                        currentBowler.getBowlingInfo().getWickets());
            }
        } else {
            tvBowlerStat.setText("");
        }

        // Super over branch: the "at this time" comparison never applies, so it is hidden before
        // the target text is chosen.
        if (currentMatch.getIsSuperOver() == 1) {
            tvAtThisTime.setVisibility(View.GONE);
            // With no super-over ball recorded yet, or while the first super-over inning is being
            // bowled, the target comes from stored inning totals or falls back to the tie message.
            if (superOverBall == null || (superOverBall != null && superOverBall.getInning() == 1)) {
                // An even super-over inning is a chasing inning, so the target is the previous
                // inning's runs plus one. For example, 14 runs scored in inning 3 gives "Need 15
                // runs to win" in inning 4.
                if (superOverBall == null && (superOverInning % 2 == 0)) {
                    int scoredRuns = NorviRex.getInstance().localStore.getSuperOverInningRuns(currentMatch.getPkMatchId(), superOverInning - 1);
                    // Zero runs in the previous super-over inning shows the tie message instead of
                    // "Need 1 runs".
                    if (scoredRuns > 0) {
                        tvTarget.setText("Need " + (scoredRuns + 1) + " runs to win");
                    } else {
                        tvTarget.setText(!AppUtils.isHundredBallMatch(currentMatch) ? R.string.title_match_tie_super_over_to_follow : R.string.title_match_tie_super_five_to_follow);
                    }
                } else
                    tvTarget.setText(!AppUtils.isHundredBallMatch(currentMatch) ? R.string.title_match_tie_super_over_to_follow : R.string.title_match_tie_super_five_to_follow);

            } else {
                ScoringSummaryData scoringSummaryData = NorviRex.getInstance().localStore.getSuperOverSummary(superOverBall);
                // Balls left are counted from 5 in the 100-ball format and 6 otherwise. For
                // example, 2 balls bowled in a normal super over leaves 6 - 2 = 4.
                if (superOverBall.getInning() % 2 == 0)
                    tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " runs in " + ((AppUtils.isHundredBallMatch(currentMatch) ? 5 : 6) - scoringSummaryData.getBalls()) + " balls");
                else
                    tvTarget.setText(!AppUtils.isHundredBallMatch(currentMatch) ? R.string.title_match_tie_super_over_to_follow : R.string.title_match_tie_super_five_to_follow);
            }
        } else if (currentMatch.getCurrentInning() > 1) { //second inning onwards
            // In the limited-overs chase the required runs and balls come from the scoring
            // summary, not from the match score objects.
            if (currentMatch.getInning() == 1) {
                ScoringSummaryData scoringSummaryData = AppUtils.getScoringSummary(scoringRuleData);

                // A required run count of zero or less means the target has been reached, so the
                // result text is shown instead of a chase line.
                if (scoringSummaryData.getRequiredRun() > 0) {
                    if (!AppUtils.isEmptyString(scoringSummaryData.getScotAt())) {
                        tvAtThisTime.setVisibility(View.VISIBLE);
                        // Uses currentOver - 1 because currentOver is the over in progress, so the
                        // comparison is against completed overs.
                        String scoreAtText = getString(R.string.at_this_time, String.valueOf(currentOver - 1), AppUtils.getTeamName(currentMatch, bowlingMatchScore.getFkTeamId()), scoringSummaryData.getScotAt());
                        tvAtThisTime.setText(scoreAtText);
                    }
                    if (AppUtils.isHundredBallMatch(currentMatch)) {
                        tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + scoringSummaryData.getBallsOf100Balls()
                                + " (RRR: " + AppUtils.getRequiredRunRateFor100Balls(scoringSummaryData.getBallsOf100Balls(), scoringSummaryData.getRequiredRun()) + ")");
                    } else if (AppUtils.isPairCricket(currentMatch)) {
                        // In pair format the pair number comes from the striker, or from the
                        // non-striker if there is no striker. With neither set, the target text is
                        // left unchanged.
                        if (striker != null) {
                            tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " +
                                    scoringSummaryData.getBalls() + " (" + getString(R.string.current_pair_number,
                                    String.valueOf(striker.getBattingInfo().getPair())) + ")");
                        } else if (nonStriker != null) {
                            tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " +
                                    scoringSummaryData.getBalls() + " (" + getString(R.string.current_pair_number,
                                    String.valueOf(nonStriker.getBattingInfo().getPair())) + ")");
                        }
                    } else {
                        tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " +
                                scoringSummaryData.getBalls() + " (RRR: " + AppUtils.getRequiredRunRate(scoringSummaryData.getBalls(), scoringSummaryData.getRequiredRun()) + ")");
                    }
                } else {
                    if (AppUtils.isPairCricket(currentMatch)) {
                        if (striker != null) {
                            tvTarget.setText("Need " + (bowlingMatchScore.getTotalRun() + 1) + " or more after "
                                    + currentMatch.getOvers() + " Overs (" + getString(R.string.current_pair_number,
                                    String.valueOf(striker.getBattingInfo().getPair())) + ")");
                        } else if (nonStriker != null) {
                            tvTarget.setText("Need " + (bowlingMatchScore.getTotalRun() + 1) + " or more after "
                                    + currentMatch.getOvers() + " Overs (" + getString(R.string.current_pair_number,
                                    String.valueOf(nonStriker.getBattingInfo().getPair())) + ")");
                        }
                    } else {
                        // Wickets left is players in the batting team minus one (the last batter
                        // cannot be out alone) minus wickets fallen. For example, 11 players with
                        // 3 wickets down gives 11 - 1 - 3 = 7 wickets.
                        int wicketsLeft = NorviRex.getInstance().localStore.getPlayerCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId()) - 1 - battingMatchScore.getTotalWicket();
                        String won = "";
                        // Singular is used for 1 and also for 0 or negative counts, since only
                        // values above 1 take the plural.
                        if (wicketsLeft > 1)
                            won = wicketsLeft + " wickets";
                        else
                            won = wicketsLeft + " wicket";

                        tvTarget.setText(AppUtils.getTeamName(currentMatch, battingMatchScore) + " won by " + won);
                    }
                }
            } else if (currentMatch.getCurrentInning() == 4) {

                // In the fourth inning the chasing side needs one run more than its deficit. For
                // example, trailing by 120 means "require 121 runs to win".
                int runs = battingMatchScore.getTrailBy() + 1;
                tvTarget.setText(AppUtils.getTeamName(currentMatch, battingMatchScore) + " require " + runs + " runs to win");

            } else {
                if (battingMatchScore.getLeadBy() > 0)
                    tvTarget.setText(AppUtils.getTeamName(currentMatch, battingMatchScore) + " lead by " + battingMatchScore.getLeadBy());
                else if (battingMatchScore.getTrailBy() > 0)
                    tvTarget.setText(AppUtils.getTeamName(currentMatch, battingMatchScore) + " trail by " + battingMatchScore.getTrailBy());
                else if (battingMatchScore.getLeadBy() == 0 && battingMatchScore.getTrailBy() == 0)
                    tvTarget.setText(AppUtils.getTeamName(currentMatch, battingMatchScore) + " lead by " + battingMatchScore.getLeadBy());
            }
        } else if (currentMatch.getInning() == 1 && ballStatistics != null && ballStatistics.getCurrentOver() > 1) {
            if (AppUtils.isHundredBallMatch(currentMatch)) {
                float runRate = AppUtils.getRunRate(battingMatchScore.getTotalRun(), battingMatchScore.getBallsPlayed());
                // The English locale plus replace(",", ".") keep a dot decimal separator whatever
                // the device locale, because the projection helper receives this text form of the
                // rate.
                String runRateRecent = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(runRate).replace(",", ".");
                String oversProjected = AppUtils.formatProjected100(currentMatch.getBalls(), runRateRecent);

                tvTarget.setText(getString(R.string.projecte_score_text_100_balls, runRateRecent, oversProjected));
            } else if (AppUtils.isPairCricket(currentMatch)) {
                if (striker != null)
                    tvTarget.setText(getString(R.string.current_pair_number, String.valueOf(striker.getBattingInfo().getPair())));
                else
                    tvTarget.setText("");
            } else {
                float runRate = AppUtils.getRunRate(battingMatchScore.getTotalRun(), AppUtils.oversToBalls(battingMatchScore.getOversPlayed()));
                String runRateRecent = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(runRate).replace(",", ".");

                // Revised overs, when set, replace the match overs for the projection.
                String oversProjected = AppUtils.formatProjectedScore(AppUtils.isEmptyString(battingMatchScore.getRevisedOvers()) ? currentMatch.getOvers() : battingMatchScore.getRevisedOvers(), runRateRecent);
                tvTarget.setText(getString(R.string.projecte_score_text, runRateRecent, oversProjected));
            }
        } else {
            // Before any score-based text applies, the toss detail is shown.
            tvTarget.setText(getTossDetail());
        }
    }

    @Override
    public void endMatch(String result, String winBy, long teamId) {

        insertMatchAuditLog("popup_end_match_btn_end_match");
        // In a super over the given teamId is already the winning team id. Otherwise it is matched
        // against the match-detail ids and mapped to their team ids, with 0 when neither matches.
        if (currentMatch.getIsSuperOver() == 1)
            currentMatch.setFkWonTeamID((int) teamId);
        else {
            if (teamId == battingMatchScore.getPkMatchDetId()) {
                currentMatch.setFkWonTeamID(battingMatchScore.getFkTeamId());
            } else if (teamId == bowlingMatchScore.getPkMatchDetId()) {
                currentMatch.setFkWonTeamID(bowlingMatchScore.getFkTeamId());
            } else {
                currentMatch.setFkWonTeamID(0);
            }
            int wicket = adjustForDismissal(NorviRex.getInstance().localStore.getInningPlayerCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning()));

            int pairFactor = 1;

            // A retired-hurt dismissal widens the all-out margin by one more player, so the side
            // can still be flagged all out.
            if (scoringRule != null && scoringRule.getOutType().equalsIgnoreCase("retired_hurt")) {
                pairFactor = 2;
            }

            // All out is only set in the first inning, and only when at least one batter was
            // actually dismissed, so a side with no recorded dismissals is never marked all out.
            if (currentMatch.getInning() == 1 && battingMatchScore.getTotalWicket() >= wicket - pairFactor) {
                if (NorviRex.getInstance().localStore.getDismissedPlayerCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning()) > 0) {
                    battingMatchScore.setIsAllOut(1);
                }
            }
            // Batter stats and the inning end time are saved before the match detail row is
            // written, so the row holds final values.
            saveBattersStats();
            battingMatchScore.setInningEndTime(AppUtils.getCurrentDateTime());
            NorviRex.getInstance().localStore.updateMatchDetail(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValues());
        }
        currentMatch.setMatchResult(result);
        currentMatch.setWinBy(winBy);
        NorviRex.getInstance().localStore.updateMatch(currentMatch.getPkMatchId(), currentMatch.getContentValue());

        // A pending inning-end ball is stored here, since the match is ending before the normal
        // over flow records it.
        if (inningEndHandled) {
            inningEndHandled = false;
            saveBallData();
            // An overs value without a decimal point means the last ball completed an over, so the
            // over summary row is written only then.
            if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                //save data in over summary table at end of last ball of over
                Logger.log("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
                if (NorviRex.getInstance().localStore != null) {
                    EndOverSummary endOverSummary = NorviRex.getInstance().localStore.getEndOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());
                    NorviRex.getInstance().localStore.insertOverSummary(scoringRuleData, endOverSummary, NorviRex.getInstance().localStore.getOverSummaryPlayer(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail));
                }
            }
            updateScoringState();
            selectedInning = 1;
            // Resets to the first inning of the next over, as the normal end-of-over path does.
            currentOver++;
        }
        if (AppUtils.isNetworkAvailable(this)) {
            progressDialog = AppUtils.showProgressDialog(this, true);
            Logger.log("battingTeamMatchDetail.getFkMatchId() " + battingMatchScore.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingMatchScore.getFkTeamId());
            // The flags record that the sync was started for a match end, so its completion can
            // finish the match with this result.
            isMatchEndPending = true;
            inningEndReason = result;
            isAllOutPending = false;
            startScoringSync(false, currentInning, true);
        } else {
            finishMatchOffline();
        }
    }




    public final void showStrikeChangeDialog(int strikerId) {
        // A strike change needs both batters at the crease. Otherwise an error is shown and no
        // dialog opens.
        if (striker == null || nonStriker == null) {
            AppUtils.showToast(this, getString(R.string.err_msg_strike_change), 1, true);
            return;
        }

        new StrikeChangeFragment();
        DialogFragment strikeChangeDialog = StrikeChangeFragment.factory.create(strikerId);
        strikeChangeDialog.setCancelable(true);
        strikeChangeDialog.show(getSupportFragmentManager(), "");

    }




    public void pauseHelpVideos() {
        if (guideBuilder != null)
            guideBuilder.hide();
    }

    public final void setGroundLatLong(String latitude, String longitude) {
        SetGroundLatLongRequest request = new SetGroundLatLongRequest(latitude, longitude, String.valueOf(currentMatch.getFkGroundId()));
        NorviRex.apiService.updateGroundLatLong(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request).enqueue(new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                if (error != null) {
                    Logger.log(" setGroundLatLong err " + error);
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                    Logger.log("setGroundLatLong " + jsonObject);
                    AppUtils.showToast(MatchScoreCardActivity.this, jsonObject.optString("message"), 2, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void openSettings(String buttonText) {
        updateSettingsMenu(true);
        // Opens the settings drawer on the end side (gravity value END), where the navigation view
        // sits.
        drawer.K(8388613);
        btnEndOverInning.setVisibility(View.VISIBLE);
        btnEndOverInning1.setVisibility(View.VISIBLE);
        btnEndOverInning.setText(buttonText);
        // The drawer was opened from the scoring flow, not for a match end, so the match-end flag
        // is cleared.
        isMatchEnd = false;
    }

    public final void resetScoringState() {
        // The pending flag is cleared first, so the inning-end check below sees the current state.
        inningChangePending = false;
        // Maidens and batter stats are only updated outside super overs. Maidens also need a live
        // bowler and ball statistics.
        if (currentMatch.getIsSuperOver() == 0) {
            if (ballStatistics != null && currentBowler != null)
                updateBowlerMaidens();
            saveBattersStats();
        }
        if (shouldEndInning())
            endInning();
        else
            continueInning();
    }

    public final void setupHelpVideos() {
        videoPagerAdapter = new InsightVideosPagerAdapter(helpVideos);
        pagerVideos.setAdapter(videoPagerAdapter);
        // Keeps every video page alive, so paging back and forth does not rebuild players. This
        // grows with the list size.
        pagerVideos.setOffscreenPageLimit(helpVideos.size());
        pagerVideos.setClipToPadding(false);
        indicatorVideos.setViewPager(pagerVideos);
    }

    public boolean isOverCompleted;
    public boolean ballRecordPending;

    /**
     * Returns true when the over-complete dialog was shown. The first call after isOverCompleted
     * is set only clears that flag and returns false, so one completed over never prompts twice.
     */
    public final boolean checkEndOverRequired(int run) {
        if (isOverCompleted) {
            isOverCompleted = false;
            return false;
        }
        if (AppUtils.isHundredBallMatch(currentMatch)) {
            // In the 100-ball format a set can end on 5 or 10 balls, so run values 0, 5 and 10 or
            // more trigger the dialog. An inning-end in progress always does.
            if (((run == 0 || run == 5 || run >= 10) && currentOver > 1 && !ballRecordPending) || inningEndHandled) {
                showOverCompleteDialog();
                return true;
            }
        } else {
            // In overs-based scoring the dialog is triggered by a run value of 0 or 6, only after
            // the first over and with no ball record pending, or always when an inning-end is
            // being handled.
            if (((run == 0 || run == 6) && currentOver > 1 && !ballRecordPending) || inningEndHandled) {
                showOverCompleteDialog();
                return true;
            }
        }
        return false;
    }

    public final void setupClickListeners() {
        lnrShowHelpVideos.setOnClickListener(this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first page. Going forward has no such guard here and relies on the
                // pager clamping the index.
                if (pagerVideos.getCurrentItem() != 0)
                    pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() - 1);
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() + 1);
            }
        });

        contentLayout.setVisibility(View.GONE);
        navigationView.setPaddingRelative(0, 0, 0, 0);
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A dial intent only opens the dialer and needs no call permission. Devices
                    // without a dialer throw, which shows the unsupported-device toast.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone_number)));
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(callIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(MatchScoreCardActivity.this, getString(R.string.error_device_not_supported));
                }
            }
        });
        // Views are initialised after the listeners and layout padding are set.
        initViews();
    }

}
