package com.norvirex.norvirex.insights

import android.app.ProgressDialog
import app.api.ApiCallback
import com.google.gson.Gson
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.UpcomingMatchDetail
import logging.Logger
import utils.AppUtils

/**
 * Receives the upcoming match's details for UpcomingMatchInsightsActivityKt: closes the progress
 * dialog, keeps the details on the activity, then builds the header and loads the ground insights.
 */
class MatchDetailCallback(
    private val progressDialog: ProgressDialog?,
    private val activity: UpcomingMatchInsightsActivityKt
) : ApiCallback() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        AppUtils.dismissDialog(progressDialog)
        if (activity.isFinishing) {
            return
        }
        if (err != null) {
            Logger.debug("get_upcoming_match_detail err $err")
            return
        }
        val jsonObject = response?.jsonObject
        Logger.debug("get_upcoming_match_detail $jsonObject")
        activity.upcomingMatchDetail = Gson().fromJson(jsonObject.toString(), UpcomingMatchDetail::class.java)
        activity.setupMatchHeader()
        activity.loadGroundInsights()
    }
}
