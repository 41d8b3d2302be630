// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): only the members the app calls.
// It signs no one in: verification fails unless a test's own call sets a profile (TruecallerSDK.setTestVerifiedProfile).
package com.truecaller.android.sdk.clients;

import com.truecaller.android.sdk.TrueProfile;

/** What a successful verification hands back: the verified profile. */
public class VerificationDataBundle {
    private final TrueProfile profile;

    public VerificationDataBundle(TrueProfile profile) {
        this.profile = profile;
    }

    public TrueProfile getProfile() {
        return profile;
    }
}
