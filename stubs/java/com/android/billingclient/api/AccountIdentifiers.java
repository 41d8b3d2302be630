// Stand-in for the Google Play Billing Library (com.android.billingclient.api): only the members the app calls.
// It answers unpaid: there are no products and no purchases unless a test's own call sets them (BillingClient.setTestProducts / setTestPurchase).
package com.android.billingclient.api;

/** The obfuscated account and profile ids a purchase was made with. */
public final class AccountIdentifiers {
    private final String obfuscatedAccountId;
    private final String obfuscatedProfileId;

    AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }
}
