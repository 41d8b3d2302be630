/*
 * Handles the server reply that carries the pro drawer pricing plans for the alternate payment
 * screen. On error it shows the message as a toast and stops. Otherwise it parses the data object
 * into the activity's pricing plan and copies store prices onto plans by product id. It then opens
 * the plan details dialog.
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

class AlternateProDrawerPlanCallback(
    private val dialog: Dialog,
    private val activity: MakePaymentAlternatePaymentActivityKt
) : ApiCallback() {
    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
        // The dialog is dismissed before the error check, so it closes on both the error path and
        // the success path.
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
            activity.pricingPlan = gson.fromJson(tempArray.toString(), InsightPricingPlanPaymentKt::class.java)

            // Copy the store's formatted price onto each matching plan
            for (i in 0 until activity.pricingPlan?.plans!!.size) {
                // Every store product is compared with every plan, using a case-sensitive id
                // match. If two products share a plan's id, the later one in inAppProducts wins. A
                // plan with no match keeps whatever formattedPrice was parsed from the JSON.
                activity.inAppProducts.forEach { iap ->
                    if (iap.productId.equals(activity.pricingPlan?.plans!![i].productId, false)) {
                        activity.pricingPlan?.plans!![i].formattedPrice = iap.productPrice
                    }
                }
            }

            activity.showPlanDetailsDialog(activity.pricingPlan)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
