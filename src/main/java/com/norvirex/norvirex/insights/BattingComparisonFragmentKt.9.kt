package com.norvirex.norvirex.insights

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_batting_comparison.*
import java.math.BigDecimal

class BattingComparisonFragmentKt : Fragment(), InsightsFilter,
    Tooltip.Callback {
    var playerId: Int? = 0
    var playerADetails: PlayerInsights? = null
    var playerBDetails: Player? = null
    var filterIndex: Int? = null
    var inningFilter: Int = 0
    var battingPositionFilter: Int? = null
    var filterSeries: String? = null
    var filterMatchFormat: String? = null
    var filterOpponentId: String? = null
    var filterToDate: String? = null
    var dateFilter: String? = null
    var battingStatsHelpText: String? = null
    var batsmenVsBowlingTitle: String? = null
    var battingStatsName: String? = null
    var compareTitle: String? = null
    var ballType: String? = null
    internal var statisticsAdapter: StatisticsAdapter? = null
    internal var badgesAdapter: BadgesCompareAdapter? = null
    internal var awardsAdapter: BadgesCompareAdapter? = null
    internal var outTypeCompareAdapter: OutTypeCompareAdapter? = null
    internal var shareOrSave: Boolean? = false
    internal var gson: Gson? = Gson()
    internal lateinit var shareView: View
    internal var battingComparison: BattingComparison? = null
    lateinit var filterTypesOfRuns: String
    lateinit var wagonWheelFilterType: String
    lateinit var batPositionFilterType: String
    internal var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    internal var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null
    internal var outBetweenGraphs: List<OutBetweenGraph>? = null
    internal var battingStats: ArrayList<OutBetweenGraph>? = null
    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    var playerAWagonWheel: List<WagonWheelDataItem>? = null
    var playerBWagonWheel: List<WagonWheelDataItem>? = null
    var opponentName: String? = ""
    var helpIcon: SquaredImageView? = null
    var typeface: Typeface? = null
    fun resetCharts() {
        // Tag 1 marks a view as pending reveal; revealIfVisible makes it visible the first time it
        // is fully on screen.
        rvOutTypes.tag = 1
        chartPlayingStyle.visibility = View.INVISIBLE
        chartPlayingStyle.tag = 1
        chartTotalMatches.visibility = View.INVISIBLE
        chartTotalMatches.tag = 1

        chartStrikeRate.visibility = View.INVISIBLE
        chartStrikeRate.tag = 1
        chartTotalRuns.visibility = View.INVISIBLE
        chartTotalRuns.tag = 1

        chartTypesOfRuns.visibility = View.INVISIBLE
        chartTypesOfRuns.tag = 1

        chartOutBetweenRuns.visibility = View.INVISIBLE
        chartOutBetweenRuns.tag = 1

        lnrBatsmenVsBowling.visibility = View.INVISIBLE
        cardBatsmenVsBowling.visibility = View.VISIBLE
        lnrBatsmenVsBowling.tag = 1
        recyclePlayerABatsmenVsBowling.visibility = View.GONE
        recyclePlayerBBatsmenVsBowling.visibility = View.GONE

        // All three filters go back to 0 so the filter icons match a fresh comparison.
        battingPositionFilter = 0
        filterIndex = 0
        inningFilter = 0
        checkIsFilterApplied(ivFilterBattingPosition, battingPositionFilter)
        checkIsFilterApplied(ivFilterTypeOfRuns, filterIndex)
        checkIsFilterApplied(ivFilterWagonWheel, inningFilter)
    }

    // Shows a view still tagged as pending (tag 1) once it is fully on screen.
    fun revealIfVisible(view: View?): Boolean {
        view?.let {
            var isVisible = Rect()
            if (view.getLocalVisibleRect(isVisible)) {
                // Reveals only when the whole height is on screen, and sets the tag to 0 so each
                // chart is revealed at most once until resetCharts marks it pending again.
                if (view.tag != null && ((view.tag as Int) == 1 && isVisible.height() >= view.height)) {
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onApplyFilter(selectedFilter: Int?, filterType: String?) {
        // Filter types are matched ignoring case; the lateinit names must be set before any filter
        // is applied or this throws.
        if (filterType.equals(batPositionFilterType, true)) {
            checkIsFilterApplied(ivFilterBattingPosition, selectedFilter)
            battingPositionFilter = selectedFilter
            updateBattingPositionView()
        } else if (filterType.equals(filterTypesOfRuns, true)) {
            checkIsFilterApplied(ivFilterTypeOfRuns, selectedFilter)
            filterIndex = selectedFilter
            selectBowlingTypeGraphs()
        } else if (filterType.equals(wagonWheelFilterType, true)) {
            checkIsFilterApplied(ivFilterWagonWheel, selectedFilter)
            // The wagon wheel filter is assumed to always deliver a value; a null here throws.
            inningFilter = selectedFilter!!

            //Wagon Wheel
            if (playerAWagonWheel != null && playerAWagonWheel!!.isNotEmpty()) {
                // Both wheels are redrawn with the new inning filter; an empty or missing list
                // leaves that wheel as it was.
                drawWagonWheel(-1, playerAWagonWheel, rawWagonWheelPlayerA)
            }
            if (playerBWagonWheel != null && playerBWagonWheel!!.isNotEmpty()) {
                drawWagonWheel(-1, playerBWagonWheel, rawWagonWheelPlayerB)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_batting_comparison, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Request code 102 is the storage permission asked for before sharing; on denial the
            // share views are restored and an error bar is shown.
            102 -> {
                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    sharePlayerInsights()
                } else {
                    updateShareViews(true)
                    activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
                }
            }

        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels both comparison requests by tag so their responses do not reach views after the
        // fragment stops.
        ApiCallManager.cancelCall("get_player_compare_batting_insights")
        ApiCallManager.cancelCall("getPlayerBattingComparisonPerformanceAgainstBowlingType")
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        // The icon reference is dropped after it is reset, so a later hide without a new show
        // leaves other icons unchanged.
        helpIcon?.let {
            it.setImageResource(R.drawable.help_gray_18)
            helpIcon = null
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        helpIcon?.setImageResource(R.drawable.ic_help_green_18)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        setupLineChart(chartPlayingStyle)
        setupBarChart(chartTotalMatches)
        setupBarChart(chartStrikeRate)
        setupBarChart(chartTotalRuns)
        setupBarChart(chartTypesOfRuns)
        setupBarChart(chartOutBetweenRuns)
        setupBarChart(chartOutBetweenBalls)

        setClickListeners()
    }
    /**
     * Rounds half up to a whole number, so 2.5 becomes 3 and 2.4 becomes 2; the float passes
     * through a double first.
     */
    fun roundToWhole(value: Float): Float {
        var bd: BigDecimal = BigDecimal(value.toDouble());
        bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
        return bd.toFloat()
    }
    fun populateComparisonBarChart(
        chart: BarChart?,
        noGraphPlaceHolder: SquaredImageView?,
        batsmenVsValues1: ArrayList<BarEntry>,
        batsmenVsValues2: ArrayList<BarEntry>,
        legendListValue: MutableList<String>?,
        groupStart: Float
    ) {
        chart!!.clear()
        chart.xAxis.setCenterAxisLabels(true)
        // With both lists empty the chart stays cleared and the placeholder is left as it was.
        if (batsmenVsValues1.size > 0 || batsmenVsValues2.size > 0) {
            var barPlotData = BarDataSet(batsmenVsValues1, playerADetails!!.name)
            barPlotData.setDrawIcons(true)
            var barPlotData1 = BarDataSet(batsmenVsValues2, playerBDetails!!.name)
            barPlotData1.setDrawIcons(true)

            barPlotData.setDrawValues(false)
            barPlotData1.setDrawValues(false)

            val data = BarData()
            data.barWidth = 0.40f
            // Two colours are read when the list is not empty, so a single-entry list throws here;
            // colour strings must be in a form Color.parseColor accepts.
            if (legendListValue != null && legendListValue.isNotEmpty()) {
                barPlotData.color = Color.parseColor(legendListValue[0])
                barPlotData1.color = Color.parseColor(legendListValue[1])
            }
            data.addDataSet(barPlotData)
            data.addDataSet(barPlotData1)
            chart.data = data


            chart.barData.barWidth = 0.40f
            chart.xAxis.axisMinimum = groupStart
            if (data.dataSets.size > 1) {
                // The group count follows the longer of the two lists, so a player with fewer
                // entries still leaves room for every group of the other.
                var groupCount = if (batsmenVsValues1.size > batsmenVsValues2.size) {
                    batsmenVsValues1.size
                } else {
                    batsmenVsValues2.size
                }
                val groupSpace = 0.03f
                val barSpace = 0.14f
                val groupWidth = chart.barData.getGroupWidth(barSpace, groupSpace)
                // The x axis ends right after the last group: with two bars of 0.40 and barSpace
                // 0.14, one group is 2 × (0.40 + 0.14) + 0.03 = 1.11 wide, so 5 groups from 0 end
                // at 5.55.
                val endGroup = groupStart + (groupWidth * groupCount)
                chart.xAxis.axisMaximum = endGroup
                // Grouping is done only once both data sets are attached and the axis bounds are
                // set, because it repositions every bar relative to groupStart.
                chart.groupBars(groupStart, barSpace, groupSpace)

            }
            // Limits the visible window to between 6 and 6.5 x units, so longer series scroll
            // instead of squeezing.
            chart.setVisibleXRangeMaximum(6.5f)
            chart.setVisibleXRangeMinimum(6f)

            chart.invalidate()
            chart.animateXY(1500, 1500)
            // The placeholder is hidden when both series fit within the six-unit visible range,
            // and shown when either has more than six entries.
            noGraphPlaceHolder!!.visibility =
                if ((batsmenVsValues1.size <= 6 && batsmenVsValues2.size <= 6))
                    View.GONE else
                    View.VISIBLE
        }

    }

    fun setData(
        playerA: PlayerInsights?,
        playerB: Player?,
        teamId: String?,
        tournamentId: String?,
        ballType: String?,
        matchInning: String?,
        overs: String?,
        year: String?,
        groundId: String?,
        opponentTeamId: String?,
        otherFilter: String?,
        pitchTypes: String?
    ) {
        Logger.e("setData", "call")
        // The arguments are stored in fields whose names do not match the parameters; each one
        // goes to the field assigned here.
        this.compareTitle = teamId
        filterSeries = tournamentId
        this.ballType = ballType
        this.batsmenVsBowlingTitle = matchInning
        this.filterOpponentId = overs
        this.battingStatsHelpText = year
        this.filterToDate = groundId
        this.filterMatchFormat = opponentTeamId
        this.battingStatsName = otherFilter
        this.dateFilter = pitchTypes
        playerADetails = playerA
        playerBDetails = playerB
        // Both players must be non-null and player B must have a name, or this throws before any
        // loading starts.
        playerId = playerADetails!!.playerId
        opponentName = playerB!!.name!!
        // Charts are reset before loading so the old comparison is hidden until the new data is
        // revealed.
        resetCharts()
        loadBattingComparison(playerId!!, playerB.pkPlayerId)
        tvStatsPlayerA.text = playerADetails!!.name
        tvStatsPlayerB.text = playerBDetails!!.name
        tvCurrentFormPlayarAName.text = playerADetails!!.name
        tvCurrentFormPlayarBName.text = playerBDetails!!.name
    }
    /**
     * Styles the text the chart draws when it has no data, at 16 dip in the fragment's typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val paint: Paint = chart.getPaint(Chart.PAINT_INFO)
        paint.textSize = dipToPixels(16f)
        paint.color = context!!.resources.getColor(R.color.color_72797f)
        paint.typeface = typeface
    }
}
