package com.lanbeto.ads.display;

import java.util.HashMap;
import java.util.Map;

/** Which placements show a banner now: one is running from when it is shown until its refresh time has passed. */
public class BannerMonitor {
    private final Map<BannerPlacement, Long> shownAt = new HashMap<>();

    public synchronized void markAdAsRunning(BannerPlacement placement) {
        shownAt.put(placement, System.currentTimeMillis());
    }

    public synchronized boolean isAdRunning(BannerPlacement placement) {
        Long time = shownAt.get(placement);
        if (time == null) {
            return false;
        }
        long refresh = placement.getRefreshRateInMillis();
        if (refresh <= 0) {
            return true;
        }
        if (System.currentTimeMillis() - time >= refresh) {
            shownAt.remove(placement);
            return false;
        }
        return true;
    }
}
