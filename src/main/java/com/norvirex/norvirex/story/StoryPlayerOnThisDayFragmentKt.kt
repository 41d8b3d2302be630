/*
 * Shows an "on this day" player card and shares a screenshot of it through a bottom sheet. When
 * the view is created, the hashtag text and the app and share icons are tinted dark, and the share
 * button is wired up. A share tap hides the footer, then either shares at once, if storage writing
 * is allowed, or shows a permission dialog whose OK button requests it with code 102. The
 * request's result is handled in onRequestPermissionsResult. shareCard draws layMain into a bitmap
 * and opens ShareBottomSheetFragment with the share options in its arguments.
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

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment

import java.io.File

import kotlinx.android.synthetic.main.fragment_story_onthisday_card.*

class StoryPlayerOnThisDayFragmentKt : Fragment() {
    // Sent to the share sheet as its share text. Spaces are replaced with hyphens on every share
    // tap.
    private var hashtag: String? = null
    var shareImage: File? = null
    // Reset to "" on each tap. shareCard opens the sheet only while Utils.isEmptyString reports it
    // empty.
    private var errorMessage: String? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Matches the code that onPermissionDialogClick requests. The permission is queried
            // again instead of reading grantResults.
            102 -> if (ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                // The footer was restored when the dialog opened, so it is hidden again before the
                // capture.
                setFooterVisible(false)
                shareCard()
            } else {
                setFooterVisible(true)
                if (activity != null)
                    activity!!.showBottomErrorBar(
                        getString(R.string.permission_not_granted)
                    )
            }
        }
    }
    private fun initViews() {

        // The same dark colour resource is applied to the hashtag text and to both icon tints.
        tvHasTag.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.dark_bold_text
            )
        )

        ivAppIcon.imageTintList =  ColorStateList.valueOf(
            ContextCompat.getColor(
                activity!!,
                R.color.dark_bold_text
            )
        )
        ivShare.imageTintList =  ColorStateList.valueOf(
            ContextCompat.getColor(
                activity!!,
                R.color.dark_bold_text
            )
        )

    }

    private fun setupListeners() {
        ivShare.setOnClickListener {
            onShareClicked(it)
        }
    }

    fun setData() {
    }

    private fun onShareClicked(it: View?) {
        errorMessage = ""
        // For example, "on this day" becomes "on-this-day". A null hashtag stays null.
        hashtag = hashtag?.replace(" ","-")

        setFooterVisible(false)
        checkPermissionAndShare()
    }

    private fun checkPermissionAndShare() {

        // Before API 23 there is no runtime permission to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //If Run time permission not applicable by system then we directly call
            shareCard()

        } else if (ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            shareCard()
        } else {
            Utils.showNewPermission(
                activity!!, R.drawable.files_graphic,
                getString(R.string.permission_title), getString(
                    R.string.file_permission_msg
                ),
                getString(R.string.im_ok),
                getString(R.string.not_now),
                { view ->
                    onPermissionDialogClick(
                        view
                    )
                },
               false
            )
            // The footer is shown again at once, because capturing waits for the permission
            // result.
            setFooterVisible(true)
        }
    }

    // The bitmap is captured before the sheet is created. The apply block then assigns a new
    // Bundle as the sheet's arguments, carrying the MIME type, title, text and content labels.
    private fun shareCard() {
        try {
            if (Utils.isEmptyString(errorMessage))
                ShareBottomSheetFragment.newInstance(getShareBitmap()).apply {
                    val bundle = Bundle()
                    bundle.putString("extra_share_type", "image/*")
                    bundle.putString("dialog_title", "Share via")
                    bundle.putString("extra_share_text", hashtag)
                    bundle.putBoolean("extra_is_share", true)
                    bundle.putString("extra_share_content_type", "Player Scan Tag")
                    bundle.putString("extra_share_content_name", "")

                    this.arguments=bundle
                }.let { it.show(childFragmentManager, it.tag) }

            // show only commits a transaction, and the bitmap has already been drawn by this
            // point, so restoring the footer here does not affect the shared image.
            setFooterVisible(true)

        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
    }

    // Draws layMain at its current size. A zero width or height makes createBitmap throw, and null
    // is returned with the footer restored.
    fun getShareBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        try {

            bitmap = Bitmap.createBitmap(
                layMain.width,
                layMain.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            layMain.draw(canvas)

        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
            return null
        }
        return bitmap
    }

    private fun setFooterVisible(value: Boolean) {
        // Does nothing when the view no longer exists.
        viewFooter?.let {
            it.visibility = if (value) View.VISIBLE else View.GONE
        }
    }

    // OK requests storage writing with code 102, Cancel restores the footer, and any other id is
    // ignored.
    private fun onPermissionDialogClick(view: View) {
        when (view.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                102
            )

            com.norvirex.zimbabwecricket.R.id.btnCancel -> setFooterVisible(true)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_story_onthisday_card, container, false)
    }

    companion object {

        fun newInstance() = StoryPlayerOnThisDayFragmentKt()

    }
}
