package com.norvirex.norvirex.insights

import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.Player
import com.github.mikephil.charting.charts.BarChart

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    var player: Player? = null
    var typesOfRunsDataPlayerA: MutableList<BatsmanTypeOfRunsGraph>? = null
    var typesOfRunsDataPlayerB: MutableList<BatsmanTypeOfRunsGraph>? = null

    var bowlingTypeName: String = ""
    var graphPlayerA: BatsmanTypeOfRunsGraph? = null
    var graphPlayerB: BatsmanTypeOfRunsGraph? = null

    fun setTypeOfRunsData() {
        bowlingTypeName = "All Bowlers"
        // The marker is attached before the data is set, so tapping a bar shows a marker from the
        // first draw.
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).setDrawMarkers(true)
        val mv = WormMarkerView(context)
        mv.chartView = requireView().findViewById(R.id.chartTypesOfRuns)
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).marker = mv

        // Reset first so an empty or null list leaves no combined row from an earlier call.
        graphPlayerA = null
        if (!typesOfRunsDataPlayerA.isNullOrEmpty()) {
            // Combined row over all bowler types, put first in the list
            graphPlayerA = BatsmanTypeOfRunsGraph("-1", "All Bowlers", "All", 0, 0, 0, 0, 0, 0, 0, 0)

            typesOfRunsDataPlayerA?.forEach {
                graphPlayerA?.dotBalls = graphPlayerA?.dotBalls!! + it.dotBalls
                graphPlayerA?.total1s = graphPlayerA?.total1s!! + it.total1s
                graphPlayerA?.total2s = graphPlayerA?.total2s!! + it.total2s
                graphPlayerA?.total3s = graphPlayerA?.total3s!! + it.total3s
                graphPlayerA?.total4s = graphPlayerA?.total4s!! + it.total4s
                graphPlayerA?.total6s = graphPlayerA?.total6s!! + it.total6s
                graphPlayerA?.totalRuns = graphPlayerA?.totalRuns!! + it.totalRuns
                graphPlayerA?.totalBalls = graphPlayerA?.totalBalls!! + it.totalBalls
            }

            // Dot-ball share is taken over balls faced, e.g. 12 dots in 40 balls gives 30. The
            // guard tests only the numerator, so zero balls with nonzero dots would divide by
            // zero.
            graphPlayerA?.dotBallsPer = if (graphPlayerA?.dotBalls == 0) {
                0f
            } else {
                ((graphPlayerA?.dotBalls?.toFloat())!! / (graphPlayerA?.totalBalls!!).toFloat()) * 100
            }
            // Run-type shares are taken over total runs, not balls: each count is weighted by its
            // run value. Singles need no multiplier, so 10 singles out of 50 runs gives 20.
            graphPlayerA?.total1sPer = if (graphPlayerA?.total1s == 0) {
                0f
            } else {
                ((graphPlayerA?.total1s?.toFloat())!! / (graphPlayerA?.totalRuns!!).toFloat()) * 100
            }
            // Twos count double, so 5 twos out of 50 runs gives 5 * 2 / 50 * 100 = 20.
            graphPlayerA?.total2sPer = if (graphPlayerA?.total2s == 0) {
                0f
            } else {
                ((graphPlayerA?.total2s?.toFloat())!! * 2 / (graphPlayerA?.totalRuns!!).toFloat()) * 100
            }
            graphPlayerA?.total3sPer = if (graphPlayerA?.total3s == 0) {
                0f
            } else {
                ((graphPlayerA?.total3s?.toFloat())!! * 3 / (graphPlayerA?.totalRuns!!).toFloat()) * 100
            }
            graphPlayerA?.total4sPer = if (graphPlayerA?.total4s == 0) {
                0f
            } else {
                ((graphPlayerA?.total4s?.toFloat())!! * 4 / (graphPlayerA?.totalRuns!!).toFloat()) * 100
            }
            // Sixes weighted by six, so 3 sixes out of 60 runs gives 30. Runs from extras or other
            // sources are not counted, so the shares need not sum to 100.
            graphPlayerA?.total6sPer = if (graphPlayerA?.total6s == 0) {
                0f
            } else {
                ((graphPlayerA?.total6s?.toFloat())!! * 6 / (graphPlayerA?.totalRuns!!).toFloat()) * 100
            }

            // The combined row goes in at index 0, so it is first in the list; calling this again
            // on the same list adds a second combined row and counts the old one into the new
            // totals.
            typesOfRunsDataPlayerA?.add(0, graphPlayerA!!)
        }

        graphPlayerB = null
        // Same aggregation as for the first player, kept separate so either side can be empty
        // while the other still shows.
        if (!typesOfRunsDataPlayerB.isNullOrEmpty()) {
            graphPlayerB = BatsmanTypeOfRunsGraph("-1", "All Bowlers", "All", 0, 0, 0, 0, 0, 0, 0, 0)

            typesOfRunsDataPlayerB?.forEach {
                graphPlayerB?.dotBalls = graphPlayerB?.dotBalls!! + it.dotBalls
                graphPlayerB?.total1s = graphPlayerB?.total1s!! + it.total1s
                graphPlayerB?.total2s = graphPlayerB?.total2s!! + it.total2s
                graphPlayerB?.total3s = graphPlayerB?.total3s!! + it.total3s
                graphPlayerB?.total4s = graphPlayerB?.total4s!! + it.total4s
                graphPlayerB?.total6s = graphPlayerB?.total6s!! + it.total6s
                graphPlayerB?.totalRuns = graphPlayerB?.totalRuns!! + it.totalRuns
                graphPlayerB?.totalBalls = graphPlayerB?.totalBalls!! + it.totalBalls
            }

            graphPlayerB?.dotBallsPer = if (graphPlayerB?.dotBalls == 0) {
                0f
            } else {
                ((graphPlayerB?.dotBalls?.toFloat())!! / (graphPlayerB?.totalBalls!!).toFloat()) * 100
            }
            graphPlayerB?.total1sPer = if (graphPlayerB?.total1s == 0) {
                0f
            } else {
                ((graphPlayerB?.total1s?.toFloat())!! / (graphPlayerB?.totalRuns!!).toFloat()) * 100
            }
            graphPlayerB?.total2sPer = if (graphPlayerB?.total2s == 0) {
                0f
            } else {
                ((graphPlayerB?.total2s?.toFloat())!! * 2 / (graphPlayerB?.totalRuns!!).toFloat()) * 100
            }
            graphPlayerB?.total3sPer = if (graphPlayerB?.total3s == 0) {
                0f
            } else {
                ((graphPlayerB?.total3s?.toFloat())!! * 3 / (graphPlayerB?.totalRuns!!).toFloat()) * 100
            }
            graphPlayerB?.total4sPer = if (graphPlayerB?.total4s == 0) {
                0f
            } else {
                ((graphPlayerB?.total4s?.toFloat())!! * 4 / (graphPlayerB?.totalRuns!!).toFloat()) * 100
            }
            graphPlayerB?.total6sPer = if (graphPlayerB?.total6s == 0) {
                0f
            } else {
                ((graphPlayerB?.total6s?.toFloat())!! * 6 / (graphPlayerB?.totalRuns!!).toFloat()) * 100
            }

            typesOfRunsDataPlayerB?.add(0, graphPlayerB!!)
        }

        // The filter icon shows when either player has rows. It is hidden with INVISIBLE, not
        // GONE, so the layout keeps its space.
        if (typesOfRunsDataPlayerA != null && typesOfRunsDataPlayerA.isNullOrEmpty().not()) {
            requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns).visibility = View.VISIBLE
        } else if (typesOfRunsDataPlayerB != null && typesOfRunsDataPlayerB.isNullOrEmpty().not()) {
            requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns).visibility = View.VISIBLE
        } else {
            requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns).visibility = View.INVISIBLE
        }


        // The combined rows are passed directly, so the chart opens on the all-bowlers view; a
        // player with no data is passed as null.
        setupTypesOfRunsChart(graphPlayerA, graphPlayerB, true, true)
        // The formatter is set after setup, so it replaces any formatter that setup may have put
        // on the x axis.
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).xAxis.valueFormatter = RunsTypeAxisValueFormatter()
    }

}
