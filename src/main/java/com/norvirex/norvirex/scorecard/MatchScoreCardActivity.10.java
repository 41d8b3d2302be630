package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import com.norvirex.norvirex.BaseActivity;
import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {

    public static int currentOver = 1;
    public static int selectedInning = 1;
    public static int ballsInInning = 0;
    public static int currentExtras = 0;

    public static Player nonStriker;
    public static Player striker;
    public static Player currentBowler;

    public static Match currentMatch;
    public static MatchScore battingMatchScore;
    public static MatchScore bowlingMatchScore;

    public static Partnership currentPartnership;

    public static int fiveOrSevenBall = 0;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static int ballsCounter = 0;
    public static UndoRuleData undoRuleData;

    public boolean inningEndHandled = false;
    public int pendingRequestCode;
    public boolean isBowlerPending;


    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    @BindView(R.id.nav_view_match_setting)
    NavigationView navigationView;


    @Override
    public void subscribeMatchTopics(int fkTeamId, int fkPlayerId) {

        prepareScoreUpdate();

        // The score record is labelled with whichever side owns fkTeamId, either the batting score
        // or the bowling score.
        String scoringFor = AppUtils.getTeamName(currentMatch, battingMatchScore.getFkTeamId() == fkTeamId ? battingMatchScore : bowlingMatchScore);
        NorviRex.getInstance();
        // The record is stored before either team's totals change, so it captures the state from
        // before this update.
        NorviRex.localStore.insertScoreRecord(currentMatch, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall, fkPlayerId, fkTeamId, scoringFor, "");

        // An id matching neither team detail still leaves the inserted record, and the state
        // refresh below still runs.
        if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == fkTeamId) {

            scoringRuleData.battingTeamMatchDetail.updateTotalRun(fkPlayerId, currentMatch.getInning());
            NorviRex.getInstance();
            NorviRex.localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());

        } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == fkTeamId) {

            scoringRuleData.bowlingTeamMatchDetail.updateTotalRun(fkPlayerId, currentMatch.getInning());

            // In the second innings, runs added to the bowling-side record shift the batting
            // side's lead or trail by the same amount. Example: lead 10 and 15 runs gives runDiff
            // -5, so trail becomes 5 and lead 0.
            if (currentMatch.getInning() == 2) {
                if (scoringRuleData.battingTeamMatchDetail.getLeadBy() > 0) {
                    int runDiff = scoringRuleData.battingTeamMatchDetail.getLeadBy() - fkPlayerId;
                    if (runDiff >= 0) {
                        scoringRuleData.battingTeamMatchDetail.setLeadBy(runDiff);
                    } else {
                        scoringRuleData.battingTeamMatchDetail.setTrailBy(Math.abs(runDiff));
                        scoringRuleData.battingTeamMatchDetail.setLeadBy(0);
                    }
                } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() == 0 && scoringRuleData.battingTeamMatchDetail.getLeadBy() == 0) {
                    // With neither a lead nor a trail (scores level), the added runs become the
                    // whole trail.
                    scoringRuleData.battingTeamMatchDetail.setTrailBy(fkPlayerId);
                } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() > 0) {
                    scoringRuleData.battingTeamMatchDetail.setTrailBy(scoringRuleData.battingTeamMatchDetail.getTrailBy() + fkPlayerId);
                }
                // The batting-side row is written back only here, because only the second-innings
                // branch changes its lead and trail.
                NorviRex.getInstance();
                NorviRex.localStore.updateWicketRow(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
            }
            NorviRex.getInstance();
            NorviRex.localStore.updateWicketRow(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
        }

        // Totals must be persisted before the static fields are reloaded from scoringRuleData, so
        // the display reads the updated values.
        updateScoringState();

        refreshScoreText();

        // The reset runs only after the refresh, so the final score of the innings is shown before
        // the state is cleared.
        if (isInningsFinished()) {
            resetScoringState();
        }
    }

    //hide end over buttons and handle the inning end only once
    public final void hideEndOverButtons() {
        btnEndOverInning.setVisibility(View.GONE);
        btnEndOverInning1.setVisibility(View.GONE);
        // The flag makes handleInningEnd run at most once per activity instance, however often the
        // buttons are hidden. Nothing shown here resets it.
        if (!inningEndHandled) {
            inningEndHandled = true;
            handleInningEnd();
        }
    }

    //update data from ScoreRuleData class and refresh display
    public final void updateScoringState() {
        // Each static field is reloaded from the matching scoringRuleData member, so both sides
        // name the same objects.
        ballsCounter = scoringRuleData.battingTeamMatchDetail.getTotalWicket();
        ballsInInning = scoringRuleData.battingTeamMatchDetail.getTotalRun();
        currentExtras = scoringRuleData.battingTeamMatchDetail.getTotalExtra();

        striker = scoringRuleData.batsmanA;
        nonStriker = scoringRuleData.batsmanB;
        currentBowler = scoringRuleData.bowler;

        battingMatchScore = scoringRuleData.battingTeamMatchDetail;
        bowlingMatchScore = scoringRuleData.bowlingTeamMatchDetail;

        currentMatch = scoringRuleData.match;
        currentPartnership = scoringRuleData.partnership;

        //Undo Purpose
        undoRuleData.bowler = currentBowler;
        undoRuleData.playerA = striker;
        undoRuleData.playerB = nonStriker;
        undoRuleData.battingTeamMatchDetail = battingMatchScore;
        undoRuleData.bowlingTeamMatchDetail = bowlingMatchScore;
        undoRuleData.match = currentMatch;

        // The hook runs last so it sees the fully reloaded state.
        onScoringStateUpdated();
    }

    public void openChangeKeeperScreen() {
        try {
            AnalyticsTracker.getInstance(this).logEvent("popup_bye_change_keeper");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        insertMatchAuditLog("popup_bye_change_keeper");
        Intent i = new Intent(this, TeamPlayerActivity.class);
        i.putExtra("select_bowler", "Change Keeper");
        i.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
        i.putExtra("teamId", bowlingMatchScore.getFkTeamId());
        // 0 is sent when no bowler is set yet.
        i.putExtra("bowler_id", currentBowler != null ? currentBowler.getPkPlayerId() : 0);
        /*Calculate over for change the Keeper*/
        i.putExtra("next_over", battingMatchScore.getOversPlayed());
        i.putExtra("match_id", bowlingMatchScore.getFkMatchId());
        i.putExtra("bat_match_detail", battingMatchScore);
        i.putExtra("match", currentMatch);
        i.putExtra("current_inning", currentMatch.getCurrentInning());
        // The request code 8 is stored so the result handler can tell which screen is returning.
        startActivityForResult(i, 8);
        pendingRequestCode = 8;
    }

    public final void setAddAnotherBallVisible(boolean addAnotherBallVisible) {
        // The menu item is toggled only when fiveOrSevenBall is 1; for any other value the call
        // does nothing.
        if (fiveOrSevenBall == 1) {
            navigationView.getMenu().findItem(R.id.navAddAnotherBall).setVisible(addAnotherBallVisible);
            navigationView.invalidate();
        }
    }

    //keep a snapshot of the current scoring state for undo
    public final void updateUndoSnapshot() {
        // In the first innings after the first over, the snapshot is always refreshed. Otherwise
        // it is refreshed only once per pending bowler change, which clears isBowlerPending.
        if (selectedInning == 1 && currentOver > 1) {
            // previousBowler must be taken before bowler is overwritten, or the earlier bowler is
            // lost.
            undoRuleData.previousBowler = undoRuleData.bowler;
            undoRuleData.bowler = scoringRuleData.bowler;
            undoRuleData.playerA = scoringRuleData.batsmanA;
            undoRuleData.playerB = scoringRuleData.batsmanB;
            undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
            undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
            undoRuleData.match = scoringRuleData.match;
        } else {
            if (currentOver >= 1 && isBowlerPending) {
                isBowlerPending = false;
                undoRuleData.previousBowler = undoRuleData.bowler;
                undoRuleData.bowler = scoringRuleData.bowler;
                undoRuleData.playerA = scoringRuleData.batsmanA;
                undoRuleData.playerB = scoringRuleData.batsmanB;
                undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
                undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
                undoRuleData.match = scoringRuleData.match;
            } else {
                // With no bowler change to record, undo keeps no previous bowler.
                undoRuleData.previousBowler = null;
            }
        }
    }

    public final void sendScoringSupportRequest(String reason, String additionalcomment) {

        JsonObject request = new JsonObject();

        // Only the exact scoring-mistake text, ignoring case, is sent as SCORING_MISTAKE. Any
        // other reason is sent as FACING_A_PROBLEM.
        if (reason.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
            request.addProperty("event", "SCORING_MISTAKE");
        } else {
            request.addProperty("event", "FACING_A_PROBLEM");
        }
        request.addProperty("text", additionalcomment);

        Logger.log("request " + request.toString());

        ApiCallback responseCallback = new ApiCallback() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // On an error response the callback only logs it and returns.
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    return;
                }

                try {
                    JSONObject data = new JSONObject(baseResponse.getData().toString());
                    Logger.log("Live match support " + data);
                } catch (JSONException e) {
                    // A response body that cannot be parsed as JSON is rethrown unchecked from the
                    // callback.
                    throw new RuntimeException(e);
                }
            }
        };
        ApiClient.enqueue("set_start_inning", NorviRex.apiService.sendLiveMatchSupport(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request), responseCallback);
    }
}
