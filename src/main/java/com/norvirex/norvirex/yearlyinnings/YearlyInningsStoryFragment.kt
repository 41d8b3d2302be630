/*
 * Plays an animated yearly-innings award story in a fragment, then saves a snapshot of it as a
 * JPEG and offers it for sharing. bindStory fills the views from a YearlyInningsModel, starts the
 * opening Lottie animation and schedules the closing one from the story duration. A single
 * animator listener on lottieView uses the storyEnded flag to choose its path. Before the end, it
 * chains fades: header, then divider and trophy, then title and list, then note, then capture and
 * footer. Each step re-checks isAdded and the nullable binding, because the steps run from
 * callbacks after the view may be gone.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationUtils2
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.YearlyInningsModel
import app.binding.StoriesAwardsBinding
import logging.Logger
import views.ViewVisibilityUtils
import utils.AppUtils
import java.io.File
import java.io.FileOutputStream

class YearlyInningsStoryFragment : Fragment() {

    private var inningType: String? = "batting"
    private var shareName: String?=null
    private var sharePackage: String?=null
    /**
     * Set by saveStory to the file it writes and cleared when no bitmap can be made; getStoryFile
     * returns it, so it is null until the first capture finishes.
     */
    private var storyFile: File?=null
    private var binding: StoriesAwardsBinding? = null
    /**
     * Starts false and only showEndAnimation sets it to true; the lottieView listener reads it to
     * decide between starting the fade chain and hiding everything.
     */
    private var storyEnded = false


    companion object {
        fun newInstance(inningType: String?): YearlyInningsStoryFragment {
            return YearlyInningsStoryFragment().apply {
                // The type is assigned through the setter on the new instance rather than through
                // fragment arguments.
                inningType(inningType)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StoriesAwardsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so that the posted runnables and animator callbacks that fire later find a
        // null binding and do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
    }

    fun inningType(inningType: String?) {
        this.inningType = inningType
    }

    private fun setFooterVisibility(visible: Boolean) {
        binding?.viewFooter?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }
    /**
     * The same listener serves the opening and the closing animation. On start it shows the story
     * views. On end it either hides them (closing animation) or begins the header fade chain
     * (opening animation). It is added each time bindStory reaches this point with a non-empty
     * statistics list.
     */
    private fun setAnimationListener() {
        binding?.lottieView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                showStoryViews()
            }
            override fun onAnimationEnd(animation: Animator) {
                if (storyEnded) {
                    hideStoryViews()
                } else {
                    fadeInHeader()
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun showStoryViews() {
        binding?.let { lBinding ->
            ViewVisibilityUtils.show(lBinding.viewHeader.root)
            ViewVisibilityUtils.show(lBinding.imgDivider)
            ViewVisibilityUtils.show(lBinding.tvTitle)
            ViewVisibilityUtils.show(lBinding.lottieViewTrophy)
            ViewVisibilityUtils.show(lBinding.recyclerView)
            ViewVisibilityUtils.show(lBinding.tvNote)
        }
    }

    private fun hideStoryViews() {
        binding?.let { lBinding ->
            ViewVisibilityUtils.hide(lBinding.viewHeader.root)
            ViewVisibilityUtils.hide(lBinding.imgDivider)
            ViewVisibilityUtils.hide(lBinding.tvTitle)
            ViewVisibilityUtils.hide(lBinding.lottieViewTrophy)
            ViewVisibilityUtils.hide(lBinding.recyclerView)
            ViewVisibilityUtils.hide(lBinding.tvNote)
            ViewVisibilityUtils.hide(lBinding.imgBackground)
        }
    }

    /**
     * Posting to the header view defers the fade until after the current layout pass, so the view
     * has its size when the animator starts.
     */
    private fun fadeInHeader() {
        if (!isAdded) return
        binding?.let { lBinding ->
            lBinding.viewHeader.root.post {
                showHeader(lBinding)
            }
        }
    }

    private fun showHeader(finalBinding: StoriesAwardsBinding) {
        val view: View = finalBinding.viewHeader.root
        AnimationUtils2.startAnimation(view, "FADE_IN", 500, object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                ViewVisibilityUtils.show(view)
            }

            override fun onAnimationEnd(animation: Animator) {
                fadeInDivider()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun fadeInDivider() {
        if (!isAdded) return
        binding?.let { lBinding ->
            AnimationUtils2.startAnimation(lBinding.imgDivider, "FADE_IN", 500, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    ViewVisibilityUtils.show(lBinding.imgDivider)
                    ViewVisibilityUtils.show(lBinding.lottieViewTrophy)
                }

                override fun onAnimationEnd(animation: Animator) {
                    try {
                        // Any exception from loading the trophy animation is swallowed, so
                        // fadeInTitle below still runs and the chain is not broken.
                        AppUtils.loadLottieAnimation(activity, binding?.lottieViewTrophy, "https://media.sportsmedia.example/android_resources/trophy.json")
                    } catch (e: Exception) {
                    }
                    fadeInTitle()
                }

                override fun onAnimationCancel(animation: Animator) {
                }
                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }
    /**
     * The third fade step. When it ends, the list plays its layout animation, and the note is
     * faded in 2000 ms later so the rows have time to slide in first.
     */
    private fun fadeInTitle() {
        if (!isAdded) return
        binding?.let { lBinding ->
            val view: View = lBinding.tvTitle
            AnimationUtils2.startAnimation(view, "FADE_IN", 500, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    ViewVisibilityUtils.show(view)
                }

                override fun onAnimationEnd(animation: Animator) {
                    playRecyclerAnimation()
                    // The delayed runnable is not tied to the view lifecycle, which is why
                    // fadeInNote checks isAdded and binding again when it fires.
                    Handler().postDelayed({ fadeInNote() }, 2000)
                }

                override fun onAnimationCancel(animation: Animator) {
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun fadeInNote() {
        if (!isAdded) return
        binding?.let { lBinding ->
            val view: View = lBinding.tvNote
            AnimationUtils2.startAnimation(view, "FADE_IN", 500, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    ViewVisibilityUtils.show(view)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The note's fade is the last step before capture, so the saved image holds
                    // the header, title, list and note together.
                    if (isAdded) {
                        // The footer is hidden while the story image is captured, so the share
                        // buttons are not drawn into the saved bitmap; saveStory shows it again.
                        setFooterVisibility(false)
                        onSaveStoryClicked()
                        fadeInFooter()
                    }
                }
                override fun onAnimationCancel(animation: Animator) {
                }
                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    private fun fadeInFooter() {
        if (!isAdded) return
        binding?.let { lBinding ->
            lBinding.viewFooter.root.post {
                showFooter(lBinding)
            }
        }
    }

    private fun showFooter(finalBinding: StoriesAwardsBinding) {
        val view: View = finalBinding.viewFooter.root
        AnimationUtils2.startAnimation(view, "FADE_IN", 500, object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                ViewVisibilityUtils.show(view)
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Sets the layout animation, then notifyDataSetChanged forces the rows to be laid out again,
     * and scheduleLayoutAnimation makes that next layout play the bottom-up animation. It returns
     * null when the binding is gone.
     */
    private fun playRecyclerAnimation(): RecyclerView? {
        val recyclerView = binding?.recyclerView ?: return null
        ViewVisibilityUtils.show(recyclerView)
        val lAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context,
            R.anim.innings_layout_animation_from_bottom)
        recyclerView.layoutAnimation = lAnimation
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
        return recyclerView
    }

    private fun saveStory() {
        // The directory is <app external Pictures dir>/<package name>/InningsStory/, and mkdirs
        // also creates any missing parents.
        val mainDirectoryName = "${requireActivity().packageName}${File.separator}InningsStory"
        val dir = File("${context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}$mainDirectoryName${File.separator}")
        dir.mkdirs()
        // The millisecond timestamp gives each capture its own name, so the exists/delete check
        // below only matters if two saves share one millisecond.
        val fileName = "innings-stories--${System.currentTimeMillis()}.jpg"
        val file = File(dir, fileName)
        storyFile = file

        if (file.exists()) {
            file.delete()
        }
        // The bitmap is built before the stream is opened; on a null bitmap no file is written
        // and storyFile is cleared.
        val storyBitmap = createStoryBitmap() ?: run {
            storyFile = null
            return
        }
        val fOut = FileOutputStream(file)
        // JPEG at quality 60, matching the .jpg name.
        storyBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fOut)
        fOut.flush()
        fOut.close()
        // The file is made readable by all users and then passed to the media scanner so that
        // other apps can open it.
        storyFile?.setReadable(true, false)
        AppUtils.scanMediaFile(requireActivity(), storyFile)
        // This undoes the hide done in fadeInNote's end callback, once the image has been written.
        setFooterVisibility(true)
    }

    private fun onSaveStoryClicked() {
        Logger.debug("here --saveStory award")
        saveStory()
    }

    /**
     * Applies the model to the views and starts the opening animation only when the award has a
     * non-empty statistics list. The end-animation timer is posted in every case, even when the
     * binding is null.
     */
    fun bindStory(item: YearlyInningsModel?) {
        binding?.let { lBinding ->
            if (AppUtils.isNotEmptyString(item?.award?.bgColor)){
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; the colour is
                // only applied when the string is non-empty.
                lBinding.container.setBackgroundColor(Color.parseColor(item?.award?.bgColor))
            }
            lBinding.viewHeader.tvInningsOf.text ="${item?.title} ${item?.storyYear}"
            lBinding.viewHeader.tvInningsTitle.text =item?.award?.inningTypeTitle

            lBinding.viewHeader.tvInningsTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            lBinding.viewHeader.tvInningsOf.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            lBinding.viewFooter.shareThisStoryText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            lBinding.viewFooter.upArrowImage.setImageResource(R.drawable.ic_up_arrow_white)

            lBinding.tvTitle.text = item?.award?.title
            lBinding.tvNote.text = item?.award?.note

            item?.award?.statistics?.let { stats ->
                if (stats.isEmpty()) return@let
                lBinding.recyclerView?.layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                lBinding.recyclerView?.let { innings ->
                    val maxHeight = lBinding.container.height - lBinding.lottieViewTrophy.height
                    val adapter = YearlyInningsAwardsAdapterKt(
                        R.layout.raw_yearly_innings_awards,
                        stats, maxHeight
                    )
                    innings.adapter = adapter
                }

                // A new decoration is added on each bind, and decorations add up, so binding twice
                // doubles the spacing.
                lBinding.recyclerView?.addItemDecoration(ItemSpacingDecoration(requireActivity()))
                showStoryViews()
                setAnimationListener()
                lBinding.lottieView.setAnimation(R.raw.story_start_animation_light)
                lBinding.lottieView.playAnimation()
            }
        }
        // The end animation starts 600 ms before the story duration runs out
        Handler().postDelayed({
            showEndAnimation()
        }, (item?.storyDuration ?:10)  * 1000L - 600)
    }

    fun getStoryFile(): File? {
        return storyFile
    }

    /**
     * Each share handler sets the target package and then goes through onShareClick to shareStory.
     * The footer is restored there on success and on failure.
     */
    private fun onInstagramClick(view: View) {
        sharePackage = "com.instagram.android"
        shareName = shareName?.replace(" ", "-")
        // The footer is hidden while sharing so its icons stay out of the shared image; shareStory
        // shows it again on success and on failure.
        setFooterVisibility(false)
        onShareClick()
    }

    private fun onFacebookClick(view: View) {
        sharePackage = "com.facebook.katana"
        shareName = shareName?.replace(" ", "-")
        setFooterVisibility(false)
        onShareClick()
    }

    private fun onMoreShareClick(view: View) {
        // An empty package sends shareStory down the bottom-sheet branch, where the user picks the
        // target app.
        sharePackage =""
        shareName = shareName?.replace(" ", "-")
        setFooterVisibility(false)
        onShareClick()
        try {
            // Analytics failures are caught here, so they cannot stop or undo the share that has
            // already run above.
            AnalyticsTracker.getInstance(requireActivity()).logEvent(
                "innings_story_share",
                "tab_name", "awards",
                "year", binding?.viewHeader?.tvInningsOf?.text.toString()
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun onWhatsAppClick(view: View) {
        // If the first package is not installed, the second is used, without checking whether that
        // one is installed.
        sharePackage = if (AppUtils.isAppInstalled("com.whatsapp", activity)){
            "com.whatsapp"
        } else {
            "com.whatsapp.w4b"
        }
        shareName = shareName?.replace(" ", "-")
        setFooterVisibility(false)
        onShareClick()
    }

    private fun onShareClick() {
        shareStory()
    }

    /**
     * An empty sharePackage opens ShareBottomSheetFragment with a freshly built bitmap and share
     * arguments. Otherwise AppUtils.shareImage sends the bitmap straight to the chosen package.
     * Both branches read shareMessage from the host activity, so the host must be a
     * PlayerYearlyInningsActivityKt. A cast failure lands in the catch, which also shows the
     * footer again.
     */
    private fun shareStory() {
        try {
            if (AppUtils.isEmptyString(sharePackage)) {
                val shareDialog = ShareBottomSheetFragment.newInstance(
                    createStoryBitmap()
                )
                val args = Bundle()
                args.putString("extra_share_type", "image/*")
                args.putString("dialog_title", "Share via")
                val item = (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel
                args.putString("extra_share_text", item?.shareMessage)
                args.putBoolean("extra_is_share", true)
                args.putString("extra_share_content_type", "Player Scan Tag")
                args.putString("extra_share_content_name", "")
                shareDialog.arguments = args
                shareDialog.show(childFragmentManager, shareDialog.tag)
            } else {
                val storyBitmap = createStoryBitmap()
                val item = (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel
                AppUtils.shareImage(activity, storyBitmap, "image/*", "Share Via", item?.shareMessage,
                    true, "Year Story share", "", sharePackage)
            }
            setFooterVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisibility(true)
        }
    }

    /**
     * Draws the container as it is now into a bitmap, then copies that onto a second bitmap with
     * the logo on top. A container of width or height 0 makes createBitmap throw, which is caught
     * here; the method then shows the footer and returns null.
     */
    private fun createStoryBitmap(): Bitmap? {
        try {
            val containerWidth = binding?.container?.width ?: 0
            val containerHeight = binding?.container?.height ?: 0
            val hBitmap = Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.ARGB_8888)
            val hCanvas = Canvas(hBitmap)
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white_with_lines)
            binding?.container?.draw(hCanvas)

            val bitmapFinal = Bitmap.createBitmap(hBitmap.width, hBitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapFinal)
            canvas.drawBitmap(hBitmap, 0f, 0f, null)
            // The logo is centred and sits 20 px above the bottom edge. For a 1080×1920 container
            // and a 400×100 logo, it is drawn at x = 540 − 200 = 340 and y = 1920 − 100 − 20 =
            // 1800.
            canvas.drawBitmap(
                bitmap,
                (hBitmap.width / 2 - bitmap.width / 2).toFloat(),
                (hBitmap.height - bitmap.height - 20).toFloat(),
                null
            )
            return bitmapFinal
        } catch (ex: Exception) {
            ex.printStackTrace()
            setFooterVisibility(true)
        }
        return null
    }

    private fun showEndAnimation() {
        if (!isAdded) return
        // The flag is set before play so that the shared listener's onAnimationEnd hides the views
        // instead of running the fade chain again. Its onAnimationStart still calls showStoryViews
        // first.
        storyEnded = true
        binding?.lottieView?.setAnimation(R.raw.story_end_animation_light)
        binding?.lottieView?.playAnimation()
    }

    private fun setClickListeners() {
        binding?.viewFooter?.whatsAppIcon?.setOnClickListener { onWhatsAppClick(it) }
        binding?.viewFooter?.instagramIcon?.setOnClickListener { onInstagramClick(it) }
        binding?.viewFooter?.facebookIcon?.setOnClickListener { onFacebookClick(it) }
        binding?.viewFooter?.moreLayout?.setOnClickListener { onMoreShareClick(it) }
        // The touch listener comes from the host activity, so this cast also requires the host to
        // be a PlayerYearlyInningsActivityKt.
        binding?.recyclerView?.setOnTouchListener((activity as PlayerYearlyInningsActivityKt).onTouchListener)
    }

    /**
     * Returns true only once the delayed end animation has started, whether or not it has
     * finished.
     */
    fun isStoryEnded(): Boolean {
        return storyEnded
    }

    /**
     * Puts the same dp_4 pixel offset on all four sides of every row, so two neighbouring rows end
     * up two offsets apart.
     */
    class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val spacing: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_4)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }

}
