package app.fileload;

import androidx.annotation.NonNull;

import java.io.File;

import w4.g_2;
import w4.i_2;

import z4.u_2;

/**
 * Maps a File model to itself and accepts every file.
 */
public class FileModelLoader implements i_2<File, File> {
    @Override
    public u_2<File> a(@NonNull File file, int width, int height, @NonNull g_2 options) {
        // Width, height and options are ignored; every request gets a fetcher for the same file.
        return new FileFetcher(file);
    }
    @Override
    public boolean b(@NonNull File file, @NonNull g_2 options) {
        // Always true, so this loader claims any File model.
        return true;
    }
}
