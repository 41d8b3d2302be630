package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import app.api.ApiCallback;
import app.api.ApiClient;
import com.norvirex.norvirex.BaseActivity;
import butterknife.BindView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.UpdateMatchOversRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import app.database.MatchDLSTable;
import java.util.List;
import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import scoring.ScoringEngine;
import utils.AppUtils;

public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.EndInningListener,
        ChangeMaxOverFragment.OverSelectionListener, PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {

    @BindView(R.id.tvTarget)
    TextView tvTarget;
    @BindView(R.id.switchAutoBallVideo)
    SwitchCompat switchAutoBallVideo;

    public final int requestCodeStriker;
    public final int requestCodeNonStriker;
    public final int requestCodeBowler;
    public final int requestCodeNewBatsman;
    public final int requestCodeEditScore;

    public int ballsInOver, currentInning, previousInning;

    public static Match currentMatch;
    public String currentBall, currentBallText;
    public boolean inningEndHandled;
    public boolean overCompleted;
    public int overCompleteStep;
    public boolean decidingPending;
    public static Player striker, nonStriker, currentBowler;
    public static MatchScore batMatchDetail;
    public static MatchScore bowlMatchDetail;
    public List<BallTypeText> ballTypeTexts;
    public boolean autoBallVideoDisabled;
    public static boolean inningChangePending = false;
    public Runnable timerRunnable;
    public Handler handler;
    public static BallStatistics ballStatistics;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static ScoringEngine scoringEngine;
    public static ScoringRule scoringRule = new ScoringRule();
    public static int superOverNumber = 1, currentOver = 1, currentBall2 = 1, isLiveMatchEditScore;
    public static BallByBallSuperOver superOverBallStatistics = null;

    @Override
    public void onOverDialogClosed() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        // Super-over ball data is dropped only when the match is not already in a
                        // super over.
                        if (currentMatch.getIsSuperOver() == 0) {
                            superOverBallStatistics = null;
                        }
                        MatchScoreCardActivity.stopTimer(MatchScoreCardActivity.this);
                        break;
                    case R.id.btnCancel:
                        // Choosing No stops saving and hides the panel only when the innings limit
                        // check passes.
                        if (MatchScoreCardActivity.checkInningsLimit(MatchScoreCardActivity.this)) {
                            MatchScoreCardActivity.setSavingScore(MatchScoreCardActivity.this, true);
                            MatchScoreCardActivity.hideScoreCardPanel(MatchScoreCardActivity.this);
                        }
                        break;
                }
            }
        };

        if (AppUtils.isSuperFiveMatch(currentMatch)) {
            AppUtils.showAlertDialog(this, getString(R.string.super_five),
                    getString(R.string.is_there_super_five_to_decide_the_result_of_match), "",
                    true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), onClickListener, false);
        } else if (AppUtils.isPairCricket(currentMatch)) {
            // In pair cricket, a finished innings leaves the deciding step pending and shows no
            // super-over prompt. If the innings is not finished, nothing happens.
            if (isInningsFinished()) {
                decidingPending = true;
                resetScoringState();
                return;
            }
        } else {
            AppUtils.showAlertDialog(this, getString(R.string.super_over),
                    getString(R.string.is_there_super_over_to_decide_the_result_of_match), "",
                    true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), onClickListener, false);
        }
    }

    /**
     * With no stored DLS row, this switches innings, finishes, or ends the match with its result.
     * With a DLS row, it first fetches the revised target from the server and stores it on both
     * match details.
     */
    public final void checkDlsAndFinish(String endReason, boolean finishMatch) {
        MatchDLS matchDLS = NorviRex.getInstance().getLocalStore().getMatchDLS(currentMatch.getPkMatchId(), batMatchDetail.getFkTeamId(), batMatchDetail.getInning());
        if (matchDLS == null) {
            // An empty inning result means the bowling side has not yet completed its innings.
            if (NorviRex.getInstance().localStore.getInningResult(bowlMatchDetail).equalsIgnoreCase("")) {
                if (!finishMatch) {
                    switchInnings();
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            } else {
                endMatchWithResult("", endReason, 0L);
            }
            return;
        }

        JsonObject params = new JsonObject();
        params.addProperty("match_id", currentMatch.getPkMatchId());
        params.addProperty("over_lost", "0");

        Logger.debug("request " + params);

        ApiClient.enqueue("get_dls_score", NorviRex.apiService.getDlsScore(AppUtils.getDeviceId(MatchScoreCardActivity.this), NorviRex.getInstance().getAccessToken2(),
                params), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse successResponse) {
                if (err != null) {
                    Logger.debug("err " + err);
                    return;
                }

                JsonObject jsonObject = (JsonObject) successResponse.getData();
                if (jsonObject == null) {
                    return;
                }

                Logger.debug("jsonObject " + jsonObject.toString());
                try {
                    JSONObject jObj = new JSONObject(jsonObject.toString());
                    // A missing "target" yields 0, which the scoring path treats as no revised
                    // target.
                    int rTarget = jObj.optInt("target");
                    bowlMatchDetail.setRevisedTarget(rTarget);
                    batMatchDetail.setRevisedTarget(rTarget);
                    NorviRex.getInstance().localStore.updateMatchDetail(batMatchDetail.getPkMatchDetId(), batMatchDetail.getContentValueForDL());
                    NorviRex.getInstance().localStore.updateMatchDetail(bowlMatchDetail.getPkMatchDetId(), bowlMatchDetail.getContentValueForDL());

                    // A fresh DLS row is saved with the current score, carrying over the overs
                    // lost from the stored row.
                    MatchDLS matchScoreDL = new MatchDLS(currentMatch.getPkMatchId(), batMatchDetail.getFkTeamId(), batMatchDetail.getInning(),
                            batMatchDetail.getTotalRun(), batMatchDetail.getTotalWicket(), batMatchDetail.getOversPlayed(), matchDLS.getOverLost());
                    NorviRex.getInstance().localStore.insertRows(MatchDLSTable.tableName, new ContentValues[]{matchScoreDL.getContentValues()});
                    MatchScoreCardActivity.handleRunButton(MatchScoreCardActivity.this, rTarget);
                    if (NorviRex.getInstance().localStore.getInningResult(bowlMatchDetail).equalsIgnoreCase("")) {
                        if (finishMatch) {
                            MatchScoreCardActivity.this.setResult(Activity.RESULT_OK);
                            MatchScoreCardActivity.this.finish();
                        } else {
                            MatchScoreCardActivity.clearPendingState(MatchScoreCardActivity.this);
                        }
                    } else {
                        MatchScoreCardActivity.logTimedEvent(MatchScoreCardActivity.this, "", endReason, 0L);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The inning-change flag, the cleared selection and the step counter are set before the dialog
     * opens, so the listener callbacks see the over-complete state.
     */
    public final void showOverCompleteDialog() {
        inningChangePending = true;
        clearBallSelection();
        overCompleted = true;
        overCompleteStep = 1;

        OverCompleteFragment notificationDialogFragment = OverCompleteFragment.newInstance();
        notificationDialogFragment.setCancelable(false);
        int style = DialogFragment.STYLE_NO_TITLE, theme = 0;
        notificationDialogFragment.setStyle(style, theme);
        Bundle args = new Bundle();
        args.putParcelable("bat_match_detail", batMatchDetail);
        args.putParcelable("bowl_match_detail", bowlMatchDetail);
        args.putParcelable("select_bowler", currentBowler);
        args.putParcelable("striker", striker);
        args.putParcelable("non_striker", nonStriker);
        args.putParcelable("extra_ball_statistics", ballStatistics);
        args.putParcelable("match", currentMatch);
        args.putString("extra_match_summary", tvTarget.getText().toString());
        args.putBoolean("is_over_complete", true);
        notificationDialogFragment.setArguments(args);
        notificationDialogFragment.show(getSupportFragmentManager(), "Dialog Fragment");
        // Auto ball video is paused while the dialog is shown. The flag records that this method
        // turned it off.
        if (switchAutoBallVideo.isChecked()) {
            switchAutoBallVideo.setChecked(false);
            autoBallVideoDisabled = true;
        }
        // The ball timer and the over timer are both stopped, so neither fires while the over is
        // being closed.
        handler.removeCallbacks(timerRunnable);
        cancelOverTimer();
    }

    public final void updateMatchOvers() {
        UpdateMatchOversRequest mUpdatePlayerRequest = new UpdateMatchOversRequest(String.valueOf(currentMatch.getPkMatchId()), currentMatch.getOvers(), String.valueOf(currentMatch.getBalls()));
        Logger.debug("request " + mUpdatePlayerRequest.toString());

        Dialog b = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue("update_match_over", NorviRex.apiService.updateMatchOvers(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(),
                mUpdatePlayerRequest), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse successResponse) {
                if (err != null) {
                    AppUtils.dismissDialog(b);
                    Logger.debug("err " + err);
                    AppUtils.showToast(MatchScoreCardActivity.this, err.getMessage(), 1, false);
                    return;
                }

                AppUtils.dismissDialog(b);
                JsonObject jsonObject = (JsonObject) successResponse.getData();
                Logger.debug("jsonObject " + jsonObject.toString());
                try {
                    JSONObject jObj = new JSONObject(jsonObject.toString());
                    AppUtils.showToast(MatchScoreCardActivity.this, jObj.optString("message"), 2, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Records one delivery, in the super-over or the normal scoring path, then decides whether the
     * innings ends or a striker must be picked. The order of the first steps matters: queue text,
     * snapshot, persist, process, then refresh the views.
     */
    public final void processBallEvent(BallTypeText ballTypeText) {
        if (currentMatch.getIsSuperOver() == 1) {
            Logger.debug("RULE " + scoringRule + " RUN " + superOverBallStatistics.getRun());
            ballTypeTexts.add(ballTypeText);
            scoringRuleData.currentBallSuperOver = superOverBallStatistics;

            saveUndoSnapshot();

            scoringRuleData.currentBallSuperOver.setPkMatchSuperOverBBID(NorviRex.getInstance().localStore.insertSuperOverBall(scoringRuleData.currentBallSuperOver));
            scoringRuleData = scoringEngine.processSuperOverBall(scoringRule, scoringRuleData, currentMatch.getOvers());
            superOverBallStatistics = scoringRuleData.currentBallSuperOver;

            updateBallViews(false, false);

            updateScoringState();
            refreshScoreText();

            // A super over allows 3 wickets, so the innings ends at 2 wickets, or at 1 if this
            // ball was retired hurt.
            int MAX_WICKETS = 3;
            int wicketOffset;
            if (scoringRule.getOutType().equalsIgnoreCase("retired_hurt")) {
                wicketOffset = 2;
            } else {
                wicketOffset = 1;
            }
            ScoringSummaryData summaryData = NorviRex.getInstance().localStore.getSuperOverSummary(superOverBallStatistics);
            if (currentMatch.getInning() == 1) {
                // In the first inning, any counted ball from ball 1 onward resets the scoring
                // state before the wicket or target checks are reached.
                if (Double.parseDouble(superOverBallStatistics.getBall()) >= 1 && superOverBallStatistics.isCountBall() == 1) {
                    resetScoringState();
                } else if (summaryData.getBattingTeamWickets() >= (MAX_WICKETS - wicketOffset) || (superOverBallStatistics.getInning()
                    % 2) == 0 && summaryData.getTotalRun() >
                    summaryData.getTargetRun()) {
                    resetScoringState();
                } else if (!scoringRule.isExtra()) {
                    if (!checkEndOverRequired(currentBall2)) {
                        if (isCaughtOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            showStrikerSelectionDialog();
                        }
                    }
                } else if (isCaughtOutType()) {
                    insertMatchAuditLog("popup_strike_change_after_out");
                    showStrikerSelectionDialog();
                }
            }

        } else {
            Logger.debug("RULE " + scoringRule + " RUN " + ballStatistics.getRun());
            if (inningEndHandled) {
                // Once the innings end has been handled, further balls must not advance the over
                // count or the bowler's ball tally.
                scoringRule.setUpdateOver(0);
                scoringRule.setCountBallForBowler(0);
            }

            ballTypeTexts.add(ballTypeText);
            scoringRuleData.currentBall = ballStatistics;

            // The snapshot is taken before the ball is stored and processed, so an undo restores
            // the state from before this ball.
            saveUndoSnapshot();

            // The ball is written first so that the engine works on a row that already has its
            // stored id.
            scoringRuleData.currentBall.setPkMatchStatId(NorviRex.getInstance().localStore.insertBall(scoringRuleData.currentBall));
            // The engine returns new rule data. currentBall is read back from it because the
            // engine may replace the ball object.
            scoringRuleData = scoringEngine.processBall(scoringRule, scoringRuleData, currentMatch.getOvers());
            ballStatistics = scoringRuleData.currentBall;

            updateBallViews(false, false);

            updateScoringState();
            refreshScoreText();

            int MAX_WICKETS = NorviRex.getInstance().localStore.getSquadSize(batMatchDetail.getFkMatchId(), batMatchDetail.getFkTeamId(), batMatchDetail.getInning());
            // The wicket limit is the batting squad size for this innings, adjusted for dismissal
            // rules, before the retired-hurt offset is taken away.
            MAX_WICKETS = adjustForDismissal(MAX_WICKETS);
            int wicketOffset;
            // A retired-hurt ball lowers the limit by one more. With a squad of 11, an ordinary
            // out ends the innings at 10 wickets and retired hurt ends it at 9.
            if (scoringRule.getOutType().equalsIgnoreCase("retired_hurt")) {
                wicketOffset = 2;
            } else {
                wicketOffset = 1;
            }

            if (currentMatch.getInning() == 1) {
                int target = bowlMatchDetail.getTotalRun();

                if (currentMatch.getIsDL() == 1 || currentMatch.getIsVJD() == 1) {
                    // With a revised target stored, runs needed to tie is revisedTarget - 1. For
                    // example, a revised target of 150 gives 149, so the innings ends on 150. A
                    // revised target of 0 means none is set, so the bowling side's total is used.
                    target = batMatchDetail.getRevisedTarget() == 0 ? bowlMatchDetail.getTotalRun() : batMatchDetail.getRevisedTarget() - 1;
                }

                if (AppUtils.isPairCricket(currentMatch) && isInningOver()) {
                    resetScoringState();
                } else if (!AppUtils.isPairCricket(currentMatch)) {
                    if (isInningOver()) {
                        resetScoringState();
                    } else if (batMatchDetail.getTotalWicket() >= MAX_WICKETS - wicketOffset) {
                        resetScoringState();
                    } else if ((!NorviRex.getInstance().localStore.getInningResult(bowlMatchDetail).equalsIgnoreCase("") && batMatchDetail.getTotalRun() > target)
                        || batMatchDetail.getTotalWicket() >= MAX_WICKETS - wicketOffset) {
                        // Every branch that ends the first innings runs resetScoringState; later
                        // branches are reached only while the innings continues.
                        resetScoringState();
                    } else if (!scoringRule.isExtra()) {
                        if (!checkEndOverRequired(currentBall2)) {
                            if (isCaughtOutType()) {
                                insertMatchAuditLog("popup_strike_change_after_out");
                                showStrikerSelectionDialog();
                            } else if (AppUtils.isPairCricket(currentMatch) && scoringRule.isOut() && Double.parseDouble(batMatchDetail.getOversPlayed()) % currentMatch.getOversPerPair() != 0) {
                                showStrikerSelectionDialog();
                            }
                        } else if (AppUtils.isPairCricket(currentMatch) && scoringRule.isOut() && Double.parseDouble(batMatchDetail.getOversPlayed()) % currentMatch.getOversPerPair() != 0) {
                            showStrikerSelectionDialog();
                        }
                    } else {
                        if (isCaughtOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            showStrikerSelectionDialog();
                        }
                    }
                } else {
                    if (!scoringRule.isExtra()) {
                        if (!checkEndOverRequired(currentBall2)) {
                            if (isCaughtOutType()) {
                                insertMatchAuditLog("popup_strike_change_after_out");
                                showStrikerSelectionDialog();
                            } else if (AppUtils.isPairCricket(currentMatch) && scoringRule.isOut() && Double.parseDouble(batMatchDetail.getOversPlayed()) % currentMatch.getOversPerPair() != 0) {
                                showStrikerSelectionDialog();
                            }
                        } else if (AppUtils.isPairCricket(currentMatch) && scoringRule.isOut() && Double.parseDouble(batMatchDetail.getOversPlayed()) % currentMatch.getOversPerPair() != 0) {
                            showStrikerSelectionDialog();
                        }
                    } else {
                        if (isCaughtOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            showStrikerSelectionDialog();
                        }
                    }
                }
            } else {
                // In the fourth innings, a positive lead for the batting side ends the match, as
                // does the wicket limit.
                if (batMatchDetail.getTotalWicket() >= MAX_WICKETS - wicketOffset || (currentMatch.getCurrentInning() == 4 && batMatchDetail.getLeadBy() > 0)) {
                    resetScoringState();
                } else if (!scoringRule.isExtra()) {
                    if (!checkEndOverRequired(currentBall2)) {
                        if (isCaughtOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            showStrikerSelectionDialog();
                        }
                    }
                } else {
                    if (isCaughtOutType()) {
                        insertMatchAuditLog("popup_strike_change_after_out");
                        showStrikerSelectionDialog();
                    }
                }
            }
        }
    }

    /**
     * Moves on one delivery. Super-five matches roll the over at ball 5 or at 10 and above. Other
     * matches roll at 6 unless the innings end has been handled.
     */
    public final void advanceBallCount() {
        currentBall2++;
        if (AppUtils.isSuperFiveMatch(currentMatch)) {
            // For example, the count goes 4 → 5, then the over advances and the count resets to 0.
            if (currentBall2 == 5 || currentBall2 >= 5 * 2) {
                currentOver++;
                currentBall2 = 0;
            }
        } else {
            if (!inningEndHandled && currentBall2 >= 6) {
                currentOver++;
                currentBall2 = 0;
            }

            // A count above 5 (possible once the innings end is handled) or a just-rolled 0 shows
            // the force-end-over control.
            if (currentBall2 > 5 || currentBall2 == 0) {
                setForceEndOverVisible(true);
            } else {
                setForceEndOverVisible(false);
            }
        }
    }

    @Override
    public void onDialogResult(String btnName, String returnValue, boolean isSuccess) {
        if (isSuccess) {
            if (AppUtils.isPairCricket(currentMatch) && !AppUtils.isEmptyString(batMatchDetail.getOversPlayed())) {
                // Pair data is saved only on exact pair boundaries. For example, 4.0 overs with 2
                // overs per pair qualifies.
                if (Double.parseDouble(batMatchDetail.getOversPlayed()) % currentMatch.getOversPerPair() == 0) {
                    NorviRex.getInstance().localStore.savePairOverData(scoringRuleData);
                }
            }

            // Bowler stats are refreshed only once runs exist and at least one ball has been
            // recorded ("0" and "0.0" are both skipped).
            if (currentBowler != null && batMatchDetail.getTotalRun() != 0 && !batMatchDetail.getOversPlayed().equalsIgnoreCase("0") && !batMatchDetail.getOversPlayed().equalsIgnoreCase("0.0"))
                NorviRex.getInstance().localStore.updateBowlerStats(currentBowler.getBowlingInfo().getFkMatchId(), currentBowler.getBowlingInfo().getFkTeamId(), currentMatch.getCurrentInning());

            // A successful result with an empty button name starts a sync and returns. It syncs
            // when online and otherwise shows the no-internet message.
            if (AppUtils.isEmptyString(btnName)) {
                if (AppUtils.isNetworkAvailable(this)) {
                    startScoringSync(true, currentInning, false);
                } else {
                    showNoInternetMessage();
                }
                return;
            }
        }

        if (btnName.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
            // Live score editing is offered only when enabled, and not for super-five or
            // pair-cricket matches.
            if (isLiveMatchEditScore == 1 && !AppUtils.isSuperFiveMatch(currentMatch)
                && !AppUtils.isPairCricket(currentMatch)) {
                openLiveScoreEdit(btnName);
            } else {
                shareScoreOnWhatsApp(btnName);
            }
        } else if (btnName.equalsIgnoreCase(getString(R.string.change_scorer))) {
            changeScorer(btnName, getString(R.string.on_back_pressed));
        } else if (btnName.equalsIgnoreCase(getString(R.string.facing_problem))) {
            shareScoreOnWhatsApp(btnName);
        } else if (btnName.equalsIgnoreCase(getString(R.string.testing))) {
            confirmDeleteMatch(btnName, returnValue, isSuccess);
        } else {
            setMatchPause(btnName, returnValue, isSuccess);
        }
        // Every button path that falls through to here is written to the audit log under its name.
        insertMatchAuditLog("set_match_event_of_" + btnName);
    }
}
