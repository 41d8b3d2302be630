package app.streaming;

import android.content.Intent;

/** Constants of the companion streaming app (package com.norvirex.streaming). */
public final class AppConstants {
    public static final String STREAMING_APP_PACKAGE = "com.norvirex.streaming";

    private AppConstants() {
    }

    /** Explicit intent binding to the streaming app's StreamingService. */
    public static Intent getStreamingServiceIntent() {
        Intent intent = new Intent(StreamingService.class.getName());
        intent.setPackage(STREAMING_APP_PACKAGE);
        return intent;
    }
}
