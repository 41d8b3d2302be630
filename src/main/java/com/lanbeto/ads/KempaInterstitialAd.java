/*
 * An interstitial names its own class as its mediation type. Its show stores the completion
 * handler and then calls the subclass's showAd.
 */
package com.lanbeto.ads;

import android.app.Activity;
import android.content.Context;

/** A full-screen interstitial ad. */
public abstract class KempaInterstitialAd extends KempaAd {
    public KempaInterstitialAd(Context context, String adUnitId, float ecpm) {
        super(context, adUnitId, ecpm);
    }

    @Override
    public Class getKempaType() {
        return KempaInterstitialAd.class;
    }

    @Override
    public void show(Activity activity, AdCompletionHandler adCompletionHandler) {
        // The handler is stored before showAd, so a completion reported during showAd still
        // reaches it.
        setAdCompletionHandler(adCompletionHandler);
        showAd();
    }

    public abstract void showAd();
}
