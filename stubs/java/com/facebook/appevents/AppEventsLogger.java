// Stand-in for the Facebook SDK's app events (com.facebook.appevents): only the members the app calls. Nothing is sent.
package com.facebook.appevents;

import android.app.Application;

/** App events: activating records that the app was activated. */
public class AppEventsLogger {
    private static boolean activated;

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        activated = true;
    }

}
