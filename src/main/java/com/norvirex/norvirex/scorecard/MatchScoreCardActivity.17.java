package com.norvirex.norvirex.scorecard;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.google.android.material.navigation.NavigationView;

import com.norvirex.norvirex.BaseActivity;
import app.database.BattingDurationsTable;
import logging.Logger;
import scoring.BallUpdateHelper;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener, NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener,
        ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {

    /**
     * These fields are static, so scoring state is shared by every instance of this screen and
     * outlives any single one. Code that reads them assumes a match is already loaded.
     */
    public static Match currentMatch;
    /**
     * Replaced on every scored ball by the rule looked up for that ball type. Anything that reads
     * it between balls sees the rule of the most recent ball.
     */
    public static ScoringRule scoringRule = new ScoringRule();
    public static Player striker;
    public static Player nonStriker;
    public static Player currentBowler;
    public static MatchScore battingMatchScore;
    public static MatchScore bowlingMatchScore;
    public static BallStatistics ballStatistics;

    public static UndoRuleData undoRuleData;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    /**
     * Undo history for the whole scoring session. Each scored ball pushes one UndoRuleData entry,
     * in the order the balls are entered.
     */
    public static BallUpdateHelper undoManager = new BallUpdateHelper();
    /**
     * Null until a ball has been recorded. While it is null, the undo entry uses the current ball
     * as its own previous ball.
     */
    public static BallStatistics lastBallStatistics = null;
    public static BallByBallSuperOver previousSuperOverBall = null;
    /**
     * Passed unchanged into every ball record, both normal and super over.
     */
    public static int bowlingSide = 0;
    /**
     * Super over balls record this number and superOverInning instead of the batting score's
     * inning.
     */
    public static int superOverNumber = 1;
    public static int superOverInning = 1;
    public static BallByBallSuperOver superOverBall = null;

    public static int previousBowlerId;
    /**
     * Set to 10 whenever the wagon wheel is opened for a result, so the result handler can match
     * the returning request.
     */
    public int pendingRequestCode;
    public final String inningsLabel;
    public final int initialBalls;
    public final int maxOvers2;

    /**
     * Opens the wagon wheel for a run button, or passes the same intent on without waiting for a
     * result. extraWagonRun is the run count tapped, and viewPos is the id of the tapped view.
     * That id comes back as "extra_view_id" and chooses the branch in handleShotResult. The audit
     * log entry is written first, so it is recorded even when the wagon wheel is skipped.
     */
    public void openWagonWheel(int extraWagonRun, int viewPos, int bonusRuns) {
        insertMatchAuditLog(getRunButtonAction(extraWagonRun));
        Intent intent = new Intent(this, WagonWheelActivityKt.class);
        intent.putExtra("extra_view_id", viewPos);
        intent.putExtra("match_id", currentMatch.getPkMatchId());
        // Whichever batter's batting info says "striker" is sent, so the shot belongs to the
        // batter on strike. It is not necessarily the player held in the striker field.
        intent.putExtra("striker", striker.getBattingInfo().isStriker() ? striker : nonStriker);
        intent.putExtra("extra_wagon_run", String.valueOf(extraWagonRun));
        // Only 4 and 6 come from the run buttons as more than 3, so this is true for boundaries
        // only.
        intent.putExtra("wagon_is_boundary", extraWagonRun > 3);
        intent.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
        intent.putExtra("teamId", bowlingMatchScore.getFkTeamId());
        // A bowler id of 0 means none is preselected. The screen receives the previous bowler
        // separately.
        intent.putExtra("bowler_id", 0);
        intent.putExtra("bowler_id_previous", previousBowlerId);
        intent.putExtra("select_bowler", "Drop catch player select");
        intent.putExtra("next_over", battingMatchScore.getOversPlayed());
        intent.putExtra("bat_match_detail", battingMatchScore);
        intent.putExtra("match", currentMatch);
        intent.putExtra("current_inning", currentMatch.getCurrentInning());
        intent.putExtra("extra_bonus_runs", bonusRuns);

        // The local copy shadows the static field so the null check and the read use the same
        // reference.
        Player currentBowler = MatchScoreCardActivity.currentBowler;
        // -1 is sent when no bowler is set, so the receiver can tell "unknown" apart from a real
        // type id.
        int bowlingType = currentBowler != null ? currentBowler.getFkBowlingTypeId() : -1;
        intent.putExtra("extra_bowling_type_id", bowlingType);

        // Matches that skip the wagon wheel, or use special scoring, hand the intent on straight
        // away and never wait for a result with code 10.
        if (AppUtils.skipsWagonWheel(currentMatch) || AppUtils.isSpecialScoringMatch(currentMatch)) {
            dispatchIntent(intent, false);
            return;
        }
        // The wagon wheel screen opens for boundaries, or for dot balls and small runs when the match preferences ask for it
        if (extraWagonRun == 0 && !SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getBoolean("waagon_eneble_dot_ball-" + currentMatch.getPkMatchId(), true)) {
            startActivityForResult(intent, 10);
            pendingRequestCode = 10;
        } else if (extraWagonRun != 0 && !SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getBoolean("waagon_eneble_small_runs-" + currentMatch.getPkMatchId(), true)) {
            startActivityForResult(intent, 10);
            pendingRequestCode = 10;
        } else if (extraWagonRun > 3) {
            startActivityForResult(intent, 10);
            pendingRequestCode = 10;
        } else {

            dispatchIntent(intent, false);
        }
    }

    /**
     * Applies the result returned from the wagon wheel. Each branch builds exactly one ball
     * record: a BallByBallSuperOver during a super over, otherwise a BallStatistics. It pushes
     * that record onto the undo history, then updates the display and the ball count. The order is
     * snapshot, rule lookup, record, undo entry, processBallEvent, advanceBallCount. The record
     * reads getCurrentOver, getCurrentOverBall and getBallIndex, so it must be built before the
     * count advances.
     */
    public final void handleShotResult(Intent data) {
        int viewPosition = data.getIntExtra("extra_view_id", 0);
        // The angle arrives as a double and is truncated toward zero. For example, 47.9 becomes 47
        // and -12.7 becomes -12.
        int wagonWheelAngle = (int) data.getDoubleExtra("extra_wagon_angle", 0.0);
        // Truncated the same way. For example, 99.6 becomes 99.
        int wagonWheelPercentage = (int) data.getDoubleExtra("extra_wagon_percentage", 0.0);
        int playerId = data.getIntExtra("playerId", 0);
        int rsPlayerId = data.getIntExtra("rs_playerId", 0);
        int runsSave = data.getIntExtra("runs_saved", 0);
        int rmPlayerId = data.getIntExtra("rm_playerId", 0);
        int runMiss = data.getIntExtra("runs_missed", 0);
        // The bonus runs and shot type go only into normal ball records. The super over
        // constructor takes neither.
        int extraBonusRuns = data.getIntExtra("extra_bonus_runs", 0);
        int extraShotTypeId = data.getIntExtra("extra_shot_type_id", 0);


        // An empty or missing hand leaves both batters unchanged. Otherwise the hand goes to
        // whichever batter is on strike.
        String extraBattingHand = data.getExtras().getString("extra_batting_hand", "");
        if (!AppUtils.isEmptyString(extraBattingHand)) {
            if (striker.getBattingInfo().isStriker()) {
                striker.setBattingHand(extraBattingHand);
            } else {
                nonStriker.setBattingHand(extraBattingHand);
            }
        }


        // viewPosition is the view id sent out by openWagonWheel, so each case is a run button.
        // Any other id falls through to the default branch.
        switch (viewPosition) {
            case R.id.btnZero: {
                // The undo snapshot is taken before any state for this ball changes, so undoing
                // restores the state from before the ball.
                updateUndoSnapshot();
                NorviRex.getInstance();
                // Dot ball: the runs argument is 0 and the boundary flag is 0.
                scoringRule = NorviRex.localStore.getScoringRule("0", "0", "0");
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 0, NorviRex.getInstance().getCurrentUser().getUserId(),
                            0, 0, 0, 0, 0, 0, getCurrentOver(), 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), "0", wagonWheelAngle, wagonWheelPercentage, playerId, rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide, superOverNumber, getBallIndex());

                    undoRuleData.ballStatisticsSuperOver = superOverBall;
                    // With no earlier super over ball, the previous and current values are both
                    // this ball.
                    undoRuleData.previousBallSuperOver = previousSuperOverBall != null ? previousSuperOverBall.getBall() : superOverBall.getBall();
                    undoRuleData.currentBallSuperOver = superOverBall.getBall();
                    undoManager.addSuperOverBall(undoRuleData);
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 0,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), "0",
                            wagonWheelAngle, wagonWheelPercentage, playerId, rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide,
                            getBallIndex(), extraBonusRuns, extraShotTypeId, 1, getSyncLagSeconds());

                    undoRuleData.ballStatistics = ballStatistics;
                    undoRuleData.previousBall = lastBallStatistics != null ? lastBallStatistics.getBall() : ballStatistics.getBall();
                    undoRuleData.currentBall = ballStatistics.getBall();

                    undoManager.addBall(undoRuleData);
                }
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("0");
                ballTypeText.setType("run");
                // The text and type decide how the ball is shown. "run" is used for 0 to 3, "four"
                // for 4 and "six" for 6.
                processBallEvent(ballTypeText);
                // Advanced last, because the getters above must still return this ball's position.
                advanceBallCount();
                break;
            }
            case R.id.btnOne: {
                updateUndoSnapshot();
                NorviRex.getInstance();
                // Singles and threes look up the same "rn" rule as twos. Only 1 and 3 then force a
                // strike change, because an odd run swaps ends.
                scoringRule = NorviRex.localStore.getScoringRule("rn", "0", "0");
                // This changes the rule object just returned, which is now also the shared static
                // rule.
                scoringRule.setStrikeChange(1);
                Logger.log("RULE " + scoringRule);
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 1,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0,
                            0, 0, getCurrentOver(), 0, getCurrentOverBall(), superOverInning,
                            scoringRule.getUpdateOver(), "0", wagonWheelAngle, wagonWheelPercentage,
                            playerId, rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide, superOverNumber, getBallIndex());

                    undoRuleData.ballStatisticsSuperOver = superOverBall;
                    undoRuleData.previousBallSuperOver = previousSuperOverBall != null ? previousSuperOverBall.getBall() : superOverBall.getBall();
                    undoRuleData.currentBallSuperOver = superOverBall.getBall();

                    undoManager.addSuperOverBall(undoRuleData);
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 1,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0,
                            0, 0, getCurrentOver(), 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), "0",
                            wagonWheelAngle, wagonWheelPercentage, playerId, rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide, getBallIndex(),
                            extraBonusRuns, extraShotTypeId, 1, getSyncLagSeconds());

                    undoRuleData.ballStatistics = ballStatistics;
                    undoRuleData.previousBall = lastBallStatistics != null ? lastBallStatistics.getBall() : ballStatistics.getBall();
                    undoRuleData.currentBall = ballStatistics.getBall();

                    undoManager.addBall(undoRuleData);
                }
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("1");
                ballTypeText.setType("run");
                processBallEvent(ballTypeText);
                advanceBallCount();
                break;
            }
            case R.id.btnTwo: {
                updateUndoSnapshot();
                NorviRex.getInstance();
                // Two runs use the "rn" rule without a forced strike change, so the batters stay
                // at their ends.
                scoringRule = NorviRex.localStore.getScoringRule("rn", "0", "0");
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 2,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0,
                            0, 0, 0, 0, getCurrentOver(), 0,
                            getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), "0",
                            wagonWheelAngle, wagonWheelPercentage, playerId, rsPlayerId,
                            runsSave, rmPlayerId, runMiss, bowlingSide, superOverNumber, getBallIndex());

                    undoRuleData.ballStatisticsSuperOver = superOverBall;
                    undoRuleData.previousBallSuperOver = previousSuperOverBall != null ? previousSuperOverBall.getBall() : superOverBall.getBall();
                    undoRuleData.currentBallSuperOver = superOverBall.getBall();

                    undoManager.addSuperOverBall(undoRuleData);
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 2,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0,
                            0, 0, getCurrentOver(), 0, getCurrentOverBall(), battingMatchScore.getInning(),
                            scoringRule.getUpdateOver(), "0", wagonWheelAngle, wagonWheelPercentage,
                            playerId, rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide, getBallIndex(), extraBonusRuns, extraShotTypeId, 1, getSyncLagSeconds());

                    undoRuleData.ballStatistics = ballStatistics;
                    undoRuleData.previousBall = lastBallStatistics != null ? lastBallStatistics.getBall() : ballStatistics.getBall();
                    undoRuleData.currentBall = ballStatistics.getBall();

                    undoManager.addBall(undoRuleData);
                }
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("2");
                ballTypeText.setType("run");
                processBallEvent(ballTypeText);
                advanceBallCount();
                break;
            }
            case R.id.btnThree: {
                updateUndoSnapshot();
                NorviRex.getInstance();
                scoringRule = NorviRex.localStore.getScoringRule("rn", "0", "0");
                // Three is odd, so strike changes as it does for a single.
                scoringRule.setStrikeChange(1);
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 3,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0,
                            0, 0, 0, 0, 0, getCurrentOver(), 0,
                            getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), "0", wagonWheelAngle, wagonWheelPercentage, playerId, rsPlayerId,
                            runsSave, rmPlayerId, runMiss, bowlingSide, superOverNumber, getBallIndex());
                    undoRuleData.ballStatisticsSuperOver = superOverBall;
                    undoRuleData.previousBallSuperOver = previousSuperOverBall != null ? previousSuperOverBall.getBall() : superOverBall.getBall();
                    undoRuleData.currentBallSuperOver = superOverBall.getBall();

                    undoManager.addSuperOverBall(undoRuleData);
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 3,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0,
                            0, 0, getCurrentOver(), 0, getCurrentOverBall(), battingMatchScore.getInning(),
                            scoringRule.getUpdateOver(), "0", wagonWheelAngle, wagonWheelPercentage, playerId,
                            rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide, getBallIndex(),
                            extraBonusRuns, extraShotTypeId, 1, getSyncLagSeconds());

                    undoRuleData.ballStatistics = ballStatistics;
                    undoRuleData.previousBall = lastBallStatistics != null ? lastBallStatistics.getBall() : ballStatistics.getBall();
                    undoRuleData.currentBall = ballStatistics.getBall();

                    undoManager.addBall(undoRuleData);
                }
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("3");
                ballTypeText.setType("run");
                processBallEvent(ballTypeText);
                advanceBallCount();
                break;
            }
            case R.id.btnFour:
            // The plain button and the layout tile both score four the same way.
            case R.id.layFour: {
                updateUndoSnapshot();
                NorviRex.getInstance();
                scoringRule = NorviRex.localStore.getScoringRule("4", "0", "0");
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 4,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0,
                            0, 0, getCurrentOver(), 1, getCurrentOverBall(), superOverInning,
                            scoringRule.getUpdateOver(),
                            "0", wagonWheelAngle, wagonWheelPercentage, playerId, rsPlayerId, runsSave, rmPlayerId,
                            runMiss, bowlingSide, superOverNumber, getBallIndex());

                    undoRuleData.ballStatisticsSuperOver = superOverBall;
                    undoRuleData.previousBallSuperOver = previousSuperOverBall != null ? previousSuperOverBall.getBall() : superOverBall.getBall();
                    undoRuleData.currentBallSuperOver = superOverBall.getBall();

                    undoManager.addSuperOverBall(undoRuleData);
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 4,
                            NorviRex.getInstance().getCurrentUser().getUserId(),
                            0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 1, getCurrentOverBall(), battingMatchScore.getInning(),
                            scoringRule.getUpdateOver(), "0", wagonWheelAngle, wagonWheelPercentage, playerId,
                            rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide, getBallIndex(), extraBonusRuns,
                            extraShotTypeId, 1, getSyncLagSeconds());

                    undoRuleData.ballStatistics = ballStatistics;
                    undoRuleData.previousBall = lastBallStatistics != null ? lastBallStatistics.getBall() : ballStatistics.getBall();
                    undoRuleData.currentBall = ballStatistics.getBall();

                    undoManager.addBall(undoRuleData);
                }
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("4");
                ballTypeText.setType("four");
                processBallEvent(ballTypeText);
                advanceBallCount();
                break;
            }
            case R.id.btnSix:
            case R.id.laySix: {
                updateUndoSnapshot();
                NorviRex.getInstance();
                // Six uses its own rule, and like four it sets the boundary flag to 1.
                scoringRule = NorviRex.localStore.getScoringRule("6", "0", "0");
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 6,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0,
                            getCurrentOver(), 1, getCurrentOverBall(), superOverInning,
                            scoringRule.getUpdateOver(), "0", wagonWheelAngle, wagonWheelPercentage,
                            playerId, rsPlayerId, runsSave, rmPlayerId, runMiss, bowlingSide, superOverNumber, getBallIndex());
                    undoRuleData.ballStatisticsSuperOver = superOverBall;
                    undoRuleData.previousBallSuperOver = previousSuperOverBall != null ? previousSuperOverBall.getBall() : superOverBall.getBall();
                    undoRuleData.currentBallSuperOver = superOverBall.getBall();

                    undoManager.addSuperOverBall(undoRuleData);
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(),
                            (striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()),
                            (striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()), 6,
                            NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0, getCurrentOver(), 1,
                            getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(),
                            "0", wagonWheelAngle, wagonWheelPercentage, playerId, rsPlayerId, runsSave, rmPlayerId,
                            runMiss, bowlingSide, getBallIndex(), extraBonusRuns, extraShotTypeId, 1, getSyncLagSeconds());

                    undoRuleData.ballStatistics = ballStatistics;
                    undoRuleData.previousBall = lastBallStatistics != null ? lastBallStatistics.getBall() : ballStatistics.getBall();
                    undoRuleData.currentBall = ballStatistics.getBall();

                    undoManager.addBall(undoRuleData);
                }
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("6");
                ballTypeText.setType("six");
                processBallEvent(ballTypeText);
                advanceBallCount();
                break;
            }
            default:
                // Ids other than the run buttons go to the general result handler without creating
                // a ball record here.
                handleResultIntent(data);
                break;
        }
    }

    /**
     * Writes the end time and current batting info for both batters at the crease. It does nothing
     * for special scoring matches.
     */
    public final void saveBattersStats() {
        if (AppUtils.isSpecialScoringMatch(scoringRuleData.match)) {
            return;
        }
        // Stores the current time and the batting info of both batters at the crease
        ContentValues contentValues = new ContentValues();
        // The same ContentValues instance is used for both batters, so they get an identical end
        // time.
        contentValues.put(BattingDurationsTable.endDateTimeColumn, AppUtils.getCurrentDateTime());
        // A batter slot that is empty is skipped. The other batter is still saved.
        if (scoringRuleData.batsmanA != null) {
            NorviRex.getInstance();
            // The row is identified by match, team, player and inning, all taken from the batting
            // team's match detail.
            NorviRex.localStore.updateBatsmanValues(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), contentValues);
            NorviRex.getInstance();
            NorviRex.localStore.updateBatsmanBattingInfo(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanA.getBattingInfo());
        }
        if (scoringRuleData.batsmanB != null) {
            NorviRex.getInstance();
            NorviRex.localStore.updateBatsmanValues(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), contentValues);
            NorviRex.getInstance();
            NorviRex.localStore.updateBatsmanBattingInfo(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanB.getBattingInfo());
        }
    }
}
