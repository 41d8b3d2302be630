/*
 * Shows a landing screen for buying live-stream plans for a match. onCreate binds the layout, and
 * initData reads the match id, overs and inning from the intent before calling loadLandingDetail.
 * That call's callback parses the response into landingModel and fills the example-video, need,
 * plan, FAQ and current-plan sections. Tapping a plan row stores selectedPlan, and a bulk plan
 * also opens a match-count dialog; updatePurchaseButton is what changes matchCount. The purchase
 * button checks login, the terms checkbox and a selection, then either returns a free plan's
 * transaction id to the caller or, after confirmation, starts a payment screen for result whose
 * success is passed straight back.
 */
package com.norvirex.norvirex.scorecard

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
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.faq.HelpFAQsAdapter
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt
import com.norvirex.norvirex.insights.MakePaymentGooglePlayActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.model.FaqsQueAnsModel
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.model.LiveStreamLandingModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.binding.LiveStreamPlansBinding
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.fragment.MediaPagerAdapter
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import kotlin.math.abs

class LiveStreamPlansActivityKt : BaseActivity() {

    /**
     * Request code for the payment screen started in startPayment; onActivityResult forwards a
     * result only when it carries this code.
     */
    val paymentRequestCode = 3
    val extraRequestCode = 2

    /**
     * Match id from the launching intent, 0 when absent. It is sent with the landing request and
     * the payment intent, and only a value above 0 lets the sticky header appear.
     */
    private var matchId = 0
    /**
     * Overs and currentInning are read in initData and passed unchanged to the landing API call.
     */
    var overs = 0
    /**
     * Match count for a bulk plan; starts at 1 and changes through updatePurchaseButton.
     * startPayment multiplies the bulk price by it, e.g. a price of "50" with a count of 3 gives a
     * payment of 150.
     */
    var matchCount = 1
    var currentInning = 1

    private var planAdapter: LiveStreamPlanAdapter? = null
    var featureAdapter: LiveStreamFeatureAdapter? = null

    /**
     * Assigned from the plan adapter when a plan row is tapped; while it is null, onPurchaseClick
     * shows the select-plan error instead of paying.
     */
    var selectedPlan: LiveSteamPlan? = null
    /**
     * Parsed landing response, null until the first successful load, so reads elsewhere use safe
     * calls; bindLandingTexts runs only right after it is parsed.
     */
    var landingModel: LiveStreamLandingModel? = null
    /**
     * Tracks which language the menu toggle loaded last: false means the "en" request, true the
     * "hn" request.
     */
    var isHindi = false
    private lateinit var binding: LiveStreamPlansBinding
    /**
     * Value of the isFromSource extra, sent only with the landing analytics event; stays empty
     * when the extra is absent.
     */
    var fromSource = ""
    /**
     * When above -1, bindPlanSection re-selects this position in the rebuilt plan adapter; -1
     * means no preselection.
     */
    var selectedPlanIndex = -1
    /**
     * Backing lists for the sections; each bind method clears its own list before refilling it, so
     * a reload replaces entries rather than appending them.
     */
    var videos = arrayListOf<InsightVideos>()
    var needCards = arrayListOf<InsightVideos>()
    var plans = arrayListOf<LiveSteamPlan>()
    var faqs = arrayListOf<FaqsQueAnsModel>()
    /**
     * Progress dialog of the latest landing request, kept so onDestroy can dismiss it if the
     * activity ends before the response arrives.
     */
    private var landingDialog: android.app.Dialog? = null
    /**
     * Touch listener currently on the plan list, kept so the next bindPlanSection can remove it
     * before adding a new one.
     */
    private var planClickListener: OnItemClickListener? = null

    /**
     *  Handles the purchase button click
     *
     *  @param view Button
     */
    fun onPurchaseClick(view: View) {
            // Checks run in order: logged out, terms unchecked, no plan chosen. Each shows a
            // message and returns before any result is set or dialog shown.
            if (NorviRex.getInstance().isLoggedOut) {
                ToastUtils.showToast(
                    this,
                    getString(R.string.please_login_msg)
                )
                return
            }
            if (!binding.cbTerms.isChecked) {
                // show error for terms
                ToastUtils.showToast(
                    this,
                    getString(R.string.error_term_condition)
                )
                return
            }

            // Check plan selection
            if (selectedPlan != null) {
                // A free plan skips payment: the caller gets RESULT_OK with the plan's transaction
                // id and the start-streaming flag set to true, and this screen closes.
                if (selectedPlan?.isFreePlan == 1) {
                    val result = Intent().apply {
                        putExtra("extra_transaction_id", selectedPlan?.transactionId)
                        putExtra("extra_is_start_streaming", true)
                    }
                    setResult(RESULT_OK, result)
                    finish()
                } else {
                    // A paid plan first needs confirmation; the dialog's buttons go to
                    // onPaymentDialogClick, where the action button starts payment and cancel
                    // closes the screen.
                    val listener =
                        View.OnClickListener {
                            onPaymentDialogClick(it)
                        }
                    AppUtils.showAlertDialog(
                        this,
                        getString(R.string.please_note),
                        getString(R.string.warning_purchase_live_streaming),
                        "",
                        false,
                        3,
                        getString(R.string.yes_i_want_to_buy),
                        getString(R.string.no_take_me_back),
                        listener,
                        false
                    )
                }
            } else {
                ToastUtils.showError(this, getString(R.string.error_select_plan))
            }

    }

