/*
 * Handles the reply to a request that sets a tournament's favourite flag from the search screen.
 * When isFavourite is 1, it shows the reply's message, logs a follow event and may ask for
 * notification permission. It then copies the flag onto the adapter row at mPos and redraws that
 * row, but only if the row still holds the same tournament object.
 */
package com.norvirex.norvirex

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TournamentModel
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class SetAsFavoriteCallback(request: SetTournametAsFavoriteRequest,
                            private val searchFragment: GlobalSearchFragmentV1Kt,
                            private val tournament: TournamentModel, private val mPos: Int) : CallbackAdapter() {
    private val request: SetTournametAsFavoriteRequest

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // An error reply is only logged, and the row keeps its old flag.
        if (err != null) {
            Logger.d("err $err")
            return
        }
        // The data must be a Gson JsonObject; it is turned into org.json through its string form
        // so the message can be read.
        val result = response?.data as JsonObject
        Logger.d("jsonObject $result")
        var tournament: TournamentModel? = null
        try {
            val jsonObject = JSONObject(result.toString())
            if (request.isFavourite == 1) {
               searchFragment.activity.showBottomSuccessBar("", jsonObject.optString("message"))

                try {
                    // The analytics call has its own try, so a failure there does not stop the
                    // permission prompt or the row update.
                    AnalyticsTracker.getInstance(searchFragment.activity).logEvent("global_follow_click", "destination", "tournament", "destinationId", request.tournamentId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (Utils.isNotificationNudge(searchFragment.activity)){
                    // This uses the tournament passed in; the local of the same name is still null
                    // here.
                    searchFragment.showNotificationPermissionAlert(this.tournament.name)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // A parse failure returns here, so the row is not updated.
            return
        }
        try {
            if (searchFragment.tournamentAdapter != null) {
                // The row is only updated while mPos still holds the same tournament. If the list
                // has changed since the request, nothing is updated.
                tournament = searchFragment.tournamentAdapter!!.data?.getOrNull(mPos)?.takeIf { it === this.tournament }
            }
            if (tournament != null) {
                tournament!!.isFavourite = request.isFavourite
            }
            if (searchFragment.tournamentAdapter != null && tournament != null) {
                searchFragment.tournamentAdapter!!.notifyItemChanged(mPos)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    init {
        this.request = request
    }
}
