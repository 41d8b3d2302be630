/*
 * Shows one page of a yearly innings story, filling it with either award or highlight statistics
 * depending on `type`. `newInstance` stores the type in the arguments, and `onCreateView` reads it
 * back. `onViewCreated` loads the background and wires the share icons. The host activity then
 * calls `setData`, which fills the title and list and schedules a delayed save of the rendered
 * story. Each share icon records a target package, hides the footer so it stays out of the
 * captured image, and checks the storage permission. `shareStory` then captures `rtlFullStory`
 * into a bitmap and restores the footer afterwards.
 */
package com.norvirex.norvirex.yearlyinnings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.YearlyInningsModel
import com.orhanobut.logger.Logger

import java.io.File
import java.io.FileOutputStream

class StoriesAwardsHighlightsFragmentKt : Fragment() {
    private var shareText: String? = null
    /**
     * Package name of the app to share into. An empty string sends `shareStory` to the chooser
     * bottom sheet instead of a direct share.
     */
    private var targetPackage: String? = null
    /**
     * File written by the latest `saveStoryImage` call; each save replaces it with a new
     * timestamped file.
     */
    var shareImage: File? = null
    /**
     * Only "awards" and "highlights" select list content in `setData`. The default "batting"
     * matches neither, so only the title is filled and `loadBackground` uses the highlights
     * background.
     */
    var type: String? = "batting"

