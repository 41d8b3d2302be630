/*
 * Inherits every interstitial placement behaviour and only changes the reported ad type to the
 * app-open interstitial ad class.
 */
package com.lanbeto.ads.display;

import androidx.annotation.Keep;

import com.lanbeto.ads.KempaAppOpenInterstitialAd;
import com.lanbeto.ads.KempaAd;

@Keep
public class AppOpenInterstitialPlacement extends InterstitialPlacement {

    @Override
    public Class<? extends KempaAd> getType() {
        return KempaAppOpenInterstitialAd.class;
    }
}
