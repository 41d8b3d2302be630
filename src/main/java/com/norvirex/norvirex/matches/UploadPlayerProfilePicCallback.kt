/*
 * Handles the reply to a profile picture upload for a player or scorer just created. It copies the
 * returned url into the captured player's photo and then completes the selection that the create
 * callbacks left pending.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

internal class UploadPlayerProfilePicCallback(private val dialog: Dialog, private val fragment: AddPlayerFragment, private val player: Player) : CallbackAdapter() {

    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (error != null) {
            Logger.d("err $error")
            fragment.activity.showBottomErrorBar(error.message)
            return
        }

        // The reply's data must be a Gson JsonObject; a null or differently typed value makes this
        // cast throw, outside the try block.
        val responseData : JsonObject = baseResponse?.data as JsonObject
        Logger.d("JSON $responseData")
        try {
            // Converts the Gson tree to org.json through its string form so that optString can
            // read the url; a missing url key does not throw.
            val jsonObject = JSONObject(responseData.toString())
            player.photo = jsonObject.optString("url")
            fragment.removeNewPlayer(fragment.selectedPosition)
            fragment.addSelectedPlayer(player)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
