/*
 * Shows one shop's detail screen. The shop id and title come from the launching intent, and the
 * user's coordinates come either from saved preferences or from the first location update. Those
 * coordinates go into a tagged detail request whose JSON reply fills the header, the contact
 * cards, the image pager and the About and Photos tabs. The contact button then either promotes
 * the shop, when the logged-in user created it, or opens a chat with the shop's user.
 * isDetailPending lets onStop cancel an unfinished request and onStart repeat it, while an app-bar
 * listener swaps the styled title in as the header collapses.
 */
package com.norvirex.norvirex.booking

import com.norvirex.android.util.promoteServiceToMarket
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import app.adapter.TabPagerAdapter
import app.api.ApiCallback
import app.api.ApiClient
import app.location.BaseActivity
import app.location.LocationRequestBuilder
import app.binding.ActivityCricketShopDetailScreenBinding
import app.booking.slot.MatchesFragment2
import com.norvirex.norvirex.booking.ImagePagerAdapter
import app.booking.slot.RatingReviewFragment
import app.booking.slot.ShopAboutFragment
import logging.Logger
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.CustomTypefaceSpan
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import butterknife.ButterKnife
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.model.Media
import com.google.android.gms.location.LocationRequest
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Most fields are filled by loadShopDetail's response handler and read later by the click
 * handlers. Until the first successful load, title holds the intent value and userId, createdBy
 * and shareMessage hold their defaults.
 */
