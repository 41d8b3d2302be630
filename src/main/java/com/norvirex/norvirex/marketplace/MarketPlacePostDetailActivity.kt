/*
 * Shows one marketplace post in one of two modes: a preview of an unsaved post taken from intent
 * extras, or a live post loaded from the server by its id. In both modes the two bottom buttons
 * carry their action in their label text, and the click handlers compare that text to choose
 * between publishing, editing, deleting, copying, marking as sold, sharing or contacting the
 * seller. Publishing runs as a chain of callbacks: submit the post, upload the queued local media
 * one file at a time, then either open the category screen for a draft or run the seller payment
 * check. The payment check leads to the plan screen, to activation, or to closing this screen.
 * Child-screen results and the shouldRefresh and isAdDraft flags are passed back to the caller
 * through setResult. Requests are tagged, so onStop can cancel them and onStart can repeat a
 * details load that was cut off.
 */
package com.norvirex.norvirex.marketplace

import com.norvirex.android.util.checkSellerPayment
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Base64
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.flashbar.Flashbar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.dashboard.MarketAdsAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlaceDetailsData
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData
import com.norvirex.norvirex.marketplace.model.SellerOrJobUserInfo
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Media
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.binding.PostDetailsBinding
import java.io.File
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import org.json.JSONException
import com.norvirex.norvirex.booking.ImagePagerAdapter
import com.norvirex.android.util.CustomTypefaceSpan
import utils.AppUtils
import utils.ToastUtils

class MarketPlacePostDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds only the latest progress dialog. Each network step replaces it with a new one, and
     * that step's callback dismisses whatever dialog the field holds at that moment.
     */
    private var progressDialog: Dialog? = null
    /**
     * Rebuilt each time media arrive, either from the preview image list or from the fetched
     * post's media. It always reads from the marketplace bucket.
     */
    private var pagerAdapter: ImagePagerAdapter? = null
    /**
     * The unsaved post handed over by the previous screen in preview mode. The publish and edit
     * actions change its draft and publish flags before submitAddPost sends it.
     */
    private var addPostRequest: AddMarketPlaceDateRequestKt? = null
    /**
     * Seller shown in preview mode. When this is null or its id is -1, the logged-in user is shown
     * as the poster instead.
     */
    private var sellerInfo: SellerOrJobUserInfo? = null
    /**
     * Post title in the slab font, built by applyTitleFont. The app bar listener shows it as the
     * toolbar title only while the app bar is fully collapsed.
     */
    private var titleSpannable: SpannableString? = null
    /**
     * Share link built just before each share. sharePostImage puts it into the share text when it
     * is not empty.
     */
    private var linkText: String? = null
    /**
     * In preview mode this comes from the intent. After each successful details load it is
     * replaced by the parsed response. Most button handlers read the post through this field.
     */
    private var marketPlaceDetails: MarketPlaceDetailsData? = null
    /**
     * Set only when the payment check fails with the one error code handled there. onBackPressed
     * then returns is_ad_draft to the caller, unless shouldRefresh is also set, because that flag
     * wins.
     */
    private var isAdDraft = false
    /**
     * Marks that the caller should reload: it is set when the post was marked as sold, after an
     * edit returned OK, or when the deep-link extra asks for it. Going back then returns
     * RESULT_OK.
     */
    private var shouldRefresh = false
    /**
     * True from the start of fetchPostDetails until its callback runs, whether the call succeeded
     * or failed.
     */
    private var isDetailsLoading = false
    /**
     * Copied from isDetailsLoading in onStop, so a details load cancelled by stopping is started
     * again in onStart.
     */
    private var reloadDetailsOnStart = false
    /**
     * After editRequestCode returns OK, onActivityResult loads the post again. After
     * planRequestCode returns OK, it passes the result up and finishes.
     */
    private val editRequestCode = 3
    private val planRequestCode = 4

    private lateinit var binding: PostDetailsBinding
    /**
     * Queue of media still to upload. uploadNextMedia always works on the head of the queue, and
     * each upload callback removes that head whether the upload succeeded or failed.
     */
    private var uploadMediaList: ArrayList<Media>? = arrayListOf()
    /**
     * Media chosen for the post, read from the intent. Empty placeholders are removed before the
     * preview shows them, and the list is copied into the upload queue after a submit.
     */
    private var imageList: ArrayList<Media>? = ArrayList()
    /**
     * Post id read from the intent, 0 when the key is missing. After a new post is submitted, it
     * holds the id the server assigned.
     */
    private var marketPlaceId: Int? = -1
    /**
     * Seller id returned by the submit call. The payment check uses it once all uploads have
     * finished.
     */
    private var sellerId: Int? = -1
    /**
     * Only read when onClick builds the share link.
     */
    private var titleSlug = ""
    /**
     * True for an unsaved post. It decides between binding intent data and fetching from the
     * server, and it changes what the edit and publish labels do.
     */
    private var isPreview: Boolean? = false
    /**
     * When true, submitAddPost updates an existing post instead of adding one, and keeps the
     * request's own post id instead of reading one from the response.
     */
    private var isTournamentEdit: Boolean? = false
    /**
     * Filled from the submit and payment-check responses. optBoolean reads a missing key as false.
     */
    private var isActive: Boolean? = false
    /**
     * Starts true, but each submit or payment-check response overwrites it. A missing key reads as
     * false.
     */
    private var isPaymentFlag: Boolean? = true
    /**
     * The post's cities. The summary label, the tap-to-expand list and buildCityList all use this
     * list, and buildCityList appends to it.
     */
    private var cities = listOf<City>()
    /**
     * Backing list of the related-ads adapter. It is cleared and refilled on each related-posts
     * response.
     */
    private val recentAds = ArrayList<RecentMarketPlaceAdsData>()

    /**
     * Only the share icon is handled here. Any other view passed in does nothing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.ivShare) {
            linkText =
                "https://norvirex.com/market-place/$marketPlaceId/$titleSlug/$title"
            // Spaces become hyphens so the link contains no blanks. For example, a title "Red Bat"
            // ends as "Red-Bat".
            linkText = linkText!!.replace(" ", "-")
            shareWithImage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first because initViews reads it and may start the first network
        // load. The click listeners are attached afterwards, which still happens before any
        // response can arrive.
        binding = PostDetailsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        AnalyticsTracker.getInstance(this)
        initViews()
        setupAppBarListener()
        setupClickListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through onBackPressed, so the result flags are returned the
        // same way as for the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before the reload starts, so a later onStart does not load a second
        // time.
        if (reloadDetailsOnStart) {
            reloadDetailsOnStart = false
            fetchPostDetails()
        }
    }

    override fun onStop() {
        // Records whether the details load was still running, because the next line cancels it and
        // onStart must then start it again.
        reloadDetailsOnStart = isDetailsLoading
        // Only this screen's load still in flight is cancelled: its tag carries the post id, since
        // a post opened from here loads at the same time.
        if (isDetailsLoading) ApiClient.cancel("get_shop_detail_$marketPlaceId")
        // These requests use fixed tags, so any of them still in flight is cancelled by name when
        // the screen stops.
        ApiClient.cancel("markPostAsSold")
        ApiClient.cancel("upload_media")
        ApiClient.cancel("removeMarketPlacePost")
        ApiClient.cancel("activeMarketPlace")
        ApiClient.cancel("get-custom-token")
        super.onStop()
    }

    private fun initViews() {
        binding.tvLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppUtils.getDrawableCompat(R.drawable.ic_location_16, this), null, null, null
        )

        binding.viewCity.tvCity.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppUtils.getDrawableCompat(R.drawable.ic_location_white_18, this),
            null,
            null,
            null
        )

        // A missing key gives 0, and missing extras give null. fetchPostDetails later unwraps this
        // id with !!.
        marketPlaceId = intent.extras?.getInt("market_place_id", 0)
        // A single space keeps the expanded toolbar without a title. The app bar listener puts in
        // the styled title only when the bar is fully collapsed, and puts the space back when it
        // expands.
        binding.collapsingToolbar.title = " "
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The bottom action bar stays hidden until the preview is bound or a details response has
        // been parsed. This way its labels are set before the buttons can be tapped.
        binding.layBottom.visibility = View.GONE
        // The description view is a WebView, as its settings and loadData calls show. Pinch zoom
        // is allowed, while the on-screen zoom buttons are hidden.
        binding.tvDescription.settings.builtInZoomControls = true
        binding.tvDescription.settings.displayZoomControls = false
        binding.tvDescription.isScrollbarFadingEnabled = true
        binding.tvDescription.isHorizontalScrollBarEnabled = false
        // Each extra is read only when it is present, so every field keeps its default otherwise.
        // isPreview stays false when there is no preview extra.
        if (intent != null && intent.hasExtra("is_preview")) {
            isPreview = intent.extras?.getBoolean("is_preview")
        }
        if (intent != null && intent.hasExtra("add_post_request")) {
            // Extras are read with the untyped get and then cast. A value of a different type
            // throws ClassCastException here.
            addPostRequest =
                intent.extras?.get("add_post_request") as AddMarketPlaceDateRequestKt?
        }
        if (intent != null && intent.hasExtra("seller_info")) {
            sellerInfo =
                intent.extras?.get("seller_info") as SellerOrJobUserInfo?
        }

        if (intent != null && intent.hasExtra("image_list")) {
            imageList =
                intent.extras?.get("image_list") as ArrayList<Media>?
        }

        if (intent != null && intent.hasExtra("is_tournament_edit")) {
            isTournamentEdit = intent.extras?.getBoolean("is_tournament_edit")
        }

        // The deep-link extra is read as a boolean and only sets the starting value of
        // shouldRefresh. A missing value counts as false.
        if (intent != null && intent.hasExtra("EXTRA_DEEPLINK_FEED_ID")) {
            shouldRefresh = intent.extras?.getBoolean("EXTRA_DEEPLINK_FEED_ID")
                ?: false
        }

        // In preview mode this holds the post being edited. The edit handler reads its active,
        // draft and publish flags from it.
        if (intent != null && intent.hasExtra("market_place_data")) {
            marketPlaceDetails =
                intent.extras?.get("market_place_data") as MarketPlaceDetailsData?
        }
        // A preview is bound from intent data with no network call. Otherwise the horizontal
        // related-ads list is prepared, and the post is fetched.
        if (isPreview!!) {
            bindPostDetails()
        } else {
            val llm = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.rvRelatedAds.layoutManager = llm
            // The fling listener is cleared before the snap helper attaches itself to the list.
            binding.rvRelatedAds.onFlingListener = null
            val snapHelper = GravitySnapHelper(Gravity.START, false)
            snapHelper.attachToRecyclerView(binding.rvRelatedAds)
            // When offline, the retry button runs the same fetch, and no request is made until it
            // is pressed.
            if (!AppUtils.isNetworkAvailable(this)) {
                setupRetryButton(R.id.layoutNoInternet, R.id.layCoordinate) {
                    fetchPostDetails()
                }
            } else {
                fetchPostDetails()
            }
        }
    }

    // Shows the post being created or edited, before it is submitted
    private fun bindPostDetails() {
        binding.layBottom.visibility = View.VISIBLE
        // The click handlers in setupClickListeners compare the button text, so these labels must
        // match the string resources they check.
        binding.btnPositive.text = getString(R.string.publish)
        binding.btnNegative.text = getString(R.string.edit_post)
        if (imageList != null && imageList!!.isNotEmpty()) {
            // Entries with no id and no URL are dropped before the pager shows the list.
            removeEmptyMedia()
            pagerAdapter = ImagePagerAdapter(this, imageList)
            pagerAdapter!!.bucket = "marketplace/"
            binding.pagerImages.adapter = pagerAdapter
            binding.indicator.attachToPager(binding.pagerImages)
            binding.pagerImages.setClipToPadding(false)
        }
        if (addPostRequest != null) {
            binding.tvPostTitle.text = addPostRequest!!.title
            // The title is unwrapped with !!, so a preview request must carry one. The styled copy
            // is used for the collapsed toolbar.
            applyTitleFont(addPostRequest!!.title!!)
            // A preview has no posted date yet, so the current time is turned from the ISO-like
            // pattern into day-month-year with a 12-hour clock.
            binding.tvPostDate.text = "Posted on  ${
                AppUtils.formatDate(
                    AppUtils.getCurrentDateTime(),
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd-MM-yyyy hh:mm a"
                )
            }"

            val price = if (!addPostRequest!!.price.isNullOrEmpty()) {
                if (addPostRequest?.price?.toDouble() == 0.0) "Price -" else getString(
                    R.string.price_rupees,
                    NorviRex.getInstance().localStore.currencySymbol,
                    addPostRequest!!.price
                )
            } else "Price -"

            binding.tvPrice.text = price
            // Newlines become <br> because the description is shown as HTML. The text is
            // Base64-encoded and loaded with the base64 flag, so characters such as % and # reach
            // the WebView unchanged.
            val descriptionBytes = addPostRequest!!.description!!.trim()
                .replace("\n", "<br>")
                .toByteArray(Charsets.UTF_8)
            val encodedDescription = Base64.encodeToString(descriptionBytes, Base64.DEFAULT)
            binding.tvDescription.loadData(encodedDescription, "text/html; charset=UTF-8", "base64")

            // cityIds is a comma-separated string of ids, so "4,9" becomes ["4","9"].
            // buildCityList resolves the names and adds them to cities, and the label shows the
            // first name plus a count of the others.
            val cityIds = addPostRequest!!.cityIds?.split(",")
            binding.viewCity.tvCity.text = joinCityLabel(buildCityList(cityIds))
            binding.rvCities.visibility = View.VISIBLE
        }

        // A seller whose id is -1 counts as no seller, and the logged-in user is shown as the
        // poster instead.
        if (sellerInfo != null && sellerInfo?.sellerOrJobUserId != -1) {
            binding.tvPostByName.text = sellerInfo?.name
            binding.tvLocation.text = sellerInfo?.cityName
            if (AppUtils.isEmptyString(sellerInfo?.profilePhoto)) {
                binding.imgPostByIcon.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                // The image folder is chosen in order of the seller flags, with brand first. A
                // brand seller that also has a user profile photo still loads from the brand logo
                // folder.
                val folderName = when {
                    sellerInfo?.isBrandSeller == 1 -> "market_brand_logo/"
                    sellerInfo?.isUserProfilePhoto == 1 -> "user_profile/"
                    else -> "marketplace_seller/"
                }
                AppUtils.loadImage(
                    this,
                    sellerInfo?.profilePhoto,
                    binding.imgPostByIcon,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    folderName
                )
            }
        } else {
            // With no logged-in user, the poster name, location and photo are left as they were.
            val user = NorviRex.getInstance().currentUser
            if (user != null) {
                binding.tvPostByName.text = user.name
                binding.tvLocation.text = NorviRex.getInstance().localStore.getCityName(user.cityId)
                if (AppUtils.isEmptyString(user.profilePhoto)) {
                    binding.imgPostByIcon.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    AppUtils.loadImage(
                        this,
                        user.profilePhoto,
                        binding.imgPostByIcon,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                }
            }
        }
        // The preview hides the link to the seller profile.
        binding.tvViewProfile.visibility = View.GONE
    }

    private fun fetchPostDetails() {
        // Shows the spinner and clears any earlier error view before the request goes out.
        // isDetailsLoading is set just before the call is queued.
        binding.progressBar.visibility = View.VISIBLE
        showStatusMessage(false, "")
        val apiService = NorviRex.apiService
        isDetailsLoading = true

        ApiClient.enqueue(
            "get_shop_detail_$marketPlaceId",
            apiService.getMarketPlacePostDetails(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                marketPlaceId!!
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                    // The flag is cleared first, so onStop does not schedule a reload for a call
                    // that has already answered, even when it failed.
                    isDetailsLoading = false
                    binding.progressBar.visibility = View.GONE
                    // An error is shown both as a toast and in the empty view, and the empty view
                    // hides the main content.
                    if (err != null) {
                        Logger.log("getMarketPlacePostDetails $err")
                        ToastUtils.showToast(
                            this@MarketPlacePostDetailActivity,
                            err.message
                        )
                        showStatusMessage(true, err.message)
                        return
                    }
                    Logger.log("getMarketPlacePostDetails $result")
                    val baseResponse = result!!.jsonObject
                    showStatusMessage(false, "")

                    if (baseResponse != null) {
                        try {
                            // The JSON object is turned back into a string and parsed by Gson. Any
                            // exception while parsing or binding below lands in the catch and
                            // shows the no-data view.
                            marketPlaceDetails = Gson().fromJson(
                                baseResponse.toString(),
                                MarketPlaceDetailsData::class.java
                            )
                            val data = marketPlaceDetails?.marketPlaceData
                            // This local variable shadows the sellerInfo field, so the preview
                            // seller is not changed here.
                            val sellerInfo = marketPlaceDetails?.sellerOrJobUserInfo
                            if (data != null) {
                                binding.tvPostTitle.text = data.title
                                // A null title throws at this !!. The catch below then shows the
                                // no-data view.
                                applyTitleFont(data.title!!)
                                binding.tvPostDate.text = "Posted on  ${
                                    AppUtils.formatDate(
                                        data.postedDate,
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        "dd-MM-yyyy hh:mm a"
                                    )
                                }"

                                // Works the same way as the preview price, but uses the post's own
                                // currency symbol. For example, "0" gives "Price -".
                                val price = if (!data.price.isNullOrEmpty()) {
                                    if (data.price?.toDouble() == 0.0) "Price -" else getString(
                                        R.string.price_rupees,
                                        data.currencySymbol,
                                        data.price
                                    )
                                } else "Price -"

                                binding.tvPrice.text = price
                                binding.tvDescription.loadData(
                                    Base64.encodeToString(
                                        data.description!!.trim().replace(
                                            "\n",
                                            "<br>"
                                        ).toByteArray(Charsets.UTF_8), Base64.DEFAULT
                                    ), "text/html; charset=UTF-8", "base64"
                                )
                                // The view count is shown only when it is above zero, and a null
                                // count is treated as zero.
                                if ((data.totalView ?: 0) > 0) {
                                    binding.tvTotalViews.visibility = View.VISIBLE
                                    binding.tvTotalViews.text = data.totalView.toString()
                                    binding.tvTotalViews.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        AppUtils.getDrawableCompat(
                                            R.drawable.ic_view_eye,
                                            this@MarketPlacePostDetailActivity
                                        ), null, null, null
                                    )
                                }
                            }

                            // The photo folder follows the same order as in the preview: brand
                            // seller first, then user profile photo, then the seller folder.
                            if (null != sellerInfo) {
                                binding.tvPostByName.text = sellerInfo.name
                                binding.tvLocation.text = sellerInfo.cityName

                                if (AppUtils.isEmptyString(sellerInfo.profilePhoto)) {
                                    binding.imgPostByIcon.setImageResource(R.drawable.ic_placeholder_player)
                                } else {
                                    val folderName = when {
                                        sellerInfo.isBrandSeller == 1 -> "market_brand_logo/"
                                        sellerInfo.isUserProfilePhoto == 1 -> "user_profile/"
                                        else -> "marketplace_seller/"
                                    }
                                    AppUtils.loadImage(
                                        this@MarketPlacePostDetailActivity,
                                        sellerInfo.profilePhoto,
                                        binding.imgPostByIcon,
                                        false,
                                        false,
                                        -1,
                                        false,
                                        null,
                                        "m",
                                        folderName
                                    )
                                }
                            }

                            // The owner of the post gets the manage actions, everyone else the contact actions
                            val user = NorviRex.getInstance().currentUser
                            // Ownership is decided by matching user ids. When the data, the seller
                            // or the logged-in user is missing, the viewer is treated as a
                            // visitor.
                            if (data != null && sellerInfo != null && user != null && user.userId == sellerInfo.userId) {
                                binding.btnShare.visibility = View.VISIBLE
                                binding.tvPostTitle.maxEms = 10
                                binding.imgSellerProfileDivider.visibility = View.GONE
                                binding.rtlSellerProfile.visibility = View.GONE
                                // A post that is not available (isAvailable 0) offers copy and
                                // delete. A post that is available, active and published offers
                                // mark as sold. In any other state both labels stay as they were.
                                if (data.isAvailable != null && data.isAvailable == 0) {
                                    binding.btnPositive.text = getString(R.string.copy_post)
                                    binding.btnNegative.text = getString(R.string.delete_post)
                                } else if (data.isAvailable == 1 && data.isActive == 1 && data.isPublish == 1) {
                                    binding.btnPositive.text = getString(R.string.btn_mark_as_sold)
                                }
                            } else {
                                binding.imgSellerProfileDivider.visibility = View.VISIBLE
                                binding.rtlSellerProfile.visibility = View.VISIBLE
                                binding.tvViewProfile.visibility =
                                    if (data?.isBrandPost != null && data.isBrandPost == 1) {
                                        View.GONE
                                    } else View.VISIBLE
                                binding.tvPostByName.maxEms = 8
                                // For visitors, a post that is not available shows the sold label,
                                // which only shows a message. Otherwise the server's action name
                                // is used, and buy now is the fallback when that name is blank.
                                if (data?.isAvailable != null && data.isAvailable == 0) {
                                    binding.btnPositive.text = getString(R.string.sold)
                                } else {
                                    binding.btnPositive.text =
                                        data?.actionButtonName?.takeIf { it.isNotBlank() }
                                            ?: getString(R.string.btn_buy_now)
                                }
                                binding.btnNegative.text = getString(R.string.share)
                                // Related posts are fetched only for visitors. They are keyed on
                                // the brand id, with -1 sent when there is none.
                                fetchRelatedPosts(data?.marketPlaceBrandId)
                            }
                            // Shown only after a successful parse, so the labels are already set
                            // when the buttons become reachable.
                            binding.layBottom.visibility = View.VISIBLE
                            binding.tvNote.visibility = View.VISIBLE

                            // The server's city list replaces the field, so the tap-to-expand list
                            // shows exactly these cities.
                            if (marketPlaceDetails?.cities != null && marketPlaceDetails?.cities!!.isNotEmpty()) {
                                cities = marketPlaceDetails?.cities!!
                                binding.viewCity.tvCity.text = joinCityLabel(cities)
                                binding.rvCities.visibility = View.VISIBLE
                            }

                            // A post without media shows a default image and hides the pager.
                            if (marketPlaceDetails?.marketPlaceMedia.isNullOrEmpty()) {
                                binding.ivDefault.visibility = View.VISIBLE
                                binding.pagerImages.visibility = View.GONE
                            } else {
                                pagerAdapter =
                                    ImagePagerAdapter(
                                        this@MarketPlacePostDetailActivity,
                                        marketPlaceDetails?.marketPlaceMedia
                                    )
                                pagerAdapter!!.bucket = "marketplace/"
                                binding.pagerImages.adapter = pagerAdapter
                                binding.indicator.attachToPager(binding.pagerImages)
                                binding.pagerImages.setClipToPadding(false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showStatusMessage(true, getString(R.string.no_data))
                        }
                    } else {
                        showStatusMessage(true, getString(R.string.no_data))
                    }
                }

            })
    }

    /**
     * Loads posts related to this one. On error the related area is hidden, and on an empty array
     * it is left as it was.
     */
    private fun fetchRelatedPosts(marketPlaceBrandId: Int?) {
        val apiService = NorviRex.apiService
        ApiClient.enqueue(
            "getRelatedPosts",
            apiService.getRelatedMarketPlacePosts(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                marketPlaceId!!,
                marketPlaceBrandId ?: -1
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                    // The spinner is hidden again here as well, in case it is still visible.
                    binding.progressBar.visibility = View.GONE
                    if (err != null) {
                        Logger.log("getRelatedPosts $err")
                        binding.rtlRelatedAds.visibility = View.GONE
                        return
                    }
                    Logger.log("getRelatedPosts $result")
                    val jsonArray = result!!.jsonArray
                    if (jsonArray != null && jsonArray.length() > 0) {
                        binding.rtlRelatedAds.visibility = View.VISIBLE

                        recentAds.clear()
                        // Items whose type is 0 are skipped. For example, types [1, 0, 2] keep the
                        // first and third items.
                        for (i in 0 until jsonArray.length()) {
                            val obj = jsonArray.optJSONObject(i)
                            val data = RecentMarketPlaceAdsData(obj)
                            if (data.itemType != 0)
                                recentAds.add(data)
                        }

                        // Each response gets a new adapter that wraps the shared recentAds list.
                        val adapter = MarketAdsAdapter(
                            this@MarketPlacePostDetailActivity,
                            recentAds
                        )
                        binding.rvRelatedAds.adapter = adapter
                    }
                }

            })
    }

    private fun setupClickListeners() {
        // The summary label expands into the full list only when there is more than one city. A
        // single city stays as the label.
        binding.viewCity.tvCity.setOnClickListener {
            if (cities.size > 1) {
                binding.rvCities.visibility = View.VISIBLE
                val layoutManager = LinearLayoutManager(
                    this,
                    RecyclerView.VERTICAL,
                    false
                )
                binding.rvCities.layoutManager = layoutManager
                val cityAdapter = LocationsAdapterKt(R.layout.raw_city, cities)
                cityAdapter.openLoadAnimation(2)
                binding.rvCities.adapter = cityAdapter
                // The label is hidden once the list is shown, and no code here shows it again.
                binding.viewCity.tvCity.visibility = View.GONE
            }
        }

        binding.btnNegative.setOnClickListener {
            // The handler chooses by the button's current text, compared case-insensitively with
            // the string resources. The label therefore acts as the button's state.
            when {
                binding.btnNegative.text.toString().equals(
                    getString(R.string.edit_post),
                    true
                ) -> {
                    if (isPreview!!) {
                        // Editing a preview first saves it as an unpublished draft. submitAddPost
                        // and the upload queue then open the category screen, because isDraft is
                        // 1.
                        addPostRequest!!.isDraft = 1
                        addPostRequest!!.isPublish = 0
                        // When editing a post that is already active, its own draft and publish
                        // flags are kept instead of the draft values.
                        if (isTournamentEdit!! && marketPlaceDetails?.marketPlaceData?.isActive == 1) {
                            addPostRequest!!.isDraft = marketPlaceDetails?.marketPlaceData?.isDraft
                            addPostRequest!!.isPublish =
                                marketPlaceDetails?.marketPlaceData?.isPublish
                        }
                        submitAddPost()
                        try {
                            AnalyticsTracker.getInstance(this)
                                .logEvent("market_add_post_editad_click")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // A live post is edited from the category screen in edit mode. An OK
                        // result from that screen triggers a reload in onActivityResult.
                        val toPlanScreen =
                            Intent(this, ActivityChooseCategoryKt::class.java)
                        toPlanScreen.putExtra("market_place_id", marketPlaceId)
                        toPlanScreen.putExtra("is_tournament_edit", true)
                        startActivityForResult(toPlanScreen, editRequestCode)
                        AppUtils.applyActivityTransition(this, true)
                    }
                }
                binding.btnNegative.text.toString().equals(
                    getString(R.string.delete_post),
                    true
                ) -> {
                    showDeleteDialog()
                }

                binding.btnNegative.text.toString().equals(
                    getString(R.string.share),
                    true
                ) -> {
                    // The share link is built from the post id and the post title, with spaces
                    // turned into hyphens.
                    linkText =
                        "https://norvirex.com/market-place/$marketPlaceId/${marketPlaceDetails?.marketPlaceData?.title}"
                    linkText = linkText!!.replace(" ", "-")
                    shareWithImage()
                    trackCardAction("Detailed Share")
                }
            }
        }

        binding.btnPositive.setOnClickListener {
            when {
                binding.btnPositive.text.toString().equals(
                    getString(R.string.publish),
                    true
                ) -> {
                    // In preview, publishing asks for confirmation first. Otherwise the seller
                    // payment flow starts directly, and only when the post has a seller id.
                    if (isPreview!!) {
                        try {
                            AnalyticsTracker.getInstance(this)
                                .logEvent("market_add_post_publish_click")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        showPublishDialog()
                    } else {
                        if (marketPlaceDetails?.sellerOrJobUserInfo?.sellerOrJobUserId != null)
                            checkSellerPayment(
                                marketPlaceDetails?.sellerOrJobUserInfo?.sellerOrJobUserId,
                                marketPlaceId
                            )
                    }
                }

                binding.btnPositive.text.toString().equals(
                    getString(R.string.sold),
                    true
                ) -> {
                    // A sold post only shows a message and starts no action.
                    val msg = getString(R.string.sold_out_msg)
                    ToastUtils.showMessage(this, "", msg)
                }

                binding.btnPositive.text.toString().equals(
                    getString(R.string.btn_mark_as_sold),
                    true
                ) -> {
                    showMarkSoldDialog()
                }

                binding.btnPositive.text.toString().equals(
                    getString(R.string.copy_post),
                    true
                ) -> {
                    // When the post id is null, -1 is passed instead.
                    showCopyPostDialog(marketPlaceId ?: -1)
                }

                else -> {
                    // Any other label, either buy now or the server's action name, contacts the
                    // seller in the way the post's contact type names. An unknown contact type
                    // does nothing.
                    val contactType = marketPlaceDetails?.marketPlaceData?.contactType
                    when {
                        // A post with no contact type opens nothing.
                        contactType == null -> {}
                        contactType.equals("CALL_ME", true) -> {
                            trackCardAction("Detailed CTA")
                            try {
                                // The dialer opens with the country code and mobile number joined.
                                // For example, code "+1" and mobile "2345" give "tel:+12345". A
                                // device without a dialer lands in the catch and gets a
                                // not-supported toast.
                                val callIntent =
                                    Intent(
                                        Intent.ACTION_DIAL,
                                        Uri.parse(
                                            "tel:${marketPlaceDetails?.marketPlaceData?.countryCode}${marketPlaceDetails?.marketPlaceData?.mobile}"
                                        )
                                    )
                                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(callIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ToastUtils.showToast(this, getString(R.string.error_device_not_supported))
                            }
                        }

                        contactType.equals("WHATSAPP_ME", true) -> {
                            // Guests get a message that names only the seller, because there is no
                            // user name to add.
                            val msg = if (NorviRex.getInstance().isLoggedOut) {
                                getString(
                                    R.string.market_contact_text_guest,
                                    marketPlaceDetails?.sellerOrJobUserInfo?.name
                                )
                            } else {
                                getString(
                                    R.string.market_contact_text,
                                    marketPlaceDetails?.sellerOrJobUserInfo?.name,
                                    NorviRex.getInstance()
                                        .currentUser?.name
                                )
                            }
                            // The number is the same country code and mobile join that the call
                            // action uses.
                            AppUtils.openWhatsApp(
                                this,
                                msg,
                                "${marketPlaceDetails?.marketPlaceData?.countryCode}${marketPlaceDetails?.marketPlaceData?.mobile}"
                            )
                            trackCardAction("Detailed CTA")
                        }

                        contactType.equals("CHAT", true) -> {
                            val msg = if (NorviRex.getInstance().isLoggedOut) {
                                getString(
                                    R.string.market_contact_text_guest,
                                    marketPlaceDetails?.sellerOrJobUserInfo?.name
                                )
                            } else {
                                getString(
                                    R.string.market_contact_text,
                                    marketPlaceDetails?.sellerOrJobUserInfo?.name,
                                    NorviRex.getInstance()
                                        .currentUser?.name
                                )
                            }
                            // The chat opens with the seller's user id, a prefilled message, and a
                            // source marker for this screen.
                            val chatIntent = Intent(this, ChatActivity::class.java)
                            chatIntent.putExtra(
                                "playerId",
                                marketPlaceDetails?.sellerOrJobUserInfo?.userId
                            )
                            chatIntent.putExtra("extra_message", msg)
                            chatIntent.putExtra(
                                "isFromSource",
                                "market_post_detail"
                            )
                            startActivity(chatIntent)
                            trackCardAction("Detailed CTA")
                        }

                        contactType.equals("EMAIL_ME", true) -> {
                            trackCardAction("Detailed CTA")
                            try {
                                // The mail chooser is filled with the post's email, or an empty
                                // address when it is null, and the post title as subject. Any
                                // failure is swallowed without feedback.
                                ShareCompat.IntentBuilder.from(this).setType("message/rfc822")
                                    .addEmailTo(marketPlaceDetails?.marketPlaceData?.email ?: "")
                                    .setSubject(marketPlaceDetails?.marketPlaceData?.title)
                                    .setText(
                                        if (NorviRex.getInstance().isLoggedOut) getString(
                                            R.string.market_contact_text_guest,
                                            marketPlaceDetails?.sellerOrJobUserInfo?.name
                                        ) else getString(
                                            R.string.market_contact_text,
                                            marketPlaceDetails?.sellerOrJobUserInfo?.name,
                                            NorviRex.getInstance().currentUser?.name
                                        )
                                    ).setChooserTitle("Email").startChooser()
                            } catch (e: Exception) {

                            }
                        }

                        contactType.equals("WEBSITE", true) -> {
                            trackCardAction("Detailed CTA")
                            // An empty website address opens nothing, although the action is still
                            // tracked.
                            if (!AppUtils.isEmptyString(marketPlaceDetails?.marketPlaceData?.websiteUrl)) {
                                openExternalLink(marketPlaceDetails?.marketPlaceData?.websiteUrl)
                            }
                        }
                    }
                }
            }
        }

        binding.tvViewProfile.setOnClickListener {
            // Opens the seller's profile by seller id. The link is hidden for brand posts and in
            // preview.
            val intent = Intent(
                this,
                SellerProfileForBuyerActivityKt::class.java
            )
            intent.putExtra(
                "seller_id",
                marketPlaceDetails?.sellerOrJobUserInfo?.sellerOrJobUserId
            )
            startActivity(intent)
            overridePendingTransition(
                R.anim.activity_start_in,
                R.anim.activity_start_out
            )
        }

        binding.btnShare.setOnClickListener {
            // Same link as the bottom share button: the post id and title, with hyphens in place
            // of spaces.
            linkText =
                "https://norvirex.com/market-place/$marketPlaceId/${marketPlaceDetails?.marketPlaceData?.title}"
            linkText = linkText!!.replace(" ", "-")
            shareWithImage()
        }

        binding.rvRelatedAds.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A market-post item opens another detail screen for that post, and a learn-more
                // item opens the marketplace info screen. Other item types do nothing.
                val data = adapter.data[position] as RecentMarketPlaceAdsData?
                if (data != null && data.itemType == RecentMarketPlaceAdsData.TYPE_MARKET_POST) {
                    val toPlanScreen =
                        Intent(
                            this@MarketPlacePostDetailActivity,
                            MarketPlacePostDetailActivity::class.java
                        )
                    // marketPlaceAds is unwrapped with !!, so every market-post item must carry
                    // it.
                    toPlanScreen.putExtra(
                        "market_place_id",
                        data.marketPlaceAds!!.marketPlaceId
                    )
                    startActivity(toPlanScreen)
                    AppUtils.applyActivityTransition(this@MarketPlacePostDetailActivity, true)
                } else if (data != null && data.itemType == RecentMarketPlaceAdsData.TYPE_LEARN_MORE) {
                    val toPlanScreen =
                        Intent(
                            this@MarketPlacePostDetailActivity,
                            ActivityWhatsInMarketKt::class.java
                        )
                    startActivity(toPlanScreen)
                    AppUtils.applyActivityTransition(this@MarketPlacePostDetailActivity, true)
                }

            }
        })
    }

    /**
     * Confirmation before copying. Only the action button copies the post, and cancel closes the
     * dialog with no effect.
     */
    private fun showCopyPostDialog(marketPlaceId: Int) {
        val listener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                copyPost(marketPlaceId)
            }
        }
        AppUtils.showAlertDialog(
            this,
            getString(R.string.copy_post),
            getString(R.string.copy_post_msg),
            "",
            true,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }

    /**
     * Confirmation before marking as sold. Only the action button sends the request.
     */
    private fun showMarkSoldDialog() {
        val listener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                markPostAsSold()
            }
        }
        AppUtils.showAlertDialog(
            this,
            getString(R.string.btn_mark_as_sold),
            getString(R.string.mark_sold_post_msg),
            "",
            true,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }

    private fun showPublishDialog() {
        val listener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                // Confirming turns the request into a published post that is not a draft, with the
                // current currency symbol, and then submits it. After the uploads this takes the
                // payment path, not the category screen.
                addPostRequest!!.isDraft = 0
                addPostRequest!!.isPublish = 1
                addPostRequest!!.currencySymbol =
                    NorviRex.getInstance().localStore.currencySymbol
                submitAddPost()
                try {
                    AnalyticsTracker.getInstance(this)
                        .logEvent("market_add_post_confirmation_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        AppUtils.showAlertDialog(
            this,
            getString(R.string.publish_ad),
            getString(R.string.publish_post_msg),
            "",
            true,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }

    /**
     * Confirmation before deleting. Only the action button removes the post.
     */
    private fun showDeleteDialog() {
        val listener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                removeMarketPlacePost()
            }
        }
        AppUtils.showAlertDialog(
            this,
            getString(R.string.delete),
            getString(R.string.delete_active_post_msg),
            "",
            true,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }

    /**
     * Uploads one local file and attaches it to the given post. All other request arguments are
     * left null.
     */
    private fun uploadMedia(imagePath: String, postId: Int) {
        val file = File(imagePath)
        val fileToUpload = ProgressRequestBody.createMultipartBodyPart(file, null)
        // The submit callback has already dismissed the earlier dialog, so a fresh one is shown
        // here. No dialog is created when the field is null.
        if (progressDialog != null && !progressDialog!!.isShowing) {
            progressDialog = AppUtils.showProgressDialog(this, true)
        }
        val apiService = NorviRex.apiService
        ApiClient.enqueue(
            "upload_media",
            apiService.uploadMedia(
                AppUtils.getDeviceId(this),
                if (NorviRex.getInstance().isLoggedOut) null else NorviRex.getInstance()
                    .currentUser!!.accessToken,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                postId,
                null,
                null,
                fileToUpload
            ), object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                    if (err != null) {
                        Logger.log("err $err")
                        ToastUtils.showError(this@MarketPlacePostDetailActivity, err.message)
                        // A failed upload is dropped from the queue and the next file goes ahead,
                        // so one bad file does not stop the others.
                        if (uploadMediaList!!.size > 0) {
                            uploadMediaList!!.removeAt(0)
                        }
                        uploadNextMedia(postId)
                        return
                    }
                    val uploadMedialResult = result!!.data as JsonObject
                    Logger.log("JSON $uploadMedialResult")
                    result.jsonObject
                    // After a success the head of the queue is removed, and the next item is
                    // processed.
                    if (uploadMediaList!!.size > 0) {
                        uploadMediaList!!.removeAt(0)
                    }
                    uploadNextMedia(postId)
                }

            })
    }

    /**
     * Sends the whole request to the update call when editing and to the add call otherwise. The
     * same callback handles both.
     */
    private fun submitAddPost() {
        progressDialog = AppUtils.showProgressDialog(this, true)
        Logger.log("addMarketPlacePostRequest $addPostRequest")
        val call = if (isTournamentEdit!!) {
            NorviRex.apiService.updateMarketPlacePost(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                addPostRequest
            )
        } else {
            NorviRex.apiService.addMarketPlace(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                addPostRequest
            )
        }

        ApiClient.enqueue("getAddMarketPlacePost", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                if (err != null) {
                    AppUtils.dismissDialog(progressDialog)
                    Logger.log("addMarketPlacePost err $err")
                    ToastUtils.showToast(this@MarketPlacePostDetailActivity, err.message)
                    return
                }

                AppUtils.dismissDialog(progressDialog)
                try {
                    val baseResponse = result!!.jsonObject
                    Logger.log("addMarketPlacePost $baseResponse")

                    // optBoolean and optInt read a missing key as false and 0.
                    isActive = baseResponse.optBoolean("is_active_flag")
                    // An edit keeps the request's own post id, while a new post takes its id from
                    // the response.
                    marketPlaceId = if (isTournamentEdit!!) addPostRequest!!.marketPlaceId!!
                    else
                        baseResponse.optInt("market_place_id")

                    isPaymentFlag = baseResponse.optBoolean("is_payment_flag")
                    sellerId = baseResponse.optInt("seller_id")
                    // The returned seller id is saved into the stored current user, so later copy
                    // flows can read it from user.sellerId.
                    if (!NorviRex.getInstance().isLoggedOut) {
                        val user = NorviRex.getInstance().currentUser!!
                        user.sellerId = sellerId ?: -1
                        NorviRex.getInstance().saveCurrentUser(user.toJson())
                    }

                    //Upload image
                    uploadMediaList?.clear()
                    // The queue is refilled from the full image list. uploadNextMedia skips items
                    // that are already on the server.
                    uploadMediaList?.addAll(imageList!!)
                    uploadNextMedia(marketPlaceId!!)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })
    }

    // Uploads the queued local media one by one, then moves on to the draft or payment step
    private fun uploadNextMedia(postId: Int) {
        // An empty queue ends the uploading. A draft then opens the category screen under
        // planRequestCode, and anything else goes to the payment check.
        if (uploadMediaList != null && uploadMediaList!!.size == 0) {
            AppUtils.dismissDialog(progressDialog)
            if (addPostRequest?.isDraft == 1) {
                val toPlanScreen =
                    Intent(this, ActivityChooseCategoryKt::class.java)
                toPlanScreen.putExtra("market_place_id", postId)
                toPlanScreen.putExtra("is_tournament_edit", true)
                startActivityForResult(toPlanScreen, planRequestCode)
                AppUtils.applyActivityTransition(this, false)
                AnalyticsTracker.getInstance(this).setUserProperty("IS_POST_DRAFT", "1")
            } else
                checkSellerPayment(sellerId, postId)

            return
        }
        // For example, a queue of [remote URL, local path] skips the first item, uploads the
        // second, and then reaches the empty case.
        if (uploadMediaList != null && uploadMediaList!!.size > 0) {
            val filePath = uploadMediaList!![0].mediaUrl
            // A null URL, or one starting with http, is dropped without uploading. Only local
            // paths are sent.
            if (filePath != null && !filePath.startsWith("http")) {
                uploadMedia(filePath, postId)
            } else {
                uploadMediaList!!.removeAt(0)
                uploadNextMedia(postId)
            }
        } else {
            // Reached only when the queue itself is null.
            AppUtils.dismissDialog(progressDialog)
        }
    }

    /**
     * Does nothing unless both ids are set and neither is -1.
     */
    private fun checkSellerPayment(sellerId: Int?, postId: Int?) {
        if (sellerId == null || sellerId == -1 || postId == null || postId == -1)
            return

        progressDialog = AppUtils.showProgressDialog(this, true)

        ApiClient.enqueue("checkSellerPayment",
            NorviRex.apiService.checkSellerPaymentFlow(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                sellerId,
                postId
            ), object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                    if (err != null) {
                        AppUtils.dismissDialog(progressDialog)
                        Logger.log("err $err")
                        // This one error code keeps the post as a draft: isAdDraft is set, and a
                        // bottom bar shows the message with an OK button. Every other error is
                        // only shown as a toast.
                        if (err.code == 75044) {
                            isAdDraft = true
                            AppUtils.showBottomBar(
                                this@MarketPlacePostDetailActivity,
                                Flashbar.Gravity.BOTTOM,
                                0L,
                                "",
                                err.message,
                                1,
                                false,
                                getString(R.string.btn_ok).toUpperCase(),
                                ConfirmPaymentListener(this@MarketPlacePostDetailActivity),
                                "",
                                null
                            )
                        } else
                            ToastUtils.showToast(this@MarketPlacePostDetailActivity, err.message)
                        return
                    }

                    AppUtils.dismissDialog(progressDialog)
                    try {
                        val baseResponse = result!!.jsonObject
                        Logger.log("checkSellerPayment $baseResponse")
                        isActive = baseResponse.optBoolean("is_active_flag")
                        isPaymentFlag = baseResponse.optBoolean("is_payment_flag")
                        // When payment is required, the plan screen opens with the post id, the
                        // request's plan id and the seller id. Its OK result finishes this screen.
                        if (isPaymentFlag!!) {
                            val toPlanScreen =
                                Intent(
                                    this@MarketPlacePostDetailActivity,
                                    ActivityChooseMarketPlacePlan::class.java
                                )
                            toPlanScreen.putExtra(
                                "market_place_id",
                                postId
                            )
                            toPlanScreen.putExtra(
                                "extra_plan_id",
                                addPostRequest?.planId
                            )
                            toPlanScreen.putExtra(
                                "seller_id",
                                sellerId
                            )
                            startActivityForResult(toPlanScreen, planRequestCode)
                            AppUtils.applyActivityTransition(this@MarketPlacePostDetailActivity, true)
                        } else {
                            // When no payment is due, an active flag leads to activating the post.
                            // Otherwise this screen returns OK and closes at once.
                            if (isActive!!) {
                                AnalyticsTracker.getInstance(this@MarketPlacePostDetailActivity)
                                    .setUserProperty("IS_POST_DRAFT", "0")
                                activatePost(postId)
                            } else {
                                AnalyticsTracker.getInstance(this@MarketPlacePostDetailActivity)
                                    .setUserProperty("IS_POST_DRAFT", "0")
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * The server copies the post. The copy's id then goes through the payment check before the
     * copy is edited.
     */
    private fun copyPost(marketPlaceId: Int) {
        val call =
            NorviRex.apiService.copyMarketPlace(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                marketPlaceId
            )
        progressDialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("copyMarketPost", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                if (err != null) {
                    Logger.log("err $err")
                    ToastUtils.showToast(this@MarketPlacePostDetailActivity, err.message)
                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                Logger.log("copyMarketPost $result")
                val baseResponse = result!!.jsonObject
                if (baseResponse != null) {
                    // optInt reads a missing id as 0.
                    checkPaymentAndEdit(baseResponse.optInt("market_place_id"))
                }
                AppUtils.dismissDialog(progressDialog)
            }

        })
    }

    private fun markPostAsSold() {
        // The request body names the post and sets is_sold to 1.
        val jsonObject = JsonObject()
        jsonObject.addProperty("market_place_id", marketPlaceId)
        jsonObject.addProperty("is_sold", 1)
        ApiClient.enqueue(
            "markPostAsSold",
            NorviRex.apiService.markPostAsSold(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                jsonObject
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                    if (err != null) {
                        Logger.log("markPostAsSold $err")
                        ToastUtils.showToast(this@MarketPlacePostDetailActivity, err.message)
                        return
                    }

                    try {
                        val responseJson = result!!.jsonObject
                        Logger.log("markPostAsSold ${result.data}")
                        val message = responseJson.optString("message")
                        ToastUtils.showMessage(this@MarketPlacePostDetailActivity, "", message)
                        // The labels switch to copy and delete at once, so the buttons act on the
                        // sold post without a reload. shouldRefresh makes going back return OK.
                        shouldRefresh = true
                        binding.btnPositive.text = getString(R.string.copy_post)
                        binding.btnNegative.text = getString(R.string.delete_post)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Runs the payment check for the copied post with the stored user's seller id. It then opens
     * either the plan screen or the category screen, both under editRequestCode, so an OK result
     * triggers a reload.
     */
    private fun checkPaymentAndEdit(marketPlaceId: Int?) {
        val user = NorviRex.getInstance().currentUser
        checkSellerPayment(
            user?.sellerId, marketPlaceId, object : OnCallBackResponse {
                override fun doOnSuccess(data: Any?) {
                    val baseResponse = data as BaseResponse
                    val res = baseResponse.jsonObject
                    if (res.optBoolean("is_payment_flag")) {
                        // A plan_id above 0 is passed on, while 0 or a missing value becomes -1.
                        val planId =
                            if (res.optInt("plan_id") > 0) res.optInt("plan_id") else -1
                        val toPlanScreen =
                            Intent(
                                this@MarketPlacePostDetailActivity,
                                ActivityChooseMarketPlacePlan::class.java
                            )
                        toPlanScreen.putExtra(
                            "market_place_id",
                            marketPlaceId
                        )
                        toPlanScreen.putExtra("is_plan_select_mode", true)
                        toPlanScreen.putExtra("is_tournament_edit", true)
                        toPlanScreen.putExtra("extra_plan_id", planId)
                        toPlanScreen.putExtra(
                            "seller_id",
                            NorviRex.getInstance().currentUser?.sellerId
                        )
                        startActivityForResult(toPlanScreen, editRequestCode)
                        AppUtils.applyActivityTransition(
                            this@MarketPlacePostDetailActivity,
                            true
                        )
                    } else {
                        val toPlanScreen =
                            Intent(this@MarketPlacePostDetailActivity, ActivityChooseCategoryKt::class.java)
                        toPlanScreen.putExtra(
                            "market_place_id",
                            marketPlaceId
                        )
                        toPlanScreen.putExtra("is_tournament_edit", true)
                        startActivityForResult(toPlanScreen, editRequestCode)
                        AppUtils.applyActivityTransition(this@MarketPlacePostDetailActivity, true)
                    }
                }

                // An error leads to no action here.
                override fun doOnError(data: Any?) {}
            }
        )
    }

    /**
     * A null id does nothing. The request sends the post id, 0 and today's date as yyyy-MM-dd.
     */
    private fun activatePost(marketPlaceId: Int?) {
        if (marketPlaceId == null) return
        val call = NorviRex.apiService.activateMarketPlace(
            AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2,
            marketPlaceId, 0, AppUtils.getCurrentDate("yyyy-MM-dd")
        )
        progressDialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("activeMarketPlace", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                if (err != null) {
                    Logger.log("err $err")
                    ToastUtils.showError(this@MarketPlacePostDetailActivity, "", err.message)
                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                Logger.log("activeMarketPlace ${result!!.data}")
                AppUtils.showToast(
                    this@MarketPlacePostDetailActivity,
                    getString(R.string.post_published_msg),
                    2, false
                )
                // After the published toast, the caller gets OK and this screen closes.
                setResult(Activity.RESULT_OK)
                finish()
                AppUtils.dismissDialog(progressDialog)
            }

        })
    }

    /**
     * A null id does nothing. The result is set before the finish helper runs, so the caller sees
     * OK.
     */
    private fun removeMarketPlacePost() {
        if (marketPlaceId == null) return
        val call =
            NorviRex.apiService.removeMarketPlacePost(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                marketPlaceId!!
            )
        progressDialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("removeMarketPlacePost", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                if (err != null) {
                    Logger.log("err $err")
                    ToastUtils.showError(this@MarketPlacePostDetailActivity, "", err.message)
                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                Logger.log("removeMarketPlacePost ${result!!.data}")

                setResult(Activity.RESULT_OK)
                AppUtils.showToast(
                    this@MarketPlacePostDetailActivity,
                    getString(R.string.post_delete_successfully),
                    2, false
                )
                AppUtils.finishActivity(this@MarketPlacePostDetailActivity)
                AppUtils.dismissDialog(progressDialog)
            }

        })
    }

    private fun removeEmptyMedia() {
        // Walk backwards so removing an entry does not shift the ones still to be checked
        for (position in imageList!!.indices.reversed()) {
            // An entry counts as empty when its id is -1 and its URL is null or empty. For
            // example, [valid, empty, empty] keeps only the first entry.
            if (imageList!![position].mediaId == -1 && (imageList!![position].mediaUrl.isNullOrEmpty())) {
                imageList!!.removeAt(position)
            }
        }
    }

    /**
     * An empty title leaves titleSpannable unchanged, so the collapsed toolbar keeps the earlier
     * title, or none.
     */
    private fun applyTitleFont(title: String) {
        if (!AppUtils.isEmptyString(title)) {
            titleSpannable = SpannableString(title)
            titleSpannable!!.setSpan(
                CustomTypefaceSpan(
                    this,
                    getString(R.string.font_roboto_slab_regular)
                ), 0, titleSpannable!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    }

    /**
     * Builds a share picture from the logo, the pager page, the title and a footer, and opens the
     * share sheet with it and the share text. Any exception skips the share sheet entirely.
     */
    private fun sharePostImage(view: View?) {
        try {
            var whatsappShareBmp: Bitmap? = null

            if (view != null) {
                // Snapshot of the given view at its laid-out size. A view with zero width or
                // height makes createBitmap throw, and the catch then skips the share.
                val foregroundBmp =
                    Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(foregroundBmp))

                // The title is drawn into a bitmap 30 px taller than its view, which leaves space
                // below the text.
                val titleBmp = Bitmap.createBitmap(
                    binding.tvPostTitle.width,
                    binding.tvPostTitle.height + 30,
                    Bitmap.Config.ARGB_8888
                )
                val titleCanvas = Canvas(titleBmp)
                binding.tvPostTitle.draw(titleCanvas)

                val logo = BitmapFactory.decodeResource(
                    resources, R.drawable.norvirex_market_logo_header
                )
                // A footer strip 35 dp high is filled with the background colour. It carries the
                // site text, centred, with its baseline at 16 dp and a text size of 14 dp.
                val bitmap = Bitmap.createBitmap(
                    foregroundBmp.width,
                    AppUtils.dpToPx(
                        this, 35
                    ), Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                val font = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
                val mPaint = Paint()
                mPaint.color = ContextCompat.getColor(
                    this,
                    R.color.color_72797f
                )

                mPaint.textAlign = Paint.Align.CENTER
                mPaint.typeface = font
                mPaint.textSize = (
                        AppUtils.dpToPx(
                            this, 14
                        )).toFloat()
                canvas.drawColor(
                    ContextCompat.getColor(
                        this,
                        R.color.background_color_old
                    )
                )
                canvas.drawText(
                    getString(R.string.website_link),
                    canvas.width / 2.0f,
                    (AppUtils.dpToPx(
                        this, 16
                    )).toFloat(), mPaint
                )

                // The output stacks logo, snapshot, title and footer on white. With a 100 px logo
                // and a 600 px snapshot, the snapshot starts at 120, the title at 720, and the
                // footer at 730 plus the title bitmap's height.
                whatsappShareBmp = Bitmap.createBitmap(
                    foregroundBmp.width,
                    foregroundBmp.height + logo.height + titleBmp.height + bitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                val sharepic = Canvas(whatsappShareBmp)
                sharepic.drawColor(ContextCompat.getColor(this, R.color.white))
                // The logo is centred horizontally, 10 px from the top.
                sharepic.drawBitmap(
                    logo,
                    (foregroundBmp.width / 2 - logo.width / 2).toFloat(),
                    10f,
                    null
                )
                sharepic.drawBitmap(foregroundBmp, 0f, logo.height + 20f, null)
                sharepic.drawBitmap(
                    titleBmp,
                    20f,
                    logo.height + foregroundBmp.height + 20f,
                    null
                )
                sharepic.drawBitmap(
                    bitmap, 0f,
                    logo.height + foregroundBmp.height + titleBmp.height + 30f,
                    null
                )
            }

            // Without a link, the message gets an empty string in the link slot.
            val shareMessage = if (!AppUtils.isEmptyString(linkText)) {
                getString(
                    R.string.share_market_place_post,
                    marketPlaceDetails?.marketPlaceData?.title,
                    linkText
                )
            } else {
                getString(
                    R.string.share_market_place_post,
                    marketPlaceDetails?.marketPlaceData?.title,
                    ""
                )
            }
            // A null bitmap, from a null view, is passed on as it is, and the sheet still gets the
            // text.
            val shareBottomSheetFragment =
                ShareBottomSheetFragment.newInstance(whatsappShareBmp)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareMessage)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Ground share")
            // The content name comes from the activity's title property, not from the post title.
            bundle.putString("extra_share_content_name", title.toString())

            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(
                supportFragmentManager,
                shareBottomSheetFragment.tag
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareWithImage() {
        // The pager's first child view. It is null when the pager has no children, for example for
        // a post without media, and then only text is shared.
        val view = binding.pagerImages.getChildAt(0)
        sharePostImage(view)
    }

    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            var isTitleChanged = false
            var totalScrollRange = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The scroll range is read once, on the first offset callback, and reused after
                // that.
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.totalScrollRange
                }
                // verticalOffset runs from 0 when expanded to minus the range when collapsed, so
                // the sum is 0 only when fully collapsed. For example, a range of 400 with an
                // offset of -400 gives 0.
                if (totalScrollRange + verticalOffset == 0) {
                    binding.collapsingToolbar.title = titleSpannable
                    val font = Typeface.createFromAsset(
                        this@MarketPlacePostDetailActivity.assets,
                        getString(R.string.font_roboto_slab_regular)
                    )
                    binding.collapsingToolbar.setCollapsedTitleTypeface(font)
                    isTitleChanged = true
                } else if (isTitleChanged) {
                    // Leaving the collapsed state puts the blank title back once, which
                    // isTitleChanged tracks.
                    binding.collapsingToolbar.title = " "
                    isTitleChanged = false
                }
            }
        })
    }

    override fun onBackPressed() {
        // shouldRefresh takes priority. With both flags set, a plain OK is returned without the
        // draft extra.
        if (shouldRefresh) {
            setResult(Activity.RESULT_OK)
        } else if (isAdDraft) {
            val returnIntent = Intent()
            returnIntent.putExtra("is_ad_draft", true)
            setResult(Activity.RESULT_OK, returnIntent)
        }
        AppUtils.finishActivity(this)
    }

    /**
     * For example, cities A, B and C give "A +2 more". One city gives just its name, and a null or
     * empty list gives an empty label.
     */
    private fun joinCityLabel(cities: List<City>?): String =
        if (cities.isNullOrEmpty()) ""
        else cities[0].cityName + if (cities.size > 1) " +${cities.size - 1} more" else ""

    /**
     * Joins the names with commas, so A and B give "A,B". A null list throws, which
     * trackCardAction's catch absorbs, and then no event is logged.
     */
    private fun joinCityNames(cities: List<City>?): String {
        var cityNames = ""
        for (i in cities!!.indices) {
            cityNames += if (cityNames.isBlank()) {
                cities[i].cityName.toString()
            } else {
                "," + cities[i].cityName
            }

        }
        return cityNames
    }

    /**
     * The empty view and the main layout never show together. Showing a message hides the content
     * and also hides the empty view's image and detail lines.
     */
    private fun showStatusMessage(showMessage: Boolean, text: String?) {
        if (!showMessage) {
            binding.viewEmpty.root.visibility = View.GONE
            binding.layCoordinate.visibility = View.VISIBLE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.layCoordinate.visibility = View.GONE
            binding.viewEmpty.ivImage.visibility = View.INVISIBLE
            binding.viewEmpty.tvTitle.text = text
            binding.viewEmpty.tvDetail.visibility = View.GONE
        }
    }

    /**
     * Each id is parsed with toInt, so ids must be plain numbers without spaces. Names come from
     * the local store, the cities are appended to the field, and the field is returned.
     */
    private fun buildCityList(cityInPost: List<String>?): List<City>? {
        if (!cityInPost.isNullOrEmpty()) {
            for (index in cityInPost.indices) {
                val city = City()
                city.pkCityId = cityInPost[index].toInt()
                city.cityName =
                    NorviRex.getInstance().localStore.getCityName(cityInPost[index].toInt())
                cities += city
            }
        }
        return cities
    }

    /**
     * Analytics failures are swallowed, so the tapped action still runs.
     */
    private fun trackCardAction(actionName: String) {
        try {
            AnalyticsTracker.getInstance(this).logEvent(
                "market_feed_card_action", "actionType", actionName,
                "cardId", marketPlaceDetails?.marketPlaceData?.marketPlaceId.toString(),
                "cardTitle", marketPlaceDetails?.marketPlaceData?.title,
                "TotalViews", marketPlaceDetails?.marketPlaceData?.totalView.toString(),
                "sellerID", marketPlaceDetails?.marketPlaceData?.sellerId.toString(),
                "locations",
                joinCityNames(marketPlaceDetails?.marketPlaceData?.cities),
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // After an edit, the post is loaded again and going back will return OK. A result
            // flagged is_market_place is passed straight up, and this screen closes.
            if (requestCode == editRequestCode) {
                shouldRefresh = true
                fetchPostDetails()

                if (data != null && data.hasExtra("is_market_place")) {
                    val isProfileStatus = data.extras?.getBoolean(
                        "is_market_place"
                    ) ?: false
                    if (isProfileStatus) {
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                }
            } else if (requestCode == planRequestCode) {
                // A plan result is passed on unchanged, and this screen closes.
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Row adapter for the expanded city list. Each row shows the city name with a location icon.
     * item is unwrapped with !!, so rows must not be null.
     */
    class LocationsAdapterKt(layoutResId: Int, data: List<City>) :
        BaseQuickAdapter<City, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: City?) {
            holder.setText(R.id.tvCity, item!!.cityName)
            holder.getView<com.norvirex.android.view.TextView>(R.id.tvCity)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppUtils.getDrawableCompat(
                        R.drawable.ic_location_white_18,
                        mContext
                    ), null, null, null
                )
        }
    }

    /**
     * Action of the draft bottom bar. It only dismisses the bar, because isAdDraft was already set
     * before the bar was shown.
     */
    inner class ConfirmPaymentListener(private val activity: MarketPlacePostDetailActivity) : Flashbar.OnActionTapListener {
        override fun onActionTapped(bar: Flashbar) {
            bar.dismiss()
        }
    }
}
