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
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.CustomNonZeroValueFormatter
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

class MatchBattingInsightFragment : Fragment(), View.OnClickListener,
    InsightsFilter, NestedScrollView.OnScrollChangeListener, Tooltip.Callback {
    /**
     * Sent with every analytics event. It stays 0 unless the caller sets it first.
     */
    var matchId: Int = 0
    var boundaryComparisonFilter: Int? = null
    var typeface: Typeface? = null
    var highestRunOverAdapter: HighestRunOverAdaperKt? = null
    fun showBoundaryComparisonChart() {
        try {
            view!!.findViewById<CardView>(R.id.cardBoundaryComparision).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.layBoundaryComparision).visibility = View.VISIBLE

            val chartBoundaryComparision = view!!.findViewById<BarChart>(R.id.chartBoundaryComparision)
            chartBoundaryComparision.setDrawMarkers(true)

            val mv = WormMarkerView(context)
            mv.setChartView(chartBoundaryComparision)
            // Set the marker to the chart
            chartBoundaryComparision.marker = mv

            chartBoundaryComparision.isHighlightPerTapEnabled = true
            chartBoundaryComparision.isHighlightPerDragEnabled = true
            // Clearing and resetting tracking first drops the data and touch state left from the
            // previous filter before the chart is rebuilt.
            chartBoundaryComparision.clear()
            chartBoundaryComparision.invalidate()
            chartBoundaryComparision.resetTracking()
            chartBoundaryComparision.setTouchEnabled(true)

            val valuesStackedA = ArrayList<BarEntry>()
            val valuesStackedB = ArrayList<BarEntry>()
            // Labels come only from the first innings of the pair (3 here, 1 below), so x
            // positions the other innings reaches beyond that count get no label.
            val labels = ArrayList<String>()
            // Each innings keeps its own x counter, so the n-th slot of both innings shares the
            // same x position and is drawn as one group.
            var index = 0f
            var index1 = 0f
            // Filter 0 compares innings 1 and 2, any other filter compares innings 3 and 4
            if (boundaryComparisonFilter == null || boundaryComparisonFilter != 0) {
                for (i in 0 until boundaryComparisonModel.graphData.size) {
                    if (boundaryComparisonModel.graphData[i].inning == 3) {
                        labels.add(boundaryComparisonModel.graphData[i].overSlot)
                        // Teams are routed by id rather than by innings, so team A always ends up
                        // in set A even if it batted second.
                        if (boundaryComparisonModel.graphData[i].teamId == boundaryComparisonModel.matchInfo.teamAId) {
                            valuesStackedA.add(
                                BarEntry(
                                    index,
                                    floatArrayOf(
                                        boundaryComparisonModel.graphData[i].get4s().toFloat(),
                                        boundaryComparisonModel.graphData[i].get6s().toFloat()
                                    ),
                                    getString(
                                        R.string.four_six_marker,
                                        boundaryComparisonModel.graphData[i].get6s().toString(),
                                        boundaryComparisonModel.graphData[i].get4s().toString()
                                    ),
                                )
                            )
                        } else {
                            valuesStackedB.add(
                                BarEntry(
                                    index,
                                    floatArrayOf(
                                        boundaryComparisonModel.graphData[i].get4s().toFloat(),
                                        boundaryComparisonModel.graphData[i].get6s().toFloat()
                                    ),
                                    getString(
                                        R.string.four_six_marker,
                                        boundaryComparisonModel.graphData[i].get6s().toString(),
                                        boundaryComparisonModel.graphData[i].get4s().toString()
                                    ),
                                )
                            )
                        }
                        index += 1
                    } else if (boundaryComparisonModel.graphData[i].inning == 4) {
                        // Mirrors the innings-3 test from the other side: team B's rows go to set
                        // B, any other team's rows go to set A.
                        if (boundaryComparisonModel.graphData[i].teamId == boundaryComparisonModel.matchInfo.teamBId) {
                            valuesStackedB.add(
                                BarEntry(
                                    index1,
                                    floatArrayOf(
                                        boundaryComparisonModel.graphData[i].get4s().toFloat(),
                                        boundaryComparisonModel.graphData[i].get6s().toFloat()
                                    ),
                                    getString(
                                        R.string.four_six_marker,
                                        boundaryComparisonModel.graphData[i].get6s().toString(),
                                        boundaryComparisonModel.graphData[i].get4s().toString()
                                    ),
                                )
                            )
                        } else {
                            valuesStackedA.add(
                                BarEntry(
                                    index1,
                                    floatArrayOf(
                                        boundaryComparisonModel.graphData[i].get4s().toFloat(),
                                        boundaryComparisonModel.graphData[i].get6s().toFloat()
                                    ),
                                    getString(
                                        R.string.four_six_marker,
                                        boundaryComparisonModel.graphData[i].get6s().toString(),
                                        boundaryComparisonModel.graphData[i].get4s().toString()
                                    ),
                                )
                            )
                        }
                        index1 += 1
                    }
                }
            } else {
                // Innings 1 always fills set A and innings 2 set B, with no team id check, unlike
                // the innings 3 and 4 branch.
                for (i in 0 until boundaryComparisonModel.graphData.size) {
                    if (boundaryComparisonModel.graphData[i].inning == 1) {
                        labels.add(boundaryComparisonModel.graphData[i].overSlot)

                        valuesStackedA.add(
                            BarEntry(
                                index,
                                floatArrayOf(
                                    boundaryComparisonModel.graphData[i].get4s().toFloat(),
                                    boundaryComparisonModel.graphData[i].get6s().toFloat()
                                ),
                                getString(
                                    R.string.four_six_marker,
                                    boundaryComparisonModel.graphData[i].get6s().toString(),
                                    boundaryComparisonModel.graphData[i].get4s().toString()
                                ),
                            )
                        )

                        index += 1
                    } else if (boundaryComparisonModel.graphData[i].inning == 2) {
                        valuesStackedB.add(
                            BarEntry(
                                index1,
                                floatArrayOf(
                                    boundaryComparisonModel.graphData[i].get4s().toFloat(),
                                    boundaryComparisonModel.graphData[i].get6s().toFloat()
                                ),
                                getString(
                                    R.string.four_six_marker,
                                    boundaryComparisonModel.graphData[i].get6s().toString(),
                                    boundaryComparisonModel.graphData[i].get4s().toString()
                                ),
                            )
                        )

                        index1 += 1
                    }
                }
            }
            chartBoundaryComparision.xAxis.valueFormatter = CustomStringValueFormatter(labels)

            val dataSets = ArrayList<IBarDataSet>()
            // A team with no rows gets no data set and no legend text. The chart still renders
            // with the other set alone.
            if (valuesStackedA.size > 0) {
                // stacked
                view!!.findViewById<TextView>(R.id.tvBoundaryComparisionA).text = boundaryComparisonModel.matchInfo.teamAName
                view!!.findViewById<SquaredImageView>(R.id.ivBoundaryComparisionA).setBackgroundColor(Color.parseColor(boundaryComparisonModel.graphConfig.color[0]))
                val colors = ArrayList<Int>()
                // color[1] paints the 4s segment and color[0] the 6s segment, while the legend
                // swatch above uses color[0]. graphConfig.color needs at least four parseable
                // entries, or the exception ends the method and the chart is only partly built.
                colors.add(Color.parseColor(boundaryComparisonModel.graphConfig.color[1]))
                colors.add(Color.parseColor(boundaryComparisonModel.graphConfig.color[0]))

                val set1 = BarDataSet(valuesStackedA, boundaryComparisonModel.matchInfo.teamAName)
                set1.setDrawValues(false)
                set1.colors = colors
                set1.setDrawIcons(false)
                set1.valueTypeface = typeface
                set1.valueTextColor = Color.WHITE
                set1.valueTextSize = 11f
                set1.stackLabels = arrayOf("4s", "6s")

                dataSets.add(set1)
            }

            if (valuesStackedB.size > 0) {
                // stacked
                view!!.findViewById<TextView>(R.id.tvBoundaryComparisionB).text = boundaryComparisonModel.matchInfo.teamBName
                // color[2] is B's legend swatch and 6s colour, and color[3] is its 4s colour.
                view!!.findViewById<SquaredImageView>(R.id.ivBoundaryComparisionB).setBackgroundColor(Color.parseColor(boundaryComparisonModel.graphConfig.color[2]))
                val colors = ArrayList<Int>()
                colors.add(Color.parseColor(boundaryComparisonModel.graphConfig.color[3]))
                colors.add(Color.parseColor(boundaryComparisonModel.graphConfig.color[2]))

                val set2 = BarDataSet(valuesStackedB, boundaryComparisonModel.matchInfo.teamBName)
                set2.setDrawValues(false)
                set2.colors = colors
                set2.setDrawIcons(false)
                set2.valueTypeface = typeface
                set2.valueTextColor = Color.WHITE
                set2.valueTextSize = 11f
                set2.stackLabels = arrayOf("4s", "6s")

                dataSets.add(set2)
            }

            val data = BarData(dataSets)
            data.setValueFormatter(CustomNonZeroValueFormatter())

            data.setValueTypeface(typeface)
            data.setValueTextColor(Color.WHITE)
            // This sets value drawing on every data set, so the per-set setDrawValues(false) calls
            // above do not hide values.
            data.setDrawValues(true)
            data.setValueTextSize(12f)

            chartBoundaryComparision.setDrawValueAboveBar(false)
            chartBoundaryComparision.data = data
            chartBoundaryComparision.legend.xEntrySpace = 6f

            // The sizes add up to exactly one x unit per group: 2 * (0.4 + 0.03) + 0.14 = 1.0.
            // Changing one of them without the others misaligns groups with the axis range and
            // labels.
            val barWidth = 0.4f // x2 dataset

            val groupSpace = 0.14f
            val barSpace = 0.03f // x2 dataset
            chartBoundaryComparision.barData.barWidth = barWidth
            // restrict the x-axis range
            chartBoundaryComparision.xAxis.axisMinimum = -data.barWidth / 2
            chartBoundaryComparision.xAxis.axisMaximum =
                (if (valuesStackedA.size > valuesStackedB.size) valuesStackedA.size else valuesStackedB.size) - data.barWidth / 2
            // Grouping starts at the same point as axisMinimum so that each group lines up with
            // its label.
            chartBoundaryComparision.groupBars(-data.barWidth / 2, groupSpace, barSpace)
            chartBoundaryComparision.invalidate()
            // Animation runs after data, sizing and grouping are set, so it plays over the final
            // layout.
            chartBoundaryComparision.animateXY(1500, 1500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs one event carrying the card name, match id and action. Any error from the helper is
     * caught, so logging never interrupts the UI.
     */
    fun logBattingInsightAction(carName: String?, actionType: String?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "past_match_batting_insights_action",
                "carName",
                carName,
                "matchId",
                matchId.toString(),
                "actionType",
                actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as the action event but without an action type, and under its own event name.
     */
    fun logBattingInsightView(carName: String?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "past_match_batting_insights",
                "carName",
                carName,
                "matchId",
                matchId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
