package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import kotlinx.android.synthetic.main.fragment_batting_insights.*

class BattingInsightsFragment : Fragment(), View.OnClickListener, InsightsFilter,
    AnalysisFilterPlayer, Tooltip.Callback {


    private var userPro: Boolean = false
    private var wagonWheelData: ArrayList<WagonWheelDataItem>? = null
    val battingPositionFilterType = "career"
    private var selectedWagonWheelFilter: Int = 0
    private var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    private val title: String = "All"
    private var typeface: Typeface? = null
    private var playerId: Int? = null
    var yearByYearStats: YearByYearStatsModel? = null
    private var bowlingTypeFilter3: Int? = -1

    fun setupWagonLegend() {
        recycleWagonLegend.visibility = View.VISIBLE
        recycleWagonLegend.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recycleWagonLegend.isNestedScrollingEnabled = false
        val adapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegends())
        recycleWagonLegend.adapter = adapter
        recycleWagonLegend.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val item = adapter.data[position]

                if (item is WagonWheelLegendsModel) {
                    drawWagonWheel(item.value?.toInt() ?: -1)
                }
            }
        })
    }

    fun setupPieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false
        chart.setDrawHoleEnabled(false)
        chart.rotationAngle = 0f
        chart.isHighlightPerTapEnabled = true
        chart.setUsePercentValues(true)
        val pieLegend = chart.legend
        pieLegend.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        pieLegend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        pieLegend.orientation = Legend.LegendOrientation.VERTICAL
        pieLegend.setDrawInside(false)
        pieLegend.isEnabled = false
        pieLegend.textColor = context!!.resources.getColor(R.color.white)
        pieLegend.typeface = typeface
        pieLegend.textSize = 14f

        chart.setEntryLabelColor(context!!.resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(typeface)
        chart.setEntryLabelTextSize(12f)
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1 //here 1 define data not loaded and 0 is data loaded
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }

    fun drawWagonWheel(value: Int) {
        if (!isAdded) {
            return
        }
        var list: ArrayList<WagonWheelDataItem>? = ArrayList()

        // Both "no inning filter" and "no bowling-type filter" hold, so the full list is drawn
        // unfiltered; the matching branch inside the loop below is never reached from here.
        if (selectedWagonWheelFilter == 0 && bowlingTypeFilter3 == -1) {
            list = wagonWheelData
        } else {
            for (i in wagonWheelData!!.indices) {
                val item = wagonWheelData!![i]
                when {
                    selectedWagonWheelFilter == 0 && bowlingTypeFilter3 == -1 -> {
                        list.add(item)
                    }
                    // An inning filter and a bowling-type filter are both set, so an item must
                    // match both. Bowling type is compared as text, ignoring case, so an id of 3
                    // matches a filter of 3.
                    selectedWagonWheelFilter > 0 && bowlingTypeFilter3!! > 0 -> {
                        if (wagonWheelData!![i].inning != null && wagonWheelData!![i].inning == selectedWagonWheelFilter) {
                            if (wagonWheelData!![i].bowlingTypeId.toString().equals(bowlingTypeFilter3!!.toString(), true)) {
                                list.add(item)
                            }
                        }
                    }
                    // Only a bowling-type filter is set. The inning filter here is 0 or negative
                    // and is ignored.
                    bowlingTypeFilter3!! > 0 -> {
                        if (wagonWheelData!![i].bowlingTypeId.toString().equals(bowlingTypeFilter3!!.toString(), true)) {
                            list.add(item)
                        }
                    }
                    else -> {
                        // Bowling type is not filtering here (0 after reset, or -1). Items pass if
                        // their inning equals the selected one, or if no inning is selected.
                        if ((wagonWheelData!![i].inning != null && wagonWheelData!![i].inning == selectedWagonWheelFilter) || selectedWagonWheelFilter == 0) {
                            list.add(item)
                        }
                    }
                }
            }
        }
        // A negative value means no legend entry is picked: the whole filtered list is drawn and
        // the note row is hidden. Zero or more picks one run type from the legend.
        if (value >= 0) {
            val filterList = ArrayList<WagonWheelDataItem>()
            list!!.forEach {
                // Shots with both degrees and percentage equal to "0" have no position on the
                // ground and are skipped. A null in either field throws here.
                if (!(it.wagonDegrees!!.equals("0", true) && it.wagonPercentage!!.equals("0", true))) {
                    // Shots with both fields empty are also skipped, matching the check in
                    // updateWagonWheel.
                    if (Utils.isEmptyString(it.wagonDegrees) && Utils.isEmptyString(it.wagonPercentage)) {
                        return@forEach
                    }
                    // Value 7 selects dismissals, which rest only on isOut, not on runs.
                    if (value == 7 && it.isOut != null && it.isOut == 1) {
                        filterList.add(it)
                    } else if (value == 0 && it.run != null && it.run == 0 && it.extraRun != null && it.extraRun == 0) {
                        filterList.add(it)
                    } else if (value == 1 && it.run != null && it.run == 1) {
                        filterList.add(it)
                    } else if (value == 1 && it.extraRun != null && it.extraRun == 1) {
                        filterList.add(it)
                    } else if (value == 4 && ((it.run != null && it.run == 4) || (it.extraRun != null && it.extraRun == 4))) {
                        if (it.isBoundary != null && it.isBoundary == 1) {
                            filterList.add(it)
                        }
                    } else if (value == 6 && ((it.run != null && it.run == 6) || (it.extraRun != null && it.extraRun == 6))) {
                        if (it.isBoundary != null && it.isBoundary == 1) {
                            filterList.add(it)
                        }
                    } else if (value == 2 && (it.run!! > 1 || it.extraRun!! > 1)) {
                        if (it.isBoundary != null && it.isBoundary == 0) {
                            filterList.add(it)
                        }
                    }
                }
            }
            // Dismissals are not weighted by runs, so percentages are shown by count instead.
            if (value == 7) {
                ivGround.isShowPercentageByRuns = false
            } else {
                ivGround.isShowPercentageByRuns = true
            }
            ivGround.drawDataAll = filterList
            rtlWagonNote.visibility = View.VISIBLE
            tvWagonWheelReset.paintFlags = tvWagonWheelReset.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Shows the run-type label with the number of shots drawn, for example "Fours : 12".
            tvShotsCount.text = "${getRunType(value)} : ${filterList.size}"
        } else {
            ivGround.isShowPercentageByRuns = true
            ivGround.drawDataAll = list!!
            rtlWagonNote.visibility = View.GONE
            tvShotsCount.text = ""
        }
    }

    fun setupPlayingStyleChart() {

        chartPlayingStyle.setDrawGridBackground(false)
        chartPlayingStyle.description.isEnabled = false
        chartPlayingStyle.setDrawBorders(false)
        chartPlayingStyle.setTouchEnabled(true)
        chartPlayingStyle.isDragEnabled = true
        chartPlayingStyle.setScaleEnabled(false)
        chartPlayingStyle.setPinchZoom(false)
        chartPlayingStyle.isDoubleTapToZoomEnabled = false
        chartPlayingStyle.legend.isEnabled = false
        chartPlayingStyle.setExtraBottomOffset(5f)

        chartPlayingStyle.tag = 1 //here 1 define data not loaded and 0 is data loaded
        chartPlayingStyle.visibility = View.INVISIBLE

        val xAxis = chartPlayingStyle.xAxis
        setupXAxis(xAxis)

        val axisLeft = chartPlayingStyle.axisLeft
        styleYAxis(axisLeft)

        chartPlayingStyle.axisRight.isEnabled = false

        setNoChartMassage(chartPlayingStyle)
    }

    fun updateWagonWheel() {
        var isDataAvailable = false
        // The scan below stops at the first shot that has a usable position. The card is shown
        // only if at least one such shot exists.
        if (wagonWheelData != null && wagonWheelData!!.isNotEmpty()) {
            for (i in wagonWheelData!!.indices) {
                val item = wagonWheelData!![i]
                if (!(item.wagonDegrees!!.equals("0", true) && item.wagonPercentage!!.equals("0", true))) {
                    if (Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(item.wagonPercentage)) {
                        continue
                    }
                    isDataAvailable = true
                    break
                }
            }
            if (isDataAvailable) {
                if (isAdded) {
                    layEmptyView.visibility = View.GONE
                    cardWagonWheel.visibility = View.VISIBLE
                    setupWagonLegend()
                    drawWagonWheel(-1)
                    // The ground view appears half a second later, after the legend and first draw
                    // are set up.
                    Handler().postDelayed({
                        ivGround.visibility = View.VISIBLE
                    }, 500)
                    tvWagonWheelReset.setOnClickListener {
                        selectedWagonWheelFilter = 0
                        // Reset sets the bowling type to 0, not -1. The next draw then goes
                        // through the filter loop and falls into the else branch, which still
                        // keeps every item when no inning is selected.
                        bowlingTypeFilter3 = 0
                        initAnalysisFilterPlayer()
                        drawWagonWheel(-1)
                        recycleWagonLegend.visibility = View.VISIBLE
                    }
                }
            } else {
                layEmptyView.visibility = View.VISIBLE
                ivGround.setDrawDataAll(arrayListOf())
                recycleWagonLegend.visibility = View.GONE
                ivGround.clearWagonData()
                rtlWagonNote.visibility = View.GONE
            }
            ivFilterWagonWheel.visibility = View.VISIBLE
            ivShareWagonWheel.visibility = View.VISIBLE
            ivFilterWagonWheel.visibility = View.VISIBLE
        } else {
            layEmptyView.visibility = View.VISIBLE
            ivGround.setDrawDataAll(arrayListOf())
            recycleWagonLegend.visibility = View.GONE
            ivGround.clearWagonData()
            ivFilterWagonWheel.visibility = View.INVISIBLE
            ivShareWagonWheel.visibility = View.INVISIBLE
            ivFilterWagonWheel.visibility = View.INVISIBLE
            rtlWagonNote.visibility = View.GONE
        }
        // For non-pro users a lock overlay covers the card whether or not data was found.
        if (!userPro) {
            showLockOverlay(layWagonWheelData, viewWagonLock)
        }
    }

    /**
     * This method used for log event
     */
    fun logCardAction(cardName: TextView, actionType: String) {
        // Analytics failures are caught and printed so they never break the insights screen.
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "player_insights_batting_card_action",
                "cardname", cardName.text.toString(),
                "actiontype", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This method used for log event
     */
    fun logCardLoad(cardName: TextView) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "player_insights_batting_card_load",
                "cardname", cardName.text.toString(),
                "playerid", playerId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Reveals a chart that is still tagged 1, meaning loaded but not yet shown, once it is fully
    // on screen. It then retags it 0 so it is revealed only once. A non-Int tag would throw on the
    // cast.
    fun revealIfVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        val r = Rect()
        if (view.getLocalVisibleRect(r) && view.tag != null && view.tag as Int == 1) {
            // Partial visibility is not enough: the visible rect must cover the view's full
            // height.
            if (r.height() >= view.height) {
                view.tag = 0 //here 0 define data loaded and visible already
                view.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    fun setupXAxis(xAxis: XAxis) {
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        // Granularity 1 keeps the x-axis to whole steps, so labels are not repeated at fractional
        // positions.
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = context!!.resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = context!!.resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }
}
