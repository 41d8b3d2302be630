package app.velrilin

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentTeamCompareBinding
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import logging.Logger
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import app.api.ApiCallback
import app.api.ApiClient

/**
 * Compares two teams side by side. Each load method fills one card from its own request and hides
 * that card when the request fails or returns nothing to show.
 */
class TeamCompareFragment : Fragment(), FilterSelectionListener, Tooltip.Callback {

    var teamA: Team? = null
    var teamB: Team? = null
    private lateinit var captionText: String
    private lateinit var filterValueI: String
    private lateinit var label: String
    private val requestCode = 0
    var showTeamA: Boolean? = false
    var showTeamB: Boolean? = false
    var compareVisible: Boolean? = true
    private var binding: FragmentTeamCompareBinding? = null
    private var filterKey = ""
    var statisticsAdapter: StatisticsAdapter? = null
    var statisticsAdapterB: StatisticsAdapter? = null

    private var typeface: Typeface? = null
    private var averageRunsA: AverageRunsModel? = null
    private var averageRunsB: AverageRunsModel? = null
    private var bowlingCompareA: BowlingCompareTypesOfRuns? = null
    private var bowlingCompareTeamB: BowlingCompareTypesOfRuns? = null


    /**
     * Requires teamA and teamB to be set before calling, since both IDs are forced non-null when
     * the request is built.
     */
    fun loadTeamExtrasComparison() {
        val call = NorviRex.apiService
            .getTeamExtrasComparison(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.getInstance().getAccessToken2(),
                teamA!!.pk_teamID,
                teamB!!.pk_teamID
            )

        ApiClient.enqueue(
            "getTeamExtrasComparison",
            call,
            object : ApiCallback() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {

                    // The callback can arrive after the fragment has left its activity. Returning
                    // here keeps it from touching views or calling requireActivity on a detached
                    // fragment.
                    if (!isAdded) return

                    if (error != null) {
                        Logger.log("getTeamExtrasComparison err $error")
                        binding?.cardExtras!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getTeamExtrasComparison ${baseResponse!!.data}")

                    // The cast throws ClassCastException if data is not a JSON object. So a
                    // non-object payload fails here, before any parsing or view updates.
                    val data = baseResponse.data as JsonObject

                    // Parsed from the raw JSON text into Extras. The team lists and statement
                    // lists below all come from this one object.
                    extras2 = gson!!.fromJson(
                        baseResponse.data.toString(),
                        Extras::class.java
                    )

                    binding?.apply {
                        lnrExtras.visibility = View.VISIBLE
                        // A null or empty list counts as no data. Team A's chart, legend, note and
                        // card are then cleared and hidden rather than left showing an earlier
                        // result.
                        if (extras2!!.teamA != null && extras2!!.teamA!!.isNotEmpty()) {
                            setupPieCompare(
                                chartExtrasTeamA,
                                extras2!!.teamA!!,
                                chartExtrasTeamALegend,
                                tvExtrasTeamATotalRuns
                            )

                            ivShareExtras.visibility = View.VISIBLE
                            lnrExtrasTeamANote.visibility = View.VISIBLE
                            tvExtrasTeamAName.text = teamA!!.name
                            chartExtrasTeamA.visibility = View.VISIBLE
                            cardExtrasTeamA!!.visibility = View.VISIBLE
                        } else {
                            chartExtrasTeamA.clear()
                            chartExtrasTeamALegend.removeAllViews()
                            chartExtrasTeamALegend.visibility = View.GONE
                            ivShareExtras.visibility = View.GONE
                            lnrExtrasTeamANote.visibility = View.GONE
                            tvExtrasTeamATotalRuns.text = ""
                            cardExtrasTeamA!!.visibility = View.GONE
                        }


                        // This block runs after team A's. Its ivShareExtras setting is the one
                        // that stays, whatever team A's block set.
                        if (extras2!!.teamB != null && extras2!!.teamB!!.isNotEmpty()) {
                            setupPieCompare(
                                chartExtrasTeamB,
                                extras2!!.teamB!!,
                                chartExtrasTeamBLegend,
                                tvExtrasTeamBTotalRuns
                            )
                            ivShareExtras.visibility = View.VISIBLE
                            lnrExtrasTeamBNote.visibility = View.VISIBLE
                            tvExtrasTeamBName.text = teamB!!.name
                            chartExtrasTeamB.visibility = View.VISIBLE
                            cardExtrasTeamB!!.visibility = View.VISIBLE
                        } else {
                            chartExtrasTeamB.clear()
                            chartExtrasTeamBLegend.removeAllViews()
                            chartExtrasTeamBLegend.visibility = View.GONE
                            ivShareExtras.visibility = View.GONE
                            lnrExtrasTeamBNote.visibility = View.GONE
                            tvExtrasTeamBTotalRuns.text = ""
                            cardExtrasTeamB!!.visibility = View.GONE
                        }

                        // The outer card stays visible when at least one team has extras. It is
                        // hidden only when both lists are null or empty.
                        if (extras2!!.teamA != null && extras2!!.teamA!!.isNotEmpty()) {
                            cardExtras!!.visibility = View.VISIBLE
                        } else if (extras2!!.teamB != null && extras2!!.teamB!!.isNotEmpty()) {
                            cardExtras!!.visibility = View.VISIBLE
                        } else {
                            cardExtras!!.visibility = View.GONE
                        }

                        // Statements are set up for both teams even when a team's chart was hidden
                        // above.
                        setupStatementList(
                            extras2!!.statementsTeamA,
                            rvExtrasTeamAStatement, rawExtrasTeamADivider, 0
                        )
                        setupStatementList(
                            extras2!!.statementsTeamB,
                            rvExtrasTeamBStatement, rawExtrasTeamBDivider, 0
                        )
                    }
                }
            }
        )
    }


