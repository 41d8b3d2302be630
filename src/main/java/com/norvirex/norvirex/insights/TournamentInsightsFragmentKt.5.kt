package com.norvirex.norvirex.insights

import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.model.TournamentInsights
import com.github.mikephil.charting.charts.PieChart
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * This fragment renders tournament insight cards. Each section is shown only when its part of the
 * response has data, and is hidden or cleared otherwise.
 */
class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {

    private var faceOffAdapter: FaceOffAdapter? = null
    private val tag = this::class.java.simpleName

    private var lastMatchesAdapter: TournamentLastMatchesAdapter? = null
    private var spinVsPaceAdapter: TournamentSpinVsPaceAdapter? = null

    private var scoreOnGroundAdapter: ScoreOnGroundAdapter? = null
    private var highlightsAdapter: HighlightsMultiPartAdapter? = null
    private var highlightsPlayers: List<HighlightsPlayerData>? = null
    private var dateFilter: String? = null

    /**
     * Loads the tournament insights payload and builds every visible section card.
     */
    fun loadInsights(tournamentId: Int?, currentOrgId: Int?, roleType: String?) {
        // The dialog is shown before the request is queued and is dismissed on both the error and
        // success paths of the callback.
        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "get-tournament-ground-insights-data",
            NorviRex.apiService.getTournamentInsightsData(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                tournamentId!!,
                currentOrgId!!,
                roleType, dateFilter
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached. Returning here keeps
                    // every later `view!!` and `requireActivity()` from running without a view.
                    if (!isAdded) {
                        return
                    }

                    // On error no section is touched. The cards keep whatever an earlier load
                    // showed, and the empty view carries the server message.
                    err?.let {
                        Utils.hideProgress(progressDialog)
                        Logger.d("err $it")
                        emptyViewVisibility(true, it.message)
                        return
                    }

                    // A new `Gson` instance is stored on every response. The parsed result
                    // replaces `tournamentInsights` as a whole before any section reads it.
                    gson = Gson()
                    val jsonTeamArray = response!!.data as JsonObject
                    Logger.d("get-tournament-ground-insights-data $jsonTeamArray")
                    tournamentInsights =
                        gson!!.fromJson(jsonTeamArray.toString(), TournamentInsights::class.java)

                    //load and bind all data to UI
                    //scoreOnGround
                    if (tournamentInsights!!.scoreOnGround != null && tournamentInsights!!.scoreOnGround!!.data!!.isNotEmpty()) {
                        // Grid rows are appended to the end of the `data` list from the response,
                        // so the adapter shows the regular rows first and then the grid rows. This
                        // only runs when `data` is already non-empty. A non-empty grid list alone
                        // never shows the card.
                        if (tournamentInsights!!.scoreOnGround!!.scoreOnGroundGrids!!.isNotEmpty()) {
                            tournamentInsights!!.scoreOnGround!!.data!!.addAll(tournamentInsights!!.scoreOnGround!!.scoreOnGroundGrids!!)
                        }
                        scoreOnGroundAdapter =
                            ScoreOnGroundAdapter(tournamentInsights!!.scoreOnGround!!.data!!)
                        view!!.findViewById<RecyclerView>(R.id.rvScoreOnGround).adapter =
                            scoreOnGroundAdapter
                        view!!.findViewById<TextView>(R.id.tvScoreOnGround).text =
                            tournamentInsights!!.scoreOnGround!!.graphConfig!!.name
                        view!!.findViewById<CardView>(R.id.cardScoreOnGround).visibility =
                            View.VISIBLE

                        // Only the ground, boundaries and highlights sections log a view here. The
                        // other sections do not call `logInsightsView` from this method.
                        logInsightsView(tournamentInsights?.scoreOnGround?.graphConfig?.name)
                    } else {
                        view!!.findViewById<CardView>(R.id.cardScoreOnGround).visibility =
                            View.GONE
                    }

                    //totalBoundaries
                    if (tournamentInsights!!.totalBoundaries != null && tournamentInsights!!.totalBoundaries!!.data!!.size > 0) {
                        view!!.findViewById<CardView>(R.id.cardTotalBoundaries).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvTotalBoundaries).text = tournamentInsights!!.totalBoundaries!!.graphConfig!!.name
                        faceOffAdapter = FaceOffAdapter(requireActivity(),R.layout.raw_player_states,tournamentInsights!!.totalBoundaries!!.data!!)
                        view!!.findViewById<RecyclerView>(R.id.rvTotalBoundaries).adapter = faceOffAdapter
                        logInsightsView(tournamentInsights?.totalBoundaries?.graphConfig?.name)
                    }else{
                        view!!.findViewById<CardView>(R.id.cardTotalBoundaries).visibility = View.GONE
                    }

                    //Highlights
                    if (tournamentInsights!!.highlights != null && tournamentInsights!!.highlights!!.highlightsData!!.isNotEmpty()) {
                        view!!.findViewById<CardView>(R.id.cardHighlights).visibility =
                            View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvHighlights).text =
                            tournamentInsights!!.highlights!!.graphConfig!!.name

                        // The nested highlights data is flattened into one player list for the
                        // multi-part adapter. The list is kept in `highlightsPlayers`, which
                        // outlives this callback.
                        highlightsPlayers =
                            flattenHighlights(tournamentInsights!!.highlights!!.highlightsData!!)

                        highlightsAdapter = HighlightsMultiPartAdapter(
                            highlightsPlayers!!,
                            tournamentInsights!!.highlights!!.graphConfig!!
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvHighlights).adapter =
                            highlightsAdapter
                        logInsightsView(tournamentInsights?.highlights?.graphConfig?.name)
                    } else {
                        view!!.findViewById<CardView>(R.id.cardHighlights).visibility = View.GONE
                    }

