/*
 * Handles the reply to a lookup of a player or scorer before one is created. Any error reply leads
 * to creating a new scorer or player from the four values held by the callback. A successful reply
 * is parsed into a Player, and a confirmation alert is shown. If the user taps the confirm button,
 * onExistingPlayerConfirmed stores the player locally (players only), then moves the found player
 * into the fragment's selection.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.TeamPlayerMapping
import com.norvirex.zimbabwecricket.R
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * value1 to value4 are passed unchanged to createScorer or createPlayer, so all four must be
 * non-null whenever an error reply arrives, or the !! calls throw.
 */
internal class CheckPlayerExistCallback(
    private val dialog: Dialog,
    private val fragment: AddPlayerFragment,
    private val value1: String?,
    private val value2: String?,
    private val value3: String?,
    private val value4: String?
) : CallbackAdapter() {
    companion object {
        /**
         * Called by the alert's click listener; it acts only when the tapped view has the id
         * btnAction, and any other view id does nothing.
         */
        fun onExistingPlayerConfirmed(
            fragment: AddPlayerFragment,
            player: Player,
            view: View
        ) {
            when (view.id) {
                R.id.btnAction -> {
                    // Only players are stored locally with a team mapping; scorers are not
                    if (!fragment.addScorer) {
                        NorviRex.getInstance().localStore.insertRows(NorviRexContract.UserMaster.TABLE, arrayOf(player.contentValue))
                        // The mapping's ownership flag is 1 only when the player's id equals the
                        // current user's id; for example, user 42 and player 42 give 1, and player
                        // 7 gives 0.
                        val myTeam: Boolean = NorviRex.getInstance().currentUser.userId == player.pkPlayerId
                        // The team id falls back to 0 when the fragment has no team.
                        val mappingPlayer = TeamPlayerMapping(
                            fragment.team?.pk_teamID ?: 0, player.pkPlayerId, if (myTeam) 1 else 0, player.playerSkill
                        )
                        NorviRex.getInstance().localStore.insertRows(NorviRexContract.TeamPlayerMapping.TABLE, arrayOf(mappingPlayer.contentValue))
                    }

                    // Drops the entry at the fragment's selectedPosition, then adds the found
                    // player to the selection; this runs for scorers and players alike.
                    fragment.removeNewPlayer(fragment.selectedPosition)
                    fragment.addSelectedPlayer(player)
                }
            }
        }
    }

    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
        // The progress dialog is hidden before branching, so it closes on the error path and the
        // success path.
        Utils.hideProgress(dialog)
        if (error != null) {
            Logger.d("err $error")

            // No existing user found, so create a new one
            if (fragment.addScorer) {
                fragment.createScorer(value1!!, value2!!, value3!!, value4!!)
            } else {
                fragment.createPlayer(value1!!, value2!!, value3!!, value4!!)
            }

            return
        }

        // When the reply or its jsonObject is null, nothing further happens and no alert is shown.
        val jsonObject: JSONObject? = baseResponse?.jsonObject
        Logger.d("JSON $jsonObject")
        if (jsonObject != null) {
            try {
                val player = Player(jsonObject, true)
                var message = ""
                var title = ""
                if (fragment.addScorer) {
                    // The scorer message takes mobile, name, name, and the player message takes
                    // name, mobile, so each argument order must match its string resource's
                    // placeholders.
                    message = fragment.getString(com.norvirex.norvirex.R.string.already_exists_scorer_msg, player.mobile, player.name, player.name)
                    title = fragment.getString(com.norvirex.norvirex.R.string.already_exists_scorer_title)
                } else {
                    message = fragment.getString(com.norvirex.norvirex.R.string.already_exists_player_msg, player.name, player.mobile,)
                    title = fragment.getString(com.norvirex.norvirex.R.string.already_exists_player_title)
                }
                // The listener captures the parsed player, so the confirm step works on this
                // reply's data without parsing it again.
                val listener = View.OnClickListener { view -> onExistingPlayerConfirmed(fragment, player, view) }
                Utils.showAlertNew(fragment.activity, title,message, "", true, 3,fragment.getString(com.norvirex.norvirex.R.string.yes_i_am_sure),fragment.getString(com.norvirex.norvirex.R.string.btn_cancel), listener, false)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
