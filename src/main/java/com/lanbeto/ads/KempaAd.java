package com.lanbeto.ads;

import android.app.Activity;
import android.content.Context;

import com.lanbeto.ads.error.ADError;
import com.lanbeto.ads.mediation.FillRetryManager;
import com.lanbeto.lifecycle.LanbetoLifeCycleListener;

/**
 * One ad unit of one network. It listens to its own loading (addListener(this) unless a subclass keeps another
 * listener): a load marks the request completed, a failure is retried by the FillRetryManager, and a finished
 * show reports to the completion handler and loads the next ad.
 */
public abstract class KempaAd implements KempaAdListener {
    public Context context;
    public String adUnitId;
    public float ecpm;
    public boolean isAdRequestCompleted;
    public LanbetoLifeCycleListener lifeCycle;
    public KempaAdListener adListener;
    public AdCompletionHandler adCompletionHandler;

    public KempaAd(Context context, String adUnitId, float ecpm) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.ecpm = ecpm;
        this.lifeCycle = LanbetoLifeCycleListener.getInstance();
        initialize(context, adUnitId);
        addListener(this);
    }

    public abstract void initialize(Context context, String adUnitId);

    public abstract boolean isAdLoaded();

    public abstract boolean isAdValid();

    public abstract void loadAd();

    /** The kind of ad this is, as mediation asks for it. */
    public abstract Class getKempaType();

    public void addListener(KempaAdListener listener) {
        this.adListener = listener;
    }

    public float getEcpm() {
        return ecpm;
    }

    public void setAdCompletionHandler(AdCompletionHandler adCompletionHandler) {
        this.adCompletionHandler = adCompletionHandler;
    }

    /** Shows a full-screen ad over the activity; the handler hears when it is done. */
    public void show(Activity activity, AdCompletionHandler adCompletionHandler) {
        setAdCompletionHandler(adCompletionHandler);
    }

    @Override
    public void onAdLoaded() {
        isAdRequestCompleted = true;
        FillRetryManager.getInstance().adLoaded(this);
    }

    @Override
    public void onError(ADError error) {
        isAdRequestCompleted = true;
        FillRetryManager.getInstance().adFailed(this, error);
    }

    @Override
    public void onAdCompleted(boolean completed) {
        AdCompletionHandler handler = adCompletionHandler;
        adCompletionHandler = null;
        if (handler != null) {
            handler.adCompleted(completed);
        }
        loadAd();
    }
}
