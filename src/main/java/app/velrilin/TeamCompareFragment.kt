package app.velrilin

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.binding.FragmentTeamCompareBinding
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.FilterDialogFragment
import com.norvirex.norvirex.insights.adapter.HighlightPartnershipAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.google.gson.Gson

class TeamCompareFragment : Fragment(), FilterSelectionListener, Tooltip.Callback {

    var teamA: Team? = null
    var teamB: Team? = null
    var teamId: String? = null

    var rootView: View? = null
    var shareText: String? = null
    var graphName: String? = null

    var averageRunsA: AverageRunsModel? = null
    var averageRunsB: AverageRunsModel? = null
    var bowlingCompareA: BowlingCompareTypesOfRuns? = null
    var bowlingCompareTeamB: BowlingCompareTypesOfRuns? = null

    var runsGraphModelA: TypeOfRunsGraphModel? = null
    var runsGraphModelB: TypeOfRunsGraphModel? = null
    var runsGivenModelA: TypeOfRunsGraphModel? = null
    var runsGivenModelB: TypeOfRunsGraphModel? = null
    private val filterTypeOfRunsScored = "filterTypesOfRunsScored"

    private val filterType = "filterTypesOfRunsGiven"

    private var binding: FragmentTeamCompareBinding? = null
    private var lastMatches: LastMatches? = null
    private var tossCompare: TossCompareModel? = null

    // Shows the team logo (or a placeholder) and the team name in the header
    fun loadTeamLogo(team: Team?, fragment: TeamCompareFragment) {
        // A null team leaves the header unchanged, and a detached fragment has no activity for
        // image loading.
        team ?: return
        if (fragment.activity == null) return

        val binding = fragment.binding
        // An empty logo URL falls back to the placeholder drawable rather than a network load.
        if (AppUtils.isEmptyString(team.teamLogoUrl)) {
            // Both branches write into imgTeamA and tvTeamAName regardless of which team is
            // passed, so calling this for team B overwrites the team A header.
            AppUtils.loadPlaceholderImage(fragment.activity, "", R.drawable.ic_placeholder_player, null, -1, -1, binding?.imgTeamA)
        } else {
            AppUtils.loadImage(
                fragment.activity, team.teamLogoUrl, binding?.imgTeamA,
                false, false, -1, false, null, "m", "team_logo/"
            )
        }
        binding?.tvTeamAName?.text = team.name
    }

    private var defaultBatterFilter = "All Batter"
    internal var filterKey: String? = null
    internal var filterValueI: String? = null
    private var label: String? = null

    var isLoaded: Boolean? = false
    var isRefreshing: Boolean? = false

    var isLoading: Boolean? = false
    var isFetched = false
    private var endDate: String? = null

    private var gson: Gson? = null
    private var statistics: Statistics? = null
    private var overAllStatistics: Statistics? = null
    var bestBatsman: GraphDataBestBatsman? = null
    var bestBowler: GraphDataBestBowler? = null
    var highestPartnership: HighestPartnershipModel? = null
    var faceOffStatistics: Statistics? = null
    var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null
    var topBatsmanAdapterA: TopBatsManAdapter? = null
    var topBatsmanAdapterB: TopBatsManAdapter? = null
    var topBowlerAdapterA: TopBowlerAdapter? = null
    var topBowlerAdapterB: TopBowlerAdapter? = null
    var highlightPartnershipAdapterA: HighlightPartnershipAdapter? = null
    var highlightPartnershipAdapterB: HighlightPartnershipAdapter? = null
    private var statisticsAdapter: StatisticsAdapter? = null
    var compareStatisticsAdapter: StatisticsAdapter? = null
    private var statisticsAdapterB: StatisticsAdapter? = null
    private var statisticsAdapter2: StatisticsAdapter? = null
    internal var extras: Extras? = null
    private var bowlingTitle: String? = null
    /**
     * Constant 5 identifies this fragment's requests; keep it distinct from other request codes
     * handled by the same host.
     */
    private val requestCode = 5
    private var batsmanLabel: String? = null
    private var bowlerLabel: String? = null

    private var lastClickTime: Long = 0
    private var handler: Handler? = null
    private var filterModels: ArrayList<FilterModel>? = null
    /**
     * Both filter indexes default to 0, the first entry of filterModels.
     */
    private var selectedFilter: Int? = 0
    private var scoredFilterIndex: Int? = 0
    private var typeface: Typeface? = null
    var infoImageView: SquaredImageView? = null


