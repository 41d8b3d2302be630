/*
 * Specializes the general ad placement so that it reports the standard interstitial ad class as
 * its type.
 */
package com.lanbeto.ads.display;

import androidx.annotation.Keep;

import com.lanbeto.ads.KempaAd;
import com.lanbeto.ads.KempaInterstitialAd;

@Keep
public class InterstitialPlacement extends AdPlacement {
    @Override
    public Class<? extends KempaAd> getType() {
        return KempaInterstitialAd.class;
    }
}
