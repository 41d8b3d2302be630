package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.norvirex.norvirex.BaseActivity;
import butterknife.BindView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity;
import com.norvirex.norvirex.matches.MatchTeamActivity;
import com.norvirex.norvirex.matches.PowerPlaySelectionActivity;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import com.google.android.material.navigation.NavigationView;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

// Live scoring screen. Selections in the navigation drawer menu are handled in
// onNavigationItemSelected: each item opens a dialog, a screen or runs an action.
public class MatchScoreCardActivity extends BaseActivity implements View.OnClickListener, OverCompleteFragment.OverCompleteListener, EndInningDialogFragment.EndInningListener, PenaltyRunFragment.PenaltyRunListener, NavigationView.OnNavigationItemSelectedListener, ChangeMaxOverFragment.ChangeMaxOverListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {
    public final int maxOvers2;
    public final int maxWickets2;
    public final int defaultRequestCode;
    public static Match currentMatch;
    public static Player striker;
    public static Player nonStriker;
    public static Player currentBowler;
    public static Team teamA;
    public static Team teamB;
    public static MatchScore battingMatchScore;
    public static MatchScore bowlingMatchScore;
    public static BallStatistics ballStatistics;
    public ScoreBroadcastReceiver scoreReceiver;
    public int maxOvers, pendingRequestCode;
    public boolean isOverComplete;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public Dialog dialog;
    public ActivityResultHandler activityResultHandler;
    public final int initialBalls;
    public final int maxWickets;
    public final int maxRuns;
    public static BallByBallSuperOver superOverBall = null;
    public String currentBallText;
    public int battingTeamId;
    public boolean isRetiredHurt, criticalBatteryWarned;
    public boolean changeBowler;

    @BindView(R.id.btnOut)
    public TextView btnOut;

    @BindView(R.id.drawer_layout_match_settings)
    DrawerLayout drawer;

    @BindView(R.id.nav_view_match_setting)
    NavigationView navigationView;

    @BindView(R.id.tvTarget)
    TextView tvTarget;

    public String pendingExtra;

    public int impactPlayerFlag;

