/*
 * Dialog that invites the user to promote an ecosystem entry to the market. The caller supplies an
 * arguments Bundle with an optional "dialog_title", "ecosystemType" and "ecosystemId".
 * onViewCreated reads these and picks the message and image by type. The positive button opens a
 * screen chosen by that same type and then closes the dialog; the negative button only closes it.
 * show() commits its own transaction so that it can run after state has been saved.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.norvirex.R
import com.norvirex.norvirex.booking.MyAcademiesActivityKt
import com.norvirex.norvirex.booking.ServicesProfileActivity

class PromoteServiceToMarketFragmentKt : DialogFragment() {

    /**
     * Compared case-sensitively against fixed uppercase names. Kotlin's String?.equals is
     * null-safe, so a null or unknown type matches no branch: the layout's default text stays and
     * the positive button opens nothing.
     */
    var type: String? = ""
    /**
     * Stays 0 when the argument is absent; it is forwarded only for UMPIRE, SCORER and
     * COMMENTATOR.
     */
    private var ecosystemId: Int? = 0

    companion object {
        /**
         * Sets no arguments. Callers must attach a Bundle before the view is created, because
         * onViewCreated dereferences arguments with !! once the title check is done.
         */
        fun newInstance() = PromoteServiceToMarketFragmentKt()
    }


    private fun dismissDialog(view: View) {
        this.dialog!!.dismiss()
    }

    /**
     * The screen is started before dismissing, while the fragment is still attached and activity
     * can back the Intent.
     */
    private fun confirmAndDismiss(view: View) {
        openServiceScreen()
        this.dialog!!.dismiss()

    }

    /**
     * ACADEMY, GROUND and SHOP open MyAcademiesActivityKt with the type; for example, "GROUND"
     * sends ecosystemType=GROUND. UMPIRE, SCORER and COMMENTATOR open ServicesProfileActivity with
     * only ecosystemId.
     */
    fun openServiceScreen() {
        if (type.equals("ACADEMY") || type.equals("GROUND") ||
                type.equals("SHOP")
        ) {
            startActivity(
                    Intent(
                            activity,
                            MyAcademiesActivityKt::class.java
                    )
                            .putExtra("ecosystemType", type)
            )
        } else if (type.equals("UMPIRE") || type.equals("SCORER") || type.equals("COMMENTATOR")) {
            startActivity(
                    Intent(
                            activity,
                            ServicesProfileActivity::class.java
                    )
                            .putExtra("ecosystemId", ecosystemId)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the inflated layout's own background define the
        // dialog's visible shape.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.raw_dialog_boost, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is replaced only when the key exists; otherwise the layout's text remains.
        if (arguments != null && arguments!!.containsKey("dialog_title")) {
            requireView().findViewById<TextView>(R.id.tvTitle)!!
                    .setText(arguments!!.getString("dialog_title", null))
        }

        // The type is overwritten only when the key is present, so a value assigned to the public
        // type field before view creation is kept if the Bundle lacks it.
        if (arguments!!.containsKey("ecosystemType")) {
            type = arguments!!.getString("ecosystemType")
        }
        if (arguments!!.containsKey("ecosystemId")) {
            ecosystemId = arguments!!.getInt("ecosystemId")
        }

        // Each branch passes its own message plus the same market name string. The service types
        // (UMPIRE, SCORER, COMMENTATOR) use the graphic image and the other three use the general
        // one, matching the grouping in openServiceScreen.
        if (type.equals("ACADEMY")) {

            requireView().findViewById<TextView>(R.id.tvDetail).setText(
                    Utils.getSpanTextSingle(activity, getString(R.string.promote_academy_msg)
                        ,getString(R.string.norvirex_market)))
            requireView().findViewById<ImageView>(R.id.ivCenter)
                    .setImageResource(R.drawable.ecosystem_to_market_general)

        } else if (type.equals("GROUND")) {

            requireView().findViewById<TextView>(R.id.tvDetail).setText(
                    Utils.getSpanTextSingle(activity, getString(R.string.promote_ground_msg)
                        ,getString(R.string.norvirex_market)))
            requireView().findViewById<ImageView>(R.id.ivCenter)
                    .setImageResource(R.drawable.ecosystem_to_market_general)

        } else if (type.equals("SHOP")) {

            requireView().findViewById<TextView>(R.id.tvDetail).setText(
                    Utils.getSpanTextSingle(activity, getString(R.string.promote_shop_msg)
                        ,getString(R.string.norvirex_market)))
            requireView().findViewById<ImageView>(R.id.ivCenter)
                    .setImageResource(R.drawable.ecosystem_to_market_general)

        } else if (type.equals("UMPIRE")) {

            requireView().findViewById<TextView>(R.id.tvDetail).setText(
                    Utils.getSpanTextSingle(activity, getString(R.string.promote_umpire_msg)
                        ,getString(R.string.norvirex_market)))
            requireView().findViewById<ImageView>(R.id.ivCenter)
                    .setImageResource(R.drawable.ecosystem_to_market_graphic)

        } else if (type.equals("SCORER")) {

            requireView().findViewById<TextView>(R.id.tvDetail).setText(
                    Utils.getSpanTextSingle(activity, getString(R.string.promote_scorer_msg)
                        ,getString(R.string.norvirex_market)))
            requireView().findViewById<ImageView>(R.id.ivCenter)
                    .setImageResource(R.drawable.ecosystem_to_market_graphic)

        } else if (type.equals("COMMENTATOR")) {

            requireView().findViewById<TextView>(R.id.tvDetail).setText(
                    Utils.getSpanTextSingle(activity, getString(R.string.promote_commentator_msg)
                        ,getString(R.string.norvirex_market)))
            requireView().findViewById<ImageView>(R.id.ivCenter)
                    .setImageResource(R.drawable.ecosystem_to_market_graphic)
        }

        // Attach listeners
        requireView().findViewById<Button>(R.id.btnNegative)
                .setOnClickListener { view -> dismissDialog(view) }
        requireView().findViewById<Button>(R.id.btnPositive)
                .setOnClickListener { view -> confirmAndDismiss(view) }
    }

    // Show this dialog fragment using the provided fragment manager
    override fun show(manager: FragmentManager, tag: String?) {
        // commitAllowingStateLoss avoids IllegalStateException when showing after
        // onSaveInstanceState, but the dialog can then be lost on restore. Any exception is only
        // printed, so the dialog may simply not appear.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
