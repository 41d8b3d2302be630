/*
 * Routes the user to the screen that fits the match's current state, as reported by the server in
 * the type field. The fromFeed flag is checked first and leads to one of three insights screens;
 * otherwise live and past matches open ScoreBoardActivity, and upcoming ones open or reuse the
 * match info screen. The keepOpen flag decides whether the current activity is finished or stays
 * behind the new screen.
 */
package com.norvirex.norvirex.scorecard

import android.content.Intent
import app.api.ApiCallback
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.google.gson.JsonObject
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils

class MatchTypeNavigationCallback(
    private val fromFeed: Boolean,
    private val activity: UpcomingMatchInfoActivityKt,
    private val matchId: Int,
    private val keepOpen: Boolean
): ApiCallback() {
    /**
     * Values of the reply's type field; any other value matches no branch and nothing opens.
     */
    companion object {
        private val TYPE_LIVE = 1
        private val TYPE_UPCOMING = 2
        private val TYPE_PAST = 3
    }
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        // No dialog is held here, so an error is only logged.
        if (error != null) {
            Logger.log("err " + error)
        } else {
            Logger.log(response.toString())
            val result = response!!.data as JsonObject

            Logger.log("JSON match Type$result")
            try {
                val jsonObject = JSONObject(result.toString())
                // getInt throws if type is missing or not numeric, and the catch then leaves the
                // user where they are.
                val matchType = jsonObject.getInt("type")

                NorviRex.getInstance().currentUser
                if (matchType == TYPE_LIVE) {
                    // Feed launches always tag the source as Feed and never finish the current
                    // activity, whatever keepOpen says.
                    if (fromFeed) {
                        val i = Intent(
                            activity,
                            LiveMatchInsightsActivityKt::class.java
                        )
                        i.putExtra("match_id", matchId)
                        i.putExtra("pro_from_tag", "Feed")
                        activity.startActivity(i)
                        AppUtils.applyActivityTransition(activity, true)
                    } else {
                        // Live and past scoreboards differ only in showHeroes: false here, true
                        // for a past match. For example, type 3 with fromFeed and keepOpen both
                        // false opens the scoreboard with showHeroes true and then finishes this
                        // activity.
                        val scoreBoardActivity = Intent(activity, ScoreBoardActivity::class.java)
                        scoreBoardActivity.putExtra("showHeroes", false)
                        scoreBoardActivity.putExtra("fromMatch", true)
                        scoreBoardActivity.putExtra("match_id", matchId)
                        scoreBoardActivity.putExtra("extra_from_notification", true)
                        activity.startActivity(scoreBoardActivity)
                        AppUtils.applyActivityTransition(activity, true)
                        // Finishing after startActivity removes this screen, so Back from the
                        // scoreboard skips it.
                        if (!keepOpen) {
                            activity.finish()
                        }
                    }
                } else if (matchType == TYPE_UPCOMING) {
                    if (fromFeed) {
                        val i = Intent(
                            activity,
                            UpcomingMatchInsightsActivityKt::class.java
                        )
                        i.putExtra("match_id", matchId)
                        i.putExtra("pro_from_tag", "Feed")
                        activity.startActivity(i)
                        AppUtils.applyActivityTransition(activity, true)
                    } else if (keepOpen) {
                        val intent =
                            Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                        intent.putExtra("matchId", matchId)
                        intent.putExtra("from_notification", false)
                        activity.startActivity(intent)
                        AppUtils.applyActivityTransition(activity, true)
                    } else {
                        activity.openMatchInfo()
                    }
                } else if (matchType == TYPE_PAST) {
                    if (fromFeed) {
                        val i = Intent(activity, PastMatchInsightActivityKT::class.java)
                        i.putExtra("match_id", matchId)
                        i.putExtra("pro_from_tag", "Feed")
                        activity.startActivity(i)
                        AppUtils.applyActivityTransition(activity, true)
                    } else {
                        val scoreBoardActivity = Intent(activity, ScoreBoardActivity::class.java)
                        scoreBoardActivity.putExtra("showHeroes", true)
                        scoreBoardActivity.putExtra("fromMatch", true)
                        scoreBoardActivity.putExtra("match_id", matchId)
                        scoreBoardActivity.putExtra("extra_from_notification", true)
                        activity.startActivity(scoreBoardActivity)
                        AppUtils.applyActivityTransition(activity, true)
                        if (!keepOpen) {
                            activity.finish()
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
