package com.norvirex.norvirex.scorecard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.User;
import com.google.android.material.navigation.NavigationView;
import app.database.BallByBallStatisticsTable;
import app.database.BattingDurationsTable;
import app.database.BattingInfoTable;
import app.database.BowlingInfoTable;
import app.database.FallOfWicketTable;
import app.database.MatchMasterTable;
import app.database.MatchNoteTable;
import app.database.MatchScoreTable;
import app.database.OverSummaryTable;
import app.database.PartnershipTable;
import app.database.PlayingSquadTable;
import com.norvirex.norvirex.BaseActivity;
import logging.Logger;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scoring screen for a match. Several match fields are static, so they are shared by every
 * instance of this activity and stay set after it is recreated. Code reading currentMatch,
 * currentBowler or battingMatchScore expects them to have been set first.
 */
public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener,
       NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.EndInningListener,
        ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {
    @BindView(R.id.ivLowBattery)
    ImageView ivLowBattery;


    @BindView(R.id.layPlayerA)
    public RelativeLayout layPlayerA;


    @BindView(R.id.btn_setting)
    ImageButton btnSetting;

    @BindView(R.id.rgBowlingSide)
    RadioGroup rgBowlingSide;

    public boolean isInningEnded;
    /**
     * Static, so it is shared by every instance and keeps its value after the activity is
     * destroyed.
     */
    public static Match currentMatch;
    public static Player currentBowler;
    public static MatchScore battingMatchScore;
    public static BallStatistics ballStatistics;
    /**
     * Only consulted when the match is a super over; null means no super-over ball is loaded yet.
     */
    public static BallByBallSuperOver superOverBall = null;
    public boolean changeScorerFlag;
    public boolean ballFinished;
    public ShowcaseViewBuilder guideBuilder;
    public boolean isAllOutPending;
    public final int requestCodeB;
    public String inningEndReason;
    public String filterDataList;
    public Team battingTeam, awayTeam;
    public MatchMediaUploader activityResultHandler;
    public boolean inningOver;
    public int pendingBallCount;
    public String lastBallCode;
    public long lastTimestamp;
    public String liveStreamStatus;

    public boolean criticalBatteryWarned;
    public final int maxWickets;
    public String matchTypeLabel;
    public int pendingExtras;
    public int pendingRequestCode;
    public boolean isMatchEndPending;
    public int impactPlayerFlag;
    public boolean autoBallVideoDisabled;
    public boolean decidingPending;
    public boolean isBowlerPending;
    public boolean changeBowler;
    public int matchEndFlag;
    public int battingTeamId;
    public String pendingExtra;
    public boolean powerplayActive;
    public MatchScore matchScore, currentScore;
    /**
     * Holds the two current batsmen; needsNewBatsmen treats a null batsmanA or batsmanB as an
     * empty crease slot.
     */
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public int currentBallIndex;
    public String pendingAction;

    /**
     * Shows the low-battery alert. Both buttons log the same analytics event with the same fields;
     * only the "source" value tells them apart.
     */
    public final void showLowBatteryDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User user = NorviRex.getInstance().getCurrentUser();
                switch (view.getId()) {

                    case R.id.btnAction:
                        // The action button starts the change-scorer flow before logging, so the
                        // event is recorded even when the user goes on to leave the flow.
                        showDialogMessage(MatchScoreCardActivity.this, getString(R.string.change_scorer), getString(R.string.low_battery));
                        AnalyticsTracker tracker = AnalyticsTracker.getInstance(MatchScoreCardActivity.this);
                        // The event takes alternating key/value pairs, so the array length must
                        // stay even: 7 pairs, 14 entries.
                        String[] strArr = new String[14];
                        strArr[0] = "scorer_name";
                        strArr[1] = user.getName();
                        strArr[2] = "scorer_number";
                        strArr[3] = user.getCountryCode() + user.getMobile();
                        strArr[4] = "match_type";
                        // An empty match type label is reported as an individual match; any other
                        // label is reported as a tournament match.
                        strArr[5] = (AppUtils.isEmptyString(getMatchTypeLabel(MatchScoreCardActivity.this)) ? getString(R.string.individual_match) : getString(R.string.tournament_name));
                        strArr[6] = "match_over";
                        strArr[7] = currentMatch.getOvers();
                        strArr[8] = "match_score";
                        strArr[9] = String.valueOf(battingMatchScore.getTotalRun());
                        strArr[10] = "match_id";
                        strArr[11] = String.valueOf(currentMatch.getPkMatchId());
                        strArr[12] = "source";
                        strArr[13] = "btn_change_mobile";

                        tracker.logEvent("low_battery_scoring_screen", strArr);
                        break;
                    case R.id.btnCancel:


                        tracker = AnalyticsTracker.getInstance(MatchScoreCardActivity.this);
                        strArr = new String[14];
                        strArr[0] = "scorer_name";
                        strArr[1] = user.getName();
                        strArr[2] = "scorer_number";
                        strArr[3] = user.getCountryCode() + user.getMobile();
                        strArr[4] = "match_type";
                        strArr[5] = (AppUtils.isEmptyString(getMatchTypeLabel(MatchScoreCardActivity.this)) ? getString(R.string.individual_match) : getString(R.string.tournament_name));
                        strArr[6] = "match_over";
                        strArr[7] = currentMatch.getOvers();
                        strArr[8] = "match_score";
                        strArr[9] = String.valueOf(battingMatchScore.getTotalRun());
                        strArr[10] = "match_id";
                        strArr[11] = String.valueOf(currentMatch.getPkMatchId());
                        strArr[12] = "source";
                        strArr[13] = "btn_cancel";
                        tracker.logEvent("low_battery_scoring_screen", strArr);
                        break;

                }
            }
        };
        // An empty string is passed for the third text, and the two button labels map to btnAction
        // and btnCancel in the listener above.
        AppUtils.showAlertDialog(MatchScoreCardActivity.this, getString(R.string.batter_low_title), getString(R.string.batter_low_message), "", true, 4, getString(R.string.change_mobile), getString(R.string.not_now), onClickListener, false);
    }

    // Collects the locally stored match data and sends it for syncing.
    public final void saveMatchJson() {
        // Match master and playing squad rows cover the whole match. Every other table is filtered
        // by the current inning, so earlier innings are not included.
        JSONObject object = new JSONObject();
        try {
            object.put("match_id", currentMatch.getPkMatchId());
            object.put("teamId_A", currentMatch.getFkATeamID());
            object.put("teamId_B", currentMatch.getFkBTeamID());
            object.put("is_match_end", matchEndFlag);
            object.put("current_inning", currentMatch.getCurrentInning());
            object.put("is_over_finish", ballFinished);
            JSONArray matchMaster = NorviRex.getInstance().localStore.getMatchMasterData(currentMatch.getPkMatchId());
            object.put(MatchMasterTable.tableName, matchMaster);
            JSONArray playingSquad = NorviRex.getInstance().localStore.getPlayingSquadData(currentMatch.getPkMatchId());
            object.put(PlayingSquadTable.tableName, playingSquad);
            JSONArray matchScores = NorviRex.getInstance().localStore.getMatchScoreData(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(MatchScoreTable.tableName, matchScores);
            JSONArray battingInfo = NorviRex.getInstance().localStore.getBattingInfoData(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(BattingInfoTable.tableName, battingInfo);
            JSONArray bowlingInfo = NorviRex.getInstance().localStore.getBowlingInfoData(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(BowlingInfoTable.tableName, bowlingInfo);
            JSONArray ballByBall = NorviRex.getInstance().localStore.getBallByBallData(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(BallByBallStatisticsTable.tableName, ballByBall);
            JSONArray fallOfWickets = NorviRex.getInstance().localStore.getFallOfWicketData(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(FallOfWicketTable.tableName, fallOfWickets);
            JSONArray partnerships = NorviRex.getInstance().localStore.getPartnershipData(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(PartnershipTable.tableName, partnerships);
            JSONArray overSummaries = NorviRex.getInstance().localStore.getOverSummaryData(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(OverSummaryTable.tableName, overSummaries);
            JSONArray battingDurations = NorviRex.getInstance().localStore.getBattingDurationsData(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(BattingDurationsTable.tableName, battingDurations);
            JSONArray matchNotes = NorviRex.getInstance().localStore.getMatchNoteData(currentMatch.getPkMatchId(), currentMatch.getCurrentInning());
            object.put(MatchNoteTable.tableName, matchNotes);
            Logger.log(object.toString());
            // This runs only if every put succeeded; a JSONException skips the notice and only
            // prints the trace.
            displayNotice(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps through the scoring tutorial. Each call hides the current highlight and points at the
     * next view: scoring area, then player A, then settings, then bowling side. The last step ends
     * the tour.
     */
    public final void showHelpForView(int viewId) {
        hideShowcase();
        if (viewId == R.id.layScoring) {
            showTutorialGuide(layPlayerA, 1, -3, R.string.strike_help_title, R.string.strike_help, true, true);
        } else if (viewId == R.id.layPlayerA) {
            showTutorialGuide(btnSetting, 0, 0, R.string.settings_title, R.string.scoring_settings_help, true, true);
        } else if (viewId == R.id.btn_setting) {
            // The bowling side options are shown first, because the guide anchors to rgBowlingSide
            // and needs that view on screen.
            showBowlingSideOptions();
            showTutorialGuide(rgBowlingSide, 1, 0, R.string.bowling_side_help_title, R.string.scoring_bowling_side_help, false, false);
        } else if (viewId == R.id.rgBowlingSide) {
            hideShowcase();
            // Stores false under this key once the final tutorial step is reached.
            SharedPrefs.getInstance(this, PrefKeys.PREF_FILE_NAME).putBoolean("pref_streaming_sign_help", false);
        }
    }

    /**
     * True only for bowling type ids 1, 4, 13 and 14. currentBowler must be non-null.
     */
    public final boolean isSpecialBowlingType() {
        return currentBowler.getFkBowlingTypeId() == 1 || currentBowler.getFkBowlingTypeId() == 4
                || currentBowler.getFkBowlingTypeId() == 13 || currentBowler.getFkBowlingTypeId() == 14;
    }

    /**
     * The static helpers below only forward to one instance member or field. Their names do not
     * always describe the member they reach, so go by each body.
     */
    public static void applyInningPause(MatchScoreCardActivity matchScoreCardActivity, boolean z) {
        matchScoreCardActivity.pauseInning(z);
    }

    public static MatchScore getCurrentScore(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.currentScore;
    }

    public static boolean checkNeedsNewBatsmen(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.needsNewBatsmen();
    }

    public static MatchScore setCurrentScore(MatchScoreCardActivity matchScoreCardActivity, MatchScore matchScore) {
        matchScoreCardActivity.currentScore = matchScore;
        return matchScore;
    }

    public static void handleViewClick(MatchScoreCardActivity matchScoreCardActivity, View view) {
        matchScoreCardActivity.openPlayerSelectionOut(view);
    }

    public static MatchScore setMatchScore(MatchScoreCardActivity matchScoreCardActivity, MatchScore matchScore) {
        matchScoreCardActivity.matchScore = matchScore;
        return matchScore;
    }

    public static void refreshScoreboard(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.openBowlerSelection();
    }

    public static Team setBattingTeam(MatchScoreCardActivity matchScoreCardActivity, Team team) {
        matchScoreCardActivity.battingTeam = team;
        return team;
    }

    public static void applyPenaltyUpdate(MatchScoreCardActivity matchScoreCardActivity, int i2, int i3, boolean z, String str, boolean z2) {
        matchScoreCardActivity.endInning(i2, i3, z, str, z2);
    }

    public static void reloadScoreCard(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.startTimer();
    }

    public static void resetScoringPanel(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.endOfDay();
    }

    public static Team setBowlingTeam(MatchScoreCardActivity matchScoreCardActivity, Team team) {
        matchScoreCardActivity.awayTeam = team;
        return team;
    }

    public static void recordStrikeOutcome(MatchScoreCardActivity matchScoreCardActivity, String str, boolean z) {
        matchScoreCardActivity.checkDlsAndFinish(str, z);
    }

    public static void applyOverUpdate(MatchScoreCardActivity matchScoreCardActivity, int i2, int i3, boolean z) {
        matchScoreCardActivity.updateOver(i2, i3, z);
    }

    public static void logTimedEvent(MatchScoreCardActivity matchScoreCardActivity, String str, String str2, long j2) {
        matchScoreCardActivity.endMatchWithResult(str, str2, j2);
    }

    public static void showLowBatteryWarning(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.showLowBatteryDialog();
    }

    public static void clearPendingState(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.switchInnings();
    }

    public static void syncMatchData(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.saveMatchJson();
    }

    public static void handleRunButton(MatchScoreCardActivity matchScoreCardActivity, int i2) {
        matchScoreCardActivity.setRevisedTarget(i2);
    }

    public static int setCurrentBallIndex(MatchScoreCardActivity matchScoreCardActivity, int i2) {
        matchScoreCardActivity.currentBallIndex = i2;
        return i2;
    }

    public static void resetBallInput(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.deleteMatch();
    }

    public static String setLastOutPlayer(MatchScoreCardActivity matchScoreCardActivity, String str) {
        matchScoreCardActivity.filterDataList = str;
        return str;
    }

    public static void applyOutcomeChange(MatchScoreCardActivity matchScoreCardActivity, String str, String str2, boolean z) {
        matchScoreCardActivity.setMatchPause(str, str2, z);
    }

    public static void advanceBall(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.openScoreBoard2();
    }

    public static int setPendingWides(MatchScoreCardActivity matchScoreCardActivity, int i2) {
        matchScoreCardActivity.pendingRequestCode = i2;
        return i2;
    }

    public static boolean isScorerChanged(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.isMatchEndPending;
    }

    public static void showMessage(MatchScoreCardActivity matchScoreCardActivity, String str) {
        matchScoreCardActivity.shareScoreOnWhatsApp(str);
    }

    public static String getLastMatchStatus(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.inningEndReason;
    }

    public static void showDialogMessage(MatchScoreCardActivity matchScoreCardActivity, String str, String str2) {
        matchScoreCardActivity.changeScorer(str, str2);
    }

    public static boolean isNoBallPending(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.isAllOutPending;
    }

    public static String getMatchTypeLabel(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.matchTypeLabel;
    }

    public static void finishOver(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.showRecordVideoHelp();
    }

    public static String setMatchTypeLabel(MatchScoreCardActivity matchScoreCardActivity, String str) {
        matchScoreCardActivity.matchTypeLabel = str;
        return str;
    }

    public static void updateCurrentBatsmen(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.requestScoringToken();
    }

    public static boolean setInningsStarted(MatchScoreCardActivity matchScoreCardActivity, boolean z) {
        matchScoreCardActivity.autoBallVideoDisabled = z;
        return z;
    }

    public static void clearBowlerSelection(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.checkMatchHasLiveStream();
    }

    public static String setPendingAction(MatchScoreCardActivity matchScoreCardActivity, String str) {
        matchScoreCardActivity.liveStreamStatus = str;
        return str;
    }

    public static void cancelInput(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.clearInput();
    }

    public static void processSubstitution(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.hideEndOverButtons();
    }

    public static void showOverCompleteDialog(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.showBatteryLowAlert();
    }

    public static int getSelectedPlayerIndex(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.battingTeamId;
    }

    public static void confirmEndInning(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.showStreamingStopsDialog();
    }

    public static int setSelectedPlayerIndex(MatchScoreCardActivity matchScoreCardActivity, int i2) {
        matchScoreCardActivity.battingTeamId = i2;
        return i2;
    }

    public static void hideBowlerPanel(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.showStreamingInactiveDialog();
    }

    public static String getSelectedPlayerName(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.pendingExtra;
    }

    public static void showEndMatchDialog(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.showStreamingBadDialog();
    }

    public static String setSelectedPlayerName(MatchScoreCardActivity matchScoreCardActivity, String str) {
        matchScoreCardActivity.pendingExtra = str;
        return str;
    }

    public static void resetPenaltyState(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.setupHelpVideos();
    }

    public static void handleViewSelect(MatchScoreCardActivity matchScoreCardActivity, View view) {
        matchScoreCardActivity.highlightSelectedCard(view);
    }

    public static void resumeScoring(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.updatePowerPlay();
    }

    public static void handleScoringViewClick(MatchScoreCardActivity matchScoreCardActivity, View view) {
        matchScoreCardActivity.onScoringViewClicked(view);
    }

    public static boolean isInningOver(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.inningOver;
    }

    public static void showMatchNotice(MatchScoreCardActivity matchScoreCardActivity, String str) {
        matchScoreCardActivity.displayNotice(str);
    }

    public static int setTotalBalls(MatchScoreCardActivity matchScoreCardActivity, int i2) {
        matchScoreCardActivity.impactPlayerFlag = i2;
        return i2;
    }

    public static void finishMatch(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.undoLastBall();
    }

    public static void setScoringMode(MatchScoreCardActivity matchScoreCardActivity, boolean z, boolean z2) {
        matchScoreCardActivity.updateScoringMode(z, z2);
    }

    public static String getLastUpdateTime(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.lastBallCode;
    }

    public static String setLastUpdateTime(MatchScoreCardActivity matchScoreCardActivity, String str) {
        matchScoreCardActivity.lastBallCode = str;
        return str;
    }

    public static boolean isDialogShown(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.changeScorerFlag;
    }

    public static boolean setDialogShown(MatchScoreCardActivity matchScoreCardActivity, boolean z) {
        matchScoreCardActivity.changeScorerFlag = z;
        return z;
    }

    public static void stopTimer(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.stopBallTimer();
    }

    public static boolean checkInningsLimit(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.isInningsFinished();
    }

    public static boolean setSavingScore(MatchScoreCardActivity matchScoreCardActivity, boolean z) {
        matchScoreCardActivity.decidingPending = z;
        return z;
    }

    public static void hideScoreCardPanel(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.resetScoringState();
    }

    public static void updateBallCount(MatchScoreCardActivity matchScoreCardActivity, int i2, int i3) {
        matchScoreCardActivity.updateBallCounts(i2, i3);
    }

    public static void recalculateTotals(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.recalculateScore();
    }

    public static void refreshDisplay(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.refreshScoreDisplay();
    }

    public static boolean isPowerplayActive(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.powerplayActive;
    }

    public static long getLastTimestamp(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.lastTimestamp;
    }

    public static long setLastTimestamp(MatchScoreCardActivity matchScoreCardActivity, long j2) {
        matchScoreCardActivity.lastTimestamp = j2;
        return j2;
    }

    public static void callShowHelpForView(MatchScoreCardActivity matchScoreCardActivity, int i2) {
        matchScoreCardActivity.showHelpForView(i2);
    }

    public static boolean setPowerplayActive(MatchScoreCardActivity matchScoreCardActivity, boolean z) {
        matchScoreCardActivity.powerplayActive = z;
        return z;
    }

    public static void showHelpPopup(MatchScoreCardActivity matchScoreCardActivity, View view, int r2, int r3, int r4, int r6, boolean r7, boolean z) {
        matchScoreCardActivity.showTutorialGuide(view, r2, r3, r4, r6, r7, z);
    }

    public static void showResultDialog(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.showMatchResult();
    }

    public static void updateToolbarState(MatchScoreCardActivity matchScoreCardActivity, boolean z) {
        matchScoreCardActivity.showScoringFragment(z);
    }

    public static void cleanUpResources(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.updateScoringState();
    }

    public static void showInningsSummary(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.saveBattersStats();
    }

    public static void handleIntentResult(MatchScoreCardActivity matchScoreCardActivity, Intent intent) {
        matchScoreCardActivity.handleShotResult(intent);
    }

    public static int getMatchEndFlag(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.matchEndFlag;
    }

    public static void startNewOver(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.startLocationUpdates();
    }

    public static void applyScoreChange(MatchScoreCardActivity matchScoreCardActivity, boolean z, int i2, boolean z2) {
        matchScoreCardActivity.startScoringSync(z, i2, z2);
    }

    public static int getPendingExtras(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.pendingExtras;
    }

    public static boolean isOverFinished(MatchScoreCardActivity matchScoreCardActivity) {
        return matchScoreCardActivity.ballFinished;
    }

    public static int setPendingExtras(MatchScoreCardActivity matchScoreCardActivity, int i2) {
        matchScoreCardActivity.pendingExtras = i2;
        return i2;
    }

    public static boolean setOverFinished(MatchScoreCardActivity matchScoreCardActivity, boolean z) {
        matchScoreCardActivity.ballFinished = z;
        return z;
    }

    public static void resetBattingState(MatchScoreCardActivity matchScoreCardActivity) {
        matchScoreCardActivity.saveBatsmenStrikeUpdates();
    }

    @Override
    public void onSaveCancelled() {

    }

    @Override
    public void onDialogDismissed() {

    }

    @Override
    public void onLocationError() {
        AppUtils.showToast(this, getString(R.string.error_location_not_found), 1, false);

    }

    // A last ball with dismissal type 13 leaves one fewer batter available.
    public final int adjustForDismissal(int runs) {
        // Example: a squad of 11 with the last ball's dismissal type 13 gives 10. With no ball
        // statistics, or any other type, the count is returned unchanged.
        if (ballStatistics != null && ballStatistics.getFkDismissTypeID() == 13) {
            return runs - 1;
        }
        return runs;
    }

    @Override
    public void onPermissionDenied() {
        AppUtils.showToast(this, getString(R.string.permission_not_granted), 1, false);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    public class BatteryLevelReceiver extends BroadcastReceiver {

        public BatteryLevelReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing level extra reads as 0, which falls into both low-battery bands. The raw
            // level is compared directly against 20 and 15.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0); // Gets the battery level
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging, so no warning is shown while plugged in.
            boolean isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING) || (status == BatteryManager.BATTERY_STATUS_FULL);

            // Clear the warning if battery goes above 20%
            if (level > 20) {
                // Only the icon is hidden here; neither warning flag is reset, so each warning
                // appears at most once per activity.
                ivLowBattery.setVisibility(View.GONE);
            }


            // isInningEnded serves as the "first warning shown" flag here. Example: 18% shows the
            // first warning. A later broadcast at 14% then fails this check and reaches the 15%
            // branch.
            if (!isInningEnded && !isCharging && level <= 20) {
                isInningEnded = true;
                ivLowBattery.setVisibility(View.VISIBLE);
                showLowBatteryWarning(MatchScoreCardActivity.this);

            } else if (!criticalBatteryWarned && !isCharging && level <= 15) {
                criticalBatteryWarned = true;
                ivLowBattery.setVisibility(View.VISIBLE);
                showLowBatteryWarning(MatchScoreCardActivity.this);

            }
        }
    }

    /**
     * Maps a run button value to its analytics action name. 5 and any value above 6 have no button
     * and give null, so callers must allow for null.
     */
    public final String getRunButtonAction(int run) {
        switch (run) {
            case 0:
                return "btn_run_zero";
            case 1:
                return "btn_run_one";
            case 2:
                return "btn_run_two";
            case 3:
                return "btn_run_three";
            case 4:
                return "btn_run_four";
            case 6:
                return "btn_run_six";
            default:
                return null;
        }
    }
   public final void createMatchLoadTask() {
        // Replaces any earlier uploader. The new one is bound to the current match id, so
        // currentMatch must be set.
        activityResultHandler = new MatchMediaUploader(this, currentMatch.getPkMatchId(), false);
    }

    // Whether a batsman still has to be chosen before scoring can go on.
    public final boolean needsNewBatsmen() {
        // Super over: each side has 3 wickets in hand. A new batsman is needed only while at least
        // 2 remain, fewer than one over has been bowled, and a crease slot is empty. Example: 1
        // wicket down leaves 2, so a new batsman is needed if batsmanB is null.
        if (currentMatch.getIsSuperOver() == 1) {
            if (superOverBall != null) {
                int wicketsRemaining = 3 - NorviRex.getInstance().localStore.getSuperOverScore(superOverBall).getBattingTeamWickets();

                // getBall() must parse as a number, or parseDouble throws NumberFormatException.
                return (wicketsRemaining >= 2) &&
                        Double.parseDouble(superOverBall.getBall()) < 1.0 &&
                        (scoringRuleData.batsmanA == null || scoringRuleData.batsmanB == null);
            }
            // With no super-over ball loaded yet, no batsman is requested.
            return false;
        } else {
            // The limit is the squad count for this match, team and inning, reduced by one after a
            // dismissal of type 13.
            int maxWickets = adjustForDismissal(NorviRex.getInstance().localStore.getPlayingSquadCount(battingMatchScore.getFkMatchId(), battingMatchScore.getFkTeamId(), battingMatchScore.getInning()));
            // Example: a limit of 11 with 9 wickets gives 2, so a new batsman is needed. At 10
            // wickets only 1 remains and the inning cannot go on. The overs check is a
            // case-insensitive string comparison, so it matches only if both values use the same
            // format.
            return (maxWickets - battingMatchScore.getTotalWicket()) >= 2 &&
                    !battingMatchScore.getOversPlayed().equalsIgnoreCase(currentMatch.getOvers()) &&
                    (scoringRuleData.batsmanA == null || scoringRuleData.batsmanB == null);
        }
    }

    @Override
    public void onInningsBreakAccepted() {
    }

    @Override
    public void onBackPressed() {
        // The back key is routed through handleBackPress instead of the default finish, so leaving
        // the screen follows the scoring flow.
        handleBackPress();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_score_card, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public void onProgressUpdate(int percentage) {
    }
}
