package com.norvirex.norvirex.insights

import android.view.View
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.UpcomingMatchInsightsBinding
import logging.Logger
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.Last5MatchResultAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchLast5MatchesAdapterKt
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchHighestScoreModel
import com.norvirex.norvirex.model.UpcomingMatchLast5MatchesResultModel
import com.google.gson.Gson

class UpcomingMatchInsightsActivityKt : BaseActivity(), FilterSelectionListener, Tooltip.Callback {

    var teamA: Team? = null
    var teamB: Team? = null
    var filterParamOne: String? = null
    var venueFilter: String? = null
    var filterParamThree: String? = null
    var dateFilter: String? = null
    private lateinit var binding: UpcomingMatchInsightsBinding
    lateinit var gson: Gson
    var matchId: Int = 0
    var shareView: View? = null
    var shareText: String? = null
    var teamATopBatsman: TopThreeBatsman? = null
    var teamBTopBatsman: TopThreeBatsman? = null
    var teamAHighestScore: UpcomingMatchHighestScoreModel? = null
    var teamBHighestScore: UpcomingMatchHighestScoreModel? = null
    private var teamALastMatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null
    private var teamBLastMatchesAdapter: UpcomingMatchLast5MatchesAdapterKt? = null

    /**
     * Loads the last-five-results, per-team match lists and head-to-head for both teams, filtered
     * by the current filter fields, and fills the section when the reply arrives.
     */
    fun w4() {
        binding.progressBarLastFiveMatches.visibility = View.VISIBLE
        ApiClient.enqueue(
            "getLastFiveMatchesResult",
            NorviRex.apiService.getLastFiveMatchesResult(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(),
                matchId,
                teamA?.let { teamA?.pk_teamID.toString() },
                teamB?.let { teamB?.pk_teamID.toString() },
                teamA?.let { teamA?.name.toString() },
                teamB?.let { teamB?.name.toString() },
                this.filterParamOne,
                this.venueFilter,
                this.filterParamThree,
                this.dateFilter,
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The spinner is hidden before the error check so it goes away on both failure
                    // and success.
                    binding.progressBarLastFiveMatches.visibility = View.GONE
                    if (err != null) {
                        Logger.log("getLastFiveMatchesResult err $err")
                        // On error the whole last-five-matches section is hidden rather than left
                        // empty, and nothing below runs.
                        binding.layLastFiveMatches.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.log("getLastFiveMatchesResult $jsonObject")
                    // A null response gives the string "null", which Gson parses to null, so every
                    // read below goes through safe calls and falls back to null text or a null
                    // list.
                    last5MatchesResult = gson.fromJson(jsonObject.toString(), UpcomingMatchLast5MatchesResultModel::class.java)
                    binding.apply {
                        lnrLastFiveMatchesData.visibility = View.VISIBLE
                        tvLastFiveMatchesTitle.text = last5MatchesResult?.graphConfig?.name
                        ivLastFiveMatchesHelpVideo.visibility =
                            if (!last5MatchesResult?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE

                        tvTeamALastFiveName.text = last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamA?.teamName
                        rvTeamAResults.adapter = Last5MatchResultAdapterKt(
                            R.layout.raw_upcoming_match_result,
                            last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamA?.winLost,
                        )
                        // The match adapters are kept in fields so they can be reached after this
                        // callback returns, unlike the win/loss adapters, which are only attached
                        // to their lists.
                        teamALastMatchesAdapter = UpcomingMatchLast5MatchesAdapterKt(
                            R.layout.raw_upcoming_match_last_five_match_item,
                            last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamA?.matchList,
                        )
                        rvTeamAMatches.adapter = teamALastMatchesAdapter

                        tvTeamBLastFiveName.text = last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamB?.teamName
                        rvTeamBResults.adapter = Last5MatchResultAdapterKt(
                            R.layout.raw_upcoming_match_result,
                            last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamB?.winLost,
                        )
                        teamBLastMatchesAdapter = UpcomingMatchLast5MatchesAdapterKt(
                            R.layout.raw_upcoming_match_last_five_match_item,
                            last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamB?.matchList,
                        )
                        rvTeamBMatches.adapter = teamBLastMatchesAdapter

                        tvHeadToHeadTeamA.text = last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamA?.teamName
                        tvHeadToHeadTeamB.text = last5MatchesResult?.upcomingMatchLast5MatchesResultData?.teamB?.teamName
                        // Missing head-to-head counts are printed as the text "null", for example
                        // "null - null"; present counts look like "3 - 1".
                        tvHeadToHeadScore.text =
                            "${last5MatchesResult?.upcomingMatchLast5MatchesResultData?.headToHead?.teamAWonCount} - " +
                                "${last5MatchesResult?.upcomingMatchLast5MatchesResultData?.headToHead?.teamBWonCount}"
                        headToHeadMatchesAdapter = UpcomingMatchLast5MatchesAdapterKt(
                            R.layout.raw_upcoming_match_last_five_match_item,
                            last5MatchesResult?.upcomingMatchLast5MatchesResultData?.headToHead?.matchList,
                        )
                        rvHeadToHeadMatches.adapter = headToHeadMatchesAdapter

                        // Applies the graph lock once the section has been laid out
                        lnrLastFiveMatchesData.postDelayed({
                            handleGraphLock(viewLastFiveMatchesLock, lnrLastFiveMatchesData, last5MatchesResult?.graphConfig)
                        }, 800L)
                    }
                }
            },
        )
    }
}
