package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import com.google.android.material.navigation.NavigationView;

import com.norvirex.norvirex.BaseActivity;
import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

/**
 * Live scoring screen.
 */
public class MatchScoreCardActivity extends BaseActivity
implements OverCompleteFragment.OverCompleteListener,
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener,
        EndInningDialogFragment.EndInningListener,
        ChangeMaxOverFragment.ChangeMaxOverListener,
        PenaltyRunFragment.PenaltyRunListener,
        ProgressRequestBody.UploadCallbacks,
        ScoreUpdateListener,
        MatchEventListener {
    public static Match currentMatch;
    public static int ballInOver = 1;
    public static int matchSyncBall;
    public static int fiveOrSevenBall;
    public static int isLiveMatchEditScore;
    public static int isVideoAnalyst;
    public static int isBallVideoEnabled;
    public static int isLiveStreaming;
    public static int autoBallVideoTime;
    public static Player striker;
    public static Player nonStriker;
    public static Player currentBowler;
    public static Team teamA;
    public static Team teamB;
    public static MatchScore battingMatchScore;
    public static MatchScore bowlingMatchScore;
    public static BallStatistics ballStatistics;
    public static boolean inningChangePending = false;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static int superOverNumber = 1;
    public static int superOverInning = 1;
    public static BallByBallSuperOver superOverBall = null;
    public MatchScore battingScore;
    public MatchScore bowlingScore;
    public Team battingTeam;
    public Team bowlingTeam;
    @BindView(R.id.btn_record)
    ImageButton btnRecord;
    @BindView(R.id.drawer_layout_match_settings)
    DrawerLayout drawer;
    public boolean isAllOutPending;
    public boolean isMatchEndPending;
    @BindView(R.id.layScoring)
    public LinearLayout layScoring;
    @BindView(R.id.layTimer)
    LinearLayout layTimer;
    @BindView(R.id.switchAutoBallVideo)
    SwitchCompat switchAutoBallVideo;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    @BindView(R.id.tvVideoStartIn)
    TextView tvVideoStartIn;
    public Dialog progressDialog;
    public final String tag;
    public final int firstRequestCode;
    public final int secondRequestCode;
    public final int thirdRequestCode;
    public final int fourthRequestCode;
    public int runCount;
    public long winTeamMatchDetailId;
    public int currentInning;
    public String inningEndReason;
    public boolean ballFinished;
    public boolean decidingPending;
    public int pendingRequestCode;
    public boolean overEnded;
    public Handler handler;
    public CountDownTimer videoStartTimer;
    public boolean autoBallVideoDisabled;
    public Runnable timerRunnable;

    public final void showScoringHelpOnce() {
        // The help popup is shown only once per install. The flag is set straight away, not when
        // the popup appears, so leaving within the 1-second delay still counts as shown.
        if (SharedPrefs.getInstance(this, PrefKeys.APP_PREFS).getBoolean(PrefKeys.SCORING_HELP_SHOWN, false)) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MatchScoreCardActivity activity = MatchScoreCardActivity.this;
                MatchScoreCardActivity.showHelpPopup(activity, activity.layScoring, 1, -3, R.string.scoring_help_title, R.string.scoring_help, true, true);
            }
        }, 1000L);
        SharedPrefs.getInstance(this, PrefKeys.APP_PREFS).putBoolean(PrefKeys.SCORING_HELP_SHOWN, true);
    }

    public void showLeaveScoringDialog() {
        insertMatchAuditLog("leave_scoring_no_internet");
        View.OnClickListener negativeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId != R.id.btnNegative) {
                    if (viewId == R.id.btnPositive) {
                        Intent startMain = new Intent("android.intent.action.MAIN");
                        startMain.addCategory("android.intent.category.HOME");
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. This sends the user to the
                        // home screen and keeps the scoring screen in place rather than closing
                        // it.
                        startMain.setFlags(268435456);
                        MatchScoreCardActivity.this.startActivity(startMain);
                    }
                } else {
                    // -1 is RESULT_OK.
                    MatchScoreCardActivity.this.setResult(-1);
                    MatchScoreCardActivity.this.finish();
                }
            }
        };
        // The match is saved locally before the dialog opens, so nothing is lost whichever button
        // is pressed.
        saveMatchJson();
        AppUtils.showCustomDialog(this, getString(R.string.leve_scoring_no_internet_title), getString(R.string.leve_scoring_no_internet_msg), "", "OK, minimise", "", "", true, negativeListener, true);
    }

    public final void startNextInning() {
        if (progressDialog != null) {
            AppUtils.dismissDialog(progressDialog);
        }
        // The scoring composition and per-innings score and team fields are cleared first, so
        // nothing from the finished innings leaks into the next one.
        resetScoringComposition();
        battingScore = null;
        bowlingScore = null;
        battingTeam = null;
        bowlingTeam = null;
        // The innings counter is advanced before the row is written, so the stored match already
        // points at the next innings when StartInningsActivity reads it.
        currentMatch.setCurrentInning(currentMatch.getCurrentInning() + 1);
        updatePartnership(scoringRuleData.partnership);
        NorviRex.getInstance();
        NorviRex.localStore.updateMatch(currentMatch.getPkMatchId(), currentMatch.getContentValueInning());

        startScoringSync(false, currentInning, false);

        Intent intent = new Intent(this, StartInningsActivity.class);
        intent.putExtra("match", currentMatch);
        intent.putExtra("bat_match_detail", battingMatchScore);
        intent.putExtra("bowl_match_detail", bowlingMatchScore);
        intent.putExtra("team_A", teamA);
        intent.putExtra("team_B", teamB);
        intent.putExtra("FromStartMatch", true);
        intent.putExtra("extra_change_inning", true);
        intent.putExtra("match_sync_ball", matchSyncBall);
        intent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
        intent.putExtra("extra_five_seven_ball", fiveOrSevenBall);
        intent.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
        intent.putExtra("extra_is_video_analyst", isVideoAnalyst);
        intent.putExtra("extra_is_ball_video_enable", isBallVideoEnabled);
        intent.putExtra("extra_is_live_streaming", isLiveStreaming);
        // Only after innings 1 does this screen stay alive and wait for result code 22; for later
        // innings the new screen replaces this one, so nothing here runs after the hand-off.
        if (currentMatch.getInning() == 1) {
            intent.putExtra("extra_change_inning_from_scoring", true);
            startActivityForResult(intent, 22);
            // Remembers which result is expected, so the result handling can tell the
            // innings-change return from the scorecard-edit return (20).
            pendingRequestCode = 22;
        } else {
            startActivity(intent);
            finish();
        }
    }

    public final void showEditScorecardDialog(String pass) {
        View.OnClickListener positiveListener;
        positiveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId != R.id.btnAction) {
                    if (viewId == R.id.btnCancel) {
                        MatchScoreCardActivity.cancelEdit(MatchScoreCardActivity.this, pass);
                    }
                } else if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                    // Editing is blocked until at least one ball has been scored.
                    if (ballStatistics == null) {
                        AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.start_scoring_first), 3, true);
                    } else {
                        insertMatchAuditLog("menu_edit_live_score");
                        Intent intent = new Intent(MatchScoreCardActivity.this, ScoreboardEditActivityKt.class);
                        intent.putExtra("match_id", currentMatch.getPkMatchId());
                        intent.putExtra("match_inning", currentMatch.getInning());
                        intent.putExtra("extra_is_live", true);
                        intent.putExtra("extra_match_result", tvTarget.getText().toString());
                        intent.putExtra("team_A", currentMatch.getTeamAName());
                        intent.putExtra("team_B", currentMatch.getTeamBName());
                        intent.putExtra("teamId_A", currentMatch.getFkATeamID());
                        intent.putExtra("teamId_B", currentMatch.getFkBTeamID());
                        intent.putExtra("current_inning", currentMatch.getCurrentInning());
                        intent.putExtra("extra_is_super_over", 0);
                        startActivityForResult(intent, 20);
                        // The expected result code is stored so the return from the editor can be
                        // told apart.
                        MatchScoreCardActivity.setPendingRequestCode(MatchScoreCardActivity.this, 20);
                    }
                } else {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
                }
            }
        };
        AppUtils.showAlertDialog(this, getString(R.string.edit_scorecard), getString(R.string.alert_msg_confirmed_edit_scorecard), "", Boolean.TRUE, 3, getString(R.string.btn_yes), getString(R.string.btn_no), positiveListener, false);
    }

    /**
     * Back-press handling for the live-scoring screen:
     *
     * 1. If the innings are finished, end the match or show the end-inning
     *    dialog.
     * 2. Otherwise close the open drawer, or go back to the scoring view.
     */
    public void handleBackPress() {
        insertMatchAuditLog("btn_back_pressed");
        // Back press cancels any pending decision before anything else runs.
        decidingPending = false;
        if (isInningsFinished()) {
            if (canEndMatch()) {
                finishMatchWithoutResult();
            } else {
                showEndInningDialog();
            }
            return;
        }

        // 5 is Gravity.END, the side the settings drawer opens from.
        if (drawer.isDrawerOpen(5)) {
            drawer.closeDrawers();
            return;
        }
        showScoringFragment(true);
    }

    public final void startSuperOver(int superInning, int superNumber) {
        if (progressDialog != null) {
            AppUtils.dismissDialog(progressDialog);
        }
        resetScoringComposition();
        superOverInning = superInning;
        superOverNumber = superNumber;
        battingScore = null;
        bowlingScore = null;
        battingTeam = null;
        bowlingTeam = null;

        // Even super-over innings are batted by the other side
        if (superInning % 2 == 0) {
            MatchScore temp = battingMatchScore;
            battingMatchScore = bowlingMatchScore;
            bowlingMatchScore = temp;
            Team tempTeam = teamA;
            teamA = teamB;
            teamB = tempTeam;
        }

        currentMatch.setIsSuperOver(1);
        updatePartnership(scoringRuleData.partnership);
        NorviRex.getInstance();
        // The super-over flag is persisted before the new screen starts, so a restart reads the
        // match as being in a super over.
        NorviRex.localStore.updateMatch(currentMatch.getPkMatchId(), currentMatch.getContentValueSuperOver());

        startScoringSync(false, currentInning, false);
        Intent intent = new Intent(this, StartInningsActivity.class);
        intent.putExtra("match", currentMatch);
        intent.putExtra("bat_match_detail", battingMatchScore);
        intent.putExtra("bowl_match_detail", bowlingMatchScore);
        intent.putExtra("team_A", teamA);
        intent.putExtra("team_B", teamB);
        intent.putExtra("FromStartMatch", true);
        intent.putExtra("extra_change_inning", true);
        intent.putExtra("match_sync_ball", matchSyncBall);
        intent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
        intent.putExtra("extra_five_seven_ball", fiveOrSevenBall);
        intent.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
        intent.putExtra("extra_is_video_analyst", isVideoAnalyst);
        intent.putExtra("extra_is_ball_video_enable", isBallVideoEnabled);
        intent.putExtra("extra_is_live_streaming", isLiveStreaming);
        intent.putExtra("extra_super_over_innings", superInning);
        intent.putExtra("extra_super_over_number", superNumber);
        startActivity(intent);
        finish();
    }

    public final void showOverCompleteDialog() {
        OverCompleteFragment newFragment = OverCompleteFragment.newInstance();
        newFragment.setCancelable(false);
        newFragment.setStyle(1, 0);

        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingMatchScore);
        bundle.putParcelable("select_bowler", currentBowler);
        bundle.putParcelable("striker", striker);
        bundle.putParcelable("non_striker", nonStriker);
        bundle.putParcelable("bowl_match_detail", bowlingMatchScore);
        bundle.putParcelable("extra_ball_statistics", ballStatistics);
        // Super-over ball data is added only while a super over is in progress.
        if (currentMatch.getIsSuperOver() == 1) {
            bundle.putParcelable("extra_ball_statistics_super_over", superOverBall);
        }
        bundle.putParcelable("match", currentMatch);
        // false marks an opened-on-demand view; completeOver passes true.
        bundle.putBoolean("is_over_complete", false);
        newFragment.setArguments(bundle);
        newFragment.show(getSupportFragmentManager(), "Dialog Fragment");
    }

    public void declareInnings(boolean confirmed, int declareType) {
        if (confirmed) {
            prepareInningsEnd();
            // A declaration in innings 3 while the batting side still trails ends the match at
            // once, because the side that batted once already has more runs. Example: 300 against
            // 120 + 150 gives an innings-and-30-runs win.
            if (currentMatch.getCurrentInning() == 3 && battingMatchScore.getTrailBy() > 0) {
                // Third innings declared while still trailing: the match ends here
                NorviRex.getInstance();
                int bowlingTeamRuns = NorviRex.localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                NorviRex.getInstance();
                int runDifference = bowlingTeamRuns - NorviRex.localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                String winningMessage;
                String result;
                // Equal totals give no winner: winTeamMatchDetailId is set to 0, which
                // showEndMatchDialog takes as "no winning team".
                if (runDifference == 0) {
                    winTeamMatchDetailId = 0L;
                    winningMessage = "Drawn";
                    result = "Drawn";
                } else {
                    winTeamMatchDetailId = bowlingMatchScore.getPkMatchDetId();
                    // Uses "run" for a margin of exactly 1 and "runs" for anything above.
                    winningMessage = "an innings and " + runDifference + (runDifference > 1 ? " runs" : " run");
                    result = "Resulted";
                }
                showEndMatchDialog(winningMessage, result);
            } else {
                // The declare time and type are saved locally before any network call, so they
                // survive even if the sync never happens.
                battingMatchScore.setInningEndTime(AppUtils.getCurrentDateTime());
                battingMatchScore.setIsDeclare(declareType);
                NorviRex.getInstance();
                NorviRex.localStore.updateMatchDetail(battingMatchScore.getPkMatchDetId(), battingMatchScore.getContentValues());
                if (AppUtils.isNetworkAvailable(this)) {
                    progressDialog = AppUtils.showProgressDialog(this, true);
                    Logger.debug("battingTeamMatchDetail.getFkMatchId() " + battingMatchScore.getFkMatchId()
                            + "  battingTeamMatchDetail.getFkTeamId() " + battingMatchScore.getFkTeamId());
                    // These flags are cleared before the sync so that its completion handling
                    // treats this as a declared innings, not an all-out or a match end.
                    isAllOutPending = false;
                    inningEndReason = getString(R.string.opt_innings_declared);
                    isMatchEndPending = false;
                    startScoringSync(false, currentInning, true);
                } else {
                    AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, false);
                    continueOffline();
                }
            }
        }
    }

    public final void publishBallRecording(boolean start, boolean isManual) {
        // Nothing is published unless the user is a video analyst or auto ball video is switched
        // on.
        if (isVideoAnalyst == 0 && !switchAutoBallVideo.isChecked()) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // START_BALL sends only the match fields. END_BALL carries the full ball statistics
            // when there are any.
            if (!start) {
                if (ballStatistics != null) {
                    object = ballStatistics.toJSON();
                }
            }
            // The record button is disabled while a ball is being recorded and enabled again when
            // it ends.
            btnRecord.setEnabled(!start);
            if (start) {
                btnRecord.setImageResource(R.drawable.animated_live_stream);
                ((AnimationDrawable) btnRecord.getDrawable()).start();
            } else {
                btnRecord.setImageResource(R.drawable.ic_video);
            }
            object.put("command", start ? "START_BALL" : "END_BALL");
            object.put("teamId_A", currentMatch.getFkATeamID());
            object.put("teamId_B", currentMatch.getFkBTeamID());
            object.put("current_inning", currentMatch.getCurrentInning());
            object.put("match_name", currentMatch.getTeamAName() + " vs " + currentMatch.getTeamBName());
            if (start) {
                // 1 means the recording was started automatically, 0 means it was started by the
                // user.
                object.put("is_auto_ball_video", !isManual ? 1 : 0);
            }
            Logger.debug("Publish record " + object);
            // ballStatistics is read here without a null check, so END_BALL expects a recorded
            // ball.
            if (!start && ballStatistics.getIsBoundary() == 1) {
                // Boundaries are published after a short delay
                final JSONObject message = object;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NorviRex.getInstance().publishMessage(message.toString());
                    }
                }, 1000L);
            } else {
                NorviRex.getInstance().publishMessage(object.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void finishMatchWithoutResult() {
        // Empty message and result, with winner id 0, mean the match ends with no result.
        endMatch("", "", 0L);
    }

    public final void showChangeScorerDialog(String title, String source) {
        insertMatchAuditLog("menu_change_scorer");
        ChangeScorerDialog dialog = ChangeScorerDialog.Companion.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", title);
        bundle.putParcelable("match", currentMatch);
        bundle.putString("extra_from_scource", source);
        dialog.setArguments(bundle);
        dialog.setCancelable(true);
        dialog.show(getSupportFragmentManager(), "fragment_alert");
    }

    public final void startVideoCountdown() {
        // autoBallVideoTime is in milliseconds and the timer ticks once a second. Example: 5000
        // shows about 4, 3, 2, 1 (the integer division rounds down) and then hides the timer row.
        videoStartTimer = new CountDownTimer(autoBallVideoTime, 1000L) {
            @Override
            public void onFinish() {
                tvVideoStartIn.setText("");
                // 8 is View.GONE.
                layTimer.setVisibility(8);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                Logger.debug("mili sec " + millisUntilFinished);
                int seconds = (int) (millisUntilFinished / 1000L);
                tvVideoStartIn.setText(getString(R.string.recodng_starts_in, String.valueOf(seconds)));
            }
        }.start();
    }

    public final void completeOver() {
        // Forces the over to end even if it is short of balls: the team's overs are rounded up
        // first, then persisted.
        resetBallState();
        scoringRuleData.battingTeamMatchDetail.updateOversForceEnd();
        NorviRex.getInstance();
        if (NorviRex.localStore != null) {
            NorviRex.getInstance();
            NorviRex.localStore.updateMatchDetail(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(),
                    scoringRuleData.battingTeamMatchDetail.getContentValueOverUpdate());
        }
        // A bowler's overs ending in ".5" are rounded up to the full over
        if (scoringRuleData.bowler.getBowlingInfo().getOvers().contains(".")
                && Integer.parseInt(scoringRuleData.bowler.getBowlingInfo().getOvers().split("\\.")[1]) == 5) {
            scoringRuleData.bowler.getBowlingInfo().updateOvers();
            NorviRex.getInstance();
            if (NorviRex.localStore != null) {
                NorviRex.getInstance();
                NorviRex.localStore.updatePlayerBowling(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(),
                        scoringRuleData.bowler.getBowlingInfo().getContentValueOverUpdate());
            }
        }
        // An end-of-over summary is written only when the team's overs played are a whole number,
        // so each completed over is recorded once.
        if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
            Logger.debug("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
            NorviRex.getInstance();
            if (NorviRex.localStore != null) {
                NorviRex.getInstance();
                EndOverSummary summary = NorviRex.localStore.getEndOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(),
                        scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(),
                        scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());
                NorviRex.getInstance();
                Player player = NorviRex.localStore.getOverSummaryPlayer(scoringRuleData.battingTeamMatchDetail,
                        scoringRuleData.bowlingTeamMatchDetail);
                NorviRex.getInstance();
                NorviRex.localStore.insertEndOverSummary(scoringRuleData, summary, player);
            }
        }
        refreshScoreboard();
        // The next ball is ball 1 of a new over.
        ballInOver = 1;
        overEnded = true;
        // If the innings is already over, the innings-end flow runs instead of the over-complete
        // dialog.
        if (isInningsFinished()) {
            decidingPending = false;
            finishInnings();
            return;
        }
        inningChangePending = true;
        ballFinished = true;
        OverCompleteFragment newFragment = OverCompleteFragment.newInstance();
        newFragment.setCancelable(false);
        newFragment.setStyle(1, 0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingMatchScore);
        bundle.putParcelable("bowl_match_detail", bowlingMatchScore);
        bundle.putParcelable("select_bowler", currentBowler);
        bundle.putParcelable("striker", striker);
        bundle.putParcelable("non_striker", nonStriker);
        bundle.putParcelable("extra_ball_statistics", ballStatistics);
        bundle.putParcelable("match", currentMatch);
        bundle.putString("extra_match_summary", tvTarget.getText().toString());
        bundle.putBoolean("is_over_complete", true);
        newFragment.setArguments(bundle);
        newFragment.show(getSupportFragmentManager(), "Dialog Fragment");
        // Auto ball video is switched off at the end of each over, and the flag records that the
        // app did it, not the user, so it can be turned back on later.
        if (switchAutoBallVideo.isChecked()) {
            switchAutoBallVideo.setChecked(false);
            autoBallVideoDisabled = true;
        }
        tvVideoStartIn.setText("");
        layTimer.setVisibility(8);
        // Clears any pending video-start countdown and hides the timer, so no recording starts
        // between overs.
        handler.removeCallbacks(timerRunnable);
        syncScore();
    }

    public final void showEndMatchDialog(String winningMessage, String result) {
        EndMatchDialogFragment fragment = EndMatchDialogFragment.newInstance();
        fragment.setCancelable(false);
        fragment.setStyle(1, 0);

        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingMatchScore);
        bundle.putParcelable("bowl_match_detail", bowlingMatchScore);
        bundle.putParcelable("match", currentMatch);
        if (result != null) {
            bundle.putString("extra_end_reason", result);
        }
        if (winningMessage != null) {
            bundle.putString("wonBy", winningMessage);
            String text = "";
            // The winning team's name is looked up only when there is a winner. Otherwise the
            // banner shows just the message, for example "Drawn".
            if (winTeamMatchDetailId != 0L) {
                text = (winTeamMatchDetailId == battingMatchScore.getPkMatchDetId())
                        ? AppUtils.getTeamName(currentMatch, battingMatchScore)
                        : AppUtils.getTeamName(currentMatch, bowlingMatchScore);
                bundle.putString("team_name", text);
                bundle.putLong("win_team_match_detail_id", winTeamMatchDetailId);
            }

            if (text.equalsIgnoreCase("")) {
                tvTarget.setText(winningMessage);
            } else {
                tvTarget.setText(text + " won by " + winningMessage);
            }
        }

        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        // The dialog is not shown while the activity is finishing, because showing a fragment at
        // that point can throw.
        if (!isFinishing()) {
            fragment.show(getSupportFragmentManager(), "Dialog Fragment");
        }
    }

}
