/*
 * Handles the payment-screen settings response. It stores the JSON config on the activity and uses
 * it to set up the UPI apps, the card option, net banking, wallets and click listeners, in that
 * order. When the razorpay settings carry a non-empty key_id, it goes on to set up payment details
 * and opens the card section if it is collapsed. For go_pro payments it also requests the active
 * offers.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import app.api.ApiCallback
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils
import logging.Logger

class PaymentSettingCallback(
    private val dialog: Dialog,
    private val activity: MakePaymentAlternatePaymentActivityKt
) : ApiCallback() {

    override fun onApiResponse(error: ErrorResponse?, body: BaseResponse?) {
        AppUtils.dismissDialog(dialog)
        if (error != null) {
            Logger.log("err $error")
            ToastUtils.showToast(activity, error.message)
            return
        }
        activity.config = body?.jsonObject

        Logger.log("getPaymentScreenSetting ${activity.config}")

        try {
            // A missing config or a missing is_enable_upi key gives 0.
            activity.selectedIndex = activity.config?.optInt("is_enable_upi") ?: 0
            activity.setupUpiApps(activity.config)

            val rootCard: JSONObject? = activity.config?.optJSONObject("card")

            with(activity.binding) {
                // getString throws JSONException if the card object has no title, and the catch
                // then skips every later setup step.
                tvCreditDebitCards.text = rootCard?.getString("title")
                lnrCreditDebitCard.visibility = if (rootCard?.optInt("is_enable") == 1) View.VISIBLE else View.GONE
            }
            activity.setupNetBanking(activity.config)
            activity.setupWallets(activity.config)
            activity.setupClickListeners()

            val rootRazorPay: JSONObject? = activity.config?.optJSONObject("razorpay_settings")

            // The key_id value is stored in orderStatus; if it is empty or absent, setup stops
            // after the click listeners.
            activity.orderStatus = rootRazorPay?.optString("key_id")
            if (activity.orderStatus.isNullOrEmpty().not()) {
                activity.setupPaymentDetails()
                if (activity.binding.lnrCreditDebitCardDetails.visibility == View.GONE) {
                    // A simulated tap on the card header expands the card details when they are
                    // hidden.
                    activity.binding.tvCreditDebitCards.callOnClick()
                }

                // A null paymentFor compares unequal, so no offers are fetched.
                if (activity.paymentRequestDetails?.paymentFor.equals("go_pro")) {
                    activity.fetchProActiveOffers()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
