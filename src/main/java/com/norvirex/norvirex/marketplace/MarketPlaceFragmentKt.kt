/*
 * Shows the marketplace feed as a paged list with pull-to-refresh, load-more, city and
 * sub-category filters, likes, bookmarks, card-image sharing and ways to contact sellers. On view
 * creation it draws the last cached first page from preferences. Network pages come from
 * getNewsFeedApi, whose first-page branch (lastResponse null) builds the adapter over
 * marketPlaceFeedList, rewrites the cache, starts the help guides and adds the featured-brands
 * card. lastResponse also serves as the paging cursor, while isLoading and loadFinished keep
 * refresh and load-more from overlapping. Filter results set selectedCityIds and filterIds, which
 * every feed request sends, and card taps report views, clicks and calls through
 * storeViewFeedData.
 */
package com.norvirex.norvirex.marketplace

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.Utils.activityChangeAnimationSlide
import com.norvirex.android.util.Utils.isEmptyString
import com.norvirex.android.util.Utils.isNetworkAvailable
import com.norvirex.android.util.checkMarketCountryEnable
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.Button
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_market_place.*
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * Listens for pull-to-refresh and the adapter's load-more trigger. It also receives view events
 * and brand taps from MarketPlaceFeedAdapter through onFeedEvent and onBrandClick.
 */
class MarketPlaceFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.OnFeedActionListener {

    companion object {
        /**
         * Request codes checked in onActivityResult. RC_FILTER applies the filter screen's
         * selection, while REQUEST_POST_DETAILS and REQUEST_ADD_UPDATE_POST either open the seller
         * profile or reload the feed.
         */
        val RC_FILTER = 401
        val REQUEST_POST_DETAILS = 402
        val REQUEST_ADD_UPDATE_POST = 403
        val REQUEST_PAYMENT_POST = 404


        /**
         * Takes no arguments; all state is built in onViewCreated and by later feed loads.
         */
        fun newInstance(): MarketPlaceFragmentKt {
            return MarketPlaceFragmentKt()
        }
    }

    /**
     * Card view captured when a share starts. It is kept so onRequestPermissionsResult can still
     * render it after the storage permission dialog closes.
     */
    private var shareCardView: View? = null
    /**
     * Rebuilt for each share from the post id and title, with spaces turned into hyphens before
     * use.
     */
    private var shareUrl: String? = ""
    /**
     * Picks the target in openShareIntent: true for a seller sharing their own post straight to
     * WhatsApp, false for the generic share sheet.
     */
    internal var isShareOnWhatsApp: Boolean = false
    /**
     * Only one guide overlay is kept; each show method hides the previous one before replacing
     * this reference.
     */
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    internal var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    /**
     * False from the start of a feed request until its reply or error is handled.
     * onLoadMoreRequested requires it to be true, and finishLoadMore only ends paging when it is
     * true.
     */
    private var loadFinished: Boolean = false
    /**
     * Null means the next feed reply is treated as a first page: a new adapter, a cache rewrite
     * and the brands card. Otherwise it holds the page data used as the load-more cursor.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * Set just before a feed request is queued and cleared on every reply path. While it is true,
     * refreshes and load-more requests are turned away.
     */
    private var isLoading = false
    var isRefresh: Boolean = false
    @JvmField
    var marketPlaceFilterCount: Int = 0
    /**
     * Set by scrollToTop and cleared only when a first-page refresh starts in getNewsFeedApi.
     * While it is true, storeViewFeedData sends nothing.
     */
    private var scrollingToTop: Boolean = false
    /**
     * Milliseconds of the last accepted refresh. 0 means none yet, and refreshes less than 20000
     * ms after it are skipped.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Comma-joined ids of checked cities, or null for no city filter. It is sent with every feed
     * request and read by buildLocationLabel.
     */
    private var selectedCityIds: String? = null
    private var cricketServiceIds: String? = null
    private var cricketProductIds: String? = null
    /**
     * Checked service ids followed by checked product ids, comma-joined, or null. It is sent as
     * the category filter of each feed request.
     */
    private var filterIds: String? = null
    /**
     * Index of the tapped post among post-type items only. It is set by collectPostIds and passed
     * as the position extra.
     */
    var currentItemPosition: Int = 0

    /**
     * -1 until initViews resolves it from the user or from preferences. It is compared with
     * selectedCityIds when a filtered first page comes back empty.
     */
    internal var cityId: Int = -1
    /**
     * Backing list of the adapter built for a network first page; addFeaturedBrands inserts into
     * it at index 0.
     */
    internal var marketPlaceFeedList = ArrayList<MarketPlaceFeed>()
    /**
     * Featured brands, fetched once. loadMarketBrands reuses the list while it is non-empty, and a
     * refresh empties it.
     */
    internal var marketBrandList = ArrayList<MarketBrandDataModel>()
    /**
     * Filter options, each with an isCheck selection flag. They are filled by
     * getMatchFilterCities, replaced by the filter screen's result and unchecked by resetFilter.
     */
    internal var marketPlaceCities: ArrayList<FilterModel> = ArrayList()
    internal var cricketServices: ArrayList<FilterModel> = ArrayList()
    internal var cricketProducts: ArrayList<FilterModel> = ArrayList()
    /**
     * Items requested per page.
     */
    private val pageSize: Int = 20
    private var shareTitle: String = ""
    /**
     * Cached first-page JSON read by loadCachedFeed; each feed request tells the server whether it
     * is empty.
     */
    var oldData: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here; the fragment manager adds the returned view.
        return inflater.inflate(R.layout.fragment_market_place, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews gives rvDashboard its layout manager before loadCachedFeed sets the cached
        // adapter. No network load starts here; only cached data is drawn.
        initViews()
        setupClickListeners()
        loadCachedFeed(0, false)
        updateFilterCount(marketPlaceFilterCount)
    }

