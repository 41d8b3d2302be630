/*
 * Fetches one-time product prices from Google Play once the billing client connects, caches them,
 * and refreshes the profile screen. onBillingSetupFinished builds an INAPP query from productIds
 * and calls queryProductDetailsAsync on the activity's billingClient, which must already be
 * non-null at that point. The response handler adds each product id and formatted price to
 * activity.inAppProducts. It then stores the list as JSON, with a sync timestamp, in shared
 * preferences and posts showPrices to the UI thread.
 */
package com.norvirex.norvirex.user

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.norvirex.norvirex.model.InAppProduct
import com.google.gson.Gson
import com.android.billingclient.api.BillingClientStateListener
import utils.PrefKeys
import utils.SharedPrefs
import logging.Logger.log

class InAppProductsBillingListener(
    private val productIds: ArrayList<String>,
    private val activity: UserProfileActivityKt
) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        log("onBillingServiceDisconnected")
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        log("onBillingSetupFinished")
        // Each id becomes one INAPP product entry, so an empty productIds list produces a query
        // with no products.
        val productList = ArrayList<QueryProductDetailsParams.Product>()

        productIds.forEach {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        // The billing library may deliver this callback off the main thread, which is why the
        // handler posts its view update through runOnUiThread.
        activity.billingClient!!.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            onProductDetailsResponse(activity, billingResult, productDetailsList)
        }
    }

    companion object {
        fun onProductDetailsResponse(
            activity: UserProfileActivityKt,
            billingResult: BillingResult,
            productDetailsList: MutableList<ProductDetails>
        ) {
            // Products are appended rather than replacing the list, so every response adds to what
            // inAppProducts already holds. oneTimePurchaseOfferDetails is asserted non-null, so a
            // returned product without a one-time offer throws here.
            for (productDetails in productDetailsList) {
                val productId = productDetails.productId
                val formattedPrice =
                    productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
                activity.inAppProducts.add(InAppProduct(productId, formattedPrice))
            }

            // The whole accumulated list is serialized, not just this response; for example, two
            // products become a two-element JSON array.
            val jsonArray = Gson().toJsonTree(activity.inAppProducts).asJsonArray
            log("GOOGLE PLAY PRICING Plans $jsonArray")
            SharedPrefs.getInstance(
                activity,
                PrefKeys.PREF_NAME
            )
                .putString("pref_key_pro_plan_and_price", jsonArray.toString())
            // Stores the write time in epoch milliseconds alongside the cached prices, so their
            // age can be compared against the current time.
            SharedPrefs.getInstance(
                activity,
                PrefKeys.PREF_NAME
            )
                .putLong("pref_key_pro__plan_sync_time", System.currentTimeMillis())

            activity.runOnUiThread {
                refreshPlansOnUi(activity)
            }

        }

        fun refreshPlansOnUi(activity: UserProfileActivityKt) {
           activity.showPrices()
        }
    }
}
