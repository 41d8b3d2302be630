package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.MakePaymentBinding
import com.android.billingclient.api.Purchase
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import com.norvirex.norvirex.model.UpiAppDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.gson.JsonObject
import com.razorpay.ApplicationDetails
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.models.CreditCard
import androidx.core.content.ContextCompat
import logging.Logger
import org.json.JSONObject
import listeners.GenericDialogListener
import com.android.billingclient.api.BillingClientStateListener
import callbacks.PaymentFailureCallback
import callbacks.PendingPaymentCallback
import utils.AppUtils
import com.norvirex.android.util.AppConstants
import utils.SharedPrefs
import utils.ToastUtils

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, GenericDialogListener, BillingClientStateListener,
    PaymentFailureCallback, PendingPaymentCallback {
    private lateinit var binding: MakePaymentBinding

    private lateinit var upiAppsAdapter: UPIAppsAdapterKt
    var selectedUpiApp: UpiAppDetails? = null
    val requestCode = 909

    var planAmount: String? = null
    var planId: Int? = null
    var selectedPosition = 1
    var paymentMethod: String? = null
    var paymentId = -1
    var razorpay: Razorpay? = null
    var payTmRequestParams: PayTmRequestParams? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    private var planType: String? = null
    var couponCode2: String? = null
    var errorText: String? = null
    var paymentData: PaymentDataModel? = null

    private var upiApps: ArrayList<UpiAppDetails>? = null
    var paymentDataList: ArrayList<PaymentDataModel>? = null
    var planData: PaymentScreenPlanData? = null
    var responseJson: JSONObject? = null

    private var mobileMaxLength: Int = 0
    private var mobileMinLength: Int = 0
    var progressDialog: Dialog? = null

    // google play
    var purchase: Purchase? = null
    private var isClaimAnnumTshirt = false
    var creditCard: CreditCard? = null
    var country: Country? = null
    private var contentView: View? = null

    fun onContinueClick2(view: View) {
        // Plans that close on success return to the caller. This uses equals on a nullable String,
        // so a null planType is false and the app opens the news feed instead.
        if (paymentRequestDetails?.planType.equals(AppConstants.PLAN_TYPE_CLOSE_ON_SUCCESS)) {
            if (isClaimAnnumTshirt) {
                // The result extra is set only when a t-shirt claim is pending; otherwise the
                // screen closes without setting a result.
                val intent = Intent()
                intent.putExtra("extra_is_select_theme", true)
                setResult(RESULT_OK, intent)
            }
            AppUtils.finishActivity(this)
        } else {
            val intent = Intent(this, NewsFeedActivity::class.java)
            intent.data =
                Uri.parse("https://home-screen.example/my-cricket/my-matches")
            startActivity(intent)
        }
    }

    fun onCancelClick(view: View) {
        onBackPressed()
    }

    fun onDoneClick(view: View) {
        setResult(RESULT_OK, Intent())
        AppUtils.finishActivity(this)
    }

    fun onCloseClick(view: View) {
        onBackPressed()
    }

    private fun scrollToEditView(view: View) {
        binding.scrollView.scrollTo(
            0,
            (view.top)
        )
    }

    private fun loadUpiApps(appsList: List<ApplicationDetails>) {
        Logger.debug("upi app --- " + appsList.size)
        // Nothing is added if upiApps has not been set up yet, because the add uses a safe call.
        appsList.forEach { app ->
            upiApps?.add(
                UpiAppDetails(
                    app.appName,
                    app.iconBase64,
                    app.packageName
                )
            )
        }
    }

    fun showPaymentContent(view: View) {
        title = paymentRequestDetails?.title
        binding.layoutPaymentSuccess.root.visibility = View.GONE
        binding.layoutPaymentFailure.root.visibility = View.GONE
        binding.layoutPaymentOptions.visibility = View.VISIBLE
        binding.layoutBottom.visibility = View.VISIBLE
    }

    fun onCancelPayment(view: View) {
        // The screen is closed first, then the cancel event is logged. A failure while logging is
        // caught so it cannot interrupt the cancel.
        onBackPressed()
        try {
            if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
                AnalyticsTracker.getInstance(this).logEvent(
                    "cancel_pro_button_click",
                    "planAmount",
                    planAmount
                )
            } else if (paymentRequestDetails?.paymentFor.equals("market_place")) {
                AnalyticsTracker.getInstance(this).logEvent(
                    "cancel_market_button_click",
                    "planAmount",
                    planAmount
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onToggleChanged(button: CompoundButton, checked: Boolean) {
        // Any toggle change redraws the screen from the last stored response; until a response
        // arrives, responseJson is null.
        processPaymentResponse(responseJson)
    }

    fun markUserAsPro() {
        // This throws if there is no logged-in user. The updated user is saved to storage so the
        // pro state survives a restart.
        val loginUser = NorviRex.getInstance().currentUser!!

        loginUser.isPro = 1
        loginUser.isValidDevice = 1
        loginUser.proPlanType = planType
        // The trial flags are reset so the user is no longer treated as a trial pro once the
        // purchase is done.
        SharedPrefs.getInstance(this, AppConstants.APP_PREF).putInt(
            "pref_is_trial_pro",
            0
        )
        SharedPrefs.getInstance(this, AppConstants.APP_PREF).putInt(
            "pref_is_trial_check",
            0
        )
        SharedPrefs.getInstance(this, AppConstants.APP_PREF)
            .putBoolean("pref_key_is_recent_pro_purchased", true)

        NorviRex.getInstance().saveCurrentUser(loginUser.toJson())
    }

    fun buildCouponRequestBody(): JsonObject {
        val jsonObj = JsonObject()
        jsonObj.addProperty("coupon_code", binding.edtCouponCode.text.toString())
        jsonObj.addProperty("amount", planAmount)
        jsonObj.addProperty("plan_id", planId)
        jsonObj.addProperty(
            "type",
            paymentRequestDetails?.paymentFor
        )
        jsonObj.addProperty(
            "is_upgrade",
            paymentRequestDetails?.isUpgradePlan
        )

        Logger.debug("Appy coupn request ${jsonObj}")

        return jsonObj

    }

    fun updateSubscriptionPayment(initSuscriptionjsonObject: JsonObject?, isPass: Boolean) {

        // The plan id is written into the caller's object in place; if that object is null, the
        // request body is sent as null.
        initSuscriptionjsonObject?.addProperty("plan_id", planId)

        val call = NorviRex.apiService.updateSubscription(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2,
            initSuscriptionjsonObject
        )
        progressDialog = AppUtils.showProgressDialog(this, true)

        ApiClient.enqueue("updateSubcriptionPaymentRequest", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // On an API error only a toast is shown; no result screen appears and the request
                // is not marked updated.
                if (error != null) {
                    Logger.debug("err $error")
                    ToastUtils.showMessage(this@MakePaymentAlternatePaymentActivityKt, error.message)

                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                Logger.debug("updateSubcriptionPaymentRequest $response")

                responseJson = response!!.jsonObject
                // A missing is_claim_annum_tshirt key reads as 0, so the flag stays false. The
                // flag also picks the success message here and later sets the result extra in
                // onContinueClick2.
                isClaimAnnumTshirt = responseJson?.optInt("is_claim_annum_tshirt") == 1

                planType = responseJson?.optString("plan_type")
                // isPass comes from the caller; the server reply changes only the message text,
                // never whether success or failure is shown.
                if (isPass) {
                    val title = getString(R.string.payment_successful)
                    val message =
                        if (isClaimAnnumTshirt) responseJson?.optString("message_new") else responseJson?.optString(
                            "message"
                        )
                    showPaymentResult(true, false, title, message)

                    dismissPaymentDialog()

                } else {
                    val title = getString(R.string.payment_fail)
                    val message = getString(R.string.payment_fail_msg)
                    showPaymentResult(false, false, title, message)
                }
                setRequestUpdated(true)

                AppUtils.dismissDialog(progressDialog)

            }
        })
    }

    /**
     * This is empty for a null or unknown payment method, so callers always get a string for those
     * cases.
     */
    val paymentMethodName: String?
        get() = if (paymentMethod != null) {
            when (paymentMethod) {
                "upi" -> {
                    // A UPI choice with no package name means a VPA typed by hand, not an
                    // installed app.
                    if (selectedUpiApp?.packageName.isNullOrEmpty()) "Other VPA" else selectedUpiApp?.appName
                }

                "wallet", "netbanking" -> {
                    paymentData?.title
                }

                else -> {
                    ""
                }
            }
        } else {
            ""
        }

    fun updateSuperSponsorPayment(status: String?, jsonObject: JsonObject?) {

        val jsonObj = JsonObject()
        jsonObj.addProperty("cust_id", payTmRequestParams?.customerId)
        jsonObj.addProperty(
            "payment_transaction_id",
            payTmRequestParams?.paymentTransactionId
        )
        jsonObj.addProperty(
            "order_id",
            payTmRequestParams?.orderId
        )
        jsonObj.add("payment_response", jsonObject)
        jsonObj.addProperty("plan_id", paymentRequestDetails?.planId)
        jsonObj.addProperty("payment_id", paymentId)
        jsonObj.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
        jsonObj.addProperty("status", status)
        Logger.debug("updateSuperSponsorPayment $jsonObj")

        val call = NorviRex.apiService.updateSuperSponsor(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2,
            jsonObj
        )
        progressDialog = AppUtils.showProgressDialog(this, true)

        ApiClient.enqueue("updateSuperSponsorPayment", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // On an API error the failure screen is shown and the request is not marked
                // updated.
                if (error != null) {
                    Logger.debug("updateSuperSponsorPaymenterr $error")
                    val title = getString(R.string.payment_fail)
                    val message = error.message
                    showPaymentResult(false, false, title, message)

                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                Logger.debug("updateLiveStreamPayment Response $response")

                responseJson = response!!.jsonObject
                // Same rule as updatePaymentRequest: only a TXN_SUCCESS status shows success, and
                // only then is the request marked updated.
                if (status.equals("TXN_SUCCESS", ignoreCase = true)) {
                    val title = getString(R.string.payment_successful)
                    showPaymentResult(true, false, title, responseJson?.optString("message"))

                    setRequestUpdated(true)

                } else {
                    val title = getString(R.string.payment_fail)
                    val message = getString(R.string.payment_fail_msg)
                    showPaymentResult(false, false, title, message)

                }

                AppUtils.dismissDialog(progressDialog)

            }
        })
    }

    fun captureViewBitmap(): Bitmap? {

        try {
            // If contentView is null or not laid out, width or height is 0 and createBitmap
            // throws; the catch then makes this method return null.
            val bitmap = Bitmap.createBitmap(
                contentView?.width ?: 0,
                contentView?.height ?: 0, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)

// Draw the content view to the canvas
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            contentView?.draw(canvas)

// Draw the website link at the bottom
            val footerBitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val footerCanvas = Canvas(footerBitmap)
            val textPaint = createTextPaint(
                R.color.black,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            // The x value is half the footer width, so the text is centred only if createTextPaint
            // sets centre alignment; 30 is the text baseline inside the 80 px footer.
            footerCanvas.drawText(
                getString(R.string.website_link),
                (footerCanvas.width / 2).toFloat(),
                30f, textPaint
            )

// Create a new bitmap with space for the logo and website link
            val finalBitmap =
                Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + logo.height + footerBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
            val finalCanvas = Canvas(finalBitmap)
            finalCanvas.drawColor(ContextCompat.getColor(this, R.color.raw_background))

// Draw the logo at the top center
            finalCanvas.drawBitmap(
                logo,
                (bitmap.width / 2 - logo.width / 2).toFloat(), 10f, null
            )

// Draw the view content below the logo
            finalCanvas.drawBitmap(bitmap, 0f, (logo.height + 10).toFloat(), null)

// Draw the website link below the view content
            finalCanvas.drawBitmap(
                footerBitmap,
                0f,
                (logo.height + bitmap.height + 25).toFloat(),
                null
            )

            return finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun updatePaymentRequest(status: String?, jsonObject: JsonObject?) {
        // The three !! calls throw if payTmRequestParams was never set, so this method must only
        // be called after those params exist. A missing seller or tournament id is sent as "-1".
        val updatePaymentRequestObject = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId,
            0,
            payTmRequestParams!!.checksum,
            jsonObject,
            status,
            paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1",
            paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1",
            AppUtils.getCurrentDate("yyyy-MM-dd")
        )

        Logger.debug("updateMarketPlacePaymentRequest $updatePaymentRequestObject")
        val call = NorviRex.apiService.updatePaymentRequest(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2,
            updatePaymentRequestObject
        )
        progressDialog = AppUtils.showProgressDialog(this, true)

        ApiClient.enqueue("updatePaymentRequest", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Logger.debug("err $error")
                    val title = getString(R.string.payment_fail)
                    val message = error.message
                    showPaymentResult(false, false, title, message)
                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                Logger.debug("updatePaymentRequest $response")
                val json = response!!.jsonObject

                // Success is decided by the status passed in, not by the server reply; a
                // successful update call with any other status still shows the failure screen.
                if (status.equals("TXN_SUCCESS", ignoreCase = true)) {
                    val title = getString(R.string.payment_successful)
                    showPaymentResult(true, false, title, json.optString("message"))
                } else {
                    val title = getString(R.string.payment_fail)
                    val message = getString(R.string.payment_fail_msg)
                    showPaymentResult(false, false, title, message)

                }
                setRequestUpdated(true)
                AppUtils.dismissDialog(progressDialog)

            }
        })
    }

    companion object


}
