/*
 * Base class for app-open interstitial ads that report this class as their type, tell the display
 * and fill-retry managers when a load finishes, and hand showing to a subclass's showAd once the
 * completion handler is stored.
 */
package com.lanbeto.ads;

import android.app.Activity;
import android.content.Context;

import com.lanbeto.ads.display.DisplayManager;
import com.lanbeto.ads.mediation.FillRetryManager;

public abstract class KempaAppOpenInterstitialAd extends KempaAd {

    public KempaAppOpenInterstitialAd(Context context, String adUnitId, float ecpm) {
        super(context, adUnitId, ecpm);
    }

    @Override
    public Class getKempaType() {
        return KempaAppOpenInterstitialAd.class;
    }

    @Override
    public void onAdLoaded() {
        isAdRequestCompleted = true;
        DisplayManager.getInstance().interstitialAdListener();
        FillRetryManager.getInstance().adLoaded(this);
    }

    @Override
    public void show(Activity activity, AdCompletionHandler adCompletionHandler) {
        // The handler is stored before showAd runs.
        setAdCompletionHandler(adCompletionHandler);
        showAd();
    }

    public abstract void showAd();
}
