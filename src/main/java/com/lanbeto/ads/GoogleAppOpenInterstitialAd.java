/*
 * Wraps one Google app open ad as a mediation unit: it loads a single ad, reports load and show
 * outcomes to one KempaAdListener, and shows the ad once. initialize must run before loadAd,
 * because it creates the loading flag. Load callbacks call the listener without a null check, so
 * addListener must come before a load completes. The appOpenAd field doubles as the loaded state
 * and is cleared once the ad has been shown, so each loaded ad serves at most one show.
 */
package com.lanbeto.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lanbeto.ads.error.ADError;
import com.lanbeto.ads.mediation.KempaMediationAdapter;
import com.lanbeto.ads.util.Action;
import com.lanbeto.ads.util.Utils;
import com.lanbeto.lifecycle.LanbeToConfiguration;
import com.lanbeto.lifecycle.LanbetoLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.concurrent.atomic.AtomicBoolean;

public class GoogleAppOpenInterstitialAd extends KempaAppOpenInterstitialAd {
    public AppOpenAd appOpenAd;
    /**
     * Wall-clock time of the last successful load, the base for the freshness check in isAdValid.
     */
    public long loadedTime;
    /**
     * True while a load is in flight; cleared in both load callbacks so a later loadAd can run
     * again.
     */
    public AtomicBoolean loading;
    public KempaAdListener listener;

    public GoogleAppOpenInterstitialAd(Context context, String adUnitId, float ecpm) {
        super(context, adUnitId, ecpm);

        loadedTime = 0;
    }

    @Override
    public void addListener(KempaAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void initialize(Context context, String adTag) {
        loading = new AtomicBoolean(false);
    }

    @Override
    public boolean isAdLoaded() {
        return appOpenAd != null;
    }

    @Override
    public boolean isAdValid() {
        if (appOpenAd == null)
            return false;

        // Elapsed time is truncated to whole minutes, e.g. 125000 ms gives 2, which is valid while
        // the adapter's reload limit is at least 2.
        long timeSinceLoaded = System.currentTimeMillis() - loadedTime;
        long mins = timeSinceLoaded / (1000 * 60);
        return mins <= KempaMediationAdapter.getInstance().getGoogleAppOpenAdReload();
    }

    @Override
    public void loadAd() {
        // getAndSet drops overlapping calls, so only one load request is ever in flight.
        if (loading.getAndSet(true))
            return;

        LanbeToConfiguration.log("app_open loading");
        Utils.runOnUi(new Action() {
            @Override
            public void doAction() {
                AdRequest request = new AdRequest.Builder().build();

                // Loads with the application context from LanbeToConfiguration, not the
                // constructor's context, in portrait orientation.
                AppOpenAd.load(LanbeToConfiguration.getInstance().getApplication(), adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        new AppOpenAd.AppOpenAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AppOpenAd ad) {
                                super.onAdLoaded(ad);

                                LanbeToConfiguration.log("app_open Adload success " + getEcpm());
                                loadedTime = System.currentTimeMillis();
                                appOpenAd = ad;
                                loading.set(false);

                                listener.onAdLoaded();
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);

                                LanbeToConfiguration.log("app_open Adload failed " + loadAdError.getCode());
                                LanbeToConfiguration.log("retry loading failed  " + getEcpm() + ":" + loadAdError.getMessage());
                                appOpenAd = null;
                                loading.set(false);

                                // Both no-fill codes map to NO_FIIL, network and internal errors
                                // map to NETWORK, and any other code maps to FATAL.
                                switch (loadAdError.getCode()) {
                                    case AdRequest.ERROR_CODE_MEDIATION_NO_FILL:
                                    case AdRequest.ERROR_CODE_NO_FILL:
                                        listener.onError(ADError.NO_FIIL);
                                        break;

                                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                                        listener.onError(ADError.NETWORK);
                                        break;

                                    default:
                                        listener.onError(ADError.FATAL);
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void showAd() {
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if (listener != null)
                        listener.onAdCompleted(true);
                    appOpenAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    if (listener != null)
                        listener.onAdCompleted(false);
                    appOpenAd = null;
                    String message = "AdFailedToShowFullScreenContent " + adError.getMessage();
                    LanbetoLogger.getInstance().logException(message);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    appOpenAd = null;
                }

            });
            // The ad is shown on the lifecycle's current activity and the reference is dropped
            // straight after, so isAdLoaded reads false and a fresh load is needed.
            appOpenAd.show(lifeCycle.getCurrentActivity());
            appOpenAd = null;
        }
    }

}
