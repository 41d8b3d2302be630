/*
 * Shows the changes made to a match scorecard for the match id passed in the launching intent.
 * onCreate calls loadChangesLog, which shows a progress dialog and enqueues the request with
 * ChangesLogCallback. On error the callback closes the screen. On success it fills the note text
 * from "message" and the shared statesList from the "change" array, then attaches a StatesAdapter.
 * The Done button opens ScoreBoardActivity for the same match and finishes this screen. Back and
 * the toolbar home button first start SplashActivity when AppUtils.isLastActivity reports true.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.EditMatchScorecardNotificationBinding
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.StatesModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.JsonObject
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils

class EditMatchScorecardNotificationActivity : BaseActivity() {

    /**
     * Stays 0 until onCreate reads the intent. The same id is sent with the change-log request and
     * passed on to the scoreboard.
     */
    var matchId = 0
    private lateinit var binding: EditMatchScorecardNotificationBinding

    /**
     * ChangesLogCallback only appends to this list, so each load adds rows after any already
     * present.
     */
    val statesList = ArrayList<StatesModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditMatchScorecardNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setElevation(0F)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_review_changes)
        val bundle = intent.extras
        // A missing extras bundle gives 0, and getInt on a bundle without the key also returns 0.
        matchId =  bundle?.getInt("match_id") ?:0
        binding.recycleChanges.layoutManager = LinearLayoutManager(this)
        binding.recycleChanges.isNestedScrollingEnabled = false
        binding.btnDone.setOnClickListener { openScoreboard(it) }
        // Called after matchId is read, because the request sends it.
        loadChangesLog()
    }

    fun openScoreboard(view: View) {
        val intent = Intent(this, ScoreBoardActivity::class.java)
        intent.putExtra("showHeroes", true);
        intent.putExtra("fromMatch", true);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_from_notification", true);
        startActivity(intent)
        AppUtils.applyActivityTransition(this, true)
        // Finishing removes this screen, so going back from the scoreboard does not return here.
        finish()
    }

    override fun onBackPressed() {
        if (AppUtils.isLastActivity(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        finish()
    }

    /**
     * Holds the activity and the dialog so the response can update the activity's binding and
     * statesList directly.
     */
    class ChangesLogCallback(
        private val dialog: Dialog?,
        private val activity: EditMatchScorecardNotificationActivity,
    ) : ApiCallback() {
        override fun onApiResponse(
            err: ErrorResponse?,
            baseResponse: BaseResponse?,
        ) {
            // Dismissed before either branch, so the dialog closes on both error and success.
            AppUtils.dismissDialog(dialog)
            if (err != null) {
                Logger.log("err " + err)
                activity.finish()
                return
            }

            // On success, data must be a non-null Gson JsonObject, or this line throws.
            val response = baseResponse!!.data as JsonObject

            Logger.log("get_changes_log_data $response")
            try {
                // The Gson object is re-parsed into org.json so the opt methods give empty
                // defaults for missing fields.
                val responseObject = JSONObject(response.toString())
                activity.binding.tvNote.text = Html.fromHtml(responseObject.optString("message"));
                val arrChanges=responseObject.optJSONArray("change")
                // When the change array is missing or empty, no adapter is set and the list stays
                // blank.
                if (arrChanges!=null && arrChanges.length()>0){
                    for (index in 0 until arrChanges.length()){
                        var statesModel= StatesModel()
                        // Each change maps title to title and detail to value. For example,
                        // {title: "Runs", detail: "12 to 14"} becomes one row.
                        statesModel.title=arrChanges.getJSONObject(index).optString("title")
                        statesModel.value=arrChanges.getJSONObject(index).optString("detail")
                        activity.statesList.add(statesModel)
                    }

                    var adapter=StatesAdapter(activity, R.layout.raw_post_match_edit_change, activity.statesList)
                    activity.binding.recycleChanges.adapter=adapter
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }



    /**
     * Home behaves like back, then still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home ->{
                if (AppUtils.isLastActivity(this)) {
                    startActivity(Intent(this, SplashActivity::class.java))
                }
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    fun loadChangesLog() {
        // The dialog is handed to ChangesLogCallback, which dismisses it.
        val dialog: Dialog? = AppUtils.showProgressDialog(this, true)

        ApiClient.enqueue(
            "get_changes_log_data", NorviRex.apiService.getEditMatchChangeLogData(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                matchId
            ), ChangesLogCallback(dialog, this)
        )
    }

}
