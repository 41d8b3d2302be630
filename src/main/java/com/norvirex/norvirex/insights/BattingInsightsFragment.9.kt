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
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback, AnalysisFilterPlayer,
    View.OnClickListener {
    var typeface: Typeface? = null
    var yearByYearStats: YearByYearStatsModel? = null
    var average: Int? = null
    var outTypeFilter: Int? = null
    var outTypeGraphs: List<OutTypeGraph>? = null

    fun updateOutTypeChart() {
        val marker: com.github.mikephil.charting.components.MarkerView = WormMarkerView(activity)
        marker.chartView = requireView().findViewById<PieChart>(R.id.chartOutType)
        requireView().findViewById<PieChart>(R.id.chartOutType)!!.marker = marker
        // Init list with graph data
        var outTypeGraphs2: MutableList<OutTypeGraph> = ArrayList<OutTypeGraph>()
        // The first row seeds the running group with a zero count; the loop then adds this same
        // row's count, so it is never counted twice. An empty or null outTypeGraphs throws here.
        var outTypeGraph: OutTypeGraph = OutTypeGraph(
            outTypeGraphs!![0].inning,
            outTypeGraphs!![0].dismissId, outTypeGraphs!![0].dismissType!!, 0, outTypeGraphs!![0].bowlingTypeId!!, outTypeGraphs!![0].bowlingTypeName!!
        )
        // Sum dismissal counts per dismiss type for the selected inning and bowling style
        for (i in outTypeGraphs!!.indices) {
            // Groups rely on rows with the same dismissId being adjacent; a dismissId that
            // reappears after another one starts a second, separate slice instead of adding to the
            // first.
            if (outTypeGraphs!![i].dismissId != outTypeGraph.dismissId) {
                // Groups whose filtered total stays zero are dropped, so dismiss types with no
                // outs under the current filter get no slice.
                if (outTypeGraph.totalCount > 0) {
                    outTypeGraphs2.add(outTypeGraph)
                }
                outTypeGraph = OutTypeGraph(
                    outTypeGraphs!![i].inning,
                    outTypeGraphs!![i].dismissId, outTypeGraphs!![i].dismissType!!, 0, outTypeGraphs!![i].bowlingTypeId!!, outTypeGraphs!![i].bowlingTypeName!!
                )
            }
            if (outTypeGraphs!![i].dismissId == outTypeGraph.dismissId) {
                // average doubles as the bowling-type filter: -1 means all bowling styles and
                // values above zero are a bowlingTypeId. outTypeFilter is the inning, with 0
                // meaning all innings.
                if (outTypeFilter != null && outTypeFilter == 0 && average != null && average == -1) { // All inning and all bowling style
                    outTypeGraph.totalCount += outTypeGraphs!![i].totalCount
                } else if (outTypeFilter!! > 0 && average!! > 0) { // selected inning and selected bowling style
                    if (outTypeGraphs!![i].inning == outTypeFilter && outTypeGraphs!![i].bowlingTypeId.toString()
                            .equals(average!!.toString(), ignoreCase = true)
                    ) {
                        outTypeGraph.totalCount += outTypeGraphs!![i].totalCount
                    }
                } else if (average!! > 0) { // selected bowling style for all inning
                    if (outTypeGraphs!![i].bowlingTypeId.toString()
                            .equals(average!!.toString(), ignoreCase = true)
                    ) { // in order to get all inning stats with bowling style
                        outTypeGraph.totalCount += outTypeGraphs!![i].totalCount
                    }
                } else {

                    // Covers average 0 or below other than the -1 + all-innings pair, so only the
                    // inning filter narrows the rows here.
                    if (outTypeGraphs!![i].inning == outTypeFilter || outTypeFilter == 0) {
                        outTypeGraph.totalCount += outTypeGraphs!![i].totalCount
                    }
                }
            }
        }
        // The final group is never flushed inside the loop, so it is added here under the same
        // non-zero rule.
        if (outTypeGraph.totalCount > 0) {
            outTypeGraphs2.add(outTypeGraph)
            outTypeGraph = OutTypeGraph()
            outTypeGraph.totalCount = 0
        }
        val entries: ArrayList<PieEntry> = ArrayList()
        // Example: rows of 3, 2 and 5 outs that pass the filter give a total of 10, shown as "
        // 10".
        var totlaOuts =0
        for (i in outTypeGraphs2.indices) {
            totlaOuts += outTypeGraphs2[i].totalCount
            entries.add(PieEntry(outTypeGraphs2[i].totalCount.toFloat(),
                outTypeGraphs2[i]?.dismissType,
                "${outTypeGraphs2[i]?.totalCount} times ${outTypeGraphs2[i]?.dismissType}"))
        }

        requireView().findViewById<TextView>(R.id.tvOutTypeTotalOuts).text = " $totlaOuts"
        if (entries.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val data = PieData(dataSet)
            // ENGLISH symbols keep the grouping separator the same in every device locale, and the
            // pattern drops decimals, so a slice reads as a whole percentage.
            val otherValueFormat = DecimalFormat("###,###,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
            data.setValueFormatter(PercentFormatter(otherValueFormat));
            data.setValueTextSize(12f)
            data.setValueTextColor(context!!.resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            requireView().findViewById<PieChart>(R.id.chartOutType)!!.data = data
            requireView().findViewById<PieChart>(R.id.chartOutType)!!.highlightValues(null)
            requireView().findViewById<PieChart>(R.id.chartOutType)!!.invalidate()
            requireView().findViewById<TableLayout>(R.id.chartOutTypeLegend).let {
                setCustomLegend(
                    it,
                    requireView().findViewById<PieChart>(R.id.chartOutType)
                )
            }
            requireView().findViewById<LinearLayout>(R.id.lnrOutTypeNote).visibility=View.VISIBLE

        } else {
            // The note stays visible even with no data; the legend and chart are cleared so the
            // previous filter's slices do not linger.
            requireView().findViewById<LinearLayout>(R.id.lnrOutTypeNote).visibility=View.VISIBLE
            requireView().findViewById<TableLayout>(R.id.chartOutTypeLegend).removeAllViews()
            requireView().findViewById<PieChart>(R.id.chartOutType).clear()
        }

    }
}
