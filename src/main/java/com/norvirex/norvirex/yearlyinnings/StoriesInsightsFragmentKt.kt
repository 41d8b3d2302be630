/*
 * Builds a story screen for one yearly-innings insight, reveals its parts one after another
 * through chained animations, saves the finished screen as a JPEG with a logo drawn over it, and
 * shares that image. bindModel fills the texts, creates one hidden TextView for each non-empty
 * batting or bowling statement, hides the header parts and starts the chain. Each animation's end
 * callback starts the next step in this order: header, divider, title, count value, each batting
 * child, then the section divider and each bowling child, and finally the save and the footer. The
 * two statement indices and the binding are shared by all steps, and most steps return early once
 * the fragment is no longer added. The footer share buttons set sharePackage and then call
 * shareStory, which either opens a share bottom sheet or sends a freshly captured bitmap to that
 * package.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import animation.AnimationUtils2
import app.binding.StoriesInsightsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.YearlyInningsModel
import extensions.gone
import extensions.invisible
import extensions.visible
import java.io.File
import java.io.FileOutputStream
import logging.Logger
import utils.AppUtils

/**
 * Hosts the insights story: the views come from StoriesInsightsBinding, and the content arrives
 * later through bindModel.
 */
class StoriesInsightsFragmentKt : Fragment() {
    /**
     * The share handlers replace its spaces with dashes, and the safe call leaves a null value
     * null.
     */
    private var storyName: String? = null
    /**
     * Each share handler sets this before shareStory runs: the generic handler sets an empty
     * string, and the others set a fixed package name.
     */
    private var sharePackage: String? = null
    private var storyFile: File? = null
    /**
     * Position of the next batting child to reveal; it rises by one at each batting animation end
     * and is compared with lnrBatting.childCount.
     */
    private var statementIndex = 0
    /**
     * Same role as statementIndex, but it is compared against lnrBowling.childCount.
     */
    private var bowlingIndex = 0
    /**
     * Set in onCreateView and cleared in onDestroyView; most methods reach it through ?. or let,
     * so they do nothing while it is null.
     */
    private var binding: StoriesInsightsBinding? = null

    /**
     * Binds each statement string as HTML into tvStatement; null or empty items skip the setText
     * call.
     */
    inner class StatementAdapter(layoutResId: Int, data: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

        /**
         * 84 percent of the screen width in pixels with integer division, e.g. 1080 * 84 / 100 =
         * 907.
         */
        private val itemWidth = (resources.displayMetrics.widthPixels * 84) / 100

        override fun convert(holder: BaseViewHolder, item: String?) {
            item?.takeIf { it.isNotEmpty() }?.let {
                holder.setText(R.id.tvStatement, Html.fromHtml(it))
            }
        }
    }

