/*
 * Handles the team profile response for TeamInsighsActivity. An error dismisses the progress
 * dialog and shows its message. A success parses the data into a Team, fills the header views,
 * binds the selected tab and seeds the activity's filterValue.
 */
package com.norvirex.norvirex.insights.team

import android.app.Dialog
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Team
import com.google.gson.JsonObject
import logging.Logger
import app.api.ApiCallback
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils

class TeamProfileCallback(private val dialog: Dialog, private val activity: TeamInsighsActivity) :
    ApiCallback() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The error path returns early, so none of the activity fields change.
        err?.let {
            AppUtils.dismissDialog(dialog)
            Logger.debug("err $it")
            ToastUtils.showToast(activity, it.message)
            return
        }

        try {
            Logger.debug("get_player_profile_insights " + response!!.data)

            // Converts the Gson object to org.json through its string form, because Team and the
            // optString lookups here take a JSONObject.
            val json = JSONObject((response.data as JsonObject).toString())

            // Team must be set before selectTab, because selectTab binds a fragment only when team
            // is non-null.
            activity.team = Team(json)

            val name = json.optString("team_name")
            activity.applyTitleFont(name)
            activity.binding.tvTitle.text = activity.styledTitle
            // Converts created_date from yyyy-MM-dd'T'HH:mm:ss to yyyy-MM-dd for display.
            activity.binding.txtDOB.text = AppUtils.formatDate(json.optString("created_date"), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

            val imgUrl = json.optString("logo")

            // An empty logo URL falls back to the placeholder drawable instead of a network load.
            if (AppUtils.isEmptyString(imgUrl)) {
                AppUtils.loadPlaceholderImage(
                    activity,
                    "",
                    R.drawable.ic_placeholder_player,
                    null,
                    600,
                    200,
                    activity.binding.imgPlayer
                )
            } else {
                AppUtils.loadImage(
                    activity,
                    imgUrl,
                    activity.binding.imgPlayer,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "team_logo/"
                )
            }

            // Binds the tab chosen from the intent extras or by the user while loading.
            activity.selectTab(activity.selectedTab)

            activity.binding.txtTotalMatches.text = json.optString("total_matches")
            activity.binding.txtTotalTournaments.text = json.optString("total_tournaments")

            activity.buildFilterValue()
        } catch (je: JSONException) {
            je.printStackTrace()
        }
        // Runs after a JSONException as well, so the dialog is closed on every path.
        AppUtils.dismissDialog(dialog)
    }
}
