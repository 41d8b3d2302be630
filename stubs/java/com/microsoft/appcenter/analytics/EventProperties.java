// Stand-in for the App Center SDK (com.microsoft.appcenter): only the members the app calls. Nothing is sent.
package com.microsoft.appcenter.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/** The properties of an analytics event. */
public class EventProperties {
    private final Map<String, String> properties = new LinkedHashMap<>();

    public EventProperties set(String key, String value) {
        properties.put(key, value);
        return this;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
