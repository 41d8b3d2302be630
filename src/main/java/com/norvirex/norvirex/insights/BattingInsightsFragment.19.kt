package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingInsights
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.PlayingStyleGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.gson.Gson
import java.math.BigDecimal

class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback, AnalysisFilterPlayer, View.OnClickListener {
    var batsmanTypeOfRunsGraph: BatsmanTypeOfRunsGraph? = null
    var filterMatchFormat: String? = null
    internal lateinit var battingInsights: BattingInsights
    internal lateinit var gson: Gson
    internal lateinit var shareView: View
    internal var typeface: Typeface? = null
    internal var titleValueModel: List<TitleValueModel>? = null
    internal var lastMatches: List<LastMatch>? = null
    internal var playingStyleGraphs: List<PlayingStyleGraph>? = null
    internal var outTypeGraphs: List<OutTypeGraph>? = null
    internal var outBetweenGraphs: List<OutBetweenGraph>? = null
    internal var outBetweenBallsGraphs: List<OutBetweenGraph>? = null
    internal var playingPositionGraphs: List<PlayingPositionGraph>? = null
    var battingPositionLabel: String? = null
    var ballType: String? = null
    var bowlingStyle: String? = null
    var playerId: Int? = null
    var performanceByMatchInndingData: ArrayList<HashMap<String, String>>? = null
    var battingPositionFilter: Int? = null
    var playingStyleFilter: Int? = null
    var ballCount: Int? = null
    var dismissalCount: Int? = null
    var ballsFaced: Int? = null
    var outTypeFilter: Int? = null
    var average: Int? = null
    var highestScore: Int? = null
    var selectedWagonWheelFilter = 0
    private var filterSeason: String? = null
    private var bowlingTypeFilter: String? = null
    private var bowlingTypeFilter2: String? = null
    private var filterBowlingStyleC: String? = null
    private var endDateFilter: String? = null
    private var bowlingType: Int? = null
    private var opponentFilter: String? = null
    var inning: Int? = null
    internal var topFivePartnershipAdapter: TopFivePartnershipAdapter? = null
    var performanceByMatchInndingDataHeaders: ArrayList<String>? = null
    internal var chartPlayingStyleInvisible = true
    internal var shareOrSave: Boolean? = null
    private var userPro = false

    fun showGoProBottomSheet() {
        // The sheet is shown on the child fragment manager, so it is tied to this fragment's
        // lifecycle and is dismissed along with it.
        val goProBottomSheet = GoProBottomSheetFragmentKt.newInstance("PLAYER_INSIGHTS_NUDGE")
        goProBottomSheet.show(childFragmentManager, goProBottomSheet.tag)
    }

