package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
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
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    var player: Player? = null
    var battingComparison: BattingComparison? = null
    var lastMatchesAdapter: LastMatchesAdapter? = null

    var typesOfRunsDataPlayerA: MutableList<BatsmanTypeOfRunsGraph>? = null
    var typesOfRunsDataPlayerB: MutableList<BatsmanTypeOfRunsGraph>? = null
    var battingFilters: ArrayList<FilterModel>? = null

    lateinit var bowlingTypeName: String
    var inningFilter = 0

    /**
     * lastMatches and textView must be non-null. An empty list shows a total of 0; runs are summed
     * as Int, for example 12 + 45 + 7 = 64.
     */
    fun setCurrentFormTotalRuns(textView: TextView?, lastMatches: List<LastMatch>?, label: String) {
        var totalRuns = 0
        for (i in 0 until lastMatches!!.size) {
            totalRuns += lastMatches[i].runs.toInt()
        }
        textView!!.text = getString(R.string.current_form_total_runs, totalRuns.toString(), label)
    }

    /**
     * Each selected player with data gets six bars at x = 1..6, from dot balls to 6s, whose labels
     * show the percentage rounded to a whole number. A selected player without data keeps an empty
     * series and shows 0 runs.
     */
    fun setupTypesOfRunsChart(playerA: BatsmanTypeOfRunsGraph?, playerB: BatsmanTypeOfRunsGraph?, isPlayerASelected: Boolean, isPlayerBSelected: Boolean) {
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).setDrawMarkers(true)

        val mv = WormMarkerView(requireActivity())
        mv.chartView = requireView().findViewById<BarChart>(R.id.chartTypesOfRuns)
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).marker = mv

        val playerAValues = ArrayList<BarEntry>()
        val playerBValues = ArrayList<BarEntry>()

        // When a player is not selected, only the name underline is removed; that player's note
        // text is left unchanged.
        if (isPlayerASelected) {
            if (playerA != null) {
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName).paintFlags = Paint.UNDERLINE_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerA).text = getString(R.string.types_of_runs_compare_note, playerA.totalRuns.toString(), bowlingTypeName)

                // Total Dot Ball
                playerAValues.add(BarEntry(1f, roundToWhole(playerA.dotBallsPer!!), "${(roundToWhole(playerA.dotBallsPer)).toInt()}% Dot Balls"))
                // Total 1s
                playerAValues.add(BarEntry(2f, roundToWhole(playerA.total1sPer), "${(roundToWhole(playerA.total1sPer)).toInt()}% 1s"))
                // Total 2s
                playerAValues.add(BarEntry(3f, roundToWhole(playerA.total2sPer), "${(roundToWhole(playerA.total2sPer)).toInt()}% 2s"))
                // Total 3s
                playerAValues.add(BarEntry(4f, roundToWhole(playerA.total3sPer), "${(roundToWhole(playerA.total3sPer)).toInt()}% 3s"))
                // Total 4s
                playerAValues.add(BarEntry(5f, roundToWhole(playerA.total4sPer), "${(roundToWhole(playerA.total4sPer)).toInt()}% 4s"))
                // Total 6s
                playerAValues.add(BarEntry(6f, roundToWhole(playerA.total6sPer), "${(roundToWhole(playerA.total6sPer)).toInt()}% 6s"))

            } else {
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerA).text = getString(R.string.types_of_runs_compare_note, "0", bowlingTypeName)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName).paintFlags = 0
        }

        if (isPlayerBSelected) {
            if (playerB != null) {
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName).paintFlags = Paint.UNDERLINE_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerB).text = getString(R.string.types_of_runs_compare_note, playerB.totalRuns.toString(), bowlingTypeName)

                // Total Dot Ball
                playerBValues.add(BarEntry(1f, roundToWhole(playerB.dotBallsPer!!), "${(roundToWhole(playerB.dotBallsPer)).toInt()}% Dot Balls"))
                // Total 1s
                playerBValues.add(BarEntry(2f, roundToWhole(playerB.total1sPer), "${(roundToWhole(playerB.total1sPer)).toInt()}% 1s"))
                // Total 2s
                playerBValues.add(BarEntry(3f, roundToWhole(playerB.total2sPer), "${(roundToWhole(playerB.total2sPer)).toInt()}% 2s"))
                // Total 3s
                playerBValues.add(BarEntry(4f, roundToWhole(playerB.total3sPer), "${(roundToWhole(playerB.total3sPer)).toInt()}% 3s"))
                // Total 4s
                playerBValues.add(BarEntry(5f, roundToWhole(playerB.total4sPer), "${(roundToWhole(playerB.total4sPer)).toInt()}% 4s"))
                // Total 6s
                playerBValues.add(BarEntry(6f, roundToWhole(playerB.total6sPer), "${(roundToWhole(playerB.total6sPer)).toInt()}% 6s"))
            } else {
                requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerB).text = getString(R.string.types_of_runs_compare_note, "0", bowlingTypeName)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName).paintFlags = 0
        }
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).xAxis.valueFormatter = RunsTypeAxisValueFormatter()
        requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).xAxis.setCenterAxisLabels(true)
        // The color is taken from battingComparison's graph config, so battingComparison and its
        // nested types-of-runs data must be non-null before this method is called.
        populateComparisonBarChart(requireView().findViewById<BarChart>(R.id.chartTypesOfRuns), requireView().findViewById<SquaredImageView>(R.id.ivArrowTypesOfRuns), playerAValues, playerBValues, battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.color, 1f)


    }

    fun buildBowlingTypeFilters() {
        if (battingFilters == null) {
            battingFilters = ArrayList()
        }
        // The list is cleared and rebuilt on every call, so earlier selections are lost.
        battingFilters?.clear()

        // Both lists must be non-null. Player A's types are added as they are, while player B's
        // are added only when not already present, so duplicate detection depends on FilterModel
        // equality.
        for (item in typesOfRunsDataPlayerA!!) {
            if (item.bowlingTypeName.isNotEmpty() && item.bowlingTypeId.isNotEmpty()) {
                val model = FilterModel(item.bowlingTypeId, item.bowlingTypeName, false)
                battingFilters!!.add(model)
            }
        }
        for (item in typesOfRunsDataPlayerB!!) {
            if (item.bowlingTypeName.isNotEmpty() && item.bowlingTypeId.isNotEmpty()) {
                val model = FilterModel(item.bowlingTypeId, item.bowlingTypeName, false)
                if (!battingFilters!!.contains(model)) {
                    battingFilters!!.add(model)
                }

            }
        }
        // Sorting uses FilterModel's natural order, so the filter order does not depend on which
        // player supplied each type.
        battingFilters?.sort()
    }

    fun setupWagonLegend(view: View, item: List<WagonWheelDataItem>) {
        view.findViewById<RecyclerView>(R.id.recycleWagonLegend).visibility = View.VISIBLE
        view.findViewById<RecyclerView>(R.id.recycleWagonLegend).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.recycleWagonLegend).isNestedScrollingEnabled = false


        val legendsAdapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegends())
        view.findViewById<RecyclerView>(R.id.recycleWagonLegend).adapter = legendsAdapter

        view.findViewById<RecyclerView>(R.id.recycleWagonLegend).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, clickedView: View, position: Int) {
                val obj = adapter.data[position]
                if (obj is WagonWheelLegendsModel) {
                    val data = adapter.data[position] as WagonWheelLegendsModel
                    // A legend item with no value maps to -1, which redraws the full list instead
                    // of filtering.
                    drawWagonWheel(data.value?.toInt() ?: -1, item, view)
                }
            }
        })
    }

    fun drawWagonWheel(value: Int, item: List<WagonWheelDataItem>, view: View) {
        val list = ArrayList<WagonWheelDataItem>()

        var filteredList = item
        // inningFilter 0 keeps all shots; 1 to 4 keep only that inning number, and any other value
        // leaves the list empty.
        if (inningFilter != 0) {
            for (itemInning in filteredList) {
                val inning = itemInning.inning
                if (inningFilter == 1 && inning != null && inning == 1) {
                    list.add(itemInning)
                }else if (inningFilter == 2 && inning != null && inning == 2) {
                    list.add(itemInning)
                }else if (inningFilter == 3 && inning != null && inning == 3) {
                    list.add(itemInning)
                }else if (inningFilter == 4 && inning != null && inning == 4) {
                    list.add(itemInning)
                }
            }
            filteredList = list
        }

        // A negative value means no legend item is selected: the full inning-filtered list is
        // drawn and the reset note is hidden.
        if (value >= 0) {
            val list = ArrayList<WagonWheelDataItem>()
            for (item in filteredList) {
                // Skip shots that have no wagon wheel position
                if (!(item.wagonDegrees!!.equals("0", true) && item.wagonPercentage!!.equals("0", true)) && (!Utils.isEmptyString(
                        item.wagonDegrees
                    ) || !Utils.isEmptyString(item.wagonPercentage))
                ) {

                    // Value 7 selects dismissals regardless of runs scored; every other value
                    // matches on run or extra run, so a ball with 1 run and 1 extra is counted
                    // once, not twice.
                    if (value == 7 && item.isOut == 1) {
                        list.add(item)
                    } else if (value == 0 && item.run == 0 && item.extraRun == 0) {
                        list.add(item)
                    } else if (value == 1 && (item.run == 1 || item.extraRun == 1)) {
                        list.add(item)
                    } else if (value == 4 && (item.run == 4 || item.extraRun == 4) && item.isBoundary == 1) {
                        list.add(item)
                    } else if (value == 6 && (item.run == 6 || item.extraRun == 6) && item.isBoundary == 1) {
                        list.add(item)
                    } else if (value == 2 && (item.run!! > 1 || item.extraRun!! > 1) && item.isBoundary == 0) {
                        list.add(item)
                    }
                }
            }
            // Dismissals are shown without run-based percentages because the selected balls are
            // grouped by outcome rather than by runs.
            if (value == 7) {
                view.findViewById<WagonWheelImageView>(R.id.ivGround).setShowPercentageByRuns(false)
            } else {
                view.findViewById<WagonWheelImageView>(R.id.ivGround).setShowPercentageByRuns(true)
            }
            view.findViewById<WagonWheelImageView>(R.id.ivGround).setDrawDataAll(list)
            view.findViewById<RelativeLayout>(R.id.rtlWagonNote).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvWagonWheelReset).paintFlags =
                (view.findViewById<TextView>(R.id.tvWagonWheelReset).paintFlags or Paint.UNDERLINE_TEXT_FLAG)
            view.findViewById<TextView>(R.id.tvShotsCount).text = "${getRunType(value)} : ${list.size}"

        } else {
            view.findViewById<WagonWheelImageView>(R.id.ivGround).setShowPercentageByRuns(true)
            view.findViewById<WagonWheelImageView>(R.id.ivGround).setDrawDataAll(filteredList)
            view.findViewById<RelativeLayout>(R.id.rtlWagonNote).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvShotsCount).text = ""
        }
    }

    fun updateWagonWheel(view: View, item: List<WagonWheelDataItem>?, cardWagonWheel: CardView) {
        var isWagonAvailable = false
        // Null and empty input both show the empty state and clear any wagon data drawn earlier,
        // so stale shots never remain after a filter change.
        if (item == null || item.isEmpty()) {
            view.findViewById<LinearLayout>(R.id.layEmptyView).visibility = View.VISIBLE
            view.findViewById<WagonWheelImageView>(R.id.ivGround).setDrawDataAll(arrayListOf())
            view.findViewById<RecyclerView>(R.id.recycleWagonLegend).visibility = View.GONE

            view.findViewById<WagonWheelImageView>(R.id.ivGround).clearWagonData()
            view.findViewById<RelativeLayout>(R.id.rtlWagonNote).visibility = View.GONE
            return
        }

        for (itemWagon in item) {
            // Same placement test as in drawWagonWheel; one placed shot is enough to show the
            // card, so a list of only unplaced shots falls through to the empty state.
            if (!(itemWagon.wagonDegrees!!.equals("0", true) && itemWagon.wagonPercentage!!.equals("0", true)) && (!Utils.isEmptyString(itemWagon.wagonDegrees) || !Utils.isEmptyString(itemWagon.wagonPercentage))) {
                isWagonAvailable = true
                break
            }
        }

        if (isWagonAvailable) {
            // Setup is skipped when the fragment is not attached, because the legend and drawing
            // code call getString and use the activity.
            if (isAdded) {
                cardWagonWheel.visibility = View.VISIBLE
                setupWagonLegend(view, item)
                drawWagonWheel(-1, item, view)

                // The redraw is delayed by 500 ms and runs even if the fragment is detached by
                // then, so refreshWagonWheel must cope with a view no longer on screen.
                Handler().postDelayed({
                    refreshWagonWheel(item, view)
                }, 500)
                view.findViewById<TextView>(R.id.tvWagonWheelReset)
                    .setOnClickListener { refreshWagonWheelOnClick(item, view, it) }
            }
        } else {
            view.findViewById<LinearLayout>(R.id.layEmptyView).visibility = View.VISIBLE
            view.findViewById<WagonWheelImageView>(R.id.ivGround).setDrawDataAll(arrayListOf())
            view.findViewById<RecyclerView>(R.id.recycleWagonLegend).visibility = View.GONE

            view.findViewById<WagonWheelImageView>(R.id.ivGround).clearWagonData()
            view.findViewById<RelativeLayout>(R.id.rtlWagonNote).visibility = View.GONE
        }
    }

}
