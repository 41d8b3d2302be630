// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members the app calls. Picking is handed to the
// device's content picker (ACTION_GET_CONTENT); the chosen items come back as LocalMedia.
package com.luck.picture.lib.config;

/** Selection modes and the default request code. */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
