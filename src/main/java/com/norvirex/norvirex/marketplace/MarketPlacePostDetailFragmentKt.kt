/*
 * Shows one marketplace post, either loaded from the server by its id or previewed from a local
 * add/edit request, and runs the owner's and the buyer's actions on it. loadPostDetails parses the
 * response into postDetails, fills the header, the HTML description, the seller block, the cities
 * and the media pager, and then relabels the two bottom buttons. The click handlers pick their
 * action from the label a button currently shows, so the labels are the shared state between
 * loading and clicking. Owner actions go through a confirmation dialog and then a tagged ApiClient
 * request. Saving runs savePost, then uploadNextMedia once per local file, then either the
 * category screen or checkSellerPayment, which leads to the plan screen or activatePost. onStop
 * cancels the tagged requests and onStart restarts a detail load that was cut off.
 */
package com.norvirex.norvirex.marketplace

import com.norvirex.android.util.checkSellerPayment
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvirex.norvirex.booking.ImagePagerAdapter

import com.norvirex.android.flashbar.Flashbar


import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.android.view.TextView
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

import com.norvirex.android.util.CustomTypefaceSpan

import utils.AppUtils
import utils.ToastUtils

/**
 * Implements View.OnClickListener, but onClick reacts only to ivShare. Every other button gets its
 * own lambda in setClickListeners, and those lambdas read postDetails, postRequest and the flags
 * below when they run, not when they are set up.
 */
class MarketPlacePostDetailFragmentKt : Fragment(), View.OnClickListener {

    companion object {

        /**
         * Writes the id straight into the postId field, so a null id stays null. When this factory
         * is not used, the field keeps its default of -1.
         */
        fun newInstance(postId: Int?) = MarketPlacePostDetailFragmentKt().apply {
            this.postId = postId
        }
    }

    /**
     * The two request codes tell onActivityResult which flow is returning: an edit result reloads
     * the details, while a plan or category result closes the host activity.
     */
    private val editRequestCode = 0x003
    private val planRequestCode = 0x004

    /**
     * One progress dialog is shared by saving, uploading, the payment check, copying, deleting and
     * activating; each flow replaces the reference before it starts. uploadMedia reads it to
     * decide whether to show a new one.
     */
    var dialog: Dialog? = null
        private set
    var mediaAdapter: ImagePagerAdapter? = null

    /**
     * Request body sent by savePost. The button handlers set its draft and publish flags just
     * before saving, and uploadNextMedia later reads draft to choose between the category screen
     * and the payment check.
     */
    var postRequest: AddMarketPlaceDateRequestKt? = null
        private set
    /**
     * Read only by bindEditForm; a null value or a seller id of -1 makes the preview show the
     * logged-in user instead.
     */
    private var sellerInfo: SellerOrJobUserInfo? = null
    /**
     * Styled title built by setTitleSpan; the app bar listener shows it only while the toolbar is
     * fully collapsed.
     */
    private var titleSpan: SpannableString? = null
    private var shareUrl: String? = null
    /**
     * Parsed detail response. It stays null until the first load succeeds, so the share, contact
     * and analytics code reads it through safe calls and gets nulls before then.
     */
    private var postDetails: MarketPlaceDetailsData? = null
    /**
     * Set when the payment check fails with one particular error code; handleBackNavigation then
     * returns an "is_ad_draft" extra to the caller.
     */
    private var isAdDraft = false
    /**
     * Set after an edit result or a successful mark-as-sold so that leaving the screen returns
     * RESULT_OK.
     */
    private var isEdited = false
    /**
     * True only from the start of loadPostDetails until its callback runs. onStop copies it into
     * reloadDetailsOnStart so that onStart can repeat a load that onStop cancelled.
     */
    private var isDetailsLoading = false
    private var reloadDetailsOnStart = false

    /**
     * Null between onDestroyView and the next onCreateView. Late API callbacks reach the views
     * only through safe calls, so they do nothing once the view is gone.
     */
    private var binding: PostDetailsBinding? = null

