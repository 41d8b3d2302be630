/*
 * Shows a scrolling list of Pro feature cards fetched from the server. Each card offers a sample
 * insights screen and a button that opens the plan chooser. onCreate inflates the binding, then
 * initViews reads the hide-Go-Pro flag, sets up the RecyclerView and starts loadWhatYouGet.
 * WhatYouGetCallback dismisses the progress dialog, parses the reply's JSON array with Gson into
 * proLearnMoreList and attaches the adapter. setupItemClickListener sends child-view taps on a
 * card to either startGoPro or a sample screen chosen by the card's type, and a RESULT_OK from the
 * plan chooser is handed back to this screen's caller before the screen closes.
 */
package com.norvirex.norvirex.user

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.api.ApiCallback
import app.api.ApiClient
import app.binding.ProWhatCricInsightsBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.model.ProLearnMoreData
import com.norvirex.norvirex.user.adapter.ProLearnMoreAdapterKt

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import logging.Logger

import org.json.JSONException

import utils.AppUtils

import java.util.Locale

class ProLearnMoreActivityKt : BaseActivity() {
    private lateinit var binding: ProWhatCricInsightsBinding
    /**
     * Request code for the plan chooser launched in startGoPro; onActivityResult reads it as
     * this.requestCode because the override's parameter has the same name.
     */
    private val requestCode = 100
    /**
     * The callback replaces this list wholesale with the Gson result, so the adapter holds
     * whichever list instance was current when the adapter was created.
     */
    var proLearnMoreList = arrayListOf<ProLearnMoreData>()
    /**
     * Stays null until the first non-empty response arrives; the callback creates it only when it
     * is still null.
     */
    var adapter: ProLearnMoreAdapterKt? = null
    /**
     * The share menu action runs only when this text is not blank.
     */
    private var shareText = ""
    /**
     * Read from extra_hide_go_pro in initViews and passed to the adapter's constructor, so it must
     * be set before loadWhatYouGet's reply arrives.
     */
    var hideGoPro = false
    /**
     * Forwards a successful plan-chooser result: requestCode 100 with RESULT_OK returns the same
     * Intent to this screen's caller and finishes. Any other result leaves the screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProWhatCricInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Removes the action bar shadow and shows the up arrow, which onOptionsItemSelected treats
        // as back.
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // initViews starts the network load, and the touch listener is attached right after, on
        // the same main-thread pass, before any reply can fill the list.
        initViews()
        setupItemClickListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // ret stays true for the items handled here; unmatched ids fall through to the superclass
        // result.
        var ret = true
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }


            R.id.action_share -> {
                // With blank share text the item does nothing but is still reported as handled.
                if (!shareText.isBlank())
                    shareContent()
            }
            else -> ret = super.onOptionsItemSelected(item)
        }

        return ret
    }

    override fun onDestroy() {
        // Cancels by the same tag used in loadWhatYouGet, so a reply arriving after the screen
        // is destroyed is dropped; loading happens only in onCreate.
        ApiClient.cancel("getInsightsWhatYouGetData")
        super.onDestroy()
    }

    fun loadWhatYouGet() {
        // The dialog is handed to the callback, which dismisses it first on both the error and the
        // success path.
        val dialog = AppUtils.showProgressDialog(this, true)
        // This tag must match the one cancelled in onDestroy.
        ApiClient.enqueue(
            "getInsightsWhatYouGetData",
            NorviRex.apiService.getWhatYouGetData(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2
            ), WhatYouGetCallback(dialog, this)
        )
    }

    /**
     * Nested rather than inner, so it reaches the screen only through the explicit activity
     * reference, including its private binding.
     */
    class WhatYouGetCallback(
        private val dialog: Dialog,
        private val activity: ProLearnMoreActivityKt
    ) :
        ApiCallback() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
            // Dismissed before any branch, so the spinner goes away whatever the reply holds.
            AppUtils.dismissDialog(dialog)

            // On error only a log line is written; the list and adapter are left as they were.
            if (error != null) {
                Logger.log("getInsightsWhatYouGetData err $error")
                return
            }

            // Assumes a response is present whenever error is null.
            Logger.log("getInsightsWhatYouGetData ${response!!.data}")

