/*
 * Lets an activity or fragment pick an image from the device gallery and hands the chosen file
 * path to a listener. requestPermissionAndPick checks the image read permission (READ_MEDIA_IMAGES
 * on API 33 and up, READ_EXTERNAL_STORAGE below). It can show an explanation dialog first, then
 * either requests that permission or opens the picker. The host must forward its onActivityResult
 * calls here. That method turns the returned Uri into a path, using the Context given to the
 * constructor, and passes non-empty paths to the listener from setListener.
 */
package app.scoring;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.R;

import java.lang.ref.WeakReference;

import utils.AppUtils;

public class GalleryPicker {
    /**
     * Request code for the picker; onActivityResult ignores results carrying any other code.
     */
    private static final int IMAGE_PICK_CODE = 1793;
    /**
     * Used for every permission request made here; no method in this class handles the permission
     * result.
     */
    private static final int PERMISSION_CODE = 17;
    /**
     * Needed only to resolve the picked Uri into a file path in onActivityResult.
     */
    public Context context;
    public PickListener listener;
    public WeakReference<AppCompatActivity> activityRef;

    public interface PickListener {
        void onSuccess(String filePath);
    }

    public GalleryPicker(Context context) {
        this.context = context;
    }

    // Returns true while the read permission for images is still missing.
    public final boolean hasPermission(final AppCompatActivity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                : androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    public final Intent createPickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * A null activity does nothing. Any exception from starting the picker, such as no app
     * handling ACTION_PICK, is printed and swallowed, so the listener is never called.
     */
    public final void launchGallery(AppCompatActivity activity) {
        if (activity != null) {
            try {
                activity.startActivityForResult(createPickIntent(), IMAGE_PICK_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike launchGallery, there is no null check or catch here. The result arrives at the
     * fragment, which must forward it to onActivityResult.
     */
    public final void startGalleryFragment(Fragment fragment) {
        fragment.startActivityForResult(createPickIntent(), IMAGE_PICK_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks return before the request code is even checked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == IMAGE_PICK_CODE && data != null) {
            Uri uri = data.getData();
            logging.Logger.log("Gallery Uri " + uri);
            String realPath;
            // Tries getPath first; an empty result or any exception falls through to
            // getFallbackPath for the same Uri.
            try {
                realPath = BallCommentaryTable.getPath(context, uri);
                if (AppUtils.isEmptyString(realPath))
                    realPath = BallCommentaryTable.getFallbackPath(context, uri);
            } catch (Exception e) {
                e.printStackTrace();
                realPath = BallCommentaryTable.getFallbackPath(context, uri);
            }

            // An empty or unresolved path is dropped silently, because the listener has no failure
            // callback.
            if (listener != null && !AppUtils.isEmptyString(realPath)) {
                listener.onSuccess(realPath);
            }
        }
    }

    /**
     * Before API 23 permissions are granted at install, so the picker opens at once.
     * showExplanation is unboxed, so it must not be null.
     */
    public void requestPermissionAndPick(final AppCompatActivity activity, Boolean showExplanation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasPermission(activity)) {
                if (showExplanation) {
                    activityRef = new WeakReference<>(activity);
                    // Asks for the permission once the user confirms the explanation dialog.
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only a click on btnAction triggers the request; any other button in
                            // the dialog does nothing here.
                            if (v.getId() == R.id.btnAction) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, GalleryPicker.PERMISSION_CODE);
                                } else {
                                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, GalleryPicker.PERMISSION_CODE);
                                }
                            }
                        }
                    };

                    AppUtils.showPermissionDialog(activity, R.drawable.files_graphic,
                            activity.getString(R.string.permission_title),
                            activity.getString(R.string.file_permission_msg),
                            activity.getString(R.string.im_ok),
                            activity.getString(com.tenbis.library.R.string.not_now), listener, false);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, PERMISSION_CODE);
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_CODE);
                }
            } else {
                launchGallery(activity);
            }
        } else {
            launchGallery(activity);
        }
    }

    public void pickFromFragment(Fragment fragment) {
        startGalleryFragment(fragment);
    }


    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setListener(PickListener listener) {
        this.listener = listener;
    }
}
