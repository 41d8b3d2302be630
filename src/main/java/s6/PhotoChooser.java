package s6;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.scoring.BallCommentaryTable;

/**
 * Lets the user pick a photo from the gallery for an activity: choosePhoto starts the picker, and
 * the activity forwards its onActivityResult here, which hands the chosen Uri and its file path to
 * the listener. Without the permission to read images it is asked for first, and the choice resumes
 * once the activity forwards a grant to onRequestPermissionsResult.
 */
public class PhotoChooser {

    private static final int REQUEST_CHOOSE_PHOTO = 7101;
    private static final int REQUEST_PERMISSION = 7102;

    private final Activity activity;
    private PhotoChosenListener listener;

    public interface PhotoChosenListener {
        void onPhotoChosen(Uri uri, String path);
    }

    public PhotoChooser(Activity activity) {
        this.activity = activity;
    }

    public void choosePhoto(PhotoChosenListener listener) {
        this.listener = listener;
        if (ContextCompat.checkSelfPermission(activity, readPermission()) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{readPermission()}, REQUEST_PERMISSION);
            return;
        }
        startPicker();
    }

    private void startPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CHOOSE_PHOTO);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CHOOSE_PHOTO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String path = BallCommentaryTable.getPath(activity, uri);
        if (path == null) {
            path = BallCommentaryTable.getFallbackPath(activity, uri);
        }
        if (listener != null) {
            listener.onPhotoChosen(uri, path);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && listener != null) {
            startPicker();
        }
    }

    private static String readPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }
}
