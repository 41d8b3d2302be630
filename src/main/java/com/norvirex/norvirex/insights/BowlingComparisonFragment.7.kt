package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import java.util.Collections

class BowlingComparisonFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    private var wagonWheelFilter = 0

    private var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    private var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null
    var typesOfRunsAllPlayerA: TypeOfRunsGraphModel? = null
    var typesOfRunsAllPlayerB: TypeOfRunsGraphModel? = null
    private var extrasAllPlayerB: ExtraGraphModel? = null

    internal var isShareOrSave: Boolean? = false
    private var player: Player? = null
    var isWagonWheelShare = false
    private var playerInsights: PlayerInsights? = null
    private var bowlingComparison: BowlingComparison? = null
    internal var statisticsAdapter: StatisticsAdapter? = null
    internal var typeOfWicketCompareAdapter: OutTypeCompareAdapter? = null
    private var bowlingPositionFilter: Int? = null
    private var typeOfRunsFilter: Int? = null
    private var typeOfWicketFilter: Int? = null
    private var extrasFilter: Int? = null

    fun resetFiltersAndViews() {
        // A tag of 1 marks a view that must be revealed by showViewOnceIfVisible the next time it
        // is fully on screen. The charts are hidden here so that their entry animation plays when
        // they are revealed.
        requireView().findViewById<RecyclerView>(R.id.rvTypeOfWickets).tag = 1
        requireView().findViewById<BarChart>(R.id.chartTotalRuns).visibility = View.INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartTotalRuns).tag = 1
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).visibility = View.INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).tag = 1
        requireView().findViewById<LinearLayout>(R.id.lnrBowlingComparision).visibility = View.INVISIBLE
        requireView().findViewById<CardView>(R.id.cardBowlingComparision).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrBowlingComparision).tag = 1
        typeOfWicketFilter = 0
        bowlingPositionFilter = 0
        wagonWheelFilter = 0
        typeOfRunsFilter = 0
        extrasFilter = 0
        // Each filter icon is refreshed after its filter value is reset to 0, so the icons show
        // the unfiltered state.
        checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWicket), typeOfWicketFilter)
        checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterBowlingPosition), bowlingPositionFilter)
        checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel), wagonWheelFilter)
        checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns), typeOfRunsFilter)
        checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterExtras), extrasFilter)
    }

    // Shows a view tagged 1 once it is fully scrolled into sight, then clears its tag
    fun showViewOnceIfVisible(view: View?): Boolean {
        view?.let {
            val scrollBounds = Rect()
            // A view counts as visible only when its whole height is on screen. Views with a null
            // tag, or a tag other than 1, are never revealed again. A tag that is not an Int
            // throws an error here.
            val result = it.getLocalVisibleRect(scrollBounds) && it.tag != null && it.tag as Int == 1 && scrollBounds.height() >= it.height
            if (result) {
                it.tag = 0
                it.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    fun setupBarChart(barChart: BarChart?, set1: ArrayList<BarEntry>, set2: ArrayList<BarEntry>, color: List<String>?, fromX: Float, minX: Float, maxX: Float) {
        barChart!!.clear()
        barChart.xAxis.setCenterAxisLabels(true)
        // When both sets are empty, the chart stays cleared and shows no data.
        if (set1.size > 0 || set2.size > 0) {
            val barDataSetPlayerA = BarDataSet(set1, playerInsights!!.name)
            val barDataSetPlayerB = BarDataSet(set2, player!!.name)
            barDataSetPlayerA.setDrawIcons(true)
            barDataSetPlayerB.setDrawIcons(true)
            barDataSetPlayerA.setDrawValues(false)
            barDataSetPlayerB.setDrawValues(false)
            val barData = BarData()
            // The bar width is set again on the chart's data after assignment. With a width of
            // 0.4, two bars plus spacing fill exactly 1.0 x unit per over.
            barData.barWidth = 0.4f
            // Both colour entries are read once the list is non-empty. A list with a single colour
            // therefore throws an index error, and an unparseable string throws from
            // Color.parseColor.
            if (color != null && color.isNotEmpty()) {
                barDataSetPlayerA.color = Color.parseColor(color[0])
                barDataSetPlayerB.color = Color.parseColor(color[1])
            }
            barData.addDataSet(barDataSetPlayerA)
            barData.addDataSet(barDataSetPlayerB)
            barChart.data = barData
            barChart.barData.barWidth = 0.4f
            barChart.xAxis.axisMinimum = fromX
            if (barData.dataSets.size > 1) {
                // When two data sets are grouped, the axis must span one group width per over. The
                // group width is 2 × (0.4 + 0.03) + 0.14 = 1.0, so with 8 overs and fromX = 1 the
                // maximum is 9.
                barChart.xAxis.axisMaximum = barChart.barData.getGroupWidth(0.14f, 0.03f) * (if (set1.size > set2.size) set1.size else set2.size) + fromX
                // The grouping uses the same 0.14 group space and 0.03 bar space that sized the
                // axis above. If these values change, they must change in both places, or the bars
                // will overflow the axis range or leave empty space at the end.
                barChart.groupBars(fromX, 0.14f, 0.03f)
            }
            // A value of 0 or less for maxX or minX leaves the visible x range unconstrained.
            if (maxX > 0) {
                barChart.setVisibleXRangeMaximum(maxX)
            }
            if (minX > 0) {
                barChart.setVisibleXRangeMinimum(minX)
            }
            barChart.invalidate()
            barChart.animateXY(1500, 1500)
        }
    }

    fun populateComparisonCharts(setUnLinePlayerA: Boolean, setUnLinePlayerB: Boolean) {
        val markerTotalRuns = WormMarkerView(context)
        markerTotalRuns.setChartView(requireView().findViewById<BarChart>(R.id.chartTotalRuns))
        requireView().findViewById<BarChart>(R.id.chartTotalRuns).setMarker(markerTotalRuns)

        val markerOC = WormMarkerView(context)
        markerOC.setChartView(requireView().findViewById<BarChart>(R.id.chartOverCount))
        requireView().findViewById<BarChart>(R.id.chartOverCount).setMarker(markerOC)

        val markerTW = WormMarkerView(context)
        markerTW.setChartView(requireView().findViewById<BarChart>(R.id.chartTotalWickets))
        requireView().findViewById<BarChart>(R.id.chartTotalWickets).setMarker(markerTW)

        // Bars are placed by over number and blank over slots are filled before each real entry,
        // so both lists must be in ascending over order first; this sorts the stored lists in
        // place.
        Collections.sort(playingPositionDataPlayerA!!) { lhs, rhs -> return@sort Integer.compare(lhs.over.toInt(), rhs.over.toInt()) }
        Collections.sort(playingPositionDataPlayerB!!) { lhs, rhs -> return@sort Integer.compare(lhs.over.toInt(), rhs.over.toInt()) }
        val chartRunsSetA = ArrayList<BarEntry>()
        val chartWicketsSetA = ArrayList<BarEntry>()
        val chartOverCountSetA = ArrayList<BarEntry>()

        val chartRunsSetB = ArrayList<BarEntry>()
        val chartWicketsSetB = ArrayList<BarEntry>()
        val chartOverCountSetB = ArrayList<BarEntry>()
        // When underlining is off, the player's sets stay empty. That player's bars are then
        // absent, although their label remains in the chart legend.
        if (setUnLinePlayerA) {
            requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerAName).setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            for (i in 0 until playingPositionDataPlayerA!!.size) {
                // Pads with zero-height bars until the set holds over - 1 entries, so the real bar
                // for over N is always the Nth entry. Example: if the first data point is over 4,
                // three blank bars for overs 1, 2 and 3 come first.
                if (chartRunsSetA.size < (playingPositionDataPlayerA!![i].over - 1).toInt()) {
                    //for blank graph for data starts from otherover after one over
                    while (chartRunsSetA.size != (playingPositionDataPlayerA!![i].over - 1).toInt()) {
                        //adding blank bar
                        chartRunsSetA.add(BarEntry((chartRunsSetA.size + 1).toFloat(), 0F, "Runs : 0,  Eco. : 0"))
                        // This x value is read after chartRunsSetA has already grown by one. The
                        // wickets and over-count bars therefore land one slot to the right of the
                        // runs bar added just above.
                        chartWicketsSetA.add(BarEntry((chartRunsSetA.size + 1).toFloat(), 0F, "Wickets : 0"))
                        chartOverCountSetA.add(BarEntry((chartRunsSetA.size + 1).toFloat(), 0F, "Over Count : 0"))
                    }
                }
                chartRunsSetA.add(BarEntry(playingPositionDataPlayerA!![i].over, playingPositionDataPlayerA!![i].runs!!.toFloat(), "Runs : " + playingPositionDataPlayerA!![i].runs!!.toInt() + ",  Eco. : " + playingPositionDataPlayerA!![i].economy!!))
                chartWicketsSetA.add(BarEntry(playingPositionDataPlayerA!![i].over, playingPositionDataPlayerA!![i].totalWickets!!.toFloat(), "Wickets : " + playingPositionDataPlayerA!![i].totalWickets!!.toInt()))
                chartOverCountSetA.add(BarEntry(playingPositionDataPlayerA!![i].over, playingPositionDataPlayerA!![i].totover.toFloat(), "Over Count : " + playingPositionDataPlayerA!![i].totover))
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerAName).setPaintFlags(0)
        }

        if (setUnLinePlayerB) {
            requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerBName).setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            for (i in 0 until playingPositionDataPlayerB!!.size) {
                // The padding runs only while the set is shorter than over - 1. Any entry whose
                // over is not higher than the previous one, such as a duplicate over, is simply
                // appended with no padding.
                if (chartRunsSetB.size < (playingPositionDataPlayerB!![i].over - 1).toInt()) {
                    //for blank graph for data starts from otherover after one over
                    while (chartRunsSetB.size != (playingPositionDataPlayerB!![i].over - 1).toInt()) {
                        //adding blank bar
                        chartRunsSetB.add(BarEntry((chartRunsSetA.size + 1).toFloat(), 0f, "Runs : 0,  Eco. : 0"))
                        // The x value here comes from player A's runs list, not player B's. Player
                        // A's list is already complete at this point, so every blank bar for
                        // player B gets the same x value.
                        chartWicketsSetB.add(BarEntry((chartRunsSetA.size + 1).toFloat(), 0f, "Wickets : 0"))
                        chartOverCountSetB.add(BarEntry((chartRunsSetA.size + 1).toFloat(), 0F, "Over Count : 0"))
                    }

                }
                chartRunsSetB.add(BarEntry(playingPositionDataPlayerB!![i].over, playingPositionDataPlayerB!![i].runs!!.toFloat(), "Runs : " + playingPositionDataPlayerB!![i].runs!!.toInt() + ",  Eco. : " + playingPositionDataPlayerB!![i].economy!!))
                chartWicketsSetB.add(BarEntry(playingPositionDataPlayerB!![i].over, playingPositionDataPlayerB!![i].totalWickets!!.toFloat(), "Wickets : " + playingPositionDataPlayerB!![i].totalWickets!!.toInt()))
                chartOverCountSetB.add(BarEntry(playingPositionDataPlayerB!![i].over, playingPositionDataPlayerB!![i].totover.toFloat(), "Over Count : " + playingPositionDataPlayerB!![i].totover))
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerBName).setPaintFlags(0)
        }

        // The three over-based charts show 6 to 6.5 overs at a time and start at x = 1, because
        // over 1 is the first slot.
        setupBarChart(requireView().findViewById<BarChart>(R.id.chartTotalRuns), chartRunsSetA, chartRunsSetB, bowlingComparison!!.extrasGraphData!!.graphConfig!!.color, 1f, 6f, 6.5f)
        setupBarChart(requireView().findViewById<BarChart>(R.id.chartTotalWickets), chartWicketsSetA, chartWicketsSetB, bowlingComparison!!.extrasGraphData!!.graphConfig!!.color, 1f, 6f, 6.5f)
        setupBarChart(requireView().findViewById<BarChart>(R.id.chartOverCount), chartOverCountSetA, chartOverCountSetB, bowlingComparison!!.extrasGraphData!!.graphConfig!!.color, 1f, 6f, 6.5f)

        // The scroll arrow only appears when either player has more than 6 overs. That is more
        // than the visible range of about 6.5 units, so the chart can be scrolled.
        requireView().findViewById<SquaredImageView>(R.id.ivArrowTotalRuns).visibility = if (chartRunsSetA.size > 6 || chartRunsSetB.size > 6) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivArrowTotalWickets).visibility = if (chartWicketsSetA.size > 6 || chartWicketsSetB.size > 6) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivArrowOverCount).visibility = if (chartOverCountSetA.size > 6 || chartOverCountSetB.size > 6) View.VISIBLE else View.GONE
    }

}
