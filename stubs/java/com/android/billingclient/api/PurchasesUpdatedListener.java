// Stand-in for the Google Play Billing Library (com.android.billingclient.api): only the members the app calls.
// It answers unpaid: there are no products and no purchases unless a test's own call sets them (BillingClient.setTestProducts / setTestPurchase).
package com.android.billingclient.api;

import java.util.List;

/** Told the outcome of a purchase flow. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
