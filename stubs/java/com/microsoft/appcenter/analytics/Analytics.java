// Stand-in for the App Center SDK (com.microsoft.appcenter): only the members the app calls. Nothing is sent.
package com.microsoft.appcenter.analytics;

import android.util.Log;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.AppCenterService;

/** Analytics events: written to the log once the service has been started. */
public class Analytics implements AppCenterService {
    private Analytics() {
    }

    public static void trackEvent(String name) {
        trackEvent(name, null);
    }

    public static void trackEvent(String name, EventProperties properties) {
        if (AppCenter.isStarted(Analytics.class)) {
            Log.d("AppCenterAnalytics", name + (properties != null ? " " + properties.getProperties() : ""));
        }
    }
}
