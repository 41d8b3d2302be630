/*
 * Drives the screen where a scorer picks the striker, non-striker and bowler before an innings
 * starts, and hosts the innings-break actions of a match: ending the match, forfeiting, penalties
 * and bonus runs, pauses, scorer hand-over and scorecard edits. onCreate chooses the match, the
 * two innings rows (battingScore and bowlingScore) and the two teams from the saved state or the
 * launching intent. The three player pickers report back through onActivityResult, and
 * btnStartInnings writes the chosen players to the local store before it opens or returns to the
 * scoring screen. Most actions update the local store first and then queue SyncJobIntentService
 * through startSyncService. SyncStatusReceiver then continues the flow using the shared flags
 * matchEndState, syncStartPending and resultPending. In a two-innings match (getInning() == 2) the
 * code also tracks up to four innings, with follow-on, lead and trail values.
 */
package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.scorecard.ChangeScorerDialog;
import com.norvirex.norvirex.scorecard.EndMatchDialogFragment;
import com.norvirex.norvirex.scorecard.MatchEventBottomSheet;
import com.norvirex.norvirex.scorecard.MatchMediaUploader;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;
import com.norvirex.norvirex.scorecard.MatchSettingsActivityKt;
import com.norvirex.norvirex.scorecard.OverCompleteFragment;
import com.norvirex.norvirex.scorecard.PenaltyRunActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import com.norvirex.norvirex.sync.SyncJobIntentService;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;

import com.norvirex.android.util.CustomTypefaceSpan;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

