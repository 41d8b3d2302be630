package com.norvirex.norvirex.insights

import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.WagonWheelImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import java.util.ArrayList

class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    internal lateinit var shareView: View
    private lateinit var comparedPlayerName: String
    private var bowlingComparison: BowlingComparison? = null
    internal var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null
    var typesOfRunsAllPlayerA: TypeOfRunsGraphModel?=null
    var typesOfRunsAllPlayerB: TypeOfRunsGraphModel?=null
    internal var statistics: Statistics? = null
    internal var statisticsAdapter: StatisticsAdapter? = null
    internal var typeOfWicketCompareAdapter: OutTypeCompareAdapter?=null
    internal var shareOrSave: Boolean? = false
    private var typeface: Typeface? = null
    var wagonWheelShare = false
    private var wagonWheelFilter = 0
    private var infoIcon: SquaredImageView? = null
    private var filterTitle: String? = null
    private var filterModels2: ArrayList<FilterModel>? = null

    fun showInfo(title: String, msg: String) {

        // A one-button dialog; the empty negative label leaves only "OK", which routes to
        // dismissOnPositiveClick.
        Utils.showAlert(
            activity,
            title,
            msg,
            "OK",
            "",
            DialogInterface.OnClickListener { di, i -> dismissOnPositiveClick(di, i) },
            true
        )
    }

    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        // Only a SquaredImageView anchor is remembered as the info icon; other anchors leave the
        // previous icon reference in place.
        if (view is SquaredImageView) {
            infoIcon = view
        }
        Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true)
                .text(msg)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(typeface)
                .build()
        ).show()
    }

    /**
     * Builds the paired bar chart of run types. Each player's bars are added only when that player
     * is selected and has data; otherwise the series stays empty and that player's name loses its
     * underline.
     */
    fun populateTypesOfRuns(
        typesOfRunsPlayerA: TypeOfRunsGraphModel?,
        typesOfRunsPlayerB: TypeOfRunsGraphModel?,
        isPlayerA: Boolean,
        isPlayerB: Boolean
    ) {

        val markerViewChart = WormMarkerView(requireActivity())
        markerViewChart.chartView = requireView().findViewById<BarChart>(R.id.chartTypesOfRuns)
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).setDrawMarkers(true)
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).marker = markerViewChart
        val entriesTypesOfRunsPlayerA = ArrayList<BarEntry>()
        val entriesTypesOfRunsPlayerB = ArrayList<BarEntry>()
        if (isPlayerA) {
            if (typesOfRunsPlayerA != null) {
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName).paintFlags = Paint.UNDERLINE_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerANote).text = getString(
                    R.string.types_of_runs_bowling_compare_note,
                    typesOfRunsPlayerA.totalRuns.toString(),
                    comparedPlayerName
                )
                // X positions 1 to 6 are fixed slots (dots, 1s, 2s, 3s, 4s, 6s) that
                // RunsTypeAxisValueFormatter labels; the 1f and 6f passed to setupBarChart bound
                // this range, with 6 groups.
                entriesTypesOfRunsPlayerA.add(
                    BarEntry(
                        1f,
                        (typesOfRunsPlayerA.dotsPer ?: 0).toFloat(),
                        "${typesOfRunsPlayerA.dotsPer}% Dot Balls"
                    )
                )
                entriesTypesOfRunsPlayerA.add(
                    BarEntry(
                        2f,
                        (typesOfRunsPlayerA.`1sPer` ?: 0).toFloat(),
                        "${typesOfRunsPlayerA.`1sPer`}% 1s"
                    )
                )
                entriesTypesOfRunsPlayerA.add(
                    BarEntry(
                        3f,
                        (typesOfRunsPlayerA.`2sPer` ?: 0).toFloat(),
                        "${typesOfRunsPlayerA.`2sPer`}% 2s"
                    )
                )
                entriesTypesOfRunsPlayerA.add(
                    BarEntry(
                        4f,
                        (typesOfRunsPlayerA.`3sPer` ?: 0).toFloat(),
                        "${typesOfRunsPlayerA.`3sPer`}% 3s"
                    )
                )
                entriesTypesOfRunsPlayerA.add(
                    BarEntry(
                        5f,
                        (typesOfRunsPlayerA.`4sPer` ?: 0).toFloat(),
                        "${typesOfRunsPlayerA.`4sPer`}% 4s"
                    )
                )
                entriesTypesOfRunsPlayerA.add(
                    BarEntry(
                        6f,
                        (typesOfRunsPlayerA.`6sPer` ?: 0).toFloat(),
                        "${typesOfRunsPlayerA.`6sPer`}% 6s"
                    )
                )
            } else {
                // With the player selected but no data, the note reports a total of 0 runs and no
                // bars are drawn.
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerANote).text = getString(
                    R.string.types_of_runs_bowling_compare_note,
                    "0",
                    comparedPlayerName
                )
            }
        } else
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName).paintFlags = 0

        if (isPlayerB) {
            if (typesOfRunsPlayerB != null) {
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName).paintFlags = Paint.UNDERLINE_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerBNote).text = getString(
                    R.string.types_of_runs_bowling_compare_note,
                    typesOfRunsPlayerB.totalRuns.toString(),
                    comparedPlayerName
                )
                entriesTypesOfRunsPlayerB.add(
                    BarEntry(
                        1f,
                        (typesOfRunsPlayerB.dotsPer ?: 0).toFloat(),
                        "${typesOfRunsPlayerB.dotsPer}% Dot Balls"
                    )
                )
                entriesTypesOfRunsPlayerB.add(
                    BarEntry(
                        2f,
                        (typesOfRunsPlayerB.`1sPer` ?: 0).toFloat(),
                        "${typesOfRunsPlayerB.`1sPer`}% 1s"
                    )
                )
                entriesTypesOfRunsPlayerB.add(
                    BarEntry(
                        3f,
                        (typesOfRunsPlayerB.`2sPer` ?: 0).toFloat(),
                        "${typesOfRunsPlayerB.`2sPer`}% 2s"
                    )
                )
                entriesTypesOfRunsPlayerB.add(
                    BarEntry(
                        4f,
                        (typesOfRunsPlayerB.`3sPer` ?: 0).toFloat(),
                        "${typesOfRunsPlayerB.`3sPer`}% 3s"
                    )
                )
                entriesTypesOfRunsPlayerB.add(
                    BarEntry(
                        5f,
                        (typesOfRunsPlayerB.`4sPer` ?: 0).toFloat(),
                        "${typesOfRunsPlayerB.`4sPer`}% 4s"
                    )
                )
                entriesTypesOfRunsPlayerB.add(
                    BarEntry(
                        6f,
                        (typesOfRunsPlayerB.`6sPer` ?: 0).toFloat(),
                        "${typesOfRunsPlayerB.`6sPer`}% 6s"
                    )
                )
            } else {
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerBNote).text = getString(
                    R.string.types_of_runs_bowling_compare_note,
                    "0",
                    comparedPlayerName
                )
            }
        } else
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName).paintFlags = 0

        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).xAxis.valueFormatter = RunsTypeAxisValueFormatter()
        // Labels are centred because the two players' bars are drawn side by side per slot.
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).xAxis.setCenterAxisLabels(true)
        setupBarChart(
            requireView().findViewById<BarChart>(R.id.chartTypesOfRuns),
            entriesTypesOfRunsPlayerA,
            entriesTypesOfRunsPlayerB,
            bowlingComparison!!.extrasGraphData!!.graphConfig!!.color,
            1f,
            6f,
            6f
        )
    }

    /**
     * Creates the batter-hand filter list once; later calls keep existing entries and their
     * selection state, with "All Batter" selected by default.
     */
    fun initFilters() {
        if (filterModels2 == null)
            filterModels2 = ArrayList<FilterModel>()
        filterModels2?.let {

            if (it.size == 0) {
                it.add(FilterModel("All Batter", true))
                it.add(FilterModel("Left Handed Batter", false))
                it.add(FilterModel("Right Handed Batter", false))
            }
        }
    }

    fun showTypeOfWickets(outTypeGraphData: List<OutTypeGraph>?) {
        // A null or empty list hides the whole type-of-wicket card rather than showing an empty
        // one.
        if (outTypeGraphData.isNullOrEmpty()) {
            requireView().findViewById<CardView>(R.id.cardTypeOfWicket).visibility = View.GONE
        } else {
            typeOfWicketCompareAdapter = OutTypeCompareAdapter(R.layout.raw_out_type_compare, outTypeGraphData, false)
            // Relies on bowlingComparison.typesOfWickets and its graph config being present
            // whenever the list is non-empty.
            typeOfWicketCompareAdapter?.graphConfig = bowlingComparison!!.typesOfWickets!!.graphConfig
            // The largest value is handed to the adapter so each row can scale its bars against
            // it.
            typeOfWicketCompareAdapter?.maximum = getMaxOutTypeValue(outTypeGraphData)
            requireView().findViewById<RecyclerView>(R.id.rvTypeOfWickets).adapter = typeOfWicketCompareAdapter
            requireView().findViewById<TextView>(R.id.tvTypeOfWicket).text = bowlingComparison!!.typesOfWickets!!.graphConfig!!.name
            requireView().findViewById<CardView>(R.id.cardTypeOfWicket).visibility = View.VISIBLE
            setPlayerNamesAndColors(
                requireView().findViewById<TextView>(R.id.tvTypeOfWicketPlayerAName),
                requireView().findViewById<TextView>(R.id.tvTypeOfWicketPlayerBName),
                requireView().findViewById<SquaredImageView>(R.id.ivTypeOfWicketLegendPlayerA),
                requireView().findViewById<SquaredImageView>(R.id.ivTypeOfWicketLegendPlayerB),
                bowlingComparison!!.typesOfWickets!!.graphConfig!!
            )
        }
    }

    /**
     * Wires the horizontal legend under the wagon wheel; the full data list is captured so each
     * tap filters from the complete set, not from the previous result.
     */
    fun setupWagonWheelLegend(wagonWheelView: View, wagonWheelDataAll: List<WagonWheelDataItem>) {
        wagonWheelView.findViewById<RecyclerView>(R.id.recycleWagonLegend).visibility = View.VISIBLE

        val wagonWheelLegends = getWagonWheelLegends()

        wagonWheelView.findViewById<RecyclerView>(R.id.recycleWagonLegend).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Nested scrolling is off so the horizontal legend does not fight the parent's vertical
        // scroll.
        wagonWheelView.findViewById<RecyclerView>(R.id.recycleWagonLegend).isNestedScrollingEnabled = false
        val wagonWheelLegendsAdapter =
            WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, wagonWheelLegends)
        wagonWheelView.findViewById<RecyclerView>(R.id.recycleWagonLegend).adapter = wagonWheelLegendsAdapter

        // Tapping a legend chip redraws the wheel with that chip's value as the shot type; a null
        // value becomes -1, which draws all shots.
        wagonWheelView.findViewById<RecyclerView>(R.id.recycleWagonLegend).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                (adapter.data[position] as? WagonWheelLegendsModel)?.let { it1 ->
                    drawWagonWheel(
                        it1.value?.toInt() ?: -1,
                        wagonWheelDataAll,
                        wagonWheelView
                    )
                }
            }
        })
    }

    /**
     * Redraws the wagon wheel from wagonWheelDataAll, first narrowing by the current innings
     * filter, then by the shot type picked in the legend.
     */
    fun drawWagonWheel(
        type: kotlin.Int,
        wagonWheelDataAll: List<WagonWheelDataItem>?,
        view: View
    ) {

        val filterdData = ArrayList<WagonWheelDataItem>()
        var finalData = wagonWheelDataAll

        //filter data

        if (wagonWheelFilter != 0) {


            // Throws if the data list is null while an innings filter is active.
            for (i in finalData!!.indices) {
                val wagonWheelDataItem = finalData.get(i)
                val inning: Int? = wagonWheelDataItem.inning
                if (wagonWheelFilter == 1) {
                    if (inning != null && inning == 1) {
                        filterdData.add(wagonWheelDataItem)
                    }
                } else if (wagonWheelFilter == 2) {
                    if (inning != null && inning == 2) {
                        filterdData.add(wagonWheelDataItem)
                    }
                } else if (wagonWheelFilter == 3) {
                    if (inning != null && inning == 3) {
                        filterdData.add(wagonWheelDataItem)
                    }
                } else if (wagonWheelFilter == 4) {
                    if (inning != null && inning == 4) {
                        filterdData.add(wagonWheelDataItem)
                    }
                }
            }
            finalData = filterdData

        }

        // A negative type comes from a legend item whose value is null or not mapped, and means
        // "show every shot" with no run-type filtering; the reset note is hidden in that case.
        if (type >= 0) {


            //filter
            val allShotsData = ArrayList<WagonWheelDataItem>()

            finalData!!.forEach {


                // Entries whose degrees and percentage are both "0" are dropped whatever the type;
                // either being null throws here, before the empty-string check below is reached.
                if (it.wagonDegrees!!.equals("0", true)
                    && it.wagonPercentage!!.equals("0", true)
                ) {

                } else if (!Utils.isEmptyString(it.wagonDegrees)
                    || !Utils.isEmptyString(it.wagonPercentage)
                ) {

                    // Type 7 selects dismissals only, and is the one type drawn with percentages
                    // not weighted by runs.
                    if (type == 7) {
                        if (it.isOut == 1) {
                            allShotsData.add(it)
                        }

                    } else if (type == 0) {
                        // Type 0 means a dot ball: no runs off the bat and no extras.
                        if (it.run == 0 && it.extraRun == 0) {
                            allShotsData.add(it)
                        }
                    } else if (type == 1) {
                        // Runs and extras are checked separately, so a ball with run 0 and
                        // extraRun 1 counts as a single.
                        if (it.run == 1) {
                            allShotsData.add(it)
                        } else if (it.extraRun == 1) {
                            allShotsData.add(it)
                        }
                    } else if (type == 4) {
                        // Type 4 and 6 count only balls flagged as boundaries, so four runs run
                        // between the wickets are excluded here and fall under type 2 instead.
                        if (it.run == 4 || it.extraRun == 4) {
                            if (it.isBoundary == 1) {
                                allShotsData.add(it)
                            }
                        }
                    } else if (type == 6) {
                        if (it.run == 6 || it.extraRun == 6) {
                            if (it.isBoundary == 1) {
                                allShotsData.add(it)
                            }
                        }
                    } else if (type == 2) {
                        // Type 2 covers any non-boundary ball worth more than one run, so run 4
                        // with isBoundary 0 lands here. Both fields must be non-null or this
                        // throws.
                        if (it.run!! > 1 || it.extraRun!! > 1) {
                            if (it.isBoundary == 0)
                                allShotsData.add(it)
                        }
                    }
                }
            }
            finalData = allShotsData
            if (type == 7) {
                view.findViewById<WagonWheelImageView>(R.id.ivGround).setShowPercentageByRuns(false)
            } else {
                view.findViewById<WagonWheelImageView>(R.id.ivGround).setShowPercentageByRuns(true)
            }

            view.findViewById<WagonWheelImageView>(R.id.ivGround).setDrawDataAll(finalData)
            view.findViewById<RelativeLayout>(R.id.rtlWagonNote).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvWagonWheelReset).paintFlags = view.findViewById<TextView>(R.id.tvWagonWheelReset).paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // The count shown is of shots that survived both the innings filter and the run-type
            // filter, e.g. "4s : 3" if three boundary fours remain.
            view.findViewById<TextView>(R.id.tvShotsCount).text = getRunType(type) + " : " + allShotsData.size
        } else {
            view.findViewById<WagonWheelImageView>(R.id.ivGround).setShowPercentageByRuns(true)

            // Throws if no data was supplied and no innings filter replaced it.
            view.findViewById<WagonWheelImageView>(R.id.ivGround).setDrawDataAll(finalData!!)
            view.findViewById<RelativeLayout>(R.id.rtlWagonNote).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvShotsCount).text = ""
        }
    }

}
