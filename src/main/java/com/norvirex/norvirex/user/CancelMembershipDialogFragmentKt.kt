/*
 * Shows a cancel-membership confirmation dialog whose title, body, footer and button labels come
 * from a JSON string in the "extra_popup_data" argument. Either button dismisses the dialog. The
 * positive one then asks the host activity to cancel, and only two activity types are recognised.
 * When the dialog stops, two pending API calls are cancelled by name. The dialog is shown through
 * a transaction committed with state loss allowed.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import kotlinx.android.synthetic.main.dialog_cancel_membership_fragment.view.*
import org.json.JSONObject

class CancelMembershipDialogFragmentKt : DialogFragment() {

    companion object {
        fun newInstance(): CancelMembershipDialogFragmentKt {
            return CancelMembershipDialogFragmentKt()
        }
    }

    fun setupButtons() {

        view!!.btnNegative.setOnClickListener {
            dialog!!.dismiss()


        }
        view!!.btnPositive.setOnClickListener {

            dialog!!.dismiss()

            // Any other host activity gets only the dismissal, with no cancel request.
            when (activity) {
                is UserProfileActivityKt -> (activity as UserProfileActivityKt).requestCancelSubscription()
                is ProLandingScreenActivityKt -> (activity as ProLandingScreenActivityKt).onCancelSubscription()
            }
        }


    }
    internal var progressDialog: Dialog? = null

    lateinit var dialogInfo:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The window background is made transparent so that only the inflated layout's own drawing
        // is visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_cancel_membership_fragment, container)
    }
    override fun onStop() {
        // Cancels these named requests so they do not complete after the dialog is no longer
        // visible.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       // Arguments must be set, and the string must parse as a JSON object. optString below gives
       // empty text for any key that is missing.
       dialogInfo = "${arguments!!.getString("extra_popup_data")}"

        val jsonObject = JSONObject(dialogInfo)
        view.tvTitle.text = jsonObject.optString("title")
        // The description and footer may contain HTML markup, which is rendered rather than shown
        // as raw tags.
        view.tvMsg.text = Html.fromHtml(jsonObject.optString("description"))
        view.tvInfo.text = Html.fromHtml(jsonObject.optString("footer_text"))
        view.btnPositive.text = jsonObject.optString("positive_button")
        view.btnNegative.text = jsonObject.optString("negative_button")
        setupButtons()
    }

    /**
     * Allowing state loss lets the dialog be added even after the host has saved its state. Any
     * other exception is printed instead of thrown.
     */
    public override fun show(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
