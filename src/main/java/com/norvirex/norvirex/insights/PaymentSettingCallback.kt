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

/**
 * Applies payment-screen settings: UPI selection, card option, derived sections, and card payment
 * when Razorpay keys are present.
 */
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
        // The raw settings object is stored on the activity first, since every later step reads it
        // back from there.
        activity.setRequestJson(body?.jsonObject)

        Logger.log("getPaymentScreenSetting ${activity.getRequestJson()}")

        try {
            // A missing or null is_enable_upi selects index 0.
            activity.setSelectedIndex(activity.getRequestJson()?.optInt("is_enable_upi") ?: 0)
            applyPaymentResponse(activity, activity.getRequestJson())

            val rootCard: JSONObject? = activity.getRequestJson()?.optJSONObject("card")

            with(activity.getBinding()) {
                // getString throws JSONException when the card object lacks "title", which aborts
                // the remaining setup.
                cardOption.text = rootCard?.getString("title")
                cardDivider.visibility = if (rootCard?.optInt("is_enable") == 1) View.VISIBLE else View.GONE
            }
            processResponse(activity, activity.getRequestJson())
            applyUpdateResponse(activity, activity.getRequestJson())
            refreshPayment(activity)

            val rootRazorPay: JSONObject? = activity.getRequestJson()?.optJSONObject("razorpay_settings")

            activity.statusMessage = rootRazorPay?.optString("key_id")
            // Card payment setup only runs when a non-empty Razorpay key_id is returned.
            if (activity.statusMessage.isNullOrEmpty().not()) {
                finishPayment(activity)
                if (activity.getBinding().cardContainer.visibility == View.GONE) {
                    // Opens the card section by clicking its option only when it is hidden, so an
                    // already open section is not toggled closed.
                    activity.getBinding().cardOption.callOnClick()
                }

                if (activity.paymentRequest?.paymentFor.equals("go_pro")) {
                    resetSelection(activity)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