public class StartInningsActivity extends BaseActivity implements View.OnClickListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, OverCompleteFragment.OverCompleteListener {
    /**
     * Fields marked BindView stay null until ButterKnife.bind runs in onCreate, so no method that
     * touches them may be called before that point.
     */
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvBattingTeam)
    TextView tvBatingTeam;
    @BindView(R.id.tvBowlingTeam)
    TextView tvBowlingTeam;
    @BindView(R.id.tvScorerTitle)
    TextView tvScorerTitle;
    /**
     * The coach-mark overlay on screen now, if any. Both help methods hide the old overlay before
     * they build a new one, and dismissShowcase does nothing while this is null.
     */
    public ShowcaseViewBuilder showcase;
    /**
     * getInning() returns 1 or 2 and picks between the one-innings and two-innings rules used
     * below. getCurrentInning() counts the innings reached so far and is compared with 2, 3 and 4
     * in the two-innings paths.
     */
    public Match match;
    /**
     * savedTeamOne and originalTeamB keep the two teams as they came in the team_A and team_B
     * extras. inningsTeamA is the side batting in this innings and inningsTeamB is the side
     * bowling, after onCreate has ordered them by the bat-first team.
     */
    public Team savedTeamOne, inningsTeamA, originalTeamB, inningsTeamB;
    /**
     * battingScore and bowlingScore are the live innings rows that the whole screen reads.
     * firstScore and secondScore hold the raw rows from a first-innings start intent before they
     * are ordered, and they are saved across recreation.
     */
    public MatchScore battingScore, bowlingScore, firstScore, secondScore;


    @BindView(R.id.viewBatsman1)
    View viewBatsman1;
    @BindView(R.id.viewBatsman2)
    View viewBatsman2;
    @BindView(R.id.viewScorer)
    View viewScorer;
    @BindView(R.id.viewFielder1)
    View viewFielder1;
    @BindView(R.id.fabCamera)
    FloatingActionButton fabCamera;
    public MatchMediaUploader mediaHelper;
    @BindView(R.id.layScorer)
    LinearLayout layScorer;

    public TextView batsmanOneName;
    public TextView batsmanTwoName;
    public TextView bowlerName;
    public TextView scorerName;

    public SquaredImageView batsmanOneImage;
    public SquaredImageView batsmanTwoImage;
    public SquaredImageView bowlerImage;
    public SquaredImageView scorerImage;

    /**
     * Each stays null until its picker returns (request codes 1, 2 and 3). Each picked player gets
     * a new batting or bowling info object, and that object is written to the store only when
     * Start Innings is pressed.
     */
    public Player striker, nonStriker, bowler;
    /**
     * A value of 0 means no winner, as for a draw, tie or abandonment. Any other value is the
     * match-detail id of the winning innings row. The result dialog's listeners,
     * endMatchWithReason and endMatch all read or write it.
     */
    public long winTeamDetailId = 0;
    /**
     * These flags come from the intent or the saved state and are passed on unchanged to the
     * scoring screen. When an extra is missing, matchSyncBall defaults to 1, autoBallVideoTime to
     * 10000 and the rest to 0.
     */
    public int matchSyncBall, autoBallVideoTime = 0, fiveSevenBall, isLiveMatchEditScore, isVideoAnalyst, isBallVideoEnabled, isLiveStreaming;
    public boolean fromStartMatch;
    public boolean changeInning, changeInningFromScoring;
    @BindView(R.id.btnStartInnings)
    Button btnStartInnings;
    @BindView(R.id.btnForfeit)
    Button btnForfeit;
    /**
     * Set to 1 by revertInning and by the second pass of sendInningEndRequest. When a later sync
     * succeeds with this at 1, the receiver opens the final scoreboard and finishes. The value is
     * also sent to the sync service as is_match_end.
     */
    public int matchEndState = 0;
    /**
     * prepareFollowOnInning fills these hand-off holders, startNewInning and resetForNextInning
     * consume them, and resetForNextInning clears them all back to null.
     */
    public Team tempTeam, originalTeamA;
    public MatchScore tempScoreA, tempScoreB;
    /**
     * Created and registered only on the paths where changeInning is true. Because of this, a
     * non-null value here always means a registered receiver, and onDestroy unregisters it on that
     * basis.
     */
    public SyncStatusReceiver syncReceiver;
    /**
     * When true, a first-innings launch uses the intent's rows and teams as given and skips
     * ordering them by the bat-first team.
     */
    public boolean resumeScore;
    /**
     * endMatch sets this to true when it can sync online. After a failed sync that was not leaving
     * scoring, the receiver passes it as the isInningEnd flag of sendInningEndRequest.
     */
    public boolean resultPending;
    public String resultMessage;
    public boolean isSyncingResult;
    /**
     * onCreate sets this to true when it restores from a bundle, so onRestoreInstanceState does
     * not restore a second time or register a second receiver. onSaveInstanceState sets it back to
     * false.
     */
    public boolean stateRestored = false;
    /**
     * requestScorerChange sets these and transferScoringRights reads them. Either one or both may
     * be non-null, and both ids are sent when both are set.
     */
    public Player newScorer;
    public MatchOfficials newOfficial;
    /**
     * After an edit scorecard screen returns OK, editScoreFlag is 1 and filterDataList holds its
     * result string. Both go to the sync service, and a successful sync resets them to 0 and "".
     */
    public int editScoreFlag = 0;
    public String filterDataList;
    /**
     * True while a scorer change is waiting for a sync to finish. On a successful leave-scoring
     * sync the receiver then transfers scoring rights instead of asking whether to leave.
     */
    public boolean syncStartPending = false;
    /**
     * These default to 1, but the change-inning intent path in onCreate overwrites them, falling
     * back to 0 when the extras are absent. The restore paths leave them at 1 because they are not
     * saved.
     */
    public int superOverInnings = 1;
    public int superOverNumber = 1;

    /**
     * Only btnAction is handled. Confirming finishes with RESULT_CANCELED, so the screen that
     * opened this one learns that no new innings was started.
     */
    public final void showResumeInningDialog() {
        View.OnClickListener MyOnClickListener = view -> {
            switch (view.getId()) {
                case R.id.btnAction:
                    setResult(RESULT_CANCELED);
                    finish();
                    break;
            }
        };
        AppUtils.showAlertDialog(this, getString(R.string.resume_previous_inning_title), getString(R.string.resume_previous_inning_msg), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), MyOnClickListener, false);
    }

    /**
     * Builds the arguments for EndMatchDialogFragment and shows it. In a one-innings match the
     * caller's values pass straight through. In a two-innings match a draw or abandonment passes
     * through too, but any other ending has its result and margin worked out here from whole-match
     * run totals in the local store. If no result can be decided, no dialog is shown at all.
     */
    public final void endMatchWithReason(String wonBy, String reason, long winTeamDetailId) {
        if (match.getInning() == 1) {
            EndMatchDialogFragment newFragment = EndMatchDialogFragment.newInstance();
            newFragment.setCancelable(false);
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle args = new Bundle();
            args.putParcelable("bat_match_detail", battingScore);
            args.putParcelable("bowl_match_detail", bowlingScore);
            args.putParcelable("match", match);
            if (reason != null) {
                args.putString("extra_end_reason", reason);
            }
            if (wonBy != null) {
                args.putString("wonBy", wonBy);
            }
            // Any non-zero id that is not the batting row's id is treated as the bowling side when
            // the winner's name is looked up.
            if (winTeamDetailId != 0) {
                if (winTeamDetailId == battingScore.getPkMatchDetId()) {
                    args.putString("team_name", AppUtils.getTeamName(match, battingScore));
                } else {
                    args.putString("team_name", AppUtils.getTeamName(match, bowlingScore));
                }
                args.putLong("win_team_match_detail_id", winTeamDetailId);
            }
            newFragment.setArguments(args);
            newFragment.show(getSupportFragmentManager(), "Dialog Fragment");
        } else if (match.getInning() == 2) {
            // openDialog stays false unless a branch below decides a result, and in that case the
            // method returns without showing anything.
            boolean openDialog = false;
            // "Drawn" and "Abandoned" (matched without regard to case) skip the calculation, and
            // the caller's wonBy and winner id are used as given.
            if (reason != null && (reason.equalsIgnoreCase("Drawn") || reason.equalsIgnoreCase("Abandoned"))) {
                openDialog = true;
            } else {
                // totalSquadCount counts the whole squad and sets the wickets-in-hand margins.
                // totalInningPlayed counts the players in this innings and sets the all-out test,
                // which is wickets >= players - 1. For example, 11 players means all out at 10
                // wickets.
                int totalSquadCount = NorviRex.getInstance().localStore.getSquadCount(battingScore.getFkMatchId(), battingScore.getFkTeamId());
                int totalInningPlayed = NorviRex.getInstance().localStore.getPlayingSquadCount(battingScore.getFkMatchId(), battingScore.getFkTeamId(), battingScore.getInning());
                // The reason is forced to "Resulted" before the branches. Only the draw and tie
                // outcomes below overwrite it.
                reason = "Resulted";
                // No winner was given, so the outcome is inferred from the innings number, the
                // follow-on flag, the trail value and the wickets.
                if (winTeamDetailId == 0) {
                    // Third innings, following on and still behind: the bowling side wins on match
                    // totals. For example, bowling totals 400 and batting 250, so the difference
                    // is 150 and wonBy becomes "an innings and 150 runs". Equal totals give
                    // "Drawn". Since getCurrentInning() is 3 here, the "an innings and " prefix is
                    // always added.
                    if (battingScore.getIsFollowOn() == 1 && match.getCurrentInning() == 3 && battingScore.getTrailBy() > 0) {
                        int bowlingTeamTotalRun = NorviRex.getInstance().localStore.getTeamTotalRuns(bowlingScore.getFkTeamId(), match.getPkMatchId());
                        int battingTeamTotalRun = NorviRex.getInstance().localStore.getTeamTotalRuns(battingScore.getFkTeamId(), match.getPkMatchId());
                        int match_result_diff = bowlingTeamTotalRun - battingTeamTotalRun;

                        if (match_result_diff == 0) {
                            reason = wonBy = "Drawn";
                            winTeamDetailId = 0;
                        } else {
                            winTeamDetailId = bowlingScore.getPkMatchDetId();
                            wonBy = match_result_diff > 1 ? match_result_diff + " runs" : match_result_diff + " run";
                            wonBy = (match.getCurrentInning() == 3 ? "an innings and " : "") + wonBy;
                            reason = "Resulted";
                        }
                        openDialog = true;
                        Logger.log("reason-1 " + reason);
                        Logger.log("wonBy-1 " + wonBy);
                    } else if (match.getCurrentInning() == 3 && battingScore.getIsFollowOn() == 0 && battingScore.getTrailBy() > 0 && battingScore.getTotalWicket() >= totalInningPlayed - 1) {
                        int bowlingTeamTotalRun = NorviRex.getInstance().localStore.getTeamTotalRuns(bowlingScore.getFkTeamId(), match.getPkMatchId());
                        int battingTeamTotalRun = NorviRex.getInstance().localStore.getTeamTotalRuns(battingScore.getFkTeamId(), match.getPkMatchId());
                        int match_result_diff = bowlingTeamTotalRun - battingTeamTotalRun;

                        if (match_result_diff == 0) {
                            reason = wonBy = "Drawn";
                            winTeamDetailId = 0;
                        } else {
                            winTeamDetailId = bowlingScore.getPkMatchDetId();
                            // The value given to reason on this line is replaced by "Resulted" two
                            // lines below, so only wonBy keeps the margin text.
                            reason = wonBy = match_result_diff > 1 ? match_result_diff + " runs" : match_result_diff + " run";
                            wonBy = "an innings and " + wonBy;
                            reason = "Resulted";
                        }
                        openDialog = true;
                    } else if (match.getCurrentInning() == 4) {
                        int totalSquadCountMinusOne = totalSquadCount - 1;
                        int battingTeamTotalRun = NorviRex.getInstance().localStore.getTeamTotalRuns(battingScore.getFkTeamId(), match.getPkMatchId());
                        int bowlingTeamTotalRun = NorviRex.getInstance().localStore.getTeamTotalRuns(bowlingScore.getFkTeamId(), match.getPkMatchId());

                        if (battingTeamTotalRun > bowlingTeamTotalRun) {
                            winTeamDetailId = battingScore.getPkMatchDetId();
                            int wickets = totalSquadCountMinusOne - battingScore.getTotalWicket();
                            wonBy = wickets > 1 ? wickets + " wickets" : wickets + " wicket";
                            reason = "Resulted";
                            openDialog = true;
                            Logger.log("reason-2 " + reason);
                            Logger.log("wonBy-2 " + wonBy);
                        } else {
                            // All out in the fourth innings: equal totals set both reason and
                            // wonBy to "Tie" with no winner. Otherwise the bowling side wins by
                            // the run difference, such as 310 - 290 = 20, giving "20 runs".
                            if (battingScore.getTotalWicket() >= totalInningPlayed - 1) {
                                int bowlingTeamTotalRuna = NorviRex.getInstance().localStore.getTeamTotalRuns(bowlingScore.getFkTeamId(), match.getPkMatchId());
                                int battingTeamTotalRuna = NorviRex.getInstance().localStore.getTeamTotalRuns(battingScore.getFkTeamId(), match.getPkMatchId());
                                int match_result_diff = bowlingTeamTotalRuna - battingTeamTotalRuna;
                                if (match_result_diff == 0) {
                                    reason = wonBy = "Tie";
                                    winTeamDetailId = 0;
                                } else {
                                    winTeamDetailId = bowlingScore.getPkMatchDetId();
                                    wonBy = match_result_diff > 1 ? match_result_diff + " runs" : match_result_diff + " run";
                                }
                                Logger.log("reason-3 " + reason);
                                Logger.log("wonBy-3 " + wonBy);
                                openDialog = true;
                            }
                        }
                    }
                } else {
                    if (winTeamDetailId == battingScore.getPkMatchDetId()) {
                        int wickets = totalSquadCount - 1 - battingScore.getTotalWicket();
                        wonBy = wickets > 1 ? wickets + " wickets" : wickets + " wicket";
                        openDialog = true;
                    } else {
                        if (winTeamDetailId == bowlingScore.getPkMatchDetId()) {
                            int bowlingTeamTotalRun = NorviRex.getInstance().localStore.getTeamTotalRuns(bowlingScore.getFkTeamId(), match.getPkMatchId());
                            int battingTeamTotalRun = NorviRex.getInstance().localStore.getTeamTotalRuns(battingScore.getFkTeamId(), match.getPkMatchId());
                            int match_result_diff = bowlingTeamTotalRun - battingTeamTotalRun;
                            if (match_result_diff < 0) {
                                match_result_diff = 0;
                            }
                            wonBy = match_result_diff > 1 ? match_result_diff + " runs" : match_result_diff + " run";
                            openDialog = true;
                        }
                    }
                }
            }

            // Same arguments as the one-innings branch, except that the team name and winner id
            // are added only when wonBy is non-null.
            if (openDialog) {
                EndMatchDialogFragment newFragment = EndMatchDialogFragment.newInstance();
                newFragment.setCancelable(false);
                newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                Bundle args = new Bundle();
                args.putParcelable("bat_match_detail", battingScore);
                args.putParcelable("bowl_match_detail", bowlingScore);
                args.putParcelable("match", match);
                if (reason != null) {
                    args.putString("extra_end_reason", reason);
                }
                if (wonBy != null) {
                    args.putString("wonBy", wonBy);
                    if (winTeamDetailId != 0) {
                        if (winTeamDetailId == battingScore.getPkMatchDetId()) {
                            args.putString("team_name", AppUtils.getTeamName(match, battingScore));
                        } else {
                            args.putString("team_name", AppUtils.getTeamName(match, bowlingScore));
                        }
                        args.putLong("win_team_match_detail_id", winTeamDetailId);
                    }
                }
                newFragment.setArguments(args);
                newFragment.show(getSupportFragmentManager(), "Dialog Fragment");
            }
        }
    }

    /**
     * Creates and stores a new zeroed innings row for the team held in tempScoreA, numbered
     * currentInning + 1. It then makes that row the batting row and tempScoreB the bowling row
     * before resetForNextInning moves on. prepareFollowOnInning must have filled the temp fields
     * first.
     */
    public final void startNewInning(int leadBy, int trailBy, boolean isFollowOn) {
        MatchScore matchDetailsA = new MatchScore();
        matchDetailsA.setFkMatchId(match.getPkMatchId());
        matchDetailsA.setFkTeamId(tempScoreA.getFkTeamId());
        matchDetailsA.setInning((match.getCurrentInning() + 1));

        matchDetailsA.setOversPlayed("0");
        matchDetailsA.setTotalRun(0);
        matchDetailsA.setTotalExtra(0);
        matchDetailsA.setTotalWicket(0);
        matchDetailsA.setPenaltyRun(0);
        matchDetailsA.setTrailBy(trailBy);
        matchDetailsA.setLeadBy(leadBy);
        matchDetailsA.setIsDeclare(0);
        matchDetailsA.setIsForfeited(0);
        matchDetailsA.setIsFollowOn(isFollowOn ? 1 : 0);

        // The object returned by the store replaces the local one, and only that returned row is
        // used as battingScore from here on.
        matchDetailsA = NorviRex.getInstance().localStore.saveMatchScore(matchDetailsA);

        bowlingScore = tempScoreB;
        battingScore = matchDetailsA;

        resetForNextInning();
    }

    /**
     * Sends the match id as a string together with the tournament id. On success it shows the
     * server's message and restarts at AssociationMainActivity with the task cleared, so no screen
     * for the deleted match stays in the back stack. An error only shows a toast, and a response
     * that fails to parse is only logged.
     */
    public final void deleteMatch() {
        final Dialog progressDialog = AppUtils.showProgressDialog(this, true);
        CheckUserTokenRequest request = new CheckUserTokenRequest(match.getPkMatchId() + "", match.getFkTournamentId());
        ApiClient.enqueue("delete_match", NorviRex.apiService.deleteMatch(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse serviceResponse) {
                AppUtils.dismissDialog(progressDialog);
                if (err != null) {
                    Logger.log("err " + err);
                    ToastUtils.showMessage(StartInningsActivity.this, err.getMessage());
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(serviceResponse.getData().toString());
                    Logger.log("deleteMatch " + jsonObject);
                    AppUtils.showToast(StartInningsActivity.this, jsonObject.optString("message"), 2, false);
                    Intent intent = new Intent(StartInningsActivity.this, AssociationMainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    AppUtils.applyActivityTransition(StartInningsActivity.this, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reached from the receiver after a sync that carried the inning-end flag succeeds. From the
     * third innings on, the server is asked to revert first, and the local steps run only if that
     * call succeeds. Earlier innings take the local steps straight away. The local steps lower the
     * current innings (never below 1), add an "End of Day" commentary for the innings row before
     * it, set matchEndState to 1 and sync with the leave flag.
     */
    public final void revertInning() {

        if (match.getCurrentInning() > 2) {
            final Dialog progressDialog = AppUtils.showProgressDialog(this, true);

            ApiClient.enqueue("set_end_inning", NorviRex.apiService.revertInning(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), match.getPkMatchId(), match.getCurrentInning()), new ApiCallback() {
                @Override
                public void onApiResponse(ErrorResponse err, BaseResponse serviceResponse) {

                    // On a server error the progress dialog closes and nothing local changes, so
                    // the match stays on its current innings.
                    if (err != null) {
                        AppUtils.dismissDialog(progressDialog);
                        Logger.log("err " + err);
                    } else {
                        JsonObject jsonObject = (JsonObject) serviceResponse.getData();
                        Logger.log("jsonObject " + jsonObject.toString());

                        if (match.getCurrentInning() > 1) {
                            match.setCurrentInning((match.getCurrentInning() - 1));
                        }
                        NorviRex.getInstance().localStore.updatePlayerRow(match.getPkMatchId(), match.getContentValueInning());
                        AppUtils.dismissDialog(progressDialog);
                        ScoringRuleData data = new ScoringRuleData();
                        // The lookup uses the already lowered innings number. For example, 3
                        // becomes 2, so the row for innings 1 is read. If the store returns no
                        // row, the commentary is skipped.
                        data.battingTeamMatchDetail = NorviRex.getInstance().localStore.getMatchScoreByInning(match.getPkMatchId(), (match.getCurrentInning() - 1));

                        if (data.battingTeamMatchDetail != null) {
                            data.match = match;
                            data.batsmanA = NorviRex.getInstance().localStore.getBatterByType(data.battingTeamMatchDetail.getFkMatchId(), data.battingTeamMatchDetail.getFkTeamId(), data.battingTeamMatchDetail.getInning(), "SB");
                            data.batsmanB = NorviRex.getInstance().localStore.getBatterByType(data.battingTeamMatchDetail.getFkMatchId(), data.battingTeamMatchDetail.getFkTeamId(), data.battingTeamMatchDetail.getInning(), "NSB");
                            NorviRex.getInstance().localStore.insertMatchEventCommentary(data, "End of Day", 1);
                        }
                        matchEndState = 1;

                        // With matchEndState at 1, a successful sync makes the receiver open the
                        // final scoreboard and finish.
                        startSyncService(true, matchEndState, false);
                    }
                }
            });
        } else {
            if (match.getCurrentInning() > 1) {
                match.setCurrentInning((match.getCurrentInning() - 1));
            }
            NorviRex.getInstance().localStore.updatePlayerRow(match.getPkMatchId(), match.getContentValueInning());
            ScoringRuleData data = new ScoringRuleData();
            data.battingTeamMatchDetail = NorviRex.getInstance().localStore.getMatchScoreByInning(match.getPkMatchId(), (match.getCurrentInning() - 1));

            if (data.battingTeamMatchDetail != null) {
                data.match = match;
                data.batsmanA = NorviRex.getInstance().localStore.getBatterByType(data.battingTeamMatchDetail.getFkMatchId(), data.battingTeamMatchDetail.getFkTeamId(), data.battingTeamMatchDetail.getInning(), "SB");
                data.batsmanB = NorviRex.getInstance().localStore.getBatterByType(data.battingTeamMatchDetail.getFkMatchId(), data.battingTeamMatchDetail.getFkTeamId(), data.battingTeamMatchDetail.getInning(), "NSB");
                NorviRex.getInstance().localStore.insertMatchEventCommentary(data, "End of Day", 1);
            }
            matchEndState = 1;

            startSyncService(true, matchEndState, false);
        }
    }

    /**
     * Chooses an action by comparing the title, without regard to case, with localized strings. A
     * scoring mistake opens the edit flow only when live editing is allowed and the match is
     * neither hundred-ball nor pair cricket, and otherwise shares the scorecard for help. Any
     * title not listed here is treated as a pause event.
     */
    @Override
    public void onMatchEventSelected(String title, String detail, boolean onBackPressed) {
        if (title.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
            if (isLiveMatchEditScore == 1 && !AppUtils.isHundredBallMatch(match) && !AppUtils.isPairCricket(match)) {
                showEditScorecardDialog(title);
            } else {
                shareScorecardToWhatsapp(title);
            }
        } else if (title.equalsIgnoreCase(getString(R.string.change_scorer))) {
            showScorerChangeDialog(title, getString(R.string.on_back_pressed));
        } else if (title.equalsIgnoreCase(getString(R.string.facing_problem))) {
            shareScorecardToWhatsapp(title);
        } else if (title.equalsIgnoreCase(getString(R.string.testing))) {
            showDeleteTestingDialog(title, detail);
        } else {
            pauseInning(title, detail);
        }
    }

    /**
     * Both answers record something: confirming deletes the match, while "no" still sends the
     * testing event through pauseInning.
     */
    public final void showDeleteTestingDialog(final String title, final String detail) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        deleteMatch();
                        break;
                    case R.id.btnCancel:
                        pauseInning(title, detail);
                        break;
                }
            }
        };

        AppUtils.showAlertDialog(this, getString(R.string.delete_match_title), getString(R.string.alert_msg_confirmed_delete_testing_match), "", true, 3, getString(R.string.btn_delete), getString(R.string.btn_no), listener, false);
    }

    /**
     * Undoes selectCard. The view must be a CardView with imgSelected and cvSelectedBackground
     * children. Elevation drops from 10 back to 4.
     */
    public final void deselectCard(View view) {
        CardView card = (CardView) view;
        card.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        card.setCardElevation(4);
    }

    /**
     * Opens the scorecard editor only when the network is available, using request code 6.
     * onActivityResult then sets the edit flag and syncs. Every other button in the alert is
     * ignored.
     */
    public final void showEditScorecardDialog(String matchResult) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        if (AppUtils.isNetworkAvailable(StartInningsActivity.this)) {
                            Intent intent = new Intent(StartInningsActivity.this, ScoreboardEditActivityKt.class);
                            intent.putExtra("match_id", match.getPkMatchId());
                            intent.putExtra("match_inning", match.getInning());
                            intent.putExtra("extra_is_live", true);
                            intent.putExtra("extra_match_result", getString(R.string.inning_break));
                            intent.putExtra("team_A", match.getTeamAName());
                            intent.putExtra("team_B", match.getTeamBName());
                            intent.putExtra("teamId_A", match.getFkATeamID());
                            intent.putExtra("teamId_B", match.getFkBTeamID());
                            intent.putExtra("current_inning", match.getCurrentInning());
                            intent.putExtra("extra_is_super_over", 0);
                            startActivityForResult(intent, 6);
                        } else {
                            AppUtils.showToast(StartInningsActivity.this, getString(R.string.alert_no_internet_found), 1, true);
                        }

                        break;
                }
            }
        };

        AppUtils.showAlertDialog(this, getString(R.string.edit_scorecard), getString(R.string.alert_msg_confirmed_edit_scorecard), "", true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), listener, false);
    }

    /**
     * Lets the scorer declare the result. Tapping the first card makes the batting side the winner
     * by wickets in hand, and tapping the second card makes the bowling side the winner by runs.
     * Otherwise the scorer checks abandon or draw in a one-innings match, or picks one of the
     * three result radios in a two-innings match. Each way of choosing clears the others, so the
     * positive button sees only one source of result.
     */
    public final void showEndMatchResultDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        View userView = inflater.inflate(R.layout.raw_dialog_end_match, null);
        builder.setView(userView);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        TextView tvTitle = userView.findViewById(R.id.tvTitle);
        TextView tvDesc = userView.findViewById(R.id.tvDesc);
        TextView tvDrawnTitle = userView.findViewById(R.id.tvDrawnTitle);
        EditText edtReason = userView.findViewById(R.id.edtReason);
        CheckBox cbMatchDrawn = userView.findViewById(R.id.cbMatchDrawn);
        CheckBox cbIsAllOut = userView.findViewById(R.id.cbIsAllOut);
        RadioGroup rgMatchDrawn = userView.findViewById(R.id.rgMatchDrawn);
        RadioButton rbMatchDrawn = userView.findViewById(R.id.rbMatchDrawn);
        RadioButton rbTeamAWin = userView.findViewById(R.id.rbTeamAWin);
        RadioButton rbTeamBWin = userView.findViewById(R.id.rbTeamBWin);

        edtReason.setVisibility(View.VISIBLE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.VISIBLE);
        // The checkbox reads "abandon" for one innings and "match drawn" for two innings, although
        // the two-innings branch below hides it.
        cbMatchDrawn.setText(getString(match.getInning() == 1 ? R.string.mnu_abandon : R.string.opt_match_drawn));

        tvTitle.setText(getString(R.string.title_match_result));
        tvDesc.setText(getString(R.string.title_select_won_team));
        tvDesc.setVisibility(View.VISIBLE);
        tvDrawnTitle.setVisibility(View.VISIBLE);

        View viewBatsman1Temp = userView.findViewById(R.id.viewBatsman1);
        View viewBatsman2Temp = userView.findViewById(R.id.viewBatsman2);
        // Two innings: the radio group takes the checkbox's place. Each radio option names a team
        // with the first-innings-lead wording or declares a draw. Picking any option clears the
        // winner and both cards, and copies the option's label into the reason field with the
        // cursor at the end.
        if (match.getInning() == 2) {
            cbMatchDrawn.setVisibility(View.GONE);
            rgMatchDrawn.setVisibility(View.VISIBLE);
            rbTeamAWin.setText(getString(R.string.team_win_inning_lead, inningsTeamA.getName()));
            rbTeamBWin.setText(getString(R.string.team_win_inning_lead, inningsTeamB.getName()));
            rgMatchDrawn.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                winTeamDetailId = 0;
                if (radioGroup.getCheckedRadioButtonId() == rbTeamAWin.getId()) {
                    edtReason.setText(rbTeamAWin.getText().toString());
                    edtReason.setSelection(edtReason.getText().length());
                } else if (radioGroup.getCheckedRadioButtonId() == rbTeamBWin.getId()) {
                    edtReason.setText(rbTeamBWin.getText().toString());
                    edtReason.setSelection(edtReason.getText().length());
                } else {
                    edtReason.setText(rbMatchDrawn.getText().toString());
                    edtReason.setSelection(edtReason.getText().length());
                }

                deselectCard(viewBatsman1Temp);
                deselectCard(viewBatsman2Temp);
            });
        } else {
            cbMatchDrawn.setVisibility(View.VISIBLE);
            cbIsAllOut.setVisibility(View.VISIBLE);
            cbIsAllOut.setChecked(true);
            rgMatchDrawn.setVisibility(View.GONE);
        }

        // A one-element array lets the anonymous listeners store the margin text of the last card
        // tapped. The winner is reset to 0 so a choice made in an earlier dialog does not carry
        // over.
        final String[] winBy = {""};
        winTeamDetailId = 0;
        viewBatsman1Temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (battingScore == null) {
                    AppUtils.showToast(StartInningsActivity.this, getString(R.string.something_wrong_try_other), 1, true);
                    return;
                }
                // Card one: the batting side wins by squad size - 1 - wickets. For example, 11
                // players with 3 down gives 7, shown as "7 wickets"; 1 gives "1 wicket".
                int totalSquadCount = NorviRex.getInstance().localStore.getSquadCount(battingScore.getFkMatchId(), battingScore.getFkTeamId()) - 1;
                int wickets = totalSquadCount - battingScore.getTotalWicket();
                winBy[0] = wickets > 1 ? wickets + " wickets" : wickets + " wicket";
                if (match.getInning() == 1) {
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    rgMatchDrawn.clearCheck();
                    edtReason.setText("");
                }
                selectCard(viewBatsman1Temp);
                deselectCard(viewBatsman2Temp);
                winTeamDetailId = battingScore.getPkMatchDetId();
            }
        });
        viewBatsman2Temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (battingScore == null) {
                    AppUtils.showToast(StartInningsActivity.this, getString(R.string.something_wrong_try_other), 1, true);
                    return;
                }
                // Card two: the bowling side wins by runs. In one innings that is the revised
                // target when above 0, else the bowling total, minus the batting total, floored at
                // 0. For example, 180 - 150 = 30, so "30 runs". In two innings it is the
                // difference between the whole-match totals.
                int target = bowlingScore.getRevisedTarget();
                int runsLeft = 0;
                if (match.getInning() == 1) {
                    runsLeft = (target > 0 ? target : bowlingScore.getTotalRun()) - battingScore.getTotalRun();
                    runsLeft = runsLeft < 0 ? 0 : runsLeft;
                } else {
                    int bowlingTeamTotalRun = NorviRex.getInstance().localStore.getTeamTotalRuns(bowlingScore.getFkTeamId(), match.getPkMatchId());
                    int battingTeamTotalRun = NorviRex.getInstance().localStore.getTeamTotalRuns(battingScore.getFkTeamId(), match.getPkMatchId());
                    runsLeft = bowlingTeamTotalRun - battingTeamTotalRun;
                    runsLeft = runsLeft < 0 ? 0 : runsLeft;
                }
                winBy[0] = runsLeft > 1 ? runsLeft + " runs" : runsLeft + " run";
                // Picking a card clears the draw checkbox or the radios and the reason text, so
                // they cannot disagree with the card.
                if (match.getInning() == 1) {
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    rgMatchDrawn.clearCheck();
                    edtReason.setText("");
                }
                selectCard(viewBatsman2Temp);
                deselectCard(viewBatsman1Temp);
                winTeamDetailId = bowlingScore.getPkMatchDetId();
            }
        });
        // Checking draw or abandon clears the winner, both cards and all-out, and in one innings
        // copies the label into the reason field. Unchecking it empties the reason field.
        cbMatchDrawn.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                winTeamDetailId = 0;
                deselectCard(viewBatsman1Temp);
                deselectCard(viewBatsman2Temp);
                cbIsAllOut.setChecked(false);
                if (match.getInning() == 1) {
                    edtReason.setText(cbMatchDrawn.getText().toString());
                    edtReason.setSelection(edtReason.getText().length());
                }
            } else {
                edtReason.setText("");
            }
        });

        // Checking all-out unchecks draw, and the draw listener also unchecks all-out, so at most
        // one of the two stays checked.
        cbIsAllOut.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbMatchDrawn.setChecked(false);
            }
        });

        final ImageView viewBatsman1ImageView = (ImageView) viewBatsman1Temp.findViewById(R.id.imgPlayer);
        final ImageView viewBatsman2ImageView = (ImageView) viewBatsman2Temp.findViewById(R.id.imgPlayer);
        final TextView viewBatsman1NameView = viewBatsman1Temp.findViewById(R.id.tvPlayerName);
        final TextView viewBatsman2NameView = viewBatsman2Temp.findViewById(R.id.tvPlayerName);
        // Card one always shows inningsTeamA, the current batting side, and card two shows
        // inningsTeamB, which matches the ids that the card listeners assign.
        viewBatsman1NameView.setText(inningsTeamA.getName());
        viewBatsman2NameView.setText(inningsTeamB.getName());
        AppUtils.loadImage(this, inningsTeamA.getTeamLogoUrl(), viewBatsman1ImageView, true, false, -1, false, null, "m", "team_logo/");
        AppUtils.loadImage(this, inningsTeamB.getTeamLogoUrl(), viewBatsman2ImageView, true, false, -1, false, null, "m", "team_logo/");


        Button btnNegative = (Button) userView.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The all-out flag is saved before validation, so it persists even when a toast then keeps
        // the dialog open. A chosen winner gives a wonBy of margin plus any reason in brackets,
        // such as "30 runs (rain)", with reason "Resulted". A one-innings draw passes the text or
        // "Abandoned" with reason "Abandoned". A two-innings radio needs non-empty text and always
        // passes reason "Drawn" with no winner, which makes endMatchWithReason skip its own
        // calculation.
        Button btnPositive = (Button) userView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (match.getInning() == 1 && cbIsAllOut.isChecked()) {
                    battingScore.setIsAllOut(1);
                    NorviRex.getInstance().localStore.updateWicketRow(battingScore.getPkMatchDetId(), battingScore.getContentValues());
                }
                if (winTeamDetailId != 0) {
                    dialog.dismiss();
                    String reason = winBy[0] + (!AppUtils.isEmptyString(edtReason.getText().toString()) ? " (" + edtReason.getText().toString() + ")" : "");
                    endMatchWithReason(reason, "Resulted", winTeamDetailId);
                } else {
                    if (match.getInning() == 1) {
                        if (cbMatchDrawn.isChecked()) {
                            String reason = !AppUtils.isEmptyString(edtReason.getText().toString()) ? edtReason.getText().toString() : "Abandoned";
                            dialog.dismiss();
                            String finalReason = reason;
                            endMatchWithReason(finalReason, "Abandoned", 0);
                        } else {
                            AppUtils.showToast(StartInningsActivity.this, getString(R.string.select_win_team), 1, false);
                        }
                    } else {
                        if (rbMatchDrawn.isChecked() || rbTeamAWin.isChecked() || rbTeamBWin.isChecked()) {
                            if (!AppUtils.isEmptyString(edtReason.getText().toString())) {
                                String reason = edtReason.getText().toString();
                                dialog.dismiss();
                                endMatchWithReason(reason, "Drawn", 0);
                            } else {
                                AppUtils.showToast(StartInningsActivity.this, getString(R.string.select_win_team), 1, false);
                            }
                        } else {
                            AppUtils.showToast(StartInningsActivity.this, getString(R.string.select_win_team), 1, false);
                        }
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Copies the server's scoring settings into shared preferences, each under a key ending in "-"
     * plus the match id. Integer flags become booleans by testing for 1, and fields that are
     * absent read as 0 or "". On an error, no-ball and wide runs are both stored as 1 so those
     * keys still hold a value. Changing a key string stores the value under a different preference
     * name.
     */
    public final void fetchMatchSettings() {
        ApiClient.enqueue("get_match_settings", NorviRex.apiService.getMatchScoringSettings(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), match.getPkMatchId()), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse serviceResponse) {
                if (err != null) {
                    Logger.log("err " + err);
                    AppUtils.showToast(StartInningsActivity.this, err.getMessage(), 1, false);
                    SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putInt("pref_no_ball_runs-" + match.getPkMatchId(), 1);
                    SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putInt("pref_wide_ball_runs-" + match.getPkMatchId(), 1);
                } else {
                    if (serviceResponse.getData() != null) {
                        try {
                            JSONObject jsonObject = serviceResponse.getJsonObject();
                            Logger.log("getMatchSettings " + jsonObject.toString());

                            SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putBoolean("waagon_eneble_small_runs-" + match.getPkMatchId(), jsonObject.optInt("wagon_wheel_disable_small_runs") == 1 ? true : false);
                            SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putBoolean("waagon_eneble_dot_ball-" + match.getPkMatchId(), jsonObject.optInt("wagon_wheel_disable_dot_ball") == 1 ? true : false);
                            SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putBoolean("pref_wide_ball_legal_ball-" + match.getPkMatchId(), jsonObject.optInt("wides_legal_delivery") == 1 ? true : false);
                            SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), jsonObject.optInt("no_balls_legal_delivery") == 1 ? true : false);
                            SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putInt("pref_no_ball_runs-" + match.getPkMatchId(), jsonObject.optInt("no_balls_runs"));
                            SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putInt("pref_wide_ball_runs-" + match.getPkMatchId(), jsonObject.optInt("wides_runs"));
                            SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putString("key_wide_no_ball_ingnor_these_overs-" + match.getPkMatchId(), jsonObject.optString("wide_no_balls_ignore_for_these_overs"));
                            SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putString("key_wide_no_balls_ignore_rules-" + match.getPkMatchId(), jsonObject.optString("wide_no_balls_ignore_rules"));
                            SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putBoolean("pref_key_desable_shot_selection-" + match.getPkMatchId(), jsonObject.optInt("disable_shot_selection") == 1 ? true : false);

                            // The impact-player rule is stored as false for two-innings,
                            // hundred-ball and pair-cricket matches, whatever the server says.
                            if (match.getInning() == 2 || AppUtils.isHundredBallMatch(match) || AppUtils.isPairCricket(match)) {
                                SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putBoolean("pref_key_enable_impact_player_rule-" + match.getPkMatchId(), false);
                            } else {
                                SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putBoolean("pref_key_enable_impact_player_rule-" + match.getPkMatchId(), jsonObject.optInt("enable_impact_player_rule") == 1 ? true : false);
                            }

                            // The pair-cricket rule values are written only for pair-cricket
                            // matches. For other matches these keys keep whatever value they
                            // already hold.
                            if (AppUtils.isPairCricket(match)) {
                                SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putInt("kay_run_gain-" + match.getPkMatchId(), jsonObject.optInt("runs_gained_per_wicket_pair"));
                                SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putInt("kay_run_loose-" + match.getPkMatchId(), jsonObject.optInt("runs_loos_per_wicket_pair"));
                                SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putInt("kay_penalise_per_wicket-" + match.getPkMatchId(), jsonObject.optInt("penalised_wickets_per_player_pair"));
                                SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putInt("kay_start_inning_run-" + match.getPkMatchId(), jsonObject.optInt("innings_score_start_from_pair"));
                                SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putBoolean("kay_same_pair_allow_in_same_inning-" + match.getPkMatchId(), jsonObject.optInt("same_pair_allow_in_same_innings_pair") == 1 ? true : false);
                                SharedPrefs.getInstance(StartInningsActivity.this, PrefKeys.PREF_NAME).putBoolean("pref_key_enable_bonus_runs-" + match.getPkMatchId(), jsonObject.optInt("enable_bonus_runs") == 1 ? true : false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public void dismissShowcase() {
        if (showcase != null) {
            showcase.hide();
        }
    }

    /**
     * Must run after ButterKnife.bind. The activity itself listens to all four player cards and
     * routes taps in onClick. The cards start with prompt text and placeholder role images, while
     * the scorer card is filled in later by the options menu when an innings is changing.
     */
    public final void initPlayerViews() {

        viewFielder1.setOnClickListener(this);
        viewBatsman1.setOnClickListener(this);
        viewBatsman2.setOnClickListener(this);
        viewScorer.setOnClickListener(this);

        batsmanOneImage = viewBatsman1.findViewById(R.id.imgPlayer);
        batsmanTwoImage = viewBatsman2.findViewById(R.id.imgPlayer);
        bowlerImage = viewFielder1.findViewById(R.id.imgPlayer);
        scorerImage = viewScorer.findViewById(R.id.imgPlayer);

        batsmanOneName = viewBatsman1.findViewById(R.id.tvPlayerName);
        batsmanTwoName = viewBatsman2.findViewById(R.id.tvPlayerName);
        bowlerName = viewFielder1.findViewById(R.id.tvPlayerName);
        scorerName = viewScorer.findViewById(R.id.tvPlayerName);

        batsmanOneName.setText(getString(R.string.select_striker));
        batsmanTwoName.setText(getString(R.string.select_non_striker));
        bowlerName.setText(getString(R.string.select_bowler));

        AppUtils.loadImage(this, "https://assets.example/android_resources/striker.png", batsmanOneImage, true, false, -1, false, null, "m", "user_profile/");
        AppUtils.loadImage(this, "https://assets.example/android_resources/non-striker.png", batsmanTwoImage, true, false, -1, false, null, "m", "user_profile/");
        AppUtils.loadImage(this, "https://assets.example/android_resources/bowler.png", bowlerImage, true, false, -1, false, null, "m", "user_profile/");
    }

    /**
     * Sets the team labels and the camera button, and creates the media uploader. Until this runs,
     * onActivityResult's default branch and the permission results are not forwarded anywhere.
     */
    public final void setupScoringViews() {

        tvBatingTeam.setText(getString(R.string.start_inning_batting, AppUtils.getTeamName(match, battingScore)));
        tvBowlingTeam.setText(getString(R.string.start_inning_bowling, AppUtils.getTeamName(match, bowlingScore)));

        fabCamera.setVisibility(View.VISIBLE);
        fabCamera.setOnClickListener(this);
        if (NorviRex.getInstance().getYourAppConfig() != null) {
            fabCamera.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NorviRex.getInstance().getYourAppConfig().getColorAccent())));
        }

        // The same button either forfeits or opens match settings. Forfeit is offered only in a
        // two-innings match when the current batting row is not following on, leads by more than
        // 0, and the current innings is 2 or 3. btnForfeit tells the two modes apart by the
        // button's text.
        if (match.getInning() == 2 && battingScore != null && battingScore.getIsFollowOn() == 0 && battingScore.getLeadBy() > 0 && (match.getCurrentInning() == 2 || match.getCurrentInning() == 3)) {
            btnForfeit.setText(getString(R.string.btn_forfeit));
        } else {
            btnForfeit.setText(getString(R.string.mnu_match_settings));
            displayHelpForMatchSetrings(btnForfeit);
        }

        mediaHelper = new MatchMediaUploader(this, match.getPkMatchId(), false);

    }

    /**
     * Logs a scorer-change event (type 30) whose detail names the current user, the new scorer and
     * the score. If both a player and an official are given, the official's detail replaces the
     * player's. During an innings change with both rows present, the screen syncs first with the
     * leave flag, and the receiver transfers rights once the sync succeeds. Otherwise rights are
     * transferred at once. A null battingScore throws inside the try, so the event row is skipped.
     */
    public void requestScorerChange(Player scorer, MatchOfficials official) {
        newScorer = scorer;
        newOfficial = official;
        JSONObject object = new JSONObject();
        try {
            object.put("title", getString(R.string.change_scorer));
            if (newScorer != null) {

                object.put("detail", getString(R.string.change_scorer_note_detail, NorviRex.getInstance().getCurrentUser().getName(), newScorer.getName(), String.valueOf(battingScore.getTotalRun()), String.valueOf(battingScore.getTotalWicket()), battingScore.getOversPlayed()));
            }
            if (newOfficial != null) {

                object.put("detail", getString(R.string.change_scorer_note_detail, NorviRex.getInstance().getCurrentUser().getName(), newOfficial.getName(), String.valueOf(battingScore.getTotalRun()), String.valueOf(battingScore.getTotalWicket()), battingScore.getOversPlayed()));
            }
            NorviRex.getInstance().localStore.insertMatchScore(match, battingScore, object.toString(), 30);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (changeInning && battingScore != null && bowlingScore != null) {
            syncStartPending = true;
            Logger.log(" Activity State SYNC START ");
            startSyncService(true, 0, false);
        } else {
            Logger.log(" Activity State TRANSFER rights ");
            transferScoringRights();
        }
    }

    /**
     * Does nothing unless the match and both rows are present. team1, teamId_A and team_A_logo
     * always describe the side that batted first, so when the current batting side did not bat
     * first, the names, ids and logos are all swapped.
     */
    public final void openScoreBoard() {
        if (match != null && battingScore != null && bowlingScore != null) {

            Intent i = new Intent(this, ScoreBoardActivity.class);
            i.putExtra("groundName", NorviRex.getInstance().localStore.getGroundName(match.getFkGroundId()));
            i.putExtra("match", match);
            i.putExtra("match_id", match.getPkMatchId());
            i.putExtra("bat_match_detail", battingScore);
            i.putExtra("bowl_match_detail", bowlingScore);
            if (match.getFkBatFirstTeamID() == battingScore.getFkTeamId()) {
                i.putExtra("team1", AppUtils.getTeamName(match, battingScore));
                i.putExtra("team2", AppUtils.getTeamName(match, bowlingScore));
                i.putExtra("teamId_A", battingScore.getFkTeamId());
                i.putExtra("teamId_B", bowlingScore.getFkTeamId());
                i.putExtra("team_A_logo", inningsTeamA.getTeamLogoUrl());
                i.putExtra("team_B_logo", inningsTeamB.getTeamLogoUrl());
            } else {
                i.putExtra("team2", AppUtils.getTeamName(match, battingScore));
                i.putExtra("team1", AppUtils.getTeamName(match, bowlingScore));
                i.putExtra("teamId_A", bowlingScore.getFkTeamId());
                i.putExtra("teamId_B", battingScore.getFkTeamId());
                Logger.info("teamBowling", "= " + AppUtils.getTeamName(match, bowlingScore));
                i.putExtra("team_A_logo", inningsTeamB.getTeamLogoUrl());
                i.putExtra("team_B_logo", inningsTeamA.getTeamLogoUrl());
            }
            startActivity(i);
            AppUtils.applyActivityTransition(this, true);
        }
    }

    /**
     * In forfeit mode, confirming marks the batting row as forfeited with its start and end time
     * set to now, then saves it. Online, the start-inning and end-inning requests run in a chain
     * that ends in prepareFollowOnInning. Offline, prepareFollowOnInning runs directly, so the
     * next innings begins locally either way. In settings mode the match settings screen opens.
     */
    @OnClick(R.id.btnForfeit)
    public void btnForfeit(View view) {
        if (btnForfeit.getText().equals(getString(R.string.btn_forfeit))) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btnPositive:
                            battingScore.setIsForfeited(1);
                            battingScore.setInningEndTime(AppUtils.getCurrentDateTime());
                            battingScore.setInningStartTime(AppUtils.getCurrentDateTime());
                            NorviRex.getInstance().localStore.updateWicketRow(battingScore.getPkMatchDetId(), battingScore.getContentValues());

                            if (AppUtils.isNetworkAvailable(StartInningsActivity.this))
                                sendStartInningRequest();
                            else {
                                AppUtils.showToast(StartInningsActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                                prepareFollowOnInning();
                            }
                            break;
                    }
                }
            };
            AppUtils.showCustomDialog(this, getString(R.string.forfeit_title), getString(R.string.forfeit_info_msg), "", "YES, Forfeit Innings", "NO, Take me back", "", true, onClickListener, true);
        } else {
            Intent intent = new Intent(this, MatchSettingsActivityKt.class);
            intent.putExtra("match_id", match.getPkMatchId());
            intent.putExtra("match_overs", Integer.valueOf(match.getOvers()));
            intent.putExtra("match_type", match.getMatchType());
            startActivity(intent);
            AppUtils.applyActivityTransition(this, true);
        }
    }

    /**
     * Opens the player picker for the fielding side with request code 3. A missing bowling row
     * sends team id 0.
     */
    public void btnSelectBowler(View view) {
        Intent intent = new Intent(this, TeamPlayerActivity.class);
        intent.putExtra("select_bowler", "Bowler");
        intent.putExtra("match_id", match.getPkMatchId());
        intent.putExtra("match", match);
        intent.putExtra("bat_match_detail", battingScore);
        intent.putExtra("team_name", AppUtils.getTeamName(match, bowlingScore));
        intent.putExtra("teamId", bowlingScore != null ? bowlingScore.getFkTeamId() : 0);
        intent.putExtra("current_inning", match.getCurrentInning());
        intent.putExtra("extra_super_over_innings", superOverInnings);
        startActivityForResult(intent, 3);
    }

    /**
     * Request code 2. The striker's id goes in player_ids so the same player cannot also be picked
     * as non-striker.
     */
    public void btnSelectNonStriker(View view) {
        Intent intent = new Intent(this, TeamPlayerActivity.class);
        intent.putExtra("select_bowler", "Non-striker");
        intent.putExtra("match_id", match.getPkMatchId());
        intent.putExtra("match", match);
        intent.putExtra("bat_match_detail", battingScore);
        intent.putExtra("team_name", AppUtils.getTeamName(match, battingScore));
        intent.putExtra("teamId", battingScore == null ? 0 : battingScore.getFkTeamId());
        intent.putExtra("current_inning", match.getCurrentInning());
        intent.putExtra("player_ids", striker == null ? "" : striker.getPkPlayerId() + "");
        intent.putExtra("extra_super_over_innings", superOverInnings);
        startActivityForResult(intent, 2);
    }

    /**
     * Request code 1. The non-striker's id goes in player_ids for the same reason.
     */
    public void btnSelectStriker(View view) {
        Intent intent = new Intent(this, TeamPlayerActivity.class);
        intent.putExtra("select_bowler", "Striker");
        intent.putExtra("match_id", match.getPkMatchId());
        intent.putExtra("match", match);
        intent.putExtra("bat_match_detail", battingScore);
        intent.putExtra("team_name", AppUtils.getTeamName(match, battingScore));
        intent.putExtra("teamId", battingScore == null ? 0 : battingScore.getFkTeamId());
        intent.putExtra("current_inning", match.getCurrentInning());
        intent.putExtra("player_ids", nonStriker == null ? "" : nonStriker.getPkPlayerId() + "");
        intent.putExtra("extra_super_over_innings", superOverInnings);
        startActivityForResult(intent, 1);
    }

    /**
     * Super-over innings need only three non-null players and write nothing to the store. Other
     * innings also need each player's info to hold a non-zero player id; they then insert the
     * bowling and both batting rows and save the match's innings fields. The button is disabled
     * before any write, so a second tap cannot insert twice. The analytics event is logged on
     * every tap, including taps that validation rejects.
     */
    @OnClick(R.id.btnStartInnings)
    public void btnStartInnings(View view) {
        if (match.getIsSuperOver() == 1) {
            if (bowler != null && striker != null && nonStriker != null) {

                btnStartInnings.setEnabled(false);
                // From the match-start flow, the scoring screen receives everything, including the
                // super-over numbers. Otherwise the caller gets back only the players, the rows
                // and the batting team name.
                if (getIntent().getExtras().getBoolean("FromStartMatch")) {
                    Intent intent = new Intent(StartInningsActivity.this, MatchScoreCardActivity.class);
                    intent.putExtra("team_name", AppUtils.getTeamName(match, battingScore));
                    intent.putExtra("match", match);
                    intent.putExtra("striker", striker);
                    intent.putExtra("non_striker", nonStriker);
                    intent.putExtra("select_bowler", bowler);
                    intent.putExtra("team_A", inningsTeamA);
                    intent.putExtra("team_B", inningsTeamB);
                    intent.putExtra("bat_match_detail", battingScore);
                    intent.putExtra("bowl_match_detail", bowlingScore);
                    intent.putExtra("match_sync_ball", matchSyncBall);
                    intent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                    intent.putExtra("extra_five_seven_ball", fiveSevenBall);
                    intent.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
                    intent.putExtra("extra_is_video_analyst", isVideoAnalyst);
                    intent.putExtra("extra_is_ball_video_enable", isBallVideoEnabled);
                    intent.putExtra("extra_is_live_streaming", isLiveStreaming);
                    intent.putExtra("extra_super_over_innings", superOverInnings);
                    intent.putExtra("extra_super_over_number", superOverNumber);

                    // When this screen was opened from scoring, the prepared intent is returned as
                    // the result instead of starting a second scoring screen. Otherwise the
                    // scoring screen is started with CLEAR_TOP and this screen finishes.
                    if (changeInningFromScoring) {
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                    AppUtils.applyActivityTransition(this, true);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("striker", striker);
                    intent.putExtra("non_striker", nonStriker);
                    intent.putExtra("select_bowler", bowler);
                    intent.putExtra("bat_match_detail", battingScore);
                    intent.putExtra("bowl_match_detail", bowlingScore);
                    intent.putExtra("team_name", AppUtils.getTeamName(match, battingScore));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                AppUtils.showToast(this, getString(R.string.player_selection_validation), 1, false);
            }

            try {
                AnalyticsTracker.getInstance(this).logEvent("start_a_match_start_innings");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if (bowler == null || bowler.getBowlingInfo().getFkPlayerId() == 0) {
                AppUtils.showToast(this, getString(R.string.player_selection_validation), 1, false);
            } else if (striker == null || striker.getBattingInfo().getFkPlayerId() == 0) {
                AppUtils.showToast(this, getString(R.string.player_selection_validation), 1, false);
            } else if (nonStriker == null || nonStriker.getBattingInfo().getFkPlayerId() == 0) {
                AppUtils.showToast(this, getString(R.string.player_selection_validation), 1, false);
            } else {

                btnStartInnings.setEnabled(false);

                // Each info object is replaced by the one the store returns, so the objects passed
                // to the scoring screen are those returned by the store.
                if (bowler != null)
                    bowler.setBowlingInfo(NorviRex.getInstance().localStore.insertBowlingInfo(bowler.getBowlingInfo()));
                if (striker != null)
                    striker.setBattingInfo(NorviRex.getInstance().localStore.insertBattingInfo(striker.getBattingInfo()));
                if (nonStriker != null)
                    nonStriker.setBattingInfo(NorviRex.getInstance().localStore.insertBattingInfo(nonStriker.getBattingInfo()));

                NorviRex.getInstance().localStore.updatePlayerRow(match.getPkMatchId(), match.getContentValueInning());

                if (getIntent().getExtras().getBoolean("FromStartMatch")) {
                    Intent intent = new Intent(StartInningsActivity.this, MatchScoreCardActivity.class);
                    intent.putExtra("team_name", AppUtils.getTeamName(match, battingScore));
                    intent.putExtra("match", match);
                    intent.putExtra("striker", striker);
                    intent.putExtra("non_striker", nonStriker);
                    intent.putExtra("select_bowler", bowler);
                    intent.putExtra("team_A", inningsTeamA);
                    intent.putExtra("team_B", inningsTeamB);
                    intent.putExtra("bat_match_detail", battingScore);
                    intent.putExtra("bowl_match_detail", bowlingScore);
                    intent.putExtra("match_sync_ball", matchSyncBall);
                    intent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                    intent.putExtra("extra_five_seven_ball", fiveSevenBall);
                    intent.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
                    intent.putExtra("extra_is_video_analyst", isVideoAnalyst);
                    intent.putExtra("extra_is_ball_video_enable", isBallVideoEnabled);
                    intent.putExtra("extra_is_live_streaming", isLiveStreaming);

                    // Same hand-back rule as the super-over path, but the super-over extras are
                    // not added here.
                    if (changeInningFromScoring) {
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                    AppUtils.applyActivityTransition(this, true);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("striker", striker);
                    intent.putExtra("non_striker", nonStriker);
                    intent.putExtra("select_bowler", bowler);
                    intent.putExtra("bat_match_detail", battingScore);
                    intent.putExtra("bowl_match_detail", bowlingScore);
                    intent.putExtra("team_name", AppUtils.getTeamName(match, battingScore));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            try {
                AnalyticsTracker.getInstance(this).logEvent("start_a_match_start_innings");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addNextBatter() {

    }

    @Override
    public void onOverDialogClosed() {

    }

    /**
     * Only btnAction finishes the screen. No result is set, so a caller that used
     * startActivityForResult receives RESULT_CANCELED.
     */
    public void confirmLeaveStartMatch() {

        View.OnClickListener MyOnClickListener = view -> {
            switch (view.getId()) {
                case R.id.btnAction:
                    finish();
                    break;
            }
        };
        AppUtils.showAlertDialog(this, getString(R.string.leve_start_match_title), getString(R.string.alert_msg_confirmed_leave_start_match), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), MyOnClickListener, false);

    }

    /**
     * Does nothing without a match. The detail string is passed as the dialog's source extra, and
     * the two callers pass different strings.
     */
    public final void showScorerChangeDialog(String title, String detail) {
        if (match != null) {
            ChangeScorerDialog changeScorerDialog = ChangeScorerDialog.Factory.create();
            Bundle bundle = new Bundle();
            bundle.putString("dialog_title", title);
            bundle.putParcelable("match", match);
            bundle.putString("extra_from_scource", detail);
            changeScorerDialog.setArguments(bundle);
            changeScorerDialog.setCancelable(true);
            changeScorerDialog.show(getSupportFragmentManager(), "fragment_alert");
        }
    }

    /**
     * Shown only once: showMatchSettingsHelp sets the preference flag that this check reads. The
     * overlay is posted 100 ms later instead of being built inline.
     */
    public void displayHelpForMatchSetrings(final View view) {
        if (SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getBoolean("pref_key_innings_start_match_settings_help", false)) {
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showMatchSettingsHelp(view);
                }
            }, 100);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same one-time rule for the settings menu help, using its own preference flag.
     */
    public void displayHelpForSetings(final View view) {
        if (SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getBoolean("pref_key_innings_changes_settings_help", false)) {
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSettingsHelp(view);
                }
            }, 100);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Opened after the final sync. It asks for a non-live scoreboard with heroes and marks the
     * match's local data for deletion, then finishes this screen. Team ordering follows
     * openScoreBoard. Unlike that method it has no null guard, so both innings rows must be set.
     */
    public final void openScoreBoardAndFinish() {
        Intent i = new Intent(this, ScoreBoardActivity.class);
        i.putExtra("isLiveMatch", false);
        i.putExtra("showHeroes", true);
        i.putExtra("extra_delete_match_db", true);
        i.putExtra("is_match_player", true);
        i.putExtra("match", match);

        i.putExtra("groundName", NorviRex.getInstance().localStore.getGroundName(match.getFkGroundId()));
        i.putExtra("match_id", match.getPkMatchId());
        i.putExtra("bat_match_detail", battingScore);
        i.putExtra("bowl_match_detail", bowlingScore);
        if (match.getFkBatFirstTeamID() == battingScore.getFkTeamId()) {
            i.putExtra("team1", AppUtils.getTeamName(match, battingScore));
            i.putExtra("team2", AppUtils.getTeamName(match, bowlingScore));

            i.putExtra("teamId_A", battingScore.getFkTeamId());
            i.putExtra("teamId_B", bowlingScore.getFkTeamId());

            i.putExtra("team_A_logo", inningsTeamA.getTeamLogoUrl());
            i.putExtra("team_B_logo", inningsTeamB.getTeamLogoUrl());
        } else {
            i.putExtra("team2", AppUtils.getTeamName(match, battingScore));
            i.putExtra("team1", AppUtils.getTeamName(match, bowlingScore));

            // As in openScoreBoard, the ids are swapped here along with names and logos.
            i.putExtra("teamId_A", bowlingScore.getFkTeamId());
            i.putExtra("teamId_B", battingScore.getFkTeamId());

            i.putExtra("team_A_logo", inningsTeamB.getTeamLogoUrl());
            i.putExtra("team_B_logo", inningsTeamA.getTeamLogoUrl());
        }
        startActivity(i);
        finish();
        AppUtils.applyActivityTransition(this, true);
    }

    /**
     * Marks a team card as chosen: green background, check mark and overlay visible, and elevation
     * 10. deselectCard reverses each change.
     */
    public final void selectCard(View view) {
        CardView card = (CardView) view;
        card.setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        card.setCardElevation(10);

    }

    /**
     * Builds a help message containing the event title, the match id and type, a format label, the
     * current innings and a score such as "120/3 (15.2/20)". The format label is the ball count
     * for hundred-ball matches, "Test Match" for two-innings matches, and otherwise the overs. It
     * also adds a public scorecard link built from the id, the type and the team names with spaces
     * turned to hyphens. The message goes to the help number from preferences, or to the bundled
     * number when none is stored.
     */
    public final void shareScorecardToWhatsapp(String text) {
        String matchType = getString(match.getFkTournamentId() > 0 ? R.string.tournament : R.string.individual);
        String link = "https://www.example/scorecard/" + match.getPkMatchId() + "/" + matchType + "/" + match.getTeamAName().replace(" ", "-") + "-vs-" + match.getTeamBName().replace(" ", "-");

        String format = AppUtils.isHundredBallMatch(match) ? match.getBalls() + " (Balls)" : match.getInning() == 2 ? "Test Match" : match.getOvers();

        String msg = getString(R.string.testing_whatsapp_msg, text, String.valueOf(match.getPkMatchId()), matchType, format, String.valueOf(match.getCurrentInning()), battingScore.getTotalRun() + "/" + battingScore.getTotalWicket() + " (" + battingScore.getOversPlayed() + "/" + match.getOvers() + ")", link);
        String number = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getString("key_pref_tournament_help_numner");
        number = AppUtils.isEmptyString(number) ? getString(R.string.scoring_help_number) : number;
        AppUtils.openWhatsApp(this, msg, number);
    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void openSettings(String errorMessage) {

    }

    @Override
    public void confirmEnd(String response) {

    }

    @Override
    public void startNextOver() {

    }

    /**
     * Posts the inning-end flag for one team. A failure only shows a toast. A success without the
     * flag continues to prepareFollowOnInning. A success with the flag leads to the match-end
     * steps, which may take two passes as described below.
     */
    public final void sendInningEndRequest(int matchId, int teamId, boolean isInningEnd) {
        final SetMatchStartInningRequest request = new SetMatchStartInningRequest(String.valueOf(matchId), String.valueOf(teamId), String.valueOf(match.getCurrentInning()), isInningEnd ? "1" : "0");
        Logger.log("request " + request.toString());

        final Dialog progressDialog = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue("set_end_inning", NorviRex.apiService.setEndInning(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse serviceResponse) {
                if (err != null) {
                    AppUtils.dismissDialog(progressDialog);
                    Logger.log("err " + err);
                    AppUtils.showToast(StartInningsActivity.this, err.getMessage(), 1, false);
                } else {
                    JsonObject jsonObject = (JsonObject) serviceResponse.getData();
                    Logger.log("jsonObject " + jsonObject.toString());
                    AppUtils.dismissDialog(progressDialog);

                    if (isInningEnd) {
                        // First pass: if the bowling row has no start time stored, it is stamped
                        // and saved and the request is sent again for the bowling team. On that
                        // second pass the time is found, so the else branch adds an "End of Day"
                        // commentary, sets matchEndState to 1 and syncs with the leave flag.
                        if (NorviRex.getInstance().localStore.getInningStartTime(bowlingScore).equalsIgnoreCase("")) {
                            bowlingScore.setInningStartTime(AppUtils.getCurrentDateTime());
                            bowlingScore.setInningEndTime(AppUtils.getCurrentDateTime());
                            NorviRex.getInstance().localStore.updateWicketRow(bowlingScore.getPkMatchDetId(), bowlingScore.getContentValues());
                            sendInningEndRequest(bowlingScore.getFkMatchId(), bowlingScore.getFkTeamId(), isInningEnd);
                        } else {
                            ScoringRuleData data = new ScoringRuleData();
                            data.battingTeamMatchDetail = NorviRex.getInstance().localStore.getMatchScoreByInning(match.getPkMatchId(), (match.getCurrentInning() - 1));

                            if (data.battingTeamMatchDetail != null) {
                                data.match = match;
                                data.batsmanA = NorviRex.getInstance().localStore.getBatterByType(data.battingTeamMatchDetail.getFkMatchId(), data.battingTeamMatchDetail.getFkTeamId(), data.battingTeamMatchDetail.getInning(), "SB");
                                data.batsmanB = NorviRex.getInstance().localStore.getBatterByType(data.battingTeamMatchDetail.getFkMatchId(), data.battingTeamMatchDetail.getFkTeamId(), data.battingTeamMatchDetail.getInning(), "NSB");
                                NorviRex.getInstance().localStore.insertMatchEventCommentary(data, "End of Day", 1);
                            }
                            matchEndState = 1;

                            startSyncService(true, matchEndState, false);
                        }
                    } else prepareFollowOnInning();
                }
            }
        });
    }

    /**
     * Posts a pause event to the server. On success it records commentary locally and syncs
     * without leaving, then offers choices. Lunch, stumps and "other" are leaving events, which
     * get a single leave button. Any other event gets minimise, resume and leave. On an error only
     * a toast is shown.
     */
    public final void pauseInning(String eventName, String eventDetail) {
        final MatchPauseRequest request = new MatchPauseRequest(String.valueOf(match.getPkMatchId()), eventName, eventDetail);
        Logger.log("request " + request.toString());

        final Dialog progressDialog = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue("set_pause_inning", NorviRex.apiService.setPauseInning(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse serviceResponse) {
                AppUtils.dismissDialog(progressDialog);

                if (err != null) {
                    Logger.log("err " + err);
                    AppUtils.showToast(StartInningsActivity.this, err.getMessage(), 1, false);
                } else {
                    boolean leave_scoring = false;
                    if (serviceResponse.getData() != null) {
                        JsonObject jsonObject = (JsonObject) serviceResponse.getData();
                        Logger.log("jsonObject " + jsonObject.toString());
                    }

                    if (eventName.equalsIgnoreCase(getString(R.string.opt_event_Lunch)) ||
                            eventName.equalsIgnoreCase(getString(R.string.opt_event_stumps)) ||
                            eventName.equalsIgnoreCase(getString(R.string.opt_event_other))) {

                        leave_scoring = true;
                    }

                    if (NorviRex.getInstance().localStore != null) {
                        String reason = eventName;
                        int isEndDay = 0;

                        // Stumps is recorded as "End of Day" with its end-of-day flag set to 1.
                        // "Other" uses the scorer's own detail text. Any other event uses its own
                        // name.
                        if (eventName.equalsIgnoreCase(getString(R.string.opt_event_stumps))) {
                            reason = "End of Day";
                            isEndDay = 1;
                        } else if (eventName.equalsIgnoreCase(getString(R.string.opt_event_other))) {
                            reason = eventDetail;
                        }

                        ScoringRuleData data = new ScoringRuleData();
                        data.battingTeamMatchDetail = NorviRex.getInstance().localStore.getMatchScoreByInning(match.getPkMatchId(), (match.getCurrentInning() - 1));

                        if (data.battingTeamMatchDetail != null) {
                            data.match = match;
                            data.batsmanA = NorviRex.getInstance().localStore.getBatterByType(data.battingTeamMatchDetail.getFkMatchId(), data.battingTeamMatchDetail.getFkTeamId(), data.battingTeamMatchDetail.getInning(), "SB");
                            data.batsmanB = NorviRex.getInstance().localStore.getBatterByType(data.battingTeamMatchDetail.getFkMatchId(), data.battingTeamMatchDetail.getFkTeamId(), data.battingTeamMatchDetail.getInning(), "NSB");
                            NorviRex.getInstance().localStore.insertMatchEventCommentary(data, reason, isEndDay);
                        }
                        startSyncService(false, matchEndState, false);
                    }

                    boolean finalLeave_scoring = leave_scoring;
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // btnNatural always syncs with the leave flag. btnPositive does the
                            // same for leaving events, but for the others it syncs without leaving
                            // and sends the app to the home screen so scoring can resume later.
                            switch (v.getId()) {
                                case R.id.btnNatural:
                                    startSyncService(true, 0, false);
                                    break;
                                case R.id.btnPositive:
                                    if (finalLeave_scoring) {
                                        startSyncService(true, 0, false);

                                    } else {
                                        startSyncService(false, 0, false);
                                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                                        startMain.addCategory(Intent.CATEGORY_HOME);
                                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(startMain);
                                    }
                                    break;
                            }
                        }
                    };

                    if (finalLeave_scoring) {
                        AppUtils.showCustomDialog(StartInningsActivity.this, getString(R.string.title_match_event), getString(R.string.inning_pause_leave), "*You can resume later", "LEAVE SCORING", "", "", false, onClickListener, true);
                    } else {
                        AppUtils.showCustomDialog(StartInningsActivity.this, getString(R.string.title_match_event), getString(R.string.inning_pause_minimise), "", "MINIMISE THE APP", "RESUME SCORING", "LEAVE SCORING", false, onClickListener, false);
                    }
                }
            }
        });

    }

    /**
     * The first step of the online forfeit chain. Its success sends the end-inning request with
     * the flag off, and that request's success runs prepareFollowOnInning.
     */
    public final void sendStartInningRequest() {
        final SetMatchStartInningRequest request = new SetMatchStartInningRequest(String.valueOf(match.getPkMatchId()), String.valueOf(battingScore.getFkTeamId()), String.valueOf(match.getCurrentInning()), "0");
        Logger.log("request " + request.toString());

        final Dialog progressDialog = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue("set_start_inning", NorviRex.apiService.setStartInning(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse serviceResponse) {
                if (err != null) {
                    AppUtils.dismissDialog(progressDialog);
                    Logger.log("err " + err);
                    AppUtils.showToast(StartInningsActivity.this, err.getMessage(), 1, false);
                } else {
                    JsonObject jsonObject = (JsonObject) serviceResponse.getData();
                    Logger.log("jsonObject " + jsonObject.toString());
                    AppUtils.dismissDialog(progressDialog);
                    sendInningEndRequest(match.getPkMatchId(), battingScore.getFkTeamId(), false);
                }
            }
        });
    }

    /**
     * The "shown" flag is saved before the null check, so the help is treated as shown even when
     * there is no view to point at. Choosing a language hides the overlay and builds it again, so
     * the text appears in the new language.
     */
    public final void showMatchSettingsHelp(final View btnForfeit) {
        SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).putBoolean("pref_key_innings_start_match_settings_help", true);
        if (btnForfeit == null) {
            return;
        }
        ShowcaseListener myGuideListener = new ShowcaseListener() {
            @Override
            public void onShowcaseClick(int id, View view) {
                if (id == R.id.tvShowCaseLanguage) {
                    AppUtils.showLanguageSelection(StartInningsActivity.this);
                    dismissShowcase();
                    showMatchSettingsHelp(btnForfeit);
                } else if (id == btnForfeit.getId()) {
                    dismissShowcase();
                }
            }
        };

        if (showcase != null) {
            showcase.hide();
        }
        showcase = new ShowcaseViewBuilder(this, btnForfeit);
        showcase.setShowcaseShape(1)
                .setTitle(AppUtils.getLocalizedString(this, R.string.mnu_match_settings))
                .setDescription(AppUtils.getLocalizedString(this, R.string.match_settings_help_detail))
                .setLanguage(AppUtils.getLocalizedString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, myGuideListener)
                .setHideOnTargetClick(btnForfeit.getId(), myGuideListener)
                .setShowcaseMargin(AppUtils.dpToPx(this, -4));
        showcase.show();
    }

    /**
     * Saves the batting row, then stores wonBy as the match result, reason as winBy, and the
     * winning team id found by matching the detail id, or 0. Online, it syncs with the inning-end
     * flag. When that sync succeeds with matchEndState at 0, the receiver calls revertInning. That
     * sets matchEndState to 1 and syncs again, and the next success opens the final scoreboard.
     */
    @Override
    public void endMatch(String wonBy, String reason, long winTeamDetailId) {
        if (battingScore == null) {
            return;
        }

        NorviRex.getInstance().localStore.updateWicketRow(battingScore.getPkMatchDetId(), battingScore.getContentValues());

        match.setMatchResult(wonBy);
        match.setWinBy(reason);

        //set win_team_id in match table
        this.winTeamDetailId = winTeamDetailId;
        if (winTeamDetailId == battingScore.getPkMatchDetId()) {
            match.setFkWonTeamID(battingScore.getFkTeamId());
        } else if (this.winTeamDetailId == bowlingScore.getPkMatchDetId()) {
            match.setFkWonTeamID(bowlingScore.getFkTeamId());
        } else {
            match.setFkWonTeamID(0);
        }

        NorviRex.getInstance().localStore.updatePlayerRow(match.getPkMatchId(), match.getContentValue());

        if (AppUtils.isNetworkAvailable(this)) {
            resultPending = true;
            resultMessage = wonBy;
            isSyncingResult = false;
            startSyncService(false, matchEndState, true);
        } else {
            // Offline, "Try Again" calls endMatch again with the stored winner, and "minimise"
            // sends the app to the home screen.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btnNegative:
                            endMatch(wonBy, reason, StartInningsActivity.this.winTeamDetailId);
                            break;
                        case R.id.btnPositive:
                            Intent startMain = new Intent(Intent.ACTION_MAIN);
                            startMain.addCategory(Intent.CATEGORY_HOME);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(startMain);
                            break;
                    }
                }
            };
            AppUtils.showCustomDialog(this, getString(R.string.sync_fail_no_internet), getString(R.string.sync_fail_msg_no_internet), "", "OK, minimise", "Try Again Now", "", true, onClickListener, true);

        }
    }

    /**
     * Same flow as showMatchSettingsHelp, but anchored to the settings menu and using its own
     * preference flag and text.
     */
    public final void showSettingsHelp(final View btnForfeit) {
        SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).putBoolean("pref_key_innings_changes_settings_help", true);
        if (btnForfeit == null) {
            return;
        }
        ShowcaseListener myGuideListener = new ShowcaseListener() {
            @Override
            public void onShowcaseClick(int id, View view) {
                if (id == R.id.tvShowCaseLanguage) {
                    AppUtils.showLanguageSelection(StartInningsActivity.this);
                    dismissShowcase();
                    showSettingsHelp(btnForfeit);
                } else if (id == btnForfeit.getId()) {
                    dismissShowcase();
                }
            }
        };

        if (showcase != null) {
            showcase.hide();
        }
        showcase = new ShowcaseViewBuilder(this, btnForfeit);
        showcase.setShowcaseShape(1)
                .setTitle(AppUtils.getLocalizedString(this, R.string.settings_title))
                .setDescription(AppUtils.getLocalizedString(this, R.string.settings_help_detail))
                .setLanguage(AppUtils.getLocalizedString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, myGuideListener)
                .setHideOnTargetClick(btnForfeit.getId(), myGuideListener)
                .setShowcaseMargin(AppUtils.dpToPx(this, -4));
        showcase.show();
    }

    /**
     * The side that bowled becomes the batting side (inningsTeamA). The current innings goes up by
     * one and is saved, and a sync runs without leaving. The screen then relaunches itself as an
     * innings change and finishes with no transition. The new intent carries no video or sync
     * extras, so the relaunched screen uses their defaults.
     */
    public final void resetForNextInning() {
        inningsTeamA = tempTeam;
        inningsTeamB = originalTeamA;
        tempScoreA = null;
        tempScoreB = null;
        tempTeam = null;
        originalTeamA = null;

        match.setCurrentInning((match.getCurrentInning() + 1));
        NorviRex.getInstance().localStore.updatePlayerRow(match.getPkMatchId(), match.getContentValueInning());

        startSyncService(false, 0, false);

        Intent intent = new Intent(StartInningsActivity.this, StartInningsActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("bat_match_detail", battingScore);
        intent.putExtra("bowl_match_detail", bowlingScore);
        intent.putExtra("team_A", inningsTeamA);
        intent.putExtra("team_B", inningsTeamB);
        intent.putExtra("FromStartMatch", true);
        intent.putExtra("extra_change_inning", true);
        intent.putExtra("extra_change_inning_from_scoring", changeInningFromScoring);
        startActivity(intent);

        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Runs only in the second or third innings and always starts a non-follow-on innings. The team
     * that bowled bats next, and the current batting row becomes the bowling row.
     */
    public final void prepareFollowOnInning() {

        if (match.getCurrentInning() == 2 || match.getCurrentInning() == 3) {
            tempScoreA = bowlingScore;
            tempTeam = inningsTeamB;

            tempScoreB = battingScore;
            originalTeamA = inningsTeamA;
            // the next innings leads by what this innings trails by, and trails by what it leads by
            startNewInning(battingScore.getTrailBy(), battingScore.getLeadBy(), false);
        }
    }

    /**
     * Does nothing when the match or either innings row is missing. In that case no broadcast can
     * follow, so SyncStatusReceiver never runs for this call. The receiver reads extras named
     * leave_scoring and is_inning_end from the broadcast it receives.
     */
    public final void startSyncService(boolean leaveScoring, int isMatchEnd, boolean isInningEnd) {
        Bundle intentBundle = new Bundle();

        if (match != null && battingScore != null && bowlingScore != null) {
            intentBundle.putInt("match_id", match.getPkMatchId());
            intentBundle.putInt("current_inning", match.getCurrentInning());
            intentBundle.putInt("teamId_A", battingScore.getFkTeamId());
            intentBundle.putInt("teamId_B", bowlingScore.getFkTeamId());
            intentBundle.putInt("is_match_end", isMatchEnd);
            intentBundle.putBoolean("leave_scoring", leaveScoring);
            intentBundle.putBoolean("is_inning_end", isInningEnd);
            intentBundle.putInt("is_edit_score", editScoreFlag);
            intentBundle.putString("filter_data_list", filterDataList);
            intentBundle.putString("access_token", NorviRex.getInstance().getAccessToken2());
            Intent intent = new Intent(this, SyncJobIntentService.class);
            intent.putExtra("bundle", intentBundle);
            SyncJobIntentService.enqueueWork(this, intent);
        }
    }

    @Override
    public void startNextInning(boolean isInningsEnded) {

    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The picked striker gets status "SB" at position 1, and pair 1 in pair cricket. The
            // info is only held on the player object until Start Innings inserts it. A batting row
            // must already be set.
            case 1:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        striker = extras.getParcelable("Selected Player");

                        PlayerBattingInfo playerBattingInfo = new PlayerBattingInfo();
                        playerBattingInfo.setStatus("SB");
                        playerBattingInfo.setOutOther("");
                        playerBattingInfo.setFkTeamId(battingScore.getFkTeamId());
                        playerBattingInfo.setFkMatchId(match.getPkMatchId());
                        playerBattingInfo.setFkPlayerId(striker.getPkPlayerId());
                        playerBattingInfo.setInning(battingScore.getInning());
                        playerBattingInfo.setPosition(1);
                        if (AppUtils.isPairCricket(match)) {
                            playerBattingInfo.setPair(1);
                        }
                        striker.setBattingInfo(playerBattingInfo);
                        AppUtils.loadImage(this, striker.getPhoto(), batsmanOneImage, true, false, -1, false, null, "m", "user_profile/");
                        batsmanOneName.setText(striker.getName());
                    }
                }
                break;
            // Same as the striker case, but with status "NSB" at position 2.
            case 2:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        nonStriker = extras.getParcelable("Selected Player");

                        PlayerBattingInfo playerBattingInfo = new PlayerBattingInfo();
                        playerBattingInfo.setStatus("NSB");
                        playerBattingInfo.setOutOther("");
                        playerBattingInfo.setFkTeamId(battingScore.getFkTeamId());
                        playerBattingInfo.setFkMatchId(match.getPkMatchId());
                        playerBattingInfo.setFkPlayerId(nonStriker.getPkPlayerId());
                        playerBattingInfo.setInning(battingScore.getInning());
                        playerBattingInfo.setPosition(2);
                        if (AppUtils.isPairCricket(match)) {
                            playerBattingInfo.setPair(1);
                        }
                        nonStriker.setBattingInfo(playerBattingInfo);
                        AppUtils.loadImage(this, nonStriker.getPhoto(), batsmanTwoImage, true, false, -1, false, null, "m", "user_profile/");
                        batsmanTwoName.setText(nonStriker.getName());
                    }
                }
                break;
            // A new bowling info starts with 0 overs and 0 runs. It takes its innings number from
            // the batting row, or from the match's current innings when there is no batting row.
            case 3:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        bowler = extras.getParcelable("Selected Player");

                        PlayerBowlingInfo playerBowlingInfo = new PlayerBowlingInfo();
                        playerBowlingInfo.setFkTeamId(bowlingScore.getFkTeamId());
                        playerBowlingInfo.setFkMatchId(match.getPkMatchId());
                        playerBowlingInfo.setFkPlayerId(bowler.getPkPlayerId());
                        playerBowlingInfo.setOvers("0");
                        playerBowlingInfo.setRun(0);
                        playerBowlingInfo.setCreatedDate(AppUtils.getCurrentDateTime());
                        playerBowlingInfo.setModifiedDate(AppUtils.getCurrentDateTime());
                        playerBowlingInfo.setInning(battingScore != null ? battingScore.getInning() : match.getCurrentInning());
                        bowler.setBowlingInfo(playerBowlingInfo);
                        AppUtils.loadImage(this, bowler.getPhoto(), bowlerImage, true, false, -1, false, null, "m", "user_profile/");
                        bowlerName.setText(bowler.getName());
                    }
                }
                break;

            // An edit that returns OK sets the edit flag and the filter string, then syncs right
            // away so the server gets the changes.
            case 6:
                if (resultCode == RESULT_OK) {
                    editScoreFlag = 1;
                    filterDataList = data.getExtras().getString("filter_data_list");
                    startSyncService(false, 0, false);
                }
                break;
            // Penalty or bonus runs are recorded and added to the named team's total. In
            // two-innings matches, runs given to the bowling side also change the batting row's
            // lead or trail. For example, a lead of 10 with 15 runs gives -5, so it becomes trail
            // 5 and lead 0. A trail of 20 becomes 20 + runs, and with neither a lead nor a trail
            // the runs become the trail.
            case 21:
                if (resultCode == RESULT_OK) {
                    int run = data.getExtras().getInt("run");
                    int teamId = data.getExtras().getInt("teamId");
                    String endMatchReason = data.getExtras().getString("extra_end_reason");
                    String teamName = AppUtils.getTeamName(match, battingScore.getFkTeamId() == teamId ? battingScore : bowlingScore);

                    NorviRex.getInstance().localStore.insertScoreRecord(match, battingScore, null, run, teamId, teamName, endMatchReason);

                    if (battingScore.getFkTeamId() == teamId) {
                        battingScore.updateTotalRun(run, match.getInning());
                        NorviRex.getInstance().localStore.updateWicketRow(battingScore.getPkMatchDetId(), battingScore.getContentValueScoreUpdate());
                    } else if (bowlingScore.getFkTeamId() == teamId) {
                        bowlingScore.updateTotalRun(run, match.getInning());

                        if (match.getInning() == 2) {
                            if (battingScore.getLeadBy() > 0) {
                                int leadBy = battingScore.getLeadBy() - run;

                                if (leadBy >= 0) {
                                    battingScore.setLeadBy(leadBy);
                                } else {
                                    battingScore.setTrailBy(Math.abs(leadBy));
                                    battingScore.setLeadBy(0);
                                }
                            } else if (battingScore.getTrailBy() == 0 && battingScore.getLeadBy() == 0) {
                                battingScore.setTrailBy(run);
                            } else if (battingScore.getTrailBy() > 0) {
                                battingScore.setTrailBy(battingScore.getTrailBy() + run);
                            }
                            NorviRex.getInstance().localStore.updateWicketRow(battingScore.getPkMatchDetId(), battingScore.getContentValueScoreUpdate());
                        }
                        NorviRex.getInstance().localStore.updateWicketRow(bowlingScore.getPkMatchDetId(), bowlingScore.getContentValueScoreUpdate());
                    }
                    startSyncService(false, 0, false);
                }
                break;

            // Any other request code belongs to the camera and media flow, which is handled only
            // once the uploader exists.
            default:
                if (mediaHelper != null) {
                    mediaHelper.onActivityResult(requestCode, resultCode, data);
                }
        }
    }

    /**
     * Opened from scoring: back asks whether to resume the previous innings. During an innings
     * change with both rows present, it syncs with the leave flag and lets the receiver decide.
     * Otherwise it asks to confirm leaving.
     */
    @Override
    public void onBackPressed() {
        if (changeInningFromScoring) {
            showResumeInningDialog();
        } else if (changeInning) {
            if (battingScore != null && bowlingScore != null) {
                startSyncService(true, 0, false);
            } else {
                confirmLeaveStartMatch();
            }
        } else
            confirmLeaveStartMatch();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.viewBatsman1:
                btnSelectStriker(v);
                break;

            case R.id.viewBatsman2:
                btnSelectNonStriker(v);
                break;

            case R.id.viewFielder1:
                btnSelectBowler(v);
                break;

            // Tapping the scorer card opens the same change-scorer dialog as the menu entry, but
            // with a different source string.
            case R.id.viewScorer:
                showScorerChangeDialog(getString(R.string.change_scorer), getString(R.string.inning_chage_scorer_name));
                break;

            case R.id.fabCamera:
                if (mediaHelper != null) {
                    mediaHelper.openCamera();
                }
                break;
        }
    }

    /**
     * Four data paths. A restored bundle brings back everything that was saved. An innings change
     * from the match flow takes rows and teams that are already ordered and registers the
     * receiver. A first-innings start orders the rows itself unless it is resuming. A launch from
     * outside the match flow takes the rows as given, without a receiver or a settings fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity();
        setContentView(R.layout.activity_start_innings);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initPlayerViews();
        setTitle(getString(R.string.title_start_innings_activity));

        if (savedInstanceState != null) {
            //Resetting the boolean flag back to true
            Logger.log("RECALL");
            stateRestored = true;

            fromStartMatch = savedInstanceState.getBoolean("FromStartMatch", false);
            changeInning = savedInstanceState.getBoolean("extra_change_inning", false);
            changeInningFromScoring = savedInstanceState.getBoolean("extra_change_inning_from_scoring", false);

            battingScore = savedInstanceState.getParcelable("bat_match_detail");
            bowlingScore = savedInstanceState.getParcelable("bowl_match_detail");
            firstScore = savedInstanceState.getParcelable("matchScoreA");
            secondScore = savedInstanceState.getParcelable("matchScoreB");
            match = savedInstanceState.getParcelable("match");
            inningsTeamA = savedInstanceState.getParcelable("team_A");
            inningsTeamB = savedInstanceState.getParcelable("team_B");

            savedTeamOne = savedInstanceState.getParcelable("teamA");
            originalTeamB = savedInstanceState.getParcelable("teamB");

            striker = savedInstanceState.getParcelable("striker");
            nonStriker = savedInstanceState.getParcelable("nonStriker");
            bowler = savedInstanceState.getParcelable("bowler");
            matchSyncBall = savedInstanceState.getInt("match_sync_ball", 1);
            autoBallVideoTime = savedInstanceState.getInt("extra_auto_ball_video_time", 10000);
            fiveSevenBall = savedInstanceState.getInt("extra_five_seven_ball", 0);
            isLiveMatchEditScore = savedInstanceState.getInt("is_live_match_edit_score", 0);
            isVideoAnalyst = savedInstanceState.getInt("extra_is_video_analyst", 0);
            isBallVideoEnabled = savedInstanceState.getInt("extra_is_ball_video_enable", 0);
            isLiveStreaming = savedInstanceState.getInt("extra_is_live_streaming", 0);
            resumeScore = savedInstanceState.getBoolean("resume_score", false);

            // Only innings changes listen for sync results. Other restored screens fetch the match
            // settings again instead.
            if (changeInning) {
                syncReceiver = new SyncStatusReceiver();
                registerReceiver(syncReceiver, new IntentFilter("intent_sync_event_broadcast"));
            } else {
                fetchMatchSettings();
            }

            invalidateOptionsMenu();

            if (striker != null) {
                AppUtils.loadImage(this, striker.getPhoto(), batsmanOneImage, true, false, -1, false, null, "m", "user_profile/");
                batsmanOneName.setText(striker.getName());
            }

            if (nonStriker != null) {
                AppUtils.loadImage(this, nonStriker.getPhoto(), batsmanTwoImage, true, false, -1, false, null, "m", "user_profile/");
                batsmanTwoName.setText(nonStriker.getName());
            }

            if (bowler != null) {
                AppUtils.loadImage(this, bowler.getPhoto(), bowlerImage, true, false, -1, false, null, "m", "user_profile/");
                bowlerName.setText(bowler.getName());
            }
        } else {
            stateRestored = false;
            fromStartMatch = getIntent().getExtras().getBoolean("FromStartMatch", false);
            changeInning = getIntent().getExtras().getBoolean("extra_change_inning", false);
            changeInningFromScoring = getIntent().getExtras().getBoolean("extra_change_inning_from_scoring", false);

            if (fromStartMatch) {

                if (changeInning) {
                    battingScore = getIntent().getParcelableExtra("bat_match_detail");
                    bowlingScore = getIntent().getParcelableExtra("bowl_match_detail");
                    match = getIntent().getParcelableExtra("match");
                    inningsTeamA = getIntent().getParcelableExtra("team_A");
                    inningsTeamB = getIntent().getParcelableExtra("team_B");

                    savedTeamOne = inningsTeamA;
                    originalTeamB = inningsTeamB;
                    syncReceiver = new SyncStatusReceiver();
                    matchSyncBall = getIntent().getIntExtra("match_sync_ball", 1);
                    autoBallVideoTime = getIntent().getIntExtra("extra_auto_ball_video_time", 10000);
                    fiveSevenBall = getIntent().getIntExtra("extra_five_seven_ball", 0);
                    isLiveMatchEditScore = getIntent().getIntExtra("is_live_match_edit_score", 0);
                    isVideoAnalyst = getIntent().getIntExtra("extra_is_video_analyst", 0);
                    isBallVideoEnabled = getIntent().getIntExtra("extra_is_ball_video_enable", 0);
                    isLiveStreaming = getIntent().getIntExtra("extra_is_live_streaming", 0);
                    superOverInnings = getIntent().getIntExtra("extra_super_over_innings", 0);
                    superOverNumber = getIntent().getIntExtra("extra_super_over_number", 0);
                    registerReceiver(syncReceiver, new IntentFilter("intent_sync_event_broadcast"));
                } else {
                    savedTeamOne = getIntent().getParcelableExtra("team_A");
                    originalTeamB = getIntent().getParcelableExtra("team_B");
                    match = getIntent().getParcelableExtra("match");

                    firstScore = getIntent().getParcelableExtra("bat_match_detail");
                    secondScore = getIntent().getParcelableExtra("bowl_match_detail");
                    matchSyncBall = getIntent().getIntExtra("match_sync_ball", 1);
                    autoBallVideoTime = getIntent().getIntExtra("extra_auto_ball_video_time", 10000);
                    fiveSevenBall = getIntent().getIntExtra("extra_five_seven_ball", 0);
                    isLiveMatchEditScore = getIntent().getIntExtra("is_live_match_edit_score", 0);
                    isVideoAnalyst = getIntent().getIntExtra("extra_is_video_analyst", 0);
                    isBallVideoEnabled = getIntent().getIntExtra("extra_is_ball_video_enable", 0);
                    isLiveStreaming = getIntent().getIntExtra("extra_is_live_streaming", 0);
                    resumeScore = getIntent().getExtras().getBoolean("resume_score", false);

                    // A resumed match keeps the given order. A new match resets to innings 1 and
                    // type 1, picks the bat-first row as the batting row, and sets inningsTeamA to
                    // whichever team owns that row.
                    if (resumeScore) {
                        inningsTeamA = savedTeamOne;
                        inningsTeamB = originalTeamB;
                        battingScore = firstScore;
                        bowlingScore = secondScore;
                    } else {
                        match.setCurrentInning(1);

                        match.setType(1);

                        if (match.getFkBatFirstTeamID() == firstScore.getFkTeamId()) {
                            battingScore = firstScore;
                            bowlingScore = secondScore;

                            if (battingScore.getFkTeamId() == savedTeamOne.getPk_teamID()) {
                                inningsTeamA = savedTeamOne;
                                inningsTeamB = originalTeamB;
                            } else {
                                inningsTeamA = originalTeamB;
                                inningsTeamB = savedTeamOne;
                            }
                        } else {
                            battingScore = secondScore;
                            bowlingScore = firstScore;

                            if (battingScore.getFkTeamId() == savedTeamOne.getPk_teamID()) {
                                inningsTeamA = savedTeamOne;
                                inningsTeamB = originalTeamB;
                            } else {
                                inningsTeamA = originalTeamB;
                                inningsTeamB = savedTeamOne;
                            }
                        }
                    }
                    fetchMatchSettings();
                }
            } else {
                battingScore = getIntent().getParcelableExtra("bat_match_detail");
                bowlingScore = getIntent().getParcelableExtra("bowl_match_detail");
                match = getIntent().getParcelableExtra("match");
                inningsTeamA = getIntent().getParcelableExtra("team_A");
                inningsTeamB = getIntent().getParcelableExtra("team_B");

                savedTeamOne = inningsTeamA;
                originalTeamB = inningsTeamB;
            }
        }
        setupScoringViews();

        // A one-innings match in its second innings shows a target: the revised target, or the
        // bowling total + 1 when there is no revised target. For example, 180 gives "Target: 181".
        // Super overs show the super-over title instead.
        if (match.getInning() == 1 && changeInning && bowlingScore != null) {
            if (match.getIsSuperOver() == 1) {
                setTitle(getString((AppUtils.isHundredBallMatch(match)) ? R.string.super_five : R.string.super_over));
            } else {
                setTitle(getString(R.string.title_start_innings_activity) + " (Target: " + (bowlingScore.getRevisedTarget() == 0 ? (bowlingScore.getTotalRun() + 1) : bowlingScore.getRevisedTarget()) + ")");
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The settings submenu is hidden unless an innings is changing. Super overs hide every item in
     * it. Otherwise: penalty and bonus appear only in the second innings; resume appears only in
     * one-innings matches opened from scoring; power play is hidden for hundred-ball matches; pair
     * cricket also hides edit, power play and events. The scorer card is filled with the current
     * user here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scorecard, menu);
        menu.findItem(R.id.action_help).setVisible(true);

        MenuItem settingMenu = menu.findItem(R.id.action_settings);
        settingMenu.setVisible(true);
        Menu settingsMenu = settingMenu.getSubMenu();

        MenuItem editLiveSettings = settingsMenu.findItem(R.id.navEvent);
        MenuItem editScorecard = settingsMenu.findItem(R.id.navEndMatch);
        MenuItem action_edit_scorecard = settingsMenu.findItem(R.id.action_edit_scorecard);

        MenuItem action_resume_inning = settingsMenu.findItem(R.id.action_resume_inning);
        MenuItem action_change_scorer = settingsMenu.findItem(R.id.action_change_scorer);

        MenuItem action_give_penalty = settingsMenu.findItem(R.id.action_give_penalty);
        MenuItem action_add_bonus = settingsMenu.findItem(R.id.action_add_bonus);
        MenuItem action_new_team = settingsMenu.findItem(R.id.navPowerPlay);

        if (changeInning) {

            if (match.getIsSuperOver() == 1) {
                action_change_scorer.setVisible(false);
                action_edit_scorecard.setVisible(false);
                editLiveSettings.setVisible(false);
                editScorecard.setVisible(false);
                action_give_penalty.setVisible(false);
                action_add_bonus.setVisible(false);
                action_resume_inning.setVisible(false);
                action_new_team.setVisible(false);
            } else {
                action_change_scorer.setVisible(true);
                action_edit_scorecard.setVisible(!AppUtils.isHundredBallMatch(match) && isLiveMatchEditScore == 1);
                editLiveSettings.setVisible(true);
                editScorecard.setVisible(true);
                action_give_penalty.setVisible(match.getCurrentInning() == 2);
                action_add_bonus.setVisible(match.getCurrentInning() == 2);
                if (match.getInning() == 2) {
                    action_resume_inning.setVisible(false);
                } else {
                    action_resume_inning.setVisible(changeInningFromScoring);
                    action_new_team.setVisible(!AppUtils.isHundredBallMatch(match));
                }

                // Posted so the help runs after the menu is built, when findViewById can look up
                // the settings item's view. Help is shown only for a one-innings innings change
                // opened from scoring.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        final View forfeit = findViewById(R.id.action_settings);
                        if ((changeInningFromScoring) && (match != null && match.getInning() == 1)) {
                            displayHelpForSetings(forfeit);
                        }
                    }
                });
                if (AppUtils.isPairCricket(match)) {
                    action_edit_scorecard.setVisible(false);
                    action_new_team.setVisible(false);
                    editLiveSettings.setVisible(false);
                }
            }
            tvInfo.setVisibility(View.VISIBLE);
            layScorer.setVisibility(View.VISIBLE);
            scorerName.setVisibility(View.VISIBLE);
            User user = NorviRex.getInstance().getCurrentUser();
            scorerName.setText(user.getName());
            AppUtils.loadImage(this, user.getProfilePhoto(), scorerImage, true, false, -1, false, null, "m", "user_profile/");
        } else {
            settingMenu.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * syncReceiver is non-null only after it has been registered, so this unregister matches the
     * earlier registration.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (syncReceiver != null) {
            unregisterReceiver(syncReceiver);
        }
    }

    /**
     * Home mirrors back, except that an innings change syncs without checking the rows.
     * startSyncService then does nothing if a row is missing. Penalty and bonus share request code
     * 21 and differ only by extra_is_bonus.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            if (changeInningFromScoring) {
                showResumeInningDialog();
            } else if (changeInning) {
                startSyncService(true, 0, false);
            } else
                confirmLeaveStartMatch();
        } else if (id == R.id.action_help) {
            AppUtils.openUrl(this, ApiConstants.SCORING_HELP);
        } else if (id == R.id.action_scorecard) {
            openScoreBoard();
        } else if (id == R.id.navEvent) {
            FragmentManager fm = getSupportFragmentManager();
            MatchEventBottomSheet alertDialog = MatchEventBottomSheet.Factory.newInstance(match, false);
            alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle bundle = new Bundle();
            bundle.putParcelable("match", match);
            bundle.putBoolean("leave_scoring", false);
            alertDialog.setArguments(bundle);
            alertDialog.show(fm, "fragment_alert");
        } else if (id == R.id.navEndMatch) {
            showEndMatchResultDialog();
        } else if (id == R.id.action_give_penalty) {
            Intent intent = new Intent(this, PenaltyRunActivityKt.class);
            intent.putExtra("bat_match_detail", battingScore);
            intent.putExtra("bowl_match_detail", bowlingScore);
            intent.putExtra("match", match);
            intent.putExtra("extra_is_bonus", false);
            startActivityForResult(intent, 21);
        } else if (id == R.id.action_add_bonus) {
            Intent intent = new Intent(this, PenaltyRunActivityKt.class);
            intent.putExtra("bat_match_detail", battingScore);
            intent.putExtra("bowl_match_detail", bowlingScore);
            intent.putExtra("match", match);
            intent.putExtra("extra_is_bonus", true);
            startActivityForResult(intent, 21);
        } else if (id == R.id.action_edit_scorecard) {
            if (AppUtils.isNetworkAvailable(this)) {
                Intent intent = new Intent(this, ScoreboardEditActivityKt.class);
                intent.putExtra("match_id", match.getPkMatchId());
                intent.putExtra("match_inning", match.getInning());
                intent.putExtra("extra_is_live", true);
                intent.putExtra("extra_match_result", getString(R.string.inning_break));
                intent.putExtra("team_A", match.getTeamAName());
                intent.putExtra("team_B", match.getTeamBName());
                intent.putExtra("teamId_A", match.getFkATeamID());
                intent.putExtra("teamId_B", match.getFkBTeamID());
                intent.putExtra("current_inning", match.getCurrentInning());
                intent.putExtra("extra_is_super_over", 0);
                startActivityForResult(intent, 6);
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }

        } else if (id == R.id.action_resume_inning) {
            showResumeInningDialog();
        } else if (id == R.id.action_change_scorer) {
            showScorerChangeDialog(getString(R.string.change_scorer), getString(R.string.inning_chage_top_menu));
        } else if (id == R.id.navPowerPlay) {
            if (AppUtils.isNetworkAvailable(this)) {
                Intent intent = new Intent(this, PowerPlaySelectionActivity.class);
                intent.putExtra("match_id", match.getPkMatchId());
                intent.putExtra("teamId", battingScore.getFkTeamId());
                intent.putExtra("current_inning", battingScore.getInning());
                intent.putExtra("match_overs", Integer.parseInt(match.getOvers()));
                startActivity(intent);
                AppUtils.applyActivityTransition(this, true);
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }

        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * The media helper gets the permission result first, then the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (mediaHelper != null) {
            mediaHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Runs after onCreate. The restore block runs only if stateRestored is still false. onCreate
     * sets it true whenever it restored from the same bundle, which keeps the receiver from being
     * registered twice.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.log("STATE RESTORE");

        if (mediaHelper != null) {
            mediaHelper.onRestoreInstanceState(savedInstanceState);
        }

        if (!stateRestored) {
            // Restoring from a destroyed fragment/activity
            stateRestored = true;

            fromStartMatch = savedInstanceState.getBoolean("FromStartMatch", false);
            changeInning = savedInstanceState.getBoolean("extra_change_inning", false);
            changeInningFromScoring = savedInstanceState.getBoolean("extra_change_inning_from_scoring", false);

            battingScore = savedInstanceState.getParcelable("bat_match_detail");
            bowlingScore = savedInstanceState.getParcelable("bowl_match_detail");
            firstScore = savedInstanceState.getParcelable("matchScoreA");
            secondScore = savedInstanceState.getParcelable("matchScoreB");
            match = savedInstanceState.getParcelable("match");
            inningsTeamA = savedInstanceState.getParcelable("team_A");
            inningsTeamB = savedInstanceState.getParcelable("team_B");

            savedTeamOne = savedInstanceState.getParcelable("teamA");
            originalTeamB = savedInstanceState.getParcelable("teamB");
            matchSyncBall = savedInstanceState.getInt("match_sync_ball", 1);
            autoBallVideoTime = savedInstanceState.getInt("extra_auto_ball_video_time", 10000);
            fiveSevenBall = savedInstanceState.getInt("extra_five_seven_ball", 0);
            isLiveMatchEditScore = savedInstanceState.getInt("is_live_match_edit_score", 0);
            isVideoAnalyst = savedInstanceState.getInt("extra_is_video_analyst", 0);
            isBallVideoEnabled = savedInstanceState.getInt("extra_is_ball_video_enable", 0);
            isLiveStreaming = savedInstanceState.getInt("extra_is_live_streaming", 0);
            resumeScore = savedInstanceState.getBoolean("resume_score", false);

            striker = savedInstanceState.getParcelable("striker");
            nonStriker = savedInstanceState.getParcelable("nonStriker");
            bowler = savedInstanceState.getParcelable("bowler");
            if (changeInning) {

                syncReceiver = new SyncStatusReceiver();
                registerReceiver(syncReceiver, new IntentFilter("intent_sync_event_broadcast"));
            }

            invalidateOptionsMenu();

            setupScoringViews();

            if (striker != null) {
                AppUtils.loadImage(this, striker.getPhoto(), batsmanOneImage, true, false, -1, false, null, "m", "user_profile/");
                batsmanOneName.setText(striker.getName());
            }

            if (nonStriker != null) {
                AppUtils.loadImage(this, nonStriker.getPhoto(), batsmanTwoImage, true, false, -1, false, null, "m", "user_profile/");
                batsmanTwoName.setText(nonStriker.getName());
            }

            if (bowler != null) {
                AppUtils.loadImage(this, bowler.getPhoto(), bowlerImage, true, false, -1, false, null, "m", "user_profile/");
                bowlerName.setText(bowler.getName());
            }
        }
    }

    /**
     * Only these fields survive recreation, and their keys must match the ones read in onCreate
     * and onRestoreInstanceState. Among the fields left out are matchEndState, winTeamDetailId,
     * editScoreFlag, the super-over numbers and the pending flags; those return to their initial
     * values.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mediaHelper != null) {
            mediaHelper.onSaveInstanceState(outState);
        }
        stateRestored = false;

        outState.putBoolean("extra_change_inning", changeInning);
        outState.putBoolean("extra_change_inning_from_scoring", changeInningFromScoring);
        outState.putBoolean("FromStartMatch", fromStartMatch);
        outState.putParcelable("bat_match_detail", battingScore);
        outState.putParcelable("bowl_match_detail", bowlingScore);
        outState.putParcelable("matchScoreA", firstScore);
        outState.putParcelable("matchScoreB", secondScore);
        outState.putParcelable("match", match);
        outState.putParcelable("team_A", inningsTeamA);
        outState.putParcelable("team_B", inningsTeamB);


        outState.putParcelable("teamA", savedTeamOne);
        outState.putParcelable("teamB", originalTeamB);

        outState.putInt("match_sync_ball", matchSyncBall);
        outState.putInt("extra_auto_ball_video_time", autoBallVideoTime);
        outState.putInt("extra_five_seven_ball", fiveSevenBall);
        outState.putInt("is_live_match_edit_score", isLiveMatchEditScore);
        outState.putInt("extra_is_video_analyst", isVideoAnalyst);
        outState.putInt("extra_is_ball_video_enable", isBallVideoEnabled);
        outState.putInt("extra_is_live_streaming", isLiveStreaming);
        outState.putBoolean("resume_score", resumeScore);

        outState.putParcelable("striker", striker);
        outState.putParcelable("nonStriker", nonStriker);
        outState.putParcelable("bowler", bowler);
        Logger.log("STATE SAVE");
    }

    /**
     * Any request tagged "upload_media" is cancelled whenever the screen stops, so an upload does
     * not continue once the screen is in the background.
     */
    @Override
    public void onStop() {
        ApiClient.cancel("upload_media");
        super.onStop();
    }

    /**
     * Needs a match and a new scorer or official, and sends the id of each one that is set. On
     * success it shows the server's message and finishes with RESULT_OK and isFinishActivity set
     * to true. On an error it only shows a toast, and the screen stays open.
     */
    public final void transferScoringRights() {
        if (match != null && (newScorer != null || newOfficial != null)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("match_id", match.getPkMatchId());

            if (newScorer != null) {
                jsonObject.addProperty("to_player_id", newScorer.getPkPlayerId());
            }
            if (newOfficial != null) {
                jsonObject.addProperty("to_match_official_id", newOfficial.getMatchOfficialId());
            }

            Logger.log("request " + jsonObject.toString());

            final Dialog progressDialog = AppUtils.showProgressDialog(this, true);

            ApiClient.enqueue("generateScoringToken", NorviRex.apiService.generateScoringToken(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), jsonObject), new ApiCallback() {
                @Override
                public void onApiResponse(ErrorResponse err, BaseResponse serviceResponse) {

                    if (err != null) {
                        AppUtils.dismissDialog(progressDialog);
                        Logger.log("generateScoringToken err " + err);
                        AppUtils.showToast(StartInningsActivity.this, err.getMessage(), 1, false);
                    } else {

                        AppUtils.dismissDialog(progressDialog);
                        JsonObject jsonObject = (JsonObject) serviceResponse.getData();
                        Logger.log("generateScoringToken jsonObject " + jsonObject.toString());
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());

                            AppUtils.showToast(StartInningsActivity.this, jsonObject1.optString("message"), 2, false);

                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("isFinishActivity", true);
                            Logger.log("Activity State Set result OK  ");
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Applies the slab font to the whole title and passes the plain text to
     * AppUtils.setActionBarTitle. Without an action bar, the platform title is used.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString spannableTitle = new SpannableString(title);
            spannableTitle.setSpan(new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, spannableTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(spannableTitle);
            AppUtils.setActionBarTitle(spannableTitle.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Continues flows after each sync broadcast. After a success it clears the edit state, then
     * either finishes the match when matchEndState is 1 or calls revertInning for an inning end. A
     * leave-scoring result then transfers rights or asks to confirm leaving, or on failure offers
     * a retry. A failed sync that was not leaving resends the end-inning request.
     */
    public class SyncStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean statusSync = intent.getExtras().getBoolean("sync_status");
            boolean leave_scoring = intent.getExtras().getBoolean("leave_scoring");
            boolean isInningEnd = intent.getExtras().getBoolean("is_inning_end");


            Logger.debug("receiver", "Got message: " + statusSync);
            Logger.debug("receiver", "leaveScoring " + leave_scoring);

            if (statusSync) {
                editScoreFlag = 0;
                filterDataList = "";
                AppUtils.showToast(context, context.getString(R.string.sync_success), 2, false);
                // A successful final sync opens the scoreboard and returns early, so none of the
                // leave handling below runs.
                if (matchEndState == 1) {
                    openScoreBoardAndFinish();
                    return;
                } else if (isInningEnd) {
                    revertInning();
                    return;
                }
            } else {
                AppUtils.showToast(context, context.getString(R.string.sync_unsuccess), 1, false);
            }

            if (leave_scoring) {
                if (statusSync) {
                    if (syncStartPending) {
                        transferScoringRights();
                    } else confirmLeaveStartMatch();
                } else {
                    // A finished match whose file upload failed can only be closed with OK, which
                    // returns isFinishActivity set to true. Any other failure offers a retry that
                    // repeats the leave sync with the same inning-end flag.
                    final boolean fileUpload = intent.getExtras().getBoolean("extra_sync_file_upload");
                    if (matchEndState == 1 && fileUpload) {
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btnAction:
                                        Intent returnIntent = new Intent();
                                        returnIntent.putExtra("isFinishActivity", true);
                                        Logger.log("Activity State Set result OK  ");
                                        StartInningsActivity.this.setResult(RESULT_OK, returnIntent);
                                        finish();
                                        break;
                                }
                            }
                        };
                        AppUtils.showAlertDialog(StartInningsActivity.this, getString(R.string.title_sync_failed), getString(R.string.msg_match_complete_and_not_synced), "", false, 4, getString(R.string.btn_ok), "", onClickListener, false);

                    } else {
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btnAction:
                                        startSyncService(true, 0, isInningEnd);
                                        break;
                                    case R.id.btnCancel:
                                        confirmLeaveStartMatch();
                                        break;
                                }
                            }
                        };
                        // leave_scoring is always true inside this branch, so dialog style 3 and
                        // the Cancel label are always used here.
                        AppUtils.showAlertDialog(context, getString(R.string.sync_fail_title), getString(R.string.sync_fail_msg), "", true, leave_scoring ? 3 : 4, getString(R.string.mcam_retry), leave_scoring ? getString(R.string.btn_cancel) : "", onClickListener, false);
                    }
                }
            } else {
                // A successful inning-end sync has already returned above, so this resend happens
                // only after a failed sync. It targets the bowling team and uses resultPending as
                // the flag.
                if (isInningEnd)
                    sendInningEndRequest(bowlingScore.getFkMatchId(), bowlingScore.getFkTeamId(), resultPending);
            }
        }
    }
}
