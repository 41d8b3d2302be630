/*
 * Loads the score-ticker plan landing data for one match, shows its sections, and lets the user
 * either start a free plan or pay for a paid one. onCreate reads the launch extras in initData and
 * calls loadLandingDetail. The response is parsed twice: once into landingModel, and once as a
 * JSONObject whose sections are passed to the bind methods. Tapping a plan row sets selectedPlan,
 * and per-match plans also open PlanSelectionDialog with the current matchCount. btnDone then
 * either returns the free plan's transaction to the caller or calls startPayment, whose successful
 * result onActivityResult forwards back through setResult. The language menu item re-runs the
 * whole load with another language code.
 */
package com.norvirex.norvirex.premium

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.ScoreTickerLandingBinding
import app.fragment.MediaPagerAdapter
import app.api.ApiCallback
import app.api.ApiClient
import app.api.ApiConstants

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.MakePaymentActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.model.FaqsQueAnsModel
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.model.LiveStreamLandingModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.scorecard.LiveStreamFeatureAdapter
import com.norvirex.norvirex.scorecard.LiveStreamPlanAdapter
import com.norvirex.norvirex.scorecard.PlanSelectionDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject

import logging.Logger

import org.json.JSONException
import org.json.JSONObject

import com.norvirex.android.util.AppConstants
import utils.AppUtils
import utils.SharedPrefs
import utils.ToastUtils

/**
 * Holds the state shared by the network callback, the plan list and the payment step: matchId from
 * the launching intent, selectedPlan and matchCount from the user, and landingModel from the last
 * successful load.
 */
class ScoreTickerLandingActivityKt : BaseActivity() {
    /**
     * Taken from the "match_id" extra, with 0 when it is absent. It is sent to the landing API and
     * the payment screen, and the sticky header can only appear while it is above 0.
     */
    private var matchId = 0
    private var overs = 0
    private var planAdapter: LiveStreamPlanAdapter? = null
    private var featureAdapter: LiveStreamFeatureAdapter? = null
    /**
     * Stays null until a plan row is tapped. While it is null, btnDone shows the select-plan error
     * instead of continuing.
     */
    var selectedPlan: LiveSteamPlan? = null
    /**
     * Replaced on each successful load. bindFeatures dereferences it with !!, so it must be
     * assigned before that call, as loadLandingDetail does.
     */
    var landingModel: LiveStreamLandingModel? = null
    /**
     * Records which language the last toggle asked for. It is flipped before the reload is
     * started, so the menu title and the request stay in step.
     */
    private var isHindi = false
    private lateinit var binding: ScoreTickerLandingBinding
    /**
     * Request code for MakePaymentActivityKt. onActivityResult matches on it to forward a
     * successful payment.
     */
    private val paymentRequestCode = 3
    private val fallbackCode = 2
    /**
     * Starts at 1 and changes only through setMatchCount. startPayment multiplies the per-match
     * price by it and sends it as the match count for per-match plans.
     */
    private var matchCount = 1
    private var currentInning = 1
    /**
     * A value of -1 means no stored selection. bindPlans re-selects the row only when this is
     * above -1.
     */
    private var selectedPlanPosition = -1
    /**
     * The media, plan and FAQ lists are cleared and refilled by their bind methods on every load,
     * so a reload never appends to the previous data.
     */
    private var tellMoreMediaList = ArrayList<InsightVideos>()
    private var helpMediaList = ArrayList<InsightVideos>()
    private var featureMediaList = ArrayList<InsightVideos>()
    private var planList = ArrayList<LiveSteamPlan>()
    private var faqList = ArrayList<FaqsQueAnsModel>()
    /**
     * Kept so that the next bindPlans call can detach the listener it added before.
     */
    private var planClickListener: OnItemClickListener? = null
    /**
     * The binding must be inflated and set as content before initData runs, because initData and
     * the network callback both write to binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScoreTickerLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        title = ""
        initData()
        setupClickListeners()
    }

    /**
     * Exposes the current match count to code outside this activity.
     */
    fun getMatchCount(): Int = matchCount

