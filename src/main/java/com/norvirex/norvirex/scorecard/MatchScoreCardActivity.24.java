package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import app.api.ApiCallback;
import app.api.ApiClient;
import com.norvirex.norvirex.BaseActivity;
import app.database.MatchAuditLogTable;
import logging.Logger;
import utils.AppUtils;
import butterknife.BindView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchAuditLog;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scoring screen for one match. Match, scores, over and ball counters are static, so every other
 * screen sees this activity's latest values, and they persist after it is destroyed until
 * something resets them.
 */
public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener,
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, EndInningDialogFragment.EndInningListener,
        ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks,
        ScoreUpdateListener, MatchEventListener {
    public static Match currentMatch;
    /**
     * Over and ball counters start at 1. confirmEnd rewinds them to the last ball of the previous
     * over when a custom-length over is ended early.
     */
    public static int currentOver = 1;
    public static int currentBall2 = 1;
    public static int videoAnalyst;
    public static int ballVideoEnabled;
    public static int liveStreaming;

    public static MatchScore battingMatchScore;
    public static MatchScore bowlingMatchScore;
    public static BallStatistics ballStatistics;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();

    public String currentBallText, currentBall;

    public static BallByBallSuperOver superOverBall = null;
    public MatchAuditLog mlog;
    @BindView(R.id.layTimer)
    LinearLayout layTimer;
    @BindView(R.id.layVideoSwitch)
    LinearLayout layVideoSwitch;
    @BindView(R.id.tvVideoStartIn)
    TextView tvVideoStartIn;
    @BindView(R.id.switchAutoBallVideo)
    SwitchCompat switchAutoBallVideo;
    @BindView(R.id.btn_record)
    ImageButton btnRecord;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;

    public final int maxOvers3;
    public final int maxWickets;
    public final int maxBalls;
    public int currentInning;
    public boolean isOverCompleted;
    public boolean ballFinished;
    public boolean ballRecordPending;

    public long startTime;
    public long lastTimestamp;

    /**
     * Asks the server whether the match has live streaming. The ball-video controls are switched
     * on only when that is newly enabled. If ball video is already on, the answer changes
     * videoAnalyst and liveStreaming but leaves the UI alone.
     */
    public final void checkMatchHasLiveStream() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("match_id", currentMatch.getPkMatchId());

        Logger.log("request " + jsonObject.toString());

        final Dialog progressDialog = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue("check_match_has_live_stream", NorviRex.apiService.checkMatchHasLiveStream(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), jsonObject), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse jsonObject) {
                // The progress dialog is dismissed in both branches, so it closes whether the call
                // fails or succeeds.
                if (err != null) {

                    AppUtils.dismissDialog(progressDialog);
                    Logger.log("check_match_has_live_stream err " + err);
                    AppUtils.showToast(MatchScoreCardActivity.this, btnRecord, err.getMessage(), null);
                } else {

                    AppUtils.dismissDialog(progressDialog);
                    Logger.log("check_match_has_live_stream Response " + ((JsonObject) jsonObject.getData()).toString());

                    try {

                        final JSONObject response = jsonObject.getJsonObject();
                        Logger.log(response);
                        // A missing "is_live_streaming_enable" key gives 0, so the video options
                        // stay hidden.
                        videoAnalyst = liveStreaming = response.optInt("is_live_streaming_enable");
                        // The ballVideoEnabled == 0 check keeps a second call from showing the
                        // switch again and closing another over.
                        if (ballVideoEnabled == 0 && videoAnalyst == 1) {
                            ballVideoEnabled = videoAnalyst;
                            btnRecord.setImageResource(R.drawable.ic_video);
                            layVideoSwitch.setVisibility(View.VISIBLE);
                            finishOver(MatchScoreCardActivity.this);
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    public boolean isSelectNoForSuperOver;

    /**
     * Writes one audit row for the ball currently in progress. Any failure is swallowed, so losing
     * an audit entry never stops scoring. It needs currentMatch and battingMatchScore to be set;
     * if either is null, that is caught and the row is silently skipped.
     */
    public void insertMatchAuditLog(String event) {
        try {
            // The ball number is stored as text, so it goes through String.valueOf.
            mlog = new MatchAuditLog(currentMatch.getPkMatchId(), battingMatchScore.getFkTeamId(), currentMatch.getCurrentInning(), currentOver, String.valueOf(currentBall2), event);
            NorviRex.localStore.insertRows(MatchAuditLogTable.tableName, new ContentValues[]{mlog.getContentValues()});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends a pause event (lunch, stumps, other, or a break) to the server. The local over summary
     * is stored only after the server accepts it. isFinalClick skips the dialog and closes scoring
     * straight away.
     */
    public final void setMatchPause(String event, String customeEvent, boolean isFinalClick) {

        MatchPauseRequest req = new MatchPauseRequest(String.valueOf(currentMatch.getPkMatchId()), event, customeEvent);
        Logger.log("request " + req.toString());

        final Dialog progressDialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("set_pause_inning", NorviRex.apiService.setPauseInning(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), req), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse jsonObject) {
                AppUtils.dismissDialog(progressDialog);
                if (err != null) {
                    Logger.log("err " + err);
                    AppUtils.showToast(MatchScoreCardActivity.this, err.getMessage(), 1, false);
                    // On failure nothing is saved locally. Only when the innings is already over
                    // are the toolbar, auto-video switch and timer reset, so the screen stays
                    // usable.
                    if (isInningOver(MatchScoreCardActivity.this)) {
                        updateToolbarState(MatchScoreCardActivity.this, true);
                        if (switchAutoBallVideo.isChecked()) {
                            switchAutoBallVideo.setChecked(false);
                            setInningsStarted(MatchScoreCardActivity.this, true);
                        }
                        tvVideoStartIn.setText("");
                        layTimer.setVisibility(View.GONE);
                    }
                } else {
                    JsonObject data = null;
                    showInningsSummary(MatchScoreCardActivity.this);

                    if (jsonObject.getData() != null) {
                        data = (JsonObject) jsonObject.getData();
                        Logger.log("jsonObject " + data.toString());
                    }
                    // Lunch, stumps and a custom "other" event offer only "leave scoring". Any
                    // other event also offers to minimise the app or to resume.
                    boolean canExit = event.equalsIgnoreCase(getString(R.string.opt_event_Lunch))
                            || event.equalsIgnoreCase(getString(R.string.opt_event_stumps))
                            || event.equalsIgnoreCase(getString(R.string.opt_event_other))
                            || isFinalClick;

                    NorviRex.getInstance();
                    if (NorviRex.localStore != null) {
                        String result = event;
                        int isEOD = 0;

                        // Stumps in the second innings slot count as end of day: isEOD = 1 and the
                        // summary text becomes "End Of Day". In the first slot, stumps is stored
                        // under the event name.
                        if (currentMatch.getInning() == 2) {
                            if (event.equalsIgnoreCase(getString(R.string.opt_event_stumps))) {
                                isEOD = 1;
                                result = "End Of Day";
                            }
                        }
                        // For a custom event, the text the user typed replaces the event name in
                        // the summary.
                        if (event.equalsIgnoreCase(getString(R.string.opt_event_other))) {
                            result = customeEvent;
                        }
                        NorviRex.getInstance();
                        // Inserting the summary before applyScoreChange means the refreshed
                        // scoreboard already includes the pause entry.
                        NorviRex.localStore.insertScoringOverSummary(scoringRuleData, result, isEOD);
                        applyScoreChange(MatchScoreCardActivity.this, false, getMatchEndFlag(MatchScoreCardActivity.this), false);

                    }

                    // One listener serves all three dialog buttons. Its effect depends on canExit,
                    // which is fixed when the response arrives.
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.btnNatural:
                                    applyScoreChange(MatchScoreCardActivity.this, true, getMatchEndFlag(MatchScoreCardActivity.this), false);
                                    break;
                                // Resuming clears the over-finished flag, so the next ball is not
                                // treated as the start of a new over.
                                case R.id.btnNegative:
                                    if (isOverFinished(MatchScoreCardActivity.this))
                                        setOverFinished(MatchScoreCardActivity.this, false);
                                    applyScoringState(MatchScoreCardActivity.this, true);
                                    break;

                                case R.id.btnPositive:

                                    if (canExit) {
                                        applyScoreChange(MatchScoreCardActivity.this, true, getMatchEndFlag(MatchScoreCardActivity.this),
                                                false);
                                    } else {
                                        if (isOverFinished(MatchScoreCardActivity.this))
                                            setOverFinished(MatchScoreCardActivity.this, false);
                                        applyScoreChange(MatchScoreCardActivity.this, false, getMatchEndFlag(MatchScoreCardActivity.this),
                                                false);
                                        // Minimising opens the home screen instead of finishing
                                        // this activity, so the scoring state stays in memory.
                                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                                        startMain.addCategory(Intent.CATEGORY_HOME);
                                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(startMain);
                                    }
                                    break;
                            }
                        }
                    };

                    if (isFinalClick) {
                        applyScoreChange(MatchScoreCardActivity.this, true, getMatchEndFlag(MatchScoreCardActivity.this), false);
                    } else if (canExit) {
                        AppUtils.showCustomDialog(MatchScoreCardActivity.this, getString(R.string.title_match_event),
                                getString(R.string.inning_pause_leave), "*You can resume later",
                                "LEAVE SCORING", "",
                                "", false, listener, true);
                    } else {
                        AppUtils.showCustomDialog(MatchScoreCardActivity.this, getString(R.string.title_match_event),
                                getString(R.string.inning_pause_minimise), "*You will lose UNDO operations, if you leave scoring now. But you can resume scoring in any case.",
                                "MINIMISE THE APP", "RESUME SCORING",
                                "LEAVE SCORING", false, listener, false);
                    }
                    // The auto ball-video and timer are reset on every successful pause, after the
                    // dialog is shown, so recording never keeps running through a break.
                    if (switchAutoBallVideo.isChecked()) {
                        switchAutoBallVideo.setChecked(false);
                        setInningsStarted(MatchScoreCardActivity.this, true);
                    }
                    tvVideoStartIn.setText("");
                    layTimer.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void confirmEnd(String startText) {
        if (AppUtils.isCustomBallsPerOver(currentMatch)) {
            ballFinished = false;
            ballRecordPending = false;
            NorviRex.getInstance();
            // If ballStatistics is null, the check uses over 1. A count of 5 balls here means the
            // custom over has just reached its last legal ball.
            if (NorviRex.localStore.getBallsInOver(currentMatch, battingMatchScore, ballStatistics != null ? ballStatistics.getCurrentOver() : 1) == 5) {
                // If the innings ball limit is also reached, the end-over/innings buttons are
                // shown. Otherwise the counters are set back to the last ball of the previous
                // over, for example over 4 ball 1 becomes over 3 ball 6, and the over is marked
                // completed.
                if (ballStatistics != null && ballStatistics.getBalls() == currentMatch.getBalls()) {
                    btnEndOverInning.setVisibility(View.VISIBLE);
                    btnEndOverInning1.setVisibility(View.VISIBLE);
                    btnEndOverInning.setText(startText);
                } else {
                    currentBall2 = 6;
                    currentOver--;
                    isOverCompleted = true;
                }
            } else {
                btnEndOverInning.setVisibility(View.VISIBLE);
                btnEndOverInning1.setVisibility(View.VISIBLE);
                btnEndOverInning.setText(startText);
            }
            // The strike rotates in every custom-over case, including the rewind branch.
            changeStrikerAtOverEnd();
        } else {
            // In standard overs, the user is allowed to add another ball, and the choice is logged
            // as "popup_every_continue_last_ball".
            setAddAnotherBallVisible(true);
            insertMatchAuditLog("popup_every_continue_last_ball");
            ballFinished = false;
            btnEndOverInning.setVisibility(View.VISIBLE);
            btnEndOverInning1.setVisibility(View.VISIBLE);
            btnEndOverInning.setText(startText);
            ballRecordPending = false;
        }
    }


    /**
     * Ends the match or moves to the next innings. In the first innings slot, the end-match dialog
     * lets the user confirm the result. In the second slot, the result comes from the given values
     * or is worked out from runs and wickets; if no result is found, the innings switches.
     */
    public final void endMatchWithResult(String wonBy, String endReason, long winTeamMatchDetailId) {

        if (currentMatch.getInning() == 1) {

            Logger.log("end match isSelectNoForSuperOver " + isSelectNoForSuperOver);

            EndMatchDialogFragment endMatchDialogFragment = EndMatchDialogFragment.newInstance();
            endMatchDialogFragment.setCancelable(false);
            endMatchDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle bundle = new Bundle();
            bundle.putParcelable("bat_match_detail", battingMatchScore);
            bundle.putParcelable("bowl_match_detail", bowlingMatchScore);
            bundle.putParcelable("match", currentMatch);
            bundle.putBoolean("No", isSelectNoForSuperOver);
            if (currentMatch.getIsSuperOver() == 1) {
                bundle.putParcelable("extra_ball_statistics_super_over", superOverBall);
            }
            if (endReason != null) {
                bundle.putString("extra_end_reason", endReason);
            }
            if (wonBy != null) {
                bundle.putString("wonBy", wonBy);
            }
            // winTeamMatchDetailId of 0 means no winner. Any other id that does not match the
            // batting side's detail id is treated as the bowling team.
            if (winTeamMatchDetailId != 0) {
                bundle.putString("team_name", winTeamMatchDetailId == battingMatchScore.getPkMatchDetId()
                        ? AppUtils.getTeamName(currentMatch, battingMatchScore) : AppUtils.getTeamName(currentMatch, bowlingMatchScore));
                bundle.putLong("win_team_match_detail_id", winTeamMatchDetailId);
            }
            endMatchDialogFragment.setArguments(bundle);
            if (!isFinishing())
                endMatchDialogFragment.show(getSupportFragmentManager(), "Dialog Fragment");
        } else if (currentMatch.getInning() == 2) {
            boolean isMatchEnd = false;
            // A drawn or abandoned reason ends the match at once, with no run comparison. Case is
            // ignored.
            boolean isWest = endReason != null && (endReason.equalsIgnoreCase("Drawn") || endReason.equalsIgnoreCase("Abandoned"));

            // A given winner needs both a non-empty wonBy and a positive team id. Otherwise the
            // result is derived below.
            if (isWest || (!AppUtils.isEmptyString(wonBy) && winTeamMatchDetailId > 0)) {
                isMatchEnd = true;
            } else {
                // No result given yet: work it out from the runs and wickets of both teams
                NorviRex.getInstance();
                int teamSquad = NorviRex.localStore.getSquadCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId());

                NorviRex.getInstance();
                int playedSquad = NorviRex.localStore.
                        getActivePlayerCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning());

                // Active player count after adjustForDismissal. A side is all out when its wickets
                // reach this count minus one.
                playedSquad = adjustForDismissal(playedSquad);

                if (winTeamMatchDetailId == 0) {
                    // Third innings with follow-on while still trailing ends as an innings win for
                    // the bowling side. The margin is the run difference, for example 250 against
                    // 180 gives "an innings and 70 runs". Equal totals give a draw.
                    if (battingMatchScore.getIsFollowOn() == 1 && currentMatch.getCurrentInning() == 3 && battingMatchScore.getTrailBy() > 0) {
                        NorviRex.getInstance();
                        int bowlTeamRun = NorviRex.localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                        NorviRex.getInstance();
                        int batTeamRun = NorviRex.localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());

                        // The margin is 1 or less, so the text uses "run", not "runs".
                        int wonByRun = bowlTeamRun - batTeamRun;
                        if (wonByRun == 0) {
                            wonBy = "Drawn";
                            endReason = "Drawn";
                            lastTimestamp = 0;
                        } else {
                            // lastTimestamp holds the winning side's match-detail id; 0 marks a
                            // draw or tie.
                            lastTimestamp = bowlingMatchScore.getPkMatchDetId();
                            String wRun;
                            if (wonByRun > 1) {
                                wRun = wonByRun + " runs";
                            } else {
                                wRun = wonByRun + " run";
                            }
                            wonBy = (currentMatch.getCurrentInning() == 3 ? "an innings and " : "") + wRun;
                            endReason = "Resulted";
                        }
                        Logger.log("reason-1 " + endReason);
                        Logger.log("wonBy-1 " + wonBy);

                        isMatchEnd = true;
                    } else if (currentMatch.getCurrentInning() == 3 && battingMatchScore.getIsFollowOn() == 0 && battingMatchScore.getTrailBy() > 0
                            && battingMatchScore.getTotalWicket() >= playedSquad - 1) {

                        NorviRex.getInstance();
                        int bowlTeamRun = NorviRex.localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                        NorviRex.getInstance();
                        int batTeamRun = NorviRex.localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                        int wonByRun = bowlTeamRun - batTeamRun;
                        if (wonByRun == 0) {
                            wonBy = "Drawn";
                            endReason = "Drawn";
                            lastTimestamp = 0;
                        } else {
                            lastTimestamp = bowlingMatchScore.getPkMatchDetId();
                            String wRun;
                            if (wonByRun > 1) {
                                wRun = wonByRun + " runs";
                            } else {
                                wRun = wonByRun + " run";
                            }
                            wonBy = "an innings and " + wRun;
                            endReason = "Resulted";
                        }
                        isMatchEnd = true;

                    } else if (currentMatch.getCurrentInning() == 4) {

                        int totalSquadMember = teamSquad - 1;
                        NorviRex.getInstance();
                        int batTeamRun = NorviRex.localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                        NorviRex.getInstance();
                        int bowlTeamRun = NorviRex.localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                        if (batTeamRun > bowlTeamRun) {
                            lastTimestamp = battingMatchScore.getPkMatchDetId();
                            int wicketRemaining = totalSquadMember - battingMatchScore.getTotalWicket();
                            String wRemaining;
                            if (wicketRemaining > 1) {
                                wRemaining = wicketRemaining + " wickets";
                            } else {
                                wRemaining = wicketRemaining + " wicket";
                            }
                            endReason = "Resulted";
                            wonBy = wRemaining;
                            Logger.log("reason-2 " + endReason);
                            Logger.log("wonBy-2 " + wonBy);
                            isMatchEnd = true;
                        } else if (battingMatchScore.getTotalWicket() >= playedSquad - 1) {
                            NorviRex.getInstance();
                            int bowlTeamRunAll = NorviRex.localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                            NorviRex.getInstance();
                            int bowlingWinRun = NorviRex.localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                            //end match - set bowling won
                            int wonByRun = bowlTeamRunAll - bowlingWinRun;
                            if (wonByRun == 0) {
                                wonBy = "Tie";
                                endReason = "Tie";
                                lastTimestamp = 0;
                            } else {
                                lastTimestamp = bowlingMatchScore.getPkMatchDetId();
                                String wonRun;
                                if (wonByRun > 1) {
                                    wonRun = wonByRun + " runs";
                                } else {
                                    wonRun = wonByRun + " run";
                                }
                                wonBy = wonRun;
                                endReason = "Resulted";
                            }
                            Logger.log("reason-3 " + endReason);
                            Logger.log("wonBy-3 " + wonBy);
                            isMatchEnd = true;
                        }
                    }
                } else {
                    if (winTeamMatchDetailId == battingMatchScore.getPkMatchDetId()) {
                        // Wickets left use the full squad count, not the active count, so players
                        // who did not bat still count.
                        int wicketRemaining = (teamSquad - 1);
                        wicketRemaining = wicketRemaining - battingMatchScore.getTotalWicket();
                        String wRemaining;
                        if (wicketRemaining > 1) {
                            wRemaining = wicketRemaining + " wickets";
                        } else {
                            wRemaining = wicketRemaining + " wicket";
                        }
                        wonBy = wRemaining;
                        endReason = "Resulted";
                        isMatchEnd = true;
                    } else if (winTeamMatchDetailId == bowlingMatchScore.getPkMatchDetId()) {
                        NorviRex.getInstance();
                        int bowlTeamRun = NorviRex.localStore.getTeamTotalRuns(bowlingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());
                        NorviRex.getInstance();
                        int batTeamRun = NorviRex.localStore.getTeamTotalRuns(battingMatchScore.getFkTeamId(), currentMatch.getPkMatchId());

                        int wonByRun = bowlTeamRun - batTeamRun;
                        // A negative run gap is clamped to 0, so a chosen bowling winner never
                        // shows a negative margin.
                        if (wonByRun < 0) {
                            wonByRun = 0;
                        }
                        String wRun;
                        if (wonByRun > 1) {
                            wRun = wonByRun + " runs";
                        } else {
                            wRun = wonByRun + " run";
                        }
                        wonBy = wRun;
                        endReason = "Resulted";
                        isMatchEnd = true;
                    }
                }
            }

            // If no branch decides the result in the second slot, the next innings starts instead
            // of ending the match.
            if (isMatchEnd) {
                Logger.log("result-3 " + endReason);
                Logger.log("wonBy-3 " + wonBy);
                Logger.log("winTeamMatchDetailId-3 " + winTeamMatchDetailId);
                endMatch(wonBy, endReason);
            } else {
                switchInnings();
            }
        }
    }

    /**
     * Records a revised target as a local score event, with the overs played so far.
     */
    public final void setRevisedTarget(int newTarget) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("overs", battingMatchScore.getOversPlayed());
            jsonObject.put("revised_target", newTarget);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the JSON build fails, it is still stored with whatever fields were set before the
        // error.
        NorviRex.getInstance();
        // 29 is the event type stored for a revised target
        NorviRex.localStore.insertMatchScore(currentMatch, battingMatchScore, jsonObject.toString(), 29);
    }
}
