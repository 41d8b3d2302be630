/*
 * Collects a match's local scoring tables into one JSON request, posts it to the sync endpoint
 * from a background job, and reports the outcome with a broadcast. onHandleWork starts
 * sendSyncData, then blocks on a latch that the asynchronous callbacks count down, so the job
 * stays alive until the network work ends. On an error response, the request text is written,
 * zipped and uploaded (writeSyncRequest, zipSyncFile, uploadSyncFile). The upload goes straight to
 * a server-supplied help link or, when there is none, to a signed URL that reportSyncFailure
 * fetches first. onHandleWork sets the syncDone latch, and the error branch of sendSyncData sets
 * apiService before any upload step reads it.
 */
package com.norvirex.norvirex.sync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import app.database.BallByBallExtendedCommentaryTable;
import app.database.BallByBallStatisticsTable;
import app.database.BattingDurationsTable;
import app.database.BattingInfoTable;
import app.database.BowlingInfoTable;
import app.database.FallOfWicketTable;
import app.database.MatchDLSTable;
import app.database.MatchMasterTable;
import app.database.MatchNoteTable;
import app.database.MatchScoreTable;
import app.database.MatchSuperOverBallByBallTable;
import app.database.OverSummaryTable;
import app.database.PartnershipTable;
import app.database.PlayingSquadTable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import utils.AppUtils;

import app.api.ApiClient;
import app.api.ApiCallback;
import app.api.ApiConstants;
import app.api.VideoUploadApi;

import logging.Logger;

/**
 * Job-queue service that pushes a match's local scoring state to the server; when the sync fails,
 * the request JSON is zipped and uploaded to a signed URL, and every path ends with an
 * "intent_sync_event_broadcast" broadcast followed by syncDone.countDown(), which ends the work.
 */
public class SyncJobIntentService extends JobIntentService {
    /**
     * Retrofit interface for the upload host. It stays null until sendSyncData receives an error
     * response and builds it, and reportSyncFailure and uploadSyncFile both call through it, so
     * they can only run after that assignment.
     */
    public VideoUploadApi apiService;

    /**
     * Built once per service instance and used only to turn the org.json request text into a Gson
     * JsonObject before it is posted.
     */
    public Gson gson;

    // Counted down where each sync path ends; onHandleWork waits for it, so the job lasts until then.
    private CountDownLatch syncDone;

    public SyncJobIntentService() {
        gson = new GsonBuilder().create();
    }


    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // Work items without a "bundle" extra are skipped: no latch is created, nothing is sent
        // and no broadcast goes out.
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            // A fresh single-count latch per work item, since JobIntentService hands work to
            // onHandleWork one item at a time on its background thread.
            syncDone = new CountDownLatch(1);
            sendSyncData(bundle);
            try {
                // Blocks the worker thread until a callback counts down. If the wait is
                // interrupted, the stack trace is printed and the method returns, ending the work
                // while the request may still be in flight.
                syncDone.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public final File getSyncFile(String filename) {
        // Files go under the app-specific Downloads directory in a fixed "NorviRexSyncFile"
        // folder, so each call reuses the same path for a given filename.
        File syncFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "NorviRexSyncFile" + File.separator);
        // mkdirs runs only when the folder is missing; if it fails, null is returned, and
        // zipSyncFile treats that as a failed upload.
        if (!syncFile.exists()) {
            if (!syncFile.mkdirs()) {
                return null;
            }
        }

        // The returned File is only a path, and nothing is created here; FileOutputStream in
        // zipSyncFile creates or truncates it, for example syncRequest.zip.
        return new File(syncFile.getPath() + File.separator + filename);
    }

