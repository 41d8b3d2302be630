/*
 * Lets a host activity pick, shoot or record match media and upload it to the backend, reporting
 * each stored item to a MediaUploadListener. The host forwards its permission results, activity
 * results and saved-state calls here, and they are routed to the image picker, the PictureSelector
 * gallery or the video flow by request code. A single camera or picker photo goes up in one
 * multipart call. Gallery selections are queued in pendingMedia and uploaded one at a time, each
 * success starting the next. A recorded video goes through a chain of asynchronous steps:
 * thumbnail choice, a request for an upload URL, a rename to the server's file name, a raw file
 * upload, a metadata-and-thumbnail call and finally deletion of the local files.
 */
package com.norvirex.norvirex.scorecard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MediaUploadListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import com.norvirex.imagefileselector.ImageFileSelector;
import com.norvirex.imagefileselector.CommonUtils;
import com.afollestad.materialcamera.MaterialCamera;

import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;
import app.api.VideoUploadApi;

public class MatchMediaUploader implements ProgressRequestBody.UploadCallbacks, OnPhotoSelect, VideoThumSelectionDialogFragment.ThumbnailSelectionListener {
    /**
     * Host activity used for dialogs, toasts, strings, permission requests and starting other
     * screens; every callback below touches it.
     */
    public AppCompatActivity activity;
    /**
     * Only one of matchId and teamId is set by the constructor; the other stays 0 and is still
     * sent by the calls that take both.
     */
    public int matchId = 0;
    public int teamId = 0;
    public boolean isVideo = false;
    public File selectedFile;
    public ImageFileSelector picker;
    /**
     * Path of the recording as returned by the camera, kept so deleteTempFiles can remove it after
     * the upload completes.
     */
    public String lastVideoPath;
    public MediaUploadListener mediaListener;
    /**
     * Path of the renamed video file that was actually uploaded, set in uploadVideoToServer and
     * deleted in deleteTempFiles.
     */
    public String uploadedPath;
    /**
     * Queue of gallery picks; index 0 is the item being uploaded and it is removed only after its
     * upload succeeds.
     */
    public List<LocalMedia> pendingMedia = new ArrayList<>();

    /**
     * The single id means a team id when isVideo is true and a match id otherwise, so new
     * MatchMediaUploader(a, 12, true) gives teamId 12 and matchId 0.
     */
    public MatchMediaUploader(AppCompatActivity activity, int id, boolean isVideo) {
        this.activity = activity;
        if (isVideo) {
            this.teamId = id;
        } else {
            this.matchId = id;
        }
        this.isVideo = isVideo;
        // The listener is set only for these two host types; with any other host it stays null and
        // uploads finish without notifying anyone.
        if (activity instanceof ScoreBoardActivity) {
            mediaListener = (MediaUploadListener) activity;
        }
        if (activity instanceof TournamentMatchesActivity) {
            mediaListener = (MediaUploadListener) activity;
        }
        // The picker is built last so its callback can already use the activity and listener
        // assigned above.
        initPicker();
    }

    /**
     * Camera photos and picker images both arrive through this callback and go straight to
     * uploadPhoto; an empty path is reported the same way as an error.
     */
    public final void initPicker() {
        picker = new ImageFileSelector(activity);

        picker.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String path) {
                if (!TextUtils.isEmpty(path)) {
                    selectedFile = new File(path);
                    Logger.log("mCurrentSelectFile - " + selectedFile.getPath());
                    uploadPhoto(selectedFile.getPath());
                } else {
                    ToastUtils.showToast(activity, activity.getString(R.string.error_select_file));
                }
            }

