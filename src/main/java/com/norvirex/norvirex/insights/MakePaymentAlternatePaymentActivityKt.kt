/*
 * Runs a checkout screen for the PaymentRequestDetails passed in the intent, charging through
 * Razorpay (UPI, wallet, net banking, card) or Google Play Billing and then reporting the outcome
 * to the backend. On the Razorpay path, onPaymentMethodSelected sets paymentMethod and paymentId,
 * handlePaymentFor validates the form and dispatches on paymentFor to an add-payment call,
 * parsePayTmRequest stores payTmRequestParams and startRazorpayPayment submits. onPaymentSuccess
 * or onPaymentError then reach routePaymentResult and a per-type update call. The Play path chains
 * addInAppPaymentRequest, launchBillingFlow, startBillingPurchase, onPurchasesUpdated and
 * sendPaymentUpdate. Each step reads mutable fields filled by the step before it.
 */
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
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.widget.CompoundButton
import app.api.ApiCallback
import app.api.ApiClient
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import com.razorpay.ApplicationDetails
import logging.Logger
import com.norvirex.android.util.AppConstants
import utils.SharedPrefs
import androidx.core.view.isVisible
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.gson.Gson
import org.json.JSONException
import util.CryptoUtils
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.text.Html
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.ProductDetails
import com.razorpay.ValidationListener
import com.norvirex.norvirex.model.ProPlanItem
import android.content.res.Resources
import com.razorpay.BaseRazorpay
import retrofit2.Call
import com.norvirex.android.util.GridSpacingItemDecoration
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.insights.PaymentDataAdapterKt
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.razorpay.PaymentData
import com.android.billingclient.api.BillingResult
import org.json.JSONArray
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import card.CardType



/**
 * The activity is its own listener for Razorpay results, plan selection, card input, billing
 * connection, purchase updates and product detail queries. Every asynchronous answer therefore
 * lands back in a method of this class and works on the same fields, which is why most of the flow
 * is carried by instance state rather than by parameters.
 */
