package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.sync.SyncJobIntentService;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import d8.BallUpdateHelper;
import com.norvirex.norvirex.BaseActivity;
import f6.LocationRequestBuilder;
import app.insights.InsightsFilterDialog;
import java.util.List;
import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;
import app.api.ApiCallback;
import app.api.ApiClient;

public class MatchScoreCardActivity extends BaseActivity
        implements OverCompleteFragment.OverCompleteListener, NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.ChangeMaxOverListener,
        PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener,
        MatchEventListener {

    public static Match currentMatch;
    public static int currentOver = 1;
    public static int currentBall2 = 1;
    public static Player striker;
    public static Player nonStriker;
    public static Player changedPlayer;
    public static MatchOfficials changedOfficial;

    public static Team teamA;
    public static Team teamB;

    public MatchScore matchScore;

    public static MatchScore battingMatchScore;
    public static MatchScore bowlingMatchScore;

    public static BallStatistics ballStatistics;
    public static UndoRuleData undoRuleData;
    public static ScoringRule scoringRule = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallUpdateHelper undoManager = new BallUpdateHelper();

    public static BallByBallSuperOver superOverBall = null;
    public final int maxOvers3;
    public final int maxWickets;
    public final int maxBallsLimit;
    public List<BallTypeText> ballTypeTexts;

    public String currentBall;
    public String lastBallCode;

    public int currentBallIndex;
    public boolean autoBallVideoDisabled;
    public boolean changeScorerFlag;
    public String filterDataList;

    @BindView(R.id.switchAutoBallVideo)
    SwitchCompat switchAutoBallVideo;


    @BindView(R.id.tvVideoStartIn)
    TextView tvVideoStartIn;

    public Dialog progressDialog;


    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;

    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;

    public int pendingRequestCode;
    public int isBowlerFirstSelection;

    @BindView(R.id.layPlayerA)
    public RelativeLayout layPlayerA;

    @BindView(R.id.layPlayerB)
    public RelativeLayout layPlayerB;

    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;

    @BindView(R.id.tvTarget)
    TextView tvTarget;

    public int impactPlayerFlag;


    @BindView(R.id.layTimer)
    LinearLayout layTimer;


    public final void showFilterDialog(String title, String type) {
        if (bowlingMatchScore == null || battingMatchScore == null)
            return;
        InsightsFilterDialog insightsFilterDialog = InsightsFilterDialog.factory.newInstance();
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        args.putString("filterType", type);
        args.putInt("teamId", bowlingMatchScore.getFkTeamId());
        args.putInt("match_id", currentMatch.getPkMatchId());
        args.putParcelable("bat_match_detail", battingMatchScore);
        insightsFilterDialog.setArguments(args);
        insightsFilterDialog.setCancelable(true);
        insightsFilterDialog.show(getSupportFragmentManager(), "fragment_alert");
    }


    /**
     * Hands the scoring state to SyncJobIntentService as one "bundle" extra.
     * isBowlerFirstSelection is sent before it is reset to 0, so only the next sync after a
     * bowler's first selection carries is_over_complete = 1. The score card is always reloaded
     * afterwards.
     */
    public final void startScoringSync(boolean leaveScoring, int isMatchEnd, boolean isEndInning) {
        Bundle bundle = new Bundle();
        // Marks the sync as an undo whenever a last ball code is held. A null or empty
        // lastBallCode sends 0.
        bundle.putInt("is_undo", AppUtils.isEmptyString(lastBallCode) ? 0 : 1);
        bundle.putInt("extra_is_squade_update", impactPlayerFlag);
        bundle.putInt("match_id", currentMatch.getPkMatchId());
        // teamId_A is always the current batting side and teamId_B the bowling side, whatever the
        // batting order. Both scores must be non-null here or this throws.
        bundle.putInt("teamId_A", battingMatchScore.getFkTeamId());
        bundle.putInt("teamId_B", bowlingMatchScore.getFkTeamId());
        bundle.putInt("is_match_end", isMatchEnd);
        bundle.putInt("current_inning", currentMatch.getCurrentInning());
        bundle.putBoolean("leave_scoring", leaveScoring);
        bundle.putBoolean("is_inning_end", isEndInning);
        bundle.putInt("is_over_complete", isBowlerFirstSelection);
        bundle.putInt("is_edit_score", currentBallIndex);
        bundle.putString("filter_data_list", filterDataList);
        bundle.putString("extra_match_summary", tvTarget.getText().toString());
        bundle.putString("access_token", NorviRex.getInstance().getAccessToken2());
        bundle.putBoolean("extra_is_change_scorer", changeScorerFlag);
        Intent iSync = new Intent(this, SyncJobIntentService.class);
        iSync.putExtra("bundle", bundle);
        SyncJobIntentService.enqueueWork(this, iSync);
        // One-shot flag: cleared only after it has been copied into the bundle, so the enqueued
        // work still sees the original value.
        if (isBowlerFirstSelection == 1) {
            isBowlerFirstSelection = 0;
        }
        reloadScoreCard();
    }


    /**
     * Records a fielding event (dropped catch, runs saved, runs missed) against the ball just
     * scored. In a super over it updates superOverBall, otherwise ballStatistics. A null event,
     * ball or player is ignored.
     */
    @Override
    public void onBallActionSelected(String event, Player player, Integer savedRuns) {
        if (currentMatch.getIsSuperOver() == 1) {
            if (event == null || superOverBall == null || player == null) return;

            switch (event) {
                // A drop is always stored, even with no runs. Missed runs are attached to the same
                // player only when savedRuns is positive.
                case "dropped_catch":
                    superOverBall.setFkDropPlayerId(player.getPkPlayerId());
                    // if missed run exists, add them
                    if (savedRuns != null && savedRuns.intValue() > 0) {
                        superOverBall.setFkRMPlayerId(player.getPkPlayerId());
                        superOverBall.setMissedRuns(savedRuns);
                        scoringRuleData.currentBallSuperOver = superOverBall;
                    }
                    // The super-over row is written even when no missed runs were given, so the
                    // drop alone persists.
                    NorviRex.getInstance().localStore.updateSuperOverBall(superOverBall.getPkMatchSuperOverBBID(), superOverBall.getContentValues());
                    break;

                // Zero, negative or null run counts change nothing and write nothing.
                case "runs_saved":
                    if (savedRuns != null && savedRuns.intValue() > 0) {
                        superOverBall.setFkRSPlayerId(player.getPkPlayerId());
                        superOverBall.setSavedRuns(savedRuns);
                        scoringRuleData.currentBallSuperOver = superOverBall;
                        NorviRex.getInstance().localStore.updateSuperOverBall(superOverBall.getPkMatchSuperOverBBID(), superOverBall.getContentValues());
                    }
                    break;

                case "runs_missed":
                    if (savedRuns != null && savedRuns.intValue() > 0) {
                        superOverBall.setFkRMPlayerId(player.getPkPlayerId());
                        superOverBall.setMissedRuns(savedRuns);
                        scoringRuleData.currentBallSuperOver = superOverBall;
                        NorviRex.getInstance().localStore.updateSuperOverBall(superOverBall.getPkMatchSuperOverBBID(), superOverBall.getContentValues());
                    }
                    break;
            }
        } else {
            if (event == null || ballStatistics == null || player == null) return;

            switch (event) {
                case "dropped_catch":
                    ballStatistics.setFkDropPlayerId(player.getPkPlayerId());
                    // if missed run exists, add them
                    if (savedRuns != null && savedRuns.intValue() > 0) {
                        ballStatistics.setFkRMPlayerId(player.getPkPlayerId());
                        ballStatistics.setMissedRuns(savedRuns);
                        ballStatistics.setSyncStatus(1);
                        scoringRuleData.currentBall = ballStatistics;
                    }
                    // Always writes the row for a drop, so a drop with no missed runs is still
                    // saved locally.
                    NorviRex.getInstance().localStore.updateBallStatistics(ballStatistics.getPkMatchStatId(), ballStatistics.getContentValues());
                    break;

                case "runs_saved":
                    if (savedRuns != null && savedRuns.intValue() > 0) {
                        ballStatistics.setFkRSPlayerId(player.getPkPlayerId());
                        ballStatistics.setSavedRuns(savedRuns);
                        ballStatistics.setSyncStatus(1);
                        scoringRuleData.currentBall = ballStatistics;
                        NorviRex.getInstance().localStore.updateBallStatistics(ballStatistics.getPkMatchStatId(), ballStatistics.getContentValues());
                    }
                    break;

                case "runs_missed":
                    if (savedRuns != null && savedRuns.intValue() > 0) {
                        ballStatistics.setFkRMPlayerId(player.getPkPlayerId());
                        ballStatistics.setMissedRuns(savedRuns);
                        ballStatistics.setSyncStatus(1);
                        scoringRuleData.currentBall = ballStatistics;
                        NorviRex.getInstance().localStore.updateBallStatistics(ballStatistics.getPkMatchStatId(), ballStatistics.getContentValues());
                    }
                    break;
            }
        }
    }

    /**
     * Return current ball number of a 100-ball match, 0 for other matches
     */
    public int getCurrentBall() {
        // Example for a normal innings: with 37 balls already played, this returns 38.
        int isBallNumber = 0;

        if (AppUtils.isHundredBallMatch(currentMatch)) {
            if (currentMatch.getIsSuperOver() == 1) {
                if (superOverBall == null) {
                    isBallNumber = 1; // first ball
                } else {
                    // An uncounted delivery such as an extra does not move the ball number, so the
                    // same number is returned again.
                    if (superOverBall.isCountBall() == 1) {
                        isBallNumber = superOverBall.getBalls() + 1; // last ball + 1
                    } else {
                        isBallNumber = superOverBall.getBalls(); // extra run update
                    }
                }
            } else {
                // Needs battingMatchScore to be non-null for 100-ball innings outside a super
                // over.
                isBallNumber = 1 + battingMatchScore.getBallsPlayed();
            }
        }

        Logger.debug("Current BALL of 100 balls" + isBallNumber);

        return isBallNumber;
    }


    /**
     * Leaves scoring for the score board activity and finishes this screen. Any open progress
     * dialog is dismissed first, so it is not left attached to a finishing activity.
     */
    public final void openScoreBoard2() {

        if (progressDialog != null) {
            AppUtils.dismissDialog(progressDialog);
        }
        Intent scoreBoardIntent = new Intent(this, ScoreBoardActivity.class);
        scoreBoardIntent.putExtra("isLiveMatch", false);
        scoreBoardIntent.putExtra("showHeroes", true);
        scoreBoardIntent.putExtra("extra_delete_match_db", true);
        scoreBoardIntent.putExtra("extra_from_scoring", true);
        scoreBoardIntent.putExtra("is_match_player", true);
        scoreBoardIntent.putExtra("match", currentMatch);
        scoreBoardIntent.putExtra("groundName", NorviRex.getInstance().localStore.getGroundName(currentMatch.getFkGroundId()));
        scoreBoardIntent.putExtra("match_id", currentMatch.getPkMatchId());
        scoreBoardIntent.putExtra("bat_match_detail", battingMatchScore);
        scoreBoardIntent.putExtra("bowl_match_detail", bowlingMatchScore);

        // team1 / teamId_A always describe the team that batted first. When the second team is
        // batting, names, ids and logos are swapped. Logos fall back to "" when a team is null.
        if (currentMatch.getFkBatFirstTeamID() == battingMatchScore.getFkTeamId()) {
            scoreBoardIntent.putExtra("team1", AppUtils.getTeamName(currentMatch, battingMatchScore));
            scoreBoardIntent.putExtra("team2", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
            scoreBoardIntent.putExtra("teamId_A", battingMatchScore.getFkTeamId());
            scoreBoardIntent.putExtra("teamId_B", bowlingMatchScore.getFkTeamId());
            scoreBoardIntent.putExtra("team_A_logo", teamA != null ? teamA.getTeamLogoUrl() : "");
            scoreBoardIntent.putExtra("team_B_logo", teamB != null ? teamB.getTeamLogoUrl() : "");
        } else {
            scoreBoardIntent.putExtra("team2", AppUtils.getTeamName(currentMatch, battingMatchScore));
            scoreBoardIntent.putExtra("team1", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
            scoreBoardIntent.putExtra("teamId_A", bowlingMatchScore.getFkTeamId());
            scoreBoardIntent.putExtra("teamId_B", battingMatchScore.getFkTeamId());
            scoreBoardIntent.putExtra("team_A_logo", teamB != null ? teamB.getTeamLogoUrl() : "");
            scoreBoardIntent.putExtra("team_B_logo", teamA != null ? teamA.getTeamLogoUrl() : "");
        }

        startActivity(scoreBoardIntent);
        finish();
        AppUtils.applyActivityTransition(this, true);
    }


    /**
     * Asks the server to pass scoring to another player or official. With no match, or with
     * neither target set, it clears changeScorerFlag and sends nothing.
     */
    public final void requestScoringToken() {
        if (currentMatch == null
                || (changedPlayer == null && changedOfficial == null)) {
            changeScorerFlag = false;
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("match_id", currentMatch.getPkMatchId());

        if (changedPlayer != null) {
            jsonObject.addProperty("to_player_id", changedPlayer.getPkPlayerId());
        }
        if (changedOfficial != null) {
            jsonObject.addProperty("to_match_official_id", changedOfficial.getMatchOfficialId());
        }
        Logger.debug("request " + jsonObject.toString());
        Dialog dialog = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue("generateScoringToken", NorviRex.apiService.generateScoringToken(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), jsonObject), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // On error the progress dialog is dismissed and the activity stays open.
                if (err != null) {
                    AppUtils.dismissDialog(dialog);
                    setDialogShown(MatchScoreCardActivity.this, false);
                    Logger.debug("generateScoringToken err " + err);
                    AppUtils.showToast(MatchScoreCardActivity.this, err.getMessage(), 1, false);
                    return;
                }
                AppUtils.dismissDialog(dialog);
                JsonObject jsonObject = (JsonObject) response.getData();
                Logger.debug("generateScoringToken jsonObject " + jsonObject.toString());
                try {
                    JSONObject jObject = new JSONObject(jsonObject.toString());
                    AppUtils.showToast(MatchScoreCardActivity.this, jObject.optString("message"), 2, false);

                    // On success it returns RESULT_OK and finishes. The audit log entry is written
                    // after finish() has been called.
                    setResult(RESULT_OK);
                    finish();
                    insertMatchAuditLog("leave_scoring_sync_success_change_scorer");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Polls location every 5 seconds. The builder gets a 1000 timeout.
     */
    public final void startLocationUpdates() {
        // Create the location request to start receiving updates
        LocationRequest mLocationRequest = new LocationRequest().setPriority(102)
                .setInterval(5000).setFastestInterval(5000);

        requestLocationUpdates(new LocationRequestBuilder().setLocationRequest(mLocationRequest)
                .setTimeout(1000).build());
    }


    public void openMatchSettings(String from) {
        Intent iConfigure = new Intent(this, MatchSettingsActivityKt.class);
        iConfigure.putExtra("match_id", currentMatch.getPkMatchId());
        iConfigure.putExtra("match_overs", Integer.valueOf(currentMatch.getOvers()));
        // The match string includes a trailing space, so only "run_type_WIDE " selects the wide
        // settings. Any other value is treated as no-ball, with request code 26.
        iConfigure.putExtra("extra_setting_type", from.equalsIgnoreCase("run_type_WIDE ") ? "SETTING_WD" : "SETTING_NB");
        iConfigure.putExtra("match_type", currentMatch.getMatchType());
        int requestCode = from.equalsIgnoreCase("run_type_WIDE ") ? 25 : 26;
        startActivityForResult(iConfigure, requestCode);
        AppUtils.applyActivityTransition(this, true);
        // Remembers which settings screen is pending. The value always matches the request code
        // passed to startActivityForResult.
        pendingRequestCode = from.equalsIgnoreCase("run_type_WIDE ") ? 25 : 26;

    }


    /**
     * Undoes the last ball for the current mode: regular innings use ballStatistics, super overs
     * use superOverBall. With neither ball present, only a toast is shown. Power play is refreshed
     * in every case.
     */
    public final void undoLastBall() {

        if (ballStatistics != null && currentMatch.getIsSuperOver() == 0) {
            btnEndOverInning.setVisibility(View.GONE);
            btnEndOverInning1.setVisibility(View.GONE);
            Logger.debug("BEFORE UNDO BALL " + currentBall2);
            Logger.debug("BEFORE UNDO OVER " + currentOver);
            scoringRuleData = undoManager.undoBall(ballStatistics.getBall(), scoringRuleData);

            // When the undone ball was a counted ball and the previous bowler is known, strike and
            // the bowler are reverted. The prior state is first saved into undoRuleData.
            // undoRuleData must be non-null here.
            if (scoringRuleData.prevBowler != null && scoringRuleData.currentBall != null && scoringRuleData.currentBall.getIsCountBall() == 1) {
                Logger.debug("scoringRuleData.prevBowler " + scoringRuleData.prevBowler.getName());
                //swap strike
                if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                    scoringRuleData.batsmanA.getBattingInfo().setNonStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setStriker();
                } else {
                    scoringRuleData.batsmanA.getBattingInfo().setStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setNonStriker();
                }
                undoRuleData.previousBowler = scoringRuleData.prevBowler;
                undoRuleData.bowler = scoringRuleData.bowler;
                undoRuleData.playerA = scoringRuleData.batsmanA;
                undoRuleData.playerB = scoringRuleData.batsmanB;
                undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
                undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
                undoRuleData.match = scoringRuleData.match;

                // Restores the previous bowler and clears prevBowler, so a second undo does not
                // swap again.
                scoringRuleData.bowler = undoRuleData.previousBowler;
                scoringRuleData.prevBowler = null;

            }
            NorviRex.getInstance().localStore.refreshAfterUndo();

            updateScoringState();
            ballStatistics = scoringRuleData.currentBall;

            restoreBallAndOverFromUndo();

            updatePlayerHighlights();

            tvRunStatics.setText(battingMatchScore.getTotalRun() + "/" + battingMatchScore.getTotalWicket());

            updateOverStatics();
            updateScoreSummaryTexts();

            //remove last ball text from list if user undo last ball.
            if (ballTypeTexts.size() > 0) {
                ballTypeTexts.remove(ballTypeTexts.size() - 1);
            }
            // If the ball needs updating, the rule is cleared before the texts are rebuilt.
            // Otherwise an existing rule is rebuilt and cleared only when no update is needed.
            if (shouldUpdateBall()) {
                scoringRule = null;
                buildBallTypeTexts();
            }
            if (scoringRule != null) {
                buildBallTypeTexts();
                if (!shouldUpdateBall()) {
                    scoringRule = null;
                }
            }


            refreshOverSummary();

            Logger.debug("AFTER UNDO BALL " + currentBall2);
            Logger.debug("AFTER UNDO OVER " + currentOver);

            // Auto ball video is switched off after an undo, and the flag records that the change
            // was made automatically.
            if (switchAutoBallVideo.isChecked()) {
                switchAutoBallVideo.setChecked(false);
                autoBallVideoDisabled = true;
            }
            tvVideoStartIn.setText("");
            layTimer.setVisibility(View.GONE);
        } else if (superOverBall != null && currentMatch.getIsSuperOver() == 1) {

            btnEndOverInning.setVisibility(View.GONE);
            btnEndOverInning1.setVisibility(View.GONE);
            Logger.debug("BEFORE UNDO BALL " + currentBall2);
            Logger.debug("BEFORE UNDO OVER " + currentOver);
            scoringRuleData = undoManager.undoSuperOverBall(superOverBall.getBall(), scoringRuleData);

            updateScoringState();
            superOverBall = scoringRuleData.currentBallSuperOver;

            restoreBallAndOverFromUndo();

            updatePlayerHighlights();

            // After undoing the only super-over ball, no ball remains, so the display shows 0/0.
            if (superOverBall != null)
                tvRunStatics.setText(NorviRex.getInstance().getScoringHelper().getSuperOverRuns(superOverBall) + "/" + NorviRex.getInstance().getScoringHelper().getSuperOverWickets(superOverBall));
            else
                tvRunStatics.setText("0/0");

            updateOverStatics();
            updateScoreSummaryTexts();

            //remove last ball text from list if user undo last ball.
            if (ballTypeTexts.size() > 0) {
                ballTypeTexts.remove(ballTypeTexts.size() - 1);
            }
            if (shouldUpdateBall()) {
                scoringRule = null;
                buildBallTypeTexts();
            }
            if (scoringRule != null) {
                buildBallTypeTexts();
                if (!shouldUpdateBall()) {
                    scoringRule = null;
                }
            }


            refreshOverSummary();

            Logger.debug("AFTER UNDO BALL " + currentBall2);
            Logger.debug("AFTER UNDO OVER " + currentOver);


            if (switchAutoBallVideo.isChecked()) {
                switchAutoBallVideo.setChecked(false);
                autoBallVideoDisabled = true;
            }
            tvVideoStartIn.setText("");
            layTimer.setVisibility(View.GONE);
        } else {
            AppUtils.showToast(this, getString(R.string.undo_mesg), 1, false);
        }
        updatePowerPlay();
    }

    @Override
    public void addNextBatter() {

        // Opens batter selection for the first empty slot, striker before non-striker.
        if (striker == null) {
            openPlayerSelectionOut(layPlayerA);
        } else if (nonStriker == null) {
            openPlayerSelectionOut(layPlayerB);
        }
    }

    /**
     * @return over number
     */
    public final int getCurrentOver() {
        // When currentBall2 is 0, the previous over has just completed. Example: currentOver 5
        // with ball 0 returns 4.
        int isOverNumber = 0;
        if (currentBall2 == 0) {
            isOverNumber = currentOver - 1;
        } else {
            isOverNumber = currentOver;
        }
        Logger.debug("Current OVER  " + isOverNumber);
        return isOverNumber;
    }

    public final void changeStrikerAtOverEnd() {
        // In 100-ball matches, ends swap after every 10 legal balls, e.g. at 10 or 20 balls
        // played, and maidens are not updated. Other match types always update maidens and swap.
        // Batting info is saved in every case.
        if (AppUtils.isHundredBallMatch(currentMatch) && battingMatchScore.getBallsPlayed() % 10 == 0) {
            //swap strike after every 10 balls
            if (striker != null) {
                if (striker.getBattingInfo().isStriker()) {
                    striker.getBattingInfo().setNonStriker();
                } else {
                    striker.getBattingInfo().setStriker();
                }
            }
            if (nonStriker != null) {
                if (nonStriker.getBattingInfo().isStriker()) {
                    nonStriker.getBattingInfo().setNonStriker();
                } else {
                    nonStriker.getBattingInfo().setStriker();
                }
            }
        } else if (!AppUtils.isHundredBallMatch(currentMatch)) {
            //update bowler maidens
            updateBowlerMaidens();
            //swap strike at over end
            if (striker != null) {
                if (striker.getBattingInfo().isStriker()) {
                    striker.getBattingInfo().setNonStriker();
                } else {
                    striker.getBattingInfo().setStriker();
                }
            }
            if (nonStriker != null) {
                if (nonStriker.getBattingInfo().isStriker()) {
                    nonStriker.getBattingInfo().setNonStriker();
                } else {
                    nonStriker.getBattingInfo().setStriker();
                }
            }
        }
        saveBatsmenStrikeUpdates();
    }


    /**
     * Sets the match and scores, then acts on toss. Cases 1 and 2 reset and sync, case 3 ends the
     * innings as DLS, and case 4 ends the match. Any other value changes only the stored fields.
     */
    public void updateMatchResult(int toss, Match match, MatchScore matchDetail1, MatchScore matchDetail2, long teamAId, int totalRun) {
        currentMatch = match;
        battingMatchScore = matchDetail1;
        matchScore = matchDetail2;
        switch (toss) {
            case 1:
            case 2:
                resetScoringState();
                refreshScoreText();
                startScoringSync(false, 0, false);
                break;
            case 3:
                resetScoringState();
                refreshScoreText();
                onEndInnings("DLS", 0);
                break;
            case 4:
                // A totalRun of -1 means a tie. Otherwise it is the winning margin, e.g. 1 gives
                // "1 run " and 12 gives "12 runs ".
                if (totalRun == -1) {
                    endMatchWithResult("Tie " + getString(R.string.match_result_end_inning_by_run), "Tie", teamAId);
                } else {
                    String msg = "";
                    if (totalRun > 1) {
                        msg = totalRun + " runs ";
                    } else
                        msg = totalRun + " run ";
                    // A positive revised target adds the revised overs and target to the result
                    // message.
                    if (matchDetail1.getRevisedTarget() > 0) {
                        msg += getString(R.string.match_result_end_inning, matchDetail1.getRevisedOvers(), "" + matchDetail1.getRevisedTarget());
                    } else {
                        msg += getString(R.string.match_result_end_inning_by_run);
                    }
                    endMatchWithResult(msg, "Resulted", teamAId);
                }
                break;
        }
    }
}
