// Stand-in for the Google Play Billing Library (com.android.billingclient.api): only the members the app calls.
// It answers unpaid: there are no products and no purchases unless a test's own call sets them (BillingClient.setTestProducts / setTestPurchase).
package com.android.billingclient.api;

/** Told when the connection to the billing service is set up or lost. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
