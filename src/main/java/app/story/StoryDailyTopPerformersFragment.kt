/*
 * Shows one story card listing a day's top performers, built from a JSON string passed in the
 * fragment arguments. The view is inflated into a binding, and initViews parses the JSON and hands
 * off to bindData, which fills the text, the three-column player grid, the background colour and a
 * tennis or leather theme. The theme choice also picks the swipe-up hint, the share watermark and
 * the text colour. A swipe up on the footer opens the full leaderboard screen. Share renders the
 * main layout into a bitmap with a hashtag strip and logo, and the heart button delegates saving
 * to the parent fragment.
 */
package app.story

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.newsfeed.DailyTopPerformersActivityKt
import com.norvirex.norvirex.model.MVPPLayerModel
import com.norvirex.norvirex.newsfeed.NewsFeedTopPerformersAdapter
import com.google.gson.Gson
import app.binding.StoryTopPerformersBinding
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import utils.AppUtils

class StoryDailyTopPerformersFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so
     * delayed callbacks that run after the view is gone do nothing.
     */
    private var binding: StoryTopPerformersBinding? = null
    /**
     * Cleared on each share click so the empty-string check in shareStory always passes and a
     * bitmap is generated.
     */
    private var imageUrl: String? = null
    private var shareText: String? = null
    /**
     * Filled by bindData and read later by the swipe-up handler, so a swipe before bindData runs
     * would see empty strings.
     */
    private var date: String = ""
    private var over: String = ""
    /**
     * True only when ball_type is exactly "TENNIS" (case-sensitive); it selects the dark theme,
     * the dark logo and the black share text.
     */
    private var isTennisBall: Boolean = false
    private lateinit var storyData: JSONObject

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StoryTopPerformersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first because it binds the data that the swipe handler reads.
        initViews()
        setupListeners()
    }

    private fun setupListeners() {
        binding?.viewFooter?.share?.setOnClickListener { onShareClick(it) }
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeBottom() {
                Logger.log("onSwipeBottom")
            }

            // The analytics call is wrapped on its own so that a tracking failure still lets the
            // leaderboard screen open.
            override fun onSwipeTop() {

                try {
                    AnalyticsTracker.getInstance(activity).logEvent("story_seemore", "categories", "Badge leaderboard")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.log("onSwipeTop")
                val intent = Intent(activity, DailyTopPerformersActivityKt::class.java)
                // Converts the card's display date between the two given patterns for the target
                // screen, e.g. "05 Mar 2024" to "2024-03-05".
                intent.putExtra("extra_init_date", AppUtils.formatDate(date, "dd MMM yyyy", "yyyy-MM-dd"))
                // Only the first space-separated token is sent, e.g. "20 Overs" becomes "20"; an
                // empty over string yields "".
                val splittedOvers = over?.split(" ")
                intent.putExtra("overs", splittedOvers?.get(0))
                // Tab index for the leaderboard screen: 0 for tennis ball, 1 for every other ball
                // type.
                intent.putExtra("position", if (isTennisBall) 0 else 1)
                startActivity(intent)
                AppUtils.applyActivityTransition(activity, true)
            }
        })
        binding?.viewFooter?.heart?.setOnClickListener { onSaveClick(it) }
    }


    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // Fails if the "filter_data_list" argument is not a valid JSON object; the parsed object
        // backs every later bind.
        storyData = JSONObject(requireArguments().getString("filter_data_list"))
        // These dark colours are only a starting state; bindData then calls applyDarkTheme or
        // applyLightTheme, which sets the final colours.
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views_dark, 0, 0)
        binding?.viewFooter?.appIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.share?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.heart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // Handler() binds to the calling (main) thread's looper; the theme methods post their own
        // hint load with the same delay, and those posts come after this one.
        Handler().postDelayed({
            showSwipeUpHint()
        }, 500)
        bindData()
    }

    private fun bindData() {
        binding?.tvTitle?.text = storyData.optString("title")
        // This assumes the fragment is always hosted inside StoryDetailFragment2; any other
        // parent throws ClassCastException.
        shareText = storyData.optString("share_text") + (parentFragment as StoryDetailFragment2).separator
        // The opt* getters return "" or 0 for missing keys, so absent fields show empty text or
        // hide the related view rather than throwing.
        binding?.viewFooter?.tvHasTag?.text = storyData.optString("hash_code")
        binding?.viewFooter?.tvSeeMore?.text = storyData.optString("bottom_text")

        // Show the save icon if needed
        binding?.viewFooter?.heart?.visibility = if (storyData.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE
        // Set the heart icon based on whether the story is saved
        binding?.viewFooter?.heart?.setImageResource(if (storyData.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)

        // Only show the views count if it's available
        val totalViews = storyData.optString("total_views")
        binding?.viewFooter?.tvViews?.visibility = if (totalViews.isNotEmpty()) View.VISIBLE else View.GONE
        binding?.viewFooter?.tvViews?.text = storyData.optString("total_views")

        // Kept in fields because the swipe-up intent needs them after binding.
        date = storyData.optString("date")
        over = storyData.optString("over")
        binding?.tvDesc?.text = "$date | ${storyData.optString("city_name")} | $over"
        isTennisBall = storyData.optString("ball_type") == "TENNIS"
        val dailyTopPerformer: JSONArray = storyData.optJSONArray("dtp_list")
        val players = ArrayList<MVPPLayerModel>()
        val gson = Gson()
        // Each array element is re-serialised and mapped by Gson into a player model, in the order
        // the JSON lists them.
        for (i in 0 until dailyTopPerformer.length()) {
            players.add(gson.fromJson(dailyTopPerformer.getJSONObject(i).toString(), MVPPLayerModel::class.java))
        }
        Logger.log("Ball type " + storyData.optString("ball_type"))
        Logger.log("Is tennis ball " + isTennisBall)
        binding?.recyclerViewPlayers?.layoutManager = GridLayoutManager(activity, 3)
        val adapter = NewsFeedTopPerformersAdapter(R.layout.raw_news_feed_daily_top_performers, activity, players)
        binding?.recyclerViewPlayers?.adapter = adapter
        // The "color" value must be a string Color.parseColor accepts, such as "#1A2B3C", or this
        // call throws IllegalArgumentException.
        binding?.container?.setBackgroundColor(Color.parseColor(storyData.optString("color")))
        binding?.layMain?.setBackgroundColor(Color.parseColor(storyData.optString("color")))
        // Tennis cards get the dark foreground, other ball types the white one.
        if (isTennisBall) {
            AppUtils.loadImage(activity, "https://media.sportsapp.example/android_resources/tennis_ball_graphic.png", binding?.ivBall, false, false, -1, false, null, "", "")
            applyDarkTheme()
        } else {
            AppUtils.loadImage(activity, "https://media.sportsapp.example/android_resources/leather_ball_graphic.png", binding?.ivBall, false, false, -1, false, null, "", "")
            applyLightTheme()
        }
    }

    /**
     * Tints every footer control and the title and description dark, for use on the tennis card
     * background.
     */
    private fun applyDarkTheme() {
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views_dark, 0, 0)
        binding?.viewFooter?.appIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.share?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.heart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.lottieView?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.tvDesc?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        // Schedules the dark hint 500 ms later, after the generic hint posted in initViews.
        Handler().postDelayed({
            showSwipeUpHintDark()
        }, 500)
    }

    /**
     * Mirrors applyDarkTheme with white colours and the light views icon.
     */
    private fun applyLightTheme() {
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views, 0, 0)
        binding?.viewFooter?.appIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.share?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.heart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.lottieView?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        Handler().postDelayed({
            showSwipeUpHintLight()
        }, 500)
        binding?.tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.tvDesc?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    private fun onShareClick(view: View) {
        imageUrl = ""
        // Hides the footer while the card is captured; shareStory and createShareBitmap's failure
        // path both make it visible again.
        setContentVisible(false)
        onShareRequested()
    }

    private fun onShareRequested() {
        shareStory()
    }

    /**
     * Any exception from the capture or the share call is caught, and the footer is restored in
     * both branches.
     */
    private fun shareStory() {
        try {
            if (AppUtils.isEmptyString(imageUrl)) {
                // createShareBitmap may return null after a failure, and that null is passed on as
                // is.
                AppUtils.shareImage(activity, createShareBitmap(), "image/*", "Share via", shareText, true, "Story Daily Top Performer", "")
            }
            setContentVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setContentVisible(true)
        }
    }

    private fun setContentVisible(isVisible: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun createShareBitmap(): Bitmap? {
        try {
            // Width and height are 0 if the layout has not been measured or the binding is gone;
            // createBitmap then throws, and the catch below returns null.
            val width = binding?.layMain?.width ?: 0
            val height = binding?.layMain?.height ?: 0

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)

            val watermarkBitmap = BitmapFactory.decodeResource(resources, if (isTennisBall) R.drawable.norvirex_logo else R.drawable.norvirex_logo_white)

            // A strip as wide as the card and 50 px tall holds the hashtag text.
            val textBitmap: Bitmap = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val tempCanvas = Canvas(textBitmap)
            var textPaint: Paint = if (isTennisBall) {
                createTextPaint(R.color.black_text, 40f, getString(R.string.font_sourcesans_pro_regular))
            } else {
                createTextPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            }
            // With CENTER alignment the x value is the text's midpoint, so the text sits centred
            // in the strip; e.g. a 1080 px strip centres it at x=540.
            tempCanvas.drawText(binding?.viewFooter?.tvHasTag?.text.toString(), (tempCanvas.width / 2).toFloat(), 30f, textPaint)

            // Positions the hashtag strip so it ends 20px above where a watermark resting on the
            // canvas bottom would start. The watermark is drawn 30px up, so its top 10px overlap
            // the strip's bottom 10px, which lie below the text (baseline at y=30). The other
            // story cards use the same offsets. With a 1920px-tall view and a 100px watermark,
            // the strip's top lands at 1920 - 100 - 50 - 20 = 1750.
            canvas.drawBitmap(textBitmap, (bitmap.width / 2 - textBitmap.width / 2).toFloat(), (bitmap.height - watermarkBitmap.height - textBitmap.height - 20).toFloat(), null)

            // Draw the watermark at the bottom center
            canvas.drawBitmap(watermarkBitmap, (bitmap.width / 2 - watermarkBitmap.width / 2).toFloat(), (bitmap.height - watermarkBitmap.height - 30).toFloat(), null)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setContentVisible(true)
            return null
        }
    }


    /**
     * The font argument is an asset path taken from a string resource; alignment is CENTER, so
     * callers pass the horizontal midpoint as x.
     */
    private fun createTextPaint(colorResId: Int, textSize: Float, font: String): Paint {
        val tf = Typeface.createFromAsset(activity?.assets, font)
        val paint = Paint()
        val textColor = ContextCompat.getColor(requireActivity(), colorResId)
        paint.color = textColor
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = tf
        paint.textSize = textSize
        return paint
    }

    /**
     * Redraws the heart from a save state where 1 means saved and any other value means not saved.
     */
    fun setSaveIcon(isSaved: Int) {
        binding?.viewFooter?.heart?.setImageResource(if (isSaved == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
    }

    /**
     * Analytics is logged first and its failure is swallowed, so the save toggle handled by the
     * parent still runs.
     */
    private fun onSaveClick(view: View) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("story_highlights", "categories", "Badge leaderboard")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (parentFragment as StoryDetailFragment2).toggleSaveStory()
    }

    /**
     * The isAdded check skips the load when the fragment has been detached during the 500 ms
     * delay; load errors are ignored.
     */
    private fun showSwipeUpHint() {
        if (isAdded) {
            try {
                AppUtils.loadLottieAnimation(activity, binding?.viewFooter?.lottieView, "https://media.sportsapp.example/android_resources/swipe_up.json")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Same guard as showSwipeUpHint, loading the dark animation for tennis cards.
     */
    private fun showSwipeUpHintDark() {
        if (isAdded) {
            try {
                AppUtils.loadLottieAnimation(activity, binding?.viewFooter?.lottieView, "https://media.sportsapp.example/android_resources/swipe_up_dark.json")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Same guard again, loading the same animation as the generic hint for light-themed cards.
     */
    private fun showSwipeUpHintLight() {
        if (isAdded) {
            try {
                AppUtils.loadLottieAnimation(activity, binding?.viewFooter?.lottieView, "https://media.sportsapp.example/android_resources/swipe_up.json")
            } catch (e: Exception) {
            }
        }
    }
}