    /**
     * Runs the action for the tapped drawer item. Every branch falls through to closing the drawer
     * and returning true, so a tap is always consumed and the drawer always closes, even when a
     * branch only shows a warning.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.navCamera) {
            insertMatchAuditLog("menu_camera");
            try {
                // Analytics logging is wrapped in try/catch in every branch, so a tracking failure
                // is only printed and never stops the menu action.
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_camera");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Camera does nothing when activityResultHandler is null. Otherwise the chooser needs
            // a network connection.
            if (activityResultHandler != null) {
                if (AppUtils.isNetworkAvailable(this))
                    activityResultHandler.showVideoChooser();
                else
                    AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }

        } else if (id == R.id.navScoreBoard) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_fullscoreboard");
            } catch (Exception e) {
                e.printStackTrace();
            }

            insertMatchAuditLog("menu_score_board");
            openScoreBoard();

        } else if (id == R.id.navChangeLanguage) {
            AppUtils.toggleGuideLanguage(this);
        } else if (id == R.id.navChangeMaxOvers) {
            NorviRex.getInstance();
            // Max overs can change only when no sync data is pending for the bowling score. An
            // empty string from the store means nothing is pending. Otherwise the message shown
            // depends on whether the match counts balls or overs.
            if (NorviRex.localStore.getPendingSyncData(bowlingMatchScore).equalsIgnoreCase("")) {
                // Matches using DL or VJD (either flag equal to 1) block changing max overs.
                if ((currentMatch.getIsDL() != 1 && currentMatch.getIsVJD() != 1)) {
                    insertMatchAuditLog("menu_change_max_over");

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    ChangeMaxOverFragment alertDialogFragment = ChangeMaxOverFragment.newInstance();
                    Bundle args = new Bundle();
                    args.putParcelable("match", currentMatch);
                    args.putParcelable("extra_ball_statistics", ballStatistics);

                    alertDialogFragment.setArguments(args);
                    // Not cancelable, so the dialog closes only through its own buttons and
                    // ChangeMaxOverListener gets the outcome.
                    alertDialogFragment.setCancelable(false);
                    alertDialogFragment.show(fragmentManager, "fragment_alert");
                } else {
                    AppUtils.showToast(this, getString(R.string.max_over_change_dls_vjd_msg), 1, false);
                }
            } else {
                AppUtils.showToast(this, getString(AppUtils.isHundredBallMatch(currentMatch) ? R.string.max_balls_change_validation_msg : R.string.max_over_change_validation_msg), 1, false);
            }

        } else if (id == R.id.navReplaceBowler) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_replace_bowler");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no current bowler there is nothing to replace, so the normal bowler selection
            // opens instead.
            if (currentBowler == null) {
                openBowlerSelection();
            } else {
                insertMatchAuditLog("menu_replace_bowler");

                NorviRex.getInstance();
                // The store is marked before the picker opens, using the current bowler's match
                // and team ids. changeBowler records that this flow started, for when the result
                // comes back.
                NorviRex.localStore.markBowlerChanged(currentBowler.getBowlingInfo().getFkMatchId(), currentBowler.getBowlingInfo().getFkTeamId(), currentMatch.getCurrentInning());
                changeBowler = true;
                Intent bowler = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
                bowler.putExtra("select_bowler", "ReplaceBowler");
                bowler.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
                bowler.putExtra("teamId", bowlingMatchScore.getFkTeamId());
                // The null check always passes here because this branch runs only when
                // currentBowler is not null.
                bowler.putExtra("bowler_id", (currentBowler != null) ? currentBowler.getPkPlayerId() : 0);
                bowler.putExtra("next_over", battingMatchScore.getOversPlayed());
                bowler.putExtra("match_id", bowlingMatchScore.getFkMatchId());
                bowler.putExtra("bat_match_detail", battingMatchScore);
                bowler.putExtra("match", currentMatch);
                bowler.putExtra("current_inning", currentMatch.getCurrentInning());
                startActivityForResult(bowler, 12);
                // pendingRequestCode is set after every startActivityForResult in this method
                // except request codes 29 and 23 (settings and power play). Both values, 12 here,
                // must match what the result handler expects.
                pendingRequestCode = 12;
            }
        } else if (id == R.id.navChangeKeeper) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_change_keeper");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_change_keeper");
            Intent bowler = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
            bowler.putExtra("select_bowler", "Change Keeper");
            bowler.putExtra("team_name", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
            bowler.putExtra("teamId", bowlingMatchScore.getFkTeamId());
            bowler.putExtra("bowler_id", (currentBowler != null) ? currentBowler.getPkPlayerId() : 0);
            bowler.putExtra("next_over", battingMatchScore.getOversPlayed());
            bowler.putExtra("match_id", bowlingMatchScore.getFkMatchId());
            bowler.putExtra("bat_match_detail", battingMatchScore);
            bowler.putExtra("match", currentMatch);
            bowler.putExtra("current_inning", currentMatch.getCurrentInning());
            // Request code 8 reuses the same player picker as replace bowler, but with "Change
            // Keeper" as the selection mode.
            startActivityForResult(bowler, 8);
            pendingRequestCode = 8;
        } else if (id == R.id.navReplaceBatsMan) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_replace_batsman");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the scoring rule already holds a batsman on either side, a strike change dialog
            // is shown instead of opening batsman replacement.
            if (scoringRuleData.batsmanA != null || scoringRuleData.batsmanB != null) {
                showStrikeChangeDialog();
            } else {
                insertMatchAuditLog("menu_replace_batsman");
                openPlayerSelectionOut(null);
            }
        } else if (id == R.id.navRetiredHurt) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_retired_hurt");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_retired_hurt");
            // Retired hurt reuses the out flow. The flag must be set before the simulated click so
            // the out handler can tell this case apart from a normal dismissal.
            isRetiredHurt = true;
            btnOut.callOnClick();
        } else if (id == R.id.navTakeMediaOftheMatch) {
            Intent shareMedia = new Intent(MatchScoreCardActivity.this, ShareMediaActivity.class);
            shareMedia.putExtra("FromShare", true);
            shareMedia.putExtra("match_id", bowlingMatchScore.getFkMatchId());
            startActivityForResult(shareMedia, 100);
            pendingRequestCode = 100;
        } else if (id == R.id.navShareScore) {
            if (AppUtils.isNetworkAvailable(this)) {
                insertMatchAuditLog("menu_share_score");
                shareScore();
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.navEndInnings) {
            // Inning value 1 takes the limited overs end innings dialog. Any other value takes the
            // declare dialog, as the audit tags "one_day" and "test" show.
            if (currentMatch.getInning() == 1) {
                insertMatchAuditLog("menu_end_inning_one_day");

                FragmentManager fragmentManager = getSupportFragmentManager();
                EndInningDialogFragment alertDialogFragment = EndInningDialogFragment.newInstance(getString(R.string.end_innings));

                Bundle args = new Bundle();
                args.putParcelable("bat_match_detail", battingMatchScore);
                args.putParcelable("match", currentMatch);

                alertDialogFragment.setArguments(args);
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.show(fragmentManager, "fragment_alert");
            } else {
                insertMatchAuditLog("menu_end_inning_test");
                showDeclareInningDialog();
            }
        } else if (id == R.id.navEvent) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_interval");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkAvailable(this)) {
                insertMatchAuditLog("menu_match_event");
                showScoringFragment(false);
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.navEndMatch) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_end_match");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_end_match");
            showEndMatchDialog();
        } else if (id == R.id.navPenaltyRuns) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_penalty_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_penalty_run");
            // Penalty runs are ignored during a super over: no screen opens and no message is
            // shown, but the audit entry above is still written.
            if (currentMatch.getIsSuperOver() == 0) {
                Intent intentPenaltyRun = new Intent(MatchScoreCardActivity.this, PenaltyRunActivityKt.class);
                intentPenaltyRun.putExtra("bat_match_detail", battingMatchScore);
                intentPenaltyRun.putExtra("bowl_match_detail", bowlingMatchScore);
                intentPenaltyRun.putExtra("match", currentMatch);
                // Penalty and bonus share one screen and request code 21. This extra is the only
                // thing that tells them apart.
                intentPenaltyRun.putExtra("extra_is_bonus", false);
                startActivityForResult(intentPenaltyRun, 21);
                pendingRequestCode = 21;
            }
        } else if (id == R.id.navBonusRuns) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_bonus_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Bonus and negative runs log the same "menu_penalty_run" audit tag as penalty runs.
            insertMatchAuditLog("menu_penalty_run");
            Intent intentPenaltyRun = new Intent(MatchScoreCardActivity.this, PenaltyRunActivityKt.class);
            intentPenaltyRun.putExtra("bat_match_detail", battingMatchScore);
            intentPenaltyRun.putExtra("bowl_match_detail", bowlingMatchScore);
            intentPenaltyRun.putExtra("match", currentMatch);
            intentPenaltyRun.putExtra("extra_is_bonus", true);
            startActivityForResult(intentPenaltyRun, 21);
            pendingRequestCode = 21;
        } else if (id == R.id.navNegativeRuns) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_negative_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_penalty_run");

            Intent intentPenaltyRun = new Intent(MatchScoreCardActivity.this, NegativeRunActivityKt.class);
            intentPenaltyRun.putExtra("bat_match_detail", battingMatchScore);
            intentPenaltyRun.putExtra("bowl_match_detail", bowlingMatchScore);
            intentPenaltyRun.putExtra("match", currentMatch);
            startActivityForResult(intentPenaltyRun, 27);
            pendingRequestCode = 27;
        } else if (id == R.id.navShareApp) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_share_app");
            } catch (Exception e) {
                e.printStackTrace();
            }
            ShareBottomSheetFragment bottomSheetDialogFragment = ShareBottomSheetFragment.newInstance(null);
            Bundle args = new Bundle();
            args.putString("extra_share_type", "text/plain");
            args.putString("dialog_title", "Share via");
            args.putString("extra_share_text", getString(R.string.share_app_text));
            args.putBoolean("extra_is_share", true);
            args.putString("extra_share_content_type", "App share");
            args.putString("extra_share_content_name", getString(R.string.app_name));

            bottomSheetDialogFragment.setArguments(args);
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        } else if (id == R.id.navHelp) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_help");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clears the stored "help shown" flag before showing help, so the help runs again as
            // if it had never been seen.
            SharedPrefs.getInstance(this, PrefKeys.prefName).putBoolean(PrefKeys.helpShown, false);
            showHelp();

        } else if (id == R.id.navSettings) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_match_settings");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent i = new Intent(MatchScoreCardActivity.this, MatchSettingsActivityKt.class);
            i.putExtra("match_id", currentMatch.getPkMatchId());
            // match_overs is sent boxed from the overs value here. The power play branch parses
            // the same getter with Integer.parseInt, so the overs value must be numeric text, or
            // that branch throws NumberFormatException.
            i.putExtra("match_overs", Integer.valueOf(currentMatch.getOvers()));
            i.putExtra("match_type", currentMatch.getMatchType());
            startActivityForResult(i, 29);
            AppUtils.applyActivityTransition(this, true);
        } else if (id == R.id.navOfficials) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_match_officials");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkAvailable(this)) {
                insertMatchAuditLog("menu_match_officials");
                Intent matchOfficialSelectionIntent = new Intent(this, MatchOfficialSelectionActivity.class);
                matchOfficialSelectionIntent.putExtra("match_id", currentMatch.getPkMatchId());
                matchOfficialSelectionIntent.putExtra("extra_ground_id", currentMatch.getFkGroundId());
                startActivity(matchOfficialSelectionIntent);
                AppUtils.applyActivityTransition(this, true);
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.navMatchNotes) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_match_notes");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_match_note");

            FragmentManager fragmentManager = getSupportFragmentManager();
            MatchNotesDialogFragment alertDialogFragment = MatchNotesDialogFragment.newInstance(getString(R.string.add_scorer_notes));

            Bundle args = new Bundle();
            args.putParcelable("bat_match_detail", battingMatchScore);
            args.putParcelable("bowl_match_detail", bowlingMatchScore);
            args.putParcelable("match", currentMatch);

            alertDialogFragment.setArguments(args);
            alertDialogFragment.setCancelable(false);
            alertDialogFragment.show(fragmentManager, "fragment_alert");
        } else if (id == R.id.navDLMethod) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_DLS");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_dls_method");
            FragmentManager fragmentManager = getSupportFragmentManager();
            DLMethodDialogFragment alertDialogFragment = DLMethodDialogFragment.newInstance(getString(R.string.add_scorer_notes));

            Bundle args = new Bundle();
            args.putParcelable("bat_match_detail", battingMatchScore);
            args.putParcelable("bowl_match_detail", bowlingMatchScore);
            args.putParcelable("match", currentMatch);
            args.putParcelable("team_A", teamA);
            args.putParcelable("team_B", teamB);

            alertDialogFragment.setArguments(args);
            alertDialogFragment.setCancelable(false);
            alertDialogFragment.show(fragmentManager, "fragment_alert");
        } else if (id == R.id.navModifySquad) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_change_squad");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkAvailable(this)) {
                insertMatchAuditLog("menu_change_squad");
                Intent intentTeamA = new Intent(MatchScoreCardActivity.this, MatchTeamActivity.class);
                intentTeamA.putExtra("matchId", currentMatch.getPkMatchId());
                intentTeamA.putExtra("team1", AppUtils.getTeamName(currentMatch, battingMatchScore));
                intentTeamA.putExtra("team2", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
                // team_A and team_B carry the batting and bowling team ids here. This is not the
                // match's A and B order that the edit score branch uses.
                intentTeamA.putExtra("team_A", battingMatchScore.getFkTeamId());
                intentTeamA.putExtra("team_B", bowlingMatchScore.getFkTeamId());
                intentTeamA.putExtra("change_playing_squad", true);
                intentTeamA.putExtra("extra_match_innings", battingMatchScore.getInning());
                startActivityForResult(intentTeamA, 24);
                pendingRequestCode = 24;
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.navIntroduceImpactPlayer) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_introduce-impact_player");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkAvailable(this)) {
                // impactPlayerFlag is set before the squad screen opens, so the request code 28
                // result can be read as an impact player change rather than a plain squad change.
                impactPlayerFlag = 1;
                insertMatchAuditLog("menu_introduce_impact_player");
                Intent intentTeamA = new Intent(MatchScoreCardActivity.this, MatchTeamActivity.class);
                intentTeamA.putExtra("matchId", currentMatch.getPkMatchId());
                intentTeamA.putExtra("team1", AppUtils.getTeamName(currentMatch, battingMatchScore));
                intentTeamA.putExtra("team2", AppUtils.getTeamName(currentMatch, bowlingMatchScore));
                intentTeamA.putExtra("team_A", battingMatchScore.getFkTeamId());
                intentTeamA.putExtra("team_B", bowlingMatchScore.getFkTeamId());
                intentTeamA.putExtra("extra_introduce_impact_player", true);
                intentTeamA.putExtra("change_playing_squad", true);

                // Player ids fall back to 0 when no bowler or batsman is set yet.
                intentTeamA.putExtra("bowler_id", (currentBowler != null) ? currentBowler.getPkPlayerId() : 0);
                intentTeamA.putExtra("striker", (striker != null) ? striker.getPkPlayerId() : 0);
                intentTeamA.putExtra("non_striker", (nonStriker != null) ? nonStriker.getPkPlayerId() : 0);
                intentTeamA.putExtra("extra_match_innings", battingMatchScore.getInning());
                startActivityForResult(intentTeamA, 28);
                pendingRequestCode = 28;
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.navDroppedCatch) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_drop_catch");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (currentMatch.getIsSuperOver() == 1) {
                // Drop catch is allowed only when the last super over ball has no extra type or
                // extra type 5, and its dismissal type is 0, 6 or 18, or is 3 or 17 on a ball
                // whose extra type is not 1. Since && binds tighter than ||, "3 && not 1" and "17
                // && not 1" are each one alternative. Any other ball, or no recorded ball, shows
                // the warning instead.
                if (superOverBall != null && (superOverBall.getFkExtraTypeId() == 0 || superOverBall.getFkExtraTypeId() == 5)
                        && (superOverBall.getFkDismissTypeID() == 0 || superOverBall.getFkDismissTypeID() == 3 && superOverBall.getFkExtraTypeId() != 1 || superOverBall.getFkDismissTypeID() == 6 || (superOverBall.getFkDismissTypeID() == 17 && superOverBall.getFkExtraTypeId() != 1)
                        || superOverBall.getFkDismissTypeID() == 18)) {
                    showFilterDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
                } else {
                    AppUtils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            } else {
                // Same drop catch rule as the super over branch, checked against the last regular
                // ball. A null ballStatistics (no ball scored yet) always ends in the warning.
                if (ballStatistics != null && (ballStatistics.getFkExtraTypeId() == 0 || ballStatistics.getFkExtraTypeId() == 5)
                        && (ballStatistics.getFkDismissTypeID() == 0 || ((ballStatistics.getFkDismissTypeID() == 3) && (ballStatistics.getFkExtraTypeId() != 1)) || ballStatistics.getFkDismissTypeID() == 6 || ((ballStatistics.getFkDismissTypeID() == 17) && (ballStatistics.getFkExtraTypeId() != 1))
                        || ballStatistics.getFkDismissTypeID() == 18)) {
                    showFilterDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
                } else {
                    AppUtils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            }
        } else if (id == R.id.navRunsSavedMissed) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_save_miss_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (currentMatch.getIsSuperOver() == 1) {
                // Runs saved or missed is offered only when the last super over ball's dismissal
                // type is one of 0, 2, 4, 6, 11, 16, 18 or 19. Unlike drop catch, the extra type
                // is not checked here.
                if (superOverBall != null && (superOverBall.getFkDismissTypeID() == 0 || superOverBall.getFkDismissTypeID() == 2 || superOverBall.getFkDismissTypeID() == 4
                        || superOverBall.getFkDismissTypeID() == 6 || superOverBall.getFkDismissTypeID() == 11 || superOverBall.getFkDismissTypeID() == 16
                        || superOverBall.getFkDismissTypeID() == 18 || superOverBall.getFkDismissTypeID() == 19)) {
                    showFilterDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
                } else {
                    AppUtils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            } else {
                // Same runs saved or missed rule, checked against the last regular ball. A null
                // ballStatistics ends in the warning.
                if (ballStatistics != null && (ballStatistics.getFkDismissTypeID() == 0 || ballStatistics.getFkDismissTypeID() == 2 || ballStatistics.getFkDismissTypeID() == 4
                        || ballStatistics.getFkDismissTypeID() == 6 || ballStatistics.getFkDismissTypeID() == 11 || ballStatistics.getFkDismissTypeID() == 16 || ballStatistics.getFkDismissTypeID() == 18 || ballStatistics.getFkDismissTypeID() == 19)) {
                    showFilterDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
                } else {
                    AppUtils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            }
        } else if (id == R.id.navBrilliantCatch) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_brilliant_catch");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (currentMatch.getIsSuperOver() == 1) {
                // A brilliant catch needs a last ball whose dismissal type is 2, 4, 10, 16 or 19.
                // This list overlaps the runs saved or missed list in 2, 4, 16 and 19 but not in
                // 10.
                if (superOverBall != null && (superOverBall.getFkDismissTypeID() == 2 || superOverBall.getFkDismissTypeID() == 4 || superOverBall.getFkDismissTypeID() == 10
                        || superOverBall.getFkDismissTypeID() == 16 || superOverBall.getFkDismissTypeID() == 19)) {
                    // In a super over the flag is set on the ball object and the whole row is
                    // written back by its primary key. ballStatistics is dereferenced here without
                    // a null check, so this path assumes a regular ball has been recorded earlier.
                    superOverBall.setBrilliantCatch(1);
                    ballStatistics.setSyncStatus(1);
                    NorviRex.getInstance();
                    NorviRex.localStore.updateSuperOverBall(superOverBall.getPkMatchSuperOverBBID(), superOverBall.getContentValues());
                } else {
                    AppUtils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            } else {
                if (ballStatistics != null && (ballStatistics.getFkDismissTypeID() == 2 || ballStatistics.getFkDismissTypeID() == 4 || ballStatistics.getFkDismissTypeID() == 10
                        || ballStatistics.getFkDismissTypeID() == 16 || ballStatistics.getFkDismissTypeID() == 19)) {
                    NorviRex.getInstance();
                    // For a regular ball the store is updated by match, team, inning and dismissed
                    // player, not by ball id.
                    NorviRex.localStore.updateBrilliantCatch(ballStatistics.getFkMatchId(), ballStatistics.getFkTeamId(), ballStatistics.getInning(), ballStatistics.getFkDismissPlayerID());
                } else {
                    AppUtils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            }
        } else if (id == R.id.navChangeScorer) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_change_scorer");
            } catch (Exception e) {
                e.printStackTrace();
            }
            showScorerChangeDialog(getString(R.string.change_scorer),
                    getString(R.string.side_menu));
        } else if (id == R.id.navEditScore) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_edit_score");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkAvailable(this)) {
                // Editing needs at least one scored ball, so a null ballStatistics stops this
                // branch before anything else.
                if (ballStatistics == null) {
                    AppUtils.showToast(this, getString(R.string.start_scoring_first), 3, true);
                } else {
                    insertMatchAuditLog("menu_edit_live_score");
                    Intent editScore = new Intent(MatchScoreCardActivity.this, ScoreboardEditActivityKt.class);
                    editScore.putExtra("match_id", currentMatch.getPkMatchId());
                    editScore.putExtra("match_inning", currentMatch.getInning());
                    editScore.putExtra("extra_is_live", true);
                    // The current target text on screen is passed along as the match result.
                    editScore.putExtra("extra_match_result", tvTarget.getText().toString());
                    editScore.putExtra("team_A", currentMatch.getTeamAName());
                    editScore.putExtra("team_B", currentMatch.getTeamBName());
                    editScore.putExtra("teamId_A", currentMatch.getFkATeamID());
                    editScore.putExtra("teamId_B", currentMatch.getFkBTeamID());
                    editScore.putExtra("current_inning", currentMatch.getCurrentInning());
                    // Live editing from this menu always opens in regular mode, never for super
                    // over balls.
                    editScore.putExtra("extra_is_super_over", 0);
                    startActivityForResult(editScore, 20);
                    pendingRequestCode = 20;
                }
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.navPowerPlay) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_power_play");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkAvailable(this)) {
                insertMatchAuditLog("menu_power_play");
                Intent powerplayIntent = new Intent(this, PowerPlaySelectionActivity.class);
                powerplayIntent.putExtra("match_id", currentMatch.getPkMatchId());
                powerplayIntent.putExtra("teamId", battingMatchScore.getFkTeamId());
                powerplayIntent.putExtra("current_inning", currentMatch.getCurrentInning());
                powerplayIntent.putExtra("match_overs", Integer.parseInt(currentMatch.getOvers()));
                startActivityForResult(powerplayIntent, 23);
                AppUtils.applyActivityTransition(this, true);
            } else {
                AppUtils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.navForceEndOver) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_force_end_over");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener reacts only to the action button. Cancel or any other view just
            // dismisses the dialog with no effect.
            View.OnClickListener dialogButtonListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.btnAction) {
                        // Confirming force end over calls cancelInput with this activity.
                        cancelInput(MatchScoreCardActivity.this);
                    }
                }
            };

            AppUtils.showAlertDialog(MatchScoreCardActivity.this,
                    getString(R.string.title_fore_end_over),
                    getString(R.string.alert_msg_confirmed_force_end_over),
                    "",
                    true,
                    3,
                    getString(R.string.yes_i_am_sure),
                    getString(R.string.btn_cancel),
                    dialogButtonListener,
                    false);
        } else if (id == R.id.navAddAnotherBall) {
            try {
                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_add_another_ball");
            } catch (Exception e) {
                e.printStackTrace();
            }
            View.OnClickListener dialogButtonListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.btnAction) {
                        // Confirming add another ball calls processSubstitution with this
                        // activity.
                        processSubstitution(MatchScoreCardActivity.this);
                    }
                }
            };
            AppUtils.showAlertDialog(MatchScoreCardActivity.this,
                    getString(R.string.title_add_another_ball),
                    getString(R.string.alert_msg_confirmed_add_another_ball),
                    "",
                    true,
                    3,
                    getString(R.string.yes_i_am_sure),
                    getString(R.string.btn_cancel),
                    dialogButtonListener,
                    false);
        }
        // Closes the drawer for every item, including unknown ids and branches that only showed a
        // message.
        drawer.closeDrawer(navigationView);
        return true;
    }

}
