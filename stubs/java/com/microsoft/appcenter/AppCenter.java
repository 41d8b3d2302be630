// Stand-in for the App Center SDK (com.microsoft.appcenter): only the members the app calls. Nothing is sent.
package com.microsoft.appcenter;

import android.app.Application;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Starts App Center services; started services keep what they are given in this process. */
public final class AppCenter {
    private static final Set<Class<? extends AppCenterService>> STARTED = new HashSet<>();
    private static String appSecret;

    private AppCenter() {
    }

    @SafeVarargs
    public static synchronized void start(Application application, String appSecret, Class<? extends AppCenterService>... services) {
        AppCenter.appSecret = appSecret;
        STARTED.addAll(Arrays.asList(services));
    }

    public static synchronized boolean isStarted(Class<? extends AppCenterService> service) {
        return STARTED.contains(service);
    }
}
