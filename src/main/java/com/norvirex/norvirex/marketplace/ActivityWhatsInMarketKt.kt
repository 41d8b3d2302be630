/*
 * Runs the marketplace intro screen. loadMarketPlaceData picks a city from saved prefs (logged
 * out) or the current user, then requests landing data for that city and a language code. The
 * response is parsed into landingData, which fills the texts, the horizontal plan and statement
 * lists, and the testimonial and tips pagers, and finally triggers the active-user lookup for the
 * same city. landingData and planAdapter are shared state: the pager setup methods and click
 * handlers read them after a successful load. The options menu toggles between "en" and "hn" and
 * reloads everything. The selling buttons check login and then route on the is_payment_flag
 * returned by checkMarketCountryEnable.
 */
package com.norvirex.norvirex.marketplace

import com.norvirex.android.util.checkMarketCountryEnable
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.WhatIsMarketBinding
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.CardPageTransformer
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.adapter.MarketPlacePlanAdapter
import com.norvirex.norvirex.marketplace.model.MarketLandingData
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Testimonials
import com.google.gson.Gson
import com.google.gson.JsonArray
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils

class ActivityWhatsInMarketKt : BaseActivity() {

    /**
     * Replaced on every landing-data request and dismissed in both the error and success branches
     * of that request's callback.
     */
    var progressDialog: Dialog? = null
    /**
     * Assigned only when a load returns non-empty plan card data; the plan click listener and the
     * continue button both read it.
     */
    var planAdapter: MarketPlacePlanAdapter? = null
    /**
     * Set from the Gson-parsed response; setupTestimonials and setupTips dereference it with !!,
     * so they may only run after this assignment.
     */
    var landingData: MarketLandingData? = null
    /**
     * Starts false to match the "en" load in onCreate; flipped by the language menu item before
     * each reload.
     */
    private var isHindi: Boolean = false
    /**
     * Assigned in onCreate before setupViews; any access before that throws because it is
     * lateinit.
     */
    private lateinit var binding: WhatIsMarketBinding

    /**
     * Renders each post-ad card string as HTML in a card narrower than the screen, so the next
     * card shows at the edge of the horizontal list.
     */
    inner class StatementAdapter(
        layoutResId: Int,
        data: MutableList<String>,
    ) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

        /**
         * The multiplication happens before the integer division to keep precision: a 1080 px
         * screen gives 1080*84 = 90720, and 90720/100 = 907 px.
         */
        private val cardWidth: Int = (resources.displayMetrics.widthPixels * 84) / 100

        override fun convert(holder: BaseViewHolder, item: String?) {
            val card = holder.getView<CardView>(R.id.cardView)
            val lp = card.layoutParams
            // The width is written into the card's existing layout params object before the holder
            // is displayed, so each recycled card gets the same width.
            lp.width = cardWidth
            holder.setText(R.id.tvStatement, Html.fromHtml(item))
            val animation = holder.getView<LottieAnimationView>(R.id.animationView)
            // Any failure loading the swipe-hint animation is swallowed, so the card text still
            // shows.
            try {
                AppUtils.loadLottieAnimation(this@ActivityWhatsInMarketKt, animation, "https://media.example/android_resources/swipe_hand_right_to_left.json")
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Builds one page per testimonial. Each page's root view is added to the container and
     * returned as its key, which is why isViewFromObject compares by identity and destroyItem
     * removes that same view.
     */
    inner class TestimonialPagerAdapter(var testimonials: List<Testimonials>?) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View?)
        }

