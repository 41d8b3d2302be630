package com.lanbeto.ads.display;

import com.lanbeto.ads.KempaAd;

/** A place in the app where ads of one kind are shown. */
public abstract class AdPlacement {
    public abstract Class<? extends KempaAd> getType();
}
