/*
 * Restores live scoring of one cricket match on this device and routes the user to the screen
 * where scoring should continue. checkUserCanStartMatch reads the user's rights and feature flags
 * from the server, then opens a resume-option dialog or calls resumeMatchFromServer. That method
 * fetches the match's sync data and compares it with a copy saved on the phone, either directly or
 * through a choice dialog. applyResumeJson then replaces the match's local table rows and rebuilds
 * the static state that scoring screens share: match, teams, scores, batters, bowler and last
 * ball. Activity and permission results for player picks, streaming purchase and camera then
 * continue from that state.
 */
package app.fragments;

import app.api.ApiClient;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.matches.StartMatchActivityNew;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BattingDuration;
import com.norvirex.norvirex.model.FallOfWicket;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchNote;
import com.norvirex.norvirex.model.MatchOverSummary;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.sync.SyncJobIntentService;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.google.gson.JsonObject;

import app.api.ApiCallback;
import app.database.BallByBallExtendedCommentaryTable;
import app.database.BallByBallStatisticsTable;
import app.database.BattingDurationsTable;
import app.database.BowlingInfoTable;
import app.database.FallOfWicketTable;
import app.database.MatchDLSTable;
import app.database.MatchMasterTable;
import app.database.MatchNoteTable;
import app.database.MatchScoreTable;
import app.database.MatchSuperOverBallByBallTable;
import app.database.OverSummaryTable;
import app.database.PartnershipTable;
import app.database.BattingInfoTable;
import app.database.PlayingSquadTable;
import app.database.TeamMasterTable;
import app.database.TeamPlayerMappingTable;
import app.database.UserMasterTable;

import com.norvirex.imagefileselector.ImageFileSelector;

import app.streaming.AppConstants;
import app.streaming.StreamingService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.ToastUtils;

/**
 * Besides resuming, the class forwards image-selector callbacks and starts live streaming for the
 * selected match item. It also serves as the listener for the resume-option dialog. The
 * upload-progress, dismiss, multi-photo and video callbacks do nothing here.
 */
public class LiveMatchResumer implements ProgressRequestBody.UploadCallbacks, OnPhotoSelect, StreamOptionListener {
    /**
     * Copied from the selected match item, or from the arguments of loadMatchForStart, with 0 when
     * there is no item. They are passed on only to StartMatchActivityNew.
     */
    public int tournamentId, tournamentRoundId;
    /**
     * Once scores are applied, teamA is the team batting in the current inning and teamB the team
     * bowling; switchInnings swaps them. These fields are static, so they are shared with other
     * screens. resumeMatchFromServer, loadMatchForStart and clearMatchState reset them to null.
     */
    public static Team teamA, teamB;
    public static Match match;
    /**
     * The current batters and bowler. A null batter or bowler tells the routing in applyResumeJson
     * and onActivityResult that a player still has to be picked.
     */
    public static Player striker, nonStriker, selectedBowler;
    public static MatchScore battingScore, bowlingScore;
    /**
     * Primary key of the last applied ball, or of the latest super-over ball, kept as a string for
     * the scorecard screen; an empty string means no ball has been bowled yet.
     */
    public static String resumeBall = "";
    /**
     * The last ball-by-ball row from the applied JSON. isAllOut reads its dismissed player.
     */
    public static BallStatistics lastBall;
    /**
     * 1 when the match is resumed from the resume flow, 2 when it is loaded by loadMatchForStart.
     * In applyResumeJson, mode 2 skips choosing batting and bowling scores and sends the user to a
     * start screen.
     */
    public int mode;
    /**
     * Feature flags filled by checkUserCanStartMatch through optInt, so a missing key leaves 0.
     * Every scoring-screen intent built here forwards them unchanged.
     */
    public static int matchSyncBall, fiveSevenBall, liveMatchEditScore, videoAnalyst, liveStreaming, autoBallVideoTime;
    /**
     * Set by checkUserCanStartMatch and loadMatchForStart, then overwritten by the "match_id"
     * value of whichever resume JSON is applied. onResumeSelected hands this value, not the item's
     * id, to the navigator.
     */
    public static int currentMatchId;
    /**
     * Theme parcel taken from the streaming-purchase result and passed to the external streaming
     * app.
     */
    public MobileStreamTheme streamTheme;
    /**
     * Receives onOpenScoring before each scoring or innings screen is started, and onMatchSelected
     * whenever resuming is skipped or fails in the non-dialog flow.
     */
    public ChipSelectionListener navigator;
    /**
     * When true, applyResumeJson still rewrites local data but then returns control to the
     * navigator instead of opening a scoring screen.
     */
    public boolean pendingResume;
    /**
     * Needed by startStreamingApp and bindStreamingService for the match id, teams, start time and
     * tournament text. A request-8 result is ignored while this is null.
     */
    public MultipleMatchItem selectedMatchItem;
    /**
     * Official-stream flag and short share link, both from checkUserCanStartMatch. A blank link
     * drops the scorecard-link sentence from the stream description.
     */
    public int isOfficialStreaming = 0;
    public String tinyShareUrl = "";
    /**
     * Bowler of the last applied ball. The scorecard gets it as "bowler_id" even when
     * selectedBowler could not be restored.
     */
    public int bowlerId = 0;
    /**
     * Chooses how checkUserCanStartMatch and resumeMatchFromServer react to errors and to a
     * missing scoring right: true shows alerts, false hands the match to the navigator.
     */
    public boolean showDialogs = false;
    public boolean isStartingStream = false;
    /**
     * Copied from the streaming purchase result only when the matching extras are present;
     * otherwise they keep their previous value, 0 at first. Both are forwarded to the streaming
     * app.
     */
    public int transactionId = 0;
    public int streamingPurchasedInning = 0;
    /**
     * Rights from checkUserCanStartMatch. A value of 1 in either one allows resuming; both also go
     * to the resume-option dialog.
     */
    public int isScorer = 0,isStreamer=0;
    /**
     * Remote interface obtained when bindStreamingService connects, and set back to null when the
     * service disconnects.
     */
    public StreamingService streamingService;
    // Scores and teams chosen for the next inning
    public MatchScore prevBattingScore, prevBowlingScore;
    /**
     * Set by switchInnings or by the cards in showEndInningDialog, read by startFollowOnInning,
     * and cleared by startNextInning and startSuperOverInning.
     */
    public Team prevTeamA, prevTeamB;

    /**
     * Used as the Context for every dialog, intent and permission call. onGalleryClick and
     * showResumeOptionDialog cast it to AppCompatActivity, so those paths need an
     * AppCompatActivity.
     */
    public ComponentActivity activity;
    public LayoutInflater inflater;
    public ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Image selector that handles camera, gallery, permission and saved-state callbacks. It is not
     * assigned in this class, and each use first checks it for null.
     */
    public ImageFileSelector delegate;
    /**
     * Restored from the latest super-over ball, or 1 and 1 when none exists yet. They are added to
     * the scorecard intent only when the match is a super over.
     */
    public int superOverInning, superOverNumber;

    /**
     * Leaves activityLauncher null, so onStreamOptionSelected can only be used on instances built
     * with the other constructor.
     */
    public LiveMatchResumer(ComponentActivity activity, LayoutInflater inflater, ChipSelectionListener navigator) {
        this.activity = activity;
        this.inflater = inflater;
        this.navigator = navigator;
    }

    public LiveMatchResumer(ComponentActivity activity, final ActivityResultLauncher<Intent> activityLauncher, LayoutInflater inflater, ChipSelectionListener navigator) {
        this.activity = activity;
        this.inflater = inflater;
        this.navigator = navigator;
        this.activityLauncher = activityLauncher;
    }

    /**
     * Upload progress is not shown by this class.
     */
    @Override
    public void onProgressUpdate(int percentage) {

    }

