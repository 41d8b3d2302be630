package com.lanbeto.lifecycle;

import android.app.Application;
import android.util.Log;

import com.lanbeto.ads.analytics.LanbeToAnalyticsListener;
import com.lanbeto.ads.banner.KempaBannerAd;
import com.lanbeto.ads.display.BannerPlacement;
import com.lanbeto.helpers.Analytics;

import java.util.HashMap;
import java.util.Map;

/** The ad library's reporting: log lines, errors and impressions go to its analytics and to the host's listener. */
public class LanbetoLogger {
    private static final LanbetoLogger instance = new LanbetoLogger();
    private final Analytics analytics = new com.lanbeto.appcenter.Analytics();

    public static LanbetoLogger getInstance() {
        return instance;
    }

    /** Starts the analytics with the key stored from an earlier start. */
    public void init(Application application) {
        analytics.initialize(application, null);
    }

    public void log(String message) {
        LanbeToConfiguration.log(message);
    }

    public void logException(String message) {
        Log.e(LanbeToConfiguration.TAG, message);
        analytics.logError(new Exception(message));
    }

    public void logException(Throwable throwable) {
        Log.e(LanbeToConfiguration.TAG, String.valueOf(throwable.getMessage()), throwable);
        analytics.logError(throwable);
    }

    public void reportException(Throwable throwable) {
        logException(throwable);
    }

    /** A banner impression: its placement, ad unit, eCPM and size, and the config version that served it. */
    public void logImpression(KempaBannerAd ad, BannerPlacement placement, String configVersion) {
        Map<String, String> properties = new HashMap<>();
        properties.put("placement", placement.getPlacementName());
        properties.put("ad_unit", ad.adUnitId);
        properties.put("ecpm", String.valueOf(ad.getEcpm()));
        properties.put("size", ad.getSizeString());
        properties.put("config_version", configVersion);
        analytics.logEvent("banner_impression", properties);
        LanbeToConfiguration configuration = LanbeToConfiguration.getInstance();
        LanbeToAnalyticsListener external = configuration != null ? configuration.getExternalAnalytics() : null;
        if (external != null) {
            external.onEvent("banner_impression", properties);
        }
    }
}
