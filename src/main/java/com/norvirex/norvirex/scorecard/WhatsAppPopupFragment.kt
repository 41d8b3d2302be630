/*
 * Shows a dialog whose title, text, note and two images come from a JSON string passed in the
 * arguments, and lets the user accept or decline. An empty string dismisses the dialog at once.
 * Declining records a time in the parent BadgesFragment or the ScoreBoardActivity host, then
 * dismisses. Accepting sends a bonus-point request with the device id and access token. On success
 * it stores 1 under pref_key_user_whatsapp_permission; on error it only logs and dismisses.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.BadgesFragment
import app.binding.WhatsAppPermissionDialogBinding
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import org.json.JSONObject
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs

class WhatsAppPopupFragment : DialogFragment() {
    var binding: WhatsAppPermissionDialogBinding? = null

    companion object {
        fun create(): WhatsAppPopupFragment {
            return WhatsAppPopupFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WhatsAppPermissionDialogBinding.inflate(inflater, container, false)
        // The root gets the colordialog background; no dialog style is set in this class.
        binding?.root?.setBackgroundResource(R.color.colordialog)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = this.arguments!!
        val json = bundle?.getString("json_data")
        // A non-empty string that is not valid JSON makes the JSONObject constructor throw
        // JSONException.
        if (!AppUtils.isEmptyString(json))
            bindData(JSONObject(json))
        else
            dialog?.dismiss()

        binding?.run {
            negativeButton?.setOnClickListener {
                // The parent fragment is checked first, so under BadgesFragment the activity
                // branch is skipped; with neither host the dialog just closes.
                if (parentFragment != null && parentFragment is BadgesFragment) {
                    (parentFragment as BadgesFragment).saveBadgesViewTime()
                } else if (activity is ScoreBoardActivity) {
                    ((activity as ScoreBoardActivity).saveLastSyncTime())
                }
                dialog!!.dismiss()
            }

            positiveButton?.setOnClickListener {
                submitBonusPoints()
            }
        }
    }

    fun bindData(json: JSONObject?) {
        // optString yields an empty string for missing keys, so absent fields show blank text and
        // an empty image url.
        json?.let {
            binding?.run {
                titleText.text = json.optString("title")
                detailText.text = Html.fromHtml(json.optString("description"))
                infoText.text = json.optString("note")

                val headerImage = json.optString("header_image_url")
                val headerBackground = json.optString("header_background_image_url")

                AppUtils.loadImage(
                    activity, headerImage, centerImage, true, true, -1,
                    false, null, "", ""
                )
                AppUtils.loadImage(
                    activity, headerBackground, backgroundImage, true, true, -1,
                    false, null, "", ""
                )
            }

        }
    }

    /**
     * Committed with state loss allowed, so showing does not throw after the host has saved its
     * state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    fun submitBonusPoints() {
        val progressDialog =
            AppUtils.showProgressDialog(this.activity, true)
        val apiInterface = NorviRex.apiService
        ApiClient.enqueue("submit_bonus_point_match", apiInterface.submitBonusPoint(
            AppUtils.getDeviceId(activity),
            NorviRex.getInstance().getAccessToken2()
        ), object : ApiCallback() {
            override fun onApiResponse(er: ErrorResponse?, baseResponse: BaseResponse?) {
                // The progress dialog is dismissed first in the callback, on both the success and
                // error paths.
                AppUtils.dismissDialog(progressDialog)
                if (er != null) {
                    Logger.log("err $er")
                    dialog?.dismiss()
                    return
                } else {
                    // The permission flag is written only on success, so after an error it keeps
                    // whatever value it had.
                    SharedPrefs.getInstance(
                        activity,
                        PrefKeys.PREF_NAME
                    ).putInt("pref_key_user_whatsapp_permission", 1)
                    dialog?.dismiss()
                }
            }
        })
    }


}
