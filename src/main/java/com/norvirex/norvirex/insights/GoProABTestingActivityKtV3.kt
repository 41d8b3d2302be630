/*
 * Shows a landing screen for a Pro plan. It fetches the screen content from an API, fills the
 * feature, plan, FAQ, testimonial, video and benefit sections, and hands the chosen plan to a
 * payment activity. onCreate fills in defaults for deep-link extras, turns away a missing user or
 * a user who is already Pro, reads the extras and then calls loadProScreenData, whose callback
 * fills the sections from the parsed model and the raw JSON. The selected plan lives in
 * planAdapter.selectedPosition, which both the plan-list tap handler and the continue button use.
 * The language menu item toggles isHindi and reloads, onStop cancels in-flight calls by tag, and
 * onRestart reloads only when the features never arrived.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CustomTypefaceSpan
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.android.view.TextView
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
import com.norvirex.norvirex.faq.HelpFAQsAdapter
import com.norvirex.norvirex.model.FaqsQueAnsModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProLandingV3Model
import com.norvirex.norvirex.model.ProLandingV3Plan
import com.norvirex.norvirex.model.ProLearnMoreData
import com.norvirex.norvirex.model.Testimonials
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.norvirex.norvirex.user.adapter.GoProV3PlanAdapterKt
import com.norvirex.norvirex.user.adapter.GoProv3FeaturesAdapterKt
import com.norvirex.norvirex.user.adapter.GoProv3InsightsVideosAdapterKt
import com.norvirex.norvirex.user.adapter.GoProv3TestimonialAdapterKt
import com.norvirex.norvirex.user.adapter.ProUnlockDialogAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import kotlinx.android.synthetic.main.activity_go_pro_ab_testing_v3.*
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList

class GoProABTestingActivityKtV3 : BaseActivity() {
    /**
     * Progress dialog from the latest loadProScreenData call; each call overwrites it, and every
     * hide uses whatever is stored here.
     */
    internal var dialog: Dialog? = null
    /**
     * Stays null until a response has been parsed; onRestart treats null as "never loaded" and
     * fetches again.
     */
    internal var featuresAdapter: GoProv3FeaturesAdapterKt? = null
    /**
     * Its selectedPosition is the plan the continue button pays for.
     */
    internal var planAdapter: GoProV3PlanAdapterKt? = null

    /**
     * Toggled by the language menu item; it picks "hn" or "en" for reloads and is passed to the
     * FAQ adapter.
     */
    internal var isHindi = false
    internal var textView: TextView? = null
    /**
     * Copied from the current user in onCreate; a value of 1 sends the user to the plan chooser
     * instead of this screen.
     */
    var isPro = 0
    /**
     * Removed from handler in onDestroy so it cannot fire after the activity is gone.
     */
    var runnable: Runnable? = null
    internal var proLearnMoreAdapterKt: LearnMoreABTestingAdapter? = null
    var isContinueButton = false
    /**
     * Must match the code checked in onActivityResult; only an OK result carrying this code closes
     * the screen.
     */
    private val paymentRequestCode = 561
    var planId = -1
    var price: String = ""
    var tagForEvent: String = ""
    var couponCode: String = ""
    /**
     * Sent as a request parameter in loadProScreenData; stays -1 when the intent has no such
     * extra.
     */
    var isCallFromId = -1
    var isCallFrom: String = ""
    /**
     * Replaced by the parsed response on each successful load; every setup method reads its
     * section from here.
     */
    var proLandingV3Model: ProLandingV3Model? = ProLandingV3Model()

    val handler = Handler()
    internal var learnMoreList = ArrayList<ProLearnMoreData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // For a link containing this host, missing extras get defaults before readIntentExtras
        // reads them, and extras already present are kept.
        if(intent.data != null && intent.data.toString().contains("pro-landing.in")) {

            if(!intent.hasExtra("isProFromType")) {
                intent.putExtra("isProFromType", "player")
            }

            if(!intent.hasExtra("isProFromTypeId")) {
                // The user id is added only when someone is logged in; otherwise isCallFromId
                // later stays -1.
                if(!NorviRex.getInstance().isLoggedOut) {
                    intent.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
                }
            }
        }
        setContentView(R.layout.activity_go_pro_ab_testing_v3)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0F
        title = getString(R.string.norvirex_pro)
        val currentUser = NorviRex.getInstance().currentUser
        // With no user, the screen shows a toast and closes before any request or analytics.
        if(currentUser == null) {
            Utils.showToast(this, getString(R.string.login_or_try_again), 3, true)
            finish()
            return
        } else {
            isPro = currentUser.isPro
            // An existing Pro user is forwarded to the plan chooser in upgrade mode, and the
            // return skips all loading here.
            if (isPro == 1) {
                val intent = Intent(this, ActivityChooseProPlan::class.java)
                intent.putExtra("is_upgrade_plan", true)
                startActivity(intent)
                finish()
                return
            }
        }
        // Must run before loadProScreenData, because isCallFromId goes into the request and
        // tagForEvent goes into the analytics event below.
        readIntentExtras()
        loadProScreenData("en", false)

        setupClickListeners()
        invalidateOptionsMenu()

        // A failure in analytics is caught so it cannot abort screen setup.
        try {
            AnalyticsTracker.getInstance(this)
                .logEvent("ch_pro_landing_page_visit","source", tagForEvent,"class_name", "go_pro_green")
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun setupClickListeners() {
        // Pays for the plan at the adapter's selected index; if the adapter or its selection is
        // null, startPayment gets null and does nothing.
        btnContinueWithPlan.setOnClickListener {
            startPayment(planAdapter?.selectedPosition?.let { planAdapter?.data?.get(it) })

        }

        // A tap moves the selection and shows that plan's note, hiding the note view when the note
        // is null or empty; the note is read from the model's plan list by the same position the
        // adapter uses.
        recyclerViewPlan.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                planAdapter?.setSelectedPositionAndRefresh(position)
                tvPlanWiseNote.text = proLandingV3Model?.plans?.get(position)?.note
                tvPlanWiseNote.visibility  = if (proLandingV3Model?.plans?.get(position)?.note.isNullOrEmpty()) View.GONE else View.VISIBLE

            }
        })
    }


    /**
     * Returns silently when logged out, with no dialog shown. The changeLanguage flag only decides
     * whether the payment bar stays visible while the reload is pending.
     */
    fun loadProScreenData(lang: String, changeLanguage:Boolean) {
        if (NorviRex.getInstance().isLoggedOut) {
            return
        }
        lnrPayment.visibility = if(changeLanguage) View.VISIBLE else View.GONE
        val call = NorviRex.apiService.getPurchaseProScreenDataVersionFive(Utils.udid(this),
            NorviRex.getInstance().accessToken2,isCallFromId, lang)
        dialog = Utils.showProgress(this, true)
        // The call is tagged "getPurchaseProScreenData" so onStop can cancel it by name.
        ApiCallManager.enqueue("getPurchaseProScreenData", call, object : CallbackAdapter() {
            override fun onApiResponse(er: ErrorResponse?, baseResponse: BaseResponse?) {
                // On error the message is shown and progress hidden, and the sections keep
                // whatever an earlier load put there.
                if(er != null) {
                    Logger.d("err $er")
                    this@GoProABTestingActivityKtV3.showBottomErrorBar(er.message)
                    Utils.hideProgress(dialog)

                    return
                }
                val resp = baseResponse!!.jsonObject
                Logger.d("getPurchaseProScreenData $resp")

                val gson = Gson()
                // The whole response is parsed into the model, replacing the previous one, so a
                // language reload swaps all model-backed sections.
                proLandingV3Model = gson.fromJson(resp.toString(), ProLandingV3Model::class.java)


                // The adapter is null when the response has no features, so the list is left with
                // no adapter.
                featuresAdapter = proLandingV3Model?.features?.let { GoProv3FeaturesAdapterKt(this@GoProABTestingActivityKtV3,
                    R.layout.raw_go_pro_v3_features, it) }
                recyclerTopBanners.adapter = featuresAdapter
                // Cleared on every load before a fresh snap helper is attached to the same list.
                recyclerTopBanners.onFlingListener = null
                val snapHelper = GravitySnapHelper(Gravity.START, false)
                snapHelper.attachToRecyclerView(recyclerTopBanners)
                //pager indicator
                recyclerViewTopBannerIndicator.attachToRecyclerView(recyclerTopBanners)

                // The default selection is the second plan when there are several and the first
                // otherwise; for example, 3 plans select index 1 and 1 plan selects index 0.
                if(proLandingV3Model?.plans?.isNotEmpty()!!) {
                    val selectIndex = if (proLandingV3Model?.plans?.size!! > 1 ) 1 else 0
                    planAdapter = GoProV3PlanAdapterKt(R.layout.raw_go_pro_v3_plan_item, proLandingV3Model?.plans!!, false)
                    planAdapter?.selectedPosition = selectIndex
                    recyclerViewPlan.adapter = planAdapter

                    tvPlanWiseNote.text = proLandingV3Model?.plans?.get(selectIndex)?.note
                    tvPlanWiseNote.visibility  = if (proLandingV3Model?.plans?.get(selectIndex)?.note.isNullOrEmpty()) View.GONE else View.VISIBLE

                }

                //For faq view start
                val dataArray: JSONArray = resp.optJSONObject("faq_section").optJSONArray("data")
                // The FAQ section is read from the raw JSON rather than the model, with the title
                // taken through optString.
                tvFaqsTitle.text = resp.optJSONObject("faq_section").optString("title")
                val mDataList: ArrayList<FaqsQueAnsModel> = ArrayList()
                mDataList.clear()
                // Each entry becomes a FaqsQueAnsModel; a missing question or answer becomes an
                // empty string through optString.
                for (i in 0 until dataArray.length()) {
                    val jsonObject = JSONObject(dataArray[i].toString())
                    val question = jsonObject.optString("question")
                    val answer = jsonObject.optString("answer")
                    mDataList.add(
                        FaqsQueAnsModel(question, answer)
                    )
                }
                val goProHelpFAQsAdapter = HelpFAQsAdapter(mDataList)
                goProHelpFAQsAdapter.isHindi = isHindi
                recyclerViewFaqs.adapter = goProHelpFAQsAdapter
                // The terms link is rebuilt on every successful load.
                setupTermsLink()
                //For faq view end

                setupTestimonials()

                setupInsightVideos()

                setupBenefits()

                //show payment option
                lnrPayment.visibility = View.VISIBLE
                // Progress is hidden only after every section is filled.
                Utils.hideProgress(dialog)

                //continue with the selected plan directly when both the preference and the intent ask for it
                if(PreferenceUtil.getInstance(this@GoProABTestingActivityKtV3, AppConstants.APP_PREF).getBoolean("pay_wall_go_pro_default_landing_payment",false)
                    && intent.extras!!.getBoolean("pay_wall_go_pro_default_landing_payment", false)) {
                    // When both the preference and the intent extra are true, the default
                    // selection is paid for without the user choosing. This runs on every
                    // successful load, language reloads included.
                    btnContinueWithPlan.callOnClick()
                }
            }
        })
    }

    fun readIntentExtras() {
        nestedScrollView.fling(0)

        if (intent.hasExtra("isProFromType")) {
            // Defaults to "player" when the extra is missing or null.
            isCallFrom = intent.extras?.getString("isProFromType", "player") ?: "player"

        }

        if (intent.hasExtra("isProFromTypeId")) {
            // Defaults to -1 when the extra is absent.
            isCallFromId = intent.extras?.getInt("isProFromTypeId", -1) ?: -1

        }

        if (intent.hasExtra("pro_from_tag")) {
            // toString on a null String? gives the text "null", so an extra present with a null
            // value becomes "null" here.
            tagForEvent = intent.extras?.getString("pro_from_tag").toString()
        }

        if (intent.hasExtra("insights_promo_code")) {
            couponCode = intent.extras?.getString("insights_promo_code").toString()
        }

        // Scrolling over the plan list goes to the surrounding nestedScrollView.
        recyclerViewPlan.isNestedScrollingEnabled = false

    }

    fun startPayment(plan: ProLandingV3Plan?) {
        // A null plan means there is no adapter or selection yet, so nothing is logged or
        // launched.
        if (plan == null) return

        // An empty string stands in when the plan has no price, so the analytics call always gets
        // a value.
        price = plan.price ?: ""
        try {
            AnalyticsTracker.getInstance(this)
                .logEvent("ch_pro_red_landing_button_click","planAmount",price,"source", tagForEvent,"class_name", "go_pro_green")
        }catch (e: Exception) {
            e.printStackTrace()
        }

        // Carries the plan fields, the coupon and the source tag, along with the analytics event
        // names, to MakePaymentActivityKt in a single extra.
        val paymentRequestDetails = PaymentRequestDetails()
        paymentRequestDetails.title = plan.title
        paymentRequestDetails.paymentFor = "go_pro"
        paymentRequestDetails.planNote = plan.note
        paymentRequestDetails.planId = plan.planId
        paymentRequestDetails.price = plan.price
        paymentRequestDetails.currency = plan.currency
        paymentRequestDetails.couponCode = couponCode

        paymentRequestDetails.tagForEvent = tagForEvent

        paymentRequestDetails.paymentSuccessFullEventName = "ch_pro_red_purchase_successful"
        paymentRequestDetails.paymentCancelEventName = "ch_pro_red_cancel_subscription"
        paymentRequestDetails.paymentGatewaySelectionEventName = "ch_pro_red_payment_gateway"
        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        // The result comes back through onActivityResult under paymentRequestCode.
        startActivityForResult(intent, paymentRequestCode)
        Utils.activityChangeAnimationSlide(this, true)
    }

    fun setupInsightVideos() {
        val insightsVideos = proLandingV3Model?.cricInsightVideo?.videos
        tvVideoTitle.text = proLandingV3Model?.cricInsightVideo?.headerTitle
        // The video section is hidden when the list is null or empty.
        if(insightsVideos.isNullOrEmpty()) {
            lnrVideos.visibility =View.GONE
        } else {
            lnrVideos.visibility =View.VISIBLE
            val videoAdapter = GoProv3InsightsVideosAdapterKt(this,R.layout.raw_go_pro_v3_video_insight, insightsVideos)
            recyclerViewVideos.adapter = videoAdapter
            // A tap opens the player with the id of the tapped video from the list captured on
            // this load.
            recyclerViewVideos.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    val intent = Intent(this@GoProABTestingActivityKtV3, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", insightsVideos[position].id)
                    startActivity(intent)
                }
            })
        }
    }

    fun setupBenefits() {
        tvBenefitsTitle.text = proLandingV3Model?.benefits?.title
        // The adapter is null when the benefits data is missing, which leaves the list empty.
        val adapter = proLandingV3Model?.benefits?.data?.let { ProUnlockDialogAdapter(R.layout.raw_go_pro_v3_benefits_items,
            it) }
        recyclerViewBenefit.adapter = adapter
    }

    fun setupTermsLink() {
        val termAndCondtionClic = object : ClickableSpan() {
            override fun onClick(view: View) {
                // The link opens BASE_URL joined with the terms path in the in-app browser and
                // then logs a click event.
                Utils.openInAppBrowser(this@GoProABTestingActivityKtV3, ApiConstants.BASE_URL + getString(R.string.term_of_service_url))
                try {
                    AnalyticsTracker.getInstance(this@GoProABTestingActivityKtV3)
                        .logEvent("ch_pro_red_tnc_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Makes the terms-button text inside tvTermAndCondition clickable with the span above.
        Utils.makeLinks(tvTermAndCondition, arrayOf(getString(R.string.btn_term_conditions))
            , arrayOf(termAndCondtionClic))
    }

    fun setupTestimonials() {
        val testimonials = proLandingV3Model?.cricTestimonials?.testimonials
        tvTestimonialTitle.text = proLandingV3Model?.cricTestimonials?.headerTitle

        // The testimonial section is hidden when the list is null or empty.
        if(testimonials.isNullOrEmpty()) {
            lnrTestimonial.visibility = View.GONE
        } else {
            lnrTestimonial.visibility = View.VISIBLE
            //Testimonials
            val testimonialAdapter = GoProv3TestimonialAdapterKt(R.layout.raw_testimonial_v3, testimonials)
            recyclerViewTestimonial.setSlideOnFling(true)
            recyclerViewTestimonial.adapter = testimonialAdapter
            // Each time the centered card changes, its text is copied into tvReview and
            // tvPlayerName through onTestimonialChanged.
            recyclerViewTestimonial.addOnItemChangedListener{ holder, position ->
                onTestimonialChanged(this, testimonials, holder, position)
            }
            // Only the start of a scroll acts, by calling hideText.
            recyclerViewTestimonial.addScrollStateChangeListener(object : DiscreteScrollView.ScrollStateChangeListener<BaseViewHolder> {
                override fun onScrollStart(currentItemHolder: BaseViewHolder, adapterPosition: Int) {
                    hideText()
                }

                override fun onScroll(scrollPosition: Float, currentPosition: Int, newPosition: Int, currentHolder: BaseViewHolder?, newCurrent: BaseViewHolder?) {
                }

                override fun onScrollEnd(currentItemHolder: BaseViewHolder, adapterPosition: Int) {
                }
            })
            recyclerViewTestimonial.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // A tapped card is scrolled to the center, which then fires the item-changed
                    // listener above.
                    recyclerViewTestimonial.smoothScrollToPosition(position)
                }
            })
            // Cards take 300 ms to move, and cards away from the center shrink toward 70% size.
            recyclerViewTestimonial.setItemTransitionTimeMillis(300)
            recyclerViewTestimonial.setItemTransformer(ScaleTransformer.Builder()
                .setMinScale(0.7f)
                .build())

            recyclerViewTestimonialIndicator.attachToRecyclerView(recyclerViewTestimonial)
        }
    }
    /**
     * Looks up the testimonial by adapter position in the list given to the adapter, so positions
     * match one to one.
     */
    fun onTestimonialChanged(activity: GoProABTestingActivityKtV3, testimonials: ArrayList<Testimonials>, holder: RecyclerView.ViewHolder?, position: Int) {
        Logger.d("CALLED--- $position")

        activity.showText(testimonials[position])
    }

    fun hideText() {

    }

    fun showText(testimonials: Testimonials) {
        tvReview.text = testimonials.bodyContent
        tvPlayerName.text = testimonials.name
    }
    /**
     * Only a successful payment result closes this screen, and it forwards the payment data to the
     * caller; a cancel keeps the screen open.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == paymentRequestCode) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    public override fun onBackPressed() {
        // Back also reports RESULT_OK, but without data, unlike the payment path.
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (runnable != null) {
            handler.removeCallbacks(runnable!!)
        }
    }

    /**
     * Reloads only when the features never arrived, for example after onStop cancelled the first
     * request. It hides any old dialog first and keeps the current language.
     */
    override fun onRestart() {
        super.onRestart()
        if (featuresAdapter == null) {
            Utils.hideProgress(dialog)
            loadProScreenData(if (isHindi) "hn" else "en", false)
        }
    }

    public override fun onStop() {
        // A load cancelled here leaves featuresAdapter null, which makes onRestart retry.
        ApiCallManager.cancelCall("getPurchaseProScreenData")
        ApiCallManager.cancelCall("get-pro-personalized-insights")
        super.onStop()
    }

    /**
     * Sets the title text with the Roboto Slab font across its full length; without an action bar
     * the default title handling is used.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val strTitle = SpannableString(title)
            strTitle.setSpan(
                CustomTypefaceSpan(
                    this,
                    getString(R.string.font_roboto_slab_regular)
                ),
                0,
                strTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = strTitle
            Utils.findTextViewTitle(strTitle.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        // The language item is always shown; its label is switched in onOptionsItemSelected.
        menu.findItem(R.id.action_lang).isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation reports RESULT_OK without data, the same as back.
                setResult(Activity.RESULT_OK)
                Utils.finishActivitySlide(this)
                return true
            }

            R.id.action_lang -> {
                // The label shows the other language to switch to, and reloading with
                // changeLanguage true keeps the payment bar visible during the fetch.
                if (!isHindi) {
                    isHindi = true
                    item.title = getString(R.string.english)
                    loadProScreenData("hn", true)
                } else {
                    isHindi = false
                    item.title = Utils.getUnderLineText(this, getString(R.string.hindi), getString(R.string.hindi))!!
                    loadProScreenData("en",true)

                }
                true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }
}
