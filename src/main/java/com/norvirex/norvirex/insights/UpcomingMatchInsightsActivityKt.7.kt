package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.isVisible
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.UpcomingMatchInsightsBinding
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.UpcomingMatchAnalyseBattersHighlightsAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchLast5MatchesAdapterKt
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchAnalyseBattersData
import com.norvirex.norvirex.model.UpcomingMatchGroundInsightsModel
import com.norvirex.norvirex.model.UpcomingMatchHighestScoreModel
import com.norvirex.norvirex.model.UpcomingMatchLast5MatchesResultModel
import com.norvirex.norvirex.model.UpcomingMatchLastPlayingXIModel
import com.google.gson.Gson
import logging.Logger
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils

class UpcomingMatchInsightsActivityKt : BaseActivity(),
    FilterSelectionListener,
    Tooltip.Callback {

    private lateinit var binding: UpcomingMatchInsightsBinding

    private var currentTitle: String = ""
    private var matchId: Int = 0
    private var teamA: Team? = null
    private var teamB: Team? = null
    private var dateFilter: String? = null
    private var filterParamOne: String? = null
    private var filterParamThree: String? = null
    private var venueFilter: String? = null
    var teamATopBatsmen: TopThreeBatsman? = null
    private var topBatsman: TopThreeBatsman? = null
    lateinit var gson: Gson

    private var shareView: View? = null

    private var last5MatchesResult: UpcomingMatchLast5MatchesResultModel? = null

    private var groundInsights: UpcomingMatchGroundInsightsModel? = null
    private var highestScoreModel: UpcomingMatchHighestScoreModel? = null
    private var lastPlayingXI: UpcomingMatchLastPlayingXIModel? = null
    private var highestScoreB: UpcomingMatchHighestScoreModel? = null
    private var last5MatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null
    private var last5MatchesAdapter2: UpcomingMatchLast5MatchesAdapterKt? = null

    private var shareText: String? = null

    private var typeface: Typeface? = null

    private var dateFilter2: String? = null

    fun loadBowlerAnalysis(b: TopBatsman?) {
        ApiClient.enqueue(
            "getAnalyseBowlerData",
            NorviRex.apiService.getAnalyzeBowler(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                matchId,
                b?.teamId ?: -1,
                b?.playerId ?: -1,
                teamA?.pk_teamID?.toString(),
                teamB?.pk_teamID?.toString(),
                if (teamA == null) null else teamA?.name.toString(),
                if (teamB == null) null else teamB?.name.toString(),
                filterParamOne,
                venueFilter,
                filterParamThree,
                dateFilter
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    if (err != null) {
                        Logger.log("getAnalyseBowlerData err $err")
                        return
                    }
                    // A new Gson replaces the shared gson on every response; gson stays
                    // uninitialised until the first response, so reading it earlier throws.
                    gson = Gson()
                    val obj = response?.jsonObject
                    Logger.log("getAnalyseBowlerData $obj")

                    // The bowler response is stored in teamBBatters, not topBatsman, so
                    // setInsightsVisibility never sees this card's help video; the bowler video
                    // icon there depends on topBatsman only.
                    teamBBatters =
                        gson.fromJson(obj.toString(), UpcomingMatchAnalyseBattersData::class.java)
                    with(binding) {

                        tvAnalyseBowlersBatterName.text = teamBBatters?.name

                        tvAnalyseBowlersBatterStyle.text = teamBBatters?.bowlerCategory

                        // The style label is hidden for a null or empty bowler category, so no
                        // blank gap is left.
                        tvAnalyseBowlersBatterStyle.isVisible =
                            !teamBBatters?.bowlerCategory.isNullOrEmpty()


                        tvAnalyseBowlersLastMatchesData.text =
                            "R: ${teamBBatters?.runs} | W: ${teamBBatters?.wickets} | Eco: ${teamBBatters?.eco} | SR: ${teamBBatters?.sr}"
                        tvAnalyseBowlersLastMatchesTitle.text =
                            getString(R.string.last_matches_count, teamBBatters?.matchCount.toString())

                        tvAnalyseBowlersConcedesMostRuns.text = teamBBatters?.mostRunsAtRegion
                        tvAnalyseBowlersGoodOptionVs.text = teamBBatters?.goodOptionFor

                        tvAnalyseBowlersStrongAgainst.text = teamBBatters?.strongAgainst

                        tvAnalyseBowlersMostEffective.text = teamBBatters?.mostEffectiveIn
                        val highlightsList = teamBBatters?.highlights
                        // The highlights card is hidden when the list is null or empty, so the
                        // adapter is only built for a list with at least one item.
                        if (highlightsList.isNullOrEmpty()) {
                            cardAnalyseBowlersHighlights.visibility = View.GONE
                        } else {
                            cardAnalyseBowlersHighlights.visibility = View.VISIBLE

                            val highlightsAdapter =
                                UpcomingMatchAnalyseBattersHighlightsAdapterKt(
                                    R.layout.raw_match_highlight_video,
                                    teamBBatters?.highlights, false
                                )
                            rvAnalyseBowlersHighlights.adapter = highlightsAdapter
                        }


                    }
                }
            }
        )

    }

    // Shows or hides the info, help video and share icons of every insight card;
    // a video icon only appears when its card has a help video.
    fun setInsightsVisibility(visibility: Boolean) {
        with(binding) {
            ivInfoGroundInsights.visibility = if (visibility) View.VISIBLE else View.GONE
            // With visibility false every video icon is hidden whatever the model holds; with true
            // it shows only for a non-blank help video URL.
            var imVideo =
                if (visibility) groundInsights?.graphConfig?.helpVideo else null
            ivVideoGroundInsights.visibility =
                if (imVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivShareGroundInsights.visibility = if (visibility) View.VISIBLE else View.GONE

            ivInfoTossInsights.visibility = if (visibility) View.VISIBLE else View.GONE
            // The toss card takes its help video from highestScoreB, not from a toss model.
            imVideo = if (visibility) highestScoreB?.graphConfig?.helpVideo else null
            ivVideoTossInsights.visibility =
                if (imVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivShareTossInsights.visibility = if (visibility) View.VISIBLE else View.GONE

            ivInfoAnalyseBatters.visibility = if (visibility) View.VISIBLE else View.GONE
            imVideo = if (visibility) teamATopBatsmen?.graphConfig?.helpVideo else null
            ivVideoAnalyseBatters.visibility =
                if (imVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivShareAnalyseBatters.visibility = if (visibility) View.VISIBLE else View.GONE

            ivInfoAnalyseBowlers.visibility = if (visibility) View.VISIBLE else View.GONE
            imVideo = if (visibility) topBatsman?.graphConfig?.helpVideo else null
            ivVideoAnalyseBowlers.visibility =
                if (imVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivShareAnalyseBowlers.visibility = if (visibility) View.VISIBLE else View.GONE

            ivInfoHighestScores.visibility = if (visibility) View.VISIBLE else View.GONE
            imVideo = if (visibility) highestScoreModel?.graphConfig?.helpVideo else null
            ivVideoHighestScores.visibility =
                if (imVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivShareHighestScores.visibility = if (visibility) View.VISIBLE else View.GONE

            ivInfoLastFiveMatches.visibility = if (visibility) View.VISIBLE else View.GONE
            imVideo = if (visibility) last5MatchesResult?.graphConfig?.helpVideo else null
            ivVideoLastFiveMatches.visibility =
                if (imVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivShareLastFiveMatches.visibility = if (visibility) View.VISIBLE else View.GONE

            ivInfoLastMatchPlayingXI.visibility = if (visibility) View.VISIBLE else View.GONE
            imVideo = if (visibility) lastPlayingXI?.graphConfig?.helpVideo else null
            ivVideoLastMatchPlayingXI.visibility =
                if (imVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivShareLastMatchPlayingXI.visibility = if (visibility) View.VISIBLE else View.GONE


        }


    }

    fun loadBattersAnalysis() {
        binding.progressBarAnalyseBatters.visibility = View.VISIBLE
        ApiClient.enqueue(
            "getAnalyzeBattersList",
            NorviRex.apiService.getAnalyzeBattersList(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                matchId,
                teamA?.pk_teamID?.toString(),
                teamB?.pk_teamID?.toString(),
                if (teamA == null) null else teamA?.name.toString(),
                if (teamB == null) null else teamB?.name.toString(),
                filterParamOne,
                venueFilter,
                filterParamThree,
                dateFilter
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The progress bar is hidden before the error check so it clears on both
                    // success and failure.
                    binding.progressBarAnalyseBatters.visibility = View.GONE

                    if (err != null) {
                        Logger.log("getAnalyzeBattersList err $err")
                        // On an error the whole batters card is hidden, not only its data, so the
                        // card never shows empty.
                        binding.cardAnalyseBatters.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val obj = response?.jsonObject
                    Logger.log("getAnalyzeBattersList $obj")

                    teamATopBatsmen =
                        gson.fromJson(obj.toString(), TopThreeBatsman::class.java)
                    with(binding) {

                        lnrAnalyseBattersData.visibility = View.VISIBLE
                        radioAnalyseBattersTeamA.text = teamATopBatsmen?.matchInfo?.teamAName
                        radioAnalyseBattersTeamB.text = teamATopBatsmen?.matchInfo?.teamBName
                        tvAnalyseBattersTitle.text = teamATopBatsmen?.graphConfig?.name
                        // Ground insights are requested only after the batters response succeeds;
                        // on an error or a failed parse they are not requested from here.
                        loadGroundInsightsIfNeeded()

                        ivVideoAnalyseBatters.visibility =
                            if (teamATopBatsmen?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                        // The lock is applied one second after the data, not at once; the delayed
                        // block reads teamATopBatsmen when it runs, so a newer response arriving
                        // in that second decides the lock.
                        val h3 = Handler()
                        h3.postDelayed({
                            setupGraphLock(viewAnalyseBattersLock, lnrAnalyseBattersData,teamATopBatsmen?.graphConfig)
                        }, 1000)


                    }

                }
            })
    }

    /**
     * This is for the share flow: setInsightsVisibility(true) runs on both paths, so the info,
     * video and share icons come back even when building the bitmap or showing the sheet throws.
     */
    fun shareInsights() {

        try {


            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(
                createShareBitmap()

            )

            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Upcoming Match Insights")
            // The content name sent with the share is dateFilter2, which is null unless set
            // elsewhere.
            bundle.putString("extra_share_content_name", dateFilter2)

            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
            setInsightsVisibility(true)

        } catch (ex: Exception) {
            ex.printStackTrace()
            setInsightsVisibility(true)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UpcomingMatchInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // AnalyticsTracker.init runs here and again below; only the second call is inside try, so
        // an exception from this one is not caught.
        AnalyticsTracker.init(this)

        // Initial data is loaded before click listeners are attached, so a listener never fires
        // before the first requests are sent.
        loadInitialData()
        setupClickListeners()


        try {
            AnalyticsTracker.init(this@UpcomingMatchInsightsActivityKt)
                .logEvent("pro_upcoming_match_insights_activity","matchId",matchId.toString(),"source", currentTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
