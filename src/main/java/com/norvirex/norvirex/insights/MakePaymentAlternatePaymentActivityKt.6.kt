package com.norvirex.norvirex.insights

import android.app.Dialog
import android.text.Html
import android.view.View
import callback.ActivityCallback
import com.android.billingclient.api.Purchase
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.models.CreditCard
import app.binding.MakePaymentBinding
import androidx.core.content.ContextCompat
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import logging.Logger
import org.json.JSONObject
import utils.AppUtils

class MakePaymentAlternatePaymentActivityKt : BaseActivity(),
    PaymentResultWithDataListener, ProPlanSelectListener, ActivityCallback, BillingClientStateListener,
    PurchasesUpdatedListener, ProductDetailsResponseListener {
    lateinit var binding: MakePaymentBinding
    var progressDialog: Dialog? = null
    var razorpay: Razorpay? = null
    var planData: PaymentScreenPlanData?=null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var creditCard: CreditCard? = null
    var country: Country? = null
    var purchase: Purchase? = null
    var retryCount: Int = 0
    var upiAppsAdapter: UPIAppsAdapterKt? = null
    var config: JSONObject? = null
    var planId: Int?=null
    var planAmount: String?=null
    var displayedAmount: String?=null
    var couponMasterId: Int?=null
    var userCouponMappingId: Int?=null
    var paymentReference: String?=null
    var paymentMethod: String?=null
    var offerCount = 0
    var selectedIndex = 0

    fun trackGiftProPayment() {
        Logger.log("paymentId $paymentId")
        // Analytics errors are caught so that a logging failure never stops the payment request
        // that follows.
        try {
            paymentRequestDetails?.let {
                it.paymentGatewaySelectionEventName?.let { it1 ->
                    AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt)
                        .logEvent(
                            it1,
                            "selectedMerchant", getPaymentMethodName(),
                            "selectedGateway", paymentMethod,
                            "planAmount", planAmount,
                            "source", source
                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The request is sent whether or not the selection event was logged.
        addPaymentRequest(
            paymentId,
            planId,
            displayedAmount,
            couponMasterId,
            userCouponMappingId
        )
    }

    fun handleGoProPayment() {
        Logger.log("paymentId $paymentId")
        try {
            paymentRequestDetails?.let {
                it.paymentGatewaySelectionEventName?.let { it1 ->
                    AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt)
                        .logEvent(
                            it1,
                            "selectedMerchant", getPaymentMethodName(),
                            "selectedGateway", paymentMethod,
                            "planAmount", planAmount,
                            "source", source
                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A checked subscription box for the selected UPI or card method requests a subscription
        if ((paymentMethod!!.startsWith("upi") && binding.cbUpiSubscription.isChecked) ||
            (paymentMethod!!.startsWith("card") && binding.cbCardSubscription.isChecked)
        ) {
            // With a null planId, the subscription branch sends no request at all and does not
            // fall back to a one-time payment.
            planId?.let { requestSubscriptionId(paymentId, it) }
        }
        else {
            addPaymentRequest(paymentId,planId,displayedAmount,couponMasterId,userCouponMappingId)
        }
    }

    fun handlePaymentIfValid() {
        // The in-app payment request is created only after the selected method passes validation.
        if (validatePaymentMethod()) {
            addInAppPaymentRequest(paymentId)
        }
    }

    override fun onCreditCardValid(creditCard: CreditCard) {
        Logger.log("onCreditCardValid ---")
        // The card is only stored here; it is read when the payment is submitted.
        this.creditCard = creditCard
    }

    fun handleMarketPlacePayment() {
        Logger.log("paymentId $paymentId")
        try {
            // Marketplace payments always log under a fixed event name rather than
            // paymentGatewaySelectionEventName.
            AnalyticsTracker.getInstance(this)
                .logEvent(
                    "market_plan_payment_gateway_selection",
                    "selectedMerchant", getPaymentMethodName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", planAmount,
                    "source", source
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        submitPaymentRequest2()
    }

    fun handlePaymentFor() {
        if (validatePaymentInputs()) {
            // Profile and mobile updates are sent only for sections the user could see, and always
            // before the payment dispatch below.
            if (binding.layoutUserDetails.visibility == View.VISIBLE) {
                updateUserProfile()
            }

            if (binding.layoutMobileNumber.visibility == View.VISIBLE) {
                updateUserMobileNumber()
            }
            // Any paymentFor value not listed here, including null, ends after the profile updates
            // without starting a payment.
            when (paymentRequestDetails?.paymentFor) {
                "SUPER_SPONSOR", "SCORE_TICKER", "LIVE_STREAM" -> handleDefaultPayment()
                "BOOK_A_GROUND" -> logPaymentEvent()
                "go_pro" -> handleGoProPayment()
                "GIFT_PRO" -> trackGiftProPayment()
                "BUY_T_SHIRTS" -> handleTShirtPayment()
                "market_place" -> handleMarketPlacePayment()
            }
        }
    }
    fun handleDefaultPayment() {
        Logger.log("paymentId $paymentId")
        try {
            paymentRequestDetails?.let {
                it.paymentGatewaySelectionEventName?.let { it1 ->
                    AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt)
                        .logEvent(
                            it1,
                            "selectedMerchant", getPaymentMethodName(),
                            "selectedGateway", paymentMethod,
                            "planAmount", planAmount,
                            "source", source
                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        processDefaultPayment(paymentId)
    }
    fun showPaymentResult(
        isSuccess: Boolean,
        isPending: Boolean,
        title: String?,
        description: String?
    ) {
        binding.layoutPayment.b().visibility = View.GONE
        binding.layoutFooter.visibility = View.GONE
        binding.layoutResult.b().visibility = View.VISIBLE
        var proType = ""
        // When a config is present, its success title and description replace the title and
        // description arguments, even for pending or failed results.
        if (config != null) {
            binding.layoutResult.tvTitle.text = config?.optString("success_screen_title")
            // The description is parsed as HTML, so markup in the config is rendered rather than
            // shown as raw text.
            binding.layoutResult.tvDescription.text = Html.fromHtml(config?.optString("success_screen_description"))
        } else {
            binding.layoutResult.tvTitle.text = title
            binding.layoutResult.tvDescription.text = description
        }

        if (isSuccess) {
            // Try loading Lottie animation
            try {
                binding.layoutResult.lottieAnimation.setAnimation(R.raw.tick_animation)
                binding.layoutResult.lottieAnimation.playAnimation()
            } catch (_: Exception) { /* Ignore */
            }

            val imageUrl = config?.optString("success_screen_chart_media")
            // The chart image loads only when the config gives a non-empty media value. A missing
            // config or key leaves the view unchanged.
            imageUrl?.takeIf { it.isNotEmpty() }?.let {
                AppUtils.loadImage(
                    this,
                    config?.optString("success_screen_chart_media"),
                    binding.layoutResult.ivChartMedia,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
            binding.layoutResult.tvChartText.text =
                Html.fromHtml(config?.optString("success_screen_chart_text"))
            binding.layoutResult.btnChart.text =
                config?.optString("success_screen_chart_button_text")

            val chartText = config?.optString("success_screen_chart_text")
            // The chart block is shown only when the chart text is non-empty, so a missing config
            // hides it.
            binding.layoutResult.layoutChart.visibility =
                chartText?.takeIf { it.isNotEmpty() }?.let { View.VISIBLE } ?: View.GONE

            // proType is "Moon" for monthly and "Annum" for yearly, and stays empty for infinity
            // or any other reference. It is later passed to the share handler.
            when (paymentReference) {
                "monthly" -> {
                    proType = "Moon"
                    binding.layoutResult.btnSecondary.text =
                        config?.optString("success_screen_secondary_button_text")
                    binding.layoutResult.btnPrimary.text =
                        config?.optString("success_screen_primary_button_text")
                    binding.layoutResult.btnSecondary.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutResult.btnSecondary.setTextColor(ContextCompat.getColor(this, R.color.white))
                    // Buttons appear only when their configured text is not blank, so a blank
                    // label never shows an empty button.
                    binding.layoutResult.btnSecondary.visibility =
                        config?.optString("success_screen_secondary_button_text")
                            ?.takeIf { it.isNotBlank() }?.let { View.VISIBLE } ?: View.GONE
                    binding.layoutResult.btnPrimary.visibility =
                        config?.optString("success_screen_primary_button_text")
                            ?.takeIf { it.isNotBlank() }?.let { View.VISIBLE } ?: View.GONE
                    binding.layoutResult.layoutHeader.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.yellow_count
                        )
                    )

                    AppUtils.loadImage(
                        this,
                        "https://media.appcdn.example/android_resources/moon_bg.png",
                        binding.layoutResult.ivBackground,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )

                }

                "infinity" -> {
                    binding.layoutResult.btnSecondary.text =
                        config?.optString("success_screen_secondary_button_text")
                    binding.layoutResult.btnPrimary.text =
                        config?.optString("success_screen_primary_button_text")

                    // When a T-shirt can be claimed, the secondary button takes the muted style so
                    // the primary claim button stands out.
                    binding.layoutResult.btnSecondary.setBackgroundResource(
                        if (claimAnnumTshirt) R.drawable.ripple_btn_from_gallary else R.drawable.ripple_btn_save
                    )
                    binding.layoutResult.btnSecondary.setTextColor(
                        if (claimAnnumTshirt) ContextCompat.getColor(
                            this,
                            R.color.color_72797f
                        ) else ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    // On infinity the secondary button is always shown, even when its text is
                    // blank.
                    binding.layoutResult.btnSecondary.visibility = View.VISIBLE
                    // The primary button, which claims the T-shirt, needs both claimAnnumTshirt
                    // and non-blank configured text. Otherwise it stays hidden.
                    binding.layoutResult.btnPrimary.visibility =
                        if (claimAnnumTshirt && !config?.optString("success_screen_primary_button_text")
                                .isNullOrBlank()
                        ) View.VISIBLE else View.GONE
                    binding.layoutResult.layoutHeader.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red_link
                        )
                    )

                    AppUtils.loadImage(
                        this,
                        "https://media.appcdn.example/android_resources/infiity_bg.png",
                        binding.layoutResult.ivBackground,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }

                "yearly" -> {
                    proType = "Annum"
                    binding.layoutResult.btnSecondary.text =
                        config?.optString("success_screen_secondary_button_text")
                    binding.layoutResult.btnPrimary.text =
                        config?.optString("success_screen_primary_button_text")
                    binding.layoutResult.btnSecondary.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.layoutResult.btnSecondary.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_72797f
                        )
                    )
                    binding.layoutResult.btnPrimary.visibility =
                        if (claimAnnumTshirt && !config?.optString("success_screen_primary_button_text")
                                .isNullOrBlank()
                        ) View.VISIBLE else View.GONE
                    binding.layoutResult.btnSecondary.visibility =
                        config?.optString("success_screen_secondary_button_text")
                            ?.takeIf { it.isNotBlank() }?.let { View.VISIBLE } ?: View.GONE

                    binding.layoutResult.layoutHeader.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.win_team
                        )
                    )
                    AppUtils.loadImage(
                        this,
                        "https://media.appcdn.example/android_resources/annum_bg.png",
                        binding.layoutResult.ivBackground,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }
            }

        } else {
            // Lottie animations for pending or failure
            try {
                if (isPending) {
                    binding.layoutResult.lottieAnimation.setAnimation(R.raw.pending)
                    binding.layoutResult.lottieAnimation.playAnimation()
                } else {
                    binding.layoutResult.lottieAnimation.setAnimation(R.raw.cross_animation)
                    binding.layoutResult.lottieAnimation.playAnimation()
                }
            } catch (_: Exception) {
            }

            // Failure and pending results never show the chart or the primary button, whatever the
            // config says.
            binding.layoutResult.layoutChart.visibility = View.GONE
            binding.layoutResult.btnPrimary.visibility = View.GONE
            binding.layoutResult.btnSecondary.visibility = View.VISIBLE
            // Only a real failure offers a retry through the secondary button. A pending result
            // hides it, because the outcome is still unknown.
            if (!isPending) {
                binding.layoutResult.btnSecondary.visibility = View.VISIBLE
                binding.layoutResult.btnSecondary.text = getString(R.string.retry_payment)
            } else {
                binding.layoutResult.btnSecondary.visibility = View.GONE
            }

            // The failure styles depend only on paymentReference. An unknown reference keeps the
            // header and background from earlier.
            when (paymentReference) {
                "monthly" -> {
                    binding.layoutResult.btnSecondary.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutResult.btnSecondary.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.layoutResult.layoutHeader.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.yellow_count
                        )
                    )

                    AppUtils.loadImage(
                        this,
                        "https://media.appcdn.example/android_resources/moon_bg.png",
                        binding.layoutResult.ivBackground,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }

                "infinity" -> {
                    binding.layoutResult.btnSecondary.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutResult.btnSecondary.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.layoutResult.layoutHeader.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red_link
                        )
                    )

                    AppUtils.loadImage(
                        this,
                        "https://media.appcdn.example/android_resources/infiity_bg.png",
                        binding.layoutResult.ivBackground,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }

                "yearly" -> {
                    // proType is also set here, so a failed yearly result still passes "Annum" to
                    // the share handler.
                    proType = "Annum"
                    binding.layoutResult.btnSecondary.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.layoutResult.btnSecondary.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.win_team
                        )
                    )
                    binding.layoutResult.layoutHeader.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.win_team
                        )
                    )
                    AppUtils.loadImage(
                        this,
                        "https://media.appcdn.example/android_resources/annum_bg.png",
                        binding.layoutResult.ivBackground,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }
            }
        }

        // The listeners are replaced on every call, so each click uses the isSuccess and proType
        // of the latest result shown.
        binding.layoutResult.btnSecondary.setOnClickListener {
            onProceedClick(isSuccess, this, binding, it)
        }

        // The primary button is wired even while hidden. It only becomes clickable once the
        // success branch makes it visible.
        binding.layoutResult.btnPrimary.setOnClickListener {
            onClaimTShirtClick(this, it)
        }

        binding.layoutResult.btnChart.setOnClickListener {
            onShareProSuccessClick(this, proType, binding, it)
        }
    }

    fun handleTShirtPayment() {
        Logger.log("paymentId $paymentId")
        try {
            paymentRequestDetails?.let {
                it.paymentGatewaySelectionEventName?.let { it1 ->
                    AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt)
                        .logEvent(
                            it1,
                            "selectedMerchant", getPaymentMethodName(),
                            "selectedGateway", paymentMethod,
                            "planAmount", planAmount,
                            "source", source
                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        submitPaymentRequest()
    }

    fun showPaymentDialog() {
        // The dialog is held in a local variable, so the progressDialog field does not change
        // here.
        val progressDialog = AppConstants.newInstance(razorpay)
        progressDialog.show(supportFragmentManager, progressDialog.tag)
    }

    val requestCode: Int
    /**
     * The response starts as an empty JSON object rather than null.
     */
    var paymentResponse: JSONObject? = JSONObject()

    var selectedUpiApp: UpiAppDetails? = null

    var promoCodes = ArrayList<PromoCodeModel>()

    var isSubscriptionSelected = false
    /**
     * Zero means no payment request id has been set yet. It is still sent as-is by the handlers
     * above.
     */
    var paymentId: Int = 0
    var paymentOptions: ArrayList<PaymentDataModel>?=null
    var additionalPaymentOptions: ArrayList<PaymentDataModel>?=null
    var claimAnnumTshirt: Boolean = false
    var source: String?=null
    var pricingPlan: InsightPricingPlanPaymentKt? = null

    override fun onPlanSelect(item: ProPlanItem?) {
        // Runs only when the chosen plan's id differs from the current one, so reselecting the
        // same plan changes nothing. A null item still counts as a change when a plan id is set.
        if (paymentRequestDetails?.planId != item?.planId) {
            if (isSubscriptionSelected) {
                // An active subscription selection is switched off first by firing the button's
                // own click handler, so the new plan starts without a subscription.
                binding.btnSubscription.callOnClick()
            }

            paymentRequestDetails?.title =
                item?.title?.replace("_", " + ")

            paymentRequestDetails?.planId = item?.planId
            paymentRequestDetails?.formattedPrice = item?.formattedPrice
            // Upgrade requests (isUpgradePlan == 1) are charged the discounted price; all others
            // pay the actual price.
            paymentRequestDetails?.price =
                if (paymentRequestDetails?.isUpgradePlan == 1) item?.discountedPrice else item?.actualPrice

            paymentRequestDetails?.planNote = item?.note
            // The order matters: the summary shows the new plan first, then plan data is fetched,
            // then the current method is reapplied (an empty string when none is chosen), and
            // offers are rebuilt last.
            refreshPlanSummary()
            fetchPaymentScreenPlanData()
            onPaymentMethodSelected(paymentMethod ?: "")
            updateOffersList()
        }
    }

    fun showPlanDetailsDialog(pricingPlan: InsightPricingPlanPaymentKt?) {
        // A null plan does nothing, so no empty details dialog is ever shown.
        if (pricingPlan == null) return
        val planDetailsDialog =
            InsightPlanDetailsDialog.newInstance(pricingPlan, paymentRequestDetails?.planId)
        planDetailsDialog.show(supportFragmentManager, planDetailsDialog.tag)
    }

}
