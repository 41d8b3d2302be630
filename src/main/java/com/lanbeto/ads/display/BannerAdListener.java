/*
 * Declares one callback, onAdShown, that takes no arguments and returns nothing.
 */
package com.lanbeto.ads.display;

public interface BannerAdListener {
    public void onAdShown();
}