    private var captionText: String? = null

    fun setupClickListeners() {
        binding?.apply {
            // Every card tap follows the same order: clear isLoading, hide content via
            // setContentVisible(false), set the card as the root view, fill shareText and
            // graphName, share, then reset the timer. share() reads the fields set just before it,
            // so the assignments must stay ahead of the call.
            cardStats.setOnClickListener {
                isLoading = false
                setContentVisible(false)
                setRootView(cardStats)
                // The double bangs assume the statistics response was loaded before the card can
                // be tapped; a tap while it is still null crashes.
                shareText = overAllStatistics!!.graphConfig!!.helpText
                graphName = overAllStatistics!!.graphConfig!!.name
                share()
                resetCompareTimer()

            }
            ivInfoCurrentForm.setOnClickListener {
                // Info taps show the config help text as a tooltip and log an "info" action; the
                // log uses safe calls while the tooltip does not, so a missing config throws
                // before logging.
                showToolTip(ivInfoCurrentForm, lastMatches!!.graphConfig!!.helpText, 0)
                logCardAction(lastMatches?.graphConfig?.name, "info")
            }

            cardCurrentForm.setOnClickListener {
                isLoading = false
                setContentVisible(false)
                setRootView(cardCurrentForm)
                shareText = lastMatches!!.graphConfig!!.helpText
                graphName = lastMatches!!.graphConfig!!.name
                share()
                resetCompareTimer()
            }

            ivInfoToss.setOnClickListener {
                showToolTip(ivInfoToss, tossCompare!!.graphConfig!!.helpText, 0)
                logCardAction(tossCompare?.graphConfig?.name, "info")
            }

            cardToss.setOnClickListener {
                isLoading = false
                setContentVisible(false)
                setRootView(cardToss)
                shareText = tossCompare!!.graphConfig!!.helpText
                graphName = tossCompare!!.graphConfig!!.name
                share()
                resetCompareTimer()
            }

            ivInfoAvgRunScored.setOnClickListener {
                // The scored card takes its help text and name from averageRunsA, and the given
                // card takes them from averageRunsB, so each model backs one whole card rather
                // than one team.
                showToolTip(ivInfoAvgRunScored, averageRunsA!!.graphConfig!!.helpText, 0)
                logCardAction(averageRunsA?.graphConfig?.name, "info")
            }

            cardAvgRunScored.setOnClickListener {
                isLoading = false
                setContentVisible(false)
                setRootView(cardAvgRunScored)
                shareText = averageRunsA!!.graphConfig!!.helpText
                graphName = averageRunsA!!.graphConfig!!.name

                share()
                resetCompareTimer()
            }

            tvAvgRunScoredTeamAName.setOnClickListener {
                // Clicking a team name toggles that team's series: paintFlags == 0 marks the label
                // as not struck through, so the clicked side flips while the other side is passed
                // as true and stays shown.
                drawComparisonChart(chartAvgRunScored, tvAvgRunScoredTeamAName,tvAvgRunScoredTeamBName,ivArrowAvgRunScored, averageRunsA!!, tvAvgRunScoredTeamAName.paintFlags == 0,true,R.string.avg_runs_marker)

            }

            tvAvgRunScoredTeamBName.setOnClickListener {
                // Mirror of the team A handler: team A is forced visible and only team B's flag is
                // derived from its label's paintFlags.
                drawComparisonChart(chartAvgRunScored, tvAvgRunScoredTeamAName,tvAvgRunScoredTeamBName,ivArrowAvgRunScored, averageRunsA!!, true, tvAvgRunScoredTeamBName.paintFlags == 0,R.string.avg_runs_marker)

            }

            ivInfoAvgRunGiven.setOnClickListener {
                showToolTip(ivInfoAvgRunGiven, averageRunsB!!.graphConfig!!.helpText, 0)
                logCardAction(averageRunsB?.graphConfig?.name, "info")
            }

            cardAvgRunGiven.setOnClickListener {
                isLoading = false
                setContentVisible(false)
                setRootView(cardAvgRunGiven)
                shareText = averageRunsB!!.graphConfig!!.helpText
                graphName = averageRunsB!!.graphConfig!!.name
                share()
                resetCompareTimer()
            }

            tvAvgRunGivenTeamAName.setOnClickListener {
                drawComparisonChart(chartAvgRunGiven,tvAvgRunGivenTeamAName,tvAvgRunGivenTeamBName,ivArrowAvgRunGiven,averageRunsB!!,tvAvgRunGivenTeamAName.paintFlags == 0,true,R.string.avg_runs_marker)
            }

            tvAvgRunGivenTeamBName.setOnClickListener {
                drawComparisonChart(chartAvgRunGiven,tvAvgRunGivenTeamAName,tvAvgRunGivenTeamBName,ivArrowAvgRunGiven,averageRunsB!!,true,tvAvgRunGivenTeamBName.paintFlags == 0,R.string.avg_runs_marker)
            }

            ivInfoTypesOfRunsScored.setOnClickListener {
                showToolTip(ivInfoTypesOfRunsScored, bowlingCompareA!!.graphConfig!!.helpText, 0)
                logCardAction(bowlingCompareA?.graphConfig?.name, "info")
            }


            cardTypesOfRunsScored.setOnClickListener {
                isLoading = false
                setContentVisible(false)
                setRootView(cardTypesOfRunsScored)
                shareText = bowlingCompareA!!.graphConfig!!.helpText
                graphName = bowlingCompareA!!.graphConfig!!.name
                share()
                resetCompareTimer()
            }

            // The filter action is logged under the scored card's graph name after the dialog is
            // shown.
            filterTop6Wickets.setOnClickListener {
                ensureFilterList()
                val dialogFragment = FilterDialogFragment.newInstance()
                    .apply {
                        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    }
                val bundle=Bundle()
                bundle.putString("dialog_title", getString(R.string.type_of_runs))
                // This key tells the shared filter dialog which card the selection belongs to, so
                // the callback can tell it apart from filterTypesOfRunsGiven.
                bundle.putString("filterType", filterTypeOfRunsScored)
                // The cast needs filterModels to be non-null by this point, which is why
                // ensureFilterList runs first; a null list makes the cast throw.
                bundle.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
                // scoredFilterIndex starts at 0, so the dialog opens with the first filter
                // preselected until a selection is stored; a null value here throws before the
                // dialog is shown.
                bundle.putInt("selectedFilter", scoredFilterIndex!!)

                dialogFragment.arguments =bundle
                dialogFragment.isCancelable = true
                // Shown through childFragmentManager so the dialog is owned by this fragment and
                // its result reaches this fragment's FilterSelectionListener.
                dialogFragment.show(childFragmentManager, "fragment_alert")

                logCardAction(bowlingCompareA?.graphConfig?.name, "filter")
            }

            tvTypesOfRunsScoredTeamAName.setOnClickListener {
                // Same toggle rule as the average runs chart, but both scored models are passed
                // and either may be null; bowlingCompareA and its graphConfig must already be
                // loaded or this throws.
                setupRunsChart(
                    chartTypesOfRunsScored,
                    tvTypesOfRunsScoredTeamAName,tvTypesOfRunsScoredTeamBName,
                    runsGraphModelA,
                    runsGraphModelB,
                    tvTypesOfRunsScoredTeamAName.paintFlags == 0,
                    true,
                   bowlingCompareA!!.graphConfig!!
                )
            }

            tvTypesOfRunsScoredTeamBName.setOnClickListener {
                setupRunsChart(
                    chartTypesOfRunsScored,
                    tvTypesOfRunsScoredTeamAName,tvTypesOfRunsScoredTeamBName,
                    runsGraphModelA,
                    runsGraphModelB,
                    true,
                    tvTypesOfRunsScoredTeamBName.paintFlags == 0,
                    bowlingCompareA!!.graphConfig!!
                )
            }

            ivInfoTypesOfRunsGiven.setOnClickListener {
                // The given card's info, share and name all come from bowlingCompareTeamB,
                // matching how the scored card uses bowlingCompareA.
                showToolTip(ivInfoTypesOfRunsGiven, bowlingCompareTeamB!!.graphConfig!!.helpText, 0)
                logCardAction(bowlingCompareTeamB?.graphConfig?.name, "info")
            }


            cardTypesOfRunsGiven.setOnClickListener {
                isLoading = false
                setContentVisible(false)
                setRootView(cardTypesOfRunsGiven)
                shareText = bowlingCompareTeamB!!.graphConfig!!.helpText
                graphName = bowlingCompareTeamB!!.graphConfig!!.name
                share()
                resetCompareTimer()
            }
        }
    }

}
