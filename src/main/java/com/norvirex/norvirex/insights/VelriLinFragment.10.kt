package com.norvirex.norvirex.insights

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.VelriLin
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson

class VelriLinFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private var team: Team? = null
    internal var associationYearId: String? = null
    private var currentFormTitle: String? = null
    private lateinit var teamId: String
    internal var gson: Gson? = null

    // --------------------------
    //  TEAM INSIGHTS
    // --------------------------

    internal var lastMatches: List<TeamLastMatches>? = null
    internal var topBatsmanList: List<TopBatsman>? = null


    // --------------------------
    //  Batting & Bowling
    // --------------------------

    private var typeface: Typeface? = null

    private var infoIcon: SquaredImageView? = null

    private var filterSeason: String? = null
    internal var assoiciationId: String? = null
    private var filterName: String? = null
    private var filterLabel: String? = null
    private var year: String? = null
    private var filterCode: String? = null
    private var ballType: String? = null
    private var filterDescription: String? = null
    private var carName: String? = null


    private var shareText: String? = null

    var isSample = false

    private val runsGivenFilterType = "RUNS_GIVEN"
    private val runsScoredFilterType = "RUNS_SCORED"

    private var runsGivenFilter: Int? = 0
    private var runsScoredFilter: Int? = 0

    internal var playerOfTheMatchAdapter: PlayerOfTheMatchAdapter? = null
    private var teamCombinationAdapter: TeamCombinationAdapter? = null

    internal var velriLin: VelriLin? = null
    internal var titleValueModel: List<TitleValueModel>? = null

    internal var teamRunsGivenGraphs: List<TeamRunsGivenGraph>? = null
    internal var teamRunsScoredGraphs: List<TeamRunsGivenGraph>? = null


    internal var matchInnings = ArrayList<FilterModel>()
    internal var ballTypes = ArrayList<FilterModel>()
    private var filterModels : ArrayList<FilterModel>? = null
    internal var teams = ArrayList<FilterModel>()
    internal var tournaments = ArrayList<FilterModel>()
    internal var overs: ArrayList<FilterModel> = ArrayList()
    internal lateinit var shareView : View

    internal var shareOrSave : Boolean? = null


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 102 is the request code passed in shareWithPermissionCheck; other codes are ignored.
        if (requestCode == 102) {
            //share image on permission grant
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareImage()
            }  else {
                // On denial the share view is still restored, just as after a share attempt,
                // before the error bar is shown.
                updateShareView(true)
                activity?.let {
                    showBottomErrorBar(it, getString(R.string.permission_not_granted))
                }
            }
        }
    }

    /**
     * The icon goes back to gray and the reference is dropped, so a later tooltip on a non-icon
     * view does not recolor a stale icon.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (infoIcon != null) {
            infoIcon!!.setImageResource(R.drawable.help_gray_18)
            infoIcon = null
        }
    }

    /**
     * Only a SquaredImageView anchor is remembered in showToolTip, so other anchors get no color
     * change.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (infoIcon != null)
            infoIcon!!.setImageResource(R.drawable.ic_help_green_18)
    }

    // method to add legend to pie chart
    fun setCustomLegend(tbLegend: TableLayout?, pieChart: PieChart) {

        val l = pieChart.legend

        tbLegend!!.removeAllViews()

        tbLegend.visibility = View.VISIBLE

        val colors = l.colors

        // The last legend color is left out, so only size - 1 rows are built; with one or zero
        // colors no rows are added.
        val entrySize = l.colors.size - 1

        for (i in 0 until entrySize) {
            val tableRow = layoutInflater.inflate(R.layout.table_row_legend, tbLegend, false) as TableRow

            tbLegend.addView(tableRow)
            val colorCell = tableRow.getChildAt(0) as LinearLayout
                                   val labelCell = tableRow.getChildAt(1) as TextView
            colorCell.setBackgroundColor(colors[i])
            labelCell.text = l.labels[i]
            labelCell.isSelected = true
        }
    }

    fun drawTypesOfRunsChart(chart: BarChart?, typeOfRunsGraphModel: TypeOfRunsGraphModel?) {
        chart!!.setDrawMarkers(true)
        val mv = WormMarkerView(requireActivity())
        mv.setChartView(chart)
        chart.marker = mv
        val barEntries = ArrayList<BarEntry>()
        // With a null model the entry list stays empty and the chart receives no bars.
        typeOfRunsGraphModel?.let {
            // A null dot-ball percentage is drawn as 0 with a "0% Dot Balls" label; the other
            // percentages are force-unwrapped and throw when null.
            barEntries.add(BarEntry(1f, it.dotsPer?.toFloat() ?: 0f, if (it.dotsPer != null) "${it.dotsPer}% Dot Balls" else "0% Dot Balls"))
            // X positions 1 to 6 are fixed per run type, and RunsTypeAxisValueFormatter labels the
            // axis from them.
            barEntries.add(BarEntry(2f, it.get1sPer()!!.toFloat(), "${it.get1sPer()}% 1s"))
            barEntries.add(BarEntry(3f, it.get2sPer()!!.toFloat(), "${it.get2sPer()}% 2s"))
            barEntries.add(BarEntry(4f, it.get3sPer()!!.toFloat(), "${it.get3sPer()}% 3s"))
            barEntries.add(BarEntry(5f, it.get4sPer()!!.toFloat(), "${it.get4sPer()}% 4s"))
            barEntries.add(BarEntry(6f, it.get6sPer()!!.toFloat(), "${it.get6sPer()}% 6s"))
        }

        chart.xAxis.valueFormatter = RunsTypeAxisValueFormatter()
        setBarChartData(chart, barEntries)
    }

    fun initHandednessFilters() {
        // The list is filled only once; calling again keeps the current selection instead of
        // resetting it to "All".
        if (filterModels == null) {
            filterModels = ArrayList()
        }
        filterModels?.run {
            if (size == 0) {
                // "All" starts selected, so exactly one handedness option is active by default.
                add(FilterModel("All", true))
                add(FilterModel("LHB", false))
                add(FilterModel("RHB", false))
            }
        }
    }

    fun styleXAxis(xAxis: XAxis) {
        xAxis.granularity = 1F
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = resources.getColor(R.color.dark_gray)

        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    fun styleYAxis(yAxis: YAxis) {
        yAxis.typeface = typeface
        // Up to 8 labels, not forced, so the library may pick fewer to keep whole-number steps
        // with granularity 1.
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxis.spaceTop = 15f
        yAxis.granularity = 1F
        yAxis.gridColor = resources.getColor(R.color.dark_gray)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = resources.getColor(R.color.color_72797f)
        // The axis is pinned at 0, so counts and percentages are never drawn below the baseline.
        yAxis.axisMinimum = 0F
        yAxis.axisLineColor = resources.getColor(R.color.dark_gray)
        yAxis.setDrawAxisLine(true)
    }

    fun setNoChartMassage(chart: Chart<*>) {
        // Style the text shown when the chart has no data
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        // The no-data text size is given in dp and turned into pixels, so it scales with screen
        // density.
        p.textSize = dipToPixels(16f)
        p.color = resources.getColor(R.color.color_72797f)
        p.typeface = typeface
    }

    fun shareImage() {
        // Any failure while building or showing the sheet is caught, and the share view is
        // restored on both paths.
        try {
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Team Insights")
            bundle.putString("extra_share_content_name", carName)
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(requireActivity().supportFragmentManager, shareBottomSheetFragment.tag)
            // The share view is restored right after the sheet is shown.
            updateShareView(true)
        } catch (e: Exception) {
            e.printStackTrace()
            updateShareView(true)
        }
    }

    fun shareWithPermissionCheck() {
        // Below API 23 storage permission is granted at install time, so sharing goes straight
        // ahead.
        if (Build.VERSION.SDK_INT < 23) {
            shareImage()
        } else {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Utils.showNewPermission(requireActivity(), R.drawable.files_graphic, getString(R.string.permission_title), getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), View.OnClickListener { v ->
                    when (v?.id) {
                        R.id.btnOk -> {
                            // The result returns to onRequestPermissionsResult with code 102.
                            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
                            Utils.hidePermissionDialog()
                        }

                        R.id.btnCancel -> {
                            Utils.hidePermissionDialog()
                        }
                    }
                }, false)
            } else {
                shareImage()
            }
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gson = Gson()

        setupRecyclerViews()

        setupClickListeners()
        setupBarChart(requireView().findViewById(R.id.chartRunsGiven))
        setupBarChart(requireView().findViewById(R.id.chartRunsScored))
        setupBarChart(requireView().findViewById(R.id.chartTypesOfRunsGiven))
        setupBarChart(requireView().findViewById(R.id.chartTypesOfRunsScored))

        setupPieChart(requireView().findViewById(R.id.chartExtras))


        // Insight data is hidden until results are loaded.
        requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE
    }

    fun setData(
        teamId: String?, tournamentId: String?, year: String?, team: Team?, over: String?,
        ballType: String?, matchInning: String?, groundId: String?, opponentTeamId: String?, otherFilterIds: String?
    ) {
        // The team id must be non-null; a null id throws here before any state changes.
        this.teamId = teamId!!
        this.currentFormTitle = tournamentId
        this.year = year
        this.team = team
        this.ballType = ballType
        this.filterCode = matchInning
        this.filterDescription = over
        this.filterSeason = groundId
        this.filterName = opponentTeamId
        this.filterLabel = otherFilterIds

        // Clearing the states list is deferred by 400 ms instead of running right away.
        Handler().postDelayed({ clearStatesList() }, 400)

        // Every chart tag is reset to 1 and the chart is hidden, so each chart starts in the same
        // state whenever new filter data arrives.
        requireView().findViewById<BarChart>(R.id.chartRunsGiven).tag = 1
        requireView().findViewById<BarChart>(R.id.chartRunsScored).tag = 1
        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven).tag = 1
        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored).tag = 1
        requireView().findViewById<PieChart>(R.id.chartExtras).tag = 1

        requireView().findViewById<BarChart>(R.id.chartRunsGiven).visibility = View.INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartRunsScored).visibility = View.INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven).visibility = View.INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored).visibility = View.INVISIBLE
        requireView().findViewById<PieChart>(R.id.chartExtras).visibility = View.INVISIBLE

        // Both types-of-runs filters go back to 0 on a new data set, and the filter icons are
        // refreshed to match.
        runsGivenFilter = 0
        runsScoredFilter = 0

        val ivFilterTypeOfRunsGiven = requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRunsGiven)
        checkIsFilterApplied(ivFilterTypeOfRunsGiven, runsGivenFilter)

        val ivFilterTypeOfRunsScored = requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRunsScored)
        checkIsFilterApplied(ivFilterTypeOfRunsScored, runsScoredFilter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_team_insights, container, false)
    }

    /**
     * Pending insight requests are cancelled by tag when the fragment stops, so late responses do
     * not touch a stopped view.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_team_profile_insights")
        ApiCallManager.cancelCall("get_team_profile_insights_stat")
    }

    /**
     * Called when a filter is applied to one of the types-of-runs charts
     *
     * @param filterId filter id
     * @param type filter type
     */
    override fun onApplyFilter(filterId: Int?, type: String?) {

        // The type is compared ignoring case; an unknown or null type changes nothing.
        if (type.equals(runsGivenFilterType, true)) {
            val ivFilterTypeOfRunsGiven = requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRunsGiven)
            // The icon is updated before the stored filter, and the chart is redrawn from the new
            // value.
            checkIsFilterApplied(ivFilterTypeOfRunsGiven, filterId)

            runsGivenFilter = filterId
            updateTypesOfRunsGivenChart()
        } else if (type.equals(runsScoredFilterType, true)) {
            val ivFilterTypeOfRunsScored = requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRunsScored)
            checkIsFilterApplied(ivFilterTypeOfRunsScored, filterId)

            runsScoredFilter = filterId
            updateTypesOfRunsScoredChart()
        }

    }

    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        if (view is SquaredImageView) {
            infoIcon = view
        }
        // Tooltip id 101 is fixed; any touch closes it and consumes the touch, and it also hides
        // after autoHideDuration.
        Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout).anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration).fitToScreen(true).text(msg)
                .withOverlay(false).withCallback(this).withArrow(true).typeface(typeface).build()
        ).show()
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

    /**
     * This is constant declaration
     */
    companion object {
        val SELECT_PLAYER=0

    }
}
