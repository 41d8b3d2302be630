package com.norvirex.norvirex.insights

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.model.GraphDataRunComparision
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.norvirex.zimbabwecricket.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.flexbox.FlexboxLayout

class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    NestedScrollView.OnScrollChangeListener, Tooltip.Callback {
    internal var matchInfoModel: MatchInfoModel? = null
    var params: ViewGroup.LayoutParams? = null

    /**
     * type 0 = Top Batting, 1 = Top Batting Innings Wise, 2 = Top Bowling, 3 = Top Bowling Innings Wise
     * */
    internal var type: Int = 0
    var leadboardDataList: ArrayList<MatchPlayerStatsModel> = ArrayList()
    var inningDismissalList: ArrayList<DismissalSummaryModel> = ArrayList()
    var strPlayerType: Int = 0

    private var MATCH_INFO: String? = null
    private var TEAM_DATA: String? = null
    private var typeface: Typeface? = null
    private var quickInsightsStatement: QuickInsightsStatementModel? = null
    var helpWrapperList: ArrayList<HelpWrapper> = ArrayList()

    private var inningSelector: Int? = null
    internal lateinit var runComparisionModel: RunComparisionModel
    lateinit var model: MatchInsightsModel

    fun loadRunComparisonChart() {
        try {


            requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardRunComparision).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layRunComparision).visibility = View.VISIBLE

            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).clear()
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).invalidate()
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).resetTracking()

            val teamAValueList: ArrayList<BarEntry> = ArrayList()
            val teamBValueList: ArrayList<BarEntry> = ArrayList()
            val values = java.util.ArrayList<String>()
            values.add("Dots")
            values.add("1s")
            values.add("2s")
            values.add("3s")
            values.add("4s")
            values.add("6s")

            // When inningSelector is null or non-zero, graphData[2] and graphData[3] supply the
            // bars; only when it is exactly 0 are graphData[0] and graphData[1] used. Each entry
            // may land in either team's list, depending on which team id it carries, so a mismatch
            // can leave one list empty or give it twelve entries.
            if (inningSelector == null || inningSelector != 0) {

                // The size check guards the index. With two or fewer entries nothing is added
                // here, both lists stay empty and the chart is drawn with no data sets.
                if (runComparisionModel.graphData.size > 2) {
                    // The entry is matched against teamAId. Any entry that does not match,
                    // including one with an unexpected id, is filed under team B.
                    if (runComparisionModel.matchInfo.teamAId == (runComparisionModel.graphData[2] as GraphDataRunComparision).teamId) {
                        teamAValueList.add(
                            BarEntry(
                                0f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get0s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                1f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get1s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                2f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get2s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                3f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get3s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                4f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get4s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                5f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get6s().toFloat()
                            )
                        )
                    } else {
                        teamBValueList.add(
                            BarEntry(
                                0f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get0s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                1f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get1s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                2f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get2s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                3f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get3s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                4f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get4s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                5f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get6s().toFloat()
                            )
                        )
                    }
                }

                // This block is the mirror of the one above: graphData[3] is matched against
                // teamBId, and a mismatch goes to team A. If both entries carry team A's id, team
                // A gets two sets of six entries and team B gets none.
                if (runComparisionModel.graphData.size > 3) {
                    if (runComparisionModel.matchInfo.teamBId == (runComparisionModel.graphData[3] as GraphDataRunComparision).teamId) {
                        teamBValueList.add(
                            BarEntry(
                                0f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get0s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                1f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get1s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                2f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get2s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                3f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get3s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                4f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get4s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                5f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get6s().toFloat()
                            )
                        )
                    } else {
                        teamAValueList.add(
                            BarEntry(
                                0f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get0s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                1f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get1s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                2f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get2s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                3f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get3s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                4f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get4s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                5f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get6s().toFloat()
                            )
                        )
                    }
                }
            }else{
                // This branch has no size check, so fewer than two graphData entries throws here.
                // The catch at the end of the method swallows the exception and the card is left
                // visible but empty.
                if (runComparisionModel.matchInfo.teamAId == (runComparisionModel.graphData[0] as GraphDataRunComparision).teamId) {
                    teamAValueList.add(
                        BarEntry(
                            0f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get0s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            1f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get1s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            2f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get2s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            3f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get3s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            4f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get4s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            5f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get6s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            0f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get0s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            1f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get1s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            2f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get2s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            3f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get3s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            4f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get4s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            5f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get6s().toFloat()
                        )
                    )
                } else {
                    teamAValueList.add(
                        BarEntry(
                            0f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get0s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            1f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get1s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            2f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get2s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            3f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get3s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            4f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get4s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            5f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get6s().toFloat()
                        )
                    )

                    teamBValueList.add(
                        BarEntry(
                            0f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get0s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            1f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get1s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            2f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get2s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            3f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get3s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            4f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get4s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            5f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get6s().toFloat()
                        )
                    )
                }
            }

            // The labels are indexed by x position 0..5: Dots, 1s, 2s, 3s, 4s, 6s. This order must
            // match the x values given to the BarEntry objects above.
            val xAxis: XAxis = requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).getXAxis()
            xAxis.setValueFormatter(CustomStringValueFormatter(values))

            // Team A's data set is always added before team B's when both exist, so in the grouped
            // layout team A's bar is on the left of each pair.
            val chartData: ChartData<IBarDataSet?> = BarData()

            if (teamAValueList.size > 0) {
                requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvRunComparisonA).setText(
                    runComparisionModel.matchInfo.teamAName
                )
                // Bar and legend colours come from graphConfig.color. Index 0 is team A and index
                // 1 is team B, and a list with fewer entries throws and is swallowed by the catch.
                requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivRunComparisonA)
                    .setBackgroundColor(
                        Color.parseColor(
                            runComparisionModel.graphConfig.color.get(
                                0
                            )
                        )
                    )
                val barDataSet: BarDataSet = BarDataSet(
                    teamAValueList,
                    runComparisionModel.matchInfo.teamAName
                )

                barDataSet.setDrawValues(false)
                barDataSet.setColor(Color.parseColor(runComparisionModel.graphConfig.color.get(0)))
                barDataSet.setDrawIcons(true)
                chartData.addDataSet(barDataSet)
            }

            if (teamBValueList.size > 0) {
                requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvRunComparisonB).setText(
                    runComparisionModel.matchInfo.teamBName
                )
                requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivRunComparisonB)
                    .setBackgroundColor(
                        Color.parseColor(
                            runComparisionModel.graphConfig.color.get(
                                1
                            )
                        )
                    )
                val barDataSet: BarDataSet = BarDataSet(
                    teamBValueList,
                    runComparisionModel.matchInfo.teamBName
                )

                barDataSet.setDrawValues(false)
                barDataSet.setColor(Color.parseColor(runComparisionModel.graphConfig.color.get(1)))
                barDataSet.setDrawIcons(true)
                chartData.addDataSet(barDataSet)
            }


            chartData.setValueFormatter(
                LargeValueFormatter()
            )
            chartData.setValueTypeface(typeface)
            chartData.setValueTextColor(Color.WHITE)
            chartData.setDrawValues(true)
            chartData.setValueTextSize(12f)



            // The data must be set before the bar width and grouping calls below, because they
            // read and change the BarData held by the chart.
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).setData(chartData as BarData)

            // two bars per group: (barWidth + barSpace) * 2 + groupSpace = 1
            val barWidth = 0.4f
            // With two bars of 0.4 and a bar space of 0.03, each group is (0.4 + 0.03) * 2 + 0.14
            // = 1.0. A group width of 1 keeps every group aligned to one x unit, so the string
            // labels line up. Changing barWidth, groupSpace or the 0.03 in groupBars breaks that
            // sum.
            val groupSpace = 0.14f

            // restrict the x-axis range
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).getBarData().setBarWidth(barWidth)

            // The axis starts half a bar to the left of 0, at -0.2, so the first group is not
            // clipped.
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).getXAxis().setAxisMinimum(
                0 - (requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).getBarData()
                    .getBarWidth() / 2)
            )

            // The axis maximum is the larger list size minus half a bar width. With 6 entries that
            // is 6 - 0.2 = 5.8, which covers six groups of width 1 that start at -0.2.
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).getXAxis()
                .setAxisMaximum(
                    (if (teamAValueList.size > teamBValueList.size) teamAValueList.size.toFloat() else teamBValueList.size
                        .toFloat()) - (requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).getBarData()
                        .getBarWidth() / 2)
                )
            // groupBars repositions the entries of every data set, starting at fromX = -0.2. When
            // only one data set is present, the grouping still uses the same spacing.
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).groupBars(
                0 - (requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).getBarData()
                    .getBarWidth() / 2),
                groupSpace,
                0.03f
            )

            // refresh
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).invalidate()

            // Any failure in this method, such as a missing view, a bad colour string or a wrong
            // cast, is silently ignored, and the chart keeps whatever state it had reached.
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).animateXY(1500, 1500)
        } catch (e: Exception) {
        }
    }

    /**
     * This method draws an over-by-over line chart with one line per graphData entry. graphData[1]
     * is plotted as the first line, labelled with team A's name, and graphData[0] as the second,
     * labelled with team B's name.
     */
    private fun loadComparisionsChart() {
        try {
            requireView().findViewById<CardView>(R.id.cardOverWise).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layOverWise).visibility = View.VISIBLE

            requireView().findViewById<LineChart>(R.id.chartOverWise).invalidate()
            requireView().findViewById<LineChart>(R.id.chartOverWise).resetTracking()

            val teamAValueList: ArrayList<Entry> = ArrayList()
            val teamBValueList: ArrayList<Entry> = ArrayList()
            val values: ArrayList<String> = ArrayList()
            //set values of overs
            for (i in 0..(if (model.matchInfo.inningFormat.toInt() == 1) model.matchInfo.totalOvers - 1 else model.matchInfo.totalOvers)) {
                values.add(i.toString())
            }


            val xAxis: XAxis =
                requireView().findViewById<LineChart>(R.id.chartOverWise).getXAxis()
            val xAxisFormatter: IndexAxisValueFormatter = CustomStringValueFormatter(values)
            xAxis.setValueFormatter(xAxisFormatter)
            // Granularity 1 keeps the axis from showing fractional steps between over indices.
            xAxis.setGranularity(1f)
            xAxis.setGranularityEnabled(true)
            xAxis.setLabelCount(values.size)

            // Each entry's x value is its index in the over list, not an over number taken from
            // the data. A null entry throws through the !! and aborts the whole chart.
            if ((model.graphData[1] as OvertOverModel).getOverData().size > 0) {
                for (i in (model.graphData[1] as OvertOverModel).getOverData().indices) {
                    run {
                        teamAValueList.add(Entry(i.toFloat(), (model.graphData[1] as OvertOverModel).getOverData().get(i)!!
                            .getOverScore().toFloat()))
                    }
                }
            }


            if ((model.graphData[0] as OvertOverModel).getOverData().size > 0) {
                for (i in (model.graphData[0] as OvertOverModel).getOverData().indices) {
                    teamBValueList.add(Entry(i.toFloat(), (model.graphData[0] as OvertOverModel).getOverData().get(i)!!
                        .getOverScore().toFloat()))
                }
            }


            val dataSets = ArrayList<ILineDataSet>()

            // TEAM A
            val lineDataSet1 = LineDataSet(teamAValueList, "")

            val textLayoutParams1: FrameLayout.LayoutParams =
                requireView().findViewById<TextView>(R.id.tvOversComparisonTeamA)
                    .getLayoutParams() as FrameLayout.LayoutParams
            // The text is shifted right by the width of the colour swatch so that it does not
            // overlap the image inside the FrameLayout.
            textLayoutParams1.leftMargin =
                requireView().findViewById<ImageView>(R.id.ivOversComparisonTeamA)
                    .getLayoutParams().width
            requireView().findViewById<TextView>(R.id.tvOversComparisonTeamA)
                .setLayoutParams(textLayoutParams1)
            requireView().findViewById<TextView>(R.id.tvOversComparisonTeamA).setText(
                model.matchInfo.teamAName
            )

            lineDataSet1.setLabel("")
            lineDataSet1.setLineWidth(2f)
            lineDataSet1.setCircleRadius(3f)
            lineDataSet1.setValueTextSize(9f)
            // dataSets is empty at this point, so the else branch always runs: the line uses
            // color[1] and the circles use color[0].
            lineDataSet1.setColor((if (dataSets.size > 0) Color.parseColor(model.graphConfig.color.get(0)) else Color.parseColor(
                model.graphConfig.color.get(1)
            )))
            lineDataSet1.setCircleColor((if (dataSets.size > 0) Color.parseColor(model.graphConfig.color.get(1)) else Color.parseColor(
                model.graphConfig.color.get(0)
            )))
            dataSets.add(lineDataSet1)
            // TEAMA IMAGE
            requireView().findViewById<ImageView>(R.id.ivOversComparisonTeamA).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.tvOversComparisonTeamA).setVisibility(View.VISIBLE)

            // dataSets now holds one set, so the swatch and text take color[0]. This is not the
            // line colour chosen above.
            requireView().findViewById<ImageView>(R.id.ivOversComparisonTeamA)
                .setBackgroundColor((if (dataSets.size > 1) Color.parseColor(model.graphConfig.color.get(1)) else Color.parseColor(model.graphConfig.color.get(0))))
            requireView().findViewById<TextView>(R.id.tvOversComparisonTeamA)
                .setTextColor((if (dataSets.size > 1) Color.parseColor(model.graphConfig.color.get(1)) else Color.parseColor(model.graphConfig.color.get(0))))


            // TEAM B
            if (teamBValueList.size > 0) {
                val lineDataSet2 = LineDataSet(teamBValueList, "")

                val textLayoutParams: FrameLayout.LayoutParams =
                    requireView().findViewById<TextView>(R.id.tvOversComparisonTeamB)
                        .getLayoutParams() as FrameLayout.LayoutParams
                textLayoutParams.leftMargin =
                    requireView().findViewById<ImageView>(R.id.ivOversComparisonTeamB)
                        .getLayoutParams().width
                requireView().findViewById<TextView>(R.id.tvOversComparisonTeamB)
                    .setLayoutParams(textLayoutParams)
                requireView().findViewById<TextView>(R.id.tvOversComparisonTeamB).setText(
                    model.matchInfo.teamBName
                )

                lineDataSet2.setLabel("")
                lineDataSet2.setLineWidth(2f)
                lineDataSet2.setCircleRadius(3f)
                lineDataSet2.setValueTextSize(9f)
                // dataSets already holds team A's set here, so the line uses color[1] and the
                // circles use color[0].
                lineDataSet2.setColor((if (dataSets.size > 0) Color.parseColor(model.graphConfig.color.get(1)) else Color.parseColor(
                    model.graphConfig.color.get(0)
                )))
                lineDataSet2.setCircleColor((if (dataSets.size > 0) Color.parseColor(
                    model.graphConfig.color.get(0)
                ) else Color.parseColor(model.graphConfig.color.get(1))))
                dataSets.add(lineDataSet2)
                // TEAMB IMAGE
                requireView().findViewById<ImageView>(R.id.ivOversComparisonTeamB)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.tvOversComparisonTeamB)
                    .setVisibility(View.VISIBLE)

                // dataSets holds two sets at this point, so team B's swatch and text use color[1].
                requireView().findViewById<ImageView>(R.id.ivOversComparisonTeamB)
                    .setBackgroundColor((if (dataSets.size > 1) Color.parseColor(model.graphConfig.color.get(1)) else Color.parseColor(model.graphConfig.color.get(0))))
                requireView().findViewById<TextView>(R.id.tvOversComparisonTeamB)
                    .setTextColor((if (dataSets.size > 1) Color.parseColor(model.graphConfig.color.get(1)) else Color.parseColor(model.graphConfig.color.get(0))))
            } else {
                // TEAMB IMAGE
                requireView().findViewById<ImageView>(R.id.ivOversComparisonTeamB)
                    .setVisibility(View.GONE)
                requireView().findViewById<TextView>(R.id.tvOversComparisonTeamB)
                    .setVisibility(View.GONE)
            }

            // The chart is invalidated again after setData so that it redraws with the new data.
            val data: LineData = LineData(dataSets)
            requireView().findViewById<LineChart>(R.id.chartOverWise).invalidate()
            requireView().findViewById<LineChart>(R.id.chartOverWise).setData(data)

            requireView().findViewById<LineChart>(R.id.chartOverWise).setTypeface(typeface)
            val l: Legend = requireView().findViewById<LineChart>(R.id.chartOverWise).getLegend()

            // don't forget to refresh the drawing
            requireView().findViewById<LineChart>(R.id.chartOverWise).invalidate()

            requireView().findViewById<LineChart>(R.id.chartOverWise).animateX(1500, Easing.EaseInQuad)
        } catch (e: Exception) {
        }
    }

    private fun loadExtrasChart() {
        try {
            requireView().findViewById<CardView>(R.id.cardExtrasDetail).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layExtrasDetail).visibility = View.VISIBLE

            requireView().findViewById<PieChart>(R.id.chartExtras).clear()
            requireView().findViewById<PieChart>(R.id.chartExtras).invalidate()
            requireView().findViewById<PieChart>(R.id.chartExtras).resetTracking()

            // Both null and 0 hide the innings label. Note that the loop below compares
            // getInning() with inningSelector, so a null selector matches only an entry whose
            // inning is null.
            if (inningSelector == null || inningSelector == 0) {
                requireView().findViewById<TextView>(R.id.tvExtraInningIdentifire).setVisibility(View.GONE)
            } else {
                requireView().findViewById<TextView>(R.id.tvExtraInningIdentifire).setText(
                    requireContext().getString(R.string.str_innings2)
                )
                requireView().findViewById<TextView>(R.id.tvExtraInningIdentifire).setVisibility(View.VISIBLE)
            }

            val entries: ArrayList<PieEntry> = ArrayList()

            // Only the first inning entry whose inning matches inningSelector is used, because of
            // the break at the end. If nothing matches, the pie chart gets no entries.
            for (i in (model.graphData[0] as Extras).getInningData().indices) {
                val model: Extras.InningDatum =
                    (model.graphData[0] as Extras).getInningData().get(i)
                // The local val named model shadows the fragment field of the same name inside
                // this loop.
                if (model.getInning() == inningSelector) {
                    // The total is always the first slice. Every other slice is added only when
                    // its value is above zero, so the entry count varies from 1 to 7.
                    entries.add(
                        PieEntry(
                            model.getExtras().getTotal().toFloat(),
                            requireContext().getString(R.string.total_extra_)
                        )
                    )

                    if (model.getTotalSupport() > 0) {
                        val strTotalSupport: String? =
                            NorviRex.getInstance().getString(R.string.extras_total_support_)
                        entries.add(PieEntry(model.getTotalSupport().toFloat(), strTotalSupport))
                    }

                    if (model.getExtras().getBye() > 0) {
                        entries.add(
                            PieEntry(
                                model.getExtras().getBye().toFloat(),
                                requireContext().getString(R.string.lbl_extra_bye)
                            )
                        )
                    }

                    if (model.getExtras().getLegBye() > 0) {
                        entries.add(
                            PieEntry(
                                model.getExtras().getLegBye().toFloat(),
                                requireContext().getString(R.string.lbl_extra_lb)
                            )
                        )
                    }

                    if (model.getExtras().getNoBall() > 0) {
                        entries.add(
                            PieEntry(
                                model.getExtras().getNoBall().toFloat(),
                                requireContext().getString(R.string.lbl_extra_no)
                            )
                        )
                    }

                    if (model.getExtras().getWide() > 0) {
                        entries.add(
                            PieEntry(
                                model.getExtras().getWide().toFloat(),
                                requireContext().getString(R.string.lbl_extra_wide)
                            )
                        )
                    }

                    if (model.getExtras().getPenalty() > 0) {
                        entries.add(
                            PieEntry(
                                model.getExtras().getPenalty().toFloat(),
                                requireContext().getString(R.string.lbl_extra_pen)
                            )
                        )
                    }
                    break
                }
            }


            val dataSet: PieDataSet = PieDataSet(entries, "")
            // Labels are matched to slices by position, not by kind. If, for example, the total is
            // present, support is zero and byes are present, the byes slice takes the second
            // label, the support label. The list has 7 labels, so at most 7 entries can be
            // indexed.
            val extrasCategories: Array<String> = arrayOf<String>(
                NorviRex.getInstance().getString(R.string.extras_total_),
                NorviRex.getInstance().getString(R.string.extras_total_support_),
                "BYE",
                NorviRex.getInstance().getString(R.string.lbl_extra_lb),
                NorviRex.getInstance().getString(R.string.lbl_extra_no),
                NorviRex.getInstance().getString(R.string.lbl_extra_wide),
                NorviRex.getInstance().getString(R.string.lbl_extra_pen)
            )
            val extraLabels: ArrayList<String> = ArrayList()
            for (i in entries.indices) {
                extraLabels.add(extrasCategories[i])
            }

            // add a lot of colors
            val colors1: ArrayList<Int> = ArrayList()
            // All the colour templates are concatenated so that there are more colours than the
            // largest possible number of slices.
            for (c in ColorTemplate.VORDIPLOM_COLORS) colors1.add(c)
            for (c in ColorTemplate.JOYFUL_COLORS) colors1.add(c)

            for (c in ColorTemplate.COLORFUL_COLORS) colors1.add(c)
            for (c in ColorTemplate.LIBERTY_COLORS) colors1.add(c)
            for (c in ColorTemplate.PASTEL_COLORS) colors1.add(c)
            colors1.add(ColorTemplate.getHoloBlue())
            dataSet.setColors(colors1)


            dataSet.setSliceSpace(3f)
            dataSet.setIconsOffset(MPPointF(0f, 40f))
            dataSet.setSelectionShift(5f)

            val pieData: PieData = PieData(dataSet)
            // The formatter receives the position-based labels built above, so a slice's text
            // comes from extraLabels and not from the PieEntry's own label.
            pieData.setValueFormatter(ExtrasLabelValueFormatter(extraLabels))
            pieData.setValueTextSize(9f)

            requireView().findViewById<PieChart>(R.id.chartExtras).setData(pieData)

            // undo all highlights
            requireView().findViewById<PieChart>(R.id.chartExtras).highlightValues(null)
            // The font is applied only when PrefUtils holds one. Otherwise the chart keeps its
            // default typeface.
            if (PrefUtils.getFont() != null) {
                requireView().findViewById<PieChart>(R.id.chartExtras)
                    .setEntryLabelTypeface(PrefUtils.getFont())
                requireView().findViewById<PieChart>(R.id.chartExtras).setTypeface(PrefUtils.getFont())
                val l: Legend = requireView().findViewById<PieChart>(R.id.chartExtras).getLegend()
                l.setTypeface(PrefUtils.getFont())
            }
            requireView().findViewById<PieChart>(R.id.chartExtras).animateY(1500)
            requireView().findViewById<PieChart>(R.id.chartExtras).invalidate()
        } catch (e: Exception) {
        }
    }

    /**
     * Colours are taken from model.graphConfig.color by position, so dataList must not be longer
     * than that colour list. A row whose colour lookup or parse fails is silently skipped, and
     * later rows are still added.
     */
    private fun setLegendList(flexboxLayout: FlexboxLayout, dataList: ArrayList<String>) {
        // Rows from any earlier call are removed first, so calling this repeatedly does not
        // duplicate the legend.
        flexboxLayout.removeAllViews()

        if (dataList.size > 0) {
            for (i in dataList.indices) {
                try {
                    // If context is null, the cast throws. The catch skips that row, so a detached
                    // fragment produces an empty legend.
                    val vi = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val v = vi.inflate(R.layout.row_legend_list, null)
                    val ivColor = v.findViewById<View?>(R.id.ivColor) as SquaredImageView
                    ivColor.setBackgroundColor(Color.parseColor(model.graphConfig.color.get(i)))

                    val tvTeamName = v.findViewById<View?>(R.id.tvTeamName) as TextView
                    tvTeamName.setText(dataList.get(i))

                    // add the legend row to the flexbox layout
                    flexboxLayout.addView(v, params)
                } catch (ex: java.lang.Exception) {
                }
            }
        }
    }

    /**
     * This method requires an attached view, because requireView throws otherwise. It toggles the
     * info, share and video icons on every insight card.
     */
    fun setQuickInsightIconsVisible(visible: Boolean) {
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoQuickInsights).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareQuickInsights).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoRunComparision).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareRunComparision).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoHighestRunOver).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareHighestRunOver).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoOverComparision).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareOverComparision).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestFiveOver).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareBestFiveOver).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoMaidenOver).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareMaidenOver).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestBatsman).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareBestBatsman).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestPartnership).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareBestPartnership).visibility =
            if (visible) View.VISIBLE else View.GONE

        // The quick-insights video icon also needs a non-blank helpVideo. A null statement, config
        // or URL hides it even when visible is true. The other video icons follow only the visible
        // flag.
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoQuickInsights).visibility =
            if (visible && quickInsightsStatement?.graphConfig?.helpVideo?.isNotBlank() == true) View.VISIBLE else View.GONE


        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoRunComparision).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoHighestRunOver).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoOverComparision).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoBestFiveOver).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoMaidenOver).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoBestBatsman).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoBestPartnership).visibility =
            if (visible) View.VISIBLE else View.GONE

    }
}
