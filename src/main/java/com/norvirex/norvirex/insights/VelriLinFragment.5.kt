package com.norvirex.norvirex.insights

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.VelriLin
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Fragment that fetches one team's insights with the current filter fields and fills a fixed set
 * of stat cards; each card is shown only when its section of the response has data and hidden
 * otherwise.
 */
class VelriLinFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    private var currentFormTitle: String? = null
    private var filterTournament: String? = null
    private var ballType: String? = null
    private var filterLabel: String? = null
    private var filterSeason: String? = null
    private var filterName: String? = null
    private var filterCode: String? = null
    private var filterDescription: String? = null
    private var team: Team? = null
    private var faceOffAdapter: FaceOffAdapter? = null
    private var boundariesAdapter: FaceOffAdapter? = null
    private var insightsAdapter: InsightsAdapter? = null
    private var lastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamCombinationAdapter: TeamCombinationAdapter? = null
    private var topBatsManAdapter: TopBatsManAdapter? = null
    private var topBowlerAdapter: TopBowlerAdapter? = null
    private lateinit var teamId: String

    fun loadVelriLin() {

        // A call made after the fragment is detached would fail at requireActivity(), so the
        // request is skipped instead.
        if (!isAdded)
            return

        // The progress dialog is hidden on the error path and after all cards are bound; a
        // response that arrives after detach returns early and never reaches either hide call.
        val pd = Utils.showProgress(requireActivity(), true)

        // Every filter field is sent as it stands, null included, so a refresh after a filter
        // change reuses the same call with the new values.
        ApiCallManager.enqueue(
            "get_team_profile_insights_stat",
            NorviRex.apiService.getTeamStatInsight(
                Utils.udid(requireActivity()),
                NorviRex.getInstance().accessToken2,
                teamId, currentFormTitle, filterTournament, ballType, filterCode, filterDescription, filterSeason, filterName, filterLabel
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    // The callback can run after the user has left the screen; touching binding or
                    // requireActivity() then would throw, so the response is dropped.
                    if (!isAdded) {
                        return
                    }
                    // On error the cards keep whatever the previous load put there; only the
                    // progress dialog is closed and a message is shown.
                    if (err != null) {
                        Utils.hideProgress(pd)
                        Logger.d("err $err")
                        activity?.let {
                            showBottomErrorBar(it, err.message)
                        }
                        return
                    }

                    // The data container is made visible before any card is bound, so a card
                    // hidden below stays hidden inside a visible container.
                    binding.lnrInsightData.visibility = View.VISIBLE
                    Logger.d("get_player_profile_insights " + response!!.data)
                    // The payload is cast to JsonObject and then re-parsed from its string form
                    // into VelriLin; a payload that is not an object throws here.
                    val element: JsonElement = response.data as JsonObject
                    velriLin = gson!!.fromJson(element.toString(), VelriLin::class.java)

                    //setup State and insights
                    titleValueModel = velriLin!!.statistics!!
                    if (titleValueModel != null && titleValueModel!!.isNotEmpty()) {

                        binding.rvStates.visibility = View.VISIBLE
                        binding.cardStats.visibility = View.VISIBLE
                        // Statistics are laid out three per row, so seven entries take three rows
                        // with one item in the last.
                        binding.rvStates.layoutManager = GridLayoutManager(activity, 3)
                        binding.tvStats.text = velriLin!!.insightsGraphConfigKt.statistics!!.name
                        insightsAdapter = InsightsAdapter(requireActivity(), R.layout.raw_player_insights, titleValueModel)
                        binding.rvStates.adapter = insightsAdapter
                        logCarNameEvent(velriLin?.insightsGraphConfigKt?.statistics?.name)
                    } else {
                        binding.cardStats.visibility = View.GONE
                    }

                    // Last matches are also asserted non-null; the card is hidden only for an
                    // empty list.
                    lastMatches = velriLin!!.lastMatches!!

                    //setup Last Matches
                    if (lastMatches != null && lastMatches!!.isNotEmpty()) {
                        binding.cardCurrentForm.visibility = View.VISIBLE
                        binding.tvCurrentForm.text = velriLin!!.insightsGraphConfigKt.lastMatches!!.name
                        lastMatchesAdapter = TeamLastMatchesAdapter(teamId, R.layout.raw_last_matches, lastMatches)
                        binding.rvLastMatches.adapter = lastMatchesAdapter
                        // The view-all link shows only with five or more matches: four matches
                        // hide it, five show it.
                        if (lastMatches!!.size < 5) {
                            binding.tvCurrentFormViewAll.visibility = View.GONE
                        } else {
                            binding.tvCurrentFormViewAll.visibility = View.VISIBLE
                        }
                        logCarNameEvent(velriLin?.insightsGraphConfigKt?.lastMatches?.name)

                    } else {
                        binding.cardCurrentForm.visibility = View.GONE
                    }

                    // Runs before the per-card blocks, with the whole graph config, so help icons
                    // are set even for cards hidden below.
                    updateHelpVideoIcons(velriLin?.insightsGraphConfigKt)

                    //For Team Insights
                    if (velriLin!!.tossInsights != null)
                        setupTossInsights(velriLin!!.tossInsights)

                    // Each card below follows one rule: a null or empty list hides it, otherwise
                    // its title comes from the matching entry in insightsGraphConfigKt, which is
                    // asserted non-null whenever the list has items.
                    if (velriLin!!.overallInsights != null && velriLin!!.overallInsights.size > 0) {
                        binding.cardTeamOverAllInsighs.visibility = View.VISIBLE
                        binding.tvTeamOverAllInsights.text = velriLin!!.insightsGraphConfigKt.overallInsights!!.name
                        faceOffAdapter = FaceOffAdapter(requireActivity(), R.layout.raw_player_states, velriLin!!.overallInsights)
                        binding.rvTeamOverAllInsights.adapter = faceOffAdapter
                        logCarNameEvent(velriLin?.insightsGraphConfigKt?.overallInsights?.name)
                    } else {
                        binding.cardTeamOverAllInsighs.visibility = View.GONE
                    }

                    if (velriLin!!.totalBoundaries != null && velriLin!!.totalBoundaries.size > 0) {
                        binding.cardTotalBoundaries.visibility = View.VISIBLE
                        // Boundaries reuse the face-off adapter and row layout; unlike the other
                        // cards, the event is logged with the title already in the view, because
                        // no title is set from the config here.
                        boundariesAdapter = FaceOffAdapter(requireActivity(), R.layout.raw_player_states, velriLin!!.totalBoundaries)
                        binding.rvTotalBoundaries.adapter = boundariesAdapter
                        logCarNameEvent(binding.tvTotalBoundaries.text.toString())
                    } else {
                        binding.cardTotalBoundaries.visibility = View.GONE
                    }

                    if (velriLin!!.players != null && velriLin!!.players.size > 0) {
                        binding.cardTeamCombination.visibility = View.VISIBLE
                        binding.tvTeamCombination.text = velriLin!!.insightsGraphConfigKt.players!!.name
                        teamCombinationAdapter = TeamCombinationAdapter(requireActivity(), R.layout.raw_team_player_combination, velriLin!!.players)
                        binding.rvTeamCombination.adapter = teamCombinationAdapter
                        logCarNameEvent(velriLin?.insightsGraphConfigKt?.players?.name)
                    } else {
                        binding.cardTeamCombination.visibility = View.GONE
                    }

                    if (velriLin!!.teamRunsGivenGraph != null && velriLin!!.teamRunsGivenGraph.size > 0) {
                        binding.cardTeamRunsGiven.visibility = View.VISIBLE
                        binding.tvTeamRunsGiven.text = velriLin!!.insightsGraphConfigKt.teamRunsGivenGraph!!.name
                        binding.tvTeamRunsGivenXAxis.text = velriLin!!.insightsGraphConfigKt.teamRunsGivenGraph!!.xAxisText
                        binding.tvTeamRunsGivenYAxis.text = velriLin!!.insightsGraphConfigKt.teamRunsGivenGraph!!.yAxisText
                        teamRunsGivenGraphs = velriLin!!.teamRunsGivenGraph
                        // Runs given and runs scored both draw through the same chart setup, each
                        // with its own chart view and arrow icon.
                        setupRunsGivenChart(binding.chartRunsGiven, teamRunsGivenGraphs, binding.ivArrowRunsGiven)
                    } else {
                        binding.cardTeamRunsGiven.visibility = View.GONE
                    }

                    if (velriLin!!.teamRunsScoredGraph != null && velriLin!!.teamRunsScoredGraph.size > 0) {
                        binding.cardTeamRunsScored.visibility = View.VISIBLE
                        binding.tvTeamRunsScored.text = velriLin!!.insightsGraphConfigKt.teamRunsScoredGraph!!.name
                        binding.tvTeamRunsScoredXAxis.text = velriLin!!.insightsGraphConfigKt.teamRunsScoredGraph!!.xAxisText
                        binding.tvTeamRunsScoredYAxis.text = velriLin!!.insightsGraphConfigKt.teamRunsScoredGraph!!.yAxisText
                        teamRunsScoredGraphs = velriLin!!.teamRunsScoredGraph
                        setupRunsGivenChart(binding.chartRunsScored, teamRunsScoredGraphs, binding.ivArrowRunsScored)
                    } else {
                        binding.cardTeamRunsScored.visibility = View.GONE
                    }

                    if (velriLin!!.topBatsmans != null && velriLin!!.topBatsmans.size > 0) {
                        binding.cardTopBatsman.visibility = View.VISIBLE
                        binding.tvTop3Bastmen.text = velriLin!!.insightsGraphConfigKt.topBatsmans!!.name
                        // The batsman list is also kept in a field, apart from the adapter, so it
                        // stays available after this callback.
                        topBatsmanList = velriLin!!.topBatsmans
                        topBatsManAdapter = TopBatsManAdapter(requireActivity(), R.layout.raw_top_player, velriLin!!.topBatsmans)
                        binding.rvTopBatsman.adapter = topBatsManAdapter
                        logCarNameEvent(velriLin?.insightsGraphConfigKt?.topBatsmans?.name)
                    } else {
                        binding.cardTopBatsman.visibility = View.GONE
                    }

                    if (velriLin!!.topBowlers != null && velriLin!!.topBowlers.size > 0) {
                        binding.cardTopBowler.visibility = View.VISIBLE
                        binding.tvTop3Bowler.text = velriLin!!.insightsGraphConfigKt.topBowlers!!.name
                        topBowlerAdapter = TopBowlerAdapter(requireActivity(), R.layout.raw_top_player, velriLin!!.topBowlers)
                        binding.rvTopBowler.adapter = topBowlerAdapter
                        logCarNameEvent(velriLin?.insightsGraphConfigKt?.topBowlers?.name)
                    } else {
                        binding.cardTopBowler.visibility = View.GONE
                    }

                    if (velriLin!!.playerOfTheMatch != null && velriLin!!.playerOfTheMatch.size > 0) {
                        binding.cardPlayerOfTheMatch.visibility = View.VISIBLE
                        binding.tvManOfTheMatch.text = velriLin!!.insightsGraphConfigKt.playerOfTheMatch!!.name
                        playerOfTheMatchAdapter = PlayerOfTheMatchAdapter(requireActivity(), R.layout.raw_player_of_match, velriLin!!.playerOfTheMatch)
                        binding.rvPlayerOfTheMatch.adapter = playerOfTheMatchAdapter
                        logCarNameEvent(velriLin?.insightsGraphConfigKt?.playerOfTheMatch?.name)
                    } else {
                        binding.cardPlayerOfTheMatch.visibility = View.GONE
                    }

                    //type of runs

                    if (velriLin!!.typesOfRunsGivenGraphData != null) {
                        drawTypesOfRunsChart(binding.chartTypesOfRunsGiven, velriLin!!.typesOfRunsGivenGraphData.all)
                        binding.tvTypesOfRunsGiven.text = velriLin!!.insightsGraphConfigKt.typesOfRunsGivenGraphData!!.name
                        binding.tvTypesOfRunsGivenXAxis.text = velriLin!!.insightsGraphConfigKt.typesOfRunsGivenGraphData!!.xAxisText
                        binding.tvTypesOfRunsGivenYAxis.text = velriLin!!.insightsGraphConfigKt.typesOfRunsGivenGraphData!!.yAxisText

                        binding.tvTypesOfRunsGivenXAxis.visibility = View.VISIBLE
                        binding.tvTypesOfRunsGivenYAxis.visibility = View.VISIBLE
                    } else {
                        binding.chartTypesOfRunsGiven.clear()
                        binding.tvTypesOfRunsGivenXAxis.visibility = View.GONE
                        // The X-axis label is removed from layout while the Y-axis label only
                        // becomes invisible and keeps its space.
                        binding.tvTypesOfRunsGivenYAxis.visibility = View.INVISIBLE
                    }

                    if (velriLin!!.typesOfRunsScoredGraphData != null) {
                        drawTypesOfRunsChart(binding.chartTypesOfRunsScored, velriLin!!.typesOfRunsScoredGraphData.all)
                        binding.tvTypesOfRunsScored.text = velriLin!!.insightsGraphConfigKt.typesOfRunsScoredGraphData!!.name
                        binding.tvTypesOfRunsScoredXAxis.text = velriLin!!.insightsGraphConfigKt.typesOfRunsScoredGraphData!!.xAxisText
                        binding.tvTypesOfRunsScoredYAxis.text = velriLin!!.insightsGraphConfigKt.typesOfRunsScoredGraphData!!.yAxisText

                        binding.tvTypesOfRunsScoredXAxis.visibility = View.VISIBLE
                        binding.tvTypesOfRunsScoredYAxis.visibility = View.VISIBLE
                    } else {
                        binding.chartTypesOfRunsScored.clear()
                        binding.tvTypesOfRunsScoredXAxis.visibility = View.GONE
                        binding.tvTypesOfRunsScoredYAxis.visibility = View.INVISIBLE
                    }

                    // extras

                    if (velriLin!!.extraGraphModelList == null || velriLin!!.extraGraphModelList.isEmpty()) {

                        binding.chartExtras.clear()
                        binding.chartExtrasLegend.removeAllViews()
                        binding.chartExtrasLegend.visibility = View.GONE
                        binding.ivShareExtras.visibility = View.GONE
                        binding.ivFilterExtra.visibility = View.GONE
                        binding.lnrExtrasNote.visibility = View.GONE
                        binding.tvExtrasTotalRuns.text = ""

                    } else {

                        setupExtrasChart(velriLin!!.extraGraphModelList)
                        binding.ivShareExtras.visibility = View.VISIBLE
                        // The extras filter icon stays hidden whether or not extras data is
                        // present.
                        binding.ivFilterExtra.visibility = View.GONE
                    }

                    // The extras title and statements are set in both branches, so the extras
                    // config entry and the statements object must be present even when the extras
                    // list is empty.
                    binding.tvExtras.text = velriLin!!.insightsGraphConfigKt.extras!!.name
                    setupExtrasStatements(velriLin!!.statements!!.extras, binding.rvExtrasStatement, binding.rawExtrasDivider, 0)

                    // The dialog is hidden only after every card is bound; an exception in any
                    // block above leaves it open.
                    Utils.hideProgress(pd)
                }
            }
        )
    }

}
