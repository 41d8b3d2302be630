package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.MakePaymentBinding
import callbacks.ActivityCallback
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import logging.Logger
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import org.json.JSONArray
import org.json.JSONObject

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, ActivityCallback, BillingClientStateListener, PurchasesUpdatedListener, ProductDetailsResponseListener {
    private var payTmRequestParams: PayTmRequestParams? = null
    private var country: Country? = null
    private var purchase: Purchase? = null
    private var requestJson: JsonObject? = null
    var progressDialog: Dialog? = null
    private lateinit var binding: MakePaymentBinding
    private var razorpay: Razorpay? = null
    private var inAppPurchase: InAppPurchaseModel? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var offersAdapter: ProActiveOffersAdapterKt? = null
    private var paymentId = 0
    private var matchId = 0
    private var selectedUpiApp: UpiAppDetails? = null
    var responseJson: JSONObject? = null
    private var paymentMethod: String? = null
    private val requestCode = 101
    private var promoCodes: ArrayList<PromoCodeModel>? = ArrayList()
    private var planId: Int? = 0
    private var upiApps: ArrayList<UpiAppDetails>? = ArrayList()
    private var couponMasterId: Int? = null
    private var userCouponMappingId: Int? = null
    private var mobileMinLength = 0
    private var mobileMaxLength = 0


    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        list: MutableList<ProductDetails>
    ) {
        Logger.debug("onProductDetailsResponse billingResult " + billingResult.responseCode + " list " + list.size)
        // The first product whose id equals the stored productId starts the billing flow, and the
        // loop stops there. An empty list, or no match, starts no flow and gives no feedback.
        if (list.size > 0) {
            for (productDetail in list) {
                Logger.debug("productDetail.productId " + productDetail.productId + "  inAppProductId " + inAppPurchase?.productId)
                if (productDetail.productId == inAppPurchase?.productId) {
                    launchBillingFlow(productDetail)
                    break
                }
            }
        }
    }

    fun fetchPaymentScreenPlanData() {
        // The dialog is passed to the callback, which is left to dismiss it when the plan data
        // arrives.
        val dialog = AppUtils.showProgressDialog(this, true, false)
        val call = NorviRex.apiService.getPaymentScreenPlanData(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2,
            paymentRequestDetails?.planId ?: 0,
            paymentRequestDetails?.isRenewPlan ?: 0
        )
        ApiClient.enqueue(
            "getPaymentScreenPlanData",
            call,
            PaymentPlanCallback(dialog, this)
        )
    }

    fun fetchPaymentScreenSetting() {
        val dialog = AppUtils.showProgressDialog(this, true)
        val call = NorviRex.apiService.getPaymentScreenSetting(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2,
            paymentRequestDetails?.paymentFor
        )
        ApiClient.enqueue(
            "getPaymentScreenSetting",
            call,
            PaymentSettingCallback(dialog, this)
        )
    }

    fun updateMarketPlacePaymentRequest() {
        var requestJsonArray: JSONArray
        // A fresh object is built on each call and kept in the field, replacing whatever the
        // previous request held.
        requestJson = JsonObject()
        requestJson!!.addProperty("customer_id", inAppPurchase?.customerId)
        requestJson!!.addProperty("order_id", inAppPurchase?.orderId)
        requestJson!!.addProperty("product_id", inAppPurchase?.productId)
        requestJson!!.addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase())
        requestJson!!.addProperty(
            "obfuscated_external_account_id", purchase?.accountIdentifiers?.obfuscatedAccountId
        )
        requestJson!!.addProperty(
            "obfuscated_external_profile_id", purchase?.accountIdentifiers?.obfuscatedProfileId
        )
        requestJson!!.addProperty("plan_id", paymentRequestDetails?.planId)
        requestJson!!.addProperty("payment_id", paymentId)
        requestJson!!.addProperty("product_transaction_id", inAppPurchase?.productTransactionId)
        // The branches match on paymentFor exactly as stored and are case-sensitive: "go_pro" and
        // "market_place" are lower case while the others are upper case. A value that matches none
        // adds only the common fields.
        if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
            requestJson!!.addProperty("coupon_master_id", couponMasterId)
            requestJson!!.addProperty("user_coupon_mapping_id", userCouponMappingId)
            requestJson!!.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)

        } else if (paymentRequestDetails?.paymentFor.equals("market_place")) {
            // Missing seller and listing ids are sent as the string "-1" rather than left out, so
            // the entry always carries both keys.
            requestJson!!.addProperty(
                "seller_id", paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1"
            )
            requestJson!!.addProperty(
                "market_place_id",
                paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString()
                    ?: "-1"
            )
            // The posted date is the device's current date at the moment the request is queued,
            // formatted as yyyy-MM-dd, for example 2024-03-05.
            requestJson!!.addProperty("posted_date", AppUtils.getCurrentDate("yyyy-MM-dd"))
        } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM") || paymentRequestDetails?.paymentFor.equals(
                "SCORE_TICKER"
            )
        ) {
            // matchId keeps its default of 0 unless it was set elsewhere, so an unset match is
            // sent as 0.
            requestJson!!.addProperty("match_id", matchId)

            requestJson!!.addProperty(
                "match_count", paymentRequestDetails?.matchCount ?: 0
            )
            requestJson!!.addProperty(
                "plan_type", paymentRequestDetails?.planType
            )
            requestJson!!.addProperty("coupon_master_id", couponMasterId)
            requestJson!!.addProperty("user_coupon_mapping_id", userCouponMappingId)
            requestJson!!.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)

        } else if (paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR")) {
            requestJson!!.addProperty(
                "tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId
            )
        }

        Logger.debug("updateMarketPlacePaymentRequest " + requestJson)
        val sharePrefMarketPlacePaymentRequest =
            SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
        val requestDetails =
            sharePrefMarketPlacePaymentRequest.getString("pref_key_gpb_update_request")
        // A missing or empty stored value starts a new array; otherwise this request is appended
        // to the stored ones, so entries pile up in order until something else clears the key.
        if (AppUtils.isEmptyString(requestDetails)) {
            requestJsonArray = JSONArray()
            requestJsonArray.put(requestJson)
        } else {
            requestJsonArray = JSONArray(requestDetails)
            requestJsonArray.put(requestJson)
        }
        // The whole array is written back as one JSON string under the same key, so every call
        // rewrites all pending requests, not just the new one.
        SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
            .putString("pref_key_gpb_update_request", requestJsonArray.toString())
    }

    fun updateOffersList() {
        with(binding) {
            if (promoCodes.isNullOrEmpty()) {
                clGetPro.visibility = View.GONE
                rvOffers.visibility = View.GONE
            } else {
                // The first call builds the adapter and filters by paymentRequestDetails.planId.
                // Later calls reuse the adapter and filter by the planId field instead, so the two
                // ids must be kept in step.
                if (offersAdapter == null) {
                    val activeOffers = ArrayList<PromoCodeModel>()
                    promoCodes!!.forEach {
                        // validPlans is compared with the plan id as a string, and a null id
                        // becomes "null". A promo code whose validPlans is null throws here.
                        if (it.validPlans!!.contains(paymentRequestDetails?.planId.toString())) {
                            activeOffers.add(it)
                        }
                    }
                    // The offer header and list show only when at least one code applies to the
                    // plan. Without one, both stay hidden, even if promo codes exist.
                    if (activeOffers.isNotEmpty()) {
                        offersAdapter = ProActiveOffersAdapterKt(
                            R.layout.raw_active_pro_offers, activeOffers
                        )
                        rvOffers.adapter = offersAdapter
                        clGetPro.visibility = View.VISIBLE
                        rvOffers.visibility = View.VISIBLE
                    } else {
                        clGetPro.visibility = View.GONE
                        rvOffers.visibility = View.GONE
                    }
                } else {
                    val activeOffers = ArrayList<PromoCodeModel>()
                    promoCodes!!.forEach {
                        if (it.validPlans!!.contains(planId.toString())) {
                            activeOffers.add(it)
                        }
                    }
                    if (activeOffers.isNotEmpty()) {
                        clGetPro.visibility = View.VISIBLE
                        rvOffers.visibility = View.VISIBLE
                        offersAdapter?.setNewData(activeOffers)
                    } else {
                        clGetPro.visibility = View.GONE
                        rvOffers.visibility = View.GONE
                    }
                }

            }
        }
    }

    fun updateBookAGroundPayment(
        status: String, paymentResponseJson: JsonObject
    ) {
        val requestJson = JsonObject()

        requestJson.addProperty("slot_book_payment_id", payTmRequestParams?.slotBookPaymentId)
        requestJson.addProperty("slot_book_user_id", payTmRequestParams?.slotBookUserId)

        requestJson.add("payment_response", paymentResponseJson)
        requestJson.addProperty("status", status)

        Logger.debug("updateBookAGroundPayment $requestJson")
        // Only planType "BOOK_A_GROUND" goes to the ground-booking update. Every other plan type,
        // null included, goes to the pending-fees update.
        val call = if (paymentRequestDetails?.planType.equals("BOOK_A_GROUND")) {
            NorviRex.apiService.updateBookingGroundPaymentData(
                AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, requestJson
            )
        } else {
            NorviRex.apiService.updateBookingPendingFeesPaymentData(
                AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, requestJson
            )
        }
        progressDialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("updateBookAGroundPayment", call, object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // An error response always counts as a failed payment, whatever status was passed
                // in. The dialog is dismissed and the success path is skipped.
                errorResponse?.let {
                    Logger.debug("updateBookAGroundPayment $it")
                    showPaymentResult(
                        false,
                        false,
                        getString(R.string.payment_fail),
                        it.message
                    )
                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                Logger.debug("updateBookAGroundPayment Response $response")
                // The response is expected to be non-null whenever errorResponse is null. A null
                // response here throws before the dialog is dismissed.
                responseJson = response!!.jsonObject
                // Success is decided by the status argument, compared with "TXN_SUCCESS" ignoring
                // case, and not by the server response. A successful server call with any other
                // status still shows the failure message.
                if (status.equals("TXN_SUCCESS", true)) {
                    showPaymentResult(
                        true,
                        false,
                        getString(R.string.payment_successful),
                        responseJson?.optString("message")
                    )
                    // Only the success path sets this flag.
                    requestUpdated = true
                } else {
                    showPaymentResult(
                        false,
                        false,
                        getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )
                }
                AppUtils.dismissDialog(progressDialog)
            }
        })
    }
}
