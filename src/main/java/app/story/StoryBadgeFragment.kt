/*
 * Shows one badge-milestone story card. It parses the JSON passed in its arguments, fills the
 * bound views, recolors the footer and wires its listeners. On share, it draws the card into a
 * bitmap, adds a hashtag watermark and the app logo, and hands the result to AppUtils.shareImage.
 * onViewCreated runs loadArguments, which ends in bindData and then applyWhiteTheme, before
 * initListeners. Fields set in bindData, such as shareText and playerId, are read later by the
 * share and swipe handlers. The binding is cleared in onDestroyView, so most view access uses safe
 * calls, and delayed callbacks check isAdded before touching views.
 */
package app.story

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

import app.binding.CareerLevelBadgeMilestoneBinding
import logging.Logger
import utils.AppUtils

import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.StoryHome

import org.json.JSONObject

class StoryBadgeFragment : Fragment() {
    /**
     * Built in bindData from share_text, with "/position" replaced by the page position, and
     * passed as the text of the shared image.
     */
    private var shareText: String? = null
    /**
     * Reset to "" by the share click, so shareBadge takes its screenshot branch on every tap from
     * that button.
     */
    private var storyUrl: String? = null
    private var matchType: String? = null
    /**
     * Compared case-insensitively with "bowling" in bindData. Any other value, including an empty
     * one, selects the batsman image and the green strip.
     */
    private var badgeType: String? = null
    /**
     * Parsed from the "filter_data_list" argument. bindData dereferences it with !!, so
     * loadArguments must set it before bindData runs.
     */
    private var jsonObject: JSONObject? = null
    private var storyHome: StoryHome? = null
    private var binding: CareerLevelBadgeMilestoneBinding? = null
    /**
     * Bundle.getInt returns 0 when the "position" key is missing, so that case behaves like the
     * first page.
     */
    private var position: Int? = 0
    private var gamificationId: Int? = -1
    /**
     * The -1 default is replaced in bindData by optInt, which yields 0 when "player_id" is
     * missing. On swipe up, it is compared with the logged-in user's id.
     */
    private var playerId: Int? = -1
    private var date = ""

