/*
 * Handles the reply to creating a scorer. Unlike the player flow, nothing is written to the local
 * store. A successful reply is parsed into a Player, and the flow either hands it to the picture
 * upload or puts it straight into the selection.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

internal class CreateScorerCallback(private val dialog: Dialog, private val fragment: AddPlayerFragment) : CallbackAdapter() {

    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (error != null) {
            Logger.d("err $error")
            // The error bar is shown without an action button.
            fragment.activity.showBottomErrorBar(error.message)
            return
        }

        val jsonObject: JSONObject? = baseResponse?.jsonObject

        Logger.d("JSON $jsonObject")
        if (jsonObject != null) {
            try {
                val player = Player(jsonObject, true)
                // With an image path, the selection is left to uploadPlayerProfilePic; without
                // one, the entry at selectedPosition is dropped and the scorer is added.
                if (!Utils.isEmptyString(fragment.imagePath)) {
                    fragment.uploadPlayerProfilePic(player)
                } else {
                    fragment.removeNewPlayer(fragment.selectedPosition)
                    fragment.addSelectedPlayer(player)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
