/*
 * Receives a set of numeric ad settings from server JSON through Gson and exposes each through a
 * getter. There are no setters, so values change only by parsing again. Some fields are primitive
 * int and some boxed Integer, which changes what a missing key yields.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of AppAdsSettings, filled by Gson from the server JSON (snake_case keys).
 */
public class AppAdsSettings {
    /**
     * These int fields read 0 when the key is missing, so an absent key and a zero cannot be told
     * apart.
     */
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

    /**
     * Boxed Integer, so a missing key leaves null; check for null before unboxing.
     */
    @Expose
    @SerializedName("admob_player_stats_rewarded_ad")
    private Integer admobPlayerStatsRewardedAd;
    @Expose
    @SerializedName("admob_team_partnership_rewarded_ad")
    private Integer admobTeamPartnershipRewardedAd;

    public Integer getAdmobPlayerStatsRewardedAd() {
        return admobPlayerStatsRewardedAd;
    }

    public Integer getAdmobTeamPartnershipRewardedAd() {
        return admobTeamPartnershipRewardedAd;
    }

    /**
     * Back to primitive int: these read 0 when missing, unlike the Integer fields around them.
     */
    @SerializedName("admob_banner_ch_leader_board")
    private int admobBannerChLeaderBoard;
    @SerializedName("admob_banner_table_topper")
    private int admobBannerTableTopper;

    public int getAdmobBannerChLeaderBoard() {
        return admobBannerChLeaderBoard;
    }

    public int getAdmobBannerTableTopper() {
        return admobBannerTableTopper;
    }

    /**
     * Null when missing, like the other Integer getters.
     */
    @SerializedName("admob_banner_explore")
    private Integer admobBannerExplore;

    public Integer getAdmobBannerExplore() {
        return admobBannerExplore;
    }

    @SerializedName("admob_banner_top_performers")
    private Integer admobBannerTopPerformers;

    public Integer getAdmobBannerTopPerformers() {
        return admobBannerTopPerformers;
    }

    @SerializedName("admob_banner_watch")
    private Integer admobBannerWatch;

    public Integer getAdmobBannerWatch() {
        return admobBannerWatch;
    }
}
