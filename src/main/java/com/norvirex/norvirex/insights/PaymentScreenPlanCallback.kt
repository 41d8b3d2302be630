/*
 * Fills the Google Play payment screen from the server's plan reply. After dismissing the dialog,
 * an error becomes a toast. On success the reply is parsed into PaymentScreenPlanData. The
 * activity's product list is replaced with the one cached in shared preferences, and the matching
 * store price is picked from it. The plan's price is then copied into the payment request details,
 * amount and price. The plan section is filled with its title, price, icon, features, promo code
 * and subscription option. Last, reloadProActiveOffers is called; this happens only on this
 * success path.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import app.api.ApiCallback
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.google.gson.Gson
import com.google.gson.JsonObject
import logging.Logger
import org.json.JSONException
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils

class PaymentScreenPlanCallback(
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
        Logger.log("getPaymentScreenPlanData $tempArray")

        try {
            val gson = Gson()
            activity.paymentScreenPlanData = gson.fromJson(tempArray.toString(), PaymentScreenPlanData::class.java)

            // This is the product list cached as a JSON string. When it is empty or missing, the
            // products and the formattedPrice from the reply are left as they are.
            val savedProPlan = SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME).getString("pref_key_pro_plan_and_price")

            // Use the store price cached in preferences when available
            if(!AppUtils.isEmptyString(savedProPlan)){

                // The current list object is emptied first, then replaced by the newly parsed
                // list.
                activity.products.clear()
                val productListType = InAppProductListTypeToken().type
                val inAppProducts = Gson().fromJson<ArrayList<InAppProduct>>(savedProPlan, productListType)
                activity.products = inAppProducts
                // This picks the first product whose id equals the plan's productId exactly. For
                // example, with products "x" and "y" and plan id "y", the price of "y" is used. A
                // miss assigns null, which clears any formattedPrice parsed from the reply.
                if(activity.products.size > 0){
                    // Only the first product with a matching id is used; if none matches, no store
                    // price is set and the server price is shown.
                    activity.paymentScreenPlanData?.formattedPrice = activity.products.firstOrNull { it.productId == activity.paymentScreenPlanData?.productId }?.productPrice
                }

            }


            // Both actualPrice and price start at the plan's base price. These assignments are
            // skipped when paymentRequestDetails is null.
            activity.paymentRequestDetails?.actualPrice = activity.paymentScreenPlanData?.price
            activity.paymentRequestDetails?.price = activity.paymentScreenPlanData?.price
            activity.amount = activity.paymentScreenPlanData?.price
            activity.price = activity.paymentScreenPlanData?.price

            activity.binding.apply {
                lnrPlanDetails.visibility = View.VISIBLE

                tvPlanDetailsTitle.text = activity.getString(R.string.plan)

                tvPlanName.text = activity.paymentScreenPlanData?.title
                tvPricePlanText.text = activity.paymentScreenPlanData?.planNote
                tvPriceDesc.text = activity.paymentScreenPlanData?.productDescription
                tvPriceDesc.visibility = View.VISIBLE
                // Without a store price, the text falls back to currency followed by price; for
                // example, "$" and 499 give "$499". A null part appears as the text null.
                tvFinalPrice.text  = if (AppUtils.isEmptyString(activity.paymentScreenPlanData?.formattedPrice))
                    "${activity.paymentScreenPlanData?.currency}${activity.paymentScreenPlanData?.price}"
                else
                    activity.paymentScreenPlanData?.formattedPrice

                // With no icon the view is hidden. Nothing here makes it visible again when an
                // icon is present.
                if (!activity.paymentScreenPlanData?.icon.isNullOrEmpty()) {
                    AppUtils.loadImage(
                        activity,
                        activity.paymentScreenPlanData?.icon,
                        ivPlanIcon,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                } else
                    ivPlanIcon.visibility = View.GONE

                // The adapter is only set when there are features. Otherwise the list keeps
                // whatever adapter it already had.
                if (activity.paymentScreenPlanData?.featuresData?.isNotEmpty() == true) {
                    val featuresAdapter = PaymentScreenFeaturesAdapterKt(
                        R.layout.raw_make_payment_plan_features,
                        activity.paymentScreenPlanData?.featuresData!!
                    )
                    recyclerViewPlanFeatures.adapter = featuresAdapter
                }

                // check promo code is available or not.
                if (activity.paymentScreenPlanData?.isPromocodeApplicable == 1) {
                    lnrApplyPromoCode.visibility = View.VISIBLE
                    lnrAppliedPromoCode.visibility = View.GONE

                    // A default code is typed into the field, and then a click on Apply is
                    // simulated. This runs the same handler that a user tap would.
                    if (!activity.paymentScreenPlanData?.defaultPromocode.isNullOrEmpty()) {
                        edtPromoCode.setText(activity.paymentScreenPlanData?.defaultPromocode)
                        tvApply.callOnClick()
                    }
                } else {
                    lnrApplyPromoCode.visibility = View.GONE
                    lnrAppliedPromoCode.visibility = View.GONE
                }

                // The subscription row appears only for the value 1. The checkbox starts checked
                // only when isDefaultSubscriptionOn is 1. Its label highlights planDuration within
                // the note text.
                if (activity.paymentScreenPlanData?.isSubscriptionEnabledForPlan == 1) {
                    rtlUPISubscription.visibility = View.VISIBLE
                    cbIsUPISubscription.isChecked =
                        activity.paymentScreenPlanData?.isDefaultSubscriptionOn == 1
                    val message = activity.getString(
                        R.string.payment_subscription_note,
                        activity.paymentScreenPlanData?.planDuration
                    )
                    cbIsUPISubscription.text = AppUtils.getHighlightedText(
                        activity,
                        message,
                        activity.paymentScreenPlanData?.planDuration
                    )
                } else {
                    // The checkbox is unchecked as well as hidden, so its state reads false while
                    // the row is gone.
                    cbIsUPISubscription.isChecked = false
                    rtlUPISubscription.visibility = View.GONE
                }
            }

            activity.reloadProActiveOffers()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