    // Requests a signed upload URL for the failed sync request
    public final void reportSyncFailure(int matchId, String syncRequest, Intent intent, ErrorResponse errorResponse) {
        // The match id is appended as the key query parameter and the call is enqueued
        // asynchronously. apiService must already point at the upload host, which the error branch
        // of sendSyncData ensures before calling startSyncFailure.
        Call<JsonObject> call = apiService.getSignedUrl("https://api.example/production/sync-fail?key=" + matchId);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Logger.info("response " + response.isSuccessful());
                    Logger.info("response code " + response.code());
                    Logger.info("response msg " + response.message());
                    try {
                        // A response with no body makes body() null, and the resulting
                        // NullPointerException is handled by the catch below like a parse error.
                        JSONObject jsonObjectResponse = new JSONObject(response.body().toString());
                        // optString returns an empty string when "signed_url" is absent, so a
                        // reply without it takes the no-link branch below rather than throwing.
                        String helpLink = jsonObjectResponse.optString("signed_url");

                        // With no link the zip is never built: the broadcast reports the original
                        // sync error with no file upload, and the latch is released.
                        if (AppUtils.isEmptyString(helpLink)) {
                            intent.putExtra("sync_status", false);
                            intent.putExtra("extra_sync_file_upload", false);
                            intent.putExtra("extra_sync_error_code", errorResponse.getCode());
                            intent.putExtra("extra_sync_error_msg", errorResponse.getMessage());
                            sendBroadcast(intent);
                            syncDone.countDown();
                        } else {
                            // With a link, the same write, zip and upload chain used for a
                            // server-supplied help link runs, and that chain releases the latch.
                            startSyncRequest(SyncJobIntentService.this, syncRequest, getApplicationContext(), helpLink, intent, errorResponse);
                        }

                        // Logged after the branch, so it runs once the synchronous file write and
                        // zip have finished and the upload has only been enqueued.
                        Logger.info("response body " + jsonObjectResponse);
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                        intent.putExtra("sync_status", false);
                        intent.putExtra("extra_sync_file_upload", false);
                        intent.putExtra("extra_sync_error_code", errorResponse.getCode());
                        intent.putExtra("extra_sync_error_msg", errorResponse.getMessage());
                        sendBroadcast(intent);
                        syncDone.countDown();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A transport failure ends the job with the same failure broadcast as an
                    // unusable response.
                    t.printStackTrace();
                    call.cancel();
                    intent.putExtra("sync_status", false);
                    intent.putExtra("extra_sync_file_upload", false);
                    intent.putExtra("extra_sync_error_code", errorResponse.getCode());
                    intent.putExtra("extra_sync_error_msg", errorResponse.getMessage());
                    sendBroadcast(intent);
                    syncDone.countDown();
                }
            });
    }

    public final void sendSyncData(final Bundle bundle) {
        // Missing int keys read as 0 and missing booleans as false, so a bundle holding only
        // match_id syncs with every flag off and current_inning 0.
        int matchId = bundle.getInt("match_id");
        int isUndo = bundle.getInt("is_undo", 0);
        int isSquadUpdate = bundle.getInt("extra_is_squade_update", 0);
        int teamId1 = bundle.getInt("teamId_A");
        int teamId2 = bundle.getInt("teamId_B");
        final int isMatchEnd = bundle.getInt("is_match_end");
        final int currentInning = bundle.getInt("current_inning");
        final int isOverFinish = bundle.getInt("is_over_complete");
        final int isEditScore = bundle.getInt("is_edit_score");
        final boolean isChangeScorer = bundle.getBoolean("extra_is_change_scorer", false);
        boolean leaveScoring = bundle.getBoolean("leave_scoring", false);
        boolean isInningsEnd = bundle.getBoolean("is_inning_end", false);
        String strFilterData = bundle.getString("filter_data_list");

        Logger.debug("SyncIntentService= " + matchId);
        Logger.debug("SyncIntentService= " + "isMatchEnd" + isMatchEnd);

        String accessToken = bundle.getString("access_token");
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("match_id", matchId);
            jsonRequest.put("teamId_A", teamId1);
            jsonRequest.put("teamId_B", teamId2);
            jsonRequest.put("is_match_end", isMatchEnd);
            jsonRequest.put("is_undo", isUndo);
            jsonRequest.put("current_inning", currentInning);
            // Some bundle keys are renamed for the server: "is_over_complete" is sent as
            // "is_over_finish", and "extra_is_squade_update" as "is_squad_update".
            jsonRequest.put("is_over_finish", isOverFinish);
            jsonRequest.put("is_edit_score", isEditScore);
            jsonRequest.put("is_squad_update", isSquadUpdate);
            // Booleans are sent as 1 or 0 to match the int flags; for example, leave_scoring true
            // becomes "is_leave_scoring": 1.
            jsonRequest.put("is_change_scorer", isChangeScorer ? 1 : 0);
            jsonRequest.put("is_leave_scoring", leaveScoring ? 1 : 0);
            jsonRequest.put("is_inning_end", isInningsEnd ? 1 : 0);
            // The change list is parsed from the filter_data_list string and attached only for
            // score edits. A string that is not a JSON array throws JSONException, and none of the
            // tables below are added.
            if (isEditScore == 1 && !AppUtils.isEmptyString(strFilterData)) {
                JSONArray jsonArrayChangeFilterData = new JSONArray(strFilterData);
                jsonRequest.put("change", jsonArrayChangeFilterData);
            }

            // Match-wide tables (master, score, DLS, commentary, super over) are read by matchId
            // alone, while the per-innings ones in between also filter by currentInning. Each
            // array is stored under its table's tableName key.
            JSONArray matchMasterArray = NorviRex.getInstance().localStore.getMatchesJson(matchId);
            jsonRequest.put(MatchMasterTable.tableName, matchMasterArray);

            JSONArray matchScoreArray = NorviRex.getInstance().localStore.getMatchScoresJson(matchId);
            jsonRequest.put(MatchScoreTable.tableName, matchScoreArray);

            JSONArray BattingInfoArray = NorviRex.getInstance().localStore.getBattingInfoJson(matchId, currentInning);
            jsonRequest.put(BattingInfoTable.tableName, BattingInfoArray);

            JSONArray BowlingInfoArray = NorviRex.getInstance().localStore.getBowlingInfoJson(matchId, currentInning);
            jsonRequest.put(BowlingInfoTable.tableName, BowlingInfoArray);

            JSONArray BallByBallStatisticsArray = NorviRex.getInstance().localStore.getBallStatisticsJson(matchId, currentInning);
            jsonRequest.put(BallByBallStatisticsTable.tableName, BallByBallStatisticsArray);

            JSONArray BattingDurationsArray = NorviRex.getInstance().localStore.getBattingDurationJson(matchId, currentInning);
            jsonRequest.put(BattingDurationsTable.tableName, BattingDurationsArray);

            JSONArray FallOfWicketArray = NorviRex.getInstance().localStore.getFallOfWicketsJson(matchId, currentInning);
            jsonRequest.put(FallOfWicketTable.tableName, FallOfWicketArray);

            JSONArray PartnershipArray = NorviRex.getInstance().localStore.getPartnershipJson(matchId, currentInning);
            jsonRequest.put(PartnershipTable.tableName, PartnershipArray);

            JSONArray MatchNoteArray = NorviRex.getInstance().localStore.getMatchNotesJson(matchId, currentInning);
            jsonRequest.put(MatchNoteTable.tableName, MatchNoteArray);

            JSONArray OverSummaryArray = NorviRex.getInstance().localStore.getOverSummaryJson(matchId, currentInning);
            jsonRequest.put(OverSummaryTable.tableName, OverSummaryArray);

            JSONArray PlayingSquadArray = NorviRex.getInstance().localStore.getPlayingSquadJson(matchId, currentInning);
            jsonRequest.put(PlayingSquadTable.tableName, PlayingSquadArray);

            JSONArray MatchDlsArray = NorviRex.getInstance().localStore.getMatchDlsJson(matchId);
            jsonRequest.put(MatchDLSTable.tableName, MatchDlsArray);

            JSONArray bbbECArray = NorviRex.getInstance().localStore.getCommentaryJson(matchId);
            jsonRequest.put(BallByBallExtendedCommentaryTable.tableName, bbbECArray);

            JSONArray mSboArray = NorviRex.getInstance().localStore.getSuperOverJson(matchId);
            jsonRequest.put(MatchSuperOverBallByBallTable.tableName, mSboArray);

            Logger.info(jsonRequest.toString());

        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with whichever keys were
            // added before it.
            e.printStackTrace();
        }

        // Round-trips the org.json text through Gson to get the JsonObject that is passed to
        // syncMatchData.
        JsonObject jsonObject = gson.fromJson(jsonRequest.toString(), JsonObject.class);

        // The device id and access token go along with the body. The callback handles either the
        // error path or the server's acknowledgement.
        ApiClient.enqueue("syncMatchData", NorviRex.apiService.syncMatchData(AppUtils.getDeviceId(this), accessToken, jsonObject), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // One intent per response, carrying leave_scoring and is_inning_end whatever the
                // outcome; later steps add the status extras to this same object.
                Intent intent = new Intent();
                intent.setAction("intent_sync_event_broadcast");
                intent.putExtra("leave_scoring", leaveScoring);
                intent.putExtra("is_inning_end", isInningsEnd);

                if (errorResponse != null) {
                    Logger.info("SyncIntentService" + errorResponse.getMessage());

                    // The upload client gets its own Retrofit instance with the upload base URL.
                    // It is rebuilt on each error response and stored in apiService for
                    // reportSyncFailure and uploadSyncFile.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(ApiConstants.UPLOAD_BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    apiService = retrofit.create(VideoUploadApi.class);

                    // Upload the request directly if the server supplied a link, otherwise ask for one
                    if (!AppUtils.isEmptyString(errorResponse.getHelpLink())) {
                        startSyncRequest(SyncJobIntentService.this, jsonRequest.toString(), getApplicationContext(), errorResponse.getHelpLink(), intent, errorResponse);
                    } else {
                        startSyncFailure(SyncJobIntentService.this, matchId, jsonRequest.toString(), intent, errorResponse);

                    }

                } else {
                    Logger.debug("SyncIntentService= " + baseResponse);
                    try {
                        JSONObject jsonObjectResponse = baseResponse.getJsonObject();
                        // optLong yields 0 when "tbl_BBS" is missing, so only a positive id resets
                        // local sync status. For example, a reply with "tbl_BBS": 120 calls
                        // resetSyncStatus(matchId, 120), while a reply without it leaves local
                        // state untouched.
                        long tblBbsMaxId = jsonObjectResponse.optLong("tbl_BBS");
                        if(tblBbsMaxId > 0){
                            Logger.info("tblBBSmaxId " + tblBbsMaxId);
                            NorviRex.getInstance().localStore.resetSyncStatus(matchId,tblBbsMaxId);
                        }
                    } catch (JSONException e) {
                        // A JSONException from reading the response body is rethrown unchecked,
                        // out of the callback.
                        throw new RuntimeException(e);
                    }
                    // Success carries only sync_status true; the error code, message and upload
                    // extras are left off.
                    intent.putExtra("sync_status", true);
                    sendBroadcast(intent);
                    syncDone.countDown();
                }

            }
        });

    }

    /**
     * "extra_sync_file_upload" is true only for a successful HTTP response; error status codes and
     * onFailure mark the upload as failed; "sync_status" stays false because the sync itself
     * already failed.
     */
    public void uploadSyncFile(String signedUrl, File file, final Intent intent, ErrorResponse errorResponse) {
        // The zip file itself becomes the request body, and the same content type and the file's
        // byte length are also passed to uploadZip.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/zip; charset=utf-8"), file);

        Call<Void> call = apiService.uploadZip("application/zip; charset=utf-8", file.length(), signedUrl, requestFile);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                intent.putExtra("sync_status", false);
                intent.putExtra("extra_sync_file_upload", response.isSuccessful());
                intent.putExtra("extra_sync_error_code", errorResponse.getCode());
                intent.putExtra("extra_sync_error_msg", errorResponse.getMessage());
                sendBroadcast(intent);
                syncDone.countDown();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                t.printStackTrace();
                call.cancel();
                intent.putExtra("sync_status", false);
                intent.putExtra("extra_sync_file_upload", false);
                intent.putExtra("extra_sync_error_code", errorResponse.getCode());
                intent.putExtra("extra_sync_error_msg", errorResponse.getMessage());
                sendBroadcast(intent);
                syncDone.countDown();
            }
        });
    }

    public final void writeSyncRequest(String syncRequest, Context context, String signedUrl, Intent
            intent, ErrorResponse errorResponse) {
        try {
            // MODE_PRIVATE overwrites any earlier syncRequest.json in internal storage. The writer
            // is closed by its own try block before the file is reopened for zipping, so the zip
            // sees the complete text.
            try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("syncRequest.json", Context.MODE_PRIVATE))) {
                outputStreamWriter.write(syncRequest);
            }
            // Rebuilds the path that openFileOutput wrote to, since that call only returns a
            // stream.
            File requestFileObjSync = new File(context.getFilesDir(), "syncRequest.json");
            String absolutePath = requestFileObjSync.getAbsolutePath();
            zipSyncFile(absolutePath, "syncRequest.zip", context, signedUrl, intent, errorResponse);
        } catch (Exception e) {
            // Any failure writing the JSON file ends the job with the standard failure broadcast
            // and no upload.
            Logger.debug("Exception" + "File write failed: " + e.toString());
            intent.putExtra("sync_status", false);
            intent.putExtra("extra_sync_file_upload", false);
            intent.putExtra("extra_sync_error_code", errorResponse.getCode());
            intent.putExtra("extra_sync_error_msg", errorResponse.getMessage());
            sendBroadcast(intent);
            syncDone.countDown();
        }
    }

    public void zipSyncFile(String path, String fileName, Context context, String signedUrl, final Intent intent, ErrorResponse errorResponse) {

        // The zip goes to external app storage while the JSON source stays in internal storage. A
        // null result means the folder could not be created, which the else branch handles.
        File file = getSyncFile(fileName);
        if (file != null) {
            String zipFile = file.getAbsolutePath();
            try {
                // Copy buffer size: a 5000-byte request is copied in reads of 2048, 2048 and 904
                // bytes before read returns -1.
                int BUFFER = 2048;
                FileOutputStream dest = new FileOutputStream(zipFile);
                try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));
                     BufferedInputStream origin = new BufferedInputStream(new FileInputStream(path), BUFFER)) {
                    byte data[] = new byte[BUFFER];

                    // The entry is named after the last path segment, so a path ending in
                    // /files/syncRequest.json yields an archive with one entry, syncRequest.json.
                    ZipEntry entry = new ZipEntry(path.substring(path.lastIndexOf("/") + 1));
                    out.putNextEntry(entry);
                    int count;
                    while ((count = origin.read(data, 0, BUFFER)) != -1) {
                        out.write(data, 0, count);
                    }
                }
                // Leaving the try block closes the ZipOutputStream, which finishes the archive and
                // flushes it to disk; this must happen before uploadSyncFile reads file.length().

                uploadSyncFile(signedUrl, file, intent, errorResponse);

            } catch (Exception e) {
                // An I/O error while zipping skips the upload and broadcasts the failure.
                e.printStackTrace();
                intent.putExtra("sync_status", false);
                intent.putExtra("extra_sync_file_upload", false);
                intent.putExtra("extra_sync_error_code", errorResponse.getCode());
                intent.putExtra("extra_sync_error_msg", errorResponse.getMessage());
                sendBroadcast(intent);
                syncDone.countDown();
            }
        } else {
            // The sync folder could not be made, so nothing is zipped or uploaded.
            intent.putExtra("sync_status", false);
            intent.putExtra("extra_sync_file_upload", false);
            intent.putExtra("extra_sync_error_code", errorResponse.getCode());
            intent.putExtra("extra_sync_error_msg", errorResponse.getMessage());
            sendBroadcast(intent);
            syncDone.countDown();
        }
    }

    /**
     * Static entry point used from the response callbacks; it only forwards to writeSyncRequest on
     * the given service instance.
     */
    public static void startSyncRequest(SyncJobIntentService intentService, String syncRequest, Context context, String signedUrl, final Intent
            intent, ErrorResponse errorResponse) {
        intentService.writeSyncRequest(syncRequest, context, signedUrl, intent, errorResponse);
    }

    /**
     * Forwards to reportSyncFailure on the given instance and is used when the error response
     * carries no help link.
     */
    public static void startSyncFailure(SyncJobIntentService intentService, int matchID, String syncRequest, final Intent
            intent, ErrorResponse errorResponse) {
        intentService.reportSyncFailure(matchID, syncRequest, intent, errorResponse);
    }



    public static void enqueueWork(Context context, Intent intent) {
        // JobIntentService requires the same job id for all work enqueued to one service class, so
        // 22 must stay fixed. The intent needs a "bundle" extra, or onHandleWork ignores it.
        JobIntentService.enqueueWork(context, SyncJobIntentService.class, 22, intent);
    }
}
