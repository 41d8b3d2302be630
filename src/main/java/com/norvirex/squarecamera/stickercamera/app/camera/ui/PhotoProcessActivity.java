package com.norvirex.squarecamera.stickercamera.app.camera.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import logging.Logger;
import utils.PrefKeys;
import utils.SharedPrefs;

/**
 * The photo for a profile: the photo it is started with (intent data), or one the user picks from
 * the gallery, is copied to a local file whose path is left in the temp prefs
 * (PrefKeys.TEMP_IMAGE_PATH) for the screen that started it.
 */
public class PhotoProcessActivity extends AppCompatActivity {

    private static final int REQUEST_PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Uri uri = getIntent().getData();
        if (uri != null && ("content".equals(uri.getScheme()) || "file".equals(uri.getScheme()))) {
            savePhoto(uri);
        } else {
            // No local photo (or only the current one's URL): a new one is picked.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            savePhoto(data.getData());
        } else {
            finish();
        }
    }

    private void savePhoto(Uri uri) {
        File file = new File(getCacheDir(), "profile_photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            SharedPrefs.getInstance(this, PrefKeys.TEMP_PREF_NAME).putString(PrefKeys.TEMP_IMAGE_PATH, file.getAbsolutePath());
            setResult(RESULT_OK);
        } catch (Exception e) {
            Logger.log("photo not saved: " + e);
        }
        finish();
    }
}
