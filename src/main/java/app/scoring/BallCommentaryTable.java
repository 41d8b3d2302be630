/*
 * Turns a picked gallery Uri into a readable file path. getPath tries these in order: a plain file
 * Uri, the external storage, downloads and media document providers, and then a direct query of
 * the _data column of a content Uri. It returns null when none of them gives a path.
 * getFallbackPath instead streams the content into the cache directory, so a caller can still get
 * a file when getPath returns null. Every cursor opened here is closed in a finally block.
 */
package app.scoring;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Resolves a gallery Uri to a file path for the ball media upload (GalleryPicker). getPath reads the
 * path from the media store; getFallbackPath copies the content into the app's cache and returns
 * that copy's path, for Uris the media store cannot resolve.
 */
public class BallCommentaryTable {

    /**
     * Returns null for a null Uri, for any scheme other than file or content, and for a document
     * Uri of an unknown authority.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document Uris are checked before the generic content branch because their row has to be
        // found from the document id, not by querying the Uri itself.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // An id such as primary:DCIM/a.jpg splits into the volume and the relative path,
                // giving the external storage directory plus /DCIM/a.jpg; an id on any other
                // volume returns null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // Ids with the raw: prefix already hold the path, so the four prefix characters
                // are cut off. Any other id must be a numeric row id; a non-numeric one makes
                // parseLong throw, which returns null.
                if (docId.startsWith("raw:")) return docId.substring(4);
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids look like image:42. The part before the colon picks the image, video
                // or audio table, with any other type falling to audio, and the number after it is
                // matched against _id.
                String[] split = docId.split(":");
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    /** Copies the Uri's content to a file in the cache directory and returns its path, or null. */
    public static String getFallbackPath(Context context, Uri uri) {
        if (uri == null) return null;
        // Default name from the current time, kept when the provider gives no display name.
        String name = "gallery_" + System.currentTimeMillis();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // File.getName keeps only the part after the last slash, so a display name
                // containing slashes still names a file directly under the cache directory.
                name = new File(cursor.getString(0)).getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        // FileOutputStream truncates an existing cache file of the same name, so a repeated pick
        // overwrites the earlier copy.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A provider that gives no input stream makes the method return null.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the _data column of the first row, or returns null when the cursor is empty, the
     * column is absent (getColumnIndexOrThrow throws, and this is caught) or the query fails.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
