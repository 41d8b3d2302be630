package com.norvirex.streaming.service;

import android.content.Intent;

public class VideoServiceIntentBuilder {
    /**
     * To bind to the service, the calling Activity create a intent as follows:
     * Intent intent = new Intent("com.norvirex.streaming.service.AudioPlayerService.BIND");
     * intent.setPackage("com.norvirex.videoanalyst");
     */
    public static Intent buildVideoBindIntent(){
        final String AUDIO_PLAYER_SERVICE_BIND_ACTION="com.norvirex.streaming.service.AudioPlayerService.BIND";
        final Intent intent =new Intent(AUDIO_PLAYER_SERVICE_BIND_ACTION);
        final String AIDL_SERVICE_PACKAGE ="com.norvirex.videoanalyst";
        // Restricting the intent to this package makes it explicit and limits binding to that
        // app's service that declares this action.
        intent.setPackage(AIDL_SERVICE_PACKAGE);
        return intent;
    }
}
