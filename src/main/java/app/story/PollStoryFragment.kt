/*
 * Shows one poll story as a full-screen card that the user can share as an image or swipe up on to
 * open the poll. onViewCreated loads a fixed background, reads the story from the arguments, fills
 * the title, hashtag and footer text, and then attaches the share and swipe listeners. Sharing
 * hides the footer, renders the main layout into a bitmap with the hashtag and logo drawn near the
 * bottom, and hands it with the share text to AppUtils.shareImage. The footer is then restored.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.StoryPollCardBinding
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.quiz.PollActivity
import logging.Logger
import utils.AppUtils
import unnamed.StoryDetailCommon

class PollStoryFragment : Fragment() {
    /**
     * Cleared in onDestroyView; all view access is through safe calls, so late callbacks do
     * nothing to views.
     */
    var binding: StoryPollCardBinding? = null
    private var storyDetail: StoryDetailCommon? = null
    /**
     * Emptied by onShareClick; shareCard shares the rendered card only while this is empty.
     */
    private var IMAGE_URL: String? = null
    private var shareText: String? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StoryPollCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
    }

    private fun initViews() {
        // Null when the argument is missing, in which case bindStoryData returns before touching
        // the views.
        storyDetail = arguments?.getParcelable("extra_story_detail")
        // The background image does not depend on the story, so it loads even when storyDetail is
        // null.
        AppUtils.loadImage(
            activity,
            "https://media.storyapp.example/android_resources/poll_story_bg.png",
            binding?.ivPollBgImage,
            true,
            true,
            -1,
            false,
            null,
            "",
            ""
        )
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // Runs 500 ms later on this thread's looper; showSwipeHint re-checks isAdded because the
        // fragment may be gone by then.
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
                        "Poll"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The poll id travels as extra_poll_id; the !! throws if no story was passed in
                // the arguments.
                startActivity(
                    Intent(activity, PollActivity::class.java)
                        .putExtra("extra_poll_id", getStoryDetail()!!.itemId)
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
        // Hidden before the capture; shareCard shows it again whether the share succeeds or
        // throws.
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
        // The poll title view shows the story's description, not its title.
        binding?.tvPollTitle?.text = story.description
        binding?.viewFooter?.tvHasTag?.text = story.hashTag
        binding?.viewFooter?.tvSeeMore?.text = story.bottomText

        val norvirexLink = story.shareText

        // Throws ClassCastException unless the parent fragment is a StoryDetailFragment2; link and
        // separator are joined with no space between them.
        shareText = "$norvirexLink${(parentFragment as StoryDetailFragment2).separator}"
    }

    private fun share() {
        shareCard()
    }

    fun shareCard() {
        try {
            if (AppUtils.isEmptyString(IMAGE_URL)) {
                AppUtils.shareImage(
                    activity, createShareBitmap(), "image/*",
                    "Share via",
                    shareText,
                    true, "Story Poll Card", ""
                )

            }
            // Runs after shareImage returns. The catch below repeats it, so the footer never stays
            // hidden after a share attempt.
            setFooterVisible(true)
        } catch (e: Exception) {

            e.printStackTrace()
            setFooterVisible(true)
        }
    }

    // Renders the card and stamps the hashtag and logo at its bottom
    private fun createShareBitmap(): Bitmap? {

        try {

            // A layout that has not been measured gives 0 here, createBitmap then throws, and the
            // catch returns null after restoring the footer.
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

            // The strip is 50 px tall and as wide as the card. The text baseline sits at y = 30,
            // horizontally centred by the paint's CENTER alignment.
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

            // Example: a 720x1280 card with a 150x60 logo places the strip at x = 360 - 360 = 0, y
            // = 1280 - 60 - 50 - 20 = 1150, and the logo at x = 360 - 75 = 285, y = 1280 - 60 - 30
            // = 1190.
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
        // Each call loads the typeface afresh from the assets, named by a string resource. The
        // colour id is resolved through requireActivity, which throws when the fragment is
        // detached.
        val tf = Typeface.createFromAsset(activity?.assets, font)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = tf
        paint.textSize = size
        return paint
    }
}
