/*
 * Callback for the team logo upload started on addTeam's logo path. On success it stores the
 * returned logo url on the team and saves the team row. It then takes the same add-myself or
 * next-screen step that addTeam uses when there is no logo. On failure it shows the error message,
 * and the team is not stored locally.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.CheckBox
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger

import org.json.JSONException

class TeamLogoUploadCallback(private val dialog: Dialog, private val fragment: AddTeamFragmentKt, private val team: Team) : CallbackAdapter() {


    override fun onApiResponse(throwError: ErrorResponse?, baseResponse: BaseResponse?) {
        // Hidden first, on success and failure alike. There is no attachment check, so activity
        // access goes through safe calls and the checks below.
        Utils.hideProgress(dialog)
        if (throwError != null) {
            Logger.d("err $throwError")
            fragment.activity?.showBottomErrorBar(throwError.message)
            return
        }

        val json = baseResponse?.jsonObject
        if (json != null) {
            try {
                Logger.d("JSON $json")
                team.teamLogoUrl = json.optString("url")
                NorviRex.getInstance().localStore.insertRows(NorviRexContract.TeamMaster.TABLE, arrayOf(team.getContentValue()))
                if (fragment.activity != null && fragment.view != null) {

                    // Reads the checkbox through requireView, which throws if the fragment's view
                    // is gone; activity and view are null-checked above.
                    if (fragment.requireView().findViewById<CheckBox>(R.id.cbAddMySelf).isChecked) {
                        // Must be set before addPlayersToTeam, which reads mTeam with !!.
                        fragment.mTeam = team
                        fragment.addPlayersToTeam(arrayListOf(Player(NorviRex.getInstance().currentUser.userId, NorviRex.getInstance().currentUser.name)))
                    } else {
                        fragment.openNextScreen(team)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }
}
