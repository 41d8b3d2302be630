/*
 * Loads the match settings into the match info screen: each numeric flag in the reply becomes a
 * boolean on the activity, the menu and toolbar are refreshed from those flags, and the streaming
 * text is filled in.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import app.api.ApiCallback
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils

class MatchSettingsCallback(
    private val dialog: Dialog,
    private val activity: UpcomingMatchInfoActivityKt
): ApiCallback() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        AppUtils.dismissDialog(dialog)
        // On error the flags keep their current values.
        if (error != null) {


        } else {
            try {
                val jsonObject = JSONObject(response!!.data.toString())
                Logger.log("get_match_settings " + jsonObject)
                // optInt returns 0 for a missing field, so only a value equal to 1 enables a
                // feature; a 2 leaves it disabled.
                activity.isDeleteEnabled = jsonObject.optInt("is_delete_match") == 1
                activity.isUploadMediaEnabled = jsonObject.optInt("is_upload_match_media") == 1
                activity.isMapToRoundEnabled = jsonObject.optInt("is_match_map_into_tournament_round_or_group") == 1
                activity.isBonusPointEnabled = jsonObject.optInt("is_bonus_point") == 1
                activity.isPaymentEnabled = jsonObject.optInt("is_enable_for_payment") == 1

                // These run after the flags are set so the rebuilt menu and toolbar read the new
                // values.
                activity.invalidateOptionsMenu()
                activity.updateToolbar()

                val binding = activity.binding
                binding.layoutStreaming.tvStreamingText.setText(jsonObject.optString("start_streaming_text"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