class MakePaymentAlternatePaymentActivityKt : BaseActivity(),
    PaymentResultWithDataListener,
    ProPlanSelectListener,
    ActivityCallback,
    BillingClientStateListener, PurchasesUpdatedListener, ProductDetailsResponseListener {


    companion object {}

    /**
     * Inflated in onCreate. Nearly every method touches it, and reading a lateinit property before
     * assignment throws, so no handler here may run before onCreate has finished.
     */
    lateinit var binding: MakePaymentBinding
    /**
     * Request code for BankListActivity. onActivityResult treats a RESULT_OK answer carrying this
     * code as a bank choice and forwards any other code to the Razorpay client.
     */
    val requestCode: Int = 1

    /**
     * Created by initPaymentClient, which setupClickListeners calls. launchBillingFlow and
     * startBillingPurchase assert it is non-null, so the Play path needs setupClickListeners to
     * have run first.
     */
    var billingClient: BillingClient? = null
    /**
     * Last purchase handed to handlePurchase. Its account identifiers are copied into
     * sendPaymentUpdate and into the record queued by updateMarketPlacePaymentRequest().
     */
    var purchase: Purchase? = null
    /**
     * Rebuilt from scratch on every call of updateMarketPlacePaymentRequest() and then appended to
     * the array stored in preferences, so it only ever holds the latest queued record.
     */
    var requestJson: JsonObject? = null
    /**
     * Set by handleInAppPurchaseResponse to whether planData.isDefaultSubscriptionOn equals 1.
     * When true, launchBillingFlow queries the product as SUBS instead of INAPP and
     * startBillingPurchase looks for a subscription offer token matching apiOfferId.
     */
    var isPurchaseInProgress = false

    /**
     * Backing list of the UPI grid adapter. setupUpiApps clears it and loadUpiApps appends to it,
     * so the grid reflects changes only after a notifyDataSetChanged; the click listener indexes
     * this same list by position.
     */
    var upiApps: ArrayList<UpiAppDetails> = ArrayList()
    var upiAppsAdapter: UPIAppsAdapterKt? = null
    /**
     * Filled by setupNetBanking from the banks array and passed to BankListActivity as the
     * bankList extra.
     */
    var bankList: ArrayList<PaymentDataModel> = ArrayList()
    /**
     * Filled by setupNetBanking from popular_banks and passed to BankListActivity as
     * popularBankList.
     */
    var paymentOptions: ArrayList<PaymentDataModel> = ArrayList()

    /**
     * Read from the extra_payment_details intent extra by both getTheme and setupPaymentDetails.
     * Its paymentFor decides every dispatch in this class, and onPlanSelect mutates its plan
     * fields in place.
     */
    var paymentRequestDetails: PaymentRequestDetails? = null
    /**
     * Created in setupPaymentDetails; startRazorpayPayment submits through it, and
     * onActivityResult, onBackPressed and showPaymentDialog hand it along.
     */
    var razorpay: Razorpay? = null

    /**
     * Gateway id sent in every add and update request. onPaymentMethodSelected sets 10 for
     * googlePlay and 2 for any other method; validatePaymentMethod and validatePaymentInputs
     * reject only negative values.
     */
    var paymentId: Int = 0
    /**
     * Wallet or bank the user picked. Its code becomes the wallet or bank field of the Razorpay
     * request and its title feeds paymentMethodName.
     */
    var paymentData: PaymentDataModel? = null
    var paymentDataList: ArrayList<PaymentDataModel> = ArrayList()
    /**
     * UPI entry tapped in the grid. Its packageName is sent as package_name in the add requests
     * and, when non-empty, switches the Razorpay request to the intent flow for that app.
     */
    var selectedUpiApp: UpiAppDetails? = null
    var selectedPaymentOption: String? = null
    /**
     * One of upi, wallet, netbanking, card or googlePlay. Sent to Razorpay as method, and read by
     * handleGoProPayment and routePaymentResult to tell a subscription payment from a one-time
     * one.
     */
    var paymentMethod: String = ""
    /**
     * List price taken from the request details. displayedAmount starts equal to it and drops to
     * the discounted value after a promo code; analytics events log planAmount.
     */
    var planAmount: String? = ""
    var paymentResponse: JSONObject? = null
    var couponCode: String? = ""
    var promoCodes: ArrayList<PromoCodeModel> = ArrayList()
    var pendingPlanType: String = ""
    /**
     * Bounds on the mobile field. setupMobileField replaces the defaults with the country's
     * limits, and validatePaymentInputs rejects a length outside them; with both at 10, only
     * exactly ten digits pass.
     */
    var mobileMinLength: Int = 10
    var mobileMaxLength: Int = 10
    /**
     * Plan type taken from the sendPaymentUpdate response. showPaymentResult styles the result
     * card for monthly, infinity or yearly and leaves the styling untouched for any other value.
     */
    var paymentReference: String? = ""
    /**
     * Offer id from the in-app purchase reply; startBillingPurchase compares it with each
     * subscription offer's offerId to pick the offer token, and an empty value matches no offer
     * with a non-empty id.
     */
    var apiOfferId: String = ""
    /**
     * Taken from the match_id intent extra for LIVE_STREAM and SCORE_TICKER; for other types it
     * stays 0 and is still sent where a request includes match_id.
     */
    var matchId: Int = 0
    var source: String? = ""
    var planId: Int? = 0
    var pricingPlan: InsightPricingPlanPaymentKt? = null
    var inAppProducts: ArrayList<InAppProduct> = arrayListOf()
    var inAppPurchase: InAppPurchaseModel? = null
    var isLiveStreamingPayment: Boolean = false
    /**
     * Screen configuration from the sendPaymentUpdate response. When set, showPaymentResult takes
     * its title and description from it instead of its arguments, and the success screens read
     * their texts and media from it.
     */
    var config: JSONObject? = null
    /**
     * For GIFT_PRO, setupPaymentDetails stores the playerId extra here and addPaymentRequest and
     * updatePaymentRequest2 send it as the recipient user id.
     */
    var retryCount = 0
    /**
     * Shared by all network calls: each call overwrites it with a new dialog and its callback
     * dismisses whatever the field holds when the reply arrives.
     */
    var progressDialog: Dialog? = null
    /**
     * View captured by captureViewBitmap when sharing; each onShare method points it at the card
     * being shared just before calling refreshPaymentView.
     */
    @JvmField var contentView: View? = null
    var paymentScreenType: String? = null
    /**
     * Amount actually charged for go_pro, GIFT_PRO and the streaming types. It equals planAmount
     * until a coupon is applied and is reset to planAmount by onPlanChangeClick and to the new
     * price by bindPlanDetails.
     */
    var displayedAmount: String? = ""
    var offerCount = 0
    /**
     * Share text handed to the share sheet by shareImage; the onShare methods fill it from a
     * string resource or from config.
     */
    var couponCodeInput: String? = ""
    /**
     * Coupon ids returned by applyPromoCode and sent with go_pro, GIFT_PRO and streaming payments.
     * -1 in both means no coupon; onPlanChangeClick restores that value.
     */
    var couponMasterId: Int? = -1
    var userCouponMappingId: Int? = -1
    /**
     * Set by onCreditCardValid. startRazorpayPayment reads number, expiry and CVV from this
     * object, not from the input views, so a card payment needs the widget to have reported a
     * valid card.
     */
    var creditCard: CreditCard? = null
    var country: Country? = null
    var isSubscriptionSelected = false
    var offersAdapter: ProActiveOffersAdapterKt? = null
    /**
     * Read by showPaymentResult to decide the T-shirt claim button and its styling; set from
     * is_claim_annum_tshirt by updatePaymentRequest2 and sendPaymentUpdate.
     */
    var claimAnnumTshirt: Boolean = true
    var orderStatus: String? = ""
    /**
     * Plan screen data for go_pro. Its subscription flags decide whether the UPI subscription row
     * is shown and what is_subscription and isPurchaseInProgress become.
     */
    var planData: PaymentScreenPlanData? = null
    var couponCode2: String? = ""
    /**
     * Order data returned by the add-payment calls. The Razorpay request takes amount, currency
     * and order or subscription id from it, and every Razorpay update call reads order, customer
     * and checksum from it.
     */
    var payTmRequestParams: PayTmRequestParams? = null

    /**
     * Decides what to do from the action button's current caption, which showPaymentStatus sets.
     * explore_pro leaves for the Pro landing screen, the marketplace captions return to the caller
     * or open the feed, BOOK_A_GROUND just finishes, and any other caption, such as Retry, brings
     * the payment form back.
     */
    fun onPrimaryButtonClick(view: View) {
        if (binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.explore_pro), true)) {
            val currentUser = NorviRex.getInstance().currentUser

            if (currentUser != null) {
                // The Pro landing screen opens only when the user is logged in with a valid
                // device; the screen finishes with RESULT_OK in either case.
                if (currentUser.getIsValidDevice() == 1) {
                    val intent = Intent(this, ProLandingScreenActivityKt::class.java)
                    startActivity(intent)
                    AppUtils.applyActivityTransition(this, true)
                }
            }
            setResult(Activity.RESULT_OK)
            finish()
        } else if (binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.btn_post_your_first_ad), true) ||
            binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.btn_take_me_to_market_place), true) ||
            binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.btn_take_me_to_jobs), true)
        ) {
            val intent = Intent()
            if (binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.btn_post_your_first_ad), true)) {
                // hasAddOption in the result tells the caller to continue with its add flow after
                // a first marketplace purchase.
                intent.putExtra("hasAddOption", true)
                setResult(Activity.RESULT_OK, intent)
                AppUtils.finishActivity(this@MakePaymentAlternatePaymentActivityKt)
            } else if (binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.btn_take_me_to_market_place), true)) {
                val intent = Intent(this@MakePaymentAlternatePaymentActivityKt, NewsFeedActivity::class.java)
                intent.putExtra("extra_parent_position", 3)
                // CLEAR_TASK together with NEW_TASK makes the feed, opened at parent position 3,
                // the only activity in a fresh task.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                AppUtils.applyActivityTransition(this, true)
                AppUtils.dismissDialog(progressDialog)
            }
        } else if (paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND") ) {
            setResult(Activity.RESULT_OK)
            AppUtils.finishActivity(this)
        }  else {
            // Fallback for a failure caption: restores the screen title and swaps the status
            // layout for the scroll view and bottom bar so the user can pay again.
            title = paymentRequestDetails?.title
            binding.layoutPaymentStatus.root.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            binding.layBottom.visibility = View.VISIBLE

        }
    }
    fun onContinueClick(view: View) {
        loadProPlanData()
    }

    /**
     * Opening the card section also focuses the card number field and shows the keyboard; closing
     * it only collapses the section.
     */
    fun onCardSectionToggle(view: View) {
        if (binding.lnrCreditDebitCardDetails.visibility == View.VISIBLE) {
            AppUtils.collapse(binding.lnrCreditDebitCardDetails)
        } else {
            AppUtils.expand(binding.lnrCreditDebitCardDetails)
            AppUtils.showKeyboard(this, binding.compactCardInput.cardNumberInput)
        }

    }

    /**
     * The keyboard is hidden on both expand and collapse so it does not cover the UPI grid.
     */
    fun onSectionToggle(view: View) {
        if (binding.lnrUPIOptions.visibility == View.VISIBLE) {
            AppUtils.collapse(binding.lnrUPIOptions)
        } else {
            AppUtils.expand(binding.lnrUPIOptions)
        }
        AppUtils.hideKeyboard(this)
    }

    /**
     * Pay-now button. paymentMethod and paymentId must already be set by an earlier method
     * selection, because handlePaymentFor and startRazorpayPayment use them as they stand.
     */
    fun onSubmitPaymentClick(view: View) {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg))
        } else {
            handlePaymentFor()
        }
    }


    /**
     * The card is validated before the method is set, so a failed check leaves the previous
     * paymentMethod and paymentId untouched.
     */
    fun onCardOptionClick(view: View) {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg))
        } else {
            if (validateCardDetails()) {
                onPaymentMethodSelected("card")
                handlePaymentFor()
            }
        }
    }
    /**
     * The form is validated before the bank list opens; the chosen bank comes back in
     * onActivityResult, which then selects netbanking and continues with handlePaymentFor.
     */
    fun onBankListClick(view: View) {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg))
        } else {
            if (validatePaymentInputs()) {
                val intent = Intent(this@MakePaymentAlternatePaymentActivityKt, BankListActivity::class.java)
                intent.putExtra("bankList", bankList)
                intent.putExtra("popularBankList", paymentOptions)
                startActivityForResult(intent, requestCode)
                AppUtils.applyActivityTransition(this@MakePaymentAlternatePaymentActivityKt, true)
            }
        }
    }

    /**
     * Google Play skips handlePaymentFor, so the email and mobile checks and the profile updates
     * do not run on this path; only validatePaymentMethod gates it.
     */
    fun onGooglePlayClick(view: View) {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg))
        } else {
            onPaymentMethodSelected("googlePlay")
            handlePaymentIfValid()
        }
    }


    /**
     * Only a blank field is rejected here; whether the code is valid is decided by the server in
     * applyPromoCode.
     */
    fun onApplyPromoClick(view: View) {
        if (!AppUtils.isEmptyString(binding.edtPromoCode.text.toString())) {
            applyPromoCode()
        } else {
            ToastUtils.showError(this, getString(R.string.err_enter_promo_code))
        }

    }


    // Removes the applied promo code and restores the original price
    fun onPlanChangeClick(view: View) {
        binding.lnrApplyPromoCode.visibility = View.VISIBLE
        binding.lnrAppliedPromoCode.visibility = View.GONE
        // displayedAmount goes back to planAmount, so the next payment request sends the
        // undiscounted amount.
        displayedAmount = planAmount
        if (AppUtils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
            binding.tvFinalPrice.text =
                (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + displayedAmount
        } else {
            binding.tvFinalPrice.text = paymentRequestDetails?.formattedPrice
        }
        binding.tvFinalPrice.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
        binding.lnrAppliedPromoCode.visibility = View.GONE
        // -1 in both coupon ids marks that no coupon applies to the next request or update.
        userCouponMappingId = -1
        couponMasterId = -1
        isSubscriptionSelected = false
        // The UPI subscription row comes back only for plans that allow subscriptions;
        // isSubscriptionSelected is cleared first.
        if (planData?.isSubscriptionEnabledForPlan() == 1) {
            binding.rtlUPISubscription.visibility = View.VISIBLE
        }
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    fun onOpenHomeClick(view: View) {
        val intent = Intent(this, NewsFeedActivity::class.java)
        intent.putExtra("extra_parent_position", 0)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        AppUtils.applyActivityTransition(this, true)
    }

    /**
     * Sets the share text with the gift link and the claim card as the image to capture, then
     * refreshPaymentView opens the share sheet with them.
     */
    fun onShareGiftProClick(paymentBinding: MakePaymentBinding, view: View) {
        selectedPaymentOption = "https://sportsapp.example/gift-pro"
        selectedPaymentOption = selectedPaymentOption!!.replace(" ", "-")

        couponCodeInput = getString(R.string.share_gift_pro_message, selectedPaymentOption)
        contentView = paymentBinding.layoutClaimTShirt.cardShare
        refreshPaymentView()
    }

    /**
     * Uses the configured live_streaming_screen_share_text as the share text and the claim card as
     * the captured image; with no config the share text is null.
     */
    fun onShareStreamingTextClick(paymentBinding: MakePaymentBinding, view: View) {
        couponCodeInput = config?.optString("live_streaming_screen_share_text")
        contentView = paymentBinding.layoutClaimTShirt.cardShare
        refreshPaymentView()
    }

    /**
     * For the ball-by-ball plan type a nudge dialog explains the next step, and its OK button
     * closes the screen through onStreamingDialogConfirm; any other plan opens the feed with a
     * my-matches deep link and keeps this screen.
     */
    fun onBallByBallVideoClick(view: View) {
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

    /**
     * Only the positive button acts. For a streaming payment it returns the start-streaming flag,
     * transaction id and purchased inning from config before finishing; otherwise it just
     * finishes.
     */
    fun onStreamingDialogConfirm(view: View) {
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

    /**
     * Logs the go-to-match event and then leaves through onBackPressed, which returns the
     * streaming extras once isLiveStreamingPayment is set.
     */
    fun onGoToMatchClick(view: View) {
        AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt)
            .logEvent("ch_live_stream_go_to_match_payment_success")
        onBackPressed()

    }

    /**
     * Sets the start-streaming result first, then opens the store page and finishes, so the caller
     * receives the result when this screen closes.
     */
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
        setResult(Activity.RESULT_OK, intent)
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.app_playstore_streaming_url))
            )
        )

        finish()

    }


    /**
     * Secondary button of the result card. After success it leaves like the explore_pro caption;
     * after failure it hides both result layouts and shows the form again for another attempt.
     */
    fun onProceedClick(status: Boolean, paymentBinding: MakePaymentBinding, view: View) {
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
            paymentBinding.layoutPaymentStatus.root.visibility = View.GONE
            paymentBinding.layoutProPurchase.root.visibility = View.GONE
            paymentBinding.scrollView.visibility = View.VISIBLE
            paymentBinding.layBottom.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the T-shirt claim screen and finishes with RESULT_OK; the analytics call sits in its
     * own try so a tracker failure cannot block the navigation.
     */
    fun onClaimTShirtClick(view: View) {
        try {
            AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt)
                .logEvent("claim_tshirt_payment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent(this@MakePaymentAlternatePaymentActivityKt, ClaimTShirtActivityKt::class.java)
        startActivity(intent)
        AppUtils.applyActivityTransition(this, true)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * proTypeName is Moon, Annum or empty as showPaymentResult chose it from paymentReference, and
     * it is inserted into the share message with the landing link.
     */
    fun onShareProSuccessClick(
        proTypeName: String,
        paymentBinding: MakePaymentBinding,
        view: View
    ) {
        selectedPaymentOption = "https://sportsapp.example/go-pro-landing"
        selectedPaymentOption = selectedPaymentOption!!.replace(" ", "-")

        couponCodeInput = getString(R.string.msg_share_pro_success, proTypeName, selectedPaymentOption)
        contentView = paymentBinding.layoutProPurchase.shareCard
        refreshPaymentView()
    }

    /**
     * Same share text and card as onShareStreamingTextClick; setupLiveStreamingScreen wires its
     * share button here.
     */
    fun onShareStreamingFallbackClick(
        paymentBinding: MakePaymentBinding,
        view: View
    ) {
        couponCodeInput = config?.optString("live_streaming_screen_share_text")
        contentView = paymentBinding.layoutClaimTShirt.cardShare
        refreshPaymentView()
    }

    var selectedPosition = 1
    /**
     * Plan type from the update responses; markUserAsPro copies it into the saved user, so it is
     * null if no update reply has arrived.
     */
    private var planType: String? = null
    var errorText: String? = null
    /**
     * Last JSON reply of an update call. onToggleChanged passes it to setupUpiApps, which reads
     * its upi section when rebuilding the UPI grid.
     */
    var responseJson: JSONObject? = null
    /**
     * Set only by updateSubscriptionPayment and read by onContinueClick2; it is a separate field
     * from claimAnnumTshirt, which the result card reads.
     */
    private var isClaimAnnumTshirt = false

    /**
     * For the close-on-success plan type, finishes and, after a T-shirt claim, asks the caller to
     * open theme selection; other plans open the my-matches deep link and leave this screen open.
     */
    fun onContinueClick2(view: View) {
        if (paymentRequestDetails?.planType.equals(AppConstants.PLAN_TYPE_CLOSE_ON_SUCCESS)) {
            if (isClaimAnnumTshirt) {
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

    /**
     * Scrolls so the field's top edge sits at the top of the scroll view; showEditViewDelayed
     * posts this call so it runs after the pending layout pass.
     */
    private fun scrollToEditView(view: View) {
        binding.scrollView.scrollTo(
            0,
            (view.top)
        )
    }

    /**
     * Called from the installed-app query started in setupUpiApps. Appends one entry per installed
     * UPI app after the entries already in the list, keeping name, base64 icon and package name.
     */
    private fun loadUpiApps(appsList: List<ApplicationDetails>) {
        Logger.debug("upi app --- " + appsList.size)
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

    /**
     * Retry action of the T-shirt failure screen: restores the title and hides the status and
     * claim layouts so the payment form shows again.
     */
    fun showPaymentContent(view: View) {
        title = paymentRequestDetails?.title
        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.layoutClaimTShirt.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.VISIBLE
        binding.layBottom.visibility = View.VISIBLE
    }

    /**
     * The screen is left first; the cancel event is still logged afterwards with planAmount, and
     * only for go_pro and market_place.
     */
    fun onCancelPayment(view: View) {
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

    /**
     * Rebuilds the UPI grid because setupUpiApps lists installed apps only while
     * cbIsUPISubscription is unchecked, so toggling it changes which entries appear.
     */
    fun onToggleChanged(button: CompoundButton, checked: Boolean) {
        setupUpiApps(responseJson)
    }

    /**
     * Makes the current user Pro on this device: sets the Pro and valid-device flags and the plan
     * type, clears the two trial preferences, marks a recent purchase and saves the user. The
     * non-null assertion throws when no user is logged in.
     */
    fun markUserAsPro() {
        val loginUser = NorviRex.getInstance().currentUser!!

        loginUser.isPro = 1
        loginUser.isValidDevice = 1
        loginUser.proPlanType = planType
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

    /**
     * Reads the promo field at call time, so applyPromoCode builds this body before its success
     * callback clears the field. type carries paymentFor and is_upgrade the upgrade flag of the
     * request details.
     */
    fun buildCouponRequestBody(): JsonObject {
        val jsonObj = JsonObject()
        jsonObj.addProperty("coupon_code", binding.edtPromoCode.text.toString())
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

    /**
     * Confirms a go_pro subscription payment; routePaymentResult calls it when UPI or card was
     * paid with its subscription box checked. Once the server accepts the update, isPass picks the
     * success or the failure result card.
     */
    fun updateSubscriptionPayment(initSuscriptionjsonObject: JsonObject?, isPass: Boolean) {

        initSuscriptionjsonObject?.addProperty("plan_id", planId)

        val call = NorviRex.apiService.updateSubscription(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2,
            initSuscriptionjsonObject
        )
        progressDialog = AppUtils.showProgressDialog(this, true)

        ApiClient.enqueue("updateSubcriptionPaymentRequest", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // A server error shows only a toast; no result card appears and isRequestUpdated
                // is left unchanged.
                if (error != null) {
                    Logger.debug("err $error")
                    ToastUtils.showMessage(this@MakePaymentAlternatePaymentActivityKt, error.message)

                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                Logger.debug("updateSubcriptionPaymentRequest $response")

                responseJson = response!!.jsonObject
                // Read into isClaimAnnumTshirt, which selects message_new below and later decides
                // the theme-selection extra in onContinueClick2.
                isClaimAnnumTshirt = responseJson?.optInt("is_claim_annum_tshirt") == 1

                planType = responseJson?.optString("plan_type")
                if (isPass) {
                    val title = getString(R.string.payment_successful)
                    val message =
                        if (isClaimAnnumTshirt) responseJson?.optString("message_new") else responseJson?.optString(
                            "message"
                        )
                    showPaymentResult(true, false, title, message)

                    AppUtils.dismissDialog(progressDialog)

                } else {
                    val title = getString(R.string.payment_fail)
                    val message = getString(R.string.payment_fail_msg)
                    showPaymentResult(false, false, title, message)
                }
                // Marks that the backend has the outcome, whether the payment passed or failed.
                isRequestUpdated = true

                AppUtils.dismissDialog(progressDialog)

            }
        })
    }

    /**
     * Display name of the chosen method: Other VPA for a UPI entry without package name, the app
     * name otherwise, the wallet or bank title for those methods, and an empty string for card or
     * googlePlay.
     */
    val paymentMethodName: String?
        get() = if (paymentMethod != null) {
            when (paymentMethod) {
                "upi" -> {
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

    /**
     * Reports a SUPER_SPONSOR Razorpay result. status is TXN_SUCCESS or TXN_FAILURE from
     * routePaymentResult, the Razorpay payload travels as payment_response and the sponsor order
     * ids come from payTmRequestParams.
     */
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
                // A server error shows the failure card with the server's message;
                // isRequestUpdated is set only when the status is TXN_SUCCESS below.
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
                if (status.equals("TXN_SUCCESS", ignoreCase = true)) {
                    val title = getString(R.string.payment_successful)
                    showPaymentResult(true, false, title, responseJson?.optString("message"))

                    isRequestUpdated = true

                } else {
                    val title = getString(R.string.payment_fail)
                    val message = getString(R.string.payment_fail_msg)
                    showPaymentResult(false, false, title, message)

                }

                AppUtils.dismissDialog(progressDialog)

            }
        })
    }

    /**
     * Stacks the logo, the captured view and a footer with the website link into one bitmap. For a
     * 1080 by 600 view and a 200 px logo the result is 1080 by 880, with the logo at y 10, the
     * view at y 210 and the footer strip from y 825. A null or unmeasured contentView gives width
     * 0, Bitmap.createBitmap throws, and the method returns null.
     */
    fun captureViewBitmap(): Bitmap? {

        try {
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
            // The font path comes from a string resource and is loaded from assets; a missing
            // asset throws and ends in the catch below, which returns null.
            val textPaint = createTextPaint(
                R.color.black,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            // x is the horizontal centre because createTextPaint aligns text to the centre; y 30
            // is the baseline inside the 80 px strip.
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
            // The background colour fills the whole canvas first, so any area not covered by the
            // three bitmaps shows it.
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

    /**
     * Reports a BUY_T_SHIRTS Razorpay result. Absent seller and listing ids are sent as the text
     * -1 and the date is today's in yyyy-MM-dd form; payTmRequestParams is asserted non-null, as
     * parsePayTmRequest set it when the order was created.
     */
    fun updatePaymentRequest(status: String?, jsonObject: JsonObject?) {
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

                if (status.equals("TXN_SUCCESS", ignoreCase = true)) {
                    val title = getString(R.string.payment_successful)
                    showPaymentResult(true, false, title, json.optString("message"))
                } else {
                    val title = getString(R.string.payment_fail)
                    val message = getString(R.string.payment_fail_msg)
                    showPaymentResult(false, false, title, message)

                }
                isRequestUpdated = true
                AppUtils.dismissDialog(progressDialog)

            }
        })
    }

    /**
     * Asks Play for the product named by inAppPurchase. The answer arrives in
     * onProductDetailsResponse, which starts the purchase, and a null productId is sent as an
     * empty id.
     */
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
     * Parses the add-in-app reply into inAppPurchase, whose productId, customerId, orderId and
     * offer id the later Play steps read, then derives isPurchaseInProgress and starts the product
     * query. A null reply stops the Play path here.
     */
    fun handleInAppPurchaseResponse(response1: JSONObject?) {
        response1 ?: return
        val gson = Gson()
        inAppPurchase = gson.fromJson(
            response1.toString(),
            InAppPurchaseModel::class.java
        )
        apiOfferId = inAppPurchase?.productOfferId ?: ""
        isPurchaseInProgress = planData?.isDefaultSubscriptionOn == 1
        launchBillingFlow()
    }

    /**
     * Creates a Razorpay order through the live-stream add endpoint; handleGoProPayment uses it
     * for one-time go_pro payments and trackGiftProPayment for GIFT_PRO. The reply goes to
     * parsePayTmRequest, which opens checkout. Coupon ids default to 0, but both callers pass the
     * fields, which hold -1 for no coupon.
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

        request.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
        request.addProperty("package_name", selectedUpiApp?.packageName)


        // GIFT_PRO adds is_gift_pro 1 and the recipient taken from retryCount.
        if(paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
            request.addProperty("is_gift_pro", 1)
            request.addProperty("to_user_id", retryCount)
        }

        // matches_count is sent only when positive; 0 or a null count leaves the key out of the
        // request.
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
                // On error the toast is the only feedback; the dialog closes and checkout never
                // opens.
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
                        parsePayTmRequest(response1,false)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    AppUtils.dismissDialog(progressDialog)

                }
            })
    }

    /**
     * Gets a subscription id for go_pro. Plan 5 is requested as monthly and every other plan as
     * yearly, so planId 7 sends type yearly. The reply goes to parsePayTmRequest with
     * isSubscription true, and Razorpay then receives subscription_id instead of order_id.
     */
    fun requestSubscriptionId(paymentId:Int,planId:Int) {
        progressDialog = AppUtils.showProgressDialog(this, true)

        val request = JsonObject()
        request.addProperty("plan_id", planId)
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
                        parsePayTmRequest(response1,true)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    AppUtils.dismissDialog(progressDialog)

                }
            })
    }

    /**
     * Creates the Razorpay order for BUY_T_SHIRTS from the listed price, the payment id and the
     * UPI package; unlike go_pro it sends no plan or coupon ids.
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
                        parsePayTmRequest(response1,false)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    AppUtils.dismissDialog(progressDialog)

                }
            })
    }

    /**
     * Shows the email field for a logged-in user without an email and returns false; otherwise
     * hides it and returns true. validatePaymentInputs checks the field only while it is visible.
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
     * Saves the typed email to the profile. handlePaymentFor calls it without waiting, so the
     * payment request starts before this finishes; UpdateEmailCallback handles the reply.
     */
    fun updateUserProfile() {
        val user = NorviRex.getInstance().currentUser
        if (user != null) {
            val request = JsonObject()
            try {
                // Both the key and the value of user_id pass through CryptoUtils.encrypt; the
                // other fields are sent as plain text.
                request.addProperty(CryptoUtils.encrypt("user_id"), CryptoUtils.encrypt(user.userId.toString()))
                request.addProperty("name", user.name)
                request.addProperty("city_id", user.cityId.toString())
                request.addProperty("gender", user.gender)
                request.addProperty("email", binding.edtEmail?.text.toString())

                // Optional fields are added only when set: the role and bowling ids when above 0
                // and the batting hand when non-empty.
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
                // If building throws, the request below is still sent with the fields added before
                // the failure.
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

    /**
     * Saves the typed mobile number with the user's country code; handlePaymentFor also fires this
     * without waiting for it.
     */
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
     * Opens the progress dialog that the sendPaymentUpdate callback dismisses, then reports a
     * PURCHASED purchase as success and any other state, such as PENDING, as pending.
     */
    fun handlePurchase(purchase: Purchase?) {
        this.purchase = purchase
        progressDialog = AppUtils.showProgressDialog(this, true)

        if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            onPaymentSuccessGooglePlay(purchase.orderId, purchase.originalJson!!)
        }else {
            onPaymentPendingGooglePlay(purchase!!.orderId, purchase.originalJson!!)
        }
    }

    /**
     * Gate for the Play path: fails only when paymentId is negative and has none of the email or
     * mobile checks of validatePaymentInputs.
     */
    fun validatePaymentMethod(): Boolean {
        if (binding == null) return false
        if (paymentId < 0) {
            ToastUtils.showToast(this, getString(R.string.error_select_payment_method))
            return false
        }
        return true
    }

    /**
     * Checks in order: method chosen, email present, email valid, mobile present, mobile length.
     * The first failure focuses and scrolls to its field and shows a toast. With limits 10 and 10,
     * 98765 fails the length check and 9876543210 passes. Hidden fields are skipped.
     */
    fun validatePaymentInputs(): Boolean {
        binding?.also {
            if (paymentId < 0) {
                ToastUtils.showToast(this, getString(R.string.error_select_payment_method))
                return false
            }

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
     * Checks the card widget's own validity flags for number, expiry and CVV, then the holder
     * name; the first failure shows a toast and focuses its field. The keyboard is hidden first so
     * the toast is visible.
     */
    fun validateCardDetails(): Boolean {
        AppUtils.hideKeyboard(this)
        binding?.also {
            if (!it.compactCardInput.cardNumberValid){

                ToastUtils.showToast(this, getString(R.string.enter_valid_card_number))
                it.compactCardInput.cardNumberInput.requestFocus()
                return false
            }

            if (!it.compactCardInput.cardDateValid){
                ToastUtils.showToast(this, getString(R.string.enter_valid_expiry_date))
                it.compactCardInput.cardExpirationDateInput.requestFocus()
                return false
            }

            if (!it.compactCardInput.cardCvvValid){
                ToastUtils.showToast(this, getString(R.string.enter_valid_cvv))
                it.compactCardInput.cardCvvNumberInput.requestFocus()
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
     * Stores the order reply as payTmRequestParams, which the update calls later read, then opens
     * Razorpay checkout. isSubscription swaps order_id for subscription_id in the request.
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

    /**
     * BOOK_A_GROUND takes its request body from the requestParams JSON text prepared by the
     * caller. planType, not paymentFor, chooses between the ground-booking and the facility
     * endpoint, and updateBookAGroundPayment makes the same choice later.
     */
    fun submitBookingPaymentRequest() {
        progressDialog = AppUtils.showProgressDialog(this, true)
        val gson = Gson()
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
                        parsePayTmRequest(jsonObject, false)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    AppUtils.dismissDialog(progressDialog)
                }

            })

    }

    /**
     * Reads the request details from the intent and fills the form for its paymentFor; go_pro also
     * fetches plan data. Promo auto-apply works through tvApply.callOnClick, which does nothing
     * unless setupClickListeners has already attached its listener.
     */
    fun setupPaymentDetails() {
        // Creates the Razorpay client with orderStatus. startRazorpayPayment submits through it,
        // and onActivityResult and onBackPressed forward to it.
        razorpay = Razorpay(this, orderStatus)
        // observeLifecycle ties the card widget to this activity's lifecycle, and card events
        // arrive at the card-input overrides of this class.
        binding.compactCardInput.observeLifecycle(lifecycle)
        binding.compactCardInput.setCardInputListener(this)
        checkEmailVisibility()
        setupMobileField()

        if (intent != null && intent.hasExtra("extra_payment_details")) {
            paymentRequestDetails = intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }

        // Without the extra every branch below is skipped, so no plan fields are copied and the
        // form keeps its layout defaults.
        if (paymentRequestDetails != null) {
            title = paymentRequestDetails?.title
            planId = paymentRequestDetails?.planId
            planAmount = paymentRequestDetails?.price
            displayedAmount = paymentRequestDetails?.price
            source = paymentRequestDetails?.tagForEvent
            couponCode2 = paymentRequestDetails?.couponCode

            binding.let {
                if (AppUtils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
                    it.tvPrice.text = (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + displayedAmount
                    it.tvPrice.text = (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + displayedAmount
                } else {
                    it.tvPrice.text = paymentRequestDetails?.formattedPrice
                    it.tvPrice.text = paymentRequestDetails?.formattedPrice
                }

                // The price above the final price is struck through; tvFinalPrice is the label
                // that shows what will be charged.
                it.tvPrice.paintFlags = it.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                it.tvChangePlan.visibility = View.GONE
            }

            when {
                paymentRequestDetails?.paymentFor.equals("go_pro") -> {
                    title = getString(R.string.become_pro)
                    binding.let {
                        it.tvPlanName.text = paymentRequestDetails?.title
                        it.lnrPlanDetails.visibility = View.VISIBLE
                        it.lnrApplyPromoCode.visibility = View.VISIBLE

                        // The change-plan link shows unless the stored flag holds a value other
                        // than 1; a missing flag counts as 1.
                        if (SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getInt("pref_key_change_plan_enable", 1) == 1) {
                            it.tvChangePlan.visibility = View.VISIBLE
                        }
                        it.edtPromoCode.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                        it.tvApply.paintFlags = it.tvApply.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        //set coupon code and apply
                        if (source.equals("OFFER_POST", true) || source.equals("BIRTHDAY", true)) {
                            // Reached only for OFFER_POST or BIRTHDAY sources, compared without
                            // case; an empty coupon skips the auto-apply.
                            if (!AppUtils.isEmptyString(couponCode2)) {
                                it.edtPromoCode.setText(couponCode2)
                                it.tvApply.callOnClick()
                            }
                        }
                    }
                    // Plan data is fetched only for go_pro; it drives the subscription options and
                    // isPurchaseInProgress.
                    fetchPaymentScreenPlanData()
                }
                paymentRequestDetails?.paymentFor.equals("BUY_T_SHIRTS") || paymentRequestDetails?.paymentFor.equals("market_place") -> {
                    if (paymentRequestDetails?.paymentFor.equals("market_place"))
                        binding.lnrPlanDetails.visibility = View.VISIBLE
                    binding.lnrApplyPromoCode.visibility = View.GONE
                }
                paymentRequestDetails?.paymentFor.equals("GIFT_PRO") -> {
                    // getInt returns 0 when playerId is absent; -1 results only when the intent
                    // carries no extras at all.
                    retryCount = intent.extras?.getInt("playerId", 0) ?: -1
                    binding.lnrApplyPromoCode.visibility = View.GONE

                }
                paymentRequestDetails?.paymentFor.equals("LIVE_STREAM") || paymentRequestDetails?.paymentFor.equals("SCORE_TICKER") -> {
                    if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM"))
                        binding.lnrPlanDetails.visibility = View.VISIBLE
                    matchId = intent.extras?.getInt("match_id", 0) ?: 0

                    binding.let {
                        it.lnrApplyPromoCode.visibility = View.GONE
                        it.tvPlanName.text = paymentRequestDetails?.planTitle.run {
                            if (isNullOrBlank())
                                getString(R.string.payment_amount)
                            else
                                this
                        }
                        it.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                        it.tvPlanNote.text = paymentRequestDetails?.planNote
                        // The promo row ends up visible for both streaming types despite the GONE
                        // above, and a passed coupon is applied at once through tvApply.
                        it.lnrApplyPromoCode.visibility = View.VISIBLE
                        it.edtPromoCode.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                        it.tvApply.paintFlags = it.tvApply.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        //set coupon code and apply
                        if (!AppUtils.isEmptyString(couponCode2)) {
                            it.edtPromoCode.setText(couponCode2)
                            it.tvApply.callOnClick()
                        }
                    }
                }
                paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR") -> {
                    binding.let {
                        it.lnrApplyPromoCode.visibility = View.GONE
                        it.lnrPlanDetails.visibility = View.VISIBLE
                        it.tvPlanName.text = paymentRequestDetails?.planTitle.run {
                            if (isNullOrBlank())
                                getString(R.string.payment_amount)
                            else
                                this
                        }
                        it.tvPlanName.text = paymentRequestDetails?.planTitle.run {
                            if (isNullOrBlank())
                                getString(R.string.payment_amount)
                            else
                                this
                        }
                        // tvPrice carries the strike-through set above and ends showing
                        // actualPrice when discountedPrice parses above 0; 0, an empty value or
                        // non-numeric text leaves the earlier price.
                        if ((paymentRequestDetails?.discountedPrice?.toIntOrNull() ?: 0) > 0) {
                            it.tvPrice.text = (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + paymentRequestDetails?.discountedPrice
                            it.tvPrice.text = (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + paymentRequestDetails?.actualPrice
                            it.tvPrice.visibility = View.VISIBLE
                        }
                        it.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                        it.tvPlanNote.text = paymentRequestDetails?.planNote
                    }
                }
                paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND") -> {
                    binding.let {
                        it.lnrApplyPromoCode.visibility = View.GONE
                        it.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                        it.tvPlanNote.text = paymentRequestDetails?.planNote
                    }
                }
            }
        }

        try {
            // The visit event is logged for every payment type, with tagForEvent as source; a
            // tracker failure is only printed.
            AnalyticsTracker.getInstance(this).logEvent("ch_pro_red_payment_screen_visit", "source", source)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for a mobile number only when a logged-in user has none; the country's minimum and
     * maximum then set mobileMinLength, mobileMaxLength and an input length filter. Returns true
     * when no entry is needed.
     */
    fun setupMobileField(): Boolean {
        if (NorviRex.getInstance().isLoggedOut() || !AppUtils.isEmptyString(NorviRex.getInstance().currentUser.mobile)) {
            binding.lnrMobile.visibility = View.GONE
            return true
        } else {
            binding.lnrMobile.visibility = View.VISIBLE
            //Check country code player has set then set maxLength check
            val countryId = NorviRex.getInstance().currentUser?.countryId ?: 1

            // Country 1 is used when there is no current user, and the limits stay at their
            // defaults when the local store has no such country.
            country = NorviRex.getInstance().getLocalStore().getCountry(countryId)
            country?.let {
                mobileMaxLength = it.mobileMaxLength
                mobileMinLength = it.mobileMinLength
                val mobileMaxLength = arrayOf(InputFilter.LengthFilter(mobileMaxLength))
                binding.edtMobile.filters = mobileMaxLength
                binding.edtMobile.setInputType(InputType.TYPE_CLASS_NUMBER)
            }
            return false
        }
    }

    /**
     * Builds the Play client with pending purchases enabled and this activity as purchase
     * listener, then starts connecting. Purchases arrive in onPurchasesUpdated and connection
     * events in the BillingClientStateListener overrides.
     */
    fun initPaymentClient() {
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient?.startConnection(this)
    }
    var selectedIndex = 0

    /**
     * Logs the gateway event when the request details name one, then creates the GIFT_PRO order
     * with displayedAmount and the current coupon ids.
     */
    fun trackGiftProPayment() {
        Logger.log("paymentId $paymentId")
        try {
            paymentRequestDetails?.let {
                it.paymentGatewaySelectionEventName?.let { it1 ->
                    AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt)
                        .logEvent(
                            it1,
                            "selectedMerchant", paymentMethod,
                            "selectedGateway", paymentMethod,
                            "planAmount", planAmount,
                            "source", source
                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addPaymentRequest(
            paymentId,
            planId,
            displayedAmount,
            couponMasterId,
            userCouponMappingId
        )
    }

    /**
     * go_pro handler. Logs the gateway event, then asks for a subscription id when the chosen UPI
     * or card method has its subscription box checked, otherwise creates a one-time order.
     * routePaymentResult repeats this test when the result returns, so both must stay in step.
     */
    fun handleGoProPayment() {
        Logger.log("paymentId $paymentId")
        try {
            paymentRequestDetails?.let {
                it.paymentGatewaySelectionEventName?.let { it1 ->
                    AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt)
                        .logEvent(
                            it1,
                            "selectedMerchant", paymentMethod,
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
        if ((paymentMethod!!.startsWith("upi") && binding.cbIsUPISubscription.isChecked) ||
            (paymentMethod!!.startsWith("card") && binding.cbIsCardSubscription.isChecked)
        ) {
            // A null planId sends no request at all.
            planId?.let { requestSubscriptionId(paymentId, it) }
        }
        else {
            addPaymentRequest(paymentId,planId,displayedAmount,couponMasterId,userCouponMappingId)
        }
    }

    /**
     * Play path entry; paymentId is 10 after onGooglePlayClick.
     */
    fun handlePaymentIfValid() {
        if (validatePaymentMethod()) {
            addInAppPaymentRequest(paymentId)
        }
    }

    override fun onCreditCardValid(creditCard: CreditCard) {
        Logger.log("onCreditCardValid ---")
        this.creditCard = creditCard
    }

    /**
     * market_place handler: always logs the fixed gateway event name, then creates the order
     * through submitPaymentRequest2.
     */
    fun handleMarketPlacePayment() {
        Logger.log("paymentId $paymentId")
        try {
            AnalyticsTracker.getInstance(this)
                .logEvent(
                    "market_plan_payment_gateway_selection",
                    "selectedMerchant", paymentMethod,
                    "selectedGateway", paymentMethod,
                    "planAmount", planAmount,
                    "source", source
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        submitPaymentRequest2()
    }

    /**
     * Common continuation for every Razorpay method: validates the form, fires profile updates for
     * any visible email or mobile field without waiting, then dispatches on paymentFor. An
     * unlisted paymentFor does nothing.
     */
    fun handlePaymentFor() {
        if (validatePaymentInputs()) {
            if (binding.lnrEmail.visibility == View.VISIBLE) {
                updateUserProfile()
            }

            if (binding.lnrMobile.visibility == View.VISIBLE) {
                updateUserMobileNumber()
            }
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
    /**
     * Handler for SUPER_SPONSOR, SCORE_TICKER and LIVE_STREAM; sendPaymentRequest builds a call
     * for each of these three.
     */
    fun handleDefaultPayment() {
        Logger.log("paymentId $paymentId")
        try {
            paymentRequestDetails?.let {
                it.paymentGatewaySelectionEventName?.let { it1 ->
                    AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt)
                        .logEvent(
                            it1,
                            "selectedMerchant", paymentMethod,
                            "selectedGateway", paymentMethod,
                            "planAmount", planAmount,
                            "source", source
                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        sendPaymentRequest(paymentId)
    }
    /**
     * Replaces the form with the result card. With config present its title and HTML description
     * override the arguments. Success plays the tick animation and styles buttons, colours and
     * background by paymentReference; failure or pending plays its own animation and offers Retry
     * only on failure. Buttons are rewired on every call so they act on the latest isSuccess and
     * proType.
     */
    fun showPaymentResult(
        isSuccess: Boolean,
        isPending: Boolean,
        title: String?,
        description: String?
    ) {
        binding.lnrPayment.visibility = View.GONE
        binding.layBottom.visibility = View.GONE
        binding.layoutProPurchase.root.visibility = View.VISIBLE
        // Becomes Moon for monthly and Annum for yearly, stays empty for infinity and other plans,
        // and is passed to the share message.
        var proType = ""
        if (config != null) {
            binding.layoutProPurchase.titleText.text = config?.optString("success_screen_title")
            binding.layoutProPurchase.messageText.text = Html.fromHtml(config?.optString("success_screen_description"))
        } else {
            binding.layoutProPurchase.titleText.text = title
            binding.layoutProPurchase.messageText.text = description
        }

        if (isSuccess) {
            // Try loading Lottie animation
            try {
                binding.layoutProPurchase.lottieView.setAnimation(R.raw.tick_animation)
                binding.layoutProPurchase.lottieView.playAnimation()
            } catch (_: Exception) { /* Ignore */
            }

            val imageUrl = config?.optString("success_screen_chart_media")
            // The chart image loads only for non-empty media; optString gives an empty string for
            // a missing key.
            imageUrl?.takeIf { it.isNotEmpty() }?.let {
                AppUtils.loadImage(
                    this,
                    config?.optString("success_screen_chart_media"),
                    binding.layoutProPurchase.chartImage,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
            binding.layoutProPurchase.chartMessageText.text =
                Html.fromHtml(config?.optString("success_screen_chart_text"))
            binding.layoutProPurchase.shareButton.text =
                config?.optString("success_screen_chart_button_text")

            val chartText = config?.optString("success_screen_chart_text")
            // The share card shows only when the chart text is non-empty.
            binding.layoutProPurchase.shareCard.visibility =
                chartText?.takeIf { it.isNotEmpty() }?.let { View.VISIBLE } ?: View.GONE

            when (paymentReference) {
                "monthly" -> {
                    proType = "Moon"
                    binding.layoutProPurchase.secondaryActionButton.text =
                        config?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.primaryActionButton.text =
                        config?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.secondaryActionButton.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.secondaryActionButton.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.layoutProPurchase.secondaryActionButton.visibility =
                        config?.optString("success_screen_secondary_button_text")
                            ?.takeIf { it.isNotBlank() }?.let { View.VISIBLE } ?: View.GONE
                    binding.layoutProPurchase.primaryActionButton.visibility =
                        config?.optString("success_screen_primary_button_text")
                            ?.takeIf { it.isNotBlank() }?.let { View.VISIBLE } ?: View.GONE
                    binding.layoutProPurchase.successMessageLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.yellow_count
                        )
                    )

                    AppUtils.loadImage(
                        this,
                        "https://media.appcdn.example/android_resources/moon_bg.png",
                        binding.layoutProPurchase.paymentBackground,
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
                    binding.layoutProPurchase.secondaryActionButton.text =
                        config?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.primaryActionButton.text =
                        config?.optString("success_screen_primary_button_text")

                    // For infinity, a claimable T-shirt switches the secondary button to the muted
                    // style and shows the primary claim button if it has text; otherwise the
                    // secondary button uses the save style.
                    binding.layoutProPurchase.secondaryActionButton.setBackgroundResource(
                        if (claimAnnumTshirt) R.drawable.ripple_btn_from_gallary else R.drawable.ripple_btn_save
                    )
                    binding.layoutProPurchase.secondaryActionButton.setTextColor(
                        if (claimAnnumTshirt) ContextCompat.getColor(
                            this,
                            R.color.color_72797f
                        ) else ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    binding.layoutProPurchase.secondaryActionButton.visibility = View.VISIBLE
                    binding.layoutProPurchase.primaryActionButton.visibility =
                        if (claimAnnumTshirt && !config?.optString("success_screen_primary_button_text")
                                .isNullOrBlank()
                        ) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.successMessageLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red_link
                        )
                    )

                    AppUtils.loadImage(
                        this,
                        "https://media.appcdn.example/android_resources/infiity_bg.png",
                        binding.layoutProPurchase.paymentBackground,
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
                    binding.layoutProPurchase.secondaryActionButton.text =
                        config?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.primaryActionButton.text =
                        config?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.secondaryActionButton.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.layoutProPurchase.secondaryActionButton.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_72797f
                        )
                    )
                    binding.layoutProPurchase.primaryActionButton.visibility =
                        if (claimAnnumTshirt && !config?.optString("success_screen_primary_button_text")
                                .isNullOrBlank()
                        ) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.secondaryActionButton.visibility =
                        config?.optString("success_screen_secondary_button_text")
                            ?.takeIf { it.isNotBlank() }?.let { View.VISIBLE } ?: View.GONE

                    binding.layoutProPurchase.successMessageLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.win_team
                        )
                    )
                    AppUtils.loadImage(
                        this,
                        "https://media.appcdn.example/android_resources/annum_bg.png",
                        binding.layoutProPurchase.paymentBackground,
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
                    binding.layoutProPurchase.lottieView.setAnimation(R.raw.pending)
                    binding.layoutProPurchase.lottieView.playAnimation()
                } else {
                    binding.layoutProPurchase.lottieView.setAnimation(R.raw.cross_animation)
                    binding.layoutProPurchase.lottieView.playAnimation()
                }
            } catch (_: Exception) {
            }

            binding.layoutProPurchase.shareCard.visibility = View.GONE
            binding.layoutProPurchase.primaryActionButton.visibility = View.GONE
            // The secondary button shows Retry on failure and is hidden while the payment is
            // pending, since the lines below settle it either way.
            binding.layoutProPurchase.secondaryActionButton.visibility = View.VISIBLE
            if (!isPending) {
                binding.layoutProPurchase.secondaryActionButton.visibility = View.VISIBLE
                binding.layoutProPurchase.secondaryActionButton.text = getString(R.string.retry_payment)
            } else {
                binding.layoutProPurchase.secondaryActionButton.visibility = View.GONE
            }

            when (paymentReference) {
                "monthly" -> {
                    binding.layoutProPurchase.secondaryActionButton.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.secondaryActionButton.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.layoutProPurchase.successMessageLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.yellow_count
                        )
                    )

                    AppUtils.loadImage(
                        this,
                        "https://media.appcdn.example/android_resources/moon_bg.png",
                        binding.layoutProPurchase.paymentBackground,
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
                    binding.layoutProPurchase.secondaryActionButton.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.secondaryActionButton.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.layoutProPurchase.successMessageLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red_link
                        )
                    )

                    AppUtils.loadImage(
                        this,
                        "https://media.appcdn.example/android_resources/infiity_bg.png",
                        binding.layoutProPurchase.paymentBackground,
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
                    binding.layoutProPurchase.secondaryActionButton.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.layoutProPurchase.secondaryActionButton.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.win_team
                        )
                    )
                    binding.layoutProPurchase.successMessageLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.win_team
                        )
                    )
                    AppUtils.loadImage(
                        this,
                        "https://media.appcdn.example/android_resources/annum_bg.png",
                        binding.layoutProPurchase.paymentBackground,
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

        // Secondary goes to onProceedClick with the outcome, primary to the T-shirt claim, share
        // to the share card with proType.
        binding.layoutProPurchase.secondaryActionButton.setOnClickListener {
            onProceedClick(isSuccess, binding, it)
        }

        binding.layoutProPurchase.primaryActionButton.setOnClickListener {
            onClaimTShirtClick(it)
        }

        binding.layoutProPurchase.shareButton.setOnClickListener {
            onShareProSuccessClick(proType, binding, it)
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
                            "selectedMerchant", paymentMethod,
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

    /**
     * Opens UpiInputDialog with the Razorpay client for a manually typed UPI id; the grid's Enter
     * UPI entry leads here.
     */
    fun showPaymentDialog() {
        val progressDialog = UpiInputDialog.newInstance(razorpay)
        progressDialog.show(supportFragmentManager, progressDialog.tag)
    }
    var additionalPaymentOptions: ArrayList<PaymentDataModel>?=null

    /**
     * Applies a plan chosen in the plans sheet when it differs from the current one: copies title,
     * id, price and note into paymentRequestDetails, rebinds prices, refetches plan data,
     * recomputes paymentId and refilters offers. Upgrades use the discounted price, other plans
     * the actual price.
     */
    override fun onPlanSelect(item: ProPlanItem?) {
        if (paymentRequestDetails?.planId != item?.planId) {
            if (isSubscriptionSelected) {
                binding.cbIsUPISubscription.callOnClick()
            }

            // Underscores become a spaced plus sign, so A_B shows as A + B.
            paymentRequestDetails?.title =
                item?.title?.replace("_", " + ")

            paymentRequestDetails?.planId = item?.planId
            paymentRequestDetails?.formattedPrice = item?.formattedPrice
            // An empty currency on the item keeps the current currency.
            if (!item?.currency.isNullOrEmpty()) paymentRequestDetails?.currency = item?.currency
            paymentRequestDetails?.price =
                if (paymentRequestDetails?.isUpgradePlan == 1) item?.discountedPrice else item?.actualPrice

            paymentRequestDetails?.planNote = item?.note
            bindPlanDetails()
            fetchPaymentScreenPlanData()
            onPaymentMethodSelected(paymentMethod ?: "")
            updateOffersList()
        }
    }

    /**
     * Opens the plans sheet marked with the current plan id; onPlanSelect is this activity's
     * ProPlanSelectListener method. A null plan opens nothing.
     */
    fun showPlanDetailsDialog(pricingPlan: InsightPricingPlanPaymentKt?) {
        if (pricingPlan == null) return
        val planDetailsDialog =
            GoProPlansBottomSheetFragmentKt.newInstance(pricingPlan, paymentRequestDetails?.planId)
        planDetailsDialog.show(supportFragmentManager, planDetailsDialog.tag)
    }

    /**
     * Creates the order for LIVE_STREAM, SCORE_TICKER or SUPER_SPONSOR on its own endpoint;
     * handleDefaultPayment calls it only for these, each of which sets apiCall. onStop cancels
     * this call by its tag.
     */
    fun sendPaymentRequest(paymentId: Int?) {
        progressDialog = AppUtils.showProgressDialog(this, true)
        val jsonParams = JsonObject()
        var apiCall: Call<JsonObject>? = null
        when (paymentRequestDetails?.paymentFor) {


            "SCORE_TICKER", "LIVE_STREAM" -> {
                jsonParams.addProperty("plan_id", paymentRequestDetails?.planId)
                jsonParams.addProperty("payment_id", paymentId)
                // Streaming plans send displayedAmount, so an applied coupon lowers the amount,
                // plus the coupon ids and discount flag; sponsors send the listed price.
                jsonParams.addProperty("amount", displayedAmount)
                jsonParams.addProperty("match_id", matchId)
                jsonParams.addProperty("plan_type", paymentRequestDetails?.planType)
                jsonParams.addProperty("package_name", selectedUpiApp?.packageName)
                jsonParams.addProperty("coupon_master_id", couponMasterId)
                jsonParams.addProperty("user_coupon_mapping_id", userCouponMappingId)
                jsonParams.addProperty("is_discount", paymentRequestDetails?.isDiscount)
                if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
                    jsonParams.addProperty("matches_count", paymentRequestDetails?.matchCount)
                }
                apiCall = if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                    NorviRex.apiService.addLiveStreamPaymentRequest(
                        AppUtils.getDeviceId(this),
                        NorviRex.getInstance().getAccessToken2(),
                        jsonParams
                    )
                } else {
                    NorviRex.apiService.addScoreTickerPaymentRequest(
                        AppUtils.getDeviceId(this),
                        NorviRex.getInstance().getAccessToken2(),
                        jsonParams
                    )
                }

            }

            "SUPER_SPONSOR" -> {
                jsonParams.addProperty("plan_id", paymentRequestDetails?.planId)
                jsonParams.addProperty("payment_id", paymentId)
                jsonParams.addProperty("amount", paymentRequestDetails?.price)
                jsonParams.addProperty("sponsor_ids", paymentRequestDetails?.paymentForIds)
                jsonParams.addProperty("package_name", selectedUpiApp?.packageName)
                jsonParams.addProperty(
                    "tournament_id",
                    paymentRequestDetails?.marketPlaceOrJobOrTournamentId
                )

                apiCall = NorviRex.apiService.addSuperSponsorPaymentRequest(
                    AppUtils.getDeviceId(this),
                    NorviRex.getInstance().getAccessToken2(),
                    jsonParams
                )
            }
        }
        if (apiCall == null) return
        Logger.debug("premiumFeatureAddPaymentRequest $jsonParams")
        ApiClient.enqueue("premiumFeatureAddPaymentRequest", apiCall, object :
            ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Logger.debug("premiumFeatureAddPaymentRequest err $error")
                    ToastUtils.showToast(this@MakePaymentAlternatePaymentActivityKt, error.message)
                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                val jsonObject = response?.jsonObject
                Logger.debug("premiumFeatureAddPaymentRequest Response $jsonObject")
                try {
                    parsePayTmRequest(jsonObject, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                AppUtils.dismissDialog(progressDialog)
            }
        })
    }


    /**
     * Shows the LIVE_STREAM success screen built from config: each button appears only when its
     * text is non-blank and the share card only with share text. Primary continues with
     * onContinueClick2 and secondary goes back.
     */
    fun setupLiveStreamingScreen() {

        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE
        binding.layoutClaimTShirt.root.visibility = View.VISIBLE

        //-------------For Button text ------------------//
        binding.layoutClaimTShirt.btnPrimaryAction.visibility =
            if (!config?.optString("button_text").isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.layoutClaimTShirt.btnSecondaryAction.visibility =
            if (!config?.optString("live_streaming_screen_secondary_button_text").isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.layoutClaimTShirt.ivImage.visibility = View.GONE
        binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE
        binding.layoutClaimTShirt.tvTitle.text = config?.optString("screen_title")
        binding.layoutClaimTShirt.tvMessage.text = Html.fromHtml(config?.optString("screen_body"))
        binding.layoutClaimTShirt.btnPrimaryAction.text = config?.optString("button_text")
        binding.layoutClaimTShirt.btnSecondaryAction.text = config?.optString("live_streaming_screen_secondary_button_text")


        try {
            // A failing animation load is ignored; the rest of the screen still shows.
            AppUtils.loadLottieAnimation(this, binding.layoutClaimTShirt.lottieView, "https://media.norvirex.in/android_resources/live-stream-payment-successful.json")
        } catch (e: Exception) {
            // ignore
        }

        // Share card media is loaded only when the config provides one
        if(!config?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()) {
            AppUtils.loadImage(
                this,
                config?.optString("live_streaming_screen_share_card_media"),
                binding.layoutClaimTShirt.ivSharePreviewFrontImage,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
        }

        //-----------------for share text-------------------------//
        binding.layoutClaimTShirt.tvShareMessage.text = Html.fromHtml(config?.optString("live_streaming_screen_share_card_text"))
        //-----------------for share text-------------------------//

        //-----------------for share button text-------------------------//
        binding.layoutClaimTShirt.btnShare.text = config?.optString("live_streaming_screen_share_card_button_text")
        //-----------------for share button text-------------------------//

        binding.layoutClaimTShirt.cardShare.visibility = if(!config?.optString("live_streaming_screen_share_card_text").isNullOrEmpty()){
            View.VISIBLE
        }else {
            View.GONE
        }
        binding.layoutClaimTShirt.frmTshirtBack.visibility = View.GONE
        binding.layoutClaimTShirt.btnShare.setOnClickListener {
            onShareStreamingFallbackClick(binding, it)
        }

        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            onContinueClick2(it)
        }

        binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
            onCancelClick(it)
        }
    }


    /**
     * Success screen for SCORE_TICKER and SUPER_SPONSOR built from config; a configured
     * screen_media image replaces the animation. Primary finishes with RESULT_OK and secondary
     * goes back.
     */
    fun setupPaymentScreen() {
        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE
        binding.layoutClaimTShirt.root.visibility = View.VISIBLE


        //-------------For Button text ------------------//
        binding.layoutClaimTShirt.btnPrimaryAction.visibility =
            if (!config?.optString("primary_button_text").isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.layoutClaimTShirt.btnSecondaryAction.visibility =
            if (!config?.optString("secondary_button_text").isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.layoutClaimTShirt.ivImage.visibility = View.GONE
        binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE

        binding.layoutClaimTShirt.tvTitle.text = Html.fromHtml(config?.optString("screen_title"))
        binding.layoutClaimTShirt.tvMessage.text = Html.fromHtml(config?.optString("screen_body"))
        binding.layoutClaimTShirt.btnPrimaryAction.text = config?.optString("primary_button_text")
        binding.layoutClaimTShirt.btnSecondaryAction.text = config?.optString("secondary_button_text")

        // Screen media from the config replaces the default animation
        if (!(config?.optString("screen_media") ?: "").isNullOrEmpty()) {
            AppUtils.loadImage(
                this,
                config?.optString("screen_media"),
                binding.layoutClaimTShirt.ivImage,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            binding.layoutClaimTShirt.ivImage.visibility = View.VISIBLE
            binding.layoutClaimTShirt.lottieView.visibility = View.GONE
        }
        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            onDoneClick(it)
        }

        binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
            onCloseClick(it)
        }
    }
    /**
     * Also reads paymentRequestDetails from the intent, so the marketplace style applies whenever
     * the framework asks for the theme, which can come before setupPaymentDetails. Applying with
     * force true overrides matching attributes of the base theme.
     */
    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            val bundle = intent.extras
            paymentRequestDetails =
                bundle?.get("extra_payment_details") as PaymentRequestDetails?
        }
        if (paymentRequestDetails?.paymentFor.equals("market_place")) {

            theme.applyStyle(R.style.AppThemeMarketPlace_NoActionBar, true)
        }
        return theme
    }


    /**
     * Copies the current plan from paymentRequestDetails into the amount fields and both price
     * labels; onPlanSelect calls it after changing the plan. With no formatted price, a null
     * currency and price 499, both labels read the rupees string followed by 499.
     */
    fun bindPlanDetails() {
        planId = paymentRequestDetails?.planId
        planAmount = paymentRequestDetails?.price
        displayedAmount = paymentRequestDetails?.price
        source = paymentRequestDetails?.tagForEvent
        couponCode = paymentRequestDetails?.couponCode
        if (AppUtils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
            binding.tvFinalPrice.text = buildString { append(paymentRequestDetails?.currency.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.rupees)); append(displayedAmount) }
            binding.tvPrice.text = buildString { append(paymentRequestDetails?.currency.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.rupees)); append(displayedAmount) }
        } else {
            binding.tvFinalPrice.text = paymentRequestDetails?.formattedPrice
            binding.tvPrice.text = paymentRequestDetails?.formattedPrice
        }
        binding.tvPricePlanText.text = paymentRequestDetails?.title
        binding.tvPlanNote.text = paymentRequestDetails?.planNote
        binding.tvPlanNote.visibility = if (!paymentRequestDetails?.planNote.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The strike-through flag is OR-ed into the existing flags, so other paint flags on
        // binding.tvPrice are kept.
        binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
    override fun onInvalidCardType() {
        Logger.debug("onInvalidCardTypedb ---")


    }

    /**
     * Rebuilds the UPI grid from the upi section of the settings. Visibility reflects the list
     * before any installed apps arrive from the asynchronous query. The item decoration is added
     * only with the first adapter, so repeated calls from onToggleChanged do not stack spacing.
     */
    fun setupUpiApps(data: JSONObject?) {
        val upi: JSONObject? = data?.optJSONObject("upi")
        // getString throws when upi lacks title, and a null upi leaves the label text null.
        binding.tvUpi.text = upi?.getString("title")
        upiApps?.clear()
        if (upi != null) {
            // Installed UPI apps are queried only when the intent flag is 1 and binding.cbIsUPISubscription is
            // unchecked. Their results arrive later through loadUpiApps, after this method
            // returns.
            if (upi.optInt("is_upi_intent_enable") == 1 && !binding.cbIsUPISubscription.isChecked) {
                BaseRazorpay.getAppsWhichSupportUpi(this) { loadUpiApps(it) }
            }
            // The Enter UPI entry has an empty package name and icon, which the grid click
            // listener reads as manual entry and answers with showPaymentDialog.
            if (upi.optInt("is_upi_enable") == 1) upiApps?.add(UpiAppDetails("Enter UPI", "", ""))
            binding.lnrUPIOptions.visibility = if (!upiApps.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        if (upiAppsAdapter == null) {
            upiAppsAdapter = UPIAppsAdapterKt(R.layout.raw_upi_apps, upiApps, packageManager)
            binding.recyclerViewUPIOptions.addItemDecoration(
                GridSpacingItemDecoration(4, resources.getDimensionPixelSize(R.dimen.dp_12), true, 0)
            )
            binding.recyclerViewUPIOptions.adapter = upiAppsAdapter
        } else {
            upiAppsAdapter?.notifyDataSetChanged()
        }
    }





    /**
     * Left-pads numbers of up to 9 characters with zeros to 10, so 98765 becomes 0000098765;
     * numbers of 10 or more characters and null pass through unchanged.
     */
    fun padMobileNumber(mobile: String?): String? =
        if ((mobile?.length ?: 0) <= 9) mobile?.padStart(10, '0') else mobile
    private var connectionHandle: BillingClient? = null

    /**
     * Shows net banking only when enabled and at least one bank list is non-empty. Both lists are
     * parsed with Gson into PaymentDataModel and later handed to BankListActivity.
     */
    fun setupNetBanking(netBankingObject: JSONObject?) {
        val objNetBanking = netBankingObject?.optJSONObject("net_banking")
        binding.tvNetBanking.text = objNetBanking?.optString("title")

        binding.lnrNetBanking.visibility = if (objNetBanking?.optInt("is_enable") == 1) View.VISIBLE else View.GONE

        val gson = Gson()
        val popularBanks = objNetBanking?.optJSONArray("popular_banks")
        if (popularBanks != null && popularBanks.length() > 0) {
            val listType = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            paymentOptions = gson.fromJson(popularBanks.toString(), listType)
        }
        val banks = objNetBanking?.optJSONArray("banks")
        if (banks != null && banks.length() > 0) {
            val listType = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            bankList = gson.fromJson(banks.toString(), listType)
        }
        // An enabled section with both lists empty is still hidden, because a tap would open an
        // empty bank list.
        if (paymentOptions.isNullOrEmpty() && bankList.isNullOrEmpty()) {

            binding.lnrNetBanking.visibility = View.GONE
        }
    }

    /**
     * Fills the wallet grid from the wallets section; a tap sets paymentData from paymentDataList
     * by position, so the adapter and that list must hold the same items.
     */
    fun setupWallets(netBankingObject: JSONObject?) {
        val objNetBanking = netBankingObject?.optJSONObject("wallets")
        binding.tvWallets.text = objNetBanking?.optString("title")
        binding.lnrWallets.visibility = if (objNetBanking?.optInt("is_enable") == 1) View.VISIBLE else View.GONE

        val gson = Gson()

        val wallets = objNetBanking?.optJSONArray("wallets")
        if (wallets != null && wallets.length() > 0) {
            val listType = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            paymentDataList = gson.fromJson(wallets.toString(), listType)
        }
        if (paymentDataList.isNullOrEmpty()) {
            binding.lnrWallets.visibility = View.GONE
        }
        val paymentDataAdapter = PaymentDataAdapterKt(com.norvirex.norvirex.R.layout.raw_upi_apps, paymentDataList)

        binding.recyclerViewWallets.addItemDecoration(GridSpacingItemDecoration(4, resources.getDimensionPixelSize(R.dimen.dp_12), true, 0))

        binding.recyclerViewWallets.adapter = paymentDataAdapter
    }

    /**
     * Share the captured image
     * */
    fun shareImage() {
        try {
            // A null bitmap from captureViewBitmap is still passed to the share sheet;
            // couponCodeInput becomes the share text.
            val extraBackgroundImage = captureViewBitmap()

            val shareFragment = ShareBottomSheetFragment.newInstance(extraBackgroundImage)
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", couponCodeInput)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", getString(R.string.pro))
            args.putString("extra_share_content_name", getString(R.string.pro))
            shareFragment.arguments = args
            shareFragment.show(supportFragmentManager, shareFragment.tag)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a centre-aligned paint; textColor is a colour resource id resolved here, not a colour
     * value, and typefaceName is an asset path.
     */
    fun createTextPaint(textColor: Int, textSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(assets, typefaceName)
        return Paint().apply {
            color = ContextCompat.getColor(this@MakePaymentAlternatePaymentActivityKt, textColor)
            textAlign = Paint.Align.CENTER
            setTypeface(typeface)
            this.textSize = textSize
        }
    }

    /**
     * RESULT_OK with requestCode carries the chosen bank and goes straight on to payment as
     * netbanking; other results with RESULT_OK go to Razorpay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                paymentData = data?.extras?.get("selectedBank") as PaymentDataModel?
                onPaymentMethodSelected("netbanking")
                handlePaymentFor()
            } else razorpay?.onActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * While the checkout container is visible, back hides it and passes the event to Razorpay
     * instead of leaving. Otherwise, once sendPaymentUpdate has set isLiveStreamingPayment, the
     * screen returns RESULT_OK with extras for marketplace or LIVE_STREAM before closing.
     */
    override fun onBackPressed() {
        Logger.log("onPaymentError ---")
        if(binding.lnrPayment.visibility==View.VISIBLE){
            binding.lnrPayment.visibility = View.GONE
            razorpay?.onBackPressed()
        }
        else {
            if (isLiveStreamingPayment) {
                val intent = Intent()
                if (paymentRequestDetails?.paymentFor.equals(
                        "market_place"
                    )
                ) {
                    if (binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.btn_post_your_first_ad), true))
                        intent.putExtra("hasAddOption", true)
                    else if (binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.btn_take_me_to_market_place), true))
                        intent.putExtra("is_market_place", true)
                } else {
                    if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                        intent.putExtra("extra_is_start_streaming", false)
                        intent.putExtra(
                            "extra_transaction_id",
                            config?.optInt(
                                "streaming_paid_transaction_id"
                            )
                        )
                        intent.putExtra(
                            "extra_streaming_purchased_plan_inning",
                            config?.optInt(
                                "live_streaming_purchased_plan_inning"
                            )
                        )
                    }
                }
                setResult(Activity.RESULT_OK, intent)
            }
            AppUtils.hideKeyboard(this)
            super.onBackPressed()
        }
    }

    /**
     * Only inflates the layout, sets the toolbar with an up arrow and requests the payment
     * settings for paymentFor; the reply goes to PaymentSettingCallback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MakePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.trackScreen(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f

        fetchPaymentScreenSetting()
    }


    override fun onDestroy() {
        super.onDestroy()
        connectionHandle?.endConnection()
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Razorpay failure: parses the error text as JSON where possible, otherwise starts from an
     * empty object, tags it TXN_FAILURE with an empty TXNID and routes it to the update call for
     * the payment type.
     */
    override fun onPaymentError(errorCode: Int, response: String?, paymentData: PaymentData) {
        binding.lnrPayment.visibility = View.GONE
        Logger.log("onPaymentError $errorCode  Strig $response")
        Logger.log("Error data ${paymentData.data}")
        var object1 = JsonObject()
        try {
            // A response that is not JSON, or not a JSON object, leaves object1 empty; the cast
            // failure is caught too.
            object1 = JsonParser().parse(response.toString()) as JsonObject
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        object1.addProperty("STATUS", "TXN_FAILURE")
        object1.addProperty("TXNID", "")

        routePaymentResult("TXN_FAILURE", object1)
    }

    /**
     * Razorpay success: the payment data plus STATUS and TXNID go to routePaymentResult and travel
     * on as payment_response.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?, paymentData: PaymentData) {
        binding.lnrPayment.visibility = View.GONE
        Logger.log("success $razorpayPaymentID")
        Logger.log("success data ${paymentData.data}")
        val object1 = JsonParser().parse(paymentData.data.toString()) as JsonObject
        object1.addProperty("STATUS", "TXN_SUCCESS")
        object1.addProperty("TXNID", razorpayPaymentID)

        routePaymentResult("TXN_SUCCESS", object1)
    }

    /**
     * Play success: the purchase JSON, tagged TXN_SUCCESS with the order id, goes to
     * sendPaymentUpdate.
     */
    fun onPaymentSuccessGooglePlay(transactionId: String?, data: String) {
        val object1 = Gson().fromJson(data, JsonObject::class.java)
        object1.addProperty("STATUS", "TXN_SUCCESS")
        object1.addProperty("TXNID", transactionId)

        sendPaymentUpdate("TXN_SUCCESS", object1)
    }

    /**
     * Any non-PURCHASED state is reported as TXN_PENDING with an empty TXNID.
     */
    fun onPaymentPendingGooglePlay(transactionId: String?, data: String) {
        val object1 = Gson().fromJson(data, JsonObject::class.java)
        object1?.addProperty("STATUS", "TXN_PENDING")
        object1?.addProperty("TXNID", "")

        sendPaymentUpdate("TXN_PENDING", object1)
    }

    /**
     * Play failure other than a user cancel; data is the error text chosen in onPurchasesUpdated
     * and is sent as error_message.
     */
    fun onPaymentErrorGooglePlay(errorCode: Int, data: String) {
        val object1 = JsonObject()

        object1.addProperty("error_message", data)
        object1.addProperty("STATUS", "TXN_FAILURE")
        object1.addProperty("TXNID", "")

        sendPaymentUpdate("TXN_FAILURE", object1)
    }

    /**
     * googlePlay maps to payment id 10 and every other method to 2; onPlanSelect calls this again
     * so paymentId follows the current method.
     */
    fun onPaymentMethodSelected(paymentMethod: String) {
        this.paymentMethod = paymentMethod
        if("googlePlay".equals(paymentMethod))
            paymentId = 10
        else
            paymentId = 2
    }

    /**
     * Stopping the screen cancels these tagged calls, including the streaming and sponsor order
     * request from sendPaymentRequest.
     */
    override fun onStop() {
       ApiClient.cancel("getUserPaymentDetails")
       ApiClient.cancel("removeRegisteredDevice")
       ApiClient.cancel("premiumFeatureAddPaymentRequest")
        super.onStop()
    }

    override fun onCvvEntered(cvv: String) {
        binding.lnrCreditDebitCardDetails.requestFocus()
    }

    // Shows the payment result screen and logs the analytics event for the kind of payment
    fun showPaymentStatus(isSuccess: Boolean, isPaymentPending: Boolean, status: String, message: String?) {
        // The status layout replaces the form first; the per-type branches below then fill or
        // replace it.
        binding.layoutPaymentStatus.root.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        binding.layBottom.visibility = View.GONE

        binding.layoutPaymentStatus.tvTitlePayment.text = status
        title = status //set action bar title
        binding.layoutPaymentStatus.tvMessage.text = Html.fromHtml(message)

        // go_pro sets the user Pro locally before showing the result card and logs the success or
        // cancel event with the order amount.
        if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
            if (isSuccess) {
                markUserAsPro()
                binding.layoutPaymentStatus.btnAction.visibility = View.GONE
                showPaymentResult(isSuccess, isPaymentPending, status, message)
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        AnalyticsTracker.getInstance(this).logEvent(it, arrayOf("planAmount", payTmRequestParams?.amount, "source", source))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showPaymentResult(isSuccess, isPaymentPending, status, message)
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {

                        AnalyticsTracker.getInstance(this).logEvent(it, arrayOf("planAmount", payTmRequestParams?.amount, "source", source))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("BUY_T_SHIRTS")) {
            if (isSuccess) {
                AppUtils.loadImage(this, "https://media.app.example/android_resources/market_payment_sucess.png",
                    binding.layoutPaymentStatus.ivPaymentStatus, false, false, -1, false, null, "", "")
                // T-shirt success returns BUY_T_SHIRTS true to the caller and finishes right away.
                val returnIntent = Intent()
                returnIntent.putExtra("BUY_T_SHIRTS", true)
                setResult(RESULT_OK, returnIntent)
                finish()

                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {

                        AnalyticsTracker.getInstance(this).logEvent(it, arrayOf("planAmount", payTmRequestParams?.amount, "source", source))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // T-shirt failure uses the claim layout with a Retry button, which
                // showPaymentContent answers by showing the form again.
                binding.layoutPaymentStatus.root.visibility = View.GONE
                binding.scrollView.visibility = View.GONE
                binding.layoutClaimTShirt.root.visibility = View.VISIBLE
                binding.layoutClaimTShirt.tvTitle.text = "Nay!"
                binding.layoutClaimTShirt.tvMessage.text = getString(R.string.tshirt_payment_fail)
                binding.layoutClaimTShirt.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
                binding.layoutClaimTShirt.tvMessage.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.about)
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)
                binding.layoutClaimTShirt.root.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                try {
                    binding.layoutClaimTShirt.lottieView.setAnimation(R.raw.tshirt_payment_failed)
                    binding.layoutClaimTShirt.lottieView.playAnimation()
                } catch (e: Exception) {
                }
                binding.layoutClaimTShirt.lnrShareTShirtPreview.visibility = View.GONE
                binding.layoutClaimTShirt.btnPrimaryAction.visibility = View.GONE
                binding.layoutClaimTShirt.btnSecondaryAction.visibility = View.VISIBLE
                binding.layoutClaimTShirt.btnSecondaryAction.setText(getString(R.string.retry_payment))
                binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
                    showPaymentContent(it)
                }
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {

                        AnalyticsTracker.getInstance(this).logEvent(it, arrayOf("planAmount", payTmRequestParams?.amount, "source", source))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else if (paymentRequestDetails?.paymentFor.equals("market_place")) {
            if (isSuccess) {
                AnalyticsTracker.getInstance(this).setUserProperty("IS_MARKET_PLAN", "1")
                AppUtils.loadImage(this,
                    "https://media.app.example/android_resources/market_payment_sucess.png",
                    binding.layoutPaymentStatus.ivPaymentStatus, false, false, -1, false, null, "", "")

                // Listing id -1 means no specific listing, so the button offers posting a first
                // ad; any other id offers returning to the marketplace. onPrimaryButtonClick and
                // onBackPressed compare against these captions.
                val isDefaultMarketPlace = paymentRequestDetails != null && paymentRequestDetails?.marketPlaceOrJobOrTournamentId != null && paymentRequestDetails?.marketPlaceOrJobOrTournamentId == -1
                if (isDefaultMarketPlace.not()) {
                    binding.layoutPaymentStatus.btnAction.text = getString(R.string.btn_take_me_to_market_place)
                } else {
                    binding.layoutPaymentStatus.btnAction.text = getString(R.string.btn_post_your_first_ad)
                }

                try {
                    AnalyticsTracker.getInstance(this).logEvent("market_purchase_successful", arrayOf("planAmount", payTmRequestParams?.amount))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                AppUtils.loadImage(this,
                    "https://media.app.example/android_resources/" + if (isPaymentPending) "pending_payment_market.png" else "market_payment_error.png",
                    binding.layoutPaymentStatus.ivPaymentStatus, false, false, -1, false, null, "", "")
                // Pending hides the action button; failure turns it into Retry, which
                // onPrimaryButtonClick answers by showing the form.
                if (!isPaymentPending) {
                    binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)
                } else {
                    binding.layoutPaymentStatus.btnAction.visibility = View.GONE
                }

                try {
                    AnalyticsTracker.getInstance(this).logEvent("market_plan_cancel", arrayOf("planAmount", payTmRequestParams?.amount))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
            // GIFT_PRO success replaces the status layout with the gift screen from
            // showGiftProSuccess.
            if (isSuccess) {
                showGiftProSuccess()

                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {

                        AnalyticsTracker.getInstance(this).logEvent(it, arrayOf("planAmount", payTmRequestParams?.amount, "source", source))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_unsuccessful)
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)

                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {

                        AnalyticsTracker.getInstance(this).logEvent(it, arrayOf("planAmount", payTmRequestParams?.amount, "source", source))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM") || paymentRequestDetails?.paymentFor.equals("SCORE_TICKER")
        ) {
            // LIVE_STREAM and SCORE_TICKER share the failure handling but use different success
            // screens.
            if (isSuccess) {
                if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                    setupLiveStreamingScreen()
                } else {
                    setupPaymentScreen()
                }

                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {

                        AnalyticsTracker.getInstance(this).logEvent(it, arrayOf("planAmount", payTmRequestParams?.amount, "source", source))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                AppUtils.loadImage(this,
                    "https://media.app.example/android_resources/" + if (isPaymentPending) "pending_payment_norvirex_pro.png" else "cancelled_payment_norvirex_pro.png",
                    binding.layoutPaymentStatus.ivPaymentStatus, false, false, -1, false, null, "", "")
                if (!isPaymentPending) {
                    binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)
                } else {
                    binding.layoutPaymentStatus.btnAction.visibility = View.GONE
                }

                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {

                        AnalyticsTracker.getInstance(this).logEvent(it, arrayOf("planAmount", payTmRequestParams?.amount, "source", source))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR")) {
            if (isSuccess) {
                setupPaymentScreen()
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {

                        AnalyticsTracker.getInstance(this).logEvent(it, arrayOf("planAmount", payTmRequestParams?.amount, "source", source))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                AppUtils.loadImage(this,
                    "https://media.app.example/android_resources/" + if (isPaymentPending) "pending_payment_norvirex_pro.png" else "cancelled_payment_norvirex_pro.png",
                    binding.layoutPaymentStatus.ivPaymentStatus, false, false, -1, false, null, "", "")
                if (!isPaymentPending) {
                    binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)
                } else {
                    binding.layoutPaymentStatus.btnAction.visibility = View.GONE
                }
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {

                        AnalyticsTracker.getInstance(this).logEvent(it, arrayOf("planAmount", payTmRequestParams?.amount, "source", source))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND")) {
            if (isSuccess) {
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_successful)
                // BOOK_A_GROUND success texts come from config; a null config leaves them null,
                // and the action button then finishes through onPrimaryButtonClick.
                binding.layoutPaymentStatus.tvTitlePayment.text = config?.optString("screen_title")
                binding.layoutPaymentStatus.tvMessage.text = config?.optString("screen_body")
                binding.layoutPaymentStatus.btnAction.text = config?.optString("button_text")
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {

                        AnalyticsTracker.getInstance(this).logEvent(it, arrayOf("planAmount", payTmRequestParams?.amount, "source", source))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_unsuccessful)
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {

                        AnalyticsTracker.getInstance(this).logEvent(it, arrayOf("planAmount", payTmRequestParams?.amount, "source", source))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Starts the purchase for the first detail whose productId matches inAppPurchase; an empty
     * list or no match ends the Play path with no message.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        list: MutableList<ProductDetails>
    ) {
        Logger.debug("onProductDetailsResponse billingResult " + billingResult.responseCode + " list " + list.size)
        if (list.size > 0) {
            for (productDetail in list) {
                Logger.debug("productDetail.productId " + productDetail.productId + "  inAppProductId " + inAppPurchase?.productId)
                if (productDetail.productId == inAppPurchase?.productId) {
                    startBillingPurchase(productDetail)
                    break
                }
            }
        }
    }

    /**
     * Fetches plan data for the current plan id and renew flag; PaymentPlanCallback receives the
     * non-cancelable dialog and this activity.
     */
    fun fetchPaymentScreenPlanData() {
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

    /**
     * Requests the screen settings for paymentFor; if paymentRequestDetails is still null the
     * request carries null.
     */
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

    /**
     * Queues a record of the Play purchase in preferences as the purchase starts: it is appended
     * to the JSON array stored under pref_key_gpb_update_request, starting a new array when
     * nothing is stored. sendPaymentUpdate removes the newest record after a confirmed success.
     * Per-type fields match those of sendPaymentUpdate.
     */
    fun updateMarketPlacePaymentRequest() {
        var requestJsonArray: JSONArray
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
        if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
            requestJson!!.addProperty("coupon_master_id", couponMasterId)
            requestJson!!.addProperty("user_coupon_mapping_id", userCouponMappingId)
            requestJson!!.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)

        } else if (paymentRequestDetails?.paymentFor.equals("market_place")) {
            requestJson!!.addProperty(
                "seller_id", paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1"
            )
            requestJson!!.addProperty(
                "market_place_id",
                paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString()
                    ?: "-1"
            )
            requestJson!!.addProperty("posted_date", AppUtils.getCurrentDate("yyyy-MM-dd"))
        } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM") || paymentRequestDetails?.paymentFor.equals(
                "SCORE_TICKER"
            )
        ) {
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
        if (AppUtils.isEmptyString(requestDetails)) {
            requestJsonArray = JSONArray()
            requestJsonArray.put(requestJson)
        } else {
            // One stored record plus this one gives a two-element array.
            requestJsonArray = JSONArray(requestDetails)
            requestJsonArray.put(requestJson)
        }
        SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
            .putString("pref_key_gpb_update_request", requestJsonArray.toString())
    }

    /**
     * Shows only promo codes whose validPlans contain the plan id as text, so id 5 is looked up as
     * 5. The adapter is created once and later calls swap its data with setNewData. The first
     * build uses paymentRequestDetails.planId and later ones the planId field, which
     * bindPlanDetails keeps equal.
     */
    fun updateOffersList() {
        with(binding) {
            if (promoCodes.isNullOrEmpty()) {
                tvActiveOffer.visibility = View.GONE
                recyclerViewActiveOffers.visibility = View.GONE
            } else {
                if (offersAdapter == null) {
                    val activeOffers = ArrayList<PromoCodeModel>()
                    promoCodes!!.forEach {
                        if (it.validPlans!!.contains(paymentRequestDetails?.planId.toString())) {
                            activeOffers.add(it)
                        }
                    }
                    if (activeOffers.isNotEmpty()) {
                        offersAdapter = ProActiveOffersAdapterKt(
                            R.layout.raw_active_pro_offers, activeOffers
                        )
                        recyclerViewActiveOffers.adapter = offersAdapter
                        tvActiveOffer.visibility = View.VISIBLE
                        recyclerViewActiveOffers.visibility = View.VISIBLE
                    } else {
                        tvActiveOffer.visibility = View.GONE
                        recyclerViewActiveOffers.visibility = View.GONE
                    }
                } else {
                    val activeOffers = ArrayList<PromoCodeModel>()
                    promoCodes!!.forEach {
                        if (it.validPlans!!.contains(planId.toString())) {
                            activeOffers.add(it)
                        }
                    }
                    if (activeOffers.isNotEmpty()) {
                        tvActiveOffer.visibility = View.VISIBLE
                        recyclerViewActiveOffers.visibility = View.VISIBLE
                        offersAdapter?.setNewData(activeOffers)
                    } else {
                        tvActiveOffer.visibility = View.GONE
                        recyclerViewActiveOffers.visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     * Reports a BOOK_A_GROUND result with the slot ids from the order; planType chooses the ground
     * or the pending-fees endpoint, matching the choice in submitBookingPaymentRequest.
     */
    fun updateBookAGroundPayment(
        status: String?, paymentResponseJson: JsonObject?
    ) {
        val requestJson = JsonObject()

        requestJson.addProperty("slot_book_payment_id", payTmRequestParams?.slotBookPaymentId)
        requestJson.addProperty("slot_book_user_id", payTmRequestParams?.slotBookUserId)

        requestJson.add("payment_response", paymentResponseJson)
        requestJson.addProperty("status", status)

        Logger.debug("updateBookAGroundPayment $requestJson")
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
                responseJson = response!!.jsonObject
                if (status.equals("TXN_SUCCESS", true)) {
                    showPaymentResult(
                        true,
                        false,
                        getString(R.string.payment_successful),
                        responseJson?.optString("message")
                    )
                    isRequestUpdated = true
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
    private var isViaGPayFlow: Boolean = false
    private var isPhonePeAppInstall: Boolean = false
    private var isCredInstall: Boolean = false
    private var isIsGPayInstall: Boolean = false
    private var isPaytmAppInstall: Boolean = false
    private var isPromoApplied = false
    private var paymentStatus: String? = null
    private var isEmailVerify = false
    private var emailVerificationUrlString: String? = null
    /**
     * Set by the update calls after the server answers; some set it for every status, others only
     * for TXN_SUCCESS.
     */
    var isRequestUpdated = false
    private var planStartDate = ""
    private var subScriptionResponseUrl: String? = null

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
        progressDialog = AppUtils.showProgressDialog(this, true)

        val requestJsonObject = JsonObject()
        requestJsonObject.addProperty("plan_id", paymentRequestDetails?.planId)
        requestJsonObject.addProperty("payment_id", paymentId)
        requestJsonObject.addProperty("package_name", selectedUpiApp?.packageName)
        requestJsonObject.addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase())
        when (paymentRequestDetails?.paymentFor) {
            "LIVE_STREAM", "SCORE_TICKER" -> {
                try {
                    paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                        AnalyticsTracker.getInstance(this).logEvent(it, "selectedMerchant", paymentMethod, "selectedGateway", paymentMethod,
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
                // The elvis operator binds tighter than the comparison, so a null matchCount
                // compares as 0 and leaves matches_count out.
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
                        AnalyticsTracker.getInstance(this).logEvent(it, "selectedMerchant", paymentMethod, "selectedGateway", paymentMethod,
                            "planAmount", displayedAmount, "source", source)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // is_subscription carries the same flag that handleInAppPurchaseResponse turns
                // into isPurchaseInProgress, so the server order and the Play product type agree.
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
                        "market_plan_payment_gateway_selection", "selectedMerchant", paymentMethod,
                        "selectedGateway", paymentMethod, "planAmount", planAmount, "source", source)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                requestJsonObject.addProperty("market_place_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
                requestJsonObject.addProperty("amount", paymentRequestDetails?.price)
                requestJsonObject.addProperty("seller_id", paymentRequestDetails?.sellerOrJobUserId)
            }

            "SUPER_SPONSOR" -> {
                try {
                    paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                        AnalyticsTracker.getInstance(this).logEvent(it, "selectedMerchant", paymentMethod, "selectedGateway", paymentMethod,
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
                try {
                    handleInAppPurchaseResponse(jsonObj)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                AppUtils.dismissDialog(progressDialog)
            }

        })

    }

    /**
     * Loads the active promo offers; ProActiveOffersCallback receives the dialog and this
     * activity.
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

    /**
     * Reports a one-time go_pro or GIFT_PRO Razorpay result with order, match, coupon ids and plan
     * start date; GIFT_PRO adds giftPro 1 and toUserId. The reply sets claimAnnumTshirt and
     * planType before the result card is drawn.
     */
    fun updatePaymentRequest2(status: String?, requestJsonObject: JsonObject?) {

        var updateRequest = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId, payTmRequestParams!!.orderId, matchId,
            payTmRequestParams!!.checksum, requestJsonObject, status, couponMasterId, userCouponMappingId, paymentRequestDetails?.planStartDate
        )

        if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
            updateRequest.giftPro = 1
            updateRequest.toUserId = retryCount
        }

        val call =
            NorviRex.apiService.updatePaymentRequest(AppUtils.getDeviceId(this), NorviRex.instance.accessToken2, updateRequest)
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
                claimAnnumTshirt = responseJson != null && responseJson!!.optInt("is_claim_annum_tshirt") == 1
                planType = responseJson?.optString("plan_type")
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
                isRequestUpdated = true
            }
        })
    }

    /**
     * Checks the typed code on the server, using the streaming endpoint for LIVE_STREAM and
     * SCORE_TICKER. On success it swaps the input row for the applied row, shows the discounted
     * price, stores the coupon ids for later payment requests and clears both offer checkboxes. An
     * error only shows a toast and keeps the row.
     */
    fun applyPromoCode() {
        AppUtils.hideKeyboard(this@MakePaymentAlternatePaymentActivityKt)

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
                // data is converted from Gson to org.json so optString and optInt can read it; the
                // cast needs data to be a JSON object.
                val jsonObject = JSONObject((baseResponse!!.data as JsonObject).toString())
                Logger.log("applyPromoCode $jsonObject")
                ToastUtils.showToast(this@MakePaymentAlternatePaymentActivityKt, jsonObject.optString("message").toString())
                binding.lnrApplyPromoCode.visibility = View.GONE
                binding.lnrAppliedPromoCode.visibility = View.VISIBLE
                binding.tvAppliedPromoCode.text = binding.edtPromoCode.text.toString()
                binding.edtPromoCode.setText("")
                binding.tvPrice.visibility = View.VISIBLE
                if (AppUtils.isNotEmptyString(paymentRequestDetails?.formattedPrice)) {
                    binding.tvPrice.text = "${
                        if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees)
                        else paymentRequestDetails?.currency
                    }$paymentStatus"
                    // discount_amount is shown as the final price with the same currency prefix.
                    paymentStatus = jsonObject.optString("discount_amount").toString()
                    binding.tvFinalPrice.text = "${
                        if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees)
                        else paymentRequestDetails?.currency
                    }$paymentStatus"
                } else {
                    binding.tvPrice.text = paymentRequestDetails?.formattedPrice
                    paymentStatus = jsonObject.optString("discount_amount").toString()
                    // With Play products loaded, the final price is the productPrice of the
                    // product whose id the reply names.
                    if (inAppProducts.size > 0) {
                        binding.tvFinalPrice.text = inAppProducts.filter {
                            it.productId == jsonObject.optString("product_id")
                        }[0].productPrice
                    } else {
                        binding.tvPrice.text = paymentRequestDetails?.formattedPrice
                    }
                }
                isPromoApplied = true
                // These ids replace the -1 markers, so later payment requests carry the applied
                // coupon.
                couponMasterId = jsonObject.optInt("coupon_master_id")
                userCouponMappingId = jsonObject.optInt("user_coupon_mapping_id")
                couponCode = jsonObject.optString("invalid_payment_message")
                binding.cbOfferPrimary.isChecked = false
                binding.layOfferPrimary.visibility = View.GONE
                binding.cbOfferSecondary.isChecked = false
                binding.layOfferSecondary.visibility = View.GONE
                // The win_team colour marks a discounted price; onPlanChangeClick turns it back to
                // dark_gray.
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

    /**
     * Reports a LIVE_STREAM or SCORE_TICKER Razorpay result with match, match count, plan type,
     * coupon ids and the transaction id; paymentFor picks the streaming or ticker status endpoint.
     */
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
                responseJson = response!!.jsonObject
                if (txnStatus.equals("TXN_SUCCESS", true)) {
                    showPaymentResult(true, false, getString(R.string.payment_successful), responseJson?.optString("message"))
                    isRequestUpdated = true
                } else {
                    showPaymentResult(false, false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))
                }
                AppUtils.dismissDialog(progressDialog)
            }
        })
    }

    /**
     * OK with a non-null list handles only the first purchase. Otherwise the error text is ITEM
     * ALREADY OWNED, USER CANCELED, the JSON of the last purchase in the list, or PAYMENT FAILED.
     * A user cancel reports nothing to the server.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase?>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            Logger.log("onPurchasesUpdated Response is OK size " + purchases.size + " Payment for " + paymentRequestDetails?.paymentFor)
            if (purchases.size > 0) {
                handlePurchase(purchases[0])
            }
        } else {
            val error: String = when {
                billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM ALREADY OWNED"
                billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> "USER CANCELED"
                else -> {
                    var er = "PAYMENT FAILED"
                    if (purchases != null) {
                        for (p in purchases) {
                            er = p!!.originalJson
                        }
                    }
                    er
                }
            }
            Logger.log("Response NOT OK " + billingResult.responseCode + " list size " + purchases?.size + "  error " + error)
            if (billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                onPaymentErrorGooglePlay(billingResult.responseCode, error)
            }
        }
    }

    /**
     * Wires every control and starts the Play connection; setupPaymentDetails relies on the
     * tvApply listener set here for its promo auto-apply.
     */
    fun setupClickListeners() {
        binding.btnCancel.setOnClickListener { onCancelPayment(it) }
        binding.cbIsUPISubscription.setOnCheckedChangeListener { buttonView, isChecked -> onToggleChanged(buttonView, isChecked) }
        binding.tvCreditDebitCards.setOnClickListener { onCardSectionToggle(it) }
        binding.tvUpi.setOnClickListener { onSectionToggle(it) }
        binding.btnPayNow.setOnClickListener { onSubmitPaymentClick(it) }
        binding.btnMakeCreditDebitCardPayment.setOnClickListener { onCardOptionClick(it) }
        binding.recyclerViewUPIOptions.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (NorviRex.getInstance().isLoggedOut) {
                    ToastUtils.showToast(this@MakePaymentAlternatePaymentActivityKt, getString(R.string.please_login_msg))
                    return
                }
                // position indexes upiApps directly, so the adapter must show this same list in
                // the same order.
                selectedUpiApp = upiApps?.get(position)
                // An entry without package name and icon is not an installed UPI app
                if (selectedUpiApp?.packageName.isNullOrEmpty() && selectedUpiApp?.iconBase64.isNullOrEmpty()) {
                    // The dialog opens only once validatePaymentInputs() passes; otherwise the tap
                    // does nothing further.
                    if (validatePaymentInputs()) {
                        showPaymentDialog()
                    }
                } else {
                    onPaymentMethodSelected("upi")
                    handlePaymentFor()
                }
            }
        })
        // A wallet tap selects the method and goes straight into handlePaymentFor with the tapped
        // entry.
        binding.recyclerViewWallets.addOnItemTouchListener(object : OnItemClickListener() {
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
        binding.lnrNetBanking.setOnClickListener { onBankListClick(it) }
        binding.lnrGooglePlay.setOnClickListener { onGooglePlayClick(it) }
        binding.recyclerViewActiveOffers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (NorviRex.getInstance().isLoggedOut) {
                    ToastUtils.showToast(this@MakePaymentAlternatePaymentActivityKt, getString(R.string.please_login_msg))
                    return
                }
                // Putting the offer's code into the field and clicking Apply runs the same path as
                // a typed code.
                binding.edtPromoCode.setText((offersAdapter?.data?.get(position) as PromoCodeModel?)?.couponCode)
                offersAdapter?.notifyDataSetChanged()
                binding.tvApply.callOnClick()
            }
        })
        binding.tvApply.setOnClickListener { onApplyPromoClick(it) }
        binding.tvRemove.setOnClickListener { onPlanChangeClick(it) }
        binding.layoutPaymentStatus.btnAction.setOnClickListener { onPrimaryButtonClick(it) }
        binding.tvChangePlan.setOnClickListener { onContinueClick(it) }
        initPaymentClient()
    }

    /**
     * Shows the plans sheet from the cached pricingPlan, or fetches the plan list first through
     * AlternateProDrawerPlanCallback with the renew and upgrade flags.
     */
    private fun loadProPlanData() {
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
                paymentRequestDetails?.isRenewPlan ?: 0,
                paymentRequestDetails?.isUpgradePlan ?: 0
            ), AlternateProDrawerPlanCallback(pd, this)
        )
    }

    /**
     * Reports a market_place Razorpay result on the marketplace status endpoint; absent ids go as
     * the text -1 and the date is today's in yyyy-MM-dd form.
     */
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
                isRequestUpdated = true
                AppUtils.dismissDialog(progressDialog)
            }
        })
    }



    /**
     * Sends a Razorpay outcome to the update call for paymentFor: go_pro to the subscription or
     * one-time update, and BUY_T_SHIRTS, market_place, GIFT_PRO, the streaming types,
     * SUPER_SPONSOR and BOOK_A_GROUND to their own calls. Any other type reports nothing.
     */
    fun routePaymentResult(status: String?, response: JsonObject?) {
        if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
            // UPI or card with its option checked is confirmed as a subscription payment
            if ((paymentMethod.equals("upi") && binding.cbIsUPISubscription.isChecked) ||
                (paymentMethod.equals("card") && binding.cbIsCardSubscription.isChecked)
            ) {
                // isPass is true only for the exact text TXN_SUCCESS, since this comparison is
                // case-sensitive.
                updateSubscriptionPayment(
                    response,
                    status.equals("TXN_SUCCESS")
                )
            } else {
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
     * Reports a Play outcome with the inAppPurchase ids, the purchase's account identifiers and
     * per-type fields. The reply becomes config, claimAnnumTshirt and paymentReference before
     * showPaymentStatus runs, because the result card reads them. Setting isLiveStreamingPayment
     * at the end changes what back returns.
     */
    fun sendPaymentUpdate(status: String?, response: JsonObject?) {

        val jsonObject = JsonObject()
        jsonObject.addProperty("customer_id", inAppPurchase?.customerId)
        jsonObject.addProperty("order_id", inAppPurchase?.orderId)
        jsonObject.add("payment_response", response)
        jsonObject.addProperty("status", status)
        jsonObject.addProperty("product_id", inAppPurchase?.productId)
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


        when {
            paymentRequestDetails?.paymentFor.equals("go_pro") -> {
                jsonObject.addProperty("coupon_master_id", couponMasterId)
                jsonObject.addProperty("user_coupon_mapping_id", userCouponMappingId)
                jsonObject.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)
            }

            paymentRequestDetails?.paymentFor.equals("market_place") -> {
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
                    // Dismisses the dialog opened by handlePurchase; this call does not open one
                    // of its own.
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
                    claimAnnumTshirt =
                        config?.optInt("is_claim_annum_tshirt") == 1
                    paymentReference =  config?.optString("plan_type")

                    val payments =
                        SharedPrefs.getInstance(this@MakePaymentAlternatePaymentActivityKt, PrefKeys.APP_PREFS)
                            .getString("pref_key_gpb_update_request")
                    var jsonArray: JSONArray? = null

                    if (status.equals("TXN_SUCCESS", true)) {

                        showPaymentStatus(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            if (claimAnnumTshirt) {
                                config?.optString("message_new")
                            } else {
                                config?.optString("message")
                            }
                        )
                        // Remove the last stored update request once the payment succeeds
                        if (!AppUtils.isEmptyString(payments)) {
                            jsonArray = JSONArray(payments)
                            if (jsonArray.length() > 0) {
                                // Removes only the newest record, so a three-record array keeps
                                // its first two.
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
                    if (jsonArray != null) {
                        SharedPrefs.getInstance(this@MakePaymentAlternatePaymentActivityKt, PrefKeys.APP_PREFS)
                            .putString(
                                "pref_key_gpb_update_request",
                                jsonArray.toString()
                            )
                    }
                    AppUtils.dismissDialog(progressDialog)
                    isLiveStreamingPayment = true
                }
            })
    }


    /**
     * Reconnects on every disconnect, reusing this activity as the state listener.
     */
    override fun onBillingServiceDisconnected() {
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

    /**
     * Posting defers the scroll until the pending layout pass, so the view's position is measured
     * when it runs.
     */
    fun showEditViewDelayed(view: View) {
        binding.scrollView.post { scrollToEditView(view) }
    }

    /**
     * Opens the share sheet with the current contentView and couponCodeInput, both set by the
     * onShare method that called it.
     */
    fun refreshPaymentView() {
        shareImage()
    }
}


/**
 * Shows the GIFT_PRO success screen from config with a fixed graphic; primary goes back, secondary
 * opens home, and tapping the message starts the gift share.
 */
fun MakePaymentAlternatePaymentActivityKt.showGiftProSuccess() {
    binding.lnrPayment.visibility = View.GONE
    binding.layBottom.visibility=View.GONE
    binding.layoutClaimTShirt.root.visibility = View.VISIBLE
    binding.layoutClaimTShirt.btnPrimaryAction.visibility=View.VISIBLE
    binding.layoutClaimTShirt.btnSecondaryAction.visibility=View.VISIBLE
    binding.layoutClaimTShirt.ivImage.visibility=View.VISIBLE
    binding.layoutClaimTShirt.lottieView.visibility=View.GONE
    binding.layoutClaimTShirt.tvTitle.text = config?.optString("gift_pro_screen_title")
    binding.layoutClaimTShirt.tvMessage.text = Html.fromHtml(config?.optString("gift_pro_screen_body"))
    binding.layoutClaimTShirt.btnPrimaryAction.text = config?.optString("gift_pro_screen_primary_button_text")
    binding.layoutClaimTShirt.btnSecondaryAction.text = config?.optString("gift_pro_screen_secondary_button_text")
    AppUtils.loadImage(
        this,
        "https://media.norvirex.in/android_resources/yay_you_did_it_graphic.png",
        binding.layoutClaimTShirt.ivImage,
        false,
        false, -1, false, null, "","")
    binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
        onBackClick(it)
    }
    binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
        onOpenHomeClick(it)
    }
    binding.layoutClaimTShirt.tvMessage.setOnClickListener {
        onShareGiftProClick(binding, it)
    }
}

/**
 * Builds the Razorpay request from the order in data and the selected method, and submits it only
 * after validateFields passes; the outcome returns through onPaymentSuccess or onPaymentError of
 * the activity. Any exception while building shows an error toast.
 */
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
        // Profile email and mobile take priority; typed values are used only when the profile
        // lacks them, and the mobile is padded by padMobileNumber.
        val email = if (AppUtils.isEmptyString(currentUser.email)) binding.edtEmail.text.toString() else currentUser.email
        razorPaymentRequest.put("email", email)
        val phone = if (AppUtils.isEmptyString(currentUser.mobile)) binding.edtMobile.text.toString() else currentUser.mobile
        razorPaymentRequest.put("contact", padMobileNumber(phone))
        // Note: Use the method string associated with the selected payment mode
        razorPaymentRequest.put("method", paymentMethod)
        when(paymentMethod) {
            "wallet" -> {
                razorPaymentRequest.put("wallet", paymentData?.code)
            }
            "upi" -> {
                if (selectedUpiApp?.packageName.isNullOrEmpty()) {
                    // Without a package name the UPI id goes as vpa from errorText; with one the
                    // intent flow opens that app.
                    razorPaymentRequest.put("vpa", errorText)
                } else {
                    razorPaymentRequest.put("_[flow]", "intent")
                    razorPaymentRequest.put("upi_app_package_name", selectedUpiApp?.packageName)
                }
            }
            "card" -> {
                // Number, expiry and CVV come from creditCard, which onCreditCardValid set; the
                // holder name comes from the form field.
                razorPaymentRequest.put("card[name]", binding.edtCardHolderName.text.toString())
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
        // Unlisted types, such as GIFT_PRO, get the Pro description.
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
        // Checkout renders in paymentWebView, which is made visible only after validation passes.
        razorpay?.setWebView(binding.paymentWebView)
        razorpay?.validateFields(razorPaymentRequest, object : ValidationListener {
            override fun onValidationSuccess() {
                try {
                    binding.paymentWebView.visibility = View.VISIBLE
                    razorpay?.submit(razorPaymentRequest, this@startRazorpayPayment)
                } catch (t: Exception) {
                    Logger.debug("com.example", "Exception: ", t)
                }
            }
            // A failed validation shows the library's description and does not submit.
            override fun onValidationError(error: Map<String, String>) {
                val errorData = error as Map<String, String>

                Logger.debug("com.exampleValidation failed: ${errorData["field"]} ${errorData["description"]}")
                ToastUtils.showToast(this@startRazorpayPayment, errorData["description"] ?: "")
            }
        })
    } catch (e: Exception) {
        ToastUtils.showToast(this,"Error in payment: ${e.message}")
        e.printStackTrace()
    }
}

/**
 * Launches the Play purchase screen for the product, tagging it with the user id as profile and
 * the device id as account. The one-time branch also queues a record through
 * updateMarketPlacePaymentRequest right after launching.
 */
fun MakePaymentAlternatePaymentActivityKt.startBillingPurchase(productDetails2: ProductDetails?) {
    val accountId = AppUtils.getDeviceId(this)
    // The purchase-in-progress branch needs subscription offers: the loop picks the offer whose
    // offerId equals apiOfferId, and a null offer list throws here through the non-null assertion.
    if (isPurchaseInProgress) {
        productDetails2!!.subscriptionOfferDetails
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
            // An unmatched offer leaves the token as an empty string.
            Logger.debug(" offerToken "+offerToken)
        val productDetailsParamsList = mutableListOf(
        ProductDetailsParams.newBuilder().setProductDetails(productDetails2).setOfferToken(offerToken ?: "").build()
    )
        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).setObfuscatedProfileId(NorviRex.getInstance().currentUser.userId.toString()).setObfuscatedAccountId(accountId)
        .build()

    billingClient!!.launchBillingFlow(this, billingFlowParams)
}else {
    val productDetailsParamsList = listOf(
        ProductDetailsParams.newBuilder().setProductDetails(productDetails2!!).build()
    )

    val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).setObfuscatedProfileId(NorviRex.getInstance().currentUser.userId.toString()).setObfuscatedAccountId(accountId)
        .build()

    billingClient!!.launchBillingFlow(this, billingFlowParams)
    // The record is queued only on this one-time branch; the subscription branch queues nothing.
    updateMarketPlacePaymentRequest()
}
}

/**
 * Creates the market_place order with listing, seller and price; the reply goes to
 * parsePayTmRequest like the other order calls.
 */
fun MakePaymentAlternatePaymentActivityKt.submitPaymentRequest2() {

    progressDialog = AppUtils.showProgressDialog(this, true)
    val json = JsonObject()
    json.addProperty("plan_id", paymentRequestDetails?.planId)
    json.addProperty("payment_id", paymentId)
    json.addProperty("market_place_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
    json.addProperty("amount", paymentRequestDetails?.price)
    json.addProperty("seller_id", paymentRequestDetails?.sellerOrJobUserId)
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
            if (error != null) {
                Logger.debug("err $error")
                ToastUtils.showToast(
                    this@submitPaymentRequest2,
                    error.message
                )
                AppUtils.dismissDialog(progressDialog)
                return
            }
            val jsonObjectMain = baseResponse?.jsonObject

            Logger.debug("AddPaymentRequestKt $jsonObjectMain")
            try {
                parsePayTmRequest(jsonObjectMain, false)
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
        paymentRequestDetails?.let {
            val eventName = it.paymentGatewaySelectionEventName
            if(eventName != null)
            AnalyticsTracker.getInstance(this).logEvent(
                eventName,
                "selectedMerchant", paymentMethod,
                "selectedGateway", paymentMethod,"planAmount",planAmount,"source",source
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Runs even when the analytics call throws, since that failure is only printed.
    submitBookingPaymentRequest()
}

/**
 * Displays the live streaming screen based on whether the NorviRex Streaming app is installed.
 *
 * If the app is installed, it shows the success screen with the share card and its action buttons.
 * If not installed, it shows the steps for downloading the streaming app.
 */
fun MakePaymentAlternatePaymentActivityKt.showLiveStreamingSuccess() {
    if (AppUtils.isAppInstalled(
            "com.norvirex.streaming",
            this
        )
    ) {
        binding.lnrPayment.visibility = View.GONE
        binding.layBottom.visibility = View.GONE
        binding.layoutClaimTShirt.root.visibility = View.VISIBLE
        val primaryButton =
            config?.optString("live_streaming_screen_primary_button_text") ?: ""
        binding.layoutClaimTShirt.btnPrimaryAction.visibility =
            if (!primaryButton.isBlank()) View.VISIBLE else View.GONE

        val secondaryButton =
            config?.optString("live_streaming_screen_secondary_button_text") ?: ""
        binding.layoutClaimTShirt.btnSecondaryAction.visibility =
            if (!secondaryButton.isBlank()) View.VISIBLE else View.GONE

        binding.layoutClaimTShirt.ivImage.visibility = View.GONE
        binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE
        binding.layoutClaimTShirt.tvTitle.text = config?.optString("live_streaming_pro_screen_title")
        binding.layoutClaimTShirt.tvMessage.text =
            Html.fromHtml(config?.optString("live_streaming_screen_body"))
        binding.layoutClaimTShirt.btnPrimaryAction.text =
            config?.optString("live_streaming_screen_primary_button_text")
        binding.layoutClaimTShirt.btnSecondaryAction.text =
            config?.optString("live_streaming_screen_secondary_button_text")
        try {
            AppUtils.loadLottieAnimation(
                this, binding.layoutClaimTShirt.lottieView, "https://media.norvirex.in/android_resources/live-stream-payment-successful.json"
            )
        } catch (_: Exception) {}

        if (!config?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()) {
            AppUtils.loadImage(
                this,
                config?.optString("live_streaming_screen_share_card_media"),
                binding.layoutClaimTShirt.ivSharePreviewFrontImage,
                false,
                false, -1, false, null, "",""
            )
        }

        binding.layoutClaimTShirt.tvShareMessage.text =
            Html.fromHtml(config?.optString("live_streaming_screen_share_card_text"))
        binding.layoutClaimTShirt.btnShare.text =
            config?.optString("live_streaming_screen_share_card_button_text")
        binding.layoutClaimTShirt.cardShare.visibility =
            if (!config?.optString("live_streaming_screen_share_card_text")
                    .isNullOrEmpty()
            ) View.VISIBLE else View.GONE
        binding.layoutClaimTShirt.frmTshirtBack.visibility = View.GONE
        binding.layoutClaimTShirt.btnShare.setOnClickListener {
            onShareStreamingTextClick(binding, it)
        }
        // Primary opens the ball-by-ball step, secondary goes back to the match, and share uses
        // the configured share text.
        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            onBallByBallVideoClick(it)
        }
        binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
            onGoToMatchClick(it)
        }
    } else {
        // Hides the action bar and shows the download steps from config; Done starts
        // onDownloadAppClick.
        getSupportActionBar()?.hide()
        binding.lnrPayment.visibility = View.GONE
        binding.layBottom.visibility = View.GONE
        binding.layoutClaimTShirt.root.visibility = View.GONE
        binding.layoutDownloadChApp.root.visibility = View.VISIBLE
        binding.layoutDownloadChApp.tvSuccessMsg.text =
            config?.optString("live_streaming_success_msg_title")
        binding.layoutDownloadChApp.tvTitle.text = config?.optString("live_streaming_header_title")
        AppUtils.loadImage(
            this,
            config?.optString("live_streaming_image_url"),
            binding.layoutDownloadChApp.ivStep,
            false,
            false, -1, false, null, "",""
        )
        binding.layoutDownloadChApp.tvStep1.text =
            Html.fromHtml(config?.optString("live_streaming_step_1_msg"))
        AppUtils.loadImage(
            this,
            config?.optString("live_streaming_step_2_image_url"),
            binding.layoutDownloadChApp.ivStep2,
            false,
            false, -1, false, null, "",""
        )
        binding.layoutDownloadChApp.tvStep2.text =
            Html.fromHtml(config?.optString("live_streaming_step_2_msg"))
        binding.layoutDownloadChApp.btnDone.text = config?.optString("live_streaming_download_btn_text")
        binding.layoutDownloadChApp.btnDone.setOnClickListener {
            onDownloadAppClick(it)
        }
    }
}
