package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.text.Html
import android.view.View
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.razorpay.PaymentResultWithDataListener
import app.binding.MakePaymentBinding
import java.util.ArrayList
import org.json.JSONObject
import utils.AppUtils
import bk.c_2
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.ProductDetailsResponseListener
import androidx.core.content.ContextCompat

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
        ProPlanSelectListener, c_2, d_2, f_2, h_2 {

    lateinit var binding: MakePaymentBinding

    /**
     * Masking with 0xFFFF keeps the code within the lower 16 bits, the range
     * startActivityForResult accepts from a FragmentActivity. For example, a hash of 0x12345678
     * gives 0x5678.
     */
    val requestCode = this.hashCode() and 0xFFFF

    var source: String? = null
    var pricingPlan: InsightPricingPlanPaymentKt? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var progressDialog: Dialog? = null
    var matchId = 0
    var retryCount = 0
    var offerCount = 0

    var payTmRequestParams: PayTmRequestParams? = null
    var country: Country? = null
    var paymentReference: String? = null
    var promoCodes: ArrayList<PromoCodeModel>? = null
    var upiApps: ArrayList<UpiAppDetails>? = null
    var paymentDataList: ArrayList<PaymentDataModel>? = null
    var upiAppsAdapter: UPIAppsAdapterKt? = null
    var selectedUpiApp: UpiAppDetails? = null
    var planId: Int? = null
    var config: JSONObject? = null
    var paymentResponse: JSONObject? = null

    // Shows the payment result screen and logs the analytics event for the kind of payment
    fun showPaymentStatus(isSuccess: Boolean, isPaymentPending: Boolean, status: String, message: String) {
        binding.layoutPaymentStatus.root.visibility = View.VISIBLE
        binding.layoutPaymentContent.visibility = View.GONE
        binding.layoutPaymentFooter.visibility = View.GONE

        binding.layoutPaymentStatus.tvTitle.text = status
        // The action bar title is set as well, so it matches the status title while the result
        // screen is shown.
        title = status //set action bar title
        // The message may contain HTML markup, which Html.fromHtml renders as styled text.
        binding.layoutPaymentStatus.tvMessage.text = Html.fromHtml(message)

        // paymentFor is compared with equals on a nullable receiver, so a null
        // paymentRequestDetails or null paymentFor matches no branch. In that case only the shared
        // status layout set above is shown and no analytics event is logged.
        if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
            if (isSuccess) {
                // The user is marked as pro before the result is shown, so the result screen
                // already sees the upgraded state.
                markUserAsPro()
                binding.layoutPaymentStatus.btnAction.visibility = View.GONE
                showPaymentResult(isSuccess, isPaymentPending, status, message)
                // Analytics failures are caught and printed so that logging can never interrupt
                // the payment result flow. The same applies to each event block below.
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        // The event arguments are passed as a flat array of alternating keys and
                        // values. A null amount or source is passed through as it is.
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
                    binding.layoutPaymentStatus.ivStatus, false, false, -1, false, null, "", "")
                val returnIntent = Intent()
                returnIntent.putExtra("BUY_T_SHIRTS", true)
                setResult(RESULT_OK, returnIntent)
                // finish() is called before the analytics block, but the activity is only torn
                // down after this method returns, so the success event is still logged.
                finish()

                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {

                        AnalyticsTracker.getInstance(this).logEvent(it, arrayOf("planAmount", payTmRequestParams?.amount, "source", source))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // The T-shirt failure path hides the shared status layout shown at the top of this
                // method and switches to the dedicated failed layout instead, so btnAction text
                // set on layoutPaymentStatus here is not visible.
                binding.layoutPaymentStatus.root.visibility = View.GONE
                binding.layoutPaymentContent.visibility = View.GONE
                binding.layoutPaymentFailed.root.visibility = View.VISIBLE
                binding.layoutPaymentFailed.tvTitle.text = "Nay!"
                binding.layoutPaymentFailed.tvMessage.text = getString(R.string.tshirt_payment_fail)
                binding.layoutPaymentFailed.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
                binding.layoutPaymentFailed.tvMessage.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
                binding.layoutPaymentStatus.ivStatus.setImageResource(R.drawable.about)
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)
                binding.layoutPaymentFailed.layoutBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                // A failure while loading or starting the animation is swallowed so the failure
                // screen and the retry button below are still set up.
                try {
                    binding.layoutPaymentFailed.lottieAnimation.setAnimation(R.raw.tshirt_payment_failed)
                    binding.layoutPaymentFailed.lottieAnimation.playAnimation()
                } catch (e: Exception) {
                }
                binding.layoutPaymentFailed.layoutInfo.visibility = View.GONE
                binding.layoutPaymentFailed.btnAction.visibility = View.GONE
                binding.layoutPaymentFailed.btnRetry.visibility = View.VISIBLE
                binding.layoutPaymentFailed.btnRetry.setText(getString(R.string.retry_payment))
                binding.layoutPaymentFailed.btnRetry.setOnClickListener {
                    // Retrying sends the user back to the payment content view, keeping the
                    // current request details for the next attempt.
                    showPaymentContent(this, it)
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
                // The user property is set before the success screen loads, so it is recorded even
                // if logging the purchase event below throws.
                AnalyticsTracker.getInstance(this).setUserProperty("IS_MARKET_PLAN", "1")
                AppUtils.loadImage(this,
                    "https://media.app.example/android_resources/market_payment_sucess.png",
                    binding.layoutPaymentStatus.ivStatus, false, false, -1, false, null, "", "")

                // The -1 id marks the default market place entry. Any other id, including a
                // missing one, keeps the "take me to market place" button text.
                val isDefaultMarketPlace = paymentRequestDetails != null && paymentRequestDetails?.marketPlaceOrJobOrTournamentId != null && paymentRequestDetails?.marketPlaceOrJobOrTournamentId == -1
                if (isDefaultMarketPlace.not()) {
                    binding.layoutPaymentStatus.btnAction.text = getString(R.string.btn_take_me_to_market_place)
                } else {
                    binding.layoutPaymentStatus.btnAction.text = getString(R.string.btn_post_your_first_ad)
                }

                try {
                    // Market place events use fixed names and leave out the source, unlike the
                    // other branches, which read the event names from paymentRequestDetails.
                    AnalyticsTracker.getInstance(this).logEvent("market_purchase_successful", arrayOf("planAmount", payTmRequestParams?.amount))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                AppUtils.loadImage(this,
                    "https://media.app.example/android_resources/" + if (isPaymentPending) "pending_payment_market.png" else "market_payment_error.png",
                    binding.layoutPaymentStatus.ivStatus, false, false, -1, false, null, "", "")
                // The retry button is hidden while a payment is pending, so the user cannot pay a
                // second time before the first payment settles.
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
            if (isSuccess) {
                showGiftProScreen()

                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {

                        AnalyticsTracker.getInstance(this).logEvent(it, arrayOf("planAmount", payTmRequestParams?.amount, "source", source))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.layoutPaymentStatus.ivStatus.setImageResource(R.drawable.payment_unsuccessful)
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
            if (isSuccess) {
                // LIVE_STREAM and SCORE_TICKER share their failure handling and differ only in
                // which success screen is opened.
                if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                    showLiveStreamingScreen()
                } else {
                    showProScreen()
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
                    binding.layoutPaymentStatus.ivStatus, false, false, -1, false, null, "", "")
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
                showSuperSponsorScreen()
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
                    binding.layoutPaymentStatus.ivStatus, false, false, -1, false, null, "", "")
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
                binding.layoutPaymentStatus.ivStatus.setImageResource(R.drawable.payment_successful)
                // The booking success texts come from the server config, not from resources. If
                // config is null, these views show null. If a key is missing, optString returns an
                // empty string.
                binding.layoutPaymentStatus.tvTitle.text = config?.optString("screen_title")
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
                binding.layoutPaymentStatus.ivStatus.setImageResource(R.drawable.payment_unsuccessful)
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
}
