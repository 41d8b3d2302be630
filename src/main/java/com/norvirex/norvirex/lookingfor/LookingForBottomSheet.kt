/*
 * Shows the full details of one LookingFor post in a bottom sheet and passes its three buttons
 * back to the screen that opened it. The caller creates the sheet with newInstance, puts the post
 * in the arguments under "extra_looking_data" and calls show. onViewCreated then reads the post
 * into item and fills the binding with its text, photos, pro tag, ball-type icons and an HTML
 * comment in a WebView. Each button dismisses the sheet, then sends item to a parent
 * LookingForFragment or, failing that, to a host RelevantLookingForPostListActivityKt.
 */
package com.norvirex.norvirex.lookingfor

import android.os.Bundle
import android.text.Html
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.DialogLookingMoreDetailsBinding
import com.norvirex.norvirex.R
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.model.Device
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import utils.AppUtils

class LookingForBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned only in onViewCreated when the arguments carry the post; reading it before then, or
     * after the sheet has closed for missing arguments, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: LookingFor
    /**
     * Non-null only while the view exists; every use goes through ?. so calls after onDestroyView
     * do nothing.
     */
    private var binding: DialogLookingMoreDetailsBinding? = null
    var devices: MutableList<Device> = ArrayList()
    var text = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before the dialog is built, so the sheet opens with no title and the
        // BottomSheetDialog theme.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogLookingMoreDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, or none under "extra_looking_data", there is nothing to show, so the
        // else branch at the end dismisses the sheet at once.
        if (arguments != null && requireArguments().containsKey("extra_looking_data")) {
            item =
                requireArguments().getParcelable("extra_looking_data")!!

            binding?.tvMsg?.text = Html.fromHtml(item.text)
            binding?.tvAgo?.text = item.timeAgo
            // Both branches make the same call except for the URL and one resource argument: an
            // empty profilePhoto passes "" with R.drawable.default_player, and a set one passes
            // the photo with -1.
            if (AppUtils.isEmptyString(item.profilePhoto)) {
                AppUtils.loadImage(
                    activity,
                    "",
                    binding?.imgPlayer,
                    true,
                    true,
                    R.drawable.default_player,
                    false,
                    null,
                    "m", "user_profile/"
                )
            } else {
                AppUtils.loadImage(
                    activity,
                    item.profilePhoto,
                    binding?.imgPlayer,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m", "user_profile/"
                )
            }

            if (!AppUtils.isEmptyString(item.typeIcon))
                AppUtils.loadImage(activity, item.typeIcon, binding?.ivTypeIcon, true, false, -1, false, null, "", "")
            // Only isPro equal to 1 shows the tag; any other value hides it.
            binding?.ivProTag?.visibility = if (item.isPro == 1) View.VISIBLE else View.GONE

            // Pinch zoom is on while the on-screen zoom buttons stay hidden, and horizontal
            // scrolling is off for the comment view.
            binding?.tvMoreDetail?.settings?.setBuiltInZoomControls(true)
            binding?.tvMoreDetail?.settings?.displayZoomControls = false
            binding?.tvMoreDetail?.isScrollbarFadingEnabled = true
            binding?.tvMoreDetail?.isHorizontalScrollBarEnabled = false

            //Load the comment into the webview as base64-encoded HTML
            val htmlContent = item.comment?.trim()?.replace("\n", "<br>")
                ?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
            // Base64 is passed to loadData as "base64", so characters such as '#' or '%' in the
            // comment reach the WebView unchanged. For example, "a\nb" becomes "a<br>b" before
            // encoding. A null comment makes htmlContent empty.
            val encodedHtml = Base64.encodeToString(htmlContent, Base64.DEFAULT)
            binding?.tvMoreDetail?.loadData(
                encodedHtml,
                "text/html; charset=UTF-8", "base64"
            )

            // The three ball-type icons are loaded every time, whether or not the visibility
            // checks below show them.
            AppUtils.loadImage(
                activity,
                "https://media.example/android_resources/tennis.png",
                binding?.ivTennis, false, false, -1, false, null, "", ""
            )
            AppUtils.loadImage(
                activity,
                "https://media.example/android_resources/leather.png",
                binding?.ivLeather, false, false, -1, false, null, "", ""
            )
            AppUtils.loadImage(
                activity,
                "https://media.example/android_resources/other.png",
                binding?.ivOther, false, false, -1, false, null, "", ""
            )

            // The row shows for any non-empty ballTypeIds, and each icon only for its own id. For
            // example, [2, 3] shows layBallType, ivLeather and ivOther and hides ivTennis, while
            // [5] shows the row with no icon in it.
            binding?.layBallType?.visibility =
                if (item.ballTypeIds.size > 0) View.VISIBLE else View.GONE
            binding?.ivTennis?.visibility =
                if (item.ballTypeIds.contains(1)) View.VISIBLE else View.GONE
            binding?.ivLeather?.visibility =
                if (item.ballTypeIds.contains(2)) View.VISIBLE else View.GONE
            binding?.ivOther?.visibility =
                if (item.ballTypeIds.contains(3)) View.VISIBLE else View.GONE

            binding?.btnContact?.setOnClickListener {
                dialog?.dismiss()
                // A parent LookingForFragment is checked first, then a host activity of type
                // RelevantLookingForPostListActivityKt. With neither host, the tap only closes the
                // sheet.
                if (parentFragment != null && parentFragment is LookingForFragment) {
                    (parentFragment as LookingForFragment).showContactConfirm(item)
                } else if (activity != null && activity is RelevantLookingForPostListActivityKt) {
                    (activity as RelevantLookingForPostListActivityKt).contact(item)
                }
            }

            // Same host lookup as the contact button; profile and share always pass position 0.
            binding?.btnProfile?.setOnClickListener {
                dialog?.dismiss()
                if (parentFragment != null && parentFragment is LookingForFragment) {
                    (parentFragment as LookingForFragment).onProfileClick(item, 0)
                } else if (activity != null && activity is RelevantLookingForPostListActivityKt) {
                    (activity as RelevantLookingForPostListActivityKt).onProfileClick(item, 0)
                }
            }

            binding?.btnShare?.setOnClickListener {
                dialog?.dismiss()
                if (parentFragment != null && parentFragment is LookingForFragment) {
                    (parentFragment as LookingForFragment).onShareClick(item, 0)
                } else if (activity != null && activity is RelevantLookingForPostListActivityKt) {
                    (activity as RelevantLookingForPostListActivityKt).onShareClick(item, 0)
                }
            }

        } else
            dialog?.dismiss()
    }

    companion object {
        /**
         * Returns a sheet with no arguments; the caller must set "extra_looking_data" before show,
         * or the sheet closes itself in onViewCreated.
         */
        fun newInstance(): LookingForBottomSheet {
            return LookingForBottomSheet()
        }
    }

    /**
     * Adds the sheet with commitAllowingStateLoss, so showing it after the host saved its state
     * does not throw as commit would, though the transaction can then be lost. Any exception is
     * printed and swallowed, leaving the sheet unshown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