    /**
     * Puts `dp_4` of space on all four sides of every item, so two neighbouring items end up twice
     * that distance apart.
     */
    class SpacingItemDecoration(context: Context)
        : RecyclerView.ItemDecoration() {

        private val spacing: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_4)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }

    companion object {
        /**
         * The type is kept both in the field and in the arguments. The arguments survive fragment
         * recreation, which resets the field to its default, and `onCreateView` copies the value
         * back.
         */
        fun newInstance(type: String?): StoriesAwardsHighlightsFragmentKt {
            val fragment = StoriesAwardsHighlightsFragmentKt()
            fragment.type = type
            fragment.arguments = Bundle().apply { putString("type", type) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The field is overwritten only when the key exists; a stored null still replaces the
        // default.
        if (arguments?.containsKey("type") == true) type = arguments?.getString("type")
        return inflater.inflate(R.layout.fragment_stories_awards, container, false)
    }

    /**
     * 102 is the request code used in `onPermissionDialogClick`. The permission is re-checked
     * rather than reading `grantResults`. A grant resumes the share with the `targetPackage`
     * chosen before the dialog; a refusal restores the footer and shows an error bar.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            102 -> {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    shareStory()
                } else {
                    setFooterVisible(true)
                    activity?.showBottomErrorBar(
                        getString(R.string.permission_not_granted)
                    )
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBackground()
        setupClickListeners()
    }

    /**
     * Needs the view to exist, since `requireView` throws otherwise, so it runs from
     * `onViewCreated`. The cast throws if the host is not `PlayerYearlyInningsActivityKt`; the
     * activity's touch listener receives touches on the list.
     */
    fun setupClickListeners() {
        requireView().apply {
            findViewById<ImageView>(R.id.ivWhatsApp).setOnClickListener { onWhatsAppClick(it) }
            findViewById<ImageView>(R.id.ivInstagram).setOnClickListener { onInstagramClick(it) }
            findViewById<ImageView>(R.id.ivFacebook).setOnClickListener { onFacebookClick(it) }
            findViewById<ImageView>(R.id.ivMore).setOnClickListener { onMoreClick(it) }
            findViewById<RecyclerView>(R.id.recyclerView).setOnTouchListener((activity as PlayerYearlyInningsActivityKt).getOnTouchListener())
        }
    }

    fun loadBackground() {
        // Only "awards" gets its own background image; every other type, including the default,
        // loads the highlights image.
        val imgUrl =
            if (type == "awards")
                "https://media.stories.example/android_resources/innings_awards_bg.png"
            else
                "https://media.stories.example/android_resources/innings_highlights_bg.png"
        Utils.setImageFromUrl(
            activity, imgUrl, requireView().findViewById<ImageView>(R.id.ivBg),
            true, true, -1, false, null, "", ""
        )
    }

    /**
     * `GONE` removes the footer from layout entirely, so a capture taken while it is hidden
     * contains neither the footer nor any gap where it was.
     */
    fun setFooterVisible(visible: Boolean) {
        requireView().findViewById<View>(R.id.viewFooter).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    private fun onWhatsAppClick(it: View) {
        // The first package string is used when `Utils.appInstalledOrNot` reports it installed;
        // otherwise the second string is used without checking it.
        targetPackage = if (!Utils.appInstalledOrNot(
                "com.whatsapp",
                activity
            )
        ) "com.whatsapp.w4b" else "com.whatsapp"

        shareText = shareText?.replace(" ", "-")
        setFooterVisible(false)
        checkPermissionAndShare()
    }

    private fun onInstagramClick(it: View) {
        targetPackage = "com.instagram.android"
        shareText = shareText?.replace(" ", "-")
        setFooterVisible(false)
        checkPermissionAndShare()
    }

    private fun onFacebookClick(it: View) {
        targetPackage = "com.facebook.katana"
        shareText = shareText?.replace(" ", "-")
        setFooterVisible(false)
        checkPermissionAndShare()
    }

    private fun onMoreClick(it: View) {
        // The empty package makes `shareStory` open the bottom sheet chooser rather than target
        // one app.
        targetPackage = ""
        shareText = shareText?.replace(" ", "-")
        setFooterVisible(false)
        checkPermissionAndShare()
    }

    /**
     * Captures the story with the footer still hidden. With no target package it opens
     * `ShareBottomSheetFragment` with the bitmap and share extras; otherwise it passes the bitmap
     * to `Utils.startShareOnsocialMedia` for that package. The footer is shown again after either
     * path and also on any exception. A null bitmap from a failed capture is passed on unchanged.
     */
    fun shareStory() {
        try {
            if (Utils.isEmptyString(targetPackage)) {
                val bottomSheetFragmentKt: ShareBottomSheetFragment =
                    ShareBottomSheetFragment.newInstance(getShareBitmap())
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString(
                    "extra_share_text",
                    (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage
                )
                bundle.putBoolean("extra_is_share", true)
                bundle.putString(
                    "extra_share_content_type",
                    "Player Scan Tag"
                )
                bundle.putString("extra_share_content_name", "")
                bottomSheetFragmentKt.setArguments(bundle)
                bottomSheetFragmentKt.show(
                    childFragmentManager,
                    bottomSheetFragmentKt.tag
                )
            } else
                Utils.startShareOnsocialMedia(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share Via",
                    (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage,
                    true, "Year Story share", "", targetPackage
                )

            setFooterVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
    }

    fun checkPermissionAndShare() {
        // Below API 23 the permission is granted at install time, so sharing proceeds at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            shareStory()
        else {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Without the permission, an explanation dialog is shown first. The share only
                // continues when the user taps the action button and the system grant succeeds
                // (see `onRequestPermissionsResult`).
                val listener =
                    View.OnClickListener { v -> onPermissionDialogClick(v) }

                Utils.showNewPermission(
                    requireActivity(), R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now), listener, false
                )
            } else
                shareStory()
        }
    }

    /**
     * The button ids come from another package's `R` class. If the tapped view matches neither id,
     * nothing happens and the footer stays hidden.
     */
    private fun onPermissionDialogClick(view: View) {
        when (view.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    102
                )
            }
            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                // Cancelling ends the share, so the footer hidden by the icon click is shown
                // again.
                setFooterVisible(true)
            }
        }
    }

    /**
     * Must run after the view is created. The title is set for every type, and the type then picks
     * the list layout and adapter.
     */
    fun setData(yearlyInningsModel: YearlyInningsModel?) {
        requireView().findViewById<TextView>(R.id.tvInningsOf).text = yearlyInningsModel?.title

        if (type == "awards") {
            requireView().findViewById<LottieAnimationView>(R.id.lottieView).visibility = View.VISIBLE

            try {
                Utils.setLottieAnimation(
                    activity,
                    requireView().findViewById<LottieAnimationView>(R.id.lottieView),
                    "https://media.stories.example/android_resources/trophy.json"
                )
            } catch (e: Exception) {
            }
            requireView().findViewById<TextView>(R.id.tvInningsTitle).text =
                yearlyInningsModel?.award?.title
            // A non-empty check here guarantees the statistics list is non-null for the `!!`
            // below.
            if (!yearlyInningsModel?.award?.statistics.isNullOrEmpty()) {
                // Awards use a two-column grid with 30dp side padding; highlights below use a
                // single vertical list with 24dp.
                requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                    GridLayoutManager(context, 2)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).setPadding(
                    Utils.convertDp2Pixels(activity, 30), 0,
                    Utils.convertDp2Pixels(activity, 30), 0
                )
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    YearlyInningsAwardsAdapterKt(
                        R.layout.raw_yearly_innings_awards,
                        yearlyInningsModel?.award?.statistics!!,
                        (requireView().findViewById<LinearLayout>(R.id.lnrMainContent).height - requireView().findViewById<LottieAnimationView>(
                            R.id.lottieView
                        ).height)
                    )

                requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
                    SpacingItemDecoration(requireActivity())
                )

                refreshListWithAnimation()
                Logger.d(
                    "height.... ${
                        (requireView().findViewById<LinearLayout>(R.id.lnrMainContent).height - requireView().findViewById<LottieAnimationView>(
                            R.id.lottieView
                        ).height)
                    }"
                )
                Logger.d("height---${requireView().findViewById<LinearLayout>(R.id.lnrMainContent).measuredHeight}")
            }
        } else if (type == "highlights") {
            requireView().findViewById<LottieAnimationView>(R.id.lottieView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvInningsTitle).text =
                yearlyInningsModel?.highlight?.title
            requireView().findViewById<RecyclerView>(R.id.recyclerView).setPadding(
                Utils.convertDp2Pixels(activity, 24), 0,
                Utils.convertDp2Pixels(activity, 24), 0
            )
            val layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
            // Only null is excluded here, so an empty highlights list still gets an adapter.
            if (yearlyInningsModel?.highlight?.statistics != null) {
                val adapter =
                    YearlyInningsBadgesHighlightsAdapterKt(
                        R.layout.raw_yearly_innings_highlights,
                        yearlyInningsModel?.highlight?.statistics!!,
                        true,

                        )
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                refreshListWithAnimation()
            }
        }

        // Saves the story image halfway through its display duration
        Handler().postDelayed({
            // The delay is half the story duration in ms: a duration of 8 gives 8 × 1000 / 2 =
            // 4000 ms, and a null duration gives 5000 ms. The `isAdded` check stops `requireView`
            // from throwing if the fragment left before the delay ran out.
            if (isAdded) {
                setFooterVisible(false)
                checkStoragePermissionAndSave()
            }
        }, (((yearlyInningsModel?.storyDuration ?: 10) * 1000).toLong() / 2))
    }

    /**
     * Below API 23 there is no runtime permission to check, so it saves straight away.
     */
    fun checkStoragePermissionAndSave() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            saveStoryImage()
        else {
            // The automatic save never prompts; without the permission it saves nothing and
            // shows the footer hidden before the call again.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
            )
                saveStoryImage()
            else
                setFooterVisible(true)
        }
    }

    fun saveStoryImage() {
        // From API 30 the image goes under the app's own external Pictures directory; earlier
        // versions use the shared external storage root. Both end in `<packageName>/MatchStory/`.
        val directory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(
                context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + requireActivity().packageName + File.separator + "MatchStory" + File.separator
            )
        } else File(
            Environment.getExternalStorageDirectory().toString() + File.separator + requireActivity().packageName + File.separator + "MatchStory" + File.separator
        )

        // Creates any missing parent folders; its result is ignored, including when the directory
        // already exists.
        directory.mkdirs()

        // Concatenation yields names like "innings-stories--<millis>.jpg", so a name collision
        // only occurs within the same millisecond, which the delete below handles.
        shareImage = File(
            directory, "innings-stories-" + "-" + System.currentTimeMillis() + ".jpg"
        )

        if (shareImage!!.exists())
            shareImage!!.delete()

        // When capture fails this returns before the output file is opened, so no stream or
        // empty file is left behind.
        val bitmap: Bitmap = getShareBitmap() ?: return
        val outStream = FileOutputStream(shareImage)
        // JPEG output at quality 60 matches the .jpg file name.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outStream)
        outStream.flush()
        outStream.close()
        // Readable by everyone, not just the owner, so other apps can open the saved file.
        shareImage!!.setReadable(true, false)
        // The file is handed to `Utils.scanMountedMedia` along with the activity.
        Utils.scanMountedMedia(requireActivity(), shareImage)
        // Restores the footer that the delayed task hid before capturing.
        setFooterVisible(true)
    }

    /**
     * Draws `rtlFullStory` into an ARGB_8888 bitmap of its current size, 4 bytes per pixel, so
     * 1080 × 1920 takes about 8.3 MB. Before layout, a zero width or height makes `createBitmap`
     * throw. The catch then shows the footer again and returns null, which `saveStoryImage` uses
     * to stop.
     */
    fun getShareBitmap(): Bitmap? {

        try {
            val x = Bitmap.createBitmap(
                requireView().findViewById<RelativeLayout>(R.id.rtlFullStory).width,
                requireView().findViewById<RelativeLayout>(R.id.rtlFullStory).height,
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(x)
            requireView().findViewById<RelativeLayout>(R.id.rtlFullStory)
                .draw(c)
            return x
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
            return null
        }
    }

    /**
     * Attaches the bottom-up layout animation, marks all items changed, and schedules the
     * animation so the items animate in on the next layout pass. It returns the list for chaining.
     */
    fun refreshListWithAnimation(): RecyclerView {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val controller =
            AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.layout_animation_from_bottom)
        recyclerView.layoutAnimation = controller
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
        return recyclerView
    }

    /**
     * Only swaps footers: the share footer is hidden and the story footer is shown.
     */
    fun setMonthData(yearlyInningsModel: YearlyInningsModel?) {
        requireView().findViewById<View>(R.id.viewFooter).visibility = View.GONE
        requireView().findViewById<View>(R.id.viewStoryFooter).visibility = View.VISIBLE
    }
}
