/*
 * Lets a host activity pick photos or record a video for a cricket-star entry, then uploads that
 * video and a thumbnail of it. The host must forward its activity results, permission results and
 * saved-state calls here. A recorded video comes back under request code 6969, and a thumbnail
 * dialog then opens on it. The upload chain runs getVideoUploadUrl (ask the server for a target
 * URL and file name), then moveVideoFile (place the file in the video cache directory), then
 * uploadVideo (send the bytes), then uploadThumbnail (post the frame, delete the local copy,
 * notify the listener). The shared state across these steps is the uploading flag, filePath and
 * the optional uploadListener.
 */
package com.norvirex.norvirex.cricketstar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialcamera.MaterialCamera;
import com.norvirex.android.util.CommonUtilsKt;
import app.api.ApiClient;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.CricStarMediaUploadListener;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.NorviRexS3Client;
import app.api.ApiConstants;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.CricketStarVideosModel;
import com.norvirex.norvirex.scorecard.VideoThumSelectionDialogFragment;
import com.norvirex.imagefileselector.CommonUtils;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as the progress sink for multipart bodies, the receiver of the chooser's option clicks and
 * the listener for the thumbnail dialog, so one instance carries a whole pick-and-upload flow for
 * one activity.
 */
public class CricStarVideoUploadManager implements ProgressRequestBody.UploadCallbacks, OnPhotoSelect, VideoThumSelectionDialogFragment.ThumbnailSelectionListener {
    public AppCompatActivity activity;
    /**
     * Set true when the video bytes start sending in uploadVideo and cleared at the start of
     * uploadThumbnail, before the thumbnail request is even sent.
     */
    public boolean uploading;
    /**
     * Only the value "CRIC_STAR_VIDEO" (compared ignoring case) lets a fetched upload URL lead to
     * the move, video upload and thumbnail steps; any other category stops after the URL request.
     */
    public String category = "";
    /**
     * Sent both in the upload-URL request body and as an argument of the thumbnail upload call.
     */
    public int cricketStarId = 0;
    public int selectedCount = 0;
    /**
     * Path of the last local video copy handed to uploadVideo; read by the no-argument deleteFile.
     */
    public String filePath;
    /**
     * Absolute path of the most recently recorded video, taken from the 6969 activity result.
     */
    public String videoPath;
    /**
     * Replaced, not appended to, on every successful gallery result under request code 188.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Checked for null before each use here, so while it is null, photo capture, single-image
     * gallery picks and its forwarded callbacks do nothing.
     */
    public ImageFileSelector imageSelector;
    /**
     * Receives success, failure and cancel events for each upload; may stay null.
     */
    public CricStarMediaUploadListener uploadListener;

    /**
     * The listener is set only when the activity is one of the two listed activity types, and the
     * cast assumes those activities implement CricStarMediaUploadListener. Any other host leaves
     * uploadListener null, so upload outcomes are then only logged.
     */
    public CricStarVideoUploadManager(AppCompatActivity activity, String category, int cricketStarId) {
        this.activity = activity;
        this.category = category;
        this.cricketStarId = cricketStarId;

        if (activity instanceof CricketStarChooseVideoActivityKt) {
            uploadListener = (CricStarMediaUploadListener) activity;
        } else if (activity instanceof CricketStarRegistrationCompletedActivityKt) {
            uploadListener = (CricStarMediaUploadListener) activity;
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {
    }

    /**
     * With the camera permission already granted this goes straight to takePhoto. Otherwise the
     * explanation dialog asks for it under request code 23, and onRequestPermissionsResult resumes
     * the flow.
     */
    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionDialog();
        } else {
            takePhoto();
        }
    }

