package app.velrilin

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.FragmentTeamCompareBinding
import app.api.ApiCallback
import app.api.ApiClient
import logging.Logger
import display.ScreenUtils
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.HighlightPartnershipAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.google.gson.Gson
import com.google.gson.JsonObject

class TeamCompareFragment : Fragment(), FilterSelectionListener, Tooltip.Callback {
    private var handler: Handler? = null

    private var binding: FragmentTeamCompareBinding? = null
    var teamA: Team? = null
    var teamB: Team? = null
    var gson: Gson? = null
    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var topBatsmanAdapterA: TopBatsManAdapter? = null
    private var topBatsmanAdapterB: TopBatsManAdapter? = null
    private var topBowlerAdapterA: TopBowlerAdapter? = null
    private var topBowlerAdapterB: TopBowlerAdapter? = null
    private var highlightPartnershipAdapterA: HighlightPartnershipAdapter? = null
    private var highlightPartnershipAdapterB: HighlightPartnershipAdapter? = null
    var statisticsAdapterA: StatisticsAdapter? = null
    var statisticsAdapterB: StatisticsAdapter? = null
    var bestBatsman: GraphDataBestBatsman? = null
    var bestBowler: GraphDataBestBowler? = null
    var bowlingCompareA: BowlingCompareTypesOfRuns? = null
    var bowlingCompareTeamB: BowlingCompareTypesOfRuns? = null
    var runsGraphModelA: TypeOfRunsGraphModel? = null
    var runsGraphModelB: TypeOfRunsGraphModel? = null
    var runsGivenModelA: TypeOfRunsGraphModel? = null
    var runsGivenModelB: TypeOfRunsGraphModel? = null
    var statistics: Statistics? = null
    var statisticsAdapter2: StatisticsAdapter? = null
    var overAllStatistics: Statistics? = null
    var lastMatches: LastMatches? = null
    var tossCompare: TossCompareModel? = null
    var highestPartnership: HighestPartnershipModel? = null
    var averageRunsA: AverageRunsModel? = null
    var averageRunsB: AverageRunsModel? = null
    var extras: Extras? = null
    var faceOffStatistics: Statistics? = null
    private var isLoaded: Boolean = false


    private var showTeamA: Boolean? = null
    private var graphTitle = "All Batter"
    private var helpIconView: SquaredImageView? = null

    fun fetchTypesOfRunsComparison() {

        ApiClient.enqueue("getTeamTypesOfRunsScoredComparison",

            NorviRex.apiService.getTeamTypesOfRunsScoredComparison(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.instance.accessToken2,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The callback can arrive after the fragment is detached; requireActivity and
                    // the views would fail then.
                    if (!isAdded) return

                    // On error the whole card is hidden rather than left with stale or empty
                    // content.
                    if (error != null) {
                        Logger.log("getTeamTypesOfRunsScoredComparison err ${error}")
                        binding?.cardTypesOfRunsScored!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getTeamTypesOfRunsScoredComparison ${response!!.data}")
                    val data = response.data as JsonObject
                    // The same payload holds both teams: teamA and teamB are read from this one
                    // object.
                    bowlingCompareA =
                        gson!!.fromJson(
                            response.data.toString(),
                            BowlingCompareTypesOfRuns::class.java
                        )
                    binding?.apply {

                        lnrTypesOfRunsScored.visibility = View.VISIBLE
                        //Show types of runs scored graph
                        runsGraphModelA = bowlingCompareA!!.teamA!!.all

                        runsGraphModelB = bowlingCompareA!!.teamB!!.all

                        // With no data for either team, the chart is cleared and the card hidden.
                        // If only one team has data, the chart is still drawn.
                        if (runsGraphModelA == null && runsGraphModelB == null) {
                            chartTypesOfRunsScored!!.clear()
                            ivFilterTypesOfRunsScored!!.visibility = View.INVISIBLE
                            ivShareTypesOfRunsScored!!.visibility = View.INVISIBLE

                            cardTypesOfRunsScored!!.visibility = View.GONE
                        } else {
                            // Resets the title to the unfiltered state each time fresh data
                            // arrives.
                            graphTitle = "All Batter"
                            chartTypesOfRunsScored.visibility = View.VISIBLE

                            setupRunsChart(
                                chart = chartTypesOfRunsScored,
                                legendTeamA = tvTypesOfRunsScoredTeamAName,
                                legendTeamB = tvTypesOfRunsScoredTeamBName,
                                modelA = runsGraphModelA,
                                modelB = runsGraphModelB,
                                hasTeamA = true,
                                hasTeamB = true,
                                graphConfig = bowlingCompareA!!.graphConfig
                            )

                            // graphConfig is passed to setupRunsChart as nullable but dereferenced
                            // here, so a response without it throws.
                            tvTypesOfRunsScored.text = bowlingCompareA!!.graphConfig!!.name
                            tvTypesOfRunsScoredXaxis.text =
                                bowlingCompareA!!.graphConfig!!.xAxisText
                            tvTypesOfRunsScoredYAxis.text =
                                bowlingCompareA!!.graphConfig!!.yAxisText
                            ivFilterTypesOfRunsScored!!.visibility = View.VISIBLE
                            ivShareTypesOfRunsScored!!.visibility = View.VISIBLE
                            // Headers are bound only in the data branch; an empty card keeps
                            // whatever names and logos it already had.
                            bindTeamHeaders(
                                teamAName = tvTypesOfRunsScoredTeamAName,
                                teamBName = tvTypesOfRunsScoredTeamBName,
                                teamALogo = ivTypesOfRunsScoredLegendTeamA,
                                teamBLogo = ivTypesOfRunsScoredLegendTeamB,
                                graphConfig = bowlingCompareA!!.graphConfig!!
                            )

                            cardTypesOfRunsScored!!.visibility = View.VISIBLE
                        }

                        // Teams A statement
                        showStatements(
                            statementsList = bowlingCompareA!!.statementsTeamA,
                            rvStatement = rvTypesOfRunsScoredTeamAStatement,
                            rvDivider = rawTypesOfRunsScoredTeamADivider,
                            0
                        )

                        // Teams B statement
                        showStatements(
                            statementsList = bowlingCompareA!!.statementsTeamB,
                            rvStatement = rvTypesOfRunsScoredTeamBStatement,
                            rvDivider = rawTypesOfRunsScoredTeamADivider,
                            0
                        )

                    }


                }
            })
    }

