/*
 * Resumes live scoring of a cricket match. It fetches the match's sync data from the server and
 * checks it against a sync request file saved on the phone. The chosen copy is written into the
 * local store, and the method then opens the screen scoring should continue from. Static fields
 * hold the match, both teams, the batting and bowling score rows, the striker, non-striker and
 * bowler, the resume ball and the server scoring flags. saveSyncedMatchData fills these fields and
 * the innings-change methods swap or clear them. The host activity must forward onActivityResult,
 * onRequestPermissionsResult and onSaveInstanceState here, because player picks, streaming
 * choices, camera permission and image picking all come back through those calls.
 */
package com.norvirex.norvirex.matches;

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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchesActivity;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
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
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;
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
import com.norvirex.imagefileselector.ImageFileSelector;
import com.norvirex.streaming.service.IAudioPlayerService;
import com.norvirex.streaming.service.ServiceIntentBuilder;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the upload progress callback and the photo-source callbacks. Its static state is
 * shared by every instance and every screen that reads ResumeLiveScoreManager fields, so a new
 * sync on one instance replaces what another instance set up.
 */
public class ResumeLiveScoreManager implements ProgressRequestBody.UploadCallbacks, OnPhotoSelect {
    public Activity activity;
    public LayoutInflater layoutInflater;
    /**
     * Callback used whenever the flow gives up on scoring and shows the scoreboard instead: on API
     * errors, from the resume dialog's scorecard choice, and when callIntent is set.
     */
    public ResumeLiveScore resumeLiveScore;
    /**
     * When true, saveSyncedMatchData stores the payload and then only calls callScoreBoardActivity
     * with source type 0, skipping every scoring screen.
     */
    public boolean callIntent;
    /**
     * Team and score row picked to bat and bowl in the next innings. They are filled by
     * showSelectNextBattingTeamDialog or proceedToNextInning and read by createNextInningScore.
     * startNextInning and startNextSuperOverInning set them back to null.
     */
    public MatchScore savedBattingScore, savedBowlingScore;
    public Team savedBattingTeam, savedBowlingTeam;
    /**
     * Match id of the payload most recently passed to saveSyncedMatchData, read with optInt, so a
     * payload without "match_id" gives 0.
     */
    public static int matchID = 0;
    /**
     * Current match state, shared statically. getSyncScoringRequest, getSyncScoringRequestUpcoming
     * and resetAll clear it. saveSyncedMatchData rebuilds it, and the innings-change methods swap
     * or replace the batting and bowling sides.
     */
    public static Match match = null;
    public static Team teamBating = null;
    public static Team teamBowling = null;
    public static Player strikerPlayer = null;
    public static Player nonStrikerPlayer = null;
    public static Player bowlerPlayer = null;
    public static MatchScore matchDetailBattingTeam = null;
    public static MatchScore matchDetailBowlingTeam = null;
    /**
     * Primary key of the last stored delivery, as a string. It comes from the ball-by-ball array,
     * or from the last super over ball when the match is a super over. It is empty when no
     * delivery exists, and it goes into every scorecard intent as "resume_ball".
     */
    public static String resumBall = "";
    /**
     * Scoring options read from the token check response. They stay 0 until checkUserTokenRequest
     * succeeds, keep their last value afterwards because they are static, and are copied into
     * every scoring and innings intent.
     */
    public static int syncBall;
    public static int autoBallVideoTime;
    public static int isFiveSevenBall;
    public static int isLiveMatchEditScore;
    public static int isVideoAnalyst;
    public static int isLiveStream;

    /**
     * 1 when resuming from the resume dialog and 2 for an upcoming match. In mode 2
     * saveSyncedMatchData does not pick current-innings score rows and sends the user to match or
     * innings setup instead of the scorecard.
     */
    public int scoringMode;
    public int tournamentId;
    public int tournamentRoundId;
    public NewsFeed.Match newsFeedMatch;
    public MultipleMatchItem matchItem;
    /**
     * Super over innings and number, taken from the last stored super over ball, or both 1 when
     * none is stored. They are passed to the scorecard only when the match is a super over.
     */
    public int superOverInnings;
    public int superOverNumber;
    /**
     * Assigned from outside this class. Every use here checks it for null first, so camera,
     * gallery, permission and result forwarding do nothing while it is unset.
     */
    public ImageFileSelector imageFileSelector;
    /**
     * Values from the token check response. isOfficialStreaming and the short share URL in
     * bitlyLink are sent to the streaming app by shareMatchToStreamingApp, and bitlyLink only
     * appears there when it is non-empty.
     */
    public int isOfficialStreaming = 0;
    public String bitlyLink = "";
    /**
     * Bowler id of the last ball-by-ball row. Only openScoreCardActivity sends it, as "bowler_id".
     */
    public int bowlerId = 0;
    /**
     * Purchase details returned with request code 8. transactionId and the plan innings are
     * forwarded to the streaming app, and both stay 0 when the result carries no such extras.
     */
    public boolean isStreamingPaidByUser = false;
    public int transactionId = 0, liveStreamingPurchasedPlanInning = 0;
    /**
     * Binder proxy set once bindAudioPlayerService connects and cleared on disconnect. It is null
     * until then.
     */
    public IAudioPlayerService audioPlayerService;

    /**
     * Only stores the references. The activity and inflater must belong to the screen that
     * forwards its lifecycle callbacks here.
     */
    public ResumeLiveScoreManager(Activity activity, LayoutInflater layoutInflater, ResumeLiveScore resumeLiveScore) {
        this.activity = activity;
        this.layoutInflater = layoutInflater;
        this.resumeLiveScore = resumeLiveScore;
    }