        override fun getCount(): Int {
            // setupTestimonials only builds this adapter with a non-null, non-empty list, which
            // the !! relies on.
            return testimonials!!.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@ActivityWhatsInMarketKt)
            val v = inflater.inflate(R.layout.raw_testimonial_curved, container, false)
            val tvPlayerName: TextView = v.findViewById<View>(R.id.tvPlayerName) as com.norvirex.android.view.TextView
            val tvComment: TextView = v.findViewById<View>(R.id.tvReview) as com.norvirex.android.view.TextView
            val ratingBar = v.findViewById<AppCompatRatingBar>(R.id.ratingBar)
            val ivProTag = v.findViewById<ImageView>(R.id.ivProTag)
            val imgPlayer = v.findViewById<CircleImageView>(R.id.imgPlayer)
            val testimonial = testimonials!![position]
            // The pro tag shows only when isPlayerPro is exactly 1. A null value or any other
            // number hides it.
            ivProTag.visibility =
                if (testimonial.isPlayerPro != null && testimonial.isPlayerPro == 1) View.VISIBLE else View.GONE

            // An empty photo path falls back to the bundled default_player drawable; only a
            // non-empty path goes through AppUtils.loadImage.
            if (AppUtils.isEmptyString(testimonial.profilePhoto)) {
                imgPlayer.setImageResource(R.drawable.default_player)
            } else {
                AppUtils.loadImage(
                    this@ActivityWhatsInMarketKt,
                    testimonial.profilePhoto,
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
            tvPlayerName.text = testimonial.name
            // The star count and the filled value both come from the same rating. A rating of 4
            // therefore draws 4 stars, all filled. The rating must be non-null.
            ratingBar.numStars = testimonial.rating!!
            ratingBar.rating = testimonial.rating!!.toFloat()
            tvComment.text = Html.fromHtml(testimonial.bodyContent)
            imgPlayer.setOnClickListener { AppUtils.showFullImage(this@ActivityWhatsInMarketKt, testimonial.profilePhoto) }
            // Adding the view before returning it is required by the PagerAdapter contract;
            // destroyItem later removes it.
            container.addView(v)
            return v
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * Same page pattern as TestimonialPagerAdapter, but each string is the image source for one
     * tip page.
     */
    inner class TipsPagerAdapter(var tips: List<String>?) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View?)
        }

        override fun getCount(): Int {
            return tips!!.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@ActivityWhatsInMarketKt)
            val v = inflater.inflate(R.layout.raw_tips_curved, container, false)

            val ivTips = v.findViewById<SquaredImageView>(R.id.ivTips)

