/*
 * Shows a WhatsApp permission dialog built from a JSON string passed under the "json_data"
 * argument: title, HTML description, note and two header images. The arguments must be set before
 * the dialog is shown, because onViewCreated calls requireArguments. The negative button tells the
 * hosting BadgesFragment or ScoreBoardActivity to defer, then closes the dialog. The positive
 * button enqueues an API call, and on success stores 1 under "pref_key_user_whatsapp_permission"
 * before closing.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.BadgesFragment
import com.orhanobut.logger.Logger
import org.json.JSONObject

class WhatsAppPermissionDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(): WhatsAppPermissionDialogFragment {
            return WhatsAppPermissionDialogFragment()
        }
    }

    /**
     * Call this only after the view exists, since every lookup uses view!!. A null json leaves the
     * views unchanged, and missing keys become empty strings through optString.
     */
    fun populateFromJson(json: JSONObject?) {
        json?.let {
            view!!.findViewById<TextView>(R.id.tvTitle).text = it.optString("title")
            view!!.findViewById<TextView>(R.id.tvDetail).text = Html.fromHtml(it.optString("description"))
            view!!.findViewById<TextView>(R.id.tvInfo).text = it.optString("note")
            val imageCenter = it.optString("header_image_url")
            val imageBackground = it.optString("header_background_image_url")
            Utils.setImageFromUrl(activity, imageCenter, view!!.findViewById(R.id.ivCenter), true, true, -1, false, null, "", "")
            Utils.setImageFromUrl(activity, imageBackground, view!!.findViewById(R.id.ivBackground), true, true, -1, false, null, "", "")
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.raw_dialog_whatsapp_permission, viewGroup)
        view.setBackgroundResource(R.color.colordialog)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the argument is empty the dialog is dismissed, but the buttons are still wired
        // below. A non-empty string that is not valid JSON makes the JSONObject constructor throw.
        val data = requireArguments().getString("json_data")
        if (!Utils.isEmptyString(data)) {
            populateFromJson(JSONObject(data))
        } else {
            dialog?.dismiss()
        }
        val buttonNegative = requireView().findViewById<Button>(R.id.btnNegative)
        buttonNegative.setOnClickListener { view -> onNegativeClick(view) }
        val buttonPositive = requireView().findViewById<Button>(R.id.btnPositive)
        buttonPositive.setOnClickListener { view -> onPositiveClick(view) }
    }

    private fun onNegativeClick(view: View) {
        // The parent fragment is checked first, so when a BadgesFragment is the parent only it is
        // notified. With neither host, the dialog is only dismissed.
        if (parentFragment is BadgesFragment) {
            (parentFragment as BadgesFragment?)!!.setWhatsappPermissionsNotNow()
        } else if (activity is ScoreBoardActivity) {
            (activity as ScoreBoardActivity).setWhatsappPermissionNotNow()
        }
        dialog!!.dismiss()
    }

    private fun onPositiveClick(view: View) {
        takeWhatsAppPermission()
    }

    fun takeWhatsAppPermission() {
        // The progress dialog is hidden in the callback on both the error and the success path.
        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("submit_bonus_point_match", NorviRex.apiService.setUserWhatsappPermission(Utils.udid(activity), NorviRex.getInstance().accessToken2), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, responseObj: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                // On error the dialog closes without writing the preference, so the stored flag
                // keeps its earlier value.
                if (err != null) {
                    Logger.d("err $err")
                    dialog?.dismiss()
                    return
                }
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger("pref_key_user_whatsapp_permission", 1)
                dialog?.dismiss()
            }
        })
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing after the host has saved its
     * state does not throw, though the add can be lost on restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
