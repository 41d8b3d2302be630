/*
 * Shows one yearly batting or bowling story page and shares a picture of it. setData fills the
 * page: its first statistic becomes the animated headline and the rest go into a list. It also
 * schedules a save of the page image for halfway through the story. Each share button records a
 * target package, hides the footer so it is left out of the picture, then checks the storage
 * permission before shareStory or saveShareImage draws rtlFullStory into a bitmap. The host
 * activity must be PlayerYearlyInningsActivityKt, because both the touch listener and the share
 * message are read from it by cast, and setData must run after the views exist.
 */
package com.norvirex.norvirex.yearlyinnings

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.YearlyInningsModel
import com.norvirex.norvirex.model.YearlyInningsModelDataOne
import com.norvirex.zimbabwecricket.R
import kotlinx.android.synthetic.main.fragment_stories_batting_stats.*
import ru.bullyboo.text_animation.TextCounter
import java.io.File
import java.io.FileOutputStream

class StoriesBattingStatsFragmentKt : Fragment() {

    /**
     * "batting" picks the batting background and data; any other value, null included, picks
     * bowling.
     */
    var type: String? = "batting"
    private var shareText: String? = null
    var shareImage: File? = null
    /**
     * The target app package for the next share; an empty value, as set by ivMore, leads to the
     * share sheet in shareStory.
     */
    private var sharePackage: String? = null


