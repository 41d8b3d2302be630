package app.velrilin

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.fragment.app.Fragment
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.FragmentTeamCompareBinding
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.HighlightPartnershipAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.google.gson.JsonObject
import logging.Logger
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import java.util.ArrayList

class TeamCompareFragment : Fragment(), FilterSelectionListener, Tooltip.Callback {

    private var binding: FragmentTeamCompareBinding? = null

    private var statistics: Statistics? = null
    private var typeface: Typeface? = null
    private var isFirstLoad: Boolean? = null

    private var teamA: Team? = null
    private var teamB: Team? = null

    private var teamId: String? = null
    private var label: String? = null
    private var batsmanLabel: String? = null
    private var bowlingTitle: String? = null
    private var bowlerLabel: String? = null
    private var filterKey: String? = null
    private var endDate: String? = null
    private var captionText: String? = null
    private var filterValueI: String? = null

    private var bowlingCompareA: BowlingCompareTypesOfRuns? = null
    private var bowlingCompareTeamB: BowlingCompareTypesOfRuns? = null

    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var topBatsmanAdapterA: TopBatsManAdapter? = null
    private var topBatsmanAdapterB: TopBatsManAdapter? = null
    private var topBowlerAdapterA: TopBowlerAdapter? = null
    private var topBowlerAdapterB: TopBowlerAdapter? = null
    private var highlightPartnershipAdapterA: HighlightPartnershipAdapter? = null
    private var highlightPartnershipAdapterB: HighlightPartnershipAdapter? = null
    private var statisticsAdapter: StatisticsAdapter? = null
    private var statisticsAdapter1: StatisticsAdapter? = null
    private var statisticsAdapter2: StatisticsAdapter? = null

    private var runsGraphModelA: TypeOfRunsGraphModel? = null
    private var runsGraphModelB: TypeOfRunsGraphModel? = null
    private var runsGivenModelA: TypeOfRunsGraphModel? = null
    private var runsGivenModelB: TypeOfRunsGraphModel? = null

    private var filterModels: ArrayList<FilterModel>? = null
    private lateinit var currentOverIndex: String
    private var scoredFilterIndex: Int? = null
    private var selectedFilter: Int? = null

    /**
     * Needs bowlingCompareTeamB and filterModels loaded and selectedFilter set; otherwise the !!
     * operators throw.
     */
    fun refreshRunsGivenGraph() {
        // 0: all batters, 1: left-handed, 2: right-handed
        when (selectedFilter) {
            0 -> {
                runsGivenModelA = bowlingCompareTeamB!!.teamA!!.all
                runsGivenModelB = bowlingCompareTeamB!!.teamB!!.all
            }
            1 -> {
                runsGivenModelA = bowlingCompareTeamB!!.teamA!!.lhb
                runsGivenModelB = bowlingCompareTeamB!!.teamB!!.lhb
            }
            2 -> {
                runsGivenModelA = bowlingCompareTeamB!!.teamA!!.rhb
                runsGivenModelB = bowlingCompareTeamB!!.teamB!!.rhb
            }
            else -> {
                runsGivenModelA = bowlingCompareTeamB!!.teamA!!.all
                runsGivenModelB = bowlingCompareTeamB!!.teamB!!.all
            }
        }

        // selectedFilter also indexes filterModels, so the filter list must hold an entry at that
        // index. An index outside 0 to 2 still falls back to the "all" data above but can overflow
        // this lookup.
        currentOverIndex = filterModels!![selectedFilter!!].name
        setupRunsChart(
            binding?.chartTypesOfRunsGiven,
            binding?.tvTypesOfRunsGivenTeamA,
            binding?.tvTypesOfRunsGivenTeamB,
            runsGivenModelA,
            runsGivenModelB,
            true,
            true,
            bowlingCompareTeamB!!.graphConfig
        )
    }