    companion object {

        /**
         * Takes no arguments; the model is supplied afterwards through bindModel.
         */
        fun newInstance(): StoriesInsightsFragmentKt {
            val fragment = StoriesInsightsFragmentKt()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false; the returned root is attached by the fragment
        // machinery.
        binding = StoriesInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any animation callback still pending finds a null binding and skips its view
        // work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // This needs the binding created in onCreateView, which runs before this method.
        setupShareClickListeners()
    }

    fun initViews() {
    }

    /**
     * Entry point of the reveal chain, called from bindModel; post queues the start behind work
     * already waiting on the view's message queue.
     */
    fun startHeaderAnimation() {
        if (!isAdded) return
        binding?.let { b ->
            b.viewHeader.root.post {
                animateHeaderIn(b, this)
            }
        }
    }

    /**
     * The fragment is passed in so the listener can start the next step, the divider fade.
     */
    private fun animateHeaderIn(b: StoriesInsightsBinding, fragment: StoriesInsightsFragmentKt) {
        AnimationUtils2.startAnimation(
            b.viewHeader.root,
            "FADE_IN",
            500L,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    b.viewHeader.root.visible()  // show before animating
                }

                // Only the end callback moves the chain on; a cancelled animation runs the empty
                // cancel callback, so the chain stops there.
                override fun onAnimationEnd(animation: Animator) {
                    fragment.animateImageDividerIn()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    /**
     * Guard so that an animation ending after the fragment is detached starts nothing more.
     */
    private fun animateImageDividerIn() {
        if (!isAdded) return
        binding?.let { b ->
            animateDividerIn(b, this)
        }
    }

    /**
     * Fades in imgDivider over 500 ms; its end starts the title step.
     */
    private fun animateDividerIn(b: StoriesInsightsBinding, fragment: StoriesInsightsFragmentKt) {
        AnimationUtils2.startAnimation(
            b.imgDivider,
            "FADE_IN",
            500L,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    b.imgDivider.visible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    fragment.animateTitleIn()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    /**
     * Same isAdded guard as the other step starters.
     */
    private fun animateTitleIn() {
        if (!isAdded) return
        binding?.let { b ->
            animateTitleFadeIn(b, this)
        }
    }

    /**
     * Fades in tvTitle over 500 ms; its end starts the count value step.
     */
    private fun animateTitleFadeIn(
        b: StoriesInsightsBinding, fragment: StoriesInsightsFragmentKt
    ) {
        AnimationUtils2.startAnimation(
            b.tvTitle,
            "FADE_IN",
            500L,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    b.tvTitle.visible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    fragment.startCountValueAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    /**
     * Posted like the header start, so the animation begins after the pending queue work on
     * tvCountValue.
     */
    private fun startCountValueAnimation() {
        if (!isAdded) return
        binding?.let { b ->
            b.tvCountValue.post {
                animateCountValueFadeIn(b, this)
            }
        }
    }

    /**
     * The count value slides in over 700 ms instead of fading; its end begins the batting
     * statements.
     */
    private fun animateCountValueFadeIn(
        b: StoriesInsightsBinding, fragment: StoriesInsightsFragmentKt
    ) {
        AnimationUtils2.startAnimation(
            b.tvCountValue,
            "SLIDE_IN_RIGHT",
            700L,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    b.tvCountValue.visible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    fragment.animateNextBattingChild()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    /**
     * Reveals the batting children one at a time. For example, with 3 children indices 0, 1 and 2
     * each animate, and when statementIndex reaches 3 the else branch runs. With no batting
     * children the else branch runs at once.
     */
    fun animateNextBattingChild() {
        if (!isAdded) return
        if (statementIndex < (binding?.lnrBatting?.childCount ?: 0)) {
            binding?.lnrBatting?.getChildAt(statementIndex)?.post {
                animateNextStatement(this)
            }
        } else {
            // Once batting is done, the chain continues with the bowling statements if any exist.
            // With no bowling children, the story is saved and the footer is shown here.
            if ((binding?.lnrBowling?.childCount ?: 0) > 0) {
                startStatementAnimation()
            } else {
                // The save runs before the footer animation, so the image is drawn before this
                // chain shows the footer; saveStoryImage also sets the footer GONE, and the footer
                // animation's start makes it visible again.
                saveStory()
                startFooterAnimation()
            }
        }
    }

    /**
     * Reached only through the section divider animation; it walks lnrBowling the same way the
     * batting method walks lnrBatting.
     */
    fun animateNextBowlingChild() {
        if (!isAdded) return

        if (bowlingIndex < (binding?.lnrBowling?.childCount ?: 0)) {
            binding?.lnrBowling?.getChildAt(bowlingIndex)?.post {
                animateNextBowlingStatement(this)
            }
        } else {
            if (isAdded) {
                // Same ending as the batting path with no bowling children: save the image, then
                // show the footer.
                saveStory()
                startFooterAnimation()
            }
        }
    }

    // ================================================================
    // HELPER: animate each batting statement item
    // ================================================================
    private fun animateNextStatement(fragment: StoriesInsightsFragmentKt) {
        // Returns if the binding is gone or no child exists at that index, which leaves the chain
        // stopped.
        val child = binding?.lnrBatting?.getChildAt(fragment.statementIndex) ?: return

        AnimationUtils2.startAnimation(
            child,
            "FADE_IN",
            800L,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Logs the child count and current index at each statement start.
                    Logger.debug("here --onAnimationStart ${binding?.lnrBatting?.childCount} $statementIndex")
                    // Makes the child visible as its animation starts; it was added GONE in
                    // addBattingStatements.
                    binding?.lnrBatting?.getChildAt(statementIndex)?.visible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The increment must come before the next call; without it the same child
                    // would be animated again and again.
                    fragment.statementIndex++
                    fragment.animateNextBattingChild()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
    }

    // ================================================================
    // HELPER: animate each bowling statement item
    // ================================================================
    private fun animateNextBowlingStatement(fragment: StoriesInsightsFragmentKt) {
        // Same early return as the batting helper, applied to lnrBowling.
        val child = binding?.lnrBowling?.getChildAt(fragment.bowlingIndex) ?: return

        AnimationUtils2.startAnimation(
            child,
            "FADE_IN",
            800L,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    Logger.debug("here --onAnimationStart ${binding?.lnrBowling?.childCount} $bowlingIndex")
                    binding?.lnrBowling?.getChildAt(fragment.bowlingIndex)?.visible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Moves to the next bowling child before asking animateNextBowlingChild to
                    // continue or finish.
                    fragment.bowlingIndex++
                    fragment.animateNextBowlingChild()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
    }

    /**
     * Despite the name, this starts the bowling section: it fades in the section divider, and the
     * bowling statements follow.
     */
    fun startStatementAnimation() {
        if (!isAdded) return
        binding?.let { b ->
            b.rawDivider.root.post {
                animateRawDividerIn(b, this)
            }
        }
    }

    /**
     * The divider fade is the longest step at 900 ms; its end hands control to
     * animateNextBowlingChild.
     */
    private fun animateRawDividerIn(b: StoriesInsightsBinding, fragment: StoriesInsightsFragmentKt) {
        AnimationUtils2.startAnimation(
            b.rawDivider.root,
            "FADE_IN",
            900L,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    b.rawDivider.root.visible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    fragment.animateNextBowlingChild()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    /**
     * Last step of the chain; the footer's end callback does nothing further.
     */
    fun startFooterAnimation() {
        if (!isAdded) return
        binding?.let { b ->
            b.viewFooter.root.post {
                animateFooterIn(b)
            }
        }
    }

    private fun animateFooterIn(b: StoriesInsightsBinding) {
        AnimationUtils2.startAnimation(
            b.viewFooter.root,
            "FADE_IN",
            500L,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    b.viewFooter.root.visible()
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    /**
     * Needs a created view: with a null binding nothing happens, and requireActivity throws if the
     * fragment is not attached. A null model or null fields appear as the text "null" in the
     * header, e.g. "null null".
     */
    fun bindModel(model: YearlyInningsModel?) {
        binding?.let { b ->
            b.viewHeader.tvInningsOf.text = "${model?.title} ${model?.storyYear}"
            b.viewHeader.tvInningsTitle.text = model?.insight?.inningTypeTitle
            b.tvTitle.text = model?.insight?.title
            b.tvCountValue.text = model?.insight?.countValue

            b.viewHeader.tvInningsTitle.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            b.viewHeader.tvInningsOf.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            b.viewFooter.shareThisStoryText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            b.viewFooter.upArrowImage.setImageResource(R.drawable.ic_up_arrow_white)
            // Hiding comes before the chain starts so that each part appears only when its own
            // animation starts.
            hideStoryViews()
            startHeaderAnimation()


            val battingStatistics = model?.insight?.battingStatistics
            // The same list feeds both the hidden TextViews in lnrBatting and the adapter on
            // recyclerViewBatting; only the TextViews skip empty entries.
            if (!battingStatistics.isNullOrEmpty()) {
                addBattingStatements(model?.insight?.battingStatistics!!)
                val adapter =
                    StatementAdapter(
                        R.layout.raw_yearly_innings_insights_statement,
                        model?.insight?.battingStatistics!!
                    )
                b.recyclerViewBatting.adapter = adapter
            }

            val bowlingStatistics = model?.insight?.bowlingStatistics
            if (bowlingStatistics.isNullOrEmpty().not()) {
                addBowlingStatements(model?.insight?.bowlingStatistics!!)
                val adapter = StatementAdapter(
                    R.layout.raw_yearly_innings_insights_statement,
                    model?.insight?.bowlingStatistics!!
                )
                b.recyclerViewBowling.adapter = adapter
            } else {
                // This runs after hideStoryViews, so the divider goes from GONE to INVISIBLE and
                // keeps its layout space. Because lnrBowling stays empty, animateNextBattingChild
                // never calls startStatementAnimation, so the divider is never faded in.
                b.rawDivider.root.invisible()
            }
        }
    }

    /**
     * Adds one GONE TextView for each non-empty entry, so the child count the index loops compare
     * with is the number of non-empty entries; e.g. ["a", "", null, "b"] gives 2 children.
     */
    fun addBattingStatements(battingStatistics: List<String?>) {
        for (i in battingStatistics.indices) {
            if (battingStatistics[i].isNullOrEmpty()) {
                continue
            }
            val statement = TextView(activity)
            statement.text = Html.fromHtml(battingStatistics[i])
            statement.textSize = 24F
            statement.textAlignment = View.TEXT_ALIGNMENT_CENTER
            statement.typeface = Typeface.createFromAsset(
                activity?.assets,
                getString(R.string.font_sourcesans_pro_italic)
            )
            statement.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            // Only bottom padding is set: 10 dp converted to pixels, which spaces the stacked
            // statements.
            statement.setPadding(0, 0, 0, AppUtils.dpToPx(requireActivity(), 10))
            // Added hidden so that the batting animations reveal the statements in order.
            statement.gone()
            binding?.lnrBatting?.addView(statement)
        }
    }

    /**
     * Same construction as addBattingStatements, but the children go into lnrBowling.
     */
    fun addBowlingStatements(bowlingSatistics: List<String?>) {
        for (i in bowlingSatistics.indices) {
            if (bowlingSatistics[i].isNullOrEmpty()) {
                continue
            }
            val statement = TextView(activity)
            statement.text = Html.fromHtml(bowlingSatistics[i])
            statement.textSize = 24F
            statement.textAlignment = View.TEXT_ALIGNMENT_CENTER
            statement.typeface = Typeface.createFromAsset(
                activity?.assets,
                getString(R.string.font_sourcesans_pro_italic)
            )
            statement.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            statement.setPadding(0, 0, 0, AppUtils.dpToPx(requireActivity(), 10))
            statement.gone()
            binding?.lnrBowling?.addView(statement)
        }
    }

    /**
     * Does not touch the footer or the statement children, which start GONE when they are created.
     */
    fun hideStoryViews() {
        binding?.let { b ->
            b.viewHeader.root.gone()
            b.imgDivider.gone()
            b.tvTitle.gone()
            b.tvCountValue.gone()
            b.rawDivider.root.gone()
        }
    }

    fun saveStory() {
        Logger.debug("here --saveStory insights")
        saveStoryImage()
    }

    /**
     * Writes under the app's external Pictures directory, in a subfolder named after the package.
     * The millisecond timestamp gives each save a new file name.
     */
    fun saveStoryImage() {
        var mFile: File? = null
        val fileShare = "${requireActivity().packageName}${File.separator}CriHeroesStory"
        val file1 = File(
            "${getContext()?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}$fileShare${File.separator}"
        )
        // The return value is ignored; if the folders cannot be created, opening the
        // FileOutputStream fails.
        file1.mkdirs()
        mFile = File(file1, "innings-stories--${System.currentTimeMillis()}${".jpg"}")

        storyFile = mFile
        // Removes a file that already has the same name, which can only happen when two saves fall
        // in the same millisecond.
        if (mFile!!.exists()) {
            mFile!!.delete()
        }
        // A null bitmap ends the method early, so the file is not written, made readable or
        // scanned, and this method does not hide the footer.
        val imageData = captureStoryBitmap()
        if (imageData != null) {
            FileOutputStream(mFile).use { out ->
                // JPEG at quality 60, matching the .jpg file name.
                imageData.compress(Bitmap.CompressFormat.JPEG, 60, out)
                out.flush()
                out.close()
            }
        } else {
            return
        }
        // The false argument makes the file readable by all users, not just the owner.
        mFile!!.setReadable(true, false)
        AppUtils.scanMediaFile(requireActivity(), storyFile)
        // Hidden after saving; the footer animation that follows in the chain shows it again.
        setFooterHidden(true)
    }

    /**
     * Draws rootLayout at its current size. An unmeasured layout gives width 0, so
     * Bitmap.createBitmap throws IllegalArgumentException, which the catch turns into null and a
     * hidden footer.
     */
    fun captureStoryBitmap(): Bitmap? {
        return try {
            val bitmap = Bitmap.createBitmap(
                binding?.rootLayout?.width ?: 0,
                binding?.rootLayout?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            // The logo is decoded on each capture and drawn at its decoded pixel size.
            val logoBitmap = BitmapFactory.decodeResource(
                resources, R.drawable.norvirex_logo_white_with_lines
            )

            binding?.rootLayout?.draw(canvas)

            // The first bitmap is copied into a second one, and the logo is drawn onto the copy.
            val finalBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val finalCanvas = Canvas(finalBitmap)
            finalCanvas.drawBitmap(bitmap, 0f, 0f, null)

            // Logo centered horizontally, 20px above the bottom edge
            val logoX = (bitmap.width / 2) - (logoBitmap.width / 2)
            // Example: for a 1080 x 1920 capture and a 300 x 100 logo, x = 540 - 150 = 390 and y =
            // 1920 - 100 - 20 = 1800.
            val logoY = bitmap.height - logoBitmap.height - 20
            finalCanvas.drawBitmap(logoBitmap, logoX.toFloat(), logoY.toFloat(), null)

            finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterHidden(true)
            null
        }
    }

    /**
     * Captures a new bitmap on each call instead of reading the saved file. Casting the host to
     * PlayerYearlyInningsActivityKt throws if the host is another activity; the catch then only
     * hides the footer.
     */
    fun shareStory() {
        try {
            // The generic handler's empty package leads to the bottom sheet; a named package sends
            // the image straight to that app through AppUtils.shareImage.
            if (AppUtils.isEmptyString(sharePackage)) {
                val shareBottomSheet = ShareBottomSheetFragment.newInstance(captureStoryBitmap())

                val shareContent = Bundle().apply {
                    putString("extra_share_type", "image/*")
                    putString("dialog_title", "Share via")
                    putString(
                        "extra_share_text",
                        (activity as PlayerYearlyInningsActivityKt).getYearlyInningsModel()?.shareMessage
                    )
                    putBoolean("extra_is_share", true)
                    putString("extra_share_content_type", "Player Scan Tag")
                    putString("extra_share_content_name", "")
                }
                shareBottomSheet.arguments = shareContent
                // Shown with childFragmentManager, so the sheet belongs to this fragment.
                shareBottomSheet.show(childFragmentManager, shareBottomSheet.tag)
            } else {
                AppUtils.shareImage(
                    activity,
                    captureStoryBitmap(),
                    "image/*",
                    "Share Via",
                    (activity as PlayerYearlyInningsActivityKt).getYearlyInningsModel()?.shareMessage,
                    true,
                    "Year Story share",
                    "",
                    sharePackage
                )
            }
            // The share handlers set the footer VISIBLE just before this runs; it is hidden again
            // once the share has started.
            setFooterHidden(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterHidden(true)
        }
    }

    fun setFooterHidden(shouldHide: Boolean) {
        // Toggles between GONE and VISIBLE only; INVISIBLE is never used here.
        binding?.viewFooter?.root?.visibility = if (shouldHide) View.GONE else View.VISIBLE
    }

    /**
     * Connects the four footer targets to their handlers; each handler sets sharePackage and then
     * calls shareStoryImage.
     */
    fun setupShareClickListeners() {
        binding?.let { b ->
            b.viewFooter.apply {
                whatsAppIcon.setOnClickListener { onWhatsAppShareClicked(this@StoriesInsightsFragmentKt, it) }
                instagramIcon.setOnClickListener { onInstagramShareClicked(this@StoriesInsightsFragmentKt, it) }
                facebookIcon.setOnClickListener { onFacebookShareClicked(this@StoriesInsightsFragmentKt, it) }
                moreLayout.setOnClickListener { onGenericShareClicked(this@StoriesInsightsFragmentKt, it) }
            }
        }
    }

    private fun onWhatsAppShareClicked(insightsFragment: StoriesInsightsFragmentKt, view: View) {
        // Uses com.whatsapp.w4b when com.whatsapp is not installed, and com.whatsapp when it is.
        insightsFragment.sharePackage = if (!AppUtils.isAppInstalled("com.whatsapp", insightsFragment.activity)) {
            "com.whatsapp.w4b"
        } else {
            "com.whatsapp"
        }

        insightsFragment.storyName = insightsFragment.storyName?.replace(" ", "-")
        setFooterHidden(false)
        insightsFragment.shareStoryImage()
    }

    private fun onInstagramShareClicked(insightsFragment: StoriesInsightsFragmentKt, view: View) {
        insightsFragment.sharePackage = "com.instagram.android"
        insightsFragment.storyName = insightsFragment.storyName?.replace(" ", "-")
        setFooterHidden(false)
        insightsFragment.shareStoryImage()
    }

    private fun onFacebookShareClicked(insightsFragment: StoriesInsightsFragmentKt, view: View) {
        insightsFragment.sharePackage = "com.facebook.katana"
        insightsFragment.storyName = insightsFragment.storyName?.replace(" ", "-")
        setFooterHidden(false)
        insightsFragment.shareStoryImage()
    }

    private fun onGenericShareClicked(insightsFragment: StoriesInsightsFragmentKt, view: View) {
        // An empty package makes shareStory take the bottom-sheet branch.
        insightsFragment.sharePackage = ""
        insightsFragment.storyName = insightsFragment.storyName?.replace(" ", "-")
        setFooterHidden(false)
        insightsFragment.shareStoryImage()

        // Only the generic share logs an analytics event. Its value is the header text, and the
        // catch keeps a logging failure from stopping the share.
        try {
            AnalyticsTracker.getInstance(requireActivity()).logEvent(
                "innings_story_share",
                "tab_name", "insights", "year", "${binding?.viewHeader?.tvInningsOf?.text}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every share path goes through here to shareStory.
     */
    fun shareStoryImage() {
        shareStory()
    }

    /**
     * Read-only access to the last path chosen by saveStoryImage; it stays null until the first
     * save.
     */
    val storyFileAccessor: File?
        get() = storyFile
}
