/*
 * Runs a purchase landing screen for a pro subscription. onCreate turns away users with no current
 * user and sends existing pro users to an upgrade screen. Otherwise it reads the intent extras,
 * requests the screen content for one language and binds the listeners. Each successful response
 * replaces proContent and rebuilds the screen: a feature banner carousel scrolled by a Handler
 * loop, three plan lists kept on one shared selected index, a plan summary, and testimonial and
 * video pagers. Payment, learn-more and offer screens all open under one request code, and a
 * RESULT_OK returned for it closes this screen with that result.
 */
package com.norvirex.norvirex.insights

import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CustomTypefaceSpan
import com.norvirex.android.util.CircleIndicator
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.Button
import com.norvirex.android.view.CarouselEffectTransformer
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.WrapContentViewPager
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import app.api.ApiConstants
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProLearnMoreData
import com.norvirex.norvirex.model.ProMainABTesting
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.model.Testimonials
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.norvirex.norvirex.user.LimitedOfferListActivityKt
import com.norvirex.norvirex.user.ProLearnMoreABTestingActivityKt
import com.norvirex.norvirex.user.adapter.ProFeaturesAbTestingAdapter
import com.norvirex.norvirex.user.adapter.ProPlanAdapter
import com.norvirex.norvirex.user.adapter.ProPlanButtonsAdapter
import com.norvirex.norvirex.user.adapter.ProPlanFeaturesGridAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.util.Locale

/**
 * Most fields stay null or hold their initial value until getGoProContent gets its first
 * successful response.
 */
class GoProABTestingActivityKtV2 : BaseActivity() {

    /**
     * Null until a content response succeeds, so onRestart treats null as a load that never
     * finished. The auto-scroll loop reads this field's data size on every tick to wrap its
     * position.
     */
    internal var proFeaturesAdapter: ProFeaturesAbTestingAdapter? = null
    /**
     * Created only when the response's featuresList is non-empty, so selection calls on it are
     * skipped otherwise.
     */
    var proPlanFeaturesGridAdapter: ProPlanFeaturesGridAdapter? = null
    /**
     * Supplies the plan that the payment button charges for, through its selectedPos.
     */
    internal var planAdapter: ProPlanAdapter? = null
    internal var proPlanButtonsAdapter: ProPlanButtonsAdapter? = null
    /**
     * Holds the progress dialog of the latest content request. Each call overwrites it, and it is
     * hidden on the response or in onRestart.
     */
    internal var dialog: Dialog? = null
    /**
     * True while the content was last requested with "hn". The language menu item then offers
     * English.
     */
    internal var isHindi = false
    internal var textView: TextView? = null
    /**
     * Copied from the current user in onCreate. A value of 1 redirects to the upgrade screen.
     */
    var isPro = 0
    /**
     * Stays non-null once autoScroll has created it. A reload therefore never starts a second
     * scroll loop, and onDestroy uses it to remove pending posts.
     */
    var runnable: Runnable? = null
    internal var proLearnMoreAdapterKt: LearnMoreABTestingAdapter? = null
    /**
     * Set on each load from the remote config key "pro_landing_buton" being exactly "continue". It
     * picks which branch showSelectedPlan takes.
     */
    var isContinueButton = false

    /**
     * Shared by the payment, learn-more and limited-offer launches, so a RESULT_OK from any of
     * them reaches the same branch in onActivityResult.
     */
    private val requestCode = 561
    var planId = -1
    /**
     * Actual price of the last plan passed to startPayment. It is used only as an analytics
     * parameter.
     */
    var price = ""
    /**
     * Filled from the "pro_from_tag" extra and passed on both as the analytics source and inside
     * the payment details.
     */
    var tagForEvent = ""
    /**
     * Filled from the "insights_promo_code" extra and passed into the payment details.
     */
    var couponCode = ""
    /**
     * Source ID and type sent with the content request. A blank type is sent as "player", and any
     * other type is uppercased.
     */
    var isCallFromId = -1
    var isCallFrom = ""

    /**
     * Starts as a fresh instance rather than null. Each successful response replaces it wholesale
     * through Gson.
     */
    var proContent: ProMainABTesting? = ProMainABTesting()
    /**
     * Created during activity construction with no explicit looper, so it is tied to the main
     * thread and the scroll runnable runs there.
     */
    val handler = Handler()
    internal var learnMoreList = ArrayList<ProLearnMoreData>()

