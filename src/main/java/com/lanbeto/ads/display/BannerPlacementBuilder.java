/*
 * Wraps a single BannerPlacement. The constructor sets the activity, the name and a default size,
 * and each setter changes that same object and returns the builder for chaining. build returns
 * that instance itself, so builder calls made after build still change the placement already
 * handed out.
 */
package com.lanbeto.ads.display;

import android.app.Activity;

/** Builds a BannerPlacement; the sizes are named as the ad config names them. */
public class BannerPlacementBuilder {
    public static final String BANNER = "BANNER";
    public static final String MEDIUM_RECTANGLE = "MEDIUM_RECTANGLE";

    private final BannerPlacement placement = new BannerPlacement();

    public BannerPlacementBuilder(Activity activity, String placementName) {
        placement.setActivity(activity);
        placement.setPlacementName(placementName);
        // Placements are BANNER-sized unless size() is called.
        placement.setSize(BANNER);
    }

    public BannerPlacementBuilder size(String size) {
        placement.setSize(size);
        return this;
    }

    public BannerPlacementBuilder priority(int priority) {
        placement.setPriority(priority);
        return this;
    }

    public BannerPlacementBuilder refreshRateInSeconds(int seconds) {
        placement.setRefreshRateInSeconds(seconds);
        return this;
    }

    public BannerPlacement build() {
        return placement;
    }
}
