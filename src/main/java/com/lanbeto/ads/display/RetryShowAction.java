/*
 * Runs on the UI thread after a refresh alarm and asks the same BannerAdManager to show a banner
 * again for the same attachment.
 */
package com.lanbeto.ads.display;

import com.lanbeto.ads.util.Action;

public class RetryShowAction implements Action {
    public final RefreshAlarmEvent refreshAlarmEvent;

    public RetryShowAction(RefreshAlarmEvent refreshAlarmEvent) {
        this.refreshAlarmEvent = refreshAlarmEvent;
    }

    @Override
    public void doAction() {
        refreshAlarmEvent.impressionHandler.manager.showBannerAd(refreshAlarmEvent.impressionHandler.attachment);
    }
}
