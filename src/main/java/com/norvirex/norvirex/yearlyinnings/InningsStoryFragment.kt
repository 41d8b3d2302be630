/*
 * Shows one yearly-innings badge story and exports it as an image. bindBadges fills the views from
 * the model, hides the content and plays a start animation. When that animation ends, a chain of
 * view animations reveals the header, divider, title, count, subtitle, tag, statistics list and
 * note, each started from the previous one's end callback. After the note, the story is drawn into
 * a JPEG on external storage and the footer fades in. A delayed timeout marks the story finished
 * and plays an end animation. Footer icons pick a target app and share a fresh capture, either
 * directly or through a bottom sheet.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoriesBadgesStatsBinding
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.YearlyInningsModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import androidx.core.content.ContextCompat
import views.ViewVisibilityUtils
import logging.Logger
import utils.AppUtils
import animation.AnimationUtils2
import java.io.File
import java.io.FileOutputStream

/**
 * Must be hosted by PlayerYearlyInningsActivityKt, because the touch listener set in onViewCreated
 * and both share paths cast activity to it. The binding exists only between onCreateView and
 * onDestroyView. Methods that read the field use null checks or safe calls, and the chained steps
 * check isAdded before touching views.
 */
class InningsStoryFragment : Fragment() {

    // view + state
    private var binding: StoriesBadgesStatsBinding? = null

    // public read-only state
    var storyFile: File? = null
        private set

    /**
     * Becomes true only in onStoryTimeout. The Lottie end callback reads it to choose between the
     * staged reveal (false) and showing every view at once (true).
     */
    var isAnimationFinished: Boolean = false
        private set

    private var shareKeyword: String? = null
    /**
     * Holds the value given to newInstance or setSource. It is kept in a field rather than in the
     * arguments Bundle.
     */
    private var source: String = "gamification_list"
    /**
     * Package of the app chosen by the last footer click. shareStory sends directly to it unless
     * AppUtils.isEmptyString reports it empty; otherwise it opens the share bottom sheet.
     */
    private var targetPackage: String? = null