class CricketShopDetailActivity : BaseActivity(), View.OnClickListener, TabLayout.OnTabSelectedListener,
    Tooltip.Callback {
    /**
     * Created only when the response has at least one media item; it stays null otherwise.
     */
    var mediaAdapter: ImagePagerAdapter? = null
    var shopId: Int = 0
    private val mediaList = java.util.ArrayList<Media>()
    /**
     * Compared with the current user's id to choose between the promote and message labels, and
     * passed to the reviews fragment.
     */
    private var createdBy: Int? = 0
    /**
     * Assigned in onCreate before init() runs, because updateTitleSpan reads it. A successful
     * response overwrites it with shop_name.
     */
    lateinit var title: String
    /**
     * Assigned only by a successful detail response and read only inside that response handler.
     */
    lateinit var address: String
    var cityName = ""
    /**
     * Used in the maps geo URI and replaced only when the response has a non-empty latitude or
     * longitude string.
     */
    var shopLatitude: Double = 23.13128
    var shopLongitude: Double = 72.5384
    /**
     * Sent with the detail request. Stays 0.0 when the location lookup fails, since
     * onLocationNotFound and onLocationError load without setting it.
     */
    private var currentLatitude: Double = 0.0
    private var currentLongitude: Double = 0.0
    /**
     * Stays null until a non-empty title is spanned; the app-bar listener shows it as the
     * collapsed title.
     */
    private var titleSpan: SpannableString? = null
    private var shareMessage: String? = null
    private var primaryMobile: String? = null
    private var secondaryMobile: String? = null
    private var landLine: String? = null
    private lateinit var binding: ActivityCricketShopDetailScreenBinding
    var tabAdapter: TabPagerAdapter? = null
    private var reviewsFragment: RatingReviewFragment? = null
    private var showcaseTooltip: ShowcaseViewBuilder? = null
    private var partnerHelpText: String? = null
    var typeface: Typeface? = null
    /**
     * The chat target. The message label is shown only when this is greater than 0, so the default
     * -1 and a missing user_id (parsed as 0) both hide the button.
     */
    private var userId: Int = -1
    /**
     * Only the value 1 makes the partner card visible.
     */
    private var isPartner: Int? = 0
    /**
     * Kept so setupAppBarListener can remove the previous listener before adding a new one.
     */
    private var appBarListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * True from the start of a detail request until its callback runs. onStop copies it into
     * reloadDetailOnStart.
     */
    private var isDetailPending = false
    private var reloadDetailOnStart = false

    /**
     * Both callbacks are empty, so this screen ignores the promote result.
     */
    class PromoteActionCallback : OnCallBackResponse {
        override fun doOnSuccess(data: Any?) {
        }
        override fun doOnError(data: Any?) {
        }
    }

    override fun onPermissionDenied() {
    }

    /**
     * Dispatches clicks for the views registered in init().
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvContact -> {
                // Logged-out users get a toast, and neither promote nor chat runs.
                if (NorviRex.instance.isLoggedOut) {
                    ToastUtils.showToast(this, getString(R.string.please_login_msg))
                    return
                }
                // The label that loadShopDetail set decides the branch. The promote text leads to
                // promoteServiceToMarket for this shopId with type "SHOP", and any other text
                // opens the chat.
                if (binding.tvContact.text.equals(getString(R.string.btn_promote))) {
                    promoteServiceToMarket(
                        shopId,
                        "SHOP",
                        PromoteActionCallback()
                    )

                } else {
                    // Opens a chat with the user_id from the response. The analytics event is
                    // logged after startActivity and wrapped in try/catch, so a tracker exception
                    // only prints and the chat is not affected.
                    val intent = Intent(this, ChatActivity::class.java)
                    intent.putExtra("playerId", userId)
                    intent.putExtra("isFromSource", "ecosystem")
                    startActivity(intent)

                    try {
                        val analyticsTracker = AnalyticsTracker.getInstance(this)
                        analyticsTracker.logEvent("ecosystem_chat_click", "section name", "SHOP")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

            }
            R.id.tvLocation -> {
                // Locale.ENGLISH forces '.' as the decimal separator in %f, since some locales
                // would write ',' and break the coordinate pair. For example, 23.13128 formats as
                // "23.131280". The title is passed as an argument inside the label parentheses.
                val strUri2 =
                    String.format(
                        Locale.ENGLISH,
                        "geo:%f,%f?z=17&q=%f,%f(%s)",
                        shopLatitude,
                        shopLongitude,
                        shopLatitude,
                        shopLongitude,
                        title
                    )
                // The geo URI built above carries both the map centre and the labelled pin.
                val mapIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(strUri2)
                )

                // setClassName sends the intent to this exact activity instead of letting the
                // system choose a handler for the geo URI.
                mapIntent.setClassName(
                    "com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity"
                )
                startActivity(mapIntent)
            }

            // The text and the icon share the same action.
            R.id.tvShare, R.id.ivShare -> {
                shareShopImage()
            }

            R.id.cardPartnerShop -> {
                // The card is made visible only after a response with is_partner 1, which also set
                // partnerHelpText through optString; optString gives "" rather than null for a
                // missing key. A duration of 0 is handed to the tooltip close policy.
                showToolTip(binding.cardPartnerShop, partnerHelpText!!, 0)
            }

        }
    }

    /**
     * Snapshots the pager's first child view. If the pager has no children, getChildAt returns
     * null and the share sheet gets a null bitmap.
     */
    private fun shareShopImage() {
        shareViewAsImage(binding.pagerImages.getChildAt(0))
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its current size. createBitmap throws when the
     * view has zero width or height; the catch prints it and no sheet is shown.
     */
    fun shareViewAsImage(view: View?) {
        try {
            val bitmap = if (view != null) {
                val bitmap =
                    Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
                bitmap
            } else {
                null
            }
            // The share text is shareMessage from the response, and the content name is the
            // current title.
            val fragment = ShareBottomSheetFragment.newInstance(bitmap)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareMessage)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Ground share")
            bundle.putString("extra_share_content_name", title)
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, fragment.tag)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The binding must be inflated and set before init() and setupAppBarListener, because both
     * touch binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCricketShopDetailScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        AnalyticsTracker.getInstance(this)
        // Missing extras fall back to "" for the title and 0 for the shop id.
        title = intent.extras?.getString("activity_title", "") ?: ""
        shopId = intent.extras?.getInt("extra_shop_id", 0) ?: 0
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#80000000")
        binding.appBarLayout.transitionName = getString(R.string.activity_image_trans)
        // init() reads title through updateTitleSpan, so title has to be assigned on the line
        // above first.
        init()
        setupAppBarListener()
        // This typeface is read later by showToolTip.
        typeface = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))

        val managerList = supportFragmentManager
        // Tabs are added in a fixed order: 0 is About, 1 is Photos (MatchesFragment2) and 2 is
        // Reviews. loadShopDetail casts getFragment(0) and getFragment(1) by these positions.
        tabAdapter = TabPagerAdapter(
            managerList,
            binding.tabLayout.tabCount
        )
        tabAdapter?.apply {
            val aboutFragment = ShopAboutFragment()
            addFragment(aboutFragment, getString(R.string.tab_title_about))
            val photosFragment = MatchesFragment2()
            addFragment(photosFragment, getString(R.string.tab_title_photos))
            val reviewsFragment = RatingReviewFragment()
            addFragment(reviewsFragment, getString(R.string.tab_title_reviews))
        }
        // Keeping every page offscreen keeps all fragments alive, so the isAdded checks in
        // loadShopDetail can pass for tabs the user has not opened.
        binding.viewPager.offscreenPageLimit = tabAdapter!!.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = tabAdapter
        // Tab selection drives loadTabContent, and page swipes are mirrored back into the tab
        // strip.
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.viewPager.currentItem = 0

        // Without a network connection, requestLocation runs only from the retry action.
        if (!AppUtils.isNetworkAvailable(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.layCoordinate) {
                requestLocation()
            }
        } else {
            requestLocation()
        }
    }


    /**
     * If the intent carries both coordinate keys, the values are read from the app preferences
     * under the same keys, and the detail load is posted 400 ms later. Otherwise the progress bar
     * shows and a balanced-power location request starts (5000 ms interval, 3000 ms timeout). Its
     * result arrives through onLocationChanged, onLocationNotFound or onLocationError, and each of
     * these calls loadShopDetail.
     */
    private fun requestLocation() {
        if (intent.hasExtra("key_eco_latitude") && intent.hasExtra("key_eco_longitude")) {
            currentLatitude =
                SharedPrefs.getInstance(this, PrefKeys.APP_PREFS)!!
                    .getDouble("key_eco_latitude")
            currentLongitude =
                SharedPrefs.getInstance(this, PrefKeys.APP_PREFS)!!
                    .getDouble("key_eco_longitude")
            Handler().postDelayed({
                loadShopDetail()
            }, 400)
        } else {
            binding.progressBar.visibility = View.VISIBLE
            val locationRequest: LocationRequest = LocationRequest()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(5000)
                .setFastestInterval(5000)
            startLocationUpdates(
                LocationRequestBuilder()
                    .setLocationRequest(locationRequest)
                    .setTimeout(3000)
                    .build()
            )
        }
    }

    /**
     * Updates stop at the first fix, so each location request leads to at most one detail load
     * from this path.
     */
    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
        stopLocationUpdates()
        Logger.debug("Found location " + location.latitude + " " + location.longitude)
        currentLatitude = location.latitude
        currentLongitude = location.longitude
        loadShopDetail()
    }


    /**
     * With false it only hides the empty view. With true it shows the empty view, makes btnMore
     * invisible so it keeps its space, removes the refresh layout and toasts the message.
     */
    private fun showErrorState(
        isError: Boolean,
        message: String
    ) {
        if (!isError) {
            binding.viewEmpty.root.visibility = View.GONE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.btnMore.visibility = View.INVISIBLE
            binding.viewEmpty.layoutRefresh.visibility = View.GONE
            ToastUtils.showToast(this, message)
        }
    }

    /**
     * Hides the content, shows progress and clears any earlier error before the request. The
     * request is enqueued under "get_shop_detail", the same tag that onStop cancels.
     */
    private fun loadShopDetail() {
        isDetailPending = true
        binding.lnrMain.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        showErrorState(false, "")

        val call = NorviRex.apiService.getShopDetail(
            AppUtils.getDeviceId(this),
            NorviRex.instance.accessToken2,
            shopId,
            currentLatitude,
            currentLongitude,
            1
        )
        ApiClient.enqueue("get_shop_detail", call, object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, resp: BaseResponse?) {
                // The pending flag is cleared first, so it is false after both errors and
                // successes.
                isDetailPending = false
                binding.progressBar.visibility = View.GONE
                binding.lnrMain.visibility = View.VISIBLE
                // The content layout was just made visible above, so it is hidden again on error
                // before returning from the callback.
                errorResponse?.let {
                    Logger.debug("getGroundDetail $it")
                    showErrorState(true, errorResponse.message)
                    binding.lnrMain.visibility = View.GONE
                    return
                }

                Logger.debug("getGroundDetail $resp")

                // The Gson JsonObject is reparsed as an org.json JSONObject through toString, so
                // the opt* readers can be used. On a missing key, optString gives "" and optInt
                // gives 0.
                val jsonObject = resp!!.data as JsonObject

                jsonObject.let { it ->
                    showErrorState(false, "")
                    try {
                        val jsonObjectResponse = JSONObject(it.toString())
                        try {
                            address = jsonObjectResponse.optString("address")
                            cityName = jsonObjectResponse.optString("city_name")
                            createdBy = jsonObjectResponse.optInt("created_by")
                            title = jsonObjectResponse.optString("shop_name")
                            primaryMobile = jsonObjectResponse.optString("primary_mobile")
                            secondaryMobile = jsonObjectResponse.optString("secondary_mobile")
                            landLine = jsonObjectResponse.optString("land_line_no")
                            isPartner = jsonObjectResponse.optInt("is_partner")
                            partnerHelpText = jsonObjectResponse.optString("partner_help_text")
                            shareMessage = jsonObjectResponse.optString("share_message")
                            userId = jsonObjectResponse.optInt("user_id")

                            binding.txtLocation.text = address
                            binding.tvName.text = title
                            binding.tvAddress.text = address
                            showRating(jsonObjectResponse)
                            // The HTML is base64-encoded and loaded with the "base64" encoding.
                            // Characters such as '#' or '%' in the description are then not read
                            // as URL syntax by loadData.
                            if (AppUtils.isEmptyString(jsonObjectResponse.optString("description"))) {
                                binding.webDesc.visibility = View.GONE
                            } else {
                                val base64 = Base64.encodeToString(
                                    jsonObjectResponse.optString("description")
                                        .toByteArray(Charsets.UTF_8), Base64.DEFAULT
                                )
                                binding.webDesc.loadData(
                                    base64,
                                    "text/html; charset=UTF-8",
                                    "base64"
                                )
                            }
                            // A missing total_views gives the text " Views".
                            binding.tvTotalViews.text =
                                jsonObjectResponse.optString("total_views") + " Views"

                            // Distance is shown only for a non-empty, non-zero value. For example,
                            // "2.5" gives "2.5Km", while "0" or a missing key hides tvKms.
                            if (!AppUtils.isEmptyString(jsonObjectResponse.optString("distance")) && jsonObjectResponse.optDouble(
                                    "distance"
                                ) != 0.0
                            ) {
                                binding.tvKms.visibility = View.VISIBLE
                                binding.tvKms.text =
                                    jsonObjectResponse.optString("distance") + "Km"
                            } else {
                                binding.tvKms.visibility = View.GONE
                            }

                            //update fragment data
                            tabAdapter!!.apply {
                                // Data is pushed only into fragments that are already added. A
                                // fragment that is not yet added gets nothing from this load.
                                val about = getFragment(0) as ShopAboutFragment?
                                if (about != null && about.isAdded) {
                                    about.setShopData(jsonObjectResponse)
                                }
                                val matches = getFragment(1) as MatchesFragment2?
                                if (matches != null && matches.isAdded) {
                                    matches.showMedia(jsonObjectResponse, "shop/")
                                }
                            }

                            // A missing or empty latitude or longitude keeps the previous value,
                            // so the field defaults remain in the maps URI.
                            if (!AppUtils.isEmptyString(jsonObjectResponse.optString("latitude"))) {
                                shopLatitude = jsonObjectResponse.optDouble("latitude")
                            }

                            if (!AppUtils.isEmptyString(jsonObjectResponse.optString("longitude"))) {
                                shopLongitude = jsonObjectResponse.optDouble("longitude")
                            }

                            // The contact cards are only ever made visible here. A later load with
                            // an empty number leaves an earlier card visible.
                            if (!AppUtils.isEmptyString(primaryMobile)) {
                                binding.cardPrimary.visibility = View.VISIBLE
                                binding.tvContactPrimary.text = primaryMobile
                            }

                            if (!AppUtils.isEmptyString(secondaryMobile)) {
                                binding.cardSecondary.visibility = View.VISIBLE
                                binding.tvContactSecondary.text = secondaryMobile
                            }

                            if (!AppUtils.isEmptyString(landLine)) {
                                binding.cardLandLine.visibility = View.VISIBLE
                                binding.tvContactLandLine.text = landLine
                            }

                            // getJSONArray throws JSONException when "media" is missing or is not
                            // an array. The inner catch then skips everything below, including the
                            // contact button, pager, title span and partner card.
                            val mediaJsonArray = jsonObjectResponse.getJSONArray("media")
                            mediaList.clear()
                            if (mediaJsonArray != null) {
                                for (i in 0 until mediaJsonArray.length()) {
                                    val mediaJsonObject = mediaJsonArray.getJSONObject(i)
                                    val media = Media(
                                        mediaJsonObject.optInt("media_id"),
                                        mediaJsonObject.optString("media_type"),
                                        mediaJsonObject.optString("media"), mediaJsonObject.optString("uploaded_by"),
                                        "",
                                        mediaJsonObject.optString("orientation")
                                    )
                                    // mediaList is cleared above, so a second successful load
                                    // replaces the earlier media.
                                    mediaList.add(media)
                                }
                            }
                            // Re-registers the collapse listener and rebuilds titleSpan from the
                            // response's shop_name.
                            setupAppBarListener()
                            updateTitleSpan()

                            // Promote is shown to the logged-in creator, Message to others when
                            // the shop has a user_id, and the button is hidden otherwise.
                            if (!NorviRex.instance.isLoggedOut && NorviRex.instance.currentUser?.userId == createdBy) {
                                binding.tvContact.text = getString(R.string.btn_promote)
                                showPromoteEditHelpIfNeeded()
                            } else if (userId > 0) {
                                binding.tvContact.text = getString(R.string.btn_message)
                                binding.tvContact.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    R.drawable.ic_chat_message_white,
                                    0,
                                    0
                                )
                            } else {
                                binding.tvContact.visibility = View.GONE
                            }

                            // With no media, the default image replaces the pager, so
                            // shareShopImage then finds no pager child.
                            if (mediaList.size > 0) {
                                mediaAdapter = ImagePagerAdapter(
                                    this@CricketShopDetailActivity,
                                    mediaList
                                )
                                binding.pagerImages.adapter = mediaAdapter
                                binding.indicator.attachToPager(binding.pagerImages)
                                binding.pagerImages.clipToPadding = false
                            } else {
                                binding.ivDefault.visibility = View.VISIBLE
                                binding.pagerImages.visibility = View.GONE
                            }

                            isPartner?.let { partner ->
                                if (partner == 1) {
                                    binding.cardPartnerShop.visibility = View.VISIBLE
                                }
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

        })
    }

    /**
     * The collapsing title is left as a single space; the app-bar listener puts titleSpan in only
     * when the bar is fully collapsed. At this point updateTitleSpan uses the title from the
     * intent.
     */
    fun init() {
        binding.apply {
            collapsingToolbar.title = " "
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            updateTitleSpan()
            tvLocation.setOnClickListener(this@CricketShopDetailActivity)
            tvContact.setOnClickListener(this@CricketShopDetailActivity)
            tvShare.setOnClickListener(this@CricketShopDetailActivity)
            ivShare.setOnClickListener(this@CricketShopDetailActivity)
            cardPartnerShop.setOnClickListener(this@CricketShopDetailActivity)
        }
    }

    /**
     * Shows ratings only when total_rating is greater than 0. For example, rating 4.5 with 12
     * ratings gives "4.5/5" and "12 " plus the review label. Otherwise tvRatings is hidden and the
     * count text reads no_reviews, but lnrRating is not hidden in that branch.
     */
    fun showRating(jsonObjectResponse: JSONObject?) {
        if (jsonObjectResponse != null && jsonObjectResponse.optInt("total_rating") > 0) {
            binding.tvRatings.visibility = View.VISIBLE
            binding.lnrRating.visibility = View.VISIBLE
            binding.tvRatings.text = jsonObjectResponse.optDouble("rating").toString() + "/5"
            binding.tvTotalRatings.text =
                jsonObjectResponse.optInt("total_rating").toString() + " " + resources.getString(
                    R.string.label_review
                )
        } else {
            binding.tvRatings.visibility = View.GONE
            binding.tvTotalRatings.text = getString(R.string.no_reviews)
        }
    }

    /**
     * Both back and the home arrow finish with RESULT_OK.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Finishing here still lets the superclass see the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_OK)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Repeats the detail load once if onStop interrupted one. The flag is cleared first, so a
     * later start does not reload again.
     */
    override fun onStart() {
        super.onStart()
        if (reloadDetailOnStart) {
            reloadDetailOnStart = false
            loadShopDetail()
        }
    }

    /**
     * The flag is captured before the cancel. For example, leaving while the request is in flight
     * cancels it, and returning reloads; if the response arrived before onStop, the flag is false
     * and nothing reloads.
     */
    override fun onStop() {
        reloadDetailOnStart = isDetailPending
        ApiClient.cancel("get_shop_detail")
        super.onStop()
    }

    /**
     * The custom typeface span covers the whole title. An empty title leaves titleSpan as it was,
     * null or the earlier span.
     */
    private fun updateTitleSpan() {
        if (!AppUtils.isEmptyString(title)) {
            titleSpan = SpannableString(title)
            val robotoTypeface =
                CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular))
            titleSpan!!.setSpan(robotoTypeface, 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun setupAppBarListener() {
        // Each call removes the earlier listener before adding a new one. onCreate calls this once
        // and every successful detail load calls it again, so only one listener reacts to an
        // offset change.
        appBarListener?.let { binding.appBarLayout.removeOnOffsetChangedListener(it) }
        // verticalOffset runs from 0 (expanded) to -totalScrollRange (collapsed). With a range of
        // 300, an offset of -300 sums to 0 and counts as collapsed. The isCollapsed flag makes the
        // reset to blank run only once when the bar leaves the collapsed state.
        val listener = object : AppBarLayout.OnOffsetChangedListener {
            private var totalScrollRange = -1

            private var isCollapsed: Boolean = false
            override fun onOffsetChanged(
                appBarLayout: AppBarLayout,
                verticalOffset: Int
            ) {
                if (totalScrollRange != appBarLayout.totalScrollRange) {
                    totalScrollRange = appBarLayout.totalScrollRange
                }
                if (totalScrollRange + verticalOffset == 0) {
                    binding.collapsingToolbar.title = titleSpan
                    binding.tvToolBarTitle.text = titleSpan
                    binding.tvTotalViews.visibility = View.GONE
                    // The typeface is loaded from assets again on every offset event that reports
                    // the collapsed state.
                    val robotoToolbarTitleTypeface = Typeface.createFromAsset(
                        getAssets(),
                        getString(R.string.font_roboto_slab_regular)
                    )
                    binding.collapsingToolbar.setCollapsedTitleTypeface(robotoToolbarTitleTypeface)
                    isCollapsed = true
                } else {
                    if (isCollapsed) {
                        binding.collapsingToolbar.title = " "
                        binding.tvToolBarTitle.text = " "
                        binding.tvTotalViews.visibility = View.VISIBLE
                        isCollapsed = false
                    }
                }
            }
        }
        appBarListener = listener
        binding.appBarLayout.addOnOffsetChangedListener(listener)
    }

    /**
     * Keeps the pager in step with the tab, then runs any tab-specific setup.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        loadTabContent(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Selecting the reviews tab collapses the app bar every time, but sets up the fragment only
     * once. If it is opened before the detail load, it gets createdBy 0 and the intent title.
     */
    private fun loadTabContent(position: Int) {
        tabAdapter!!.apply {
            if (getFragment(position) is RatingReviewFragment) {
                scheduleTabRefresh()
                if (reviewsFragment == null) {
                    reviewsFragment = getFragment(position) as RatingReviewFragment?
                    reviewsFragment?.setEcosystemAndReload(shopId, createdBy, title, "SHOP", false)
                }
            }
        }
    }

    /**
     * The 100 ms delay posts the animated collapse to run after the tab switch.
     */
    private fun scheduleTabRefresh() {
        Handler().postDelayed({
            binding.appBarLayout.setExpanded(false, true)
        }, 100)

    }

    /**
     * The help is shown at most once per install state: the preference flag is checked here and
     * set in showPromoteTooltipAt. The tooltip appears 1000 ms after the promote label is set.
     */
    private fun showPromoteEditHelpIfNeeded() {
        val prefs = SharedPrefs.getInstance(this, PrefKeys.APP_PREFS)!!
        if (prefs.getBoolean("pref_key_promote_edit_help", false)) {
            return
        }
        try {
            Handler().postDelayed({
                showPromoteTooltipAt(binding.tvContact)
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing for a null target. The language action opens language selection, hides the
     * showcase and shows it again with freshly localized strings; tapping the target, Next or Skip
     * only hides it.
     */
    private fun showPromoteTooltipAt(target: View?) {
        target ?: return
        val listener = ShowcaseListener { stepCase, next ->
            when (stepCase) {
                R.id.tvShowCaseLanguage -> {
                    AppUtils.showLanguageSelection(this)
                    dismissTooltip()
                    showPromoteTooltipAt(target)
                }
                target.id -> dismissTooltip()
                R.id.btnNext -> dismissTooltip()
                R.id.btnSkip -> dismissTooltip()
            }
        }
        // Any showcase already on screen is hidden before the reference is replaced, so only one
        // stays on screen.
        showcaseTooltip?.hide()
        showcaseTooltip = ShowcaseViewBuilder(this, target).apply {
            setShowcaseShape(1)
            setTitle(AppUtils.getLocalizedString(this@CricketShopDetailActivity, R.string.btn_promote))
            setDescription(AppUtils.getLocalizedString(this@CricketShopDetailActivity, R.string.promote_help))
            setLanguage(AppUtils.getLocalizedString(this@CricketShopDetailActivity, R.string.guide_language))
            addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            setHideOnTargetClick(target.id, listener)
            setShowcaseMargin(AppUtils.dpToPx(this@CricketShopDetailActivity, 1))
            show()
        }
        // The flag is written as soon as the showcase is shown, whatever the user does with it.
        val prefs = SharedPrefs.getInstance(this, PrefKeys.APP_PREFS)!!
        prefs.putBoolean("pref_key_promote_edit_help", true)
    }

    fun dismissTooltip() {
        showcaseTooltip?.hide()
    }

    /**
     * Anchors a tooltip below the view that closes on any touch and consumes that touch. The
     * duration is passed to the close policy, and the callbacks come back to this activity, whose
     * handlers are empty.
     */
    fun showToolTip(view: View, msg: String, duration: Long) {
        val builder = Tooltip.Builder(101)
            .withStyleId(R.style.ToolTipLayoutShop)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, duration)
            .withArrow(true)
            .text(msg)
            .withCallback(this)
            .fitToScreen(false)
            .withOverlay(true)
            .typeface(typeface)
        val tooltip = Tooltip.make(this, builder.build())
        tooltip.show()
    }

    override fun onTooltipFailed(tip: Tooltip.TooltipView?) {
    }

    override fun onTooltipClose(
        tip: Tooltip.TooltipView?,
        containsPoint: Boolean,
        atRightBound: Boolean
    ) {
    }

    override fun onTooltipHidden(tip: Tooltip.TooltipView?) {
    }

    override fun onTooltipShown(tip: Tooltip.TooltipView?) {
    }

    /**
     * Loads with whatever coordinates are already held, 0.0 unless the preference path set them.
     */
    override fun onLocationNotFound() {
        loadShopDetail()
    }

    fun onLocationRequestStarted() {
    }

    /**
     * Same fallback as onLocationNotFound: the detail still loads without a fresh fix.
     */
    override fun onLocationError() {
        loadShopDetail()
    }

    fun onLocationSettingsDenied() {
    }

}
