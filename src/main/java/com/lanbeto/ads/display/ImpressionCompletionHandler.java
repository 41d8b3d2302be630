/*
 * Reacts to a banner impression for one attachment by notifying its BannerEvent and logging the
 * impression when it completed. When the placement has a positive refresh rate, it also starts a
 * StopWatch whose alarm triggers a refresh. The StopWatch is stored on the attachment so
 * BannerAdManager can stop it when another attachment takes over the container.
 */
package com.lanbeto.ads.display;

import android.content.res.Resources;
import android.util.Log;

import com.lanbeto.ads.AdCompletionHandler;
import com.lanbeto.ads.banner.BannerPlacementAttachment;
import com.lanbeto.ads.banner.KempaBannerAd;
import com.lanbeto.ads.mediation.KempaMediationAdapter;
import com.lanbeto.ads.util.StopWatch;

import com.lanbeto.lifecycle.LanbetoLogger;

public class ImpressionCompletionHandler implements AdCompletionHandler {

    public final BannerPlacementAttachment attachment;
    public final KempaBannerAd ad;
    public final BannerAdManager manager;

    public ImpressionCompletionHandler(BannerAdManager bannerAdManager, BannerPlacementAttachment bannerPlacementAttachment, KempaBannerAd kempaBannerAd) {
        this.manager = bannerAdManager;
        attachment = bannerPlacementAttachment;
        ad = kempaBannerAd;
    }

    @Override
    public void adCompleted(boolean completed) {

        BannerEvent bannerEvent = attachment.getAdCompletionHandler();
        // The BannerEvent is notified even when completed is false; only the logger call depends
        // on it.
        if(bannerEvent!=null) {
            bannerEvent.onImpressionLogged(attachment.getBannerPlacement());
        }

        if (completed) {
            LanbetoLogger.getInstance().logImpression(ad, attachment.getBannerPlacement(), KempaMediationAdapter.getInstance().getConfigVersion());
        }
        long refreshRate = attachment.getBannerPlacement().getRefreshRateInMillis();
        try {
            Log.d("adlogv"," impression called for "+attachment.getViewGroup().getResources().getResourceName(attachment.getViewGroup().getId()));
        } catch (Resources.NotFoundException e) {
            Log.d("adlogv"," impression called for "+attachment.getViewGroup().getId());
        }
        // A zero or negative rate disables refresh; a rate of 30000 starts a 30-second timer.
        if (refreshRate > 0) {
            StopWatch stopWatch = new StopWatch(attachment.getBannerPlacement().getRefreshRateInMillis(), new RefreshAlarmEvent(this,bannerEvent));
            stopWatch.start();
            attachment.setStopWatch(stopWatch);
        }

    }
}
