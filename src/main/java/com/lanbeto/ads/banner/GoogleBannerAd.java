/*
 * Wraps a Google Mobile Ads AdView for one ad unit and size, preloading a banner and handing it to
 * a container on demand. loadAd creates a fresh AdView whose BannerAdListener sets the shared
 * isLoading and isAdLoaded flags. showAd detaches the loaded view and rebinds it to a listener
 * carrying the caller's completion handler. displayAdView then attaches the view on the UI thread
 * and starts the next preload. isAdValid ages the loaded ad against the mediation adapter's reload
 * time.
 */
package com.lanbeto.ads.banner;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.lanbeto.ads.AdCompletionHandler;
import com.lanbeto.ads.mediation.KempaAdUnit;
import com.lanbeto.ads.mediation.KempaMediationAdapter;
import com.lanbeto.ads.util.Action;
import com.lanbeto.ads.util.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.atomic.AtomicBoolean;

public class GoogleBannerAd extends KempaBannerAd {

    public Context context;
    public AdSize adSize;
    /**
     * Written by showAd and loadAd, and read by listener callbacks and isAdLoaded, possibly on
     * different threads.
     */
    public volatile AdView adView;
    public AtomicBoolean isLoading;
    public AtomicBoolean isAdLoaded;

    public GoogleBannerAd(Context context, KempaAdUnit kempaAdUnit, AdSize size) {
        super(context, kempaAdUnit.getAdUnit(), kempaAdUnit.getEcpm());
        adSize = size;
        setSizeString(kempaAdUnit.getSize());
        // Preloads at construction; loadAd reads isLoading and context, so initialize must already
        // have set them.
        loadAd();
    }

    public final AdView createAdView() {
        AdView adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        return adView;
    }

    public final void displayAdView(AdView adView, ViewGroup viewGroup) {
        Utils.runOnUi(new Action() {

            @Override
            public void doAction() {
                Log.d("adlog","banner shown "+viewGroup.getId()+" "+ecpm+" "+adView.hashCode());
                // Clears whatever the container held, including an earlier banner, so the new view
                // is its only child.
                viewGroup.removeAllViews();
                viewGroup.addView(adView);
                // start preloading the next banner once this one is attached
                loadAd();
            }
        });

    }

    @Override
    public void initialize(Context context, String str) {
        this.context = context;
        isLoading = new AtomicBoolean(false);
        isAdLoaded = new AtomicBoolean(false);
    }

    @Override
    public boolean isAdLoaded() {
        // All three must hold: a current view, the loaded flag set by its listener, and no request
        // still in flight on that view.
        return adView != null && isAdLoaded.get() && !adView.isLoading();
    }

    @Override
    public boolean isAdValid() {
        if (adView == null) {
            return false;
        }

        if (!(adView.getAdListener() instanceof BannerAdListener)) {
            return false;
        }

        BannerAdListener listener = (BannerAdListener) adView.getAdListener();
        // Whole minutes since the last load; integer division truncates, so 119,999 ms gives 1. A
        // view that never loaded has loadTime 0, which gives a huge difference and makes the ad
        // invalid.
        long timeDiff = (System.currentTimeMillis() - listener.getLoadTime()) / (1000 * 60);

        int googleBannerAdReloadTime = KempaMediationAdapter.getInstance().getGoogleBannerAdReloadTime();
Log.d("adlog","Time elapsed since ad loaded "+timeDiff);
        // Strictly greater: with a reload time of 1, an ad is still valid at 1 minute 59 seconds
        // (timeDiff 1).
        if (timeDiff > googleBannerAdReloadTime) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void loadAd() {
        if (adSize == null) {
            return;
        }

        // getAndSet checks and claims in one atomic step, so concurrent callers start at most one
        // request while the flag is set; the listener clears the flag on load or failure.
        if (isLoading.getAndSet(true)) {
            return;
        }

        isAdLoaded.set(false);
        adView = createAdView();
        AdRequest build = new AdRequest.Builder().build();
        BannerAdListener bannerAdListener = new BannerAdListener(this, adView, adListener);
        adView.setAdListener(bannerAdListener);
        Log.d("adlog","banner add reloaded  "+ecpm+" "+sizeString+" "+adUnitId);
        adView.loadAd(build);
    }

    /**
     * Synchronized so two containers cannot take the same loaded view. It returns false only when
     * no view exists and does not consult isAdLoaded or isAdValid.
     */
    @Override
    public synchronized boolean showAd(ViewGroup viewGroup, AdCompletionHandler adCompletionHandler) {
        boolean adShown = false;
        if (adView != null) {
            // Local copy keeps the view to show after the field is cleared below.
            final AdView adView = this.adView;

            final BannerAdListener bannerAdListener = new BannerAdListener(this, this.adView, adListener);
            bannerAdListener.setAdCompletionHandler(adCompletionHandler);
            bannerAdListener.setViewGroup(viewGroup);
            adView.setAdListener(bannerAdListener);
            // Clearing the field hands this view off: later callbacks from it fail the listener's
            // identity check, and isAdLoaded reports false until a new load finishes.
            this.adView = null;

            displayAdView(adView, viewGroup);
            adShown  = true;
        }
        return adShown;
    }
}