    /**
     * Wires every button, the app-bar scroll listener and the terms link. All of these read fields
     * that the landing load fills in later, so they act on whatever data is present at click time.
     */
    private fun setupClickListeners() {
        binding.btnDone.setOnClickListener {
            // Logged-out users get a login message and nothing else happens.
            if (NorviRex.getInstance().isLoggedOut) {
                ToastUtils.showMessage(this, getString(R.string.please_login_msg))
                return@setOnClickListener
            }
            if (selectedPlan != null) {
                // A free plan skips payment entirely. The activity returns RESULT_OK with the
                // plan's transaction id and a start-streaming flag, then finishes.
                if (selectedPlan?.isFreePlan == 1) {
                    val intent = Intent()
                    intent.putExtra("extra_transaction_id", selectedPlan?.transactionId)
                    intent.putExtra("extra_is_start_streaming", true)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    startPayment()
                }
            } else
                ToastUtils.showError(this, getString(R.string.error_select_plan))
        }
        binding.btnCancel.setOnClickListener {
            finish()
        }
        setupTermsLink()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The sticky header shows once the app bar has moved more than 20 px. For example, an
        // offset of -35 gives abs 35, which is above 20, so the header shows if matchId is above 0
        // and the plan section is visible. Offsets of 20 or less always hide it.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (Math.abs(verticalOffset) > 20) {
                    binding.lnrStickyHeader.visibility =
                        if (matchId > 0 && binding.lnrPlanSection.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                } else {
                    binding.lnrStickyHeader.visibility = View.GONE
                }
            }
        })

        binding.btnViewPlans.setOnClickListener {
            // Adds the top of btnDone's grandparent to btnDone's top within its own parent. The
            // sum is used as the y position that the nested scroll view scrolls to.
            val top = (binding.btnDone.parent.parent as View).top + binding.btnDone.top
            binding.nestedScrollView.smoothScrollTo(0, top)
        }

        binding.btnViewPlans2.setOnClickListener {
            // Reuses btnViewPlans' scroll logic. bindPlans also triggers that same scroll for free
            // plans.
            binding.btnViewPlans.callOnClick()
        }

        binding.tvWhatsAppNow.setOnClickListener {
            val message = landingModel?.premiumFeaturesContactUsSection?.whatsAppContactMessage
            val contactNo = landingModel?.premiumFeaturesContactUsSection?.whatsAppContactNumber
            // When openWhatsApp reports failure, the same contact number is opened in the dialer
            // instead. Any exception from starting the dialer is shown as an unsupported-device
            // error.
            if (!AppUtils.openWhatsApp(this, message, contactNo)) {
                try {
                    val intent = Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:" + landingModel?.premiumFeaturesContactUsSection?.whatsAppContactNumber)
                    )
                    // NEW_TASK is added to the dialer intent, which starts the dialer outside this
                    // activity's task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    ToastUtils.showError(this, getString(R.string.error_device_not_supported))
                }
            }
        }
    }

    /**
     * Builds the PaymentRequestDetails for the selected plan and starts MakePaymentActivityKt for
     * a result. For per-match plans the price is planPrice times matchCount: a planPrice of "49"
     * with matchCount 3 gives 147.0, sent as "147.0". A non-numeric price counts as 0.0. Other
     * plan types pass planPrice through unchanged.
     */
    private fun startPayment() {
        val price: Any? = if (selectedPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_MATCH)) {
            ((selectedPlan?.planPrice?.toDoubleOrNull() ?: 0.0) * matchCount)
        } else {
            (selectedPlan?.planPrice)
        }
        try {
            // The analytics call is wrapped in try/catch, so a logging failure cannot block the
            // payment flow.
            AnalyticsTracker.getInstance(this).logEvent(
                "ch_score_ticker_pay_now_button_click", "price", price.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val payDetails = PaymentRequestDetails()
        // True only when isEnableForPayment is exactly 0. A null value counts as enabled.
        val isDisableForPayment = (if (landingModel?.isEnableForPayment == 0) true else false)
        // With payments disabled, a FREE_PLAN selection stops here and shows
        // landingModel.errorMessage, if one is set. If errorMessage is null, the method returns
        // silently.
        if (isDisableForPayment && selectedPlan?.planType.equals(AppConstants.FREE_PLAN)) {
            landingModel?.errorMessage?.let {
                ToastUtils.showError(this, it)
            }
            return
        }

        payDetails.title = getString(R.string.title_score_ticker_payment)
        payDetails.planNote = selectedPlan?.planNote
        // The title is chosen in this order: FREE_PLAN gives the one-match string; a per-match
        // plan with matchCount 1 gives the singular format; any other per-match count gives the
        // plural format; every remaining type gives the unlimited string. For example, a per-match
        // plan with matchCount 3 formats score_ticker_for_more_matches with 3.
        payDetails.planTitle = if (selectedPlan?.planType.equals(AppConstants.FREE_PLAN)) {
            getString(R.string.score_ticker_for_one_match)
        } else if (selectedPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_MATCH) && matchCount == 1) {
            getString(R.string.score_ticker_for_more_match, matchCount)
        } else if (selectedPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_MATCH)) {
            getString(R.string.score_ticker_for_more_matches, matchCount)
        } else {
            getString(R.string.live_stream_unlimited)
        }
        payDetails.paymentFor = "SCORE_TICKER"
        payDetails.planId = selectedPlan?.planId
        payDetails.price = price.toString()
        payDetails.currency = selectedPlan?.currency
        payDetails.planType = selectedPlan?.planType
        // The match count is only meaningful for per-match plans, so 0 is sent for all other plan
        // types.
        payDetails.matchCount = if (selectedPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_MATCH)) {
            matchCount
        } else {
            0
        }
        payDetails.couponCode = ""
        payDetails.tagForEvent = "SCORE_TICKER"
        payDetails.paymentSuccessFullEventName = "ch_score_ticker_purchase_successful"
        payDetails.paymentCancelEventName = "ch_score_ticker_cancel_payment"
        payDetails.paymentGatewaySelectionEventName = "ch_score_ticker_payment_gateway"
        // The payment screen also receives matchId. Its RESULT_OK comes back through
        // onActivityResult under paymentRequestCode.
        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", payDetails)
        intent.putExtra("match_id", matchId)
        startActivityForResult(intent, paymentRequestCode)
        AppUtils.applyActivityTransition(this, true)
    }

    /**
     * Switches between the data layout and the empty-state view. Passing true hides the data,
     * hides the empty view's action button, and shows the message with the stream icon. Passing
     * false restores the data layout.
     */
    private fun showStateMessage(isShow: Boolean, message: String) {
        if (!isShow) {
            binding.viewEmpty.root.visibility = View.GONE
            binding.lnrData.visibility = View.VISIBLE
        } else {
            binding.lnrData.visibility = View.GONE
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.visibility = View.GONE
            try {
                binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_stream_blank_state_icon)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
            binding.viewEmpty.tvTitle.text = message
        }
    }


    /**
     * Fills the plan section from the "plan_section" object. It sets the title and HTML
     * description, hiding the description when it is empty. It then rebuilds planList by mapping
     * each array element to LiveSteamPlan with Gson, and installs a fresh adapter with no row
     * selected. An absent or empty "plans" array hides the plan section and btnViewPlans2 instead.
     */
    private fun bindPlans(jsonObject: JSONObject?) {
        binding.tvTitlePlan.text = jsonObject?.optString("title")
        val desc = jsonObject?.optString("description")
        binding.tvDescPlan.text = Html.fromHtml(desc)
        if (AppUtils.isEmptyString(desc)) {
            binding.tvDescPlan.visibility = View.GONE
        }
        planList.clear()
        val jsonArray = jsonObject?.optJSONArray("plans")
        if (jsonArray != null && jsonArray.length() > 0) {
            val gson = Gson()
            for (json in 0 until jsonArray.length()) {
                val plan =
                    gson.fromJson(jsonArray.get(json).toString(), LiveSteamPlan::class.java)
                // Each free plan found schedules a scroll to the plans 1000 ms later, so two free
                // plans post two scrolls.
                if (plan.isFreePlan == 1) {
                    try {
                        Handler().postDelayed({
                            binding.btnViewPlans.callOnClick()
                        }, 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                planList.add(plan)
            }
            if (planList.isNotEmpty()) {
                planAdapter =
                    LiveStreamPlanAdapter(this, R.layout.raw_live_stream_plan_radio, planList, false)
                // A value of -1 clears any highlighted row on the new adapter.
                planAdapter?.setSelectedPosition(-1)
                binding.rvPlans.adapter = planAdapter
                if (selectedPlanPosition > -1) {
                    planAdapter!!.selectPosition(selectedPlanPosition)
                }
                // This adds a new touch listener every time plans are bound, and bindPlans runs on
                // every landing load, including each language toggle. The previous listener is
                // removed first, so only one stays on rvPlans.
                planClickListener?.let { binding.rvPlans.removeOnItemTouchListener(it) }
                planClickListener = object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>?, view: View, position: Int
                    ) {
                        // Ignores taps when the adapter is null or empty, or when the position is
                        // negative.
                        if (adapter != null && adapter.data.size > 0 && position >= 0) {
                            planAdapter?.selectPosition(position)
                            // The selection is read back from the adapter after selectPosition, so
                            // selectedPlan always matches the highlighted row.
                            selectedPlan = planAdapter!!.selectedPlan
                            // The buy label is restored first, so switching from a free plan to a
                            // paid one replaces the start-streaming text.
                            binding.btnDone.text = landingModel?.buyButtonText
                            val isFreePlan = (selectedPlan?.isFreePlan == 1)
                            if (isFreePlan) {
                                binding.btnDone.text = getString(R.string.start_streaming)
                                binding.btnCancel.visibility = View.GONE
                            } else {
                                if (selectedPlan?.planType.equals(AppConstants.LIVE_STREAM_PLAN_MATCH)) {
                                    // Per-match plans open a non-cancelable PlanSelectionDialog
                                    // seeded with the current matchCount and the chosen plan.
                                    // Unlimited plans open no dialog.
                                    val dialog = PlanSelectionDialog.create(matchCount, selectedPlan!!)
                                    dialog.isCancelable = false
                                    dialog.show(
                                        supportFragmentManager, dialog.tag
                                    )
                                }
                            }
                        }
                    }
                }
                binding.rvPlans.addOnItemTouchListener(planClickListener!!)
            }
        } else {
            binding.lnrPlanSection.visibility = View.GONE
            binding.btnViewPlans2.visibility = View.GONE
        }
        // Routes the description tap by account state. Logged-out users get a message. Pro users
        // with "pref_is_trial_pro" equal to 1 go to GoProActivityKt. Other pro users go to
        // ProLandingScreenActivityKt, with is_upgrade_plan true only for a "monthly" plan type.
        // Non-pro users go to GoProActivityKt.
        binding.tvDescPlan.setOnClickListener {
            if (NorviRex.getInstance().isLoggedOut) {
                ToastUtils.showMessage(this, getString(R.string.please_login_msg))
            } else if (NorviRex.getInstance().currentUser.isPro == 1) {
                val mySharedPref = SharedPrefs.getInstance(this, AppConstants.APP_PREF)
                val isPro =
                    mySharedPref.getInt("pref_is_trial_pro")
                if (isPro == 1) {
                    var intent = Intent(this, GoProActivityKt::class.java)
                    intent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                    intent.putExtra("isProFromType", "match")
                    intent.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
                    startActivity(intent)
                    AppUtils.applyActivityTransition(this, true)
                } else {
                    var intent = Intent(this, ProLandingScreenActivityKt::class.java)
                    intent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                    intent.putExtra(
                        "is_upgrade_plan",
                        NorviRex.getInstance().currentUser.proPlanType.equals("monthly")
                    )
                    intent.putExtra("playerId", NorviRex.getInstance().currentUser.userId)
                    startActivity(intent)
                    AppUtils.applyActivityTransition(this, true)
                }
            } else {
                val intent = Intent(this, GoProActivityKt::class.java)
                intent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                intent.putExtra("isProFromType", "match")
                intent.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
                startActivity(intent)
                AppUtils.applyActivityTransition(this, true)
            }
        }
    }

    /**
     * Turns the btn_term_conditions text inside tvTermOfService into a link. The link opens
     * ApiConstants.BASE_URL followed by the terms path in the inherited web view.
     */
    private fun setupTermsLink() {

        val city: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val url = ApiConstants.BASE_URL + getString(R.string.term_of_service_url)
                openWebView(url)
            }
        }
        AppUtils.makeLinks(
            binding.tvTermOfService, arrayOf(getString(R.string.btn_term_conditions)), arrayOf(city)
        )
    }

    /**
     * Shows a progress dialog and requests the landing data under the
     * "getLiveStreamPlansLandingDetail" tag. The request sends the device id, access token,
     * matchId and the given language code. The callback either shows the error state or rebinds
     * every section from the response.
     */
    private fun loadLandingDetail(lng: String) {
        val dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue(
            "getLiveStreamPlansLandingDetail",
            NorviRex.apiService.getScoreTickerLandingData(
                AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), matchId, lng
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // Nothing is touched once the activity is finishing, apart from dismissing
                    // the progress dialog.
                    if (this@ScoreTickerLandingActivityKt.isFinishing) {
                        AppUtils.dismissDialog(dialog)
                        return
                    }
                    // The dialog is dismissed on both outcomes, before the error and success
                    // handling.
                    AppUtils.dismissDialog(dialog)
                    if (error != null) {
                        Logger.log("getLiveStreamPlansLandingDetail err $error")
                        // On failure, the data layout is replaced by the empty state showing the
                        // server's message.
                        showStateMessage(true, error.getMessage())
                    } else {
                        val jsonArray = response!!.getData()
                        val jsonObject: JsonObject = jsonArray as JsonObject
                        Logger.log("getLiveStreamPlansLandingDetail JSON $jsonObject")
                        try {
                            // The Gson JsonObject is re-parsed as org.json, so sections can be
                            // read with opt* calls. The same text is also mapped whole into
                            // LiveStreamLandingModel.
                            val jResponse = JSONObject(jsonObject.toString())
                            val gson = Gson()
                            landingModel = gson.fromJson(
                                jResponse.toString(), LiveStreamLandingModel::class.java
                            )
                            // The top media pager is only configured when the model has at least
                            // one media item.
                            landingModel?.mediaList?.let {
                                if (it.isNotEmpty()) {
                                    val shortCustomPagerAdapter =
                                        MediaPagerAdapter(
                                            landingModel?.mediaList, this@ScoreTickerLandingActivityKt, false
                                        )
                                    binding.pagerMedia.adapter = shortCustomPagerAdapter
                                    // Setting the offscreen limit to the list size keeps every
                                    // media page alive instead of recreating pages on swipe.
                                    binding.pagerMedia.setOffscreenPageLimit(landingModel?.mediaList!!.size)
                                    binding.pagerMedia.setClipToPadding(false)
                                    binding.indicatorMedia.setViewPager(binding.pagerMedia)
                                }
                            }
                            binding.btnViewPlans2.text = jResponse.optString("get_ticker_button_text")
                            binding.btnDone.text = landingModel?.buyButtonText
                            // Sections are bound in this order: tell-more, help, plans. bindPlans
                            // comes after landingModel is set, because its click listener reads
                            // buyButtonText from it.
                            bindTellMoreSection(jResponse.optJSONObject("tell_more_section"))

                            bindHelpSection(jResponse.optJSONObject("help_section"))
                            bindPlans(jResponse.optJSONObject("plan_section"))

                            // The comparison ignores case. Only the per-match and unlimited types
                            // show the current-plan card; any other value hides it.
                            if (jResponse.optString("current_plan_type").equals(AppConstants.LIVE_STREAM_PLAN_MATCH, true)
                                || jResponse.optString("current_plan_type").equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED, true)
                            ) {
                                val data = jResponse.optJSONObject("current_plan_data")
                                bindCurrentPlan(
                                    data, jResponse.optString("current_plan_type")
                                )
                            } else {
                                binding.lnrCurrentPlanSection.visibility = View.GONE
                            }
                            bindFeatures()
                            val whatsAppButtonText =
                                landingModel?.premiumFeaturesContactUsSection?.whatsAppButtonText
                            // The "or" label and the underlined WhatsApp link are shown or hidden
                            // together, depending on whether the button text is null or empty.
                            binding.tvOr.visibility =
                                if (whatsAppButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
                            binding.tvWhatsAppNow.visibility =
                                if (whatsAppButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
                            binding.tvWhatsAppNow.text = whatsAppButtonText
                            binding.tvWhatsAppNow.paintFlags =
                                binding.tvWhatsAppNow.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                            // When a warning message is present, a non-cancelable alert is shown.
                            // Both of its buttons close this screen. The action button first opens
                            // the help video using landingModel.helpVideo.
                            val warnMsg = landingModel?.warningMsg
                            if (!warnMsg.isNullOrEmpty()) {
                                val listener = View.OnClickListener {
                                    when (it.id) {
                                        R.id.btnAction -> {
                                            val intent = Intent(
                                                this@ScoreTickerLandingActivityKt,
                                                VideoYouTubePlayerActivity::class.java
                                            )
                                            intent.putExtra(
                                                "extra_video_id", landingModel?.helpVideo
                                            )
                                            startActivity(intent)
                                            finish()
                                        }
                                        R.id.btnCancel -> {
                                            finish()
                                        }
                                    }
                                }

                                AppUtils.showAlertDialog(
                                    this@ScoreTickerLandingActivityKt,
                                    getString(R.string.warning),
                                    landingModel?.warningMsg,
                                    landingModel?.warningBalanceNote,
                                    false,
                                    3,
                                    landingModel?.positiveButtonText,
                                    landingModel?.negativeButtonText,
                                    listener,
                                    false
                                )
                            }
                        } catch (je: JSONException) {
                            je.printStackTrace()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Reads the launch extras and sets up the plan list before the first load. Bundle.getInt
     * returns 0 for a missing key, so currentInning becomes 0 rather than keeping its initial
     * value of 1. The layout manager is set before loadLandingDetail, so the plan adapter
     * installed later always has one. The analytics call and the Lottie call are each guarded, so
     * a failure in either cannot stop the screen from opening.
     */
    private fun initData() {
        matchId = intent?.extras?.getInt("match_id") ?: 0
        overs = intent?.extras?.getInt("overs") ?: 0
        currentInning = intent?.extras?.getInt("current_inning") ?: 0
        binding.rvPlans.layoutManager = LinearLayoutManager(this)
        loadLandingDetail("en")
        try {
            AnalyticsTracker.getInstance(this).logEvent(
                "ch_score_ticker_plans_landing",
                "matchid",
                matchId.toString(),
                "userid",
                NorviRex.getInstance().currentUser.userId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            AppUtils.loadLottieAnimation(
                this,
                binding.animationView,
                "https://media.app.example/android_resources/swipe_hand_right_to_left.json"
            )
        } catch (ex: Exception) {

        }
    }

    /**
     * Fills the help section from "help_section". Title and HTML description are always set. The
     * media list is rebuilt with Gson, and the pager and indicator are set up only when the list
     * is non-empty.
     */
    private fun bindHelpSection(jsonObject: JSONObject?) {
        binding.tvTitleAdditionalHelp.text = jsonObject?.optString("title")
        binding.tvDescAdditionalHelp.text =
            Html.fromHtml(jsonObject?.optString("description"))
        helpMediaList.clear()
        val jsonArray = jsonObject?.optJSONArray("media_list")
        if (jsonArray != null && jsonArray.length() > 0) {
            val gson = Gson()
            for (json in 0 until jsonArray.length()) {
                helpMediaList.add(
                    gson.fromJson(jsonArray.get(json).toString(), InsightVideos::class.java)
                )
            }
        }
        if (helpMediaList.isNotEmpty()) {
            val shortCustomPagerAdapter =
                MediaPagerAdapter(helpMediaList, this, true)
            binding.pagerAdditionalHelp.adapter = shortCustomPagerAdapter
            binding.pagerAdditionalHelp.setOffscreenPageLimit(helpMediaList.size)
            binding.pagerAdditionalHelp.setClipToPadding(false)
            binding.indicatorAdditionalHelp.setViewPager(binding.pagerAdditionalHelp)
        }
    }

    /**
     * Fills the current-plan card. A per-match plan shows the bulk card with the remaining-matches
     * text. An unlimited plan shows the date card, with start and end dates converted from
     * yyyy-MM-dd'T'HH:mm:ss to dd/MM/yyyy by AppUtils.formatDate. planType is compared
     * case-insensitively, as in the caller.
     */
    private fun bindCurrentPlan(jsonObject: JSONObject?, planType: String) {
        binding.tvHeaderTitleCurrentPlan.text = jsonObject?.optString("header_title")
        binding.tvTitleCurrentPlan.text = Html.fromHtml(jsonObject?.optString("title"))
        binding.tvNoteCurrentPlan.text = Html.fromHtml(jsonObject?.optString("note"))
        if (planType.equals(AppConstants.LIVE_STREAM_PLAN_MATCH, true)) {
            binding.cardBulkPlanDetails.visibility = View.VISIBLE
            binding.cardUnlimitedPlanDetails.visibility = View.GONE
            binding.tvRemainingMatches.text = jsonObject?.optString("remaining_matches_text")
        } else if (planType.equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED, true)) {
            binding.cardBulkPlanDetails.visibility = View.GONE
            binding.cardUnlimitedPlanDetails.visibility = View.VISIBLE
            binding.tvStartDate.text = "Start Date: " + AppUtils.formatDate(
                jsonObject?.optString(
                    "start_date"
                ), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"
            )
            binding.tvEndDate.text = "End Date: " + AppUtils.formatDate(
                jsonObject?.optString(
                    "end_date"
                ), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"
            )
        }
    }

    /**
     * Binds the titles, the description and the feature cards from landingModel. The !! means this
     * must only run after a successful parse.
     */
    private fun bindFeatures() {
        binding.tvMainTitle.text = landingModel?.title
        binding.tvDesc.text = landingModel?.description
        binding.tvTitle2.text = landingModel?.title2
        featureAdapter =
            LiveStreamFeatureAdapter(this, R.layout.raw_live_stream_landing, landingModel!!.cards)
        binding.recyclerViewCards.adapter = featureAdapter
    }

    /**
     * A successful payment passes its result intent unchanged to this activity's caller and closes
     * the screen. Any other result code leaves the landing screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            paymentRequestCode -> {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    /**
     * Back either shows the notification nudge, when AppUtils says it is due, or finishes through
     * AppUtils.finishActivity.
     */
    override fun onBackPressed() {
        if (AppUtils.shouldShowNotificationNudge(this)) {
            showNotificationNudge()
        } else {
            AppUtils.finishActivity(this)
        }
    }

    /**
     * The positive button opens notification settings, finishes the activity, and then logs an
     * analytics event. The negative button stores the current time under
     * "key_last_notification_dialog_nudge_time" and finishes.
     */
    private fun showNotificationNudge() {
        val listener = View.OnClickListener {
            when (it.id) {
                R.id.btnPositive -> {
                    AppUtils.openNotificationSettings(this)
                    finish()
                    try {
                        AnalyticsTracker.getInstance(this)
                            .logEvent("turn_on_noti_score_ticker")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                R.id.btnNegative -> {
                    val mySharedPref =
                        SharedPrefs.getInstance(
                            this,
                            AppConstants.APP_PREF
                        )
                    mySharedPref.putLong(
                        "key_last_notification_dialog_nudge_time",
                        System.currentTimeMillis()
                    )
                    finish()
                }
            }
        }
        AppUtils.showNudgeDialog(
            this, R.drawable.ic_notification_nudge, getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_score_ticker),
            getString(R.string.sure),
            getString(R.string.not_now),
            listener
        )
    }

    /**
     * Mirrors bindHelpSection for "tell_more_section". It clears and refills tellMoreMediaList,
     * and sets up the pager only when that list has items.
     */
    private fun bindTellMoreSection(jsonObject: JSONObject?) {
        binding.tvTitleTellMeMore.text = jsonObject?.optString("title")
        binding.tvDescTellMeMore.text = Html.fromHtml(jsonObject?.optString("description"))
        tellMoreMediaList.clear()
        val jsonArray = jsonObject?.optJSONArray("media_list")
        if (jsonArray != null && jsonArray.length() > 0) {
            val gson = Gson()
            for (json in 0 until jsonArray.length()) {
                tellMoreMediaList.add(
                    gson.fromJson(jsonArray.get(json).toString(), InsightVideos::class.java)
                )
            }
        }
        if (tellMoreMediaList.isNotEmpty()) {
            val shortCustomPagerAdapter =
                MediaPagerAdapter(tellMoreMediaList, this, true)
            binding.pagerTellMeMore.adapter = shortCustomPagerAdapter
            binding.pagerTellMeMore.setOffscreenPageLimit(tellMoreMediaList.size)
            binding.pagerTellMeMore.setClipToPadding(false)
            binding.indicatorTellMeMore.setViewPager(binding.pagerTellMeMore)
        }
    }

    /**
     * Stores the new count and updates the buy button label, using the singular string only when
     * the count is exactly 1. For example, g = 2 formats purchase_score_ticker_for_matches with
     * "2".
     */
    fun setMatchCount(g: Int) {
        matchCount = g
        binding.btnDone.text =
            if (g == 1) getString(
                R.string.purchase_score_ticker_for_match, g.toString()
            ) else getString(
                R.string.purchase_score_ticker_for_matches, g.toString()
            )
    }

    /**
     * Inflates the language menu and makes the language item visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val item = menu.findItem(R.id.action_lang)
        item.setVisible(true)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            // Each tap flips between the two languages: the first tap sets isHindi, shows the
            // English label and loads "hn", and the next tap reverts. Each reload rebinds every
            // section and shows a new progress dialog.
            R.id.action_lang -> {
                if (!isHindi) {
                    isHindi = true
                    item.setTitle(getString(R.string.english))
                    loadLandingDetail("hn")
                } else {
                    isHindi = false
                    val mTitle = AppUtils.getSpannableString(
                        this,
                        getString(R.string.hindi),
                        getString(R.string.hindi)
                    )
                    item.setTitle(mTitle)
                    loadLandingDetail("en")
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Cancels calls registered under the "getInsightsWhatYouGetData" tag before the activity
     * stops.
     */
    override fun onStop() {
        ApiClient.cancel("getInsightsWhatYouGetData")
        super.onStop()
    }


}
