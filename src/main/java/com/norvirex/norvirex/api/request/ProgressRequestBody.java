/*
 * Wraps a file as an OkHttp request body that streams the file in 2048-byte chunks and reports the
 * upload percentage to an optional listener on the Android main thread. One set of static
 * factories picks the content type from the file extension through MimeTypeMap, falling back to
 * jpg. Another set takes a MIME string from the caller. Either kind can be wrapped in a multipart
 * form part named "file", and further helpers build plain form-text parts. During writeTo, each
 * chunk posts a ProgressUpdater, an inner class that reads the enclosing body's listener field.
 */
package com.norvirex.norvirex.api.request;

import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import okhttp3.MultipartBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import logging.Logger;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    /**
     * Set by the factories after the private constructor runs, so a body built any other way would
     * report no content type.
     */
    private MediaType contentType;
    private File mFile;
    /**
     * May be null; ProgressUpdater checks for that before each report.
     */
    private UploadCallbacks mListener;

    /**
     * Chunk size for each read and write, and so the step between progress reports.
     */
    private static final int DEFAULT_BUFFER_SIZE = 2048;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);
    }

    /**
     * Private, so every instance comes from a factory that also fills contentType.
     */
    private ProgressRequestBody(File file, UploadCallbacks uploadCallbacks) {
        this.mFile = file;
        this.mListener = uploadCallbacks;
    }

    public static ProgressRequestBody create(File file, UploadCallbacks listener) {
        ProgressRequestBody requestBody = new ProgressRequestBody(file, listener);

        // A null or empty extension, as for a path without one, falls back to "jpg", which labels
        // the part as a JPEG image.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
        Logger.log("extension " + extension);
        if (extension == null || extension.equalsIgnoreCase("")) {
            extension = "jpg";
        }
        // Lowercased because MimeTypeMap looks extensions up case-sensitively; for example,
        // "Photo.JPG" yields "JPG", which becomes "jpg" and maps to image/jpeg.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Logger.log("MIME type " + mimeType);
        requestBody.contentType = MediaType.parse(mimeType);
        Logger.log("contentType " + requestBody.contentType);

        return requestBody;
    }

    /**
     * Same body as create, returned under the plain RequestBody type.
     */
    public static RequestBody createRequestBodyPart(File file, UploadCallbacks listener) {
        return create(file, listener);
    }

    public static MultipartBody.Part createMultipartBodyPart(File file, UploadCallbacks listener) {
        // The form field is always named "file", and the upload filename is the file's base name,
        // without its directory.
        return MultipartBody.Part.createFormData("file", file.getName(), create(file, listener));
    }

    public static RequestBody createPartFromString(String string) {
        // A text part sent with the multipart/form-data media type rather than text/plain.
        return RequestBody.create(MultipartBody.FORM, string);
    }

    public static MultipartBody.Part createMultipartBodyPartString(String categoryName) {
        // The field name is fixed as "category"; the overload further down lets the caller choose
        // it.
        return MultipartBody.Part.createFormData("category", categoryName);
    }



    @Override
    public MediaType contentType() {
        return contentType;
    }


    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        // Read once up front and passed to every ProgressUpdater as the denominator of the
        // percentage.
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;
        try {
            int read;
            // Bound to the main looper so that listener callbacks run on the UI thread, while
            // writeTo itself runs on OkHttp's calling thread.
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = in.read(buffer, 0, DEFAULT_BUFFER_SIZE)) != -1) {
                // Posted before uploaded is advanced, so each report covers only the bytes sent
                // before this chunk. For a 5000-byte file the posts carry 0, 2048 and 4096, which
                // give 0%, 40% and 81%.
                handler.post(new ProgressUpdater(uploaded, fileLength));
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            // Closing in finally releases the file even when sink.write throws partway through.
            in.close();
        }


    }


    /**
     * A non-static inner class, so it can reach mListener of the body that created it.
     */
    public class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // Multiplies before dividing in long arithmetic, so the percentage keeps its precision
            // before the cast to int; for example, 100*2048/5000 gives 40.
            if (mListener != null)
                mListener.onProgressUpdate((int) (100 * mUploaded / mTotal));
        }
    }

    /**
     * Uses the caller's MIME string as given, with no extension lookup or jpg fallback.
     */
    public static ProgressRequestBody create(File file, String mimeType, UploadCallbacks listener) {
        ProgressRequestBody requestBody = new ProgressRequestBody(file, listener);
        requestBody.contentType = MediaType.parse(mimeType);
        return requestBody;
    }

    public static MultipartBody.Part createMultipartBodyPart(File file, String mimeType, UploadCallbacks listener) {
        return MultipartBody.Part.createFormData("file", file.getName(), create(file, mimeType, listener));
    }

    /**
     * Like the one-argument form, but the form field name is chosen by the caller.
     */
    public static MultipartBody.Part createMultipartBodyPartString(String category, String categoryName) {
        return MultipartBody.Part.createFormData(category, categoryName);
    }
}
