/*
 * Holds process-wide library settings: the Application, a debug flag and an optional external
 * analytics listener. They are reached through a static instance that each constructor call
 * replaces. Ad values such as the ad-group flag and retry delays are read on demand from the
 * mediation adapter's config, with fallbacks when that config is absent.
 */
package com.lanbeto.lifecycle;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Keep;

import com.lanbeto.ads.analytics.LanbeToAnalyticsListener;

import com.lanbeto.ads.mediation.KempaAdConfig;
import com.lanbeto.ads.mediation.KempaMediationAdapter;

@Keep
public class LanbeToConfiguration {
    public final static String TAG = "lanbeto";
    private final Application application;
    private boolean isDebugMode = false;
    private LanbeToAnalyticsListener externalAnalytics = null;
    /**
     * Set by the constructor, so getInstance returns the most recently constructed configuration,
     * or null before setupConfiguration has run.
     */
    private static LanbeToConfiguration lanbeToConfiguration;
    private boolean isLogActive;
    public LanbeToConfiguration(Application application) {
        this.application = application;
        // Publishing the instance here is what lets the static log and getInstance methods see it;
        // a second construction replaces the first.
        lanbeToConfiguration = this;
        isLogActive = false;
    }
    public static void log(String message){
        // The null check lets log be called before setup without failing; messages are dropped
        // until an instance exists and isLogActive is true.
        if(lanbeToConfiguration!=null && lanbeToConfiguration.isLogActive)
            Log.i(TAG,message);
    }

    /**
     * Returns false while the mediation adapter or its config is not available.
     */
    public boolean isAdGroupEnabled() {
        if(KempaMediationAdapter.getInstance()!=null && KempaMediationAdapter.getInstance().getConfig()!=null) {
            return KempaMediationAdapter.getInstance().getConfig().getAdGroupEnabled();
        }
        return false;
    }

    public boolean isAdAllowed(){
        return true;
    }
    /**
     * Reads the configured retry delay when the mediation adapter and its config are present.
     */
    public long retryDelayWithManager(){
        if(KempaMediationAdapter.getInstance()!=null && KempaMediationAdapter.getInstance().getConfig()!=null) {
            return KempaMediationAdapter.getInstance().getConfig().getAdRetryDelay();
        }
        // Reached when either the adapter or its config is still null.
        return defaultRetryDelay();
    }
    public void setExternalAnalytics(LanbeToAnalyticsListener analyticsListener){
        this.externalAnalytics = analyticsListener;
        LanbetoLogger.getInstance().log("External Analytics Added");
    }
    public static LanbeToConfiguration getInstance() {
        return lanbeToConfiguration;
    }
    public static void setupConfiguration(Application application){
        new LanbeToConfiguration(application);
    }
    /** The retry delay a config carries by default, so it needs no loaded config. */
    public long defaultRetryDelay() {
        return new KempaAdConfig().getAdRetryDelay();
    }

    public long zoneAdRetryDelay(){
        // Unlike retryDelayWithManager this has no fallback, so the adapter and its config must
        // already exist when it is called.
        return KempaMediationAdapter.getInstance().getConfig().getZoneAdRetryDelay();
    }

    public Application getApplication() {
        return application;
    }

    public boolean getDebugMode() {
        return isDebugMode;
    }

    /**
     * Returns this so further setters can be chained on the same call.
     */
    public LanbeToConfiguration setDebugMode(boolean debugMode) {
        isDebugMode = debugMode;
        return this;
    }

    public LanbeToAnalyticsListener getExternalAnalytics() {
        return externalAnalytics;
    }

}
