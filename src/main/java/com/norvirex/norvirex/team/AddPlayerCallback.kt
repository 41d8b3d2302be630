/*
 * Handles the server reply to the add-players-from-contacts request sent by
 * AddPlayerViaContactsActivityKt. It closes the progress dialog first. On error it shows a toast
 * and stops. Otherwise it reparses the Gson payload as an org.json object and logs an analytics
 * event built from the activity's current selection and team. It then turns "added_players" into
 * Player objects and hands them back, with the server message, as the activity's OK result before
 * finishing it.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.model.Player
import com.google.gson.JsonObject
import app.api.ApiCallback
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils
import java.util.ArrayList

class AddPlayerCallback(private val dialog: Dialog,private val activity: AddPlayerViaContactsActivityKt) : ApiCallback() {
    override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
        // Runs before either branch, so the dialog never stays open after a reply, whether it
        // succeeded or failed.
        AppUtils.dismissDialog(dialog)
        if (err != null) {
            Logger.debug("err $err")
            ToastUtils.showToast(this.activity, err.message)
            return
        }

        // On success, resp is taken to be non-null and its data a JsonObject; otherwise the !! or
        // the cast throws.
        val json = resp!!.data as JsonObject
        Logger.debug("JSON $json")

        try {
            // Reparsed through toString so that the org.json opt* helpers can read absent keys
            // without throwing.
            val jsonObject = JSONObject(json.toString())
            val newPlayerCount = jsonObject.optString("newly_created_player_count")

            // Log the analytics event
            try {
                // This has its own try, so an analytics failure cannot stop the result being
                // delivered. The count is the selection size when the reply arrives; with no
                // adapter it becomes the text "null".
                AnalyticsTracker.getInstance(this.activity).logEvent(
                    "added_player_in_team", arrayOf(
                        "source", this.activity.getString(R.string.add_from_contacts),
                        "count", this.activity.contactsAdapterKt?.selectedContacts?.size.toString(),
                        "newPlayerCount", newPlayerCount,
                        "teamId", this.activity.team?.pk_teamID.toString()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Collect the added players and return them as the result
            try {
                val addedPlayersArray = jsonObject.optJSONArray("added_players")
                val notAddedPlayersArray = jsonObject.optJSONArray("not_added_players")
                val alreadyAddedPlayersArray = jsonObject.optJSONArray("already_added_players")

                val alPlayer = ArrayList<Player>()

                // An absent or empty array leaves alPlayer empty, so the caller still gets a list,
                // just with no players.
                if (addedPlayersArray != null && addedPlayersArray.length() > 0) {
                    for (i in 0 until addedPlayersArray.length()) {
                        val player = Player(addedPlayersArray.optJSONObject(i))
                        alPlayer.add(player)
                    }
                }

                val resultIntent = Intent()
                resultIntent.putExtra("is_from_contact", true)
                resultIntent.putExtra("extra_added_players", alPlayer)
                resultIntent.putExtra("extra_message", jsonObject.optString("message"))
                this.activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


}
