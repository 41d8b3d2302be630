package app.velrilin

import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.binding.FragmentTeamCompareBinding
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.FilterDialogFragment
import com.norvirex.norvirex.insights.SelectPlayerActivity
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import graph.AxisLabelFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.android.tooltip.Tooltip

/**
 * Team comparison fragment.
 */
class TeamCompareFragment : Fragment(), FilterSelectionListener, Tooltip.Callback {
    private lateinit var gson: Gson
    private lateinit var rootView: View

    private var showTeamA: Boolean? = false
    private var showTeamB: Boolean? = false
    private var compareVisible: Boolean? = false
    private var filterModels: ArrayList<FilterModel>? = null

    private var selectedFilter: Int? = null

    // Teams
    private var teamId: String? = null
    private var teamA: Team? = null
    private var teamB: Team? = null

    // Title Cards
    private var statistics: Statistics? = null

    // Player comparison cards
    private var bestBatsman: GraphDataBestBatsman? = null
    private var bestBowler: GraphDataBestBowler? = null

    // Comparison cards data
    private var overAllStatistics: Statistics? = null
    private var highestPartnership: HighestPartnershipModel? = null
    private var bowlingCompareA: BowlingCompareTypesOfRuns? = null
    private var bowlingCompareTeamB: BowlingCompareTypesOfRuns? = null
    private var extras: Extras? = null
    private var faceOffStatistics: Statistics? = null

    private var graphName: String? = null
    private var bowlingTitle: String? = null
    private val requestCode = 0
    private var shareText: String? = null
    private var runsGivenModelA: TypeOfRunsGraphModel? = null
    private var runsGivenModelB: TypeOfRunsGraphModel? = null

    private val filterType = ""
    private var defaultBatterFilter: String? = null
    private lateinit var filterValueI: String
    private lateinit var statisticsAdapterA: StatisticsAdapter
    private var isLoaded: Boolean = false


