package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of AppAdsSettings, filled by Gson from the server JSON (snake_case keys).
 */
public class AppAdsSettings {
    @Expose
    @SerializedName("admob_banner_summary_bottom")
    private int admobBannerSummaryBottom;
    @Expose
    @SerializedName("admob_boundary_tracker_rewarded_ad")
    private int admobBoundaryTrackerRewardedAd;
    @Expose
    @SerializedName("admob_banner_my_cricket")
    private int admobBannerMyCricket;
    @Expose
    @SerializedName("admob_banner_match_info")
    private int admobBannerMatchInfo;

    public AppAdsSettings() {
    }

    public int getAdmobBannerSummaryBottom() {
        return admobBannerSummaryBottom;
    }

    public int getAdmobBoundaryTrackerRewardedAd() {
        return admobBoundaryTrackerRewardedAd;
    }

    public int getAdmobBannerMyCricket() {
        return admobBannerMyCricket;
    }

    public int getAdmobBannerMatchInfo() {
        return admobBannerMatchInfo;
    }
}
