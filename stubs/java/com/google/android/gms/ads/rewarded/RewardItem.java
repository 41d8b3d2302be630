// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls. No ads are served: every load fails with no fill.
package com.google.android.gms.ads.rewarded;

/** A reward: its type and amount. */
public interface RewardItem {
    int getAmount();

    String getType();
}
