package com.lanbeto.ads.mediation;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.gson.Gson;
import com.lanbeto.ads.ADVendor;
import com.lanbeto.ads.GoogleAppOpenInterstitialAd;
import com.lanbeto.ads.GoogleRewardedInterstitialAd;
import com.lanbeto.ads.KempaAd;
import com.lanbeto.ads.banner.GoogleBannerAd;
import com.lanbeto.ads.banner.KempaBannerAd;
import com.lanbeto.lifecycle.LanbeToConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Mediation over the ad config: it makes an ad for every Google/AdMob unit (banners load at once, full-screen ads
 * are loaded here) and hands out the loaded, still valid ad of a kind with the highest eCPM.
 * There is no adapter until a config has been applied (getInstance is null).
 */
public class KempaMediationAdapter {
    private static KempaMediationAdapter instance;
    private static String pendingConfiguration;

    private final KempaAdConfig config;
    private final List<KempaAd> ads = new ArrayList<>();

    private KempaMediationAdapter(KempaAdConfig config) {
        this.config = config;
    }

    public static KempaMediationAdapter getInstance() {
        return instance;
    }

    /** Keeps a config to apply once an activity is there. */
    public static synchronized void setPendingConfiguration(String adConfig) {
        pendingConfiguration = adConfig;
    }

    /** Applies the kept config, if any. */
    public static synchronized void initializePending() {
        if (pendingConfiguration != null) {
            String adConfig = pendingConfiguration;
            pendingConfiguration = null;
            initialize(adConfig);
        }
    }

    /** Applies an ad config (JSON): the ads of the previous config are dropped. */
    public static synchronized void initialize(String adConfig) {
        KempaAdConfig config = new Gson().fromJson(adConfig, KempaAdConfig.class);
        KempaMediationAdapter adapter = new KempaMediationAdapter(config);
        adapter.createAds(LanbeToConfiguration.getInstance().getApplication());
        instance = adapter;
    }

    private void createAds(Context context) {
        for (KempaAdNetwork network : config.getAdNetworks()) {
            if (!ADVendor.GOOGLE.equalsIgnoreCase(network.getName()) && !ADVendor.ADMOB.equalsIgnoreCase(network.getName())) {
                continue;
            }
            for (KempaAdUnit unit : network.getKempaAdUnits()) {
                if (unit.getAdUnit() == null || unit.getAdUnit().isEmpty()) {
                    continue;
                }
                if ("banner".equalsIgnoreCase(unit.getType())) {
                    AdSize size = adSize(unit.getSize());
                    if (size != null) {
                        ads.add(new GoogleBannerAd(context, unit, size));
                    }
                } else if ("app_open".equalsIgnoreCase(unit.getType())) {
                    KempaAd ad = new GoogleAppOpenInterstitialAd(context, unit.getAdUnit(), unit.getEcpm());
                    ads.add(ad);
                    ad.loadAd();
                } else if ("rewarded".equalsIgnoreCase(unit.getType())) {
                    KempaAd ad = new GoogleRewardedInterstitialAd(context, unit.getAdUnit(), unit.getEcpm());
                    ads.add(ad);
                    ad.loadAd();
                }
            }
        }
    }

    /** The banner size named as placements name it (see BannerPlacementBuilder), or null. */
    private static AdSize adSize(String size) {
        if (size == null) {
            return null;
        }
        switch (size.toUpperCase()) {
            case "BANNER":
                return AdSize.BANNER;
            case "LARGE_BANNER":
                return AdSize.LARGE_BANNER;
            case "MEDIUM_RECTANGLE":
                return AdSize.MEDIUM_RECTANGLE;
            case "FULL_BANNER":
                return AdSize.FULL_BANNER;
            case "LEADERBOARD":
                return AdSize.LEADERBOARD;
            default:
                return null;
        }
    }

    /** The loaded, still valid ad of the type (and, for banners, of the size) with the highest eCPM, or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T extends KempaAd> T getAdFromMediation(Class<T> type, String size) {
        KempaAd best = null;
        for (KempaAd ad : ads) {
            if (!type.isInstance(ad)) {
                continue;
            }
            if (ad instanceof KempaBannerAd && size != null && !size.equalsIgnoreCase(((KempaBannerAd) ad).getSizeString())) {
                continue;
            }
            if (!ad.isAdLoaded()) {
                continue;
            }
            if (!ad.isAdValid()) {
                ad.loadAd();
                continue;
            }
            if (best == null || ad.getEcpm() > best.getEcpm()) {
                best = ad;
            }
        }
        return (T) best;
    }

    public KempaAdConfig getConfig() {
        return config;
    }

    public String getConfigVersion() {
        return config.getVersion();
    }

    public String getBannerRefreshRate() {
        return config.getBannerRefreshRate();
    }

    public int getGoogleBannerAdReloadTime() {
        return config.getGoogleBannerAdReloadTime();
    }

    public int getGoogleAppOpenAdReload() {
        return config.getGoogleAppOpenAdReload();
    }

    public int getGoogleRewardedAdReload() {
        return config.getGoogleRewardedAdReload();
    }
}
