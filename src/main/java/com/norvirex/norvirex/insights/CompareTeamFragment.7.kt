package com.norvirex.norvirex.insights

import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

// Team comparison fragment that loads extras and face-off data for two teams
// and fills their charts, lists and labels.
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private var highlightPartnershipAdapterB: HighlightPartnershipAdapter? = null

    private var tossAdapter: StatisticsAdapter? = null

    internal var teamA: Team? = null

    internal var teamB: Team? = null

    private val tabPosition: Int

    fun loadTeamExtras() {
        ApiCallManager.enqueue("getTeamExtrasComparison", NorviRex.apiService.getTeamExtrasComparison(Utils.udid(activity!!), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached; without this check
                // requireView() below would throw.
                if (!isAdded) {
                    return
                }

                // On failure the whole extras card is hidden rather than left showing stale or
                // empty charts.
                if (error != null) {
                    Logger.d("getTeamExtrasComparison err $error")
                    requireView().findViewById<CardView>(R.id.cardExtras).visibility = View.GONE
                    return
                }

                gson = Gson()
                Logger.d("getTeamExtrasComparison ${response!!.data}")
                // The payload is re-serialised to a string and parsed again into Extras; a
                // non-object data field fails this cast.
                extrasGraphData = gson!!.fromJson((response.data as JsonObject).toString(), com.norvirex.norvirex.model.Extras::class.java)

                requireView().findViewById<LinearLayout>(R.id.lnrExtras).visibility = View.VISIBLE

                // Team A Extras
                if (extrasGraphData!!.teamA == null || extrasGraphData!!.teamA!!.isEmpty()) {
                    requireView().findViewById<PieChart>(R.id.chartExtrasTeamA).clear()
                    requireView().findViewById<TableLayout>(R.id.chartExtrasTeamALegend).removeAllViews()
                    requireView().findViewById<TableLayout>(R.id.chartExtrasTeamALegend).visibility = View.GONE
                    // The share icon is shared by both teams, so team B's branch below decides its
                    // final state; an empty team B hides it even when team A has data.
                    requireView().findViewById<SquaredImageView>(R.id.ivShareExtras).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamANote).visibility = View.GONE
                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvExtrasTeamATotalRuns).text = ""
                    requireView().findViewById<CardView>(R.id.cardExtrasTeamA).visibility = View.GONE
                } else {
                    // Chart, legend table and total-runs label are passed in so the same method
                    // draws either team.
                    showExtraRunsChart(requireView().findViewById(R.id.chartExtrasTeamA),
                            extrasGraphData!!.teamA!!,
                            requireView().findViewById(R.id.chartExtrasTeamALegend),
                            requireView().findViewById(R.id.tvExtrasTeamATotalRuns))
                    requireView().findViewById<SquaredImageView>(R.id.ivShareExtras).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamANote).visibility = View.VISIBLE
                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvExtrasTeamAName).text = teamA!!.name
                    requireView().findViewById<PieChart>(R.id.chartExtrasTeamA).visibility = View.VISIBLE
                    requireView().findViewById<CardView>(R.id.cardExtrasTeamA).visibility = View.VISIBLE
                }

                // Team B Extras
                if (extrasGraphData!!.teamB == null || extrasGraphData!!.teamB!!.isEmpty()) {
                    requireView().findViewById<PieChart>(R.id.chartExtrasTeamB).clear()
                    requireView().findViewById<TableLayout>(R.id.chartExtrasTeamBLegend).removeAllViews()
                    requireView().findViewById<TableLayout>(R.id.chartExtrasTeamBLegend).visibility = View.GONE
                    requireView().findViewById<SquaredImageView>(R.id.ivShareExtras).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamBNote).visibility = View.GONE
                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvExtrasTeamBTotalRuns).text = ""
                    requireView().findViewById<CardView>(R.id.cardExtrasTeamB).visibility = View.GONE
                } else {
                    showExtraRunsChart(requireView().findViewById(R.id.chartExtrasTeamB),
                            extrasGraphData!!.teamB!!,
                            requireView().findViewById(R.id.chartExtrasTeamBLegend),
                            requireView().findViewById(R.id.tvExtrasTeamBTotalRuns))
                    requireView().findViewById<SquaredImageView>(R.id.ivShareExtras).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamBNote).visibility = View.VISIBLE
                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvExtrasTeamBName).text = teamB!!.name
                    requireView().findViewById<PieChart>(R.id.chartExtrasTeamB).visibility = View.VISIBLE
                    requireView().findViewById<CardView>(R.id.cardExtrasTeamB).visibility = View.VISIBLE
                }

                // The outer card is hidden only when both teams have no extras; the compare event
                // is logged once, only when at least one side has data.
                if ((extrasGraphData!!.teamA == null || extrasGraphData!!.teamA!!.isEmpty()) && (extrasGraphData!!.teamB == null || extrasGraphData!!.teamB!!.isEmpty())) {
                    requireView().findViewById<CardView>(R.id.cardExtras).visibility = View.GONE
                } else {
                    requireView().findViewById<CardView>(R.id.cardExtras).visibility = View.VISIBLE
                    logTeamCompareEvent(extrasGraphData?.graphConfig?.name)
                }

                // Statement lists are set up whether or not either chart was shown, using the same
                // trailing argument 0 for both teams.
                setupStatementList(extrasGraphData!!.statementsTeamA, requireView().findViewById(R.id.rvExtrasTeamAStatement), requireView().findViewById(R.id.rawExtrasTeamADivider), 0)
                setupStatementList(extrasGraphData!!.statementsTeamB, requireView().findViewById(R.id.rvExtrasTeamBStatement), requireView().findViewById(R.id.rawExtrasTeamBDivider), 0)
            }
        })
    }

    /**
     * Loads the head-to-head statistics for the two selected teams; teamA, teamB and the activity
     * must be set before calling, or the non-null assertions throw.
     */
    fun loadTeamFaceOff() {
        ApiCallManager.enqueue("getTeamFaceOff", NorviRex.apiService.getTeamFaceOff(Utils.udid(activity!!), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {

                // Same detach guard as the extras callback, so a late response never touches a
                // missing view.
                if (!isAdded) {
                    return
                }

                if (error != null) {
                    Logger.d("getTeamFaceOff err $error")
                    // Any error hides the face-off card and skips the statement list.
                    requireView().findViewById<CardView>(R.id.cardFaceOff).visibility = View.GONE
                    return
                }

                gson = Gson()
                Logger.d("getTeamFaceOff ${response!!.data}")
                // Parsed the same way as extras: data must be a JSON object, re-read as
                // Statistics.
                faceOff = gson!!.fromJson((response.data as JsonObject).toString(), com.norvirex.norvirex.model.Statistics::class.java)

                requireView().findViewById<LinearLayout>(R.id.lnrFaceOff).visibility = View.VISIBLE
                // When faceOff is null the card is hidden, but the statement setup after this
                // block still dereferences it.
                if (faceOff != null) {
                    // graphConfig is asserted non-null here; a response without it throws before
                    // the card becomes visible.
                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvFaceOff).text = faceOff!!.graphConfig!!.name
                    requireView().findViewById<CardView>(R.id.cardFaceOff).visibility = View.VISIBLE

                    requireView().findViewById<RecyclerView>(R.id.rvFaceOff).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    // Nested scrolling is off so the list scrolls with its parent page instead of
                    // on its own.
                    requireView().findViewById<RecyclerView>(R.id.rvFaceOff).isNestedScrollingEnabled = false
                    // The adapter gets the face-off rows plus team B's data; a fresh adapter
                    // replaces any earlier one on each load.
                    faceOffAdapter = StatisticsAdapter(R.layout.raw_statistics, faceOff!!.faceOffData, faceOff!!.teamB, false)
                    requireView().findViewById<RecyclerView>(R.id.rvFaceOff).adapter = faceOffAdapter

                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvFaceOff).text = faceOff!!.graphConfig!!.name
                    logTeamCompareEvent(faceOff?.graphConfig?.name)
                } else {
                    requireView().findViewById<CardView>(R.id.cardFaceOff).visibility = View.GONE
                }

                setupStatementList(faceOff!!.statements, requireView().findViewById(R.id.rvFaceOffStatement), requireView().findViewById(R.id.rawFaceOffDivider), 0)
            }
        })
    }
}