    /**
     * Team A takes colour index 0 and team B index 1. When the config has no colour list, both
     * fall back to the same default.
     */
    fun bindTeamHeaders(
        tvTeamA: TextView?,
        tvTeamB: TextView?,
        tvTeamAColor: SquaredImageView?,
        tvTeamBColor: SquaredImageView?,
        graphConfig: GraphConfig
    ) {
        tvTeamA?.text = teamA!!.name
        tvTeamB?.text = teamB!!.name

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. An index
        // past the end of a non-null list also throws, so the list needs at least two entries.
        tvTeamAColor?.setBackgroundColor(
            Color.parseColor(
                graphConfig.color?.get(0) ?: "#AD2112"
            )
        )
        tvTeamBColor?.setBackgroundColor(
            Color.parseColor(
                graphConfig.color?.get(1) ?: "#AD2112"
            )
        )
    }


    /**
     * Requires teamA and teamB to be set. Fills the face-off card from a single Statistics
     * response.
     */
    fun loadFaceOffComparison() {
        val call = NorviRex.apiService
            .getTeamFaceOff(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.getInstance().getAccessToken2(),
                teamA!!.pk_teamID,
                teamB!!.pk_teamID
            )

        ApiClient.enqueue(
            "getTeamFaceOff",
            call,
            object : ApiCallback() {

                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // Same detached-fragment guard as the extras request.
                    if (!isAdded) return
                    if (error != null) {
                        Logger.log("getTeamFaceOff err $error")
                        binding?.cardFaceOff!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getTeamFaceOff ${baseResponse!!.data}")

                    val data = baseResponse.data as JsonObject

                    statisticsB = gson!!.fromJson(
                        baseResponse.data.toString(),
                        Statistics::class.java
                    )

                    binding?.apply {
                        lnrFaceOff.visibility = View.VISIBLE
                        // A null parse result hides the card. Otherwise the title comes from
                        // graphConfig, which is forced non-null.
                        statisticsB?.let { stats ->
                            tvFaceOff.text = stats.graphConfig!!.name
                            cardFaceOff!!.visibility = View.VISIBLE
                            rvFaceOff!!.layoutManager = LinearLayoutManager(
                                activity, LinearLayoutManager.VERTICAL, false
                            )
                            // Nested scrolling is turned off so the list scrolls with its parent
                            // instead of on its own.
                            rvFaceOff!!.isNestedScrollingEnabled = false

                            // Rows come from faceOffData, paired with the teamB list of the same
                            // response.
                            statisticsAdapterB = StatisticsAdapter(
                                R.layout.raw_statistics,
                                stats.faceOffData,
                                stats.teamB,
                                false
                            )
                            rvFaceOff!!.adapter = statisticsAdapterB
                            tvFaceOff.text = stats.graphConfig!!.name
                            setFaceOffTitle(tvFaceOff)
                        } ?: run {
                            cardFaceOff!!.visibility = View.GONE
                        }

                        // Runs after the let/run block whichever branch was taken, and forces
                        // statisticsB non-null.
                        setupStatementList(statisticsB!!.statements, rvFaceOffStatement, rawFaceOffDivider, 0)

                    }
                }
            }
        )
    }


    /**
     * Shows a progress dialog for the length of the request. The dialog is dismissed on the error
     * path and after the views are filled.
     */
    fun loadTeamStatsComparison() {
        val dialogShowing = AppUtils.showProgressDialog(requireActivity(), true)

        val call = NorviRex.apiService.getTeamStatsComparison(
            AppUtils.getDeviceId(requireActivity()),
            NorviRex.getInstance().getAccessToken2(),
            teamA!!.pk_teamID,
            teamB!!.pk_teamID
        )
        ApiClient.enqueue(
            "getTeamStatsComparison",
            call,
            object : ApiCallback() {

                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // Same detached-fragment guard as the other requests.
                    if (!isAdded) return
                    if (error != null) {
                        // Dismissed before returning, because the dismissal at the end of this
                        // method is skipped on this path.
                        AppUtils.dismissDialog(dialogShowing)
                        Logger.log("getTeamStatsComparison err $error")
                        binding?.cardStats?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getTeamStatsComparison ${baseResponse!!.data}")

                    binding?.apply {
                        lnrStats.visibility = View.VISIBLE

                        val data = baseResponse.data as JsonObject

                        statisticsSummary = gson!!.fromJson(
                            baseResponse.data.toString(),
                            Statistics::class.java
                        )

                        // Both team lists must be present. The adapter takes them as a pair, so a
                        // single missing list hides the whole card.
                        if (statisticsSummary!!.teamA != null && statisticsSummary!!.teamB != null) {
                            rvStats.layoutManager = LinearLayoutManager(
                                activity, LinearLayoutManager.VERTICAL, false
                            )
                            rvStats.isNestedScrollingEnabled = false
                            statisticsAdapter = StatisticsAdapter(
                                R.layout.raw_statistics,
                                statisticsSummary!!.teamA,
                                statisticsSummary!!.teamB,
                                false
                            )
                            rvStats.adapter = statisticsAdapter
                            tvStats.text = statisticsSummary!!.graphConfig!!.name
                            cardStats.visibility = View.VISIBLE
                            // The column headers use the fragment's own team names, not names from
                            // the response.
                            tvStatsTeamA.text = teamA!!.name
                            tvStatsTeamB.text = teamB!!.name
                        } else {
                            cardStats.visibility = View.GONE
                        }
                    }

                    AppUtils.dismissDialog(dialogShowing)
                }
            })
    }

}
