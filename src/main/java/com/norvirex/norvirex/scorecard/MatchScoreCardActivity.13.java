package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.view.View;

import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.MatchTeamActivity;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.google.android.material.navigation.NavigationView;

import com.norvirex.norvirex.BaseActivity;
import utils.AppUtils;

/**
 * Scoring screen that routes scoring menu choices. Match, innings scores, current ball and bowler
 * are held in static fields, so every instance and every screen opened from here sees the same
 * values.
 */
public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {

    public static Match currentMatch;
    public static MatchScore battingMatchScore;
    public static MatchScore bowlingMatchScore;
    public final int fixedValue;
    public int stateValue;
    public int pendingRequestCode;
    public static BallStatistics ballStatistics;

    /**
     * Stays null until a super-over ball exists. The drop-catch and run-saved checks treat null as
     * "no ball to attach to" and show a warning toast.
     */
    public static BallByBallSuperOver superOverBall = null;

    public static Player currentBowler;

    /**
     * Handles a scoring menu choice by its view id. A null id does nothing. An unknown id falls
     * through to sendScoreString. Branches that start a screen store the request code in
     * pendingRequestCode.
     */
    public void handleScoringMenuItem(Integer menuId){
        if(menuId!=null)
        switch (menuId) {
            case R.id.tvChangeKeeper:
                // Analytics failures are caught and printed, so a tracker error never stops the
                // menu action that follows.
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_change_keeper");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                insertMatchAuditLog("menu_change_keeper");
                Intent intent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
                intent.putExtra("select_bowler", "Change Keeper");
                intent.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
                intent.putExtra("teamId", bowlingMatchScore.getFkTeamId());
                // With no current bowler, 0 is sent as the bowler id.
                intent.putExtra("bowler_id", (currentBowler != null) ? currentBowler.getPkPlayerId() : 0);
                intent.putExtra("next_over", battingMatchScore.getOversPlayed());
                intent.putExtra("match_id", bowlingMatchScore.getFkMatchId());
                intent.putExtra("bat_match_detail", battingMatchScore);
                intent.putExtra("match", currentMatch);
                intent.putExtra("current_inning", currentMatch.getCurrentInning());
                // Request code 8 marks a keeper-change result. pendingRequestCode is set to match
                // it right after the launch.
                startActivityForResult(intent, 8);
                pendingRequestCode = 8;
                break;
            case R.id.tvChangeScorer:
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_change_scorer");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.bottom_quick_menu));
                break;
            case R.id.tvChangeSquad:
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_change_squad");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Squad changes need a connection. When offline, only a toast is shown and no
                // audit log is written.
                if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                    insertMatchAuditLog("menu_change_squad");
                    Intent intentSquadTeam = new Intent(MatchScoreCardActivity.this, MatchTeamActivity.class);
                    intentSquadTeam.putExtra("matchId", currentMatch.getPkMatchId());
                    intentSquadTeam.putExtra("team1", AppUtils.getTeamName(currentMatch, battingMatchScore));
                    intentSquadTeam.putExtra("team2", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
                    intentSquadTeam.putExtra("team_A", battingMatchScore.getFkTeamId());
                    intentSquadTeam.putExtra("team_B", bowlingMatchScore.getFkTeamId());
                    intentSquadTeam.putExtra("change_playing_squad", true);
                    intentSquadTeam.putExtra("extra_match_innings", battingMatchScore.getInning());
                    // Request code 24 marks a squad-change result.
                    startActivityForResult(intentSquadTeam, 24);
                    pendingRequestCode = 24;

                } else {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
                }
                break;
            case R.id.tvEvent:
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_interval");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Match events are also gated on connectivity. The audit log is written only when
                // the fragment is actually shown.
                if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                    insertMatchAuditLog("menu_match_event");
                    showScoringFragment(false);
                } else {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
                }

                break;
            case R.id.tvMatchSettings:
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_match_settings");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent matchSettingsIntent = new Intent(MatchScoreCardActivity.this, MatchSettingsActivityKt.class);
                matchSettingsIntent.putExtra("match_id", currentMatch.getPkMatchId());
                // Overs are boxed with Integer.valueOf, so the extra is stored as an Integer
                // object.
                matchSettingsIntent.putExtra("match_overs", Integer.valueOf(currentMatch.getOvers()));
                matchSettingsIntent.putExtra("match_type", currentMatch.getMatchType());
                // Request code 29 marks a match-settings result. The transition is applied after
                // the launch.
                startActivityForResult(matchSettingsIntent, 29);
                pendingRequestCode = 29;
                AppUtils.applyActivityTransition(MatchScoreCardActivity.this, true);
                break;
            case R.id.tvDropCatch:
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_drop_catch");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A drop catch needs a legal ball or a bye whose dismissal type still allows a catch
                if (currentMatch.getIsSuperOver() == 1) {
                    // The extra type must be 0 or 5. The dismissal type must be 0, 6 or 18, or 3
                    // or 17, where 3 and 17 also require an extra type other than 1. Since the
                    // extra type is already 0 or 5 at that point, the "!= 1" part can never fail.
                    // For example, extra 5 with dismissal 17 is allowed, and extra 2 with
                    // dismissal 0 is refused.
                    if (superOverBall != null && (superOverBall.getFkExtraTypeId() == 0 || superOverBall.getFkExtraTypeId() == 5) && (superOverBall.getFkDismissTypeID() == 0 || (superOverBall.getFkDismissTypeID() == 3 && superOverBall.getFkExtraTypeId() != 1) || superOverBall.getFkDismissTypeID() == 6 || (superOverBall.getFkDismissTypeID() == 17 && superOverBall.getFkExtraTypeId() != 1) || superOverBall.getFkDismissTypeID() == 18)) {
                        showFilterDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
                    } else {
                        // Toast type 3 is passed here, while the offline toasts pass 1.
                        AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                    }
                } else {
                    if (ballStatistics != null && (ballStatistics.getFkExtraTypeId() == 0 || ballStatistics.getFkExtraTypeId() == 5) && (ballStatistics.getFkDismissTypeID() == 0 || (ballStatistics.getFkDismissTypeID() == 3 && ballStatistics.getFkExtraTypeId() != 1) || ballStatistics.getFkDismissTypeID() == 6 || (ballStatistics.getFkDismissTypeID() == 17 && ballStatistics.getFkExtraTypeId() != 1) || ballStatistics.getFkDismissTypeID() == 18)) {
                        showFilterDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
                    } else {
                        AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                    }
                }
                break;
            case R.id.tvRunSavedMissed:
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_save_miss_run");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (currentMatch.getIsSuperOver() == 1) {
                    // Runs saved or missed are allowed only for dismissal types 0, 2, 4, 6, 11,
                    // 16, 18 and 19. Unlike the drop-catch check, the extra type is not tested
                    // here.
                    if (superOverBall != null && (superOverBall.getFkDismissTypeID() == 0 || superOverBall.getFkDismissTypeID() == 2 || superOverBall.getFkDismissTypeID() == 4 || superOverBall.getFkDismissTypeID() == 6 || superOverBall.getFkDismissTypeID() == 11 || superOverBall.getFkDismissTypeID() == 16 || superOverBall.getFkDismissTypeID() == 18 || superOverBall.getFkDismissTypeID() == 19)) {
                        showFilterDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
                    } else {
                        AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);

                    }
                } else {
                    // This has the same dismissal list as the super-over branch, and the two must
                    // be kept in step.
                    if (ballStatistics != null && (ballStatistics.getFkDismissTypeID() == 0 || ballStatistics.getFkDismissTypeID() == 2 || ballStatistics.getFkDismissTypeID() == 4 || ballStatistics.getFkDismissTypeID() == 6 || ballStatistics.getFkDismissTypeID() == 11 || ballStatistics.getFkDismissTypeID() == 16 || ballStatistics.getFkDismissTypeID() == 18 || ballStatistics.getFkDismissTypeID() == 19)) {
                        showFilterDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
                    } else {
                        // The refusal reuses the drop-catch warning text.
                        AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);

                    }
                }
                break;
            case R.id.tvScorecard:
                try {
                    AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_fullscoreboard");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The audit entry is written before the scoreboard opens.
                insertMatchAuditLog("menu_score_board");
                openScoreBoard();

                break;
            default:
                // Any other id is handed to sendScoreString unchanged.
                sendScoreString(menuId);
                break;

        }
    }
}
