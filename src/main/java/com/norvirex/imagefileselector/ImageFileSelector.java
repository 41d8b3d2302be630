/*
 * Lets the user pick a picture from a gallery app or take one with the camera, then hands the
 * callback the path of a file holding it. The gallery path copies the returned content into a
 * cache file. The camera path first makes sure the CAMERA permission is held, then gives the
 * camera app a cache file to write into. Both paths end in deliver, which downsizes the picture to
 * the output size when one is set. The host must forward its permission result, its activity
 * result and its saved and restored instance state here. Without that, photoFile and the output
 * size would be lost if the host is recreated while the camera is open.
 */
package com.norvirex.imagefileselector;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets one picture from the gallery (selectImage) or the camera (takePhoto), scales it down to fit
 * the output size and hands the path of the resulting JPEG file to the callback. The screen that
 * starts it forwards its onActivityResult, onRequestPermissionsResult and instance state here.
 */
public class ImageFileSelector {

    /**
     * onSuccess receives the path of a file on local storage, and onError is called with no detail
     * for every failure; a cancelled pick calls neither.
     */
    public interface Callback {
        void onSuccess(String file);

        void onError();
    }

    /**
     * Other codes are ignored by onActivityResult and onRequestPermissionsResult, so the host can
     * forward every result here without filtering.
     */
    private static final int REQUEST_SELECT_IMAGE = 0x701;
    private static final int REQUEST_TAKE_PHOTO = 0x702;
    private static final int REQUEST_CAMERA_PERMISSION = 0x703;
    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState.
     */
    private static final String STATE_PHOTO_FILE = "image_file_selector_photo_file";
    private static final String STATE_WIDTH = "image_file_selector_width";
    private static final String STATE_HEIGHT = "image_file_selector_height";

    private final Context context;
    private Callback callback;
    private int outWidth;
    private int outHeight;
    /**
     * Set by photoIntent just before the camera starts and read back in onActivityResult; it is
     * saved in the instance state so it outlives the host being recreated.
     */
    private File photoFile;
    /**
     * Remembers which host asked for the camera while the permission dialog is shown; takePhoto
     * sets at most one of these two.
     */
    private Activity pendingActivity;
    private Fragment pendingFragment;

