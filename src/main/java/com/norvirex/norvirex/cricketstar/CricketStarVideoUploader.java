/*
 * Records or picks media and uploads a role video for a cricket star entry, reporting success,
 * failure or cancellation to a listener taken from the hosting activity. The upload is a chain:
 * requestVideoUploadUrl asks the API for a target URL and file name, moveVideoFile puts the
 * recorded file under that name in the video cache, uploadVideo sends the raw bytes to the URL,
 * and uploadVideoThumbnail posts the thumbnail and deletes the cached video. Each step starts the
 * next one only from its success callback, and a failure reported to the listener ends the chain.
 * filePath and isUploadingVideo are shared state set when the byte upload starts. Camera, gallery
 * and recording actions start screens with request codes 188 and 6969, or ask for camera
 * permission with code 23, and their results return through the activity.
 */
package com.norvirex.norvirex.cricketstar;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.CricStarMediaUploadListener;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.CricketStarVideosModel;
import com.norvirex.norvirex.scorecard.VideoThumSelectionDialogFragment;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import utils.AppUtils;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;
import app.api.VideoUploadApi;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.afollestad.materialcamera.MaterialCamera;
import com.norvirex.imagefileselector.CommonUtils;

public class CricketStarVideoUploader implements ProgressRequestBody.UploadCallbacks, OnPhotoSelect, VideoThumSelectionDialogFragment.ThumbnailSelectionListener {
    /**
     * Used as the context for API headers, string resources and cache paths, as the host for
     * pickers and as the source of the listener.
     */
    public AppCompatActivity activity;
    /**
     * Sent both in the upload-URL request and with the thumbnail upload.
     */
    public int cricketStarId = 0;
    /**
     * The move and thumbnail steps run only when this equals "CRIC_STAR_VIDEO", ignoring case.
     */
    public String uploadType = "";
    /**
     * Set to true when the byte upload starts and cleared when the thumbnail step begins; a failed
     * byte upload leaves it true.
     */
    public boolean isUploadingVideo;
    public int uploadCount = 0;
    /**
     * Absolute path of the file whose byte upload last started; it stays null until then, so
     * deleteLocalFile must not run before uploadVideo.
     */
    public String filePath;
    /**
     * The camera and multi-photo actions do nothing while this is null.
     */
    public ImageFileSelector mediaUploader;
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Every callback checks this for null before calling it.
     */
    public CricStarMediaUploadListener listener;

    /**
     * The listener is set only when the activity is one of the two checked types; for any other
     * host, uploads run without reporting anything.
     */
    public CricketStarVideoUploader(AppCompatActivity activity, String uploadType, int cricketStarId) {
        this.activity = activity;
        this.uploadType = uploadType;
        this.cricketStarId = cricketStarId;

        if (activity instanceof CricketStarChooseVideoActivityKt) {
            listener = (CricStarMediaUploadListener) activity;
        } else if (activity instanceof CricketStarRegistrationCompletedActivityKt) {
            listener = (CricStarMediaUploadListener) activity;
        }
    }

    /**
     * Receives progress percentages from the thumbnail's multipart body and ignores them.
     */
    @Override
    public void onProgressUpdate(int percentage) {
    }

    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    @Override
    public void onGalleryClick() {
        openGalleryPicker();
    }

    @Override
    public void onVideoClick() {
        startVideoRecording();
    }

    @Override
    public void onMultiPhotoClick() {
        // Without an image selector there is nothing to open, so the click is ignored.
        if (mediaUploader == null) {
            return;
        }
        mediaUploader.setOutPutImageSize(1000, 1000);
        mediaUploader.selectImage(activity);
    }

    @Override
    public void onThumbnailSelected(String filePath, Bitmap selectedBitmap) {
        Logger.debug("upload video --- thumb Selected");
        File thumbnailFile = new File(filePath);
    }

