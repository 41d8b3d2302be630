package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private var teamId: String? = null
    private var teamA: Team? = null
    private var teamB: Team? = null
    private val tabPosition: Int = 0
    internal var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    private var selectedBatterType: String = ""
    internal var gson: Gson? = null
    private var typeface: Typeface? = null

    private fun loadTypesOfRunsGiven() {
        // Both teams must be set before this runs; a null teamA or teamB throws here, before any
        // request is queued.
        ApiCallManager.enqueue("getTeamTypesOfRunsGivenComparison", NorviRex.apiService.getTeamTypesOfRunsGivenComparison(Utils.udid(requireActivity()), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(errorResp: ErrorResponse?, responseData: BaseResponse?) {
                // The response arrives asynchronously; once the fragment is detached,
                // requireActivity and requireView would throw, so the callback stops here.
                if (!isAdded)
                    return

                // On any API error the whole card is hidden rather than left showing stale or
                // empty chart content.
                if (errorResp != null) {
                    Logger.d("getTeamTypesOfRunsGivenComparison err $errorResp")
                    (requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven)).visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.d("getTeamTypesOfRunsGivenComparison " + responseData!!.data)
                val myCustomModel: JsonObject = responseData.data as JsonObject

                // The payload is parsed as a whole into the comparison model; teamA and teamB
                // inside it must be present or the following lines throw.
                teamTypesOfRunsGiven = gson!!.fromJson(responseData.data.toString(), BowlingCompareTypesOfRuns::class.java)

                requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsGiven).visibility = View.VISIBLE
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all

                // The card is hidden only when both teams lack data; if just one side has data,
                // the chart is still drawn with the other side passed as null.
                if (typesOfRunsGivenAllTeamA == null && typesOfRunsGivenAllTeamB == null) {
                    requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven).clear()
                    requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven).visibility = View.INVISIBLE
                    requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).visibility = View.INVISIBLE
                    (requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven)).visibility = View.GONE
                } else {
                    // Each successful load resets the batter filter to its default label, so a
                    // previously chosen filter does not carry over to the new data.
                    selectedBatterType = "All Batter"
                    requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven).visibility = View.VISIBLE
                    drawRunsTypeChart(requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven),
                            requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName),
                            requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName), typesOfRunsGivenAllTeamA, typesOfRunsGivenAllTeamB, true, true, teamTypesOfRunsGiven!!.graphConfig)
                    // graphConfig must be non-null whenever at least one team has data, since the
                    // title and axis labels are read from it unconditionally.
                    requireView().findViewById<TextView>(R.id.tvTypesOfRunsGiven).text = teamTypesOfRunsGiven!!.graphConfig!!.name
                    requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenXaxis).text = teamTypesOfRunsGiven!!.graphConfig!!.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvTypesOfRunsGivenYAxis).text = teamTypesOfRunsGiven!!.graphConfig!!.yAxisText
                    requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven).visibility = View.VISIBLE
                    requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).visibility = View.VISIBLE

                    setTeamNamesAndColors(requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName), requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName), requireView().findViewById<SquaredImageView>(R.id.ivTypesOfRunsGivenLegendTeamA),
                            requireView().findViewById<SquaredImageView>(R.id.ivTypesOfRunsGivenLegendTeamB), teamTypesOfRunsGiven!!.graphConfig!!)
                    (requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven)).visibility = View.VISIBLE
                    logTeamCompareEvent(teamTypesOfRunsGiven?.graphConfig?.name)
                }
                // Statement lists are filled in both branches, so the text statements can appear
                // even when the chart itself is hidden.
                setupStatementList(teamTypesOfRunsGiven!!.statementsTeamA, requireView().findViewById<RecyclerView>(R.id.rvTypesOfRunsGivenTeamAStatement), requireView().findViewById<View>(R.id.rawTypesOfRunsGivenTeamADivider), 0)
                // The team B list reuses the team A divider view, so both calls act on the same
                // divider.
                setupStatementList(teamTypesOfRunsGiven!!.statementsTeamB, requireView().findViewById<RecyclerView>(R.id.rvTypesOfRunsGivenTeamBStatement), requireView().findViewById<View>(R.id.rawTypesOfRunsGivenTeamADivider), 0)
            }
        })
    }

    /**
     * Analytics failures are caught and only printed, so a logging error never interrupts the card
     * action itself.
     */
    private fun logCardAction(carName: String, actionType: String) {
        try {
        AnalyticsTracker.getInstance(activity).logEvent("team_compare_card_action", "carName", carName,"teamId",teamId,"actionType",actionType)
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
    }

}
