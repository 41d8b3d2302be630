package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import logging.Logger;

/**
 * The app's analytics: events with their parameters (name, value pairs), screen views and user
 * properties. This edition sends them to no analytics service; they are written to the app log.
 */
public final class AnalyticsTracker {

    private static AnalyticsTracker instance;

    private final Map<String, String> userProperties = new LinkedHashMap<>();

    private AnalyticsTracker() {
    }

    public static synchronized AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public static AnalyticsTracker getInstance() {
        return getInstance(null);
    }

    /** Sets the analytics up when the app starts. */
    public static AnalyticsTracker init(Context context) {
        AnalyticsTracker tracker = getInstance(context);
        Logger.debug("Analytics started");
        return tracker;
    }

    /** Records a view of the screen. */
    public static void trackScreen(Activity activity) {
        if (activity != null) {
            getInstance(activity).logEvent("screen_view", "screen_name", activity.getClass().getSimpleName());
        }
    }

    /**
     * Records the event. Parameters come as name, value pairs; an array among them is read as
     * more pairs.
     */
    public void logEvent(String name, Object... params) {
        StringBuilder builder = new StringBuilder("Analytics event ").append(name);
        Object[] flat = flatten(params);
        for (int i = 0; i + 1 < flat.length; i += 2) {
            builder.append(i == 0 ? " {" : ", ").append(flat[i]).append('=').append(flat[i + 1]);
            if (i + 3 >= flat.length) {
                builder.append('}');
            }
        }
        Logger.debug(builder.toString());
    }

    /** Records a view of the named screen. */
    public void logScreen(String screenName) {
        logEvent("screen_view", "screen_name", screenName);
    }

    /** Records a view of the activity's screen. */
    public void register(Activity activity) {
        if (activity != null) {
            logScreen(activity.getClass().getSimpleName());
        }
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
        Logger.debug("Analytics user property " + name + "=" + value);
    }

    private static Object[] flatten(Object[] params) {
        if (params == null) {
            return new Object[0];
        }
        java.util.ArrayList<Object> list = new java.util.ArrayList<>();
        for (Object param : params) {
            if (param instanceof Object[]) {
                for (Object item : (Object[]) param) {
                    list.add(item);
                }
            } else {
                list.add(param);
            }
        }
        return list.toArray();
    }
}
