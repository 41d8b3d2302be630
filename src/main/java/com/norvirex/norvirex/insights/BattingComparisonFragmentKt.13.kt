package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.BarEntry
import java.util.Collections

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    var playerInsights: PlayerInsights? = null
    var player: Player? = null
    var typesOfRunsDataPlayerA: List<BatsmanTypeOfRunsGraph>? = null
    var battingPositionFilter: Int? = null
    var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null
    var filterList: ArrayList<FilterModel>? = null
    var typeface: Typeface? = null
    var battingComparison: BattingComparison? = null

    fun styleLegend(l: Legend) {
        l.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            orientation = Legend.LegendOrientation.HORIZONTAL
            setDrawInside(false)
            form = Legend.LegendForm.SQUARE
            // context must be attached when this runs, otherwise the force-unwrap throws.
            textColor = context!!.resources.getColor(R.color.color_72797f)
            formSize = 9f // set the size of the legend forms/shapes
            // This is the fragment's typeface, qualified so it is not confused with the Legend's
            // own typeface property inside apply.
            typeface = this@BattingComparisonFragmentKt.typeface
            stackSpace = 8f
            textSize = 12f
            yEntrySpace = 0f
            xEntrySpace = 12f
        }
    }

    fun bindOutBetweenChart(
        chart: BarChart?, arrow: SquaredImageView,
        outBetweenData: List<OutBetweenGraph>?,
        showPlayerA: Boolean,
        showPlayerB: Boolean,
        stringResourceId: Int
    ) {
        val mv = WormMarkerView(context)
        // Set the chartview to the marker
        mv.chartView = chart
        chart!!.marker = mv

        val entryPlayerA = ArrayList<BarEntry>()
        val entryPlayerB = ArrayList<BarEntry>()
        val labels: ArrayList<String> = ArrayList()
        for (i in outBetweenData!!.indices) {
            labels.add(outBetweenData[i].slot)

            if (showPlayerA) {
                var markerTxt = getString(
                    stringResourceId,
                    outBetweenData[i].percentagePlayerA,
                    "%",
                    outBetweenData[i].slot
                )
                // For the "ducks" slot every "runs" is removed from the marker text, ignoring
                // case, since the slot name itself carries the meaning.
                if (outBetweenData[i].slot.equals("ducks", true)) {
                    val firstRefill = markerTxt.replace("runs", "", true)
                    markerTxt = firstRefill
                }
                // The "0" slot replaces the literal "0 balls" in the formatted text, so this
                // depends on the wording of the string resource passed in.
                if (outBetweenData[i].slot.equals("0", true)) {
                    markerTxt = markerTxt.replace("0 balls", "Diamond Ducks!")
                }
                // The x value is taken after the label is added, so bars are numbered from 1 and
                // match the label list one-based. Player A and player B bars for the same slot
                // share that x.
                entryPlayerA.add(
                    BarEntry(
                        (labels.size).toFloat(),
                        outBetweenData[i].percentagePlayerA.toFloat(),
                        markerTxt
                    )
                )
            }
            if (showPlayerB) {
                var markerTxt = getString(
                    stringResourceId,
                    outBetweenData[i].percentagePlayerB,
                    "%",
                    outBetweenData[i].slot
                )
                if (outBetweenData[i].slot.equals("ducks", true)) {
                    val firstRefill = markerTxt.replace("runs", "", true)
                    markerTxt = firstRefill
                }
                if (outBetweenData[i].slot.equals("0", true)) {
                    markerTxt = markerTxt.replace("0 balls", "Diamond Ducks!")
                }
                entryPlayerB.add(
                    BarEntry(
                        (labels.size).toFloat(),
                        outBetweenData[i].percentagePlayerB.toFloat(),
                        markerTxt
                    )
                )
            }
        }
        // The chart's colour pair always comes from the out-between graph config, whichever data
        // list was passed in. It needs battingComparison and its nested config to be non-null.
        populateComparisonBarChart(chart, arrow, entryPlayerA, entryPlayerB, battingComparison!!.outBetweenGraphData!!.graphConfig!!.color, 0f)
        // Centred axis labels put each slot name under its group of bars rather than at the
        // group's left edge.
        chart.xAxis.setCenterAxisLabels(true)
        chart.xAxis.valueFormatter =
            CustomStringValueFormatter(labels)
        chart.axisRight.valueFormatter =
            CustomStringValueFormatter(labels)
    }

    fun bindPlayerNames(
        tvPlayerAName: TextView?,
        tvPlayerBName: TextView?,
        arrowPlayerA: SquaredImageView?,
        arrowPlayerB: SquaredImageView?,
        graphConf: GraphConfig
    ) {
        tvPlayerAName!!.text = playerInsights!!.name
        tvPlayerBName!!.text = player!!.name
        // graphConf.color needs at least two entries in a format Color.parseColor accepts. Index 0
        // colours player A and index 1 colours player B.
        arrowPlayerA!!.setBackgroundColor(Color.parseColor(graphConf.color[0]))
        arrowPlayerB!!.setBackgroundColor(Color.parseColor(graphConf.color[1]))
    }

    fun bindPlayingPositionCharts(showPlayerA: Boolean, showPlayerB: Boolean) {
        // Each playing-position chart gets its own marker instance, since a marker is tied to a
        // single chartView.
        val markerTotalRuns = WormMarkerView(context)
        // Set the chartview to the marker
        markerTotalRuns.chartView = view!!.findViewById(R.id.chartTotalRuns)
        view!!.findViewById<BarChart>(R.id.chartTotalRuns).marker = markerTotalRuns

        val markerTotalMatches = WormMarkerView(context)
        // Set the chartview to the marker
        markerTotalMatches.chartView = view!!.findViewById(R.id.chartTotalMatches)
        view!!.findViewById<BarChart>(R.id.chartTotalMatches).marker = markerTotalMatches

        val markerStrikeRate = WormMarkerView(context)
        // Set the chartview to the marker
        markerStrikeRate.chartView = view!!.findViewById(R.id.chartStrikeRate)
        view!!.findViewById<BarChart>(R.id.chartStrikeRate).marker = markerStrikeRate

        // The padding loops below depend on ascending order by position; an unsorted list would
        // make the while condition skip its target and loop forever. The sort happens in place on
        // the shared property lists.
        Collections.sort(playingPositionDataPlayerA!!)
        Collections.sort(playingPositionDataPlayerB!!)

        val totalRunsA = ArrayList<BarEntry>()
        val totalMatchesA = ArrayList<BarEntry>()
        val strikeRateA = ArrayList<BarEntry>()

        val totalRunsB = ArrayList<BarEntry>()
        val totalMatchesB = ArrayList<BarEntry>()
        val strikeRateB = ArrayList<BarEntry>()

        if (showPlayerA) {
            // Underlining player A's name appears to mark the series as shown; it is cleared to 0
            // when the series is hidden.
            view!!.findViewById<TextView>(R.id.tvBattingPositionPlayerAName).paintFlags =
                Paint.UNDERLINE_TEXT_FLAG

            for (j in 0 until playingPositionDataPlayerA!!.size) {
                // Pads both players' lists with zero-value bars so the bar for batting position p
                // sits at list index p-1, keeping each bar's x equal to its position. Example: if
                // data starts at position 3, two filler bars at x=1 and x=2 are added first. A
                // duplicate position, or a position below the current size, never satisfies this
                // condition, so the loop runs without end.
                while (totalRunsA.size != (playingPositionDataPlayerA!![j].position - 1).toInt()) {
                    totalRunsA.add(
                        BarEntry(
                            (totalRunsA.size + 1).toFloat(),
                            0f,
                            "Runs : 0 (0%),  Avg. : 0"
                        )
                    )
                    totalMatchesA.add(BarEntry((totalRunsA.size + 1).toFloat(), 0f, "Innings : 0"))
                    strikeRateA.add(BarEntry((totalRunsA.size + 1).toFloat(), 0f, "Strike Rate : 0"))
                }
                // Data bars use the position from the data as x. The marker text force-unwraps
                // runs, runsPer and avg, so a null in any of these throws even though the bar
                // height falls back to 0.
                totalRunsA.add(
                    BarEntry(
                        playingPositionDataPlayerA!![j].position,
                        playingPositionDataPlayerA!![j].runs?.toFloat() ?: 0f,
                        "Runs : ${playingPositionDataPlayerA!![j].runs!!} (${playingPositionDataPlayerA!![j].runsPer!!}%),  Avg. : ${playingPositionDataPlayerA!![j].avg!!}"
                    )
                )
                totalMatchesA.add(
                    BarEntry(
                        playingPositionDataPlayerA!![j].position,
                        playingPositionDataPlayerA!![j].totalMatch?.toFloat() ?: 0f,
                        "Innings : ${playingPositionDataPlayerA!![j].totalMatch!!}"
                    )
                )
                strikeRateA.add(
                    BarEntry(
                        playingPositionDataPlayerA!![j].position,
                        playingPositionDataPlayerA!![j].sr.toFloat(),
                        "Strike Rate : ${playingPositionDataPlayerA!![j].sr}"
                    )
                )
            }

        } else {
            view!!.findViewById<TextView>(R.id.tvBattingPositionPlayerAName).paintFlags = 0
        }
        if (showPlayerB) {
            view!!.findViewById<TextView>(R.id.tvBattingPositionPlayerBName).paintFlags =
                Paint.UNDERLINE_TEXT_FLAG

            for (j in 0 until playingPositionDataPlayerB!!.size) {
                // Same padding as player A, but the filler marker text omits the runs percentage.
                // When player B is hidden the lists stay empty while player A's are filled.
                while (totalRunsB.size != (playingPositionDataPlayerB!![j].position - 1).toInt()) {
                    totalRunsB.add(
                        BarEntry(
                            (totalRunsB.size + 1).toFloat(),
                            0f, "Runs : 0,  Avg. : 0"
                        )
                    )
                    totalMatchesB.add(BarEntry((totalRunsB.size + 1).toFloat(), 0f, "Innings : 0"))
                    strikeRateB.add(BarEntry((totalRunsB.size + 1).toFloat(), 0f, "Strike Rate : 0"))
                }
                totalRunsB.add(
                    BarEntry(
                        playingPositionDataPlayerB!![j].position,
                        playingPositionDataPlayerB!![j].runs?.toFloat() ?: 0f,
                        "Runs : ${playingPositionDataPlayerB!![j].runs!!} (${playingPositionDataPlayerB!![j].runsPer!!}%),  Avg. : ${playingPositionDataPlayerB!![j].avg!!}"
                    )
                )

                totalMatchesB.add(
                    BarEntry(
                        playingPositionDataPlayerB!![j].position,
                        playingPositionDataPlayerB!![j].totalMatch?.toFloat() ?: 0f,
                        "Innings : ${playingPositionDataPlayerB!![j].totalMatch!!}"
                    )
                )
                strikeRateB.add(
                    BarEntry(
                        playingPositionDataPlayerB!![j].position,
                        playingPositionDataPlayerB!![j].sr.toFloat(),
                        "Strike Rate : ${playingPositionDataPlayerB!![j].sr}"
                    )
                )
            }
        } else {
            view!!.findViewById<TextView>(R.id.tvBattingPositionPlayerBName).paintFlags = 0
        }

        // The trailing 1f passed to each playing-position chart differs from the 0f used for the
        // out-between chart.
        populateComparisonBarChart(
            view!!.findViewById(R.id.chartTotalRuns),
            view!!.findViewById(R.id.ivArrowTotalRuns),
            totalRunsA,
            totalRunsB,
            battingComparison!!.playingPositionGraphData!!.graphConfig!!.color,
            1f
        )

        populateComparisonBarChart(
            view!!.findViewById(R.id.chartTotalMatches),
            view!!.findViewById(R.id.ivArrowTotalMatches),
            totalMatchesA,
            totalMatchesB,
            battingComparison!!.playingPositionGraphData!!.graphConfig!!.color,
            1f
        )

        populateComparisonBarChart(
            view!!.findViewById(R.id.chartStrikeRate),
            view!!.findViewById(R.id.ivArrowStrikeRate),
            strikeRateA,
            strikeRateB,
            battingComparison!!.playingPositionGraphData!!.graphConfig!!.color,
            1f
        )

        // A null or non-zero filter selects the filter's name from filterList. A null filter still
        // reaches the force-unwrap on battingPositionFilter and throws; only 0 shows "All
        // Innings".
        if (battingPositionFilter == null || battingPositionFilter != 0) {
            showRunsTotal(
                view!!.findViewById(R.id.tvBattingPositionPlayerANote),
                playingPositionDataPlayerA,
                filterList!![battingPositionFilter!!].name
            )
            showRunsTotal(
                view!!.findViewById(R.id.tvBattingPositionPlayerBNote),
                playingPositionDataPlayerB,
                filterList!![battingPositionFilter!!].name
            )
        } else {
            showRunsTotal(
                view!!.findViewById(R.id.tvBattingPositionPlayerANote),
                playingPositionDataPlayerA,
                "All Innings"
            )
            showRunsTotal(
                view!!.findViewById(R.id.tvBattingPositionPlayerBNote),
                playingPositionDataPlayerB,
                "All Innings"
            )
        }
    }

    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

}
