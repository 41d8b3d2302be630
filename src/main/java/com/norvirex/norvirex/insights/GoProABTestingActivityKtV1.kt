/*
 * Shows a landing screen for buying a plan. It turns one server response into three list rows,
 * built in loadProScreenData and shown by GoProABTestingAdapter: intro, what-you-get and plan. The
 * same response also fills the testimonial and video carousels. onCreate first fills in missing
 * deep-link extras and sends users who already have a plan to an upgrade screen. Otherwise it runs
 * setupViews, loadProScreenData and bindListeners in that order. The help, bottom and view-plan
 * buttons all scroll to row 2 through scrollToViewDelayed and smoothScrollToView. Payment,
 * learn-more and limited-offer screens share one requestCode, and an OK reply from any of them is
 * passed back before this screen closes.
 */
package com.norvirex.norvirex.insights

import android.animation.AnimatorSet
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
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
import com.norvirex.android.view.GravitySnapHelper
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
import com.norvirex.norvirex.model.ProChildABTesting
import com.norvirex.norvirex.model.ProMainABTesting
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.model.Testimonials
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.norvirex.norvirex.user.LimitedOfferListActivityKt
import com.norvirex.norvirex.user.ProLearnMoreABTestingActivityKt
import com.norvirex.norvirex.user.adapter.ProPlanAdapter
import com.norvirex.norvirex.user.adapter.ProPlanFeaturesGridAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * Screen state lives in these fields: itemMain holds the parsed response and proDataList the rows.
 * proDataAdapter stays null until a load succeeds, and onRestart uses that as its signal to
 * reload.
 */
@Suppress("DEPRECATION")
class GoProABTestingActivityKtV1 : BaseActivity() {

    /**
     * Progress dialog from Utils.showProgress in loadProScreenData. It is hidden on an error
     * reply, on a successful one, and in onRestart before a reload.
     */
    internal var dialog: Dialog? = null
    /**
     * The whole parsed response. It doubles as the intro row and is read later by bindVideos and
     * bindTestimonials.
     */
    internal var itemMain: ProMainABTesting? = null

    internal var proFeaturesAdapter: ProFeaturesAdapter? = null
    var proPlanFeaturesGridAdapter: ProPlanFeaturesGridAdapter? = null
    internal var planAdapter: ProPlanAdapter? = null
    /**
     * Toggled by the language menu item. It decides whether reloads, including the one in
     * onRestart, ask for "hn" or "en".
     */
    internal var isHindi: Boolean = false
    internal var textView: TextView? = null
    /**
     * Copied from the current user in onCreate. A value of 1 sends the user to
     * ActivityChooseProPlan instead of this screen.
     */
    var isPro: Int = 0
    var proDataAdapter: GoProABTestingAdapter? = null

    /**
     * Shared by every startActivityForResult call here. onActivityResult forwards a result only
     * when this code matches.
     */
    private val requestCode = 561


    var planId = -1
    /**
     * Set from the chosen plan's actual price in startPayment, or empty when that price is null.
     * It is sent as planAmount in the click event.
     */
    var price = ""
    /**
     * Both are filled from intent extras in setupViews and copied into the payment request.
     * tagForEvent is also logged as "source" in analytics events.
     */
    var couponCode = ""
    var tagForEvent = ""

    /**
     * Filled from the "isProFromTypeId" and "isProFromType" extras and sent to the screen-data
     * API. A blank isCallFrom is sent as "player"; any other value is upper-cased, so "team"
     * becomes "TEAM".
     */
    var isCallFromId = -1
    var isCallFrom = ""


    /**
     * Cleared and refilled with exactly three rows on each successful load. The same list object
     * is handed to each new adapter.
     */
    var proDataList: ArrayList<ProMainABTesting>? = ArrayList()

