package com.norvirex.norvirex.insights

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_compare_team.*

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    internal var teamA: Team? = null
    internal var teamB: Team? = null

    private var overAllInsightsAdapter: StatisticsAdapter? = null
    private var tabPosition = 0

    /**
     * ADAPTER FOR TEAM A AND TEAM B
     */

    private var faceOffAdapter: StatisticsAdapter? = null
    private var tossAdapter: StatisticsAdapter? = null
    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamATopBatsmanAdapter: TopBatsManAdapter? = null
    private var teamBTopBatsmanAdapter: TopBatsManAdapter? = null
    private var teamATopBowlerAdapter: TopBowlerAdapter? = null
    private var teamBTopBowlerAdapter: TopBowlerAdapter? = null
    private var highlightPartnershipAdapter: HighlightPartnershipAdapter? = null
    private var highlightPartnershipAdapterB: HighlightPartnershipAdapter? = null


    internal var topBatsman: GraphDataBestBatsman? = null
    private var runsScoredFilter: Int? = null
    private var givenFilterIndex: Int? = null
    internal var gson: Gson? = null


    /**
     * BIND TEAM B DATA
     */
    private fun bindTeamB(teamB: Team?) {

        // Choosing a new team B resets both runs filters to index 0 and empties every comparison
        // adapter, so no section keeps showing rows from the previous pair.
        lnrInsightData.visibility = View.VISIBLE
        runsScoredFilter = 0
        givenFilterIndex = 0
        checkIsFilterApplied(ivFilterTypesOfRunsScored, runsScoredFilter)
        checkIsFilterApplied(ivFilterTypesOfRunsGiven, givenFilterIndex)
        teamALastMatchesAdapter?.clear()
        teamBLastMatchesAdapter?.clear()
        tossAdapter?.clear()
        teamATopBatsmanAdapter?.clear()
        teamBTopBatsmanAdapter?.clear()
        teamATopBowlerAdapter?.clear()
        teamBTopBowlerAdapter?.clear()
        highlightPartnershipAdapter?.clear()
        highlightPartnershipAdapterB?.clear()
        overAllInsightsAdapter?.clear()

        // Sections start INVISIBLE rather than GONE so they keep their layout space while
        // reloading; tag 1 marks each as reset for the newly chosen team pair.
        lnrStats.visibility = View.INVISIBLE
        lnrStats.tag = 1

        lnrCurrentForm.visibility = View.INVISIBLE
        lnrCurrentForm.tag = 1

        lnrToss.visibility = View.INVISIBLE
        lnrToss.tag = 1
        cardTossInsightsTeamA.visibility = View.GONE
        cardTossInsightsTeamB.visibility = View.GONE

        lnrAvgRunScored.visibility = View.INVISIBLE
        lnrAvgRunScored.tag = 1
        lnrAvgRunsGiven.visibility = View.INVISIBLE
        lnrAvgRunsGiven.tag = 1

        lnrTypesOfRunsScored.visibility = View.INVISIBLE
        lnrTypesOfRunsScored.tag = 1
        lnrTypesOfRunsGiven.visibility = View.INVISIBLE
        lnrTypesOfRunsGiven.tag = 1
        cardExtrasTeamA.visibility = View.GONE
        cardExtrasTeamB.visibility = View.GONE

        lnrExtras.visibility = View.INVISIBLE
        lnrExtras.tag = 1

        lnrTopBatsman.visibility = View.INVISIBLE
        lnrTopBatsman.tag = 1

        lnrTopBowler.visibility = View.INVISIBLE
        lnrTopBowler.tag = 1

        lnrOverAllInsights.visibility = View.INVISIBLE
        lnrOverAllInsights.tag = 1

        lnrHighestPartnership.visibility = View.INVISIBLE
        lnrHighestPartnership.tag = 1

        lnrFaceOff.visibility = View.INVISIBLE
        lnrFaceOff.tag = 1

        // With no logo URL, the select_team placeholder drawable is shown in place of a downloaded
        // image.
        if (Utils.isEmptyString(teamB!!.teamLogoUrl)) {
            Utils.setImageBlur(activity, "", R.drawable.select_team, null, -1, -1, imgTeamB)
        } else
            Utils.setImageFromUrl(activity, teamB.teamLogoUrl, imgTeamB, false, false, -1, false, null, "m", "team_logo/")
        tvTeamBName.text = teamB.name
        // teamB must be stored before loadTeamFaceOff runs, because the comparison requests read
        // this.teamB.
        this.teamB = teamB
        loadTeamFaceOff()
    }

    // Requests the top batsmen of both teams; teamA and teamB must both be set, or the !!
    // assertions throw before the call is queued.
    private fun loadTopBatsmanComparison() {

        ApiCallManager.enqueue(
            "getTeamTopBatsmanComparison",
            NorviRex.apiService.getTeamTopBatsmanComparison(
                Utils.udid(activity!!),
                NorviRex.getInstance().accessToken2,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID
            ),
            object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {

                    // The response can arrive after the fragment is detached; touching the views
                    // or activity then would crash, so the result is dropped.
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("getTeamTopBatsmanComparison err $err")
                        // On error the whole top batsman card is hidden instead of showing an
                        // empty section.
                        cardTopBatsman.visibility = View.GONE
                        return
                    } else {
                        gson = Gson()
                        Logger.d("getTeamTopBatsmanComparison ${resp!!.data}")
                        val respObj = resp.data as JsonObject
                        // The response data is parsed a second time from its JSON text into
                        // GraphDataBestBatsman; respObj is not read afterwards.
                        topBatsman = gson!!.fromJson(resp.data.toString(), GraphDataBestBatsman::class.java)

                        lnrTopBatsman.visibility = View.VISIBLE
                        // graphConfig is asserted non-null, so a response without it throws here.
                        tvTopBatsman.text = topBatsman!!.graphConfig!!.name
                        // Each team's list gets its own adapter and card; a null or empty list
                        // hides only that team's card.
                        if (topBatsman?.teamA != null && !topBatsman?.teamA!!.isEmpty()) {
                            teamATopBatsmanAdapter = TopBatsManAdapter(activity!!, R.layout.raw_top_player, topBatsman?.teamA)
                            teamATopBatsmanAdapter!!.cardBgColor = R.color.dark_bold_text
                            teamATopBatsmanAdapter!!.hasDivider = true
                            rvTeamATopBatsman.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            // Nested scrolling is off so the list scrolls with the enclosing page
                            // rather than on its own.
                            rvTeamATopBatsman.isNestedScrollingEnabled = false
                            rvTeamATopBatsman.adapter = teamATopBatsmanAdapter
                            tvTopBatsmanTeamAName.text = teamA!!.name
                            cardTeamATopBatsman.visibility = View.VISIBLE
                        } else {
                            cardTeamATopBatsman.visibility = View.GONE
                        }
                        if (topBatsman?.teamB != null && !topBatsman?.teamB!!.isEmpty()) {
                            teamBTopBatsmanAdapter = TopBatsManAdapter(activity!!, R.layout.raw_top_player, topBatsman?.teamB)
                            teamBTopBatsmanAdapter!!.cardBgColor = R.color.dark_bold_text
                            teamBTopBatsmanAdapter!!.hasDivider = true
                            rvTeamBTopBatsman.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            rvTeamBTopBatsman.isNestedScrollingEnabled = false
                            rvTeamBTopBatsman.adapter = teamBTopBatsmanAdapter
                            cardTeamBTopBatsman.visibility = View.VISIBLE
                            tvTopBatsmanTeamBName.text = teamB!!.name
                        } else {
                            cardTeamBTopBatsman.visibility = View.GONE
                        }
                        // The outer card is hidden only when both lists are null or empty; if at
                        // least one team has batsmen, the card stays visible.
                        if ((topBatsman?.teamA == null || topBatsman?.teamA!!.isEmpty()) && (topBatsman?.teamB == null || topBatsman?.teamB!!.isEmpty())) {
                            cardTopBatsman.visibility = View.GONE
                        } else {
                            cardTopBatsman.visibility = View.VISIBLE
                            // The compare event is logged only when something was actually shown,
                            // using the graph title, which may be null.
                            logTeamCompareEvent(topBatsman?.graphConfig?.name)

                        }
                    }
                }
            })

    }

}
