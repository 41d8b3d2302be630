/*
 * Shows one story card inside a parent story fragment and acts on it. onViewCreated reads the
 * StoryDetailCommon parcel from the arguments, binds the banner, title, hashtag and footer text,
 * and sends a view impression. When the story has a redirection type, it also reveals a Lottie
 * swipe hint half a second later. Swiping up on the footer logs an analytics event and a click
 * impression, then maps the redirection type to a dialer, WhatsApp, a browser, a store link or an
 * in-app screen; for a match it first asks the server for the match type. The share button renders
 * the card to a bitmap, stamps the hashtag and a logo on it, and passes it to the share sheet with
 * the share text.
 */
package app.story

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationDetailActivity
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.CoachDetailActivity
import com.norvirex.norvirex.booking.CricketShopDetailActivity
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.newsfeed.DailyTopPerformersActivityKt
import com.norvirex.norvirex.sidemenu.GlobalLeaderBoardActivityKt
import com.norvirex.norvirex.livecontests.ScorerLeaderBoardActivityKt
import com.norvirex.norvirex.sidemenu.TableToppersActivityKt
import com.norvirex.norvirex.livecontests.LiveContentsLandingActivity
import com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.norvirex.norvirex.user.UserProfileActivityKt
import com.google.gson.JsonObject
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.StoryGeneralCardBinding
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import unnamed.StoryDetailCommon

/**
 * Keeps only the binding, the story read from the arguments and two share strings; login state,
 * API service and preferences are read from shared singletons on each call.
 */
