/*
 * API callback for a similar-team check made from AddTeamFragmentKt. An error response skips the
 * check and creates the team through addTeam. A success hides the fragment's progress dialog and
 * opens SimilarTeamsActivity with the trimmed name, the city, team and tournament ids, and the
 * match flag. That screen's result, REQ_SIMILAR_TEAM, is handled by the fragment, which uses the
 * chosen team or creates a new one.
 */
package com.norvirex.norvirex.matches

import android.content.Intent

import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.team.SimilarTeamsActivity
import com.orhanobut.logger.Logger

class SimilarTeamExistsCallback : CallbackAdapter() {
    /**
     * Must be assigned before the response arrives; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit  var fragment: AddTeamFragmentKt
    override fun onApiResponse(throwError: ErrorResponse?, baseResponse: BaseResponse?) {
        if (!fragment.isAdded)
            return

        if (throwError != null) {
            Logger.d("err $throwError")
            fragment.addTeam()
            return
        }

        Utils.hideProgress(fragment.dialog)

        val intent = Intent(fragment.activity, SimilarTeamsActivity::class.java)
        intent.putExtra("team_name", fragment.requireView().findViewById<EditText>(R.id.etSearchName).text.toString().trim { it <= ' ' })
        intent.putExtra("city_id", fragment.cityId)
        intent.putExtra("teamId", fragment.teamId)
        intent.putExtra("tournament_id", fragment.tournamentId)
        intent.putExtra("is_tournament_match", fragment.isTournamentMatch)
        fragment.startActivityForResult(intent, AddTeamFragmentKt.REQ_SIMILAR_TEAM)
    }
}
