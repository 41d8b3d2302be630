// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls. No ads are served: every load fails with no fill.
package com.google.android.gms.ads;

/** Told about a banner's load and show events. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
