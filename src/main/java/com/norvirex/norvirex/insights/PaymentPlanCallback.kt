/*
 * Handles the plan-data response for the alternate payment screen. It dismisses the progress
 * dialog, parses the body into PaymentScreenPlanData on the activity, and then fills the plan
 * section of the screen from it. A store price saved in shared preferences as a JSON list of
 * InAppProduct can override the displayed price for the product whose id matches the plan. The
 * plan price is also copied into the activity's payment request details and amount fields, so
 * later steps that read planAmount or displayedAmount rely on this response. Flags in the plan
 * data show or hide the promo code and subscription sections.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import app.api.ApiCallback
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.PaymentScreenFeaturesAdapterKt
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import logging.Logger
import org.json.JSONException
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import java.util.ArrayList

class PaymentPlanCallback(
    private val dialog: Dialog,
    private val activity: MakePaymentAlternatePaymentActivityKt
) : ApiCallback() {

    /**
     * Named TypeToken subclass, so Gson can recover the generic List<InAppProduct> type at runtime
     * despite type erasure.
     */
    class PlanListTypeToken : TypeToken<List<InAppProduct>>()

    override fun onApiResponse(error: ErrorResponse?, body: BaseResponse?) {
        /**
         * The dialog is dismissed before the error check, so it closes on both outcomes.
         */
        AppUtils.dismissDialog(dialog)

        /**
         * On error only the server message is shown as a toast, and planData and the views keep
         * their previous state.
         */
        if (error != null) {
            Logger.log("err $error")
            ToastUtils.showToast(activity, error.message)
            return
        }

        /**
         * A successful response is required to carry a non-null body whose data is a JsonObject,
         * or this line throws before the try block.
         */
        val jObject = body!!.data as JsonObject
        Logger.log("getPaymentScreenPlanData $jObject")

        try {
            activity.planData = Gson().fromJson(
                jObject.toString(),
                PaymentScreenPlanData::class.java
            )

            // Stored in-app products supply the formatted price of the matching plan
            val inAppPlan =
                SharedPrefs.getInstance(activity, PrefKeys.pref_name)
                    .getString("pref_key_pro_plan_and_price")
            if (!AppUtils.isEmptyString(inAppPlan)) {
                activity.inAppProducts.clear()
                val type = PlanListTypeToken().type
                // The stored string must be a JSON array of InAppProduct objects, and it replaces
                // the activity's list as a whole.
                activity.inAppProducts = Gson().fromJson(inAppPlan, type)

                // Matching only runs when the stored list is non-empty and the plan was parsed;
                // otherwise formattedPrice keeps whatever Gson read from the response.
                if (activity.inAppProducts.size > 0 && activity.planData != null) {
                    val inAppProductList: ArrayList<InAppProduct> = ArrayList()
                    for (p in activity.inAppProducts) {
                        if (p.productId == activity.planData?.productId) {
                            inAppProductList.add(p)
                        }
                    }
                    // Takes the first product whose id matches the plan; if none match, no store
                    // price is set and the plan price is shown.
                    activity.planData?.formattedPrice = inAppProductList.firstOrNull()?.productPrice
                }
            }

            // Both request prices are set from the plan price before the default promo code is
            // applied further down, so the apply step starts from the plan price.
            activity.paymentRequestDetails?.actualPrice = activity.planData?.price
            activity.paymentRequestDetails?.price = activity.planData?.price

            activity.planAmount = activity.planData?.price
            activity.displayedAmount = activity.planData?.price
            activity.binding.lnrPlanDetails.visibility = View.VISIBLE
            with(activity.binding) {
                tvPlanDetailsTitle.text = activity.getString(R.string.plan)
                tvPlanName.text = activity.planData?.title
                tvPlanNote.text = activity.planData?.planNote
            }

            with(activity.binding) {
                tvPriceDesc.text = activity.planData?.productDescription
                tvPriceDesc.visibility = View.VISIBLE
            }

            // Without a store price the text joins currency and raw price. For example, currency
            // "₹" and price 499 give "₹499", and a null part prints as "null".
            val priceText: String? = if (AppUtils.isEmptyString(activity.planData?.formattedPrice)) {
                "${activity.planData?.currency}${activity.planData?.price}"
            } else {
                activity.planData?.formattedPrice
            }
            with(activity.binding) {
                tvFinalPrice.text = priceText
            }

            // With no icon URL the image view is hidden rather than left blank.
            if (!activity.planData?.icon.isNullOrEmpty()) {
                AppUtils.loadImage(
                    activity,
                    activity.planData?.icon,
                    activity.binding.ivPlanIcon,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            } else {
                with(activity.binding) {
                    ivPlanIcon.visibility = View.GONE
                }
            }

            with(activity.binding) {
                // When featuresData is null or empty no adapter is set, so the list keeps any
                // adapter it already had.
                if (!activity.planData?.featuresData.isNullOrEmpty()) {
                    val adapter = PaymentScreenFeaturesAdapterKt(
                        R.layout.raw_make_payment_plan_features,
                        activity.planData?.featuresData!!
                    )
                    recyclerViewPlanFeatures.adapter = adapter
                }
            }

            // Only the value 1 enables promo codes; any other value, including null, hides both
            // the apply and applied sections.
            if (activity.planData?.isPromocodeApplicable == 1) {
                activity.binding.lnrApplyPromoCode.visibility = View.VISIBLE
                activity.binding.lnrAppliedPromoCode.visibility = View.GONE
                if (!activity.planData?.defaultPromocode.isNullOrEmpty()) {
                    with(activity.binding) {
                        edtPromoCode.setText(activity.planData?.defaultPromocode)
                        // The default code is typed into the field and applied by simulating a tap
                        // on Apply, which reuses that button's click handler.
                        tvApply.callOnClick()
                    }
                }
            } else {
                activity.binding.lnrApplyPromoCode.visibility = View.GONE
                activity.binding.lnrAppliedPromoCode.visibility = View.GONE
            }

            // Only the value 1 shows the subscription option. Both the UPI and card checkboxes get
            // the same note, with the plan duration highlighted inside it.
            if (activity.planData?.isSubscriptionEnabledForPlan == 1) {
                activity.binding.rtlUPISubscription.visibility = View.VISIBLE
                with(activity.binding) {
                    cbIsUPISubscription.text = AppUtils.getHighlightedText(
                        activity,
                        activity.getString(
                            R.string.payment_subscription_note,
                            activity.planData?.planDuration
                        ),
                        activity.planData?.planDuration
                    )

                    cbIsCardSubscription.text = AppUtils.getHighlightedText(
                        activity,
                        activity.getString(
                            R.string.payment_subscription_note,
                            activity.planData?.planDuration
                        ),
                        activity.planData?.planDuration
                    )
                }
            } else {
                activity.binding.rtlUPISubscription.visibility = View.GONE
                activity.binding.rtlCardSubscription.visibility = View.GONE
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