    /**
     * Opens a multi-select image picker allowing 1 to 5 images, with compression and no cropping.
     * The chosen list returns through onActivityResult under request code 188.
     */
    public final void openPictureGallery() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_style)
                .maxSelectNum(5)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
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
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Only a click on the btnAction view triggers the system request under code 23. A click on any
     * other view id leaves the permission unrequested.
     */
    public final void showCameraPermissionDialog() {
        View.OnClickListener clickListener = v -> {
            if (v.getId() == com.norvirex.zimbabwecricket.R.id.btnAction) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 23);
            }
        };
        Utils.showNewPermission(activity, R.drawable.camera_graphic, activity.getString(R.string.permission_title), activity.getString(R.string.camera_permission_msg), activity.getString(R.string.im_ok), activity.getString(R.string.not_now), clickListener, false);

    }

    /**
     * Requests 1000 x 1000 output and lets imageSelector launch the camera; its result arrives
     * through the default branch of onActivityResult.
     */
    public void takePhoto() {
        if (imageSelector == null) {
            return;
        }
        imageSelector.setOutPutImageSize(1000, 1000);
        imageSelector.takePhoto(activity);
    }


    /**
     * Wraps a plain string as a form-data part; uploadThumbnail uses it for the file category
     * field.
     */
    public final RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), text);
    }


    /**
     * Records into the external video cache directory, the same directory getVideoUploadUrl later
     * uses to build the target file. The recorder is set to a 4:3 preferred aspect, 24 fps and
     * about 2 Mbit/s video, with auto-submit and no retry. The result returns under request code
     * 6969.
     */
    public final void recordVideo() {
        File videoDirectory = CommonUtils.generateExternalVideoCacheFile(activity, "");
        MaterialCamera materialCamera;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        materialCamera = new MaterialCamera(activity).saveDir(videoDirectory)
                .showPortraitWarning(false)
                .allowRetry(false)
                .defaultToFrontFacing(false)
                .videoEncodingBitRate(2048000)
                .audioEncodingBitRate(50000)
                .countdownMillis(15000L)
                .autoSubmit(true)
                .videoFrameRate(24)
                .videoPreferredAspect(1.3333334f)
                .qualityProfile(1)
                .screenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .iconRecord(R.drawable.video_record)
                .iconStop(R.drawable.video_stop)
                .iconRearCamera(R.drawable.camera_flip)
                .iconFrontCamera(R.drawable.swap_camera)
                .labelConfirm(R.string.mcam_use_video);

        materialCamera.start(6969);
    }

    /**
     * Passes this manager as the OnPhotoSelect, so the option the user picks arrives in one of the
     * click callbacks below.
     */
    public void selectImage() {
        Utils.selectImage(activity, this, true, activity.getString(R.string.tak_photo_or_video));
    }

    /**
     * Same chooser as selectImage but through the multi-image variant, whose multi-photo option
     * leads to openPictureGallery.
     */
    public void selectMultiImage() {
        Utils.selectMultiImage(activity, this, true, activity.getString(R.string.tak_photo_or_video));
    }

    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    //gallery
    @Override
    public void onGalleryClick() {
        // Without an imageSelector the gallery choice is ignored silently.
        if (imageSelector == null) {
            return;
        }
        imageSelector.setOutPutImageSize(1000, 1000);
        imageSelector.selectImage(activity);
    }

    @Override
    public void onVideoClick() {
        // No permission check is made here before launching the recorder.
        recordVideo();
    }

    @Override
    public void onMultiPhotoClick() {
        openPictureGallery();
    }

    /**
     * Any result other than RESULT_OK is dropped before the request code is looked at, so
     * imageSelector never sees cancelled results either.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 188:
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                break;
            case 6969:
                // The recorder's result Uri is treated as a file path, so videoPath becomes a
                // plain absolute file path.
                Uri uri =  data.getData();
                File file = new File(uri.getPath());
                videoPath = file.getAbsolutePath();
                Logger.e("before compression", "" + file.getAbsolutePath());
                Logger.e("before compression size", "" + Utils.fileSize(file));
                FragmentManager fm = activity.getSupportFragmentManager();
                VideoThumSelectionDialogFragment videoThumSelectionDialogFragment = VideoThumSelectionDialogFragment.newInstance(videoPath,"");
                // The dialog is made non-cancelable, so the user must finish thumbnail selection
                // to close it.
                videoThumSelectionDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                videoThumSelectionDialogFragment.setCancelable(false);
                videoThumSelectionDialogFragment.show(fm, "fragment_alert");

                // Setting the listener routes the chosen frame back to onThumbnailSelected on this
                // manager.
                videoThumSelectionDialogFragment.listener = this;
                break;

            default:

                // Codes not handled above, such as imageSelector's own capture and pick codes, are
                // passed on to it.
                if (imageSelector != null) {
                    imageSelector.onActivityResult(requestCode, resultCode, data);
                }
        }
    }

    @Override
    public void onThumbnailSelected(String videoPath, Bitmap bitmap) {
        Logger.d("upload video --- thumb Selected");
        new File(videoPath);
    }

    /**
     * The request carries the file name, a fixed video/mp4 type, the category, the star id and the
     * role video id. The server reply supplies the upload URL, the server-side file name and the
     * video id used by every later step. The call is enqueued under a key built from the video's
     * angle, so each angle has its own key.
     */
    public void getVideoUploadUrl(CricketStarVideosModel cricketStarVideoModel, File videoFile, Bitmap bitmap) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("file_name", videoFile.getName());
        jsonObject.addProperty("file_type", "video/mp4");
        jsonObject.addProperty("file_category", "CRIC_STAR_VIDEO");
        jsonObject.addProperty("cricket_star_id", cricketStarId);
        jsonObject.addProperty("role_video_id", cricketStarVideoModel.getRoleVideoId());
        Logger.d("request -- getVideoUploadUrl " + jsonObject.toString());
        Call<JsonObject> call = NorviRex.apiService.getVideoUploadUrl(Utils.udid(activity), NorviRex.getInstance().getAccessToken2(), jsonObject);
        ApiCallManager.enqueue("get_video_upload_url" + cricketStarVideoModel.getAngle(), call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // A server error ends the chain here and its message goes to the listener as a
                // failure for this video model.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    if (uploadListener != null) {
                        uploadListener.onUploadFailure(cricketStarVideoModel, errorResponse.getMessage());
                    }
                    return;
                }
                Logger.d("getVideoUploadUrl response " + baseResponse);
                JsonObject userProfile = (JsonObject) baseResponse.getData();
                try {
                    JSONObject jsonObject = new JSONObject(userProfile.toString());
                    String videoUploadUrl = jsonObject.optString("media_upload_url");
                    String videoName = jsonObject.optString("file_name");
                    // optInt yields 0 when the key is absent, and that 0 would then be used as the
                    // video id for the thumbnail upload.
                    int cricStarVideoId = jsonObject.optInt("cric_star_video_id");

                    // The target location sits in the video cache directory and takes its name
                    // from the server's reply rather than the local file name. For example, a
                    // server reply of "abc.mp4" gives a target of cacheDir/abc.mp4.
                    File compressedFile = new File(CommonUtils.generateExternalVideoCacheFile(activity, ""), videoName);
                    Logger.d("upload video ---" + videoFile.getParent());
                    Logger.d("upload video ---" + compressedFile.exists());
                    if (category.equalsIgnoreCase("CRIC_STAR_VIDEO")) {
                        try {
                            moveVideoFile(videoFile, compressedFile, videoUploadUrl, bitmap,cricketStarVideoModel,cricStarVideoId);
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (uploadListener != null) {
                                uploadListener.onUploadFailure(cricketStarVideoModel, activity.getString(R.string.upload_video_unsuccessfull));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On API 26 and later, the video is first renamed into a path under compressedFile and the
     * moved file uploaded; when that rename fails it is copied to compressedFile and uploaded. Below API
     * 26, the file is renamed to compressedFile and the upload started from there.
     */
    public final void moveVideoFile(File videoFile, File compressedFile,String videoUploadUrl,Bitmap bitmap,CricketStarVideosModel cricketStarVideoModel,int cricStarVideoId) throws IOException {

        // Both branches end in uploadVideo when a file is found, so the remaining chain starts
        // from whichever path held the video.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            File mov_conf = new File(compressedFile, videoFile.getName());
            boolean success = videoFile.renameTo(mov_conf);
            if (!success) {
                Path srcPath = videoFile.toPath();
                Path trgPath = compressedFile.toPath();


                try {
                    // Copy the file to the new location
                    Files.copy(srcPath, trgPath, StandardCopyOption.REPLACE_EXISTING);

                    Logger.d("upload video ---" + compressedFile.exists());
                    if (compressedFile.exists()) {
                        uploadVideo(videoUploadUrl, compressedFile,bitmap,cricketStarVideoModel,cricStarVideoId);
                    }
                } catch (IOException e) {
                    // The cause is folded into the message text rather than chained. The caller in
                    // getVideoUploadUrl catches this and reports the failure to the listener.
                    throw new IOException("Failed to move " + videoFile + " to " + compressedFile + " - " + e.getMessage());
                }
            } else {
                uploadVideo(videoUploadUrl, mov_conf,bitmap,cricketStarVideoModel,cricStarVideoId);
            }

        } else {
            if (videoFile.exists()) {
                boolean success1 = videoFile.renameTo(compressedFile);
                Logger.d("TAGrenamed: " + success1);

            }
            // This checks the target rather than the rename result, so a file already present at
            // compressedFile is uploaded even when the rename just failed.
            if (compressedFile.exists()) {
                uploadVideo(videoUploadUrl, compressedFile,bitmap,cricketStarVideoModel,cricStarVideoId);
            } else if (uploadListener != null) {
                uploadListener.onUploadFailure(cricketStarVideoModel, activity.getString(R.string.upload_video_unsuccessfull));
            }
        }
    }

    /**
     * The thumbnail goes out as a multipart file part whose progress reports come back to this
     * manager, along with a category text field and both ids. videoName is the uploaded video's
     * file name, used on success to find and delete its cached copy.
     */
    public final void uploadThumbnail(File file, String videoName, CricketStarVideosModel cricketStarVideoModel, int cricStarVideoId) {
        Logger.d("request -- uploadVideoThumb " + cricketStarVideoModel.getVideoOrder() + " " + cricStarVideoId + "  " + cricketStarId);
        uploading = false;
        MultipartBody.Part body = ProgressRequestBody.createMultipartBodyPart(file, this);

        RequestBody fileCategory = createTextBody("CRIC_STAR_VIDEO_THUMBNAIL");
        Call<JsonObject> call = NorviRex.apiService.uploadMedia(Utils.udid(activity), NorviRex.getInstance().getAccessToken2(), cricStarVideoId, cricketStarId, fileCategory, body);
        ApiCallManager.enqueue("upload_thumb" + cricketStarVideoModel.getAngle(), call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    if (uploadListener != null) {
                        uploadListener.onUploadFailure(cricketStarVideoModel, errorResponse.getMessage());
                    }
                    return;
                }

                //for video file to delete
                deleteFile(new File(CommonUtils.generateExternalVideoCacheFile(activity, ""), videoName).getAbsolutePath());

                Logger.d("response " + baseResponse);
                JSONObject jsonObject = new JSONObject();
                try {
                    // Success is reported only here, after both the video and its thumbnail have
                    // been accepted.
                    if (uploadListener != null) {
                        uploadListener.onMediaUploaded(cricketStarVideoModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must run only after uploadVideo has set filePath, since File's constructor throws
     * NullPointerException on a null path.
     */
    public final void deleteFile() {
        deleteFile(filePath);
    }

    /**
     * A missing file is only logged; nothing is thrown and no listener is told.
     */
    private void deleteFile(String filePath) {
         File file = new File(filePath);
         if (file.exists()) {
             boolean deleted = file.delete();
             Logger.e(filePath, " isdelete " + deleted);
         } else {
             Logger.e("NOT EXIST ", " PATH>>  " + filePath);
         }
    }

    /**
     * Builds a fresh Retrofit on the API base URL for each upload and sends the raw file with
     * video/mp4 as its type and the file length as its size. The call is enqueued under the
     * video's angle, the same key a cancel for that angle would use.
     */
    public void uploadVideo(String videoUploadUrl, File compressedFile, Bitmap bitmap, CricketStarVideosModel cricketStarVideoModel, int cricStarVideoId) {
        Logger.d("request -- uploadVideo " + cricketStarVideoModel.getVideoOrder());
        // filePath is recorded here so that deleteFile can remove this local copy. It holds only
        // the most recent upload's path.
        filePath = compressedFile.getAbsolutePath();
        uploading = true;
        RequestBody fileBody = RequestBody.create(MediaType.parse("video/mp4"), compressedFile);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiConstants.API_BASE_URL).build();
        NorviRexS3Client service = retrofit.create(NorviRexS3Client.class);
        Call<ResponseBody> call = service.uploadMedia("video/mp4", compressedFile.length(), videoUploadUrl, fileBody);
        ApiClient.enqueueUpload(cricketStarVideoModel.getAngle(), call, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.d("response " + response.isSuccessful());
                Logger.d("response code " + response.code());
                Logger.d("response msg " + response.message());
                Logger.d("response body " + response.body());
                if (!response.isSuccessful()) {
                    if (uploadListener != null) {
                        uploadListener.onUploadFailure(cricketStarVideoModel, activity.getString(R.string.upload_video_unsuccessfull));
                    }
                    return;
                }
                // The thumbnail file is named after the video without its extension; for example,
                // "abc.mp4" gives "abc".
                File file = Utils.bitmapToFile(activity, bitmap, compressedFile.getName().replace(".mp4",""));
                // onResponse runs for any HTTP status, not only 2xx. The thumbnail step follows
                // only a successful response.
                if (category.equalsIgnoreCase("CRIC_STAR_VIDEO")) {
                    uploadThumbnail(file, compressedFile.getName(),cricketStarVideoModel, cricStarVideoId);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled call is reported as a cancel rather than a failure. Any other
                // transport error cancels the call and reports a failure.
                if (call.isCanceled()) {
                    Logger.d("cancel --- " + call.isCanceled());
                    if (uploadListener != null) {
                        uploadListener.onMediaUploadCancel(cricketStarVideoModel);
                    }
                } else {
                    t.printStackTrace();
                    call.cancel();
                    if (uploadListener != null) {
                        uploadListener.onUploadFailure(cricketStarVideoModel, activity.getString(R.string.upload_video_unsuccessfull));
                    }
                }
            }
        });
    }

    /**
     * Lets imageSelector restore its pending capture state after the activity is recreated; the
     * host must call this from its own restore method.
     */
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        if (imageSelector != null) {
            imageSelector.onRestoreInstanceState(savedInstanceState);
        }
    }


    /**
     * Counterpart of onRestoreInstanceState; the host must call it from its own
     * onSaveInstanceState.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (imageSelector != null) {
            imageSelector.onSaveInstanceState(outState);
        }
    }

    public void onRequestPermissionsResult(int requestCode,
                                    @NonNull String[] permissions,
                                    @NonNull int[] grantResults) {
        switch (requestCode) {
            case 23:
                // Only a single granted result counts as success, which matches the one-permission
                // request made under code 23. Denial or an empty result shows an error bar
                // instead.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    CommonUtilsKt.showBottomErrorBar(activity, activity.getString(R.string.error_grand_camera));
                }
                break;
            default:
                // Codes other than 23 are left to imageSelector, which may have made its own
                // permission requests.
                if (imageSelector != null) {
                    imageSelector.onRequestPermissionsResult(requestCode, permissions,
                            grantResults);
                }
                break;
        }
    }
}
