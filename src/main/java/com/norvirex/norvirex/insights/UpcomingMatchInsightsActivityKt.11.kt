package com.norvirex.norvirex.insights

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import com.norvirex.norvirex.api.ApiCallManager
import app.api.ApiCallback
import app.binding.UpcomingMatchInsightsBinding
import com.norvirex.android.view.ItemDecorator
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.PlayerPreviewAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchLast5MatchesAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchPlayerAnalyseAdapterKt
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchAnalyseBattersData
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.norvirex.norvirex.model.UpcomingMatchGroundInsightsModel
import com.norvirex.norvirex.model.UpcomingMatchHighestScoreModel
import com.norvirex.norvirex.model.UpcomingMatchLast5MatchesResultModel
import com.norvirex.norvirex.model.UpcomingMatchLastPlayingXIModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.leochuan.CircleScaleLayoutManager
import utils.AppUtils
import logging.Logger
import com.norvirex.android.tooltip.Tooltip

class UpcomingMatchInsightsActivityKt : BaseActivity(), FilterSelectionListener,
    Tooltip.Callback {

    private var teamA: Team? = null
    private var teamB: Team? = null
    private var filterParamOne: String? = null
    private var venueFilter: String? = null
    private var filterParamThree: String? = null
    private var filterParamFour: String? = null
    private var firstCircleLayoutManager: CircleScaleLayoutManager? = null
    private var secondCircleLayoutManager: CircleScaleLayoutManager? = null
    private var isFinishAllowed = false
    private lateinit var binding: UpcomingMatchInsightsBinding
    private var mediaPlayer: MediaPlayer? = null
    lateinit var gson: Gson
    private var matchId = 0
    lateinit var shareView: View
    private var headerImage: SquaredImageView? = null
    private var upcomingMatchDetail: UpcomingMatchDetail? = null
    var firstTopThreeBatsman: TopThreeBatsman? = null
    var secondTopThreeBatsman: TopThreeBatsman? = null
    var firstAnalyseBattersData: UpcomingMatchAnalyseBattersData? = null
    var secondAnalyseBattersData: UpcomingMatchAnalyseBattersData? = null
    var last5MatchesResult: UpcomingMatchLast5MatchesResultModel? = null
    var firstHighestScore: UpcomingMatchHighestScoreModel? = null
    var secondHighestScore: UpcomingMatchHighestScoreModel? = null
    var groundInsights: UpcomingMatchGroundInsightsModel? = null
    var lastPlayingXI: UpcomingMatchLastPlayingXIModel? = null
    private var firstPlayerAnalyseAdapter: UpcomingMatchPlayerAnalyseAdapterKt? = null
    private var secondPlayerAnalyseAdapter: UpcomingMatchPlayerAnalyseAdapterKt? = null
    private var playerPreviewAdapter: PlayerPreviewAdapterKt? = null
    private var firstLast5MatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null
    private var secondLast5MatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null
    private var thirdLast5MatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null

    fun loadGroundInsights2() {
        binding.progressBarLastMatchPlayingXI.visibility = View.VISIBLE

        // A missing team sends null ids and names, not an empty string. The request is still sent,
        // so the server sees the absent values.
        val teamAId = teamA?.let { it.pk_teamID.toString() }
        val teamBId = teamB?.let { it.pk_teamID.toString() }
        val teamAName = teamA?.let { it.name.toString() }
        val teamBName = teamB?.let { it.name.toString() }
        ApiCallManager.enqueue("getGroundInsights", NorviRex.apiService.getLastPlayingSquad(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2,
            matchId,
            teamAId,
            teamBId,
            teamAName,
            teamBName,
            filterParamOne,
            venueFilter,
            filterParamThree,
            filterParamFour
        ), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                binding.progressBarLastMatchPlayingXI.visibility = View.GONE
                // On error the whole card is hidden, not just the data area. Nothing later in this
                // callback runs, so the title, radio labels and lock overlay keep their earlier
                // state.
                if (error != null) {
                    Logger.debug("getLastPlayingSquad err $error")
                    binding.cardLastMatchPlayingXI.visibility = View.GONE
                    return
                }

                // Reassigned on each successful response, so the lateinit gson is only safe to
                // read after at least one response has arrived.
                gson = Gson()
                val jsonObject = result?.jsonObject
                Logger.debug("getLastPlayingSquad $jsonObject")
                // If result or its jsonObject is null, toString() yields "null", which Gson parses
                // to null. Every later read uses ?., so the views get null text instead of
                // throwing.
                lastPlayingXI =
                    gson.fromJson(jsonObject.toString(), UpcomingMatchLastPlayingXIModel::class.java)
                binding.lnrLastMatchPlayingXIData.visibility = View.VISIBLE
                binding.radioGroupLastMatchPlayingXI.visibility = View.VISIBLE

                binding.tvLastMatchPlayingXITitle.text = lastPlayingXI?.graphConfig?.name
                binding.radioLastMatchPlayingXITeamA.text =
                    lastPlayingXI?.groundInsightsData?.teamA?.teamName
                binding.radioLastMatchPlayingXITeamB.text =
                    lastPlayingXI?.groundInsightsData?.teamB?.teamName
                val helpVideo = lastPlayingXI?.graphConfig?.helpVideo
                // The video icon is shown only when the config has a non-blank help video URL, and
                // is hidden for null, empty or whitespace.
                if (!helpVideo.isNullOrBlank()) {
                    binding.ivVideoLastMatchPlayingXI.visibility = View.VISIBLE
                } else {
                    binding.ivVideoLastMatchPlayingXI.visibility = View.GONE
                }

                val flexboxLayoutManager = FlexboxLayoutManager(this@UpcomingMatchInsightsActivityKt, FlexDirection.ROW)
                // Called on every successful response, before the layout manager is replaced, so
                // the list always ends up with a fresh Flexbox manager.
                flexboxLayoutManager.b0(2)
                val padding = resources.getDimensionPixelOffset(com.norvirex.norvirex.R.dimen.dp_16)
                val sXItemDecoration = ItemDecorator(
                    0,
                    resources.getDimensionPixelOffset(com.norvirex.norvirex.R.dimen.dp_2),
                    resources.getDimensionPixelOffset(com.norvirex.norvirex.R.dimen.dp_2),
                    padding,
                    padding
                )
                // Each successful response adds another decoration to the same RecyclerView, so
                // repeated loads stack the margins.
                binding.rvLastMatchPlayingXI.addItemDecoration(sXItemDecoration)
                binding.rvLastMatchPlayingXI.layoutManager = flexboxLayoutManager

                setupPlayerPreview()
                // Apply the lock overlay after the views are laid out
                binding.lnrLastMatchPlayingXIData.postDelayed({
                    // Runs 800 ms after the response, so the overlay measures the section after
                    // the list and preview have been laid out. lastPlayingXI is read when the
                    // delay fires, not when it is posted.
                    applyLockOverlay(binding.viewLastMatchPlayingXILock, binding.lnrLastMatchPlayingXIData, lastPlayingXI?.graphConfig)
                }, 800)
            }
        })

    }


    //region - Load Various API's

    fun loadMatchDetail() {
        // When finishing is allowed, the header is built from state already held and the ground
        // insights load directly. Otherwise the match detail is fetched first behind a progress
        // dialog.
        if (isFinishAllowed) {
            setupMatchHeader()
            loadGroundInsights()
        } else {
            val customProgressDialog = AppUtils.showProgressDialog(this, true)
            // The callback gets the dialog so it can close it when the request completes.
            val matchInsightsCallback = MatchDetailCallback(customProgressDialog, this)
            ApiCallManager.enqueue("get_upcoming_match_detail", NorviRex.apiService.getUpcomingMatchDetails(
                AppUtils.getDeviceId(
                    this
                ), NorviRex.getInstance().accessToken2, matchId
            ), matchInsightsCallback)
        }

    }

    //endregion

    override fun onTooltipDismissed(event: Tooltip.TooltipView?) {
    }

    /**
     * Insights messages are received but produce no change.
     */
    private fun handleInsightsMessage(message: String?) {
    }

    /**
     * Restores the green help icon on the header image when the tooltip help state resets. It does
     * nothing if the header image is not set.
     */
    override fun onHelpIconReset(event: Tooltip.TooltipView?) {
        headerImage?.setImageResource(com.norvirex.norvirex.R.drawable.ic_help_green_18)
    }

    override fun onLoadStateChanged(event: Tooltip.TooltipView?, isLoading: Boolean, isError: Boolean) {

    }


    /**
     * A refresh request runs the share flow.
     */
    fun refreshData() {
        shareInsights()
    }

    /**
     * Routes MQTT broadcasts by substring match on the topic. Match-event topics are checked
     * first, so a topic containing both names goes only to the match-event handler. A missing
     * topic is ignored, while a missing message is passed on as null.
     */
    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val topic = intent.getStringExtra("extra_topic")
            val message = intent.getStringExtra("extra_mqtt_msg")
            if (topic != null) {
                if (topic.contains(NorviRex.getInstance().topicMatchEvent)) {
                    handleMatchEventMessage(message)
                } else if (topic.contains(NorviRex.getInstance().topicMatchInsights)) {
                    handleInsightsMessage(message)
                }
            }
        }
    }

}