    fun drawBarGraph(
        chart: BarChart?,
        fullscale: SquaredImageView?,
        teamAEntries: ArrayList<BarEntry>,
        teamBEntries: ArrayList<BarEntry>,
        colorList: List<String>?,
        XaxisMin: Float,
        XaxisMax: Float,
        visibleMaxGraph: Float
    ) {

        chart!!.clear()

        chart.xAxis.setCenterAxisLabels(true)
        // If both series are empty, the chart stays cleared and the full-screen icon keeps
        // whatever visibility it already had.
        if (teamAEntries.size > 0 || teamBEntries.size > 0) {
            val set1: BarDataSet = BarDataSet(teamAEntries, teamA!!.name)
            val set2: BarDataSet = BarDataSet(teamBEntries, teamB!!.name)
            set1.setDrawIcons(true)
            set2.setDrawIcons(true)
            set1.setDrawValues(false)
            set2.setDrawValues(false)

            val groupSpace: Float = 0.03f
            val barSpace = 0.03f
            val barWidth = 0.14f

            // This 0.4 width is not the one used to group bars; the 0.14 barWidth passed to
            // groupBars decides the final layout.
            var dataSets = BarData()
            dataSets.barWidth = 0.4f

            // A non-empty list needs at least two entries here, because index 1 is read for team
            // B's color.
            if (!colorList.isNullOrEmpty()) {
                set1.color = Color.parseColor(colorList[0])
                set2.color = Color.parseColor(colorList[1])
            }

            dataSets.addDataSet(set1)
            dataSets.addDataSet(set2)

            chart.data = dataSets
            chart.barData.barWidth = 0.4f
            chart.xAxis.axisMinimum = XaxisMin

            // Sizes the x axis for the longer of the two teams' series, so neither team's last
            // group is cut off.
            val groupCount = if (teamAEntries.size > teamBEntries.size) {
                teamAEntries.size
            } else {
                teamBEntries.size
            }

            // With two data sets the axis maximum is the start plus one group width per group;
            // groupBars then lays the bars out from XaxisMin. Example: groupCount 5 makes the axis
            // span XaxisMin to XaxisMin + 5 × getGroupWidth(0.14, 0.03).
            if (dataSets.dataSets.size > 1) {
                chart.xAxis.axisMaximum =
                    (XaxisMin + chart.barData.getGroupWidth(
                        barWidth,
                        groupSpace
                    ) * groupCount)
                chart.groupBars(XaxisMin, barWidth, barSpace)
            }

            // Zero or a negative value leaves the library's default visible range in place.
            if (visibleMaxGraph > 0) {
                chart.setVisibleXRangeMaximum(visibleMaxGraph)
            }
            // Despite its name, XaxisMax sets the minimum visible x range, and it is applied only
            // when positive.
            if (XaxisMax > 0) {
                chart.setVisibleXRangeMinimum(XaxisMax)
            }


            chart.invalidate()
            // Scrolls back to the first group after new data is set, so the chart opens at its
            // start and not at an earlier scroll position.
            chart.moveViewToX(0.toFloat())
            chart.animateXY(1500, 1500)

            // With six groups or fewer per team the chart fits without zooming, so the full-screen
            // icon is hidden.
            if (teamAEntries.size <= 6 && teamBEntries.size <= 6) {
                fullscale!!.visibility = View.GONE
            } else {
                fullscale!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Needs bowlingCompareA and filterModels loaded and scoredFilterIndex set; otherwise the !!
     * operators throw.
     */
    fun refreshRunsScoredGraph() {
        // 0: all batters, 1: left-handed, 2: right-handed
        when (scoredFilterIndex) {
            0 -> {
                runsGraphModelA = bowlingCompareA!!.teamA!!.all
                runsGraphModelB = bowlingCompareA!!.teamB!!.all
            }
            1 -> {
                runsGraphModelA = bowlingCompareA!!.teamA!!.lhb
                runsGraphModelB = bowlingCompareA!!.teamB!!.lhb
            }
            2 -> {
                runsGraphModelA = bowlingCompareA!!.teamA!!.rhb
                runsGraphModelB = bowlingCompareA!!.teamB!!.rhb
            }
            else -> {
                runsGraphModelA = bowlingCompareA!!.teamA!!.all
                runsGraphModelB = bowlingCompareA!!.teamB!!.all
            }
        }

        // scoredFilterIndex also indexes filterModels; see the same rule in refreshRunsGivenGraph.
        currentOverIndex = filterModels!![scoredFilterIndex!!].name
        setupRunsChart(
            binding?.chartTypesOfRunsScored,
            binding?.tvTypesOfRunsScoredTeamA,
            binding?.tvTypesOfRunsScoredTeamB,
            runsGraphModelA,
            runsGraphModelB,
            true,
            true,
            bowlingCompareA!!.graphConfig
        )
    }

    fun populateLegend(tableLayout: TableLayout?, pieChart: PieChart) {
        val legend: Legend = pieChart.legend
        tableLayout!!.removeAllViews()
        tableLayout.visibility = View.VISIBLE
        // Skips the last legend entry: only indices 0 to size−2 become rows. Example: with 4
        // colors, 3 rows are added.
        for (i in legend.colors.indices) {
            if (i < legend.colors.size - 1) {
                val row: TableRow =
                    layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow
                tableLayout.addView(row)
                val colorView: LinearLayout = row.getChildAt(0) as LinearLayout
                val labelTextView: com.norvirex.android.view.TextView =
                    row.getChildAt(1) as com.norvirex.android.view.TextView
                colorView.setBackgroundColor(legend.colors[i])
                labelTextView.text = legend.labels[i]
                labelTextView.isSelected = true
            }
        }
    }

    /**
     * Resets both run-type filters to index 0 and clears every adapter before team B is stored, so
     * no data from the previous opponent remains once the face-off load starts.
     */
    fun bindTeamB(team: Team?) {

        binding?.layoutCompareData?.visibility = View.VISIBLE
        scoredFilterIndex = 0
        selectedFilter = 0
        binding?.let { applyInfoIconTint(it.ivFilterTypesOfRunsScored, scoredFilterIndex) }
        binding?.let { applyInfoIconTint(it.ivFilterTypesOfRunsGiven, selectedFilter) }

        teamALastMatchesAdapter?.clearItems()
        teamBLastMatchesAdapter?.clearItems()
        statisticsAdapter?.clearData()
        topBatsmanAdapterA?.clearItems()
        topBatsmanAdapterB?.clearItems()
        topBowlerAdapterA?.clearItems()
        topBowlerAdapterB?.clearItems()
        highlightPartnershipAdapterA?.clearItems()
        highlightPartnershipAdapterB?.clearItems()
        statisticsAdapter1?.clearData()
        // Cards are set INVISIBLE rather than GONE so the layout keeps its space while results
        // arrive. Tag 1 marks each card as reset for this team pair.
        binding?.apply {
            cardLastMatches.visibility = View.INVISIBLE
            cardLastMatches.tag = 1
            cardAvgRunsScored.visibility = View.INVISIBLE
            cardAvgRunsScored.tag = 1
            cardOverallStatistics.visibility = View.INVISIBLE
            cardOverallStatistics.tag = 1

            rvTeamOverallStatistics1.visibility = View.GONE
            rvTeamOverallStatistics2.visibility = View.GONE

            cardTopBatsmen.visibility = View.INVISIBLE
            cardTopBatsmen.tag = 1
            cardAvgRunsGiven.visibility = View.INVISIBLE
            cardAvgRunsGiven.tag = 1
            cardTopBowlers.visibility = View.INVISIBLE
            cardTopBowlers.tag = 1
            cardPartnerships.visibility = View.INVISIBLE
            cardPartnerships.tag = 1

            layoutTeamAStatistics.visibility = View.GONE
            layoutTeamBStatistics.visibility = View.GONE

            cardBattingPhases.visibility = View.INVISIBLE
            cardBattingPhases.tag = 1
            cardTypesOfRunsScored.visibility = View.INVISIBLE
            cardTypesOfRunsScored.tag = 1
            cardTypesOfRunsGiven.visibility = View.INVISIBLE
            cardTypesOfRunsGiven.tag = 1
            cardTypesOfWickets.visibility = View.INVISIBLE
            cardTypesOfWickets.tag = 1
            cardFaceOff.visibility = View.INVISIBLE
            cardFaceOff.tag = 1
            cardBowlingPhases.visibility = View.INVISIBLE
            cardBowlingPhases.tag = 1
            // team is force-unwrapped here, so calling bindTeamB with null throws.
            if (AppUtils.isEmptyString(team!!.teamLogoUrl)) {
                AppUtils.loadPlaceholderImage(
                    activity,
                    "",
                    R.drawable.select_team,
                    null,
                    -1,
                    -1,
                    circleImageView2
                )
            } else {
                AppUtils.loadImage(
                    activity,
                    team.teamLogoUrl,
                    circleImageView2,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "team_logo/"
                )
            }
            tv2.text = team.name

        }
        // teamB is assigned only after the views are reset and before loadFaceOffComparison, which
        // may read it.
        teamB = team
        loadFaceOffComparison()
    }

    /**
     * Stores the filter and label context for team A. When team B was chosen earlier, this rebinds
     * it so comparison data reloads for the new team A.
     */
    fun setComparisonTeams(
        teamA: Team?,
        teamId: String?,
        filterTitle: String?,
        selectedRange: String?,
        bowlerLabel: String?,
        filterKey: String?,
        endDate: String?,
        batsmanLabel: String?,
        matchesTitle: String?,
        filterValueI: String?
    ) {
        this.teamA = teamA
        this.teamId = teamId
        this.bowlingTitle = filterTitle
        this.label = selectedRange
        this.filterKey = filterKey
        this.endDate = endDate
        this.bowlerLabel = bowlerLabel
        this.batsmanLabel = batsmanLabel
        captionText = matchesTitle
        this.filterValueI = filterValueI

        // The logo load runs 400 ms later on the main looper. Handler() with no argument uses the
        // current thread's looper, so this must be called from a thread that has one.
        Handler().postDelayed({
            loadTeamLogo(teamA, this)
        }, 400)

        // The activity check skips rebinding when the fragment is detached, because the reload
        // needs requireActivity for its API calls.
        if (teamB != null && activity != null) {
            bindTeamB(teamB!!)
        }

        binding?.let { applyCardBackground(it.layoutCompareCard, it.lockView) }
    }

    /**
     * Both teams must be set, because their ids are force-unwrapped into the request.
     */
    fun requestAvgRunsComparison() {
        ApiClient.enqueue(
            "getAvgRunsGivenComparison",
            NorviRex.apiService.getTeamAverageRunsGivenComparison(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.getInstance().accessToken2,
                teamA!!.pk_teamID, teamB!!.pk_teamID
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The callback can arrive after the fragment is detached; returning here
                    // avoids touching views or requireActivity when they are unavailable.
                    if (!isAdded) return

                    if (err != null) {
                        Logger.log("getAvgRunsGivenComparison err $err")
                        // On error, only the graph container is hidden; cardAvgRunsGiven keeps the
                        // INVISIBLE state set by bindTeamB.
                        binding?.layoutAvgRunsGivenGraph!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getAvgRunsGivenComparison " + baseResponse!!.data)
                    // This cast throws if data is not a JSON object, even though the parsed value
                    // below comes from its string form.
                    val jsonObject = baseResponse.data as JsonObject
                    averageRunsB =
                        gson!!.fromJson(baseResponse.data.toString(), AverageRunsModel::class.java)

                    binding?.apply {
                        cardAvgRunsGiven.visibility = View.VISIBLE
                        // The card is shown even without graph data; the else branch then hides
                        // only the graph, the axis labels and the legend.
                        if (averageRunsB!!.graphData != null) {
                            chartAvgRunsGiven.visibility = View.VISIBLE
                            setupCompareChart(
                                chartAvgRunsGiven,
                                tvAvgRunGivenTeamAName,
                                tvAvgRunGivenTeamBName,
                                ivFullScreenAvgRunsGiven,
                                averageRunsB!!,
                                true,
                                true,
                                R.string.avg_runs_marker
                            )
                            // graphConfig is force-unwrapped whenever graphData is present, so a
                            // response with data but no config throws here.
                            tvAvgRunsGivenTitle.text = averageRunsB!!.graphConfig!!.name
                            tvAvgRunsGivenXAxis.text = averageRunsB!!.graphConfig!!.xAxisText
                            tvAvgRunsGivenYAxis.text = averageRunsB!!.graphConfig!!.yAxisText
                            tvAvgRunsGivenXAxis.visibility = View.VISIBLE
                            tvAvgRunsGivenYAxis.visibility = View.VISIBLE
                            layoutAvgRunsGivenLegend.visibility = View.VISIBLE
                            fillGraphConfig(
                                tvAvgRunGivenTeamAName,
                                tvAvgRunGivenTeamBName,
                                ivAvgRunsGivenTeamA,
                                ivAvgRunsGivenTeamB,
                                averageRunsB!!.graphConfig!!
                            )
                            // Setting paintFlags replaces every existing flag with underline only.
                            tvAvgRunGivenTeamAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                            tvAvgRunGivenTeamBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                            layoutAvgRunsGivenGraph.visibility = View.VISIBLE

                        } else {
                            chartAvgRunsGiven.clear()
                            tvAvgRunsGivenXAxis.visibility = View.GONE
                            tvAvgRunsGivenYAxis.visibility = View.GONE
                            layoutAvgRunsGivenLegend.visibility = View.INVISIBLE
                            layoutAvgRunsGivenGraph.visibility = View.GONE
                        }
                    }

                }
            })
    }

}
