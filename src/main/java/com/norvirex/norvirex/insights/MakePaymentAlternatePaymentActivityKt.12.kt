package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import app.api.ApiCallback
import app.api.ApiClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.models.CreditCard
import app.binding.MakePaymentBinding
import listeners.ActivityCallback
import logging.Logger
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils

class MakePaymentAlternatePaymentActivityKt : BaseActivity(),
    PaymentResultWithDataListener, ProPlanSelectListener, ActivityCallback,
    BillingClientStateListener, PurchasesUpdatedListener, ProductDetailsResponseListener {

    private lateinit var binding: MakePaymentBinding
    private var razorpay: Razorpay? = null
    var progressDialog: Dialog? = null
    var planData: PaymentScreenPlanData? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var matchId: Int = 0
    private var selectedUpiApp: UpiAppDetails? = null
    private var payTmRequestParams: PayTmRequestParams? = null
    var responseJson: JSONObject? = null
    private var errorText: String? = null
    var upiApps: ArrayList<UpiAppDetails>? = null
    var paymentDataList: ArrayList<PaymentDataModel>? = null
    private var couponMasterId: Int? = null
    private var userCouponMappingId: Int? = null
    private var pricingPlan: InsightPricingPlanPaymentKt? = null
    private var creditCard: CreditCard? = null
    private var country: Country? = null

    private fun updateLiveStreamPayment(txnStatus: String?, responseJsonMain: JsonObject?) {
        val updatePaymentRequest = UpdatePaymentRequestKt(
            payTmRequestParams?.customerId,
            payTmRequestParams?.orderId,
            matchId,
            paymentRequestDetails?.matchCount ?: 0,
            paymentRequestDetails?.planType,
            payTmRequestParams!!.checksum,
            responseJsonMain,
            txnStatus,
            couponMasterId,
            userCouponMappingId,
            paymentRequestDetails?.planStartDate,
            payTmRequestParams?.paymentTransactionId
        )
        Logger.log("updateLiveStreamPaymentRequesterr $updatePaymentRequest")
        // String.equals on a nullable receiver is null-safe: a missing paymentFor (or missing
        // details) is not "LIVE_STREAM" and routes to the ticker endpoint.
        val call = if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
            NorviRex.apiService.updateLiveStreamingPaymentStatus(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                updatePaymentRequest
            )
        } else {
            NorviRex.apiService.updateTickerStreamingPayment(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                updatePaymentRequest
            )
        }
        // The dialog reference is kept in the field so the callback dismisses this same dialog on
        // both error and success.
        progressDialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("updateLiveStreamPaymentRequest", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Logger.log("updateLiveStreamPaymentRequesterr $error")
                    showPaymentResult(false, false, getString(R.string.payment_fail), error.message)
                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                Logger.log("updateLiveStreamPayment Response $response")
                // Error was null above, so a successful callback is expected to carry a response;
                // a null one throws here.
                responseJson = response!!.jsonObject
                // Case-insensitive match; a null txnStatus falls to the failure branch.
                if (txnStatus.equals("TXN_SUCCESS", true)) {
                    showPaymentResult(true, false, getString(R.string.payment_successful), responseJson?.optString("message"))
                    // Only the success branch sets requestUpdated here; a failed
                    // live-stream/ticker update leaves it unchanged, unlike the marketplace
                    // update, which sets it on both outcomes.
                    requestUpdated = true
                } else {
                    showPaymentResult(false, false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))
                }
                AppUtils.dismissDialog(progressDialog)
            }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase?>?) {
        // Success requires both an OK code and a non-null list; OK with a null list is treated as
        // an error.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            Logger.log("onPurchasesUpdated Response is OK size " + purchases.size + " Payment for " + paymentRequestDetails?.paymentFor)
            // OK with an empty list does nothing; with several purchases only the first is
            // handled.
            if (purchases.size > 0) {
                handlePurchase(purchases[0])
            }
        } else {
            val error: String = when {
                billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM ALREADY OWNED"
                billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> "USER CANCELED"
                else -> {
                    // Fallback text when no purchase details exist; if purchases are present, the
                    // loop leaves the last purchase's original JSON as the error text.
                    var er = "PAYMENT FAILED"
                    if (purchases != null) {
                        for (p in purchases) {
                            // Each iteration overwrites er, so only the final purchase's JSON is
                            // kept.
                            er = p!!.originalJson
                        }
                    }
                    er
                }
            }
            Logger.log("Response NOT OK " + billingResult.responseCode + " list size " + purchases?.size + "  error " + error)
            // A user cancel is logged but shows no error to the user; every other non-OK code is
            // reported.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                onPaymentErrorGooglePlay(billingResult.responseCode, error)
            }
        }
    }

    private fun setupClickListeners() {
        binding.btnCancel.setOnClickListener { onCancelPayment(it) }
        binding.switchToggle.setOnCheckedChangeListener { buttonView, isChecked -> onToggleChanged(buttonView, isChecked) }
        binding.layCardSection.setOnClickListener { onCardSectionToggle(it) }
        binding.laySectionToggle.setOnClickListener { onSectionToggle(it) }
        binding.btnSubmitPayment.setOnClickListener { onSubmitPaymentClick(it) }
        binding.btnCardOption.setOnClickListener { onCardOptionClick(it) }
        binding.rvUpiApps.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The logged-out check runs before any selection is stored, so no payment state
                // changes for a logged-out user.
                if (NorviRex.getInstance().isLoggedOut) {
                    ToastUtils.showToast(this@MakePaymentAlternatePaymentActivityKt, getString(R.string.please_login_msg))
                    return
                }
                // Throws if position is out of range for upiApps; yields null only when the list
                // itself is null.
                selectedUpiApp = upiApps?.get(position)
                // An entry without package name and icon is not an installed UPI app
                if (selectedUpiApp?.packageName.isNullOrEmpty() && selectedUpiApp?.iconBase64.isNullOrEmpty()) {
                    // The dialog opens only once isPaymentComplete() passes; otherwise the tap
                    // does nothing further.
                    if (isPaymentComplete()) {
                        showPaymentDialog()
                    }
                } else {
                    onPaymentMethodSelected("upi")
                    handlePaymentFor()
                }
            }
        })
        binding.rvWallets.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (NorviRex.getInstance().isLoggedOut) {
                    ToastUtils.showToast(this@MakePaymentAlternatePaymentActivityKt, getString(R.string.please_login_msg))
                    return
                }
                paymentData = paymentDataList?.get(position)
                onPaymentMethodSelected("wallet")
                handlePaymentFor()
            }
        })
        binding.layBankList.setOnClickListener { onBankListClick(it) }
        binding.layGooglePlay.setOnClickListener { onGooglePlayClick(it) }
        binding.rvOffers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (NorviRex.getInstance().isLoggedOut) {
                    ToastUtils.showToast(this@MakePaymentAlternatePaymentActivityKt, getString(R.string.please_login_msg))
                    return
                }
                // Fills the code field from the tapped offer, then triggers the same path as a
                // manual tap on Apply.
                binding.tvPromoCode.setText((offersAdapter?.data?.get(position) as PromoCodeModel?)?.couponCode)
                offersAdapter?.notifyDataSetChanged()
                binding.btnApplyPromo.callOnClick()
            }
        })
        binding.btnApplyPromo.setOnClickListener { onApplyPromoClick(it) }
        binding.btnPlanChange.setOnClickListener { onPlanChangeClick(it) }
        binding.layPrimary.btnPrimary.setOnClickListener { onPrimaryButtonClick(it) }
        binding.btnContinue.setOnClickListener { onContinueClick(it) }
        // Runs after every listener is attached, as the last setup step.
        initPaymentClient()
    }

    private fun loadProPlanData() {
        // Local copy so the smart cast holds; a plan already loaded is shown without a network
        // call.
        val plan = pricingPlan
        if (plan != null) {
            showPlanDetailsDialog(plan)
            return
        }
        val pd = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue(
            "getProDrawerPlanData", NorviRex.apiService.getProDrawerPlanData(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                paymentRequestDetails?.isRenewPlan() ?: 0,
                paymentRequestDetails?.isUpgradePlan() ?: 0
            ), AlternateProDrawerPlanCallback(pd, this)
        )
    }

    private fun updateMarketPlacePaymentRequest(txnStatus: String?, responseJsonMain: JsonObject?) {

        val updatePaymentRequest = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId,
            0,
            payTmRequestParams!!.checksum,
            responseJsonMain,
            txnStatus,
            paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1",
            paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1",
            AppUtils.getCurrentDate("yyyy-MM-dd")
        )
        Logger.log("updateMarketPlacePaymentRequest $updatePaymentRequest")
        val call = NorviRex.apiService.updateMarketplacePaymentStatus(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, updatePaymentRequest)
        progressDialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("updatePaymentRequest", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Logger.log("err $error")
                    showPaymentResult(false, false, getString(R.string.payment_fail), error.message)
                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                Logger.log("updatePaymentRequest $response")
                val jsonResponse: JSONObject? = response?.jsonObject
                if (txnStatus.equals("TXN_SUCCESS", true)) {
                    showPaymentResult(true, false, getString(R.string.payment_successful), jsonResponse?.optString("message"))
                } else {
                    showPaymentResult(false, false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))
                }
                // Set on both success and failure, so any completed server update is recorded, not
                // only a successful transaction.
                requestUpdated = true
                AppUtils.dismissDialog(progressDialog)
            }
        })
    }

    companion object

}
