package com.norvirex.norvirex.insights

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import java.util.ArrayList

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    /**
     * -1 marks that no filter has been picked yet; the update methods treat it as "all" for the
     * chart data.
     */
    private var runsScoredFilter: Int? = -1
    private var givenFilterIndex: Int? = -1
    private var sample: Boolean = false
    private var gson: Gson? = null
    private var otherFilterIds: String? = ""
    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var topBatsman: GraphDataBestBatsman? = null
    private var teamATopBatsmanAdapter: TopBatsManAdapter? = null
    private var teamATopBowlerAdapter: TopBowlerAdapter? = null
    private var teamBTopBowlerAdapter: TopBowlerAdapter? = null
    private var shareEnabled: Boolean? = false
    private var chartTitle: String? = null
    private var dateRange: String? = null
    private var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    private var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    private var highlightPartnershipAdapter: HighlightPartnershipAdapter? = null
    private var highlightPartnershipAdapterB: HighlightPartnershipAdapter? = null
    private var overAllInsightsAdapter: StatisticsAdapter? = null
    private var faceOffAdapter: StatisticsAdapter? = null
    private var filterTypesOfRunsScored: String = ""
    private var filterModels: ArrayList<FilterModel>? = null
    private var filterTypesOfRunsGiven: String = ""
    private var over: String? = null
    private var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    private var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    lateinit var selectedBatterType: String
    private var extras: Extras? = null
    private var groundFilter: String? = null
    private var opponentTeamId: String? = null


    /**
     * These handlers take the fragment as an argument and call requireView(), so they must only
     * run while its view exists; otherwise requireView throws.
     */
    companion object {
        fun onTypesOfRunsGivenTeamAClick(it: CompareTeamFragment, v: View?) {
            var chartTypesOfRunsGiven = it.requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven)
            var teamATitle = it.requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName)
            var teamBTitle = it.requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName)
            var teamAdata = it.typesOfRunsGivenAllTeamA
            var teamBdata = it.typesOfRunsGivenAllTeamB
            // Team A's series is drawn only while its title has no paint flags set; any flag on
            // the title hides team A. Team B is always drawn from this handler.
            var showTeamA = it.requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName).paintFlags == 0
            var showTeamB = true
            it.drawRunsTypeChart(
                chartTypesOfRunsGiven,
                teamATitle,
                teamBTitle,
                teamAdata,
                teamBdata,
                showTeamA,
                showTeamB,
                it.teamTypesOfRunsGiven!!.graphConfig!!
            )
        }

        fun onTypesOfRunsGivenTeamBClick(it: CompareTeamFragment, v: View?) {
            var chartTypesOfRunsGiven = it.requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven)
            var teamATitle = it.requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName)
            var teamBTitle = it.requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName)
            var teamAdata = it.typesOfRunsGivenAllTeamA
            var teamBdata = it.typesOfRunsGivenAllTeamB
            var showTeamA = true
            // Mirror of the team A handler. Team A is always drawn, and team B only while its
            // title's paintFlags is 0.
            var showTeamB = it.requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName).paintFlags == 0
            it.drawRunsTypeChart(
                chartTypesOfRunsGiven, teamATitle, teamBTitle, teamAdata, teamBdata, showTeamA, showTeamB,
                it.teamTypesOfRunsGiven!!.graphConfig!!
            )
        }

        fun onExtrasInfoClick(it: CompareTeamFragment, v: View?) {
            val ivInfoExtras = it.requireView().findViewById<SquaredImageView>(R.id.ivInfoExtras)
            // Needs extras and its graphConfig to be loaded; the !! throws if the card is tapped
            // before then. The logging call below uses safe calls and tolerates nulls.
            it.showToolTip(ivInfoExtras, it.extras!!.graphConfig!!.helpText, 0)
            it.logCardAction(it.extras?.graphConfig?.name, "info")
        }

        fun onExtrasShareClick(it: CompareTeamFragment, v: View?) {
            // Sharing is switched off and the card icons are hidden before the card is handed to
            // setShareView.
            it.shareEnabled = false
            it.setIconsVisible(false)
            var cardView = it.requireView().findViewById<CardView>(R.id.cardExtras)
            it.setShareView(cardView)
            // For the shared card, helpText becomes the chart title and the config name goes into
            // dateRange.
            it.chartTitle = it.extras!!.graphConfig!!.helpText
            it.dateRange = it.extras!!.graphConfig!!.name
            // shareVelriLin runs before the permission check is triggered.
            it.shareVelriLin()
            it.shareWithPermissionCheck()
        }

        // Loads the data of every section that has scrolled into view
        fun checkSectionsVisibility(it: CompareTeamFragment) {
            val rect = Rect()
            var nestedScrollView = it.requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            // getHitRect fills rect with the scroll view's bounds in its parent's coordinates.
            nestedScrollView!!.getHitRect(rect)
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrStats))) {
                it.fetchStatsComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrCurrentForm))) {
                it.loadCurrentFormComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrToss))) {
                it.loadTossComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrAvgRunScored))) {
                it.loadAverageRunsScoredComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrAvgRunsGiven))) {
                it.loadAverageRunsGivenComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsScored))) {
                it.loadTeamTypesOfRunsScored()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsGiven))) {
                it.loadTypesOfRunsGiven()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrExtras))) {
                it.loadTeamExtras()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrTopBatsman))) {
                it.loadTopBatsmanComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrTopBowler))) {
                it.loadTopBowlerComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrOverAllInsights))) {
                it.loadOverAllComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrHighestPartnership))) {
                it.loadHighestPartnershipComparison()
            }
        }

        fun onTopBatsmanInfoClick(it: CompareTeamFragment, v: View?) {
            val ivInfoTopBatsman =
                it.requireView().findViewById<SquaredImageView>(R.id.ivInfoTopBatsman)
            // Needs topBatsman and its graphConfig to be loaded before the info icon is tapped.
            it.showToolTip(ivInfoTopBatsman, it.topBatsman!!.graphConfig!!.helpText, 0)
            it.logCardAction(it.topBatsman?.graphConfig?.name, "info")
        }

        fun onTopBatsmanShareClick(it: CompareTeamFragment, v: View?) {
            it.shareEnabled = false
            it.setIconsVisible(false)
            var cardView = it.requireView().findViewById<CardView>(R.id.cardTopBatsman)
            // The card lookup is asserted non-null here, while the extras share handler passes it
            // through unchecked.
            it.setShareView(cardView!!)
            it.chartTitle = it.topBatsman!!.graphConfig!!.helpText
            it.dateRange = it.topBatsman!!.graphConfig!!.name
            it.shareVelriLin()
            it.shareWithPermissionCheck()

        }
    }

    private fun updateTypesOfRunsGiven() {
        // Index 0 and the else branch both select the "all" breakdown, so an unset or unknown
        // filter shows every batter.
        if (givenFilterIndex != null && givenFilterIndex == 0) {
            // teamTypesOfRunsGiven and both team entries must already be loaded; every branch
            // dereferences them with !!.
            typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
            typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
        } else if (givenFilterIndex != null && givenFilterIndex == 1) {
            typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.lhb
            typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.lhb
        } else if (givenFilterIndex != null && givenFilterIndex == 2) {
            typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.rhb
            typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.rhb
        } else {
            typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
            typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
        }

        // givenFilterIndex must be a valid index into filterModels. Values 0, 1 and 2 pick all,
        // lhb and rhb data. Any other value falls back to "all" above, but this lookup still uses
        // the raw index.
        selectedBatterType = filterModels!![givenFilterIndex!!].name!!

        var chartTypesOfRunsGiven = requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven)
        var teamATitle = requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName)
        var teamBTitle = requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName)
        var teamAdata = typesOfRunsGivenAllTeamA
        var teamBdata = typesOfRunsGivenAllTeamB
        drawRunsTypeChart(
            chartTypesOfRunsGiven, teamATitle, teamBTitle, teamAdata, teamBdata, true, true,
            teamTypesOfRunsGiven!!.graphConfig
        )
    }


    private fun updateTypesOfRunsScored() {
        // Same mapping as the runs-given filter: 0 is all, 1 is lhb, 2 is rhb, and anything else
        // is all.
        if (runsScoredFilter != null && runsScoredFilter == 0) {
            typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
            typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
        } else if (runsScoredFilter != null && runsScoredFilter == 1) {
            typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.lhb
            typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.lhb
        } else if (runsScoredFilter != null && runsScoredFilter == 2) {
            typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.rhb
            typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.rhb
        } else {
            typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
            typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
        }

        // Same rule as the runs-given filter: runsScoredFilter must index into filterModels.
        // Out-of-range values only fall back for the chart data, not for this name lookup.
        selectedBatterType = filterModels!![runsScoredFilter!!].name!!

        var chartTypesOfRunsScored = requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored)
        var teamATitle = requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName)
        var teamBTitle = requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName)
        var teamAdata = typesOfRunsScoredAllTeamA
        var teamBdata = typesOfRunsScoredAllTeamB
        // Both series are shown again after a filter change. The title views are passed along so
        // drawRunsTypeChart can use them with the data.
        drawRunsTypeChart(chartTypesOfRunsScored, teamATitle, teamBTitle, teamAdata, teamBdata, true, true,
            teamTypesOfRunsScored!!.graphConfig)
    }
}