    /**
     * Work queue for the upload chain. savePost fills it from mediaList, and uploadNextMedia and
     * uploadMedia consume it from the head until it is empty.
     */
    private var uploadMediaList = arrayListOf<Media>()
    private var mediaList = arrayListOf<Media>()
    /**
     * Defaults to -1. savePost replaces it with the id returned by the server or taken from the
     * update request, and it is part of the detail request tag.
     */
    private var postId: Int? = -1
    /**
     * Filled from the save response and passed on to the payment check, which treats null and -1
     * as "no seller" and stops.
     */
    private var sellerId: Int? = -1
    private var text = ""
    private var isExistingPost: Boolean? = false
    private var isUpdateRequest: Boolean? = false
    private var isActive: Boolean? = false
    private var isPaymentEnabled: Boolean? = true
    /**
     * Cities of the post. It is replaced by the loaded list, or appended to by buildCityList, and
     * read by the city dropdown and the label.
     */
    var cities: MutableList<City>? = ArrayList()
    /**
     * Backing list handed to MarketAdsAdapter; loadRelatedPosts clears and refills it on each
     * successful response.
     */
    val relatedAdsList = arrayListOf<RecentMarketPlaceAdsData>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = PostDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view hierarchy be collected while the fragment instance
        // lives on, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs first because it may start the detail load. The two steps after it only
        // attach listeners, and those listeners read state only when they fire.
        setupViews()
        setupAppBarListener()
        setClickListeners()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ivShare) {
            // Uses the share message supplied by the server. The share buttons in
            // setClickListeners build a link from the id and title instead.
            shareUrl = postDetails?.marketPlaceData?.shareMessage
            shareCurrentPost()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // An edit result marks the post as changed and reloads it. When the result also
            // carries is_market_place = true, it is passed up unchanged and the host closes.
            if (requestCode == editRequestCode) {
                isEdited = true
                loadPostDetails()
                if (data?.hasExtra("is_market_place") == true && data.extras?.getBoolean("is_market_place") == true) {
                    activity?.setResult(Activity.RESULT_OK, data)
                    activity?.finish()
                }
            } else if (requestCode == planRequestCode) {
                activity?.setResult(Activity.RESULT_OK, data)
                activity?.finish()

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toolbar home goes through handleBackNavigation so the right result is set before the
        // activity finishes; the super call still supplies the return value.
        if (item.itemId == android.R.id.home) handleBackNavigation()
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before the reload so that a second onStart cannot start a duplicate
        // request.
        if (reloadDetailsOnStart) {
            reloadDetailsOnStart = false
            loadPostDetails()
        }
    }

    override fun onStop() {
        // Must be recorded before the cancel below. Otherwise the cancelled load would never be
        // retried when the screen comes back.
        reloadDetailsOnStart = isDetailsLoading
        // Only this page's load still in flight is cancelled: its tag carries the post id, since
        // the neighbouring pages and a post opened from here load at the same time.
        if (isDetailsLoading) ApiClient.cancel("get_shop_detail_$postId")
        ApiClient.cancel("markPostAsSold")
        ApiClient.cancel("upload_media")
        ApiClient.cancel("removeMarketPlacePost")
        ApiClient.cancel("activeMarketPlace")
        super.onStop()
    }

    private fun setClickListeners() {
        binding?.apply {
            // The dropdown opens only when there is more than one city; with one city or none,
            // tapping the label does nothing. Opening it swaps the label for a vertical list of
            // LocationsAdapterKt rows.
            viewCity?.tvCity?.setOnClickListener {
                if (cities != null && cities!!.size > 1) {
                    rvCities.visibility = View.VISIBLE
                    rvCities.layoutManager =
                        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    val adapter = LocationsAdapterKt(R.layout.raw_city, cities!!)
                    adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
                    rvCities.adapter = adapter
                    viewCity?.tvCity?.visibility = View.GONE
                }
            }

            btnNegative.setOnClickListener {
                // The action is chosen by comparing the button's current label, ignoring case,
                // with string resources. A label that matches none of them does nothing.
                when {
                    btnNegative.text.toString().equals(getString(R.string.edit_post), true) -> {
                        // For a saved post, draft = 1 and publish = 0 are the default. When this
                        // is an update and the server reports the post as active (isActive 1), the
                        // server's own flags are kept instead, so isDraft 0 and isPublish 1 are
                        // sent back unchanged.
                        if (isExistingPost!!) {
                            postRequest!!.draft = 1
                            postRequest!!.publish = 0
                            if (isUpdateRequest!! && postDetails?.marketPlaceData != null && postDetails?.marketPlaceData?.isActive != null && postDetails?.marketPlaceData?.isActive == 1) {
                                postRequest!!.draft = postDetails?.marketPlaceData?.isDraft
                                postRequest!!.publish = postDetails?.marketPlaceData?.isPublish
                            } else {
                                postRequest!!.draft = 1
                                postRequest!!.publish = 0
                            }
                            savePost()
                            // Analytics failures are caught and printed so that tracking can never
                            // stop the save that has already started.
                            try {
                                AnalyticsTracker.getInstance(requireActivity())
                                    .logEvent("market_add_post_editad_click")
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // Without a local request, editing opens the category screen in edit
                            // mode for this id. Its RESULT_OK comes back under editRequestCode and
                            // triggers a reload.
                            val intent = Intent(activity, ActivityChooseCategoryKt::class.java)
                            intent.putExtra("market_place_id", postId)
                            intent.putExtra("is_tournament_edit", true)
                            startActivityForResult(intent, editRequestCode)
                            AppUtils.applyActivityTransition(activity, true)
                        }
                    }
                    btnNegative.text.toString().equals(getString(R.string.delete_post), true) -> {
                        confirmDelete()
                    }
                    btnNegative.text.toString().equals(getString(R.string.share), true) -> {
                        // The share text ends in the post id and the title, and every space
                        // becomes a hyphen: id 42 with the title "Red Bike" ends in "42/Red-Bike".
                        shareUrl =
                            "https://www.app.example/market-place/${postId}/${postDetails?.marketPlaceData?.title}"
                        shareUrl = shareUrl?.replace(" ", "-")

                        shareCurrentPost()
                        trackCardAction("Detailed Share")
                    }
                }
            }
            btnPositive.setOnClickListener {
                // The fixed labels are checked first. Any other label, such as a custom action
                // name or "buy now", falls through to the branches on contactType, so the order of
                // the branches matters.
                when {
                    btnPositive.text.toString().equals(getString(R.string.publish), true) -> {
                        if (isExistingPost!!) {
                            try {
                                AnalyticsTracker.getInstance(requireActivity())
                                    .logEvent("market_add_post_publish_click")
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            confirmPublish()
                        } else {
                            // For a server-loaded post, publishing skips the confirmation and goes
                            // straight to the payment check with the seller id from the details.
                            // Without that id nothing happens.
                            postDetails?.sellerOrJobUserInfo?.sellerOrJobUserId?.let {
                                checkSellerPayment(
                                    it,
                                    postId
                                )
                            }
                        }
                    }
                    // A sold post offers no action; the button only explains that the item is sold
                    // out.
                    btnPositive.text.toString().equals(getString(R.string.sold), true) -> {
                        activity?.let {
                            ToastUtils.showMessage(
                                it,
                                "",
                                getString(R.string.sold_out_msg)
                            )
                        }
                    }
                    btnPositive.text.toString().equals(getString(R.string.btn_mark_as_sold), true) -> {
                        confirmMarkAsSold()
                    }
                    btnPositive.text.toString().equals(getString(R.string.copy_post), true) -> {
                        confirmCopyPost(postId ?: -1)
                    }
                    // A post with no contact type opens nothing.
                    postDetails?.marketPlaceData?.contactType == null -> {}
                    // The null case was handled one branch earlier, so the !! here meets a
                    // non-null contact type.
                    postDetails?.marketPlaceData?.contactType!!.equals("CALL_ME", true) -> {
                        trackCardAction("Detailed CTA")
                        try {
                            // The number is the country code and the mobile number joined with no
                            // separator. ACTION_DIAL only opens the dialer with the number filled
                            // in, and a device without a dialer ends in the catch below with an
                            // error toast.
                            val u = Uri.parse("tel:${postDetails?.marketPlaceData?.countryCode}${postDetails?.marketPlaceData?.mobile}")
                            val i = Intent(Intent.ACTION_DIAL, u)
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(i)
                        } catch (s: Exception) {
                            s.printStackTrace()
                            activity?.let {
                                ToastUtils.showError(
                                    it, getString(R.string.error_device_not_supported)
                                )
                            }
                        }
                    }
                    postDetails?.marketPlaceData?.contactType!!.equals("WHATSAPP_ME", true) -> {
                        var text = ""
                        // Guests get a template without a sender name; logged-in users get one
                        // with both the seller's name and their own.
                        if (NorviRex.getInstance().isLoggedOut) {
                            text = getString(
                                R.string.market_contact_text_guest, postDetails?.sellerOrJobUserInfo
                                    ?.name
                            )
                        } else {
                            text = getString(
                                R.string.market_contact_text, postDetails?.sellerOrJobUserInfo
                                    ?.name, NorviRex.getInstance().currentUser?.name
                            )
                        }

                        AppUtils.openWhatsApp(
                            activity,
                            text,
                            "${postDetails?.marketPlaceData?.countryCode}${postDetails?.marketPlaceData?.mobile}"
                        )
                        trackCardAction("Detailed CTA")
                    }
                    postDetails?.marketPlaceData?.contactType!!.equals("CHAT", true) -> {
                        var message = ""
                        message = if (NorviRex.getInstance().isLoggedOut)
                            getString(
                                R.string.market_contact_text_guest, postDetails?.sellerOrJobUserInfo
                                    ?.name
                            )
                        else {
                            getString(
                                R.string.market_contact_text, postDetails?.sellerOrJobUserInfo
                                    ?.name, NorviRex.getInstance().currentUser?.name
                            )
                        }
                        // Opens the in-app chat with the seller's user id as the peer and the
                        // prefilled message. isFromSource tells the chat screen where it was
                        // opened from.
                        startActivity(
                            Intent(requireActivity(), ChatActivity::class.java)
                                .putExtra(
                                    "playerId", postDetails?.sellerOrJobUserInfo
                                        ?.userId
                                ).putExtra("extra_message", message)
                                .putExtra("isFromSource", "market_post_detail")
                        )
                        trackCardAction("Detailed CTA")
                    }
                    postDetails?.marketPlaceData?.contactType!!.equals("EMAIL_ME", true) -> {
                        trackCardAction("Detailed CTA")
                        try {
                            var text = ""

                            if (NorviRex.getInstance().isLoggedOut)
                                text = getString(
                                    R.string.market_contact_text_guest,
                                    postDetails?.sellerOrJobUserInfo
                                        ?.name
                                )
                            else {
                                text = getString(
                                    R.string.market_contact_text, postDetails?.sellerOrJobUserInfo
                                        ?.name, NorviRex.getInstance().currentUser?.name
                                )
                            }
                            activity?.let {
                                // The message/rfc822 type limits the chooser to mail apps. A
                                // missing address becomes an empty recipient, and the post title
                                // is used as the subject.
                                ShareCompat.IntentBuilder.from(it)
                                    .setType("message/rfc822")
                                    .addEmailTo(postDetails?.marketPlaceData?.email ?: "")
                                    .setSubject(postDetails?.marketPlaceData?.title)
                                    .setText(text).setChooserTitle("Email")
                                    .startChooser()
                            }
                        } catch (s: Exception) {
                            s.printStackTrace()
                        }
                    }
                    postDetails?.marketPlaceData?.contactType!!.equals("WEBSITE", true) -> {
                        trackCardAction("Detailed CTA")
                        // Precondition: the host activity must be MarketMultiplePostActivityKt,
                        // because the cast below is unchecked. A blank URL does nothing, although
                        // the click is still tracked.
                        if (!AppUtils.isEmptyString(postDetails?.marketPlaceData?.websiteUrl)) {
                            (activity as MarketMultiplePostActivityKt).openExternalLink(postDetails?.marketPlaceData?.websiteUrl)
                        }
                    }
                }
            }

            tvViewProfile.setOnClickListener {
                val intent = Intent(requireActivity(), SellerProfileForBuyerActivityKt::class.java)
                // The profile screen takes the seller id; the user id is used only for chat.
                intent.putExtra("seller_id", postDetails?.sellerOrJobUserInfo?.sellerOrJobUserId)
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
            }
            btnShare.setOnClickListener {
                // Builds the same id/title link as the Share label on btnNegative, including the
                // space-to-hyphen replacement.
                shareUrl =
                    "https://www.app.example/market-place/$postId/${postDetails?.marketPlaceData?.title}"

                shareUrl = shareUrl?.replace(" ", "-")
                shareCurrentPost()
            }
            rvRelatedAds.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The item type decides the target. A post opens a new detail screen for its
                    // own id, a learn-more card opens the info screen, and any other type or a
                    // null item is ignored.
                    val adsData = adapter.data[position] as RecentMarketPlaceAdsData?
                    if (adsData != null && adsData.itemType == RecentMarketPlaceAdsData.TYPE_MARKET_POST) {
                        val intent = Intent(activity, MarketPlacePostDetailActivity::class.java)
                        intent.putExtra("market_place_id", adsData.marketPlaceAds!!.marketPlaceId)
                        startActivity(intent)
                        AppUtils.applyActivityTransition(activity, true)
                    } else if (adsData != null && adsData.itemType == RecentMarketPlaceAdsData.TYPE_LEARN_MORE) {
                        startActivity(Intent(activity, ActivityWhatsInMarketKt::class.java))
                        AppUtils.applyActivityTransition(activity, true)
                    }
                }
            })
        }
    }

    /**
     * The dialog listener runs the copy only for btnAction. Any other view id, such as the cancel
     * button, leads to no request.
     */
    private fun confirmCopyPost(postId: Int) {
        val listener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                copyPost(postId)
            }
        }
        AppUtils.showAlertDialog(
            requireActivity(),
            getString(R.string.copy_post),
            getString(R.string.copy_post_msg),
            "",
            true,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            listener, false
        )
    }

    /**
     * Follows the same pattern as confirmCopyPost: markPostAsSold runs only when the dialog's
     * action button is pressed.
     */
    private fun confirmMarkAsSold() {
        val listener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                markPostAsSold()
            }
        }
        AppUtils.showAlertDialog(
            requireActivity(),
            getString(R.string.btn_mark_as_sold),
            getString(R.string.mark_sold_post_msg),
            "",
            true,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            listener, false
        )
    }

    private fun confirmPublish() {
        val listener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                // Publishing sets draft to 0 and publish to 1 and adds the currency symbol from
                // local storage. These fields must be set before savePost, which sends postRequest
                // as it stands.
                postRequest!!.draft = 0
                postRequest!!.publish = 1
                postRequest!!.currencySymbol = NorviRex.getInstance().localStore.getCurrencySymbol()
                savePost()
                try {
                    AnalyticsTracker.getInstance(requireActivity())
                        .logEvent("market_add_post_confirmation_click")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        AppUtils.showAlertDialog(
            requireActivity(),
            getString(R.string.publish_ad),
            getString(R.string.publish_post_msg),
            "",
            true,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            listener, false
        )
    }

    /**
     * Uses the same btnAction check as the other confirmations; cancelling sends no delete
     * request.
     */
    private fun confirmDelete() {
        val listener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                deletePost()
            }
        }
        AppUtils.showAlertDialog(
            activity, getString(R.string.delete),
            getString(R.string.delete_active_post_msg), "",
            true, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), listener, false
        )
    }

    private fun setupViews() {
        binding?.apply {
            tvLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppUtils.getDrawableCompat(R.drawable.ic_location_16, requireActivity()), null, null, null
            )
            viewCity?.tvCity?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppUtils.getDrawableCompat(R.drawable.ic_location_white_18, requireActivity()), null, null, null
            )
            rvRelatedAds.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // RecyclerView allows only one OnFlingListener, and SnapHelper.attachToRecyclerView
            // throws if one is already set, so it is cleared before GravitySnapHelper is attached.
            rvRelatedAds.onFlingListener = null
            GravitySnapHelper(Gravity.START, false).attachToRecyclerView(rvRelatedAds)
            // A single space keeps the expanded header free of text. setupAppBarListener swaps in
            // the styled title only when the toolbar is fully collapsed.
            collapsingToolbar.title = " "
            layBottom.visibility = View.GONE
            // tvDescription shows HTML, so pinch zoom is enabled while the on-screen zoom buttons
            // stay hidden.
            tvDescription.settings.builtInZoomControls = true
            tvDescription.settings.displayZoomControls = false
            tvDescription.isScrollbarFadingEnabled = true
            tvDescription.isHorizontalScrollBarEnabled = false

            toolbar.setNavigationIcon(R.drawable.ic_back_arrow_white)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            // A local request is shown as a preview from memory; otherwise the post is fetched
            // from the server by postId.
            if (isExistingPost!!) {
                bindEditForm()
            } else
                loadPostDetails()
        }
    }

    /**
     * Fills the same views as loadPostDetails, but from postRequest, mediaList and sellerInfo, for
     * a post that has not been loaded from the server.
     */
    private fun bindEditForm() {
        binding?.apply {
            layBottom.visibility = View.VISIBLE
            if (mediaList.isNotEmpty()) {
                // Placeholder entries are removed before the pager adapter gets the list, so no
                // blank pages appear.
                removeEmptyMedia()
                mediaAdapter = ImagePagerAdapter(activity, mediaList)
                mediaAdapter?.bucket = "marketplace/"
                pagerImages.adapter = mediaAdapter
                indicator.attachToPager(pagerImages)
                pagerImages.setClipToPadding(false)
            }
            postRequest?.let {
                tvPostTitle?.text = it.title
                setTitleSpan(it.title!!)

                // A preview has no posted date, so the current time is shown. It is formatted from
                // the "yyyy-MM-dd'T'HH:mm:ss" pattern into day-month-year with a 12-hour clock.
                tvPostDate?.text = "Posted on  ${AppUtils.formatDate(
                    AppUtils.getCurrentDateTime(),
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd-MM-yyyy hh:mm a"
                )}"

                // An empty price or one that parses to zero shows "Price -": both "0" and "0.00"
                // give that text, while "250" goes through the price template. The currency symbol
                // comes from local storage, not from the post.
                tvPrice?.text = if (it.price.isNullOrEmpty() || it.price?.toDouble() == 0.0)
                    "Price -"
                else getString(
                    R.string.price_rupees,
                    NorviRex.getInstance().localStore.getCurrencySymbol(),
                    it.price
                )
                // The text is trimmed and newlines become <br> so line breaks survive as HTML. It
                // is then Base64-encoded so that loadData's "base64" encoding leaves characters
                // such as '#' or '%' in the text intact.
                tvDescription.loadData(
                    "${it.description!!.trim().replace("\n", "<br>")}".toByteArray(Charsets.UTF_8).let {
                        Base64.encodeToString(it, Base64.DEFAULT)
                    },
                    "text/html; charset=UTF-8",
                    "base64"
                )
                // cityIds is a comma-separated string of numeric ids. "3,7,9" becomes three City
                // entries with names from local storage, and the label shows the first name plus "
                // +2 more".
                val cities = it.cityIds?.split(",")
                viewCity?.tvCity?.text = formatCityLabel(buildCityList(cities))
                rvCities.visibility = View.VISIBLE
            }

            val seller = sellerInfo
            // A seller id of -1 counts as "no seller", and the logged-in user's name, city and
            // photo are shown instead.
            if (seller != null && seller.sellerOrJobUserId != -1) {
                tvPostByName.text = seller.name
                tvLocation.text = seller.cityName
                if (AppUtils.isEmptyString(seller.profilePhoto)) {
                    imgPostByIcon.setImageResource(R.drawable.ic_placeholder_player)
                } else
                    AppUtils.loadImage(
                        activity,
                        seller.profilePhoto,
                        imgPostByIcon,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "m",
                        if (seller.isBrandSeller == 1) "market_brand_logo/" else if (seller.isUserProfilePhoto == 1) "user_profile/" else "marketplace_seller/"
                    )
            } else {
                NorviRex.getInstance().currentUser?.let {
                    tvPostByName.text = it.name
                    tvLocation.text = NorviRex.getInstance().localStore.getCityName(
                        (it.cityId)
                    )
                    if (AppUtils.isEmptyString(it.profilePhoto)) {
                        imgPostByIcon.setImageResource(R.drawable.ic_placeholder_player)
                    } else
                        AppUtils.loadImage(
                            activity,
                            it.profilePhoto,
                            imgPostByIcon,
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
            // A preview never links to a seller profile.
            tvViewProfile.visibility = View.GONE
        }
    }

    private fun setTitleSpan(title: String) {
        // An empty title leaves any earlier titleSpan in place instead of clearing it.
        if (!AppUtils.isEmptyString(title)) {
            titleSpan = SpannableString(title)
            // The typeface span covers the whole title, from 0 to length, and is exclusive at both
            // ends, which is enough because the text never changes afterwards.
            titleSpan!!.setSpan(
                CustomTypefaceSpan(requireActivity(), getString(R.string.font_roboto_slab_regular)),
                0,
                titleSpan!!.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Draws the given view into an ARGB_8888 bitmap of the same size and hands it, with the
     * current shareUrl, to the share sheet. A null view passes a null bitmap. Bitmap.createBitmap
     * throws for a zero width or height, and the catch then ends the share silently.
     */
    private fun shareScreenshot(view: View?) {
        try {
            var bitmap: Bitmap? = null
            view?.let {
                bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap!!)
                view.draw(canvas)
            }
            val fragment = ShareBottomSheetFragment.newInstance(bitmap)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareUrl)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Ground share")
            fragment.arguments = bundle
            fragment.show(parentFragmentManager, fragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun savePost() {
        // The dialog is shown before the request and dismissed in both branches of the callback.
        // The upload chain that follows shows its own dialog again if it needs one.
        dialog = AppUtils.showProgressDialog(requireActivity(), true)
        Logger.debug("addMarketPlacePostRequest $postRequest")
        ApiClient.enqueue("getAddMarketPlacePost",
            if (isUpdateRequest!!) NorviRex.apiService.updateMarketPlacePost(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.getInstance().accessToken2,
                postRequest
            ) else NorviRex.apiService.addMarketPlacePost(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.getInstance().accessToken2,
                postRequest
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (error != null) {
                        AppUtils.dismissDialog(dialog)
                        Logger.debug("addMarketPlacePost err $error")
                        activity?.let { ToastUtils.showError(it, error.message) }
                    } else {
                        AppUtils.dismissDialog(dialog)
                        try {
                            val responseData = baseResponse!!.jsonObject
                            Logger.debug("addMarketPlacePost $responseData")
                            // optBoolean gives false when a flag is missing, so an absent key
                            // reads as inactive and unpaid.
                            isActive = responseData.optBoolean("is_active_flag")
                            // An update keeps the id from the request; a new post takes the id the
                            // server assigned. optInt returns 0 when the key is missing.
                            postId = if (isUpdateRequest!!) postRequest!!.marketPlaceId!! else
                                responseData.optInt("market_place_id")

                            isPaymentEnabled = responseData.optBoolean("is_payment_flag")
                            sellerId = responseData.optInt("seller_id")
                            // The returned seller id is saved on the logged-in user and persisted,
                            // because openPaymentOrCategory later reads it from there. optInt
                            // yields 0, not -1, when the key is absent.
                            if (!NorviRex.getInstance().isLoggedOut) {
                                val user = NorviRex.getInstance().currentUser!!
                                user.sellerId = sellerId ?: -1
                                NorviRex.getInstance().saveCurrentUser(user.toJson())
                            }

                            // The queue is a copy, so the upload chain can remove entries without
                            // changing mediaList, which the pager still shows.
                            uploadMediaList.clear()
                            uploadMediaList.addAll(mediaList)
                            uploadNextMedia(postId!!)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }

    private fun shareCurrentPost() {
        // The pager's first child becomes the shared image. When there is no media the pager has
        // no adapter, so this view is null and the share sheet receives no image.
        shareScreenshot(binding?.pagerImages?.getChildAt(0))
    }

    private fun loadPostDetails() {
        binding?.progressBar?.visibility = View.VISIBLE
        // Passing false shows the content area and hides the empty view while the request runs,
        // which clears any earlier error message.
        setLoadingState(false, "")
        isDetailsLoading = true
        ApiClient.enqueue("get_shop_detail_$postId",
            NorviRex.apiService.getMarketPlacePostDetails(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                postId!!
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Cleared before the isAdded check so that onStop never sees a stale in-flight
                    // flag for a response that has already arrived.
                    isDetailsLoading = false
                    if (!isAdded) return
                    binding?.progressBar?.visibility = View.GONE
                    if (error != null) {
                        Logger.debug("getMarketPlacePostDetails $error")
                        activity?.let { ToastUtils.showError(it, error.message) }
                        // On an error, the message is both toasted and shown in the empty view,
                        // which replaces the content area.
                        setLoadingState(true, error.message)
                        return
                    }

                    Logger.debug("getMarketPlacePostDetails $baseResponse")
                    val jsonData = baseResponse!!.jsonObject
                    setLoadingState(false, "")
                    if (jsonData != null) {
                        try {

                            val gSon = Gson()
                            postDetails = gSon.fromJson(
                                jsonData.toString(),
                                MarketPlaceDetailsData::class.java
                            )
                            val marketPlaceData = postDetails?.marketPlaceData
                            val sellerOrJobUserInfo = postDetails?.sellerOrJobUserInfo
                            marketPlaceData?.let {
                                binding?.tvPostTitle?.text = it.title
                                // The title is required here: a null title throws, and the catch
                                // below turns that into the "no data" state.
                                setTitleSpan(it.title!!)

                                binding?.tvPostDate?.text = "Posted on  ${
                                    AppUtils.formatDate(
                                        it.postedDate,
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        "dd-MM-yyyy hh:mm a"
                                    )
                                }"

                                // Same zero/empty rule as the preview, but it uses the post's own
                                // currency symbol.
                                binding?.tvPrice?.text =
                                    if (it.price.isNullOrEmpty() || it.price?.toDouble() == 0.0)
                                        "Price -"
                                    else
                                        getString(
                                            R.string.price_rupees,
                                            it.currencySymbol,
                                            it.price
                                        )

                                binding?.tvDescription?.loadData(
                                    Base64.encodeToString(
                                        it.description!!.trim()
                                            .replace("\n", "<br>").toByteArray(Charsets.UTF_8),
                                        Base64.DEFAULT
                                    ),
                                    "text/html; charset=UTF-8",
                                    "base64"
                                )

                                // A null view count counts as 0, so the counter stays hidden
                                // unless at least one view is reported.
                                if ((it.totalView ?: 0) > 0) {
                                    binding?.tvTotalViews?.visibility = View.VISIBLE
                                    binding?.tvTotalViews?.text =
                                        it.totalView.toString()
                                    binding?.tvTotalViews?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        AppUtils.getDrawableCompat(
                                            R.drawable.ic_view_eye,
                                            activity
                                        ),
                                        null, null, null
                                    )
                                }
                            }
                            sellerOrJobUserInfo?.let {
                                binding?.tvPostByName?.text = it.name
                                binding?.tvLocation?.text = it.cityName
                                if (AppUtils.isEmptyString(it.profilePhoto)) {
                                    binding?.imgPostByIcon?.setImageResource(R.drawable.ic_placeholder_player)
                                } else
                                    AppUtils.loadImage(
                                        activity,
                                        it.profilePhoto,
                                        binding?.imgPostByIcon!!,
                                        false,
                                        false,
                                        -1,
                                        false,
                                        null,
                                        "m",
                                        if (it.isBrandSeller == 1) "market_brand_logo/" else if (it.isUserProfilePhoto == 1) "user_profile/" else "marketplace_seller/"
                                    )
                            }

                            val user = NorviRex.getInstance().currentUser
                            binding?.let {
                                // The viewer is the owner when the logged-in user's id equals the
                                // seller's user id. Owners get the share button and no seller
                                // block.
                                if (marketPlaceData != null && sellerOrJobUserInfo != null && user != null && (user.userId == sellerOrJobUserInfo.userId)) {
                                    it.btnShare.visibility = View.VISIBLE
                                    it.tvPostTitle.maxEms = 10
                                    it.imgSellerProfileDivider.visibility = View.GONE
                                    it.rtlSellerProfile.visibility = View.GONE
                                    // isAvailable 0 means sold for the owner, who is offered copy
                                    // and delete. An available, active and published post gets
                                    // mark-as-sold. Any other combination keeps the labels already
                                    // on the buttons.
                                    if (marketPlaceData.isAvailable == 0) {
                                        it.btnPositive.text = getString(R.string.copy_post)
                                        it.btnNegative.text = getString(R.string.delete_post)
                                    } else if (marketPlaceData.isAvailable == 1 && marketPlaceData.isActive == 1 && marketPlaceData.isPublish == 1)
                                        it.btnPositive.text = getString(R.string.btn_mark_as_sold)
                                } else {
                                    it.imgSellerProfileDivider.visibility = View.VISIBLE

                                    it.rtlSellerProfile.visibility = View.VISIBLE
                                    // Brand posts hide the "view profile" link; all other
                                    // non-owned posts show it.
                                    it.tvViewProfile.visibility =
                                        if (marketPlaceData != null && marketPlaceData.isBrandPost == 1) View.GONE else View.VISIBLE
                                    it.tvPostByName.maxEms = 8
                                    // A sold post shows the sold label. Otherwise the server's
                                    // action name is used, or "buy now" when that name is blank.
                                    // The positive click handler later matches these labels.
                                    if (marketPlaceData?.isAvailable == 0)
                                        it.btnPositive.text = getString(R.string.sold)
                                    else it.btnPositive.text =
                                        if (marketPlaceData?.actionButtonName.isNullOrBlank())
                                            getString(R.string.btn_buy_now)
                                        else marketPlaceData?.actionButtonName

                                    it.btnNegative.text = getString(R.string.share)
                                    // Related posts are fetched only for buyers, filtered by
                                    // brand; a missing brand id is sent as -1.
                                    loadRelatedPosts(marketPlaceData?.marketPlaceBrandId)
                                }
                                it.layBottom.visibility = View.VISIBLE
                                it.tvNote.visibility = View.VISIBLE
                                // The loaded list replaces the cities field completely, unlike
                                // buildCityList, which appends to it.
                                if (postDetails?.cities != null && postDetails?.cities?.isNotEmpty()!!) {
                                    cities = postDetails?.cities
                                    binding?.viewCity?.tvCity?.text =
                                        formatCityLabel(cities)

                                    it.rvCities.visibility = View.VISIBLE
                                }

                                // With no media the default image replaces the pager, and the
                                // share code then finds no child view to capture.
                                if (postDetails?.marketPlaceMedia != null && postDetails?.marketPlaceMedia?.isNotEmpty()!!) {
                                    mediaAdapter =
                                        ImagePagerAdapter(activity, postDetails?.marketPlaceMedia)
                                    mediaAdapter!!.bucket = "marketplace/"
                                    it.pagerImages.adapter = mediaAdapter
                                    it.indicator.attachToPager(it.pagerImages)
                                    it.pagerImages.setClipToPadding(false)
                                } else {
                                    it.ivDefault.visibility = View.VISIBLE
                                    it.pagerImages.visibility = View.GONE
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Any parsing or binding failure, such as Gson rejecting the JSON or a
                            // null title or description, shows the "no data" state instead of a
                            // half-filled screen.
                            setLoadingState(true, getString(R.string.no_data))
                        }
                    } else {
                        setLoadingState(true, getString(R.string.no_data))
                    }
                }
            }
        )
    }

    private fun loadRelatedPosts(marketPlaceBrandId: Int?) {
        // The request tag is fixed, not tied to the post id, and onStop does not cancel it; the
        // isAdded check in the callback guards the views instead.
        ApiClient.enqueue("getRelatedPosts",
            NorviRex.apiService.getRelatedMarketPlacePosts(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                postId!!,
                marketPlaceBrandId ?: -1
            ),
            object : ApiCallback() {
                override fun onApiResponse(resError: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    binding?.progressBar?.visibility = View.GONE
                    if (resError != null) {
                        Logger.debug("getRelatedPosts $resError")
                        // On an error the whole related section is hidden. An empty array leaves
                        // the section's visibility as it was.
                        binding?.rtlRelatedAds?.visibility = View.GONE
                    } else {
                        Logger.debug("getRelatedPosts $baseResponse")
                        val jsonArray = baseResponse!!.jsonArray
                        if (jsonArray != null && jsonArray.length() > 0) {
                            binding?.rtlRelatedAds?.visibility = View.VISIBLE

                            relatedAdsList.clear()
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.optJSONObject(i)
                                val post = RecentMarketPlaceAdsData(jsonObject)
                                // Entries whose itemType is 0 are skipped, so only post and
                                // learn-more cards reach the adapter that the click listener
                                // reads.
                                if (post.itemType != 0) relatedAdsList.add(post)
                            }

                            val adapter = MarketAdsAdapter(requireActivity(), relatedAdsList)
                            binding?.rvRelatedAds?.adapter = adapter
                        }
                    }
                }
            }
        )
    }

    // Uploads the pending local media one at a time, then continues to the category or payment step.
    private fun uploadNextMedia(marketPlaceId: Int) {
        // An empty queue ends the chain. A draft opens the category screen under planRequestCode,
        // so its OK result closes this screen; a published post goes on to the payment check.
        if (uploadMediaList.size == 0) {
            AppUtils.dismissDialog(dialog)
            if (postRequest?.draft == 1) {
                val intent = Intent(activity, ActivityChooseCategoryKt::class.java)
                intent.putExtra("market_place_id", marketPlaceId)
                intent.putExtra("is_tournament_edit", true)
                startActivityForResult(intent, planRequestCode)
                AppUtils.applyActivityTransition(activity, false)
                AnalyticsTracker.getInstance(activity).setUserProperty("IS_POST_DRAFT", "1")
            } else {
                checkSellerPayment(sellerId, marketPlaceId)
            }
        } else if (uploadMediaList.size > 0) {
            // Only local paths are uploaded. An entry whose URL contains "http" is already on the
            // server and is dropped without a request; for example, a list of one remote URL
            // followed by one file path skips the first entry and uploads the second.
            if (uploadMediaList[0].mediaUrl != null && !uploadMediaList[0].mediaUrl?.contains("http")!!)
                uploadMedia(uploadMediaList[0].mediaUrl!!, marketPlaceId)
            else {
                uploadMediaList.removeAt(0)
                uploadNextMedia(marketPlaceId)
            }
        } else {
            AppUtils.dismissDialog(dialog)
        }
    }

    /**
     * Stops before showing a dialog when either id is null or -1. An id of 0, which optInt returns
     * for a missing key, still goes through.
     */
    private fun checkSellerPayment(sellerId: Int?, marketPlaceId: Int?) {
        if (sellerId == null || sellerId == -1 || marketPlaceId == null || marketPlaceId == -1)
            return
        dialog = AppUtils.showProgressDialog(requireActivity(), true)
        val call = NorviRex.apiService.checkSellerPayment(
            AppUtils.getDeviceId(requireActivity()),
            NorviRex.getInstance().accessToken2,
            sellerId,
            marketPlaceId
        )
        ApiClient.enqueue("checkSellerPayment", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    AppUtils.dismissDialog(dialog)
                    Logger.debug("err $error")
                    // Only this error code marks the ad as a draft and shows a bottom banner whose
                    // OK button runs handleBackNavigation. Every other error is shown as a toast.
                    if (error.code == 75044) {
                        isAdDraft = true
                        AppUtils.showBottomBar(activity, Flashbar.Gravity.BOTTOM, 0L
                            , "", error.message, 1, false,
                            getString(R.string.btn_ok).toUpperCase(),
                            { handleBackNavigation() },
                            "",
                            null)
                    } else
                        activity?.let {
                            ToastUtils.showError(it, error.message)
                        }
                    return
                }

                AppUtils.dismissDialog(dialog)
                try {
                    val responseData = baseResponse!!.jsonObject
                    Logger.debug("checkSellerPayment $responseData")
                    isActive = responseData.optBoolean("is_active_flag")
                    isPaymentEnabled = responseData.optBoolean("is_payment_flag")
                    // A paid flow opens plan selection with the request's plan id; its result
                    // closes this screen. Without payment, an active post is activated; otherwise
                    // the caller gets RESULT_OK and the screen closes.
                    if (isPaymentEnabled!!) {
                        val intent = Intent(activity, ActivityChooseMarketPlacePlan::class.java)
                        intent.putExtra("market_place_id", marketPlaceId)
                        intent.putExtra("extra_plan_id", postRequest?.planId)
                        intent.putExtra("seller_id", sellerId)
                        startActivityForResult(intent, planRequestCode)
                        AppUtils.applyActivityTransition(activity, true)
                    } else {
                        if (isActive!!) {
                            // Both non-payment paths record the same user property before they go
                            // on.
                            AnalyticsTracker.getInstance(activity).setUserProperty("IS_POST_DRAFT", "0")
                            activatePost(marketPlaceId)
                        } else {
                            AnalyticsTracker.getInstance(activity).setUserProperty("IS_POST_DRAFT", "0")
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Asks the server to duplicate the post. The new id from the response, not the old one, goes
     * on to the payment-or-category step.
     */
    private fun copyPost(marketPlaceId: Int) {
        val call = NorviRex.apiService.copyMarketPlacePost(
            AppUtils.getDeviceId(requireActivity()),
            NorviRex.getInstance().accessToken2,
            marketPlaceId
        )
        dialog = AppUtils.showProgressDialog(requireActivity(), true)



        ApiClient.enqueue("copyMarketPost", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, res: BaseResponse?) {
                if (error != null) {
                    Logger.debug("err $error")
                    activity?.let {
                        ToastUtils.showError(it, error.message)
                    }
                    AppUtils.dismissDialog(dialog)
                    return
                }

                Logger.debug("copyMarketPost $res")

                val jsonObject = res!!.jsonObject
                // optInt returns 0 for a missing id, and 0 is passed on to openPaymentOrCategory
                // unchanged.
                if (jsonObject != null) {
                    openPaymentOrCategory(jsonObject.optInt("market_place_id"))
                }
                AppUtils.dismissDialog(dialog)
            }

        })
    }

    private fun deletePost() {
        // A null id sends nothing and shows no dialog.
        if (postId == null) return
        val call = NorviRex.apiService.removeMarketPlacePost(
            AppUtils.getDeviceId(requireActivity()),
            NorviRex.getInstance().accessToken2,
            postId!!
        )
        dialog = AppUtils.showProgressDialog(requireActivity(), true)
        ApiClient.enqueue("removeMarketPlacePost", call, object : ApiCallback() {
            override fun onApiResponse(resError: ErrorResponse?, baseResponse: BaseResponse?) {
                if (resError != null) {
                    Logger.debug("err $resError")
                    activity?.let { ToastUtils.showError(it, "", resError.message) }
                    AppUtils.dismissDialog(dialog)
                    return
                }

                Logger.debug("removeMarketPlacePost ${baseResponse!!.data}")
                // The result is set before the activity finishes so that the caller can refresh
                // its list.
                activity?.setResult(Activity.RESULT_OK)
                AppUtils.showToast(
                    activity,
                    getString(R.string.post_delete_successfully),
                    2,
                    false
                )
                AppUtils.finishActivity(activity)
                AppUtils.dismissDialog(dialog)
            }
        })
    }

    /**
     * Sends one file as a multipart part tied to marketPlaceId. A success and an error both drop
     * the head of the queue and continue the chain, so one failed file cannot stall the rest.
     */
    private fun uploadMedia(mediaPath: String, marketPlaceId: Int) {
        val file = File(mediaPath)
        val filePart = ProgressRequestBody.createMultipartBodyPart(file, null)
        // The dialog is recreated only when one exists but is hidden, which is the case after
        // savePost dismisses its own. A null dialog stays null, and the upload runs without one.
        dialog?.let {
            if (!it.isShowing)
                dialog = AppUtils.showProgressDialog(requireActivity(), true)
        }
        ApiClient.enqueue(
            "upload_media",
            NorviRex.apiService.uploadMedia(
                AppUtils.getDeviceId(requireActivity()),
                if (NorviRex.getInstance().isLoggedOut) null else
                    NorviRex.getInstance().currentUser!!.accessToken,
                null,
                null,
                null,
                null, null, null, null, null, null,
                marketPlaceId, null, null,
                filePart
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        Logger.debug("err $error")
                        activity?.let { ToastUtils.showError(it, error.message) }
                        // The size check keeps removeAt from throwing if the queue was emptied
                        // while the request was in flight.
                        if (uploadMediaList.size > 0)
                            uploadMediaList.removeAt(0)
                        uploadNextMedia(marketPlaceId)
                        return
                    }

                    val data = response!!.data as JsonObject
                    Logger.debug("JSON $data")
                    response.jsonObject
                    if (uploadMediaList.size > 0)
                        uploadMediaList.removeAt(0)
                    uploadNextMedia(marketPlaceId)
                }
            }
        )
    }

    /**
     * Logs the event with alternating key/value strings spread as varargs. Nullable numbers become
     * the text "null". Any exception, including one from joinCityNames on a null city list, is
     * caught so that tracking never interrupts the click.
     */
    private fun trackCardAction(actionType: String) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "market_feed_card_action", *arrayOf(
                    "actionType",
                    actionType,
                    "cardId",
                    postDetails?.marketPlaceData?.marketPlaceId.toString(),
                    "cardTitle",
                    postDetails?.marketPlaceData?.title,
                    "TotalViews",
                    postDetails?.marketPlaceData?.totalView.toString(),
                    "sellerID",
                    postDetails?.marketPlaceData?.sellerId.toString(),
                    "locations",
                    joinCityNames(postDetails?.marketPlaceData?.cities)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * true shows the empty view with the message and hides the content; false does the reverse and
     * leaves the old message in place. The empty view's image and detail line are always hidden.
     */
    private fun setLoadingState(value: Boolean, message: String?) {
        if (!value) {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.layCoordinate?.visibility = View.VISIBLE
        } else {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.layCoordinate?.visibility = View.GONE
            binding?.viewEmpty?.ivImage!!.visibility = View.INVISIBLE
            binding?.viewEmpty?.tvTitle!!.text = message
            binding?.viewEmpty?.tvDetail!!.visibility = View.GONE
        }
    }

    /**
     * Parses each string with toInt and looks up its name, appending the new City objects to the
     * cities field, which it then returns. ["3", "7"] adds two entries. A null or empty list
     * returns the field as it is.
     */
    private fun buildCityList(cityNames: List<String>?): MutableList<City>? {
        val count = cityNames?.size ?: 0
        if (count > 0) {
            for (key in 0 until count) {
                val city = City()
                city.pkCityId = cityNames!![key].toInt()
                city.cityName =
                    NorviRex.getInstance().localStore.getCityName(cityNames[key].toInt())
                cities!!.add(city)
            }
        }
        return cities
    }

    private fun formatCityLabel(cityList: List<City>?): String {
        if (!cityList.isNullOrEmpty()) {
            // Shows the first city plus a count of the others: three cities give "Name +2 more",
            // one city gives just its name, and an empty or null list gives "".
            val suffix = if (cityList.size > 1) " +${cityList.size - 1} more" else ""
            return cityList[0].cityName + suffix
        }
        return ""
    }

    private fun joinCityNames(cities: List<City>?): String {
        var buyMarketCity = ""
        // Joins the names with commas and no leading comma: "A", "B" and "C" give "A,B,C".
        for (index in cities!!.indices) {
            buyMarketCity += if (buyMarketCity.isBlank())
                "${cities[index].cityName}" else ",${cities[index].cityName}"
        }
        return buyMarketCity
    }

    private fun setupAppBarListener() {
        binding?.appBarLayout!!.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var isShow = false
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The scroll range is read on the first callback only, when the layout is
                // measured, and cached afterwards.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // The toolbar is fully collapsed when the offset equals minus the range: with a
                // range of 300, an offset of -300 shows the styled title, and the first offset
                // after that, such as -299, blanks it again.
                if (scrollRange + verticalOffset == 0) {
                    binding?.collapsingToolbar!!.title = titleSpan
                    val font = Typeface.createFromAsset(
                        activity?.assets,
                        getString(R.string.font_roboto_slab_regular)
                    )
                    binding?.collapsingToolbar!!.setCollapsedTitleTypeface(font)
                    isShow = true
                } else if (isShow) {
                    binding?.collapsingToolbar!!.title = " "
                    isShow = false
                }
            }
        })
    }

    private fun handleBackNavigation() {
        // isEdited wins over isAdDraft, so an edited draft returns a plain RESULT_OK without the
        // draft extra. When neither is set, no result is set before finishing.
        if (isEdited)
            activity?.setResult(Activity.RESULT_OK)
        else if (isAdDraft) {
            val intent = Intent()
            intent.putExtra("is_ad_draft", true)
            activity?.setResult(Activity.RESULT_OK, intent)
        }

        AppUtils.finishActivity(requireActivity())
    }

    private fun markPostAsSold() {
        // The body is a Gson JsonObject with the post id and is_sold = 1. No progress dialog is
        // shown for this request.
        val json = JsonObject()
        json.addProperty("market_place_id", postId)
        json.addProperty("is_sold", 1)
        ApiClient.enqueue("markPostAsSold",
            NorviRex.apiService.markPostAsSold(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.getInstance().accessToken2,
                json
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        Logger.debug("markPostAsSold $error")
                        activity?.let {
                            ToastUtils.showError(
                                it,
                                error.message
                            )
                        }
                        return
                    }
                    try {
                        val responseData = response!!.jsonObject
                        Logger.debug("markPostAsSold ${response.data}")
                        activity?.let {
                            ToastUtils.showSuccessToast(
                                it,
                                "",
                                responseData.optString("message")
                            )
                        }
                        // After a success the labels switch to copy and delete, the same labels a
                        // sold post gets on load, and isEdited makes leaving the screen return
                        // RESULT_OK.
                        isEdited = true
                        binding?.btnPositive?.text = getString(R.string.copy_post)
                        binding?.btnNegative?.text = getString(R.string.delete_post)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    private fun activatePost(marketPlaceId: Int?) {
        if (marketPlaceId == null) return
        // Sends the id, a fixed 0 and today's date as "yyyy-MM-dd"; a null id sends nothing.
        val call = NorviRex.apiService.activateMarketPlacePost(
            AppUtils.getDeviceId(requireActivity()),
            NorviRex.getInstance().accessToken2,
            marketPlaceId, 0,
            AppUtils.getCurrentDate("yyyy-MM-dd")
        )
        dialog = AppUtils.showProgressDialog(requireActivity(), true)
        ApiClient.enqueue("activeMarketPlace", call, object : ApiCallback() {
            override fun onApiResponse(resError: ErrorResponse?, baseResponse: BaseResponse?) {
                if (resError != null) {
                    Logger.debug("err $resError")
                    activity?.let { ToastUtils.showError(it, "", resError.message) }
                    AppUtils.dismissDialog(dialog)
                    return
                }
                Logger.debug("activeMarketPlace ${baseResponse!!.data}")
                AppUtils.showToast(
                    activity,
                    getString(R.string.post_published_msg),
                    2,
                    false
                )
                // After activation the caller gets RESULT_OK and the host closes; the dialog is
                // dismissed last.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
                AppUtils.dismissDialog(dialog)
            }
        })
    }

    private fun removeEmptyMedia() {
        val count = mediaList.size
        // Walks the list from the end so that each removal shifts only indices that have already
        // been checked. Entries with mediaId -1 and a null or empty URL are removed.
        for (key in count - 1 downTo 0) {
            if (mediaList[key].mediaId == -1 && (mediaList[key].mediaUrl == null || mediaList[key].mediaUrl.isNullOrEmpty())) {
                mediaList.removeAt(key)
            }
        }
    }

    private fun openPaymentOrCategory(id: Int?) {
        activity?.let {
            // Calls the Activity extension function imported from the util package, not the
            // private two-argument method of this fragment. It passes the seller id stored on the
            // current user, and its error callback does nothing.
            it.checkSellerPayment(
                NorviRex.getInstance().currentUser?.sellerId,
                id,
                object : OnCallBackResponse {
                    override fun doOnSuccess(r: Any?) {
                        val res = (r as BaseResponse).jsonObject
                        // With payment on, plan selection opens in select mode with the server's
                        // plan id, or -1 when that id is 0 or less. Without payment the category
                        // screen opens. Both use editRequestCode, so their OK result reloads this
                        // post.
                        if (res.optBoolean("is_payment_flag")) {
                            val plan = if (res.optInt("plan_id") > 0) res.optInt("plan_id") else -1
                            val intent =
                                Intent(activity, ActivityChooseMarketPlacePlan::class.java)
                            intent.putExtra("market_place_id", id)
                            intent.putExtra("is_plan_select_mode", true)
                            intent.putExtra("is_tournament_edit", true)
                            intent.putExtra("extra_plan_id", plan)
                            intent.putExtra(
                                "seller_id",
                                NorviRex.getInstance().currentUser?.sellerId
                            )
                            startActivityForResult(intent, editRequestCode)
                            AppUtils.applyActivityTransition(activity, true)

                        } else {
                            val intent = Intent(activity, ActivityChooseCategoryKt::class.java)
                            intent.putExtra("market_place_id", id)
                            intent.putExtra("is_tournament_edit", true)
                            startActivityForResult(intent, editRequestCode)
                            AppUtils.applyActivityTransition(activity, true)
                        }
                    }

                    override fun doOnError(r: Any?) {

                    }
                })
        }
    }

    /**
     * Nested, not inner, so it cannot reach the fragment; it uses BaseQuickAdapter's mContext to
     * load the icon.
     */
    class LocationsAdapterKt(layoutResId: Int, data: List<City>) :
        BaseQuickAdapter<City, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: City?) {
            // Each row shows the city name with the white location icon at the start; a null item
            // throws at the !!.
            helper.setText(R.id.tvCity, item!!.cityName)
            helper.getView<TextView>(R.id.tvCity)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppUtils.getDrawableCompat(
                        R.drawable.ic_location_white_18, mContext
                    ), null, null, null
                )
        }
    }
}