    /**
     * Without the camera permission, an explanation dialog is shown first; with it, the camera
     * opens at once.
     */
    public void checkCameraPermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            openCamera();
        }
    }

    /**
     * Deletes the file at filePath and logs whether it worked, or logs that the path does not
     * exist.
     */
    public final void deleteLocalFile() {
        File file = new File(filePath);
        if (file.exists()) {
            boolean isDelete = file.delete();
            Logger.log(filePath, " isdelete " + isDelete);
        } else {
            Logger.log("NOT EXIST ", " PATH>>  " + filePath);
        }
    }

    /**
     * First step of the chain: sends the file name, a fixed video/mp4 type, the category, the star
     * id and the role video id. The call tag includes the angle, so requests for different angles
     * get different tags.
     */
    public void requestVideoUploadUrl(CricketStarVideosModel cricketStarVideosModel, File videoFile, Bitmap thumbBitmap) {
        JsonObject request = new JsonObject();
        request.addProperty("file_name", videoFile.getName());
        request.addProperty("file_type", "video/mp4");
        request.addProperty("file_category", "CRIC_STAR_VIDEO");
        request.addProperty("cricket_star_id", cricketStarId);
        request.addProperty("role_video_id", cricketStarVideosModel.getRoleVideoId());

        Logger.debug("request -- getVideoUploadUrl " + request.toString());

        Call<JsonObject> call = NorviRex.apiService.getVideoUploadUrl(AppUtils.getDeviceId(activity), NorviRex.getInstance().getAccessToken2(), request);
        ApiClient.enqueue("get_video_upload_url"+cricketStarVideosModel.getAngle(), call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // An API error ends the chain here and passes the server message to the listener.
                if (errorResponse != null) {
                    Logger.debug("err " + errorResponse);
                    if(listener != null)
                        listener.onUploadFailure(cricketStarVideosModel, errorResponse.getMessage());
                    return;
                }

                Logger.debug("getVideoUploadUrl response " + baseResponse);
                // The response data is re-parsed with org.json, whose opt methods return "" for
                // missing strings and 0 for a missing int.
                JsonObject userData = (JsonObject) baseResponse.getData();
                try {
                    JSONObject jsonObject = new JSONObject(userData.toString());
                    // Despite its name, downloadUrl holds media_upload_url, which uploadVideo uses
                    // as the target of the byte upload.
                    String downloadUrl = jsonObject.optString("media_upload_url");
                    String downloadUrlS3 = jsonObject.optString("media_download_url");
                    String fileName = jsonObject.optString("file_name");
                    int cricStarVideoId = jsonObject.optInt("cric_star_video_id");
                    // The destination lies in the same video cache directory that recordings are
                    // saved to, under the server-given file name.
                    File file = new File(CommonUtils.generateExternalVideoCacheFile(activity, ""), fileName);
                    Logger.debug("upload video ---"+videoFile.getParent());
                    Logger.debug("upload video ---"+file.exists());

                    // For any other upload type the chain stops after the URL is fetched, and the
                    // listener is not notified.
                    if(uploadType.equalsIgnoreCase("CRIC_STAR_VIDEO")) {
                        try {
                            // An IOException here is printed and reported to the listener as a
                            // failure.
                            moveVideoFile(videoFile, file, downloadUrl, thumbBitmap, cricketStarVideosModel, cricStarVideoId);
                        } catch (IOException e) {
                            e.printStackTrace();
                            if(listener != null)
                                listener.onUploadFailure(cricketStarVideosModel, activity.getString(R.string.upload_video_unsuccessfull));
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * On API 26 and up, the video is renamed to file, or copied there when the rename fails, and
     * then uploaded. Below API 26, the file is renamed and then uploaded; a failed rename throws.
     */
    public final void moveVideoFile(File videoFile, File file, String downloadUrl, Bitmap thumbBitmap, CricketStarVideosModel cricketStarVideosModel, int cricStarVideoId) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // When the rename fails, the bytes are copied instead, and the source file is left in
            // place.
            if (!videoFile.renameTo(file)) {
                Path fromPath = videoFile.toPath();
                Path toPath = file.toPath();
                try {
                    // REPLACE_EXISTING overwrites an earlier file with the same server name
                    // instead of failing.
                    Files.copy(fromPath, toPath, StandardCopyOption.REPLACE_EXISTING);
                    Logger.debug("upload video ---"+file.exists());
                    if (file.exists()) {
                        uploadVideo(downloadUrl, file, thumbBitmap, cricketStarVideosModel, cricStarVideoId);
                    }
                } catch (IOException e) {
                    // Re-thrown with both paths in the message, so the caller's catch reports an
                    // upload failure.
                    throw new IOException("Failed to move " + videoFile + " to " + file + " - " + e.getMessage());
                }
            } else {
                uploadVideo(downloadUrl, file, thumbBitmap, cricketStarVideosModel, cricStarVideoId);
            }
        } else {
            // A missing source or a failed rename both end at the throw below.
            if (videoFile.exists()) {
                boolean renameResult = videoFile.renameTo(file);
                Logger.debug("TAGrenamed: " + renameResult);
                if (renameResult) {
                    uploadVideo(downloadUrl, file, thumbBitmap, cricketStarVideosModel, cricStarVideoId);
                    return;
                }
            }
            throw new IOException("Failed to move " + videoFile + " to " + file);
        }
    }

    /**
     * Opens an image-only gallery that allows 1 to 5 picks in a 3-column grid, returns compressed
     * images without cropping, and delivers the result under request code 188.
     */
    public final void openGalleryPicker() {

        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_style)
                .maxSelectNum(5)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .minimumCompressSize(100)
                .forResult(188);
    }

    public final void requestCameraPermission() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the dialog's action button triggers the system permission request, with
                // code 23; any other click does nothing.
                if (v.getId() == R.id.btnAction) {
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, 23);
                }
            }
        };

        AppUtils.showPermissionDialog(activity, R.drawable.camera_graphic, activity.getString(R.string.permission_title), activity.getString(R.string.camera_permission_msg), activity.getString(R.string.im_ok), activity.getString(R.string.not_now), clickListener, false);
    }

    /**
     * Requests a 1000x1000 output size before taking the photo; with no selector set, nothing
     * happens.
     */
    public void openCamera() {
        if (mediaUploader == null) {
            return;
        }

        mediaUploader.setOutPutImageSize(1000, 1000);
        mediaUploader.takePhoto(activity);

    }

    /**
     * Saves recordings into the video cache directory that the move and thumbnail steps later use.
     * The video bitrate is 1024 * 1000 * 2 = 2,048,000 bits per second, the audio bitrate is
     * 50,000, the countdown is 15,000 ms, the preferred aspect is 16/12 ≈ 1.33 and the frame rate
     * is 24. The recording auto-submits and returns under request code 6969.
     */
    public final void startVideoRecording() {
        File appStorageDir = CommonUtils.generateExternalVideoCacheFile(activity, "");
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        new MaterialCamera(activity)
                .saveDir(appStorageDir)
                .showPortraitWarning(false)
                .allowRetry(false)
                .defaultToFrontFacing(false)
                .videoEncodingBitRate(1024 * 1000 * 2)
                .audioEncodingBitRate(50000)
                .countdownMillis(15000L)
                .autoSubmit(true)
                .videoFrameRate(24)
                .videoPreferredAspect(16f / 12f)
                .qualityProfile(1)
                .screenOrientation(1)
                .iconRecord(R.drawable.video_record)
                .iconStop(R.drawable.video_stop)
                .iconRearCamera(R.drawable.camera_flip)
                .iconFrontCamera(R.drawable.swap_camera)
                .labelConfirm(R.string.mcam_use_video)
                .start(6969);
    }

    /**
     * Third step of the chain: sends the whole file as the raw video/mp4 body to the target URL.
     * The file length is passed along, and the call is tagged with the angle.
     */
    public void uploadVideo(final String downloadUrl, final File file, final Bitmap thumbBitmap, final CricketStarVideosModel cricketStarVideosModel, final int cricketStarVideoId) {

        Logger.debug("request -- uploadVideo " + cricketStarVideosModel.getVideoOrder());

        // Set before the request starts, so deleteLocalFile can target this file even if the
        // upload fails.
        filePath = file.getAbsolutePath();
        isUploadingVideo = true;

        RequestBody videoBody = RequestBody.create(MediaType.parse("video/mp4"), file);
        // Built separately from the shared API client and used only to create the upload interface
        // for this call.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiConstants.BASE_URL).build();
        VideoUploadApi videoUploadApi = retrofit.create(VideoUploadApi.class);

        Call callUpload = videoUploadApi.uploadFile("video/mp4", file.length(), downloadUrl, videoBody);
        ApiClient.enqueueUpload(cricketStarVideosModel.getAngle(), callUpload, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                Logger.debug("response " + response.isSuccessful());
                Logger.debug("response code " + response.code());
                Logger.debug("response msg " + response.message());
                // Non-2xx responses are reported as failures and do not lead on to the thumbnail
                // step.
                if (!response.isSuccessful()) {
                    if(listener != null)
                        listener.onUploadFailure(cricketStarVideosModel, activity.getString(R.string.upload_video_unsuccessfull));
                    return;
                }
                Logger.debug("response body " + String.valueOf(response.body()));

                // The thumbnail is saved under the video's name with ".mp4" removed; for example,
                // "clip.mp4" becomes "clip".
                File videoThumbFile = AppUtils.saveBitmapToFile(activity, thumbBitmap, file.getName().replace(".mp4", ""));

                // The thumbnail step runs only for the CRIC_STAR_VIDEO type; for others, a
                // successful upload ends without notifying the listener.
                if (uploadType.equalsIgnoreCase("CRIC_STAR_VIDEO")) {
                    uploadVideoThumbnail(videoThumbFile, file.getName(), cricketStarVideosModel, cricketStarVideoId);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

                // A cancelled call is reported as a cancellation; any other failure cancels the
                // call and is reported as a failed upload.
                if (call.isCanceled()) {
                    Logger.debug("cancel --- " + call.isCanceled());
                    if(listener != null)
                        listener.onMediaUploadCancel(cricketStarVideosModel);
                } else {
                    t.printStackTrace();
                    call.cancel();
                    if(listener != null)
                        listener.onUploadFailure(cricketStarVideosModel, activity.getString(R.string.upload_video_unsuccessfull));
                }
            }
        });
    }

    /**
     * Last step of the chain: posts the thumbnail as a multipart part whose progress goes to
     * onProgressUpdate, together with a category text part and both ids.
     */
    public final void uploadVideoThumbnail(final File file, final String fileName, final CricketStarVideosModel cricketStarVideosModel, final int cricketStarVideoId) {

        Logger.debug("request -- uploadVideoThumb " + cricketStarVideosModel.getVideoOrder()+" "+cricketStarVideoId+"  "+cricketStarId);
        // Cleared before the request is sent, so the flag no longer signals an upload even while
        // the thumbnail is still in flight.
        isUploadingVideo = false;

        MultipartBody.Part partBody = ProgressRequestBody.createMultipartBodyPart(file, this);

        //Convert string to RequestBody
        RequestBody fileCategory = createPlainTextBody("CRIC_STAR_VIDEO_THUMBNAIL");

        Call<JsonObject> call = NorviRex.apiService.uploadCricketStarVideoThumb(AppUtils.getDeviceId(activity), NorviRex.getInstance().getAccessToken2(), cricketStarVideoId, cricketStarId, fileCategory, partBody);
        ApiClient.enqueue("upload_thumb"+cricketStarVideosModel.getAngle(), call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.debug("err " + errorResponse);
                    if(listener != null)
                        listener.onUploadFailure(cricketStarVideosModel, errorResponse.getMessage());
                    return;
                }

                // On success, the moved video in the cache directory is deleted by name before the
                // listener is told that the media was uploaded.
                File videoFile = new File(CommonUtils.generateExternalVideoCacheFile(activity, ""), fileName);
                Logger.log(videoFile.getAbsolutePath(), " isdelete " + videoFile.delete());

                Logger.debug("response " + baseResponse);

                JSONObject jsonObject = new JSONObject();
                try {
                    if(listener != null)
                        listener.onMediaUploaded(cricketStarVideosModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Wraps a string as a multipart/form-data typed body; it is used for the thumbnail's
     * file_category value "CRIC_STAR_VIDEO_THUMBNAIL".
     */
    public final RequestBody createPlainTextBody(String text) {
        return RequestBody.create(MultipartBody.FORM, text);
    }

}
