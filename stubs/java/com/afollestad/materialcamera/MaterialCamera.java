// Stand-in for com.afollestad.materialcamera.MaterialCamera: only the members the app calls.
package com.afollestad.materialcamera;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;

/**
 * Records a video for an activity result. Here the recording is handed to the device's camera app
 * (MediaStore.ACTION_VIDEO_CAPTURE) with the length limit and quality; the look settings are kept.
 */
public class MaterialCamera {
    private final Activity activity;
    private File saveDir;
    private boolean showPortraitWarning = true;
    private boolean allowRetry = true;
    private boolean defaultToFrontFacing;
    private int videoEncodingBitRate = -1;
    private int audioEncodingBitRate = -1;
    private long countdownMillis = -1;
    private boolean autoSubmit;
    private int videoFrameRate = -1;
    private float videoPreferredAspect = 4f / 3f;
    private int qualityProfile = 1;
    private int screenOrientation = -1;
    private int iconRecord;
    private int iconStop;
    private int iconRearCamera;
    private int iconFrontCamera;
    private int labelConfirm;

    public MaterialCamera(Activity activity) {
        this.activity = activity;
    }

    public MaterialCamera saveDir(File dir) {
        this.saveDir = dir;
        return this;
    }

    public MaterialCamera showPortraitWarning(boolean show) {
        this.showPortraitWarning = show;
        return this;
    }

    public MaterialCamera allowRetry(boolean allow) {
        this.allowRetry = allow;
        return this;
    }

    public MaterialCamera defaultToFrontFacing(boolean frontFacing) {
        this.defaultToFrontFacing = frontFacing;
        return this;
    }

    public MaterialCamera videoEncodingBitRate(int rate) {
        this.videoEncodingBitRate = rate;
        return this;
    }

    public MaterialCamera audioEncodingBitRate(int rate) {
        this.audioEncodingBitRate = rate;
        return this;
    }

    /** The longest recording, in milliseconds. */
    public MaterialCamera countdownMillis(long millis) {
        this.countdownMillis = millis;
        return this;
    }

    public MaterialCamera autoSubmit(boolean autoSubmit) {
        this.autoSubmit = autoSubmit;
        return this;
    }

    public MaterialCamera videoFrameRate(int rate) {
        this.videoFrameRate = rate;
        return this;
    }

    public MaterialCamera videoPreferredAspect(float ratio) {
        this.videoPreferredAspect = ratio;
        return this;
    }

    /** 1: high quality, 0: low quality. */
    public MaterialCamera qualityProfile(int profile) {
        this.qualityProfile = profile;
        return this;
    }

    public MaterialCamera screenOrientation(int orientation) {
        this.screenOrientation = orientation;
        return this;
    }

    public MaterialCamera iconRecord(int iconRes) {
        this.iconRecord = iconRes;
        return this;
    }

    public MaterialCamera iconStop(int iconRes) {
        this.iconStop = iconRes;
        return this;
    }

    public MaterialCamera iconRearCamera(int iconRes) {
        this.iconRearCamera = iconRes;
        return this;
    }

    public MaterialCamera iconFrontCamera(int iconRes) {
        this.iconFrontCamera = iconRes;
        return this;
    }

    public MaterialCamera labelConfirm(int stringRes) {
        this.labelConfirm = stringRes;
        return this;
    }

    /** Starts the recording; the video's Uri comes back to onActivityResult(requestCode) as the result data. */
    public void start(int requestCode) {
        // Unlike the library, which opens its own recording screen, this stub hands the recording
        // to the device's camera app. The save folder, bit rates, frame rate, aspect, orientation,
        // icons, label, portrait warning, retry and auto-submit settings are stored but never
        // used. The length limit goes in whole seconds, so 10500 ms gives 10 and anything under
        // 1000 ms gives 0.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (countdownMillis > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int) (countdownMillis / 1000));
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, qualityProfile);
        if (defaultToFrontFacing) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
