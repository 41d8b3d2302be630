// Stand-in for the Google Play Billing Library (com.android.billingclient.api): only the members the app calls.
// It answers unpaid: there are no products and no purchases unless a test's own call sets them (BillingClient.setTestProducts / setTestPurchase).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The billing client. Connecting succeeds; a product query returns the products a test set (none otherwise);
 * a purchase flow completes with the purchase a test set, or else reports the item unavailable: nothing is paid.
 */
public abstract class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final List<ProductDetails> testProducts = new ArrayList<>();
    private static Purchase testPurchase;

    /** For tests: the products that product queries return. */
    public static synchronized void setTestProducts(List<ProductDetails> products) {
        testProducts.clear();
        if (products != null) {
            testProducts.addAll(products);
        }
    }

    /** For tests: the purchase the next purchase flow completes with (null: none). */
    public static synchronized void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new LocalBillingClient(listener);
        }
    }

    private static final class LocalBillingClient extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private boolean ready;

        LocalBillingClient(PurchasesUpdatedListener listener) {
            this.purchasesUpdatedListener = listener;
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(final BillingClientStateListener listener) {
            // Unlike the library, this stub binds to no service. It reports OK on the main thread
            // at once, so onBillingServiceDisconnected is never called.
            ready = true;
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
                }
            });
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
            // Instead of asking Google Play, this looks up the queried ids among the products a
            // test set. An id that is not found is left out of an OK answer rather than reported
            // as an error.
            final List<ProductDetails> found = new ArrayList<>();
            synchronized (BillingClient.class) {
                for (QueryProductDetailsParams.Product product : params.getProductList()) {
                    for (ProductDetails details : testProducts) {
                        if (details.getProductId().equals(product.getProductId())) {
                            found.add(details);
                        }
                    }
                }
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!ready) {
                        listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), new ArrayList<ProductDetails>());
                    } else {
                        listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
                    }
                }
            });
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // Unlike the library, which opens Google Play's purchase screen, this stub shows
            // nothing. It takes the purchase a test set and clears it, so that purchase completes
            // one flow only. With no test purchase set, both the returned result and the listener
            // get ITEM_UNAVAILABLE.
            if (!ready) {
                return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
            }
            final Purchase purchase;
            synchronized (BillingClient.class) {
                purchase = testPurchase;
                testPurchase = null;
            }
            final BillingResult flowResult = purchase != null
                    ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_UNAVAILABLE, "The item is not available for purchase");
            main.post(new Runnable() {
                @Override
                public void run() {
                    purchasesUpdatedListener.onPurchasesUpdated(flowResult, purchase != null ? Collections.singletonList(purchase) : null);
                }
            });
            return flowResult;
        }
    }
}
