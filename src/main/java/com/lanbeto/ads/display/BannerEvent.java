package com.lanbeto.ads.display;

/** Told about a banner placement: an ad is ready in it, an impression was logged, it was refreshed. */
public interface BannerEvent {
    void onAdReady(BannerPlacement placement);

    void onImpressionLogged(BannerPlacement placement);

    void onAdRefreshed(BannerPlacement placement);
}
