/*
 * Handles the logout API response on the profile screen. It dismisses the progress dialog, clears
 * the current user, and shows either the server's error or its message. It then empties and resets
 * locally stored preferences and opens the login screen as a fresh task. All of the local cleanup
 * runs whether the request failed or succeeded.
 */
package com.norvirex.norvirex.user

import android.app.ProgressDialog
import android.content.Intent
import app.api.ApiCallback
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.onboarding.LoginActivity

class LogoutCallback(private val progressDialog: ProgressDialog, private val activity: UserProfileActivityKt) : ApiCallback() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        AppUtils.dismissDialog(progressDialog)
        // The user is cleared before the error check, so even a failed logout request signs the
        // user out locally.
        NorviRex.getInstance().clearCurrentUser()

        if (err != null) {
            ToastUtils.showAlert(activity, "", err.message)
        } else {
            // On success the response is asserted non-null. The alert text is the response's
            // message field, or empty when that key is absent.
            val message = response!!.jsonObject.optString("message")
            ToastUtils.showAlert(activity, "", message)
        }

        // PREF_NAME is cleared first, so the writes after it put reset values into an emptied
        // store, such as an empty news feed and a city id of 0. The user record lives in a
        // separate PREF_USER store, which is why it is blanked on its own.
        SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.clear()
        SharedPrefs.getInstance(activity, PrefKeys.PREF_USER)!!.putString(PrefKeys.KEY_USER, "")
        SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!
            .putString("pref_news_feed_data", "")
        SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!
            .putString("key_app_version", "")
        SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.putInt("key_eco_system_city_id", 0)
        SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)!!.remove("sync_date_time")
        NorviRex.getInstance().logout()
        val i = Intent(activity, LoginActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK removes the existing activity stack, so pressing Back
        // from the login screen cannot return to the profile.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(i)
    }

}
