package com.norvirex.norvirex.premium

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiCallback
import app.api.ApiClient
import app.api.ApiConstants
import app.binding.PlanLandingBinding
import app.fragment.MediaPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norvirex.android.util.AppConstants
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.MakePaymentActivityKt
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.model.LiveStreamLandingModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProChildABTesting
import com.norvirex.norvirex.scorecard.PlanSelectionDialog
import logging.Logger
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils

/**
 * Score ticker plans landing, version 1
 * (youtube/obsticker/landingscreen/get-ticker-streaming-landing-data): media header, "what you
 * get" pager, how-to-integrate videos, current plan / renew section and plan cards with a coupon
 * code and terms checkbox.
 *
 * Extras: match_id. Returns RESULT_OK with the payment result, or with "extra_transaction_id" and
 * "extra_is_start_streaming" when a free plan is picked (same contract as ScoreTickerLandingActivityKt).
 * PlanSelectionDialog reports the match count of a per-match plan through setMatchCount.
 */
class ScoreTickerLandingActivityKtV1 : BaseActivity() {

    private lateinit var binding: PlanLandingBinding
    private val paymentRequestCode = 3
    private var matchId = 0
    private var matchCount = 1
    private var language = "en"
    private var couponCode = ""
    private var landingModel: LiveStreamLandingModel? = null
    private var planAdapter: LiveStreamPlanAdapterV1? = null
    private var selectedPlan: LiveSteamPlan? = null
    private var selectedPlanPosition = -1
    private var planClickAdded = false
    private val plans = ArrayList<LiveSteamPlan>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlanLandingBinding.inflate(layoutInflater)
        setContentView(binding.getRootView())
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        title = ""
        matchId = intent?.getIntExtra("match_id", 0) ?: 0
        binding.recyclerViewPlan.layoutManager = LinearLayoutManager(this)
        setListeners()
        loadLandingData()
        try {
            AnalyticsTracker.getInstance(this).logEvent("ch_score_ticker_plans_landing_v1", "matchid", matchId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setListeners() {
        binding.btnDone.setOnClickListener { onPurchaseClick() }
        binding.btnPurchaseLiveStream.setOnClickListener { scrollToPlans() }
        binding.btnViewPlans.setOnClickListener { scrollToPlans() }
        binding.btnRenewPlan.setOnClickListener { scrollToPlans() }
        binding.btnUpgradePlan.setOnClickListener { scrollToPlans() }
        binding.btnLiveStreamNow.setOnClickListener {
            // A current plan is already active: go back to the caller and start streaming.
            val result = Intent()
            result.putExtra("extra_is_start_streaming", true)
            setResult(RESULT_OK, result)
            finish()
        }
        binding.btnInquireNow.setOnClickListener { contactUs() }
        binding.tvWhatsAppNow.setOnClickListener { contactUs() }
        binding.btnCouponCode.setOnClickListener { askCouponCode() }
        binding.cbTerms.setOnCheckedChangeListener { _, checked ->
            binding.btnDone.setBackgroundResource(
                if (checked) R.drawable.ripple_btn_save_corner else R.drawable.ripple_btn_from_grey_corner
            )
        }
        val terms: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                openWebView(ApiConstants.BASE_URL + getString(R.string.term_of_service_url))
            }
        }
        AppUtils.makeLinks(binding.tvTermOfService, arrayOf(getString(R.string.btn_term_conditions)), arrayOf(terms))
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                binding.lnrStickyHeader.visibility =
                    if (Math.abs(verticalOffset) > 20 && binding.lnrPlanSection.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }
        })
    }

    private fun loadLandingData() {
        val dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("getTickerStreamingLandingData", NorviRex.apiService.getTickerStreamingLandingData(
            AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), matchId, language),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (isFinishing)
                        return
                    AppUtils.dismissDialog(dialog)
                    if (error != null) {
                        Logger.log("getTickerStreamingLandingData err $error")
                        ToastUtils.showError(this@ScoreTickerLandingActivityKtV1, error.getMessage())
                        binding.layLanding.visibility = View.GONE
                        return
                    }
                    try {
                        val data = response?.getData() as? JsonObject ?: return
                        Logger.log("getTickerStreamingLandingData $data")
                        bindLanding(JSONObject(data.toString()))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun bindLanding(json: JSONObject) {
        binding.layLanding.visibility = View.VISIBLE
        val model = Gson().fromJson(json.toString(), LiveStreamLandingModel::class.java)
        landingModel = model
        binding.tvMainTitle.text = model.title
        binding.tvDesc.text = Html.fromHtml(model.description ?: "")
        val media = model.mediaList
        if (media != null && media.isNotEmpty()) {
            binding.viewPager.adapter = MediaPagerAdapter(media, this, false)
            binding.viewPager.offscreenPageLimit = media.size
            binding.imgMedia.visibility = View.GONE
        } else {
            binding.viewPager.visibility = View.GONE
        }
        binding.btnDone.text = model.buyButtonText ?: getString(R.string.purchase_score_ticker_for_match, "1")
        bindGetSection(json.optJSONObject("get_section"))
        bindHowIntegrate(json.optJSONObject("how_integrate_section"))
        bindCurrentPlan(json)
        bindPlans(json.optJSONObject("plan_section"))
        binding.tvOfferNote.text = Html.fromHtml(json.optString("offer_note"))
        binding.tvOfferNote.visibility = if (json.optString("offer_note").isEmpty()) View.GONE else View.VISIBLE
        binding.tvPriceNote.text = Html.fromHtml(json.optString("price_note"))
        binding.tvPriceNote.visibility = if (json.optString("price_note").isEmpty()) View.GONE else View.VISIBLE
        binding.lnrCouponCode.visibility = if (json.optInt("is_coupon_enabled", 1) == 1) View.VISIBLE else View.GONE
        val whatsApp = model.premiumFeaturesContactUsSection?.whatsAppButtonText
        binding.tvOr.visibility = if (whatsApp.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvWhatsAppNow.visibility = if (whatsApp.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvWhatsAppNow.text = whatsApp
        binding.tvWhatsAppNow.paintFlags = binding.tvWhatsAppNow.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        try {
            AppUtils.loadLottieAnimation(this, binding.animationView,
                "https://media.app.example/android_resources/swipe_hand_right_to_left.json")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindGetSection(obj: JSONObject?) {
        val arr = obj?.optJSONArray("media_list")
        if (obj == null || arr == null || arr.length() == 0) {
            binding.lnrGetSection.visibility = View.GONE
            return
        }
        binding.lnrGetSection.visibility = View.VISIBLE
        binding.tvTitleGetSection.text = obj.optString("title")
        val gson = Gson()
        val items = ArrayList<ProChildABTesting>()
        for (i in 0 until arr.length())
            items.add(gson.fromJson(arr.get(i).toString(), ProChildABTesting::class.java))
        val pager = binding.viewPager
        // The "what you get" cards share the header pager when there is no header media.
        if (landingModel?.mediaList.isNullOrEmpty()) {
            pager.visibility = View.VISIBLE
            pager.adapter = LiveStreamWhatYouGetAdapterKt(items, this, true)
            pager.offscreenPageLimit = items.size
        }
    }

    private fun bindHowIntegrate(obj: JSONObject?) {
        val arr = obj?.optJSONArray("media_list")
        binding.tvTitleHowIntegrateSection.text = obj?.optString("title")
        binding.tvDescHowIntegrateSection.text = Html.fromHtml(obj?.optString("description") ?: "")
        if (arr == null || arr.length() == 0) {
            binding.pagerHowIntegrateSection.visibility = View.GONE
            binding.indicatorHowIntegrateSection.visibility = View.GONE
            return
        }
        val gson = Gson()
        val videos = ArrayList<InsightVideos>()
        for (i in 0 until arr.length())
            videos.add(gson.fromJson(arr.get(i).toString(), InsightVideos::class.java))
        binding.pagerHowIntegrateSection.adapter = MediaPagerAdapter(videos, this, true)
        binding.pagerHowIntegrateSection.offscreenPageLimit = videos.size
        binding.pagerHowIntegrateSection.clipToPadding = false
        binding.indicatorHowIntegrateSection.setViewPager(binding.pagerHowIntegrateSection)
    }

    /** Current bulk/unlimited plan card, and the renew section when the server sends one. */
    private fun bindCurrentPlan(json: JSONObject) {
        val type = json.optString("current_plan_type")
        val data = json.optJSONObject("current_plan_data")
        val isMatch = type.equals(AppConstants.LIVE_STREAM_PLAN_MATCH, true)
        val isUnlimited = type.equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED, true)
        if (data == null || (!isMatch && !isUnlimited)) {
            binding.lnrCurrentPlanSection.visibility = View.GONE
            binding.btnLiveStreamNow.visibility = View.GONE
        } else {
            binding.lnrCurrentPlanSection.visibility = View.VISIBLE
            binding.btnLiveStreamNow.visibility = View.VISIBLE
            binding.tvHeaderTitleCurrentPlan.text = data.optString("header_title")
            binding.tvTitleCurrentPlan.text = Html.fromHtml(data.optString("title"))
            binding.tvNoteCurrentPlan.text = Html.fromHtml(data.optString("note"))
            binding.cardBulkPlanDetails.visibility = if (isMatch) View.VISIBLE else View.GONE
            binding.cardUnlimitedPlanDetails.visibility = if (isUnlimited) View.VISIBLE else View.GONE
            binding.tvRemainingMatches.text = data.optString("remaining_matches_text")
            binding.tvStartDate.text = "Start Date: " + AppUtils.formatDate(data.optString("start_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")
            binding.tvEndDate.text = "End Date: " + AppUtils.formatDate(data.optString("end_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")
            binding.btnUpgradePlan.visibility = if (isMatch) View.VISIBLE else View.GONE
        }
        val renew = json.optJSONObject("renew_section")
        if (renew == null) {
            binding.lnrRenewSection.visibility = View.GONE
        } else {
            binding.lnrRenewSection.visibility = View.VISIBLE
            binding.tvHeaderTitleRenew.text = renew.optString("header_title")
            binding.tvDescriptionRenew.text = Html.fromHtml(renew.optString("description"))
            if (renew.optString("button_text").isNotEmpty())
                binding.btnRenewPlan.text = renew.optString("button_text")
        }
    }

    private fun bindPlans(obj: JSONObject?) {
        binding.tvTitlePlan.text = obj?.optString("title")
        val desc = obj?.optString("description")
        binding.tvDescPlan.text = Html.fromHtml(desc ?: "")
        binding.tvDescPlan.visibility = if (AppUtils.isEmptyString(desc)) View.GONE else View.VISIBLE
        plans.clear()
        val arr = obj?.optJSONArray("plans")
        if (arr == null || arr.length() == 0) {
            binding.lnrPlanSection.visibility = View.GONE
            binding.imgPlanDivider.visibility = View.GONE
            return
        }
        binding.lnrPlanSection.visibility = View.VISIBLE
        val gson = Gson()
        for (i in 0 until arr.length())
            plans.add(gson.fromJson(arr.get(i).toString(), LiveSteamPlan::class.java))
        val adapter = LiveStreamPlanAdapterV1(this, R.layout.raw_live_stream_plan_v1, plans, true)
        planAdapter = adapter
        binding.recyclerViewPlan.adapter = adapter
        // A reload (language switch) keeps the chosen plan.
        if (selectedPlanPosition in 0 until plans.size) {
            adapter.selectPlan(selectedPlanPosition)
            selectedPlan = adapter.getSelectedPlan()
        } else {
            selectedPlan = null
        }
        if (!planClickAdded) {
            planClickAdded = true
            binding.recyclerViewPlan.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(a: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    val current = planAdapter ?: return
                    if (position < 0 || position >= current.data.size)
                        return
                    onPlanSelected(current, position)
                }
            })
        }
    }

    private fun onPlanSelected(adapter: LiveStreamPlanAdapterV1, position: Int) {
        adapter.selectPlan(position)
        selectedPlanPosition = position
        val plan = adapter.getSelectedPlan() ?: return
        selectedPlan = plan
        matchCount = 1
        binding.btnDone.text = landingModel?.buyButtonText ?: getString(R.string.purchase_score_ticker_for_match, "1")
        if (plan.isFreePlan == 1) {
            binding.btnDone.text = getString(R.string.start_streaming)
            binding.lnrCouponCode.visibility = View.GONE
        } else if (plan.planType.equals(AppConstants.LIVE_STREAM_PLAN_MATCH)) {
            val dialog = PlanSelectionDialog.create(matchCount, plan)
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, dialog.tag)
        }
    }

    /** Called by PlanSelectionDialog with the number of matches for a per-match plan. */
    fun setMatchCount(count: Int) {
        matchCount = if (count < 1) 1 else count
        binding.btnDone.text = if (matchCount == 1)
            getString(R.string.purchase_score_ticker_for_match, matchCount.toString())
        else
            getString(R.string.purchase_score_ticker_for_matches, matchCount.toString())
    }

    private fun onPurchaseClick() {
        if (NorviRex.getInstance().isLoggedOut) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg))
            return
        }
        val plan = selectedPlan
        if (plan == null) {
            ToastUtils.showError(this, getString(R.string.error_select_plan))
            return
        }
        if (!binding.cbTerms.isChecked) {
            ToastUtils.showError(this, getString(R.string.error_term_condition))
            return
        }
        if (plan.isFreePlan == 1) {
            val result = Intent()
            result.putExtra("extra_transaction_id", plan.transactionId)
            result.putExtra("extra_is_start_streaming", true)
            setResult(RESULT_OK, result)
            finish()
            return
        }
        startPayment(plan)
    }

    private fun startPayment(plan: LiveSteamPlan) {
        val isMatchPlan = plan.planType.equals(AppConstants.LIVE_STREAM_PLAN_MATCH)
        if (landingModel?.isEnableForPayment == 0 && plan.planType.equals(AppConstants.FREE_PLAN)) {
            landingModel?.errorMessage?.let { ToastUtils.showError(this, it) }
            return
        }
        val price: String = if (isMatchPlan)
            ((plan.planPrice?.toDoubleOrNull() ?: 0.0) * matchCount).toString()
        else
            plan.planPrice ?: ""
        val details = PaymentRequestDetails()
        details.title = getString(R.string.title_score_ticker_payment)
        details.planNote = plan.planNote
        details.planTitle = when {
            plan.planType.equals(AppConstants.FREE_PLAN) -> getString(R.string.score_ticker_for_one_match)
            isMatchPlan && matchCount == 1 -> getString(R.string.score_ticker_for_more_match, matchCount)
            isMatchPlan -> getString(R.string.score_ticker_for_more_matches, matchCount)
            else -> getString(R.string.live_stream_unlimited)
        }
        details.paymentFor = "SCORE_TICKER"
        details.planId = plan.planId
        details.price = price
        details.currency = plan.currency
        details.planType = plan.planType
        details.matchCount = if (isMatchPlan) matchCount else 0
        details.couponCode = couponCode
        details.tagForEvent = "SCORE_TICKER"
        details.paymentSuccessFullEventName = "ch_score_ticker_purchase_successful"
        details.paymentCancelEventName = "ch_score_ticker_cancel_payment"
        details.paymentGatewaySelectionEventName = "ch_score_ticker_payment_gateway"
        try {
            AnalyticsTracker.getInstance(this).logEvent("ch_score_ticker_pay_now_button_click", "price", price)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", details)
        intent.putExtra("match_id", matchId)
        startActivityForResult(intent, paymentRequestCode)
        AppUtils.applyActivityTransition(this, true)
    }

    /** The code is sent with the payment request; the payment screen validates it. */
    private fun askCouponCode() {
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        input.setText(couponCode)
        input.hint = getString(R.string.coupon_code)
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.coupon_code))
            .setView(input)
            .setPositiveButton(getString(R.string.apply)) { d, _ ->
                couponCode = input.text.toString().trim()
                binding.tvCouponText.text = couponCode
                binding.tvCouponText.visibility = if (couponCode.isEmpty()) View.GONE else View.VISIBLE
                d.dismiss()
            }
            .setNegativeButton(getString(R.string.btn_cancel)) { d, _ -> d.dismiss() }
            .show()
    }

    private fun contactUs() {
        val contact = landingModel?.premiumFeaturesContactUsSection
        if (!AppUtils.openWhatsApp(this, contact?.whatsAppContactMessage, contact?.whatsAppContactNumber)) {
            try {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact?.whatsAppContactNumber))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showError(this, getString(R.string.error_device_not_supported))
            }
        }
    }

    private fun scrollToPlans() {
        val target = if (binding.lnrPlanSection.visibility == View.VISIBLE) binding.lnrPlanSection else binding.btnDone
        binding.nestedScrollView.smoothScrollTo(0, (target.parent as View).top + target.top)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == paymentRequestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        AppUtils.finishActivity(this)
    }

    override fun onStop() {
        ApiClient.cancel("getTickerStreamingLandingData")
        super.onStop()
    }
}
