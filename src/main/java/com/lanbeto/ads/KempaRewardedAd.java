package com.lanbeto.ads;

import android.app.Activity;
import android.content.Context;

/** A full-screen ad that rewards the user; the completion handler hears whether the reward was earned. */
public abstract class KempaRewardedAd extends KempaAd {
    public KempaRewardedAd(Context context, String adUnitId, float ecpm) {
        super(context, adUnitId, ecpm);
    }

    @Override
    public Class getKempaType() {
        return KempaRewardedAd.class;
    }

    @Override
    public void show(Activity activity, AdCompletionHandler adCompletionHandler) {
        setAdCompletionHandler(adCompletionHandler);
        showAd();
    }

    public abstract void showAd();
}
