/*
 * Shows a quiz story card built from a StoryDetailCommon passed in the fragment arguments: a
 * remote background plus the banner image, title, description, hashtag and bottom text. The footer
 * plays a delayed swipe-up hint and has a share button, and an upward swipe on it opens
 * QuizActivity for the story's type id. Sharing hides the footer, renders the main layout into a
 * bitmap, stamps the hashtag strip and logo near the bottom, passes the bitmap to
 * AppUtils.shareImage with the share text, and then shows the footer again.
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
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.quiz.QuizActivity
import app.binding.StoryQuizBinding
import logging.Logger
import utils.AppUtils
import unnamed.StoryDetailCommon

class StoryQuizFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; safe calls turn view updates outside
     * that window into no-ops.
     */
    private var binding: StoryQuizBinding? = null
    /**
     * Null when the arguments lack extra_story_detail; in that case bindStoryDetails leaves the
     * card's texts unset.
     */
    private var storyDetail: StoryDetailCommon? = null

    /**
     * Set once in bindStoryDetails; it stays null if no story detail was passed.
     */
    private var shareText: String? = null
    private var shareLink: String? = null

    private fun bindArguments() {
        // The safe call and getParcelable both yield null when the arguments or the key are
        // missing.
        storyDetail = arguments?.getParcelable("extra_story_detail")
        // The background image loads whether or not a story detail is present.
        AppUtils.loadImage(
            activity,
            "https://media.example/android_resources/quiz_story_bg.png",
            binding?.quizBgImage,
            true, true, -1, false, null,
            "", ""
        )

        binding?.footerView?.layLottie?.visibility = View.VISIBLE
        // The hint starts 500 ms later on a Handler bound to the main looper, because this runs
        // from onViewCreated.
        Handler().postDelayed({
            showSwipeHint()
        }, 500)
        bindStoryDetails()
    }

    /**
     * The share text is the story's share message followed by the parent's preference text. The
     * parent must be a StoryDetailFragment2, or the cast throws.
     */
    private fun bindStoryDetails() {
        // With no story detail, the method returns before touching any view, so the title, texts
        // and share text keep their defaults.
        val detail = storyDetail ?: return

        // Load banner image
        AppUtils.loadImage(activity, detail.getMedia(), binding?.bannerImage, false, false, -1, false, null,
            "", "question/")
        // Show title and description
        binding?.quizTitleText?.text = detail.getTitle()
        binding?.quizDescText?.text = detail.getDescription()
        binding?.footerView?.tvHasTag?.text = detail.getHashTag()
        binding?.footerView?.tvSeeMore?.text = detail.getBottomText()
        // The share text is captured once here, so later changes to the parent's separator are not
        // picked up.
        shareText =
            detail.getShareText() + (parentFragment as StoryDetailFragment2).separator
    }

    private fun showSwipeHint() {
        // The delayed hint may run after the fragment is detached; isAdded skips it in that case,
        // and exceptions from the animation load are swallowed.
        if (isAdded) {
            try {
                AppUtils.loadLottieAnimation(
                    activity,
                    binding?.footerView?.lottieView,
                    "https://media.example/android_resources/swipe_up.json"
                )
            } catch (e: Exception) {
            }
        }

    }

    private fun setFooterVisible(visible: Boolean) {
        binding?.footerView?.root?.isVisible = visible
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindClickListeners() {
        binding?.footerView?.share?.setOnClickListener { onShareClick(it) }
        // Swipes are detected only on the footer's root.
        binding?.footerView?.root?.setOnTouchListener(object :
            OnSwipeTouchListener(activity) {

            override fun onSwipeBottom() {
                // A downward swipe only logs; nothing navigates.
                Logger.debug("onSwipeBottom")
            }

            override fun onSwipeTop() {
                val detail = storyDetail ?: return
                try {
                    // Analytics failures are swallowed so the quiz still opens.
                    AnalyticsTracker.getInstance(activity).logEvent("story_seemore", "categories", "Quiz")
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                // Launch quiz activity
                val intent = Intent(activity, QuizActivity::class.java)
                // The swipe is ignored above if no story detail was passed in the arguments.
                intent.putExtra("extra_quiz_id", detail.getTypeId())
                // The title extra reuses the story title, and the news feed id extra is always an
                // empty string.
                intent.putExtra("activity_title", detail.getTitle())
                intent.putExtra("extra_news_feed_id", "")
                startActivity(intent)
                // The activity transition is applied after startActivity.
                AppUtils.applyActivityTransition(activity, true)
            }
        })
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onShareClick(view: View) {
        // Reset on each share so the empty-link check in shareCardImage sees an empty value.
        shareLink = ""
        // The footer is hidden before capture; shareCardImage and the bitmap builder's catch block
        // show it again.
        setFooterVisible(false)
        onShareRequested()
    }

    private fun onShareRequested() {
        shareCardImage()
    }

    private fun shareCardImage() {

        try {
            // The image is shared only when AppUtils.isEmptyString accepts shareLink. The footer
            // is restored afterwards, and also in the catch if sharing throws.
            if (AppUtils.isEmptyString(shareLink))
                AppUtils.shareImage(
                    activity,
                    createShareBitmap(),
                    "image/*",
                    "Share via",
                    shareText,
                    true,
                    "Story Quiz Card",
                    ""
                )
            setFooterVisible(true)

        } catch (exception: Exception) {
            exception.printStackTrace()
            setFooterVisible(true)
        }
    }

    /**
     * Color is a resource id resolved through ContextCompat, and typefaceName is an asset path.
     * Center alignment makes the x given to drawText the text's midpoint.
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
            val imageId: Int = R.drawable.norvirex_logo_white
            val yTextPadding = 50
            val topMarginPadding = 30
            // The bitmap takes the main layout's current size; a zero width or height, as before
            // layout or after the binding is cleared, makes createBitmap throw, and the catch
            // returns null.
            val bitmap =
                Bitmap.createBitmap(
                    binding?.mainLayout?.width ?: 0,
                    binding?.mainLayout?.height ?: 0,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(bitmap)
            // The live layout is rendered first, and the watermark strip and logo are painted over
            // it.
            binding?.mainLayout?.draw(canvas)

            // Logo drawn at the bottom of the card
            val previewBitmap = BitmapFactory.decodeResource(resources, imageId)

            // Strip above the logo that holds the watermark text
            val extraSpace = Bitmap.createBitmap(
                canvas.width,
                yTextPadding,
                Bitmap.Config.ARGB_8888
            )
            val canvas2 = Canvas(extraSpace)

            val font =
                getString(com.tenbis.library.R.string.font_sourcesans_pro_regular)
            val watermarkTextPaint = createTextPaint(
                com.tenbis.library.R.color.white_color,
                40f,
                font
            )
            // The hashtag is drawn centered, with its baseline 30 px down the 50 px strip.
            canvas2.drawText(
                binding?.footerView?.tvHasTag?.text.toString(),
                (canvas2.width / 2).toFloat(),
                30f,
                watermarkTextPaint
            )
            // Worked example with a 720×1280 layout and a 200×80 logo: the strip is drawn at x =
            // 360 - 360 = 0, y = 1280 - 80 - 50 - 20 = 1130, and the logo at x = 360 - 100 = 260,
            // y = 1280 - 80 - 30 = 1170.
            canvas.drawBitmap(
                extraSpace,
                (bitmap.getWidth() / 2 - extraSpace.width / 2).toFloat(),
                (bitmap.getHeight() - previewBitmap.height - extraSpace.height - 20).toFloat(),
                null
            )

            // Logo at the bottom of the canvas
            canvas.drawBitmap(
                previewBitmap,
                (bitmap.getWidth() / 2 - previewBitmap.width / 2).toFloat(),
                (bitmap.getHeight() - previewBitmap.height - topMarginPadding).toFloat(),
                null
            )

            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // The footer is restored on failure too, and shareCardImage still passes the null
            // result to AppUtils.shareImage.
            setFooterVisible(true)
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = StoryQuizBinding.inflate(inflater, container, false)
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
    }
}
