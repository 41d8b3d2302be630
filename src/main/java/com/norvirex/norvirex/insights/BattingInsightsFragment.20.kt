package com.norvirex.norvirex.insights

import android.content.DialogInterface
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_batting_insights.*

class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback,
    AnalysisFilterPlayer, View.OnClickListener {

    private val TAG = BattingInsightsFragment::class.java.simpleName
    private var runsFilerData: ArrayList<FilterModel>? = null

    private var typesOfRunsGraphs: ArrayList<BatsmanTypeOfRunsGraph>? = null
    private var typeface: Typeface? = null

    private var anchorImageView: SquaredImageView? = null
    private var ballWiseFilterData: ArrayList<FilterModel>? = null
    private var individualFilterData: ArrayList<FilterModel>? = null
    private var playingPositionGroups: ArrayList<List<PlayingPositionGraph>>? = null
    private var playingPositionGraphs: List<PlayingPositionGraph>? = null
    private var batsmanTypeOfRunsGraph: BatsmanTypeOfRunsGraph? = null
    private var yearByYearStats: YearByYearStatsModel? = null


    private var battingPositionFilter: Int? = null
    private var ballCount: Int? = null
    private var ballWiseFilter: Int? = null
    private var individualStats: Int? = null
    private var userPro: Boolean = false

    var runsInRangeFilter = 0
    var topPerformancesFilter = 0
    private var separateBowlerData = false;
    private var overAll = true;


    private val title: String = ""

    fun setTypeOfRunsData() {
        chartTypesOfRuns.setDrawMarkers(true)
        // The marker is bound to this chart so that values show on tap.
        val mv = WormMarkerView(context)
        mv.chartView = chartTypesOfRuns
        chartTypesOfRuns.marker = mv

        //Find out overall graph data
        batsmanTypeOfRunsGraph = BatsmanTypeOfRunsGraph(
            "-1",
            "All Bowlers",
            "All",
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0
        )

        // Sums every per-bowler row into the "All Bowlers" aggregate. Every counter field of each
        // row must be non-null, or the `!!` throws.
        typesOfRunsGraphs!!.let { data ->
            data.forEach {
                batsmanTypeOfRunsGraph!!.dotBalls =
                    batsmanTypeOfRunsGraph!!.dotBalls!! + it.dotBalls!!
                batsmanTypeOfRunsGraph!!.total1s =
                    batsmanTypeOfRunsGraph!!.total1s!! + it.total1s!!
                batsmanTypeOfRunsGraph!!.total2s =
                    batsmanTypeOfRunsGraph!!.total2s!! + it.total2s!!
                batsmanTypeOfRunsGraph!!.total3s =
                    batsmanTypeOfRunsGraph!!.total3s!! + it.total3s!!
                batsmanTypeOfRunsGraph!!.total4s =
                    batsmanTypeOfRunsGraph!!.total4s!! + it.total4s!!
                batsmanTypeOfRunsGraph!!.total6s =
                    batsmanTypeOfRunsGraph!!.total6s!! + it.total6s!!
                batsmanTypeOfRunsGraph!!.totalRuns =
                    batsmanTypeOfRunsGraph!!.totalRuns!! + it.totalRuns!!
                batsmanTypeOfRunsGraph!!.totalBalls =
                    batsmanTypeOfRunsGraph!!.totalBalls!! + it.totalBalls!!

            }
        }

        // Dot-ball share is taken against total balls faced, while the run-type shares below are
        // taken against total runs, so the two kinds of percentage do not add up to the same
        // whole.
        batsmanTypeOfRunsGraph!!.dotBallsPer =
            if (batsmanTypeOfRunsGraph!!.dotBalls != 0) ((batsmanTypeOfRunsGraph!!.dotBalls?.toFloat()!!) / batsmanTypeOfRunsGraph!!.totalBalls!!) * 100f else 0f
        // Each run-type share weights the count by its run value before dividing by total runs.
        // For example, 10 fours in 100 runs gives 10 * 4 / 100 * 100 = 40%. A zero count gives 0
        // instead of dividing.
        batsmanTypeOfRunsGraph!!.total1sPer =
            if (batsmanTypeOfRunsGraph!!.total1s != 0) ((batsmanTypeOfRunsGraph!!.total1s!!).times(
                1
            )?.toFloat()!!) / (batsmanTypeOfRunsGraph!!.totalRuns)?.times(1)!! * 100f else 0f
        batsmanTypeOfRunsGraph!!.total2sPer =
            if (batsmanTypeOfRunsGraph!!.total2s != 0) ((batsmanTypeOfRunsGraph!!.total2s!!).times(
                2
            )?.toFloat()!!) / (batsmanTypeOfRunsGraph!!.totalRuns)?.times(1)!! * 100f else 0f
        batsmanTypeOfRunsGraph!!.total3sPer =
            if (batsmanTypeOfRunsGraph!!.total3s != 0) ((batsmanTypeOfRunsGraph!!.total3s!!).times(
                3
            )?.toFloat()!!) / (batsmanTypeOfRunsGraph!!.totalRuns)?.times(1)!! * 100f else 0f
        batsmanTypeOfRunsGraph!!.total4sPer =
            if (batsmanTypeOfRunsGraph!!.total4s != 0) ((batsmanTypeOfRunsGraph!!.total4s!!).times(
                4
            )?.toFloat()!!) / (batsmanTypeOfRunsGraph!!.totalRuns)?.times(1)!! * 100f else 0f
        batsmanTypeOfRunsGraph!!.total6sPer =
            if (batsmanTypeOfRunsGraph!!.total6s != 0) ((batsmanTypeOfRunsGraph!!.total6s!!).times(
                6
            )?.toFloat()!!) / (batsmanTypeOfRunsGraph!!.totalRuns)?.times(1)!! * 100f else 0f

        // The aggregate goes in at index 0, so the overall figures come first and are the ones
        // charted right away.
        typesOfRunsGraphs!!.add(0, batsmanTypeOfRunsGraph!!)
        setTypeOfRunsChart(typesOfRunsGraphs!!.get(0))
        chartTypesOfRuns.xAxis.valueFormatter = RunsTypeAxisValueFormatter()

    }

    fun setUserPro(pro: Boolean) {
        userPro = pro;
    }


    fun showInfo(title: String, msg: String) {

        val listener =
            DialogInterface.OnClickListener { di, i ->

                onInfoDialogClick(di, i)

            }

        Utils.showAlert(activity, title, msg, "OK", "", listener, true)
    }


    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {

        // Only a SquaredImageView is kept as the anchor. Other views still show the tooltip but
        // leave the stored anchor unchanged.
        if (view is SquaredImageView) {
            anchorImageView = view
        }
        Tooltip.make(
            activity!!,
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


    fun processDeepLink() {
        // Skipped while the fragment is detached, because there is then no activity intent to
        // read.
        if (isAdded) {

            if (activity?.intent != null) {

                val data: Uri? = activity?.intent?.data
                Logger.d("deep link --- $data")
                // A batting deep link takes priority over the intent extras.
                if (data.toString().contains("my-performance/batting")) {
                    // The card name is the third path segment, so at least three segments are
                    // required.
                    if (data?.pathSegments?.size ?: 0 > 2) {
                        val cardTitle = data?.pathSegments?.get(2)
                        highlightCard(cardTitle)

                    }

                } else if (activity?.intent!!.hasExtra("extra_selected_card_name")) {
                    val bundle: Bundle? = activity?.intent?.extras
                    val selectedTab = bundle?.getString("extra_selected_tab_name", "")

                    // The extras only highlight a card when the selected tab is "batting".
                    if (selectedTab.equals("batting")) {
                        highlightCard(activity?.intent?.extras?.getString("extra_selected_card_name", ""))
                    }
                }


            }
        }
    }

    fun expandAppBarDelayed(view: View, duration: Long) {
        // This cast throws if the fragment is hosted by any other activity.
        val activity = activity as PlayerInsighsActivity
        activity.appBarLayout.setExpanded(false, true)
        // The scroll runs 800 ms after the app bar collapse has been started.
        Handler().postDelayed({ scrollToView(this, view, duration) }, 800)
    }

    fun showSelectedTab() {

        // ballCount follows the order of the entries added in loadFilterOptions: 0 is boundary, 1
        // is out, 2 is dot ball. Any other value, including null, loads nothing.
        when (ballCount) {
            0 -> {
                loadBallWiseBoundaryPercentage()
            }

            1 -> {
                loadBallWiseOutPercentage()
            }

            2 -> {
                loadBallWiseDotBall()
            }
        }
    }


    fun showPositionData() {
        // battingPositionFilter must be set and be a valid index into playingPositionGroups, or
        // this throws.
        playingPositionGraphs = playingPositionGroups!![battingPositionFilter!!]
        // When a position has no data, the charts are cleared and their labels hidden. The x-axis
        // label uses INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (playingPositionGraphs?.isNotEmpty() == true) {
            tvBattingPositionMatches.visibility = View.VISIBLE
            tvBattingPositionRuns.visibility = View.VISIBLE
            tvBattingPositionStrikeRate.visibility = View.VISIBLE
            tvBattingPositionXAxis.visibility = View.VISIBLE
            setupBattingBarCharts()
            chartTotalMatches.animateXY(2000, 2000)
            chartTotalRuns.animateXY(2000, 2000)
            chartStrikeRate.animateXY(2000, 2000)
        } else {
            chartTotalRuns.clear()
            chartTotalMatches.clear()
            chartStrikeRate.clear()
            tvBattingPositionMatches.visibility = View.GONE
            tvBattingPositionRuns.visibility = View.GONE
            tvBattingPositionStrikeRate.visibility = View.GONE
            tvBattingPositionXAxis.visibility = View.INVISIBLE
        }
    }

    fun loadFilterOptions() {
        if (ballWiseFilterData == null) {
            ballWiseFilterData = ArrayList()
        }
        // The list is cleared before refilling, so repeated calls never duplicate entries. Only
        // the first entry starts selected, which matches ballCount 0.
        ballWiseFilterData?.run {
            clear()
            this.add(
                FilterModel(
                    getString(R.string.ball_wise_boundary),
                    true
                )
            )
            this.add(
                FilterModel(
                    getString(R.string.ball_wise_out),
                    false
                )
            )
            this.add(
                FilterModel(
                    getString(R.string.ball_wise_dot_ball),
                    false
                )
            )
        }
    }

}
