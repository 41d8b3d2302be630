/*
 * Binds a mixed marketplace feed into one list, picking each row's layout from the item's type: a
 * header, a post card, a start-selling prompt, a featured-brand strip or an ad banner. Each bind
 * goes through convert, which first reports a view event to the listener and then fills the row
 * for its type. Post cards get their like and view counts from bindFeedStats and their city label
 * from formatCities. Child views are registered as click targets so the base adapter's child-click
 * callback receives them, while brand taps in the nested strip go straight to the listener through
 * the touch listener set up in onCreateDefViewHolder. Rows share the showDetails flag and the
 * cached banner size, and the listener must be set before any row is bound.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.app.Activity
import android.os.Handler
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity
import com.norvirex.norvirex.marketplace.model.MarketBrandAdModel
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.City

import logging.Logger

import com.ablanco.zoomy.Zoomy

import utils.AppUtils

/**
 * Multi-type adapter over a caller-owned mutable list; the base adapter keeps and shows that same
 * list, so items changed through it are what later binds read.
 */
class MarketPlaceFeedAdapter(private var listener: OnFeedActionListener?, private val feedList: MutableList<MarketPlaceFeed>) : BaseMultiItemQuickAdapter<MarketPlaceFeed, BaseViewHolder>(feedList) {

    /**
     * HTML fragments, a coloured pipe padded by non-breaking spaces, in a form meant for
     * Html.fromHtml.
     */
    var greenSeparator:String= ""
    var greySeparator:String= ""
    var enabled = true
    /**
     * Filled once in init and only when a user is logged in, so it stays 0 for a logged-out
     * session.
     */
    var userId=0
    /** Set by global search, whose result list shows these rows; the rows render the same. */
    var isSearch = false
    private var showDetails = false
    private var displayMetrics: DisplayMetrics? = null
    /** The ad banner's layout width and height, read from the first ad row bound. */
    private var bannerDefaultSize: Pair<Int, Int>? = null


    /**
     * Each type must be mapped to its layout here, before any row is created, so the base adapter
     * can inflate the right view for every item type.
     */
    init {

        addItemType(MarketPlaceFeed.TYPE_HEADER, R.layout.raw_market_header)
        addItemType(MarketPlaceFeed.TYPE_POST, R.layout.raw_market_post_feed)
        addItemType(MarketPlaceFeed.TYPE_START_SELLING, R.layout.raw_market_start_selling)
        addItemType(MarketPlaceFeed.TYPE_FEATURES_BRAND, R.layout.raw_market_feaured_brand)
        addItemType(MarketPlaceFeed.TYPE_CUSTOM_ADS, R.layout.raw_brand_ad_item)

        greenSeparator = "<font color='#14987D'>&#160&#160 | &#160&#160</font>"
        greySeparator = "<font color='#444444'>&#160&#160 | &#160&#160</font>"

        if (NorviRex.getInstance().isLoggedOut.not()) {
            val userObj = NorviRex.getInstance().currentUser
            userId = userObj.userId
        }


    }

