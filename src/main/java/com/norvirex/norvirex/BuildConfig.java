package com.norvirex.norvirex;

/**
 * The build's constants for this edition (what the Android build generates): the association app
 * com.norvirex.zimbabwecricket, not the club edition. Version as in the manifest.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.norvirex.zimbabwecricket";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final boolean IS_NORVIREX_CLUB = false;
}