            @Override
            public void onError() {
                ToastUtils.showToast(activity, activity.getString(R.string.error_select_file));
            }
        });
    }

    /**
     * The host must forward its permission results here; 23 is the code showPermissionRationale
     * requests with, and any other code belongs to the picker.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 23) {
            // Exactly one result is expected because only the camera permission is requested under
            // code 23.
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtils.showToast(activity, activity.getString(R.string.error_grand_camera));
            }
        } else {
            if (picker != null)
                picker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Results other than RESULT_OK, such as a cancelled gallery or recorder, are dropped without a
     * message.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 188 matches forResult in openPhotoPicker; only the first pick is started here, and
            // uploadPhotos works through the rest of the list.
            if (requestCode == 188) {// Selection of Photo
                pendingMedia = PictureSelector.obtainMultipleResult(data);
                if (pendingMedia.size() > 0) {
                    uploadPhotos(pendingMedia.get(0).getPath());
                }
            } else if (requestCode == 6969) {// Recorded video
                File file = new File(data.getData().getPath());
                lastVideoPath = file.getAbsolutePath();
                Logger.log("before compression", file.getAbsolutePath() + "");
                Logger.log("before compression size", AppUtils.getFileSize(file) + "");
                FragmentManager fm = activity.getSupportFragmentManager();
                VideoThumSelectionDialogFragment videoThumSelectionDialogFragment = VideoThumSelectionDialogFragment.newInstance(file.getAbsolutePath(),"");
                videoThumSelectionDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                videoThumSelectionDialogFragment.setCancelable(false);
                videoThumSelectionDialogFragment.show(fm, "fragment_alert");
                // The dialog reports the chosen frame through onThumbnailSelected, which starts
                // the video upload chain.
                videoThumSelectionDialogFragment.setThumbnailSelectionListener(this);
            } else {
                // Anything else, such as the picker's camera or gallery result, is handed to the
                // picker, which answers through the callback set in initPicker.
                if (picker != null)
                    picker.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Forwarding lets the picker keep its pending capture state when the activity is recreated
     * while the camera is open.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (picker != null) {
            picker.onSaveInstanceState(outState);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (picker != null) {
            picker.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Without the permission no request is made yet; the system dialog appears only if the user
     * taps the action button on the rationale dialog.
     */
    public void checkCameraPermission() {

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showPermissionRationale();
        } else {
            openCamera();
        }
    }

    public final void showPermissionRationale() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {

                    // Code 23 ties this request to the branch in onRequestPermissionsResult that
                    // opens the camera.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 23);
                }
            }
        };

        AppUtils.showPermissionDialog(activity, R.drawable.camera_graphic, activity.getString(R.string.permission_title), activity.getString(R.string.camera_permission_msg), activity.getString(R.string.im_ok), activity.getString(R.string.not_now), onClickListener, false);
    }


    /**
     * OnPhotoSelect callbacks fired by the choosers opened in showVideoChooser and
     * showPhotoChooser.
     */
    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    @Override
    public void onGalleryClick() {
        openPhotoPicker();
    }

    @Override
    public void onVideoClick() {
        openVideoRecorder();
    }


    // Opens the photo selector; its result comes back with request code 188
    public final void openPhotoPicker() {
        // Allows between 1 and 5 images with the in-gallery camera enabled and compression on; the
        // chosen list comes back through onActivityResult.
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

    public void showVideoChooser() {
        // Both choosers use the same title; the video variant goes through showMediaPicker so
        // recording can be offered.
        AppUtils.showMediaPicker(activity, this, true, activity.getString(R.string.tak_photo_or_video));
    }

    public void showPhotoChooser() {
        AppUtils.showImagePicker(activity, this, true, activity.getString(R.string.tak_photo_or_video));
    }

    /**
     * Does nothing if the picker was never built; the photo it takes comes back through
     * onActivityResult to the picker and then to uploadPhoto.
     */
    public void openCamera() {
        if (picker == null)
            return;
        picker.setOutPutImageSize(1000, 1000);
        picker.takePhoto(activity);
    }

    // Starts the video recorder; its result comes back with request code 6969
    public final void openVideoRecorder() {
        // The recorder saves into this cache location, so the file returned later lives there
        // until deleteTempFiles removes it.
        File outFile = CommonUtils.generateExternalVideoCacheFile(activity, "");

        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        new MaterialCamera(activity)
                .saveDir(outFile)
                .showPortraitWarning(false)
                .allowRetry(false)
                .defaultToFrontFacing(false)
                .videoEncodingBitRate(2048 * 1000)
                .audioEncodingBitRate(50 * 1000)
                .countdownMillis(15000L)
                .autoSubmit(true)
                .videoFrameRate(24)
                .videoPreferredAspect(1.3333334f)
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
     * Uploads one photo against matchId behind a progress dialog, which is dismissed first on
     * either outcome.
     */
    public void uploadPhoto(String filePath) {
        Dialog dialog = AppUtils.showProgressDialog(activity, true);

        File file = new File(filePath);
        MultipartBody.Part filePart = ProgressRequestBody.createMultipartBodyPart(file, this);

        ProgressRequestBody.createMultipartBodyPartString("media");

        ApiClient.enqueue("upload_match_media", NorviRex.apiService.uploadMedia(AppUtils.getDeviceId(activity), NorviRex.getInstance().getAccessToken2(), null, null, matchId, null, null, null, null, null, null, null, null
                , null, filePart), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("err " + err);
                    ToastUtils.showToast(activity, err.getMessage());
                } else {
                    Logger.log("response " + response);
                    try {
                        // On success the response object becomes a Media for the listener; a
                        // JSONException is only printed, so the user then sees neither a success
                        // message nor an error.
                        JSONObject resArray = response.getJsonObject();
                        Media media = new Media(resArray);
                        if (mediaListener != null) {
                            mediaListener.onMediaUploaded(media);
                        }
                        ToastUtils.showMessage(activity, "", activity.getString(R.string.upload_photo_success));
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });

    }

    // Uploads the first pending photo and continues with the next one on success
    public void uploadPhotos(String filePath) {

        File file = new File(filePath);
        MultipartBody.Part filePart = ProgressRequestBody.createMultipartBodyPart(file, this);

        // The "media" text part fills the slot after teamId, unlike uploadPhoto, which leaves that
        // slot null.
        MultipartBody.Part photo = ProgressRequestBody.createMultipartBodyPartString("media");

        // Gallery uploads are tied to teamId and show no progress dialog.
        ApiClient.enqueue("upload_match_media", NorviRex.apiService.uploadMedia(AppUtils.getDeviceId(activity), NorviRex.getInstance().getAccessToken2(), null, null, null, teamId, photo, null, null, null, null, null, null
                , null, filePart), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {

                // An error stops the chain here and leaves the failed item at index 0 of
                // pendingMedia.
                if (err != null) {
                    Logger.log("err " + err);
                    ToastUtils.showToast(activity, err.getMessage());
                } else {
                    Logger.log("response " + response);
                    try {
                        JSONObject resArray = response.getJsonObject();
                        Media media = new Media(resArray);
                        if (mediaListener != null) {
                            mediaListener.onMediaUploaded(media);
                        }
                        // Advances the queue: with three picks, the first success removes index 0
                        // and uploads the second, and after the third the list is empty and the
                        // chain stops.
                        if (pendingMedia.size()>0){
                            pendingMedia.remove(0);
                            if (pendingMedia.size()>0){
                                uploadPhotos(pendingMedia.get(0).getPath());
                            }
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Progress from ProgressRequestBody is not shown anywhere.
     */
    @Override
    public void onProgressUpdate(int percentage) {
    }

    /**
     * Several photos at once: opens the gallery.
     */
    @Override
    public void onMultiPhotoClick() {
        // The selected image comes back through the picker callback as a single path, so this
        // route uploads with uploadPhoto rather than the queue.
        if (picker == null)
            return;
        picker.setOutPutImageSize(1000, 1000);
        picker.selectImage(activity);
    }

    @Override
    public void onThumbnailSelected(String videoPath, Bitmap thumbBitmap) {
        File videoFile = new File(videoPath);
        requestVideoUploadUrl(videoFile.getName(), "video/mp4", videoFile, thumbBitmap);
    }

    /**
     * First step of the video chain: the server returns an upload URL and a file name, and the
     * local file is renamed to that name before anything is sent.
     */
    public final void requestVideoUploadUrl(String fileName, String type, File videoFile, Bitmap bitmap) {

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    Logger.log("err " + err);
                    ToastUtils.showToast(activity, err.getMessage());
                } else {
                    Logger.log("getVideoUploadUrl response " + response);

                    // The cast expects the response data to be a Gson JsonObject; it is converted
                    // to org.json only to use optString, which yields "" for missing keys.
                    JsonObject resArray = (JsonObject) response.getData();
                    try {
                        JSONObject jsonObject = new JSONObject(resArray.toString());
                        String uploadUrl = jsonObject.optString("media_upload_url");
                        String downloadUrl = jsonObject.optString("media_download_url");
                        String fileNameS3 = jsonObject.optString("file_name");

                        // The renamed file stays in the recording's own directory, so only its
                        // name changes.
                        File fileRename = new File(videoFile.getParent(), fileNameS3);
                        boolean isRename = videoFile.renameTo(fileRename);
                        Logger.log("isRename " + isRename);
                        // If the rename fails the chain stops here and the user gets no message.
                        if (isRename) {
                            uploadVideoToServer(uploadUrl, fileRename, bitmap);
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            }
        };
        ApiClient.enqueue("get_video_upload_url", NorviRex.apiService.getVideoUploadUrl(AppUtils.getDeviceId(activity), NorviRex.getInstance().getAccessToken2(), fileName, type, teamId), callback);
    }

    /**
     * Second step: sends the raw video to the given URL and, only after a successful HTTP status,
     * sends the thumbnail and name to the backend.
     */
    public void uploadVideoToServer(final String uploadUrl, final File videoFile, Bitmap bitmap) {

        Logger.log("path " + videoFile.getAbsolutePath());
        Logger.log("NAME " + videoFile.getName());
        // Stored so deleteTempFiles can remove this renamed file after the final step.
        uploadedPath = videoFile.getAbsolutePath();

        RequestBody file = RequestBody.create(MediaType.parse("video/mp4"), videoFile);
        Logger.log("lenth " + videoFile.length());
        // A separate Retrofit with no converter is used because the target is the full upload URL,
        // not a backend endpoint; the base URL only satisfies the builder.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.UPLOAD_BASE_URL)
                .build();

        // Upload the video file to the received upload URL
        retrofit.create(VideoUploadApi.class)
                .uploadFile("video/mp4", videoFile.length(), uploadUrl, file)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        t.printStackTrace();
                        // The call is cancelled after a failure and the user is told the upload
                        // failed; nothing is retried.
                        call.cancel();
                        ToastUtils.showToast(activity, activity.getString(R.string.upload_video_unsuccessfull));
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        Logger.log("response " + response.isSuccessful());
                        Logger.log("response code " + response.code());
                        Logger.log("response msg " + response.message());
                        Logger.log("response body " + response.body());
                        if (!response.isSuccessful()) {
                            ToastUtils.showToast(activity, activity.getString(R.string.upload_video_unsuccessfull));
                            return;
                        }

                        // The thumbnail file is named after the video without its extension, so
                        // "clip.mp4" gives "clip".
                        File thumbFile = AppUtils.saveBitmapToFile(activity, bitmap, videoFile.getName().replace(".mp4", ""));
                        if (thumbFile.exists()) {
                            uploadMedia(thumbFile, videoFile.getName());
                        }
                    }
                });
    }

    /**
     * Final step: registers the uploaded video with matchId and teamId, sending the thumbnail as
     * the file part and the name, orientation and type as text parts.
     */
    public final void uploadMedia(File file, String videoName) {

        MultipartBody.Part filePart = ProgressRequestBody.createMultipartBodyPart(file, this);
        RequestBody videoName2 = createTextBody(videoName);
        RequestBody orientationBody = createTextBody("portrait");
        RequestBody typeBody = createTextBody("video/mp4");

        ApiClient.enqueue("upload_match_media",
                NorviRex.apiService.saveVideoUploadData(AppUtils.getDeviceId(activity), NorviRex.getInstance().getAccessToken2(), matchId, teamId, videoName2, orientationBody, typeBody, filePart), new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse response) {

                        if (err != null) {
                            Logger.log("err " + err);
                            ToastUtils.showToast(activity, err.getMessage());
                        } else {

                            ToastUtils.showMessage(activity, "", activity.getString(R.string.upload_video_success));
                            // Local files are deleted as soon as the call succeeds, before the
                            // response is parsed, so they go even if parsing then fails.
                            deleteTempFiles();

                            Logger.log("response " + response);
                            try {
                                JSONObject resArray = response.getJsonObject();
                                Media media = new Media(resArray);
                                // The Media is marked as a video, and the thumbnail URL is shown
                                // as its image while url holds the playable video.
                                media.setIsPhoto(0);
                                media.setMediaUrl(resArray.optString("thumb_url"));
                                media.setVideoUrl(resArray.optString("url"));
                                if (mediaListener != null) {
                                    mediaListener.onMediaUploaded(media);
                                }
                            } catch (JSONException exception) {

                                exception.printStackTrace();
                            }

                        }
                    }
                });
    }


    /**
     * Deletes the recorded file and the renamed upload; after a successful rename the recorded
     * path normally no longer exists, which only produces a log line.
     */
    public final void deleteTempFiles() {
        File file = new File(lastVideoPath);
        boolean deleted = false;
        if (file.exists()) {
            deleted = file.delete();
            Logger.log(lastVideoPath, " isdelete " + deleted);
        } else {
            Logger.log("NOT EXIST ", " PATH>>  " + lastVideoPath);
        }
        file = new File(uploadedPath);
        if (file.exists()) {
            deleted = file.delete();
            Logger.log(uploadedPath, " isdelete " + deleted);
        } else {
            Logger.log("NOT EXIST ", " PATH>>  " + uploadedPath);
        }
    }

    /**
     * Wraps a string as a plain form-data body for the multipart text fields used in uploadMedia.
     */
    public final RequestBody createTextBody(String text) {
        return RequestBody.create(MultipartBody.FORM, text);
    }
}
