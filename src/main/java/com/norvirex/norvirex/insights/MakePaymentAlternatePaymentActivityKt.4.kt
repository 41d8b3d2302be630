package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.view.View
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import app.binding.MakePaymentBinding
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import callbacks.ActivityCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener, ActivityCallback, BillingClientStateListener, PurchasesUpdatedListener, ProductDetailsResponseListener {
    var razorpay: Razorpay? = null

    private lateinit var binding: MakePaymentBinding

    private lateinit var billingClient: BillingClient

    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var matchId = 0
    private var retryCount = 0
    private var planId: Int? = null
    private var country: Country? = null
    private var planAmount: String? = null
    private var displayedAmount: String? = null
    private var source: String? = null
    private var orderStatus: String? = null
    private var couponCode2: String? = null
    private var mobileMaxLength = 0
    private var mobileMinLength = 0

    fun setupPaymentDetails() {
        razorpay = Razorpay(this, orderStatus)
        binding.creditCardInput.P(lifecycle)
        binding.creditCardInput.O(this)
        checkEmailVisibility()
        setupMobileField()

        if (intent != null && intent.hasExtra("extra_payment_details")) {
            paymentRequestDetails = intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }

        // When the intent carries no payment details, the screen keeps its defaults and only the
        // visit event below is tracked, with a null source.
        if (paymentRequestDetails != null) {
            title = paymentRequestDetails?.title
            planId = paymentRequestDetails?.planId
            planAmount = paymentRequestDetails?.price
            displayedAmount = paymentRequestDetails?.price
            source = paymentRequestDetails?.tagForEvent
            couponCode2 = paymentRequestDetails?.couponCode

            binding.let {
                if (AppUtils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
                    // With no formatted price, the text is the currency prefix (the rupee string
                    // when currency is null or empty) followed by the raw price, e.g. a currency
                    // of "$" and price "499" give "$499".
                    it.tvPrice.text = (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + displayedAmount
                    it.tvActualPrice.text = (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + displayedAmount
                } else {
                    it.tvPrice.text = paymentRequestDetails?.formattedPrice
                    it.tvActualPrice.text = paymentRequestDetails?.formattedPrice
                }

                // Both price views start with the same text; the strike-through marks
                // tvActualPrice as the original price next to a discounted one.
                it.tvActualPrice.paintFlags = it.tvActualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                it.layoutChangePlan.visibility = View.GONE
            }

            when {
                paymentRequestDetails?.paymentFor.equals("go_pro") -> {
                    title = getString(R.string.become_pro)
                    binding.let {
                        it.tvPlanTitle.text = paymentRequestDetails?.title
                        it.layoutPlanDetails.visibility = View.VISIBLE
                        it.layoutCoupon.visibility = View.VISIBLE

                        // The change-plan option defaults to shown when the preference key has
                        // never been written, since the fallback is 1.
                        if (SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getInt("pref_key_change_plan_enable", 1) == 1) {
                            it.layoutChangePlan.visibility = View.VISIBLE
                        }
                        // AllCaps upper-cases typed coupon codes so that entry matches regardless
                        // of the case the user types.
                        it.etCouponCode.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                        it.tvCouponLink.paintFlags = it.tvCouponLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        //set coupon code and apply
                        if (source.equals("OFFER_POST", true) || source.equals("BIRTHDAY", true)) {
                            if (!AppUtils.isEmptyString(couponCode2)) {
                                it.etCouponCode.setText(couponCode2)
                                // The coupon text must be set before the click is triggered, so
                                // the apply handler reads the prefilled code.
                                it.btnApplyCoupon.callOnClick()
                            }
                        }
                    }
                    fetchPaymentScreenPlanData()
                }
                paymentRequestDetails?.paymentFor.equals("BUY_T_SHIRTS") || paymentRequestDetails?.paymentFor.equals("market_place") -> {
                    if (paymentRequestDetails?.paymentFor.equals("market_place"))
                        binding.layoutPlanDetails.visibility = View.VISIBLE
                    binding.layoutCoupon.visibility = View.GONE
                }
                paymentRequestDetails?.paymentFor.equals("GIFT_PRO") -> {
                    // The player id from the extras is kept in retryCount; it is 0 when the extra
                    // is absent, and -1 only when the intent has no extras bundle at all.
                    retryCount = intent.extras?.getInt("playerId", 0) ?: -1
                    binding.layoutCoupon.visibility = View.GONE

                }
                paymentRequestDetails?.paymentFor.equals("LIVE_STREAM") || paymentRequestDetails?.paymentFor.equals("SCORE_TICKER") -> {
                    if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM"))
                        binding.layoutPlanDetails.visibility = View.VISIBLE
                    // Falls back to 0 when there are no extras or no match_id entry.
                    matchId = intent.extras?.getInt("match_id", 0) ?: 0

                    binding.let {
                        it.layoutCoupon.visibility = View.GONE
                        it.tvPlanTitle.text = paymentRequestDetails?.planTitle.run {
                            if (isNullOrBlank())
                                getString(R.string.payment_amount)
                            else
                                this
                        }
                        it.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                        it.tvPlanNote.text = paymentRequestDetails?.planNote
                        // The coupon layout is hidden and then shown again in this branch, so it
                        // ends up visible for both LIVE_STREAM and SCORE_TICKER.
                        it.layoutCoupon.visibility = View.VISIBLE
                        it.etCouponCode.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                        it.tvCouponLink.paintFlags = it.tvCouponLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        //set coupon code and apply
                        if (!AppUtils.isEmptyString(couponCode2)) {
                            it.etCouponCode.setText(couponCode2)
                            it.btnApplyCoupon.callOnClick()
                        }
                    }
                }
                paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR") -> {
                    binding.let {
                        it.layoutCoupon.visibility = View.GONE
                        it.layoutPlanDetails.visibility = View.VISIBLE
                        it.tvPlanTitle.text = paymentRequestDetails?.planTitle.run {
                            if (isNullOrBlank())
                                getString(R.string.payment_amount)
                            else
                                this
                        }
                        it.tvPlanTitle.text = paymentRequestDetails?.planTitle.run {
                            if (isNullOrBlank())
                                getString(R.string.payment_amount)
                            else
                                this
                        }
                        // The struck-through actual price is shown only when the discounted price
                        // parses as a positive integer; a non-numeric or missing value counts as 0
                        // and keeps the prices set earlier.
                        if ((paymentRequestDetails?.discountedPrice?.toIntOrNull() ?: 0) > 0) {
                            it.tvPrice.text = (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + paymentRequestDetails?.discountedPrice
                            it.tvActualPrice.text = (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + paymentRequestDetails?.actualPrice
                            it.tvActualPrice.visibility = View.VISIBLE
                        }
                        it.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                        it.tvPlanNote.text = paymentRequestDetails?.planNote
                    }
                }
                paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND") -> {
                    binding.let {
                        it.layoutCoupon.visibility = View.GONE
                        it.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                        it.tvPlanNote.text = paymentRequestDetails?.planNote
                    }
                }
            }
        }

        // Analytics failures are caught so that tracking never stops the payment screen from
        // setting up.
        try {
            AnalyticsTracker.getInstance(this).logEvent("ch_pro_red_payment_screen_visit", "source", source)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true when no mobile number needs to be collected, either because the user is logged
     * out or already has a mobile on record; false when the field is shown.
     */
    fun setupMobileField(): Boolean {
        if (NorviRex.getInstance().isLoggedOut() || !AppUtils.isEmptyString(NorviRex.getInstance().currentUser.mobile)) {
            binding.layoutMobile.visibility = View.GONE
            return true
        } else {
            binding.layoutMobile.visibility = View.VISIBLE
            //Check country code player has set then set maxLength check
            val countryId = NorviRex.getInstance().currentUser?.countryId ?: 1

            country = NorviRex.getInstance().getLocalStore().getCountry(countryId)
            // If the country is not found in the local store, no length filter or numeric input
            // type is applied, and both length limits stay 0.
            country?.let {
                mobileMaxLength = it.mobileMaxLength
                mobileMinLength = it.mobileMinLength
                // The length filter caps entry at the country's maximum; the minimum is only
                // stored in mobileMinLength, not enforced here.
                val mobileMaxLength = arrayOf(InputFilter.LengthFilter(mobileMaxLength))
                binding.etMobile.filters = mobileMaxLength
                binding.etMobile.setInputType(InputType.TYPE_CLASS_NUMBER)
            }
            return false
        }
    }

    fun initPaymentClient() {
        // The listener is registered before the connection starts so that purchase updates are
        // delivered to this activity from the start.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient.startConnection(this)
    }

}
