// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): only the members the app calls. No ads are served.
package com.facebook.ads;

import android.content.Context;

/** The Audience Network entry point: initializing records that it was done. */
public class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