    /**
     * Builds payment request details from the chosen plan and opens the payment screen for a
     * result. A null plan returns before any logging or navigation.
     */
    fun startPayment(proPlanItem: ProPlanItem?) {
        if (proPlanItem == null)
            return
        // A null actual price becomes an empty string, so the analytics call never receives null
        // for "planAmount".
        price = proPlanItem.actualPrice ?: ""
        // Analytics errors are caught and printed so they cannot stop the payment screen from
        // opening.
        try {
            AnalyticsTracker.getInstance(this).logEvent(
                "ch_pro_red_landing_button_click",
                "planAmount", price, "source", tagForEvent, "class_name", "go_pro_red"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val paymentRequestDetails = PaymentRequestDetails()
        // Only the plan type "ANNUM_TSHIRT" replaces the title: it becomes "ANNUM + TSHIRT". Every
        // other plan uses its own title.
        paymentRequestDetails.title = if (proPlanItem.planType == "ANNUM_TSHIRT") proPlanItem.planType?.replace("_", " + ") else proPlanItem.title
        paymentRequestDetails.paymentFor = "go_pro"
        paymentRequestDetails.planNote = proPlanItem.note
        paymentRequestDetails.planId = proPlanItem.planId
        paymentRequestDetails.price = proPlanItem.actualPrice
        paymentRequestDetails.currency = proPlanItem.currency
        paymentRequestDetails.couponCode = couponCode
        paymentRequestDetails.tagForEvent = tagForEvent
        // The three event names are sent with the request details for the payment screen to use.
        paymentRequestDetails.paymentSuccessFullEventName = "ch_pro_red_purchase_successful"
        paymentRequestDetails.paymentCancelEventName = "ch_pro_red_cancel_subscription"
        paymentRequestDetails.paymentGatewaySelectionEventName = "ch_pro_red_payment_gateway"

        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        // The result arrives in onActivityResult under requestCode. A RESULT_OK there finishes
        // this landing screen too.
        startActivityForResult(intent, requestCode)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * Returns at once when the content flag is 0. Otherwise it posts a repeating task: first after
     * 1500 ms, then every featuresSectionScrollSpeed seconds. For example, a speed of 2.5 gives
     * 2500 ms, and a null speed falls back to 2 s.
     */
    fun autoScroll() {
        if (proContent?.isFeaturesSectionScrollAutomatically == 0) {
            return
        }
        // Captured by the runnable and kept between ticks, this is the banner position the next
        // tick scrolls to.
        var i = 0
        runnable = object : Runnable {
            override fun run() {
                // The view is looked up on every tick. Scrolling uses the current i and then
                // increments it.
                if (findViewById<RecyclerView>(R.id.recyclerTopBanners) != null) {
                    findViewById<RecyclerView>(R.id.recyclerTopBanners)
                        .smoothScrollToPosition(i++)
                }
                // Example with 5 banners: after the scroll to 3, i becomes 4 (size minus 1) and
                // the adapter is refreshed. After the scroll to 4, i becomes 5, which is at least
                // the size, so it resets to 0 and the next tick returns to the first banner.
                if (proFeaturesAdapter != null) {
                    if (proFeaturesAdapter?.data != null && i == proFeaturesAdapter!!.data!!.size - 1) {
                        proFeaturesAdapter?.notifyDataSetChanged()
                    }
                    if (proFeaturesAdapter?.data != null && i >= proFeaturesAdapter!!.data!!.size) {
                        i = 0
                    }
                }

                // Reposting stops once the activity is finishing. onDestroy also removes any post
                // still pending.
                if (!this@GoProABTestingActivityKtV2.isFinishing) {
                    handler.postDelayed(
                        this, ((proContent?.featuresSectionScrollSpeed ?: 2f) * 1000).toLong()
                    )
                } else {
                    if (this@GoProABTestingActivityKtV2.runnable != null) handler.removeCallbacks(
                        this@GoProABTestingActivityKtV2.runnable!!
                    )
                }
            }
        }
        // The first tick is delayed 1500 ms, whatever the configured speed.
        handler.postDelayed(runnable!!, 1500)
    }

    /**
     * Called once from onCreate, after the content request has been queued but before it answers.
     * Handlers therefore reach the adapters through the fields at click time, and those may still
     * be null.
     */
    private fun bindListeners() {
        // Opens BASE_URL joined with the terms path string resource in the in-app browser, then
        // logs the click.
        findViewById<TextView>(R.id.tvTermAndCondition).setOnClickListener {
            Utils.openInAppBrowser(this, ApiConstants.BASE_URL + getString(R.string.term_of_service_url))
            try {
                AnalyticsTracker.getInstance(this).logEvent(
                    "ch_pro_red_tnc_click"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        findViewById<TextView>(R.id.tvFaqs).setOnClickListener {
            startActivity(Intent(this, InsightsFaqsActivity::class.java))
            Utils.activityChangeAnimationSlide(this, true)
            try {
                AnalyticsTracker.getInstance(this).logEvent(
                    "ch_pro_red_faq_click"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The wing image and the footer button both animate the scroll down to the plan details
        // section.
        findViewById<AppCompatImageView>(R.id.ivWing).setOnClickListener {

            scrollToViewDelayed(findViewById<LinearLayout>(R.id.lnrPlanDetails))
            try {
                AnalyticsTracker.getInstance(this).logEvent(
                    "ch_pro_red_landing_help_cricketers_pro"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        findViewById<Button>(R.id.btnBecomePro).setOnClickListener {
            scrollToViewDelayed(findViewById<LinearLayout>(R.id.lnrPlanDetails))
            try {
                AnalyticsTracker.getInstance(this).logEvent(
                    "ch_pro_red_become_a_pro_bottom"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Runs on every scroll change. revealIfVisible returns true only once, when the plan
        // details block first becomes fully visible, and that shows the payment button.
        findViewById<NestedScrollView>(R.id.nestedScrollView).viewTreeObserver
            .addOnScrollChangedListener {
                val scrollBounds = Rect()
                findViewById<NestedScrollView>(R.id.nestedScrollView).getHitRect(scrollBounds)

                if (revealIfVisible(findViewById<LinearLayout>(R.id.lnrPlanDetails))) {
                    findViewById<Button>(R.id.btnMakePayment).visibility = View.VISIBLE
                }
            }

        // Charges the plan at planAdapter's selectedPos. With no planAdapter the chain yields
        // null, and startPayment then does nothing.
        findViewById<Button>(R.id.btnMakePayment).setOnClickListener {
            startPayment(planAdapter?.data?.get(planAdapter?.selectedPos ?: -1))
        }

        // A banner tap routes by cardType: "CRICINSIGHTS" opens learn more, "THIRD_PARTY_OFFER"
        // opens limited offers, and any other type does nothing.
        findViewById<RecyclerView>(R.id.recyclerTopBanners).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val data = proFeaturesAdapter?.data?.get(position)
                if (data?.cardType ==  "CRICINSIGHTS") {
                    callLearnMore()
                } else if (data?.cardType == "THIRD_PARTY_OFFER") {
                    callLimitedOffers()
                }
            }

            // Only a tap on the btnAction child triggers the same routing as a whole-card tap.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view?.id == com.norvirex.zimbabwecricket.R.id.btnAction) {
                    val data = proFeaturesAdapter?.data?.get(position)
                    if (data?.cardType ==  "CRICINSIGHTS") {
                        callLearnMore()
                    } else if (data?.cardType == "THIRD_PARTY_OFFER") {
                        callLimitedOffers()
                    }
                }
            }

        })

        // Pushes the tapped index into all three plan adapters so they stay in step. The summary
        // then shows the plan at that same index in proPlanData.plans.
        findViewById<RecyclerView>(R.id.recyclerViewAvailablePlans).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                proPlanButtonsAdapter?.onPlanSelect(position)
                planAdapter?.onPlanSelect(position)
                proPlanFeaturesGridAdapter?.onPlanSelect(position)
                showSelectedPlan(proContent?.proPlanData!!.plans?.get(position))
            }
        })

        // The plan cards apply the same index sync as the available-plans row.
        findViewById<RecyclerView>(R.id.recyclerViewPlan).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                proPlanButtonsAdapter?.onPlanSelect(position)
                planAdapter?.onPlanSelect(position)
                proPlanFeaturesGridAdapter?.onPlanSelect(position)
                showSelectedPlan(proContent?.proPlanData!!.plans?.get(position))
            }
        })

        // Whole-item taps on the features grid are ignored. Only its three child rows select a
        // plan.
        findViewById<RecyclerView>(R.id.recyclerViewPlanGrid).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                when (view?.id) {
                    // The first, second and third rows map to plan indexes 0, 1 and 2, and each
                    // updates all three adapters and the summary.
                    R.id.lnrRawOne -> {
                        proPlanButtonsAdapter?.onPlanSelect(0)
                        planAdapter?.onPlanSelect(0)
                        proPlanFeaturesGridAdapter?.onPlanSelect(0)
                        showSelectedPlan(proContent?.proPlanData!!.plans?.get(0))
                    }

                    R.id.lnrRawTwo -> {
                        proPlanButtonsAdapter?.onPlanSelect(1)
                        planAdapter?.onPlanSelect(1)
                        proPlanFeaturesGridAdapter?.onPlanSelect(1)
                        showSelectedPlan(proContent?.proPlanData!!.plans?.get(1))
                    }

                    R.id.lnrRawThree -> {
                        proPlanButtonsAdapter?.onPlanSelect(2)
                        planAdapter?.onPlanSelect(2)
                        proPlanFeaturesGridAdapter?.onPlanSelect(2)
                        showSelectedPlan(proContent?.proPlanData!!.plans?.get(2))
                    }
                }
            }

        })
    }

    /**
     * Opens the learn-more screen for a result under the shared request code, so a RESULT_OK there
     * also closes this screen.
     */
    fun callLearnMore() {
        val intent = Intent(this, ProLearnMoreABTestingActivityKt::class.java)
        intent.putExtra("extra_hide_go_pro", false)
        startActivityForResult(intent, requestCode)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * Works like callLearnMore but opens the offer list and tags the launch with "pro landing" as
     * its source.
     */
    fun callLimitedOffers() {

        val intent = Intent(this, LimitedOfferListActivityKt::class.java)
        intent.putExtra("extra_hide_go_pro", false)
        intent.putExtra("isFromSource", "pro landing")
        startActivityForResult(intent, requestCode)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * Shows its own progress dialog and requests the learn-more data for the given language. The
     * dialog is hidden on any response, and the body is only logged. The call is tagged so
     * onDestroy can cancel it.
     */
    fun getInsightsWhatYouGetData(languageCode: String) {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getInsightsWhatYouGetData",
            NorviRex.apiService.getInsightLearnMoreDataVersionTwo(
                Utils.udid(this),
                NorviRex.getInstance().accessToken2,
                languageCode
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    if (err != null) {
                        Logger.d("getInsightsWhatYouGetData err $err")
                        return
                    }
                    Logger.d("getInsightsWhatYouGetData ${response?.jsonObject}")
                }
            })
    }

    /**
     * Does nothing when logged out. showPayment only sets the payment section's visibility while
     * the request is pending, because a successful response always shows the section. On error it
     * shows the message bar, hides the dialog and leaves the current content in place.
     */
    private fun getGoProContent(languageCode: String, showPayment: Boolean) {
        if (NorviRex.getInstance().isLoggedOut)
            return
        findViewById<LinearLayout>(R.id.lnrPayment).visibility =
            if (showPayment) View.VISIBLE else View.GONE
        // The source type is normalized before sending: "" becomes "player", and "team" becomes
        // "TEAM" under the default locale.
        val call = NorviRex.apiService.getPurchaseProScreenDataVersionFour(
            Utils.udid(this),
            NorviRex.getInstance().accessToken2,
            if (isCallFrom.isBlank()) "player" else isCallFrom.uppercase(Locale.getDefault()),
            isCallFromId,
            languageCode
        )
        // Kept in a field so both the callback and onRestart can hide it.
        dialog = Utils.showProgress(this, true)
        // The tag lets onStop cancel this request. onRestart then refetches when no features
        // adapter was ever built.
        ApiCallManager.enqueue("getPurchaseProScreenData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    this@GoProABTestingActivityKtV2.showBottomErrorBar(err.message)
                    Utils.hideProgress(dialog)
                    return
                }
                val jsonObject = response!!.jsonObject
                Logger.d("getPurchaseProScreenData $jsonObject")

                // Gson maps the whole JSON object into proContent. The footer text and wing image
                // are read straight from the JSON by key instead.
                val gson = Gson()
                proContent =
                    gson.fromJson(jsonObject.toString(), ProMainABTesting::class.java)
                findViewById<Button>(R.id.btnBecomePro).text =
                    jsonObject.optString("footer_button_text")
                // A blank wing media URL hides the wing image rather than loading it.
                if (!jsonObject.optString("wings_norvirex_media").isNullOrBlank()) {
                    Utils.setImageFromUrl(
                        this@GoProABTestingActivityKtV2,
                        jsonObject.optString("wings_norvirex_media"),
                        findViewById<AppCompatImageView>(R.id.ivWing),
                        true,
                        true,
                        -1, false, null, "", ""
                    )
                } else {
                    findViewById<AppCompatImageView>(R.id.ivWing).visibility = View.GONE
                }

                // Re-read from remote config on every load, before showSelectedPlan runs below.
                isContinueButton =
                    Utils.getRemoteConfigDate().getString("pro_landing_buton") == "continue"

                // A blank todayProText hides both the text and its image. Otherwise the text is
                // rendered as HTML, and the image loads only when its URL is non-blank.
                if (proContent?.todayProText.isNullOrBlank()) {
                    findViewById<AppCompatImageView>(R.id.imgTodayProImage).visibility = View.GONE
                    findViewById<TextView>(R.id.tvTodayProText).visibility = View.GONE
                } else {
                    findViewById<AppCompatImageView>(R.id.imgTodayProImage).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.tvTodayProText).visibility = View.VISIBLE

                    findViewById<TextView>(R.id.tvTodayProText).text =
                        Html.fromHtml(proContent?.todayProText)

                    if (!proContent?.todayProImage.isNullOrBlank()) {
                        Utils.setImageFromUrl(
                            this@GoProABTestingActivityKtV2,
                            proContent?.todayProImage,
                            findViewById<AppCompatImageView>(R.id.imgTodayProImage),
                            true,
                            true,
                            -1, false, null, "", ""
                        )
                    }
                }

                // setup features
                val layoutManager = object : LinearLayoutManager(this@GoProABTestingActivityKtV2) {}
                // Horizontal orientation lays the feature banners out as a sideways carousel for
                // autoScroll to step through.
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                findViewById<RecyclerView>(R.id.recyclerTopBanners).layoutManager = layoutManager
                // The response must contain a features list, or the non-null assertion here
                // throws.
                proFeaturesAdapter = ProFeaturesAbTestingAdapter(
                    this@GoProABTestingActivityKtV2,
                    R.layout.raw_go_pro_featurs_ab_testing,
                    proContent?.features!!
                )

                findViewById<RecyclerView>(R.id.recyclerTopBanners).adapter =
                    proFeaturesAdapter

                // Only the first successful load starts the loop. Later loads, such as a language
                // switch, reuse it, and it picks up the new adapter through the field.
                if (runnable == null) {
                    autoScroll()
                }

                // The default selection is the second plan when there is more than one, else the
                // first. For example, 3 plans select index 1 and 1 plan selects index 0.
                val plans = proContent?.proAvailablePlans?.plans
                if (plans?.isNotEmpty()!!) {
                    findViewById<TextView>(R.id.tvAvailablePlanTitle).text =
                        proContent?.proAvailablePlans?.title

                    var selectedPos = 0
                    if (proContent?.proAvailablePlans?.plans!!.size > 1)
                        selectedPos = 1
                    proPlanButtonsAdapter = ProPlanButtonsAdapter(
                        R.layout.raw_pro_plan_buttons_item,
                        proContent?.proAvailablePlans?.plans!!
                    )
                    proPlanButtonsAdapter?.selectedPos = selectedPos
                    findViewById<RecyclerView>(R.id.recyclerViewAvailablePlans).adapter =
                        proPlanButtonsAdapter
                }

                val plansVersionTwo = proContent?.proPlanData?.plans
                if (plansVersionTwo?.isNotEmpty()!!) {
                    // The span count equals the number of plans, so every plan card sits in one
                    // row. For example, 3 plans give 3 columns.
                    findViewById<RecyclerView>(R.id.recyclerViewPlan).layoutManager =
                        GridLayoutManager(
                            this@GoProABTestingActivityKtV2, proContent?.proPlanData?.plans?.size ?: 3
                        )
                    // Uses the same default rule as the available-plans row: index 1 when there
                    // are at least 2 plans.
                    var selectedPos = 0

                    if (proContent?.proPlanData?.plans!!.size > 1)
                        selectedPos = 1
                    planAdapter = ProPlanAdapter(
                        R.layout.raw_pro_plan_item,
                        proContent?.proPlanData?.plans!!,
                        false
                    )
                    planAdapter?.selectedPos = selectedPos
                    findViewById<RecyclerView>(R.id.recyclerViewPlan).adapter = planAdapter

                    // Fills the summary and button text for the preselected plan without waiting
                    // for a tap.
                    showSelectedPlan(proContent?.proPlanData?.plans?.get(selectedPos))

                    //plan grid adapter
                    if (proContent?.proPlanData?.featuresList?.isNotEmpty()!!) {
                        // The grid gets both the features and the plans, and its selection is
                        // copied from planAdapter below so all three lists start on the same plan.
                        proPlanFeaturesGridAdapter = ProPlanFeaturesGridAdapter(
                            R.layout.raw_pro_plan_feature_grid_item,
                            proContent?.proPlanData?.featuresList!!,
                            proContent?.proPlanData?.plans!!
                        )
                        proPlanFeaturesGridAdapter?.selectedPos = planAdapter?.selectedPos ?: -1
                        findViewById<RecyclerView>(R.id.recyclerViewPlanGrid).adapter =
                            proPlanFeaturesGridAdapter
                    }
                }

                // The secondary sections are built from the same proContent, and then the
                // learn-more data is requested for the same language.
                setupTestimonials()
                setupVideos()
                getInsightsWhatYouGetData(languageCode)

                // Shown after every successful load, whatever showPayment was.
                findViewById<LinearLayout>(R.id.lnrPayment).visibility =
                    View.VISIBLE
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Reads the source type, source ID, event tag and promo code from the extras. onCreate must
     * have filled deep-link defaults first. fling(0) halts any scroll momentum.
     */
    private fun readIntentExtras() {
        findViewById<NestedScrollView>(R.id.nestedScrollView).fling(0)
        if (intent.hasExtra("isProFromType")) {
            // The "player" default covers an extra that is present but holds no string.
            isCallFrom = intent.extras?.getString("isProFromType", "player") ?: "player"
        }

        if (intent.hasExtra("isProFromTypeId")) {
            isCallFromId = intent.extras?.getInt("isProFromTypeId", -1) ?: -1
        }
        if (intent.hasExtra("pro_from_tag")) {
            tagForEvent = intent.extras?.getString("pro_from_tag").toString()
        }
        if (intent.hasExtra("insights_promo_code")) {
            couponCode = intent.extras?.getString("insights_promo_code").toString()
        }
        // Lets the plan cards scroll with the outer NestedScrollView instead of on their own.
        findViewById<RecyclerView>(R.id.recyclerViewPlan).isNestedScrollingEnabled = false
        // Tag 1 arms revealIfVisible. It sets the tag to 0 after its first success.
        findViewById<LinearLayout>(R.id.lnrPlanDetails).tag = 1
        findViewById<Button>(R.id.btnMakePayment).visibility = View.VISIBLE
    }

    /**
     * Only RESULT_OK under this screen's request code forwards the child's data to the caller and
     * finishes. Cancelled or failed children leave this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    /**
     * Returns true only when the view is at least partly on screen, its tag is the Int 1, and the
     * visible rectangle is at least as tall as the view. For example, a 600 px view with 400 px
     * visible returns false, and with 600 px visible returns true. It then sets tag 0, so later
     * calls return false.
     */
    private fun revealIfVisible(view: View?): Boolean {
        if (view == null)
            return false
        val scrollBounds = Rect()
        if (view.getLocalVisibleRect(scrollBounds) && view.tag != null && (view.tag as Int == 1
                    )
        ) {
            if (scrollBounds.height() >= view.height) {
                view.tag = 0
                view.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    /**
     * Back always reports RESULT_OK to the caller, the same as the toolbar up button.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    /**
     * For a deep link whose data contains the landing host string, missing extras are filled
     * before readIntentExtras reads them: type "player", and the current user's ID when logged in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.data != null && intent.data.toString().contains("pro-landing.in")) {
            if (!intent.hasExtra("isProFromType")) {
                intent.putExtra("isProFromType", "player")
            }
            if (!intent.hasExtra("isProFromTypeId") && !NorviRex.getInstance().isLoggedOut) {
                intent.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
            }
        }
        setContentView(R.layout.activity_go_pro_ab_testing_v2)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionbar = supportActionBar
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.elevation = 0F
        }
        title = getString(R.string.norvirex_pro)
        // With no current user the screen shows a toast and closes. A pro user (isPro == 1) is
        // sent to the plan upgrade screen instead.
        if (NorviRex.getInstance().currentUser == null) {
            Utils.showToast(
                this,
                getString(R.string.login_or_try_again),
                3, true
            )
            finish()
        } else {
            isPro = NorviRex.getInstance().currentUser.isPro
            if (isPro == 1) {
                val intent = Intent(this, ActivityChooseProPlan::class.java)
                intent.putExtra("is_upgrade_plan", true)
                startActivity(intent)
                finish()
            } else {
                readIntentExtras()
                // The first load is English, with the payment section hidden until the response
                // arrives.
                getGoProContent("en", false)
                bindListeners()
                invalidateOptionsMenu()
                try {
                    // The visit event uses tagForEvent, which readIntentExtras has already filled
                    // at this point.
                    AnalyticsTracker.getInstance(this).logEvent(
                        "ch_pro_landing_page_visit", "source", tagForEvent,
                        "class_name", "go_pro_red"
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Inflates the language menu and forces its toggle item visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        menu.findItem(R.id.action_lang).isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Stops the auto-scroll loop and cancels the learn-more request. The content request is
     * already cancelled in onStop.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (runnable != null) handler.removeCallbacks(runnable!!)
        ApiCallManager.cancelCall("getInsightsWhatYouGetData")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Up navigation behaves like back: it reports RESULT_OK and finishes with the slide
            // animation.
            android.R.id.home -> {
                setResult(RESULT_OK)
                Utils.finishActivitySlide(this)
                return true
            }

            // Toggles isHindi and refetches with the payment section visible. The item shows the
            // language not currently loaded: "English" while Hindi content is shown, and an
            // underlined Hindi label otherwise.
            R.id.action_lang -> {
                if (!isHindi) {
                    isHindi = true
                    item.title = getString(R.string.english)
                    getGoProContent("hn", true)
                } else {
                    isHindi = false
                    val year =
                        Utils.getUnderLineText(
                            this,
                            getString(R.string.hindi),
                            getString(R.string.hindi)
                        )
                    item.title = year!!
                    getGoProContent("en", true)
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Refetches only when the features adapter is still null, such as after onStop cancelled the
     * first load. Any leftover dialog is hidden first, and the current language is kept.
     */
    override fun onRestart() {
        super.onRestart()
        if (proFeaturesAdapter == null) {
            Utils.hideProgress(dialog)
            getGoProContent(if (isHindi) "hn" else "en", false)
        }
    }

    /**
     * Cancels in-flight requests by tag so no callback touches the views while the activity is
     * stopped.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getPurchaseProScreenData")
        ApiCallManager.cancelCall("get-pro-personalized-insights")
        super.onStop()
    }

    /**
     * After 300 ms it animates the scroll view's scrollY to view.top over 1000 ms. view.top is
     * measured from the view's own parent.
     */
    private fun scrollToViewDelayed(view: View) {
        Handler().postDelayed({
            // animate child scrollY
            Logger.d("CALLED ")
            val set = AnimatorSet()
            set.play(ViewPropertyObjectAnimator.animate(findViewById<NestedScrollView>(R.id.nestedScrollView)).scrollY(view.top).get())
            set.duration = 1000
            set.start()
        }, 300)
    }

    /**
     * Applies the slab font span across the whole title when there is an action bar. onCreate sets
     * the action bar before assigning the title, so that branch is the one taken there.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                CustomTypefaceSpan(
                    this,
                    getString(R.string.font_roboto_slab_regular)
                ), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * The header title is always set. The pager is built only when the video list is non-empty,
     * and otherwise the section is hidden.
     */
    private fun setupVideos() {
        val headerVideos = proContent?.cricInsightVideo?.videos
        findViewById<TextView>(R.id.tvVideoTitle).text = proContent?.cricInsightVideo?.headerTitle

        if (null != headerVideos && headerVideos.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.lnrVideos).visibility = View.VISIBLE
            // View Pager Setup
            val videoPagerAdapter = VideoPagerAdapter(headerVideos)
            findViewById<WrapContentViewPager>(R.id.pagerVideos).adapter = videoPagerAdapter
            // A page limit equal to the page count keeps every page alive, so none is destroyed
            // while swiping.
            findViewById<WrapContentViewPager>(R.id.pagerVideos).offscreenPageLimit =
                headerVideos.size
            findViewById<WrapContentViewPager>(R.id.pagerVideos).clipToPadding = false
            findViewById<CircleIndicator>(R.id.indicatorVideos).setViewPager(findViewById<WrapContentViewPager>(
                R.id.pagerVideos))
            // 30 dp of side padding with clipToPadding off lets neighbouring pages show at the
            // edges. At density 3.0 that is 90 px on each side.
            findViewById<WrapContentViewPager>(R.id.pagerVideos).setPadding(
                (30 * Utils.getScreenDensity(this)).toInt(), 0,
                (30 * Utils.getScreenDensity(
                    this
                )).toInt(), 0
            )
            findViewById<WrapContentViewPager>(R.id.pagerVideos).setPageTransformer(
                false,
                CarouselEffectTransformer(this, false)
            )
        } else {
            findViewById<LinearLayout>(R.id.lnrVideos).visibility = View.GONE
        }
    }

    /**
     * Builds one card per video. The list is non-null because setupVideos checks it before
     * constructing the adapter.
     */
    private inner class VideoPagerAdapter(private val headerVideos: List<InsightVideos>?) :
        PagerAdapter() {
        override fun getCount() = headerVideos!!.size
        /**
         * Each page object is the inflated view itself, which is why destroyItem can cast and
         * remove it directly.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@GoProABTestingActivityKtV2)
            val view = inflater.inflate(R.layout.raw_header_video_insight, container, false)
            val cardHeader = view.findViewById<CardView>(R.id.card_header)
            val tvTitle = view.findViewById<TextView>(com.norvirex.zimbabwecricket.R.id.tvTitle)
            val tvDescription = view.findViewById<TextView>(com.norvirex.zimbabwecricket.R.id.tvDescription)
            val ivVideos = view.findViewById<ImageView>(R.id.ivVideos)
            val headerVideoInsight = headerVideos!![position]
            tvTitle.text = headerVideoInsight.title
            // An empty video ID shows the default image. Otherwise the thumbnail URL is formatted
            // from a string resource with the ID.
            if (Utils.isEmptyString(headerVideoInsight.id)) {
                ivVideos.setImageResource(R.drawable.default_player)
            } else {
                Utils.setImageFromUrl(
                    this@GoProABTestingActivityKtV2,
                    getString(R.string.youtube_thumb_url, headerVideoInsight.id),
                    ivVideos,
                    true, true, -1, false, null, "", ""
                )
            }
            tvDescription.text = headerVideoInsight.description
            // Tapping the card opens the video player with this video's ID.
            cardHeader.setOnClickListener {
                val intent = Intent(
                    this@GoProABTestingActivityKtV2,
                    VideoYouTubePlayerActivity::class.java
                )
                intent.putExtra("extra_video_id", headerVideoInsight.id)
                startActivity(intent)
            }

            // The page is added to the container before it is returned, as PagerAdapter expects of
            // instantiateItem.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

    }

    /**
     * Mirrors setupVideos: the title is always set, and the pager appears only for a non-empty
     * testimonial list.
     */
    private fun setupTestimonials() {
        val testimonials = proContent?.cricTestimonials?.testimonials
        findViewById<TextView>(R.id.tvTestimonialTitle).text =
            proContent?.cricTestimonials?.headerTitle

        if (null != testimonials && testimonials.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.lnrTestimonial).visibility = View.VISIBLE
            // View Pager Setup
            val testimonialPagerAdapter = TestimonialPagerAdapter(testimonials)
            findViewById<WrapContentViewPager>(R.id.pagerTestimonial).adapter =
                testimonialPagerAdapter
            // Same reasoning as the video pager: every testimonial page stays alive, and the
            // padding lets neighbours show.
            findViewById<WrapContentViewPager>(R.id.pagerTestimonial).offscreenPageLimit =
                testimonials.size
            findViewById<WrapContentViewPager>(R.id.pagerTestimonial).clipToPadding = false
            findViewById<CircleIndicator>(R.id.indicator).setViewPager(findViewById<WrapContentViewPager>(
                R.id.pagerTestimonial))
            findViewById<WrapContentViewPager>(R.id.pagerTestimonial).setPadding(
                (30 * Utils.getScreenDensity(this)).toInt(), 0,
                (30 * Utils.getScreenDensity(
                    this
                )).toInt(), 0
            )
            findViewById<WrapContentViewPager>(R.id.pagerTestimonial).setPageTransformer(
                false,
                CarouselEffectTransformer(this, false)
            )
        } else {
            findViewById<LinearLayout>(R.id.lnrTestimonial).visibility = View.GONE
        }
    }

    /**
     * Builds one testimonial card per entry from the non-empty list passed in by
     * setupTestimonials.
     */
    private inner class TestimonialPagerAdapter(private val testimonials: List<Testimonials>?) :
        PagerAdapter() {
        override fun getCount() = testimonials!!.size
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@GoProABTestingActivityKtV2)
            val view = inflater.inflate(R.layout.raw_testimonial, container, false)
            val tvPlayerName = view.findViewById<TextView>(com.norvirex.zimbabwecricket.R.id.tvPlayerName)
            val tvReview = view.findViewById<TextView>(com.norvirex.zimbabwecricket.R.id.tvReview)
            val ratingBar = view.findViewById<AppCompatRatingBar>(com.norvirex.zimbabwecricket.R.id.ratingBar)
            val ivProTag = view.findViewById<ImageView>(com.norvirex.zimbabwecricket.R.id.ivProTag)
            val imgPlayer = view.findViewById<CircleImageView>(com.norvirex.zimbabwecricket.R.id.imgPlayer)
            val testimonial = testimonials!![position]
            // The pro badge shows only when isPlayerPro is exactly 1. A null value hides it.
            ivProTag.visibility =
                if (testimonial.isPlayerPro != null && testimonial.isPlayerPro == 1) View.VISIBLE else View.GONE
            // An empty profile photo shows the default image. Otherwise the photo is loaded by
            // URL.
            if (Utils.isEmptyString(testimonial.profilePhoto))
                imgPlayer.setImageResource(R.drawable.default_player)
            else
                Utils.setImageFromUrl(
                    this@GoProABTestingActivityKtV2,
                    testimonial.profilePhoto,
                    imgPlayer, true, true,
                    -1, false, null, "m", "user_profile/"
                )
            tvPlayerName.text = testimonial.name
            // ratting sets both the star count and the fill, so 4 shows four stars all filled. A
            // null ratting makes the non-null assertion throw.
            ratingBar.numStars = testimonial.ratting!!
            ratingBar.rating = testimonial.ratting!!.toFloat()
            tvReview.text = Html.fromHtml(testimonial.bodyContent)
            // Tapping the avatar opens the full-size photo.
            imgPlayer.setOnClickListener {
                Utils.showFullImage(this@GoProABTestingActivityKtV2, testimonial.profilePhoto)
            }

            container.addView(view)
            return view
        }

        /**
         * Paired with instantiateItem: the object is the page view, so removing it undoes addView.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

    }

    /**
     * Shows the plan's name, icon and price in the summary. When isContinueButton is false, the
     * price is cut to the text before its first space (for example "999 /year" becomes "999"), the
     * payment button names the plan type with underscores shown as " + ", and the note appears as
     * HTML or is hidden when empty.
     */
    private fun showSelectedPlan(proPlanItem: ProPlanItem?) {
        findViewById<TextView>(R.id.tvPlanName).text = proPlanItem?.title
        Utils.setImageFromUrl(
            this@GoProABTestingActivityKtV2, proPlanItem?.icon,
            findViewById<AppCompatImageView>(
                R.id.ivPlanIcon
            ), true, true, -1, false, null, "", ""
        )
        findViewById<TextView>(R.id.tvPlanPrice).text = proPlanItem?.price

        if (!isContinueButton) {
            val data = proPlanItem?.price.toString().split(" ")
            findViewById<TextView>(R.id.tvPlanPrice).text = data[0]
            findViewById<Button>(R.id.btnMakePayment).text = getString(
                R.string.continue_with_plan,
                proPlanItem?.planType?.replace("_", " + ")
            )

            findViewById<TextView>(R.id.tvPlanWiseNote).text = Html.fromHtml(proPlanItem?.note)
            findViewById<TextView>(R.id.tvPlanWiseNote).visibility =
                if (!proPlanItem?.note.isNullOrEmpty()) View.VISIBLE else View.GONE
        } else {
            // In the continue-button case only the full price is shown. The button text and note
            // are left as they were.
            findViewById<TextView>(R.id.tvPlanPrice).text = proPlanItem?.price
        }
    }
}
