/*
 * Downloads one image in the background, saves it as a PNG file and then tells the caller through
 * the handler. The bitmap is fetched and written on the worker thread, while the progress dialog
 * is shown before and hidden after on the main thread. The saved path is left in fileOutPath,
 * which stays empty if saving failed.
 */
package com.norvirex.android.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;

public class DownloadImage extends AsyncTask<String, Void, Bitmap> {
    public Context context;
    public String TAG = "DownloadImage";
    public Dialog progressDialog;
    public Handler handler;
    /**
     * Read once message 0 arrives; an empty value means no file was written.
     */
    public String fileOutPath = "";

    public DownloadImage(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = Utils.showProgress(context, true);
    }

    /**
     * Save a bitmap to png file
     */
    public void saveImage(Context context, Bitmap b) {
        try {
            String path = context.getPackageName() + File.separator + "tournament";
            File dir;
            // From Android 11 the file goes under the app's own Pictures folder, and on earlier
            // versions under the root of external storage; both use packageName/tournament.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + path + File.separator);
            } else {
                dir = new File(Environment.getExternalStorageDirectory() + File.separator + path + File.separator);
            }
            dir.mkdirs();
            String fileName = "tour-" + System.currentTimeMillis() + ".png";
            File file = new File(dir, fileName);
            if (file.exists())
                file.delete();
            FileOutputStream out = new FileOutputStream(file);
            try {
                // A null bitmap makes compress throw, and the catch below swallows it, leaving
                // fileOutPath empty.
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            // Makes the file readable by all users, not only its owner.
            file.setReadable(true, false);
            fileOutPath = file.getAbsolutePath();
            Logger.d("path " + file.getAbsolutePath());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Bitmap doInBackground(String... strings) {
        String imageUrl = strings[0];
        Bitmap bitmap = Utils.getBitmapfromUrl(imageUrl);
        saveImage(context, bitmap);
        // Returns null; the result is the file path in fileOutPath, not the bitmap.
        return null;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        Utils.hideProgress(progressDialog);
        // Sent whether or not saving worked, so the receiver must check fileOutPath.
        handler.sendEmptyMessage(0);
    }
}
