// Stand-in for the App Center SDK (com.microsoft.appcenter): only the members the app calls. Nothing is sent.
package com.microsoft.appcenter.crashes;

import android.util.Log;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.AppCenterService;

/** Handled errors: written to the log once the service has been started. */
public class Crashes implements AppCenterService {
    private Crashes() {
    }

    public static void trackError(Throwable throwable) {
        if (AppCenter.isStarted(Crashes.class)) {
            Log.e("AppCenterCrashes", "handled error", throwable);
        }
    }
}
