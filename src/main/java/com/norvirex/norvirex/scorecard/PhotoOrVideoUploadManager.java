/*
 * Drives photo and video capture and upload for a match or tournament screen. The host activity
 * forwards its permission, activity-result and instance-state callbacks here, and the chosen path
 * decides which upload runs. A camera or gallery photo passes through ImageFileSelector to
 * uploadMedia, which posts it with matchId. Multi-picked gallery images return under
 * PictureConfig.CHOOSE_REQUEST and are posted one at a time by uploadTournamentMedia with
 * tournamentId, all sharing the selectedMedia queue. A recorded video goes through a thumbnail
 * dialog, then requestVideoUploadUrl, uploadVideo and saveVideoUpload in that order, and each
 * finished upload becomes a Media handed to mediaUploadListener when one is set.
 */
package com.norvirex.norvirex.scorecard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialcamera.MaterialCamera;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MediaUploadListener;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.NorviRexS3Client;
import app.api.ApiConstants;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.imagefileselector.CommonUtils;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Also serves as the progress, chooser and thumbnail callback for its own requests, so the dialogs
 * and request bodies it creates report back to this same instance.
 */
public class PhotoOrVideoUploadManager implements ProgressRequestBody.UploadCallbacks, OnPhotoSelect, VideoThumSelectionDialogFragment.ThumbnailSelectionListener {
    public AppCompatActivity activity;
    public MediaUploadListener mediaUploadListener;
    /**
     * The constructor sets only one of matchId and tournamentId, and the other stays 0.
     * saveVideoUpload still sends both.
     */
    public int matchId = 0;
    public int tournamentId = 0;
    public boolean isTournament = false;
    /**
     * Queue of multi-picked images. onActivityResult fills it, and uploadTournamentMedia removes
     * the head after each successful upload.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Path of the video as the camera returned it. deleteTempFiles removes it.
     */
    public String recordedVideoPath;
    /**
     * Path after the video is renamed to the server-given file name. It is set by uploadVideo and
     * also removed by deleteTempFiles.
     */
    public String renamedVideoPath;

    /**
     * entityTypeId is read as a tournament id when isTournament is true, otherwise as a match id.
     * For example, (activity, 42, false) gives matchId 42 and tournamentId 0.
     */
    public PhotoOrVideoUploadManager(AppCompatActivity activity, int entityTypeId, boolean isTournament) {
        this.activity = activity;

        if (isTournament) {
            tournamentId = entityTypeId;
        } else {
            matchId = entityTypeId;
        }

        this.isTournament = isTournament;

        // The listener is set only for these two host activity types, and the casts throw if such
        // an activity does not implement MediaUploadListener. From any other activity, uploads
        // still run but nothing is reported back.
        if (activity instanceof ScoreBoardActivity) {
            mediaUploadListener = (MediaUploadListener) activity;
        }

        if (activity instanceof TournamentMatchesActivity) {
            mediaUploadListener = (MediaUploadListener) activity;
        }

        // The selector is created here so the state, permission and result methods below always
        // have something to forward to.
        initFileSelector();


    }


    public ImageFileSelector fileSelector;