            // An empty tip string shows default_player instead of loading an image.
            if (AppUtils.isEmptyString(tips!![position])) {
                ivTips.setImageResource(R.drawable.default_player)
            } else {
                AppUtils.loadImage(this@ActivityWhatsInMarketKt, tips!![position], ivTips, true, true, -1, false, null, "", "")
            }
            container.addView(v)
            return v
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * Shows the active-user label for a city. A null or blank id returns before any request is
     * made.
     */
    private fun loadCitiesWithActiveUsers(cityId: String?) {
        if (cityId.isNullOrBlank()) {
            return
        }

        ApiClient.enqueue("getCityWithActiveUsers", NorviRex.apiService.getCitiesWithActiveUsers(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, cityId), object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // Errors are only logged, so tvActiveUsers keeps whatever visibility and text it
                // already had.
                if (errorResponse != null) {
                    Logger.log("err $errorResponse")
                    return
                }
                val jsonArray: JsonArray = response!!.data as JsonArray
                var city: City
                Logger.log("getCityWithActiveUsers $jsonArray")

                try {
                    // The Gson array is re-parsed through its string form because City is built
                    // from an org.json JSONObject.
                    val json = JSONArray(jsonArray.toString())


                    // Each entry overwrites the same label, so with two cities in the response
                    // only the second one stays visible. An empty array leaves the label
                    // untouched.
                    for (i in 0 until json.length()) {
                        city = City(json.optJSONObject(i))

                        binding.tvActiveUsers.visibility = View.VISIBLE
                        binding.tvActiveUsers.text = getString(R.string.registered_users_in_ciy, city.getActiveUsers().toString(), city.getCityName())
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Loads the landing screen content for the given language code. It is called once from
     * onCreate and again on each language toggle.
     */
    private fun loadMarketPlaceData(language: String?) {
        val cityId: Int
        // When logged out, the city comes from the app prefs; otherwise it is the current user's
        // cityId. localStore then maps it to the city code sent to the API.
        if (NorviRex.getInstance().isLoggedOut) {
            val prefs: SharedPrefs = SharedPrefs.getInstance(this, PrefKeys.appPrefs)!!
            cityId = prefs.getInt("pref_city_id")
        } else {
            cityId = NorviRex.getInstance().currentUser.cityId
        }
        // A new dialog is shown for every call and stored in the field that both callback branches
        // dismiss.
        progressDialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("getMarketPlacePlanData", NorviRex.apiService.getMarketPlacePlanData(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, NorviRex.getInstance().localStore.getCityCode(cityId), language), object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // On failure the dialog is closed and the server message is toasted. Views keep
                // the content from the previous successful load.
                if (errorResponse != null) {
                    AppUtils.dismissDialog(progressDialog)
                    Logger.log("err $errorResponse")
                    AppUtils.showToast(this@ActivityWhatsInMarketKt, errorResponse.message, 1, false)
                    return
                }
                AppUtils.dismissDialog(progressDialog)
                val data = response!!.jsonObject
                Logger.log("getMarketPlacePlanData $data")

                try {
                    val gson = Gson()
                    landingData = gson.fromJson(data.toString(), MarketLandingData::class.java)
                    // This overrides the title set in setupViews with the server-provided header.
                    title = landingData?.screenHeader
                    binding.tvTextOne.text = landingData?.postAdTitle
                    binding.btnPostAd.text = landingData?.postAdButtonText
                    binding.tvPlanHeader.text = landingData?.planCardTitle
                    binding.btnContinue.text = landingData?.planCardButtonText
                    binding.tvHelpText.text = landingData?.helpText
                    binding.tvHelpTextButton.text = landingData?.helpButtonText
                    binding.btnStartSelling.text = landingData?.footerButtonText

                    // Plans Adapter
                    val planCardData = landingData?.planCardData
                    // The plan card list must be present (!!). An empty list hides the whole plan
                    // section and leaves planAdapter as it was.
                    if (planCardData!!.isNotEmpty()) {
                        binding.lnrPlans.visibility = View.VISIBLE
                        planAdapter = MarketPlacePlanAdapter(R.layout.raw_market_place_plan, this@ActivityWhatsInMarketKt, landingData?.planCardData!!, true)
                        planAdapter?.setFullWidth(true)
                        binding.rvPostPlans.adapter = planAdapter
                    } else {
                        binding.lnrPlans.visibility = View.GONE
                    }

                    // Statement Adapter
                    val postAdCards = landingData?.postAdCards
                    // If postAdCards is empty, no new adapter is set, so any cards from an earlier
                    // load remain in the list.
                    if (postAdCards!!.isNotEmpty()) {
                        val statementAdapter = StatementAdapter(R.layout.raw_market_statement, landingData?.postAdCards!!)
                        binding.rvMarketStatements.adapter = statementAdapter
                    }

                    // Testimonials Adapter
                    setupTestimonials()

                    // Tips Carousal
                    setupTips()

                    // Chained after the landing data so the active-user label uses the same city
                    // id as this request.
                    loadCitiesWithActiveUsers(cityId.toString())

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Configures both horizontal lists and the action bar; it runs once from onCreate before any
     * data arrives.
     */
    private fun setupViews() {
        binding.rvPostPlans.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMarketStatements.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // With nested scrolling disabled, the horizontal lists do not take part in nested
        // scrolling with their parent.
        binding.rvPostPlans.isNestedScrollingEnabled = false
        binding.rvMarketStatements.isNestedScrollingEnabled = false

        // Setup GravitySnapHelper for snapping to start of view
        binding.rvMarketStatements.onFlingListener = null
        val gravitySnapHelper = GravitySnapHelper(Gravity.START, false)
        gravitySnapHelper.attachToRecyclerView(binding.rvMarketStatements)

        // Setup GravitySnapHelper for snapping to start of view
        binding.rvPostPlans.onFlingListener = null
        val gravitySnapHelperPlans = GravitySnapHelper(Gravity.START, false)
        gravitySnapHelperPlans.attachToRecyclerView(binding.rvPostPlans)

        // This requires a theme that provides an action bar, otherwise the !! throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        title = this.getString(R.string.what_is_market_place)
    }

    /**
     * Shows the testimonial pager only when the list is non-empty; otherwise the section is
     * hidden. The title text is set in both cases.
     */
    private fun setupTestimonials() {
        val testimonials: List<Testimonials>? = landingData!!.testimonials
        binding.tvTestimonialTitle.text = landingData!!.testimonialsTitle
        if (testimonials != null && testimonials.isNotEmpty()) {
            binding.lnrTestimonial.visibility = View.VISIBLE
            var testimonialAdapter: TestimonialPagerAdapter = TestimonialPagerAdapter(testimonials)
            binding.pagerTestimonial.adapter = testimonialAdapter
            // Setting the offscreen limit to the list size keeps every testimonial page
            // instantiated, so none are destroyed while swiping.
            binding.pagerTestimonial.offscreenPageLimit = testimonials.size
            binding.pagerTestimonial.clipToPadding = false

            // The indicator is bound to the pager but then hidden, so it does not appear on this
            // screen.
            binding.indicator.setViewPager(binding.pagerTestimonial)
            binding.indicator.visibility = View.GONE

            // With padding on both sides and clipToPadding off, neighbouring pages show at the
            // edges. At a density of 3.0, 30 * 3.0 gives 90 px per side.
            binding.pagerTestimonial.setPadding((30 * AppUtils.getScreenDensity(this)).toInt(), 0, (30 * AppUtils.getScreenDensity(this)).toInt(), 0)
            binding.pagerTestimonial.setPageTransformer(false, CardPageTransformer(this, false))
        } else {
            binding.lnrTestimonial.visibility = View.GONE
        }
    }

    /**
     * Same flow as setupTestimonials for the tips pager, except that its indicator stays visible.
     */
    private fun setupTips() {
        val getBestData: List<String>? = landingData!!.getBestData
        binding.tvTipsTitle.text = landingData!!.tipsTitle
        if (getBestData != null && getBestData.isNotEmpty()) {
            binding.lnrTips.visibility = View.VISIBLE
            var tipsAdapter = TipsPagerAdapter(getBestData)
            binding.pagerTips.adapter = tipsAdapter
            binding.pagerTips.offscreenPageLimit = getBestData.size
            binding.pagerTips.clipToPadding = false
            binding.tipsIndicator.attachToPager(binding.pagerTips)
            binding.tipsIndicator.visibility = View.VISIBLE

        } else {
            binding.lnrTips.visibility = View.GONE
        }
    }

    /**
     * The binding must be inflated before setupViews touches it. Listeners are attached right
     * after the request is enqueued, before its asynchronous response arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WhatIsMarketBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        // Load Data
        loadMarketPlaceData("en")

        setupClickListeners()
    }

    /**
     * Hides the share action and shows the language toggle. It returns the result of
     * super.onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val share = menu.findItem(R.id.action_share)
        val lang = menu.findItem(R.id.action_lang)

        share.isVisible = false
        lang.isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            // The item title always names the language the user can switch to. After switching to
            // Hindi it reads English, and the next tap reloads with "en".
            R.id.action_lang -> {
                if (!isHindi) {
                    isHindi = true
                    item.setTitle(getString(R.string.english))
                    loadMarketPlaceData("hn")
                } else {
                    isHindi = false
                    // The Hindi title is built as highlighted text, and the helper's result is
                    // non-null-asserted.
                    val hindiString = AppUtils.getHighlightedText(this, getString(R.string.hindi), getString(R.string.hindi))!!
                    item.setTitle(hindiString)
                    loadMarketPlaceData("en")
                }
                return true
            }

            else ->
                return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Wires list selection and every button. The plan list's tap handler stores the tapped
     * position in planAdapter, and btnContinue later reads that position to pick the plan id.
     */
    private fun setupClickListeners() {
        binding.rvPostPlans.addOnItemTouchListener(object : OnItemClickListener() {
            public override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // This assumes a tap can only happen after planAdapter exists, since the list has
                // no items before a load sets the adapter.
                planAdapter!!.setSelectedPosition(position)
            }
        })

        // Logged-out users only get a toast. Otherwise, a true is_payment_flag opens the plan
        // chooser in select mode with market_place_id -1 and the seller id; false goes straight to
        // category selection. Errors from the check are ignored.
        binding.btnStartSelling.setOnClickListener {
            if (NorviRex.getInstance().isLoggedOut) {
                ToastUtils.showMessage(this, getString(R.string.please_login_msg))
            } else {
                checkMarketCountryEnable(object : OnCallBackResponse{
                    override fun doOnSuccess(data: Any?) {
                        if ((data as BaseResponse).jsonObject.optBoolean("is_payment_flag")) {
                            val intent = Intent(this@ActivityWhatsInMarketKt, ActivityChooseMarketPlacePlan::class.java)
                            intent.putExtra("market_place_id", -1)
                            intent.putExtra("is_plan_select_mode", true)
                            intent.putExtra("seller_id", NorviRex.getInstance().currentUser.sellerId)
                            startActivity(intent)
                            AppUtils.applyActivityTransition(this@ActivityWhatsInMarketKt, true)
                        } else {
                            val intent = Intent(this@ActivityWhatsInMarketKt, ActivityChooseCategoryKt::class.java)
                            startActivity(intent)
                            AppUtils.applyActivityTransition(this@ActivityWhatsInMarketKt, true)
                        }
                    }

                    override fun doOnError(data: Any?) {
                    }

                }, true)
            }
        }

        // The analytics event is logged first, and a failure there does not stop navigation. The
        // login check and routing follow.
        binding.btnContinue.setOnClickListener {
            try {
                AnalyticsTracker.getInstance(this@ActivityWhatsInMarketKt).logEvent("post_ad_market_intro")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (NorviRex.getInstance().isLoggedOut) {
                ToastUtils.showMessage(this, getString(R.string.please_login_msg))
            } else {
                checkMarketCountryEnable(object :OnCallBackResponse{
                    override fun doOnSuccess(data: Any?) {
                        if ((data as BaseResponse).jsonObject.optBoolean("is_payment_flag")) {
                            // With payment enabled, navigation also needs plan data. If
                            // planAdapter was never created, nothing happens; otherwise the plan
                            // at the selected position is passed as extra_plan_id.
                            if (planAdapter?.getData() != null) {
                                val intent = Intent(this@ActivityWhatsInMarketKt, ActivityChooseCategoryKt::class.java)
                                intent.putExtra("extra_plan_id", planAdapter!!.getData().get(planAdapter!!.getSelectedPosition()).planId)
                                intent.putExtra("market_place_id", -1)
                                intent.putExtra("is_tournament_edit", false)
                                intent.putExtra("is_upgrade_plan", true)
                                startActivity(intent)
                                AppUtils.applyActivityTransition(this@ActivityWhatsInMarketKt, true)
                            }
                        } else {
                            val intent = Intent(this@ActivityWhatsInMarketKt, ActivityChooseCategoryKt::class.java)
                            startActivity(intent)
                            AppUtils.applyActivityTransition(this@ActivityWhatsInMarketKt, true)
                        }
                    }

                    override fun doOnError(data: Any?) {
                    }

                }, true)
            }
        }

        // This reuses btnStartSelling's handler, so the login check, country check and routing are
        // identical for both buttons.
        binding.btnPostAd.setOnClickListener {
            binding.btnStartSelling.callOnClick()
        }
        binding.tvHelpTextButton.setOnClickListener {
            // The help link opens only when landingData has loaded and its URL is non-empty.
            val helpUrl = landingData?.helpButtonUrl
            if (helpUrl != null && helpUrl.isNotEmpty()) {
                openExternalLink(helpUrl)
            }
        }

    }
}
