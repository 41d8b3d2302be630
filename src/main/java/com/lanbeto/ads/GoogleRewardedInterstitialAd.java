/*
 * Wraps a Google Mobile Ads rewarded interstitial as a KempaRewardedAd, loading one ad at a time
 * and reporting results through one KempaAdListener. initialize creates the loading flag and
 * addListener sets the listener, so both must run before loadAd. A successful load stores the ad
 * and its load time, which isAdValid checks against the mediation adapter's reload limit. showAd
 * installs full-screen callbacks and shows the ad on the current activity, and the reward state
 * gathered during the show is passed on when the ad is dismissed.
 */
package com.lanbeto.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lanbeto.ads.error.ADError;
import com.lanbeto.ads.mediation.KempaMediationAdapter;
import com.lanbeto.lifecycle.LanbeToConfiguration;
import com.lanbeto.lifecycle.LanbetoLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class GoogleRewardedInterstitialAd extends KempaRewardedAd{

    /**
     * Stops overlapping load requests; null until initialize runs.
     */
    public AtomicBoolean loading;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public KempaAdListener adListener;
    /**
     * Time in milliseconds of the last successful load, read by isAdValid.
     */
    public long loadTime = 0;
    /**
     * Set when the user earns the reward during a show; reset at the start of each load.
     */
    public boolean rewarded = false;

    public GoogleRewardedInterstitialAd(Context context, String adUnitId, float ecpm) {
        super(context, adUnitId, ecpm);
    }

    @Override
    public void addListener(KempaAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void initialize(Context context, String adUnitId) {
        loading = new AtomicBoolean(false);
    }

    @Override
    public boolean isAdLoaded() {
        return rewardedInterstitialAd != null;
    }

    @Override
    public boolean isAdValid() {
        if (rewardedInterstitialAd == null)
            return false;
        else {
            // Age is cut to whole minutes: an ad loaded 59.9 minutes ago counts as 59, so with a
            // reload value of 60 it stays valid until 61 whole minutes have passed.
            long duration = System.currentTimeMillis() - loadTime;
            long reload = KempaMediationAdapter.getInstance().getGoogleRewardedAdReload();
            return !(duration / (1000 * 60) > reload);
        }
    }

    @Override
    public void loadAd() {
        // getAndSet returns the previous value, so a call while a request is in flight returns
        // without requesting; both load callbacks clear the flag.
        if (loading.getAndSet(true)) {
            return;
        }

        LanbeToConfiguration.log("Request ad");
        rewarded = false;
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads with the application from the configuration, not the context given to the
        // constructor.
        RewardedInterstitialAd.load(LanbeToConfiguration.getInstance().getApplication(), adUnitId, adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                LanbeToConfiguration.log("Google Rewarded Interstitial Ad loaded");
                super.onAdLoaded(ad);
                LanbeToConfiguration.log("retry loading success "+getEcpm());
                loadTime = System.currentTimeMillis();
                rewardedInterstitialAd = ad;
                // The flag is cleared before the listener is told, so the listener can start
                // another load.
                loading.set(false);
                adListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                LanbeToConfiguration.log("Google Rewarded Interstitial Ad load failed "+loadAdError.getCode());
                LanbeToConfiguration.log("retry loading failed  " + getEcpm() + ":" + loadAdError.getMessage());
                LanbetoLogger.getInstance().logException("AdFailedToLoad " + loadAdError.getMessage());
                rewardedInterstitialAd = null;
                loading.set(false);
                // Network and internal errors map to NETWORK, both no-fill codes to NO_FIIL, and
                // any other code to FATAL.
                switch (loadAdError.getCode()) {
                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                        adListener.onError(ADError.NETWORK);
                        break;
                    case AdRequest.ERROR_CODE_NO_FILL:
                    case AdRequest.ERROR_CODE_MEDIATION_NO_FILL:
                        adListener.onError(ADError.NO_FIIL);
                        break;
                    default:
                        adListener.onError(ADError.FATAL);
                        break;
                }
            }
        });
    }

    @Override
    public void showAd() {
        // With no loaded ad nothing is shown and the listener is not called.
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // rewarded stays false here unless onUserEarnedReward ran during this show.
                    rewardedInterstitialAd = null;
                    if (adListener != null) {
                        adListener.onAdCompleted(rewarded);
                    }

                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    if (adListener != null) {
                        adListener.onAdCompleted(false);
                    }
                    rewardedInterstitialAd = null;
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    rewardedInterstitialAd = null;
                }
            });
            rewardedInterstitialAd.show(lifeCycle.getCurrentActivity(), new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    rewarded = true;
                    LanbeToConfiguration.log("The user earned the reward.");
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                }
            });

            // The reference is dropped right after show is called, so isAdLoaded reports false
            // from here on and a new load is needed before the next show.
            rewardedInterstitialAd = null;
        }
    }
}
