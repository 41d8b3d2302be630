// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): only the members the app calls.
// It signs no one in: verification fails unless a test's own call sets a profile (TruecallerSDK.setTestVerifiedProfile).
package com.truecaller.android.sdk;

/** A Truecaller user profile. */
public class TrueProfile {
    public String firstName;
    public String lastName;
    public String avatarUrl;
    public String accessToken;

    public TrueProfile() {
    }

    public static class Builder {
        private final String firstName;
        private final String lastName;

        public Builder(String firstName, String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
        }

        public TrueProfile build() {
            TrueProfile profile = new TrueProfile();
            profile.firstName = firstName;
            profile.lastName = lastName;
            return profile;
        }
    }
}
