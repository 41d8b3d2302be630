package com.lanbeto.helpers;

import android.app.Application;

import java.util.Map;

/** Where the ad library reports events and errors. */
public interface Analytics {
    void initialize(Application application, String key);

    void logError(Throwable throwable);

    void logEvent(String text, Map<String, String> metaData);
}
