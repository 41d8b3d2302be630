// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): only the members the app calls.
// It signs no one in: verification fails unless a test's own call sets a profile (TruecallerSDK.setTestVerifiedProfile).
package com.truecaller.android.sdk;

/** Why a Truecaller request failed. */
public class TrueException extends Exception {
    public static final int TYPE_UNKNOWN_MESSAGE = 0;

    private final int exceptionType;
    private final String exceptionMessage;

    public TrueException(int exceptionType, String exceptionMessage) {
        super(exceptionMessage);
        this.exceptionType = exceptionType;
        this.exceptionMessage = exceptionMessage;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }
}
