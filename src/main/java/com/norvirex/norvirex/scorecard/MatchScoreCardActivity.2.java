package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.norvirex.android.view.RadioButton;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.navigation.NavigationView;

import com.norvirex.norvirex.BaseActivity;
import java.util.List;
import logging.Logger;
import com.norvirex.android.tooltip.Tooltip;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {



    @BindView(R.id.btn_record)
    ImageButton btnRecord;
    @BindView(R.id.tvBowlerName)
    com.norvirex.android.view.TextView tvBowlerName;

    @BindView(R.id.switchAutoBallVideo)
    SwitchCompat switchAutoBallVideo;
    @BindView(R.id.tvAuto)
    com.norvirex.android.view.TextView tvAuto;
    @BindView(R.id.rgBowlingSide)
    RadioGroup rgBowlingSide;
    @BindView(R.id.rbOverWicket)
    RadioButton rbOverWicket;
    @BindView(R.id.rbRoundWicket)
    RadioButton rbRoundWicket;
    @BindView(R.id.rbBetweenWicket)
    RadioButton rbBetweenWicket;

    public static Team teamA, teamB;
    public MatchScore currentScore;
    public MatchScore matchScore;

    public Team battingTeam;
    public Team awayTeam;
    public Dialog progressDialog;
    public static Match currentMatch;
    public static int currentOver = 1;
    public static int selectedInning = 1;

    public static Player striker;
    public static Player nonStriker;
    public static Player currentBowler;

    public static int previousBowlerId;
    public static MatchScore battingMatchDetail;
    public static MatchScore bowlingMatchDetail;
    public static ScoringRule scoringRule = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static int bowlingSide = 0;
    public static BallByBallSuperOver superOverBall = null;
    public List<BallTypeText> ballTypeTexts;
    public int currentInning;
    public boolean isMatchEndPending, inningEndHandled, isAllOutPending;
    public String inningEndReason;
    public final String INNIGS;
    public final int INITIAL_OVERS;
    public final int MAX_OVERS_2;
    public final int INITIAL_WICKETS;
    public int maxOvers;

    public final int MAX_WICKETS_2;
    public boolean criticalBatteryWarned = false;
    public int pendingRequestCode = 0;
    public String currentBallText;
    public ScoreBroadcastReceiver scoreReceiver;

    /**
     * Ends the current innings with a reason chosen by the scorer. The batting detail row is
     * stamped and saved locally before any sync, so the local store holds the end state even when
     * the device is offline.
     */
    @Override
    public void onEndInnings(final String reason, final int remainingWickets) {
        logScoringEvent("inning_end_event_of_" + reason);

        saveBattersStats();

        battingMatchDetail.setInningEndTime(AppUtils.getCurrentDateTime());
        if (currentMatch.getInning() == 2) {
            // The declared and forfeited flags are set only while the match reports inning 2.
            // Matching is case-insensitive against the localized option strings, so the reason
            // must be one of those strings.
            if (reason.equalsIgnoreCase(getString(R.string.opt_innings_declared))) {
                battingMatchDetail.setIsDeclare(1);
            } else if (reason.equalsIgnoreCase(getString(R.string.forieted))) {
                battingMatchDetail.setIsForfeited(1);
            }
        }

        // For the first inning, any positive remainingWickets marks the batting side all out.
        if (currentMatch.getInning() == 1 && remainingWickets > 0) {
            battingMatchDetail.setIsAllOut(1);
        }
        NorviRex.getInstance();
        NorviRex.localStore.updateWicketRow(battingMatchDetail.getPkMatchDetId(), battingMatchDetail.getContentValues());

        // Online, the innings switch waits for the sync. The reason is kept in inningEndReason and
        // both pending flags are cleared so the sync callback sees a plain innings end. Offline,
        // the user is warned and the innings switches at once, with no sync.
        if (AppUtils.isNetworkAvailable(this)) {
            progressDialog = AppUtils.showProgressDialog(this, true);
              Logger.log("battingTeamMatchDetail.getFkMatchId() " + battingMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingMatchDetail.getFkTeamId());
            isMatchEndPending = false;
            inningEndReason = reason;
            isAllOutPending = false;
            startScoringSync(false, currentInning, true);
        } else {
            AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
            switchInnings();
        }
    }



    /**
     * Shows three help tooltips in a chain: the record button first, then the auto switch, then
     * the Auto label. Each tooltip's listener decides which one comes next, based on the view that
     * raised the event.
     */
    public final void showRecordVideoHelp() {
        Tooltip.Callback listener = new Tooltip.Callback() {
            @Override
            public void onTooltipEvent(Tooltip.TooltipView event) {
                if (event.getViewId() == btnRecord.getId()) {
                    AppUtils.showTooltip(MatchScoreCardActivity.this, switchAutoBallVideo, getString(R.string.switch_toggal_help), this);
                } else if (event.getViewId() == switchAutoBallVideo.getId()) {
                    AppUtils.showTooltip(MatchScoreCardActivity.this, tvAuto, getString(R.string.record_video_help_auto), this);
                } else {
                    // This is the last tooltip in the chain. Auto ball video is switched on, and
                    // the card reloaded, only if the user had not already turned it on. So
                    // dismissing the tour twice does not reload twice.
                    if (!switchAutoBallVideo.isChecked()) {
                        switchAutoBallVideo.setChecked(true);
                        MatchScoreCardActivity.reloadScoreCard(MatchScoreCardActivity.this);
                    }
                }
            }

            @Override
            public void onTooltipShown(Tooltip.TooltipView event) {
            }

            @Override
            public void onTooltipHidden(Tooltip.TooltipView event) {
            }

            @Override
            public void onTooltipChanged(Tooltip.TooltipView event, boolean b1, boolean b2) {
            }

        };
        AppUtils.showTooltip(MatchScoreCardActivity.this, btnRecord, getString(R.string.record_video_help_manual), listener);
    }

    /**
     * Ends an innings by the normal flow. isAnotherBall is carried into isAllOutPending for the
     * sync callback. Super-over innings skip all the local bookkeeping and go straight to sync or
     * switch.
     */
    @Override
    public void startNextInning(final boolean isAnotherBall) {
        if (currentMatch.getIsSuperOver() == 0) {
            NorviRex.getInstance();
            // All-out threshold: the side is all out once wickets reach the active player count
            // minus one, or minus two when the out is retired hurt. Example: with 11 active
            // players, 10 wickets mark all out, or 9 if the last out was retired hurt. Even then,
            // the flag is set only when at least one player is recorded absent.
            int absentPlayer = adjustForDismissal(NorviRex.localStore.getActivePlayerCount(battingMatchDetail.getFkMatchId(), battingMatchDetail.getFkTeamId(), battingMatchDetail.getInning()));
            int remainingWickets = 1;
            if (scoringRule.getOutType().equalsIgnoreCase("retired_hurt")) {
                remainingWickets = 2;
            }

            if (currentMatch.getInning() == 1 && battingMatchDetail.getTotalWicket() >= absentPlayer - remainingWickets) {
                NorviRex.getInstance();
                int count = NorviRex.localStore.getAbsentCount(battingMatchDetail.getFkMatchId(), battingMatchDetail.getFkTeamId(), battingMatchDetail.getInning());
                if (count > 0) {
                    battingMatchDetail.setIsAllOut(1);
                }
            }

            saveBattersStats();

            battingMatchDetail.setInningEndTime(AppUtils.getCurrentDateTime());
            NorviRex.getInstance();
            NorviRex.localStore.updateWicketRow(battingMatchDetail.getPkMatchDetId(), battingMatchDetail.getContentValues());

            // Runs once per innings end. The flag is cleared first so a second call does not close
            // the same over twice or advance currentOver twice.
            if (inningEndHandled) {
                inningEndHandled = false;
                finishOver();
                // An overs value with no decimal point, such as "5" rather than "5.3", means the
                // last over is complete, so it needs an end-of-over summary row.
                if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                    // over completed: save its end-of-over summary
                    Logger.log("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
                    NorviRex.getInstance();
                    if (NorviRex.localStore != null) {
                        NorviRex.getInstance();
                        EndOverSummary overSummary = NorviRex.localStore.getEndOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                                scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());
                        NorviRex.getInstance();
                        Player lastOverBowler = NorviRex.localStore.getLastOverBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);
                        NorviRex.getInstance();
                        NorviRex.localStore.saveEndOverSummary(scoringRuleData, overSummary, lastOverBowler);
                    }
                }
                updateScoringState();
                // Resets for the new innings: selection goes back to the first inning and play
                // moves to the next over number.
                selectedInning = 1;
                currentOver = currentOver + 1;
            }

            setAddAnotherBallVisible(false);
        }

        if (AppUtils.isNetworkAvailable(this)) {
            progressDialog = AppUtils.showProgressDialog(this, true);
            isMatchEndPending = false;
            inningEndReason = "";
            isAllOutPending = isAnotherBall;
            startScoringSync(false, currentInning, true);
        } else {
            AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
            switchInnings();
        }
    }

    /**
     * Sets up the next innings. In a limited-overs first inning, the batting and bowling details
     * swap, and so do teamA and teamB, so that "batting" always refers to the side now at the
     * crease. These statics are shared, so every screen reading them sees the swap.
     */
    public final void switchInnings() {

        if (currentMatch.getInning() == 1) {
            if (currentMatch.getIsSuperOver() == 1) {
                // With no super-over ball recorded, this is the first super over, first inning.
                // Otherwise play moves to the next inning of the same super over.
                if (superOverBall == null) {
                    startSuperOverInning(1, 1);
                } else {
                    startSuperOverInning(superOverBall.getInning() + 1, superOverBall.getSuperOverNumber());
                }
            } else {
                MatchScore t = battingMatchDetail;
                battingMatchDetail = bowlingMatchDetail;
                bowlingMatchDetail = t;

                Team temp = teamA;
                teamA = teamB;
                teamB = temp;
                finishInningSetup();
            }
        } else {
            if (currentMatch.getCurrentInning() == 2) {
                // In the second innings, a side still trailing gets the end-inning dialog.
                // Otherwise the current sides are kept and trail/lead is applied with no swap.
                if (battingMatchDetail.getTrailBy() > 0) {
                    showEndInningDialog2();
                } else {
                    currentScore = bowlingMatchDetail;
                    battingTeam = teamB;
                    matchScore = battingMatchDetail;
                    awayTeam = teamA;
                    applyTrailLead(battingMatchDetail.getTrailBy(), battingMatchDetail.getLeadBy(), false);
                }
            } else if (currentMatch.getCurrentInning() == 3) {
                currentScore = bowlingMatchDetail;
                battingTeam = teamB;
                matchScore = battingMatchDetail;
                awayTeam = teamA;
                applyTrailLead(battingMatchDetail.getTrailBy(), battingMatchDetail.getLeadBy(), false);
            } else {
                MatchScore t = battingMatchDetail;
                battingMatchDetail = bowlingMatchDetail;
                bowlingMatchDetail = t;

                Team temp = teamA;
                teamA = teamB;
                teamB = temp;

                // After the swap, trail is the bowling side's total minus the new batting side's
                // total, and a negative trail becomes lead. Example: 300 against 250 gives trail
                // 50 and lead 0; 300 against 320 gives trail -20 and lead 20. The trail field
                // keeps the negative value.
                battingMatchDetail.setTrailBy(bowlingMatchDetail.getTotalRun() - battingMatchDetail.getTotalRun());
                if (battingMatchDetail.getTrailBy() < 0) {
                    battingMatchDetail.setLeadBy(Math.abs(battingMatchDetail.getTrailBy()));
                } else {
                    battingMatchDetail.setLeadBy(0);
                }
                NorviRex.getInstance();
                NorviRex.localStore.updateWicketRow(battingMatchDetail.getPkMatchDetId(), battingMatchDetail.getContentValueScoreUpdate());
                finishInningSetup();
            }
        }

    }


    /**
     * In this dialog, Delete is the action button and No is the cancel button. Cancel goes on to
     * apply the pending ball outcome. Delete discards the ball input.
     */
    public final void confirmDeleteMatch(String action, String score, boolean isExtraRun) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnCancel:
                        MatchScoreCardActivity.applyOutcomeChange(MatchScoreCardActivity.this, action, score, isExtraRun);
                        break;
                    case R.id.btnAction:
                        MatchScoreCardActivity.resetBallInput(MatchScoreCardActivity.this);
                        break;
                }
            }
        };

        AppUtils.showAlertDialog(this, getString(R.string.delete_match_title), getString(R.string.alert_msg_confirmed_delete_testing_match), "", Boolean.TRUE,
                3, getString(R.string.btn_delete), getString(R.string.btn_no), onClickListener, false);
    }

    /**
     * Strike flags are saved only for batters that exist, and only when the local store is
     * available. The over is closed and highlights are refreshed either way.
     */
    public final void saveBatsmenStrikeUpdates() {
        NorviRex.getInstance();
        if (NorviRex.localStore != null) {
            if (striker != null) {
                NorviRex.getInstance();
                NorviRex.localStore.updateBattingRow(striker.getBattingInfo().getPkPlayerBatId(), striker.getBattingInfo().getContentValueStrikeUpdate());
            }

            if (nonStriker != null) {
                NorviRex.getInstance();
                NorviRex.localStore.updateBattingRow(nonStriker.getBattingInfo().getPkPlayerBatId(), nonStriker.getBattingInfo().getContentValueStrikeUpdate());
            }
        }

        finishOver();

        updatePlayerHighlights();
    }

    public final void showStreamingBadDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        break;

                }
            }
        };
        AppUtils.showPermissionDialog(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_bad), getString(R.string.btn_ok), "", onClickListener, false);
    }

    public final void resetCardSelection(View v) {
        ((CardView) v).setCardBackgroundColor(ContextCompat.getColor(this, R.color.background_color));
        v.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        ((CardView) v).setCardElevation(4);

    }

    /**
     * team1 is always the side that batted first. When the current batting side did not bat first,
     * the names, ids and logos are all mirrored so that A stays the first-batting team.
     */
    public final void openScoreBoard() {
        Intent intent1 = new Intent(this, ScoreBoardActivity.class);
        intent1.putExtra("isLiveMatch", false);
        intent1.putExtra("is_match_player", true);
        intent1.putExtra("match", currentMatch);
        NorviRex.getInstance();
        intent1.putExtra("groundName", NorviRex.localStore.getGroundName(currentMatch.getFkGroundId()));
        intent1.putExtra("match_id", currentMatch.getPkMatchId());
        intent1.putExtra("bat_match_detail", battingMatchDetail);
        intent1.putExtra("bowl_match_detail", bowlingMatchDetail);

        if (currentMatch.getFkBatFirstTeamID() == battingMatchDetail.getFkTeamId()) {
            intent1.putExtra("team1", AppUtils.getTeamName(currentMatch, battingMatchDetail));
            intent1.putExtra("team2", AppUtils.getTeamName(currentMatch, bowlingMatchDetail));
            intent1.putExtra("teamId_A", battingMatchDetail.getFkTeamId());
            intent1.putExtra("teamId_B", bowlingMatchDetail.getFkTeamId());
            intent1.putExtra("team_A_logo", teamA != null ? teamA.getTeamLogoUrl() : "");
            intent1.putExtra("team_B_logo", teamB != null ? teamB.getTeamLogoUrl() : "");
        } else {
            intent1.putExtra("team2", AppUtils.getTeamName(currentMatch, battingMatchDetail));
            intent1.putExtra("team1", AppUtils.getTeamName(currentMatch, bowlingMatchDetail));
            intent1.putExtra("teamId_A", bowlingMatchDetail.getFkTeamId());
            intent1.putExtra("teamId_B", battingMatchDetail.getFkTeamId());
            intent1.putExtra("team_A_logo", teamB != null ? teamB.getTeamLogoUrl() : "");
            intent1.putExtra("team_B_logo", teamA != null ? teamA.getTeamLogoUrl() : "");
        }


        startActivity(intent1);
        AppUtils.applyActivityTransition(this, true);
    }

    public final void showStreamingInactiveDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        break;

                }
            }
        };
        AppUtils.showPermissionDialog(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_inactive), getString(R.string.btn_ok), "", onClickListener, false);
    }

    public final void showStreamingStopsDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        break;
                }
            }
        };
        AppUtils.showPermissionDialog(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_stops), getString(R.string.btn_ok), "", onClickListener, false);
    }

    /**
     * Opens the wagon wheel for the batter on strike, chosen by the striker's own isStriker flag.
     * Test and practice matches always open it without a result.
     */
    public void openWagonWheel(String runs, String score, boolean isBye, boolean isLegBye, boolean isBoundary) {
        logScoringEvent(getRunButtonName(runs, score, isBye, isLegBye, isBoundary));
        Intent i = new Intent(this, WagonWheelActivityKt.class);
        i.putExtra("run_type", runs);
        i.putExtra("extra_wagon_run", score);
        i.putExtra("striker", striker.getBattingInfo().isStriker() ? striker : nonStriker);
        i.putExtra("extra_is_bye", isBye);
        i.putExtra("extra_is_leg_bye", isLegBye);
        i.putExtra("extra_is_boundary", isBoundary);
        i.putExtra("wagon_is_boundary", isBoundary);
        i.putExtra("extra_is_extra_runs", true);
        i.putExtra("match_id", currentMatch.getPkMatchId());
        i.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchDetail));
        i.putExtra("teamId", bowlingMatchDetail.getFkTeamId());
        i.putExtra("bowler_id", 0);
        i.putExtra("bowler_id_previous", MatchScoreCardActivity.previousBowlerId);
        i.putExtra("select_bowler", "Drop catch player select");
        i.putExtra("next_over", battingMatchDetail.getOversPlayed());
        i.putExtra("bat_match_detail", battingMatchDetail);
        i.putExtra("match", currentMatch);
        i.putExtra("current_inning", currentMatch.getCurrentInning());
        i.putExtra("extra_bowling_type_id", currentBowler != null ? currentBowler.getFkBowlingTypeId() : -1);


        if (AppUtils.isTestMatch(currentMatch) || AppUtils.isPracticeMatch(currentMatch)) {
            dispatchIntent(i, false);
        } else {
            // A missing or non-positive score skips the result flow. Integer.parseInt throws on
            // any non-numeric score, so only numbers should be passed in.
            if (!AppUtils.isEmptyString(score) && Integer.parseInt(score) > 0) {
                //positive run
                if (!runs.equalsIgnoreCase("run_type_WIDE ") && !runs.equalsIgnoreCase("run_type_BYE") && !runs.equalsIgnoreCase("run_type_LBW") &&
                        (runs.equalsIgnoreCase("run_type_NB") || runs.equalsIgnoreCase("run_type_FIVEORSEVEN"))) {
                    // No-ball byes and leg byes do not need a shot direction, so they never wait
                    // for a result.
                    if (runs.equalsIgnoreCase("run_type_NB") && (isBye || isLegBye)) {
                        dispatchIntent(i, false);
                    } else {
                        // Preferences are per match id and default to true. The screen is started
                        // for result code 10 when the matching preference has been set false, or
                        // on any boundary. pendingRequestCode records which result is awaited.
                        if (score.equalsIgnoreCase("0") && !SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getBoolean("waagon_eneble_dot_ball" + "-" + currentMatch.getPkMatchId(), true)) {
                            startActivityForResult(i, 10);
                            pendingRequestCode = 10;
                        } else if (!score.equalsIgnoreCase("0") && !SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getBoolean("waagon_eneble_small_runs" + "-" + currentMatch.getPkMatchId(), true)) {
                            startActivityForResult(i, 10);
                            pendingRequestCode = 10;
                        } else if (isBoundary) {
                            startActivityForResult(i, 10);
                            pendingRequestCode = 10;
                        } else {
                            dispatchIntent(i, false);
                        }
                    }
                } else {
                    dispatchIntent(i, false);
                }
            } else {
                //no run, zero or negative run
                dispatchIntent(i, false);
            }
        }
    }



    /**
     * Asks for confirmation before ending the innings. The all-out wording uses one fewer than the
     * active player count as its threshold, with no retired-hurt allowance. Example: 10 wickets
     * out of 11 active players.
     */
    public void showEndInningDialog() {

        View.OnClickListener dialogClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        // Connectivity is checked again on confirm, because startNextInning would
                        // otherwise fall through to the offline switch.
                        if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                            startNextInning(true);
                        } else {
                            AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                        }
                        break;
                }

            }
        };

        NorviRex.getInstance();
        int absentPlayer = NorviRex.localStore.getActivePlayerCount(battingMatchDetail.getFkMatchId(), battingMatchDetail.getFkTeamId(), battingMatchDetail.getInning());
        absentPlayer = adjustForDismissal(absentPlayer);
        String msg = "";
        if (battingMatchDetail.getTotalWicket() >= absentPlayer - 1) {
            msg = getString(R.string.want_end_inning_all_out, AppUtils.getTeamName(currentMatch,battingMatchDetail));
        } else {
            msg = getString(R.string.want_end_inning);
        }


        AppUtils.showAlertDialog(this, getString(R.string.leve_scoring_title), msg, "", Boolean.TRUE,
                3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), dialogClickListener, false);
    }

    /**
     * A bowler with a known bowling type, other than type 15, gets the side picker. Any other
     * bowler gets the bowling style dialog, but only outside test and practice matches.
     */
    public final void showBowlingStyleDialog() {
        if (currentBowler != null && currentBowler.getFkBowlingTypeId() > 0
                && currentBowler.getFkBowlingTypeId() != 15) {
            if (!AppUtils.isTestMatch(currentMatch) && !AppUtils.isPracticeMatch(currentMatch)) {
                rgBowlingSide.setVisibility(View.VISIBLE);
            }
            // The two outer button labels swap with the bowling type. bowlingSide 1 always checks
            // the button labelled over the wicket, 3 checks the one labelled round the wicket, and
            // 2 checks between the wickets.
            if (isSpecialBowlingType()) {
                rbOverWicket.setText(R.string.over_the_wicket);
                rbRoundWicket.setText(R.string.round_the_wicket);
                if (bowlingSide == 1) {
                    rbOverWicket.setChecked(true);
                } else if (bowlingSide == 2) {
                    rbBetweenWicket.setChecked(true);
                } else if (bowlingSide == 3) {
                    rbRoundWicket.setChecked(true);
                }
            } else {
                rbOverWicket.setText(R.string.round_the_wicket);
                rbRoundWicket.setText(R.string.over_the_wicket);
                if (bowlingSide == 1) {
                    rbRoundWicket.setChecked(true);
                } else if (bowlingSide == 2) {
                    rbBetweenWicket.setChecked(true);
                } else if (bowlingSide == 3) {
                    rbOverWicket.setChecked(true);
                }
            }

            // The picker hides itself after five seconds. If no side was chosen, the bowler name
            // shows a prompt icon instead.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bowlingSide == 0) {
                        tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.select_wicket_type, 0);
                    }
                    rgBowlingSide.setVisibility(View.GONE);
                }
            }, 5000);

        } else if (currentBowler != null && !AppUtils.isTestMatch(currentMatch) && !AppUtils.isPracticeMatch(currentMatch)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The dialog cannot be cancelled, so the scorer must pick a bowling style before going
            // on.
            transaction.addToBackStack(null);
            BowlingStyleFragment bowlingStyleFragment = BowlingStyleFragment.newInstance(currentBowler, 0);
            bowlingStyleFragment.setCancelable(false);
            bowlingStyleFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            bowlingStyleFragment.show(getSupportFragmentManager(), getString(R.string.verify));
        }
    }



}
