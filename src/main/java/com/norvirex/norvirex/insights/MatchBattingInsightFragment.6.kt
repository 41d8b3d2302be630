package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import java.util.ArrayList

// Builds and fills the over-comparison bar chart, sets up its two team series, labels and axes.
class MatchBattingInsightFragment : Fragment(), View.OnClickListener,
    InsightsFilter, NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    var typeface: Typeface? = null

    var highestRunOverAdapter2: HighestRunOverAdaperKt? = null


    var inningSelector: Int? = null
    var inningOrder: Int? = null
    /**
     * Shows the comparison card and fills its chart from overComparisonModel.graphData. Any
     * exception, such as a colour string that Color.parseColor cannot read or a colour list with
     * fewer than two entries, ends the method early. Views and chart settings already changed by
     * then stay as they are.
     */
    fun setupOverComparisonChart() {
        try {
            requireView().findViewById<CardView>(R.id.cardOverComparision).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layOverComparision).visibility = View.VISIBLE
            requireView().findViewById<BarChart>(R.id.chartOverComparision).setDrawMarkers(true)
            val mv = WormMarkerView(context)
            mv.chartView = requireView().findViewById<BarChart>(R.id.chartOverComparision) // For bounds control
            requireView().findViewById<BarChart>(R.id.chartOverComparision).marker = mv
            requireView().findViewById<BarChart>(R.id.chartOverComparision).isHighlightPerTapEnabled = true
            requireView().findViewById<BarChart>(R.id.chartOverComparision).isHighlightPerDragEnabled = true
            // Clears the old data and highlight state before new entries are added, so a repeat
            // call does not stack bars from the previous fill.
            requireView().findViewById<BarChart>(R.id.chartOverComparision).clear()
            requireView().findViewById<BarChart>(R.id.chartOverComparision).invalidate()
            requireView().findViewById<BarChart>(R.id.chartOverComparision).resetTracking()

            requireView().findViewById<BarChart>(R.id.chartOverComparision).setTouchEnabled(true)

            var strValue: String? = null

            // yValsA holds team A's bars and yVals1 holds team B's bars. runWicketsA and
            // runWicketsB hold their labels in the same order, so label n belongs to bar n.
            val yVals1 = ArrayList<BarEntry>()
            val yValsA = ArrayList<BarEntry>()

            val xVals = java.util.ArrayList<String>()
            val runWicketsA = java.util.ArrayList<String>()
            val runWicketsB = java.util.ArrayList<String>()

            // An inning order of 0 compares the first two innings, anything else the third and fourth
            if (inningOrder == null || inningOrder != 0) {
                // Each inning has its own x counter, so both innings start at slot 0 and over n of
                // one inning lines up with over n of the other.
                var x1Value = 0f
                var x2Value = 0f
                // The x-axis labels come only from inning-3 rows. Inning-4 slots past the inning-3
                // count get no label from xVals.
                for (i in overComparisonModel.graphData.indices) {
                    if (overComparisonModel.graphData[i].inning == 3) {
                        xVals.add(overComparisonModel.graphData[i].overSlot)

                        // Bars go to a series by team, not by inning. Team A's inning-3 rows and
                        // the non-team-B inning-4 rows both feed yValsA.
                        if (overComparisonModel.graphData[i].teamId == overComparisonModel.matchInfo.teamAId) {
                            // The label is runs, plus "/wickets" only when wickets are above zero.
                            // For example, 45 runs and 2 wickets gives "45/2", and 45 runs and 0
                            // wickets gives "45". Runs are cut to an Int first.
                            strValue = "${overComparisonModel.graphData[i].totalRun.toInt()}"
                            strValue += if (overComparisonModel.graphData[i].totalWicket.toInt() > 0) {
                                "/${overComparisonModel.graphData[i].totalWicket}"
                            } else {
                                ""
                            }
                            runWicketsA.add(strValue)
                            yValsA.add(
                                BarEntry(
                                    x1Value,
                                    overComparisonModel.graphData[i].totalRun.toInt().toFloat(),
                                    getString(
                                        R.string.run_wickets_marker, overComparisonModel.graphData[i].totalRun.toString(), overComparisonModel.graphData[i].totalWicket.toString()
                                    )
                                )
                            )
                        } else {
                            strValue = "${overComparisonModel.graphData[i].totalRun.toInt()}"
                            strValue += if (overComparisonModel.graphData[i].totalWicket.toInt() > 0) {
                                "/${overComparisonModel.graphData[i].totalWicket}"
                            } else {
                                ""
                            }
                            runWicketsB.add(strValue)
                            yVals1.add(
                                BarEntry(
                                    x1Value,
                                    overComparisonModel.graphData[i].totalRun.toInt().toFloat(),
                                    getString(
                                        R.string.run_wickets_marker, overComparisonModel.graphData[i].totalRun.toString(), overComparisonModel.graphData[i].totalWicket.toString()
                                    )
                                )
                            )
                        }
                        // Only rows from inning 3 or 4 advance a counter. Rows from other innings
                        // are skipped without using up a slot.
                        x1Value++
                    } else if (overComparisonModel.graphData[i].inning == 4) {
                        if (overComparisonModel.graphData[i].teamId == overComparisonModel.matchInfo.teamBId) {
                            strValue = "${overComparisonModel.graphData[i].totalRun.toInt()}"
                            strValue += if (overComparisonModel.graphData[i].totalWicket.toInt() > 0) {
                                "/${overComparisonModel.graphData[i].totalWicket}"
                            } else {
                                ""
                            }
                            runWicketsB.add(strValue)
                            yVals1.add(
                                BarEntry(
                                    x2Value,
                                    overComparisonModel.graphData[i].totalRun.toInt().toFloat(),
                                    getString(
                                        R.string.run_wickets_marker, overComparisonModel.graphData[i].totalRun.toString(), overComparisonModel.graphData[i].totalWicket.toString()
                                    )
                                )
                            )
                        } else {
                            strValue = "${overComparisonModel.graphData[i].totalRun.toInt()}"
                            strValue += if (overComparisonModel.graphData[i].totalWicket.toInt() > 0) {
                                "/${overComparisonModel.graphData[i].totalWicket}"
                            } else {
                                ""
                            }
                            runWicketsA.add(strValue)
                            yValsA.add(
                                BarEntry(
                                    x2Value,
                                    overComparisonModel.graphData[i].totalRun.toInt().toFloat(),
                                    getString(
                                        R.string.run_wickets_marker, overComparisonModel.graphData[i].totalRun.toString(), overComparisonModel.graphData[i].totalWicket.toString()
                                    )
                                )
                            )
                        }
                        x2Value++
                    }
                }

            } else {
                var x1Value = 0f
                var x2Value = 0f
                // Inning 1 always feeds team A's series and inning 2 team B's, whatever the row's
                // teamId.
                for (i in overComparisonModel.graphData.indices) {

                    if (overComparisonModel.graphData[i].inning == 1) {
                        // The x labels follow inning 1's slots only.
                        xVals.add(overComparisonModel.graphData[i].overSlot)

                        strValue = "${overComparisonModel.graphData[i].totalRun.toInt()}"
                        strValue += if (overComparisonModel.graphData[i].totalWicket.toInt() > 0) {
                            "/${overComparisonModel.graphData[i].totalWicket}"
                        } else {
                            ""
                        }
                        runWicketsA.add(strValue)
                        yValsA.add(
                            BarEntry(
                                x1Value,
                                overComparisonModel.graphData[i].totalRun.toInt().toFloat(),
                                getString(
                                    R.string.run_wickets_marker, overComparisonModel.graphData[i].totalRun.toString(), overComparisonModel.graphData[i].totalWicket.toString()
                                )
                            )
                        )
                        x1Value++

                    } else if (overComparisonModel.graphData[i].inning == 2) {
                        strValue = "${overComparisonModel.graphData[i].totalRun.toInt()}"
                        strValue += if (overComparisonModel.graphData[i].totalWicket.toInt() > 0) {
                            "/${overComparisonModel.graphData[i].totalWicket}"
                        } else {
                            ""
                        }
                        runWicketsB.add(strValue)
                        yVals1.add(
                            BarEntry(
                                x2Value,
                                overComparisonModel.graphData[i].totalRun.toInt().toFloat(),
                                getString(
                                    R.string.run_wickets_marker, overComparisonModel.graphData[i].totalRun.toString(), overComparisonModel.graphData[i].totalWicket.toString()
                                )
                            )
                        )
                        x2Value++
                    }
                }

            }

            val xAxis = requireView().findViewById<BarChart>(R.id.chartOverComparision).xAxis
            // The formatter turns each group's x index into the over-slot text at that index in
            // xVals.
            xAxis.valueFormatter = CustomStringValueFormatter(xVals)
            val set1: BarDataSet
            var set2: BarDataSet

            // create a data object for the data sets
            val data1s = BarData()

            // A team's legend, colour chip and series are set only when it has bars. An empty team
            // gets no dataset.
            if (yValsA.size > 0) {
                requireView().findViewById<TextView>(R.id.tvOverComparisionA).text = overComparisonModel.matchInfo.teamAName
                // graphConfig.color[0] is team A's colour and color[1] is team B's. The legend
                // chip and the bars use the same value.
                requireView().findViewById<SquaredImageView>(R.id.ivOverComparisionA).setBackgroundColor(
                    Color.parseColor(overComparisonModel.graphConfig.color[0])
                )

                set1 = BarDataSet(yValsA, overComparisonModel.matchInfo.teamAName)
                // Values are turned off per set here. The data1s.setDrawValues(true) call below
                // turns them back on for every set added, so labels are drawn.
                set1.setDrawValues(false)
                set1.color = Color.parseColor(overComparisonModel.graphConfig.color[0])
                set1.setValueFormatter(CustomStringValueFormatter(runWicketsA))
                set1.setDrawIcons(false)
                set1.valueTypeface = typeface
                set1 .valueTextColor = Color.WHITE
                set1 .valueTextSize = 11f

                data1s.addDataSet(set1)
            }
            if (yVals1.size > 0) {
                requireView().findViewById<TextView>(R.id.tvOverComparisionB).text = overComparisonModel.matchInfo.teamBName
                requireView().findViewById<SquaredImageView>(R.id.ivOverComparisionB).setBackgroundColor(
                    Color.parseColor(overComparisonModel.graphConfig.color[1])
                )

                // create a dataset and give it a type
                set2 = BarDataSet(yVals1, overComparisonModel.matchInfo.teamBName)
                set2.setDrawValues(false)
                set2.color = Color.parseColor(overComparisonModel.graphConfig.color[1])
                set2.setDrawIcons(false)
                set2.valueTypeface = typeface
                set2.valueTextColor = Color.WHITE
                set2.valueTextSize = 11f
                set2.setValueFormatter(CustomStringValueFormatter(runWicketsB))

                data1s.addDataSet(set2)
            }
            data1s.setValueTypeface(typeface)
            data1s.setValueTextColor(Color.WHITE)
            data1s.setDrawValues(true)
            data1s.setValueTextSize(12F)
            // set data
            requireView().findViewById<BarChart>(R.id.chartOverComparision).data = data1s
            // The bar width must be set before the axis bounds and the grouping below, because
            // those read it from data1s.
            requireView().findViewById<BarChart>(R.id.chartOverComparision).barData.setBarWidth(0.4f)

            // The axis starts half a bar left of zero, at -0.2, so the first group is not clipped.
            requireView().findViewById<BarChart>(R.id.chartOverComparision).xAxis.axisMinimum =
                -data1s.getBarWidth() / 2
            // The maximum is the larger series count minus half a bar width. With 20 overs that
            // gives 20 - 0.2 = 19.8.
            requireView().findViewById<BarChart>(R.id.chartOverComparision).xAxis.axisMaximum =
                (if (yValsA.size > yVals1.size) yValsA.size else yVals1.size)
                    .toFloat() - data1s.getBarWidth() / 2

            // With two sets, each group spans 0.14 + 2 × (0.4 + 0.03) = 1.0 x unit. Each group
            // then takes exactly one index, which keeps it in line with the xVals labels and the
            // axis bounds above. Changing the width or either space breaks that sum.
            requireView().findViewById<BarChart>(R.id.chartOverComparision).groupBars(
                -data1s.getBarWidth() / 2,
                0.14f,
                0.03f
            )

            requireView().findViewById<BarChart>(R.id.chartOverComparision).invalidate()
            // Runs after the data is in place, so both axes animate over 1500 ms.
            requireView().findViewById<BarChart>(R.id.chartOverComparision).animateXY(1500, 1500)
        } catch (e: Exception) {
        }
    }


}