    companion object {
        /**
         * The type is written to the arguments as well as the field, so onCreateView can restore
         * it when the system recreates the fragment.
         */
        fun newInstance(type: String?): StoriesBattingStatsFragmentKt {
            val fragment = StoriesBattingStatsFragmentKt()
            fragment.type = type
            fragment.arguments = Bundle().apply { putString("type", type) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        if (arguments?.containsKey("type") == true) type = arguments?.getString("type")
        return inflater.inflate(R.layout.fragment_stories_batting_stats, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val background = if (type == "batting") {
            "innings_batting_bg.png"
        } else {
            "innings_bowling_bg.png"
        }
        Utils.setImageFromUrl(activity, "https://media.example/android_resources/${background}", ivBg, true, true, -1, false, null, "", "")

        // Each share button hides the footer before the capture, so the image holds only the story
        // content; WhatsApp Business is used when the regular app is not installed.
        ivWhatsApp.setOnClickListener {
            sharePackage = if (Utils.appInstalledOrNot("com.whatsapp", activity)) {
                "com.whatsapp"
            } else {
                "com.whatsapp.w4b"
            }
            shareText = shareText?.replace(" ", "-")
            viewFooter.visibility = View.GONE
            checkPermissionAndShare()
        }
        ivInstagram.setOnClickListener {
            sharePackage = "com.instagram.android"
            shareText = shareText?.replace(" ", "-")
            viewFooter.visibility = View.GONE
            checkPermissionAndShare()

        }
        ivFacebook.setOnClickListener {
            sharePackage = "com.facebook.katana"
            shareText = shareText?.replace(" ", "-")
            viewFooter.visibility = View.GONE
            checkPermissionAndShare()

        }
        ivMore.setOnClickListener {
            sharePackage = ""
            shareText = shareText?.replace(" ", "-")
            viewFooter.visibility = View.GONE
            checkPermissionAndShare()
        }

        // Touches on the stats list are passed to the host activity's own listener rather than
        // handled here.
        recyclerView.setOnTouchListener((activity as PlayerYearlyInningsActivityKt).onTouchListener)
    }

    fun checkPermissionAndShare() {
        // Below Android M the permission is granted at install time, so no runtime check is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareStory()
        } else {
            if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                shareStory()
                return
            } else {
                Utils.showNewPermission(
                    activity!!,
                    R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(
                        R.string.file_permission_msg
                    ),
                    getString(R.string.im_ok),
                    getString(R.string.not_now),
                    View.OnClickListener {

                        when (it.id) {
                            // Request code 102 is the one onRequestPermissionsResult checks for.
                            R.id.btnAction -> requestPermissions(
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                102
                            )
                            // Choosing "not now" only restores the footer; nothing is shared.
                            R.id.btnCancel -> viewFooter.visibility = View.VISIBLE
                        }
                    }, false
                )

                // The footer is shown again at once while the permission dialog is up; a later
                // grant goes through onRequestPermissionsResult, which hides it and captures again.
                viewFooter.visibility = View.VISIBLE
                return
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission is read again rather than taken from grantResults, so the result reflects
        // the current grant state.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                viewFooter.visibility = View.GONE
                shareStory()
            } else {
                viewFooter.visibility = View.VISIBLE
                activity?.run {
                    this.showBottomErrorBar(getString(R.string.permission_not_granted)
                    )
                }
            }
        }
    }

    fun advanceStory() {
        // This runs from a delayed Handler post, so the fragment may already be detached; the
        // check keeps it from touching views that are gone.
        if(isAdded) {
            viewFooter.visibility = View.GONE
            shareStoryIfPermitted()
        }
    }

    /**
     * Unlike checkPermissionAndShare, this never asks for the permission; without it no image is
     * saved and the footer is shown again.
     */
    fun shareStoryIfPermitted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            saveShareImage()
        } else {
            if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                saveShareImage()
            } else {
                viewFooter.visibility = View.VISIBLE
            }
        }
    }

    fun shareStory() {
        try {
            // The empty case opens the in-app share sheet with the bitmap, and any named package
            // goes straight to that app through Utils.startShareOnsocialMedia. Both use the
            // activity model's shareMessage as the text.
            if (Utils.isEmptyString(sharePackage)) {
                val dialog = ShareBottomSheetFragment.newInstance(getShareBitmap());
                val args = Bundle()
                args.putString("extra_share_type", "image/*")
                args.putString("dialog_title", "Share via")
                var shareMsg = (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage
                args.putString("extra_share_text", shareMsg)
                args.putBoolean("extra_is_share", true)
                args.putString("extra_share_content_type", "Player Scan Tag")
                args.putString("extra_share_content_name", "")
                dialog.setArguments(args)
                dialog.show(childFragmentManager, dialog.getTag())
            } else {
                val shareMsg = (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage
                Utils.startShareOnsocialMedia(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share Via",
                    shareMsg,
                    true,
                    "Year Story share",
                    "",
                    sharePackage
                )
            }
            // The footer is restored on success and on any exception, so it never stays hidden
            // after a share attempt.
            viewFooter.visibility = View.VISIBLE
        }catch(e: Exception) {
            e.printStackTrace()
            viewFooter.visibility = View.VISIBLE
        }
    }

    fun setData(yearlyInningsModel: YearlyInningsModel?) {
        tvInningsOf.text = yearlyInningsModel?.title

        var inningsModelDataOne: YearlyInningsModelDataOne?
        if (type == "batting") {
            inningsModelDataOne = yearlyInningsModel?.batting
        } else {
            inningsModelDataOne = yearlyInningsModel?.bowling
        }

        if (inningsModelDataOne != null) {
            tvInningsTitle.text = inningsModelDataOne.title
            // Only a non-empty statistics list fills the headline and the list; otherwise both
            // keep their layout contents.
            if (inningsModelDataOne.statistics != null && inningsModelDataOne.statistics!!.isNotEmpty()) {
                tvTotalRuns.text = inningsModelDataOne.statistics!![0].value
                tvTotalRunsTitle.text = inningsModelDataOne.statistics!![0].title
                // A value that is not a plain integer, such as "1,234", gives null, so no
                // animation runs and the text set above stays.
                animateRunsCounter(inningsModelDataOne.statistics!![0].value.toIntOrNull())
                // The headline entry is removed from the model's own list, so the adapter shows
                // only the remaining statistics.
                inningsModelDataOne.statistics?.removeAt(0)

                val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                recyclerView.layoutManager = layoutManager
                val adapter = YearlyInningsStatsAdapterKt(R.layout.raw_yearly_innings_stats, inningsModelDataOne.statistics!!)
                recyclerView.adapter = adapter
                reloadStatsList()
            }
        }

        // Save the share image halfway through the story duration
        Handler().postDelayed(Runnable {
          advanceStory()
        }, ((yearlyInningsModel?.storyDuration ?: 10) * 1000).toLong() / 2)
    }

    /**
     * Switches the page to its story-footer state by hiding the share footer and showing
     * viewStoryFooter.
     */
    fun setMonthData(yearlyInningsModel: YearlyInningsModel?){

        viewFooter.visibility = View.GONE
        viewStoryFooter.visibility = View.VISIBLE


    }

    /**
     * Sets the layout animation, refreshes the adapter and schedules the animation so the rows
     * animate on their next layout; returns the same RecyclerView.
     */
    fun reloadStatsList(): RecyclerView {
        val context: Context = recyclerView.context
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom)
        recyclerView.layoutAnimation = controller
        val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
        adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
        return recyclerView
    }

    fun animateRunsCounter(total: Int?) {
        if (total == null) {
            return
        }
        // Counts the headline text from 0 up to the total over 1000 ms at 30 frames per second.
        TextCounter.newBuilder()
            .setTextView(tvTotalRuns)
            .setType(3)
            .setFPS(30)
            .setMode(1)
            .from(0)
            .to(total)
            .setDuration(1000)
            .build()
            .start()

    }

    @SuppressLint("NewApi")
    fun saveShareImage() {


        var file: File
        val filePath = "${activity!!.packageName}${File.separator}AppStory"


        // From Android R the image goes into the app's own external pictures folder; earlier
        // versions use the external storage root. In both cases it lands under
        // "<package>/AppStory/".
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = File(
                context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()
                        + File.separator + filePath + File.separator
            )
        } else {
            file = File(
                Environment.getExternalStorageDirectory().toString()
                        + File.separator + filePath + File.separator
            )
        }


        file.mkdirs()
        // The current time in milliseconds makes each file name distinct, so an earlier image is
        // not overwritten.
        val fileName = "innings-stories-" + "-" + System.currentTimeMillis() + ".jpg"
        shareImage = File(file, fileName)
        if (shareImage?.exists() == true) shareImage?.delete()
        // The bitmap is checked before the stream is opened, so a failed capture leaves no file.
        var bitmap: Bitmap = getShareBitmap() ?: return
        var out = FileOutputStream(shareImage)
        // JPEG at quality 60, matching the .jpg file name.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out)
        out?.flush()
        out?.close()
        // Passing ownerOnly = false makes the file readable by every user, not just the owner.
        shareImage?.setReadable(true, false)
        Utils.scanMountedMedia(activity!!, shareImage)
        // The footer, hidden by advanceStory, is shown again once the image has been written.
        viewFooter.visibility = View.VISIBLE
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun getShareBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        // The bitmap takes the view's current size; if the view has not been laid out, width or
        // height is 0, createBitmap throws, and the catch returns null with the footer restored.
        try {
            // Get the dimensions of the View
            val targetWidth: Int = rtlFullStory.width
            val targetHeight: Int = rtlFullStory.height
            bitmap = Bitmap.createBitmap(
                targetWidth,
                targetHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Drawing into the canvas copies the view as it is now, so any child left GONE, such
            // as the footer, is not in the image.
            rtlFullStory.draw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
            viewFooter.visibility = View.VISIBLE
            bitmap = null
        }
        return bitmap
    }


}