    fun setupBarChart(chart: BarChart?) {
        chart!!.apply {
            setDrawGridBackground(false)
            description.isEnabled = false
            setDrawBorders(false)
            setPinchZoom(false)
            setScaleEnabled(false)
            isDoubleTapToZoomEnabled = false
            isHighlightFullBarEnabled = true
            setDrawMarkers(true)
            isHighlightPerTapEnabled = true
            setTouchEnabled(true)

            xAxis.apply {
                styleXAxis(this)
            }
            axisLeft.apply {
                styleYAxis(this)
            }
            axisRight.isEnabled = false
            legend.isEnabled = false

            // Extra bottom offset in dp, so x-axis labels are not clipped at the chart edge.
            val dy: Float = 5f


            setExtraBottomOffset(dy)
            // Tag 1 marks the chart as not yet seen. isVisibleForFirstTime reads it and resets it
            // to 0 the first time the whole chart scrolls into view.
            tag = 1
            // INVISIBLE rather than GONE keeps the chart's space and height, so the visibility
            // check can measure it before it is shown.
            visibility = View.INVISIBLE
            applyChartTextStyle(this)
        }
    }

    lateinit var shareView: View
    private var typeface: Typeface? = null
    private var lastClickTime = 0L


    override fun onTooltipOpened(event: Tooltip.TooltipView?) {}

    /**
     * Only an icon registered by showToolTip is reset to the gray help drawable, and then
     * forgotten so a later dismiss does nothing to it.
     */
    override fun onTooltipDismissed(event: Tooltip.TooltipView?) {
        helpIconView?.let { icon ->
            icon.setImageResource(R.drawable.help_gray_18)
            helpIconView = null
        }
    }

    override fun onTooltipStateChanged(
        event: Tooltip.TooltipView?,
        visible: Boolean,
        isFromSystemAdjust: Boolean
    ) {
    }


