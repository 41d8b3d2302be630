/*
 * Callback for the server check on whether the user may create a match between the intent's team
 * and a picked team. A failure shows an alert with the server's message. A success opens the
 * playing squad for the shared lastSelectedTeam under REQ_PLAYING_SQUAD, and the fragment turns
 * that result into the host's final result.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import android.content.Intent

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class TeamAdminCheckCallback(private val dialog: Dialog, private val fragment: AddTeamFragmentKt) : CallbackAdapter() {

    override fun onApiResponse(throwError: ErrorResponse?, baseResponse: BaseResponse?) {

        // Hidden before the attachment check, so the spinner closes even when the fragment is
        // gone.
        Utils.hideProgress(dialog)

        if (!fragment.isAdded) {
            return
        }

        if (throwError != null) {
            Logger.d("err $throwError")
            Utils.showAlertNew(fragment.activity, fragment.getString(R.string.msg_team_selection), throwError.message, "", true, 3, fragment.getString(R.string.btn_another_team), "", null, false
            )
            return
        }

        Logger.d("Response  ${baseResponse?.data}")
        if (AddTeamFragmentKt.lastSelectedTeam == null)
            return
        val intent = Intent(fragment.activity, PlayingSquadActivityNew::class.java)
        intent.putExtra("selected_team_name", AddTeamFragmentKt.lastSelectedTeam)
        intent.putExtra("from_search", true)
        fragment.startActivityForResult(intent, AddTeamFragmentKt.REQ_PLAYING_SQUAD)
        Utils.activityChangeAnimationSlide(fragment.activity, true)
    }
}
