// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): only the members the app calls.
// It signs no one in: verification fails unless a test's own call sets a profile (TruecallerSDK.setTestVerifiedProfile).
package com.truecaller.android.sdk;

import android.os.Handler;
import android.os.Looper;

import com.truecaller.android.sdk.clients.VerificationCallback;
import com.truecaller.android.sdk.clients.VerificationDataBundle;

/** The Truecaller entry point. There is no Truecaller service here, so an OTP cannot be verified. */
public class TruecallerSDK {
    private static TruecallerSDK instance;
    private static TrueProfile testVerifiedProfile;

    private TruecallerSDK() {
    }

    public static synchronized TruecallerSDK getInstance() {
        if (instance == null) {
            instance = new TruecallerSDK();
        }
        return instance;
    }

    /** For tests: the next OTP verification succeeds with this profile. */
    public static synchronized void setTestVerifiedProfile(TrueProfile profile) {
        testVerifiedProfile = profile;
    }

    public void verifyOtp(TrueProfile profile, String otp, final VerificationCallback callback) {
        final TrueProfile verified;
        synchronized (TruecallerSDK.class) {
            verified = testVerifiedProfile;
            testVerifiedProfile = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (verified != null) {
                    callback.onRequestSuccess(VerificationCallback.TYPE_VERIFICATION_COMPLETE, new VerificationDataBundle(verified));
                } else {
                    callback.onRequestFailure(VerificationCallback.TYPE_VERIFICATION_COMPLETE,
                            new TrueException(TrueException.TYPE_UNKNOWN_MESSAGE, "Truecaller verification is not available"));
                }
            }
        });
    }
}
