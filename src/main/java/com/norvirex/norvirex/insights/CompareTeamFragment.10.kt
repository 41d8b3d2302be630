package com.norvirex.norvirex.insights

import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    var title: String? = null
    var dateRange: String? = null

    internal var teamA: Team? = null
    internal var teamB: Team? = null

    // top bowler comparison
    internal var topBowler: GraphDataBestBowler? = null
    private var teamATopBowlerAdapter: TopBowlerAdapter? = null
    private var teamBTopBowlerAdapter: TopBowlerAdapter? = null

    // toss comparison
    internal var tossComparision: TossCompareModel? = null

    internal var gson: Gson? = null

    private var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null

    private var chartTitle: String? = null

    fun loadTopBowlerComparison() {
        ApiCallManager.enqueue(
            "getTeamTopBowlerComparison",
            NorviRex.apiService.getTeamTopBowlerComparison(
                Utils.udid(activity!!), NorviRex.getInstance().accessToken2,
                teamA!!.pk_teamID, teamB!!.pk_teamID
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The callback can arrive after the fragment is detached; requireView() and
                    // activity!! below would throw then, so the response is dropped.
                    if (!isAdded)
                        return
                    // On any API error the whole top-bowler card is hidden rather than left
                    // showing stale or empty content.
                    if (err != null) {
                        Logger.d("getTeamTopBowlerComparison err $err")
                        requireView().findViewById<CardView>(R.id.cardTopBowler).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    Logger.d("getTeamTopBowlerComparison ${response!!.data}")

                    val jasonOject = response.data as JsonObject
                    // Parsing goes through the JSON string of response.data; a data value that is
                    // not a JsonObject already fails on the cast above.
                    topBowler = gson!!.fromJson(
                        response.data.toString(),
                        GraphDataBestBowler::class.java
                    )
                    requireView().findViewById<LinearLayout>(R.id.lnrTopBowler).visibility =
                        View.VISIBLE
                    // graphConfig is assumed present in every successful response; a missing one
                    // throws here before any card is bound.
                    requireView().findViewById<TextView>(R.id.tvTopBowler).text =
                        topBowler!!.graphConfig!!.name

                    // Each team's card is shown only when its list is non-null and non-empty, so
                    // one team can appear while the other stays hidden.
                    if (topBowler!!.teamA != null && topBowler!!.teamA!!.isNotEmpty()) {
                        teamATopBowlerAdapter = TopBowlerAdapter(
                            activity!!,
                            R.layout.raw_top_player,
                            topBowler!!.teamA
                        )
                        teamATopBowlerAdapter!!.cardBgColor = R.color.dark_bold_text
                        teamATopBowlerAdapter!!.hasDivider = true
                        requireView().findViewById<RecyclerView>(R.id.rvTeamATopBowler).layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(R.id.rvTeamATopBowler).isNestedScrollingEnabled =
                            false
                        requireView().findViewById<RecyclerView>(R.id.rvTeamATopBowler).adapter =
                            teamATopBowlerAdapter
                        requireView().findViewById<TextView>(R.id.tvTopBowlerTeamAName).text =
                            teamA!!.name
                        requireView().findViewById<CardView>(R.id.cardTeamATopBowler).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardTeamATopBowler).visibility =
                            View.GONE
                    }
                    if (topBowler!!.teamB != null && topBowler!!.teamB!!.isNotEmpty()) {
                        teamBTopBowlerAdapter = TopBowlerAdapter(
                            activity!!,
                            R.layout.raw_top_player,
                            topBowler!!.teamB
                        )
                        teamBTopBowlerAdapter!!.cardBgColor = R.color.dark_bold_text
                        teamBTopBowlerAdapter!!.hasDivider = true
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBowler).layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBowler).isNestedScrollingEnabled =
                            false
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBowler).adapter =
                            teamBTopBowlerAdapter
                        requireView().findViewById<CardView>(R.id.cardTeamBTopBowler).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvTopBowlerTeamBName).text =
                            teamB!!.name
                    } else {
                        requireView().findViewById<CardView>(R.id.cardTeamBTopBowler).visibility =
                            View.GONE
                    }

                    // Both lists empty or null means the whole top-bowler card is hidden and no
                    // compare event is logged; an early return here also skips the VISIBLE below.
                    if ((topBowler!!.teamA == null || topBowler!!.teamA!!.isEmpty()) && (topBowler!!.teamB == null || topBowler!!.teamB!!.isEmpty())) {
                        requireView().findViewById<CardView>(R.id.cardTopBowler).visibility =
                            View.GONE
                        return
                    }
                    logTeamCompareEvent(topBowler?.graphConfig?.name)

                    requireView().findViewById<CardView>(R.id.cardTopBowler).visibility =
                        View.VISIBLE
                }
            })
    }

    fun shareVelriLin() {
        // chartTitle is prefixed onto itself, so each share call appends another deep-link suffix
        // to the previous text; a never-set title starts as the literal "null".
        chartTitle = "$chartTitle " + getString(
            R.string.deep_link_common,
            "https://insights.example/team-insight/" + teamA!!.pk_teamID + "/" + teamA!!.name!!.replace(
                " ",
                "-",
            ),
        ) + "#compare"

        // The share action is logged against the current date range; dateRange may be null here.
        logCardAction(dateRange, "share")
    }

    fun loadTossComparison() {
        ApiCallManager.enqueue(
            "getTeamTossComparison",
            NorviRex.apiService.getTeamTossComparison(
                Utils.udid(activity!!), NorviRex.getInstance().accessToken2,
                teamA!!.pk_teamID, teamB!!.pk_teamID
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Same detach guard as the top-bowler callback: a late response after the
                    // fragment is removed is ignored.
                    if (!isAdded)
                        return
                    if (err != null) {
                        Logger.d("getTeamTossComparison err $err")
                        requireView().findViewById<CardView>(R.id.cardToss).visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    Logger.d("getTeamTeamComparison ${response!!.data}")

                    val jasonOject = response.data as JsonObject
                    tossComparision = gson!!.fromJson(
                        response.data.toString(),
                        TossCompareModel::class.java
                    )
                    requireView().findViewById<LinearLayout>(R.id.lnrToss).visibility =
                        View.VISIBLE

                    // A null parse result hides the toss card, but the statement lists below still
                    // dereference tossComparision, so that path depends on the parse never
                    // returning null after a successful response.
                    if (tossComparision != null) {
                        requireView().findViewById<TextView>(R.id.tvToss).text =
                            tossComparision!!.graphConfig!!.name
                        requireView().findViewById<TextView>(R.id.tvTossInsightsTeamAName).text =
                            teamA!!.name
                        requireView().findViewById<TextView>(R.id.tvTossInsightsTeamBName).text =
                            teamB!!.name

                        requireView().findViewById<CardView>(R.id.cardToss).visibility =
                            View.VISIBLE
                        requireView().findViewById<CardView>(R.id.cardTossInsightsTeamA).visibility =
                            View.VISIBLE
                        requireView().findViewById<CardView>(R.id.cardTossInsightsTeamB).visibility =
                            View.VISIBLE

                        // Headers and card visibility are set before binding, so the bound content
                        // appears inside cards that are already visible.
                        bindTossComparison(tossComparision!!)
                        logTeamCompareEvent(tossComparision?.graphConfig?.name)
                    } else {
                        requireView().findViewById<CardView>(R.id.cardToss).visibility = View.GONE
                    }

                    // Both statement lists use the same setup with the last argument 0; team A and
                    // team B differ only in the views passed in.
                    setupStatementList(
                        tossComparision!!.statementsTeamA,
                        requireView().findViewById<RecyclerView>(R.id.rvTossInsightsTeamAStatement),
                        requireView().findViewById(R.id.rawTossInsightsTeamADivider),
                        0
                    )
                    setupStatementList(
                        tossComparision!!.statementsTeamB,
                        requireView().findViewById<RecyclerView>(R.id.rvTossInsightsTeamBStatement),
                        requireView().findViewById(R.id.rawTossInsightsTeamBDivider),
                        0
                    )
                }
            })
    }

    fun showExtraRunsChart(
        chart: PieChart?,
        statementList: List<ExtraGraphModel>,
        tableLayout: TableLayout,
        tvExtraRuns: TextView?,
    ) {
        // The total is the plain sum of extraRuns over all entries, e.g. wides 5 and no-balls 3
        // give 8; an empty list shows 0 and an empty chart.
        var totalRuns = 0
        val vals = ArrayList<PieEntry>()
        for (i in statementList.indices) {
            // extraRuns and type must be non-null for every entry; one null value throws and
            // leaves the chart unset.
            totalRuns += statementList[i].extraRuns!!
            vals.add(
                PieEntry(
                    statementList[i].extraRuns!!.toFloat(),
                    statementList[i].type!!,
                    statementList[i].type!! + " : " + statementList[i].extraRuns!!
                )
            )
        }
        tvExtraRuns!!.text = totalRuns.toString()
        // The pie data is set up first so the marker attached below has a populated chart to draw
        // on.
        setupPieChart(chart, vals, tableLayout)

        chart!!.setDrawMarkers(true)

        // Set the marker to the chart
        val marker: MarkerView = WormMarkerView(activity!!)
        // The marker needs its chart view set so it can position itself within the chart bounds
        // before it is assigned.
        marker.chartView = chart
        chart.marker = marker
    }
}