class StoryDetailFragment3 : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while no view exists, for example in a late network callback or the delayed swipe
     * hint.
     */
    private var binding: StoryGeneralCardBinding? = null

    /**
     * Filled by loadStoryFromArguments; stays null when the extra is absent, in which case nothing
     * is bound, no view impression is sent and no swipe branch matches.
     */
    private var storyDetail: StoryDetailCommon? = null
    /**
     * Built in bindStory as the story's share text followed by the parent's separator, and passed
     * as the text next to the shared image.
     */
    private var shareText: String? = null
    /**
     * Reset to empty by the share button just before sharing; shareStoryCard builds and shares the
     * image only when AppUtils.isEmptyString reports this value empty.
     */
    private var shareUrl: String? = null
    companion object {

    }

    /**
     * Inflates the card layout; its root view is what the fragment manager attaches.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StoryGeneralCardBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    /**
     * Dropping the binding here stops the fragment from holding the destroyed view hierarchy;
     * later calls see null and skip their view work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so the binding already exists for both the story binding and
        // the listener setup.
        loadStoryFromArguments()
        setupListeners()
    }

    /**
     * Read at swipe time and when building impressions, so it returns whatever
     * loadStoryFromArguments stored, or null.
     */
    fun getStoryDetail(): StoryDetailCommon? = storyDetail

    // ===================== SWIPE HINT =====================

    private fun playSwipeHint() {
        // Runs 500 ms after being posted, so the fragment may already be detached; it then returns
        // without touching the activity.
        if (!isAdded) return
        try {
            val lottie: LottieAnimationView? = binding?.viewFooter?.lottieView
            // Loads the swipe-up animation from a remote JSON file into the footer's Lottie view;
            // any exception is swallowed and the hint stays blank.
            AppUtils.loadLottieAnimation(activity, lottie, "https://media.example/android_resources/swipe_up.json")
        } catch (e: Exception) {
        }
    }

    // ===================== LISTENERS =====================

    fun setupListeners() {
        // Hides the footer and then shares; shareStoryCard shows the footer again on both its
        // success and failure paths.
        binding?.viewFooter?.share?.setOnClickListener {
            shareUrl = ""
            setContentVisible(false)
            shareStory()
        }

        // Swiping up on the footer opens the target of the story's call to action
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeBottom() {
                Logger.log("onSwipeBottom")
            }

            override fun onSwipeTop() {
                try {
                    // Analytics failures are caught and printed, so they never stop the click
                    // impression or the redirect below.
                    AnalyticsTracker.getInstance(activity).logEvent("story_seemore", "categories", "News")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Marks the story clicked (is_viewed 0, is_clicked 1) on every swipe up, before
                // any redirect and even when no branch below matches.
                sendImpression(0, 1)

                val cta = getStoryDetail()
                // Branches are tested in order and the first match wins. The types up to go_pro
                // compare case-sensitively, so "WhatsApp" matches none of them. From GROUND onward
                // the comparison ignores case, so "ground" or "Ground" opens the ground screen. An
                // unknown type matches nothing, and the swipe then only logs the event and the
                // impression.
                when {
                    cta?.getRedirectionType().equals("whatsapp") -> {
                        AppUtils.openWhatsApp(activity, "", cta?.getRedirectionValue())
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("call") -> {
                        try {
                            // ACTION_DIAL with a tel: URI opens the dialer with the number filled
                            // in and does not place the call. If no app can handle it,
                            // startActivity throws and the catch shows the unsupported-device
                            // toast instead.
                            val uri = Uri.parse("tel:" + cta?.getRedirectionValue())
                            val i = Intent(Intent.ACTION_DIAL, uri)
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(i)
                            AppUtils.applyActivityTransition(activity, true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity?.let { ToastUtils.showToast(it, getString(R.string.error_device_not_supported)) }
                        }
                    }

                    cta?.getRedirectionType().equals("website") -> {
                        // Store links in the redirect value open through a view intent; any other
                        // website opens through openUrl.
                        if (cta?.getRedirectionValue()?.contains("play.google") == true) {
                            val uri = Uri.parse(cta?.getRedirectionValue())
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        } else {
                            AppUtils.openUrl(activity, cta?.getRedirectionValue())
                        }
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("player") -> {
                        val intent = Intent(activity, PlayerProfileActivity::class.java)
                        if (!NorviRex.getInstance().isLoggedOut) {
                            // myProfile is true only when a user is logged in and the redirect
                            // value, parsed as an integer, equals that user's id. For example,
                            // value "42" with current user 42 gives true, and any logged-out
                            // viewer gets false.
                            val isMyProfile = cta?.getRedirectionValue()?.toInt() == NorviRex.getInstance().getCurrentUser().getUserId()
                            intent.putExtra("myProfile", isMyProfile)
                        } else {
                            intent.putExtra("myProfile", false)
                        }
                        // The id goes out as an Int, so the redirect value must be a decimal
                        // integer string; toInt throws NumberFormatException for anything else.
                        // The same holds for the other branches that call toInt.
                        intent.putExtra("playerId", cta?.getRedirectionValue()?.toInt())
                        startActivity(intent)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("team") -> {
                        val intent = Intent(activity, TeamDetailProfileActivity::class.java)
                        // Unlike most other branches, the team id is passed as the raw string and
                        // is not parsed.
                        intent.putExtra("teamId", cta?.getRedirectionValue())
                        startActivity(intent)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("match") -> {
                        // Passes isGoProPopup false, so the match opens in its scoreboard or info
                        // screen, and only after the server returns the match type.
                        openMatchScreenFrom(cta?.getRedirectionValue()?.toInt()!!, false)
                    }

                    cta?.getRedirectionType().equals("marketpost") -> {
                        val intent1 = Intent(activity, MarketPlacePostDetailActivity::class.java)
                        intent1.putExtra("market_place_id", cta?.getRedirectionValue()?.toInt())
                        startActivity(intent1)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("tournament") -> {
                        val intent1 = Intent(activity, TournamentMatchesActivity::class.java)
                        intent1.putExtra("tournamentId", cta?.getRedirectionValue()?.toInt())
                        startActivity(intent1)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("tournament_organiser") -> {
                        val intent1 = Intent(activity, TournamentOrganizersDetailsActivityKt::class.java)
                        intent1.putExtra("ecosystemId", cta?.getRedirectionValue()?.toInt())
                        startActivity(intent1)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    // Association and club values open the same detail screen, and the id is
                    // passed as a string.
                    cta?.getRedirectionType().equals("association") ||
                            cta?.getRedirectionType().equals("club") -> {
                        val intent1 = Intent(activity, AssociationDetailActivity::class.java)
                        intent1.putExtra("association_id", cta?.getRedirectionValue())
                        startActivity(intent1)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("contact_us") -> {
                        val intent1 = Intent(activity, ContactUsActivity::class.java)
                        // The contact type is a fixed value, the same for every story.
                        intent1.putExtra("extra_contact_type", "ANNOUNCEMENT(STORY)")
                        startActivity(intent1)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("go_pro") -> {
                        // openProScreen chooses between the login prompt, the pro screen and the
                        // user's own profile, based on login and pro state.
                        openProScreen("CRICINSIGHT_ANNOUNCEMENT", "")
                    }

                    cta?.getRedirectionType().equals("GROUND", ignoreCase = true) -> {
                        val intent1 = Intent(activity, BookGroundDetailActivity::class.java)
                        intent1.putExtra("groundId", cta?.getRedirectionValue()?.toInt())
                        startActivity(intent1)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("ACADEMY", ignoreCase = true) -> {
                        val intent1 = Intent(activity, CoachDetailActivity::class.java)
                        intent1.putExtra("centerId", cta?.getRedirectionValue()?.toInt())
                        startActivity(intent1)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("SHOP", ignoreCase = true) -> {
                        val intent1 = Intent(context, CricketShopDetailActivity::class.java)
                        intent1.putExtra("extra_shop_id", cta?.getRedirectionValue()?.toInt())
                        startActivity(intent1)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("LIVE_CONTESTS", ignoreCase = true) -> {
                        val intent1 = Intent(activity, LiveContentsLandingActivity::class.java)
                        startActivity(intent1)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("MONTHLY_SCORER_CONTESTS", ignoreCase = true) -> {
                        val intent1 = Intent(activity, MonthlyScorerContestActivity::class.java)
                        startActivity(intent1)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("SCORER_LEADERBOARD", ignoreCase = true) -> {
                        val intent1 = Intent(activity, ScorerLeaderBoardActivityKt::class.java)
                        startActivity(intent1)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("CH_LEADER_BOARD", ignoreCase = true) -> {
                        val intent1 = Intent(activity, GlobalLeaderBoardActivityKt::class.java)
                        intent1.putExtra("isFromSource", "STORY")
                        startActivity(intent1)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("TABLE_TOPPER", ignoreCase = true) -> {
                        val intent1 = Intent(activity, TableToppersActivityKt::class.java)
                        startActivity(intent1)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("NORVIREX_DM", ignoreCase = true) -> {
                        val intent1 = Intent(activity, ChatUserModulesActivity::class.java)
                        startActivity(intent1)
                        AppUtils.applyActivityTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("DAILY_TOP_PERFORMER", ignoreCase = true) -> {
                        val intent1 = Intent(activity, DailyTopPerformersActivityKt::class.java)
                        // The three top-performer types open the same screen and differ only in
                        // the time-filter string read from resources; they use the alternate open
                        // transition rather than the usual one.
                        intent1.putExtra("extra_time_filter", getString(R.string.daily))
                        startActivity(intent1)
                        AppUtils.applyAlternateOpenTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("WEEKLY_TOP_PERFORMER", ignoreCase = true) -> {
                        val intent1 = Intent(activity, DailyTopPerformersActivityKt::class.java)
                        intent1.putExtra("extra_time_filter", getString(R.string.weekly))
                        startActivity(intent1)
                        AppUtils.applyAlternateOpenTransition(activity, true)
                    }

                    cta?.getRedirectionType().equals("MONTHLY_TOP_PERFORMER", ignoreCase = true) -> {
                        val intent1 = Intent(activity, DailyTopPerformersActivityKt::class.java)
                        intent1.putExtra("extra_time_filter", getString(R.string.monthly))
                        startActivity(intent1)
                        AppUtils.applyAlternateOpenTransition(activity, true)
                    }
                }
            }
        })
    }

    // ===================== IMPRESSION =====================

    private fun sendImpression(isViewed: Int, isClicked: Int) {
        // Builds the impression body from the story id and two 0/1 flags: bindStory sends (1, 0)
        // when the card is bound, and the swipe-up handler sends (0, 1). With no story, Gson
        // stores the id as JSON null.
        val obj = JsonObject()
        obj.addProperty("id", getStoryDetail()?.getId())
        obj.addProperty("is_viewed", isViewed)
        obj.addProperty("is_clicked", isClicked)

        Logger.log(obj)

        // The device id and accessToken2 go with the body on every impression call.
        val service = NorviRex.apiService.setStoryImpression(
            AppUtils.getDeviceId(activity),
            NorviRex.getInstance().accessToken2,
            obj
        )

        // Fire-and-forget: the response body is ignored and an error is only logged. The isAdded
        // check drops callbacks that arrive after the fragment is detached.
        ApiClient.enqueue("setStoryImpression", service, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, responseObj: BaseResponse?) {
                if (!isAdded) return
                if (err != null) {
                    Logger.log("setStoryImpression err $err")
                }
            }
        })
    }

    // ===================== SHARE =====================

    fun shareStory() {
        // Delegates straight to shareStoryCard.
        shareStoryCard()
    }

    fun shareStoryCard() {
        try {
            // The image is built and shared only when shareUrl counts as empty; the footer is
            // shown again in every case. If createShareImage fails, the null it returns is what is
            // passed on.
            if (AppUtils.isEmptyString(shareUrl)) {
                AppUtils.shareImage(
                    activity,
                    createShareImage(),
                    "image/*",
                    "Share via",
                    shareText,
                    true,
                    "Story News Card",
                    ""
                )
            }
            // Restores the footer hidden by the share click; the same call in the catch keeps an
            // exception from leaving it hidden.
            setContentVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setContentVisible(true)
        }
    }

    /**
     * Affects only the footer: true shows it, and false uses GONE, which removes it from layout
     * rather than just hiding it.
     */
    fun setContentVisible(b: Boolean) {
        val footer: View? = binding?.viewFooter?.root
        val visibility = if (b) View.VISIBLE else View.GONE
        footer?.setVisibility(visibility)
    }

    fun createShareImage(): Bitmap? {
        try {
            // Draws the main layout into a bitmap of the same size. If the layout has not been
            // measured, or the binding is gone, a width or height of 0 makes createBitmap throw;
            // the catch then returns null and shows the footer again.
            val bitmap = Bitmap.createBitmap(
                binding?.layMain?.width ?: 0,
                binding?.layMain?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)

            // The logo is drawn at its decoded size, and its height sets both overlays' vertical
            // positions below.
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // A full-width strip 50 px tall holds the hashtag text; it is drawn centred
            // horizontally with its baseline 30 px below the strip's top.
            val bmHasTag = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val canvasBmHasTag = Canvas(bmHasTag)
            val textPaint = createTextPaint(
                com.tenbis.library.R.color.white_color,
                40f,
                getString(com.tenbis.library.R.string.font_sourcesans_pro_regular)
            )
            canvasBmHasTag.drawText(binding?.viewFooter?.tvHasTag?.text.toString(), (canvasBmHasTag.width / 2).toFloat(), 30f, textPaint)

            // The strip's x is always 0, since it is as wide as the card. For a 1080 x 1920 card
            // and an 80 px tall logo, its top is at 1920 - 80 - 50 - 20 = 1770.
            canvas.drawBitmap(
                bmHasTag,
                (bitmap.width / 2 - bmHasTag.width / 2).toFloat(),
                (bitmap.height - logoBitmap.height - bmHasTag.height - 20).toFloat(),
                null
            )
            // The logo is centred horizontally with its bottom 30 px above the card's bottom. For
            // a 1080 x 1920 card and a 200 x 80 logo, it lands at x = 540 - 100 = 440 and y = 1920
            // - 80 - 30 = 1810.
            canvas.drawBitmap(
                logoBitmap,
                (bitmap.width / 2 - logoBitmap.width / 2).toFloat(),
                (bitmap.height - logoBitmap.height - 30).toFloat(),
                null
            )
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setContentVisible(true)
        }
        return null
    }

    /**
     * Returns a centre-aligned paint, so the x given to drawText is the text's midpoint. The
     * typeface is loaded from the asset path passed in, and the colour is resolved through
     * requireActivity, which throws if the fragment is not attached.
     */
    fun createTextPaint(colorResourceId: Int, textSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(activity?.assets, typefaceName)
        val paint = Paint()
        paint.setColor(ContextCompat.getColor(requireActivity(), colorResourceId))
        paint.setTextAlign(Paint.Align.CENTER)
        paint.setTypeface(typeface)
        paint.setTextSize(textSize)
        return paint
    }

    // ===================== CTA HELPERS =====================

    fun openProScreen(from: String, textFrom: String) {
        // There are three outcomes. A logged-out user gets the login prompt. A pro user goes to
        // the pro screen when the stored trial flag is 1, and otherwise to their own profile in
        // edit mode. Any other logged-in user goes to the pro screen tagged as a player, with
        // their user id.
        if (NorviRex.getInstance().isLoggedOut) {
            AppUtils.showLoginPrompt(activity)
        } else if (NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
            // The trial flag comes from shared preferences; in this case textFrom becomes the
            // source type, which is empty when called from the go_pro branch.
            if (SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME).getInt("pref_is_trial_pro") == 1) {
                val intent = Intent(activity, GoProActivityKt::class.java)
                intent.putExtra("insights_promo_code", "")
                intent.putExtra("pro_from_tag", from)
                intent.putExtra("isProFromType", textFrom)
                startActivity(intent)
                AppUtils.applyActivityTransition(activity, true)
            } else {
                val intent1 = Intent(activity, UserProfileActivityKt::class.java)
                intent1.putExtra("pro_from_tag", "pro_from_tag")
                intent1.putExtra("myProfile", true)
                intent1.putExtra("edit", true)
                intent1.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId())
                startActivity(intent1)
                AppUtils.applyActivityTransition(activity, true)
            }
        } else {
            val intent = Intent(activity, GoProActivityKt::class.java)
            intent.putExtra("insights_promo_code", "")
            intent.putExtra("pro_from_tag", from)
            intent.putExtra("isProFromType", "player")
            intent.putExtra("isProFromTypeId", NorviRex.getInstance().getCurrentUser().getUserId())
            startActivity(intent)
            AppUtils.applyActivityTransition(activity, true)
        }
    }

    private fun openMatchScreenFrom(matchId: Int, isGoProPopup: Boolean) {
        // Asks the server for the match's type before choosing a screen. The screen opens only
        // when the asynchronous response arrives, and nothing opens on an error.
        val service = NorviRex.apiService.getMatchType(
            AppUtils.getDeviceId(activity),
            NorviRex.getInstance().accessToken2,
            matchId
        )

        ApiClient.enqueue("get_match_type", service, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, responseObj: BaseResponse?) {
                // The response can arrive after the fragment leaves its activity; returning here
                // avoids calling startActivity on a detached fragment.
                if (!isAdded) return
                if (err != null) {
                    Logger.log("err $err")
                } else {
                    // When there is no error, the response must be non-null with a JSON object as
                    // data. That object is re-parsed with org.json to read the integer type field,
                    // and a missing or non-integer field ends in the JSONException catch.
                    val data = responseObj!!.getData() as JsonObject
                    Logger.log("JSON match Type$data")
                    try {
                        val jsonObject = JSONObject(data.toString())
                        val type = jsonObject.getInt("type")
                        NorviRex.getInstance().getCurrentUser()
                        // Types 1 and 3 both open the scoreboard and differ only in showHeroes:
                        // false for 1, true for 3. Type 2 opens the upcoming-match info screen,
                        // whose extra is named matchId. With isGoProPopup true, each type opens
                        // its insights screen instead. Any other type opens nothing.
                        when (type) {
                            1 -> {
                                if (isGoProPopup) {
                                    val intent = Intent(activity, LiveMatchInsightsActivityKt::class.java)
                                    intent.putExtra("match_id", matchId)
                                    intent.putExtra("pro_from_tag", "story")
                                    startActivity(intent)
                                    AppUtils.applyActivityTransition(activity, true)
                                } else {
                                    val i = Intent(activity, ScoreBoardActivity::class.java)
                                    i.putExtra("showHeroes", false)
                                    i.putExtra("fromMatch", true)
                                    i.putExtra("match_id", matchId)
                                    i.putExtra("extra_from_notification", true)
                                    startActivity(i)
                                    AppUtils.applyActivityTransition(activity, true)
                                }
                            }

                            2 -> {
                                if (isGoProPopup) {
                                    val intent = Intent(activity, UpcomingMatchInsightsActivityKt::class.java)
                                    intent.putExtra("match_id", matchId)
                                    intent.putExtra("pro_from_tag", "story")
                                    startActivity(intent)
                                    AppUtils.applyActivityTransition(activity, true)
                                } else {
                                    val i1 = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                                    i1.putExtra("matchId", matchId)
                                    i1.putExtra("from_notification", true)
                                    startActivity(i1)
                                    AppUtils.applyActivityTransition(activity, true)
                                }
                            }

                            3 -> {
                                if (isGoProPopup) {
                                    val intent = Intent(activity, PastMatchInsightActivityKT::class.java)
                                    intent.putExtra("match_id", matchId)
                                    intent.putExtra("pro_from_tag", "story")
                                    startActivity(intent)
                                    AppUtils.applyActivityTransition(activity, true)
                                } else {
                                    val i2 = Intent(activity, ScoreBoardActivity::class.java)
                                    i2.putExtra("showHeroes", true)
                                    i2.putExtra("fromMatch", true)
                                    i2.putExtra("match_id", matchId)
                                    i2.putExtra("extra_from_notification", true)
                                    startActivity(i2)
                                    AppUtils.applyActivityTransition(activity, true)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    // ===================== ARGUMENTS =====================

    fun loadStoryFromArguments() {
        // Missing arguments or a missing key leave storyDetail null.
        storyDetail = arguments?.getParcelable("extra_story_detail")

        // The swipe hint is revealed only for stories with a redirection type. The animation
        // starts 500 ms later through a Handler on the current thread's looper, which is the main
        // thread during onViewCreated.
        if (!AppUtils.isEmptyString(storyDetail?.getRedirectionType())) {
            binding?.viewFooter?.layLottie?.setVisibility(View.VISIBLE)
            binding?.viewFooter?.lottieView?.setVisibility(View.VISIBLE)
            Handler().postDelayed({ playSwipeHint() }, 500)
        }

        // Runs after storyDetail is set, so bindStory sees the story that was just read.
        bindStory()
    }

    fun bindStory() {
        // Does nothing without a story, so no view impression is sent in that case.
        storyDetail?.let { story ->
            AppUtils.loadImage(
                activity, story.getMedia(), binding?.ivBanner,
                false, false, -1,
                false, null, "", "question/"
            )

            binding?.tvTitle?.setText(story.getTitle())
            binding?.tvTitle?.setVisibility(View.VISIBLE)

            binding?.viewFooter?.tvHasTag?.setText(story.getHashTag())
            binding?.viewFooter?.tvSeeMore?.setText(story.getBottomText())

            // The share text gets the parent's separator appended; the parent fragment must be a
            // StoryDetailFragment2, or this cast throws ClassCastException.
            shareText = story.getShareText() + (parentFragment as StoryDetailFragment2).separator
            // Counts the card as viewed (1, 0) each time it is bound, which happens on every
            // onViewCreated, including when the view is recreated.
            sendImpression(1, 0)
        }
    }
}
