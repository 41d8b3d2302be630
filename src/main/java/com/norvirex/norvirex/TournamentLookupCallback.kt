/*
 * Takes the tournament list reply for starting a match from GlobalSearchActivityV1 and decides
 * which start screen to open. The progress dialog is dismissed first on every path. An error reply
 * or an empty list opens StartMatchActivityNew. A non-empty list is parsed into TournamentModel
 * objects and sent to StartMatchSelectionActivity as a parcelable list.
 */
package com.norvirex.norvirex

import android.app.Dialog
import android.content.Intent
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.matches.StartMatchActivityNew
import com.norvirex.norvirex.matches.StartMatchSelectionActivity
import com.norvirex.norvirex.model.TournamentModel
import logging.Logger
import app.api.ApiCallback
import org.json.JSONArray
import org.json.JSONException
import utils.AppUtils

class TournamentLookupCallback(private val dialog: Dialog, private val activity: GlobalSearchActivityV1) : ApiCallback() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        // This is done before any check, so the dialog also closes when the reply is an error or
        // fails to parse.
        AppUtils.dismissDialog(dialog)
        if (error != null) {
            Logger.log("err $error")
            activity.startActivity(Intent(activity, StartMatchActivityNew::class.java))
            AppUtils.applyActivityTransition(activity, true)
            return
        }

        try {
            // The data's string form must be a JSON array; otherwise a JSONException is thrown and
            // caught below.
            val tournamentJSONArray = JSONArray(response!!.data.toString())
            val tournamentModelArrayList = ArrayList<TournamentModel>()
            for (i in 0 until tournamentJSONArray.length()) {
                // Each element must be a JSON object, and it is wrapped in a TournamentModel in
                // array order.
                tournamentModelArrayList.add(TournamentModel(tournamentJSONArray.getJSONObject(i)))
            }
            if (tournamentModelArrayList.isNotEmpty()) {
                val intent = Intent(activity, StartMatchSelectionActivity::class.java)
                intent.putParcelableArrayListExtra("tournaments", tournamentModelArrayList)
                activity.startActivity(intent)
                AppUtils.applyActivityTransition(activity, true)
            } else {
                activity.startActivity(Intent(activity, StartMatchActivityNew::class.java))
                AppUtils.applyActivityTransition(activity, true)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
