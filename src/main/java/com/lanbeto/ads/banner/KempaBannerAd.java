package com.lanbeto.ads.banner;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbeto.ads.AdCompletionHandler;
import com.lanbeto.ads.KempaAd;

/** A banner ad of one size (sizeString, as placements name sizes); it is shown inside a container. */
public abstract class KempaBannerAd extends KempaAd {
    public String sizeString;

    public KempaBannerAd(Context context, String adUnitId, float ecpm) {
        super(context, adUnitId, ecpm);
    }

    @Override
    public Class getKempaType() {
        return KempaBannerAd.class;
    }

    public String getSizeString() {
        return sizeString;
    }

    public void setSizeString(String sizeString) {
        this.sizeString = sizeString;
    }

    /** Puts the banner into the container; true when one was shown. */
    public boolean show(ViewGroup viewGroup, AdCompletionHandler adCompletionHandler) {
        return showAd(viewGroup, adCompletionHandler);
    }

    public abstract boolean showAd(ViewGroup viewGroup, AdCompletionHandler adCompletionHandler);
}
