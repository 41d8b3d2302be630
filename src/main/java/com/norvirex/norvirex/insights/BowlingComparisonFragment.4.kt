package com.norvirex.norvirex.insights

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.chart.WicketsAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import java.util.Collections

class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    var chartData: BowlingComparison? = null
    var playerInsights: PlayerInsights? = null

    var bowlingPositionFilter: Int? = null
    var wagonWheelShare: Boolean = false
    var helpText: String? = null
    var cardName: String? = null

    var comparedPlayerName: String = ""
    var otherFilter: String? = null
    var opponentFilter: String? = null
    var positionFilterName: String? = null
    var fromDateFilter: String? = null
    var extrasFilter: Int? = null
    var typeOfRunsFilter: Int? = null
    var typeOfWicketFilter: Int? = null

    var filterModels2: ArrayList<FilterModel>? = null

    lateinit var extrasFilterName: String

    var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null

    var typesOfRunsPlayerA: TypeOfRunsGraphModel? = null
    var typesOfRunsPlayerB: TypeOfRunsGraphModel? = null

    var extrasAllPlayerA: ExtraGraphModel? = null
    var extrasAllPlayerB: ExtraGraphModel? = null

    var playerAInningsData: ArrayList<List<PlayingPositionGraph>?>? = null
    var playerBInningsData: ArrayList<List<PlayingPositionGraph>?>? = null

    var typeface: Typeface? = null

    fun setupWicketsInMatchesChart(swap: Boolean, default: Boolean) {

        val markerViewMatches = WormMarkerView(context)
        markerViewMatches.setChartView(requireView().findViewById<BarChart>(R.id.chartWicketsInMatches))
        requireView().findViewById<BarChart>(R.id.chartWicketsInMatches).marker = markerViewMatches

        val data = this.chartData!!.wicketMatchInfoGraphGraphData!!.data

        val yVals1 = ArrayList<BarEntry>()
        val yVals2 = ArrayList<BarEntry>()
        // Sorting in place also reorders the list held by chartData, so later readers see it
        // sorted; the first element after sorting sets the chart's starting x value below.
        Collections.sort(data)
        for (i in data!!.indices) {
            // swap and default decide which player's bars get built; an underlined name marks a
            // player whose series is drawn, and a player left out gets an empty entry list.
            if (swap) {
                requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerAName).paintFlags =
                    Paint.UNDERLINE_TEXT_FLAG
                // x is the wicket count and y the innings count, e.g. wickets 3 with 5 innings
                // gives the bar (3, 5) labelled "3 Wickets in\n5 Innings".
                yVals1.add(
                    BarEntry(
                        data[i].wickets.toFloat(),
                        data[i].matchesPlayerA.toFloat(),
                        data[i].wickets.toString() + " Wickets in\n" + data[i].matchesPlayerA + " Innings"
                    )
                )
            } else {
                requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerAName).paintFlags =
                    0
            }

            if (default) {
                requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerBName).paintFlags =
                    Paint.UNDERLINE_TEXT_FLAG
                yVals2.add(
                    BarEntry(
                        data[i].wickets.toFloat(),
                        data[i].matchesPlayerB.toFloat(),
                        data[i].wickets.toString() + " Wickets in\n" + data[i].matchesPlayerB + " Innings"
                    )
                )
            } else {
                requireView().findViewById<TextView>(R.id.tvWicketsInMatchesPlayerBName).paintFlags =
                    0
            }
        }

        val chart = requireView().findViewById<BarChart>(R.id.chartWicketsInMatches)

        // The colour comes from the extras graph config, not the wickets graph, so extrasGraphData
        // and its config must be present here too. An empty data list starts the x range at 0.
        setupBarChart(
            chart,
            yVals1,
            yVals2,
            chartData!!.extrasGraphData!!.graphConfig!!.color,
            if (data.isNotEmpty()) data[0].wickets.toFloat() else 0f,
            6f, 6f
        )

        val wicketsInMatchesChart = requireView().findViewById<BarChart>(R.id.chartWicketsInMatches)
        // Centred labels paired with the wickets formatter put each wicket-count label under its
        // group of two bars rather than on a bar edge.
        wicketsInMatchesChart.xAxis.setCenterAxisLabels(true)
        wicketsInMatchesChart.xAxis.valueFormatter = WicketsAxisValueFormatter()

    }

    fun styleXAxis(xAxis: XAxis) {
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        // Granularity 1 keeps x labels on whole numbers, since the x values are counts.
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    fun styleYAxis(yAxis: YAxis) {
        yAxis.typeface = typeface
        // Asks for up to eight labels without forcing exactly eight, so with granularity 1 small
        // counts are not split into fractional steps.
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxis.spaceTop = 15f
        yAxis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        // Counts are never negative, so the axis starts at zero; spaceTop leaves 15 percent
        // headroom above the tallest bar.
        yAxis.axisMinimum = 0f
        yAxis.granularity = 1f
        yAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        yAxis.setDrawAxisLine(true)
    }

    /**
     * Both success and failure paths show the share and info icons again, so a failed bitmap or
     * dialog never leaves them hidden.
     */
    fun shareCard() {
        try {
            val fragment = ShareBottomSheetFragment.newInstance(if (wagonWheelShare) getWagonWheelShareBitmap() else getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", helpText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Compare Insights")
            bundle.putString("extra_share_content_name", cardName)

            fragment.arguments = bundle
            fragment.show(requireActivity().supportFragmentManager, fragment.tag)

            // The analytics call has its own try so a logging failure neither cancels the share
            // already shown nor skips restoring the icons.
            try {
                AnalyticsTracker.getInstance(activity).logEvent(
                    "player_insights_compare_card_action", "type",
                    "bowling", "cardname", cardName, "actiontype", "share"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            setShareAndInfoIconsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareAndInfoIconsVisible(true)
        }

    }

    fun checkStoragePermissionAndShare() {
        // Below Android M, storage permission is granted at install, so sharing proceeds without a
        // runtime check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareCard()
        } else if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            shareCard()
        } else {
            // Without the permission, a rationale dialog is shown first; the click handler decides
            // whether to request it and then share.
            Utils.showNewPermission(
                activity,
                R.drawable.files_graphic,
                getString(R.string.permission_title),
                getString(R.string.file_permission_msg),
                getString(R.string.im_ok),
                getString(R.string.not_now),
                View.OnClickListener { view -> onSharePermissionClick(this, view) }, false
            )
        }
    }


    fun updateBowlingPositionViews() {
        // bowlingPositionFilter is a direct index into the per-player innings lists, so both lists
        // must hold at least bowlingPositionFilter + 1 entries; an entry may be null, which hides
        // the position views below.
        playingPositionDataPlayerA = playerAInningsData!![bowlingPositionFilter!!]
        playingPositionDataPlayerB = playerBInningsData!![bowlingPositionFilter!!]

        // Copied to a local so the null check below smart-casts; the property itself is a mutable
        // var and cannot be smart-cast.
        val playingPositionDataB = playingPositionDataPlayerB

        // Check if both data sets are not null
        if (playingPositionDataPlayerA != null && playingPositionDataB != null) {
            // Make all views visible
            requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionRuns).visibility =
                View.VISIBLE
            requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionOverCount).visibility =
                View.VISIBLE
            requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionWickets).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvBowlingPosition).visibility =
                View.VISIBLE
            populateComparisonCharts(true, true)
        } else {
            // Clear all charts
            requireView().findViewById<BarChart>(R.id.chartTotalRuns).clear()
            requireView().findViewById<BarChart>(R.id.chartOverCount).clear()
            requireView().findViewById<BarChart>(R.id.chartTotalWickets).clear()

            // Hide all views
            requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionRuns).visibility =
                View.GONE
            requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionOverCount).visibility =
                View.GONE
            requireView().findViewById<VerticalTextView>(R.id.tvBowlingPositionWickets).visibility =
                View.GONE
            // INVISIBLE rather than GONE keeps the label's space in the layout while its three
            // vertical labels collapse.
            requireView().findViewById<TextView>(R.id.tvBowlingPosition).visibility =
                View.INVISIBLE
        }
    }


    fun updateExtrasGraph() {
        // Filter 1 selects left-handed batters, 2 right-handed, anything else all batters
        if (extrasFilter == null || extrasFilter == 0) {
            this.extrasAllPlayerA = this.chartData!!.extrasGraphData!!.playerA!!.all
            this.extrasAllPlayerB = this.chartData!!.extrasGraphData!!.playerB!!.all
        } else if (extrasFilter != null && extrasFilter == 1) {
            this.extrasAllPlayerA = this.chartData!!.extrasGraphData!!.playerA!!.lhb
            this.extrasAllPlayerB = this.chartData!!.extrasGraphData!!.playerB!!.lhb
        } else if (extrasFilter != null && extrasFilter == 2) {
            this.extrasAllPlayerA = this.chartData!!.extrasGraphData!!.playerA!!.rhb
            this.extrasAllPlayerB = this.chartData!!.extrasGraphData!!.playerB!!.rhb
        } else {
            this.extrasAllPlayerA = this.chartData!!.extrasGraphData!!.playerA!!.all
            this.extrasAllPlayerB = this.chartData!!.extrasGraphData!!.playerB!!.all
        }
        // extrasFilterName is looked up by the raw filter index, so this index must be non-null
        // and within filterModels2, and filterModels2 must be set; a null filter that the branches
        // above treated as "all" still throws here.
        extrasFilterName = filterModels2?.get(extrasFilter!!)!!.name

        setupExtrasChart(extrasAllPlayerA, extrasAllPlayerB, true, true)
    }

    fun updateTypesOfWicketsGraph() {
        // Same mapping as the extras filter: 1 selects left-handed, 2 right-handed, anything else
        // all.
        if (this.typeOfWicketFilter == null || typeOfWicketFilter == 0) {
            this.showTypeOfWickets(this.chartData!!.typesOfWickets!!.data!!.all)
        } else if (typeOfWicketFilter != null && typeOfWicketFilter == 1) {
            this.showTypeOfWickets(this.chartData!!.typesOfWickets!!.data!!.lhb)
        } else if (typeOfWicketFilter != null && typeOfWicketFilter == 2) {
            this.showTypeOfWickets(this.chartData!!.typesOfWickets!!.data!!.rhb)
        } else {
            this.showTypeOfWickets(this.chartData!!.typesOfWickets!!.data!!.all)
        }
    }

    fun updateTypesOfRunsGraph() {

        // Same mapping as the extras filter: 1 selects left-handed, 2 right-handed, anything else
        // all.
        if (this.typeOfRunsFilter == null || typeOfRunsFilter == 0) {
            this.typesOfRunsPlayerA = this.chartData!!.typesOfRunsGraphData!!.playerA!!.all
            this.typesOfRunsPlayerB = this.chartData!!.typesOfRunsGraphData!!.playerB!!.all
        } else if (typeOfRunsFilter != null && typeOfRunsFilter == 1) {
            this.typesOfRunsPlayerA = this.chartData!!.typesOfRunsGraphData!!.playerA!!.lhb
            this.typesOfRunsPlayerB = this.chartData!!.typesOfRunsGraphData!!.playerB!!.lhb
        } else if (typeOfRunsFilter != null && typeOfRunsFilter == 2) {
            this.typesOfRunsPlayerA = this.chartData!!.typesOfRunsGraphData!!.playerA!!.rhb
            this.typesOfRunsPlayerB = this.chartData!!.typesOfRunsGraphData!!.playerB!!.rhb
        } else {
            this.typesOfRunsPlayerA = this.chartData!!.typesOfRunsGraphData!!.playerA!!.all
            this.typesOfRunsPlayerB = this.chartData!!.typesOfRunsGraphData!!.playerB!!.all
        }
        // Uses typeOfRunsFilter as a direct index into filterModels2, so a null filter or one past
        // the end of the list throws even though the branches above fall back to "all" for those
        // values.
        comparedPlayerName = filterModels2?.get(typeOfRunsFilter!!)!!.name
        populateTypesOfRuns(typesOfRunsPlayerA, typesOfRunsPlayerB, true, true)
    }


}
