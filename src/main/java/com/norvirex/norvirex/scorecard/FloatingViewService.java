package com.norvirex.norvirex.scorecard;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The floating live-score window. Its only callers ask whether it is running (while it or
 * MatchScoreNotificationService runs, a screen that leaves keeps the match client connected and
 * drops only the event topics); nothing in the app starts it.
 */
public class FloatingViewService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
