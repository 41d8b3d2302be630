package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.PartnershipBreakupData
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.text.DecimalFormat
import java.util.Collections

// This excerpt is one part of the BattingInsightsFragment class. It holds the code that
// sets up and loads the partnership breakup pie chart and the batting bar charts.
// It uses these members declared elsewhere in the class:
//   var gson: Gson
//   fun logCardLoad(view: TextView)
//   fun showLockOverlay(view: View, view1: View)
//   fun setBarDataSet(entries: ArrayList<BarEntry>, color: Int, barChart: BarChart)
//   fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart)
class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback, AnalysisFilterPlayer, View.OnClickListener {
    
    private val title: String
    private var playerId: Int? = null
    private var isFirstLoad = true
    private var partnershipBreakupData:PartnershipBreakupData?=null
    private var playingPositionGraphs: List<PlayingPositionGraph>? = null
    private var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    private var yearByYearStats: YearByYearStatsModel? = null
    private var typeface: Typeface? = null
    private var filterSeason:String?=null
    private var filterMatchFormat:String?=null
    private var bowlingStyle:String?=null
    private var bowlingTypeFilter2: String?= null
    private var bowlingTypeFilter:String?=null
    private var filterBowlingStyleC:String?=null
    private var battingPositionLabel:String?=null
    private var opponentFilter:String?=null
    private var ballType:String?=null
    private var endDateFilter:String?=null


