package app.velrilin

import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.PlayerOfTheMatchAdapter
import com.norvirex.norvirex.insights.adapter.TeamCombinationAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.VelriLin
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.google.gson.Gson
import app.binding.VelriLinBinding2
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import utils.ToastUtils

class VelriLinFragment : Fragment(), Tooltip.Callback, FilterSelectionListener {
    var filterYear: String? = null
    private var mHelpTitle: String? = null
    private var mFilterValue: String? = null
    var selectedFilterValue: String? = null
    private var mSeriesId: String? = null
    private var mDateRange: String? = null
    private var binding: VelriLinBinding2? = null
    private var lastRefreshTime = 0L
    var gson: Gson? = null
    private lateinit var typeface: Typeface
    var velriLin: VelriLin? = null
    var titleValues: List<TitleValueModel>? = null
    var lastMatches: List<TeamLastMatches>? = null
    var topBatsmen: List<TopBatsman>? = null
    private var faceOffAdapter: FaceOffAdapter? = null
    private var faceOffAdapter2: FaceOffAdapter? = null
    private var teamCombinationAdapter: TeamCombinationAdapter? = null
    private var topBatsmanAdapter: TopBatsManAdapter? = null
    private var topBowlerAdapter: TopBowlerAdapter? = null
    var playerOfTheMatchAdapter: PlayerOfTheMatchAdapter? = null
    var runsGivenGraph: List<TeamRunsGivenGraph>? = null
    private var filters = arrayListOf<FilterModel>()
    private var filterIcon: SquaredImageView? = null
    private var placeholderView: View? = null
    private var shareText: String? = null
    private var graphName: String? = null
    private var filterType: String? = null
    private val filterRequestCode: Int
    private val FILTER_TYPE_SERIES: String
    private val FILTER_TYPE_TEAMS: String
    private var teamId: String? = null
    private var name: String? = null
    private var refreshPending = false

    companion object

