package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.MakePaymentBinding
import card.CardType
import cardinput.ActivityCallback
import com.android.billingclient.api.Purchase
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, ActivityCallback, com.android.billingclient.api.BillingClientStateListener, com.android.billingclient.api.PurchasesUpdatedListener, com.android.billingclient.api.ProductDetailsResponseListener {

    private var isSubscriptionSelected = false
    private var payTmRequestParams: PayTmRequestParams? = null
    var config: JSONObject? = null
    var isLiveStreamingPayment: Boolean = false

    private var country: Country? = null
    private var purchase: Purchase? = null
    private var billingClient: com.android.billingclient.api.BillingClient? = null
    var progressDialog: Dialog? = null
    var pricingPlan: InsightPricingPlanPaymentKt? = null
    private lateinit var binding: MakePaymentBinding
    var razorpay: Razorpay? = null
    private var inAppPurchase: InAppPurchaseModel? = null
    var planData: PaymentScreenPlanData? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var offersAdapter: ProActiveOffersAdapterKt? = null
    private var paymentId: Int = 0
    private var matchId: Int = 0
    private var retryCount: Int = 0
    var offerCount: Int = 0
    private var selectedUpiApp: UpiAppDetails? = null
    private var paymentResponse: JSONObject? = null
    private var paymentData: PaymentDataModel? = null
    private var upiAppsAdapter: UPIAppsAdapterKt? = null
    var errorText: String? = null
    private val requestCode = 0

    private var promoCodes: ArrayList<PromoCodeModel>? = null
    var upiApps: ArrayList<UpiAppDetails>? = null
    var paymentDataList: ArrayList<PaymentDataModel>? = null

    private var planAmount: String? = null
    private var paymentReference: String? = null
    private var displayedAmount: String? = null
    private var couponMasterId: Int? = null
    private var claimAnnumTshirt: Boolean = false
    private var userCouponMappingId: Int? = null
    private var couponCode: String? = null
    var orderStatus: String? = null
    private var paymentMethod: String? = null
    private var mobileMaxLength: Int = 0
    private var mobileMinLength: Int = 0
    var inAppProducts: ArrayList<InAppProduct>? = null



    /**
     * Maps the payment-for value to its update handler. The equals calls are null-safe on a null
     * receiver, so with no paymentRequestDetails no branch matches and nothing runs. The match is
     * case-sensitive: "go_pro" and "market_place" are lower case, the rest upper case.
     */
    fun routePaymentResult(status: String?, response: JsonObject?) {
        if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
            // UPI or card with its option checked is confirmed as a subscription payment
            if ((paymentMethod.equals("upi") && binding.upiCheckBox.isChecked) ||
                (paymentMethod.equals("card") && binding.cardCheckBox.isChecked)
            ) {
                // Only the literal "TXN_SUCCESS" counts as success here, compared
                // case-sensitively; any other status, including null, is passed as false.
                updateSubscriptionPayment(
                    response,
                    status.equals("TXN_SUCCESS")
                )
            } else {
                // A go_pro payment by another method, or by UPI or card with its box unchecked,
                // takes the same path as GIFT_PRO.
                updatePaymentRequest2(status, response)
            }
        } else if (paymentRequestDetails?.paymentFor.equals("BUY_T_SHIRTS")) {
            updatePaymentRequest(status, response)
        } else if (paymentRequestDetails?.paymentFor.equals("market_place")) {
            updateMarketPlacePaymentRequest(status, response)
        } else if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
            updatePaymentRequest2(status, response)
        } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM") || paymentRequestDetails?.paymentFor.equals(
                "SCORE_TICKER"
            )
        ) {
            updateLiveStreamPayment(status, response)
        } else if (paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR")) {
            updateSuperSponsorPayment(status, response)
        } else if (paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND")) {
            updateBookAGroundPayment(status, response)
        }
    }



    /**
     * Builds the update body from the in-app purchase, then adds fields for the payment type and
     * posts it. A null value from a Gson addProperty call is stored as JSON null, not left out.
     */
    fun sendPaymentUpdate(status: String?, response: JsonObject?) {

        val jsonObject = JsonObject()
        jsonObject.addProperty("customer_id", inAppPurchase?.customerId)
        jsonObject.addProperty("order_id", inAppPurchase?.orderId)
        jsonObject.add("payment_response", response)
        jsonObject.addProperty("status", status)
        jsonObject.addProperty("product_id", inAppPurchase?.productId)
        // Upper-cased, so "go_pro" is sent as "GO_PRO" while the branches below still match the
        // raw value.
        jsonObject.addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase())
        jsonObject.addProperty(
            "obfuscated_external_account_id",
            purchase?.accountIdentifiers?.obfuscatedAccountId
        )
        jsonObject.addProperty(
            "obfuscated_external_profile_id",
            purchase?.accountIdentifiers?.obfuscatedProfileId
        )
        jsonObject.addProperty("plan_id", paymentRequestDetails?.planId)
        jsonObject.addProperty("payment_id", paymentId)
        jsonObject.addProperty("product_transaction_id", inAppPurchase?.productTransactionId)


        // Only the first matching branch adds fields; GIFT_PRO, BUY_T_SHIRTS and BOOK_A_GROUND
        // send just the common fields.
        when {
            paymentRequestDetails?.paymentFor.equals("go_pro") -> {
                jsonObject.addProperty("coupon_master_id", couponMasterId)
                jsonObject.addProperty("user_coupon_mapping_id", userCouponMappingId)
                jsonObject.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)
            }

            paymentRequestDetails?.paymentFor.equals("market_place") -> {
                // With no seller id this sends the string "-1", not null. It is sent as a string,
                // not a number.
                val sellerId = paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1"
                jsonObject.addProperty("seller_id", sellerId)

                val marketPlaceId =
                    paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1"
                jsonObject.addProperty("market_place_id", marketPlaceId)
                jsonObject.addProperty("posted_date", AppUtils.getCurrentDate("yyyy-MM-dd"))
            }

            paymentRequestDetails?.paymentFor.equals("LIVE_STREAM") || paymentRequestDetails?.paymentFor.equals(
                "SCORE_TICKER"
            ) -> {
                jsonObject.addProperty("match_id", matchId)
                // The match count falls back to 0 when unset, while the other fields here may be
                // JSON null.
                jsonObject.addProperty("match_count", paymentRequestDetails?.matchCount ?: 0)
                jsonObject.addProperty("plan_type", paymentRequestDetails?.planType)
                jsonObject.addProperty("coupon_master_id", couponMasterId)
                jsonObject.addProperty("user_coupon_mapping_id", userCouponMappingId)
                jsonObject.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)
            }

            paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR") -> {
                jsonObject.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
            }

            else -> {}
        }

        Logger.debug("updatePaymentRequest $jsonObject")
        ApiClient.enqueue(
            "updatePaymentRequest",
            NorviRex.apiService.updatePaymentRequest(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(),
                jsonObject
            ),
            object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    // The dialog is dismissed before the error check, so it also closes when the
                    // call fails.
                    AppUtils.dismissDialog(progressDialog)

                    if (errorResponse != null) {
                        Logger.debug("err $errorResponse")
                        showPaymentStatus(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            errorResponse.message
                        )
                        return
                    }
                    Logger.debug("updatePaymentRequest $response")
                    config = response?.jsonObject
                    // The t-shirt flag is set only when the response field is exactly 1. A missing
                    // field reads as 0 and gives false.
                    claimAnnumTshirt =
                        config?.optInt("is_claim_annum_tshirt") == 1
                    // The reference is taken from the response field "plan_type". optString
                    // returns an empty string, not null, when that field is missing.
                    paymentReference =  config?.optString("plan_type")

                    val payments =
                        SharedPrefs.getInstance(this@MakePaymentAlternatePaymentActivityKt, PrefKeys.APP_PREFS)
                            .getString("pref_key_gpb_update_request")
                    var jsonArray: JSONArray? = null

                    // Unlike the routing, this check ignores case. Any status other than success
                    // or pending, including null, is shown as a failure.
                    if (status.equals("TXN_SUCCESS", true)) {

                        showPaymentStatus(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            if (claimAnnumTshirt) {
                                // When the t-shirt claim is on, the alternate message is shown in
                                // place of the usual one.
                                config?.optString("message_new")
                            } else {
                                config?.optString("message")
                            }
                        )
                        // Remove the last stored update request once the payment succeeds
                        if (!AppUtils.isEmptyString(payments)) {
                            // A stored value that is not valid JSON array text makes the JSONArray
                            // constructor throw here.
                            jsonArray = JSONArray(payments)
                            if (jsonArray.length() > 0) {
                                // Only the newest entry is dropped. This assumes the request just
                                // confirmed was the last one appended.
                                jsonArray.remove(jsonArray.length() - 1)
                            }
                        }
                    } else if (status.equals("TXN_PENDING", true)) {
                        showPaymentStatus(
                            false,
                            true,
                            getString(R.string.payment_pendding),
                            getString(R.string.payment_pendding_msg)
                        )
                    } else {
                        showPaymentStatus(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )

                    }
                    // The stored list is written back only on success with a non-empty stored
                    // value. Pending and failed requests stay queued.
                    if (jsonArray != null) {
                        SharedPrefs.getInstance(this@MakePaymentAlternatePaymentActivityKt, PrefKeys.APP_PREFS)
                            .putString(
                                "pref_key_gpb_update_request",
                                jsonArray.toString()
                            )
                    }
                    // Dismissed a second time because the first dismissal ran before the response
                    // was handled.
                    AppUtils.dismissDialog(progressDialog)
                    // Set after every update response, whatever the status and whatever the
                    // payment type.
                    isLiveStreamingPayment = true
                }
            })
    }


    override fun onBillingServiceDisconnected() {
        // Passes this activity to the billing client, whose calls then come back through the
        // listener methods below.
        billingClient?.startConnection(this)

    }

    override fun onBillingSetupFinished(p0: com.android.billingclient.api.BillingResult) {
    }

    override fun onResult(second: Int, third: Int) {
    }

    override fun onCreditCardNumber(creditCardNumber: String) {
    }

    override fun onCardTypeChanged(cardType: CardType) {
    }

    fun showEditViewDelayed(view: View?) {
        // post defers the scroll until the queued layout pass has run, so the view's position is
        // measured.
        binding.scrollView.post { scrollToEditView(view) }
    }

    fun refreshPaymentView() {
        shareImage()
    }

    companion object
}
