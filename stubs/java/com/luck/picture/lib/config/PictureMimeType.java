// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members the app calls. Picking is handed to the
// device's content picker (ACTION_GET_CONTENT); the chosen items come back as LocalMedia.
package com.luck.picture.lib.config;

/** What kind of media is picked, and saved-image formats. */
public final class PictureMimeType {
    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    /** The content type a picker is asked for. */
    public static String contentType(int mimeType) {
        return mimeType == ofImage() ? "image/*" : "*/*";
    }
}
