/*
 * Shows a story page that holds either a list of quick-insight statements or a two-column grid of
 * match officials. Both are parsed from a JSON string in the fragment arguments and sit above a
 * footer recoloured for a dark theme. onViewCreated runs bindViews and then bindClickListeners. A
 * share click hides the footer, draws mainLayout, a hashtag strip and a logo into one bitmap,
 * passes it to AppUtils.shareImage, then shows the footer again. The parent StoryFragment supplies
 * the save flag, the share link and save toggling, and it pushes footer data in through
 * updateLikeView.
 */
package app.story

import android.content.Intent
import android.content.res.ColorStateList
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.QuickInsightsCardBinding
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.QuickInsightsStatementAdapterKt
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.story.StoryMatchOfficialAdapterKt
import logging.Logger
import org.json.JSONObject
import utils.AppUtils

class StoryQuickInsightsFragment : Fragment() {

    /**
     * Read from the arguments in bindViews and forwarded to the scoreboard screen on an upward
     * swipe.
     */
    private var matchId = 0
    /**
     * Set from the parent on each share click and passed to AppUtils.shareImage along with the
     * bitmap.
     */
    private var shareUrl: String? = null
    /**
     * Blanked on every share click, and shareInsights builds a bitmap only while
     * AppUtils.isEmptyString reports it empty.
     */
    private var shareText: String? = null
    /**
     * Parsed once in bindViews; its "title" fills the header and its "data" array feeds whichever
     * list mode is chosen.
     */
    private var filterData: JSONObject? = null
    /**
     * Non-null only between onCreateView and onDestroyView; most accesses use safe calls, so they
     * do nothing once it is cleared.
     */
    private var binding: QuickInsightsCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = QuickInsightsCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews fills matchId and the footer before the listeners that use them are attached.
        bindViews()
        bindClickListeners()
    }

    /**
     * Binds data from arguments and UI widgets
     */
    private fun bindViews() {
        // getInt gives 0 when "match_id" is absent.
        matchId = requireArguments().getInt("match_id")
        // The argument must hold valid JSON object text, because the JSONObject constructor throws
        // JSONException on malformed input.
        filterData = JSONObject(requireArguments().getString("filter_data_list"))
        // optString gives an empty string when "title" is missing, so the header is left blank
        // instead of failing.
        binding?.titleText?.text = filterData?.optString("title")
        val isMatchOfficial = requireArguments().getBoolean("extra_is_official", false)

        // The footer texts, icons and view-count drawable are all switched to the dark text colour
        // and dark icon variant.
        binding?.footer?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.footer?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.footer?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.footer?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views_dark, 0, 0)
        binding?.footer?.appIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.footer?.share?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.footer?.heart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        // The save heart is shown only when the parent reports saveEnabled == 1; the parent must
        // be StoryFragment or this cast throws.
        binding?.footer?.heart?.visibility = if ((parentFragment as StoryFragment).saveEnabled == 1) View.VISIBLE else View.GONE

        // The Lottie container appears at once, but the animation itself is loaded by the delayed
        // call below.
        binding?.footer?.layLottie?.visibility = View.VISIBLE
        // The 200 ms delayed task rechecks isAdded inside animateSwipeHint, since the fragment may
        // be detached by the time it runs.
        Handler().postDelayed({
            animateSwipeHint()
        }, 200L)
        binding?.unlockQuickInsightsText?.text =
            AppUtils.getColoredSpan(
                activity,
                getString(R.string.unlock_quick_tips_msg),
                getString(R.string.unlock_quick_tips_title),
                ContextCompat.getColor(requireActivity(), R.color.yellow_text),
                1.0f
            )

        // Officials mode keeps the layout's own background; only insights mode loads the remote
        // background image before filling the list.
        if (isMatchOfficial) {
            showMatchOfficials()
        } else {
            AppUtils.loadImage(
                activity, "https://media.example/android_resources/insights_story_bg.png", binding?.backgroundImage,
                true, true, -1, false, null, "", ""
            )
            showQuickInsights()
        }

    }

    /**
     * Binds click listeners
     */
    private fun bindClickListeners() {
        binding?.footer?.share?.setOnClickListener { onShareClick(it) }
        binding?.footer?.heart?.setOnClickListener { onHighlightsClick(it) }
        // On the footer, a downward swipe is only logged, while an upward swipe opens
        // ScoreBoardActivity for this match.
        binding?.footer?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeBottom() {
                Logger.debug("onSwipeBottom")
            }

            override fun onSwipeTop() {
                // Analytics failures are caught so they cannot block the navigation that follows.
                try {
                    AnalyticsTracker.getInstance(activity).logEvent("story_seemore", "categories", "Your Match")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.debug("onSwipeTop")
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                // The scoreboard receives the match id plus the showHeroes and fromMatch flags,
                // both set to true.
                intent.putExtra("match_id", matchId)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)
                startActivity(intent)
                AppUtils.applyActivityTransition(activity, true)
            }
        })
    }

    /**
     * Handles the share icon click event
     */
    private fun onShareClick(view: View) {
        shareText = ""
        // The share link is taken from the parent's shareText, and shareText here is blanked so
        // shareInsights takes the bitmap path; the parent must be StoryFragment or
        // this cast throws.
        shareUrl = (parentFragment as StoryFragment).shareText
        // The footer stays hidden while the share is prepared; shareInsights shows it again
        // whether sharing succeeds or throws.
        setFooterVisible(false)
        startShare()
    }

    /**
     * Set footer visibility
     */
    private fun setFooterVisible(visible: Boolean) {
        binding?.footer?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Initiate the share flow
     */
    private fun startShare() {
        shareInsights()
    }

    /**
     * Gets the share Bitmap
     */
    private fun buildShareBitmap(): Bitmap? {
        return try {
            // The !! throws when the binding is gone; the catch below turns that into a null
            // bitmap.
            val width: Int = binding?.mainLayout?.width!!
            val height: Int =  binding?.mainLayout?.height!!

            // The capture matches mainLayout's size; a zero width or height before layout makes
            // createBitmap throw, and the catch handles that too.
            val cropImage =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(cropImage)

            binding?.mainLayout?.draw(canvas)

            val icon = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // The hashtag strip is 50 px tall and spans the full width, with its centred text
            // baseline 30 px down.
            val finalHeight = 50
            val finalWidth = canvas.width


            val helloTv = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
            val tempImage1 = Canvas(helloTv)

            val tfFontName = getString(R.string.font_sourcesans_pro_regular)
            val paint = createTextPaint(R.color.black_text, 40f, tfFontName)

            val stringText: String = binding?.footer?.tvHasTag?.text.toString()
            tempImage1.drawText( stringText, (tempImage1.width / 2).toFloat(), 30f, paint)

            // For a 1080x1920 capture and a 100 px tall logo, the strip's left is 540 − 540 = 0
            // and its top is 1920 − 100 − 50 − 20 = 1750.
            canvas.drawBitmap(
                helloTv,
                (cropImage.width / 2 - helloTv.width / 2).toFloat(), // left
                (cropImage.height - icon.height - helloTv.height - 20).toFloat(), // top
                null
            )
            // For that capture and a 200x100 logo, the logo's left is 540 − 100 = 440 and its top
            // is 1920 − 100 − 30 = 1790.
            canvas.drawBitmap(
                icon,
                (cropImage.width / 2 - icon.width / 2).toFloat(),
                (cropImage.height - icon.height - 30).toFloat(),
                null
            )
            cropImage

        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the footer is restored here and null is returned, so shareImage
            // receives a null bitmap.
            setFooterVisible(true)
            null
        }
    }

    /**
     * Centre alignment makes the x given to drawText the midpoint of the text; the typeface is
     * loaded from assets using the file name held in a string resource.
     */
    private fun createTextPaint(color: Int, textSize: Float, typefaceName: String): Paint {
        val typeface =
            Typeface.createFromAsset(activity?.assets, typefaceName)

        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(requireActivity(), color)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = typeface
        textPaint.textSize = textSize
        return textPaint
    }

    /**
     * Share the insights
     */
    private fun shareInsights() {
        try {
            // When shareText is non-empty nothing is shared, and the footer is simply shown again.
            if (AppUtils.isEmptyString(shareText)) {
                AppUtils.shareImage(
                    activity, buildShareBitmap(), "image/*", "Share via", shareUrl,
                    true, "Story Match Quick Insights", ""
                )
            }

            // Reached after shareImage returns, which restores the footer hidden in onShareClick.
            setFooterVisible(true)

        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
    }

    /**
     * Animate swipe hint
     */
    private fun animateSwipeHint() {
        // Skips loading when the delayed call arrives after the fragment has been removed.
        if (isAdded) {
            try {
                // Load failures are swallowed, and the Lottie container stays visible either way.
                AppUtils.loadLottieAnimation(
                    activity, binding?.footer?.lottieView,
                    "https://media.example/android_resources/swipe_up_dark.json"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Handles the highlights click event
     */
    private fun onHighlightsClick(view: View) {
        try {
            AnalyticsTracker.getInstance(activity)
                .logEvent("story_highlights", "categories", "Your Match")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        (parentFragment as StoryFragment).toggleSave()
    }

    /**
     * Shows quick insights
     */
    private fun showQuickInsights() {
        // The "data" array must be present, because the !! throws when optJSONArray returns null.
        val jsonArray = filterData?.optJSONArray("data")!!
        val list = mutableListOf<String>()
        for (i in 0 until jsonArray.length()) {
            val insight = jsonArray.getString(i)
            list.add(insight)
        }
        binding?.insightsRecycler?.visibility = View.VISIBLE
        binding?.insightsRecycler?.isNestedScrollingEnabled = false
        binding?.insightsRecycler?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Each string in the list becomes one row built from raw_match_quick_insights.
        val insightsAdapter = QuickInsightsStatementAdapterKt(R.layout.raw_match_quick_insights, list)
        binding?.insightsRecycler?.adapter = insightsAdapter

        // The unlock prompt is shown to logged-out users and to users whose isPro is 0, and hidden
        // for everyone else.
        if (NorviRex.getInstance().isLoggedOut || NorviRex.getInstance().currentUser.isPro == 0) {
            binding?.unlockProLayout?.visibility = View.VISIBLE
        } else {
            binding?.unlockProLayout?.visibility = View.GONE
        }
    }

    private fun showMatchOfficials() {
        // Every entry must be a JSON object, because getJSONObject throws otherwise; each one is
        // wrapped in a MatchOfficials model.
        val jsonArray = filterData?.optJSONArray("data")!!
        val list = mutableListOf<MatchOfficials>()
        for (i in 0 until jsonArray.length()) {
            val officialJson = jsonArray.getJSONObject(i)
            val officialModel = MatchOfficials(officialJson)
            list.add(officialModel)
        }
        binding?.insightsRecycler?.visibility = View.VISIBLE
        // Officials are laid out two per row.
        binding?.insightsRecycler?.layoutManager = GridLayoutManager(activity, 2)
        val insightsAdapter = StoryMatchOfficialAdapterKt(requireActivity(), list)
        binding?.insightsRecycler?.adapter = insightsAdapter
    }

    /**
     * Called by the parent to refresh the footer. A liked value of 1 shows the filled heart, and a
     * view count of 0 or less hides the counter, although its text is still set.
     */
    fun updateLikeView(liked: Int, tag: String?, seeMore: String?, viewCount: Int) {
        binding?.footer?.tvSeeMore?.text = seeMore
        binding?.footer?.tvHasTag?.text = tag
        binding?.footer?.heart?.setImageResource(if (liked == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        binding?.footer?.tvViews?.visibility = if(viewCount > 0) View.VISIBLE else View.GONE
        binding?.footer?.tvViews?.text = viewCount.toString()
    }

    companion object
}