    fun loadPartnershipBreakup() {


        ApiCallManager.enqueue("getPlayerPartnershipBreakupDetails",
            NorviRex.apiService.getPlayerPartnershipBreakupDetails(Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                playerId!!,
                filterSeason,
                endDateFilter,
                ballType,
                opponentFilter,
                bowlingStyle,
                bowlingTypeFilter2,
                filterBowlingStyleC,
                bowlingTypeFilter,
                battingPositionLabel,
                filterMatchFormat
                ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The callback can arrive after the fragment is detached; requireView() below
                    // would throw, so the response is dropped.
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("err $err")
                        // On any API error the whole partnership card is hidden rather than left
                        // showing stale or empty content.
                        requireView().findViewById<CardView>(R.id.cardPartnershipBreakup).visibility=View.GONE
                        return
                    }

                    gson = Gson()
                    // A null response or non-object data makes this cast throw, so a successful
                    // call is expected to carry a JSON object.
                    val jsonObject = response?.data as JsonObject
                    Logger.d("getPlayerPartnershipBreakupDetails $jsonObject")
                    // The parsed result replaces the previous breakup, so setupPartnershipChart
                    // always reads the latest response.
                    partnershipBreakupData = gson.fromJson(jsonObject.toString(), PartnershipBreakupData::class.java)
                    requireView().findViewById<TextView>(R.id.tvPartnershipBreakup).text = partnershipBreakupData?.graphConfig?.name



                    // With no breakup rows, the card is hidden and the chart and legend are
                    // cleared so a previous filter's slices do not reappear later.
                    if(partnershipBreakupData?.partnershipsBreakup.isNullOrEmpty()){
                        requireView().findViewById<CardView>(R.id.cardPartnershipBreakup).visibility=View.GONE
                        requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup).clear()
                        requireView().findViewById<TableLayout>(R.id.chartPartnershipBreakupLegend).removeAllViews()
                        requireView().findViewById<TableLayout>(R.id.chartPartnershipBreakupLegend).visibility=View.GONE
                        requireView().findViewById<SquaredImageView>(R.id.ivSharePartnershipBreakup).visibility=View.INVISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterPartnershipBreakup).visibility=View.GONE
                        requireView().findViewById<LinearLayout>(R.id.lnrPartnershipBreakupNote).visibility=View.GONE
                    }else{
                        // The chart is built only on this branch, which guarantees
                        // partnershipsBreakup is non-null for the !! reads inside it.
                        setupPartnershipChart()
                        requireView().findViewById<SquaredImageView>(R.id.ivSharePartnershipBreakup).visibility=View.VISIBLE
                        // The filter icon stays hidden on both branches.
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterPartnershipBreakup).visibility=View.GONE
                        logCardLoad(requireView().findViewById(R.id.tvPartnershipBreakup))
                    }
                    // The help video icon shows only when the config carries a non-blank video
                    // value, independent of whether there is data.
                    requireView().findViewById<ImageView>(R.id.ivVideoPartnershipBreakup).visibility = if(partnershipBreakupData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    // The lock overlay is applied after either branch so it covers the card
                    // whatever the data outcome.
                    showLockOverlay(requireView().findViewById<LinearLayout>(R.id.layPartnershipBreakupData),requireView().findViewById(R.id.viewPartnershipBreakupLock))
                }
            })
    }

    /**
     * Builds one pie slice per breakup slot. Precondition: partnershipBreakupData and its
     * partnershipsBreakup list are non-null, or the !! below throws.
     */
    fun setupPartnershipChart() {

        val mv = WormMarkerView(activity)

        mv.setChartView(requireView().findViewById(R.id.chartPartnershipBreakup))
        requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup).marker = mv

        val pieEntryRuns: MutableList<PieEntry> = java.util.ArrayList()

        var i = 0
        val size = partnershipBreakupData!!.partnershipsBreakup!!.size
        while (i < size) {
            // A missing percentage becomes a 0 slice instead of failing; the slot still gets a
            // legend label.
            val percentage=partnershipBreakupData!!.partnershipsBreakup!![i].percentage?.toFloat() ?: 0f
            val label=partnershipBreakupData!!.partnershipsBreakup!![i].slot+" Runs"
            // Marker text, e.g. totalCount 4 and slot "50-99" give "4 partnerships of 50-99 runs".
            val description=partnershipBreakupData!!.partnershipsBreakup!![i].totalCount.toString()+" partnerships of "+partnershipBreakupData!!.partnershipsBreakup!![i].slot+" runs"
            pieEntryRuns.add(PieEntry(percentage, label, description))
            i++
        }
        // An empty list leads to the else branch, which clears the chart and legend instead of
        // drawing an empty pie.
        if (pieEntryRuns.isNotEmpty()) {
            val dataSet = PieDataSet(pieEntryRuns, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f


            val cols = ColorUtils.getChartColor(activity)
            // Colours are reused cyclically by the chart library if there are more slices than
            // colours.
            dataSet.setColors(*cols)
            val data = PieData(dataSet)
            // Percent values are shown rounded to whole numbers with grouping, e.g. 33.6 shows as
            // 34 followed by the percent sign.
            val df= DecimalFormat("###,###,##0")
            data.setValueFormatter(PercentFormatter(df))
            data.setValueTextSize(12f)
            data.setValueTextColor(context!!.resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup).data = data
            // Clearing the highlight drops any marker left over from the previous data set.
            requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup).highlightValues(null)
            requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup).invalidate()
            // The legend is built from the chart after its data is set, so it matches the current
            // slices.
            setCustomLegend(requireView().findViewById<TableLayout>(R.id.chartPartnershipBreakupLegend),
                requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup)
            )

            requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup).visibility=View.VISIBLE
        }else{
            requireView().findViewById<TableLayout>(R.id.chartPartnershipBreakupLegend).removeAllViews()
            requireView().findViewById<PieChart>(R.id.chartPartnershipBreakup).clear()

        }

    }

    /**
     * Fills three bar charts (runs, innings, strike rate) keyed by batting position. Precondition:
     * playingPositionGraphs is non-null, and runs, avg and totalMatch are non-null for every row,
     * or the !! calls throw.
     */
    fun setupBattingBarCharts() {


        val mv = WormMarkerView(context)

        mv.setChartView(requireView().findViewById(R.id.chartTotalRuns))
        requireView().findViewById<BarChart>(R.id.chartTotalRuns).marker = mv

        val mvInnings = WormMarkerView(context)

        mvInnings.setChartView(requireView().findViewById(R.id.chartTotalMatches))
        requireView().findViewById<BarChart>(R.id.chartTotalMatches).marker = mvInnings
        val mvSr = WormMarkerView(context)

        mvSr.setChartView(requireView().findViewById(R.id.chartStrikeRate))
        requireView().findViewById<BarChart>(R.id.chartStrikeRate).marker = mvSr
        // Sorting uses the element type's natural order and mutates the shared list in place; the
        // bars are then added in that order.
        Collections.sort(playingPositionGraphs!!)
        val valuesRuns: ArrayList<BarEntry> = ArrayList()
        val valuesInnings: ArrayList<BarEntry> = ArrayList()
        val valuesSr: ArrayList<BarEntry> = ArrayList()
        for (i in playingPositionGraphs!!.indices) {
            // The x value is the batting position, so the three charts line up bar for bar on the
            // same positions.
            valuesRuns.add(
                BarEntry(
                    playingPositionGraphs!![i].position.toFloat(),
                    playingPositionGraphs!![i].runs!!.toFloat(),
                    "Runs : ${playingPositionGraphs!![i].runs!!}, " + " Avg. : ${playingPositionGraphs!![i].avg!!}"
                )
            )
            valuesInnings.add(
                BarEntry(
                    playingPositionGraphs!![i].position.toFloat(),
                    playingPositionGraphs!![i].totalMatch!!.toFloat(),
                    "Innings : ${playingPositionGraphs!![i].totalMatch!!}"
                )
            )
            valuesSr.add(
                BarEntry(
                    playingPositionGraphs!![i].position.toFloat(),
                    playingPositionGraphs!![i].sr.toFloat(),
                    "Strike Rate : ${playingPositionGraphs!![i].sr}"
                )
            )
        }
        // Each chart gets a fixed distinct colour so runs, innings and strike rate stay visually
        // separate.
        setBarDataSet(
            valuesRuns,
            ContextCompat.getColor(
                activity!!,
                R.color.color_1
            ),
            requireView().findViewById<BarChart>(R.id.chartTotalRuns)
        )

        setBarDataSet(
            valuesInnings,
            ContextCompat.getColor(
                activity!!,
                R.color.color_2
            ),
            requireView().findViewById<BarChart>(R.id.chartTotalMatches)
        )

        setBarDataSet(
            valuesSr,
            ContextCompat.getColor(
                activity!!,
                R.color.color_3
            ),
            requireView().findViewById<BarChart>(R.id.chartStrikeRate)
        )
    }

}