    fun showToolTip(view: View, text: String?, id: Long) {
        // Only SquaredImageView anchors are remembered, so their icon can be restored when the
        // tooltip closes.
        if (view is SquaredImageView) {
            helpIconView = view
        }

        // The anchor is recorded even when there is no text, so a later dismiss can still reset
        // that icon.
        if (text.isNullOrEmpty()) {
            return
        }

        Tooltip.make(
            requireActivity(), Tooltip.Builder(
                101
            )
                .withStyleId(R.style.ToolTipLayout)
                .anchor(
                    view, Tooltip.Gravity.BOTTOM
                )
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, id)
                .fitToScreen(true)
                .text(text)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(typeface)
                .build()
        ).show()

    }


    /** Start timer event */
    fun startTimer() {

        // Keeps the first start time, so repeat calls do not restart the interval being measured.
        if (lastClickTime == 0L) {
            lastClickTime = System.currentTimeMillis()
        }
        Logger.log("timer--- Start")

    }

    fun setupPieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false
        chart.isDrawHoleEnabled = false
        chart.rotationAngle = 0f
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true

        // Values are drawn as percentages of the pie total, not raw counts.
        chart.setUsePercentValues(true)

        chart.legend.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.CENTER
            horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            orientation = Legend.LegendOrientation.VERTICAL
            setTextColor(resources.getColor(com.luck.picture.lib.R.color.white))
            setTypeface(this@TeamCompareFragment.typeface)
            setTextSize(14f)
            setDrawInside(false)
            // The legend is styled but then disabled, so none of the settings above show.
            isEnabled = false
        }

        chart.apply {
            setEntryLabelColor(resources.getColor(com.tenbis.library.R.color.pie_text))
            setEntryLabelTypeface(typeface)
            setEntryLabelTextSize(12f)
            // Set again after isRotationEnabled = true above; this later false is the value that
            // holds.
            isRotationEnabled = false

            setDrawEntryLabels(false)

            // Same first-view marker as the bar chart, for isVisibleForFirstTime.
            tag = 1
            visibility = View.INVISIBLE
        }
        this.applyChartTextStyle(chart)
    }

    fun initViews() {
        binding?.lnrInsightData?.visibility = View.GONE
        // isLoaded is only ever set to true here; when the extra is absent or false it keeps its
        // current value.
        if (requireActivity().intent.hasExtra("isSample") && requireActivity().intent.extras!!
                .getBoolean("isSample", false)
        ) {
            isLoaded = requireActivity().intent.extras!!
                .getBoolean("isSample", false)
        }

        gson = Gson()

        // Loading the font from assets throws if the file named by the string resource is missing.
        typeface = Typeface.createFromAsset(
            requireActivity().assets,
            getString(com.tenbis.library.R.string.font_sourcesans_pro_regular)
        )
    }

    private fun scheduleAutoHide(icon: TextView) {
        try {
            // Created lazily on the main looper so the delayed callback runs on the UI thread.
            if (handler == null) handler = Handler(Looper.getMainLooper())
            // Drops any pending auto-hide before posting a new one, so only the latest call fires,
            // 5000 ms after it.
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({ logCardView(icon) }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    fun resetCompareTimer() {
        this.shareComparison()
    }

    fun isVisibleForFirstTime(view: View?): Boolean {
        if (view == null) return false

        val sr = Rect()
        // With no binding the rect stays empty and is passed to getLocalVisibleRect, which
        // overwrites it with the view's own visible part.
        binding?.nestedScrollView?.getHitRect(sr)
        // Needs a non-null tag to go on, and the tag must hold an Int or the cast throws.
        // setupBarChart and setupPieChart set it to 1.
        return if (view.getLocalVisibleRect(sr) && view.tag != null
        ) {
            // Returns true only once per view: the tag flips from 1 to 0 on the first full view,
            // so later calls return false until the tag is set back to 1. A view that is only
            // partly shown, with a clipped height below its own height, leaves the tag at 1.
            if (view.tag as Int == 1 && sr.height() >= view.height) {
                view.tag = 0
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Unlike isVisibleForFirstTime, this counts any overlap with the screen, even partial, and
     * does not change the tag.
     */
    fun isViewOnScreen(view: View?): Boolean {
        if (view == null) return false
        // getGlobalVisibleRect is not trusted alone: a hidden view or a hidden ancestor is
        // rejected first.
        if (!view.isShown) return false

        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(
            0, 0, ScreenUtils.getScreenWidth(),
            ScreenUtils.getScreenHeight()
        )

        // intersect also changes actualPosition to the overlapping part; only the result is used.
        return actualPosition.intersect(screen)
    }

    fun logTimeSpent() {
        if (lastClickTime > 0) {
            try {
                // Truncates to whole seconds, e.g. 1999 ms gives 1, so stays under one second log
                // 0 and skip tracking.
                val intervalSec = ((System.currentTimeMillis() - lastClickTime) / 1000).toInt()
                Logger.log("timer--- Sec $intervalSec")
                if (intervalSec > 0) {
                    AnalyticsTracker.getInstance(activity).logEvent(
                        "team_insights_compare_time_spent", "timeSpent",
                        intervalSec.toString()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Resets even when nothing was tracked, so the next startTimer begins a fresh interval.
        lastClickTime = 0L
    }

}
