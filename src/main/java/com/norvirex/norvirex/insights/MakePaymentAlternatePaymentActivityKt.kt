package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import callbacks.ActivityCallback
import com.android.billingclient.api.Purchase
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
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
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.user.ClaimTShirtActivityKt
import com.google.gson.JsonObject
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.models.CreditCard
import app.binding.MakePaymentBinding
import java.util.ArrayList
import org.json.JSONObject
import utils.AppUtils
import utils.PrefKeys
import utils.ToastUtils

class MakePaymentAlternatePaymentActivityKt : BaseActivity(),
    PaymentResultWithDataListener,
    ProPlanSelectListener,
    ActivityCallback,
    BillingClientStateListener, PurchasesUpdatedListener, ProductDetailsResponseListener {

    companion object

    lateinit var binding: MakePaymentBinding
    val requestCode: Int = 1

    var billingClient: BillingClient? = null
    var purchase: Purchase? = null
    var requestJson: JsonObject? = null
    var isPurchaseInProgress = false

    var upiApps: ArrayList<UpiAppDetails> = ArrayList()
    var upiAppsAdapter: UPIAppsAdapterKt? = null
    var bankList: ArrayList<PaymentDataModel> = ArrayList()
    var paymentOptions: ArrayList<PaymentDataModel> = ArrayList()

    var paymentRequestDetails: PaymentRequestDetails? = null
    var razorpay: Razorpay? = null

    var paymentId: Int = 0
    var paymentData: PaymentDataModel? = null
    var paymentDataList: ArrayList<PaymentDataModel> = ArrayList()
    var selectedUpiApp: UpiAppDetails? = null
    var selectedPaymentOption: String? = null
    var paymentMethod: String = ""
    var planAmount: String = ""
    var paymentResponse: JSONObject? = null
    var couponCode: String = ""
    var promoCodes: ArrayList<PromoCodeModel> = ArrayList()
    var pendingPlanType: String = ""
    var mobileMinLength: Int = 10
    var mobileMaxLength: Int = 10
    var paymentReference: String = ""
    var apiOfferId: String = ""
    var matchId: Int = 0
    var source: String? = ""
    var planId: Int? = 0
    var pricingPlan: InsightPricingPlanPaymentKt? = null
    var inAppProducts: ArrayList<InAppProduct> = arrayListOf()
    var inAppPurchase: InAppPurchaseModel? = null
    var isLiveStreamingPayment: Boolean = false
    var config: JSONObject? = null
    var retryCount = 0
    var progressDialog: Dialog? = null
    var contentView: View? = null
    var paymentScreenType: String? = null
    var displayedAmount: String = ""
    var offerCount = 0
    var couponCodeInput: String? = ""
    var couponMasterId: Int? = -1
    var userCouponMappingId: Int? = -1
    var creditCard: CreditCard? = null
    var country: Country? = null
    var isSubscriptionSelected = false
    var offersAdapter: ProActiveOffersAdapterKt? = null
    var claimAnnumTshirt: Boolean = true
    var orderStatus: String? = ""
    var planData: PaymentScreenPlanData? = null
    var couponCode2: String = ""
    var payTmRequestParams: PayTmRequestParams? = null

    fun onPrimaryButtonClick(view: View) {
        // The success button's label decides the action, so every branch below compares its
        // current text against a string resource, ignoring case; renaming or retranslating one of
        // those strings changes which branch runs.
        if (binding.layoutPaymentSuccess.btnAction.text.toString().equals(getString(R.string.explore_pro), true)) {
            val currentUser = NorviRex.getInstance().currentUser

            if (currentUser != null) {
                // The pro landing screen opens only for a logged-in user whose device is marked
                // valid (1); the screen still closes with RESULT_OK in every case.
                if (currentUser.getIsValidDevice() == 1) {
                    val intent = Intent(this, ProLandingScreenActivityKt::class.java)
                    startActivity(intent)
                    AppUtils.applyActivityTransition(this, true)
                }
            }
            setResult(Activity.RESULT_OK)
            finish()
        } else if (binding.layoutPaymentSuccess.btnAction.text.toString().equals(getString(R.string.btn_post_your_first_ad), true) ||
            binding.layoutPaymentSuccess.btnAction.text.toString().equals(getString(R.string.btn_take_me_to_market_place), true) ||
            binding.layoutPaymentSuccess.btnAction.text.toString().equals(getString(R.string.btn_take_me_to_jobs), true)
        ) {
            val intent = Intent()
            // Only the "post your first ad" label sends a result back to the caller, with
            // hasAddOption set so the caller can open its add flow.
            if (binding.layoutPaymentSuccess.btnAction.text.toString().equals(getString(R.string.btn_post_your_first_ad), true)) {
                intent.putExtra("hasAddOption", true)
                setResult(Activity.RESULT_OK, intent)
                AppUtils.finishActivity(this@MakePaymentAlternatePaymentActivityKt)
            } else if (binding.layoutPaymentSuccess.btnAction.text.toString().equals(getString(R.string.btn_take_me_to_market_place), true)) {
                val intent = Intent(this@MakePaymentAlternatePaymentActivityKt, NewsFeedActivity::class.java)
                intent.putExtra("extra_parent_position", 3)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                AppUtils.applyActivityTransition(this, true)
                AppUtils.dismissDialog(progressDialog)
            }
        } else if (paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND") ) {
            setResult(Activity.RESULT_OK)
            AppUtils.finishActivity(this)
        }  else {
            // Any other label sends the user back from the success view to the payment form, so a
            // different option can be tried.
            title = paymentRequestDetails?.title
            binding.layoutPaymentSuccess.root.visibility = View.GONE
            binding.layoutPaymentDetails.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.VISIBLE

        }
    }
    fun onContinueClick(view: View) {
        loadProPlanData()
    }

    fun onCardSectionToggle(view: View) {
        if (binding.layoutCardDetails.visibility == View.VISIBLE) {
            AppUtils.collapse(binding.layoutCardDetails)
        } else {
            AppUtils.expand(binding.layoutCardDetails)
            AppUtils.showKeyboard(binding.cardForm.cardNumberInput, this)
        }

    }

    fun onSectionToggle(view: View) {
        if (binding.layoutMoreOptions.visibility == View.VISIBLE) {
            AppUtils.collapse(binding.layoutMoreOptions)
        } else {
            AppUtils.expand(binding.layoutMoreOptions)
        }
        AppUtils.hideKeyboard(this)
    }

    fun onSubmitPaymentClick(view: View) {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg))
        } else {
            handlePaymentFor()
        }
    }


    fun onCardOptionClick(view: View) {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg))
        } else {
            // Card payment goes ahead only when the card fields pass validation; the method is
            // recorded as "card" before the payment flow reads it.
            if (validateCardDetails()) {
                onPaymentMethodSelected("card")
                handlePaymentFor()
            }
        }
    }
    fun onBankListClick(view: View) {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg))
        } else {
            // The bank list screen opens only after the payment inputs pass validation; the
            // selected bank comes back through requestCode 1.
            if (validatePaymentInputs()) {
                val intent = Intent(this@MakePaymentAlternatePaymentActivityKt, BankListActivity::class.java)
                intent.putExtra("bankList", bankList)
                intent.putExtra("popularBankList", paymentOptions)
                startActivityForResult(intent, requestCode)
                AppUtils.applyActivityTransition(this@MakePaymentAlternatePaymentActivityKt, true)
            }
        }
    }

    fun onGooglePlayClick(view: View) {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg))
        } else {
            // The method is set to "googlePlay" first, so the validation that follows checks it
            // against the Play billing path.
            onPaymentMethodSelected("googlePlay")
            handlePaymentIfValid()
        }
    }


    fun onApplyPromoClick(view: View) {
        // An empty promo field shows an error and sends no apply request.
        if (!AppUtils.isEmptyString(binding.edtPromoCode.text.toString())) {
            applyPromoCode()
        } else {
            ToastUtils.showError(this, getString(R.string.err_enter_promo_code))
        }

    }


    // Removes the applied promo code and restores the original price
    fun onPlanChangeClick(view: View) {
        binding.layoutApplyPromoCode.visibility = View.VISIBLE
        binding.layoutAppliedPromoCode.visibility = View.GONE
        displayedAmount = planAmount
        // A server-formatted price takes precedence; otherwise the currency symbol, or rupees when
        // no currency is given, is put before the plain amount, for example "₹" + "499".
        if (AppUtils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
            binding.tvTotalAmount.text =
                (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + displayedAmount
        } else {
            binding.tvTotalAmount.text = paymentRequestDetails?.formattedPrice
        }
        binding.tvTotalAmount.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
        binding.layoutDiscount.visibility = View.GONE
        userCouponMappingId = -1
        couponMasterId = -1
        isSubscriptionSelected = false
        // The subscription option comes back only for plans that have subscription enabled (1),
        // since a promo code may have hidden it.
        if (planData?.isSubscriptionEnabledForPlan() == 1) {
            binding.layoutSubscription.visibility = View.VISIBLE
        }
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    fun onOpenHomeClick(view: View) {
        val intent = Intent(this, NewsFeedActivity::class.java)
        // Clears the task and opens the news feed on tab 0, so back navigation cannot return to
        // this payment screen.
        intent.putExtra("extra_parent_position", 0)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        AppUtils.applyActivityTransition(this, true)
    }

    fun onShareGiftProClick(paymentBinding: MakePaymentBinding, view: View) {
        selectedPaymentOption = "https://sportsapp.example/gift-pro"
        // Spaces in the link become hyphens before it goes into the share message.
        selectedPaymentOption = selectedPaymentOption!!.replace(" ", "-")

        // The share message is passed through couponCodeInput, and the button through contentView;
        // refreshPaymentView uses the pair to build the share.
        couponCodeInput = getString(R.string.share_gift_pro_message, selectedPaymentOption)
        contentView = paymentBinding.layoutStreamingSuccess.btnShareGiftPro
        refreshPaymentView()
    }

    fun onShareStreamingTextClick(paymentBinding: MakePaymentBinding, view: View) {
        couponCodeInput = config?.optString("live_streaming_screen_share_text")
        contentView = paymentBinding.layoutStreamingSuccess.btnShareStreaming
        refreshPaymentView()
    }

    fun onBallByBallVideoClick(view: View) {
        // Ball-by-ball video plans need the scorer to record, so the user is told to contact them;
        // other plans deep-link to the user's matches.
        if (paymentRequestDetails?.planType.equals(PrefKeys.BALL_BY_BALL_VIDEO_PLAN)) {
            AppUtils.showNudgeDialog(
                this,
                R.drawable.scorer_click_record,
                "",
                getString(R.string.info_msg_to_contact_scorer_for_ball_by_ball_video),
                getString(R.string.btn_ok),
                ""
            ) { dialogView -> onStreamingDialogConfirm(dialogView) }
        } else {
            val intent = Intent(this@MakePaymentAlternatePaymentActivityKt, NewsFeedActivity::class.java)
            intent.data = Uri.parse("https://deeplink.example/my-cricket/my-matches")
            startActivity(intent)
        }
    }

    fun onStreamingDialogConfirm(view: View) {
        // Only the positive button closes the screen. The streaming start result with transaction
        // id and purchased innings is set only for live streaming payments.
        if (view.id == R.id.btnPositive) {
            if (isLiveStreamingPayment) {
                AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt)
                    .logEvent("ch_live_stream_start_streaming_payment_success")

                val intentData = Intent()
                intentData.putExtra("extra_is_start_streaming", true)
                intentData.putExtra(
                    "extra_transaction_id",
                    config?.optInt("streaming_paid_transaction_id")
                )
                intentData.putExtra(
                    "extra_streaming_purchased_plan_inning",
                    config?.optInt("live_streaming_purchased_plan_inning")
                )
                setResult(Activity.RESULT_OK, intentData)

            }
            AppUtils.finishActivity(this)
        }
    }

    fun onGoToMatchClick(view: View) {
        AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt)
            .logEvent("ch_live_stream_go_to_match_payment_success")
        onBackPressed()

    }

    fun onDownloadAppClick(view: View) {
        AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt)
            .logEvent("ch_live_stream_download_app_button_click")
        val intent = Intent()
        intent.putExtra("extra_is_start_streaming", true)
        intent.putExtra("extra_transaction_id", config?.optInt("streaming_paid_transaction_id"))
        intent.putExtra(
            "extra_streaming_purchased_plan_inning",
            config?.optInt("live_streaming_purchased_plan_inning")
        )
        // The result is set before the store link opens and the screen finishes, so the caller
        // still gets the start-streaming extras.
        setResult(Activity.RESULT_OK, intent)
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.app_playstore_streaming_url))
            )
        )

        finish()

    }


    fun onProceedClick(status: Boolean, paymentBinding: MakePaymentBinding, view: View) {
        // status true leaves the success view, first opening the pro landing screen on a valid
        // device; false goes back to the payment form and hides both success layouts.
        if (status) {
            val currentUser = NorviRex.getInstance().currentUser

            if (currentUser != null) {
                if (currentUser.getIsValidDevice() == 1) {
                    val intent = Intent(this, ProLandingScreenActivityKt::class.java)
                    startActivity(intent)
                    AppUtils.applyActivityTransition(this, true)
                }
            }
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            title = paymentRequestDetails?.title
            paymentBinding.layoutPaymentSuccess.root.visibility = View.GONE
            paymentBinding.layoutProSuccess.root.visibility = View.GONE
            paymentBinding.layoutPaymentDetails.visibility = View.VISIBLE
            paymentBinding.layoutBottom.visibility = View.VISIBLE
        }
    }

    fun onClaimTShirtClick(view: View) {
        // A failure in analytics is caught so it cannot stop the T-shirt claim flow.
        try {
            AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt)
                .logEvent("claim_tshirt_payment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent(this@MakePaymentAlternatePaymentActivityKt, ClaimTShirtActivityKt::class.java)
        startActivity(intent)
        AppUtils.applyActivityTransition(this, true)
        // The ClaimTShirt intent is also returned as the result data, so the caller gets RESULT_OK
        // when this screen finishes.
        setResult(RESULT_OK, intent)
        finish()
    }

    fun onShareProSuccessClick(
        proTypeName: String,
        paymentBinding: MakePaymentBinding,
        view: View
    ) {
        selectedPaymentOption = "https://sportsapp.example/go-pro-landing"
        // Spaces in the link become hyphens before it goes into the share message, which carries
        // the pro type name.
        selectedPaymentOption = selectedPaymentOption!!.replace(" ", "-")

        couponCodeInput = getString(R.string.msg_share_pro_success, proTypeName, selectedPaymentOption)
        contentView = paymentBinding.layoutProSuccess.btnShare
        refreshPaymentView()
    }

    fun onShareStreamingFallbackClick(
        paymentBinding: MakePaymentBinding,
        view: View
    ) {
        couponCodeInput = config?.optString("live_streaming_screen_share_text")
        contentView = paymentBinding.layoutStreamingSuccess.btnShareStreaming
        refreshPaymentView()
    }
}
