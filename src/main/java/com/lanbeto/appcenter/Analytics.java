/*
 * Starts App Center analytics and crash reporting once per process, then forwards errors and
 * events to it. initialize takes the key from its argument or, when that is blank, from the one
 * saved in private preferences. Any real key is saved for later runs, and App Center starts with
 * the placeholder secret if no key is known. logError and logEvent do nothing until a start has
 * happened.
 */
package com.lanbeto.appcenter;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lanbeto.ads.util.Utils;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.EventProperties;
import com.microsoft.appcenter.crashes.Crashes;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class Analytics implements com.lanbeto.helpers.Analytics {
    public Application application;
    public SharedPreferences preferences;
    public String analyticsKey;
    /**
     * Static, so the start happens at most once across all instances; it stays false when
     * initialize got a null application.
     */
    public static AtomicBoolean started = new AtomicBoolean(false);
    private static final String DEFAULT = "YOUR_APPCENTER_APP_SECRET";

    public final void startAppCenter() {
        if (application == null) return;

        storeKey(analyticsKey);
        if(!started.getAndSet(true)) {
            AppCenter.start(application,
                    Utils.isBlank(analyticsKey) ? DEFAULT : analyticsKey,
                    com.microsoft.appcenter.analytics.Analytics.class, Crashes.class);
        }
    }

    public final String loadStoredKey() {
        if (preferences == null) return null;

        // Falls back to the placeholder when nothing is stored, and storeKey never saves the
        // placeholder.
        return preferences.getString("analyticsKey", DEFAULT);
    }

    public final void storeKey(String key) {
        if (preferences == null || Utils.isBlank(key) || key.equalsIgnoreCase(DEFAULT))
            return;

        SharedPreferences.Editor edt = preferences.edit();
        edt.putString("analyticsKey", key);
        edt.apply();
    }

    @Override
    public void initialize(Application application, String key) {
        if (application != null) {
            this.application = application;
            preferences = application.getSharedPreferences("LanbeToAnalytics", Context.MODE_PRIVATE);
        }

        // Example: a blank key with a stored value abc uses abc; with nothing stored it becomes
        // the placeholder, and with a null application it becomes null.
        if(!Utils.isBlank(key))
            analyticsKey = key;
        else
            analyticsKey = loadStoredKey();

        startAppCenter();
    }

    @Override
    public void logError(Throwable throwable) {
        if(!started.get()) return;

        Crashes.trackError(throwable);
    }

    @Override
    public void logEvent(String text, Map<String, String> metaData) {
        if(!started.get()) return;

        // A null map sends the event without properties.
        if (metaData == null) {
            com.microsoft.appcenter.analytics.Analytics.trackEvent(text);
            return;
        }
        EventProperties eventProperties = new EventProperties();
        for (Map.Entry<String, String> kp : metaData.entrySet())
            eventProperties.set(kp.getKey(), kp.getValue());
        com.microsoft.appcenter.analytics.Analytics.trackEvent(text, eventProperties);
    }
}
