package camera;

import android.app.Activity;
import android.content.Intent;

import com.norvirex.squarecamera.stickercamera.app.camera.ui.PhotoProcessActivity;

/**
 * Opens the photo picker for a new profile photo: PhotoProcessActivity without a photo lets the
 * user choose one and leaves its path in the temp prefs (PrefKeys.TEMP_IMAGE_PATH), which the
 * calling screen reads in onResume.
 */
public final class PhotoPickerManager {

    private static final PhotoPickerManager INSTANCE = new PhotoPickerManager();

    private PhotoPickerManager() {
    }

    public static PhotoPickerManager getInstance() {
        return INSTANCE;
    }

    public void openPicker(Activity activity) {
        activity.startActivity(new Intent(activity, PhotoProcessActivity.class));
    }
}
