package ads;

/**
 * Result of a banner or rewarded ad request made through {@link BannerAdLoader}.
 */
public interface AdListener {
    void onAdLoaded();

    default void onAdFailed() {
    }

    default void onAdFailedToLoad() {
        onAdFailed();
    }

    default void onAdClosed() {
    }
}