                    //TypesOfWickets
                    if (tournamentInsights!!.typesOfWickets != null && tournamentInsights!!.typesOfWickets!!.data != null && tournamentInsights!!.typesOfWickets!!.data!!.all.isNotEmpty()) {
                        // Both `data` and its `all` list must be present and non-empty before the
                        // pie is drawn.
                        setTypeOfWicketsChart(tournamentInsights!!.typesOfWickets!!.data!!.all)
                        view!!.findViewById<TextView>(R.id.tvTypeOfWickets).text = tournamentInsights!!.typesOfWickets!!.graphConfig!!.name
                        view!!.findViewById<SquaredImageView>(R.id.ivShareTypeOfWickets).visibility = View.VISIBLE
                        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets).visibility = View.VISIBLE
                        view!!.findViewById<LinearLayout>(R.id.lnrTypeOfWicketsNote).visibility = View.VISIBLE
                    }else{
                        // Each load reuses the same views, so the chart and legend are cleared
                        // here. Otherwise a reload, for example with a new `dateFilter`, would
                        // keep showing the previous pie.
                        view!!.findViewById<PieChart>(R.id.chartTypeOfWickets)!!.clear()
                        view!!.findViewById<TableLayout>(R.id.chartTypeOfWicketsLegend)!!.removeAllViews()
                        view!!.findViewById<TableLayout>(R.id.chartTypeOfWicketsLegend)!!.visibility = View.GONE
                        // `INVISIBLE` rather than `GONE` keeps the icons' space in the header, so
                        // the title does not shift when there is no data.
                        view!!.findViewById<SquaredImageView>(R.id.ivShareTypeOfWickets).visibility = View.INVISIBLE
                        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets).visibility = View.INVISIBLE
                        view!!.findViewById<LinearLayout>(R.id.lnrTypeOfWicketsNote).visibility = View.GONE
                    }

                    //winningCount
                    if (tournamentInsights!!.winningCounts != null && tournamentInsights!!.winningCounts!!.data != null) {

                        setWinningCountChart(tournamentInsights!!.winningCounts!!.data)
                        view!!.findViewById<TextView>(R.id.tvWinningCount).text = tournamentInsights!!.winningCounts!!.graphConfig!!.name
                        view!!.findViewById<SquaredImageView>(R.id.ivShareWinningCount).visibility = View.VISIBLE
                    }else{
                        view!!.findViewById<PieChart>(R.id.chartWinningCount)!!.clear()
                        view!!.findViewById<TableLayout>(R.id.chartWinningCountLegend)!!.removeAllViews()
                        view!!.findViewById<TableLayout>(R.id.chartWinningCountLegend)!!.visibility = View.GONE
                        view!!.findViewById<SquaredImageView>(R.id.ivShareWinningCount).visibility = View.INVISIBLE
                        view!!.findViewById<LinearLayout>(R.id.lnrWinningCountNote).visibility = View.GONE
                    }

                    //lastMatches
                    if (tournamentInsights!!.lastMatches != null && tournamentInsights!!.lastMatches!!.data!!.isNotEmpty()) {
                        view!!.findViewById<CardView>(R.id.cardLastMatches).visibility =
                            View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvLastMatches).text =
                            tournamentInsights!!.lastMatches!!.graphConfig!!.name
                        lastMatchesAdapter = TournamentLastMatchesAdapter(
                            R.layout.raw_tournament_last_matches,
                            tournamentInsights!!.lastMatches!!.data!!
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvLastMatches).adapter =
                            lastMatchesAdapter
                    } else {
                        view!!.findViewById<CardView>(R.id.cardLastMatches).visibility = View.GONE
                    }

                    //SpinVsPace
                    if (tournamentInsights!!.spinVsPace != null && tournamentInsights!!.spinVsPace!!.data!!.isNotEmpty()) {
                        view!!.findViewById<CardView>(R.id.cardSpinVsPace).visibility =
                            View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvSpinVsPace).text =
                            tournamentInsights!!.spinVsPace!!.graphConfig!!.name
                        spinVsPaceAdapter = TournamentSpinVsPaceAdapter(
                            R.layout.raw_tournament_spin_vs_pace,
                            tournamentInsights!!.spinVsPace!!.data!!
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvSpinVsPace).adapter =
                            spinVsPaceAdapter

                    } else {
                        view!!.findViewById<CardView>(R.id.cardSpinVsPace).visibility = View.GONE
                    }

                    //Extras
                    if (tournamentInsights!!.extras != null && tournamentInsights!!.extras!!.data!!.isNotEmpty()) {

                        view!!.findViewById<CardView>(R.id.cardExtras).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvExtras).text =
                            tournamentInsights!!.extras!!.graphConfig!!.name

                        populateExtrasChart(tournamentInsights!!.extras!!.data!!)

                        view!!.findViewById<SquaredImageView>(R.id.ivShareExtras).visibility =
                            View.VISIBLE
                        // The extras filter icon is hidden in both branches, so it never shows
                        // from this method.
                        view!!.findViewById<SquaredImageView>(R.id.ivFilterExtra).visibility =
                            View.GONE
                    } else {

                        view!!.findViewById<PieChart>(R.id.chartExtras)!!.clear()
                        view!!.findViewById<TableLayout>(R.id.chartExtrasLegend)!!.removeAllViews()
                        view!!.findViewById<TableLayout>(R.id.chartExtrasLegend)!!.visibility =
                            View.GONE
                        view!!.findViewById<SquaredImageView>(R.id.ivShareExtras).visibility =
                            View.GONE
                        view!!.findViewById<SquaredImageView>(R.id.ivFilterExtra).visibility =
                            View.GONE
                        view!!.findViewById<LinearLayout>(R.id.lnrExtrasNote).visibility = View.GONE
                        // This clears the total-runs label so a reload with no extras does not
                        // show the last total.
                        view!!.findViewById<TextView>(R.id.tvExtrasTotalRuns).text = ""
                    }

                    // The statement grids are bound whether or not the extras card is shown. A
                    // missing `bowlingInsightsStatements` passes null for both.
                    setupStatementGrid(tournamentInsights!!.bowlingInsightsStatements?.extras,view!!.findViewById(R.id.rvExtrasStatement),view!!.findViewById(R.id.rawExtrasDivider), 0)
                    setupStatementGrid(tournamentInsights!!.bowlingInsightsStatements?.boundaries,view!!.findViewById(R.id.rvBoundariesStatement),view!!.findViewById(R.id.rawBoundariesDivider), 0)

                    // The container is made visible only after every section has set its own
                    // visibility, so partially bound cards are never shown.
                    view!!.findViewById<LinearLayout>(R.id.lnrInsightData)!!.visibility = View.VISIBLE
                    // The progress dialog is hidden after binding, then the empty view is turned
                    // off. The error path above hides the dialog itself.
                    Utils.hideProgress(progressDialog)
                    emptyViewVisibility(false, "")
                }
            }
        )
    }
}
