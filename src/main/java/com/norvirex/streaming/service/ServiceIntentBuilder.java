package com.norvirex.streaming.service;

import android.content.Intent;

public class ServiceIntentBuilder {
    /**
     * To bind to the service, the calling Activity create a intent as follows:
     * Intent intent = new Intent("com.norvirex.streaming.service.AudioPlayerService.BIND");
     * intent.setPackage("com.norvirex.streaming");
     */
    public static Intent buildAudioPlayerBindIntent(){
        final String AUDIO_PLAYER_SERVICE_BIND_ACTION="com.norvirex.streaming.service.AudioPlayerService.BIND";
        final Intent intent =new Intent(AUDIO_PLAYER_SERVICE_BIND_ACTION);
        final String AIDL_SERVICE_PACKAGE ="com.norvirex.streaming";
        // The package makes the intent explicit, which bindService requires for services on
        // current Android; it also keeps any other app from answering this action.
        intent.setPackage(AIDL_SERVICE_PACKAGE);
        return intent;
    }
}
