package com.norvirex.norvirex.insights

import android.text.Html
import android.view.View
import app.api.ApiCallback
import app.api.ApiClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.ProductDetails
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PayTmRequestParams
import com.google.gson.JsonObject
import com.razorpay.ValidationListener
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils

/**
 * The payment options and bottom bar are hidden so only the success layout shows; all text comes
 * from config and is null when config is null.
 */
fun MakePaymentAlternatePaymentActivityKt.showGiftProSuccess() {
    binding.layoutPaymentOptions.root.visibility = View.GONE
    binding.layoutBottom.visibility=View.GONE
    binding.layoutSuccess.root.visibility = View.VISIBLE
    binding.layoutSuccess.btnPrimary.visibility=View.VISIBLE
    binding.layoutSuccess.btnSecondary.visibility=View.VISIBLE
    binding.layoutSuccess.imgSuccess.visibility=View.VISIBLE
    // This screen uses the static image, not the Lottie animation.
    binding.layoutSuccess.lottieSuccess.visibility=View.GONE
    binding.layoutSuccess.tvTitle.text = config?.optString("gift_pro_screen_title")
    binding.layoutSuccess.tvBody.text = Html.fromHtml(config?.optString("gift_pro_screen_body"))
    binding.layoutSuccess.btnPrimary.text = config?.optString("gift_pro_screen_primary_button_text")
    binding.layoutSuccess.btnSecondary.text = config?.optString("gift_pro_screen_secondary_button_text")
    AppUtils.loadImage(
        this,
        "https://media.norvirex.in/android_resources/yay_you_did_it_graphic.png",
        binding.layoutSuccess.imgSuccess,
        false,
        false, -1, false, null, "","")
    binding.layoutSuccess.btnPrimary.setOnClickListener {
        onBackClick(it)
    }
    binding.layoutSuccess.btnSecondary.setOnClickListener {
        onOpenHomeClick(it)
    }
    // Tapping the body text, not a button, starts the gift share.
    binding.layoutSuccess.tvBody.setOnClickListener {
        onShareGiftProClick(it)
    }
}

