/*
 * Handles the reply to the player update sent by updatePlayer. It closes the progress dialog,
 * stores the returned player and its team mapping in the local store, and then either starts the
 * photo upload or finishes the activity. It reads the activity's player, team and imagePath and
 * writes its playerName.
 */
package com.norvirex.norvirex.login

import android.app.Dialog
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.TeamPlayerMapping
import com.google.gson.JsonObject
import app.database.TeamPlayerMappingTable
import app.database.UserMasterTable
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils
import app.api.ApiCallback

class EditPlayerRegistrationCallback(
    private var dialog: Dialog,
    private var addPlayerViaNationalIdPlayerActivity: EditPlayerProfileViaNationalIdActivity
) : ApiCallback() {

    /**
     * The dialog is dismissed first, so it closes on error and success alike. On error, only the
     * server message is shown and the screen stays open.
     */
    override fun onApiResponse(err: ErrorResponse?, data: BaseResponse?) {
        AppUtils.dismissDialog(dialog)
        if (err != null) {
            Logger.debug("err $err")
            ToastUtils.showToast(addPlayerViaNationalIdPlayerActivity, err.message)
            return
        }
        // Assumes that a response without an error carries a JsonObject payload; it is converted
        // to org.json so that Player can parse it.
        val json = data!!.data as JsonObject
        Logger.debug("JSON $json")
        try {
            val jsonObject = JSONObject(json.toString())
            addPlayerViaNationalIdPlayerActivity.playerName = addPlayerViaNationalIdPlayerActivity.player!!.name
            Logger.info("Data Of Player" + addPlayerViaNationalIdPlayerActivity.player!!.playerId)
            // Built from the server's reply, not from the form, so the stored row reflects what
            // the server saved.
            val p = Player(jsonObject, true)

            //save player in local DB
            NorviRex.getInstance().localStore.bulkInsert(UserMasterTable.tableName, arrayOf(p.contentValue))

            //save/create my team ~ mapping with player id
            val teamPlayerMapping = TeamPlayerMapping(
                addPlayerViaNationalIdPlayerActivity.team!!.pk_teamID,
                p.pkPlayerId,
                if (NorviRex.getInstance().currentUser.userId == p.pkPlayerId) 1 else 0,
                p.playerSkill
            )
            NorviRex.getInstance().localStore.bulkInsert(
                TeamPlayerMappingTable.tableName,
                arrayOf(teamPlayerMapping.contentValue)
            )

            // A crop during this visit (or an earlier crop that was not replaced) means the photo
            // upload runs next, and UploadPlayerPhotoCallback finishes the activity; otherwise the
            // activity finishes here.
            if (addPlayerViaNationalIdPlayerActivity.imagePath != null) {
                addPlayerViaNationalIdPlayerActivity.uploadPlayerPhoto(p)
            } else {
                AppUtils.showToast(
                    addPlayerViaNationalIdPlayerActivity,
                    "Player profile successfully updated.",
                    2,
                    false
                )
                addPlayerViaNationalIdPlayerActivity.finishWithPlayer()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            AppUtils.showErrorToast(
                addPlayerViaNationalIdPlayerActivity,
                addPlayerViaNationalIdPlayerActivity.getString(R.string.something_wrong)
            )
        }
    }
}
