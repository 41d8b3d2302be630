// Stand-in for the Sinch verification SDK (com.sinch.verification): only the members the app calls.
// It verifies no one: a flash call cannot be started unless a test's own call says it succeeds (SinchVerification.setTestVerified).
package com.sinch.verification;

import android.content.Context;

/** Builds a Config. */
public class ConfigBuilder {
    private String applicationKey;
    private Context context;

    public ConfigBuilder applicationKey(String applicationKey) {
        this.applicationKey = applicationKey;
        return this;
    }

    public ConfigBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public Config build() {
        return new Config(applicationKey, context);
    }
}
