package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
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
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.text.DecimalFormat

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var chartTitle: String? = null
    internal var gson: Gson? = null
    private var typeface: Typeface? = null
    private var teamId: String? = null
    private var teamA: Team? = null
    private var teamB: Team? = null
    var sample = false
    internal var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    private var selectedBatterType: String? = null



    /**
     * Requires teamA and teamB to be set and the fragment attached; both team ids go into one
     * comparison request.
     */
    fun loadTeamTypesOfRunsScored() {
        ApiCallManager.enqueue("getTeamTypesOfRunsScoredComparison", NorviRex.apiService.getTeamTypesOfRunsScoredComparison(Utils.udid(activity!!), NorviRex.getInstance().getAccessToken2(),teamA!!.pk_teamID,teamB!!.pk_teamID),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        // The request is asynchronous, so the fragment may be detached by the time
                        // it answers; touching view or activity after that would crash.
                        if (!isAdded) {
                            return
                        }

                        // On any error the whole card is hidden instead of showing an empty chart.
                        if (err != null) {
                            Logger.d("getTeamTypesOfRunsScoredComparison err $err")
                            val cardView = view!!.findViewById<CardView>(R.id.cardTypesOfRunsScored)
                            cardView.visibility = View.GONE
                            return
                        }
                        gson = Gson()
                        Logger.d("getTeamTypesOfRunsScoredComparison ${response!!.data}")
                        val jsonData = response.data as JsonObject

                        teamTypesOfRunsScored =  gson!!.fromJson(response.data.toString(), BowlingCompareTypesOfRuns::class.java)
                        view!!.findViewById<LinearLayout>(R.id.lnrTypesOfRunsScored).visibility=View.VISIBLE
                        // Both teamA and teamB blocks must be present in the response or these
                        // lines throw; only their "all" series may be null.
                        typesOfRunsScoredAllTeamA =teamTypesOfRunsScored!!.teamA!!.all
                        typesOfRunsScoredAllTeamB =teamTypesOfRunsScored!!.teamB!!.all
                        // The card is hidden only when neither team has data; if just one side is
                        // null the chart is still drawn with the other.
                        if(typesOfRunsScoredAllTeamA==null && typesOfRunsScoredAllTeamB==null){
                            val chartTypesOfRunsScored = view!!.findViewById<BarChart>(R.id.chartTypesOfRunsScored)
                            chartTypesOfRunsScored.clear()
                            val ivFilterTypesOfRunsScored = view!!.findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored)
                            ivFilterTypesOfRunsScored.visibility = View.INVISIBLE
                            val ivShareTypesOfRunsScored = view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored)
                            ivShareTypesOfRunsScored.visibility = View.INVISIBLE
                            val cardView = view!!.findViewById<CardView>(R.id.cardTypesOfRunsScored)
                            cardView.visibility = View.GONE
                        }else {
                            // Resets the batter filter to its default each time fresh data
                            // arrives, so a previous selection does not outlive the reload.
                            selectedBatterType="All Batter"
                            val chartTypesOfRunsScored = view!!.findViewById<BarChart>(R.id.chartTypesOfRunsScored)
                            chartTypesOfRunsScored.visibility=View.VISIBLE
                            drawRunsTypeChart(view!!.findViewById<BarChart>(R.id.chartTypesOfRunsScored),
                                    view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName), view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName),
                                    typesOfRunsScoredAllTeamA,  typesOfRunsScoredAllTeamB, true,
                                    true,teamTypesOfRunsScored!!.graphConfig)
                            // graphConfig is assumed non-null whenever at least one team has data.
                            view!!.findViewById<TextView>(R.id.tvTypesOfRunsScored).text= teamTypesOfRunsScored!!.graphConfig!!.name
                            view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredXaxis).text= teamTypesOfRunsScored!!.graphConfig!!.xAxisText
                            view!!.findViewById<VerticalTextView>(R.id.tvTypesOfRunsScoredYAxis).text= teamTypesOfRunsScored!!.graphConfig!!.yAxisText
                            val ivFilterTypesOfRunsScored = view!!.findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored)
                            ivFilterTypesOfRunsScored.visibility = View.VISIBLE
                            val ivShareTypesOfRunsScored = view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored)
                            ivShareTypesOfRunsScored.visibility = View.VISIBLE
                            setTeamNamesAndColors(view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName), view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName), view!!.findViewById<SquaredImageView>(R.id.ivTypesOfRunsScoredLegendTeamA), view!!.findViewById<SquaredImageView>(R.id.ivTypesOfRunsScoredLegendTeamB), teamTypesOfRunsScored!!.graphConfig!!)
                            val cardView = view!!.findViewById<CardView>(R.id.cardTypesOfRunsScored)
                            cardView.visibility = View.VISIBLE
                            logTeamCompareEvent(teamTypesOfRunsScored?.graphConfig?.name)
                        }
                        // Statements are bound in both branches, so they are filled even when the
                        // chart card was hidden.
                        setupStatementList(teamTypesOfRunsScored!!.statementsTeamA, view!!.findViewById(R.id.rvTypesOfRunsScoredTeamAStatement), view!!.findViewById(R.id.rawTypesOfRunsScoredTeamADivider), 0)
                        // Both calls pass the team A divider view.
                        setupStatementList(teamTypesOfRunsScored!!.statementsTeamB, view!!.findViewById(R.id.rvTypesOfRunsScoredTeamBStatement), view!!.findViewById(R.id.rawTypesOfRunsScoredTeamADivider), 0)
                    }
                })
    }

    /**
     * Analytics failures are caught and printed so logging can never break the insight screen.
     */
    fun logTeamCompareEvent(carName: String?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("team_compare","carName", carName,"teamId",teamId)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Orange marks an active filter: anything other than 0, including null, counts as filtered;
     * only 0 shows white.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter == null || selectedFilter != 0) {
            imageView.setColorFilter(ContextCompat.getColor(activity!!, R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            imageView.setColorFilter(ContextCompat.getColor(activity!!, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

   /**
    * Zoom and scaling are off so the bars keep a fixed layout, while tap highlighting stays on to
    * show markers.
    */
   fun setupBarChart(barChart: BarChart?) {
        barChart!!.setDrawGridBackground(false)
        barChart.description.isEnabled = false
        barChart.setDrawBorders(false)
        barChart.setPinchZoom(false)
        barChart.isScaleEnabled = false
        barChart.setDoubleTapToZoomEnabled(false)
        barChart.isHighlightFullBarEnabled = true
        barChart.setDrawMarkers(true)
        barChart.isHighlightPerTapEnabled = true
        barChart.setTouchEnabled(true)

        val xAxis = barChart.xAxis
        this.styleXAxis(xAxis)
        val yAxisLeft = barChart.axisLeft
        this.styleYAxis(yAxisLeft)
        barChart.axisRight.isEnabled = false
        barChart.legend.isEnabled = false
        barChart.setExtraBottomOffset(5f);
        // Starts hidden; the chart is shown only after data is drawn into it.
        barChart.tag = 1
        barChart.visibility = View.INVISIBLE
        setNoChartMassage(barChart)
    }

    fun setupPieChart(pieChart: PieChart?, entries: java.util.ArrayList<PieEntry>?, llCustomLegend: TableLayout?) {
        // Clearing first keeps old slices from a previous filter from showing under new data.
        if (!pieChart!!.isEmpty) {
            pieChart.clear()
        }

        // With no entries the chart is left cleared and the custom legend is emptied and hidden
        // rather than showing stale rows.
        if (entries!!.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0F, 40F)
            dataSet.selectionShift = 2f

            val chartColors = ColorUtils.getChartColor(activity!!)
            dataSet.setColors(*chartColors)
            val data: PieData = PieData(dataSet)
            // PercentFormatter shows slice values as whole-number percentages, e.g. 12.6 shows as
            // 13 %.
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)


            pieChart.data = data

            // undo all highlights
            pieChart.highlightValues(null)
            pieChart.invalidate()
            // Animates both axes over 1500 ms each.
            pieChart.animateXY(1500, 1500)

            setCustomLegend(llCustomLegend, pieChart)
        } else {
            llCustomLegend!!.removeAllViews()
            llCustomLegend.visibility = View.GONE
        }
    }

    /**
     * Converts dp to pixels for this device's density, e.g. 10 dp becomes 30 px at density 3.0.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics)
    }

    fun initData() {
        view!!.findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE
        // sample stays false unless the launching intent carries isSample set to true.
        if (activity!!.intent.hasExtra("isSample")) {
            if (activity!!.intent.extras!!.getBoolean("isSample", false)) {
                sample = activity!!.intent.extras!!.getBoolean("isSample", false)
            }
        }

        gson = Gson()
        // Loads the font once so chart values can reuse it; needs the activity to be attached.
        typeface = Typeface.createFromAsset(activity!!.assets, getString(R.string.font_sourcesans_pro_regular))
    }


}
