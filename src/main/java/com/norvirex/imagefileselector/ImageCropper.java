/*
 * Runs the system crop screen on a picture file and turns the outcome into a CropperResult for the
 * callback. cropImage checks the input, creates a timestamped JPEG file in the image cache folder,
 * and passes both files as FileProvider uris with read and write grants. It launches the crop
 * screen from the fragment or activity given at construction. The caller must forward
 * onActivityResult, where the output file is checked, and save and restore the instance state so
 * the file paths survive the screen being recreated.
 */
package com.norvirex.imagefileselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Crops a picture file with the system crop screen ("com.android.camera.action.CROP") to the output
 * size and aspect, into a new JPEG file, and reports the result, the input and output files and the
 * output's uri to the callback. The screen that starts it forwards its onActivityResult and
 * instance state here.
 */
public class ImageCropper {

    public enum CropperResult {
        success, error_illegal_input_file, error_illegal_out_file, canceled
    }

    public interface ImageCropperCallback {
        void onCropperCallback(CropperResult result, File srcFile, File outFile, Uri outUri);
    }

    /**
     * onActivityResult ignores results carrying any other request code.
     */
    private static final int REQUEST_CROP = 0x704;
    private static final String STATE_SRC = "image_cropper_src";
    private static final String STATE_OUT = "image_cropper_out";

    private final Activity activity;
    private final Fragment fragment;
    /**
     * May stay null; report then delivers nothing.
     */
    private ImageCropperCallback callback;
    private int outWidth;
    private int outHeight;
    private int aspectX;
    private int aspectY;
    private boolean scale;
    private File srcFile;
    private File outFile;

    public ImageCropper(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ImageCropper(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public void setCallback(ImageCropperCallback callback) {
        this.callback = callback;
    }

    public void setOutPut(int width, int height) {
        this.outWidth = width;
        this.outHeight = height;
    }

    public void setOutPutAspect(int x, int y) {
        this.aspectX = x;
        this.aspectY = y;
    }

    public void setScale(boolean scale) {
        this.scale = scale;
    }

    public void cropImage(File file) {
        // A fragment that is not attached has no context; cropImage then returns without any
        // callback.
        Context context = activity != null ? activity : fragment.getContext();
        if (context == null) {
            return;
        }
        // A missing or empty input file is reported at once, and no crop screen is started.
        if (file == null || !file.exists() || file.length() == 0) {
            report(CropperResult.error_illegal_input_file, file, null, null);
            return;
        }
        srcFile = file;
        outFile = CommonUtils.generateExternalImageCacheFile(context, ".jpg");
        // generateCacheDir tries mkdirs without checking the result, so a folder that could not be
        // created is caught here.
        if (outFile.getParentFile() == null || !outFile.getParentFile().exists()) {
            report(CropperResult.error_illegal_out_file, srcFile, outFile, null);
            return;
        }
        Uri input = CommonUtils.uriForFile(context, srcFile);
        Uri output = CommonUtils.uriForFile(context, outFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        intent.putExtra("crop", "true");
        // Aspect and output size extras are only added when both values are positive; zero leaves
        // them out.
        if (aspectX > 0 && aspectY > 0) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        if (outWidth > 0 && outHeight > 0) {
            intent.putExtra("outputX", outWidth);
            intent.putExtra("outputY", outHeight);
        }
        intent.putExtra("scale", scale);
        intent.putExtra("scaleUpIfNeeded", scale);
        // return-data false asks for the result in the EXTRA_OUTPUT file. The ClipData copy of the
        // output uri lets the grant flags cover it as well as the data uri.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_CROP);
            } else {
                activity.startActivityForResult(intent, REQUEST_CROP);
            }
        } catch (ActivityNotFoundException e) {
            report(CropperResult.canceled, srcFile, outFile, null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CROP) {
            return;
        }
        // Any result other than RESULT_OK counts as canceled. The returned intent is never read;
        // success rests only on the output file having content.
        if (resultCode != Activity.RESULT_OK) {
            report(CropperResult.canceled, srcFile, outFile, null);
        } else if (outFile == null || !outFile.exists() || outFile.length() == 0) {
            report(CropperResult.error_illegal_out_file, srcFile, outFile, null);
        } else {
            // The success uri is a plain file uri for the output, not the FileProvider uri handed
            // to the crop screen.
            report(CropperResult.success, srcFile, outFile, Uri.fromFile(outFile));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            return;
        }
        // Only the two paths are kept; the callback and crop settings are not saved and must be
        // set again after recreation.
        outState.putString(STATE_SRC, srcFile != null ? srcFile.getPath() : null);
        outState.putString(STATE_OUT, outFile != null ? outFile.getPath() : null);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        String src = savedInstanceState.getString(STATE_SRC);
        String out = savedInstanceState.getString(STATE_OUT);
        srcFile = src != null ? new File(src) : null;
        outFile = out != null ? new File(out) : null;
    }

    /**
     * Does nothing when no callback is set.
     */
    private void report(CropperResult result, File src, File out, Uri uri) {
        if (callback != null) {
            callback.onCropperCallback(result, src, out, uri);
        }
    }
}
