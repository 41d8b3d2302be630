package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Paint
import android.text.Html
import android.view.View
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.MakePaymentBinding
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
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.razorpay.BaseRazorpay
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import retrofit2.Call
import listener.ActivityCallback
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.ProductDetailsResponseListener
import logging.Logger
import utils.AppUtils
import utils.ToastUtils
import com.norvirex.android.util.GridSpacingItemDecoration
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, ActivityCallback, BillingClientStateListener, PurchasesUpdatedListener, ProductDetailsResponseListener {

    companion object

    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var progressDialog: Dialog? = null

    private var config : JSONObject ?= null


    private var paymentData : PaymentDataModel ?= null
    private var matchId: Int = 0
    private var planAmount: String? = null
    private var displayedAmount: String? = null
    private var couponMasterId: Int? = null
    private var userCouponMappingId: Int? = null
    private var source: String? = null
    private var couponCode: String? = null
    var inAppProducts: ArrayList<InAppProduct> = ArrayList()

    fun sendPaymentRequest(paymentId: Int?) {
        // The progress dialog is shown before the request is built. Both outcomes of the call
        // dismiss it.
        progressDialog = AppUtils.showProgressDialog(this, true)
        val jsonParams = JsonObject()
        var apiCall: Call<JsonObject>? = null
        when (paymentRequestDetails?.paymentFor) {


            "SCORE_TICKER", "LIVE_STREAM" -> {
                jsonParams.addProperty("plan_id", paymentRequestDetails?.planId)
                jsonParams.addProperty("payment_id", paymentId)
                // These plans send displayedAmount, while super sponsor sends the raw price. The
                // two can differ once a coupon changes the shown amount.
                jsonParams.addProperty("amount", displayedAmount)
                jsonParams.addProperty("match_id", matchId)
                jsonParams.addProperty("plan_type", paymentRequestDetails?.planType)
                jsonParams.addProperty("package_name", selectedUpiApp?.packageName)
                jsonParams.addProperty("coupon_master_id", couponMasterId)
                jsonParams.addProperty("user_coupon_mapping_id", userCouponMappingId)
                jsonParams.addProperty("is_discount", paymentRequestDetails?.isDiscount)
                // matches_count is sent only when it is positive. A null count counts as 0, so the
                // field is left out.
                if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
                    jsonParams.addProperty("matches_count", paymentRequestDetails?.matchCount)
                }
                // Live stream and score ticker payments send the same body. Only the endpoint
                // differs.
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
        // Any paymentFor other than the three handled values leaves apiCall null, and no request
        // is sent.
        if (apiCall == null) return
        Logger.debug("premiumFeatureAddPaymentRequest $jsonParams")
        ApiClient.enqueue("premiumFeatureAddPaymentRequest", apiCall, object :
            ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Logger.debug("premiumFeatureAddPaymentRequest err $error")
                    ToastUtils.showToast(this@MakePaymentAlternatePaymentActivityKt, error.message)
                    // On error, the dialog is dismissed before the early return, because the
                    // dismissal after applyResponse is skipped.
                    AppUtils.dismissDialog(getProgressDialog())
                    return
                }
                val jsonObject = response?.jsonObject
                Logger.debug("premiumFeatureAddPaymentRequest Response $jsonObject")
                try {
                    // A JSONException from applyResponse is caught here, so the dialog dismissal
                    // below still runs.
                    applyResponse(jsonObject, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                AppUtils.dismissDialog(getProgressDialog())
            }
        })
    }


    fun setupLiveStreamingScreen() {

        binding.p.root.visibility = View.GONE
        binding.z.visibility = View.GONE
        binding.n.root.visibility = View.VISIBLE

        //-------------For Button text ------------------//
        binding.n.b.visibility =
            if (!config?.optString("button_text").isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.n.c.visibility =
            if (!config?.optString("live_streaming_screen_secondary_button_text").isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.n.g.visibility = View.GONE
        binding.n.m.visibility = View.VISIBLE
        binding.n.r.text = config?.optString("screen_title")
        // A missing screen_body becomes "" through optString and renders as empty text.
        binding.n.n.text = Html.fromHtml(config?.optString("screen_body"))
        binding.n.b.text = config?.optString("button_text")
        binding.n.c.text = config?.optString("live_streaming_screen_secondary_button_text")


        try {
            AppUtils.loadLottieAnimation(this, binding.n.m, "https://media.norvirex.in/android_resources/live-stream-payment-successful.json")
        } catch (e: Exception) {
            // ignore
        }

        // Share card media is loaded only when the config provides one
        if(!config?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()) {
            AppUtils.loadImage(
                this,
                config?.optString("live_streaming_screen_share_card_media"),
                binding.n.i,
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
        binding.n.o.text = Html.fromHtml(config?.optString("live_streaming_screen_share_card_text"))
        //-----------------for share text-------------------------//

        //-----------------for share button text-------------------------//
        binding.n.d.text = config?.optString("live_streaming_screen_share_card_button_text")
        //-----------------for share button text-------------------------//

        binding.n.e.visibility = if(!config?.optString("live_streaming_screen_share_card_text").isNullOrEmpty()){
            View.VISIBLE
        }else {
            View.GONE
        }
        binding.n.f.visibility = View.GONE
        binding.n.d.setOnClickListener {
            onShareStreamingFallbackClick(binding, it)
        }

        binding.n.b.setOnClickListener {
            onContinueClick2(it)
        }

        binding.n.c.setOnClickListener {
            onCancelClick(it)
        }
    }


    fun setupPaymentScreen() {
        binding.p.root.visibility = View.GONE
        binding.z.visibility = View.GONE
        binding.n.root.visibility = View.VISIBLE


        //-------------For Button text ------------------//
        binding.n.b.visibility =
            if (!config?.optString("primary_button_text").isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.n.c.visibility =
            if (!config?.optString("secondary_button_text").isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.n.g.visibility = View.GONE
        binding.n.m.visibility = View.VISIBLE

        binding.n.r.text = Html.fromHtml(config?.optString("screen_title"))
        binding.n.n.text = Html.fromHtml(config?.optString("screen_body"))
        binding.n.b.text = config?.optString("primary_button_text")
        binding.n.c.text = config?.optString("secondary_button_text")

        // Screen media from the config replaces the default animation
        if (!(config?.optString("screen_media") ?: "").isNullOrEmpty()) {
            AppUtils.loadImage(
                this,
                config?.optString("screen_media"),
                binding.n.g,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            // The image and the animation are exclusive. Showing one hides the other.
            binding.n.g.visibility = View.VISIBLE
            binding.n.m.visibility = View.GONE
        }
        binding.n.b.setOnClickListener {
            onDoneClick(it)
        }

        binding.n.c.setOnClickListener {
            onCloseClick(it)
        }
    }
    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        // The payment details are read from the intent here, not only in later setup, so that the
        // theme choice below can depend on them.
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            val bundle = intent.extras
            paymentRequestDetails =
                bundle?.get("extra_payment_details") as PaymentRequestDetails?
        }
        // If paymentFor is null, the comparison is false and the default theme is kept. Only the
        // exact lowercase "market_place" switches the style.
        if (paymentRequestDetails?.paymentFor.equals("market_place")) {

            theme.applyStyle(R.style.AppThemeMarketPlace_NoActionBar, true)
        }
        return theme
    }

    private lateinit var binding: MakePaymentBinding
    private var razorpay: Razorpay? = null
    private var planId: Int? = null
    private var country: Country? = null
    private var planData: PaymentScreenPlanData? = null
    private var offersAdapter: ProActiveOffersAdapterKt? = null
    private var upiAppsAdapter: UPIAppsAdapterKt? = null
    private var upiApps: ArrayList<UpiAppDetails>? = ArrayList()
    private var selectedUpiApp: UpiAppDetails? = null
    private var pricingPlan: InsightPricingPlanPaymentKt? = null
    private var retryCount = 0

    private var offerCount = 0


    fun bindPlanDetails() {
        planId = paymentRequestDetails?.planId
        planAmount = paymentRequestDetails?.price
        // displayedAmount starts equal to the plan price. planAmount keeps the original price.
        displayedAmount = paymentRequestDetails?.price
        source = paymentRequestDetails?.tagForEvent
        couponCode = paymentRequestDetails?.couponCode
        // A non-empty formattedPrice is shown as given. Otherwise the currency is joined to the
        // raw amount.
        if (AppUtils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
            // If the currency is null or empty, the rupees string is used instead. For example, a
            // null currency and a price of "499" show the rupees string followed by "499".
            binding.R.text = buildString { append(paymentRequestDetails?.currency.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.rupees)); append(displayedAmount) }
            binding.X.text = buildString { append(paymentRequestDetails?.currency.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.rupees)); append(displayedAmount) }
        } else {
            binding.R.text = paymentRequestDetails?.formattedPrice
            binding.X.text = paymentRequestDetails?.formattedPrice
        }
        binding.Z.text = paymentRequestDetails?.title
        binding.W.text = paymentRequestDetails?.planNote
        binding.W.visibility = if (!paymentRequestDetails?.planNote.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The strike-through flag is OR-ed into the existing flags, so other paint flags on
        // binding.X are kept.
        binding.X.paintFlags = binding.X.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
    override fun onInvalidCardType() {
        Logger.debug("onInvalidCardTypedb ---")


    }

    fun setupUpiApps(data: JSONObject?) {
        val upi: JSONObject? = data?.optJSONObject("upi")
        binding.c0.text = upi?.getString("title")
        upiApps?.clear()
        if (upi != null) {
            // Installed UPI apps are queried only when the intent flag is 1 and binding.f is
            // unchecked. Their results arrive later through loadUpiApps, after this method
            // returns.
            if (upi.optInt("is_upi_intent_enable") == 1 && !binding.f.isChecked) {
                BaseRazorpay.getAppsWhichSupportUpi(this) { loadUpiApps(it) }
            }
            // The manual "Enter UPI" entry is added only when is_upi_enable is 1. It is added
            // straight after the list is cleared, and it is the only entry added here
            // synchronously.
            if (upi.optInt("is_upi_enable") == 1) upiApps?.add(UpiAppDetails("Enter UPI", "", ""))
            // This visibility reflects only the entries present now. Apps found by the
            // asynchronous query are not counted yet.
            binding.B.visibility = if (!upiApps.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // The spacing decoration is added only when the adapter is first created. Adding it again
        // on later calls would stack extra spacing on the grid.
        if (upiAppsAdapter == null) {
            upiAppsAdapter = UPIAppsAdapterKt(R.layout.raw_upi_apps, upiApps, packageManager)
            binding.G.addItemDecoration(
                GridSpacingItemDecoration(4, resources.getDimensionPixelSize(R.dimen.dp_12), true, 0)
            )
            binding.G.adapter = upiAppsAdapter
        } else {
            // The adapter holds the same upiApps list that was cleared and refilled above, so a
            // notify is enough to refresh it.
            upiAppsAdapter?.notifyDataSetChanged()
        }
    }





    /**
     * Mobile numbers of nine characters or fewer are left-padded with zeros to ten, so "12345"
     * becomes "0000012345" and a nine-digit number gains one leading zero. Numbers of ten or more
     * characters are returned as they are, and null stays null.
     */
    fun padMobileNumber(mobile: String?): String? =
        if ((mobile?.length ?: 0) <= 9) mobile?.padStart(10, '0') else mobile


}
