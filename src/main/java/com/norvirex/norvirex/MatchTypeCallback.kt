/*
 * Takes the API reply for one match, reads its numeric type and opens the screen for that match
 * from GlobalSearchActivityV1. The type (1, 2 or 3) selects live, upcoming or completed, and
 * showInsights selects an insights screen or a plain score or info screen within each. Every
 * branch passes matchId along, starts the activity and then applies the app's transition on the
 * same activity. A type outside 1 to 3 opens nothing, and a missing "type" field ends in the
 * JSONException handler.
 */
package com.norvirex.norvirex

import android.content.Intent
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.google.gson.JsonObject
import logging.Logger
import app.api.ApiCallback
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils

class MatchTypeCallback(private val showInsights: Boolean, private val activity: GlobalSearchActivityV1, private val matchId: Int) : ApiCallback() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            Logger.log("err $error")
            return
        }

        // The Gson object is turned into a string and reparsed below as an org.json JSONObject so
        // that getInt can be used; getInt throws JSONException when "type" is absent or not
        // numeric.
        val json = response!!.data as JsonObject
        Logger.log("JSON match Type$json")
        try {
            val matchTypeJsonObject = JSONObject(json.toString())
            val type = matchTypeJsonObject.getInt("type")
            NorviRex.getInstance().getCurrentUser()

            // 1: live, 2: upcoming, 3: completed
            when (type) {
                // For type 1 with showInsights true, the live insights screen opens tagged
                // "PRO_LANDING_SEARCH"; otherwise the scoreboard opens.
                1 -> if (showInsights) {
                    val intent = Intent(activity, LiveMatchInsightsActivityKt::class.java)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                    activity.startActivity(intent)
                    AppUtils.applyActivityTransition(activity, true)
                } else {
                    val intent = Intent(activity, ScoreBoardActivity::class.java)
                    // showHeroes is false for a live match, while the completed branch below
                    // passes true to the same ScoreBoardActivity.
                    intent.putExtra("showHeroes", false)
                    intent.putExtra("fromMatch", true)
                    intent.putExtra("match_id", matchId)
                    // The scoreboard receives "extra_from_notification" set to true even though
                    // this path starts from search.
                    intent.putExtra("extra_from_notification", true)
                    activity.startActivity(intent)
                    AppUtils.applyActivityTransition(activity, true)
                }
                2 -> if (showInsights) {
                    val intent = Intent(activity, UpcomingMatchInsightsActivityKt::class.java)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                    activity.startActivity(intent)
                    AppUtils.applyActivityTransition(activity, true)
                } else {
                    // This screen receives the id under "matchId" and the flag
                    // "from_notification", unlike the other targets, which use "match_id".
                    val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                    intent.putExtra("matchId", matchId)
                    intent.putExtra("from_notification", true)
                    activity.startActivity(intent)
                    AppUtils.applyActivityTransition(activity, true)
                }
                3 -> if (showInsights) {
                    val intent = Intent(activity, PastMatchInsightActivityKT::class.java)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                    activity.startActivity(intent)
                    AppUtils.applyActivityTransition(activity, true)
                } else {
                    val intent = Intent(activity, ScoreBoardActivity::class.java)
                    // The completed case reuses the live scoreboard's extras, apart from
                    // showHeroes, which is set to true here.
                    intent.putExtra("showHeroes", true)
                    intent.putExtra("fromMatch", true)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("extra_from_notification", true)
                    activity.startActivity(intent)
                    AppUtils.applyActivityTransition(activity, true)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
