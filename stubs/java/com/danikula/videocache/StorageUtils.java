// Stand-in for com.danikula.videocache (AndroidVideoCache): only the members the app calls.
package com.danikula.videocache;

import java.io.File;

/** Deletes cache files. */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** Deletes the files in dir; true when all of them are gone. */
    public static boolean deleteFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        boolean all = true;
        if (files != null) {
            for (File file : files) {
                all &= file.delete();
            }
        }
        return all;
    }

    /** Deletes the file at path; true when it is gone. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
