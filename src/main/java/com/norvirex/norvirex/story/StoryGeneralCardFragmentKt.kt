/*
 * Shows one general story card, with its banner image, title, hashtag and footer text, from a
 * parcelled StoryDetailCommon. It reports view and click impressions to the server and turns an
 * upward swipe on the footer into navigation chosen by the story's redirection type and value.
 * Setup runs from onViewCreated: loadArguments reads the story, may schedule the swipe hint
 * animation and calls setData, and then setupListeners attaches the share click and the footer
 * swipe handler. Sharing renders the card into a bitmap with a drawn hashtag strip and logo,
 * behind a storage permission check whose dialog and request code 102 lead back through
 * onRequestPermissionsResult. Match redirections first ask the server for the match type and only
 * then pick the screen to open.
 */
package com.norvirex.norvirex.story

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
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
import com.norvirex.norvirex.livecontests.LiveContentsLandingActivity
import com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity
import com.norvirex.norvirex.livecontests.ScorerLeaderBoardActivityKt
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity
import com.norvirex.norvirex.newsfeed.DailyTopPerformersActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.norvirex.norvirex.sidemenu.GlobalLeaderBoardActivityKt
import com.norvirex.norvirex.sidemenu.TableToppersActivityKt
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.norvirex.norvirex.user.UserProfileActivityKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.io.File

import kotlinx.android.synthetic.main.fragment_story_general_card.*
import kotlinx.android.synthetic.main.include_view_footer.tvHasTag
import kotlinx.android.synthetic.main.include_view_footer.tvSeeMore

import org.json.JSONException
import org.json.JSONObject

import unnamed.StoryDetailCommon

/**
 * Must be hosted as a child fragment, because setData casts parentFragment to
 * StoryCommonFragmentKt. It reads its story only from the arguments bundle.
 */
class StoryGeneralCardFragmentKt  : Fragment() {

