package com.norvirex.norvirex.scorecard;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import com.norvirex.norvirex.BaseActivity;
import butterknife.BindView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.navigation.NavigationView;
import java.util.List;

import logging.Logger;
import utils.AppUtils;

public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {
    public static Player striker;
    public static Player nonStriker;
    public static Player currentBowler;
    public static Match currentMatch;

    public static ScoringRule scoringRule = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static Team teamA;
    public static Team teamB;
    public List<BallTypeText> ballTypeList;         // current over
    public MatchScore matchScore;                   // bowling team info
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    public static BallStatistics ballStatistics;
    public static Partnership currentPartnership;
    public static BallByBallSuperOver superOverBall = null;
    public static MatchScore battingMatchDetail, bowlingMatchDetail;
    public Team battingTeam, awayTeam;
    public MatchScore currentScore;
    public boolean isOverComplete;
    public final int maxOvers;
    public String currentBallText;
    public int scoringMode;
    public int pendingRequestCode;
    public long lastTimestamp;

    public final void resumeScoring() {
        currentBallText = getIntent().getExtras().getString("resume_ball", "");
        // Super over matches keep their balls in a separate store, so resuming reads the last
        // super over ball rather than ball statistics.
        if (currentMatch.getIsSuperOver() == 1) {
            superOverBall = NorviRex.getInstance().localStore.getLastSuperOverBall(currentMatch.getPkMatchId());
            scoringRuleData.currentBallSuperOver = superOverBall;
            if (superOverBall != null) {
                restoreBallAndOver();

                Logger.log("RESUME " + superOverBall.getBall());
                // Ball text is "over.ball". Only a part after the dot of 5 or less means the over
                // is still open, so its balls are rebuilt into ballTypeList. For example "2.3"
                // rebuilds and "2.6" does not.
                if (superOverBall.getBall().contains(".")) {
                    String[] ballText = superOverBall.getBall().split("\\.");
                    if (ballText.length > 1 && Integer.parseInt(ballText[1]) <= 5) {
                        buildBallTypeTexts();
                    }
                }

                // A ball text with no dot that is not a counted ball, such as an extra on the
                // first delivery, still belongs to an open over. It is rebuilt only if nothing was
                // loaded above.
                if (ballTypeList != null && ballTypeList.size() == 0
                        && !superOverBall.getBall().contains(".") && superOverBall.isCountBall() == 0) {
                    buildBallTypeTexts();
                }
            }

            Logger.log("reCode " + pendingRequestCode);
            // Request code 22 skips the batsman and bowler prompts. Any other code asks for
            // missing players before scoring resumes.
            if (pendingRequestCode != 22) {
                if (needsNewBatsmen()) {
                    openPlayerSelectionOut(null);
                } else if (currentBowler == null) {
                    openBowlerSelection();
                }
            }
            refreshScoreDisplay();
        } else {
            // Normal innings: restore the last ball for this team, overs count and current inning,
            // plus the partnership, so scoring continues from where it stopped.
            ballStatistics = NorviRex.getInstance().localStore.getLastBallStatistics(currentMatch.getPkMatchId(), battingMatchDetail.getFkTeamId(), battingMatchDetail.getOversPlayed(), currentMatch.getCurrentInning());
            scoringRuleData.currentBall = ballStatistics;

            currentPartnership = NorviRex.getInstance().localStore.getPartnership(currentMatch.getPkMatchId(), battingMatchDetail.getFkTeamId());
            scoringRuleData.partnership = currentPartnership;
            if (ballStatistics != null) {
                restoreBallAndOver();

                Logger.log("RESUME " + ballStatistics.getBall());
                // Five ball format counts balls, not overs. A ball count that is not a multiple of
                // 5 means the set is still in progress.
                if (AppUtils.isFiveBallFormat(currentMatch)) {
                    if (ballStatistics.getBalls() % 5 != 0 && ballStatistics.getBalls() % 5 != 0 && battingMatchDetail.getBallsPlayed() % 5 != 0) {
                        buildBallTypeTexts();
                    }

                    // The ball count sits exactly on a multiple of 5 but this delivery did not
                    // count, so the set is not closed yet. For example 10 balls ending on an extra
                    // still show the open set.
                    if (ballStatistics.getBalls() % 5 == 0 && ballStatistics.getIsCountBall() == 0) {
                        buildBallTypeTexts();
                    }
                } else {
                    // Only rebuild when the last ball has a decimal part or matches the overs
                    // played, so the stored ball belongs to the innings' current over.
                    if (ballStatistics.getBall().contains(".") || ballStatistics.getBall().equalsIgnoreCase(battingMatchDetail.getOversPlayed())) {
                        String[] ba = ballStatistics.getBall().split("\\.");
                        String[] oa = battingMatchDetail.getOversPlayed().split("\\.");

                        if (ba.length > 1 && Integer.parseInt(ba[1]) <= 5) {
                            if (oa.length > 1) {
                                // The overs played still have a ball part, such as "3.2", so the
                                // over is open. At ".0" the over is treated as open only if the
                                // last ball did not count.
                                if (Integer.parseInt(oa[1]) > 0) {
                                    buildBallTypeTexts();
                                } else if (Integer.parseInt(oa[1]) == 0) {
                                    if (ballStatistics.getIsCountBall() == 0) {
                                        buildBallTypeTexts();
                                    }
                                }
                            } else {
                                buildBallTypeTexts();
                            }
                        }
                    }

                    if (ballTypeList != null && ballTypeList.size() == 0
                            && !ballStatistics.getBall().contains(".") && ballStatistics.getIsCountBall() == 0) {
                        buildBallTypeTexts();
                    } else if (ballTypeList != null && ballTypeList.size() == 0
                            && ballStatistics.getBall().equalsIgnoreCase("0.1") && ballStatistics.getIsCountBall() == 0) {
                        buildBallTypeTexts();
                    }
                }

            }
            Logger.log("reCode " + pendingRequestCode);
            if (pendingRequestCode != 22) {
                // In bowler first matches the bowler is chosen before the new batsmen. Otherwise
                // the batsmen come first.
                if (AppUtils.isBowlerFirstMatch(currentMatch)) {
                    if (currentBowler == null) {
                        openBowlerSelection();
                    } else if (needsNewBatsmen()) {
                        openPlayerSelectionOut(null);
                    }
                } else {
                    if (needsNewBatsmen()) {
                        openPlayerSelectionOut(null);
                    } else if (currentBowler == null) {
                        openBowlerSelection();
                    }
                }
                // Called only when no request code 22 is pending, so resuming lifts the inning
                // pause.
                pauseInning(false);
            }
        }

    }

    public final void showSuperFiveWinnerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);

        View dialogView = getLayoutInflater().inflate(R.layout.raw_dialog_confirm_super_over, null);
        builder.p(dialogView);

        final AlertDialog c_ = builder.a();
        c_.setCancelable(false);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogView.findViewById(R.id.tvDesc);
        tvTitle.setText(getString(R.string.super_five));
        tvDesc.setText(getString(R.string.which_team_won_by_super_five));
        tvDesc.setVisibility(View.VISIBLE);

        View teamLocal = dialogView.findViewById(R.id.viewBatsman1);
        View teamVisitor = dialogView.findViewById(R.id.viewBatsman2);

        final String[] winTypeString = {""};
        // Reset so that pressing the positive button without picking a team shows the toast rather
        // than submitting an old choice.
        lastTimestamp = 0;
        teamLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                winTypeString[0] = getString(R.string.super_five);
                MatchScoreCardActivity.handleViewSelect(MatchScoreCardActivity.this, teamLocal);
                MatchScoreCardActivity.handleSettingsClick(MatchScoreCardActivity.this, teamVisitor);
                // Selecting a team stores that side's match detail id. A nonzero value marks a
                // valid selection for the positive button.
                MatchScoreCardActivity.setLastTimestamp(MatchScoreCardActivity.this, battingMatchDetail.getPkMatchDetId());
            }
        });

        teamVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                winTypeString[0] = getString(R.string.super_five);
                MatchScoreCardActivity.handleViewSelect(MatchScoreCardActivity.this, teamVisitor);
                MatchScoreCardActivity.handleSettingsClick(MatchScoreCardActivity.this, teamLocal);
                MatchScoreCardActivity.setLastTimestamp(MatchScoreCardActivity.this, bowlingMatchDetail.getPkMatchDetId());
            }
        });

        // team logos and names
        ImageView batsman1ImageView = teamLocal.findViewById(R.id.imgPlayer);
        ImageView batsman2ImageView = teamVisitor.findViewById(R.id.imgPlayer);

        TextView tvBats1Name = teamLocal.findViewById(R.id.tvPlayerName);
        TextView tvBats2Name = teamVisitor.findViewById(R.id.tvPlayerName);

        tvBats1Name.setText(teamA.getName());
        tvBats2Name.setText(teamB.getName());

        AppUtils.loadImage(this, teamA.getTeamLogoUrl(), batsman1ImageView, false, false, -1, false, null, "s", "team_logo/");
        AppUtils.loadImage(this, teamB.getTeamLogoUrl(), batsman2ImageView, false, false, -1, false, null, "s", "team_logo/");
        Button btnCancel = dialogView.findViewById(R.id.btnNegative);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                c_.dismiss();

                // Cancelling the winner pick still closes scoring when the innings limit check
                // passes.
                if (MatchScoreCardActivity.checkInningsLimit(MatchScoreCardActivity.this)) {
                    MatchScoreCardActivity.setSavingScore(MatchScoreCardActivity.this, true);
                    MatchScoreCardActivity.hideScoreCardPanel(MatchScoreCardActivity.this);
                }
            }
        });
        Button btnPositive = dialogView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log("WIN ID >> " + MatchScoreCardActivity.getLastTimestamp(MatchScoreCardActivity.this));
                if (MatchScoreCardActivity.getLastTimestamp(MatchScoreCardActivity.this) != 0) {
                    c_.dismiss();

                    MatchScoreCardActivity.logTimedEvent(MatchScoreCardActivity.this, winTypeString[0], "Resulted", MatchScoreCardActivity.getLastTimestamp(MatchScoreCardActivity.this));
                } else {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team_for_super_five), 1, false);
                }
            }
        });
        c_.show();
    }

    public final boolean isTargetChased() {

        if (currentMatch.getIsSuperOver() == 1) {
            // In a super over, an even inning number means the second team of the pair has batted,
            // so the target phase applies.
            return superOverBall != null && superOverBall.getInning() % 2 == 0;
        } else if (currentMatch.getInning() == 1 && !NorviRex.getInstance().localStore.getInningStatus(bowlingMatchDetail).equalsIgnoreCase("")) {
            return true;
        } else if (currentMatch.getInning() == 2) {
            int totalTeamPlayer = NorviRex.getInstance().localStore.getTeamPlayerCount(battingMatchDetail.getFkMatchId(), battingMatchDetail.getFkTeamId(), battingMatchDetail.getInning());

            totalTeamPlayer = adjustForDismissal(totalTeamPlayer);

            // Number of batters who can never be out together: normally one, two when the current
            // out type is retired hurt. For example an 11 player side with 1 down is all out at 10
            // wickets.
            int oneDownPlayer = 1;
            if (scoringRule.getOutType().equalsIgnoreCase("retired_hurt")) {
                oneDownPlayer = 2;
            }
            // Third inning, follow on case: the side is all out and still behind the other team's
            // total.
            if (currentMatch.getCurrentInning() == 3) {
                return battingMatchDetail.getTotalWicket() >= totalTeamPlayer - oneDownPlayer && bowlingMatchDetail.getTotalRun() > NorviRex.getInstance().localStore.getTeamTotalRun(battingMatchDetail.getFkTeamId(), currentMatch.getPkMatchId());
            } else if (currentMatch.getCurrentInning() == 4) {
                int inning1TeamRun = NorviRex.getInstance().localStore.getTeamTotalRun(battingMatchDetail.getFkTeamId(), currentMatch.getPkMatchId());
                int inning3TeamRun = NorviRex.getInstance().localStore.getTeamTotalRun(bowlingMatchDetail.getFkTeamId(), currentMatch.getPkMatchId());
                // Fourth inning ends when the team that batted first already leads the inning 3
                // total, or the side is all out.
                return inning1TeamRun > inning3TeamRun || battingMatchDetail.getTotalWicket() >= totalTeamPlayer - oneDownPlayer;
            }
        }
        return false;
    }


    /**
     * Copy the static match state into scoringRuleData so the rule checks see current players,
     * balls and scores. Call this after any of these fields change.
     */
    public final void syncScoringRuleData() {
        scoringRuleData.bowler = currentBowler;
        scoringRuleData.batsmanA = striker;
        scoringRuleData.batsmanB = nonStriker;
        scoringRuleData.currentBall = ballStatistics;
        scoringRuleData.currentBallSuperOver = superOverBall;
        scoringRuleData.battingTeamMatchDetail = battingMatchDetail;
        scoringRuleData.bowlingTeamMatchDetail = bowlingMatchDetail;
        scoringRuleData.match = currentMatch;
        scoringRuleData.partnership = currentPartnership;
    }

    public final void showSuperOverWinnerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);

        View dialogView = getLayoutInflater().inflate(R.layout.raw_dialog_confirm_super_over, null);
        builder.p(dialogView);

        final AlertDialog c_ = builder.a();
        c_.setCancelable(false);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogView.findViewById(R.id.tvDesc);
        tvTitle.setText(getString(R.string.super_over));
        tvDesc.setText(getString(R.string.which_team_won_by_super_over));
        tvDesc.setVisibility(View.VISIBLE);

        View teamLocal = dialogView.findViewById(R.id.viewBatsman1);
        View teamVisitor = dialogView.findViewById(R.id.viewBatsman2);

        final String[] winTypeString = {""};
        // Cleared on every show, so a team must be chosen again for each super over result.
        lastTimestamp = 0;
        teamLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                winTypeString[0] = getString(R.string.super_over);
                MatchScoreCardActivity.handleViewSelect(MatchScoreCardActivity.this, teamLocal);
                MatchScoreCardActivity.handleSettingsClick(MatchScoreCardActivity.this, teamVisitor);
                MatchScoreCardActivity.setLastTimestamp(MatchScoreCardActivity.this, battingMatchDetail.getPkMatchDetId());
            }
        });

        teamVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                winTypeString[0] = getString(R.string.super_over);
                MatchScoreCardActivity.handleViewSelect(MatchScoreCardActivity.this, teamVisitor);
                MatchScoreCardActivity.handleSettingsClick(MatchScoreCardActivity.this, teamLocal);
                MatchScoreCardActivity.setLastTimestamp(MatchScoreCardActivity.this, bowlingMatchDetail.getPkMatchDetId());
            }
        });

        // team logos and names
        ImageView batsman1ImageView = teamLocal.findViewById(R.id.imgPlayer);
        ImageView batsman2ImageView = teamVisitor.findViewById(R.id.imgPlayer);

        TextView tvBats1Name = teamLocal.findViewById(R.id.tvPlayerName);
        TextView tvBats2Name = teamVisitor.findViewById(R.id.tvPlayerName);

        tvBats1Name.setText(teamA.getName());
        tvBats2Name.setText(teamB.getName());

        AppUtils.loadImage(this, teamA.getTeamLogoUrl(), batsman1ImageView, false, false, -1, false, null, "s", "team_logo/");
        AppUtils.loadImage(this, teamB.getTeamLogoUrl(), batsman2ImageView, false, false, -1, false, null, "s", "team_logo/");
        Button btnCancel = dialogView.findViewById(R.id.btnNegative);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                c_.dismiss();

                if (MatchScoreCardActivity.checkInningsLimit(MatchScoreCardActivity.this)) {
                    MatchScoreCardActivity.setSavingScore(MatchScoreCardActivity.this, true);
                    MatchScoreCardActivity.hideScoreCardPanel(MatchScoreCardActivity.this);
                }
            }
        });
        Button btnPositive = dialogView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log("WIN ID >> " + MatchScoreCardActivity.getLastTimestamp(MatchScoreCardActivity.this));
                if (MatchScoreCardActivity.getLastTimestamp(MatchScoreCardActivity.this) != 0) {
                    c_.dismiss();

                    MatchScoreCardActivity.logTimedEvent(MatchScoreCardActivity.this, winTypeString[0], "Resulted", MatchScoreCardActivity.getLastTimestamp(MatchScoreCardActivity.this));
                } else {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team_for_super_over), 1, false);
                }
            }
        });
        c_.show();
    }

    public final boolean isMatchNotStarted() {
        // The match has not started only if nothing is scored and ballTypeList is empty. Each
        // format checks its own counter: balls for five ball, overs for others.
        boolean matchNotStarted = false;
        if (AppUtils.isFiveBallFormat(MatchScoreCardActivity.currentMatch)) {
            if (battingMatchDetail.getTotalRun() == 0 && battingMatchDetail.getBallsPlayed() == 0 && ballTypeList.size() == 0) {
                matchNotStarted = true;
            }
        } else if (AppUtils.isBowlerFirstMatch(MatchScoreCardActivity.currentMatch)) {
            // In bowler first matches runs are not checked, only overs played and the current over
            // list.
            if ((battingMatchDetail.getOversPlayed().equalsIgnoreCase("0") || battingMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) && ballTypeList.size() == 0) {
                matchNotStarted = true;
            }
        } else if (battingMatchDetail.getTotalRun() == 0 && (battingMatchDetail.getOversPlayed().equalsIgnoreCase("0") || battingMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) && ballTypeList.size() == 0) {
            matchNotStarted = true;
        }
        return matchNotStarted;
    }

    public final void shareScoreText(String shareText) {
        View.OnClickListener confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.btnAction) {
                    ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null);
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_share_type", "text/plain");
                    bundle.putString("dialog_title", "Share via");
                    bundle.putString("extra_share_text", shareText);
                    bundle.putBoolean("extra_is_share", true);
                    bundle.putString("extra_share_content_type", "Score share");
                    bundle.putString("extra_share_content_name", getString(R.string.tab_title_scorecard));

                    shareBottomSheetFragment.setArguments(bundle);
                    shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
                }
            }
        };
        AppUtils.showAlertDialog(this, getString(R.string.alert_title_share_score), shareText, "", true, 4,
                getString(R.string.share), "", confirmListener, false);
    }

    public final void showSuperOverPrompt() {
        View.OnClickListener confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.btnAction) {
                    // With no super over ball yet, the first super over starts at inning 1, number
                    // 1. Otherwise both inning and super over number move up by one.
                    if (superOverBall == null) {
                        MatchScoreCardActivity.updateBallCount(MatchScoreCardActivity.this, 1, 1);
                    } else {
                        MatchScoreCardActivity.updateBallCount(MatchScoreCardActivity.this, superOverBall.getInning() + 1, superOverBall.getSuperOverNumber() + 1);
                    }
                } else if (id == R.id.btnCancel) {
                    // Declining recalculates totals for five ball format and only refreshes the
                    // display for others.
                    if (AppUtils.isFiveBallFormat(currentMatch)) {
                        MatchScoreCardActivity.recalculateTotals(MatchScoreCardActivity.this);
                    } else {
                        MatchScoreCardActivity.refreshDisplay(MatchScoreCardActivity.this);
                    }
                }
            }
        };

        if (AppUtils.isFiveBallFormat(currentMatch)) {
            AppUtils.showAlertDialog(this, getString(R.string.super_five_title), getString(R.string.score_super_five_msg), getString(R.string.score_super_five_msg_info), true, 3,
                    getString(R.string.btn_yes_score), getString(R.string.btn_no), confirmListener, false);
        } else {
            AppUtils.showAlertDialog(this, getString(R.string.super_over_title), getString(R.string.score_super_over_msg), getString(R.string.score_super_over_msg_info), true, 3,
                    getString(R.string.btn_yes_score), getString(R.string.btn_no), confirmListener, false);
        }
    }

    /**
     * Dismissal types listed here give true. A null or unlisted type gives false.
     */
    public final boolean isDismissalType(String outType) {
        return outType != null && (outType.equalsIgnoreCase("retired_hurt") || outType.equalsIgnoreCase("caught_and_bowled") || outType.equalsIgnoreCase("caught_out") || outType.equalsIgnoreCase("caught_out_by_sub") || outType.equalsIgnoreCase("run_out") || outType.equalsIgnoreCase("run_out_by_sub") || outType.equalsIgnoreCase("retired_out") || outType.equalsIgnoreCase("obstructing_the_field"));
    }

    public void syncIfConnected() {
        if (AppUtils.isNetworkAvailable(this)) {
            syncScorecard();
        } else {
            AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }

    /**
     * Creates the next innings row for the current score's team at zero with the given lead, trail
     * and follow on flag. Then the previous bowling detail and the new row become the active
     * details before saving.
     */
    public final void startFollowOnInnings(int lead, int trail, boolean followOn) {
        MatchScore matchScore = new MatchScore();

        matchScore.setFkMatchId(currentMatch.getPkMatchId());
        matchScore.setFkTeamId(currentScore.getFkTeamId());
        matchScore.setInning(currentMatch.getCurrentInning() + 1);
        matchScore.setOversPlayed("0");
        matchScore.setTotalRun(0);
        matchScore.setTotalExtra(0);
        matchScore.setTotalWicket(0);
        matchScore.setPenaltyRun(0);
        matchScore.setTrailBy(trail);
        matchScore.setLeadBy(lead);
        matchScore.setIsDeclare(0);
        matchScore.setIsForfeited(0);
        matchScore.setIsFollowOn(followOn ? 1 : 0);

        MatchScore matchScoreData = NorviRex.getInstance().localStore.insertMatchScore(matchScore);
        // Bowling detail takes this.matchScore, the instance field, not the local variable with
        // the same name built above.
        MatchScoreCardActivity.bowlingMatchDetail = this.matchScore;

        MatchScoreCardActivity.battingMatchDetail = matchScoreData;
        // The teams are swapped to match the new batting order, so later screens read battingTeam
        // as teamA.
        MatchScoreCardActivity.teamA = battingTeam;
        MatchScoreCardActivity.teamB = awayTeam;

        persistScorecard();
    }

}
