package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ApiCallback
import app.api.ApiClient
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import app.binding.MakePaymentBinding
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import listeners.ActivityCallback
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import utils.AppUtils
import utils.ToastUtils
import java.util.ArrayList

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener, ActivityCallback, BillingClientStateListener,
    PurchasesUpdatedListener, ProductDetailsResponseListener {

    private lateinit var binding: MakePaymentBinding
    private var payTmRequestParams: PayTmRequestParams? = null
    private var selectedPaymentOption: String? = null
    private var country: Country? = null
    var requestJson: JsonObject? = null
    var progressDialog: Dialog? = null
    private var pricingPlan: InsightPricingPlanPaymentKt? = null
    private var razorpay: Razorpay? = null
    var planData: PaymentScreenPlanData? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    private var paymentId = 0
    private var matchId = 0
    private var retryCount = 0
    private var selectedUpiApp: UpiAppDetails? = null
    private var paymentResponse: JSONObject? = null
    private var paymentData: PaymentDataModel? = null
    private var isViaGPayFlow: Boolean = false
    private var isPhonePeAppInstall: Boolean = false
    private var isCredInstall: Boolean = false
    private var isIsGPayInstall: Boolean = false
    private var isPaytmAppInstall: Boolean = false
    private var upiAppsAdapter: UPIAppsAdapterKt? = null
    private var errorText: String? = null
    private val requestCode = 1001
    private var upiApps: ArrayList<UpiAppDetails>? = null
    private var paymentDataList: ArrayList<PaymentDataModel>? = null
    private var planAmount: String? = null
    private var displayedAmount: String? = null
    private var couponMasterId: Int? = null
    private var userCouponMappingId: Int? = null
    private var source: String? = null
    private var isPromoApplied = false
    private var claimAnnumTshirt: Boolean = false
    private var couponCode: String? = null
    private var paymentStatus: String? = null
    private var paymentMethod: String? = null
    private var isEmailVerify = false
    private var emailVerificationUrlString: String? = null
    var isRequestUpdated = false
    private var mobileMaxLength = 0
    private var mobileMinLength = 0
    private var planStartDate = ""
    var inAppProducts = ArrayList<InAppProduct>()
    private var subScriptionResponseUrl: String? = null
    private var planType: String? = null
    private val couponCode2: String? = null
    var responseJson: JSONObject? = null

    var OTP_REQ = 44
    private var cvvOTPReader: AutoOtpReader? = null
    private val currentTimeLong: Long = 0
    private var isProHomeExperimentRunning: Boolean = false
    private var selectedPlanAmountForEvent: Int = 0
    private var isUseNorviRexUpiId: Boolean = false
    private var shouldShowCouponOffer = false
    /**
     * add in app purchase
     */

    fun addInAppPaymentRequest(paymentId: Int) {
        // The dialog is stored in a field so either response branch can hide it.
        progressDialog = AppUtils.showProgressDialog(this, true)

        val requestJsonObject = JsonObject()
        requestJsonObject.addProperty("plan_id", paymentRequestDetails?.planId)
        requestJsonObject.addProperty("payment_id", paymentId)
        requestJsonObject.addProperty("package_name", selectedUpiApp?.packageName)
        requestJsonObject.addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase())
        // Any other paymentFor value gets only plan, payment, package and product fields, with no
        // amount.
        when (paymentRequestDetails?.paymentFor) {
            "LIVE_STREAM", "SCORE_TICKER" -> {
                try {
                    // The selection event is logged only when the plan carries an event name.
                    // Analytics errors are caught so the payment request still goes out.
                    paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                        AnalyticsTracker.getInstance(this).logEvent(it, "selectedMerchant", getPaymentMethodName(), "selectedGateway", paymentMethod,
                            "planAmount", planAmount, "source", source)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                requestJsonObject.addProperty("amount", displayedAmount)
                requestJsonObject.addProperty("match_id", matchId)
                requestJsonObject.addProperty("plan_type", paymentRequestDetails?.planType)
                requestJsonObject.addProperty("coupon_master_id", couponMasterId)
                requestJsonObject.addProperty("user_coupon_mapping_id", userCouponMappingId)
                requestJsonObject.addProperty("is_discount", paymentRequestDetails?.isDiscount)
                // Elvis binds tighter than the comparison, so a null match count counts as 0 and
                // "matches_count" is left out of the request.
                if (paymentRequestDetails?.matchCount ?: 0 > 0) {
                    requestJsonObject.addProperty(
                        "matches_count",
                        paymentRequestDetails?.matchCount
                    )
                }

            }
            "go_pro" -> {
                try {
                    paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                        // Unlike the live stream branch, go pro reports the displayed amount as
                        // planAmount.
                        AnalyticsTracker.getInstance(this).logEvent(it, "selectedMerchant", getPaymentMethodName(), "selectedGateway", paymentMethod,
                            "planAmount", displayedAmount, "source", source)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                requestJsonObject.addProperty("is_subscription", planData?.isDefaultSubscriptionOn)
                requestJsonObject.addProperty("amount", displayedAmount)
                requestJsonObject.addProperty("match_id", matchId)
                requestJsonObject.addProperty("coupon_master_id", couponMasterId)
                requestJsonObject.addProperty("user_coupon_mapping_id", userCouponMappingId)
                requestJsonObject.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
            }
            "market_place" -> {
                try {
                    AnalyticsTracker.getInstance(this).logEvent(
                        "market_plan_payment_gateway_selection", "selectedMerchant", getPaymentMethodName(),
                        "selectedGateway", paymentMethod, "planAmount", planAmount, "source", source)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                requestJsonObject.addProperty("market_place_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
                // Marketplace orders send the listed price rather than displayedAmount.
                requestJsonObject.addProperty("amount", paymentRequestDetails?.price)
                requestJsonObject.addProperty("seller_id", paymentRequestDetails?.sellerOrJobUserId)
            }

            "SUPER_SPONSOR" -> {
                try {
                    paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                        AnalyticsTracker.getInstance(this).logEvent(it, "selectedMerchant", getPaymentMethodName(), "selectedGateway", paymentMethod,
                            "planAmount", planAmount, "source", source)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                requestJsonObject.addProperty("amount", paymentRequestDetails?.price)
                requestJsonObject.addProperty("sponsor_ids", paymentRequestDetails?.paymentForIds)
                requestJsonObject.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
            }
        }

        // If the service returns no call, the method returns here and no request is sent.
        val call: Call<JsonObject> = NorviRex.apiService.addInAppPaymentRequest(
            AppUtils.getDeviceId(this),
            NorviRex.instance.accessToken2,
            requestJsonObject
        ) ?: return
        Logger.log("add in app payment request $requestJsonObject")
        ApiClient.enqueue("addInAppPaymentRequest", call, object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.log("addInAppPaymentRequest err $errorResponse")
                    ToastUtils.showToast(this@MakePaymentAlternatePaymentActivityKt, errorResponse.message)
                    AppUtils.dismissDialog(progressDialog)
                    return
                }

                val jsonObj = baseResponse?.jsonObject
                Logger.log("addInAppPaymentRequest Response $jsonObj")
                // A malformed response body is only logged, and the dialog is still hidden below.
                try {
                    applyRequestResponse(jsonObj)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                AppUtils.dismissDialog(progressDialog)
            }

        })

    }

    /**
     * The progress dialog is handed to the callback, which owns it from here.
     */
    fun fetchProActiveOffers() {
        val dialog =
            AppUtils.showProgressDialog(this@MakePaymentAlternatePaymentActivityKt, true)
        val apiService = NorviRex.apiService
        ApiClient.enqueue(
            "getProActiveOffers", apiService.getProActiveOffers(
                AppUtils.getDeviceId(this@MakePaymentAlternatePaymentActivityKt),
                NorviRex.instance.accessToken2
            ), ProActiveOffersCallback(dialog, this@MakePaymentAlternatePaymentActivityKt)
        )
    }

    fun updatePaymentRequest2(status: String, requestJsonObject: JsonObject) {

        // The order id, customer id and checksum come from payTmRequestParams, so it must be set
        // before this runs, or the non-null assertions throw.
        var updateRequest = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId, payTmRequestParams!!.orderId, matchId,
            payTmRequestParams!!.checksum, requestJsonObject, status, couponMasterId, userCouponMappingId, paymentRequestDetails?.planStartDate
        )

        // equals on a nullable String is false for null, so a missing paymentFor never takes the
        // gift branch.
        if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
            updateRequest.giftPro = 1
            // For gifts, retryCount is the value sent as the receiving user id.
            updateRequest.toUserId = retryCount
        }

        val call =
            NorviRex.apiService.updatePaymentRequest(AppUtils.getDeviceId(this), NorviRex.instance.accessToken2, updateRequest)
        // The dialog is shown after the call is built, and every response path below hides it.
        progressDialog = AppUtils.showProgressDialog(this, true)

        ApiClient.enqueue("updatePaymentRequest", call, object : ApiCallback() {

            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.log("err $errorResponse")
                    showPaymentResult(
                        false,
                        false,
                        getString(R.string.payment_fail),
                        errorResponse.message
                    )
                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                Logger.log("updatePaymentRequest $baseResponse")
                responseJson = baseResponse?.jsonObject
                // Only a value of exactly 1 counts as a claim; an absent key reads as 0.
                claimAnnumTshirt = responseJson != null && responseJson!!.optInt("is_claim_annum_tshirt") == 1
                planType = responseJson?.optString("plan_type")
                // Status is compared ignoring case, so "txn_success" also counts as success. Any
                // other status shows the generic failure text, not the server message.
                if (status.equals("TXN_SUCCESS", true)) {
                    showPaymentResult(
                        true, false,
                        getString(R.string.payment_successful),
                        if (claimAnnumTshirt) responseJson?.optString("message_new") else responseJson?.optString("message")
                    )

                } else {
                    showPaymentResult(
                        false,
                        false,
                        getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )
                }

                AppUtils.dismissDialog(progressDialog)
                // Set only after a server response without an error, whatever the transaction
                // status was.
                isRequestUpdated = true
            }
        })
    }

    fun applyPromoCode() {
        AppUtils.hideKeyboard(this@MakePaymentAlternatePaymentActivityKt)

        // Live stream and score ticker coupons go to their own endpoint; every other product uses
        // the general promo code endpoint. Both take the same body.
        val call = if (paymentRequestDetails?.paymentFor == "LIVE_STREAM" || paymentRequestDetails?.paymentFor == "SCORE_TICKER")
            NorviRex.apiService
                .applyLiveStreamPromoCode(
                    AppUtils.getDeviceId(this@MakePaymentAlternatePaymentActivityKt),
                    NorviRex.instance.accessToken2,
                    buildCouponRequestBody()
                ) else NorviRex.apiService
            .applyPromoCode(
                AppUtils.getDeviceId(this@MakePaymentAlternatePaymentActivityKt),
                NorviRex.instance.accessToken2,
                buildCouponRequestBody()
            )
        progressDialog = AppUtils.showProgressDialog(this@MakePaymentAlternatePaymentActivityKt, true)

        ApiClient.enqueue("applyPromoCode", call, object : ApiCallback() {

            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    ToastUtils.showToast(this@MakePaymentAlternatePaymentActivityKt, errorResponse.message)
                    Logger.log("err $errorResponse")
                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                // A successful response is assumed to carry a JSON object in data; anything else
                // throws here.
                val jsonObject = JSONObject((baseResponse!!.data as JsonObject).toString())
                Logger.log("applyPromoCode $jsonObject")
                ToastUtils.showToast(this@MakePaymentAlternatePaymentActivityKt, jsonObject.optString("message").toString())
                binding.layPromoCodeInput.visibility = View.GONE
                binding.layAppliedPromoCode.visibility = View.VISIBLE
                // The applied code is copied from the input before the input is cleared.
                binding.tvAppliedPromoCode.text = binding.edtPromoCode.text.toString()
                binding.edtPromoCode.setText("")
                binding.tvActualPrice.visibility = View.VISIBLE
                if (AppUtils.isNotEmptyString(paymentRequestDetails?.formattedPrice)) {
                    binding.tvActualPrice.text = "${
                        if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees)
                        else paymentRequestDetails?.currency
                    }$paymentStatus"
                    // paymentStatus holds the discounted amount returned by the server, shown with
                    // the currency prefix. The rupee symbol is used when no currency is given.
                    paymentStatus = jsonObject.optString("discount_amount").toString()
                    binding.tvFinalPrice.text = "${
                        if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees)
                        else paymentRequestDetails?.currency
                    }$paymentStatus"
                } else {
                    binding.tvActualPrice.text = paymentRequestDetails?.formattedPrice
                    paymentStatus = jsonObject.optString("discount_amount").toString()
                    // With no store products loaded, the final price is left as it was.
                    if (inAppProducts.size > 0) {
                        // Only the first product whose id matches "product_id" in the response is
                        // used; if none matches, indexing [0] throws.
                        binding.tvFinalPrice.text = inAppProducts.filter {
                            it.productId == jsonObject.optString("product_id")
                        }[0].productPrice
                    } else {
                        binding.tvActualPrice.text = paymentRequestDetails?.formattedPrice
                    }
                }
                isPromoApplied = true
                // optInt gives 0 for a missing key, so these ids become 0 rather than null when
                // the server leaves them out.
                couponMasterId = jsonObject.optInt("coupon_master_id")
                userCouponMappingId = jsonObject.optInt("user_coupon_mapping_id")
                couponCode = jsonObject.optString("invalid_payment_message")
                // A promo code replaces both offers, so they are unchecked and hidden to keep them
                // from being applied together.
                binding.cbOfferPrimary.isChecked = false
                binding.layOfferPrimary.visibility = View.GONE
                binding.cbOfferSecondary.isChecked = false
                binding.layOfferSecondary.visibility = View.GONE
                binding.tvFinalPrice.setTextColor(
                    ContextCompat.getColor(
                        this@MakePaymentAlternatePaymentActivityKt,
                        R.color.win_team
                    )
                )

                AppUtils.dismissDialog(progressDialog)
            }
        })
    }

    companion object
}
