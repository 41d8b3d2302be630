/*
 * Fills the batsman score panel of VideoYouTubePlayerActivity from an API reply keyed by player.
 * The entry for playerKey is read from the response object and written into the activity's binding
 * as name, runs, balls, 4s, 6s, strike rate and photo. An empty entry hides the panel and clears
 * the overlay through the activity's static helpers. Errors and missing data are only logged or
 * ignored.
 */
package com.norvirex.norvirex

import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import logging.Logger
import app.api.ApiCallback
import org.json.JSONException
import utils.AppUtils

class PlayerMatchScoreCallback(private val playerKey: String, private val activity: VideoYouTubePlayerActivity) : ApiCallback() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            Logger.log("getPlayerMatchScoreData err $error")
            return
        }

        try {
            val jsonObject = response!!.jsonObject
            if (jsonObject != null) {
                Logger.log("getPlayerMatchScoreData$jsonObject")
                // optJSONObject gives null when the key is absent or not an object, and in that
                // case no view is touched.
                val jsonPlayerObject = jsonObject.optJSONObject(playerKey)
                if (jsonPlayerObject != null) {
                    val binding = VideoYouTubePlayerActivity.getBinding(activity)
                    // An empty entry "{}" hides the panel and the overlay, yet the lines below
                    // still run and set the texts to empty strings, because optString returns ""
                    // for missing keys.
                    if (jsonPlayerObject.toString() == "{}") {
                        binding.layBatsmanScore.visibility = View.GONE
                        VideoYouTubePlayerActivity.setOverlayVisibleStatic(activity, false)
                    } else {
                        binding.layBatsmanScore.visibility = View.VISIBLE
                    }
                    binding.tvBatsmanScorePlayerName.text = jsonPlayerObject.optString("name")
                    // For example, runs "45" and balls "30" display as "45(30)".
                    binding.tvBatsmanScorePlayerScore.text = jsonPlayerObject.optString("runs") + "(" + jsonPlayerObject.optString("balls") + ")"
                    // An empty photo value uses the bundled placeholder instead of starting an
                    // image load.
                    if (AppUtils.isEmptyString(jsonPlayerObject.optString("profile_photo"))) {
                        binding.imgBatsmanScorePlayerProfile.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        AppUtils.loadImage(activity, jsonPlayerObject.optString("profile_photo"), binding.imgBatsmanScorePlayerProfile, true, true, -1, false, null, "m", "user_profile/")
                    }
                    binding.tvBatsmanScorePlayerRuns.text = jsonPlayerObject.optString("runs")
                    binding.tvBatsmanScorePlayerBalls.text = jsonPlayerObject.optString("balls")
                    binding.tvBatsmanScorePlayerFours.text = jsonPlayerObject.optString("4s")
                    binding.tvBatsmanScorePlayerSix.text = jsonPlayerObject.optString("6s")
                    binding.tvBatsmanScorePlayerStrikeRate.text = jsonPlayerObject.optString("strike_rate")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