    /**
     * The view must be a CardView holding imgSelected and cvSelectedBackground. Selection shows
     * both children, uses the green background and raises elevation to 10, against 4 in
     * deselectCard, so the chosen card stands out.
     */
    public final void selectCard(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.green_background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);
    }

    /**
     * Reverses selectCard: white background, both markers gone, elevation back to 4.
     */
    public final void deselectCard(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }

    /**
     * Offers resume scoring, viewing the scorecard or, with the radio options, starting a stream.
     * The method returns without a dialog when the activity is null or finishing, and the
     * isDestroyed check only runs from JELLY_BEAN_MR2 on, where that call exists.
     */
    public final void showResumeDialog(final int sourceType, final int matchId, final NewsFeed.Match newsMatch, final MultipleMatchItem item) {
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && activity.isDestroyed())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialogStyle);
        View view = layoutInflater.inflate(R.layout.raw_score_or_resume_match, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);

        TextView tvTitle = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvTitle);
        CardView cardResumeScoringWithStartStream = (CardView) view.findViewById(R.id.cardResumeScoringWithStartStream);
        LinearLayout lnrResumeScoring = (LinearLayout) view.findViewById(R.id.lnrResumeScoring);
        TextView tvDesc = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvDesc);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);

        tvTitle.setText(activity.getString(R.string.resume_scoring_msg));
        // The shared layout also has a stream card. Hiding it and showing lnrResumeScoring turns
        // this into the resume-choice version of the dialog.
        cardResumeScoringWithStartStream.setVisibility(View.GONE);
        lnrResumeScoring.setVisibility(View.VISIBLE);

        Button btnCancel = (com.norvirex.android.view.Button) view.findViewById(R.id.btnCancel);
        Button btnResume = (com.norvirex.android.view.Button) view.findViewById(R.id.btnResume);
        Button btnScoreCard = (com.norvirex.android.view.Button) view.findViewById(R.id.btnScoreCard);
        Button btnDone = (com.norvirex.android.view.Button) view.findViewById(R.id.btnDone);

        // Resuming always asks the server for sync data in scoring mode 1, which leads to the
        // phone/server comparison in getSyncScoringRequest.
        btnResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
                getSyncScoringRequest(sourceType, matchId, 1, newsMatch, item);
            }
        });

        // isBackFromScoring is cleared before leaving, so MatchesActivity does not treat this
        // return as coming back from scoring.
        btnScoreCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
                MatchesActivity.isBackFromScoring = false;
                resumeLiveScore.callScoreBoardActivity(sourceType, newsMatch, item);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });

        // Acts on the checked radio button after the dialog closes. With nothing checked, or the
        // streaming option checked while item is null, the click only dismisses the dialog.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();

                if (radioGroup.getCheckedRadioButtonId() == R.id.rbResumeScoring) {
                    getSyncScoringRequest(sourceType, matchId, 1, newsMatch, item);
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbViewScoreCard) {
                    MatchesActivity.isBackFromScoring = false;
                    resumeLiveScore.callScoreBoardActivity(sourceType, newsMatch, item);
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbStartStreaming && item != null) {

                    // newsFeedMatch and matchItem are kept, because the result for request code 8
                    // in onActivityResult and shareMatchToStreamingApp read matchItem after the
                    // streaming screen returns.
                    newsFeedMatch = newsMatch;
                    matchItem = item;
                    Intent intent = new Intent(activity, LiveStreamingOptionSelectionActivityKt.class);
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("overs", item.getOvers());
                    intent.putExtra("current_inning", item.getCurrentInning());
                    intent.putExtra("isFromSource", "RESUME_SCORING_POPUP");

                    activity.startActivityForResult(intent, 8);
                }
            }
        });

        dialog.show();
    }


    /**
     * Clears the saved next-innings choice and all three players so the innings screen picks fresh
     * ones. It then raises the current inning and persists it before launching. Requires a
     * non-null match. Example: with current inning 2, the stored match row is updated to 3 and
     * StartInningsActivity receives a match whose current inning is 3, under request code 99.
     */
    public final void startNextInning() {
        savedBattingScore = null;
        savedBowlingScore = null;
        savedBattingTeam = null;
        savedBowlingTeam = null;
        nonStrikerPlayer = null;
        strikerPlayer = null;
        bowlerPlayer = null;

        match.setCurrentInning(match.getCurrentInning() + 1);
        NorviRex.getInstance().localStore.updatePlayerRow(match.getPkMatchId(), match.getContentValueInning());

        Intent intent = new Intent(activity, StartInningsActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("bat_match_detail", matchDetailBattingTeam);
        intent.putExtra("bowl_match_detail", matchDetailBowlingTeam);
        intent.putExtra("team_A", teamBating);
        intent.putExtra("team_B", teamBowling);
        intent.putExtra("FromStartMatch", true);
        intent.putExtra("extra_change_inning", true);
        intent.putExtra("extra_change_inning", true);
        activity.startActivityForResult(intent, 99);
    }

    /**
     * Starts another super over innings. Unlike startNextInning it does not change the match's
     * current inning and leaves the three players in place. It passes the server scoring flags
     * plus the super over innings and number given by the caller.
     */
    public final void startNextSuperOverInning(int superOverInnings, int superOverNumber) {
        savedBattingScore = null;
        savedBowlingScore = null;
        savedBattingTeam = null;
        savedBowlingTeam = null;

        Logger.d("startNextInningForSuperOver");
        Intent intent = new Intent(activity, StartInningsActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("bat_match_detail", matchDetailBattingTeam);
        intent.putExtra("bowl_match_detail", matchDetailBowlingTeam);
        intent.putExtra("team_A", teamBating);
        intent.putExtra("team_B", teamBowling);
        intent.putExtra("FromStartMatch", true);
        intent.putExtra("extra_change_inning", true);
        intent.putExtra("match_sync_ball", syncBall);
        intent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
        intent.putExtra("extra_five_seven_ball", isFiveSevenBall);
        intent.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
        intent.putExtra("extra_is_video_analyst", isVideoAnalyst);
        intent.putExtra("extra_is_live_streaming", isLiveStream);
        intent.putExtra("extra_super_over_innings", superOverInnings);
        intent.putExtra("extra_super_over_number", superOverNumber);
        activity.startActivityForResult(intent, 99);
    }

    /**
     * Does nothing while imageFileSelector is unset. Otherwise it asks for a 1000 by 1000 output
     * and starts the camera, and the picture comes back through onActivityResult, which forwards
     * it to the selector.
     */
    public void takeCameraPhoto() {
        if (imageFileSelector == null) {
            return;
        }
        imageFileSelector.setOutPutImageSize(1000, 1000);
        imageFileSelector.takePhoto(activity);


    }

    /**
     * Makes no server call: every input except matchId is handed straight to
     * callScoreBoardActivity.
     */
    public void checkUserCanStartMatchRequest(final int sourceType, final int matchId, final NewsFeed.Match newsMatch, final MultipleMatchItem item) {
        resumeLiveScore.callScoreBoardActivity(sourceType, newsMatch, item);
    }

    /**
     * Loads the scoring flags for a match before offering the resume dialog. A progress dialog
     * stays up until the callback. If the request fails, the user is sent to the scoreboard
     * instead.
     */
    public void checkUserTokenRequest(final int sourceType, final int matchId, final NewsFeed.Match newsMatch, final MultipleMatchItem item) {
        final Dialog progressDialog = Utils.showProgress(activity, true);

        // The match id goes as a string. The tournament id comes from newsMatch, or 0 when it is
        // null, even when item carries one.
        final CheckUserTokenRequest checkUserTokenRequest = new CheckUserTokenRequest(matchId + "", newsMatch != null ? newsMatch.getTournamentId() : 0);

        ApiClient.enqueue("checkUserScoringToken", NorviRex.apiService.checkUserScoringToken(Utils.udid(activity), NorviRex.getInstance().getAccessToken2(), checkUserTokenRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(progressDialog);
                if (err != null) {
                    Logger.d("err " + err);
                    MatchesActivity.isBackFromScoring = false;
                    resumeLiveScore.callScoreBoardActivity(sourceType, newsMatch, item);
                } else {
                    try {
                        // The Gson payload is turned into text and parsed again as org.json.
                        // optInt gives 0 for any flag missing from the response.
                        JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                        syncBall = jsonObject.optInt("match_score_sync_ball");
                        isFiveSevenBall = jsonObject.optInt("is_five_seven_ball_over");
                        isLiveMatchEditScore = jsonObject.optInt("is_live_match_edit_score");
                        isVideoAnalyst = jsonObject.optInt("is_video_analyst");
                        isLiveStream = jsonObject.optInt("is_live_streaming_enable");
                        autoBallVideoTime = jsonObject.optInt("auto_ball_video_time");

                        isOfficialStreaming = jsonObject.optInt("is_official_streaming");
                        bitlyLink = jsonObject.optString("tiny_share_url");
                        Logger.d("checkUserCanStartMatch " + jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Runs even after a JSONException, so a bad payload still opens the dialog
                    // with the flags left at earlier values.
                    showResumeDialog(sourceType, matchId, newsMatch, item);
                }
            }
        });
    }

    /**
     * Starts every resume with the shared static state cleared, so no team, player or score row
     * from an earlier match survives into this one. Tournament ids come from newsMatch first, then
     * item, and default to 0.
     */
    public void getSyncScoringRequest(final int sourceType, final int matchId, final int scoringMode, final NewsFeed.Match newsMatch, final MultipleMatchItem item) {
        teamBating = null;
        teamBowling = null;
        match = null;
        strikerPlayer = null;
        nonStrikerPlayer = null;
        bowlerPlayer = null;
        matchDetailBattingTeam = null;
        matchDetailBowlingTeam = null;
        resumBall = "";

        tournamentId = newsMatch != null ? newsMatch.getTournamentId() : item != null ? item.getTournamentId() : 0;
        tournamentRoundId = newsMatch != null ? newsMatch.getTournamentRoundId() : item != null ? item.getTournamentRoundId() : 0;

        // The static reset above has already happened when this early return is taken for a
        // missing activity.
        if (activity == null) {
            return;
        }
        final Dialog progressDialog = Utils.showProgress(activity, true);

        ApiClient.enqueue("getSyncScoring", NorviRex.apiService.getSyncScoring(Utils.udid(activity), NorviRex.getInstance().getAccessToken2(), matchId, scoringMode), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(progressDialog);
                // On error only mode 1 falls back to the scoreboard. Other modes just log.
                if ((err != null)) {
                    MatchesActivity.isBackFromScoring = false;
                    Logger.d("err " + err);
                    if (scoringMode == 1) {
                        resumeLiveScore.callScoreBoardActivity(sourceType, newsMatch, item);
                    }
                } else {
                    JsonObject object = (JsonObject) baseResponse.getData();
                    Logger.d("JSON RESUME MANGER " + object);
                    // The mode and the match sources are stored only on success, so
                    // saveSyncedMatchData routes with the values of this request.
                    ResumeLiveScoreManager.this.scoringMode = scoringMode;
                    ResumeLiveScoreManager.this.newsFeedMatch = newsMatch;
                    ResumeLiveScoreManager.this.matchItem = item;
                    try {
                        // Set before parsing, so MatchesActivity sees a return from scoring even
                        // if saving fails later.
                        MatchesActivity.isBackFromScoring = true;

                        JSONObject jsonObject = new JSONObject(object.toString());
                        File filesDir;
                        // Android 11 and later use the app's external pictures folder. Older
                        // versions use the root of shared external storage. Both end in
                        // NorviRexSyncFile/<matchId>/, where a syncRequest.json saved on the phone
                        // decides whether a conflict is possible.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            filesDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "NorviRexSyncFile" + File.separator + matchId + File.separator);
                        } else {
                            filesDir = new File(Environment.getExternalStorageDirectory() + File.separator + "NorviRexSyncFile" + File.separator + matchId + File.separator);
                        }
                        // Without the folder, or with an empty or unreadable file, the server copy
                        // is saved as is, master data included.
                        if (filesDir.exists()) {
                            File syncRequestFile = new File(filesDir.getAbsolutePath(), "syncRequest.json");
                            String strJSON = readFileAsString(syncRequestFile);
                            if (!Utils.isEmptyString(strJSON)) {
                                JSONObject jsonObjectPhone = new JSONObject(strJSON);

                                // Both copies take the first match master row. A copy without that
                                // array or row raises an exception here instead of reaching the
                                // comparison.
                                Match phoneMatch = new Match(jsonObjectPhone.optJSONArray(NorviRexContract.MatchMaster.TABLE).getJSONObject(0));
                                Match serverMatch = new Match(jsonObject.optJSONArray(NorviRexContract.MatchMaster.TABLE).getJSONObject(0));
                                MatchScore phoneMatchScore = null, serverMatchScore = null;
                                JSONArray phoneScoreJSONArray = jsonObjectPhone.optJSONArray(NorviRexContract.MatchScore.TABLE);
                                ArrayList<MatchScore> matchScorePhoneArrayList = new ArrayList<>();
                                ArrayList<MatchScore> matchScoreServerArrayList = new ArrayList<>();
                                // Collects every phone innings score and keeps the one whose
                                // inning equals the phone's current inning. If several rows share
                                // that inning, the last one wins. The server loop below does the
                                // same for the server copy.
                                for (int j = 0; j < phoneScoreJSONArray.length(); j++) {
                                    MatchScore matchScore = new MatchScore(jsonObjectPhone.optJSONArray(NorviRexContract.MatchScore.TABLE).getJSONObject(j));
                                    matchScorePhoneArrayList.add(matchScore);
                                    if (matchScore.getInning() == phoneMatch.getCurrentInning()) {
                                        phoneMatchScore = matchScore;
                                    }
                                }

                                //add server data in arraylist
                                JSONArray serverScoreJSONArray = jsonObject.optJSONArray(NorviRexContract.MatchScore.TABLE);
                                for (int j = 0; j < serverScoreJSONArray.length(); j++) {
                                    MatchScore matchScore = new MatchScore(jsonObject.optJSONArray(NorviRexContract.MatchScore.TABLE).getJSONObject(j));
                                    matchScoreServerArrayList.add(matchScore);

                                    if (matchScore.getInning() == serverMatch.getCurrentInning()) {
                                        serverMatchScore = matchScore;
                                    }
                                }

                                // The phone copy is offered only when it looks further on.
                                // Example: same current inning, phone oversPlayed "12.3" parses to
                                // 12.3, server "11.5" to 11.5, so the choice dialog opens. Equal
                                // values, an empty overs string or a missing phone row save the
                                // server copy. A phone on a later inning also opens the dialog,
                                // and a phone on an earlier inning saves the server copy.
                                if (phoneMatch.getCurrentInning() == serverMatch.getCurrentInning()) {
                                    if (phoneMatchScore != null && !Utils.isEmptyString(phoneMatchScore.getOversPlayed()) && !Utils.isEmptyString(serverMatchScore.getOversPlayed())) {
                                        if (Double.parseDouble(phoneMatchScore.getOversPlayed()) > Double.parseDouble(serverMatchScore.getOversPlayed())) {
                                            showResumeMatchOptionDialog(phoneMatch, serverMatch, phoneMatchScore, serverMatchScore, matchScorePhoneArrayList, matchScoreServerArrayList, jsonObjectPhone, jsonObject, filesDir);
                                        } else {
                                            saveSyncedMatchData(jsonObject, true);
                                        }
                                    } else {
                                        saveSyncedMatchData(jsonObject, true);
                                    }
                                } else if (phoneMatch.getCurrentInning() > serverMatch.getCurrentInning()) {
                                    showResumeMatchOptionDialog(phoneMatch, serverMatch, phoneMatchScore, serverMatchScore, matchScorePhoneArrayList, matchScoreServerArrayList, jsonObjectPhone, jsonObject, filesDir);
                                } else {
                                    saveSyncedMatchData(jsonObject, true);
                                }
                            } else {
                                saveSyncedMatchData(jsonObject, true);
                            }
                        } else {
                            saveSyncedMatchData(jsonObject, true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Loads an upcoming match in scoring mode 2 with the tournament ids supplied by the caller.
     * The phone file is never checked here: a successful response is always saved from the server
     * copy with master data.
     */
    public void getSyncScoringRequestUpcoming(int matchId, int tournamentId, int tournamentRoundId) {
        teamBating = null;
        teamBowling = null;
        match = null;
        strikerPlayer = null;
        nonStrikerPlayer = null;
        bowlerPlayer = null;
        matchDetailBattingTeam = null;
        matchDetailBowlingTeam = null;
        resumBall = "";

        this.tournamentId = tournamentId;
        this.tournamentRoundId = tournamentRoundId;
        scoringMode = 2;

        if (activity == null) {
            return;
        }
        final Dialog progressDialog = Utils.showProgress(activity, true);

        ApiClient.enqueue("getSyncScoring", NorviRex.apiService.getSyncScoring(Utils.udid(activity), NorviRex.getInstance().getAccessToken2(), matchId, scoringMode), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(progressDialog);
                if (err != null) {
                    MatchesActivity.isBackFromScoring = false;
                    Logger.d("err " + err);
                } else {
                    JsonObject object = (JsonObject) baseResponse.getData();
                    Logger.d("JSON RESUME MANGER " + object);
                    try {
                        MatchesActivity.isBackFromScoring = true;
                        JSONObject jsonObject = new JSONObject(object.toString());
                        saveSyncedMatchData(jsonObject, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows server and phone scores side by side and lets the user pick which copy to resume. The
     * first column is the bat-first team and the second the field-first team, worked out
     * separately for each copy.
     */
    public final void showResumeMatchOptionDialog(final Match phoneMatch, final Match serverMatch, MatchScore phoneMatchScore, MatchScore serverMatchScore, ArrayList<MatchScore> matchScorePhoneArrayList,
                                             ArrayList<MatchScore> matchScoreServerArrayList, final JSONObject phoneJsonObject, final JSONObject serverJsonObject, final File filesDir) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogStyle);
        View view = layoutInflater.inflate(R.layout.raw_dialog_resume_match_option, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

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


        // Picks team A's or team B's name by comparing the bat-first or field-first id with team
        // A's id. Example: bat-first id equal to team A's id shows team A's name in the first row,
        // and otherwise team B's.
        tvTeamANameServer.setText(serverMatch.getFkBatFirstTeamID() == serverMatch.getFkATeamID() ? serverMatch.getTeamAName() : serverMatch.getTeamBName());
        tvTeamBNameServer.setText(serverMatch.getFkFieldFirstTeamID() == serverMatch.getFkATeamID() ? serverMatch.getTeamAName() : serverMatch.getTeamBName());
        tvTeamANamePhone.setText(phoneMatch.getFkBatFirstTeamID() == phoneMatch.getFkATeamID() ? phoneMatch.getTeamAName() : phoneMatch.getTeamBName());
        tvTeamBNamePhone.setText(phoneMatch.getFkFieldFirstTeamID() == phoneMatch.getFkATeamID() ? phoneMatch.getTeamAName() : phoneMatch.getTeamBName());
        String serverFirstTeamScore = "", serverSecondTeamScore = "", phoneFirstTeamScore = "", phoneSecondTeamScore = "";

        // Joins every score row of a team with "&", for example 150/4 and then 200/6 gives
        // "150/4&200/6". The overs label is overwritten on each match, so it shows the overs of
        // that team's last row in list order.
        for (int i = 0; i < matchScoreServerArrayList.size(); i++) {
            MatchScore matchScore = matchScoreServerArrayList.get(i);
            if (serverMatch.getFkBatFirstTeamID() == matchScore.getFkTeamId()) {
                if (Utils.isEmptyString(serverFirstTeamScore))
                    serverFirstTeamScore = matchScore.getTotalRun() + "/" + matchScore.getTotalWicket();
                else
                    serverFirstTeamScore += "&" + (matchScore.getTotalRun() + "/" + matchScore.getTotalWicket());
                tvTeamAOverServer.setText("(" + matchScore.getOversPlayed() + ")");
            }
            if (serverMatch.getFkFieldFirstTeamID() == matchScore.getFkTeamId()) {
                if (Utils.isEmptyString(serverSecondTeamScore))
                    serverSecondTeamScore = matchScore.getTotalRun() + "/" + matchScore.getTotalWicket();
                else
                    serverSecondTeamScore += "&" + (matchScore.getTotalRun() + "/" + matchScore.getTotalWicket());
                tvTeamBOverServer.setText("(" + matchScore.getOversPlayed() + ")");
            }
        }

        for (int i = 0; i < matchScorePhoneArrayList.size(); i++) {
            MatchScore matchScore = matchScorePhoneArrayList.get(i);
            if (phoneMatch.getFkBatFirstTeamID() == matchScore.getFkTeamId()) {
                if (Utils.isEmptyString(phoneFirstTeamScore))
                    phoneFirstTeamScore = matchScore.getTotalRun() + "/" + matchScore.getTotalWicket();
                else
                    phoneFirstTeamScore += "&" + (matchScore.getTotalRun() + "/" + matchScore.getTotalWicket());
                tvTeamAOverPhone.setText("(" + matchScore.getOversPlayed() + ")");
            }
            if (phoneMatch.getFkFieldFirstTeamID() == matchScore.getFkTeamId()) {
                if (Utils.isEmptyString(phoneSecondTeamScore))
                    phoneSecondTeamScore = matchScore.getTotalRun() + "/" + matchScore.getTotalWicket();
                else
                    phoneSecondTeamScore += "&" + (matchScore.getTotalRun() + "/" + matchScore.getTotalWicket());
                tvTeamBOverPhone.setText("(" + matchScore.getOversPlayed() + ")");
            }
        }

        tvTeamAScoreServer.setText(serverFirstTeamScore);
        tvTeamBScoreServer.setText(serverSecondTeamScore);

        tvTeamAScorePhone.setText(phoneFirstTeamScore);
        tvTeamBScorePhone.setText(phoneSecondTeamScore);

        Button btnResume = (com.norvirex.android.view.Button) view.findViewById(R.id.btnResume);
        Button btnDone = (com.norvirex.android.view.Button) view.findViewById(R.id.btnCancel);

        // Resuming from the phone saves its copy without master data. User, team and mapping
        // arrays in the phone file are ignored, and the teams are looked up in the local store
        // instead.
        btnResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();

                //resume match from phone
                saveSyncedMatchData(phoneJsonObject, false);
            }
        });

        // Choosing the server renames the local syncRequest.json to syncRequestBackup.json, so the
        // next resume finds no phone file and skips this dialog. The rename result is only logged,
        // and the server copy is saved either way, also without master data.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();

                try {
                    File syncRequestFileBackup = new File(filesDir.getAbsolutePath(), "syncRequest.json");
                    Logger.d("rename " + syncRequestFileBackup.renameTo(new File(filesDir.getAbsolutePath(), "syncRequestBackup.json")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //resume match from server
                saveSyncedMatchData(serverJsonObject, false);
            }
        });

        // Closing picks neither copy: nothing is saved and no screen opens, while the static state
        // stays cleared from the request.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Asks which team bats next when the innings after the second is not decided by the score. The
     * end-match layout is reused with its reason field and drawn checkbox hidden. Card 1 keeps the
     * current batting team in, and card 2 sends the other team in. Requires teamBating and
     * teamBowling to be set.
     */
    public final void showSelectNextBattingTeamDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialogStyle);
        View view = activity.getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);

        TextView tvTitle = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvTitle);
        TextView tvMessage1 = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvMessage1);
        TextView tvMessage2 = (com.norvirex.android.view.TextView) view.findViewById(R.id.tvMessage2);
        EditText edtReason = (com.norvirex.android.view.EditText) view.findViewById(R.id.edtReason);
        CheckBox checkBox = (com.norvirex.android.view.CheckBox) view.findViewById(R.id.cbMatchDrawn);
        edtReason.setVisibility(View.GONE);
        checkBox.setChecked(false);
        checkBox.setVisibility(View.GONE);

        tvTitle.setText(activity.getString(R.string.start_next_inning_title));

        final View viewSelectedBatTeam1 = view.findViewById(R.id.viewBatsman1);
        final View viewSelectedBatTeam2 = view.findViewById(R.id.viewBatsman2);

        // Card 1 copies the current sides unchanged into the saved fields and shows tvMessage1.
        // Card 2 below stores them swapped and hides that message.
        viewSelectedBatTeam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savedBattingScore = null;
                savedBowlingScore = null;
                savedBattingTeam = null;
                savedBowlingTeam = null;

                savedBattingScore = matchDetailBattingTeam;
                savedBattingTeam = teamBating;
                savedBowlingScore = matchDetailBowlingTeam;
                savedBowlingTeam = teamBowling;
                tvMessage1.setVisibility(View.VISIBLE);
                selectCard(viewSelectedBatTeam1);
                deselectCard(viewSelectedBatTeam2);

            }
        });

        viewSelectedBatTeam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savedBattingScore = null;
                savedBowlingScore = null;
                savedBattingTeam = null;
                savedBowlingTeam = null;
                tvMessage1.setVisibility(View.INVISIBLE);

                savedBattingScore = matchDetailBowlingTeam;
                savedBattingTeam = teamBowling;
                savedBowlingScore = matchDetailBattingTeam;
                savedBowlingTeam = teamBating;
                selectCard(viewSelectedBatTeam2);
                deselectCard(viewSelectedBatTeam1);
            }
        });

        ImageView imgPlayerFirst = (ImageView) viewSelectedBatTeam1.findViewById(R.id.imgPlayer);
        ImageView imgPlayerSecond = (ImageView) viewSelectedBatTeam2.findViewById(R.id.imgPlayer);
        com.norvirex.android.view.TextView tvPlayerFirstName = (com.norvirex.android.view.TextView) viewSelectedBatTeam1.findViewById(R.id.tvPlayerName);
        com.norvirex.android.view.TextView tvPlayerSecondName = (com.norvirex.android.view.TextView) viewSelectedBatTeam2.findViewById(R.id.tvPlayerName);

        // Team names and logos come from the current static teams. Card 1 shows the team now
        // batting and card 2 the team now bowling.
        tvPlayerFirstName.setText(teamBating.getName());
        tvPlayerSecondName.setText(teamBowling.getName());
        Utils.setImageFromUrl(activity, teamBating.getTeamLogoUrl(), imgPlayerFirst, false, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(activity, teamBowling.getTeamLogoUrl(), imgPlayerSecond, false, false, -1, false, null, "m", "team_logo/");
        Button btnNegative = (com.norvirex.android.view.Button) view.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnPositive = (com.norvirex.android.view.Button) view.findViewById(R.id.btnPositive);
        // The dialog closes before validation. With no card picked it shows an error, and the user
        // has no way back into this dialog from here. If the picked team is the one now batting,
        // it follows on: lead 0 and trail equal to its current trail. Otherwise the other team's
        // new row takes that trail as its lead. Example: trailing by 120, card 1 gives a follow-on
        // row with trailBy 120. Card 2 gives the other team a row with leadBy 120.
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (savedBattingScore != null) {
                    if (matchDetailBattingTeam.getFkTeamId() == savedBattingScore.getFkTeamId()) {
                        createNextInningScore(0, matchDetailBattingTeam.getTrailBy(), true);
                    } else {
                        createNextInningScore(matchDetailBattingTeam.getTrailBy(), matchDetailBattingTeam.getLeadBy(), false);
                    }
                } else {
                    CommonUtilsKt.showBottomErrorBar(activity, activity.getString(R.string.select_next_bat_team));
                }
            }
        });
        dialog.show();
    }

    /**
     * Asks for the camera permission first when it is missing. onRequestPermissionsResult then
     * takes the photo once it is granted.
     */
    public void startCameraCapture() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            takeCameraPhoto();
        }
    }

    @Override
    public void onMultiPhotoClick() {

    }

    /**
     * Fallback when handing the match to the streaming app fails. Requires matchItem. The match
     * start time is reformatted from "yyyy-MM-dd'T'HH:mm:ss" to "dd-MMM-yy hh:mm aa" for the
     * title.
     */
    public final void bindAudioPlayerService() {
        String matchStartTime = Utils.changeDateformate(matchItem.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa");

        ServiceConnection serviceConnection = new ServiceConnection() {
            // Once connected, the service is asked for a track title built from the match, the
            // current user's id, name and token, and the device id. The reply is only logged, and
            // a RemoteException is printed.
            public void onServiceConnected(ComponentName className, IBinder service) {
                audioPlayerService = IAudioPlayerService.Stub.asInterface(service);
                try {
                    User me = NorviRex.getInstance().getCurrentUser();
                    Logger.d("youtube id " + matchItem.getMatchId() + ", " + me.getUserId() + ", " + me.getName() + ", " + activity.getString(R.string.match_streaming_title, matchItem.getTeamA() + " vs " + matchItem.getTeamB(), matchStartTime + " " + matchItem.getOvers(), matchItem.getTournamentName()));
                    Logger.d("youtube id " + audioPlayerService.getTrackTitle(matchItem.getMatchId(), me.getUserId(), me.getName(), me.getAccessToken(), activity.getString(R.string.match_streaming_title, matchItem.getTeamA() + " vs " + matchItem.getTeamB(), matchStartTime + " " + matchItem.getOvers(), matchItem.getTournamentName()), activity.getString(R.string.match_streaming_desc, matchItem.getTeamA() + " vs " + matchItem.getTeamB(), matchItem.getTournamentName()), Utils.udid(activity)));

                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            public void onServiceDisconnected(ComponentName className) {
                audioPlayerService = null;
            }
        };

        // BIND_AUTO_CREATE starts the service if needed. A false return means the bind could not
        // start, and the user sees a generic error.
        boolean connectionInitiated = activity.bindService(ServiceIntentBuilder.buildAudioPlayerBindIntent(), serviceConnection, Context.BIND_AUTO_CREATE);
        if (!connectionInitiated) {
            CommonUtilsKt.showBottomErrorBar(activity, activity.getString(R.string.something_wrong));
        }

        Logger.i("Connection initiated: " + connectionInitiated);

    }

    /**
     * Handles results of screens this flow opens. Codes 5 and 4 deliver a picked batsman and
     * bowler and are handled only while the match and both score rows exist. Code 8 comes back
     * from the streaming option screen. Any other successful result goes to imageFileSelector.
     * Results other than RESULT_OK are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Logger.e("RESUME LIVE MATCH", "onActivityResult");
        // When code 5 or 4 arrives without match state, it falls through to the second branch and
        // goes to imageFileSelector like any other code.
        if (resultCode == Activity.RESULT_OK && (requestCode == 5 || requestCode == 4) && match != null && matchDetailBattingTeam != null && matchDetailBowlingTeam != null) {

            if (requestCode == 5) {
                //Select Batsman name in Playing Squad
                if (intent.hasExtra("Selected Player")) {
                    // The batsman's row for this inning is reused when one exists. Otherwise a new
                    // row is inserted at the next batting position. Example: three batters already
                    // recorded for the team and inning gives position 4.
                    Player player = intent.getExtras().getParcelable("Selected Player");
                    if (player != null) {
                        PlayerBattingInfo playerBattingInfo = NorviRex.getInstance().localStore.getPlayerBatInfo(match.getPkMatchId(),
                                matchDetailBattingTeam.getFkTeamId(), player.getPkPlayerId(), match.getCurrentInning());
                        if (playerBattingInfo == null) {
                            playerBattingInfo = new PlayerBattingInfo();
                            playerBattingInfo.setStatus("");
                            playerBattingInfo.setOutOther("");
                            playerBattingInfo.setFkTeamId(ResumeLiveScoreManager.matchDetailBattingTeam.getFkTeamId());
                            playerBattingInfo.setFkMatchId(match.getPkMatchId());
                            playerBattingInfo.setFkPlayerId(player.getPkPlayerId());
                            playerBattingInfo.setInning(matchDetailBattingTeam.getInning());
                            int pos = NorviRex.getInstance().localStore.getMatchPlayerBatRecordCount(matchDetailBattingTeam.getFkMatchId(),
                                    matchDetailBattingTeam.getFkTeamId(), matchDetailBattingTeam.getInning()) + 1;
                            playerBattingInfo.setPosition(pos);


                            playerBattingInfo = NorviRex.getInstance().localStore.insertBattingInfo(playerBattingInfo);

                        } else {
                            // An existing row gets its status cleared and its dismissal type reset
                            // to 0, so a player picked again is no longer stored as out.
                            playerBattingInfo.setStatus("");
                            playerBattingInfo.setFkDismissTypeId(0);
                            NorviRex.getInstance().localStore.updateBattingRow(playerBattingInfo.getPkPlayerBatId(), playerBattingInfo.getContentValueOutUpdate());
                        }
                        player.setBattingInfo(playerBattingInfo);

                        // The first pick fills the striker slot and a later pick fills the
                        // non-striker slot. Each pick stores the strike status, starts a batting
                        // duration and inserts a partnership with whatever pair is set at that
                        // moment.
                        if (strikerPlayer == null) {
                            strikerPlayer = player;
                            strikerPlayer.getBattingInfo().setStriker();
                            NorviRex.getInstance().localStore.updateBattingRow(strikerPlayer.getBattingInfo().getPkPlayerBatId(), strikerPlayer.getBattingInfo().getContentValueStrikeUpdate());
                            NorviRex.getInstance().localStore.insertBattingDuration(matchDetailBattingTeam.getFkMatchId(), matchDetailBattingTeam.getFkTeamId(), strikerPlayer.getPkPlayerId(), match.getCurrentInning());
                            NorviRex.getInstance().localStore.insertPartnership(matchDetailBattingTeam, strikerPlayer, nonStrikerPlayer);
                        } else {
                            nonStrikerPlayer = player;
                            nonStrikerPlayer.getBattingInfo().setNonStriker();
                            NorviRex.getInstance().localStore.updateBattingRow(nonStrikerPlayer.getBattingInfo().getPkPlayerBatId(), nonStrikerPlayer.getBattingInfo().getContentValueStrikeUpdate());
                            NorviRex.getInstance().localStore.insertBattingDuration(matchDetailBattingTeam.getFkMatchId(), matchDetailBattingTeam.getFkTeamId(),
                                    nonStrikerPlayer.getPkPlayerId(), match.getCurrentInning());
                            NorviRex.getInstance().localStore.insertPartnership(matchDetailBattingTeam, strikerPlayer, nonStrikerPlayer);
                        }


                        // Queues a sync of the match, marked as not ended and not leaving scoring.
                        // It then opens the scorecard with request code 7, passing the updated
                        // players and the server flags.
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("match_id", ResumeLiveScoreManager.match.getPkMatchId());
                        mBundle.putInt("teamId_A", ResumeLiveScoreManager.teamBating.getPk_teamID());
                        mBundle.putInt("teamId_B", ResumeLiveScoreManager.teamBowling.getPk_teamID());
                        mBundle.putInt("is_match_end", 0);
                        mBundle.putInt("current_inning", ResumeLiveScoreManager.match.getCurrentInning());
                        mBundle.putBoolean("leave_scoring", false);
                        mBundle.putString("access_token", NorviRex.getInstance().getAccessToken2());
                        Intent mIntent = new Intent(activity, SyncJobIntentService.class);
                        mIntent.putExtra("bundle", mBundle);
                        SyncJobIntentService.enqueueWork(activity, mIntent);


                        Intent intent1 = new Intent(activity, MatchScoreCardActivity.class);
                        intent1.putExtra("team_name", Utils.getTeamName(ResumeLiveScoreManager.match, ResumeLiveScoreManager.matchDetailBattingTeam));
                        intent1.putExtra("match", ResumeLiveScoreManager.match);
                        intent1.putExtra("striker", ResumeLiveScoreManager.strikerPlayer);
                        intent1.putExtra("non_striker", ResumeLiveScoreManager.nonStrikerPlayer);
                        intent1.putExtra("select_bowler", ResumeLiveScoreManager.bowlerPlayer);
                        intent1.putExtra("team_A", ResumeLiveScoreManager.teamBating);
                        intent1.putExtra("team_B", ResumeLiveScoreManager.teamBowling);
                        intent1.putExtra("bat_match_detail", ResumeLiveScoreManager.matchDetailBattingTeam);
                        intent1.putExtra("bowl_match_detail", ResumeLiveScoreManager.matchDetailBowlingTeam);
                        intent1.putExtra("resume_ball", ResumeLiveScoreManager.resumBall);
                        intent1.putExtra("match_sync_ball", syncBall);
                        intent1.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                        intent1.putExtra("extra_five_seven_ball", isFiveSevenBall);
                        intent1.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
                        intent1.putExtra("extra_is_video_analyst", isVideoAnalyst);
                        intent1.putExtra("extra_is_live_streaming", isLiveStream);
                        intent1.putExtra("overData", true);
                        activity.startActivityForResult(intent1, 7);
                        Utils.activityChangeAnimationSlide(activity, true);
                    }
                }
            } else if (requestCode == 4) {
                //Select Bowler Player Name
                bowlerPlayer = intent.getExtras().getParcelable("Selected Player");
                // A result without a player stops here, with bowlerPlayer already cleared. A
                // bowler with no bowling row gets a fresh row for this inning with 0 overs and 0
                // runs. One with an existing row only has its modified date refreshed in the
                // store.
                if (bowlerPlayer == null) {
                    return;
                }
                if (bowlerPlayer.getBowlingInfo() == null) {
                    PlayerBowlingInfo pbinfo = new PlayerBowlingInfo();
                    pbinfo.setFkTeamId(ResumeLiveScoreManager.matchDetailBowlingTeam.getFkTeamId());
                    pbinfo.setFkMatchId(ResumeLiveScoreManager.matchDetailBowlingTeam.getFkMatchId());
                    pbinfo.setFkPlayerId(bowlerPlayer.getPkPlayerId());
                    pbinfo.setOvers("0");
                    pbinfo.setRun(0);
                    pbinfo.setCreatedDate(Utils.getCurrentDateTime());
                    pbinfo.setModifiedDate(Utils.getCurrentDateTime());
                    pbinfo.setInning(matchDetailBattingTeam.getInning());
                    pbinfo = NorviRex.getInstance().localStore.insertBowlingInfo(pbinfo);
                    bowlerPlayer.setBowlingInfo(pbinfo);
                } else {
                    bowlerPlayer.getBowlingInfo().setModifiedDate(Utils.getCurrentDateTime());
                    NorviRex.getInstance().localStore.updateRecords(NorviRexContract.MatchPlayerBowl.TABLE, bowlerPlayer.getBowlingInfo().getContentValueDateUpdate(),
                            NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID + "=='" + bowlerPlayer.getBowlingInfo().getPkPlayerBowlId() + "'", null);
                }


                // With a batsman slot still open, proceedWithScoring decides between the scorecard
                // and the next innings. With both batsmen set, the match is queued for sync and
                // the scorecard opens straight away.
                if (strikerPlayer == null || nonStrikerPlayer == null) {
                    proceedWithScoring();
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("match_id", ResumeLiveScoreManager.match.getPkMatchId());
                    mBundle.putInt("teamId_A", ResumeLiveScoreManager.teamBating.getPk_teamID());
                    mBundle.putInt("teamId_B", ResumeLiveScoreManager.teamBowling.getPk_teamID());
                    mBundle.putInt("is_match_end", 0);
                    mBundle.putInt("current_inning", ResumeLiveScoreManager.match.getCurrentInning());
                    mBundle.putBoolean("leave_scoring", false);
                    mBundle.putString("access_token", NorviRex.getInstance().getAccessToken2());
                    Intent mIntent = new Intent(activity, SyncJobIntentService.class);
                    mIntent.putExtra("bundle", mBundle);
                    SyncJobIntentService.enqueueWork(activity, mIntent);

                    Intent intent1 = new Intent(activity, MatchScoreCardActivity.class);
                    intent1.putExtra("team_name", Utils.getTeamName(ResumeLiveScoreManager.match, ResumeLiveScoreManager.matchDetailBattingTeam));
                    intent1.putExtra("match", ResumeLiveScoreManager.match);
                    intent1.putExtra("striker", ResumeLiveScoreManager.strikerPlayer);
                    intent1.putExtra("non_striker", ResumeLiveScoreManager.nonStrikerPlayer);
                    intent1.putExtra("select_bowler", ResumeLiveScoreManager.bowlerPlayer);
                    intent1.putExtra("team_A", ResumeLiveScoreManager.teamBating);
                    intent1.putExtra("team_B", ResumeLiveScoreManager.teamBowling);
                    intent1.putExtra("bat_match_detail", ResumeLiveScoreManager.matchDetailBattingTeam);
                    intent1.putExtra("bowl_match_detail", ResumeLiveScoreManager.matchDetailBowlingTeam);
                    intent1.putExtra("resume_ball", ResumeLiveScoreManager.resumBall);
                    intent1.putExtra("match_sync_ball", syncBall);
                    intent1.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                    intent1.putExtra("extra_five_seven_ball", isFiveSevenBall);
                    intent1.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
                    intent1.putExtra("extra_is_video_analyst", isVideoAnalyst);
                    intent1.putExtra("extra_is_live_streaming", isLiveStream);
                    intent1.putExtra("overData", true);
                    activity.startActivityForResult(intent1, 7);
                    Utils.activityChangeAnimationSlide(activity, true);
                }

            }
        } else if (resultCode == Activity.RESULT_OK) {

            // Code 8 is the request showResumeDialog uses for the streaming option screen, and it
            // is handled only while matchItem is set. A theme-selection result opens the ticker
            // theme screen. A start-streaming result records the purchase and hands the match to
            // the streaming app only when its boolean extra is true.
            if (requestCode == 8 && matchItem != null) {
                Logger.d("comeee ------");
                if (intent != null && intent.hasExtra("extra_is_select_theme")) {
                    Intent intentInfo = new Intent(activity, ScoreTickerThemeSelectionActivityKt.class);
                    intentInfo.putExtra("match_id", matchItem.getMatchId());
                    intentInfo.putExtra("afterPaymentScreen", 1);
                    activity.startActivity(intentInfo);
                    Utils.activityChangeAnimationSlide(activity, true);
                } else if (intent != null && intent.hasExtra("extra_is_start_streaming")) {
                    isStreamingPaidByUser = true;

                    if (intent.hasExtra("extra_transaction_id")) {
                        transactionId = intent.getExtras().getInt("extra_transaction_id");
                    }
                    if (intent.hasExtra("extra_streaming_purchased_plan_inning")) {
                        liveStreamingPurchasedPlanInning = intent.getExtras().getInt("extra_streaming_purchased_plan_inning");
                    }

                    if (intent.getExtras().getBoolean("extra_is_start_streaming")) {
                        shareMatchToStreamingApp();
                    }

                }

            } else if (imageFileSelector != null) {
                imageFileSelector.onActivityResult(requestCode, resultCode, intent);
            }


        }
    }

    @Override
    public void onCameraClick() {
        startCameraCapture();
    }

    /**
     * The activity must be an AppCompatActivity, because selectImage receives it through this
     * cast.
     */
    @Override
    public void onGalleryClick() {
        if (imageFileSelector == null) {
            return;
        }

        imageFileSelector.setOutPutImageSize(1000, 1000);
        imageFileSelector.selectImage((AppCompatActivity) activity);
    }

    @Override
    public void onVideoClick() {

    }

    /**
     * Code 23 is the camera request from requestCameraPermission. It needs exactly one granted
     * result, and anything else shows the permission error. Other codes go to the image selector.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 23) {

            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takeCameraPhoto();
            } else {
                CommonUtilsKt.showBottomErrorBar(activity, "You need to grant camera permission to use camera");
            }
        } else if (imageFileSelector != null) {
            imageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Lets the image selector keep its pending state across activity recreation. The host must
     * call this from its own onSaveInstanceState.
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (imageFileSelector != null) {
            imageFileSelector.onSaveInstanceState(savedInstanceState);
        }
    }

    /**
     * Requires savedBattingScore, savedBowlingScore, the saved teams and match to be set. It
     * inserts an empty score row for the saved batting team at the next inning and makes the saved
     * sides current. startNextInning then advances the match. Example: current inning 2 gives a
     * new row with inning 3, and startNextInning sets the match's current inning to 3.
     */
    public final void createNextInningScore(int leadBy, int trailBy, boolean isFollowOn) {
        MatchScore matchScore = new MatchScore();
        matchScore.setFkMatchId(match.getPkMatchId());
        matchScore.setFkTeamId(savedBattingScore.getFkTeamId());
        matchScore.setInning(match.getCurrentInning() + 1);
        matchScore.setOversPlayed("0");
        matchScore.setTotalRun(0);
        matchScore.setTotalExtra(0);
        matchScore.setTotalWicket(0);
        matchScore.setPenaltyRun(0);
        matchScore.setTrailBy(trailBy);
        matchScore.setLeadBy(leadBy);
        matchScore.setIsDeclare(0);
        matchScore.setIsForfeited(0);
        matchScore.setIsFollowOn(isFollowOn ? 1 : 0);
        // The row returned by saveMatchScore, not the one built above, becomes the batting score
        // row passed on to the innings screen.
        MatchScore matchScore1 = NorviRex.getInstance().localStore.saveMatchScore(matchScore);

        ResumeLiveScoreManager.matchDetailBowlingTeam = savedBowlingScore;
        ResumeLiveScoreManager.matchDetailBattingTeam = matchScore1;
        ResumeLiveScoreManager.teamBating = savedBattingTeam;
        ResumeLiveScoreManager.teamBowling = savedBowlingTeam;
        startNextInning();
    }

    /**
     * The scorecard opens only when a batting row exists and its team still has a batter left.
     * Otherwise the innings is treated as over.
     */
    public final void proceedWithScoring() {
        if (ResumeLiveScoreManager.matchDetailBattingTeam != null && !hasNoRemainingBatsmen()) {
            openScoreCardActivity();
        } else {
            proceedToNextInning();
        }
    }

    /**
     * Gets the ids of players already batting for this team and inning and passes them to
     * getSquadPlayers. An empty result counts as no batter remaining. Requires match and the
     * batting score row to be set.
     */
    public final boolean hasNoRemainingBatsmen() {
        String strikerIds = NorviRex.getInstance().localStore.getBattingPlayerIds(ResumeLiveScoreManager.matchDetailBattingTeam.getFkTeamId(),
                ResumeLiveScoreManager.match.getPkMatchId(), ResumeLiveScoreManager.matchDetailBattingTeam.getInning());
        ArrayList<Player> alPlayingSquad = NorviRex.getInstance().localStore.getSquadPlayers(ResumeLiveScoreManager.matchDetailBattingTeam.getFkTeamId(),
                ResumeLiveScoreManager.match.getPkMatchId(), strikerIds);
        return alPlayingSquad.size() <= 0;
    }

    /**
     * Chooses how the next innings begins. When match.getInning() is 1, a super over starts its
     * first innings, and otherwise the sides swap. For other matches the current inning decides:
     * after the second, the third, or any other.
     */
    public final void proceedToNextInning() {
        if (ResumeLiveScoreManager.match.getInning() == 1) {
            if (ResumeLiveScoreManager.match.getIsSuperOver() == 1) {
                startNextSuperOverInning(1, 1);
            } else {
                // Swaps both score rows and both teams, so the side that bowled bats in the
                // innings startNextInning opens.
                MatchScore tmpMatchScore = ResumeLiveScoreManager.matchDetailBattingTeam;
                ResumeLiveScoreManager.matchDetailBattingTeam = ResumeLiveScoreManager.matchDetailBowlingTeam;
                ResumeLiveScoreManager.matchDetailBowlingTeam = tmpMatchScore;
                Team tmpTeam = ResumeLiveScoreManager.teamBating;
                ResumeLiveScoreManager.teamBating = ResumeLiveScoreManager.teamBowling;
                ResumeLiveScoreManager.teamBowling = tmpTeam;
                startNextInning();
            }
        } else if (ResumeLiveScoreManager.match.getCurrentInning() == 2) {
            if (ResumeLiveScoreManager.matchDetailBattingTeam.getTrailBy() > 0) {
                showSelectNextBattingTeamDialog();
            } else {
                savedBattingScore = null;
                savedBowlingScore = null;
                savedBattingTeam = null;
                savedBowlingTeam = null;

                savedBattingScore = matchDetailBowlingTeam;
                savedBattingTeam = teamBowling;
                savedBowlingScore = matchDetailBattingTeam;
                savedBowlingTeam = teamBating;

                createNextInningScore(savedBowlingScore.getTrailBy(), matchDetailBattingTeam.getLeadBy(), false);
            }
        } else if (ResumeLiveScoreManager.match.getCurrentInning() == 3) {
            if (ResumeLiveScoreManager.matchDetailBattingTeam.getIsForfeited() == 1) {
                NorviRex.getInstance().localStore.deleteDismissalRecords(ResumeLiveScoreManager.matchDetailBattingTeam,
                        strikerPlayer != null ? strikerPlayer.getPkPlayerId() : 0, nonStrikerPlayer != null ? nonStrikerPlayer.getPkPlayerId() : 0,
                        bowlerPlayer, ResumeLiveScoreManager.matchDetailBowlingTeam);
            }
            savedBattingScore = null;
            savedBowlingScore = null;
            savedBattingTeam = null;
            savedBowlingTeam = null;

            savedBattingScore = matchDetailBowlingTeam;
            savedBattingTeam = teamBowling;
            savedBowlingScore = matchDetailBattingTeam;
            savedBowlingTeam = teamBating;

            createNextInningScore(savedBowlingScore.getTrailBy(), matchDetailBattingTeam.getLeadBy(), false);
        } else {
            MatchScore tmpMatchScore = ResumeLiveScoreManager.matchDetailBattingTeam;
            ResumeLiveScoreManager.matchDetailBattingTeam = ResumeLiveScoreManager.matchDetailBowlingTeam;
            ResumeLiveScoreManager.matchDetailBowlingTeam = tmpMatchScore;
            Team tmpTeam = ResumeLiveScoreManager.teamBating;
            ResumeLiveScoreManager.teamBating = ResumeLiveScoreManager.teamBowling;
            ResumeLiveScoreManager.teamBowling = tmpTeam;

            ResumeLiveScoreManager.matchDetailBattingTeam.setTrailBy(matchDetailBowlingTeam.getTotalRun());

            NorviRex.getInstance().localStore.updateWicketRow(ResumeLiveScoreManager.matchDetailBattingTeam.getPkMatchDetId(), ResumeLiveScoreManager.matchDetailBattingTeam.getContentValueScoreUpdate());
            startNextInning();
        }
    }

    /**
     * Opens the scorecard with the full static state, the server flags and the last ball's bowler
     * id, under request code 7. The super over innings and number are added only for super over
     * matches.
     */
    public final void openScoreCardActivity() {
        Intent intent1 = new Intent(activity, MatchScoreCardActivity.class);
        intent1.putExtra("team_name", Utils.getTeamName(ResumeLiveScoreManager.match, ResumeLiveScoreManager.matchDetailBattingTeam));
        intent1.putExtra("match", ResumeLiveScoreManager.match);
        intent1.putExtra("striker", ResumeLiveScoreManager.strikerPlayer);
        intent1.putExtra("non_striker", ResumeLiveScoreManager.nonStrikerPlayer);
        intent1.putExtra("select_bowler", ResumeLiveScoreManager.bowlerPlayer);
        intent1.putExtra("team_A", ResumeLiveScoreManager.teamBating);
        intent1.putExtra("bowler_id", bowlerId);
        intent1.putExtra("team_B", ResumeLiveScoreManager.teamBowling);
        intent1.putExtra("bat_match_detail", ResumeLiveScoreManager.matchDetailBattingTeam);
        intent1.putExtra("bowl_match_detail", ResumeLiveScoreManager.matchDetailBowlingTeam);
        intent1.putExtra("resume_ball", ResumeLiveScoreManager.resumBall);
        intent1.putExtra("match_sync_ball", syncBall);
        intent1.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
        intent1.putExtra("extra_five_seven_ball", isFiveSevenBall);
        intent1.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
        intent1.putExtra("extra_is_video_analyst", isVideoAnalyst);
        intent1.putExtra("extra_is_live_streaming", isLiveStream);
        intent1.putExtra("overData", true);

        if (ResumeLiveScoreManager.match.getIsSuperOver() == 1) {
            intent1.putExtra("extra_super_over_innings", superOverInnings);
            intent1.putExtra("extra_super_over_number", superOverNumber);
        }
        activity.startActivityForResult(intent1, 7);
    }

    /**
     * Hands the match to the streaming companion app when it is installed. Otherwise it opens the
     * store page whose address is in the string resources. If sending throws, the audio player
     * service is bound instead.
     */
    public final void shareMatchToStreamingApp() {
        Logger.d("comeee ------");
        String matchStartTime = Utils.changeDateformate(matchItem.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa");
        if (Utils.appInstalledOrNot("com.norvirex.streaming", activity)) {
            try {
                User me = NorviRex.getInstance().getCurrentUser();
                // ACTION_SEND is limited to the companion package, so the intent reaches only that
                // app. Besides the match, it carries the user id, name, access token and device
                // id.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setPackage("com.norvirex.streaming");
                shareIntent.putExtra("matchId", matchItem.getMatchId());
                shareIntent.putExtra("userId", me.getUserId());
                shareIntent.putExtra("userName", me.getName());
                shareIntent.putExtra("accessToken", me.getAccessToken());
                shareIntent.putExtra("matchName", activity.getString(R.string.match_streaming_title, matchItem.getTeamA() + " vs " + matchItem.getTeamB(), matchStartTime + " " + matchItem.getOvers(), matchItem.getTournamentName()));

                // Builds the description from optional parts. The scorecard link, round,
                // tournament and their hashtags are left out when empty. Hashtags drop spaces, for
                // example team "Red Lions" becomes "RedLions". Team names and the ground name must
                // not be null, because replace is called on them directly.
                shareIntent.putExtra("matchDesc", (Utils.isEmptyString(bitlyLink) ? "" : activity.getString(R.string.scorecard_link_video, bitlyLink))
                        + (Utils.isEmptyString(matchItem.getTournamentRoundName()) ? "" : activity.getString(R.string.round_name_video, matchItem.getTournamentRoundName()))
                        + activity.getString(R.string.teams_video, matchItem.getTeamA() + " vs " + matchItem.getTeamB())
                        + (Utils.isEmptyString(matchItem.getTournamentName()) ? "" : activity.getString(R.string.tournament_video, matchItem.getTournamentName()))
                        + activity.getString(R.string.second_para_video)
                        + activity.getString(R.string.hastag_text_video, matchItem.getTeamA().replace(" ", ""), matchItem.getTeamB().replace(" ", ""), matchItem.getGroundName().replace(" ", ""))
                        + (Utils.isEmptyString(matchItem.getTournamentName()) ? "" : "#" + matchItem.getTournamentName().replace(" ", ""))
                        + (Utils.isEmptyString(matchItem.getTournamentRoundName()) ? "" : " #" + matchItem.getTournamentRoundName().replace(" ", "")));

                shareIntent.putExtra("udid", Utils.udid(activity));
                shareIntent.putExtra("extra_is_official", isOfficialStreaming);
                shareIntent.putExtra("extra_transaction_id", transactionId);
                shareIntent.putExtra("current_inning", matchItem.getCurrentInning());
                shareIntent.putExtra("extra_streaming_purchased_plan_inning", liveStreamingPurchasedPlanInning);
                Logger.d("EXTRS " + shareIntent.getExtras().keySet());


                activity.startActivity(shareIntent);
            } catch (Exception exp) {
                exp.printStackTrace();
                bindAudioPlayerService();
            }

        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.app_playstore_streaming_url))));
        }
    }

    /**
     * Uploads one file of the given type with every other field null. This object receives upload
     * progress, which onProgressUpdate ignores. Errors show their message to the user, and success
     * is only logged.
     */
    public void uploadMedia(String fileImagePath, int fileType) {
        final Dialog progressDialog = Utils.showProgress(activity, true);
        MultipartBody.Part fileMedia = ProgressRequestBody.createMultipartBodyPart(new File(fileImagePath), this);
        ApiCallManager.enqueue("upload_match_media", NorviRex.apiService.uploadMedia(Utils.udid(activity), NorviRex.getInstance().getAccessToken2(), null, null, fileType, null, null,
                null, null, null, null, null, null, null, fileMedia), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(progressDialog);
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(activity, err.getMessage());
                } else {
                    Logger.d("response " + baseResponse);
                }
            }
        });
    }

    /**
     * Writes one sync payload into the local store and rebuilds the static scoring state from it,
     * then opens the next screen. Every array is optional. With withMasterData false, the user,
     * team and team-player arrays are ignored and the teams come from the local store.
     */
    public final void saveSyncedMatchData(JSONObject jsonObject, boolean withMasterData) {
        try {
            matchID = jsonObject.optInt("match_id");
            JSONArray matchMasterArray = jsonObject.optJSONArray(NorviRexContract.MatchMaster.TABLE);
            JSONArray playerBatArray = jsonObject.optJSONArray(NorviRexContract.MatchPlayerBat.TABLE);
            JSONArray battingDurationArray = jsonObject.optJSONArray(NorviRexContract.BattingDurations.TABLE);
            JSONArray playerBowlArray = jsonObject.optJSONArray(NorviRexContract.MatchPlayerBowl.TABLE);
            JSONArray fallOfWicketArray = jsonObject.optJSONArray(NorviRexContract.FallOfWicket.TABLE);
            JSONArray matchScoreArray = jsonObject.optJSONArray(NorviRexContract.MatchScore.TABLE);
            JSONArray ballStatisticArray = jsonObject.optJSONArray(NorviRexContract.BallByBallStatistic.TABLE);
            JSONArray partnershipArray = jsonObject.optJSONArray(NorviRexContract.Partnership.TABLE);
            JSONArray playingSquadArray = jsonObject.optJSONArray(NorviRexContract.MatchPlayingSquad.TABLE);
            JSONArray matchDlsArray = jsonObject.optJSONArray(NorviRexContract.MatchDLS.TABLE);
            JSONArray extendedCommentaryArray = jsonObject.optJSONArray(NorviRexContract.BallByBallExtendedCommentary.TABLE);
            JSONArray superOverArray = jsonObject.optJSONArray(NorviRexContract.BallByBallSuperOver.TABLE);
            JSONArray teamPlayerMappingArray;
            JSONArray userMasterArray;
            JSONArray teamMasterArray;
            if (withMasterData) {
                userMasterArray = jsonObject.optJSONArray(NorviRexContract.UserMaster.TABLE);
                teamMasterArray = jsonObject.optJSONArray(NorviRexContract.TeamMaster.TABLE);
                teamPlayerMappingArray = jsonObject.optJSONArray(NorviRexContract.TeamPlayerMapping.TABLE);
            } else {
                teamPlayerMappingArray = null;
                userMasterArray = null;
                teamMasterArray = null;
            }
            JSONArray matchNoteArray = jsonObject.optJSONArray(NorviRexContract.MatchNote.TABLE);
            JSONArray overSummaryArray = jsonObject.optJSONArray(NorviRexContract.MatchOverSummary.TABLE);

            // Rows for this match are deleted table by table before inserting, so the store holds
            // exactly what the payload sends. Notes are deleted only when the payload has notes,
            // so local notes survive a payload without them.
            NorviRex.getInstance().localStore.deleteByMatch(NorviRexContract.MatchScore.TABLE, matchID);
            NorviRex.getInstance().localStore.deleteByMatch(NorviRexContract.MatchPlayingSquad.TABLE, matchID);
            NorviRex.getInstance().localStore.deleteByMatch(NorviRexContract.MatchPlayerBat.TABLE, matchID);
            NorviRex.getInstance().localStore.deleteByMatch(NorviRexContract.BattingDurations.TABLE, matchID);
            NorviRex.getInstance().localStore.deleteByMatch(NorviRexContract.MatchPlayerBowl.TABLE, matchID);
            NorviRex.getInstance().localStore.deleteByMatch(NorviRexContract.BallByBallStatistic.TABLE, matchID);
            NorviRex.getInstance().localStore.deleteByMatch(NorviRexContract.FallOfWicket.TABLE, matchID);
            NorviRex.getInstance().localStore.deleteByMatch(NorviRexContract.Partnership.TABLE, matchID);
            if (matchNoteArray != null && matchNoteArray.length() > 0) {
                NorviRex.getInstance().localStore.deleteByMatch(NorviRexContract.MatchNote.TABLE, matchID);
            }
            NorviRex.getInstance().localStore.deleteByMatch(NorviRexContract.MatchOverSummary.TABLE, matchID);
            NorviRex.getInstance().localStore.deleteByMatch(NorviRexContract.MatchDLS.TABLE, matchID);
            NorviRex.getInstance().localStore.deleteByMatch(NorviRexContract.BallByBallExtendedCommentary.TABLE, matchID);
            NorviRex.getInstance().localStore.deleteByMatch(NorviRexContract.BallByBallSuperOver.TABLE, matchID);

            // Users are inserted before the bowling, batting and super over steps below, because
            // those steps look players up with getPlayer.
            if (userMasterArray != null) {
                ContentValues[] values = new ContentValues[userMasterArray.length()];
                for (int i = 0; i < userMasterArray.length(); i++) {
                    values[i] = new Player(userMasterArray.getJSONObject(i)).getContentValue();
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.UserMaster.TABLE, values);
            }
            if (teamPlayerMappingArray != null) {
                ContentValues[] values = new ContentValues[teamPlayerMappingArray.length()];
                for (int i = 0; i < teamPlayerMappingArray.length(); i++) {
                    values[i] = new TeamPlayerMapping(teamPlayerMappingArray.getJSONObject(i)).getContentValueAll();
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.TeamPlayerMapping.TABLE, values);
            }
            // Each match row replaces the static match, so the last row wins. Later steps read
            // match without checking it, so the payload needs at least one match master row.
            if (matchMasterArray != null) {
                ContentValues[] values = new ContentValues[matchMasterArray.length()];
                for (int i = 0; i < matchMasterArray.length(); i++) {
                    match = new Match(matchMasterArray.getJSONObject(i));
                    values[i] = match.getContentValueAll();
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.MatchMaster.TABLE, values);
            }
            if (battingDurationArray != null) {
                ContentValues[] values = new ContentValues[battingDurationArray.length()];
                for (int i = 0; i < battingDurationArray.length(); i++) {
                    values[i] = new BattingDuration(battingDurationArray.getJSONObject(i)).getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.BattingDurations.TABLE, values);
            }
            if (fallOfWicketArray != null) {
                ContentValues[] values = new ContentValues[fallOfWicketArray.length()];
                for (int i = 0; i < fallOfWicketArray.length(); i++) {
                    values[i] = new FallOfWicket(fallOfWicketArray.getJSONObject(i)).getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.FallOfWicket.TABLE, values);
            }
            if (matchNoteArray != null) {
                ContentValues[] values = new ContentValues[matchNoteArray.length()];
                for (int i = 0; i < matchNoteArray.length(); i++) {
                    values[i] = new MatchNote(matchNoteArray.getJSONObject(i)).getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.MatchNote.TABLE, values);
            }
            if (overSummaryArray != null) {
                ContentValues[] values = new ContentValues[overSummaryArray.length()];
                for (int i = 0; i < overSummaryArray.length(); i++) {
                    values[i] = new MatchOverSummary(overSummaryArray.getJSONObject(i)).getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.MatchOverSummary.TABLE, values);
            }
            if (matchDlsArray != null) {
                ContentValues[] values = new ContentValues[matchDlsArray.length()];
                for (int i = 0; i < matchDlsArray.length(); i++) {
                    values[i] = new MatchDLS(matchDlsArray.getJSONObject(i)).getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.MatchDLS.TABLE, values);
            }
            if (extendedCommentaryArray != null) {
                ContentValues[] values = new ContentValues[extendedCommentaryArray.length()];
                for (int i = 0; i < extendedCommentaryArray.length(); i++) {
                    values[i] = new BallByBallExtendedCommentary(extendedCommentaryArray.getJSONObject(i)).getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.BallByBallExtendedCommentary.TABLE, values);
            }
            if (superOverArray != null) {
                ContentValues[] values = new ContentValues[superOverArray.length()];
                for (int i = 0; i < superOverArray.length(); i++) {
                    values[i] = new BallByBallSuperOver(superOverArray.getJSONObject(i)).getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.BallByBallSuperOver.TABLE, values);
            }

            // Picks the current-innings score rows, but not in mode 2 or when the current inning
            // is 0. When match.getInning() is 1, the current inning's row bats and any other row
            // bowls. Example: rows inning 1 team A and inning 2 team B with current inning 2 make
            // B batting and A bowling.
            ArrayList<MatchScore> otherInningScores = new ArrayList<>();
            if (matchScoreArray != null) {
                ContentValues[] values = new ContentValues[matchScoreArray.length()];
                for (int i = 0; i < matchScoreArray.length(); i++) {
                    MatchScore matchScore = new MatchScore(matchScoreArray.getJSONObject(i));
                    if (match.getInning() == 1) {
                        if (scoringMode != 2 && match.getCurrentInning() != 0) {
                            if (match.getCurrentInning() == matchScore.getInning()) {
                                ResumeLiveScoreManager.matchDetailBattingTeam = matchScore;
                            } else {
                                ResumeLiveScoreManager.matchDetailBowlingTeam = matchScore;
                            }
                        }
                    } else if (scoringMode != 2 && match.getCurrentInning() != 0) {
                        otherInningScores.add(matchScore);
                        if (match.getCurrentInning() == matchScore.getInning()) {
                            ResumeLiveScoreManager.matchDetailBattingTeam = matchScore;
                        }
                    }
                    values[i] = matchScore.getContentValues();
                }
                if (otherInningScores.size() > 0) {
                    for (int i = 0; i < otherInningScores.size(); i++) {
                        if (ResumeLiveScoreManager.matchDetailBattingTeam != null
                                && ResumeLiveScoreManager.matchDetailBattingTeam.getFkTeamId() != otherInningScores.get(i).getFkTeamId()) {
                            ResumeLiveScoreManager.matchDetailBowlingTeam = otherInningScores.get(i);
                        }
                    }
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.MatchScore.TABLE, values);
            }

            // Bowler and bowling team of an unfinished over, taken from the last delivery
            int currentBowlerId;
            int currentBowlingTeamId;
            // Only the last delivery can name the bowler of an unfinished over. Both ids stay 0
            // when no condition matches, or when there are no deliveries.
            if (ballStatisticArray != null) {
                ContentValues[] values = new ContentValues[ballStatisticArray.length()];
                currentBowlerId = 0;
                currentBowlingTeamId = 0;
                for (int i = 0; i < ballStatisticArray.length(); i++) {
                    BallStatistics statistics = new BallStatistics(ballStatisticArray.getJSONObject(i));
                    values[i] = statistics.getContentValuesAll();
                    if (i == ballStatisticArray.length() - 1) {
                        // With the 100-ball check, overs are counted in fives. The bowler carries
                        // over when the last ball count is not a multiple of 5 and the batting
                        // row's balls played is not either. He also carries over when the count is
                        // a multiple of 5 but the last delivery was not counted. Example: 7 balls
                        // gives 7 % 5 = 2, so the bowler stays.
                        if (Utils.is100BallsMatch(match)) {
                            if (statistics.getBalls() % 5 != 0) {
                                if (ResumeLiveScoreManager.matchDetailBattingTeam != null) {
                                    if (statistics.getBalls() % 5 != 0
                                            && ResumeLiveScoreManager.matchDetailBattingTeam.getBallsPlayed() % 5 != 0) {
                                        currentBowlerId = statistics.getFkBowlerPlayerId();
                                        currentBowlingTeamId = statistics.getFkTeamId();
                                    }
                                } else if (statistics.getBalls() % 5 != 0) {
                                    currentBowlerId = statistics.getFkBowlerPlayerId();
                                    currentBowlingTeamId = statistics.getFkTeamId();
                                }
                            }
                            if (statistics.getBalls() % 5 == 0 && statistics.getIsCountBall() == 0) {
                                currentBowlerId = statistics.getFkBowlerPlayerId();
                                currentBowlingTeamId = statistics.getFkTeamId();
                            }
                        } else {
                            // Otherwise the ball label is read as over.ball. Example: last ball
                            // "4.3" with the batting row at oversPlayed "4.3" has ball part 3 ≤ 5
                            // and over part 3 > 0, so the bowler stays. A whole-over score keeps
                            // him only if the last delivery was not counted or overs read "0.0".
                            if (statistics.getBall().contains(".")) {
                                String[] ballParts = statistics.getBall().split("\\.");
                                if (ResumeLiveScoreManager.matchDetailBattingTeam != null) {
                                    // An oversPlayed value with no "." part, such as "3", counts
                                    // as a whole number of overs.
                                    String[] overParts = ResumeLiveScoreManager.matchDetailBattingTeam.getOversPlayed().split("\\.");
                                    int overBall = overParts.length > 1 ? Integer.parseInt(overParts[1]) : 0;
                                    if (Integer.parseInt(ballParts[1]) <= 5 && overBall > 0) {
                                        currentBowlerId = statistics.getFkBowlerPlayerId();
                                        currentBowlingTeamId = statistics.getFkTeamId();
                                    }
                                    if (Integer.parseInt(ballParts[1]) <= 5 && overBall == 0
                                            && statistics.getIsCountBall() == 0) {
                                        currentBowlerId = statistics.getFkBowlerPlayerId();
                                        currentBowlingTeamId = statistics.getFkTeamId();
                                    } else if (ResumeLiveScoreManager.matchDetailBattingTeam.getOversPlayed().equalsIgnoreCase("0.0")) {
                                        currentBowlerId = statistics.getFkBowlerPlayerId();
                                        currentBowlingTeamId = statistics.getFkTeamId();
                                    }
                                } else if (Integer.parseInt(ballParts[1]) <= 5) {
                                    currentBowlerId = statistics.getFkBowlerPlayerId();
                                    currentBowlingTeamId = statistics.getFkTeamId();
                                }
                            }
                            // A label without "." keeps the bowler only when that delivery did not
                            // count.
                            if (!statistics.getBall().contains(".") && statistics.getIsCountBall() == 0) {
                                currentBowlerId = statistics.getFkBowlerPlayerId();
                                currentBowlingTeamId = statistics.getFkTeamId();
                            }
                        }
                    }
                    // The last delivery's id and bowler are stored whether or not the over is
                    // unfinished. resumBall tells the scorecard where to continue.
                    if (i == ballStatisticArray.length() - 1) {
                        resumBall = "" + statistics.getPkMatchStatId();
                        bowlerId = statistics.getFkBowlerPlayerId();
                    }
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.BallByBallStatistic.TABLE, values);
            } else {
                currentBowlerId = 0;
                currentBowlingTeamId = 0;
            }

            if (playerBowlArray != null) {
                ContentValues[] values = new ContentValues[playerBowlArray.length()];
                for (int i = 0; i < playerBowlArray.length(); i++) {
                    PlayerBowlingInfo bowlingInfo = new PlayerBowlingInfo(playerBowlArray.getJSONObject(i));
                    // A bowling row for the carried-over bowler in the current inning sets
                    // bowlerPlayer. The last bowling row also sets it when its team is the current
                    // bowling team, and that later match replaces the earlier one. A player
                    // missing from the store leaves bowlerPlayer null.
                    if (currentBowlerId == bowlingInfo.getFkPlayerId() && match.getCurrentInning() == bowlingInfo.getInning()) {
                        bowlerPlayer = NorviRex.getInstance().localStore.getPlayer(bowlingInfo.getFkPlayerId());
                        if (bowlerPlayer != null) {
                            bowlerPlayer.setBowlingInfo(bowlingInfo);
                        }
                    }
                    if (i == playerBowlArray.length() - 1 && currentBowlingTeamId == bowlingInfo.getFkTeamId()
                            && match.getCurrentInning() == bowlingInfo.getInning()) {
                        bowlerPlayer = NorviRex.getInstance().localStore.getPlayer(bowlingInfo.getFkPlayerId());
                        if (bowlerPlayer != null) {
                            bowlerPlayer.setBowlingInfo(bowlingInfo);
                        }
                    }
                    values[i] = bowlingInfo.getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.MatchPlayerBowl.TABLE, values);
            }
            if (partnershipArray != null) {
                ContentValues[] values = new ContentValues[partnershipArray.length()];
                for (int i = 0; i < partnershipArray.length(); i++) {
                    values[i] = new Partnership(partnershipArray.getJSONObject(i)).getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.Partnership.TABLE, values);
            }
            if (playingSquadArray != null) {
                Logger.d("playing squad size " + playingSquadArray.length());
                ContentValues[] values = new ContentValues[playingSquadArray.length()];
                for (int i = 0; i < playingSquadArray.length(); i++) {
                    values[i] = new PlayingSquad(playingSquadArray.getJSONObject(i)).getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.MatchPlayingSquad.TABLE, values);
            } else {
                Logger.d("playing squad null");
            }
            // Only rows of the current batting team and innings are examined. Status "SB" sets the
            // striker and "NSB" the non-striker. A player missing from the store leaves that slot
            // null. Every row is stored either way.
            if (playerBatArray != null) {
                ContentValues[] values = new ContentValues[playerBatArray.length()];
                for (int i = 0; i < playerBatArray.length(); i++) {
                    PlayerBattingInfo battingInfo = new PlayerBattingInfo(playerBatArray.getJSONObject(i));
                    if (ResumeLiveScoreManager.matchDetailBattingTeam != null
                            && ResumeLiveScoreManager.matchDetailBattingTeam.getFkTeamId() == battingInfo.getFkTeamId()
                            && ResumeLiveScoreManager.matchDetailBattingTeam.getInning() == battingInfo.getInning()) {
                        if (battingInfo.getStatus().equalsIgnoreCase("SB")) {
                            strikerPlayer = NorviRex.getInstance().localStore.getPlayer(battingInfo.getFkPlayerId());
                            if (strikerPlayer != null) {
                                strikerPlayer.setBattingInfo(battingInfo);
                            }
                        }
                        if (battingInfo.getStatus().equalsIgnoreCase("NSB")) {
                            nonStrikerPlayer = NorviRex.getInstance().localStore.getPlayer(battingInfo.getFkPlayerId());
                            if (nonStrikerPlayer != null) {
                                nonStrikerPlayer.setBattingInfo(battingInfo);
                            }
                        }
                    }
                    values[i] = battingInfo.getContentValues();
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.MatchPlayerBat.TABLE, values);
            }

            // For super overs the players and score rows are rebuilt from the last super over ball
            // just stored, replacing the choices made above.
            if (match.getIsSuperOver() == 1) {
                BallByBallSuperOver lastBallOfSuperOver = NorviRex.getInstance().localStore.getLastSuperOver(match.getPkMatchId());
                if (lastBallOfSuperOver != null) {
                    superOverInnings = lastBallOfSuperOver.getInning();
                    superOverNumber = lastBallOfSuperOver.getSuperOverNumber();
                    resumBall = "" + lastBallOfSuperOver.getPkMatchSuperOverBBID();
                    // Each batter's balls in that over are summed by buildBattingInfoFromOver into
                    // a batting row with runs and balls faced.
                    ArrayList<BallByBallSuperOver> strikerBalls = NorviRex.getInstance().localStore.getOverBall(lastBallOfSuperOver,
                            lastBallOfSuperOver.getFkSbPlayerId());
                    ArrayList<BallByBallSuperOver> nonStrikerBalls = NorviRex.getInstance().localStore.getOverBall(lastBallOfSuperOver,
                            lastBallOfSuperOver.getFkNsbPlayerId());

                    PlayerBattingInfo strikerInfo = buildBattingInfoFromOver(strikerBalls, lastBallOfSuperOver.getFkSbPlayerId());
                    strikerInfo.setStriker();
                    strikerPlayer = NorviRex.getInstance().localStore.getPlayer(strikerInfo.getFkPlayerId());
                    if (strikerPlayer != null) {
                        strikerPlayer.setBattingInfo(strikerInfo);
                    }
                    // The striker is cleared if the last ball dismissed them, so the next screen
                    // asks for a new batter. A batter missing from the local player table stays
                    // null.
                    if (strikerPlayer != null && lastBallOfSuperOver.getFkDismissPlayerID() == strikerPlayer.getPkPlayerId()) {
                        strikerPlayer = null;
                    }

                    PlayerBattingInfo nonStrikerInfo = buildBattingInfoFromOver(nonStrikerBalls, lastBallOfSuperOver.getFkNsbPlayerId());
                    nonStrikerInfo.setNonStriker();
                    nonStrikerPlayer = NorviRex.getInstance().localStore.getPlayer(nonStrikerInfo.getFkPlayerId());
                    if (nonStrikerPlayer != null) {
                        nonStrikerPlayer.setBattingInfo(nonStrikerInfo);
                    }
                    if (nonStrikerPlayer != null && lastBallOfSuperOver.getFkDismissPlayerID() == nonStrikerPlayer.getPkPlayerId()) {
                        nonStrikerPlayer = null;
                    }

                    // The bowler is the first bowling row for the last ball's team and innings
                    // whose player bowled that ball. Without one, bowlerPlayer keeps the value set
                    // above.
                    ArrayList<PlayerBowlingInfo> matchPlayerBowl = NorviRex.getInstance().localStore.getMatchPlayerBowl(lastBallOfSuperOver.getFkMatchId(),
                            lastBallOfSuperOver.getInning(), lastBallOfSuperOver.getFkTeamId());
                    for (int i = 0; i < matchPlayerBowl.size(); i++) {
                        PlayerBowlingInfo bowlingInfo = matchPlayerBowl.get(i);
                        if (lastBallOfSuperOver.getFkBowlerPlayerId() == bowlingInfo.getFkPlayerId()) {
                            bowlerPlayer = NorviRex.getInstance().localStore.getPlayer(bowlingInfo.getFkPlayerId());
                            if (bowlerPlayer != null) bowlerPlayer.setBowlingInfo(bowlingInfo);
                            break;
                        }
                    }
                    // The last ball's team supplies the batting score row. The bowling row belongs
                    // to whichever of team A or B is the other one.
                    ResumeLiveScoreManager.matchDetailBattingTeam = NorviRex.getInstance().localStore.getMatchScore(lastBallOfSuperOver.getFkMatchId(),
                            lastBallOfSuperOver.getFkTeamId());
                    int bowlingTeamId = match.getFkATeamID() == lastBallOfSuperOver.getFkTeamId() ? match.getFkBTeamID()
                            : match.getFkATeamID();
                    ResumeLiveScoreManager.matchDetailBowlingTeam = NorviRex.getInstance().localStore.getMatchScore(lastBallOfSuperOver.getFkMatchId(),
                            bowlingTeamId);
                } else {
                    // With no super over ball stored, the super over starts at innings 1, number
                    // 1, with no players. The field-first team bats and the bat-first team bowls.
                    superOverInnings = 1;
                    superOverNumber = 1;
                    resumBall = "";
                    strikerPlayer = null;
                    nonStrikerPlayer = null;
                    bowlerPlayer = null;
                    ResumeLiveScoreManager.matchDetailBattingTeam = NorviRex.getInstance().localStore.getMatchScore(match.getPkMatchId(),
                            match.getFkFieldFirstTeamID());
                    ResumeLiveScoreManager.matchDetailBowlingTeam = NorviRex.getInstance().localStore.getMatchScore(match.getPkMatchId(),
                            match.getFkBatFirstTeamID());
                }
            }

            // When a team array is present, with no batting row the first team is treated as
            // batting and each later team as bowling, so the last row wins. Otherwise teams are
            // matched to the score rows' team ids. With master data requested but no team array,
            // both teams stay null.
            if (teamMasterArray != null) {
                ContentValues[] values = new ContentValues[teamMasterArray.length()];
                for (int i = 0; i < teamMasterArray.length(); i++) {
                    Team team = new Team(teamMasterArray.getJSONObject(i), true);
                    values[i] = team.getContentValue();
                    if (ResumeLiveScoreManager.matchDetailBattingTeam == null) {
                        if (i == 0) {
                            teamBating = team;
                        } else {
                            teamBowling = team;
                        }
                    } else {
                        if (ResumeLiveScoreManager.matchDetailBattingTeam.getFkTeamId() == team.getPk_teamID()) {
                            teamBating = team;
                        }
                        if (ResumeLiveScoreManager.matchDetailBowlingTeam != null
                                && ResumeLiveScoreManager.matchDetailBowlingTeam.getFkTeamId() == team.getPk_teamID()) {
                            teamBowling = team;
                        }
                    }
                }
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.TeamMaster.TABLE, values);
            } else if (!withMasterData) {
                if (ResumeLiveScoreManager.matchDetailBattingTeam != null) {
                    teamBating = NorviRex.getInstance().localStore.getTeamById(ResumeLiveScoreManager.matchDetailBattingTeam.getFkTeamId());
                }
                if (ResumeLiveScoreManager.matchDetailBowlingTeam != null) {
                    teamBowling = NorviRex.getInstance().localStore.getTeamById(ResumeLiveScoreManager.matchDetailBowlingTeam.getFkTeamId());
                }
                // When only one score row is known, the other team is whichever of team A or B it
                // is not. Example: team A 10, team B 20 and a bowling row for 10 make 20 the
                // batting team.
                if (ResumeLiveScoreManager.matchDetailBattingTeam == null && ResumeLiveScoreManager.matchDetailBowlingTeam != null) {
                    int battingTeamId = match.getFkATeamID() == ResumeLiveScoreManager.matchDetailBowlingTeam.getFkTeamId()
                            ? match.getFkBTeamID() : match.getFkATeamID();
                    teamBating = NorviRex.getInstance().localStore.getTeamById(battingTeamId);
                } else if (ResumeLiveScoreManager.matchDetailBattingTeam != null && ResumeLiveScoreManager.matchDetailBowlingTeam == null) {
                    int bowlingTeamId = match.getFkATeamID() == ResumeLiveScoreManager.matchDetailBattingTeam.getFkTeamId()
                            ? match.getFkBTeamID() : match.getFkATeamID();
                    teamBowling = NorviRex.getInstance().localStore.getTeamById(bowlingTeamId);
                }
            }

            // Data is fully stored before this check, so a missing activity only skips the
            // navigation.
            if (activity == null) {
                return;
            }
            if (callIntent) {
                resumeLiveScore.callScoreBoardActivity(0, newsFeedMatch, matchItem);
                return;
            }
            // In mode 2 the start-match screen opens when the squad array is present but empty, no
            // toss winner is stored, or no batting row was found. The upcoming-match info screen
            // closes behind it. Otherwise the innings setup opens with the stored sides.
            if (scoringMode == 2) {
                if ((playingSquadArray != null && playingSquadArray.length() == 0) || match.getFkTossWonTeamID() == 0
                        || ResumeLiveScoreManager.matchDetailBattingTeam == null) {
                    MatchesActivity.isBackFromScoring = true;
                    Intent intent = new Intent(activity, StartMatchActivityNew.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("selected_team_a", teamBating);
                    bundle.putParcelable("selected_team_b", teamBowling);
                    bundle.putParcelable("match", match);
                    bundle.putBoolean("resume_score", true);
                    bundle.putInt("tournament_id", tournamentId);
                    bundle.putInt("tournament_round_id", tournamentRoundId);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 99);
                    if (activity instanceof UpcomingMatchInfoActivityKt) {
                        activity.finish();
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("team_A", teamBating);
                    bundle.putParcelable("team_B", teamBowling);
                    bundle.putParcelable("match", match);
                    bundle.putParcelable("bat_match_detail", ResumeLiveScoreManager.matchDetailBattingTeam);
                    bundle.putParcelable("bowl_match_detail", ResumeLiveScoreManager.matchDetailBowlingTeam);
                    bundle.putBoolean("FromStartMatch", true);
                    bundle.putBoolean("resume_score", true);
                    bundle.putInt("match_sync_ball", syncBall);
                    bundle.putInt("extra_auto_ball_video_time", autoBallVideoTime);
                    bundle.putInt("extra_five_seven_ball", isFiveSevenBall);
                    bundle.putInt("is_live_match_edit_score", isLiveMatchEditScore);
                    bundle.putInt("extra_is_video_analyst", isVideoAnalyst);
                    bundle.putInt("extra_is_live_streaming", isLiveStream);
                    bundle.putBoolean("extra_change_inning", true);
                    Intent intent = new Intent(activity, StartInningsActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 99);
                }
            } else {
                // The innings counts as over when its end time is set, or when no batter remains
                // and a batsman slot is empty. Super overs and the two pairs checked below open
                // the scorecard instead of a new innings. Example: match.getInning() 1 with a
                // finished batting row at inning 2 opens the scorecard.
                if ((ResumeLiveScoreManager.matchDetailBattingTeam != null && !ResumeLiveScoreManager.matchDetailBattingTeam.getInningEndTime().equalsIgnoreCase(""))
                        || (ResumeLiveScoreManager.matchDetailBattingTeam != null && hasNoRemainingBatsmen()
                        && (strikerPlayer == null || nonStrikerPlayer == null))) {
                    if (match.getIsSuperOver() != 1 && (match.getInning() != 1
                            || ResumeLiveScoreManager.matchDetailBattingTeam.getInning() != 2) && (match.getInning()
                            != 2 || ResumeLiveScoreManager.matchDetailBattingTeam.getInning() != 4)) {
                        proceedToNextInning();
                    } else {
                        openScoreCardActivity();
                    }
                    return;
                }
                // With neither batsman known, scoring restarts at innings setup, or at the first
                // super over innings for super over matches.
                if (nonStrikerPlayer == null && strikerPlayer == null) {
                    if (match.getIsSuperOver() == 1) {
                        Logger.d("startNextInningForSuperOver - 1 ");
                        startNextSuperOverInning(1, 1);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("team_A", teamBating);
                        bundle.putParcelable("team_B", teamBowling);
                        bundle.putParcelable("match", match);
                        bundle.putParcelable("bat_match_detail", ResumeLiveScoreManager.matchDetailBattingTeam);
                        bundle.putParcelable("bowl_match_detail", ResumeLiveScoreManager.matchDetailBowlingTeam);
                        bundle.putBoolean("FromStartMatch", true);
                        bundle.putBoolean("resume_score", true);
                        bundle.putInt("match_sync_ball", syncBall);
                        bundle.putInt("extra_auto_ball_video_time", autoBallVideoTime);
                        bundle.putInt("extra_five_seven_ball", isFiveSevenBall);
                        bundle.putInt("is_live_match_edit_score", isLiveMatchEditScore);
                        bundle.putInt("extra_is_video_analyst", isVideoAnalyst);
                        bundle.putInt("extra_is_live_streaming", isLiveStream);
                        bundle.putBoolean("extra_change_inning", true);
                        Intent intent = new Intent(activity, StartInningsActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 99);
                    }
                } else if (bowlerPlayer == null) {
                    openScoreCardActivity();
                } else if (strikerPlayer != null && nonStrikerPlayer != null) {
                    openScoreCardActivity();
                } else {
                    proceedWithScoring();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Upload progress from uploadMedia is received but not shown.
     */
    @Override
    public void onProgressUpdate(int percentage) {

    }

    /**
     * Clears the same static state that each sync request clears. Server flags, super over
     * counters and the saved next-innings fields are left untouched.
     */
    public void resetAll() {
        teamBating = null;
        teamBowling = null;
        match = null;
        strikerPlayer = null;
        nonStrikerPlayer = null;
        bowlerPlayer = null;
        matchDetailBattingTeam = null;
        matchDetailBowlingTeam = null;
        resumBall = "";
    }

    /**
     * Set before a sync to make saveSyncedMatchData stop at the scoreboard instead of resuming
     * scoring.
     */
    public void setCallIntent(boolean callIntent) {
        this.callIntent = callIntent;
    }

    /**
     * Reads the file as one string with line breaks removed. It returns null if the file is
     * missing or unreadable. The stream is closed before returning.
     */
    public final String readFileAsString(File file) {
        String text = null;
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuilder builder = new StringBuilder();
            // readLine drops the line breaks and the pieces are joined with nothing between them.
            // Example: a file with lines "{" and "\"a\":1}" gives "{\"a\":1}", which still parses
            // as JSON.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            text = builder.toString();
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
        return text;
    }

    /**
     * Totals runs and balls faced for one batter from that batter's balls in an over. Example: a
     * counted ball of 2 runs, an uncounted ball with extra type 1 scoring 1, and a counted ball of
     * 4 give 2 balls faced and 7 runs. Extra type 9 never adds a ball. An empty list gives zeros
     * with only the player id set.
     */
    public final PlayerBattingInfo buildBattingInfoFromOver(ArrayList<BallByBallSuperOver> allBalls,
                                                       int playerId) {
        PlayerBattingInfo batting = new PlayerBattingInfo();
        int runs = 0, ballFaced = 0;

        BallByBallSuperOver ball = null;
        for (int i = 0; i < allBalls.size(); i++) {
            ball = allBalls.get(i);
            if (ball.isCountBall() == 1 && ball.getFkExtraTypeId() != 9) {
                ballFaced++;
            } else if (ball.getFkExtraTypeId() != 1 && ball.getFkExtraTypeId() != 9) {
                ballFaced++;
            }
            runs += ball.getRun();
        }
        batting.setRunScored(runs);
        batting.setBallFaced(ballFaced);
        batting.setFkPlayerId(playerId);
        // Match and team ids come from the last ball in the list. With no balls they stay at the
        // PlayerBattingInfo defaults.
        if (ball != null) {
            batting.setFkMatchId(ball.getFkMatchId());
            batting.setFkTeamId(ball.getFkTeamId());
        }
        return batting;
    }

    /**
     * From Android M on, this shows the app's own permission prompt. Only a tap on btnAction
     * requests the camera, with code 23, which onRequestPermissionsResult checks. Below M the
     * method does nothing.
     */
    public final void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Camera permission has not been granted.

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.btnAction) {
                        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 23);
                    }
                }
            };
            Utils.showNewPermission(activity, R.drawable.files_graphic, activity.getString(R.string.permission_title),
                    activity.getString(R.string.file_permission_msg), activity.getString(R.string.im_ok),
                    activity.getString(R.string.not_now),
                    listener, false);

        }
    }
}
