package com.norvirex.norvirex.insights

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.chart.ExtrasAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_bowling_comparision.view.*

class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    var playerADetails: PlayerInsights? = null
    var playerBDetails: Player? = null
    internal var bowlingComparison: BowlingComparison? = null
    private var typeface: Typeface? = null
    internal var gson: Gson? = null

    internal var badgesAdapter: BadgesCompareAdapter? = null
    var extrasAllPlayerA: ExtraGraphModel? = null
    var extrasAllPlayerB: ExtraGraphModel? = null
    internal var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    internal var outBetweenGraphs: List<OutBetweenGraph>? = null
    private var opponentName: String? = null
    private var opponentFilter: String? = null
    private var positionFilterName: String? = null
    private var fromDateFilter: String? = null
    private var filterTitle: String? = null
    private var otherFilter: String? = null
    private var matchTypeFilter: String? = null
    private var playerAId: Int? = null
    private var typeOfWicketFilter: Int? = null

    //filters
    private lateinit var filterType: String
    private lateinit var extrasFilterName: String
    private lateinit var extrasFilterType: String
    private lateinit var filterTypesOfRuns: String
    private lateinit var bowlingPositionFilterKey: String
    private var bowlingPositionFilter: Int? = null
    private var extrasFilter: Int? = null
    private var typeOfRunsFilter: Int? = null

    private var wagonWheelFilter: Int = R.id.filterAll
    private var wagonWheelDataA: List<WagonWheelDataItem>? = null
    private var wagonWheelDataB: List<WagonWheelDataItem>? = null


    private var seriesFilter: String? = null
    private var groundFilter: String? = null
    private var ballType: String? = null
    private var extrasTitle: String? = null

    private var infoIcon: SquaredImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bowling_comparision, container, false)
    }

    // The lists are set up before the charts are styled, and all six bar charts share one setup so
    // their axes and legends look alike.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerViews()


        setupViews()
        setupBarChart(requireView().chartTypesOfRuns)
        setupBarChart(requireView().chartWicketsInMatches)
        setupBarChart(requireView().chartExtras)
        setupBarChart(requireView().chartOverCount)
        setupBarChart(requireView().chartTotalRuns)
        setupBarChart(requireView().chartTotalWickets)


    }

    // Puts the legend above the chart, left-aligned, so it never overlaps the bars.
    private fun styleLegend(legend: Legend) {
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.form = Legend.LegendForm.SQUARE
        legend.textColor = requireContext().resources.getColor(R.color.color_72797f)
        legend.formSize = 9f
        legend.typeface = typeface
        legend.stackSpace = 8f
        legend.textSize = 12f
        legend.yEntrySpace = 0f
        legend.xEntrySpace = 12f
    }

    private fun setNoChartMassage(chart: Chart<*>) {
        // 7 is the chart's info paint, used for the no-data text
        val paint = chart.getPaint(7)
        // 16 dp becomes pixels first because the paint's textSize is in raw pixels.
        paint.textSize = dipToPixels(16f)
        paint.color = requireContext().resources.getColor(R.color.color_72797f)
        paint.typeface = typeface
    }

    // A player's bars are filled only when that player is shown and has extras data. A shown
    // player with no data gets a note with "0" overs and no bars. A hidden player loses the name
    // underline and the note is left unchanged.
    private fun setExtrasGraphData(
        extrasPlayerA: ExtraGraphModel?,
        extrasPlayerB: ExtraGraphModel?,
        showPlayerA: Boolean,
        showPlayerB: Boolean
    ) {
        requireView().chartExtras!!.setDrawMarkers(true)
        val markerView: MarkerView = WormMarkerView(requireActivity())
        markerView.chartView = requireView().chartExtras
        requireView().chartExtras.marker = markerView
        val valuesA = ArrayList<BarEntry>()
        val valuesB = ArrayList<BarEntry>()
        if (showPlayerA) {
            if (extrasPlayerA != null) {
                requireView().tvExtrasPlayerANote.text = getString(
                    R.string.extra_given_compare_note,
                    extrasPlayerA.totalOvers.toString(),
                    extrasFilterName
                )
                requireView().tvExtrasPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                // X positions 1 and 2 are the wide and no-ball groups for both players, so the two
                // series line up as paired bars. The label is the marker text, for example 4
                // wides; 1 wide in 3.5 Overs.
                valuesA.add(
                    BarEntry(
                        1f, extrasPlayerA.wide.toFloat(),
                        "${extrasPlayerA.wide.toInt()} wides; 1 wide in ${extrasPlayerA.widePer} Overs"
                    )
                )
                valuesA.add(
                    BarEntry(
                        2f, extrasPlayerA.noball.toFloat(),
                        "${extrasPlayerA.noball.toInt()} no balls; 1 no ball in ${extrasPlayerA.noballPer} Overs"
                    )
                )
            } else {
                requireView().tvExtrasPlayerANote.text =
                    getString(R.string.extra_given_compare_note, "0", extrasFilterName)
            }
        } else {
            requireView().tvExtrasPlayerAName.paintFlags = 0
        }
        if (showPlayerB) {
            if (extrasPlayerB != null) {
                requireView().tvExtrasPlayerBNote.text = getString(
                    R.string.extra_given_compare_note,
                    extrasPlayerB.totalOvers.toString(),
                    extrasFilterName
                )
                requireView().tvExtrasPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                valuesB.add(
                    BarEntry(
                        1f, extrasPlayerB.wide.toFloat(),
                        "${extrasPlayerB.wide.toInt()} wides; 1 wide in ${extrasPlayerB.widePer} Overs"
                    )
                )
                valuesB.add(
                    BarEntry(
                        2f, extrasPlayerB.noball.toFloat(),
                        "${extrasPlayerB.noball.toInt()} no balls; 1 no ball in ${extrasPlayerB.noballPer} Overs"
                    )
                )
            } else {
                requireView().tvExtrasPlayerBNote.text =
                    getString(R.string.extra_given_compare_note, "0", extrasFilterName)
            }
        } else {
            requireView().tvExtrasPlayerBName.paintFlags = 0
        }
        requireView().chartExtras.xAxis.valueFormatter = ExtrasAxisValueFormatter()
        requireView().chartExtras.xAxis.setCenterAxisLabels(true)
        // The colours come from the loaded comparison, so this must run only after
        // bowlingComparison and its extras graph config are set; otherwise the !! chain throws.
        setBarChartData(
            requireView().chartExtras,
            valuesA,
            valuesB,
            bowlingComparison!!.extrasGraphData!!.graphConfig!!.color,
            1f,
            0f,
            0f
        )
    }

    // Sums the wickets across all given matches; an empty list gives 0, a null list throws.
    // Example: matches with 2, 0 and 3 wickets show 5.
    private fun setCurrentFormTotalWickets(
        tvCurrentFromTotalWicket: TextView?,
        lastMatches: List<LastMatch>?,
        playerName: String?
    ) {
        var totalWickets = 0
        lastMatches!!.forEach {
            totalWickets += it.wickets.toInt()
        }
        tvCurrentFromTotalWicket!!.text =
            getString(
                R.string.current_form_total_wickets,
                totalWickets.toString(),
                playerName
            )
    }

    // Shows or hides the share, info and filter icons of every card together, for example so they
    // can be hidden while a card is captured for sharing.
    private fun setShareAndInfoIconsVisible(visible: Boolean) {
        requireView().ivShareBowlingComparision.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivInfoBowlingComparision.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivFilterBowlingPosition.visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().ivShareCurrentForm.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivInfoCurrentForm.visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().ivShareBowlingPosition.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivInfoBowlingPosition.visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().ivShareTypeOfWicket.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivInfoTypeOfWicket.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivFilterTypeOfWicket.visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().ivShareTypeOfRuns.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivInfoTypeOfRuns.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivFilterTypeOfRuns.visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().ivShareWagonWheel.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivFilterWagonWheel.visibility =
            if (visible) View.VISIBLE else View.GONE

        //bar graph
        requireView().ivShareExtras.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivInfoExtras.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivFilterExtras.visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().ivShareWicketsInMatches.visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().ivInfoWicketsInMatches.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    // graphConfig.color must hold at least two parseable colour strings: index 0 is player A,
    // index 1 is player B. A shorter list or a bad colour string throws.
    private fun setPlayerNamesAndColors(
        tvPlayerA: TextView?,
        tvPlayerB: TextView?,
        ivPlayerA: SquaredImageView?,
        ivPlayerB: SquaredImageView?,
        graphConfig: GraphConfig
    ) {
        tvPlayerA!!.text = playerADetails!!.name
        tvPlayerB!!.text = playerBDetails!!.name

        ivPlayerA!!.setBackgroundColor(Color.parseColor(graphConfig.color[0]))
        ivPlayerB!!.setBackgroundColor(Color.parseColor(graphConfig.color[1]))

    }

    fun setData(
        playerA: PlayerInsights?,
        playerB: Player?,
        teamId: String?,
        tournamentId: String?,
        ballType: String?,
        matchInning: String?,
        overs: String?,
        year: String?,
        groundId: String?,
        opponentTeamId: String?,
        otherFilter: String?,
        pitchTypes: String?
    ) {
        Logger.e("setData", "call")
        // The parameters are stored in fields whose names do not match them (teamId into
        // seriesFilter, tournamentId into groundFilter, overs into opponentFilter and so on). Keep
        // this exact mapping; the rest of the fragment reads the fields, not the parameter names.
        this.seriesFilter = teamId
        this.groundFilter = tournamentId
        this.ballType = ballType
        this.extrasTitle = matchInning

        this.opponentFilter = overs
        this.positionFilterName = year
        this.fromDateFilter = groundId
        this.filterTitle = opponentTeamId
        this.otherFilter = otherFilter
        this.matchTypeFilter = pitchTypes

        this.playerADetails = playerA
        this.playerBDetails = playerB
        // Both players must be non-null here: a null playerA or playerB, or a null playerB name,
        // throws before any request starts or any view is filled.
        playerAId = playerA!!.playerId
        opponentName = playerB!!.name!!
        // The request starts before the labels and filters are reset, so resetFiltersAndViews runs
        // while the load is still pending.
        loadBowlingComparison(playerAId!!, playerB.pkPlayerId)

        requireView().tvStatsPlayerA.text = playerADetails?.name
        requireView().tvStatsPlayerB.text = playerBDetails?.name

        requireView().tvComparisionPlayerA.text = playerADetails?.name
        requireView().tvComparisionPlayerB.text = playerBDetails?.name

        requireView().tvCurrentFormPlayarAName.text = playerADetails?.name
        requireView().tvCurrentFormPlayarBName.text = playerBDetails?.name

        // Runs last, after the player labels are set, so every new pair of players starts from
        // cleared filters.
        resetFiltersAndViews()

    }


    // Routes a filter result by comparing its type key, ignoring case, against each graph's key in
    // turn; only the first match is applied. A key that matches none is ignored.
    override fun onApplyFilter(selectedFilter: Int?, filterType: String?) {
        if (filterType.equals(filterTypesOfRuns, true)) {
            checkIsFilterApplied(requireView().ivFilterTypeOfRuns, selectedFilter)
            typeOfRunsFilter = selectedFilter
            updateTypesOfRunsGraph()
        } else if (filterType.equals(extrasFilterType, ignoreCase = true)) {
            checkIsFilterApplied(requireView().ivFilterExtras, selectedFilter)
            extrasFilter = selectedFilter
            updateExtrasGraph()
        } else if (filterType.equals(this.filterType, ignoreCase = true)) {
            checkIsFilterApplied(requireView().ivFilterTypeOfWicket, selectedFilter)
            typeOfWicketFilter = selectedFilter
            updateTypesOfWicketsGraph()
        } else if (filterType.equals(bowlingPositionFilterKey, ignoreCase = true)) {
            checkIsFilterApplied(requireView().ivFilterBowlingPosition, selectedFilter)
            bowlingPositionFilter = selectedFilter
            updateBowlingPositionViews()
        } else if (filterType.equals("filterWagonWheel", true)) {
            checkIsFilterApplied(requireView().ivFilterWagonWheel, selectedFilter)
            // The wagon wheel filter is a non-null view id, so a null selection here throws; the
            // other filters accept null.
            wagonWheelFilter = selectedFilter!!
            wagonWheelDataA?.let {
                if (it.isNotEmpty()) {
                    // Each side is redrawn only when it has data, so an empty or missing list
                    // leaves that wheel as it was.
                    drawWagonWheel(
                        -1,
                        it,
                        requireView().rawWagonWheelPlayerA
                    )
                }
            }
            wagonWheelDataB?.let {
                if (it.isNotEmpty()) {
                    drawWagonWheel(
                        -1,
                        it,
                        requireView().rawWagonWheelPlayerB
                    )
                }
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 102 is the one this fragment matches on its storage permission request; any
        // other code is passed to the superclass only. The permission is checked again instead of
        // reading grantResults, so a grant made earlier also lets the share go ahead.
        if (requestCode == 102){
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager
                    .PERMISSION_GRANTED
            ) {
                shareCard()
            } else {
               // The icons are turned back on here because shareCard is not reached on denial;
               // without this the share and info icons would stay hidden after a refused request.
               setShareAndInfoIconsVisible(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    // Both insight calls are cancelled by tag on stop, so a response cannot arrive and touch
    // requireView() after the view is gone.
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_player_compare_bowling_insights")
        ApiCallManager.cancelCall("getPlayerBowlingComparisonPerformanceAgainstBatsman")
    }

    override fun onTooltipShown(tooltip: Tooltip.TooltipView?) {
        infoIcon?.let {
            infoIcon?.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    // infoIcon is cleared once the tooltip hides, so a later onTooltipShown without a newly
    // assigned icon changes nothing.
    override fun onTooltipHidden(tooltip: Tooltip.TooltipView?) {
        infoIcon?.let {
            infoIcon?.setImageResource(R.drawable.help_gray_18)
            infoIcon = null

        }
    }

}