            try {
                val jsonArray = response.jsonArray
                // A missing or empty array leaves the existing list and adapter untouched.
                if (jsonArray != null && jsonArray.length() > 0) {

                    val gson = Gson()
                    activity.proLearnMoreList.clear()

                    // Use TypeToken to directly deserialize into ArrayList<ProLearnMoreData>
                    val listType = object : TypeToken<ArrayList<ProLearnMoreData>>() {}.type
                    activity.proLearnMoreList =
                        gson.fromJson(jsonArray.toString(), listType)

                    // The adapter is built from the freshly parsed list and hideGoPro, then
                    // attached to rvList.
                    if (activity.adapter == null) {
                        activity.adapter =
                            ProLearnMoreAdapterKt(
                                R.layout.raw_pro_learn_more,
                                activity.proLearnMoreList,
                                activity.hideGoPro
                            )
                        activity.binding.rvList.adapter = activity.adapter
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    fun initViews() {
        // Defaults to false when the extra is absent.
        hideGoPro = intent.getBooleanExtra("extra_hide_go_pro", false)

        binding.rvList.layoutManager = LinearLayoutManager(this)
        // The 12 dp top padding is converted to pixels for the current screen density.
        binding.rvList.setPadding(0, AppUtils.dpToPx(this, 12), 0, 0)
        ViewCompat.setNestedScrollingEnabled(binding.rvList, false)

        title = getString(R.string.menu_cric_insight)
        // Called once per onCreate; the reply fills the list asynchronously.
        loadWhatYouGet()

        try {
            // Analytics failures are caught and printed so they cannot stop the screen from
            // opening.
            AnalyticsTracker.getInstance(this).logEvent("ch_pro_learn_more_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupItemClickListener() {
        // The library listener receives child-view taps along with the adapter and position, so
        // the tapped item can be read back from the adapter.
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The cast assumes every item is ProLearnMoreData and runs before the code checks
                // which child view was tapped.
                val data = adapter?.getItem(position) as ProLearnMoreData
                if (view?.id == R.id.btnGoPro) {
                    startGoPro(data)
                } else if (view?.id == R.id.btnSample) {
                    // The card type decides which sample insights screen opens
                    when (data.type.toString().lowercase(Locale.getDefault())) {
                        "batting", "bowling", "compare" -> {
                            // batting, bowling and compare all open the player screen, passing the
                            // card id as playerId.
                            startActivity(
                                Intent(this@ProLearnMoreActivityKt, PlayerInsighsActivity::class.java).apply {
                                    putExtra("playerId", data.id)
                                    putExtra("pro_from_tag", "Sample")
                                    putExtra("isSample", true)
                                }
                            )

                            // The transition is applied right after each startActivity in every
                            // branch.
                            AppUtils.applyActivityTransition(this@ProLearnMoreActivityKt, true)
                        }

                        "team" -> {
                            startActivity(
                                Intent(
                                    this@ProLearnMoreActivityKt,
                                    TeamInsighsActivity::class.java
                                ).apply {
                                    // Only the team branch converts the id to a String; the other
                                    // branches pass data.id as it is.
                                    putExtra("teamId", data.id.toString())
                                    putExtra("pro_from_tag", "Sample")
                                    putExtra("isSample", true)
                                }
                            )


                            AppUtils.applyActivityTransition(this@ProLearnMoreActivityKt, true)
                        }

                        "past_match" -> {
                            startActivity(
                                Intent(
                                    this@ProLearnMoreActivityKt,
                                    PastMatchInsightActivityKT::class.java
                                ).apply {
                                    putExtra("match_id", data.id)
                                    putExtra("isSample", true)
                                    putExtra("pro_from_tag", "Sample")
                                }
                            )

                            AppUtils.applyActivityTransition(this@ProLearnMoreActivityKt, true)
                        }

                        "tournament" -> {
                            startActivity(
                                Intent(
                                    this@ProLearnMoreActivityKt,
                                    TournamentInsightsActivityKt::class.java
                                ).apply {
                                    putExtra("isSample", true)
                                    putExtra("tournament_id", data.id)
                                    // A fixed title string is sent along with the tournament id.
                                    putExtra("title", "Tournament Insights")
                                    putExtra("pro_from_tag", "Sample")
                                }
                            )


                            AppUtils.applyActivityTransition(this@ProLearnMoreActivityKt, true)
                        }

                        "GROUND".lowercase(Locale.getDefault()) -> {
                            // The lowercased constant matches the type "ground". A type not listed
                            // in any branch opens nothing.
                            startActivity(
                                Intent(
                                    this@ProLearnMoreActivityKt,
                                    GroundInsightsActivityKt::class.java
                                ).apply {
                                    putExtra("isSample", true)
                                    putExtra("extra_ground_id", data.id)
                                    putExtra("extra_ground_name", "Ground Insights")
                                    putExtra("pro_from_tag", "Sample")
                                }
                            )

                            AppUtils.applyActivityTransition(this@ProLearnMoreActivityKt, true)
                        }
                    }
                }
            }
        })
    }

    private fun startGoPro(data: ProLearnMoreData) {
        // The result comes back to onActivityResult under requestCode 100.
        startActivityForResult(
            Intent(
                this@ProLearnMoreActivityKt,
                ActivityChooseProPlan::class.java
            ),
            requestCode
        )
        AppUtils.applyActivityTransition(this@ProLearnMoreActivityKt, true)
        // Logged after the launch, with the card's type as the cardType value.
        try {
            AnalyticsTracker.getInstance(this).logEvent(
                "learn_more_go_pro_click",
                "cardType",
                data.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareContent() {
        try {
            // The share text is formatted into a string resource before being passed to the bottom
            // sheet.
            val url = getString(R.string.share_monthly_scorer_contest, shareText)
            val sharePrediction = ShareBottomSheetFragment.newInstance(null)
            val args = Bundle().apply {
                putString("extra_share_type", "text/plain")
                putString("dialog_title", "Share via")
                putString("extra_share_text", url)
                putBoolean("extra_is_share", true)
                // The activity title, set from menu_cric_insight in initViews, is used as both the
                // content type and the content name.
                putString("extra_share_content_type", this@ProLearnMoreActivityKt.title as String?)
                putString("extra_share_content_name", this@ProLearnMoreActivityKt.title as String?)
            }
            sharePrediction.arguments = args
            sharePrediction.show(supportFragmentManager, sharePrediction.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Back closes the screen without setting a result, so the caller receives the default
        // cancelled result.
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
       // Returns true without inflating a menu resource here.
       return true
    }
}