fun MakePaymentAlternatePaymentActivityKt.startRazorpayPayment(data: PayTmRequestParams?,isForSubscription:Boolean) {
    try {
        val razorPaymentRequest = JSONObject()
        val currentUser = NorviRex.getInstance().currentUser
        razorPaymentRequest.put("amount", data?.amount)
        if(isForSubscription){
            razorPaymentRequest.put("subscription_id", data?.subscriptionId)
        }else{
            razorPaymentRequest.put("order_id", data?.orderId)
        }

        razorPaymentRequest.put("currency", data?.currency)
        // Email and contact fall back to the typed fields only when the signed-in user has none
        // stored.
        val email = if (AppUtils.isEmptyString(currentUser.email)) binding.etEmail.text.toString() else currentUser.email
        razorPaymentRequest.put("email", email)
        val phone = if (AppUtils.isEmptyString(currentUser.mobile)) binding.etMobile.text.toString() else currentUser.mobile
        razorPaymentRequest.put("contact", normalizeContact(phone))
        // Note: Use the method string associated with the selected payment mode
        razorPaymentRequest.put("method", paymentMethod)
        // Each method adds its own keys; a method outside these four sends only the common fields.
        when(paymentMethod) {
            "wallet" -> {
                razorPaymentRequest.put("wallet", paymentData?.code)
            }
            "upi" -> {
                // With no UPI app package chosen the request carries a VPA; otherwise it asks for
                // the intent flow aimed at the chosen app's package.
                if (selectedUpiApp?.packageName.isNullOrEmpty()) {
                    razorPaymentRequest.put("vpa", errorText)
                } else {
                    razorPaymentRequest.put("_[flow]", "intent")
                    razorPaymentRequest.put("upi_app_package_name", selectedUpiApp?.packageName)
                }
            }
            "card" -> {
                razorPaymentRequest.put("card[name]", binding.etCardName.text.toString())
                razorPaymentRequest.put("card[number]", creditCard?.cardNumber)
                razorPaymentRequest.put("card[expiry_month]", creditCard?.expiryMonth)
                razorPaymentRequest.put("card[expiry_year]", creditCard?.expiryYear)
                razorPaymentRequest.put("card[cvv]", creditCard?.cvv)
            }
            "netbanking" -> {
                razorPaymentRequest.put("bank", paymentData?.code)
            }
        }
        val paymentFor = paymentRequestDetails?.paymentFor
        // Unknown or null paymentFor values fall back to the pro description, the same as
        // "go_pro".
        val description = when (paymentFor) {
            "SCORE_TICKER" -> getString(R.string.score_ticker)
            "BUY_T_SHIRTS" -> getString(R.string.norvirex_pro_t_shirt)
            "go_pro" -> getString(R.string.norvirex_pro)
            "LIVE_STREAM" -> getString(R.string.menu_live_stream)
            "BOOK_A_GROUND" -> getString(R.string.menu_ground)
            "SUPER_SPONSOR" -> getString(R.string.super_sponsor)
            "market_place" -> getString(R.string.norvirex_market)
            else -> getString(R.string.norvirex_pro)
        }
        razorPaymentRequest.put("description", description)
        // Card number and CVV are kept out of the log
        val loggedRequest = JSONObject(razorPaymentRequest.toString())
        loggedRequest.remove("card[number]")
        loggedRequest.remove("card[cvv]")
        Logger.debug("razorpay payment request ----$loggedRequest")
        razorpay?.setWebView(binding.webView)
        // Submission happens only after Razorpay validates the fields; the web view is shown just
        // before submit so the payment flow has a visible surface.
        razorpay?.validateFields(razorPaymentRequest, object : ValidationListener {
            override fun onValidationSuccess() {
                try {
                    binding.webView.visibility = View.VISIBLE
                    razorpay?.submit(razorPaymentRequest, this@MakePaymentAlternatePaymentActivityKt)
                } catch (t: Exception) {
                    Logger.debug("com.example", "Exception: ", t)
                }
            }
            override fun onValidationError(error: Map<String, String>) {
                // Only the "field" and "description" entries are read; a missing description shows
                // an empty toast.
                val errorData = error as Map<String, String>

                Logger.debug("com.exampleValidation failed: ${errorData["field"]} ${errorData["description"]}")
                ToastUtils.showToast(this@MakePaymentAlternatePaymentActivityKt, errorData["description"] ?: "")
            }
        })
    } catch (e: Exception) {
        ToastUtils.showToast(this,"Error in payment: ${e.message}")
        e.printStackTrace()
    }
}

fun MakePaymentAlternatePaymentActivityKt.startBillingPurchase(productDetails2: ProductDetails?) {
    val accountId = AppUtils.getDeviceId(this)
    // The purchase-in-progress branch needs subscription offers: the loop picks the offer whose
    // offerId equals apiOfferId, and a null offer list throws here through the non-null assertion.
    if (isPurchaseInProgress) {
        productDetails2!!.subscriptionOfferDetails
        // Stays empty when no offer matches apiOfferId; that empty token is still passed to
        // setOfferToken below.
        var offerToken: String? = ""
        val list = productDetails2.subscriptionOfferDetails
        val offerTokenText = list?.size!!
        for (index in 0 until offerTokenText){
            Logger.debug("Offer base plan id " + (productDetails2.subscriptionOfferDetails?.get(index)?.basePlanId ?: "")
                    + "Offer  offer Id"
                    + (productDetails2.subscriptionOfferDetails?.get(index)?.offerId ?: "") + "API Offer ID " + apiOfferId)
            if(apiOfferId == productDetails2.subscriptionOfferDetails?.get(index)?.offerId){
                offerToken = productDetails2.subscriptionOfferDetails?.get(index)?.offerToken
                break
            }
        }
            Logger.debug(" offerToken "+offerToken)
        val productDetailsParamsList = mutableListOf(
        ProductDetailsParams.newBuilder().setProductDetails(productDetails2).setOfferToken(offerToken ?: "").build()
    )
        // The user id and device id go into the billing flow params, using the same calls in both
        // branches.
        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).setObfuscatedProfileId(NorviRex.getInstance().currentUser.userId.toString()).setObfuscatedAccountId(accountId)
        .build()

    billingClient!!.launchBillingFlow(this, billingFlowParams)
}else {
    // Outside the purchase-in-progress branch no offer token is set and productDetails2 must be
    // non-null.
    val productDetailsParamsList = listOf(
        ProductDetailsParams.newBuilder().setProductDetails(productDetails2!!).build()
    )

    val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).setObfuscatedProfileId(NorviRex.getInstance().currentUser.userId.toString()).setObfuscatedAccountId(accountId)
        .build()

    billingClient!!.launchBillingFlow(this, billingFlowParams)
    // Runs straight after the billing flow is launched, without waiting for the purchase result.
    updateMarketPlacePaymentRequest()
}
}

