package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.model.ExtraRunGivenModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.LargeValueFormatter

class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {

    var selectedFilter: Int? = null
    var typeface: Typeface? = null
    lateinit var extraRunGivenModel: ExtraRunGivenModel

    /**
     * Rebuilds the extras-conceded bar chart from extraRunGivenModel, with one bar group per extra
     * type and up to two bars per group. The graphData slot depends on selectedFilter. Filter 0
     * reads indices 0 and 1, and any other value, including null, reads indices 2 and 3.
     */
    fun loadExtraRunGivenChart() {

        try {
            // Both containers are shown before any data is read. If a later step throws, the card
            // stays visible, and the chart keeps whatever state it had reached.
            requireView().findViewById<CardView>(R.id.cardExtraGiven).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layExtraGiven).visibility = View.VISIBLE
            // Clearing the chart and resetting its touch tracking drops the previous datasets and
            // highlights, so switching the filter never stacks new bars on old ones.
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).clear()
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).invalidate()
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).resetTracking()

            val extraRunGivenA = ArrayList<BarEntry>()
            val extraRunGivenB = ArrayList<BarEntry>()
            val typeList = ArrayList<String>()
            // The axis labels are copied in the same order as the x positions used below: 0 wides,
            // 1 no balls, 2 byes, 3 leg byes, 4 penalty. The formatter maps each x index to the
            // label at that position.
            typeList.addAll(extraRunGivenModel.graphConfig.axisText)

            val teamAName: String
            val teamBName: String
            // Every branch below must assign both teamAName and teamBName, because they are vals
            // that are read when the datasets are built.
            if (selectedFilter == null || selectedFilter != 0) {
                teamAName = extraRunGivenModel.matchInfo.teamAName!!
                teamBName = extraRunGivenModel.matchInfo.teamBName!!
                // Index 2 is optional. When it is missing, the list it would fill stays empty and
                // that team gets no dataset.
                if (extraRunGivenModel.graphData.size > 2) {
                    val teamId = extraRunGivenModel.graphData[2].teamId
                    // The row goes to the A or B list by matching its teamId, not by its position.
                    // So the colour and side of each team stay fixed whichever order the rows
                    // arrive in.
                    if (teamId == extraRunGivenModel.matchInfo.teamAId) {
                        extraRunGivenA.add(
                            BarEntry(
                                0f,
                                extraRunGivenModel.graphData[2].wides.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                1f,
                                extraRunGivenModel.graphData[2].noBalls.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                2f,
                                extraRunGivenModel.graphData[2].byes.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                3f,
                                extraRunGivenModel.graphData[2].legByes.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                4f,
                                extraRunGivenModel.graphData[2].penalty.toFloat()
                            )
                        )
                    } else {
                        extraRunGivenB.add(
                            BarEntry(
                                0f,
                                extraRunGivenModel.graphData[2].wides.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                1f,
                                extraRunGivenModel.graphData[2].noBalls.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                2f,
                                extraRunGivenModel.graphData[2].byes.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                3f,
                                extraRunGivenModel.graphData[2].legByes.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                4f,
                                extraRunGivenModel.graphData[2].penalty.toFloat()
                            )
                        )
                    }
                }
                // Index 3 is handled the same way, but the id is checked against teamBId. A row
                // that matches neither id lands in A here and in B at index 2.
                if (extraRunGivenModel.graphData.size > 3) {
                    val teamId = extraRunGivenModel.graphData[3].teamId
                    if (teamId == extraRunGivenModel.matchInfo.teamBId) {
                        extraRunGivenB.add(
                            BarEntry(
                                0f,
                                extraRunGivenModel.graphData[3].wides.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                1f,
                                extraRunGivenModel.graphData[3].noBalls.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                2f,
                                extraRunGivenModel.graphData[3].byes.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                3f,
                                extraRunGivenModel.graphData[3].legByes.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                4f,
                                extraRunGivenModel.graphData[3].penalty.toFloat()
                            )
                        )
                    } else {
                        extraRunGivenA.add(
                            BarEntry(
                                0f,
                                extraRunGivenModel.graphData[3].wides.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                1f,
                                extraRunGivenModel.graphData[3].noBalls.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                2f,
                                extraRunGivenModel.graphData[3].byes.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                3f,
                                extraRunGivenModel.graphData[3].legByes.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                4f,
                                extraRunGivenModel.graphData[3].penalty.toFloat()
                            )
                        )
                    }
                }
            } else {
                // With filter 0, indices 0 and 1 are read without a size check. A list with fewer
                // than two rows throws, and the catch below absorbs it.
                if (extraRunGivenModel.graphData[0].teamId == extraRunGivenModel.matchInfo.teamAId) {
                    teamAName = extraRunGivenModel.matchInfo.teamAName!!
                    teamBName = extraRunGivenModel.matchInfo.teamBName!!
                    extraRunGivenA.add(BarEntry(0f, extraRunGivenModel.graphData[0].wides.toFloat()))
                    extraRunGivenA.add(
                        BarEntry(
                            1f,
                            extraRunGivenModel.graphData[0].noBalls.toFloat()
                        )
                    )
                    extraRunGivenA.add(BarEntry(2f, extraRunGivenModel.graphData[0].byes.toFloat()))
                    extraRunGivenA.add(
                        BarEntry(
                            3f,
                            extraRunGivenModel.graphData[0].legByes.toFloat()
                        )
                    )
                    extraRunGivenA.add(
                        BarEntry(
                            4f,
                            extraRunGivenModel.graphData[0].penalty.toFloat()
                        )
                    )

                    extraRunGivenB.add(BarEntry(0f, extraRunGivenModel.graphData[1].wides.toFloat()))
                    extraRunGivenB.add(
                        BarEntry(
                            1f,
                            extraRunGivenModel.graphData[1].noBalls.toFloat()
                        )
                    )
                    extraRunGivenB.add(BarEntry(2f, extraRunGivenModel.graphData[1].byes.toFloat()))
                    extraRunGivenB.add(
                        BarEntry(
                            3f,
                            extraRunGivenModel.graphData[1].legByes.toFloat()
                        )
                    )
                    extraRunGivenB.add(
                        BarEntry(
                            4f,
                            extraRunGivenModel.graphData[1].penalty.toFloat()
                        )
                    )
                } else {
                    // The two names are swapped so that the dataset labels follow the swapped
                    // lists. Row 0 belongs to team B in this branch.
                    teamBName = extraRunGivenModel.matchInfo.teamAName!!
                    teamAName = extraRunGivenModel.matchInfo.teamBName!!
                    extraRunGivenB.add(BarEntry(0f, extraRunGivenModel.graphData[0].wides.toFloat()))
                    extraRunGivenB.add(
                        BarEntry(
                            1f,
                            extraRunGivenModel.graphData[0].noBalls.toFloat()
                        )
                    )
                    extraRunGivenB.add(BarEntry(2f, extraRunGivenModel.graphData[0].byes.toFloat()))
                    extraRunGivenB.add(
                        BarEntry(
                            3f,
                            extraRunGivenModel.graphData[0].legByes.toFloat()
                        )
                    )
                    extraRunGivenB.add(
                        BarEntry(
                            4f,
                            extraRunGivenModel.graphData[0].penalty.toFloat()
                        )
                    )

                    extraRunGivenA.add(BarEntry(0f, extraRunGivenModel.graphData[1].wides.toFloat()))
                    extraRunGivenA.add(
                        BarEntry(
                            1f,
                            extraRunGivenModel.graphData[1].noBalls.toFloat()
                        )
                    )
                    extraRunGivenA.add(BarEntry(2f, extraRunGivenModel.graphData[1].byes.toFloat()))
                    extraRunGivenA.add(
                        BarEntry(
                            3f,
                            extraRunGivenModel.graphData[1].legByes.toFloat()
                        )
                    )
                    extraRunGivenA.add(
                        BarEntry(
                            4f,
                            extraRunGivenModel.graphData[1].penalty.toFloat()
                        )
                    )
                }
            }


            // CustomStringValueFormatter turns each float x position into its category name from
            // typeList.
            val xAxisFormatter3 = typeList.let { CustomStringValueFormatter(it) }
            val xAxis = requireView().findViewById<BarChart>(R.id.chartExtraRunGiven)!!.xAxis
            xAxis.valueFormatter = xAxisFormatter3
            val data = BarData()
            // A team with no entries gets no dataset and no legend update. Its legend row keeps
            // its earlier text and colour.
            if (extraRunGivenA.size > 0) {
                // The legend text comes from matchInfo directly, not from the teamAName and
                // teamBName locals that may have been swapped above.
                requireView().findViewById<TextView>(R.id.tvExtraGivenA).text = extraRunGivenModel.matchInfo.teamAName

                // color[0] must be a string that Color.parseColor accepts. A malformed value or a
                // missing index throws, and the whole chart is left unbuilt.
                requireView().findViewById<SquaredImageView>(R.id.ivExtraGivenA).setBackgroundColor(
                    Color.parseColor(
                        extraRunGivenModel.graphConfig.color[0]
                    )
                )
                val teamADataSet: BarDataSet = BarDataSet(extraRunGivenA, teamAName)
                // Drawing values is turned off for each dataset here, even though
                // data.setDrawValues(true) below enables it for the whole BarData. The later call
                // on BarData applies to every dataset it holds.
                teamADataSet.setDrawValues(false)
                teamADataSet.color = Color.parseColor(extraRunGivenModel.graphConfig.color[0])
                teamADataSet.setDrawIcons(true)
                data.addDataSet(teamADataSet)
            }
            if (extraRunGivenB.size > 0) {
                requireView().findViewById<TextView>(R.id.tvExtraGivenB).text = extraRunGivenModel.matchInfo.teamBName

                requireView().findViewById<SquaredImageView>(R.id.ivExtraGivenB).setBackgroundColor(
                    Color.parseColor(
                        extraRunGivenModel.graphConfig.color[1]
                    )
                )
                val teamADataSet: BarDataSet = BarDataSet(extraRunGivenB, teamBName)
                teamADataSet.setDrawValues(false)
                teamADataSet.color = Color.parseColor(extraRunGivenModel.graphConfig.color[1])
                teamADataSet.setDrawIcons(true)
                data.addDataSet(teamADataSet)
            }

            // LargeValueFormatter shortens big numbers with a suffix, so 1500 is shown as 1.5k.
            // That only matters when value labels are drawn.
            data.setValueFormatter(LargeValueFormatter())
            data.setValueTypeface(typeface)
            data.setValueTextColor(Color.WHITE)
            data.setDrawValues(true)
            data.setValueTextSize(12f)

            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).data = data
            // The bar width has to be set after the data is attached, because barData is only
            // non-null once data has been assigned.
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).barData.barWidth = 0.4f

            // The axis is padded by half a bar on the left. With a width of 0.4, the axis minimum
            // is -0.2, so the first group starts at the very edge.
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).xAxis.axisMinimum =
                -requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).barData.barWidth / 2f

            // The maximum follows the longer entry list. With 5 categories this gives 5 - 0.2 =
            // 4.8.
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).xAxis.axisMaximum =
                (if (extraRunGivenA.size > extraRunGivenB.size) {
                    extraRunGivenA.size
                } else {
                    extraRunGivenB.size
                }) - requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).barData.barWidth / 2f
            // With two datasets, the group width is 2 × (0.4 + 0.03) + 0.14 = 1.0. Each group
            // therefore fills exactly one x unit, and the five groups run from -0.2 to 4.8,
            // matching the axis limits above. groupBars needs at least two datasets to space them.
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).groupBars(
                -requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).barData.barWidth / 2f,
                0.14f,
                0.03f
            )
            // Redrawing before the animation makes sure the layout uses the new axis limits and
            // grouped x positions.
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).invalidate()
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven)
                .animateXY(1500, 1500)
        } catch (e: Exception) {

        }
    }


}
