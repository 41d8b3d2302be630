/*
 * Handles the reply to a team-list request for a LookingForPostActivity. It closes the progress
 * dialog, then shows a toast on error. On success it turns each JSON object into a Team, appends
 * it to the activity's teams list and calls showTeamInput. The list is appended to, never cleared,
 * so teams from repeated responses pile up.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Dialog
import app.api.ApiCallback
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Team
import logging.Logger
import org.json.JSONException
import utils.AppUtils

class TeamListCallback(private val dialog: Dialog, private val activity: LookingForPostActivity) : ApiCallback() {
    override fun onApiResponse(error: ErrorResponse?, resp: BaseResponse?) {
        // The dialog is dismissed before branching, so it closes on both the error and the success
        // path.
        AppUtils.dismissDialog(dialog)
        if (error != null) {
            AppUtils.showToast(activity, error.message)
        } else {
            Logger.debug("JSON $resp")
            try {
                val jsonArray = resp?.jsonArray
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (i in 0 until jsonArray.length()) {
                        // A bad element is printed and skipped with continue, so the rest still
                        // load. For example, if element 1 of 3 fails, elements 0 and 2 still
                        // become teams.
                        val team = try {
                            Team(jsonArray.getJSONObject(i))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continue
                        }
                        activity.teams.add(team)

                    }
                }
                // Runs even when the array is null or empty; teams that fail to parse are skipped.
                activity.showTeamInput()
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
