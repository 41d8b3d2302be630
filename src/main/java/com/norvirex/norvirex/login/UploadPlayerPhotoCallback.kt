/*
 * Handles the reply to uploadPlayerPhoto. It closes the progress dialog, stores the returned photo
 * url on the already saved player row, and finishes the activity with a success toast. An error
 * reply or a parse failure shows a message and leaves the screen open.
 */
package com.norvirex.norvirex.login

import android.app.Dialog
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.google.gson.JsonObject
import app.database.UserMasterTable
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils
import app.api.ApiCallback

class UploadPlayerPhotoCallback(
    private var dialog: Dialog,
    private var addPlayerViaNationalIdPlayerActivity: EditPlayerProfileViaNationalIdActivity,
    private var player: Player
) : ApiCallback() {

    override fun onApiResponse(err: ErrorResponse?, data: BaseResponse?) {
        AppUtils.dismissDialog(dialog)
        if (err != null) {
            Logger.debug("err $err")
            ToastUtils.showToast(addPlayerViaNationalIdPlayerActivity, err.message)
            return
        }
        val json = data!!.data as JsonObject
        Logger.debug("JSON $json")
        try {
            val jsonObject = JSONObject(json.toString())
            // optString returns an empty string when "url" is missing, so the stored photo is
            // cleared rather than the call failing.
            player.photo = jsonObject.optString("url")
            // Rewrites the row whose primary key matches the player's pkPlayerId, which
            // EditPlayerRegistrationCallback inserted just before the upload.
            NorviRex.getInstance().localStore.updateRecords(
                UserMasterTable.tableName,
                player.contentValue, UserMasterTable.pkUserIDColumn + "=='" + player.pkPlayerId + "'", null
            )
            AppUtils.showToast(
                addPlayerViaNationalIdPlayerActivity,
                "Player profile successfully updated.",
                2,
                false
            )
            // Runs only after the photo is stored, so the calling screen gets its result once both
            // requests have completed.
            addPlayerViaNationalIdPlayerActivity.finishWithPlayer()
        } catch (e: JSONException) {
            e.printStackTrace()
            AppUtils.showErrorToast(
                addPlayerViaNationalIdPlayerActivity,
                addPlayerViaNationalIdPlayerActivity.getString(R.string.something_wrong)
            )
        }
    }
}
