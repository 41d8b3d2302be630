/*
 * Shows a sponsored story card with its hashtag text, app icon and share icon tinted dark, and
 * lets the user share a snapshot of it. A share tap hides the footer and runs
 * checkStoragePermissionAndShare. With storage permission held, as is always the case below
 * Android M, shareStoryImage captures layMain through getShareBitmap and shows the image in a
 * ShareBottomSheetFragment. Without it, a custom dialog leads to requestPermissions with code 102,
 * and onRequestPermissionsResult shares on a grant. The footer is shown again when each path ends.
 */
package com.norvirex.norvirex.story

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment

import java.io.File

class StorySponsoredFragmentKt : Fragment() {

    private var shareText: String? = null
    /**
     * The share runs only while Utils.isEmptyString deems this empty; onShareClicked resets it to
     * an empty string before each attempt.
     */
    private var shareBlockReason: String? = null
    var shareImage: File? = null

    companion object {
        fun newInstance(): StorySponsoredFragmentKt {
            return StorySponsoredFragmentKt()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story_sponsored_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupClickListeners()
    }

    private fun onShareClicked(v: View) {
        shareBlockReason = ""
        // Spaces become hyphens, so "a b" becomes "a-b"; a null value stays null.
        shareText = shareText?.replace(" ", "-")
        setFooterVisible(false)
        checkStoragePermissionAndShare()
    }

    /**
     * Request code 102 links this request to onRequestPermissionsResult; cancel only brings the
     * footer back.
     */
    private fun onPermissionDialogClicked(view: View) {
        when (view.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 102
            )

            com.norvirex.zimbabwecricket.R.id.btnCancel -> setFooterVisible(true)
        }
    }

    fun setupClickListeners() {
        requireView().findViewById<ImageView>(R.id.ivShare).setOnClickListener { onShareClicked(it) }
    }

    /**
     * Tints the hashtag text, app icon and share icon with the same dark_bold_text color resource.
     */
    fun initViews() {
        requireView().findViewById<TextView>(R.id.tvHasTag)
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))

        requireView().findViewById<ImageView>(R.id.ivAppIcon).imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.dark_bold_text
                )
            )

        requireView().findViewById<ImageView>(R.id.ivShare).imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
    }

    fun setFooterVisible(show: Boolean) {
        val viewFooter = requireView().findViewById<View>(R.id.viewFooter)

        viewFooter?.let {
            it.visibility = (if (show) View.VISIBLE else View.GONE)
        }
    }

    /**
     * The bundle set as the sheet's arguments carries the share type, dialog title and content
     * labels. The sheet is shown through childFragmentManager, so it belongs to this fragment. The
     * footer is shown again whether the share ran, was skipped or threw.
     */
    fun shareStoryImage() {
        try {
            if (Utils.isEmptyString(shareBlockReason)) {
                val bundle = Bundle().apply {
                    putString("extra_share_type", "image/*")
                    putString("dialog_title", "Share via")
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

                val fragment =
                    ShareBottomSheetFragment.newInstance(getShareBitmap())
                fragment.arguments = bundle
                fragment.show(childFragmentManager, fragment.tag)

            }
            setFooterVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
    }

    /**
     * Draws layMain at its current size, such as 1080×1920, into an ARGB_8888 bitmap with no
     * overlays. If layout has not yet given layMain a size, createBitmap throws, the footer is
     * restored and null is returned.
     */
    fun getShareBitmap(): Bitmap? {

        return try {

            val b = Bitmap.createBitmap(
                requireView().findViewById<LinearLayout>(R.id.layMain).width,
                requireView().findViewById<LinearLayout>(R.id.layMain).height,
                Bitmap.Config.ARGB_8888
            )

            val c = Canvas(b)
            requireView().findViewById<LinearLayout>(R.id.layMain).draw(c)

            b
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
            null
        }
    }

    /**
     * Below Android M the permission is granted at install, so the share runs at once; otherwise a
     * missing permission shows the dialog, and the share waits for onRequestPermissionsResult.
     */
    fun checkStoragePermissionAndShare() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareStoryImage()
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareStoryImage()
            } else {
                Utils.showNewPermission(
                    requireActivity(),
                    R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now),
                    { view -> onPermissionDialogClicked(view) },
                    false
                )
                // The footer returns while the dialog is open and is hidden again before a share
                // that follows a grant.
                setFooterVisible(true)
            }
        }
    }

    /**
     * The permission is checked again instead of reading grantResults; a denial restores the
     * footer and, if an activity is still attached, shows an error bar.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                setFooterVisible(false)
                shareStoryImage()
            } else {
                setFooterVisible(true)
                activity?.let {
                    it.showBottomErrorBar(getString(R.string.permission_not_granted))
                }
            }
        }
    }

    fun setData() {
    }


}
