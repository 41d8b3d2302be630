/*
 * Processes the pro drawer plan reply for the Google Play payment screen. It closes the progress
 * dialog first, then handles the result. An error response ends in a toast. Otherwise the JSON
 * object becomes the activity's insight pricing plan, each plan takes the price of its matching
 * store product, and the plan is shown.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import app.api.ApiCallback
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import logging.Logger
import org.json.JSONException
import utils.AppUtils
import utils.ToastUtils

class GooglePlayProDrawerPlanCallback(
    private val dialog: Dialog,
    private val activity: MakePaymentGooglePlayActivityKt
) : ApiCallback() {
    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
        AppUtils.dismissDialog(dialog)
        if (errorResponse != null) {
            Logger.log("err $errorResponse")
            ToastUtils.showToast(activity, errorResponse.message)
            return
        }
        val tempArray = response!!.data as JsonObject
        Logger.log("getProDrawerPlanData $tempArray")

        try {
            val gson = Gson()
            activity.insightPricingPlan = gson.fromJson(tempArray.toString(), InsightPricingPlanPaymentKt::class.java)

            // Copy the store's formatted price onto each matching plan
            for (i in 0 until activity.insightPricingPlan?.plans!!.size) {
                // The match is case-sensitive, and every product is scanned for each plan. With
                // duplicate ids, the last matching product's price is kept. Unmatched plans keep
                // their parsed formattedPrice.
                activity.products.forEach { iap ->
                    if (iap.productId.equals(activity.insightPricingPlan?.plans!![i].productId, false)) {
                        activity.insightPricingPlan?.plans!![i].formattedPrice = iap.productPrice
                    }
                }
            }

            activity.showInsightPricingPlan(activity.insightPricingPlan)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
