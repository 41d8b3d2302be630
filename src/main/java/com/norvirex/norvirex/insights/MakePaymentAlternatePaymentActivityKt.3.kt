package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import androidx.core.view.isVisible
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.MakePaymentBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import cardform.ActivityCallback
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import util.CryptoUtils
import utils.ToastUtils
import java.util.ArrayList

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener, ActivityCallback, BillingClientStateListener, PurchasesUpdatedListener, ProductDetailsResponseListener {

    private val requestCode: Int = 100
    private var payTmRequestParams: PayTmRequestParams?=null
    private var planData: PaymentScreenPlanData? = null
    private var purchase: Purchase? = null
    private var isPurchaseInProgress = false
    private var progressDialog : Dialog?= null
    private lateinit var binding: MakePaymentBinding

    private var razorpay: Razorpay?= null
    private var billingClient: BillingClient?= null
    private var inAppPurchase:InAppPurchaseModel?= null
    private var paymentId = -1
    private var selectedUpiApp: UpiAppDetails?= null
    private var retryCount = 0
    private var paymentResponse:JSONObject ?= null
    private var upiAppsAdapter: UPIAppsAdapterKt?= null

    private var paymentRequestDetails: PaymentRequestDetails?= null
    private var couponCode2: String?= null
    private var apiOfferId:String = ""

    private var matchId: Int = 0


    private var upiApps: ArrayList<UpiAppDetails>? = null
    private lateinit var errorText: String
    private var mobileMinLength = 10
    private var mobileMaxLength = 10

    companion object

    fun launchBillingFlow() {
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        Logger.debug("inAppProductId ${inAppPurchase?.productId}")
        productList.add(QueryProductDetailsParams.Product.newBuilder()
            .setProductId(inAppPurchase?.productId ?: "")
            .setProductType(if (isPurchaseInProgress) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
            .build())

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        // Throws if billingClient has not been assigned. The result comes back to this activity
        // through its ProductDetailsResponseListener implementation, not as a return value.
        billingClient!!.queryProductDetailsAsync(queryProductDetailsParams, this)

    }

    /**
     * Parses the server's in-app purchase payload and starts the billing query. A null response
     * does nothing: no model is stored and no query is made.
     */
    fun handleInAppPurchaseResponse(response1: JSONObject?) {
        response1 ?: return
        val gson = Gson()
        inAppPurchase = gson.fromJson(
            response1.toString(),
            InAppPurchaseModel::class.java
        )
        // Kept as an empty string rather than null, so later requests always have an offer id to
        // send.
        apiOfferId = inAppPurchase?.productOfferId ?: ""
        // Must be set before launchBillingFlow, because that call reads it to pick the product
        // type.
        isPurchaseInProgress = planData?.isDefaultSubscriptionOn == 1
        launchBillingFlow()
    }

    /**
     * Registers a plan payment with the server, then hands the reply to applyResponse as a
     * one-time payment (isSubscription false). couponMasterId and userCouponMappingId default to 0
     * when no coupon applies.
     */
    fun addPaymentRequest(
        paymentId: Int?,
        planId: Int?,
        amount: String?,
        couponMasterId: Int? = 0,
        userCouponMappingId: Int? = 0
    ) {
        progressDialog = AppUtils.showProgressDialog(this, true)

        val request = JsonObject()
        request.addProperty("plan_id", planId)
        request.addProperty("payment_id", paymentId)
        request.addProperty("amount", amount)
        request.addProperty("match_id", matchId)

        request.addProperty("coupon_master_id", couponMasterId)
        request.addProperty("user_coupon_mapping_id", userCouponMappingId)

        // Gson drops properties added with a null value, so is_upgrade and package_name are left
        // out when there are no request details or no UPI app is selected.
        request.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
        request.addProperty("package_name", selectedUpiApp?.packageName)


        // equals on a nullable receiver is false when paymentRequestDetails is null, so gift
        // fields are only sent for an explicit GIFT_PRO payment.
        if(paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
            request.addProperty("is_gift_pro", 1)
            // to_user_id is filled from retryCount, which this class only ever sets to 0.
            request.addProperty("to_user_id", retryCount)
        }

        // matches_count is sent only for a positive count. A null count counts as 0 and is
        // omitted.
        if((paymentRequestDetails?.matchCount ?: 0) > 0) {
            request.addProperty("matches_count", paymentRequestDetails?.matchCount)
        }

        Logger.debug("AddLiveStreamPaymentRequestKt $request")

        ApiClient.enqueue(
            "AddPaymentRequestKt",
            NorviRex.apiService.addLiveStreamPaymentRequest(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                request
            ),
            object : ApiCallback() {
                override fun onApiResponse(response: ErrorResponse?, response1: BaseResponse?) {
                    // On a server error the dialog is dismissed and applyResponse is skipped, so
                    // nothing advances to the payment step.
                    if (response != null) {
                        Logger.debug("err $response")
                        ToastUtils.showToast(
                            this@MakePaymentAlternatePaymentActivityKt,
                            response.message
                        )
                        AppUtils.dismissDialog(progressDialog)
                        return
                    }

                    val response1 = response1?.jsonObject
                    Logger.debug("AddPaymentRequestKt $response1")

                    // Only JSONException is caught. Any other exception from applyResponse escapes
                    // before the dialog is dismissed.
                    try {
                        applyResponse(this@MakePaymentAlternatePaymentActivityKt, response1,false)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    AppUtils.dismissDialog(progressDialog)

                }
            })
    }

    /**
     * Asks the server for a subscription id and passes the reply to applyResponse with
     * isSubscription true.
     */
    fun requestSubscriptionId(paymentId:Int,planId:Int) {
        progressDialog = AppUtils.showProgressDialog(this, true)

        val request = JsonObject()
        request.addProperty("plan_id", planId)
        // Plan id 5 is the only one requested as monthly. Every other plan id is sent as yearly.
        if (planId == 5) {
            request.addProperty("type", "monthly")
        } else {
            request.addProperty("type", "yearly")
        }

        Logger.debug("getsubscription_id $request")

        ApiClient.enqueue(
            "getsubscription_id",
            NorviRex.apiService.getSubscriptionId(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                request
            ),
            object : ApiCallback() {
                override fun onApiResponse(response: ErrorResponse?, response1: BaseResponse?) {
                    if (response != null) {
                        Logger.debug("err $response")
                        ToastUtils.showToast(
                            this@MakePaymentAlternatePaymentActivityKt,
                            response.message
                        )
                        AppUtils.dismissDialog(progressDialog)
                        return
                    }

                    val response1 = response1?.jsonObject
                    Logger.debug("getsubscription_id $response1")

                    try {
                        applyResponse(this@MakePaymentAlternatePaymentActivityKt, response1,true)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    AppUtils.dismissDialog(progressDialog)

                }
            })
    }

    /**
     * Resubmits a payment using the stored paymentId, so a value of -1 is sent if no method was
     * chosen. The amount comes from the request details' price.
     */
    fun submitPaymentRequest() {
        progressDialog = AppUtils.showProgressDialog(this, true)

        val request = JsonObject()
        request.addProperty("payment_id", paymentId)
        request.addProperty("amount", paymentRequestDetails?.price)
        request.addProperty("package_name", selectedUpiApp?.packageName)

        Logger.debug("AddPaymentRequestKt $request")

        ApiClient.enqueue(
            "AddPaymentRequestKt",
            NorviRex.apiService.addPaymentRequest(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                request
            ),
            object : ApiCallback() {
                override fun onApiResponse(response: ErrorResponse?, response1: BaseResponse?) {
                    if (response != null) {
                        Logger.debug("err $response")
                        ToastUtils.showToast(
                            this@MakePaymentAlternatePaymentActivityKt,
                            response.message
                        )
                        AppUtils.dismissDialog(progressDialog)
                        return
                    }

                    val response1 = response1?.jsonObject
                    Logger.debug("AddPaymentRequestKt $response1")

                    try {
                        applyResponse(this@MakePaymentAlternatePaymentActivityKt, response1,false)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    AppUtils.dismissDialog(progressDialog)

                }
            })
    }

    /**
     * Returns false and shows the email row only for a logged-in user without an email. In every
     * other case the row is hidden and the method returns true.
     */
    fun checkEmailVisibility(): Boolean {
        if (!NorviRex.getInstance().isLoggedOut && AppUtils.isEmptyString(NorviRex.getInstance().currentUser.email)) {
            binding.lnrEmail.visibility = View.VISIBLE
            return false
        } else {
            binding.lnrEmail.visibility = View.GONE
        }
        return true
    }

    /**
     * Sends the whole profile back with the new email, because the update call takes full profile
     * fields. Optional fields are included only when they are set.
     */
    fun updateUserProfile() {
        val user = NorviRex.getInstance().currentUser
        if (user != null) {
            val request = JsonObject()
            try {
                // Both the key and the value of the user id are passed through
                // CryptoUtils.encrypt. Plain "user_id" is never added.
                request.addProperty(CryptoUtils.encrypt("user_id"), CryptoUtils.encrypt(user.userId.toString()))
                request.addProperty("name", user.name)
                request.addProperty("city_id", user.cityId.toString())
                request.addProperty("gender", user.gender)
                request.addProperty("email", binding.edtEmail?.text.toString())

                if (user.pkPlayingRoleId > 0) {
                    request.addProperty("playing_role_id", user.pkPlayingRoleId.toString())
                }

                if (!AppUtils.isEmptyString(user.battingHand)) {
                    request.addProperty("batting_hand", user.battingHand)
                }

                if (user.pkBowlingTypeId > 0) {
                    request.addProperty("bowling_type_id", user.pkBowlingTypeId.toString())
                }
                request.addProperty("dob", user.dob)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            Logger.debug("updateUserProfileV2 request $request")
            ApiClient.enqueue(
                "update_user",
                NorviRex.apiService.updateUser(
                    AppUtils.getDeviceId(this),
                    NorviRex.getInstance().accessToken2,
                    request
                ), UpdateEmailCallback(user, this)
            )
        }
    }

    fun updateUserMobileNumber() {
        val request = JsonObject()
        val user = NorviRex.getInstance().currentUser
        if (user != null) {
            request.addProperty("country_code", user.countryCode)
            request.addProperty("mobile", binding.edtMobile.text.toString())

            Logger.debug("updateUserMobileNumber $request")
            ApiClient.enqueue(
                "update_user",
                NorviRex.apiService.updateUserMobileNumber(
                    AppUtils.getDeviceId(this),
                    NorviRex.getInstance().accessToken2,
                    request
                ), UpdateMobileCallback(user, this)
            )
        }
    }

    /**
     * Stores the purchase and shows a progress dialog before routing it. A PURCHASED state goes to
     * the success path; any other state, including pending, goes to the pending path.
     */
    fun handlePurchase(purchase: Purchase?) {
        this.purchase = purchase
        progressDialog = AppUtils.showProgressDialog(this, true)

        if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            onPaymentSuccessGooglePlay(purchase.orderId, purchase.originalJson!!)
        }else {
            // A null purchase reaches this branch and throws here. c() is also asserted non-null
            // on both paths.
            onPaymentPendingGooglePlay(purchase!!.orderId, purchase.originalJson!!)
        }
    }

    fun validatePaymentMethod(): Boolean {
        // lateinit properties can't be null, so this check never returns false. Reading binding
        // before it is set throws instead.
        if (binding == null) return false
        if (paymentId < 0) {
            ToastUtils.showToast(this, getString(R.string.error_select_payment_method))
            return false
        }
        return true
    }

    /**
     * Checks run in screen order and stop at the first failure, so only one toast appears. A field
     * is checked only while its row is visible.
     */
    fun validatePaymentInputs(): Boolean {
        binding?.also {
            if (paymentId < 0) {
                ToastUtils.showToast(this, getString(R.string.error_select_payment_method))
                return false
            }

            // The empty check runs before the format check so an empty field gets the "enter
            // email" message rather than the "invalid email" one.
            if (it.lnrEmail.visibility == View.VISIBLE && !AppUtils.isNotEmpty(it.edtEmail)) {
                it.edtEmail.requestFocus()
                showEditViewDelayed(it.lnrEmail)
                ToastUtils.showToast(this, getString(R.string.error_enter_email))
                return false
            }

            if (it.lnrEmail.isVisible && !AppUtils.isValidEmail(it.edtEmail.text.toString())) {
                it.edtEmail.requestFocus()
                showEditViewDelayed(it.lnrEmail)
                ToastUtils.showToast(this, getString(R.string.error_please_enter_valid_email))
                return false
            }

            if (it.lnrMobile.isVisible && !AppUtils.isNotEmpty(it.edtMobile)) {
                it.edtMobile.requestFocus()
                showEditViewDelayed(it.lnrMobile)
                ToastUtils.showToast(this, getString(R.string.error_enter_mobile))
                return false
            }
            // Length must lie within mobileMinLength..mobileMaxLength, both 10, so only exactly 10
            // characters pass. Country code is not part of this count.
            if (it.lnrMobile.isVisible && (it.edtMobile.text.toString().length > mobileMaxLength || it.edtMobile.text.toString().length < mobileMinLength)) {
                it.edtMobile.requestFocus()
                showEditViewDelayed(it.lnrMobile)
                ToastUtils.showToast(this, getString(R.string.error_please_enter_valid__phone_number))
                return false
            }
        }

        return true
    }

    /**
     * Hides the keyboard first so the toast and the focused field are visible. Card fields are
     * checked in order: number, expiry, CVV, then holder name.
     */
    fun validateCardDetails(): Boolean {
        AppUtils.hideKeyboard(this)
        binding?.also {
            if (!it.cardForm.cardNumberValid){

                ToastUtils.showToast(this, getString(R.string.enter_valid_card_number))
                it.cardForm.cardNumberInput.requestFocus()
                return false
            }

            if (!it.cardForm.cardDateValid){
                ToastUtils.showToast(this, getString(R.string.enter_valid_expiry_date))
                it.cardForm.cardExpirationDateInput.requestFocus()
                return false
            }

            if (!it.cardForm.cardCvvValid){
                ToastUtils.showToast(this, getString(R.string.enter_valid_cvv))
                it.cardForm.cardCvvNumberInput.requestFocus()
                return false
            }

            if (!AppUtils.isNotEmpty(it.edtCardHolderName)){
                ToastUtils.showToast(this, getString(R.string.enter_card_holder_name))
                it.edtCardHolderName.requestFocus()
                return false
            }


        }
        return true
    }

    /**
     * Maps the gateway parameters into PayTmRequestParams and starts Razorpay with them. A null
     * response starts nothing and keeps the earlier params.
     */
    fun parsePayTmRequest(response1: JSONObject?,  isSubscription: Boolean = false) {
        response1 ?: return

        val gson = Gson()
        payTmRequestParams = gson.fromJson(
            response1.toString(),
            PayTmRequestParams::class.java
        )
        startRazorpayPayment(payTmRequestParams, isSubscription)
    }

    fun submitBookingPaymentRequest() {
        progressDialog = AppUtils.showProgressDialog(this, true)
        val gson = Gson()
        // requestParams is a JSON string built elsewhere and passed through as the body. If it is
        // null, Gson returns null and a null body is sent.
        val bodyRequestJson = gson.fromJson(paymentRequestDetails?.requestParams, JsonObject::class.java)

        Logger.debug("bookAGroundAddPaymentRequest request $bodyRequestJson")

        ApiClient.enqueue("bookAGroundAddPaymentRequest",
            if(paymentRequestDetails?.planType.equals("BOOK_A_GROUND")) NorviRex.apiService.bookAGroundAddPaymentRequest(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                bodyRequestJson
            ) else NorviRex.apiService.addFacilityPaymentRequest(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                bodyRequestJson
            ), object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        Logger.debug("bookAGroundAddPaymentRequest err $error")
                        ToastUtils.showToast(
                            this@MakePaymentAlternatePaymentActivityKt,
                            error.message
                        )
                        AppUtils.dismissDialog(progressDialog)
                        return
                    }
                    val jsonObject = response?.jsonObject
                    Logger.debug("bookAGroundAddPaymentRequest Response $jsonObject")
                    try {
                        applyResponse(this@MakePaymentAlternatePaymentActivityKt, jsonObject, false)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    AppUtils.dismissDialog(progressDialog)
                }

            })

    }
}
