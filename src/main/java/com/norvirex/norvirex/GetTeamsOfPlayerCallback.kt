/*
 * Handles the API reply for a player's teams on the search screen. It hides the progress dialog
 * and then, if the fragment is still added, either shows a warning bar on error or turns each JSON
 * object of the reply into TeamData. It then shows TeamListFragment for the player as a frameless
 * dialog, replacing any fragment that already holds the verify tag.
 */
package com.norvirex.norvirex

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.TeamData
import com.norvirex.norvirex.search.TeamListFragment
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GetTeamsOfPlayerCallback(private val dialog: Dialog, private val searchFragment: GlobalSearchFragmentV1Kt, private val player: Player) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The progress dialog is hidden first, so it closes even when the fragment is detached or
        // the call failed.
        Utils.hideProgress(dialog)
        if (!searchFragment.isAdded) {
            return
        }
        if (err != null) {
            Logger.d("getTeamPlayer err $err")
            searchFragment.activity.showBottomWarningBar(searchFragment.getString(R.string.not_teams_for_player))
            return
        }
        val teamData = ArrayList<TeamData>()
        var jsonArray: JSONArray? = null
        jsonArray  = response?.jsonArray
        try {
            // A null array leaves the team list empty, and the empty list is still shown.
            if (jsonArray != null) {
                Logger.d("getPlayerTeams $jsonArray")
                for (i in 0 until jsonArray!!.length()) {
                    val jsonObject: JSONObject = jsonArray!!.getJSONObject(i)
                    teamData.add(TeamData(jsonObject))
                }
            }
            var ft1: FragmentTransaction? = null
            ft1 = searchFragment.activity?.supportFragmentManager?.beginTransaction()
            val prev = searchFragment.activity?.supportFragmentManager?.findFragmentByTag(searchFragment.getString(R.string.verify))
            // A fragment already under this tag, such as an earlier team list, is removed in the
            // same transaction.
            if (prev != null) {
                ft1?.remove(prev)
            }
            // DialogFragment.show adds the dialog to this transaction and commits it, together
            // with the remove and the back stack entry.
            ft1?.addToBackStack(null)
            val dialogFragmentTeamList = TeamListFragment.newInstance(player, teamData)
            dialogFragmentTeamList.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
            ft1?.let {
                dialogFragmentTeamList.show(it, searchFragment.getString(R.string.verify))
            }
        } catch (e: JSONException) {
            // A malformed element stops parsing before the dialog is built, so nothing is shown.
            e.printStackTrace()
        }
    }
}
