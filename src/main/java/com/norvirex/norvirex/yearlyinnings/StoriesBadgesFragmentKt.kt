/*
 * Shows a yearly-innings story page about gamification badges. A grid of badges slides away after
 * a delay to reveal a summary of unlocked badges, and the whole story layout is drawn into a JPEG
 * that can be saved or shared. setData fills the views and schedules two delayed actions: the
 * grid-to-summary swap at 2.5 seconds and an automatic save at half the story duration. Each share
 * icon stores a target package, hides the footer and goes through a storage-permission check
 * before shareStory draws the layout to a bitmap. The footer is shown again on the success,
 * failure and refusal paths of both capture flows.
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
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.GridRecyclerView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.YearlyInningsModel
import java.io.File
import java.io.FileOutputStream

class StoriesBadgesFragmentKt : Fragment() {
    /**
     * newInstance overwrites this default even with null. It is a plain field, not in arguments,
     * so a fragment recreated by the system gets the default again.
     */
    var type: String? = "gamification_list"
    private var shareText: String? = null
    /**
     * Points at the last file chosen by saveShareImage. It is set before the stream is opened, so
     * it names the path even when the capture then fails.
     */
    var shareImage: File? = null
    /**
     * Package of the app the next share targets, chosen by the clicked icon. shareStory tests it
     * with Utils.isEmptyString to pick between the share bottom sheet and a direct app share.
     */
    private var sharePackage: String? = null
    companion object {
        /**
         * The type is assigned after construction rather than through a Bundle.
         */
        fun newInstance(type: String?)=StoriesBadgesFragmentKt().also {
            it.type=type
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_stories_badges_stats, container, false)
    }
    /**
     * Both steps call requireView, so they can only run once onCreateView has returned a view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBackgroundImage()
        setupClickListeners()
    }
    /**
     * All four icons follow the same order: choose the package, rewrite shareText, hide the
     * footer, then check permission. The footer is hidden before the capture that shareStory
     * performs.
     */
    private fun setupClickListeners() {
        requireView().findViewById<ImageView>(R.id.ivWhatsApp).setOnClickListener {
            // Fall back to WhatsApp Business when regular WhatsApp is not installed
            sharePackage = if (Utils.appInstalledOrNot("com.whatsapp", activity)) {
                "com.whatsapp"
            } else {
                "com.whatsapp.w4b"
            }
            shareText = shareText?.replace(" ", "-")
            setFooterVisible(false)
            shareWithPermissionCheck()

        }
        requireView().findViewById<ImageView>(R.id.ivInstagram).setOnClickListener {
            sharePackage = "com.instagram.android"
            shareText = shareText?.replace(" ", "-")
            setFooterVisible(false)
            shareWithPermissionCheck()
        }
        requireView().findViewById<ImageView>(R.id.ivFacebook).setOnClickListener {
            sharePackage = "com.facebook.katana"
            shareText = shareText?.replace(" ", "-")
            setFooterVisible(false)
            shareWithPermissionCheck()
        }
        requireView().findViewById<ImageView>(R.id.ivMore).setOnClickListener {
            sharePackage = ""
            shareText = shareText?.replace(" ", "-")
            setFooterVisible(false)
            shareWithPermissionCheck()
        }
        // Casts the host to PlayerYearlyInningsActivityKt, so hosting this fragment in any other
        // activity throws ClassCastException here. Touches on the grid go to the activity's
        // listener.
        requireView().findViewById<GridRecyclerView>(R.id.recyclerView).setOnTouchListener((activity as PlayerYearlyInningsActivityKt).onTouchListener)
    }
    /**
     * Applies the dp_4 offset on every side of each item. Neighbouring badges are therefore two
     * offsets apart, while the grid edges get one.
     */
    class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val spacing: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_4)

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.set(spacing, spacing, spacing, spacing) // Set uniform spacing for all items
        }
    }
    /**
     * Needs the view to exist. gamificationList.statistics must be non-null, or the !! below
     * throws NullPointerException.
     */
    fun setData(yearlyInningsModel: YearlyInningsModel?) {
        requireView().findViewById<TextView>(R.id.tvInningsOf).text = yearlyInningsModel?.title
        requireView().findViewById<TextView>(R.id.tvInningsTitle).text = yearlyInningsModel?.gamificationList?.title
        requireView().findViewById<LinearLayout>(R.id.lnrBadgesUnlocked).visibility=View.GONE
        requireView().findViewById<GridRecyclerView>(R.id.recyclerView).visibility=View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvInningsTitle).text=yearlyInningsModel?.gamificationList?.title
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Three columns, so for example seven badges lay out as rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(this@StoriesBadgesFragmentKt.context, 3)
            adapter = YearlyInningsBadgesHighlightsAdapterKt(
                    R.layout.raw_yearly_innings_badge,
                    yearlyInningsModel?.gamificationList?.statistics!!, false)
            addItemDecoration(ItemSpacingDecoration(requireActivity()))
        }
        // Runs after the adapter is set, so the bottom-up layout animation plays over the new
        // items.
        animateRecyclerView()
        requireView().findViewById<TextView>(R.id.tvInningsTitle).text=yearlyInningsModel?.gamificationInsight?.title
        // The first insight entry fills the unlocked-badges block, using text as the title and
        // value as the count. The size checks leave these views untouched when the list is empty.
        yearlyInningsModel?.gamificationInsight?.statistics?.let {
            if (it.size > 0) {
                val data = it[0]
                Utils.setImageFromUrl(activity, data.image, requireView().findViewById<AppCompatImageView>(R.id.ivBadgesUnlocked), true, true, -1, false, null, "m", "gamification_icon/")
                requireView().findViewById<TextView>(R.id.tvBadgesUnlockedTitle).text=data.text
                requireView().findViewById<TextView>(R.id.tvBadgesUnlockedCount).text=data.value
            }
        }
        // The second entry fills the most-unlocked badge with the roles swapped: value is the
        // title and text is the description.
        yearlyInningsModel?.gamificationInsight?.statistics?.let {
            if (it.size > 1) {
                val data = it[1]
                Utils.setImageFromUrl(activity, data.image, requireView().findViewById<AppCompatImageView>(R.id.ivMostUnlockedBadge), true, true, -1, false, null, "m", "gamification_icon/")
                requireView().findViewById<TextView>(R.id.tvMostUnlockedBadgeTitle).text=data.value
                requireView().findViewById<TextView>(R.id.tvMostUnlockedBadgeDescription).text=data.text
            }
        }
        // After 2500 ms the grid slides out and the summary slides in. The posted runnable is not
        // cancelled, so showUnlockedBadges checks isAdded itself.
        val handler0 = Handler()
        handler0.postDelayed({
            showUnlockedBadges()
        }, 2500)

        // Save the story image halfway through the story's display time (10 seconds by default)
        val handler = Handler()
        // The delay is half the story duration in milliseconds. A null duration gives 10 * 1000 /
        // 2 = 5000 ms, and a duration of 4 gives 2000 ms. That second case fires before the 2500
        // ms swap, so the saved image still shows the grid.
        handler.postDelayed({
            onStoryTimerEnd()

        }, (( if (yearlyInningsModel?.storyDuration != null) yearlyInningsModel.storyDuration!! else 10) * 1000).toLong()/2)
    }

    /**
     * Swaps the share footer for the story footer. setFooterVisible changes only viewFooter, so a
     * later call can bring the share footer back.
     */
    fun setMonthData(yearlyInningsModel: YearlyInningsModel?) {
        requireView().findViewById<View>(R.id.viewFooter).visibility = View.GONE
        requireView().findViewById<View>(R.id.viewStoryFooter).visibility = View.VISIBLE
    }

    private fun loadBackgroundImage() {
        Utils.setImageFromUrl(activity,"https://media.norvirex.in/android_resources/innings_badges_bg.png",requireView().findViewById(R.id.ivBg),true,true,-1,false,null,"","")
    }

    private fun showUnlockedBadges() {
        if (isAdded) {
            animateView(requireView().findViewById(R.id.recyclerView),R.anim.view_slide_out,false)
            animateView(requireView().findViewById(R.id.lnrBadgesUnlocked),R.anim.view_slide_in,true)
        }
    }
    /**
     * isVisible is the visibility the view should end with. It is applied both when the animation
     * starts and again when it ends. loadAnimation uses activity, which must still be attached.
     */
    fun animateView(view: View, animationId: Int, isVisible: Boolean) {
        val animation = AnimationUtils.loadAnimation(activity, animationId)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view.visibility = if (isVisible) View.VISIBLE else View.GONE
            }

            override fun onAnimationEnd(animation: Animation) {
                view.visibility = if (isVisible) View.VISIBLE else View.GONE

            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(animation)
    }
    /**
     * Draws rtlFullStory at its current laid-out size into an ARGB_8888 bitmap, which uses 4 bytes
     * per pixel. A 1080 x 1920 layout takes about 8.3 MB. A zero width or height, as before
     * layout, makes createBitmap throw; that is caught here, the footer comes back and null is
     * returned.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            val returnedBitmap =
                Bitmap.createBitmap(requireView().findViewById<RelativeLayout>(R.id.rtlFullStory).width, requireView().findViewById<RelativeLayout>(R.id.rtlFullStory).height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)
            requireView().findViewById<RelativeLayout>(R.id.rtlFullStory).draw(canvas)
            return returnedBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
            return null
        }
    }
    private fun onStoryTimerEnd() {
        if (isAdded) {
            // Hides the footer before the automatic capture; saveShareImage shows it again only on
            // success, and if permission is missing nothing is saved and the footer is shown again.
            setFooterVisible(false)
            saveImageWithPermission()
        }
    }
    /**
     * Below API 23 the permission is granted at install, so the image is saved directly. On newer
     * versions this path never asks for the permission: without it, it only restores the footer,
     * unlike the share path, which shows a dialog.
     */
    private fun saveImageWithPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            saveShareImage()
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                saveShareImage()
            } else {
                setFooterVisible(true)
            }

        }
    }
    /**
     * notifyDataSetChanged forces the items to be laid out again, and scheduleLayoutAnimation
     * plays the controller on that next layout pass.
     */
    private fun animateRecyclerView():GridRecyclerView {
        val context: Context = requireView().findViewById<GridRecyclerView>(R.id.recyclerView).context
        val controller: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(context, R.anim.grid_layout_animation_from_bottom)
        requireView().findViewById<GridRecyclerView>(R.id.recyclerView).layoutAnimation = controller
        requireView().findViewById<GridRecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
        requireView().findViewById<GridRecyclerView>(R.id.recyclerView).scheduleLayoutAnimation()
        return requireView().findViewById<GridRecyclerView>(R.id.recyclerView)
    }
    /**
     * Builds a relative folder name from the package name, then places it under the app-specific
     * Pictures directory on API 30 and above, or under the shared external storage root below
     * that.
     */
    private fun saveShareImage() {
        val folder = File(
            requireActivity().packageName
                .toString() + File.separator + "CriHeroesStory"
        )
        val directory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + folder + File.separator)
        } else {
            File(Environment.getExternalStorageDirectory().toString() + File.separator + folder + File.separator)
        }
        // mkdirs returns false when the folders already exist. Its result is not checked, and the
        // file itself is created by the stream below.
        directory.mkdirs()
        // The millisecond timestamp keeps names distinct. A clash within the same millisecond
        // deletes the older file first.
        val date = System.currentTimeMillis().toString()
        val retVal = File(directory, "innings-stories--$date.jpg")
        shareImage = retVal
        if (retVal.exists()) {
            retVal.delete()
        }
        val fos = FileOutputStream(shareImage)

        // If no bitmap can be captured, the stream is closed and this returns; getShareBitmap
        // has already restored the footer.
        getShareBitmap()?.compress(Bitmap.CompressFormat.JPEG, 60, fos) ?: run {
            fos.close()
            return
        }

        fos.flush()
        fos.close()

        // Makes the file readable by every user, not only its owner, before it is handed to the
        // media scan.
        shareImage!!.setReadable(true, false)
        Utils.scanMountedMedia(requireActivity(), shareImage)
        setFooterVisible(true)
    }

    /**
     * Only viewFooter is affected; viewStoryFooter keeps whatever setMonthData gave it.
     */
    fun setFooterVisible(isVisible:Boolean){
        requireView().findViewById<View>(R.id.viewFooter).visibility=if(isVisible) View.VISIBLE else View.GONE
    }
    /**
     * Passed as a function reference to Utils.showNewPermission. The action button asks for the
     * permission with request code 102, which onRequestPermissionsResult answers. Cancel only
     * shows the footer again.
     */
    private fun onPermissionDialogClick(view: View) {
        when (view.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
            }

            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                setFooterVisible(true)
            }

            else -> {}
        }
    }
    /**
     * Checks the permission again through checkSelfPermission rather than grantResults. When it is
     * granted, sharing resumes with the sharePackage stored before the dialog, and the footer is
     * hidden first so it stays out of the capture.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                setFooterVisible(false)
                shareStory()
            } else {
                setFooterVisible(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }

        }
    }

    /**
     * When the permission is missing, the footer is restored straight away, while the dialog is
     * still open. Sharing then continues only through the dialog and onRequestPermissionsResult.
     */
    private fun shareWithPermissionCheck() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareStory()
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareStory()
            } else {
                Utils.showNewPermission(activity, R.drawable.files_graphic, getString(R.string.permission_title), getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), ::onPermissionDialogClick, false)

                setFooterVisible(true)
            }

        }
    }
    /**
     * The bitmap is captured at call time, while the footer is hidden. If the capture fails, null
     * is passed on to the share target. Any exception, including the host-activity cast, is
     * caught, and the footer is restored in both branches and in the catch.
     */
    private fun shareStory() {
        try {
            if (Utils.isEmptyString(sharePackage)) {
                (ShareBottomSheetFragment.newInstance(getShareBitmap())).apply {
                    arguments = Bundle().apply {
                        putString("extra_share_type", "image/*")
                        putString("dialog_title", "Share via")
                        putString("extra_share_text", (this@StoriesBadgesFragmentKt.activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage)
                        putBoolean("extra_is_share", true)
                        putString("extra_share_content_type", "Player Scan Tag")
                        putString("extra_share_content_name", "")
                    }
                    // Inside apply, tag resolves to the sheet's own Fragment.tag, which is null
                    // before the sheet is added, so the sheet is shown without a tag.
                    show(this@StoriesBadgesFragmentKt.childFragmentManager, tag)
                }
            } else {
                // Sends the image directly to sharePackage, together with the share message from
                // the host activity's model.
                Utils.startShareOnsocialMedia(activity, getShareBitmap(), "image/*", "Share Via", (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage, true, "Year Story share", "", sharePackage)
            }
            setFooterVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
    }



}