    fun applyInfoIconTint(icon: SquaredImageView, value: Int?) {
        // A value of exactly 0 gets the white tint. A null value, like any non-zero one, gets
        // orange.
        if (value == 0) {
            icon.setColorFilter(
                ContextCompat.getColor(requireActivity(), com.luck.picture.lib.R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            icon.setColorFilter(
                ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.orange),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    companion object {
        fun openComparePlayerSelection(fragment: TeamCompareFragment, v: View) {
            // Selecting a team to compare is only allowed for logged-in pro users. Everyone else
            // is sent to the pro plans screen.
            if (!NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.isPro == 1
            ) {
                val intent = Intent(fragment.activity, SelectPlayerActivity::class.java)
                // If teamA is null, no teamId extra is added and the selector opens without a
                // preselected team.
                fragment.teamA?.let {
                    intent.putExtra("teamId", it.pk_teamID)
                }
                intent.putExtra("isSelectTeam", true)
                // isLoaded is passed on as the "isSample" flag.
                intent.putExtra("isSample", fragment.isLoaded)
                intent.putExtra("isComapre", true)
                fragment.startActivityForResult(intent, fragment.requestCode)
            } else {
                (fragment.activity as TeamInsighsActivity).openProPlans()
            }
        }


        fun logCardView(fragment: TeamCompareFragment, tv: TextView) {
            // A fragment that is not attached has no activity to log through, so it returns early.
            if (!fragment.isAdded) return
            // The view event is logged only while the card's title is actually on screen.
            if (fragment.isViewOnScreen(tv)) {
                try {
                    AnalyticsTracker.getInstance(fragment.activity)
                        .logEvent(
                            "team_insights_compare_card_view",
                            "cardName",
                            tv.text.toString(),
                            "teamId",
                            fragment.teamId
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        fun openVelriLin(fragment: TeamCompareFragment, v: View) {
            (fragment.activity as TeamInsighsActivity).openProPlans()
        }

        fun showFaceOffCard(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showTeamA = false
            fragment.setContentVisible(false)
            // The card view has to be set as the root before share() is called, which also logs
            // the share under graphName.
            fragment.setRootView(binding.cardFaceOff)
            // The `!!` calls throw if this card's data or its graphConfig has not loaded yet. The
            // same holds for every other card and help handler below.
            fragment.shareText = fragment.faceOffStatistics!!.graphConfig!!.helpText
            fragment.graphName = fragment.faceOffStatistics!!.graphConfig!!.name
            fragment.share()
            fragment.resetCompareTimer()
        }

        fun showFaceOffHelp(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showToolTip(
                binding.ivInfoFaceOff,
                fragment.faceOffStatistics!!.graphConfig!!.helpText,
                0L
            )
            fragment.logCardAction(fragment.faceOffStatistics?.graphConfig?.name, "info")
        }

        fun showPartnershipCard(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showTeamA = false
            fragment.setContentVisible(false)
            fragment.setRootView(binding.cardHighestPartnership)
            fragment.shareText = fragment.highestPartnership!!.graphConfig!!.helpText
            fragment.graphName = fragment.highestPartnership!!.graphConfig!!.name
            fragment.share()
            fragment.resetCompareTimer()
        }

        fun showPartnershipHelp(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showToolTip(
                binding.ivInfoHighestPartnership,
                fragment.highestPartnership!!.graphConfig!!.helpText,
                0L
            )
            fragment.logCardAction(fragment.highestPartnership?.graphConfig?.name, "info")
        }

        fun showOverAllCard(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showTeamA = false
            fragment.setContentVisible(false)
            fragment.setRootView(binding.cardOverAllInsights)
            fragment.shareText = fragment.overAllStatistics!!.graphConfig!!.helpText
            fragment.graphName = fragment.overAllStatistics!!.graphConfig!!.name
            fragment.share()
            fragment.resetCompareTimer()
        }

        fun showOverAllHelp(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showToolTip(
                binding.ivInfoOverAllInsights,
                fragment.overAllStatistics!!.graphConfig!!.helpText,
                0L
            )
            fragment.logCardAction(fragment.overAllStatistics?.graphConfig?.name, "info")
        }

        fun showTopBowlerCard(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showTeamA = false
            fragment.setContentVisible(false)
            fragment.setRootView(binding.cardTopBowler)
            fragment.shareText = fragment.bestBowler!!.graphConfig!!.helpText
            fragment.graphName = fragment.bestBowler!!.graphConfig!!.name
            fragment.share()
            fragment.resetCompareTimer()
        }

        fun showTopBowlerHelp(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showToolTip(
                binding.ivInfoTopBowler,
                fragment.bestBowler!!.graphConfig!!.helpText,
                0L
            )
            fragment.logCardAction(fragment.bestBowler?.graphConfig?.name, "info")
        }

        fun showTopBatsmanCard(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showTeamA = false
            fragment.setContentVisible(false)
            fragment.setRootView(binding.cardTopBatsman)
            fragment.shareText = fragment.bestBatsman!!.graphConfig!!.helpText
            fragment.graphName = fragment.bestBatsman!!.graphConfig!!.name
            fragment.share()
            fragment.resetCompareTimer()
        }

        fun showTopBatsmanHelp(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showToolTip(
                binding.ivInfoTopBatsman,
                fragment.bestBatsman!!.graphConfig!!.helpText,
                0L
            )
            fragment.logCardAction(fragment.bestBatsman?.graphConfig?.name, "info")
        }

        fun showExtrasCard(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showTeamA = false
            fragment.setContentVisible(false)
            fragment.setRootView(binding.cardExtras)
            fragment.shareText = fragment.extras!!.graphConfig!!.helpText
            fragment.graphName = fragment.extras!!.graphConfig!!.name
            fragment.share()
            fragment.resetCompareTimer()
        }

        fun showExtrasHelp(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showToolTip(
                binding.ivInfoExtras,
                fragment.extras!!.graphConfig!!.helpText,
                0L
            )
            fragment.logCardAction(fragment.extras?.graphConfig?.name, "info")
        }

        fun toggleTeamBRuns(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.setupRunsChart(
                chart = binding.chartTypesOfRunsGiven,
                tvTeamA = binding.tvTypesOfRunsGivenTeamAName,
                tvTeamB = binding.tvTypesOfRunsGivenTeamBName,
                modelA = fragment.runsGivenModelA,
                modelB = fragment.runsGivenModelB,
                showA = true,
                showB = binding.tvTypesOfRunsGivenTeamBName.paintFlags == 0,
                config = fragment.bowlingCompareTeamB!!.graphConfig!!
            )
        }

        fun toggleTeamARuns(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.setupRunsChart(
                chart = binding.chartTypesOfRunsGiven,
                tvTeamA = binding.tvTypesOfRunsGivenTeamAName,
                tvTeamB = binding.tvTypesOfRunsGivenTeamBName,
                modelA = fragment.runsGivenModelA,
                modelB = fragment.runsGivenModelB,
                showA = binding.tvTypesOfRunsGivenTeamAName.paintFlags == 0,
                showB = true,
                config = fragment.bowlingCompareTeamB!!.graphConfig!!
            )
        }

        fun showTypeOfRunsFilter(fragment: TeamCompareFragment, v: View) {
            fragment.ensureFilterList()
            val newFragment = FilterDialogFragment.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.type_of_runs))
            bundle.putString("filterType", fragment.filterType)
            // The cast assumes ensureFilterList has filled filterModels. If the list is still
            // null, the unchecked cast throws.
            bundle.putParcelableArrayList("filter_data", fragment.filterModels as ArrayList<out Parcelable>)
            // This throws if no filter has been selected yet, because selectedFilter starts out
            // null.
            bundle.putInt("selectedFilter", fragment.selectedFilter!!)
            newFragment.arguments = bundle
            newFragment.isCancelable = true
            newFragment.show(fragment.childFragmentManager, "fragment_alert")
            fragment.logCardAction(fragment.bowlingCompareTeamB?.graphConfig?.name, "filter")
        }

        fun showStatsHelp(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showToolTip(
                binding.ivInfoStats,
                fragment.statistics!!.graphConfig!!.helpText,
                0L
            )
            fragment.logCardAction(fragment.statistics?.graphConfig?.name, "info")
        }

        fun checkCardsVisibility(binding: FragmentTeamCompareBinding, fragment: TeamCompareFragment) {
            // Load each comparison card's data when its section becomes visible
            val scrollBounds = Rect()
            binding.nestedScrollView.getHitRect(scrollBounds)

            // Each section loads once, the first time isVisibleForFirstTime reports it on screen.
            // Calling this on every scroll only fetches the cards that have just come into view.
            if (fragment.isVisibleForFirstTime(binding.lnrStats)) {
                fragment.loadTeamStatsComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrCurrentForm)) {
                fragment.loadTeamFormComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrToss)) {
                fragment.loadTeamTossComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrAvgRunScored)) {
                fragment.loadAvgRunsComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrAvgRunsGiven)) {
                fragment.requestAvgRunsComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrTypesOfRunsScored)) {
                fragment.fetchTypesOfRunsComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrTypesOfRunsGiven)) {
                fragment.loadTypesOfRunsComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrExtras)) {
                fragment.loadTeamExtrasComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrTopBatsman)) {
                fragment.loadTopBatsmanComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrTopBowler)) {
                fragment.loadTopBowlerComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrOverAllInsights)) {
                fragment.loadTeamOverallComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrHighestPartnership)) {
                fragment.loadHighestPartnershipComparison()
            }
        }
    }

    fun share() {
        // shareText must already hold the card's help text. A null shareText would be turned into
        // the text "null" before the link is added.
        shareText += " " + getString(
            R.string.deep_link_common,
            "https://sportsapp.example/team-insight/${teamA!!.pk_teamID}/" + (teamA!!.name.replace(
                " ",
                "-"
            ))
        ) +
                "#compare"

        logCardAction(graphName, "share")
    }

    fun drawComparisonChart(
        chart: BarChart?,
        tvTeamA: TextView,
        tvTeamB: TextView,
        ivTeamAIcon: SquaredImageView,
        model: AverageRunsModel,
        showTeamA: Boolean,
        showTeamB: Boolean,
        teamAText: Int
    ) {
        val markerView = WormMarkerView(context)
        markerView.setChartView(chart)
        // The marker is built before this null check, so a null chart throws only after markerView
        // has been created.
        chart!!.marker = markerView

        val graphData = model.graphData
        val teamAValues = ArrayList<BarEntry>()
        val teamBValues = ArrayList<BarEntry>()
        val labels = ArrayList<String>()
        var tipMsg: String

        // A null graphData throws here. An empty list draws a chart with no bars and no labels.
        for (i in graphData!!.indices) {
            labels.add(graphData[i].slot)

            if (showTeamA) {
                // The underline marks a team as shown, and the toggle handlers read it back.
                // Setting any other flag here would break the paintFlags == 0 check they rely on.
                tvTeamA.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                tipMsg = getString(
                    teamAText,
                    graphData[i].slot,
                    graphData[i].teamARuns,
                    graphData[i].teamAWickets
                )
                // The x value is the 1-based slot position, since the label is added before this
                // line reads labels.size. The first slot sits at x = 1, the second at x = 2, and
                // so on.
                teamAValues.add(BarEntry(labels.size.toFloat(), graphData[i].teamARuns.toFloat(), tipMsg))
            } else {
                tvTeamA.paintFlags = 0
            }

            if (showTeamB) {
                tvTeamB.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                // Team B's tooltip uses the same format resource as team A, filled with team B's
                // runs and wickets.
                tipMsg = getString(
                    teamAText,
                    graphData[i].slot,
                    graphData[i].teamBRuns,
                    graphData[i].teamBWickets
                )
                // Team B shares x positions with team A, so each slot's pair of bars lines up once
                // they are drawn as a group.
                teamBValues.add(BarEntry(labels.size.toFloat(), graphData[i].teamBRuns.toFloat(), tipMsg))
            } else {
                tvTeamB.paintFlags = 0
            }
        }

        // The space between groups is 0, and the two remaining values are both 6. They are passed
        // on without any further meaning stated here.
        drawBarGraph(chart, ivTeamAIcon, teamAValues, teamBValues, model.graphConfig!!.color, 0f, 6f, 6f)

        // The bars are grouped, so the labels are centred under each group rather than on an
        // integer x.
        chart.xAxis.setCenterAxisLabels(true)
        // The same label list is used on the x axis and the right axis, so both show slot names.
        chart.xAxis.valueFormatter = AxisLabelFormatter(labels)
        chart.axisRight.valueFormatter = AxisLabelFormatter(labels)
    }

    /**
     * This converts density-independent pixels to screen pixels for the current display, for
     * example 6 dp becomes 18 px at a density of 3.0.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp, resources.displayMetrics
        )
    }

}
