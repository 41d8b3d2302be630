/*
 * Handles the reply to creating a player. An error shows a bottom error bar whose OK action only
 * dismisses it. On success, the new player is parsed and written locally to UserMaster and
 * TeamPlayerMapping. Then, if the fragment holds an image path, the flow continues through
 * uploadPlayerProfilePic. Otherwise, the player goes straight into the selection.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.TeamPlayerMapping
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

internal class CreatePlayerCallback(
    private val dialog: Dialog,
    private val fragment: AddPlayerFragment
) : CallbackAdapter() {

    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (error != null) {
            Logger.d("err $error")
            // The bar's OK action just dismisses the bar, so the user stays on the form and can
            // retry.
            fragment.activity.showBottomErrorBar(error.message,fragment.getString(R.string.btn_ok),
                Flashbar.OnActionTapListener {
                    it.dismiss()
                })
            return
        }
        val jsonObject: JSONObject? = baseResponse?.jsonObject

        Logger.d("JSON $jsonObject")
        // A null body or jsonObject ends the call silently, with nothing stored and nothing
        // selected.
        if (jsonObject != null) {
            try {
                val player = Player(jsonObject, true)
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.UserMaster.TABLE, arrayOf(player.contentValue))
                // The flag is 1 only when the created player's id equals the signed-in user's id;
                // the team id falls back to 0 when the fragment has no team.
                val isMyTeam: Boolean = NorviRex.getInstance().currentUser.userId == player.pkPlayerId
                val mappingPlayer = TeamPlayerMapping(
                    fragment.team?.pk_teamID ?: 0, player.pkPlayerId, if (isMyTeam) 1 else 0, player.playerSkill
                )
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.TeamPlayerMapping.TABLE, arrayOf(mappingPlayer.contentValue))

                // Upload the selected profile picture first, if there is one
                if (!Utils.isEmptyString(fragment.imagePath)) {
                    // In this branch, removeNewPlayer and addSelectedPlayer are not called here,
                    // so finishing the selection is left to the upload step.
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
