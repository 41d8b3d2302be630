package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.OutBetweenBallsGraph
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import java.util.ArrayList

class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback, AnalysisFilterPlayer, View.OnClickListener {

    var yearByYearStats: YearByYearStatsModel? = null


    var topFivePartnershipData: TopFivePartnershipData? = null

    var typeface: Typeface? = null
    var inning: Int? = null
    var ballsFaced: Int? = null


    var outBetweenBallsGraphs: List<OutBetweenGraph>? = null


    /**
     * Builds a line series with hidden values, black point circles and a 2-pixel line in the given
     * colour.
     */
    fun createLineDataSet(
        scores: ArrayList<Entry>,
        label: String,
        color: Int
    ): LineDataSet {
        val dataSet = LineDataSet(scores, label)
        dataSet.setDrawValues(false)
        dataSet.color = color
        dataSet.setCircleColor(Color.BLACK)
        dataSet.lineWidth = 2f
        dataSet.circleRadius = 3f
        dataSet.setDrawCircles(true)

        return dataSet
    }

    fun populateOutBetweenBallsChart() {
        val mv: MarkerView = WormMarkerView(context)
        mv.chartView = requireView().findViewById<PieChart>(R.id.chartOutBetween)
        val pieChart = requireView().findViewById<View>(R.id.chartOutBetweenBalls) as PieChart
        pieChart.marker = mv
        val yVals1 = ArrayList<PieEntry>()

        // Bucket width comes from the balls value of the last entry, e.g. last at 120 balls gives
        // gap 15 and ranges 0-15, 16-30, 31-45 and so on.
        var gap = 5


        //for 50 balls gap
        if (outBetweenBallsGraphs!![outBetweenBallsGraphs!!.size - 1].balls.toInt() > 50)
            gap = 10

        //for 100 balls gap
        if (outBetweenBallsGraphs!![outBetweenBallsGraphs!!.size - 1].balls.toInt() > 100)
            gap = 15

        //for 150 balls gap
        if (outBetweenBallsGraphs!![outBetweenBallsGraphs!!.size - 1].balls.toInt() > 150)
            gap = 20

        var startBall = 0
        var endBall = gap

        val finalOutBetweenGraph: MutableList<OutBetweenBallsGraph> = ArrayList()
        var tempOutBetween = OutBetweenBallsGraph()
        tempOutBetween.outCount = 0

        // Walks entries in list order, so bucket boundaries only move forward; the list must be
        // sorted by balls ascending or earlier buckets will miss outs.
        for (i in outBetweenBallsGraphs!!.indices) {

            if (outBetweenBallsGraphs!![i].balls.toInt() > endBall) {
                // Empty ranges are dropped, so the pie only gets slices for ranges with at least
                // one out.
                if (tempOutBetween.outCount!! > 0) {
                    tempOutBetween.gap = "$startBall-$endBall Balls"
                    finalOutBetweenGraph.add(tempOutBetween)
                    tempOutBetween = OutBetweenBallsGraph()
                    tempOutBetween.outCount = 0
                }
                // Skips forward until the current ball count fits; e.g. with gap 5, an entry at 23
                // moves the range from 0-5 through 6-10, 11-15, 16-20 to 21-25.
                do {
                    startBall = endBall + 1
                    endBall += gap
                } while (outBetweenBallsGraphs!![i].balls.toInt() > endBall)
            }

            // After the skip above this always holds for balls of 0 or more; a negative balls
            // value falls outside and is not counted.
            if (startBall <= outBetweenBallsGraphs!![i].balls.toInt() && outBetweenBallsGraphs!![i].balls.toInt() <= endBall) {

                // Count outs in this range only when they match the selected innings and bowling type filters
                if (inning == null || inning != 0 || ballsFaced == null || ballsFaced != -1) {

                    // Inside this branch inning and ballsFaced are force-unwrapped, so either
                    // being null here throws.
                    if (inning!! > 0 && ballsFaced!! > 0) {
                        if (outBetweenBallsGraphs!![i].inning == inning && outBetweenBallsGraphs!![i].bowlingTypeId.toString()
                                .equals("$ballsFaced", true)
                        ) {
                            tempOutBetween.outCount =
                                tempOutBetween.outCount!! + outBetweenBallsGraphs!![i].outCount!!
                        }
                    } else if (ballsFaced!! > 0) {
                        if (outBetweenBallsGraphs!![i].bowlingTypeId.toString()
                                .equals("$ballsFaced", true)
                        ) {
                            tempOutBetween.outCount =
                                tempOutBetween.outCount!! + outBetweenBallsGraphs!![i].outCount!!
                        }
                    } else if (outBetweenBallsGraphs!![i].inning == inning || inning == 0) {
                        tempOutBetween.outCount =
                            tempOutBetween.outCount!! + outBetweenBallsGraphs!![i].outCount!!
                    }
                } else {

                    tempOutBetween.outCount =
                        tempOutBetween.outCount!! + outBetweenBallsGraphs!![i].outCount!!
                }

            }
        }

        // Flushes the last open range, which the loop never adds because no later entry passes its
        // end.
        if (tempOutBetween.outCount!!.toInt() > 0) {
            tempOutBetween.gap = "$startBall-$endBall Balls"
            finalOutBetweenGraph.add(tempOutBetween)
            tempOutBetween = OutBetweenBallsGraph()
            tempOutBetween.outCount = 0
        }

        // The total shown counts only outs that passed the filters, so it can be lower than the
        // raw sum of the list.
        var totalOuts = 0
        for (i in 0 until finalOutBetweenGraph.size) {

            totalOuts += finalOutBetweenGraph[i].outCount!!.toInt()
            yVals1.add(
                PieEntry(
                    finalOutBetweenGraph[i].outCount!!.toFloat(),
                    finalOutBetweenGraph[i].gap, "${finalOutBetweenGraph[i].outCount} times in ${finalOutBetweenGraph[i].gap}"
                )
            )
        }

        requireView().findViewById<TextView>(R.id.tvOutBetweenBallsTotalOuts).text =
            " $totalOuts"

        // With no slices the legend is emptied and the chart cleared so stale data from an earlier
        // filter does not remain.
        if (yVals1.size > 0) {

            val dataSet = PieDataSet(yVals1, "")
            dataSet.sliceSpace = 0f

            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0F, 40F)
            dataSet.selectionShift = 2f
            val colors: IntArray = ColorUtils.getChartColor(activity)
            dataSet.setColors(*colors)
            val data = PieData(dataSet)

            // Pie values are shown as whole-number percentages with grouping separators.
            val df2 = DecimalFormat("###,###,##0")
            data.setValueFormatter(PercentFormatter(df2))
            data.setValueTextSize(12f)
            data.setValueTextColor(context!!.resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            pieChart.data = data
            pieChart.highlightValues(null)
            pieChart.invalidate()
            setCustomLegend(
                requireView().findViewById(R.id.chartOutBetweenBallsLegend),
                pieChart
            )
            requireView().findViewById<LinearLayout>(R.id.lnrOutBetweenBallsNote).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.lnrOutBetweenBallsNote).visibility = View.VISIBLE
            requireView().findViewById<TableLayout>(R.id.chartOutBetweenBallsLegend).removeAllViews()
            pieChart.clear()
        }

    }


    /**
     * Returns the highest single-player run count across the top partnerships, not a partnership
     * total; 0 when the list is empty.
     */
    fun getMaxPartnershipRuns(): Float {
        var max = 0f
        val partnerships = topFivePartnershipData?.topFivePartnerships

        for (partnership in partnerships!!) {
            val playerARuns = partnership.playerARuns!!.toInt()
            val playerBRuns = partnership.playerBRuns!!.toInt()

            if (partnership.playerARuns!!.toInt() > max) {
                max = partnership.playerARuns!!.toFloat()
            }
            if (partnership.playerBRuns!!.toInt() > max) {
                max = partnership.playerBRuns!!.toFloat()
            }
        }
        return max
    }
}
