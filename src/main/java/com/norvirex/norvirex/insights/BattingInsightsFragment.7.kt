package com.norvirex.norvirex.insights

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
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat

class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback, AnalysisFilterPlayer, View.OnClickListener {

    var typeface: Typeface? = null

    var yearByYearStats: YearByYearStatsModel? = null
    var outBetweenGraphs: List<OutBetweenGraph>? = null

    var dismissalCount: Int? = null
    var bowlingType: Int? = null

    fun updateOutBetweenChart() {
        val mv: MarkerView = WormMarkerView(context)
        mv.chartView = requireView().findViewById<PieChart>(R.id.chartOutBetween)
        requireView().findViewById<PieChart>(R.id.chartOutBetween).marker = mv

        val entries = ArrayList<PieEntry>()
        // Bucket width depends on the runs of the last entry
        var gap: Int = if (outBetweenGraphs!![outBetweenGraphs!!.size - 1].runs!! > 50) {
            10
        } else {
            5
        }
        if (outBetweenGraphs!![outBetweenGraphs!!.size - 1].runs!! > 100) {
            gap = 15
        }
        if (outBetweenGraphs!![outBetweenGraphs!!.size - 1].runs!! > 150) {
            gap = 20
        }
        var range1 = 1
        var range2 = gap
        var newGraph = ArrayList<OutBetweenGraph>()
        var graph = OutBetweenGraph()
        graph.outCount = 0
        graph.gap = "Ducks"
        var outs = 0
        var i = 0
        // Zero-run entries lead the list and are counted as ducks
        while (i < outBetweenGraphs!!.size) {
            // Stops at the first non-zero entry, so ducks are only found when they lead the list.
            if (outBetweenGraphs!![i].runs == 0) {
                // Filter rule shared with the bucket loop: dismissalCount 0 with bowlingType -1
                // counts everything; both positive need inning and bowling type to match; only
                // bowlingType positive matches type alone; otherwise inning must equal
                // dismissalCount, or dismissalCount 0 counts all. A null dismissalCount or
                // bowlingType that falls past the first branch throws.
                if (dismissalCount != null && dismissalCount == 0 && bowlingType != null && bowlingType == -1) {
                    graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                } else if (dismissalCount!! > 0 && bowlingType!! > 0) {
                    if (outBetweenGraphs!![i].inning == dismissalCount && outBetweenGraphs!![i].bowlingTypeId.toString()
                                    .equals(bowlingType!!.toString(), true)
                    ) {
                        graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                    }
                } else if (bowlingType!! > 0) {
                    if (outBetweenGraphs!![i].bowlingTypeId.toString()
                                    .equals(bowlingType!!.toString(), true)
                    ) {
                        graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                    }
                } else if (outBetweenGraphs!![i].inning == dismissalCount || (dismissalCount != null && dismissalCount == 0)) {
                    graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                }
            } else {
                break
            }
            i++
        }
        // The ducks slice is added only when it counted at least one out, so an empty slice never
        // shows on the chart.
        if (graph.outCount!! > 0) {
            newGraph.add(graph)
        }
        graph = OutBetweenGraph()
        graph.outCount = 0
        // This pass starts again from the first entry. Zero-run entries fall below range1 of 1 and
        // are never bucketed twice.
        i = 0
        while (i < outBetweenGraphs!!.size) {
            // Buckets only advance forward, so the list must be sorted by ascending runs; an entry
            // below range1 after a jump matches no bucket and is dropped.
            if (outBetweenGraphs!![i].runs!! > range2) {
                // The finished bucket is emitted only when it has outs, so empty ranges never
                // become slices.
                if (graph.outCount!! > 0) {
                    graph.gap = "$range1-$range2 Runs"
                    newGraph.add(graph)
                    graph = OutBetweenGraph()
                    graph.outCount = 0
                }
                // Skip empty buckets until one contains this entry. With gap 5 and runs 17, range
                // moves 1-5 to 6-10, 11-15, 16-20.
                do {
                    range1 = range2 + 1
                    range2 += gap
                } while (outBetweenGraphs!![i].runs!! > range2)
            }
            if (outBetweenGraphs!![i].runs!! in range1..range2) {
                if (dismissalCount != null && dismissalCount == 0 && bowlingType != null && bowlingType == -1) {
                    graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                } else if (dismissalCount!! > 0 && bowlingType!! > 0) {
                    if (outBetweenGraphs!![i].inning == dismissalCount && outBetweenGraphs!![i].bowlingTypeId.toString()
                                    .equals(bowlingType!!.toString(), true)
                    ) {
                        graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                    }
                } else if (bowlingType!! > 0) {
                    if (outBetweenGraphs!![i].bowlingTypeId.toString()
                                    .equals(bowlingType!!.toString(), true)
                    ) {
                        graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                    }
                } else if (outBetweenGraphs!![i].inning == dismissalCount || (dismissalCount != null && dismissalCount == 0)) {
                    graph.outCount = graph.outCount!! + outBetweenGraphs!![i].outCount!!
                }
            }
            i++
        }
        // Flushes the last open bucket, which the loop never closes on its own.
        if (graph.outCount!! > 0) {
            graph.gap = "$range1-$range2 Runs"
            newGraph.add(graph)
            graph = OutBetweenGraph()
            graph.outCount = 0
        }
        for (i in newGraph.indices) {
            // The total is the sum of the displayed slices, so outs dropped by the filter are left
            // out of it.
            outs += newGraph[i].outCount!!
            // The slice label is the bucket name, and the data string is the text used by the
            // marker.
            entries.add(PieEntry(newGraph[i].outCount!!.toFloat(), newGraph[i].gap, "${newGraph[i].outCount} times in ${newGraph[i].gap}"))
        }
        requireView().findViewById<TextView>(R.id.tvOutBetweenTotalOuts).text = " $outs"
        // When no slice has outs, the note, the legend and the chart are cleared so that data from
        // an earlier filter does not remain.
        if (entries.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset =
                    MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val data = PieData(dataSet)

            // The percent values are drawn as whole numbers with grouping separators.
            val formatter = DecimalFormat("###,###,##0")
            data.setValueFormatter(PercentFormatter(formatter))
            data.setValueTextSize(12f)
            data.setValueTextColor(context!!.resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            requireView().findViewById<PieChart>(R.id.chartOutBetween).data = data
            // undo all highlights
            requireView().findViewById<PieChart>(R.id.chartOutBetween).highlightValues(null)
            requireView().findViewById<PieChart>(R.id.chartOutBetween).invalidate()

            setCustomLegend(requireView().findViewById<TableLayout>(R.id.chartOutBetweenLegend), requireView().findViewById<PieChart>(R.id.chartOutBetween))
            requireView().findViewById<LinearLayout>(R.id.lnrOutBetweenNote).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.lnrOutBetweenNote).visibility = View.GONE
            requireView().findViewById<TableLayout>(R.id.chartOutBetweenLegend).removeAllViews()
            requireView().findViewById<PieChart>(R.id.chartOutBetween).clear()
        }
    }
}
