package com.norvirex.imagefileselector;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * File helpers of the image file selector: the cache folders its pictures and videos are written to,
 * and the content uri a file is handed to other apps under.
 */
public class CommonUtils {

    /** The folder under the app's external cache (internal cache when there is none) for recorded videos, plus the sub folder. */
    public static File generateExternalVideoCacheFile(Context context, String subFolder) {
        return generateCacheDir(context, "video", subFolder);
    }

    static File generateExternalImageCacheFile(Context context, String extension) {
        File dir = generateCacheDir(context, "image", "");
        return new File(dir, "img_" + System.currentTimeMillis() + extension);
    }

    private static File generateCacheDir(Context context, String type, String subFolder) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, type);
        if (subFolder != null && subFolder.length() > 0) {
            dir = new File(dir, subFolder);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    static Uri uriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
