/*
 * Relays load, failure and impression callbacks from one Google AdView to its owning
 * GoogleBannerAd and to a KempaAdListener. On load or failure it updates the owner's isLoading and
 * isAdLoaded flags. It does so only while the owner's current adView is still the view this
 * listener was created for. Callbacks from a view already handed off for display therefore leave a
 * newer load's state alone. Load failures are mapped to an ADError category, and impressions are
 * forwarded to an optional AdCompletionHandler.
 */
package com.lanbeto.ads.banner;

import android.content.res.Resources;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanbeto.ads.AdCompletionHandler;
import com.lanbeto.ads.KempaAdListener;
import com.lanbeto.ads.error.ADError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdListener extends AdListener {

    public GoogleBannerAd bannerAd;
    public KempaAdListener listener;
    public AdView adView;
    public AdCompletionHandler adCompletionHandler;
    /**
     * Wall-clock millis of the last successful load, and 0 until onAdLoaded runs;
     * GoogleBannerAd.isAdValid ages the ad from this value.
     */
    public Long loadTime;
    public ViewGroup viewGroup;

    public BannerAdListener(GoogleBannerAd bannerAd, AdView adView, KempaAdListener listener) {
        loadTime = 0L;
        this.bannerAd = bannerAd;
        this.listener = listener;
        this.adView = adView;
    }

    public Long getLoadTime() {
        return loadTime;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.d("adlog","Banner failed"+loadAdError.toString()+bannerAd.ecpm+" "+bannerAd.sizeString);
        // Identity check: showAd nulls the owner's adView and loadAd replaces it, so a listener of
        // an older view must not reset the flags of the current one.
        if (bannerAd.adView == adView) {
            bannerAd.adView = null;
            bannerAd.isLoading.set(false);
            bannerAd.isAdLoaded.set(false);
        }
        // Codes 9 and 3 report NO_FIIL, codes 2 and 0 report NETWORK, and any other code reports
        // FATAL.
        switch (loadAdError.getCode()) {
            case 9:
            case 3: {
                listener.onError(ADError.NO_FIIL);
                break;
            }
            case 2:
            case 0: {
                listener.onError(ADError.NETWORK);
                break;
            }
            default: {
                listener.onError(ADError.FATAL);
            }
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if(viewGroup!=null) {
            Log.d("adlogvx","banner impression for "+resourceNameOf(viewGroup)+" "+bannerAd.ecpm+" "+adView.hashCode());
        }else {
            Log.d("adlog","Impression logged without viewgroup "+bannerAd.ecpm);
        }
        // The handler is set only on the listener that showAd installs, so impressions reach a
        // handler only once the view has been handed to a container.
        if (adCompletionHandler != null) {
            adCompletionHandler.adCompleted(true);
        }
    }

    @Override
    public void onAdLoaded() {
Log.d("adlog","Banner loaded "+bannerAd.sizeString+" "+bannerAd.ecpm);
        super.onAdLoaded();
        loadTime = System.currentTimeMillis();
        // Same identity guard as the failure path: a view that was already taken by showAd does
        // not mark the owner as loaded.
        if (bannerAd.adView == adView) {
            bannerAd.isLoading.set(false);
            bannerAd.isAdLoaded.set(true);
        }
        listener.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    public void setAdCompletionHandler(AdCompletionHandler adCompletionHandler) {
        this.adCompletionHandler = adCompletionHandler;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    /**
     * Falls back to the numeric id when the id has no resource name, which throws
     * NotFoundException.
     */
    private static String resourceNameOf(ViewGroup group) {
        try {
            return group.getResources().getResourceName(group.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(group.getId());
        }
    }
}
