package app.velrilin

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.PlayerOfTheMatchAdapter
import com.norvirex.norvirex.insights.adapter.TeamCombinationAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.InsightsGraphConfigKt
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.gson.Gson
import app.api.ApiClient
import app.binding.VelriLinBinding2
import app.charts.WormMarkerView
import logging.Logger
import com.norvirex.android.tooltip.Tooltip
import display.ScreenUtils
import java.util.ArrayList

/**
 * Insights screen for one team: bar and pie charts, player adapters and help-video links. When
 * hideCharts is set, charts start INVISIBLE with tag 1 and are shown later once they are fully on
 * screen.
 */
class VelriLinFragment : Fragment(), Tooltip.Callback, FilterSelectionListener {


    private var teamId: String? = null
    private var teamName: String? = null
    private var filterType: String? = null
    private var helpTitle: String? = null
    private var filterYear: String? = null
    var filterValue: String? = null
    var selectedFilterValue: String? = null
    private var seriesId: String? = null
    var dateRange: String? = null
    private var team: Team? = null
    private var binding: VelriLinBinding2? = null
    private var lastRefreshTime: Long = 0
    private var handler: Handler? = null
    private lateinit var gson: Gson
    private val getChartColors: IntArray
        get() = intArrayOf(

            ContextCompat.getColor(requireActivity(), com.luck.picture.lib.R.color.white),
            ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.color_13),
            ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.color_3),
            ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.insights_3),
            ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.color_6),
            ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.color_11),
        )
    private var typeface: Typeface? = null
    private lateinit var titleValues: List<TitleValueModel>
    private lateinit var teamCombinationAdapter: TeamCombinationAdapter
    private lateinit var topBowlerAdapter: TopBowlerAdapter
    private lateinit var playerOfTheMatchAdapter: PlayerOfTheMatchAdapter
    private lateinit var runsGivenGraph: List<TeamRunsGivenGraph>
    private var filters: ArrayList<FilterModel> = ArrayList()
    private var filterIcon: SquaredImageView? = null
    private var cardSelected: Boolean? = false
    private var selectedTabIndex: Int? = null
    private var runsScoredFilter: Int? = null
    private var hideCharts: Boolean = false

    private fun setupBarChart(chart: BarChart?) {

        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false)
        chart.setDrawBorders(false)

        chart.setScaleEnabled(false) // disable zoom
        chart.setHighlightFullBarEnabled(true)
        chart.setDrawMarkers(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setTouchEnabled(true)

        val xAxis: XAxis = chart.xAxis
        configureXAxis(xAxis)
        val leftAxis: YAxis = chart.axisLeft
        configureYAxis(leftAxis)

        chart.axisRight.isEnabled = false

        chart.legend.isEnabled = false

        chart.extraBottomOffset = 5f

        // Tag 1 marks a chart as not yet revealed. revealVisibleView and trackCardView read it
        // with an unchecked Int cast, so a chart must never be given a tag of another type.
        chart.tag = 1
        if (hideCharts) {
            chart.visibility = View.INVISIBLE
        }
        styleChartLabels(chart)
    }


    private fun setupPieChart(chart: PieChart?) {

        chart!!.description.isEnabled = false
        chart.setDrawHoleEnabled(false)
        chart.rotationAngle = 0f

        chart.isRotationEnabled = true
        chart.setHighlightPerTapEnabled(true)
        // Slices show percentages of the total rather than raw run counts.
        chart.setUsePercentValues(true)
        val legend = chart.legend


        legend.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.textColor = resources.getColor(com.luck.picture.lib.R.color.white)
        legend.typeface = typeface
        legend.textSize = 14f
        legend.setDrawInside(false)
        // The built-in legend is turned off. The legend is drawn instead by populateLegend into a
        // TableLayout, using this legend's colours and labels.
        legend.isEnabled = false


        chart.setEntryLabelColor(resources.getColor(com.tenbis.library.R.color.pie_text))
        chart.setEntryLabelTypeface(typeface)
        chart.setEntryLabelTextSize(12f)
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1
        if (hideCharts) {
            chart.visibility = View.INVISIBLE
        }
        styleChartLabels(chart)
    }

    private fun hideViewDelayed(view: TextView) {
        if (hideCharts) {
            try {
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }
                // Callbacks still queued from an earlier call are dropped, so only one 5-second
                // check is pending at a time.
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({
                    // trackCardView calls hideViewDelayed again, so this check repeats every 5
                    // seconds while hideCharts is true. The loop runs even after the card has been
                    // revealed.
                    trackCardView(view)
                }, 5000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun revealVisibleView(view: View?): Boolean {
        // A view with no tag was never hidden, so it is not revealed here.
        if (view!!.tag == null) return false
        val bounds = Rect()
        if (view.getLocalVisibleRect(bounds)) {
            // The view is revealed only when its whole height is visible. A partly scrolled-in
            // chart stays hidden until it is fully in view.
            if (view.tag as Int == 1 && bounds.height() >= view.height) {
                // Setting the tag to 0 makes the reveal happen once, so a later scroll returns
                // false and nothing is shown twice.
                view.tag = 0
                view.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    private fun View?.isViewOnScreen(): Boolean {
        if (this == null) return false
        // getGlobalVisibleRect can report a rect for a view whose ancestor is hidden, so an
        // unshown view returns false first.
        if (!isShown()) {
            return false
        }
        val actualPosition = Rect()
        getGlobalVisibleRect(
            actualPosition
        )
        val screen = Rect(
            0,
            0,
            ScreenUtils.getScreenWidth(),
            ScreenUtils.getScreenHeight()
        )
        // intersect also clips actualPosition to the screen, but only the boolean result is used.
        return actualPosition.intersect(screen)
    }

    private fun openProPlanScreen() {
        val intent = Intent(activity, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "TEAM_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = VelriLinBinding2.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared when the view is destroyed, so every later access must use
        // binding?. A !! here would throw.
        binding = null
    }
    override fun onStop() {
        super.onStop()
        // Requests with these tags are cancelled when the fragment stops, so no response can
        // arrive after the UI is gone.
        ApiClient.cancel("get_team_profile_insights")
        ApiClient.cancel("get_team_profile_insights_stat")
    }

    private fun trackTimeSpent() {

        if (lastRefreshTime > 0) {
            try {
                val timeInTotalSecond =
                    ((System.currentTimeMillis() - lastRefreshTime) / 1000).toInt()
                Logger.debug("timer--- Sec $timeInTotalSecond")
                if (timeInTotalSecond > 0) {
                    AnalyticsTracker.getInstance(activity)
                        .logEvent("team_insights_time_spent", "timeSpent", timeInTotalSecond.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Resetting to 0 means a second call without a new start time logs nothing.
        lastRefreshTime = 0
    }

    private fun setBarChartData(chart: BarChart?, barEntriesList: ArrayList<BarEntry?>) {
        // The old data is cleared first, so an empty list leaves the chart with no data rather
        // than the previous graph.
        chart!!.clear()
        if (barEntriesList.size > 0) {
            val dataSet = BarDataSet(barEntriesList, "")
            dataSet.setDrawIcons(false)

            // The colours cycle through the six values from getChartColors, one per bar. Each
            // access to getChartColors builds a new array and needs an attached activity.
            dataSet.setColors(*getChartColors)


            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(dataSet)
            val barData = BarData(dataSets)
            barData.setDrawValues(false)
            barData.setValueTextColor(Color.WHITE)

            // The visible x range is set after the data is assigned, so at most about 6.5 bars
            // show at once and the rest are reached by scrolling. A range of 6 to 6.5 keeps the
            // bar width fixed no matter how many entries there are.
            chart.data = barData
            chart.invalidate()
            chart.setVisibleXRangeMaximum(6.5f)
            chart.setVisibleXRangeMinimum(6f)
        }
    }

    fun populateLegend(legendLayout: TableLayout?, pieChart: PieChart) {
        val legendModel = pieChart.legend
        legendLayout!!.removeAllViews()
        legendLayout.visibility = View.VISIBLE
        val colors = legendModel.colors

        // the last legend entry gets no row
        for (i in 0 until legendModel.colors.size - 1) {
            val row =
                layoutInflater.inflate(R.layout.table_row_legend, legendLayout, false) as TableRow
            legendLayout.addView(row)
            val bullet = row.getChildAt(0) as LinearLayout
            val label = row.getChildAt(1) as TextView
            bullet.setBackgroundColor(colors[i])
            label.text = legendModel.labels[i]
            // The label is selected so a long label can marquee. This depends on how the row's
            // TextView is set up in its layout.
            label.setSelected(true)
        }
    }

    private fun bindTeamInfo(
        teamId: String?,
        teamName: String?,
        teamFilterType: String?,
        team: Team?,
        dateRange: String?,
        helpTitle: String?,
        seriesId: String?,
        year: String?,
        sV: String?,
        selectFilterValue: String?
    ){
        // teamId must not be null; the !! throws before any other field is set.
        this.teamId = teamId!!
        this.teamName = teamName
        this.filterType = teamFilterType
        this.team = team
        this.helpTitle = helpTitle
        this.seriesId = seriesId
        this.dateRange = dateRange
        this.filterYear = year
        this.filterValue = sV
        this.selectedFilterValue = selectFilterValue

        // Handler() binds to the calling thread's looper, so this method must run on a thread that
        // has one, normally the main thread. The 400 ms post still runs after the view is
        // destroyed, because nothing cancels it.
        Handler().postDelayed({
           resetAdapters()
       }, 400)


            binding?.let {binding ->
                if (hideCharts) {
                    // These tags are set to 1 again here, so charts hidden on a rebind can be
                    // revealed once more.
                    binding.chartRunsGiven.tag = 1
                    binding.chartRunsScored.tag = 1
                    binding.chartTypesOfRunsGiven.tag = 1
                    binding.chartTypesOfRunsScored.tag = 1
                    binding.chartExtras.tag = 1
                    binding.chartRunsGiven.visibility = View.INVISIBLE
                    binding.chartRunsScored.visibility = View.INVISIBLE
                    binding.chartTypesOfRunsGiven.visibility = View.INVISIBLE
                    binding.chartTypesOfRunsScored.visibility = View.INVISIBLE
                    binding.chartExtras.visibility = View.INVISIBLE

                }


                // Both filters go back to the first option on every bind.
                selectedTabIndex = 0
                runsScoredFilter = 0
                setHighlightColor(binding.ivFilterTypeOfRunsGiven, selectedTabIndex)
                setHighlightColor(binding.ivFilterTypeOfRunsScored, runsScoredFilter)
         }
    }

    private fun trackCardView(view: TextView) {
        // The next check is queued before the isAdded test, so a detached fragment still
        // reschedules itself each time.
        hideViewDelayed(view)
        val name = view.text
        if (!isAdded) {
            return
        }
        // The impression is logged once per card, because the tag is set to 0 right after it is
        // revealed.
        if (view.tag as Int == 1 && view.isViewOnScreen()) {
            view.tag = 0
            view.visibility = View.VISIBLE
            try {
                AnalyticsTracker.getInstance(activity)
                    .logEvent("team_insights_auto_card_impression", "cardName", name.toString())
            } catch (ignored: Exception) {
            }
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        gson = Gson()
        configureRecyclerViews()
        // The charts are set up after the listeners and before any data arrives. hideCharts must
        // already be set by this point for the initial INVISIBLE state to take effect.
        setupListeners()
        setupBarChart(binding?.chartRunsGiven)
        setupBarChart(binding?.chartRunsScored)
        setupBarChart(binding?.chartTypesOfRunsGiven)
        setupBarChart(binding?.chartTypesOfRunsScored)
        setupPieChart(binding?.chartExtras)
        binding?.let {
            it.insightData?.visibility = View.GONE
        }
    }
    private val runsGivenFilterType: String = "TYPE_OF_RUNS_GIVEN"

    private val runsScoredFilterType: String = "TYPE_OF_RUNS_SCORED"

    override fun onFilterChanged(
        `val`: Int?,
        filterType: String?
    ) {
        // Only the filter type strings are compared, ignoring case. Any other type is ignored.
        if (filterType.equals(runsGivenFilterType, ignoreCase = true)) {
            binding?.ivFilterTypeOfRunsGiven?.let {
                setHighlightColor(it, `val`)
            }
            // The value is stored before the graph is redrawn, so showRunsGivenGraph can read the
            // new selection.
            selectedTabIndex = `val`
            showRunsGivenGraph()
        } else if (filterType.equals(runsScoredFilterType, ignoreCase = true)) {
            binding?.ivFilterTypeOfRunsScored?.let {
                setHighlightColor(it, `val`)
            }
            runsScoredFilter = `val`
            showRunsScoredGraph()
        }
    }
    private fun populateExtrasChart(extraRunList: List<ExtraGraphModel>) {
        val pieEntries = ArrayList<PieEntry>()
        var totalExtras = 0
        for (i in extraRunList.indices) {
            // A null extraRuns or type throws here. Each slice is labelled "type : runs", for
            // example "Wides : 7".
            totalExtras += extraRunList[i].extraRuns!!
            val dataSet = PieEntry(
                extraRunList[i].extraRuns!!.toFloat(),
                extraRunList[i].type!!,
                "${extraRunList[i].type!!} : ${extraRunList[i].extraRuns!!}"
            )
            pieEntries.add(dataSet)
        }

        // The total shown is the raw run sum, while the pie itself shows percentages because
        // setUsePercentValues is true.
        binding?.extrasTotalRuns?.text = totalExtras.toString()
        binding?.extrasNote?.visibility = View.VISIBLE
        setPieChartData(
            binding?.chartExtras,
            pieEntries,
            binding?.chartExtrasLegend
        )
        // binding is asserted non-null here, so this method must only be called while the view
        // exists.
        binding?.chartExtras!!.setDrawMarkers(true)
        val mv2 = WormMarkerView(
            requireActivity()
        )
        mv2.setChartView(binding?.chartExtras)
        binding?.chartExtras?.marker = mv2
    }

    private fun trackCardAction(cardName: String, actionType: String) {
        try {
            AnalyticsTracker.getInstance(activity)
                .logEvent(
                    "team_insights_card_action",
                    "cardName",
                    cardName,
                    "teamId",
                    teamId,
                    "actionType",
                    actionType
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }



    private fun updateHelpVideoVisibility(config: InsightsGraphConfigKt?) {
        binding?.apply {
            // Each help-video button is shown only when its config section has a non-blank
            // helpVideo. A null config hides all of them.
            videoCurrentForm.visibility = if (config?.currentForm?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTossInsights.visibility = if (config?.tossInsights?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTeamCombination.visibility = if (config?.players?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTeamOverAllInsights.visibility = if (config?.overallInsights?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTeamRunsGiven.visibility = if (config?.teamRunsGivenGraph?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTeamRunsScored.visibility = if (config?.teamRunsScoredGraph?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTypeOfRunsGiven.visibility = if (config?.typesOfRunsGivenGraphData?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTypeOfRunsScored.visibility = if (config?.typesOfRunsScoredGraphData?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoExtras.visibility = if (config?.extras?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTop3Batsmen.visibility = if (config?.topBatsmans?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoTop3Bowler.visibility = if (config?.topBowlers?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoManOfTheMatch.visibility = if (config?.playerOfTheMatch?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            videoStat.visibility = if (config?.statistics?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    companion object
}