    /**
     * A null name does nothing, and so does a name that no branch matches. requireView throws if
     * this is called before the view exists or after it is destroyed.
     */
    fun highlightCard(cardName: String?) {
        cardName?.let {
            when (cardName) {
                "stats" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardStats)
                    // The delays get shorter for cards further down the list, from 2000 ms for
                    // stats to 500 ms for current form.
                    expandAppBarDelayed(view, 2000)
                }
                "stat-year-by-year" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardStatsYearByYear)
                    expandAppBarDelayed(view, 1900)
                }
                "performance-by-match-innings" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardPerformanceByMatchInning)
                    expandAppBarDelayed(view, 1900)
                }
                "partnership-breakup" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardPartnershipBreakup)
                    expandAppBarDelayed(view, 1800)
                }
                "top-five-partnership" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardTopFivePartnerShip)
                    expandAppBarDelayed(view, 1700)
                }
                "out-type" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardOutType)
                    expandAppBarDelayed(view, 1600)
                }
                "ball-wise-data" -> {
                val view = requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage)
                expandAppBarDelayed(view, 1500)
            }
                "pace-vs-spin" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardPerformanceAgainst)
                    expandAppBarDelayed(view, 1400)
                }
                "performance-against-bowling-type" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardPerformanceAgainstBowlingType)
                    expandAppBarDelayed(view, 1200)
                }
                "batting-position" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardBattingPosition)
                    expandAppBarDelayed(view, 1000)
                }
                "types-of-runs" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardTypeOfRuns)
                    expandAppBarDelayed(view, 800)
                }
                "wagon-wheel" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardWagonWheel)
                    expandAppBarDelayed(view, 700)
                }
                "playing-style" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardplayingStyle)
                    expandAppBarDelayed(view, 600)
                }
                "current-form" -> {
                    val view = requireView().findViewById<CardView>(R.id.cardCurrentForm)
                    expandAppBarDelayed(view, 500)
                }
            }


        }
    }


    fun roundToWholeNumber(number: Float): Float {
        val bigDecimal = BigDecimal(number.toDouble())
        // Halves round away from zero, so 2.5 becomes 3 and -2.5 becomes -3. The float is widened
        // to double exactly, so a value stored as 2.4999999 still rounds to 2.
        val bigDecimal1 = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP)
        return bigDecimal1.toFloat()

    }

    fun setBarDataSet(entries: ArrayList<BarEntry>, color: Int, barChart: BarChart) {

        // An empty entry list clears the chart instead of building a data set, which lets the
        // chart show its no-data message and not an empty axis.
        if (entries.size > 0) {
            val set: BarDataSet = BarDataSet(entries, "")
            set.setDrawIcons(false)
            set.setColors(color)
            val dataSets = java.util.ArrayList<IBarDataSet>()
            dataSets.add(set)
            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.setData(data)
            // A visible range of 10 to 10.5 x units keeps about ten bars on screen. Any extra bars
            // are reached by scrolling rather than being squeezed into the chart's width.
            barChart.setVisibleXRangeMaximum(10.5f)
            barChart.setVisibleXRangeMinimum(10f)
            barChart.invalidate()
        } else {
            barChart.clear()
        }
    }


    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart) {

        val l = pieChart.legend

        // The !! throws if no table is passed. Old rows are removed first so that repeated calls
        // do not stack a second set of legend rows.
        tableLayout!!.removeAllViews()
        tableLayout.visibility = VISIBLE

        val colors = l.colors

        val wantedSize = l.colors.size
        var i = 0
        // This builds a row for every legend entry except the last one. With one colour or none,
        // no rows are added, but the table still becomes visible and is left empty.
        while (i < wantedSize - 1) {
            // inflating template
            val item = layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as android.widget.TableRow
            // adding row to table layout
            tableLayout.addView(item)
            // example of accessing elements from your custom view
            val color = item.getChildAt(0) as android.widget.LinearLayout
            // Each row template must hold a LinearLayout colour swatch at child 0 and the app's
            // TextView at child 1, or these casts throw.
            val text: android.widget.TextView = item.getChildAt(1) as TextView

            val shape = color

            shape.setBackgroundColor(colors[i])
            // Labels are read at the same index as colours, so the legend needs at least as many
            // labels as colours.
            text.setText(l.labels[i])
            text.isSelected = true

            i++
        }
    }

    fun setData(
            playerId: Int?, teamId: String?, tournamentId: String?, ballType: String?,
            matchInning: String?,
            overs: String?, year: String?, isPro: Boolean, groundId: String?,
            opponentTeamId: String?, otherFilterIds: String?,
            pitchTypes: String?
    ) {
        // Each argument goes into the field on the left, whatever its parameter name suggests.
        // Later code reads these fields, not the parameters.
        this.playerId = playerId
        this.filterSeason = teamId
        this.endDateFilter = tournamentId
        this.ballType = ballType
        this.opponentFilter = matchInning
        this.bowlingStyle = overs
        this.bowlingTypeFilter2 = year
        this.userPro = isPro
        this.filterBowlingStyleC = groundId
        this.bowlingTypeFilter = opponentTeamId
        this.battingPositionLabel = otherFilterIds
        this.battingPositionLabel = otherFilterIds
        this.filterMatchFormat = pitchTypes

        // The reset is posted to this thread's looper and runs 400 ms later, after every tag,
        // visibility and filter assignment below has finished. Handler() with no looper argument
        // needs the calling thread to have one, so setData must be called from the main thread.
        Handler().postDelayed({ resetAdapters(this) }, 400)
        (requireView().findViewById<LineChart>(R.id.chartPlayingStyle) as ViewGroup).tag = 1
        requireView().findViewById<TextView>(R.id.tvWagonInfo).tag = 1
        (requireView().findViewById<PieChart>(R.id.chartOutType) as ViewGroup).tag = 1
        (requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup) as ViewGroup).tag = 1
        (requireView().findViewById<PieChart>(R.id.chartOutBetween) as ViewGroup).tag = 1
        (requireView().findViewById<BarChart>(R.id.chartTotalRuns) as ViewGroup).tag = 1
        (requireView().findViewById<BarChart>(R.id.chartTotalMatches) as ViewGroup).tag = 1
        (requireView().findViewById<BarChart>(R.id.chartStrikeRate) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrPerformanceAgainstBowlingType) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrPerformanceAgainst) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrBallWiseBoundaryPercentage) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrBallWiseOutPercentage) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrBallWiseDotBall) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrStatsYearByYear) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrPerformanceByMatchInning) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrTopFivePartnerShip) as ViewGroup).tag = 1
        (requireView().findViewById<LinearLayout>(R.id.lnrPartnershipBreakup) as ViewGroup).tag = 1
        // INVISIBLE, not GONE, keeps each chart's layout space. The cards do not jump in size
        // while new data loads.
        requireView().findViewById<LineChart>(R.id.chartPlayingStyle).visibility = INVISIBLE
        requireView().findViewById<TextView>(R.id.tvWagonInfo).visibility = INVISIBLE
        requireView().findViewById<PieChart>(R.id.chartOutType).visibility = INVISIBLE
        requireView().findViewById<PieChart>(R.id.chartOutBetween).visibility = INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartTotalRuns).visibility = INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartTotalMatches).visibility = INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartStrikeRate).visibility = INVISIBLE
        // The cards are forced visible while their inner layouts are hidden below. A card that an
        // earlier load hid reappears as an empty frame until its content returns.
        requireView().findViewById<CardView>(R.id.cardPerformanceAgainstBowlingType).visibility =
                VISIBLE
        requireView().findViewById<CardView>(R.id.cardPerformanceAgainst).visibility = VISIBLE
        requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility =
                VISIBLE
        requireView().findViewById<CardView>(R.id.cardPartnershipBreakup).visibility = VISIBLE
        requireView().findViewById<CardView>(R.id.cardTopFivePartnerShip).visibility = VISIBLE
        requireView().findViewById<CardView>(R.id.cardStatsYearByYear).visibility = VISIBLE
        requireView().findViewById<CardView>(R.id.cardPerformanceByMatchInning).visibility =
                VISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrPerformanceAgainstBowlingType).visibility =
                INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrPerformanceAgainst).visibility = INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrBallWiseBoundaryPercentage).visibility =
                INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrStatsYearByYear).visibility = INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrPerformanceByMatchInning).visibility =
                INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrTopFivePartnerShip).visibility = INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrPartnershipBreakup).visibility = INVISIBLE
        // These are the defaults every filter returns to on a new data load. Some are 0 and others
        // are -1, so any check for "no filter" has to match the value used for that field.
        battingPositionFilter = 0
        playingStyleFilter = 0
        ballCount = 0
        dismissalCount = 0
        bowlingType = -1
        inning = 0
        ballsFaced = -1
        outTypeFilter = 0
        average = -1
        selectedWagonWheelFilter = 0

        highestScore = 0

        // The icons are refreshed only after the defaults above are set, so each icon shows the
        // reset state and not the previous selection.
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterBattingPosition),
                battingPositionFilter
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns),
                highestScore
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterPlayingStyle),
                playingStyleFilter
        )
        // The three ball-wise icons all take their state from the shared ballCount value. They are
        // therefore always marked applied or cleared together.
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterBallWiseBoundaryPercentage),
                ballCount
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterBallWiseOutPercentage),
                ballCount
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterBallWiseDotBall),
                ballCount
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterOutType),
                outTypeFilter
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetween),
                dismissalCount
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetweenBalls),
                inning
        )
        checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel),
                selectedWagonWheelFilter
        )
    }

    fun setNoChartMassage(chart: Chart<*>) {
        val paint = chart.getPaint(Chart.PAINT_INFO)
        // The size is given in dp and converted to pixels, so the no-data text keeps the same
        // physical size on every screen density.
        paint.textSize = dipToPixels(16f)
        // context!! throws if the fragment is not attached, so this is only safe to call while it
        // is added.
        paint.color = context!!.resources.getColor(R.color.color_72797f)
        // A null typeface here makes the paint use its default font.
        paint.typeface = typeface
    }
}