    /**
     * Continues scoring after a picker returns. Request 7 carries a chosen bowler and request 5 a
     * chosen batter; both are handled only when match and both scores are already restored. Other
     * OK results go to the streaming-purchase branch for request 8, or to the image selector.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug("RESUME LIVE MATCH", "onActivityResult");
        // A request 7 or 5 result that arrives while match or either score is null is not handled
        // here. It falls to the else branch, and there, because the code is not 8, it goes to the
        // image selector.
        if (resultCode == Activity.RESULT_OK && (requestCode == 7 || requestCode == 5) && match != null && battingScore != null && bowlingScore != null) {
            if (requestCode == 7) {

                // The pick replaces the static selectedBowler. An intent without a player makes
                // that field null, and the method then returns before any scoring screen opens.
                selectedBowler = data.getExtras().getParcelable("Selected Player");
                if(selectedBowler==null){
                    return;
                }
                // A bowler with no bowling row yet gets a zeroed row for the bowling team in the
                // batting score's inning. The store's insert returns the row that is then attached
                // to the player, carrying its database key.
                if (selectedBowler.getBowlingInfo() == null) {
                    PlayerBowlingInfo playerBowlingInfo = new PlayerBowlingInfo();
                    playerBowlingInfo.setFkTeamId(bowlingScore.getFkTeamId());
                    playerBowlingInfo.setFkMatchId(bowlingScore.getFkMatchId());
                    playerBowlingInfo.setFkPlayerId(selectedBowler.getPkPlayerId());
                    playerBowlingInfo.setOvers("0");
                    playerBowlingInfo.setRun(0);
                    playerBowlingInfo.setCreatedDate(AppUtils.getCurrentDateTime());
                    playerBowlingInfo.setModifiedDate(AppUtils.getCurrentDateTime());
                    playerBowlingInfo.setInning(battingScore.getInning());

                    playerBowlingInfo = NorviRex.getInstance().localStore.insertBowlingInfo(playerBowlingInfo);
                    selectedBowler.setBowlingInfo(playerBowlingInfo);
                } else {
                    // For an existing row only the modified date changes. The update is limited to
                    // that row by its primary key.
                    selectedBowler.getBowlingInfo().setModifiedDate(AppUtils.getCurrentDateTime());
                    NorviRex.getInstance().localStore.updateRecords(BowlingInfoTable.tableName, selectedBowler.getBowlingInfo().getContentValueDateUpdate(), BowlingInfoTable.pkPlayerBowlIDColumn + "=='" + selectedBowler.getBowlingInfo().getPkPlayerBowlId() + "'", null);
                }

                // With both batters set, the match is queued for sync and the scorecard opens. If
                // a batter is missing, openScoringScreen either switches innings or opens the
                // scorecard.
                if (striker != null && nonStriker != null) {
                    navigator.onOpenScoring();
                    // The sync job gets both team ids and the current inning. is_match_end 0 and
                    // leave_scoring false mark the match as still in play.
                    Bundle bundle = new Bundle();
                    bundle.putInt("match_id", match.getPkMatchId());
                    bundle.putInt("teamId_A", teamA.getPk_teamID());
                    bundle.putInt("teamId_B", teamB.getPk_teamID());
                    bundle.putInt("is_match_end", 0);
                    bundle.putInt("current_inning", match.getCurrentInning());
                    bundle.putBoolean("leave_scoring", false);
                    bundle.putString("access_token", NorviRex.getInstance().getAccessToken2());
                    Intent intent = new Intent(activity, SyncJobIntentService.class);
                    intent.putExtra("bundle", bundle);
                    SyncJobIntentService.enqueueWork(activity, intent);

                    // Uses the same extras as openScoreCard, except that bowler_id and the
                    // super-over extras are not included here.
                    Intent scoreCard = new Intent(activity, MatchScoreCardActivity.class);
                    scoreCard.putExtra("team_name", AppUtils.getTeamName(match, battingScore));

                    scoreCard.putExtra("match", match);
                    scoreCard.putExtra("striker", striker);
                    scoreCard.putExtra("non_striker", nonStriker);
                    scoreCard.putExtra("select_bowler", selectedBowler);
                    scoreCard.putExtra("team_A", teamA);
                    scoreCard.putExtra("team_B", teamB);
                    scoreCard.putExtra("bat_match_detail", battingScore);
                    scoreCard.putExtra("bowl_match_detail", bowlingScore);
                    scoreCard.putExtra("resume_ball", resumeBall);
                    scoreCard.putExtra("match_sync_ball", matchSyncBall);
                    scoreCard.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                    scoreCard.putExtra("extra_five_seven_ball", fiveSevenBall);
                    scoreCard.putExtra("is_live_match_edit_score", liveMatchEditScore);
                    scoreCard.putExtra("extra_is_video_analyst", videoAnalyst);
                    scoreCard.putExtra("extra_is_live_streaming", liveStreaming);
                    scoreCard.putExtra("overData", true);
                    activity.startActivity(scoreCard);
                    AppUtils.applyActivityTransition(activity, true);
                } else {
                    openScoringScreen();
                }
            } else if (requestCode == 5) {
                // A picked batter fills the striker slot first and the non-striker slot second, so
                // two picks from an empty crease give striker then non-striker.
                if (data.hasExtra("Selected Player")) {
                    Player player = data.getExtras().getParcelable("Selected Player");

                    if (player != null) {
                        // Reuses the player's latest batting row for this match, team and current
                        // inning. Clearing the status and setting dismissal type 0 puts a batter
                        // who was earlier marked out back in as not out.
                        PlayerBattingInfo batInfo = NorviRex.getInstance().localStore.getLastPlayerBattingInfo(match.getPkMatchId(), battingScore.getFkTeamId(), player.getPkPlayerId(), match.getCurrentInning());
                        if (batInfo == null) {
                            batInfo = new PlayerBattingInfo();
                            batInfo.setStatus("");
                            batInfo.setOutOther("");
                            batInfo.setFkTeamId(battingScore.getFkTeamId());
                            batInfo.setFkMatchId(match.getPkMatchId());
                            batInfo.setFkPlayerId(player.getPkPlayerId());
                            batInfo.setInning(battingScore.getInning());
                            // New rows take the next batting position: with 3 batting rows already
                            // stored for this team and inning, the new batter gets position 4.
                            batInfo.setPosition(NorviRex.getInstance().localStore.countBattingInfo(battingScore.getFkMatchId(), battingScore.getFkTeamId(), battingScore.getInning()) + 1);
                            batInfo = NorviRex.getInstance().localStore.insertBattingInfo(batInfo);
                        } else {
                            batInfo.setStatus("");
                            batInfo.setFkDismissTypeId(0);
                            NorviRex.getInstance().localStore.updateBattingRow(batInfo.getPkPlayerBatId(), batInfo.getContentValueOutUpdate());
                        }
                        player.setBattingInfo(batInfo);
                        // When both slots are empty the new player becomes striker, and
                        // insertPartnership receives nonStriker as it is at that moment, which may
                        // still be null.
                        if (striker == null) {
                            striker = player;
                            striker.getBattingInfo().setStriker();
                            NorviRex.getInstance().localStore.updateBattingRow(striker.getBattingInfo().getPkPlayerBatId(), striker.getBattingInfo().getContentValueStrikeUpdate());
                            // A batting duration starts and a partnership row is written each time
                            // a batter comes in, whichever slot the batter takes.
                            NorviRex.getInstance().localStore.insertBattingDuration(battingScore.getFkMatchId(), battingScore.getFkTeamId(), striker.getPkPlayerId(), match.getCurrentInning());
                            NorviRex.getInstance().localStore.insertPartnership(battingScore, striker, nonStriker);
                        } else {
                            nonStriker = player;
                            nonStriker.getBattingInfo().setNonStriker();
                            NorviRex.getInstance().localStore.updateBattingRow(nonStriker.getBattingInfo().getPkPlayerBatId(), nonStriker.getBattingInfo().getContentValueStrikeUpdate());
                            NorviRex.getInstance().localStore.insertBattingDuration(battingScore.getFkMatchId(), battingScore.getFkTeamId(), nonStriker.getPkPlayerId(), match.getCurrentInning());
                            NorviRex.getInstance().localStore.insertPartnership(battingScore, striker, nonStriker);
                        }

                        // Same sync request as in the bowler branch, queued before the scorecard
                        // opens so the new batter's rows go to the server.
                        Bundle bundle = new Bundle();
                        bundle.putInt("match_id", match.getPkMatchId());
                        bundle.putInt("teamId_A", teamA.getPk_teamID());
                        bundle.putInt("teamId_B", teamB.getPk_teamID());
                        bundle.putInt("is_match_end", 0);
                        bundle.putInt("current_inning", match.getCurrentInning());
                        bundle.putBoolean("leave_scoring", false);
                        bundle.putString("access_token", NorviRex.getInstance().getAccessToken2());

                        Intent intent1 = new Intent(activity, SyncJobIntentService.class);
                        intent1.putExtra("bundle", bundle);

                        SyncJobIntentService.enqueueWork(activity, intent1);

                        // After a batter pick the scorecard always opens, even if selectedBowler
                        // is still null, unlike the bowler branch, which may call
                        // openScoringScreen.
                        Intent scoreCard = new Intent(activity, MatchScoreCardActivity.class);
                        scoreCard.putExtra("team_name", AppUtils.getTeamName(match, battingScore));

                        scoreCard.putExtra("match", match);
                        scoreCard.putExtra("striker", striker);
                        scoreCard.putExtra("non_striker", nonStriker);
                        scoreCard.putExtra("select_bowler", selectedBowler);
                        scoreCard.putExtra("team_A", teamA);
                        scoreCard.putExtra("team_B", teamB);
                        scoreCard.putExtra("bat_match_detail", battingScore);
                        scoreCard.putExtra("bowl_match_detail", bowlingScore);
                        scoreCard.putExtra("resume_ball", resumeBall);
                        scoreCard.putExtra("match_sync_ball", matchSyncBall);
                        scoreCard.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                        scoreCard.putExtra("extra_five_seven_ball", fiveSevenBall);
                        scoreCard.putExtra("is_live_match_edit_score", liveMatchEditScore);
                        scoreCard.putExtra("extra_is_video_analyst", videoAnalyst);
                        scoreCard.putExtra("extra_is_live_streaming", liveStreaming);
                        scoreCard.putExtra("overData", true);
                        activity.startActivity(scoreCard);
                        AppUtils.applyActivityTransition(activity, true);
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Result with a selected match item: either open ticker-theme selection, or store the
            // purchase details and possibly start streaming.
            if (requestCode == 8 && selectedMatchItem != null) {
                Logger.debug("comeee ------");
                if (data != null && data.hasExtra("extra_is_select_theme")) {

                    // afterPaymentScreen 1 tells the theme screen that it was reached after the
                    // purchase step.
                    Intent intent = new Intent(activity, ScoreTickerThemeSelectionActivityKt.class);
                    intent.putExtra("match_id", selectedMatchItem.getMatchId());
                    intent.putExtra("afterPaymentScreen", 1);
                    activity.startActivity(intent);
                    AppUtils.applyActivityTransition(activity, true);

                } else if (data != null && data.hasExtra("extra_is_start_streaming")) {

                    // The purchase values are stored first, because startStreamingApp reads them
                    // from the fields when it builds its intent.
                    isStartingStream = true;

                    if (data.hasExtra("extra_transaction_id")) {
                        transactionId = data.getExtras().getInt("extra_transaction_id");
                    }

                    if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                        streamingPurchasedInning = data.getExtras().getInt("extra_streaming_purchased_plan_inning");
                    }

                    if (data.hasExtra("extra_mobile_stream_theme")) {
                        streamTheme = data.getExtras().getParcelable("extra_mobile_stream_theme");
                    }

                    // If the flag is present but false, the purchase values are kept and streaming
                    // is not started.
                    if (data.getExtras().getBoolean("extra_is_start_streaming")) {
                        startStreamingApp();
                    }
                }

            } else if (delegate != null) {
                // Every other OK result, including camera and gallery results, goes to the image
                // selector when there is one.
                delegate.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Code 23 is the code passed by requestCameraPermission. Exactly one granted result starts the
     * scanner; an empty array or a denial shows the camera error.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        if (requestCode == 23) {
            if (grantResult.length == 1 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                launchScanner();
            } else {
                ToastUtils.showError(activity, "You need to grant camera permission to use camera");
            }

        } else if (delegate != null) {
            delegate.onRequestPermissionsResult(requestCode, permissions, grantResult);
        }
    }

    /**
     * Only the image selector keeps saved state. The static scoring fields are not written into
     * the bundle.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (delegate != null) {
            delegate.onSaveInstanceState(outState);
        }
    }

    /**
     * Nothing happens when the notice is dismissed.
     */
    @Override
    public void onDismissNotice() {

    }