    override fun convert(helper: BaseViewHolder, item: MarketPlaceFeed) {

        // Fires on every bind, including rebinds after scrolling, so the same item can report
        // NEWS_FEED_VIEW many times; the !! throws if no listener was given.
        listener!!.onFeedEvent(item.id,"NEWS_FEED_VIEW",item)

        when (helper.itemViewType) {
            // The header text comes from string resources filled with the item's city list and
            // location label; its four buttons are only registered as click targets here.
            MarketPlaceFeed.TYPE_HEADER -> {
                helper.setText(R.id.tvPostLocation, mContext.getString(R.string.today_ads_in, item.cities))
                helper.setText(R.id.tvChangeLocation, item.locationText)
                helper.getView<TextView>(R.id.tvWhatsInMarketPlace).setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_info_14, mContext!!), null, null, null)
                helper.getView<TextView>(R.id.tvPost).setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_plus_button_14, mContext!!), null, null, null)
                helper.getView<TextView>(R.id.tvYou).setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_user_icon_14, mContext!!), null, null, null)

                helper.addOnClickListener(R.id.tvWhatsInMarketPlace)
                helper.addOnClickListener(R.id.tvPost)
                helper.addOnClickListener(R.id.tvYou)
                helper.addOnClickListener(R.id.tvChangeLocation)
            }
            MarketPlaceFeed.TYPE_POST -> {
                bindFeedStats(helper, item)
                helper.addOnClickListener(R.id.imgBookMark)

                // In this adapter setGone(id, true) shows a view and false hides it, so the
                // bookmark icon appears only for available posts.
                helper.setGone(R.id.imgBookMark, item.marketPlaceData?.isAvailable==1)

                if(item.isBookmark==0) {
                    helper.setImageResource(R.id.imgBookMark, R.drawable.ic_bookmark_empty)
                } else {
                    helper.setImageResource(R.id.imgBookMark, R.drawable.ic_bookmark_fill)
                }

                // The banner shows for 3 seconds. hideSavedCollection then clears the item's flag,
                // so a later rebind of the same item does not show it again.
                if (item.isViewSavedCollection){
                    val relativeLayout = helper.getView<RelativeLayout>(R.id.rtlSavedCollection)
                    helper.getView<TextView>(R.id.tvViewSavedCollection).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppUtils.getDrawableCompat(R.drawable.ic_right_arrow_white, mContext!!), null)

                    AppUtils.showView(relativeLayout)
                    Handler().postDelayed(Runnable {
                        hideSavedCollection(relativeLayout, item)
                    }, 3000)
                }


                helper.setText(R.id.tvCardTitle, Html.fromHtml(item.marketPlaceData?.title))
                helper.setText(R.id.tvPrice, mContext.getString(R.string.price_rupees, item.marketPlaceData?.currencySymbol, item.marketPlaceData?.price))

                helper.setText(R.id.tvCity,formatCities(item.marketPlaceData?.cities))
                helper.getView<TextView>(R.id.tvCity).setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.ic_location_white_18, mContext!!), null, null, null)

                // The full image is shown by default. The multi-image branch below hides it again
                // when there are more than 2 media.
                helper.setGone(R.id.ivFullImage,true)

                val image = helper.getView<SquaredImageView>(R.id.ivFullImage)
                // Pinch-to-zoom is registered only for available posts, and only when the context
                // is an Activity.
                if(item.marketPlaceData?.isAvailable==1){
                    if (mContext is Activity) {
                        Zoomy.Builder(mContext as Activity).target(image).register()
                    }

                }
                // Without media, a placeholder is shown. Otherwise the first media URL is loaded
                // square-cropped, and an empty URL leaves the view as it was.
                if (item.marketPlaceData?.marketPlaceMedia.isNullOrEmpty()) {
                    helper.setImageResource(R.id.ivFullImage, R.drawable.ic_placeholder_player)
                }else{
                    if(item.marketPlaceData?.marketPlaceMedia!=null && item.marketPlaceData?.marketPlaceMedia?.size!! > 0){
                        if(!AppUtils.isEmptyString(item.marketPlaceData?.marketPlaceMedia!![0].mediaUrl))
                            AppUtils.loadImage(mContext, item.marketPlaceData?.marketPlaceMedia!![0].mediaUrl, image, true, true, -1, false, null, "sq", "marketplace/")
                    }
                }

                if(!AppUtils.isEmptyString(item.marketPlaceData?.actionButtonName)){
                    helper.setGone(R.id.layAction, true)
                    helper.setText(R.id.btnAction,item.marketPlaceData?.actionButtonName)
                }else{
                    helper.setGone(R.id.layAction, true)
                }

                var textBtn = helper.getView<TextView>(R.id.btnAction)

                // A logged-out user gets a plain action button. Its details link shows unless
                // setShowDetails(true) was called.
                if(NorviRex.getInstance().isLoggedOut){
                    textBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    helper.setBackgroundColor(R.id.layAction, ContextCompat.getColor(mContext, R.color.win_team))
                    helper.setBackgroundColor(R.id.btnAction, ContextCompat.getColor(mContext, R.color.win_team))
                    helper.setGone(R.id.layViewDetails,showDetails.not())

                }else{
                    val userObj = NorviRex.getInstance().currentUser

                    // The seller viewing their own post gets a status button styled with the
                    // messaging icon and colour, and the details link is hidden. A null post falls
                    // through to the plain style.
                    if(item.marketPlaceData!=null && (userObj.sellerId == item.marketPlaceData?.sellerId)){
                        helper.setText(R.id.btnAction,mContext.getString(R.string.set_your_status))
                        textBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppUtils.getDrawableCompat(R.drawable.whatsapp_white, mContext!!), null, null, null)
                        helper.setBackgroundColor(R.id.layAction, ContextCompat.getColor(mContext, R.color.whats_app_color))
                        helper.setBackgroundColor(R.id.btnAction, ContextCompat.getColor(mContext, R.color.whats_app_color))

                        helper.setGone(R.id.layViewDetails,false)
                    }else{
                        textBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                        helper.setBackgroundColor(R.id.layAction, ContextCompat.getColor(mContext, R.color.win_team))
                        helper.setBackgroundColor(R.id.btnAction, ContextCompat.getColor(mContext, R.color.win_team))
                        helper.setGone(R.id.layViewDetails,showDetails.not())
                    }
                }

                helper.addOnClickListener(R.id.layAction)
                helper.addOnClickListener(R.id.layViewDetails)
                helper.addOnClickListener(R.id.cvCity)
                helper.addOnClickListener(R.id.rvCities)
                helper.addOnClickListener(R.id.rtlSavedCollection)

                //feed image
                val mediaSize = item.marketPlaceData?.marketPlaceMedia?.count() ?: 0
                // Three or more media switch to a three-image strip, with the first image square
                // and the other two in the "m" size.
                if (mediaSize > 2) {
                    helper.setGone(R.id.lnrMultiImageView, true)
                    helper.setGone(R.id.ivFullImage, false)
                    //image view one
                    var mediaUrl = item.marketPlaceData?.marketPlaceMedia!![0].mediaUrl
                    if (!AppUtils.isEmptyString(mediaUrl)) {
                        var imageView = helper.getView<ImageView>(R.id.ivImageOne)
                        AppUtils.loadImage(mContext, mediaUrl, imageView, true, true, -1, false, null, "sq", "marketplace/")
                    }

                    //image view two
                    mediaUrl = item.marketPlaceData?.marketPlaceMedia!![1].mediaUrl
                    if (!AppUtils.isEmptyString(mediaUrl)) {
                        var imageView = helper.getView<ImageView>(R.id.ivImageTwo)
                        AppUtils.loadImage(mContext, mediaUrl, imageView, true, true, -1, false, null, "m", "marketplace/")
                    }

                    //image view three
                    mediaUrl = item.marketPlaceData?.marketPlaceMedia!![2].mediaUrl
                    if (!AppUtils.isEmptyString(mediaUrl)) {
                        var imageView = helper.getView<ImageView>(R.id.ivImageThree)
                        AppUtils.loadImage(mContext, mediaUrl, imageView, true, true, -1, false, null, "m", "marketplace/")
                    }

                    //if more than 3 images
                    if ((item.marketPlaceData?.marketPlaceMedia?.size ?: 0) > 3) {
                        helper.setBackgroundColor(R.id.ivImageThree, ContextCompat.getColor(mContext, R.color.red_5cad2112))
                        helper.setGone(R.id.tvMoreImages, true)
                        helper.setGone(R.id.frmOverlay, true)
                        helper.setText(R.id.tvMoreImages, "+${item.marketPlaceData?.marketPlaceMedia!!.size - 3}")
                    } else {
                        helper.setGone(R.id.tvMoreImages, false)
                        helper.setGone(R.id.frmOverlay, false)
                    }
                } else {
                    helper.setGone(R.id.lnrMultiImageView, false)
                }


                val size=item.marketPlaceData?.cities?.size?:0
                // A new vertical city adapter is built on every bind, only when the post lists two
                // or more cities.
                if(size>1){
                    val recyclerView = helper.getView<RecyclerView>(R.id.rvCities)
                    recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                    val adapter = MarketPlacePostDetailActivity.LocationsAdapterKt(R.layout.raw_city, item.marketPlaceData?.cities!!)
                    adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
                    recyclerView.adapter = adapter
                }


                // The collapsed city chip and the full city list are mutually exclusive, switched
                // by the item's isShowAllCities flag.
                helper.setGone(R.id.cvCity,item.isShowAllCities.not())
                helper.setGone(R.id.rvCities,item.isShowAllCities)

                // This last call decides the action bar's visibility, overriding the earlier calls
                // in this branch: it shows only for available posts. A null post hides both it and
                // the sold overlay.
                helper.setGone(R.id.layAction,item.marketPlaceData?.isAvailable==1)
                helper.setGone(R.id.frmFullOverlay,item.marketPlaceData?.isAvailable==0)
                // The image overlay is shown only for unavailable posts with fewer than 3 media.
                // The multi-image strip needs more than 2 media, so these layouts never overlap.
                helper.setGone(R.id.ivFullImageOverLay,item.marketPlaceData?.isAvailable==0 && (item.marketPlaceData?.marketPlaceMedia?.size?:0) < 3)

            }

            // Fills the prompt card's title, description and button text from the item's
            // common-type data; nulls are passed straight to setText.
            MarketPlaceFeed.TYPE_START_SELLING -> {
                helper.setText(R.id.tvTitle, item.newsfeedCommonType?.title)
                helper.setText(R.id.tvDescription, item.newsfeedCommonType?.description)
                helper.setText(R.id.btnAction, item.newsfeedCommonType?.actionText)
            }

            MarketPlaceFeed.TYPE_FEATURES_BRAND -> {
                helper.setText(R.id.tvFeaturedShops, item.cardTitle)

                val recyclerView= helper.getView<RecyclerView>(R.id.recyclerViewBrands)
                // The horizontal layout manager and click handling were set once when the holder
                // was created; only the adapter is replaced on each bind.
                recyclerView.adapter= MarketBrandAdapterKt(R.layout.raw_featured_tournaments,item.marketBrandList)

            }

            MarketPlaceFeed.TYPE_CUSTOM_ADS -> {
                // The menu icon is always hidden on ad rows.
                helper.setGone(R.id.imgMenu,false)

                val marketBrandAdModel: MarketBrandAdModel? = item.marketBrandAdModel

                val marketBrandAdMedia = marketBrandAdModel?.marketBrandAdMedia
                val banner = helper.getView<AppCompatImageView>(R.id.imgBannerImage)
                // The first ad row bound fills the cache before any banner is resized, so it holds
                // the layout's own size and can restore recycled banners later.
                val defaultSize = bannerDefaultSize ?: Pair(banner.layoutParams.width, banner.layoutParams.height).also { bannerDefaultSize = it }

                // A null or blank ad media URL shows only the fallback seller icon, and no banner
                // image is loaded; a recycled row's banner goes back to its layout size and is emptied.
                if (marketBrandAdMedia.isNullOrBlank()) {
                    banner.layoutParams.width = defaultSize.first
                    banner.layoutParams.height = defaultSize.second
                    banner.requestLayout()
                    banner.setImageDrawable(null)
                    helper.setImageResource(R.id.imgSellerIcon, R.drawable.ic_job_filled_gray)
                } else {
                    // When media is present, the fallback seller icon is cleared so a recycled row
                    // does not show it over the banner.
                    helper.setImageDrawable(R.id.imgSellerIcon, null)
                    //Banner Image

                    val layBanner: AppCompatImageView = helper.getView<AppCompatImageView>(R.id.imgBannerImage)

                    displayMetrics = mContext.resources.displayMetrics
                    val width: Int = displayMetrics?.widthPixels ?: 0
                    // Height is a quarter of the screen width, using integer division: a 1080 px
                    // wide screen gives 270 px.
                    val height = width * 25 / 100

                    layBanner.getLayoutParams().height = height
                    layBanner.getLayoutParams().width = displayMetrics!!.widthPixels
                    layBanner.scaleType = ImageView.ScaleType.CENTER_CROP

                    // Loaded at its own size without cropping flags. The ImageView's CENTER_CROP
                    // set above fits it into the 4:1 box.
                    AppUtils.loadImage(mContext, item.marketBrandAdModel?.marketBrandAdMedia,
                            helper.getView<ImageView>(R.id.imgBannerImage), false, false,
                            -1, false, null, "", "market_brand_ad/")
                }
            }
        }


    }
    /**
     * Runs from the delayed callback in convert. It hides the given view and clears the item's
     * flag so rebinding keeps it hidden.
     */
    fun hideSavedCollection(relativeLayout: RelativeLayout,  item: MarketPlaceFeed){
        AppUtils.hideView(relativeLayout)
        item.isViewSavedCollection = false


    }
    /**
     * Returns the first city's name, plus a count of the others when there is more than one. For
     * example, cities A, B and C give "A +2 more", one city gives just its name, and null or empty
     * gives "".
     */
    fun formatCities(allCities: List<City>?):String{
        var cityName = ""
        val morePlus = "+"
        var cityTxt=""
        if(allCities!=null && allCities.isNotEmpty()){
            if (allCities.size > 1) {
                cityTxt = " $morePlus${allCities.size - 1} more"
            }

            cityName="${allCities[0].cityName}${cityTxt}"
        }
        return cityName

    }


    /**
     * The like count shows only when above zero and is cleared otherwise. The like icon reflects
     * isLike == 1. A null totalLikes throws at the !!.
     */
    fun bindFeedStats(holder: BaseViewHolder, feed: MarketPlaceFeed) {
        if (feed?.totalLikes!! > 0) {
            holder.setText(R.id.tvLikes, feed.totalLikes.toString())
        } else {
            holder.setText(R.id.tvLikes, "")
        }
        holder.setText(R.id.tvDateTime, feed.publishedDate)
        val likeView: TextView = holder.getView<View>(R.id.tvLike) as TextView
        likeView.setCompoundDrawablesWithIntrinsicBounds(if (feed.isLike==1) R.drawable.liked else R.drawable.like_newsfeed, 0, 0, 0)
        holder.addOnClickListener(R.id.layLike)
        holder.addOnClickListener(R.id.layShare)
        holder.addOnClickListener(R.id.layLikes)
        // The view row is hidden at zero views. Its text is set only when positive, so a hidden
        // row may keep a stale count from a recycled view.
        holder.setGone(R.id.layViews,feed.totalViews>0)
        if (feed.totalViews > 0)
            holder.setText(R.id.tvViews, feed.totalViews.toString())
    }

    /**
     * Holder creation happens once per view, so one-time setup goes here instead of convert;
     * adding the touch listener on every bind would stack duplicates.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        Logger.debug("VIEW TYPE $viewType")
        val holder: BaseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        when (viewType) {
            MarketPlaceFeed.TYPE_POST -> {


            }
            MarketPlaceFeed.TYPE_FEATURES_BRAND -> {
                val recyclerView= holder.getView<RecyclerView>(R.id.recyclerViewBrands)
                recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

                // A brand tap reads that brand's item from the nested adapter's data and forwards
                // it. Nothing happens if no listener is set.
                recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                        Logger.info("onSimpleItemClick")
                        if (getListener() != null) {
                            getListener()!!.onBrandClick(adapter.data[position] as MarketBrandDataModel)
                        }

                    }

                })

            }

        }
        return holder
    }


    /**
     * Callbacks the host implements: a per-row event channel from convert, and brand taps from the
     * featured strip.
     */
    interface OnFeedActionListener {

        /**
         * Feed item user interaction event.
         * @param feedId          - feed item id
         * @param event           - user triggered event
         * @param marketPlaceFeed - complete feed object
         */
        fun onFeedEvent(feedId: String, event: String, marketPlaceFeed: MarketPlaceFeed)
        /**
         * Receives the brand data model at the tapped position of the featured-brand strip.
         */
        fun onBrandClick(marketBrandDataModel: MarketBrandDataModel)

    }

    fun getListener(): OnFeedActionListener? {
        return listener
    }


    /**
     * Only affects rows bound afterwards. Rows already on screen keep their details-link
     * visibility until they are rebound.
     */
    fun setShowDetails(showDetails: Boolean) {
        this.showDetails= showDetails
    }
}
