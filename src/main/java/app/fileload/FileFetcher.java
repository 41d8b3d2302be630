package app.fileload;

import f5.m_2;

import java.io.File;

/**
 * Adds no behaviour; it only binds the base type to File.
 */
public class FileFetcher extends m_2<File> {
    public FileFetcher(File file) {
        super(file);
    }
}