    /**
     * Must be called from the host's onSaveInstanceState, and onRestoreInstanceState from the
     * host's matching method, so the selector keeps its state across activity recreation.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (fileSelector != null) {
            fileSelector.onSaveInstanceState(outState);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (fileSelector != null) {
            fileSelector.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Registers the callback that turns a selected or captured image path into an upload. An empty
     * path and an error both show the same select-file error bar.
     */
    public final void initFileSelector() {
        fileSelector = new ImageFileSelector(activity);

        fileSelector.setCallback(new ImageFileSelector.Callback() {

            @Override
            public void onSuccess(String file) {
                if (!TextUtils.isEmpty(file)) {
                    selectedFile = new File(file);
                    Logger.e("mCurrentSelectFile - " + selectedFile.getPath());

                    // Photos from this selector always go to uploadMedia, which posts them against
                    // matchId even when the manager was built for a tournament.
                    uploadMedia(selectedFile.getPath());
                } else {
                    CommonUtilsKt.showBottomErrorBar(activity, activity.getString(R.string.error_select_file));
                }
            }

            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(activity, activity.getString(R.string.error_select_file));
            }
        });
    }

    public File selectedFile;


    /**
     * Passes this manager as the OnPhotoSelect receiver, so the user's choice comes back to one of
     * the click methods below.
     */
    public void selectImage() {
        Utils.selectImage(activity, this, true, activity.getString(R.string.tak_photo_or_video));
    }

    public void selectMultiImage() {
        Utils.selectMultiImage(activity, this, true, activity.getString(R.string.tak_photo_or_video));
    }

    /**
     * When the camera permission is missing, the explanation dialog comes first and the grant
     * returns through onRequestPermissionsResult with code 23. Otherwise takePhoto runs at once.
     */
    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            showCameraPermissionDialog();

        } else {
            takePhoto();
        }
    }

    /**
     * Lets the user pick 1 to 5 images, with the camera allowed and no cropping. The list comes
     * back through onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    public final void openPictureSelector() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_style)// 主题样式设置
                .maxSelectNum(5)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)
                .glideOverride(160, 160)// int glide 加载宽高
                .withAspectRatio(1, 1)// int 裁剪比例
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    public final void showCameraPermissionDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the action button requests the permission, and any other click does nothing
                // here. Request code 23 must match the check in onRequestPermissionsResult.
                if (v.getId() == com.norvirex.zimbabwecricket.R.id.btnAction) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 23);
                }
            }
        };

        Utils.showNewPermission(activity, R.drawable.camera_graphic, activity.getString(R.string.permission_title), activity.getString(R.string.camera_permission_msg),
                activity.getString(R.string.im_ok), activity.getString(R.string.not_now), onClickListener, false);
    }

    /**
     * Uploads one photo for the match. The progress dialog is shown before the request and hidden
     * in the callback for both error and success, and the file part reports progress to
     * onProgressUpdate.
     */
    public void uploadMedia(String path) {
        Dialog progressDialog = Utils.showProgress(activity, true);

        MultipartBody.Part filePart = ProgressRequestBody.createMultipartBodyPart(new File(path), this);
        ProgressRequestBody.createMultipartBodyPartString("media");

        // Of the shared upload endpoint's arguments, only the device id, token, matchId and file
        // part are filled, and the rest are null.
        ApiCallManager.enqueue("upload_match_media", NorviRex.apiService.uploadMedia(Utils.udid(activity), NorviRex.getInstance().getAccessToken2(), null, null, matchId, null, null,
                null, null, null, null, null, null, null, filePart), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse serverResponse) {
                Utils.hideProgress(progressDialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(activity, errorResponse.getMessage());
                } else {
                    Logger.d("response " + serverResponse);

                    try {
                        // On success the response JSON becomes a Media for the listener. If
                        // parsing throws a JSONException, the stack trace is printed and no
                        // success bar is shown.
                        JSONObject object = serverResponse.getJsonObject();

                        Media media = new Media(object);

                        if (mediaUploadListener != null) {
                            mediaUploadListener.onMediaUploaded(media);
                        }

                        CommonUtilsKt.showBottomSuccessBar(activity, "", activity.getString(R.string.upload_photo_success));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Output size is set to 1000 x 1000 before each capture, the same size onGalleryClick uses for
     * picks.
     */
    public void takePhoto() {
        if (fileSelector == null) {
            return;
        }
        fileSelector.setOutPutImageSize(1000, 1000);
        fileSelector.takePhoto(activity);
    }

    /**
     * Must be forwarded from the host activity. For code 23, exactly one granted result takes the
     * photo and any other result shows the camera error; other codes are passed on to the
     * selector.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 23) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                CommonUtilsKt.showBottomErrorBar(activity, activity.getString(R.string.error_grand_camera));
            }
        } else {
            if (fileSelector != null) {
                fileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing runs unless resultCode is RESULT_OK, so a cancelled pick or recording is
        // dropped, even for the selector's own requests.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);

                    // Only the first image is posted here, and uploadTournamentMedia works through
                    // the rest of the list.
                    if (selectedMedia.size() > 0) {

                        uploadTournamentMedia(selectedMedia.get(0).getPath());
                    }
                    break;

                case REQUEST_VIDEO_CAPTURE:
                    // The camera returns the video as a URI whose path is used as a file path.
                    // That path is kept as recordedVideoPath for later deletion.
                    Uri selectedVideoUri = data.getData();
                    String egShortFileName = selectedVideoUri.getPath();
                    File src = new File(egShortFileName);
                    recordedVideoPath = src.getAbsolutePath();
                    Logger.e("before compression", "" + src.getAbsolutePath());
                    Logger.e("before compression size", "" + Utils.fileSize(src));

                    File file = new File(src.getAbsolutePath());
                    FragmentManager fm = activity.getSupportFragmentManager();
                    // Opens a thumbnail dialog that cannot be cancelled. The chosen frame returns
                    // through onThumbnailSelected, which starts the upload chain.
                    VideoThumSelectionDialogFragment videoThumSelectionDialogFragment = VideoThumSelectionDialogFragment.newInstance(file.getAbsolutePath(), "");
                    videoThumSelectionDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    videoThumSelectionDialogFragment.setCancelable(false);
                    videoThumSelectionDialogFragment.show(fm, "fragment_alert");
                    videoThumSelectionDialogFragment.setThumbnailSelectionListener(this);

                    break;

                default:
                    // Any other request code belongs to the ImageFileSelector, whose callback then
                    // calls uploadMedia.
                    if (fileSelector != null) {
                        fileSelector.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }

    /**
     * Posts one image for the tournament with a text part of "media". With picked images A, B and
     * C, A is sent; on success A is removed and B is sent, then B is removed and C is sent, then C
     * is removed and the empty list ends the chain. An error response stops the chain with the
     * remaining images still queued.
     */
    public void uploadTournamentMedia(String path) {
        MultipartBody.Part filePart = ProgressRequestBody.createMultipartBodyPart(new File(path), this);
        MultipartBody.Part description = ProgressRequestBody.createMultipartBodyPartString("media");

        ApiCallManager.enqueue("upload_match_media", NorviRex.apiService.uploadMedia(Utils.udid(activity), NorviRex.getInstance().getAccessToken2(), null, null, null, tournamentId, description,
                null, null, null, null, null, null, null, filePart), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse serverResponse) {
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);

                    CommonUtilsKt.showBottomErrorBar(activity, errorResponse.getMessage());

                } else {
                    Logger.d("response " + serverResponse);

                    try {
                        JSONObject object = serverResponse.getJsonObject();

                        Media media = new Media(object);

                        if (mediaUploadListener != null) {
                            mediaUploadListener.onMediaUploaded(media);
                        }

                        // Upload the remaining selected photos one after another
                        if (selectedMedia.size() > 0) {
                            selectedMedia.remove(0);
                            if (selectedMedia.size() > 0) {
                                uploadTournamentMedia(selectedMedia.get(0).getPath());
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    @Override
    public void onGalleryClick() {
        if (fileSelector == null) {
            return;
        }
        fileSelector.setOutPutImageSize(1000, 1000);
        fileSelector.selectImage(activity);
    }

    @Override
    public void onMultiPhotoClick() {
        openPictureSelector();
    }


    /**
     * Request code for the video recording, matched in onActivityResult.
     */
    private static final int REQUEST_VIDEO_CAPTURE = 6969;

    @Override
    public void onVideoClick() {
        recordVideo();
    }

    /**
     * Records into an external video cache directory with a 15-second limit and auto-submit. The
     * result arrives in onActivityResult under REQUEST_VIDEO_CAPTURE.
     */
    public final void recordVideo() {
        File saveDir = CommonUtils.generateExternalVideoCacheFile(activity, "");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        MaterialCamera materialCamera = new MaterialCamera(activity)
                .saveDir(saveDir)
                .showPortraitWarning(false)
                .allowRetry(false)
                .defaultToFrontFacing(false)
                .videoEncodingBitRate(2048000)
                .audioEncodingBitRate(50000)
                .countdownMillis(1000 * 15)//video time limit
                .autoSubmit(true)
                .videoFrameRate(24)
                .videoPreferredAspect((float) 4 / 3f)
                .qualityProfile(1)
                .screenOrientation(1);

        materialCamera
                .iconRecord(R.drawable.video_record)
                .iconStop(R.drawable.video_stop)
                .iconRearCamera(R.drawable.camera_flip)
                .iconFrontCamera(R.drawable.swap_camera)
                .labelConfirm(R.string.mcam_use_video);
        materialCamera.start(REQUEST_VIDEO_CAPTURE);
    }


    /**
     * Second step of the video flow. The file goes to the pre-signed URL, then the thumbnail is
     * saved as a file named after the video without ".mp4" and sent to saveVideoUpload. The
     * thumbnail step runs only for a successful HTTP response.
     */
    public void uploadVideo(String videoPath, File video, Bitmap thumb) {

        Logger.d("path " + video.getAbsolutePath());
        Logger.d("NAME " + video.getName());

        // Remembered so that deleteTempFiles can remove the renamed file once the metadata is
        // saved.
        renamedVideoPath = video.getAbsolutePath();

        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), video);

        Logger.d("lenth " + video.length());

        // A new Retrofit client is built for this single call. videoPath is the upload URL from
        // requestVideoUploadUrl, and the file length is sent along with the video/mp4 content
        // type.
        new Retrofit.Builder().baseUrl(ApiConstants.API_BASE_URL).build().create(NorviRexS3Client.class).
                uploadMedia("video/mp4", video.length(), videoPath, requestFile).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
                // Handle error
                call.cancel();
                activity.runOnUiThread(() -> CommonUtilsKt.showBottomErrorBar(activity, activity.getString(R.string.upload_video_unsuccessfull)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Handle response
                Logger.d("response " + response.isSuccessful());
                Logger.d("response code " + response.code());
                Logger.d("response msg " + response.message());
                Logger.d("response body " + response.body());

                // A non-2xx status shows the failure bar and ends the flow. No thumbnail is saved
                // and no temp file is deleted.
                if (!response.isSuccessful()) {
                    activity.runOnUiThread(() -> CommonUtilsKt.showBottomErrorBar(activity, activity.getString(R.string.upload_video_unsuccessfull)));
                    return;
                }

                // For example, a video named abc.mp4 gives a thumbnail file named abc, while
                // saveVideoUpload receives the full name abc.mp4. If the thumbnail file does not
                // exist afterwards, the flow stops with no message.
                File file = Utils.bitmapToFile(activity, thumb, video.getName().replace(".mp4", ""));
                if (file.exists()) {
                    saveVideoUpload(file, video.getName());
                }
            }
        });
    }


    /**
     * First server step of the video flow. It asks for an upload URL using the local file name and
     * tournamentId, and the local video is renamed in its own directory to the file name the
     * server returns so that later steps use that name.
     */
    public final void requestVideoUploadUrl(String fileName, String mimeType, File file, Bitmap thumb) {
        ApiCallManager.enqueue("get_video_upload_url", NorviRex.apiService.getVideoUploadUrl(Utils.udid(activity), NorviRex.getInstance().getAccessToken2(), fileName, mimeType, tournamentId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse serverResponse) {
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(activity, errorResponse.getMessage());
                } else {
                    Logger.d("getVideoUploadUrl response " + serverResponse);

                    // The data field is cast to a Gson JsonObject and re-parsed as org.json so
                    // optString can read the keys without throwing when one is absent.
                    JsonObject body = (JsonObject) serverResponse.getData();

                    try {
                        JSONObject resObj = new JSONObject(body.toString());
                        String url, minioFileName, downloadUrl;
                        url = resObj.optString("media_upload_url");
                        downloadUrl = resObj.optString("media_download_url");
                        minioFileName = resObj.optString("file_name");

                        File renamedFile = new File(file.getParent(), minioFileName);

                        // If the rename fails, nothing is uploaded and no message is shown.
                        boolean isRename = file.renameTo(renamedFile);

                        Logger.d("isRename " + isRename);

                        if (isRename) {
                            uploadVideo(url, renamedFile, thumb);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        });
    }

    /**
     * Final step. It registers the uploaded video with both ids, the server file name, "portrait"
     * and the mime type, and sends the thumbnail as a file part.
     */
    public final void saveVideoUpload(File thumbFile, String videoFileName) {
        MultipartBody.Part thumbPart = ProgressRequestBody.createMultipartBodyPart(thumbFile, this);
        RequestBody videoFileName1 = createTextBody(videoFileName);
        RequestBody mediaType = createTextBody("portrait");
        RequestBody mimeType = createTextBody("video/mp4");

        ApiCallManager.enqueue("upload_match_media", NorviRex.apiService.saveVideoUploadData(Utils.udid(activity), NorviRex.getInstance().getAccessToken2(),
                matchId, tournamentId, videoFileName1,
                mediaType, mimeType, thumbPart), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse serverResponse) {
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(activity, errorResponse.getMessage());
                } else {
                    CommonUtilsKt.showBottomSuccessBar(activity, "", activity.getString(R.string.upload_video_success));
                    // Temp files are deleted as soon as the call succeeds, before the response is
                    // parsed, so a parse failure still leaves them removed.
                    deleteTempFiles();
                    Logger.d("response " + serverResponse);
                    try {
                        JSONObject object = serverResponse.getJsonObject();

                        Media media = new Media(object);
                        // The Media is marked as a video, with thumb_url as its media URL and url
                        // as its video URL, overriding what the constructor read.
                        media.setIsPhoto(0);
                        media.setMediaUrl(object.optString("thumb_url"));
                        media.setVideoUrl(object.optString("url"));

                        if (mediaUploadListener != null) {
                            mediaUploadListener.onMediaUploaded(media);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });

    }

    /**
     * Wraps a string as a multipart form text part for saveVideoUploadData.
     */
    public final RequestBody createTextBody(String text) {
        return RequestBody.create(MultipartBody.FORM, text);
    }


    /**
     * Deletes the captured file and then the renamed file, logging whether each existed. After a
     * successful rename the video no longer sits at recordedVideoPath, so that branch usually just
     * logs that the path does not exist.
     */
    public final void deleteTempFiles() {
        File fdelete = new File(recordedVideoPath);
        if (fdelete.exists()) {
            boolean isDelete = fdelete.delete();
            Logger.e(recordedVideoPath, " isdelete " + isDelete);
        } else {
            Logger.e("NOT EXIST ", " PATH>>  " + recordedVideoPath);
        }

        fdelete = new File(renamedVideoPath);
        if (fdelete.exists()) {
            boolean isDelete = fdelete.delete();
            Logger.e(renamedVideoPath, " isdelete " + isDelete);
        } else {
            Logger.e("NOT EXIST ", " PATH>>  " + renamedVideoPath);
        }

    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onThumbnailSelected(String videoPath, Bitmap bitmap) {

        File file = new File(videoPath);

        requestVideoUploadUrl(file.getName(), "video/mp4", file, bitmap);
    }
}
