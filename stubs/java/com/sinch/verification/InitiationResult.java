// Stand-in for the Sinch verification SDK (com.sinch.verification): only the members the app calls.
// It verifies no one: a flash call cannot be started unless a test's own call says it succeeds (SinchVerification.setTestVerified).
package com.sinch.verification;

/** What starting a verification reported. */
public class InitiationResult {
}