    private fun initViews() {
        // Puts a small icon at the start of each header label, built through the Utils helper.
        tvWhatsInMarketPlace.setCompoundDrawablesRelativeWithIntrinsicBounds(
            Utils.setVectorForPreLollipop(
                R.drawable.ic_info_14,
                activity
            ), null, null, null
        )
        tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(
            Utils.setVectorForPreLollipop(
                R.drawable.ic_plus_button_14,
                activity
            ), null, null, null
        )
        tvYou.setCompoundDrawablesRelativeWithIntrinsicBounds(
            Utils.setVectorForPreLollipop(
                R.drawable.ic_user_icon_14,
                activity
            ), null, null, null
        )

        rvDashboard.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // With no item animator, notifyItemChanged after a like, bookmark or city toggle redraws
        // the card without a change animation.
        rvDashboard.itemAnimator = null
        // On the first pass, a logged-in user's account city is used. Logged-out users, and any
        // later pass once cityId is set, read pref_city_id instead. E.g. cityId -1 with a user
        // city of 12 gives 12.
        if (cityId == -1 && !NorviRex.getInstance().isLoggedOut) {
            val loginUserDetails = NorviRex.getInstance().currentUser
            cityId = loginUserDetails.cityId
        } else {
            cityId = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getInteger("pref_city_id")
        }

        mSwipeRefreshLayout.setOnRefreshListener(this)
        mSwipeRefreshLayout.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color,
            R.color.orange_dark,
            R.color.blue
        )
        // updateEmptyState hides this layout when the feed is empty and shows it again once items
        // arrive.
        mSwipeRefreshLayout.visibility = View.VISIBLE
    }

    private fun setupClickListeners() {
        cardPost.setOnClickListener { view -> onPostCardClick(view) }
        cardWhatIsMarketPlace.setOnClickListener { view -> onWhatsInMarketClick(view) }
        cardYou.setOnClickListener { view -> onYouClick(view) }
        tvChangeLocation?.setOnClickListener { view -> onChangeLocationClick(view) }
        // The empty-state button's action follows its label, which updateEmptyState sets; see
        // onEmptyButtonClick.
        viewEmpty.findViewById<Button>(R.id.btnAction).setOnClickListener { view -> onEmptyButtonClick(view) }
        // Tapping the empty-state image clears all filters and reloads.
        ivImage.setOnClickListener { view ->
            onResetFilterClick(
                view
            )
        }

        // One touch listener serves the whole list. Whole-card taps go to onSimpleItemClick and
        // taps on registered child views go to onItemChildClick; both look the item up by adapter
        // position.
        rvDashboard.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The adapter is null until a cached or network page has been drawn.
                if (marketPlaceFeedAdapter == null) {
                    return
                }

                val item: MarketPlaceFeed? = marketPlaceFeedAdapter?.getData()?.get(position)
                val itemType = item?.itemType

                // collectPostIds runs before the position extra is read, because it sets
                // currentItemPosition to the tapped post's index among posts.
                if (itemType == MarketPlaceFeed.TYPE_POST) {
                    val detailsIntent =
                        Intent(activity, StoryMarketMediaActivityKt::class.java)
                    detailsIntent.putExtra("market_place_data", item)
                    detailsIntent.putExtra("market_place_ids", collectPostIds(position))
                    detailsIntent.putExtra("position", currentItemPosition)
                    startActivity(detailsIntent)
                    Utils.activityChangeAnimationSlide(activity, true)
                } else if (itemType == MarketPlaceFeed.TYPE_START_SELLING) {
                    // An analytics failure is printed and does not stop the navigation below.
                    try {
                        AnalyticsTracker.getInstance(activity).logEvent("market_feed_start_selling")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    cardPost.callOnClick()
                }
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                if (marketPlaceFeedAdapter == null) {
                    return
                }
                val item: MarketPlaceFeed? = marketPlaceFeedAdapter?.getData()?.get(position)
                when (view!!.id) {
                    R.id.cvCity -> {
                        // Cities expand only when a post lists more than one. The elvis binds
                        // before the comparison, so a null list counts as 0. E.g. two cities
                        // expand, while one does nothing.
                        if (item?.marketPlaceData?.cities != null && item.marketPlaceData?.cities?.size ?: 0 > 1) {
                            item?.setShowAllCities(true)
                            marketPlaceFeedAdapter?.notifyItemChanged(position)
                        }
                    }
                    R.id.tvPost -> {
                        // Unlike the header post card, this button decides locally. Only users
                        // whose country code is +91, ignoring case, go on to choose a category;
                        // others get a warning bar.
                        if (NorviRex.getInstance().isLoggedOut) {
                            Utils.openGusetUserPopup(activity)
                        } else {
                            if (NorviRex.getInstance().currentUser.countryCode.equals("+91", true)) {
                                val registerAsSellerIntent = Intent(
                                    activity,
                                    ActivityChooseCategoryKt::class.java
                                )
                                startActivityForResult(
                                    registerAsSellerIntent,
                                    REQUEST_ADD_UPDATE_POST
                                )
                                activityChangeAnimationSlide(activity, true)
                            } else {
                                activity?.showBottomWarningBar(getString(R.string.market_not_available_in_country_msg))
                                    ?: return
                            }
                        }
                    }
                    R.id.tvWhatsInMarketPlace -> {
                        startActivity(
                            Intent(
                                activity,
                                ActivityWhatsInMarketKt::class.java
                            )
                        )
                        activityChangeAnimationSlide(activity, true)
                    }

                    R.id.tvYou -> openSellerProfile()
                    R.id.tvChangeLocation -> onFilterClicked()

                    // Tapping the expanded city list collapses it again, under the same
                    // more-than-one-city rule.
                    R.id.rvCities -> {
                        if (item?.marketPlaceData?.cities != null && item.marketPlaceData?.cities?.size ?: 0 > 1) {
                            item?.setShowAllCities(false)
                            marketPlaceFeedAdapter?.notifyItemChanged(position)
                        }
                    }

                    R.id.rtlSavedCollection -> openSellerProfile()

                    R.id.layShare -> {
                        // E.g. id 57 with title 'Bat for sale' gives a path ending in
                        // 57/Bat-for-sale once spaces are replaced below.
                        shareUrl =
                            "https://sportsapp.example/market-place/${item?.marketPlaceId}/${item?.marketPlaceData?.title}"
                        isShareOnWhatsApp = false
                        // Looks up the card inside the bound holder at this position. It is null
                        // when the row is not on screen; then nothing is shared, though the action
                        // is still logged.
                        shareCardView = adapter!!.getViewByPosition(
                            rvDashboard,
                            position,
                            R.id.layCenterCard
                        )
                        shareTitle = item?.marketPlaceData?.title ?: ""
                        if (shareCardView != null) {
                            Utils.clickViewScalAnimation(
                                activity,
                                view.findViewById(R.id.tvShare)
                            )
                            // Spaces become hyphens only once the card view is found; the URL is
                            // rebuilt on every share tap.
                            shareUrl = shareUrl!!.replace(" ", "-")
                            shareCard(shareCardView)
                        }

                        logFeedAction("Share",item)
                    }

                    R.id.layAction -> {
                        // Guests, and viewers of someone else's post, contact the seller. A
                        // logged-in seller whose sellerId matches the post shares it directly to
                        // WhatsApp instead.
                        if (NorviRex.getInstance().isLoggedOut) {
                            contactSeller(item)
                        } else {
                            var isAppUser = false
                            val sellerId = NorviRex.getInstance().currentUser.sellerId
                            if (sellerId == item?.marketPlaceData?.sellerId) {
                                isAppUser = true
                            }

                            if (isAppUser) {
                                isShareOnWhatsApp = true
                                shareUrl =
                                    "https://sportsapp.example/market-place/${item?.marketPlaceId}/${item?.marketPlaceData?.title}"
                                shareCardView = adapter!!.getViewByPosition(
                                    rvDashboard,
                                    position,
                                    R.id.layCenterCard
                                )
                                shareTitle = item?.marketPlaceData?.title ?: ""
                                if (shareCardView != null) {
                                    Utils.clickViewScalAnimation(
                                        activity,
                                        view.findViewById(R.id.tvShare)
                                    )
                                    shareUrl = shareUrl!!.replace(" ", "-")
                                    shareCard(shareCardView)
                                }
                            } else {
                                contactSeller(item)
                            }
                        }
                    }

                    R.id.layViewDetails -> {
                        // Opened for a result so the feed reloads on return. It gets the same post
                        // ids and post index as a card tap, and the tap is reported as a click.
                        val detailsIntent =
                            Intent(activity, MarketMultiplePostActivityKt::class.java)
                        detailsIntent.putExtra(
                            "market_place_ids",
                            collectPostIds(position)
                        )
                        detailsIntent.putExtra("position", currentItemPosition)
                        startActivityForResult(detailsIntent, REQUEST_POST_DETAILS)
                        activityChangeAnimationSlide(activity, true)
                        storeViewFeedData(item?.id, "NEWS_FEED_CLICK", item)
                    }

                    // Liking needs a logged-in user; toggleLike flips the like on the server and
                    // then updates the card.
                    R.id.layLike -> {
                        if (NorviRex.getInstance().isLoggedOut) {
                            Utils.openGusetUserPopup(activity)
                        } else {
                            toggleLike(item, position, view)
                        }
                    }

                    R.id.layLikes -> {
                        // The likers list opens only when the post has at least one like.
                        if ((item?.totalLikes ?: 0) > 0) {
                            val intent = Intent(activity, ViewAllPlayerActivity::class.java)
                            intent.putExtra("is_suggested", false)
                            intent.putExtra("is_market_place", true)
                            intent.putExtra("extra_news_feed_id", item?.id)
                            startActivity(intent)
                        }
                    }

                    // Bookmarks also need a logged-in user; trackCardRequest toggles the flag on
                    // the server and then locally.
                    R.id.imgBookMark -> {
                        if (NorviRex.getInstance().isLoggedOut) {
                            Utils.openGusetUserPopup(activity)
                        } else
                            trackCardRequest(item, position, view)
                    }
                }
            }
        })
    }

    /**
     * Guests get the login popup; for others the server decides through checkMarketCountryEnable.
     * With is_payment_flag true, a plan picker opens for a new post (market_place_id -1) in
     * plan-select mode; otherwise the category chooser opens. Both are started for a result so the
     * feed reloads on return, and errors are ignored.
     */
    private fun onPostCardClick(view: View) {
        if (NorviRex.getInstance().isLoggedOut) {
            Utils.openGusetUserPopup(activity)
        } else {
            activity?.let {
                it.checkMarketCountryEnable(object : OnCallBackResponse {
                    override fun doOnSuccess(response: Any?) {
                        if ((response as BaseResponse).jsonObject.optBoolean("is_payment_flag")) {
                            val registerAsSellerIntent =
                                Intent(activity, ActivityChooseMarketPlacePlan::class.java)
                            registerAsSellerIntent.putExtra(
                                "market_place_id",
                                -1
                            )
                            registerAsSellerIntent.putExtra(
                                "is_plan_select_mode",
                                true
                            )
                            registerAsSellerIntent.putExtra(
                                "seller_id",
                                NorviRex.getInstance().currentUser.sellerId
                            )
                            startActivityForResult(
                                registerAsSellerIntent,
                                REQUEST_ADD_UPDATE_POST
                            )
                            activityChangeAnimationSlide(activity, true)
                        } else {
                            val registerAsSellerIntent =
                                Intent(
                                    activity,
                                    ActivityChooseCategoryKt::class.java
                                )
                            startActivityForResult(
                                registerAsSellerIntent,
                                REQUEST_ADD_UPDATE_POST
                            )
                            activityChangeAnimationSlide(activity, true)
                        }
                    }

                    override fun doOnError(err: Any?) {

                    }

                }, true)
            }
        }
    }

    private fun onWhatsInMarketClick(view: View) {
        startActivity(
            Intent(
                activity,
                ActivityWhatsInMarketKt::class.java
            )
        )
        activityChangeAnimationSlide(activity, true)
    }

    private fun onYouClick(view: View) {
        openSellerProfile()
    }

    private fun onChangeLocationClick(view: View) {
        onFilterClicked()
    }

    /**
     * The label set by updateEmptyState decides the action. The go-to-my-match label switches the
     * host NewsFeedActivity to its matches tab; otherwise active filters are reset; otherwise the
     * button acts as the post card.
     */
    private fun onEmptyButtonClick(view: View) {
        if (viewEmpty.findViewById<Button>(R.id.btnAction).text.toString() == getString(R.string.go_to_my_match)) {
            (activity as NewsFeedActivity).setAllMatchesTab()
        } else if (marketPlaceFilterCount > 0) {
            resetFilter()
        } else {
            cardPost.callOnClick()
        }
    }

    /**
     * Code 102 comes from requestStoragePermission. The grant is rechecked with
     * checkSelfPermission rather than read from grantResults, and on success the card stored in
     * shareCardView is shared.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        when (requestCode) {
            102 -> {
                if ((ContextCompat.checkSelfPermission(
                        activity!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED)
                ) {
                    openShareIntent(shareCardView)
                } else {
                    activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Wired as the OK listener of the permission dialog in shareCard; only the btnAction view asks
     * for storage permission with request code 102.
     */
    private fun requestStoragePermission(view: View) {
        when (view.id) {
            R.id.btnAction -> {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    102
                )
            }
        }
    }

    /**
     * Below Android M runtime permissions do not apply, so the card is shared at once. Otherwise
     * storage permission is needed first: without it an explanation dialog is shown, and the share
     * resumes in onRequestPermissionsResult.
     */
    private fun shareCard(view: View?) {
        if (view == null) return
        if (SDK_INT < Build.VERSION_CODES.M) {
            openShareIntent(view)
        } else {
            val hasStoragePermission = ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            if (hasStoragePermission == PackageManager.PERMISSION_GRANTED) {
                openShareIntent(view)
            } else {
                val listener: View.OnClickListener = View.OnClickListener {
                    requestStoragePermission(it)
                }
                Utils.showNewPermission(
                    activity,
                    R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now),
                    listener,
                    false
                )
            }
        }
    }

    /**
     * Builds the share text from the title (an empty slot when there is none), the share URL and a
     * trailing app line. It then renders the card image and hands both to WhatsApp or to a share
     * bottom sheet.
     */
    fun openShareIntent(view: View?) {
        if (view != null) {

            var text: String = if (isEmptyString(shareTitle)) {
                "${getString(
                    R.string.share_market_place_post,
                    "",
                    shareUrl
                )} ${getString(R.string.share_via_app)}"
            } else {
                "${getString(
                    R.string.share_market_place_post,
                    shareTitle,
                    shareUrl
                )} ${getString(R.string.share_via_app)}"
            }

            // Set only from the layAction branch, for a seller's own post.
            if (isShareOnWhatsApp) {
                Utils.startShareOnWhatsApp(
                    activity,
                    createShareBitmap(view),
                    text
                )
            } else {
                val bundle = Bundle()
                val shareBottomSheet =
                    ShareBottomSheetFragment.newInstance(createShareBitmap(view))
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", text)
                bundle.putBoolean("extra_is_share", true)
                bundle.putString("extra_share_content_type", "NewsFeed share")
                val title: String = getString(R.string.market_place)
                bundle.putString("extra_share_content_name", title)
                shareBottomSheet.arguments = bundle

                // The sheet is added only while the fragment is attached. commitAllowingStateLoss
                // lets the transaction go through even if state has already been saved, which a
                // late permission callback can run into.
                if (isAdded) {
                    val ft = childFragmentManager.beginTransaction()
                    ft.add(shareBottomSheet, shareBottomSheet.tag)
                    ft.commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Starts the first-run guide chain: the ad-post guide, then the location guide. Once the
     * ad-post guide has been shown, it goes straight to displayLocationsHelp, which stops by
     * itself if that guide was shown too. The delayed call is posted 100 ms later to the current
     * thread's looper.
     */
    fun displayAdPostHelp() {
        val pref: PreferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        if (pref.getBoolean("pref_kay_ad_options_help", false)) {
            displayLocationsHelp()
            return
        }
        try {
            val handler1 = Handler()
            handler1.postDelayed({
                showAdOptionsShowcaseDelayed()
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the guide as shown before the null check, so a missing target still counts as shown.
     * In the listener, the language label switches the guide language and redraws this guide.
     * Tapping the target hides it and chains to the location guide, while Next or Skip just hide
     * it.
     */
    private fun showAdOptionsShowcase(view: View?) {
        val pref: PreferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        pref.putBoolean("pref_kay_ad_options_help", true)
        if (view == null) {
            return
        }
        val listener: ShowcaseListener = ShowcaseListener { id, _ ->
            when (id) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(activity)
                    showcaseViewBuilder!!.hide()
                    showAdOptionsShowcase(view)
                }
                view!!.id -> {
                    hideShowCase()
                    displayLocationsHelp()
                }
                R.id.btnNext -> {
                    hideShowCase()
                }
                R.id.btnSkip -> {
                    hideShowCase()
                }
            }
        }

        // The previous overlay is hidden before the reference is replaced; otherwise it would stay
        // on screen with nothing left to hide it.
        showcaseViewBuilder?.hide()

        showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
        showcaseViewBuilder?.apply {
            setShowcaseShape(1)
            setTitle(Utils.getLocaleString(activity, R.string.ad_post))
            setDescription(Utils.getLocaleString(activity, R.string.ad_post_help))
            setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            setHideOnTargetClick(view!!.id, listener)
            hasNextButton(true)
            hasSkipButton(true)
            setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))
            show()
        }
    }

    /**
     * The target view is the post-options header layout.
     */
    private fun showAdOptionsShowcaseDelayed() {
        showAdOptionsShowcase(layPostOptions)
    }

    /**
     * Loads the filter options once, then opens the filter screen. Cities become unchecked
     * FilterModel entries. Each sub-category goes to cricketServices when its parent category_id
     * is 1, and to cricketProducts otherwise. E.g. category 1 with subs A and B plus category 2
     * with sub C gives services A and B and product C. Entries are appended, so onFilterClicked
     * only calls this while the city list is empty.
     */
    fun getMatchFilterCities(matchType: Int) {
        val progressDialog = Utils.showProgress(activity, true)

        var authKey: String? = null
        if (!NorviRex.getInstance().isLoggedOut) {
            val user: User = NorviRex.getInstance().currentUser
            authKey = user.accessToken
        }

        ApiCallManager.enqueue(
            "getMarketPlaceCitiesData",
            NorviRex.apiService.getMarketPlaceFilterData(Utils.udid(activity), authKey, 0),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is closed before the isAdded check, so it never outlives
                    // the reply.
                    Utils.hideProgress(progressDialog)
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("err $err")
                        activity?.showBottomErrorBar(err.message)
                        return
                    }

                    try {
                        val jsonObject = response!!.jsonObject
                        Logger.d("", "onApiResponse: $jsonObject")
                        if (jsonObject != null) {
                            try {

                                val cities = jsonObject.optJSONArray("cities")
                                for (i in 0 until cities.length()) {
                                    val filterModel = FilterModel()
                                    filterModel.id = cities.getJSONObject(i).optString("city_id")
                                    filterModel.name =
                                        cities.getJSONObject(i).optString("city_name")
                                    filterModel.isCheck = false
                                    marketPlaceCities.add(filterModel)
                                }

                                val categoryData = jsonObject.optJSONArray("category_data")
                                for (i in 0 until categoryData.length()) {
                                    val category_id = categoryData.optJSONObject(i)
                                        .optInt("category_id")
                                    val subCategoryData = categoryData.optJSONObject(i)
                                        .optJSONArray("sub_category_data")
                                    for (i in 0 until subCategoryData.length()) {
                                        val filterModel = FilterModel()
                                        filterModel.id = subCategoryData.getJSONObject(i)
                                            .optString("sub_category_master_id")
                                        filterModel.name =
                                            subCategoryData.getJSONObject(i)
                                                .optString("sub_category_name")
                                        if (category_id == 1) {
                                            cricketServices.add(filterModel)
                                        } else {
                                            cricketProducts.add(filterModel)
                                        }
                                    }

                                }

                                openFilterScreen()
                            } catch (je: JSONException) {
                                je.printStackTrace()
                            }

                        }
                    } catch (je: JSONException) {
                        je.printStackTrace()
                    }
                }
            })
    }

    /**
     * Loads one feed page. Both cursor arguments null mean page one, while load-more passes the
     * previous page's nextPage and datetime. The request carries the city and category filters,
     * pageSize and whether the cache is empty. The reply path depends on lastResponse and
     * isRefresh.
     */
    fun getNewsFeedApi(
        lastGroundFeedId: Long?,
        lastGroundFeedDate: Long?,
        isRefresh: Boolean
    ) {
        // The full-screen progress bar shows only when no page has been loaded yet; later loads
        // rely on the refresh spinner or the load-more footer.
        if (lastResponse == null) {
            progressBar?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
        }

        loadFinished = false
        // A page-one refresh ends the scrollToTop suppression, so view and click events are sent
        // again.
        if (lastGroundFeedId == null && lastGroundFeedDate == null) {
            if (isRefresh) {
                scrollingToTop = false
            }
        }

        isLoading = true
        ApiCallManager.enqueue(
            "getMarketPlaceFeed", NorviRex.apiService.getMarketPlaceFeed(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                selectedCityIds,
                filterIds,
                null,
                lastGroundFeedId, lastGroundFeedDate,
                pageSize, isEmptyString(oldData)
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    // Errors clear both load flags and stop the indicators, and code 1998 gets no
                    // error bar. When nothing is on screen the cache is tried; with an empty
                    // cache, the empty state is shown with this code. marketPlaceFeedList stays
                    // empty while only cached data is drawn, because loadCachedFeed gives its
                    // adapter its own list.
                    if (err != null) {
                        loadFinished = true
                        isLoading = false

                        progressBar?.visibility = View.GONE
                        mSwipeRefreshLayout?.isRefreshing = false

                        if (err.code != 1998) {
                            activity?.showBottomErrorBar(err.message)
                        }
                        Logger.d("getMarketPlaceFeed err ${err.message}")
                        if (marketPlaceFeedList.isEmpty()) {
                            loadCachedFeed(err.code, true)
                        }
                        return
                    }

                    val marketPlaceFeedResponse = ArrayList<MarketPlaceFeed>()
                    try {
                        val data = response!!.jsonArray
                        Logger.d("getMarketPlaceFeed response $data")

                        // A first page filtered only to the user's own city that comes back empty
                        // presses the empty-state button, and onEmptyButtonClick acts on its
                        // current label. With filters counted, it resets them and reloads
                        // unfiltered. E.g. cityId 12, selectedCityIds '12', filterIds null and 0
                        // rows.
                        if (lastGroundFeedId == null && selectedCityIds != null && selectedCityIds == cityId.toString()
                            && filterIds == null && data.length() == 0
                        ) {
                            viewEmpty.findViewById<Button>(R.id.btnAction).callOnClick()
                        }
                        // The server time from the paging block is stored on the host, which must
                        // be a NewsFeedActivity for this cast.
                        if (response.page != null) {
                            (activity as NewsFeedActivity).marketServerDateTime =
                                response.page.serverdatetime
                        }
                        for (i in 0 until data.length()) {
                            val jsonData = data.getJSONObject(i)
                            val marketPlaceFeed = MarketPlaceFeed(jsonData)
                            // Rows whose itemType is 0 are dropped, as in loadCachedFeed.
                            if (marketPlaceFeed.itemType != 0) {
                                marketPlaceFeedResponse.add(marketPlaceFeed)
                            }
                        }
                        // First-page branch: the raw array is cached for the next launch. A new
                        // adapter is built over marketPlaceFeedList, with stable ids and load-more
                        // bound to rvDashboard. onRefresh and onAutoRefreshTick null lastResponse
                        // before calling, so they land here.
                        if (lastResponse == null) {
                            marketPlaceFeedList.clear()
                            PreferenceUtil.getInstance(
                                this@MarketPlaceFragmentKt.activity,
                                AppConstants.APP_PREF
                            ).putString("pref_market_feed_data", data.toString())
                            lastResponse = response
                            marketPlaceFeedList.addAll(marketPlaceFeedResponse)
                            marketPlaceFeedAdapter = MarketPlaceFeedAdapter(
                                this@MarketPlaceFragmentKt,
                                marketPlaceFeedList
                            )
                            marketPlaceFeedAdapter?.setHasStableIds(true)
                            marketPlaceFeedAdapter?.setEnableLoadMore(true)
                            rvDashboard.adapter = marketPlaceFeedAdapter
                            marketPlaceFeedAdapter?.setOnLoadMoreListener(
                                this@MarketPlaceFragmentKt,
                                rvDashboard
                            )

                            // Without paging data there is nothing more to load, so the footer is
                            // ended at once.
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                marketPlaceFeedAdapter?.loadMoreEnd(true)
                            }
                            // The guides and the featured-brands card follow each network first
                            // page. loadMarketBrands inserts the card at index 0 of the list just
                            // handed to the adapter.
                            displayAdPostHelp()
                            loadMarketBrands()
                        } else {
                            lastResponse = response
                            if (isRefresh) {
                                marketBrandList.clear()
                                marketPlaceFeedAdapter?.getData()?.clear()
                                marketPlaceFeedList.clear()
                                marketPlaceFeedList.addAll(marketPlaceFeedResponse)
                                marketPlaceFeedAdapter?.setNewData(marketPlaceFeedList)
                                marketPlaceFeedAdapter?.setEnableLoadMore(true)
                            } else {
                                marketPlaceFeedAdapter?.addData(marketPlaceFeedResponse)
                                marketPlaceFeedAdapter?.loadMoreComplete()
                            }

                            // A nextPage of 0 marks the last page; e.g. a page with nextPage 0
                            // ends load-more after its rows are added.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse?.page != null && lastResponse?.page?.nextPage == 0.toLong()) {
                                marketPlaceFeedAdapter?.loadMoreEnd(true)
                            }
                        }
                        loadFinished = true
                        isLoading = false
                        progressBar?.visibility = View.GONE
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        loadFinished = true
                        isLoading = false
                        progressBar?.visibility = View.GONE
                        mSwipeRefreshLayout?.isRefreshing = false
                        activity?.showBottomErrorBar(getString(R.string.something_wrong))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        loadFinished = true
                        isLoading = false
                        progressBar?.visibility = View.GONE
                        mSwipeRefreshLayout?.isRefreshing = false
                        activity?.showBottomErrorBar(getString(R.string.something_wrong))
                    }

                    // The empty state follows marketPlaceFeedList, so a failed first page with
                    // nothing loaded shows the empty view.
                    if (marketPlaceFeedList.size != 0) {
                        updateEmptyState(0, false)
                    } else {
                        updateEmptyState(0, true)
                    }
                    mSwipeRefreshLayout?.isRefreshing = false
                }

            })
    }

    /**
     * isEmpty false shows the list and header. Otherwise the list is hidden and the empty view's
     * button is set up. Code 1998 hides the image and switches to the go-to-my-match label with a
     * server-down message. Any other code shows the image, with a reset-filter label when filters
     * are active or a post label otherwise.
     */
    private fun updateEmptyState(errorCode: Int, isEmpty: Boolean) {
        if (!isEmpty) {
            viewEmpty!!.visibility = View.GONE
            mSwipeRefreshLayout.visibility = View.VISIBLE
            layHeader.visibility = View.VISIBLE
        } else {
            mSwipeRefreshLayout.visibility = View.GONE
            layHeader.visibility = View.GONE
            viewEmpty!!.visibility = View.VISIBLE
            viewEmpty.findViewById<Button>(R.id.btnAction).visibility = View.VISIBLE
            if (errorCode == 1998) {
                val emptyImage = viewEmpty.findViewById<ImageView>(R.id.ivImage)
                emptyImage!!.visibility = View.GONE
                viewEmpty.findViewById<Button>(R.id.btnAction).text = getString(R.string.go_to_my_match)
                viewEmpty.findViewById<TextView>(R.id.tvDetail).text = getString(R.string.market_server_down_msg)
            } else {
                val emptyImage = viewEmpty.findViewById<ImageView>(R.id.ivImage)
                emptyImage!!.visibility = View.VISIBLE
                if (marketPlaceFilterCount > 0) {
                    viewEmpty.findViewById<Button>(R.id.btnAction).text = getString(R.string.reset_filter)
                } else {
                    viewEmpty.findViewById<Button>(R.id.btnAction).text = getString(R.string.post)
                }
            }
        }
    }

    /**
     * The target is the location header view.
     */
    private fun showLocationShowcaseDelayed() {
        showLocationShowcase(viewLocation)
    }

    /**
     * Follows the same pattern as showAdOptionsShowcase: the flag is stored first, the language
     * label redraws this guide and tapping the target hides it. This guide has no Next or Skip
     * button and chains to nothing.
     */
    private fun showLocationShowcase(view: View?) {
        val pref: PreferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        pref.putBoolean("pref_kay_ad_locations_help", true)
        if (view == null) {
            return
        }
        val listener: ShowcaseListener = ShowcaseListener { id, _ ->
            when (id) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(activity)
                    hideShowCase()
                    showLocationShowcase(view)
                }
                view!!.id -> {
                    hideShowCase()
                }
            }
        }

        showcaseViewBuilder?.hide()

        showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
        showcaseViewBuilder?.apply {
            setShowcaseShape(1)
            setTitle(Utils.getLocaleString(activity, R.string.location_change_market))
            setDescription(Utils.getLocaleString(activity, R.string.location_change_market_help))
            setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            setHideOnTargetClick(view!!.id, listener)
            setShowcaseMargin(Utils.convertDp2Pixels(activity, -4))
            show()
        }
    }

    /**
     * Runs once: after showLocationShowcase sets the flag, it returns at once. The guide is posted
     * 100 ms later to the current thread's looper.
     */
    fun displayLocationsHelp() {
        val pref: PreferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        if (pref.getBoolean("pref_kay_ad_locations_help", false)) {
            return
        }
        try {
            Handler().postDelayed({ showLocationShowcaseDelayed() }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when no guide has been built.
     */
    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * Only RESULT_OK results act. The filter screen's data is applied before a page-one refresh,
     * so the request carries the new ids. lastResponse is not cleared here, so once a page is
     * loaded these reloads take the in-place isRefresh branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_FILTER) {
                Logger.e("onActivityResult", "player profile")

                if (data != null) {
                    // Apply filter
                    applyFilterResult(data)
                    getNewsFeedApi(null, null, true)
                }
            } else if (requestCode == REQUEST_ADD_UPDATE_POST || requestCode == REQUEST_POST_DETAILS) {
                // A draft result, with is_ad_draft present and true, opens the seller profile
                // instead of reloading.
                if (data?.hasExtra("is_ad_draft") == true && data?.extras?.getBoolean("is_ad_draft", false) == true) {
                    openSellerProfile()
                } else {
                    getNewsFeedApi(null, null, true)
                }
            }
        }
    }

    /**
     * The count is zeroed first, because collectCheckedIds adds one per checked item in each of
     * the three lists. E.g. cities 12 and 15 checked, service 3 checked and no product gives
     * selectedCityIds '12,15', filterIds '3' and a count of 3.
     */
    private fun applyFilterResult(intent: Intent) {
        marketPlaceFilterCount = 0

        marketPlaceCities = intent.getParcelableArrayListExtra<FilterModel>("extra_location")!!
        cricketServices =
            intent.getParcelableArrayListExtra<FilterModel>("cricket_service")!!
        cricketProducts =
            intent.getParcelableArrayListExtra<FilterModel>("cricket_product")!!

        selectedCityIds = collectCheckedIds(marketPlaceCities)
        cricketServiceIds = collectCheckedIds(cricketServices)
        cricketProductIds = collectCheckedIds(cricketProducts)

        // Service ids come first, and product ids are appended after a comma only when present.
        // E.g. services '3,4' and products '9' give '3,4,9'. With no services, the product ids are
        // used alone, which may be null.
        filterIds =
            if (cricketServiceIds.isNullOrEmpty()) cricketProductIds else cricketServiceIds + if (cricketProductIds.isNullOrEmpty()) "" else ",${cricketProductIds}"


        if (marketPlaceFilterCount > 0) {
            updateFilterCount(marketPlaceFilterCount)
        } else {
            updateFilterCount(0)
        }
    }

    /**
     * A count of zero shows the plain location placeholder; any other count shows
     * buildLocationLabel. The host's options menu is then invalidated so it is rebuilt.
     */
    fun updateFilterCount(count: Int) {
        if (count == 0) {
            tvPostLocation?.text = getString(R.string.today_ads_in, "")
            tvChangeLocation?.text = getString(R.string.location_in_square)
        } else {
            tvPostLocation?.text = getString(R.string.today_ads_in, "")
            tvChangeLocation?.text = buildLocationLabel(count)
        }

        activity?.invalidateOptionsMenu()
    }

    /**
     * Names the first selected city, looked up in the local store and then in the fetched city
     * list, followed by the rest of the count. The count includes category selections. E.g.
     * selectedCityIds '12,15' with one service checked gives count 3 and 'Name + 2 more'. No city
     * filter with 2 categories gives the placeholder followed by ' + 2 more'.
     */
    @SuppressLint("StringFormatMatches")
    private fun buildLocationLabel(count: Int): String {
        val cityIds = selectedCityIds?.split(",")
        var cityName = ""
        // A non-null id string always splits into at least one part, so only a null
        // selectedCityIds skips the lookup.
        if (cityIds?.size ?: 0 > 0) {
            cityName =
                NorviRex.getInstance().localStore.getCityName(cityIds?.get(0)?.toInt() ?: 0)
            if (cityName.isEmpty()) {
                for (i in 0 until (marketPlaceCities.size)) {
                    if (marketPlaceCities[i].id.toInt() == cityIds?.get(0)?.toInt()) {
                        cityName = marketPlaceCities[i].name
                    }
                }
            }
        }
        return if (cityName.isBlank()) {
            "${getString(R.string.location_in_square)} + $count more"
        } else {
            "${cityName}${if (count > 1) " + ${count - 1} more" else ""}"
        }
    }

    /**
     * Returns the checked ids comma-joined, or null rather than an empty string when none are
     * checked. It adds one to marketPlaceFilterCount per checked item. E.g. ids 5, 7 and 9 with 5
     * and 9 checked give '5,9' and add 2.
     */
    private fun collectCheckedIds(filterItemList: ArrayList<FilterModel>?): String? {
        var selectedIdList: String? = null
        if (filterItemList != null && filterItemList.size > 0) {
            for (item in filterItemList) {
                if (item.isCheck) {
                    marketPlaceFilterCount++
                    selectedIdList = if (Utils.isEmptyString(selectedIdList)) {
                        item.id
                    } else {
                        selectedIdList + "," + item.id
                    }
                }
            }
        }
        return selectedIdList
    }

    /**
     * An empty city list means the options were never fetched, so they are loaded first and the
     * screen opens from that reply.
     */
    fun onFilterClicked() {
        if (marketPlaceCities.size == 0) {
            getMatchFilterCities(0)
        } else {
            openFilterScreen()
        }
    }

    /**
     * Sends the current lists with their checks; the result returns to onActivityResult under
     * RC_FILTER.
     */
    private fun openFilterScreen() {
        val intent = Intent(activity, MarketPlaceFilterActivity::class.java)
        intent.putExtra("location", marketPlaceCities)
        intent.putExtra("cricket_service", cricketServices)
        intent.putExtra("cricket_product", cricketProducts)
        startActivityForResult(intent, RC_FILTER)
        activity!!.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Uses the same 20000 ms throttle as onRefresh, but turns the spinner on itself and does
     * nothing when throttled. E.g. a refresh 12 s ago skips this tick, while one 25 s ago reloads
     * page one.
     */
    private fun onAutoRefreshTick() {
        if (!isLoading) {
            if (lastRefreshTime > 0L && System.currentTimeMillis() - lastRefreshTime >= 20000L) {
                mSwipeRefreshLayout?.isRefreshing = true
                lastRefreshTime = System.currentTimeMillis()
                lastResponse = null
                getNewsFeedApi(null, null, true)
            } else if (lastRefreshTime == 0L) {
                mSwipeRefreshLayout?.isRefreshing = true
                lastRefreshTime = System.currentTimeMillis()
                lastResponse = null
                getNewsFeedApi(null, null, true)
            }
        }
    }

    /**
     * With a network available, an in-flight load stops the gesture. The first refresh always
     * runs, later ones only after 20000 ms; otherwise the spinner stops. lastResponse is nulled so
     * the reply rebuilds the adapter and rewrites the cache.
     */
    override fun onRefresh() {
        if (isNetworkAvailable(activity)) {
            if (isLoading) {
                mSwipeRefreshLayout?.isRefreshing = false
                return
            }
            if (lastRefreshTime > 0L && System.currentTimeMillis() - lastRefreshTime >= 20000L) {
                lastRefreshTime = System.currentTimeMillis()
                lastResponse = null
                getNewsFeedApi(null, null, true)
            } else if (lastRefreshTime == 0L) {
                lastRefreshTime = System.currentTimeMillis()
                lastResponse = null
                getNewsFeedApi(null, null, true)
            } else {
                mSwipeRefreshLayout?.isRefreshing = false
            }
        } else {
            mSwipeRefreshLayout?.isRefreshing = false
            activity?.showBottomErrorBar(getString(R.string.alert_no_internet_found))
                ?: return
        }
    }

    /**
     * Ends paging only when no load is running; called 1500 ms after a refused load-more request.
     */
    private fun finishLoadMore() {
        if (loadFinished)
            marketPlaceFeedAdapter!!.loadMoreEnd(true)
    }

    /**
     * Loads the next page only when idle, when the last load has finished and when the previous
     * page reports a next page; its nextPage and datetime become the cursor. Otherwise the footer
     * is ended after 1500 ms, if no load is running by then.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!isLoading && loadFinished && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            val lastGroundFeedId = lastResponse!!.page.nextPage
            val lastGroundFeedDate = lastResponse!!.page.datetime
            getNewsFeedApi(lastGroundFeedId, lastGroundFeedDate, false)
        } else {
            Handler().postDelayed({
                finishLoadMore()
            }, 1500)
        }
    }

    override fun onStop() {
        // Pending feed, view/click, filter-option and brand calls are cancelled by their tags when
        // the fragment stops.
        ApiCallManager.cancelCall("getMarketPlaceFeed")
        ApiCallManager.cancelCall("set-market-place-feed-view-and-click")
        ApiCallManager.cancelCall("getMarketPlaceCitiesData")
        ApiCallManager.cancelCall("getMarketPlaceBrandData")
        hideShowCase()   // the guide lies on the activity's window: it goes with the page
        super.onStop()
    }

    /**
     * Events reported by the adapter go through the same checks as taps.
     */
    override fun onFeedEvent(feedId: String, feedAction: String, feedItem: MarketPlaceFeed) {
        storeViewFeedData(feedId, feedAction, feedItem)
    }

    /**
     * Sends 'unlike' when isLike() is 1 and 'like' otherwise. On success, the adapter item at the
     * captured position gets its count and flag changed locally; errors are only logged. The count
     * is computed before setLike flips the flag, so both steps read the pre-toggle state. E.g.
     * isLike 1 with 5 likes sends unlike and ends at 4 likes with isLike 0.
     */
    private fun toggleLike(item: MarketPlaceFeed?, position: Int, view: View) {
        Logger.d("is like ${item?.isLike()}")
        ApiCallManager.enqueue("setMarketPlaceFeedLike", NorviRex.apiService.setMarketPlaceFeedLike(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2,
            item?.id,
            if (item?.isLike() == 1) {
                "unlike"
            } else {
                "like"
            }
        ), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (error != null) {
                    Logger.d("err $error")
                    return
                }
                try {
                    val data = response!!.jsonObject
                    if (data != null) {
                        Logger.d("setMarketPlaceFeedLike $data")
                        Logger.d("POSITION  $position")
                        Utils.clickViewScalAnimation(activity, view.findViewById(R.id.tvLike))
                        var totalLikes = marketPlaceFeedAdapter?.data?.get(position)
                        if (totalLikes != null) {
                            totalLikes?.totalLikes = if (item?.isLike() == 1) {
                                item.totalLikes - 1
                            } else {
                                item?.totalLikes!! + 1
                            }
                        }
                        marketPlaceFeedAdapter?.data?.get(position)?.setLike(if (item!!.isLike() == 1) 0 else 1)
                        marketPlaceFeedAdapter?.notifyItemChanged(position)

                        logFeedAction("Like", item)

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Toggles the bookmark with 'bookmark' or 'unbookmark', chosen from isBookmark(), queued under
     * the same tag as likes. On success, the flag at the captured position is flipped and the card
     * redrawn. E.g. isBookmark 0 sends bookmark and sets the flag to 1.
     */
    private fun trackCardRequest(item: MarketPlaceFeed?, position: Int, itemView: View) {
        Logger.d("is Bookmark ${item?.isBookmark()}")
        ApiCallManager.enqueue(
            "setMarketPlaceFeedLike",
            NorviRex.apiService.setMarketPlaceFeedBookMark(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                item?.id,
                if (item?.isBookmark() == 1) {
                    "unbookmark"
                } else {
                    "bookmark"
                }
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                        return
                    }
                    try {
                        val data = response!!.jsonObject
                        if (data != null) {
                            Logger.d("setMarketPlaceFeedLike $data")
                            Logger.d("POSITION  $position")
                            Utils.clickViewScalAnimation(activity, itemView)
                            var totalLikes = marketPlaceFeedAdapter?.data?.get(position)
                            if (totalLikes != null) {
                                totalLikes?.setBookmark(
                                    if (item?.isBookmark() == 1) {
                                        0
                                    } else {
                                        1
                                    }
                                )
                            }
                            // When item is the object at this position, its flag was flipped just
                            // above. So this passes true right after bookmarking and false after
                            // unbookmarking.
                            marketPlaceFeedAdapter?.data?.get(position)?.setViewSavedCollection(
                                item?.isBookmark() == 1 ||
                                        false
                            )
                            marketPlaceFeedAdapter?.notifyItemChanged(position)
                            logFeedAction("Bookmark", item)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Skips the '-1' id and any call made before a network page has loaded, and sends nothing
     * while scrollingToTop is set. Otherwise the server record is queued and the click analytics
     * run on a new thread.
     */
    fun storeViewFeedData(
        feedId: String?,
        feedAction: String?,
        feedItem: MarketPlaceFeed?
    ) {
        if (!feedId.equals("-1", true) && lastResponse != null) {
            Logger.d("SET- SCROLL $scrollingToTop")
            if (scrollingToTop) {
                return
            }
            sendFeedActionRequest(feedId, feedAction, feedItem)
            val actionRunnable = Runnable {
                trackFeedClick(
                    feedAction,
                    feedItem
                )
            }
            // One short-lived thread runs per event; trackFeedClick only logs for NEWS_FEED_CLICK.
            Thread(actionRunnable).start()
        }
    }

    /**
     * Builds the is_viewed, is_clicked and is_called 0/1 flags, matching the action
     * case-insensitively. At most one flag is 1, and an unknown action sends all zeros. E.g.
     * FEED_CALL_YES gives 0, 0, 1.
     */
    private fun sendFeedActionRequest(feedId: String?, feedAction: String?, feedItem: MarketPlaceFeed?) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", feedId)
        jsonObject.addProperty(
            "is_viewed", when {
                feedAction.equals("NEWS_FEED_VIEW", true) -> {
                    1
                }
                else -> 0
            }
        )
        jsonObject.addProperty(
            "is_clicked", when {
                feedAction.equals("NEWS_FEED_CLICK", true) -> {
                    1
                }
                else -> 0
            }
        )
        jsonObject.addProperty(
            "is_called", when {
                feedAction.equals("FEED_CALL_YES", true) -> {
                    1
                }
                else -> 0
            }
        )

        Logger.d("request $jsonObject")

        sendViewClick(jsonObject)
    }

    /**
     * Any exception is printed and the event dropped; a null city list throws inside joinCityNames
     * and ends up here.
     */
    private fun logFeedAction(actionType:String?,marketPlaceFeed: MarketPlaceFeed?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "market_feed_card_action",
                "actionType", actionType,
                "cardId", marketPlaceFeed?.marketPlaceId.toString(),
                "cardTitle", marketPlaceFeed?.marketPlaceData?.title,
                "sellerID", marketPlaceFeed?.marketPlaceData?.sellerId.toString(),
                "locations", joinCityNames(marketPlaceFeed?.marketPlaceData?.cities)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins city names with commas; e.g. A, B and C give 'A,B,C'. A comma is added only once the
     * text so far is non-blank, so a leading blank name is absorbed: '' and B give 'B'.
     */
    private fun joinCityNames(cities:List<City>?):String{
        return  cities!!.fold("") { acc, s -> if(acc.isBlank()){ "$acc${s.cityName}" }else {"$acc,${s.cityName}" } }
    }

    /**
     * Matches NEWS_FEED_CLICK with case respected, unlike sendFeedActionRequest.
     */
    private fun trackFeedClick(s: String?, groundFeed: MarketPlaceFeed?) {
        try {
            if (s.equals("NEWS_FEED_CLICK", false)) {
                logFeedAction("Card Click", groundFeed)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On first use this shows the contact note and stops. After that, the post's contact type is
     * matched case-insensitively: CALL_ME opens the dialer and WHATSAPP_ME starts a WhatsApp
     * message to the seller. CHAT opens in-app chat for logged-in users, EMAIL_ME opens an email
     * chooser and WEBSITE opens the host browser. Any type that gets this far, known or not, is
     * then recorded as a call.
     */
    @SuppressLint("StringFormatInvalid")
    private fun contactSeller(item: MarketPlaceFeed?) {
        if (showContactNoteDialog(item)) {
            return
        }
        logFeedAction("CTA",item)
        // A post with no contact type opens nothing.
        val action: String = item?.marketPlaceData?.contactType ?: return
        if (action.equals("CALL_ME", true)) {
            try {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed. The
                // number is the country code and mobile joined with no separator.
                val callIntent = Intent(
                    Intent.ACTION_DIAL, Uri.parse(
                        "tel:" + item!!.marketPlaceData?.countryCode + item.marketPlaceData?.mobile
                    )
                )
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(callIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                activity?.showBottomErrorBar(getString(R.string.error_device_not_supported))
            }
        } else {
            // contactType was read as non-null above, so each of these comparisons sees that same
            // value.
            if (item!!.marketPlaceData?.contactType!!.equals("WHATSAPP_ME", true)) {
                // Guests get the template without their own name; logged-in users add their name.
                val text =
                    if (NorviRex.getInstance().isLoggedOut) {
                        getString(
                            R.string.market_contact_text_guest,
                            item.marketPlaceData?.sellerName
                        )
                    } else {
                        getString(
                            R.string.market_contact_text,
                            item.marketPlaceData?.sellerName,
                            NorviRex.getInstance().currentUser?.name
                        )
                    }
                Utils.startShareWhatsAppStatus(
                    activity, text,
                    item.marketPlaceData?.countryCode + item.marketPlaceData?.mobile
                )
            } else if (item.marketPlaceData?.contactType!!.equals("CHAT", true)) {
                if (NorviRex.getInstance().isLoggedOut) {
                    activity?.showBottomWarningBar(getString(R.string.please_login_msg))
                } else {
                    val intent = Intent(activity, ChatActivity::class.java)
                    val text =
                        if (NorviRex.getInstance().isLoggedOut) {
                            getString(
                                R.string.market_contact_text_guest,
                                item.marketPlaceData?.sellerName
                            )
                        } else {
                            getString(
                                R.string.market_contact_text,
                                item.marketPlaceData?.sellerName,
                                NorviRex.getInstance().currentUser?.name
                            )
                        }
                    // The seller's user id and a prefilled message seed the chat.
                    intent.putExtra("playerId", item.marketPlaceData?.userId)
                    intent.putExtra("isFromSource", "market_post_list")
                    intent.putExtra("extra_message", text)
                    startActivity(intent)
                }
            } else if (item.marketPlaceData?.contactType!!.equals("EMAIL_ME", true)) {
                try {
                    activity?.let {
                        ShareCompat.IntentBuilder.from(it)
                            .setType("message/rfc822")
                            .addEmailTo(item.marketPlaceData?.email ?: "")
                            .setSubject(item.marketPlaceData?.title)
                            .setText(
                                if (NorviRex.getInstance().isLoggedOut) {
                                    getString(
                                        R.string.market_contact_text_guest,
                                        item.marketPlaceData?.sellerName
                                    )
                                } else {
                                    getString(
                                        R.string.market_contact_text,
                                        item.marketPlaceData?.sellerName,
                                        NorviRex.getInstance().currentUser?.name
                                    )
                                }
                            )
                            .setChooserTitle("Email")
                            .startChooser()
                    }
                } catch (e: Exception) {

                }
            } else if (item.marketPlaceData?.contactType!!.equals("WEBSITE", true)) {
                // An empty or missing URL opens nothing; the host must be NewsFeedActivity.
                if (!isEmptyString(item.marketPlaceData?.websiteUrl)) {
                    (activity as NewsFeedActivity).openDefaultAppBrowser(item.marketPlaceData?.websiteUrl)
                }
            }
        }

        // Reached for every contact type that gets this far, so the call event is recorded even
        // when the chosen app fails to open.
        storeViewFeedData(item?.id?.toString(), "FEED_CALL_YES", item)
    }

    /**
     * Returns false once the note has been acknowledged. Otherwise it shows the note and returns
     * true so contactSeller stops. The OK button stores the flag and calls contactSeller again,
     * which then passes this check.
     */
    private fun showContactNoteDialog(item: MarketPlaceFeed?): Boolean {
        val pref: PreferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        if (pref.getBoolean("pref_kay_market_ad_note", false)) {
            return false
        }
        try {
            val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog.dismiss()
                        val pref: PreferenceUtil =
                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        pref.putBoolean("pref_kay_market_ad_note", true)
                        contactSeller(item)
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                    }
                }
            }
            // Asterisks are stripped from the note text before it is shown.
            Utils.showAlert(
                activity,
                getString(R.string.contact_seller_title),
                getString(R.string.market_note).toString().replace("*", ""),
                getString(R.string.btn_ok), "",
                dialogClickListener, false
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return true

    }

    /**
     * Guests get the login popup. Others open the profile for a result, so a returned post reloads
     * the feed.
     */
    private fun openSellerProfile() {
        if (NorviRex.getInstance().isLoggedOut) {
            Utils.openGusetUserPopup(activity)
        } else {
            val sellerDetailsIntent =
                Intent(
                    activity, SellerProfileActivityKt::class.java
                )
            startActivityForResult(sellerDetailsIntent, REQUEST_ADD_UPDATE_POST)
            activityChangeAnimationSlide(activity, true)
        }
    }

    /**
     * Public entry that loads page one without the refresh flag and refreshes the location label.
     * When no page is loaded yet, the reply takes the first-page branch.
     */
    fun setData() {
        if (isAdded) {
            getNewsFeedApi(null, null, false)
            updateFilterCount(marketPlaceFilterCount)
        }
    }

    /**
     * Jumps to the top, sets scrollingToTop and posts a refresh tick to the swipe layout. If the
     * tick is throttled, scrollingToTop stays set, so feed events stay muted until the next
     * page-one refresh.
     */
    fun scrollToTop() {
        if (rvDashboard != null && isAdded) {
            scrollingToTop = true
            rvDashboard.scrollToPosition(0)
            mSwipeRefreshLayout.post { onAutoRefreshTick() }
        }
    }

    /**
     * Draws the cached first page through a new adapter over its own list; this adapter gets no
     * load-more listener. The error code is used only when isAppOpen is true and the cache is
     * empty, to show the empty state. oldData is refreshed here, and the next request reports
     * whether it is empty.
     */
    private fun loadCachedFeed(i: Int, isAppOpen: Boolean) {
        oldData = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
            .getString("pref_market_feed_data")
        if (!isEmptyString(oldData)) {
            try {
                val users = ArrayList<MarketPlaceFeed>()
                val newsFeedOldResponse = JSONArray(oldData)
                Logger.d("old data $newsFeedOldResponse")
                for (i in 0 until newsFeedOldResponse.length()) {
                    val newsFeedJsonObject = newsFeedOldResponse.getJSONObject(i)
                    val gFeed = MarketPlaceFeed(newsFeedJsonObject)
                    if (gFeed.itemType != 0) {
                        users.add(gFeed)
                    }
                }
                marketPlaceFeedAdapter = MarketPlaceFeedAdapter(this, users)
                rvDashboard.adapter = marketPlaceFeedAdapter

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (isAppOpen) {
            updateEmptyState(i, true)
        }
    }

    private fun onResetFilterClick(view: View?) {
        resetFilter()
    }

    /**
     * Unchecks every option, zeroes the count and clears both id filters, then reloads page one as
     * a refresh.
     */
    fun resetFilter() {
        for (location in marketPlaceCities.indices) {
            marketPlaceCities[location].isCheck = false
        }

        for (location in cricketServices.indices) {
            cricketServices[location].isCheck = false
        }

        for (location in cricketProducts.indices) {
            cricketProducts[location].isCheck = false
        }

        marketPlaceFilterCount = 0
        updateFilterCount(0)
        selectedCityIds = null
        filterIds = null

        getNewsFeedApi(null, null, true)
    }

    /**
     * Reports a view, click or call; the reply is only logged.
     */
    private fun sendViewClick(data: JsonObject) {
        ApiCallManager.enqueue(
            "set-market-place-feed-view-and-click",
            NorviRex.apiService.setMarketPlaceClickView(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                data
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                        return
                    }
                    try {
                        Logger.json(response?.jsonObject.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    // Composes the card image with the app logo above it and the website link below it.
    private fun createShareBitmap(view: View): Bitmap? {
        // Renders the card into its own bitmap, then stacks the logo, the card and an 80 px text
        // strip on a white bitmap. E.g. a 100 px logo and a 600 px card give a 780 px bitmap, with
        // the logo drawn at 10, the card at 120 and the strip at 730. A zero-sized card makes
        // createBitmap throw, so null is returned.
        return try {
            var viewBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(viewBitmap)
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            view.draw(canvas)

            val tree = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvasTree = Canvas(tree)
            val tf: Typeface =
                Typeface.createFromAsset(
                    activity!!.assets,
                    getString(R.string.font_sourcesans_pro_regular)
                )
            val textPaint = Paint()
            textPaint.color = ContextCompat.getColor(activity!!, R.color.black_text)
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.typeface = tf
            // Centre-aligned text drawn at half the strip width is centred across it; the baseline
            // sits 30 px down.
            val xPos: Float = (canvasTree.width / 2).toFloat()
            textPaint.textSize = 40f
            val yPos = 30f
            canvasTree.drawText(getString(R.string.website_link), xPos, yPos, textPaint)

            val combination =
                Bitmap.createBitmap(
                    viewBitmap.width,
                    viewBitmap.height + logo.height + tree.height,
                    Bitmap.Config.ARGB_8888
                )
            val comboImage = Canvas(combination)
            comboImage.drawColor(ContextCompat.getColor(activity!!, R.color.white))
            comboImage.drawBitmap(
                logo,
                (viewBitmap.width / 2 - (logo.width / 2)).toFloat(),
                10f,
                null
            )
            // The card sits 10 px below the logo, which itself starts 10 px down; the strip sits
            // another 10 px below the card.
            comboImage.drawBitmap(viewBitmap, 0f, (logo.height + 20).toFloat(), null)
            comboImage.drawBitmap(
                tree,
                0f,
                (logo.height + viewBitmap.height + 30).toFloat(),
                null
            )

            combination
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Fetches the brand list only while it is empty, parsing the reply's data array with Gson; a
     * non-empty result adds the brands card. When the list is already filled, the card is added
     * from it directly, without a request.
     */
    private fun loadMarketBrands() {
        if (marketBrandList.isEmpty()) {
            ApiCallManager.enqueue(
                "getMarketPlaceBrandData",
                NorviRex.apiService.getMarketPlaceBrandData(
                    Utils.udid(activity),
                    NorviRex.getInstance().accessToken2
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                        if (error != null) {
                            Logger.d("getMarketPlaceBrandData err $error")
                            return
                        }
                        val baseResponse: JSONObject? = response?.jsonObject
                        Logger.d("getMarketPlaceBrandData $baseResponse")
                        try {
                            var marketBrandResponse: JSONArray? = null
                            if (baseResponse != null) {
                                marketBrandResponse = baseResponse.optJSONArray("data")
                            }

                            if (marketBrandResponse != null) {
                                val gson = Gson()
                                val type2: Type = object : TypeToken<ArrayList<MarketBrandDataModel>>() {
                                }.type
                                marketBrandList = gson.fromJson(
                                    marketBrandResponse.toString(),
                                    type2
                                )
                                if (marketBrandList.isNotEmpty()) {
                                    addFeaturedBrands()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            addFeaturedBrands()
        }
    }

    /**
     * Builds a card-only feed item and inserts it at index 0 of marketPlaceFeedList, which is the
     * adapter's list after a network first page, then redraws the whole list.
     */
    private fun addFeaturedBrands() {
        var feed = MarketPlaceFeed();
        feed.itemType = MarketPlaceFeed.TYPE_FEATURES_BRAND
        feed.id = "-1" // the id storeViewFeedData skips: a card, not a post
        feed.setMarketBrandList(marketBrandList)
        feed.cardTitle = getString(R.string.featured_shops)

        // Inserting at 0 shifts every post down by one; collectPostIds copes with this by counting
        // posts only.
        marketPlaceFeedList.add(0, feed)
        marketPlaceFeedAdapter?.notifyDataSetChanged()
    }

    /**
     * Opens the brand's detail screen by its id.
     */
    override fun onBrandClick(marketBrandDataModel: MarketBrandDataModel) {
        val intent = Intent(activity, MarketBrandDetailsActivityKt::class.java)
        intent.putExtra(
            "market_place_brand_id",
            marketBrandDataModel?.marketplaceBrandId
        )
        startActivity(intent)

        activityChangeAnimationSlide(activity, true)
    }

    /**
     * Collects the marketPlaceId of every post-type item in adapter order, and sets
     * currentItemPosition to the tapped item's index among them. E.g. brand, post 11,
     * start-selling, post 14, post 20 with position 3 gives [11, 14, 20] and index 1. A non-post
     * position leaves currentItemPosition unchanged.
     */
    private fun collectPostIds(position: Int): ArrayList<Int> {
        var postIds = arrayListOf<Int>()
        marketPlaceFeedAdapter?.let {
            for (i in it.data.indices) {
                if (it.data[i].itemType == MarketPlaceFeed.TYPE_POST) {
                    val post = it.data[i].marketPlaceId
                    if (position == i) {
                        currentItemPosition = postIds.size
                    }

                    postIds.add(post)
                }
            }
        }
        return postIds
    }

}