    /**
     * Story being shown, read from the arguments under "extra_story_detail". When it is null,
     * setData fills nothing and no branch of the swipe dispatch matches.
     */
    var generalStory: StoryDetailCommon? = null
    /**
     * The story's share text with the parent fragment's app link appended by setData. It is used
     * as the caption when the card bitmap is shared.
     */
    private var shareText: String? = null
    /**
     * Cleared on every share click. shareCard shares the bitmap only while Utils.isEmptyString
     * accepts this value.
     */
    private var shareUrl: String? = null
    var shareImage: File? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story_general_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadArguments fills the card first. The listeners attached afterwards read generalStory
        // only when a click or swipe actually happens.
        loadArguments()
        setupListeners()
    }

    private fun loadArguments() {
        val arguments = arguments

        // With no arguments bundle this is null, and newInstance attaches none.
        generalStory = arguments?.getParcelable("extra_story_detail")

        // The swipe-up hint container and its Lottie view are revealed only when the story carries
        // a redirection type.
        if (!Utils.isEmptyString(generalStory?.redirectionType)) {
            view?.findViewById<LinearLayout>(R.id.layLottie)?.visibility = View.VISIBLE
            view?.findViewById<LottieAnimationView>(R.id.lottieView)?.visibility = View.VISIBLE

            // The animation is started 500 ms later through a Handler. showSwipeAnimation rechecks
            // isAdded because the fragment may be detached by then.
            Handler().postDelayed({
                showSwipeAnimation()
            }, 500)
        }
        // setData runs whether or not a redirection exists, and it also records the view
        // impression.
        setData()
    }

    private fun setupListeners() {
        // Share: clear shareUrl so shareCard takes its bitmap path, hide the footer for the
        // duration of the share, then go through the permission gate.
        ivShare.setOnClickListener {
            shareUrl = ""
            setFooterVisible(false)
            checkStoragePermissionAndShare()
        }
        // An upward swipe on the footer acts as "see more". It logs an analytics event, records a
        // click impression and opens the target named by redirectionType, passing redirectionValue
        // where the target needs an id.
        viewFooter.setOnTouchListener(object : OnSwipeTouchListener(activity) {

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }

            override fun onSwipeTop() {
                // Analytics failures are caught here so they cannot stop the impression and
                // navigation below.
                try {
                    AnalyticsTracker.getInstance(activity)
                        .logEvent("story_seemore", "categories", "News")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Click impression (viewed 0, clicked 1), the counterpart of the view impression
                // sent from setData.
                sendStoryImpression(0, 1)

                // Lowercase types are compared exactly, because String?.equals without ignoreCase
                // is case-sensitive, and a null type matches no branch. Branches that call toInt
                // expect redirectionValue to hold a number.
                if (generalStory?.redirectionType.equals("whatsapp")) {
                    Utils.startShareWhatsAppStatus(activity, "", generalStory?.redirectionValue)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("call")) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call. If no activity can handle it, the caught exception shows
                        // the device-not-supported error bar.
                        val uri = Uri.parse("tel:" + generalStory?.redirectionValue)
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        activity?.let {
                            it.showBottomErrorBar(getString(R.string.error_device_not_supported))
                        }
                    }
                } else if (generalStory?.redirectionType.equals("website")) {
                    // Values containing this fragment go through a plain ACTION_VIEW intent so the
                    // system picks the handling app. Every other value goes to
                    // Utils.openDefaultAppBrowser.
                    if (generalStory?.redirectionValue?.contains("play.google") == true) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(generalStory?.redirectionValue)))
                    } else {
                        Utils.openDefaultAppBrowser(activity, generalStory?.redirectionValue)
                    }
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("player")) {
                    val intent = Intent(activity, PlayerProfileActivity::class.java)

                    // myProfile is true only for a logged-in user whose userId equals the numeric
                    // redirectionValue. Logged-out users always get false.
                    if (!NorviRex.getInstance().isLoggedOut) {
                        if (generalStory?.redirectionValue?.toInt() == NorviRex.getInstance().currentUser.userId)
                            intent.putExtra("myProfile", true)
                        else
                            intent.putExtra("myProfile", false)
                    } else {
                        intent.putExtra("myProfile", false)
                    }

                    intent.putExtra("playerId", generalStory?.redirectionValue?.toInt())
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("team")) {
                    val intent = Intent(activity, TeamDetailProfileActivity::class.java)
                    // The team id is passed as the raw string, unlike the Int ids most other
                    // branches pass.
                    intent.putExtra("teamId", generalStory?.redirectionValue)
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("match")) {
                    // Match opens are resolved asynchronously through openMatch, which chooses the
                    // screen once the server returns the match type. Insights are not requested
                    // from here, and the value must be present and numeric because of the non-null
                    // assertion.
                    openMatch(generalStory?.redirectionValue?.toInt()!!, false)
                } else if (generalStory?.redirectionType.equals("marketpost")) {
                    val intent = Intent(activity, MarketPlacePostDetailActivity::class.java)
                    intent.putExtra("market_place_id", generalStory?.redirectionValue?.toInt())
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("tournament")) {
                    val intent = Intent(activity, TournamentMatchesActivity::class.java)
                    intent.putExtra("tournamentId", generalStory?.redirectionValue?.toInt())
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("tournament_organiser")) {
                    val intent = Intent(activity, TournamentOrganizersDetailsActivityKt::class.java)
                    intent.putExtra("ecosystemId", generalStory?.redirectionValue?.toInt())
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("association") ||
                    generalStory?.redirectionType.equals("club")
                ) {
                    // "association" and "club" share one detail screen, and the id is passed as a
                    // string.
                    val intent = Intent(activity, AssociationDetailActivity::class.java)
                    intent.putExtra("association_id", generalStory?.redirectionValue)
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("contact_us")) {
                    val intent = Intent(activity, ContactUsActivity::class.java)
                    intent.putExtra("extra_contact_type", "ANNOUNCEMENT(STORY)")
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("go_pro")) {
                    // go_pro goes through goCricInsightsPro, which checks login and pro status
                    // before choosing a screen, with an empty call source.
                    goCricInsightsPro("CRICINSIGHT_ANNOUNCEMENT", "")
                } else if (generalStory?.redirectionType.equals("GROUND", ignoreCase = true)) {
                    val intent = Intent(activity, BookGroundDetailActivity::class.java)
                    intent.putExtra("groundId", generalStory?.redirectionValue?.toInt())
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("ACADEMY", ignoreCase = true)) {
                    val intent = Intent(activity, CoachDetailActivity::class.java)
                    intent.putExtra("centerId", generalStory?.redirectionValue?.toInt())
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("SHOP", ignoreCase = true)) {
                    val intent = Intent(context, CricketShopDetailActivity::class.java)
                    intent.putExtra("extra_shop_id", generalStory?.redirectionValue?.toInt())
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("LIVE_CONTESTS", ignoreCase = true)) {
                    val intent = Intent(activity, LiveContentsLandingActivity::class.java)
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("MONTHLY_SCORER_CONTESTS", ignoreCase = true)) {
                    val intent = Intent(activity, MonthlyScorerContestActivity::class.java)
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("SCORER_LEADERBOARD", ignoreCase = true)) {
                    val intent = Intent(activity, ScorerLeaderBoardActivityKt::class.java)
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("CH_LEADER_BOARD", ignoreCase = true)) {
                    val intent = Intent(activity, GlobalLeaderBoardActivityKt::class.java)
                    intent.putExtra("isFromSource", "STORY")
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("TABLE_TOPPER", ignoreCase = true)) {
                    val intent = Intent(activity, TableToppersActivityKt::class.java)
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("NORVIREX_DM", ignoreCase = true)) {
                    val intent = Intent(activity, ChatUserModulesActivity::class.java)
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else if (generalStory?.redirectionType.equals("DAILY_TOP_PERFORMER", ignoreCase = true)) {
                    // The three top-performer types open the same screen with a daily, weekly or
                    // monthly filter string. They use the slide transition instead of the bottom
                    // transition used by the other branches.
                    val intent = Intent(activity, DailyTopPerformersActivityKt::class.java)
                    intent.putExtra("extra_time_filter", getString(R.string.daily))
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                } else if (generalStory?.redirectionType.equals("WEEKLY_TOP_PERFORMER", ignoreCase = true)) {
                    val intent = Intent(activity, DailyTopPerformersActivityKt::class.java)
                    intent.putExtra("extra_time_filter", getString(R.string.weekly))
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                } else if (generalStory?.redirectionType.equals("MONTHLY_TOP_PERFORMER", ignoreCase = true)) {
                    val intent = Intent(activity, DailyTopPerformersActivityKt::class.java)
                    intent.putExtra("extra_time_filter", getString(R.string.monthly))
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }

        })
    }

    /**
     * Fills the banner, title, hashtag and footer text from generalStory, builds shareText and
     * sends the view impression. It does nothing at all when no story was supplied.
     */
    fun setData() {
        if (generalStory != null) {
            Utils.setImageFromUrl(activity, generalStory!!.media, ivBanner, false, false, -1, false, null, "", "question/")
            tvTitle.text = generalStory!!.title
            tvTitle.visibility = View.VISIBLE
            tvHasTag.text = generalStory!!.hashTag
            tvSeeMore.text = generalStory!!.bottomText

            // The cast requires the parent fragment to be a StoryCommonFragmentKt, and any other
            // parent throws ClassCastException here. For example, share text "Read this " plus
            // link L gives "Read this L".
            shareText = generalStory!!.shareText + (parentFragment as StoryCommonFragmentKt).getAppLinkUrl()

            // View impression (viewed 1, clicked 0), sent each time setData runs with a story.
            sendStoryImpression(1, 0)
        }
    }

    /**
     * Posts one impression record {id, is_viewed, is_clicked} for the current story under the call
     * tag "setStoryImpression", together with the device id and access token. Nothing from a
     * successful response is used, and errors are only logged.
     */
    private fun sendStoryImpression(isViewed: Int, isClicked: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", generalStory?.id)
        jsonObject.addProperty("is_viewed", isViewed)
        jsonObject.addProperty("is_clicked", isClicked)
        Logger.d(jsonObject)

        ApiCallManager.enqueue("setStoryImpression", NorviRex.apiService.setStoryImpression(Utils.udid(activity), NorviRex.getInstance().accessToken2, jsonObject), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                // Callbacks can arrive after the fragment is detached, so they stop early in that
                // case.
                if (!isAdded) {
                    return
                }

                if (err != null) {
                    Logger.d("setStoryImpression err $err")
                    return
                }
            }
        })
    }

    /**
     * Looks up the match's type on the server, then opens a screen. Type 1 opens the scoreboard
     * without heroes, type 2 the upcoming match info and type 3 the scoreboard with heroes; with
     * openInsights true, the matching insights screen opens instead. Any other type opens nothing.
     */
    private fun openMatch(matchId: Int, openInsights: Boolean) {
        ApiCallManager.enqueue("get_match_type", NorviRex.apiService.getMatchType(Utils.udid(activity), NorviRex.getInstance().accessToken2, matchId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }

                if (err != null) {
                    Logger.d("err $err")
                    return
                }

                // A successful response is expected to carry a JsonObject in data. It is re-parsed
                // with org.json so getInt can read "type", and a missing type raises
                // JSONException, which is printed and ignored.
                val element = response!!.data as JsonObject
                Logger.d("JSON match Type$element")
                try {
                    val object1 = JSONObject(element.toString())
                    val matchType = object1.getInt("type")
                    val profileData = NorviRex.getInstance().currentUser
                    when (matchType) {
                        1 -> {
                            if (openInsights) {
                                val intent = Intent(activity, LiveMatchInsightsActivityKt::class.java)
                                intent.putExtra("match_id", matchId)
                                intent.putExtra("pro_from_tag", "story")
                                startActivity(intent)
                                Utils.activityChangeAnimationBottom(activity, true)
                            } else {
                                // The scoreboard intents for types 1 and 3 differ only in
                                // showHeroes.
                                val intent = Intent(activity, ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", false)
                                intent.putExtra("fromMatch", true)
                                intent.putExtra("match_id", matchId)
                                intent.putExtra("extra_from_notification", true)
                                startActivity(intent)
                                Utils.activityChangeAnimationBottom(activity, true)
                            }

                        }
                        2 -> {
                            if (openInsights) {
                                val intent = Intent(activity, UpcomingMatchInsightsActivityKt::class.java)
                                intent.putExtra("match_id", matchId)
                                intent.putExtra("pro_from_tag", "story")
                                startActivity(intent)
                                Utils.activityChangeAnimationBottom(activity, true)
                            } else {
                                // The upcoming info screen takes its extras under different key
                                // names, matchId and from_notification, from the scoreboard's
                                // match_id and extra_from_notification.
                                val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                                intent.putExtra("matchId", matchId)
                                intent.putExtra("from_notification", true)
                                startActivity(intent)
                                Utils.activityChangeAnimationBottom(activity, true)
                            }
                        }
                        3 -> {
                            if (openInsights) {
                                val intent = Intent(activity, PastMatchInsightActivityKT::class.java)
                                intent.putExtra("match_id", matchId)
                                intent.putExtra("pro_from_tag", "story")
                                startActivity(intent)
                                Utils.activityChangeAnimationBottom(activity, true)
                            } else {
                                val intent = Intent(activity, ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                intent.putExtra("match_id", matchId)
                                intent.putExtra("extra_from_notification", true)
                                startActivity(intent)
                                Utils.activityChangeAnimationBottom(activity, true)
                            }

                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Loads the swipe-up Lottie animation from a remote JSON file into lottieView. Any failure is
     * swallowed, so the card still shows without the hint.
     */
    private fun showSwipeAnimation() {
        if (isAdded) {
            try {
                Utils.setLottieAnimation(activity, view?.findViewById(R.id.lottieView), "https://media.sportsapp.example/android_resources/swipe_up.json")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The null check lets this run safely when the synthetic lookup finds no footer view.
     */
    private fun setFooterVisible(visible: Boolean) {
        if (viewFooter != null) {
            viewFooter.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds a centred text paint. color is a color resource id resolved against the activity,
     * typefaceName is an asset path loaded with Typeface.createFromAsset, and fontSize is in
     * pixels. It needs an attached activity because of activity!!.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val face = Typeface.createFromAsset(activity?.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(activity!!, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = face
        paint.textSize = fontSize
        return paint
    }

    /**
     * Renders layMain as it currently appears into an ARGB_8888 bitmap, then paints a 50 px
     * hashtag strip and the white logo near its bottom. On any failure it shows the footer again
     * and returns null, for example when layMain has zero width or height because createBitmap
     * then throws.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            val canvasBitmap = Bitmap.createBitmap(layMain.width, layMain.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(canvasBitmap)
            layMain.draw(c)

            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // The strip is as wide as the card, so the left edge computed for it below is always
            // 0.
            val footerBitmap = Bitmap.createBitmap(
                    c.width,
                    50,
                    Bitmap.Config.ARGB_8888)

            val canvasFooter = Canvas(footerBitmap)
            val customTypeParagraph = getString(R.string.font_sourcesans_pro_regular)
            val paintFooter = getPaint(R.color.white_color, 40f, customTypeParagraph)
            // The paint uses Align.CENTER, so x is the text's midpoint, and y = 30 is the text
            // baseline inside the 50 px strip.
            val xPosFooter = (canvasFooter.width / 2).toFloat()
            val yPosFooter = (30).toFloat()
            canvasFooter.drawText(tvHasTag.text.toString(), xPosFooter, yPosFooter, paintFooter)

            val xPos = (canvasBitmap.width / 2 - footerBitmap.width / 2).toFloat()
            // Worked example: a 1080x1920 card with a 120 px tall logo puts the strip at y = 1920
            // - 120 - 50 - 20 = 1730. The logo below goes at y = 1920 - 120 - 30 = 1770, centred
            // at 1080 / 2 - logoWidth / 2.
            val yPos = (canvasBitmap.height - logoBitmap.height - footerBitmap.height - 20).toFloat()
            c.drawBitmap(footerBitmap, xPos, yPos, null)

            //logo
            val xPosLogo = (canvasBitmap.width / 2 - logoBitmap.width / 2).toFloat()
            val yPosLogo = (canvasBitmap.height - logoBitmap.height - 30).toFloat()
            c.drawBitmap(logoBitmap, xPosLogo, yPosLogo, null)

            return canvasBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
        return null
    }

    /**
     * Picks the pro screen from login state. Logged-out users get the guest popup, pro users are
     * split by the trial preference, and non-pro users get the GoPro screen. tag is forwarded as
     * pro_from_tag.
     */
    fun goCricInsightsPro(tag: String?, isCallFrom: String?) {
        if (NorviRex.getInstance().isLoggedOut) {
            Utils.openGusetUserPopup(activity)
        } else if (NorviRex.getInstance().currentUser.isPro == 1) {
            // Pro users whose preference pref_is_trial_pro equals 1 still get the GoPro screen
            // with isCallFrom as the source. Other pro users go to their own profile in edit mode.
            if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger("pref_is_trial_pro") == 1) {
                val intent = Intent(activity, GoProActivityKt::class.java)
                intent.putExtra("insights_promo_code", "")
                intent.putExtra("pro_from_tag", tag)
                intent.putExtra("isProFromType", isCallFrom)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
            } else {
                val intent = Intent(activity, UserProfileActivityKt::class.java)
                intent.putExtra("pro_from_tag", "pro_from_tag")
                intent.putExtra("myProfile", true)
                intent.putExtra("edit", true)
                intent.putExtra("playerId", NorviRex.getInstance().currentUser.userId)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
            }
        } else {
            // Non-pro users get GoPro with the source fixed to "player" and their own user id, and
            // isCallFrom is not used.
            val intent = Intent(activity, GoProActivityKt::class.java)
            intent.putExtra("insights_promo_code", "")
            intent.putExtra("pro_from_tag", tag)
            intent.putExtra("isProFromType", "player")
            intent.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
            startActivity(intent)
            Utils.activityChangeAnimationBottom(activity, true)
        }
    }

    private fun shareCard() {
        try {
            if (Utils.isEmptyString(shareUrl)) {
                Utils.startShare(activity, getShareBitmap(), "image/*", "Share via", shareText, true, "Story News Card", "")
            }
            setFooterVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }

    }

    /**
     * Permission gate for sharing. Below API 23 runtime permissions do not exist, so the card is
     * shared at once. From API 23 on, it shares only when WRITE_EXTERNAL_STORAGE is already
     * granted and otherwise shows the app's permission explainer dialog.
     */
    private fun checkStoragePermissionAndShare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareCard()
        } else {
            // this will request for permission when user has not granted permission for the app
            if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                shareCard()
            } else {
                // The dialog's buttons are routed by view id to onPermissionDialogClick.
                val onClickListener = View.OnClickListener { v -> onPermissionDialogClick(v) }

                Utils.showNewPermission(
                        activity!!,
                        R.drawable.files_graphic,
                        getString(R.string.permission_title),
                        getString(R.string.file_permission_msg),
                        getString(R.string.im_ok),
                        getString(R.string.not_now),
                        onClickListener,
                        false
                )
                // The footer is restored as soon as the dialog appears. If the user then accepts,
                // onRequestPermissionsResult hides it again before shareCard runs.
                setFooterVisible(true)
            }
        }
    }

    /**
     * btnAction asks the system for the permission under request code 102, which
     * onRequestPermissionsResult matches on. btnCancel only restores the footer.
     */
    private fun onPermissionDialogClick(v: View) {
        when (v.id) {
            R.id.btnAction -> {
                requestPermissions(
                        arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        102)
            }
            R.id.btnCancel -> {
                setFooterVisible(true)
            }

        }
    }

    /**
     * Re-checks the permission with checkSelfPermission instead of reading grantResults. If
     * granted, it hides the footer again and shares; otherwise it restores the footer and shows a
     * permission error bar. Other request codes get only the superclass call.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            102 -> {
                if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    setFooterVisible(false)
                    shareCard()
                } else {
                    setFooterVisible(true)
                    activity?.let {
                        it.showBottomErrorBar(getString(R.string.permission_not_granted))
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments. Callers must set arguments holding a
         * StoryDetailCommon under "extra_story_detail" before it is shown, or the card stays
         * empty.
         */
        fun newInstance(): StoryGeneralCardFragmentKt {
            return StoryGeneralCardFragmentKt()
        }
    }

}