    public ImageFileSelector(Context context) {
        // The application context is kept instead of the caller's, so the selector holds no screen
        // alive; it serves permission checks, the content resolver and cache files.
        this.context = context.getApplicationContext();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The largest width and height of the picture handed on; 0 keeps the picture's own size. */
    public void setOutPutImageSize(int width, int height) {
        // Both values must be positive for deliver to scale; zero or a negative value in either
        // one turns scaling off.
        this.outWidth = width;
        this.outHeight = height;
    }

    public void selectImage(Activity activity) {
        try {
            // When no app can handle the intent, the callback gets onError instead of the
            // exception.
            activity.startActivityForResult(selectIntent(), REQUEST_SELECT_IMAGE);
        } catch (ActivityNotFoundException e) {
            onError();
        }
    }

    public void selectImage(Fragment fragment) {
        try {
            fragment.startActivityForResult(selectIntent(), REQUEST_SELECT_IMAGE);
        } catch (ActivityNotFoundException e) {
            onError();
        }
    }

    public void takePhoto(Activity activity) {
        // The camera is not started here; the result reaches onRequestPermissionsResult, which
        // calls takePhoto again for this host.
        if (!hasCameraPermission()) {
            pendingActivity = activity;
            pendingFragment = null;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        Intent intent = photoIntent();
        try {
            activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            onError();
        }
    }

    public void takePhoto(Fragment fragment) {
        if (!hasCameraPermission()) {
            pendingFragment = fragment;
            pendingActivity = null;
            // Asking through the fragment sends the result to the fragment's
            // onRequestPermissionsResult, which has to forward it here.
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        Intent intent = photoIntent();
        try {
            fragment.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            onError();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        Activity activity = pendingActivity;
        Fragment fragment = pendingFragment;
        // Cleared before the retry so that a repeated result cannot start the camera a second
        // time; the retry checks the permission again.
        pendingActivity = null;
        pendingFragment = null;
        if (!granted) {
            onError();
        } else if (fragment != null) {
            takePhoto(fragment);
        } else if (activity != null) {
            takePhoto(activity);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SELECT_IMAGE && requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        // Cancel and any other non-OK result return quietly without calling the callback.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SELECT_IMAGE) {
            Uri uri = data != null ? data.getData() : null;
            if (uri == null) {
                onError();
                return;
            }
            // The content is copied into a cache file because deliver decodes by file path; it is
            // copied in 8 KB chunks.
            File copy = CommonUtils.generateExternalImageCacheFile(context, ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                // A null stream from the resolver counts as failure; try-with-resources skips
                // closing a null resource.
                if (in == null) {
                    onError();
                    return;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException | SecurityException e) {
                onError();
                return;
            }
            deliver(copy);
        } else {
            // A camera app can report OK without writing anything, so a missing or empty file
            // counts as failure.
            if (photoFile == null || !photoFile.exists() || photoFile.length() == 0) {
                onError();
                return;
            }
            deliver(photoFile);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            return;
        }
        // The path is stored as a string, or null when no photo is pending.
        outState.putString(STATE_PHOTO_FILE, photoFile != null ? photoFile.getPath() : null);
        outState.putInt(STATE_WIDTH, outWidth);
        outState.putInt(STATE_HEIGHT, outHeight);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        String path = savedInstanceState.getString(STATE_PHOTO_FILE);
        photoFile = path != null ? new File(path) : null;
        // An absent key keeps the current value.
        outWidth = savedInstanceState.getInt(STATE_WIDTH, outWidth);
        outHeight = savedInstanceState.getInt(STATE_HEIGHT, outHeight);
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private Intent selectIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // CATEGORY_OPENABLE limits the choice to content that openInputStream can read.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    private Intent photoIntent() {
        // Each call makes a new file and replaces photoFile; its uri is given as EXTRA_OUTPUT so
        // the camera writes the full picture there, and the flags let the camera app read and
        // write that uri.
        photoFile = CommonUtils.generateExternalImageCacheFile(context, ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CommonUtils.uriForFile(context, photoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** Scales the picture down to the output size when it is larger, then hands its path on. */
    private void deliver(File file) {
        if (outWidth <= 0 || outHeight <= 0) {
            onSuccess(file.getPath());
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the dimensions are read, into bounds.outWidth and
        // outHeight; a file that cannot be decoded leaves them non-positive, which leads to
        // onError.
        BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            onError();
            return;
        }
        // A picture that already fits is passed on unchanged, without being decoded again or
        // copied.
        if (bounds.outWidth <= outWidth && bounds.outHeight <= outHeight) {
            onSuccess(file.getPath());
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while halving once more still leaves both sides at or above the
        // target. Example: 4000x3000 to 1000x1000: at 2 the sides are 2000 and 1500, both at least
        // 1000, so 2 is taken; at 4 the sides would be 1000 and 750, so the loop stops at 2.
        while (bounds.outWidth / (options.inSampleSize * 2) >= outWidth && bounds.outHeight / (options.inSampleSize * 2) >= outHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            onError();
            return;
        }
        // The smaller ratio keeps the aspect ratio and fits both bounds: for 2000x1500 into
        // 1000x1000, min(0.5, 0.667) = 0.5 gives 1000x750.
        float scale = Math.min((float) outWidth / bitmap.getWidth(), (float) outHeight / bitmap.getHeight());
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            // The larger bitmap is released at once so both never stay in memory longer than
            // needed.
            bitmap.recycle();
            bitmap = scaled;
        }
        // The result goes to a new cache file, and the source file is left in place.
        File out = CommonUtils.generateExternalImageCacheFile(context, ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            onError();
            return;
        } finally {
            // Runs on success and on failure, so the bitmap is released in both cases.
            bitmap.recycle();
        }
        onSuccess(out.getPath());
    }

    /**
     * onSuccess and onError do nothing while no callback is set.
     */
    private void onSuccess(String path) {
        if (callback != null) {
            callback.onSuccess(path);
        }
    }

    private void onError() {
        if (callback != null) {
            callback.onError();
        }
    }
}
