// Stand-in for the Sinch verification SDK (com.sinch.verification): only the members the app calls.
// It verifies no one: a flash call cannot be started unless a test's own call says it succeeds (SinchVerification.setTestVerified).
package com.sinch.verification;

/** Told how a verification goes. */
public interface VerificationListener {
    void onInitiated(InitiationResult result);

    void onInitiationFailed(Exception e);

    void onVerified();

    void onVerificationFailed(Exception e);

    void onVerificationFallback();
}
