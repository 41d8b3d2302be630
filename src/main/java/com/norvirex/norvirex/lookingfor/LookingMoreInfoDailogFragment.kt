/*
 * Shows a dialog with the details of one LookingFor item passed in the "extra_looking_data"
 * argument. onViewCreated reads the item, fills text, colour, images and badges, and wires four
 * buttons. If the argument is missing, the dialog dismisses itself and none of this runs. Each
 * button dismisses the dialog first. Contact, profile and share then forward the item to the
 * parent fragment, but only when that parent is a LookingForFragmentKt.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.model.Device

class LookingMoreInfoDailogFragment : DialogFragment() {
    /**
     * Assigned only when the argument exists, and the click handlers that read it are wired only
     * in that same branch.
     */
    lateinit var item: LookingFor
    var devices: MutableList<Device>? = mutableListOf()
    internal var info: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Relies on the dialog already existing when the view is created. The transparent window
        // background lets the inflated layout's own shape show through.
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.raw_dialog_looking_more_details, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument must hold a LookingFor under "extra_looking_data"; the !! means a key
        // mapped to null throws here.
        val bd = arguments
        if (bd != null && bd.containsKey("extra_looking_data")) {
            item = bd.getParcelable<LookingFor>("extra_looking_data")!!


            // Html.fromHtml renders markup in item.text, so a value such as "<b>Need</b> players"
            // shows bold text instead of the tags.
            view.findViewById<TextView>(R.id.tvMsg).text = Html.fromHtml(item.text)
            view.findViewById<TextView>(R.id.tvAgo).text = item.timeAgo

            // A null or empty typeColor falls back to white; any other value is passed straight to
            // Color.parseColor.
            if (!Utils.isEmptyString(item.typeColor))
                view.findViewById<View>(R.id.viewTopColor).setBackgroundColor(
                    Color.parseColor(item.typeColor)
                )
            else
                view.findViewById<View>(R.id.viewTopColor).setBackgroundColor(
                    Color.parseColor("#FFFFFF")
                )

            // An empty profilePhoto still calls the loader with an empty URL, passing
            // R.drawable.default_player where the other branch passes -1.
            if (Utils.isEmptyString(item.profilePhoto)) {
                Utils.setImageFromUrl(
                    activity,
                    "",
                    view.findViewById<CircleImageView>(R.id.imgPlayer),
                    true,
                    true,
                    R.drawable.default_player,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            } else {
                Utils.setImageFromUrl(
                    activity,
                    item.profilePhoto,
                    view.findViewById<CircleImageView>(R.id.imgPlayer),
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }

            // The type icon is loaded only when a URL is present; otherwise ivTypeIcon keeps
            // whatever the layout gives it.
            if (!Utils.isEmptyString(item.typeIcon)) {
                Utils.setImageFromUrl(
                    activity,
                    item.typeIcon,
                    view.findViewById<ImageView>(R.id.ivTypeIcon),
                    true,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
            // Only the exact value 1 shows the pro tag; any other value hides it.
            view.findViewById<ImageView>(R.id.ivProTag).visibility =
                if (item.isPro == 1) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.tvMoreDetail).text = item.comment

            // All three ball-type images are loaded every time; the visibility lines below decide
            // which of them appear.
            Utils.setImageFromUrl(
                activity,
                "https://media.norvirex.in/android_resources/tennis.png",
                view.findViewById<ImageView>(R.id.ivTennis),
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            Utils.setImageFromUrl(
                activity,
                "https://media.norvirex.in/android_resources/leather.png",
                view.findViewById<ImageView>(R.id.ivLeather),
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            Utils.setImageFromUrl(
                activity,
                "https://media.norvirex.in/android_resources/other.png",
                view.findViewById<ImageView>(R.id.ivOther),
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )


            // The row shows when the list has any id. Each icon then follows its own id: 1 for
            // ivTennis, 2 for ivLeather, 3 for ivOther. For example, [1, 3] shows the first and
            // last icons and hides ivLeather. A list holding only other ids shows an empty row.
            view.findViewById<LinearLayout>(R.id.layBallType).visibility =
                if (item.ballTypeIds.size > 0) View.VISIBLE else View.GONE
            view.findViewById<ImageView>(R.id.ivTennis).visibility =
                if (item.ballTypeIds.contains(1)) View.VISIBLE else View.GONE
            view.findViewById<ImageView>(R.id.ivLeather).visibility =
                if (item.ballTypeIds.contains(2)) View.VISIBLE else View.GONE
            view.findViewById<ImageView>(R.id.ivOther).visibility =
                if (item.ballTypeIds.contains(3)) View.VISIBLE else View.GONE
            view.findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
                onCloseClick(it)
            }

            view.findViewById<FrameLayout>(R.id.btnContact).setOnClickListener {
                onContactClick(it)
            }
            view.findViewById<FrameLayout>(R.id.btnProfile).setOnClickListener {
                onProfileClick(it)
            }
            view.findViewById<FrameLayout>(R.id.btnShare).setOnClickListener {
                onShareClick(it)
            }

        } else {
            dialog?.dismiss()
        }
    }

    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    /**
     * Dismisses before forwarding, so the parent's onActionClick runs with this dialog already
     * closing. Under any other parent the tap only closes the dialog.
     */
    private fun onContactClick(view: View) {
        dialog?.dismiss()
        if (parentFragment is LookingForFragmentKt) {
            (parentFragment as LookingForFragmentKt).onActionClick(item)
        }
    }

    /**
     * Forwards the item with a fixed 0 as the second argument. Nothing happens beyond the dismiss
     * unless the parent is a LookingForFragmentKt.
     */
    private fun onProfileClick(view: View) {
        dialog?.dismiss()
        if (parentFragment is LookingForFragmentKt)
            (parentFragment as LookingForFragmentKt).onProfileAction(item, 0)
    }

    /**
     * Same pattern as onProfileClick, but with onShareAction and a fixed 0.
     */
    private fun onShareClick(view: View) {
        dialog?.dismiss()
        if (parentFragment is LookingForFragmentKt)
            (parentFragment as LookingForFragmentKt).onShareAction(item, 0)
    }

    companion object {
        fun newInstance(): LookingMoreInfoDailogFragment {
            return LookingMoreInfoDailogFragment()
        }
    }

    /**
     * Adds the dialog with commitAllowingStateLoss, so showing it after the host has saved state
     * does not throw. Any exception from the transaction is printed, and the dialog is not shown.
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