    /**
     * Opens the terms page in the in-app browser, using BASE_URL plus a path from string
     * resources.
     */
    fun onTermsClick(view: View?) {
        Utils.openInAppBrowser(this, ApiConstants.BASE_URL + getString(R.string.term_of_service_url))

        // The tracking call is wrapped in try/catch so that a tracker failure only prints a stack
        // trace and never breaks the click.
        try {
            AnalyticsTracker.getInstance(this@GoProABTestingActivityKtV1)
                .logEvent("ch_pro_red_tnc_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the FAQ screen with a slide animation and logs a click event.
     */
    fun onFaqClick(view: View?) {
        startActivity(Intent(this@GoProABTestingActivityKtV1, InsightsFaqsActivity::class.java))
        Utils.activityChangeAnimationSlide(this@GoProABTestingActivityKtV1, true)

        try {
            AnalyticsTracker.getInstance(this@GoProABTestingActivityKtV1)
                .logEvent("ch_pro_red_faq_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * findViewByPosition only returns rows that are laid out. If row 2 (the plan row) has no view
     * yet, nothing scrolls, but the event is still logged.
     */
    fun onHelpClick(view: View?) {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewInsights)

        // Look for the item view at the given position
        val viewHolder =
            recyclerView.layoutManager?.findViewByPosition(2)

        viewHolder?.let {
            scrollToViewDelayed(it)
        }

        try {
            AnalyticsTracker.getInstance(this@GoProABTestingActivityKtV1)
                .logEvent("ch_pro_red_landing_help_cricketers_pro")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same scroll to the plan row as onHelpClick, but with its own event name, for the bottom
     * button.
     */
    fun onBecomeProClick(view: View?) {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewInsights)

        // Look for the item view at the given position
        val viewHolder =
            recyclerView.layoutManager?.findViewByPosition(2)

        viewHolder?.let {
            scrollToViewDelayed(it)
        }

        try {
            AnalyticsTracker.getInstance(this@GoProABTestingActivityKtV1)
                .logEvent("ch_pro_red_become_a_pro_bottom")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Animates the NestedScrollView's scrollY to the view's top offset inside its parent over 1000
     * ms. Callers in this file always pass a non-null view from a let block, which the !! relies
     * on.
     */
    fun smoothScrollToView(view: View?) {
        Logger.d("CALLED ")
        // Calculate the scroll position needed to reach the target view
        val scrollView = findViewById<NestedScrollView>(R.id.nestedScrollView)
        val scrollPosition = view!!.top

        // Animate the scroll to the new position
        val animator = ViewPropertyObjectAnimator.animate(scrollView)
            .scrollY(scrollPosition)
            .get()


        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.duration = 1000L
        animatorSet.start()
        // Also asks the list to bring position 2 into view. This runs right after the animation
        // starts, not after it ends.
        findViewById<RecyclerView>(R.id.recyclerViewInsights).scrollToPosition(2)

    }

    /**
     * A null plan, meaning the adapter has no selection, returns before any event or screen
     * change. Otherwise a PaymentRequestDetails is built with fixed event names and sent to
     * MakePaymentActivityKt under "extra_payment_details".
     */
    private fun startPayment(item: ProPlanItem?) {
        if (item == null) {
            return
        }

        // The price is captured before logging so that the click event and the price field show
        // the same amount.
        price = item.getActualPrice() ?: ""
        try {
            AnalyticsTracker.getInstance(this@GoProABTestingActivityKtV1).logEvent(
                "ch_pro_red_landing_button_click ",
                "planAmount", price,
                "source", tagForEvent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }


        val paymentRequestDetails = PaymentRequestDetails()
        paymentRequestDetails.title = item.title
        paymentRequestDetails.paymentFor = "go_pro"
        paymentRequestDetails.planId = item.planId
        paymentRequestDetails.price = item.getActualPrice()
        paymentRequestDetails.currency = item.currency
        paymentRequestDetails.couponCode = couponCode
        paymentRequestDetails.tagForEvent = tagForEvent
        paymentRequestDetails.paymentSuccessFullEventName =
            "ch_pro_red_purchase_successful"
        paymentRequestDetails.paymentCancelEventName =
            "ch_pro_red_cancel_subscription"
        paymentRequestDetails.paymentGatewaySelectionEventName =
            "ch_pro_red_payment_gateway"


        val intent = Intent(this@GoProABTestingActivityKtV1, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", paymentRequestDetails)

        // The reply arrives in onActivityResult under requestCode, and a successful purchase then
        // closes this screen too.
        startActivityForResult(intent, requestCode)
        Utils.activityChangeAnimationSlide(this@GoProABTestingActivityKtV1, true)
    }

    /**
     * Must run after setContentView because every view is looked up by id. The touch listener
     * sends child-button clicks from the adapter's rows to the branches below, matched by view id.
     */
    private fun bindListeners() {
        findViewById<TextView>(R.id.tvTermAndCondition).setOnClickListener { onTermsClick(it) }
        findViewById<TextView>(R.id.tvFaqs).setOnClickListener { onFaqClick(it) }
        findViewById<ImageView>(R.id.ivWing).setOnClickListener { onHelpClick(it) }
        findViewById<Button>(R.id.btnBecomePro).setOnClickListener { onBecomeProClick(it) }

        findViewById<RecyclerView>(R.id.recyclerViewInsights).addOnItemTouchListener(object :
            OnItemClickListener() {
            // Taps on a row itself do nothing; only its child buttons act.
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int,
            ) {
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int,
            ) {
                super.onItemChildClick(adapter, view, position)
                // Payment uses whatever plan proDataAdapter reports as selected at the moment of
                // the click.
                if (view?.id == com.norvirex.zimbabwecricket.R.id.btnMakePayment) {
                    // make payment
                    startPayment(proDataAdapter?.selectedPlan)
                } else if (view?.id == R.id.btnLearnMore) {
                    // learn more


                    val intent = Intent(
                        this@GoProABTestingActivityKtV1,
                        ProLearnMoreABTestingActivityKt::class.java
                    )
                    // Tells the learn-more screen not to hide its go-pro option. Its reply shares
                    // requestCode, so a purchase made there also closes this screen.
                    intent.putExtra(
                        "extra_hide_go_pro",
                        false
                    )

                    startActivityForResult(intent, requestCode)
                    Utils.activityChangeAnimationSlide(this@GoProABTestingActivityKtV1, true)


                    try {
                        AnalyticsTracker.getInstance(this@GoProABTestingActivityKtV1)
                            .logEvent("ch_pro_red_landing_tell_more")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (view?.id == R.id.btnViewPlan) {

                    // Logs the view-plan event first, then scrolls to the plan row the same way
                    // onHelpClick does.
                    try {
                        AnalyticsTracker.getInstance(this@GoProABTestingActivityKtV1)
                            .logEvent("ch_pro_red_landing_view_pricing_plans")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewInsights)

                    // Look for the item view at the given position
                    val viewHolder =
                        recyclerView.layoutManager?.findViewByPosition(2)

                    viewHolder?.let {
                        scrollToViewDelayed(it)
                    }
                }


            }
        })
    }


    /**
     * Public entry that scrolls to the plan row without logging any event.
     */
    fun becomePro() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewInsights)

        // Look for the item view at the given position
        val viewHolder =
            recyclerView.layoutManager?.findViewByPosition(2)

        viewHolder?.let {
            scrollToViewDelayed(it)
        }

    }

    /**
     * Same launch as the row's learn-more button, without the analytics event.
     */
    fun callLearnMore() {
        val intent =
            Intent(this@GoProABTestingActivityKtV1, ProLearnMoreABTestingActivityKt::class.java)
        intent.putExtra(
            "extra_hide_go_pro",
            false
        )

        startActivityForResult(intent, requestCode)
        Utils.activityChangeAnimationSlide(this@GoProABTestingActivityKtV1, true)
    }

    /**
     * Opens the limited-offer list, tagging the source as "pro landing". Its OK reply also closes
     * this screen through onActivityResult.
     */
    fun callLimitedOffers() {
        val intent =
            Intent(this@GoProABTestingActivityKtV1, LimitedOfferListActivityKt::class.java)
        intent.putExtra("isFromSource", "pro landing")
        intent.putExtra(
            "extra_hide_go_pro",
            false
        )

        startActivityForResult(intent, requestCode)
        Utils.activityChangeAnimationSlide(this@GoProABTestingActivityKtV1, true)
    }

    /**
     * Returns silently for logged-out users and leaves the screen empty. showPayment only sets the
     * payment area's visibility while loading, because a successful reply always shows it.
     */
    private fun loadProScreenData(lang: String, showPayment: Boolean) {

        if (NorviRex.getInstance().isLoggedOut) {
            return
        }

        findViewById<LinearLayout>(R.id.lnrPayment).isVisible = showPayment

        val call =
            NorviRex.apiService.getPurchaseProScreenDataVersionThree(
                Utils.udid(this@GoProABTestingActivityKtV1),
                NorviRex.getInstance().accessToken2,
                if (isCallFrom.isBlank()) {
                    "player"
                } else {
                    isCallFrom.toUpperCase()
                },
                isCallFromId,
                lang
            )

        // The dialog is stored in a field so the callback and onRestart can hide it.
        dialog = Utils.showProgress(this@GoProABTestingActivityKtV1, true)

        // The tag "getPurchaseProScreenData" matches the one cancelled in onStop, so a stopped
        // screen gets no late reply.
        ApiCallManager.enqueue("getPurchaseProScreenData", call, object : CallbackAdapter() {
            override fun onApiResponse(
                err: ErrorResponse?,
                response: BaseResponse?,
            ) {

                // On error: log the error, show its message in the bottom bar and hide progress.
                // The list and adapter keep their previous state.
                if (err != null) {
                    Logger.d("err " + err)
                    this@GoProABTestingActivityKtV1.showBottomErrorBar(
                        err.message
                    )
                    Utils.hideProgress(dialog)
                    return
                }

                // The success path expects a non-null response and reads its JSON body.
                val data = response!!.jsonObject
                Logger.d("getPurchaseProScreenData $data")

                // Clearing first makes a reload, such as a language switch, replace the rows
                // instead of adding three more.
                proDataList?.clear()
                val gson = Gson()

                itemMain = gson.fromJson<ProMainABTesting>(
                    data.toString(),
                    ProMainABTesting::class.java
                )
                // intro data, backed by the main screen item
                var introItem = ProMainABTesting()
                // introItem is the same object as itemMain, so the itemType set next is also
                // itemMain's.
                introItem = itemMain as ProMainABTesting
                introItem.itemType = ProMainABTesting.TYPE_INTRO

                proDataList?.add(introItem)

                // The what-you-get row is built by hand from the nested "what_you_get_data"
                // object: its title, footer_text and data array. A data array of four objects
                // becomes four ProChildABTesting entries in the same order.
                val item = ProMainABTesting()
                val getResultJSONObject = data.optJSONObject("what_you_get_data")
                item.setTitle(getResultJSONObject.optString("title"))
                item.setFooterNote(getResultJSONObject.optString("footer_text"))


                val resultJSONArray = getResultJSONObject.optJSONArray("data")

                val featuresList = ArrayList<ProChildABTesting>()

                for (i in 0 until resultJSONArray.length()) {
                    featuresList.add(
                        gson.fromJson<ProChildABTesting>(
                            resultJSONArray.getJSONObject(i).toString(),
                            ProChildABTesting::class.java
                        )
                    )
                }

                item.setWhatYouGetData(featuresList)
                item.itemType = ProMainABTesting.TYPE_WHAT_YOU_GET

                proDataList?.add(item)

                // The response is parsed a second time so the plan row is a separate object from
                // the intro row. Sharing one object would let this itemType overwrite TYPE_INTRO.
                val proMainData = gson.fromJson<ProMainABTesting>(
                    data.toString(),
                    ProMainABTesting::class.java
                )
                proMainData?.itemType = ProMainABTesting.TYPE_PLAN

                // Rows end up as intro at 0, what-you-get at 1 and plan at 2. The scroll handlers
                // target position 2 for this reason.
                proDataList?.add(proMainData!!)

                Logger.d("proDataList ${proDataList?.size}")
                // A new adapter is built on every successful load, which also makes proDataAdapter
                // non-null for onRestart.
                proDataAdapter = proDataList?.let {
                    GoProABTestingAdapter(
                        this@GoProABTestingActivityKtV1,
                        it
                    )
                }


                findViewById<RecyclerView>(R.id.recyclerViewInsights).adapter = proDataAdapter

                // update button text
                findViewById<Button>(R.id.btnBecomePro).text = data.optString("footer_button_text")


                // Loads the image shown on ivWing from the response's "wings_norvirex_media" URL.
                // That image is the target of onHelpClick.
                Utils.setImageFromUrl(
                    this@GoProABTestingActivityKtV1,
                    data.optString("wings_norvirex_media"),
                    findViewById(R.id.ivWing),
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )

                // testimonial
                bindTestimonials()

                // videos
                bindVideos()

                // show payment
                findViewById<LinearLayout>(R.id.lnrPayment).isVisible = true

                Utils.hideProgress(dialog)

            }

        })
    }

    /**
     * Each field is assigned only when its extra exists, so missing extras keep their defaults.
     * With no "isProFromType", for example, isCallFrom stays blank and the API call sends
     * "player".
     */
    private fun setupViews() {

        val bundleExtra = intent?.extras
        findViewById<NestedScrollView>(R.id.nestedScrollView).fling(0)

        if (intent.hasExtra("isProFromType")) {
            isCallFrom = bundleExtra?.getString("isProFromType", "player") ?: "player"
        }

        if (intent.hasExtra("isProFromTypeId")) {
            isCallFromId = bundleExtra?.getInt("isProFromTypeId", -1) ?: -1
        }

        if (intent.hasExtra("pro_from_tag")) {
            tagForEvent = bundleExtra?.getString("pro_from_tag").toString()
        }

        if (intent.hasExtra("insights_promo_code")) {
            couponCode = bundleExtra?.getString("insights_promo_code").toString()
        }

        // set landing layout
        findViewById<RecyclerView>(R.id.recyclerViewInsights).layoutManager =
            LinearLayoutManager(this@GoProABTestingActivityKtV1, RecyclerView.VERTICAL, false)


        // Nested scrolling is turned off so the outer NestedScrollView does the scrolling. The
        // fling listener is cleared before the snap helper is attached.
        findViewById<RecyclerView>(R.id.recyclerViewInsights).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recyclerViewInsights).onFlingListener = null

        val snapHelper =
            GravitySnapHelper(Gravity.TOP, true)

        snapHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.recyclerViewInsights))

        // The plan list also leaves scrolling to the outer scroll view.
        findViewById<RecyclerView>(R.id.recyclerViewPlan).isNestedScrollingEnabled = false


    }

    /**
     * Waits 300 ms on a Handler for the current (main) looper before the smooth scroll. The posted
     * task is not removed in onStop.
     */
    private fun scrollToViewDelayed(view: View) {
        Handler().postDelayed({
            smoothScrollToView(view)
        }, 300)
    }

    /**
     * An OK result under this screen's code passes the child's data back to the caller and closes
     * this screen. Cancelled results leave it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }

    }

    /**
     * Deep-link defaults are written into the intent before setupViews reads it. A link containing
     * "pro-landing.in" with no extras gets "player" as its type, plus the user id when someone is
     * logged in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent

        if (intent?.data != null) {
            // param is with key like "isProFromType"
            // param is with key like "isProFromTypeId"

            if (intent.data.toString().contains("pro-landing.in")) {
                if (!intent.hasExtra("isProFromType")) {
                    intent.putExtra("isProFromType", "player")
                }


                if (!intent.hasExtra("isProFromTypeId") && !NorviRex.getInstance().isLoggedOut) {
                    intent.putExtra(
                        "isProFromTypeId",
                        NorviRex.getInstance().currentUser.userId
                    )
                }

            }
        }

        // The layout must be set before any findViewById call in the steps below.
        setContentView(R.layout.activity_go_pro_ab_testing_v1)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        title = ""

        // With no current user, the screen shows a toast and closes, and none of the setup steps
        // run.
        if (NorviRex.getInstance().currentUser == null) {
            Utils.showToast(this@GoProABTestingActivityKtV1, getString(R.string.login_or_try_again), 3, true)
            finish()
        } else {

            isPro = NorviRex.getInstance().currentUser.isPro

            // Users whose isPro is 1 go to the plan screen in upgrade mode, and this screen
            // closes.
            if (isPro == 1) {
                val intent = Intent(this@GoProABTestingActivityKtV1, ActivityChooseProPlan::class.java)
                intent.putExtra("is_upgrade_plan", true)
                startActivity(intent)
                finish()
            } else {
                // setupViews runs first so the extras (isCallFrom, tagForEvent) and the layout
                // manager exist before the API call and the visit event. The first load asks for
                // English with the payment area hidden.
                setupViews()
                loadProScreenData("en", false)
                bindListeners()
                invalidateOptionsMenu()

                try {
                    AnalyticsTracker.getInstance(this@GoProABTestingActivityKtV1)
                        .logEvent(
                            "ch_pro_landing_page_visit",
                            "source", tagForEvent
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


        }


    }

    /**
     * Inflates the language menu and forces its item visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)

        menu.findItem(R.id.action_lang).isVisible = true

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_lang) {
            // The first tap switches to "hn" and labels the item with the English string. The next
            // tap returns to "en" with an underlined Hindi label. Both reloads pass showPayment
            // true.
            if (!isHindi) {
                isHindi = true
                item.setTitle(getString(R.string.english))
                loadProScreenData("hn", true)
            } else {
                isHindi = false
                val hinditext = Utils.getUnderLineText(
                    this@GoProABTestingActivityKtV1,
                    getString(R.string.hindi),
                    getString(R.string.hindi)
                )
                item.setTitle(hinditext!!)
                loadProScreenData("en", true)
            }
            return true
        } else if (id == android.R.id.home) {
            setResult(Activity.RESULT_OK)
            Utils.finishActivitySlide(this)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Reloads only when no adapter was ever built, for example when the first call was cancelled
     * in onStop or failed. Any leftover dialog is hidden first, and the language follows isHindi.
     */
    override fun onRestart() {
        super.onRestart()
        if (proDataAdapter == null) {
            Utils.hideProgress(dialog)
            loadProScreenData(if (isHindi) "hn" else "en", false)
        }
    }

    /**
     * Cancels calls by tag, including the screen-data call, before the activity stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getPurchaseProScreenData")
        ApiCallManager.cancelCall("get-pro-personalized-insights")
        super.onStop()
    }

    /**
     * Reports RESULT_OK even when nothing was bought, the same as the home button.
     */
    override fun onBackPressed() {

        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this@GoProABTestingActivityKtV1)
    }


    /**
     * Hides the video section when the list is null or empty. Otherwise every page stays alive,
     * because the offscreen limit equals the video count. The 30 dp side padding with
     * clipToPadding off shows the neighbouring pages; at density 3.0 that is 90 px on each side.
     */
    private fun bindVideos() {
        val videos = itemMain?.getCricInsightVideo()?.getVideos()

        findViewById<TextView>(R.id.tvVideoTitle).text =
            itemMain?.getCricInsightVideo()?.getHeaderTitle()

        if (videos.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.lnrVideos).isVisible = false
        } else {
            findViewById<LinearLayout>(R.id.lnrVideos).isVisible = true

            val videoPagerAdapter = VideoPagerAdapter(
                videos
            )
            findViewById<WrapContentViewPager>(R.id.pagerVideos).adapter = videoPagerAdapter
            findViewById<WrapContentViewPager>(R.id.pagerVideos).setOffscreenPageLimit(videos.size)


            findViewById<WrapContentViewPager>(R.id.pagerVideos).setClipToPadding(false)
            findViewById<CircleIndicator>(R.id.indicatorVideos).setViewPager(findViewById(R.id.pagerVideos))
            findViewById<WrapContentViewPager>(R.id.pagerVideos).setPadding(
                (30 * Utils.getScreenDensity(this)).toInt(),
                0,
                (30 * Utils.getScreenDensity(this)).toInt(),
                0
            )
            // The carousel transformer is applied after the padding so the neighbouring pages are
            // drawn with its effect.
            findViewById<WrapContentViewPager>(R.id.pagerVideos).setPageTransformer(
                false,
                CarouselEffectTransformer(this, false)
            )
        }
    }

    /**
     * Follows the same pattern as bindVideos for testimonials: the section is hidden when empty,
     * and otherwise all pages are kept with padded carousel paging and a circle indicator.
     */
    private fun bindTestimonials() {
        val testimonials = itemMain?.getCricTestimonials()?.getTestimonials()

        findViewById<TextView>(R.id.tvTestimonialTitle).text =
            itemMain?.getCricTestimonials()?.getHeaderTitle()

        if (testimonials.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.lnrTestimonial).isVisible = false
        } else {
            findViewById<LinearLayout>(R.id.lnrTestimonial).isVisible = true

            val pagerAdapter = TestimonialPagerAdapter(
                testimonials
            )
            findViewById<WrapContentViewPager>(R.id.pagerTestimonial).adapter = pagerAdapter

            findViewById<WrapContentViewPager>(R.id.pagerTestimonial).setOffscreenPageLimit(
                testimonials.size
            )


            findViewById<WrapContentViewPager>(R.id.pagerTestimonial).setClipToPadding(false)
            findViewById<CircleIndicator>(R.id.indicator).setViewPager(findViewById(R.id.pagerTestimonial))
            findViewById<WrapContentViewPager>(R.id.pagerTestimonial).setPadding(
                (30 * Utils.getScreenDensity(this)).toInt(),
                0,
                (30 * Utils.getScreenDensity(this)).toInt(),
                0
            )
            findViewById<WrapContentViewPager>(R.id.pagerTestimonial).setPageTransformer(
                false,
                CarouselEffectTransformer(this, false)
            )
        }
    }

    /**
     * Inflates one page per position and adds it to the container. The view itself is the key
     * object, which is why isViewFromObject compares identity and destroyItem removes that view.
     */
    internal inner class TestimonialPagerAdapter(private var testimonials: List<Testimonials>?) :
        PagerAdapter() {

        override fun getCount(): Int {
            return testimonials!!.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@GoProABTestingActivityKtV1).inflate(
                R.layout.raw_testimonial,
                container, false
            )
            val tvPlayerName = view.findViewById<View>(com.norvirex.zimbabwecricket.R.id.tvPlayerName) as TextView
            val tvReview = view.findViewById<View>(com.norvirex.zimbabwecricket.R.id.tvReview) as TextView
            val ratingBar = view.findViewById<View>(com.norvirex.zimbabwecricket.R.id.ratingBar) as AppCompatRatingBar
            val ivProTag = view.findViewById<View>(com.norvirex.zimbabwecricket.R.id.ivProTag) as ImageView
            val imgPlayer = view.findViewById<View>(com.norvirex.zimbabwecricket.R.id.imgPlayer) as CircleImageView
            val testimonial = testimonials!![position]

            val isPro = testimonial.isPlayerPro
            // The pro tag shows only when the flag is exactly 1; a null flag hides it.
            ivProTag.isVisible = isPro != null && isPro == 1

            // An empty photo falls back to the default player drawable. Otherwise the photo loads
            // by URL with the "m" and "user_profile/" arguments.
            if (Utils.isEmptyString(testimonial.getProfilePhoto())) {
                imgPlayer.setImageResource(R.drawable.default_player)
            } else {
                Utils.setImageFromUrl(
                    this@GoProABTestingActivityKtV1,
                    testimonial.getProfilePhoto(),
                    imgPlayer,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }

            tvPlayerName.text = testimonial.getName()
            // The rating sets both the star count and the value, so every star is filled. A rating
            // of 4 shows 4 stars, all filled.
            ratingBar.numStars = testimonial.getRatting()!!
            ratingBar.rating = testimonial.getRatting()!!.toFloat()
            // The review body is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            tvReview.text = Html.fromHtml(testimonial.getBodyContent())

            imgPlayer.setOnClickListener {
                onPhotoClick(
                    this@GoProABTestingActivityKtV1, testimonial, it
                )
            }

            container.addView(view)
            return view
        }

        /**
         * Opens the testimonial's profile photo full screen.
         */
        private fun onPhotoClick(
            activity: GoProABTestingActivityKtV1,
            testimonial: Testimonials,
            view: View,
        ) {
            Utils.showFullImage(activity, testimonial.getProfilePhoto())
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    /**
     * Same page lifecycle as TestimonialPagerAdapter. Each page shows a video's title, description
     * and thumbnail and opens the player when its card is tapped.
     */
    internal inner class VideoPagerAdapter(private var videos: List<InsightVideos>?) :
        PagerAdapter() {

        override fun getCount(): Int {
            return videos!!.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@GoProABTestingActivityKtV1).inflate(
                R.layout.raw_header_video_insight,
                container, false
            )
            val imageView = view.findViewById<View>(R.id.ivVideos) as ImageView
            val cardView = view.findViewById<View>(R.id.card_header) as CardView
            val tvTitle = view.findViewById<View>(com.norvirex.zimbabwecricket.R.id.tvTitle) as TextView
            val tvDesc = view.findViewById<View>(com.norvirex.zimbabwecricket.R.id.tvDescription) as TextView

            val data = videos!![position]
            tvTitle.text = data.getTitle()

            // An empty video id falls back to the default drawable. Otherwise the thumbnail URL
            // comes from a string resource formatted with the id.
            if (Utils.isEmptyString(data.getId())) {
                imageView.setImageResource(R.drawable.default_player)
            } else {
                getString(R.string.youtube_thumb_url, data.getId())
                Utils.setImageFromUrl(
                    this@GoProABTestingActivityKtV1,
                    getString(R.string.youtube_thumb_url, data.getId()),
                    imageView,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }

            tvDesc.text = data.getDescription()

            cardView.setOnClickListener { onVideoClick(this@GoProABTestingActivityKtV1, data, it) }

            container.addView(view)
            return view
        }

        /**
         * Starts the player with the id under "extra_video_id". This is a plain startActivity, so
         * its result never reaches onActivityResult.
         */
        fun onVideoClick(activity: GoProABTestingActivityKtV1, video: InsightVideos, view: View) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", video.getId())
            activity.startActivity(intent)
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    /**
     * When an action bar exists, the title is wrapped in a typeface span over its whole length and
     * handed to Utils.findTextViewTitle. The assignment title = "" in onCreate comes after
     * setSupportActionBar, so it takes this path.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s: Spannable = SpannableString(title)
            s.setSpan(
                CustomTypefaceSpan(this@GoProABTestingActivityKtV1, getString(R.string.font_roboto_slab_regular)),
                0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this@GoProABTestingActivityKtV1)
        } else {
            super.setTitle(title)
        }
    }


}
