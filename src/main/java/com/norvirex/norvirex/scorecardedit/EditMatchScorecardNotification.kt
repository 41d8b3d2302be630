/*
 * Shows the changes made to a match scorecard, fetched from the server for the match id passed in
 * the launching intent, and then leads the user on to that match's scoreboard. onCreate reads the
 * id, prepares the list and the Done button, then calls loadChangesData, whose callback fills the
 * note text and the list. Done opens ScoreBoardActivity and closes this screen, while Up and Back
 * open SplashActivity first when Utils.isLastActivity reports true.
 */
package com.norvirex.norvirex.scorecardedit

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.StatesModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_edit_match_scorecard_notification.*
import org.json.JSONException
import org.json.JSONObject

class EditMatchScorecardNotification : BaseActivity() {
    /**
     * Stays 0 when the intent has no extras, and is then sent as 0 to both the change log request
     * and the scoreboard.
     */
    var matchId: Int = 0
    /**
     * Only the response callback fills this, appending one entry per element of the change array
     * and never clearing it.
     */
    var listChange = ArrayList<StatesModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_match_scorecard_notification)
        getSupportActionBar()!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(getString(R.string.title_review_changes))

        val bundle = intent.extras
        // getInt also yields 0 when extras exist but lack the match_id key.
        matchId = if (bundle == null) 0 else bundle.getInt("match_id")

        recycleChanges.layoutManager = LinearLayoutManager(this)
        recycleChanges.isNestedScrollingEnabled = false

        btnDone.setOnClickListener {
            openScoreboard(it)
        }
        loadChangesData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // When this is the last activity, the splash screen is started before finish, so the
            // app does not simply close.
            if (Utils.isLastActivity(this@EditMatchScorecardNotification)) {
                val i = Intent(
                    this,
                    SplashActivity::class.java
                )
                startActivity(i)
            }
            finish()
        }

        // The home item still reaches the superclass after finish has been called.
        return super.onOptionsItemSelected(item)
    }

    private fun openScoreboard(it: View) {
        // match_id and the three flag extras are read by ScoreBoardActivity; finishing afterwards
        // keeps this screen out of the back stack.
        val intent = Intent(this, ScoreBoardActivity::class.java)
        intent.putExtra("showHeroes", true)
        intent.putExtra("fromMatch", true)
        intent.putExtra("match_id", matchId)
        intent.putExtra("extra_from_notification", true)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(this, true)
        finish()

    }

    fun loadChangesData() {
        // The callback hides this progress view first, on both the error path and the success
        // path.
        val progressHUD = Utils.showProgress(this@EditMatchScorecardNotification, true)

        ApiCallManager.enqueue(
            "get_changes_log_data",
            NorviRex.apiService.getEditMatchChangeLogData(
                Utils.udid(this@EditMatchScorecardNotification),
                NorviRex.getInstance().accessToken2,
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(progressHUD)
                    // Any API error closes the screen, with the error only logged.
                    if (error != null) {
                        Logger.d("err $error")
                        finish()
                        return
                    }
                    // The data is assumed to be a Gson JsonObject and is reparsed into org.json
                    // through its string form.
                    val jsonObject = response!!.data as JsonObject
                    Logger.d("get_changes_log_data $jsonObject")

                    try {
                        val jsonobject1 = JSONObject(jsonObject.toString())
                        // optString gives an empty string when message is missing, so the note is
                        // just blank.
                        tvNote.text = Html.fromHtml(jsonobject1.optString("message"))
                        val jsonArray = jsonobject1.optJSONArray("change")
                        // With no change array, or an empty one, no adapter is set and the list
                        // stays blank; a change array like [{"title":"Runs","detail":"12 to 14"}]
                        // gives one row with those two texts.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (j in 0 until jsonArray.length()) {
                                val statesModel = StatesModel().apply {  }

                                statesModel.apply {
                                    title = jsonArray.getJSONObject(j).optString("title")
                                    value = jsonArray.getJSONObject(j).optString("detail")
                                }
                                listChange.add(statesModel)
                            }

                            val statesAdapter = StatesAdapter(
                                this@EditMatchScorecardNotification,
                                R.layout.raw_post_match_edit_change,
                                listChange
                            )
                            recycleChanges.adapter = statesAdapter
                        }

                    } catch (e: JSONException) {
                        // Parse errors are only printed, and any fields set before the failure
                        // keep their values.
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    override fun onBackPressed() {
        // Mirrors the Up button handling, so both exits behave the same.
        if (Utils.isLastActivity(this@EditMatchScorecardNotification)) {
            val i = Intent(this, SplashActivity::class.java)
            startActivity(i)
        }
        finish()
    }


}
