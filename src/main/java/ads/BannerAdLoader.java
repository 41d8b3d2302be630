/*
 * Shows ads on a screen only when CommonUtilsKt.checkAllowToDisplayAds allows it. loadBanner
 * builds a new AdView, sized by placementSize, and puts it into the given layouts. load fetches a
 * rewarded interstitial for the stored activity. A rewarded ad is shown once both the ad and a
 * reward listener are present: whichever arrives second triggers showRewardedAd, from load's
 * callback or from setRewardListener. Results go to the app's AdListener, and destroy releases the
 * banner.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.lanbeto.ads.banner.BannerView;
import com.lanbeto.ads.display.BannerPlacementBuilder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.norvirex.insights.GoProActivityKt;

import utils.AppUtils;

/**
 * Loads the AdMob banner of a screen into its ad holder (or a rewarded ad), only where ads may be
 * shown; the "remove ads" link opens the pro screen with the given source tag.
 */
public class BannerAdLoader {
    public Activity activity;
    /**
     * Only BannerPlacementBuilder.MEDIUM_RECTANGLE selects the 300x250 size in loadBanner. The
     * default value and any other value give the standard banner.
     */
    public String placementSize = BannerPlacementBuilder.BANNER;
    public AdView adView;
    /**
     * Loaded rewarded ad waiting to be shown. load's callback sets it, and it is cleared when the
     * ad is shown or destroy runs.
     */
    public RewardedInterstitialAd rewardedAd;
    public OnUserEarnedRewardListener rewardListener;

    public BannerAdLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * When the view is given, clicking it opens the pro screen with removeAdsTag as the
     * pro_from_tag extra. The activity field is read at click time.
     */
    public BannerAdLoader(Activity activity, View removeAdsView, final String removeAdsTag) {
        this.activity = activity;
        if (removeAdsView != null) {
            removeAdsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BannerAdLoader.this.activity, GoProActivityKt.class);
                    intent.putExtra("pro_from_tag", removeAdsTag);
                    BannerAdLoader.this.activity.startActivity(intent);
                    AppUtils.applyActivityTransition(BannerAdLoader.this.activity, true);
                }
            });
        }
    }

    public void setPlacementSize(String placementSize) {
        this.placementSize = placementSize;
    }

    public void setPlacement(String placementSize) {
        setPlacementSize(placementSize);
    }

    /**
     * A null activity counts as not allowed, so callers need no null check of their own.
     */
    public static boolean isAdAllowed(Activity activity) {
        return activity != null && CommonUtilsKt.checkAllowToDisplayAds(activity);
    }

    /**
     * Uses the activity argument, not the field. lnrAdHolder is the outer container, shown or
     * hidden according to the ad's result; lnrAdView receives the AdView once it has loaded.
     */
    public void loadBanner(Activity activity, final LinearLayout lnrAdView, final LinearLayout lnrAdHolder, BannerView bannerView, String adUnitId, final AdListener listener) {
        if (!isAdAllowed(activity)) {
            if (lnrAdHolder != null) {
                lnrAdHolder.setVisibility(View.GONE);
            }
            return;
        }
        lnrAdHolder.setVisibility(View.VISIBLE);
        adView = new AdView(activity);
        adView.setAdSize(BannerPlacementBuilder.MEDIUM_RECTANGLE.equals(placementSize) ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // Emptied first so that a repeated load event does not add the same AdView twice.
                // A second add would fail, because a view can have only one parent.
                lnrAdView.removeAllViews();
                lnrAdView.addView(adView);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Hides the whole holder so a failed request leaves no empty space on the screen.
                lnrAdHolder.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void load(String adUnitId, final AdListener listener) {
        // When ads are not allowed, the listener hears a load failure at once through
        // onAdFailedToLoad, which by default calls onAdFailed.
        if (!isAdAllowed(activity)) {
            if (listener != null) {
                listener.onAdFailedToLoad();
            }
            return;
        }
        RewardedInterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                rewardedAd = ad;
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }
                });
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // Order example: a listener passed to setRewardListener before the ad arrives is
                // stored, and the ad is shown here as soon as it loads.
                if (rewardListener != null) {
                    showRewardedAd(rewardListener);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }
        });
    }

    /**
     * If an ad is already loaded, it is shown straight away; otherwise the listener waits for
     * load's callback.
     */
    public void setRewardListener(OnUserEarnedRewardListener rewardListener) {
        this.rewardListener = rewardListener;
        if (rewardedAd != null) {
            showRewardedAd(rewardListener);
        }
    }

    public void showRewardedAd(OnUserEarnedRewardListener rewardListener) {
        if (rewardedAd != null && activity != null) {
            rewardedAd.show(activity, rewardListener);
            // Cleared after showing, so each loaded ad is shown once and another load is needed
            // for the next one.
            rewardedAd = null;
        }
    }

    /**
     * Call this when the screen goes away. The AdView is destroyed and dropped, and a rewarded ad
     * not yet shown can no longer be shown.
     */
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        rewardedAd = null;
    }
}
