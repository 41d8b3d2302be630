/*
 * Binds a BannerPlacement to the BannerView hosting it, to an optional BannerEvent callback, and
 * to the StopWatch driving its refresh. Equality, hashing and ordering all delegate to the
 * placement. Two attachments for the same placement therefore count as one in the manager's maps
 * and sorted pending set.
 */
package com.lanbeto.ads.banner;

import com.lanbeto.ads.display.BannerEvent;
import com.lanbeto.ads.display.BannerPlacement;
import com.lanbeto.ads.util.StopWatch;

public class BannerPlacementAttachment implements Comparable<BannerPlacementAttachment> {
    public BannerPlacement bannerPlacement;
    public BannerView viewGroup;
    public boolean skipVisibilityCheck;
    public BannerEvent adCompletionHandler;
    public StopWatch stopWatch;

    public BannerPlacementAttachment(BannerPlacement bannerPlacement, BannerView viewGroup, BannerEvent adCompletionHandler) {
        this.viewGroup = viewGroup;
        this.bannerPlacement = bannerPlacement;
        this.adCompletionHandler = adCompletionHandler;
        // Defaults to skipping, so isVisibilityCheckRequired returns false unless the field is
        // changed later.
        skipVisibilityCheck = true;
    }

    /**
     * Destroys the refresh StopWatch if one was set, and does nothing otherwise.
     */
    public void disableRefresh() {
        if(stopWatch!=null) {
            stopWatch.destroy();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BannerPlacementAttachment.class != o.getClass()) return false;
        BannerPlacementAttachment that = (BannerPlacementAttachment) o;
        return bannerPlacement.equals(that.bannerPlacement);
    }

    public BannerEvent getAdCompletionHandler() {
        return adCompletionHandler;
    }

    public BannerPlacement getBannerPlacement() {
        return bannerPlacement;
    }

    public BannerView getViewGroup() {
        return viewGroup;
    }

    @Override
    public int hashCode() {
        return bannerPlacement.hashCode();
    }

    public boolean isVisibilityCheckRequired() {
        return !skipVisibilityCheck;
    }

    public void setAdCompletionHandler(BannerEvent adCompletionHandler) {
        this.adCompletionHandler = adCompletionHandler;
    }

    public void setStopWatch(StopWatch stopWatch) {
        this.stopWatch = stopWatch;
    }

    @Override
    public int compareTo(BannerPlacementAttachment bannerPlacementAttachment) {
        if(bannerPlacement!=null && bannerPlacementAttachment.bannerPlacement!=null)
        return bannerPlacement.compareTo(bannerPlacementAttachment.bannerPlacement);

        return 0;
    }
}
