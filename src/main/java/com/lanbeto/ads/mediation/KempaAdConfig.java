/*
 * Filled by Gson. The field initializers act as defaults, because the implicit no-argument
 * constructor runs and keys missing from the JSON leave those fields unchanged. There are only
 * getters, and the lists are returned as the same objects, so callers read and change the config's
 * own lists.
 */
package com.lanbeto.ads.mediation;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad config (JSON): its version, which library versions and time zones it is disabled for, the ad networks,
 * and the timings (delays in milliseconds, reload times in minutes, banner refresh in seconds).
 */
public class KempaAdConfig {
    private String version = "";
    /**
     * Defaults to 0 when the JSON has no such key.
     */
    private int minLibraryVersion;
    private List<Integer> disabledLibraryVersion = new ArrayList<>();
    private List<String> disabledTimezones = new ArrayList<>();
    private List<KempaAdNetwork> adNetworks = new ArrayList<>();
    private boolean adGroupEnabled;
    /**
     * 30000 ms, that is 30 seconds before a failed ad is loaded again by default.
     */
    private long adRetryDelay = 30000L;
    /**
     * 60000 ms, one minute, by default.
     */
    private long zoneAdRetryDelay = 60000L;
    /**
     * Kept as a string; its value is the refresh interval in seconds, as text.
     */
    private String bannerRefreshRate = "";
    /**
     * In minutes, so 60 is one hour; 240 below is four hours.
     */
    private int googleBannerAdReloadTime = 60;
    private int googleAppOpenAdReload = 240;
    private int googleRewardedAdReload = 60;

    public String getVersion() {
        return version;
    }

    public int getMinLibraryVersion() {
        return minLibraryVersion;
    }

    public List<Integer> getDisabledLibraryVersion() {
        return disabledLibraryVersion;
    }

    public List<String> getDisabledTimezones() {
        return disabledTimezones;
    }

    public List<KempaAdNetwork> getAdNetworks() {
        return adNetworks;
    }

    public boolean getAdGroupEnabled() {
        return adGroupEnabled;
    }

    public long getAdRetryDelay() {
        return adRetryDelay;
    }

    public long getZoneAdRetryDelay() {
        return zoneAdRetryDelay;
    }

    public String getBannerRefreshRate() {
        return bannerRefreshRate;
    }

    public int getGoogleBannerAdReloadTime() {
        return googleBannerAdReloadTime;
    }

    public int getGoogleAppOpenAdReload() {
        return googleAppOpenAdReload;
    }

    public int getGoogleRewardedAdReload() {
        return googleRewardedAdReload;
    }
}
