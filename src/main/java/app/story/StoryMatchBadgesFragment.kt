/*
 * Shows one story card for a match. It reads a match id and a JSON payload from the fragment
 * arguments, titles the card, and fills one RecyclerView as either a two-column badge grid or a
 * three-column media grid, chosen by the my_badges flag. The footer has a save heart and a share
 * button, and it listens for swipes; an upward swipe opens ScoreBoardActivity for the match.
 * Sharing hides the footer, renders the main layout into a bitmap with the hashtag text and a logo
 * stamped near the bottom, passes it to AppUtils.shareImage, and then shows the footer again.
 * Several values come from the parent StoryFragment, so the fragment must be hosted by one.
 */
package app.story

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Gamification
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.story.StoryMatchBadgesAdapterKt
import app.binding.StoryMatchBadgesBinding
import logging.Logger
import org.json.JSONObject
import utils.AppUtils

class StoryMatchBadgesFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses a safe call, so view
     * updates made outside that window are skipped rather than throwing.
     */
    private var binding: StoryMatchBadgesBinding? = null
    /**
     * Both lists are handed to their adapters as they are, and each is cleared before it is
     * refilled, so binding the arguments again replaces entries instead of appending to them.
     */
    private val badges = ArrayList<Gamification>()
    private val mediaList = ArrayList<Media>()
    /**
     * Set in bindArguments and sent as the match_id extra on an upward swipe; it stays 0 until the
     * arguments are bound.
     */
    private var matchId = 0
    /**
     * Parsed argument payload: its title field names the card, and its data array feeds whichever
     * grid is shown.
     */
    private var matchData: JSONObject? = null
    /**
     * Copied from the parent at click time, not at bind time, so it reflects the parent's value
     * when the user taps share.
     */
    private var shareText: String? = null
    private var shareImagePath: String? = null

    /**
     * The parent must be a StoryFragment; any other host makes this cast throw.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onHighlightsClick(view: View) {
        try {
            // Analytics failures are caught and printed, so they never block the save toggle that
            // follows.
            AnalyticsTracker.getInstance(activity).logEvent("story_highlights", "categories", "Your Match")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        (parentFragment as StoryFragment).toggleSave()
    }

    private fun bindArguments() {
        // requireArguments throws IllegalStateException when the fragment has no arguments, and
        // the filter data string must parse as a JSON object or the constructor throws.
        matchId = requireArguments().getInt(ARG_MATCH_ID)
        matchData = JSONObject(requireArguments().getString(ARG_FILTER_DATA))
        // optString yields an empty string when the payload has no title, so the title is blanked
        // instead of failing.
        binding?.tvTitle?.text = matchData?.optString("title")

        // The heart is shown only when the parent's saveEnabled is exactly 1; any other value
        // hides it.
        binding?.footerLayout?.heart?.isVisible =
            (parentFragment as StoryFragment).saveEnabled == 1
        binding?.footerLayout?.layLottie?.visibility = View.VISIBLE
        // The hint starts 200 ms later on a Handler bound to the current thread's looper, which is
        // the main thread because this runs from onViewCreated.
        Handler().postDelayed({
            showSwipeHint()
        }, 200)

        // A missing my_badges key reads as false, so arguments without it get the media grid.
        if (requireArguments().getBoolean("my_badges")) {
            showBadges()
        } else {
            showMediaGrid()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onShareClick(view: View) {
        // Reset on every share so the empty-path check in shareCardImage sees an empty value.
        shareImagePath = ""
        shareText =
            (parentFragment as StoryFragment).shareText
        // The footer is hidden before the card is captured; shareCardImage and the bitmap
        // builder's catch block show it again.
        setFooterVisible(false)
        onShareRequested()
    }

    private fun setFooterVisible(visible: Boolean) {
        binding?.footerLayout?.root?.isVisible = visible
    }

    private fun showSwipeHint() {
        // Because the hint runs after a delay, the fragment may already be detached; isAdded skips
        // the load in that case, and any exception from loading the animation is swallowed.
        if (isAdded) {
            try {
                AppUtils.loadLottieAnimation(
                    activity,
                    binding?.footerLayout?.lottieView,
                    "https://media.example/android_resources/swipe_up.json"
                )
            } catch (e: Exception) {
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindClickListeners() {
        binding?.footerLayout?.share?.setOnClickListener { onShareClick(it) }
        binding?.footerLayout?.heart?.setOnClickListener { onHighlightsClick(it) }

        // Swipes are detected only on the footer's root, not on the rest of the card.
        binding?.footerLayout?.root?.setOnTouchListener(object :
            OnSwipeTouchListener(activity) {

            override fun onSwipeBottom() {
                // A downward swipe only logs; nothing navigates.
                Logger.debug("onSwipeBottom")
            }

            override fun onSwipeTop() {
                try {
                    // Analytics failures are swallowed so the scoreboard still opens.
                    AnalyticsTracker.getInstance(activity).logEvent("story_seemore", "categories", "Your Match")
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                Logger.debug("onSwipeTop")
                // Opens the scoreboard for the current matchId with showHeroes and fromMatch set,
                // and applies the activity transition after startActivity.
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("match_id", matchId)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)
                startActivity(intent)
                AppUtils.applyActivityTransition(activity, true)
            }

        })
    }

    /**
     * Updates the footer from the values the caller passes. For example, heartStatus 1 picks the
     * filled heart, while 0 or any other value picks the outline; viewCount 0 hides the counter,
     * although its text is still set to "0".
     */
    fun updateCard(
        heartStatus: Int,
        text: String,
        swipeTitle: String,
        viewCount: Int
    ) {

        binding?.footerLayout?.tvSeeMore?.text = swipeTitle
        binding?.footerLayout?.tvHasTag?.text = text

        binding?.footerLayout?.heart?.setImageResource(
            if (heartStatus == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white
        )
        binding?.footerLayout?.tvViews?.isVisible = viewCount > 0
        binding?.footerLayout?.tvViews?.text = "$viewCount"
    }

    private fun onShareRequested() {
        shareCardImage()
    }

    /**
     * Builds a centered text paint. color is a color resource id resolved through ContextCompat,
     * and typefaceName is an asset path for Typeface.createFromAsset. Center alignment makes the x
     * passed to drawText the midpoint of the text.
     */
    fun createTextPaint(color: Int, textSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(activity?.assets, typefaceName)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(requireActivity(), color)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = typeface
        textPaint.textSize = textSize
        return textPaint
    }

    private
    fun createShareBitmap(): Bitmap? {
        return try {
            val imageId = R.drawable.norvirex_logo_white
            val yTextPadding = 50
            val topMarginPadding = 30
            // The bitmap takes the main layout's current size. If the layout has no width or
            // height yet, or the binding is gone, a zero dimension makes createBitmap throw, and
            // the catch below turns that into a null result.
            val bitmap =
                Bitmap.createBitmap(
                    binding?.layMain?.width ?: 0,
                    binding?.layMain?.height ?: 0,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(bitmap)
            // The live layout is rendered first, and the watermark strip and logo are painted over
            // it afterwards.
            binding?.layMain?.draw(canvas)

            // Logo drawn at the bottom of the card
            val previewBitmap = BitmapFactory.decodeResource(resources, imageId)

            // Strip above the logo that holds the watermark text
            val extraSpace = Bitmap.createBitmap(
                canvas.width,
                yTextPadding,
                Bitmap.Config.ARGB_8888
            )
            val canvas2 = Canvas(extraSpace)

            val font = getString(com.tenbis.library.R.string.font_sourcesans_pro_regular)
            val watermarkTextPaint =
                createTextPaint(
                    com.luck.picture.lib.R.color.white,
                    40f,
                    font
                )
            // The hashtag is drawn centered, with its baseline 30 px down the 50 px strip.
            canvas2.drawText(
                binding?.footerLayout?.tvHasTag?.text.toString(),
                (canvas2.width / 2).toFloat(),
                30f,
                watermarkTextPaint
            )
            // Worked example with a 1080×1920 layout and a 300×100 logo: the strip is 1080 wide,
            // so it is drawn at x = 540 - 540 = 0, y = 1920 - 100 - 50 - 20 = 1750, and the logo
            // then goes at x = 540 - 150 = 390, y = 1920 - 100 - 30 = 1790.
            canvas.drawBitmap(
                extraSpace,
                (bitmap.width / 2 - extraSpace.width / 2).toFloat(),
                (bitmap.height - previewBitmap.height - extraSpace.height - 20).toFloat(),
                null
            )

            // Logo at the bottom of the canvas
            canvas.drawBitmap(
                previewBitmap,
                (bitmap.width / 2 - previewBitmap.width / 2).toFloat(),
                (bitmap.height - previewBitmap.height - topMarginPadding).toFloat(),
                null
            )

            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the footer is restored here too, and null goes back to shareCardImage,
            // which still passes it to AppUtils.shareImage.
            setFooterVisible(true)
            null
        }
    }

    private fun shareCardImage() {
        try {
            // The image is shared only when AppUtils.isEmptyString accepts shareImagePath. In
            // every case the footer is shown again afterwards, and the catch does the same if
            // sharing throws.
            if (AppUtils.isEmptyString(shareImagePath))
                AppUtils.shareImage(
                    activity,
                    createShareBitmap(),
                    "image/*",
                    "Share via",
                    shareText,
                    true,
                    "Story Match Badges",
                    ""
                )
            setFooterVisible(true)

        } catch (exception: Exception) {
            exception.printStackTrace()
            setFooterVisible(true)
        }
    }

    private fun showBadges() {
        // Each element of the data array becomes one Gamification; getJSONObject throws if an
        // element is not an object, and nothing here catches it.
        val dataArray = matchData!!.optJSONArray("data")

        badges.clear()
        for (i in 0 until dataArray.length()) {
            val obj = dataArray.getJSONObject(i)
            val data = Gamification(obj)
            badges.add(data)
        }

        // Badges get two columns and the grey background; the media grid below uses three columns
        // and leaves the background unchanged.
        binding?.recyclerViewBadges?.layoutManager = GridLayoutManager(activity, 2)
        binding?.layMain?.setBackgroundResource(R.drawable.grey_bg)
        val teamAdapter =
            StoryMatchBadgesAdapterKt(requireActivity(), badges)
        binding?.recyclerViewBadges?.adapter = teamAdapter
    }

    private fun showMediaGrid() {
        val dataArray = matchData!!.optJSONArray("data")
        mediaList.clear()
        for (i in 0 until dataArray.length()) {
            val obj = dataArray.getJSONObject(i)
            val media = Media(obj)
            mediaList.add(media)

        }

        binding?.recyclerViewBadges?.layoutManager = GridLayoutManager(activity, 3)

        // The adapter receives the raw_media item layout and the mediaList field itself, the same
        // list that was just refilled.
        val mAdapter = MediaAdapter(R.layout.raw_media, mediaList)
        binding?.recyclerViewBadges?.adapter = mAdapter

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StoryMatchBadgesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be released while the fragment instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are bound here because binding them writes straight into the inflated views.
        bindArguments()
        bindClickListeners()

    }

    companion object {
        /**
         * Keys for the match id and the JSON payload; the my_badges flag is read with a literal
         * key instead.
         */
        private const val ARG_MATCH_ID = "match_id"
        private const val ARG_FILTER_DATA = "filter_data_list"

    }
}