    /**
     *  Handles the buttons of the purchase confirmation dialog
     *
     *  @param view View
     */
    fun onPaymentDialogClick(view: View) {
        // Confirming starts payment; declining still finishes with RESULT_OK, but with no data
        // intent, so the caller receives no transaction id.
        when (view.id) {
            R.id.btnAction -> {
                startPayment()
            }
            R.id.btnCancel -> {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     *  Enables or disables the "Proceed" button based on T&C checkbox.
     *
     *  @param buttonView
     *  @param b checked state
     */
    fun onTermsCheckedChanged(buttonView: CompoundButton, b: Boolean) {
        // Only the background drawable changes here; the button stays clickable, and
        // onPurchaseClick checks the checkbox itself before proceeding.
        if (b)
            binding.btnDone.setBackgroundResource(R.drawable.ripple_btn_save_corner)
        else
            binding.btnDone.setBackgroundResource(R.drawable.ripple_btn_from_grey_corner)

    }

    /**
     *  Handles Close Click
     *
     *  @param view Button
     */
    fun onCloseClick(view: View) {
        finish()
    }

    /**
     *  On Back Button Click
     *
     *  @param view Button
     */
    fun onBackClick(view: View) {
        // Goes through onBackPressed so the notification nudge check applies to the in-layout back
        // arrow as well as the system back.
        onBackPressed()
    }

    /**
     *  Scrolls to the current plan section, or to the purchase button
     *
     *  @param view Button
     */
    fun scrollToPlans(view: View) {
        // Scrolls to the current-plan section when it is shown, otherwise to the purchase button.
        // A view's top is relative to its parent, so the grandparent's top is added; e.g. a
        // grandparent at 1200 px and a view at 80 px scroll to 1280. This sum is a content
        // position only while the grandparent sits directly in the scroll content.
        if (binding.lnrCurrentPlanSection.visibility == View.VISIBLE) {
            val offset =
                (binding.lnrCurrentPlanSection.parent.parent as View).top + binding.lnrCurrentPlanSection.top
            binding.nestedScrollView.smoothScrollTo(0, offset)
        } else {
            val offset = (binding.btnDone.parent.parent as View).top + binding.btnDone.top
            binding.nestedScrollView.smoothScrollTo(0, offset)
        }

    }

    /**
     *  Performs the "View plans" button click
     *
     *  @param view Button
     */
    fun triggerPurchaseClick(view: View) {
        // Delegates to the View plans button, so this second button does the same thing as the
        // first: a scroll to the plans, not a purchase.
        binding.btnViewPlans.callOnClick()
    }

    /**
     *  Launches WhatsApp chat with support, else the dialer
     *
     *  @param view Views
     */
    fun onContactClick(view: View) {
        // openWhatsApp returns false when the chat could not be opened; the same contact number is
        // then handed to the dialer instead.
        if (!AppUtils.openWhatsApp(
                this,
                landingModel?.premiumFeaturesContactUsSection?.whatsAppContactMessage,
                landingModel?.premiumFeaturesContactUsSection?.whatsAppContactNumber
            )
        ) {
            try {
                val intent =
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:${landingModel?.premiumFeaturesContactUsSection?.whatsAppContactNumber}")
                    )
                // A device with no app for ACTION_DIAL throws ActivityNotFoundException, which the
                // catch below turns into the unsupported-device error.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showError(this, getString(R.string.error_device_not_supported))
            }
        }
    }

    /**
     *  Launch Go Pro screen
     *
     *  @param view Views
     */
    fun onGoProClick(view: View) {
        // Logged-out users get only a login message and no navigation.
        if (NorviRex.getInstance().isLoggedOut) {
            ToastUtils.showToast(
                this,
                getString(R.string.please_login_msg)
            )
            return
        }
        // Non-pro users and trial-pro users (pref_is_trial_pro equal to 1) go to the Go Pro
        // screen; other pro users go to the Pro landing screen, with is_upgrade_plan true only
        // when their plan type is monthly.
        if ((NorviRex.getInstance().currentUser.isPro == 1)) {
            //check for trial pro
            if (SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getInt("pref_is_trial_pro") == 1) {
                val i = Intent(this, GoProActivityKt::class.java)
                i.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                i.putExtra("isProFromType", "match")
                i.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
                startActivity(i)
                AppUtils.applyActivityTransition(this, true)
            } else {
                val i = Intent(this, ProLandingScreenActivityKt::class.java)
                i.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                i.putExtra(
                    "is_upgrade_plan",
                    NorviRex.getInstance().currentUser.proPlanType.equals("monthly")
                )
                i.putExtra("playerId", NorviRex.getInstance().currentUser.userId)
                startActivity(i)
                AppUtils.applyActivityTransition(this, true)
            }
        } else {
            val i = Intent(this, GoProActivityKt::class.java)
            i.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
            i.putExtra("isProFromType", "match")
            i.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
            startActivity(i)
            AppUtils.applyActivityTransition(this, true)
        }
    }

    /**
     *  Performs the "View plans" button click
     */
    fun autoClickPurchase() {
        // Runs after a one-second delay, both in plan-select mode and once per free plan found, so
        // the screen scrolls to the plans shortly after the content is bound.
        binding.btnViewPlans.callOnClick()
    }

    /**
     *  Handles the buttons of the notification nudge dialog
     *
     *  @param view Button
     */
    fun onNudgeDialogClick(view: View) {
        // Declining records the current time under the last-nudge key; accepting opens the
        // notification settings and logs an event. Both buttons finish the activity, so the nudge
        // takes the place of the normal back handling.
        when (view.id) {
            R.id.btnNegative -> {
                SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
                    .putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis())
                finish()
            }
            R.id.btnPositive -> {
                AppUtils.openNotificationSettings(this)
                finish()
                // finish only schedules the close, so this call still runs; an exception from
                // analytics is swallowed so it cannot crash the screen.
                try {
                    AnalyticsTracker.getInstance(this)
                        .logEvent("turn_on_noti_live_stream")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     *  Sets up listeners
     */
    fun setUpListeners() {
        // Attach payment button click listener
        binding.btnDone.setOnClickListener { view ->
            onPurchaseClick(view)
        }

        // Attach checkbox listener for T&C
        binding.cbTerms.setOnCheckedChangeListener { buttonView, isChecked ->
            onTermsCheckedChanged(buttonView, isChecked)
        }
        // Attach  Cancel button listener
        binding.btnCancel.setOnClickListener { view ->
            onCloseClick(view)
        }
        // The terms span reads landingModel when tapped, so the terms sheet receives whatever the
        // latest load produced.
        setUpTermsLink()
        binding.ivBack.setOnClickListener { view ->
            onBackClick(view)
        }

        // verticalOffset is 0 with the app bar fully expanded and grows more negative as it
        // collapses; e.g. -35 gives 35 > 20 and the header shows if the other conditions hold,
        // while -10 always hides it.
        binding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(
                appBarLayout: AppBarLayout?,
                verticalOffset: Int
            ) {
                // Show the sticky header once scrolled, only for a match whose plan section is visible
                if (abs(verticalOffset) > 20) {
                    binding.lnrStickyHeader.visibility =
                        if (matchId > 0 && binding.lnrPlanSection.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                } else {
                    binding.lnrStickyHeader.visibility = View.GONE
                }
            }
        })
        // btnViewPlans2 and autoClickPurchase both reuse this listener through callOnClick, so
        // changing it changes all three paths.
        binding.btnViewPlans.setOnClickListener { view ->
            scrollToPlans(view)
        }
        binding.btnViewPlans2.setOnClickListener { view ->
            triggerPurchaseClick(view)
        }
        binding.tvWhatsAppNow.setOnClickListener { view ->
            onContactClick(view)
        }
    }

    /**
     *  Initiate payment flow
     */
    fun startPayment() {
        // Plan type decides the amount: a bulk price string is parsed to Int and multiplied by
        // matchCount, a non-numeric price counting as 0; every other type passes the price string
        // through unchanged, including null.
        val isMultiMatch = selectedPlan?.planType.equals(PrefKeys.PLAN_TYPE_BULK)
        val isOneMatch = selectedPlan?.planType.equals(PrefKeys.PLAN_TYPE_SINGLE)
        val payment: Any? = when {
            isMultiMatch -> {
                val price = selectedPlan?.planPrice?.toIntOrNull() ?: 0
                matchCount * price
            }

            else -> selectedPlan?.planPrice
        }
        try {
            AnalyticsTracker.getInstance(this)
                .logEvent("ch_live_stream_pay_now_button_click", "price", "$payment")
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The server can block payment only for single-match plans; the toast shows its error
        // message when one is present, and the method returns either way.
        if (landingModel?.isEnableForPayment == 0 && isOneMatch) {
            landingModel?.errorMessage?.let {
                ToastUtils.showError(this, it)
            }
            return
        }
        // This local val shadows both the activity field and the property of the same name on
        // PaymentRequestDetails, so plain matchCount inside the apply block below reads the
        // activity's count.
        val matchCount = this.matchCount
        val paymentRequestDetails = PaymentRequestDetails().apply {
            title = getString(R.string.title_live_stream_payment)
            planNote = selectedPlan?.planNote

            // Single plan gives the one-match text, bulk with 1 match the singular string, bulk
            // with more the plural string, and any other type the unlimited text.
            planTitle = when {
                isOneMatch -> getString(R.string.live_stream_for_one_match)
                isMultiMatch && matchCount == 1 -> getString(
                    R.string.live_stream_for_more_match,
                    matchCount
                )

                isMultiMatch -> getString(R.string.live_stream_for_more_matches, matchCount)
                else -> getString(R.string.live_stream_unlimited)
            }

            paymentFor = "LIVE_STREAM"
            planId = selectedPlan?.planId
            productId = selectedPlan?.productId
            price = "$payment"
            currency = selectedPlan?.currency
            planType = selectedPlan?.planType
            // Non-bulk plans send 0 as their match count.
            this.matchCount = if (isMultiMatch) matchCount else 0
            this.couponCode = ""
            tagForEvent = "LIVE_STREAM"
            paymentSuccessFullEventName = "ch_live_stream_purchase_successful"
            paymentCancelEventName = "ch_live_stream_cancel_payment"
            paymentGatewaySelectionEventName = "ch_live_stream_payment_gateway"
        }

        // The alternate-billing flag in shared prefs picks the payment screen; any value other
        // than 1 opens the Google Play screen.
        val intent = if (SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
                .getInt("key_pref_alternate_billing_enabled") == 1
        ) {
            Intent(this, MakePaymentAlternatePaymentActivityKt::class.java)
        } else {
            Intent(this, MakePaymentGooglePlayActivityKt::class.java)
        }.apply {
            putExtra("extra_payment_details", paymentRequestDetails)
            putExtra("match_id", matchId)
        }
        // Started for result so onActivityResult can forward a successful payment back to whoever
        // opened this screen.
        startActivityForResult(intent, paymentRequestCode)
        AppUtils.applyActivityTransition(this, true)
    }

    /**
     *  Show or hide blank state view
     *
     *  @param show true/false
     *  @param message String
     */
    private fun toggleBlankState(show: Boolean, message: String?) {
        // Swaps the main layout for the empty view; the empty view's action button is always
        // hidden on this screen.
        if (!show) {
            binding.emptyViewBinding.root.visibility = View.GONE
            binding.layMain.visibility = View.VISIBLE
        } else {
            binding.layMain.visibility = View.GONE
            binding.emptyViewBinding.root.visibility = View.VISIBLE
            binding.emptyViewBinding.btnEmptyAction.visibility = View.GONE
            // An OutOfMemoryError while loading the drawable is caught so the message below is
            // still set without the image.
            try {
                binding.emptyViewBinding.ivEmpty.setImageResource(R.drawable.ic_stream_blank_state_icon)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
            binding.emptyViewBinding.tvEmptyMessage.text = message
        }
    }

    /**
     *  Handles the buttons of the landing warning dialog
     *
     *  @param v View
     *  @param activity LiveStreamPlansActivityKt
     */
    fun onLandingButtonClick(v: View, activity: LiveStreamPlansActivityKt) {
        // Both buttons of the landing warning dialog end this screen; the action button first
        // opens the help video named by landingModel.helpVideo.
        when (v.id) {
            R.id.btnAction -> {
                val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
                i.putExtra("extra_video_id", activity.landingModel?.helpVideo)
                activity.startActivity(i)
                activity.finish()
            }
            R.id.btnCancel -> activity.finish()
        }
    }

    /**
     *  API call to load live stream plans landing content
     *
     *  @param lang String
     */
    fun loadLandingDetail(lang: String) {
        // Each call shows its own progress dialog and overwrites landingDialog; the request tag
        // lets onDestroy cancel the call.
        val dialog = AppUtils.showProgressDialog(this, true)
        landingDialog = dialog
        ApiClient.enqueue(
            "getLiveStreamPlansLandingDetail",
            NorviRex.apiService.getLiveStreamLandingScreenData(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                overs,
                currentInning,
                matchId.toString(),
                lang
            ),
            object : ApiCallback() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // The response can arrive after the activity has started finishing. The dialog
                    // is dismissed first, and returning early then avoids touching views.
                    AppUtils.dismissDialog(dialog)
                    if (isFinishing) return
                    if (error != null) {
                        Logger.log("getLiveStreamPlansLandingDetail err $error")
                        toggleBlankState(true, error.message)
                        return
                    }
                    // A non-error response is treated as a JsonObject; it is re-serialized into an
                    // org.json JSONObject so sections can be read with opt methods, which give
                    // null or empty values for missing keys.
                    val jsonObj = baseResponse!!.data as JsonObject
                    Logger.log("getLiveStreamPlansLandingDetail JSON $jsonObj")
                    try {
                        val obj = JSONObject(jsonObj.toString())
                        val gson = Gson()
                        // The whole payload becomes landingModel, which feeds the texts, contact
                        // link, warning dialog, terms sheet and payment checks; the sections below
                        // are read straight from obj.
                        landingModel =
                            gson.fromJson(
                                obj.toString(),
                                LiveStreamLandingModel::class.java
                            )
                        // Sections are bound before bindLandingTexts, which uses landingModel!!;
                        // that is non-null here because fromJson has just run on a JSON object.
                        bindVideoSection(obj.optJSONObject("examples_section"))
                        bindNeedSection(obj.optJSONObject("need_section"))
                        bindPlanSection(obj.optJSONObject("plan_section"))
                        bindFaqSection(obj.optJSONArray("faq_section"))
                        // A current plan type equal to either the bulk or the unlimited constant,
                        // ignoring case, shows the current-plan section; any other value,
                        // including a missing key, hides it.
                        val isUnlimited =
                            obj.optString("current_plan_type")
                                .equals(PrefKeys.PLAN_TYPE_BULK, ignoreCase = true)
                        val isBulk =
                            obj.optString("current_plan_type")
                                .equals(PrefKeys.PLAN_TYPE_UNLIMITED, ignoreCase = true)
                        if (isUnlimited || isBulk) {
                            bindCurrentPlanSection(
                                obj.optJSONObject("current_plan_data"),
                                obj.optString("current_plan_type")
                            )
                        } else binding.lnrCurrentPlanSection.visibility = View.GONE
                        bindLandingTexts()
                        // The WhatsApp link and its separator are shown only when the button text
                        // is non-empty.
                        binding.tvOr.visibility = if (landingModel?.premiumFeaturesContactUsSection?.whatsAppButtonText.isNullOrEmpty()
                        ) View.GONE else View.VISIBLE
                        binding.tvWhatsAppNow.visibility = if (landingModel?.premiumFeaturesContactUsSection?.whatsAppButtonText.isNullOrEmpty()
                        ) View.GONE else View.VISIBLE
                        binding.tvWhatsAppNow.text =
                            landingModel?.premiumFeaturesContactUsSection?.whatsAppButtonText
                        // OR-ing keeps the existing paint flags and adds underline; repeated loads
                        // leave the flag set just once.
                        binding.tvWhatsAppNow.paintFlags =
                            binding.tvWhatsAppNow.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                        // A non-empty warning message opens a dialog whose buttons go to
                        // onLandingButtonClick, which closes this screen.
                        if (!landingModel?.warningMsg.isNullOrEmpty()) {
                            val listener =
                                View.OnClickListener {
                                    onLandingButtonClick(it, this@LiveStreamPlansActivityKt)
                                }

                            AppUtils.showAlertDialog(
                                this@LiveStreamPlansActivityKt,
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

                        // Plan-select mode comes from the caller's intent and scrolls to the plans
                        // one second after binding.
                        if (intent.hasExtra("is_plan_select_mode") && intent
                                .extras!!
                                .getBoolean("is_plan_select_mode", false)
                        ) {
                            try {
                                Handler().postDelayed({ autoClickPurchase() }, 1000)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * When AppUtils reports the nudge is due, back shows it instead of closing; the nudge buttons
     * then finish the screen themselves.
     */
    override fun onBackPressed() {
        if (AppUtils.shouldShowNotificationNudge(this))
            showNotificationNudge()
        else
            AppUtils.finishActivity(this)
    }

    /**
     *  Initializes data required for live stream plans
     */
    fun initData() {
        // Missing extras give 0 for match id, overs and inning; matchCount is not read from the
        // intent and stays 1.
        matchId = intent.extras?.getInt("match_id") ?: 0
        overs = intent.extras?.getInt("overs") ?: 0
        currentInning = intent.extras?.getInt("current_inning") ?: 0

        binding.rvPlans.layoutManager = LinearLayoutManager(this)

        // The first load is always English; the menu toggle reloads in the other language.
        loadLandingDetail("en")
        if (intent.hasExtra("isFromSource")) {
            fromSource = intent.extras?.getString("isFromSource").toString()
        }

        try {
            AnalyticsTracker.getInstance(this)
                .logEvent(
                    "ch_live_stream_plans_landing",
                    "matchid",
                    "$matchId",
                    "source",
                    fromSource,
                    "userid",
                    "${NorviRex.getInstance().currentUser.userId}"
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     *  Handles onActivityResult for payment
     *
     *  @param requestCode Int
     *  @param resultCode Int
     *  @param data Intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK coming back for the payment request code is handled; its data intent
        // goes to the caller unchanged and the screen closes, while a cancelled payment leaves
        // this screen open.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == paymentRequestCode) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     *  Binds data to current plan section UI
     *
     *  @param data JSONObject object
     *  @param planType String
     */
    private fun bindCurrentPlanSection(data: JSONObject?, planType: String) {
        // Header, title and note are set for both plan types, with title and note rendered from
        // HTML.
        binding.tvHeaderTitleCurrentPlan.text = data?.optString("header_title")
        binding.tvTitleCurrentPlan.text = Html.fromHtml(data?.optString("title"))
        binding.tvNoteCurrentPlan.text = Html.fromHtml(data?.optString("note"))

        // Bulk shows the remaining-matches card and keeps the plans list visible. Unlimited hides
        // the plan section and the second view-plans button and shows start and end dates,
        // converted from yyyy-MM-dd'T'HH:mm:ss to dd/MM/yyyy.
        if (planType.equals(
                PrefKeys.PLAN_TYPE_BULK,
                ignoreCase = true
            )
        ) {
            binding.cardBulkPlanDetails.visibility = View.VISIBLE
            binding.cardUnlimitedPlanDetails.visibility = View.GONE
            binding.tvRemainingMatches.text = data?.optString("remaining_matches_text")

        } else if (planType.equals(
                PrefKeys.PLAN_TYPE_UNLIMITED,
                ignoreCase = true
            )
        ) {
            binding.cardBulkPlanDetails.visibility = View.GONE
            binding.lnrPlanSection.visibility = View.GONE
            binding.btnViewPlans2.visibility = View.GONE
            binding.cardUnlimitedPlanDetails.visibility = View.VISIBLE
            binding.tvStartDate.text = "Start Date: " + AppUtils.formatDate(
                data?.optString("start_date"),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd/MM/yyyy"
            )
            binding.tvEndDate.text = "End Date: " + AppUtils.formatDate(
                data?.optString("end_date"),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd/MM/yyyy"
            )

        }
    }

    /**
     *  Binds main landing texts and card features to the UI
     */
    private fun bindLandingTexts() {
        // Called only after landingModel is parsed; a fresh feature adapter is built on each load
        // and replaces the previous one on the cards list.
        binding.tvMainTitle.text = landingModel?.title
        binding.tvDesc.text = landingModel?.description
        binding.tvTitle2.text = landingModel?.title2

        // Bind cards to feature adapter
        featureAdapter =
            LiveStreamFeatureAdapter(
                this,
                R.layout.raw_live_stream_landing,
                landingModel!!.cards
            )
        binding.recyclerViewCards.adapter = featureAdapter
    }

    /**
     *  Binds video helper section data to the UI
     *
     *  @param obj JSONObject object
     */
    private fun bindVideoSection(obj: JSONObject?) {
        // Title and description come from the examples section; the pager adapter is set only when
        // at least one video was parsed.
        binding.tvTitleExample.text = obj?.optString("title")
        binding.tvDescExample.text = Html.fromHtml(obj?.optString("description") ?: "")
        videos.clear()
        val arr = obj?.optJSONArray("youtube_media")
        if (arr != null && arr.length() > 0) {
            val gson = Gson()
            for (i in 0 until arr.length()) {
                val modal =
                    gson.fromJson(
                        arr.get(i).toString(),
                        InsightVideos::class.java
                    )
                videos.add(modal)
            }
        }
        if (!videos.isEmpty()) {
            val adapter =
                MediaPagerAdapter(
                    videos,
                    this,
                    true
                )
            binding.pagerHelpVideos.adapter = adapter
            // A page limit equal to the video count keeps every page created, e.g. 4 videos keep
            // all 4 pages alive while swiping.
            binding.pagerHelpVideos.offscreenPageLimit = videos.size
            binding.pagerHelpVideos.clipToPadding = false
            binding.indicatorHelpVideos.setViewPager(binding.pagerHelpVideos)
        }
    }

    /**
     *  Binds FAQ section with question-answer data
     *
     *  @param arr JSONArray object
     */
    private fun bindFaqSection(arr: JSONArray?) {
        // Each FAQ object is passed as is to FaqsQueAnsModel; the title and adapter are set only
        // when the array has entries.
        faqs.clear()
        if (arr != null && arr.length() > 0) {
            binding.tvTitleFaq.text = getString(R.string.faq_title)
            for (i in 0 until arr.length()) {
                faqs.add(FaqsQueAnsModel(arr.optJSONObject(i)))
            }
            val adapter = HelpFAQsAdapter(faqs)
            binding.recyclerViewFaq.adapter = adapter
        }
    }

    /**
     *  Binds requirements section to the UI
     *
     *  @param obj JSONObject object
     */
    private fun bindNeedSection(obj: JSONObject?) {
        // Need cards are parsed with the InsightVideos model; the adapter is set only when the
        // cards array is non-empty.
        binding.tvTitleNeed.text = obj?.optString("title")
        binding.tvDescNeed.text = Html.fromHtml(obj?.optString("description") ?: "")
        needCards.clear()
        val arr = obj?.optJSONArray("cards")
        if (arr != null && arr.length() > 0) {
            val gson = Gson()
            for (i in 0 until arr.length()) {
                val modal =
                    gson.fromJson(
                        arr.get(i).toString(),
                        InsightVideos::class.java
                    )
                needCards.add(modal)
            }
            if (!needCards.isEmpty()) {
                val adapter =
                    LiveStreamNeedAdapter(
                        this,
                        R.layout.raw_live_stream_need,
                        needCards
                    )
                binding.recyclerViewNeed.adapter = adapter
            }
        }
    }

    /**
     *  Binds available plans section to the UI
     *
     *  @param obj JSONObject object
     */
    private fun bindPlanSection(obj: JSONObject?) {
        binding.tvTitlePlan.text = obj?.optString("title")
        val desc = obj?.optString("description")
        binding.tvDescPlan.text = Html.fromHtml(desc ?: "")
        // An empty description hides the description view.
        if (AppUtils.isEmptyString(desc)) {
            binding.tvDescPlan.visibility = View.GONE
        }
        plans.clear()
        val arr = obj?.optJSONArray("plans")
        if (arr != null && arr.length() > 0) {
            val gson = Gson()
            for (i in 0 until arr.length()) {
                val modal =
                    gson.fromJson(
                        arr.get(i).toString(),
                        LiveSteamPlan::class.java
                    )
                // Each plan flagged free schedules its own delayed scroll to the plans, e.g. two
                // free plans schedule two.
                if (modal.isFreePlan == 1) {
                    try {
                        Handler().postDelayed({ autoClickPurchase() }, 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                plans.add(modal)
            }
            if (!plans.isEmpty()) {
                val adapter =
                    LiveStreamPlanAdapter(
                        this,
                        R.layout.raw_live_stream_plan_radio,
                        plans,
                        false
                    )
                // The new adapter starts with no selection (-1) and then re-selects
                // selectedPlanIndex when that is set.
                planAdapter = adapter
                planAdapter!!.setSelectedPosition(-1)
                binding.rvPlans.adapter = adapter
                if (selectedPlanIndex > -1)
                    planAdapter!!.selectPosition(selectedPlanIndex)
                // Bound on every call, for example after a language switch; the previous listener
                // is removed first, so only one stays on the list.
                planClickListener?.let { binding.rvPlans.removeOnItemTouchListener(it) }
                planClickListener = object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View,
                        position: Int
                    ) {
                        // Ignores taps on empty data or a negative position. Every tap first
                        // resets the button text to purchase; a free plan switches it to start
                        // streaming and hides cancel, and a bulk plan opens the match-count
                        // dialog.
                        if (adapter != null && adapter.data.size > 0 && position >= 0) {
                            planAdapter?.selectPosition(position)
                            selectedPlan = planAdapter!!.selectedPlan
                            binding.btnDone.text = getString(R.string.purchase_live_stream)
                            if (selectedPlan?.isFreePlan == 1) {
                                binding.btnDone.text = getString(R.string.start_streaming)
                                binding.btnCancel.visibility = View.GONE
                            } else if (selectedPlan?.planType.equals(PrefKeys.PLAN_TYPE_BULK)) {
                                // Opened on every tap of a bulk plan, with the current matchCount
                                // and the chosen plan.
                                val fragment = PlanSelectionDialog.create(
                                    matchCount,
                                    selectedPlan!!
                                )
                                fragment.show(supportFragmentManager, fragment.tag)
                            }
                        }
                    }
                }
                binding.rvPlans.addOnItemTouchListener(planClickListener!!)
            }
        }
        // Tapping the plan description opens the Go Pro flow through onGoProClick.
        binding.tvDescPlan.setOnClickListener {
            onGoProClick(it)
        }
    }

    /**
     * Show the notification nudge
     */
    fun showNotificationNudge() {
        val listener =
            View.OnClickListener {
                onNudgeDialogClick(it)
            }
        // Both nudge buttons route to onNudgeDialogClick, and both branches there finish the
        // screen.
        AppUtils.showNudgeDialog(
            this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_live_stream),
            getString(R.string.sure),
            getString(R.string.not_now),
            listener
        )
    }

    /**
     *  Update purchase button text and match count
     *
     *  @param count Int
     */
    fun updatePurchaseButton(count: Int) {
        // Stores the count used by startPayment and picks the singular string for 1 and the plural
        // for any other value, e.g. 3 gives the matches text with 3.
        matchCount = count
        binding.btnDone.text = if (count == 1) {
            getString(R.string.purchase_live_stream_for_match, count.toString())
        } else {
            getString(R.string.purchase_live_stream_for_matches, count.toString())
        }
    }

    /**
     *  Makes the "Terms and conditions" text clickable.
     *  A click shows the terms dialog
     */

    fun setUpTermsLink() {
        // The span passes landingModel as a Parcelable argument read at tap time, so a tap before
        // the first load completes passes null.
        val termsClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val liveStreamTermsDialog = LiveStreamTermsBottomSheetFragmentKt()
                val bundle = Bundle().apply {
                    putParcelable("extra_live_streaming_data", landingModel)
                }
                liveStreamTermsDialog.arguments = bundle
                liveStreamTermsDialog.show(supportFragmentManager, "")
            }

        }
        // The terms text and its span are passed as parallel arrays, one span per text.
        AppUtils.makeLinks(
            binding.tvTermOfService,
            arrayOf(
                getString(R.string.terms_conditions)
            ),
            arrayOf(termsClickSpan)
        )
    }

    /**
     *  Inflate menu options
     *
     *  @param menu
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_hindi, menu)
        // The language item is always made visible on this screen.
        menu.findItem(R.id.action_lang).isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     *  Handle menu item clicks (back, language toggle)
     *
     *  @param item Menu item
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // flag stays true for home and the language item, marking them handled; any other item
        // returns the superclass result.
        var flag = true
        when (item.itemId) {

            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_lang -> {
                // The title shows the language to switch to: from English this loads "hn" and sets
                // the title to English, and from Hindi it loads "en" and sets a highlighted Hindi
                // title.
                if (!isHindi) {
                    isHindi = true
                    item.title = getString(R.string.english)
                    loadLandingDetail("hn")
                } else {
                    isHindi = false
                    val styledText =
                        AppUtils.getHighlightedText(
                            this,
                            getString(R.string.hindi),
                            getString(R.string.hindi)
                        )
                    item.title = styledText!!
                    loadLandingDetail("en")
                }
            }
            else -> flag = super.onOptionsItemSelected(item)
        }
        return flag

    }

    override fun onStop() {
        ApiClient.cancel("getInsightsWhatYouGetData")
        super.onStop()
    }

    override fun onDestroy() {
        // Cancelling the landing request and dismissing the last progress dialog keeps a late
        // response or an open dialog from outliving the activity.
        ApiClient.cancel("getLiveStreamPlansLandingDetail")
        AppUtils.dismissDialog(landingDialog)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout using ViewBinding
        binding = LiveStreamPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Home-as-up is handled in onOptionsItemSelected, which routes it to onBackPressed.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0F
        title = ""
        // initData needs the binding set because it configures rvPlans and starts the load;
        // listeners are attached after the request is queued but before its asynchronous response
        // binds the views.
        initData()
        setUpListeners()

    }
}
