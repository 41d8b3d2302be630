/*
 * Shows one marketplace post's media as a timed story slideshow and lets the viewer bookmark the
 * post or contact its seller. setupStories reads the post from the intent into `feed`, sizes the
 * StoriesProgressView from the media list, starts it and loads slide `storyIndex`. onNext and
 * onPrev move `storyIndex` and reload the image. Each image load pauses the progress shortly after
 * it starts, and StoryImageLoadListener resumes it once Glide delivers the image. Taps, holds,
 * pull-downs and lifecycle callbacks pause, resume, skip or close the same progress view, while
 * bookmark and contact actions call the API and report analytics and view events.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.core.app.ShareCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.marketplace.model.SellerOrJobUserInfo
import com.norvirex.norvirex.model.City
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.teresaholfeld.stories.StoriesProgressView

import app.api.ApiCallback
import app.api.ApiClient
import app.binding.MarketMediaStoryBinding

import org.json.JSONException
import org.json.JSONObject

import logging.Logger

import utils.AppUtils
import utils.ToastUtils

import java.util.Locale

// MARKETPLACE

class StoryMarketMediaActivityKt : BaseActivity(), StoriesProgressView.StoriesListener {
    /**
     * Index into marketPlaceMedia of the slide being shown. onNext wraps it to 0 after the last
     * slide and onPrev clamps it at 0.
     */
    var storyIndex = 0
    /**
     * Built in setupListeners and shared by the next and previous tap zones, so that a quick tap
     * can be told apart from a press-and-hold.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * Null until setupStories reads the "market_place_data" extra. Without that extra it stays
     * null and no story is set up. toggleBookmark changes this object's bookmark state in place.
     */
    private var feed: MarketPlaceFeed? = null
    /**
     * Assigned in onCreate before setupStories runs. Reading it any earlier throws, because it is
     * lateinit.
     */
    private lateinit var binding: MarketMediaStoryBinding

    /**
     * Attached to the media image, so that holding a finger on it pauses the progress and lifting
     * the finger resumes it. ACTION_DOWN returns true so this view keeps receiving the gesture
     * through the later ACTION_UP. Every other action returns false and changes nothing.
     */
    private val touchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            Logger.debug("event ${event.action}")
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    //PAUSE CURRENT STORY
                    binding.storiesView.pause()
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    //RESUME CURRENT STORY
                    binding.storiesView.resume()
                    return true
                }
            }
            return false
        }
    }

    /**
     * Hands every extra of this intent, including the post, to MarketMultiplePostActivityKt. It
     * then finishes, so that going back from there does not return to the story.
     */
    fun openMultiplePostActivity(view: View) {
        val i = Intent(this, MarketMultiplePostActivityKt::class.java)
        intent.extras?.let { i.putExtras(it) }
        startActivity(i)
        AppUtils.applyActivityTransition(this, true)
        finish()
    }

    fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Handler for the important-notes dialog. Only the positive button contacts the seller. Any
     * other `which` value is ignored and does not even dismiss the dialog.
     */
    private fun onContactNoteConfirmed(feed: MarketPlaceFeed?, dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                dialog.dismiss()
            }

            DialogInterface.BUTTON_POSITIVE -> {
                dialog.dismiss()
                contactSeller(feed)
            }
        }
    }

    /**
     * Kept public so the delayed Runnable posted in loadStoryMedia can call it.
     */
    fun pauseStory() {
        binding.storiesView.pause()
    }

    /**
     * Guests get a login toast and no request is sent. Logged-in users toggle the bookmark on the
     * current feed.
     */
    fun onBookmarkClicked(view: View) {
        if (NorviRex.getInstance().isLoggedOut) {
            ToastUtils.showToast(this, getString(R.string.please_login_msg))
        } else {
            toggleBookmark(feed, binding.bookmarkImage)
        }
    }

    /**
     * Contacting always goes through the notes dialog first. contactSeller runs only after the
     * user presses the agree button.
     */
    private fun onContactClicked(view: View) {
        showImportantNotesDialog(feed)
    }

    /**
     * Upper-cases the first character and lower-cases the rest in the default locale, for example
     * "bUY NOW" becomes "Buy now". An empty string returns "".
     */
    fun capitalizeFirst(stringToConvert: String): String {
        return if (TextUtils.isEmpty(stringToConvert)) {
            ""
        } else Character.toUpperCase(stringToConvert[0])
            .toString() + stringToConvert.substring(1).lowercase(Locale.getDefault())
    }

    /**
     * Picks a contact channel from contactType, ignoring case. After the when, the FEED_CALL_YES
     * event is sent for every branch, so is_called=1 is reported even when nothing was opened or
     * feed is null.
     */
    fun contactSeller(feed: MarketPlaceFeed?) {

        when {
            // A missing contact type opens nothing. Matching ignores
            // case, and an unknown type opens nothing but still sends the call event below.
            feed?.marketPlaceData?.contactType == null -> {}
            // The dial URI joins countryCode and mobile with no separator, for example "+91" and
            // "9876543210" give tel:+919876543210. ACTION_DIAL only opens the dialer with the
            // number filled in; it does not place the call.
            feed?.marketPlaceData?.contactType!!.equals("CALL_ME", true) -> {
                try {
                    val intent =
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:${feed.marketPlaceData?.countryCode}${feed.marketPlaceData?.mobile}"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Reached when the dialer cannot be started. The user sees the
                    // device-not-supported error.
                    ToastUtils.showError(this, getString(R.string.error_device_not_supported))
                }
            }

            feed.marketPlaceData?.contactType!!.equals("WHATSAPP_ME", true) -> {
                // A guest's message names only the seller. A logged-in user's message also carries
                // the current user's name.
                val message = if (NorviRex.getInstance().isLoggedOut) {
                    getString(R.string.market_contact_text_guest, feed.marketPlaceData?.sellerName)
                } else {
                    getString(
                        R.string.market_contact_text,
                        feed.marketPlaceData?.sellerName,
                        NorviRex.getInstance().currentUser?.name
                    )
                }
                // The WhatsApp number is built by the same concatenation as the dial URI.
                AppUtils.openWhatsApp(this, message, "${feed.marketPlaceData?.countryCode}${feed.marketPlaceData?.mobile}")
            }

            feed.marketPlaceData?.contactType!!.equals("CHAT", true) -> {
                val message = if (NorviRex.getInstance().isLoggedOut) {
                    getString(R.string.market_contact_text_guest, feed.marketPlaceData?.sellerName)
                } else {
                    getString(
                        R.string.market_contact_text,
                        feed.marketPlaceData?.sellerName,
                        NorviRex.getInstance().currentUser?.name
                    )
                }
                // Opens the in-app chat with the seller's userId as playerId, "story" as the
                // source and the prefilled contact message.
                val intent = Intent(this, ChatActivity::class.java)
                intent.putExtra("playerId", feed.marketPlaceData?.userId)
                intent.putExtra("isFromSource", "story")
                intent.putExtra("extra_message", message)
                startActivity(intent)
            }
            feed.marketPlaceData?.contactType!!.equals("EMAIL_ME", true) -> {
                try {
                    // Sets the message/rfc822 type so the chooser offers email apps. A null email
                    // becomes an empty recipient, and any exception while building or starting the
                    // chooser is silently dropped.
                    ShareCompat.IntentBuilder.from(this)
                        .setType("message/rfc822")
                        .addEmailTo(feed.marketPlaceData?.email ?: "")
                        .setSubject(feed.marketPlaceData?.title)
                        .setText(
                            if (NorviRex.getInstance().isLoggedOut) {
                                getString(R.string.market_contact_text_guest, feed.marketPlaceData?.sellerName)
                            } else {
                                getString(
                                    R.string.market_contact_text,
                                    feed.marketPlaceData?.sellerName,
                                    NorviRex.getInstance().currentUser?.name
                                )
                            }
                        )
                        .setChooserTitle("Email")
                        .startChooser()
                } catch (e: Exception) {
                }
            }

            feed.marketPlaceData?.contactType!!.equals("WEBSITE", true) -> {
                // A blank websiteUrl opens nothing, but the call event below is still sent.
                if (!AppUtils.isEmptyString(feed.marketPlaceData?.websiteUrl)) {
                    openExternalLink(feed.marketPlaceData?.websiteUrl)
                }
            }
        }
        sendFeedViewEvent(feed?.id, "FEED_CALL_YES", feed)

    }

    /**
     * Joins city names with commas and no spaces, for example [Pune, Goa] gives "Pune,Goa". An
     * empty list gives "". The comma is only left out while `s` is still blank, which keeps a
     * leading comma off the first name.
     */
    fun joinCityNames(list: List<City>?): String? {
        var s = ""
        for (i in list!!.indices) {
            s = s + if (s.isBlank()) list[i].cityName.toString() else "," + list[i].cityName
        }
        return s
    }

    /**
     * A null id sends no request. Otherwise a progress dialog is shown, and ProfileDetailsCallback
     * dismisses it on both its error and success paths. The request carries the device id, the
     * access token and the seller id.
     */
    fun loadSellerProfile(sellerId: Int?) {

        if (sellerId == null) return
        val d = AppUtils.showProgressDialog(this, true)
        val apiService = NorviRex.apiService
        val call = apiService.getMarketPlaceProfileDetails(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().getAccessToken2(), sellerId
        )
        ApiClient.enqueue("getMarketPlaceProfileDetails", call, ProfileDetailsCallback(d, this))

    }

    /**
     * The story count and listener must be set before startStories so that progress segments and
     * onNext/onPrev/onComplete reach this activity. The first slide is then loaded. Seller name
     * and photo visibility are first filled from the feed and later replaced by the profile
     * response.
     */
    private fun setupStories() {
        if (intent != null && intent.hasExtra("market_place_data")) {
            feed = intent.extras?.get("market_place_data") as MarketPlaceFeed?
        }

        if (feed != null) {
            // With a null media list the story count is never set.
            feed?.marketPlaceData?.marketPlaceMedia?.size?.let { binding.storiesView.setStoriesCount(it) }
            binding.storiesView.setStoryDuration((5 * 1000L)) // <- set a story duration
            binding.storiesView.setStoriesListener(this)
            binding.storiesView.startStories()
            loadStoryMedia(storyIndex)


            binding.mediaImage.setOnTouchListener(touchListener)

            updateBookmarkIcon()

            val actionText = feed?.marketPlaceData?.actionButtonName
            // An empty action button name hides the contact button. Otherwise the name is shown
            // with only its first letter capital.
            if (AppUtils.isEmptyString(actionText)) {
                binding.actionLayout.visibility = View.GONE
            } else {
                binding.actionButtonText.text = actionText?.let { capitalizeFirst(it) }
            }
            val sellerId = feed?.marketPlaceData?.sellerId
            loadSellerProfile(sellerId)
            binding.sellerNameText.text = feed?.marketPlaceData?.sellerName

            // Only visibility is decided here. The photo itself is loaded by
            // ProfileDetailsCallback once the profile arrives.
            if (feed?.marketPlaceData?.profilePhoto.isNullOrEmpty()) {
                binding.sellerImage.visibility = View.GONE
            } else {
                binding.sellerImage.visibility = View.VISIBLE
            }

            // The seller's own post hides the bookmark and contact actions
            val cUser = NorviRex.getInstance().currentUser
            // Compares the post's sellerId with the current user's sellerId. When no current user
            // exists, both layouts are shown.
            if (cUser != null && feed?.marketPlaceData?.sellerId == cUser.sellerId) {
                binding.bookmarkLayout.visibility = View.GONE
                binding.actionLayout.visibility = View.GONE
            } else {
                binding.bookmarkLayout.visibility = View.VISIBLE
                binding.actionLayout.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Fills the seller header from the profile response. On error it only dismisses the dialog and
     * logs. On success it parses `data` with Gson into SellerOrJobUserInfo and replaces the name
     * and photo. Both exception types are caught inside the method, so the dialog dismissal that
     * follows the try still runs after a parse failure.
     */
    private class ProfileDetailsCallback(private val dialog: Dialog, private val activity: StoryMarketMediaActivityKt) : ApiCallback() {
        override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {

            if (error != null) {
                AppUtils.dismissDialog(dialog)
                Logger.debug("err $error")
                return
            }

            val getMarketPlaceProfileDetails = baseResponse!!.data as JsonObject

            try {
                // This JSONObject is built only for the log line. If it throws JSONException, the
                // UI update below is skipped.
                Logger.debug("getMarketPlaceProfileDetails ${JSONObject(getMarketPlaceProfileDetails.toString())}")

                val sellerInfo =
                    Gson().fromJson(getMarketPlaceProfileDetails.toString(), SellerOrJobUserInfo::class.java)

                activity.binding.sellerNameText.text = sellerInfo?.name


                if (sellerInfo?.profilePhoto.isNullOrEmpty()) {
                    activity.binding.sellerImage.visibility = View.GONE
                } else {
                    activity.binding.sellerImage.visibility = View.VISIBLE
                    AppUtils.loadImage(
                        activity,
                        sellerInfo?.profilePhoto,
                        activity.binding.sellerImage,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "s",
                        if (sellerInfo?.isBrandSeller() == 1) "market_brand_logo/" else if (sellerInfo?.isUserProfilePhoto() == 1) "user_profile/" else "marketplace_seller/"
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }


            AppUtils.dismissDialog(dialog)

        }
    }

    /**
     * Sends the card action with id, title, seller id and comma-joined cities. A null
     * marketPlaceId or sellerId is sent as the text "null", since toString on a null nullable
     * gives that. Any exception, including one from joinCityNames, is caught and printed.
     */
    fun logFeedCardAction(actionType: String?, feedData: MarketPlaceFeed?) {
        try {
            AnalyticsTracker.getInstance(this).logEvent(
                "market_feed_card_action",
                "actionType", actionType,
                "cardId", feedData?.marketPlaceId.toString(),
                "cardTitle", feedData?.marketPlaceData?.title,
                "sellerID", feedData?.marketPlaceData?.sellerId.toString(),
                "locations", joinCityNames(feedData?.marketPlaceData?.cities)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Sets exactly one of the three flags from `action`, ignoring case. For example
     * "FEED_CALL_YES" gives is_viewed 0, is_clicked 0, is_called 1. An unknown action still sends
     * a request with all three at 0.
     */
    fun sendFeedViewEvent(id: String?, action: String, feed: MarketPlaceFeed?) {
        val request = JsonObject()
        request.addProperty("id", id)
        request.addProperty("is_viewed", if (action.equals("NEWS_FEED_VIEW", true)) 1 else 0)
        request.addProperty("is_clicked", if (action.equals("NEWS_FEED_CLICK", true)) 1 else 0)
        request.addProperty("is_called", if (action.equals("FEED_CALL_YES", true)) 1 else 0)
        Logger.debug("request $request")
        sendFeedViewAndClick(request)
    }

    /**
     * The CTA event is logged before the dialog appears, so it is counted even when the user
     * cancels. Every "*" is stripped from the note text. The final `false` argument is passed
     * straight to AppUtils.showAlertDialog.
     */
    private fun showImportantNotesDialog(feed: MarketPlaceFeed?) {
        logFeedCardAction("CTA", feed)

        val confirmationListener =
            DialogInterface.OnClickListener { dialog, which -> onContactNoteConfirmed(feed, dialog, which) }
        AppUtils.showAlertDialog(
            this,
            getString(R.string.important_notes),
            getString(R.string.market_note).replace("*", "", false),
            getString(R.string.i_agree),
            getString(R.string.btn_cancel),
            confirmationListener,
            false
        )
    }

    /**
     * An empty or missing URL shows the placeholder and leaves the progress running. A real URL
     * starts the pause-then-resume pair: pause at 500 ms, resume 500 ms after the image is ready.
     * If the image is ready at 200 ms, the resume comes at 700 ms, after the pause.
     */
    private fun loadStoryMedia(index: Int) {

        // An index outside the media list, a null list or a null
        // item falls through to the placeholder.
        val imageUrl = feed?.marketPlaceData?.marketPlaceMedia?.getOrNull(index)?.mediaUrl
        if (imageUrl.isNullOrEmpty()) {
            binding.mediaImage.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            // Pause the story after 500 ms; the load listener resumes it once the image is ready
            Handler().postDelayed({ pauseStory() }, 500)
            Logger.debug("-----set Item for $index")

            // Glide.with(this) ties the request to this activity's lifecycle. The listener gets
            // the slide index only for its log lines.
            Glide
                .with(this)
                .load(imageUrl)
                .apply(
                    RequestOptions()
                        .fitCenter()
                        .placeholder(AppUtils.getDefaultDrawable(this))
                )
                .listener(StoryImageLoadListener(index, this))
                .into(binding.mediaImage)


        }
    }

    /**
     * The action sent follows the current state: isBookmark 1 sends "unbookmark", any other value
     * sends "bookmark". The local flag flips only after a successful, non-null response, so a
     * failed request leaves the icon unchanged.
     */
    fun toggleBookmark(feed: MarketPlaceFeed?, imageView: View?) {
        Logger.debug("is Bookmark " + feed?.isBookmark())
        val call = NorviRex.apiService.setMarketPlaceFeedLike(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().getAccessToken2(), feed?.id,
            if (feed?.isBookmark() == 1) "unbookmark" else "bookmark"
        )
        ApiClient.enqueue("setMarketPlaceFeedLike", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // Skips all UI work once the activity is closing.
                if (isFinishing) return
                if (error != null) {
                    Logger.debug("err $error")
                    return
                }
                try {
                    val responseObject: JSONObject? = baseResponse!!.getJsonObject()
                    if (responseObject != null) {
                        Logger.debug("setMarketPlaceFeedLike $responseObject")
                        AppUtils.animateView(this@StoryMarketMediaActivityKt, imageView)
                        // Flips 1 to 0 and any other value to 1. The saved-collection flag then
                        // follows the new state.
                        feed?.setBookmark(if (feed.isBookmark() == 1) 0 else 1)
                        feed?.setViewSavedCollection(feed.isBookmark() == 1)
                        logFeedCardAction("Bookmark", feed)
                        updateBookmarkIcon()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * Posts the view/click/call flags to the server. The response is only logged and nothing on
     * screen depends on it.
     */
    private fun sendFeedViewAndClick(feedObject: JsonObject) {
        val call = NorviRex.apiService.setMarketPlaceClickView(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), feedObject)
        ApiClient.enqueue("set-market-place-feed-view-and-click", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (isFinishing) return
                if (error != null) {
                    Logger.debug("err $error")
                    return
                }

                try {
                    val responseObject = baseResponse?.jsonObject
                    Logger.info(responseObject.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * Only an exact 0 shows the empty icon. A value of 1, any other value or a null feed shows the
     * filled icon.
     */
    private fun updateBookmarkIcon() {
        if (feed?.isBookmark() == 0) {
            binding.bookmarkImage.setImageResource(R.drawable.ic_bookmark_empty_white)
        } else {
            binding.bookmarkImage.setImageResource(R.drawable.ic_bookmark_fill)
        }
    }

    /**
     * With 3 media items, index 2 becomes 3 and wraps to 0. With a null media list the comparison
     * is never true, so the index keeps growing and loadStoryMedia shows the placeholder.
     */
    override fun onNext() {
        // load the next image, wrapping around after the last one
        storyIndex++
        if (storyIndex == feed?.marketPlaceData?.marketPlaceMedia?.size) {
            storyIndex = 0
        }
        Logger.debug("-----onNext$storyIndex")
        loadStoryMedia(storyIndex)
    }

    /**
     * Going back from slide 0 gives -1, which is clamped to 0, so the first slide is reloaded.
     */
    override fun onPrev() {
        // load the previous image
        storyIndex -= 1
        if (storyIndex < 0) storyIndex = 0
        Logger.debug("-----onPrev$storyIndex")
        loadStoryMedia(storyIndex)
    }

    /**
     * Runs after the last progress segment ends. It closes the screen with RESULT_OK through
     * onBackPressed.
     */
    override fun onComplete() {
        onBackPressed()
    }

    /**
     * Sets the loaded drawable itself and schedules the resume. Both callbacks return false, so
     * Glide still delivers the result to its target as usual.
     */
    private class StoryImageLoadListener internal constructor(
        private val index: Int,
        val activity: StoryMarketMediaActivityKt
    ) :
        RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            Logger.debug("-----Ready for $index")
            activity.binding.mediaImage.setImageDrawable(resource)
            // Resume the story 500 ms after the image is shown
            Handler().postDelayed({ resumeStory(activity) }, 500)
            return false
        }

        private fun resumeStory(activity: StoryMarketMediaActivityKt) {
            activity.binding.storiesView.resume()
        }

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            Logger.debug("-----Failed for $index")
            return false
        }
    }

    /**
     * Does not call super. It always sets RESULT_OK and finishes.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Order matters here: the binding must exist before setupStories, and setupStories runs before
     * setupListeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // analytics
        AnalyticsTracker.getInstance(this)

        binding = MarketMediaStoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the display on while the slideshow plays.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setupStories()
        setupListeners()
    }

    /**
     * Releases the progress view when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding.storiesView != null) binding.storiesView.destroy()
    }

    /**
     * Freezes the progress while the activity is in the background. onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        if (binding.storiesView != null) binding.storiesView.pause()
    }

    override fun onResume() {
        super.onResume()
        if (binding.storiesView != null) binding.storiesView.resume()
    }

    /**
     * Two tap zones: a quick tap skips forward or reverses, and a press-and-hold pauses until
     * release. Pull-down pauses on start, resumes on cancel and finishes on completion without
     * setting a result, unlike onBackPressed.
     */
    private fun setupListeners() {
        gestureDetector = GestureDetector(this, SingleTapListener())
        binding.nextView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                // Every event goes through the detector first so it can recognise a tap. On a
                // tap's up event this branch returns, so the resume in the when below is not
                // reached for that event.
                if (gestureDetector?.onTouchEvent(motionEvent!!)!!) {
                    binding.storiesView.skip()
                    return true
                }
                when (motionEvent?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        //PAUSE CURRENT STORY
                        binding.storiesView.pause()
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        //RESUME CURRENT STORY
                        binding.storiesView.resume()
                        return true
                    }
                }
                return false
            }
        })
        binding.previousView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                if (gestureDetector?.onTouchEvent(motionEvent!!)!!) {
                    // A quick tap on the left zone steps the progress view back through reverse.
                    binding.storiesView.reverse()
                    return true
                }
                return when (motionEvent?.action) {

                    MotionEvent.ACTION_DOWN -> {
                        binding.storiesView.pause()
                        true
                    }
                    MotionEvent.ACTION_UP -> {
                        binding.storiesView.resume()
                        true
                    }
                    else -> false
                }
            }
        })

        binding.rootContainer.setCallback(object : PullDownLayout.Callback {
            override fun onPullStart() {
                if (binding.storiesView != null) binding.storiesView.pause()
            }

            override fun onPullCancel() {
                if (binding.storiesView != null) binding.storiesView.resume()
            }

            override fun onPull(open: Float) {}
            override fun onPullComplete() {
                finish()
            }
        })

        // Click targets: bookmark toggles, the contact button opens the notes dialog, the info
        // area opens the multiple-post screen, and the close button goes back.
        binding.bookmarkLayout.setOnClickListener { onBookmarkClicked(it) }
        binding.actionLayout.setOnClickListener { onContactClicked(it) }
        binding.infoLayout.setOnClickListener { openMultiplePostActivity(it) }
        binding.closeImage.setOnClickListener { onBackClicked(it) }
    }


    /**
     * Returning true from onSingleTapUp makes onTouchEvent report true for a tap's up event. Other
     * events keep the base class's false.
     */
    private inner class SingleTapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return true
        }
    }

}
