package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.google.gson.Gson

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    internal var statsComparision: Statistics? = null

    internal var lastMatches: LastMatches? = null
    internal var tossComparision: TossCompareModel? = null
    internal var topBatsman: GraphDataBestBatsman? = null
    internal var topBowler: GraphDataBestBowler? = null

    internal var statisticsAdapter: StatisticsAdapter? = null
    internal var overAllInsights: Statistics? = null

    internal var highestPartnership: HighestPartnershipModel? = null
    internal var averageRunsScored: AverageRunsModel? = null
    internal var averageRunsGiven: AverageRunsModel? = null
    internal var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    internal var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null

    internal var extrasGraphData: Extras? = null
    internal var faceOff: Statistics? = null
    internal var tossAdapter: StatisticsAdapter? = null
    internal var overAllInsightsAdapter: StatisticsAdapter? = null
    internal var faceOffAdapter: StatisticsAdapter? = null

    var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel?=null
    var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel?=null
    var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel?=null
    var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel?=null

    lateinit var selectedBatterType: String
    var typeface: Typeface? = null
    var chartTitle: String? = null

    var shareIcon: SquaredImageView?=null
    internal var teamA: Team? = null
    internal var teamB: Team? = null

    internal var frgBatList: BattingComparisonFragmentKt?=null
    internal var frgBowlList: BowlingComparisonFragment?=null
    internal var frgFieldlList: FieldingComparisonFragment?=null
    internal var statesPagerAdapter: CommonPagerAdapter?= null

    internal var shareOrSave: Boolean?=null
    var battingShareOption: Boolean?=null
    var bowlingShareOption: Boolean?=null
    var teamId: String?=null
    var compareSubtitle: String?= null
    var ballType: String?=null
    var compareLabel: String?=null
    var title: String?=null
    var over: String?=null
    var otherFilterIds: String?=null
    var groundFilter: String?=null
    var opponentTeamId: String? = null

    var sample: Boolean=false

    internal var gson: Gson? = null
    internal lateinit var shareView: View

    /**
     * initData runs before the charts are configured and before click listeners are set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()

        setupBarChart(requireView().findViewById(R.id.chartAvgRunScored))
        setupBarChart(requireView().findViewById(R.id.chartAvgRunGiven))
        setupBarChart(requireView().findViewById(R.id.chartTypesOfRunsScored))
        setupBarChart(requireView().findViewById(R.id.chartTypesOfRunsGiven))

        setupPieChart(requireView().findViewById(R.id.chartExtrasTeamA))
        setupPieChart(requireView().findViewById(R.id.chartExtrasTeamB))

        setClickListeners()
    }

    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart) {
        val legend = pieChart.legend
        val legendColors = legend.colors
        val legendLabels = legend.labels

        // Create a new row to add to the table layout
        var row: TableRow?
        var legendColorView: LinearLayout
        var legendLabelView: com.norvirex.android.view.TextView
        // Throws if no table is passed. Old rows are cleared first so calling this again does not
        // stack duplicate legends.
        tableLayout!!.removeAllViews()
        tableLayout.visibility = View.VISIBLE

        // Loop through the legend data and add rows to the table layout
        for (i in 0 until legendColors.size - 1) {
            // Inflated with attachToRoot false so the row gets the table's layout params but is
            // added explicitly by the next call.
            row = layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow

            // Add the row to the table layout
            tableLayout.addView(row)

            // Get the legend entry color and label views from the row
            legendColorView = row.getChildAt(0) as LinearLayout
            // The row layout must hold the color swatch at child 0 and the label at child 1, or
            // these casts fail.
            legendLabelView = row.getChildAt(1) as com.norvirex.android.view.TextView

            // Set the legend entry color and label
            legendColorView.setBackgroundColor(legendColors[i])

            legendLabelView.text = legendLabels[i]
            // Selecting the label lets a marquee-style TextView scroll text too long for its
            // width.
            legendLabelView.isSelected = true
        }
    }

    fun setData(
        teamA: Team?,
        teamId: String?,
        tournamentId: String?,
        year: String?,
        over: String?,
        ballType: String?,
        matchInning: String?,
        groundId: String?,
        opponentTeamId: String?,
        otherFilterIds: String?,
    ) {
        // Each filter argument is kept in a field for later use; some go into fields with other
        // names (tournamentId into compareSubtitle, year into compareLabel, matchInning into
        // title, groundId into groundFilter).
        this.teamA = teamA
        this.teamId = teamId
        this.compareSubtitle = tournamentId
        this.compareLabel = year
        this.ballType = ballType
        this.title = matchInning
        this.over = over
        this.groundFilter = groundId
        this.opponentTeamId = opponentTeamId
        this.otherFilterIds = otherFilterIds

        // The handler and runnable are local, so nothing keeps a reference to cancel the delayed
        // bind if the fragment goes away within 400 ms.
        val handler = Handler()
        var runnable: Runnable? = null
        runnable = Runnable {
            bindTeamA(teamA, this@CompareTeamFragment)
        }
        // Team A is bound 400 ms after this call, on the thread whose looper the Handler() picks
        // up, so its views are filled after the Team B branch below has run.
        handler.postDelayed(runnable, 400)
        // Team B is bound only when it was already set and the fragment is attached to an
        // activity; otherwise this call does nothing for it.
        teamB?.let {
            if (activity != null) { bindTeamB(it) }
        }
    }

    fun setNoChartMassage(chart: Chart<*>) {
        val p = chart.getPaint(Chart.PAINT_INFO)
        // Info text size is given in dp and converted so it looks the same on every screen
        // density.
        p.textSize = dipToPixels(16f)
        // Throws if the fragment is not attached to a context.
        p.color = context!!.resources.getColor(R.color.color_72797f)

        // A null typeface leaves the paint on the default font.
        p.typeface = typeface
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    fun shareBatting(b: Boolean) {
        this.battingShareOption = b
    }

    fun shareBowling(b: Boolean) {
        this.bowlingShareOption = b
    }

    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        // A SquaredImageView anchor is remembered as the share icon; other anchors leave the
        // stored icon unchanged.
        if (view is SquaredImageView)
            shareIcon = view

        Tooltip.make(
            activity!!,
            Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM).closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true).text(msg).withOverlay(false).withCallback(this@CompareTeamFragment).withArrow(true).typeface(typeface).build()
        ).show()
    }
}
