// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): only the members the app calls.
// It signs no one in: verification fails unless a test's own call sets a profile (TruecallerSDK.setTestVerifiedProfile).
package com.truecaller.android.sdk.clients;

import com.truecaller.android.sdk.TrueException;

/** Told the outcome of a verification request. */
public interface VerificationCallback {
    int TYPE_VERIFICATION_COMPLETE = 4;

    void onRequestSuccess(int requestCode, VerificationDataBundle extras);

    void onRequestFailure(int requestCode, TrueException e);
}
