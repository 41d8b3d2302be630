/*
 * Drives one animated yearly-innings story card for a batting, bowling or fielding tab, then saves
 * and shares a picture of it. bindModel picks the tab's data, themes and fills the views, and,
 * when statistics exist, hides everything and plays a start Lottie animation. The end of that
 * animation starts a chain in which each nested listener's onAnimationEnd calls the fragment's
 * next step: header, divider, title, total runs (skipped for fielding), subtitle, stats, note,
 * arrows and tag. The chain renders the card to a JPEG file and then fades in the footer, while a
 * timer set in bindModel flips storyEnded and plays the end animation. Footer buttons capture the
 * card again and hand it to a chosen app or a share sheet.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import animation.fadeAnimation
import animation.slideAnimation
import animation.zoomAnimation
import app.binding.FragmentStoriesBattingStatsBinding
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.YearlyInningsModel
import com.norvirex.norvirex.model.YearlyInningsModelDataOne
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import counter.CountAnimator
import logging.Logger
import utils.AppUtils
import extensions.gone
import extensions.invisible
import extensions.visible
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

class YearlyInningsStoryFragment2 : Fragment() {
    /**
     * Compared case-sensitively with "batting", "bowling" and "fielding". Any other value, null
     * included, binds the fielding data in bindModel but gets the batting theme from applyTheme's
     * else branch; for example "Batting" gives fielding numbers with batting images.
     */
    var tabName: String? = "batting"
    /**
     * Handed to the adapter in animateStats; filled in bindModel only when the model's list is
     * non-empty.
     */
    private var statistics: List<TitleValueModel> = ArrayList()
    /**
     * Exposed read-only; holds the last saved story image, stays null until the chain's save step,
     * and is null again if that capture failed.
     */
    var storyFile: File? = null
        private set

    /**
     * Set only by the end timer in bindModel; the Lottie listener reads it to choose between
     * starting the reveal chain and showing every view at once.
     */
    var storyEnded: Boolean = false
        private set
    private var currentInnings: YearlyInningsModelDataOne? = null
    /**
     * Package the share is sent to; the More button sets an empty string, which sends shareStory
     * to the share sheet instead of one app.
     */
    private var targetPackage: String? = null
    private var playerName: String? = null

    /**
     * Set in onCreateView and nulled in onDestroyView; the nested listeners keep their own
     * reference, captured when their animation was created.
     */
    private var binding: FragmentStoriesBattingStatsBinding? = null

    companion object {
        /**
         * Stores the tab both in the field and in arguments, so onCreateView can restore it when
         * the system recreates the fragment with only its arguments.
         */
        fun newInstance(tab: String?): YearlyInningsStoryFragment2 =
            YearlyInningsStoryFragment2().apply {
                tabName = tab
                arguments = Bundle().apply { putString("tab", tab) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (arguments?.containsKey("tab") == true) tabName = arguments?.getString("tab")
        binding = FragmentStoriesBattingStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView, so binding is already set when the buttons are
        // wired.
        setupClickListeners()
    }

    /**
     * Must run after the view exists: every step sits inside binding?.apply, so a call before
     * onCreateView does nothing, not even arming the end timer.
     */
    fun bindModel(model: YearlyInningsModel?) {
        binding?.apply {
            viewHeader.tvInningsOf.text = "${model?.title} ${model?.storyYear}"

            // If the model or the chosen field is null, currentInnings is null, the let below is
            // skipped and only the header line and the end timer take effect.
            currentInnings = when {
                tabName.equals("batting") -> model?.batting
                tabName.equals("bowling") -> model?.bowling
                else -> model?.fielding
            }

            currentInnings?.let { innings ->
                if (AppUtils.isNotEmptyString(innings.bgColor)) {
                    // bgColor must be in a form Color.parseColor accepts, such as #RRGGBB;
                    // anything else makes parseColor throw here.
                    layContainer.setBackgroundColor((Color.parseColor(innings.bgColor)))
                }
                // Apply theme colors based on tab
                applyTheme()

                // Bind all data
                viewHeader.tvInningsTitle.text = innings.inningTypeTitle
                tvTitle.text = innings.title
                tvSubTitle.text = innings.subTitle
                val note = innings.note
                // Note text is set only when present, so otherwise tvNote keeps the text it
                // already had; showViews and fadeInNote both branch on whether that text is empty.
                if (note.isNullOrEmpty().not()) {
                    tvNote.text = Html.fromHtml(innings.note)
                }
                tvTag.text = innings.tag
                tvTotalRuns.text = innings.countValue

                // Bind stats if available
                innings.statistics?.takeIf { it.isNotEmpty() }?.let {

                    // Animate number count
                    animateCount(innings.countValue?.toIntOrNull())
                    // Everything from here on, including the start animation that launches the
                    // reveal chain, runs only when statistics is non-empty. countValue must parse
                    // as an Int to count up: "452" animates, while "1.2k" stays as plain text.
                    val flexboxLayoutManager = FlexboxLayoutManager(activity, FlexDirection.ROW)
                    flexboxLayoutManager.setJustifyContent(2)

                    recyclerView.layoutManager = flexboxLayoutManager

                    // Kept for animateStats, which builds the adapter later in the chain.
                    this@YearlyInningsStoryFragment2.statistics = innings.statistics!!

                    // Hide views for animation
                    hideViews()
                    // The listener is attached before playAnimation so its onAnimationStart hides
                    // the views and its onAnimationEnd starts fadeInHeaderView.
                    attachLottieListener()
                    lottieView.setAnimation(R.raw.story_start_animation_light)
                    lottieView.playAnimation()
                }
            }
            // Play the end animation shortly before the story duration runs out
            Handler().postDelayed(
                {
                    // The delay is storyDuration seconds minus 600 ms; the default of 10 gives
                    // 9400 ms. isAdded skips the work for a removed fragment. storyEnded is set
                    // before playing, so an attached Lottie listener calls showViews when this end
                    // animation finishes.
                    if (isAdded) {
                        storyEnded = true
                        binding?.lottieView?.setAnimation(R.raw.story_end_animation_light)
                        binding?.lottieView?.playAnimation()
                    }
                },
                (model?.storyDuration ?: 10).toLong() * 1000 - 600
            )
        }
    }

    /**
     * Needs an attached fragment because of requireActivity. Bowling turns the text white,
     * fielding hides tvTotalRuns and tvSubTitle and darkens the footer, and any other tab gets the
     * batting footer image.
     */
    private fun applyTheme() {
        if (tabName.equals("bowling")) {
            binding?.apply {
                imgFooter.setImageResource(R.drawable.yearly_innings_bowling_footer_img)
                viewHeader.tvInningsTitle.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
                )
                viewHeader.tvInningsOf.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
                )
                viewFooter.shareThisStoryText.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
                )
                viewFooter.upArrowImage.setImageResource(R.drawable.ic_up_arrow_white)

                tvTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                tvSubTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                tvNote.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                tvTag.setShadowLayer(3f, 3f, 3f, ContextCompat.getColor(requireActivity(), R.color.orange_light))
            }
        } else if (tabName.equals("fielding")) {
            binding?.apply {
                imgFooter.setImageResource(R.drawable.yearly_innings_fielding_footer_img)

                tvTag.setTextColor(ContextCompat.getColor(requireActivity(), R.color.orange_light))
                tvTag.setShadowLayer(3f, 3f, 3f, ContextCompat.getColor(requireActivity(), R.color.white))

                // hideViews and showViews later switch these to invisible and visible;
                // TitleAnimListener hides tvTotalRuns again for fielding.
                tvTotalRuns.gone()
                tvSubTitle.gone()

                viewFooter.root.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.black_20_opacity))
                viewFooter.root.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.black_20_opacity))
                viewFooter.logoImage.setImageResource(R.drawable.logo_top_bar)
            }

        } else {
            binding?.imgFooter?.setImageResource(R.drawable.yearly_innings_batting_footer_img)
            binding?.tvTag?.setShadowLayer(1f, 3f, 3f, ContextCompat.getColor(requireActivity(), R.color.orange_light))

        }
    }

    /**
     * Uses invisible, not gone, so the layout keeps its size and positions while each view waits
     * its turn; imgBackground is left untouched.
     */
    private fun hideViews() {
        binding?.apply {
            viewHeader.root.invisible()
            viewFooter.root.invisible()
            imgDivider.invisible()
            tvTitle.invisible()
            tvTotalRuns.invisible()
            tvSubTitle.invisible()
            recyclerView.invisible()
            tvNote.invisible()

            imgLeftArrow.invisible()
            tvTag.invisible()
            imgRightArrow.invisible()
        }
    }

    /**
     * Reveals everything at once without animation; called when the end animation finishes.
     */
    private fun showViews() {
        binding?.apply {
            viewHeader.root.visible()
            viewFooter.root.visible()
            imgDivider.visible()
            tvTitle.visible()
            tvTotalRuns.visible()
            tvSubTitle.visible()
            recyclerView.visible()

            // The note, both arrows and the tag form one group, shown only when the note has text,
            // the same rule fadeInNote uses.
            if (tvNote.text.isNotEmpty()) {
                tvNote.visible()
                imgLeftArrow.visible()
                tvTag.visible()
                imgRightArrow.visible()
            }

            imgBackground.visible()
        }
    }

    /**
     * First link of the reveal chain, called when the start animation ends; the fade is posted to
     * the header's message queue, and HeaderAnimListener continues with the divider.
     */
    private fun fadeInHeaderView() {
        if (isAdded.not()) return
        binding?.apply {
            viewHeader.root.post {
                viewHeader.root.fadeAnimation(
                    "FADE_IN",
                    500,
                    HeaderAnimListener(this, this@YearlyInningsStoryFragment2)
                )
            }
        }
    }

    /**
     * Final step, run right after saveStory; FooterAnimListener makes the footer visible again
     * after saveStoryImage may have set it to gone.
     */
    private fun fadeInFooterView() {
        if (isAdded.not()) return
        binding?.apply {
            viewFooter.root.post {
                viewFooter.root.fadeAnimation(
                    "FADE_IN",
                    500,
                    FooterAnimListener(this)
                )
            }
        }
    }

    /**
     * Called by DividerAnimListener; TitleAnimListener then branches on the tab.
     */
    private fun fadeInTitle() {
        if (isAdded.not()) return
        binding?.apply {
            tvTitle.fadeAnimation("FADE_IN", 500, TitleAnimListener(this, this@YearlyInningsStoryFragment2))
        }
    }

    /**
     * Reached from animateStats two seconds after the stats start. With a note, the note fades in
     * and NoteAnimListener goes on to the arrows and tag, whose end saves the story. With an empty
     * note, the arrows and tag are skipped and the save and the footer fade happen at once.
     */
    fun fadeInNote() {
        if (isAdded.not()) return
        binding?.apply {
            if (tvNote.text.isNotEmpty()) {
                tvNote.fadeAnimation("FADE_IN", 500, NoteAnimListener(this, this@YearlyInningsStoryFragment2))
            } else {
                if (isAdded) {
                    saveStory()
                    fadeInFooterView()
                }
            }
        }
    }

    private fun fadeInSubTitle() {
        if (isAdded.not()) return
        binding?.apply {
            tvSubTitle.fadeAnimation(
                "FADE_IN",
                500, SubTitleAnimListener(this, this@YearlyInningsStoryFragment2)
            )
        }
    }

    private fun fadeInDivider() {
        if (isAdded.not()) return
        binding?.apply {
            imgDivider.fadeAnimation(
                "FADE_IN",
                500, DividerAnimListener(this, this@YearlyInningsStoryFragment2)
            )
        }
    }

    /**
     * Counts tvTotalRuns up from 3 to count over about one second; a null count leaves the bound
     * text as it is. The !! holds because bindModel calls this from inside binding?.apply.
     */
    private fun animateCount(count: Int?) {

        if (count == null) return

        CountAnimator.builder().view(binding?.tvTotalRuns!!)
            .startValue(3)
            .weight(30)
            .seconds(1)
            .decimalPlaces(0)
            .endValue(count)
            .duration(1000)
            .build()
            .start()
    }

    /**
     * Reached from SubTitleAnimListener, or directly from TitleAnimListener for fielding.
     */
    private fun animateStats() {
        if (isAdded.not()) return

        binding?.apply {

            recyclerView.visible()
            recyclerView.post {
                // Inside the post, the layout animation is set before the adapter, so the stat
                // tiles animate in from the bottom on their first layout.
                if (isAdded.not()) return@post
                // Start stats animation
                recyclerView.layoutAnimation =
                    AnimationUtils.loadLayoutAnimation(
                        requireActivity(),
                        R.anim.innings_layout_animation_from_bottom
                    )
                recyclerView.adapter = YearlyInningsStatsAdapterKt(
                    R.layout.raw_yearly_innings_stats, statistics, tabName
                )
            }
            // Wait for stats to show, then fade in note
            recyclerView.postDelayed({
                // The 2000 ms wait counts from the animateStats call, not from the end of the tile
                // animation, so a longer layout animation would overlap the note.
                if (isAdded) {
                    fadeInNote()
                }
            }, 2000)
        }
    }

    /**
     * Slides tvTotalRuns in from the right, and TotalRunsAnimListener then fades in the subtitle;
     * fielding never reaches this.
     */
    private fun animateTotalRuns() {
        if (isAdded.not()) return
        binding?.apply {
            tvTotalRuns.post {
                tvTotalRuns.slideAnimation(
                    "SLIDE_IN_RIGHT",
                    500, TotalRunsAnimListener(this, this@YearlyInningsStoryFragment2)
                )
            }
        }
    }


    /**
     * Runs three animations side by side: both arrows slide inward over 500 ms while the tag zooms
     * in over 700 ms. Only the tag's listener advances the chain, so saving waits for the tag.
     */
    fun animateArrows() {
        if (isAdded.not()) return
        binding?.apply {
            // Wait for layout to be measured before getting width
            imgLeftArrow.post {
                // width is 0 until the view is measured, hence the post. A 48 px arrow starts at
                // translationX -48 and slides to 0, so it enters from one width to the left of its
                // place.
                val imgWidth = imgLeftArrow.width.toFloat()
                val leftArrowAnim = ObjectAnimator.ofFloat(imgLeftArrow, "translationX", -imgWidth, 0f)
                leftArrowAnim.interpolator = AccelerateDecelerateInterpolator()
                leftArrowAnim.duration = 500
                leftArrowAnim.addListener(
                    LeftArrowAnimListener(
                        imgWidth,
                        this
                    )
                )
                leftArrowAnim.start()
            }
            imgRightArrow.post {
                // Animate right arrow from right
                val imgWidth = imgRightArrow.width.toFloat()
                val rightArrowAnim =
                    ObjectAnimator.ofFloat(imgRightArrow, "translationX", imgWidth, 0f)
                rightArrowAnim.interpolator = AccelerateDecelerateInterpolator()
                rightArrowAnim.duration = 500
                rightArrowAnim.addListener(
                    RightArrowAnimListener(
                        imgWidth,
                        this
                    )
                )
                rightArrowAnim.start()
            }

            tvTag.post {
                // Animate tag
                tvTag.zoomAnimation(
                    "ZOOM_IN",
                    700, TagAnimListener(this, this@YearlyInningsStoryFragment2)
                )
            }

        }
    }

    /**
     * Called once per chain, from TagAnimListener or fadeInNote, each time just before
     * fadeInFooterView.
     */
    private fun saveStory() {

        Logger.log("here --saveStory $tabName")

        saveStoryImage()
    }

    /**
     * The four share buttons differ only in targetPackage; each shows the footer before
     * startShare, and shareStory hides it again afterwards.
     */
    private fun setupClickListeners() {

        binding?.viewFooter?.apply {
            whatsAppIcon.setOnClickListener {
                targetPackage =
                    if (AppUtils.isAppInstalled("com.whatsapp", activity)) "com.whatsapp" else "com.whatsapp.w4b"

                playerName = playerName?.replace(" ", "-")
                setFooterHidden(false)
                startShare()
            }

            instagramIcon.setOnClickListener {
                targetPackage = "com.instagram.android"

                playerName = playerName?.replace(" ", "-")
                setFooterHidden(false)
                startShare()
            }


            facebookIcon.setOnClickListener {
                targetPackage = "com.facebook.katana"

                playerName = playerName?.replace(" ", "-")
                setFooterHidden(false)
                startShare()
            }

            moreLayout.setOnClickListener {
                // The empty string makes shareStory open the share sheet.
                targetPackage = ""

                playerName = playerName?.replace(" ", "-")
                setFooterHidden(false)
                startShare()
                try {
                    // Analytics is logged only for this button, after the share has started;
                    // failures are printed and do not stop the share.
                    AnalyticsTracker.getInstance(requireActivity()).logEvent(
                        "innings_story_share",
                        "tab_name",
                        tabName,
                        "year",
                        binding?.viewHeader?.tvInningsOf?.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        // The cast requires PlayerYearlyInningsActivityKt as the host; any other activity throws
        // ClassCastException here and in shareStory.
        binding?.recyclerView?.setOnTouchListener((activity as PlayerYearlyInningsActivityKt).onTouchListener)
    }

    /**
     * Captures a fresh bitmap at share time, so the image shows whatever is on screen then rather
     * than the file written by saveStoryImage. A failed capture passes null on to the share
     * target.
     */
    private fun shareStory() {
        try {
            if (AppUtils.isEmptyString(targetPackage)) {
                // Use custom ShareBottomSheetFragment for multiple apps
                val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(
                    captureStoryBitmap()
                )

                val arguments = Bundle().apply {
                    putString("extra_share_type", "image/*")
                    putString("dialog_title", "Share via")
                    putString(
                        "extra_share_text",
                        (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage
                    )
                    putBoolean("extra_is_share", true)
                    putString(
                        "extra_share_content_type",
                        "Player Scan Tag"
                    )
                    putString(
                        "extra_share_content_name",
                        ""
                    )
                }
                shareBottomSheetFragment.arguments = arguments
                shareBottomSheetFragment.show(childFragmentManager, shareBottomSheetFragment.tag)
            } else {

                AppUtils.shareImage(
                    activity,
                    captureStoryBitmap(),
                    "image/*",
                    "Share Via",
                    (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage,
                    true,
                    "Year Story share",
                    "",
                    targetPackage
                )
            }
            // Runs on both the success and the catch path, so the footer is hidden after the share
            // call either returns or throws.
            setFooterHidden(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterHidden(true)
        }
    }


    /**
     * Draws layContainer into a bitmap, then copies it onto a second one with the logo stamped at
     * bottom center. Before layout, or with no binding, the width or height is 0, which makes
     * Bitmap.createBitmap throw; the catch then hides the footer and returns null.
     */
    private fun captureStoryBitmap(): Bitmap? {
        return try {
            val width = binding?.layContainer?.width ?: 0
            val height = binding?.layContainer?.height ?: 0

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // Fielding uses the red logo; every other tab uses the white one.
            var footerLogoBitmap = BitmapFactory.decodeResource(
                resources,
                if (tabName.equals("fielding"))
                    R.drawable.norvirex_logo_red_with_lines
                else
                    R.drawable.norvirex_logo_white_with_lines
            )

            binding?.layContainer?.draw(canvas)

            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas2 = Canvas(result)

            canvas2.drawBitmap(bitmap, 0f, 0f, null)

            // Center logo horizontally
            val x = (bitmap.width / 2 - footerLogoBitmap.width / 2).toFloat()

            val bottomPadding = 20

            // Position logo slightly above the bottom
            val y = (bitmap.height - footerLogoBitmap.height - bottomPadding).toFloat()

            canvas2.drawBitmap(footerLogoBitmap, x, y, null)

            result
        } catch (e: Exception) {
            e.printStackTrace();
            setFooterHidden(true)
            null
        }
    }

    /**
     * Writes the card as a JPEG under the app's external pictures folder, in a subfolder named
     * after the package. Each call builds a new file name from the current milliseconds, so
     * earlier saves stay on disk.
     */
    private fun saveStoryImage() {

        val appDirectoryName: String =
            requireActivity().packageName + File.separator + "CriHeroesStory"
        val imageRoot =
            File(
                getContext()?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    .toString() + File.separator + appDirectoryName + File.separator
            )
        // mkdirs creates any missing parent folders and leaves existing ones alone.
        imageRoot.mkdirs()

        val fileName =
            "innings-stories--" + System.currentTimeMillis() + ".jpg"
        val myDir = File(
            imageRoot,
            fileName
        )

        // storyFile is set before the capture; it is cleared below when the capture fails.
        storyFile = myDir
        // Only removes a file that has exactly the same millisecond name.
        if (myDir.exists())
            myDir.delete()

        val bitmap = captureStoryBitmap()

        // When the capture fails this returns early, before any file is opened, and storyFile is
        // cleared.
        if (bitmap == null) {
            storyFile = null
            return
        }
        val out = FileOutputStream(myDir)

        // JPEG at quality 60, matching the .jpg file name.
        bitmap.compress(
            Bitmap.CompressFormat.JPEG,
            60,
            out
        )

        out.flush()
        out.close()

        // Readable by every user, not just the owner, so other apps given this path can open it.
        myDir.setReadable(true, false)

        AppUtils.scanMediaFile(requireActivity(), myDir)
        // Hides the footer once the file is written; fadeInFooterView, called right after
        // saveStory, then fades it back in.
        setFooterHidden(true)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden footer also gives up its space in the layout.
     */
    fun setFooterHidden(isHidden: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isHidden) View.GONE else View.VISIBLE
    }


    /**
     * Serves both the start and the end animation: each start hides the views, and each end either
     * starts the reveal chain or, once storyEnded is set, shows everything at once.
     */
    fun attachLottieListener() {
        binding?.lottieView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                hideViews();
            }

            override fun onAnimationEnd(animation: Animator) {
                if (storyEnded)
                    showViews()
                else
                    fadeInHeaderView()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    /**
     * Public entry to shareStory; set targetPackage first, because it decides which branch runs.
     */
    fun startShare() {
        shareStory()
    }

    /**
     * Fielding has no run total, so its branch hides tvTotalRuns and jumps to the stats; other
     * tabs slide in the total first.
     */
    class TitleAnimListener(
        private val binding: FragmentStoriesBattingStatsBinding, private val fragment: YearlyInningsStoryFragment2
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.tvTitle.visible()
        }

        override fun onAnimationEnd(animation: Animator) {
            if (fragment.tabName.equals("fielding")) {
                binding.tvTotalRuns.gone()
                fragment.animateStats()
            } else
                fragment.animateTotalRuns()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Shows the subtitle as its fade starts and starts the stats when the fade ends.
     */
    class SubTitleAnimListener(
        private val binding: FragmentStoriesBattingStatsBinding, private val fragment: YearlyInningsStoryFragment2
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.tvSubTitle.visible()

        }

        override fun onAnimationEnd(animation: Animator) {
            fragment.animateStats()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Shows the divider as its fade starts and moves on to the title.
     */
    class DividerAnimListener(
        private val binding: FragmentStoriesBattingStatsBinding, private val fragment: YearlyInningsStoryFragment2
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.imgDivider.visible()
        }

        override fun onAnimationEnd(animation: Animator) {
            fragment.fadeInTitle()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Header end leads to the divider, the second step of the chain.
     */
    class HeaderAnimListener(
        private val binding: FragmentStoriesBattingStatsBinding, private val fragment: YearlyInningsStoryFragment2
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.viewHeader.root.visible()

        }

        override fun onAnimationEnd(animation: Animator) {
            fragment.fadeInDivider()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Only makes the footer visible as its fade starts; nothing follows, and the chain ends here.
     */
    class FooterAnimListener(private val binding: FragmentStoriesBattingStatsBinding) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.viewFooter.root.visible()

        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }


    /**
     * Once the total has slid in, the subtitle fades in.
     */
    class TotalRunsAnimListener(
        private val binding: FragmentStoriesBattingStatsBinding, private val fragment: YearlyInningsStoryFragment2
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.tvTotalRuns.visible()
        }

        override fun onAnimationEnd(animation: Animator) {
            fragment.fadeInSubTitle()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
    /**
     * Note end starts the arrows and the tag.
     */
    class NoteAnimListener(
        private val binding: FragmentStoriesBattingStatsBinding, private val fragment: YearlyInningsStoryFragment2
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.tvNote.visible()
        }

        override fun onAnimationEnd(animation: Animator) {
            fragment.animateArrows()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Only makes the arrow visible and logs; its end does not advance the chain.
     */
    class LeftArrowAnimListener(
        private val width: Float, private val binding: FragmentStoriesBattingStatsBinding
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            Logger.log("here --onAnimationStart imgLeftArrow $width")
            binding.imgLeftArrow.visible()
        }

        override fun onAnimationEnd(animation: Animator) {
            Logger.log("here --onAnimationEnd imgLeftArrow")
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Same as the left arrow: it makes the view visible and logs, and its end does not move the
     * chain on.
     */
    class RightArrowAnimListener(
        private val width: Float, private val binding: FragmentStoriesBattingStatsBinding
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            Logger.log("here --onAnimationStart imgRightArrow $width")
            binding.imgRightArrow.visible()
        }

        override fun onAnimationEnd(animation: Animator) {
            Logger.log("here --onAnimationEnd imgRightArrow")
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Last listener in the chain: its end saves the story and fades in the footer. The isAdded
     * check comes first because saveStory calls requireActivity, which throws on a detached
     * fragment.
     */
    class TagAnimListener(
        private val binding: FragmentStoriesBattingStatsBinding,
        private val fragment: YearlyInningsStoryFragment2
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            Logger.log("here --onAnimationStart fadeInCenterWithArrowNote")
            binding.tvTag.visible()
        }

        override fun onAnimationEnd(animation: Animator) {
            Logger.log("here --onAnimationEnd fadeInCenterWithArrowNote")
            if (fragment.isAdded.not()) return
            fragment.saveStory()
            fragment.fadeInFooterView()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

}