fun MakePaymentAlternatePaymentActivityKt.submitPaymentRequest2() {

    // The progress dialog is dismissed on both the error path and the success path, including when
    // applyResponse throws a JSONException.
    progressDialog = AppUtils.showProgressDialog(this, true)
    val json = JsonObject()
    json.addProperty("plan_id", paymentRequestDetails?.planId)
    json.addProperty("payment_id", paymentId)
    json.addProperty("market_place_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
    json.addProperty("amount", paymentRequestDetails?.price)
    json.addProperty("seller_id", paymentRequestDetails?.sellerOrJobUserId)
    // Null when no UPI app was selected.
    json.addProperty("package_name", selectedUpiApp?.packageName)
    Logger.debug("AddPaymentRequestKt $json")
    val serverCall = NorviRex.apiService.addPaymentRequest(
        AppUtils.getDeviceId(this),
        NorviRex.getInstance().accessToken2, json
    )
    ApiClient.enqueue("AddPaymentRequestKt", serverCall, object : ApiCallback() {
        override fun onApiResponse(
            error: ErrorResponse?,
            baseResponse: BaseResponse?
        ) {
            // On error the toast shows the server message and applyResponse is skipped.
            if (error != null) {
                Logger.debug("err $error")
                ToastUtils.showToast(
                    this@MakePaymentAlternatePaymentActivityKt,
                    error.message
                )
                AppUtils.dismissDialog(progressDialog)
                return
            }
            val jsonObjectMain = baseResponse?.jsonObject

            Logger.debug("AddPaymentRequestKt $jsonObjectMain")
            try {
                // The false flag is passed unchanged to applyResponse.
                applyResponse(jsonObjectMain, false)
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }
            AppUtils.dismissDialog(progressDialog)
        }
    })
}

/**
 * Logs the payment gateway selection event, if one is configured, and then
 * continues with [submitBookingPaymentRequest].
 */
fun MakePaymentAlternatePaymentActivityKt.logPaymentEvent() {
    Logger.debug("paymentId $paymentId")
    try {
        // The event is logged only when a selection event name is configured; a failure while
        // logging is caught so the booking request below still runs.
        paymentRequestDetails?.let {
            val eventName = it.paymentGatewaySelectionEventName
            if(eventName != null)
            AnalyticsTracker.getInstance(this).logEvent(
                eventName,
                "selectedMerchant", getPaymentMethodName(),
                "selectedGateway", paymentMethod,"planAmount",planAmount,"source",source
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Runs whether or not the event was logged.
    submitBookingPaymentRequest()
}

/**
 * Displays the live streaming screen based on whether the NorviRex Streaming app is installed.
 *
 * If the app is installed, it shows the success screen with the share card and its action buttons.
 * If not installed, it shows the steps for downloading the streaming app.
 */
fun MakePaymentAlternatePaymentActivityKt.showLiveStreamingSuccess() {
    // Which layout is shown depends only on whether the streaming app package is installed.
    if (AppUtils.isAppInstalled(
            "com.norvirex.streaming",
            this
        )
    ) {
        binding.layoutPaymentOptions.root.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
        binding.layoutSuccess.root.visibility = View.VISIBLE
        // Each button is shown only when its configured text is non-blank, so a missing config
        // hides it.
        val primaryButton =
            config?.optString("live_streaming_screen_primary_button_text") ?: ""
        binding.layoutSuccess.btnPrimary.visibility =
            if (!primaryButton.isBlank()) View.VISIBLE else View.GONE

        val secondaryButton =
            config?.optString("live_streaming_screen_secondary_button_text") ?: ""
        binding.layoutSuccess.btnSecondary.visibility =
            if (!secondaryButton.isBlank()) View.VISIBLE else View.GONE

        binding.layoutSuccess.imgSuccess.visibility = View.GONE
        binding.layoutSuccess.lottieSuccess.visibility = View.VISIBLE
        binding.layoutSuccess.tvTitle.text = config?.optString("live_streaming_pro_screen_title")
        binding.layoutSuccess.tvBody.text =
            Html.fromHtml(config?.optString("live_streaming_screen_body"))
        binding.layoutSuccess.btnPrimary.text =
            config?.optString("live_streaming_screen_primary_button_text")
        binding.layoutSuccess.btnSecondary.text =
            config?.optString("live_streaming_screen_secondary_button_text")
        // A failure loading the animation is ignored so the rest of the success screen still fills
        // in.
        try {
            AppUtils.loadLottieAnimation(
                this, binding.layoutSuccess.lottieSuccess, "https://media.norvirex.in/android_resources/live-stream-payment-successful.json"
            )
        } catch (_: Exception) {}

        // The share card image loads only when a media URL is configured.
        if (!config?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()) {
            AppUtils.loadImage(
                this,
                config?.optString("live_streaming_screen_share_card_media"),
                binding.layoutSuccess.imgShareCard,
                false,
                false, -1, false, null, "",""
            )
        }

        binding.layoutSuccess.tvShareCardText.text =
            Html.fromHtml(config?.optString("live_streaming_screen_share_card_text"))
        binding.layoutSuccess.btnShareCard.text =
            config?.optString("live_streaming_screen_share_card_button_text")
        // The share card's visibility follows its text, not its image.
        binding.layoutSuccess.layoutShareCard.visibility =
            if (!config?.optString("live_streaming_screen_share_card_text")
                    .isNullOrEmpty()
            ) View.VISIBLE else View.GONE
        binding.layoutSuccess.layoutExtraCard.visibility = View.GONE
        binding.layoutSuccess.btnShareCard.setOnClickListener {
            onShareStreamingTextClick(it)
        }
        binding.layoutSuccess.btnPrimary.setOnClickListener {
            onBallByBallVideoClick(it)
        }
        binding.layoutSuccess.btnSecondary.setOnClickListener {
            onGoToMatchClick(it)
        }
    } else {
        // Hides the action bar so the download steps take the screen.
        getSupportActionBar()?.k()
        binding.layoutPaymentOptions.root.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
        binding.layoutSuccess.root.visibility = View.GONE
        binding.layoutDownloadStreamingApp.root.visibility = View.VISIBLE
        binding.layoutDownloadStreamingApp.tvSuccessTitle.text =
            config?.optString("live_streaming_success_msg_title")
        binding.layoutDownloadStreamingApp.tvHeaderTitle.text = config?.optString("live_streaming_header_title")
        AppUtils.loadImage(
            this,
            config?.optString("live_streaming_image_url"),
            binding.layoutDownloadStreamingApp.imgHeader,
            false,
            false, -1, false, null, "",""
        )
        binding.layoutDownloadStreamingApp.tvStep1.text =
            Html.fromHtml(config?.optString("live_streaming_step_1_msg"))
        AppUtils.loadImage(
            this,
            config?.optString("live_streaming_step_2_image_url"),
            binding.layoutDownloadStreamingApp.imgStep2,
            false,
            false, -1, false, null, "",""
        )
        binding.layoutDownloadStreamingApp.tvStep2.text =
            Html.fromHtml(config?.optString("live_streaming_step_2_msg"))
        binding.layoutDownloadStreamingApp.btnDownload.text = config?.optString("live_streaming_download_btn_text")
        binding.layoutDownloadStreamingApp.btnDownload.setOnClickListener {
            onDownloadAppClick(it)
        }
    }
}
