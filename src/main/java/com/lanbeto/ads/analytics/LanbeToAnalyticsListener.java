package com.lanbeto.ads.analytics;

import java.util.Map;

/** A host app's listener for the ad library's analytics events. */
public interface LanbeToAnalyticsListener {
    void onEvent(String name, Map<String, String> properties);
}
