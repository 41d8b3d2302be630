// Stand-in for the Sinch verification SDK (com.sinch.verification): only the members the app calls.
// It verifies no one: a flash call cannot be started unless a test's own call says it succeeds (SinchVerification.setTestVerified).
package com.sinch.verification;

import android.os.Handler;
import android.os.Looper;

/** Makes verifications. There is no Sinch service here, so a flash call cannot be started. */
public class SinchVerification {
    private static boolean testVerified;

    private SinchVerification() {
    }

    /** For tests: the next flash call verification succeeds. */
    public static synchronized void setTestVerified(boolean verified) {
        testVerified = verified;
    }

    public static ConfigBuilder config() {
        return new ConfigBuilder();
    }

    public static Verification createFlashCallVerification(Config config, String phoneNumber, final VerificationListener listener, boolean initiate) {
        final Verification verification = new Verification() {
            @Override
            public void initiate() {
                final boolean verified;
                synchronized (SinchVerification.class) {
                    verified = testVerified;
                    testVerified = false;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (verified) {
                            listener.onInitiated(new InitiationResult());
                            listener.onVerified();
                        } else {
                            listener.onInitiationFailed(new Exception("Flash call verification is not available"));
                        }
                    }
                });
            }
        };
        return verification;
    }
}
