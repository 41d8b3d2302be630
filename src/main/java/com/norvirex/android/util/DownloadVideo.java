/*
 * Downloads one video file from a URL into a Highlights folder in the background, showing a
 * progress dialog meanwhile and sending message 0 to the handler when done. The path of the
 * finished file is left in fileOutPath. It is set only after the whole stream has been copied, so
 * it stays empty when the download fails.
 */
package com.norvirex.android.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.orhanobut.logger.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class DownloadVideo extends AsyncTask<String, Void, Bitmap> {
    public Context context;
    public String TAG = "DownloadImage";
    public Dialog progressDialog;
    public Handler handler;
    public String fileOutPath = "";

    public DownloadVideo(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public final void downloadFile(String src, File outFile) {
        URL url = null;
        try {
            url = new URL(src);
            // The connection is wrapped for Firebase Performance network monitoring.
            URLConnection uc = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            int contentLength = uc.getContentLength();

            // Both streams close at the end of the block, also when reading or writing throws.
            try (DataInputStream stream = new DataInputStream(FirebasePerfUrlConnection.openStream(url));
                 DataOutputStream fos = new DataOutputStream(new FileOutputStream(outFile))) {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                while ((read = stream.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                }
                fos.flush();
            }
            fileOutPath = outFile.getAbsolutePath();
            Logger.d("path " + outFile.getAbsolutePath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = Utils.showProgress(context, true);
    }

    @Override
    public Bitmap doInBackground(String... strings) {
        File dir;
        // From Android 11 the public Downloads folder is used, and on earlier versions the root of
        // external storage; both get a Highlights subfolder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Highlights" + File.separator);
        } else {
            dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Highlights" + File.separator);
        }
        dir.mkdirs();
        // The millisecond timestamp gives each call its own name, so the delete below matters only
        // when a call repeats within the same millisecond.
        String fileName = "ball-" + System.currentTimeMillis() + ".mp4";
        File file = new File(dir, fileName);
        if (file.exists())
            file.delete();
        downloadFile(strings[0], file);
        // Returns null; callers read fileOutPath instead.
        return null;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        Utils.hideProgress(progressDialog);
        // The handler may be null, and then the task finishes without notifying anyone.
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }
}
