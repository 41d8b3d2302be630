package com.lanbeto.ads.display;

import android.app.Activity;

import com.lanbeto.ads.mediation.KempaMediationAdapter;
import com.lanbeto.lifecycle.LanbeToConfiguration;

/** Reacts to the app's screens and ads: a resumed activity applies a waiting ad config and retries waiting banners. */
public class DisplayManager {
    private static final DisplayManager instance = new DisplayManager();
    private volatile String userMode;

    public static DisplayManager getInstance() {
        return instance;
    }

    public void contextListener(Activity activity) {
        KempaMediationAdapter.initializePending();
        BannerAdManager.getInstance().showPendingAds();
    }

    /** A full-screen ad has loaded. */
    public void interstitialAdListener() {
        LanbeToConfiguration.log("interstitial ready");
    }

    public void setUserMode(String mode) {
        this.userMode = mode;
    }

    public String getUserMode() {
        return userMode;
    }
}
