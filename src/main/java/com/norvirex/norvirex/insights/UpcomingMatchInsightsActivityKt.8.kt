package com.norvirex.norvirex.insights

import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.StatmentAdaperKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchLast5MatchesAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchPlayerAnalyseAdapterKt
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchAnalyseBattersData
import com.norvirex.norvirex.model.UpcomingMatchGroundInsightsModel
import com.norvirex.norvirex.model.UpcomingMatchHighestScoreModel
import com.norvirex.norvirex.scorecard.FloatingViewService
import com.norvirex.norvirex.scorecard.MatchScoreNotificationService
import com.google.gson.Gson
import app.binding.UpcomingMatchInsightsBinding
import app.api.ApiCallback
import app.api.ApiClient
import logging.Logger
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils

class UpcomingMatchInsightsActivityKt : BaseActivity(), FilterSelectionListener,
    Tooltip.Callback {
    private lateinit var mMessageReceiver: ConnectivityReceiver
    private lateinit var binding: UpcomingMatchInsightsBinding
    lateinit var gson: Gson

    private var filterParamOne: String? = null
    private var venueFilter: String? = null
    private var filterParamThree: String? = null
    private var dateFilter: String? = null
    private var typeface: Typeface? = null

    private var shareView: View? = null
    private var shareText: String? = null
    private var matchId: Int = 0
    private var teamA: Team? = null
    private var teamB: Team? = null

    private var topThreeBatsman: TopThreeBatsman? = null
    private var analyseBattersData: UpcomingMatchAnalyseBattersData? = null
    private var teamAHighestScore: UpcomingMatchHighestScoreModel? = null
    private var teamBHighestScore: UpcomingMatchHighestScoreModel? = null

    private var playerAnalyseAdapter: UpcomingMatchPlayerAnalyseAdapterKt? = null
    val bowlerScrollListener = ShareItemTouchListener()

    private val shareItemClickListener = ShareItemClickListener()
    private var last5MatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null
    private var last5MatchesAdapter2: UpcomingMatchLast5MatchesAdapterKt? = null


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_search, menu)

        val itemAnim = menu.findItem(R.id.action_filter)
        val searchItem = menu.findItem(R.id.action_search)
        val info = menu.findItem(R.id.action_info)
        itemAnim.isVisible = false
        searchItem.isVisible = false
        info.isVisible = true

        return true
    }

    public override fun onDestroy() {
        super.onDestroy()
        releaseMediaPlayer()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this@UpcomingMatchInsightsActivityKt.setResult(RESULT_OK)
            onBackPressed()
        } else if (item.itemId == R.id.action_info) {
            showPreMatchInfo()
        }
        // The return value comes from the superclass for every item, so handling home or info here
        // does not consume the event.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Any exception during pause teardown, including an unregister of a receiver that was
        // never registered, is printed and swallowed so the activity can still pause.
        try {
            super.onPause()
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
            // While either floating or notification score service runs, it still needs the match
            // client, so only the event topics are dropped; otherwise the client is disconnected
            // entirely.
            if (AppUtils.isServiceRunning(this, FloatingViewService::class.java) || AppUtils.isServiceRunning(
                    this,
                    MatchScoreNotificationService::class.java
                )
            ) {
                NorviRex.getInstance().unsubscribeMatchEventTopics()
            } else {
                NorviRex.getInstance().disconnectMatchClient(false)
            }
            stopPolling()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        try {
            super.onResume()
            // Registered on resume and unregistered on pause, so match data broadcasts reach this
            // screen only while it is in the foreground.
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(mMessageReceiver, IntentFilter("intent_filter_mqtt_data"))
            // The refresh runs 2000 ms after resume and is not cancelled in onPause, so it can
            // still fire after the screen has been left.
            Handler().postDelayed({
                requestMatchRefresh()
            }, 2000)
            startTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Filter selections do not change any state here; the comparison result is discarded.
     */
    override fun onResult(key: Int?, value: String?) {
        // The comparison result is not used
        value.equals("0", true)
    }


    private fun loadBowlersAnalysis() {
        binding.progressBarAnalyseBowlers.visibility = View.VISIBLE
        // Team ids and names are sent as null when the team is absent; when present, a null name
        // is sent as the text "null" by toString.
        val apiService = NorviRex.apiService.getAnalyzeBowlersList(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().getAccessToken2(),
            matchId,
            if (teamA == null) null else teamA?.pk_teamID.toString(),
            if (teamB == null) null else teamB?.pk_teamID.toString(),
            if (teamA == null) null else teamA?.name.toString(),
            if (teamB == null) null else teamB?.name.toString(),
            filterParamOne,
            venueFilter,
            filterParamThree,
            dateFilter
        )
        ApiClient.enqueue("getAnalyzeBowlersList", apiService, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                this@UpcomingMatchInsightsActivityKt.binding.progressBarAnalyseBowlers.visibility =
                    View.GONE
                // On error the whole bowlers card is hidden, unlike the ground insights card,
                // which only keeps its data section hidden.
                if (error != null) {
                    Logger.debug("getAnalyzeBowlersList err $error")
                    this@UpcomingMatchInsightsActivityKt.binding.cardAnalyseBowlers.visibility =
                        View.GONE
                    return
                }
                // A new Gson is set on every response, so gson is ready before fromJson even if no
                // earlier call created it.
                initGson(Gson())
                val jsonObject = response?.jsonObject
                Logger.debug("getAnalyzeBowlersList $jsonObject")
                // The bowlers response is parsed into the same TopThreeBatsman holder used through
                // setTeamBTopBatsmen, so later readers of that holder see bowler data.
                this@UpcomingMatchInsightsActivityKt.setTeamBTopBatsmen(
                    this@UpcomingMatchInsightsActivityKt.gson.fromJson(
                        jsonObject.toString(),
                        TopThreeBatsman::class.java
                    )
                )

                this@UpcomingMatchInsightsActivityKt.binding.lnrAnalyseBowlersData.visibility =
                    View.VISIBLE
                this@UpcomingMatchInsightsActivityKt.binding.radioAnalyseBowlersTeamA.text =
                    this@UpcomingMatchInsightsActivityKt.getTeamBTopBatsmen()?.matchInfo?.teamAName
                this@UpcomingMatchInsightsActivityKt.binding.radioAnalyseBowlersTeamB.text =
                    this@UpcomingMatchInsightsActivityKt.getTeamBTopBatsmen()?.matchInfo?.teamBName

                this@UpcomingMatchInsightsActivityKt.binding.tvAnalyseBowlersTitle.text =
                    this@UpcomingMatchInsightsActivityKt.getTeamBTopBatsmen()?.graphConfig?.name
                bindAnalyseBowlersData()
                // The help video icon shows only when helpVideo has non-blank text; null, empty or
                // blank values hide it.
                this@UpcomingMatchInsightsActivityKt.binding.ivVideoAnalyseBowlers.visibility =
                    if (!this@UpcomingMatchInsightsActivityKt.getTeamBTopBatsmen()?.graphConfig?.helpVideo.isNullOrBlank()
                    ) View.VISIBLE else View.GONE
                // The lock is applied 1000 ms later, after the data views are bound and shown.
                Handler().postDelayed({
                    showAnalyseBowlersLock()
                }, 1000)
            }


            private fun showAnalyseBowlersLock() {
                val lock = this@UpcomingMatchInsightsActivityKt.binding.viewAnalyseBowlersLock
                val contentView =
                    this@UpcomingMatchInsightsActivityKt.binding.lnrAnalyseBowlersData
                val graph = this@UpcomingMatchInsightsActivityKt.getTeamBTopBatsmen()?.graphConfig
                this@UpcomingMatchInsightsActivityKt.setInsightsLock(lock, contentView, graph)

            }
        })
    }


    private fun loadGroundInsights() {
        binding.progressBarGroundInsights.visibility = View.VISIBLE
        val apiService = NorviRex.apiService.getGroundInsights(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().getAccessToken2(),
            matchId,
            if (teamA == null) null else teamA?.pk_teamID.toString(),
            if (teamB == null) null else teamB?.pk_teamID.toString(),
            if (teamA == null) null else teamA?.name.toString(),
            if (teamB == null) null else teamB?.name.toString(),
            filterParamOne,
            venueFilter,
            filterParamThree,
            dateFilter
        )
        ApiClient.enqueue("getGroundInsights", apiService, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                this@UpcomingMatchInsightsActivityKt.binding.progressBarGroundInsights.visibility =
                    View.GONE
                // On error the data section keeps its prior visibility and no lock is applied.
                if (error != null) {
                    Logger.debug("getGroundInsights err $error")
                    return
                }
                initGson(Gson())
                val jsonObject = response?.jsonObject
                Logger.debug("getGroundInsights $jsonObject")
                setGroundInsights(
                    gson.fromJson(
                        jsonObject.toString(),
                        UpcomingMatchGroundInsightsModel::class.java
                    )
                )
                binding.lnrGroundInsightsData.visibility = View.VISIBLE
                val data = getGroundInsights()

                binding.tvGroundInsightsTitle.text = data?.graphConfig?.name
                binding.ivVideoGroundInsights.visibility =
                    if (!data?.graphConfig?.helpVideo.isNullOrBlank()
                    ) View.VISIBLE else View.GONE

                val groundInsightsData = data?.groundInsightsData
                binding.tvGroundInsightsGroundName.text = groundInsightsData?.groundName
                binding.tvGroundInsightsOverAll.text = groundInsightsData?.overall
                binding.tvGroundInsightsBestSuitedFor.text = groundInsightsData?.bestSuitedFor
                binding.tvGroundInsightsFirstInningAvgScore.text =
                    groundInsightsData?.avgRunsFirstInning
                binding.tvGroundInsightsHighestScoreChased.text =
                    groundInsightsData?.highestRunsSecondInning

                // A missing percentage is concatenated as "null%", because a null string plus "%"
                // yields that text.
                binding.tvGroundInsightsPacePer.text =
                    groundInsightsData?.paceWicketsPercentage + "%"
                binding.tvGroundInsightsSpinPer.text =
                    groundInsightsData?.spinWicketsPercentage + "%"

                // Text that is missing or not an integer, such as "45.5", gives a progress of 0;
                // for example "62" fills the bar to 62.
                val pacePer =
                    groundInsightsData?.paceWicketsPercentage?.toIntOrNull()
                        ?: 0

                binding.progressBar.progress = pacePer

                // Unparsable or missing coordinates become 0.0, which hides the location icon.
                val lat =
                    groundInsightsData?.groundLatitude?.toDoubleOrNull() ?: 0.0
                val lon =
                    groundInsightsData?.groundLongitude?.toDoubleOrNull() ?: 0.0
                // Both values must be strictly positive, so a ground with a negative latitude or
                // longitude never shows the icon.
                binding.imgGroundInsightsLocation.visibility =
                    if (lat > 0 && lon > 0) View.VISIBLE else View.GONE

                binding.rvGroundInsightsStatement.adapter = StatmentAdaperKt(
                    this@UpcomingMatchInsightsActivityKt,
                    R.layout.raw_insights_statements,
                    groundInsightsData?.statements
                )
                // Posted on the data view 800 ms later, so the lock is applied after the
                // statements adapter is set.
                binding.lnrGroundInsightsData.postDelayed({
                    showGroundInsightsLock()
                }, 800)
            }


            private fun showGroundInsightsLock() {
                val lock = this@UpcomingMatchInsightsActivityKt.binding.viewGroundInsightsLock
                val contentView = this@UpcomingMatchInsightsActivityKt.binding.lnrGroundInsightsData
                // Reads the stored model again when the delay fires, so it uses whatever ground
                // insights were set last.
                val graph = getGroundInsights()?.graphConfig
                this@UpcomingMatchInsightsActivityKt.setInsightsLock(lock, contentView, graph)
            }
        })
    }
}