    companion object {
        fun newInstance(source: String) = InningsStoryFragment().apply {
            this.source = source
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // to the container itself.
        binding = StoriesBadgesStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later calls that read the field then see null and skip their view work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners need the inflated binding, so they can only be attached after onCreateView
        // has run.
        bindClickListeners()
    }

    fun setSource(source: String) {
        val activityInternal = this@InningsStoryFragment
        activityInternal.source = source
    }

    /**
     * Fills the story from the model and starts it. Texts are set even when the model is null, and
     * the header then reads "null null". The list, the animation listener and the start animation
     * are set up only when statistics is non-empty. The timeout is scheduled in every case, on a
     * Handler bound to the calling thread's Looper, so this must run on a thread that has one.
     */
    fun bindBadges(
        tournamentBadges: YearlyInningsModel?
    ) {

        val binding = binding

        if (binding != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // malformed bgColor stops the whole bind here.
            if (AppUtils.isNotEmptyString(tournamentBadges?.badges?.bgColor)) {
                binding.container.setBackgroundColor(Color.parseColor(tournamentBadges?.badges?.bgColor))
            }

            binding.viewHeader.tvInningsOf.text = "${tournamentBadges?.title} ${tournamentBadges?.storyYear}"
            binding.viewHeader.tvInningsTitle.text = tournamentBadges?.badges?.inningTypeTitle
            binding.viewHeader.tvInningsTitle.setTextColor(ContextCompat.getColor(requireActivity(),
                R.color.white))
            binding.viewHeader.tvInningsOf.setTextColor(ContextCompat.getColor(requireActivity(),
                R.color.white))
            binding.viewFooter.shareThisStoryText.setTextColor(ContextCompat.getColor(requireActivity(),
                R.color.white))
            binding.viewFooter.upArrowImage.setImageResource(R.drawable.ic_up_arrow_white)

            binding.tvTitle.text = tournamentBadges?.badges?.title
            binding.tvCountValue.text = tournamentBadges?.badges?.countValue
            binding.tvSubTitle.text = tournamentBadges?.badges?.subTitle
            binding.tvTag.text = tournamentBadges?.badges?.tag
            // A null or empty note leaves tvNote unchanged; otherwise the note is parsed as HTML
            // markup.
            if (tournamentBadges?.badges?.note.isNullOrEmpty().not()) {
                binding.tvNote.text = Html.fromHtml(tournamentBadges?.badges?.note)

            }
            binding?.tvTag?.setShadowLayer(1f,
                3f, 3f, ContextCompat.getColor(requireActivity(), R.color.orange_light))
            // Everything up to the start animation needs a non-empty statistics list. With an
            // empty list the content is never hidden and no listener is attached, so the timeout's
            // end animation later plays without the hide and show callbacks.
            if (!tournamentBadges?.badges?.statistics.isNullOrEmpty()) {
                binding.recyclerView.layoutManager = FlexboxLayoutManager(activity, FlexDirection.ROW).apply {
                    justifyContent = JustifyContent.CENTER
                }

                // The !! is covered by the isNullOrEmpty check above.
                binding.recyclerView.adapter =
                    YearlyInningsBadgesHighlightsAdapterKt(
                        R.layout.raw_yearly_innings_badge,
                    tournamentBadges?.badges?.statistics!!,
                    false
                )
                // Each call to bindBadges adds another decoration to the same RecyclerView, and
                // the offsets from several decorations add up.
                binding?.recyclerView?.addItemDecoration(SpacingItemDecoration(requireActivity()))
                // Content starts hidden so the reveal chain can bring each part in. The listener's
                // start callback hides it again.
                hideViews()

                addStoryAnimationListener()

                binding?.lottieView?.setAnimation(R.raw.story_start_animation_dark)
                binding?.lottieView?.playAnimation()
            }
        }

        // Fires (storyDuration or 10) seconds minus 600 ms after binding: 9400 ms for the default
        // of 10, 4400 ms for 5. The staged reveal alone takes about 4.2 s of animation (seven 500
        // ms fades plus one 700 ms slide). Short durations therefore let the timeout land while
        // the reveal is still running.
        Handler().postDelayed({
            onStoryTimeout()
        }, (tournamentBadges?.storyDuration ?: 10) * 1000L - 600)

    }

    /**
     * The listener stays on the Lottie view, so it fires for both the start and the end animation.
     * Each start hides the content. Each end checks isAnimationFinished: false begins the staged
     * reveal, and true shows every view at once. If the flag is already true when the start
     * animation ends, the reveal is skipped.
     */
    private fun addStoryAnimationListener() {
        binding?.lottieView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                onStoryAnimationStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isAnimationFinished) {
                    onStoryShown()
                } else {
                    onStoryNotFinished()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    private fun onStoryNotFinished() {
        scheduleHeaderFade()
    }

    private fun onStoryAnimationStart() {
        val activityInternal = this@InningsStoryFragment
        activityInternal.hideViews()
    }

    private fun onStoryShown() {
        showViews()
    }

    /**
     * post defers the header fade until after the current animation callback returns. The binding
     * captured here is the one the fade uses, even if the field is cleared in the meantime.
     */
    private fun scheduleHeaderFade() {
        if (!isAdded) return

        binding?.let { binding ->
            binding.viewHeader.root.post {
                fadeInHeader(binding)
            }
        }
    }

    /**
     * Hides the header and the content views, but not the footer or imgBackground. showViews also
     * shows imgBackground.
     */
    fun hideViews() {
        binding?.apply {
            ViewVisibilityUtils.hide(viewHeader.root)
            ViewVisibilityUtils.hide(imgDivider)
            ViewVisibilityUtils.hide(tvTitle)
            ViewVisibilityUtils.hide(tvCountValue)
            ViewVisibilityUtils.hide(tvSubTitle)
            ViewVisibilityUtils.hide(recyclerView)
            ViewVisibilityUtils.hide(tvNote)
            ViewVisibilityUtils.hide(tvTag)
        }
    }

    /**
     * First link of the reveal chain. The header becomes visible when its fade starts, and its end
     * calls onHeaderFadeEnd, which starts the divider.
     */
    private fun fadeInHeader(binding: StoriesBadgesStatsBinding) {

        AnimationUtils2.startAnimation(
            binding.viewHeader.root,
            "FADE_IN",
            500L,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    ViewVisibilityUtils.show(binding.viewHeader.root)
                }

                override fun onAnimationEnd(p0: Animator) {
                    onHeaderFadeEnd()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })

    }

    /**
     * The link callbacks are named after a step other than the one they start: this one runs after
     * the header fade and starts the divider.
     */
    private fun onHeaderFadeEnd() {
        fadeInDivider()
    }

    /**
     * Public like the other links, so calling it directly restarts the chain from the divider. The
     * isAdded check ends the chain once the fragment is detached.
     */
    fun fadeInDivider() {
        if (!isAdded) return
        binding?.run {

            AnimationUtils2.startAnimation(
                imgDivider,
                "FADE_IN",
                500L,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        ViewVisibilityUtils.show(imgDivider)
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        onTitleFadeEnd()
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }

                })
        }
    }

    /**
     * Runs after the divider fade and starts the title fade.
     */
    private fun onTitleFadeEnd() {
        fadeInTitle()
    }

    fun fadeInTitle() {
        if (!isAdded) return
        binding?.run {

            AnimationUtils2.startAnimation(
                tvTitle,
                "FADE_IN",
                500L,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        ViewVisibilityUtils.show(tvTitle)
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        onCountFadeEnd()
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }

                })
        }
    }

    /**
     * Runs after the title fade and starts the count slide.
     */
    private fun onCountFadeEnd() {
        startCountSlideIn()
    }

    /**
     * The slide is posted on tvCountValue, so it runs after the current callback returns. The
     * binding passed along is the one read now.
     */
    fun startCountSlideIn() {
        if (!isAdded) return
        binding?.run {

            tvCountValue.post {
                slideInCount(this, this@InningsStoryFragment)
            }
        }
    }

    /**
     * Slides the count in from the right over 700 ms, the only step that is not a fade. The
     * fragment is passed in so the end callback can continue the chain through onSubTitleFadeEnd.
     */
    private fun slideInCount(
        binding: StoriesBadgesStatsBinding,
        fragment: InningsStoryFragment
    ) {
        AnimationUtils2.startAnimation(
            binding.tvCountValue,
            "SLIDE_IN_RIGHT",
            700L,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    ViewVisibilityUtils.show(binding.tvCountValue)
                }

                override fun onAnimationEnd(animation: Animator) {
                    fragment.onSubTitleFadeEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }
        )
    }

    /**
     * Runs after the count slide and starts the subtitle fade.
     */
    private fun onSubTitleFadeEnd() {
        fadeInSubTitle()
    }

    fun fadeInSubTitle() {
        if (!isAdded) return
        binding?.run {

            AnimationUtils2.startAnimation(
                tvSubTitle,
                "FADE_IN",
                500L,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        ViewVisibilityUtils.show(tvSubTitle)
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        onTagFadeEnd()
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }

                })
        }
    }

    /**
     * Runs after the subtitle fade and starts the tag fade.
     */
    private fun onTagFadeEnd() {
        fadeInTag()
    }

    fun fadeInTag() {
        if (!isAdded) return
        binding?.run {

            AnimationUtils2.startAnimation(
                tvTag,
                "FADE_IN",
                500L,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        ViewVisibilityUtils.show(tvTag)
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        onRecyclerFadeEnd()
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }

                })
        }
    }

    /**
     * Runs after the tag fade and starts the statistics list fade.
     */
    private fun onRecyclerFadeEnd() {
        fadeInRecycler()
    }

    fun fadeInRecycler() {
        if (!isAdded) return
        binding?.run {

            AnimationUtils2.startAnimation(
                recyclerView,
                "FADE_IN",
                500L,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        ViewVisibilityUtils.show(recyclerView)
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        onNoteFadeEnd()
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }

                })
        }
    }

    /**
     * Runs after the list fade and starts the note fade.
     */
    private fun onNoteFadeEnd() {
        fadeInNote()
    }

    /**
     * Last content link. Its end saves the image before scheduling the footer fade. The second
     * isAdded check matters because saveStoryImage calls requireActivity, which throws once the
     * fragment is detached.
     */
    fun fadeInNote() {
        if (!isAdded) return
        binding?.run {

            AnimationUtils2.startAnimation(
                tvNote,
                "FADE_IN",
                500L,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        ViewVisibilityUtils.show(tvNote)
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        if (!isAdded) return
                        onSaveStory()
                        onFooterFadeEnd()
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }

                })
        }
    }

    /**
     * Runs after the note fade and the image save, and starts the footer fade.
     */
    private fun onFooterFadeEnd() {
        scheduleFooterFade()
    }

    fun scheduleFooterFade() {
        if (!isAdded) return

        binding?.let { binding ->
            binding.viewFooter.root.post {
                fadeInFooter(binding)
            }
        }
    }

    /**
     * Final step: the footer's fade end starts nothing further.
     */
    private fun fadeInFooter(binding: StoriesBadgesStatsBinding) {
        AnimationUtils2.startAnimation(
            binding.viewFooter.root,
            "FADE_IN",
            500L,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    ViewVisibilityUtils.show(binding.viewFooter.root)
                }

                override fun onAnimationEnd(p0: Animator) {
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            }
        )
    }

    private fun onSaveStory() {
        saveStoryBadge()
    }

    /**
     * Logs a marker, then writes the image.
     */
    fun saveStoryBadge() {
        Logger.log("here --saveStory badge")
        saveStoryImage()
    }

    /**
     * Does nothing once detached. Otherwise it raises the flag before switching to the end
     * animation, so the listener's end callback shows all views instead of starting the reveal
     * again.
     */
    private fun onStoryTimeout() {
        if (!isAdded) return

        isAnimationFinished = true

        binding?.lottieView?.setAnimation(R.raw.story_end_animation_dark)
        binding?.lottieView?.playAnimation()
    }

    /**
     * Writes the current story as a JPEG under the app's external pictures directory, in a folder
     * named after the package name plus ExampleAppStory. The millisecond time stamp in the name
     * makes each call's file distinct. Afterwards storyFile points at the written file, or is null
     * if capture or writing failed, and a write failure is rethrown to the caller.
     */
    fun saveStoryImage() {
        val packageName = requireActivity().packageName

        val storyDirectory = File(
            context?.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES
            ).toString() + File.separator
                    + packageName + File.separator + "ExampleAppStory" + File.separator
        )

        // The result of mkdirs is not checked. A directory that could not be created shows up as
        // an exception from FileOutputStream below.
        storyDirectory.mkdirs()
        val fileName = "innings-stories--" + System.currentTimeMillis() + ".jpg"

        storyFile = File(storyDirectory, fileName)

        if (storyFile!!.exists()) {
            storyFile!!.delete()
        }

        // The bitmap is captured before the stream is opened. If captureStoryBitmap returns null,
        // no file is written and storyFile is cleared.
        val screenBitmap = captureStoryBitmap()
        if (screenBitmap == null) {
            storyFile = null
            return
        }

        // JPEG data at quality 60, matching the .jpg file name.
        try {
            // use closes the stream even when compress throws. The catch then removes any partial
            // file before rethrowing.
            FileOutputStream(storyFile).use { out ->
                screenBitmap.compress(
                    Bitmap.CompressFormat.JPEG, 60, out
                )
                out.flush()
            }
        } catch (e: Exception) {
            storyFile?.delete()
            storyFile = null
            throw e
        }

        // setReadable(true, false) grants read permission to all users, not just the owner, before
        // the file is passed to AppUtils.scanMediaFile.
        storyFile?.setReadable(true, false)
        AppUtils.scanMediaFile(requireActivity(), storyFile)
        // Hides the footer after saving. fadeInNote calls onFooterFadeEnd right after this, and
        // that fade shows the footer again when it starts.
        setFooterHidden(true)
    }

    /**
     * Each share draws a new bitmap rather than reusing storyFile. A non-empty targetPackage goes
     * straight to AppUtils.shareImage for that app. Otherwise a ShareBottomSheetFragment receives
     * the bitmap, and its settings come through an arguments Bundle. Either way the footer ends
     * hidden, including when the activity cast or the share throws.
     */
    fun shareStory() {
        try {
            if (!AppUtils.isEmptyString(targetPackage)) {
                AppUtils.shareImage(
                    activity,
                    captureStoryBitmap(),
                    "image/*",
                    "Share Via",
                    (activity as PlayerYearlyInningsActivityKt).getYearlyInningsModel()?.shareMessage,
                    true,
                    "Year Story share",
                    "",
                    targetPackage
                )
            } else {
                val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(captureStoryBitmap())
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString(
                    "extra_share_text",
                    (activity as PlayerYearlyInningsActivityKt).getYearlyInningsModel()?.shareMessage
                )
                bundle.putBoolean(
                    "extra_is_share",
                    true
                )
                bundle.putString(
                    "extra_share_content_type",
                    "Player Scan Tag"
                )
                bundle.putString("extra_share_content_name", "")
                shareBottomSheetFragment.setArguments(bundle)
                // Shown through childFragmentManager, so the sheet belongs to this fragment.
                shareBottomSheetFragment.show(childFragmentManager, shareBottomSheetFragment.tag)
            }
            setFooterHidden(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterHidden(true)
        }
    }

    /**
     * Draws the container into a bitmap of its current size and stamps the white logo near the
     * bottom. For example, a 1080x1920 container and a 300x120 logo put the logo's top-left corner
     * at (390, 1780): centered horizontally, with its bottom 20 px above the edge. With no binding
     * or a zero-sized container, Bitmap.createBitmap throws, and the catch hides the footer and
     * returns null.
     */
    fun captureStoryBitmap(): Bitmap? {
        return try {
            val finalBitmap = Bitmap.createBitmap(
                binding?.container?.width ?: 0,
                binding?.container?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(finalBitmap)

            val logoBitmap = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo_white_with_lines
            )

            // Child views are drawn with their current visibility, so the image matches what is
            // shown at this moment.
            binding?.container?.draw(canvas)

            // A second bitmap of the same size receives the screen copy and then the logo.
            val result = Bitmap.createBitmap(
                finalBitmap.width,
                finalBitmap.height,
                Bitmap.Config.ARGB_8888
            )

            val resultCanvas = Canvas(result)
            resultCanvas.drawBitmap(finalBitmap, 0f, 0f, null)

            resultCanvas.drawBitmap(
                logoBitmap,
                (finalBitmap.width / 2 - logoBitmap.width / 2).toFloat(),
                (finalBitmap.height - logoBitmap.height - 20).toFloat(),
                null
            )

            result
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterHidden(true)
            null
        }
    }

    /**
     * Shows the header, every content view and imgBackground together, without the staged fades.
     * It runs when an animation ends after the timeout.
     */
    fun showViews() {
        binding?.apply {
            ViewVisibilityUtils.show(viewHeader.root)
            ViewVisibilityUtils.show(imgDivider)
            ViewVisibilityUtils.show(tvTitle)
            ViewVisibilityUtils.show(tvCountValue)
            ViewVisibilityUtils.show(tvSubTitle)
            ViewVisibilityUtils.show(recyclerView)
            ViewVisibilityUtils.show(tvNote)
            ViewVisibilityUtils.show(tvTag)
            ViewVisibilityUtils.show(imgBackground)
        }
    }

    /**
     * Adds dp_4 on all four sides of every item, so neighbouring items end up two dp_4 apart and
     * the outer edges get one.
     */
    class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val spacing = context.resources.getDimensionPixelOffset(R.dimen.dp_4)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }

    /**
     * Each footer icon sets targetPackage, shows the footer, then shares. Only the more option
     * logs an analytics event; its year value is the header text, which bindBadges sets to the
     * title and year joined by a space.
     */
    private fun bindClickListeners() {
        binding?.viewFooter?.whatsAppIcon?.setOnClickListener {
            // Uses the consumer WhatsApp package when it is installed, and the business package
            // otherwise.
            targetPackage = if (AppUtils.isAppInstalled("com.whatsapp", activity)) {
                "com.whatsapp"
            } else {
                "com.whatsapp.w4b"
            }
            shareKeyword = shareKeyword?.replace(" ", "-")
            setFooterHidden(false)
            shareStoryAction()
        }

        binding?.viewFooter?.instagramIcon?.setOnClickListener {
              targetPackage = "com.instagram.android"
            shareKeyword = shareKeyword?.replace(" ", "-")
            setFooterHidden(false)
            shareStoryAction()
        }

        binding?.viewFooter?.facebookIcon?.setOnClickListener {
            targetPackage = "com.facebook.katana"
            shareKeyword = shareKeyword?.replace(" ", "-")
            setFooterHidden(false)
            shareStoryAction()
        }

        binding?.viewFooter?.moreLayout?.setOnClickListener {
            // Uses an empty package name, which is the value shareStory tests to choose between
            // direct sharing and the bottom sheet.
            targetPackage = ""
            shareKeyword = shareKeyword?.replace(" ", "-")
            setFooterHidden(false)
            shareStoryAction()
            // Logging errors are caught here so they do not affect the share that already ran.
            try {
                AnalyticsTracker.getInstance(requireActivity()).logEvent(
                    "innings_story_share",
                    "tab_name", "badges",
                    "year", binding?.viewHeader?.tvInningsOf?.text.toString()
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // Passes touches on the statistics list to the host activity's listener. The cast throws
        // ClassCastException under any other host.
        binding?.recyclerView?.setOnTouchListener((activity as PlayerYearlyInningsActivityKt).onTouchListener)
    }

    /**
     * Uses GONE rather than INVISIBLE, so hiding the footer also frees its layout space.
     */
    fun setFooterHidden(isHidden: Boolean) {
        binding?.viewFooter?.root.also {
            it?.visibility = if (isHidden) View.GONE else View.VISIBLE
        }
    }

    fun shareStoryAction() {
        shareStory()
    }
}