    /**
     * Needs the binding from onCreateView. If the binding is null, every listener setup is
     * silently skipped through the safe calls.
     */
    fun initListeners() {
        binding?.footer?.share?.setOnClickListener {
            // The footer is hidden for the share and shown again by shareBadge on both its success
            // and failure paths.
            storyUrl = ""
            setShareVisible(false)
            share()
        }

        binding?.footer?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeBottom() {
                // A downward swipe only logs; only an upward swipe navigates.
                Logger.log("onSwipeBottom")
            }

            override fun onSwipeTop() {
                val i = Intent(activity, PlayerProfileActivity::class.java)
                // isMe is true only when a user is logged in and their id equals playerId. When
                // logged out, it is false.
                val isMe = if (!NorviRex.getInstance().isLoggedOut) {
                    val loginUserID = NorviRex.getInstance().currentUser.userId
                    playerId == loginUserID
                } else
                    false
                i.putExtra("myProfile", isMe)
                i.putExtra("playerId", playerId)
                startActivity(i)
                AppUtils.applyActivityTransition(activity, true)
            }
        })

        binding?.footer?.heart?.setOnClickListener {
            // An analytics failure is caught, so the save toggle below still runs. The cast
            // requires the parent fragment to be StoryDetailFragment2; any other parent throws
            // ClassCastException.
            try {
                AnalyticsTracker.getInstance(activity).logEvent(
                    "story_highlights",
                    arrayOf("categories", jsonObject?.optString("badge_name"))
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryDetailFragment2)
                .toggleSaveStory()
        }
    }

    /**
     * color is a color resource id resolved through ContextCompat, and typefaceName is an asset
     * path. Center alignment makes the x passed to drawText the text's horizontal center.
     */
    fun createTextPaint(color: Int, textSize: Float, typefaceName: String): Paint {
        val tf = Typeface.createFromAsset(activity?.assets, typefaceName)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(
            requireActivity()
            , color
        )
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = tf
        textPaint.textSize = textSize
        return textPaint
    }

    /**
     * Returns null on any exception and shows the footer again. If main has not been laid out, its
     * width and height are 0, createBitmap throws, and the method returns null.
     */
    fun createShareBitmap(): Bitmap? {
        try {
            val widthOfScreen = binding?.main?.width ?: 0
            val heightOfScreen = binding?.main?.height ?: 0
            val bitmap =
                Bitmap.createBitmap(widthOfScreen, heightOfScreen, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding?.main?.draw(canvas)

            val appLogo = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo_white
            )
            // The strip is as wide as the card, so the horizontal offset computed for it below
            // works out to 0.
            val waterMark = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)

            val water = Canvas(waterMark)
            // The hashtag is drawn at 40 px, centered horizontally, on a baseline at y = 30 inside
            // the 50 px strip.
            water.drawText(
                binding?.footer?.tvHasTag?.text.toString(),
                (water.width / 2).toFloat(),
                30f,
                createTextPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            )

            // For a 1920 px card and a 100 px logo, the strip spans y = 1750 to 1800 (1920 - 100 -
            // 50 - 20). The logo then starts at 1790 (1920 - 100 - 30), so its top 10 px overlap
            // the strip's bottom.
            canvas.drawBitmap(
                waterMark,
                (bitmap.width / 2 - waterMark.width / 2).toFloat(),
                (bitmap.height - appLogo.height - waterMark.height - 20).toFloat(),
                null
            )

            canvas.drawBitmap(
                appLogo, (bitmap.width / 2 - appLogo.width / 2).toFloat(),
                (bitmap.height - appLogo.height - 30).toFloat(), null
            )

            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareVisible(true)
        }
        return null
    }

    fun loadArguments() {
        // requireArguments throws if no arguments were set, and the JSONObject constructor throws
        // on null or malformed text. Neither is caught here.
        jsonObject = JSONObject(requireArguments().getString("filter_data_list"))
        storyHome = arguments?.getParcelable("extra_story")
        position = arguments?.getInt("position")
        // bindData ends in applyWhiteTheme, which later sets these same footer views to white and
        // the light views icon, so the white values are the ones that remain.
        binding?.footer?.tvHasTag?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        binding?.footer?.tvSeeMore?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        binding?.footer?.tvViews?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        binding?.footer?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_views_dark,
            0,
            0
        )
        binding?.footer?.appIcon?.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.dark_bold_text
                )
            )
        binding?.footer?.share?.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(requireActivity(), R.color.dark_bold_text)
            )
        binding?.footer?.heart?.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(requireActivity(), R.color.dark_bold_text)
            )
        binding?.footer?.layLottie?.visibility = View.VISIBLE
        // Handler() binds to the current thread's looper. The Lottie load is delayed 500 ms and
        // skipped if the fragment has been detached by then. applyWhiteTheme posts the same load a
        // second time.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    AppUtils.loadLottieAnimation(
                        activity,
                        binding?.footer?.lottieView,
                        "https://media.sports-app.example/android_resources/swipe_up.json"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 500)
        bindData()
    }

    fun bindData() {
        // optString returns "" for missing keys, so absent fields show as blank text rather than
        // failing.
        val data = jsonObject!!
        binding?.title?.text = data.optString("badge_name")
        val shareTxt = data.optString("share_text")
        // For example, share_text ".../badge/position" with position 3 becomes ".../badge/3".
        shareText = shareTxt.replace("/position", "/$position", false)
        binding?.footer?.tvHasTag?.text = data.optString("hash_code")
        binding?.footer?.tvSeeMore?.text = data.optString("bottom_text")
        // The heart is visible only when is_story_save_enable is 1. It is drawn filled only when
        // is_story_save is 1.
        binding?.footer?.heart?.visibility =
            if (data.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE
        binding?.footer?.heart?.setImageResource(if (data.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        // The views count is hidden when total_views is missing or empty.
        binding?.footer?.tvViews?.visibility =
            if (data.optString("total_views")
                    .isNotEmpty()
            ) View.VISIBLE else View.GONE
        binding?.footer?.tvViews?.text = data.optString("total_views").toString()
        date = data.optString("date")
        badgeType = data.optString("badge_type")
        matchType = data.optString("match_type")
        binding?.playerName?.text = data.optString("name")
        binding?.runsWickets?.text = data.optString("sub_title_value")
        binding?.runsWicketsLabel?.text = data.optString("sub_title_text")
        binding?.stats1?.text = data.optString("label_1_value")
        binding?.stats1Label?.text = data.optString("label_1_text")
        binding?.stats2?.text = data.optString("label_2_value")
        binding?.stats2Label?.text = data.optString("label_2_text")
        binding?.stats3?.text = data.optString("label_3_value")
        binding?.stats3Label?.text = data.optString("label_3_text")
        val badgeDesc = data.optString("badge_description")
        gamificationId = data.optInt("gamification_id")
        playerId = data.optInt("player_id")
        val cityName = data.optString("city_name")
        // The city is preferred, with a fallback to the country. The description reads "date |
        // location", for example "12 Mar | Pune".
        val location = if (cityName.isNullOrEmpty()) data.optString("country_name") else cityName
        binding?.description?.text = "$date | $location"

        // Color.parseColor throws IllegalArgumentException on an empty or malformed "color" value,
        // and nothing here catches it.
        binding?.main?.setBackgroundColor(Color.parseColor(data.optString("color")))
        AppUtils.loadImage(
            activity,
            data.optString("icon"),
            binding?.badgeImage,
            false,
            false,
            -1,
            false,
            null,
            "m",
            "gamification_icon/"
        )
        AppUtils.loadImage(
            activity,
            data.optString("profile_photo"),
            binding?.playerPhoto,
            false,
            false,
            -1,
            false,
            null,
            "m",
            "user_profile/"
        )
        if (badgeType.equals("bowling", true)) {
            binding?.ballImage?.setImageResource(R.drawable.other_ball_stats)
            binding?.strip?.setBackgroundResource(R.drawable.ic_strip_red)
        } else {
            binding?.ballImage?.setImageResource(R.drawable.ic_squad_batsman)
            binding?.strip?.setBackgroundResource(R.drawable.ic_strip_green)
        }
        // Taps on the badge image and on the header both show the same tooltip anchored at
        // badgeImage. Neither does anything when badge_description is empty.
        binding?.badgeImage?.setOnClickListener {
            if (!badgeDesc.isNullOrEmpty()) {
                AppUtils.showTooltip(requireActivity(), binding?.badgeImage, badgeDesc, null)
            }
        }
        binding?.header?.setOnClickListener {
            if (!badgeDesc.isNullOrEmpty()) {
                AppUtils.showTooltip(requireActivity(), binding?.badgeImage, badgeDesc, null)
            }
        }
        applyWhiteTheme()
    }

    /**
     * Recolors the footer text, icons and Lottie view, the title and the description to white. It
     * also schedules the swipe-up animation again.
     */
    fun applyWhiteTheme() {
        binding?.footer?.tvHasTag?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.footer?.tvSeeMore?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.footer?.tvViews?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.footer?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_views,
            0,
            0
        )

        binding?.footer?.appIcon?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.footer?.share?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.footer?.heart?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.footer?.lottieView?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        // Unlike the same load in loadArguments, a failure here is swallowed without logging.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    AppUtils.loadLottieAnimation(
                        activity,
                        binding?.footer?.lottieView,
                        "https://media.sports-app.example/android_resources/swipe_up.json"
                    )
                } catch (e: Exception) {
                }
            }
        }, 500)
        binding?.title?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.description?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
    }

    /**
     * The position parameter shadows the field. On the first page, the confetti view is shown at
     * once; this !! is outside any try, so it throws if the view is already destroyed.
     */
    fun onPageSelected(
        position: Int,
        lottieRes: Int
    ) {
        if (position == 0) {
            binding?.konfettiView!!.visibility = View.VISIBLE
        }
        // After 100 ms, 1500 particles burst from the view's center in directions 0 to 359 degrees
        // and fade over 2000 ms. If the view still has width 0, the burst starts at (0, 0).
        // Exceptions in this callback, including a null binding, are caught.
        Handler().postDelayed({
            if (isAdded && position == 0) {
                try {
                    val xPos = (binding!!.konfettiView.width / 2)
                    val yPos = (binding!!.konfettiView.height / 2)
                    binding!!.konfettiView.build()
                        .addColors(
                            Color.parseColor("#f99f0d"),
                            Color.parseColor("#5acab2"),
                            Color.parseColor("#ad2112")
                        )
                        .setDirection(0.0, 359.0)
                        .setSpeed(3f, 10f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(2000L)
                        .addShapes(Shape.RECT, Shape.CIRCLE)
                        .addSizes(Size(12, 5f))
                        .setPosition(xPos.toFloat(), yPos.toFloat())
                        .burst(1500)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 100)
    }

    /**
     * An image is built only when storyUrl is empty. A failed createShareBitmap passes a null
     * bitmap to shareImage. The footer is shown again on every path.
     */
    fun shareBadge() {
        try {
            if (AppUtils.isEmptyString(storyUrl)) {
                val bmpScreenshot = createShareBitmap()
                AppUtils.shareImage(
                    activity,
                    bmpScreenshot,
                    "image/*",
                    "Share via",
                    shareText,
                    true,
                    jsonObject?.optString("badge_name"),
                    jsonObject?.optString("badge_name")
                )
            }
            setShareVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareVisible(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = CareerLevelBadgeMilestoneBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding destroyed views. Later callbacks
        // then find null and skip their work through the safe calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // loadArguments runs first so that fields such as playerId and jsonObject are set before
        // the listeners that read them can fire.
        loadArguments()
        initListeners()
    }

    fun setShareVisible(visible: Boolean) {
        // Toggles the whole footer, including the share and heart buttons.
        binding?.footer?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun share() {
        // Called by the footer's share click after storyUrl is cleared and the footer is hidden.
        shareBadge()
    }

    companion object
}
