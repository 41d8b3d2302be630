/*
 * Runs when the refresh StopWatch expires. It notifies the BannerEvent that the placement
 * refreshed, logs the container, and posts a RetryShowAction to the UI thread so the manager shows
 * a new banner there.
 */
package com.lanbeto.ads.display;

import android.content.res.Resources;
import android.util.Log;

import com.lanbeto.ads.util.StopWatchEvent;
import com.lanbeto.ads.util.Utils;

public class RefreshAlarmEvent implements StopWatchEvent {
    public final ImpressionCompletionHandler impressionHandler;
    public final BannerEvent bannerEvent;

    public RefreshAlarmEvent(ImpressionCompletionHandler impressionHandler, BannerEvent handler) {
        this.impressionHandler = impressionHandler;
        bannerEvent = handler;
    }

    @Override
    public void onAlarm() {
        if(bannerEvent!=null) {
            bannerEvent.onAdRefreshed(impressionHandler.attachment.getBannerPlacement());
        }
        try {
            Log.d("adlogv"," impression called for "+impressionHandler.attachment.getViewGroup().getResources().getResourceName(impressionHandler.attachment.getViewGroup().getId()));
        } catch (Resources.NotFoundException e) {
            Log.d("adlogv"," impression called for "+impressionHandler.attachment.getViewGroup().getId());
        }
        // Hands off to the UI thread, where the show runs through BannerAdManager.showBannerAd.
        Utils.runOnUi(new RetryShowAction(this));
    }
}