    // Loads the team insights from the API and binds them to the insight cards, lists and charts.
    fun loadVelriLin() {
        // Without an attached activity there is no way to show the progress dialog or read the
        // device id, so the request is not sent at all.
        if (!isAdded) {
            return
        }
        val dialog = AppUtils.showProgressDialog(requireActivity(), true)
        ApiClient.enqueue("get_team_profile_insights_stat",
            NorviRex.apiService.getTeamStatInsight(AppUtils.getDeviceId(requireActivity()), NorviRex.getInstance().getAccessToken2(), teamId, name, filterType, mHelpTitle, mSeriesId, mDateRange, mFilterValue, selectedFilterValue, filterYear), object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The callback can arrive after the fragment has been detached, so nothing is
                    // bound and requireActivity() is never reached in that case; the progress
                    // dialog is left as it is on this path.
                    if (!isAdded) {
                        return
                    }
                    // On an error the dialog is dismissed and the message is shown, but every card
                    // keeps what an earlier successful load bound to it.
                    if (errorResponse != null) {
                        AppUtils.dismissDialog(dialog)
                        Logger.debug("err $errorResponse")
                        activity?.let {
                            ToastUtils.showToast(it, errorResponse.message)
                        }
                        return
                    }
                    // The data container is made visible before the body is checked, so an empty
                    // body still reveals it.
                    binding?.insightData?.visibility = View.VISIBLE
                    // A success response without a JSON body ends the load here, so no card below
                    // is touched and the progress dialog is dismissed before the toast.
                    val jsonResult = baseResponse?.jsonObject ?: run {
                        AppUtils.dismissDialog(dialog)
                        activity?.let {
                            ToastUtils.showToast(it, "Please try again.")
                        }
                        return
                    }
                    Logger.debug("get_player_profile_insights " + baseResponse.jsonObject)
                    // The whole response is parsed again on each load, and velriLin is
                    // replaced by the new result.
                    velriLin = gson?.fromJson(jsonResult.toString(), VelriLin::class.java)
                    titleValues = velriLin?.statistics
                    binding?.let { b ->
                        titleValues?.let {
                            if (it.isNotEmpty()) {
                                b.states.visibility = View.VISIBLE
                                b.cardStats.visibility = View.VISIBLE
                                // The statistics are laid out in a three-column grid, so nine
                                // values fill three rows.
                                b.states.layoutManager = GridLayoutManager(activity, 3)
                                // When the statistics list is non-empty, the graph config must
                                // also carry a statistics entry, or this line throws.
                                b.stats.text = velriLin!!.insightsGraphConfigKt.statistics!!.name
                                insightsAdapter = InsightsAdapter(
                                    requireActivity(),
                                    R.layout.raw_player_insights,
                                    titleValues
                                )
                                b.states.adapter = insightsAdapter
                                // Each card has its content view and lock view, which are passed
                                // together with that card's config entry.
                                bindLockOverlay(
                                    b.statsData,
                                    b.statsLock,
                                    velriLin?.insightsGraphConfigKt?.statistics
                                )
                            } else {
                                // An empty statistics list hides only the card; the previous grid
                                // adapter is left attached.
                                b.cardStats!!.visibility = View.GONE
                            }
                        } ?: kotlin.run {
                            b.cardStats!!.visibility = View.GONE
                        }
                        // lastMatches must be present in the response, so the null fallback
                        // further down is only reached if this line does not throw.
                        lastMatches = velriLin!!.lastMatches!!
                        lastMatches?.let {
                            if (it.isNotEmpty()) {
                                b.cardCurrentForm!!.visibility = View.VISIBLE
                                b.currentForm.text =
                                    velriLin!!.insightsGraphConfigKt.lastMatches!!.name
                                teamLastMatchesAdapter =
                                    TeamLastMatchesAdapter(
                                        teamName,
                                        R.layout.raw_last_matches,
                                        lastMatches
                                    )
                                b.lastMatches!!.adapter = teamLastMatchesAdapter
                                // The "view all" link is shown only once there are at least five
                                // recent matches; with four or fewer it stays hidden.
                                if (lastMatches!!.size < 5) {
                                    b.currentFormViewAll.visibility = View.GONE
                                } else {
                                    b.currentFormViewAll.visibility = View.VISIBLE
                                }
                                // The current-form title is styled after its text is set.
                                setupTextView(b.currentForm)

                                bindLockOverlay(
                                    b.currentFormData,
                                    b.currentFormLock,
                                    velriLin?.insightsGraphConfigKt?.currentForm
                                )
                            } else {
                                b.cardCurrentForm!!.visibility = View.GONE
                            }
                        } ?: kotlin.run {
                            b.cardCurrentForm!!.visibility = View.GONE
                        }
                        // The graph config is applied before the per-card blocks; the toss card is
                        // shown only when toss data is present.
                        showInsightsGraphConfig(velriLin?.insightsGraphConfigKt)
                        if (velriLin!!.tossInsights != null) {
                            showTossInsights(velriLin!!.tossInsights)
                        }
                        // Each list card is shown only when its list is non-null and non-empty;
                        // otherwise the whole card is hidden.
                        if (velriLin!!.overallInsights != null && velriLin!!.overallInsights.size > 0) {
                            b.cardTeamOverAllInsights!!.visibility = View.VISIBLE
                            b.teamOverAllInsightsTitle.text =
                                velriLin!!.insightsGraphConfigKt.overallInsights!!.name

                            faceOffAdapter = FaceOffAdapter(
                                requireActivity(),
                                R.layout.raw_player_states,
                                velriLin!!.overallInsights
                            )
                            b.teamOverAllInsights!!.adapter = faceOffAdapter
                            bindLockOverlay(
                                b.teamOverAllInsightsData,
                                b.teamOverAllInsightsLock,
                                velriLin?.insightsGraphConfigKt?.overallInsights
                            )
                        } else {
                            b.cardTeamOverAllInsights!!.visibility = View.GONE
                        }
                        // Total boundaries reuse the face-off adapter type and row layout of the
                        // overall-insights card.
                        if (velriLin!!.totalBoundaries != null && velriLin!!.totalBoundaries.size > 0) {
                            b.cardTotalBoundaries!!.visibility = View.VISIBLE
                            faceOffAdapter2 = FaceOffAdapter(
                                requireActivity(),
                                R.layout.raw_player_states,
                                velriLin!!.totalBoundaries
                            )
                            b.totalBoundaries!!.adapter = faceOffAdapter2
                            // The boundaries card is locked or unlocked with the overall-insights
                            // config, so both cards follow the same lock state.
                            bindLockOverlay(
                                b.totalBoundariesData, b.totalBoundariesLock,
                                velriLin?.insightsGraphConfigKt?.overallInsights
                            )
                        } else {
                            b.cardTotalBoundaries!!.visibility = View.GONE
                        }
                        if (velriLin!!.players != null && velriLin!!.players.size > 0) {
                            b.cardTeamCombination!!.visibility = View.VISIBLE
                            b.teamCombinationTitle.text =
                                velriLin!!.insightsGraphConfigKt.players!!.name
                            teamCombinationAdapter = TeamCombinationAdapter(
                                requireActivity(),
                                R.layout.raw_team_player_combination,
                                velriLin!!.players
                            )
                            b.teamCombination!!.adapter = teamCombinationAdapter
                            bindLockOverlay(
                                b.teamCombinationData, b.teamCombinationLock,
                                velriLin?.insightsGraphConfigKt?.players
                            )
                        } else {
                            b.cardTeamCombination!!.visibility = View.GONE
                        }
                        // The axis labels come from the same config entry as the title, so that
                        // entry must be present whenever the graph list is.
                        if (velriLin!!.teamRunsGivenGraph != null && velriLin!!.teamRunsGivenGraph.size > 0) {
                            b.cardTeamRunsGiven!!.visibility = View.VISIBLE
                            b.teamRunsGiven.text =
                                velriLin!!.insightsGraphConfigKt.teamRunsGivenGraph!!.name
                            b.teamRunsGivenXAxis.text =
                                velriLin!!.insightsGraphConfigKt.teamRunsGivenGraph!!.xAxisText
                            b.teamRunsGivenYAxis.text =
                                velriLin!!.insightsGraphConfigKt.teamRunsGivenGraph!!.yAxisText
                            runsGivenGraph = velriLin!!.teamRunsGivenGraph
                            // The arrow view goes to the chart binder with its chart.
                            bindRunsGivenChart(
                                b.chartRunsGiven,
                                runsGivenGraph,
                                b.arrowRunsGiven
                            )
                            bindLockOverlay(
                                b.teamRunsGivenData, b.teamRunsGivenLock,
                                velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph
                            )
                        } else {
                            b.cardTeamRunsGiven!!.visibility = View.GONE
                        }
                        if (velriLin!!.teamRunsScoredGraph != null && velriLin!!.teamRunsScoredGraph.size > 0) {
                            b.cardTeamRunsScored!!.visibility = View.VISIBLE
                            b.teamRunsScored.text =
                                velriLin!!.insightsGraphConfigKt.teamRunsScoredGraph!!.name
                            b.teamRunsScoredXAxis.text =
                                velriLin!!.insightsGraphConfigKt.teamRunsScoredGraph!!.xAxisText
                            b.teamRunsScoredYAxis.text =
                                velriLin!!.insightsGraphConfigKt.teamRunsScoredGraph!!.yAxisText
                            // The runs-scored list goes through the same chart binder as runs
                            // given; only the target chart and arrow differ.
                            secondRunsGivenGraph = velriLin!!.teamRunsScoredGraph
                            bindRunsGivenChart(
                                b.chartRunsScored,
                                secondRunsGivenGraph,
                                b.arrowRunsScored
                            )
                            bindLockOverlay(
                                b.teamRunsScoredData, b.teamRunsScoredLock,
                                velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph
                            )
                        } else {
                            b.cardTeamRunsScored!!.visibility = View.GONE
                        }
                        if (velriLin!!.topBatsmans != null && velriLin!!.topBatsmans.size > 0) {
                            b.cardTopBatsman!!.visibility = View.VISIBLE
                            b.top3Batsmen.text =
                                velriLin!!.insightsGraphConfigKt.topBatsmans!!.name
                            // The top batsmen list is kept on the fragment in addition to being
                            // handed to the adapter.
                            topBatsmen = velriLin!!.topBatsmans
                            topBatsmanAdapter = TopBatsManAdapter(
                                requireActivity(),
                                R.layout.raw_top_player,
                                velriLin!!.topBatsmans
                            )
                            b.topBatsman!!.adapter = topBatsmanAdapter

                            bindLockOverlay(
                                b.topBatsmanData, b.topBatsmanLock,
                                velriLin?.insightsGraphConfigKt?.topBatsmans
                            )
                        } else {
                            b.cardTopBatsman!!.visibility = View.GONE
                        }
                        if (velriLin!!.topBowlers != null && velriLin!!.topBowlers.size > 0) {
                            b.cardTopBowler!!.visibility = View.VISIBLE
                            b.top3Bowler.text =
                                velriLin!!.insightsGraphConfigKt.topBowlers!!.name
                            topBowlerAdapter = TopBowlerAdapter(
                                requireActivity(),
                                R.layout.raw_top_player,
                                velriLin!!.topBowlers
                            )
                            b.topBowler!!.adapter = topBowlerAdapter
                            bindLockOverlay(
                                b.topBowlerData,
                                b.topBowlerLock,
                                velriLin?.insightsGraphConfigKt?.topBowlers
                            )
                        } else {
                            b.cardTopBowler!!.visibility = View.GONE
                        }
                        // Safe-call here, but the config entry for this card is still required
                        // once the list is non-empty.
                        if (velriLin?.playerOfTheMatch != null && velriLin!!.playerOfTheMatch.size > 0) {
                            b.cardPlayerOfTheMatch!!.visibility = View.VISIBLE
                            b.manOfTheMatch.text =
                                velriLin!!.insightsGraphConfigKt.playerOfTheMatch!!.name
                            playerOfTheMatchAdapter = PlayerOfTheMatchAdapter(
                                requireActivity(),
                                R.layout.raw_player_of_match,
                                velriLin!!.playerOfTheMatch
                            )
                            b.playerOfTheMatch!!.adapter = playerOfTheMatchAdapter

                            bindLockOverlay(
                                b.playerOfTheMatchData,
                                b.playerOfTheMatchLock,
                                velriLin?.insightsGraphConfigKt?.playerOfTheMatch
                            )
                        } else {
                            b.cardPlayerOfTheMatch!!.visibility = View.GONE
                        }
                        // This card has no empty check, so a present object with an empty "all"
                        // list is still handed to the chart with its axes shown.
                        if (velriLin!!.typesOfRunsGivenGraphData != null) {
                            showTypeOfRunsGraph(
                                b.chartTypesOfRunsGiven,
                                velriLin!!.typesOfRunsGivenGraphData.all
                            )
                            b.typesOfRunsGiven.text =
                                velriLin!!.insightsGraphConfigKt.typesOfRunsGivenGraphData!!.name
                            b.typesOfRunsGivenXAxis.text =
                                velriLin!!.insightsGraphConfigKt.typesOfRunsGivenGraphData!!.xAxisText
                            b.typesOfRunsGivenYAxis.text =
                                velriLin!!.insightsGraphConfigKt.typesOfRunsGivenGraphData!!.yAxisText

                            b.typesOfRunsGivenXAxis!!.visibility = View.VISIBLE
                            b.typesOfRunsGivenYAxis!!.visibility = View.VISIBLE

                            bindLockOverlay(
                                b.typesOfRunsGivenData,
                                b.typesOfRunsGivenLock,
                                velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData
                            )
                        } else {
                            // With no data the chart is cleared, so numbers from an earlier filter
                            // do not stay on screen.
                            b.chartTypesOfRunsGiven!!.clear()
                            b.typesOfRunsGivenXAxis!!.visibility = View.GONE
                            // The Y-axis label is made INVISIBLE rather than GONE, so it keeps its
                            // space in the layout while the X-axis label collapses.
                            b.typesOfRunsGivenYAxis!!.visibility = View.INVISIBLE
                        }
                        // As with runs given, this card depends only on the data object being
                        // non-null.
                        if (velriLin!!.typesOfRunsScoredGraphData != null) {
                            showTypeOfRunsGraph(
                                b.chartTypesOfRunsScored,
                                velriLin!!.typesOfRunsScoredGraphData.all
                            )
                            b.typesOfRunsScored.text =
                                velriLin!!.insightsGraphConfigKt.typesOfRunsScoredGraphData!!.name
                            b.typesOfRunsScoredXAxis.text =
                                velriLin!!.insightsGraphConfigKt.typesOfRunsScoredGraphData!!.xAxisText
                            b.typesOfRunsScoredYAxis.text =
                                velriLin!!.insightsGraphConfigKt.typesOfRunsScoredGraphData!!.yAxisText

                            b.typesOfRunsScoredXAxis!!.visibility = View.VISIBLE
                            b.typesOfRunsScoredYAxis!!.visibility = View.VISIBLE

                            bindLockOverlay(
                                b.typesOfRunsScoredData,
                                b.typesOfRunsScoredLock,
                                velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData
                            )
                        } else {
                            // The runs-scored chart is reset the same way as runs given, including
                            // the INVISIBLE Y-axis label.
                            b.chartTypesOfRunsScored!!.clear()
                            b.typesOfRunsScoredXAxis!!.visibility = View.GONE
                            b.typesOfRunsScoredYAxis!!.visibility = View.INVISIBLE
                        }

                        // An empty extras list is treated the same as a missing one and takes the
                        // reset branch.
                        if (velriLin!!.extraGraphModelList != null && velriLin!!.extraGraphModelList.isNotEmpty()) {
                            // The list is kept on the fragment, and the extras section is shown
                            // for it.
                            extraGraphModelList = velriLin!!.extraGraphModelList

                            b.extrasContent.visibility = View.VISIBLE

                            // The extras filter stays hidden whether or not extras data is
                            // present.
                            b.filterExtra.visibility = View.GONE

                            bindLockOverlay(
                                b.extrasData,
                                b.extrasLock,
                                velriLin?.insightsGraphConfigKt?.extras
                            )
                        } else {
                            // Clearing the chart, the legend views and the total text together
                            // leaves no trace of an earlier extras result when the new one is
                            // empty.
                            b.chartExtras!!.clear()
                            b.chartExtrasLegend!!.removeAllViews()
                            b.chartExtrasLegend!!.visibility = View.GONE
                            b.extrasContent.visibility = View.GONE
                            b.filterExtra.visibility = View.GONE
                            b.extrasNote.visibility = View.GONE
                            b.extrasTotalRuns.text = ""
                        }

                        // The extras title and statement are bound even when the extras list is
                        // empty, so the extras config and statements must be present in every
                        // response.
                        b.extras.text = velriLin!!.insightsGraphConfigKt.extras!!.name
                        val extraTitleValueList =
                            velriLin!!.statements!!.extras
                        // The trailing 0 is passed as given to bindTitleValues along with the
                        // statement view and its divider.
                        bindTitleValues(extraTitleValueList, b.extrasStatement, b.extrasDivider, 0)
                        // The dialog is dismissed only after every card is bound, so it stays up
                        // for the whole rebind on the success path.
                        AppUtils.dismissDialog(dialog)
                    }
                }
            })
    }
}