    /**
     * Sends the match to the external streaming app if that app is installed. If starting it
     * throws, the code falls back to binding the streaming service. If the app is missing, its
     * store page opens instead.
     */
    public void startStreamingApp() {
        Logger.debug("comeee ------");
        // Converts the item's start time from a "yyyy-MM-dd'T'HH:mm:ss" string to a day, short
        // month, two-digit year and 12-hour time, for the stream title.
        String matchDate = AppUtils.formatDate(selectedMatchItem.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa");
        if (AppUtils.isAppInstalled("com.norvirex.streaming", activity)) {
            try {

                User user = NorviRex.getInstance().getCurrentUser();
                // An ACTION_SEND intent tied to one package reaches only that app. It carries the
                // current user's id, name and access token so the streaming app can act as that
                // user.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setPackage("com.norvirex.streaming");
                i.putExtra("matchId", selectedMatchItem.getMatchId());
                i.putExtra("userId", user.getUserId());
                i.putExtra("userName", user.getName());
                i.putExtra("accessToken", user.getAccessToken());
                // The title joins "TeamA vs TeamB", the start time followed by the overs, and the
                // tournament name through a string resource.
                i.putExtra("matchName", activity.getString(R.string.match_streaming_title, selectedMatchItem.getTeamA() + " vs " + selectedMatchItem.getTeamB(), matchDate + " " + selectedMatchItem.getOvers(), selectedMatchItem.getTournamentName()));
                // Optional parts (share link, round, tournament) are left out when empty. Hashtags
                // drop every space, so a team named "Red Lions" becomes "RedLions", and the
                // tournament and round tags are added only when present.
                i.putExtra("matchDesc", new StringBuilder()
                                .append(AppUtils.isEmptyString(tinyShareUrl) ? "" : activity.getString(R.string.scorecard_link_video, tinyShareUrl))
                                .append(AppUtils.isEmptyString(selectedMatchItem.getTournamentRoundName()) ? "" : activity.getString(R.string.round_name_video, selectedMatchItem.getTournamentRoundName()))
                                .append(activity.getString(R.string.teams_video, selectedMatchItem.getTeamA() + " vs " + selectedMatchItem.getTeamB()))
                                .append(AppUtils.isEmptyString(selectedMatchItem.getTournamentName()) ? "" : activity.getString(R.string.tournament_video, selectedMatchItem.getTournamentName()))
                                .append(activity.getString(R.string.second_para_video))
                                .append(activity.getString(R.string.hastag_text_video, selectedMatchItem.getTeamA().replace(" ", ""), selectedMatchItem.getTeamB().replace(" ", ""), selectedMatchItem.getGroundName().replace(" ", "")))
                                .append(AppUtils.isEmptyString(selectedMatchItem.getTournamentName()) ? "" : "#" + selectedMatchItem.getTournamentName().replace(" ", ""))
                                .append(AppUtils.isEmptyString(selectedMatchItem.getTournamentRoundName()) ? "" : " #" + selectedMatchItem.getTournamentRoundName().replace(" ", ""))
                                .toString()
                );
                // Device id, official flag, purchase transaction, purchased inning and theme let
                // the streaming app match the stream to the purchase.
                i.putExtra("udid", AppUtils.getDeviceId(activity));
                i.putExtra("extra_is_official", isOfficialStreaming);
                i.putExtra("extra_transaction_id", transactionId);
                i.putExtra("current_inning", selectedMatchItem.getCurrentInning());
                i.putExtra("extra_streaming_purchased_plan_inning", streamingPurchasedInning);
                i.putExtra("extra_mobile_stream_theme", streamTheme);


                // Logs only the extra keys, not their values, which include the access token.
                Logger.debug("EXTRS "+i.getExtras().keySet());

                activity.startActivity(i);

            } catch (Exception e) {
                // Any failure while building or starting the intent lands here, and the same match
                // is then streamed through the bound service.
                e.printStackTrace();

                bindStreamingService();

            }
        } else {
            // The store link comes from a string resource and opens in whatever app handles
            // ACTION_VIEW for it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.app_playstore_streaming_url))));
        }
    }

    /**
     * Clears all static scoring state, then asks the server for the match's sync data in the given
     * mode. A null activity returns after the reset, before any request is made. The progress
     * dialog stays up until the callback runs.
     */
    public void resumeMatchFromServer(int from_screen, int pkMatchId, int mode, MultipleMatchItem selectedMatchItem) {
        teamA = teamB = null;
        match = null;
        striker = nonStriker = null;
        selectedBowler = null;
        battingScore = bowlingScore = null;
        resumeBall = "";
        lastBall = null;

        this.tournamentId = selectedMatchItem != null ? selectedMatchItem.getTournamentId() : 0;
        this.tournamentRoundId = selectedMatchItem != null ? selectedMatchItem.getTournamentRoundId() : 0;

        if (activity == null) {
            return;
        }
        Dialog dialog = AppUtils.showProgressDialog(activity, true);
        // The request sends device id, access token, match id and mode. The result is handled on
        // the ApiCallback below.
        ApiClient.enqueue("getSyncScoring", NorviRex.apiService.getSyncScoring(AppUtils.getDeviceId(activity), NorviRex.getInstance().getAccessToken2(), pkMatchId, mode), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse mError, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                // On error the resume flag is cleared. In mode 1 without dialogs the match opens
                // the normal way through the navigator; otherwise the server message is shown in
                // an alert.
                if (mError != null) {

                    PrefKeys.isResumingMatch = false;
                    Logger.debug("err " + mError);
                    if (mode == 1 && !showDialogs) {
                        navigator.onMatchSelected(from_screen, selectedMatchItem, pkMatchId);
                    } else {
                        ToastUtils.showAlert(activity, mError.getMessage(), activity.getString(R.string.btn_ok));
                    }

                } else {
                    JsonObject object = (JsonObject) baseResponse.getData();
                    Logger.debug("JSON RESUME MANGER " + object);

                    // The mode and item are kept only after a successful reply, because
                    // applyResumeJson and the streaming methods read them later.
                    LiveMatchResumer.this.mode = mode;
                    LiveMatchResumer.this.selectedMatchItem = selectedMatchItem;

                    try {
                        // Set before parsing. If parsing then fails, the flag stays true even
                        // though nothing was applied.
                        PrefKeys.isResumingMatch = true;
                        JSONObject jsonObject = new JSONObject(object.toString());

                        // Scoring may have saved a newer copy of the sync request on the phone,
                        // under a folder per match id in the app's external Downloads files
                        // directory. The next block compares that copy with the server's.
                        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                                + File.separator + "NorviRexSyncFile" + File.separator
                                + pkMatchId + File.separator);

                        //check existing file
                        if (file.exists()) {

                            // Only syncRequest.json is compared. Choosing the server copy renames
                            // it to syncRequestBackup.json, so a later resume skips straight to
                            // the server data.
                            File file1 = new File(file.getAbsolutePath(), "syncRequest.json");
                            String stringFromFile = readFileAsString(file1);

                            //internal file data conversion
                            if (!AppUtils.isEmptyString(stringFromFile)) {
                                // Unreadable or empty files have already been sent to the server
                                // path, so only a non-empty text reaches this parse.
                                JSONObject jsonObjectFromFile = new JSONObject(stringFromFile);

                                // Both copies are judged by the first row of their match table,
                                // which gives the current inning compared below.
                                Match matchFromFile = new Match(jsonObjectFromFile.optJSONArray(MatchMasterTable.tableName).getJSONObject(0));
                                Match matchFromServer = new Match(jsonObject.optJSONArray(MatchMasterTable.tableName).getJSONObject(0));
                                MatchScore scoreFromFile = null;
                                ArrayList<MatchScore> scoreListFromFile = new ArrayList<>();
                                ArrayList<MatchScore> scoreListFromServer = new ArrayList<>();
                                MatchScore scoreFromServer = null;

                                // Each loop keeps every score row for the dialog and picks the row
                                // whose inning equals that copy's current inning; if two rows
                                // share it, the later row wins.
                                for (int i = 0; i < jsonObjectFromFile.optJSONArray(MatchScoreTable.tableName).length(); i++) {
                                    MatchScore score = new MatchScore(jsonObjectFromFile.optJSONArray(MatchScoreTable.tableName).getJSONObject(i));
                                    scoreListFromFile.add(score);
                                    if (score.getInning() == matchFromFile.getCurrentInning()) {
                                        scoreFromFile = score;
                                    }
                                }

                                for (int i = 0; i < jsonObject.optJSONArray(MatchScoreTable.tableName).length(); i++) {
                                    MatchScore score = new MatchScore(jsonObject.optJSONArray(MatchScoreTable.tableName).getJSONObject(i));
                                    scoreListFromServer.add(score);
                                    if (score.getInning() == matchFromServer.getCurrentInning()) {
                                        scoreFromServer = score;
                                    }
                                }

                                // The phone copy is offered only when it is ahead. Same inning:
                                // its overs must be larger as decimals, so "12.3" beats "12.1" and
                                // opens the dialog, while "12.1" against "12.3" applies the server
                                // copy. A higher inning on the phone always opens the dialog; a
                                // lower one applies the server.
                                if (matchFromFile.getCurrentInning() == matchFromServer.getCurrentInning()) {
                                    if (scoreFromFile != null && !AppUtils.isEmptyString(scoreFromFile.getOversPlayed())
                                            && !AppUtils.isEmptyString(scoreFromServer.getOversPlayed())
                                            && Double.parseDouble(scoreFromFile.getOversPlayed())
                                            > Double.parseDouble(scoreFromServer.getOversPlayed())) {
                                        showResumeMatchOptions(matchFromFile, matchFromServer, scoreFromFile, scoreFromServer, scoreListFromFile, scoreListFromServer, jsonObjectFromFile, jsonObject, file);
                                    } else {
                                        applyResumeJson(jsonObject, true);
                                    }
                                } else if (matchFromFile.getCurrentInning() > matchFromServer.getCurrentInning()) {
                                    showResumeMatchOptions(matchFromFile, matchFromServer, scoreFromFile, scoreFromServer, scoreListFromFile, scoreListFromServer, jsonObjectFromFile, jsonObject, file);
                                } else {
                                    applyResumeJson(jsonObject, true);
                                }
                            } else {
                                applyResumeJson(jsonObject, true);
                            }
                        } else {
                            applyResumeJson(jsonObject, true);
                        }
                    } catch (JSONException e) {
                        // A JSON error is only printed. The progress dialog is already gone, so
                        // the user is left on the current screen.
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Loads a match for starting or continuing from its first screen. The mode is fixed at 2, so
     * applyResumeJson skips score selection and sends the user to a start screen. Unlike
     * resumeMatchFromServer, there is no phone-copy check and no error message.
     */
    public void loadMatchForStart(int matchId, int tournamentId, int tournamentRoundId) {
        teamA = teamB = null;
        match = null;
        striker = nonStriker = null;
        selectedBowler = null;
        battingScore = bowlingScore = null;
        resumeBall = "";
        lastBall = null;

        this.tournamentId = tournamentId;
        this.tournamentRoundId = tournamentRoundId;
        currentMatchId = matchId;
        mode = 2;

        if (activity == null) {
            return;
        }
        Dialog dialog = AppUtils.showProgressDialog(activity, true);
        ApiClient.enqueue("getSyncScoring", NorviRex.apiService.getSyncScoring(AppUtils.getDeviceId(activity), NorviRex.getInstance().getAccessToken2(), matchId, mode), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse mError, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                // Errors only clear the resume flag and are logged; no alert or navigator call
                // follows.
                if (mError != null) {
                    PrefKeys.isResumingMatch = false;
                    Logger.debug("err " + mError);
                    return;
                }
                JsonObject object = (JsonObject) baseResponse.getData();
                Logger.debug("JSON RESUME MANGER " + object);
                try {
                    PrefKeys.isResumingMatch = true;
                    JSONObject jsonObject = new JSONObject(object.toString());
                    // Server data is applied with master data, so users, teams and team-player
                    // mappings are inserted too.
                    applyResumeJson(jsonObject, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Lets the user choose between the server copy and the phone copy, each shown as score per
     * team. Resume applies the phone copy and Cancel applies the server copy; both apply without
     * master data. The close button only dismisses, leaving local data and static state as they
     * are.
     */
    public final void showResumeMatchOptions(final Match matchFromFile, Match matchFromServer,
                                        MatchScore scoreFromFile, MatchScore scoreFromServer,
                                        ArrayList<MatchScore> scoreListFromFile,
                                        ArrayList<MatchScore> scoreListFromServer,
                                        final JSONObject jsonObjectFromFile,
                                        final JSONObject jsonObjectFromServer, File file) {

        // The dialog's layout is inflated through the constructor's inflater, while
        // showEndInningDialog uses the activity's own inflater.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                R.style.DialogStyle);
        View view = inflater.inflate(R.layout.raw_dialog_resume_match_option, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(com.tenbis.library.R.color.transparent);

        LinearLayout layTeamBServer = (LinearLayout) view.findViewById(R.id.layTeamBServer);
        LinearLayout layTeamBPhone = (LinearLayout) view.findViewById(R.id.layTeamBPhone);

        TextView tvTeamANameServer = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvTeamANameServer);
        TextView tvTeamBNameServer = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvTeamBNameServer);
        TextView tvTeamAScoreServer = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvTeamAScoreServer);
        TextView tvTeamBScoreServer = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvTeamBScoreServer);
        TextView tvTeamAOverServer = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvTeamAOverServer);
        TextView tvTeamBOverServer = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvTeamBOverServer);

        TextView tvTeamANamePhone = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvTeamANamePhone);
        TextView tvTeamBNamePhone = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvTeamBNamePhone);
        TextView tvTeamAScorePhone = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvTeamAScorePhone);
        TextView tvTeamBScorePhone = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvTeamBScorePhone);
        TextView tvTeamAOverPhone = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvTeamAOverPhone);
        TextView tvTeamBOverPhone = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvTeamBOverPhone);

        ImageButton btnClose = (ImageButton) view.findViewById(R.id.btnClose);

        // The first row names the team that batted first and the second the team that fielded
        // first. Each is resolved against team A's id: with bat-first id equal to team A's id,
        // team A's name goes on the first row.
        tvTeamANameServer.setText(matchFromServer.getFkBatFirstTeamID() == matchFromServer.getFkATeamID()
                ? matchFromServer.getTeamAName() : matchFromServer.getTeamBName());
        tvTeamBNameServer.setText(matchFromServer.getFkFieldFirstTeamID() == matchFromServer.getFkATeamID()
                ? matchFromServer.getTeamAName() : matchFromServer.getTeamBName());

        tvTeamANamePhone.setText(matchFromFile.getFkBatFirstTeamID() == matchFromFile.getFkATeamID()
                ? matchFromFile.getTeamAName() : matchFromFile.getTeamBName());
        tvTeamBNamePhone.setText(matchFromFile.getFkFieldFirstTeamID() == matchFromFile.getFkATeamID()
                ? matchFromFile.getTeamAName() : matchFromFile.getTeamBName());

        String strTempTeamAScore = "";
        String strTempTeamBScore = "";

        // Scores for more than one inning of the same team are joined with "&", so innings of
        // 150/6 and 210/8 read "150/6&210/8". Each matching row overwrites the overs label, so it
        // shows the overs of that team's last listed inning.
        for (int i = 0; i < scoreListFromServer.size(); i++) {
            MatchScore score = scoreListFromServer.get(i);
            if (matchFromServer.getFkBatFirstTeamID() == score.getFkTeamId()) {
                if (AppUtils.isEmptyString(strTempTeamAScore)) {
                    strTempTeamAScore = score.getTotalRun() + "/" + score.getTotalWicket();
                } else {
                    strTempTeamAScore += "&" + score.getTotalRun() + "/" + score.getTotalWicket();
                }
                tvTeamAOverServer.setText("(" + score.getOversPlayed() + ")");
            }

            if (matchFromServer.getFkFieldFirstTeamID() == score.getFkTeamId()) {
                if (AppUtils.isEmptyString(strTempTeamBScore)) {
                    strTempTeamBScore = score.getTotalRun() + "/" + score.getTotalWicket();
                } else {
                    strTempTeamBScore += "&" + score.getTotalRun() + "/" + score.getTotalWicket();
                }
                tvTeamBOverServer.setText("(" + score.getOversPlayed() + ")");
            }
        }

        String strTeamAScore = "";
        String strTeamBScore = "";

        // Same scheme for the phone copy, built into separate strings so the two columns can be
        // compared.
        for (int i = 0; i < scoreListFromFile.size(); i++) {
            MatchScore score = scoreListFromFile.get(i);
            if (matchFromFile.getFkBatFirstTeamID() == score.getFkTeamId()) {
                if (AppUtils.isEmptyString(strTeamAScore)) {
                    strTeamAScore = score.getTotalRun() + "/" + score.getTotalWicket();
                } else {
                    strTeamAScore += "&" + score.getTotalRun() + "/" + score.getTotalWicket();
                }
                tvTeamAOverPhone.setText("(" + score.getOversPlayed() + ")");
            }

            if (matchFromFile.getFkFieldFirstTeamID() == score.getFkTeamId()) {
                if (AppUtils.isEmptyString(strTeamBScore)) {
                    strTeamBScore = score.getTotalRun() + "/" + score.getTotalWicket();
                } else {
                    strTeamBScore += "&" + score.getTotalRun() + "/" + score.getTotalWicket();
                }
                tvTeamBOverPhone.setText("(" + score.getOversPlayed() + ")");
            }
        }

        tvTeamAScoreServer.setText(strTempTeamAScore);
        tvTeamBScoreServer.setText(strTempTeamBScore);

        tvTeamAScorePhone.setText(strTeamAScore);
        tvTeamBScorePhone.setText(strTeamBScore);

        Button btnResume = (Button) view.findViewById(R.id.btnResume);
        btnResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the JSON is applied, because applying it starts
                // another activity.
                dialog.dismiss();
                dialog.cancel();
                // false means users, teams and mappings are not reinserted. Teams are then read
                // back from the local database by score team id.
                applyResumeJson(jsonObjectFromFile, false);
            }
        });

        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();
                try {
                    // Renaming keeps the phone copy on disk as a backup but hides it from the next
                    // resume. A failed rename is only logged, and the server copy is applied
                    // anyway.
                    boolean isRenamed = new File(file.getAbsolutePath(), "syncRequest.json").
                            renameTo(new File(file.getAbsolutePath(), "syncRequestBackup.json"));
                    Logger.debug("rename " + isRenamed);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                applyResumeJson(jsonObjectFromServer, false);
            }
        });

        // Closing applies neither copy, so the static state cleared by resumeMatchFromServer stays
        // null.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Replaces every locally stored row of one match with the rows in the given resume JSON, then
     * rebuilds the static scoring state (match, scores, batters, bowler, teams) and opens the
     * screen that fits where the match stands. checkMasterData is true for server data and also
     * brings in users, teams and team-player mappings; the file-backed or chosen copy passes
     * false, and the teams are then read back from the local database. JSON errors are caught and
     * only printed, so a failure partway leaves tables already cleared or refilled.
     */
    public final void applyResumeJson(JSONObject jsonObject, boolean checkMasterData) {
        try {
            // optInt returns 0 when "match_id" is missing. Every delete below is keyed by this
            // value.
            currentMatchId = jsonObject.optInt("match_id");

            // optJSONArray gives null for a missing key. Every insert block below is skipped when
            // its array is null, while the matching delete still runs.
            JSONArray arrMatch = jsonObject.optJSONArray(MatchMasterTable.tableName);
            JSONArray arrPlayerBatInfo = jsonObject.optJSONArray(BattingInfoTable.tableName);
            JSONArray arrBatDuration = jsonObject.optJSONArray(BattingDurationsTable.tableName);
            JSONArray arrBowlInfo = jsonObject.optJSONArray(BowlingInfoTable.tableName);
            JSONArray arrFOW = jsonObject.optJSONArray(FallOfWicketTable.tableName);
            JSONArray arrScore = jsonObject.optJSONArray(MatchScoreTable.tableName);
            JSONArray arrBallByBall = jsonObject.optJSONArray(BallByBallStatisticsTable.tableName);
            JSONArray arrPartnership = jsonObject.optJSONArray(PartnershipTable.tableName);
            JSONArray arrPlayingSquad = jsonObject.optJSONArray(PlayingSquadTable.tableName);
            JSONArray arrMatchDLS = jsonObject.optJSONArray(MatchDLSTable.tableName);
            JSONArray arrExtendedComments = jsonObject.optJSONArray(BallByBallExtendedCommentaryTable.tableName);
            JSONArray arrSuperOver = jsonObject.optJSONArray(MatchSuperOverBallByBallTable.tableName);
            JSONArray arrTeamPlayerMapping = null;
            JSONArray arrUsers = null, arrTeams = null;
            // Master arrays stay null for file or chosen copies. That keeps the user, team and
            // mapping tables unchanged, and makes the team block read teams from the database.
            if (checkMasterData) {
                arrUsers = jsonObject.optJSONArray(UserMasterTable.tableName);
                arrTeams = jsonObject.optJSONArray(TeamMasterTable.tableName);
                arrTeamPlayerMapping = jsonObject.optJSONArray(TeamPlayerMappingTable.tableName);
            }

            JSONArray arrNotes = jsonObject.optJSONArray(MatchNoteTable.tableName);
            JSONArray arrOverSummary = jsonObject.optJSONArray(OverSummaryTable.tableName);


            // All of the match's rows are deleted before any insert, so stale balls or scores from
            // another copy cannot mix in. Notes are the exception: they are deleted only when the
            // new JSON has at least one note, so an empty or missing note list keeps the old
            // notes.
            NorviRex.getInstance().localStore.deleteByMatch(MatchScoreTable.tableName, currentMatchId);
            NorviRex.getInstance().localStore.deleteByMatch(PlayingSquadTable.tableName, currentMatchId);
            NorviRex.getInstance().localStore.deleteByMatch(BattingInfoTable.tableName, currentMatchId);
            NorviRex.getInstance().localStore.deleteByMatch(BattingDurationsTable.tableName, currentMatchId);
            NorviRex.getInstance().localStore.deleteByMatch(BowlingInfoTable.tableName, currentMatchId);
            NorviRex.getInstance().localStore.deleteByMatch(BallByBallStatisticsTable.tableName, currentMatchId);
            NorviRex.getInstance().localStore.deleteByMatch(FallOfWicketTable.tableName, currentMatchId);
            NorviRex.getInstance().localStore.deleteByMatch(PartnershipTable.tableName, currentMatchId);
            if (arrNotes != null && arrNotes.length() > 0) {
                NorviRex.getInstance().localStore.deleteByMatch(MatchNoteTable.tableName, currentMatchId);
            }
            NorviRex.getInstance().localStore.deleteByMatch(OverSummaryTable.tableName, currentMatchId);
            NorviRex.getInstance().localStore.deleteByMatch(MatchDLSTable.tableName, currentMatchId);
            NorviRex.getInstance().localStore.deleteByMatch(BallByBallExtendedCommentaryTable.tableName, currentMatchId);
            NorviRex.getInstance().localStore.deleteByMatch(MatchSuperOverBallByBallTable.tableName, currentMatchId);

            // Users are inserted before anything else, because the bowler and batter lookups
            // further down read players from the local player store.
            if (arrUsers != null) {
                ContentValues[] users = new ContentValues[arrUsers.length()];
                for (int i = 0; i < arrUsers.length(); i++) {
                    Player user = new Player(arrUsers.getJSONObject(i));
                    users[i] = user.getContentValue();
                }
                NorviRex.getInstance().localStore.insertRows(UserMasterTable.tableName, users);
            }

            if (arrTeamPlayerMapping != null) {
                ContentValues[] teamPlayers = new ContentValues[arrTeamPlayerMapping.length()];
                for (int i = 0; i < arrTeamPlayerMapping.length(); i++) {
                    TeamPlayerMapping player = new TeamPlayerMapping(
                            arrTeamPlayerMapping.getJSONObject(i));
                    teamPlayers[i] = player.getContentValueAll();
                }
                NorviRex.getInstance().localStore.insertRows(TeamPlayerMappingTable.tableName, teamPlayers);
            }

            // Each match row replaces the static match, so the last row is kept. The code after
            // this dereferences match, so the JSON has to carry at least one match row.
            if (arrMatch != null) {
                ContentValues[] matches = new ContentValues[arrMatch.length()];
                for (int i = 0; i < arrMatch.length(); i++) {
                    match = new Match(arrMatch.getJSONObject(i));
                    matches[i] = match.getContentValueAll();
                }
                NorviRex.getInstance().localStore.insertRows(MatchMasterTable.tableName, matches);
            }

            if (arrBatDuration != null) {
                ContentValues[] bats = new ContentValues[arrBatDuration.length()];
                for (int i = 0; i < arrBatDuration.length(); i++) {
                    BattingDuration battingDuration = new BattingDuration(arrBatDuration.getJSONObject(i));
                    bats[i] = battingDuration.getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(BattingDurationsTable.tableName, bats);
            }

            if (arrFOW != null) {
                ContentValues[] fows = new ContentValues[arrFOW.length()];
                for (int i = 0; i < arrFOW.length(); i++) {
                    FallOfWicket fallOfWicket = new FallOfWicket(arrFOW.getJSONObject(i));
                    fows[i] = fallOfWicket.getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(FallOfWicketTable.tableName, fows);
            }

            if (arrNotes != null) {
                ContentValues[] notes = new ContentValues[arrNotes.length()];
                for (int i = 0; i < arrNotes.length(); i++) {
                    MatchNote matchNote = new MatchNote(arrNotes.getJSONObject(i));
                    notes[i] = matchNote.getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(MatchNoteTable.tableName, notes);
            }

            if (arrOverSummary != null) {
                ContentValues[] overSummary = new ContentValues[arrOverSummary.length()];
                for (int i = 0; i < arrOverSummary.length(); i++) {
                    MatchOverSummary matchOverSummary = new MatchOverSummary(arrOverSummary.getJSONObject(i));
                    overSummary[i] = matchOverSummary.getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(OverSummaryTable.tableName, overSummary);
            }

            if (arrMatchDLS != null) {
                ContentValues[] summary = new ContentValues[arrMatchDLS.length()];
                for (int i = 0; i < arrMatchDLS.length(); i++) {
                    MatchDLS matchDLS = new MatchDLS(arrMatchDLS.getJSONObject(i));
                    summary[i] = matchDLS.getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(MatchDLSTable.tableName, summary);
            }

            if (arrExtendedComments != null) {
                ContentValues[] comments = new ContentValues[arrExtendedComments.length()];
                for (int i = 0; i < arrExtendedComments.length(); i++) {
                    BallByBallExtendedCommentary ballByBallExtendedCommentary = new BallByBallExtendedCommentary(arrExtendedComments.getJSONObject(i));
                    comments[i] = ballByBallExtendedCommentary.getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(BallByBallExtendedCommentaryTable.tableName, comments);
            }

            if (arrSuperOver != null) {
                ContentValues[] overs = new ContentValues[arrSuperOver.length()];
                for (int i = 0; i < arrSuperOver.length(); i++) {
                    BallByBallSuperOver ball = new BallByBallSuperOver(arrSuperOver.getJSONObject(i));
                    overs[i] = ball.getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(MatchSuperOverBallByBallTable.tableName, overs);
            }


            //  order battingScore and bowlingScore by inning
            ArrayList<MatchScore> teamInningOrder = new ArrayList<>();

            // Scores are chosen only outside mode 2 and when the current inning is not 0. For a
            // one-innings match, the row for the current inning becomes battingScore and any other
            // row bowlingScore. For two innings, every row is kept in teamInningOrder and
            // bowlingScore is picked afterwards.
            if (arrScore != null) {
                ContentValues[] scores = new ContentValues[arrScore.length()];
                for (int i = 0; i < arrScore.length(); i++) {
                    MatchScore score = new MatchScore(arrScore.getJSONObject(i));
                    if (match.getInning() == 1) {
                        if (mode != 2 && match.getCurrentInning() != 0) {
                            if (match.getCurrentInning() == score.getInning()) {
                                battingScore = score;
                            } else {
                                bowlingScore = score;
                            }
                        }
                    } else {
                        if (mode != 2 && match.getCurrentInning() != 0) {
                            teamInningOrder.add(score);
                            if (match.getCurrentInning() == score.getInning()) {
                                battingScore = score;
                            }
                        }
                    }

                    scores[i] = score.getContentValues();
                }
                //  order battingScore and bowlingScore by inning end

                if (teamInningOrder.size() > 0) {
                    // The loop does not stop early, so the last listed row of the other team wins.
                    // For innings 1 to 3 batted by X, Y and X, with current inning 3, X's inning 3
                    // is the batting score and Y's inning 2 the bowling score.
                    for (int i = 0; i < teamInningOrder.size(); i++) {
                        if (battingScore != null) {
                            if (battingScore.getFkTeamId() != teamInningOrder.get(i).getFkTeamId()) {
                                bowlingScore = teamInningOrder.get(i);
                            }
                        }
                    }
                }

                NorviRex.getInstance().localStore.insertRows(MatchScoreTable.tableName, scores);
            }
            // Stay 0 unless the last ball shows an unfinished over, which means no bowler is
            // restored and the scorecard asks for one.
            int bowlearPkId = 0;
            int bowlearTeam = 0;
            if (arrBallByBall != null) {
                ContentValues[] extendedBalls = new ContentValues[arrBallByBall.length()];
                for (int i = 0; i < arrBallByBall.length(); i++) {
                    BallStatistics ballStatistics = new BallStatistics(arrBallByBall.getJSONObject(i));
                    extendedBalls[i] = ballStatistics.getContentValuesAll();

                    // find the bowler of an unfinished over from the last ball
                    if (i == arrBallByBall.length() - 1) {
                        // Five-ball overs are read from ball counts. A last ball of 12 gives 12 %
                        // 5 = 2, which is mid-over. When a batting score exists, its balls played
                        // must also not be a multiple of 5. A ball count on a multiple of 5 also
                        // keeps the bowler if that ball did not count.
                        if (AppUtils.isFiveBallOver(match)) {
                            if (ballStatistics.getBalls() % 5 != 0) {
                                if (battingScore == null) {
                                    if (ballStatistics.getBalls() % 5 != 0) {
                                        bowlearPkId = ballStatistics.getFkBowlerPlayerId();
                                        bowlearTeam = ballStatistics.getFkTeamId();
                                    }
                                } else {
                                    if (ballStatistics.getBalls() % 5 != 0
                                            && battingScore.getBallsPlayed() % 5 != 0) {
                                        bowlearPkId = ballStatistics.getFkBowlerPlayerId();
                                        bowlearTeam = ballStatistics.getFkTeamId();
                                    }
                                }
                            }

                            if (ballStatistics.getBalls() % 5 == 0
                                    && ballStatistics.getIsCountBall() == 0) {
                                bowlearPkId = ballStatistics.getFkBowlerPlayerId();
                                bowlearTeam = ballStatistics.getFkTeamId();
                            }
                        } else {
                            // For other overs the ball label is read as "over.ball". A ball part
                            // of 5 or less counts as mid-over when the batting score's overs also
                            // show a partial over (e.g. "7.3"), or when the overs show a whole
                            // number but the last ball did not count. Overs of "0.0" always keep
                            // the last bowler. A label without "." keeps the bowler only for a
                            // ball that did not count. Integer.parseInt throws
                            // NumberFormatException, not JSONException, on a bad label; overs
                            // with no "." part count as a whole number.
                            if (ballStatistics.getBall().contains(".")) {
                                String[] arry = ballStatistics.getBall().split("\\.");
                                if (battingScore == null) {
                                    if (Integer.parseInt(arry[1]) <= 5) {
                                        bowlearPkId = ballStatistics.getFkBowlerPlayerId();
                                        bowlearTeam = ballStatistics.getFkTeamId();
                                    }
                                } else {
                                    String[] overArry = battingScore.getOversPlayed().split("\\.");
                                    int overBall = overArry.length > 1 ? Integer.parseInt(overArry[1]) : 0;
                                    if (Integer.parseInt(arry[1]) <= 5
                                            && overBall > 0) {
                                        bowlearPkId = ballStatistics.getFkBowlerPlayerId();
                                        bowlearTeam = ballStatistics.getFkTeamId();
                                    }

                                    if (Integer.parseInt(arry[1]) <= 5
                                            && overBall == 0
                                            && ballStatistics.getIsCountBall() == 0) {
                                        bowlearPkId = ballStatistics.getFkBowlerPlayerId();
                                        bowlearTeam = ballStatistics.getFkTeamId();
                                    } else if (battingScore.getOversPlayed().equalsIgnoreCase("0.0")) {
                                        bowlearPkId = ballStatistics.getFkBowlerPlayerId();
                                        bowlearTeam = ballStatistics.getFkTeamId();
                                    }
                                }
                            }

                            if (!ballStatistics.getBall().contains(".")
                                    && ballStatistics.getIsCountBall() == 0) {
                                bowlearPkId = ballStatistics.getFkBowlerPlayerId();
                                bowlearTeam = ballStatistics.getFkTeamId();
                            }
                        }
                    }

                    // The last ball always sets resumeBall, bowlerId and lastBall, whether or not
                    // its over is finished. Ball 57 with bowler 8 gives resumeBall "57" and
                    // bowlerId 8.
                    if (i == arrBallByBall.length() - 1) {
                        resumeBall = ballStatistics.getPkMatchStatId() + "";
                        bowlerId = ballStatistics.getFkBowlerPlayerId();
                        lastBall = ballStatistics;
                    }
                }
                NorviRex.getInstance().localStore.insertRows(BallByBallStatisticsTable.tableName, extendedBalls);
            }
            // Bowling rows are matched to the last ball. The first rule takes the row for the
            // found bowler id in the current inning. The second rule takes the last row in the
            // array when it belongs to the found team in the current inning, and then overrides
            // the first rule's choice.
            if (arrBowlInfo != null) {
                ContentValues[] bowlInfo = new ContentValues[arrBowlInfo.length()];
                for (int i = 0; i < arrBowlInfo.length(); i++) {

                    PlayerBowlingInfo playerBowlingInfo = new PlayerBowlingInfo(arrBowlInfo.getJSONObject(i));
                    bowlInfo[i] = playerBowlingInfo.getContentValues();
                    if (bowlearPkId == playerBowlingInfo.getFkPlayerId()
                            && match.getCurrentInning() == playerBowlingInfo.getInning()) {
                        // getPlayer reads the local player table. A player missing there leaves
                        // selectedBowler null, even though the bowling row is still inserted.
                        selectedBowler = NorviRex.getInstance().localStore
                                .getPlayer(playerBowlingInfo.getFkPlayerId());
                        if (selectedBowler != null) {
                            selectedBowler.setBowlingInfo(playerBowlingInfo);
                        }
                    }

                    if (i == arrBowlInfo.length() - 1
                            && bowlearTeam == playerBowlingInfo.getFkTeamId()
                            && match.getCurrentInning() == playerBowlingInfo.getInning()) {
                        selectedBowler = NorviRex.getInstance().localStore.getPlayer(playerBowlingInfo.getFkPlayerId());
                        if (selectedBowler != null) {
                            selectedBowler.setBowlingInfo(playerBowlingInfo);
                        }
                    }
                }
                NorviRex.getInstance().localStore.insertRows(BowlingInfoTable.tableName, bowlInfo);
            }

            if (arrPartnership != null) {
                ContentValues[] partnerships = new ContentValues[arrPartnership.length()];
                for (int i = 0; i < arrPartnership.length(); i++) {
                    Partnership partnership = new Partnership(arrPartnership.getJSONObject(i));
                    partnerships[i] = partnership.getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(PartnershipTable.tableName, partnerships);
            }

            if (arrPlayingSquad != null) {
                Logger.debug("playing squad size " + arrPlayingSquad.length());
                ContentValues[] playingSquads = new ContentValues[arrPlayingSquad.length()];
                for (int i = 0; i < arrPlayingSquad.length(); i++) {
                    PlayingSquad playingSquad = new PlayingSquad(arrPlayingSquad.getJSONObject(i));
                    playingSquads[i] = playingSquad.getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(PlayingSquadTable.tableName, playingSquads);
            } else {
                Logger.debug("playing squad null");
            }

            // Only rows of the batting score's team and inning are examined. Status "SB" restores
            // the striker and "NSB" the non-striker; the comparison ignores case. Every row is
            // inserted, matched or not.
            if (arrPlayerBatInfo != null) {
                ContentValues[] batInfo = new ContentValues[arrPlayerBatInfo.length()];
                for (int i = 0; i < arrPlayerBatInfo.length(); i++) {

                    PlayerBattingInfo playerBattingInfo = new PlayerBattingInfo(arrPlayerBatInfo.getJSONObject(i));

                    if (battingScore != null
                            && battingScore.getFkTeamId() == playerBattingInfo.getFkTeamId()
                            && battingScore.getInning() == playerBattingInfo.getInning()) {
                        if (playerBattingInfo.getStatus().equalsIgnoreCase("SB")) {
                            striker = NorviRex.getInstance().localStore
                                    .getPlayer(playerBattingInfo.getFkPlayerId());
                            if (striker != null) {
                                striker.setBattingInfo(playerBattingInfo);
                            }
                        }
                        if (playerBattingInfo.getStatus().equalsIgnoreCase("NSB")) {
                            nonStriker = NorviRex.getInstance().localStore.getPlayer(playerBattingInfo.getFkPlayerId());
                            if (nonStriker != null) {
                                nonStriker.setBattingInfo(playerBattingInfo);
                            }
                        }
                    }

                    batInfo[i] = playerBattingInfo.getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(BattingInfoTable.tableName, batInfo);
            }

            // For super-over matches the batters, bowler and both scores are rebuilt from the
            // super-over tables filled above, which overrides whatever the regular tables
            // produced.
            if (match.getIsSuperOver() == 1) {
                BallByBallSuperOver superOverBall = NorviRex.getInstance().localStore.getSuperOverBall(match.getPkMatchId());
                if (superOverBall != null) {
                    superOverInning = superOverBall.getInning();
                    superOverNumber = superOverBall.getSuperOverNumber();
                    resumeBall = superOverBall.getPkMatchSuperOverBBID() + "";
                    // Balls are gathered separately for each batter, and each batter's runs and
                    // balls faced come from their own list.
                    ArrayList<BallByBallSuperOver> listBballsBySB = NorviRex.getInstance().localStore.getSuperOverBalls(superOverBall, superOverBall.getFkSbPlayerId());
                    ArrayList<BallByBallSuperOver> listBballsByNSB = NorviRex.getInstance().localStore.getSuperOverBalls(superOverBall, superOverBall.getFkNsbPlayerId());

                    //Striker SB
                    PlayerBattingInfo playerBattingInfo = buildSuperOverBattingInfo(listBballsBySB, superOverBall.getFkSbPlayerId());
                    // The rebuilt row is marked striker here, because buildSuperOverBattingInfo
                    // fills only runs, balls, player, match and team.
                    playerBattingInfo.setStriker();
                    striker = NorviRex.getInstance().localStore.getPlayer(playerBattingInfo.getFkPlayerId());
                    if (striker != null) {
                        striker.setBattingInfo(playerBattingInfo);
                    }

                    // A batter dismissed on that latest ball is cleared so the scoring screen asks
                    // for a new one. A batter missing from the local player table stays
                    // null.
                    if (striker != null && superOverBall.getFkDismissPlayerID() == striker.getPkPlayerId()) {
                        striker = null;
                    }
                    //Non Striker SB
                    PlayerBattingInfo playerBattingInfo1 = buildSuperOverBattingInfo(listBballsByNSB, superOverBall.getFkNsbPlayerId());
                    // The same rebuild, this time marked non-striker, for the other batter of the
                    // latest ball.
                    playerBattingInfo1.setNonStriker();
                    nonStriker = NorviRex.getInstance().localStore.getPlayer(playerBattingInfo1.getFkPlayerId());
                    if (nonStriker != null) {
                        nonStriker.setBattingInfo(playerBattingInfo1);
                    }

                    if (nonStriker != null && superOverBall.getFkDismissPlayerID() == nonStriker.getPkPlayerId()) {
                        nonStriker = null;
                    }

                    //Bowler
                    ArrayList<PlayerBowlingInfo> listSuperOverBI = NorviRex.getInstance().localStore.getSuperOverBowlingInfo(superOverBall.getFkMatchId(), superOverBall.getInning(), superOverBall.getFkTeamId());
                    for (int i = 0; i < listSuperOverBI.size(); i++) {
                        PlayerBowlingInfo playerBowlingInfo = listSuperOverBI.get(i);
                        if (superOverBall.getFkBowlerPlayerId() == playerBowlingInfo.getFkPlayerId()) {
                            selectedBowler = NorviRex.getInstance().localStore.getPlayer(playerBowlingInfo.getFkPlayerId());
                            // The loop stops at the first bowling row for the bowler of the latest
                            // super-over ball. A player missing from the local table stays null.
                            if (selectedBowler != null) {
                                selectedBowler.setBowlingInfo(playerBowlingInfo);
                            }
                            break;
                        }
                    }

                    //Batting score
                    battingScore = NorviRex.getInstance().localStore.getMatchScore(superOverBall.getFkMatchId(), superOverBall.getFkTeamId());

                    // The bowling side is whichever of the match's two teams did not bat on the
                    // latest super-over ball.
                    int teamID = (match.getFkATeamID() == superOverBall.getFkTeamId()) ? match.getFkBTeamID() : match.getFkATeamID();
                    //bowling score
                    bowlingScore = NorviRex.getInstance().localStore.getMatchScore(superOverBall.getFkMatchId(), teamID);

                } else {//init default values
                    // No super-over ball has been stored yet. Scoring then starts from super over
                    // 1, inning 1, and the team that fielded first bats first: if X batted first
                    // in the match, Y's score row becomes the batting score.
                    superOverInning = 1;
                    superOverNumber = 1;
                    resumeBall = "";
                    lastBall = null;
                    striker = null;
                    nonStriker = null;
                    selectedBowler = null;
                    battingScore = NorviRex.getInstance().localStore.getMatchScore(match.getPkMatchId(), match.getFkFieldFirstTeamID());
                    bowlingScore = NorviRex.getInstance().localStore.getMatchScore(match.getPkMatchId(), match.getFkBatFirstTeamID());

                }
            }

            // With master data, teams come from the JSON. Without a batting score, the first team
            // becomes teamA and every later one teamB, so the last row wins. Otherwise teams are
            // matched to the batting and bowling score team ids.
            if (arrTeams != null) {
                ContentValues[] team = new ContentValues[arrTeams.length()];
                for (int i = 0; i < arrTeams.length(); i++) {
                    Team team1 = new Team(arrTeams.getJSONObject(i), true);
                    team[i] = team1.getContentValue();
                    if (battingScore == null) {
                        if (i == 0) {
                            teamA = team1;
                        } else {
                            teamB = team1;
                        }
                    } else {

                        if (battingScore != null && battingScore.getFkTeamId() == team1.getPk_teamID()) {
                            teamA = team1;
                        }

                        if (bowlingScore != null && bowlingScore.getFkTeamId() == team1.getPk_teamID()) {
                            teamB = team1;
                        }
                    }
                }
                NorviRex.getInstance().localStore.insertRows(TeamMasterTable.tableName, team);
            } else {
                // Without master data, teams are read back from the local database by score team
                // id. If only one score is known, the other side is the match team whose id does
                // not match it.
                if (!checkMasterData) {
                    if (battingScore != null) {
                        teamA = NorviRex.getInstance().localStore.getTeamById(battingScore.getFkTeamId());
                    }
                    if (bowlingScore != null) {
                        teamB = NorviRex.getInstance().localStore.getTeamById(bowlingScore.getFkTeamId());
                    }

                    if (battingScore == null && bowlingScore != null) {
                        int teamID = (match.getFkATeamID() == bowlingScore.getFkTeamId())
                                ? match.getFkBTeamID() : match.getFkATeamID();
                        teamA = NorviRex.getInstance().localStore.getTeamById(teamID);
                    } else if (battingScore != null && bowlingScore == null) {
                        int teamID = (match.getFkATeamID() == battingScore.getFkTeamId())
                                ? match.getFkBTeamID() : match.getFkATeamID();
                        teamB = NorviRex.getInstance().localStore.getTeamById(teamID);
                    }
                }
            }

            // With no activity, the local data and static state are still updated, but no screen
            // opens.
            if (activity == null) {
                return;
            }

            // Called with item position 0 and the id from the applied JSON, so the caller can
            // reopen the match from its own screen.
            if (pendingResume) {
                navigator.onMatchSelected(0, selectedMatchItem, currentMatchId);
            } else if (mode == 2) {

                // && binds tighter than ||, so the start-match screen opens when the squad array
                // exists but is empty, or the toss is unset, or no batting score was chosen.
                // Otherwise the innings screen opens with both scores.
                if (arrPlayingSquad != null && arrPlayingSquad.length() == 0
                        || match.getFkTossWonTeamID() == 0 || battingScore == null) {
                    PrefKeys.isResumingMatch = true;
                    Intent i = new Intent(activity, StartMatchActivityNew.class);
                    Bundle b = new Bundle();
                    b.putParcelable("selected_team_a", teamA);
                    b.putParcelable("selected_team_b", teamB);
                    b.putParcelable("match", match);
                    b.putBoolean("resume_score", true);
                    b.putInt("tournament_id", tournamentId);
                    b.putInt("tournament_round_id", tournamentRoundId);

                    i.putExtras(b);
                    activity.startActivity(i);
                    // The upcoming-match info screen is closed so Back does not return to it once
                    // the match has started.
                    if (activity instanceof UpcomingMatchInfoActivityKt) {
                        activity.finish();
                    }
                } else {
                    navigator.onOpenScoring();
                    Bundle b = new Bundle();
                    b.putParcelable("team_A", teamA);
                    b.putParcelable("team_B", teamB);
                    b.putParcelable("match", match);
                    b.putParcelable("bat_match_detail", battingScore);
                    b.putParcelable("bowl_match_detail", bowlingScore);
                    b.putBoolean("FromStartMatch", true);
                    b.putBoolean("resume_score", true);

                    b.putInt("match_sync_ball", matchSyncBall);
                    b.putInt("extra_auto_ball_video_time", autoBallVideoTime);
                    b.putInt("extra_five_seven_ball", fiveSevenBall);
                    b.putInt("is_live_match_edit_score", liveMatchEditScore);
                    b.putInt("extra_is_video_analyst", videoAnalyst);
                    b.putInt("extra_is_live_streaming", liveStreaming);
                    b.putBoolean("extra_change_inning", true);

                    Intent i = new Intent(activity, StartInningsActivity.class);
                    i.putExtras(b);
                    activity.startActivity(i);
                }
            } else {

                // The inning is over when its end time is set, or when no batters are left while a
                // crease slot is empty. Then the scorecard opens for a super over or for the last
                // inning (inning 2 of a one-innings match, inning 4 of a two-innings match);
                // otherwise the innings switch.
                if (battingScore != null && !battingScore.getInningEndTime().equalsIgnoreCase("")
                        || (battingScore != null && isAllOut() && (striker == null || nonStriker == null))) {

                    //check innings-1 end or not if end then schedule 2nd innings
                    if (match.getIsSuperOver() == 1
                            || (match.getInning() == 1 && battingScore.getInning() == 2)
                            || (match.getInning() == 2 && battingScore.getInning() == 4)) {
                        // At the last inning there is no next inning to start, so the user is sent
                        // to the scorecard to finish the match.
                        openScoreCard();
                        return;
                    }
                    switchInnings();
                } else if (nonStriker == null && striker == null) {
                    // With both batters missing the innings screen picks the openers. A super over
                    // always restarts at super over 1, inning 1.
                    if (match.getIsSuperOver() == 1) {
                        Logger.debug("startNextInningForSuperOver - 1 ");
                        startSuperOverInning(1, 1);
                    } else {

                        navigator.onOpenScoring();
                        Bundle b = new Bundle();
                        b.putParcelable("team_A", teamA);
                        b.putParcelable("team_B", teamB);
                        b.putParcelable("match", match);
                        b.putParcelable("bat_match_detail", battingScore);
                        b.putParcelable("bowl_match_detail", bowlingScore);
                        b.putBoolean("FromStartMatch", true);
                        b.putBoolean("resume_score", true);
                        b.putInt("match_sync_ball", matchSyncBall);
                        b.putInt("extra_auto_ball_video_time", autoBallVideoTime);
                        b.putInt("extra_five_seven_ball", fiveSevenBall);
                        b.putInt("is_live_match_edit_score", liveMatchEditScore);
                        b.putInt("extra_is_video_analyst", videoAnalyst);
                        b.putInt("extra_is_live_streaming", liveStreaming);
                        b.putBoolean("extra_change_inning", true);
                        Intent i = new Intent(activity, StartInningsActivity.class);
                        i.putExtras(b);
                        activity.startActivity(i);
                    }
                } else if (selectedBowler == null) {
                    // A missing bowler is picked on the scorecard screen, which gets bowler_id
                    // from the last ball.
                    openScoreCard();
                } else if ((striker == null || nonStriker == null)) {
                    // With one batter missing, openScoringScreen checks for all out before
                    // choosing between switching innings and the scorecard.
                    openScoringScreen();
                } else {
                    openScoreCard();
                }
            }

        } catch (JSONException e) {
            // A JSON error stops partway, leaving local tables and static fields in whatever state
            // they had reached.
            e.printStackTrace();
        }
    }

    /**
     * Reports true when no squad player of the batting team is left to bat. The store returns out
     * player ids as a comma list, and the last ball's dismissed player is added when its dismissal
     * type id is 13. Ids "4,9" with dismissed player 12 become "4,9,12", and an empty squad result
     * means all out. Needs battingScore and match set.
     */
    public final boolean isAllOut() {
        String ids = NorviRex.getInstance().localStore.getOutPlayerIds(battingScore.getFkTeamId(), match.getPkMatchId(), battingScore.getInning());
        if (lastBall != null && lastBall.getFkDismissPlayerID() > 0 && lastBall.getFkDismissTypeID() == 13) {
            if (AppUtils.isEmptyString(ids)) {
                ids = lastBall.getFkDismissPlayerID() + "";
            } else {
                ids += "," + lastBall.getFkDismissPlayerID();
            }
        }
        Logger.debug("ALL out check ids " + ids);

        ArrayList<Player> squad = NorviRex.getInstance().localStore.getSquadPlayers(battingScore.getFkTeamId(), match.getPkMatchId(), ids);
        if (squad.size() > 0) {
            return false;
        }
        return true;
    }

    /**
     * Prepares the next inning from the ending one. One-innings matches swap sides, or start a
     * super over. In a two-innings match, inning 2 may offer the follow-on choice and inning 3
     * hands the bat to the other side. Any other inning, such as the first of a two-innings match,
     * swaps sides and sets the target.
     */
    public final void switchInnings() {
        if (match.getInning() == 1) {

            if (match.getIsSuperOver() == 1) {
                // After a super-over inning the super-over screen restarts at super over 1, inning
                // 1, with sides as they are.
                startSuperOverInning(1, 1);
            } else {
                //swap score and team
                MatchScore tempBatting = battingScore;
                // Swapping the scores and the teams together keeps teamA paired with battingScore.
                battingScore = bowlingScore;
                bowlingScore = tempBatting;

                Team tempTeam = teamA;
                teamA = teamB;
                teamB = tempTeam;

                startNextInning();
            }

        } else if (match.getCurrentInning() == 2) {
            // if first team 1st innings score > 2nd team innings score
            if (battingScore.getTrailBy() > 0) {
                // While the batting side still trails, the user chooses which team bats next,
                // which can be a follow-on.
                showEndInningDialog();
            } else {
                // With no deficit, the side that was bowling bats next. leadBy and trailBy are
                // passed as they stand, and startFollowOnInning stores them crosswise.
                prevBattingScore = bowlingScore;
                prevTeamA = teamB;
                prevBowlingScore = battingScore;
                prevTeamB = teamA;
                startFollowOnInning(battingScore.getTrailBy(), battingScore.getLeadBy(), false);
            }

        } else if (match.getCurrentInning() == 3) {//innings 3
            // For a forfeited inning, the store removes dismissal records tied to the current
            // batters and bowler before the last inning starts. A missing batter is passed as id
            // 0.
            if (battingScore.getIsForfeited() == 1) {
                NorviRex.getInstance().localStore.deleteDismissalRecords(battingScore, striker != null ? striker.getPkPlayerId() : 0, nonStriker != null ? nonStriker.getPkPlayerId() : 0, selectedBowler, bowlingScore);
            }

            prevBattingScore = bowlingScore;
            prevTeamA = teamB;
            prevBowlingScore = battingScore;
            prevTeamB = teamA;
            startFollowOnInning(battingScore.getTrailBy(), battingScore.getLeadBy(), false);
            return;
        } else {
            // After the swap, the new batting side's trailBy becomes the other side's total. With
            // X on 180, Y's score stores trailBy 180 and is saved at once.
            MatchScore tempBatting = battingScore;
            battingScore = bowlingScore;
            bowlingScore = tempBatting;

            Team tempTeam = teamA;
            teamA = teamB;
            teamB = tempTeam;

            battingScore.setTrailBy(tempBatting.getTotalRun());
            NorviRex.getInstance().localStore.updateWicketRow(battingScore.getPkMatchDetId(), battingScore.getContentValueScoreUpdate());
            startNextInning();
        }
    }

    /**
     * Creates and saves the score row for the next inning for prevBattingScore's team, so
     * prevBattingScore, prevBowlingScore, prevTeamA and prevTeamB must be set first. leadBy and
     * trailBy are stored crosswise because they were measured from the other side. forwardFollowOn
     * marks the row as a follow-on.
     */
    public final void startFollowOnInning(int trailBy, int leadBy, boolean forwardFollowOn) {
        MatchScore matchScore = new MatchScore();
        matchScore.setFkMatchId(match.getPkMatchId());
        matchScore.setFkTeamId(prevBattingScore.getFkTeamId());
        // The new row takes the next inning number, 3 after inning 2. That is the value
        // startNextInning then writes into the match.
        matchScore.setInning(match.getCurrentInning() + 1);
        matchScore.setOversPlayed("0");
        matchScore.setTotalRun(0);
        matchScore.setTotalExtra(0);
        matchScore.setTotalWicket(0);
        matchScore.setPenaltyRun(0);
        matchScore.setTrailBy(leadBy);
        matchScore.setLeadBy(trailBy);
        matchScore.setIsDeclare(0);
        matchScore.setIsForfeited(0);
        matchScore.setIsFollowOn(forwardFollowOn ? 1 : 0);

        // The saved row comes back from the store, presumably carrying its database key, and
        // becomes battingScore, so later updates reach the stored row.
        matchScore = NorviRex.getInstance().localStore.saveMatchScore(matchScore);
        battingScore = matchScore;
        bowlingScore = prevBowlingScore;
        teamA = prevTeamA;
        teamB = prevTeamB;
        // The prev fields are cleared by startNextInning, so each choice can be used only once.
        startNextInning();
    }

    /**
     * Asks which team bats in the next inning of a two-innings match. Card one keeps the current
     * batting team, which is a follow-on; card two hands the bat to the other team. Confirming
     * without a choice shows an error after the dialog closes.
     */
    public final void showEndInningDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialogStyle);
        View view = activity.getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);

        TextView tvTitle = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvTitle);
        final com.norvirex.android.view.TextView tvMessage1 = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvMessage1);
        com.norvirex.android.view.TextView tvMessage2 = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvMessage2);
        final EditText edtReason = (EditText) view.findViewById(R.id.edtReason);
        final CheckBox edtDrawnMatch = (CheckBox) view.findViewById(R.id.cbMatchDrawn);
        // The reason field and drawn checkbox belong to the shared end-match layout and are hidden
        // in this dialog.
        edtReason.setVisibility(View.GONE);
        edtDrawnMatch.setChecked(false);
        edtDrawnMatch.setVisibility(View.GONE);

        tvTitle.setText(activity.getString(R.string.start_next_inning_title));

        final View viewB1 = view.findViewById(R.id.viewBatsman1);
        final View viewB2 = view.findViewById(R.id.viewBatsman2);

        viewB1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prevBattingScore = null;
                prevBowlingScore = null;
                prevTeamA = null;
                prevTeamB = null;
                // Card one keeps the current sides in place, so the same team bats again.
                prevBattingScore = battingScore;
                prevTeamA = teamA;
                prevBowlingScore = bowlingScore;
                prevTeamB = teamB;
                tvMessage1.setVisibility(View.VISIBLE);

                selectCard(viewB1);
                unselectCard(viewB2);
            }
        });

        viewB2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prevBattingScore = null;
                prevBowlingScore = null;
                prevTeamA = null;
                prevTeamB = null;
                // The extra message is shown only for the follow-on choice.
                tvMessage1.setVisibility(View.INVISIBLE);

                prevBattingScore = bowlingScore;
                prevTeamA = teamB;
                prevBowlingScore = battingScore;
                prevTeamB = teamA;
                selectCard(viewB2);
                unselectCard(viewB1);
            }
        });

        ImageView imgBatsman1 = (ImageView) viewB1.findViewById(R.id.imgPlayer);
        ImageView imgBatsman2 = (ImageView) viewB2.findViewById(R.id.imgPlayer);
        TextView tvPlayerName1 = (com.norvirex.android.view.TextView) viewB1.findViewById(R.id.tvPlayerName);
        TextView tvPlayerName2 = (com.norvirex.android.view.TextView) viewB2.findViewById(R.id.tvPlayerName);

        // teamA is the current batting team, so the first card always shows the side that has just
        // batted.
        tvPlayerName1.setText(teamA.getName());
        tvPlayerName2.setText(teamB.getName());

        AppUtils.loadImage(activity, teamA.getTeamLogoUrl(), imgBatsman1, false, false, -1, false, null, "m", "team_logo/");
        AppUtils.loadImage(activity, teamB.getTeamLogoUrl(), imgBatsman2, false, false, -1, false, null, "m", "team_logo/");

        Button btnNegative = (Button) view.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button btnPositive = (Button) view.findViewById(R.id.btnPositive);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (prevBattingScore != null) {
                    if (battingScore.getFkTeamId() == prevBattingScore.getFkTeamId()) {
                        // A follow-on passes trailBy 0 and leadBy equal to the current trailBy.
                        // Because startFollowOnInning stores them crosswise, the new row keeps the
                        // same trailBy and a leadBy of 0.
                        startFollowOnInning(0, battingScore.getTrailBy(), true);
                    } else {
                        startFollowOnInning(battingScore.getTrailBy(), battingScore.getLeadBy(), false);
                    }
                } else {
                    ToastUtils.showError(activity, activity.getString(R.string.select_next_bat_team));
                }
            }
        });

        dialog.show();
    }

    /**
     * The view has to be a CardView. The plain style uses a white background, hides the tick and
     * drops the elevation to 4.
     */
    public final void unselectCard(View view) {
        CardView card = (CardView) view;
        card.setCardBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        card.setCardElevation(4f);
    }

    /**
     * Counterpart of unselectCard: green background, tick visible and elevation 10, so one card in
     * the pair always looks chosen.
     */
    public final void selectCard(View view) {
        CardView card = (CardView) view;
        card.setCardBackgroundColor(ContextCompat.getColor(activity, com.tenbis.library.R.color.green_background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        card.setCardElevation(10f);
    }

    /**
     * Short-circuiting skips isAllOut when battingScore is null, because isAllOut reads the
     * batting score's team and inning.
     */
    public final void openScoringScreen() {
        if (battingScore == null || isAllOut()) {
            switchInnings();
        } else {
            openScoreCard();
        }
    }

    /**
     * Opens live scoring with the restored state. bowler_id is sent even when selectedBowler is
     * null, and super-over numbers are added only for super-over matches.
     */
    public final void openScoreCard() {
        navigator.onOpenScoring();
        Intent scoreCard = new Intent(activity, MatchScoreCardActivity.class);
        scoreCard.putExtra("team_name", AppUtils.getTeamName(match, battingScore));

        scoreCard.putExtra("match", match);
        scoreCard.putExtra("striker", striker);
        scoreCard.putExtra("non_striker", nonStriker);
        scoreCard.putExtra("select_bowler", selectedBowler);
        scoreCard.putExtra("team_A", teamA);
        scoreCard.putExtra("bowler_id", bowlerId);
        scoreCard.putExtra("team_B", teamB);
        scoreCard.putExtra("bat_match_detail", battingScore);
        scoreCard.putExtra("bowl_match_detail", bowlingScore);
        scoreCard.putExtra("resume_ball", resumeBall);
        scoreCard.putExtra("match_sync_ball", matchSyncBall);
        scoreCard.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
        scoreCard.putExtra("extra_five_seven_ball", fiveSevenBall);
        scoreCard.putExtra("is_live_match_edit_score", liveMatchEditScore);
        scoreCard.putExtra("extra_is_video_analyst", videoAnalyst);
        scoreCard.putExtra("extra_is_live_streaming", liveStreaming);
        scoreCard.putExtra("overData", true);
        if (match.getIsSuperOver() == 1) {
            scoreCard.putExtra("extra_super_over_innings", superOverInning);
            scoreCard.putExtra("extra_super_over_number", superOverNumber);
        }
        activity.startActivity(scoreCard);
        // When scoring is resumed from the barcode scanner screen, that screen is closed so Back
        // skips it.
        if (activity instanceof BarcodeScannerActivityKt) {
            ((BarcodeScannerActivityKt) activity).finish();
        }
    }

    /**
     * Same reset as at the start of both resume methods. It leaves currentMatchId, the feature
     * flags and the super-over numbers unchanged.
     */
    public void clearMatchState() {
        teamA = teamB = null;
        match = null;
        striker = nonStriker = null;
        selectedBowler = null;
        battingScore = bowlingScore = null;
        resumeBall = "";
        lastBall = null;
    }


    /**
     * Reads the whole file into one string with the line breaks dropped, which JSON parsing does
     * not need. Any failure returns null, which callers treat as empty. The stream is closed
     * before returning.
     */
    public final String readFileAsString(File file) {

        //Read text from file
        StringBuilder text = new StringBuilder();
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            // InputStreamReader without a charset uses the platform default. Each line is appended
            // without its line ending.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is));
            String line;

            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
            return text.toString();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Clears batters, bowler and the prev choices so the innings screen picks new ones. The next
     * line then advances the match's current inning. The sync flags are not forwarded here, unlike
     * startSuperOverInning.
     */
    public final void startNextInning() {
        navigator.onOpenScoring();
        prevBattingScore = null;
        prevBowlingScore = null;
        prevTeamA = null;
        prevTeamB = null;
        nonStriker = striker = null;
        selectedBowler = null;
        // advance the current inning and store it
        match.setCurrentInning(match.getCurrentInning() + 1);
        // The match's updated inning values go into the store through updatePlayerRow, keyed by
        // match id.
        NorviRex.getInstance().localStore.updatePlayerRow(match.getPkMatchId(), match.getContentValueInning());

        Intent i = new Intent(activity, StartInningsActivity.class);
        i.putExtra("match", match);
        i.putExtra("bat_match_detail", battingScore);
        i.putExtra("bowl_match_detail", bowlingScore);
        i.putExtra("team_A", teamA);
        i.putExtra("team_B", teamB);
        i.putExtra("FromStartMatch", true);
        i.putExtra("extra_change_inning", true);
        i.putExtra("extra_change_inning", true);
        activity.startActivity(i);
    }

    /**
     * Starts a super-over inning without changing the match's current inning or the batters. The
     * inning and super-over numbers go to the innings screen as extras.
     */
    public final void startSuperOverInning(int inning, int superOverNumber) {
        navigator.onOpenScoring();
        prevBattingScore = null;
        prevBowlingScore = null;
        prevTeamA = null;
        prevTeamB = null;
        Logger.debug("startNextInningForSuperOver");
        Intent i = new Intent(activity, StartInningsActivity.class);
        i.putExtra("match", match);
        i.putExtra("bat_match_detail", battingScore);
        i.putExtra("bowl_match_detail", bowlingScore);
        i.putExtra("team_A", teamA);
        i.putExtra("team_B", teamB);
        i.putExtra("FromStartMatch", true);
        i.putExtra("extra_change_inning", true);

        i.putExtra("match_sync_ball", matchSyncBall);
        i.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
        i.putExtra("extra_five_seven_ball", fiveSevenBall);
        i.putExtra("is_live_match_edit_score", liveMatchEditScore);
        i.putExtra("extra_is_video_analyst", videoAnalyst);
        i.putExtra("extra_is_live_streaming", liveStreaming);
        // send inning no and super over no
        i.putExtra("extra_super_over_innings", inning);
        i.putExtra("extra_super_over_number", superOverNumber);
        activity.startActivity(i);
    }

    /**
     * Asks for camera permission first when it is missing; the scanner then starts from
     * onRequestPermissionsResult once permission is granted.
     */
    public void checkCameraPermissionAndScan() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            launchScanner();
        }
    }

    /**
     * Launch scanner
     */
    public void launchScanner() {
        // Without an image selector nothing happens. Captured photos are sized to 1000 by 1000.
        if (delegate == null) {
            return;
        }
        delegate.setOutPutImageSize(1000, 1000);
        delegate.takePhoto(activity);
    }

    /**
     * Shows a dialog explaining the permission and requests the Camera permission
     * when the user accepts it.
     */
    public final void requestCameraPermission() {
        // Below Android M there is no runtime permission, so this shows nothing and requests
        // nothing. Above it, only the dialog's action button requests, with code 23, which
        // onRequestPermissionsResult checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.btnAction) {
                        activity.requestPermissions(new String[]{Manifest.permission.CAMERA},
                                23);
                    }
                }
            };
            AppUtils.showPermissionDialog(activity, R.drawable.files_graphic,
                    activity.getString(R.string.permission_title),
                    activity.getString(R.string.file_permission_msg),
                    activity.getString(R.string.im_ok),
                    activity.getString(com.tenbis.library.R.string.not_now),
                    listener, false);
        }
    }

    /**
     * Stores the item so the request-8 result and startStreamingApp can use it, then opens the
     * streaming options screen through activityLauncher.
     */
    @Override
    public void onStreamOptionSelected(int from_screen, MultipleMatchItem selectedMatchItem1) {
        this.selectedMatchItem = selectedMatchItem1;
        Intent intent = new Intent(activity, LiveStreamingOptionSelectionActivityKt.class);
        // The match_id extra carries the selected match's id.
        intent.putExtra("match_id", selectedMatchItem1.getMatchId());
        // Overs and current inning let the options screen show plans for this match; the source
        // tag marks the request as coming from the resume popup.
        intent.putExtra("overs", selectedMatchItem1.getOvers());
        intent.putExtra("current_inning", selectedMatchItem1.getCurrentInning());
        intent.putExtra("isFromSource", "RESUME_SCORING_POPUP");
        activityLauncher.launch(intent);
    }

    /**
     * Clears the resume flag and opens the match normally through the navigator, using the static
     * currentMatchId.
     */
    @Override
    public void onResumeSelected(int from_screen, MultipleMatchItem selectedMatchItem) {
        PrefKeys.isResumingMatch = false;
        navigator.onMatchSelected(from_screen, selectedMatchItem, LiveMatchResumer.currentMatchId);
    }

    @Override
    public void onMultiPhotoClick() {

    }

    @Override
    public void onVideoClick() {

    }

    /**
     * Camera use is routed through the permission check, so it never starts without a granted
     * permission.
     */
    @Override
    public void onCameraClick() {
        checkCameraPermissionAndScan();
    }

    /**
     * A resume chosen in the dialog always runs in mode 1.
     */
    @Override
    public void onResumeRequested(int from_screen, int currentMatchId1, MultipleMatchItem selectedMatchItem) {
        resumeMatchFromServer(from_screen, currentMatchId1, 1, selectedMatchItem);
    }

    /**
     * Set before a resume so applyResumeJson hands the match back to the navigator instead of
     * opening scoring.
     */
    public void setPendingResume(boolean b) {
        pendingResume = b;
    }

    /**
     * Opens the match the normal way without checking rights or fetching sync data.
     */
    public void openMatch(int from_screen, int matchId, MultipleMatchItem selectedMatchItem) {
        navigator.onMatchSelected(from_screen, selectedMatchItem, matchId);
    }

    /**
     * Picked images come back through onActivityResult, which forwards them to the selector.
     */
    @Override
    public void onGalleryClick() {
        if (delegate == null) {
            return;
        }
        delegate.setOutPutImageSize(1000, 1000);
        delegate.selectImage((AppCompatActivity) activity);


    }

    /**
     * Checks whether the user may score or stream this match, and stores the flags the scoring
     * screens need. The request sends the match id as a string and the item's tournament id, or 0
     * without an item.
     */
    public void checkUserCanStartMatch(int from_screen, int selectedMatchId1, MultipleMatchItem selectedMatchItem1) {
        currentMatchId = selectedMatchId1;

        final Dialog dialog = AppUtils.showProgressDialog(activity, true);
        CheckUserTokenRequest request = new CheckUserTokenRequest(selectedMatchId1 + "", selectedMatchItem1 != null ? selectedMatchItem1.getTournamentId() : 0);
        ApiClient.enqueue("checkUserCanStartMatch", NorviRex.apiService.checkUserCanStartMatch(AppUtils.getDeviceId(activity), NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse mError, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);

                // An error clears the resume flag, then either shows an alert or opens the match
                // normally, depending on showDialogs.
                if (mError != null) {
                    Logger.debug("err " + mError);
                    PrefKeys.isResumingMatch = false;
                    if (showDialogs) {
                        ToastUtils.showAlert(activity, mError.getMessage(), activity.getString(R.string.btn_ok));
                    } else {
                        navigator.onMatchSelected(from_screen, selectedMatchItem1, selectedMatchId1);
                    }

                } else {
                    try {
                        // If the data is not valid JSON, the flags keep their previous values and
                        // the rights check below uses those values.
                        JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                        matchSyncBall = jsonObject.optInt("match_score_sync_ball");
                        fiveSevenBall = jsonObject.optInt("is_five_seven_ball_over");
                        liveMatchEditScore = jsonObject.optInt("is_live_match_edit_score");
                        videoAnalyst = jsonObject.optInt("is_video_analyst");
                        liveStreaming = jsonObject.optInt("is_live_streaming_enable");
                        autoBallVideoTime = jsonObject.optInt("auto_ball_video_time");
                        isOfficialStreaming = jsonObject.optInt("is_official_streaming");
                        tinyShareUrl = jsonObject.optString("tiny_share_url");
                        isScorer = jsonObject.optInt("is_scorer");
                        isStreamer = jsonObject.optInt("is_streamer");

                        Logger.debug("checkUserCanStartMatch " + jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // With a right, the dialog mode resumes at once in mode 1 and the non-dialog
                    // mode offers the resume options. Without a right, an alert or a normal match
                    // open follows.
                    if (isStreamer==1 || isScorer==1) {
                        if (showDialogs) {
                            resumeMatchFromServer(from_screen, selectedMatchId1, 1, selectedMatchItem1);
                        } else {
                            showResumeOptionDialog(from_screen, selectedMatchId1, selectedMatchItem1);
                        }
                    } else {
                        if (showDialogs) {
                            ToastUtils.showAlert(activity, activity.getString(R.string.errpr_no_scoring_rights), activity.getString(R.string.btn_ok));
                        } else {
                            navigator.onMatchSelected(from_screen, selectedMatchItem1, selectedMatchId1);
                        }
                    }

                }
            }

        });

    }

    /**
     * Skipped while the activity is missing, finishing or destroyed, since a fragment dialog
     * cannot be shown then. The dialog reports the user's choice back through this object's
     * listener methods.
     */
    public final void showResumeOptionDialog(int from_screen, int pkMatchId, MultipleMatchItem selectedMatchItem) {

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ResumeOptionDialog dialog = new ResumeOptionDialog();
        dialog.setFromScreen(from_screen);
        dialog.setMatchId(pkMatchId);
        dialog.setMatchItem(selectedMatchItem);
        dialog.setIsScorer(isScorer);
        dialog.setIsStreamer(isStreamer);
        dialog.setListener(this);

        dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "");
    }

    /**
     * Rebuilds a batter's super-over line from their balls. A ball counts as faced when it is a
     * counted ball with extra type other than 9, or an uncounted ball with extra type other than 1
     * and 9; runs add up from every ball. Balls (counted, extra 0, 4 runs), (uncounted, extra 1, 1
     * run) and (uncounted, extra 3, 2 runs) give 2 balls and 7 runs.
     */
    public final PlayerBattingInfo buildSuperOverBattingInfo(ArrayList<BallByBallSuperOver> listBballsBySB, int fkSbPlayerId) {
        BallByBallSuperOver ball = null;
        int totalBallPlayed = 0, totalScoreRun = 0;
        PlayerBattingInfo playerBattingInfo = new PlayerBattingInfo();

        for (int i = 0; i < listBballsBySB.size(); i++) {
            ball = listBballsBySB.get(i);
            if (ball.isCountBall() == 1 && ball.getFkExtraTypeId() != 9) {
                totalBallPlayed = totalBallPlayed + 1;
            } else if (ball.getFkExtraTypeId() != 1 && ball.getFkExtraTypeId() != 9) {
                totalBallPlayed = totalBallPlayed + 1;
            }

            totalScoreRun = totalScoreRun + ball.getRun();
        }

        playerBattingInfo.setRunScored(totalScoreRun);
        playerBattingInfo.setBallFaced(totalBallPlayed);
        playerBattingInfo.setFkPlayerId(fkSbPlayerId);

        // Match and team come from the last ball in the list. An empty list leaves them unset,
        // with only the player id and zeros filled in.
        if (ball != null) {
            playerBattingInfo.setFkMatchId(ball.getFkMatchId());
            playerBattingInfo.setFkTeamId(ball.getFkTeamId());
        }

        return playerBattingInfo;
    }

    /**
     * Binds the streaming service and asks it to create a stream for the selected match, with
     * title, description, user credentials and device id. The returned value is only logged.
     */
    public final void bindStreamingService() {
        String matchDate = AppUtils.formatDate(selectedMatchItem.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss",
                "dd-MMM-yy hh:mm aa");
        ServiceConnection mConnection = new ServiceConnection() {

            // The stream is created as soon as the binding connects. A RemoteException is only
            // printed.
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                streamingService = StreamingService.Stub.asInterface(service);
                try {
                    User user = NorviRex.getInstance().getCurrentUser();
                    Logger.debug("youtube id " + selectedMatchItem.getMatchId() + ", " + user.getUserId()
                            + ", " + user.getName() + ", " + activity.getString(R.string.match_streaming_title, selectedMatchItem.getTeamA() + " vs " + selectedMatchItem.getTeamB(), matchDate + " " + selectedMatchItem.getOvers(), selectedMatchItem.getTournamentName()));
                    Logger.debug("youtube id " + streamingService.createStream(selectedMatchItem.getMatchId(), user.getUserId(),
                            user.getName(), user.getAccessToken(),
                            activity.getString(R.string.match_streaming_title,
                                    selectedMatchItem.getTeamA() + " vs " + selectedMatchItem.getTeamB(),
                                    matchDate + " " + selectedMatchItem.getOvers(),
                                    selectedMatchItem.getTournamentName()),
                            activity.getString(R.string.match_streaming_desc,
                                    selectedMatchItem.getTeamA() + " vs " + selectedMatchItem.getTeamB(),
                                    selectedMatchItem.getTournamentName()),
                            AppUtils.getDeviceId(activity)
                    ));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                streamingService = null;
            }
        };

        // BIND_AUTO_CREATE starts the service if needed. A false result means no connection was
        // made, and an error toast is shown.
        boolean bound = activity.bindService(AppConstants.getStreamingServiceIntent(), mConnection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            ToastUtils.showError(activity, activity.getString(R.string.something_wrong));
        }
        Logger.info("Connection initiated: " + bound);
    }


}
