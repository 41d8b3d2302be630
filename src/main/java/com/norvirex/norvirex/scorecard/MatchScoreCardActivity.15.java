package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.view.View;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.google.android.material.navigation.NavigationView;

import com.norvirex.norvirex.BaseActivity;

import logging.Logger;

import scoring.BallUpdateHelper;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener
        , NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.EndInningListener
        , ChangeMaxOverFragment.OverSelectionListener, PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener
        , MatchEventListener {

    public static int currentOver = 1;
    public static int currentBall = 1;

    public static Player striker;
    public static Player nonStriker;
    public static Player currentBowler;

    public static Match currentMatch;
    public static MatchScore battingMatchScore;
    public static UndoRuleData undoRuleData;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static ScoringRule scoringRule = new ScoringRule();
    public static BallUpdateHelper undoManager = new BallUpdateHelper();
    public static BallStatistics lastBallStatistics = null;
    public static BallByBallSuperOver previousSuperOverBall = null;

    public static int bowlingSide = 0;
    public static int superOverNumber = 1;
    public static int superOverInning = 1;
    public boolean isInningEnd;
    public String matchEventType, matchEventDesc;

    public boolean inningOver;

    public boolean isMatchEnd;

    // select batsman when DL method applied
    public boolean isDlsApplied;

    public boolean isOutApplied;

    public static BallByBallSuperOver superOverBall = null;

    public int inningEndAllOut;

    // reason of inning end
    public String inningEndReason;
    public boolean isRetiredHurt;

    public boolean inningEndHandled;
    public static BallStatistics ballStatistics;

    /**
     * strikerIndex 1 keeps striker on strike and 2 puts nonStriker on strike. Any other value
     * leaves strike unchanged and saves nothing.
     */
    public void updateStrikerOnBall(int strikerIndex, boolean isDeclare, boolean isShort) {
        // update ball by ball record with isDeclare (run) and isShort (run)
        if (ballStatistics != null && (isDeclare || isShort)) {
            // The declared and short flags are recorded only when the ball scored runs. The row is
            // still marked for sync and written back either way.
            if (ballStatistics.getRun() > 0) {
                if (isDeclare)
                    ballStatistics.setIsDeclareRun(1);
                if (isShort)
                    ballStatistics.setIsShortRun(1);
            }
            ballStatistics.setSyncStatus(1);
            scoringRuleData.currentBall = ballStatistics;
            NorviRex.getInstance();
            NorviRex.localStore.updateDurationRow(ballStatistics.getPkMatchStatId(), ballStatistics.getContentValues());
        }

        if (strikerIndex == 1) {
            striker.getBattingInfo().setStriker();
            nonStriker.getBattingInfo().setNonStriker();
            saveBatsmenStrikeUpdates();
        } else if (strikerIndex == 2) {
            nonStriker.getBattingInfo().setStriker();
            striker.getBattingInfo().setNonStriker();
            saveBatsmenStrikeUpdates();
        }
    }

    public int impactPlayerFlag;

    /**
     * Records a wicket-style ball from the result Intent of the dismissal screen. The order of
     * steps is: reset outcome flags, read the new batsman or the end event, work out the run
     * split, create or reactivate the new batsman's batting row, take the undo snapshot, build the
     * ball row, then advance the count. The extra "dismissed_batsman" is required, and its batting
     * info is read right away.
     */
    public final void saveWicketBall(Intent data) {
        scoringRuleData.isNotOut = false;
        isRetiredHurt = false;

        scoringRuleData.dismissedBatsman = (Player) data.getExtras().getParcelable("dismissed_batsman");
        String fkDismissTypeId = NorviRex.localStore.getDismissTypeCode(scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId());

        // Every outcome flag is cleared first so a flag left over from an earlier wicket cannot
        // leak into this one. At most one branch below sets a flag again.
        isInningEnd = false;
        inningOver = false;
        isMatchEnd = false;
        isDlsApplied = false;
        isOutApplied = false;

        if (data.hasExtra("Selected Player")) {
            inningEndAllOut = 0;
            scoringRuleData.newBatsman = (Player) data.getExtras().getParcelable("Selected Player");
            impactPlayerFlag = data.getExtras().getInt("extra_introduce_impact_player", 0);
        } else {
            scoringRuleData.newBatsman = null;
            if (data.getBooleanExtra("is_match_event", false)) {
                inningOver = true;
                matchEventType = data.getStringExtra("extra_match_event");
                matchEventDesc = data.getStringExtra("extra_match_event_desc");
                insertMatchAuditLog("batsman_selection_match_event_of_" + matchEventType);
            } else if (data.getBooleanExtra("is_inning_end", false)) {
                isInningEnd = true;
                inningEndAllOut = data.getIntExtra("inning_end_all_out", 0);
                inningEndReason = data.getStringExtra("extra_end_reason");
                insertMatchAuditLog("batsman_selection_inning_end");
            } else if (data.getBooleanExtra("is_match_end", false)) {
                isMatchEnd = true;
                insertMatchAuditLog("batsman_selection_match_end");
            } else if (data.getBooleanExtra("is_dl_applyed", false)) {
                isDlsApplied = true;
                insertMatchAuditLog("batsman_selection_DLS_method");
            } else if (data.getBooleanExtra("extra_out_apply", false)) {
                isOutApplied = true;
            } else if (data.getBooleanExtra("extra_is_all_out", false)) {
                isMatchEnd = true;
                inningEndAllOut = 1;
            }
        }

        int run = 0;
        int batsmanRun;
        int extraTypeRun = 0;
        int wagonPercentage;
        int wagonAngle;
        int isBoundary = 0;
        boolean isBye = false;
        boolean isLegBye = false;
        int extraTypeId = 0;
        String runType;

        // fkExtraTypeId defaults to "0", which is the value the later count check treats as a
        // plain legal ball.
        String outType = data.getExtras().getString("out_type");
        String fkExtraTypeId;
        if (data.getExtras() != null && data.getExtras().getString("extra_type") != null) {
            fkExtraTypeId = data.getExtras().getString("extra_type");
        } else {
            fkExtraTypeId = "0";
        }
        int wkAssistedPlayerId = 0;
        if (data.hasExtra("fielder1")) {
            scoringRuleData.dismissAssistantPlayer1 = (Player) data.getExtras().getParcelable("fielder1");
        } else {
            scoringRuleData.dismissAssistantPlayer1 = null;
        }

        if (data.hasExtra("fielder2")) {
            scoringRuleData.dismissAssistantPlayer2 = (Player) data.getExtras().getParcelable("fielder2");
        } else {
            scoringRuleData.dismissAssistantPlayer2 = null;
        }

        if (data.hasExtra("run")) {
            run = data.getExtras().getInt("run");
            isBoundary = data.getBooleanExtra("extra_is_boundary", false) ? 1 : 0;
            isBye = data.getBooleanExtra("extra_is_bye_run", false);
            isLegBye = data.getBooleanExtra("extra_is_leg_bye_run", false);
        }
        if (data.hasExtra("extra_type")) {
            fkExtraTypeId = data.getExtras().getString("extra_type");
            extraTypeRun = data.getExtras().getInt("extra_type_run");
            extraTypeId = data.getExtras().getInt("extra_type_ID");

            // For a no-ball with byes or leg byes, the runs are not the batsman's, so batsmanRun
            // is 0 and the extra code is picked per match. The second check overrides the first
            // whenever the match-specific rule does not mark no-balls as not legal. In that case
            // the per-match preference alone picks the "-L" variant.
            if (fkExtraTypeId.equals("no_ball") || fkExtraTypeId.equals("no_ball_l")) {
                if (isBye) {
                    String extraCode;
                    if (AppUtils.isNoBallNotLegal(currentMatch, battingMatchScore)
                            || (!SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.DEFAULT_PREFS)
                            .getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false))) {
                        extraCode = "NB-B";
                    } else {
                        extraCode = "NB-B-L";
                    }
                    if (!AppUtils.isNoBallNotLegalForMatch(currentMatch.getPkMatchId())) {
                        if (SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.DEFAULT_PREFS)
                                .getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                            extraCode = "NB-B-L";
                        } else {
                            extraCode = "NB-B";
                        }
                    }
                    NorviRex.getInstance();
                    extraTypeId = NorviRex.localStore.getExtraTypeId(extraCode);
                    fkExtraTypeId = "no_ball_bye";
                    batsmanRun = 0;

                } else if (isLegBye) {
                    String extraCode;
                    if (AppUtils.isNoBallNotLegal(currentMatch, battingMatchScore)
                            || (!SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.DEFAULT_PREFS)
                            .getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false))) {
                        extraCode = "NB-LB";
                    } else {
                        extraCode = "NB-LB-L";
                    }
                    if (!AppUtils.isNoBallNotLegalForMatch(currentMatch.getPkMatchId())) {
                        if (SharedPrefs.getInstance(NorviRex.getInstance().getApplicationContext(), PrefKeys.DEFAULT_PREFS)
                                .getBoolean("pref_no_ball_legal_ball-" + currentMatch.getPkMatchId(), false)) {
                            extraCode = "NB-LB-L";
                        } else {
                            extraCode = "NB-LB";
                        }
                    }

                    NorviRex.getInstance();
                    extraTypeId = NorviRex.localStore.getExtraTypeId(extraCode);
                    fkExtraTypeId = "no_ball_leg_bye";
                    batsmanRun = 0;
                } else {
                    // For a no-ball hit off the bat, the runs move from run to batsmanRun and run
                    // becomes 0. This keeps them from being counted twice as extra runs.
                    batsmanRun = run;
                    run = 0;
                }
            } else if (fkExtraTypeId.equals("wide_ball") || fkExtraTypeId.equals("wide_ball_l")) {
                batsmanRun = 0;
            } else if (fkExtraTypeId.equals("bye") || fkExtraTypeId.equals("leg_bye")) {
                batsmanRun = 0;
            } else {
                batsmanRun = run;
            }
        } else {
            // Without an extra type, every run belongs to the batsman and all extra fields are
            // zeroed.
            batsmanRun = run;
            extraTypeId = 0;
            run = 0;
            extraTypeRun = 0;
        }

        if (data.hasExtra("run_type")) {
            runType = data.getExtras().getString("run_type");
        } else {
            runType = "0";
        }

        // Retirements are not dismissals. The not-out flag and the text come straight from the
        // screen, which overrides the dismiss code read earlier.
        if (outType != null && (outType.equalsIgnoreCase("retired_hurt")
                || outType.equalsIgnoreCase("retired"))) {
            scoringRuleData.isNotOut = data.getExtras().getBoolean("extra_is_not_out");
            fkDismissTypeId = data.getExtras().getString("extra_out_text");
        } else if (outType != null && outType.equalsIgnoreCase("time_out")) {
            fkDismissTypeId = "TMO";
        } else if (outType != null && (outType.equalsIgnoreCase("run_out") || outType.equalsIgnoreCase("run_out_by_sub"))) {
            // The run-out text carries the runs completed, for example "2,RNO". It uses the
            // batsman's runs when there are any and the extra runs otherwise.
            fkDismissTypeId = (batsmanRun == 0 ? run : batsmanRun) + ",RNO";
            // check if any assistant player added must check if current team playerID
            NorviRex.getInstance();
            PlayingSquad activeSquad = NorviRex.localStore.getActiveSquad(scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.match.getPkMatchId());
            // A fielder counts as the assisting keeper only when their id matches the bowling
            // side's active squad player. Fielder 1 is checked before fielder 2.
            if (activeSquad != null && scoringRuleData.dismissAssistantPlayer1 != null && scoringRuleData.dismissAssistantPlayer1.getPkPlayerId() == activeSquad.getFkPlayerId()) {
                wkAssistedPlayerId = scoringRuleData.dismissAssistantPlayer1.getPkPlayerId();
            } else if (activeSquad != null && scoringRuleData.dismissAssistantPlayer2 != null && scoringRuleData.dismissAssistantPlayer2.getPkPlayerId() == activeSquad.getFkPlayerId()) {
                wkAssistedPlayerId = scoringRuleData.dismissAssistantPlayer2.getPkPlayerId();
            }
        }
        Logger.debug("isNotOut " + scoringRuleData.isNotOut);
        Logger.debug("extraType " + fkExtraTypeId);
        Logger.debug("runType " + runType);
        Logger.debug("outType " + outType);

        Logger.debug("isBoundary " + (isBoundary == 1));
        Logger.debug("isBye " + isBye);
        // check if new batsman has played in this inning or not
        if (scoringRuleData.newBatsman != null) {
            PlayerBattingInfo playerBattingInfo;
            // Super-over batting info is kept only in memory. No row is inserted and no
            // next-batsman commentary is written.
            if (currentMatch.getIsSuperOver() == 1) {
                playerBattingInfo = new PlayerBattingInfo();
                playerBattingInfo.setStatus("");
                playerBattingInfo.setOutOther("");
                playerBattingInfo.setFkMatchId(currentMatch.getPkMatchId());
                playerBattingInfo.setFkPlayerId(scoringRuleData.newBatsman.getPkPlayerId());
                playerBattingInfo.setFkDismissTypeId(0);
            } else {
                // PlayerBattingInfo of new batsman
                NorviRex.getInstance();
                playerBattingInfo = NorviRex.localStore.getLastPlayerBattingInfo(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), scoringRuleData.newBatsman.getPkPlayerId(), currentMatch.getCurrentInning());
                // Shootout matches always get a fresh batting row, even for a batsman who has
                // already batted. The row takes the dismissed batsman's pair so the pairing stays
                // together.
                if (playerBattingInfo == null || (AppUtils.isShootOutMatch(currentMatch))) {
                    // new batsman has not played (or shootout), so add a new batting record to db for new batsman.
                    playerBattingInfo = new PlayerBattingInfo();
                    playerBattingInfo.setStatus("");
                    playerBattingInfo.setOutOther("");
                    playerBattingInfo.setFkTeamId(battingMatchScore.getFkTeamId());
                    playerBattingInfo.setFkMatchId(currentMatch.getPkMatchId());
                    playerBattingInfo.setFkPlayerId(scoringRuleData.newBatsman.getPkPlayerId());
                    playerBattingInfo.setInning(battingMatchScore.getInning());

                    // assign same pair key when new batsman added in case of shootout
                    if (AppUtils.isShootOutMatch(currentMatch))
                        playerBattingInfo.setPair(scoringRuleData.dismissedBatsman.getBattingInfo().getPair());

                    NorviRex.getInstance();
                    // The batting position is one past the number of batting rows already stored
                    // for this team and inning. With 4 existing rows, the new batsman is at
                    // position 5.
                    playerBattingInfo.setPosition(NorviRex.localStore.countBattingInfo(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning()) + 1);
                    // Now insert data to db and get the new inserted row
                    NorviRex.getInstance();
                    playerBattingInfo = NorviRex.localStore.insertBattingInfo(playerBattingInfo);
                } else {
                    // reactivate the existing batting row of the new batsman
                    playerBattingInfo.setStatus("");
                    playerBattingInfo.setFkDismissTypeId(0);
                    // Now update new batsman record in db.
                    NorviRex.getInstance();
                    NorviRex.localStore.updateBattingRow(playerBattingInfo.getPkPlayerBatId(), playerBattingInfo.getContentValueOutUpdate());
                }
                // insert commentary
                NorviRex.getInstance();
                NorviRex.localStore.insertCommentary(playerBattingInfo.getFkMatchId(), playerBattingInfo.getFkTeamId()
                        , playerBattingInfo.getFkPlayerId(), ballStatistics != null ? ballStatistics.getPkMatchStatId() : 0L
                        , playerBattingInfo.getInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN,
                        0, currentMatch.getMatchType());
            }
            scoringRuleData.newBatsman.setBattingInfo(playerBattingInfo);
        }

        // The undo snapshot is taken before the scoring rule and the new ball are built. This way
        // undo captures the state from before this delivery.
        this.updateUndoSnapshot();
        NorviRex.getInstance();
        // The scoring rule is looked up from the final runType, the extra type and the out type.
        // That is why those values are all settled above before this point.
        scoringRule = NorviRex.localStore.getScoringRule(runType, fkExtraTypeId, outType);
        wagonAngle = (int) data.getDoubleExtra("extra_wagon_angle", 0.0);
        wagonPercentage = (int) data.getDoubleExtra("extra_wagon_percentage", 0.0);

        int playerId = data.getIntExtra("playerId", 0);
        int rsPlayerId = data.getIntExtra("rs_playerId", 0);
        int runsSavedCount = data.getIntExtra("runs_saved", 0);
        int rmPlayerId = data.getIntExtra("rm_playerId", 0);
        int runMissedCount = data.getIntExtra("runs_missed", 0);
        int isBrillitCatch = data.getIntExtra("is_brilliant_catch", 0);
        int shotType = data.getIntExtra("extra_shot_type_id", 0);
        if (currentMatch.getIsSuperOver() == 1) {
            superOverBall = new BallByBallSuperOver(0, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId()
                    , (striker.getBattingInfo().isStriker()) ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()
                    , (striker.getBattingInfo().isNonStriker()) ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()
                    , batsmanRun, NorviRex.getInstance().getCurrentUser().getUserId()
                    , extraTypeId, extraTypeRun, run, !scoringRuleData.isNotOut ? 1 : 0
                    , scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId()
                    , scoringRuleData.dismissedBatsman.getPkPlayerId(), getCurrentOver(), isBoundary
                    , getCurrentOverBall(), superOverInning, scoringRule.getUpdateOver(), fkExtraTypeId, wagonAngle
                    , wagonPercentage, playerId, rsPlayerId, runsSavedCount, rmPlayerId, runMissedCount, bowlingSide
                    , superOverNumber, getCurrentBall());
            superOverBall.setBrilliantCatch(isBrillitCatch);
            superOverBall.setFkWKPlayerId(wkAssistedPlayerId);
            if (scoringRuleData.dismissAssistantPlayer1 != null)
                superOverBall.setFkDAP1PlayerId(scoringRuleData.dismissAssistantPlayer1.getPkPlayerId());
            if (scoringRuleData.dismissAssistantPlayer2 != null)
                superOverBall.setFkDAP2PlayerId(scoringRuleData.dismissAssistantPlayer2.getPkPlayerId());
            // add this ball to undo
            undoRuleData.ballStatisticsSuperOver = superOverBall;
            // With no previous ball, the previous-ball marker falls back to this ball's own
            // number, so undo always has a value to go back to.
            undoRuleData.previousBallSuperOver = (previousSuperOverBall != null) ? previousSuperOverBall.getBall() : undoRuleData.ballStatisticsSuperOver.getBall();
            undoRuleData.currentBallSuperOver = superOverBall.getBall();
            undoManager.addSuperOverBall(undoRuleData);
        } else {
            ballStatistics = new BallStatistics(0L, battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId(), currentBowler.getPkPlayerId()
                    , (striker.getBattingInfo().isStriker()) ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()
                    , (striker.getBattingInfo().isNonStriker()) ? striker.getPkPlayerId() : nonStriker.getPkPlayerId()
                    , batsmanRun, NorviRex.getInstance().getCurrentUser().getUserId()
                    , extraTypeId, extraTypeRun, run, !scoringRuleData.isNotOut ? 1 : 0
                    , scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId()
                    , scoringRuleData.dismissedBatsman.getPkPlayerId(), getCurrentOver(), isBoundary
                    , getCurrentOverBall(), battingMatchScore.getInning(), scoringRule.getUpdateOver(), fkExtraTypeId
                    , wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSavedCount, rmPlayerId, runMissedCount, bowlingSide, getCurrentBall(), 0, shotType, 1, this.getSyncLagSeconds());
            ballStatistics.setIsBrilliantCatch(isBrillitCatch);
            ballStatistics.setFkWKPlayerId(wkAssistedPlayerId);
            // add this ball to undo
            undoRuleData.ballStatistics = ballStatistics;
            // With no previous ball, the previous-ball marker falls back to this ball's own
            // number.
            undoRuleData.previousBall = (lastBallStatistics != null) ? lastBallStatistics.getBall() : undoRuleData.ballStatistics.getBall();
            undoRuleData.currentBall = ballStatistics.getBall();
            undoManager.addBall(undoRuleData);
        }

        BallTypeText ballTypeText = new BallTypeText();
        ballTypeText.setText(fkDismissTypeId);
        ballTypeText.setType("wicket");
        ballTypeText.setExtraType(fkExtraTypeId);
        ballTypeText.setExtraRun(run);

        // The ball event is processed before the count advances, so it sees the over and ball
        // numbers of this delivery.
        processBallEvent(ballTypeText);

        // advance the ball only when the delivery counts
        if (fkExtraTypeId.equalsIgnoreCase("0") || fkExtraTypeId.equalsIgnoreCase("leg_bye") || fkExtraTypeId.equalsIgnoreCase("bye") || AppUtils.isCountableExtraType(extraTypeId)) {

            this.advanceBallCount();

        }
        this.afterBallSaved(data, true, true);
        // dismissedBatsman is cleared only after everything has been saved, because the steps
        // above still read it.
        scoringRuleData.dismissedBatsman = null;
    }

    /**
     * Rebuilds currentOver and currentBall from the last remaining ball after an undo. Ball
     * strings are read as "over.ball" with a zero-based over, so "3.4" gives currentOver 4 and
     * currentBall 4, then one more ball if that delivery counted. A ball string without a dot
     * means an over boundary, and the next ball number then comes from the local store. With no
     * last ball for the active mode, it resets to over 1, ball 1.
     */
    public final void restoreBallAndOverFromUndo() {
        Logger.info("setBallAndOverFromUndo= " + currentOver);
        if (ballStatistics != null && currentMatch.getIsSuperOver() == 0) {
            Logger.info("currentBall= " + ballStatistics.getBall());
            // ball is stored as "over.ball"
            if (ballStatistics.getBall().contains(".")) {
                currentOver = Integer.parseInt(ballStatistics.getBall().split("\\.")[0]);
                currentBall = Integer.parseInt(ballStatistics.getBall().split("\\.")[1]);
                // The stored over prefix is zero-based while currentOver is one-based, so the over
                // is incremented after parsing.
                currentOver = currentOver + 1;
                // Once the last remaining ball is within the first five of its over, the
                // inning-end handling flag is cleared so the end of the inning can be detected
                // again.
                if (currentBall <= 5) {
                    if (inningEndHandled) {
                        inningEndHandled = false;
                    }
                }
                Logger.info("SETBALLANDOVERFROMUNDO BALL " + currentBall);

                Logger.debug("currentBall.getExtraTypeRun() RUN " + ballStatistics.getExtraTypeRun());
                Logger.debug("currentBall.getFk_DismissTypeID()DismissTypeID " + ballStatistics.getFkDismissTypeID());
                // Only a counted delivery moves the pointer past the parsed ball number. Wides and
                // no-balls that do not count leave currentBall on that same number, so the next
                // delivery reuses it.
                if (ballStatistics.getIsCountBall() == 1) {
                    this.advanceBallCount();
                }
                Logger.info("SETBALLANDOVERFROMUNDO BALL>> " + currentBall);
            } else {
                // With no dot the value is just the over number, so the ball within that over is
                // looked up from stored rows instead of parsed.
                currentOver = Integer.parseInt(ballStatistics.getBall());
                Logger.debug("currentBall done operation = " + currentOver);
                Logger.warn("currentBall= " + ballStatistics.getBall());
                // Matches with a ball-number rule ask the store for the next ball number. Other
                // matches use the count of balls already stored in that over.
                if (AppUtils.hasBallNumberRule(currentMatch)) {
                    NorviRex.getInstance();
                    currentBall = NorviRex.localStore.getNextOverBallNumber(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(),
                            battingMatchScore.getInning(), currentOver);
                } else {
                    NorviRex.getInstance();
                    currentBall = NorviRex.localStore.countBallsInOver(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(),
                            battingMatchScore.getInning(), currentOver);
                }
                currentOver = currentOver + 1;
                Logger.warn("ball", "= " + currentBall);
            }
        } else if (superOverBall != null && currentMatch.getIsSuperOver() == 1) {
            Logger.info("currentBall= " + superOverBall.getBall());
            if (superOverBall.getBall().contains(".")) {
                currentOver = Integer.parseInt(superOverBall.getBall().split("\\.")[0]);
                currentBall = Integer.parseInt(superOverBall.getBall().split("\\.")[1]);
                currentOver = currentOver + 1;
                if (currentBall <= 5) {
                    if (inningEndHandled) {
                        inningEndHandled = false;
                    }
                }
                Logger.info("SETBALLANDOVERFROMUNDO BALL " + currentBall);

                Logger.debug("currentBall.getExtraTypeRun() RUN " + superOverBall.getExtraTypeRun());
                Logger.debug("currentBall.getFk_DismissTypeID()DismissTypeID " + superOverBall.getFkDismissTypeID());
                // This is the super-over mirror of the normal branch. Because the two checks share
                // the structure, any change to the parsing or the count rule has to be made in
                // both branches.
                if (superOverBall.isCountBall() == 1) {
                    this.advanceBallCount();
                }
                Logger.info("SETBALLANDOVERFROMUNDO BALL>> " + currentBall);
            } else {
                currentOver = Integer.parseInt(superOverBall.getBall());
                Logger.debug("currentBall done operation = " + currentOver);
                Logger.warn("currentBall= " + superOverBall.getBall());
                NorviRex.getInstance();
                // Super-over balls are keyed by the super-over number as well as the team and
                // inning, so the lookup uses the super-over fields instead of the batting score.
                currentBall = NorviRex.localStore.getNextSuperOverBallNumber(currentMatch.getPkMatchId(), superOverBall.getFkTeamId(),
                        superOverBall.getInning(), superOverBall.getSuperOverNumber());
                currentOver = currentOver + 1;
                Logger.warn("ball", "= " + currentBall);
            }
        } else {
            currentBall = 1;
            currentOver = 1;
        }

        Logger.debug("done undo operation OverFromUndo = " + currentOver);
        Logger.debug("done undo operation BallFromUndo= " + currentBall);
    }
}
