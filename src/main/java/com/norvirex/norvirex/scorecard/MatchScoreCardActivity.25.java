package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import app.api.ApiCallback;
import app.api.ApiClient;
import butterknife.BindView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PowerPlayOver;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import com.norvirex.norvirex.BaseActivity;
import logging.Logger;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends BaseActivity
        implements OverCompleteFragment.OverCompleteListener, NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks
        , ScoreUpdateListener {
    @BindView(R.id.tvOverStatics)
    TextView tvOverStatics;
    @BindView(R.id.tvPowerPlay)
    TextView tvPowerPlay;
    @BindView(R.id.progressBarSync)
    ProgressBar progressBarSync;
    public List<BallTypeText> ballTypeTexts;
    public final int maxOvers3;
    public final int maxWickets;
    public List<PowerPlayOver> powerPlayOvers;
    public int maxOvers1;
    public String currentBallText;
    public String currentBall;
    public int currentInning;
    public ScoreCardGridButtonAdapter gridAdapter;
    public int currentBallIndex;
    public static Match currentMatch;
    public static int currentOver = 1;
    public static int currentBall2 = 1;
    public static Player striker;
    public static Player nonStriker;
    public static Player currentBowler;
    public static MatchScore battingMatchScore;//batting team
    public static MatchScore bowlingMatchScore;//bowling team
    public static BallStatistics ballStatistics;
    public static Partnership currentPartnership;
    public static ScoringRule scoringRule = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallStatistics lastBallStatistics = null;
    public static int bowlingSide = 0;
    //super over variables start
    public static BallByBallSuperOver superOverBall = null;
    //super over variables end

    public final void pauseInning(final boolean pause) {
        CheckUserTokenRequest setMatchPauseInningRequest = new CheckUserTokenRequest(String.valueOf(currentMatch.getPkMatchId()), 0);
        Logger.debug("request " + setMatchPauseInningRequest.toString());
        final Dialog dialog = AppUtils.showProgressDialog(MatchScoreCardActivity.this, true);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse er, BaseResponse rs) {
                AppUtils.dismissDialog(dialog);
                if (er != null) {
                    Logger.debug("err " + er);
                    AppUtils.showToast(MatchScoreCardActivity.this, er.getMessage(), 1, false);
                } else {
                    // Simple-scoring matches keep no per-batsman records, so this block is skipped
                    // for them.
                    if (!AppUtils.isSimpleScoringMatch(currentMatch)) {
                        // A batsman is inserted only when getBatsmanRecord returns a non-empty
                        // record for that player in this inning.
                        if (scoringRuleData.batsmanA != null && !AppUtils.isEmptyString(NorviRex.getInstance().localStore.getBatsmanRecord(scoringRuleData.match.getPkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanA.getPkPlayerId()))) {
                            NorviRex.getInstance().localStore.insertBatsman(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                                    scoringRuleData.batsmanA.getPkPlayerId(), currentMatch.getCurrentInning());
                        }

                        if (scoringRuleData.batsmanB != null && !AppUtils.isEmptyString(NorviRex.getInstance().localStore.getBatsmanRecord(scoringRuleData.match.getPkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanB.getPkPlayerId()))) {
                            NorviRex.getInstance().localStore.insertBatsman(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                                    scoringRuleData.batsmanB.getPkPlayerId(), currentMatch.getCurrentInning());
                        }
                    }
                    if (rs.getData() != null) {
                        JsonObject resObj = (JsonObject) rs.getData();
                        Logger.debug("jsonObject " + resObj.toString());
                    }
                    // After a resume, scoring cannot go on until both batsmen are set, so the
                    // striker picker opens and the bowler check is skipped.
                    if (pause) {
                        if (isBatsmenMissing(MatchScoreCardActivity.this)) {
                            // batsmen are missing, let's select the striker now
                            handleViewClick(MatchScoreCardActivity.this, null);
                            return;
                        }
                        // With batsmen set but no bowler, the scoreboard is refreshed.
                        if (currentBowler == null)
                            refreshScoreboard(MatchScoreCardActivity.this);
                    }
                }
            }
        };
        ApiClient.enqueue("set_pause_inning", NorviRex.apiService.setPauseInning(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), setMatchPauseInningRequest), callback);
    }

    public final void checkOverCompletion() {
        /**
         * Checks whether the over is complete after the last ball and handles the over end
         */
        if (ballTypeTexts.size() > 0 && scoringRule != null && !scoringRule.isExtra() && ballStatistics != null && ballStatistics.getExtraTypeRun() == 0 && !ballStatistics.getBallType().equalsIgnoreCase("dot_ball")) {
            // The over counts as complete only when oversPlayed is whole, such as "4", "0" or
            // "4.0"; "4.3" is mid-over and leaves the striker alone.
            if (!battingMatchScore.getOversPlayed().contains(".") || battingMatchScore.getOversPlayed().equalsIgnoreCase("0")
                    || (battingMatchScore.getOversPlayed().contains(".") && battingMatchScore.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0"))) {
                // currentBall2 has already moved past the last ball, so currentBall2 - 1 is 0 or 6
                // at the boundary of an over.
                if (currentBall2 - 1 == 0) {
                    // change striker if over completed
                    if (currentOver > 1) {
                        changeStrikerAtOverEnd();
                    }
                } else if (currentBall2 - 1 == 6) {
                    // change striker if over completed
                    if (currentOver > 1) {
                        changeStrikerAtOverEnd();
                    }
                }
            }
        } else if (ballTypeTexts.size() > 0 && scoringRule == null && ballStatistics != null && ballStatistics.getExtraTypeRun() == 0 && !ballStatistics.getBallType().equalsIgnoreCase("dot_ball")) {

            if (!battingMatchScore.getOversPlayed().contains(".") || battingMatchScore.getOversPlayed().equalsIgnoreCase("0")
                    || (battingMatchScore.getOversPlayed().contains(".") && battingMatchScore.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0"))) {
                if (currentBall2 - 1 == 0) {
                    // change striker if over completed
                    if (currentOver > 1) {
                        changeStrikerAtOverEnd();
                    }
                } else if (currentBall2 - 1 == 6) {
                    // change striker if over completed
                    if (currentOver > 1) {
                        changeStrikerAtOverEnd();
                    }
                }
            }
        }
    }

    public final void updateInningTime(int type) {
        JSONObject jo = new JSONObject();
        try {
            // If put fails, the exception is only logged, and the empty object is still saved.
            jo.put("time", AppUtils.getCurrentDateTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getInstance().localStore.saveInningTime(currentMatch, battingMatchScore, jo.toString(), type);
    }

    public final void startInning() {
        SetMatchStartInningRequest setMatchStartInningRequest = new SetMatchStartInningRequest(String.valueOf(currentMatch.getPkMatchId()), String.valueOf(battingMatchScore.getFkTeamId()), String.valueOf(currentMatch.getCurrentInning()), "0");
        Logger.debug("request " + setMatchStartInningRequest.toString());
        // The "Innings Started" commentary is written only from the second inning on.
        if (currentMatch.getCurrentInning() > 1) {
            NorviRex.getInstance().localStore.insertInningCommentary(scoringRuleData, "Innings Started", 0);
        }
        Dialog dialog = AppUtils.showProgressDialog(MatchScoreCardActivity.this, true);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse er, BaseResponse rs) {
                // On error the progress dialog is dismissed here, and on success it is dismissed
                // inside the try block, so it is closed on both paths.
                if (er != null) {
                    AppUtils.dismissDialog(dialog);
                    Logger.debug("err " + er);
                    AppUtils.showToast(MatchScoreCardActivity.this, er.getMessage(), 1, false);
                } else {
                    JsonObject resObj = (JsonObject) rs.getData();
                    Logger.debug("jsonObject " + resObj.toString());
                    try {
                        AppUtils.dismissDialog(dialog);
                        // The data is parsed only so that a JSONException skips the toast and the
                        // score update.
                        new JSONObject(resObj.toString());
                        AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.let_s_play), 2, false);
                        applyScoreChange(MatchScoreCardActivity.this, false, getInningState(MatchScoreCardActivity.this), false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        ApiClient.enqueue("set_start_inning", NorviRex.apiService.setStartInning(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), setMatchStartInningRequest), callback);
    }

    public final boolean isInningOver() {
        // The overs limit applies only to matches with getInning() == 1; for other matches this
        // method always returns false.
        if (currentMatch.getInning() == 1) {
            //if revised overs and completed revised overs
            if (currentMatch.getIsDL() == 1 || currentMatch.getIsVJD() == 1) {
                // When no revised or played overs are recorded yet, the inning cannot be over, and
                // returning early avoids parsing an empty string.
                if (AppUtils.isEmptyString(battingMatchScore.getRevisedOvers()) || AppUtils.isEmptyString(battingMatchScore.getOversPlayed()))
                    return false;
                double revOvers = Double.parseDouble(battingMatchScore.getRevisedOvers());
                if (Double.parseDouble(battingMatchScore.getOversPlayed()) >= revOvers)
                    return true;
            } else {//if reduced overs and completed reduced overs
                if (!AppUtils.isEmptyString(currentMatch.getOverReduce())) {
                    if (AppUtils.isEmptyString(battingMatchScore.getOversPlayed()))
                        return false;
                    double revOvers = Double.parseDouble(currentMatch.getOverReduce());
                    if (Double.parseDouble(battingMatchScore.getOversPlayed()) >= revOvers)
                        return true;
                } else {//if full overs and completed full overs
                    // Ball-based matches compare the count of balls played with the ball limit,
                    // not the decimal overs.
                    if (AppUtils.isHundredBallMatch(currentMatch)) {
                        if ((battingMatchScore.getBallsPlayed()) >= currentMatch.getBalls())
                            return true;
                    } else {
                        // The decimal form is compared as a number, so "19.6" >= "20" is false
                        // while "20.0" >= "20" is true.
                        double revOvers = Double.parseDouble(currentMatch.getOvers());
                        if (Double.parseDouble(battingMatchScore.getOversPlayed()) >= revOvers)
                            return true;
                    }
                }
            }
        }
        return false;
    }

    public final void initBattingPlayers() {
        // This writes both openers, a new partnership, and commentary for the next two batsmen and
        // the bowler; batsmanA, batsmanB and bowler must all be set first.
        if (!AppUtils.isSimpleScoringMatch(currentMatch)) {
            NorviRex.getInstance().localStore.insertBatsman(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                    scoringRuleData.batsmanA.getPkPlayerId(), currentMatch.getCurrentInning());

            NorviRex.getInstance().localStore.insertBatsman(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                    scoringRuleData.batsmanB.getPkPlayerId(), currentMatch.getCurrentInning());

            currentPartnership = NorviRex.getInstance().localStore.createPartnership(scoringRuleData);
            scoringRuleData.partnership = currentPartnership;
            NorviRex.getInstance().localStore.insertExtendedCommentary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                    scoringRuleData.batsmanA.getPkPlayerId(), 0L, currentMatch.getCurrentInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, currentMatch.getMatchType());
            NorviRex.getInstance().localStore.insertExtendedCommentary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                    scoringRuleData.batsmanB.getPkPlayerId(), 0L, currentMatch.getCurrentInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, currentMatch.getMatchType());

            NorviRex.getInstance().localStore.insertExtendedCommentary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(),
                    scoringRuleData.bowler.getPkPlayerId(), 0L, currentMatch.getCurrentInning(), BallByBallExtendedCommentary.Type.NEXT_BOWLER, bowlingSide, currentMatch.getMatchType());

        }
    }

    /**
     * Reloads the score card state of the current over from the local database
     */
    public final void reloadScoreCard() {
        currentBallIndex = 1;
        // Reloads the last stored ball of the over that the current ballStatistics points to, so
        // ballStatistics must not be null when this method is called.
        ballStatistics = NorviRex.getInstance().localStore.getLastBallOfOver(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), ballStatistics.getCurrentOver(), currentMatch.getCurrentInning());
        if (ballStatistics != null)
            currentBallText = "" + ballStatistics.getPkMatchStatId();

        // Both scores are reloaded by inning so the rest of this method reads the stored totals.
        battingMatchScore = NorviRex.getInstance().localStore.getMatchScore(currentMatch.getPkMatchId(), battingMatchScore.getInning());
        bowlingMatchScore = NorviRex.getInstance().localStore.getMatchScore(currentMatch.getPkMatchId(), bowlingMatchScore.getInning());

        if (ballStatistics != null && ballStatistics.getFkDismissTypeID() != 0) {
            // If the striker was dismissed, only the non-striker is restored and striker is left
            // null so a new batter must be picked; otherwise the non-striker slot is emptied.
            if (ballStatistics.getFkDismissPlayerID() == ballStatistics.getFkSbPlayerId()) {
                // getBatsman is dereferenced right away, so a striker or non-striker record must
                // exist in local storage.
                nonStriker = NorviRex.getInstance().localStore.getBatsman(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning(), "NSB");
                nonStriker.getBattingInfo().setNonStriker();
                striker = null;
            } else {
                striker = NorviRex.getInstance().localStore.getBatsman(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning(), "SB");
                striker.getBattingInfo().setStriker();
                nonStriker = null;
            }
        } else {
            striker = NorviRex.getInstance().localStore.getBatsman(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning(), "SB");
            nonStriker = NorviRex.getInstance().localStore.getBatsman(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning(), "NSB");
            nonStriker.getBattingInfo().setNonStriker();
            striker.getBattingInfo().setStriker();
        }

        if (ballStatistics != null)
            currentBowler = NorviRex.getInstance().localStore.getBowler(currentMatch.getPkMatchId(), bowlingMatchScore.getFkTeamId(), battingMatchScore.getInning(), ballStatistics.getFkBowlerPlayerId());

        currentPartnership = NorviRex.getInstance().localStore.getPartnership(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId());

        updateBatsmenView();
        updateBowlerView();

        // The stored last ball is cleared so an undo does not go back past the reloaded state.
        lastBallStatistics = null;

        NorviRex.getInstance().localStore.clearDeletedBalls(currentMatch.getPkMatchId());

        if (ballStatistics != null) {
            // The grid is always rebuilt from the cleared list, so no balls from a previous over
            // are left on screen.
            ballTypeTexts.clear();
            loadCurrentOverBalls();
            gridAdapter.setBalls(ballTypeTexts);
        } else {
            ballTypeTexts.clear();
            gridAdapter.setBalls(ballTypeTexts);
        }
        updateScoreViews();
        // Pushes the reloaded state to the server without ending the inning.
        syncMatchScore(false, currentInning, false);
        refreshButtons();
    }

    public final void updatePowerPlay() {
        if (powerPlayOvers.size() > 0) {
            int overPlayed;
            if (battingMatchScore.getOversPlayed().contains("."))
                overPlayed = Integer.parseInt(battingMatchScore.getOversPlayed().split("\\.")[0]);
            else
                overPlayed = (int) Double.parseDouble(battingMatchScore.getOversPlayed());
            // the running over is the one after the completed overs
            if (++overPlayed > 0) {
                // Each non-matching entry hides the label, and the break keeps it shown once a
                // match is found.
                for (PowerPlayOver pp : powerPlayOvers) {
                    if (overPlayed == pp.getOver()) {
                        tvPowerPlay.setVisibility(View.VISIBLE);
                        tvPowerPlay.setText("P" + pp.getPowerPlayNumber());
                        break;
                    } else {
                        tvPowerPlay.setVisibility(View.GONE);
                    }
                }
            } else {
                tvPowerPlay.setVisibility(View.GONE);
                tvPowerPlay.setText("");
            }
        }
    }


    /**
     * method to check if inning finished
     */
    public final boolean isInningsFinished() {
        if (currentMatch.getIsSuperOver() == 1) {
            if (superOverBall != null) {
                int runNeedTOWin = 0;
                ScoringSummaryData scoringSummaryData = NorviRex.getInstance().localStore.getSuperOverSummary(superOverBall);
                runNeedTOWin = scoringSummaryData.getTargetRun();
                // The super over ends once the counted ball reaches 1 over, two wickets fall, or,
                // in the even (chasing) inning, total runs exceed the target from the summary.
                return ((Double.parseDouble(superOverBall.getBall()) >= 1 && superOverBall.isCountBall() == 1) || scoringSummaryData.getBattingTeamWickets() >= 2 || ((superOverBall.getInning() % 2 == 0) && scoringSummaryData.getTotalRun() > runNeedTOWin));
            }
        } else if (AppUtils.isSimpleScoringMatch(currentMatch)) {
            return isInningOver();
        } else if (battingMatchScore.getTotalWicket() >= (getWicketLimit(NorviRex.getInstance().localStore.getBattingPlayerCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning())) - 1) || isInningOver() || (currentMatch.getCurrentInning() == 4 && battingMatchScore.getLeadBy() > 0)) {
            return true;
        } else {
            int target = 0;
            // Under DLS or VJD the chase target is revisedTarget - 1, so passing it means the
            // batting side has won; a revised target of 0 means none is set and the bowling side's
            // total is used instead.
            target = (currentMatch.getIsDL() == 1 || currentMatch.getIsVJD() == 1) ? (battingMatchScore.getRevisedTarget() == 0 ? bowlingMatchScore.getTotalRun() : battingMatchScore.getRevisedTarget() - 1) : bowlingMatchScore.getTotalRun();
            // The chase check runs only when the other side already has a score summary; an empty
            // summary means they have not batted, so no target exists yet.
            if (currentMatch.getInning() == 1 && !NorviRex.getInstance().localStore.getScoreSummary(bowlingMatchScore).equalsIgnoreCase("") && battingMatchScore.getTotalRun() > target)
                return true;
        }
        return false;
    }

    public final void updateOverStatics() {
        if (currentMatch.getInning() == 1) {
            if (currentMatch.getIsSuperOver() == 1) {
                if (superOverBall != null) {
                    if (superOverBall.isCountBall() == 0) {
                        if (AppUtils.isHundredBallMatch(currentMatch)) {
                            // During a super-over ball that is not counted, the count is shown as
                            // one ball back. For example, getBalls() 3 shows "(2/5)".
                            tvOverStatics.setText("(" + (superOverBall.getBalls() - 1) + "/5)");
                        } else {
                            if (superOverBall.getBall().contains(".")) {
                                // "0.4" with an uncounted ball is shown as "(0.3/1)"; a whole
                                // value is shown as "0.5", the last ball before the over ends.
                                int extraBall = Integer.parseInt(superOverBall.getBall().split("\\.")[1]);
                                extraBall = extraBall - 1;
                                tvOverStatics.setText("(0." + extraBall + "/1)");
                            } else {
                                tvOverStatics.setText("(0.5/1)");
                            }
                        }
                    } else {
                        if (AppUtils.isHundredBallMatch(currentMatch)) {
                            tvOverStatics.setText("(" + (superOverBall.getBalls()) + "/5)");
                        } else
                            tvOverStatics.setText("(" + superOverBall.getBall() + "/1)");
                    }

                } else {
                    if (AppUtils.isHundredBallMatch(currentMatch)) {
                        tvOverStatics.setText("(0/5)");
                    } else
                        tvOverStatics.setText("(0/1)");
                }
            } else if (currentMatch.getIsDL() == 1) {
                tvOverStatics.setText("(" + battingMatchScore.getOversPlayed() + "/" + battingMatchScore.getRevisedOvers() + "-DLS)");
            } else if (currentMatch.getIsVJD() == 1) {
                tvOverStatics.setText("(" + battingMatchScore.getOversPlayed() + "/" + battingMatchScore.getRevisedOvers() + "-VJD/Oth)");
            } else if (!AppUtils.isEmptyString(currentMatch.getOverReduce())) {
                tvOverStatics.setText("(" + battingMatchScore.getOversPlayed() + "/" + currentMatch.getOverReduce() + "-RO)");
            } else {
                if (AppUtils.isHundredBallMatch(currentMatch)) {
                    tvOverStatics.setText("(" + battingMatchScore.getBallsPlayed() + "/" + currentMatch.getBalls() + ")");
                } else
                    tvOverStatics.setText("(" + battingMatchScore.getOversPlayed() + "/" + currentMatch.getOvers() + ")");
            }
        } else {
            // In matches where getInning() is not 1, there is no over limit, so only the overs
            // played are shown.
            tvOverStatics.setText("(" + battingMatchScore.getOversPlayed() + ")");
        }
    }

    public final void endOfDay() {
        if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
            progressBarSync.setVisibility(View.VISIBLE);
        }
        // End of day resets currentInning to 1 before the sync, which passes true as its first
        // argument.
        currentInning = 1;
        // Super overs have no partnership, so that update is skipped for them.
        if (currentMatch.getIsSuperOver() == 0)
            updatePartnership(scoringRuleData.partnership);
        NorviRex.getInstance().localStore.insertMatchEventCommentary(scoringRuleData, "End of Day", 1);
        // Type 12 is stored as the inning time, with the current time as the "time" value.
        updateInningTime(12);
        syncMatchScore(true, currentInning, false);
    }

    public final boolean isNoBallAllowed(String type) {
        // The per-match setting stored under the match id turns off the no-ball special case for
        // this check.
        if (type.equals("run_type_NB") && SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.MATCH_SETTINGS).getBoolean(currentMatch.getPkMatchId() + "", false))
            return false;
        int target = 0;
        // The target is worked out the same way as in isInningsFinished.
        target = (currentMatch.getIsDL() == 1 || currentMatch.getIsVJD() == 1) ? (battingMatchScore.getRevisedTarget() == 0 ? bowlingMatchScore.getTotalRun() : battingMatchScore.getRevisedTarget() - 1) : bowlingMatchScore.getTotalRun();
        // A no-ball is allowed when the scores are level in the chase: the second inning in a
        // single-inning match, or the fourth inning in a two-inning match with nothing left to
        // trail by.
        if ((currentMatch.getInning() == 1 && currentMatch.getCurrentInning() == 2 && (battingMatchScore.getTotalRun() - target) == 0) || (currentMatch.getInning() == 2 && currentMatch.getCurrentInning() == 4 && battingMatchScore.getTrailBy() == 0))
            return true;
        return false;
    }

}
