// Stand-in for the Sinch verification SDK (com.sinch.verification): only the members the app calls.
// It verifies no one: a flash call cannot be started unless a test's own call says it succeeds (SinchVerification.setTestVerified).
package com.sinch.verification;

import android.content.Context;

/** The application key and context a verification runs with. */
public class Config {
    private final String applicationKey;
    private final Context context;

    Config(String applicationKey, Context context) {
        this.applicationKey = applicationKey;
        this.context = context;
    }

    public String getApplicationKey() {
        return applicationKey;
    }

    public Context getContext() {
        return context;
    }
}
