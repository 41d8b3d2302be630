package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.norvirex.norvirex.BaseActivity;
import butterknife.BindView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.google.android.material.navigation.NavigationView;
import java.util.List;
import logging.Logger;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

/**
 * Main scorecard activity.
 */
public class MatchScoreCardActivity extends BaseActivity
        implements OverCompleteFragment.OverCompleteListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        EndInningDialogFragment.EndInningListener,
        ChangeMaxOverFragment.ChangeMaxOverListener,
        PenaltyRunFragment.PenaltyRunListener,
        ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {

    /**
     * Scoring pad buttons; btnRunClick dispatches on the view id, so every id routed there needs a
     * case below or it is ignored.
     */
    @BindView(R.id.btnNoBall)
    public TextView btnNoBall;
    @BindView(R.id.btnTwo)
    public TextView btnTwo;
    @BindView(R.id.btnOne)
    public TextView btnOne;
    @BindView(R.id.btnWide)
    public TextView btnWide;
    @BindView(R.id.btnSix)
    public TextView btnSix;
    @BindView(R.id.btnLB)
    public TextView btnLB;
    @BindView(R.id.btnZero)
    public TextView btnZero;
    @BindView(R.id.btnOut)
    public TextView btnOut;
    @BindView(R.id.btnThree)
    public TextView btnThree;
    @BindView(R.id.btnBYE)
    public TextView btnBYE;
    @BindView(R.id.btnFour)
    public TextView btnFour;
    @BindView(R.id.btnFiveOrSeven)
    public TextView btnFiveOrSeven;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.layFour)
    public LinearLayout layFour;
    @BindView(R.id.laySix)
    public LinearLayout laySix;
    @BindView(R.id.layVideoSwitch)
    LinearLayout layVideoSwitch;
    @BindView(R.id.switchAutoBallVideo)
    SwitchCompat switchAutoBallVideo;



    @BindView(R.id.laySigns)
    LinearLayout laySigns;

    /**
     * Match state is held in static fields, so it outlives this activity instance and is shared
     * with anything else that reads these fields.
     */
    public static Match currentMatch;
    /**
     * Over and inning counters start at 1, not 0.
     */
    public static int currentOver = 1;
    public static Player currentBowler;
    public static int selectedInning = 1;
    public static int isLiveMatchEditScore;
    public static Team teamA;
    public static Team teamB;
    public static MatchScore battingMatchScore;
    public static MatchScore bowlingMatchScore;
    public static BallStatistics lastBallStatistics;
    public static UndoRuleData undoRuleData;
    public static BallStatistics previousBallStatistics = null;
    public static BallByBallSuperOver previousBallSuperOver = null;
    public static int previousBowlerId;
    public static BallByBallSuperOver lastBallSuperOver = null;
    public static Player firstBatsman;
    public static Player secondBatsman;
    public static ScoringRule scoringRule = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static int fiveSevenBall;
    public static int matchSyncBallUnused;
    public static int isVideoAnalyst = 0;
    public static int isBallVideoEnable = 0;
    public static int isLiveStreaming = 0;
    public static int autoBallVideoTime = 0;
    public static boolean isScoringBlocked = false;
    public final String logTag;
    public final int requestCodeBatsman;
    public final int requestCodeBowler;
    public final int requestCodeWagonWheel;
    public final int requestCodeOut;
    public final int requestCodeInning;
    public final int requestCodeEdit;
    public int selectedPosition;
    public String selectedInningText;
    public long startTime;
    public boolean inningEndHandled;
    public long lastClickElapsed;
    /**
     * When true, the dismissal screen opened from btnOut is told the batter is retiring hurt.
     */
    public boolean isRetiredHurt = false;
    public boolean decidingPending;
    public String lastBallCode;
    public boolean autoBallVideoDisabled;
    public List<BallTypeText> ballTypeTexts;
    public int currentInning;
    public Dialog progressDialog;
    public int pendingRequestCode;

    /* Handles the run, extra and out buttons of the scoring pad */
    public void btnRunClick(View v) {
        // While the streaming sign help is showing, the first tap only dismisses it and records
        // the preference so it is not shown again; no ball is scored on that tap.
        if (laySigns.getVisibility() == View.VISIBLE) {
            laySigns.setVisibility(View.GONE);
            SharedPrefs.getInstance(this, PrefKeys.APP_PREFS).putBoolean("pref_streaming_sign_help", true);

            // The video recording help is chained after the sign help only when the video switch
            // is visible.
            if (layVideoSwitch.getVisibility() == View.VISIBLE) {
                showRecordVideoHelp();
            }

            return;
        } else if ((SystemClock.elapsedRealtime() - lastClickElapsed) < 1000) {
            AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.wrong_click), 3, false);
            return;
        } else {
            lastClickElapsed = SystemClock.elapsedRealtime();
        }


        // Missing batters are chosen before the bowler, and scoring waits until both are set.
        if (needsNewBatsmen()) {
            openPlayerSelectionOut(null);
        } else if (currentBowler == null) {
            openBowlerSelection();
        } else {
            Logger.debug("RUN CLICK BALL " + selectedInning);
            Logger.debug("RUN CLICK OVER " + currentOver);

            if (currentBowler == null && firstBatsman == null && secondBatsman == null) {
                if (progressDialog != null) {
                    AppUtils.dismissDialog(progressDialog);
                }


                updatePartnership(scoringRuleData.partnership);
                startScoringSync(false, currentInning, false);

                Intent intent = new Intent(this, StartInningsActivity.class);
                intent.putExtra("match", currentMatch);
                intent.putExtra("bat_match_detail", battingMatchScore);
                intent.putExtra("bowl_match_detail", bowlingMatchScore);
                intent.putExtra("team_A", teamA);
                intent.putExtra("team_B", teamB);
                intent.putExtra("FromStartMatch", true);
                intent.putExtra("extra_change_inning", true);
                intent.putExtra("match_sync_ball", matchSyncBallUnused);
                intent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                intent.putExtra("extra_five_seven_ball", fiveSevenBall);
                intent.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
                intent.putExtra("extra_is_video_analyst", isVideoAnalyst);
                intent.putExtra("extra_is_ball_video_enable", isBallVideoEnable);
                intent.putExtra("extra_is_live_streaming", isLiveStreaming);

                // After the first inning the scoring screen waits for request code 22 from
                // StartInningsActivity. In any later inning it is replaced and finishes.
                if (currentMatch.getInning() == 1) {
                    intent.putExtra("extra_change_inning_from_scoring", true);
                    startActivityForResult(intent, 22);
                    pendingRequestCode = 22;
                } else {
                    startActivity(intent);
                    finish();
                }

                // Automatic ball video is switched off while the inning changes, and
                // autoBallVideoDisabled records that it was on so it can be told apart from a user
                // choice.
                if (switchAutoBallVideo.isChecked()) {
                    switchAutoBallVideo.setChecked(false);
                    autoBallVideoDisabled = true;
                }

                return;
            }

            // While scoring is blocked, taps are swallowed silently after the checks above.
            if (isScoringBlocked) return;

            // Scoring goes on if the innings is not finished, or if its end has already been
            // handled, for example after the maximum overs were changed.
            if (!isInningsFinished() || (isInningOver() && inningEndHandled)) {


                if (firstBatsman != null && secondBatsman != null) {


                    // Check whether the over has to be completed before this ball is scored
                    if (ballTypeTexts.size() > 0 && scoringRule != null && !scoringRule.isExtra() &&
                            lastBallStatistics != null && lastBallStatistics.getIsCountBall() == 1 && !lastBallStatistics.getBallType().equalsIgnoreCase("dot_ball")) {

                        // The split index [1] is reached only after contains(".") is true, so it
                        // cannot go out of range for values like "3.".
                        if (!battingMatchScore.getOversPlayed().contains(".") || battingMatchScore.getOversPlayed().equalsIgnoreCase("0") ||
                                battingMatchScore.getOversPlayed().contains(".") && battingMatchScore.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0")) {

                            // Once the inning end has been handled, only the end over/inning
                            // button triggers the over check again.
                            if (!inningEndHandled || v.getId() == R.id.btnEndOverInning) {
                                if (checkEndOverRequired(selectedInning - 1)) {
                                    return;
                                }
                            }
                        }

                    } else if (ballTypeTexts.size() > 0 && scoringRule == null && lastBallStatistics != null && lastBallStatistics.getIsCountBall() == 1 && !lastBallStatistics.getBallType().equalsIgnoreCase("dot_ball")) {
                        if (!battingMatchScore.getOversPlayed().contains(".") || battingMatchScore.getOversPlayed().equalsIgnoreCase("0") ||
                                battingMatchScore.getOversPlayed().contains(".") && battingMatchScore.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0")) {

                            if (!inningEndHandled || v.getId() == R.id.btnEndOverInning) {
                                if (checkEndOverRequired(selectedInning - 1)) {
                                    return;
                                }
                            }
                        }
                    }

                    int runCase = -1;
                    // The last ball is kept as the previous ball before scoring, so undo can
                    // restore it. When no ball exists yet, it is cleared to null rather than
                    // keeping a value from an earlier tap.
                    previousBallStatistics = null;
                    if (lastBallStatistics != null) {
                        previousBallStatistics = lastBallStatistics;
                    }
                    previousBallSuperOver = null;
                    if (lastBallSuperOver != null) {
                        previousBallSuperOver = lastBallSuperOver;
                    }
                    // The bowler for undo is filled only once, so a bowler already saved for undo
                    // is not overwritten.
                    if (undoRuleData.bowler == null) {
                        undoRuleData.bowler = currentBowler;
                    }
                    decidingPending = false;

                    // Super overs track their balls separately. lastBallCode is cleared once it
                    // matches the latest recorded ball in the active mode.
                    if (currentMatch.getIsSuperOver() == 1) {
                        if (lastBallSuperOver != null && !AppUtils.isEmptyString(lastBallCode)) {
                            if (lastBallSuperOver.getBall().equalsIgnoreCase(lastBallCode)) {
                                lastBallCode = "";
                            }
                        }
                    } else {
                        if (lastBallStatistics != null && !AppUtils.isEmptyString(lastBallCode)) {
                            if (lastBallStatistics.getBall().equalsIgnoreCase(lastBallCode)) {
                                lastBallCode = "";
                            }
                        }
                    }

                    switch (v.getId()) {
                        case R.id.btnWide:
                            startTime = System.currentTimeMillis();

                            // Extras snapshot the undo state before their dialog opens, so
                            // cancelling the dialog still leaves a snapshot taken.
                            updateUndoSnapshot();
                            DialogFragment dialog =
                                    ExtraRunsBottomSheet.Companion.newInstance("run_type_WIDE ", "", currentMatch, battingMatchScore);
                            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            dialog.setCancelable(true);
                            dialog.show(getSupportFragmentManager(), "run_type_WIDE ");
                            break;


                        case R.id.btnNoBall:
                            startTime = System.currentTimeMillis();
                            updateUndoSnapshot();
                            DialogFragment nbDialog =
                                    ExtraRunsBottomSheet.Companion.newInstance("run_type_NB", "", currentMatch, battingMatchScore);
                            nbDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            nbDialog.setCancelable(true);
                            nbDialog.show(getSupportFragmentManager(), "run_type_NB");
                            break;


                        case R.id.btnBYE:
                            startTime = System.currentTimeMillis();

                            updateUndoSnapshot();
                            // The bye dialog is given a name taken from the playing squad of the
                            // bowling team. If no squad entry is found, an empty name is passed.
                            PlayingSquad bowlerObj = NorviRex.getInstance().localStore.getPlayingSquad(scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.match.getPkMatchId());
                            String bowlerName = "";
                            if (null != bowlerObj) {
                                bowlerName = bowlerObj.getPlayerName();
                            }

                            DialogFragment dialogFragment = DialogFragmentWithEditText.Companion.newInstance("run_type_BYE", bowlerName);
                            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            dialogFragment.setCancelable(true);
                            dialogFragment.show(getSupportFragmentManager(), "run_type_BYE");
                            break;

                        case R.id.btnLB:
                            startTime = System.currentTimeMillis();

                            updateUndoSnapshot();

                            DialogFragment dialogFragmentLB = DialogFragmentWithEditText.Companion.newInstance("run_type_LBW", "");
                            dialogFragmentLB.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            dialogFragmentLB.setCancelable(true);
                            dialogFragmentLB.show(getSupportFragmentManager(), "run_type_LBW");
                            break;

                        case R.id.btnFiveOrSeven:
                            startTime = System.currentTimeMillis();
                            updateUndoSnapshot();
                            DialogFragment batttingEditDialog = BattingTable.Companion.newInstance();
                            batttingEditDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            batttingEditDialog.setCancelable(true);
                            batttingEditDialog.show(getSupportFragmentManager(), "run_type_FIVEORSEVEN");
                            break;

                        // These cases fall through on purpose. Each case sets runCase only if a
                        // higher case has not already set it. For example, tapping six sets
                        // runCase to 6, and every guard below keeps it at 6 down to btnZero, where
                        // shared handling starts.
                        case R.id.laySix:
                        case R.id.btnSix:

                            runCase = 6;
                        case R.id.layFour:
                        case R.id.btnFour:

                            if (runCase == -1) runCase = 4;
                        case R.id.btnThree:

                            if (runCase == -1) runCase = 3;
                        case R.id.btnTwo:

                            if (runCase == -1) runCase = 2;
                        case R.id.btnOne:

                            if (runCase == -1) runCase = 1;
                        case R.id.btnZero:

                            if (runCase == -1) runCase = 0;
                            startTime = System.currentTimeMillis();


                            // The bonus run dialog replaces the wagon wheel for 0 to 3 runs when
                            // bonus runs are enabled for this match. Its break skips the audit log
                            // and wagon wheel below. Fours and sixes never go through it.
                            if (AppUtils.supportsBonusRuns(currentMatch) && runCase != 4 && runCase != 6) {
                                boolean bonusRunePrefCheck = SharedPrefs.getInstance(this, PrefKeys.APP_PREFS).getBoolean("pref_key_enable_bonus_runs-" + currentMatch.getPkMatchId(), false);

                                if (bonusRunePrefCheck) {
                                    RunScoringDialogFragment dialogCutAndSix = RunScoringDialogFragment.Companion.newInstance(runCase, v.getId());
                                    dialogCutAndSix.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                    dialogCutAndSix.setCancelable(false);
                                    dialogCutAndSix.show(getSupportFragmentManager(), "");
                                    break;
                                }
                            }
                            String logEntry = getRunButtonAction(runCase);
                            insertMatchAuditLog(logEntry);

                            Intent intent = new Intent(this, WagonWheelActivityKt.class);
                            intent.putExtra("extra_view_id", v.getId());
                            intent.putExtra("match_id", currentMatch.getPkMatchId());
                            intent.putExtra("striker", firstBatsman.getBattingInfo().isStriker() ? firstBatsman : secondBatsman);
                            intent.putExtra("extra_wagon_run", "" + runCase);

                            // Only 4 and 6 reach here above 3, so they are the only runs marked as
                            // boundaries.
                            if (runCase > 3) {
                                intent.putExtra("wagon_is_boundary", true);
                            } else {
                                intent.putExtra("wagon_is_boundary", false);
                            }
                            intent.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchScore));

                            intent.putExtra("teamId", bowlingMatchScore.getFkTeamId());
                            // Bowler id 0 is passed together with the previous bowler id for the
                            // drop catch player selection on the wagon wheel screen.
                            intent.putExtra("bowler_id", 0);
                            intent.putExtra("bowler_id_previous", previousBowlerId);
                            intent.putExtra("select_bowler", "Drop catch player select");
                            intent.putExtra("next_over", battingMatchScore.getOversPlayed());
                            intent.putExtra("bat_match_detail", battingMatchScore);
                            intent.putExtra("match", currentMatch);
                            intent.putExtra("current_inning", currentMatch.getCurrentInning());
                            // A bowling type of -1 is sent when no bowler is set.
                            int bowlingTypeId = currentBowler != null ? currentBowler.getFkBowlingTypeId() : -1;
                            intent.putExtra("extra_bowling_type_id", bowlingTypeId);

                            // Matches that skip the wagon wheel or use bonus runs record the ball
                            // directly without waiting for a result.
                            if (AppUtils.skipsWagonWheel(currentMatch) || AppUtils.supportsBonusRuns(currentMatch)) {
                                dispatchIntent(intent, false);
                            } else {
                                // The wagon wheel screen waits for request code 10 in these cases:
                                // a dot ball when the per match dot ball preference is false;
                                // other runs of 1 to 3 when the small runs preference is false;
                                // and always for boundaries. Both preferences default to true, and
                                // in that case runs of 0 to 3 are dispatched without the screen.
                                if (runCase == 0 && !SharedPrefs.getInstance(this, PrefKeys.APP_PREFS).getBoolean("waagon_eneble_dot_ball-" + currentMatch.getPkMatchId(), true)) {
                                    startActivityForResult(intent, 10);
                                    pendingRequestCode = 10;
                                } else {
                                    if (runCase != 0 && !SharedPrefs.getInstance(this, PrefKeys.APP_PREFS).getBoolean("waagon_eneble_small_runs-" + currentMatch.getPkMatchId(), true)) {
                                        startActivityForResult(intent, 10);
                                        pendingRequestCode = 10;
                                    } else {
                                        if (runCase > 3) {
                                            startActivityForResult(intent, 10);
                                            pendingRequestCode = 10;
                                        } else {
                                            dispatchIntent(intent, false);
                                        }
                                    }
                                }
                            }
                            break;

                        case R.id.btnOut:
                            startTime = System.currentTimeMillis();
                            Intent intentOut = new Intent(this, OutHowActivity.class);
                            intentOut.putExtra("team_name", AppUtils.getTeamName(currentMatch, battingMatchScore));
                            // The striker is whichever batter has isStriker set; the other batter
                            // is sent as the non-striker. If neither flag is set, secondBatsman is
                            // treated as striker.
                            intentOut.putExtra("striker", firstBatsman.getBattingInfo().isStriker() ? firstBatsman : secondBatsman);
                            intentOut.putExtra("non_striker", firstBatsman.getBattingInfo().isStriker() ? secondBatsman : firstBatsman);
                            intentOut.putExtra("select_bowler", currentBowler);
                            intentOut.putExtra("extra_is_retired_hurt", isRetiredHurt);
                            // currentBowler is non-null here because a null bowler was sent to
                            // bowler selection earlier in this method.
                            Logger.info("btnOut bowler", "=" + currentBowler.getName());
                            intentOut.putExtra("bat_match_detail", battingMatchScore);
                            intentOut.putExtra("bowl_match_detail", bowlingMatchScore);
                            intentOut.putExtra("match", currentMatch);
                            intentOut.putExtra("extra_ball_statistics_super_over", lastBallSuperOver);
                            startActivityForResult(intentOut, 99);
                            pendingRequestCode = 99;
                            break;
                    }

                    // A sync also starts on the first ball of the inning, when overs read "0.0" or
                    // "0.1", so the server learns the inning has started.
                    if (battingMatchScore != null && (battingMatchScore.getOversPlayed().equalsIgnoreCase("0.1") || battingMatchScore.getOversPlayed().equalsIgnoreCase("0.0"))) {
                        startScoringSync(false, currentInning, false);
                    }

                    return;
                }

                // This line is reached only when one of the batters is null.
                openPlayerSelectionOut(null);
            } else {
                // When the innings is finished and its end has not been handled, the pending
                // decision is cleared and the scoring state is reset instead of recording a ball.
                decidingPending = false;
                resetScoringState();
            }
        }
    }


    public void btnShareClick(View view) {
        // Sharing needs the network. Without it a toast is shown and nothing is shared.
        if (AppUtils.isNetworkAvailable(this)) {
            shareScorecard();

        } else {
            AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }
}
