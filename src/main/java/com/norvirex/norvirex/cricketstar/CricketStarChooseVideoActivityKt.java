/*
 * Lists the trial videos for the player's role, lets each card be filled from the device and
 * uploaded, then submits the registration for trials. A card's child click records
 * selectedPosition and asks CricStarVideoUploadManager to pick or upload. The picked file returns
 * through onActivityResult and upload outcomes through the listener callbacks, each of which moves
 * the card's videoStatus and redraws it. Submitting opens the completed screen, and its return
 * closes this screen with RESULT_OK.
 */
package com.norvirex.norvirex.cricketstar;

import android.app.Activity;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.CricStarMediaUploadListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.cricketstar.adapter.CricketStarSampleVideoAdapterKt;
import com.norvirex.norvirex.model.CricketStarLandingPageData;
import com.norvirex.norvirex.model.CricketStarPlayerInfoData;
import com.norvirex.norvirex.model.CricketStarVideosModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.CricketStarVideoUploadBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Cricket Star step 2: the trial videos asked for the player's role. Each card is chosen (recorded
 * or picked through CricStarVideoUploadManager) and uploaded; "next" submits the registration for
 * trials and opens the completed screen. RESULT_OK tells the player-info screen the flow is done.
 * Extras: "cricket_star_data" (CricketStarLandingPageData), "cricket_star_user_data"
 * (CricketStarPlayerInfoData).
 */
public class CricketStarChooseVideoActivityKt extends BaseActivity implements CricStarMediaUploadListener {

    /**
     * Request code for the completed screen; onActivityResult consumes it before the upload
     * manager sees any result.
     */
    public final int completedRequestCode = 5;
    public CricketStarVideoUploadBinding binding;
    public CricketStarLandingPageData landingData;
    public CricketStarPlayerInfoData userData;
    public CricStarVideoUploadManager uploadManager;
    public CricketStarSampleVideoAdapterKt adapter;
    public ArrayList<CricketStarVideosModel> videos = new ArrayList<>();
    /**
     * The card whose picker is open. It is -1 until the first child click, so a picker result with
     * no card is ignored.
     */
    public int selectedPosition = -1;
    public int cricketStarId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CricketStarVideoUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        landingData = getIntent().getParcelableExtra("cricket_star_data");
        userData = getIntent().getParcelableExtra("cricket_star_user_data");
        // The registration id from the player info wins, then the landing data's, then 0. For
        // example, a null player id with a landing id of 12 gives 12.
        cricketStarId = userData != null && userData.getCricketStarId() != null ? userData.getCricketStarId()
                : landingData != null && landingData.getCricketStarId() != null ? landingData.getCricketStarId() : 0;
        // Built only after the id is resolved, since the manager is bound to it.
        uploadManager = new CricStarVideoUploadManager(this, "CRIC_STAR_VIDEO", cricketStarId);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new CricketStarSampleVideoAdapterKt(this, R.layout.raw_cric_star_video, videos);
        binding.recyclerView.setAdapter(adapter);
        // Whole-row taps do nothing; only the select, re-upload and upload child views act,
        // through onVideoAction.
        binding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                onVideoAction(view, position);
            }
        });
        binding.cancelButton.setOnClickListener(v -> onBackPressed());
        binding.nextButton.setOnClickListener(v -> submitForTrial());
        loadVideos();
    }

    public void loadVideos() {
        // The player's playing role selects which sample videos the server returns; an empty
        // string is sent when no player info came in.
        String videoType = userData != null ? userData.getPlayingRole() : "";
        ApiClient.enqueue("get_preview_video_data", NorviRex.apiService.getPreviewVideoData(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), cricketStarId, videoType), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    ToastUtils.showError(CricketStarChooseVideoActivityKt.this, err.getMessage());
                    return;
                }
                try {
                    JSONArray jsonArray = response.getJsonArray();
                    Gson gson = new Gson();
                    // Cleared in place because the adapter holds this same list.
                    videos.clear();
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        videos.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), CricketStarVideosModel.class));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onVideoAction(View view, int position) {
        // Remembered now because the picked file comes back later in onActivityResult without any
        // reference to its card.
        selectedPosition = position;
        CricketStarVideosModel video = videos.get(position);
        if (view.getId() == R.id.tvSelectVideo || view.getId() == R.id.tvReUpload) {
            uploadManager.selectMultiImage();
        } else if (view.getId() == R.id.tvUploadVideo && video.getLocalMedia() != null) {
            video.setVideoStatus(2);
            adapter.notifyItemChanged(position);
            uploadManager.getVideoUploadUrl(video, new File(video.getLocalMedia().getPath()),
                    ThumbnailUtils.createVideoThumbnail(video.getLocalMedia().getPath(), MediaStore.Video.Thumbnails.MINI_KIND));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the completed screen, whatever its result code, ends this screen with
        // RESULT_OK.
        if (requestCode == completedRequestCode) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        // The manager handles the result first so that selectedMedia is filled. Only its first
        // item is put on the card, which then moves to status 1.
        uploadManager.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && selectedPosition >= 0 && !uploadManager.selectedMedia.isEmpty()) {
            CricketStarVideosModel video = videos.get(selectedPosition);
            video.setLocalMedia(uploadManager.selectedMedia.get(0));
            video.setVideoStatus(1);
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the manager can continue a pick that was waiting on a permission.
        uploadManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onMediaUploaded(CricketStarVideosModel video) {
        // Status 3 follows a finished upload. Cancel and failure put the card back to 1, from
        // where it can be uploaded again.
        video.setVideoStatus(3);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMediaUploadCancel(CricketStarVideosModel video) {
        video.setVideoStatus(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadFailure(CricketStarVideosModel video, String message) {
        video.setVideoStatus(1);
        adapter.notifyDataSetChanged();
        // The manager's failure message is shown as given.
        ToastUtils.showError(this, message);
    }

    /** Registers the uploaded videos for the trials; the server says when one is still missing. */
    public void submitForTrial() {
        JsonObject request = new JsonObject();
        request.addProperty("cricket_star_id", cricketStarId);
        // Disabled while the request is in flight so one tap submits once; either outcome enables
        // it again.
        binding.nextButton.setEnabled(false);
        ApiClient.enqueue("submit_for_trial", NorviRex.apiService.submitForTrial(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                binding.nextButton.setEnabled(true);
                if (err != null) {
                    Logger.error("err " + err);
                    ToastUtils.showError(CricketStarChooseVideoActivityKt.this, err.getMessage());
                    return;
                }
                Intent intent = new Intent(CricketStarChooseVideoActivityKt.this, CricketStarRegistrationCompletedActivityKt.class);
                intent.putExtra("cricket_star_data", landingData);
                intent.putExtra("cricket_star_user_data", userData);
                // Started for a result so its return reaches onActivityResult with
                // completedRequestCode.
                startActivityForResult(intent, completedRequestCode);
                AppUtils.applyActivityTransition(CricketStarChooseVideoActivityKt.this, true);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back leaves without setting a result, so the caller sees RESULT_CANCELED.
        AppUtils.finishActivity(this);
    }
}
