/*
 * Shows one news story as a full-screen card that the user can share as an image or swipe up on to
 * open the full article. onViewCreated reads the story from the arguments, fills the views and
 * attaches the share and swipe listeners. Sharing hides the footer, draws the main layout into a
 * bitmap with the hashtag and logo stamped near its bottom, and passes it with the share text to
 * AppUtils.shareImage. The footer is then shown again.
 */
package app.story

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.StoryNewsCardBinding
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NewsDetailActivity
import com.norvirex.norvirex.R
import logging.Logger
import utils.AppUtils
import unnamed.StoryDetailCommon

class NewsStoryFragment : Fragment() {
    /**
     * Null before onCreateView and after onDestroyView; every use is a safe call, so work that
     * arrives after the view is gone leaves the views untouched.
     */
    var binding: StoryNewsCardBinding? = null
    private var storyDetail: StoryDetailCommon? = null
    /**
     * Reset to empty on every share tap; shareCard only builds and shares the image while it is
     * empty.
     */
    private var IMAGE_URL: String? = null
    private var shareText: String? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StoryNewsCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
    }

    private fun initViews() {

        storyDetail = arguments?.getParcelable("extra_story_detail")
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        binding?.viewFooter?.lottieView?.visibility = View.VISIBLE
        // The hint animation loads 500 ms later on this thread's looper; the fragment may be
        // detached by then, which showSwipeHint checks.
        Handler().postDelayed({
            showSwipeHint()
        }, 500)

        bindStoryData()
    }

    private fun setupListeners() {

        binding?.viewFooter?.share?.setOnClickListener { onShareClick(it) }

        binding?.viewFooter?.root?.setOnTouchListener(object :
            OnSwipeTouchListener(activity) {
            override fun onSwipeBottom() {
                Logger.debug("onSwipeBottom")
            }

            override fun onSwipeTop() {

                try {
                    AnalyticsTracker.getInstance(activity).logEvent(
                        "story_seemore",
                        "categories",
                        "News"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Requires storyDetail to be set: the !! throws a NullPointerException when the
                // arguments carried no story.
                startActivity(
                    Intent(activity, NewsDetailActivity::class.java)
                        .putExtra("newsId", getStoryDetail()!!.itemId)
                )
                AppUtils.applyActivityTransition(activity, true)
            }
        })

    }

    fun getStoryDetail(): StoryDetailCommon? {
        return storyDetail
    }

    fun onShareClick(view: View) {
        IMAGE_URL = ""
        // The footer is set to GONE for the capture; shareCard makes it visible again on both
        // success and failure.
        setFooterVisible(false)
        share()
    }

    private fun setFooterVisible(isVisible: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showSwipeHint() {
        // Guards the delayed call against a detached fragment. Load errors are ignored and leave
        // the hint empty.
        if (isAdded) {
            try {
                AppUtils.loadLottieAnimation(
                    activity,
                    binding?.viewFooter?.lottieView,
                    "https://media.storyapp.example/android_resources/swipe_up.json"
                )
            } catch (e: Exception) {
            }
        }
    }

    private fun bindStoryData() {
        if (storyDetail == null) return
        val story = storyDetail!!
        val imageUrl =
            story.media
        AppUtils.loadImage(
            activity,
            imageUrl,
            binding?.ivBanner,
            false,
            false,
            -1,
            false,
            null,
            "",
            "question/"
        )
        binding?.tvNewsTitle?.text = story.title
        binding?.tvNewsTitle?.text = story.title

        // Parses the T-separated timestamp and reformats it as day, full month name and year; the
        // date line then appends the city after a comma.
        var newAt = AppUtils.formatDate(
            story.dateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM, yyyy"
        )
        binding?.tvNewsDate?.text = "$newAt, ${story.cityName}"
        binding?.tvNewsDesc?.text = Html.fromHtml(story.description)
        val tags = story.hashTag
        binding?.viewFooter?.tvHasTag?.text = tags
        binding?.viewFooter?.tvSeeMore?.text = story.bottomText

        val norvirexLink = story.shareText

        // The cast throws ClassCastException unless this fragment is a child of
        // StoryDetailFragment2; the link and separator are joined with one space.
        shareText = "$norvirexLink ${(parentFragment as StoryDetailFragment2).separator}"
    }

    private fun share() {
        shareCard()
    }

    fun shareCard() {

        try {
            // onShareClick empties IMAGE_URL just before, so a tap always reaches shareImage.
            if (AppUtils.isEmptyString(IMAGE_URL)) {
                AppUtils.shareImage(
                    activity, createShareBitmap(), "image/*",
                    "Share via",
                    shareText,
                    true, "Story News Card", ""
                )
            }
            setFooterVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
    }

    // Renders the card and stamps the hashtag and logo at its bottom
    private fun createShareBitmap(): Bitmap? {

        try {
            // Sized to the laid-out main layout. Before layout the width or height is 0 and
            // createBitmap throws IllegalArgumentException, which the catch turns into a null
            // result with the footer restored.
            val bitmap = Bitmap.createBitmap(
                binding?.layMain?.width ?: 0,
                binding?.layMain?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)

            val icon =
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.norvirex_logo_white
                )

            // A strip as wide as the card and 50 px tall. The hashtag is drawn at x = width/2 with
            // baseline 30, and the centre-aligned paint centres it on that x.
            val tagText = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val tagCanvas = Canvas(tagText)
            val textPaint = createTextPaint(
                com.tenbis.library.R.color.white_color,
                40f,
                getString(com.tenbis.library.R.string.font_sourcesans_pro_regular)
            )
            tagCanvas.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (tagCanvas.width / 2).toFloat(), 30f, textPaint
            )


            // Example: a 1080x1920 card and a 200x100 logo put the strip at x = 540 - 540 = 0, y =
            // 1920 - 100 - 50 - 20 = 1750, and the logo at x = 540 - 100 = 440, y = 1920 - 100 -
            // 30 = 1790.
            canvas.drawBitmap(
                tagText,
                ((bitmap.width / 2) - (tagText.width / 2)).toFloat(),
                (bitmap.height - icon.height - tagText.height - 20).toFloat(), null
            )

            canvas.drawBitmap(
                icon,
                ((bitmap.width / 2) - (icon.width / 2)).toFloat(),
                (bitmap.height - icon.height - 30).toFloat(), null
            )
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }

        return null
    }

    private fun createTextPaint(color: Int, size: Float, font: String): Paint {
        val tf = Typeface.createFromAsset(activity?.assets, font)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = tf
        paint.textSize = size
        return paint
    }
}
