package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.view.View;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.google.android.material.navigation.NavigationView;

import com.norvirex.norvirex.BaseActivity;
import helper.BallUpdateHelper;
import logging.Logger;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener, NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener , EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {

    public static Match currentMatch;
    public static int currentOver = 1;
    public static int currentBall2 = 1;
    public static Player striker;
    public static Player nonStriker;
    public static Player currentBowler;
    public static Team battingTeam;
    public static MatchScore battingMatchScore;
    public static BallStatistics ballStatistics;
    public static UndoRuleData undoRuleData;
    public static ScoringRule scoringRule = new ScoringRule();
    public static BallUpdateHelper undoManager = new BallUpdateHelper();
    public static BallStatistics lastBallStatistics = null;
    public static BallByBallSuperOver previousSuperOverBall = null;
    public static int bowlingSide = 0;
    public static int superOverNumber = 1;
    public static int superOverInning = 1;
    public static BallByBallSuperOver superOverBall = null;


    /**
     * Records one extra or special delivery: picks the ball type and scoring rule, builds the ball
     * record, registers it for undo, then updates the display and ball count. The record is a
     * BallByBallSuperOver in a super over and a BallStatistics otherwise, kept in the matching
     * static field. Integer.parseInt on runs throws NumberFormatException for non-numeric text, so
     * callers must pass digits, null or "".
     */
    public final void recordExtraBall(String runsType, String runs, boolean bye, boolean legBye, boolean ball_inc, Intent intent) {
        // A shot type of "4" or "6" is only kept when the ball went for a boundary
        String shotType = "rn";
        // A missing or empty run value is treated as zero runs with shot type "0", so parseInt
        // below never sees an empty string.
        if (runs == null || runs.equalsIgnoreCase("")) {
            runs = "0";
            shotType = "0";
        } else if (runs.equalsIgnoreCase("4") && ball_inc) {
            shotType = "4";
        } else if (runs.equalsIgnoreCase("6") && ball_inc) {
            shotType = "6";
        }

        // Outside a super over, when isNoBallAllowed holds for a wide or no-ball, the runs entered
        // are dropped and bye is cleared. A no-ball then always takes the plain "NB" path,
        // whatever bye was passed.
        if (((runsType.equals("run_type_WIDE ") || (runsType.equals("run_type_NB"))) && isNoBallAllowed(runsType)) && currentMatch.getIsSuperOver() == 0) {
            runs = "0";
            shotType = "0";
            bye = false;
        }

        BallTypeText ballTypeText = new BallTypeText();
        int ballTypeId = 0;

        // The wagon angle and position arrive as doubles but are stored as ints, so fractions are
        // truncated: 47.9 becomes 47.
        double suggestedWagonAngle = intent.getDoubleExtra("extra_wagon_angle", 0);
        double suggestedWagonPosition = intent.getDoubleExtra("extra_wagon_percentage", 0);

        int ballTypeIdA = intent.getIntExtra("playerId", 0);
        int ballTypeIdR = intent.getIntExtra("rs_playerId", 0);
        int runSavedA = intent.getIntExtra("runs_saved", 0);
        int ballTypeIdM = intent.getIntExtra("rm_playerId", 0);
        int runMissedA = intent.getIntExtra("runs_missed", 0);
        int shotTypeId = intent.getIntExtra("extra_shot_type_id", 0);
        String ballTypeAMR;
        if (runsType.equals("run_type_WIDE ")) {
            int runsA = 1;
            ballTypeText.setText(runs + "," + "wd");
            // runsA starts at 1. The saved per-match preference replaces it when the extras rule
            // check is not required, or when it is required but the default wide runs are not in
            // use.
            if (!AppUtils.isExtrasRuleCheckRequired(currentMatch, battingMatchScore)) {
                runsA = SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getInt("pref_wide_ball_runs-" + currentMatch.getPkMatchId());
            } else if (!AppUtils.useDefaultWideRuns(currentMatch.getPkMatchId())) {
                runsA = SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getInt("pref_wide_ball_runs-" + currentMatch.getPkMatchId());
            }
            String ballType;
            // A wide counts as a legal ball only when the per-match preference is set and either
            // the rule check is off or default legal-ball handling is off. Any other case records
            // a plain "WD".
            if (!AppUtils.isExtrasRuleCheckRequired(currentMatch, battingMatchScore) && SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_wide_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                ballType = "WD-L";
                ballTypeAMR = "wide_ball_l";
            } else {
                if (AppUtils.useDefaultWideLegalBall(currentMatch.getPkMatchId()) || !SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_wide_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                    ballType = "WD";
                    ballTypeAMR = "wide_ball";
                } else {
                    ballType = "WD-L";
                    ballTypeAMR = "wide_ball_l";
                }
            }
            NorviRex.getInstance();
            ballTypeId = NorviRex.database.getBallTypeId(ballType);
            NorviRex.getInstance();
            // The scoring rule must be fetched before the record is built, because getUpdateOver
            // is passed into the record.
            scoringRule = NorviRex.database.getScoringRule(shotType, ballTypeAMR, "0");
            // Local save wide ball
            if (currentMatch.getIsSuperOver() == 1) {
                // The isStriker and isNonStriker flags on striker's batting info decide which
                // player fills each batter slot. If the two have swapped ends, the ids are swapped
                // here as well.
                superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, superOverNumber, getCurrentBall());
            } else {
                ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, getCurrentBall(), 0, shotTypeId, 1, getSyncLagSeconds());
            }
            ballTypeText.setType("extra");
        } else if (runsType.equals("run_type_NB")) {
            int runsA = 1;
            ballTypeText.setText(runs + "," + "nb");

            if (!AppUtils.isExtrasRuleCheckRequired(currentMatch, battingMatchScore)) {
                // The no-ball runs follow the same precedence as the wide runs above, using the
                // per-match no-ball preference.
                runsA = SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getInt("pref_no_ball_runs-" + currentMatch.getPkMatchId());
            } else if (!AppUtils.useDefaultNoBallRuns(currentMatch.getPkMatchId())) {
                runsA = SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getInt("pref_no_ball_runs-" + currentMatch.getPkMatchId());
            }

            if (bye) {
                String ballType;
                // A no-ball bye becomes legal under the same condition as a wide. The legal
                // variant carries the "-L" suffix in both the ball type and the rule key.
                if (!AppUtils.isExtrasRuleCheckRequired(currentMatch, battingMatchScore) && SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                    ballType = "NB-B-L";
                    ballTypeAMR = "no_ball_bye_l";
                } else if ((AppUtils.useDefaultNoBallLegalBall(currentMatch.getPkMatchId()) || !SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false))) {
                    ballType = "NB-B";
                    ballTypeAMR = "no_ball_bye";
                } else {
                    ballType = "NB-B-L";
                    ballTypeAMR = "no_ball_bye_l";
                }

                NorviRex.getInstance();
                ballTypeId = NorviRex.database.getBallTypeId(ballType);
                NorviRex.getInstance();
                scoringRule = NorviRex.database.getScoringRule(shotType, ballTypeAMR, "0");
                // Local save NB-B
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                            0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, superOverNumber, getCurrentBall());
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                            0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, getCurrentBall(), 0, shotTypeId, 1, getSyncLagSeconds());
                }
            } else if (legBye) {
                // nb_lb
                String ballType;
                // The first two conditions both give the legal leg-bye variant. A plain "NB-LB" is
                // recorded when the preference is unset, or when the rule check is on and default
                // legal-ball handling is in use.
                if (!AppUtils.isExtrasRuleCheckRequired(currentMatch, battingMatchScore) && SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                    ballType = "NB-LB-L";
                    ballTypeAMR = "no_ball_leg_bye_l";
                } else if (!AppUtils.useDefaultNoBallLegalBall(currentMatch.getPkMatchId()) && SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                    ballType = "NB-LB-L";
                    ballTypeAMR = "no_ball_leg_bye_l";
                } else {
                    ballType = "NB-LB";
                    ballTypeAMR = "no_ball_leg_bye";
                }

                NorviRex.getInstance();
                ballTypeId = NorviRex.database.getBallTypeId(ballType);
                NorviRex.getInstance();
                scoringRule = NorviRex.database.getScoringRule(shotType, ballTypeAMR, "0");
                // Local save NB-LB
                if (currentMatch.getIsSuperOver() == 1) {
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                            0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, superOverNumber, getCurrentBall());
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                            0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, getCurrentBall(), 0, shotTypeId, 1, getSyncLagSeconds());
                }
            } else {
                String ballType;
                if (!AppUtils.isExtrasRuleCheckRequired(currentMatch, battingMatchScore) && SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                    ballType = "NB-L";
                    ballTypeAMR = "no_ball_l";
                } else if (!AppUtils.useDefaultNoBallLegalBall(currentMatch.getPkMatchId()) && SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.PREFS_NAME).getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                    ballType = "NB-L";
                    ballTypeAMR = "no_ball_l";
                } else {
                    ballType = "NB";
                    ballTypeAMR = "no_ball";
                }

                NorviRex.getInstance();
                ballTypeId = NorviRex.database.getBallTypeId(ballType);
                NorviRex.getInstance();
                scoringRule = NorviRex.database.getScoringRule(shotType, ballTypeAMR, "0");
                if (currentMatch.getIsSuperOver() == 1) {
                    // On a plain no-ball the runs go into the first run argument, the same slot
                    // the five-or-seven branch uses for runs. Every other extra puts them in the
                    // argument after the extra runs. Swapping these changes how the runs are
                    // credited.
                    superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                            Integer.parseInt(runs), NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, 0, 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, superOverNumber, getCurrentBall());
                } else {
                    ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                            Integer.parseInt(runs), NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, runsA, 0, 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), ballTypeAMR, (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, getCurrentBall(), 0, shotTypeId, 1, getSyncLagSeconds());
                }
            }
            ballTypeText.setType("extra");
        } else if (runsType.equals("run_type_LBW")) {
            ballTypeText.setText(runs + "," + "lb");
            NorviRex.getInstance();
            ballTypeId = NorviRex.database.getBallTypeId("LB");
            NorviRex.getInstance();
            scoringRule = NorviRex.database.getScoringRule(shotType, "leg_bye", "0");
            if (currentMatch.getIsSuperOver() == 1) {
                superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, 0, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), "leg_bye", (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, superOverNumber, getCurrentBall());
            } else {
                ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, 0, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), "leg_bye", (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, getCurrentBall(), 0, shotTypeId, 1, getSyncLagSeconds());
            }
            ballTypeText.setType("extra");
        } else if (runsType.equals("run_type_FIVEORSEVEN")) {
            // No ball type is looked up here, so ballTypeId stays 0. The record always passes 0 in
            // place of ball_inc and stores "0" as the rule key.
            NorviRex.getInstance();
            scoringRule = NorviRex.database.getScoringRule(shotType, "0", "0");
            if (currentMatch.getIsSuperOver() == 1) {
                superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        Integer.parseInt(runs), NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), "0", (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, superOverNumber, getCurrentBall());
            } else {
                ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        Integer.parseInt(runs), NorviRex.getInstance().getCurrentUser().getUserId(), 0, 0, 0, 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), "0", (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, getCurrentBall(), 0, shotTypeId, 1, getSyncLagSeconds());
            }
            // This is the only branch shown as type "run" rather than "extra", and its text
            // carries no suffix.
            ballTypeText.setText(runs);
            ballTypeText.setType("run");
        } else if (runsType.equals("run_type_BYE")) {
            ballTypeText.setText(runs + "," + "bye");
            NorviRex.getInstance();
            ballTypeId = NorviRex.database.getBallTypeId("B");
            NorviRex.getInstance();
            scoringRule = NorviRex.database.getScoringRule(shotType, "bye", "0");
            if (currentMatch.getIsSuperOver() == 1) {
                superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, 0, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), "bye", (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, superOverNumber, getCurrentBall());
            } else {
                ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId(), striker.getBattingInfo().isStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(), striker.getBattingInfo().isNonStriker() ? striker.getPkPlayerId() : nonStriker.getPkPlayerId(),
                        0, NorviRex.getInstance().getCurrentUser().getUserId(), ballTypeId, 0, Integer.parseInt(runs), 0, 0, 0, MatchScoreCardActivity.this.getCurrentOver(), ball_inc ? 1 : 0, getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), "bye", (int) suggestedWagonAngle, (int) suggestedWagonPosition, ballTypeIdA, ballTypeIdR, runSavedA, ballTypeIdM, runMissedA, bowlingSide, getCurrentBall(), 0, shotTypeId, 1, getSyncLagSeconds());
            }
            ballTypeText.setType("extra");
        }


        // The undo entry pairs the new record with the ball string of the one before it. When
        // there is no earlier ball, the previous ball falls back to the current one, so undoing
        // the first ball returns to the same position.
        if (currentMatch.getIsSuperOver() == 1) {
            undoRuleData.ballStatisticsSuperOver = superOverBall;
            // Super-over undo uses its own fields and its own add method, so regular-innings undo
            // history is left untouched.
            undoRuleData.previousBallSuperOver = previousSuperOverBall != null ? previousSuperOverBall.getBall() : superOverBall.getBall();
            undoRuleData.currentBallSuperOver = superOverBall.getBall();
            undoManager.addSuperOverUndoRule(undoRuleData);
        } else {
            undoRuleData.ballStatistics = ballStatistics;
            undoRuleData.previousBall = lastBallStatistics != null ? lastBallStatistics.getBall() : ballStatistics.getBall();
            undoRuleData.currentBall = ballStatistics.getBall();

            undoManager.addUndoRule(undoRuleData);
        }

        processBallEvent(ballTypeText);
        // Only byes, five-or-seven, leg byes and ball types that AppUtils.isLegalBallType accepts
        // move the ball count on. A wide or no-ball therefore moves it only when its "-L" variant
        // was chosen. This must run after processBallEvent so the display shows the ball before
        // the count changes.
        if (runsType.equals("run_type_BYE") || runsType.equals("run_type_FIVEORSEVEN") || runsType.equals("run_type_LBW") || AppUtils.isLegalBallType(ballTypeId)) {
            advanceBallCount();
        }
        // The striker is chosen again only after a no-ball, when the match supports bonus runs and
        // the per-match preference is switched on.
        if (runsType.equals("run_type_NB") && AppUtils.isBonusRunsApplicable(currentMatch) && SharedPrefs.getInstance(MatchScoreCardActivity.this, PrefKeys.PREFS_NAME).getBoolean("pref_key_enable_bonus_runs-" + currentMatch.getPkMatchId(), false)) {
            showStrikerSelectionDialog();
        }
    }

    /**
     * Rebuilds currentOver and currentBall2 from the stored ball string of ballStatistics. For
     * "3.4" it sets over 4 and ball 4, because the part before the dot counts completed overs. For
     * "3" it sets over 3 and ball 7. With no ballStatistics it starts at over 1 with ball 7. A
     * ball part that is not an integer throws NumberFormatException.
     */
    public final void restoreOverFromBall() {
        if (ballStatistics != null) {
            if (ballStatistics.getBall().contains(".")) {
                // The same ball string is split twice, once for each field. Both parts must be
                // integers.
                currentOver = Integer.parseInt(ballStatistics.getBall().split("\\.")[0]);
                currentBall2 = Integer.parseInt(ballStatistics.getBall().split("\\.")[1]);
                currentOver = currentOver + 1;
            } else {
                currentOver = Integer.parseInt(ballStatistics.getBall());
                Logger.debug("currentBall done operation = " + currentOver);
                Logger.info("currentBall= " + ballStatistics.getBall());

                // Ball 7 follows an over string with no dot, so the state lands just past a
                // six-ball over.
                currentBall2 = 7;
                Logger.info("ball= " + currentBall2);
            }
        } else {
            currentBall2 = 7;
            currentOver = 1;
        }

        Logger.debug("done operation BallAndOverFromUndoE = " + currentOver);
    }

}
